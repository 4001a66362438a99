/*
 * Robolectric tests of the mine tab (MyFragment) and of the screens its rows open: user editing,
 * collections and downloads, the two article pages, feedback and logging out. login stores the
 * default user before each test, and openMine opens MainActivity through the "/app/main" route,
 * taps the mine tab and returns the third tab fragment. started builds whatever screen was started
 * last and records its controller, so closeScreens can destroy every screen after the test. Since
 * next() takes started intents one by one, each test reads the intent right after the click meant
 * to start it. The article and feedback tests start a local backend through
 * TestSupport.startBackend first, so their network calls get an answer.
 */
package com.garrenor.wallpaper.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.TestSupport;
import com.garrenor.wallpaper.activity.AppLoginActivity;
import com.garrenor.wallpaper.activity.ArticleActivity;
import com.garrenor.wallpaper.activity.EditUserInfoActivity;
import com.garrenor.wallpaper.activity.FeedbackActivity;
import com.garrenor.wallpaper.activity.MainActivity;
import com.garrenor.wallpaper.fragment.MyFragment;
import com.dasc.base_self_innovate.base_network.request.NetWork;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.common.util.SharedPrefs;
import app.base.config.AppConfig;
import app.db.UserInfo;
import app.wallpaper.store.helper.DbHelper;
import shared.base.core.util.CreationCache;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Every screen built by started, destroyed in closeScreens.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Removes the oldest started intent from the shadow application's queue, and returns null if
     * none is left.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Idles the main looper so anything the click queued has run before the test checks its
     * effects.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Activity> T started(Class<T> screen) {
        // Builds the screen from the intent the last click or route started.
        ActivityController<T> c = Robolectric.buildActivity(screen, next()).setup();
        opened.add(c);
        return c.get();
    }

    /** Logs in as the app does: the default user is stored before the main screen opens. */
    @Before
    public void login() {
        // The returned intent is not used here; openMine reaches the main screen through the
        // router instead.
        TestSupport.logIn();
    }

    @After
    public void closeScreens() {
        // Pauses, stops and destroys each recorded screen in the order it was built.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    MyFragment openMine() {
        // navigation only queues the start; started then builds the main screen from it.
        ARouter.getInstance().build("/app/main").navigation();
        MainActivity main = started(MainActivity.class);
        click(main.findViewById(R.id.main_my));
        // Index 2 is the mine tab.
        return (MyFragment) main.fragments[2];
    }

    @Test
    public void mineTabShowsTheStoredUserAndVersion() {
        MyFragment mine = openMine();
        // These are the nick and sign of the user stored by the login step.
        assertEquals("今天当舔狗了没！！！", mine.fmNick.getText().toString());
        assertEquals("哈哈哈哈！！！", mine.fmSign.getText().toString());
        assertEquals("V1.0.0", mine.fmVersion.getText().toString());
    }

    @Test
    public void eachRowOpensItsRouteWithItsExtra() {
        MyFragment mine = openMine();
        // Each row gives a view id, the screen it must open, the int extra to check (or null for
        // none) and that extra's value; fm_collect_second, for example, must open CollectActivity
        // with title_type_key 1.
        Object[][] rows = {{R.id.fm_edit, "EditUserInfoActivity", null, 0},
                {R.id.fm_collect_first, "CollectActivity", "title_type_key", 0},
                {R.id.fm_collect_second, "CollectActivity", "title_type_key", 1},
                {R.id.fm_article_first, "ArticleActivity", "type", 0},
                {R.id.fm_article_second, "ArticleActivity", "type", 1},
                {R.id.fm_feed_back, "FeedbackActivity", null, 0}};
        for (Object[] row : rows) {
            click(mine.rootView.findViewById((int) row[0]));
            Intent intent = next();
            assertEquals("com.garrenor.wallpaper.activity." + row[1], intent.getComponent().getClassName());
            // -1 is the default so a missing extra fails the check instead of passing as 0.
            if (row[2] != null) assertEquals(row[3], intent.getIntExtra((String) row[2], -1));
        }
    }

    @Test
    public void exitOpensLoginAndOnlyTheConfirmedDialogEmptiesCreations() throws Exception {
        // One stored creation lets the test see which way of leaving empties the cache.
        CreationCache.addCreation(File.createTempFile("creation", ".jpg").getPath());
        MyFragment mine = openMine();
        click(mine.rootView.findViewById(R.id.fm_exit));
        // The default true means a missing key fails too; the plain exit row must store false.
        assertFalse(SharedPrefs.getInstance().getBoolean("LoginStatus", true));
        assertEquals(AppLoginActivity.class.getName(), next().getComponent().getClassName());
        // Leaving without the dialog opens the login screen but keeps the creation.
        assertEquals(1, CreationCache.getCreations().size());

        // Logged back in so the cancel step can show it leaves the flag alone.
        SharedPrefs.getInstance().putBoolean("LoginStatus", true);
        click(mine.rootView.findViewById(R.id.fm_exit_dialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog, starts no screen, keeps the creation and keeps the user logged
        // in.
        click(dialog.findViewById(R.id.dl_cancel));
        assertFalse(dialog.isShowing());
        assertNull(next());
        assertEquals(1, CreationCache.getCreations().size());
        assertTrue(SharedPrefs.getInstance().getBoolean("LoginStatus", false));

        click(mine.rootView.findViewById(R.id.fm_exit_dialog));
        dialog = ShadowDialog.getLatestDialog();
        // Only confirm empties the creations, logs out and opens the login screen.
        click(dialog.findViewById(R.id.dl_confirm));
        assertFalse(dialog.isShowing());
        assertTrue(CreationCache.getCreations().isEmpty());
        assertFalse(SharedPrefs.getInstance().getBoolean("LoginStatus", true));
        assertEquals(AppLoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void editorSavesNickAndSignWhichMineShowsWhenNextBuilt() {
        click(openMine().rootView.findViewById(R.id.fm_edit));
        EditUserInfoActivity editor = started(EditUserInfoActivity.class);
        // The editor opens filled with the stored user's nick and sign.
        assertEquals("今天当舔狗了没！！！", editor.euNick.getText().toString());
        assertEquals("哈哈哈哈！！！", editor.euSign.getText().toString());
        editor.euNick.setText("新昵称");
        editor.euSign.setText("新签名");
        // Saving finishes the editor and writes both fields; unique() needs exactly one user row.
        click(editor.findViewById(R.id.eu_save));
        assertTrue(editor.isFinishing());
        UserInfo user = DbHelper.getInstance().getDaoSession().getUserInfoDao().queryBuilder().unique();
        assertEquals(Arrays.asList("新昵称", "新签名"), Arrays.asList(user.getNick(), user.getSign()));

        // A fresh main screen reads the stored user again, so the mine tab shows the saved values.
        MyFragment mine = openMine();
        assertEquals("新昵称", mine.fmNick.getText().toString());
        assertEquals("新签名", mine.fmSign.getText().toString());
    }

    @Test
    public void articleRowsLoadTheAgreementAndPrivacyPages() throws Exception {
        // The returned path is not needed here; only the running backend is.
        TestSupport.startBackend();
        MyFragment mine = openMine();
        int[] rows = {R.id.fm_article_first, R.id.fm_article_second};
        String[] pages = {"agreement.html", "privacy.html"};
        for (int i = 0; i < 2; i++) {
            click(mine.rootView.findViewById(rows[i]));
            ArticleActivity article = started(ArticleActivity.class);
            // The shadow WebView reports the last URL it was told to load: the static base URL
            // plus the page name.
            String url = shadowOf(article.aaWeb).getLastLoadedUrl();
            assertEquals(AppConfig.staticUrl + pages[i], url);
            // A real request to that URL must get 200 from the backend, so the page named by the
            // row exists there.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndStoredByTheBackend() throws Exception {
        // The backend writes feedback into feedback.txt under the path it returns.
        Path stored = TestSupport.startBackend().resolve("feedback.txt");
        click(openMine().rootView.findViewById(R.id.fm_feed_back));
        FeedbackActivity feedback = started(FeedbackActivity.class);

        feedback.binding.contactEdit.setText("nobody");
        // The request count before submitting shows that empty content sends nothing.
        int sent = NetWork.requests.size();
        // Contact is filled but content is empty, so submitting only shows a toast and the screen
        // stays open.
        click(feedback.binding.submitButton);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, NetWork.requests.size());
        assertFalse(feedback.isFinishing());

        feedback.binding.contentEdit.setText("想要更多头像");
        // The other submit view is used here; it also sends once content is set.
        click(feedback.binding.submitText);
        // Waits for the backend's answer, after which the screen finishes.
        TestSupport.idleUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢反馈", ShadowToast.getTextOfLatestToast());
        // The backend stores the content and contact on one line, separated by a tab.
        assertTrue(Files.readAllLines(stored).contains("想要更多头像\tnobody"));
    }
}
