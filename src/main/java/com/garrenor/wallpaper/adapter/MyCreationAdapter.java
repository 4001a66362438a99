package com.garrenor.wallpaper.adapter;

import android.widget.ImageView;

import com.garrenor.wallpaper.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import f.d.a.b;
import f.d.a.n.q.d.z;
import f.d.a.r.f_2;

public class MyCreationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyCreationAdapter() {
        super(R.layout.item_my_creation);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // This casts itemView, so item_my_creation's root view must be an ImageView or binding
        // throws ClassCastException.
        b.u(getContext())
                .v(item)
                .a(f_2.l0(new z(15)))
                .w0((ImageView) helper.itemView);
    }
}
