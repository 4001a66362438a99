package com.dasc.base_self_innovate.base_;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.base.common.util.SharedPrefs;
import app.wallpaper.store.helper.DbHelper;

/**
 * Robolectric runs this in place of BaseApplication. Each test starts a new Application, as a new
 * process would on a device, so ARouter's static init and routes, the preferences and database
 * singletons are forgotten before it starts, and ButterKnife's click debouncer, whose re-enabling
 * message a finished test may have dropped, is on.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            for (String router : new String[]{"ARouter", "_ARouter"}) {
                Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.set(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SharedPrefs.instance = null;
        DbHelper.instance = null;
        super.onCreate();
    }
}
