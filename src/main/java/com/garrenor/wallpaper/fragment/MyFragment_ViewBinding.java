/*
 * Connects a MyFragment to its inflated layout and later releases it. The constructor finds the
 * four display views by id and assigns them to the fragment's fields. It then finds each of the
 * eight clickable views, keeps it in a field and gives it a listener that forwards the click to
 * MyFragment.onClick. unbind reverses this: it nulls the fragment's view fields, removes every
 * listener and drops the stored views, and it may run only once per binding.
 */
package com.garrenor.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is null after unbind, which is how a second
   * unbind is detected.
   */
  public MyFragment target;

  /**
   * Each stored clickable view is kept only so unbind can remove its listener.
   */
  public View editView;

  public View collectFirstView;

  public View collectSecondView;

  public View articleFirstView;

  public View articleSecondView;

  public View feedBackView;

  public View exitView;

  public View exitDialogView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or belongs to a view of
    // another type, so a layout change that drops one of these ids breaks binding instead of
    // leaving a null field.
    target.fmIcon = Utils.findRequiredViewAsType(source, R.id.fm_icon, "field 'fmIcon'", ImageView.class);
    target.fmNick = Utils.findRequiredViewAsType(source, R.id.fm_nick, "field 'fmNick'", TextView.class);
    target.fmSign = Utils.findRequiredViewAsType(source, R.id.fm_sign, "field 'fmSign'", TextView.class);
    target.fmVersion = Utils.findRequiredViewAsType(source, R.id.fm_version, "field 'fmVersion'", TextView.class);
    // The description text only feeds the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.fm_edit, "method 'onClick'");
    editView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_collect_first, "method 'onClick'");
    collectFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_collect_second, "method 'onClick'");
    collectSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_article_first, "method 'onClick'");
    articleFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_article_second, "method 'onClick'");
    articleSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_feed_back, "method 'onClick'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_exit, "method 'onClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_exit_dialog, "method 'onClick'");
    exitDialogView = view;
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
    MyFragment target = this.target;
    // target is cleared right after this check, so any second call throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fmIcon = null;
    target.fmNick = null;
    target.fmSign = null;
    target.fmVersion = null;

    // Each listener is removed before its view is dropped, so the views no longer hold references
    // back to the fragment.
    editView.setOnClickListener(null);
    editView = null;
    collectFirstView.setOnClickListener(null);
    collectFirstView = null;
    collectSecondView.setOnClickListener(null);
    collectSecondView = null;
    articleFirstView.setOnClickListener(null);
    articleFirstView = null;
    articleSecondView.setOnClickListener(null);
    articleSecondView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    exitDialogView.setOnClickListener(null);
    exitDialogView = null;
  }
}
