/*
 * Robolectric tests of the main screen's home and tool tabs, using HomeSupport's helpers to log
 * in, open MainActivity and destroy each built screen after the test. The first test checks that
 * the three tab fragments stay in the main container and are hidden or shown rather than rebuilt,
 * and that a picked image result is passed on as a started screen's extra. The others check that
 * the home tab's two grids fill and switch through the title views and pager, that the wallpaper
 * grid loads more pages on scroll, and that it marks favourites already in the database.
 */
package com.garrenor.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.TestSupport;
import com.garrenor.wallpaper.activity.MainActivity;
import com.garrenor.wallpaper.entity.HomeRVItem;
import com.garrenor.wallpaper.fragment.CollectFragment;
import com.garrenor.wallpaper.fragment.HomeFragment;
import com.garrenor.wallpaper.fragment.ToolFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.db.CollectItem;
import app.wallpaper.store.helper.DbHelper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends HomeSupport {

    @Test
    public void mainScreenKeepsItsTabsWhileSwitching() throws Exception {
        MainActivity main = openMain();
        Fragment home = main.fragments[0], tool = main.fragments[1];
        // All three tabs are added to main_container when the screen is set up, not when a tab is
        // first chosen.
        assertEquals(3, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.main_container).count());
        assertFalse(home.isHidden());
        assertTrue(tool.isHidden() && main.fragments[2].isHidden());
        // Kept so the later assertSame can show that switching back reuses this view instead of
        // building a new one.
        View homeView = home.getView();

        main.findViewById(R.id.main_tool).performClick();
        // Lets work the click queued on the main looper run before the hidden state is read.
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded still being true shows the home tab was hidden, not removed.
        assertTrue(home.isHidden() && home.isAdded());
        assertFalse(tool.isHidden());
        main.findViewById(R.id.main_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isHidden());
        assertSame(homeView, home.getView());

        ((ToolFragment) tool).pickMode = 3; // the picker answers the activity
        // With pickMode 3 the result is handed to the tool tab, which starts a screen carrying the
        // file path: the Uri of /p/a.jpg gives "/p/a.jpg" under img_path_key.
        main.onActivityResult(999, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/p/a.jpg"))));
        assertEquals("/p/a.jpg", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("img_path_key"));
    }

    @Test
    public void homeTabShowsBothGridsAndSwitchesPages() throws Exception {
        MainActivity main = openMain();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // At least 12 wallpapers and 15 heads must load before the grids are checked.
        waitFor(wallpapers(main).adapter, 12);
        waitFor(heads(main).adapter, 15);
        assertEquals(3, ((GridLayoutManager) wallpapers(main).acRv.getLayoutManager()).getSpanCount());
        assertEquals(3, ((GridLayoutManager) heads(main).acRv.getLayoutManager()).getSpanCount());

        // Tapping the head title moves the pager to page 1 and makes that title bold.
        home.fhHeadTv.performClick();
        assertEquals(1, home.fhViewPage.getCurrentItem());
        assertEquals(Typeface.BOLD, home.fhHeadTv.getTypeface().getStyle());
        home.fhViewPage.setCurrentItem(0); // what a swipe back does
        // Dividing pixels by scaledDensity gives sp, so the collect title is 20 sp again on page
        // 0; at scaledDensity 1.5, getTextSize returns 30.
        assertEquals(20f, home.fhCollectTv.getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(Typeface.NORMAL, home.fhHeadTv.getTypeface().getStyle());
    }

    @Test
    public void gridPagesOnScrollAndMarksStoredFavourites() throws Exception {
        // The first asset under collect is stored before the main screen opens, so the grid finds
        // it on its first load.
        String first = RuntimeEnvironment.getApplication().getAssets().list("collect")[0];
        DbHelper.getInstance().getDaoSession().getCollectItemDao().insert(new CollectItem(null, first, "collect/" + first, 0));
        MainActivity main = openMain();
        CollectFragment grid = wallpapers(main);
        waitFor(grid.adapter, 12);
        for (HomeRVItem item : grid.adapter.getData()) {
            // The path is the failure message; each item must be selected exactly when its path is
            // the stored one.
            assertEquals(item.getPath(), item.getPath().equals("collect/" + first), item.isSelected());
        }

        TestSupport.idleUntil(() -> {
            // Scrolling inside the condition repeats on every poll, so each retry can ask for the
            // next page until all 14 pictures are shown and loading reports End.
            grid.acRv.scrollToPosition(grid.adapter.getItemCount() - 1);
            return grid.adapter.getData().size() == 14
                    && grid.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        // Fourteen distinct paths show that no page was added twice.
        assertEquals(14, grid.adapter.getData().stream().map(HomeRVItem::getPath).distinct().count());

        // The home tab's view made again keeps its two pages, which start again at page 0.
        HomeFragment home = (HomeFragment) main.fragments[0];
        // commitNow runs detach and attach at once, so the tab's view is destroyed and built again
        // before the checks.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(2, home.fhViewPage.getAdapter().getCount());
        assertTrue(home.getChildFragmentManager().getFragments().containsAll(home.pages));
        // The rebuilt view fills its grid again, so the test waits before reading the marks.
        waitFor(grid.adapter, 12);
        assertTrue(grid.adapter.getData().stream().anyMatch(i -> i.getPath().equals("collect/" + first) && i.isSelected()));
        // The reload leaves one selected name, not a second copy of the stored favourite.
        assertEquals(1, grid.selectedNames.size());
    }
}
