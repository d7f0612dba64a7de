package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Foundation screen: bank transfer, application, upgrade purchase and invitation dialogs,
// plus the button group state.
public class Activity_kurulus_ekran extends AppCompatActivity
        implements View.OnClickListener {
    private static long cachedTotal;
    public TextView infoText;
    public ImageButton iconButton;
    public ImageButton groupIconButton;
    public ImageButton extraIconButton;
    public Button singleButton;
    public Button groupButton1;
    public Button groupButton2;
    public Button groupButton3;
    public Button groupButton4;
    public Button groupButton5;
    public Button groupButton6;
    public String currencySymbol = "$";

    /**
     * Moves m from the player's total money into the bank field of the foundation detail string. A
     * non-numeric m or stored value throws, is only logged, and leaves the dialog open with
     * nothing saved.
     */
    private void transferBankMoney(String m, Dialog d) {
        try {
            String m1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
            long para = Long.parseLong(m1);
            long money = Long.parseLong(m);
            para = para - money;
            // The check is strictly greater than zero, so a transfer that would leave exactly 0 is
            // refused. With a balance of 1000, a transfer of 400 leaves 600 and is accepted, but a
            // transfer of 1000 leaves 0 and gets the insufficient-balance message.
            if (para > 0) {
                String s1 = getFoundationDetail(this, 0);                       // Kurulus key
                String s2 = getFoundationDetail(this, 1);                       // Kurulus detay
                // The bank amount is the same '#'-field 1 that replacePart rewrites below. A
                // stored 250 plus a transfer of 400 is saved as 650.
                long bank = Long.parseLong(GameUtils.hashPart(s2, 1)) + money;
                // The bank is credited before the player's money is lowered. Both writes must
                // happen together, or money is created or lost.
                savePreference(s1, GameUtils.replacePart(s2, "#", 1, String.valueOf(bank)));
                savePreference("oyuncu_toplam_para", String.valueOf(para));
                refreshUnitInfo();
                d.dismiss();
                // m is reused as display text only after both parsed values have been saved. The
                // "11111" placeholder in the resource string is replaced by the formatted amount
                // and the currency symbol.
                m = GameUtils.formatNumber(m) + " " + currencySymbol;
                GameUtils.showMessage(this, "#004d33", getResources().getString(R.string.kurulus2495725871_banka_aktar2).replace("11111", m));
                // Reopens the bank dialog so it shows the just-saved balances.
                showBankDialog();
            } else {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));    //  R.string.yetersiz_bakiye == Yetersiz bakiye.
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the two alliance application buttons. Each button shows a title, the percentage from
     * '#'-field 0 of its detail string, and a fee. The buttons are locked while the application
     * countdown is running.
     */
    private void showApplicationDialog() {
        try {
            Dialog d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_kurulus_basvuru);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView infoView = d.findViewById(R.id.custom_basvuru64956257_text);
            ImageButton f1 = d.findViewById(R.id.custom_basvuru64956257_btn_foto1);
            ImageButton f2 = d.findViewById(R.id.custom_basvuru64956257_btn_foto2);
            Button applyButton1 = d.findViewById(R.id.custom_basvuru64956257_btn_uygula1);
            Button applyButton2 = d.findViewById(R.id.custom_basvuru64956257_btn_uygula2);
            try {
                infoView.setText(TextUtils.concat(
                        GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_basvuru51_info1) + "\n", "#000000", 0.9f),
                        GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_basvuru51_info2), "#000000", 0.9f)));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            SharedPreferences bi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // When the key is absent, the default detail string gives field 0 as "0", so the
            // percentage and the fee are both 0.
            String s1 = bi.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String s2 = bi.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String s1_l = GameUtils.hashPart(s1, 0), s2_l = GameUtils.hashPart(s2, 0);
            // Fee = constant × percentage; for example 2276894 × 10 = 22,768,940. A non-numeric
            // field throws here, reaches the outer catch, and the dialog is never shown.
            long fee_v1 = 2276894L * (Long.parseLong(s1_l)), fee_v2 = 3846421L * (Long.parseLong(s2_l));
            try {
                Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(f1);
                Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(f2);
                SpannableString ss1 = GameUtils.colorText(getResources().getString(R.string.birlik_uzun1) + "\n", "#00477e", 0.9f);
                SpannableString ss2 = GameUtils.colorText(getResources().getString(R.string.birlik_uzun2) + "\n", "#00477e", 0.9f);
                SpannableString sss1 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + s1_l + ")" + "\n", "#000000", 0.9f);
                SpannableString sss2 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + s2_l + ")" + "\n", "#000000", 0.9f);
                SpannableString ssss1 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(fee_v1)) + " " + currencySymbol, "#a6001a", 0.9f);
                SpannableString ssss2 = GameUtils.colorText(GameUtils.formatNumber(String.valueOf(fee_v2)) + " " + currencySymbol, "#a6001a", 0.9f);
                ss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0 , sss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The opposite alignment pushes the fee to the trailing edge, below the centred
                // title and percentage.
                ssss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ssss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ssss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyButton1.setText(TextUtils.concat(ss1, sss1, ssss1));
                applyButton2.setText(TextUtils.concat(ss2, sss2, ssss2));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                String s = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("sys_kalan_basvur", "0");
                // A value of zero or below means no countdown is running. A positive value is the
                // number of days left, and both buttons stay disabled until it runs out. If the
                // value cannot be parsed, the buttons keep their layout state.
                if (Integer.parseInt(s) <= 0) {
                    applyButton1.setEnabled(true);
                    applyButton1.setAlpha(1f);
                    applyButton2.setEnabled(true);
                    applyButton2.setAlpha(1f);
                } else {
                    applyButton1.setEnabled(false);
                    applyButton1.setAlpha(0.4f);
                    // The countdown text replaces the whole title, percentage and fee label.
                    applyButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), s, " ", getResources().getString(R.string.sadece_gun)));
                    applyButton2.setEnabled(false);
                    applyButton2.setAlpha(0.4f);
                    applyButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), s, " ", getResources().getString(R.string.sadece_gun)));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            f1.setOnClickListener(v -> showNatoDialog(v));
            f2.setOnClickListener(v -> showScoDialog(v));
            // The fee and percentage are captured when the dialog is built, so later changes to
            // the stored values are not seen until the dialog is rebuilt.
            applyButton1.setOnClickListener(v -> applyToNato(fee_v1, s1_l, d, v));
            applyButton2.setOnClickListener(v -> applyToSco(fee_v2, s2_l, d, v));
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Pays m out of '#'-field 1 and adds 1 to '-'-subfield i2 inside '#'-field i1. q chooses which
     * dialog reopens afterwards.
     */
    private void purchaseUpgrade(int i1, int i2, String m, Dialog d, int q) {
        try {
            String s1 = getFoundationDetail(this, 0);                       // Kurulus key
            String s2 = getFoundationDetail(this, 1);                       // Kurulus detay
            long total_inv = Long.parseLong(GameUtils.hashPart(s2, 1));
            total_inv = total_inv - Long.parseLong(m);
            // As with the bank transfer, a purchase that would leave exactly 0 is refused.
            if (total_inv > 0) {
                String s3 = GameUtils.replacePart(s2, "#", 1, String.valueOf(total_inv));
                // Field i1 is read from the original s2, then written into s3, which already has
                // the lowered field 1. For example, field 1 of 5000 and m of 2000 give 3000, and
                // subfield 1 of "0-2-0" becomes "0-3-0".
                String s4 = GameUtils.hashPart(s2, i1);
                s4 = GameUtils.replacePart(s4, "-", i2, String.valueOf(Integer.parseInt(GameUtils.dashPart(s4, i2)) + 1));
                savePreference(s1, GameUtils.replacePart(s3, "#", i1, s4));
                refreshUnitInfo();
                d.dismiss();
                // q == 1 returns to the investment dialog; any other value returns to the product
                // dialog.
                if (q == 1) showInvestDialog();
                else showProductDialog();
            } else {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));    //  R.string.yetersiz_bakiye == Yetersiz bakiye.
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Lists the countries that can be invited and sets up the two paid options. The costs in op[0]
     * and op[1] are shown beside the checkboxes and passed to attackCountry.
     */
    private void showInviteDialog() {
        CheckBox cha, chb;
        Spinner sp;
        TextView t1;
        Button bu;
        List<String> strings;
        List<Integer> noc;
        long[] op;
        Dialog d;
        try {
            op = new long[]{33581668L, 46128544L};
            d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_kurulus_davet);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            t1 = d.findViewById(R.id.custom_davet71475184_text);
            cha = d.findViewById(R.id.custom_davet71475184_ch1);
            chb = d.findViewById(R.id.custom_davet71475184_ch2);
            sp = d.findViewById(R.id.custom_davet71475184_spin);
            bu = d.findViewById(R.id.custom_davet71475184_gonder);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            // Without the dialog and its views, nothing below can run, so the method returns
            // instead of going on.
            return;
        }
        try {
            t1.setText(TextUtils.concat(
                    GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_davet_info1) + "\n", "#000000", 0.9f),
                    GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_davet_info2) + "\n", "#000000", 0.9f),
                    GameUtils.colorText("• " + getResources().getString(R.string.kurulus2495725871_davet_info3), "#000000", 0.9f)));
            cha.setText(TextUtils.concat(
                    GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_davet_ch1), "#633517", 0.9f),
                    GameUtils.colorText(" ( " + GameUtils.formatNumber(String.valueOf(op[0])) + " " + currencySymbol + " )", "#a6001a", 0.7f)));
            chb.setText(TextUtils.concat(
                    GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_davet_ch2), "#633517", 0.9f),
                    GameUtils.colorText(" ( " + GameUtils.formatNumber(String.valueOf(op[1])) + " " + currencySymbol + " )", "#a6001a", 0.7f)));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        try {
            strings = new ArrayList<>();
            noc = new ArrayList<>();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        try {
            SharedPreferences bilgi1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oyuncu_kurulus = bilgi1.getString("oyuncu_kurulus", "YOK");
            String s = bilgi1.getString("sys_kalan_davet", "0");
            // Checks country slots 1 to 100 in order. A country qualifies when field 10 is
            // "YAPAYZEKA", field 17 is "DURUM1", subfields 1 and 2 of field 30 are both "1", and
            // field 1 differs from the player's foundation.
            for (int i = 1; i <= 100; i++) {
                String k = bilgi1.getString("oyunULKE" + i, "");
                String c = GameUtils.hashPart(k, 0), v1 = GameUtils.hashPart(k, 1), v2 = GameUtils.hashPart(k, 10), v3 = GameUtils.hashPart(k, 17), v7 = GameUtils.hashPart(k, 30);
                String v4 = GameUtils.dashPart(v7, 1), v5 = GameUtils.dashPart(v7, 2);
                if (v2.equals("YAPAYZEKA")) {
                    if (v3.equals("DURUM1")) {
                        if (v4.equals("1")) {
                            if (v5.equals("1")) {
                                if (!v1.equals(oyuncu_kurulus)) {
                                    // strings and noc grow together, so spinner position n maps to
                                    // country number noc.get(n). attackCountry depends on this
                                    // pairing.
                                    strings.add(c);
                                    noc.add(i);
                                }
                            }
                        }
                    }
                }
            }
            if (strings.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, strings);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                sp.setAdapter(adapter);
                sp.setEnabled(true);
                // The countdown check comes before the member cap. While the countdown runs, the
                // spinner stays usable but the checkboxes and the send button are locked. Next, a
                // member count of 25 or more locks everything, spinner included.
                if (Integer.parseInt(s) > 0) {
                    cha.setEnabled(false);
                    cha.setAlpha(0.4f);
                    chb.setEnabled(false);
                    chb.setAlpha(0.4f);
                    bu.setEnabled(false);
                    bu.setAlpha(0.4f);
                    bu.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), s, " ", getResources().getString(R.string.sadece_gun)));
                } else if (Integer.parseInt(getMemberSummary(this, oyuncu_kurulus, 2)) >= 25) {
                    sp.setEnabled(false);
                    cha.setEnabled(false);
                    cha.setAlpha(0.4f);
                    chb.setEnabled(false);
                    chb.setAlpha(0.4f);
                    bu.setEnabled(false);
                    bu.setAlpha(0.4f);
                    bu.setText(TextUtils.concat("Max : " + "25 / 25"));
                } else {
                    cha.setEnabled(true);
                    cha.setAlpha(1f);
                    chb.setEnabled(true);
                    chb.setAlpha(1f);
                    bu.setEnabled(true);
                    bu.setAlpha(1f);
                }
            } else {
                // The placeholder entry is added to strings only, so noc stays empty and the lists
                // no longer line up. Disabling the send button keeps attackCountry from being
                // reached.
                strings.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, strings);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                sp.setAdapter(adapter);
                sp.setEnabled(false);
                cha.setEnabled(false);
                cha.setAlpha(0.4f);
                chb.setEnabled(false);
                chb.setAlpha(0.4f);
                bu.setEnabled(false);
                bu.setAlpha(0.4f);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        Spinner finalSp = sp;
        CheckBox finalCha = cha;
        CheckBox finalChb = chb;
        long[] finalOp = op;
        Dialog finalD = d;
        try {
            bu.setOnClickListener(v -> attackCountry(noc, finalSp, finalCha, finalOp, finalChb, finalD, v));
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * true shows the six group buttons and the group icon and hides the single button; false does
     * the reverse. iconButton and extraIconButton are never touched.
     */
    private void setButtonGroupState(boolean visible) {
        try {
            if (visible) {
                singleButton.setEnabled(false);
                singleButton.setVisibility(View.GONE);
                groupButton1.setEnabled(true);
                groupButton1.setVisibility(View.VISIBLE);
                groupButton2.setEnabled(true);
                groupButton2.setVisibility(View.VISIBLE);
                groupButton3.setEnabled(true);
                groupButton3.setVisibility(View.VISIBLE);
                groupButton4.setEnabled(true);
                groupButton4.setVisibility(View.VISIBLE);
                groupButton5.setEnabled(true);
                groupButton5.setVisibility(View.VISIBLE);
                groupButton6.setEnabled(true);
                groupButton6.setVisibility(View.VISIBLE);
                groupIconButton.setEnabled(true);
                groupIconButton.setVisibility(View.VISIBLE);
            } else {
                singleButton.setEnabled(true);
                singleButton.setVisibility(View.VISIBLE);
                groupButton1.setEnabled(false);
                groupButton1.setVisibility(View.GONE);
                groupButton2.setEnabled(false);
                groupButton2.setVisibility(View.GONE);
                groupButton3.setEnabled(false);
                groupButton3.setVisibility(View.GONE);
                groupButton4.setEnabled(false);
                groupButton4.setVisibility(View.GONE);
                groupButton5.setEnabled(false);
                groupButton5.setVisibility(View.GONE);
                groupButton6.setEnabled(false);
                groupButton6.setVisibility(View.GONE);
                groupIconButton.setEnabled(false);
                groupIconButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // If any of these fields is still null, the exception stops the switch partway, and
            // some views are left in the old state.
            GameUtils.logError(e.getMessage());
        }
    }

}
