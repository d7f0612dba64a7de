/*
 * Checks where each game-screen button and menu entry leads in both the LITE and PREMIUM editions.
 * It also checks the content of the countries, pause, permissions and news dialogs. newGame()
 * writes a saved world once per test, and later screens are built from that saved state with
 * screen(). reach() classifies the result of one tap as a started screen, the premium notice, a
 * logged "no screen" message or simply staying. checkButtons() runs a table of buttons through
 * reach() once per edition by writing the shared static edition flag, which backToLite() resets
 * after every test.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameMenusTest {

    private static final String NOTICE = "notice", STAYS = "stays";

    @After
    public void backToLite() {
        // edition is static state shared with other test classes, so it is returned to LITE after
        // each test, whatever the test left.
        GameUtils.edition[0] = "LITE";
    }

    /** Starts a new game through the new-game screen and returns the game screen it opens. */
    private static Activity_oyun_ekran newGame() {
        Activity_oyun_ayarlar setup = Robolectric.buildActivity(Activity_oyun_ayarlar.class).setup().get();
        setup.leaderInput.setText("Ada");
        Screens.tap(setup, R.id.xml_OyunSecBaslat);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xml_ccxccKAPAT1));
        Intent game = shadowOf(setup).getNextStartedActivity();
        // Unlike screen(), the first game screen is built from the intent the new-game screen
        // started.
        return Robolectric.buildActivity(Activity_oyun_ekran.class, game).setup().get();
    }

    /** The game screen of the saved game. */
    private static Activity_oyun_ekran screen() {
        return Robolectric.buildActivity(Activity_oyun_ekran.class).setup().get();
    }

    private static Dialog menu(Activity_oyun_ekran screen, int button) {
        Screens.tap(screen, button);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Taps a button (in the menu that menuButton opens, or on the screen when menuButton is 0) and tells
     * what it reached: the screen it opened, the premium notice, "no X" when it asked for a screen X that
     * the first commit lacks and the game screen stayed, or STAYS when the menu just closed.
     */
    private static String reach(int menuButton, int button) {
        Activity_oyun_ekran screen = screen();
        // With activity checking on, starting a screen absent from the manifest fails. The app is
        // expected to log that failure under the GameUtils tag, which the loop below reads.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // an undeclared screen is not found
        Dialog menu = menuButton == 0 ? null : menu(screen, menuButton);
        // Remembering the latest dialog before the tap lets a dialog opened by the tap be told
        // apart from the menu itself.
        Dialog before = ShadowDialog.getLatestDialog();
        // Logs are cleared so that only a "no screen" message from this tap is found.
        ShadowLog.clear();
        Screens.tap(menu == null ? screen.findViewById(button) : menu.findViewById(button));
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            assertTrue(screen.isFinishing());
            // getShortClassName returns for example ".Activity_savunma" for a screen in the app's
            // package, and the leading dot is dropped.
            return next.getComponent().getShortClassName().substring(1);
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != before && latest.findViewById(R.id.xml_rapor_baslik) != null) {
            assertEquals(screen.getString(R.string.premium_baslik), text(latest.findViewById(R.id.xml_rapor_baslik)));
            return NOTICE;
        }
        assertFalse(screen.isFinishing());
        assertFalse(menu != null && menu.isShowing());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameUtils")) {
            // "no screen " is ten characters, so "no screen Activity_gocmen" becomes "no
            // Activity_gocmen".
            if (item.msg.startsWith("no screen ")) return "no " + item.msg.substring(10);
        }
        return STAYS;
    }

    /** Each row: button, what it reaches in the LITE edition, and in the PREMIUM edition when that differs. */
    private static void checkButtons(int menuButton, Object[][] rows) {
        for (String edition : new String[]{"LITE", "PREMIUM"}) {
            GameUtils.edition[0] = edition;
            for (Object[] row : rows) {
                // A row of two entries uses its single target for both editions; in a row of
                // three, the last entry is the PREMIUM result.
                String expected = (String) row[edition.equals("LITE") ? 1 : row.length - 1];
                // The failure message names the edition and the button's resource name.
                assertEquals(edition + " " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName((int) row[0]),
                        expected, reach(menuButton, (int) row[0]));
            }
        }
    }

    @Test
    public void economyMenuButtonsReachTheirScreensOrThePremiumNotice() {
        newGame();
        checkButtons(R.id.xml_oyunekranEKONOMI, new Object[][]{
                {R.id.xml_yenisayfa_ekonomi_p422, NOTICE, "Activity_sanayi_uygula1"},
                {R.id.xml_yenisayfa_ekonomi_insaat, NOTICE, "Activity_insaat"},
                {R.id.xml_yenisayfa_ekonomi_v28, NOTICE, STAYS}});
    }

    @Test
    public void governmentMenuButtonsReachTheirScreensOrThePremiumNotice() {
        newGame();
        checkButtons(R.id.xml_oyunekranHUKUMET, new Object[][]{{R.id.cus_devlet53661_btn_multeci, NOTICE, "no Activity_gocmen"}});
    }

    @Test
    public void securityMenuButtonsReachTheirScreensOrThePremiumNotice() {
        newGame();
        checkButtons(R.id.xml_oyunekranGUVENLIK, new Object[][]{{R.id.xml_yenisayfa_guvenlik2, "Activity_savunma"}});
    }

    @Test
    public void gameScreenButtonsReachTheirScreensOrThePremiumNotice() {
        newGame();
        checkButtons(0, new Object[][]{
                {R.id.xml_oyunekranARASTIRMA, "Activity_tekno_sayfa"}, {R.id.xml_oyunekranGOREVLER, "Activity_gorev"},
                {R.id.xml_oyunekranDEVLET1, NOTICE, "Activity_kurulus_ekran"}});
        // In LITE the premium button shows the notice; in PREMIUM it is hidden entirely.
        GameUtils.edition[0] = "LITE";
        assertEquals(NOTICE, reach(0, R.id.xml_oyunekranVERSIYONPRE));
        GameUtils.edition[0] = "PREMIUM";
        assertEquals(View.GONE, screen().findViewById(R.id.xml_oyunekranVERSIYONPRE).getVisibility());
    }

    @Test
    public void countriesButtonOpensTheChosenCountry() {
        Activity_oyun_ekran screen = newGame();
        Dialog countries = menu(screen, R.id.xml_oyunekranULKELER);
        Spinner list = countries.findViewById(R.id.birim417522567_spin);
        assertEquals(100, list.getCount());
        // Spinner positions are zero-based, so position 41 is country record oyunULKE42. That
        // record's name starts the item label, and its number 42 is passed as ulkeID.
        list.setSelection(41);
        shadowOf(Looper.getMainLooper()).idle();
        String chosen = Screens.prefs().getString("oyunULKE42", "").split("#")[0];
        assertTrue(list.getSelectedItem().toString().startsWith(chosen + " ("));
        Screens.tap(countries.findViewById(R.id.birim417522567_btn_git));
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ulkeler.class.getName(), open.getComponent().getClassName());
        assertEquals(42, open.getIntExtra("ulkeID", 0));
        assertFalse(countries.isShowing());
    }

    @Test
    public void backOpensThePauseMenuWhoseButtonsReachTheirTargets() {
        newGame();
        Activity_oyun_ekran screen = screen();
        // A full back press, down then up, opens the pause menu instead of leaving; its btn5 is
        // visible in LITE.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog pause = ShadowDialog.getLatestDialog();
        assertNotNull(pause.findViewById(R.id.xml_menuduraklat_btn1));
        assertEquals(View.VISIBLE, pause.findViewById(R.id.xml_menuduraklat_btn5).getVisibility());
        Screens.tap(pause.findViewById(R.id.xml_menuduraklat_btn1));
        assertFalse(pause.isShowing());
        assertFalse(screen.isFinishing());

        screen = screen();
        // The settings button opens the same pause menu: btn4 opens the code dialog and btn5 opens
        // the store page of the premium package.
        Screens.tap(menu(screen, R.id.xml_oyunekranAYARLAR).findViewById(R.id.xml_menuduraklat_btn4));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.xml_special_kod22));
        Screens.tap(menu(screen, R.id.xml_oyunekranAYARLAR).findViewById(R.id.xml_menuduraklat_btn5));
        assertEquals("market://details?id=com.belremex.north.premium", shadowOf(screen).getNextStartedActivity().getDataString());

        assertEquals("Activity_ayarlar", reach(R.id.xml_oyunekranAYARLAR, R.id.xml_menuduraklat_btn2));
        assertEquals("Activity_genel_menu", reach(R.id.xml_oyunekranAYARLAR, R.id.xml_menuduraklat_btn3));

        // In PREMIUM the store button is hidden.
        GameUtils.edition[0] = "PREMIUM";
        assertEquals(View.GONE, menu(screen(), R.id.xml_oyunekranAYARLAR).findViewById(R.id.xml_menuduraklat_btn5).getVisibility());
    }

    @Test
    public void permissionsMenuShowsTaxCreditAndTheDaysLeftOfEachPermission() {
        newGame();
        // The tax record's fields 1 and 2 show as "250,000 $ (12)" and the credit total with its
        // days as "3,000,000 $ (20 days)". The ground permission row shows the four days left, and
        // row 5 shows the ready text for this world.
        Screens.save("oyuncu_vergi", "1#250000#12");
        Screens.save("oyuncu_kredi_toplam", "3000000");
        Screens.save("oyuncu_kredi_gun", "20");
        Screens.save("sys_izin_kara", "4");
        Activity_oyun_ekran screen = screen();
        Dialog permissions = menu(screen, R.id.xml_oyunekranIZINLER);
        String symbol = Screens.prefs().getString("oyuncu_sembol", "");
        String days = " " + screen.getString(R.string.sadece_gun);
        assertEquals(screen.getString(R.string.ista_vergiler), text(permissions.findViewById(R.id.tb_kaynak1)));
        assertEquals("250,000 " + symbol + " (12)", text(permissions.findViewById(R.id.tb_cevap1)));
        assertEquals("3,000,000 " + symbol + " (20" + days + ")", text(permissions.findViewById(R.id.tb_cevap2)));
        assertEquals(screen.getString(R.string.isgal_et), text(permissions.findViewById(R.id.tb_kaynak7)));
        assertEquals("4" + days, text(permissions.findViewById(R.id.tb_cevap7)));
        assertEquals(screen.getString(R.string.maden_hazir), text(permissions.findViewById(R.id.tb_cevap5)));
        Screens.tap(permissions.findViewById(R.id.tb_kaynak_resbtn));
        assertFalse(permissions.isShowing());
    }

    @Test
    public void newsMenuHidesAnEmptyListAndKeepsTheNewspaperChoice() {
        newGame();
        Activity_oyun_ekran screen = screen();
        Dialog news = menu(screen, R.id.xml_oyunekranHBR);
        // A new world has no news, so the list is hidden, and the first newspaper is chosen by
        // default.
        assertEquals(View.GONE, news.findViewById(R.id.xml_world_haber_liste).getVisibility());
        assertTrue(((RadioButton) news.findViewById(R.id.xml_world_haber_sec1)).isChecked());
        Screens.tap(news.findViewById(R.id.xml_world_haber_sec2));
        // Choosing the second newspaper stores index 1 at once, and a newly opened news dialog
        // keeps it checked.
        assertEquals("1", Screens.prefs().getString("haberler_gazete", ""));
        assertFalse(((RadioButton) news.findViewById(R.id.xml_world_haber_sec1)).isChecked());
        Screens.tap(news.findViewById(R.id.xml_world_haber_kapat));
        assertFalse(news.isShowing());
        assertTrue(((RadioButton) menu(screen, R.id.xml_oyunekranHBR).findViewById(R.id.xml_world_haber_sec2)).isChecked());
    }
}
