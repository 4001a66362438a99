package app.puzzle.core.model;

/**
 * One picture of the device. isChecked and isSelected read the same flag, getPath and
 * getImageSource the same path.
 */
public class PhotoItem {
    public String displayName;
    public long size;
    public String path;
    public boolean checked;

    public PhotoItem(String displayName, long size, String path, boolean checked) {
        this.displayName = displayName;
        this.size = size;
        this.path = path;
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPath() {
        return path;
    }

    public String getImageSource() {
        return path;
    }
}
