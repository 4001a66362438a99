/*
 * Robolectric tests of the watermark editor, opened through its ARouter route. Each test builds
 * the activity from the intent ARouter starts, drives it with clicks, text edits and touch events,
 * and flushes the main looper after each step. The checks cover stickers, toasts and the saved
 * image. The saved file is found through the latest toast, which carries the written path, and
 * pixel checks use TestSupport.near so colour matches allow small differences.
 */
package com.account.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.account.watermark.watermark_activity.AddWaterActivity;
import com.account.watermark.watermark_view.DrawBoardView;
import com.account.watermark.watermark_view.TextStickerView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AddWaterActivityTest {

    /**
     * With a picture, the helper writes a 300x200 dark grey PNG to the cache and passes its path
     * under img_path_key; without one, the route gets no path. Robolectric does not launch the
     * activity ARouter starts, so the recorded intent is read back and the activity is built from
     * it.
     */
    private AddWaterActivity open(boolean withPicture) throws Exception {
        Postcard card = ARouter.getInstance().build("/watermark/watermark_water");
        if (withPicture) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
                picture.eraseColor(Color.DKGRAY);
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            card.withString("img_path_key", file.getPath());
        }
        card.navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddWaterActivity activity = Robolectric.buildActivity(AddWaterActivity.class, intent).setup().get();
        // Flushes posted work so the returned activity is fully set up before the test starts
        // using it.
        idle();
        return activity;
    }

    /**
     * Runs every task due on the main looper. Each helper calls it so that clicks and text changes
     * take effect before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view) {
        view.performClick();
        idle();
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down event and an up event at the same time and the same point, in the view's own
        // coordinates, form a tap that the view's touch handling receives.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Stickers are children of flContent in the order they were added, with index 0 the first.
     */
    private static TextStickerView sticker(AddWaterActivity activity, int index) {
        return (TextStickerView) activity.flContent.getChildAt(index);
    }

    /** Whether a pixel in the rectangle is (near) the colour. */
    private static boolean shows(Bitmap picture, Rect rect, int colour) {
        // Scans every pixel in the rectangle, excluding the right and bottom edges, and stops at
        // the first near match. An empty rectangle gives false.
        for (int x = rect.left; x < rect.right; x++) {
            for (int y = rect.top; y < rect.bottom; y++) {
                if (TestSupport.near(picture.getPixel(x, y), colour)) return true;
            }
        }
        return false;
    }

    @Test
    public void addedStickerIsSavedWithThePictureOnDone() throws Exception {
        AddWaterActivity activity = open(true);
        tap(activity.aawAdd);
        activity.aawDrawBoardView.vdbWaterEt.setText("Hello");
        idle();
        TextStickerView sticker = sticker(activity, 0);
        Bitmap screen = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(screen));
        // The on-screen sticker shows red pixels, and the later check proves that none of that red
        // reaches the saved picture.
        assertTrue(shows(screen, new Rect(0, 0, screen.getWidth(), screen.getHeight()), Color.RED));

        tap(activity.findViewById(R.id.tv_done));
        // The done action toasts the path of the saved file, which the test decodes here.
        Bitmap saved = BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast());
        // The saved image takes aawRl's size, not the size of the 300x200 source picture.
        assertEquals(activity.aawRl.getWidth(), saved.getWidth());
        assertEquals(activity.aawRl.getHeight(), saved.getHeight());
        Rect where = new Rect(0, 0, sticker.getWidth(), sticker.getHeight());
        // Maps the sticker's bounds into aawRl's coordinates, so the text colour and the
        // background grey are looked for where the sticker sits in the saved image.
        activity.aawRl.offsetDescendantRectToMyCoords(sticker, where);
        assertTrue(shows(saved, where, sticker.getTextColor()));
        assertTrue(shows(saved, where, Color.DKGRAY));
        assertFalse(shows(saved, new Rect(0, 0, saved.getWidth(), saved.getHeight()), Color.RED));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sixthStickerIsRefused() throws Exception {
        AddWaterActivity activity = open(true);
        // Six add-and-confirm rounds are run. The sixth must be refused, leaving five stickers and
        // the zuiduotianjiawuge toast.
        for (int i = 0; i < 6; i++) {
            tap(activity.aawAdd);
            tap(activity.aawDrawBoardView.vdbConfirm);
        }
        assertEquals(5, activity.flContent.getChildCount());
        assertEquals(activity.getString(R.string.zuiduotianjiawuge), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedTextReachesStickerTrimmedUpToSixteenCharacters() throws Exception {
        AddWaterActivity activity = open(true);
        tap(activity.aawAdd);
        EditText et = activity.aawDrawBoardView.vdbWaterEt;
        // Leading and trailing spaces are trimmed before the text reaches the sticker.
        et.setText("  mark  ");
        assertEquals("mark", sticker(activity, 0).getmText());
        // Sixteen characters fill the field. Appending a seventeenth at the end is rejected, the
        // field and the sticker both keep the sixteen, and the expected toast appears.
        et.setText("abcdefghijklmnop");
        et.setSelection(16);
        et.getText().append("q");
        assertEquals("abcdefghijklmnop", et.getText().toString());
        assertEquals("abcdefghijklmnop", sticker(activity, 0).getmText());
        assertEquals("最多只能输入16字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paletteColoursStickerAndTapsEditOrDeleteIt() throws Exception {
        AddWaterActivity activity = open(true);
        DrawBoardView board = activity.aawDrawBoardView;
        tap(activity.aawAdd);
        TextStickerView first = sticker(activity, 0);
        board.vdbWaterEt.setText("one");
        tap(board.findViewById(R.id.vdb_color_ll));
        // Position 2 in the colour list is #0091FF, which the sticker being edited takes.
        tap(board.vdbColorRv.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(Color.parseColor("#0091FF"), first.getTextColor());

        tap(board.vdbConfirm);
        tap(activity.aawAdd);
        board.vdbWaterEt.setText("two");
        // A tap near the bottom-left corner of the first sticker reopens it for editing: the field
        // shows its text and it becomes board.stickerView.
        touch(first, 2, first.getHeight() - 2);
        assertEquals("one", board.vdbWaterEt.getText().toString());
        assertSame(first, board.stickerView);

        // A tap near the top-right corner removes the first sticker, leaving only the second, and
        // hides the board.
        touch(first, first.getWidth() - 2, 2);
        assertEquals(1, activity.flContent.getChildCount());
        assertEquals("two", sticker(activity, 0).getmText());
        assertEquals(View.GONE, board.getVisibility());
    }

    @Test
    public void openedWithoutPathClosesWithMessage() throws Exception {
        // Without img_path_key the activity finishes at once and toasts data_error.
        AddWaterActivity activity = open(false);
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.data_error), ShadowToast.getTextOfLatestToast());
    }
}
