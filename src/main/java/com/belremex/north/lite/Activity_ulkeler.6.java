package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

/**
 * Activity that builds the consulate dialog for the country record selected by sira.
 */
public class Activity_ulkeler extends AppCompatActivity
        implements View.OnClickListener {

    public LinearLayout icerik;
    public ImageButton ulke_ikon;

    /**
     * Index appended to "oyunULKE" to pick which stored country record the dialog reads.
     */
    public int sira;

    private void showConsulateDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_konsolos_ekran);
            dialog.setCancelable(true);
            // The window background is cleared so only the custom layout is drawn. requireNonNull
            // throws if the dialog has no window, and the outer catch then only logs.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final long priceOne;
            final long priceTwo;
            long priceThree;
            long priceFour;
            long priceFive;

            final TextView und5872118_text_ust = dialog.findViewById(R.id.kon587114_text_ust);
            final TextView und5872118_text_orta = dialog.findViewById(R.id.kon587114_text_orta);

            final ImageButton und5872_btn_0 = dialog.findViewById(R.id.kon587114_btn_detay);
            final Button und5872118_btn_1 = dialog.findViewById(R.id.kon587114_btn_bina);
            final Button und5872118_btn_2 = dialog.findViewById(R.id.kon587114_btn_adam);
            final Button und5872118_btn_3 = dialog.findViewById(R.id.kon587114_btn_ek1);
            final Button und5872118_btn_4 = dialog.findViewById(R.id.kon587114_btn_ek2);
            final Button und5872118_btn_5 = dialog.findViewById(R.id.kon587114_btn_ek3);
            final Button und5872118_btn_6 = dialog.findViewById(R.id.kon587114_btn_ek4);


            // Every value read here is a string and is parsed only where a number is needed.
            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String sym = preferences.getString("oyuncu_sembol", "TL");
            String valueIzin = preferences.getString("sys_izin_konsolos", "0");

            // The record for the current country is selected by sira. A missing record reads as an
            // empty string and is split into sections below.
            String valueX = preferences.getString("oyunULKE" + sira, ""); //Mevcut ülke kaydı

            String subStg1 = GameUtils.getSection(valueX, 3);
            String subStg2 = GameUtils.getSection(valueX, 12);
            // Field 1 of section 12 is the name shown in brackets in the dialog title.
            String ulkeIsmi = GameUtils.getField(subStg2, 1);

            //------------------------------------Subkota 30--------------------------------------------
            String subStgKonsolos = GameUtils.getSection(valueX, 30);//30. alt kota - KONSOLOSLUK BİLGİLERİ
            String konsAtgLider = GameUtils.getField(subStgKonsolos, 0);
            String konsAtgSahip = GameUtils.getField(subStgKonsolos, 1);
            String konsAtgPlc = GameUtils.getField(subStgKonsolos, 2);
            String konsAtmKmp = GameUtils.getField(subStgKonsolos, 7);
            //----------------------------------------------------------------------------------------


            //------------------------------------Subkota 25--------------------------------------------
            String subStgBagis = GameUtils.getSection(valueX, 25);//25. alt kota
            String bagIzin = GameUtils.getField(subStgBagis, 0);
            String bagTur = GameUtils.getField(subStgBagis, 1);
            String bagMiktar = GameUtils.getField(subStgBagis, 2);
            String bagGun = GameUtils.getField(subStgBagis, 3);
            //----------------------------------------------------------------------------------------

            priceOne = Long.parseLong(subStg1) * 3843L;
            // Prices scale with the number in section 3: a value of 10 gives priceOne 38430,
            // priceTwo 26380, priceThree 6410 and priceFour 7380. priceFive scales with field 7 of
            // section 30, so 2 gives 764000. A non-numeric value makes parseLong throw, the outer
            // catch logs it, and the dialog is never shown. Long multiplication wraps silently on
            // very large inputs.
            priceTwo = Long.parseLong(subStg1) * 2638L;
            priceThree = Long.parseLong(subStg1) * 641L;
            priceFour = Long.parseLong(subStg1) * 738L;
            priceFive = Long.parseLong(konsAtmKmp) * 382000L;

            //----------------------------------------------------------------------------------------

            try {
                SpannableString ara1 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_aa1), "#000000", 1f);
                SpannableString ara2 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_aa2), "#000000", 1f);

                SpannableString ara3 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb1), "#000000", 1f);
                SpannableString ara4 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb2), "#000000", 1f);
                // The agent count from field 7 of section 30 is appended, for example "(2x)".
                SpannableString ara5 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb3) + " (" + konsAtmKmp + "x)", "#000000", 1f);
                SpannableString ara6 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb4), "#000000", 1f);

                // Price lines use a smaller red style and the currency symbol stored for the
                // player, "TL" by default.
                SpannableString ara7 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceOne)) + " " + sym, "#a6001a", 0.9f);
                SpannableString ara8 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceTwo)) + " " + sym, "#a6001a", 0.9f);
                SpannableString ara9 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceThree)) + " " + sym, "#a6001a", 0.9f);
                SpannableString araA = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceFour)) + " " + sym, "#a6001a", 0.9f);
                SpannableString araB = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceFive)) + " " + sym, "#a6001a", 0.9f);

                //------------Buton bedelleri-----------------------
                und5872118_btn_3.setText(TextUtils.concat(ara3, "\n", ara9));
                und5872118_btn_4.setText(TextUtils.concat(ara4, "\n", araA));
                und5872118_btn_5.setText(TextUtils.concat(ara5, "\n", araB));

                //--------------------------------------------------------------------------------------
                try {
                    //Her açılışta kurulu mu, değil mi diye bakıyoruz. Eğer "1" ise ekranı buna göre oluşturuyoruz.
                    if (konsAtgSahip.equals("1")) {
                        if (konsAtgPlc.equals("1")) {
                            und5872118_btn_1.setText(TextUtils.concat(ara1));
                            // Once placed, the install and upgrade buttons are hidden. Disabling
                            // and dimming them as well keeps them inert if something shows them
                            // again.
                            und5872118_btn_1.setVisibility(View.GONE);
                            und5872118_btn_1.setEnabled(false);
                            und5872118_btn_1.setAlpha(0.4f);

                            und5872118_btn_2.setText(TextUtils.concat(ara2));
                            und5872118_btn_2.setVisibility(View.GONE);
                            und5872118_btn_2.setEnabled(false);
                            und5872118_btn_2.setAlpha(0.4f);

                            // This enables all four before the rules below disable individual
                            // ones, so the order of these steps matters.
                            setButtonsEnabled(und5872118_btn_3, und5872118_btn_4, und5872118_btn_5, und5872118_btn_6, true);

                            // valueIzin defaults to "0". If it is not numeric, parseInt throws
                            // into the catch below this block, and buttons 3 to 6 stay enabled and
                            // visible as setButtonsEnabled just left them.
                            if (Integer.parseInt(valueIzin) > 0) { //İzin verildiyse
                                und5872118_btn_3.setEnabled(false);
                                und5872118_btn_3.setAlpha(0.4f);
                                und5872118_btn_4.setEnabled(false);
                                und5872118_btn_4.setAlpha(0.4f);
                                und5872118_btn_5.setEnabled(false);
                                und5872118_btn_5.setAlpha(0.4f);

                                // While the permission counter is positive, buttons 3 to 5 show
                                // the remaining days instead of their price.
                                und5872118_btn_3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                und5872118_btn_4.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                und5872118_btn_5.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                            } else {
                                // The match is exact string equality, so only "100" disables
                                // buttons 3 and 4 and drops their price line; "0100" or "100.0"
                                // would not match.
                                if (konsAtgLider.equals("100")) {
                                    und5872118_btn_3.setEnabled(false);
                                    und5872118_btn_3.setAlpha(0.4f);
                                    und5872118_btn_3.setText(TextUtils.concat(ara3));

                                    und5872118_btn_4.setEnabled(false);
                                    und5872118_btn_4.setAlpha(0.4f);
                                    und5872118_btn_4.setText(TextUtils.concat(ara4));
                                }
                                // With zero or fewer agents, priceFive is 0, so button 5 is
                                // disabled and loses its price line.
                                if (Long.parseLong(konsAtmKmp) <= 0) {
                                    und5872118_btn_5.setEnabled(false);
                                    und5872118_btn_5.setAlpha(0.4f);
                                    und5872118_btn_5.setText(TextUtils.concat(ara5));
                                }
                            }

                            try {
                                // Button 6 is actionable only at level "100", with no running
                                // process and no pending permission days. In every other case it
                                // is disabled.
                                if (konsAtgLider.equals("100")) {
                                    if (bagIzin.equals("1")) { //Bir süreçtesek
                                        und5872118_btn_6.setEnabled(false);
                                        und5872118_btn_6.setAlpha(0.4f);
                                        und5872118_btn_6.setGravity(Gravity.CENTER_VERTICAL);

                                        // Only "AL" and "VER" set text and an icon. Any other type
                                        // leaves button 6 disabled with its layout text and
                                        // centred gravity.
                                        if (bagTur.equals("AL")) {
                                            // "AL" shows the amount with a minus sign and the red
                                            // icon, while "VER" shows it with a plus sign and the
                                            // green icon. Both append the remaining days on a
                                            // second line.
                                            und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e1), "-", GameUtils.formatNumber(bagMiktar) + " " + sym + "\n", getResources().getString(R.string.adamlar_sure) + bagGun + " " + getResources().getString(R.string.sadece_gun))); //Süreç varken
                                            setButtonIcon(und5872118_btn_6, R.drawable.banka_bina_red);
                                        } else if (bagTur.equals("VER")) {
                                            und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e2), "+", GameUtils.formatNumber(bagMiktar) + " " + sym + "\n", getResources().getString(R.string.adamlar_sure) + bagGun + " " + getResources().getString(R.string.sadece_gun))); //Süreç varken
                                            setButtonIcon(und5872118_btn_6, R.drawable.banka_bina_green);
                                        }
                                    } else {
                                        // Permission days block button 6 here just as they block
                                        // buttons 3 to 5.
                                        if (Integer.parseInt(valueIzin) <= 0) {
                                            und5872118_btn_6.setEnabled(true);
                                            und5872118_btn_6.setAlpha(1f);
                                            und5872118_btn_6.setText(TextUtils.concat(ara6));
                                        } else {
                                            und5872118_btn_6.setEnabled(false);
                                            und5872118_btn_6.setAlpha(0.4f);
                                            und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                        }
                                    }
                                } else {
                                    // Below level "100", button 6 is always disabled. Its text
                                    // still shows either the plain label or the remaining days.
                                    und5872118_btn_6.setEnabled(false);
                                    und5872118_btn_6.setAlpha(0.4f);
                                    if (Integer.parseInt(valueIzin) <= 0) {
                                        und5872118_btn_6.setText(TextUtils.concat(ara6));
                                    } else {
                                        und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                    }
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                        } else {
                            // The placement button is shown disabled with the ok icon, leaving
                            // button 2 as the only available action.
                            setButtonIcon(und5872118_btn_1, R.drawable.resim_uygun);
                            und5872118_btn_1.setText(TextUtils.concat(ara1));
                            und5872118_btn_1.setVisibility(View.VISIBLE);
                            und5872118_btn_1.setEnabled(false);
                            und5872118_btn_1.setAlpha(0.4f);

                            setButtonIcon(und5872118_btn_2, R.drawable.resim_hata);
                            und5872118_btn_2.setText(TextUtils.concat(ara2, "\n", ara8));
                            und5872118_btn_2.setVisibility(View.VISIBLE);
                            und5872118_btn_2.setEnabled(true);
                            und5872118_btn_2.setAlpha(1f);

                            setButtonsEnabled(und5872118_btn_3, und5872118_btn_4, und5872118_btn_5, und5872118_btn_6, false);
                        }
                    } else {
                        //Kurulu değil
                        setButtonIcon(und5872118_btn_1, R.drawable.resim_hata);
                        und5872118_btn_1.setText(TextUtils.concat(ara1, "\n", ara7));
                        und5872118_btn_1.setVisibility(View.VISIBLE);
                        und5872118_btn_1.setEnabled(true);
                        und5872118_btn_1.setAlpha(1f);
                        und5872118_btn_2.setText(TextUtils.concat(ara2, "\n", ara8));
                        und5872118_btn_2.setVisibility(View.VISIBLE);
                        und5872118_btn_2.setEnabled(false);
                        und5872118_btn_2.setAlpha(0.4f);

                        setButtonsEnabled(und5872118_btn_3, und5872118_btn_4, und5872118_btn_5, und5872118_btn_6, false);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                try {
                    und5872118_text_ust.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.konsolos4733_ust) + "\n", "#633517", 1.1f), GameUtils.styledText(" ( " + ulkeIsmi + " )", "#000000", 0.7f)));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                //------------Metinler-----------------------------------------------------------
                try {
                    // Reassigning ara1 to ara4 does not change the button texts set above, because
                    // concat already built new sequences from the old values.
                    ara1 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
                    ara4 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);

                    if (konsAtgSahip.equals("1")) {
                        ara2 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        if (konsAtgPlc.equals("1")) {
                            // The level is shown with a leading percent sign, so "100" appears as
                            // "%100".
                            ara3 = GameUtils.styledText("%" + konsAtgLider, "#633517", 0.9f);
                        } else {
                            ara3 = GameUtils.styledText("-", "#a6001a", 0.9f);
                        }
                    } else {
                        ara2 = GameUtils.styledText("-\n", "#a6001a", 0.9f);
                        ara3 = GameUtils.styledText("-", "#a6001a", 0.9f);
                    }

                    und5872118_text_orta.setText(TextUtils.concat(ara1, ara2, ara4, ara3));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //-------------------------------------------------------------------------------
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Detay gösteren buton
            und5872_btn_0.setOnClickListener(v -> showConsulateInfo(v));

            //Satın alma listeleri
            und5872118_btn_1.setOnClickListener(v -> purchaseUpgradeOne(priceOne, subStgKonsolos, valueX, dialog, v));

            // Each listener captures the values read when the dialog was built. Preference changes
            // made after this point are not seen by these handlers.
            final long finalPriceTWO1 = priceTwo;
            und5872118_btn_2.setOnClickListener(v -> purchaseUpgradeTwo(finalPriceTWO1, subStgKonsolos, valueX, dialog, v));

            final long finalPriceTWO2 = priceTwo;
            final String finalKonsAtgLider1 = konsAtgLider;
            final String finalSubStgKonsolos1 = subStgKonsolos;
            final String finalValueX2 = valueX;
            // Buttons 3 to 5 display priceThree, priceFour and priceFive, but their handlers
            // receive priceTwo.
            und5872118_btn_3.setOnClickListener(v -> sendConsulateEnvoy(finalPriceTWO2, finalKonsAtgLider1, finalSubStgKonsolos1, finalValueX2, dialog, v));

            final long finalPriceTWO3 = priceTwo;
            final String finalKonsAtgLider2 = konsAtgLider;
            final String finalSubStgKonsolos2 = subStgKonsolos;
            final String finalValueX3 = valueX;
            und5872118_btn_4.setOnClickListener(v -> sendConsulateEnvoyLarge(finalPriceTWO3, finalKonsAtgLider2, finalSubStgKonsolos2, finalValueX3, dialog, v));

            //---------Adam gönderme işlemi--------------------------------------------------------
            final long finalPriceTWO4 = priceTwo;
            und5872118_btn_5.setOnClickListener(v -> purchaseAgents(finalPriceTWO4, konsAtmKmp, subStgKonsolos, valueX, dialog, v));

            und5872118_btn_6.setOnClickListener(v -> dismissDialogDebounced(dialog, v));
            dialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage()); //Hata mesajı göster
        }
    }

    /**
     * Sets only enabled state and visibility; alpha is left as it was.
     */
    private void setButtonState(Button button, boolean enabled, int visibility) {
        try {
            button.setEnabled(enabled);
            button.setVisibility(visibility);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Shows and enables the four buttons, or hides and disables them
    private void setButtonsEnabled(Button button1, Button button2, Button button3, Button button4, boolean enabled) {
        try {
            float alpha;
            if (enabled) {
                alpha = 1f;
                button1.setVisibility(View.VISIBLE);
                button1.setEnabled(true);
                button1.setAlpha(alpha);
                button2.setVisibility(View.VISIBLE);
                button2.setEnabled(true);
                button2.setAlpha(alpha);
                button3.setVisibility(View.VISIBLE);
                button3.setEnabled(true);
                button3.setAlpha(alpha);
                button4.setVisibility(View.VISIBLE);
                button4.setEnabled(true);
            } else {
                alpha = 0.4f;
                button1.setVisibility(View.GONE);
                button1.setEnabled(false);
                button1.setAlpha(alpha);
                button2.setVisibility(View.GONE);
                button2.setEnabled(false);
                button2.setAlpha(alpha);
                button3.setVisibility(View.GONE);
                button3.setEnabled(false);
                button3.setAlpha(alpha);
                button4.setVisibility(View.GONE);
                button4.setEnabled(false);
            }
            // Button 4's alpha is set once here for both branches, while the other three set
            // theirs inside each branch.
            button4.setAlpha(alpha);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
