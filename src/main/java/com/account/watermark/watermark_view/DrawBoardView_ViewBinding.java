/*
 * Connects DrawBoardView to its inflated layout. The constructor finds each needed view by id and
 * stores it in the target's fields, failing if a view is missing or has the wrong type. It also
 * gives four controls click listeners that all forward to target.onClick;
 * DebouncingOnClickListener suppresses clicks that arrive in quick succession. unbind reverses
 * this once: it nulls the target's view fields, removes the listeners and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.account.watermark.watermark_view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.account.watermark.R;

public class DrawBoardView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public DrawBoardView target;

  /**
   * The four clickable views are held only so that unbind can remove their listeners.
   */
  public View confirmView;

  public View deleteView;

  public View keyboardLayout;

  public View colorLayout;

  @UiThread
  public DrawBoardView_ViewBinding(final DrawBoardView target, View source) {
    this.target = target;

    View view;
    target.vdbColorTv = Utils.findRequiredViewAsType(source, R.id.vdb_color_tv, "field 'vdbColorTv'", TextView.class);
    target.vdbColorView = Utils.findRequiredView(source, R.id.vdb_color_view, "field 'vdbColorView'");
    target.vdbKeyboardTv = Utils.findRequiredViewAsType(source, R.id.vdb_keyboard_tv, "field 'vdbKeyboardTv'", TextView.class);
    target.vdbKeyboardView = Utils.findRequiredView(source, R.id.vdb_keyboard_view, "field 'vdbKeyboardView'");
    // vdb_confirm is both a field and a click target, so one lookup is cast to ImageView for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.vdb_confirm, "field 'vdbConfirm' and method 'onClick'");
    target.vdbConfirm = Utils.castView(view, R.id.vdb_confirm, "field 'vdbConfirm'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vdbWaterEt = Utils.findRequiredViewAsType(source, R.id.vdb_water_et, "field 'vdbWaterEt'", EditText.class);
    target.vdbColorRv = Utils.findRequiredViewAsType(source, R.id.vdb_color_rv, "field 'vdbColorRv'", RecyclerView.class);
    // vdb_delete, vdb_keyboard_ll and vdb_color_ll are looked up only to attach listeners; the
    // target has no fields for them.
    view = Utils.findRequiredView(source, R.id.vdb_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vdb_keyboard_ll, "method 'onClick'");
    keyboardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vdb_color_ll, "method 'onClick'");
    colorLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawBoardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before any field is touched, so a call that starts while
    // this one is running still throws.
    this.target = null;

    target.vdbColorTv = null;
    target.vdbColorView = null;
    target.vdbKeyboardTv = null;
    target.vdbKeyboardView = null;
    target.vdbConfirm = null;
    target.vdbWaterEt = null;
    target.vdbColorRv = null;

    // Removing each listener drops its reference to the target, so these views stop calling
    // onClick once they are unbound.
    confirmView.setOnClickListener(null);
    confirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    keyboardLayout.setOnClickListener(null);
    keyboardLayout = null;
    colorLayout.setOnClickListener(null);
    colorLayout = null;
  }
}
