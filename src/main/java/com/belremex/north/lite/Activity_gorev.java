/*
 * Shows ten mission types, each with five tasks that have rising targets, and lets the player
 * collect a money reward once a task's target is met. Choosing a spinner entry calls
 * gorev_degisti, which sets the target array and storage key for that type. It then reads the
 * saved "#"-separated record and draws each of the five rows through gorev2_formul. A row's button
 * calls gorev4_odul, which adds the reward to "oyuncu_toplam_para", marks the task as paid in the
 * record, redraws the rows and shows a custom toast. All data lives in the private preferences
 * file "dat7756396242", which the language setting and currency symbol also come from.
 */
package com.belremex.north.lite;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

public class Activity_gorev extends AppCompatActivity implements View.OnClickListener {
    public Spinner gorev74551_spin;
    public TextView gorev74551_text_info;
    public TextView gorev74551_text_ust1, gorev74551_text_ust2, gorev74551_text_ust3, gorev74551_text_ust4, gorev74551_text_ust5;
    public TextView gorev74551_text_yuzde1, gorev74551_text_yuzde2, gorev74551_text_yuzde3, gorev74551_text_yuzde4, gorev74551_text_yuzde5;
    public ProgressBar gorev74551_progress1, gorev74551_progress2, gorev74551_progress3, gorev74551_progress4, gorev74551_progress5;
    public ImageButton gorev74551_btn_uygula1, gorev74551_btn_uygula2, gorev74551_btn_uygula3, gorev74551_btn_uygula4, gorev74551_btn_uygula5;
    public ImageButton gorev74551_btn_geri;

    /**
     * Currency symbol appended to the reward amount in the toast; gorev_degisti reloads it from
     * "oyuncu_symbol" on each redraw, so "$" only stays if that key was never saved.
     */
    public String kismen_para_bir = "$";
    /**
     * Points at one of the ten target arrays; it is null until gorev_degisti has run, and
     * gorev2_formul indexes it by row 0 to 4.
     */
    public String[] gorev_hedefleri;
    /**
     * Preference key of the mission type shown now, which gorev4_odul writes back to; it is set in
     * the same branch as gorev_hedefleri, so the two always refer to the same type.
     */
    public String kayit;
    /**
     * Time of the last accepted button press, shared by every button and, being static, by every
     * instance of this screen in the process; a press is dropped when it comes too soon after it.
     */
    private static long zaman_sonuncu;

    // Target values of the five tasks of each mission type
    public final String[] hedef_asker = {"10000", "50000", "100000", "300000", "500000"};
    public final String[] hedef_tekno = {"10", "20", "30", "40", "50"};
    public final String[] hedef_yatirim = {"50", "100", "200", "300", "500"};
    public final String[] hedef_guvenlik = {"500", "1000", "10000", "50000", "100000"};
    public final String[] hedef_urun = {"10000", "50000", "100000", "300000", "500000"};
    public final String[] hedef_kara = {"20", "50", "100", "300", "500"};
    public final String[] hedef_hava = {"15", "40", "60", "100", "200"};
    public final String[] hedef_fuze = {"10", "30", "50", "70", "100"};
    public final String[] hedef_siber = {"50", "100", "200", "400", "500"};
    public final String[] hedef_fetih = {"5", "10", "20", "40", "70"};
    // Base reward per mission type, multiplied by the task number
    public final int[] parabirimi = {11000000, 8000000, 14000000, 3000000, 9000000, 13000000, 11000000, 10000000, 8000000, 12000000};


    /**
     * Applies the saved language before inflating the layout so that every string resource used
     * later resolves in that language; the default is "en" when nothing is saved.
     */
    @Override
    public void onCreate(Bundle yigin) {
        super.onCreate(yigin);
        int hedine = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // A window feature must be requested before setContentView, which is why this comes first.
        this.getWindow().requestFeature(1);
        this.getWindow().setFlags(hedine, hedine);
        String dilek = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(dilek);
        Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_gorev);

