/*
 * Connects CameraActivity's public view fields and its single onClick handler to the inflated
 * layout. The constructor looks up each view by id, stores the four fields on the target and gives
 * seven views debouncing listeners that forward to target.onClick. It keeps each clicked view so
 * unbind can remove the listeners. The binding is built once after the layout is set, and unbind
 * may run only once.
 */
package com.garrenor.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrenor.camera.R;
import com.otaliastudios.cameraview.CameraView;

public class CameraActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and then used as the sign that the bindings are gone.
   */
  public CameraActivity target;

  /**
   * Kept only so unbind can detach the listener; the same view is also stored in target.acFlash.
   */
  public View viewAcFlash;

  public View viewPic;

  public View viewCapture;

  public View viewSwitch;

  public View viewSavePhoto;

  public View viewBack;

  public View viewEditPhoto;

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has the wrong type; the quoted text
    // is used in that message.
    target.cameraKitView = Utils.findRequiredViewAsType(source, R.id.cameraKitView, "field 'cameraKitView'", CameraView.class);
    target.mResultIv = Utils.findRequiredViewAsType(source, R.id.mResultIv, "field 'mResultIv'", ImageView.class);
    // ac_flash is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.ac_flash, "field 'acFlash' and method 'onClick'");
    target.acFlash = Utils.castView(view, R.id.ac_flash, "field 'acFlash'", ImageView.class);
    viewAcFlash = view;
    // The debouncing listener ignores further clicks until the main thread's next loop, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mResultLy = Utils.findRequiredViewAsType(source, R.id.mResultLy, "field 'mResultLy'", RelativeLayout.class);
    // This and the following views are bound only for clicks and get no field on the target.
    view = Utils.findRequiredView(source, R.id.mPicIv, "method 'onClick'");
    viewPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCaptureIv, "method 'onClick'");
    viewCapture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSwitchIv, "method 'onClick'");
    viewSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ca_save_photo, "method 'onClick'");
    viewSavePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ca_edit_photo, "method 'onClick'");
    viewEditPhoto = view;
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
    CameraActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraKitView = null;
    target.mResultIv = null;
    target.acFlash = null;
    target.mResultLy = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    viewAcFlash.setOnClickListener(null);
    viewAcFlash = null;
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewCapture.setOnClickListener(null);
    viewCapture = null;
    viewSwitch.setOnClickListener(null);
    viewSwitch = null;
    viewSavePhoto.setOnClickListener(null);
    viewSavePhoto = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewEditPhoto.setOnClickListener(null);
    viewEditPhoto = null;
  }
}
