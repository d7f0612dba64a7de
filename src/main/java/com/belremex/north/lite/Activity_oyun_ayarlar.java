/*
 * Runs the new-game setup screen. The player picks a leader name, a country from a spinner backed
 * by the in-memory list1 catalogue, a start bonus, a mode and several world options, then confirms
 * to write a fresh save and open Activity_oyun_ekran. onCreate applies the stored language, fills
 * list1 through loadCountryList and builds the spinners. onItemSelected keeps indicator pointing
 * at the list1 entry behind the chosen row, and the popups feed party names, currency and sort
 * order into private fields. Starting runs onClick, then showConfirmStartPopup, then
 * confirmNewGame, which lets saveNewGameState reset every game key before the random and bonus
 * values are layered on top in the same SharedPreferences file.
 */
package com.belremex.north.lite;

import static com.belremex.north.lite.GameUtils.styledText;
import static com.belremex.north.lite.GameUtils.edition;
import static com.belremex.north.lite.GameUtils.formatList;
import static com.belremex.north.lite.GameUtils.formatNumber;
import static com.belremex.north.lite.GameUtils.freeCountryIndexes;
import static com.belremex.north.lite.GameUtils.getField;
import static com.belremex.north.lite.GameUtils.getSubField;
import static com.belremex.north.lite.GameUtils.logError;
import static com.belremex.north.lite.GameUtils.openActivity;
import static com.belremex.north.lite.GameUtils.randomInt;
import static com.belremex.north.lite.GameUtils.replaceField;
import static com.belremex.north.lite.GameUtils.showMessage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * One instance is both the click listener for every button and the flag image, and the selection
 * listener of countrySpinner only, so onClick branches on view id and onItemSelected only ever
 * sees country positions.
 */
