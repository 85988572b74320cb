// Stand-in for the Luban image compressor (no registry serves it): downsamples big images to JPEG files in the cache dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreBy = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            return load(new File(path));
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        /** Files of at most kb kilobytes are passed through as they are. */
        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a worker thread; the listener hears each result on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> listener.onStart());
            new Thread(() -> {
                for (File f : files) {
                    try {
                        File out = compress(f);
                        main.post(() -> listener.onSuccess(out));
                    } catch (Exception e) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }).start();
        }

        public List<File> get() throws IOException {
            List<File> out = new ArrayList<>();
            for (File f : files) {
                out.add(compress(f));
            }
            return out;
        }

        private File compress(File f) throws IOException {
            if (!f.isFile()) {
                throw new FileNotFoundException(f.getPath());
            }
            if (f.length() <= ignoreBy * 1024L) {
                return f;
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), o);
            o.inSampleSize = 1;
            // Doubles the sample size until the longer side is at most 1280 pixels, a simpler rule
            // than Luban's own size calculation; a 5000-pixel side gives 2500, then 1250, so the
            // sample size is 4.
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1280) {
                o.inSampleSize *= 2;
            }
            o.inJustDecodeBounds = false;
            Bitmap bitmap = o.outWidth > 0 ? BitmapFactory.decodeFile(f.getPath(), o) : null;
            if (bitmap == null) {
                throw new IOException("Not an image: " + f.getPath());
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File out = File.createTempFile(System.currentTimeMillis() + "_", ".jpg", dir);
            try (FileOutputStream os = new FileOutputStream(out)) {
                // Always writes JPEG, so transparency is lost, unlike Luban, which can keep alpha
                // when asked to.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
