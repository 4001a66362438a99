/*
 * Shows each PhotoItem as a Glide-loaded thumbnail with a marker icon that reflects isSelected.
 * The marker only changes when the row is rebound, so a toggled selection must be followed by an
 * adapter notification.
 */
package com.garrenor.puzzle.adapter;

import android.widget.ImageView;

import com.garrenor.puzzle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.puzzle.core.model.PhotoItem;
import com.bumptech.glide.Glide;

public class RV_ChoosePhotoAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {
    public RV_ChoosePhotoAdapter() {
        super(R.layout.rv_item_choose);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoItem item) {
        ImageView ric_img = helper.getView(R.id.ric_img);
        ImageView ric_select = helper.getView(R.id.ric_select);
        // Both branches set the icon, so a recycled row never keeps the previous item's selection
        // state.
        if (item.isSelected()) {
            ric_select.setBackgroundResource(R.mipmap.icon_ric_select_s);
        } else {
            ric_select.setBackgroundResource(R.mipmap.icon_ric_select_n);
        }
        Glide.with(getContext())
                .load(item.getImageSource())
                .into(ric_img);
    }
}
