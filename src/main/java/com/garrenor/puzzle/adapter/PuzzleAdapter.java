/*
 * Binds each PuzzleLayout to a square PuzzleView that draws the template's lines but ignores
 * touch. The selected template gets its lines and handle bars in the app color, and every other
 * one in white. The caller changes selectedPosition and then notifies the affected rows, so
 * convert repaints them with the new colors.
 */
package com.garrenor.puzzle.adapter;

import android.graphics.Color;

import com.garrenor.puzzle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.PuzzleView;
import com.xiaopo.flying.puzzle.SquarePuzzleView;

public class PuzzleAdapter extends BaseQuickAdapter<PuzzleLayout, BaseViewHolder> {
    public int selectedPosition;//记录模板位置

    public PuzzleAdapter() {
        super(R.layout.item_puzzle);
    }

    @Override
    public void convert(BaseViewHolder helper, PuzzleLayout item) {
        // The item layout's root view must be a SquarePuzzleView, or this cast throws
        // ClassCastException.
        PuzzleView puzzleView = (SquarePuzzleView) helper.itemView;
        puzzleView.setNeedDrawLine(true);
        puzzleView.setNeedDrawOuterLine(true);
        puzzleView.setTouchEnable(false);
        // getItemPosition finds the item's index in the data list. The row whose index equals
        // selectedPosition (0 until set) takes the accent color, so the first template is
        // highlighted by default.
        if (selectedPosition != getItemPosition(item)) {
            puzzleView.setLineColor(Color.WHITE);
            puzzleView.setSelectedLineColor(Color.WHITE);
            puzzleView.setHandleBarColor(Color.WHITE);
        } else {
            puzzleView.setLineColor(getContext().getResources().getColor(R.color.appColor));
            puzzleView.setSelectedLineColor(getContext().getResources().getColor(R.color.appColor));
            puzzleView.setHandleBarColor(getContext().getResources().getColor(R.color.appColor));
        }
        puzzleView.setPuzzleLayout(item);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
