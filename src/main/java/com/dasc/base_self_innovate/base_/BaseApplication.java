/*
 * Sets up process-wide state once when the app starts. It stores the application context in a
 * static field for code that has no context of its own, fills AppConfig's backend URL and compress
 * directory, and then initialises ARouter.
 */
package com.dasc.base_self_innovate.base_;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;

import app.base.config.AppConfig;

/**
 * The app's Application: keeps the context for the utilities and starts ARouter.
 */
public class BaseApplication extends Application {

    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // This must be set before any start-up request, because GetUrlUtils builds every URL from
        // AppConfig.serverUrl.
        AppConfig.serverUrl = getString(R.string.backend_url);
        AppConfig.compressDir = getCacheDir().getPath() + "/compress";
        ARouter.init(this);
    }
}
