/*
 * Runs WelcomeActivity against the backend process that TestSupport starts. setUp points the
 * server URL at it and blanks the base and static URLs, so the activity must fetch them. The tests
 * follow the consent dialog (agree or refuse), the routing to login or main by stored state, and
 * the retries. One test swaps in its own HttpServer that fails every config request, to count the
 * requests the activity makes.
 */
package com.garrenor.wallpaper;

import static com.garrenor.wallpaper.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.garrenor.wallpaper.activity.AppLoginActivity;
import com.garrenor.wallpaper.activity.MainActivity;
import com.garrenor.wallpaper.activity.WelcomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.base.common.util.PrivacyUtil;
import app.base.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Blanked after startBackend sets them, so after agreeing the activity is seen filling
        // them in from the backend.
        AppConfig.baseUrl = "";
        AppConfig.staticUrl = "";
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static AlertDialog consentDialog(WelcomeActivity activity) throws InterruptedException {
        // The dialog only appears after the welcome screen's async work, hence the wait instead of
        // a direct read.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void firstStartShowsConsentThenAgreeLoadsConfigAndOpensLogin() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = consentDialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals("用户协议和隐私政策", ((TextView) dialog.findViewById(R.id.dsl_title_tv)).getText().toString());
        CharSequence text = ((TextView) dialog.findViewById(R.id.dsl_content_tv)).getText();
        // The consent text must carry exactly two URLSpans.
        assertEquals(2, ((Spanned) text).getSpans(0, text.length(), URLSpan.class).length);
        TextView agree = dialog.findViewById(R.id.dsl_confirm_tv);
        assertEquals("同意", agree.getText().toString());

        agree.performClick();
        // Agreeing is stored at once and closes the dialog; the screen change follows
        // asynchronously.
        assertTrue(PrivacyUtil.isAgreed());
        assertFalse(dialog.isShowing());
        idleUntil(() -> activity.isFinishing());
        assertEquals(AppLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After agreeing, baseUrl ends in "/api/", staticUrl is serverUrl plus "static/", and the
        // loaded config's pact tip title mentions agreement.html.
        assertTrue(AppConfig.baseUrl.endsWith("/api/"));
        assertEquals(AppConfig.serverUrl + "static/", AppConfig.staticUrl);
        assertTrue(PrivacyUtil.getConfig().getPactTipTitle().contains("agreement.html"));
    }

    @Test
    public void refusingClosesTheDialogAndStaysOnWelcome() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        AlertDialog dialog = consentDialog(activity);
        dialog.findViewById(R.id.dsl_dismiss_tv).performClick();
        // Idling lets the dismissal's posted work run before the checks.
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(PrivacyUtil.isAgreed());
        assertNull(nextStarted());
    }

    @Test
    public void afterAgreeingNoDialogIsShown() throws Exception {
        // With agreement already stored, no dialog is shown and the screen goes straight on to
        // login.
        PrivacyUtil.setAgreed(true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleUntil(() -> activity.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(AppLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void startOnceLoggedInOpensTheMainScreen() throws Exception {
        // A completed login makes the welcome screen open MainActivity instead of the login
        // screen.
        TestSupport.logIn();
        PrivacyUtil.setAgreed(true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleUntil(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedBaseUrlIsRequestedAgain() throws Exception {
        String appKey = AppConfig.appKey;
        // The key is restored in finally so later tests use the real one. Once retryCount shows a
        // failed attempt, the retry with the real key succeeds and opens login.
        AppConfig.appKey = "unknown"; // the backend refuses it
        PrivacyUtil.setAgreed(true);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        try {
            idleUntil(() -> activity.retryCount > 0);
        } finally {
            AppConfig.appKey = appKey;
        }
        idleUntil(() -> activity.isFinishing());
        assertEquals(AppLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedConfigIsRequestedAgainSixTimesAtMost() throws Exception {
        AtomicInteger configRequests = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port. /baseUrl answers code 0 with a baseUrl
        // pointing back at this server's api/ path, and /protocol answers code 0 with empty data.
        // Every other path, /api/config included, answers code 1.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String url = "http://localhost:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String json = path.equals("/baseUrl") ? "{\"code\":0,\"data\":{\"baseUrl\":\"" + url + "api/\"}}"
                    : "{\"code\":1,\"msg\":\"down\"}";
            if (path.equals("/api/config")) configRequests.incrementAndGet();
            if (path.equals("/protocol")) json = "{\"code\":0,\"data\":{}}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AppConfig.serverUrl = url;
            PrivacyUtil.setAgreed(true);
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // Once retryCount passes 6, the short sleep and idle give any further request time to
            // show. Exactly 7 config requests, the first plus six retries, must have been made,
            // and the screen neither finishes nor starts another.
            idleUntil(() -> activity.retryCount > 6);
            Thread.sleep(300);
            shadowOf(activity.getMainLooper()).idle();
            assertEquals(7, configRequests.get());
            assertFalse(activity.isFinishing());
            assertNull(nextStarted());
        } finally {
            server.stop(0);
        }
    }
}
