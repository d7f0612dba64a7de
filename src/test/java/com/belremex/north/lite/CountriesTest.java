/*
 * Drives the country screen Activity_ulkeler under Robolectric against a world written straight
 * into shared preferences the way a new game saves it. Each test taps buttons and dialogs, then
 * checks the resulting preference strings, money and toasts. world() rebuilds that state; set,
 * record and field edit or read one '#'-separated country record by slot; open() starts the screen
 * for a slot through the ulkeID extra. Outcomes that depend on dice go through bothOutcomes, which
 * reseeds the shared random source of GameUtils through seed() on a fresh world for each try until
 * both branches have run.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Random;

/** The countries screen (Activity_ulkeler) with the war screens it opens, on a world as a new game saves it. */
@RunWith(RobolectricTestRunner.class)
public class CountriesTest {
    /** A country record as the new-game screen saves it (Egypt), 31 '#' fields. */
    private static final String RECORD = "LAND#YOK#2353691#2441#102334404#389#misir#EGP#70928-54560-40920-32736-24552-11500-1350-3050-310-115-250-2-8-2-0"
            + "#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#995450-Cairo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0"
            + "#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0";
    /**
     * The player's unit counts as 15 '-'-separated numbers, the same shape as a country's field 8;
     * tests compare totals against it to see whether troops were lost or gained.
     */
    private static final String UNITS = "57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0";

    /** A new game's world: countries LAND1..LAND100 and the player's keys. */
    private static void world() {
        // clear() comes first so no key left by an earlier attempt leaks in; commit() at the end
        // writes synchronously, so the screen opened next reads these values.
        SharedPreferences.Editor editor = Screens.prefs().edit().clear();
        for (int i = 1; i <= 100; i++) {
            // Only the leading "LAND#" is replaced, giving names LAND1..LAND100 while every other
            // field stays identical, so slot and name line up (slot 5 is LAND5).
            editor.putString("oyunULKE" + i, RECORD.replace("LAND#", "LAND" + i + "#"));
        }
        // The player starts with 500,000,000, the figure every money assertion below subtracts
        // from; the multi-field keys are all zeros.
        editor.putString("oyuncu_toplam_para", "500000000").putString("oyuncu_sembol", "$").putString("oyuncu_ulke", "TURKEY")
                .putString("oyuncu_kurulus", "YOK").putString("oyuncu_tum_birimler", UNITS).putString("oyuncu_ajanlar", "0")
                .putString("oyuncu_fuzeler", "0#0#0#0").putString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0").putString("dunya_tarih", "1")
                .putString("gizli_arg1", "0#0#0#0#0").putString("gizli_arg2", "0#0").putString("gizli_gorev_isyan", "0#0#0#0")
                .putString("beraber_uret", "0#0#0#0#0#0#0#0#10#0").putString("bm_durum", "YOK#0#0#0#0#0#0#0").commit();
        // Each sys_izin_ key holds a wait in days for one action; tests read a nonzero value back
        // after use and save 0 again to allow the action anew.
        for (String key : new String[]{"siber", "balistik", "ucak", "kara", "suikast", "dostluk", "konsolos", "adamlar"}) {
            Screens.save("sys_izin_" + key, "0");
        }
        // Six-field mission counters; the attack tests expect the last field to read 1 after a
        // first attack of that kind.
        for (String key : new String[]{"kara", "hava", "fuze", "siber", "fetih"}) {
            Screens.save("gorev_zep_" + key, "0#0#0#0#0#0");
        }
    }

    /** Sets field index of country slot. */
    private static void set(int slot, int index, String value) {
        // Read-modify-write of one field; each call reloads the stored record, so successive set
        // calls on the same slot accumulate.
        Screens.save("oyunULKE" + slot, GameUtils.replaceField(record(slot), "#", index, value));
    }

    private static String record(int slot) {
        // Gives an empty string when the slot was never written, for example in a test that skips
        // world().
        return Screens.prefs().getString("oyunULKE" + slot, "");
    }

    private static String field(int slot, int index) {
        // Index counts from 0 over '#' fields: in RECORD, 2 is 2353691, 3 is 2441, 4 is 102334404,
        // 13 is the conquest value shown after '%', 17 the state such as DURUM1 and 18 the agent
        // count.
        return GameUtils.getField(record(slot), index);
    }

    private static String pref(String key) {
        return Screens.prefs().getString(key, "");
    }

    private static long money() {
        // Throws NumberFormatException when the key is missing, since pref then returns an empty
        // string.
        return Long.parseLong(pref("oyuncu_toplam_para"));
    }

    /** Makes the game's dice repeatable. */
    private static void seed(long seed) throws Exception {
        // RANDOM is read reflectively; setSeed on that one shared instance makes every later
        // GameUtils roll, randomInt included, repeat for the same seed.
        Field random = GameUtils.class.getDeclaredField("RANDOM");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(seed);
    }

