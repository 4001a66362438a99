/*
 * Drives the photo chooser and the stitch screen through their views under Robolectric. Pictures
 * answers media queries from a static row list. chooser writes solid-colour JPEGs to the cache
 * folder, registers their rows, opens ChoosePhotoActivity through its ARouter route and waits for
 * the async load. stitch taps photos and start, then builds PictureStitchActivity from the intent
 * that start recorded. The tests then save a puzzle, enforce the two-to-nine photo limit, pick
 * layouts, change ratios and toggle borders, reading private PuzzleView fields by reflection.
 */
package com.garrenor.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.puzzle.activity.ChoosePhotoActivity;
import com.garrenor.puzzle.activity.PictureStitchActivity;
import com.garrenor.wallpaper.TestSupport;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.common.util.DensityUtil;
import app.puzzle.basic.HalfLayout;
import app.puzzle.layout.WeightedSplitLayout;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /** The device's pictures, as MediaStore answers them. */
    public static class Pictures extends ContentProvider {
        /**
         * Static, so every provider instance the resolver creates sees the same rows; chooser
         * clears it before refilling. MatrixCursor.addRow requires exactly as many values as
         * columns, so each three-value row only fits a query that asks for three columns.
         */
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Selection, arguments and sort order are ignored; every query gets all rows in
            // insertion order.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's pictures are solid colours, so a saved puzzle shows which one each area holds. */
    static final int[] COLOURS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};

    /** The index of the colour the pixel shows, or -1 for none of them. */
    static int colourAt(Bitmap picture, float x, float y) {
        // Colours are tried in array order and the first near match wins; near allows a summed RGB
        // difference below 40.
        for (int i = 0; i < COLOURS.length; i++) {
            if (TestSupport.near(picture.getPixel((int) x, (int) y), COLOURS[i])) return i;
        }
        return -1;
    }

    private ChoosePhotoActivity chooser(int pictures) throws Exception {
        Pictures.rows.clear();
        for (int i = 0; i < pictures; i++) {
            // Photo i is 40 + i pixels wide and filled with COLOURS[i % 4]. For example, photo 5
            // is 45 × 30 and blue, since 5 % 4 = 1.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap picture = Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888);
                picture.eraseColor(COLOURS[i % COLOURS.length]);
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Pictures.rows.add(new Object[]{file.getName(), file.length(), file.getPath()});
        }
        // An extra row points at a path with no file. The wait below expects the count to equal
        // the real pictures, so the chooser must leave this row out.
        Pictures.rows.add(new Object[]{"gone.jpg", 100L, "/no/such/file.jpg"});
        // Registered under the "media" authority, so media queries reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
        ARouter.getInstance().build("/picture_puzzle/CHOOSE_PHOTO").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class, intent).setup().get();
        // The photo list fills in asynchronously; this idles the main looper until the adapter
        // holds exactly the written pictures.
        TestSupport.idleUntil(() -> activity.photoAdapter.getItemCount() == pictures);
        return activity;
    }

    /** Lays the list out tall enough to hold every item, then taps the item (or its child view). */
    private static void tap(RecyclerView list, int position, int childId) {
        // The list is measured 20000 px tall so every item is laid out.
        // findViewHolderForAdapterPosition returns null for items that are not laid out, and that
        // would make the next line throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        // Idling runs whatever the click posted, such as adapter updates and toasts, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PictureStitchActivity stitch(ChoosePhotoActivity chooser, int photos) throws Exception {
        // Taps photos 0 to photos-1 in order, so the first photos chosen are the first colours.
        for (int i = 0; i < photos; i++) tap(chooser.acpPhotoRv, i, 0);
        chooser.findViewById(R.id.acp_start).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PictureStitchActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PictureStitchActivity.class, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PuzzleLayout shown(PictureStitchActivity stitch) {
        // puzzleLayout is read by reflection from the PuzzleView field.
        return ReflectionHelpers.getField(stitch.puzzleView, "puzzleLayout");
    }

    @Test
    public void choosePhotosStitchAndSave() throws Exception {
        ChoosePhotoActivity chooser = chooser(4);
        PictureStitchActivity stitch = stitch(chooser, 3);
        assertEquals(3, stitch.imagePaths.size());
        // Three photos offer 4 + 6 layouts, the same count getAllLayouts(3) gives.
        assertEquals(4 + 6, stitch.apsBottomView.puzzleAdapter.getItemCount());
        List<?> pieces = ReflectionHelpers.getField(stitch.puzzleView, "pieces");
        // Pieces are added once the photos have been decoded off the main thread; saving before
        // that would capture empty areas.
        TestSupport.idleUntil(() -> pieces.size() >= 3);

        click(stitch, R.id.aps_save);
        // Saving writes into a subfolder of the app's external pictures folder named by the
        // image_save string; exactly one file is expected there.
        File album = new File(stitch.getExternalFilesDir(Environment.DIRECTORY_PICTURES), stitch.getString(R.string.image_save));
        assertEquals(1, album.listFiles().length);
        Bitmap saved = BitmapFactory.decodeFile(album.listFiles()[0].getPath());
        Set<Integer> shown = new HashSet<>();
        // Area coordinates are scaled by the saved image's size, so the test treats them as
        // fractions. Each area's centre pixel is matched to a colour index.
        for (RectF area : shown(stitch).getAreas()) {
            shown.add(colourAt(saved, area.centerX() * saved.getWidth(), area.centerY() * saved.getHeight()));
        }
        // Indices 0, 1 and 2 (red, blue, green) show that each of the three chosen photos fills
        // one area.
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2)), shown);
        assertTrue(stitch.isFinishing());
        // A successful save finishes both the stitch screen and the chooser.
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void choosingKeepsTwoToNinePhotos() throws Exception {
        ChoosePhotoActivity chooser = chooser(10);
        // With one photo chosen, start only shows the min_photo_two toast, and no activity is
        // started.
        tap(chooser.acpPhotoRv, 0, 0);
        click(chooser, R.id.acp_start);
        assertEquals(chooser.getString(R.string.min_photo_two), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Taps photos 1 to 9, which would make ten. The tenth tap is refused with the
        // max_photo_nine toast, leaving nine in the strip and photo 9 unchecked.
        for (int i = 1; i < 10; i++) tap(chooser.acpPhotoRv, i, 0);
        assertEquals(chooser.getString(R.string.max_photo_nine), ShadowToast.getTextOfLatestToast());
        assertEquals(9, chooser.selectedPhotoAdapter.getItemCount());
        assertFalse(chooser.photoAdapter.getItem(9).isChecked());

        // Tapping a checked photo again removes it from the strip and unchecks it, going from nine
        // to eight.
        tap(chooser.acpPhotoRv, 0, 0);
        assertEquals(8, chooser.selectedPhotoAdapter.getItemCount());
        assertFalse(chooser.photoAdapter.getItem(0).isChecked());
    }

    @Test
    public void deletingFromTheStripUnchecksThePhoto() throws Exception {
        ChoosePhotoActivity chooser = chooser(3);
        tap(chooser.acpPhotoRv, 1, 0);
        tap(chooser.acpPhotoRv, 2, 0);
        // The delete view of strip item 0, which holds photo 1, unchecks photo 1. Photo 2 then
        // moves up to strip position 0 as the same object.
        tap(chooser.acpSelectPhotoRv, 0, R.id.risp_delete);
        assertFalse(chooser.photoAdapter.getItem(1).isChecked());
        assertTrue(chooser.photoAdapter.getItem(2).isChecked());
        assertSame(chooser.photoAdapter.getItem(2), chooser.selectedPhotoAdapter.getItem(0));
    }

    @Test
    public void layoutsForTheCountAndPickingOne() throws Exception {
        PictureStitchActivity stitch = stitch(chooser(2), 2);
        List<PuzzleLayout> offered = stitch.apsBottomView.puzzleAdapter.getData();
        // Two photos offer 2 + 6 layouts, with HalfLayout at position 1 and WeightedSplitLayout at
        // position 7.
        assertEquals(2 + 6, offered.size());
        assertTrue(offered.get(1) instanceof HalfLayout && offered.get(7) instanceof WeightedSplitLayout);

        // Picking an offered layout shows a new instance of it with theme 5 and equal areas, not
        // the adapter's own object.
        tap(stitch.apsBottomView.psbvRv, 7, 0);
        assertTrue(shown(stitch) instanceof WeightedSplitLayout);
        assertNotSame(offered.get(7), shown(stitch));
        assertEquals(5, ((WeightedSplitLayout) shown(stitch)).getRatio());
        assertEquals(offered.get(7).getAreas(), shown(stitch).getAreas());
        // The adapter's selected position follows the last tap.
        tap(stitch.apsBottomView.psbvRv, 1, 0);
        assertEquals(1, ((HalfLayout) shown(stitch)).getRatio());
        assertEquals(1, stitch.apsBottomView.puzzleAdapter.getSelectedPosition());
    }

    @Test
    public void ratiosRimlessAndPanel() throws Exception {
        PictureStitchActivity stitch = stitch(chooser(2), 2);
        int width = DensityUtil.getScreenWidth(stitch);
        int[] ids = {R.id.psbv_tTof_ll, R.id.psbv_oToo_ll, R.id.psbv_fTot_ll, R.id.psbv_sTon_ll, R.id.psbv_full_ll};
        // Each height is computed with integer division before multiplying. For example, a width
        // of 1080 gives 1080 / 16 * 9 = 67 * 9 = 603, not 607.5. The last button uses MATCH_PARENT
        // instead of a computed height.
        int[] heights = {width / 4 * 5, width, width / 4 * 3, width / 16 * 9, ViewGroup.LayoutParams.MATCH_PARENT};
        for (int i = 0; i < ids.length; i++) {
            click(stitch, ids[i]);
            assertEquals(heights[i], stitch.puzzleView.getLayoutParams().height);
            // Every ratio button hides the bottom panel; aps_show_rl brings it back before the
            // next button.
            assertEquals(View.GONE, stitch.apsBottomView.getVisibility());
            click(stitch, R.id.aps_show_rl);
            assertEquals(View.VISIBLE, stitch.apsBottomView.getVisibility());
        }

        PuzzleView view = stitch.puzzleView;
        // After two taps neither inner nor outer lines are drawn, and a third tap draws the inner
        // lines again.
        click(stitch, R.id.psbv_rimless_ll);
        click(stitch, R.id.psbv_rimless_ll);
        assertFalse(ReflectionHelpers.<Boolean>getField(view, "needDrawLine"));
        assertFalse(ReflectionHelpers.<Boolean>getField(view, "needDrawOuterLine"));
        click(stitch, R.id.psbv_rimless_ll);
        assertTrue(ReflectionHelpers.<Boolean>getField(view, "needDrawLine"));

        // The back button finishes the stitch screen.
        click(stitch, R.id.aps_back);
        assertTrue(stitch.isFinishing());
    }
}
