// Stand-in for the image-edit library's native photo filters (no registry serves it): the same filters in plain Java.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /** type: 1 grayscale, 2 sepia, 3 invert, 4 brighten, into a new bitmap; others return the bitmap unchanged. */
    public static Bitmap filterPhoto(Bitmap bitmap, int type) {
        if (type < 1 || type > 4) {
            return bitmap;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int k = 0; k < px.length; k++) {
            int p = px[k], r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            switch (type) {
                case 1:
                    r = g = b = Math.round(0.299f * r + 0.587f * g + 0.114f * b);
                    break;
                case 2:
                    int sr = (int) (0.393f * r + 0.769f * g + 0.189f * b);
                    int sg = (int) (0.349f * r + 0.686f * g + 0.168f * b);
                    b = Math.min(255, (int) (0.272f * r + 0.534f * g + 0.131f * b));
                    r = Math.min(255, sr);
                    g = Math.min(255, sg);
                    break;
                case 3:
                    r = 255 - r;
                    g = 255 - g;
                    b = 255 - b;
                    break;
                default:
                    r = Math.min(255, r + 40);
                    g = Math.min(255, g + 40);
                    b = Math.min(255, b + 40);
            }
            px[k] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }
}
