package com.belremex.north.lite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

/**
 * The one helper class of the game: records are strings whose fields are split on '#', and a
 * field may hold a list split on '-'.
 */
public final class GameUtils {
    private static final Random RANDOM = new Random();

    /** Edition of this build, [0] is "LITE" or "PREMIUM". Only a purchase may change it. */
    public static final String[] edition = {"LITE"};

    private GameUtils() {
    }

    /** Logs a message; the message may be null (exception messages often are). */
    public static void logError(String message) {
        Log.e("GameUtils", String.valueOf(message));
    }

    /** The i-th '#' field of a record, 0-based; "" when the record has no such field. */
    public static String getField(String record, int index) {
        return part(record, "#", index);
    }

    /** The i-th '-' part of a field, 0-based; "" when there is no such part. */
    public static String getSubField(String field, int index) {
        return part(field, "-", index);
    }

    private static String part(String text, String separator, int index) {
        String[] parts = text.split(separator, -1);
        return index < parts.length ? parts[index] : "";
    }

    /** The record with its field i (split on separator) replaced by value; the others stay. */
    public static String replaceField(String record, String separator, int index, String value) {
        String[] parts = record.split(separator, -1);
        parts[index] = value;
        return String.join(separator, parts);
    }

    /** A random whole number from min to max, both included. */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }

    /** The text in the colour "#rrggbb" (or "#aarrggbb") at relSize times the normal size. */
    public static SpannableString styledText(String text, String color, float relSize) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new RelativeSizeSpan(relSize), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** A whole number with its thousands grouped, as "19,500,000" or "-2,500". */
    public static String formatNumber(String number) {
        return NumberFormat.getNumberInstance(Locale.US).format(Long.parseLong(number.trim()));
    }

    /**
     * Opens the screen pkg + "." + name. A screen that this program lacks is logged and the
     * current screen stays; otherwise the calling screen closes, as a page change does.
     */
    public static void openActivity(Context context, String pkg, String name) {
        try {
            Intent intent = new Intent(context, Class.forName(pkg + "." + name));
            context.startActivity(intent);
            if (context instanceof android.app.Activity) {
                ((android.app.Activity) context).finish();
            }
        } catch (ClassNotFoundException e) {
            logError("no screen " + name);
        }
    }

    /** A short message in the colour "#rrggbb". */
    public static void showMessage(Context context, String color, String message) {
        Toast.makeText(context, styledText(message, color, 1f), Toast.LENGTH_SHORT).show();
    }

    /** Whether the array holds the value. */
    public static boolean contains(String[] values, String value) {
        return java.util.Arrays.asList(values).contains(value);
    }

    /** The sum of the '-' separated unit counts: "10-5-0" gives 15. */
    public static long totalUnits(String units) {
        long total = 0;
        for (String count : units.split("-")) {
            total += Long.parseLong(count.trim());
        }
        return total;
    }

    /**
     * One battle between two '-' unit lists. Each side loses from every count that count times
     * the other side's total over its own, divided by its loss factor (at most the whole count):
     * equal sides with factors 8 and 10 lose an eighth and a tenth. Returns both lists after.
     */
    public static String[] resolveBattle(String units1, String units2, int lossFactor1, int lossFactor2) {
        long total1 = totalUnits(units1);
        long total2 = totalUnits(units2);
        return new String[]{afterLosses(units1, total1, total2, lossFactor1), afterLosses(units2, total2, total1, lossFactor2)};
    }

    private static String afterLosses(String units, long own, long enemy, int lossFactor) {
        String[] counts = units.split("-");
        for (int i = 0; i < counts.length; i++) {
            long count = Long.parseLong(counts[i].trim());
            long loss = own == 0 ? 0 : Math.min(count, (long) ((double) count * enemy / own / lossFactor));
            counts[i] = String.valueOf(count - loss);
        }
        return String.join("-", counts);
    }

    /** The country record with its units (field 8) set after a battle fought by the side tag. */
    public static String updateUnits(String record, String units, String tag) {
        return replaceField(record, "#", 8, units);
    }
}
