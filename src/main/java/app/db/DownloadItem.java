/*
 * Holds one downloaded image record: a nullable Long key, an int image type and a file path, with
 * setKey the only setter.
 */
package app.db;

public class DownloadItem {
    public Long key;
    public int imgType;
    public String path;

    /**
     * imgType comes second here, while CollectItem's constructor takes it last.
     */
    public DownloadItem(Long key, int imgType, String path) {
        this.key = key;
        this.imgType = imgType;
        this.path = path;
    }

    public Long getKey() {
        return this.key;
    }

    public String getPath() {
        return this.path;
    }

    public int getImgType() {
        return this.imgType;
    }

    /**
     * Leaves key and path null and imgType 0.
     */
    public DownloadItem() {
    }

    public void setKey(Long key) {
        this.key = key;
    }
}
