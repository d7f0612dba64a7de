/*
 * Builds the launcher Activity_genel_menu and, for each id in the taps property, finds the view in
 * the showing dialog or else the activity. It clicks the view and runs the main looper. If the
 * click starts an activity, that activity is built from the intent and becomes the current screen.
 * show() then settles image loads, prints visible texts through print(), and renders the dialog or
 * activity at 480 pixels wide into a numbered PNG. The shot counter is shared across calls so the
 * files follow tap order.
 */
package com.belremex.north.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would (the launcher activity), taps the view ids given in
 * -Dtaps=id1,id2,..., follows each screen that opens, and for each screen prints its visible
 * texts and writes a screenshot under target/screens/. Run: mvn -B test -Dtest=AppHost -Dtaps=...
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Starts at 0 for the opening screen and increases once per screenshot.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity_genel_menu.class).setup().get();
        show(activity, null);
        // An unset property yields one empty id, and empty entries from stray commas are skipped.
        for (String id : System.getProperty("taps", "").split(",")) {
            if (id.isEmpty()) continue;
            Dialog dialog = ShadowDialog.getLatestDialog();
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            // A showing dialog covers the activity, so it is searched first, with the activity as
            // the fallback.
            View view = dialog != null && dialog.isShowing() ? dialog.findViewById(resId) : null;
            if (view == null) view = activity.findViewById(resId);
            System.out.println("== tap " + id + (view == null ? " (not on this screen)" : ""));
            if (view == null) continue;
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a person's pace, past the tap debounce
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A started intent is taken once. Building the next activity from it carries its
            // extras, and later taps go to that activity.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            }
            dialog = ShadowDialog.getLatestDialog();
            // Only a dialog still showing is captured; a dismissed one falls back to the activity.
            show(activity, dialog != null && dialog.isShowing() ? dialog : null);
        }
    }

    private void show(Activity activity, Dialog dialog) throws Exception {
        for (int i = 0; i < 30; i++) { // lets Glide's background loads reach their views
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("== screen " + activity.getClass().getSimpleName() + (dialog != null ? " (dialog)" : ""));
        print(root);
        // The width is fixed at 480 and the height fits the content up to 800.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max keeps both sides at least 1, since createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap)); // starts the cross-fades that Glide's loads begin on their first draw
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Drawing again after the one-second clock advance captures the images at the end of their
        // fades.
        root.draw(new Canvas(bitmap));
        // Names come out like "03-Activity_kurulus_ekran.png", so the files sort in tap order.
        File file = new File("target/screens", String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file);
    }

    private void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print empty brackets; getId() > 0 excludes NO_ID, which is −1.
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            System.out.println("   [" + id + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
