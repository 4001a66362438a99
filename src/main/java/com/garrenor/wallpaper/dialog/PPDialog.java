/*
 * A custom view holding a confirmation dialog's layout: the constructor inflates the layout into
 * this frame and binds its title, content, confirm and dismiss text views. Callers then set text
 * and click handlers through the public fields.
 */
package com.garrenor.wallpaper.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenor.wallpaper.R;

public class PPDialog extends FrameLayout {

    @BindView(R.id.dsl_content_tv) public TextView contentTv;
    @BindView(R.id.dsl_dismiss_tv) public TextView dismissTv;
    @BindView(R.id.dsl_confirm_tv) public TextView confirmTv;
    @BindView(R.id.dsl_title_tv) public TextView titleTv;

    public PPDialog(@NonNull Context context) {
        super(context);
        // Passing this as the root attaches the layout here and returns this frame, so binding
        // against rootView finds the views inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_sure_layout, this);
        ButterKnife.bind(this,rootView);
    }


}
