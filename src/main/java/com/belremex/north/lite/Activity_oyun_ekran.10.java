/*
 * Runs the game screen's dialog actions: timed progress runs that roll a success chance and write
 * a '#'-separated record to the "hapis_durum" setting, a parliament vote tally that either pays
 * out or sets a penalty, a decision dialog whose start button is handed to MissionStartListener,
 * jumps to other activities, and edits of per-country records stored under "oyunULKE" plus an
 * index. Almost all state lives in one SharedPreferences file opened with mode 0, read as
 * '#'-separated strings through GameUtils.getField and rewritten with GameUtils.replaceField. The
 * static lastClickTime is shared by every guarded click handler, so a tap within 640 or 700 ms of
 * any earlier accepted tap is ignored. Every method catches exceptions and only logs their
 * message, so a parse failure stops the method at that step without surfacing an error.
 */
package com.belremex.north.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    /**
     * Elapsed-realtime stamp of the last accepted tap. It is static, so all instances and all
     * guarded handlers share it, and a tap on one button can hold off a tap on a different one.
     */
    private static long lastClickTime = 0;
    public Button actionButton;

    /**
     * Shows a timed progress run, then rolls for success against i. bomba_isyan_seviye must parse
     * as a long and nukleer_degerler is the '#'-separated base record that gets its fields
     * rewritten on success.
     */
    private void runSpyMissionProgress(ImageButton cus_un634175_ch_out, Button cus_un634175_btn_baslat, Button cus_un634175_btn_kapat, Button bm_btn_koz, Button bm_btn_madenler, Button bm_btn_turizm, ProgressBar cus_un634175_cubuk_tam, Dialog dialog, int i, String bomba_isyan_seviye, String nukleer_degerler, View v){
        try {
            // Hızlı tekrar engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) return;
            // The stamp is set before any UI work, so even if a later step throws, the next tap is
            // still held off for the full window.
            lastClickTime = SystemClock.elapsedRealtime();

            // Barı göster ve başlat
            try {
                // The six controls are disabled and dimmed to 0.4 alpha while the bar runs, so no
                // second run or screen jump can start mid-animation.
                cus_un634175_ch_out.setEnabled(false);
                cus_un634175_btn_baslat.setEnabled(false);
                cus_un634175_btn_kapat.setEnabled(false);
                bm_btn_koz.setEnabled(false);
                bm_btn_madenler.setEnabled(false);
                bm_btn_turizm.setEnabled(false);
                cus_un634175_ch_out.setAlpha(0.4f);
                cus_un634175_btn_baslat.setAlpha(0.4f);
                cus_un634175_btn_kapat.setAlpha(0.4f);
                bm_btn_koz.setAlpha(0.4f);
                bm_btn_madenler.setAlpha(0.4f);
                bm_btn_turizm.setAlpha(0.4f);
                cus_un634175_cubuk_tam.setVisibility(View.VISIBLE);
                int w23 = GameUtils.randomInt(2000, 4000);
                // With a single value, ofInt animates the bar's progress property from its current
                // value up to 100, over a duration drawn per run between 2000 and 4000 ms.
                ObjectAnimator animation = ObjectAnimator.ofInt(cus_un634175_cubuk_tam, "progress", 100);
                animation.setDuration(w23); // in milliseconds
                animation.start();
                // All outcome handling lives in onAnimationEnd; the start, cancel and repeat
                // callbacks do nothing.
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            cus_un634175_cubuk_tam.setVisibility(View.GONE);
                            // Back and outside taps can close the dialog only from here on. ch_out
                            // is the only control re-enabled here; the start, close and three
                            // screen buttons stay disabled and dimmed.
                            dialog.setCancelable(true);
                            cus_un634175_ch_out.setEnabled(true);
                            cus_un634175_ch_out.setAlpha(1f);

                            int w100 = GameUtils.randomInt(1, 100);
                            // Success when the roll is at or below i. With i = 35, rolls 1 through
                            // 35 succeed, so i works as a percentage chance when rolls span 1 to
                            // 100.
                            if(w100 <= i){
                                try {
                                    int w5 = GameUtils.randomInt(80, 90);
                                    // p7 comes from GameUtils.percentOf with a factor from 80 to
                                    // 90 and the parsed level, then is floored at 10 by the next
                                    // line. A computed 4 is stored as 10, while 150 stays 150.
                                    long p7 = GameUtils.percentOf(w5,Long.parseLong(bomba_isyan_seviye));
                                    p7 = Math.max(10L, p7);
                                    int w1 = GameUtils.randomInt(70, 81);
                                    String muy = nukleer_degerler;
                                    // Fields 1 and 2 take p7 and w1, and fields 12 and 13 are
                                    // zeroed. The rebuilt string then replaces the whole
                                    // "hapis_durum" setting.
                                    muy = GameUtils.replaceField(muy, "#", 1, String.valueOf(p7));
                                    muy = GameUtils.replaceField(muy, "#", 2, String.valueOf(w1));
                                    muy = GameUtils.replaceField(muy, "#", 12, "0");
                                    muy = GameUtils.replaceField(muy, "#", 13, "0");
                                    storeSetting(Activity_oyun_ekran.this, "hapis_durum", muy);
                                }catch (Exception e){GameUtils.logError(e.getMessage());}

                                // The success message is shown even when the write above threw,
                                // because that failure is caught inside its own try.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }else{
                                // On a failed roll nothing is stored; only the error message
                                // appears.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Applies the 640 ms guard, dismisses the dialog, then opens Activity_madenler by class name
     * through GameUtils.openActivity. Dismissing first means the dialog is gone when the user
     * comes back to this screen.
     */
    private void openMinesScreen(Dialog dialog, View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            GameUtils.openActivity(this, getPackageName(),"Activity_madenler");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Tallies a parliament vote. The player's count is field 1 of "meclis_kontrol_sistem", and it
     * is compared with each of the four fields of "meclis_kontrol_yapayzeka", counting strict
     * wins. Only four wins out of four pass. Example: the player's 5 against 3, 4, 5, 2 gives
     * three wins, since the tie with 5 does not count, so the vote fails.
     */
    private void showParliamentResult(){
        try {
            SharedPreferences p = getSharedPreferences("dat7756396242", 0);
            String ps = p.getString("oyuncu_sembol","TL");
            // The defaults give a player count of 0 against four zeros, which yields no wins and
            // takes the failure branch.
            String z = p.getString("meclis_kontrol_sistem", "0#0#0");
            String zy = p.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            // z1 and oyuncu_oy read the same field; z1 is the copy printed in the win report.
            String z1 = GameUtils.getField(z,1);
            String oyuncu_oy = GameUtils.getField(z,1);
            String zy1 = GameUtils.getField(zy,0);
            String zy2 = GameUtils.getField(zy,1);
            String zy3 = GameUtils.getField(zy,2);
            String zy4 = GameUtils.getField(zy,3);
            int ayakta = 0;
            // Integer.parseInt throws on a non-numeric field. The outer catch logs it, so neither
            // branch runs and nothing is stored or shown.
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy1)) ayakta ++;
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy2)) ayakta ++;
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy3)) ayakta ++;
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy4)) ayakta ++;
            if(ayakta == 4){
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", 0).edit();
                    // Win: the system record is reset with its first field set to 1. A payout
                    // drawn between 42,000,000 and 70,000,000 is then added to
                    // "oyuncu_toplam_para" through adjustStoredValue in "EKLE" mode.
                    editor.putString("meclis_kontrol_sistem", "1#0#0");
                    editor.apply();
                    int z2 = GameUtils.randomInt(42000000, 70000000);
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(z2));

                    // Each line is colored and sized at 0.9 by GameUtils.coloredText. The payout
                    // line formats the amount and appends the player's currency symbol, which
                    // defaults to TL.
                    SpannableString spanString0 = GameUtils.coloredText(getResources().getString(R.string.meclis579812_kazan1) + "\n", "#004d33", .9f);
                    SpannableString spanString1 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.meclis579812_kazan2) + z1 + "\n", "#000000", .9f);
                    SpannableString spanString2 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(z2)) + " " + ps, "#000000", .9f);

                    // AlignmentSpan is a paragraph style, so the heading is centered while the
                    // bullet lines keep normal alignment.
                    spanString0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanString0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ReportDialog rp = new ReportDialog(this,getResources());
                    rp.show(false, false, getResources().getString(R.string.meclis).toUpperCase(), new SpannableString[]{spanString0, spanString1, spanString2}, R.drawable.meclis_kutu);
                }catch (Exception e){GameUtils.logError(e.getMessage());}
            }else{
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", 0).edit();
                    // Loss: the system record returns to all zeros and "meclis_kritik" is set to
                    // 8. That is the same 8 printed as days in the last report line, so the two
                    // must change together.
                    editor.putString("meclis_kontrol_sistem", "0#0#0");
                    editor.putString("meclis_kritik","8");
                    editor.apply();

                    SpannableString spanString0 = GameUtils.coloredText(getResources().getString(R.string.meclis579812_kaybet1) + "\n", "#a6001a", .9f);
                    SpannableString spanString1 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.meclis579812_kaybet2) + "\n", "#000000", .9f);
                    SpannableString spanString2 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.meclis579812_kaybet3) + "\n", "#000000", .9f);
                    SpannableString spanString3 = GameUtils.coloredText("\u2022 " + getResources().getString(R.string.adamlar_sure) + "8 " + getResources().getString(R.string.sadece_gun), "#000000", .9f);

                    spanString0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanString0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ReportDialog rp = new ReportDialog(this,getResources());
                    rp.show(false, false, getResources().getString(R.string.meclis).toUpperCase(), new SpannableString[]{spanString0, spanString1, spanString2, spanString3}, R.drawable.meclis_kutu);
                }catch (Exception e){GameUtils.logError(e.getMessage());}
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the full-screen decision dialog. The question text interleaves four fixed labels with
     * the decision type, the day count, the proposing country and the target country.
     * fk_karar_tipi selects the string resource bm610881_z plus its value through
     * getStringResourceByName.
     */
    private void showDecisionDialog(String fk_karar_tipi, String fk_gun, String fk_ulke_id, String fk_ulke_id2){
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bm_ekran);
            // Not cancelable, so back and outside taps don't close it; the close button is the way
            // out.
            dialog.setCancelable(false);

            // requireNonNull throws if the dialog has no window; the catch logs it and the dialog
            // is never shown. ColorDrawable(0) is fully transparent and replaces the theme's
            // window background.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            LinearLayout cus_un634175_ch_out = dialog.findViewById(R.id.cus_un634175_ch_out);

            Button cus_un634175_btn_baslat = dialog.findViewById(R.id.cus_un634175_btn_baslat);

            Button cus_un634175_btn_kapat = dialog.findViewById(R.id.cus_un634175_btn_kapat);

            TextView cus_un634175_soru = dialog.findViewById(R.id.cus_un634175_soru);

            TextView cus_un634175_ad1 = dialog.findViewById(R.id.cus_un634175_ad1);
            TextView cus_un634175_ad2 = dialog.findViewById(R.id.cus_un634175_ad2);


            ProgressBar cus_un634175_cubuk1 = dialog.findViewById(R.id.cus_un634175_cubuk1);
            ProgressBar cus_un634175_cubuk2 = dialog.findViewById(R.id.cus_un634175_cubuk2);
            ProgressBar cus_un634175_cubuk_tam = dialog.findViewById(R.id.cus_un634175_cubuk_tam);

            // This "waiting for decision" text is not shown here; it is only passed on to
            // MissionStartListener.
            SpannableString undecided = GameUtils.coloredText("\n"+getResources().getString(R.string.bm610881_karar_bekle)+"...","#154889",.9f);
            SpannableString spanString00 = GameUtils.coloredText(getResources().getString(R.string.bm610881_kup3),"#000000",.9f);
            SpannableString spanString01 = GameUtils.coloredText(getResources().getString(R.string.bm610881_kup4),"#000000",.9f);
            SpannableString spanString02 = GameUtils.coloredText(getResources().getString(R.string.bm610881_kup5),"#000000",.9f);
            SpannableString spanString03 = GameUtils.coloredText(getResources().getString(R.string.bm610881_kup6),"#000000",.9f);

            SpannableString spanString1 = GameUtils.coloredText(getStringResourceByName("bm610881_z"+fk_karar_tipi) + "\n","#7b5141",0.9f);
            SpannableString spanString2 = GameUtils.coloredText(fk_gun + " " +getResources().getString(R.string.sadece_gun)+ "\n","#7b5141",0.9f);

            SpannableString spanString3 = GameUtils.coloredText(getCountryName("TEKLIF",fk_ulke_id)+ "\n","#7b5141",0.9f);


            SpannableString spanString4;
            // Decision type 4 with a second country id of 0 names the player's own country as the
            // target. Every other case looks up fk_ulke_id2 with the HEDEF mode.
            if (fk_karar_tipi.equals("4") && fk_ulke_id2.equals("0")){
                spanString4 = GameUtils.coloredText(getCountryName("OYUNCU_ULKE_AD","0"),"#7b5141",.9f);
            }else{
                spanString4 = GameUtils.coloredText(getCountryName("HEDEF",fk_ulke_id2),"#7b5141",.9f);
            }
            // Only the four label spans get an explicit normal-alignment span.
            spanString00.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString00.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString01.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString01.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString02.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString02.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString03.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // TextUtils.concat keeps each part's spans, giving the order: label, decision, label,
            // days, label, proposer, label, target.
            CharSequence concat = TextUtils.concat(spanString00, spanString1, spanString01, spanString2,spanString02, spanString3, spanString03,spanString4);
            cus_un634175_soru.setText(concat);


            // The listener receives the same span objects, the undecided text, both small bars,
            // the full bar, the decision type, the close button and the dialog, so changes to any
            // of these here reach it too.
            cus_un634175_btn_baslat.setOnClickListener(
                    new MissionStartListener(Activity_oyun_ekran.this,  cus_un634175_ch_out, cus_un634175_btn_baslat, cus_un634175_soru, spanString00, spanString1, spanString01, spanString2,
                            spanString02, spanString3, spanString03, spanString4, undecided, cus_un634175_ad1,
                            cus_un634175_ad2, cus_un634175_cubuk1, cus_un634175_cubuk2,
                            cus_un634175_cubuk_tam, fk_karar_tipi, cus_un634175_btn_kapat,dialog)
            );

            // Closing goes through dismissDialogQuick with the clicked view.
            cus_un634175_btn_kapat.setOnClickListener(v -> dismissDialogQuick(dialog,v));
            dialog.show();

        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Same flow as runSpyMissionProgress, with kimyasal_degerler as the base record and field 2
     * drawn from 78 to 89 instead of 70 to 81.
     */
    private void runSabotageProgress(ImageButton cus_un634175_ch_out, Button cus_un634175_btn_baslat, Button cus_un634175_btn_kapat, Button bm_btn_koz, Button bm_btn_madenler, Button bm_btn_turizm, ProgressBar cus_un634175_cubuk_tam, Dialog dialog, int i, String bomba_isyan_seviye, String kimyasal_degerler, View v){
        try {
            // Hızlı tekrar engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) return;
            // Shares the static stamp, so a jump-screen tap shortly before also blocks this run.
            lastClickTime = SystemClock.elapsedRealtime();

            // Barı göster ve başlat
            try {
                cus_un634175_ch_out.setEnabled(false);
                cus_un634175_btn_baslat.setEnabled(false);
                cus_un634175_btn_kapat.setEnabled(false);
                bm_btn_koz.setEnabled(false);
                bm_btn_madenler.setEnabled(false);
                bm_btn_turizm.setEnabled(false);
                cus_un634175_ch_out.setAlpha(0.4f);
                cus_un634175_btn_baslat.setAlpha(0.4f);
                cus_un634175_btn_kapat.setAlpha(0.4f);
                bm_btn_koz.setAlpha(0.4f);
                bm_btn_madenler.setAlpha(0.4f);
                bm_btn_turizm.setAlpha(0.4f);
                cus_un634175_cubuk_tam.setVisibility(View.VISIBLE);
                int w23 = GameUtils.randomInt(2000, 4000);
                // Same 2000 to 4000 ms duration range as the spy run.
                ObjectAnimator animation = ObjectAnimator.ofInt(cus_un634175_cubuk_tam, "progress", 100);
                animation.setDuration(w23); // in milliseconds
                animation.start();
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            cus_un634175_cubuk_tam.setVisibility(View.GONE);
                            // ch_out alone is re-enabled; the other five controls stay dimmed
                            // after the run.
                            dialog.setCancelable(true);
                            cus_un634175_ch_out.setEnabled(true);
                            cus_un634175_ch_out.setAlpha(1f);

                            int w100 = GameUtils.randomInt(1, 100);
                            // A roll at or below i stores the rewritten record, and a higher roll
                            // stores nothing.
                            if(w100 <= i){
                                try {
                                    int w5 = GameUtils.randomInt(80, 90);
                                    long p7 = GameUtils.percentOf(w5,Long.parseLong(bomba_isyan_seviye));
                                    // Floors p7 at 10, as in the other runs.
                                    p7 = Math.max(10L, p7);
                                    int w1 = GameUtils.randomInt(78, 89);
                                    String muy = kimyasal_degerler;
                                    muy = GameUtils.replaceField(muy, "#", 1, String.valueOf(p7));
                                    muy = GameUtils.replaceField(muy, "#", 2, String.valueOf(w1));
                                    muy = GameUtils.replaceField(muy, "#", 12, "0");
                                    muy = GameUtils.replaceField(muy, "#", 13, "0");
                                    storeSetting(Activity_oyun_ekran.this, "hapis_durum", muy);
                                }catch (Exception e){GameUtils.logError(e.getMessage());}

                                // Shown whether or not the store above succeeded.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }else{
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {


                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });


            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same 640 ms guard and dismiss-then-open order as openMinesScreen, opening Activity_adamlar.
     */
    private void openCrowdScreen(Dialog dialog, View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            GameUtils.openActivity(this, getPackageName(),"Activity_adamlar");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds one country record from g0, g2 and g8, sets field 17 to klt1 and saves it under
     * "oyunULKE" plus i. It then clears the player's membership if that country's bloc matches
     * g11.
     */
    private void updateCountryState(int i, String g0, String g2, String g8, String g11, String klt1){
        try {
            String durum = GameUtils.buildCountryState(g0,g2,g8);
            durum = GameUtils.replaceField(durum, "#", 17, klt1);
            // Saved before the membership check, so the record is stored even when the block below
            // doesn't run.
            saveSetting("oyunULKE" + i, durum);

            // Only NATO or SCO count, and only when g11 is the same value. For example, g8 = g11 =
            // "NATO" resets membership to YOK and draws a new "sys_kalan_basvur" from 30 to 40,
            // while g8 "NATO" with g11 "SCO" changes nothing.
            if((g8.equals("NATO") || g8.equals("SCO")) && g8.equals(g11)){
                saveSetting("oyuncu_kurulus","YOK");
                int w3 = GameUtils.randomInt(30, 40);
                saveSetting("sys_kalan_basvur", String.valueOf(w3));
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sometimes moves one unit from field 18 of a random country record into entry 7 of its field
     * 30, then posts a notification naming that country.
     */
    private void triggerCasusBelliEvent(){
        try {
            int w1 = GameUtils.randomInt(1, 100);
            // Only rolls of 79 and up continue; otherwise nothing is read or written.
            if(w1 > 78){
                // u2 picks one of the slots numbered from 1 to 100; a missing slot is read as an
                // empty string.
                int u2 = GameUtils.randomInt(1, 100);
                SharedPreferences p = getSharedPreferences("dat7756396242", 0);
                String durum = p.getString("oyunULKE"+u2, "");
                String g0 = GameUtils.getField(durum,0);
                String g6 = GameUtils.getField(durum,6);
                String g10 = GameUtils.getField(durum,10);
                String g18 = GameUtils.getField(durum,18);

                // Only records whose field 10 is YAPAYZEKA and whose field 18 is positive are
                // changed.
                if (g10.equals("YAPAYZEKA")){
                    int g18_v = Integer.parseInt(g18);
                    if (g18_v > 0){
                        // Field 30 is itself a '-'-separated list. Its entry 7 goes up by one
                        // while field 18 goes down by one: field 18 = 3 and entry 7 = 5 become 2
                        // and 6. Both are written back before saving.
                        String g30 = GameUtils.getField(durum,30);
                        String g37 = GameUtils.getDashField(g30,7);
                        long g37_v = Long.parseLong(g37);
                        g37_v++;
                        g30 = GameUtils.replaceField(g30,"-",7,String.valueOf(g37_v));
                        g18_v--;
                        durum = GameUtils.replaceField(durum, "#", 18, String.valueOf(g18_v));
                        durum = GameUtils.replaceField(durum, "#", 30, g30);
                        saveSetting("oyunULKE"+u2,durum);

                        // getIdentifier returns 0 when no drawable named border_hd_ plus field 6
                        // exists. The message's 11111 marker is replaced by field 0. The record is
                        // already saved, so a failure here doesn't undo it.
                        int resId = getResources().getIdentifier("border_hd_" + g6, "drawable", getPackageName());
                        addNotification(resId,getResources().getString(R.string.casus_yakalama_msg).replace("11111",g0));
                    }
                }
            }
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Same flow as runSpyMissionProgress, with hapis_nukleer_yapilan as the base record and field
     * 2 drawn from 78 to 90.
     */
    private void runLongOperationProgress(ImageButton cus_un634175_ch_out, Button cus_un634175_btn_baslat, Button cus_un634175_btn_kapat, Button bm_btn_koz, Button bm_btn_madenler, Button bm_btn_turizm, ProgressBar cus_un634175_cubuk_tam, Dialog dialog, int i, String bomba_isyan_seviye, String hapis_nukleer_yapilan, View v){
        try {
            // Hızlı tekrar engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Barı göster ve başlat
            try {
                cus_un634175_ch_out.setEnabled(false);
                cus_un634175_btn_baslat.setEnabled(false);
                cus_un634175_btn_kapat.setEnabled(false);
                bm_btn_koz.setEnabled(false);
                bm_btn_madenler.setEnabled(false);
                bm_btn_turizm.setEnabled(false);
                cus_un634175_ch_out.setAlpha(0.4f);
                cus_un634175_btn_baslat.setAlpha(0.4f);
                cus_un634175_btn_kapat.setAlpha(0.4f);
                bm_btn_koz.setAlpha(0.4f);
                bm_btn_madenler.setAlpha(0.4f);
                bm_btn_turizm.setAlpha(0.4f);
                cus_un634175_cubuk_tam.setVisibility(View.VISIBLE);
                // Drawn from 6000 to 8000 ms, longer than the 2000 to 4000 ms of the other two
                // runs.
                int w23 = GameUtils.randomInt(6000, 8000);
                ObjectAnimator animation = ObjectAnimator.ofInt(cus_un634175_cubuk_tam, "progress", 100);
                animation.setDuration(w23); // in milliseconds
                animation.start();
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            cus_un634175_cubuk_tam.setVisibility(View.GONE);
                            // From here the dialog can be closed by back or outside taps, as in
                            // the shorter runs.
                            dialog.setCancelable(true);
                            cus_un634175_ch_out.setEnabled(true);
                            cus_un634175_ch_out.setAlpha(1f);

                            int w100 = GameUtils.randomInt(1, 100);
                            if(w100 <= i){
                                try {
                                    int w5 = GameUtils.randomInt(80, 90);
                                    // Same 80 to 90 factor and floor of 10 as the other runs; a
                                    // non-numeric level throws and skips the store.
                                    long p7 = GameUtils.percentOf(w5,Long.parseLong(bomba_isyan_seviye));
                                    p7 = Math.max(10L, p7);
                                    int w1 = GameUtils.randomInt(78, 90);
                                    String muy = hapis_nukleer_yapilan;
                                    muy = GameUtils.replaceField(muy, "#", 1, String.valueOf(p7));
                                    muy = GameUtils.replaceField(muy, "#", 2, String.valueOf(w1));
                                    muy = GameUtils.replaceField(muy, "#", 12, "0");
                                    muy = GameUtils.replaceField(muy, "#", 13, "0");
                                    storeSetting(Activity_oyun_ekran.this, "hapis_durum", muy);
                                }catch (Exception e){GameUtils.logError(e.getMessage());}

                                // Success and failure use the same two messages and icons as the
                                // other runs.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }else{
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same 640 ms guard and dismiss-then-open order as openMinesScreen, opening Activity_turizm.
     */
    private void openTourismScreen(Dialog dialog, View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            GameUtils.openActivity(this, getPackageName(),"Activity_turizm");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns field 0 of the stored record for the given country slot, or YOK if reading or
     * getField throws. An absent slot is read as an empty string and passed to getField as is.
     */
    private String getCountryOwnerTag(String fk_ulke_id){
        String id = "YOK";
        try {
            SharedPreferences p = getSharedPreferences("dat7756396242", 0);
            String gecici = p.getString("oyunULKE"+fk_ulke_id, "");
            id = GameUtils.getField(gecici,0);
        }catch (Exception ignored){}
        return id;
    }
}
