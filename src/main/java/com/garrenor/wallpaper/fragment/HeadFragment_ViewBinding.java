/*
 * Looks up the ac_rv RecyclerView under the source view and stores it in HeadFragment's field, and
 * unbind sets that field back to null.
 */
package com.garrenor.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class HeadFragment_ViewBinding implements Unbinder {
  public HeadFragment target;

  @UiThread
  public HeadFragment_ViewBinding(HeadFragment target, View source) {
    this.target = target;

    target.acRv = Utils.findRequiredViewAsType(source, R.id.ac_rv, "field 'acRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acRv = null;
  }
}
