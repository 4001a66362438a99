/*
 * Binds wallpaper items into a list with load-more support. Each row shows the item's bitmap with
 * rounded corners and a check icon that reflects its selected flag.
 */
package com.garrenor.wallpaper.adapter;

import android.widget.ImageView;

import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.entity.HomeRVItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * @desc 首页 适配器
 */
public class HomeRvAdapter extends BaseQuickAdapter<HomeRVItem, BaseViewHolder> implements LoadMoreModule {

    public RequestOptions requestOptions;

    public HomeRvAdapter(int layoutResId) {
        super(layoutResId);

        // Built once and reused for every row; RoundedCorners takes its radius in pixels.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

    }


    @Override
    public void convert(BaseViewHolder helper, HomeRVItem item) {

        ImageView ivImg = helper.getView(R.id.iv_wallpaper);
        ImageView ivSelect = helper.getView(R.id.iv_select);

        // Both branches set the background, so a recycled row never keeps the previous item's
        // icon.
        if (item.isSelected()) {
            ivSelect.setBackgroundResource(R.mipmap.check_pressed);
        } else {
            ivSelect.setBackgroundResource(R.mipmap.chech_normal);
        }

        Glide.with(getContext())
                .load(item.getBitmap())
                .apply(requestOptions)
                .into(ivImg);
    }
}
