/*
 * Base for the app's screens: short toasts, one reusable non-cancelable loading dialog that
 * onDestroy dismisses, window and status bar settings, and a base-URL request handed to
 * GetUrlUtils with a callback for success or failure.
 */
package com.dasc.base_self_innovate.base_;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dasc.base_self_innovate.base_network.GetUrlUtils;

/**
 * Base of every screen: toasts, a loading dialog, window and status bar set-up, and the base URL
 * request of the start screen.
 */
public class BaseActivity extends AppCompatActivity {

    public int retryCount;
    public ProgressDialog loadingDialog;

    public interface LoadCallback {
        void success();

        void fail();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Created on first use and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        // A finishing activity gets no dialog, since its window is going away.
        if (!isFinishing()) loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void initStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public void setStatusBarLightMode(boolean light) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light status bar flag exists from Android M on; below that the flags are written
        // back unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void loadBaseUrl(String appKey, String appSecret, LoadCallback callback) {
        GetUrlUtils.getBaseUrl(appKey, appSecret, callback);
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving the activity's window.
        hideLoading();
        super.onDestroy();
    }
}
