package com.belremex.north.lite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Test helpers: the saved-game file, and taps that pass the screens' tap debounce. */
final class Screens {
    /** The debounce times are static and outlive a test, while the clock restarts: keep it rising. */
    private static long clock;

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
    }

    static void save(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    static void tap(View view) {
        clock = Math.max(clock, SystemClock.elapsedRealtime()) + 3_600_000L;
        ShadowSystemClock.advanceBy(Duration.ofMillis(clock - SystemClock.elapsedRealtime()));
        view.performClick();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }
}
