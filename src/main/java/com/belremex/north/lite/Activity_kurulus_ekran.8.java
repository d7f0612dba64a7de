package com.belremex.north.lite;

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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

/**
 * Activity that hosts the establishment and training dialogs. Each dialog builder logs any failure
 * and returns without showing the dialog.
 */
public class Activity_kurulus_ekran extends AppCompatActivity
        implements View.OnClickListener {

    private static long lastTick;

    public android.widget.ImageButton applyButton;
    public android.widget.ImageButton backButton;
    public android.widget.TextView titleView;
    public String currencySymbol = "$";

    /**
     * Builds the full-screen dialog for founding an organisation with eight picture choices. Any
     * exception before show() is only logged, so the user then sees no dialog.
     */
    private void showEstablishDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_birlik_kur);
            dialog.setCancelable(true);
            // requireNonNull throws if the dialog has no window. The outer catch takes it and the
            // dialog is never shown. The transparent drawable lets the layout's own background
            // shape show through.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            															EditText orgName = (EditText) dialog.findViewById(R.id.xml_birlik_kur_edit1);
																			EditText orgDesc = (EditText) dialog.findViewById(R.id.xml_birlik_kur_edit2);
            final Button establishBtn = (Button) dialog.findViewById(R.id.xml_ppparti_btnkaydet);

            final ImageButton img1 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim1);
            final ImageButton img2 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim2);
            final ImageButton img3 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim3);
            final ImageButton img4 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim4);
            final ImageButton img5 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim5);
            final ImageButton img6 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim6);
            final ImageButton img7 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim7);
            final ImageButton img8 = (ImageButton) dialog.findViewById(R.id.xml_birlik_kur_resim8);

            // Kurulus maliyetini butonun altina basitce yaz.
             try{
            // The cost is the fixed 100000000, formatted, followed by currencySymbol. (char)10 is
            // a newline, so the amount sits on a second line under the label. A failure here is
            // logged and the rest of the dialog is still built.
            establishBtn.setText(
                            TextUtils.concat(
                                    GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_cez_kur) + (char)10, "#000000", 0.9f),
                                    GameUtils.styledText(GameUtils.formatNumber(String.valueOf(100000000)) + " " + currencySymbol, "#a6001a", 0.9f)
                            )
                    );
					} catch (Exception e) { GameUtils.logError(e.getMessage());}

            // Image loading has its own try, so a loading failure still leaves the backgrounds and
            // click listeners set up below.
            try {

                // Secim resimlerini yukle.
                Glide.with(this).load(R.drawable.rees_birlik_edit1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img1);
                Glide.with(this).load(R.drawable.rees_birlik_edit2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img2);
                Glide.with(this).load(R.drawable.rees_birlik_edit3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img3);
                Glide.with(this).load(R.drawable.rees_birlik_edit4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img4);
                Glide.with(this).load(R.drawable.rees_birlik_edit5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img5);
                Glide.with(this).load(R.drawable.rees_birlik_edit6).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img6);
                Glide.with(this).load(R.drawable.rees_birlik_edit7).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img7);
                Glide.with(this).load(R.drawable.rees_birlik_edit8).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img8);

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }


            // Only img1 starts with the selected background, so the first choice is the default
            // until another picture is pressed.
            try {  //Birlik kurulurken kullanicinin sectigi secenek duzgun gormek icin arkaplan olayi.
                img1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                img2.setBackgroundResource(R.drawable.casusluk_selector);
                img3.setBackgroundResource(R.drawable.casusluk_selector);
                img4.setBackgroundResource(R.drawable.casusluk_selector);
                img5.setBackgroundResource(R.drawable.casusluk_selector);
                img6.setBackgroundResource(R.drawable.casusluk_selector);
                img7.setBackgroundResource(R.drawable.casusluk_selector);
                img8.setBackgroundResource(R.drawable.casusluk_selector);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // Every listener gets all eight buttons plus the clicked view. Adding or removing a
            // picture means changing all eight calls.
            img1.setOnClickListener(v -> setMenuSelection(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img2.setOnClickListener(v -> selectChoice2(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img3.setOnClickListener(v -> selectChoice3(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img4.setOnClickListener(v -> selectChoice4(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img5.setOnClickListener(v -> selectChoice5(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img6.setOnClickListener(v -> selectChoice6(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img7.setOnClickListener(v -> selectChoice7(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img8.setOnClickListener(v -> selectChoice8(img1, img2, img3, img4, img5, img6, img7, img8, v));

            // The two fields are passed as views, not as a copy of their text.
            establishBtn.setOnClickListener(v -> createCustomOrganization(orgName, orgDesc, dialog, v));

            dialog.show();

        } catch (Exception exce) {
            GameUtils.logError(exce.getMessage());
        }
    }

    /**
     * Builds the training dialog. It either shows a pending approval countdown or the three
     * training options.
     */
    private void showTrainingDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_tatbikat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView txtInfo = (TextView) dialog.findViewById(R.id.custom_tatbikat7912461_text_info);
            final TextView txtOrta = (TextView) dialog.findViewById(R.id.custom_tatbikat7912461_text_orta);

            final CheckBox check1 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check1);
            final CheckBox check2 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check2);
            final CheckBox check3 = (CheckBox) dialog.findViewById(R.id.custom_tatbikat7912461_check3);
            final Button btnBaslat = (Button) dialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat);


            try {

                txtInfo.setText(
                        TextUtils.concat(
                                GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_tatbikat_info1) + (char)10, "#000000", 0.9f),
                                GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_tatbikat_info2) + (char)10, "#000000", 0.9f),
                                GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_tatbikat_info3), "#000000", 0.9f)
                        )
                );

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            try {

                // Birlik yapi detaylarini cek
                String birlikYapi = getFoundationDetail(this, 1);
                // Field 3 of the detail string is itself a list. Entries 1 to 3 give the three
                // levels used for check1 to check3. Fields 6 and 7 give the approval flag and the
                // day count.
                String yapiSeviyeleri = GameUtils.splitField(birlikYapi, 3);
                String seviyeAsker = GameUtils.pickField(yapiSeviyeleri, 1);
                String seviyeCasus = GameUtils.pickField(yapiSeviyeleri, 2);
                String seviyeHappi = GameUtils.pickField(yapiSeviyeleri, 3);
                String onaySorar = GameUtils.splitField(birlikYapi, 6);
                String tatbikatGun = GameUtils.splitField(birlikYapi, 7);


                // Only the exact string "1" counts as waiting for approval. Any other value shows
                // the options.
                if (onaySorar.equals("1")) {

                    setPanelVisible(false, check1, check2, check3, btnBaslat); // Sorulari kapat
                    SpannableString onayText = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_onay2) + "...\n", "#00477e", 0.9f);
                    SpannableString sureText = GameUtils.styledText(getResources().getString(R.string.adamlar_sure), "#000000", 0.9f);
                    SpannableString gunText = GameUtils.styledText(tatbikatGun + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
                    // Metni ortala
                    onayText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, onayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sureText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sureText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    gunText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, gunText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtOrta.setText(TextUtils.concat(onayText, sureText, gunText));

                } else  {
                try {
                // A missing key reads as "0", which opens the options. A non-numeric value makes
                // parseInt throw. The inner catch logs it, and the labels below are still filled
                // in.
                String kalanTatbikat = getSharedPreferences("dat7756396242", 0).getString("sys_kalan_tatbikat", "0");

                // With days remaining, everything is dimmed to 0.4 and disabled. The button then
                // shows the remaining day count instead of starting anything.
                if (Integer.parseInt(kalanTatbikat) > 0) {
                    check1.setEnabled(false); check1.setAlpha(0.4f);
                    check2.setEnabled(false); check2.setAlpha(0.4f);
                    check3.setEnabled(false); check3.setAlpha(0.4f);
                    btnBaslat.setEnabled(false); btnBaslat.setAlpha(0.4f);
                    btnBaslat.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalanTatbikat, " ", getResources().getString(R.string.sadece_gun)));
                } else {
                    setPanelVisible(true, check1, check2, check3, btnBaslat); // Sorulari ac
                }
                } catch (Exception e) { GameUtils.logError(e.getMessage()); }

                    // A level of 0 or less is shown in red as unavailable. A non-numeric level
                    // throws here, and the outer catch skips the remaining labels.
                    check1.setText(TextUtils.concat(
                            GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_h1), "#000000", 0.9f),
                            Integer.parseInt(seviyeAsker) > 0
                                    ? GameUtils.styledText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + seviyeAsker + " )", "#004d33", 0.9f)
                                    : GameUtils.styledText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )", "#a6001a", 0.9f)));

                    // This step can only disable a box. It never re-enables one the countdown
                    // already disabled.
                    if (Integer.parseInt(seviyeAsker) < 1) {
                        check1.setEnabled(false); check1.setAlpha(0.4f);
                    }

                    check2.setText(TextUtils.concat(
                            GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_h2), "#000000", 0.9f),
                            Integer.parseInt(seviyeCasus) > 0
                                    ? GameUtils.styledText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + seviyeCasus + " )", "#004d33", 0.9f)
                                    : GameUtils.styledText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )", "#a6001a", 0.9f)));

                    if (Integer.parseInt(seviyeCasus) < 1) {
                        check2.setEnabled(false); check2.setAlpha(0.4f);
                    }

                    check3.setText(TextUtils.concat(
                            GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_h3), "#000000", 0.9f),
                            Integer.parseInt(seviyeHappi) > 0
                                    ? GameUtils.styledText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + seviyeHappi + " )", "#004d33", 0.9f)
                                    : GameUtils.styledText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )","#a6001a", 0.9f)));

                    if (Integer.parseInt(seviyeHappi) < 1) {
                        check3.setEnabled(false); check3.setAlpha(0.4f);
                    }

                }

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // The listener is attached in every branch, even when the button is disabled or
            // hidden.
            btnBaslat.setOnClickListener(v -> runExercise(check1, check2, check3, dialog, v));

            dialog.show();

        } catch (Exception exce) {
            GameUtils.logError(exce.getMessage());
        }
    }

    /**
     * Puts the player's establishment data back to its starting values. "YOK" marks that no
     * establishment exists. Each problem slot gets three zero fields.
     */
    private void resetEstablishmentData(boolean resetCustomOrgs) {
        try {
            savePreference("oyuncu_kurulus", "YOK");
            savePreference("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            savePreference("kurulus_sorun1", "0#0#0");
            savePreference("kurulus_sorun2", "0#0#0");
            savePreference("kurulus_sorun3", "0#0#0");
            savePreference("kurulus_sorun4", "0#0#0");
            savePreference("kurulus_sorun5", "0#0#0");

            if (resetCustomOrgs) {
                SharedPreferences preferences = getSharedPreferences("dat7756396242", 0);
                // Only slots 1 to 100 are scanned. A slot with no saved entry is read as an empty
                // string.
                for (int i = 1; i <= 100; i++) {
                    String countryData = preferences.getString("oyunULKE" + i, "");
                    String prefix = GameUtils.splitField(countryData, 1);
                    // Only entries whose field 1 is exactly "OZEL" change. Field 1 becomes "YOK"
                    // and field 26 becomes "0-0-0". Every other field is kept as it was.
                    if (prefix.equals("OZEL")) {
                        String updatedData = GameUtils.replaceField(countryData, "#", 1, "YOK");
                        updatedData = GameUtils.replaceField(updatedData, "#", 26, "0-0-0");
                        savePreference("oyunULKE" + i, updatedData);
                    }
                }
            }

        } catch (Exception exce) {
            GameUtils.logError(exce.getMessage());
        }
    }

}
