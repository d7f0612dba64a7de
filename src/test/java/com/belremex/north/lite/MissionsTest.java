/*
 * Robolectric tests of the missions screen `Activity_gorev`. A spinner picks the mission type, and
 * each type reads a '#' string from a `gorev_zep_*` key. In that string, the first five fields are
 * claim flags for the five tasks and the sixth is the progress value. A reached task shows the
 * done label and an enabled claim button, while an unreached one shows "[ progress / target ]" and
 * a percentage. Claiming pays the reward, sets that task's flag to 1 and redraws while keeping the
 * selected type.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissionsTest {

    /** Opens the missions screen and picks the mission type at the given spinner position. */
    private Activity_gorev open(int type) {
        Activity_gorev screen = Robolectric.buildActivity(Activity_gorev.class).setup().get();
        ((Spinner) screen.findViewById(R.id.gorev74551_spin)).setSelection(type);
        // The selection listener runs from the main looper, so idling it is what makes the screen
        // show the chosen type.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private String text(Activity_gorev screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void missionTypeListsItsFiveTasksAndOnlyReachedOnesCanBeClaimed() {
        // Progress 25 with every flag at 0: in the technology type this reaches task 2, while
        // tasks 3 (target 30) and 5 (target 50) stay open.
        Screens.save("gorev_zep_tekno", "0#0#0#0#0#25");
        Activity_gorev screen = open(1);
        assertEquals(screen.getString(R.string.gorev36914_tamam), text(screen, R.id.gorev74551_text_yuzde2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.gorev74551_btn_uygula2).getVisibility());
        assertTrue(screen.findViewById(R.id.gorev74551_btn_uygula2).isEnabled());
        // Open tasks show progress against their own target, so the same progress of 25 appears
        // with each target.
        assertEquals("[ 25 / 30 ]", text(screen, R.id.gorev74551_text_yuzde3));
        assertEquals("[ 25 / 50 ]", text(screen, R.id.gorev74551_text_yuzde5));
        // An unreached task hides its claim button instead of disabling it.
        assertEquals(View.GONE, screen.findViewById(R.id.gorev74551_btn_uygula3).getVisibility());
        // 25 / 30 = 83.3…, shown as %83, so the percentage is cut to a whole number.
        assertTrue(text(screen, R.id.gorev74551_text_ust3).endsWith("%83"));
    }

    @Test
    public void claimPaysTheRewardMarksTheTaskAndKeepsTheMissionType() {
        Screens.save("oyuncu_toplam_para", "1000");
        Screens.save("gorev_zep_tekno", "0#0#0#0#0#25");
        Activity_gorev screen = open(1);
        Screens.tap(screen, R.id.gorev74551_btn_uygula2);
        shadowOf(Looper.getMainLooper()).idle();
        // Claiming task 2 of this type adds 16,000,000 to the 1,000 balance.
        assertEquals(String.valueOf(1000 + 2 * 8000000), Screens.prefs().getString("oyuncu_toplam_para", ""));
        // Only the second field, the flag of the claimed task, changes from 0 to 1; the progress
        // field is kept.
        assertEquals("0#1#0#0#0#25", Screens.prefs().getString("gorev_zep_tekno", ""));
        assertEquals(1, ((Spinner) screen.findViewById(R.id.gorev74551_spin)).getSelectedItemPosition());
        // A claimed task shows the reward label, and its button stays visible but disabled, so it
        // cannot pay twice.
        assertEquals(screen.getString(R.string.gorev36914_odul), text(screen, R.id.gorev74551_text_yuzde2));
        assertFalse(screen.findViewById(R.id.gorev74551_btn_uygula2).isEnabled());
    }

    @Test
    public void progressFarPastTheTargetShowsAHundredPercent() {
        // 30,000,000 is far above any target of the product type (spinner position 4), so the
        // percentage must be capped.
        Screens.save("gorev_zep_urun", "0#0#0#0#0#30000000");
        Activity_gorev screen = open(4);
        assertTrue(text(screen, R.id.gorev74551_text_ust1).endsWith("%100"));
    }

    @Test
    public void securityTasksAreReachedInOrder() {
        // In the security type, progress 20,000 reaches task 3 but not task 4, whose target is
        // 50,000.
        Screens.save("gorev_zep_guvenlik", "0#0#0#0#0#20000");
        Activity_gorev screen = open(3);
        assertEquals(screen.getString(R.string.gorev36914_tamam), text(screen, R.id.gorev74551_text_yuzde3));
        // Large numbers are shown with comma grouping.
        assertEquals("[ 20,000 / 50,000 ]", text(screen, R.id.gorev74551_text_yuzde4));
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_gorev screen = open(0);
        Screens.tap(screen, R.id.gorev74551_btn_geri);
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