    private static Activity_ulkeler open(int slot) {
        Intent intent = new Intent().putExtra("ulkeID", slot);
        // setup() runs the activity through create, start and resume, so the screen has read the
        // slot's record before the test looks at it; a test that changes a record must open the
        // screen again to see the change.
        return Robolectric.buildActivity(Activity_ulkeler.class, intent).setup().get();
    }

    private static String text(Activity_ulkeler screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        // Runs work posted to the main thread, such as a dialog shown after a tap, before asking
        // which dialog is newest.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(int id) {
        // Each call idles again and takes the latest dialog, so it reads whichever dialog is on
        // top at that moment.
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    /** The title and text of the report dialog on top. */
    private static String report() {
        // The title and body are joined with a newline, so startsWith checks the title and
        // contains or endsWith check the body.
        return dialogText(R.id.xml_rapor_baslik) + "\n" + dialogText(R.id.xml_rapor_metin);
    }

    private static boolean enabled(Activity_ulkeler screen, int id) {
        return screen.findViewById(id).isEnabled();
    }

    /**
     * Run inside bothOutcomes after world() and seed(), so every run starts from the same state
     * and may assert freely in either branch.
     */
    interface Attempt {
        /** One try on a fresh world; true for the first outcome, false for the other. */
        boolean run() throws Exception;
    }

    /** Tries with seeds 0, 1, ... on a fresh world until both outcomes have been seen. */
    private static void bothOutcomes(Attempt attempt) throws Exception {
        boolean first = false, second = false;
        // At most 60 seeds; the loop stops once both flags are set, so if seed 0 gives true and
        // seed 1 gives false only two tries run.
        for (int s = 0; s < 60 && !(first && second); s++) {
            world();
            seed(s);
            if (attempt.run()) {
                first = true;
            } else {
                second = true;
            }
        }
        // Fails when all 60 seeds give the same outcome, meaning one branch was never exercised.
        assertTrue(first && second);
    }

    private static int number(String key, int field) {
        // Parses one '#' field of a preference as an int; with sys_izin_siber at "9", field 0
        // gives 9.
        return Integer.parseInt(GameUtils.getField(pref(key), field));
    }

    @Test
    public void showsTheCountryByItsState() {
        world();
        set(5, 18, "3");
        set(5, 13, "40");
        // Slot 5 now has 3 agents in field 18 and 40 in field 13; the checks below read them back
        // through the screen's texts.
        Activity_ulkeler screen = open(5);
        String info = text(screen, R.id.xml_ulkebilgilerUSTBILGI);
        // The header starts with the name and the state text and ends with the agent label
        // followed by the 3 from field 18.
        assertTrue(info, info.startsWith("LAND5\n" + screen.getString(R.string.hareket_ad1)));
        assertTrue(info.endsWith(screen.getString(R.string.ulke_ajan_adet) + "3"));
        // The ranking reads as the country count over the slot: 100 / 5 for slot 5 in a world of
        // 100.
        assertEquals("100 / 5", text(screen, R.id.xml_ulkebilgilerSIRALAMA));
        assertEquals(screen.getString(R.string.ulkeler_bildirim5) + "%40", text(screen, R.id.xml_ulkebilgilerORTABILGI));
        // at peace: no friendship offer, but trade, men, joint production and consulate
        assertFalse(enabled(screen, R.id.xml_ulkebilgilerD1));
        assertTrue(enabled(screen, R.id.xml_ulkebilgiler_buz_adam));
        assertTrue(enabled(screen, R.id.xml_ulkebilgiler_buz_ortak));
        assertTrue(enabled(screen, R.id.xml_ulkebilgiler_buz_bina));
        assertTrue(enabled(screen, R.id.xml_ulkebilgilerA1));

        set(6, 17, "DURUM3");
        // A cyber wait of 3 disables A1 on the country in state DURUM3 while A2 stays enabled, so
        // each attack has its own wait key.
        Screens.save("sys_izin_siber", "3");
        screen = open(6);
        info = text(screen, R.id.xml_ulkebilgilerUSTBILGI);
        assertTrue(info.contains(screen.getString(R.string.hareket_ad3)));
        assertTrue(info.endsWith(screen.getString(R.string.ulke_ajan_yok)));
        assertTrue(enabled(screen, R.id.xml_ulkebilgilerD1));
        assertFalse(enabled(screen, R.id.xml_ulkebilgiler_buz_bina));
        assertFalse(enabled(screen, R.id.xml_ulkebilgilerA1));
        assertTrue(enabled(screen, R.id.xml_ulkebilgilerA2));

        // a UN sanction in force (bm_durum DEVAM, type 1) locks the four attacks
        Screens.save("bm_durum", "DEVAM#3#1#9#0#6#5#30");
        // The sanction was saved after slot 6 was opened, so it only shows in this newly opened
        // screen.
        screen = open(6);
        assertFalse(enabled(screen, R.id.xml_ulkebilgilerA2));
        assertFalse(enabled(screen, R.id.xml_ulkebilgilerA4));

        // conquest at 100 makes the country the player's: only its three collect buttons remain
        set(7, 13, "100");
        set(7, 18, "4");
        // Opening the screen is what converts the country: the next two assertions read from
        // preferences that field 10 became FETIH and field 18 was cleared to 0.
        screen = open(7);
        assertEquals("FETIH", field(7, 10));
        assertEquals("0", field(7, 18));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_ulkebilgiler_topla1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.xml_ulkebilgilerA1).getVisibility());
        assertTrue(text(screen, R.id.xml_ulkebilgilerUSTBILGI).contains(screen.getString(R.string.fetih_son1)));

