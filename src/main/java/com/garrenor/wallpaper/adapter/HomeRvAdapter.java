package com.garrenor.wallpaper.adapter;

import android.widget.ImageView;

import com.garrenor.wallpaper.R;
import com.garrenor.wallpaper.entity.HomeRVItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import f.d.a.b;
import f.d.a.n.q.d.z;
import f.d.a.r.f_2;
import f.e.a.a.a.i.d_2;

/**
 * @desc 首页 适配器
 */
public class HomeRvAdapter extends BaseQuickAdapter<HomeRVItem, BaseViewHolder> implements d_2 {

    public f_2 requestOptions;

    public HomeRvAdapter(int layoutResId) {
        super(layoutResId);

        // Options are built once here and shared by every row bind.
        requestOptions = f_2.l0(new z(10));

    }


    @Override
    public void convert(BaseViewHolder helper, HomeRVItem item) {

        ImageView ivImg = helper.getView(R.id.iv_wallpaper);
        ImageView ivSelect = helper.getView(R.id.iv_select);

        // Both branches set the icon because recycled holders keep the previous row's background.
        if (item.isSelected()) {
            ivSelect.setBackgroundResource(R.mipmap.check_pressed);
        } else {
            ivSelect.setBackgroundResource(R.mipmap.chech_normal);
        }

        b.u(getContext())
                .t(item.getBitmap())
                .a(requestOptions)
                .w0(ivImg);
    }
}
