/*
 * Holds one user profile row, with key, icon, nick and sign, and a getter and a setter for each
 * field.
 */
package app.db;

public class UserInfo {
    public Long key;
    public String icon;
    public String nick;
    public String sign;

    public String getIcon() {
        return this.icon;
    }

    public Long getKey() {
        return this.key;
    }

    public String getNick() {
        return this.nick;
    }

    public String getSign() {
        return this.sign;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The three String parameters after key go in icon, nick, sign order, and the compiler cannot
     * catch them being swapped.
     */
    public UserInfo(Long key, String icon, String nick,
            String sign) {
        this.key = key;
        this.icon = icon;
        this.nick = nick;
        this.sign = sign;
    }

    public UserInfo() {
    }
}
