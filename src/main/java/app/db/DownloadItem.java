package app.db;

public class DownloadItem {
    /**
     * A boxed Long, so the key can be null before the row is stored.
     */
    public Long key;
    public int progress;
    public String path;

    public DownloadItem(Long key, int progress, String path) {
        this.key = key;
        this.progress = progress;
        this.path = path;
    }

    public Long getKey() {
        return this.key;
    }

    public String getPath() {
        return this.path;
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * Leaves key and path null and progress 0.
     */
    public DownloadItem() {
    }

    public void setKey(Long key) {
        this.key = key;
    }
}
