/*
 * Binds PictureStitchActivity's puzzle view, bottom panel, toggle icon and its container, and
 * sends clicks on the container, back and save views to the activity's onClick. Each view is
 * looked up by id, failing if absent, and its clicks are debounced. unbind may run once: it nulls
 * the activity fields and listeners and throws on a second call.
 */
package com.garrenor.puzzle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.puzzle.R;
import com.garrenor.puzzle.view.PictureStitchBottomView;
import com.xiaopo.flying.puzzle.PuzzleView;

public class PictureStitchActivity_ViewBinding implements Unbinder {
  public PictureStitchActivity target;

  public View apsShowRlView;

  public View apsBackView;

  public View apsSaveView;

  @UiThread
  public PictureStitchActivity_ViewBinding(final PictureStitchActivity target, View source) {
    this.target = target;

    View view;
    target.apsBottomView = Utils.findRequiredViewAsType(source, R.id.aps_bottom_view, "field 'apsBottomView'", PictureStitchBottomView.class);
    target.puzzleView = Utils.findRequiredViewAsType(source, R.id.puzzle_view, "field 'puzzleView'", PuzzleView.class);
    target.apsShow = Utils.findRequiredViewAsType(source, R.id.aps_show, "field 'apsShow'", ImageView.class);
    // The container is both a field and a click source, so one lookup serves both: it is cast for
    // the field and kept as apsShowRlView for unbind.
    view = Utils.findRequiredView(source, R.id.aps_show_rl, "field 'apsShowRl' and method 'onClick'");
    target.apsShowRl = Utils.castView(view, R.id.aps_show_rl, "field 'apsShowRl'", RelativeLayout.class);
    apsShowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aps_back, "method 'onClick'");
    apsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aps_save, "method 'onClick'");
    apsSaveView = view;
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
    PictureStitchActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsBottomView = null;
    target.puzzleView = null;
    target.apsShow = null;
    target.apsShowRl = null;

    // Listeners are removed from the kept views so they stop calling into the activity after
    // unbind.
    apsShowRlView.setOnClickListener(null);
    apsShowRlView = null;
    apsBackView.setOnClickListener(null);
    apsBackView = null;
    apsSaveView.setOnClickListener(null);
    apsSaveView = null;
  }
}
