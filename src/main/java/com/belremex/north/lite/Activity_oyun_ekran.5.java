/*
 * Shows the game screen's dialogs and prepares game state read from the "dat7756396242"
 * preferences. Each dialog method puts a layout into a full-screen Dialog with a transparent
 * window and fills its text from SpannableStrings built by styledText. It then hands button taps
 * to handler methods, together with values drawn when the dialog is shown, so a handler receives
 * the same numbers the player saw. Several tap handlers share the static baslangic_zamani
 * timestamp, so an accepted tap in one dialog also blocks taps in another for 640 ms. loadList
 * rebuilds gelebilenMevki from stored country records, and uyariKontrol adds notifications when
 * stored money or happiness is low.
 */
package com.belremex.north.lite;

import static com.belremex.north.lite.GameUtils.formatNumber;
import static com.belremex.north.lite.GameUtils.log;
import static com.belremex.north.lite.GameUtils.openActivity;
import static com.belremex.north.lite.GameUtils.randomInt;
import static com.belremex.north.lite.GameUtils.splitPart;
import static com.belremex.north.lite.GameUtils.styledText;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    // Time of the last accepted tap, used to ignore taps that come too quickly
    private static long baslangic_zamani;
    /**
     * The static getRewardedAd and setRewardedAd accessors are the only shown code that reads or
     * replaces this per-instance field.
     */
    private RewardedAd rewardedAd; // Reklam nesnesi
    public Button button20;
    /**
     * Appended after every formatted reward amount in the dialogs.
     */
    public String currencySymbol = "$";
    /**
     * Holds the record numbers (1 to 100) that passed loadList's filter, in shuffled order. It is
     * cleared and rebuilt on every loadList call.
     */
    public List<Integer> gelebilenMevki = new ArrayList<>();
    /**
     * The reward is drawn once into sayi1, so the amount shown in ss4 and the amount passed to the
     * accept handler are the same number. The dialog is not cancelable, so only its two buttons
     * close it.
     */
    private void geri_onay_sor(int ulkeNo, String ulkeAdi) {
    try {
        final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_oyun_kapat_onay);
        dialog.setCancelable(false);
        // If the Dialog has no window, requireNonNull throws; the outer catch only logs it, and
        // the dialog is never shown.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tv1 = (TextView) dialog.findViewById(R.id.xml_ccxccBILGI);
        Button button17 = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT1);
        Button button18 = (Button) dialog.findViewById(R.id.xml_ccxccKAPAT2);
        // Drawn by randomInt with bounds 20000000 and 40000000 each time the dialog opens.
        int sayi1 = randomInt(20000000,40000000);
        // This inner try lets a failure while building the text be logged without stopping the
        // method. Listeners are still attached and the dialog is still shown, with whatever text
        // the layout holds.
        try{
            final SpannableString ss1 = styledText(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a", 0.9f);
            // The literal "11111" in the resource string is replaced by the country name.
            final SpannableString ss2 = styledText(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", ulkeAdi) +"\n", "#000000", 0.7f);
            final SpannableString ss3 = styledText(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.7f);
            final SpannableString ss4 = styledText("+" +formatNumber(String.valueOf(sayi1)) +" "+currencySymbol, "#004d33", 0.7f);
            final SpannableString ss5 = styledText(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.8f);
            final SpannableString ss6 = styledText(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.8f);
            // AlignmentSpan acts per paragraph. ss1 ends with "\n", so the centering stays on the
            // title line while ss2 to ss4 are left-aligned. The button texts ss5 and ss6 get no
            // alignment span.
            ss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv1.setText(TextUtils.concat(ss1,ss2,ss3,ss4));
            button17.setText(TextUtils.concat(ss5));
            button18.setText(TextUtils.concat(ss6));
        } catch(Exception e){
            log(e.getMessage());
        }
        // --------------------------------------------------------------------------------------------------
        button17.setOnClickListener(view -> onFriendshipAccept(sayi1, ulkeNo, dialog, view));
        button18.setOnClickListener(view -> onFriendshipReject(dialog, view));
        // ------------------------------------------------------
        dialog.show();
    } catch (Exception e){
        log(e.getMessage());
    }
}
    /**
     * Ignores taps that come too soon after the last accepted one. For a PREMIUM account it closes
     * the dialog and opens Activity_medya by name. Any other account gets a DefaultDialog on top,
     * and the current dialog stays open.
     */
    private void openMediaOrOffer(Dialog dialog, View view) {
        try {
            // Example: the last accepted tap was at 10000 ms and a tap comes at 10500. Since 500 <
            // 640 it is ignored, and the timestamp is not updated, so a tap at 10700 (700 ms
            // later) is accepted.
            if (SystemClock.elapsedRealtime() - baslangic_zamani < 640) {
                return;
            }
            baslangic_zamani = SystemClock.elapsedRealtime();
            // If accountType[0] is null, this throws and the outer catch only logs it, so nothing
            // opens.
            if (GameUtils.accountType[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    openActivity(this, getPackageName(), "Activity_medya");
                } catch (Exception e) {
                    log(e.getMessage());
                }
            } else {
                try {
                    new DefaultDialog(this, getResources()).show();
                } catch (Exception e) {
                    log(e.getMessage());
                }
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }
    /**
     * Takes the changed button and its checked state but ignores both, recomputing the total from
     * all ten boxes and the costs array through updateTotalCost. checkboxGuncelle2 and
     * checkboxGuncelle3 do exactly the same.
     */
    private void checkboxGuncelle(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button costButton, int[] costs, CompoundButton changedButton, boolean checked) {
    updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, costButton, costs);
}
    private void loadList() {
   try {
        SharedPreferences ileti = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // When a key is absent, the default is seven '#'-separated zero fields.
        String hava = ileti.getString("siber_gelen1", "0#0#0#0#0#0#0");
        String su = ileti.getString("siber_gelen2", "0#0#0#0#0#0#0");
        String siber = ileti.getString("siber_gelen3", "0#0#0#0#0#0#0");
        // Clearing first keeps repeated calls from adding duplicate entries.
        gelebilenMevki.clear();
        // ------------------------------------------------------------
        for (int i = 1; i <= 100; i++) {
           final String DIZI = ileti.getString("oyunULKE" + i, "");
            String bolge = splitPart(DIZI, 10);
            String URUM = splitPart(DIZI, 13);
            String SAVAS_DURUMU = splitPart(DIZI, 17);
            // A record is kept only when field 10 is YAPAYZEKA, field 13 is anything but "100",
            // and field 17 is DURUM2 or DURUM3. For example, a record with YAPAYZEKA, "100" and
            // DURUM2 is skipped because of field 13.
            if (bolge.equals("YAPAYZEKA") && !URUM.equals("100") && (SAVAS_DURUMU.equals("DURUM2") || SAVAS_DURUMU.equals("DURUM3"))) {
               gelebilenMevki.add(i);
            }
        }
        // Shuffling means readers of gelebilenMevki see the qualifying records in random order,
        // not ascending.
        Collections.shuffle(gelebilenMevki);
        // ------------------------------------------------------------------------------
            islem_baslangic("siber_gelen1", hava);
            islem_baslangic("siber_gelen2", su);
            islem_baslangic("siber_gelen3", siber);

    } catch(Exception e){log(e.getMessage());}
}
    public static RewardedAd getRewardedAd(Activity_oyun_ekran activity_oyun_ekran) {return activity_oyun_ekran.rewardedAd;}
    /**
     * tur 1 to 4 selects the title and body text. Any other tur leaves both TextViews with the
     * layout's text, but the buttons still get their handlers.
     */
    private void tekOnayGoster(int ulkeNo, String ulkeAdi, String oran, String sayi, int tur) {
   try {
        // -------------------------------------------------
        Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_tek_onay_arayuz);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tv1 = (TextView)dialog.findViewById(R.id.tek1579577926_text_u1);
        TextView tv2 = (TextView)dialog.findViewById(R.id.tek1579577926_text_u2);
        ProgressBar cubuk2 = (ProgressBar)dialog.findViewById(R.id.tek1579577926_cubuk);
        Button btn1 = (Button)dialog.findViewById(R.id.tek1579577926_btn1);
        Button btn2 = (Button)dialog.findViewById(R.id.tek1579577926_btn2);
        // Drawn once at display time and later passed to the accept handler, so it matches the
        // amount in ss13.
        int para_bir_cs = randomInt(10000000,32000000);
        // -------------------------------------------------
        // Usually a random drop; otherwise the whole rate is lost
        int dusus = randomInt(1,100) > 71 ? Integer.parseInt(oran) : randomInt(15,22);
        // The amount subtracted from sayi, drawn with bounds 2 and 5.
        int bilimdiyemi = randomInt(2,5);
        // Both results are clamped at zero. With oran "30" and dusus 18, ORTALAMA is 12; if dusus
        // took the whole rate, it is 30 - 30 = 0. With sayi "3" and bilimdiyemi 4, LASBEL is
        // max(-1, 0) = 0. A non-numeric oran or sayi makes parseInt throw, and the outer catch
        // means no dialog is shown.
        int ORTALAMA = Math.max(Integer.parseInt(oran) - dusus, 0);
        int LASBEL = Math.max(Integer.parseInt(sayi) - bilimdiyemi, 0);
        // ------------------------------------------------------------------------------------------------------------------------------------
        final SpannableString ss1 = styledText(getResources().getString(R.string.tek975261745_info1), "#a6001a", 0.9f);
        final SpannableString ss2 = styledText(getResources().getString(R.string.tek975261745_info2), "#a6001a", 0.9f);
        final SpannableString ss3 = styledText(getResources().getString(R.string.tek975261745_info3), "#a6001a", 0.9f);
        final SpannableString ss4 = styledText(getResources().getString(R.string.tek975261745_info4), "#a6001a", 0.9f);
        // -----------------------------------------------------------
        final SpannableString ss5 = styledText(getResources().getString(R.string.tek975261745_orta1).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss6 = styledText(getResources().getString(R.string.tek975261745_orta2).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss7 = styledText(getResources().getString(R.string.tek975261745_orta3).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss8 = styledText(getResources().getString(R.string.tek975261745_orta4).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss9 = styledText("\n" + getResources().getString(R.string.ulkeler_bildirim5),"#000000",0.9f);
        // Shows the old and new rate, for example "%30 > %12".
        final SpannableString ss10 = styledText("%" + oran + " > " + "%" + ORTALAMA,"#633517",0.9f);
        final SpannableString ss10000 = styledText("\n" + getResources().getString(R.string.bilim_b_number),"#000000",0.9f);
        // Shows sayi and the amount subtracted, for example "3 / 4", not the resulting LASBEL.
        final SpannableString ss11 = styledText(sayi + " / " + bilimdiyemi,"#633517",0.9f);
        // -----------------------------------------------------------
        final SpannableString ss12 = styledText( "\n" + getResources().getString(R.string.tek975261745_son_para),"#000000",0.9f);
        final SpannableString ss13 = styledText( "+" +formatNumber(String.valueOf(para_bir_cs)) + " " + currencySymbol,"#004d33",0.9f);
        // ------------------------------------------------------------------------------------
        if (tur == 1) {
            tv1.setText(TextUtils.concat(ss1));
            tv2.setText(TextUtils.concat(ss5,ss9,ss10,ss12,ss13));
        } else if (tur == 2) {
            tv1.setText(TextUtils.concat(ss2));
            tv2.setText(TextUtils.concat(ss6,ss12,ss13));
        } else if (tur == 3) {
            tv1.setText(TextUtils.concat(ss3));
            tv2.setText(TextUtils.concat(ss7,ss12,ss13));
        } else if (tur == 4) {
            tv1.setText(TextUtils.concat(ss4));
            tv2.setText(TextUtils.concat(ss8,ss10000,ss11,ss12,ss13));
        }
        // -------------------------------------------------------------------------------- --------------------------------
        btn1.setOnClickListener(view -> onSingleConfirmAccept(cubuk2, btn1, btn2, tur, para_bir_cs, ulkeNo, ORTALAMA, dialog, ulkeAdi, LASBEL, view));
        // ----------------
        btn2.setOnClickListener(view -> onSingleConfirmCancel(dialog, view));
        // ------------------------------------
        dialog.show();
    } catch (Exception e){
        log(e.getMessage());
    }
}
    /**
     * Static because it touches only the shared timestamp and the dialog it is given. It uses the
     * same 640 ms rule as the other handlers.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - baslangic_zamani < 640) {
                return;
            }
            baslangic_zamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            log(e.getMessage());
        }
    }
    private void checkboxGuncelle2(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button costButton, int[] costs, CompoundButton changedButton, boolean checked) {
    updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, costButton, costs);
}
    /**
     * Unlike the other dialogs here, this one is cancelable, so it can be dismissed without
     * pressing either control.
     */
    private void kodKullanGoster() {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kod_kullan);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView tv1 = (TextView) dialog.findViewById(R.id.xml_special_kod11);
            EditText kodText = (EditText) dialog.findViewById(R.id.xml_special_kod22);
            ImageButton kodIkon = (ImageButton) dialog.findViewById(R.id.xml_special_kod44);
            Button kodButon = (Button) dialog.findViewById(R.id.xml_special_kod33);
            tv1.setText(TextUtils.concat(styledText(getResources().getString(R.string.bedava_kod_info1) + "\n", "#00477e", 1.0f),
                    styledText(getResources().getString(R.string.bedava_kod_info2), "#633517", 1.0f)));
            kodIkon.setOnClickListener(view -> onCodeImageClick(view));
            // The handler gets the EditText itself, so the code is read when the button is tapped,
            // not when the dialog is built.
            kodButon.setOnClickListener(view -> onCodeSubmit(kodText, dialog, view));
            dialog.show();
        } catch (Exception e) {
            log(e.getMessage());
        }
    }
    /**
     * Returns the ad it stored, so a caller can assign and use it in one expression.
     */
    public static RewardedAd setRewardedAd(Activity_oyun_ekran activity_oyun_ekran, RewardedAd ad) {activity_oyun_ekran.rewardedAd = ad;return ad;}
    /**
     * The two checks are independent, so both notifications can appear in one call.
     */
    private void uyariKontrol() {
        try {
            SharedPreferences ileti = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String para = ileti.getString("oyuncu_toplam_para", "0");
            String mutluluk = ileti.getString("oyuncu_mutluluk", "0");
            String baslik = getResources().getString(R.string.ekstra_dikkat) + " !!!";
            // A non-numeric stored value makes parseLong throw here, and the catch skips both
            // checks.
            long paraSayi = Long.parseLong(para);
            long mutlulukSayi = Long.parseLong(mutluluk);
            // The limits are inclusive: money 500000 warns and 500001 does not. Happiness 20 warns
            // and 21 does not.
            if (paraSayi <= 500000L) {
                addNotification(R.drawable.vektor_dikkat, baslik + "\n" + getResources().getString(R.string.ekstra_ayar_msg1));
            }
            if (mutlulukSayi <= 20L) {
                addNotification(R.drawable.vektor_dikkat, baslik + "\n" + getResources().getString(R.string.ekstra_ayar_msg2));
            }
        } catch (Exception e) {
            log(e.getMessage());
        }
    }
    /**
     * Closes the dialog before opening Activity_ayarlar, and uses the same 640 ms tap rule as the
     * other handlers.
     */
    private void openSettings(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - baslangic_zamani < 640) {
                return;
            }
            baslangic_zamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            openActivity(this, getPackageName(), "Activity_ayarlar");
        } catch (Exception e) {
            log(e.getMessage());
        }
    }
    private void checkboxGuncelle3(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button costButton, int[] costs, CompoundButton changedButton, boolean checked) {
    updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, costButton, costs);
}
}
