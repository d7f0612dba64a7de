package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {
    public ImageButton backButton;
    public LinearLayout contentLayout;
    public int countryIndex;

    /**
     * Builds and shows the rebellion dialog for the country at countryIndex. A failure while
     * reading the stored data aborts before anything is shown. Failures in the content or bt2
     * steps are only logged, so the dialog still opens with whatever was already set.
     */
    private void showIsyanDialog() {
        try {
            Button bt1, bt2;
            SeekBar seekBar;
            CheckBox hizliCb, askerCb, iftiraCb;
            TextView txt1, txt2, txt3;
            int missionData;
            int missionProgress;
            String countryName;
            String playerPara;
            String playerSembol;
            String missionCountry_str;
            String missionProgress_str;
            String missionDetail;
            String aktifGorev_str;
            String gorevTamamlandi_str;
            String playerLevel_str;
            String playerConfidence_str;

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_ulkeler_isyan);
            dialog.setCancelable(true);
            // Throws if the dialog has no window. The outer catch logs it and the dialog is not
            // shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            txt1 = dialog.findViewById(R.id.xml_isyan_ulkeler_t1);
            txt2 = dialog.findViewById(R.id.xml_isyan_ulkeler_t2);
            txt3 = dialog.findViewById(R.id.xml_isyan_ulkeler_t3);
            seekBar = dialog.findViewById(R.id.xml_isyan_ulkeler_seek);
            hizliCb = dialog.findViewById(R.id.xml_isyan_ulkeler_s1);
            askerCb = dialog.findViewById(R.id.xml_isyan_ulkeler_s2);
            iftiraCb = dialog.findViewById(R.id.xml_isyan_ulkeler_s3);
            bt1 = dialog.findViewById(R.id.xml_isyan_ulkeler_b1);
            bt2 = dialog.findViewById(R.id.xml_isyan_ulkeler_b2);

            try {
                SharedPreferences shared = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                playerSembol = shared.getString("oyuncu_sembol", "$");
                playerPara = shared.getString("oyuncu_toplam_para", "0");
                String gizli_arg1_verileri = shared.getString("gizli_arg1", "0#0#0#0#0");
                String gizli_arg2 = shared.getString("gizli_arg2", "0#0");
                // countryName comes from the per-country key "oyunULKE" + countryIndex. A missing
                // key defaults to "".
                countryName = GameUtils.y(shared.getString("oyunULKE" + countryIndex, ""), 0);

                String gizli_gorev_isyan = shared.getString("gizli_gorev_isyan", "0#0#0#0");
                missionCountry_str = GameUtils.y(gizli_gorev_isyan, 0);
                missionProgress_str = GameUtils.y(gizli_gorev_isyan, 1);
                missionDetail = GameUtils.y(gizli_gorev_isyan, 3);

                aktifGorev_str = GameUtils.y(gizli_arg1_verileri, 0);
                gorevTamamlandi_str = GameUtils.y(gizli_arg1_verileri, 1);
                playerLevel_str = GameUtils.y(gizli_arg2, 0);
                playerConfidence_str = GameUtils.y(gizli_arg2, 1);

                // Both values must parse as integers. Their defaults are "0", so absent keys give
                // 0 rather than an error.
                missionData = Integer.parseInt(missionCountry_str);
                missionProgress = Integer.parseInt(missionProgress_str);

            } catch (Exception e) {
                // Any missing or non-numeric mission field ends here, and the dialog is never
                // shown.
                GameUtils.p(e.getMessage());
                return;
            }

            //icerik1
            try {

                // The initial " / 0" matches what the seek listener prints at progress 0.
                txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), playerConfidence_str, " / ", "0"));
                // A non-numeric playerConfidence_str throws here and skips the rest of this block.
                // The bt2 setup and the listeners below still run.
                seekBar.setMax(Integer.parseInt(playerConfidence_str));
                //icerik2
                SpannableString result_label1 = GameUtils.A(getResources().getString(R.string.gorev_isyan1),"#000000",0.9f);
                SpannableString result_label2 = GameUtils.A(getResources().getString(R.string.gorev_isyan2),"#000000",0.9f);
                SpannableString result_label3 = GameUtils.A(getResources().getString(R.string.mevcut_gorev_eleman),"#000000",0.9f);
                SpannableString result_icerik_degerleri1 = GameUtils.A(getResources().getString(R.string.yok_metin).toUpperCase(),"#a6001a",0.9f);
                //Gizli gorev yok ise...
                if (aktifGorev_str.equals("0")) {
                    seekBar.setVisibility(View.GONE);
                    hizliCb.setVisibility(View.GONE);
                    askerCb.setVisibility(View.GONE);
                    iftiraCb.setVisibility(View.GONE);
                    txt2.setVisibility(View.GONE);
                    bt1.setEnabled(false);
                    bt1.setAlpha(0.30f);
                    bt1.setText(TextUtils.concat(getResources().getString(R.string.ulkeler_eylem_isyan)));
                    txt1.setText(TextUtils.concat(GameUtils.A(getResources().getString(R.string.gizli_yok), "#a6001a",1.1f)));
                    txt3.setText(TextUtils.concat(result_label1, result_icerik_degerleri1));
                } else {
                    // A rebellion mission is already under way
                    if (missionData > 0) {
                        seekBar.setVisibility(View.GONE);
                        hizliCb.setVisibility(View.GONE);
                        askerCb.setVisibility(View.GONE);
                        iftiraCb.setVisibility(View.GONE);
                        txt2.setVisibility(View.GONE);
                        bt1.setEnabled(false);
                        bt1.setAlpha(0.30f);
                        bt1.setText(TextUtils.concat("-----"));
                        SpannableString result_icerik_degerleri3 = GameUtils.A(getCountryStatus(missionData) + "\n","#004d33",0.9f);
                        SpannableString result_icerik_degerleri2 = GameUtils.A("%" + missionProgress_str + "\n","#004d33",0.9f);
                        SpannableString result_icerik_degerleri4 = GameUtils.A(missionDetail + "\n\n","#004d33",0.9f);
                        SpannableString result_note = GameUtils.A(getResources().getString(R.string.cas4316755_isyan), "#000000",0.7f);

                        txt3.setText(TextUtils.concat(
                                result_label1, result_icerik_degerleri3,
                                result_label2, result_icerik_degerleri2,
                                result_label3, result_icerik_degerleri4,
                                result_note));
                    } else {
                        //ac
                        seekBar.setVisibility(View.VISIBLE);
                        hizliCb.setVisibility(View.VISIBLE);
                        askerCb.setVisibility(View.VISIBLE);
                        iftiraCb.setVisibility(View.VISIBLE);
                        txt2.setVisibility(View.VISIBLE);
                        //devam
                        if (GameUtils.b(new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"}, countryName)) {

                            seekBar.setEnabled(false);
                            hizliCb.setEnabled(false);
                            askerCb.setEnabled(false);
                            iftiraCb.setEnabled(false);
                            seekBar.setAlpha(0.30f);
                            hizliCb.setAlpha(0.30f);
                            askerCb.setAlpha(0.30f);
                            iftiraCb.setAlpha(0.30f);

                            bt1.setEnabled(false);
                            bt1.setAlpha(0.30f);
                            bt1.setText(TextUtils.concat(getResources().getString(R.string.gizli_ulke_yok)));
                        } else {
                            bt1.setEnabled(true);
                            bt1.setAlpha(1f);
                            bt1.setText(TextUtils.concat(getResources().getString(
                                    R.string.ulkeler_eylem_isyan), "\n", (GameUtils.A(GameUtils.a("75000000") + " " + playerSembol,
                                    "#a02128",0.9f))));
                        }
                        // Both the blocked and the open case show the "none" value for the current
                        // mission.
                        txt3.setText(TextUtils.concat(result_label1, result_icerik_degerleri1));
                    }

                    // Set in both branches where a mission is active, including a running
                    // rebellion.
                    txt1.setText(TextUtils.concat(GameUtils.A(getResources().getString(R.string.gizli_label1), "#000000",1.1f),
                            GameUtils.A(gorevTamamlandi_str, "#5E0202",1.1f)));
                }
            } catch (Exception e) {
                GameUtils.p(e.getMessage());
            }

            try {
                // bt2 works only on the screen of the mission's own country and only once progress
                // reaches 100. On another country it shows "-----".
                if (Integer.parseInt(missionCountry_str) == countryIndex) {
                    if (missionProgress >= 100) {
                        bt2.setEnabled(true);
                        bt2.setAlpha(1f);
                        bt2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                    } else {
                        bt2.setEnabled(false);
                        bt2.setAlpha(0.3f);
                        // Below 100 the disabled button shows the percentage, e.g. "%40".
                        bt2.setText(TextUtils.concat("%", missionProgress_str));
                    }
                } else {
                    bt2.setEnabled(false);
                    bt2.setAlpha(0.3f);
                    bt2.setText(TextUtils.concat("-----"));
                }
            } catch (Exception e) {
                GameUtils.p(e.getMessage());
            }

            SeekBar.OnSeekBarChangeListener finalSeekBar_listener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar p1, int p2, boolean p3) {
                    try {
                        // Shows confidence against the chosen value, e.g. "…50 / 12" while
                        // dragging to 12.
                        txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), playerConfidence_str, " / ", String.valueOf(p2)));
                    } catch (Exception e) {
                        GameUtils.p(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar p1) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar p1) {
                }
            };

            seekBar.setOnSeekBarChangeListener(finalSeekBar_listener);
            // The handlers capture values read when the dialog opened. Later changes to the stored
            // money or level are seen only after reopening.
            bt1.setOnClickListener(p1 -> onRebellionClick(playerPara, seekBar, playerConfidence_str, playerLevel_str, dialog, p1));
            bt2.setOnClickListener(p1 -> onConquestConfirmClick(missionCountry_str, missionData, dialog, p1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.p(e.getMessage());
        }
    }

    private void showImageToast2(String yazi, int image) {
        try {
            View customToastroot = getLayoutInflater().inflate(R.layout.toast_solo, (ViewGroup) this.findViewById(R.id.toast4321solo0));

            ImageView imagetoast = customToastroot.findViewById(R.id.toast4321solo1);
            TextView texttoast= customToastroot.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .D(R.drawable.resim_hata)
                    .into(imagetoast);

            texttoast.setGravity(Gravity.CENTER_HORIZONTAL);
            texttoast.setText(yazi);

            Toast toast = new Toast(this);
            toast.setView(customToastroot);
            // Anchored at the bottom centre, 20 px above the edge. Both toast helpers use the same
            // position.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.p(e.getMessage());
        }
    }

    private void showCustomToast(String message, int iconResId) {
        try {
            View toastView = getLayoutInflater().inflate(R.layout.custom_toast_ekran,
                    (ViewGroup) findViewById(R.id.sysCusTOAST74530));

            ImageView iconImageView = toastView.findViewById(R.id.sysCusTOAST74531);
            TextView messageTextView = toastView.findViewById(R.id.sysCusTOAST74532);

            // A bad icon resource is logged on its own so the message toast is still shown.
            try {
                iconImageView.setImageResource(iconResId);
            } catch (Exception e) {
                GameUtils.p(e.getMessage());
            }

            messageTextView.setText(message);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            GameUtils.p(e.getMessage());
        }
    }

    /**
     * Returns "1#<balance after cost>" only when the result stays above zero, otherwise "0#0".
     * Nothing is written here. Example: balance 100000000, cost 75000000 gives "1#25000000". With
     * a cost of exactly 100000000 the result is "0#0".
     */
    private String calculateMoneyResult(String dbString) {
        try {
            String para_mevcut_str = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0");

            long para_mevcut = Long.parseLong(para_mevcut_str);
            long para_miktari = Long.parseLong(dbString);
            long para_toplam_sonra = para_mevcut - para_miktari;

            // Strictly greater than zero, so spending the whole balance down to 0 is refused.
            if (para_toplam_sonra > 0) {
                return "1#" + para_toplam_sonra;
            }
        } catch (Exception e) {
            // A non-numeric balance or cost lands here and falls through to "0#0".
            GameUtils.p("para_zarar_player >>> " + e.getMessage());
        }
        return "0#0";
    }

    /**
     * Adds one to the sixth field of a six-field '#' record stored under keyName. The default is
     * "0#0#0#0#0#0". The increment happens only while at least one of the first five fields is
     * "0"; once all five are set, the counter stays fixed.
     */
    private void incrementRebellionCounter(String keyName) {
        try {
            SharedPreferences mSharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String dbString = mSharedPrefs.getString(keyName, "0#0#0#0#0#0");
            String field1_str = GameUtils.y(dbString, 0);
            String field2_str = GameUtils.y(dbString, 1);
            String field3_str = GameUtils.y(dbString, 2);
            String field4_str = GameUtils.y(dbString, 3);
            String field5_str = GameUtils.y(dbString, 4);
            String field6_str = GameUtils.y(dbString, 5);

            if (field1_str.equals("0") || field2_str.equals("0") || field3_str.equals("0") || field4_str.equals("0") || field5_str.equals("0")) {

                // The new value is the sixth field plus one, e.g. "3" becomes "4". A non-numeric
                // sixth field throws, and nothing is stored.
                String isyan_sayisi = GameUtils.d(dbString, "#", 5, String.valueOf(Long.parseLong(field6_str) + 1));
                SharedPreferences.Editor mPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                mPref.putString(keyName, isyan_sayisi);
                // apply() writes asynchronously. A read right after may still see the old value
                // only from another process, not through this SharedPreferences instance.
                mPref.apply();
            }
        } catch (Exception e) {
            GameUtils.p(e.getMessage());
        }
    }
}
