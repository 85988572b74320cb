/*
 * Application subclass that saves itself in a static field at startup, copies the build flavor
 * into a static string and keeps a list of every Activity between its creation and its
 * destruction. exit() finishes whatever is on that list. Third-party setup does not run at startup
 * and waits for an explicit initThirdSdk() call.
 */
package com.ralmero.big.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.ralmero.big.BuildConfig;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {

    public static String viterbi_app_channel;

    private static App instance;

    /**
     * 存活的 Activity，exit() 时全部关闭。
     */
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Returns null until onCreate has run, because instance is assigned only there.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        viterbi_app_channel = BuildConfig.FLAVOR;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with the removal in onActivityDestroyed, so the list holds only
                // activities that have not yet been destroyed.
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * 用户同意隐私协议后才初始化的第三方 SDK。
     */
    public void initThirdSdk() {
        // onCreate never calls this, so Utils stays uninitialised until some caller does.
        Utils.init(this);
    }

    public void exit() {
        // Loops over a copy because onActivityDestroyed removes entries from activities, and
        // changing a list during a for-each over it throws ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
