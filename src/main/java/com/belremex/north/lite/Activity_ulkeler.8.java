package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared by every instance and by both debounced methods, so a tap on one action also blocks
     * the other for 640 ms.
     */
    private static long lastClickTime;
    public TextView detailText;
    public ImageButton infoButton, extraButton;
    public int countryIndex;

    private void showMiningDialog() {
        try {
            // The unit costs are index-aligned with elementLevels, elementNames, spinnerItems and
            // the drawables maden_res1 to maden_res10. All five must keep the same ten entries in
            // the same order.
            String[] mCosts = {"6235", "7694", "4471", "4598", "2049", "5279", "3761", "3529", "5841", "9218"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature id 1 is Window.FEATURE_NO_TITLE. It has to be requested before
            // setContentView or the call throws.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_states_maden);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // With no window this throws; the outer catch logs it and the dialog is never shown.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView imgView = dialog.findViewById(R.id.xml_maden_stat_resim);
            final Spinner spinnerView = dialog.findViewById(R.id.xml_maden_stat_spin);
            final SeekBar seekView = dialog.findViewById(R.id.xml_maden_stat_seek);
            final TextView detailTextView = dialog.findViewById(R.id.xml_maden_stat_detay);
            final TextView priceText = dialog.findViewById(R.id.xml_maden_stat_fiyat);
            ImageButton closeButton = dialog.findViewById(R.id.xml_maden_stat_kapat);
            final Button sendButton = dialog.findViewById(R.id.xml_maden_stat_gonder);
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = getSharedPreferences("dat7756396242", 0);
            String sPrefOnu = preferences.getString("oyuncu_sembol", "TL");
            String preAnahtar = preferences.getString("oyunULKE" + countryIndex, "");
            String dataValue = GameUtils.decode(preAnahtar, 29);
            String e1 = GameUtils.field(dataValue, 0);
            String e2 = GameUtils.field(dataValue, 1);
            String e3 = GameUtils.field(dataValue, 2);
            String e4 = GameUtils.field(dataValue, 3);
            String e5 = GameUtils.field(dataValue, 4);
            String e6 = GameUtils.field(dataValue, 5);
            String e7 = GameUtils.field(dataValue, 6);
            String e8 = GameUtils.field(dataValue, 7);
            String e9 = GameUtils.field(dataValue, 8);
            String e10 = GameUtils.field(dataValue, 9);
            final String[] elementLevels = {e1, e2, e3, e4, e5, e6, e7, e8, e9, e10};
            final String[] elementNames = {getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02), getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04), getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06), getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08), getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)};
            String[] spinnerItems = {getResources().getString(R.string.maden_ad01) + " ( " + e1 + " )",
                    getResources().getString(R.string.maden_ad02) + " ( " + e2 + " )",
                    getResources().getString(R.string.maden_ad03) + " ( " + e3 + " )",
                    getResources().getString(R.string.maden_ad04) + " ( " + e4 + " )",
                    getResources().getString(R.string.maden_ad05) + " ( " + e5 + " )",
                    getResources().getString(R.string.maden_ad06) + " ( " + e6 + " )",
                    getResources().getString(R.string.maden_ad07) + " ( " + e7 + " )",
                    getResources().getString(R.string.maden_ad08) + " ( " + e8 + " )",
                    getResources().getString(R.string.maden_ad09) + " ( " + e9 + " )",
                    getResources().getString(R.string.maden_ad10) + " ( " + e10 + " )"};
            try {
                // This seeds the price text with a zero count and zero cost before any spinner
                // callback runs.
                priceText.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "0",
                        "\n", getResources().getString(R.string.maliyet) + "0 " + sPrefOnu));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerView.setAdapter(adapter);
            spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long itemId) {
                    try {
                        CharSequence strMiktar01;
                        // Setting the max to 0 first clamps progress to 0, so a count picked for
                        // the previous element never carries over into the new range.
                        seekView.setMax(0);
                        seekView.setProgress(0);
                        // A level that is not an integer throws here; the catch logs it and the
                        // views keep whatever state the previous selection left.
                        seekView.setMax(Integer.parseInt(elementLevels[position]));
                        // A level of zero or below hides the slider, send button and price, and
                        // shows the "none" message in red instead.
                        if (Integer.parseInt(elementLevels[position]) > 0) {
                            seekView.setVisibility(View.VISIBLE);
                            sendButton.setVisibility(View.VISIBLE);
                            priceText.setVisibility(View.VISIBLE);
                            detailTextView.setTextColor(Color.parseColor("#004d33"));
                            strMiktar01 = TextUtils.concat(elementNames[position], "\n", getResources()
                                    .getString(R.string.maden_birim_fiyat), GameUtils.formatNumber(mCosts[position]), " ", sPrefOnu);
                        } else {
                            seekView.setVisibility(View.GONE);
                            sendButton.setVisibility(View.GONE);
                            priceText.setVisibility(View.GONE);
                            detailTextView.setTextColor(Color.parseColor("#a6001a"));
                            strMiktar01 = getResources().getString(R.string.maden_yok);
                        }
                        detailTextView.setText(strMiktar01);
                        // Positions are 0-based but the drawable names start at 1, so position 0
                        // loads maden_res1. getIdentifier returns 0 when no drawable has that
                        // name.
                        String imgName = "maden_res" + (position + 1);
                        int resId = getResources().getIdentifier(imgName, "drawable", getPackageName());
                        Glide.with(Activity_ulkeler.this)
                                .load(resId)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(imgView);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            seekView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // Sending is enabled only when at least one unit is chosen.
                        if (seekBar.getProgress() > 0) {
                            sendButton.setEnabled(true);
                            sendButton.setAlpha(1.0f);
                        } else {
                            sendButton.setEnabled(false);
                            sendButton.setAlpha(0.4f);
                        }
                        long pattern = spinnerView.getSelectedItemPosition();
                        // The cost is computed in long so a large unit cost times the count cannot
                        // overflow int. For example, "9218" with progress 3 gives 27654. mCosts is
                        // indexed by spinner position, so its order must match the spinner items.
                        long nfsms = Long.parseLong(mCosts[(int) pattern]) * (long) seekBar.getProgress();
                        String s1 = getResources().getString(R.string.savas_secilen) + seekBar.getProgress();
                        String s2 = getResources().getString(R.string.maliyet) + GameUtils.formatNumber(String.valueOf(nfsms)) + " " + sPrefOnu;
                        priceText.setText(TextUtils.concat(s1, "\n", s2));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            closeButton.setOnClickListener(view -> dismissDialog(dialog, view));
            sendButton.setOnClickListener(v -> buyResources(spinnerView, seekView, mCosts, dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void updateEstablishmentState(String aktifVeri, String konumVeri, String yapilandirVeri, String rutinVeri,
                                          String kalanGun, Button donusturButonu, TextView baslikText, String ulkeKodu, String ulkeKonumu) {
        try {
            String sPrefKur = getResources().getString(R.string.kurulus2495725871_ortak736_uygun);
            SpannableString strGridResLoc = GameUtils.styled("\n" + sPrefKur, "#004d33", 0.9f);
            SpannableString strGridResDesc = GameUtils.styled("(" + ulkeKodu + ") " + ulkeKonumu, "#00477e", 0.9f);
            // The button shows only when the two values match. It is enabled only for "DURUM1"
            // with rutinVeri not "1" and no days left; every other combination shows it disabled
            // at 0.4 alpha.
            if (aktifVeri.equals(konumVeri)) {
                baslikText.setText(TextUtils.concat(strGridResDesc, strGridResLoc));
                CharSequence strMiktar2gun;
                if (yapilandirVeri.equals("DURUM1")) {
                    if (rutinVeri.equals("1")) {
                        donusturButonu.setEnabled(false);
                        donusturButonu.setAlpha(0.4f);
                        donusturButonu.setVisibility(View.VISIBLE);
                        strMiktar2gun = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_msg1));
                    } else if (Integer.parseInt(kalanGun) <= 0) {
                        donusturButonu.setEnabled(true);
                        donusturButonu.setAlpha(1.0f);
                        donusturButonu.setVisibility(View.VISIBLE);
                        strMiktar2gun = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_gonder));
                    } else {
                        donusturButonu.setEnabled(false);
                        donusturButonu.setAlpha(0.4f);
                        donusturButonu.setVisibility(View.VISIBLE);
                        strMiktar2gun = TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalanGun, " ",
                                getResources().getString(R.string.sadece_gun));
                    }
                } else {
                    donusturButonu.setEnabled(false);
                    donusturButonu.setAlpha(0.4f);
                    donusturButonu.setVisibility(View.VISIBLE);
                    strMiktar2gun = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_savas));
                }
                donusturButonu.setText(strMiktar2gun);
            } else {
                donusturButonu.setEnabled(false);
                donusturButonu.setVisibility(View.GONE);
                baslikText.setText(TextUtils.concat(strGridResDesc));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * apply() writes asynchronously. A read made right after this call from the same
     * SharedPreferences object sees the new value in memory.
     */
    private void saveStringPref(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", 0).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void confirmCountryPurchase(String expectedSignature, String verifiedPayload,
                                        String atmosphereInfo, Dialog dialog, View clickedView) {
        try {
            // ignore repeated taps within 640 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int cooldown = GameUtils.randomInt(5, 10);
            // Both inputs are parsed before anything is written, so a bad number aborts with
            // nothing saved and the dialog left open. The long addition is not checked for
            // overflow.
            long rand = Long.parseLong(expectedSignature);
            String sadam = String.valueOf(Long.parseLong(verifiedPayload) + rand);
            // Field 22 of the '#'-separated record is reset to "0" in the copy that is saved
            // below.
            String updatedData = GameUtils.replaceField(atmosphereInfo, "#", 22, "0");
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", 0).edit();
            editor.putString("oyunULKE" + countryIndex, updatedData);
            editor.putString("oyuncu_adamlar_adet", sadam);
            editor.putString("sys_izin_adamlar", String.valueOf(cooldown));
            // All three keys go out in one editor, so they are applied together rather than as
            // separate writes.
            editor.apply();
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void showTechInfo(String kurulusListesi) {
        try {
            String systemTemp = getResources().getString(R.string.teknik_sayfa_e3);
            SpannableString tech_e1 = GameUtils.styled(systemTemp + " !!!\n\n", "#a02128", 1.1f);
            SpannableString tech_e2 = GameUtils.styled(getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString tech_e3 = GameUtils.styled(kurulusListesi, "#a02128", 0.9f);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only the heading span is centred, and
            // the body keeps its default alignment.
            tech_e1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, tech_e1.length(), 33);
            ReportDialog finansBox = new ReportDialog(this, getResources());
            finansBox.show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{tech_e1, tech_e2, tech_e3}, R.drawable.tekno_foto_info);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void applyAtmosphereUpgrade(Spinner spinnerN1, Spinner spinnerN2, Button onaylaButonu, Dialog dialog, View clickedView) {
        try {
            // ignore repeated taps within 640 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            // The timestamp is taken before the roll, so a second tap within 640 ms cannot roll
            // again.
            lastClickTime = SystemClock.elapsedRealtime();
            int ra1 = GameUtils.randomInt(1, 100);
            // Only results above 20 take the upgrade path. The rest take the fallback branch,
            // which only rewrites field 6.
            if (ra1 > 20) {
                try {
                    int spinInt1 = spinnerN1.getSelectedItemPosition() + 1;
                    SharedPreferences sharedPref = getSharedPreferences("dat7756396242", 0);
                    // The default has seven fields, indices 0 to 6, so every replaceField index
                    // below exists even when nothing is stored yet.
                    String atmosphereLevelString = sharedPref.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                    String assignedCodeStr = GameUtils.replaceField(atmosphereLevelString, "#", 2, "1");
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 3, String.valueOf(countryIndex));
                    // The first spinner is stored 1-based, while the second spinner on the next
                    // line is stored as its 0-based position.
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 4, String.valueOf(spinInt1));
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 5, String.valueOf(spinnerN2.getSelectedItemPosition()));
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 6, "14");
                    saveStringPref("oyuncu_atmosfer", assignedCodeStr);
                    onaylaButonu.setEnabled(false);
                    dialog.dismiss();
                    String Data1 = getResources().getString(R.string.atmos_pp_tam);
                    SpannableString ss1 = GameUtils.styled(Data1, "#004d33", 0.8f);
                    ReportDialog checkDonation01 = new ReportDialog(this, getResources());
                    checkDonation01.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                try {
                    SharedPreferences sharedPref = getSharedPreferences("dat7756396242", 0);
                    String atmosphereLevelString = sharedPref.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                    // On this path only field 6 changes, to a random value from
                    // GameUtils.randomInt(2, 5). Fields 2 to 5 keep their stored values.
                    atmosphereLevelString = GameUtils.replaceField(atmosphereLevelString, "#", 6, String.valueOf(GameUtils.randomInt(2, 5)));
                    saveStringPref("oyuncu_atmosfer", atmosphereLevelString);
                    onaylaButonu.setEnabled(false);
                    dialog.dismiss();
                    String Data1 = getResources().getString(R.string.atmos_pp_cihaz1);
                    String Data2 = getResources().getString(R.string.atmos_pp_cihaz2);
                    String Data3 = getResources().getString(R.string.atmos_pp_cihaz3);
                    String RandomRTData = GameUtils.randomInt(1, 2) == 1 ? Data1 + "\n" + Data3 : Data2 + "\n" + Data3;
                    SpannableString ss1 = GameUtils.styled(RandomRTData, "#a02128", 0.8f);
                    ReportDialog checkDonation01 = new ReportDialog(this, getResources());
                    checkDonation01.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private String mapLevelToCode(String element) {
        try {
            // Switching on a null String throws NullPointerException, so a null element ends in
            // the catch and returns "90000000". Any other unlisted value, including "", returns
            // "80000000", and "5" maps to "0".
            switch (element) {
                case "1":
                    return "10000000";
                case "2":
                    return "20000000";
                case "3":
                    return "30000000";
                case "4":
                    return "40000000";
                case "5":
                    return "0";
                default:
                    return "80000000";
            }
        } catch (Exception e) {
            return "90000000";
        }
    }
}
