/*
 * Robolectric tests of the main menu `Activity_genel_menu`. They check that the background music
 * service is started with the saved track, that Continue appears only when `oyun_devam_durum`
 * holds `DEVAM`, and where each menu button leads. Clicks go straight through `performClick` here,
 * without `Screens.tap`.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void settingsOpensAndMusicStartsWithTheSavedTrack() {
        // The saved track value must reach `ArkaplanSesler` unchanged as the `oynatSOUND` extra.
        Screens.save("oyun_arkaplan_ses", "222");
        Activity_genel_menu menu = Robolectric.buildActivity(Activity_genel_menu.class).setup().get();
        Intent music = shadowOf(menu).getNextStartedService();
        assertEquals(ArkaplanSesler.class.getName(), music.getComponent().getClassName());
        assertEquals("222", music.getStringExtra("oynatSOUND"));
        menu.findViewById(R.id.xml_menu_btnAYAR).performClick();
        assertEquals(Activity_ayarlar.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueShowsOnlyWithASavedGame() {
        Activity_genel_menu menu = Robolectric.buildActivity(Activity_genel_menu.class).setup().get();
        // With no saved game the Continue button is gone entirely, not just disabled.
        assertEquals(View.GONE, menu.findViewById(R.id.xml_menu_btnDEVAM).getVisibility());
        // Takes the first menu's recorded service start off the queue before the second menu is
        // built.
        shadowOf(menu).getNextStartedService();
        Screens.save("oyun_devam_durum", "DEVAM");
        Screens.save("oyun_arkaplan_ses", "444");
        menu = Robolectric.buildActivity(Activity_genel_menu.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.xml_menu_btnDEVAM).getVisibility());
        // With a saved game and track 444 set, building the menu is expected to record no music
        // service start.
        assertEquals(null, shadowOf(menu).getNextStartedService());
        menu.findViewById(R.id.xml_menu_btnDEVAM).performClick();
        // Continue goes straight to the game screen, skipping new-game setup.
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newGameOpensTheSetupScreen() {
        Activity_genel_menu menu = Robolectric.buildActivity(Activity_genel_menu.class).setup().get();
        menu.findViewById(R.id.xml_menu_btnYENI).performClick();
        assertEquals(Activity_oyun_ayarlar.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
