package com.photo.edit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dasc.base_self_innovate.base_.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Turns captured bytes into a bitmap and writes bitmaps to files in the app's photo directory.
 */
public class FileUtil {

    public static Bitmap decodeBytes(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Writes the bitmap as a JPEG named name; null when it can't be written.
     */
    public static File saveFile(Bitmap bitmap, String name) {
        File dir = new File(BaseApplication.getContext().getFilesDir(), "photo");
        File file = new File(dir, name);
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
