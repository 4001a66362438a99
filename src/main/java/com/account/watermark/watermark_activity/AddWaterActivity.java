/*
 * Screen that shows an image whose path is passed in through the route, lets the user stack text
 * stickers over it, and saves a snapshot of the composed layout. onCreate binds the views, injects
 * imgPath, and stops early when the path is empty; initViews then decodes the image and sets up
 * the horizontal list. Clicks forwarded by the generated binding do one of four things: add a
 * sticker and open the drawing board on it, hide the board, close the screen, or capture aawRl to
 * a bitmap and save it before closing.
 */
package com.account.watermark.watermark_activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.account.watermark.R;
import com.account.watermark.R2;
import com.account.watermark.watermark_adapter.LinesAdapter;
import com.account.watermark.watermark_view.DrawBoardView;
import com.account.watermark.watermark_view.TextStickerView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base.common.util.BitmapUtil;
import app.base.common.util.LogUtil;
import app.base.common.util.ToastUtil;
import com.app.base.util.ViewHelper;
import com.dasc.base_self_innovate.base_.BaseActivity;

import java.util.ArrayList;

@Route(path = "/watermark/watermark_water")
public class AddWaterActivity extends BaseActivity {

    /**
     * Filled by ARouter injection from the intent extra with this key. It stays null when the
     * extra is absent, which onCreate treats as a data error.
     */
    @Autowired(name = "img_path_key")
    public String imgPath;

    @BindView(R2.id.aaw_image)
    public ImageView aawImage;
    @BindView(R2.id.fl_content)
    public FrameLayout flContent;
    @BindView(R2.id.rlv)
    public RecyclerView rlv;
    @BindView(R2.id.aaw_draw_board_view)
    public DrawBoardView aawDrawBoardView;
    @BindView(R2.id.aaw_scrollView)
    public FrameLayout aawScrollView;
    @BindView(R2.id.aaw_add)
    public ImageView aawAdd;
    @BindView(R2.id.aaw_rl)
    public RelativeLayout aawRl;

    /**
     * Decoded from imgPath. BitmapFactory returns null when the file cannot be decoded, and the
     * image view is then simply left empty.
     */
    public Bitmap sourceBitmap;
    /**
     * Backing list shared with LinesAdapter. The remove callback edits it in place and then
     * refreshes the adapter.
     */
    public ArrayList<String> lines = new ArrayList<>();
    public LinesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_water);
        // Views must be bound before initViews touches them, and injection must run before the
        // imgPath check below reads the field.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // When the keyboard opens, the window pans instead of resizing, so the layout that is
        // later captured keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // A null or empty path leaves nothing to show. Finishing and returning keeps initViews
        // from trying to decode a missing file.
        if (TextUtils.isEmpty(imgPath)) {
            showToast(getString(R.string.data_error));
            finish();
            return;
        }
        initViews();
    }

    public final void initViews() {
        sourceBitmap = BitmapFactory.decodeFile(imgPath);
        aawImage.setImageBitmap(sourceBitmap);

        adapter = new LinesAdapter(this, lines, new LinesAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int position) {
                // The position comes from the adapter. notifyDataSetChanged then rebinds every
                // row, so each later item moves down one index; removing index 1 of three moves
                // the old index 2 to index 1.
                lines.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
        rlv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlv.setAdapter(adapter);

        ViewHelper.prepare(aawScrollView);
    }

    @OnClick({R2.id.back, R2.id.tv_done, R2.id.aaw_add, R2.id.aaw_ll})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_done) {
            saveWatermark();
        } else if (id == R.id.aaw_add) {
            // Caps the stickers: once the container already holds five or more children, a tap
            // only shows a toast and adds nothing.
            if (flContent.getChildCount() >= 5) {
                showToast(getString(R.string.zuiduotianjiawuge));
                return;
            }
            TextStickerView textStickerView = new TextStickerView(this, null);
            flContent.addView(textStickerView);
            // The add button stays hidden until showAddButton runs. The board is given the new
            // sticker so its controls act on that one.
            aawAdd.setVisibility(View.GONE);
            aawDrawBoardView.setVisibility(View.VISIBLE);
            aawDrawBoardView.setData(textStickerView);
        } else if (id == R.id.aaw_ll) {
            aawDrawBoardView.setVisibility(View.GONE);
        }
    }

    public final void saveWatermark() {
        saveView(aawRl);
    }

    /**
     * Snapshots the view through its drawing cache. The cache is copied with createBitmap because
     * destroyDrawingCache frees it right afterwards. Returns null when no cache could be built or
     * the cache was already recycled.
     */
    public final Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap viewCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (viewCache != null && !viewCache.isRecycled()) {
            bitmap = Bitmap.createBitmap(viewCache);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void showAddButton() {
        aawAdd.setVisibility(View.VISIBLE);
        aawDrawBoardView.setVisibility(View.GONE);
    }

    public void removeSticker(TextStickerView textStickerView) {
        flContent.removeView(textStickerView);
        aawDrawBoardView.setVisibility(View.GONE);
    }

    public final void saveView(View view) {
        // The toast shows whatever saveBitmap returns. finish runs unconditionally, so the screen
        // closes even when the capture produced no bitmap.
        ToastUtil.show(BitmapUtil.saveBitmap(this, captureView(view), getString(R.string.image_save)));
        finish();
    }

    public void setDrawBoardVisible(boolean visible) {
        aawDrawBoardView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only logs when focus sits on a view that is not a sticker. The event is always passed on
        // to the default handling.
        View view = getCurrentFocus();
        if (view != null && !(view instanceof TextStickerView)) {
            LogUtil.print("aaaaaaaaaaaaaaaaa");
        }
        return super.onTouchEvent(event);
    }
}
