/*
 * Connects PictureStitchBottomView's annotated fields and click handlers to views in its inflated
 * layout. The constructor looks up each required view by id, stores it in the target's public
 * fields, and attaches debouncing click listeners that forward to onClick or onRimlessClick.
 * unbind reverses this by clearing those fields and detaching the listeners. It may run only once,
 * and a second call throws IllegalStateException.
 */
package com.garrenor.puzzle.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.puzzle.R;

/**
 * ButterKnife.bind finds this class by the target's class name plus the _ViewBinding suffix and
 * calls the two-argument constructor.
 */
public class PictureStitchBottomView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as already cleared.
     */
    public PictureStitchBottomView target;

    /**
     * The six clickable containers are kept so unbind can remove the listeners set on them.
     */
    public View viewTTofLl;
    public View viewOTooLl;
    public View viewFTotLl;
    public View viewSTonLl;
    public View viewFullLl;
    public View viewRimlessLl;

    @UiThread
    public PictureStitchBottomView_ViewBinding(PictureStitchBottomView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // description string names the field in that error.
        target.psbvTTofIv = Utils.findRequiredViewAsType(source, R.id.psbv_tTof_iv, "field 'psbvTTofIv'", ImageView.class);
        target.psbvTTofView = Utils.findRequiredView(source, R.id.psbv_tTof_view, "field 'psbvTTofView'");
        target.psbvOTooIv = Utils.findRequiredViewAsType(source, R.id.psbv_oToo_iv, "field 'psbvOTooIv'", ImageView.class);
        target.psbvOTooView = Utils.findRequiredView(source, R.id.psbv_oToo_view, "field 'psbvOTooView'");
        target.psbvFTotIv = Utils.findRequiredViewAsType(source, R.id.psbv_fTot_iv, "field 'psbvFTotIv'", ImageView.class);
        target.psbvFTotView = Utils.findRequiredView(source, R.id.psbv_fTot_view, "field 'psbvFTotView'");
        target.psbvSTonIv = Utils.findRequiredViewAsType(source, R.id.psbv_sTon_iv, "field 'psbvSTonIv'", ImageView.class);
        target.psbvSTonView = Utils.findRequiredView(source, R.id.psbv_sTon_view, "field 'psbvSTonView'");
        target.psbvFullIv = Utils.findRequiredViewAsType(source, R.id.psbv_full_iv, "field 'psbvFullIv'", ImageView.class);
        target.psbvFullView = Utils.findRequiredView(source, R.id.psbv_full_view, "field 'psbvFullView'");
        target.psbvRimlessIv = Utils.findRequiredViewAsType(source, R.id.psbv_rimless_iv, "field 'psbvRimlessIv'", ImageView.class);
        target.psbvRimlessTv = Utils.findRequiredViewAsType(source, R.id.psbv_rimless_tv, "field 'psbvRimlessTv'", TextView.class);
        target.psbvRv = Utils.findRequiredViewAsType(source, R.id.psbv_rv, "field 'psbvRv'", RecyclerView.class);
        // The description names the handler method, so a missing container is reported against
        // onClick.
        viewTTofLl = Utils.findRequiredView(source, R.id.psbv_tTof_ll, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks until a posted main-thread task re-enables it,
        // so a fast double tap reaches onClick only once.
        viewTTofLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked container is passed through because onClick chooses the ratio by
                // comparing its id.
                target.onClick(v);
            }
        });
        viewOTooLl = Utils.findRequiredView(source, R.id.psbv_oToo_ll, "method 'onClick'");
        viewOTooLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewFTotLl = Utils.findRequiredView(source, R.id.psbv_fTot_ll, "method 'onClick'");
        viewFTotLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewSTonLl = Utils.findRequiredView(source, R.id.psbv_sTon_ll, "method 'onClick'");
        viewSTonLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewFullLl = Utils.findRequiredView(source, R.id.psbv_full_ll, "method 'onClick'");
        viewFullLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The rimless container is bound the same way but routed to onRimlessClick, which takes no
        // view argument.
        viewRimlessLl = Utils.findRequiredView(source, R.id.psbv_rimless_ll, "method 'onRimlessClick'");
        viewRimlessLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRimlessClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling the field before any other work makes a repeated unbind
        // fail fast instead of clearing twice.
        PictureStitchBottomView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the target's references to the bound views. After this, view code that reads these
        // fields, such as resetIcons, would hit null.
        target.psbvTTofIv = null;
        target.psbvTTofView = null;
        target.psbvOTooIv = null;
        target.psbvOTooView = null;
        target.psbvFTotIv = null;
        target.psbvFTotView = null;
        target.psbvSTonIv = null;
        target.psbvSTonView = null;
        target.psbvFullIv = null;
        target.psbvFullView = null;
        target.psbvRimlessIv = null;
        target.psbvRimlessTv = null;
        target.psbvRv = null;

        // Each listener is detached before its reference is dropped, so the container can no
        // longer call back into the target.
        viewTTofLl.setOnClickListener(null);
        viewTTofLl = null;
        viewOTooLl.setOnClickListener(null);
        viewOTooLl = null;
        viewFTotLl.setOnClickListener(null);
        viewFTotLl = null;
        viewSTonLl.setOnClickListener(null);
        viewSTonLl = null;
        viewFullLl.setOnClickListener(null);
        viewFullLl = null;
        viewRimlessLl.setOnClickListener(null);
        viewRimlessLl = null;
    }
}
