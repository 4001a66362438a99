package app.base.config;

/**
 * App-wide settings. serverUrl is the backend, read from the backend_url setting at start.
 */
public class AppConfig {
    public static String serverUrl = "";
    public static String appKey = "wallpaper-app";
    public static String appSecret = "wallpaper-secret";
    public static String baseUrl = "";
    public static String staticUrl = "";
    public static boolean networkError;
    public static String compressDir;
}
