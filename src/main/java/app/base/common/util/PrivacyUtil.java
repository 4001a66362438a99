/*
 * Keeps the privacy consent flag and the app config in SharedPrefs, the config as a JSON string
 * that saveConfig writes and getConfig parses back.
 */
package app.base.common.util;

import com.dasc.base_self_innovate.model.ConfigResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether the user agreed to the agreement and privacy policy, and the stored app config.
 */
public class PrivacyUtil {

    public static boolean isAgreed() {
        // Until setAgreed has run, consent reads as false.
        return SharedPrefs.getInstance().getBoolean("PrivacyAgreed", false);
    }

    public static void setAgreed(boolean agreed) {
        SharedPrefs.getInstance().putBoolean("PrivacyAgreed", agreed);
    }

    public static void saveConfig(ConfigResponse config) {
        SharedPrefs.getInstance().putString("Config", config.toJson().toString());
    }

    public static ConfigResponse getConfig() {
        try {
            // With nothing stored, the default is an empty JSON object, and that is what fromJson
            // receives.
            return ConfigResponse.fromJson(new JSONObject(SharedPrefs.getInstance().getString("Config", "{}")));
        } catch (JSONException e) {
            // Stored text that does not parse as JSON yields a fresh ConfigResponse instead of an
            // error.
            return new ConfigResponse();
        }
    }
}
