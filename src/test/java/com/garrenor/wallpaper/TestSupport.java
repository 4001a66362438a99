package com.garrenor.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.activity.AppLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import app.base.config.AppConfig;

/** Shared by the tests: the backend stand-in in its own process, and waiting on async work. */
public class TestSupport {

    static Path data;
    static int port;

    /**
     * Starts stubs/backend once (on a copy of its data) and points AppConfig's server, base and
     * static URLs at it. Answers the data folder, where feedback.txt collects the feedback.
     */
    public static synchronized Path startBackend() throws Exception {
        if (data == null) {
            Path copy = Files.createTempDirectory("backend");
            Path source = Paths.get("stubs/backend/data");
            try (Stream<Path> files = Files.walk(source)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = copy.resolve(source.relativize(file).toString());
                    if (Files.isDirectory(file)) Files.createDirectories(target);
                    else Files.copy(file, target);
                }
            }
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process process = new ProcessBuilder("java", "stubs/backend/BackendServer.java",
                    String.valueOf(port), copy.toString()).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
                try (Socket ignored = new Socket("localhost", port)) {
                    break;
                } catch (IOException e) {
                    if (System.currentTimeMillis() > end) throw e;
                }
            }
            data = copy;
        }
        AppConfig.serverUrl = "http://localhost:" + port + "/";
        AppConfig.baseUrl = AppConfig.serverUrl + "api/";
        AppConfig.staticUrl = AppConfig.serverUrl + "static/";
        return data;
    }

    /**
     * Logs in as a new user does (the default user is stored); answers the intent of the screen
     * the login opens, the main screen.
     */
    public static Intent logIn() {
        ARouter.getInstance().build("/app/login").navigation();
        AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class, nextStarted()).setup().get();
        login.checkbox.setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the pixel shows the colour, give or take what JPEG and anti-aliasing change. */
    public static boolean near(int pixel, int colour) {
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40;
    }

    /** Runs the main looper until the condition holds (io threads post their answers to it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