public class Activity_oyun_ayarlar extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Time of the last accepted click, from SystemClock.elapsedRealtime. It is static, so a single
     * value is shared by every button, popup action and instance of this screen. Each handler
     * returns early while less than its own window (140 to 450 ms) has passed, so a quick tap on
     * one control can swallow a tap on another: a start tap at t=1000 followed by a back tap at
     * t=1150 is ignored because 150 < 200.
     */
    private static long lastClickTime;
    /**
     * View references are public and assigned in onCreate; every handler below assumes onCreate
     * has run and the lookups found their views.
     */
    public ImageButton backButton, playerNameButton, languageButton, infoButton, currencyButton;
    public EditText leaderInput;
    public ImageView flagImage;
    public TextView infoText1, infoText2;
    public CheckBox kaosCheckBox, randomEventCheckBox, riotCheckBox, parliamentCheckBox;
    public Button startButton, partySettingsButton;
    public Spinner countrySpinner, startDetailSpinner, modeSpinner;
    /**
     * Index into list1 of the selected country, set by onItemSelected. In the premium edition it
     * equals the spinner position; otherwise it comes from freeCountryIndexes.
     * showCountryInfoPopup and confirmNewGame read list1.get(indicator), so it must stay in step
     * with list1's contents.
     */
    public int indicator = 0;
    /**
     * Country catalogue, one String per country, filled by loadCountryList. Field 0 is the spinner
     * label, 1 is compared with "YOK", 2 to 9 seed the new save, 6 also names the flag drawable, 7
     * is the currency symbol and 12 holds the two values saved as metre and capital. The list is
     * final but mutable: it is cleared and refilled, and shortened by one during saveNewGameState.
     */
    public final List<String> list1 = new ArrayList<>();
    /**
     * Settings collected before the start. The five party names stay empty until savePartyMembers
     * accepts a full set. tur_siralama is "NORMAL" or "AZ" (set by saveSortMode) and decides
     * whether the other countries are sorted before saving. para_birim is "YEREL", "DOLAR" or
     * "EURO" (set by the currency buttons) and decides whether confirmNewGame overrides the
     * country's currency symbol.
     */
    private String meclis_partiler_oyuncu = "", meclis_partiler_mu1 = "", meclis_partiler_mu2 = "", meclis_partiler_mu3 = "", meclis_partiler_mu4 = "", tur_siralama = "NORMAL", para_birim = "YEREL";

    /**
     * Closes the start confirmation when the player answers no. Nothing has been written to
     * preferences yet, because all writes happen in confirmNewGame.
     */
    private static void dismissConfirmPopup(final Dialog dialog, final View v) {
        dialog.dismiss();
    }

    /**
     * Closes the country details popup opened by showCountryInfoPopup; a failure to dismiss is
     * logged and otherwise ignored.
     */
    private static void dismissPopup(final Dialog dialog, final View v) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Closes the options help popup opened by showInfoPopup, logging rather than throwing on
     * failure.
     */
    private static void dismissInfoPopup(final Dialog dialog, final View v) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Replaces the default back behaviour: super is not called, and openActivity is given the
     * package name and the main menu activity's class name to navigate there instead.
     */
    @Override
    public void onBackPressed() {
        openActivity(this, getPackageName(), "Activity_genel_menu");
    }

    /**
     * Routes every registered click by view id. Each branch applies the shared debounce against
     * lastClickTime and records the new time before acting, so the time is updated even if the
     * action then fails. Exceptions are caught per branch and logged, so a failing popup does not
     * end the activity.
     */
    @Override
    public void onClick(final View view) {

        if (view.getId() == R.id.xml_OyunSecGeriBtn) {
            try {
                // 200 ms debounce window for the back button.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 200L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_OyunSecBaslat) {
            try {
                // The start button uses a longer 420 ms window than the other buttons.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 420L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Validation runs in order: a non-empty leader name first, then, only while the
                // parliament box is ticked, all five saved party names. Only length is checked, so
                // a name made of spaces still counts as filled.
                if (this.leaderInput.getText().toString().length() > 0) {

                    if (this.parliamentCheckBox.isChecked()) {
                        // These are the fields stored by savePartyMembers, not the popup's text
                        // boxes, so names typed in the popup but not saved with its button do not
                        // count.
                        if (meclis_partiler_oyuncu.length() > 0 && meclis_partiler_mu1.length() > 0 && meclis_partiler_mu2.length() > 0 && meclis_partiler_mu3.length() > 0 && meclis_partiler_mu4.length() > 0) {
                            showConfirmStartPopup();
                        } else {
                            // Same meclis_pp_sec message that savePartyMembers shows when fewer
                            // than five names are filled in.
                            showMessage(this, "#a6001a", getResources().getString(R.string.meclis_pp_sec));
                        }
                    } else {
                        showConfirmStartPopup();
                    }

                } else {
                    // Shown when the leader box is empty; no dialog opens.
                    showMessage(this, "#a6001a", getResources().getString(R.string.lider));
                }
            } catch (Exception e) {
                logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_OyunSecMecAyarBtn) {
            try {
                // Party editor; the button itself is only visible while the parliament box is
                // ticked, see onPartyCheckChanged.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 200L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showPartyEditPopup();
            } catch (Exception e) {
                logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn1) {
            try {
                // Randomize button, 180 ms window. It replaces the leader name, the country and
                // the start bonus, but leaves the mode spinner and the checkboxes as they are.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 180L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    int x = randomInt(1000, 9999);
                    // The name is the localized ayarlar_oyuncu string followed by a number from
                    // randomInt(1000, 9999), for example the string followed by 4821.
                    String isim = getResources().getString(R.string.ayarlar_oyuncu) + x;
                    this.leaderInput.setText(TextUtils.concat(isim));
                    // The range follows the spinner size: premium lists all 101 list1 entries at
                    // positions 0 to 100, free lists five at positions 0 to 4. When the position
                    // changes, onItemSelected runs and moves indicator and the flag.
                    if (edition[0].equals("PREMIUM")) {
                        this.countrySpinner.setSelection(randomInt(0, 100));
                    } else {
                        this.countrySpinner.setSelection(randomInt(0, 4));
                    }
                    // The start-detail spinner has four entries, baslat_detay1 to baslat_detay4,
                    // at positions 0 to 3.
                    this.startDetailSpinner.setSelection(randomInt(0, 3));
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } catch (Exception e) {
                logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn2) {
            try {
                // 240 ms window for the ibtn2 button.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 240L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The ibtn2 button, held in languageButton, opens a ReportDialog built with
                    // this activity and its resources; onCreate hides and disables this button in
                    // the premium edition.
                    ReportDialog reportDialog = new ReportDialog(this, getResources());
                    reportDialog.show();
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } catch (Exception e) {
                logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn3) {
            try {
                // Help popup for the four world options, 140 ms window.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 140L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showInfoPopup();
            } catch (Exception e) {
                logError(e.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyun_ayarlar_ibtn4) {
            try {
                // Popup for currency choice and sort order, 140 ms window.
                if ((SystemClock.elapsedRealtime() - lastClickTime) < 140L) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showCurrencyPopup();
            } catch (Exception e) {
                logError(e.getMessage());
            }
        } else {
            try {
                // The flag image is the only other view registered with this listener; tapping it
                // shows the selected country's details.
                if (view.getId() == R.id.xml_oyun_ayarlar_flag) {
                    try {
                        // 180 ms debounce, the same window as the randomize button.
                        if ((SystemClock.elapsedRealtime() - lastClickTime) < 180L) return;
                        lastClickTime = SystemClock.elapsedRealtime();
                        showCountryInfoPopup();
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                }
            } catch (Exception e) {
                logError(e.getMessage());
            }
        }

    }

    /**
     * Order matters: the stored language is applied before setContentView, so the layout and every
     * getString call below use it, and loadCountryList runs before the spinner adapters are built
     * because they read list1.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView; these remove the title bar and
        // make the window full screen.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Dil Ayarı //

        SharedPreferences ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

        // Language code stored under oyun_ayar_dil, "en" when nothing has been stored yet. It
        // becomes the default Locale and is pushed into the base context's resource configuration.
        String dil = ayar.getString("oyun_ayar_dil", "en");

        Locale myLocale = new Locale(dil);
        Locale.setDefault(myLocale);

        // A fresh Configuration with only the locale set is applied together with the current
        // display metrics, so resource lookups from here on resolve strings in the chosen
        // language.
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // End Dil Ayarı //

        setContentView(R.layout.activity_oyun_ayarlar);

        // Lookups must find every id in activity_oyun_ayarlar; the listener registrations below
        // run outside any try, so a missing view makes onCreate throw.
        leaderInput = findViewById(R.id.xml_OyunSecLider);
        flagImage = findViewById(R.id.xml_oyun_ayarlar_flag);
        infoText1 = findViewById(R.id.xml_oyun_ayarlar_text1);
        infoText2 = findViewById(R.id.xml_oyun_ayarlar_text2);
        kaosCheckBox = findViewById(R.id.xml_OyunSecKaos);
        randomEventCheckBox = findViewById(R.id.xml_OyunSecRastgeleOlay);
        riotCheckBox = findViewById(R.id.xml_OyunSecisyanlar);
        parliamentCheckBox = findViewById(R.id.xml_OyunSecMeclis);

        countrySpinner = findViewById(R.id.xml_spinnerayar1);
        startDetailSpinner = findViewById(R.id.xml_spinnerayar2);
        modeSpinner = findViewById(R.id.xml_spinnerayar3);

        playerNameButton = findViewById(R.id.xml_oyun_ayarlar_ibtn1);
        languageButton = findViewById(R.id.xml_oyun_ayarlar_ibtn2);
        infoButton = findViewById(R.id.xml_oyun_ayarlar_ibtn3);
        currencyButton = findViewById(R.id.xml_oyun_ayarlar_ibtn4);

        backButton = findViewById(R.id.xml_OyunSecGeriBtn);
        startButton = findViewById(R.id.xml_OyunSecBaslat);
        partySettingsButton = findViewById(R.id.xml_OyunSecMecAyarBtn);

        // The four image buttons, the three main buttons and the flag all share this activity as
        // listener and are told apart in onClick by id.
        playerNameButton.setOnClickListener(this);
        languageButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        currencyButton.setOnClickListener(this);

        backButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        partySettingsButton.setOnClickListener(this);

        // Only the country spinner reports selections; the other two spinners are read by position
        // in confirmNewGame. Android also calls onItemSelected for the initial position once the
        // adapter is set, which sets indicator and loads the first flag.
        countrySpinner.setOnItemSelectedListener(this);

        flagImage.setOnClickListener(this);

        // Fills list1; it has to run before the spinner block below, which reads list1.
        loadCountryList();

        /////// Rastgele Kaptan Ata ///////
        try {
            // Default leader name, built like the randomize button: the ayarlar_oyuncu string plus
            // a number from randomInt(1000, 9999).
            int x = randomInt(1000, 9999);
            String isim = getResources().getString(R.string.ayarlar_oyuncu) + x;
            this.leaderInput.setText(TextUtils.concat(isim));
            // Kaos Checkbox Yazı Ayarlama
            String at1 = getResources().getString(R.string.yeni_kaos);
            // styledText is passed colour #a6001a and scale 0.9f for the bracketed extra-hard note
            // that follows the chaos checkbox caption.
            SpannableString at2 = styledText(" ( " + getResources().getString(R.string.kur835_ekstra_zor) + " )", "#a6001a", 0.9f);
            this.kaosCheckBox.setText(TextUtils.concat(at1, at2));
            // Kaos Checkbox Yazı Ayarlama End
        } catch (Exception e) {
            logError(e.getMessage());
        }
        /////// Rastgele Kaptan Ata End ///////

        /////// ÜLKE SPİNNER //////////
        String detail1 = getResources().getString(R.string.baslat_detay1);
        // Labels for the four start bonuses, in the order matching cases "0" to "3" of the bonus
        // switch in confirmNewGame.
        String detail2 = getResources().getString(R.string.baslat_detay2);
        String detail3 = getResources().getString(R.string.baslat_detay3);
        String detail4 = getResources().getString(R.string.baslat_detay4);

        // Labels for the four modes, whose positions getStartingFundsOption turns into the saved
        // mode amount.
        String random1 = getResources().getString(R.string.oyun_mod1);
        String random2 = getResources().getString(R.string.oyun_mod2);
        String random3 = getResources().getString(R.string.oyun_mod3);
        String random4 = getResources().getString(R.string.oyun_mod4);

        // Only the exact value "PREMIUM" in edition[0] counts as premium; the same test is
        // repeated in onClick, onItemSelected and confirmNewGame.
        boolean premium = edition[0].equals("PREMIUM");
        try {
            if (premium) {

                // Premium hides and disables the ibtn2 button.
                this.languageButton.setEnabled(false);
                this.languageButton.setVisibility(View.GONE);

                // Every list1 entry is listed by its field 0 in list order, so spinner position i
                // equals list1 index i.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < this.list1.size(); i++) {
                    list.add(getField(this.list1.get(i), 0));
                }
                // simple_spinner_dropdown_item draws the closed spinner and aps_spinner_gri the
                // open rows; the same pair is used for all three spinners.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, list);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                countrySpinner.setAdapter(adapter);
            } else {

                // The free edition shows the ibtn2 button and enables it.
                this.languageButton.setEnabled(true);
                this.languageButton.setVisibility(View.VISIBLE);

                // Only the five list1 entries named by freeCountryIndexes are offered, in that
                // order; onItemSelected uses the same array to turn a position back into a list1
                // index. If a lookup throws, the catch leaves the country spinner without an
                // adapter.
                List<String> list = new ArrayList<>();
                list.add(getField(this.list1.get(freeCountryIndexes[0]), 0));
                list.add(getField(this.list1.get(freeCountryIndexes[1]), 0));
                list.add(getField(this.list1.get(freeCountryIndexes[2]), 0));
                list.add(getField(this.list1.get(freeCountryIndexes[3]), 0));
                list.add(getField(this.list1.get(freeCountryIndexes[4]), 0));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, list);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                countrySpinner.setAdapter(adapter);
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
        // Start-bonus options; confirmNewGame reads the position as a string, "0" to "3", and
        // picks the bonus branch from it.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{detail1, detail2, detail3, detail4});
        adapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
        startDetailSpinner.setAdapter(adapter2);

        // Mode options; confirmNewGame passes the position through getStartingFundsOption, so
        // positions 0 to 3 are saved as "0", "2000", "5000" and "10000".
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{random1, random2, random3, random4});
        adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
        modeSpinner.setAdapter(adapter);

        // Meclis Aktif mi Butonu
        this.parliamentCheckBox.setOnClickListener(this::onPartyCheckChanged);

    }

    /**
     * Keeps indicator on the list1 entry behind spinner position i and refreshes the flag image.
     * Premium maps position to index directly; the free edition goes through freeCountryIndexes,
     * so position 2 gives freeCountryIndexes[2]. A position without a case leaves the previous
     * indicator, but the free spinner only has positions 0 to 4.
     */
    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {


        try {
            if (edition[0].equals("PREMIUM")) {
                indicator = i;
            } else {
                switch (i) {
                    case 0: {
                        indicator = freeCountryIndexes[0];
                        break;
                    }
                    case 1: {
                        indicator = freeCountryIndexes[1];
                        break;
                    }
                    case 2: {
                        indicator = freeCountryIndexes[2];
                        break;
                    }
                    case 3: {
                        indicator = freeCountryIndexes[3];
                        break;
                    }
                    case 4: {
                        indicator = freeCountryIndexes[4];
                        break;
                    }
                }
            }

            // İlk Bayrak Çekimi

            int rsmID = this.getResources().getIdentifier("border_hd_" + getField(this.list1.get(indicator), 6), "drawable", this.getPackageName());
            // The flag is looked up by name: "border_hd_" plus field 6 of the entry, so the first
            // entry, whose field 6 is "abd", loads border_hd_abd. getIdentifier returns 0 when no
            // drawable has that name; the load then fails and Glide shows resim_hata.
            RequestBuilder glideRequest;
            glideRequest = (RequestBuilder) Glide.with(this).load(rsmID).error(R.drawable.resim_hata);
            // Glide.with(this) ties the request to this activity, and the cross-fade replaces the
            // previous flag in flagImage.
            glideRequest.transition(DrawableTransitionOptions.withCrossFade()).into(this.flagImage);

        } catch (Exception e) {
            logError(e.getMessage());
        }

    }

    /**
     * Left empty on purpose: indicator keeps its last value.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }

    /**
     * Shows the selected country's details from list1.get(indicator).
     */
    private void showCountryInfoPopup() {
        try {
            // Full-screen themed dialog reusing the popup_haberler layout. The transparent window
            // background leaves only the layout's own shape visible, and the dialog is cancelable,
            // so back also closes it.
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_haberler);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // requireNonNull makes a missing window throw inside the try, where it is logged,
            // instead of failing later.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView masg = dialog.findViewById(R.id.xml_popup_haberler_text);
            Button btn = dialog.findViewById(R.id.xml_popup_haberler_btn);

            // Four headings in brown at 0.9 scale, each followed by one value from the selected
            // entry.
            SpannableString at1 = styledText(getResources().getString(R.string.ekstra_detay1), "#633517", 0.9f);
            SpannableString at2 = styledText(getResources().getString(R.string.ekstra_detay2), "#633517", 0.9f);
            SpannableString at3 = styledText(getResources().getString(R.string.ekstra_detay3), "#633517", 0.9f);
            SpannableString at4 = styledText(getResources().getString(R.string.ekstra_detay4), "#633517", 0.9f);

            // The entry is read once; indicator must already point at the row shown in the
            // spinner, which onItemSelected ensures.
            String selected = list1.get(indicator);
            SpannableString bts1 = styledText(getField(selected, 0) + "\n", "#a6001a", 0.9f);
            SpannableString bts2;
            // Field 1 equal to "YOK" is shown as a red "---"; any other value is shown in green.
            // For the first entry this shows "NATO".
            if (getField(selected, 1).equals("YOK")) {
                bts2 = styledText("---\n", "#a6001a", 0.9f);
            } else {
                bts2 = styledText(getField(selected, 1) + "\n", "#317f43", 0.9f);
            }
            // Field 2 through formatNumber plus field 7, in blue, and field 4 through formatNumber
            // plus the sadece_insan text, in orange; for the first entry that is 194853940 with
            // "$", then 331002651.
            SpannableString bts3 = styledText(formatNumber(getField(selected, 2)) + " " + getField(selected, 7) + "\n", "#00477e", 0.9f);
            SpannableString bts4 = styledText(formatNumber(getField(selected, 4)) + " " + getResources().getString(R.string.sadece_insan), "#e06000", 0.9f);

            // Headings and values alternate in one TextView: heading 1, value 1, heading 2, value
            // 2 and so on. Each value except the last ends with a newline.
            masg.setText(TextUtils.concat(at1, bts1, at2, bts2, at3, bts3, at4, bts4));
            btn.setOnClickListener(v -> dismissPopup(dialog, v));
            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Builds the help text for the four world options in the same popup_haberler dialog. Each
     * option name is red at 0.8 scale and its explanation black at 0.7 scale; the explanations end
     * with blank lines except the last.
     */
    private void showInfoPopup() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.popup_haberler);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView masg = dialog.findViewById(R.id.xml_popup_haberler_text);
            Button btn = dialog.findViewById(R.id.xml_popup_haberler_btn);

            SpannableString at1 = styledText(getResources().getString(R.string.yeni_kaos) + "\n", "#a6001a", 0.8f);
            SpannableString at2 = styledText(getResources().getString(R.string.rastgele_olaylar) + "\n", "#a6001a", 0.8f);
            SpannableString at3 = styledText(getResources().getString(R.string.isyanlar) + "\n", "#a6001a", 0.8f);
            SpannableString at4 = styledText(getResources().getString(R.string.meclis) + "\n", "#a6001a", 0.8f);

            SpannableString bts1 = styledText(getResources().getString(R.string.oyun_ayar_b1) + "\n\n", "#000000", 0.7f);
            SpannableString bts2 = styledText(getResources().getString(R.string.oyun_ayar_b2) + "\n\n", "#000000", 0.7f);
            SpannableString bts3 = styledText(getResources().getString(R.string.oyun_ayar_b3) + "\n\n", "#000000", 0.7f);
            // The parliament explanation uses meclis_ayar_info rather than an oyun_ayar_b string
            // and, as the last block, has no trailing newlines.
            SpannableString bts4 = styledText(getResources().getString(R.string.meclis_ayar_info), "#000000", 0.7f);

            masg.setText(TextUtils.concat(at1, bts1, at2, bts2, at3, bts3, at4, bts4));
            btn.setOnClickListener(v -> dismissInfoPopup(dialog, v));
            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Lets the player enter the player's party and four others for parliament mode. The boxes are
     * prefilled from the saved fields, so reopening shows the last accepted set. Nothing changes
     * until the save button passes the check in savePartyMembers, and closing with back discards
     * the edits.
     */
    private void showPartyEditPopup() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // custom_meclis_edit must provide five text boxes, xml_ppparti1 to xml_ppparti5, and a
            // save button.
            dialog.setContentView(R.layout.custom_meclis_edit);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            EditText kt1, kt2, kt3, kt4, kt5;

            kt1 = dialog.findViewById(R.id.xml_ppparti1);
            kt2 = dialog.findViewById(R.id.xml_ppparti2);
            kt3 = dialog.findViewById(R.id.xml_ppparti3);
            kt4 = dialog.findViewById(R.id.xml_ppparti4);
            kt5 = dialog.findViewById(R.id.xml_ppparti5);

            Button btn = dialog.findViewById(R.id.xml_ppparti_btnkaydet);

            // kt1 holds the player's party and kt2 to kt5 hold mu1 to mu4, the same order
            // savePartyMembers expects.
            kt1.setText(meclis_partiler_oyuncu);
            kt2.setText(meclis_partiler_mu1);
            kt3.setText(meclis_partiler_mu2);
            kt4.setText(meclis_partiler_mu3);
            kt5.setText(meclis_partiler_mu4);

            // The lambda captures the five boxes and reads their text only at tap time, so the
            // latest typing is what gets checked.
            btn.setOnClickListener(v -> savePartyMembers(kt1, kt2, kt3, kt4, kt5, dialog, v));
            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Edits two settings with different commit rules: tapping a currency button sets para_birim at
     * once, while the sort checkbox is stored only by the save button through saveSortMode.
     * Leaving with back therefore keeps a new currency but drops a changed sort box.
     */
    private void showCurrencyPopup() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // popup_kur_ekstra supplies the sort checkbox, three currency buttons in the order
            // local, dollar, euro, and the save button.
            dialog.setContentView(R.layout.popup_kur_ekstra);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            CheckBox kt1;
            ImageButton kt2, kt3, kt4;

            kt1 = dialog.findViewById(R.id.xml_kur6433_siralama);
            kt2 = dialog.findViewById(R.id.xml_kur6433_aa1);
            kt3 = dialog.findViewById(R.id.xml_kur6433_aa2);
            kt4 = dialog.findViewById(R.id.xml_kur6433_aa3);
            final Button btn = dialog.findViewById(R.id.xml_kur6433_kaydet);

            // The checkbox is ticked only when the current sort mode is "AZ".
            if (tur_siralama.equals("AZ")) {
                kt1.setChecked(true);
            } else {
                kt1.setChecked(false);
            }

            // SEÇİM VARSA GOSTER //
            switch (para_birim) {
                // Highlights the button matching para_birim with casusluk_selector_secili and the
                // other two with casusluk_selector, as the select methods do on tap. A value
                // outside the three cases leaves the backgrounds from the layout.
                case "YEREL":
                    kt2.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    kt3.setBackgroundResource(R.drawable.casusluk_selector);
                    kt4.setBackgroundResource(R.drawable.casusluk_selector);
                    break;
                case "DOLAR":
                    kt2.setBackgroundResource(R.drawable.casusluk_selector);
                    kt3.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    kt4.setBackgroundResource(R.drawable.casusluk_selector);
                    break;
                case "EURO":
                    kt2.setBackgroundResource(R.drawable.casusluk_selector);
                    kt3.setBackgroundResource(R.drawable.casusluk_selector);
                    kt4.setBackgroundResource(R.drawable.casusluk_selector_secili);
                    break;
            }
            // SEÇİM VARSA GOSTER END //

            kt2.setOnClickListener(v -> selectLocalCurrency(kt2, kt3, kt4, v));
            // All three handlers get the same buttons in the same order, local, dollar, euro, so
            // each select method can mark exactly one of them.
            kt3.setOnClickListener(v -> selectDollarCurrency(kt2, kt3, kt4, v));
            kt4.setOnClickListener(v -> selectEuroCurrency(kt2, kt3, kt4, v));

            // The save button commits only the sort checkbox and closes the dialog.
            btn.setOnClickListener(v -> saveSortMode(kt1, dialog, v));
            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Last step of every bonus branch in confirmNewGame. It closes the confirmation dialog and
     * opens Activity_oyun_ekran with oyunBUND1 carrying the bonus label and oyunBUND2 the
     * "+amount" text.
     */
    private void launchGameScreen(final Dialog dialog, final String bundle1, final String bundle2) {
        try {
            dialog.dismiss();
            Intent intent = new Intent(this, Activity_oyun_ekran.class);
            intent.putExtra("oyunBUND1", bundle1);
            intent.putExtra("oyunBUND2", bundle2);
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing game screen in the
            // task instead of stacking another one on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Passing 0 and 0 turns off the switch animation.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Gives "1" for a ticked box and "0" for an unticked box or when reading it fails;
     * saveNewGameState stores these as the dunya_* options.
     */
    private String checkboxValue(final CheckBox checkBox) {
        try {
            if (checkBox.isChecked()) {
                return "1";
            } else {
                return "0";
            }
        } catch (Exception ignored) {
        }
        return "0";
    }

    /**
     * Shows message in a custom toast built from toast_solo with the resim_hata image. Only
     * savePartyMembers uses it; the start checks in onClick use showMessage instead.
     */
    private void showErrorToast(String message) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, this.findViewById(R.id.toast4321solo0));
            ImageView im1 = layout.findViewById(R.id.toast4321solo1);
            TextView kup = layout.findViewById(R.id.toast4321solo2);
            RequestBuilder glideRequest;
            glideRequest = (RequestBuilder) Glide.with(this).load(R.drawable.resim_hata).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
            glideRequest.into(im1);
            kup.setText(message);
            Toast toast = new Toast(this);
            toast.setView(layout);
            // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, so the toast sits centred near the
            // bottom, lifted 20 px.
            toast.setGravity(81, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Accepts the five names only as a complete set. On success all five fields are overwritten
     * and the dialog closes; nothing reaches preferences until confirmNewGame writes the names,
     * and only when the parliament box is ticked.
     */
    private void savePartyMembers(EditText partiSahibi, EditText mu1, EditText mu2, EditText mu3, EditText mu4, Dialog dialog, View v) {
        try {
            // 300 ms debounce, shared with every other control through lastClickTime.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 300L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // kotrol counts the non-empty boxes. With four filled it is 4, a toast asks again, the
            // dialog stays open and the earlier names are kept. Boxes holding only spaces still
            // count.
            int kotrol = 0;
            if (partiSahibi.getText().toString().length() > 0) ++kotrol;
            if (mu1.getText().toString().length() > 0) ++kotrol;
            if (mu2.getText().toString().length() > 0) ++kotrol;
            if (mu3.getText().toString().length() > 0) ++kotrol;
            if (mu4.getText().toString().length() > 0) ++kotrol;

            if (kotrol == 5) {
                meclis_partiler_oyuncu = partiSahibi.getText().toString();
                meclis_partiler_mu1 = mu1.getText().toString();
                meclis_partiler_mu2 = mu2.getText().toString();
                meclis_partiler_mu3 = mu3.getText().toString();
                meclis_partiler_mu4 = mu4.getText().toString();
                dialog.dismiss();
            } else {
                showErrorToast(getResources().getString(R.string.meclis_pp_sec));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void selectLocalCurrency(ImageButton btn1, ImageButton btn2, ImageButton btn3, View v) {
        try {
            // Keeps the country's own currency symbol: confirmNewGame overrides oyuncu_sembol only
            // for DOLAR and EURO. btn1 is the local button and gets the selected background.
            para_birim = "YEREL";
            btn1.setBackgroundResource(R.drawable.casusluk_selector_secili);
            btn2.setBackgroundResource(R.drawable.casusluk_selector);
            btn3.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void selectDollarCurrency(ImageButton btn1, ImageButton btn2, ImageButton btn3, View v) {
        try {
            // DOLAR makes confirmNewGame write "$" over the country's symbol; btn2 is the dollar
            // button.
            para_birim = "DOLAR";
            btn1.setBackgroundResource(R.drawable.casusluk_selector);
            btn2.setBackgroundResource(R.drawable.casusluk_selector_secili);
            btn3.setBackgroundResource(R.drawable.casusluk_selector);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void selectEuroCurrency(ImageButton btn1, ImageButton btn2, ImageButton btn3, View v) {
        try {
            // EURO makes confirmNewGame write "€" over the country's symbol; btn3 is the euro
            // button.
            para_birim = "EURO";
            btn1.setBackgroundResource(R.drawable.casusluk_selector);
            btn2.setBackgroundResource(R.drawable.casusluk_selector);
            btn3.setBackgroundResource(R.drawable.casusluk_selector_secili);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void saveSortMode(CheckBox kt1, Dialog dialog, View v) {
        try {
            // "AZ" when ticked, otherwise "NORMAL". AZ makes saveNewGameState sort the other
            // countries before storing them.
            if (kt1.isChecked()) {
                tur_siralama = "AZ";
            } else {
                tur_siralama = "NORMAL";
            }
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    private void onPartyCheckChanged(View v) {
        // Registered as a click listener, so it runs on every tap and sees the state after the
        // toggle: ticked shows the party settings button, unticked removes it from the layout.
        if (((CheckBox) v).isChecked()) {
            partySettingsButton.setVisibility(View.VISIBLE);
        } else {
            partySettingsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the new game once the player confirms, and the order of steps matters. It reads the
     * UI, calls saveNewGameState to reset every key with one editor and apply, then writes party
     * names, currency, capital data, organisation seeds, the premium bonus, AI and market values,
     * and finally the start bonus. Each later write replaces or adds to a reset value, and apply
     * updates the in-memory preferences at once, so the reads after the reset see the fresh
     * defaults.
     */
    private void confirmNewGame(Button yesButton, Button noButton, Dialog dialog, View v) {
        try {
            // 450 ms debounce, the longest window, guards the confirm tap.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 450L) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Both buttons are disabled and dimmed so a second tap cannot run the setup twice. The
            // dialog is not cancelable, so it closes only through launchGameScreen; if a bonus
            // branch throws first, it stays open with both buttons disabled.
            yesButton.setEnabled(false);
            yesButton.setAlpha(0.4f);
            noButton.setEnabled(false);
            noButton.setAlpha(0.4f);

            // baslat0 turns the mode position into "0", "2000", "5000" or "10000"; baslat1 is the
            // start-bonus position "0" to "3".
            String baslat0 = getStartingFundsOption(String.valueOf(this.modeSpinner.getSelectedItemPosition()));
            String baslat1 = String.valueOf(this.startDetailSpinner.getSelectedItemPosition());
            int baslat2 = this.countrySpinner.getSelectedItemPosition();
            // baslat2 is the raw country spinner position, stored as oyuncu_ulkeid; baslat3 is the
            // leader name exactly as typed.
            String baslat3 = this.leaderInput.getText().toString();

            // Take the selected entry now, while indicator still points at it. saveNewGameState
            // removes that entry from list1 until it rebuilds the list, so every field it needs is
            // read from this copy.
            String selectedCountry = list1.get(indicator);

            // Fields 0 to 9 of the chosen entry fill the ten entry parameters in order; for the
            // first entry, field 2, "194853940", becomes oyuncu_toplam_para.
            saveNewGameState(baslat0, baslat1, baslat2, baslat3,
                    getField(selectedCountry, 0), getField(selectedCountry, 1), getField(selectedCountry, 2), getField(selectedCountry, 3),
                    getField(selectedCountry, 4), getField(selectedCountry, 5), getField(selectedCountry, 6), getField(selectedCountry, 7),
                    getField(selectedCountry, 8), getField(selectedCountry, 9));

            // saveNewGameState does not touch these keys, so without parliament mode they keep
            // their previous values while dunya_meclis is "0".
            if (parliamentCheckBox.isChecked()) {
                savePreference("meclis_partiler_oyuncu", meclis_partiler_oyuncu);
                savePreference("meclis_partiler_mu1", meclis_partiler_mu1);
                savePreference("meclis_partiler_mu2", meclis_partiler_mu2);
                savePreference("meclis_partiler_mu3", meclis_partiler_mu3);
                savePreference("meclis_partiler_mu4", meclis_partiler_mu4);
            }

            // DOLAR
            if (para_birim.equals("DOLAR")) {
                savePreference("oyuncu_sembol", "$");
            }

            // EURO
            if (para_birim.equals("EURO")) {
                savePreference("oyuncu_sembol", "€");
            }

            // METRE + BASKENT
            try {
                // Field 12 holds two parts, "9147420-Washington DC" for the first entry: part 0 is
                // stored as oyuncu547628_metre and part 1 as oyuncu547628_baskent. The inner try
                // means a malformed entry skips only these two keys.
                String metre = getField(selectedCountry, 12);
                savePreference("oyuncu547628_metre", getSubField(metre, 0));
                savePreference("oyuncu547628_baskent", getSubField(metre, 1));
            } catch (Exception e) {
                logError(e.getMessage());
            }

            // KURULUŞ DURUM
            try {
                // These reads return the all-zero strings that saveNewGameState has just applied.
                // The long defaults are used only if those keys are missing.
                SharedPreferences ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String orj_kurulus1 = ayar.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String orj_kurulus2 = ayar.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                // Field 0 of each string is replaced with randomInt(11, 32), so 17 gives a string
                // starting "17#0#0#0-0"; kurulus_detay3 is left all zero.
                String str_kurulus1 = replaceField(orj_kurulus1, "#", 0, String.valueOf(randomInt(11, 32)));
                String str_kurulus2 = replaceField(orj_kurulus2, "#", 0, String.valueOf(randomInt(11, 32)));

                savePreference("kurulus_detay1", str_kurulus1);
                savePreference("kurulus_detay2", str_kurulus2);

                // Premium bonus on top of the reset values: 200 to one maden_miktar key picked
                // with randomInt(1, 10), and 2000000000 to oyuncu_toplam_para. updateNumericPref
                // adds in long, so 194853940 + 2000000000 = 2194853940, more than an int can hold.
                if (edition[0].equals("PREMIUM")) {
                    try {
                        updateNumericPref("EKLE", "maden_miktar" + randomInt(1, 10), "200");
                        updateNumericPref("EKLE", "oyuncu_toplam_para", "2000000000");
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                }

                // Both overwrite keys reset by saveNewGameState, meclis_kontrol_yapayzeka and the
                // piyasa_kur_al/sat pair, so they must run after it.
                initAiControl();
                initMarketPrices();

            } catch (Exception e) {
                logError(e.getMessage());
            }

            // Start bonus chosen by baslat1. Every case writes its bonus and then calls
            // launchGameScreen with a label and a "+amount" text; a value outside "0" to "3"
            // matches no case and the game screen does not open.
            switch (baslat1) {
                case "0":
                    // Factory bonus: slot x0, from randomInt(0, 19), of the 20-field
                    // fabrika_detaylar is set to y0, from randomInt(12, 24). With x0 3 and y0 15,
                    // the fourth field becomes 15 and the game screen gets "+15".
                    String x0 = String.valueOf(randomInt(0, 19));
                    String y0 = String.valueOf(randomInt(12, 24));
                    try {
                        SharedPreferences ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                        String eski = ayar.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        // replaceField is given "#" as separator, the index x0 parsed back to int,
                        // and y0 as the new value; the result replaces the stored string whole.
                        String sonuc = replaceField(eski, "#", Integer.parseInt(x0), y0);
                        savePreference("fabrika_detaylar", sonuc);
                        // The label is baslat_detay1 followed by " : ", unlike the other cases,
                        // which pass a plain resource string.
                        launchGameScreen(dialog, getResources().getString(R.string.baslat_detay1) + " : ", "+" + y0);
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                    break;
                case "1":
                    try {
                        // Money bonus: randomInt(100000, 300000) is added to oyuncu_toplam_para,
                        // which already holds field 2 of the entry plus any premium bonus.
                        int para1 = randomInt(100000, 300000);
                        updateNumericPref("EKLE", "oyuncu_toplam_para", String.valueOf(para1));
                        // The amount text goes through formatNumber and always ends in " $",
                        // whatever currency was chosen.
                        launchGameScreen(dialog, getResources().getString(R.string.para), "+" + formatNumber(String.valueOf(para1)) + " $");
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                    break;
                case "2":

                    try {
                        // Mineral bonus: one of maden_miktar1 to maden_miktar10, picked by
                        // randomInt(1, 10), gains randomInt(14, 20). In premium the same key may
                        // already hold the 200 bonus, and then both add up.
                        int maden1 = randomInt(1, 10);
                        int miktar1 = randomInt(14, 20);
                        updateNumericPref("EKLE", "maden_miktar" + maden1, String.valueOf(miktar1));
                        launchGameScreen(dialog, getResources().getString(R.string.maden_islenen), "+" + String.valueOf(miktar1));
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                    break;
                case "3":
                    try {
                        // Investment bonus: slot sektor, from randomInt(0, 14), of the 15-field
                        // yat_sektor_mevcut is set, not added, to randomInt(10, 20).
                        int sektor = randomInt(0, 14);
                        int miktar2 = randomInt(10, 20);
                        SharedPreferences ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                        // This read sees the reset string applied by saveNewGameState, so every
                        // other slot is 0.
                        String eski = ayar.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        String sonuc = replaceField(eski, "#", sektor, String.valueOf(miktar2));
                        savePreference("yat_sektor_mevcut", sonuc);
                        launchGameScreen(dialog, getResources().getString(R.string.ista_yatirimlar), "+" + miktar2);
                    } catch (Exception e) {
                        logError(e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Replaces the "0#0#0#0" reset with four random values joined by "#". The ranges all start at
     * 10 and end at 15, 37, 56 and 70, giving for example "12#25#40#61".
     */
    private void initAiControl() {
        try {
            String yapayzeka = randomInt(10, 15) + "#" + randomInt(10, 37) + "#" + randomInt(10, 56) + "#" + randomInt(10, 70);
            savePreference("meclis_kontrol_yapayzeka", yapayzeka);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Asks for confirmation before the save is overwritten. Answering no closes it through
     * dismissConfirmPopup; yes runs confirmNewGame, which closes it through launchGameScreen.
     */
    private void showConfirmStartPopup() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_oyun_kapat_onay);
            // Not cancelable, so back and outside taps cannot close the dialog while
            // confirmNewGame is writing.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView bilgi;
            Button eve, hayir;
            bilgi = dialog.findViewById(R.id.xml_ccxccBILGI);
            eve = dialog.findViewById(R.id.xml_ccxccKAPAT1);
            hayir = dialog.findViewById(R.id.xml_ccxccKAPAT2);

            // The message pairs yeni_oyun_msg1 in blue at 0.9 scale with yeni_oyun_msg2 in red
            // brackets at 0.7 scale on the next line.
            SpannableString mtn1 = styledText(getResources().getString(R.string.yeni_oyun_msg1), "#00477e", 0.90f);
            SpannableString mtn2 = styledText("(" + getResources().getString(R.string.yeni_oyun_msg2) + ")", "#a6001a", 0.70f);
            bilgi.setText(TextUtils.concat(mtn1, "\n", mtn2));

            // eve and hayir are passed in so confirmNewGame can disable both once the player
            // confirms.
            eve.setOnClickListener(v -> confirmNewGame(eve, hayir, dialog, v));
            hayir.setOnClickListener(v -> dismissConfirmPopup(dialog, v));
            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Writes the whole starting state through one editor with a single apply: game flags, the four
     * world options, the player's country values, and fixed defaults for every other key it
     * covers. Afterwards it stores every other country as oyunULKE1, oyunULKE2 and so on, then
     * rebuilds list1. The later steps in confirmNewGame rely on these defaults being in place
     * first.
     */
    private void saveNewGameState(String baslat0, String baslat1, int baslat2, String baslat3, String state1,
                                  String state2, String state3, String state4, String state5, String state6,
                                  String countryCode, String currencySymbol, String mevcut_birim, String asker_isim) {
        try {

            SharedPreferences ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor duzenle = ayar.edit();

            // Marks a game in progress and stores the mode amount and the start-bonus position.
            duzenle.putString("oyun_devam_durum", "DEVAM");
            duzenle.putString("oyun_mod_durum", baslat0);
            duzenle.putString("oyun_mod_ekstra", baslat1);
            duzenle.putString("oyun_web_onay", "0");
            duzenle.putString("oyun_market_yenile", "0");
            duzenle.putString("oyun_web_update", "0");
            // Each world option is stored as "1" or "0" through checkboxValue.
            duzenle.putString("dunya_kaos", checkboxValue(this.kaosCheckBox));
            duzenle.putString("dunya_rastgele_olay", checkboxValue(this.randomEventCheckBox));
            duzenle.putString("dunya_isyanlar", checkboxValue(this.riotCheckBox));
            duzenle.putString("dunya_meclis", checkboxValue(this.parliamentCheckBox));
            duzenle.putString("dunya_tarih", "1");
            duzenle.putString("dunya_hiddet", "1");
            // Country values: state3 and state4 come from fields 2 and 3, state5 and state6 from
            // fields 4 and 5. Below, state1 (field 0) is the country name, countryCode is field 6,
            // currencySymbol is field 7, state2 (field 1) goes to oyuncu_kurulus, and mevcut_birim
            // and asker_isim are fields 8 and 9.
            duzenle.putString("oyuncu_toplam_para", state3);
            duzenle.putString("oyuncu_gunluk_para", state4);
            duzenle.putString("oyuncu_toplam_nufus", state5);
            duzenle.putString("oyuncu_gunluk_nufus", state6);
            // The spinner position is stored, not the list1 index; the two are the same only in
            // the premium edition.
            duzenle.putString("oyuncu_ulkeid", String.valueOf(baslat2));
            duzenle.putString("oyuncu_ulke", state1);
            duzenle.putString("oyuncu_kod", countryCode);
            duzenle.putString("oyuncu_lider", baslat3);
            duzenle.putString("oyuncu_unvan", "0");
            duzenle.putString("oyuncu_dost", "YOK");
            duzenle.putString("oyuncu_dusman", "YOK");
            // The symbol comes from field 7; confirmNewGame later overwrites it for DOLAR or EURO.
            duzenle.putString("oyuncu_sembol", currencySymbol);
            duzenle.putString("oyuncu_itibar", "0");
            duzenle.putString("oyuncu_mutluluk", "100");
            duzenle.putString("oyuncu_vergi", "0#0#0");
            duzenle.putString("oyuncu_kurulus", state2);
            duzenle.putString("oyuncu_medya_durum", "0#0#0#0#0");
            duzenle.putString("oyuncu_kredi_durum", "HAZIR");
            duzenle.putString("oyuncu_kredi_para", "0");
            duzenle.putString("oyuncu_kredi_faiz", "0");
            duzenle.putString("oyuncu_kredi_gun", "0");
            duzenle.putString("oyuncu_kredi_toplam", "0");
            duzenle.putString("oyuncu_kredi_liste", "");
            duzenle.putString("oyuncu_tesis_koruma", "0#0#0#0#0#0");
            duzenle.putString("oyuncu_fuzeler", "0#0#0#0");
            duzenle.putString("oyuncu_barinak", "0");
            duzenle.putString("oyuncu_santral_adet", "0");
            duzenle.putString("oyuncu_santral_miktar", "0");
            duzenle.putString("oyuncu_uydu", "0#0#0#0#0");
            duzenle.putString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
            duzenle.putString("oyuncu_tum_birimler", mevcut_birim);
            duzenle.putString("oyuncu_ajanlar", "0");
            duzenle.putString("oyuncu_casus_durum", "0#0#0");
            duzenle.putString("kamu_kurum_durumlar", "100#100#100#100#100#100#100#100#100#100");
            duzenle.putString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("patent_durum", "0#0#0#0");
            duzenle.putString("oyuncu_adamlar_adet", "0");
            duzenle.putString("oyuncu_adamlar_sektorler", "0");
            duzenle.putString("oyuncu_adamlar_yetenek", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("haberler_gazete", "0");
            duzenle.putString("ordu_seferberlik", "0#0#0#0");
            duzenle.putString("ordu_oyuncu_destek", "100");
            duzenle.putString("ordu_seviye_guc", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("ordu_seviye_fiyat", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("ordu_komutan", "0#0#0#0");
            duzenle.putString("ordu_taktik", "0#0#0#0#0");
            duzenle.putString("bedava_kod", "0-");
            duzenle.putString("isim_asker", asker_isim);
            duzenle.putString("turizm_binalar", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("turizm_bilgiler", "0#0#0#0");
            duzenle.putString("borsa1", "0#0#0#0#0#0#0");
            duzenle.putString("borsa2", "0#0#0#0#0#0#0");
            duzenle.putString("borsa3", "0#0#0#0#0#0#0");
            duzenle.putString("borsa4", "0#0#0#0#0#0#0");
            duzenle.putString("borsa5", "0#0#0#0#0#0#0");
            duzenle.putString("kampanya_durum", "0#0#0#0#0#0#0#0");
            duzenle.putString("ortak1", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            duzenle.putString("ortak2", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            duzenle.putString("ortak3", "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0");
            duzenle.putString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            duzenle.putString("siber_gelen1", "0#0#0#0#0#0#0");
            duzenle.putString("siber_gelen2", "0#0#0#0#0#0#0");
            duzenle.putString("siber_gelen3", "0#0#0#0#0#0#0");
            duzenle.putString("devlet_belgeler", "0#0#0");
            duzenle.putString("casus_analiz", "0#0#0#0#0#0");
            duzenle.putString("spor_durum", "0#0#0");
            duzenle.putString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("spor_madalya", "0#0#0");
            duzenle.putString("gocmen_durum", "0#0#0#0#0");
            duzenle.putString("yat_sektor_para", "0");
            duzenle.putString("yat_sektor_durum", "0#0#0#0");
            // Fifteen fields, matching the 0 to 14 slot index used by bonus case "3".
            duzenle.putString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
            duzenle.putString("bm_durum", "YOK#0#0#0#0#0#0#0");
            // kurulus_detay1 and kurulus_detay2 are reseeded at field 0 by confirmNewGame right
            // after this; kurulus_detay3 keeps this value.
            duzenle.putString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            duzenle.putString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            duzenle.putString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            duzenle.putString("kurulus_sorun1", "0#0#0");
            duzenle.putString("kurulus_sorun2", "0#0#0");
            duzenle.putString("kurulus_sorun3", "0#0#0");
            duzenle.putString("kurulus_sorun4", "0#0#0");
            duzenle.putString("kurulus_sorun5", "0#0#0");
            duzenle.putString("insaat_durum1", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            duzenle.putString("insaat_durum2", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            duzenle.putString("insaat_durum3", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            duzenle.putString("insaat_durum4", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            duzenle.putString("insaat_insan", "0#0#0#0#0#0#0#0");
            duzenle.putString("insaat_gelir", "0");
            duzenle.putString("meclis_kontrol_sistem", "1#0#0");
            // Placeholder that initAiControl replaces right after this method returns.
            duzenle.putString("meclis_kontrol_yapayzeka", "0#0#0#0");
            duzenle.putString("meclis_kritik", "0");
            // Twenty fields, one per slot index 0 to 19 used by bonus case "0".
            duzenle.putString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("fabrika_otomatik", "0#0#0");
            // piyasa_kur_al and piyasa_kur_sat are replaced by initMarketPrices;
            // piyasa_kur_bulunan keeps these zeros.
            duzenle.putString("piyasa_kur_al", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("piyasa_kur_sat", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("piyasa_kur_bulunan", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("maden_cihaz", "0#0#0");
            duzenle.putString("maden_id", "1");
            duzenle.putString("maden_arama", "KAPALI");
            duzenle.putString("maden_kaynak1", "0");
            duzenle.putString("maden_kaynak2", "0");
            duzenle.putString("maden_kaynak3", "0");
            duzenle.putString("maden_kaynak4", "0");
            duzenle.putString("maden_kaynak5", "0");
            duzenle.putString("maden_kaynak6", "0");
            duzenle.putString("maden_kaynak7", "0");
            duzenle.putString("maden_kaynak8", "0");
            duzenle.putString("maden_kaynak9", "0");
            duzenle.putString("maden_kaynak10", "0");
            // All ten amounts start at "0"; confirmNewGame may add the premium 200 and the mineral
            // bonus to them.
            duzenle.putString("maden_miktar1", "0");
            duzenle.putString("maden_miktar2", "0");
            duzenle.putString("maden_miktar3", "0");
            duzenle.putString("maden_miktar4", "0");
            duzenle.putString("maden_miktar5", "0");
            duzenle.putString("maden_miktar6", "0");
            duzenle.putString("maden_miktar7", "0");
            duzenle.putString("maden_miktar8", "0");
            duzenle.putString("maden_miktar9", "0");
            duzenle.putString("maden_miktar10", "0");
            duzenle.putString("korumalar_id", "0");
            duzenle.putString("korumalar_detay", "0#0#0");
            duzenle.putString("birlik_sys_ayarlar1", "0#0#0#0#0#0#0#0");
            duzenle.putString("birlik_sys_ayarlar2", "0#0#0#0#0#0#0#0");
            duzenle.putString("birlik_sys_ayarlar3", "0#0#0#0#0#0#0#0");
            duzenle.putString("gizli_arg1", "0#0#0#0#0");
            duzenle.putString("gizli_arg2", "0#0");
            duzenle.putString("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("gizli_arg4", "0#0#0");
            duzenle.putString("gizli_gorev_isyan", "0#0#0#0");
            duzenle.putString("asker_devriye", "0#0#0#0");
            duzenle.putString("ulke_dusman1", "0");
            duzenle.putString("ulke_dusman2", "0");
            duzenle.putString("ulke_dusman3", "0");
            duzenle.putString("guvenlik_yontem1", "0");
            duzenle.putString("guvenlik_yontem2", "0");
            duzenle.putString("guvenlik_yontem3", "0");
            duzenle.putString("sys_day_envanter", "0#0#0");
            duzenle.putString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_mevcut_savunma", "0");
            duzenle.putString("teknik_mevcut_para", "0");
            duzenle.putString("teknik_mevcut_nufus", "0");
            duzenle.putString("teknik_mevcut_mutluluk", "0");
            duzenle.putString("teknik_stok", "0#0#0#0#0");
            duzenle.putString("teknik_seviye1", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye3", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye4", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye5", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye6", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye7", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye8", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("teknik_seviye9", "0#0#0#0#0#0#0#0#0#0");
            duzenle.putString("sys_izin_dusman", "0");
            duzenle.putString("sys_izin_ucak", "0");
            duzenle.putString("sys_izin_kara", "0");
            duzenle.putString("sys_izin_siber", "0");
            duzenle.putString("sys_izin_suikast", "0");
            duzenle.putString("sys_izin_tatbikat", "0");
            duzenle.putString("sys_izin_adamlar", "0");
            duzenle.putString("sys_izin_balistik", "0");
            duzenle.putString("sys_izin_piyasa", "0");
            duzenle.putString("sys_izin_devriye", "0");
            duzenle.putString("sys_izin_talep", "0");
            duzenle.putString("sys_izin_medya", "0");
            duzenle.putString("sys_izin_sefer", "0");
            duzenle.putString("sys_izin_oylama", "0");
            duzenle.putString("sys_izin_konsolos", "0");
            duzenle.putString("sys_izin_dostluk", "0");
            duzenle.putString("sys_kalan_basvur", "0");
            duzenle.putString("sys_kalan_davet", "0");
            duzenle.putString("sys_kalan_masa", "0");
            duzenle.putString("sys_kalan_tatbikat", "0");
            duzenle.putString("sys_kalan_opera1", "0");
            duzenle.putString("sys_kalan_opera2", "0");
            duzenle.putString("gorev_zep_asker", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_tekno", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_yatirim", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_guvenlik", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_urun", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_kara", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_hava", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_fuze", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_siber", "0#0#0#0#0#0");
            duzenle.putString("gorev_zep_fetih", "0#0#0#0#0#0");

            // Drops the player's own country so that only the other countries are written as
            // oyunULKE entries. With 101 loaded entries this leaves 100. Until list1 is rebuilt
            // below, list1 and indicator no longer line up, so confirmNewGame reads every field it
            // needs from selectedCountry before this method runs.
            this.list1.remove(indicator);

            // AZ sorts the remaining entries in natural String order. Each entry starts with its
            // name, so this orders by name, and "NIGER#" comes before "NIGERIA#" because '#' sorts
            // before 'I'.
            if (tur_siralama.equals("AZ")) {
                Collections.sort(list1);
            }

            // Keys are numbered from 1: with 100 remaining entries they run from oyunULKE1 to
            // oyunULKE100, in list order.
            for (int i = 0; i < this.list1.size(); i++) {
                duzenle.putString("oyunULKE" + (i + 1), this.list1.get(i));
            }

            // A single apply for every put, so the whole reset is visible in memory before
            // confirmNewGame's follow-up writes read it.
            duzenle.apply();
            // Restores all 101 entries in their original order, so indicator and the spinner line
            // up again.
            loadCountryList();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Rebuilds list1 from scratch. It is called from onCreate and again once a new game is written,
     * so list1 lines up with the spinner for any later start from this instance.
     */
    private void loadCountryList() {
        try {
            // Clearing first means repeated calls refill rather than append duplicates.
            this.list1.clear();
            // Entry layout as read by this class, shown on this first entry: field 0 "USA" is the
            // spinner label, 1 "NATO" is shown unless it is "YOK", 2 to 9 seed the player's save,
            // 6 "abd" names the flag drawable border_hd_abd, 7 "$" is the currency symbol, and 12
            // "9147420-Washington DC" gives metre and capital. Other fields are only stored as
            // part of the whole string under oyunULKE keys.
            this.list1.add("USA#NATO#194853940#59939#331002651#388#abd#$#206642-158956-119217-95373-71530-42000-1200-6500-4890-460-2200-105-71-20-0#Infantry-Commando-SAS-Delta Force-Navy Seal#YAPAYZEKA#BAGIMSIZ#9147420-Washington DC#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("RUSSIA#SCO#15784172#10846#145934462#50#rus#RUB#163397-125690-94267-75414-56560-27350-4000-20000-1500-750-530-19-59-1-0#Infantry-Commando-Alfa Team-SAS-Spetsnaz#YAPAYZEKA#BAGIMSIZ#16376870-Moscow#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CHINA#SCO#122377004#8612#1439323776#1108#cin#¥#351900-270692-203019-162415-121811-6000-1800-7760-1200-1150-700-38-76-2-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#9388211-Beijing#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ENGLAND#NATO#26378663#39532#67886011#71#ingiltere#£#24180-18600-13950-11160-8370-4670-50-407-386-141-90-7-11-1-0#Infantry-Commando-Marine Commandos-SBS-Special Forces#YAPAYZEKA#BAGIMSIZ#241930-London#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("TURKEY#NATO#8715492#15498#85125312#582#tur#₺#57226-44020-33015-26412-19809-8000-450-2435-650-70-250-12-15-1-0#Piyade-Komando-SAT-JOH-Bordo Bereli#YAPAYZEKA#BAGIMSIZ#814578-Ankara#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("NORTH KOREA#YOK#5854981#5278#25778816#50#kuzeykore#KPW#206336-158720-119040-95232-71424-4000-5000-6000-202-350-35-0-75-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#120410-Pyongyang#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SOUTH KOREA#YOK#15307509#29958#51269185#50#guneykore#KRW#100750-77500-58125-46500-34875-3300-250-2450-790-150-270-13-15-1-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#97230-Seoul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("JAPAN#YOK#48724151#38214#126476461#77#japonya#JPY#39842-30647-22986-18388-13791-2950-99-686-730-160-140-42-17-4-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#364555-Tokyo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("FRANCE#NATO#25825013#39827#65273511#50#fransa#€#33046-25420-19065-15252-11439-6350-13-406-530-38-150-14-10-4-0#Infantry-Commando-SAT-GIGN-French Naval Commandos#YAPAYZEKA#BAGIMSIZ#547557-Paris#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("GERMANY#NATO#36932043#44680#83783942#53#almanya#€#28797-22151-16614-13291-9968-3600-50-328-360-150-115-0-6-0-0#Infantry-Commando-SAT-GSG 9-Special Forces#YAPAYZEKA#BAGIMSIZ#348560-Berlin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ITALY#NATO#19438353#32038#60461826#50#italya#€#28210-21700-16275-13020-9765-2800-21-200-370-80-88-6-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#294140-Rome#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SPAIN#NATO#13143141#28175#46754778#50#ispanya#€#19989-15376-11532-9226-6919-2387-0-327-160-52-86-1-3-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#498800-Madrid#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("PORTUGAL#NATO#2193081#21316#10196709#50#portekiz#€#4917-3782-2836-2269-1702-702-35-189-0-25-27-3-2-0-0#Infantry-Commando-SAS-Armed Forces-Army Special Operations Forces#YAPAYZEKA#BAGIMSIZ#91590-Lisbon#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CANADA#NATO#16471201#44841#37742154#66#kanada#CAD#10317-7936-5952-4762-3571-3150-10-146-165-10-103-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#9093510-Ottawa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("GREECE#NATO#2030855#19214#10423054#50#yunanistan#€#22568-17360-13020-10416-7812-3400-160-1350-268-52-200-75-11-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#128900-Athens#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("NETHERLANDS#NATO#8305726#48796#17134872#50#hollanda#$#5723-4402-3302-2641-1981-1040-0-18-94-20-63-20-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#33720-Amsterdam#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SWITZERLAND#YOK#6789654#80296#8654622#50#isvicre#CHF#3385-2604-1953-1562-1172-1600-0-224-45-40-26-0-0-0-0#Infantry-Commando-Armed Forces-Elit Forces-SWISS Special Forces#YAPAYZEKA#BAGIMSIZ#39516-Bern#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ISRAEL#YOK#3532684#42852#8655535#50#israil#ILS#27404-21080-15810-12648-9486-6640-150-2770-48-255-260-0-0-0-0#Infantry-Commando Brigade-SAS-Armed Forces-Sayaret Matkal Forces#YAPAYZEKA#BAGIMSIZ#15640-YOK#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("INDIA#SCO#26507253#1980#1380004385#2717#hindistan#INR#219635-168950-126712-101370-76028-5680-300-4450-725-330-340-13-15-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2973190-New Delhi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("BRAZIL#YOK#20535948#9881#212559417#302#brezilya#BRL#53921-41478-31108-24887-18665-1770-200-470-250-47-2-10-5-1-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#8358140-Brasilia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ARGENTINA#YOK#6374303#14508#45195774#83#arjantin#ARS#12090-9300-6975-5580-4185-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2736690-Buenos Aires#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CUBA#YOK#968510#8541#11326616#50#kuba#CUP#8060-6200-4650-3720-2790-672-105-1250-5-40-15-5-0-0-0#Infantry-Commando-SAS-Armed Forces-CTE Commando Tropas Especiales#YAPAYZEKA#BAGIMSIZ#106440-Havana#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("VENEZUELA#YOK#517900#36400#28435940#50#venezuela#VEF#19344-14880-11160-8928-6696-1164-36-312-102-0-42-3-2-0-0#Infantry-Commando-Armed Forces-Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#882050-Caracas#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("COLOMBIA#YOK#3144576#6429#50882891#109#kolombia#COP#47554-36580-27435-21948-16461-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1109500-Bogotá#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("MEXICO#YOK#11508878#9224#128932753#271#meksika#MXN#44652-34348-25761-20609-15457-714-89-0-0-2-35-2-0-0-0#Infantry-Commando-SAS-Elite Forces-FES Special Forces#YAPAYZEKA#BAGIMSIZ#1943950-Mexico City#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("PERU#YOK#2113892#6723#32971854#92#peru#PEN#14508-11160-8370-6696-5022-550-70-145-16-28-70-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1280000-Lima#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("FINLAND#YOK#2523018#45778#5540720#50#finland#€#3466-2666-2000-1600-1200-1850-60-200-27-10-55-64-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#303890-Helsinki#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("HUNGARY#NATO#1397611#14364#9660351#50#macar#HUF#4030-3100-2325-1860-1395-775-70-164-27-10-14-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#90530-Budapest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("NORWAY#NATO#3994888#75428#5421241#50#norway#NOK#3869-2976-2232-1786-1339-514-12-52-34-20-53-20-6-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#365268-Oslo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ROMANIA#NATO#2118839#10781#19237691#50#romanya#RON#11284-8680-6510-5208-3906-1597-198-748-75-46-0-48-1-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#230170-Bucharest#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("UKRAINE#YOK#1121541#2521#43733762#52#ukrayna#UAH#33046-25420-19065-15252-11439-6130-670-2050-245-39-0-17-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#579320-Kyiv#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("IRELAND#YOK#3314300#69727#4937786#50#irlanda#€#1451-1116-837-670-502-154-54-234-23-12-35-8-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#68890-Dublin#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("POLAND#NATO#5264658#13871#37846611#50#polonya#PLN#16926-13020-9765-7812-5859-2437-180-1050-182-30-49-12-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#306230-Warsaw#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("NIGERIA#YOK#3757454#1969#206139589#1035#nijerya#NGN#19344-14880-11160-8928-6696-1835-30-1327-13-8-20-0-0-0-0#Infantry-Commando-SAS-Elite Forces-AFSF Special Forces#YAPAYZEKA#BAGIMSIZ#910770-Abuja#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("PHILIPPINES#YOK#3135952#2982#109581078#293#filipinler#PHP#20150-15500-11625-9300-6975-675-0-0-128-12-0-3-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#298170-Manila#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SOUTH AFRICA#YOK#3488716#6120#59308690#150#afrika#ZAR#10688-8221-6166-4933-3700-2500-50-195-12-17-20-5-3-0-0#Infantry-Commando-SAT-SAS Elit Forces-SAND Special Forces#YAPAYZEKA#BAGIMSIZ#1213090-Pretoria#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("INDONESIA#YOK#10154205#3837#273523615#580#endonezya#IDR#64480-49600-37200-29760-22320-1250-86-408-165-11-80-24-5-0-0#Infantry-Commando-Kopas Army Elite Forces-Denjak Navy Elite Forces-Pask Air Force Elite Forces#YAPAYZEKA#BAGIMSIZ#1811570-Jakarta#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("AUSTRALIA#YOK#13234210#53831#25499884#59#avustralya#AUD#9672-7440-5580-4464-3348-2600-10-59-187-0-98-5-6-2-0#Infantry-Commando-Armed Forces-Elit Forces-Australian Defence Force#YAPAYZEKA#BAGIMSIZ#7682300-Canberra#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("MALAYSIA#YOK#3147102#10118#32365999#83#malezya#MYR#17732-13640-10230-8184-6138-1392-54-48-63-10-42-5-2-0-0#Infantry-Commando-GGK-PASKAL-Malaysian Air Force Paskau#YAPAYZEKA#BAGIMSIZ#328550-Kuala Lumpur#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("TAIWAN#YOK#5573248#5577#23816775#50#tayvan#TWD#34658-26660-19995-15996-11997-2142-116-1280-250-125-190-22-4-0-0#Infantry-Commando-SAS-SAT-Special Forces#YAPAYZEKA#BAGIMSIZ#35410-Taipei#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SINGAPORE#YOK#3239072#56746#5850342#50#singapur#SGD#11687-8990-6742-5394-4046-3585-22-190-17-110-104-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Operations Forces#YAPAYZEKA#BAGIMSIZ#700-Singapore#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ARMENIA#YOK#115365#3918#2963243#50#ermenistan#AD#7254-5580-4185-3348-2511-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#28470-Yerevan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("VIETNAM#YOK#2237798#2366#97338579#175#vietnam#VND#77698-59768-44826-35861-26896-2579-450-2579-27-115-109-5-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#310070-Hanoi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("THAILAND#YOK#4553026#6579#69799978#50#tayland#THB#58032-44640-33480-26784-20088-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#510890-Bangkok#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SWEDEN#YOK#5356073#54075#10099265#50#isvec#SEK#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#410340-Stockholm#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("NEW ZEALAND#YOK#2041390#43415#4822233#50#zelanda#$#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#263310-Wellington#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("DENMARK#NATO#3298655#57545#5792202#50#danimarka#DKK#2579-1984-1488-1190-893-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Danish Special Forces#YAPAYZEKA#BAGIMSIZ#42430-Copenhagen#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("BULGARIA#NATO#582209#8197#6948445#50#bulgaristan#BGN#5344-4111-3083-2466-1850-3900-192-2450-2-13-13-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#108560-Sofia#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("BELARUS#YOK#544564#5762#9449323#50#belarus#BYR#7335-5642-4232-3385-2539-1253-238-515-21-39-107-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#202910-Minsk#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("MONGOLIA#YOK#114336#3672#3278290#50#mogol#MNT#1612-1240-930-744-558-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1553560-Ulaanbaatar#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("KAZAKHSTAN#SCO#1628868#9009#18776707#50#kazakistan#KZT#6448-4960-3720-2976-2232-1000-400-650-18-70-84-0-0-0-0#Infantry-Commando-Army Forces-SAS Elit Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2699700-Nur Sultan#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("AZERBAIJAN#YOK#6074770#7139#11539177#62#azerbaycan#AZN#10800-8308-6231-4985-3739-1650-200-670-75-5-13-0-4-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#86600-Baku#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("KYRGYZSTAN#SCO#75647#1222#6524195#50#kyrgyzstan#KGS#1773-1364-1023-818-614-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#191800-Bishkek#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("TAJIKISTAN#SCO#71464#805#9537645#50#tacikistan#TJS#1451-1116-837-670-502-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#139960-Dushanbe#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("UZBEKISTAN#SCO#496771#1554#33469203#97#ozbekistan#UZS#8060-6200-4650-3720-2790-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#425400-Tashkent#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("TURKMENISTAN#YOK#379262#6587#6031200#50#turkmenistan#TMT#5884-4526-3394-2716-2037-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#469930-Ashgabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SAUDI ARABIA#YOK#6867384#20747#34813871#109#arabistan#SAR#37076-28520-21390-17112-12834-9120-128-1145-345-63-58-27-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#2149690-Riyadh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("UNITED ARAB EMIRATES#YOK#3825750#40325#9890402#50#arapemirlik#BAE#10317-7936-5952-4762-3571-5815-72-388-202-0-146-2-0-0-0#Infantry-Commando-SAT-SAS Elit Forces-UAE Special Forces#YAPAYZEKA#BAGIMSIZ#83600-Abu Dhabi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("IRAN#YOK#4540127#5628#83992949#216#iran#IRR#84308-64852-48639-38911-29183-1625-1440-2550-324-130-140-250-40-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#1628550-Tehran#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("PAKISTAN#SCO#3049518#1467#220892340#865#pakistan#PKR#105425-81096-60822-48658-36493-3100-140-2735-330-190-230-0-5-0-0#Infantry-Commando-SAT-SSG-Special Forces#YAPAYZEKA#BAGIMSIZ#770880-Islamabad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("EGYPT#YOK#2353691#2441#102334404#389#misir#EGP#70928-54560-40920-32736-24552-11500-1350-3050-310-115-250-2-8-2-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#995450-Cairo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("QATAR#YOK#1669285#61264#2881053#50#katar#QAR#1934-1488-1116-893-670-250-20-92-50-15-14-45-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#11610-Doha#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("JORDAN#YOK#400683#4095#10203134#50#urdun#JOD#16120-12400-9300-7440-5580-3147-89-1327-126-23-48-12-0-0-0#Infantry-Commando-SAT-SAS-Special Forces#YAPAYZEKA#BAGIMSIZ#88780-Amman#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ALGERIA#YOK#1675552#4048#43851044#160#cezayir#DZD#20956-16120-12090-9672-7254-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#2381740-Algiers#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SYRIA#YOK#225730#1532#17500658#86#suriye#SYP#22890-17608-13206-10565-7924-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#183630-Damascus#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("IRAQ#YOK#1920608#5114#40222493#183#irak#$#26598-20460-15345-12276-9207-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#434320-Baghdad#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("LIBYA#YOK#381077#5791#6871292#50#libya#LYD#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1759540-Tripoli#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("AFGHANISTAN#YOK#195439#538#38928346#177#afganistan#AFN#28210-21700-16275-13020-9765-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#652860-Kabul#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("PALESTINE#YOK#458500#2570#5238000#17#filistin#ILS#8886-6835-5126-4101-3076-1247-345-815-14-59-18-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#6220-Kudüs#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SUDAN#YOK#1174878#2879#43849260#207#sudan#SDG#16765-12896-9672-7738-5803-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1765048-Khartoum#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("YEMEN#YOK#312676#1123#29825964#133#yemen#YER#4836-3720-2790-2232-1674-1169-41-64-3-35-39-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#527970-Sana'a#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("TUNISIA#YOK#399520#3494#11818619#50#tunus#TND#9350-7192-5394-4315-3236-850-170-180-90-25-5-15-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#155360-Tunis#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("MOROCCO#YOK#1097087#3083#36910560#88#moro#MAD#32746-25189-18892-15114-11335-2950-720-1445-64-46-5-8-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#446300-Rabat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("GEORGIA#YOK#150813#3762#3989167#50#gurcistan#GEL#7899-6076-4557-3646-2734-950-184-143-38-15-4-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#69490-Tbilisi#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("PARAGUAY#YOK#396674#5776#7132538#50#paraguay#$#9672-7440-5580-4464-3348-65-74-13-15-11-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#397300-Asunción#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("URUGUAY#YOK#561569#16341#3473730#50#uruguay#UYU#9672-7440-5580-4464-3348-482-51-75-13-5-8-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#175020-Montevideo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CHILE#YOK#2770759#15001#19116201#50#chile#CLP#14508-11160-8370-6696-5022-1540-345-300-90-5-15-12-5-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#743532-Santiago#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CAMBODIA#YOK#221582#1384#16718965#50#kambocya#KHR#15153-11656-8742-6994-5245-340-589-260-25-5-3-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#176520-Phnom Penh#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("NEPAL#YOK#248802#900#29136808#106#nepal#NPR#3869-2976-2232-1786-1339-200-2-1-15-2-4-2-1-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#143350-Kathmandu#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("BANGLADESH#YOK#2497238#1564#164689383#329#bang#BDT#15153-11656-8742-6994-5245-1250-670-276-77-21-14-12-4-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#130170-Dhaka#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("EQUATOR#YOK#1042958#6214#17643054#54#ekvator#$#13702-10540-7905-6324-4743-415-184-251-51-18-4-11-3-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#248360-Quito#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("COSTA RICA#YOK#572859#11573#5094118#50#costa#CRC#4997-3844-2883-2306-1730-240-44-5-3-5-1-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#51060-San Jose#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("LAOS#YOK#168530#2424#7275560#50#laos#LAK#8866-6820-5115-4092-3069-35-72-68-28-2-3-4-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#230800-Vientiane#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("MADAGASCAR#YOK#114998#450#27691018#144#madagaskar#MGA#5642-4340-3255-2604-1953-105-23-12-8-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#581795-Antananarivo#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("MOLDOVA#YOK#81284#2002#4033963#50#moldova#MDL#9833-7564-5673-4538-3404-350-64-3-12-4-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#32850-Chisinau#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("ESTONIA#YOK#266116#20170#1326535#50#estonya#€#4030-3100-2325-1860-1395-192-33-2-14-1-0-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#42390-Tallinn#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CZECH REPUBLIC#YOK#2159135#20291#10708981#50#cekya#CZK#7254-5580-4185-3348-2511-691-120-118-48-12-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#77240-Prague#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SLOVAKIA#YOK#956176#17551#5459642#50#slovakya#€#11929-9176-6882-5506-4129-660-44-20-24-12-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#48088-Bratislava#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("BELGIUM#NATO#4947635#43325#11589623#50#belcika#€#8866-6820-5115-4092-3069-990-2-7-37-43-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#30280-Brussels#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("OMAN#YOK#707838#15170#5106626#50#umman#OMR#8866-6820-5115-4092-3069-761-185-117-42-37-5-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#309500-Muscat#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CONGO REPUBLIC#YOK#87013#1703#5518087#50#congo#CDF#16442-12648-9486-7589-5692-110-194-175-42-8-2-3-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#341500-Brazzaville#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("BOLIVIA#YOK#375086#3351#11673021#50#bolivya#BOB#5803-4464-3348-2678-2009-137-86-54-38-5-3-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1083300-Sucre#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("LATVIA#NATO#304633#15613#1886198#50#letonya#€#854-657-493-394-296-303-67-12-5-2-0-1-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62200-Riga#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("LITHUANIA#NATO#475444#16709#2722289#50#litvanya#€#2982-2294-1720-1376-1032-420-110-0-5-2-0-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#62674-Vilnius#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("AUSTRIA#YOK#4168359#47261#9006398#50#avusturya#€#3708-2852-2139-1711-1283-467-33-56-62-15-2-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#82409-Vienna#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("SERBIA#YOK#414316#4692#8737371#50#sirbistan#RSD#4836-3720-2790-2232-1674-904-240-295-44-9-17-2-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#87460-Belgrade#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("MAURITANIA#YOK#50247#1173#4649658#50#moritanya#MRU#2579-1984-1488-1190-893-95-224-35-4-3-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1030700-Nouakchott#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CAMEROON#YOK#349227#1422#26545863#134#kamerun#XAF#2418-1860-1395-1116-837-222-70-2-2-2-2-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#472710-Yaoundé#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("NIGER#YOK#81197#376#24206644#179#niger#XOF#854-657-493-394-296-182-2-4-7-2-4-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1266700-Niamey#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            this.list1.add("CHAD REPUBLIC#YOK#98712#657#16425864#96#ched#CFA#4997-3844-2883-2306-1730-372-61-60-20-2-8-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1259200-N'Djamena#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
            // The 101st entry, index 100, is the last premium spinner position and the upper bound
            // of the randomize button's premium country pick.
            this.list1.add("ETHIOPIA#YOK#805614#757#114963588#577#etiyopya#ETB#26114-20088-15066-12053-9040-114-814-410-41-24-5-0-0-0-0#Infantry-Commando-SAS-Armed Forces-Special Forces#YAPAYZEKA#BAGIMSIZ#1000000-Addis Ababa#0#100#100#0-0-0#DURUM1#0#1#0#0#0#0#0-0-0-0-0#0-0-0-0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0-0-0-0-0-0#0-0-0-0-0-0-0-0-0");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Seeds ten buy prices and ten sell prices for a new game, replacing the zeros written by
     * saveNewGameState. Buy prices share one range; sell prices all start at 3584 but have a
     * different upper bound per slot.
     */
    private void initMarketPrices() {
        try {
            List<String> al_fiyat = new ArrayList<>();
            List<String> sat_fiyat = new ArrayList<>();
            // AYNI ARADA KALSIN
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            // All ten buy prices use randomInt(4584, 7000), so any slot can take any value in that
            // range.
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            al_fiyat.add(String.valueOf(randomInt(4584, 7000)));
            // Satış sistemi için daha düşük fiyat tut. !
            sat_fiyat.add(String.valueOf(randomInt(3584, 5910)));
            // Sell slots keep their order, so each position pairs with the buy price at the same
            // position in the saved strings.
            sat_fiyat.add(String.valueOf(randomInt(3584, 5810)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 5710)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 6110)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 5210)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 5810)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 5910)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 6110)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 5410)));
            sat_fiyat.add(String.valueOf(randomInt(3584, 5510)));

            // toString gives the list in a bracketed, comma-separated form, such as "[5120, 6033,
            // ...]", which formatList reformats before saving.
            String sonal = formatList(al_fiyat.toString());
            String sonsat = formatList(sat_fiyat.toString());
            savePreference("piyasa_kur_al", sonal);
            savePreference("piyasa_kur_sat", sonsat);
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Turns the mode spinner position, as a string, into the value saved as oyun_mod_durum: "1"
     * gives "2000", "2" gives "5000", "3" gives "10000"; "0" and anything else fall through to
     * "0".
     */
    private String getStartingFundsOption(String selectedOption) {
        try {
            switch (selectedOption) {
                case "1":
                    return "2000";
                case "2":
                    return "5000";
                case "3":
                    return "10000";
            }
        } catch (Exception ignored) {
        }
        return "0";
    }

    /**
     * Writes one string with its own editor and apply. apply updates the in-memory map at once, so
     * a later read in this process sees the value before the disk write finishes, which the chain
     * of calls in confirmNewGame relies on.
     */
    private void savePreference(String key, String value) {
        try {
            SharedPreferences ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor duzenle = ayar.edit();
            duzenle.putString(key, value);
            duzenle.apply();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

    /**
     * Adds ("EKLE") or subtracts ("SIL") value from the number stored under key, and any other
     * operation returns without writing.
     */
    public void updateNumericPref(String operation, String key, String value) {
        try {
            SharedPreferences ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            SharedPreferences.Editor duzenle = ayar.edit();
            // A missing key counts as "0", so maden_miktar3 at "0" with EKLE "17" becomes "17".
            String isim = ayar.getString(key, "0");
            // Both numbers are parsed as long; a non-numeric stored value or argument throws
            // NumberFormatException, which is logged and leaves the key unchanged.
            long numericValue = Long.parseLong(isim);

            switch (operation) {
                case "EKLE":
                    numericValue += Long.parseLong(value);
                    break;
                case "SIL":
                    numericValue -= Long.parseLong(value);
                    break;
                default:
                    return;
            }

            // The result is stored back as a decimal string; a sum beyond the long range wraps
            // around without an error.
            duzenle.putString(key, String.valueOf(numericValue));
            duzenle.apply();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }

}
