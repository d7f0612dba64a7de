package com.belremex.north.lite;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

/**
 * Screen whose invest dialog shows seven options, each with a level out of 10, a price and a
 * progress bar.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {
    public String currencySymbol = "$";

    public TextView titleView;

    public ImageButton leftButton, inviteButton, applyButton;

    private static long storedTime;

    private void showInvestDialog() {
        try {
            // Entry k is the price for option k+1. The whole array is passed to every option
            // handler below, so keep this order in step with the buttons.
            final String[] investPrices = new String[]{"11235626", "21777536", "39386443", "41439346", "58848253", "68581162", "82573817"};

            final Dialog dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_invest);
            dialog.setCancelable(true);
            // If the dialog has no window, requireNonNull throws. The outer catch then only logs
            // it, and the dialog is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            ImageButton closeButton = dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            ImageButton choice01Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton choice02Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton choice03Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton choice04Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            ImageButton choice05Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay5);
            ImageButton choice06Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay6);
            ImageButton choice07Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay7);

            TextView headerTextView = dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView infoTextView = dialog.findViewById(R.id.spor_destek7126586_text_info);

            TextView name1TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView name2TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView name3TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView name4TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView name5TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad5);
            TextView name6TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad6);
            TextView name7TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad7);

            TextView fiyat1TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView fiyat2TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView fiyat3TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView fiyat4TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            TextView fiyat5TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat5);
            TextView fiyat6TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat6);
            TextView fiyat7TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat7);

            ProgressBar progressBar1 = dialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar progressBar2 = dialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar progressBar3 = dialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar progressBar4 = dialog.findViewById(R.id.spor_destek7126586_progress4);
            ProgressBar progressBar5 = dialog.findViewById(R.id.spor_destek7126586_progress5);
            ProgressBar progressBar6 = dialog.findViewById(R.id.spor_destek7126586_progress6);
            ProgressBar progressBar7 = dialog.findViewById(R.id.spor_destek7126586_progress7);

            // Fields 0 to 6 of this record are the levels of the seven options, in button order.
            String businessData = GameUtils.decodeRecord(getFoundationDetail(Activity_kurulus_ekran.this, 1), 3);
            String businessLevel_1 = GameUtils.getField(businessData, 0);
            String businessLevel_2 = GameUtils.getField(businessData, 1);
            String businessLevel_3 = GameUtils.getField(businessData, 2);
            String businessLevel_4 = GameUtils.getField(businessData, 3);
            String businessLevel_5 = GameUtils.getField(businessData, 4);
            String businessLevel_6 = GameUtils.getField(businessData, 5);
            String businessLevel_7 = GameUtils.getField(businessData, 6);

            // Options that already reached level 10 are disabled and dimmed
            try {
                // A level that fails to parse throws and ends this block. Buttons after it keep
                // the enabled state and alpha set by the layout; earlier buttons keep what was
                // already set here.
                if (Integer.parseInt(businessLevel_1) >= 10) {
                    choice01Button.setEnabled(false);
                    choice01Button.setAlpha(0.4f);
                } else {
                    // Both enabled and alpha are set in each branch, so a level below 10 always
                    // restores full opacity.
                    choice01Button.setEnabled(true);
                    choice01Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_2) >= 10) {
                    choice02Button.setEnabled(false);
                    choice02Button.setAlpha(0.4f);
                } else {
                    choice02Button.setEnabled(true);
                    choice02Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_3) >= 10) {
                    choice03Button.setEnabled(false);
                    choice03Button.setAlpha(0.4f);
                } else {
                    choice03Button.setEnabled(true);
                    choice03Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_4) >= 10) {
                    choice04Button.setEnabled(false);
                    choice04Button.setAlpha(0.4f);
                } else {
                    choice04Button.setEnabled(true);
                    choice04Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_5) >= 10) {
                    choice05Button.setEnabled(false);
                    choice05Button.setAlpha(0.4f);
                } else {
                    choice05Button.setEnabled(true);
                    choice05Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_6) >= 10) {
                    choice06Button.setEnabled(false);
                    choice06Button.setAlpha(0.4f);
                } else {
                    choice06Button.setEnabled(true);
                    choice06Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_7) >= 10) {
                    choice07Button.setEnabled(false);
                    choice07Button.setAlpha(0.4f);
                } else {
                    choice07Button.setEnabled(true);
                    choice07Button.setAlpha(1.0f);
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            // Each group of view updates has its own try block. A failure in one group is logged
            // and the later groups still run, so the listeners are set and the dialog still shows.
            try {

                SpannableString span1 = GameUtils.createSpan(getResources().getString(R.string.kurulus2495725871_invest_sec), "#00477e", 1.0f);
                // The trailing newline ends the first bullet's paragraph. Alignment spans apply
                // per paragraph, so without it both bullets would merge into one paragraph.
                SpannableString span2 = GameUtils.createSpan("• " + getResources().getString(R.string.kurulus2495725871_invest_info1) + "\n", "#000000", 0.8F);
                SpannableString span3 = GameUtils.createSpan("• " + getResources().getString(R.string.kurulus2495725871_invest_info2), "#000000", 0.8F);

                // The header is centred and the bullets use normal alignment. TextUtils.concat
                // keeps these spans when it joins the pieces.
                span1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                headerTextView.setText(TextUtils.concat(span1));
                infoTextView.setText(TextUtils.concat(span2, span3));

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            try {
                // The label puts the cap first and the current level second. For example, level 3
                // shows as "(10 / 3)".
                name1TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b1), " (10 / " + businessLevel_1 + ")"));
                name2TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b2), " (10 / " + businessLevel_2 + ")"));
                name3TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b3), " (10 / " + businessLevel_3 + ")"));
                name4TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b4), " (10 / " + businessLevel_4 + ")"));
                name5TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b5), " (10 / " + businessLevel_5 + ")"));
                name6TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b6), " (10 / " + businessLevel_6 + ")"));
                name7TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b7), " (10 / " + businessLevel_7 + ")"));

                // Each price is formatted, then followed by a space and currencySymbol, for
                // example the formatted price + " $".
                fiyat1TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[0]), " ", currencySymbol));
                fiyat2TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[1]), " ", currencySymbol));
                fiyat3TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[2]), " ", currencySymbol));
                fiyat4TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[3]), " ", currencySymbol));
                fiyat5TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[4]), " ", currencySymbol));
                fiyat6TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[5]), " ", currencySymbol));
                fiyat7TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[6]), " ", currencySymbol));

                // Each level is scaled by 10, so level 7 sets progress 70 and level 10 sets 100. A
                // parse failure here leaves this bar and the later bars unset, but the name and
                // price texts above are already filled.
                progressBar1.setProgress(Integer.parseInt(businessLevel_1) * 10);
                progressBar2.setProgress(Integer.parseInt(businessLevel_2) * 10);
                progressBar3.setProgress(Integer.parseInt(businessLevel_3) * 10);
                progressBar4.setProgress(Integer.parseInt(businessLevel_4) * 10);
                progressBar5.setProgress(Integer.parseInt(businessLevel_5) * 10);
                progressBar6.setProgress(Integer.parseInt(businessLevel_6) * 10);
                progressBar7.setProgress(Integer.parseInt(businessLevel_7) * 10);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Listeners are attached even if the blocks above failed. A button disabled at level
            // 10 ignores clicks regardless.
            closeButton.setOnClickListener(v -> closeDialog(dialog, v));
            choice01Button.setOnClickListener(v -> chooseOption02(investPrices, dialog, v));
            choice02Button.setOnClickListener(v -> chooseOption12(investPrices, dialog, v));
            choice03Button.setOnClickListener(v -> chooseOption22(investPrices, dialog, v));
            choice04Button.setOnClickListener(v -> chooseOption32(investPrices, dialog, v));
            choice05Button.setOnClickListener(v -> chooseOption42(investPrices, dialog, v));
            choice06Button.setOnClickListener(v -> chooseOption5(investPrices, dialog, v));
            choice07Button.setOnClickListener(v -> chooseOption6(investPrices, dialog, v));

            // This is reached only if nothing outside the inner try blocks threw. Otherwise the
            // dialog is built but never shown.
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Each flag both shows and enables its button, or hides and disables it. GONE also removes the
     * button's layout space. Changing the buttons' order changes which one gets each flag.
     */
    private void setNavigationButtons(boolean leftVisible, boolean centerVisible, boolean rightVisible) {

        try {
            // If leftButton, inviteButton or applyButton is still null, the exception is caught
            // and logged. Any button after that one keeps its previous state.
            if (leftVisible) {
                leftButton.setEnabled(true);
                leftButton.setVisibility(View.VISIBLE);
            } else {
                leftButton.setEnabled(false);
                leftButton.setVisibility(View.GONE);
            }

            if (centerVisible) {
                inviteButton.setEnabled(true);
                inviteButton.setVisibility(View.VISIBLE);
            } else {
                inviteButton.setEnabled(false);
                inviteButton.setVisibility(View.GONE);
            }

            if (rightVisible) {
                applyButton.setEnabled(true);
                applyButton.setVisibility(View.VISIBLE);
            } else {
                applyButton.setEnabled(false);
                applyButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
