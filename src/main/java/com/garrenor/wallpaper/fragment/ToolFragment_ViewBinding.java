/*
 * Connects a ToolFragment to its layout. The constructor assigns the RecyclerView field and wires
 * the four tool buttons so each click goes to ToolFragment.onClick, keeping each button in a
 * field. unbind nulls the RecyclerView field, removes the four listeners and clears target, and a
 * second call throws.
 */
package com.garrenor.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class ToolFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  public ToolFragment target;

  public View cameraView;

  public View cropView;

  public View editView;

  public View watermarkView;

  @UiThread
  public ToolFragment_ViewBinding(final ToolFragment target, View source) {
    this.target = target;

    View view;
    target.ftRv = Utils.findRequiredViewAsType(source, R.id.ft_rv, "field 'ftRv'", RecyclerView.class);
    // Each tool button uses a debouncing listener, so rapid repeat taps start one permission
    // request rather than several.
    view = Utils.findRequiredView(source, R.id.ft_camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_crop, "method 'onClick'");
    cropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ft_watermark, "method 'onClick'");
    watermarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ftRv = null;

    // Removing the listeners drops the links from the buttons back to the fragment before the
    // stored views are released.
    cameraView.setOnClickListener(null);
    cameraView = null;
    cropView.setOnClickListener(null);
    cropView = null;
    editView.setOnClickListener(null);
    editView = null;
    watermarkView.setOnClickListener(null);
    watermarkView = null;
  }
}
