/*
 * Robolectric tests of the camera screen reached from the tools tab. setUp grants the storage and
 * camera permissions, taps the camera tool, checks that the routed intent targets CameraActivity
 * and builds the activity from it. The tests drive capture, pick, crop and flash through clicks
 * using ToolFragmentTest helpers, and read saved paths from the latest toast.
 */
package com.garrenor.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.garrenor.camera.activity.CameraActivity;
import com.garrenor.wallpaper.TestSupport;
import com.garrenor.wallpaper.tools.ToolFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.base.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private CameraActivity camera;

    @Before
    public void setUp() throws Exception {
        // The permissions are granted before the activity is built, so its permission checks pass
        // without prompts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ToolFragmentTest.tap(ToolFragmentTest.openTools().get(), com.garrenor.wallpaper.R.id.ft_camera);
        // This is the intent the tool tap started. Robolectric does not launch it, so the activity
        // is built from it by hand.
        Intent intent = ToolFragmentTest.routed();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }

    private void click(int id) {
        ToolFragmentTest.tap(camera, id);
    }

    /**
     * Capture finishes after the click returns, so the helper keeps idling until the result layout
     * becomes visible.
     */
    private void capture() throws Exception {
        click(R.id.mCaptureIv);
        TestSupport.idleUntil(() -> camera.mResultLy.getVisibility() == View.VISIBLE);
    }

    /**
     * The toast text is used as a file path, and passing it as the assertion message shows that
     * path if the file is missing.
     */
    private void assertSavedToast() {
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, new File(saved).isFile());
    }

    @Test
    public void job13_captureShowsCompressedFileAndSaveWritesIt() throws Exception {
        capture();
        File compressed = new File(camera.imagePath);
        // The captured picture is stored compressed under AppConfig.compressDir, which
        // BaseApplication sets from the cache directory.
        assertEquals(new File(AppConfig.compressDir), compressed.getParentFile());
        assertTrue(compressed.isFile());
        click(R.id.ca_save_photo);
        assertSavedToast();
        // Saving hides the result layout again, ready for the next shot.
        assertEquals(View.GONE, camera.mResultLy.getVisibility());
        click(R.id.mBackIv);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void editCropsAndSavesOrToastsTheError() throws Exception {
        capture();
        click(R.id.ca_edit_photo);
        // runCrop finishes the crop that the edit button started, and the saved crop must come out
        // square.
        ToolFragmentTest.runCrop(camera);
        assertSavedToast();
        Bitmap saved = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast());
        assertEquals(saved.getWidth(), saved.getHeight());
        // In the second round the captured file is deleted before editing, so the crop fails and
        // must show corp_error instead of saving.
        capture();
        assertTrue(new File(camera.imagePath).delete());
        click(R.id.ca_edit_photo);
        ToolFragmentTest.runCrop(camera);
        assertEquals(camera.getString(R.string.corp_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedPictureIsShown() throws Exception {
        String path = ToolFragmentTest.picture("picked.jpg", 20, 20).getPath();
        click(R.id.mPicIv);
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with a file Uri. The screen takes that path as imagePath and shows the
        // result layout.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        assertEquals(path, camera.imagePath);
        assertEquals(View.VISIBLE, camera.mResultLy.getVisibility());
    }

    @Test
    public void flashTogglesBetweenOnAndOffWithItsIcon() {
        // Each click flips the flash mode and its icon: the first click sets ON with icon_flash_s,
        // the second sets OFF with icon_flash_n.
        click(R.id.ac_flash);
        assertEquals(com.otaliastudios.cameraview.controls.Flash.ON, camera.cameraKitView.getFlash());
        assertEquals(R.mipmap.icon_flash_s, shadowOf(camera.acFlash.getBackground()).getCreatedFromResId());
        click(R.id.ac_flash);
        assertEquals(com.otaliastudios.cameraview.controls.Flash.OFF, camera.cameraKitView.getFlash());
        assertEquals(R.mipmap.icon_flash_n, shadowOf(camera.acFlash.getBackground()).getCreatedFromResId());
    }
}
