/*
 * Connects AddWaterActivity's view fields and click handler to its inflated layout. The
 * constructor looks up each required view, failing if an id is missing or has the wrong type. It
 * assigns the typed views to the activity's fields and attaches debouncing click listeners that
 * all forward to target.onClick. The four clickable views are kept in fields so that unbind can
 * detach their listeners; unbind then nulls every reference and may be called only once.
 */
package com.account.watermark.watermark_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.account.watermark.R;
import com.account.watermark.watermark_view.DrawBoardView;

public class AddWaterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind clears it and uses the null to detect a second
   * call.
   */
  public AddWaterActivity target;

  public View addView;

  public View backView;

  public View doneView;

  public View llView;

  @UiThread
  public AddWaterActivity_ViewBinding(final AddWaterActivity target, View source) {
    this.target = target;

    View view;
    target.aawImage = Utils.findRequiredViewAsType(source, R.id.aaw_image, "field 'aawImage'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.aawDrawBoardView = Utils.findRequiredViewAsType(source, R.id.aaw_draw_board_view, "field 'aawDrawBoardView'", DrawBoardView.class);
    target.aawScrollView = Utils.findRequiredViewAsType(source, R.id.aaw_scrollView, "field 'aawScrollView'", FrameLayout.class);
    // aaw_add is both a field and a click source, so it is looked up untyped first, then cast for
    // the field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.aaw_add, "field 'aawAdd' and method 'onClick'");
    target.aawAdd = Utils.castView(view, R.id.aaw_add, "field 'aawAdd'", ImageView.class);
    addView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on add does not create two stickers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.aawRl = Utils.findRequiredViewAsType(source, R.id.aaw_rl, "field 'aawRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.aaw_ll, "method 'onClick'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWaterActivity target = this.target;
    // A second unbind throws here instead of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aawImage = null;
    target.flContent = null;
    target.rlv = null;
    target.aawDrawBoardView = null;
    target.aawScrollView = null;
    target.aawAdd = null;
    target.aawRl = null;

    // Removing the listeners stops these views from keeping a reference back to the activity
    // through the anonymous listener objects.
    addView.setOnClickListener(null);
    addView = null;
    backView.setOnClickListener(null);
    backView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
