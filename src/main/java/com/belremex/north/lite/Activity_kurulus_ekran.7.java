package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

    private static long lastClickTime;
    public TextView titleView;
    public ImageView emblemImage;
    public String currencySymbol = "$";

    private void loadImage(int imageId) {
        try {
            // A load failure inside Glide is not thrown here. Only errors raised while building
            // the request reach this catch.
            Glide.with(this).load(imageId).transition(DrawableTransitionOptions.withCrossFade())
                    .D(R.drawable.resim_hata).into(emblemImage);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void showKurulusDialog() {
        try {
            Dialog custom = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
            // Android throws.
            custom.requestWindowFeature(1);
            custom.setContentView(R.layout.custom_kurulus_operasyon);
            custom.setCancelable(true);
            Window window = custom.getWindow();
            // A null window throws here, and the outer catch logs it, so the dialog is never
            // shown.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView infoText = custom.findViewById(R.id.custom_operasyon4365961244_text_info);
            Spinner spinnerAllies = custom.findViewById(R.id.custom_operasyon4365961244_spin);
            RadioButton radioPartial = custom.findViewById(R.id.custom_operasyon4365961244_radio1);
            RadioButton radioFull = custom.findViewById(R.id.custom_operasyon4365961244_radio2);
            ImageButton btnViewMembers = custom.findViewById(R.id.custom_operasyon4365961244_btn_ulkeler);
            Button btnLaunch = custom.findViewById(R.id.custom_operasyon4365961244_btn_baslat);

            // BILGILENDIRME
            try {
                infoText.setText(TextUtils.concat(
                        GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_opera_info1) + "\n", "#000000", 0.9f),
                        GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_opera_info2), "#000000", 0.9f)
                ));
                // The cost is a fixed string passed through formatNumber, shown in red below the
                // label.
                btnLaunch.setText(TextUtils.concat(
                        GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_opera_baslat) + "\n", "#000000", 0.9f),
                        GameUtils.styledText("-" + GameUtils.formatNumber("50000000") + " " + currencySymbol, "#a6001a", 0.9f)
                ));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // ÜLKE LISTESI
            List<String> countryList = new ArrayList<>();
            List<Integer> countryIdList = new ArrayList<>();
            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String playerAlliance = prefs.getString("oyuncu_kurulus", "YOK");
                // Slots 1 to 100 are scanned in order. Each match adds its name and slot number at
                // the same time, so countryList and countryIdList stay parallel and a spinner
                // position indexes the matching slot.
                for (int i = 1; i <= 100; i++) {
                    String ul = prefs.getString("oyunULKE" + i, "");
                    String ulkeAdi = GameUtils.getField(ul, 0);
                    String ulkeKurulus = GameUtils.getField(ul, 1);
                    String ulkeYonetim = GameUtils.getField(ul, 10);
                    String ulkeKriter = GameUtils.getField(ul, 17);
                    if (ulkeYonetim.equals("YAPAYZEKA")) {
                        if (ulkeKriter.equals("DURUM2") || ulkeKriter.equals("DURUM3")) {
                            // Countries already in the player's alliance are left out as targets.
                            if (!ulkeKurulus.equals(playerAlliance)) {
                                countryList.add(ulkeAdi);
                                countryIdList.add(i);
                            }
                        }
                    }
                }
                // With no target, one placeholder item is shown and every control is disabled, so
                // a launch is never offered against an empty list.
                if (countryList.size() > 0) {
                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryList);
                    spinnerAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    spinnerAllies.setAdapter(spinnerAdapter);
                    spinnerAllies.setEnabled(true);
                    btnLaunch.setEnabled(true);
                    btnLaunch.setAlpha(1f);
                } else {
                    List<String> spinnerList = new ArrayList<>();
                    spinnerList.add(getResources().getString(R.string.yok_metin));
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerList);
                    adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    spinnerAllies.setAdapter(adapter);
                    spinnerAllies.setEnabled(false);
                    radioPartial.setEnabled(false);
                    radioPartial.setAlpha(0.4f);
                    radioPartial.setChecked(false);
                    radioFull.setEnabled(false);
                    radioFull.setAlpha(0.4f);
                    radioFull.setChecked(false);
                    btnLaunch.setEnabled(false);
                    btnLaunch.setAlpha(0.4f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // OPERASYON DURUM
            try {
                // This section must run after the country list section because it can disable
                // controls that section enabled. Swapping the two would let a cooldown or a
                // missing ally be overridden.
                List<Integer> idList2 = new ArrayList<>();
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String playerAlliance = prefs.getString("oyuncu_kurulus", "YOK");
                String turn = prefs.getString("sys_kalan_opera1", "0");
                // Launching needs the cooldown count at zero or below. A non-numeric value throws
                // here and is logged, which leaves the button state from the list section
                // unchanged.
                if (Integer.parseInt(turn) <= 0) {
                    for (int i = 1; i <= 100; i++) {
                        String ul = prefs.getString("oyunULKE" + i, "");
                        String ulkeKurulus = GameUtils.getField(ul, 1);
                        String ulkeYonetim = GameUtils.getField(ul, 10);
                        String ulkeKriter = GameUtils.getField(ul, 17);
                        String ulkeNpc = GameUtils.getField(ul, 26);
                        // An eligible ally must be AI-run, in DURUM1, have field 26 equal to "1"
                        // and share the player's alliance. With none found the operation cannot
                        // start, even if targets exist.
                        if (ulkeYonetim.equals("YAPAYZEKA") && ulkeKriter.equals("DURUM1")
                                && ulkeNpc.equals("1") && ulkeKurulus.equals(playerAlliance)) {
                            idList2.add(i);
                        }
                    }
                    if (idList2.size() <= 0) {
                        spinnerAllies.setEnabled(false);
                        radioPartial.setEnabled(false);
                        radioPartial.setAlpha(0.4f);
                        radioPartial.setChecked(false);
                        radioFull.setEnabled(false);
                        radioFull.setAlpha(0.4f);
                        radioFull.setChecked(false);
                        btnLaunch.setEnabled(false);
                        btnLaunch.setAlpha(0.4f);
                        // This replaces the cost label, so the button shows only the reason it is
                        // disabled.
                        btnLaunch.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_opera_az3)));
                    }
                } else {
                    spinnerAllies.setEnabled(false);
                    radioPartial.setEnabled(false);
                    radioPartial.setAlpha(0.4f);
                    radioPartial.setChecked(false);
                    radioFull.setEnabled(false);
                    radioFull.setAlpha(0.4f);
                    radioFull.setChecked(false);
                    btnLaunch.setEnabled(false);
                    btnLaunch.setAlpha(0.4f);
                    // This shows the remaining count from sys_kalan_opera1 in place of the cost.
                    btnLaunch.setText(TextUtils.concat(
                            getResources().getString(R.string.adamlar_sure), turn, " ",
                            getResources().getString(R.string.sadece_gun)
                    ));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // LISTENER
            btnViewMembers.setOnClickListener(v -> showMemberList(v));
            // The same countryIdList built above is passed here. Spinner positions only map to
            // slot numbers while the adapter holds countryList in its built order.
            btnLaunch.setOnClickListener(v -> launchOperation(countryIdList, spinnerAllies, radioPartial, custom, v));

            custom.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * With type true, a fourth line adds the amount taken from field 1 of iBirlik, followed by the
     * currency symbol. With false, only the three info lines are shown.
     */
    private void setInfoText(boolean type, String iBirlik) {
        try {
            if (type) {
                try {
                    titleView.setText(TextUtils.concat(
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info1) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info2) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info3) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_poz_para), "#000000", 0.9f),
                            GameUtils.styledText(GameUtils.formatNumber(GameUtils.getField(iBirlik, 1)) + " " + currencySymbol, "#004d33", 0.9f)
                    ));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                try {
                    titleView.setText(TextUtils.concat(
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info1) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info2) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info3), "#000000", 0.9f)
                    ));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void showExitConfirmDialog() {
        try {
            Dialog custom = new Dialog(this, R.style.Tema_Tam_Ekran);
            custom.requestWindowFeature(1);
            custom.setContentView(R.layout.custom_oyun_kapat_onay);
            custom.setCancelable(true);
            Window window = custom.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textInfo1 = custom.findViewById(R.id.xml_ccxccBILGI);
            Button btnDeleteConfirm = custom.findViewById(R.id.xml_ccxccKAPAT1);
            Button btnDeleteDecline = custom.findViewById(R.id.xml_ccxccKAPAT2);
            // The returned value alone decides which text and button state the dialog gets below.
            String btnSelectedBirlik = getFoundationDetail(this, 999);
            try {
                Spannable b1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_yeniden_a1), "#a6001a", 0.9f);
                Spannable b2 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_yeniden_a2) + "\n", "#a6001a", 0.9f);
                Spannable b3 = GameUtils.styledText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a3) + "\n", "#000000", 0.7f);
                Spannable b4 = GameUtils.styledText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a4), "#000000", 0.7f);
                // These spans give the two detail lines normal alignment, overriding the
                // TextView's alignment for those lines only.
                b3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, b3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                b4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, b4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Spannable btnDeleteConfirmInfo = GameUtils.styledText(getResources().getString(R.string.birlik_delete_onay2), "#000000", 0.9f);
                Spannable btnDeleteDeclineInfo = GameUtils.styledText(getResources().getString(R.string.birlik_delete_onay3), "#000000", 0.9f);
                // The leading newline puts the cost on its own line under the confirm label.
                Spannable iBirlikOneri = GameUtils.styledText("\n-" + GameUtils.formatNumber("50000000") + " " + currencySymbol, "#a6001a", 0.7f);
                btnDeleteConfirm.setText(TextUtils.concat(btnDeleteConfirmInfo));
                btnDeleteDecline.setText(TextUtils.concat(btnDeleteDeclineInfo));
                // NATO and SCO get the short warning with no cost. OZEL adds the detail lines and
                // the cost. Any other value leaves the confirm button disabled.
                if (btnSelectedBirlik.equals("NATO") || btnSelectedBirlik.equals("SCO")) {
                    textInfo1.setText(TextUtils.concat(b1));
                    btnDeleteConfirm.setText(TextUtils.concat(btnDeleteConfirmInfo));
                } else if (btnSelectedBirlik.equals("OZEL")) {
                    textInfo1.setText(TextUtils.concat(b2, b3, b4));
                    btnDeleteConfirm.setText(TextUtils.concat(btnDeleteConfirmInfo, iBirlikOneri));
                } else {
                    textInfo1.setText(TextUtils.concat("-"));
                    btnDeleteConfirm.setEnabled(false);
                    btnDeleteConfirm.setAlpha(0.4f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // LISTENERS
            btnDeleteConfirm.setOnClickListener(v -> selectAlliance(btnSelectedBirlik, custom, v));
            btnDeleteDecline.setOnClickListener(v -> closeDialog2(custom, v));
            custom.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
