/*
 * Drives the cyber-defence screen under Robolectric. open() seeds saved preferences before each
 * screen is built, and each test then checks both the stored cyber records and the visible widgets
 * after taps. The player's record in siber_oyuncu is a '#'-separated list whose fields the
 * purchase buttons raise. siber_gelen1 holds one incoming attack, which the analysis and
 * counter-attack buttons rewrite in place. Every test taps through the shared Screens helper and
 * reads results back from the same preferences the screen writes.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CyberDefenceTest {
    /** An incoming attack from country 5: type 3, 400 Gbps, 2,500,000 damage; not analysed. */
    private static final String ATTACK = "1#0#5#3#400#2500000#0";

    /**
     * Saves the balance, currency symbol, both cyber records and the record of country 5 before
     * setup(), so the screen reads them as it is created. Country 5 is the one named in field 2 of
     * ATTACK, which lets the attack details show its name.
     */
    private Activity_savunma open(String money, String cyber, String attack) {
        Screens.save("oyuncu_toplam_para", money);
        Screens.save("oyuncu_sembol", "$");
        Screens.save("siber_oyuncu", cyber);
        Screens.save("siber_gelen1", attack);
        Screens.save("oyunULKE5", "Freedonia#DEMOKRASI#YOK");
        return Robolectric.buildActivity(Activity_savunma.class).setup().get();
    }

    private static String cyber() {
        return Screens.prefs().getString("siber_oyuncu", "");
    }

    @Test
    public void buildingTheCentreCostsFiftyMillion() {
        // A balance exactly equal to the fifty-million price is refused and nothing changes. A
        // balance of 60,000,000 succeeds and leaves 10,000,000, so the purchase needs more money
        // than the price.
        Activity_savunma screen = open("50000000", "1#0#0#0#0#0#0#0#0#0", "0#0#0#0#0#0#0");
        Screens.tap(screen, R.id.xml_siber6355_btn_kur);
        assertEquals(screen.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertEquals("1#0#0#0#0#0#0#0#0#0", cyber());

        // The same screen is tapped again after the balance is raised in preferences, and the
        // purchase then succeeds, so the balance is read at tap time.
        Screens.save("oyuncu_toplam_para", "60000000");
        Screens.tap(screen, R.id.xml_siber6355_btn_kur);
        assertEquals("2#0#0#0#0#0#0#0#0#0", cyber());
        assertEquals("10000000", Screens.prefs().getString("oyuncu_toplam_para", ""));
        String label = ((TextView) screen.findViewById(R.id.xml_siber6355_btn_kur)).getText().toString();
        assertTrue(label, label.contains("Cyber centres: 2"));
    }

    @Test
    public void staffDeviceAndTechPurchasesRaiseTheirFields() {
        Activity_savunma screen = open("1000000000", "1#0#0#0#0#0#0#0#0#0", "0#0#0#0#0#0#0");
        Screens.tap(screen, R.id.xml_siber6355_btn_eleman);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xml_cuz64_per2));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xml_cuz64_per2));
        Screens.tap(screen, R.id.xml_siber6355_btn_cihaz);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xml_cuz951_cihaz3));
        Screens.tap(screen, R.id.xml_siber6355_btn_tekno);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xml_cez584_tekno1));
        // Two taps on the second staff option raise field 2 to 2, the third device sets field 5
        // and the first technology sets field 6. The expected balance subtracts the doubled staff
        // price and one each of the other two prices.
        assertEquals("1#0#2#0#0#1#1#0#0#0", cyber());
        long left = 1000000000L - 2 * 5598154L - 37821196L - 62643900L;
        assertEquals(String.valueOf(left), Screens.prefs().getString("oyuncu_toplam_para", ""));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.xml_cez584_tekno1)).getText().toString().contains("Encryption - 1 " + screen.getString(R.string.sadece_seviye)));
    }

    @Test
    public void analysingNeedsFiveStaffAndThenShowsTheAttack() {
        // Fields 1 and 2 give 2 + 2 = 4 staff, which is refused and leaves the attack untouched;
        // the second open uses 3 + 2 = 5, which is enough.
        Activity_savunma screen = open("1000000000", "1#2#2#9#0#0#0#0#0#0", ATTACK);
        Screens.tap(screen, R.id.xml_siber6355_btn_analiz1);
        assertEquals("Not enough staff!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(ATTACK, Screens.prefs().getString("siber_gelen1", ""));

        screen = open("1000000000", "1#3#2#9#0#0#0#0#0#0", ATTACK);
        Screens.tap(screen, R.id.xml_siber6355_btn_analiz1);
        // Analysis flips field 1 of the attack from 0 to 1 and swaps the analyse button for the
        // counter-attack button.
        assertEquals("1#1#5#3#400#2500000#0", Screens.prefs().getString("siber_gelen1", ""));
        assertEquals(View.GONE, screen.findViewById(R.id.xml_siber6355_btn_analiz1).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.xml_siber6355_btn_son1).getVisibility());
        String shown = ((TextView) screen.findViewById(R.id.xml_siber6355_text_detay1)).getText().toString();
        assertTrue(shown, shown.contains("Freedonia") && shown.contains("Ransomware") && shown.contains("400 Gbps") && shown.contains("-2,500,000 $"));
    }

    @Test
    public void counterAttackAfterAnalysisWeakensTheAttack() {
        Activity_savunma screen = open("1000000000", "1#6#5#0#0#0#0#0#0#0", "1#1#5#3#400#2500000#0");
        Screens.tap(screen, R.id.xml_siber6355_btn_son1);
        String attack = Screens.prefs().getString("siber_gelen1", "");
        // Field 4 is the attack's strength. From 400 Gbps the counter-attack leaves between 40 and
        // 320, that is 10% to 80%, and no other field changes.
        long left = Long.parseLong(GameUtils.getField(attack, 4));
        assertTrue(attack, left >= 40 && left <= 320);
        assertEquals("1#1#5#3#" + left + "#2500000#0", attack);
        assertTrue(((TextView) screen.findViewById(R.id.xml_siber6355_text_detay1)).getText().toString().contains(left + " Gbps"));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_savunma screen = open("0", "1#0#0#0#0#0#0#0#0#0", "0#0#0#0#0#0#0");
        // Leaving the screen starts the game screen; the started intent is read from the
        // activity's shadow.
        Screens.tap(screen, R.id.xml_siber6355_btn_geri);
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
