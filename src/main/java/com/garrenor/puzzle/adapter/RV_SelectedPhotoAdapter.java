/*
 * Shows each PhotoItem as a thumbnail, loading its image source into the row's ImageView with
 * Glide and doing nothing else.
 */
package com.garrenor.puzzle.adapter;

import android.widget.ImageView;

import com.garrenor.puzzle.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.puzzle.core.model.PhotoItem;
import com.bumptech.glide.Glide;

public class RV_SelectedPhotoAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {
    public RV_SelectedPhotoAdapter() {
        super(R.layout.rv_item_selected_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoItem item) {
        ImageView risp_img = helper.getView(R.id.risp_img);
        // Glide.with(getContext()) ties the image load to that context's lifecycle.
        Glide.with(getContext())
                .load(item.getImageSource())
                .into(risp_img);
    }
}
