package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is static, so one timestamp debounces every handler in this class and every instance of
     * the activity. A tap on any guarded control blocks the others for 500 or 750 ms.
     */
    private static long lastClickTime;
    public String unitType="ASKER";

    public int rollPercent1=10;
    public int rollPercent2=10;
    public int rollPercent3=10;
    public int rollPercent4=10;

    public int countryIndex;
    public TextView levelText;
    public TextView infoText;
    public TextView detailText;
    public ImageView flagImage;

    public ImageButton backButton;
    public ImageButton decreaseLevelButton;
    public ImageButton infoButton;
    public ImageButton backButton2;
    public ImageButton foundationButton;

    public ImageButton navButtonK;
    public ImageButton actionButton1;
    public ImageButton navButtonM;
    public ImageButton actionButton3;

    public ImageButton agentButton1;
    public ImageButton agentButton2;
    public ImageButton agentButton3;
    public ImageButton agentButton4;

    public ImageButton actionButton12;
    public ImageButton actionButton2;
    public ImageButton actionButton32;
    public ImageButton actionButton4;

    public ImageButton friendshipButton;
    public ImageButton navButtonX;
    public ImageButton navButtonY;
    public ImageButton hiddenResButton;

    public ImageButton actionButton22;
    public ImageButton facilityButton2;
    public ImageButton facilityButton3;
    public ImageButton facilityButton4;

    public Button collectButton1;
    public Button collectButton2;
    public Button collectButton3;

    public LinearLayout contentLayout;

    private void onJointProductionConfirmClick(Spinner bb_spinner_, Spinner bbb_spinner_, String discountPercent, Dialog dialog, View view) {
        try {
            // HIZLI ART ARDA TIKLAMALARI ENGELLE
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 750) return;
            // The timestamp is stored before any work runs, so an attempt that later fails on
            // parsing still starts the debounce window.
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                String prices[] = {"50", "100", "500"};
                // This holds the selected spinner position as text, not a price. That index goes
                // into the production value and the saved record unchanged.
                String bb_price = String.valueOf(bb_spinner_.getSelectedItemPosition());
                // The quantity spinner must have no more than three items. A higher position
                // throws an index error, which is only logged, and nothing is saved.
                String bbb_number = prices[bbb_spinner_.getSelectedItemPosition()];
                String unitPrice;
                long productionValue;
                if (unitType.equals("ASKER")) {
                    // For ASKER, spinner position p reads unitPrices[p + 5], so unitPrices needs
                    // at least five entries before the first selectable one.
                    unitPrice = GameUtils.unitPrices[bb_spinner_.getSelectedItemPosition() + 5];
                    // Integer division truncates here. With quantity "100" and position 2, the
                    // result is 100/26 = 3, plus 2*4 = 8, giving 11.
                    productionValue = (Long.parseLong(bbb_number) / 26) + (Long.parseLong(bb_price) * 4);
                } else {
                    unitPrice = GameUtils.productPrices[bb_spinner_.getSelectedItemPosition()];
                    productionValue = Activity_fabrika.calculateCost(Long.parseLong(bbb_number), Long.parseLong(unitPrice));
                }
                // The cost before discount is unit price times quantity. For example, a unit price
                // of 20 and quantity 50 gives 1000.
                long totalCost = Long.parseLong(unitPrice) * Integer.parseInt(bbb_number);
                // percentOf receives the share to pay, 100 minus the discount. discountPercent
                // must parse as an int; otherwise the catch below logs it and no money or record
                // changes.
                long finalCost = GameUtils.percentOf(100 - Integer.parseInt(discountPercent), totalCost);
                // This is a '#'-separated record. Field order is countryIndex, 9999,
                // productionValue, unitType, position, quantity, finalCost, 10, 15, after the
                // leading 1. Any code that reads "beraber_uret" depends on this order.
                String tetiklenecek = "1#" + countryIndex + "#9999#" + productionValue + "#" + unitType + "#" + bb_price + "#" + bbb_number + "#" + finalCost + "#" + 10 + "#15";
                long total_ = (Long.parseLong(getSharedPreferences("dat7756396242", 0).getString("oyuncu_toplam_para", "0")) - finalCost);
                // The check is strictly greater than zero, so a purchase that would leave the
                // balance at exactly 0 is refused, as is one that would make it negative.
                if (total_ > 0) {
                    String ulke_bilgi = getCountryStatus(countryIndex);
                    String resim_ekle = getResources().getString(R.string.beraber825966_sayfa_kabul);
                    String resim_red_ekle = getResources().getString(R.string.beraber825966_sayfa_red);
                    // Both result texts carry the placeholder "11111", which is swapped for the
                    // country status before either toast can show.
                    resim_ekle = resim_ekle.replace("11111", ulke_bilgi);
                    resim_red_ekle = resim_red_ekle.replace("11111", ulke_bilgi);
                    // ŞANSA İŞBİRLİĞİ YAP, OLUMLU SONUÇ ÇIKMASI İÇİN BU İŞLEMİ YAPIYORUZ...
                    if (GameUtils.randomInt(1, 100) > 20) {
                        // OLUMLU SONUÇ ÇIKTI ÜRETİME KAYDET...
                        saveStringPref("beraber_uret", tetiklenecek);
                        // The production record is saved before the balance is reduced. Both
                        // writes happen only on the success path.
                        saveStringPref("oyuncu_toplam_para", String.valueOf(total_));
                        dialog.dismiss();

                        showCustomToast(resim_ekle,
                                R.drawable.resim_uygun);
                    } else {
                        // SONUÇ OLUMLU ÇIKMADI...
                        dialog.dismiss();
                        showCustomToast(resim_red_ekle,
                                R.drawable.resim_hata);
                    }
                } else {
                    // PARA YETERSİZ
                    GameUtils.showColoredToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void updateSatelliteAndCountryStatus(long f, int i) {
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", 0);
            // TOPLAM PARAYI GÜNCELLE
            String toplam_para = sp.getString("oyuncu_toplam_para", "0");
            // UYDU DURUMUNU GÜNCELLE
            String satellite_info = sp.getString("oyuncu_uydu", "0#0#0#0#0");
            // ÜLKENİN DURUMUNU GÜNCELLE
            String country_info = sp.getString("oyunULKE" + countryIndex, "HATA");
            String result_combination = "";
            // Field 17 of the country record moves only forward. DURUM1 may stay or drop to
            // DURUM2, DURUM2 may advance to DURUM3, and DURUM3 never changes. Any other value,
            // including a missing record read as "HATA", becomes DURUM2.
            switch (GameUtils.getField(country_info, 17)) {
                case "DURUM1":
                    if (GameUtils.randomInt(1, 100) > 55) result_combination = "DURUM1";
                    else result_combination = "DURUM2";
                    break;
                case "DURUM2":
                    if (GameUtils.randomInt(1, 100) > 63) result_combination = "DURUM3";
                    else result_combination = "DURUM2";
                    break;
                case "DURUM3":
                    result_combination = "DURUM3";
                    break;
                default:
                    result_combination = "DURUM2";
                    break;
            }
            // All three new values are built before any save. If the stored money is not a number,
            // the parse throws here and none of the three preferences is changed.
            String newTotal = String.valueOf(Long.parseLong(toplam_para) + f);
            // Only field 3 of the satellite record is replaced with i. The default "0#0#0#0#0"
            // makes sure that field exists for a new player.
            String newSatelliteInfo = GameUtils.replaceField(satellite_info, "#", 3, String.valueOf(i));
            String newCountryInfo = GameUtils.replaceField(country_info, "#", 17, result_combination);
            this.saveStringPref("oyuncu_toplam_para", newTotal);
            this.saveStringPref("oyuncu_uydu", newSatelliteInfo);
            this.saveStringPref("oyunULKE" + countryIndex, newCountryInfo);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void onVoteType4Click(Button b1, Button b2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 500) return;
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                // The "bm_durum" record is "OYLAMA#<1..5 roll>#4#<10..20 roll>#0#country#5#30".
                // This type uses the value 4 in the third field.
                String BMT = "OYLAMA#" + GameUtils.randomInt(1, 5) + "#" + 4 + "#" + GameUtils.randomInt(10, 20) + "#0#" + countryIndex + "#5#30";
                saveStringPref("bm_durum", BMT);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // The buttons are disabled and faded even if building or saving the vote failed,
            // because that failure is caught inside the inner block.
            b1.setEnabled(false);
            b1.setAlpha(0.4f);
            b2.setEnabled(false);
            b2.setAlpha(0.4f);
            showImageToast2(this.getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void initViews() {
        try {
            contentLayout = (LinearLayout) this.findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
            levelText = (TextView) this.findViewById(R.id.xml_ulkebilgilerSIRALAMA);
            infoText = (TextView) this.findViewById(R.id.xml_ulkebilgilerUSTBILGI);
            detailText = (TextView) this.findViewById(R.id.xml_ulkebilgilerORTABILGI);

            flagImage = (ImageView) this.findViewById(R.id.xml_ulkebilgilerBAYRAK);

            backButton = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerBTNGERI);
            decreaseLevelButton = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerYON_LEFT);
            infoButton = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerYON_RIGHT);
            backButton2 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerBM);
            foundationButton = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
            navButtonK = (ImageButton) this.findViewById(R.id.xml_ulkebilgiler_buz_ortak);

            actionButton1 = (ImageButton) this.findViewById(R.id.xml_ulkebilgiler_buz_adam);

            navButtonM = (ImageButton) this.findViewById(R.id.xml_ulkebilgiler_buz_ticaret);

            actionButton3 = (ImageButton) this.findViewById(R.id.xml_ulkebilgiler_buz_bina);

            agentButton1 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerAJAN1);
            agentButton2 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerAJAN2);
            agentButton3 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerAJAN3);
            agentButton4 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerAJAN4);

            actionButton12 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerA1);
            actionButton2 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerA2);
            actionButton32 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerA3);
            actionButton4 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerA4);

            friendshipButton = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerD1);
            navButtonX = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerD2);
            navButtonY = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerD3);
            hiddenResButton = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerD4);

            actionButton22 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerMB1);
            facilityButton2 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerMB2);
            facilityButton3 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerMB3);
            facilityButton4 = (ImageButton) this.findViewById(R.id.xml_ulkebilgilerMB4);

            collectButton1 = (Button) this.findViewById(R.id.xml_ulkebilgiler_topla1);
            collectButton2 = (Button) this.findViewById(R.id.xml_ulkebilgiler_topla2);
            collectButton3 = (Button) this.findViewById(R.id.xml_ulkebilgiler_topla3);

            // If any findViewById above returned null, this chain throws. The outer catch then
            // skips every later listener, the Glide loads and the rolls, so the roll fields keep
            // their default of 10.
            backButton.setOnClickListener(this);
            decreaseLevelButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);
            backButton2.setOnClickListener(this);
            foundationButton.setOnClickListener(this);
            navButtonK.setOnClickListener(this);
            actionButton1.setOnClickListener(this);
            navButtonM.setOnClickListener(this);
            actionButton3.setOnClickListener(this);

            agentButton2.setOnClickListener(this);
            agentButton3.setOnClickListener(this);
            agentButton4.setOnClickListener(this);
            agentButton1.setOnClickListener(this);

            actionButton12.setOnClickListener(this);
            actionButton2.setOnClickListener(this);
            actionButton32.setOnClickListener(this);
            actionButton4.setOnClickListener(this);
            friendshipButton.setOnClickListener(this);
            navButtonX.setOnClickListener(this);
            navButtonY.setOnClickListener(this);

            hiddenResButton.setOnClickListener(this);

            actionButton22.setOnClickListener(this);
            facilityButton2.setOnClickListener(this);
            facilityButton3.setOnClickListener(this);
            facilityButton4.setOnClickListener(this);

            collectButton1.setOnClickListener(this);
            collectButton2.setOnClickListener(this);
            collectButton3.setOnClickListener(this);
            // Image loading has its own try, so a Glide failure does not stop the roll values
            // below from being set.
            try {
                Glide.with(this).load(R.drawable.vektor_yon_left)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.decreaseLevelButton);
                Glide.with(this).load(R.drawable.vektor_yon_right)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.infoButton);
                Glide.with(this).load(R.drawable.fab_bina)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonK);
                Glide.with(this).load(R.drawable.adam_aba)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.actionButton1);
                Glide.with(this).load(R.drawable.fab_ticaret)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonM);
                Glide.with(this).load(R.drawable.konsolosluk)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.actionButton3);
                Glide.with(this).load(R.drawable.savas_baris)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.friendshipButton);
                Glide.with(this).load(R.drawable.savas_ekran_hand)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonX);
                Glide.with(this).load(R.drawable.gizlires11)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonY);
                Glide.with(this).load(R.drawable.gizlires22)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.hiddenResButton);
                Glide.with(this).load(R.drawable.state_zap1)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.actionButton22);
                Glide.with(this).load(R.drawable.state_zap3)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.facilityButton2);
                Glide.with(this).load(R.drawable.tesis_uydu_res)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.facilityButton3);
                Glide.with(this).load(R.drawable.tesis_atmos_res2)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.facilityButton4);
            } catch (Exception TETVIK2) {
                GameUtils.logError(TETVIK2.getMessage());
            }
            try {
                // Each roll replaces a default of 10 with a random value in its own range. The
                // ranges differ per slot.
                rollPercent1 = GameUtils.randomInt(10, 62);
                rollPercent2 = GameUtils.randomInt(11, 70);
                rollPercent3 = GameUtils.randomInt(12, 50);
                rollPercent4 = GameUtils.randomInt(13, 55);
            } catch (Exception TETVIK1) {
                GameUtils.logError(TETVIK1.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void onVoteType6Click(Button b1, Button b2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 500) return;
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                // This matches the type-4 vote except that the third field is 6 and the first roll
                // starts at 2.
                String BMT = "OYLAMA#" + GameUtils.randomInt(2, 5) + "#" + 6 + "#" + GameUtils.randomInt(10, 20) + "#0#" + countryIndex + "#5#30";
                saveStringPref("bm_durum", BMT);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            b1.setEnabled(false);
            b1.setAlpha(0.4f);
            b2.setEnabled(false);
            b2.setAlpha(0.4f);
            showImageToast2(this.getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void onBmInfoClick(View view) {
        try {
            // This uses the same shared 500 ms debounce as the vote handlers, so opening this
            // dialog right after a vote tap is ignored.
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 500) return;
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                SpannableString f1 = GameUtils.styledText("• " + getResources().getString(R.string.bm610881_ulke_poz1) + "\n", "#000000", 0.7f);
                SpannableString f2 = GameUtils.styledText("• " + getResources().getString(R.string.bm610881_ulke_poz2) + "\n", "#000000", 0.7f);
                // The last line has no trailing newline because it is the final entry in the
                // dialog body.
                SpannableString f3 = GameUtils.styledText("• " + getResources().getString(R.string.bm610881_ulke_poz3), "#000000", 0.7f);
                ReportDialog occurs = new ReportDialog(this, this.getResources());

                occurs.showDialog(true, false,getResources().getString(R.string.bm610881_ust).toUpperCase(),
                        new SpannableString[]{f1, f2, f3}, R.drawable.imageview_sil);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
