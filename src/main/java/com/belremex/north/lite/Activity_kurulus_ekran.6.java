package com.belremex.north.lite;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Screen with two full-screen dialogs: one offers four products with progress toward a cap of 10,
 * the other picks a table and the worker units for it.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

    public String currencySymbol = "$";
    public TextView titleView;

    private static long staticLongValue;

    /**
     * Builds and shows the four-product dialog. Any failure before show() is logged and the dialog
     * never appears.
     */
    private void showProductDialog() {
        try {
            // Cost for each product, in the same order as btn1..btn4. The same array goes to each
            // click handler, so index 0 always belongs to btn1.
            String[] diamondCosts = {"42252944", "58374717", "89741439", "91884332"};

            Dialog dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_uret);
            dialog.setCancelable(true);
            // Without a transparent window background, the frame drawn by the full-screen theme
            // would show around the custom layout.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton closeButton = dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            ImageButton btn1 = dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton btn2 = dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton btn3 = dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton btn4 = dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            TextView headerText = dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView infoText = dialog.findViewById(R.id.spor_destek7126586_text_info);
            TextView nameText1 = dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView nameText2 = dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView nameText3 = dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView nameText4 = dialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView priceText1 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView priceText2 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView priceText3 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView priceText4 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            ProgressBar progressBar1 = dialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar progressBar2 = dialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar progressBar3 = dialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar progressBar4 = dialog.findViewById(R.id.spor_destek7126586_progress4);

            // Field 4 of foundation detail 1 holds the four product counts as subfields 0 to 3,
            // read as R1 to R4.
            String CacheLIST = GameUtils.getField(getFoundationDetail(Activity_kurulus_ekran.this, 1), 4);
            String R1 = GameUtils.getSubField(CacheLIST, 0);
            String R2 = GameUtils.getSubField(CacheLIST, 1);
            String R3 = GameUtils.getSubField(CacheLIST, 2);
            String R4 = GameUtils.getSubField(CacheLIST, 3);

            // A count of 10 or more disables that product and dims it to 40 percent. One try
            // covers all four, so if R1 fails to parse, btn2 to btn4 keep their layout state too.
            try {
                if (Integer.parseInt(R1) >= 10) {
                    btn1.setEnabled(false);
                    btn1.setAlpha((float) 0.4);
                }else{
                    btn1.setEnabled(true);
                    btn1.setAlpha(1);
                }

                if (Integer.parseInt(R2) >= 10) {
                    btn2.setEnabled(false);
                    btn2.setAlpha((float) 0.4);
                }else{
                    btn2.setEnabled(true);
                    btn2.setAlpha(1);
                }

                if (Integer.parseInt(R3) >= 10) {
                    btn3.setEnabled(false);
                    btn3.setAlpha((float) 0.4);
                }else{
                    btn3.setEnabled(true);
                    btn3.setAlpha(1);
                }

                if (Integer.parseInt(R4) >= 10) {
                    btn4.setEnabled(false);
                    btn4.setAlpha((float) 0.4);
                }else{
                    btn4.setEnabled(true);
                    btn4.setAlpha(1);
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            // The header is centred and the bullets keep normal alignment. Each bullet but the
            // last ends in a newline, so the three concatenated spans stack as separate lines.
            try {
                SpannableString highlightedText = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_uret_sec), "#00477e", 1);
                SpannableString infoText1 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_uret_info1) + "\n", "#000000", (float) 0.8);
                SpannableString infoText2 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_uret_info2) + "\n", "#000000", (float) 0.8);
                SpannableString infoText3 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_uret_info3), "#000000", (float) 0.8);

                highlightedText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, highlightedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoText3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                headerText.setText(TextUtils.concat(highlightedText));
                infoText.setText(TextUtils.concat(infoText1, infoText2, infoText3));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // The label shows the cap first and then the count. For example, a count of 7
                // gives " (10 / 7)".
                nameText1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n1), " (" + 10 + " / " + R1 + ")"));
                nameText2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n2), " (" + 10 + " / " + R2 + ")"));
                nameText3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n3), " (" + 10 + " / " + R3 + ")"));
                nameText4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n4), " (" + 10 + " / " + R4 + ")"));

                // Prices are formatted and then followed by a space and currencySymbol.
                priceText1.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[0]), " ", currencySymbol));
                priceText2.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[1]), " ", currencySymbol));
                priceText3.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[2]), " ", currencySymbol));
                priceText4.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[3]), " ", currencySymbol));

                // The count is scaled by 10. For example, 7 gives progress 70 and the cap of 10
                // gives 100. Labels and prices are set earlier in this try, so a count that fails
                // to parse leaves only the bars unchanged.
                progressBar1.setProgress(Integer.parseInt(R1) * 10);
                progressBar2.setProgress(Integer.parseInt(R2) * 10);
                progressBar3.setProgress(Integer.parseInt(R3) * 10);
                progressBar4.setProgress(Integer.parseInt(R4) * 10);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            closeButton.setOnClickListener(view -> dismissDialog(dialog, view));
            btn1.setOnClickListener(view -> chooseAltOption0(diamondCosts, dialog, view));
            btn2.setOnClickListener(view -> chooseAltOption1(diamondCosts, dialog, view));
            btn3.setOnClickListener(view -> chooseAltOption2(diamondCosts, dialog, view));
            btn4.setOnClickListener(view -> chooseAltOption3(diamondCosts, dialog, view));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Fills spinner1 from slaprec. 999 disables the button and shows a single disabled "none"
     * entry. 0 shows a single "all" entry. Any other value lists matching units.
     */
    private void populateSpinners(Button button, Spinner spinner1, int slaprec, Spinner spinner2) {
        try {
            // spinner2 is repopulated only in the last branch. Here and for 0 it keeps whatever
            // adapter it had before.
            if (slaprec == 999) {
                button.setEnabled(false);
                button.setAlpha((float) 0.4);

                List<String> directList = new ArrayList<>();
                directList.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, directList);
                spinnerAdapter3.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner1.setAdapter(spinnerAdapter3);
                spinner1.setEnabled(false);

            } else {

                button.setEnabled(true);
                button.setAlpha(1);

                if (slaprec == 0) {
                    List<String> directList = new ArrayList<>();
                    directList.add(getResources().getString(R.string.kurulus2495725871_masa_tum));
                    ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, directList);
                    spinnerAdapter3.setDropDownViewResource(R.layout.aps_spinner_gri);
                    spinner1.setAdapter(spinnerAdapter3);
                    spinner1.setEnabled(true);
                } else {
                    try {
                        List<String> unitNames = new ArrayList<>();
                        List<String> unitNumbers = new ArrayList<>();

                        SharedPreferences savesFile = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                        String userLokasyon = savesFile.getString("oyuncu_kurulus", "YOK");

                        // Spinner listesini oluştur
                        for (int i = 1; i <= 100; i++) {
                            String tempBoard = savesFile.getString("oyunULKE" + i, "");
                            String tempName = GameUtils.getField(tempBoard, 0);
                            String tempNameToplami = GameUtils.getField(tempBoard, 1);
                            String tempOYUNCUTIP = GameUtils.getField(tempBoard, 10);
                            String tempURETDURUM = GameUtils.getField(tempBoard, 17);

                            if (tempOYUNCUTIP.equals("YAPAYZEKA") && tempURETDURUM.equals("DURUM1") && tempNameToplami.equals(userLokasyon)) {
                                // unitNames and unitNumbers grow together, so a position in
                                // spinner1 matches the same position in spinner2. For example, if
                                // slots 4 and 9 match, position 1 is slot 9.
                                unitNames.add(tempName);
                                unitNumbers.add(String.valueOf(i));
                            }
                        }

                        try {
                            ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, unitNames);
                            spinnerAdapter1.setDropDownViewResource(R.layout.aps_spinner_gri);
                            spinner1.setAdapter(spinnerAdapter1);
                            spinner1.setEnabled(true);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        try {
                            ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, unitNumbers);
                            spinnerAdapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
                            spinner2.setAdapter(spinnerAdapter2);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Builds and shows the table dialog. Choosing a table repopulates the worker spinners and the
     * start button.
     */
    private void showTableDialog() {
        try {
            Dialog dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_masa);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView infoText = dialog.findViewById(R.id.custom_kuru_masa5299614_text_info);
            Spinner itemSpinnerMasa = dialog.findViewById(R.id.custom_kuru_masa5299614_spin1);
            Spinner itemSpinnerIsci1 = dialog.findViewById(R.id.custom_kuru_masa5299614_spin2);
            Spinner itemSpinnerIsci2 = dialog.findViewById(R.id.custom_kuru_masa5299614_spin_arka);
            ImageButton listButton = dialog.findViewById(R.id.custom_kuru_masa5299614_btn_liste);
            Button startButton = dialog.findViewById(R.id.custom_kuru_masa5299614_btn_baslat);

            try {
                infoText.setText(TextUtils.concat(GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_masa_info1) + "\n", "#000000", (float) 0.9), GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_masa_info2) + "\n", "#000000", (float) 0.9), GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_masa_info3), "#000000", (float) 0.9)));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // The six table options. Their position is what the selection listener passes on.
                List<String> itemListMasa = new ArrayList<>();
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n1));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n2));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n3));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n4));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n5));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n6));

                ArrayAdapter<String> spinnerAdapterMasa = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, itemListMasa);
                spinnerAdapterMasa.setDropDownViewResource(R.layout.aps_spinner_gri);
                itemSpinnerMasa.setAdapter(spinnerAdapterMasa);

                // A Spinner also reports its initial selection once laid out, so this runs when
                // the dialog first appears as well as on each change.
                itemSpinnerMasa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            SharedPreferences savesFile = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                            // "sys_kalan_masa" is the remaining wait in days. A missing key counts
                            // as 0. A non-numeric value throws, is logged, and leaves the spinners
                            // and button unchanged.
                            String tempMasaSure = savesFile.getString("sys_kalan_masa", "0");
                            if (Integer.parseInt(tempMasaSure) <= 0) {
                                // Free units are field 2 of the member summary minus one. For
                                // example, 3 gives 2 and a real choice, while 1 gives 0 and the
                                // 999 disabled state.
                                int tempMasaOzgurBirim = Integer.parseInt(getMemberSummary(Activity_kurulus_ekran.this, getFoundationDetail(Activity_kurulus_ekran.this, 999), 2)) - 1;
                                if (tempMasaOzgurBirim > 0) {
                                    setUnitSelection(Activity_kurulus_ekran.this, startButton, itemSpinnerIsci1, itemSpinnerMasa.getSelectedItemPosition(), itemSpinnerIsci2);
                                } else {
                                    setUnitSelection(Activity_kurulus_ekran.this, startButton, itemSpinnerIsci1, 999, itemSpinnerIsci2);
                                }
                            } else {
                                // The button is disabled after this call, so its disabled state
                                // and countdown text hold whatever the call set.
                                setUnitSelection(Activity_kurulus_ekran.this, startButton, itemSpinnerIsci1, 999, itemSpinnerIsci2);
                                startButton.setEnabled(false);
                                startButton.setAlpha((float) 0.4);
                                // The text is the wait label, the remaining days, a space and the
                                // day unit.
                                startButton.setText(TextUtils.concat(Activity_kurulus_ekran.this.getResources().getString(R.string.adamlar_sure), tempMasaSure, " ", Activity_kurulus_ekran.this.getResources().getString(R.string.sadece_gun)));
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            listButton.setOnClickListener(Activity_kurulus_ekran.this::showProblemList);
            // The handler reads the spinners when clicked, so it uses the current selections
            // rather than those at dialog creation.
            startButton.setOnClickListener(view -> performTableAction(itemSpinnerMasa, dialog, itemSpinnerIsci2, itemSpinnerIsci1, view));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
