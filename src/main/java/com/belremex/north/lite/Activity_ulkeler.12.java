package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared by both debounced handlers and by every instance of this activity, so a tap in one
     * handler within 500 ms of a tap in the other is also ignored.
     */
    private static long lastClickTime;
    public LinearLayout contentLayout;
    public TextView detailText;
    public ImageView flagImage;
    public ImageButton infoButton;
    public ImageButton actionButton;
    public int countryIndex;
    /**
     * "AL" is the value the first radio option sets, so the default matches that option before any
     * change.
     */
    public String countryCode = "AL";

    private void showRecruitDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_adamlar_ekran);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView dialogMsg1 = dialog.findViewById(R.id.xml_adamlar_gbb1);
            final TextView dialogMsg2 = dialog.findViewById(R.id.xml_adamlar_gbb2);
            final Button btn = dialog.findViewById(R.id.xml_adamlar_gbb4);

            final SharedPreferences srlr = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String dnycagi = srlr.getString("dunya_tarih", "1");
            final String ysembol = srlr.getString("oyuncu_sembol", "TL");
            final  String topadetx = srlr.getString("oyuncu_adamlar_adet", "0");
            final String sysadetx = srlr.getString("sys_izin_adamlar", "0");

            // If this record holds no numeric values at fields 3 and 22, the parses below throw
            // and the outer catch ends the method before the dialog is shown.
            final String bilgilerx = srlr.getString("oyunULKE" + countryIndex, "");
            final String maden = GameUtils.getField(bilgilerx, 3);
            final String cgucu = GameUtils.getField(bilgilerx, 22);
            // Integer division by 100, so 17% rounds down; maden 1000 gives 170, and a cgucu of 3
            // then gives 510 below.
            final long maliyet = (Long.parseLong(maden) * 17)/100;
            // The int factor is widened to long because maliyet is long, so the product is
            // computed in long.
            final long anakursea = Integer.parseInt(cgucu) * maliyet;

            // With the default era "1" this gives 29, which replaces the "11111" placeholder in
            // the message.
            final int baztarx = 30 - GameUtils.toInt(dnycagi);
            final String halenazx = baztarx+"";

            // The button is enabled only when cgucu is positive and the sysadetx cooldown has run
            // out; otherwise the remaining days are shown in its place.
            if(Integer.parseInt(cgucu) > 0) {
                if (Integer.parseInt(sysadetx) <= 0) {
                    btn.setEnabled(true);
                    btn.setAlpha(1f);
                    btn.setText(TextUtils.concat(getResources().getString(R.string.adamlar_screen_btn2)));
                }
                else{
                    btn.setEnabled(false);
                    btn.setAlpha(0.4f);
                    btn.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), sysadetx, " ", getResources().getString(R.string.sadece_gun)));
                }
            }else{
                btn.setEnabled(false);
                btn.setAlpha(0.4f);
                btn.setText(TextUtils.concat(getResources().getString(R.string.adam_gonder_yok)));
            }

            try {
                dialogMsg1.setText(getResources().getString(R.string.adamlar_screen).replace("11111", halenazx));
            }catch(Exception e){ GameUtils.logError(e.getMessage()); }
            try {
                SpannableString msg = GameUtils.colored(getResources().getString(R.string.adamlar_custom_secilen), "#000000", 1.0f);
                SpannableString msg2 = GameUtils.colored(getResources().getString(R.string.maden_para), "#000000", 1.0f);
                dialogMsg2.setText(TextUtils.concat(msg, GameUtils.colored(cgucu+"x\n", "#00477e", 1.0f), msg2, GameUtils.colored(GameUtils.formatMoney(String.valueOf(anakursea))+" "+ysembol,"#004d33", 1.0f)));
            }catch(Exception e){ GameUtils.logError(e.getMessage()); }

            // The listener gets the values read when the dialog opened, not values re-read at
            // click time.
            btn.setOnClickListener(view -> confirmCountryPurchase(topadetx, cgucu, bilgilerx, dialog, view));

            dialog.show();
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    private void dismissDialogDebounced(Dialog dialog, View v) {
        try {
            // Ignore taps that follow the previous one within 500 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            showCreditDialog();
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    private void showAtmosphereDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_tesis_atmosfer2);
            dialog.setCancelable(true);

            final LinearLayout layout = dialog.findViewById(R.id.tes_pp_atmos_out);
            final ImageView dialogImg = dialog.findViewById(R.id.tes_pp_atmos_dunya);
            final TextView dialogMsg2 = dialog.findViewById(R.id.tes_pp_atmos_orta);
            final Spinner spintip = dialog.findViewById(R.id.tes_pp_atmos_spin_tip);
            final Spinner spinzaman = dialog.findViewById(R.id.tes_pp_atmos_spin_gun);
            final Button btn = dialog.findViewById(R.id.tes_pp_atmos_btn);

            try {
                Glide.with(this).load(R.drawable.atmosfer_cihaz_res).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dialogImg);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            final String dizi1[] = { getResources().getString(R.string.atmos_pp_spin1), getResources().getString(R.string.atmos_pp_spin2), getResources().getString(R.string.atmos_pp_spin3) };
            final String dizi2[] = { getResources().getString(R.string.atmos_pp_za1), getResources().getString(R.string.atmos_pp_za2), getResources().getString(R.string.atmos_pp_za3), getResources().getString(R.string.atmos_pp_za4) };

            final ArrayAdapter<String> spnradapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi1);
            spnradapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            spintip.setAdapter(spnradapter);

            final ArrayAdapter<String> sprAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi2);
            sprAdapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinzaman.setAdapter(sprAdapter2);

            final SharedPreferences srlr = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String atamosfer = srlr.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");

            final String atmos1 = GameUtils.getField(atamosfer, 0);
            final String atmos2 = GameUtils.getField(atamosfer, 1);
            final String atmos3 = GameUtils.getField(atamosfer, 2);
            final String atmos4 = GameUtils.getField(atamosfer, 3);
            final String atmos5 = GameUtils.getField(atamosfer, 4);
            final String atmos6 = GameUtils.getField(atamosfer, 5);
            final String atmos7 = GameUtils.getField(atamosfer, 6);

            final SpannableString msgA = GameUtils.colored(getResources().getString(R.string.san_orta_msg2) + "...", "#317f43", 1.0f);
            final SpannableString msgH = GameUtils.colored(getResources().getString(R.string.atmos_pp_hata1) + "...", "#a02128", 1.0f);
            // The 600 shown here is the same threshold checked against atmos2 below.
            final SpannableString msgY = GameUtils.colored(getResources().getString(R.string.atmos_pp_hata2) + "...\n" + "( 600x / " + atmos2 + "x )", "#154889", 1.0f);
            final SpannableString msgK = GameUtils.colored(getResources().getString(R.string.atmos_bakim) + "..\n" + getResources().getString(R.string.adamlar_sure) + atmos7 + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 1.0f);
            final SpannableString msgB = GameUtils.colored(getResources().getString(R.string.atmos_bag1), "#172035", 1.0f);
            final SpannableString msgB2 = GameUtils.colored(getResources().getString(R.string.atmos_bag2), "#172035", 1.0f);
            // The center alignment spans the whole message, including the count line after the
            // newline.
            msgY.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, msgY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Starts disabled; it becomes enabled only when atmos7 <= 0, atmos1 is "1", atmos2 >=
            // 600 and atmos3 is not "1".
            btn.setEnabled(false);
            if (Integer.parseInt(atmos7) <= 0) {
                if (atmos1.equals("1")) {
                    if (Integer.parseInt(atmos2) >= 600) {
                        if (atmos3.equals("1")) {
                            dialogMsg2.setText(TextUtils.concat(msgB, getAtmosphereLabel(atmos6), "\n", msgB2, atmos5, " ", getResources().getString(R.string.sadece_gun)));
                            layout.setVisibility(View.GONE);
                            btn.setEnabled(false);
                        }
                        else { dialogMsg2.setText(TextUtils.concat(msgA)); layout.setVisibility(View.VISIBLE); btn.setEnabled(true); }
                    }
                    else { dialogMsg2.setText(TextUtils.concat(msgY)); layout.setVisibility(View.GONE); btn.setEnabled(false); }
                }
                else { dialogMsg2.setText(TextUtils.concat(msgH)); layout.setVisibility(View.GONE); btn.setEnabled(false); }
            }
            else {
                // While atmos7 is positive, atmos4 of "0" shows the day countdown; any other value
                // shows its status together with atmos5 days.
                if (atmos4.equals("0")) { dialogMsg2.setText(TextUtils.concat(msgK)); } else { dialogMsg2.setText(TextUtils.concat(getCountryStatus(atmos4), " (", atmos5, " ", getResources().getString(R.string.sadece_gun), ")")); }
                layout.setVisibility(View.GONE);
                btn.setEnabled(false);
            }

            btn.setOnClickListener(view -> applyAtmosphereUpgrade(spinzaman, spintip, btn, dialog, view));
            dialog.show();
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    private void onOptionRadioChanged(RadioGroup group, int checkedId) {
        try {
            // Only these two ids change the code; any other id keeps the previous value.
            if (checkedId == R.id.cus_konsolos7244_radio_sec1) {
                countryCode = "AL";
            }
            else if (checkedId == R.id.cus_konsolos7244_radio_sec2) {
                countryCode = "VER";
            }
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    private String getAtmosphereLabel(String value) {
        try {
            // Valid values are 0 to 2, in the same order as the type spinner; anything else,
            // including a non-number, falls back to "...".
            final String dizi1[] = { getResources().getString(R.string.atmos_pp_spin1), getResources().getString(R.string.atmos_pp_spin2), getResources().getString(R.string.atmos_pp_spin3) };
            return dizi1[Integer.parseInt(value)];
        }catch(Exception e){ return "..."; }
    }

    private void processCreditRequest(String stokani[], Spinner spin3, String bflr[], Dialog dialog, View v) {
        try {
            // Ignore taps that follow the previous one within 500 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            final SharedPreferences srlr = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String topsymx = srlr.getString("oyuncu_sembol", "TL");
            final String toppara = srlr.getString("oyuncu_toplam_para", "0");
            final String bilgilerx = srlr.getString("oyunULKE" + countryIndex, "");
            final String curName = GameUtils.getField(bilgilerx, 0);
            final String onay1 = getResources().getString(R.string.kredi4271135_onay1).replace("11111",curName);
            final String onay2 = getResources().getString(R.string.kredi4271135_onay2).replace("11111",curName);

            // The request succeeds with a 40% chance
            if(GameUtils.randomBetween(1,100) > 60) {
                final String vk = stokani[spin3.getSelectedItemPosition()];
                // Adds 20% to the selected amount using integer division, then a random 1,000,000
                // to 10,000,000 on top; for example, 1,000,000 becomes 1,200,000 and then
                // somewhere from 2,200,000 to 11,200,000.
                final long pcosta = Long.parseLong(vk) + (Long.parseLong(vk) * 20) / 100;
                final long nvbas = pcosta+(GameUtils.randomBetween(1000000,10000000));
                // Record layout is "1-<code>-<amount>-<term>", stored as field 25 of the
                // "#"-separated country record; stokani and bflr are indexed by the same spinner
                // position, so they must stay parallel and equally long.
                final String nbil = "1-" + countryCode + "-" + nvbas + "-" + bflr[spin3.getSelectedItemPosition()];
                final String newbilgi = GameUtils.replaceField(bilgilerx, "#", 25, nbil);
                final String msg;

                // "AL" credits only the base amount vk to the player, while the record keeps the
                // larger nvbas; any other code charges nvbas instead.
                if(countryCode.equals("AL")){
                    final String yenito1 = String.valueOf(Long.parseLong(toppara) + Long.parseLong(vk));
                    saveStringPref("oyuncu_toplam_para", yenito1);
                    saveStringPref("oyunULKE"+countryIndex, newbilgi);
                    // Each outcome writes its own cooldown range: 22 to 27 here, 19 to 26 for the
                    // charged branch, and 7 to 12 when the request fails.
                    saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomBetween(22,27)));
                    dialog.dismiss();
                    msg = onay1 + "\n" + getResources().getString(R.string.kredi6258791205_box1) + "\n+" + GameUtils.formatMoney(vk) + " " + topsymx;
                }
                else{
                    final long xyk = Long.parseLong(toppara) - nvbas;
                    // A balance that would reach exactly zero is refused as well; the early return
                    // leaves the dialog open and writes no cooldown, but the 500 ms tap guard has
                    // already been reset.
                    if(xyk <= 0){ GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye)); return; }

                    saveStringPref("oyuncu_toplam_para", String.valueOf(xyk));
                    saveStringPref("oyunULKE"+countryIndex, newbilgi);
                    saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomBetween(19,26)));
                    dialog.dismiss();
                    msg = onay1 + "\n-" + GameUtils.formatMoney(String.valueOf(nvbas)) + " " + topsymx;
                }
                showImageToast2(msg, R.drawable.resim_uygun);
            }
            else{
                saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomBetween(7,12)));
                dialog.dismiss();
                showImageToast2(onay2, R.drawable.banka_bina_green);
            }
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    private void showBallisticDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_harekat_balistik);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final Button btn = dialog.findViewById(R.id.xml_pop2_balistik_btn);
            final Spinner dialogSpn = dialog.findViewById(R.id.xml_pop2_balistik_spin);
            final ImageView dialogImg = dialog.findViewById(R.id.xml_pop2_balistik_res);
            final SeekBar dialogSkb = dialog.findViewById(R.id.xml_pop2_balistik_skbar);
            final TextView dialogMsg11 = dialog.findViewById(R.id.xml_pop2_balistik_t2);

            final SharedPreferences srlr = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            final String clist = srlr.getString("oyuncu_fuzeler", "0#0#0#0");

            final String cri1 = GameUtils.getField(clist, 0);
            final String cri2 = GameUtils.getField(clist, 1);
            final String cri3 = GameUtils.getField(clist, 2);
            final String cri4 = GameUtils.getField(clist, 3);

            final String dizi1[] = { getResources().getString(R.string.fuze_isim_kaynak1) + " ("+ cri1 +")", getResources().getString(R.string.fuze_isim_kaynak2) + " ("+ cri2 +")", getResources().getString(R.string.fuze_isim_kaynak3) + " ("+ cri3 +")", getResources().getString(R.string.fuze_isim_kaynak4) + " ("+ cri4 +")" };

            final ArrayAdapter<String> spnradapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi1);
            spnradapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            dialogSpn.setAdapter(spnradapter);
            // The bar stays at zero until a spinner item with a positive count sets its range.
            dialogSkb.setMax(0);

            dialogSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Drawables are named fuze_logo1 to fuze_logo4 to match spinner positions
                        // 0 to 3; a failed load shows the error image.
                        int x = Activity_ulkeler.this.getResources().getIdentifier("fuze_logo" + (position + 1), "drawable", Activity_ulkeler.this.getPackageName());
                        Glide.with(dialog.getContext()).load(x).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dialogImg);
                        // Reads the stored counts again instead of the values captured when the
                        // dialog opened, so the check uses the current stock.
                        String bilgi = GameUtils.getField(Activity_ulkeler.this.getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_fuzeler", "0#0#0#0"), position);
                        if (Integer.parseInt(bilgi) > 0) {
                            btn.setEnabled(true);
                            btn.setAlpha(1f);
                            // Progress is reset first so each newly selected item starts its count
                            // at 0.
                            dialogSkb.setProgress(0);
                            dialogSkb.setMax(Integer.parseInt(bilgi));
                            dialogSkb.setVisibility(View.VISIBLE);
                            dialogMsg11.setGravity(Gravity.START);
                            dialogMsg11.setTextColor(Color.parseColor("#317f43"));
                            dialogMsg11.setText(TextUtils.concat(Activity_ulkeler.this.getResources().getString(R.string.savas_secilen), "0"));
                        } else {
                            btn.setEnabled(false);
                            btn.setAlpha(0.4f);
                            dialogSkb.setProgress(0);
                            dialogSkb.setMax(0);
                            dialogSkb.setVisibility(View.GONE);
                            dialogMsg11.setGravity(Gravity.CENTER_HORIZONTAL);
                            dialogMsg11.setTextColor(Color.parseColor("#a02128"));
                            dialogMsg11.setText(TextUtils.concat(Activity_ulkeler.this.getResources().getString(R.string.fuze_yok)));
                        }
                    } catch (Exception e) { GameUtils.logError(e.getMessage()); }
                }
                public void onNothingSelected(AdapterView<?> parent) {  }
            });
            dialogSkb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        dialogMsg11.setText(TextUtils.concat(Activity_ulkeler.this.getResources().getString(R.string.savas_secilen), String.valueOf(progress)));
                    }catch(Exception e){ GameUtils.logError(e.getMessage()); }
                }
                public void onStartTrackingTouch(SeekBar seekBar) { }
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });
            // The chosen item and amount are read from the spinner and bar only at click time.
            btn.setOnClickListener(view -> launchFuze(dialogSpn, dialogSkb, dialog, view));
            dialog.show();
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }
}
