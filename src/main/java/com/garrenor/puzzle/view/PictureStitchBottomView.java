/*
 * A bottom panel that offers collage templates in a horizontal list, five aspect-ratio buttons and
 * a rimless toggle, and reports each choice to one PictureStitchListener. setPuzzleData fills the
 * list from PuzzleLayoutFactory for a given piece count. setPictureStitchBottomClickListener
 * stores the listener and at once applies the template at index 0, so the list needs data before
 * that call. Each handler does nothing while no listener is set. The constructors inflate the
 * layout and bind the views through ButterKnife.
 */
package com.garrenor.puzzle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenor.puzzle.R;
import com.garrenor.puzzle.R2;
import com.garrenor.puzzle.adapter.PuzzleAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiaopo.flying.puzzle.PuzzleLayout;

import app.puzzle.factory.PuzzleLayoutFactory;
import app.puzzle.layout.ThemedLayout;
import app.puzzle.core.layout.ratio.RatioPuzzleLayout;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class PictureStitchBottomView extends LinearLayout implements OnItemClickListener {

    public View rootView;

    public Context context;

    /**
     * Created in initView. It also holds the selected template index that applyLayout reads and
     * updates.
     */
    public PuzzleAdapter puzzleAdapter;

    //3:4 比例
    @BindView(R2.id.psbv_tTof_view)
    public View psbvTTofView;
    @BindView(R2.id.psbv_tTof_iv)
    public ImageView psbvTTofIv;
    //1:1 比例
    @BindView(R2.id.psbv_oToo_view)
    public View psbvOTooView;
    @BindView(R2.id.psbv_oToo_iv)
    public ImageView psbvOTooIv;
    //4:3 比例
    @BindView(R2.id.psbv_fTot_view)
    public View psbvFTotView;
    @BindView(R2.id.psbv_fTot_iv)
    public ImageView psbvFTotIv;
    //16:9 比例
    @BindView(R2.id.psbv_sTon_view)
    public View psbvSTonView;
    @BindView(R2.id.psbv_sTon_iv)
    public ImageView psbvSTonIv;
    //满屏 比例
    @BindView(R2.id.psbv_full_view)
    public View psbvFullView;
    @BindView(R2.id.psbv_full_iv)
    public ImageView psbvFullIv;
    //无边框
    @BindView(R2.id.psbv_rimless_iv)
    public ImageView psbvRimlessIv;
    @BindView(R2.id.psbv_rimless_tv)
    public TextView psbvRimlessTv;

    @BindView(R2.id.psbv_rv)
    public RecyclerView psbvRv;

    /**
     * Starts false and is flipped only by onRimlessClick, whose icon follows it.
     */
    public boolean rimlessSelected = false;

    public PictureStitchBottomView(Context context) {
        this(context, null);
    }

    /**
     * Used for XML inflation. Both constructors end in initView, so the child views exist as soon
     * as construction returns.
     */
    public PictureStitchBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        applyLayout(position);
    }

    public final void initView() {
        // Because attachToRoot is true, inflate adds the layout's children to this LinearLayout
        // and returns this view itself, so rootView is this.
        rootView = LayoutInflater.from(context).inflate(R.layout.picture_stitch_bottom_view, this, true);
        ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        psbvRv.setLayoutManager(layoutManager);
        puzzleAdapter = new PuzzleAdapter();
        psbvRv.setAdapter(puzzleAdapter);
        // This view handles the list's item clicks through its onItemClick method.
        puzzleAdapter.setOnItemClickListener(this);
    }

    /**
     * Clears every ratio indicator and sets every ratio icon to its unselected state, so after
     * onClick highlights one button only that one shows as chosen.
     */
    public final void resetIcons() {
        psbvTTofView.setVisibility(INVISIBLE);
        psbvOTooView.setVisibility(INVISIBLE);
        psbvFTotView.setVisibility(INVISIBLE);
        psbvSTonView.setVisibility(INVISIBLE);
        psbvFullView.setVisibility(INVISIBLE);
        psbvTTofIv.setBackgroundResource(R.mipmap.icon_three_to_four_n);
        psbvOTooIv.setBackgroundResource(R.mipmap.icon_one_to_one_n);
        psbvFTotIv.setBackgroundResource(R.mipmap.icon_four_to_three_n);
        psbvSTonIv.setBackgroundResource(R.mipmap.icon_sixteen_to_nine_n);
        psbvFullIv.setBackgroundResource(R.mipmap.icon_full_n);
    }

    /**
     * Throws IndexOutOfBoundsException if position is outside the adapter's data, for example when
     * it is 0 on an empty list.
     */
    public final void applyLayout(int position) {
        if (clickListener == null) {
            return;
        }

        PuzzleLayout targetPuzzleLayout = puzzleAdapter.getData().get(position);

        //刷新列表
        int oldIndex = puzzleAdapter.getSelectedPosition();
        // notifyItemChanged only schedules a rebind, so setting the new position right after is
        // still seen by convert. For example, with 0 selected and 3 tapped, row 0 repaints white
        // and row 3 repaints in the accent color.
        puzzleAdapter.notifyItemChanged(oldIndex);
        puzzleAdapter.notifyItemChanged(position);
        puzzleAdapter.setSelectedPosition(position);

        // Stays 0 when the layout is neither a RatioPuzzleLayout nor a ThemedLayout.
        int ratio = 0;
        if (targetPuzzleLayout instanceof RatioPuzzleLayout) {
            ratio = ((RatioPuzzleLayout) targetPuzzleLayout).getRatio();
        } else if (targetPuzzleLayout instanceof ThemedLayout) {
            ratio = ((ThemedLayout) targetPuzzleLayout).getRatio();
        }

        // The ratio comes from the layout's own getRatio, so a template pick can report a ratio
        // that differs from the ratio buttons' 1 to 5 codes.
        clickListener.onLayoutPicked(targetPuzzleLayout, ratio);
    }

    /**
     * Maps the tapped container to a ratio code: 3:4 is 1, 1:1 is 2, 4:3 is 3, 16:9 is 4 and full
     * screen is 5. It highlights that button before reporting the code.
     */
    @OnClick({R2.id.psbv_tTof_ll, R2.id.psbv_oToo_ll, R2.id.psbv_fTot_ll, R2.id.psbv_sTon_ll, R2.id.psbv_full_ll})
    public void onClick(View view) {
        if (clickListener == null) {
            return;
        }
        resetIcons();
        int id = view.getId();
        if (id == R.id.psbv_tTof_ll) {
            psbvTTofView.setVisibility(VISIBLE);
            psbvTTofIv.setBackgroundResource(R.mipmap.icon_three_to_four_s);
            clickListener.onRatioPicked(1);
        } else if (id == R.id.psbv_oToo_ll) {
            psbvOTooView.setVisibility(VISIBLE);
            psbvOTooIv.setBackgroundResource(R.mipmap.icon_one_to_one_s);
            clickListener.onRatioPicked(2);
        } else if (id == R.id.psbv_fTot_ll) {
            psbvFTotView.setVisibility(VISIBLE);
            psbvFTotIv.setBackgroundResource(R.mipmap.icon_four_to_three_s);
            clickListener.onRatioPicked(3);
        } else if (id == R.id.psbv_sTon_ll) {
            psbvSTonView.setVisibility(VISIBLE);
            psbvSTonIv.setBackgroundResource(R.mipmap.icon_sixteen_to_nine_s);
            clickListener.onRatioPicked(4);
        } else if (id == R.id.psbv_full_ll) {
            psbvFullView.setVisibility(VISIBLE);
            psbvFullIv.setBackgroundResource(R.mipmap.icon_full_s);
            clickListener.onRatioPicked(5);
        }
    }

    /**
     * Each tap flips rimlessSelected, swaps the icon to match, and reports the new state. Two taps
     * return it to false.
     */
    @OnClick(R2.id.psbv_rimless_ll)
    public void onRimlessClick() {
        if (clickListener == null) {
            return;
        }
        if (rimlessSelected) {
            psbvRimlessIv.setBackgroundResource(R.mipmap.icon_rimless_n);
            rimlessSelected = false;
        } else {
            psbvRimlessIv.setBackgroundResource(R.mipmap.icon_rimless_s);
            rimlessSelected = true;
        }
        clickListener.onRimlessToggled(rimlessSelected);
    }

    /**
     * The panel's only output. Its three methods correspond to the template list, the ratio
     * buttons and the rimless toggle.
     */
    public interface PictureStitchListener {
        void onLayoutPicked(PuzzleLayout layout, int ratio);

        void onRatioPicked(int ratio);

        void onRimlessToggled(boolean rimlessSelected);
    }

    /**
     * Null until setPictureStitchBottomClickListener runs. While it is null, every click handler
     * returns early.
     */
    public PictureStitchListener clickListener;

    /**
     * Applies template 0 at once, so the listener receives an initial onLayoutPicked. Passing null
     * makes applyLayout return early instead.
     */
    public void setPictureStitchBottomClickListener(PictureStitchListener listener) {
        this.clickListener = listener;
        applyLayout(0);
    }

    /**
     * Replaces the whole list. selectedPosition is left as it was, so a stale index can end up
     * highlighting a different template.
     */
    public void setPuzzleData(int pieceSize) {
        List<PuzzleLayout> puzzleLayouts = PuzzleLayoutFactory.getAllLayouts(pieceSize);
        puzzleAdapter.setList(puzzleLayouts);
    }
}
