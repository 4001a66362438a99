/*
 * Binds each integer in the list as the background color of the ColorView in one rv_item_color
 * row, giving one swatch per item.
 */
package com.account.watermark.watermark_adapter;

import com.account.watermark.R;
import com.account.watermark.watermark_view.ColorView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ColorAdapterRv extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ColorAdapterRv() {
        super(R.layout.rv_item_color);
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        ColorView colorView = helper.getView(R.id.colorView);
        // setBackColor also invalidates the swatch, so a recycled row repaints with its new color.
        colorView.setBackColor(item);
    }
}
