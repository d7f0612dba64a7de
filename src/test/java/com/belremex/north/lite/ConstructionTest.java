/*
 * Robolectric tests of the construction screen Activity_insaat. open() writes the balance, the "$"
 * symbol, zero income, a two-pool worker record and a free slot 1 before the screen is built.
 * addDialog opens the building dialog for slot 1. Each test taps an option and checks the slot
 * record insaat_durum1, the balance and the worker record insaat_insan that the screen writes
 * back.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConstructionTest {
    /**
     * Seventeen fields: twelve zeros and five zero lists. With this record, slot 1 shows its add
     * button. The refusal test compares against it whole to prove nothing was written.
     */
    private static final String EMPTY = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";

    /** The construction screen of a game with the given money and engineer/worker pools, slot 1 free. */
    private Activity_insaat open(String money, String workers) {
        Screens.save("oyuncu_toplam_para", money);
        Screens.save("oyuncu_sembol", "$");
        Screens.save("insaat_gelir", "0");
        // The two given pools are followed by six zeros, eight fields in all, and each build
        // deducts from the first two.
        Screens.save("insaat_insan", workers + "#0#0#0#0#0#0");
        Screens.save("insaat_durum1", EMPTY);
        return Robolectric.buildActivity(Activity_insaat.class).setup().get();
    }

    /** Taps slot 1's add button and returns the building dialog with its first option shown. */
    private Dialog addDialog(Activity_insaat screen) {
        Screens.tap(screen, R.id.xml_insaat5174_btn_ekle1);
        // Idling runs posted work so the dialog shows option 0 before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void freeSlotAddButtonShowsDaysIncomeAndWorkers() {
        Activity_insaat screen = open("1000000000", "100#100");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_insaat5174_btn_ekle1).getVisibility());
        String info = text(addDialog(screen), R.id.cus_insaat_ekle55862_orta);
        assertTrue(info, info.contains("Bakery"));
        assertTrue(info, info.contains("20 days")); // option 0: 20 + 5 * 0 days, 700,000 + 280,000 * 0 a day
        assertTrue(info, info.contains("+700,000 $"));
        // Pool then need, 100 / 17 and 100 / 22. These match the 83 and 78 left after building.
        assertTrue(info, info.contains("100 / 17"));
        assertTrue(info, info.contains("100 / 22"));
    }

    @Test
    public void buildingWithMoneyAndWorkersSavesTheSlotAndShowsItsDaysLeft() {
        Activity_insaat screen = open("1000000000", "100#100");
        Screens.tap(addDialog(screen).findViewById(R.id.cus_insaat_ekle55862_btn1));
        String slot = Screens.prefs().getString("insaat_durum1", "");
        // Field 3 holds the 20 days of option 0.
        assertTrue(slot, slot.startsWith("1#5#0#20#"));
        assertEquals("144215396", GameUtils.getField(slot, 5));
        assertEquals("700000", GameUtils.getField(slot, 7));
        // 1,000,000,000 − 144,215,396 leaves 855,784,604.
        assertEquals(String.valueOf(1000000000L - 144215396L), Screens.prefs().getString("oyuncu_toplam_para", ""));
        // 100 − 17 = 83 and 100 − 22 = 78, with the record written back at eight fields.
        assertEquals("83#78#0#0#0#0#0#0", Screens.prefs().getString("insaat_insan", ""));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_insaat5174_btn_ekle1).getVisibility());
        String shown = ((TextView) screen.findViewById(R.id.xml_insaat5174_text_orta1)).getText().toString();
        assertTrue(shown, shown.contains("BAKERY"));
        assertTrue(shown, shown.contains("20 days left"));
    }

    @Test
    public void tenderCostsSeventyThreePercentAndTakesNoWorkers() {
        // Empty pools do not block a tender, and the pools stay at zero.
        Activity_insaat screen = open("1000000000", "0#0");
        Screens.tap(addDialog(screen).findViewById(R.id.cus_insaat_ekle55862_btn2));
        String slot = Screens.prefs().getString("insaat_durum1", "");
        assertTrue(slot, slot.startsWith("1#6#0#"));
        // Long integer division: 144,215,396 × 73 / 100 = 105,277,239, leaving 894,722,761.
        assertEquals(String.valueOf(1000000000L - 144215396L * 73 / 100), Screens.prefs().getString("oyuncu_toplam_para", ""));
        assertEquals("0#0#0#0#0#0#0#0", Screens.prefs().getString("insaat_insan", ""));
        String shown = ((TextView) screen.findViewById(R.id.xml_insaat5174_text_orta1)).getText().toString();
        // The days left shown come from field 4 of the slot record, which this test does not fix
        // to a number.
        assertTrue(shown, shown.contains(GameUtils.getField(slot, 4) + " days left"));
    }

    @Test
    public void tooLittleMoneyOrTooFewWorkersIsRefused() {
        // A balance exactly equal to the 144,215,396 cost is refused, and the slot and balance
        // stay unchanged.
        Activity_insaat screen = open("144215396", "100#100");
        Dialog dialog = addDialog(screen);
        Screens.tap(dialog.findViewById(R.id.cus_insaat_ekle55862_btn1));
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals(EMPTY, Screens.prefs().getString("insaat_durum1", ""));
        assertEquals("144215396", Screens.prefs().getString("oyuncu_toplam_para", ""));

        // A second pool of 21, one short of 22, disables the build button before any tap and
        // labels it.
        screen = open("1000000000", "17#21");
        dialog = addDialog(screen);
        View build = dialog.findViewById(R.id.cus_insaat_ekle55862_btn1);
        assertFalse(build.isEnabled());
        assertTrue(text(dialog, R.id.cus_insaat_ekle55862_btn1).contains("Not enough workers"));
    }

    @Test
    public void hiringEngineersIsPaidOnceAndRunsForFortyDays() {
        Activity_insaat screen = open("1000000000", "5#5");
        Screens.tap(screen, R.id.xml_insaat5174_btn_destek1);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cus_insaat_insan26113_btn1));
        String workers = Screens.prefs().getString("insaat_insan", "");
        // The pools stay at 5#5; field 2 becomes 1 and field 3 holds the 40 days.
        assertTrue(workers, workers.startsWith("5#5#1#40#"));
        int hired = Integer.parseInt(GameUtils.getField(workers, 4));
        assertTrue(workers, hired >= 30 && hired <= 40);
        // The hire costs 350,000,000 once: 1,000,000,000 − 350,000,000.
        assertEquals("650000000", Screens.prefs().getString("oyuncu_toplam_para", ""));
        Screens.tap(screen, R.id.xml_insaat5174_btn_destek1);
        // While a hire runs, the hire button opens disabled.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.cus_insaat_insan26113_btn1).isEnabled());
    }

    @Test
    public void backOpensTheGameScreen() {
        // A zero balance does not block going back.
        Activity_insaat screen = open("0", "0#0");
        Screens.tap(screen, R.id.xml_insaat5174_btn_geri);
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
