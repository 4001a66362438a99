/*
 * Covers the login screen opened through the "/app/login" ARouter route. Login is refused with a
 * toast until the agreement box is ticked. Once ticked, it sets LoginStatus, opens MainActivity
 * and finishes the login screen. A second login leaves exactly one stored user, with the default
 * nick and signature.
 */
package com.garrenor.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.activity.AppLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.common.util.SharedPrefs;
import app.db.UserInfo;
import app.wallpaper.store.helper.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static AppLoginActivity openLogin() {
        // ARouter's navigation starts the activity, Robolectric records the intent, and
        // buildActivity runs the screen from that intent.
        ARouter.getInstance().build("/app/login").navigation();
        return Robolectric.buildActivity(AppLoginActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void loginNeedsTheBoxTickedThenStoresTheUserOnceAndOpensMain() {
        AppLoginActivity login = openLogin();
        login.findViewById(R.id.btn_login).performClick();
        // Without the tick, a toast asks for the agreement, LoginStatus stays false and nothing is
        // started.
        assertEquals("请勾选用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefs.getInstance().getBoolean("LoginStatus", false));
        assertNull(nextStarted());

        // Idling runs the posted toast work so it does not carry into the next step.
        shadowOf(login.getMainLooper()).idle();
        login.checkbox.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(SharedPrefs.getInstance().getBoolean("LoginStatus", false));
        assertEquals("com.garrenor.wallpaper.activity.MainActivity", nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());

        AppLoginActivity again = openLogin();
        again.checkbox.setChecked(true);
        again.findViewById(R.id.btn_login).performClick();
        // The second login does not add a row. greenDAO's unique() would also throw if more than
        // one user matched.
        assertEquals(1, DbHelper.getInstance().getDaoSession().getUserInfoDao().loadAll().size());
        UserInfo user = DbHelper.getInstance().getDaoSession().getUserInfoDao().queryBuilder().unique();
        assertEquals("今天当舔狗了没！！！", user.getNick());
        assertEquals("哈哈哈哈！！！", user.getSign());
    }
}
