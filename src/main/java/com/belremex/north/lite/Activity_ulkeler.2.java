package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout contentLayout;
    public ImageButton closeButton;
    public ImageButton friendshipButton;
    /**
     * Static, so one 640 ms window is shared by every instance and by both buyResources and
     * launchSatellite. A tap on either one blocks the other for that time.
     */
    private static long lastClickTime;

    public int countryIndex; // Ülke index'i

    /**
     * Reads the country record stored under "oyunULKE" plus countryIndex. Field 0 is shown as the
     * name and field 1 is compared with the player's value. A mission either opens a screen or a
     * dialog.
     */
    private void startMission(String missionType) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String playerName = sharedPreferences.getString("oyuncu_kurulus", "YOK");
            String countryDataState = sharedPreferences.getString("oyunULKE" + countryIndex, "");
            String countryName = Utils.field(countryDataState, 0);
            String country5th = Utils.field(countryDataState, 1);

            String license = Utils.licenseInfo[0];

            // Premium lisansta oyuncunun kuruluşu bu ülkeyle eşleşiyorsa önce uyarı penceresi gösterilir.
            if (license.equals("PREMIUM") && playerName.equals(country5th)) {
                Dialog warningDialog;
                TextView infoText;
                Button confirmButton;
                Button cancelButton;
                try {
                    warningDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                    warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    warningDialog.setContentView(R.layout.custom_oyun_kapat_onay);
                    warningDialog.setCancelable(true);
                    Window window = warningDialog.getWindow();
                    // A missing window throws here and falls to the catch, which returns without
                    // showing anything.
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    infoText = (TextView) warningDialog.findViewById(R.id.xml_ccxccBILGI);
                    confirmButton = (Button) warningDialog.findViewById(R.id.xml_ccxccKAPAT1);
                    cancelButton = (Button) warningDialog.findViewById(R.id.xml_ccxccKAPAT2);
                } catch (Exception e) {
                    Utils.logError(e.getMessage());
                    // Returns so that no listeners are attached to views that were never found.
                    return;
                }

                try {
                    SpannableString warningTitle = Utils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111", countryName) + "\n", "#a6001a", 0.7f);
                    SpannableString warningBody = Utils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat2), "#000000", 0.6f);
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    warningTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, warningTitle.length(), 33);
                    warningBody.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, warningBody.length(), 33);
                    infoText.setText(TextUtils.concat(warningTitle, warningBody));
                    SpannableString confirmText = Utils.styledText(getResources().getString(R.string.kurulus2495725871_fa_devam), "#000000", 0.8f);
                    SpannableString cancelText = Utils.styledText(getResources().getString(R.string.iptal), "#000000", 0.8f);
                    confirmButton.setText(TextUtils.concat(confirmText));
                    cancelButton.setText(TextUtils.concat(cancelText));
                } catch (Exception e) {
                    Utils.logError(e.getMessage());
                }

                try {
                    confirmButton.setOnClickListener(view -> onWarningConfirm(warningDialog, missionType, view));
                    cancelButton.setOnClickListener(view -> onWarningCancel(warningDialog, view));
                    warningDialog.show();
                } catch (Exception e) {
                    Utils.logError(e.getMessage());
                }
                return;
            }
            // A missionType that matches no case does nothing.
            switch (missionType) {
                case "KARA": {
                    try {
                        Intent intent = new Intent(this, Activity_savas.class);
                        intent.putExtra("savas_ulke_id", countryIndex);
                        // If the target activity is already in the task, the activities above it
                        // are cleared. overridePendingTransition(0, 0) turns off the switch
                        // animation.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        Utils.logError(e.getMessage());
                    }
                    break;
                }
                case "UCAK": {
                    try {
                        Intent intent = new Intent(this, Activity_ucak.class);
                        intent.putExtra("ucak_id", countryIndex);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        Utils.logError(e.getMessage());
                    }
                    break;
                }

                case "FUZE": {
                    try {
                        showBallisticDialog();
                    } catch (Exception e) {
                        Utils.logError(e.getMessage());
                    }
                    break;
                }

                case "SIBER": {
                    try {
                        showCyberDialog();
                    } catch (Exception e) {
                        Utils.logError(e.getMessage());
                    }
                    break;
                }

            }
        } catch (Exception e) {
            Utils.logError(e.getMessage());
        }
    }

    /**
     * Buys a quantity of one resource from the current country. It moves stock from the country to
     * the player and deducts the money in three separate preference writes.
     */
    private void buyResources(Spinner resourceSpinner, SeekBar quantitySeekBar, String[] prices, Dialog resourceDialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int selectedResourceType = resourceSpinner.getSelectedItemPosition();
            int purchaseQuantity = quantitySeekBar.getProgress();
            // All parsing (price, money, player and country stock) happens before the first save.
            // A malformed value throws, is logged below, and nothing is written or shown.
            long resourcePrice = Long.parseLong(prices[selectedResourceType]);

            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Spinner positions are 0-based and the keys are 1-based, so position 0 maps to
            // "maden_miktar1". The same position indexes prices and the "-"-separated sub-fields
            // of country field 29.
            String resourceKey = "maden_miktar" + (selectedResourceType + 1);
            String playerResources = sharedPreferences.getString(resourceKey, "0");
            String playerMoney = sharedPreferences.getString("oyuncu_toplam_para", "0");
            String resourceCountryData = sharedPreferences.getString("oyunULKE" + countryIndex, "");
            String countryResources = Utils.field(resourceCountryData, 29);
            String originalMineralQuantity = Utils.subField(countryResources, selectedResourceType);

            // The price is a long, so the product is computed in long. The purchase goes through
            // only if money stays strictly above zero: 1000 money, price 30 and quantity 20 leave
            // 400 and succeed, but spending exactly all of it is refused.
            long remainingMoney = Long.parseLong(playerMoney) - (resourcePrice * purchaseQuantity);
            StyleableToast resourceToast;

            if (remainingMoney > 0) {
                long newPlayerResources = Long.parseLong(playerResources) + purchaseQuantity;
                long newCountryMineralQuantity = Long.parseLong(originalMineralQuantity) - purchaseQuantity;
                // Rebuilds the '#'-separated country record with field 29 replaced by the updated
                // '-'-separated stock list.
                String newCountryResources = Utils.replaceField(resourceCountryData, "#", 29, Utils.replaceField(countryResources, "-", selectedResourceType, String.valueOf(newCountryMineralQuantity)));

                saveStringPref(resourceKey, String.valueOf(newPlayerResources));
                saveStringPref("oyuncu_toplam_para", String.valueOf(remainingMoney));
                saveStringPref("oyunULKE" + (countryIndex), newCountryResources);

                // Dismissed only on success, so after a refusal the dialog stays open to adjust
                // the choice.
                resourceDialog.dismiss();
                resourceToast = StyleableToast.makeText(this, getResources().getString(R.string.maden_ticaret_tamam), 1, R.style.alertFONT_UYGUN);
            } else {
                resourceToast = StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA);
            }

            resourceToast.show();

        } catch (Exception e) {
            Utils.logError(e.getMessage());
        }
    }

    /**
     * Reacts to the country's state in field 17. DURUM1 only reports, while DURUM2 and DURUM3 roll
     * for an offer or a refusal.
     */
    private void updateFriendshipState() {
        try {

            String friendshipState = Utils.field(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + countryIndex, ""), 17);

            // The permission value is stored and the button disabled before the outcome is known.
            // Every attempt therefore uses it up, including for states with no matching case.
            saveStringPref("sys_izin_dostluk", String.valueOf(Utils.randomInt(1, 2)));
            friendshipButton.setEnabled(false);
            friendshipButton.setAlpha(0.4f);

            switch (friendshipState) {
                case "DURUM1":
                    SpannableString friendshipResult = Utils.styledText(getResources().getString(R.string.baris_zaten), "#a6001a", 0.9f);
                    new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{friendshipResult}, R.drawable.vektor_bilgi);
                    break;
                case "DURUM2":
                    try {
                        if (Utils.randomInt(1, 100) > 20) {
                            showOfferDialog(Utils.randomInt(21, 29), 58000000, 140000000);
                        } else {
                            SpannableString refusedResult = Utils.styledText(getResources().getString(R.string.baris_red), "#a6001a", 0.9f);
                            new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{refusedResult}, R.drawable.vektor_bilgi);
                        }
                    } catch (Exception e) {
                        Utils.logError(e.getMessage());
                    }
                    break;
                case "DURUM3":
                    try {
                        // DURUM3 needs a roll above 60 rather than 20, and its offer ranges are
                        // higher than DURUM2's.
                        if (Utils.randomInt(1, 100) > 60) {
                            showOfferDialog(Utils.randomInt(31, 42), 84000000, 210000000);
                        } else {
                            SpannableString refusedResult = Utils.styledText(getResources().getString(R.string.baris_red), "#a6001a", 0.9f);
                            new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{refusedResult}, R.drawable.vektor_bilgi);
                        }
                    } catch (Exception e) {
                        Utils.logError(e.getMessage());
                    }
                    break;
            }

        } catch (Exception e) {
            Utils.logError(e.getMessage());
        }
    }

    /**
     * The countryIndex parameter shadows the field of the same name, and only the parameter is
     * used here.
     */
    private void launchSatellite(String countryData, int countryIndex, Button dialogFireButton, Button dialogMiniButton, Dialog simDialog, String suffix, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            int generatedProbability = Utils.randomInt(1, 100);
            if (generatedProbability > 30) {
                int randomReward1 = Utils.randomInt(10000, 100000);
                int randomReward2 = Utils.randomInt(1000, 2400);
                // The income is capped by a random ceiling of 2.5M–3M. For example, with field 1 =
                // 500, randomReward2 = 2000 and randomReward1 = 50000, the income is 1,050,000,
                // which is under the cap.
                long satelliteIncome = Math.min(Utils.randomInt(2500000, 3000000), randomReward1 + Long.parseLong(Utils.field(countryData, 1)) * randomReward2);

                applyIncome(satelliteIncome, countryIndex);
                dialogFireButton.setEnabled(false);
                dialogMiniButton.setEnabled(false);
                simDialog.dismiss();

                try {
                    SpannableString satellite_message0 = Utils.styledText(getResources().getString(R.string.te_uydu_ekran1) + "\n", "#317f43", 0.8f);
                    SpannableString satellite_message1 = Utils.styledText(getResources().getString(R.string.para), "#000000", 0.8f);
                    SpannableString satellite_message2 = Utils.styledText("+" + Utils.formatMoney(String.valueOf(satelliteIncome)) + " " + suffix, "#317f43", 0.8f);
                    new ReportDialog(this, getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{satellite_message0, satellite_message1, satellite_message2}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    Utils.logError(e.getMessage());
                }

            } else {
                simDialog.dismiss();

                try {
                    String oyuncuUydu = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_uydu", "0#0#0#0#0");

                    // On failure, the target index is recorded in field 3 of the player's
                    // '#'-separated satellite record, which defaults to five zero fields.
                    saveStringPref("oyuncu_uydu", Utils.replaceField(oyuncuUydu, "#", 3, String.valueOf(countryIndex)));
                    dialogFireButton.setEnabled(false);
                    dialogMiniButton.setEnabled(false);

                } catch (Exception e) {
                    Utils.logError(e.getMessage());
                    // If the record could not be saved, no failure report is shown.
                    return;
                }

                try {
                    SpannableString satellite_message0 = Utils.styledText(getResources().getString(R.string.te_uydu_ekran3), "#a02128", 0.8f);
                    new ReportDialog(this, getResources()).show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{satellite_message0}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    Utils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            Utils.logError(e.getMessage());
        }
    }


}
