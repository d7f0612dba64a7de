/*
 * Robolectric tests for the settings screen: each builds a fresh Activity_ayarlar, acts on one of
 * its widgets, then checks the saved preference strings and the services or activities the screen
 * started, stopped or finished. State is read back through Screens.prefs() and the activity's
 * shadow.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * setup() runs the activity through create, start and resume, so its views exist before
     * findViewById is called.
     */
    private Activity_ayarlar open() {
        return Robolectric.buildActivity(Activity_ayarlar.class).setup().get();
    }

    @Test
    public void soundEffectBoxSavesOneOrZero() {
        Activity_ayarlar screen = open();
        ((CheckBox) screen.findViewById(R.id.xml_sound_ses_efekt)).setChecked(true);
        // Checking the box writes "1" right away, with nothing pressed in between.
        assertEquals("1", Screens.prefs().getString("oyun_ses_efekt", ""));
        ((CheckBox) screen.findViewById(R.id.xml_sound_ses_efekt)).setChecked(false);
        assertEquals("0", Screens.prefs().getString("oyun_ses_efekt", ""));
    }

    @Test
    public void musicButtonSavesAndStartsTheTrackAndOffStopsIt() {
        Activity_ayarlar screen = open();
        Screens.tap(screen, R.id.xml_sound_ses_btn3);
        assertEquals("333", Screens.prefs().getString("oyun_arkaplan_ses", ""));
        // getNextStartedService takes the start off the shadow's list, so the last assertion sees
        // only what button 4 did.
        Intent started = shadowOf(screen).getNextStartedService();
        assertEquals("333", started.getStringExtra("oynatSOUND"));
        Screens.tap(screen, R.id.xml_sound_ses_btn4);
        assertEquals("444", Screens.prefs().getString("oyun_arkaplan_ses", ""));
        // Button 4 still saves "444", but it stops ArkaplanSesler instead of starting a track.
        assertEquals(ArkaplanSesler.class.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
        assertEquals(null, shadowOf(screen).getNextStartedService());
    }

    @Test
    public void languageButtonSavesItsCodeAndReopensTheScreen() {
        Activity_ayarlar screen = open();
        Screens.tap(screen, R.id.kod_ayar642_btn2);
        assertEquals("tr", Screens.prefs().getString("oyun_ayar_dil", ""));
        assertEquals(Activity_ayarlar.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen starts itself again and finishes, so both the new start and isFinishing are
        // checked.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetAsksFirstThenClearsAndReturnsToTheMenu() {
        // Saved before open(), so the screen starts with a stored value that the reset must
        // remove.
        Screens.save("oyun_devam_durum", "DEVAM");
        Activity_ayarlar screen = open();
        Screens.tap(screen, R.id.xml_ayarlar_btnRESET);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The first tap only opens the dialog, so the value is still there.
        assertEquals("DEVAM", Screens.prefs().getString("oyun_devam_durum", ""));
        // Only tapping the dialog's xml_ccxccKAPAT1 view clears the key and goes to the menu.
        Screens.tap(dialog.findViewById(R.id.xml_ccxccKAPAT1));
        assertFalse(Screens.prefs().contains("oyun_devam_durum"));
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsToTheMenu() {
        Activity_ayarlar screen = open();
        screen.findViewById(R.id.xml_ayarlar_btnGERI).performClick();
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
