/*
 * Runs a game screen that advances timed jobs, pays out sales of patents, factories and industry
 * stock, rolls market prices and vote results, and loads interstitial and rewarded ads. All game
 * state lives in one private SharedPreferences file as strings, most of them "#"-separated records
 * whose parts are read and replaced by index through GameUtils.getPart and GameUtils.replacePart.
 * Click handlers share the static lastClickTime, so each checks its own window against the time of
 * whichever handler last ran, then claims it. Every method catches its own exceptions and only
 * logs them, so a bad stored value stops that method at the failing step instead of crashing the
 * screen.
 */
package com.belremex.north.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.muddzdev.styleabletoast.StyleableToast;

/**
 * Because lastClickTime is static, the debounce is shared by every instance of this activity as
 * well as by all of its handlers.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    // Time of the last accepted click, shared by all debounced handlers.
    private static long lastClickTime = 0;
    private RewardedAd rewardedAd;
    /**
     * videoButton is hidden each time loadRewardedAd starts a load; nothing in loadRewardedAd
     * shows it again.
     */
    public Button secondaryButton, videoButton;
    /**
     * Null until startEventThread runs; after that it holds the most recent thread started there,
     * which runs refreshOnUiThread.
     */
    public Thread eventThread = null;

    /**
     * Advances three independent countdown jobs by one step each: a technology build in
     * teknik_stok, a yacht-sector investment in yat_sektor_durum and a spy recruitment in
     * oyuncu_casus_durum. Each record starts with an active flag "1" and keeps the remaining count
     * in part 1; an inactive record is left untouched. Each job has its own try block, so an
     * unparsable record in one is logged without stopping the other two. On completion the reward
     * is written, the record is reset to all zeros and a notification is added; otherwise only
     * part 1 is rewritten.
     */
    private void processPendingTasks() {
        try {
            SharedPreferences prefs_local = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            try {
                // The default "0#0#0#0#0" gives flag "0", so a missing record means no build is
                // running. Part 2 picks which teknik_seviye key to update and part 3 the slot
                // index inside it.
                String premStr = prefs_local.getString("teknik_stok", "0#0#0#0#0");
                boolean prem = GameUtils.getPart(premStr, 0).equals("1");
                String kalan_prem = GameUtils.getPart(premStr, 1);
                String prem_id = GameUtils.getPart(premStr, 2);
                String prem_yeni = GameUtils.getPart(premStr, 3);
                if (prem) {
                    // Completion is detected by comparing the returned text to the string "0", not
                    // by a numeric test.
                    String uretim_tamamlandi = GameUtils.decreaseCounter(kalan_prem);
                    if (uretim_tamamlandi.equals("0")) {
                        addToStoredCounter("gorev_zep_tekno", 1);
                        // Sets slot prem_yeni of teknik_seviye<prem_id> to "1"; e.g. prem_id "4"
                        // and prem_yeni "2" turn "0#0#0#0#..." under teknik_seviye4 into
                        // "0#0#1#0#...".
                        String son_hali = GameUtils.replacePart(prefs_local.getString("teknik_seviye" + prem_id, "0#0#0#0#0#0#0#0#0#0"), "#", Integer.parseInt(prem_yeni), "1");
                        saveSetting("teknik_seviye" + prem_id, son_hali);
                        // The record is cleared so the finished build cannot complete a second
                        // time on the next call.
                        saveSetting("teknik_stok", "0#0#0#0#0");
                        // Runs after the new level string is saved, because it rebuilds every
                        // technology total from the stored teknik_seviye strings.
                        recalculateTechTotals();
                        String baslik = getResources().getString(R.string.tekno_kaynak_tamam);
                        addNotification(R.drawable.resim_uygun, baslik);
                    } else {
                        // Not finished yet: only part 1 changes, so the flag, target key and slot
                        // survive for later calls.
                        saveSetting("teknik_stok", GameUtils.replacePart(premStr, "#", 1, uretim_tamamlandi));
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            try {
                // Parts are the active flag, the remaining count, a sector index into
                // yat_sektor_mevcut and the amount added to that sector on completion.
                String gazeteStr = prefs_local.getString("yat_sektor_durum", "0#0#0#0");
                boolean gazete_aktif = GameUtils.getPart(gazeteStr, 0).equals("1");
                String kalan_gun = GameUtils.getPart(gazeteStr, 1);
                String yatirim_sektoru = GameUtils.getPart(gazeteStr, 2);
                String eklenecek_yatirim = GameUtils.getPart(gazeteStr, 3);
                if (gazete_aktif) {
                    String gazete_tamamlandi = GameUtils.decreaseCounter(kalan_gun);
                    if (gazete_tamamlandi.equals("0")) {
                        // The same amount also feeds the gorev_zep_yatirim counter, not only the
                        // sector total.
                        addToStoredCounter("gorev_zep_yatirim", Integer.parseInt(eklenecek_yatirim));
                        String yat_sektorleri = prefs_local.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        String mevcut_deger = GameUtils.getPart(yat_sektorleri, Integer.parseInt(yatirim_sektoru));
                        // Adds to the sector's existing value rather than replacing it; e.g.
                        // sector "1" holding "5" with "3" to add becomes "8". Both parts are
                        // parsed as int.
                        int yeni_deger = Integer.parseInt(eklenecek_yatirim) + Integer.parseInt(mevcut_deger);
                        String yeni_durum = GameUtils.replacePart(yat_sektorleri, "#", Integer.parseInt(yatirim_sektoru), String.valueOf(yeni_deger));
                        saveSetting("yat_sektor_mevcut", yeni_durum);
                        saveSetting("yat_sektor_durum", "0#0#0#0");
                        // Called only after the updated sector totals and the cleared record have
                        // been saved.
                        computeYachtSectorIncome();
                        String yatirim_paragraf = getResources().getString(R.string.yat_ekran_gazete);
                        addNotification(R.drawable.resim_uygun, yatirim_paragraf);
                    } else {
                        saveSetting("yat_sektor_durum", GameUtils.replacePart(gazeteStr, "#", 1, gazete_tamamlandi));
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            try {
                // Parts are the active flag, the remaining count and how many agents to add when
                // the count finishes.
                String casusStr = prefs_local.getString("oyuncu_casus_durum", "0#0#0");
                boolean casus_aktif = GameUtils.getPart(casusStr, 0).equals("1");
                String casus_kalan = GameUtils.getPart(casusStr, 1);
                String casus_adet = GameUtils.getPart(casusStr, 2);
                if (casus_aktif) {
                    String casus_tamam = GameUtils.decreaseCounter(casus_kalan);
                    if (casus_tamam.equals("0")) {
                        int mevcut_ajan = Integer.parseInt(prefs_local.getString("oyuncu_ajanlar", "0"));
                        // Adds to the stored agent count; e.g. 4 held plus casus_adet "3" saves
                        // "7".
                        saveSetting("oyuncu_ajanlar", String.valueOf(mevcut_ajan + Integer.parseInt(casus_adet)));
                        saveSetting("oyuncu_casus_durum", "0#0#0");
                        String casus_bitti = getResources().getString(R.string.casus691_gazete);
                        addNotification(R.drawable.resim_uygun, casus_bitti);
                    } else {
                        saveSetting("oyuncu_casus_durum", GameUtils.replacePart(casusStr, "#", 1, casus_tamam));
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Adds one round of power-plant output to oyuncu_santral_miktar: each plant yields 1, plus a
     * bonus of adet*17/87 in whole-number long division. With 87 plants the bonus is 17 and 104 is
     * added; with 5 plants 85/87 truncates to 0 and only 5 is added, so the bonus first appears at
     * 6 plants (102/87 = 1).
     */
    private void collectPowerPlantIncome() {
        try {
            SharedPreferences prefs_local = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String adet = prefs_local.getString("oyuncu_santral_adet", "0");
            String miktar = prefs_local.getString("oyuncu_santral_miktar", "0");
            long km_harcamasi = Long.parseLong(adet) * 17 / 87;
            long lokal_miktar = km_harcamasi + Long.parseLong(adet);
            long toplam_miktar = Long.parseLong(miktar) + lokal_miktar;
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            // Written with its own editor and apply(); a parse failure on either stored value
            // skips the write entirely.
            editor.putString("oyuncu_santral_miktar", String.valueOf(toplam_miktar));
            editor.apply();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Runs a vote after the player confirms: hides the confirm controls, shows the proposal text
     * and two result bars, then animates them to a random split that always sums to 100. The
     * outcome text appears only when the total bar finishes, and only then are the cancel button
     * and dialog cancelling enabled. Debounced at 500 ms on the shared lastClickTime.
     */
    private void animateResultBars(LinearLayout ln_buton1, Button dialog_buton_ok, TextView dialog_tv_aciklama, SpannableString s2, SpannableString s3, SpannableString s4_1, SpannableString s4, SpannableString s5, SpannableString s6, SpannableString s6_1, SpannableString s6_2, SpannableString s7, TextView dialog_tv_sonuc1_cik, TextView dialog_tv_sonuc2_cik, ProgressBar pb_sonuc1, ProgressBar pb_sonuc2, ProgressBar pb_toplam, String secimno, Button vazgec, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ln_buton1.setEnabled(false);
            ln_buton1.setVisibility(View.GONE);
            dialog_buton_ok.setEnabled(false);
            dialog_buton_ok.setVisibility(View.GONE);
            dialog_tv_aciklama.setText(TextUtils.concat(s2, s3, s4_1, s4, s5, s6, s6_1, s6_2, s7));
            dialog_tv_sonuc1_cik.setText(TextUtils.concat("..."));
            dialog_tv_sonuc2_cik.setText(TextUtils.concat("..."));
            dialog_tv_sonuc1_cik.setVisibility(View.VISIBLE);
            dialog_tv_sonuc2_cik.setVisibility(View.VISIBLE);
            pb_sonuc1.setVisibility(View.VISIBLE);
            pb_sonuc2.setVisibility(View.VISIBLE);
            int sonuc1;
            // A roll above 44 gives sonuc1 from 53 to 73, so sonuc2 = 100 - sonuc1 is at most 47
            // and the proposal passes; otherwise sonuc1 is 22 to 48, sonuc2 is 52 to 78, and it
            // fails.
            if (GameUtils.randomInt(1, 100) > 44) {
                sonuc1 = GameUtils.randomInt(53, 73);
            } else {
                sonuc1 = GameUtils.randomInt(22, 48);
                // On the failing branch bm_durum is reset to "YOK" followed by seven "0" parts,
                // and it is saved before any animation starts.
                String kararsimdi = "YOK" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0";
                saveSetting("bm_durum", kararsimdi);
            }
            int sonuc2 = 100 - sonuc1;
            try {
                int bar1_speed = GameUtils.randomInt(2000, 4000);
                int bar2_speed = GameUtils.randomInt(2000, 5000);
                // The total bar runs 100 ms longer than the slower result bar, e.g. 3000 and 4500
                // give 4600, so its end, which reveals the outcome, comes after both result bars
                // stop.
                int bar_toplam_speed = bar1_speed > bar2_speed ? bar1_speed + 100 : bar2_speed + 100;
                ObjectAnimator bar1 = ObjectAnimator.ofInt(pb_sonuc1, "progress", sonuc1);
                ObjectAnimator bar2 = ObjectAnimator.ofInt(pb_sonuc2, "progress", sonuc2);
                ObjectAnimator barToplam = ObjectAnimator.ofInt(pb_toplam, "progress", 100);
                bar1.setDuration(bar1_speed);
                bar2.setDuration(bar2_speed);
                barToplam.setDuration(bar_toplam_speed);
                bar1.start();
                bar2.start();
                barToplam.start();
                barToplam.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator aniAni) {
                        try {
                            // Replaces the "..." placeholders with the final percentages, e.g.
                            // "%61" and "%39".
                            dialog_tv_sonuc1_cik.setText(TextUtils.concat("%", String.valueOf(sonuc1)));
                            dialog_tv_sonuc2_cik.setText(TextUtils.concat("%", String.valueOf(sonuc2)));
                            SpannableString bilgi4_tam = GameUtils.colorText(getResources().getString(R.string.bm610881_karar_kabul).toUpperCase() + "\n\n", "#317f43", 1.0f);
                            // Passes the name "bm610881_z" plus secimno to cleanString to get the
                            // proposal text shown under the accepted heading.
                            SpannableString bilgi5_tam = GameUtils.colorText(Activity_oyun_ekran.cleanString(Activity_oyun_ekran.this, "bm610881_z" + secimno), "#633517", 0.9f);
                            SpannableString bilgi6_tam = GameUtils.colorText(getResources().getString(R.string.bm610881_karar_red).toUpperCase(), "#a02128", 1);
                            // The two ranges both exclude 50, so sonuc1 never equals sonuc2 and
                            // there is no tie case.
                            if (sonuc1 > sonuc2) {
                                dialog_tv_aciklama.setText(TextUtils.concat(bilgi4_tam, bilgi5_tam));
                            } else {
                                dialog_tv_aciklama.setText(TextUtils.concat(bilgi6_tam));
                            }
                            vazgec.setEnabled(true);
                            vazgec.setVisibility(View.VISIBLE);
                            // Cancelling is allowed again only after the result text has been set.
                            dialog.setCancelable(true);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                });
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Sells patents: adds patent_fiyati2 to oyuncu_toplam_para and lowers the count at index
     * patent_sayisi of patent_adet by patent_indir, clamped at zero; both go into one editor and
     * are applied together. E.g. "0#5#..." with index 1 and patent_indir 2 becomes "0#3#...",
     * while patent_indir 7 gives "0#0#..." and the full price is still paid. Debounced at 840 ms;
     * a parse failure is logged and leaves the dialog open.
     */
    private void sellPatent(long patent_fiyati2, int patent_sayisi, int patent_indir, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 840) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplamparastr = MEVCUT_DEGERLER.getString("oyuncu_toplam_para", "0");
            String rnd_eslestir = MEVCUT_DEGERLER.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            long yeni_oyuncu_toplam_para = Long.parseLong(toplamparastr) + patent_fiyati2;
            long yeni_patent_degeri = Long.parseLong(GameUtils.getPart(rnd_eslestir, patent_sayisi)) - patent_indir;
            yeni_patent_degeri = Math.max(0, yeni_patent_degeri);
            if (yeni_patent_degeri >= 0) {
                rnd_eslestir = GameUtils.replacePart(rnd_eslestir, "#", patent_sayisi, String.valueOf(yeni_patent_degeri));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(yeni_oyuncu_toplam_para));
                editor.putString("patent_adet", rnd_eslestir);
                editor.apply();
                // refreshScreen runs only after the new money and patent values have been applied.
                refreshScreen();
            }
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Re-rolls a market offer for a factory: on success the price in dialog_tv1_para rises by a
     * random step and the profit or loss against the purchase price satilan_para is redrawn; on
     * failure the sale is refused. The current price exists only as the text of dialog_tv1_para,
     * so that view must hold plain digits; anything else throws, is logged and changes nothing.
     * Debounced at 880 ms.
     */
    private void refreshMarketItem(TextView dialog_tv1_para, String endeks, int len1, int len2, TextView dialog_tv1_adet, String msg2, String msg3, String msg4_para, long satilan_para, TextView dialog_tv1_adetkarzarar, String msg6, String msg6_kar, String msg6_zarar, TextView dialog_tv1_satisizin, ImageButton dialog_bt1_onayla, ImageButton dialog_bt1_vazgec, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 880) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // A roll above 34 on 1..100 raises the price; any other roll refuses the sale.
            if (GameUtils.randomInt(1, 100) > 34) {
                long eskifiyat = Long.parseLong(dialog_tv1_para.getText().toString());
                // The raise grows with the current price in strict greater-than tiers: above
                // 100,000,000 adds 1,000,000 to 3,200,000, above 50,000,000 adds 700,000 to
                // 1,600,000, and so on down to 50,000 to 90,000 at 5,000,000 or less. E.g.
                // 60,000,000 falls in the second tier, while exactly 5,000,000 gets the smallest
                // raise.
                eskifiyat = eskifiyat + ((eskifiyat > 100000000)
                        ? GameUtils.randomInt(1000000, 3200000)
                        : ((eskifiyat > 50000000) ? GameUtils.randomInt(700000, 1600000) :
                                ((eskifiyat > 20000000) ? GameUtils.randomInt(300000, 900000) :
                                        ((eskifiyat > 10000000) ? GameUtils.randomInt(250000, 800000) :
                                                ((eskifiyat > 5000000) ? GameUtils.randomInt(200000, 700000) : GameUtils.randomInt(50000, 90000))))
                ));
                dialog_tv1_para.setText(String.valueOf(eskifiyat));
                // The first line shows endeks/len1 and the factory description for index len2; the
                // formatted new price follows on the next line.
                dialog_tv1_adet.setText(TextUtils.concat(msg2 + endeks + "/" + len1 + " " + getFactoryDetail(len2) + "\n" + msg3 + GameUtils.formatNumber(dialog_tv1_para.getText().toString()) + " " + msg4_para));
                // The difference is new price minus satilan_para, so it is negative when the new
                // price is lower.
                String rakam = GameUtils.formatNumber(String.valueOf((Long.parseLong(dialog_tv1_para.getText().toString()) - satilan_para))) + " " + msg4_para;
                CharSequence sp2 = (Long.parseLong(dialog_tv1_para.getText().toString()) > satilan_para)
                        ? TextUtils.concat(
                        msg6 + GameUtils.formatNumber(String.valueOf(satilan_para)) + " " + msg4_para, "\n",
                        msg6_kar, rakam) :
                        TextUtils.concat(msg6 + GameUtils.formatNumber(String.valueOf(satilan_para)) + " " + msg4_para, "\n",
                                msg6_zarar, rakam);
                // Equal prices count as a loss and get the red color, matching the msg6_zarar text
                // picked above.
                if (Long.parseLong(dialog_tv1_para.getText().toString()) > satilan_para) {
                    dialog_tv1_adetkarzarar.setTextColor(Color.parseColor("#457725"));
                } else {
                    dialog_tv1_adetkarzarar.setTextColor(Color.parseColor("#a6001a"));
                }
                dialog_tv1_adetkarzarar.setText(sp2);
                dialog_tv1_satisizin.setTextColor(Color.parseColor("#004d33"));
                dialog_bt1_onayla.setEnabled(true);
                dialog_bt1_onayla.setAlpha(1.0f);
            } else {
                dialog_tv1_satisizin.setText(getResources().getString(R.string.pazar_red));
                dialog_tv1_satisizin.setTextColor(Color.parseColor("#a6001a"));
                // Refusal disables and dims both confirm and cancel; nothing in this method
                // enables them again.
                dialog_bt1_onayla.setEnabled(false);
                dialog_bt1_onayla.setAlpha(0.3f);
                dialog_bt1_vazgec.setEnabled(false);
                dialog_bt1_vazgec.setAlpha(0.3f);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Rebuilds the four technology totals from scratch by scanning slots 0 to 9 of teknik_seviye1
     * through teknik_seviye9 and adding a fixed bonus for each slot set to "1". Level 2 has no
     * bonus, so its slots add nothing. E.g. two set slots in level 4 and one in level 6 give
     * population 13*2+16 = 42, money 110000*2+23000 = 243000 and happiness 1. Totals are
     * recomputed rather than incremented, so repeated calls give the same result.
     */
    private void recalculateTechTotals() {
        try {
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            int savunma_toplam = 0, para_toplam = 0, nufus_toplam = 0, mutluluk = 0;
            for (int seviye = 1; seviye <= 9; seviye++) {
                String dizi_teknik = MEVCUT_DEGERLER.getString("teknik_seviye" + seviye, "0#0#0#0#0#0#0#0#0#0");
                for (int buluntu = 0; buluntu <= 9; buluntu++) {
                    boolean durum = GameUtils.getPart(dizi_teknik, buluntu).equals("1");
                    if (durum) {
                        if (seviye == 1) savunma_toplam += 735;
                        if (seviye == 3) nufus_toplam += 35;
                        if (seviye == 4) {
                            nufus_toplam += 13;
                            para_toplam += 110000;
                        }
                        if (seviye == 5) para_toplam += 93000;
                        if (seviye == 6) {
                            para_toplam += 23000;
                            nufus_toplam += 16;
                            mutluluk++;
                        }
                        if (seviye == 7) para_toplam += 120000;
                        if (seviye == 8) para_toplam += 130000;
                        if (seviye == 9) para_toplam += 150000;
                    }
                }
            }
            // All four totals are saved even when zero, overwriting the earlier values.
            saveSetting("teknik_mevcut_savunma", String.valueOf(savunma_toplam));
            saveSetting("teknik_mevcut_para", String.valueOf(para_toplam));
            saveSetting("teknik_mevcut_nufus", String.valueOf(nufus_toplam));
            saveSetting("teknik_mevcut_mutluluk", String.valueOf(mutluluk));
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Loads an interstitial only when GameUtils.versionInfo[0] equals "LITE"; other versions load
     * nothing. The loaded ad is stored through setInterstitialAd and cleared again as soon as it
     * shows, so each loaded ad is shown at most once; a failed load also stores null.
     */
    private void loadInterstitialAd() {
        try {
            if (GameUtils.versionInfo[0].equals("LITE")) {
                InterstitialAd.load(this, "INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        setInterstitialAd(Activity_oyun_ekran.this, null);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        setInterstitialAd(Activity_oyun_ekran.this, interstitialAd);
                        getInterstitialAd(Activity_oyun_ekran.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal is passed to onInterstitialDismissed; a failed show
                                // does nothing and leaves the stored ad in place.
                                onInterstitialDismissed(Activity_oyun_ekran.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                setInterstitialAd(Activity_oyun_ekran.this, null);
                            }
                        });
                    }
                });
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Closes the dialog with a 400 ms debounce; the view parameter is unused. The four
     * dismissDialog variants differ only in their window (240, 400, 440 and 840 ms), each measured
     * against the shared lastClickTime.
     */
    private static void dismissDialogQuick(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Slowest dismiss window, 840 ms, the same as sellPatent; e.g. a call 500 ms after any
     * accepted click is ignored.
     */
    private static void dismissDialogSlow(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 840) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Sells cikaracaktutar factories of type sayi from fabrika_detaylar and credits the sale price
     * parsed as a long from dialog_tv1_adet's text. The sale goes through only when the count at
     * index sayi stays at zero or above: 3 owned and 2 sold leaves "1", but 1 owned and 2 sold
     * shows the tica_msg error toast and writes nothing. Money and stock are put in one editor and
     * applied together. Debounced at 880 ms.
     */
    private void sellFactory(int sayi, int cikaracaktutar, TextView dialog_tv1_adet, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 880) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplamparastr = MEVCUT_DEGERLER.getString("oyuncu_toplam_para", "0");
            String arg1 = MEVCUT_DEGERLER.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String avarmali1 = GameUtils.getPart(arg1, sayi);
            if (Long.parseLong(avarmali1) - cikaracaktutar >= 0) {
                String yeni_fabrika_sayisi = GameUtils.replacePart(arg1, "#", sayi, String.valueOf(Long.parseLong(avarmali1) - cikaracaktutar));
                String yeni_para_sayisi = String.valueOf(Long.parseLong(toplamparastr) + Long.parseLong(dialog_tv1_adet.getText().toString()));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", yeni_para_sayisi);
                editor.putString("fabrika_detaylar", yeni_fabrika_sayisi);
                editor.apply();
                refreshScreen();
                dialog.dismiss();
            } else {
                dialog.dismiss();
                StyleableToast.makeText(this, getResources().getString(R.string.tica_msg), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Shows a technology info report through ReportDialog built from a centered red heading, a
     * black explanation line and the given secim text in red.
     */
    private void showTechInfoDialog(String secim) {
        try {
            SpannableString bilgi_2 = GameUtils.colorText(getResources().getString(R.string.teknik_sayfa_e3) + " !!!" + "\n\n", "#a02128", 1.1f);
            SpannableString bilgi_3 = GameUtils.colorText(getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString bilgi_4 = GameUtils.colorText(secim, "#a02128", 0.9f);
            // Centering covers the whole heading span, including its trailing blank lines.
            bilgi_2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, bilgi_2.length(), 33);
            ReportDialog errorAlert = new ReportDialog(this, getResources());
            errorAlert.show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{bilgi_2, bilgi_3, bilgi_4}, R.drawable.tekno_foto_info);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Loads a rewarded ad after hiding videoButton. The loaded ad is stored through setRewardedAd
     * and cleared as soon as it starts showing, so each loaded ad plays at most once; a failed
     * load stores null. Dismissal goes to onRewardedAdDismissed, and a failed show changes
     * nothing.
     */
    private void loadRewardedAd() {
        try {
            videoButton.setVisibility(View.GONE);
            RewardedAd.load(this, "REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    setRewardedAd(Activity_oyun_ekran.this, null);
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    setRewardedAd(Activity_oyun_ekran.this, rewardedAd);
                    getRewardedAd(Activity_oyun_ekran.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            onRewardedAdDismissed(Activity_oyun_ekran.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            setRewardedAd(Activity_oyun_ekran.this, null);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Sells industry stock: if part 4 of sanayi_stok<secim_sek> is above 0, it subtracts
     * secim_sekx5 from that part and adds secim_para to oyuncu_toplam_para through
     * adjustStoredValue with "EKLE"; otherwise it shows the hata_sanayi toast. E.g. part 4 "12"
     * with secim_sekx5 5 becomes "7". The dialog closes in both branches. Its 1100 ms debounce is
     * the longest here.
     */
    private void sellIndustryStock(int secim_sek, int secim_sekx5, long secim_para, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1100) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String dizi_yatirimlari = MEVCUT_DEGERLER.getString("sanayi_stok" + secim_sek, "0#0#0#0#0#0#0#0#0#0");
            String maliyeistenen = GameUtils.getPart(dizi_yatirimlari, 4);
            long sontutar = secim_para;
            if (Integer.parseInt(maliyeistenen) > 0) {
                dizi_yatirimlari = GameUtils.replacePart(dizi_yatirimlari, "#", 4, String.valueOf((long) (Integer.parseInt(maliyeistenen) - secim_sekx5)));
                saveSetting("sanayi_stok" + secim_sek, dizi_yatirimlari);
                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(sontutar));
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.hata_sanayi), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Closes the dialog, then opens the screen named Activity_vergiler through
     * GameUtils.openActivity; debounced at 640 ms.
     */
    private void openTaxesScreen(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_vergiler");
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Fastest dismiss window, 240 ms.
     */
    private static void dismissDialogFastest(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 240) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Maps a factory index from 0 to 19 to its description string; any index outside that range,
     * or any lookup failure, returns "-" instead of throwing.
     */
    private String getFactoryDetail(int arg12) {
        try {
            String[] local_unite_aciklamalari = {getResources().getString(R.string.fabrika_detay1), getResources().getString(R.string.fabrika_detay2), getResources().getString(R.string.fabrika_detay3), getResources().getString(R.string.fabrika_detay4), getResources().getString(R.string.fabrika_detay5), getResources().getString(R.string.fabrika_detay6), getResources().getString(R.string.fabrika_detay7), getResources().getString(R.string.fabrika_detay8), getResources().getString(R.string.fabrika_detay9), getResources().getString(R.string.fabrika_detay10), getResources().getString(R.string.fabrika_detay11), getResources().getString(R.string.fabrika_detay12), getResources().getString(R.string.fabrika_detay13), getResources().getString(R.string.fabrika_detay14), getResources().getString(R.string.fabrika_detay15), getResources().getString(R.string.fabrika_detay16), getResources().getString(R.string.fabrika_detay17), getResources().getString(R.string.fabrika_detay18), getResources().getString(R.string.fabrika_detay19), getResources().getString(R.string.fabrika_detay20)};
            return local_unite_aciklamalari[arg12];
        } catch (Exception ex) {
            return "-";
        }
    }

    /**
     * Starts a new thread running refreshOnUiThread and keeps it in eventThread, replacing any
     * earlier reference without stopping the earlier thread.
     */
    private void startEventThread() {
        try {
            eventThread = new Thread(this::refreshOnUiThread);
            eventThread.start();
            eventThread.setName("olaylar");
            eventThread.setPriority(Thread.MAX_PRIORITY);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Medium dismiss window, 440 ms.
     */
    private static void dismissDialogMedium(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 440) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
