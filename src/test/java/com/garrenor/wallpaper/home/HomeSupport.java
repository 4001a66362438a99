package com.garrenor.wallpaper.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.TestSupport;
import com.garrenor.wallpaper.activity.MainActivity;
import com.garrenor.wallpaper.adapter.HomeRvAdapter;
import com.garrenor.wallpaper.fragment.CollectFragment;
import com.garrenor.wallpaper.fragment.HeadFragment;
import com.garrenor.wallpaper.fragment.HomeFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Opens screens the way the app does and closes them after each test. */
public abstract class HomeSupport {
    final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    <T extends Activity> T open(Postcard route, Class<T> screen) {
        route.navigation();
        return started(screen);
    }

    /** Builds the screen the last navigation started. */
    <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Logs in as a new user does; the login screen opens the main screen. */
    MainActivity openMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, TestSupport.logIn()).setup();
        opened.add(c);
        return c.get();
    }

    static CollectFragment wallpapers(MainActivity main) {
        return (CollectFragment) ((HomeFragment) main.fragments[0]).pages.get(0);
    }

    static HeadFragment heads(MainActivity main) {
        return (HeadFragment) ((HomeFragment) main.fragments[0]).pages.get(1);
    }

    /** Waits for at least this many pictures: a page fills one picture at a time. */
    static void waitFor(HomeRvAdapter adapter, int count) throws InterruptedException {
        TestSupport.idleUntil(() -> adapter != null && adapter.getData().size() >= count);
    }
}
