// Stand-in for the maker's base library (com.viterbi.common, not served by any registry): app picture files.
package com.viterbi.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VtbFileUtil {

    /**
     * The app's folder dir (created) in its external files area, or in its files area when there is
     * no external storage.
     */
    public static String getBaseFilePath(Context context, String dir) {
        File base = context.getExternalFilesDir(null);
        File folder = new File(base != null ? base : context.getFilesDir(), dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * Saves the bitmap as dir/fileName (JPEG); returns the file's path, or null when it can't be
     * written. With notifyAlbum the media scanner is told of the new file.
     */
    public static String saveImageToGalleryJPG(Context context, Bitmap bitmap, String dir, String fileName, boolean notifyAlbum) {
        File file = new File(getBaseFilePath(context, dir), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            LogUtil.e("VtbFileUtil", e);
            return null;
        }
        if (notifyAlbum) {
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        }
        return file.getPath();
    }
}
