package com.photo.edit.util;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Opens the crop screen for a picture; the cropped copy is written to the cache directory and
 * comes back to the activity under UCrop.REQUEST_CROP.
 */
public class CropHelper {

    public static void startCrop(Activity activity, Uri uri) {
        File destination = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(uri, Uri.fromFile(destination)).start(activity);
    }
}
