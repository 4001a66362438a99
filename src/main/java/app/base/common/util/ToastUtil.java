/*
 * Shows a short toast with the application context, so callers need no activity at hand.
 */
package app.base.common.util;

import android.widget.Toast;

import com.dasc.base_self_innovate.base_.BaseApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
