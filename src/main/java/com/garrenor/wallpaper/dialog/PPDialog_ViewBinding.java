/*
 * Fills PPDialog's four text-view fields by looking up each id under the source view and casting
 * the result, and unbind sets the fields back to null so the dialog no longer holds the views.
 */
package com.garrenor.wallpaper.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class PPDialog_ViewBinding implements Unbinder {
  public PPDialog target;

  @UiThread
  public PPDialog_ViewBinding(PPDialog target, View source) {
    this.target = target;

    // If the id is absent or the view is not a TextView, the lookup fails with the quoted field
    // name in its message.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.dsl_content_tv, "field 'contentTv'", TextView.class);
    target.dismissTv = Utils.findRequiredViewAsType(source, R.id.dsl_dismiss_tv, "field 'dismissTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.dsl_confirm_tv, "field 'confirmTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dsl_title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PPDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.dismissTv = null;
    target.confirmTv = null;
    target.titleTv = null;
  }
}
