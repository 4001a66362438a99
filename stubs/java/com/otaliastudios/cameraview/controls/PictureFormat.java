// Stand-in for CameraView's PictureFormat: the format of a captured picture.
package com.otaliastudios.cameraview.controls;

public enum PictureFormat {
    JPEG, DNG
}
