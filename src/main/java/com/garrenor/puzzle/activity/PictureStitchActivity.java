/*
 * Shows the selected images in a puzzle grid and lets the user choose a layout, an aspect ratio
 * and whether to draw borders, then saves the result as one image. ARouter injects the path list,
 * and the bottom view reports the user's choices through the listener methods. Picking a layout
 * rebuilds it for the current image count and loads every bitmap into it. Saving captures the
 * puzzle view, writes it out, posts this activity on EventBus so the picker closes, and finishes.
 */
package com.garrenor.puzzle.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenor.puzzle.R;
import com.garrenor.puzzle.R2;
import com.garrenor.puzzle.view.PictureStitchBottomView;
import app.base.common.util.BitmapUtil;
import app.base.common.util.DensityUtil;
import app.base.common.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dasc.base_self_innovate.base_.BaseActivity;
import app.puzzle.factory.PuzzleLayoutFactory;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzlePiece;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/picture_puzzle/picture_stitch")
public class PictureStitchActivity extends BaseActivity implements PictureStitchBottomView.PictureStitchListener{

    @BindView(R2.id.puzzle_view)
    public PuzzleView puzzleView;
    @BindView(R2.id.aps_bottom_view)
    public PictureStitchBottomView apsBottomView;
    @BindView(R2.id.aps_show)
    public ImageView apsShow;
    @BindView(R2.id.aps_show_rl)
    public RelativeLayout apsShowRl;

    /**
     * Filled by ARouter.inject in onCreate from the list the picker sends under the same key; its
     * size drives the layout choices.
     */
    @Autowired(name = "img_path_key")
    public ArrayList<String> imagePaths;

