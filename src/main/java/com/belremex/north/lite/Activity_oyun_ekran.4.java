/*
 * Advances the game's stored state by one step and shows the full-screen dialogs of the game
 * screen. Every value lives as a string in one private SharedPreferences file; numbers go through
 * Long.parseLong, and records are '#'-separated fields read with GameUtils.getField and rewritten
 * with GameUtils.setField. The step methods each cover one area: system counters, stock entries, a
 * random cyber event, income from qualifying records, and the campaign record. Each step catches
 * its own exceptions and logs them, so one malformed value stops only that step. Click handlers
 * share a static timestamp to ignore taps that come too close together.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.AdHolder;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener
{
    //Çift tıklamayı engellemek için son tıklama zamanı.
    private static long lastClickTime;

    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;
    private AdHolder interstitialAd;

    public Button actionButton;
    /**
     * Used as a queue by processRandomEvent, which takes index 0 and removes it when an event
     * starts; while the list is empty no new event can start.
     */
    public List<Integer> eligibleLevels = new ArrayList<>();

    /**
     * For each key, reads the stored number (default "0"), lowers it by one if it is above zero
     * and writes it back, so counters stop at zero: "3" becomes "2" and "0" stays "0". A value
     * that is not a number throws inside the loop; the exception is logged and later keys keep
     * their value for this call, while earlier keys are already written.
     */
    private void decrementSysCounters()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String[] sys_keys = {
                    "sys_izin_dusman",
                    "sys_izin_ucak",
                    "sys_izin_kara",
                    "sys_izin_siber",
                    "sys_izin_suikast",
                    "sys_izin_tatbikat",
                    "sys_izin_adamlar",
                    "sys_izin_balistik",
                    "sys_izin_piyasa",
                    "sys_izin_devriye",
                    "sys_izin_talep",
                    "sys_izin_medya",
                    "sys_izin_sefer",
                    "sys_izin_oylama",
                    "sys_izin_konsolos",
                    "sys_izin_dostluk",
                    "sys_kalan_basvur",
                    "sys_kalan_davet",
                    "sys_kalan_masa",
                    "sys_kalan_tatbikat",
                    "sys_kalan_opera1",
                    "sys_kalan_opera2",
            };
            // The bound 22 equals the number of keys in sys_keys; adding or removing a key needs
            // this bound changed to match.
            for (int i = 0; i < 22; i++) {
                String key = sys_keys[i];
                String val_s = sh.getString(key, "0");
                long val = Long.parseLong(val_s);
                if (val > 0L) val = val - 1L;

                SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                SharedPreferences.Editor editField = sharedPreferences.edit();
                editField.putString(key, String.valueOf(val));
                editField.apply();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Ignores taps within 640 ms of the last accepted tap, then closes the dialog and opens the
     * facilities screen by class name through GameUtils.openActivity.
     */
    private void onFacilitiesClick(Dialog dialog, View view)
    {
        try {
            // elapsedRealtime is monotonic and unaffected by clock changes. Example: accepted tap
            // at 10000 ms, next at 10500 ms gives 500 < 640 and is ignored; a tap at 10700 ms is
            // accepted and becomes the new reference.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_tesisler");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Neither the changed box nor its new state is passed on; updateSelection receives all ten
     * boxes, the button and the shared selected array, so the result depends only on their current
     * state.
     */
    private void onBoxCheckedChange(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
                                    CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9,
                                    Button button, int[] selected, CompoundButton compoundButton, boolean isChecked)
    {
        updateSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, selected);
    }

    /**
     * Builds a non-cancelable full-screen dialog whose single TextView shows up to seven styled
     * blocks: a heading, three starred lines in the premium edition, then the message, the hint
     * and the guide text. Because Back cannot close it, the guide and close buttons are the only
     * ways out.
     */
    private void showNewGameDialog(String message, String hint)
    {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bas_ekran);
            dialog.setCancelable(false);
            // The transparent window background lets the layout draw its own frame; requireNonNull
            // throws if the dialog has no window, which the outer catch logs, so no dialog
            // appears.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView text1 = dialog.findViewById(R.id.cus_oyun1644_text1);
            Button btn_rehber = dialog.findViewById(R.id.cus_oyun1644_btn_rehber);
            ImageButton btn_kapat = dialog.findViewById(R.id.cus_oyun1644_btn_kapat);

            // Trailing newlines split the concatenated text into paragraphs: a blank line follows
            // the heading and the last starred line, so each block gets its own alignment.
            SpannableString ss1 = GameUtils.styledText(getResources().getString(R.string.yeni_oyun5198594_a1) + "\n\n", "#00477e", 1.1f);
            SpannableString ss2 = GameUtils.styledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a2) + " \u2605\n", "#317f43", 0.9f);
            SpannableString ss3 = GameUtils.styledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a3) + " \u2605\n", "#317f43", 0.9f);
            SpannableString ss4 = GameUtils.styledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a4) + " \u2605\n\n", "#317f43", 0.9f);
            SpannableString ss5 = GameUtils.styledText(message, "#000000", 0.8f);
            SpannableString ss6 = GameUtils.styledText(hint + "\n", "#317f43", 0.8f);
            SpannableString ss7 = GameUtils.styledText(getResources().getString(R.string.oyun_rehber_msg), "#633517", 0.8f);

            // Alignment spans act per paragraph. The message has no trailing newline, so it shares
            // a paragraph with the hint; both use ALIGN_NORMAL, so they do not conflict.
            ss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss7.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //Premium sürümde ek özellik satırları da gösterilir.
            text1.setText(GameUtils.edition[0].equals("PREMIUM")
                    ? TextUtils.concat(ss1, ss2, ss3, ss4, ss5, ss6, ss7)
                    : TextUtils.concat(ss1, ss5, ss6, ss7));

            // Both lambdas capture the dialog so the handlers can dismiss it.
            btn_rehber.setOnClickListener(v -> onGuideClick(dialog, v));
            btn_kapat.setOnClickListener(v -> closeIntroDialog(dialog, v));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Premium editions close the dialog and open the migrants screen; other editions leave the
     * dialog open and show the premium information instead. A debounced tap counts in both cases.
     */
    private void onMigrantsClick(Dialog dialog, View view)
    {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameUtils.edition[0].equals("PREMIUM")) {
                dialog.dismiss();
                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_gocmen");
            } else {
                new ReportDialog(Activity_oyun_ekran.this, getResources()).showPremiumInfo();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same forwarding as onBoxCheckedChange; the toggled box and its state are ignored.
     */
    private void onBoxCheckedToggle(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
                                    CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9,
                                    Button button, int[] selected, CompoundButton compoundButton, boolean isChecked)
    {
        updateSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, selected);
    }

    /**
     * Same premium gate as onMigrantsClick, opening the campaign screen.
     */
    private void onCampaignClick(Dialog dialog, View view)
    {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameUtils.edition[0].equals("PREMIUM")) {
                dialog.dismiss();
                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_kampanya");
            } else {
                new ReportDialog(Activity_oyun_ekran.this, getResources()).showPremiumInfo();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same forwarding as onBoxCheckedChange; the switched box and its state are ignored.
     */
    private void onBoxCheckedSwitch(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
                                    CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9,
                                    Button button, int[] selected, CompoundButton compoundButton, boolean isChecked)
    {
        updateSelection(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, selected);
    }

    /**
     * Acts only when GameUtils.marketDayIndex of the stored world date returns 0. Each of the five
     * stock records is then decided by its own draw: above 38 it gets a new random entry,
     * otherwise it is reset to seven zero fields. One notification is added however many records
     * changed.
     */
    private void refreshStockPrices()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            int why = GameUtils.marketDayIndex(sh.getString("dunya_tarih", "1"));
            if (why == 0) {
                //Her borsa kaydı ya yeniden üretilir ya da sıfırlanır.
                int w = GameUtils.randomInt(1, 100);
                if (w > 38) saveSetting("borsa1", GameUtils.randomStockEntry());
                else saveSetting("borsa1", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa2", GameUtils.randomStockEntry());
                else saveSetting("borsa2", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa3", GameUtils.randomStockEntry());
                else saveSetting("borsa3", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa4", GameUtils.randomStockEntry());
                else saveSetting("borsa4", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa5", GameUtils.randomStockEntry());
                else saveSetting("borsa5", "0#0#0#0#0#0#0");

                // Added after all five records are written, so a failure writing a record skips
                // the notification.
                addNotification(R.drawable.borsa_gemi, getResources().getString(R.string.kara_gazete));
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }

    /**
     * saved is a seven-field record (active, zone, level, defense, damage percent, ransom,
     * remaining turns). While active, each call passes the ransom field to adjustStoredValue in
     * mode "SIL" for the player's money and counts down the remaining-turns field, clearing the
     * record once that reaches "0". While inactive, a rare draw starts a new event.
     */
    private void processRandomEvent(String key, String saved)
    {
        try {
            String aktif = GameUtils.getField(saved, 0);
            if (aktif.equals("1")) {
                String toplamPara = GameUtils.getField(saved, 5);
                adjustStoredValue("SIL", "oyuncu_toplam_para", toplamPara);

                String update = GameUtils.getField(saved, 6);
                // When the countdown is not yet "0", only field 6 is rewritten, so the ransom is
                // charged again on the next call.
                update = GameUtils.countDown(update);
                if (update.equals("0")) saveSetting(key, "0#0#0#0#0#0#0");
                else saveSetting(key, GameUtils.setField(saved, "#", 6, update));

            } else {
                int w = GameUtils.randomInt(1, 130);
                // Needs a draw above 127 out of 1..130 and at least one eligible level, so most
                // calls do nothing; the first queued level is used and then removed.
                if (w > 127 && eligibleLevels.size() > 0) {
                    int zone = GameUtils.randomInt(0, 1);
                    int level = eligibleLevels.get(0);
                    int defense = GameUtils.randomInt(0, 5);
                    int damagePercent = GameUtils.randomInt(10, 90);
                    int ransom = GameUtils.randomInt(20000, 100000);

                    // Becomes field 6, the number of turns the active branch keeps counting down.
                    int requestedTime = GameUtils.randomInt(3, 7);
                    eligibleLevels.remove(0);

                    // Seven fields in the same order as the all-zero reset, so getField indices
                    // stay valid after the event ends.
                    String update = "1" + "#" + //0 AKTİF
                            zone + "#" + //1
                            level + "#" + //2
                            defense + "#" + //3
                            damagePercent + "#" + //4
                            ransom + "#" + //5
                            requestedTime //6
                            ;
                    // The record is saved before the notification and dialog, so a failure showing
                    // them still leaves the event active.
                    saveSetting(key, update);

                    //Notification
                    String bildirim = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    int ikon = R.drawable.savunma_e1;
                    addNotification(ikon,
                            bildirim + "\n" +
                                    getResources().getString(R.string.siber_zep_analiz_h8) + "..."
                    );

                    // Shown from this method, so the alert appears immediately after the event
                    // starts.
                    showCyberAlertDialog();
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Two independent parts. First, a random draw may add 1 to 3 men to the stored count and post
     * a notification. Second, on the day GameUtils.incomeDayIndex returns 0, it scans records
     * oyunULKE1 to oyunULKE100 and pays 17% of each qualifying record's price times its firm
     * count.
     */
    private void payOutAiProfit()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String haftalikTarih = sh.getString("dunya_tarih", "1");
            String sembol = sh.getString("oyuncu_sembol", "TL");

            // The existing comment gives the chance: draws 183..200 out of 200 pass, which is 9%.
            if (GameUtils.randomInt(1, 200) > 182) { //%9
                int adamlar = GameUtils.randomInt(1, 3);
                String adamlarAdedi_s = sh.getString("oyuncu_adamlar_adet", "0");
                long adamlarAdedi = Long.parseLong(adamlarAdedi_s) + adamlar;
                String bildirim = getResources().getString(R.string.adam_gazete)
                        .replace("11111", String.valueOf(adamlar));
                int ikon = R.drawable.adam_aba;
                saveSetting("oyuncu_adamlar_adet", String.valueOf(adamlarAdedi));
                addNotification(ikon, bildirim);
            }

            //Yapay zeka (kazanç varsa öde).
            int why = GameUtils.incomeDayIndex(haftalikTarih);
            if (why == 0) {
                long toplamKazanc = 0;
                int adet = 0;
                // Payment comes after the loop, so a parse error in any record stops the whole
                // payout; nothing is added for the records already summed.
                for (int u = 1; u <= 100; u++) {
                    String gorev = sh.getString("oyunULKE" + u, "");
                    String fiyat_s = GameUtils.getField(gorev, 3);
                    String gorevOdulu_s = GameUtils.getField(gorev, 10);
                    String oran = GameUtils.getField(gorev, 13);
                    String durum = GameUtils.getField(gorev, 17);
                    String firma_adet_s = GameUtils.getField(gorev, 22);
                    // A record qualifies when field 10 is "YAPAYZEKA", field 13 is not "100",
                    // field 17 is "DURUM1" and field 22 (firm count) is above zero.
                    if (gorevOdulu_s.equals("YAPAYZEKA") && !oran.equals("100")
                            && durum.equals("DURUM1") && Integer.parseInt(firma_adet_s) > 0) {
                        long fiyat = Long.parseLong(fiyat_s);
                        // Multiplying before dividing keeps the truncation to one step. Example:
                        // price 1000 with 3 firms gives 170 * 3 = 510; price 99 gives 1683 / 100 =
                        // 16 per firm.
                        long kar10 = (fiyat * 17) / 100; //%17
                        toplamKazanc = toplamKazanc + (kar10 * Integer.parseInt(firma_adet_s));
                        ++adet;
                    }
                }
                if (toplamKazanc > 0 && adet > 0) {
                    // Adds the total to the player's money with mode "EKLE", then reports it
                    // twice: the short message as a notification and the detailed one in a report
                    // dialog.
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(toplamKazanc));
                    String kazanc_s = GameUtils.formatNumber(String.valueOf(toplamKazanc)) + " " + sembol;
                    String bildirim1 = getResources().getString(R.string.adam_won_msg1).replace("11111", String.valueOf(adet))
                            .replace("22222", kazanc_s);
                    String bildirim2 = getResources().getString(R.string.adam_won_msg2).replace("11111", kazanc_s);
                    int ikon = R.drawable.adam_aba;
                    addNotification(ikon, bildirim2);
                    SpannableString ss1 = GameUtils.styledText(bildirim1, "#004d33", 0.8f);
                    new ReportDialog(Activity_oyun_ekran.this, getResources()).showReport(
                            false, false, getResources().getString(R.string.adamlar_ust).toUpperCase(),
                            new SpannableString[]{ss1}, R.drawable.adam_aba);
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Updates the stored campaign record. While active, each call counts down fields 1 and 5,
     * draws a rate whose range depends on field 2, and adds that percentage of field 3 to the
     * running total in field 4. The money is paid only when field 1 reaches "0", which also resets
     * the record. While inactive, only field 5 is counted down.
     */
    private void claimCampaignReward()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String sembol = sh.getString("oyuncu_sembol", "$");
            String toplamPara = sh.getString("oyuncu_toplam_para", "0");
            // The default has eight zero fields, so every getField index read here exists before a
            // campaign is ever stored.
            String kamp = sh.getString("kampanya_durum", "0#0#0#0#0#0#0#0");
            String[] data = {
                    GameUtils.getField(kamp, 0), //0 AKTİF
                    GameUtils.getField(kamp, 1), //1
                    GameUtils.getField(kamp, 2), //2
                    GameUtils.getField(kamp, 3), //3
                    GameUtils.getField(kamp, 4), //4 TOPLAM KAR
                    GameUtils.getField(kamp, 5)  //5
            };
            if (data[0].equals("1")) {
                String gunSayisi_s = GameUtils.countDown(data[1]);

                String masaGunu_s = GameUtils.countDown(data[5]);

                String updateMoney = GameUtils.setField(kamp, "#", 1, gunSayisi_s);
                updateMoney = GameUtils.setField(updateMoney, "#", 5, masaGunu_s);

                // Any value of field 2 other than "0" to "3" leaves -1 and falls to the default
                // range 70 to 95.
                int kelimeTuru = -1; //default
                switch (data[2])
                {
                    case "0": {
                        kelimeTuru = 0;
                        break;
                    }
                    case "1": {
                        kelimeTuru = 1;
                        break;
                    }
                    case "2": {
                        kelimeTuru = 2;
                        break;
                    }
                    case "3": {
                        kelimeTuru = 3;
                        break;
                    }
                }
                // Only the rate range differs between cases; the base is always field 3.
                int oran;
                long tax;

                switch (kelimeTuru)
                {
                    case 0:{
                        oran = GameUtils.randomInt(4, 8);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    case 1:{
                        oran = GameUtils.randomInt(10, 20);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    case 2:{
                        oran = GameUtils.randomInt(31, 44);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    case 3:{
                        oran = GameUtils.randomInt(52, 61);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    default:{
                        oran = GameUtils.randomInt(70, 95);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                }

                // The running total includes this call's gain, so a payout on the final day
                // includes that day too.
                long kazanc = GameUtils.percentOf(oran, tax);
                long toplamKazanc = Long.parseLong(data[4]) + kazanc;

                String updateTaxAmount = GameUtils.setField(updateMoney, "#", 4, String.valueOf(toplamKazanc));

                // Stored money plus the whole running total; it is saved only on the final day.
                toplamPara = String.valueOf(Long.parseLong(toplamPara) + toplamKazanc);
                // Value of field 5 after a reset, which the inactive branch then counts down.
                int sifirlamaDegeri = GameUtils.randomInt(23, 30);

                int w = GameUtils.randomInt(1, 100);
                String bildirim1;
                int ikon = R.drawable.kampanya_kutu;
                String ek = "+" + GameUtils.formatNumber(String.valueOf(toplamKazanc)) + " " + sembol;

                // With draws 81..100 out of 100, field 2 is also passed through countDown, so
                // later calls pick their rate range from the new value. That result is saved only
                // when the campaign is not ending.
                if (w > 80) {

                    String yokSay = GameUtils.setField(updateTaxAmount, "#", 2, GameUtils.countDown(data[2]));

                    if (gunSayisi_s.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(Long.parseLong(toplamPara)));
                        // The reset keeps all eight fields, with field 5 set to the drawn reset
                        // value.
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + sifirlamaDegeri + "#0#0"); //Reset
                        bildirim1 = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + ek;
                        addNotification(ikon, bildirim1);
                    } else {

                        // Saved without paying; the gain already sits in field 4 and is paid when
                        // field 1 reaches "0".
                        saveSetting("kampanya_durum", yokSay);

                        if (GameUtils.randomInt(1, 100) > 60)
                            bildirim1 = getResources().getString(R.string.kampanya_pen_msg3);
                        else bildirim1 = getResources().getString(R.string.kampanya_pen_msg4) + "..";

                        addNotification(ikon, bildirim1);
                    }
                } else {
                    if (gunSayisi_s.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(Long.parseLong(toplamPara)));
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + sifirlamaDegeri + "#0#0");
                        bildirim1 = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + ek;
                        addNotification(ikon, bildirim1);
                    } else saveSetting("kampanya_durum", updateTaxAmount);
                }
            } else {
                //Kampanya aktif değilse yalnızca 5. alan azaltılır.
                String update = GameUtils.setField(kamp, "#", 5, GameUtils.countDown(data[5]));
                saveSetting("kampanya_durum", update);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a non-cancelable alert for a new cyber event; b1 goes to the defense handler and b2
     * only closes it.
     */
    private void showCyberAlertDialog()
    {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_siber45_bildirim);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView text_orta = dialog.findViewById(R.id.siber57122_text_orta);
            Button b1 = dialog.findViewById(R.id.siber57122_b1);
            Button b2 = dialog.findViewById(R.id.siber57122_b2);

            // The inner catch means that if building the text fails, the dialog still opens with
            // working buttons.
            try {
                SpannableString ss1a = GameUtils.styledText(getResources().getString(R.string.siber_zep_analiz_h8) + "...\n", "#a02128", 0.9f);
                SpannableString ss2a = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep7), "#a02128", 0.9f);
                text_orta.setText(TextUtils.concat(ss1a, ss2a));
            } catch (Exception ex1) {
                GameUtils.logError(ex1.getMessage());
            }

            b1.setOnClickListener(v -> onOpenDefenseClick(dialog, v));
            b2.setOnClickListener(v -> closeDialog(dialog, v));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
