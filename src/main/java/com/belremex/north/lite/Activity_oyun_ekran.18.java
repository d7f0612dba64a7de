/*
 * Builds the main game screen's popups and works out one computer-controlled economic move.
 * initViews binds the screen's text, image and button views into the public fields and registers
 * the activity as the click listener for every main button. It must run after the activity's
 * layout is set, or findViewById returns null and the first setOnClickListener call throws. The
 * popup methods each build a full-screen, title-less Dialog from a layout and pass the dialog to
 * per-button handlers. yapayzeka_ekonomi and popup_izinler both read the same private preferences
 * file, "dat7756396242", which holds country records and player counters.
 */
package com.belremex.north.lite;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements View.OnClickListener because initViews passes this activity as the listener for all
 * nineteen main-screen buttons, so their clicks arrive at a single onClick rather than separate
 * lambdas.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    /**
     * Main-screen text views; all six are assigned only in initViews and stay null until it runs.
     */
    public TextView text1, text2, text3, text4, text5,text6;
    public ImageView img_ifade,img_bayrak;
    /**
     * Button and ImageButton fields are split by widget type to match the casts findViewById
     * needs; button6 is the one whose visibility depends on premium status.
     */
    public Button button1, button2, button3, button4, button5, button6, button7,agentButton,videoButton;
    public ImageButton button8, button9, button10, button11, button12, button13, button14,button15, button16, button17;
    /**
     * Both lists are replaced with new empty lists on every initViews call; nothing shown here
     * adds to them.
     */
    public List<Integer> siralama_degeri;
    public List<String> siralama_ad;



    /**
     * Shows the economy menu with fifteen buttons, each wired to its own handler. Every handler
     * receives the dialog as well as the clicked view, so it can dismiss this menu before opening
     * the next screen. Back and outside taps also close the menu because it is cancelable. Any
     * exception, such as a view id missing from the layout, is logged, and because show() is the
     * last step, the dialog never appears.
     */
    public void popup_ekonomi() {

        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yenisayfa_ekonomi);
            dialog.setCancelable(true);
            // getWindow() can return null, and requireNonNull turns that case into an exception
            // that the surrounding catch logs instead of showing the dialog.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button b1 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi1);
            Button b2 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi2);
            Button b3 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi3);
            Button b4 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi4);
            Button b5 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi5);
            Button b6 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi6);
            Button b7 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi7);
            Button b8 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi8);
            Button b9 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi9);
            Button b10 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_p422);
            Button b11 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_s713);
            Button b12 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_insaat);
            Button b13 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_v28);
            Button b14 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_ortak);
            Button b15 = dialog.findViewById(R.id.xml_yenisayfa_ekonomi_kara);

            b1.setOnClickListener(v -> dismissAndOpenTaxes(dialog, v));

            b2.setOnClickListener(v -> navigateToYerli(dialog, v));

            b3.setOnClickListener(v -> navigateToCredits(dialog, v));

            b4.setOnClickListener(v -> navigateToFactory(dialog, v));

            b5.setOnClickListener(v -> navigateToTrade(dialog, v));

            b6.setOnClickListener(v -> openMinesScreen(dialog, v));

            b7.setOnClickListener(v -> openCrowdScreen(dialog, v));

            b8.setOnClickListener(v -> openTourismScreen(dialog, v));

            b9.setOnClickListener(v -> goToPublicInstitutions(dialog, v));

            b10.setOnClickListener(v -> openUpgradeScreen(dialog, v));

            b11.setOnClickListener(v -> openMarketOrPremium(dialog, v));

            b12.setOnClickListener(v -> openBuildingOrShowAd(dialog, v));

            b13.setOnClickListener(v -> dismissOrShowOffer(dialog, v));

            b14.setOnClickListener(v -> onOrtakAccessClick(dialog, v));

            b15.setOnClickListener(v -> onBorsaAccessClick(dialog, v));

            dialog.show();

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }

    /**
     * Decides an AI economic action and encodes it as "flag-target-rate-score-dollars".
     * "0-0-0-0-0" means no action. rutbe fields 3 and 8 must parse as ints; if either does not,
     * the catch returns the zero string.
     */
    public String yapayzeka_ekonomi(String rutbe, String uretimcode, int oran) {

        // Default result, returned unchanged whenever no branch below assigns a real action.
        String deger = "0-0-0-0-0";

        try {
            String puan = GameUtils.getField(rutbe, 3);
            String dolar = GameUtils.getField(rutbe, 8);

            // The target country index is drawn from 1 to 100 and later forms the preferences key
            // "oyunULKE"+index.
            int hedef_ulke = GameUtils.randomInt(1, 100);
            int hedef_oran = GameUtils.randomInt(34, 94);
            // The score always rises by a random bonus of 14 to 29 over rutbe field 3. For
            // example, "300" with a bonus of 20 gives 320.
            int ekonomi_puan = Integer.parseInt(puan) + GameUtils.randomInt(14, 29);
            int ekonomi_dolar;

            // The dollar figure has four outcomes. Take dolar 10000. A first roll above 79
            // followed by a second roll at or below 62 scales it by 62–94%; with 70 this gives
            // 7000. The other branches add a random amount to it, or scale it and then add one.
            // Multiplication happens before the division, in int arithmetic, so dolar must stay
            // below roughly 22 million for the product not to wrap.
            if (GameUtils.randomInt(1, 100) > 79) {
                if (GameUtils.randomInt(1, 100) <= 62) {
                    ekonomi_dolar = (Integer.parseInt(dolar) * GameUtils.randomInt(62, 92)) / 100;
                } else {
                    ekonomi_dolar = Integer.parseInt(dolar) + GameUtils.randomInt(2000, 8000);
                }
            } else {
                if (GameUtils.randomInt(1, 100) > 55) {
                    ekonomi_dolar = Integer.parseInt(dolar) + GameUtils.randomInt(1500, 5000);
                } else {
                    ekonomi_dolar = (Integer.parseInt(dolar) * GameUtils.randomInt(72, 94)) / 100 + GameUtils.randomInt(1500, 4000);
                }

            }

            // All the random values above are computed before this check, so a malformed rutbe
            // yields the zero string even when uretimcode already carries an active flag.
            String uretim = GameUtils.getCodeField(uretimcode, 0);

            // A field-0 value of "1" means an action is already encoded. It is returned as-is, and
            // the freshly rolled values are discarded.
            if (uretim.equals("1")) {
                deger = uretimcode;
            } else {
                // oran works as a threshold: the higher it is, the less likely the roll reaches
                // it. With oran 70, a roll of 85 proceeds and a roll of 40 returns zeros.
                if (GameUtils.randomInt(1, 100) >= oran) {

                    // A missing record reads as the empty-string default; any exception from
                    // parsing it ends in the catch and the zero result.
                    String data = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + hedef_ulke, "");
                    String yazi = GameUtils.getField(data, 10);
                    String can = GameUtils.getField(data, 13);
                    String durum = GameUtils.getField(data, 17);

                    // All three record checks must hold: field 10 equals "YAPAYZEKA", field 13 is
                    // not "100", and field 17 equals "DURUM1". For example, target 42, rate 50,
                    // score 320 and dollars 7000 produce "1-42-50-320-7000".
                    if (yazi.equals("YAPAYZEKA") && !can.equals("100") && durum.equals("DURUM1")) {
                        deger = "1-" + hedef_ulke + "-" + hedef_oran + "-" + ekonomi_puan + "-" + ekonomi_dolar;
                    } else {
                        deger = "0-0-0-0-0";
                    }

                } else {
                    deger = "0-0-0-0-0";
                }
            }

        } catch (Exception ex) {
            // Any exception, including NumberFormatException from the parses, collapses to the
            // no-action string, so callers never receive a partial result.
            deger = "0-0-0-0-0";
        }

        return deger;
    }


    /**
     * Shows the security menu, which works like popup_economi: six buttons, each handing the
     * dialog and view to its own handler. The layout ids are mixed, numbered ones alongside the
     * _ub11 and _ub22 suffixes. Exceptions are logged, and the dialog is then never shown.
     */
    public void popup_guvenlik() {

        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yenisayfa_guvenlik);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button b1 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik1);
            Button b2 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik2);
            Button b3 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik3);
            Button b4 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik4);
            Button b5 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub11);
            Button b6 = dialog.findViewById(R.id.xml_yenisayfa_guvenlik_ub22);

            b1 .setOnClickListener(v -> onUlkeGuvenlikAccessClick(dialog, v));

            b2 .setOnClickListener(v -> dismissAndOpenDefense(dialog, v));

            b3 .setOnClickListener(v -> dismissAndOpenProtections(dialog, v));

            b4 .setOnClickListener(v -> dismissAndOpenSecret(dialog, v));

            b5.setOnClickListener(v -> onPoliceClick(dialog, v));

            b6 .setOnClickListener(v -> dismissAndOpenCaptivity(dialog, v));

            dialog.show();

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    //SAVAŞ EKRANINI GÖSTERİR
    public void popup_atk(int res_id, SpannableString... spanText) {

            // Battle result popup. It cannot be cancelled, so the close ImageButton is the only
            // way out. All spanText parts are joined into the detail text, and passing none leaves
            // it empty. Unlike the menus, the window background is left at the theme default.
            try {
                final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.popup_atk);

                dialog.setCancelable(false);

                LinearLayout layout_rt = dialog.findViewById(R.id.yapayzeka_layout_rt);
                ImageView layout_res = dialog.findViewById(R.id.yapayzeka_layout_res);
                TextView layout_detay = dialog.findViewById(R.id.yapayzeka_layout_detay);
                ImageButton layout_kapat = dialog.findViewById(R.id.yapayzeka_layout_kapat);

                layout_detay.setText(TextUtils.concat(spanText));

                // The background and the main image load in separate try blocks, so a failure in
                // one still lets the other load and the dialog show.
                try {
                    // Picks one of the drawables named "savas_pop_z" plus 1 to 5 by name at
                    // runtime. getIdentifier returns 0 when no resource has that name.
                    int randomRes = GameUtils.randomInt(1, 5);
                    int sonuc = getResources().getIdentifier("savas_pop_z" + randomRes, "drawable", getPackageName());
                    // A CustomTarget is needed because the image becomes a LinearLayout background
                    // rather than the content of an ImageView.
                    Glide.with(this).load(sonuc).into(new CustomTarget<Drawable>() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            layout_rt.setBackground(resource);
                        }

                        // Clearing is deliberately a no-op, so the background set in
                        // onResourceReady stays on the layout.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // this is called when the previous Drawable loaded into the ImageView should be cleared/reset.
                        }

                    });

                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                try {
                    // res_id is the result picture; it fades in, and resim_hata is shown if
                    // loading fails.
                    Glide.with(this).load(res_id).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(layout_res);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }

                // Closing goes through dismissWithDebounce with the view, so repeated taps are
                // handled there rather than calling dismiss directly.
                layout_kapat.setOnClickListener(v -> dismissWithDebounce(dialog, v));

                dialog.show();

            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

    }

    /**
     * Shows a summary of the player's taxes, credit and remaining permission days. Eleven label
     * views (tb_kaynak1–11) pair by position with eleven value views (tb_cevap1–11). Keep that
     * pairing when adding or reordering rows. The local text1–text10 variables shadow the class
     * fields of the same names, so nothing here touches the main-screen views.
     */
    public void popup_izinler() {

        try {

            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.toast_izinler_ekran);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton b1 = dialog.findViewById(R.id.tb_kaynak_resbtn);
            TextView b2 = dialog.findViewById(R.id.tb_kaynak1);
            TextView b11 = dialog.findViewById(R.id.tb_kaynak2);
            TextView b22 = dialog.findViewById(R.id.tb_kaynak3);
            TextView b33 = dialog.findViewById(R.id.tb_kaynak4);
            TextView b44 = dialog.findViewById(R.id.tb_kaynak5);
            TextView b55 = dialog.findViewById(R.id.tb_kaynak6);
            TextView b66 = dialog.findViewById(R.id.tb_kaynak7);
            TextView b77 = dialog.findViewById(R.id.tb_kaynak8);
            TextView b88 = dialog.findViewById(R.id.tb_kaynak9);
            TextView b99 = dialog.findViewById(R.id.tb_kaynak10);
            TextView b5 = dialog.findViewById(R.id.tb_kaynak11);
            TextView text1 = dialog.findViewById(R.id.tb_cevap1);
            TextView text2 = dialog.findViewById(R.id.tb_cevap2);
            TextView text3 = dialog.findViewById(R.id.tb_cevap3);
            TextView text4 = dialog.findViewById(R.id.tb_cevap4);
            TextView text5 = dialog.findViewById(R.id.tb_cevap5);
            TextView text6 = dialog.findViewById(R.id.tb_cevap6);
            TextView text7 = dialog.findViewById(R.id.tb_cevap7);
            TextView text8 = dialog.findViewById(R.id.tb_cevap8);
            TextView text9 = dialog.findViewById(R.id.tb_cevap9);
            TextView text10 = dialog.findViewById(R.id.tb_cevap10);
            TextView b555 = dialog.findViewById(R.id.tb_cevap11);


            //OYUN VERILERI
            SharedPreferences s_mizinler = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Defaults cover a fresh save: "@" as the currency symbol, empty tax and credit
            // strings, and "0" for every permission counter.
            String oyuncu_sembol = s_mizinler.getString("oyuncu_sembol", "@");
            String oyuncu_vergi = s_mizinler.getString("oyuncu_vergi", "");
            String oyuncu_kredi_toplam = s_mizinler.getString("oyuncu_kredi_toplam", "");
            String oyuncu_kredi_gun = s_mizinler.getString("oyuncu_kredi_gun", "");
            String sys_izin_siber = s_mizinler.getString("sys_izin_siber", "0");
            String sys_izin_ucak = s_mizinler.getString("sys_izin_ucak", "0");
            String sys_izin_kara = s_mizinler.getString("sys_izin_kara", "0");
            String sys_izin_suikast = s_mizinler.getString("sys_izin_suikast", "0");
            String sys_izin_tatbikat = s_mizinler.getString("sys_izin_tatbikat", "0");
            String sys_izin_adamlar = s_mizinler.getString("sys_izin_adamlar", "0");
            String sys_izin_balistik = s_mizinler.getString("sys_izin_balistik", "0");
            String sys_izin_konsolos = s_mizinler.getString("sys_izin_konsolos", "0");
            String sys_izin_dostluk = s_mizinler.getString("sys_izin_dostluk", "0");
            // oyuncu_vergi is a delimited record: field 1 is the amount shown, field 2 is the
            // value placed in parentheses after it.
            String oyun_vergi1 = GameUtils.getField(oyuncu_vergi, 1);
            String oyun_vergi2 = GameUtils.getField(oyuncu_vergi, 2);


            String sadece_gun = getResources().getString(R.string.sadece_gun);

            // All labels use the same 0.9f size factor. Tax, credit and men labels are brown,
            // military operation labels blue, and the last two dark gray.
            SpannableString sstext1 = GameUtils.styledText(getResources().getString(R.string.ista_vergiler), "#633517", 0.9f);
            SpannableString sstext2 = GameUtils.styledText(getResources().getString(R.string.kredi_ad) + " : ", "#633517", 0.9f);
            SpannableString sstext3 = GameUtils.styledText(getResources().getString(R.string.adamlar_ust) + " : ", "#633517", 0.9f);
            SpannableString sstext33 = GameUtils.styledText(getResources().getString(R.string.ordu_btn1) + " : ", "#0651AD", 0.9f);

            SpannableString b_, b_1, b_2, b_3, b_4, b_5, b_6;

            b_ = GameUtils.styledText(getResources().getString(R.string.ulkeler_siber), "#0651AD", 0.9f);
            b_1 = GameUtils.styledText(getResources().getString(R.string.hava_harekat), "#0651AD", 0.9f);
            b_2 = GameUtils.styledText(getResources().getString(R.string.isgal_et), "#0651AD", 0.9f);
            b_3 = GameUtils.styledText(getResources().getString(R.string.operasyon_s23), "#0651AD", 0.9f);
            // Only some labels get a " : " suffix appended; the others display their string
            // resource as-is.
            b_4 = GameUtils.styledText(getResources().getString(R.string.fuze_genel_ad) + " : ", "#0651AD", 0.9f);
            b_5 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez1), "#282828", 0.9f);
            b_6 = GameUtils.styledText(getResources().getString(R.string.anlasma_metin1) + " : ", "#282828", 0.9f);

            b2.setText(TextUtils.concat(sstext1));
            b11.setText(TextUtils.concat(sstext2));
            b22.setText(TextUtils.concat(sstext3));
            b33.setText(TextUtils.concat(sstext33));
            b44.setText(TextUtils.concat(b_));
            b55.setText(TextUtils.concat(b_1));
            b66.setText(TextUtils.concat(b_2));
            b77.setText(TextUtils.concat(b_3));
            b88.setText(TextUtils.concat(b_4));
            b99.setText(TextUtils.concat(b_5));
            b5.setText(TextUtils.concat(b_6));

            // The tax line reads as the formatted amount, a space, the symbol, then tax field 2 in
            // parentheses. The credit line adds the days count and the sadece_gun word inside the
            // parentheses.
            text1.setText(TextUtils.concat(GameUtils.formatNumber(oyun_vergi1), " " + oyuncu_sembol + " (", oyun_vergi2, ")"));
            text2.setText(TextUtils.concat(GameUtils.formatNumber(oyuncu_kredi_toplam), " " + oyuncu_sembol + " (", oyuncu_kredi_gun, " ", sadece_gun, ")"));
            // Value order must follow the label order above: men, exercise, cyber, air, land,
            // assassination, ballistic, consul, friendship. Each counter is rendered through
            // formatDaysLeft.
            text3.setText(TextUtils.concat(formatDaysLeft(sys_izin_adamlar)));
            text4.setText(TextUtils.concat(formatDaysLeft(sys_izin_tatbikat)));
            text5.setText(TextUtils.concat(formatDaysLeft(sys_izin_siber)));
            text6.setText(TextUtils.concat(formatDaysLeft(sys_izin_ucak)));
            text7.setText(TextUtils.concat(formatDaysLeft(sys_izin_kara)));
            text8.setText(TextUtils.concat(formatDaysLeft(sys_izin_suikast)));
            text9.setText(TextUtils.concat(formatDaysLeft(sys_izin_balistik)));
            text10.setText(TextUtils.concat(formatDaysLeft(sys_izin_konsolos)));
            b555.setText(TextUtils.concat(formatDaysLeft(sys_izin_dostluk)));


            // The close button is the explicit exit, though the dialog is also cancelable, so back
            // or outside taps close it too.
            b1.setOnClickListener(v -> dismissDialogThrottled2(dialog, v));

            dialog.show();

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }


    }

    /**
     * Binds the main screen and must run after the activity's content view is set. Calling it
     * again replaces both lists and rebinds every view. One outer catch covers all binding, so one
     * missing view stops the rest of the wiring without crashing.
     */
    public void initViews() {

        try {

            siralama_degeri = new ArrayList<>();
            siralama_ad = new ArrayList<>();

            text1 = findViewById(R.id.xml_oyunekran_text1);
            text2 = findViewById(R.id.xml_oyunekran_text2);
            text3 = findViewById(R.id.xml_oyunekran_text3);
            text4 = findViewById(R.id.xml_oyunekran_text4);
            text5 = findViewById(R.id.xml_oyunekran_text5);
            text6 = findViewById(R.id.xml_oyunekran_text6);
            img_ifade = findViewById(R.id.xml_oyunekran_ifade);//ifade
            img_bayrak = findViewById(R.id.xml_oyunekran_bayrak);//bayrak

            button1 = findViewById(R.id.xml_oyunekranBIRIMAL);
            button2 = findViewById(R.id.xml_oyunekranEKONOMI);
            button3 = findViewById(R.id.xml_oyunekranARASTIRMA);
            button4 = findViewById(R.id.xml_oyunekranHUKUMET);
            button5 = findViewById(R.id.xml_oyunekranGUVENLIK);
            button6 = findViewById(R.id.xml_oyunekranVERSIYONPRE);
            button7 = findViewById(R.id.xml_oyunekranULKELER);
            agentButton = findViewById(R.id.xml_oyunekranAJANMERKEZ);
            videoButton = findViewById(R.id.xml_oyunekranVIDEO);

            button8 = findViewById(R.id.xml_oyunekranDEVLET1);
            button9 = findViewById(R.id.xml_oyunekranDEVLET2);
            button10 = findViewById(R.id.xml_oyunekranRAPORLAR);
            button11 = findViewById(R.id.xml_oyunekranPUANLAR);
            button12 = findViewById(R.id.xml_oyunekranGOREVLER);
            button13 = findViewById(R.id.xml_oyunekranAYARLAR);
            button14 = findViewById(R.id.xml_oyunekranHBR);
            button15 = findViewById(R.id.xml_oyunekranWORLD);
            button16 = findViewById(R.id.xml_oyunekranIZINLER);
            button17 = findViewById(R.id.xml_oyunekranGUNBITIR);

            // All nineteen buttons share this activity as listener, so click handling depends on
            // each view's id rather than on separate callbacks.
            button1.setOnClickListener(this);
            button2.setOnClickListener(this);
            button3.setOnClickListener(this);
            button4.setOnClickListener(this);
            button5.setOnClickListener(this);
            button6.setOnClickListener(this);
            button7.setOnClickListener(this);
            agentButton.setOnClickListener(this);

            videoButton.setOnClickListener(this);

            button8.setOnClickListener(this);
            button9.setOnClickListener(this);
            button10.setOnClickListener(this);
            button11.setOnClickListener(this);
            button12.setOnClickListener(this);
            button13.setOnClickListener(this);
            button14.setOnClickListener(this);
            button15.setOnClickListener(this);
            button16.setOnClickListener(this);
            button17.setOnClickListener(this);

            // The premium check has its own try, so a null or empty GameUtils.user_info only skips
            // this step and does not abort initViews.
            try {
                if (GameUtils.user_info[0].equals("PREMIUM")) {
                    // Premium accounts get button6 disabled, faded and removed from layout. The
                    // else branch restores all three, so a repeated initViews reflects the current
                    // status either way.
                    button6.setEnabled(false);
                    button6.setAlpha(0.4f);
                    button6.setVisibility(View.GONE);
                } else {
                    button6.setEnabled(true);
                    button6.setAlpha(1.0f);
                    button6.setVisibility(View.VISIBLE);
                }
            }catch (Exception ex){
                GameUtils.logError(ex.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }

}
