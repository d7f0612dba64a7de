package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This screen is for acting on one country. Game state lives in the private preferences file
 * "dat7756396242". Each country is one string under "oyunULKE" plus its slot number, with fields
 * joined by "#" and field 24 split by "-". Every report and action reads the countryIndex record
 * fresh from preferences.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener{

    // Time of the last accepted tap, shared by all click handlers
    private static long lastClickTime;

    public LinearLayout contentLayout;
    public TextView infoText,detailText,titleText;
    public ImageView actionBg;
    public ImageButton foundationButton;
    public ImageButton flagImage;
    public ImageButton backButton,backButton2;
    public ImageButton levelButton,decreaseLevelButton;
    public ImageButton facilityButton1,facilityButton2,facilityButton3,facilityButton4;
    public ImageButton navButtonK,navButtonM,navButtonY,navButtonX;
    public ImageButton infoButton;
    public ImageButton actionButton1,actionButton12, actionButton2,actionButton22, actionButton3,actionButton32,actionButton4;
    public ImageButton hiddenResButton, friendshipButton;
    public ImageButton agentButton1;
    public Button collectButton1,collectButton2,collectButton3;
    public int countryIndex;
    public MediaPlayer mediaPlayer;
    public int rollPercent1=10,rollPercent2=10,rollPercent3=10,rollPercent4=10;
    public String unitType ="ASKER", countryCode ="AL";

    /**
     * Shows the military report for the current country. It appears only when field 18 is above 0;
     * otherwise the ajan_yok message is shown. A record that fails to parse is logged and nothing
     * is shown.
     */
    private void showMilitaryReport ( ) {
        try {
            SharedPreferences set = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
            String data = set.getString ( "oyunULKE"+countryIndex , "" );

            // Field 8 holds the force counts and field 9 the names used as labels for the first
            // five. Forces needs at least 15 subfields, because indices 0 to 14 are read.
            String forces = GameUtils. getField ( data , 8 );
            String weapons = GameUtils. getField ( data , 9 );
            int troops = Integer. parseInt ( GameUtils. getField ( data , 18 ) );

            if ( troops > 0 ) {
                try {
                    SpannableString ss1 = GameUtils. styledText ( getResources (). getString ( R.string.toplam_guc ) , "#000000" , 0.9f );
                    SpannableString ssTotal = GameUtils. styledText ( GameUtils. formatNumber ( String. valueOf ( GameUtils. totalPower ( forces ) ) ) + "\n\n" , "#a02128" , 0.9f );

                    SpannableString k1 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 0 ) + " : " , "#000000" , 0.9f );
                    SpannableString k2 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 1 ) + " : " , "#000000" , 0.9f );
                    SpannableString k3 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 2 ) + " : " , "#000000" , 0.9f );
                    SpannableString k4 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 3 ) + " : " , "#000000" , 0.9f );
                    SpannableString k5 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 4 ) + " : " , "#000000" , 0.9f );

                    SpannableString w1 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter1 ) + " : " , "#000000" , 0.9f );
                    SpannableString w2 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter2 ) + " : " , "#000000" , 0.9f );
                    SpannableString w3 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter3 ) + " : " , "#000000" , 0.9f );
                    SpannableString w4 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter4 ) + " : " , "#000000" , 0.9f );
                    SpannableString w5 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter5 ) + " : " , "#000000" , 0.9f );
                    SpannableString w6 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter6 ) + " : " , "#000000" , 0.9f );
                    SpannableString w7 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter7 ) + " : " , "#000000" , 0.9f );
                    SpannableString w8 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter8 ) + " : " , "#000000" , 0.9f );
                    SpannableString w9 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter9 ) + " : " , "#000000" , 0.9f );
                    SpannableString w10 = GameUtils. styledText ( getResources (). getString ( R.string.savas_envanter10 ) + " : " , "#000000" , 0.9f );

                    SpannableString f1 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 0 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f2 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 1 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f3 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 2 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f4 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 3 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f5 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 4 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f6 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 5 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f7 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 6 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f8 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 7 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f9 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 8 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f10 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 9 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f11 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 10 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f12 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 11 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f13 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 12 ) ) + "\n" , "#a02128" , 0.9f );
                    SpannableString f14 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 13 ) ) + "\n" , "#a02128" , 0.9f );
                    // The last value has no trailing newline, so the report does not end in a
                    // blank line.
                    SpannableString f15 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 14 ) ) , "#a02128" , 0.9f );

                    ReportDialog dialog = new ReportDialog(this, getResources());
                    // Entries are label/value pairs shown in order. The first five labels come
                    // from field 9 and the other ten from resources, so f6 to f15 line up with
                    // savas_envanter1 to savas_envanter10.
                    dialog. show ( true , false , getResources (). getString ( R.string.rapor_askeri ) , new SpannableString[]{
                                    ss1 , ssTotal ,
                                    k1 , f1 ,
                                    k2 , f2 ,
                                    k3 , f3 ,
                                    k4 , f4 ,
                                    k5 , f5 ,
                                    w1 , f6 ,
                                    w2 , f7 ,
                                    w3 , f8 ,
                                    w4 , f9 ,
                                    w5 , f10 ,
                                    w6 , f11 ,
                                    w7 , f12 ,
                                    w8 , f13 ,
                                    w9 , f14 ,
                                    w10 , f15

                            } , R.drawable.data_frame3 );

                } catch ( Exception e ) {
                    GameUtils. logError ( e. getMessage ( ) );
                }
            } else {
                GameUtils. showMessage ( this , "#a6001a" , getResources (). getString ( R.string.ajan_yok ) );
            }
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

    /**
     * Grants 2000 to 3000 units of one mine kind and lowers subfield 4 of field 24. The grant
     * happens whatever that level is, including 0 or 1.
     */
    private void buyMine ( Dialog dialog , View view ) {
        String titleText;
        String[] names;
        int index;
        int amount;
        String data;
        String infoBlock;
        long newStorage;
        int mineLevel;
        try {
            // Ignore taps within 640 ms of the previous one
            if ( SystemClock. elapsedRealtime ( ) - lastClickTime < 640 ) {
                return;
            }
            lastClickTime = SystemClock. elapsedRealtime ( );
            titleText = getResources (). getString ( R.string.kukla_maden );

            names = new String[]{
                    getResources (). getString ( R.string.maden_ad01 ) ,
                    getResources (). getString ( R.string.maden_ad02 ) ,
                    getResources (). getString ( R.string.maden_ad03 ) ,
                    getResources (). getString ( R.string.maden_ad04 ) ,
                    getResources (). getString ( R.string.maden_ad05 ) ,
                    getResources (). getString ( R.string.maden_ad06 ) ,
                    getResources (). getString ( R.string.maden_ad07 ) ,
                    getResources (). getString ( R.string.maden_ad08 ) ,
                    getResources (). getString ( R.string.maden_ad09 ) ,
                    getResources (). getString ( R.string.maden_ad10 )
            };

            // index is 1-based. It is the suffix of the maden_miktar key, and index - 1 selects
            // the name from names.
            index = GameUtils. randomInt ( 1 , 9 );
            amount = GameUtils. randomInt ( 2000 , 3000 );

            SharedPreferences pref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
            String storedValue = pref.getString ( "maden_miktar" + index , "0" );
            data = pref.getString ( "oyunULKE" + countryIndex , "" );

            infoBlock = GameUtils. getField ( data , 24 );
            // A missing key reads as "0", so the first grant of a kind starts from zero. For
            // example, a stored "5000" plus 2500 gives 7500.
            newStorage = Long. parseLong ( storedValue ) + amount;
            mineLevel = Integer. parseInt ( GameUtils. getSubField ( infoBlock , 4 ) );
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
            // Returning here means nothing is written when the stored amount, the record or the
            // level cannot be parsed.
            return;
        }

        try {
            // The level drops by one per purchase, so 4 becomes 3. At 1 or below the whole block
            // is reset to five zeros, clearing every subfield of field 24, not only the level.
            if ( mineLevel > 1 ) {
                int newLevel = Integer. parseInt ( GameUtils. getSubField ( infoBlock , 4 ) ) - 1;
                String updatedInfo = GameUtils. setField ( infoBlock , "-" , 4 , String. valueOf ( newLevel ) );
                String finalData = GameUtils. setField ( data , "#" , 24 , updatedInfo );
                saveStringPref ( "oyunULKE" + countryIndex , finalData );
            } else {
                String currentData = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE ).getString ( "oyunULKE" + countryIndex , "" );
                String finalData = GameUtils. setField ( currentData , "#" , 24 , "0-0-0-0-0" );
                saveStringPref ( "oyunULKE" + countryIndex , finalData );
            }
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }

        // This block runs even when the level update above failed, so the mined amount is still
        // credited. Only a failure in the first block stops the grant.
        try {
            saveStringPref ( "maden_miktar" + index , String. valueOf ( newStorage ) );

            // The dialog closes only after the new amount is saved, and before the toast.
            dialog. dismiss ( );

            String msg = titleText + "\n" + names [ index - 1 ] + " ( " + GameUtils. formatNumber ( String. valueOf ( amount ) ) + "x )";

            StyleableToast toast = StyleableToast. makeText ( this , msg , Toast.LENGTH_LONG , R.style.alertFONT_UYGUN );
            toast. show ( );
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

    /**
     * Shows the economic report, gated on field 18 like the other reports. Here a missing record
     * reads as "HATA", not as an empty string.
     */
    private void showEconomicReport ( ) {
        try {
            SharedPreferences pref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
            String data = pref.getString ( "oyunULKE" + countryIndex , "HATA" );

            String cash = GameUtils. getField ( data , 2 );
            String economyData = GameUtils. getField ( data , 3 );
            String currencySymbol = GameUtils. getField ( data , 7 );
            int troops = Integer. parseInt ( GameUtils. getField ( data , 18 ) );

            if ( troops > 0 ) {
                try {
                    SpannableString ssTotalHeader = GameUtils. styledText ( getResources (). getString ( R.string.cas4316755_butun ) , "#000000" , 0.9f );
                    SpannableString ssTotalAmount = GameUtils. styledText ( GameUtils. formatNumber ( cash ) + " " + currencySymbol + "\n\n" , "#a02128" , 0.9f );

                    SpannableString ssTaxHeader = GameUtils. styledText ( getResources (). getString ( R.string.vergi_gunluk ) , "#000000" , 0.9f );
                    // Tax and income both come from field 3. Only the "DATA1"/"DATA2" tag differs
                    // between the two calculateIncome calls.
                    SpannableString ssTaxAmount = GameUtils. styledText ( "+" + GameUtils. formatNumber ( String. valueOf ( GameUtils.calculateIncome ( "DATA1" , economyData ) ) ) + " " + currencySymbol + "\n\n" , "#a02128" , 0.9f );

                    SpannableString ssIncomeHeader = GameUtils. styledText ( getResources (). getString ( R.string.cas4316755_gelir ) , "#000000" , 0.9f );
                    SpannableString ssIncomeAmount = GameUtils. styledText ( "+" + GameUtils. formatNumber ( String. valueOf ( GameUtils.calculateIncome ( "DATA2" , economyData ) ) ) + " " + currencySymbol , "#a02128" , 0.9f );

                    ReportDialog dialog = new ReportDialog(this, getResources());

                    dialog. show ( true , false , getResources (). getString ( R.string.rapor_ekonomik ) , new SpannableString[]{
                            ssTotalHeader , ssTotalAmount ,
                            ssTaxHeader , ssTaxAmount ,
                            ssIncomeHeader , ssIncomeAmount
                    } , R.drawable.data_frame2 );

                } catch ( Exception e ) {
                    GameUtils. logError ( e. getMessage ( ) );
                }
            } else {
                GameUtils. showMessage ( this , "#a6001a" , getResources (). getString ( R.string.ajan_yok ) );
            }
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

    /**
     * Attacks a random AI country, updates both force records, lowers supply and shows losses.
     * Nothing is written when no country qualifies.
     */
    private void attackEnemy ( Dialog dialog , View view ) {
        try {
            // Ignore taps within 640 ms of the previous one
            if ( SystemClock. elapsedRealtime ( ) - lastClickTime < 640 ) {
            } else {
                lastClickTime = SystemClock. elapsedRealtime ( );

                List < Integer > availableEnemies = new ArrayList <> ( );
                SharedPreferences pref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );

                String myCountryData = pref.getString ( "oyunULKE" + countryIndex , "" );
                String myId = GameUtils. getField ( myCountryData , 0 );

                // Country records live in slots 1 to 100. A slot with no saved record reads as an
                // empty string.
                for ( int i = 1; i <= 100; i++ ) {
                    String enemyData = pref.getString ( "oyunULKE" + i , "" );

                    String enemyId = GameUtils. getField ( enemyData , 0 );
                    String enemyPower = GameUtils. getField ( enemyData , 10 );
                    String enemyStatus = GameUtils. getField ( enemyData , 13 );
                    String enemyState = GameUtils. getField ( enemyData , 17 );

                    // AI-controlled countries in state DURUM3, other than the player's own
                    if ( enemyPower.equals ( "YAPAYZEKA" ) && ! enemyStatus.equals ( "100" ) && enemyState.equals ( "DURUM3" ) ) {
                        // The player is recognised by field 0, not by slot number, so any slot
                        // whose field 0 matches the player's is skipped as well.
                        if ( ! enemyId.equals ( myId ) )
                            availableEnemies. add ( i );
                    }
                }

                // With no candidate only a toast is shown and no record is written.
                if ( availableEnemies. size ( ) > 0 ) {
                    int randomIndex = GameUtils. randomInt ( 1 , availableEnemies. size ( ) );
                    // randomIndex counts from 1, so one is subtracted to index the list.
                    int targetIndex = availableEnemies. get ( randomIndex - 1 );

                    try {
                        SharedPreferences prefs = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
                        String myData = prefs.getString ( "oyunULKE" + countryIndex , "" );
                        String targetData = prefs.getString ( "oyunULKE" + targetIndex , "" );

                        String myName = GameUtils. getField ( myData , 0 );
                        String targetName = GameUtils. getField ( targetData , 0 );
                        String myForces = GameUtils. getField ( myData , 8 );
                        String targetForces = GameUtils. getField ( targetData , 8 );

                        // resolveBattle returns the player's forces at [0] and the target's at
                        // [1]. The two random factors, 7 to 9 and 10 to 11, are passed in that
                        // order.
                        String[] updatedForces = GameUtils. resolveBattle ( myForces , targetForces , GameUtils. randomInt ( 7 , 9 ) , GameUtils. randomInt ( 10 , 11 ) );

                        String finalMyForces = updatedForces [ 0 ];
                        String finalTargetForces = updatedForces [ 1 ];

                        String myFinalData = GameUtils. setField ( myData , "#" , 8 , finalMyForces );
                        String targetFinalData = GameUtils. setField ( targetData , "#" , 8 , finalTargetForces );

                        // Both records are saved before the supply step and the report are built.
                        // A later failure therefore leaves the battle result in place.
                        saveStringPref ( "oyunULKE" + countryIndex , myFinalData );
                        saveStringPref ( "oyunULKE" + targetIndex , targetFinalData );

                        try {
                            SharedPreferences fontSharedPref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
                            // The record is read again instead of reusing myData because field 8
                            // was just rewritten above. Building on myData here would save the
                            // pre-battle forces back over the battle result.
                            String currentData = fontSharedPref.getString ( "oyunULKE" + countryIndex , "" );
                            String supplyInfo = GameUtils. getField ( currentData , 24 );
                            int supplyLevel = Integer. parseInt ( GameUtils. getSubField ( supplyInfo , 4 ) );

                            // Supply, subfield 4 of field 24, drops by 2 per attack, so 5 becomes
                            // 3. At 2 or below the whole block is reset to five zeros instead of
                            // going to 0 or below, which clears every subfield of field 24, not
                            // only this one.
                            if ( supplyLevel > 2 ) {
                                int newLevel = Integer. parseInt ( GameUtils. getSubField ( supplyInfo , 4 ) ) - 2;
                                String updatedInfo = GameUtils. setField ( supplyInfo , "-" , 4 , String. valueOf ( newLevel ) );
                                String finalData = GameUtils. setField ( currentData , "#" , 24 , updatedInfo );
                                saveStringPref ( "oyunULKE" + countryIndex , finalData );
                            } else {
                                String latestData = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE ).getString ( "oyunULKE" + countryIndex , "" );
                                String finalData = GameUtils. setField ( latestData , "#" , 24 , "0-0-0-0-0" );
                                saveStringPref ( "oyunULKE" + countryIndex , finalData );
                            }
                        } catch ( Exception e ) {
                            GameUtils. logError ( e. getMessage ( ) );
                        }

                        try {
                            // Losses compare the forces read before the battle with the result.
                            // For example, 12000 before and 9500 after reports a loss of 2500.
                            long myLossValue = GameUtils. totalPower ( myForces ) - GameUtils. totalPower ( finalMyForces );
                            long enemyLossValue = GameUtils. totalPower ( targetForces ) - GameUtils. totalPower ( finalTargetForces );

                            SpannableString ssHeader = GameUtils. styledText ( getResources (). getString ( R.string.savas_msg1 ) + myName + "\n" , "#a6001a" , 0.9f );
                            SpannableString ssAttackSuccess = GameUtils. styledText ( getResources (). getString ( R.string.savas_msg2 ) + targetName + "\n\n" , "#a6001a" , 0.9f );
                            SpannableString ssLossInfo = GameUtils. styledText ( getResources (). getString ( R.string.savas_msg3 ) + "\n" , "#633517" , 0.9f );

                            SpannableString ssMyName = GameUtils. styledText ( myName + " : " , "#373538" , 0.9f );
                            SpannableString ssMyLoss = GameUtils. styledText ( "(-" + GameUtils. formatNumber ( String. valueOf ( myLossValue ) ) + ")\n" , "#a6001a" , 0.9f );

                            SpannableString ssTargetName = GameUtils. styledText ( targetName + " : " , "#373538" , 0.9f );
                            SpannableString ssTargetLoss = GameUtils. styledText ( "(-" + GameUtils. formatNumber ( String. valueOf ( enemyLossValue ) ) + ")\n" , "#a6001a" , 0.9f );

                            // The attack dialog is dismissed only after all report text is built.
                            // If building fails, it stays open although the battle is already
                            // saved.
                            dialog. dismiss ( );

                            ReportDialog reportDialog = new ReportDialog(this, getResources());
                            reportDialog. show ( false , false , getResources (). getString ( R.string.atak_rapor ).toUpperCase() ,
                                    new SpannableString[]{ ssHeader , ssAttackSuccess , ssLossInfo , ssMyName , ssMyLoss , ssTargetName , ssTargetLoss } , R.drawable.savas_tank );

                        } catch ( Exception e ) {
                            GameUtils. logError ( e. getMessage ( ) );
                        }

                    } catch ( Exception e ) {
                        GameUtils. logError ( e. getMessage ( ) );
                    }

                } else {
                    StyleableToast. makeText ( this , getResources ( ).getString ( R.string.kukla_dusman_yok ) , Toast.LENGTH_LONG , R.style.alertFONT_HATA ). show ( );
                }
            }
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

    /**
     * Shows the population report, gated on field 18. The figure under nufus comes from field 4,
     * not field 18.
     */
    private void showPopulationReport ( ) {
        try {
            SharedPreferences pref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
            String data = pref.getString ( "oyunULKE" + countryIndex , "HATA" );

            String troops = GameUtils. getField ( data , 4 );
            String dateStr = GameUtils. getField ( data , 15 );
            String dataRaw = GameUtils. getField ( data , 14 );
            String ratingsDataRaw = GameUtils. getField ( data , 16 );

            int totalTroops = Integer. parseInt ( GameUtils. getField ( data , 18 ) );

            if ( totalTroops > 0 ) {
                try {
                    String first = GameUtils. getSubField ( ratingsDataRaw , 0 );
                    String second = GameUtils. getSubField ( ratingsDataRaw , 1 );
                    String third = GameUtils. getSubField ( ratingsDataRaw , 2 );
                    // The med_toplam line shows the sum of the first three subfields of field 16.
                    long totalAverageRating = GameUtils. totalValue ( first , second , third );

                    SpannableString ssHeaderTroops = GameUtils. styledText ( getResources (). getString ( R.string.nufus ) , "#000000" , 0.9f );
                    SpannableString ssValTroops = GameUtils. styledText ( GameUtils. formatNumber ( troops ) + "\n\n" , "#a02128" , 0.9f );

                    SpannableString ssHeaderData = GameUtils. styledText ( getResources (). getString ( R.string.ulkeler_bildirim2 ) , "#000000" , 0.9f );
                    // Fields 15 and 14 are shown as stored with a "%" in front. No number
                    // formatting is applied to them.
                    SpannableString ssValData = GameUtils. styledText ( "%" + dateStr + "\n\n" , "#a02128" , 0.9f );

                    SpannableString ssHeaderDataRaw = GameUtils. styledText ( getResources (). getString ( R.string.ulkeler_bildirim1 ) , "#000000" , 0.9f );
                    SpannableString ssValDataRaw = GameUtils. styledText ( "%" + dataRaw + "\n\n" , "#a02128" , 0.9f );

                    SpannableString ssHeaderTotalRating = GameUtils. styledText ( getResources (). getString ( R.string.med_toplam ) , "#000000" , 0.9f );
                    SpannableString ssValTotalRating = GameUtils. styledText ( GameUtils. formatNumber ( String. valueOf ( totalAverageRating ) ) , "#a02128" , 0.9f );

                    ReportDialog dialog = new ReportDialog(this, getResources());
                    dialog. show ( true , false , getResources (). getString ( R.string.casus_ekstra_info ) , new SpannableString[]{
                                    ssHeaderTroops , ssValTroops ,
                                    ssHeaderData , ssValData ,
                                    ssHeaderDataRaw , ssValDataRaw ,
                                    ssHeaderTotalRating , ssValTotalRating
                            } , R.drawable.data_frame4 );

                } catch ( Exception e ) {
                    GameUtils. logError ( e. getMessage ( ) );
                }
            } else {
                GameUtils. showMessage ( this , "#a6001a" , getResources (). getString ( R.string.ajan_yok ) );
            }
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

    /**
     * This handler shares lastClickTime with the others, so a close tap within 640 ms of any
     * accepted tap is dropped and the dialog stays open.
     */
    private static void dismissDialog ( Dialog dialog , View view ) {
        try {
            // Ignore taps within 640 ms of the previous one
            if ( SystemClock. elapsedRealtime ( ) - lastClickTime < 640 ) {
            } else {
                lastClickTime = SystemClock. elapsedRealtime ( );
                dialog. dismiss ( );
            }
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

    /**
     * Opens the full-screen cyber-operation dialog. It can be cancelled with back or an outside
     * tap.
     */
    private void showCyberDialog ( ) {
        try {
            Dialog cyberDialog = new Dialog ( this , R.style.Tema_Tam_Ekran );
            // Window features must be requested before setContentView, or Android throws.
            cyberDialog. requestWindowFeature ( Window. FEATURE_NO_TITLE );
            cyberDialog. setContentView ( R.layout.custom_harekat_siber );
            cyberDialog. setCancelable ( true );

            // The transparent window background lets the layout draw its own frame. requireNonNull
            // turns a missing window into an exception that is logged below.
            Objects. requireNonNull ( cyberDialog. getWindow ( ) ).setBackgroundDrawable ( new ColorDrawable ( Color. TRANSPARENT ) );

            Button cyberActionButton = ( Button ) cyberDialog. findViewById ( R.id.xml_cus_harekatsiber_make );
            // The dialog is passed along so the mission handler can close it.
            cyberActionButton. setOnClickListener ( v -> performCyberMission ( cyberDialog , v ) );

            cyberDialog. show ( );
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

}