    // APP的ARouter自动注入
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen(true);
        setContentView(R.layout.activity_picture_stitch);
        // Injection must run before the size check below, which reads the injected list.
        ARouter.getInstance().inject(this);
        // 绑定注解
        ButterKnife.bind(this);
        // Fewer than two paths ends the screen with an error toast instead of building a puzzle.
        if (imagePaths.size() <= 1) {
            showToast(getString(R.string.data_error));
            finish();
            return;
        }
        setupPuzzle();
    }

    public final void setupPuzzle() {
        // The bottom panel receives the image count; lines start hidden here and are turned on
        // once a layout is picked.
        apsBottomView.setPuzzleData(imagePaths.size());
        //设置是否能触控
        puzzleView.setTouchEnable(true);
        //设置是否需要画Line
        puzzleView.setNeedDrawLine(false);
        //设置是否需要画边框
        puzzleView.setNeedDrawOuterLine(false);
        //设置画笔大小
        puzzleView.setLineSize(4);
        //设置画笔颜色
        puzzleView.setLineColor(Color.WHITE);
        //设置画笔被选中时的颜色
        puzzleView.setSelectedLineColor(Color.WHITE);
        //设置选中时Handle的颜色
        puzzleView.setHandleBarColor(Color.BLACK);
        //设置动画时常
        puzzleView.setAnimateDuration(300);
        //设置图片选中监听
        puzzleView.setOnPieceSelectedListener(new PuzzleView.OnPieceSelectedListener() {
            @Override
            public void onPieceSelected(PuzzlePiece piece, int position) {
            }
        });
        //设置图片间的间距
        puzzleView.setPiecePadding(3.0F);
        //设置底部按钮点击事件的接口
        apsBottomView.setPictureStitchBottomClickListener(this);
    }

    // 将视图内容转为Bitmap
    @Nullable
    public final Bitmap captureView(View view){
        // The drawing cache is copied with createBitmap because the cache is destroyed right
        // after; null is returned when no usable cache exists.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmapPick=view.getDrawingCache();
        Bitmap cacheBmp = null;
        if (bitmapPick!=null && !bitmapPick.isRecycled()){
            cacheBmp = Bitmap.createBitmap(bitmapPick);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return  cacheBmp;
    }

    public final void loadBitmaps() {
        // Each path gets its own asynchronous Glide request, and a piece is added to the puzzle
        // when that request delivers its bitmap.
        for (String imagePath : imagePaths) {
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap();
            request.load(imagePath);
            request.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    puzzleView.addPiece(bitmap);
                }
            });
        }
    }

    public final void saveImage(View view) {
        // BitmapUtil's result becomes the toast text. Posting this instance reaches the picker's
        // subscriber, which finishes it, so both screens close.
        ToastUtil.show(BitmapUtil.saveBitmap(this, captureView(view), getString(R.string.image_save)));

        // 发送EventBus事件
        EventBus.getDefault().post(this);
        finish();
    }

    /**
     * The icon shows the opposite action: a visible panel gets the hide icon, a hidden one the
     * show icon.
     */
    public final void setBottomViewVisible(boolean isVis) {
        if (isVis) {
            apsBottomView.setVisibility(View.VISIBLE);
            apsShow.setBackgroundResource(R.mipmap.icon_aps_hide);
        } else {
            apsBottomView.setVisibility(View.GONE);
            apsShow.setBackgroundResource(R.mipmap.icon_aps_show);
        }
    }

    @Override
    public void onLayoutPicked(PuzzleLayout puzzleLayout, int position) {
        // Slant layouts map to type 0 and all others to type 1. The factory rebuilds a layout for
        // the current image count and the picked position.
        int type = (puzzleLayout instanceof SlantPuzzleLayout) ? 0 : 1;
        puzzleView.setPuzzleLayout(PuzzleLayoutFactory.createLayout(type, imagePaths.size(), position));
        // Borders are turned on at each layout pick, and every path is loaded again into the new
        // layout.
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        loadBitmaps();
    }

    @Override
    public void onRatioPicked(int ratio) {
        // The width fills the parent and the height follows the ratio code, with the division done
        // first in integers. For a screen width of 1080: 1 gives 1350, 2 gives 1080, 3 gives 810,
        // 4 gives 1080/16 = 67 times 9 = 603, and 5 fills the parent. Any other code only hides
        // the panel.
        setBottomViewVisible(false);
        ViewGroup.LayoutParams layoutParams = puzzleView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 按所选比例设置拼图高度
        switch (ratio) {
            case 1:
                layoutParams.height = DensityUtil.getScreenWidth(this) / 4 * 5;
                puzzleView.setLayoutParams(layoutParams);
                break;
            case 2:
                layoutParams.height = DensityUtil.getScreenWidth(this);
                puzzleView.setLayoutParams(layoutParams);
                break;
            case 3:
                layoutParams.height = DensityUtil.getScreenWidth(this) / 4 * 3;
                puzzleView.setLayoutParams(layoutParams);
                break;
            case 4:
                layoutParams.height = DensityUtil.getScreenWidth(this) / 16 * 9;
                puzzleView.setLayoutParams(layoutParams);
                break;
            case 5:
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                puzzleView.setLayoutParams(layoutParams);
                break;
        }
    }

    @Override
    public void onRimlessToggled(boolean isCheck) {
        // Checked draws both the inner lines and the outer border; unchecked hides both.
        if (isCheck) {
            puzzleView.setNeedDrawLine(true);
            puzzleView.setNeedDrawOuterLine(true);
        } else {
            puzzleView.setNeedDrawLine(false);
            puzzleView.setNeedDrawOuterLine(false);
        }
    }

    @OnClick({R2.id.aps_show_rl, R2.id.aps_back, R2.id.aps_save})
    public void onClick(View view) {
        if (view.getId() == R.id.aps_back) {
            finish();
        } else if (view.getId() == R.id.aps_save) {
            saveImage(puzzleView);
        } else {
            // The remaining bound view, the show/hide area, toggles the bottom panel and swaps its
            // icon the same way setBottomViewVisible does.
            if (apsBottomView.getVisibility() == View.GONE) {
                apsBottomView.setVisibility(View.VISIBLE);
                apsShow.setBackgroundResource(R.mipmap.icon_aps_hide);
            } else {
                apsBottomView.setVisibility(View.GONE);
                apsShow.setBackgroundResource(R.mipmap.icon_aps_show);
            }
        }
    }

}
