package app.db;

public class UserInfo {
    /**
     * A boxed Long, so the key can be null before the row is stored.
     */
    public Long key;
    public String name;
    public String token;
    public String avatar;

    public String getName() {
        return this.name;
    }

    public Long getKey() {
        return this.key;
    }

    public String getToken() {
        return this.token;
    }

    public String getAvatar() {
        return this.avatar;
    }

    /**
     * Unlike CollectItem and DownloadItem, every field here has a setter, so a stored user can be
     * updated in place.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public UserInfo(Long key, String name, String token,
            String avatar) {
        this.key = key;
        this.name = name;
        this.token = token;
        this.avatar = avatar;
    }

    public UserInfo() {
    }
}
