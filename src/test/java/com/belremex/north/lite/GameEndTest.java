/*
 * Opens the game-end screen with an intent naming the cause and the country, checks both are
 * shown, and checks that its button starts the main menu.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameEndTest {

    @Test
    public void showsTheCauseAndCountryAndGoesBackToTheMenu() {
        // The son_durum1 value is the name of a string resource and the screen shows that
        // resource's text; son_durum2 is shown as given.
        Intent intent = new Intent().putExtra("son_durum1", "oyun_son_suikast").putExtra("son_durum2", "CUBA");
        Activity_oyun_son end = Robolectric.buildActivity(Activity_oyun_son.class, intent).setup().get();
        assertEquals(end.getString(R.string.oyun_son_suikast), ((TextView) end.findViewById(R.id.xml_oyun_son_text)).getText().toString());
        assertEquals("CUBA", ((TextView) end.findViewById(R.id.xml_oyun_son_ulke)).getText().toString());
        end.findViewById(R.id.xml_oyun_son_btn).performClick();
        assertEquals(Activity_genel_menu.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());
    }
}
