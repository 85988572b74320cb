/*
 * Exercises voice translation reached from MainActivity's tv_voice. press holds iv_button down for
 * a set number of milliseconds on the paused main looper. TransAsrClient turns that time and the
 * chosen language codes into texts such as en: 500 ms of speech, or into an error under 300 ms.
 * Results are checked in tv_from and tv_to, in the .txt file under dearxy and on the clipboard. A
 * constructor shadow shows the client is built once and destroyed with the activity.
 * getVoiceTranslate drives TranslatePresenter against LocalBaidu and waits with ToTextTest's
 * until.
 */
package com.ralmero.big;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralmero.big.ToTextTest.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.translate.asr.TransAsrClient;
import com.baidu.translate.asr.TransAsrConfig;
import com.ralmero.big.entitys.BaiDuAudioEntity;
import com.ralmero.big.entitys.BaiduVoiceResult;
import com.ralmero.big.ui.mime.main.MainActivity;
import com.ralmero.big.ui.mime.toText.TranslateContract;
import com.ralmero.big.ui.mime.toText.TranslatePresenter;
import com.ralmero.big.ui.mime.toText.VoiceTranslateActivity;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslateTest {

    /**
     * Grants RECORD_AUDIO, opens MainActivity and follows its tv_voice click. It returns the
     * set-up controller rather than the activity, so a test can later drive pause, stop and
     * destroy itself.
     */
    private static ActivityController<VoiceTranslateActivity> openFromMain() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_voice).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VoiceTranslateActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VoiceTranslateActivity.class, intent).setup();
    }

    /**
     * idleFor advances the paused main looper's clock, which SystemClock.uptimeMillis follows, so
     * the time between press and release is exactly ms. For example, 500 yields 500 ms of speech,
     * while 100 falls under TransAsrClient's 300 ms limit and yields an error. The final idle
     * delivers the result that the client posts.
     */
    private static void press(VoiceTranslateActivity a, long ms) {
        View button = a.findViewById(R.id.iv_button);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * listFiles gives null while the dearxy folder does not exist yet; that null becomes an empty
     * array, so a count of 0 can be asserted.
     */
    private static File[] txts(Context c) {
        File[] files = new File(c.getExternalFilesDir(null), "dearxy").listFiles((d, n) -> n.endsWith(".txt"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void voiceTranslation() throws Exception {
        VoiceTranslateActivity a = openFromMain().get();
        PowerSpinnerView one = a.findViewById(R.id.spinner_one), two = a.findViewById(R.id.spinner_two);
        assertEquals("中文", one.getHint().toString());
        assertEquals("英语", two.getHint().toString());
        LottieAnimationView lottie = a.findViewById(R.id.animation_view);
        // The animation's composition loads asynchronously; this waits up to about 10 s for it
        // before the gestures start.
        until(() -> lottie.getComposition() != null);

        // The swapped hints show that iv_switch exchanged the languages. Index 2 on the second
        // spinner is expected to select the language whose code is jp.
        a.findViewById(R.id.iv_switch).performClick();
        assertEquals("英语", one.getHint().toString());
        assertEquals("中文", two.getHint().toString());
        two.selectItemByIndex(2);
        shadowOf(Looper.getMainLooper()).idle();

        // 500 ms is over the 300 ms limit, so the texts carry the codes of both spinners after the
        // switch, and the animation is expected to be hidden afterwards.
        press(a, 500);
        assertEquals("en: 500 ms of speech", text(a, R.id.tv_from));
        assertEquals("jp: 500 ms of speech", text(a, R.id.tv_to));
        assertEquals(View.GONE, lottie.getVisibility());
        // One file is expected per successful recognition, holding the source text, a blank line,
        // then the translation.
        File[] files = txts(a);
        assertEquals(1, files.length);
        assertEquals("en: 500 ms of speech\n\njp: 500 ms of speech",
                new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8));

        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        a.findViewById(R.id.iv_copy_one).performClick();
        assertEquals("en: 500 ms of speech", cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.iv_copy_two).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("jp: 500 ms of speech", cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.findViewById(R.id.iv_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void equalCodesAndAsrError() {
        VoiceTranslateActivity a = openFromMain().get();
        PowerSpinnerView one = a.findViewById(R.id.spinner_one);
        // Index 1 on the first spinner is expected to equal the second spinner's language. So the
        // press is refused with a toast before any text or file appears.
        one.selectItemByIndex(1);
        shadowOf(Looper.getMainLooper()).idle();
        press(a, 500);
        assertEquals("翻译语言类型不能相同", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tv_from));
        assertEquals(0, txts(a).length);

        one.selectItemByIndex(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The 500 ms press succeeds and writes the one file. The 100 ms press that follows is
        // under 300 ms, so its error is expected to toast and clear both texts while the file
        // count stays 1; the toast text ends in a space.
        press(a, 500);
        press(a, 100);
        assertEquals("我什么也听不见.... ", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.tv_from));
        assertEquals("", text(a, R.id.tv_to));
        assertEquals(1, txts(a).length);
    }

    /**
     * Shadows the client's constructor through Robolectric's __constructor__ hook: the first
     * construction throws IllegalStateException with the message no engine, and later ones
     * succeed. The static counters outlive a test, so the test that reads them resets them first.
     */
    @Implements(TransAsrClient.class)
    public static class FirstBuildFails {
        static int built, destroyed;

        @Implementation
        protected void __constructor__(Context context, TransAsrConfig config) {
            if (built++ == 0) {
                throw new IllegalStateException("no engine");
            }
        }

        @Implementation
        protected void destroy() {
            destroyed++;
        }
    }

    @Test
    @Config(shadows = FirstBuildFails.class, instrumentedPackages = "com.baidu.translate.asr")
    public void clientIsBuiltOnceAndDestroyed() {
        FirstBuildFails.built = FirstBuildFails.destroyed = 0;
        ActivityController<VoiceTranslateActivity> c = openFromMain();
        // The first press hits the failing construction, whose message is expected as the toast.
        // The second press builds the client, making built 2, and the third reuses it, since built
        // stays 2. The 400 ms text shows that the last press produced the reading.
        press(c.get(), 500);
        assertEquals("no engine", ShadowToast.getTextOfLatestToast());
        press(c.get(), 500);
        press(c.get(), 400);
        assertEquals("zh: 400 ms of speech", text(c.get(), R.id.tv_from));
        assertEquals(2, FirstBuildFails.built);
        // Tearing the activity down is expected to call the client's destroy exactly once.
        c.pause().stop().destroy();
        assertEquals(1, FirstBuildFails.destroyed);
    }

    @Test
    public void getVoiceTranslate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the token is stored before the presenter sends its
        // request.
        app.getSharedPreferences("viterbi_common", Context.MODE_PRIVATE).edit().putString("token_baidu", "tok").commit();
        LocalBaidu.start("{\"result\":{\"source\":\"你好\",\"target\":\"hello\"}}");
        assertEquals("你好", translate(app).getSource());
        // The recorded request is expected to carry the token as access_token in the query and the
        // entity's four fields as a JSON body.
        assertEquals("POST /rpc/2.0/mt/v2/speech-translation?access_token=tok\n"
                + "{\"from\":\"zh\",\"to\":\"en\",\"voice\":\"UklGRgAA\",\"format\":\"pcm\"}", LocalBaidu.requests.get(0));

        // A body holding only an error_code and a body with an empty source are each expected to
        // give a null result, and so is an HTTP 500 status.
        for (String json : new String[]{"{\"error_code\":110}", "{\"result\":{\"source\":\"\"}}"}) {
            LocalBaidu.body = json;
            assertNull(translate(app));
        }
        LocalBaidu.status = 500;
        assertNull(translate(app));
    }

    /**
     * Waits until the view is called back; a null result means the presenter reported failure. If
     * no callback arrives, the test fails after about 10 s.
     */
    private static BaiduVoiceResult translate(Context c) throws Exception {
        Answer view = new Answer();
        new TranslatePresenter(view).getVoiceTranslate(c, new BaiDuAudioEntity("zh", "en", "UklGRgAA", "pcm"));
        until(() -> view.answered);
        return view.result;
    }

    /**
     * Records the success callback; the loading hooks do nothing here.
     */
    private static class Answer implements TranslateContract.View {
        boolean answered;
        BaiduVoiceResult result;

        @Override
        public void getVoiceTranslateSuccess(BaiduVoiceResult r) {
            answered = true;
            result = r;
        }

        @Override
        public void showLoadingDialog() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