        // opened without a country, nothing can be done
        screen = Robolectric.buildActivity(Activity_ulkeler.class).setup().get();
        // Without the ulkeID extra no record is loaded, and the attack button is hidden as on a
        // conquered country.
        assertEquals(View.GONE, screen.findViewById(R.id.xml_ulkebilgilerA1).getVisibility());
    }

    @Test
    public void arrowsOpenThePreviousAndNextCountry() {
        world();
        Activity_ulkeler first = open(1);
        // Slot 1 has no previous country, so the left arrow is disabled; slot 100 likewise has no
        // right arrow.
        assertFalse(enabled(first, R.id.xml_ulkebilgilerYON_LEFT));
        Screens.tap(first, R.id.xml_ulkebilgilerYON_RIGHT);
        // The screen starts itself again with the neighbouring slot in ulkeID rather than changing
        // in place.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("ulkeID", 0));
        Activity_ulkeler last = open(100);
        assertFalse(enabled(last, R.id.xml_ulkebilgilerYON_RIGHT));
        Screens.tap(last, R.id.xml_ulkebilgilerYON_LEFT);
        assertEquals(99, shadowOf(last).getNextStartedActivity().getIntExtra("ulkeID", 0));
    }

    @Test
    public void aPremiumButtonShowsThePremiumNoticeInTheLiteEdition() {
        world();
        Activity_ulkeler screen = open(5);
        // With GameUtils.edition at its lite value this button opens a report titled with the
        // premium notice.
        Screens.tap(screen, R.id.xml_ulkebilgilerBM);
        assertTrue(report().startsWith(screen.getString(R.string.premium_baslik)));
    }
    @Test
    public void friendshipOfferIsAcceptedOrRefused() throws Exception {
        bothOutcomes(() -> {
            set(5, 17, "DURUM2");
            // State DURUM2 enables D1, which DURUM1 left disabled in showsTheCountryByItsState.
            Activity_ulkeler screen = open(5);
            Screens.tap(screen, R.id.xml_ulkebilgilerD1);
            // The offer sets a 1 to 2 day wait and disables D1 whatever the answer.
            assertTrue(number("sys_izin_dostluk", 0) >= 1 && number("sys_izin_dostluk", 0) <= 2);
            assertFalse(enabled(screen, R.id.xml_ulkebilgilerD1));
            Button accept = dialog().findViewById(R.id.xml_customATESKES1);
            // A refusal shows a report without the accept button, so a missing button identifies
            // that branch.
            if (accept == null) {
                assertTrue(report().contains(screen.getString(R.string.baris_red)));
                return false;
            }
            // the demand is at least 21 % of 500,000,000
            Screens.tap(accept);
            assertEquals("DURUM1", field(5, 17));
            // 21 % of 500,000,000 is 105,000,000, so at most 395,000,000 may remain; the exact
            // demand depends on the dice.
            assertTrue(money() <= 500_000_000L - 105_000_000L);
            return true;
        });
    }

    @Test
    public void tradeUpgradeRaisesTheLevelForItsPrice() {
        world();
        Activity_ulkeler screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgilerD2);
        // Upgrading from level 1 in field 19 costs 10,000,000, so paying leaves 490,000,000 and
        // the level reads 2.
        assertTrue(dialogText(R.id.xml_custom_tic_yukselt0).contains("10,000,000 $"));
        Screens.tap(dialog().findViewById(R.id.xml_custom_tic_yukselt1));
        assertEquals("2", field(5, 19));
        assertEquals(490_000_000L, money());

        // 5,000,000 is below the price, so the tap only shows the insufficient-balance toast and
        // the level stays 2.
        Screens.save("oyuncu_toplam_para", "5000000");
        Screens.tap(screen, R.id.xml_ulkebilgilerD2);
        Screens.tap(dialog().findViewById(R.id.xml_custom_tic_yukselt1));
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("2", field(5, 19));

        set(5, 19, "5");
        // With field 19 at 5 the upgrade button is disabled.
        Screens.tap(screen, R.id.xml_ulkebilgilerD2);
        assertFalse(dialog().findViewById(R.id.xml_custom_tic_yukselt1).isEnabled());
    }

    @Test
    public void rebellionStartsForItsPriceAndConquersAtFullProgress() {
        world();
        Screens.save("gizli_arg1", "1#Falcon#0#0#0");
        // Field 1 of gizli_arg2 holds the 50 staff the seek bar draws from; sending 20 leaves 30,
        // as checked below.
        Screens.save("gizli_arg2", "2#50");
        Activity_ulkeler screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgilerD3);
        Dialog rebellion = dialog();
        ((SeekBar) rebellion.findViewById(R.id.xml_isyan_ulkeler_seek)).setProgress(20);
        Screens.tap(rebellion.findViewById(R.id.xml_isyan_ulkeler_b1));
        // Sending 20 costs 75,000,000 (500,000,000 down to 425,000,000); gizli_gorev_isyan then
        // holds slot 5 first and the 20 sent last.
        assertEquals(425_000_000L, money());
        assertEquals("5#0#9007#20", pref("gizli_gorev_isyan"));
        assertEquals("2#30", pref("gizli_arg2"));

        // the game raises the progress day by day; at 100 this country's screen can conquer it
        Screens.save("gizli_gorev_isyan", "5#100#9007#20");
        // With field 1 of gizli_gorev_isyan at 100, the dialog on this screen enables the conquer
        // button.
        screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgilerD3);
        Button conquer = dialog().findViewById(R.id.xml_isyan_ulkeler_b2);
        assertTrue(conquer.isEnabled());
        Screens.tap(conquer);
        assertEquals("FETIH", field(5, 10));
        assertEquals("100", field(5, 13));
        // Conquering resets the rebellion to four zeros.
        assertEquals("0#0#0#0", pref("gizli_gorev_isyan"));
        // the staff come back with 58 to 92 % of the 20 sent
        assertTrue(number("gizli_arg2", 1) >= 41 && number("gizli_arg2", 1) <= 48);

        // the big countries cannot be stirred up
        set(8, 0, "USA");
        // With field 0 set to USA the start button is disabled.
        screen = open(8);
        Screens.tap(screen, R.id.xml_ulkebilgilerD3);
        assertFalse(dialog().findViewById(R.id.xml_isyan_ulkeler_b1).isEnabled());
    }

    @Test
    public void specialOperationUsesOneOperationAndMayStartAWar() throws Exception {
        bothOutcomes(() -> {
            Screens.save("gizli_arg1", "1#Falcon#0#0#0");
            // OPS#2 leaves two operations in field 1; one tap spends one, leaving OPS#1.
            Screens.save("gizli_arg2", "OPS#2");
            Activity_ulkeler screen = open(5);
            Screens.tap(screen, R.id.xml_ulkebilgilerD4);
            Screens.tap(dialog().findViewById(R.id.xml_custom765suikast_onay));
            assertEquals("OPS#1", pref("gizli_arg2"));
            // A wait of 8 to 13 days is set and D4 disabled in both branches.
            assertTrue(number("sys_izin_suikast", 0) >= 8 && number("sys_izin_suikast", 0) <= 13);
            assertFalse(enabled(screen, R.id.xml_ulkebilgilerD4));
            // When the operation starts a war (DURUM3) the player gains 6,000,000 to 13,000,000;
            // otherwise money is unchanged.
            if (field(5, 17).equals("DURUM3")) {
                assertTrue(money() >= 506_000_000L && money() <= 513_000_000L);
                return true;
            }
            assertEquals(500_000_000L, money());
            return false;
        });
        // Runs on the world left by the last attempt; with no operations left the confirm button
        // is disabled.
        Screens.save("gizli_arg2", "OPS#0");
        Activity_ulkeler screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgilerD4);
        assertFalse(dialog().findViewById(R.id.xml_custom765suikast_onay).isEnabled());
    }
    @Test
    public void miningPurchaseMovesTheCountrysStockToThePlayer() {
        world();
        set(5, 29, "5-0-0-0-0-0-0-0-0-0");
        // Field 29 holds ten stocks, the first set to 5 so the dialog has something to sell.
        Activity_ulkeler screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgilerMB1);
        Dialog mining = dialog();
        ((SeekBar) mining.findViewById(R.id.xml_maden_stat_seek)).setProgress(3);
        Screens.tap(mining.findViewById(R.id.xml_maden_stat_gonder));
        assertEquals("3", pref("maden_miktar1"));
        // 3 units at 6,235 each cost 18,705; the country's stock falls from 5 to 2 while
        // maden_miktar1 holds the 3 bought.
        assertEquals(500_000_000L - 3 * 6235, money());
        assertEquals("2-0-0-0-0-0-0-0-0-0", field(5, 29));
        assertEquals(screen.getString(R.string.maden_ticaret_tamam), ShadowToast.getTextOfLatestToast());

        Screens.tap(screen, R.id.xml_ulkebilgilerMB1);
        mining = dialog();
        ((Spinner) mining.findViewById(R.id.xml_maden_stat_spin)).setSelection(1);
        // The spinner's selection callback runs only after idling; the second kind has stock 0, so
        // the send button is gone and the detail says there is none.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, mining.findViewById(R.id.xml_maden_stat_gonder).getVisibility());
        assertEquals(screen.getString(R.string.maden_yok), dialogText(R.id.xml_maden_stat_detay));

        // 10,000 cannot pay 2 x 6,235 = 12,470, so the toast is the balance error and the player's
        // stock stays 3.
        Screens.save("oyuncu_toplam_para", "10000");
        Screens.tap(screen, R.id.xml_ulkebilgilerMB1);
        mining = dialog();
        ((SeekBar) mining.findViewById(R.id.xml_maden_stat_seek)).setProgress(2);
        Screens.tap(mining.findViewById(R.id.xml_maden_stat_gonder));
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("3", pref("maden_miktar1"));
    }

    @Test
    public void cyberAttackPaysAndConquersOrOnlyWaits() throws Exception {
        // an enemy at war in the player's own bloc
        bothOutcomes(() -> {
            set(6, 1, "NATO");
            set(6, 17, "DURUM3");
            Screens.save("oyuncu_kurulus", "NATO");
            Activity_ulkeler screen = open(6);
            Screens.tap(screen, R.id.xml_ulkebilgilerA1);
            // Both branches disable A1; the wait is 7..11 after success and 4..9 after failure.
            Screens.tap(dialog().findViewById(R.id.xml_cus_harekatsiber_make));
            assertFalse(enabled(screen, R.id.xml_ulkebilgilerA1));
            int wait = number("sys_izin_siber", 0);
            if (report().contains(screen.getString(R.string.siber_basarili))) {
                assertTrue(wait >= 7 && wait <= 11);
                assertTrue(money() > 500_000_000L);
                assertEquals("0#0#0#0#0#1", pref("gorev_zep_siber"));
                assertEquals("DURUM3", field(6, 17));
                assertTrue(Integer.parseInt(field(6, 14)) < 100);
                // Success against a bloc partner drops the player's bloc to YOK and sets
                // sys_kalan_basvur to 30..40, while the country stays in DURUM3 and field 14 falls
                // below its starting 100.
                assertEquals("YOK", pref("oyuncu_kurulus"));
                int reapply = Integer.parseInt(pref("sys_kalan_basvur"));
                assertTrue(reapply >= 30 && reapply <= 40);
                return true;
            }
            assertTrue(report().contains(screen.getString(R.string.siber_hata)));
            assertTrue(wait >= 4 && wait <= 9);
            assertEquals(500_000_000L, money());
            assertEquals("NATO", pref("oyuncu_kurulus"));
            return false;
        });
    }

    @Test
    public void missileAttackSpendsTheMissilesAndMayHit() throws Exception {
        bothOutcomes(() -> {
            // Five missiles of the first type; launching 2 leaves 3#0#0#0 in both branches.
            Screens.save("oyuncu_fuzeler", "5#0#0#0");
            Activity_ulkeler screen = open(5);
            Screens.tap(screen, R.id.xml_ulkebilgilerA2);
            Dialog launch = dialog();
            ((SeekBar) launch.findViewById(R.id.xml_pop2_balistik_skbar)).setProgress(2);
            Screens.tap(launch.findViewById(R.id.xml_pop2_balistik_btn));
            assertEquals("3#0#0#0", pref("oyuncu_fuzeler"));
            assertFalse(enabled(screen, R.id.xml_ulkebilgilerA2));
            int wait = number("sys_izin_balistik", 0);
            if (report().contains(screen.getString(R.string.fuze55_text1))) {
                assertTrue(wait >= 12 && wait <= 18);
                // A hit lowers fields 2 and 4 below their starting values and sets DURUM3; a miss
                // leaves field 2 unchanged.
                assertTrue(Long.parseLong(field(5, 2)) < 2353691L && Long.parseLong(field(5, 4)) < 102334404L);
                assertEquals("DURUM3", field(5, 17));
                assertEquals("0#0#0#0#0#1", pref("gorev_zep_fuze"));
                return true;
            }
            assertTrue(wait >= 9 && wait <= 13);
            assertEquals("2353691", field(5, 2));
            return false;
        });
        // The seek bar is left at 0, so launching shows the fuze_sec toast.
        Activity_ulkeler screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgilerA2);
        Screens.tap(dialog().findViewById(R.id.xml_pop2_balistik_btn));
        assertEquals(screen.getString(R.string.fuze_sec), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the attack button, follows it to the war screen and from there back to the country. */
    private static Activity_savas war(int slot, int button, Class<? extends Activity_savas> screenClass, String extra) {
        Activity_ulkeler screen = open(slot);
        Screens.tap(screen, button);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(screenClass.getName(), intent.getComponent().getClassName());
        assertEquals(slot, intent.getIntExtra(extra, 0));
        // setup() on the war screen is where the fight happens, so when war() returns, the country
        // and player records already hold its result.
        Activity_savas war = Robolectric.buildActivity(screenClass, intent).setup().get();
        Screens.tap(war, R.id.xml_savas_geri);
        Intent back = shadowOf(war).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), back.getComponent().getClassName());
        assertEquals(slot, back.getIntExtra("ulkeID", 0));
        return war;
    }

    @Test
    public void landWarAndAirStrikeFightTheCountryTowardsConquest() {
        world();
        Activity_savas land = war(5, R.id.xml_ulkebilgilerA4, Activity_savas.class, "savas_ulke_id");
        String report = ((TextView) land.findViewById(R.id.xml_savas_rapor)).getText().toString();
        assertTrue(report, report.startsWith(land.getString(R.string.savas_kara)));
        // 240,283 is the starting total of field 8, so the country lost troops, and the player
        // lost some of UNITS.
        assertTrue(GameUtils.totalUnits(field(5, 8)) < 240283L);
        assertTrue(GameUtils.totalUnits(pref("oyuncu_tum_birimler")) < GameUtils.totalUnits(UNITS));
        int conquest = Integer.parseInt(field(5, 13));
        assertTrue(conquest > 0 && conquest < 100);
        // The report ends with the new value of field 13, between 0 and 100 after one fight.
        assertTrue(report.endsWith("%" + conquest));
        assertEquals("DURUM3", field(5, 17));
        assertEquals("0#0#0#0#0#1", pref("gorev_zep_kara"));
        int wait = number("sys_izin_kara", 0);
        assertTrue(wait >= 9 && wait <= 14);
        // A newly opened screen reads the 9..14 day wait, so the land attack stays disabled.
        assertFalse(enabled(open(5), R.id.xml_ulkebilgilerA4));

        // The air strike reuses the helper with Activity_ucak and the ucak_id extra and raises
        // field 13 beyond the land result.
        war(5, R.id.xml_ulkebilgilerA3, Activity_ucak.class, "ucak_id");
        assertTrue(Integer.parseInt(field(5, 13)) > conquest);
        assertEquals("0#0#0#0#0#1", pref("gorev_zep_hava"));
        assertTrue(number("sys_izin_ucak", 0) > 0);

        // a country with no forces falls; an ally so attacked costs the bloc membership
        set(6, 8, "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
        set(6, 1, "NATO");
        // All fifteen units at zero let one land war reach 100; sys_izin_kara is reset because the
        // earlier attack left a wait.
        Screens.save("oyuncu_kurulus", "NATO");
        Screens.save("sys_izin_kara", "0");
        war(6, R.id.xml_ulkebilgilerA4, Activity_savas.class, "savas_ulke_id");
        assertEquals("100", field(6, 13));
        assertEquals("0#0#0#0#0#1", pref("gorev_zep_fetih"));
        assertEquals("YOK", pref("oyuncu_kurulus"));
        // Field 10 turns FETIH only once the screen is opened, as in showsTheCountryByItsState.
        open(6);
        assertEquals("FETIH", field(6, 10));
    }

    @Test
    public void agentsNeedTheirTechnologyAndReportOnlyWithAnAgentInside() throws Exception {
        world();
        Activity_ulkeler screen = open(5);
        int[] buttons = {R.id.xml_ulkebilgilerAJAN1, R.id.xml_ulkebilgilerAJAN2, R.id.xml_ulkebilgilerAJAN3, R.id.xml_ulkebilgilerAJAN4};
        int[] techs = {R.string.teknik_az_casus1, R.string.teknik_az_casus2, R.string.teknik_az_casus3, R.string.teknik_az_casus4};
        for (int i = 0; i < 4; i++) {
            // With every tech level at 0 each agent button reports the missing tech instead of
            // acting; dismiss() lets the next report() read the next dialog.
            Screens.tap(screen, buttons[i]);
            assertTrue(report().startsWith(screen.getString(R.string.teknoloji)));
            assertTrue(report().endsWith(screen.getString(techs[i])));
            dialog().dismiss();
        }
        // Techs 1 to 4 are present, but field 18 is still 0, so the report button gives the
        // ajan_yok toast.
        Screens.save("teknik_seviye2", "1#1#1#1#0#0#0#0#0#0");
        Screens.tap(screen, R.id.xml_ulkebilgilerAJAN2);
        assertEquals(screen.getString(R.string.ajan_yok), ShadowToast.getTextOfLatestToast());

        set(5, 18, "2");
        Screens.tap(screen, R.id.xml_ulkebilgilerAJAN2);
        assertTrue(report().startsWith(screen.getString(R.string.rapor_ekonomik)));
        // treasury, daily tax (economy, field 3) and other income (twice the economy)
        assertTrue(report(), report().contains("2,353,691 EGP") && report().contains("+2,441 EGP") && report().contains("+4,882 EGP"));
        Screens.tap(screen, R.id.xml_ulkebilgilerAJAN3);
        assertTrue(report().startsWith(screen.getString(R.string.rapor_askeri)));
        // 240,283 is the sum of the fifteen unit counts in field 8.
        assertTrue(report().contains("240,283"));
        Screens.tap(screen, R.id.xml_ulkebilgilerAJAN4);
        assertTrue(report().startsWith(screen.getString(R.string.casus_ekstra_info)));
        // 102,334,404 is field 4 of the record.
        assertTrue(report().contains("102,334,404"));

        bothOutcomes(() -> {
            // Only tech 1 and one agent: recruiting spends the agent in both branches, and the
            // agent lands in field 18 only on success.
            Screens.save("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0");
            Screens.save("oyuncu_ajanlar", "1");
            Activity_ulkeler recruiter = open(5);
            Screens.tap(recruiter, R.id.xml_ulkebilgilerAJAN1);
            assertEquals("0", pref("oyuncu_ajanlar"));
            boolean placed = field(5, 18).equals("1");
            assertEquals(recruiter.getString(placed ? R.string.ajan_basarili : R.string.ajan_hata), ShadowToast.getTextOfLatestToast());
            return placed;
        });
    }
    @Test
    public void consulateIsBoughtAndStaffedThenSendsEnvoysAndAgents() {
        world();
        Activity_ulkeler screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgiler_buz_bina);
        // Before the building in sub-field 1 of field 30 is bought, the staff button is disabled.
        assertFalse(dialog().findViewById(R.id.kon587114_btn_adam).isEnabled());
        // prices scale with the economy (field 3): 2441 x 3843, x 2638, x 641; agents 382,000 each
        Screens.tap(dialog().findViewById(R.id.kon587114_btn_bina));
        assertEquals("0-1-0-0-0-0-0-0-0", field(5, 30));
        assertEquals(500_000_000L - 9_380_763L, money());
        Screens.tap(dialog().findViewById(R.id.kon587114_btn_adam));
        assertEquals("0-1-1-0-0-0-0-0-0", field(5, 30));
        assertEquals(500_000_000L - 9_380_763L - 6_439_358L, money());
        Screens.tap(dialog().findViewById(R.id.kon587114_btn_ek1));
        assertEquals(500_000_000L - 9_380_763L - 6_439_358L - 1_564_681L, money());
        // The envoy raises sub-field 0 of field 30 to 7..14 and sets a consulate wait of at least
        // 7; ek2 is disabled at this point.
        int influence = Integer.parseInt(GameUtils.getSubField(field(5, 30), 0));
        assertTrue(influence >= 7 && influence <= 14);
        assertTrue(number("sys_izin_konsolos", 0) >= 7);
        assertFalse(dialog().findViewById(R.id.kon587114_btn_ek2).isEnabled());

        // Influence 20, 2 in sub-field 7 and a cleared wait enable ek2, which costs 2441 x 738 =
        // 1,801,458.
        Screens.save("sys_izin_konsolos", "0");
        set(5, 30, "20-1-1-0-0-0-0-2-0");
        long before = money();
        Screens.tap(screen, R.id.xml_ulkebilgiler_buz_bina);
        Screens.tap(dialog().findViewById(R.id.kon587114_btn_ek2));
        assertEquals(before - 1_801_458L, money());
        Screens.save("sys_izin_konsolos", "0");
        before = money();
        // ek3 moves the 2 from sub-field 7 into oyuncu_ajanlar at 382,000 each, 764,000 in all.
        Screens.tap(dialog().findViewById(R.id.kon587114_btn_ek3));
        assertEquals("2", pref("oyuncu_ajanlar"));
        assertEquals(before - 764_000L, money());
        assertEquals("0", GameUtils.getSubField(field(5, 30), 7));
    }

    @Test
    public void creditReopenedOnBorrowIsCreditedAfterLendWasPicked() throws Exception {
        world();
        set(5, 30, "100-1-1-0-0-0-0-0-0");
        // Influence 100 in field 30, with building and staff present, opens the credit dialog.
        Activity_ulkeler screen = open(5);
        Screens.tap(screen, R.id.xml_ulkebilgiler_buz_bina);
        Screens.tap(dialog().findViewById(R.id.kon587114_btn_ek4));
        ((RadioGroup) dialog().findViewById(R.id.cus_konsolos7244_radio_grup)).check(R.id.cus_konsolos7244_radio_sec2);
        // The second radio was picked and the dialog cancelled; the dialog reopened below must
        // credit a loan again, as the 50,000,000 shows.
        dialog().cancel();
        Screens.tap(screen, R.id.xml_ulkebilgiler_buz_bina);
        Screens.tap(dialog().findViewById(R.id.kon587114_btn_ek4));
        int s = 0;
        // Finds the first seed whose first randomInt(1, 100) is above 60, then seeds it again so
        // the game's next roll repeats that draw.
        do {
            seed(++s);
        } while (GameUtils.randomInt(1, 100) <= 60);
        seed(s);
        Screens.tap(dialog().findViewById(R.id.cus_konsolos7244_btn_onay));
        // The loan adds 50,000,000, and field 25 records it starting with 1-AL-.
        assertEquals(500_000_000L + 50_000_000L, money());
        assertTrue(field(5, 25), field(5, 25).startsWith("1-AL-"));
    }

    @Test
    public void jointProductionStartsForItsPriceAndDays() throws Exception {
        bothOutcomes(() -> {
            Activity_ulkeler screen = open(5);
            Screens.tap(screen, R.id.xml_ulkebilgiler_buz_ortak);
            Dialog production = dialog();
            Button start = production.findViewById(R.id.cus_beraber6155_baslat);
            // 50 of the first troop kind: 50 / 26 days, 90 % of 50 x 45,000
            assertTrue(start.getText().toString(), start.getText().toString().contains("( 1 " + screen.getString(R.string.sadece_gun) + " )"));
            assertTrue(start.getText().toString().endsWith("2,025,000 $"));
            ((RadioGroup) production.findViewById(R.id.cus_beraber6155_radio_grup)).check(R.id.cus_beraber6155_radio_sec2);
            ((Spinner) production.findViewById(R.id.cus_beraber6155_spin2)).setSelection(2);
            // Idling lets the spinner's callback recompute the button text before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // 500 of the first good at 2,400: one day plus one per million, 90 % of 1,200,000
            assertTrue(start.getText().toString().contains("( 2 " + screen.getString(R.string.sadece_gun) + " )"));
            assertTrue(start.getText().toString().endsWith("1,080,000 $"));
            Screens.tap(start);
            // A start writes beraber_uret beginning with 1#, with slot 5, 500 and the price
            // 1,080,000 among its fields; a refusal takes no money.
            if (pref("beraber_uret").startsWith("1#")) {
                assertEquals("1#5#9999#2#FABRIKA#0#500#1080000#10#15", pref("beraber_uret"));
                assertEquals(500_000_000L - 1_080_000L, money());
                Screens.tap(screen, R.id.xml_ulkebilgiler_buz_ortak);
                // While production runs, the dialog hides the start button and names the partner
                // country.
                assertEquals(View.GONE, dialog().findViewById(R.id.cus_beraber6155_baslat).getVisibility());
                assertTrue(dialogText(R.id.cus_beraber6155_text_ust).contains("LAND5"));
                return true;
            }
            assertEquals(500_000_000L, money());
            return false;
        });
    }

    @Test
    public void conqueredCountryYieldsATurnsProductionThenWaits() throws Exception {
        bothOutcomes(() -> {
            set(7, 10, "FETIH");
            set(7, 13, "100");
            set(7, 27, "0-5-0-0-0");
            // Field 27 has 0 in sub-field 0, leaving the units button enabled, and 5 in sub-field
            // 1, shown as the days left on the disabled goods button.
            Activity_ulkeler screen = open(7);
            Button units = screen.findViewById(R.id.xml_ulkebilgiler_topla1);
            Button goods = screen.findViewById(R.id.xml_ulkebilgiler_topla2);
            assertTrue(units.isEnabled());
            assertFalse(goods.isEnabled());
            assertEquals(screen.getString(R.string.adamlar_sure) + "5 " + screen.getString(R.string.sadece_gun), goods.getText().toString());
            Screens.tap(units);
            // Collecting units sets sub-field 0 to a 10..20 day wait and disables the button
            // whether or not units were produced.
            int wait = Integer.parseInt(GameUtils.getSubField(field(7, 27), 0));
            assertTrue(wait >= 10 && wait <= 20);
            assertFalse(units.isEnabled());
            boolean produced = GameUtils.totalUnits(pref("oyuncu_tum_birimler")) > GameUtils.totalUnits(UNITS);
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(toast, toast.startsWith(screen.getString(produced ? R.string.ulke7915621_pop1 : R.string.ulke7915621_yok1)));
            return produced;
        });
    }

    @Test
    public void premiumWarnsBeforeAttackingAnAllyOnly() {
        // edition is a shared static array, so the finally block puts LITE back for the other
        // tests.
        GameUtils.edition[0] = "PREMIUM";
        try {
            world();
            Activity_ulkeler screen = open(5);
            // neither side in a bloc: no ally, straight to the cyber dialog
            Screens.tap(screen, R.id.xml_ulkebilgilerA1);
            assertTrue(dialog().findViewById(R.id.xml_cus_harekatsiber_make) != null);
            dialog().dismiss();

            set(5, 1, "NATO");
            // Now both sides are in NATO: A4 shows a warning naming LAND5, and KAPAT1 goes on to
            // the war screen for slot 5.
            Screens.save("oyuncu_kurulus", "NATO");
            screen = open(5);
            Screens.tap(screen, R.id.xml_ulkebilgilerA4);
            assertTrue(dialogText(R.id.xml_ccxccBILGI).contains("LAND5"));
            Screens.tap(dialog().findViewById(R.id.xml_ccxccKAPAT1));
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Activity_savas.class.getName(), intent.getComponent().getClassName());
            assertEquals(5, intent.getIntExtra("savas_ulke_id", 0));
        } finally {
            GameUtils.edition[0] = "LITE";
        }
    }

    @Test
    public void backOpensTheGameScreen() {
        // Runs without world(); the back button needs no country record.
        Activity_ulkeler screen = open(1);
        Screens.tap(screen, R.id.xml_ulkebilgilerBTNGERI);
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recruitDialogCountsTheDaysToTheMonthlyPayout() {
        world();
        // On day 45 the recruit text shows 15 days: the resource's 11111 is replaced by 15.
        Screens.save("dunya_tarih", "45");
        Activity_ulkeler screen = open(1);
        Screens.tap(screen, R.id.xml_ulkebilgiler_buz_adam);
        assertEquals(screen.getString(R.string.adamlar_screen).replace("11111", "15"), dialogText(R.id.xml_adamlar_gbb1));
    }
}
