/*
 * Robolectric tests of the industry flow. The category screen (`Activity_sanayi_uygula1`) finishes
 * itself and starts the order screen (`Activity_sanayi_uygula2`) with `sanDETAY` and `sanNO`
 * extras. The order screen turns the part spinners and the quantity seek bar into a result text
 * with tiers, a price and a number of days. On confirm it writes a '#'-separated order record into
 * the chosen `sanayi_stok` slot and takes the cost from `oyuncu_toplam_para`. Tests seed and read
 * that state through `Screens`, whose `tap` moves the clock so each click gets past the screens'
 * debounce.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndustryTest {

    /** Taps the category's button on the industry screen and opens the order screen it starts. */
    private Activity_sanayi_uygula2 order(int buttonId) {
        // `setup()` takes the activity through create, start and resume, so its buttons are wired
        // before the tap.
        Activity_sanayi_uygula1 industry = Robolectric.buildActivity(Activity_sanayi_uygula1.class).setup().get();
        Screens.tap(industry, buttonId);
        // The category screen is expected to finish when it hands over, so back navigation never
        // returns to a stale copy of it.
        assertTrue(industry.isFinishing());
        // Replaying the real started intent into the new activity means the order screen sees
        // exactly the extras the category button put in.
        Intent intent = shadowOf(industry).getNextStartedActivity();
        assertEquals(Activity_sanayi_uygula2.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Activity_sanayi_uygula2.class, intent).setup().get();
    }

    /**
     * The whole order summary is one text view, so the tests look for substrings in it rather than
     * reading separate fields.
     */
    private static String result(Activity_sanayi_uygula2 screen) {
        return ((TextView) screen.findViewById(R.id.xml_sanayi_two_sonuc)).getText().toString();
    }

    /**
     * The seek bar's progress is the quantity, and the tests read the result straight after this
     * call with no looper idle.
     */
    private static void quantity(Activity_sanayi_uygula2 screen, int qty) {
        ((SeekBar) screen.findViewById(R.id.xml_sanayi_two_seek)).setProgress(qty);
    }

    /**
     * The slot dialog must exist before a slot button can be found, so the slot button is tapped
     * first and the button is then looked up in the latest dialog.
     */
    private static void chooseSlot(Activity_sanayi_uygula2 screen, int slotButtonId) {
        Screens.tap(screen, R.id.xml_sanayi_two_btn_slot);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(slotButtonId));
    }

    @Test
    public void eachCategoryOpensItsOrderScreenWithItsParts() {
        // These four arrays run in parallel and are indexed by the same `i`, and `sanNO` is
        // expected to be that index as text, so the button order fixes each category's number.
        int[] buttons = {R.id.xml_sanayi_one_btn_tank, R.id.xml_sanayi_one_btn_ucak, R.id.xml_sanayi_one_btn_gemi,
                R.id.xml_sanayi_one_btn_iha, R.id.xml_sanayi_one_btn_mermi};
        String[] categories = {"TANK", "UCAK", "GEMI", "IHA", "MERMI"};
        int[] firstParts = {R.string.sanayi_tank_tip1, R.string.sanayi_ucak_tip1, R.string.sanayi_gemi_tip1,
                R.string.sanayi_ihe_tip1, R.string.sanayi_mer_tip1};
        // Number of entries in the first part spinner for each category; only the ship category
        // offers five.
        int[] firstCounts = {3, 3, 5, 3, 3};
        for (int i = 0; i < 5; i++) {
            Activity_sanayi_uygula2 screen = order(buttons[i]);
            assertEquals(categories[i], screen.getIntent().getStringExtra("sanDETAY"));
            assertEquals(String.valueOf(i), screen.getIntent().getStringExtra("sanNO"));
            Spinner parts = screen.findViewById(R.id.xml_sanayi_two_spin1);
            assertEquals(firstCounts[i], parts.getCount());
            assertEquals(screen.getString(firstParts[i]), parts.getSelectedItem());
            // The fifth output row is visible only for the first two categories (tank and plane)
            // and gone for the other three.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, screen.findViewById(R.id.xml_sanayi_two_out5).getVisibility());
        }
    }

    @Test
    public void partsAndQuantityUpdateThePriceAndTime() {
        Activity_sanayi_uygula2 tank = order(R.id.xml_sanayi_one_btn_tank);
        quantity(tank, 3);
        // 3 x (1,700,000 + 100,000 + 1,000,000 + 1,700,000 + 2,000,000); tiers 3 x 31 and 3 x 19; 3 days a tank
        assertTrue(result(tank), result(tank).contains("93\n"));
        assertTrue(result(tank).contains("57\n"));
        assertTrue(result(tank).contains("19,500,000 TL"));
        assertTrue(result(tank).contains("9 " + tank.getString(R.string.sadece_gun)));
        ((Spinner) tank.findViewById(R.id.xml_sanayi_two_spin2)).setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The fourth option of the second spinner raises the total by 600,000, that is 200,000
        // more per tank across 3 tanks.
        assertTrue(result(tank), result(tank).contains("20,100,000 TL"));

        Activity_sanayi_uygula2 missile = order(R.id.xml_sanayi_one_btn_mermi);
        quantity(missile, 2);
        // parts 4 and 5 cost nothing; 2 days a missile
        assertTrue(result(missile), result(missile).contains("10,200,000 TL"));
        assertTrue(result(missile).contains("4 " + missile.getString(R.string.sadece_gun)));
    }

    @Test
    public void confirmingWithEnoughMoneyStoresTheOrderAndPays() {
        Screens.save("oyuncu_toplam_para", "100000000");
        // Slot 1 is pre-filled, so its button must show the stored name with the stored count of
        // 7.
        Screens.save("sanayi_stok1", "TAMAM#0#5000#2#7#1#1#Frigate#degiskenler#bos");
        Activity_sanayi_uygula2 tank = order(R.id.xml_sanayi_one_btn_tank);
        quantity(tank, 2);
        Screens.tap(tank, R.id.xml_sanayi_two_btn_slot);
        Dialog slots = ShadowDialog.getLatestDialog();
        assertEquals("Frigate (7 " + tank.getString(R.string.sadece_adet) + ")",
                ((Button) slots.findViewById(R.id.xml_custom_44_slot_btn1)).getText().toString());
        // Slot 3 has no saved record, so its button shows the "no slot" text and the order can go
        // there.
        assertEquals(tank.getString(R.string.san_slot_yok), ((Button) slots.findViewById(R.id.xml_custom_44_slot_btn3)).getText().toString());
        Screens.tap(slots.findViewById(R.id.xml_custom_44_slot_btn3));
        // After a slot is chosen, the slot button's label becomes the slot number.
        assertEquals("3", ((Button) tank.findViewById(R.id.xml_sanayi_two_btn_slot)).getText().toString());
        Screens.tap(tank, R.id.xml_sanayi_two_btn_onay);
        // field 2 is the unit price, which the game's buyers multiply by the quantity they buy
        assertEquals("DEVAM#6#6500000#0#2#31#19#" + tank.getString(R.string.sanayi_tank_tip1) + "#degiskenler#bos",
                Screens.prefs().getString("sanayi_stok3", ""));
        // 100,000,000 − 2 × 6,500,000 = 87,000,000.
        assertEquals("87000000", Screens.prefs().getString("oyuncu_toplam_para", ""));
        // A successful order sends the player back to the category screen.
        assertEquals(Activity_sanayi_uygula1.class.getName(), shadowOf(tank).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void zeroQuantityAsksForAQuantityEvenWithoutASlot() {
        Activity_sanayi_uygula2 ship = order(R.id.xml_sanayi_one_btn_gemi);
        // Both the quantity and the slot are missing here; the quantity error is expected, so the
        // quantity check runs before the slot check.
        Screens.tap(ship, R.id.xml_sanayi_two_btn_onay);
        assertEquals(ship.getString(R.string.san_hata_msg1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSlotAsksForASlot() {
        Screens.save("oyuncu_toplam_para", "100000000");
        Activity_sanayi_uygula2 drone = order(R.id.xml_sanayi_one_btn_iha);
        quantity(drone, 1);
        Screens.tap(drone, R.id.xml_sanayi_two_btn_onay);
        assertEquals(drone.getString(R.string.san_hata_msg2), ShadowToast.getTextOfLatestToast());
        // A refused order must leave the slot keys and the balance untouched.
        assertFalse(Screens.prefs().contains("sanayi_stok1"));
        assertEquals("100000000", Screens.prefs().getString("oyuncu_toplam_para", ""));
    }

    @Test
    public void tooLittleMoneyIsRefused() {
        // the order costs exactly the balance: a purchase must leave money over
        Screens.save("oyuncu_toplam_para", "6500000");
        // One tank costs 6,500,000, equal to the balance set above, and that equality alone must
        // be enough for a refusal.
        Activity_sanayi_uygula2 tank = order(R.id.xml_sanayi_one_btn_tank);
        quantity(tank, 1);
        chooseSlot(tank, R.id.xml_custom_44_slot_btn1);
        Screens.tap(tank, R.id.xml_sanayi_two_btn_onay);
        assertEquals(tank.getString(R.string.yetersiz_bakiye), ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.prefs().contains("sanayi_stok1"));
        assertEquals("6500000", Screens.prefs().getString("oyuncu_toplam_para", ""));
        // No screen is started, so the player stays on the order screen to change the order.
        assertEquals(null, shadowOf(tank).getNextStartedActivity());
    }

    @Test
    public void backReturnsToTheIndustryScreen() {
        Activity_sanayi_uygula2 plane = order(R.id.xml_sanayi_one_btn_ucak);
        Screens.tap(plane, R.id.xml_sanayi_two_btn_geri);
        assertEquals(Activity_sanayi_uygula1.class.getName(), shadowOf(plane).getNextStartedActivity().getComponent().getClassName());
        // Going back from the order screen both opens the category screen and finishes the order
        // screen.
        assertTrue(plane.isFinishing());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_sanayi_uygula1 screen = Robolectric.buildActivity(Activity_sanayi_uygula1.class).setup().get();
        Screens.tap(screen, R.id.xml_sanayi_one_btn_geri);
        // The category screen's back button leads to the main game screen, not to the main menu.
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
