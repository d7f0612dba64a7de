/*
 * Robolectric tests of the research screen `Activity_tekno_sayfa`. Each tab button fills the
 * `teknik7531_out` layout with one text view per item of its level. A `teknik_seviyeN` string
 * holds one '#' done flag per item. Tapping an item shows a lock toast if earlier items are not
 * done, and otherwise opens a cost dialog. Confirming that dialog writes `teknik_stok`, charges
 * the balance, and then disables every tab while showing the days left.
 */
package com.belremex.north.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResearchTest {

    private Activity_tekno_sayfa open() {
        return Robolectric.buildActivity(Activity_tekno_sayfa.class).setup().get();
    }

    private LinearLayout list(Activity_tekno_sayfa screen) {
        return screen.findViewById(R.id.teknik7531_out);
    }

    private String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void eachLevelTabListsItsItemsAndFinishedOnesAreDisabled() {
        Screens.save("teknik_seviye2", "1#0#0#0#0#0#0#0#0#0");
        Activity_tekno_sayfa screen = open();
        // The first tab is shown on opening, and level 1 holds five items.
        assertEquals(5, list(screen).getChildCount());
        assertTrue(text(list(screen).getChildAt(2)).startsWith(screen.getString(R.string.teknik_az_savun3)));
        Screens.tap(screen, R.id.teknik7531_btn_ekran2);
        assertEquals(4, list(screen).getChildCount()); // level 2 holds the four spy items
        assertEquals(screen.getString(R.string.teknik_az_casus1), text(list(screen).getChildAt(0)));
        // A finished item stays in the list but cannot be tapped again.
        assertFalse(list(screen).getChildAt(0).isEnabled());
        // Costs are shown with comma grouping.
        assertTrue(text(list(screen).getChildAt(1)).contains("193,915,872"));
        Screens.tap(screen, R.id.teknik7531_btn_ekran9);
        assertTrue(text(list(screen).getChildAt(0)).startsWith(screen.getString(R.string.teknik_az_iletisim1)));
    }

    @Test
    public void itemWhoseEarlierItemsAreNotDoneIsLocked() {
        // Only the first level-1 item is done, so the third item is locked while the second is
        // still open.
        Screens.save("teknik_seviye1", "1#0#0#0#0#0#0#0#0#0");
        Activity_tekno_sayfa screen = open();
        Screens.tap(list(screen).getChildAt(2));
        // The lock toast joins the item's name with " !!!", a newline and the "earlier items
        // first" message.
        assertEquals(screen.getString(R.string.teknik_sayfa_e3) + " !!!\n" + screen.getString(R.string.tekno57714_onceki),
                ShadowToast.getTextOfLatestToast().toString());
        // A locked item opens no cost dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void startingResearchPaysTheCostAndLocksEveryTabWithTheDaysLeft() {
        Screens.save("teknik_seviye1", "1#0#0#0#0#0#0#0#0#0");
        Screens.save("oyuncu_toplam_para", "1000000000");
        Activity_tekno_sayfa screen = open();
        // With the first item done, the second item is unlocked and opens its cost dialog.
        Screens.tap(list(screen).getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Screens.tap(dialog.findViewById(R.id.cos73684tekno_uygula));
        // The research record holds 85 days among its fields, and the screen's day counter shows
        // the same 85 days.
        assertEquals("1#85#1#1#0", Screens.prefs().getString("teknik_stok", ""));
        // The charge is 2 × 60,442,996 = 120,885,992, leaving 879,114,008.
        assertEquals(String.valueOf(1000000000L - 2 * 60442996L), Screens.prefs().getString("oyuncu_toplam_para", ""));
        assertFalse(dialog.isShowing());
        // Three tabs are checked as samples; while research runs, none can be opened.
        for (int id : new int[]{R.id.teknik7531_btn_ekran1, R.id.teknik7531_btn_ekran5, R.id.teknik7531_btn_ekran9}) {
            assertFalse(screen.findViewById(id).isEnabled());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.teknik7531_cerceve).getVisibility());
        assertTrue(text(screen.findViewById(R.id.teknik7531_text_orta)).endsWith("85 " + screen.getString(R.string.sadece_gun)));
    }

    @Test
    public void researchTooDearOffersNoConfirmButton() {
        // With this balance the first item cannot be afforded, so its dialog hides the confirm
        // button and ends its text with the "insufficient balance" message.
        Screens.save("oyuncu_toplam_para", "60442996");
        Activity_tekno_sayfa screen = open();
        Screens.tap(list(screen).getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cos73684tekno_uygula).getVisibility());
        assertTrue(text(dialog.findViewById(R.id.cos73684tekno_te2)).endsWith(screen.getString(R.string.yetersiz_bakiye)));
    }

    @Test
    public void infoAndStatusDialogsOpen() {
        // The status dialog shows the stored research money with comma grouping and a dollar sign,
        // and shows the happiness value with a plus sign.
        Screens.save("teknik_mevcut_para", "243000");
        Screens.save("teknik_mevcut_mutluluk", "1");
        Activity_tekno_sayfa screen = open();
        Screens.tap(screen, R.id.teknik7531_btn_bilgi);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.siber64118_rapor), text(info.findViewById(R.id.xml_rapor_baslik)));
        assertTrue(text(info.findViewById(R.id.xml_rapor_metin)).startsWith(screen.getString(R.string.tekno57714_a1)));
        Screens.tap(screen, R.id.teknik7531_btn_durum);
        Dialog status = ShadowDialog.getLatestDialog();
        String shown = text(status.findViewById(R.id.xml_popup_haberler_text));
        assertTrue(shown, shown.contains("243,000 $") && shown.endsWith("+1"));
        // The news-popup button dismisses the status dialog.
        Screens.tap(status.findViewById(R.id.xml_popup_haberler_btn));
        assertFalse(status.isShowing());
    }

    @Test
    public void backOpensTheGameScreen() {
        Activity_tekno_sayfa screen = open();
        Screens.tap(screen, R.id.teknik7531_btn_geri);
        assertEquals(Activity_oyun_ekran.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
