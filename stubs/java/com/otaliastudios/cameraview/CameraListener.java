// Stand-in for CameraView's CameraListener: told of each picture taken.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

public abstract class CameraListener {

    public void onPictureTaken(@NonNull PictureResult result) {
    }
}
