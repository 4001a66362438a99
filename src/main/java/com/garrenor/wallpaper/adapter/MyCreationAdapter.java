/*
 * Shows a list of string image sources, each loaded by Glide into its row with a 15-pixel corner
 * radius.
 */
package com.garrenor.wallpaper.adapter;

import android.widget.ImageView;

import com.garrenor.wallpaper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class MyCreationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCreationAdapter() {
        super(R.layout.item_my_creation);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The row's root view is cast to ImageView, so item_my_creation must have an ImageView as
        // its root.
        Glide.with(getContext())
                .load(item)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(15)))
                .into((ImageView) helper.itemView);
    }
}
