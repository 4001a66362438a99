package app.base.constant;

/**
 * Kinds of update request sent to the config service.
 */
public enum UpdateConstants {
    UPDATE_TYPE(1);

    public final int value;

    UpdateConstants(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
