// Stand-in for CameraView's Engine: the camera API the view drives.
package com.otaliastudios.cameraview.controls;

public enum Engine {
    CAMERA1
}
