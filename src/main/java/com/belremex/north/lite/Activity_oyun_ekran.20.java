/*
 * Builds the main game status screen from values saved as strings in one preferences file.
 * onCreate applies the stored language, hides the title bar and goes full screen, inflates the
 * layout and binds views, and may open a guide dialog from intent extras. It then calls
 * refreshScreen and starts loading ads. refreshScreen reads the saved state and draws the date,
 * happiness, flag, alliance badge, leader text, income and population with their daily changes,
 * and the city badge count; getCountrySum adds conquered-country totals to those daily changes.
 * Each block has its own try/catch, so a failure in one block only logs and the other blocks still
 * render.
 */
package com.belremex.north.lite;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;

import com.bumptech.glide.Glide;
import java.util.List;
import java.util.Locale;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    // UI Elemanları
    public TextView dateText, moneyView, incomeText, populationText, leaderText, badgeCountText;
    public ImageView flagImage;
    public ImageButton allianceButton;


    /**
     * Holds the "$" default only until refreshScreen overwrites it with the stored symbol, which
     * itself defaults to "@".
     */
    public String currencySymbol = "$";
    /**
     * Its size is the number shown on the badge, and refreshScreen clears it together with
     * buildingCosts when the date cycle remainder is 0.
     */
    public List<String> cityNames;
    public List<Integer> buildingCosts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, which is called below;
        // Android throws if a feature is requested after content is set.
        super.onCreate(savedInstanceState);

        // Tam ekran ayarları
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Dil ayarı
        SharedPreferences sf = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // Falls back to "en" when no language has been saved yet.
        String preferredLang = sf.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(preferredLang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updating the resources before setContentView makes the inflated layout and later
        // getString calls use the chosen locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_oyun_ekran);

        // Must run before refreshScreen, because refreshScreen writes into the view fields bound
        // here.
        initViews();

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Extras are optional; a missing key yields null for that argument rather than an
                // exception.
                showGuideDialog(extras.getString("oyunBUND1"), extras.getString("oyunBUND2"));
            }
        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }

        refreshScreen();

        try {
            // Ad loading is wrapped on its own, so an ad failure is only logged and cannot undo
            // the screen already drawn.
            loadInterstitialAd();
            loadRewardedAd();
        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }
    }

    // Fethedilen ülkelerin toplamı: 1 = gelir, 2 = nüfus
    public long getCountrySum(int sumType) {
        try {
            // Both totals are gathered in one pass, and sumType only selects which one is
            // returned.
            long totalBaseCost = 0;
            long totalPopulation = 0;
            SharedPreferences sf = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Scans the fixed keys oyunULKE1 to oyunULKE100 and reads parts 10, 3 and 5 of each
            // entry.
            for (int i = 1; i <= 100; i++) {
                String rawUlkeInfo = sf.getString("oyunULKE" + i, "HATA");
                String relationStatus = GameUtils.getPart(rawUlkeInfo, 10);
                String countryBaseCost = GameUtils.getPart(rawUlkeInfo, 3);
                String countryPopulation = GameUtils.getPart(rawUlkeInfo, 5);

                if (relationStatus.equals("FETIH")) {
                    // The parsing is guarded per country, so one bad number is logged and the loop
                    // continues; for example, conquered costs 500 and 300 give 800 for sumType 1.
                    try {
                        totalBaseCost = totalBaseCost + Long.parseLong(countryBaseCost);
                        totalPopulation = totalPopulation + Long.parseLong(countryPopulation);
                    } catch (Exception e) {
                        GameUtils.logMessage(e.getMessage());
                    }
                }
            }

            if (sumType == 1) {
                return totalBaseCost;
            } else if (sumType == 2) {
                return totalPopulation;
            }
        } catch (Exception e) {
        }
        // Reached for any sumType other than 1 or 2, or when an exception escapes the loop.
        return 0;
    }

    public void refreshScreen() {
        try {
            SharedPreferences sf = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Every value is stored as a string, and the second argument is used whenever a key is
            // missing.
            String currentDate = sf.getString("dunya_tarih", "1");
            String worldTension = sf.getString("dunya_hiddet", "0");
            String playerHappiness = sf.getString("oyuncu_mutluluk", "0");
            String playerName = sf.getString("oyuncu_lider", "HATA");
            String playerCountry = sf.getString("oyuncu_ulke", "HATA");
            String currencySign = sf.getString("oyuncu_sembol", "@");
            String totalMoney = sf.getString("oyuncu_toplam_para", "0");
            String totalPopulation = sf.getString("oyuncu_toplam_nufus", "0");
            String playerCode = sf.getString("oyuncu_kod", "0");
            String chaosStatus = sf.getString("dunya_kaos", "0");
            String newspaperScore = sf.getString("haberler_gazete", "0");
            String dailyMoney = sf.getString("oyuncu_gunluk_para", "0");
            String yachtMoney = sf.getString("yat_sektor_para", "0");
            String technicalMoney = sf.getString("teknik_mevcut_para", "0");
            // Only part 1 of the stored tax entry counts toward income.
            String taxValue = GameUtils.getPart(sf.getString("oyuncu_vergi", "0"), 1);
            String publicCorporations = sf.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0");
            String constructionValue = sf.getString("insaat_gelir", "0");
            String finalDailyPopulation = sf.getString("oyuncu_gunluk_nufus", "0");
            String finalDailyTechnicalPopulation = sf.getString("teknik_mevcut_nufus", "0");
            // Holds three '#'-separated parts that are passed at indexes 0, 1 and 2 to
            // militaryExpense.
            String playerTotalMilitaryExpenses= sf.getString("gizli_arg4", "0#0#0");
            String typeCorpos = sf.getString("korumalar_id", "0");
            currencySymbol = currencySign;



            try {
                // Uses the first locale of the current configuration, which is the language
                // applied in onCreate.
                String localDate = GameUtils.formatDate(currentDate, ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0), getResources().getString(R.string.sadece_gun), true);
                dateText.setText(localDate);
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            try {
                // When chaos is "1", the tension line is shown above happiness; otherwise only
                // happiness is shown.
                if (chaosStatus.equals("1")) {
                    moneyView.setText(TextUtils.concat(getResources().getString(R.string.hiddet), "%", worldTension, "\n", getResources().getString(R.string.mutluluk), "%", playerHappiness));
                } else {
                    moneyView.setText(TextUtils.concat(getResources().getString(R.string.mutluluk), "%", playerHappiness));
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }

            try {


                // getIdentifier returns 0 when no drawable named border_hd_ plus the player code
                // exists.
                int finalPlayerId = getResources().getIdentifier("border_hd_" + playerCode, "drawable", getPackageName());
                Glide.with(this)
                        .load(finalPlayerId)
                        .transition(withCrossFade())
                        .D(R.drawable.resim_hata)
                        .into(flagImage);

                // Yan Menü
                Activity_kurulus_ekran globalOBJ = new Activity_kurulus_ekran();
                // Detail 999 gives the alliance code that selects the case below; detail 1 gives
                // the record whose parts 9 and 10 are used in the OZEL case.
                String kurulusCode = globalOBJ.getFoundationDetail(this, 999);
                String selectedBirlik = globalOBJ.getFoundationDetail(this, 1);
                SpannableString string1 = GameUtils.styledText(playerName + "\n", "#633517", 0.9f);
                SpannableString string2 = GameUtils.styledText(playerCountry, "#a6001a", 1.1f);
                SpannableString string3 = GameUtils.styledText("\n" + getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9f);
                SpannableString string4 = GameUtils.styledText("\n" + getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9f);
                SpannableString string5 = GameUtils.styledText("\n" + GameUtils.getPart(selectedBirlik, 9), "#00477e", 0.9f);


                // A null code makes the String switch throw NullPointerException, which lands in
                // the catch and shows the error text.
                switch (kurulusCode) {
                    case "NATO":
                        leaderText.setText(TextUtils.concat(string1, string2, string3));
                        Glide.with(this)
                                .load(R.drawable.rees_birlik_nato)
                                .transition(withCrossFade())
                                .D(R.drawable.resim_hata)
                                .into(allianceButton);
                        break;
                    case "SCO":
                        leaderText.setText(TextUtils.concat(string1, string2, string4));
                        Glide.with(this)
                                .load(R.drawable.rees_birlik_sangay)
                                .transition(withCrossFade())
                                .D(R.drawable.resim_hata)
                                .into(allianceButton);
                        break;
                    case "OZEL":
                        leaderText.setText(TextUtils.concat(string1, string2, string5));
                        int finalKurulusId = getResources().getIdentifier("rees_birlik_edit" + GameUtils.getPart(selectedBirlik, 10), "drawable", getPackageName());
                        Glide.with(this)
                                .load(finalKurulusId)
                                .transition(withCrossFade())
                                .D(R.drawable.resim_hata)
                                .into(allianceButton);
                        break;
                    default:
                        leaderText.setText(TextUtils.concat(string1, string2));
                        Glide.with(this)
                                .load(R.drawable.atlas_alt)
                                .transition(withCrossFade())
                                .D(R.drawable.resim_hata)
                                .into(allianceButton);
                        break;
                }

            } catch (Exception e) {
                // Any failure in the flag or alliance block replaces the leader text with the
                // error message.
                leaderText.setText(TextUtils.concat(getResources().getString(R.string.hata_msg)));
            }

            try {
                // Any non-numeric part throws NumberFormatException and skips the whole income and
                // population block; for example, 100+20+30+10+40+0+50-(120+30) gives 100.
                long finalDailyMoney = Long.parseLong(dailyMoney)
                        + Long.parseLong(yachtMoney)
                        + Long.parseLong(technicalMoney)
                        + Long.parseLong(taxValue)
                        + GameUtils.publicInstitutionIncome(publicCorporations)
                        + Long.parseLong(constructionValue)
                        + getCountrySum(1)
                        - (GameUtils.militaryExpense(GameUtils.getPart(playerTotalMilitaryExpenses,0),GameUtils.getPart(playerTotalMilitaryExpenses,1),GameUtils.getPart(playerTotalMilitaryExpenses,2))+ GameUtils.guardExpense(typeCorpos));

                // Adds the stored daily population, the technical population and the population of
                // conquered countries.
                long finalDailyTotalPopulation = Long.parseLong(finalDailyPopulation)
                        + Long.parseLong(finalDailyTechnicalPopulation)
                        + getCountrySum(2);

                SpannableString string6 = GameUtils.styledText(getResources().getString(R.string.yan_menu_paz1), "#633517", 1.1f);
                SpannableString string7 = GameUtils.styledText(getResources().getString(R.string.yan_menu_paz2), "#633517", 1.1f);
                SpannableString string8 = GameUtils.styledText(GameUtils.formatNumber(totalMoney) + " " + currencySign, "#000000", 1.1f);
                SpannableString string9;
                // Only a positive amount gets a "+" in green; 0 shows " (0)" in red, and a
                // negative amount carries its own minus sign.
                if (finalDailyMoney > 0) {
                    string9 = GameUtils.styledText(" (+" + GameUtils.formatNumber(String.valueOf(finalDailyMoney)) + ")", "#317f43", 0.9f);
                } else {
                    string9 = GameUtils.styledText(" (" + GameUtils.formatNumber(String.valueOf(finalDailyMoney)) + ")", "#a02128", 0.9f);
                }
                SpannableString string10 = GameUtils.styledText(GameUtils.formatNumber(totalPopulation), "#000000", 1.1f);
                // The population change is always drawn with "+" in green, whatever its sign.
                SpannableString string11 = GameUtils.styledText(" (+" + GameUtils.formatNumber(String.valueOf(finalDailyTotalPopulation)) + ")", "#317f43", 0.9f);


                incomeText.setText(TextUtils.concat(string6, string8, string9));
                populationText.setText(TextUtils.concat(string7, string10, string11));

            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }


            try {
                int i = cityNames.size();
                if (i > 0) {
                    badgeCountText.setText(TextUtils.concat(String.valueOf(cityNames.size())));
                    badgeCountText.setVisibility(View.VISIBLE);
                    // A newspaper score of "0" chooses newsCycleDay, and any other score chooses
                    // newspaperCycleDay; the dialog opens when the chosen cycle returns 0.
                    if(newspaperScore.equals("0")){
                        if(GameUtils.newsCycleDay(currentDate) == 0){
                            showWorldNewsDialog();
                        }
                    }else{
                        if(GameUtils.newspaperCycleDay(currentDate) == 0){
                            showWorldNewsDialog();
                        }
                    }

                    // A nonzero remainder leaves the lists and the badge as they are; a remainder
                    // of 0 clears both lists and hides the badge.
                    int lastMontNo = GameUtils.dateCycleRemainder(currentDate, 2);
                    if (lastMontNo != 0) {
                        return;
                    } else {
                        buildingCosts.clear();
                        cityNames.clear();
                        badgeCountText.setText("");
                        badgeCountText.setVisibility(View.GONE);
                    }
                } else {
                    badgeCountText.setText("");
                    badgeCountText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                GameUtils.logMessage(e.getMessage());
            }


        } catch (Exception e) {
            // The prefix marks messages from errors that escape the inner blocks, such as a failed
            // preferences read.
            GameUtils.logMessage("oyuncuEKRANGUNCELLE>" + e.getMessage());
        }

    }

    /**
     * Reads rParam as a long (default 0), adds tarihParam for EKLE or subtracts it for SIL, and
     * saves the result as a string; for example, stored "500" with EKLE "200" saves "700". Any
     * other status returns without writing, and a parse failure is logged and nothing is saved.
     */
    public void adjustStoredValue(String statusParam, String rParam, String tarihParam) {
        try {
            SharedPreferences sf = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            long storedValue = Long.parseLong(sf.getString(rParam, "0"));
            switch (statusParam) {
                case "EKLE":
                    storedValue = storedValue + Long.parseLong(tarihParam);
                    break;
                case "SIL":
                    storedValue = storedValue - Long.parseLong(tarihParam);
                    break;
                default:
                    return;
            }
            saveSetting(rParam, String.valueOf(storedValue));
        } catch (Exception e) {
            GameUtils.logMessage(e.getMessage());
        }
    }
}