        // Binds the views and routes all six buttons to onClick; if any lookup or listener call
        // throws, the error is logged and onCreate goes on to fill the spinner anyway.
        try {
            gorev74551_spin = findViewById(R.id.gorev74551_spin);
            gorev74551_text_info = findViewById(R.id.gorev74551_text_info);
            gorev74551_text_ust1 = findViewById(R.id.gorev74551_text_ust1);
            gorev74551_text_ust2 = findViewById(R.id.gorev74551_text_ust2);
            gorev74551_text_ust3 = findViewById(R.id.gorev74551_text_ust3);
            gorev74551_text_ust4 = findViewById(R.id.gorev74551_text_ust4);
            gorev74551_text_ust5 = findViewById(R.id.gorev74551_text_ust5);
            gorev74551_text_yuzde1 = findViewById(R.id.gorev74551_text_yuzde1);
            gorev74551_text_yuzde2 = findViewById(R.id.gorev74551_text_yuzde2);
            gorev74551_text_yuzde3 = findViewById(R.id.gorev74551_text_yuzde3);
            gorev74551_text_yuzde4 = findViewById(R.id.gorev74551_text_yuzde4);
            gorev74551_text_yuzde5 = findViewById(R.id.gorev74551_text_yuzde5);
            gorev74551_progress1 = findViewById(R.id.gorev74551_progress1);
            gorev74551_progress2 = findViewById(R.id.gorev74551_progress2);
            gorev74551_progress3 = findViewById(R.id.gorev74551_progress3);
            gorev74551_progress4 = findViewById(R.id.gorev74551_progress4);
            gorev74551_progress5 = findViewById(R.id.gorev74551_progress5);
            gorev74551_btn_uygula1 = findViewById(R.id.gorev74551_btn_uygula1);
            gorev74551_btn_uygula2 = findViewById(R.id.gorev74551_btn_uygula2);
            gorev74551_btn_uygula3 = findViewById(R.id.gorev74551_btn_uygula3);
            gorev74551_btn_uygula4 = findViewById(R.id.gorev74551_btn_uygula4);
            gorev74551_btn_uygula5 = findViewById(R.id.gorev74551_btn_uygula5);
            gorev74551_btn_geri = findViewById(R.id.gorev74551_btn_geri);
            gorev74551_btn_uygula1.setOnClickListener(this);
            gorev74551_btn_uygula2.setOnClickListener(this);
            gorev74551_btn_uygula3.setOnClickListener(this);
            gorev74551_btn_uygula4.setOnClickListener(this);
            gorev74551_btn_uygula5.setOnClickListener(this);
            gorev74551_btn_geri.setOnClickListener(this);

        } catch (Exception b) {
            // The inner return only runs if logging itself throws, and that return skips filling
            // the spinner.
            try {
                GameUtils.logError(b.getMessage());
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }
        }

