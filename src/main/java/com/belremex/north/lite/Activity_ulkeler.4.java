package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

/**
 * Country screen. Game state is read from and written back to the private SharedPreferences file
 * "dat7756396242", keyed by "oyunULKE" plus countryIndex.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout contentLayout;
    public ImageButton actionButton;
    public int countryIndex;

    public MediaPlayer mediaPlayer;

    /**
     * Opens the trade upgrade dialog for the country record at index. It returns without showing
     * anything if setting up the dialog or reading its fields throws.
     */
    private void showTradeUpgradeDialog(int index) {
        Dialog dialog;
        try {
            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_ticaret_yukselt);
            dialog.setCancelable(true);
            // Color 0 is fully transparent, so only the layout's own background shows. A null
            // window throws here and the dialog is dropped.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }

        TextView infoTextView;
        TextView descriptionTextView;
        Button upgradeButton;
        Button cancelButton;
        String playerCash;
        String playerCurrencySymbol;
        String countryData;
        String countryName;
        String tradeLevel;
        String tradeState;
        try {
            infoTextView = dialog.findViewById(R.id.xml_custom_tic_yukselt0);
            descriptionTextView = dialog.findViewById(R.id.xml_custom_tic_yukselt3);
            upgradeButton = dialog.findViewById(R.id.xml_custom_tic_yukselt1);
            cancelButton = dialog.findViewById(R.id.xml_custom_tic_yukselt2);
            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            playerCash = preferences.getString("oyuncu_toplam_para", "0");
            playerCurrencySymbol = preferences.getString("oyuncu_sembol", "");
            countryData = preferences.getString("oyunULKE" + index, "HATA");
            // The country record is '#'-separated. Field 0 is the name, field 17 the trade state
            // and field 19 the trade level.
            countryName = GameUtils.hashField(countryData, 0);
            tradeLevel = GameUtils.hashField(countryData, 19);
            tradeState = GameUtils.hashField(countryData, 17);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }

        // Upgrading is only possible in state DURUM1 and below trade level 5
        try {
            if (tradeState.equals("DURUM1")) {
                if (Integer.parseInt(tradeLevel) >= 5) {
                    upgradeButton.setAlpha(0.3f);
                    upgradeButton.setEnabled(false);
                } else {
                    upgradeButton.setAlpha(1f);
                    upgradeButton.setEnabled(true);
                }
            } else {
                upgradeButton.setAlpha(0.3f);
                upgradeButton.setEnabled(false);
            }
        } catch (Exception e) {
            // If the level text is not an integer, only the error is logged. The button keeps its
            // layout default state and the dialog still opens.
            GameUtils.logError(e.getMessage());
        }

        // Any throw in this block, such as an upgrade cost that does not parse as long, skips
        // dialog.show(), so the user sees nothing.
        try {
            String premiumLevel = mapLevelCode(tradeLevel);
            String upgradeCost = mapLevelToCode(tradeLevel);
            // Computed once when the dialog opens and captured by the upgrade listener. A purchase
            // uses this value, not the cash at click time. It is negative when cash is below the
            // cost.
            long remainingCash = Long.parseLong(playerCash) - Long.parseLong(upgradeCost);
            String costLabel = getResources().getString(R.string.maliyet);
            String demandLabel = getResources().getString(R.string.ticaret_talep);
            String bonusLabel = getResources().getString(R.string.ticaret_ekstra_gelir);

            SpannableString title = GameUtils.coloredText(countryName, "#154889", 1.0F);
            SpannableString cost = GameUtils.coloredText(costLabel + GameUtils.formatNumber(upgradeCost) + " " + playerCurrencySymbol, "#a6001a", 0.8F);

            SpannableString level0 = GameUtils.coloredText(demandLabel, "#a6001a", 1.0F);
            SpannableString level1 = GameUtils.coloredText("\u2605 %1 - %2 " + bonusLabel, "#000000", 0.8F);
            SpannableString level2 = GameUtils.coloredText("\u2605\u2605 %3 - %5 " + bonusLabel, "#000000", 0.8F);
            SpannableString level3 = GameUtils.coloredText("\u2605\u2605\u2605 %6 - %9 " + bonusLabel, "#000000", 0.8F);
            SpannableString level4 = GameUtils.coloredText("\u2605\u2605\u2605\u2605 %10 - %13 " + bonusLabel, "#000000", 0.8F);
            SpannableString level5 = GameUtils.coloredText("\u2605\u2605\u2605\u2605\u2605 %14 - %20 " + bonusLabel, "#000000", 0.8F);

            CharSequence combinedTitle = TextUtils.concat(title, "\n", cost);
            CharSequence combinedDescription = TextUtils.concat(level0, "\n", level1, "\n", level2, "\n", level3, "\n", level4, "\n", level5);

            infoTextView.setText(combinedTitle);
            descriptionTextView.setText(combinedDescription);

            // The listener closes over values read at open time, so a purchase works on that
            // snapshot of the country record.
            upgradeButton.setOnClickListener(v -> purchaseCountry(remainingCash, countryData, premiumLevel, index, dialog, v));
            cancelButton.setOnClickListener(v -> dismissDialog2(dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    // type 1: war units, 2: factory goods, 3: mine resources
    private void applyTurnProduction(int type) {
        try {

            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String countryData = preferences.getString("oyunULKE" + countryIndex, "");
            String averageProduction = GameUtils.hashField(countryData, 5);
            String turnCountdown = GameUtils.hashField(countryData, 27);
            long maxProduction;
            long actualProduction;
            String allUnits;
            String factoryData;
            String productionText;
            String mineMultiplier;
            String mineStock;
            switch (type) {
                case 1:
                    // A roll above 32 produces something. Otherwise a failure message is shown,
                    // but the countdown below is still reset.
                    if (GameUtils.randomInt(1, 100) > 32) {
                        if (GameUtils.randomInt(1, 100) > 90) {
                            // Multiply before dividing, or the integer percentage would truncate
                            // to 0. Example: average 250 at 7% gives 250 * 7 / 100 = 17, plus the
                            // 1..6 base.
                            maxProduction = GameUtils.randomInt(1, 6) + Integer.parseInt(averageProduction) * GameUtils.randomInt(5, 11) / 100;
                        } else {
                            maxProduction = GameUtils.randomInt(1, 3) + Integer.parseInt(averageProduction) * GameUtils.randomInt(3, 8) / 100;
                        }
                        // The unit string is '-'-separated, with 15 fields by default.
                        int unitIndex = GameUtils.randomInt(5, 11);
                        allUnits = preferences.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String newAllUnits = GameUtils.replaceField(allUnits, "-", unitIndex, String.valueOf(Long.parseLong(GameUtils.dashField(allUnits, unitIndex)) + maxProduction));
                        savePreference("oyuncu_tum_birimler", newAllUnits);
                        // Resource names are offset by 4, so unit index 5 maps to savas_envanter1.
                        // A missing name gives id 0, and getString then throws.
                        int unitResId = getResources().getIdentifier("savas_envanter" + (unitIndex - 4), "string", getPackageName());
                        productionText = getResources().getString(R.string.ulke7915621_pop1) + "\n" + getResources().getString(unitResId) + " (" + maxProduction + "x)";
                        GameUtils.showMessage(this, "#004d33", productionText);
                    } else {
                        productionText = getResources().getString(R.string.ulke7915621_yok1);
                        GameUtils.showMessage(this, "#a02128", productionText);
                    }
                    // Field 27 of the country record is itself a '-'-separated list of countdowns.
                    // Slot 0 is units, 1 factories and 2 mines. Only this type's slot is reset to
                    // 10..20.
                    countryData = GameUtils.replaceField(countryData, "#", 27, GameUtils.replaceField(turnCountdown, "-", 0, String.valueOf(GameUtils.randomInt(10, 20))));
                    // Saved after the produced goods. If anything between the two saves throws,
                    // the goods stay added and the countdown is not reset.
                    savePreference("oyunULKE" + countryIndex, countryData);
                    refreshUi();
                    break;

                case 2:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        maxProduction = GameUtils.randomInt(1, 5) + Integer.parseInt(averageProduction) * GameUtils.randomInt(2, 9) / 100;
                        int factoryIndex = GameUtils.randomInt(0, 19);
                        factoryData = preferences.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        // fabrika_detaylar holds one '#'-separated count per factory item, 20 by
                        // default.
                        factoryData = GameUtils.replaceField(factoryData, "#", factoryIndex, String.valueOf(Long.parseLong(GameUtils.hashField(factoryData, factoryIndex)) + maxProduction));
                        savePreference("fabrika_detaylar", factoryData);
                        // Factory resource names are one-based, so index 0 maps to fabrika_detay1.
                        int factoryResId = getResources().getIdentifier("fabrika_detay" + (factoryIndex + 1), "string", getPackageName());
                        productionText = getResources().getString(R.string.ulke7915621_pop2) + "\n" + getResources().getString(factoryResId) + " (" + maxProduction + "x)";
                        GameUtils.showMessage(this, "#004d33", productionText);
                    } else {
                        productionText = getResources().getString(R.string.ulke7915621_yok2);
                        GameUtils.showMessage(this, "#a02128", productionText);
                    }
                    countryData = GameUtils.replaceField(countryData, "#", 27, GameUtils.replaceField(turnCountdown, "-", 1, String.valueOf(GameUtils.randomInt(10, 20))));
                    savePreference("oyunULKE" + countryIndex, countryData);
                    refreshUi();
                    break;

                case 3:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        maxProduction = GameUtils.randomInt(1, 3) + Integer.parseInt(averageProduction) * GameUtils.randomInt(2, 9) / 100;
                        int mineIndex = GameUtils.randomInt(1, 9);
                        // The name is built as "maden_ad0" plus the index, so it only resolves
                        // while mineIndex is a single digit.
                        int mineResId = getResources().getIdentifier("maden_ad0" + mineIndex, "string", getPackageName());
                        // A roll above 70 raises the mine's maden_kaynak value. Otherwise the
                        // amount goes to its maden_miktar stock.
                        if (GameUtils.randomInt(1, 100) > 70) {
                            mineMultiplier = preferences.getString("maden_kaynak" + mineIndex, "0");
                            actualProduction = Long.parseLong(mineMultiplier) + maxProduction;
                            savePreference("maden_kaynak" + mineIndex, String.valueOf(actualProduction));
                            productionText = getResources().getString(R.string.ulke7915621_pop3) + "\n" + getResources().getString(mineResId) + " (" + maxProduction + "x)";
                        } else {
                            mineStock = preferences.getString("maden_miktar" + mineIndex, "0");
                            actualProduction = Long.parseLong(mineStock) + maxProduction;
                            savePreference("maden_miktar" + mineIndex, String.valueOf(actualProduction));
                            productionText = getResources().getString(R.string.ulke7915621_pop4) + "\n" + getResources().getString(mineResId) + " (" + maxProduction + "x)";
                        }
                        GameUtils.showMessage(this, "#004d33", productionText);
                    } else {
                        productionText = getResources().getString(R.string.ulke7915621_yok3);
                        GameUtils.showMessage(this, "#a02128", productionText);
                    }
                    countryData = GameUtils.replaceField(countryData, "#", 27, GameUtils.replaceField(turnCountdown, "-", 2, String.valueOf(GameUtils.randomInt(10, 20))));
                    savePreference("oyunULKE" + countryIndex, countryData);
                    refreshUi();
                    break;
            }
        } catch (Exception e) {
            // A parse failure in either record aborts the whole turn after logging. Saves made
            // before the throw are kept.
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows the special operation dialog. gizli_arg1 field 0 is the activation flag and field 1
     * the bonus text. gizli_arg2 field 0 is the operation name and field 1 the available count.
     */
    private void showOperationDialog() {
        try {

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_operasyon_g2);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView infoTextView = dialog.findViewById(R.id.xml_custom765suikast0);
            ImageButton operationButton = dialog.findViewById(R.id.xml_custom765suikast_onay);

            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String countryData = preferences.getString("oyunULKE" + countryIndex, "HATA");
            String playerCash = preferences.getString("oyuncu_toplam_para", "0");
            String playerSymbol = preferences.getString("oyuncu_sembol", "0");

            String specialArg1 = preferences.getString("gizli_arg1", "0#0#0#0#0");
            String specialArg2 = preferences.getString("gizli_arg2", "0#0");

            String operationName = GameUtils.hashField(specialArg2, 0);
            String operationAvailable = GameUtils.hashField(specialArg2, 1);

            String activationStatus = GameUtils.hashField(specialArg1, 0);
            String specialBonusInfo = GameUtils.hashField(specialArg1, 1);
            // Only the exact text "0" counts as inactive. Any other value takes the active branch.
            if (activationStatus.equals("0")) {
                operationButton.setEnabled(false);
                operationButton.setAlpha(0.3f);
                SpannableString part1 = GameUtils.coloredText(getResources().getString(R.string.gizli_yok) + "\n", "#a6001a", 1.1F);
                SpannableString part2 = GameUtils.coloredText(getResources().getString(R.string.operasyon_su_info), "#000000", 0.8F);
                infoTextView.setText(TextUtils.concat(part1, part2));
            } else {
                // The count must be integer text. A parse failure aborts the dialog entirely
                // through the outer catch.
                if (Integer.parseInt(operationAvailable) > 0) {
                    operationButton.setEnabled(true);
                    operationButton.setAlpha(1f);
                } else {
                    operationButton.setEnabled(false);
                    operationButton.setAlpha(0.3f);
                }

                SpannableString titlePart = GameUtils.coloredText(getResources().getString(R.string.gizli_label1), "#000000", 1.1F);
                SpannableString subtitlePart = GameUtils.coloredText(specialBonusInfo + "\n", "#5E0202", 1.1F);
                SpannableString infoPart = GameUtils.coloredText(getResources().getString(R.string.operasyon_su3), "#633517", 0.8F);

                // The span covers only the info paragraph, so after concatenation the title and
                // bonus lines keep the view's own alignment.
                infoPart.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, infoPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                CharSequence combinedInfo = TextUtils.concat(titlePart, subtitlePart, infoPart);
                infoTextView.setText(combinedInfo);
            }

            // Attached in both branches. When inactive or at zero count, the button is disabled,
            // so the handler cannot fire.
            operationButton.setOnClickListener(v -> runSpecialOperation(operationButton, operationAvailable, playerCash, countryData, operationName, playerSymbol, dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns field 0 of the country record, or "@" if reading throws.
     */
    private String getCountryStatus(int index) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String countryData = preferences.getString("oyunULKE" + index, "HATA");
            return GameUtils.hashField(countryData, 0);
        } catch (Exception e) {
            return "@";
        }
    }

    /**
     * Sets state and opacity first, then loads the image asynchronously. A failed load shows
     * resim_hata instead.
     */
    private void configureImageButton(ImageButton imageButton, boolean enabled, float opacity, int resourceId) {
        try {
            imageButton.setEnabled(enabled);
            imageButton.setAlpha(opacity);
            Glide.with(this)
                    .load(resourceId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(imageButton);
        } catch (Exception e) {
            GameUtils.logError("Modifiye Hatas\u0131 > " + e.getMessage());
        }
    }

    private void showImageToast(String message, int resourceId) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView imageView = layout.findViewById(R.id.toast4321solo1);
            TextView textView = layout.findViewById(R.id.toast4321solo2);
            Glide.with(this)
                    .load(resourceId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(imageView);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(message);
            Toast toast = new Toast(this);
            toast.setView(layout);
            // Shown 20 pixels above the bottom edge, horizontally centered.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
