/*
 * Binds CollectActivity's seven view fields (title, two tab labels, two tab indicators and two
 * grids) and sends clicks on back, the wallpaper tab and the head tab to its onClick. The
 * constructor throws on any missing or mistyped view. unbind nulls every field, removes each
 * listener, and throws if run a second time.
 */
package com.garrenor.wallpaper.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.wallpaper.R;

public class CollectActivity_ViewBinding implements Unbinder {
  public CollectActivity target;

  public View viewBack;

  public View viewWallpaperTab;

  public View viewHeadTab;

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted description appears in its
    // exception message.
    target.acTitle = Utils.findRequiredViewAsType(source, R.id.ac_title, "field 'acTitle'", TextView.class);
    target.acWallpaperTv = Utils.findRequiredViewAsType(source, R.id.ac_wallpaper_tv, "field 'acWallpaperTv'", TextView.class);
    target.acWallpaperIv = Utils.findRequiredViewAsType(source, R.id.ac_wallpaper_iv, "field 'acWallpaperIv'", ImageView.class);
    target.acHeadTv = Utils.findRequiredViewAsType(source, R.id.ac_head_tv, "field 'acHeadTv'", TextView.class);
    target.acHeadIv = Utils.findRequiredViewAsType(source, R.id.ac_head_iv, "field 'acHeadIv'", ImageView.class);
    target.acWallpaperRv = Utils.findRequiredViewAsType(source, R.id.ac_wallpaper_rv, "field 'acWallpaperRv'", RecyclerView.class);
    target.acHeadRv = Utils.findRequiredViewAsType(source, R.id.ac_head_rv, "field 'acHeadRv'", RecyclerView.class);
    // Click-only views are not stored on the activity, only in these binder fields, so unbind can
    // still reach them.
    view = Utils.findRequiredView(source, R.id.ac_back, "method 'onClick'");
    viewBack = view;
    // All three listeners forward to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_wallpaper_tab, "method 'onClick'");
    viewWallpaperTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_head_tab, "method 'onClick'");
    viewHeadTab = view;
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
    CollectActivity target = this.target;
    // Once target is null the binding is spent, and a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every view field of the activity reads null.
    target.acTitle = null;
    target.acWallpaperTv = null;
    target.acWallpaperIv = null;
    target.acHeadTv = null;
    target.acHeadIv = null;
    target.acWallpaperRv = null;
    target.acHeadRv = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewWallpaperTab.setOnClickListener(null);
    viewWallpaperTab = null;
    viewHeadTab.setOnClickListener(null);
    viewHeadTab = null;
  }
}
