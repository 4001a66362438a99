package app.base.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Saves bitmaps as JPEG pictures in the pictures folder, under an album named by the title.
 */
public class BitmapUtil {

    /**
     * Answers the saved file's path, or a failure message when there is nothing to save or the
     * write fails.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String title) {
        if (bitmap == null) return "保存失败";
        File album = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), title);
        File file = new File(album, title + "_" + System.currentTimeMillis() + ".jpg");
        if (!album.isDirectory() && !album.mkdirs()) return "保存失败";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return "保存失败";
        }
        return file.getPath();
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
