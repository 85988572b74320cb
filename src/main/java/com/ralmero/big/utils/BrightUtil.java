/*
 * Reads and changes screen brightness: system-wide values through Settings.System, and a
 * per-window value for the current activity.
 */
package com.ralmero.big.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightUtil {

    /**
     * 系统亮度 0-255，读不到时为 -1。
     */
    public static int getSystemBrightness(Context context) {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    public static boolean getIsAutoBrightnessMode(Context context) {
        // An unset mode counts as manual, so the result is then false.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static void stopAutoBrightness(Context context) {
        // Writes a system setting, which needs the user-granted write-settings permission.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 只改当前窗口的亮度，context 须为 Activity。
     */
    public static void setAppBrightness(Context context, int brightness) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dividing by a float maps 0-255 to 0-1. For 128 this gives about 0.502, where integer
        // division would give 0.
        lp.screenBrightness = brightness / 255f;
        window.setAttributes(lp);
    }
}
