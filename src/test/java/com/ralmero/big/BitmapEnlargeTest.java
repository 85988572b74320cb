/*
 * Drives BitmapEnlargeActivity under Robolectric with native graphics. It starts from a generated
 * two-colour PNG and goes through the magnifier lens, the filter bar, saving, the hand-off to
 * ToTextActivity and the back button. Helpers start the activity with a "path" extra, click views
 * by id and drain the main looper. They also wait out filter work queued on AsyncTask's serial
 * executor before sampling the bitmap that main_image shows. The field a holds the current test's
 * activity, so start must run before any helper that looks up views. The last test feeds in a text
 * file to check that every control still works when nothing decodes.
 */
package com.ralmero.big;

import static com.ralmero.big.ToTextTest.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralmero.big.ui.mime.bitmap.BitmapEnlargeActivity;
import com.ralmero.big.ui.mime.toText.ToTextActivity;
import com.ralmero.big.widget.view.MagnifierView;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapEnlargeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BitmapEnlargeActivity a;

    /** A 200x100 PNG, left half red, right half blue. */
    private String image() throws Exception {
        // eraseColor fills the whole bitmap red, then the clip limits drawColor to x 100..200, so
        // pixel (10,10) is red and (150,10) is blue.
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        Canvas c = new Canvas(b);
        c.clipRect(100, 0, 200, 100);
        c.drawColor(Color.BLUE);
        File f = new File(app.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the exact-colour asserts on the decoded image can hold.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private void start(String path) {
        a = Robolectric.buildActivity(BitmapEnlargeActivity.class,
                new Intent(app, BitmapEnlargeActivity.class).putExtra("path", path)).setup().get();
        // Runs the work that setup posted to the main looper before any view is inspected.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View click(int id) {
        View v = a.findViewById(id);
        v.performClick();
        idle();
        return v;
    }

    private void filter(int i) throws Exception {
        ((LinearLayout) a.findViewById(R.id.filter_group)).getChildAt(i).performClick();
        // The click queues the filter on AsyncTask.SERIAL_EXECUTOR, which runs tasks one at a time
        // in order. Awaiting a countdown queued behind it means the filter task has finished, and
        // idle then delivers its main-thread result.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        idle();
    }

    private int shown(int x, int y) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.main_image)).getDrawable()).getBitmap().getPixel(x, y);
    }

    private static void assertNear(int expected, int actual) {
        // Checks the blue, green and red bytes (shifts 0, 8 and 16) each within 12 and ignores
        // alpha. For example 0xFFF5 0000 passes as RED (0xF5 vs 0xFF differs by 10), while
        // 0xFFF00000 fails (differs by 15).
        for (int s = 0; s < 24; s += 8) {
            assertEquals(Integer.toHexString(actual), expected >> s & 0xff, actual >> s & 0xff, 12);
        }
    }

    /** Lens pixels at its centre and 40 px right of it. */
    private static int[] lens(View lens) {
        // Draws the lens into an offscreen bitmap of its own size, so its pixels can be read
        // wherever it sits in the window.
        Bitmap b = Bitmap.createBitmap(lens.getWidth(), lens.getHeight(), Bitmap.Config.ARGB_8888);
        lens.draw(new Canvas(b));
        return new int[]{b.getPixel(b.getWidth() / 2, b.getHeight() / 2), b.getPixel(b.getWidth() / 2 + 40, b.getHeight() / 2)};
    }

    @Test
    public void magnifyFilterSaveAndLeave() throws Exception {
        start(image());
        ImageViewTouch main = a.findViewById(R.id.main_image);
        float w = main.getWidth(), h = main.getHeight();
        // The 2:1 image is fitted to the full width, so the expected crop rect is w wide and w/2
        // tall, centred vertically. With w=400 and h=600 it spans y 200..400.
        assertEquals(new RectF(0, (h - w / 2) / 2, w, (h + w / 2) / 2), ((CropImageView) a.findViewById(R.id.crop_panel)).getCropRect());

        click(R.id.ll_02);
        ViewGroup content = a.findViewById(android.R.id.content);
        // The magnifier is expected to be the last child added to the content frame.
        View lens = content.getChildAt(content.getChildCount() - 1);
        assertTrue(lens instanceof MagnifierView);
        assertEquals(View.GONE, a.findViewById(R.id.crop_panel).getVisibility());
        // drag the lens centre 30 px left of the red/blue edge
        RectF img = main.getBitmapRect();
        int[] at = new int[2];
        main.getLocationInWindow(at);
        // The halves are equal, so the red/blue edge lies at the image rect's centre; dx moves the
        // lens centre 30 px left of it. dy adds main's window y, because the image rect is
        // relative to main.
        float dx = img.centerX() - 30 - (lens.getX() + lens.getWidth() / 2f);
        float dy = at[1] + img.centerY() - (lens.getY() + lens.getHeight() / 2f);
        // A down at (50,50) followed by a move offset by dx, dy drags the lens by exactly that
        // amount.
        touch(lens, MotionEvent.ACTION_DOWN, 50, 50);
        touch(lens, MotionEvent.ACTION_MOVE, 50 + dx, 50 + dy);
        int[] px = lens(lens);
        assertNear(Color.RED, px[0]);
        assertNear(Color.RED, px[1]); // scale 2: 40 px in the lens is 20 px of content
        View rsb = a.findViewById(R.id.rsb_02);
        // Tapping the seek bar at its left end drops the scale to 1. Then 40 px right of a centre
        // 30 px left of the edge lands 10 px into blue.
        touch(rsb, MotionEvent.ACTION_DOWN, 0, 10);
        touch(rsb, MotionEvent.ACTION_UP, 0, 10);
        assertNear(Color.BLUE, lens(lens)[1]); // scale 1

        click(R.id.ll_03);
        // Opening the filter tab must detach the magnifier from the content frame.
        assertNull(lens.getParent());
        LinearLayout bar = a.findViewById(R.id.filter_group);
        assertEquals(5, bar.getChildCount());
        assertEquals("反色", ((TextView) bar.getChildAt(3)).getText().toString());
        filter(3);
        // Filter 3 inverts the colours: red becomes cyan and blue becomes yellow.
        assertEquals(Color.CYAN, shown(10, 10));
        assertEquals(Color.YELLOW, shown(150, 10));
        // The loading dialog shown while filtering must be dismissed once the result arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The reopened lens samples the filtered image at the scale of 1 left from before. Its
        // centre is still on the left half (cyan), and 40 px right is on the right half (yellow).
        click(R.id.ll_02);
        px = lens(lens);
        assertNear(Color.CYAN, px[0]);
        assertNear(Color.YELLOW, px[1]);

        // Storage and camera permissions are granted up front, so the save path is not stopped by
        // a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(R.id.ll_01);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file must land in the "dearxy" folder under external files.
        File[] saved = new File(app.getExternalFilesDir(null), "dearxy").listFiles();
        assertEquals(1, saved.length);
        Bitmap jpg = BitmapFactory.decodeFile(saved[0].getPath());
        View ws = a.findViewById(R.id.work_space);
        // The saved image matches the work_space size, and it is sampled a quarter width in from
        // each side of main's bitmap rect, at its centre height.
        assertEquals(ws.getWidth(), jpg.getWidth());
        assertEquals(ws.getHeight(), jpg.getHeight());
        img = main.getBitmapRect();
        assertNear(Color.CYAN, jpg.getPixel((int) (img.left + img.width() / 4), (int) img.centerY()));
        assertNear(Color.YELLOW, jpg.getPixel((int) (img.right - img.width() / 4), (int) img.centerY()));

        click(R.id.ll_04);
        // ll_04 must forward the same "path" extra to ToTextActivity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ToTextActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.getIntent().getStringExtra("path"), next.getStringExtra("path"));
        click(R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void filterZeroRestoresOriginal() throws Exception {
        start(image());
        click(R.id.ll_03);
        // Filter 1 turns pure red into the equal-channel grey (76,76,76). Filter 0 must then show
        // the original red and blue again, not a filter of the grey image.
        filter(1);
        assertEquals(Color.rgb(76, 76, 76), shown(10, 10));
        filter(0);
        assertEquals(Color.RED, shown(10, 10));
        assertEquals(Color.BLUE, shown(150, 10));
    }

    @Test
    public void notAnImageShowsNothing() throws Exception {
        File f = new File(app.getCacheDir(), "note.txt");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("not an image".getBytes());
        }
        start(f.getPath());
        // A file that does not decode leaves main_image without a drawable and the crop rect
        // empty.
        assertNull(((ImageView) a.findViewById(R.id.main_image)).getDrawable());
        assertTrue(((CropImageView) a.findViewById(R.id.crop_panel)).getCropRect().isEmpty());
        // Switching tabs with no image must not throw.
        click(R.id.ll_02);
        click(R.id.ll_03);
        assertEquals(5, ((LinearLayout) a.findViewById(R.id.filter_group)).getChildCount());
        // run filter tasks on the caller, so a throwing background task fails the click
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        filter(1);
        assertNull(((ImageView) a.findViewById(R.id.main_image)).getDrawable());
        // Even when filtering has no bitmap, the loading dialog must end up hidden and main_image
        // stay empty.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
