/*
 * Connects AppLoginActivity's annotated fields and its click handler to views in the inflated
 * layout, and undoes that in unbind. The constructor fails at once if any of the ids is missing,
 * and unbind may run only once.
 */
package com.garrenor.wallpaper.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class AppLoginActivity_ViewBinding implements Unbinder {
  public AppLoginActivity target;

  public View viewLogin;

  @UiThread
  public AppLoginActivity_ViewBinding(final AppLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another type; the quoted text names the field in the
    // error message.
    target.checkbox = Utils.findRequiredViewAsType(source, androidx.appcompat.R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    // The debouncing listener ignores repeat taps in quick succession before passing the click to
    // onClick.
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
    AppLoginActivity target = this.target;
    // The target is cleared right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
