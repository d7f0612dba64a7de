/*
 * Robolectric tests of the alliance screen Activity_kurulus_ekran. Each test first writes saved
 * values: alliance records built by detail() and country records built by country(). Only then
 * does it build the activity through open(), so the screen reads that state during setup. The
 * tests tap buttons, fetch the newest dialog or toast, and assert on the values the screen writes
 * back. When a test changes saved values mid-way, it calls open() again or reopens a dialog so the
 * screen picks them up.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AllianceScreenTest {
    /**
     * Fifteen dash-separated counts serve as both each country's field 8 and the player's unit
     * string. The operation test can then compare every side's losses against
     * GameUtils.totalUnits(UNITS).
     */
    private static final String UNITS = "1000-1000-1000-1000-1000-100-100-100-100-100-10-10-10-10-0";

    /** A country record as the new-game screen saves it: 31 '#' fields, field 6 the flag code. */
    private static String country(String name, String alliance, String status, String jointOp, String invite) {
        // Fields land as name 0, alliance 1, units 8, status 17, jointOp 26 and invite 30. The
        // tests read back field 1 for membership and field 8 for units after a fight.
        return name + "#" + alliance + "#5000000#100#2000000#50#" + name.toLowerCase() + "#$#" + UNITS
                + "#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#100-Capital#0#100#100#0-0-0#" + status
                + "#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#" + jointOp + "#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#" + invite;
    }

    /** An alliance record: f0 acceptance %, f1 bank, f3 seven levels, f4 four products, f6/f7 exercise. */
    private static String detail(String percent, String bank, String levels, String products, String exercise) {
        // Ten fields in all: field 2 and fields 7 to 9 are fixed at zero, and field 5 is a fixed
        // list of fifteen zeros. The tests read bank as field 1, levels as field 3 and products as
        // field 4.
        return percent + "#" + bank + "#0#" + levels + "#" + products + "#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#" + exercise + "#0#0#0";
    }

    /**
     * The player's country is always PLAYERLAND, which is the name expected in the operation and
     * member reports. All three values are written before setup() so the screen starts from them.
     */
    private static Activity_kurulus_ekran open(String alliance, String money) {
        Screens.save("oyuncu_ulke", "PLAYERLAND");
        Screens.save("oyuncu_kurulus", alliance);
        Screens.save("oyuncu_toplam_para", money);
        return Robolectric.buildActivity(Activity_kurulus_ekran.class).setup().get();
    }

    /**
     * A missing key yields "", so asserting "" shows that a countdown was never written.
     */
    private static String pref(String key) {
        return Screens.prefs().getString(key, "");
    }

    /**
     * A toast with a custom view is read from its toast4321solo2 text. A plain toast, or one whose
     * view lacks that id, falls back to its own text, so one helper covers both kinds.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast4321solo2);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the newest dialog. Tests call this again after each tap because actions can close a
     * dialog and open a report or a reopened copy.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(Activity_kurulus_ekran screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity_kurulus_ekran screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheNoAllianceStateAndTheMemberStateOfASavedAlliance() {
        // With YOK as membership, only the found and apply buttons show. Invest, transfer and
        // invite stay gone.
        Activity_kurulus_ekran screen = open("YOK", "1000");
        assertEquals("You are not in an alliance.", text(screen, R.id.kurulus5862458735_text_detay));
        assertEquals(View.VISIBLE, visibility(screen, R.id.kurulus5862458735_btn_kur));
        assertEquals(View.VISIBLE, visibility(screen, R.id.kurulus5862458735_btn_basvur));
        assertEquals(View.GONE, visibility(screen, R.id.kurulus5862458735_btn_invest));
        assertEquals(View.GONE, visibility(screen, R.id.kurulus5862458735_btn_aktar));
        assertEquals(View.GONE, visibility(screen, R.id.kurulus5862458735_btn_davet));

        // The NATO screen draws its data from kurulus_detay1. The bank of 2500000 is shown grouped
        // as 2,500,000, followed by the symbol saved under oyuncu_sembol.
        Screens.save("kurulus_detay1", detail("40", "2500000", "0-0-0-0-0-0-0", "0-0-0-0", "0"));
        Screens.save("oyuncu_sembol", "€");
        screen = open("NATO", "1000");
        assertEquals("NATO\nNorth Atlantic Treaty Organization", text(screen, R.id.kurulus5862458735_text_detay));
        assertTrue(text(screen, R.id.kurulus5862458735_text_info).endsWith("Bank: 2,500,000 €"));
        assertEquals("Leave", text(screen, R.id.kurulus5862458735_btn_bitir));
        assertEquals(View.GONE, visibility(screen, R.id.kurulus5862458735_btn_kur));
        assertEquals(View.GONE, visibility(screen, R.id.kurulus5862458735_btn_basvur));
        for (int id : new int[]{R.id.kurulus5862458735_btn_invest, R.id.kurulus5862458735_btn_operasyon,
                R.id.kurulus5862458735_btn_aktar, R.id.kurulus5862458735_btn_kendi, R.id.kurulus5862458735_btn_davet}) {
            assertEquals(View.VISIBLE, visibility(screen, id));
        }
    }

    @Test
    public void establishingRefusesAnEmptyNameAndALowBalanceThenFoundsWithTheEmblemForTheFee() {
        Activity_kurulus_ekran screen = open("YOK", "100000000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_kur);
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.xml_birlik_kur_edit1)).setText("pact");
        Screens.tap(dialog.findViewById(R.id.xml_ppparti_btnkaydet));
        assertEquals("Enter a name.", toast());
        ((EditText) dialog.findViewById(R.id.xml_birlik_kur_edit2)).setText("Northern Pact");
        // The emblem tapped here is stored as "5" in field 10 of the new record.
        Screens.tap(dialog.findViewById(R.id.xml_birlik_kur_resim5));
        Screens.tap(dialog.findViewById(R.id.xml_ppparti_btnkaydet));
        // At 100,000,000 the fee is refused and membership stays YOK. The same dialog remains open
        // for the retry.
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("YOK", pref("oyuncu_kurulus"));

        // The balance is raised while the dialog is still open, so the save button must read the
        // current balance when tapped. The result of 150,000,000 minus 50,000,000 shows a fee of
        // 100,000,000.
        Screens.save("oyuncu_toplam_para", "150000000");
        Screens.tap(dialog.findViewById(R.id.xml_ppparti_btnkaydet));
        assertEquals("OZEL", pref("oyuncu_kurulus"));
        assertEquals("50000000", pref("oyuncu_toplam_para"));
        String record = pref("kurulus_detay3");
        // The short name typed as "pact" is stored upper-cased as "PACT", and the long name is
        // stored as typed.
        assertEquals("PACT", GameUtils.getField(record, 8));
        assertEquals("Northern Pact", GameUtils.getField(record, 9));
        assertEquals("5", GameUtils.getField(record, 10));
        assertEquals("Your alliance was founded.", toast());
        assertFalse(dialog.isShowing());
        assertEquals("PACT\nNorthern Pact", text(screen, R.id.kurulus5862458735_text_detay));
        assertEquals("Dissolve", text(screen, R.id.kurulus5862458735_btn_bitir));
    }

    @Test
    public void applyingToNatoTakesTheFeeAndLocksApplicationsWithACountdown() {
        // An acceptance of 100 makes the application certain, so the test needs no dice control.
        Screens.save("kurulus_detay1", detail("100", "0", "0-0-0-0-0-0-0", "0-0-0-0", "0"));
        Activity_kurulus_ekran screen = open("YOK", "300000000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_basvur);
        Dialog dialog = dialog();
        assertTrue(text(dialog, R.id.custom_basvuru64956257_btn_uygula1).endsWith("227,689,400 $"));
        Screens.tap(dialog.findViewById(R.id.custom_basvuru64956257_btn_uygula1));
        // 300,000,000 − 227,689,400 leaves 72,310,600 in the treasury.
        assertEquals(String.valueOf(300000000 - 227689400), pref("oyuncu_toplam_para"));
        assertEquals("NATO", pref("oyuncu_kurulus"));
        int countdown = Integer.parseInt(pref("sys_kalan_basvur"));
        assertTrue(countdown >= 7 && countdown <= 15);
        assertEquals("Your application was accepted.", toast());
        assertEquals("NATO\nNorth Atlantic Treaty Organization", text(screen, R.id.kurulus5862458735_text_detay));

        // Membership is reset by hand to reach the apply dialog again. The countdown left in
        // sys_kalan_basvur must then disable the second apply button and show the same number of
        // days.
        Screens.save("oyuncu_kurulus", "YOK");
        screen = open("YOK", "300000000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_basvur);
        TextView apply = dialog().findViewById(R.id.custom_basvuru64956257_btn_uygula2);
        assertFalse(apply.isEnabled());
        assertEquals("Time left: " + countdown + " days", apply.getText().toString());
    }

    @Test
    public void invitingABigPowerCostsNothingAndInvitingAnotherCountryPaysAndLocks() {
        Screens.save("kurulus_detay1", detail("40", "0", "0-0-0-0-0-0-0", "0-0-0-0", "0"));
        // USA and NIGER carry invite "13-1-1-…", while PERU differs only in the third value. The
        // spinner's two entries are USA and NIGER, as the selections and toasts below show.
        Screens.save("oyunULKE1", country("USA", "YOK", "DURUM1", "0", "13-1-1-0-0-0-0-0-0"));
        Screens.save("oyunULKE2", country("NIGER", "YOK", "DURUM1", "0", "13-1-1-0-0-0-0-0-0"));
        Screens.save("oyunULKE3", country("PERU", "YOK", "DURUM1", "0", "13-1-0-0-0-0-0-0-0"));
        Activity_kurulus_ekran screen = open("NATO", "100000000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_davet);
        Dialog dialog = dialog();
        assertEquals(2, ((Spinner) dialog.findViewById(R.id.custom_davet71475184_spin)).getCount());
        // Sending to USA at selection 0 costs nothing and writes no invite countdown.
        Screens.tap(dialog.findViewById(R.id.custom_davet71475184_gonder));
        assertTrue(toast().startsWith("USA "));
        assertEquals("100000000", pref("oyuncu_toplam_para"));
        assertEquals("", pref("sys_kalan_davet"));

        Screens.tap(screen, R.id.kurulus5862458735_btn_davet);
        dialog = dialog();
        ((Spinner) dialog.findViewById(R.id.custom_davet71475184_spin)).setSelection(1);
        ((CheckBox) dialog.findViewById(R.id.custom_davet71475184_ch1)).setChecked(true);
        ((CheckBox) dialog.findViewById(R.id.custom_davet71475184_ch2)).setChecked(true);
        Screens.tap(dialog.findViewById(R.id.custom_davet71475184_gonder));
        // With both options ticked, 33,581,668 + 46,128,544 = 79,710,212 is paid, leaving
        // 20,289,788.
        assertEquals(String.valueOf(100000000 - 33581668 - 46128544), pref("oyuncu_toplam_para"));
        int countdown = Integer.parseInt(pref("sys_kalan_davet"));
        assertTrue(countdown >= 8 && countdown <= 14);
        // Acceptance is random, so the expected toast follows whatever NIGER's field 1 became.
        boolean joined = GameUtils.getField(pref("oyunULKE2"), 1).equals("NATO");
        assertEquals(joined ? "NIGER joined your alliance." : "NIGER refused your invitation.", toast());

        Screens.tap(screen, R.id.kurulus5862458735_btn_davet);
        // The countdown now in sys_kalan_davet keeps the send button disabled on the next opening.
        assertFalse(dialog().findViewById(R.id.custom_davet71475184_gonder).isEnabled());
    }

    @Test
    public void bankTransferMovesMoneyToTheAllianceBankWhileTheTreasuryStaysAboveZero() {
        Screens.save("kurulus_detay1", detail("40", "5000000", "0-0-0-0-0-0-0", "0-0-0-0", "0"));
        Activity_kurulus_ekran screen = open("NATO", "40000000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_aktar);
        // The second button moves 30,000,000: the bank goes from 5,000,000 to 35,000,000 and the
        // treasury from 40,000,000 to 10,000,000.
        Screens.tap(dialog().findViewById(R.id.custom_kuru_banka45189_btn2));
        assertEquals("35000000", GameUtils.getField(pref("kurulus_detay1"), 1));
        assertEquals("10000000", pref("oyuncu_toplam_para"));
        assertEquals("30,000,000 $ transferred to the alliance bank.", toast());
        assertTrue(text(screen, R.id.kurulus5862458735_text_info).endsWith("35,000,000 $"));

        // After a transfer the dialog is shown again, so the next tap goes to this new instance.
        Dialog reopened = dialog();
        assertTrue(reopened.isShowing());
        Screens.tap(reopened.findViewById(R.id.custom_kuru_banka45189_btn1));
        // With 10,000,000 left, the first button's transfer is refused and the treasury is
        // untouched.
        assertEquals(screen.getString(R.string.yetersiz_bakiye), toast());
        assertEquals("10000000", pref("oyuncu_toplam_para"));
    }

    @Test
    public void investingAndProducingRaiseLevelsUpToTenFromTheBank() {
        // Army starts at 9 and product four at 10, one level each from the cap shown as 10.
        Screens.save("kurulus_detay1", detail("40", "200000000", "9-0-0-0-0-0-0", "0-0-0-10", "0"));
        Activity_kurulus_ekran screen = open("NATO", "1000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_invest);
        Dialog dialog = dialog();
        // Labels read as cap then current level, so "(10 / 9)".
        assertEquals("Army (10 / 9)", text(dialog, R.id.spor_destek7126586_text_ad1));
        Screens.tap(dialog.findViewById(R.id.spor_destek7126586_btn_onay1));
        String record = pref("kurulus_detay1");
        // The army step is paid from the bank, not the treasury: 200,000,000 − 11,235,626 =
        // 188,764,374.
        assertEquals(String.valueOf(200000000 - 11235626), GameUtils.getField(record, 1));
        assertEquals("10-0-0-0-0-0-0", GameUtils.getField(record, 3));
        // At level 10 the army button turns off while the others stay on. The dialog is fetched
        // fresh because the step reopened it.
        assertFalse(dialog().findViewById(R.id.spor_destek7126586_btn_onay1).isEnabled());
        assertTrue(dialog().findViewById(R.id.spor_destek7126586_btn_onay2).isEnabled());

        Screens.tap(screen, R.id.kurulus5862458735_btn_uret);
        dialog = dialog();
        // Product four, already at 10, has its button disabled as soon as the dialog opens.
        assertFalse(dialog.findViewById(R.id.spor_destek7126586_btn_onay4).isEnabled());
        Screens.tap(dialog.findViewById(R.id.spor_destek7126586_btn_onay2));
        record = pref("kurulus_detay1");
        // 188,764,374 − 58,374,717 leaves 130,389,657 in the bank.
        assertEquals(String.valueOf(200000000 - 11235626 - 58374717), GameUtils.getField(record, 1));
        assertEquals("0-1-0-10", GameUtils.getField(record, 4));
        assertEquals("Aircraft (10 / 1)", text(dialog(), R.id.spor_destek7126586_text_ad2));
    }

    /** Picks a table action; the spinner reports the choice as it does when the user picks it. */
    private static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The listener is called directly so the dialog reflects the action before the next line
        // runs, rather than waiting for the spinner's own dispatch.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    @Test
    public void summitAsksForAidSolvesAProblemAndCannotExpelABigPower() {
        Screens.save("kurulus_detay1", detail("40", "1000", "0-0-0-0-0-0-0", "0-0-0-0", "0"));
        // Both countries have jointOp "1" and belong to NATO, so two members take part in the
        // summit.
        Screens.save("oyunULKE1", country("USA", "NATO", "DURUM1", "1", "0-0-0-0-0-0-0-0-0"));
        Screens.save("oyunULKE2", country("NIGER", "NATO", "DURUM1", "1", "0-0-0-0-0-0-0-0-0"));
        // This problem record names NIGER, and the listing shows it as a terror threat.
        Screens.save("kurulus_sorun3", "1#2#NIGER");
        Activity_kurulus_ekran screen = open("NATO", "1000");

        Screens.tap(screen, R.id.kurulus5862458735_btn_zirve);
        Dialog dialog = dialog();
        Spinner actions = dialog.findViewById(R.id.custom_kuru_masa5299614_spin1);
        choose(actions, 0);
        Screens.tap(dialog.findViewById(R.id.custom_kuru_masa5299614_btn_liste));
        assertEquals("- Terror threat in NIGER", text(dialog(), R.id.xml_rapor_metin).trim());
        Screens.tap(dialog.findViewById(R.id.custom_kuru_masa5299614_btn_baslat));
        long aid = Long.parseLong(GameUtils.getField(pref("kurulus_detay1"), 1)) - 1000;
        // The aid is bounded by two members times a per-member range of 216,432 to 2,151,975.
        assertTrue(aid >= 2 * 216432 && aid <= 2 * 2151975);
        assertTrue(toast().startsWith("The members sent aid."));

        int wait = Integer.parseInt(pref("sys_kalan_masa"));
        assertTrue(wait >= 10 && wait <= 17);
        Screens.tap(screen, R.id.kurulus5862458735_btn_zirve);
        choose(dialog().findViewById(R.id.custom_kuru_masa5299614_spin1), 0);
        // While sys_kalan_masa is above zero, the start button shows the days left instead of
        // starting.
        assertEquals("Time left: " + wait + " days", text(dialog(), R.id.custom_kuru_masa5299614_btn_baslat));

        // The wait is zeroed by hand so the next action can run right away.
        Screens.save("sys_kalan_masa", "0");
        Screens.tap(screen, R.id.kurulus5862458735_btn_zirve);
        dialog = dialog();
        choose(dialog.findViewById(R.id.custom_kuru_masa5299614_spin1), 4);
        ((Spinner) dialog.findViewById(R.id.custom_kuru_masa5299614_spin2)).setSelection(1);
        Screens.tap(dialog.findViewById(R.id.custom_kuru_masa5299614_btn_baslat));
        // Action 4, with the second spinner on entry 1, clears the problem record to "0#0#0". The
        // wait it sets is shorter, 4 to 9 days.
        assertEquals("0#0#0", pref("kurulus_sorun3"));
        assertTrue(toast().startsWith("The problem was solved."));
        wait = Integer.parseInt(pref("sys_kalan_masa"));
        assertTrue(wait >= 4 && wait <= 9);

        Screens.save("sys_kalan_masa", "0");
        Screens.tap(screen, R.id.kurulus5862458735_btn_zirve);
        dialog = dialog();
        choose(dialog.findViewById(R.id.custom_kuru_masa5299614_spin1), 1);
        Screens.tap(dialog.findViewById(R.id.custom_kuru_masa5299614_btn_baslat));
        // Action 1 tries to expel USA. The vote fails and USA's field 1 stays NATO.
        assertEquals("NATO", GameUtils.getField(pref("oyunULKE1"), 1));
        assertEquals("The vote failed.\nUSA stays in the alliance.", toast());
    }

    @Test
    public void trainingNeedsThreeMembersThenAwaitsApprovalOrWaitsAfterARefusal() throws Exception {
        // The levels are "0-2-…", with which the first exercise option is enabled and the second
        // is not.
        Screens.save("kurulus_detay1", detail("40", "1000", "0-2-0-0-0-0-0", "0-0-0-0", "0"));
        Screens.save("oyunULKE1", country("NIGER", "NATO", "DURUM1", "1", "0-0-0-0-0-0-0-0-0"));
        Activity_kurulus_ekran screen = open("NATO", "1000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_tatbikat);
        Dialog dialog = dialog();
        assertTrue(dialog.findViewById(R.id.custom_tatbikat7912461_check1).isEnabled());
        assertFalse(dialog.findViewById(R.id.custom_tatbikat7912461_check2).isEnabled());
        Screens.tap(dialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat));
        assertEquals("Not enough members.", toast());
        // With one member the refusal writes no sys_kalan_tatbikat countdown.
        assertEquals("", pref("sys_kalan_tatbikat"));

        // PERU brings the count to three with the player, enough to start.
        Screens.save("oyunULKE2", country("PERU", "NATO", "DURUM1", "1", "0-0-0-0-0-0-0-0-0"));
        Field random = GameUtils.class.getDeclaredField("RANDOM");
        random.setAccessible(true);
        for (long seed : new long[]{1, 0}) { // the dice: seed 1 rolls 89 against 75 - 8 (approved), seed 0 rolls 49 against 75 - 5
            // The record and the countdown are reset on each pass so both seeds start from the
            // same state.
            Screens.save("kurulus_detay1", detail("40", "1000", "0-2-0-0-0-0-0", "0-0-0-0", "0"));
            Screens.save("sys_kalan_tatbikat", "0");
            Screens.tap(screen, R.id.kurulus5862458735_btn_tatbikat);
            dialog = dialog();
            ((CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check1)).setChecked(true);
            ((Random) random.get(null)).setSeed(seed);
            Screens.tap(dialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat));
            String record = pref("kurulus_detay1");
            int wait = Integer.parseInt(pref("sys_kalan_tatbikat"));
            // The dialog is reopened to check how it shows each outcome. The record and wait are
            // read first so the reopening cannot affect them.
            Screens.tap(screen, R.id.kurulus5862458735_btn_tatbikat);
            dialog = dialog();
            if (seed == 1) {
                assertEquals("1", GameUtils.getField(record, 6));
                assertEquals("3 members approved the exercise.", toast());
                assertTrue(wait >= 20 && wait <= 26);
                assertEquals(View.GONE, dialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat).getVisibility());
                // While an exercise is approved, the start button is gone and the middle text ends
                // with field 7's days.
                assertTrue(text(dialog, R.id.custom_tatbikat7912461_text_orta).endsWith(GameUtils.getField(record, 7) + " days"));
            } else {
                assertEquals("0", GameUtils.getField(record, 6));
                assertEquals("The members refused the exercise.", toast());
                assertTrue(wait >= 8 && wait <= 14);
                assertEquals("Time left: " + wait + " days", text(dialog, R.id.custom_tatbikat7912461_btn_baslat));
            }
        }
    }

    @Test
    public void operationNeedsAReadyAllyThenPaysFromTheBankAndFightsTheTarget() {
        Screens.save("kurulus_detay1", detail("40", "60000000", "0-0-0-0-0-0-0", "0-0-0-0", "0"));
        // NIGER's jointOp "0" leaves no ally ready, so launch is disabled and explains why.
        Screens.save("oyunULKE1", country("NIGER", "NATO", "DURUM1", "0", "0-0-0-0-0-0-0-0-0"));
        // LAOS is outside the alliance with DURUM2 and is the country whose losses end the report.
        Screens.save("oyunULKE2", country("LAOS", "YOK", "DURUM2", "0", "0-0-0-0-0-0-0-0-0"));
        Screens.save("oyuncu_tum_birimler", UNITS);
        Activity_kurulus_ekran screen = open("NATO", "1000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_operasyon);
        TextView launch = dialog().findViewById(R.id.custom_operasyon4365961244_btn_baslat);
        assertFalse(launch.isEnabled());
        assertEquals("No ally is ready for an operation.", launch.getText().toString());

        Screens.save("oyunULKE1", country("NIGER", "NATO", "DURUM1", "1", "0-0-0-0-0-0-0-0-0"));
        Screens.tap(screen, R.id.kurulus5862458735_btn_operasyon);
        Dialog dialog = dialog();
        Screens.tap(dialog.findViewById(R.id.custom_operasyon4365961244_btn_ulkeler));
        assertEquals("1 allies are ready.\n- NIGER", text(dialog(), R.id.xml_rapor_metin));
        Screens.tap(dialog.findViewById(R.id.custom_operasyon4365961244_btn_baslat));
        // The bank falls from 60,000,000 to 10,000,000, so the operation costs 50,000,000 from the
        // bank.
        assertEquals("10000000", GameUtils.getField(pref("kurulus_detay1"), 1));
        int wait = Integer.parseInt(pref("sys_kalan_opera1"));
        assertTrue(wait >= 24 && wait <= 30);
        long before = GameUtils.totalUnits(UNITS);
        // The player, the ally and the target all end below the starting UNITS total.
        assertTrue(GameUtils.totalUnits(pref("oyuncu_tum_birimler")) < before);
        assertTrue(GameUtils.totalUnits(GameUtils.getField(pref("oyunULKE1"), 8)) < before);
        long targetLoss = before - GameUtils.totalUnits(GameUtils.getField(pref("oyunULKE2"), 8));
        String report = text(dialog(), R.id.xml_rapor_metin);
        assertTrue(report, report.startsWith("Joint operation\n\nLosses\nPLAYERLAND (-"));
        // The target's loss is recomputed from its stored units and formatted with
        // GameUtils.formatNumber to match the report's last line.
        assertTrue(report, report.endsWith("\nLAOS (-" + GameUtils.formatNumber(String.valueOf(targetLoss)) + ")"));
    }

    @Test
    public void leavingNatoIsFreeAndDissolvingAnOwnAllianceCostsAndFreesItsMembers() {
        Activity_kurulus_ekran screen = open("NATO", "1000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_bitir);
        // KAPAT2 only closes the confirmation, while KAPAT1 confirms. Leaving NATO leaves the
        // balance at 1000.
        Screens.tap(dialog().findViewById(R.id.xml_ccxccKAPAT2));
        assertFalse(dialog().isShowing());
        assertEquals("NATO", pref("oyuncu_kurulus"));
        Screens.tap(screen, R.id.kurulus5862458735_btn_bitir);
        Screens.tap(dialog().findViewById(R.id.xml_ccxccKAPAT1));
        assertEquals("YOK", pref("oyuncu_kurulus"));
        assertEquals("1000", pref("oyuncu_toplam_para"));
        assertEquals(View.VISIBLE, visibility(screen, R.id.kurulus5862458735_btn_kur));

        // An own alliance under OZEL, with its record in kurulus_detay3, a problem in
        // kurulus_sorun1 and NIGER as a member.
        Screens.save("kurulus_detay3", "1#0#0#0-0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#PACT#Northern Pact#2#0");
        Screens.save("kurulus_sorun1", "1#0#NIGER");
        Screens.save("oyunULKE1", country("NIGER", "OZEL", "DURUM1", "1", "0-0-0-0-0-0-0-0-0"));
        screen = open("OZEL", "60000000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_bitir);
        Screens.tap(dialog().findViewById(R.id.xml_ccxccKAPAT1));
        assertEquals("YOK", pref("oyuncu_kurulus"));
        // Dissolving costs 50,000,000: 60,000,000 − 50,000,000 = 10,000,000.
        assertEquals("10000000", pref("oyuncu_toplam_para"));
        assertEquals("0#0#0", pref("kurulus_sorun1"));
        assertEquals("0", GameUtils.getField(pref("kurulus_detay3"), 1));
        // Dissolving resets the problem record and sets NIGER's field 1 back to YOK.
        assertEquals("YOK", GameUtils.getField(pref("oyunULKE1"), 1));
    }

    @Test
    public void memberListReportNumbersThePlayerAndTheMemberCountries() {
        Screens.save("oyunULKE1", country("NIGER", "SCO", "DURUM1", "0", "0-0-0-0-0-0-0-0-0"));
        // PERU is in NATO and is left out. LAOS is listed despite DURUM2, so status does not
        // filter this report.
        Screens.save("oyunULKE2", country("PERU", "NATO", "DURUM1", "0", "0-0-0-0-0-0-0-0-0"));
        Screens.save("oyunULKE3", country("LAOS", "SCO", "DURUM2", "0", "0-0-0-0-0-0-0-0-0"));
        Activity_kurulus_ekran screen = open("SCO", "1000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_kendi);
        Dialog report = dialog();
        assertEquals("Shanghai Cooperation Organization", text(report, R.id.xml_rapor_baslik));
        // The player comes first and is counted, giving 3 members for two SCO countries.
        assertEquals("Member states: 3\n1) PLAYERLAND\n2) NIGER\n3) LAOS", text(report, R.id.xml_rapor_metin));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_kurulus_ekran screen = open("YOK", "1000");
        Screens.tap(screen, R.id.kurulus5862458735_btn_geri);
        // The next started intent is read from the shadow; no new activity is actually built.
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
