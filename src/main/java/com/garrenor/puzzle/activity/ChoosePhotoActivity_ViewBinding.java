/*
 * Binds ChoosePhotoActivity's two RecyclerView fields and sends clicks on the back and start views
 * to its onClick. The constructor looks each view up by id, failing if one is absent, and wraps
 * the clicks in debouncing listeners. unbind clears the fields and listeners once and throws if
 * called again.
 */
package com.garrenor.puzzle.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.puzzle.R;

public class ChoosePhotoActivity_ViewBinding implements Unbinder {
  public ChoosePhotoActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was set on.
   */
  public View acpBackView;

  public View acpStartView;

  @UiThread
  public ChoosePhotoActivity_ViewBinding(final ChoosePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.acpPhotoRv = Utils.findRequiredViewAsType(source, R.id.acp_photo_rv, "field 'acpPhotoRv'", RecyclerView.class);
    target.acpSelectPhotoRv = Utils.findRequiredViewAsType(source, R.id.acp_select_photo_rv, "field 'acpSelectPhotoRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.acp_back, "method 'onClick'");
    acpBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acp_start, "method 'onClick'");
    acpStartView = view;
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
    ChoosePhotoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acpPhotoRv = null;
    target.acpSelectPhotoRv = null;

    acpBackView.setOnClickListener(null);
    acpBackView = null;
    acpStartView.setOnClickListener(null);
    acpStartView = null;
  }
}
