/*
 * Text-to-speech helpers: list the installed engines, or start a chosen engine and switch it to
 * Chinese.
 */
package com.ralmero.big.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AudioUtil {

    /**
     * 已安装的 TTS 引擎：name 为包名，label 为显示名。
     */
    public static List<TextToSpeech.EngineInfo> getTtsList(Context context) {
        PackageManager pm = context.getPackageManager();
        List<TextToSpeech.EngineInfo> engines = new ArrayList<>();
        // Every service that answers the TTS intent counts as an engine, so the list is empty when
        // none is installed.
        for (ResolveInfo info : pm.queryIntentServices(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), 0)) {
            TextToSpeech.EngineInfo engine = new TextToSpeech.EngineInfo();
            engine.name = info.serviceInfo.packageName;
            engine.label = info.loadLabel(pm).toString();
            engines.add(engine);
        }
        return engines;
    }

    public static TextToSpeech initTTS(Context context, String engineName) {
        // The one-element array lets the listener reach the instance created in this same
        // statement.
        TextToSpeech[] tts = new TextToSpeech[1];
        tts[0] = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                tts[0].setLanguage(Locale.CHINA);
            }
        }, engineName);
        // Initialization is asynchronous, so the returned engine may not be ready, or set to
        // Chinese, yet.
        return tts[0];
    }
}