        try {
            gorev_listesi_doldur();
        } catch (Exception b) {
            GameUtils.logError(b.getMessage());
        }

    }


    /**
     * Fills the spinner with the ten mission type names in a fixed order; that order is the index
     * used by the ten if-branches in gorev_degisti, by secim_liste and by parabirimi, so all four
     * must change together.
     */
    private void gorev_listesi_doldur() {
        try {
            String[] interstellar = {getResources().getString(R.string.gorev36914_e1), getResources().getString(R.string.gorev36914_e2), getResources().getString(R.string.gorev36914_e3), getResources().getString(R.string.gorev36914_e4), getResources().getString(R.string.gorev36914_e5), getResources().getString(R.string.gorev36914_e6), getResources().getString(R.string.gorev36914_e7), getResources().getString(R.string.gorev36914_e8), getResources().getString(R.string.gorev36914_e9), getResources().getString(R.string.gorev36914_e10)};
            ArrayAdapter<String> tut = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, interstellar);
            tut.setDropDownViewResource(R.layout.aps_spinner_gri);
            gorev74551_spin.setAdapter(tut);
            // The rows are only drawn from this listener, so every change of selection redraws all
            // five tasks for the newly chosen type.
            gorev74551_spin.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
                    gorev_degisti();
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent) {
                }
            });

        } catch (Exception b) {
            GameUtils.logError(b.getMessage());
        }
    }


    /**
     * Redraws the whole screen for the spinner's current position. It sets the targets, the key
     * and the description, then builds the info text, then loads the saved record and draws each
     * row.
     */
    private void gorev_degisti() {
        try {
            // Placeholder description that stays in use only when the position matches none of the
            // ten branches below.
            SpannableString paraB = GameUtils.styledText("\u2022 aaa", "#a6001a", 0.9f);
            String zep_aktif;
            // Each branch picks the target array, the preference key and the description string
            // for one spinner position from 0 to 9; the key string must match the one at the same
            // index in secim_liste.
            if (gorev74551_spin.getSelectedItemPosition() == 0) {
                gorev_hedefleri = hedef_asker;
                kayit = "gorev_zep_asker";
                zep_aktif = getResources().getString(R.string.gorev36914_tan1);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);
            } else if (gorev74551_spin.getSelectedItemPosition() == 1)
            {
                gorev_hedefleri = hedef_tekno;
                kayit = "gorev_zep_tekno";
                zep_aktif = getResources().getString(R.string.gorev36914_tan2);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==2)
            {
                gorev_hedefleri = hedef_yatirim;
                kayit = "gorev_zep_yatirim";
                zep_aktif = getResources().getString(R.string.gorev36914_tan3);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==3)
            {
                gorev_hedefleri = hedef_guvenlik;
                kayit = "gorev_zep_guvenlik";
                zep_aktif = getResources().getString(R.string.gorev36914_tan4);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==4)
            {
                gorev_hedefleri = hedef_urun;
                kayit = "gorev_zep_urun";
                zep_aktif = getResources().getString(R.string.gorev36914_tan5);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==5)
            {
                gorev_hedefleri = hedef_kara;
                kayit = "gorev_zep_kara";
                zep_aktif = getResources().getString(R.string.gorev36914_tan6);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==6)
            {
                gorev_hedefleri = hedef_hava;
                kayit = "gorev_zep_hava";
                zep_aktif = getResources().getString(R.string.gorev36914_tan7);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==7)
            {
                gorev_hedefleri = hedef_fuze;
                kayit = "gorev_zep_fuze";
                zep_aktif = getResources().getString(R.string.gorev36914_tan8);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==8)
            {
                gorev_hedefleri = hedef_siber;
                kayit = "gorev_zep_siber";
                zep_aktif = getResources().getString(R.string.gorev36914_tan9);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }
            else if (gorev74551_spin.getSelectedItemPosition()==9)
            {
                gorev_hedefleri = hedef_fetih;
                kayit = "gorev_zep_fetih";
                zep_aktif = getResources().getString(R.string.gorev36914_tan10);
                paraB = GameUtils.styledText(zep_aktif, "#a6001a", 0.9f);

            }

            // Builds the info box from three fixed bullet lines followed by the description of the
            // chosen type; a failure here is logged without stopping the row drawing below.
            try {
                SpannableString bir = GameUtils.styledText("\u2022 " + getResources().getString(R.string.gorev36914_info1) + "\n", "#000000", 0.9f);
                SpannableString iki = GameUtils.styledText("\u2022 " + getResources().getString(R.string.gorev36914_info2) + "\n", "#000000", 0.9f);
                SpannableString uc = GameUtils.styledText("\u2022 " + getResources().getString(R.string.gorev36914_tan_detay), "#000000", 0.9f);
                gorev74551_text_info.setText(android.text.TextUtils.concat(bir, iki, uc, paraB));

            } catch (Exception b) {
                GameUtils.logError(b.getMessage());
            }
        } catch (Exception b) {
            // The inner return only runs when logging throws; otherwise the method goes on to draw
            // the rows even if the branch step failed.
            try {
                GameUtils.logError(b.getMessage());
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }
        }

        try {
            String[] secim_liste = new String[]{"gorev_zep_asker",
                    "gorev_zep_tekno",
                    "gorev_zep_yatirim",
                    "gorev_zep_guvenlik",
                    "gorev_zep_urun",
                    "gorev_zep_kara",
                    "gorev_zep_hava",
                    "gorev_zep_fuze",
                    "gorev_zep_siber",
                    "gorev_zep_fetih"};
            // Looks up the key again by position rather than reading kayit; for positions 0 to 9
            // both give the same key.
            String Karar = secim_liste[gorev74551_spin.getSelectedItemPosition()];

            SharedPreferences veriler_bos = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            kismen_para_bir = veriler_bos.getString("oyuncu_sembol", "$");
            // Saved as "#"-separated fields: five reward flags followed by the progress value
            String kaydedilen_veri = veriler_bos.getString(Karar, "0#0#0#0#0#0");
            // Fields 0 to 4 are the paid flags of the five tasks, and field 5 is the single
            // progress value that all five tasks compare against their own targets. For example,
            // with "1#0#0#0#0#120000" and the first type, task 1 is paid, tasks 2 and 3 can be
            // collected, and tasks 4 and 5 show partial progress.
            String deger1 = GameUtils.getField(kaydedilen_veri, 0);
            String deger2 = GameUtils.getField(kaydedilen_veri, 1);
            String deger3 = GameUtils.getField(kaydedilen_veri, 2);
            String deger4 = GameUtils.getField(kaydedilen_veri, 3);
            String deger5 = GameUtils.getField(kaydedilen_veri, 4);
            String hardal = GameUtils.getField(kaydedilen_veri, 5);

            gorev2_formul(0, deger1, hardal, gorev74551_progress1, gorev74551_btn_uygula1, gorev74551_text_ust1, gorev74551_text_yuzde1);
            gorev2_formul(1, deger2, hardal, gorev74551_progress2, gorev74551_btn_uygula2, gorev74551_text_ust2, gorev74551_text_yuzde2);
            gorev2_formul(2, deger3, hardal, gorev74551_progress3, gorev74551_btn_uygula3, gorev74551_text_ust3, gorev74551_text_yuzde3);
            gorev2_formul(3, deger4, hardal, gorev74551_progress4, gorev74551_btn_uygula4, gorev74551_text_ust4, gorev74551_text_yuzde4);
            gorev2_formul(4, deger5, hardal, gorev74551_progress5, gorev74551_btn_uygula5, gorev74551_text_ust5, gorev74551_text_yuzde5);

        } catch (Exception b) {
            GameUtils.logError(b.getMessage());
        }

    }


    /**
     * Draws one task row from its paid flag lv and the shared progress deger. A row can be in one
     * of three states. If the target is not reached, the bar is partial, the text shows "[
     * progress / target ]" and the button is hidden. If it is reached but not paid, the bar is
     * full and the button is enabled. If it is reached and paid, the bar is full and the button is
     * visible but disabled at 30% alpha. A progress value that is not a whole number throws
     * NumberFormatException; the catch logs it and leaves the row as it was.
     */
    private void gorev2_formul(int sira, String lv, String deger, ProgressBar olcu, ImageButton btntik, TextView yaziust, TextView yuzdeyazi) {
        try {
            String hedef = gorev_hedefleri[sira];
            int g1 = Integer.parseInt(hedef);
            int g2 = Integer.parseInt(deger);
            if (g2 >= g1) {
                // At or past the target the bar is capped at the target, so overshoot never
                // overflows the bar.
                olcu.setMax(g1);
                olcu.setProgress(g1);
                olcu.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#004d33")));
                // Any flag other than exactly "1" counts as unpaid, so the button is enabled for
                // it.
                if (!lv.equals("1")) {
                    yuzdeyazi.setText(android.text.TextUtils.concat(getResources().getString(R.string.gorev36914_tamam)));
                    yuzdeyazi.setTextColor(Color.parseColor("#004d33"));
                    btntik.setVisibility(View.VISIBLE);
                    btntik.setEnabled(true);
                    btntik.setAlpha(1.0f);
                } else {
                    yuzdeyazi.setText(android.text.TextUtils.concat(getResources().getString(R.string.gorev36914_odul)));
                    yuzdeyazi.setTextColor(Color.parseColor("#004d33"));
                    btntik.setVisibility(View.VISIBLE);
                    btntik.setEnabled(false);
                    btntik.setAlpha(0.30f);
                }
            } else {
                olcu.setMax(g1);
                olcu.setProgress(g2);
                yuzdeyazi.setText(android.text.TextUtils.concat("[ " + GameUtils.formatNumber(deger) + " / " + GameUtils.formatNumber(hedef) + " ]"));
                yuzdeyazi.setTextColor(Color.parseColor("#00477e"));
                // GONE rather than INVISIBLE, so an unmet task takes up no space for its button.
                btntik.setVisibility(View.GONE);
                btntik.setEnabled(false);
                btntik.setAlpha(0.30f);
            }
            // The 100L makes the multiplication long, so a large progress value cannot overflow
            // int. For example, 25000 against a target of 50000 gives 50. A value of 600000
            // against 500000 gives 120, which Math.min below shows as 100.
            long yrd = (g2 * 100L) / g1;
            // The same fade animation object is started on all three views so they fade together
            // each time the row is redrawn.
            Animation animasyon = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            olcu.startAnimation(animasyon);
            yaziust.startAnimation(animasyon);
            yuzdeyazi.startAnimation(animasyon);
            yaziust.setText(android.text.TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.gorev36914_info4), "#000000", 1f), GameUtils.styledText("%" + Math.min(100, yrd), "#633517", 1f)));
        } catch (Exception b) {
            GameUtils.logError(b.getMessage());
        }
    }

    /**
     * Pays task id, from 0 to 4, of the type shown now. The reward is (id + 1) times the base for
     * the spinner position, so the third task of position 2 pays 3 × 14000000 = 42000000. That
     * product is computed in int and fits, since the largest is 5 × 14000000. The stored total is
     * parsed as long, so a non-numeric total throws, and the catch logs it before anything is
     * saved.
     */
    private void gorev4_odul(int id) {
        try {
            SharedPreferences veriler_bos = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String kaydedilen_veri = veriler_bos.getString(kayit, "0#0#0#0#0#0");
            String gelecek_para = veriler_bos.getString("oyuncu_toplam_para", "0");
            long para_yeni = (id + 1) * parabirimi[gorev74551_spin.getSelectedItemPosition()];
            long para_eski = Long.parseLong(gelecek_para);
            gelecek_para = String.valueOf(para_eski + para_yeni);

            // Sets the flag at index id to "1" and leaves the other fields, including the progress
            // at index 5, unchanged.
            String kaydet = GameUtils.replaceField(kaydedilen_veri, "#", id, "1");
            SharedPreferences.Editor profil = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            profil.putString("oyuncu_toplam_para", gelecek_para);
            profil.putString(kayit, kaydet);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the redraw just after it already reads the new flag and total.
            profil.apply();

            // Redraws the rows of the type shown now from the saved data.
            gorev_degisti();
            mesaj(String.valueOf(para_yeni));
        } catch (Exception b) {
            GameUtils.logError(b.getMessage());
        }
    }

    /**
     * Shows a long toast with a custom layout: an image loaded by Glide, with an error image if it
     * fails, and three centered lines giving the reward title, a label, and the formatted amount
     * followed by the currency symbol.
     */
    private void mesaj(String para_bas) {
        try {
            View layout = getLayoutInflater().inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView image = layout.findViewById(R.id.toast4321solo1);
            TextView text = layout.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(R.drawable.resim_uygun).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(image);
            SpannableString bir = GameUtils.styledText(getResources().getString(R.string.gorev36914_odul) + ".\n", "#633517", 1f);
            SpannableString iki = GameUtils.styledText(getResources().getString(R.string.kara_para1) + "\n", "#633517", 1f);
            SpannableString uc = GameUtils.styledText(GameUtils.formatNumber(para_bas) + " " + kismen_para_bir, "#004d33", 1f);

            // AlignmentSpan centers each line; it is applied per line because each part is a
            // separate span and TextUtils.concat keeps the spans of each part.
            bir.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, bir.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            iki.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, iki.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            uc.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, uc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            text.setText(android.text.TextUtils.concat(bir, iki, uc));

            android.widget.Toast toast = new android.widget.Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 20);
            toast.setDuration(android.widget.Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception b) {
            GameUtils.logError(b.getMessage());
        }
    }

    /**
     * Back goes to Activity_oyun_ekran instead of the default handling; super is not called, so
     * the default back behaviour never runs here.
     */
    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(Activity_gorev.this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception b) {
            GameUtils.logError(b.getMessage());
        }
    }

    /**
     * Routes each button by view id. Every branch first checks the shared zaman_sonuncu and only
     * updates it when a press is accepted. For example, if a reward press is accepted at 1000 ms,
     * a press at 1500 ms is dropped because 500 < 900, and one at 1950 ms goes through.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gorev74551_btn_geri) {
            try {
                // The back button uses a shorter 600 ms gap, but it reads the same timestamp, so
                // pressing back within 600 ms of collecting a reward is also ignored.
                if (SystemClock.elapsedRealtime() - zaman_sonuncu < 600) {
                    return;
                }
                zaman_sonuncu = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception b) {
                GameUtils.logError(b.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula1) {
            try {
                // The five reward branches differ only in the task index passed to gorev4_odul,
                // which must match the row the button belongs to.
                if (SystemClock.elapsedRealtime() - zaman_sonuncu < 900) {
                    return;
                }
                zaman_sonuncu = SystemClock.elapsedRealtime();
                gorev4_odul(0);
            } catch (Exception b) {
                GameUtils.logError(b.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula2) {
            try {
                if (SystemClock.elapsedRealtime() - zaman_sonuncu < 900) {
                    return;
                }
                zaman_sonuncu = SystemClock.elapsedRealtime();
                gorev4_odul(1);
            } catch (Exception b) {
                GameUtils.logError(b.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula3) {
            try {
                if (SystemClock.elapsedRealtime() - zaman_sonuncu < 900) {
                    return;
                }
                zaman_sonuncu = SystemClock.elapsedRealtime();
                gorev4_odul(2);
            } catch (Exception b) {
                GameUtils.logError(b.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula4) {
            try {
                if (SystemClock.elapsedRealtime() - zaman_sonuncu < 900) {
                    return;
                }
                zaman_sonuncu = SystemClock.elapsedRealtime();
                gorev4_odul(3);
            } catch (Exception b) {
                GameUtils.logError(b.getMessage());
            }
        } else if (v.getId() == R.id.gorev74551_btn_uygula5) {
            try {
                if (SystemClock.elapsedRealtime() - zaman_sonuncu < 900) {
                    return;
                }
                zaman_sonuncu = SystemClock.elapsedRealtime();
                gorev4_odul(4);
            } catch (Exception b) {
                GameUtils.logError(b.getMessage());
            }
        }

    }

}
