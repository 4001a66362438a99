/*
 * Robolectric tests of the full-size picture screen and of the collections and downloads list,
 * using HomeSupport's screen helpers and a DaoSession to seed and read rows. openFirstPicture
 * opens the main screen, waits for the wallpaper grid, taps its first cell and builds
 * BigImgActivity from the intent that tap started, keeping the grid so tests can check that
 * collecting on the big screen marks or unmarks the cell behind it. The list tests open
 * CollectActivity through the "/app/collect" route, with title_type_key 0 listing collected rows
 * and 1 listing downloaded rows, each split into wallpaper and head tabs by the row's type.
 */
package com.garrenor.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.activity.BigImgActivity;
import com.garrenor.wallpaper.activity.CollectActivity;
import com.garrenor.wallpaper.activity.MainActivity;
import com.garrenor.wallpaper.entity.HomeRVItem;
import com.garrenor.wallpaper.fragment.CollectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import app.db.CollectItem;
import app.db.DaoSession;
import app.db.DownloadItem;
import app.wallpaper.store.helper.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest extends HomeSupport {
    /**
     * Rows inserted here before a screen opens are what the screens list, and rows the screens
     * write are read back through it.
     */
    final DaoSession db = DbHelper.getInstance().getDaoSession();

    /**
     * Set by openFirstPicture and null until it runs.
     */
    CollectFragment grid;

    BigImgActivity openFirstPicture() throws Exception {
        MainActivity main = openMain();
        grid = wallpapers(main);
        waitFor(grid.adapter, 12);
        // The holder for position 0 must already be laid out; findViewHolderForAdapterPosition
        // returns null otherwise.
        grid.acRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return started(BigImgActivity.class);
    }

    /**
     * Idles after the click so toasts and database writes caused by it are in place before the
     * test reads them.
     */
    void click(BigImgActivity big, int id) {
        big.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bigImageCollectsDownloadsAndGoesBack() throws Exception {
        BigImgActivity big = openFirstPicture();
        HomeRVItem shown = grid.adapter.getData().get(0);
        // The big screen shows the item of the tapped cell.
        assertEquals(shown.getPath(), big.imgItem.getPath());

        click(big, R.id.abi_collect);
        // The first row is the one just collected, since the table holds nothing else at this
        // point in the test.
        CollectItem row = db.getCollectItemDao().loadAll().get(0);
        assertEquals(shown.getPath(), row.getUrl());
        assertEquals(big.getString(R.string.B9_39), ShadowToast.getTextOfLatestToast());
        assertTrue(grid.adapter.getData().get(0).isSelected());

        click(big, R.id.abi_down);
        assertEquals(shown.getPath(), db.getDownloadItemDao().loadAll().get(0).getPath());
        // The saved file goes to a folder named by the image_save string inside the app's external
        // Pictures directory, and exactly one file must be there.
        File album = new File(big.getExternalFilesDir(Environment.DIRECTORY_PICTURES), big.getString(R.string.image_save));
        assertEquals(1, album.list().length);

        click(big, R.id.abi_back);
        assertTrue(big.isFinishing());
    }

    @Test
    public void repeatedActionsToggleOrStoreOnceAndMissingImageCloses() throws Exception {
        BigImgActivity big = openFirstPicture();
        click(big, R.id.abi_collect);
        // A second collect undoes the first: no row is left, the other toast shows and the grid
        // cell is no longer selected.
        click(big, R.id.abi_collect);
        assertEquals(0, db.getCollectItemDao().count());
        assertEquals(big.getString(R.string.B9_40), ShadowToast.getTextOfLatestToast());
        assertFalse(grid.adapter.getData().get(0).isSelected());

        click(big, R.id.abi_down);
        click(big, R.id.abi_down);
        // Downloading the same picture twice keeps a single download row.
        assertEquals(1, db.getDownloadItemDao().count());

        // Built without an intent, the screen has no picture, so it shows the B9_41 toast and
        // finishes.
        BigImgActivity empty = Robolectric.buildActivity(BigImgActivity.class).setup().get();
        assertEquals(empty.getString(R.string.B9_41), ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    CollectActivity openList(int type) {
        // The route only starts the screen; open then builds it from the started intent.
        return open(ARouter.getInstance().build("/app/collect").withInt("title_type_key", type), CollectActivity.class);
    }

    /**
     * Sorting lets the lists be compared whatever order the adapter loads them in.
     */
    static List<String> paths(List<HomeRVItem> items) {
        return items.stream().map(HomeRVItem::getPath).sorted().collect(Collectors.toList());
    }

    @Test
    public void collectionsListTheStoredPicturesInTwoTabs() throws Exception {
        // The last argument is the row's type: 0 is listed in the wallpaper tab and 1 in the head
        // tab.
        db.getCollectItemDao().insert(new CollectItem(null, "a.png", "collect/wallpaper_01.png", 0));
        db.getCollectItemDao().insert(new CollectItem(null, "b.png", "head/head_02.png", 1));
        CollectActivity list = openList(0);
        assertEquals(list.getString(R.string.B8_10), list.acTitle.getText().toString());
        waitFor(list.wallpaperAdapter, 1);
        waitFor(list.headAdapter, 1);
        assertEquals(List.of("collect/wallpaper_01.png"), paths(list.wallpaperAdapter.getData()));

        // The head tab swaps which of the two lists is visible; both were filled before the tap.
        list.findViewById(R.id.ac_head_tab).performClick();
        assertEquals(View.VISIBLE, list.acHeadRv.getVisibility());
        assertEquals(View.GONE, list.acWallpaperRv.getVisibility());
        assertEquals(List.of("head/head_02.png"), paths(list.headAdapter.getData()));
    }

    @Test
    public void downloadsListOnlyRowsOfTheirType() throws Exception {
        // DownloadItem takes its type second and path third, unlike CollectItem, which takes the
        // type last.
        db.getDownloadItemDao().insert(new DownloadItem(null, 0, "collect/wallpaper_03.png"));
        db.getDownloadItemDao().insert(new DownloadItem(null, 1, "head/head_01.png"));
        db.getDownloadItemDao().insert(new DownloadItem(null, 1, "head/head_05.png"));
        // This collected row must not appear, since the type 1 list shows only downloads.
        db.getCollectItemDao().insert(new CollectItem(null, "c.png", "collect/wallpaper_09.png", 0));
        CollectActivity list = openList(1);
        assertEquals(list.getString(R.string.B8_09), list.acTitle.getText().toString());
        waitFor(list.wallpaperAdapter, 1);
        waitFor(list.headAdapter, 2);
        assertEquals(List.of("collect/wallpaper_03.png"), paths(list.wallpaperAdapter.getData()));
        assertEquals(List.of("head/head_01.png", "head/head_05.png"), paths(list.headAdapter.getData()));
    }
}
