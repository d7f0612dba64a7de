/*
 * Robolectric tests of the new-game setup screen `Activity_oyun_ayarlar`. Start first checks the
 * leader name, and the party names when parliament is on, and shows a toast if one is missing.
 * Otherwise it opens a confirm dialog: one button writes the whole new world into the preferences
 * and opens the game screen, and the other closes the dialog and writes nothing. The static
 * `GameUtils.edition` switches between the five-country lite list and the full premium list.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

    private static Activity_oyun_ayarlar open() {
        return Robolectric.buildActivity(Activity_oyun_ayarlar.class).setup().get();
    }

    private static void select(Activity_oyun_ayarlar screen, int spinner, int position) {
        ((Spinner) screen.findViewById(spinner)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Start and returns the confirm popup it shows, or null when none shows. */
    private static Dialog start(Activity_oyun_ayarlar screen) {
        // If Start shows no dialog, the latest dialog is still the same object as before (or null
        // both times), and that identity check is how `start` returns null.
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.tap(screen, R.id.xml_OyunSecBaslat);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : dialog;
    }

    private static String saved(String key) {
        return Screens.prefs().getString(key, null);
    }

    @Test
    public void emptyLeaderNameIsRefused() {
        Activity_oyun_ayarlar screen = open();
        // `leaderInput` is read straight from the activity's field, so an empty name is tested
        // without touching the layout.
        screen.leaderInput.setText("");
        assertNull(start(screen));
        assertEquals(screen.getString(R.string.lider), ShadowToast.getTextOfLatestToast().toString());
    }

    @Test
    public void parliamentNeedsAllFivePartyNamesBeforeTheStart() {
        Activity_oyun_ayarlar screen = open();
        // Turning parliament on reveals the button for the party-name dialog.
        Screens.tap(screen, R.id.xml_OyunSecMeclis);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_OyunSecMecAyarBtn).getVisibility());
        assertNull(start(screen));
        assertEquals(screen.getString(R.string.meclis_pp_sec), ShadowToast.getTextOfLatestToast().toString());

        Screens.tap(screen, R.id.xml_OyunSecMecAyarBtn);
        Dialog parties = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.xml_ppparti1, R.id.xml_ppparti2, R.id.xml_ppparti3, R.id.xml_ppparti4, R.id.xml_ppparti5};
        // Only four of the five party names are filled, so saving must keep the dialog open and
        // Start must still refuse.
        for (int i = 0; i < 4; i++) ((TextView) parties.findViewById(ids[i])).setText("P" + i);
        Screens.tap(parties.findViewById(R.id.xml_ppparti_btnkaydet));
        assertTrue(parties.isShowing());
        assertNull(start(screen));
        ((TextView) parties.findViewById(ids[4])).setText("P4");
        // With all five names filled, saving closes the dialog and Start is allowed.
        Screens.tap(parties.findViewById(R.id.xml_ppparti_btnkaydet));
        assertFalse(parties.isShowing());

        Screens.tap(start(screen).findViewById(R.id.xml_ccxccKAPAT1));
        assertEquals("1", saved("dunya_meclis"));
        assertEquals("P0", saved("meclis_partiler_oyuncu"));
        // The party names are saved by position: the first goes to the player's key and the fourth
        // to `meclis_partiler_mu3`.
        assertEquals("P3", saved("meclis_partiler_mu3"));
    }

    @Test
    public void confirmedStartWritesTheWorldAndOpensTheGameScreen() {
        Activity_oyun_ayarlar screen = open();
        screen.leaderInput.setText("Ada");
        // Position 3 of the country spinner is MEXICO in the lite list.
        select(screen, R.id.xml_spinnerayar1, 3);
        select(screen, R.id.xml_spinnerayar2, 3);
        select(screen, R.id.xml_spinnerayar3, 2);
        Screens.tap(screen, R.id.xml_OyunSecKaos);

        Dialog confirm = start(screen);
        // The second confirm button only closes the dialog: `oyun_devam_durum` stays unset, so no
        // game is saved.
        Screens.tap(confirm.findViewById(R.id.xml_ccxccKAPAT2));
        assertFalse(confirm.isShowing());
        assertNull(saved("oyun_devam_durum"));

        Screens.tap(start(screen).findViewById(R.id.xml_ccxccKAPAT1));
        assertEquals("DEVAM", saved("oyun_devam_durum"));
        assertEquals("Ada", saved("oyuncu_lider"));
        assertEquals("MEXICO", saved("oyuncu_ulke"));
        assertEquals("meksika", saved("oyuncu_kod"));
        assertEquals("MXN", saved("oyuncu_sembol"));
        assertEquals("11508878", saved("oyuncu_toplam_para"));
        assertEquals("Mexico City", saved("oyuncu547628_baskent"));
        assertEquals("5000", saved("oyun_mod_durum"));
        assertEquals("1", saved("dunya_kaos"));
        assertEquals("0", saved("dunya_meclis"));
        // The exchange-rate record holds ten '#' fields.
        assertEquals(10, saved("piyasa_kur_al").split("#").length);
        for (int i = 1; i <= 100; i++) {
            String country = saved("oyunULKE" + i);
            // The -1 limit keeps trailing empty fields, so every one of the 31 fields counts even
            // when the last ones are blank.
            assertEquals(country, 31, country.split("#", -1).length);
            // The 100 other-country records leave out the player's own country, and a 101st key
            // must not exist.
            assertFalse(country.startsWith("MEXICO#"));
        }
        assertNull(saved("oyunULKE101"));

        // Removing every zero field from the sector record leaves the one non-zero value, the
        // starting bonus.
        String bonus = saved("yat_sektor_mevcut").replace("#0", "").replace("0#", "");
        int value = Integer.parseInt(bonus);
        assertTrue(bonus, value >= 10 && value <= 20);
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_oyun_ekran.class.getName(), game.getComponent().getClassName());
        assertEquals(screen.getString(R.string.ista_yatirimlar), game.getStringExtra("oyunBUND1"));
        // The game screen is opened with the investments label and the same bonus, written with a
        // plus sign.
        assertEquals("+" + value, game.getStringExtra("oyunBUND2"));
    }

    @Test
    public void secondStartFromTheSameScreenSavesTheCountryThenSelected() {
        Activity_oyun_ayarlar screen = open();
        select(screen, R.id.xml_spinnerayar1, 3);
        Screens.tap(start(screen).findViewById(R.id.xml_ccxccKAPAT1));
        // After a first confirmed start, the country is changed to position 4 and Start is
        // confirmed again on the same screen.
        select(screen, R.id.xml_spinnerayar1, 4);
        Screens.tap(start(screen).findViewById(R.id.xml_ccxccKAPAT1));
        // The second save holds the country selected at that second confirm, so later values
        // replace earlier ones.
        assertEquals("COSTA RICA", saved("oyuncu_ulke"));
    }

    @Test
    public void liteListsTheFiveFreeCountriesAndItsPremiumButtonShowsTheNotice() {
        Activity_oyun_ayarlar screen = open();
        Spinner countries = screen.findViewById(R.id.xml_spinnerayar1);
        assertEquals(5, countries.getCount());
        String[] free = {"USA", "CANADA", "CUBA", "MEXICO", "COSTA RICA"};
        // The lite edition lists exactly these five countries in this order.
        for (int i = 0; i < 5; i++) assertEquals(free[i], countries.getItemAtPosition(i));
        Screens.tap(screen, R.id.xml_oyun_ayarlar_ibtn2);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.xml_rapor_baslik);
        assertEquals(screen.getString(R.string.premium_baslik), title.getText().toString());
    }

    @Test
    public void premiumListsEveryCountryAndAddsTwoBillionAboveTheIntRange() {
        // `edition` is static and outlives the test, so it is set before the screen is built and
        // put back to LITE in `finally` even if an assertion fails.
        GameUtils.edition[0] = "PREMIUM";
        try {
            Activity_oyun_ayarlar screen = open();
            // The premium edition lists 101 countries and hides the premium-notice button.
            assertEquals(101, ((Spinner) screen.findViewById(R.id.xml_spinnerayar1)).getCount());
            assertEquals(View.GONE, screen.findViewById(R.id.xml_oyun_ayarlar_ibtn2).getVisibility());
            select(screen, R.id.xml_spinnerayar2, 2);
            Screens.tap(start(screen).findViewById(R.id.xml_ccxccKAPAT1));
            assertEquals("USA", saved("oyuncu_ulke"));
            // 194,853,940 + 2,000,000,000 = 2,194,853,940, which is above `Integer.MAX_VALUE`
            // (2,147,483,647), so the saved balance must come from `long` arithmetic to match.
            assertEquals(String.valueOf(194853940L + 2000000000L), saved("oyuncu_toplam_para"));
        } finally {
            GameUtils.edition[0] = "LITE";
        }
    }

    @Test
    public void currencyAndSortChoicesApplyToTheNewWorld() {
        Activity_oyun_ayarlar screen = open();
        Screens.tap(screen, R.id.xml_oyun_ayarlar_ibtn4);
        Dialog currency = ShadowDialog.getLatestDialog();
        // The third currency option is the euro, and the sort button changes the order of the
        // generated country records.
        Screens.tap(currency.findViewById(R.id.xml_kur6433_aa3));
        Screens.tap(currency.findViewById(R.id.xml_kur6433_siralama));
        Screens.tap(currency.findViewById(R.id.xml_kur6433_kaydet));
        Screens.tap(start(screen).findViewById(R.id.xml_ccxccKAPAT1));
        assertEquals("€", saved("oyuncu_sembol"));
        // With sorting on, the records are expected to run from AFGHANISTAN in `oyunULKE1` to
        // YEMEN in `oyunULKE100`.
        assertTrue(saved("oyunULKE1").startsWith("AFGHANISTAN#"));
        assertTrue(saved("oyunULKE100").startsWith("YEMEN#"));
    }

    @Test
    public void backOpensTheMainMenu() {
        Activity_oyun_ayarlar screen = open();
        Screens.tap(screen, R.id.xml_OyunSecGeriBtn);
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Back opens the main menu and finishes the setup screen, so none of the choices made on
        // it survive.
        assertTrue(screen.isFinishing());
    }
}
