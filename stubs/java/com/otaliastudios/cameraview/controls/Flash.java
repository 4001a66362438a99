// Stand-in for CameraView's Flash: the flash modes the camera keeps.
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF, ON
}
