/*
 * Runs random turn events: each rolls GameUtils.randomInt and reads country records stored as
 * "oyunULKE" + slot (1..100) in the "dat7756396242" SharedPreferences file. Depending on the
 * rolls, it shows a full-screen Dialog or a ReportDialog, posts a notification, or rewrites a
 * record. Records are '#'-separated fields, read with getField and rewritten with replaceField
 * before saveSetting or storeSetting stores them. Field 10 marks AI control and field 17 holds a
 * status such as DURUM3 that decides which events a country can join. Event dialogs pass each
 * button click to a handler along with the dialog and the rolled values, and the prison riot and
 * public-institutions handlers share one static click timestamp to drop repeat taps. Every method
 * catches and logs its own exceptions, so a bad record ends that event without leaving the method.
 */
package com.belremex.north.lite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener
{
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /**
     * Appended after the assistance price on the second random-event button; applyAtmosphereDevice
     * declares a local of the same name, so its notification uses the country's own field 7
     * instead of this value.
     */
    public String currencySymbol = "$";

    // son tiklama zamani, cift tiklamayi engellemek icin
    private static long lastClickTime = 0;

    public Button actionButton;

    /**
     * Offers a four-way choice about a randomly picked foreign country. Only a roll above 94 on
     * 1..100 fires it, and even then nothing is shown unless that country is AI-controlled, not in
     * DURUM3, and not sharing a real organization with the player; otherwise the call ends with no
     * visible effect.
     */
    private void showRandomEvent()
    {
        try
        {
            if ( GameUtils.randomInt(1, 100) > 94 )
            {
                // The unit count feeds both the message and the price; it and the country slot are
                // rolled before the country is checked, so they are simply discarded when the
                // checks fail.
                int availableUnit = GameUtils.randomInt(1, 8);
                int getForeignCountryIndex = GameUtils.randomInt(1, 100);

                // The price scales with the unit count: a base roll of 150000 with 3 units gives
                // 450000, and the largest product of these bounds is 225000 * 8 = 1800000.
                long callForAssistancePrice = GameUtils.randomInt(100000, 225000) * availableUnit;
                
                SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", 0);
                // Defaults to "YOK" when the player has no organization saved; the organization
                // test below then passes for every country.
                String oyuncuKurulus = sharedPreferences.getString("oyuncu_kurulus", "YOK");
                // Only read in the OZEL case, where its field 9 supplies the organization name
                // shown in the dialog.
                String kurulusDetay3 = sharedPreferences.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                // An empty string comes back when the rolled slot has no record.
                String oyunULKE = sharedPreferences.getString("oyunULKE" + getForeignCountryIndex, ""); // random index ulke ici
                String ulke_kurulus = GameUtils.getField(oyunULKE, 1); // cesit kusu ulkenin kurulusu
                // Field 8 is handed to the button handlers under this name; showAiAttackReport
                // feeds the same field to calculateBattle as the AI side's units.
                String country_region = GameUtils.getField(oyunULKE, 8);
                String oyunYZ = GameUtils.getField(oyunULKE, 10);
                String oyun_durum = GameUtils.getField(oyunULKE, 17);

                // DURUM3 countries are excluded here, while showAiAttackReport and
                // showMissileEvent draw their attackers only from DURUM3 countries.
                if ( oyunYZ.equals("YAPAYZEKA") && !oyun_durum.equals("DURUM3") )
                {
                    // With the player in NATO, a NATO country is skipped, an SCO country passes,
                    // and a "YOK" country always passes; only a shared real organization blocks
                    // the event.
                    if ( !oyuncuKurulus.equals(ulke_kurulus) || ulke_kurulus.equals("YOK") )
                    {
                        String khttp2;
                        String khttp2Color = "#00477e";

                        // Picks the organization label and colour; any other value, including an
                        // empty field from a missing record, falls to the default text in brown.
                        switch ( ulke_kurulus )
                        {
                            case "NATO":
                                khttp2 = getResources().getString(R.string.birlik_uzun1);
                                break;

                            case "SCO":
                                khttp2 = getResources().getString(R.string.birlik_uzun2);
                                break;

                            case "OZEL":
                                khttp2 = GameUtils.getField(kurulusDetay3, 9);
                                break;

                            default:
                                khttp2 = getResources().getString(R.string.kurulus2495725871_ortak736_yok);
                                khttp2Color = "#633517";
                                break;
                        }
                        
                        SpannableString output_khttp2;
                        SpannableString countryNameSS;

                        SpannableString output_aaa1;

                        output_khttp2 = GameUtils.colorText(khttp2, khttp2Color, 0.7f);
                        
                        // The "11111" placeholder in the resource string is replaced with the
                        // rolled unit count.
                        String value = getResources().getString(R.string.rastgele_olay_aaa1);
                        output_aaa1 = GameUtils.colorText(value.replace("11111", String.valueOf(availableUnit)), "#000000", 1f);

                        SpannableString countryNameSS2 = GameUtils.colorText("\n" + getResources().getString(R.string.ulkesec), "#000000", 1f);
                        String countryName = GameUtils.getField(oyunULKE, 0);
                        countryNameSS = GameUtils.colorText(countryName, "#a02128", 1f);

                        // setCancelable(false) means back presses and outside taps don't close
                        // this dialog.
                        Dialog dialog_rastgele_aaa = new Dialog(this, R.style.Tema_Tam_Ekran);
                        dialog_rastgele_aaa.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                        dialog_rastgele_aaa.setContentView(R.layout.custom_rastgele_olay1);
                        dialog_rastgele_aaa.setCancelable(false);

                        TextView textOlay = dialog_rastgele_aaa.findViewById(R.id.xml_olay5pfsxgfa_text1);

                        // Final text order: unit message, a new line with the country prompt, the
                        // country name in red, then the organization label in parentheses.
                        CharSequence combined1 = android.text.TextUtils.concat(output_aaa1, countryNameSS2, countryNameSS, " (", output_khttp2, ")");

                        textOlay.setText(combined1);

                        Button btn_rastgele_olay_1 = dialog_rastgele_aaa.findViewById(R.id.xml_olay5pfshez44_btn1);
                        Button btn_rastgele_olay_2 = dialog_rastgele_aaa.findViewById(R.id.xml_olay5pfshez44_btn2);
                        Button btn_rastgele_olay_3 = dialog_rastgele_aaa.findViewById(R.id.xml_olay5pfshez44_btn3);
                        Button btn_rastgele_olay_4 = dialog_rastgele_aaa.findViewById(R.id.xml_olay5pfshez44_btn4);

                        // Only the second button shows a price; it is the same
                        // callForAssistancePrice later passed to applyRewardOutcome, formatted and
                        // followed by currencySymbol.
                        CharSequence combinedText2 = android.text.TextUtils.concat(getResources().getString(R.string.rastgele_olay_bbb2) + "\n" + GameUtils.formatNumber(String.valueOf(callForAssistancePrice)) + " " + currencySymbol);

                        btn_rastgele_olay_2.setText(combinedText2);

                        // Each handler receives the dialog; the slot, record text and
                        // organizations captured here are the values as they stood when the dialog
                        // was built.
                        final int finalForeignCountryIndex = getForeignCountryIndex;
                        btn_rastgele_olay_1.setOnClickListener(v -> this.handleWarChoice(finalForeignCountryIndex, oyunULKE, country_region, ulke_kurulus, oyuncuKurulus, dialog_rastgele_aaa, countryName, v));
                        btn_rastgele_olay_2.setOnClickListener(v -> this.applyRewardOutcome(callForAssistancePrice, finalForeignCountryIndex, oyunULKE, country_region, ulke_kurulus, oyuncuKurulus, dialog_rastgele_aaa, countryName, v));
                        btn_rastgele_olay_3.setOnClickListener(v -> this.handleAgentRefund(dialog_rastgele_aaa, countryName, v));
                        btn_rastgele_olay_4.setOnClickListener(v -> this.handleRandomEvent(dialog_rastgele_aaa, v));

                        dialog_rastgele_aaa.show();
                    }
                }
            }
        }
        catch ( Exception ex )
        {
            // Any exception, including a failed lookup on a malformed record, is logged by message
            // and the event is skipped.
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Scans all 100 country slots for AI countries in DURUM3 whose field 13 is not "100". If at
     * least one exists, it either resolves an attack on the player or now and then shows an
     * intelligence report; an empty list means nothing happens.
     */
    private void showAiAttackReport()
    {
        try
        {
            List<Integer> yapayZekaSaldiri = new ArrayList<>();

            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", 0);
            // An unset or "0" value here enables the extra no-protection warning below.
            String korucu = sharedPreferences.getString("korumalar_id", "0");

            for ( int i = 1; i <= 100; i++ )
            {

                String oyunULKE2 = sharedPreferences.getString("oyunULKE" + i, "");

                String oyunYZ = GameUtils.getField(oyunULKE2, 10);
                String gsiper = GameUtils.getField(oyunULKE2, 13);
                String oyun_durum = GameUtils.getField(oyunULKE2, 17);

                if ( oyunYZ.equals("YAPAYZEKA") && !gsiper.equals("100") && oyun_durum.equals("DURUM3") )
                {
                    yapayZekaSaldiri.add(i);
                }
            }

            if ( yapayZekaSaldiri.size() > 0 )
            {
                // With no protection, a roll above 40 (about 60 percent) adds a warning
                // notification; it does not change the odds of the attack roll that follows.
                if ( korucu.equals("0") && GameUtils.randomInt(1, 100) > 40 )
                {
                    String kh78771307_bb1 = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    String kh78771307_bb2 = getResources().getString(R.string.koruma_yok_msg);
                    addNotification(R.drawable.vektor_dikkat, kh78771307_bb1 + "\n" + kh78771307_bb2);
                }

                int saldiriyiYapacakUlke = GameUtils.randomInt(1, 100);

                // A roll above 73 means an attack (about 27 percent); the remaining rolls fall to
                // the report branch at the end.
                if ( saldiriyiYapacakUlke > 73 )
                {
                    SharedPreferences sharedPreferences2 = getSharedPreferences("dat7756396242", 0);
                    // randomInt is used 1-based here, so one is subtracted to index the list: with
                    // three attackers a roll of 1..3 selects positions 0..2.
                    int saldiriyiYapacakUlke2 = yapayZekaSaldiri.get(GameUtils.randomInt(1, yapayZekaSaldiri.size()) - 1);
                    String oyuncuUlke = sharedPreferences2.getString("oyuncu_ulke", "");
                    String playerAllUnits = sharedPreferences2.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                    String oynULKE2 = sharedPreferences2.getString("oyunULKE" + saldiriyiYapacakUlke2, "");
                    String yapayz_ulke_adi = GameUtils.getField(oynULKE2, 0);
                    String yapayz_ulke_kurulus_cesit = GameUtils.getField(oynULKE2, 1);
                    String yapayz_ulke_bayrak_kchar = GameUtils.getField(oynULKE2, 6);
                    String yapayz_ulke_birimler = GameUtils.getField(oynULKE2, 8);
                    String yapayz_ulke_tum_birimler = GameUtils.getField(oynULKE2, 13);

                    // The two random arguments, 9..11 and 12..14, go to calculateBattle with both
                    // unit strings; element 0 is the player's units after the fight and element 1
                    // the attacker's.
                    String[] vngs = GameUtils.calculateBattle(playerAllUnits, yapayz_ulke_birimler, GameUtils.randomInt(9, 11), GameUtils.randomInt(12, 14));

                    String yapayGuncellenecekOyuncuBirimler = vngs[0]; // OYUNCU
                    String yapayGuncellenecekYapayUlkeBirimler = vngs[1]; // YZ

                    // A roll above 64 moves the attacker to DURUM2, which drops it from the
                    // attacker scan above and from showMissileEvent; otherwise it stays DURUM3 and
                    // can attack again.
                    if ( GameUtils.randomInt(1, 100) > 64 )
                    {
                        oynULKE2 = GameUtils.replaceField(oynULKE2, "#", 17, "DURUM2");
                    }
                    else
                    {
                        oynULKE2 = GameUtils.replaceField(oynULKE2, "#", 17, "DURUM3");
                    }

                    // Field 8 takes the attacker's post-battle units, field 13 is written back
                    // with the value read earlier so it stays as it was, and fields 19 and 20 are
                    // set to "1" and "0".
                    oynULKE2 = GameUtils.replaceField(oynULKE2, "#", 8, yapayGuncellenecekYapayUlkeBirimler);
                    oynULKE2 = GameUtils.replaceField(oynULKE2, "#", 13, yapayz_ulke_tum_birimler);
                    oynULKE2 = GameUtils.replaceField(oynULKE2, "#", 19, "1");
                    oynULKE2 = GameUtils.replaceField(oynULKE2, "#", 20, "0");

                    // An OZEL attacker has field 1 reset to "YOK" before saving; both branches
                    // then store the record under the same key.
                    if ( yapayz_ulke_kurulus_cesit.equals("OZEL") )
                    {
                        oynULKE2 = GameUtils.replaceField(oynULKE2, "#", 1, "YOK");

                        saveSetting("oyunULKE" + saldiriyiYapacakUlke2, oynULKE2);

                    }
                    else
                    {
                        saveSetting("oyunULKE" + saldiriyiYapacakUlke2, oynULKE2);
                    }

                    // The player's losses are saved before any sound or dialog, so a failure while
                    // reporting leaves the battle result in place.
                    saveSetting("oyuncu_tum_birimler", yapayGuncellenecekOyuncuBirimler);

                    // KAYBI GOSTER
                    try
                    {
                        // Picks one of ses_kara1..ses_kara3 by name; its own try keeps a missing
                        // sound from stopping the report.
                        playSoundEffect(getResources().getIdentifier("ses_kara" + GameUtils.randomInt(1, 3), "raw", getPackageName()));
                    }
                    catch ( Exception ex )
                    {
                        GameUtils.logError(ex.getMessage());
                    }

                    try
                    {
                        // Losses are unit totals before minus after: 1000 units before and 870
                        // after give 130, shown as (-130).
                        long oyuncuKayıp = GameUtils.sumUnits(playerAllUnits) - GameUtils.sumUnits(yapayGuncellenecekOyuncuBirimler);
                        long diger_ulke_kayip = GameUtils.sumUnits(yapayz_ulke_birimler) - GameUtils.sumUnits(yapayGuncellenecekYapayUlkeBirimler);

                        String kh78884002_b1 = getResources().getString(R.string.savas_msg3) + "\n";
                        String kh78884002_b2 = oyuncuUlke + " : ";
                        String kh78884002_b3 = "(-" + GameUtils.formatNumber(String.valueOf(oyuncuKayıp)) + ")\n";
                        String kh78884002_b4 = yapayz_ulke_adi + " : ";
                        String kh78884002_b5 = "(-" + GameUtils.formatNumber(String.valueOf(diger_ulke_kayip)) + ")\n";

                        SpannableString output_kh78884002_1 = GameUtils.colorText("\u2605\u2605\u2605\u2605\u2605\n", "#a6001a", 0.9f);
                        SpannableString output_kh78884002_5 = GameUtils.colorText(yapayz_ulke_adi + ", " + getResources().getString(R.string.hareket_attack) + "\n\n", "#a6001a", 0.9f);
                        SpannableString output_kh78884002_2 = GameUtils.colorText(kh78884002_b1, "#633517", 0.9f);
                        SpannableString output_kh78884002_3 = GameUtils.colorText(kh78884002_b2, "#373538", 0.9f);
                        SpannableString output_kh78884002_4 = GameUtils.colorText(kh78884002_b3, "#a6001a", 0.9f);
                        SpannableString output_kh78884002_6 = GameUtils.colorText(kh78884002_b4, "#373538", 0.9f);
                        SpannableString output_kh78884002_7 = GameUtils.colorText(kh78884002_b5, "#a6001a", 0.9f);

                        int res;
                        // The flag drawable is found by name from field 6; getIdentifier returns 0
                        // when no such drawable exists, and the same id goes to both the
                        // notification and the dialog.
                        res = getResources().getIdentifier("border_hd_" + yapayz_ulke_bayrak_kchar, "drawable", getPackageName());

                        addNotification(res, yapayz_ulke_adi + ", " + getResources().getString(R.string.hareket_attack));

                        showBattleDialog(res,
                                output_kh78884002_1, output_kh78884002_5, output_kh78884002_2, output_kh78884002_3, output_kh78884002_4,
                                output_kh78884002_6, output_kh78884002_7);
                    }
                    catch ( Exception ex )
                    {
                        GameUtils.logError(ex.getMessage());
                    }

                }
                else
                {
                    // No attack this turn: a roll above 96 shows an informational report, split
                    // roughly 37 to 63 between the count of hostile countries and a general
                    // warning.
                    if ( GameUtils.randomInt(1, 100) > 96 )
                    {
                        if ( GameUtils.randomInt(1, 100) > 63 )
                        {
                            String kh642791_bb1 = getResources().getString(R.string.ekstra_dikkat) + " !!!\n";
                            SpannableString output_kh642791_1 = GameUtils.colorText(kh642791_bb1, "#a02128", 0.9f);
                            String kh642791_bb2 = getResources().getString(R.string.yapayzeka6427914_aa3);
                            // The number of countries found by the scan fills the "11111"
                            // placeholder.
                            String kh642791_bb3 = kh642791_bb2.replace("11111", String.valueOf(yapayZekaSaldiri.size()));
                            SpannableString output_kh642791_2 = GameUtils.colorText(kh642791_bb3, "#000000", 0.9f);
                            String kh642791_bb4 = getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase();
                            new ReportDialog(this, getResources()).show(false, false, kh642791_bb4, new SpannableString[]{output_kh642791_1, output_kh642791_2}, R.drawable.savas_tank);
                        }
                        else
                        {
                            String kh642791_bbb2 = "\" " + getResources().getString(R.string.yapayzeka6427914_aa2) + " \"";
                            SpannableString output_kh642791_3 = GameUtils.colorText(kh642791_bbb2, "#000000", 0.9f);
                            String kh642791_bbb1 = getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase();
                            new ReportDialog(this, getResources()).show(false, false, kh642791_bbb1, new SpannableString[]{output_kh642791_3}, R.drawable.analiz_foto);
                        }
                    }
                }
            }
        }
        catch ( Exception ex )
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Removes a 1 or 2 percent share of the target country's population (field 2), saves the
     * record and posts a notification with the amount. A missing or non-numeric population makes
     * Long.parseLong throw, so the error is logged and nothing is saved.
     */
    private void applyAtmosphereDevice(String countryIndex)
    {
        try
        {

            String randomReadyAtmosphereAttackCountryData = getSharedPreferences("dat7756396242", 0).getString("oyunULKE" + countryIndex, "");
            String countryName = GameUtils.getField(randomReadyAtmosphereAttackCountryData, 0);
            String readyToLooseAtmosphereAttackCountryPopulation = GameUtils.getField(randomReadyAtmosphereAttackCountryData, 2);
            // This local takes the country's field 7 and shadows the currencySymbol field for the
            // rest of the method.
            String currencySymbol = GameUtils.getField(randomReadyAtmosphereAttackCountryData, 7);

            int randomAtmosphereLoseAmount = GameUtils.randomInt(1, 2);
            // The same computed amount is subtracted from field 2 and shown in the notification,
            // so the saved and displayed figures always match.
            long finalRedPop = GameUtils.percentOf(randomAtmosphereLoseAmount, Long.parseLong(readyToLooseAtmosphereAttackCountryPopulation));

            String update2 = GameUtils.replaceField(randomReadyAtmosphereAttackCountryData, "#", 2, String.valueOf(Long.parseLong(readyToLooseAtmosphereAttackCountryPopulation) - finalRedPop));

            saveSetting("oyunULKE" + countryIndex, update2);

            String khhhzzca = getResources().getString(R.string.hedef_devlet) + countryName;
            String finalTrans = getResources().getString(R.string.atmos_son) + GameUtils.formatNumber(String.valueOf(finalRedPop)) + " " + currencySymbol;

            addNotification(R.drawable.atmosfer_cihaz_res, khhhzzca + "\n" + finalTrans);
        }
        catch ( Exception ex )
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Attempts a prison riot behind a short progress animation. All six prison controls are
     * disabled while the bar fills; when it ends, a roll against
     * xml_hapis_number_of_prisoners_to_try_riot decides success, and success rewrites the
     * hapis_durum record before the result message.
     */
    private void runPrisonRiot(ImageButton riot, Button spokespersons, Button readyToCheck, Button detainedToSoldier, Button detainedToProgress, Button goToSpokesperson, ProgressBar pb, Dialog dialogCustomPrison, int xml_hapis_number_of_prisoners_to_try_riot, String xml_hapis_prisoner, String prisonStatus, View v9)
    {
        try
        {
            // lastClickTime is static and shared with goToPublicInstitutions, so a tap within 700
            // ms of the last accepted tap on either control is ignored: a tap at 1000 ms then
            // another at 1500 ms does nothing.
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // ISYANI BASLAT
            try
            {
                riot.setEnabled(false);
                spokespersons.setEnabled(false);
                readyToCheck.setEnabled(false);
                detainedToSoldier.setEnabled(false);
                detainedToProgress.setEnabled(false);
                goToSpokesperson.setEnabled(false);
                riot.setAlpha(0.4f);
                spokespersons.setAlpha(0.4f);
                readyToCheck.setAlpha(0.4f);
                detainedToSoldier.setAlpha(0.4f);
                detainedToProgress.setAlpha(0.4f);
                goToSpokesperson.setAlpha(0.4f);
                pb.setVisibility(View.VISIBLE);

                int randomNum = GameUtils.randomInt(1500, 1600);
                // The bar's progress is animated to 100 over the 1500..1600 ms rolled above; the
                // outcome is decided only in onAnimationEnd.
                ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", new int[]{100});
                animation.setDuration(randomNum);
                animation.start();

                animation.addListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationCancel(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationStart(Animator animation)
                    {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        try
                        {
                            // Only the riot button is re-enabled and the dialog made cancelable
                            // again; the other five controls stay disabled at 0.4 alpha.
                            pb.setVisibility(View.GONE);
                            dialogCustomPrison.setCancelable(true);
                            riot.setEnabled(true);
                            riot.setAlpha(1f);

                            // The parameter works as a success chance in percent: with 30, rolls
                            // 1..30 succeed and 31..100 fail.
                            if (GameUtils.randomInt(1, 100) <= xml_hapis_number_of_prisoners_to_try_riot)
                            {
                                // Keeps 80..90 percent of the prisoners with a floor of 10: 200
                                // prisoners at 85 give 170, while any result under 10 is raised to
                                // 10.
                                try
                                {
                                    // ISYAN SONRASI HAPIS VE HAPIS GERILIMI
                                    long yeniHapis = Math.max(10, GameUtils.percentOf(GameUtils.randomInt(80, 90), Long.parseLong(xml_hapis_prisoner)));
                                    int yeniHapisGerilim = GameUtils.randomInt(70, 72);

                                    String newPrisonStatus = GameUtils.replaceField(prisonStatus, "#", 1, String.valueOf(yeniHapis));
                                    newPrisonStatus = GameUtils.replaceField(newPrisonStatus, "#", 2, String.valueOf(yeniHapisGerilim));

                                    // Fields 12 and 13 are zeroed alongside the new count in field
                                    // 1 and the 70..72 tension in field 2.
                                    newPrisonStatus = GameUtils.replaceField(newPrisonStatus, "#", 12, "0");
                                    newPrisonStatus = GameUtils.replaceField(newPrisonStatus, "#", 13, "0");

                                    storeSetting(Activity_oyun_ekran.this, "hapis_durum", newPrisonStatus);
                                }
                                catch ( Exception ex )
                                {
                                    GameUtils.logError(ex.getMessage());
                                }

                                // The success message appears even when the update above threw,
                                // since that failure is only logged.
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }
                            else
                            {
                                showMessageWithIcon(Activity_oyun_ekran.this, getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        }
                        catch ( Exception ex )
                        {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                });

            }
            catch ( Exception ex )
            {
                GameUtils.logError(ex.getMessage());
            }

        }
        catch ( Exception ex )
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Dismisses the prison dialog before opening Activity_kamu_kurumlar by name, behind the same
     * shared debounce as runPrisonRiot but with a 640 ms window.
     */
    private void goToPublicInstitutions(Dialog dialogCustomPrison, View v6)
    {
        try
        {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            dialogCustomPrison.dismiss();
            GameUtils.startActivityByName(Activity_oyun_ekran.this, getPackageName(), "Activity_kamu_kurumlar");

        }
        catch ( Exception ex )
        {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * With a roll above 20 (about 80 percent), picks a random country slot and, only if that
     * country passes the same test as the attacker scan (AI, DURUM3, field 13 not "100"), shows a
     * three-choice missile warning naming it.
     */
    private void showMissileEvent()
    {
        try
        {
            if ( GameUtils.randomInt(1, 100) > 20 )
            {
                // HAVA FUZESI SALDIRISI GELIYOR
                int hava_fuze_saldir_ihtimali = GameUtils.randomInt(1, 100);

                // The slot read below comes from the 1..100 roll just above.
                SharedPreferences shared = getSharedPreferences("dat7756396242", 0);
                String oyuncuBarinak = shared.getString("oyuncu_barinak", "0");
                String oyun_ulke_oyn_hs = shared.getString("oyunULKE" + hava_fuze_saldir_ihtimali, "");
                String ulkeAdi = GameUtils.getField(oyun_ulke_oyn_hs, 0);
                String oyunYZ = GameUtils.getField(oyun_ulke_oyn_hs, 10);
                String gsiper = GameUtils.getField(oyun_ulke_oyn_hs, 13);
                String oyun_durum = GameUtils.getField(oyun_ulke_oyn_hs, 17);

                if ( oyunYZ.equals("YAPAYZEKA") && !gsiper.equals("100") && oyun_durum.equals("DURUM3") )
                {
                    Dialog dialog_aa1617 = new Dialog(this, R.style.Tema_Tam_Ekran);
                    dialog_aa1617.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
                    dialog_aa1617.setContentView(R.layout.custom_rastgele_olay3);
                    dialog_aa1617.setCancelable(false);

                    TextView textOlay = dialog_aa1617.findViewById(R.id.xml_olaylar654888_text1);

                    Button btn_olay_1 = dialog_aa1617.findViewById(R.id.xml_olaylar654888_btn1);
                    Button btn_olay_2 = dialog_aa1617.findViewById(R.id.xml_olaylar654888_btn2);

                    Button btn_olay_3 = dialog_aa1617.findViewById(R.id.xml_olaylar654888_btn3);

                    // The third choice is enabled only when the shelter count beats a fresh 10..40
                    // roll: with 25 shelters and a roll of 30 it is greyed out. A non-numeric
                    // oyuncu_barinak throws here, so the dialog is never shown.
                    if ( Long.parseLong(oyuncuBarinak) > GameUtils.randomInt(10, 40) )
                    {
                        btn_olay_3.setEnabled(true);
                        btn_olay_3.setAlpha(1f);
                    }
                    else
                    {
                        btn_olay_3.setEnabled(false);
                        btn_olay_3.setAlpha(0.4f);
                    }

                    // The text is built in its own try, so a resource or formatting failure still
                    // leaves the dialog shown with its buttons wired.
                    try
                    {
                        // The 2..8 missile count only fills the "11111" placeholder and is not
                        // passed to any handler.
                        SpannableString ca_a1 = GameUtils.colorText(getResources().getString(R.string.hava_fuze_k1).
                                replace("11111", String.valueOf(GameUtils.randomInt(2, 8))), "#000000", 0.9f);
                        SpannableString ca_a2 = GameUtils.colorText("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                        SpannableString ca_a3 = GameUtils.colorText(ulkeAdi, "#a6001a", 0.9f);

                        CharSequence combined1 = android.text.TextUtils.concat(ca_a1, ca_a2, ca_a3);
                        textOlay.setText(combined1);
                    }
                    catch ( Exception ex )
                    {
                        GameUtils.logError(ex.getMessage());
                    }

                    // Each handler receives the non-cancelable dialog, and nothing in this method
                    // closes it.
                    btn_olay_1.setOnClickListener(v -> this.onFuzeBlockAttempt(dialog_aa1617, v));
                    btn_olay_2.setOnClickListener(v -> this.onFuzeBlockAttemptTwo(dialog_aa1617, v));
                    btn_olay_3.setOnClickListener(v -> this.onLosePopulationClick(dialog_aa1617, v));

                    dialog_aa1617.show(); //---gostermek icin---
                }
            }
        }
        catch ( Exception ex )
        {
            GameUtils.logError(ex.getMessage());
        }
    }
}
