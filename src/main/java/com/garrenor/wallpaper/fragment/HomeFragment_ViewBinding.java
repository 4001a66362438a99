/*
 * Binds HomeFragment's two label text views and its pager by id, and sends clicks on both labels
 * to HomeFragment.onClick. It keeps its own references to the two clicked views, so unbind can
 * detach their listeners after clearing the fragment's fields.
 */
package com.garrenor.wallpaper.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View collectTvView;

  public View headTvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fh_collect_tv, "field 'fhCollectTv' and method 'onClick'");
    target.fhCollectTv = Utils.castView(view, R.id.fh_collect_tv, "field 'fhCollectTv'", TextView.class);
    collectTvView = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has handled
    // the first tap, and otherwise forwards the click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fh_head_tv, "field 'fhHeadTv' and method 'onClick'");
    target.fhHeadTv = Utils.castView(view, R.id.fh_head_tv, "field 'fhHeadTv'", TextView.class);
    headTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.fhViewPage = Utils.findRequiredViewAsType(source, R.id.fh_view_page, "field 'fhViewPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws if already unbound, so a second unbind is an error rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fhCollectTv = null;
    target.fhHeadTv = null;
    target.fhViewPage = null;

    // Removing the listeners drops their hold on the fragment through target.
    collectTvView.setOnClickListener(null);
    collectTvView = null;
    headTvView.setOnClickListener(null);
    headTvView = null;
  }
}
