/*
 * Runs the game's settings screen, storing every choice as a string in the private
 * SharedPreferences file "dat7756396242". onCreate reads the stored language code and applies it
 * as the locale before the layout is inflated. It then binds the views and highlights the saved
 * language and background-sound buttons. A single onClick dispatcher handles every button; all
 * branches except back ignore taps that come within 500 ms of the previous accepted one, using a
 * static timestamp shared with the reset dialog's buttons. Language taps save a code and reopen
 * this screen. Sound taps restart or stop the ArkaplanSesler service, and reset clears the whole
 * file before returning to the main menu.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

/**
 * Acts as its own click listener, so one onClick method routes taps on all seventeen registered
 * buttons by view id.
 */
public class Activity_ayarlar extends AppCompatActivity implements View.OnClickListener {
    /**
     * Twelve decorative images that bindViews fills with the bayrak_wave drawables through Glide;
     * none of them gets a click listener.
     */
    public ImageView waveImage1;
    public ImageView waveImage2;
    public ImageView waveImage3;
    public ImageView waveImage4;
    public ImageView waveImage5;
    public ImageView waveImage6;
    public ImageView waveImage7;
    public ImageView waveImage8;
    public ImageView waveImage9;
    public ImageView waveImage10;
    public ImageView waveImage11;
    public ImageView waveImage12;
    /**
     * Back button; its click calls onBackPressed directly and is the only click that skips the 500
     * ms debounce.
     */
    public ImageButton backButton;
    /**
     * Four background-sound choices; highlightSelections and the sound branches of onClick give
     * exactly one of them item_green_selector, the one matching oyun_arkaplan_ses (111, 222, 333,
     * 444 in order).
     */
    public ImageButton soundButton1;
    public ImageButton soundButton2;
    public ImageButton soundButton3;
    public ImageButton soundButton4;
    /**
     * Twelve language choices; button N saves the Nth code of en, tr, es, de, it, fr, ru, pt, in,
     * hi, az, ar, and highlightSelections uses the same order to pick the green button.
     */
    public Button languageButton1;
    public Button languageButton2;
    public Button languageButton3;
    public Button languageButton4;
    public Button languageButton5;
    public Button languageButton6;
    public Button languageButton7;
    public Button languageButton8;
    public Button languageButton9;
    public Button languageButton10;
    public Button languageButton11;
    public Button languageButton12;
    /**
     * Opens the confirmation dialog; only the dialog's confirm button actually clears the stored
     * settings.
     */
    public Button resetButton;
    /**
     * Shows the localized prompt followed by the current language code in upper case, for example
     * " (DE)" when "de" is stored.
     */
    public TextView countryLabel;
    /**
     * Reflects oyun_ses_efekt; its change listener is attached in highlightSelections, not in
     * bindViews.
     */
    public CheckBox soundEffectCheckBox;

