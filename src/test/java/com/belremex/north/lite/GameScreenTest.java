/*
 * Checks what the game screen shows for a saved world set up by open(): formatted date, happiness,
 * money, population, leader, alliance and two images. It also checks how the code and video
 * dialogs behave. Images load through Glide in the background, so shownColour() polls the view and
 * compares its top-left pixel with that of the expected drawable decoded directly. Native graphics
 * mode gives bitmaps real pixel values for that comparison.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameScreenTest {

    /** The game screen of a saved game on day 33: an American leader in NATO, public institutions at 100. */
    private Activity_oyun_ekran open() {
        Screens.save("dunya_tarih", "33");
        Screens.save("oyuncu_toplam_para", "19500000");
        Screens.save("oyuncu_toplam_nufus", "2500000");
        Screens.save("oyuncu_mutluluk", "76");
        Screens.save("oyuncu_sembol", "$");
        Screens.save("oyuncu_lider", "Ada Stone");
        Screens.save("oyuncu_ulke", "America");
        Screens.save("oyuncu_kod", "abd");
        Screens.save("oyuncu_kurulus", "NATO");
        Screens.save("oyuncu_vergi", "0#0#0");
        // Ten institutions at 100 make the daily income shown as "+1,000"; with no daily
        // population saved here, the population line shows "+0".
        Screens.save("kamu_kurum_durumlar", "100#100#100#100#100#100#100#100#100#100");
        return Robolectric.buildActivity(Activity_oyun_ekran.class).setup().get();
    }

    private static String text(Activity_oyun_ekran screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The top-left colour of the picture an image view shows once Glide's background load has reached it (within a minute). */
    private static int shownColour(ImageView view) throws InterruptedException {
        Drawable drawable = view.getDrawable();
        // Polls for up to 60 seconds, idling the main looper between 10 ms sleeps, until the view
        // holds a bitmap or Glide's layered drawable.
        for (long end = System.nanoTime() + 60_000_000_000L; !(drawable instanceof LayerDrawable || drawable instanceof BitmapDrawable) && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            drawable = view.getDrawable();
        }
        if (drawable instanceof LayerDrawable) { // Glide's cross-fade: the loaded picture is the top layer
            drawable = ((LayerDrawable) drawable).getDrawable(((LayerDrawable) drawable).getNumberOfLayers() - 1);
        }
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    private static int colour(Activity_oyun_ekran screen, int drawableId) {
        // Decoding the drawable resource directly gives the pixel the loaded image is expected to
        // have.
        return BitmapFactory.decodeResource(screen.getResources(), drawableId).getPixel(0, 0);
    }

    private static String toastText() {
        // The toast uses a custom layout, so its text is read from the toast4321solo2 view rather
        // than from a standard toast text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }

    @Test
    public void showsTheSavedDateMoneyPopulationHappinessFlagLeaderAndAlliance() throws InterruptedException {
        Activity_oyun_ekran screen = open();
        // Day 33 is shown as February 2, 2025, which puts day 1 on January 1, 2025 (31 January
        // days plus 2).
        assertEquals("February 2, 2025 (33 " + screen.getString(R.string.sadece_gun) + ")", text(screen, R.id.xml_oyunekran_text1));
        assertEquals(screen.getString(R.string.mutluluk) + "%76", text(screen, R.id.xml_oyunekran_text2));
        assertTrue(text(screen, R.id.xml_oyunekran_text3).endsWith("19,500,000 $ (+1,000)"));
        assertTrue(text(screen, R.id.xml_oyunekran_text4).endsWith("2,500,000 (+0)"));
        assertEquals("Ada Stone\nAmerica\n" + screen.getString(R.string.birlik_uzun1), text(screen, R.id.xml_oyunekran_text5));
        assertEquals(colour(screen, R.drawable.border_hd_abd), shownColour(screen.findViewById(R.id.xml_oyunekran_bayrak)));
        assertEquals(colour(screen, R.drawable.rees_birlik_nato), shownColour(screen.findViewById(R.id.xml_oyunekranDEVLET1)));
    }

    @Test
    public void redeemCodeDialogRefusesAnEmptyAndAnUnknownCode() {
        Activity_oyun_ekran screen = open();
        Screens.tap(screen, R.id.xml_oyunekranAYARLAR);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.xml_menuduraklat_btn4));
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        EditText code = codeDialog.findViewById(R.id.xml_special_kod22);
        // Submitting an empty code gives the length message and an unknown code gives another
        // message. Neither changes the balance or closes the dialog.
        Screens.tap(codeDialog.findViewById(R.id.xml_special_kod33));
        assertEquals(screen.getString(R.string.bedava_kod_uzunluk), toastText());
        code.setText("NOT-A-CODE");
        Screens.tap(codeDialog.findViewById(R.id.xml_special_kod33));
        assertEquals(screen.getString(R.string.kod_kullan4), toastText());
        assertEquals("19500000", Screens.prefs().getString("oyuncu_toplam_para", ""));
        assertTrue(codeDialog.isShowing());
    }

    @Test
    public void videoButtonShowsTheRewardedAdAndPaysItsReward() {
        Activity_oyun_ekran screen = open();
        Screens.tap(screen, R.id.xml_oyunekranVIDEO);
        long money = Long.parseLong(Screens.prefs().getString("oyuncu_toplam_para", ""));
        // The ad reward varies, so only its range is checked: between 65,000 and 300,000 added to
        // the 19,500,000 balance.
        assertTrue(String.valueOf(money), money >= 19500000 + 65000 && money <= 19500000 + 300000);
        assertTrue(toastText().contains(screen.getString(R.string.video_reklam_kazan1)));
    }
}
