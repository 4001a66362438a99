package com.garrenor.wallpaper.tools;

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
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.base_.BaseActivity;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.TestSupport;
import com.garrenor.wallpaper.fragment.ToolFragment;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import shared.base.core.util.CreationCache;

@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    /** Hosts the tab as the main screen does, handing activity results on to its fragments. */
    public static class Host extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ToolFragment()).commitNow();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<Host> controller;
    private Host host;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        controller = Robolectric.buildActivity(Host.class).setup();
        host = controller.get();
    }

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

    /** The next screen ARouter opened (it navigates from a worker thread, then the main one). */
    public static Intent routed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private RecyclerView grid() {
        return host.findViewById(R.id.ft_rv);
    }

    /** Picks the file in the host's gallery and runs the crop screen started for it. */
    private void pickAndCrop(File file) {
        tap(host, R.id.ft_crop);
        ShadowActivity.IntentForResult pick = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        controller.pause();
        shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        if (!cropper.get().isFinishing()) cropper.get().findViewById(android.R.id.button1).performClick();
        shadowOf(host).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void job11_gridShowsEmptyViewThenExistingCreations() throws Exception {
        assertTrue(grid().getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid().getAdapter()).hasEmptyView());
        String kept = picture("kept.jpg", 20, 20).getPath();
        CreationCache.saveCreations(Arrays.asList(kept, "/missing/creation.jpg"));
        controller.pause().resume();
        assertEquals(Arrays.asList(kept), creations());
        assertEquals(Arrays.asList(kept), CreationCache.getCreations());
    }

    @Test
    public void job12_pickedPictureIsCroppedSquareAndAddedToGrid() throws Exception {
        pickAndCrop(picture("wide.jpg", 200, 100));
        List<String> creations = creations();
        assertEquals(1, creations.size());
        Bitmap saved = BitmapFactory.decodeFile(creations.get(0));
        assertEquals(100, saved.getWidth());
        assertEquals(100, saved.getHeight());
    }

    @Test
    public void cropOfMissingPictureShowsErrorToastAndAddsNothing() throws Exception {
        pickAndCrop(new File(app.getCacheDir(), "gone.jpg"));
        assertEquals(app.getString(R.string.picture_error), ShadowToast.getTextOfLatestToast());
        assertTrue(creations().isEmpty());
    }

    @Test
    public void tapOnCreationOpensItAtItsIndex() throws Exception {
        String first = picture("first.jpg", 20, 20).getPath();
        String second = picture("second.jpg", 20, 20).getPath();
        CreationCache.saveCreations(Arrays.asList(first, second));
        controller.pause().resume();
        grid().measure(0, 0);
        grid().layout(0, 0, 1080, 1920);
        grid().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(second)), view.getData());
    }

    @Test
    public void puzzleAndWatermarkButtonsOpenTheirRoutes() throws Exception {
        tap(host, R.id.ft_edit);
        assertEquals("com.garrenor.puzzle.activity.ChoosePhotoActivity", routed().getComponent().getClassName());
        tap(host, R.id.ft_watermark);
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        String path = picture("mark.jpg", 20, 20).getPath();
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        Intent water = routed();
        assertEquals("com.account.watermark.watermark_activity.AddWaterActivity", water.getComponent().getClassName());
        assertEquals(path, water.getStringExtra("img_path_key"));
    }

    @SuppressWarnings("unchecked")
    private List<String> creations() {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<String, ?>) grid().getAdapter()).getData();
    }
}