    /**
     * Looks up every view and registers this activity as the click listener for back, reset, the
     * four sound buttons and the twelve language buttons. If an id is missing from the layout,
     * findViewById returns null and the next call on that field throws. The outer catch logs this
     * and stops binding, so later fields stay null and the matching steps in highlightSelections
     * fail into their own catches.
     */
    private void bindViews() {
        try {
            backButton = findViewById(R.id.xml_ayarlar_btnGERI);
            resetButton = findViewById(R.id.xml_ayarlar_btnRESET);
            countryLabel = findViewById(R.id.ayar_ulke_mevcut);
            soundEffectCheckBox = findViewById(R.id.xml_sound_ses_efekt);

            waveImage1 = findViewById(R.id.kod_ayar642_res1);
            waveImage2 = findViewById(R.id.kod_ayar642_res2);
            waveImage3 = findViewById(R.id.kod_ayar642_res3);
            waveImage4 = findViewById(R.id.kod_ayar642_res4);
            waveImage5 = findViewById(R.id.kod_ayar642_res5);
            waveImage6 = findViewById(R.id.kod_ayar642_res6);
            waveImage7 = findViewById(R.id.kod_ayar642_res7);
            waveImage8 = findViewById(R.id.kod_ayar642_res8);
            waveImage9 = findViewById(R.id.kod_ayar642_res9);
            waveImage10 = findViewById(R.id.kod_ayar642_res10);
            waveImage11 = findViewById(R.id.kod_ayar642_res11);
            waveImage12 = findViewById(R.id.kod_ayar642_res12);

            soundButton1 = findViewById(R.id.xml_sound_ses_btn1);
            soundButton2 = findViewById(R.id.xml_sound_ses_btn2);
            soundButton3 = findViewById(R.id.xml_sound_ses_btn3);
            soundButton4 = findViewById(R.id.xml_sound_ses_btn4);

            languageButton1 = findViewById(R.id.kod_ayar642_btn1);
            languageButton2 = findViewById(R.id.kod_ayar642_btn2);
            languageButton3 = findViewById(R.id.kod_ayar642_btn3);
            languageButton4 = findViewById(R.id.kod_ayar642_btn4);
            languageButton5 = findViewById(R.id.kod_ayar642_btn5);
            languageButton6 = findViewById(R.id.kod_ayar642_btn6);
            languageButton7 = findViewById(R.id.kod_ayar642_btn7);
            languageButton8 = findViewById(R.id.kod_ayar642_btn8);
            languageButton9 = findViewById(R.id.kod_ayar642_btn9);
            languageButton10 = findViewById(R.id.kod_ayar642_btn10);
            languageButton11 = findViewById(R.id.kod_ayar642_btn11);
            languageButton12 = findViewById(R.id.kod_ayar642_btn12);

            backButton.setOnClickListener(this);
            resetButton.setOnClickListener(this);

            soundButton1.setOnClickListener(this);
            soundButton2.setOnClickListener(this);
            soundButton3.setOnClickListener(this);
            soundButton4.setOnClickListener(this);

            languageButton1.setOnClickListener(this);
            languageButton2.setOnClickListener(this);
            languageButton3.setOnClickListener(this);
            languageButton4.setOnClickListener(this);
            languageButton5.setOnClickListener(this);
            languageButton6.setOnClickListener(this);
            languageButton7.setOnClickListener(this);
            languageButton8.setOnClickListener(this);
            languageButton9.setOnClickListener(this);
            languageButton10.setOnClickListener(this);
            languageButton11.setOnClickListener(this);
            languageButton12.setOnClickListener(this);

            // The image loads sit in their own try, after all listeners are set, so a Glide
            // failure cannot leave buttons without handlers; a failed single load shows resim_hata
            // instead.
            try {
                Glide.with(Activity_ayarlar.this).load(R.drawable.ses_kap1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(soundButton1);
                Glide.with(Activity_ayarlar.this).load(R.drawable.ses_kap2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(soundButton2);
                Glide.with(Activity_ayarlar.this).load(R.drawable.ses_kap3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(soundButton3);
                Glide.with(Activity_ayarlar.this).load(R.drawable.ses_kap4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(soundButton4);

                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave01).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage1);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave02).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage2);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave03).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage3);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave04).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage4);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave05).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage5);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave06).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage6);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave07).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage7);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave08).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage8);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave09).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage9);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave10).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage10);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave11).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage11);
                Glide.with(Activity_ayarlar.this).load(R.drawable.bayrak_wave12).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(waveImage12);

            }
            catch (Exception e) {
                GameUtils.logError("AYARLAR HATA>"+e.getMessage());
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Writes one string key with apply(). The write reaches disk in the background, but the
     * in-memory preferences update at once, so a getString made right after in this process
     * already sees the new value. With restartActivity true, it passes this screen's own name to
     * GameUtils.openActivity. The language buttons use this so that onCreate reads the new
     * oyun_ayar_dil.
     */
    private void saveSetting(String key, String value, boolean restartActivity) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
            if (restartActivity) {
                GameUtils.openActivity(Activity_ayarlar.this,getPackageName(), "Activity_ayarlar");
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Stores the checkbox state as "1" or "0"; highlightSelections treats only "1" as checked, and
     * a missing key defaults to "0".
     */
    private void onSoundEffectToggled(CompoundButton buttonView, boolean isChecked) {
        saveSetting("oyun_ses_efekt", isChecked ? "1" : "0", false);
    }

    /**
     * Confirm action of the reset dialog. It clears every key in the settings file, so language,
     * background sound and sound effect all fall back to their read defaults (en, 111, 0) on the
     * next read. It then dismisses the dialog and starts Activity_genel_menu with
     * FLAG_ACTIVITY_CLEAR_TOP and no transition animation. Clearing and navigating use separate
     * try blocks, so a failure while clearing still leads to the menu.
     */
    private void confirmReset(final Dialog dialog, final View v) {
        try {
            // Shares lastClickTime with the reset button, so a confirm tap too soon after opening
            // the dialog is dropped. For example, reset accepted at 10000 ms and confirm at 10300
            // gives 300 < 500 and is ignored; confirm at 10600 proceeds.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                dialog.dismiss();
                final Intent intentt = new Intent(this, Activity_genel_menu.class);
                intentt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(intentt);
                overridePendingTransition(0, 0);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Cancel action of the reset dialog. It can be static because it only touches the static
     * lastClickTime and the dialog passed in. It applies the same 500 ms debounce before
     * dismissing.
     */
    private static void dismissResetDialog(final Dialog dialog, final View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the reset confirmation dialog from custom_oyun_kapat_onay with the Tema_Tam_Ekran
     * style, fills its message and two button labels from string resources, and wires confirm to
     * confirmReset and cancel to dismissResetDialog. setCancelable(true) also lets back or an
     * outside tap close it without clearing anything.
     */
    private void showResetDialog() {
        try {
            final Dialog dialog = new Dialog(Activity_ayarlar.this, R.style.Tema_Tam_Ekran);
            // The window feature has to be requested before setContentView, because Android
            // rejects feature requests once content has been added.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            dialog.setCancelable(true);
            // If the dialog has no window, requireNonNull throws, the outer catch logs it, and the
            // dialog is never shown; the transparent background lets the layout's own shape show
            // through.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView bilgi = dialog.findViewById(R.id.xml_ccxccBILGI);
            final Button buttonReset = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            final Button buttonCancel = dialog.findViewById(R.id.xml_ccxccKAPAT2);

            // The message text is styled in #a6001a and both button labels in #000000, all at 0.9f
            // through GameUtils.styledText.
            final SpannableString dialogText = GameUtils.styledText(getResources().getString(R.string.oyun_reset_onay), "#a6001a", 0.9f);
            final SpannableString buttonResetText = GameUtils.styledText(getResources().getString(R.string.resetle), "#000000", 0.9f);
            final SpannableString buttonCancelText = GameUtils.styledText(getResources().getString(R.string.iptal), "#000000", 0.9f);

            bilgi.setText(TextUtils.concat(dialogText));
            buttonReset.setText(TextUtils.concat(buttonResetText));
            buttonCancel.setText(TextUtils.concat(buttonCancelText));

            // Both lambdas capture the same dialog instance, so either button closes the dialog
            // that was just shown.
            buttonReset.setOnClickListener(v -> confirmReset(dialog, v));
            buttonCancel.setOnClickListener(v -> dismissResetDialog(dialog, v));

            dialog.show();
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Replaces the default back behaviour, since super is not called: instead of the usual back
     * handling it asks GameUtils.openActivity for Activity_genel_menu by name. The back button in
     * the layout reaches the same path through onClick.
     */
    @Override
    public void onBackPressed() {
        try {
            GameUtils.openActivity(Activity_ayarlar.this,getPackageName(), "Activity_genel_menu");
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Compares the clicked view's id with each registered button in turn, and each branch returns
     * once handled. Every branch except back applies the 500 ms debounce through the static
     * lastClickTime before doing anything.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.xml_ayarlar_btnGERI) {
            try {
                onBackPressed();
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.xml_ayarlar_btnRESET) {
            try {
                // Debounce: a tap accepted at 20000 ms blocks any other debounced tap until 20500
                // ms; the timestamp is updated only when a tap passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showResetDialog();
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        // Sound option 1 stops the background service, saves "111", moves the green highlight to
        // this button, then starts the service again with extra oynatSOUND = "111". Options 2 and
        // 3 below follow the same steps with "222" and "333".
        if (v.getId() == R.id.xml_sound_ses_btn1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    // The stop sits in its own try, so a failure here still lets the choice be
                    // saved and the service started with the new code.
                    Intent serviceIntent = new Intent(this, ArkaplanSesler.class);
                    this.stopService(serviceIntent);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                saveSetting("oyun_arkaplan_ses", "111", false);
                soundButton1.setBackgroundResource(R.drawable.item_green_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

                // The started service gets the same code that was just saved, so the running sound
                // and the stored setting agree.
                Intent serviceIntent = new Intent(this, ArkaplanSesler.class);
                serviceIntent.putExtra("oynatSOUND", "111");
                startService(serviceIntent);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.xml_sound_ses_btn2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    final Intent serviceIntent = new Intent(this, ArkaplanSesler.class);
                    this.stopService(serviceIntent);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                saveSetting("oyun_arkaplan_ses", "222", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.item_green_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

                final Intent serviceIntent = new Intent(this, ArkaplanSesler.class);
                serviceIntent.putExtra("oynatSOUND", "222");
                startService(serviceIntent);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.xml_sound_ses_btn3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                try {
                    final Intent serviceIntent = new Intent(this, ArkaplanSesler.class);
                    this.stopService(serviceIntent);
                }
                catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                saveSetting("oyun_arkaplan_ses", "333", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.item_green_selector);
                soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

                final Intent serviceIntent = new Intent(this, ArkaplanSesler.class);
                serviceIntent.putExtra("oynatSOUND", "333");
                startService(serviceIntent);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        // Option 4 saves "444" and only stops the service; unlike options 1 to 3, it never starts
        // it again.
        if (v.getId() == R.id.xml_sound_ses_btn4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_arkaplan_ses", "444", false);
                soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
                soundButton4.setBackgroundResource(R.drawable.item_green_selector);

                final Intent serviceIntent = new Intent(this, ArkaplanSesler.class);
                this.stopService(serviceIntent);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        // Each language branch saves its code with restartActivity true, so saveSetting reopens
        // this screen and onCreate applies the new locale. The codes must stay identical to the
        // cases in highlightSelections, or no button will be highlighted after the reopen.
        if (v.getId() == R.id.kod_ayar642_btn1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "en", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "tr", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "es", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "de", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn5) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "it", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn6) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "fr", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn7) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "ru", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn8) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "pt", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn9) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                // The stored code is "in", matched by case "in" in highlightSelections; changing
                // one without the other breaks the highlight.
                saveSetting("oyun_ayar_dil", "in", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn10) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "hi", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn11) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "az", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            return;
        }

        if (v.getId() == R.id.kod_ayar642_btn12) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();

                saveSetting("oyun_ayar_dil", "ar", true);
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }

    // Shared by all click handlers to ignore taps within 500 ms of the previous one
    private static long lastClickTime = 0;

    /**
     * Sets up a title-less, full-screen window and applies the stored language. It then inflates
     * the layout, binds the views and paints the current selections, in that order.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why these two lines
        // come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Reads the language code, defaulting to "en" when the key is absent, for example after a
        // reset. A stored "de" becomes Locale("de"), which is set as the default and pushed into
        // the base context's resources.
        final String Dil_Ayarla_Prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyun_ayar_dil", "en");
        final Locale locale_tr = new Locale(Dil_Ayarla_Prefs);
        Locale.setDefault(locale_tr);
        Configuration config_tr = new Configuration();
        config_tr.locale = locale_tr;
        this.getBaseContext().getResources().updateConfiguration(config_tr,
                this.getBaseContext().getResources().getDisplayMetrics());

        // Inflated only after the locale update, so the layout's strings resolve in the chosen
        // language.
        setContentView(R.layout.activity_ayarlar);

        // bindViews must run first, because highlightSelections dereferences the fields it
        // assigns.
        bindViews();
        highlightSelections();
    }

    /**
     * Paints every sound and language button with casusluk_selector, then reads the language,
     * sound and sound-effect keys with the defaults en, 111 and "0". It paints the matching
     * buttons green. With an empty file, the result is languageButton1 and soundButton1 green, the
     * checkbox unchecked and the label ending " (EN)". A stored value that matches no case leaves
     * that group with no green button.
     */
    private void highlightSelections() {
        try {
            soundButton1.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton2.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton3.setBackgroundResource(R.drawable.casusluk_selector);
            soundButton4.setBackgroundResource(R.drawable.casusluk_selector);

            languageButton1.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton2.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton3.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton4.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton5.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton6.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton7.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton8.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton9.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton10.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton11.setBackgroundResource(R.drawable.casusluk_selector);
            languageButton12.setBackgroundResource(R.drawable.casusluk_selector);

            final SharedPreferences settingsPrefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Index 0 holds the language code and index 1 the background-sound code; both feed the
            // label and the two switches below.
            String[] activeButtons = new String[2];
            activeButtons[0] = settingsPrefs.getString("oyun_ayar_dil", "en");
            activeButtons[1] = settingsPrefs.getString("oyun_arkaplan_ses", "111");
            final String soundEffectEnabled = settingsPrefs.getString("oyun_ses_efekt", "0");

            try {
                // TextUtils.concat joins the localized prompt with the upper-cased code, so a
                // stored "fr" displays as " (FR)".
                countryLabel.setText(TextUtils.concat(getResources().getString(R.string.dil_secimi_yap), " (" + activeButtons[0].toUpperCase() + ")"));
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // The checked state is set before the listener is attached, so painting the saved
                // state does not trigger onSoundEffectToggled and a redundant write.
                soundEffectCheckBox.setChecked(soundEffectEnabled.equals("1"));
                soundEffectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSoundEffectToggled(buttonView, isChecked));
            }
            catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // Each switch has its own try, so a failure while highlighting sound does not stop
                // the language highlight that follows.
                switch (activeButtons[1]) {
                    case "111": soundButton1.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "222": soundButton2.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "333": soundButton3.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "444": soundButton4.setBackgroundResource(R.drawable.item_green_selector); break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // Only one case can match, so at most one language button turns green; all others
                // keep the neutral background set above.
                switch (activeButtons[0]) {
                    case "en": languageButton1.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "tr": languageButton2.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "es": languageButton3.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "de": languageButton4.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "it": languageButton5.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "fr": languageButton6.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "ru": languageButton7.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "pt": languageButton8.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "in": languageButton9.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "hi": languageButton10.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "az": languageButton11.setBackgroundResource(R.drawable.item_green_selector); break;
                    case "ar": languageButton12.setBackgroundResource(R.drawable.item_green_selector); break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
        catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
