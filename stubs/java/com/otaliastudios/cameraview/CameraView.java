// Stand-in for CameraView: the camera is a device. An open view's capture hands each listener a
// JPEG of a plain frame (grey from the back camera, white from the front) on the main thread;
// flash and facing are kept; the owner's lifecycle opens, closes and destroys it.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.PictureFormat;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {

    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean opened;
    private boolean front;
    private Flash flash = Flash.OFF;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void open() {
        opened = true;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((GenericLifecycleObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) opened = true;
            else if (event == Lifecycle.Event.ON_PAUSE) opened = false;
            else if (event == Lifecycle.Event.ON_DESTROY) destroy();
        });
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void takePicture() {
        if (!opened) return;
        Bitmap frame = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        // The frame is always 640 by 480, whatever the view's size; a real camera's picture size
        // comes from the device and the chosen size.
        frame.eraseColor(front ? Color.WHITE : Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult result = new PictureResult(jpeg.toByteArray(), PictureFormat.JPEG);
        handler.post(() -> {
            for (CameraListener listener : listeners) listener.onPictureTaken(result);
        });
    }

    /**
     * CameraView's own toggleFacing returns the new facing, but this one returns nothing, and
     * facing only changes the frame's colour.
     */
    public void toggleFacing() {
        front = !front;
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public void destroy() {
        opened = false;
        listeners.clear();
    }
}
