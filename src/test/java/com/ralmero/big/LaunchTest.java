/*
 * Covers the launch flow: the launcher's timed wait, the privacy dialog or its skip, agreeing,
 * declining, the two terms pages, and the main screen's entries. Picking an image copies its bytes
 * to a file and opens BitmapEnlargeActivity. Before each test, the computation and new-thread
 * schedulers are swapped for one TestScheduler and reset afterwards. pass therefore advances
 * virtual seconds and then drains the main looper. The agreement flag lives in
 * SharedPreferencesUtil.
 */
package com.ralmero.big;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.ralmero.big.ui.mime.bitmap.BitmapEnlargeActivity;
import com.ralmero.big.ui.mime.camera.ZoomInActivity;
import com.ralmero.big.ui.mime.launcher.LauncherActivity;
import com.ralmero.big.ui.mime.main.MainActivity;
import com.ralmero.big.ui.mime.toText.VoiceTranslateActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final TestScheduler clock = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void swapClock() {
        // Timers scheduled on these schedulers run only when clock is advanced, so the launcher's
        // countdown is driven by the test.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> clock);
    }

    @After
    public void resetClock() {
        // Restores the real schedulers so later test classes are unaffected.
        RxJavaPlugins.reset();
    }

    private void pass(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher and lets the ~2 s count run out. */
    private LauncherActivity launch() {
        // The launch intent comes from the package manager, so this checks the manifest's launcher
        // entry.
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), name(start));
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, start).setup().get();
        // After 1 s no dialog may be up yet; the second second ends the countdown.
        pass(1);
        assertNull(ShadowDialog.getLatestDialog());
        pass(1);
        return launcher;
    }

    private static String started(Activity a) {
        return name(shadowOf(a).getNextStartedActivity());
    }

    private static String name(Intent intent) {
        // Null-safe, so started returns null when no activity was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartAgreesAndOpensMain() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The flag stays false until the user agrees.
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(app));
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), name(next));
        assertTrue(launcher.isFinishing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(app));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.tv_picture).isShown());
    }

    @Test
    public void storedAgreementSkipsDialog() {
        SharedPreferencesUtil.setArgeePrivacy(app, true);
        LauncherActivity launcher = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void linksShowTermsAndDeclineExits() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link opens a terms page whose text must contain its title, the company name and the
        // app name. The dialog stays showing meanwhile.
        int[] links = {R.id.tv_yinsi, R.id.tv_xieyi};
        String[] titles = {"隐私政策", "用户协议"};
        Activity page = null;
        for (int i = 0; i < 2; i++) {
            dialog.findViewById(links[i]).performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), name(intent));
            page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
            String text = ShadowView.innerText(page.getWindow().getDecorView());
            assertTrue(text, text.contains(titles[i]) && text.contains("Example Company Ltd.") && text.contains("高倍图片放大镜"));
            assertTrue(dialog.isShowing());
        }
        // Declining finishes the launcher and the last terms page, starts nothing, and leaves the
        // flag false.
        dialog.findViewById(R.id.tv_no).performClick();
        assertTrue(launcher.isFinishing());
        assertTrue(page.isFinishing());
        assertNull(started(launcher));
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(app));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainEntriesOpenTheirScreens() throws Exception {
        // Built without an intent, because the main screen needs no extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.tv_camera).performClick();
        assertEquals(ZoomInActivity.class.getName(), started(main));
        main.findViewById(R.id.tv_voice).performClick();
        Intent voice = shadow.getNextStartedActivity();
        assertEquals(VoiceTranslateActivity.class.getName(), name(voice));
        // The extras are read under the keys "form" and "to" as spelled.
        assertEquals("zh", voice.getStringExtra("form"));
        assertEquals("en", voice.getStringExtra("to"));

        main.findViewById(R.id.tv_picture).performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A cancelled pick must start nothing.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(started(main));

        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Each open of this uri gets a fresh stream over the same PNG bytes.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        main.findViewById(R.id.tv_picture).performClick();
        pick = shadow.getNextStartedActivity();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        Intent enlarge = shadow.getNextStartedActivity();
        assertEquals(BitmapEnlargeActivity.class.getName(), name(enlarge));
        File file = new File(enlarge.getStringExtra("path"));
        // The copied file must be byte-identical to the picked content.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(file.toPath()));
        Bitmap copy = BitmapFactory.decodeFile(file.getPath());
        assertEquals(40, copy.getWidth());
        assertEquals(Color.RED, copy.getPixel(5, 5));
    }
}
