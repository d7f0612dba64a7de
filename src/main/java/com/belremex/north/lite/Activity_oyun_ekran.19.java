/*
 * Runs the main game screen. Taps on its menu views are sent to other screens, dialogs and the
 * end-of-day step, and two pop-ups are built from stored records: a trade offer and an investor
 * offer. All game state comes from one SharedPreferences file. Records and counts there are
 * '#'-separated strings, and single fields are read with GameUtils.getField. The pop-ups build
 * their text from those fields and pass the player's choice to acceptTrade, rejectTrade,
 * acceptInvestors and the close methods. One static click timestamp throttles every menu branch,
 * and both ad fields are null-checked before each show.
 */
package com.belremex.north.lite;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adload.FullScreenAd;

/**
 * Implements View.OnClickListener itself, so every menu view that registers this activity lands in
 * onClick and is told apart there by view id.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    // zaman degiskenleri
    private static long mLastClickTime = 0;

    // reklam bileşenleri
    private RewardedAd rewardedAd;
    /**
     * In this code both ad references are only null-checked before being shown. A null rewardedAd
     * hides the video button and turns a video tap into a wait toast. A null interstitialAd skips
     * the end-of-day ad.
     */
    private FullScreenAd interstitialAd;

    // ekran bileşenleri
    public TextView infoText;
    public TextView statusText;
    public Button actionButton;
    /**
     * After each end of day, videoButton is shown or hidden depending on whether rewardedAd is
     * loaded. endDayButton is disabled and dimmed before endDay runs.
     */
    public Button videoButton;
    public ImageButton endDayButton;

    // medya bileşenleri
    public MediaPlayer mp;

    /**
     * Shows an incoming trade offer only when a randomly picked record passes every check;
     * otherwise it returns without any UI. The whole body sits in one try, so a missing or
     * non-numeric field ends the method with a logged message and no dialog.
     */
    public void showIncomingTradeOffer() { // yapay zeka ulkesinden gelen ticaret teklifi penceresi
        try {
            // Picks the stored record oyunULKE plus a number drawn in the 1 to 100 range. A
            // missing key reads as an empty string.
            int rastgeleUlke = GameUtils.randomInt(1, 100);

            // kayitli oyunu al
            SharedPreferences veri_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The currency symbol defaults to TL and is appended after every formatted amount in
            // the dialog.
            String oyuncu_sembol777 = veri_oyun.getString("oyuncu_sembol", "TL");
            // The default holds twenty zero counts separated by '#', one count per factory type.
            String fabrika_detay = veri_oyun.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            // mevcut ulkenin verisini al
            String ulke_full = veri_oyun.getString("oyunULKE" + rastgeleUlke, "");

            // veri degerlerini topla
            String isim55 = GameUtils.getField(ulke_full, 0);
            // Fields 0, 6, 10, 17, 19 and 20 of the record feed the title, the flag drawable, the
            // three checks below and the price calculation.
            String resim = GameUtils.getField(ulke_full, 6);
            String yapay_zeka = GameUtils.getField(ulke_full, 10);
            String durum55 = GameUtils.getField(ulke_full, 17);
            String yah = GameUtils.getField(ulke_full, 19);
            String ticaret_izin = GameUtils.getField(ulke_full, 20);

            // rastgele fabrika sec
            int fabrika = GameUtils.randomInt(1, 20);
            int fab_index = fabrika - 1;

            // sahip olunan fabrika adedi
            String fabrikalarVeri = GameUtils.getField(fabrika_detay, fab_index);

            // 1 ile sahip olunan adet arasi teklif edilen adet
            int adet = GameUtils.randomInt(1, Integer.parseInt(fabrikalarVeri));

            // ticaret şartları
            if (!(yapay_zeka.equals("YAPAYZEKA") && durum55.equals("DURUM1") && ticaret_izin.equals("1")) || adet <= 1) {
                return; // Sadece şartlar uygunsa işlem yap, yoksa çık.
            }

            // ozel dialog olustur
            final Dialog prn = new Dialog(this, R.style.Tema_Tam_Ekran);
            prn.requestWindowFeature(Window.FEATURE_NO_TITLE);
            prn.setContentView(R.layout.custom_gelen_ticaret);
            prn.setCancelable(false);

            // ozel diyalog bilesenleri
            ImageView res1 = (ImageView) prn.findViewById(R.id.xml_gelen_ticaret_res1);
            ImageView res2 = (ImageView) prn.findViewById(R.id.xml_gelen_ticaret_res2);
            TextView text1 = (TextView) prn.findViewById(R.id.xml_gelen_ticaret_text1);
            TextView text2 = (TextView) prn.findViewById(R.id.xml_gelen_ticaret_text2);
            TextView text3 = (TextView) prn.findViewById(R.id.xml_gelen_ticaret_textpara);
            TextView text4 = (TextView) prn.findViewById(R.id.xml_gelen_ticaret_text6);
            TextView text5 = (TextView) prn.findViewById(R.id.xml_gelen_ticaret_text34);
            ImageButton btn1 = (ImageButton) prn.findViewById(R.id.xml_gelen_ticaret_btn1);
            ImageButton btn2 = (ImageButton) prn.findViewById(R.id.xml_gelen_ticaret_btn2);
            ImageButton btn3 = (ImageButton) prn.findViewById(R.id.xml_gelen_ticaret_btn3);

            // ulke bayragi ve fabrika resmini yukle
            try {
                // The flag and the factory image share one loop. Each name is resolved to a
                // drawable id at runtime and loaded with a cross-fade, falling back to resim_hata
                // if the load fails. This has its own try, so an image problem does not cancel the
                // offer.
                ImageView[] r_arr = {res1, res2};
                String[] img_arr = {"border_hd_" + resim, "fabrika_kaynak" + fabrika};

                for (int j = 0; j < r_arr.length; j++) {
                    int l = getResources().getIdentifier(img_arr[j], "drawable", getPackageName());
                    Glide.with(this).load(l).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(r_arr[j]);
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }

            // fabrikanin birim maliyeti x teklif edilen adet
            final long maliyet_fab = Long.parseLong(GameUtils.unitCosts[fab_index]) * (long) adet;

            // yah is replaced by the computed offer, and text4 shows it. Later lines read the
            // price back from text4 and parse yah as a long, so the result must stay plain digits.
            yah = calculateOfferPrice(yah, String.valueOf(maliyet_fab)); // ulkenin teklif ettigi fiyat
            text4.setText(yah);

            // dil metinlerini al
            String ticaret_gelen1 = getResources().getString(R.string.ticaret_gelen1);
            String ticaret_gelen2 = getResources().getString(R.string.ticaret_gelen2);

            // Labels for money and unit cost, plus the two captions ticb1 and ticb2; the profit
            // check below picks one caption.
            String para_cls1 = getResources().getString(R.string.para);
            String para_cls11 = getResources().getString(R.string.birim_maliyet);
            String ticb1 = getResources().getString(R.string.tica1);
            String ticb2 = getResources().getString(R.string.tica2);

            String faka = getFactoryName(fab_index);
            // Shown as owned/offered followed by the factory name, for example 5/3 and the name.
            String faka_full = fabrikalarVeri + "/" + adet + " " + faka;

            // verileri doldur
            text1.setText(TextUtils.concat(isim55));
            text2.setText(TextUtils.concat(isim55 + ", " + ticaret_gelen1));

            // text3 is set here from this first t3. t3 is then reused for text5, which does not
            // change what text3 already shows.
            CharSequence t3 = TextUtils.concat(ticaret_gelen2 + faka_full + "\n" + para_cls1 + GameUtils.formatMoney(text4.getText().toString()) + " " + oyuncu_sembol777);
            text3.setText(t3);

            // The difference is price minus total cost. With a price of 18000 and a cost of 15000
            // it formats 3000; with a price of 12000 it formats -3000.
            String text5s = GameUtils.formatMoney(String.valueOf(Long.parseLong(yah) - maliyet_fab)) + " " + oyuncu_sembol777;

            // karlılık kontrolü
            if (Long.parseLong(yah) > maliyet_fab) { // Karlı
                text5.setTextColor(Color.parseColor("#457725"));
                t3 = TextUtils.concat(para_cls11 + GameUtils.formatMoney(String.valueOf(maliyet_fab)) + " " + oyuncu_sembol777, "\n", ticb1, text5s);
            } else { // Zararlı
                text5.setTextColor(Color.parseColor("#a6001a"));
                t3 = TextUtils.concat(para_cls11 + GameUtils.formatMoney(String.valueOf(maliyet_fab)) + " " + oyuncu_sembol777, "\n", ticb2, text5s);
            }
            text5.setText(t3);

            // These final copies let the anonymous listeners capture the views and the dialog; the
            // other captured locals are already effectively final.
            final ImageButton btn1_f = btn1;
            final ImageButton btn2_f = btn2;
            final TextView text4_f = text4;
            final Dialog prn_f = prn;
            final TextView text5_f = text5;
            final TextView text2_f = text2;
            final Activity_oyun_ekran mActivity = Activity_oyun_ekran.this;

            // teklifi kabul et
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the same views and label strings used to build the offer text, so
                    // acceptTrade works on the very text3, text5, text2 and buttons shown in this
                    // dialog.
                    mActivity.acceptTrade(text4_f, fabrikalarVeri, adet, fab_index, text3, ticaret_gelen2, para_cls1, oyuncu_sembol777, maliyet_fab, text5_f, para_cls11, ticb1, ticb2, text2_f, btn1_f, btn2_f, view);
                }
            });

            // teklifi reddet
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the factory index, the offered quantity, the price view and the
                    // dialog to rejectTrade.
                    mActivity.rejectTrade(fab_index, adet, text4_f, prn_f, view);
                }
            });

            // pencereyi kapat
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeTradeDialog(prn_f, view);
                }
            });
            // The dialog is shown only after every view and listener is set, so an exception
            // earlier leaves no dialog on screen.
            prn.show();
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Plays the given raw resource only when the stored oyun_ses_efekt flag is "1". The default
     * "0" keeps effects silent until the setting is written.
     */
    public void playSound(int mp3) {
        try {
            SharedPreferences veri_ses = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String ses_efekt = veri_ses.getString("oyun_ses_efekt", "0");

            if (ses_efekt.equals("1")) {
                // Önceki oynatıcı varsa önce tamamen temizle
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.reset();
                    mp.release();
                    mp = null;
                }

                // Yeni sesi çal
                mp = MediaPlayer.create(this, mp3);
                mp.start();
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * Unlike the trade offer, this first rolls a chance. Only a draw above 124 in the 1 to 160
     * range goes on to pick a record, so most calls do nothing.
     */
    public void showIncomingInvestors() { // yapay zeka ulkesinden gelen yatirimci penceresi
        try {
            if (GameUtils.randomInt(1, 160) > 124) {
                int rastgeleUlke = GameUtils.randomInt(1, 100);

                // kayitli oyunu al
                SharedPreferences veri_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncu_sembol777 = veri_oyun.getString("oyuncu_sembol", "TL");
                String ulke_full = veri_oyun.getString("oyunULKE" + rastgeleUlke, "");

                // veri degerlerini topla
                String isim55 = GameUtils.getField(ulke_full, 0);
                String resim = GameUtils.getField(ulke_full, 6);
                String yapay_zeka = GameUtils.getField(ulke_full, 10);
                String durum55 = GameUtils.getField(ulke_full, 17);
                String adam_sayi = GameUtils.getField(ulke_full, 22);

                // The record must be YAPAYZEKA and DURUM1 and must have a positive count at field
                // 22. A non-numeric count throws and is logged by the outer catch.
                if (yapay_zeka.equals("YAPAYZEKA") && durum55.equals("DURUM1") && Long.parseLong(adam_sayi) > 0L) {
                    // maden parasi ve kisi basi yatirim carpani
                    int maden_para = GameUtils.randomInt(1450000, 5780001);
                    int carpan = GameUtils.randomInt(1071, 1453);
                    // A long times an int stays long, so the product cannot overflow an int. For
                    // example, 200 people at a multiplier of 1100 give 220000.
                    long yatirim = Long.parseLong(adam_sayi) * carpan;

                    // ozel dialog olustur
                    final Dialog prn = new Dialog(this, R.style.Tema_Tam_Ekran);
                    prn.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    prn.setContentView(R.layout.custom_gelen_adamlar);
                    prn.setCancelable(false);

                    // ozel diyalog bilesenleri
                    ImageView bayrak = (ImageView) prn.findViewById(R.id.xml_cus2147666gelenadam1);
                    TextView text1 = (TextView) prn.findViewById(R.id.xml_cus2147666gelenadam2);
                    TextView text2 = (TextView) prn.findViewById(R.id.xml_cus2147666gelenadam3);
                    TextView text3 = (TextView) prn.findViewById(R.id.xml_cus2147666gelenadam4);

                    // toplam kazanc
                    final long toplam = maden_para + yatirim;

                    ImageButton btn1 = (ImageButton) prn.findViewById(R.id.xml_cus2147666gelenadamb1);
                    ImageButton btn2 = (ImageButton) prn.findViewById(R.id.xml_cus2147666gelenadamb2);

                    // ulke bayragini yukle
                    try {
                        // Only the flag is loaded here, in its own try, so a missing drawable is
                        // logged and the dialog still appears.
                        int l = getResources().getIdentifier("border_hd_" + resim, "drawable", getPackageName());
                        Glide.with(this).load(l).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(bayrak);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }

                    // verileri doldur
                    try {
                        SpannableString secilen = GameUtils.coloredText(getResources().getString(R.string.adamlar_custom_secilen) + adam_sayi, "#ffbb00", 0.9F);
                        SpannableString eks = GameUtils.coloredText(getResources().getString(R.string.invest_eks)
                                + "+" + GameUtils.formatMoney(String.valueOf(yatirim)) + " " + oyuncu_sembol777, "#f1eaee", 0.9F);

                        // rastgele yatirim alani
                        int alan = GameUtils.randomInt(1, 15);
                        int alan_id = getResources().getIdentifier("yatirim" + alan, "string", getPackageName());
                        String alan_bilgi = getResources().getString(R.string.alan_bilgi) + getResources().getString(alan_id);

                        String onay = isim55 + ", " + getResources().getString(R.string.adamlar_onay) + "\n\n" + alan_bilgi;
                        String maden = getResources().getString(R.string.maden_para)
                                + GameUtils.formatMoney(String.valueOf(maden_para)) + " " + oyuncu_sembol777;

                        text1.setText(TextUtils.concat(isim55, "\n", secilen, "\n", eks));
                        text2.setText(onay);
                        text3.setText(maden);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
                    }

                    final Dialog prn_f = prn;
                    final Activity_oyun_ekran mActivity = Activity_oyun_ekran.this;

                    // yatirimcilari kabul et
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // acceptInvestors gets the precomputed total and the dialog; the
                            // amount is not recomputed from the dialog text.
                            mActivity.acceptInvestors(toplam, prn_f, view);
                        }
                    });

                    // pencereyi kapat
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeInvestorsDialog(prn_f, view);
                        }
                    });
                    prn_f.show();
                }
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * The back key opens the settings menu instead of finishing the activity, because the default
     * back handling is never called.
     */
    @Override
    public void onBackPressed() {
        showSettingsMenu();
    }

    /**
     * Dispatches by view id. Every branch starts with the same 400 ms check against the shared
     * timestamp. Example: with taps at 1000 ms and 1300 ms, the second is dropped without moving
     * the timestamp, so a tap at 1450 ms is accepted.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        try {
            if (id == R.id.xml_oyunekranBIRIMAL) {
                // cift tiklamayi engelle
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // bm_durum is a '#'-separated record: field 0 holds the stage and field 2 the
                // decision code. The default stage YOK never blocks.
                String bm_durum = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_asama = GameUtils.getField(bm_durum, 0);
                String bm_karar = GameUtils.getField(bm_durum, 2);

                // birlesmis milletler karari birim almayi engelliyor
                if (bm_asama.equals("DEVAM") && bm_karar.equals("2")) {
                    SpannableString engel = GameUtils.coloredText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7F);
                    new DialogHelper(this, getResources()).showInfo(true, false,
                            getResources().getString(R.string.bm610881_ust).toUpperCase(),
                            new SpannableString[]{engel}, R.drawable.bm_kilit);
                    return;
                }
                // With no block, opens Activity_ekle by class name through GameUtils.openActivity.
                GameUtils.openActivity(this, getPackageName(), "Activity_ekle");
            } else if (id == R.id.xml_oyunekranEKONOMI) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showEconomy();
            } else if (id == R.id.xml_oyunekranARASTIRMA) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_tekno_sayfa");
            } else if (id == R.id.xml_oyunekranHUKUMET) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showGovernment();
            } else if (id == R.id.xml_oyunekranGUVENLIK) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showSecurity();
            } else if (id == R.id.xml_oyunekranVERSIYONPRE) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new DialogHelper(this, getResources()).showPremiumOffer();
            } else if (id == R.id.xml_oyunekranULKELER) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showCountries();
            } else if (id == R.id.xml_oyunekranAJANMERKEZ) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                SharedPreferences veri_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String teknik = veri_oyun.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                String bm_durum = veri_oyun.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_asama = GameUtils.getField(bm_durum, 0);
                String bm_karar = GameUtils.getField(bm_durum, 2);

                // birlesmis milletler karari casus eklemeyi engelliyor
                if (bm_asama.equals("DEVAM") && bm_karar.equals("3")) {
                    SpannableString engel = GameUtils.coloredText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7F);
                    new DialogHelper(this, getResources()).showInfo(true, false,
                            getResources().getString(R.string.bm610881_ust).toUpperCase(),
                            new SpannableString[]{engel}, R.drawable.bm_kilit);
                    return;
                }

                // casus teknolojisi arastirilmis mi
                if (GameUtils.getField(teknik, 0).equals("1")) {
                    GameUtils.openActivity(this, getPackageName(), "Activity_casus_ekle");
                    return;
                }
                showWarning(getResources().getString(R.string.teknik_az_casus1));
            } else if (id == R.id.xml_oyunekranVIDEO) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // odullu video hazirsa goster, degilse bekleme mesaji ver
                RewardedAd reklam = rewardedAd;
                if (reklam != null) {
                    final Activity_oyun_ekran mActivity = this;
                    reklam.show(this, rewardItem -> mActivity.onRewardEarned(rewardItem));
                    return;
                }
                // With no loaded video, a toast asks the player to wait and nothing is opened.
                GameUtils.showToast(this, "#34A853", getResources().getString(R.string.video_bekle) + "...");
            } else if (id == R.id.xml_oyunekranDEVLET1) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // sadece premium surumde acilir
                if (GameUtils.edition[0].equals("PREMIUM")) {
                    GameUtils.openActivity(this, getPackageName(), "Activity_kurulus_ekran");
                } else {
                    new DialogHelper(this, getResources()).showPremiumOffer();
                }
            } else if (id == R.id.xml_oyunekranDEVLET2) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // sadece premium surumde acilir
                if (GameUtils.edition[0].equals("PREMIUM")) {
                    GameUtils.openActivity(this, getPackageName(), "Activity_bm");
                } else {
                    new DialogHelper(this, getResources()).showPremiumOffer();
                }
            } else if (id == R.id.xml_oyunekranRAPORLAR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_istatistik");
            } else if (id == R.id.xml_oyunekranPUANLAR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_puan_durumu");
            } else if (id == R.id.xml_oyunekranGOREVLER) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_gorev");
            } else if (id == R.id.xml_oyunekranAYARLAR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showSettingsMenu();
            } else if (id == R.id.xml_oyunekranHBR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showNews();
            } else if (id == R.id.xml_oyunekranWORLD) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_oyun_harita");
            } else if (id == R.id.xml_oyunekranIZINLER) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showPermissions();
            } else if (id == R.id.xml_oyunekranGUNBITIR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // gunu bitir, buton tekrar basilmasin
                try {
                    endDayButton.setEnabled(false);
                    endDayButton.setAlpha(0.4F);
                    endDay();
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }

                // lite surumde ara sira tam ekran reklam goster
                try {
                    // The full-screen ad runs only in the LITE edition, only on a draw above 76,
                    // and only if interstitialAd is loaded.
                    if (GameUtils.edition[0].equals("LITE") && GameUtils.randomInt(1, 100) > 76) {
                        FullScreenAd reklam = interstitialAd;
                        if (reklam != null) {
                            reklam.show(this);
                        }
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }

                // odullu video hazirsa video butonunu goster
                try {
                    // After each end of day, the video button's visibility follows whether
                    // rewardedAd is loaded. The return only skips the hide step, and a draw above
                    // 92 also plays the shake animation.
                    if (rewardedAd != null) {
                        videoButton.setVisibility(View.VISIBLE);
                        if (GameUtils.randomInt(1, 100) > 92) {
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.animasyon_titreme);
                            videoButton.startAnimation(animation);
                        }
                        return;
                    }
                    videoButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }
}
