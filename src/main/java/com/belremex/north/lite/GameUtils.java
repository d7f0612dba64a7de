package com.belremex.north.lite;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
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
     * Opens the screen pkg + "." + name. A screen that this program lacks (no class, or a class
     * that is no declared screen, as Activity_fabrika) is logged and the current screen stays;
     * otherwise the calling screen closes, as a page change does.
     */
    public static void openActivity(Context context, String pkg, String name) {
        try {
            Intent intent = new Intent(context, Class.forName(pkg + "." + name));
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            logError("no screen " + name);
        }
    }

    /**
     * What each screen does before setContentView: no title, full screen, and the saved language
     * (oyun_ayar_dil, "en" by default) so that the layout is inflated in it.
     */
    public static void prepareScreen(Activity screen) {
        screen.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        screen.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final Locale locale = new Locale(screen.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        screen.getBaseContext().getResources().updateConfiguration(config, screen.getBaseContext().getResources().getDisplayMetrics());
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

    /** Whether the array holds the value. */
    public static boolean contains(String[] values, String value) {
        return Arrays.asList(values).contains(value);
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

    /** A count one lower, never below 0: "5" gives "4", "0" stays "0". */
    public static String decrement(String count) {
        return String.valueOf(Math.max(0, Long.parseLong(count.trim()) - 1));
    }

    /** A country's daily figures from its economy (field 3): "DATA1" its daily tax, "DATA2" its other income. */
    public static long getStoredValue(String tag, String economy) {
        long value = Long.parseLong(economy.trim());
        return tag.equals("DATA1") ? value : value * 2;
    }

    /** The three numbers added up. */
    public static long totalValue(String first, String second, String third) {
        return Long.parseLong(first.trim()) + Long.parseLong(second.trim()) + Long.parseLong(third.trim());
    }

    /**
     * The country record after the player struck it: at war with the player (field 17 DURUM3),
     * with its forces (field 8) and bloc (field 1) as given.
     */
    public static String conquerCountry(String record, String forces, String bloc) {
        return replaceField(buildCountryState(record, forces, bloc), "#", 17, "DURUM3");
    }

    /** Unit prices, one per field of a 15-count unit list: five troop kinds, then savas_envanter1..10. */
    public static final String[] unitPrices = {"900", "1400", "2100", "2900", "3800",
            "45000", "62000", "88000", "120000", "175000", "240000", "330000", "460000", "650000", "900000"};

    /** Factory product prices, one per fabrika_detay1..20. */
    public static final String[] productPrices = {"2400", "3100", "3900", "4700", "5600", "6800", "7900", "9200",
            "10800", "12500", "14600", "16900", "19500", "22400", "25800", "29600", "34000", "39000", "44800", "51500"};

    /** A count one higher: "5" gives "6". */
    public static String increment(String count) {
        return String.valueOf(Long.parseLong(count.trim()) + 1);
    }

    /** A list as List.toString writes it, "[a, b, c]", as the stored record "a#b#c". */
    public static String formatList(String list) {
        return list.replace("[", "").replace("]", "").replace(", ", "#");
    }

    /** The sum of the '#' fields: "100#20#0" gives 120. */
    public static long sumFields(String record) {
        long total = 0;
        for (String field : record.split("#")) {
            total += Long.parseLong(field.trim());
        }
        return total;
    }

    /** The country record with its forces (field 8) and bloc (field 1) as given. */
    public static String buildCountryState(String record, String forces, String bloc) {
        return replaceField(replaceField(record, "#", 8, forces), "#", 1, bloc);
    }

    /** Daily cost of the rebellions the player backs: 35,000, 50,000 and 70,000 for each flag "1". */
    public static long militaryExpense(String first, String second, String third) {
        return (first.equals("1") ? 35000 : 0) + (second.equals("1") ? 50000 : 0) + (third.equals("1") ? 70000 : 0);
    }

    /** Daily cost of the leader's guards at level korumalar_id 0..3 (none, then 35%, 56%, 85% protection). */
    public static int guardCost(String level) {
        return new int[]{0, 15000, 30000, 60000}[Integer.parseInt(level.trim())];
    }

    /** Daily income of one unit in each of the 15 investment sectors (yat_sektor_mevcut). */
    public static final long[] sectorUnitValues = {1200, 1500, 1800, 2200, 2600, 3000, 3500, 4000,
            4600, 5200, 5900, 6600, 7400, 8200, 9000};

    /**
     * A new stock-exchange offer (borsa1..5), seven '#' fields: "1" (open), the share price, the
     * shares on offer, the days it stays open, then shares bought, sold and the profit, all 0.
     */
    public static String randomStockEntry() {
        return "1#" + randomInt(100, 2500) + "#" + randomInt(50, 500) + "#" + randomInt(5, 15) + "#0#0#0";
    }

    /**
     * Where the world date (dunya_tarih, day 1 onwards) stands in a cycle of the given days: 0 on
     * the cycle's last day, as day 7, 14, ... of a 7-day cycle.
     */
    private static int dayInCycle(String date, int days) {
        return (int) (Long.parseLong(date.trim()) % days);
    }

    /** dayInCycle over a week (period 1, 7 days), a month (2, 30 days) or a year (3, 365 days). */
    public static int dayInPeriod(String date, int period) {
        return dayInCycle(date, new int[]{1, 7, 30, 365}[period]);
    }

    /** 0 on the last day of each week: the tourism step's rates, the parliament's results. */
    public static int dayOfWeek(String date) {
        return dayInPeriod(date, 1);
    }

    /** 0 every 10th day: new market rates, the political centre's support. */
    public static int dayCycleIndex(String date) {
        return dayInCycle(date, 10);
    }

    /** 0 every 5th day: new stock-exchange offers. */
    public static int marketDayIndex(String date) {
        return dayInCycle(date, 5);
    }

    /** 0 on the last day of each month: the men abroad bring in their profit. */
    public static int incomeDayIndex(String date) {
        return dayInPeriod(date, 2);
    }

    /** 0 on the weekly newspaper's day (newspaper choice "0"). */
    public static int newsCycleDay(String date) {
        return dayInPeriod(date, 1);
    }

    /** 0 on the monthly newspaper's day (newspaper choice "1"). */
    public static int newspaperCycleDay(String date) {
        return dayInPeriod(date, 2);
    }

    /** The calendar day of the world date: day 1 is 1 January 2025. */
    private static Date calendarDay(String day) {
        Calendar calendar = new GregorianCalendar(2025, Calendar.JANUARY, 1);
        calendar.add(Calendar.DAY_OF_YEAR, Integer.parseInt(day.trim()) - 1);
        return calendar.getTime();
    }

    /** The year of the world date in the locale's digits, as "2025" (an event's name). */
    public static String formatDate(String day, Locale locale) {
        return new SimpleDateFormat("yyyy", locale).format(calendarDay(day));
    }

    /** The world date in the locale's long form, with " (N dayWord)" after it when withDay is true. */
    public static String formatDate(String day, Locale locale, String dayWord, boolean withDay) {
        String date = DateFormat.getDateInstance(DateFormat.LONG, locale).format(calendarDay(day));
        return withDay ? date + " (" + day.trim() + " " + dayWord + ")" : date;
    }

    /**
     * list1 indices of the countries the LITE edition offers, the five of North America: USA,
     * CANADA, CUBA, MEXICO and COSTA RICA.
     */
    public static final int[] freeCountryIndexes = {0, 13, 21, 24, 81};
}
