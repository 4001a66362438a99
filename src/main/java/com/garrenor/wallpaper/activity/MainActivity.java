/*
 * Hosts three tab fragments in one container, switches between them with show and hide
 * transactions, and forwards activity results to every tab. onCreate adds all fragments in a
 * single transaction and wires each tab button to selectTab with that tab's index.
 */
package com.garrenor.wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.fragment.HomeFragment;
import com.garrenor.wallpaper.fragment.MyFragment;
import com.garrenor.wallpaper.fragment.ToolFragment;
import com.dasc.base_self_innovate.base_.BaseActivity;

/**
 * Home, tools and mine tabs. All three are added once and shown or hidden, so each keeps its state.
 */
@Route(path = "/app/main")
public class MainActivity extends BaseActivity {
    /**
     * Index i of fragments pairs with index i of tabIds, and onCreate and selectTab both rely on
     * that pairing. The two arrays must keep the same length and order.
     */
    public Fragment[] fragments = {new HomeFragment(), new ToolFragment(), new MyFragment()};
    public int[] tabIds = {R.id.main_home, R.id.main_tool, R.id.main_my};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // A lambda needs an effectively final copy of the loop counter, so each listener keeps
            // its own index; for example, the second tab always calls selectTab(1).
            final int index = i;
            transaction.add(R.id.main_container, fragments[i]);
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(index));
        }
        // The adds are committed before selectTab(0), so its transaction runs after them and
        // starts with only the home tab visible.
        transaction.commit();
        selectTab(0);
    }

    public final void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) transaction.show(fragments[i]);
            else transaction.hide(fragments[i]);
            // Only the current tab's button is marked selected; for example, selectTab(2) selects
            // main_my and clears main_home and main_tool.
            findViewById(tabIds[i]).setSelected(i == index);
        }
        transaction.commit();
    }

    /**
     * The picker and the cropper answer this activity; each tab picks out its own results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every tab gets every result, hidden ones included, so each tab must check requestCode
        // itself before acting.
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
