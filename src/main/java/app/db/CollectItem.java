/*
 * Holds one collected image record: a nullable Long key, a name, a URL and an int image type,
 * readable as public fields or getters, with setKey the only setter.
 */
package app.db;

public class CollectItem {
    public Long key;
    public String name;
    public String url;
    public int imgType;

    public String getName() {
        return this.name;
    }

    public Long getKey() {
        return this.key;
    }

    public String getUrl() {
        return this.url;
    }

    public int getImgType() {
        return imgType;
    }

    public void setKey(Long key) {
        this.key = key;
    }

    /**
     * Arguments are assigned in order; name and url are both Strings, so passing them swapped
     * still compiles.
     */
    public CollectItem(Long key, String name, String url, int imgType) {
        this.key = key;
        this.name = name;
        this.url = url;
        this.imgType = imgType;
    }

    /**
     * Leaves references null and imgType 0.
     */
    public CollectItem() {
    }
}
