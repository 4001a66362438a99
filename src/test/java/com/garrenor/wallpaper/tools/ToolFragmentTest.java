/*
 * Robolectric tests of the main screen's tools tab: the grid of saved creations, picking and
 * cropping a picture, permission checks, and the routes to the puzzle and watermark tools. setUp
 * grants storage and camera permissions, logs in, opens the tools tab and keeps the controller, so
 * a test can pause and resume the host, which is how the grid reloads creations here. pickAndCrop
 * chains the steps a real crop takes: the gallery pick result, the uCrop screen and its result,
 * then the host's resume. The static helpers picture, tap, routed and runCrop are public so other
 * classes can call them.
 */
package com.garrenor.wallpaper.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenor.wallpaper.TestSupport;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.activity.MainActivity;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import shared.base.core.util.CreationCache;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tests can pause and resume the host; the grid reads creations again on resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity host;

    @Before
    public void setUp() {
        // Granted up front so tool taps go ahead; the permission test denies them one by one.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        controller = openTools();
        host = controller.get();
    }

    /** Logs in as a new user does, then chooses the main screen's tools tab. */
    public static ActivityController<MainActivity> openTools() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, TestSupport.logIn()).setup();
        tap(main.get(), R.id.main_tool);
        return main;
    }

    /**
     * Writes a width by height JPEG at quality 90 into the cache directory, overwriting any file
     * with the same name.
     */
    public static File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Taps a tool button; ButterKnife lets the next tap through once the looper has run. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen ARouter opened last. */
    public static Intent routed() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private RecyclerView grid() {
        return host.findViewById(R.id.ft_rv);
    }

    /** Runs the crop screen the caller started (tapping its button unless it closed at once) and
     *  hands its answer back to the caller. */
    public static void runCrop(Activity caller) {
        // Takes the intent the caller started for a result, which must be the uCrop screen.
        Intent crop = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        if (!cropper.isFinishing()) cropper.findViewById(android.R.id.button1).performClick();
        // The cropper's result code and data, whatever it set, go back to the caller with the same
        // intent it started, so the caller can match the request.
        shadowOf(caller).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Picks the picture in the host's gallery, runs the crop screen started for it, comes back. */
    private void pickAndCrop(Uri picked) {
        tap(host, R.id.ft_crop);
        // The crop tool first asks the gallery for a picture with ACTION_PICK.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Pausing before the results and resuming after matches the host having been covered by
        // the gallery and crop screens; the new creation is expected on the grid after the resume.
        controller.pause();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        runCrop(host);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job11_gridShowsEmptyViewThenExistingCreations() throws Exception {
        // No creations are stored yet, so the grid shows its empty view.
        assertTrue(adapter().hasEmptyView());
        String kept = picture("kept.jpg", 20, 20).getPath();
        CreationCache.saveCreations(Arrays.asList(kept, "/missing/creation.jpg"));
        // The resume reloads creations and drops the missing path from both the grid and the
        // cache: [kept, /missing/creation.jpg] becomes [kept].
        controller.pause().resume();
        assertEquals(Arrays.asList(kept), creations());
        assertEquals(Arrays.asList(kept), CreationCache.getCreations());
    }

    @Test
    public void job12_pickedPictureIsCroppedSquareAndAddedToGrid() throws Exception {
        // The gallery answers a content Uri with no file path; the picture is red, then blue.
        int[] pixels = new int[300 * 100];
        // Columns below 150 of the 300 are red and the rest blue.
        for (int i = 0; i < pixels.length; i++) pixels[i] = i % 300 < 150 ? Color.RED : Color.BLUE;
        Bitmap wide = Bitmap.createBitmap(pixels, 300, 100, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        wide.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri picked = Uri.parse("content://gallery/picked/1");
        // The content resolver serves the JPEG bytes for this Uri, which has no file behind it.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));

        pickAndCrop(picked);
        List<String> creations = creations();
        assertEquals(1, creations.size());
        Bitmap saved = BitmapFactory.decodeFile(creations.get(0));
        // The crop is square with the shorter side, 100 by 100; centred, saved column 25 comes
        // from source column 125 (red) and column 75 from 175 (blue).
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
        // near allows for the small colour changes JPEG compression makes.
        assertTrue(TestSupport.near(saved.getPixel(25, 50), Color.RED));
        assertTrue(TestSupport.near(saved.getPixel(75, 50), Color.BLUE));
    }

    @Test
    public void cropOfMissingPictureAddsNothingAndSaysSo() throws Exception {
        // The file is never written, so the crop fails: the picture_error toast shows and nothing
        // is added.
        pickAndCrop(Uri.fromFile(new File(app.getCacheDir(), "gone.jpg")));
        assertEquals(host.getString(R.string.picture_error), ShadowToast.getTextOfLatestToast());
        assertTrue(creations().isEmpty());
    }

    @Test
    public void deniedPermissionsStartNoTool() {
        // With camera denied the camera tool starts nothing, and with storage read denied neither
        // does the puzzle tool.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        tap(host, R.id.ft_camera);
        assertNull(routed());
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(host, R.id.ft_edit);
        assertNull(routed());
    }

    @Test
    public void tapOnCreationOpensItAtItsIndex() throws Exception {
        String first = picture("first.jpg", 20, 20).getPath();
        String second = picture("second.jpg", 20, 20).getPath();
        CreationCache.saveCreations(Arrays.asList(first, second));
        controller.pause().resume();
        // Idling lets the RecyclerView lay out its holders, so position 1 can be found.
        shadowOf(Looper.getMainLooper()).idle();
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Tapping position 1 opens the second file for viewing.
        assertEquals(Uri.fromFile(new File(second)), view.getData());
    }

    @Test
    public void puzzleAndWatermarkButtonsOpenTheirRoutes() throws Exception {
        tap(host, R.id.ft_edit);
        // The puzzle tool opens straight through its route.
        assertEquals("com.garrenor.puzzle.activity.ChoosePhotoActivity", routed().getComponent().getClassName());
        tap(host, R.id.ft_watermark);
        // The watermark tool first asks for a picture, then routes to its screen with that
        // picture's path under img_path_key.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        String path = picture("mark.jpg", 20, 20).getPath();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        Intent water = routed();
        assertEquals("com.account.watermark.watermark_activity.AddWaterActivity", water.getComponent().getClassName());
        assertEquals(path, water.getStringExtra("img_path_key"));
    }

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<String, ?> adapter() {
        return (BaseQuickAdapter<String, ?>) grid().getAdapter();
    }

    private List<String> creations() {
        return adapter().getData();
    }
}
