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

    /**
     * Number of research items in each of the nine research levels (index = level - 1). At most
     * ten each (a level's record has ten parts); level 2 holds the four spy items.
     */
    public static final int[] itemCounts = {5, 4, 5, 5, 5, 5, 5, 5, 5};

    /** pct percent of value, cut to a whole number: percentOf(15, 200) is 30. */
    public static long percentOf(int pct, long value) {
        return value * pct / 100;
    }

    /** Days that construction option 0..14 takes to build; the dearer the option, the longer. */
    public static int getLevel(int option) {
        return 20 + 5 * option;
    }

    /**
     * Daily income that construction option 0..14 brings once built, about a 200th of its cost:
     * type "5" built with one's own workers, type "6" put out to tender (73%, as its price).
     */
    public static long getRewardValue(String type, int option) {
        long income = 700_000L + 280_000L * option;
        return type.equals("5") ? income : percentOf(73, income);
    }

    /**
     * list1 indices of the countries the LITE edition offers, the five of North America: USA,
     * CANADA, CUBA, MEXICO and COSTA RICA.
     */
    public static final int[] freeCountryIndexes = {0, 13, 21, 24, 81};

    /** A List.toString() text "[a, b, c]" as a stored record "a#b#c". */
    public static String formatList(String list) {
        return list.substring(1, list.length() - 1).replace(", ", "#");
    }
}
