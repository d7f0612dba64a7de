package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is 0 until the first accepted launch and is compared with elapsedRealtime.
     */
    private static long sonTiklamaZamani = 0;
    public TextView counterText, countryInfoText, detailText;
    public ImageView terrainImage;
    public ImageButton previousButton, nextButton, allianceButton, stateActionButton, consulateButton, friendshipButton, stateOptionButton;
    public Button collectButton1, collectButton2, collectButton3;
    /**
     * This is the 1-based index of the country on screen.
     */
    public int passing;

    //Seçili ülkenin bilgilerini ekrana yazar.
    private void refreshCountryData() {

        try {

            // Each section below has its own try, so a bad field stops only its own section and
            // the later images and buttons are still set.
            checkButtonsAmbess();

            //Verileri Çekiyoruz
            SharedPreferences ulke = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Each country is stored under oyunULKE plus its index, and passing is kept within 1
            // to 100 by the navigation buttons.
            String veriUlke = ulke.getString("oyunULKE" + passing, "");

            String dbULKEAD = GameUtils.getField(veriUlke, 0);
            String dbREJIM = GameUtils.getField(veriUlke, 1);
            String dbALTIN = GameUtils.getField(veriUlke, 3);
            String dbNUFUS = GameUtils.getField(veriUlke, 5);
            String dbTOPRAKTIP = GameUtils.getField(veriUlke, 6);
            String dbPARABIRIM = GameUtils.getField(veriUlke, 7);
            String dbMISYON = GameUtils.getField(veriUlke, 10);
            String dbKULLIMKATSAYISI = GameUtils.getField(veriUlke, 13);
            String dbHAREKET = GameUtils.getField(veriUlke, 17);
            String dbAJANSAYISI = GameUtils.getField(veriUlke, 18);
            String dbTOPLAMA = GameUtils.getField(veriUlke, 27);
            String dbTOPLAMA1 = GameUtils.getSubField(dbTOPLAMA, 0);
            String dbTOPLAMA2 = GameUtils.getSubField(dbTOPLAMA, 1);
            String dbTOPLAMA3 = GameUtils.getSubField(dbTOPLAMA, 2);
            String dbBIRIMDURUM = GameUtils.getField(veriUlke, 30);
            String dbBIRIMDURUM1 = GameUtils.getSubField(dbBIRIMDURUM, 1);
            String dbBIRIMDURUM2 = GameUtils.getSubField(dbBIRIMDURUM, 2);

            String veriivme = ulke.getString("sys_izin_dostluk", "0");

            //Kaçıncı ülkede olduğumuzu buradan takip ediyoruz
            try {
                if (passing <= 1) {
                    previousButton.setEnabled(false);
                    previousButton.setAlpha(0.4f);
                }
                if (passing >= 100) {
                    nextButton.setEnabled(false);
                    nextButton.setAlpha(0.4f);
                }

                // The total comes first and the current index second, for example 100 / 7.
                counterText.setText(TextUtils.concat("100 / ", String.valueOf(passing)));

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Bilgilerin Aktarıldığı bölüm
            try {
                SpannableString ss = GameUtils.coloredText(dbULKEAD + "\n", "#763C28", 1.20f);
                SpannableString ss1;
                //Ajan sayısı yazılıyor
                if (Long.parseLong(dbAJANSAYISI) > 0) {
                    ss1 = GameUtils.coloredText(getResources().getString(R.string.ulke_ajan_adet) + dbAJANSAYISI, "#373538", 0.90f);
                } else {
                    ss1 = GameUtils.coloredText(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.90f);
                }

                // sys_izin_dostluk is one value for all countries. Any value above 0 blocks the
                // friendship button on every country.
                int vme = Integer.parseInt(veriivme);
                if (vme <= 0) {
                    friendshipButton.setEnabled(true);
                    friendshipButton.setAlpha(1f);
                } else {
                    friendshipButton.setEnabled(false);
                    friendshipButton.setAlpha(0.4f);
                }

                //Hareket durumu yazılıyor
                switch (dbHAREKET) {
                    case "DURUM1": {
                        try {
                            SpannableString ssR = GameUtils.coloredText(getResources().getString(R.string.hareket_ad1) + "\n", "#004d33", 0.90f);
                            countryInfoText.setText(TextUtils.concat(ss, ssR, ss1));

                            // This comes after the sys_izin_dostluk check and overrides it, so in
                            // DURUM1 friendship is always disabled.
                            friendshipButton.setEnabled(false);
                            friendshipButton.setAlpha(0.4f);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        break;
                    }
                    case "DURUM2": {
                        try {
                            SpannableString ssR = GameUtils.coloredText(getResources().getString(R.string.hareket_ad2) + "\n", "#e06000", 0.90f);
                            countryInfoText.setText(TextUtils.concat(ss, ssR, ss1));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    }
                    case "DURUM3": {
                        try {
                            SpannableString ssR = GameUtils.coloredText(getResources().getString(R.string.hareket_ad3) + "\n", "#a6001a", 0.90f);
                            countryInfoText.setText(TextUtils.concat(ss, ssR, ss1));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    }
                }
                // The state, option and consulate buttons are usable only in DURUM1.
                if (dbHAREKET.equals("DURUM1")) {
                    stateActionButton.setAlpha(1f);
                    stateActionButton.setEnabled(true);

                    stateOptionButton.setAlpha(1f);
                    stateOptionButton.setEnabled(true);

                    consulateButton.setAlpha(1f);
                    consulateButton.setEnabled(true);

                    //Konsolosluk Resimleri...
                    if (dbBIRIMDURUM1.equals("1") && dbBIRIMDURUM2.equals("1")) {
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.konsolosluk_green).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata)).into(consulateButton);
                    } else {
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.konsolosluk_red).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata)).into(consulateButton);
                    }
                } else {
                    stateActionButton.setAlpha(0.4f);
                    stateActionButton.setEnabled(false);

                    stateOptionButton.setAlpha(0.4f);
                    stateOptionButton.setEnabled(false);

                    consulateButton.setAlpha(0.4f);
                    consulateButton.setEnabled(false);

                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                //Kurulus Kartı
                switch (dbREJIM) {
                    case "NATO": {
                        //Resim Bilgileri Yazılıyor.
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata)).into(allianceButton);

                        break;
                    }
                    case "SCO": {
                        //Resim Bilgileri Yazılıyor.
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata)).into(allianceButton);

                        break;
                    }
                    case "OZEL": {
                        //Özel Kurulus Resimleri Var.
                        //Kurulus Verileri Kontrol Ediliyor.
                        String dbKURULUS = new Activity_kurulus_ekran().getFoundationDetail(this, 1);
                        // getIdentifier returns 0 when no drawable with this name exists.
                        int Ind = getResources().getIdentifier("rees_birlik_edit" + GameUtils.getField(dbKURULUS, 10), "drawable", getPackageName());

                        //Resim Bilgileri Yazılıyor.
                        ((RequestBuilder<Drawable>) Glide.with(this).load(Ind).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata)).into(allianceButton);
                        break;
                    }
                    default: {
                        //Default Değerdir..
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata)).into(allianceButton);
                        break;
                    }
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Burası Misyon Toplama
            //dbMISYON Bilgisi
            try {

                switch (dbMISYON) {
                    case "FETIH": {
                        // All buttons are hidden first, so only the three collect buttons are
                        // shown for a conquered country.
                        hideAllButtons();

                        //Toplamalar Ayarlanıyor
                        if (Integer.parseInt(dbTOPLAMA1) <= 0) {
                            collectButton1.setEnabled(true);
                            collectButton1.setAlpha(1f);
                            collectButton1.setVisibility(View.VISIBLE);

                            collectButton1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
                        } else {
                            collectButton1.setEnabled(false);
                            collectButton1.setAlpha(0.4f);
                            collectButton1.setVisibility(View.VISIBLE);

                            collectButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), dbTOPLAMA1, " ", getResources().getString(R.string.sadece_gun)));
                        }

                        if (Integer.parseInt(dbTOPLAMA2) <= 0) {
                            collectButton2.setEnabled(true);
                            collectButton2.setAlpha(1f);
                            collectButton2.setVisibility(View.VISIBLE);

                            collectButton2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
                        } else {
                            collectButton2.setEnabled(false);
                            collectButton2.setAlpha(0.4f);
                            collectButton2.setVisibility(View.VISIBLE);

                            collectButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), dbTOPLAMA2, " ", getResources().getString(R.string.sadece_gun)));
                        }

                        if (Integer.parseInt(dbTOPLAMA3) <= 0) {
                            collectButton3.setEnabled(true);
                            collectButton3.setAlpha(1f);
                            collectButton3.setVisibility(View.VISIBLE);

                            collectButton3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
                        } else {
                            collectButton3.setEnabled(false);
                            collectButton3.setAlpha(0.4f);
                            collectButton3.setVisibility(View.VISIBLE);

                            collectButton3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), dbTOPLAMA3, " ", getResources().getString(R.string.sadece_gun)));
                        }
                        long dbluALTIN = Long.parseLong(dbALTIN);
                        long dbluFREE = Long.parseLong(dbNUFUS);

                        // This overwrites the country text set by the movement section. That is
                        // why this section must run after it.
                        SpannableString ss = GameUtils.coloredText(dbULKEAD, "#000000", 1.20f);
                        // The 100 percent is fixed because a conquered country is saved with
                        // coefficient 100.
                        SpannableString ss1 = GameUtils.coloredText("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.80f);

                        SpannableString ssRed1 = GameUtils.coloredText("• " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
                        SpannableString ssRed2 = GameUtils.coloredText("• " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
                        SpannableString ssRue1 = GameUtils.coloredText("+" + GameUtils.formatNumber(String.valueOf(dbluALTIN)) + " " + dbPARABIRIM, "#004d33", 1.0f);
                        SpannableString ssBlue1 = GameUtils.coloredText("+" + GameUtils.formatNumber(String.valueOf(dbluFREE)) + " " + getResources().getString(R.string.sadece_insan), "#004d33", 1.0f);

                        //Bilgilerin Aktarıldığı bölüm
                        countryInfoText.setText(TextUtils.concat(ss, "\n", ss1));
                        detailText.setText(TextUtils.concat(ssRed1, ssRue1, "\n", ssRed2, ssBlue1));

                        break;
                    }
                    case "YAPAYZEKA": {
                        SpannableString ss = GameUtils.coloredText(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.10f);
                        // The coefficient is shown as a percentage next to the notice text.
                        SpannableString ss1 = GameUtils.coloredText("%" + dbKULLIMKATSAYISI, "#763C28", 1.10f);

                        //Bilgilerin Aktarıldığı bölüm
                        detailText.setText(TextUtils.concat(ss, ss1));

                        break;
                    }
                    default: {
                        break;
                    }
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Toprak Tipine Göre Resim Ayarlıyoruz
            try {

                // The terrain image name is built from field 6. An unknown terrain type gives
                // identifier 0.
                int getIndexImages = getResources().getIdentifier("border_masa_" + dbTOPRAKTIP, "drawable", getPackageName());
                ((RequestBuilder<Drawable>) Glide.with(this).load(getIndexImages).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata)).into(terrainImage);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }

    //Katsayı 100'e ulaştıysa ülke fethedilmiş olarak kaydedilir.
    private void satelliteAdd2() {

        try {
            SharedPreferences setting = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String veriUlke = setting.getString("oyunULKE" + passing, "HATA");

            int vksayi = Integer.parseInt(GameUtils.getField(veriUlke, 13));
            // The coefficient is checked before any change, so a record below 100 is never
            // written. Because the whole step is inside the try, a parse failure leaves the stored
            // record as it was.
            if (vksayi >= 100) {

                // FETIH in field 10 is what refreshCountryData reads as the mission to show the
                // conquest view. YOK in field 1 makes it fall to the default alliance image.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 10, "FETIH"); //Misyon
                // The coefficient is clamped to exactly 100, even if it had gone past it.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 13, "100");
                veriUlke = GameUtils.replaceField(veriUlke, "#", 1, "YOK");

                //Ajan Sayılarını Resetliyoruz.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 18, "0"); //Ajan Sayı
                // These fields are reset together with the agent count.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 21, "0");
                veriUlke = GameUtils.replaceField(veriUlke, "#", 22, "0");
                veriUlke = GameUtils.replaceField(veriUlke, "#", 26, "0");

                // The consulate field keeps nine sub-fields. refreshCountryData shows the green
                // consulate image only when sub-fields 1 and 2 are both 1, so this reset brings
                // back the red image.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 30, "0-0-0-0-0-0-0-0-0"); //Konsoloslukları Sıfırlıyoruz.

                saveStringPref("oyunULKE" + passing, veriUlke);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Uydu fırlatma: başarıda gelir eklenir, başarısızlıkta uydu kaydı güncellenir
    private void launchSatellite2(String dbUlke, int say, Button t13, Button t17, Dialog dialogX1, String pbirim, View vX1) {
        try {
            // The static timestamp is shared by every instance of this screen. A second launch
            // within 640 ms of the last accepted one is dropped without a report. On the first
            // call the stored 0 lets it through.
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 640){
                return;
            }

            sonTiklamaZamani = SystemClock.elapsedRealtime();

            //Uydu Başarılı
            if (GameUtils.randomInt(1, 100) > 38) {
                int baz1 = GameUtils.randomInt(35000, 170000);

                int cpn2 = (GameUtils.randomInt(1400, 2700));
                int ek_baz = (GameUtils.randomInt(2500000, 4000000));

                long arsa = Long.parseLong(GameUtils.getField(dbUlke, 2));

                // The product is long because arsa is long, so cpn2 * arsa cannot overflow int.
                // Example: baz1 35000, cpn2 1400 and arsa 1000 give 35000 + 1400000 = 1435000.
                long deger_ekle = ((baz1 + (cpn2 * arsa)));

                //Değer rastgele bir üst sınırla kısıtlanıyor
                deger_ekle = Math.min(ek_baz, deger_ekle);

                applyIncome(deger_ekle, say);
                // Both buttons are disabled on success and on failure, so one dialog allows a
                // single launch.
                t13.setEnabled(false);
                t17.setEnabled(false);
                dialogX1.dismiss();

                try {
                    SpannableString ss1 = GameUtils.coloredText(getResources().getString(R.string.te_uydu_ekran2) + "\n", "#317f43", 0.80f);
                    SpannableString ss2 = GameUtils.coloredText(getResources().getString(R.string.para), "#000000", 0.80f);
                    SpannableString ss3 = GameUtils.coloredText("+" + GameUtils.formatNumber(String.valueOf(deger_ekle)) + " " + pbirim, "#317f43", 0.80F);

                    ReportDialog reportDialog = new ReportDialog(this, getResources());
                    reportDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1, ss2, ss3}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            } else {
                //Uydu Başarısız
                dialogX1.dismiss();
                try {

                    //Uydu bilgisi kaydediliyor
                    String setD = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_uydu", "0#0#0#0#0");
                    // A failed launch writes say into field 3 of oyuncu_uydu. When nothing is
                    // stored yet, the default gives five zero fields, so that index exists.
                    setD = GameUtils.replaceField(setD, "#", 3, String.valueOf(say));
                    saveStringPref("oyuncu_uydu", setD);

                    t13.setEnabled(false);
                    t17.setEnabled(false);

                    SpannableString ss1 = GameUtils.coloredText(getResources().getString(R.string.te_uydu_ekran3), "#a02128", 0.80f);

                    ReportDialog reportDialog = new ReportDialog(this, getResources());
                    reportDialog.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
