package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    private static long lastClickTime = 0;

    public int rollPercent1 = 10;
    public int rollPercent2 = 10;
    public int rollPercent3 = 10;
    public int rollPercent4 = 10;

    public String unitType = "ASKER";

    public int countryIndex;

    public TextView detailText;
    public ImageButton infoButton;
    public ImageButton agentButton1;
    public ImageButton agentButton2;
    public ImageButton agentButton3;
    public ImageButton agentButton4;
    public ImageButton actionButton12;
    public ImageButton actionButton2;
    public ImageButton actionButton32;
    public ImageButton actionButton4;
    public ImageButton hiddenResButton;

    /**
     * Missile strike on the country at countryIndex. The missile type comes from the spinner
     * position and the count from the seek bar. A count of zero only shows a toast. Otherwise the
     * missiles are spent, and either the target loses population and wealth or the strike fails,
     * with a cooldown set either way.
     */
    private void executeAttack4(Spinner spinner, SeekBar seekBar, Dialog dialog, View view) {
        try {
            // lastClickTime is static and shared with executeAttack3 and executeAttack32, so a tap
            // on any of these actions blocks the others for the next 540 to 640 ms.
            long current = SystemClock.elapsedRealtime();
            if (current - lastClickTime < 540) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            int position = spinner.getSelectedItemPosition();
            int count = seekBar.getProgress();

            if (count > 0) {
                SharedPreferences getData = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String gameYear = getData.getString("dunya_tarih", "1");
                String myAlliance = getData.getString("oyuncu_kurulus", "YOK");
                String myMissiles = getData.getString("oyuncu_fuzeler", "0#0#0#0");
                // The chosen type's stock drops by the whole count even when the strike later
                // fails, and both branches save this value.
                String missiles2 = GameUtils.setField(myMissiles, "#", position, String.valueOf(Integer.parseInt(GameUtils.getField(myMissiles, position)) - count));

                int success = GameUtils.randomInt(1, 100);

                // A roll above 36 succeeds. Every parse in this branch runs before the first
                // saveStringPref, so a malformed year or country record throws into the outer
                // catch with nothing saved.
                if (success > 36) {
                    incrementRebellionCounter("gorev_zep_fuze");
                    String data = getData.getString("oyunULKE" + countryIndex, "");
                    String alliance = GameUtils.getField(data, 1);
                    String money = GameUtils.getField(data, 2);
                    String money2 = GameUtils.getField(data, 4);
                    String currency = GameUtils.getField(data, 7);
                    String flag = GameUtils.getField(data, 8);

                    // Damage is capped at 7 missiles even though the full count is deducted above.
                    int count_fix = Math.min(count, 7);
                    // Example: count 10 becomes 7, a roll of 50000 gives 350000, and game year 4
                    // gives 350004. The largest value, 150000 * 7 plus the year, still fits in an
                    // int.
                    int deadPop = GameUtils.randomInt(10000, 150000) * count_fix + Integer.parseInt(gameYear);
                    int deadPop2 = count_fix * GameUtils.randomInt(1000, 5000) + Integer.parseInt(gameYear);

                    long afterPop = Long.parseLong(money) - deadPop;
                    long afterPop2 = Long.parseLong(money2) - deadPop2;

                    // Both losses are clamped, so a stored field never goes below 0.
                    if (afterPop < 0) {
                        afterPop = 0;
                    }
                    if (afterPop2 < 0) {
                        afterPop2 = 0;
                    }

                    // The record is '#'-separated. Field 1 is the alliance, fields 2 and 4 take
                    // the losses, field 7 is the currency shown in the report, and field 8 is the
                    // value passed to replaceText.
                    String dataS = GameUtils.replaceText(data, flag, alliance);
                    dataS = GameUtils.setField(dataS, "#", 2, String.valueOf(afterPop));
                    dataS = GameUtils.setField(dataS, "#", 4, String.valueOf(afterPop2));

                    saveStringPref("oyunULKE" + countryIndex, dataS);
                    saveStringPref("oyuncu_fuzeler", missiles2);
                    // A non-zero value keeps the missile button disabled in refreshButtonStates.
                    // Success gives a longer wait (12 to 18) than failure (9 to 13).
                    saveStringPref("sys_izin_balistik", String.valueOf(GameUtils.randomInt(12, 18)));

                    // Oyuncunun ittifaktan at
                    if (alliance.equals("NATO") || alliance.equals("SCO")) {
                        // Striking a member of your own NATO or SCO alliance clears the player's
                        // alliance and sets the value under sys_kalan_basvur to between 30 and 40.
                        // Striking an OZEL country only shows a toast, and any other alliance
                        // gives no message.
                        if (alliance.equals(myAlliance)) {
                            saveStringPref("oyuncu_kurulus", "YOK");
                            int nextAuto = GameUtils.randomInt(30, 40);
                            saveStringPref("sys_kalan_basvur", String.valueOf(nextAuto));
                            if (alliance.equals("NATO")) {
                                showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                            } else {
                                showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                            }
                        }
                    } else if (alliance.equals("OZEL")) {
                        showImageToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                    }

                    refreshUi();
                    dialog.dismiss();

                    // A missing or failing sound is only logged, so the report below still shows.
                    try {
                        int res_id = getResources().getIdentifier("ses_fuze", "raw", getPackageName());
                        playSoundEffect(res_id);
                    } catch (Exception ignored) {
                        GameUtils.logError(ignored.getMessage());
                    }

                    try {
                        SpannableString text1 = GameUtils.styledText(getResources().getString(R.string.fuze55_text1) + "\n", "#317f43", 1.0f);
                        SpannableString text2 = GameUtils.styledText(getResources().getString(R.string.fuze55_text2), "#000000", 0.9f);
                        SpannableString text3 = GameUtils.styledText(getResources().getString(R.string.kaybet_nufus), "#000000", 0.9f);

                        SpannableString text4 = GameUtils.styledText("-" + GameUtils.formatNumber(String.valueOf(deadPop)) + " " + currency + "\n", "#a02128", 0.9f);
                        SpannableString text5 = GameUtils.styledText("-" + GameUtils.formatNumber(String.valueOf(deadPop2)), "#a02128", 0.9f);

                        text2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // The order pairs each label with its value: heading, first label, first
                        // loss with currency, second label, second loss.
                        SpannableString[] dialogContents = {text1, text2, text4, text3, text5};

                        new ReportDialog(this, getResources()).showReport(false, true, getResources().getString(R.string.siber64118_rapor), dialogContents, R.drawable.savas_fuze);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                } else {
                    // başarısız
                    saveStringPref("oyuncu_fuzeler", missiles2);
                    saveStringPref("sys_izin_balistik", String.valueOf(GameUtils.randomInt(9, 13)));
                    refreshUi();
                    dialog.dismiss();
                    // This roll only picks which failure message to show. The saved state is the
                    // same either way.
                    int defReport = GameUtils.randomInt(1, 100);
                    if (defReport > 40) {
                        try {
                            SpannableString text1 = GameUtils.styledText(getResources().getString(R.string.fuze55_text4), "#a02128", 0.8f);

                            SpannableString dialogContents[] = new SpannableString[]{text1};
                            new ReportDialog(this, getResources()).showReport(false, false, getResources().getString(R.string.siber64118_rapor), dialogContents, R.drawable.savas_fuze);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            SpannableString text1 = GameUtils.styledText(getResources().getString(R.string.fuze55_text5), "#a02128", 0.8f);

                            SpannableString dialogContents[] = new SpannableString[]{text1};
                            new ReportDialog(this, getResources()).showReport(false, false, getResources().getString(R.string.siber64118_rapor), dialogContents, R.drawable.savas_fuze);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                }
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.fuze_sec), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Codes "2" to "5" get the matching label with that many stars. "1" and any other code get the
     * level-1 label without stars. A null code or a resource error gives "-".
     */
    private String getLevelLabel(String level) {
        String label;
        try {
            switch (level) {
                case "2":
                    label = getResources().getString(R.string.seviye_durum2) + " (★★)";
                    break;
                case "3":
                    label = getResources().getString(R.string.seviye_durum3) + " (★★★)";
                    break;
                case "4":
                    label = getResources().getString(R.string.seviye_durum4) + " (★★★★)";
                    break;
                case "5":
                    label = getResources().getString(R.string.seviye_durum5) + " (★★★★★)";
                    break;
                default:
                    label = getResources().getString(R.string.seviye_durum1);
            }
        } catch (Exception ex) {
            label = "-";
        }
        return label;
    }

    // Returns the next level code, capped at "5"; unknown codes give "1".
    private String mapLevelCode(String teknoSev) {
        String seviye = "1";
        try {
            switch (teknoSev) {
                case "5":
                    seviye = "5";

                    break;
                case "4":
                    seviye = "5";

                    break;
                case "3":
                    seviye = "4";

                    break;
                case "2":
                    seviye = "3";
                    break;
                case "1":
                    seviye = "2";

                    break;
            }
        } catch (Exception ignored) {

            seviye = "1";
        }
        return seviye;
    }

    /**
     * Accepting the offer marks field 17 of the target record as DURUM1 and overwrites the
     * player's total money with amount. The caller must pass the balance after the cost, because
     * no arithmetic is done here.
     */
    private void executeAttack32(String data, long amount, Dialog dialog, View view) {
        try {
            long current = SystemClock.elapsedRealtime();
            if (current - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // Country state is saved before money. If the second save throws, the status change is
            // kept without the payment.
            String dataFix = GameUtils.setField(data, "#", 17, "DURUM1");
            saveStringPref("oyunULKE" + countryIndex, dataFix);
            saveStringPref("oyuncu_toplam_para", String.valueOf(amount));
            refreshUi();
            dialog.dismiss();
            showImageToast2(getResources().getString(R.string.dost57135517_a1), R.drawable.resim_uygun);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Declining only closes the dialog and shows a message. No saved value changes.
     */
    private void executeAttack3(Dialog dialog, View view) {
        try {
            long current = SystemClock.elapsedRealtime();
            if (current - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            showImageToast2(getResources().getString(R.string.dost57135517_a2), R.drawable.resim_hata);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Each action button is enabled at full opacity when its remaining-wait counter is 0 or less,
     * and disabled at 0.4 otherwise.
     */
    private void refreshButtonStates() {
        try {
            SharedPreferences getData = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String remHazure = getData.getString("sys_izin_suikast", "0");

            // bm_durum is '#'-separated. Field 0 holds the state and field 2 the day. While the
            // state is DEVAM, day 1 locks the four war buttons and day 3 locks the four agent
            // buttons, whatever their counters say.
            String bmData = getData.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmActive = GameUtils.getField(bmData, 0);
            String bmDay = GameUtils.getField(bmData, 2);

            if (bmActive.equals("DEVAM") && bmDay.equals("1")) {

                configureImageButton(actionButton12, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(actionButton2, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(actionButton32, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(actionButton4, false, 0.4f, R.drawable.bm_kilit);
            } else {

                String remCyber = getData.getString("sys_izin_siber", "0");
                String remMissile = getData.getString("sys_izin_balistik", "0");
                String remAir = getData.getString("sys_izin_ucak", "0");
                String remLand = getData.getString("sys_izin_kara", "0");

                // A non-numeric counter throws here and jumps to the catch, so every button after
                // it keeps its previous look.
                if (Integer.parseInt(remCyber) <= 0) {
                    configureImageButton(actionButton12, true, 1.0f, R.drawable.savas_siber);
                } else {
                    configureImageButton(actionButton12, false, 0.4f, R.drawable.savas_siber);
                }

                if (Integer.parseInt(remMissile) <= 0) {
                    configureImageButton(actionButton2, true, 1.0f, R.drawable.savas_fuze);
                } else {
                    configureImageButton(actionButton2, false, 0.4f, R.drawable.savas_fuze);
                }

                if (Integer.parseInt(remAir) <= 0) {
                    configureImageButton(actionButton32, true, 1.0f, R.drawable.savas_ucak);
                } else {
                    configureImageButton(actionButton32, false, 0.4f, R.drawable.savas_ucak);
                }

                if (Integer.parseInt(remLand) <= 0) {
                    configureImageButton(actionButton4, true, 1.0f, R.drawable.savas_tank);
                } else {
                    configureImageButton(actionButton4, false, 0.4f, R.drawable.savas_tank);
                }
            }

            if (bmActive.equals("DEVAM") && bmDay.equals("3")) {

                configureImageButton(agentButton1, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(agentButton2, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(agentButton3, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(agentButton4, false, 0.4f, R.drawable.bm_kilit);
            } else {

                configureImageButton(agentButton1, true, 1.0f, R.drawable.data_frame1);
                configureImageButton(agentButton2, true, 1.0f, R.drawable.data_frame2);
                configureImageButton(agentButton3, true, 1.0f, R.drawable.data_frame3);
                configureImageButton(agentButton4, true, 1.0f, R.drawable.data_frame4);
            }

            // The hidden-resource button is checked apart from the bm_durum lock and always
            // follows its own counter.
            if (Integer.parseInt(remHazure) <= 0) {
                configureImageButton(hiddenResButton, true, 1.0f, R.drawable.gizlires22);
            } else {
                configureImageButton(hiddenResButton, false, 0.4f, R.drawable.gizlires22);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Both categories share askerSpinner, and only its adapter is swapped. unitType records which
     * list is showing, so it must change together with the adapter. An unknown checkedId leaves
     * both unchanged.
     */
    private void onCategoryChanged(String[] askerItems, Spinner askerSpinner, String playerCurrency, Button buildButton, Spinner factorySpinner, String[] factoryItems, RadioGroup categoryGroup, int checkedId) {

        try {
            ArrayAdapter<String> aAskerSpinner;
            if (checkedId == R.id.cus_beraber6155_radio_sec1) {
                unitType = "ASKER";
                aAskerSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, askerItems);
                aAskerSpinner.setDropDownViewResource(R.layout.aps_spinner_gri);
                askerSpinner.setAdapter(aAskerSpinner);

                // Refresh the price after the adapter swap, because the old selection position may
                // not exist in the new list.
                updatePriceButton(playerCurrency, buildButton, askerSpinner, factorySpinner);
            } else if (checkedId == R.id.cus_beraber6155_radio_sec2) {
                unitType = "FABRIKA";
                aAskerSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, factoryItems);
                aAskerSpinner.setDropDownViewResource(R.layout.aps_spinner_gri);
                askerSpinner.setAdapter(aAskerSpinner);

                updatePriceButton(playerCurrency, buildButton, askerSpinner, factorySpinner);
            }
        } catch (Exception ex) {
            try {
                GameUtils.logError(ex.getMessage());
            } catch (Exception ex2) {
                GameUtils.logError(ex2.getMessage());
            }

        }
    }

    /**
     * Builds the satellite action dialog. The two buttons use the counts in fields 1 and 2 of
     * oyuncu_uydu, field 0 must be "1" for any action, and field 3 is the days of cooldown left.
     */
    private void showSatelliteDialog() {
        try {
            Dialog dialog3 = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog3.setContentView(R.layout.custom_tesis_uydu2);
            dialog3.setCancelable(true);

            // requireNonNull throws into the outer catch when there is no window, and then the
            // dialog is never shown.
            Objects.requireNonNull(dialog3.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView girisRes = dialog3.findViewById(R.id.tess_55_res);
            Spinner spin3 = dialog3.findViewById(R.id.tess_55_spin);
            Button btn31 = dialog3.findViewById(R.id.tess_55_btn1);
            Button btn32 = dialog3.findViewById(R.id.tess_55_btn2);

            // A failing image load is only logged, and the dialog opens without the picture.
            try {
                RequestBuilder<Drawable> dener3 = Glide.with(this).load(R.drawable.tesis_uydu_ver2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                dener3.into(girisRes);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            ArrayAdapter<String> aTesisSpinner3;

            // Each entry shows the current roll percentage, e.g. " (%10)" with the default of 10.
            String[] spinner3 = {getResources().getString(R.string.te_uydu_spin1) + " (%" + rollPercent1 + ")",
                    getResources().getString(R.string.te_uydu_spin2) + " (%" + rollPercent2 + ")",
                    getResources().getString(R.string.te_uydu_spin3) + " (%" + rollPercent3 + ")",
                    getResources().getString(R.string.te_uydu_spin4) + " (%" + rollPercent4 + ")"
            };

            aTesisSpinner3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinner3);
            aTesisSpinner3.setDropDownViewResource(R.layout.aps_spinner_gri);
            spin3.setAdapter(aTesisSpinner3);

            SharedPreferences getData3 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oSymb3 = getData3.getString("oyuncu_sembol", "TL");
            String oMySatellite = getData3.getString("oyuncu_uydu", "0#0#0#0#0");
            String oSatellite = GameUtils.getField(oMySatellite, 0);
            String oSatCount = GameUtils.getField(oMySatellite, 1);
            String oSatCount2 = GameUtils.getField(oMySatellite, 2);
            String oSatDay = GameUtils.getField(oMySatellite, 3);

            // With a cooldown running, both buttons show the remaining days and the spinner is
            // disabled, whatever the counts are.
            if (Integer.parseInt(oSatDay) == 0) {
                if ((oSatellite).equals("1")) {
                    boolean isFound = false;
                    if (Long.parseLong(oSatCount) > 0) {
                        btn31.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de1), " ", "(", oSatCount, "x)"));
                        btn31.setEnabled(true);
                        btn31.setAlpha(1.0f);
                        isFound = true;
                    } else {
                        btn31.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata1)));
                        btn31.setEnabled(false);
                        btn31.setAlpha(0.4f);
                    }
                    if (Long.parseLong(oSatCount2) > 0) {
                        btn32.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de2), " ", "(", oSatCount2, "x)"));
                        btn32.setEnabled(true);
                        btn32.setAlpha(1.0f);
                        isFound = true;
                    } else {
                        btn32.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata2)));
                        btn32.setEnabled(false);
                        btn32.setAlpha(0.4f);
                    }
                    // The spinner stays usable while at least one action has a count above 0.
                    if (isFound) {
                        spin3.setEnabled(true);
                    } else {
                        spin3.setEnabled(false);
                    }
                } else {
                    spin3.setEnabled(false);
                    btn31.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata1)));
                    btn31.setEnabled(false);
                    btn31.setAlpha(0.4f);
                    btn32.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata2)));
                    btn32.setEnabled(false);
                    btn32.setAlpha(0.4f);
                }
            } else {
                btn31.setText(TextUtils.concat(getResources()
                                .getString(R.string.adamlar_sure), oSatDay, " ",
                        getResources().getString(R.string.sadece_gun)));
                btn32.setText(TextUtils.concat(getResources()
                                .getString(R.string.adamlar_sure), oSatDay, " ",
                        getResources().getString(R.string.sadece_gun)));
                spin3.setEnabled(false);
                btn31.setEnabled(false);
                btn31.setAlpha(0.4f);
                btn32.setEnabled(false);
                btn32.setAlpha(0.4f);
            }

            // Rolled once per opening and shared by both buttons, so reopening the dialog draws a
            // new value.
            int rumz3 = GameUtils.randomInt(4, 15);

            btn31.setOnClickListener(vw -> executeAttack5(oMySatellite, rumz3, btn31, btn32, dialog3, oSymb3, vw));

            btn32.setOnClickListener(vw -> executeAttack6(oMySatellite, rumz3, btn31, btn32, dialog3, oSymb3, vw));

            dialog3.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
