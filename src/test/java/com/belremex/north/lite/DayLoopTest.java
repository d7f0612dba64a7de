/*
 * Runs the end-of-day loop of the game screen on a world freshly created by the new-game screen.
 * GameUtils' shared random generator is reseeded so each day's random outcomes repeat from run to
 * run. endDay() taps the button, waits for the background day thread, then drains the main looper
 * so results posted back to the UI are applied before a test reads preferences, notices or views.
 * Tests seed single preference records before a day and compare the record afterwards.
 * Premium-only slots flip the static edition flag and restore it in a finally block so it does not
 * leak into later tests.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Random;

/** The end-day button on a world made by the new-game screen (USA, LITE unless a test says). */
@RunWith(RobolectricTestRunner.class)
public class DayLoopTest {

    private static Activity_oyun_ekran newGame() throws Exception {
        Activity_oyun_ayarlar setup = Robolectric.buildActivity(Activity_oyun_ayarlar.class).setup().get();
        // Creates the saved world through the real new-game flow: name the leader, start, then
        // close the dialog that start shows.
        setup.leaderInput.setText("Ada");
        Screens.tap(setup, R.id.xml_OyunSecBaslat);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xml_ccxccKAPAT1));
        // GameUtils keeps its generator in a private static field, so reflection reaches it.
        // Seeding it with 1 before the game screen is built fixes the sequence used by the days
        // that follow.
        Field random = GameUtils.class.getDeclaredField("RANDOM");
        random.setAccessible(true);
        ((Random) random.get(null)).setSeed(1);
        return Robolectric.buildActivity(Activity_oyun_ekran.class).setup().get();
    }

    /** Taps end-day, joins the day's thread and runs the day it hands to the main thread, which re-enables the button. */
    private static void endDay(Activity_oyun_ekran screen) throws InterruptedException {
        View button = screen.findViewById(R.id.xml_oyunekranGUNBITIR);
        Screens.tap(button);
        // The day runs on eventThread, and join waits up to one minute. The idle afterwards runs
        // the work that thread posted to the main looper, including re-enabling the button that
        // the assertion checks.
        screen.eventThread.join(60_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
    }

    private static String pref(String key) {
        return Screens.prefs().getString(key, "");
    }

    private static long number(String key) {
        return Long.parseLong(pref(key));
    }

    private static void premium(boolean on) {
        // edition is a shared static array, so a change made here lasts until it is reset.
        GameUtils.edition[0] = on ? "PREMIUM" : "LITE";
    }

    @Test
    public void oneDayAdvancesTheDateAndAddsTheDailyIncomeAndPopulation() throws Exception {
        Activity_oyun_ekran screen = newGame();
        long money = number("oyuncu_toplam_para"), people = number("oyuncu_toplam_nufus");
        endDay(screen);
        // Day 1 of the new world becomes day 2, and the date text shows "(2 ".
        assertEquals("2", pref("dunya_tarih"));
        // daily money plus the ten public institutions at 100 each; daily population
        assertEquals(money + number("oyuncu_gunluk_para") + 1000, number("oyuncu_toplam_para"));
        assertEquals(people + number("oyuncu_gunluk_nufus"), number("oyuncu_toplam_nufus"));
        String shown = ((TextView) screen.findViewById(R.id.xml_oyunekran_text3)).getText().toString();
        assertTrue(shown, shown.contains(GameUtils.formatNumber(pref("oyuncu_toplam_para"))));
        assertTrue(((TextView) screen.findViewById(R.id.xml_oyunekran_text1)).getText().toString().contains("(2 "));
    }

    @Test
    public void aRunningSysCountdownDropsByOneAndAStoppedOneStaysAtZero() throws Exception {
        Activity_oyun_ekran screen = newGame();
        // Only sys_izin_sefer is started, at 3. One day takes it to 2, while sys_izin_dusman, left
        // at 0, stays 0 rather than going negative.
        Screens.save("sys_izin_sefer", "3");
        endDay(screen);
        assertEquals("2", pref("sys_izin_sefer"));
        assertEquals("0", pref("sys_izin_dusman"));
    }

    @Test
    public void aResearchCompletesWhenItsDaysRunOut() throws Exception {
        Activity_oyun_ekran screen = newGame();
        // Field 1 counts the days left: 2 becomes 1 after one day. When it runs out, the whole
        // record resets to zeros, index 2 of teknik_seviye4 becomes 1 and the completion notice is
        // queued.
        Screens.save("teknik_stok", "1#2#4#2#0");
        endDay(screen);
        assertEquals("1#1#4#2#0", pref("teknik_stok"));
        endDay(screen);
        assertEquals("0#0#0#0#0", pref("teknik_stok"));
        assertEquals("0#0#1#0#0#0#0#0#0#0", pref("teknik_seviye4"));
        assertTrue(screen.notificationTexts.contains(screen.getString(R.string.tekno_kaynak_tamam)));
    }

    @Test
    public void aPremiumConstructionSlotCountsDownAndPays() throws Exception {
        premium(true);
        try {
            Activity_oyun_ekran screen = newGame();
            String rest = "#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
            // Field 3 counts days, 2 then 1. On the day it runs out, the slot clears to zeros, its
            // field 7 value of 25000 is written to insaat_gelir and a notice shows it as "+25,000
            // $". The other five dash-separated groups stay unchanged throughout.
            Screens.save("insaat_durum1", "1#5#0#2#0#0#0#25000#0#0#3#4" + rest);
            endDay(screen);
            assertEquals("1#5#0#1#0#0#0#25000#0#0#3#4" + rest, pref("insaat_durum1"));
            endDay(screen);
            assertEquals("0#0#0#0#0#0#0#0#0#0#0#0" + rest, pref("insaat_durum1"));
            assertEquals("25000", pref("insaat_gelir"));
            String done = screen.getString(R.string.insaat9152_insan3251_son1) + "\n" + screen.getString(R.string.vergi_gunluk) + "+25,000 $";
            assertTrue(screen.notificationTexts.toString(), screen.notificationTexts.contains(done));
        } finally {
            premium(false);
        }
    }

    @Test
    public void aPremiumIndustrySlotInProgressBecomesFinishedWithANotice() throws Exception {
        premium(true);
        try {
            Activity_oyun_ekran screen = newGame();
            // A DEVAM slot with one day left becomes TAMAM with that count at 0 and the other
            // fields kept. The notice names the product and its 40 pieces.
            Screens.save("sanayi_stok2", "DEVAM#1#0#0#40#0#0#Steel#0#0");
            endDay(screen);
            assertEquals("TAMAM#0#0#0#40#0#0#Steel#0#0", pref("sanayi_stok2"));
            assertTrue(screen.notificationTexts.contains(screen.getString(R.string.san_msg_tm) + "\nSteel ➞ 40 " + screen.getString(R.string.sadece_adet)));
        } finally {
            premium(false);
        }
    }

    @Test
    public void noticesFillTheNewsBadgeAndTheNewsList() throws Exception {
        Activity_oyun_ekran screen = newGame();
        Screens.save("oyuncu_toplam_para", "100000");
        Screens.save("oyuncu_gunluk_para", "0");
        // With zero daily income and a due loan, the day produces notices, including the loan
        // notice with the 1,000 taken. The badge count and the news dialog's list must both match
        // notificationTexts.size().
        Screens.save("oyuncu_kredi_durum", "ODEME"); // a loan of 1,000 falls due today
        Screens.save("oyuncu_kredi_gun", "0");
        Screens.save("oyuncu_kredi_toplam", "1000");
        endDay(screen);
        String warning = screen.getString(R.string.ekstra_dikkat) + " !!!\n" + screen.getString(R.string.ekstra_ayar_msg1);
        assertTrue(screen.notificationTexts.contains(warning));
        assertTrue(screen.notificationTexts.toString(), screen.notificationTexts.contains(screen.getString(R.string.kredi6258791205_box2) + "\n-1,000 $"));
        TextView badge = screen.findViewById(R.id.xml_oyunekran_text6);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(String.valueOf(screen.notificationTexts.size()), badge.getText().toString());
        Screens.tap(screen, R.id.xml_oyunekranHBR);
        ListView news = ShadowDialog.getLatestDialog().findViewById(R.id.xml_world_haber_liste);
        assertEquals(screen.notificationTexts.size(), news.getAdapter().getCount());
    }

    @Test
    public void aTreasuryDeepInDebtEndsTheGame() throws Exception {
        Activity_oyun_ekran screen = newGame();
        // Starts 30,000,000 in debt with no daily income, so the day ends the game.
        Screens.save("oyuncu_toplam_para", "-30000000");
        Screens.save("oyuncu_gunluk_para", "0");
        endDay(screen);
        Intent end;
        // Other screens can be started before the game-end screen, so the queue of started intents
        // is drained until the end screen appears; its son_durum1 extra names the money cause.
        do {
            end = shadowOf(screen).getNextStartedActivity();
        } while (!end.getComponent().getClassName().equals(Activity_oyun_son.class.getName()));
        assertEquals("oyun_son_para", end.getStringExtra("son_durum1"));
    }

    /** Every country trades and the player owns 100 of each factory: the day's trade offer opens. */
    private static Dialog tradeOffer(Activity_oyun_ekran screen) throws Exception {
        // Sets field 20 of each of the 100 country records to 1 and each of the 20 factory counts
        // to 100. After one day, the dialog with the trade buttons is searched for among all shown
        // dialogs, and the AssertionError reports when none opened.
        for (int i = 1; i <= 100; i++) Screens.save("oyunULKE" + i, GameUtils.replaceField(pref("oyunULKE" + i), "#", 20, "1"));
        Screens.save("fabrika_detaylar", "100#100#100#100#100#100#100#100#100#100#100#100#100#100#100#100#100#100#100#100");
        endDay(screen);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.xml_gelen_ticaret_btn1) != null) return dialog;
        }
        throw new AssertionError("no trade offer");
    }

    @Test
    public void theDaysTradeOfferBargainsOnOneButtonAndSellsOnAccept() throws Exception {
        Activity_oyun_ekran screen = newGame();
        Dialog offer = tradeOffer(screen);
        TextView price = offer.findViewById(R.id.xml_gelen_ticaret_text6);
        long asked = Long.parseLong(price.getText().toString());
        // Bargaining keeps the dialog open and raises the asked price, which is read back from the
        // same text view.
        Screens.tap(offer.findViewById(R.id.xml_gelen_ticaret_btn2));
        assertTrue(offer.isShowing());
        assertTrue(Long.parseLong(price.getText().toString()) > asked);

        long money = number("oyuncu_toplam_para");
        Screens.tap(offer.findViewById(R.id.xml_gelen_ticaret_btn1));
        // Accepting adds the final shown price to the treasury, sells factories so the total falls
        // below 20 × 100 = 2000, and closes the dialog.
        assertEquals(money + Long.parseLong(price.getText().toString()), number("oyuncu_toplam_para"));
        long factories = 0;
        for (String count : pref("fabrika_detaylar").split("#")) factories += Long.parseLong(count);
        assertTrue(factories < 2000);
        assertTrue(!offer.isShowing());
    }
}
