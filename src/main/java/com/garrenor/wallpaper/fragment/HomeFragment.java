/*
 * Hosts a two-page ViewPager, CollectFragment first and HeadFragment second, with two text labels
 * above it acting as tabs. Tapping a label or swiping calls selectTab, which enlarges and bolds
 * the chosen label and moves the pager to that page. Two static helpers decode an asset image and
 * stretch it to a given size.
 */
package com.garrenor.wallpaper.fragment;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenor.wallpaper.R;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends Fragment {
    // 收藏
    @BindView(R.id.fh_collect_tv) public TextView fhCollectTv;
    // 头像
    @BindView(R.id.fh_head_tv) public TextView fhHeadTv;
    // 切换页
    @BindView(R.id.fh_view_page) public ViewPager fhViewPage;

    public View rootView;

    /**
     * A fragment's index in this list is both its pager position and its selectTab number: 0 is
     * CollectFragment, 1 is HeadFragment.
     */
    public List<Fragment> pages = new ArrayList<>();
    public BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_layout, container, false);
        ButterKnife.bind(this,rootView);
        // The cast requires the host activity to be a BaseActivity.
        activity = (BaseActivity) getActivity();
        initPages();
        return rootView;
    }

    public final void initPages(){
        // A recreated view keeps the pages it made first, which the child fragment manager still
        // holds.
        if (pages.isEmpty()) {
            pages.add(new CollectFragment());
            pages.add(new HeadFragment());
        }
        // Uses this fragment's child fragment manager, so the page fragments live and go with it.
        fhViewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for an item only when no fragment for that position is
                // already stored, so later visits reuse the existing instance.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

        });
        fhViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the labels in step with swipes; the setCurrentItem inside selectTab then
                // receives the page already shown, so the pager does not move again.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Any position other than 0 selects the second tab. The chosen label becomes 20sp bold and the
     * other 18sp normal.
     */
    public final void selectTab(int position){
        if(position == 0){
            fhCollectTv.setTextSize(20);
            fhCollectTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            fhHeadTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            fhHeadTv.setTextSize(18);
            fhViewPage.setCurrentItem(0);
        }else {
            fhHeadTv.setTextSize(20);
            fhHeadTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            fhCollectTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            fhCollectTv.setTextSize(18);
            fhViewPage.setCurrentItem(1);
        }
    }


    @OnClick({R.id.fh_collect_tv, R.id.fh_head_tv})
    public void onClick(View view) {
        // Each label's id maps to its page; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.fh_collect_tv:
                selectTab(0);
                break;
            case R.id.fh_head_tv:
                selectTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the asset at path, decodes it and stretches it to exactly width by height. On an
     * IOException it prints the trace and returns null.
     */
    public static Bitmap loadAssetBitmap(String path, int width,
                                         int height) {
        AssetManager assets = BaseApplication.getContext().getAssets();

        InputStream input = null;
        Bitmap bitmap = null;
        try {
            input = assets.open(path);
            bitmap = scaleBitmap(BitmapFactory.decodeStream(input),width,height);
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Scales the two axes independently, so the aspect ratio is kept only when both ratios agree.
     * Example: a 220x420 image resized to 110x210 gets factors 0.5 and 0.5, but resized to 110x120
     * it gets 0.5 and about 0.286.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth / width);
        float scaleHeight = ((float) newHeight / height);
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        // Copies the full source rectangle through the matrix with filtering on, so the output
        // size is the source size times the two scale factors.
        return Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix,
                true);
    }
}
