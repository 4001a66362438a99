/*
 * Looks up the ac_rv RecyclerView under the source view and stores it in CollectFragment's field,
 * and unbind sets that field back to null.
 */
package com.garrenor.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class CollectFragment_ViewBinding implements Unbinder {
  public CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.acRv = Utils.findRequiredViewAsType(source, R.id.ac_rv, "field 'acRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acRv = null;
  }
}
