/*
 * Exercises TextShowActivity: copying to the clipboard, reading aloud through ShadowTextToSpeech,
 * and translating via LocalBaidu with a signed query. It also covers swapping languages, saving
 * speech to an mp3, and shutting speech down on destroy. The last test covers
 * PicturePresenter.getWord's OCR POST. The @Before step registers a TTS engine service and grants
 * storage permissions. Network replies are set by LocalBaidu.start, and ToTextTest.until polls for
 * asynchronous results.
 */
package com.ralmero.big;

import static com.ralmero.big.ToTextTest.until;
import static com.ralmero.big.VoiceTranslateTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.google.gson.Gson;
import com.ralmero.big.entitys.TransResultDTO;
import com.ralmero.big.entitys.WordsEntity;
import com.ralmero.big.ui.mime.toText.PictureContract;
import com.ralmero.big.ui.mime.toText.PicturePresenter;
import com.ralmero.big.ui.mime.toText.TextShowActivity;
import com.ralmero.big.utils.MD5;
import com.skydoves.powerspinner.PowerSpinnerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextShowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName engine = new ComponentName("com.example.tts", "com.example.tts.Engine");
    private ActivityController<TextShowActivity> c;

    @Before
    public void ttsEngine() {
        // The service is registered under the TTS service intent filter, so engine lookup finds an
        // installed engine.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(app.getPackageManager()).addIntentFilterForService(engine, new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private TextShowActivity open(String from, String to) {
        Intent i = new Intent(app, TextShowActivity.class).putExtra("from", from).putExtra("to", to);
        // The controller is kept so the test can later drive pause, stop and destroy.
        c = Robolectric.buildActivity(TextShowActivity.class, i).setup();
        return c.get();
    }

    private String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Clicks tv_commit and returns the translate request's query, checking salt and sign. */
    private String translate(TextShowActivity a, String q) throws Exception {
        LocalBaidu.requests.clear();
        a.findViewById(R.id.tv_commit).performClick();
        until(() -> !LocalBaidu.requests.isEmpty());
        String r = LocalBaidu.requests.get(0);
        // The salt changes per request, so it is pulled out with a regex. (?s) lets it match
        // across the newline before the request body.
        String salt = r.replaceAll("(?s).*[?&]salt=([^&]*).*", "$1");
        // The sign must be the md5 of appid, q, salt and secret key concatenated, and q is
        // URL-encoded in the query.
        assertTrue(r, r.startsWith("GET /api/trans/vip/translate?appid=YOUR_APP_ID&salt=" + salt
                + "&sign=" + MD5.md5("YOUR_APP_ID" + q + salt + "YOUR_SECRET_KEY") + "&q=" + URLEncoder.encode(q, "UTF-8")));
        // Returns the language pair up to the end of the request line, e.g. "&from=zh&to=jp".
        return r.substring(r.indexOf("&from="), r.indexOf('\n'));
    }

    @Test
    public void textIsCopiedReadTranslatedAndSaved() throws Exception {
        TextShowActivity a = open("你好 世界\n", "hello world\n");
        assertEquals("你好 世界\n", text(a, R.id.tv_from));
        a.findViewById(R.id.ll_01).performClick();
        // ll_01 copies the source and the result joined by a blank line.
        assertEquals("你好 世界\n\nhello world\n", clip());
        a.findViewById(R.id.iv_copy_one).performClick();
        assertEquals("你好 世界\n", clip());
        a.findViewById(R.id.iv_copy_two).performClick();
        assertEquals("hello world\n", clip());

        a.findViewById(R.id.ll_02).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // ll_02 reads the same combined text aloud.
        assertEquals("你好 世界\n\nhello world\n", tts.getLastSpokenText());

        a.findViewById(R.id.ll_03).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.con_01).getVisibility());
        LocalBaidu.start("{\"from\":\"zh\",\"to\":\"jp\",\"trans_result\":[{\"src\":\"你好 世界\",\"dst\":\"こんにちは\"}]}");
        PowerSpinnerView two = a.findViewById(R.id.spinner_two);
        two.selectItemByIndex(2);
        // Selecting index 2 in the target spinner must send to=jp.
        assertEquals("&from=zh&to=jp", translate(a, "你好 世界\n"));
        until(() -> "こんにちは".equals(text(a, R.id.tv_to)));
        a.findViewById(R.id.iv_switch).performClick();
        // The switch button swaps both the spinner hints and the language codes sent.
        assertEquals("日语", ((PowerSpinnerView) a.findViewById(R.id.spinner_one)).getHint().toString());
        assertEquals("中文", two.getHint().toString());
        assertEquals("&from=jp&to=zh", translate(a, "你好 世界\n"));

        a.findViewById(R.id.ll_04).performClick();
        ToTextTest.confirm();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving synthesizes only the source text.
        assertEquals("你好 世界\n", tts.getLastSynthesizeToFileText());
        File mp3 = tts.getLastSynthesizeToFile();
        assertEquals(new File(a.getExternalFilesDir(null), "dearxy"), mp3.getParentFile());
        assertTrue(mp3.getName().endsWith(".mp3"));
        c.pause().stop().destroy();
        // Destroying the activity must shut the speech engine down.
        assertTrue(tts.isShutdown());
    }

    @Test
    public void noEngineInstalledStillReads() {
        // With no engine registered, reading must still reach TextToSpeech.speak.
        shadowOf(app.getPackageManager()).removeService(engine);
        open("你好\n", "hello\n").findViewById(R.id.ll_02).performClick();
        assertEquals("你好\n\nhello\n", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void emptyTextAndFailedTranslationToast() throws Exception {
        open("", "").findViewById(R.id.ll_02).performClick();
        // Empty text is refused with a toast before anything is spoken.
        assertEquals("朗读内容不能为空！", ShadowToast.getTextOfLatestToast());
        // The error reply comes with HTTP 200, so the failure must be detected from the JSON.
        // tv_to keeps its old text.
        LocalBaidu.start("{\"error_code\":\"54001\",\"error_msg\":\"Invalid Sign\"}");
        TextShowActivity a = open("你好\n", "hello\n");
        a.findViewById(R.id.ll_03).performClick();
        translate(a, "你好\n");
        until(() -> "翻译失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("hello\n", text(a, R.id.tv_to));
    }

    @Test
    public void getWordPostsTheImageAndAnswersTheWords() throws Exception {
        File png = new File(ToTextTest.image(64, 32));
        Object[] words = new Object[1];
        // This view only records the word list; the other callbacks do nothing.
        PicturePresenter p = new PicturePresenter(new PictureContract.View() {
            public void getWordSuccess(List<WordsEntity> list) {
                words[0] = list;
            }

            public void getTransSuccess(TransResultDTO resultDTO) {
            }

            public void showLoadingDialog() {
            }

            public void hideLoading() {
            }
        });
        LocalBaidu.start("{\"log_id\":1,\"words_result_num\":2,\"words_result\":[{\"words\":\"你好\"},{\"words\":\"世界\"}]}");
        p.getWord(app, png.getPath(), "tok");
        until(() -> words[0] != null);
        assertEquals("[{\"words\":\"你好\"},{\"words\":\"世界\"}]", new Gson().toJson(words[0]));
        // The OCR request is a POST with access_token in the query. Its body is the form-encoded
        // Base64 of the file's bytes.
        assertEquals("POST /rest/2.0/ocr/v1/general_basic?access_token=tok\nimage="
                + URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(Files.readAllBytes(png.toPath())), "UTF-8"), LocalBaidu.requests.get(0));

        // An error JSON reply ends in a failure toast instead of a callback.
        LocalBaidu.start("{\"error_code\":110,\"error_msg\":\"Access token invalid or no longer valid\"}");
        p.getWord(app, png.getPath(), "tok");
        until(() -> "识别失败,请检查图片是否正确".equals(ShadowToast.getTextOfLatestToast()));
    }
}
