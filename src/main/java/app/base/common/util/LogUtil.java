/*
 * Logs debug messages under the wallpaper tag; a null message prints as null.
 */
package app.base.common.util;

import android.util.Log;

public class LogUtil {

    public static void print(String msg) {
        Log.d("wallpaper", String.valueOf(msg));
    }
}
