/*
 * Drives picture-to-text under Robolectric with native graphics: a generated PNG opens in
 * BitmapEnlargeActivity, and its ll_04 click starts ToTextActivity. The crop is committed through
 * a confirm dialog, and the test then waits for the OCR answer or a toast. OcrClient answers from
 * a worker thread, so until polls the main looper. Recognised text is expected in
 * TextShowActivity's from and to extras, and the cropped JPEG is expected under dearxy in external
 * files.
 */
package com.ralmero.big;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralmero.big.ui.mime.bitmap.BitmapEnlargeActivity;
import com.ralmero.big.ui.mime.toText.TextShowActivity;
import com.ralmero.big.ui.mime.toText.ToTextActivity;
import com.baidu.translate.ocr.OcrCallback;
import com.baidu.translate.ocr.OcrClient;
import com.baidu.translate.ocr.entity.OcrResult;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToTextTest {

    /**
     * Gives the condition up to 1000 rounds of idling the main looper and sleeping 10 ms, about 10
     * s in all. The sleep lets a worker thread post its answer, and the next idle delivers it;
     * when time runs out, the final assertion fails the test.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Makes a red w×h bitmap whose leftmost 40 columns are painted blue through the clip, and
     * saves it as lossless PNG named like 640x480.png. A width of 40 or less comes out all blue.
     */
    static String image(int w, int h) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Canvas c = new Canvas(b);
        c.clipRect(0, 0, 40, h);
        c.drawColor(Color.BLUE);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), w + "x" + h + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /**
     * Grants the storage and camera permissions first. The intent that the ll_04 click is expected
     * to start is then replayed into ToTextActivity, so it receives exactly the extras
     * BitmapEnlargeActivity sends.
     */
    private ToTextActivity open(String path) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        BitmapEnlargeActivity enlarge = Robolectric.buildActivity(BitmapEnlargeActivity.class,
                new Intent(app, BitmapEnlargeActivity.class).putExtra("path", path)).setup().get();
        enlarge.findViewById(R.id.ll_04).performClick();
        Intent intent = shadowOf(enlarge).getNextStartedActivity();
        // visible() attaches the window, so the crop panel is measured and laid out before its
        // crop rectangle is read.
        ToTextActivity a = Robolectric.buildActivity(ToTextActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Assumes the latest dialog is an AppCompat AlertDialog; the idle runs the confirmed action
     * before the caller goes on.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void commit(ToTextActivity a) {
        a.findViewById(R.id.tv_commit).performClick();
        confirm();
    }

    /**
     * Builds one event with equal down and event times and dispatches it straight to the view. A
     * drag in these tests is a DOWN then a MOVE, with no UP.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void cropIsRecognisedAndShown() throws Exception {
        ToTextActivity a = open(image(640, 480));
        CropImageView crop = a.findViewById(R.id.crop_panel);
        // the image fits at scale 0.5: dragging the frame's top-left corner by 20,10 view px cuts 40,20 bitmap px
        RectF r = crop.getCropRect();
        touch(crop, MotionEvent.ACTION_DOWN, r.left, r.top);
        touch(crop, MotionEvent.ACTION_MOVE, r.left + 20, r.top + 10);
        commit(a);
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TextShowActivity.class.getName(), next.getComponent().getClassName());
        // OcrClient builds each line from a language code and the decoded image size. So 600x460
        // proves the cropped file was sent rather than the uncropped 640×480 image, and each line
        // is expected to end with a newline.
        assertEquals("zh 600x460\n", next.getStringExtra("from"));
        assertEquals("en 600x460\n", next.getStringExtra("to"));
        File[] saved = new File(a.getExternalFilesDir(null), "dearxy").listFiles();
        assertTrue(saved[0].getName().endsWith(".jpg"));
        // JPEG is lossy, so column 0 is checked only for a strong red component; blue there would
        // mean the 40 px strip was kept.
        Bitmap jpg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(600, jpg.getWidth());
        assertEquals(460, jpg.getHeight());
        // the image's blue left strip is 40 px wide: the crop starts right after it
        assertTrue(Color.red(jpg.getPixel(0, 230)) > 200);
        a.findViewById(R.id.tv_title_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void tinyImageToastsPixelError() throws Exception {
        // A height of 10 is under OcrClient's 15 px minimum, so it answers 69006 and the activity
        // is expected to show its pixel-error toast.
        commit(open(image(20, 10)));
        until(() -> "图片像素错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void missingImageCropsNothing() throws Exception {
        // Any AsyncTask the activity starts runs inline, so commit returns only after it finishes
        // and the asserts need no polling. gone.png is never written, so nothing can be decoded.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ToTextActivity a = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getPath());
        commit(a);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Answers at once, on the caller's thread, with a non-zero code other than 69006 and no
     * content lines.
     */
    @Implements(OcrClient.class)
    public static class NothingFound {
        @Implementation
        protected void getOcrResult(String from, String to, File file, OcrCallback callback) {
            callback.onOcrResult(new OcrResult(69003, "", new ArrayList<>()));
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the OCR package, which it would otherwise
     * load unmodified; only then does the NothingFound shadow take effect.
     */
    @Test
    @Config(shadows = NothingFound.class, instrumentedPackages = "com.baidu.translate.ocr")
    public void otherOcrErrorToasts() throws Exception {
        commit(open(image(640, 480)));
        until(() -> "我什么也没识别到....".equals(ShadowToast.getTextOfLatestToast()));
    }
}
