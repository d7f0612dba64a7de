/*
 * Game-screen activity whose handlers and periodic update steps read and rewrite '#'-separated
 * string records kept in one private SharedPreferences file, with GameUtils doing the field
 * access, random draws and number formatting. Dialog click handlers roll random outcomes, adjust
 * stored player values through adjustStoredValue, then dismiss the dialog and report through a
 * toast. Update steps such as processConstructionTick, assignWorkers, updatePoliticalCenter and
 * updateSpyAnalysis count down fields in their records and fire notifications when a counter ends.
 * acceptConstructionOffer writes the construction fields that processConstructionTick later counts
 * down and pays out. All throttled handlers share one static click timestamp.
 */
package com.belremex.north.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the shown helpers, the class relies on saveSetting, adjustStoredValue, refreshScreen,
 * showToast and addNotification to persist values and report results.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by every throttled handler, so a click on one dialog also blocks any other throttled
     * click for the window that handler checks (900, 640 or 300 ms).
     */
    private static long lastClickTime;
    /**
     * Hidden by grantVideoReward once a reward has been paid.
     */
    public Button videoButton;
    /**
     * Appended after every money amount shown in construction and reward messages.
     */
    public String currencySymbol = "$";

    /**
     * Takes population away in one of three tiers: a first draw above 40 followed by a second draw
     * above 30 removes 524..2200, a first draw above 40 followed by a second draw of 30 or less
     * removes 724..8200, and a first draw of 40 or less removes the large 5124..65200 amount.
     */
    private void onLosePopulationClick(Dialog dialog, View view) {
        try {
            // Within 900 ms of the last throttled click the handler returns at once and the dialog
            // stays open.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int ran = GameUtils.randomInt(1, 100);
            String info;
            if (ran > 40) {
                if (GameUtils.randomInt(1, 100) > 30) {
                    // ran is reused for the amount, so the toast reports the amount removed, not
                    // the first draw.
                    ran = GameUtils.randomInt(524, 2200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(ran));
                    refreshScreen();
                    dialog.dismiss();
                    info = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(ran));
                } else {
                    ran = GameUtils.randomInt(724, 8200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(ran));
                    refreshScreen();
                    dialog.dismiss();
                    info = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(ran));
                }
            } else {
                ran = GameUtils.randomInt(5124, 65200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(ran));
                refreshScreen();
                dialog.dismiss();
                info = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(ran));
            }
            // Only reached when no step above threw; after a failure the deduction may already be
            // saved but no toast is shown.
            showToast(info, R.drawable.resim_hata);
        } catch (Exception ex) {
            GameUtils.log(ex.getMessage());
        }
    }

    /**
     * Dismisses only when outside the shared 900 ms window; a throttled click leaves the dialog
     * showing.
     */
    private static void dismissThrottled(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.log(ex.getMessage());
        }
    }

    /**
     * Rolls ten buy rates in 4584..7000 and ten sell rates whose upper bound differs per slot
     * (5210..6110), then stores both lists under piyasa_kur_al and piyasa_kur_sat.
     */
    private void updateMarketRates() {
        try {
            List<String> Piyasa_veriler_al = new ArrayList<>();
            List<String> Piyasa_veriler_sat = new ArrayList<>();
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5810)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5710)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  6110)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5210)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5410)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5510)));
            // List.toString yields the bracketed, comma-separated form, such as "[5000, 6100]",
            // which GameUtils.toStoredList converts before saving.
            String a = GameUtils.toStoredList(Piyasa_veriler_al.toString());
            String s = GameUtils.toStoredList(Piyasa_veriler_sat.toString());
            saveSetting("piyasa_kur_al", a);
            saveSetting("piyasa_kur_sat", s);
        } catch (Exception ex) {
            GameUtils.log(ex.getMessage());
        }
    }

    /**
     * Copies the chosen offer into the construction record for userPos: offer subfields 1, 2, 3
     * and 4 go to record fields 6, 9, 3 and 8, field 1 becomes "7" and field 0 becomes "1", so the
     * next processConstructionTick takes the "7" branch and counts field 3 down.
     */
    private void acceptConstructionOffer(Dialog dialog, int userPos, int gridPos) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String raw = prefs.getString("insaat_durum" + userPos,"0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            // gridPos picks one offer field of the record, whose parts are split by '-'; part 0 of
            // the offer is not copied.
            String offer = GameUtils.getField(raw, gridPos);
            String offer1 = GameUtils.getSubField(offer, 1);
            String offer2 = GameUtils.getSubField(offer, 2);
            String offer3 = GameUtils.getSubField(offer, 3);
            String offer4 = GameUtils.getSubField(offer, 4);
            raw = GameUtils.setField(raw, "#", 1, "7");
            raw = GameUtils.setField(raw, "#", 3, offer3);
            raw = GameUtils.setField(raw, "#", 6, offer1);
            raw = GameUtils.setField(raw, "#", 8, offer4);
            raw = GameUtils.setField(raw, "#", 9, offer2);
            raw = GameUtils.setField(raw, "#", 0, "1");
            // All edits happen on the local string and are saved in one write, so the order of the
            // setField calls does not matter.
            saveSetting("insaat_durum" + userPos, raw);
            dialog.dismiss();
            showToast(getResources().getString(R.string.insaat9152_teklif_kabul), R.drawable.insaat_ortak);
        }
        catch (Exception ex) { GameUtils.log(ex.getMessage()); }
    }

    /**
     * A first draw above 73 takes 1..5 happiness; otherwise a second, independent draw above 60
     * shows the no-effect message, and any other outcome closes the dialog with no message.
     */
    private void onMoodEventClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            String info;
            if (GameUtils.randomInt(1, 100) > 73) {
                int e_1 = GameUtils.randomInt(1, 5);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(e_1));
                refreshScreen();
                info = getResources().getString(R.string.med_gelen_msg) + "\n" + getResources().getString(R.string.mutluluk) + "-" + e_1;
                showToast(info, R.drawable.med_bina);
            } else if (GameUtils.randomInt(1, 100) > 60) {
                info = getResources().getString(R.string.med_etkisiz1);
                showToast(info, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception ex) { dialog.dismiss(); GameUtils.log(ex.getMessage()); }
    }

    /**
     * Overwrites field 24 of country record i with "0-0-0-0-0", clearing all five of its '-'
     * parts, then shows the error-styled toast.
     */
    private void onResetCountryClick(int i, Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
            String oyunULKE = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + i, "");
            oyunULKE = GameUtils.setField(oyunULKE, "#", 24, "0-0-0-0-0");
            saveSetting("oyunULKE" + i, oyunULKE);
            dialog.dismiss();
            StyleableToast toastt = StyleableToast.makeText(Activity_oyun_ekran.this,
                    getResources().getString(R.string.kukla_tamamen), Toast.LENGTH_LONG,
                    R.style.alertFONT_HATA);
            toastt.show();
        } catch (Exception e_) { GameUtils.log(e_.getMessage()); }
    }

    /**
     * Regenerates the market rates and posts a notice whenever GameUtils.dayCycleIndex for the
     * stored dunya_tarih returns 0; any other value leaves the old rates stored.
     */
    private void refreshMarketRatesIfNewDay() {
        try {
            int degisim = GameUtils.dayCycleIndex(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih","1"));
            if (degisim == 0) {
                updateMarketRates();
                addNotification(R.drawable.resim_uygun, getResources().getString(R.string.pp_kur_bilgi));
            }
        } catch (Exception e_) { GameUtils.log(e_.getMessage()); }
    }

    /**
     * Works on the eight-field insaat_insan record: y1 is an active flag, x2 a countdown, y2 a
     * count of people out working and x1 the pool they return to.
     */
    private void assignWorkers(int x1, int y1, int x2, int y2) {
        try {
            String insaatinsan = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("insaat_insan", "0#0#0#0#0#0#0#0");
            String j1 = GameUtils.getField(insaatinsan, x1);
            String j2 = GameUtils.getField(insaatinsan, y1);
            String j3 = GameUtils.getField(insaatinsan, x2);
            String j4 = GameUtils.getField(insaatinsan, y2);
            // Nothing is counted down or saved unless the flag at y1 is exactly "1".
            if (j2.equals("1")) {
                String f = GameUtils.decrement(j3);
                insaatinsan = GameUtils.setField(insaatinsan, "#", x2, f);
                // When the countdown ends, the y2 count is added back to x1 and both y1 and y2 are
                // zeroed; for example x1 holding 10 and y2 holding 3 leaves 13 in x1.
                if (f.equals("0")) {
                    String d = String.valueOf(Long.parseLong(j1) + Long.parseLong(j4));
                    insaatinsan = GameUtils.setField(insaatinsan, "#", x1, d);
                    insaatinsan = GameUtils.setField(insaatinsan, "#", y1, "0");
                    insaatinsan = GameUtils.setField(insaatinsan, "#", y2, "0");
                    saveSetting("insaat_insan", insaatinsan);
                    int resim_;
                    String infon;
                    // The pool index picks the picture and message: pool 0 gets one pair, any
                    // other pool the second pair.
                    if (x1 == 0) {
                        resim_ = R.drawable.insaat_adam1;
                        infon = getResources().getString(R.string.insaat9152_insan3251_son2) + "\n(" + j4 + "x)";
                    } else {
                        resim_ = R.drawable.insaat_adam2;
                        infon = getResources().getString(R.string.insaat9152_insan3251_son3) + "\n(" + j4 + "x)";
                    }
                    addNotification(resim_, infon);
                    GameUtils.log(">> " + insaatinsan);
                } else {
                    saveSetting("insaat_insan", insaatinsan);
                    GameUtils.log(">> " + insaatinsan);
                }
            }
        } catch (Exception e_) {
            GameUtils.log(e_.getMessage());
        }
    }

    /**
     * Same shape as onMoodEventClick with a stricter first roll: a draw above 79 takes 2..4
     * happiness, otherwise a fresh draw above 60 shows the no-effect message.
     */
    private void onMoodRollClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            String info;
            if (GameUtils.randomInt(1, 100) > 79) {
                int egen = GameUtils.randomInt(2, 4);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(egen));
                refreshScreen();
                info = getResources().getString(R.string.med_gelen_msg) + "\n" + getResources().getString(R.string.mutluluk) + "-" + egen;
                showToast(info, R.drawable.med_bina);
            } else if (GameUtils.randomInt(1, 100) > 60) {
                info = getResources().getString(R.string.med_etkisiz1);
                showToast(info, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Uses a shorter 300 ms throttle than the other handlers before opening the guide activity by
     * name.
     */
    private void onOpenGuideClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_rehber");
        } catch (Exception ex) {
            GameUtils.log(ex.getMessage());
        }
    }

    /**
     * Advances the seventeen-field po_merkez record once per call; field 16 is counted down on
     * every call, whatever its state.
     */
    private void updatePoliticalCenter() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyunDunyaTarih = prefs.getString("dunya_tarih", "1");
            String poRaw = prefs.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String j0 = GameUtils.getField(poRaw, 0);
            String j1 = GameUtils.getField(poRaw, 1);
            String j2 = GameUtils.getField(poRaw, 2);
            String j3 = GameUtils.getField(poRaw, 3);
            String j4 = GameUtils.getField(poRaw, 4);
            String j5 = GameUtils.getField(poRaw, 5);
            String j6 = GameUtils.getField(poRaw, 6);
            String j7 = GameUtils.getField(poRaw, 7);
            String j8 = GameUtils.getField(poRaw, 8);
            String j9 = GameUtils.getField(poRaw, 9);
            String j16 = GameUtils.getField(poRaw, 16);
            String f16 = GameUtils.decrement(j16);
            poRaw = GameUtils.setField(poRaw, "#", 16, f16);
            // Field 6 holds "DEVAM" while a timed task runs and field 7 is its countdown; when the
            // countdown reaches "0", field 6 returns to "YOK" and field 8 gains 20..50.
            if (j6.equals("DEVAM")) {
                String f7 = GameUtils.decrement(j7);
                poRaw = GameUtils.setField(poRaw, "#", 7, f7);
                if (f7.equals("0")) {
                    poRaw = GameUtils.setField(poRaw, "#", 6, "YOK");
                    int skr = Integer.parseInt(j8) + GameUtils.randomInt(20, 50);
                    poRaw = GameUtils.setField(poRaw, "#", 8, String.valueOf(skr));
                    addNotification(R.drawable.po_res2, getResources().getString(R.string.po81944_vez6));
                }
            }
            // A draw above 84 raises field 9 by 1..3, capped at 100.
            if (GameUtils.randomInt(1, 100) > 84) {
                int tr3 = Integer.parseInt(j9) + GameUtils.randomInt(1, 3);
                poRaw = GameUtils.setField(poRaw, "#", 9, String.valueOf(Math.min(100, tr3)));
            }
            // When the day index is 0, fields 0..2 feed fields 3..5: each positive source adds its
            // capped value plus a random bonus, for example field 0 at 30 adds 17 + 2..6, so
            // 19..23; a zero source adds nothing.
            if (GameUtils.dayCycleIndex(oyunDunyaTarih) == 0) {
                int _1 = (Integer.parseInt(j0) > 0) ? Math.min(17, Integer.parseInt(j0)) + GameUtils.randomInt(2, 6) : 0;
                int _2 = (Integer.parseInt(j1) > 0) ? Math.min(13, Integer.parseInt(j1)) + GameUtils.randomInt(2, 5) : 0;
                int _3 = (Integer.parseInt(j2) > 0) ? Math.min(10, Integer.parseInt(j2)) + GameUtils.randomInt(1, 3) : 0;
                long j31 = Long.parseLong(j3) + _1;
                long j42 = Long.parseLong(j4) + _2;
                long j51 = Long.parseLong(j5) + _3;
                poRaw = GameUtils.setField(poRaw, "#", 3, String.valueOf(j31));
                poRaw = GameUtils.setField(poRaw, "#", 4, String.valueOf(j42));
                poRaw = GameUtils.setField(poRaw, "#", 5, String.valueOf(j51));
                if (_1 > 0 || _2 > 0 || _3 > 0)
                    addNotification(R.drawable.po_insan, getResources().getString(R.string.po81944_vez3));
            }
            // Saved before the event roll below, which changes only oyuncu_mutluluk and not this
            // record.
            saveSetting("po_merkez", poRaw);
            // j9 was read before this call's increase, so the event check and its message use the
            // previous field 9 value.
            if (GameUtils.randomInt(1, 100) > 90 && Integer.parseInt(j9) > GameUtils.randomInt(45, 70)) {
                String infon;
                // A draw above 26 also takes 2..5 happiness; otherwise only the other message is
                // posted.
                if (GameUtils.randomInt(1, 100) > 26) {
                    int ranl = GameUtils.randomInt(2, 5);
                    adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(ranl));
                    infon = getResources().getString(R.string.po81944_vez2) + "(%" + j9 + ")\n" + getResources().getString(R.string.mahkum_isyan_d3) + "-" + ranl;
                } else {
                    infon = getResources().getString(R.string.po81944_vez1) + "(%" + j9 + ")\n" + getResources().getString(R.string.po81944_vez4);
                }
                addNotification(R.drawable.po_kelepce, infon);
            }
        } catch (Exception ex) { GameUtils.log(ex.getMessage()); }
    }

    /**
     * Runs one step for the construction record of userPos; field 0 equal to "1" marks it active
     * and field 1 picks the branch.
     */
    private void processConstructionTick(int userPos) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String raw = prefs.getString("insaat_durum" + userPos,"0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String j0 = GameUtils.getField(raw, 0);
            String j1 = GameUtils.getField(raw, 1);
            GameUtils.getField(raw, 2);
            String j3 = GameUtils.getField(raw, 3);
            String j4 = GameUtils.getField(raw, 4);
            String j5 = GameUtils.getField(raw, 5);
            String j7 = GameUtils.getField(raw, 7);
            String j8 = GameUtils.getField(raw, 8);
            String j9 = GameUtils.getField(raw, 9);
            String j10 = GameUtils.getField(raw, 10);
            String j11 = GameUtils.getField(raw, 11);
            if (j0.equals("1")) {
                String infon;
                // Status "5" or "7" counts field 3 down; until it reaches "0" the method returns
                // after saving the new count.
                if (j1.equals("5") || j1.equals("7")) {
                    String f0 = GameUtils.decrement(j3);
                    raw = GameUtils.setField(raw, "#", 3, f0);
                    saveSetting("insaat_durum" + userPos, raw);
                    GameUtils.log(userPos + " a>>> " + raw);
                    if (f0.equals("0")) {
                        // The record is reset before any payout, and the values read above stay in
                        // local variables for the payout code.
                        raw = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
                        saveSetting("insaat_durum" + userPos, raw);
                        // For status "7", a 1..100 draw above field 9 pays half of field 5 into
                        // oyuncu_toplam_para with the failure message; otherwise field 8 is added
                        // to insaat_gelir.
                        if (!j1.equals("5")) {
                            if (GameUtils.randomInt(1, 100) > Integer.parseInt(j9)) {
                                long j3l = Long.parseLong(j5) / 2;
                                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(j3l));
                                raw = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
                                saveSetting("insaat_durum" + userPos, raw);
                                infon = getResources().getString(R.string.insaat9152_teklif_liste5) + "\n" + getResources().getString(R.string.insaat9152_teklif_liste4);
                            } else {
                                adjustStoredValue("EKLE", "insaat_gelir", j8);
                                infon = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n" + getResources().getString(R.string.vergi_gunluk) + "+" + GameUtils.formatNumber(j8) + " " + currencySymbol;
                            }
                            addNotification(R.drawable.insaat_kare, infon);
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (j1.equals("8")) {
                    raw = GameUtils.setField(raw, "#", 0, "0");
                    saveSetting("insaat_durum" + userPos, raw);
                    GameUtils.log("RESETLENDI - 8");
                    return;
                } else {
                    // Any other status counts field 4 down; at "0" the tender dialog opens,
                    // otherwise the five offer fields 12..16 are regenerated and saved over the
                    // decremented record.
                    String f1 = GameUtils.decrement(j4);
                    String updated = GameUtils.setField(raw, "#", 4, f1);
                    saveSetting("insaat_durum" + userPos, updated);
                    GameUtils.log(userPos + " b>>> " + updated);
                    if (f1.equals("0")) {
                        showConstructionTenderDialog(userPos);
                        return;
                    } else {
                        // AI codes are computed from the record as it was before this tick
                        String j1_1 = GameUtils.getField(raw, 12);
                        String j2_1 = GameUtils.getField(raw, 13);
                        String j3_1 = GameUtils.getField(raw, 14);
                        String j4_1 = GameUtils.getField(raw, 15);
                        String j5_1 = GameUtils.getField(raw, 16);
                        j1_1 = buildAiCode(raw, j1_1, 93);
                        j2_1 = buildAiCode(raw, j2_1, 85);
                        j3_1 = buildAiCode(raw, j3_1, 89);
                        j4_1 = buildAiCode(raw, j4_1, 88);
                        j5_1 = buildAiCode(raw, j5_1, 91);
                        updated = GameUtils.setField(updated, "#", 12, j1_1);
                        updated = GameUtils.setField(updated, "#", 13, j2_1);
                        updated = GameUtils.setField(updated, "#", 14, j3_1);
                        updated = GameUtils.setField(updated, "#", 15, j4_1);
                        updated = GameUtils.setField(updated, "#", 16, j5_1);
                        saveSetting("insaat_durum" + userPos, updated);
                    }
                    return;
                }
                // Reached only when status "5" finishes: fields 10 and 11 of the reset record,
                // read before the reset, are added to pools 0 and 1 of insaat_insan, and field 7
                // is added to insaat_gelir.
                String insaatinsan = prefs.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                String j01 = GameUtils.getField(insaatinsan, 0);
                String j11_ = GameUtils.getField(insaatinsan, 1);
                long j0_ = Long.parseLong(j01) + Long.parseLong(j10);
                long j1_ = Long.parseLong(j11_) + Long.parseLong(j11);
                insaatinsan = GameUtils.setField(insaatinsan, "#", 0, String.valueOf(j0_));
                insaatinsan = GameUtils.setField(insaatinsan, "#", 1, String.valueOf(j1_));
                saveSetting("insaat_insan", insaatinsan);
                adjustStoredValue("EKLE", "insaat_gelir", j7);
                infon = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n" + getResources().getString(R.string.vergi_gunluk) + "+" + GameUtils.formatNumber(j7) + " " + currencySymbol;
                addNotification(R.drawable.insaat_kare, infon);
            }
        } catch (Exception ex) {
            GameUtils.log(ex.getMessage());
        }
    }

    /**
     * A single draw above 85 takes 1..3 happiness; unlike the other mood handlers there is no
     * no-effect message.
     */
    private void onMoodEventRollClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int ran = GameUtils.randomInt(1, 100);
            String info;
            if (ran > 85) {
                int egen = GameUtils.randomInt(1, 3);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(egen));
                refreshScreen();
                info = getResources().getString(R.string.med_gelen_msg) + "\n" + getResources().getString(R.string.mutluluk) + "-" + egen;
                showToast(info, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Closes the dialog with no throttle, logging any failure.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        try { dialog.dismiss(); } catch (Exception ex) { GameUtils.log(ex.getMessage()); }
    }

    /**
     * Pays a 65000..300000 money reward, multiplied by 5 when GameUtils.userStatus[0] is
     * "PREMIUM", for example 100000 becoming 500000.
     */
    private void grantVideoReward(RewardItem video_reklam) {
        try {
            int a = 1;
            if (GameUtils.userStatus[0].equals("PREMIUM")) a = 5;
            // The product is computed in int before widening; the largest value, 1500000, fits in
            // an int.
            long odul_degeri = GameUtils.randomInt(65000, 300000) * a;
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(odul_degeri));
            showToast("(" + a + "x) " + getResources().getString(R.string.video_reklam_kazan1) + "\n" + GameUtils.formatNumber(String.valueOf(odul_degeri)) + " " + currencySymbol,R.drawable.video_kasa);
            // The button is hidden only after the payout and toast succeed.
            videoButton.setVisibility(View.GONE);
        } catch (Exception ex) { GameUtils.log(ex.getMessage()); }
    }

    /**
     * Has no throttle and no exception handling, unlike the other dialog handlers.
     */
    private void onOpenDefenseClick(Dialog d, View view) {
        d.dismiss();
        GameUtils.openActivity(this, getPackageName(), "Activity_savunma");
    }

    /**
     * Values the fifteen-field yat_sektor_mevcut record as the sum of each count times
     * GameUtils.sectorUnitValues at the same index and stores the total as yat_sektor_para.
     */
    private void computeYachtSectorIncome() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyunULKE = prefs.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            long toplamsektorDeger = 0;
            for(int i = 0; i < 15; i++) {
                // For example, a count of 2 at an index whose unit value is 1000 adds 2000 to the
                // total; a non-numeric field throws, and nothing is saved.
                toplamsektorDeger += (long) (Integer.parseInt(GameUtils.getField(oyunULKE, i)) * GameUtils.sectorUnitValues[i]);
            }
            saveSetting("yat_sektor_para", String.valueOf(toplamsektorDeger));
        }
        catch (Exception ex) { GameUtils.log(ex.getMessage()); }
    }

    /**
     * Throttled at 640 ms, between the 300 ms guide throttle and the 900 ms throttle of the
     * game-action handlers.
     */
    private void onOpenCouncilClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(this, this.getPackageName(), "Activity_meclis_sayfa");
        } catch (Exception ex) { GameUtils.log(ex.getMessage()); }
    }

    /**
     * Has no throttle and no exception handling.
     */
    private static void closeDialog(Dialog dialog, View view) { dialog.dismiss(); }

    /**
     * Drives the six-field casus_analiz record through two states: "1" counts field 4 down and "2"
     * counts field 5 down.
     */
    private void updateSpyAnalysis() {
        try {
            String p5 = "0#0#0#0#0#0";
            String casusAnaliz = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("casus_analiz", p5);
            String j0 = GameUtils.getField(casusAnaliz, 0);
            String j1 = GameUtils.getField(casusAnaliz, 1);
            String j4 = GameUtils.getField(casusAnaliz, 4);
            String j5 = GameUtils.getField(casusAnaliz, 5);
            // When the state "1" countdown reaches "0", the state becomes "2", field 4 is zeroed,
            // and both a notification and a report dialog naming the field 1 owner are shown.
            if (j0.equals("1")) {
                String f4 = GameUtils.decrement(j4);
                if (f4.equals("0")) {
                    casusAnaliz = GameUtils.setField(casusAnaliz, "#", 0, "2");
                    casusAnaliz = GameUtils.setField(casusAnaliz, "#", 4, "0");
                    addNotification(R.drawable.istih_logo2, getResources().getString(R.string.hez7815571_operasyon_pa1));
                    SpannableString[] s_ = new SpannableString[1];
                    s_[0] = GameUtils.coloredText(getResources().getString(R.string.hez7815571_operasyon_pa1), "#004d33", (float) 0.8);
                    new ReportDialog(this, this.getResources())
                            .showReport(false, false, getResources().getString(R.string.yapayzeka6427914_aa1) + "\n( " + getCountryOwnerTag(j1) + " )", s_, R.drawable.istih_logo2);
                } else
                    casusAnaliz = GameUtils.setField(casusAnaliz, "#", 4, f4);
            } else if (j0.equals("2")) {
                String f5 = GameUtils.decrement(j5);
                // Until the countdown in field 5 ends, only the new count is written back.
                if (!f5.equals("0"))
                    casusAnaliz = GameUtils.setField(casusAnaliz, "#", 5, f5);
                else
                    // the finished analysis is cleared
                    casusAnaliz = p5;
            } else
                return;
            // Any state other than "1" or "2" returns earlier, so an idle record is never
            // rewritten.
            saveSetting("casus_analiz", casusAnaliz);
        } catch (Exception ex) { GameUtils.log(ex.getMessage()); }

    }

}
