/*
 * Binds BigImgActivity's image view and sends clicks on the back, collect and download views to
 * its single onClick, which tells them apart by view id. unbind clears the field and detaches each
 * listener, and throws if called a second time.
 */
package com.garrenor.wallpaper.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class BigImgActivity_ViewBinding implements Unbinder {
  public BigImgActivity target;

  public View viewBack;

  public View viewCollect;

  public View viewDown;

  @UiThread
  public BigImgActivity_ViewBinding(final BigImgActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; a missing or mistyped view fails here with the field named in
    // the message.
    target.abiImg = Utils.findRequiredViewAsType(source, R.id.abi_img, "field 'abiImg'", ImageView.class);
    // Each clickable view is kept in its own field so unbind can remove exactly the listener set
    // here.
    view = Utils.findRequiredView(source, R.id.abi_back, "method 'onClick'");
    viewBack = view;
    // All three listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abi_collect, "method 'onClick'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abi_down, "method 'onClick'");
    viewDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImgActivity target = this.target;
    // A cleared target marks the binding as spent, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abiImg = null;

    // Removing the listeners drops their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewDown.setOnClickListener(null);
    viewDown = null;
  }
}
