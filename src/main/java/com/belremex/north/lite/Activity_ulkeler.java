/*
 * Runs the per-country screen of the game. It reads one '#'-separated country record from the
 * preferences file under the key "oyunULKE" plus an index, draws it in refreshUi, and turns each
 * tap in onClick into a dialog or an action. Those actions rewrite that record, the player's money
 * and various cooldown keys through saveStringPref. The arrow buttons start a fresh instance with
 * the index one lower or higher. Most handlers first check a static tap timestamp, and most
 * actions end with refreshUi so the screen shows the saved data.
 */
package com.belremex.north.lite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Context;
import android.content.Context;
import android.content.Context;
import android.content.Context;
import android.content.Context;
import android.content.Context;
import android.content.Intent;
import android.content.Intent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Color;
import android.graphics.Color;
import android.graphics.Color;
import android.graphics.Color;
import android.graphics.Color;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Layout;
import android.text.Layout;
import android.text.Layout;
import android.text.Layout;
import android.text.Layout;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spannable;
import android.text.Spannable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.AlignmentSpan;
import android.text.style.AlignmentSpan;
import android.text.style.AlignmentSpan;
import android.text.style.AlignmentSpan;
import android.text.style.AlignmentSpan;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.Gravity;
import android.view.Gravity;
import android.view.Gravity;
import android.view.Gravity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.View;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ArrayAdapter;
import android.widget.ArrayAdapter;
import android.widget.ArrayAdapter;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup;
import android.widget.RadioGroup;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.SeekBar;
import android.widget.SeekBar;
import android.widget.SeekBar;
import android.widget.SeekBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toast;
import android.widget.Toast;
import android.widget.Toast;
import android.widget.Toast;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;
import com.muddzdev.styleabletoast.StyleableToast;
import com.muddzdev.styleabletoast.StyleableToast;
import com.muddzdev.styleabletoast.StyleableToast;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;
import java.util.Objects;








/**
 * Listens to every main-screen button itself, since bindViews passes this to setOnClickListener;
 * dialog buttons get lambdas instead. Several public view fields are bound to the same view id,
 * such as counterText and levelText, or allianceButton, foundationButton and countryMenuButton, so
 * enabling, hiding or animating one of them changes the view the others point at. The index fields
 * countryIndex, passing, sira, ulkeIndex and ulke_id all receive the same value in onCreate, and
 * each method reads whichever one it names.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener{

    /**
     * Static, so one 640 ms window is shared by every instance and by both buyResources and
     * executeAttack5. A tap on either one blocks the other for that time.
     */
    /**
     * Shared by both debounced handlers and by every instance of this activity, so a tap in one
     * handler within 500 ms of a tap in the other is also ignored.
     */
    // Shared time stamp used to ignore rapid repeated taps
    /**
     * This is static, so it is shared by every instance of this screen. The debounce window
     * carries over to the new instance started by the left and right buttons.
     */
    // Time of the last accepted tap, shared by all click handlers
    private static long lastClickTime;

    /**
     * Trade layout view; hideAllButtons disables and hides it when refreshUi shows a conquered
     * country.
     */
    public LinearLayout contentLayout;
    public TextView titleText;
    public ImageView actionBg;
    public ImageButton foundationButton;
    public ImageButton levelButton,decreaseLevelButton;
    public ImageButton facilityButton1;
    public ImageButton infoButton;
    public ImageButton agentButton1;
    /**
     * Index of the shown country, taken from the ulkeID intent extra, or 0 when the activity
     * starts without extras. Appended to "oyunULKE", it forms the preference key of the record
     * that most actions read and rewrite.
     */
    public int countryIndex;
    /**
     * The one player used by playSoundEffect. It is released before each new sound and in
     * onDestroy, so at most one effect plays at a time.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Builds the military spy report from the shown record. Field 8 holds fifteen '-' separated
     * force counts and field 9 five unit names. The first five counts are paired with those names
     * and the last ten with the savas_envanter1 to 10 strings, so count index 5 goes with
     * savas_envanter1. The agent count in field 18 gates the whole report.
     */
    private void showMilitaryReport ( ) {
        try {
            SharedPreferences set = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
            String data = set.getString ( "oyunULKE"+countryIndex , "" );

            String forces = GameUtils. getField ( data , 8 );
            String weapons = GameUtils. getField ( data , 9 );
            // Field 18 is the number of agents placed in this country; parseInt throws on a
            // non-numeric value, and the outer catch logs it without showing anything.
            int troops = Integer. parseInt ( GameUtils. getField ( data , 18 ) );

            // Only a country with at least one agent can be spied on; zero or a negative count
            // shows the red ajan_yok message instead.
            if ( troops > 0 ) {
                try {
                    SpannableString ss1 = GameUtils. styledText ( getResources (). getString ( R.string.toplam_guc ) , "#000000" , 0.9f );
                    // The header total is GameUtils.totalUnits over the whole force list,
                    // formatted by GameUtils.formatNumber and followed by a blank line so the
                    // per-unit rows start after a gap.
                    SpannableString ssTotal = GameUtils. styledText ( GameUtils. formatNumber ( String. valueOf ( GameUtils. totalUnits ( forces ) ) ) + "\n\n" , "#a02128" , 0.9f );

                    // Rows k1 to k5 take their unit names from subfields 0 to 4 of field 9 and
                    // pair with force counts 0 to 4 in the array below.
                    SpannableString k1 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 0 ) + " : " , "#000000" , 0.9f );
                    SpannableString k2 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 1 ) + " : " , "#000000" , 0.9f );
                    SpannableString k3 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 2 ) + " : " , "#000000" , 0.9f );
                    SpannableString k4 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 3 ) + " : " , "#000000" , 0.9f );
                    SpannableString k5 = GameUtils. styledText ( GameUtils. getSubField ( weapons , 4 ) + " : " , "#000000" , 0.9f );

                    // Rows w1 to w10 use fixed inventory names and pair with force counts 5 to 14.
                    // This is the same offset of 5 that applyTurnProduction uses when it maps a
                    // unit slot to savas_envanter.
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
                    // The last count has no trailing newline, so the dialog text ends without an
                    // empty line.
                    SpannableString f15 = GameUtils. styledText ( GameUtils. formatNumber ( GameUtils. getSubField ( forces , 14 ) ) , "#a02128" , 0.9f );

                    // The array below alternates label and value, so each label sits directly
                    // before its number in the report.
                    ReportDialog dialog = new ReportDialog(this, getResources());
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
     * Spends one charge of the puppet-state block to add a random mineral bonus to the player's
     * stock. Field 24 of the country record is a '-' separated block whose subfield 4 counts the
     * charges left; hasatYap and vuruYap draw from the same counter. The first try block only
     * reads and parses, so a bad record returns before anything is written. The second updates the
     * charge count and the third saves the stock and reports the bonus.
     */
    private void ekstraFe ( Dialog dialog , View view ) {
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

            // Ten mineral names are built, but only names 1 to 9 are reached, because the index
            // drawn below runs from 1 to 9 and is used as names[index - 1].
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

            // index picks which maden_miktar key grows and amount is the bonus; for example 2400
            // added to a stored 1500 gives 3900.
            index = GameUtils. randomInt ( 1 , 9 );
            amount = GameUtils. randomInt ( 2000 , 3000 );

            SharedPreferences pref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
            String storedValue = pref.getString ( "maden_miktar" + index , "0" );
            data = pref.getString ( "oyunULKE" + countryIndex , "" );

            infoBlock = GameUtils. getField ( data , 24 );
            // Long parsing keeps a large stock from overflowing an int. A missing key defaults to
            // "0", so the first bonus starts from zero.
            newStorage = Long. parseLong ( storedValue ) + amount;
            // parseInt throws on a malformed puppet block, which aborts the whole action before
            // any write.
            mineLevel = Integer. parseInt ( GameUtils. getSubField ( infoBlock , 4 ) );
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
            return;
        }

        try {
            // With more than one charge the count drops by one, so 7 becomes 6. At one charge or
            // below the whole block is replaced by "0-0-0-0-0", which showPuppetStateDialog reads
            // as no puppet state, so its action buttons disappear.
            if ( mineLevel > 1 ) {
                int newLevel = Integer. parseInt ( GameUtils. getSubField ( infoBlock , 4 ) ) - 1;
                String updatedInfo = GameUtils. replaceField ( infoBlock , "-" , 4 , String. valueOf ( newLevel ) );
                // The edited block goes back into field 24 of the full record read above, so the
                // other fields keep their current values.
                String finalData = GameUtils. replaceField ( data , "#" , 24 , updatedInfo );
                saveStringPref ( "oyunULKE" + countryIndex , finalData );
            } else {
                // The record is read again here; saveStringPref uses apply, which updates the
                // in-memory preferences at once, so this read sees any earlier write.
                String currentData = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE ).getString ( "oyunULKE" + countryIndex , "" );
                String finalData = GameUtils. replaceField ( currentData , "#" , 24 , "0-0-0-0-0" );
                saveStringPref ( "oyunULKE" + countryIndex , finalData );
            }
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }

        try {
            // The stock is saved even if the charge update above failed, because this block runs
            // independently of the previous one.
            saveStringPref ( "maden_miktar" + index , String. valueOf ( newStorage ) );

            // The puppet dialog closes before the toast, so the result shows over the main screen.
            dialog. dismiss ( );

            // The toast text is the kukla_maden title, then the mineral name, then the bonus as
            // formatted by formatNumber with an "x" after it.
            String msg = titleText + "\n" + names [ index - 1 ] + " ( " + GameUtils. formatNumber ( String. valueOf ( amount ) ) + "x )";

            StyleableToast toast = StyleableToast. makeText ( this , msg , Toast.LENGTH_LONG , R.style.alertFONT_UYGUN );
            toast. show ( );
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }

    /**
     * Shows the economic spy report. Field 2 is the country's cash, field 3 a block from which
     * GameUtils.getStoredValue reads the DATA1 and DATA2 entries shown as daily tax and income,
     * and field 7 the currency symbol appended to each amount. Like the other spy reports it needs
     * at least one agent in field 18.
     */
    private void showEconomicReport ( ) {
        try {
            SharedPreferences pref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
            // A missing record yields the HATA default. Field 18 must then still parse as an int,
            // or the catch below logs the failure and no dialog opens.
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
                    // Both daily figures get a "+" prefix and show the country's own currency from
                    // field 7, not the player's symbol.
                    SpannableString ssTaxAmount = GameUtils. styledText ( "+" + GameUtils. formatNumber ( String. valueOf ( GameUtils.getStoredValue ( "DATA1" , economyData ) ) ) + " " + currencySymbol + "\n\n" , "#a02128" , 0.9f );

                    SpannableString ssIncomeHeader = GameUtils. styledText ( getResources (). getString ( R.string.cas4316755_gelir ) , "#000000" , 0.9f );
                    SpannableString ssIncomeAmount = GameUtils. styledText ( "+" + GameUtils. formatNumber ( String. valueOf ( GameUtils.getStoredValue ( "DATA2" , economyData ) ) ) + " " + currencySymbol , "#a02128" , 0.9f );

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
     * Uses two puppet charges to strike a random AI country. It scans all hundred records for
     * candidates, runs GameUtils.resolveBattle between this country's forces in field 8 and the
     * target's, and writes both new force lists. It then takes two charges from subfield 4 of
     * field 24 and reports both sides' losses.
     */
    private void vuruYap ( Dialog dialog , View view ) {
        try {
            // Ignore taps within 640 ms of the previous one
            if ( SystemClock. elapsedRealtime ( ) - lastClickTime < 640 ) {
            } else {
                lastClickTime = SystemClock. elapsedRealtime ( );

                List < Integer > availableEnemies = new ArrayList <> ( );
                SharedPreferences pref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );

                String myCountryData = pref.getString ( "oyunULKE" + countryIndex , "" );
                String myId = GameUtils. getField ( myCountryData , 0 );

                // Country records are keyed oyunULKE1 to oyunULKE100, the same range that
                // refreshUi allows for navigation.
                for ( int i = 1; i <= 100; i++ ) {
                    String enemyData = pref.getString ( "oyunULKE" + i , "" );

                    String enemyId = GameUtils. getField ( enemyData , 0 );
                    String enemyPower = GameUtils. getField ( enemyData , 10 );
                    String enemyStatus = GameUtils. getField ( enemyData , 13 );
                    String enemyState = GameUtils. getField ( enemyData , 17 );

                    // AI-controlled countries in state DURUM3, other than the player's own
                    if ( enemyPower.equals ( "YAPAYZEKA" ) && ! enemyStatus.equals ( "100" ) && enemyState.equals ( "DURUM3" ) ) {
                        // The name in field 0, not the index, excludes the attacking country, so
                        // it is skipped even when it meets the three conditions above.
                        if ( ! enemyId.equals ( myId ) )
                            availableEnemies. add ( i );
                    }
                }

                // An empty candidate list shows the kukla_dusman_yok toast and changes nothing;
                // charges are spent only after a target is found.
                if ( availableEnemies. size ( ) > 0 ) {
                    // The pick is treated as 1-based and the -1 turns it into a list index; with
                    // three candidates, a pick of 2 selects availableEnemies.get(1).
                    int randomIndex = GameUtils. randomInt ( 1 , availableEnemies. size ( ) );
                    int targetIndex = availableEnemies. get ( randomIndex - 1 );

                    try {
                        SharedPreferences prefs = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
                        String myData = prefs.getString ( "oyunULKE" + countryIndex , "" );
                        String targetData = prefs.getString ( "oyunULKE" + targetIndex , "" );

                        String myName = GameUtils. getField ( myData , 0 );
                        String targetName = GameUtils. getField ( targetData , 0 );
                        String myForces = GameUtils. getField ( myData , 8 );
                        String targetForces = GameUtils. getField ( targetData , 8 );

                        // The random 7 to 9 and 10 to 11 arguments go to resolveBattle with the
                        // attacker's list first. The result holds the attacker's new list at [0]
                        // and the target's at [1].
                        String[] updatedForces = GameUtils. resolveBattle ( myForces , targetForces , GameUtils. randomInt ( 7 , 9 ) , GameUtils. randomInt ( 10 , 11 ) );

                        String finalMyForces = updatedForces [ 0 ];
                        String finalTargetForces = updatedForces [ 1 ];

                        // Only field 8 is replaced in each record, and both records are saved
                        // before the charge update, so a failure in that later step still leaves
                        // the battle result stored.
                        String myFinalData = GameUtils. replaceField ( myData , "#" , 8 , finalMyForces );
                        String targetFinalData = GameUtils. replaceField ( targetData , "#" , 8 , finalTargetForces );

                        saveStringPref ( "oyunULKE" + countryIndex , myFinalData );
                        saveStringPref ( "oyunULKE" + targetIndex , targetFinalData );

                        try {
                            SharedPreferences fontSharedPref = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE );
                            String currentData = fontSharedPref.getString ( "oyunULKE" + countryIndex , "" );
                            String supplyInfo = GameUtils. getField ( currentData , 24 );
                            int supplyLevel = Integer. parseInt ( GameUtils. getSubField ( supplyInfo , 4 ) );

                            // The strike costs two charges: 5 leaves 3, while 2 or fewer clears
                            // the whole block to "0-0-0-0-0". showPuppetStateDialog enables this
                            // action only when at least two charges remain.
                            if ( supplyLevel > 2 ) {
                                int newLevel = Integer. parseInt ( GameUtils. getSubField ( supplyInfo , 4 ) ) - 2;
                                String updatedInfo = GameUtils. replaceField ( supplyInfo , "-" , 4 , String. valueOf ( newLevel ) );
                                String finalData = GameUtils. replaceField ( currentData , "#" , 24 , updatedInfo );
                                saveStringPref ( "oyunULKE" + countryIndex , finalData );
                            } else {
                                String latestData = getSharedPreferences ( "dat7756396242" , Context. MODE_PRIVATE ).getString ( "oyunULKE" + countryIndex , "" );
                                String finalData = GameUtils. replaceField ( latestData , "#" , 24 , "0-0-0-0-0" );
                                saveStringPref ( "oyunULKE" + countryIndex , finalData );
                            }
                        } catch ( Exception e ) {
                            GameUtils. logError ( e. getMessage ( ) );
                        }

                        try {
                            // Losses are the drop in GameUtils.totalUnits before and after the
                            // battle. For example, 12,000 units falling to 9,500 reports a loss of
                            // 2,500 for that side.
                            long myLossValue = GameUtils. totalUnits ( myForces ) - GameUtils. totalUnits ( finalMyForces );
                            long enemyLossValue = GameUtils. totalUnits ( targetForces ) - GameUtils. totalUnits ( finalTargetForces );

                            SpannableString ssHeader = GameUtils. styledText ( getResources (). getString ( R.string.savas_msg1 ) + myName + "\n" , "#a6001a" , 0.9f );
                            SpannableString ssAttackSuccess = GameUtils. styledText ( getResources (). getString ( R.string.savas_msg2 ) + targetName + "\n\n" , "#a6001a" , 0.9f );
                            SpannableString ssLossInfo = GameUtils. styledText ( getResources (). getString ( R.string.savas_msg3 ) + "\n" , "#633517" , 0.9f );

                            SpannableString ssMyName = GameUtils. styledText ( myName + " : " , "#373538" , 0.9f );
                            SpannableString ssMyLoss = GameUtils. styledText ( "(-" + GameUtils. formatNumber ( String. valueOf ( myLossValue ) ) + ")\n" , "#a6001a" , 0.9f );

                            SpannableString ssTargetName = GameUtils. styledText ( targetName + " : " , "#373538" , 0.9f );
                            SpannableString ssTargetLoss = GameUtils. styledText ( "(-" + GameUtils. formatNumber ( String. valueOf ( enemyLossValue ) ) + ")\n" , "#a6001a" , 0.9f );

                            // The puppet dialog closes only once the report text is built; the
                            // battle report then opens with the tank image.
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
     * Shows the population spy report: field 4 as population, fields 15 and 14 as percentages, and
     * GameUtils.totalValue over the three subfields of field 16. It is gated by the agent count in
     * field 18 like the other reports.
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
                    // totalValue combines the three subfields of field 16 into the single long
                    // shown after med_toplam.
                    long totalAverageRating = GameUtils. totalValue ( first , second , third );

                    SpannableString ssHeaderTroops = GameUtils. styledText ( getResources (). getString ( R.string.nufus ) , "#000000" , 0.9f );
                    SpannableString ssValTroops = GameUtils. styledText ( GameUtils. formatNumber ( troops ) + "\n\n" , "#a02128" , 0.9f );

                    SpannableString ssHeaderData = GameUtils. styledText ( getResources (). getString ( R.string.ulkeler_bildirim2 ) , "#000000" , 0.9f );
                    // Fields 15 and 14 are shown as stored with a "%" prefix; no arithmetic is
                    // done on them.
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
     * Close handler of the mining dialog. It is static because it only needs the static timestamp
     * and the passed dialog. The tap that opened the dialog also set the timestamp, so a close tap
     * within 640 ms of opening is ignored and has to be repeated.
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
     * Opens the cyber operation dialog from the custom_harekat_siber layout. Its one button runs
     * performCyberMission with this dialog, so the mission can dismiss it. It is reached from
     * startMission or, after the alliance warning, from onWarningConfirm.
     */
    private void showCyberDialog ( ) {
        try {
            Dialog cyberDialog = new Dialog ( this , R.style.Tema_Tam_Ekran );
            cyberDialog. requestWindowFeature ( Window. FEATURE_NO_TITLE );
            cyberDialog. setContentView ( R.layout.custom_harekat_siber );
            cyberDialog. setCancelable ( true );

            // requireNonNull turns a missing window into an exception; the catch logs it and the
            // dialog is not shown.
            Objects. requireNonNull ( cyberDialog. getWindow ( ) ).setBackgroundDrawable ( new ColorDrawable ( Color. TRANSPARENT ) );

            Button cyberActionButton = ( Button ) cyberDialog. findViewById ( R.id.xml_cus_harekatsiber_make );
            cyberActionButton. setOnClickListener ( v -> performCyberMission ( cyberDialog , v ) );

            cyberDialog. show ( );
        } catch ( Exception e ) {
            GameUtils. logError ( e. getMessage ( ) );
        }
    }


    public ImageButton closeButton;


    /**
     * Entry point for the four war buttons, with missionType KARA, UCAK, FUZE or SIBER. Land and
     * air missions open separate activities with this country's index; missile and cyber missions
     * open dialogs on this screen. Before any of them, a premium player whose alliance in
     * oyuncu_kurulus equals this country's field 1 first gets a warning dialog. The mission then
     * continues only through onWarningConfirm.
     */
    private void startMission(String missionType) {
        try {
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String playerName = sharedPreferences.getString("oyuncu_kurulus", "YOK");
            String countryDataState = sharedPreferences.getString("oyunULKE" + countryIndex, "");
            String countryName = GameUtils.getField(countryDataState, 0);
            String country5th = GameUtils.getField(countryDataState, 1);

            // GameUtils.edition[0] decides whether the alliance warning applies; other editions go
            // straight to the switch.
            String license = GameUtils.edition[0];

            // Premium lisansta oyuncunun kuruluşu bu ülkeyle eşleşiyorsa önce uyarı penceresi gösterilir.
            if (license.equals("PREMIUM") && playerName.equals(country5th) && !country5th.equals("YOK")) {
                Dialog warningDialog;
                TextView infoText;
                Button confirmButton;
                Button cancelButton;
                try {
                    warningDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                    warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    warningDialog.setContentView(R.layout.custom_oyun_kapat_onay);
                    warningDialog.setCancelable(true);
                    Window window = warningDialog.getWindow();
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    infoText = warningDialog.findViewById(R.id.xml_ccxccBILGI);
                    confirmButton = warningDialog.findViewById(R.id.xml_ccxccKAPAT1);
                    cancelButton = warningDialog.findViewById(R.id.xml_ccxccKAPAT2);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }

                try {
                    // The 11111 token in the string resource is replaced with the country name
                    // before styling.
                    SpannableString warningTitle = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat1).replace("11111", countryName) + "\n", "#a6001a", 0.7f);
                    SpannableString warningBody = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_dikkat2), "#000000", 0.6f);
                    // The title is centred and the body left-aligned. Each span covers its whole
                    // string, so the concatenation below keeps both alignments.
                    warningTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, warningTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    warningBody.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, warningBody.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    infoText.setText(TextUtils.concat(warningTitle, warningBody));
                    SpannableString confirmText = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_fa_devam), "#000000", 0.8f);
                    SpannableString cancelText = GameUtils.styledText(getResources().getString(R.string.iptal), "#000000", 0.8f);
                    confirmButton.setText(TextUtils.concat(confirmText));
                    cancelButton.setText(TextUtils.concat(cancelText));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                try {
                    // The confirm lambda carries missionType, so onWarningConfirm can repeat the
                    // same switch after the warning closes.
                    confirmButton.setOnClickListener(view -> onWarningConfirm(warningDialog, missionType, view));
                    cancelButton.setOnClickListener(view -> onWarningCancel(warningDialog, view));
                    warningDialog.show();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                // Returning here means nothing starts until the player confirms; cancel only
                // closes the warning.
                return;
            }
            switch (missionType) {
                case "KARA": {
                    try {
                        // Activity_savas receives the index under savas_ulke_id.
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task and
                        // clears the activities above it, and overridePendingTransition(0, 0)
                        // switches without animation.
                        Intent intent = new Intent(this, Activity_savas.class);
                        intent.putExtra("savas_ulke_id", countryIndex);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                }
                case "UCAK": {
                    try {
                        // The air mission launches Activity_ucak with the extra ucak_id; otherwise
                        // it is the same as the land case.
                        Intent intent = new Intent(this, Activity_ucak.class);
                        intent.putExtra("ucak_id", countryIndex);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                }

                // Missile and cyber missions stay on this screen and open their dialogs here.
                case "FUZE": {
                    try {
                        showBallisticDialog();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                }

                case "SIBER": {
                    try {
                        showCyberDialog();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                }

            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Buys minerals from the shown country in the mining dialog. The spinner position selects one
     * of ten minerals, the seek bar the quantity, and prices[position] the unit price. Money comes
     * out of oyuncu_toplam_para. The bought amount is added to the player's maden_miktar key and
     * subtracted from the matching subfield of field 29 in the country record.
     */
    private void buyResources(Spinner resourceSpinner, SeekBar quantitySeekBar, String[] prices, Dialog resourceDialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // Position 0 maps to the key maden_miktar1 and to subfield 0 of field 29, so spinner
            // order, price order and storage order must stay aligned.
            int selectedResourceType = resourceSpinner.getSelectedItemPosition();
            int purchaseQuantity = quantitySeekBar.getProgress();
            long resourcePrice = Long.parseLong(prices[selectedResourceType]);

            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String resourceKey = "maden_miktar" + (selectedResourceType + 1);
            String playerResources = sharedPreferences.getString(resourceKey, "0");
            String playerMoney = sharedPreferences.getString("oyuncu_toplam_para", "0");
            String resourceCountryData = sharedPreferences.getString("oyunULKE" + countryIndex, "");
            String countryResources = GameUtils.getField(resourceCountryData, 29);
            String originalMineralQuantity = GameUtils.getSubField(countryResources, selectedResourceType);

            // Example: a unit price of 6235 and a quantity of 10 on 100,000 money leave 37,650, so
            // the purchase goes through. A result of exactly zero is refused, the same as a
            // negative one.
            long remainingMoney = Long.parseLong(playerMoney) - (resourcePrice * purchaseQuantity);
            StyleableToast resourceToast;

            if (remainingMoney > 0) {
                long newPlayerResources = Long.parseLong(playerResources) + purchaseQuantity;
                // showMiningDialog caps the seek bar at this stock when a mineral is chosen, so a
                // purchase cannot take more than the stock shown then.
                long newCountryMineralQuantity = Long.parseLong(originalMineralQuantity) - purchaseQuantity;
                // The mineral subfield is replaced inside field 29, and that field is put back
                // into the whole record, which is what gets saved under the country key.
                String newCountryResources = GameUtils.replaceField(resourceCountryData, "#", 29, GameUtils.replaceField(countryResources, "-", selectedResourceType, String.valueOf(newCountryMineralQuantity)));

                saveStringPref(resourceKey, String.valueOf(newPlayerResources));
                saveStringPref("oyuncu_toplam_para", String.valueOf(remainingMoney));
                saveStringPref("oyunULKE" + (countryIndex), newCountryResources);

                // The dialog closes only on success; when money is short it stays open so the
                // quantity can be lowered.
                resourceDialog.dismiss();
                // The duration argument 1 is the value of Toast.LENGTH_LONG.
                resourceToast = StyleableToast.makeText(this, getResources().getString(R.string.maden_ticaret_tamam), 1, R.style.alertFONT_UYGUN);
            } else {
                resourceToast = StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA);
            }

            resourceToast.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Handles the friendship button. It first stores a cooldown of 1 or 2 in sys_izin_dostluk and
     * disables the button, which refreshUi keeps disabled while that value is above zero. The
     * outcome then depends on field 17: DURUM1 reports that nothing is needed, DURUM2 opens an
     * offer on a roll above 20 of 1 to 100, and DURUM3 opens one on a roll above 60. Any other
     * state shows nothing, but the cooldown is still spent.
     */
    private void updateFriendshipState() {
        try {

            String friendshipState = GameUtils.getField(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + countryIndex, ""), 17);

            saveStringPref("sys_izin_dostluk", String.valueOf(GameUtils.randomInt(1, 2)));
            friendshipButton.setEnabled(false);
            friendshipButton.setAlpha(0.4f);

            switch (friendshipState) {
                case "DURUM1":
                    SpannableString friendshipResult = GameUtils.styledText(getResources().getString(R.string.baris_zaten), "#a6001a", 0.9f);
                    new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{friendshipResult}, R.drawable.vektor_bilgi);
                    break;
                case "DURUM2":
                    try {
                        if (GameUtils.randomInt(1, 100) > 20) {
                            // Offer parameters: the price is 21 to 29 percent of the player's
                            // money, but at least a random 58,000,000 to 140,000,000, as computed
                            // in showOfferDialog.
                            showOfferDialog(GameUtils.randomInt(21, 29), 58000000, 140000000);
                        } else {
                            SpannableString refusedResult = GameUtils.styledText(getResources().getString(R.string.baris_red), "#a6001a", 0.9f);
                            new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{refusedResult}, R.drawable.vektor_bilgi);
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "DURUM3":
                    try {
                        if (GameUtils.randomInt(1, 100) > 60) {
                            // A DURUM3 country asks more: 31 to 42 percent of the money, with a
                            // floor of 84,000,000 to 210,000,000.
                            showOfferDialog(GameUtils.randomInt(31, 42), 84000000, 210000000);
                        } else {
                            SpannableString refusedResult = GameUtils.styledText(getResources().getString(R.string.baris_red), "#a6001a", 0.9f);
                            new ReportDialog(this, getResources()).show(true, false, getResources().getString(R.string.anlasma_metin1).toUpperCase(), new SpannableString[]{refusedResult}, R.drawable.vektor_bilgi);
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Launch handler for the first satellite button. The countryIndex parameter is the random 4 to
     * 15 value from showSatelliteDialog and hides the field of the same name inside this method.
     * Both outcomes store it as field 3 of oyuncu_uydu; applyIncome still updates the shown
     * country's record through the field. countryData is the oyuncu_uydu record, not a country
     * record.
     */
    private void executeAttack5(String countryData, int countryIndex, Button dialogFireButton, Button dialogMiniButton, Dialog simDialog, String suffix, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            // A roll above 30 of 1 to 100 succeeds; the rest falls to the failure branch.
            int generatedProbability = GameUtils.randomInt(1, 100);
            if (generatedProbability > 30) {
                int randomReward1 = GameUtils.randomInt(10000, 100000);
                int randomReward2 = GameUtils.randomInt(1000, 2400);
                // Income is randomReward1 plus field 1 of the satellite record times
                // randomReward2, capped at a random 2,500,000 to 3,000,000. Example: 50,000 + 3 *
                // 2,000 = 56,000, well under the cap; a field value of 2,000 would give 4,050,000
                // and be cut to the cap.
                long satelliteIncome = Math.min(GameUtils.randomInt(2500000, 3000000), randomReward1 + Long.parseLong(GameUtils.getField(countryData, 1)) * randomReward2);

                // applyIncome adds the money, writes the cooldown into oyuncu_uydu and may shift
                // the shown country's field 17 state.
                applyIncome(satelliteIncome, countryIndex);
                // Both launch buttons are disabled before the dialog closes, so no second tap can
                // reach either of them.
                dialogFireButton.setEnabled(false);
                dialogMiniButton.setEnabled(false);
                simDialog.dismiss();

                try {
                    SpannableString satellite_message0 = GameUtils.styledText(getResources().getString(R.string.te_uydu_ekran1) + "\n", "#317f43", 0.8f);
                    SpannableString satellite_message1 = GameUtils.styledText(getResources().getString(R.string.para), "#000000", 0.8f);
                    SpannableString satellite_message2 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(satelliteIncome)) + " " + suffix, "#317f43", 0.8f);
                    new ReportDialog(this, getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{satellite_message0, satellite_message1, satellite_message2}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            } else {
                simDialog.dismiss();

                try {
                    // On failure only field 3 of oyuncu_uydu is written, with the same random
                    // value, so a failed launch also shows a cooldown the next time the dialog
                    // opens.
                    String oyuncuUydu = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_uydu", "0#0#0#0#0");

                    saveStringPref("oyuncu_uydu", GameUtils.replaceField(oyuncuUydu, "#", 3, String.valueOf(countryIndex)));
                    dialogFireButton.setEnabled(false);
                    dialogMiniButton.setEnabled(false);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    // A storage failure returns before the failure report is shown.
                    return;
                }

                try {
                    SpannableString satellite_message0 = GameUtils.styledText(getResources().getString(R.string.te_uydu_ekran3), "#a02128", 0.8f);
                    new ReportDialog(this, getResources()).show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{satellite_message0}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }



    /**
     * A separate static timestamp used only by executeAttack6, so the second satellite button is
     * debounced independently of lastClickTime.
     */
    private static long sonTiklamaZamani = 0;
    public TextView counterText, countryInfoText;
    public ImageView terrainImage;
    /**
     * previousButton and nextButton are the same views as decreaseLevelButton and infoButton.
     * consulateButton, stateActionButton and stateOptionButton are the views of actionButton3,
     * actionButton1 and navButtonK.
     */
    public ImageButton previousButton, nextButton, allianceButton, stateActionButton, consulateButton, stateOptionButton;
    /**
     * Copy of countryIndex set in onCreate; refreshUi and resetRegion read this one.
     */
    public int passing;

    //Seçili ülkenin bilgilerini ekrana yazar.
    private void refreshUi() {

        // Redraws everything that depends on the stored record; action handlers call it after
        // saving so the screen matches the new data. Each section has its own try block, so a
        // malformed field breaks only that section and the rest is still drawn.
        try {

            // Button lock states are set first, from the global cooldown keys, before any
            // per-country data is read.
            checkButtonsAmbess();

            //Verileri Çekiyoruz
            SharedPreferences ulke = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // passing holds the same index as countryIndex; every section below reads from this
            // one string.
            String veriUlke = ulke.getString("oyunULKE" + passing, "");

            String dbULKEAD = GameUtils.getField(veriUlke, 0);
            String dbREJIM = GameUtils.getField(veriUlke, 1);
            String dbALTIN = GameUtils.getField(veriUlke, 3);
            String dbNUFUS = GameUtils.getField(veriUlke, 5);
            String dbTOPRAKTIP = GameUtils.getField(veriUlke, 6);
            String dbPARABIRIM = GameUtils.getField(veriUlke, 7);
            String dbMISYON = GameUtils.getField(veriUlke, 10);
            String dbKULLIMKATSAYISI = GameUtils.getField(veriUlke, 13);
            String dbHAREKET = GameUtils.getField(veriUlke, 17);
            String dbAJANSAYISI = GameUtils.getField(veriUlke, 18);
            String dbTOPLAMA = GameUtils.getField(veriUlke, 27);
            String dbTOPLAMA1 = GameUtils.getSubField(dbTOPLAMA, 0);
            String dbTOPLAMA2 = GameUtils.getSubField(dbTOPLAMA, 1);
            String dbTOPLAMA3 = GameUtils.getSubField(dbTOPLAMA, 2);
            String dbBIRIMDURUM = GameUtils.getField(veriUlke, 30);
            String dbBIRIMDURUM1 = GameUtils.getSubField(dbBIRIMDURUM, 1);
            String dbBIRIMDURUM2 = GameUtils.getSubField(dbBIRIMDURUM, 2);

            // sys_izin_dostluk is the friendship cooldown written by updateFriendshipState.
            String veriivme = ulke.getString("sys_izin_dostluk", "0");

            //Kaçıncı ülkede olduğumuzu buradan takip ediyoruz
            try {
                // Index 1 and index 100 are the ends of the country range, so the arrow that would
                // start an instance outside it is disabled.
                if (passing <= 1) {
                    previousButton.setEnabled(false);
                    previousButton.setAlpha(0.4f);
                }
                if (passing >= 100) {
                    nextButton.setEnabled(false);
                    nextButton.setAlpha(0.4f);
                }

                // The counter reads "100 / " followed by the index, for example "100 / 37".
                counterText.setText(TextUtils.concat("100 / ", String.valueOf(passing)));

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Bilgilerin Aktarıldığı bölüm
            try {
                SpannableString ss = GameUtils.styledText(dbULKEAD + "\n", "#763C28", 1.20f);
                SpannableString ss1;
                //Ajan sayısı yazılıyor
                if (Long.parseLong(dbAJANSAYISI) > 0) {
                    ss1 = GameUtils.styledText(getResources().getString(R.string.ulke_ajan_adet) + dbAJANSAYISI, "#373538", 0.90f);
                } else {
                    ss1 = GameUtils.styledText(getResources().getString(R.string.ulke_ajan_yok), "#a6001a", 0.90f);
                }

                // The friendship button is enabled only when its cooldown is zero or below; the
                // DURUM1 case below disables it again regardless.
                int vme = Integer.parseInt(veriivme);
                if (vme <= 0) {
                    friendshipButton.setEnabled(true);
                    friendshipButton.setAlpha(1f);
                } else {
                    friendshipButton.setEnabled(false);
                    friendshipButton.setAlpha(0.4f);
                }

                //Hareket durumu yazılıyor
                switch (dbHAREKET) {
                    // Each known state inserts its own label and colour between the name and the
                    // agent line. An unknown state leaves countryInfoText as it was.
                    case "DURUM1": {
                        try {
                            SpannableString ssR = GameUtils.styledText(getResources().getString(R.string.hareket_ad1) + "\n", "#004d33", 0.90f);
                            countryInfoText.setText(TextUtils.concat(ss, ssR, ss1));

                            friendshipButton.setEnabled(false);
                            friendshipButton.setAlpha(0.4f);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        break;
                    }
                    case "DURUM2": {
                        try {
                            SpannableString ssR = GameUtils.styledText(getResources().getString(R.string.hareket_ad2) + "\n", "#e06000", 0.90f);
                            countryInfoText.setText(TextUtils.concat(ss, ssR, ss1));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    }
                    case "DURUM3": {
                        try {
                            SpannableString ssR = GameUtils.styledText(getResources().getString(R.string.hareket_ad3) + "\n", "#a6001a", 0.90f);
                            countryInfoText.setText(TextUtils.concat(ss, ssR, ss1));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    }
                }
                // Recruiting, joint production and the consulate are offered only in state DURUM1;
                // every other state dims and disables these three buttons.
                if (dbHAREKET.equals("DURUM1")) {
                    stateActionButton.setAlpha(1f);
                    stateActionButton.setEnabled(true);

                    stateOptionButton.setAlpha(1f);
                    stateOptionButton.setEnabled(true);

                    consulateButton.setAlpha(1f);
                    consulateButton.setEnabled(true);

                    //Konsolosluk Resimleri...
                    if (dbBIRIMDURUM1.equals("1") && dbBIRIMDURUM2.equals("1")) {
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.konsolosluk_green).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(consulateButton);
                    } else {
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.konsolosluk_red).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(consulateButton);
                    }
                } else {
                    stateActionButton.setAlpha(0.4f);
                    stateActionButton.setEnabled(false);

                    stateOptionButton.setAlpha(0.4f);
                    stateOptionButton.setEnabled(false);

                    consulateButton.setAlpha(0.4f);
                    consulateButton.setEnabled(false);

                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The alliance button image follows field 1: fixed images for NATO and SCO, a
            // player-chosen image for OZEL, and atlas_alt for anything else, including the YOK
            // that resetRegion writes.
            try {
                //Kurulus Kartı
                switch (dbREJIM) {
                    case "NATO": {
                        //Resim Bilgileri Yazılıyor.
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(allianceButton);

                        break;
                    }
                    case "SCO": {
                        //Resim Bilgileri Yazılıyor.
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(allianceButton);

                        break;
                    }
                    case "OZEL": {
                        //Özel Kurulus Resimleri Var.
                        //Kurulus Verileri Kontrol Ediliyor.
                        String dbKURULUS = new Activity_kurulus_ekran().getFoundationDetail(this, 1);
                        // getFoundationDetail(this, 1) returns a '#' record whose field 10 selects
                        // the drawable named rees_birlik_edit plus that value. getIdentifier
                        // returns 0 when no such drawable exists, and the error image then covers
                        // the failed load.
                        int Ind = getResources().getIdentifier("rees_birlik_edit" + GameUtils.getField(dbKURULUS, 10), "drawable", getPackageName());

                        //Resim Bilgileri Yazılıyor.
                        ((RequestBuilder<Drawable>) Glide.with(this).load(Ind).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(allianceButton);
                        break;
                    }
                    default: {
                        //Default Değerdir..
                        ((RequestBuilder<Drawable>) Glide.with(this).load(R.drawable.atlas_alt).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(allianceButton);
                        break;
                    }
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Burası Misyon Toplama
            //dbMISYON Bilgisi
            try {

                // Field 10 decides the lower panel. FETIH shows the conquest view with the collect
                // buttons, YAPAYZEKA shows the field 13 percentage, and any other value leaves the
                // panel untouched.
                switch (dbMISYON) {
                    case "FETIH": {
                        // hideAllButtons hides the trade layout and every spy, war, diplomacy and
                        // facility button, so a conquered country shows only its info and the
                        // collect buttons.
                        hideAllButtons();

                        //Toplamalar Ayarlanıyor
                        if (Integer.parseInt(dbTOPLAMA1) <= 0) {
                            collectButton1.setEnabled(true);
                            collectButton1.setAlpha(1f);
                            collectButton1.setVisibility(View.VISIBLE);

                            collectButton1.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla1)));
                        } else {
                            collectButton1.setEnabled(false);
                            collectButton1.setAlpha(0.4f);
                            collectButton1.setVisibility(View.VISIBLE);

                            collectButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), dbTOPLAMA1, " ", getResources().getString(R.string.sadece_gun)));
                        }

                        if (Integer.parseInt(dbTOPLAMA2) <= 0) {
                            collectButton2.setEnabled(true);
                            collectButton2.setAlpha(1f);
                            collectButton2.setVisibility(View.VISIBLE);

                            collectButton2.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla2)));
                        } else {
                            collectButton2.setEnabled(false);
                            collectButton2.setAlpha(0.4f);
                            collectButton2.setVisibility(View.VISIBLE);

                            collectButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), dbTOPLAMA2, " ", getResources().getString(R.string.sadece_gun)));
                        }

                        if (Integer.parseInt(dbTOPLAMA3) <= 0) {
                            collectButton3.setEnabled(true);
                            collectButton3.setAlpha(1f);
                            collectButton3.setVisibility(View.VISIBLE);

                            collectButton3.setText(TextUtils.concat(getResources().getString(R.string.ulke7915621_topla3)));
                        } else {
                            collectButton3.setEnabled(false);
                            collectButton3.setAlpha(0.4f);
                            collectButton3.setVisibility(View.VISIBLE);

                            collectButton3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), dbTOPLAMA3, " ", getResources().getString(R.string.sadece_gun)));
                        }
                        // Gold in field 3 and population in field 5 are shown as the gains of the
                        // conquest; this method only displays them.
                        long dbluALTIN = Long.parseLong(dbALTIN);
                        long dbluFREE = Long.parseLong(dbNUFUS);

                        // The conquest view overwrites the countryInfoText set above, replacing
                        // the state line with the fetih_son1 line.
                        SpannableString ss = GameUtils.styledText(dbULKEAD, "#000000", 1.20f);
                        SpannableString ss1 = GameUtils.styledText("(%100) " + getResources().getString(R.string.fetih_son1), "#633517", 0.80f);

                        SpannableString ssRed1 = GameUtils.styledText("• " + getResources().getString(R.string.fetih_son3), "#000000", 1.0f);
                        SpannableString ssRed2 = GameUtils.styledText("• " + getResources().getString(R.string.fetih_son4), "#000000", 1.0f);
                        SpannableString ssRue1 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(dbluALTIN)) + " " + dbPARABIRIM, "#004d33", 1.0f);
                        SpannableString ssBlue1 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(dbluFREE)) + " " + getResources().getString(R.string.sadece_insan), "#004d33", 1.0f);

                        //Bilgilerin Aktarıldığı bölüm
                        countryInfoText.setText(TextUtils.concat(ss, "\n", ss1));
                        detailText.setText(TextUtils.concat(ssRed1, ssRue1, "\n", ssRed2, ssBlue1));

                        break;
                    }
                    case "YAPAYZEKA": {
                        SpannableString ss = GameUtils.styledText(getResources().getString(R.string.ulkeler_bildirim5), "#000000", 1.10f);
                        // Field 13 is shown with a leading "%". At 100 or more, resetRegion turns
                        // the country into FETIH the next time the screen starts.
                        SpannableString ss1 = GameUtils.styledText("%" + dbKULLIMKATSAYISI, "#763C28", 1.10f);

                        //Bilgilerin Aktarıldığı bölüm
                        detailText.setText(TextUtils.concat(ss, ss1));

                        break;
                    }
                    default: {
                        break;
                    }
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Toprak Tipine Göre Resim Ayarlıyoruz
            try {

                // Field 6 names the terrain, and the drawable border_masa_ plus that value is
                // looked up by name, so a new terrain type needs a drawable with the matching
                // name.
                int getIndexImages = getResources().getIdentifier("border_masa_" + dbTOPRAKTIP, "drawable", getPackageName());
                ((RequestBuilder<Drawable>) Glide.with(this).load(getIndexImages).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)).into(terrainImage);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }

    }

    //Katsayı 100'e ulaştıysa ülke fethedilmiş olarak kaydedilir.
    private void resetRegion() {

        // Runs once from onCreate before the first refreshUi, so a country whose field 13 reached
        // 100 is already drawn as conquered.
        try {
            SharedPreferences setting = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String veriUlke = setting.getString("oyunULKE" + passing, "HATA");

            int vksayi = Integer.parseInt(GameUtils.getField(veriUlke, 13));
            // The threshold is 100 or more; the value is then written back as exactly 100.
            if (vksayi >= 100) {

                // FETIH in field 10 is what refreshUi reads as the mission to show the
                // conquest view. YOK in field 1 makes it fall to the default alliance image.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 10, "FETIH"); //Misyon
                veriUlke = GameUtils.replaceField(veriUlke, "#", 13, "100");
                veriUlke = GameUtils.replaceField(veriUlke, "#", 1, "YOK");

                //Ajan Sayılarını Resetliyoruz.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 18, "0"); //Ajan Sayı
                // Fields 21, 22 and 26 are zeroed together with the agent count. Field 22 is the
                // count that showRecruitDialog offers and field 26 the flag that gonderi sets.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 21, "0");
                veriUlke = GameUtils.replaceField(veriUlke, "#", 22, "0");
                veriUlke = GameUtils.replaceField(veriUlke, "#", 26, "0");

                // The consulate field keeps nine sub-fields. refreshUi shows the green
                // consulate image only when sub-fields 1 and 2 are both 1, so this reset brings
                // back the red image.
                veriUlke = GameUtils.replaceField(veriUlke, "#", 30, "0-0-0-0-0-0-0-0-0"); //Konsoloslukları Sıfırlıyoruz.

                saveStringPref("oyunULKE" + passing, veriUlke);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    //Uydu fırlatma: başarıda gelir eklenir, başarısızlıkta uydu kaydı güncellenir
    private void executeAttack6(String dbUlke, int say, Button t13, Button t17, Dialog dialogX1, String pbirim, View vX1) {
        // Second satellite button. The parameters mirror executeAttack5: dbUlke is the oyuncu_uydu
        // record, and say is the random 4 to 15 value stored as its field 3 on either outcome.
        try {
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 640){
                return;
            }

            sonTiklamaZamani = SystemClock.elapsedRealtime();

            //Uydu Başarılı
            if (GameUtils.randomInt(1, 100) > 38) {
                // A roll above 38 of 1 to 100 succeeds. The reward is 35,000 to 170,000 plus field
                // 2 of the satellite record times 1,400 to 2,700, capped at a random 2,500,000 to
                // 4,000,000; for example 100,000 + 5 * 2,000 = 110,000.
                int baz1 = GameUtils.randomInt(35000, 170000);

                int cpn2 = (GameUtils.randomInt(1400, 2700));
                int ek_baz = (GameUtils.randomInt(2500000, 4000000));

                // arsa is a long, so cpn2 * arsa is computed in long arithmetic and does not
                // overflow an int.
                long arsa = Long.parseLong(GameUtils.getField(dbUlke, 2));

                long deger_ekle = ((baz1 + (cpn2 * arsa)));

                //Değer rastgele bir üst sınırla kısıtlanıyor
                deger_ekle = Math.min(ek_baz, deger_ekle);

                applyIncome(deger_ekle, say);
                t13.setEnabled(false);
                t17.setEnabled(false);
                dialogX1.dismiss();

                try {
                    SpannableString ss1 = GameUtils.styledText(getResources().getString(R.string.te_uydu_ekran2) + "\n", "#317f43", 0.80f);
                    SpannableString ss2 = GameUtils.styledText(getResources().getString(R.string.para), "#000000", 0.80f);
                    SpannableString ss3 = GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(deger_ekle)) + " " + pbirim, "#317f43", 0.80F);

                    ReportDialog reportDialog = new ReportDialog(this, getResources());
                    reportDialog.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1, ss2, ss3}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            } else {
                //Uydu Başarısız
                dialogX1.dismiss();
                try {

                    //Uydu bilgisi kaydediliyor
                    String setD = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_uydu", "0#0#0#0#0");
                    setD = GameUtils.replaceField(setD, "#", 3, String.valueOf(say));
                    saveStringPref("oyuncu_uydu", setD);

                    t13.setEnabled(false);
                    t17.setEnabled(false);

                    SpannableString ss1 = GameUtils.styledText(getResources().getString(R.string.te_uydu_ekran3), "#a02128", 0.80f);

                    ReportDialog reportDialog = new ReportDialog(this, getResources());
                    reportDialog.show(false, true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1}, R.drawable.imageview_sil);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public ImageButton actionButton;


    /**
     * Opens the trade upgrade dialog for the record at index. It reads the level from field 19 and
     * the state from field 17, then fixes the cost and the next level when the dialog opens.
     * mapLevelToCode maps the current level to a price and mapLevelCode to the next level: level 2
     * costs 20,000,000 and becomes 3. The upgrade lambda captures the remaining money computed at
     * that moment.
     */
    private void showTradeUpgradeDialog(int index) {
        Dialog dialog;
        try {
            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_ticaret_yukselt);
            dialog.setCancelable(true);
            // ColorDrawable(0) is a fully transparent colour, the same as the Color.TRANSPARENT
            // used by the other dialogs.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }

        TextView infoTextView;
        TextView descriptionTextView;
        Button upgradeButton;
        Button cancelButton;
        String playerCash;
        String playerCurrencySymbol;
        String countryData;
        String countryName;
        String tradeLevel;
        String tradeState;
        try {
            infoTextView = dialog.findViewById(R.id.xml_custom_tic_yukselt0);
            descriptionTextView = dialog.findViewById(R.id.xml_custom_tic_yukselt3);
            upgradeButton = dialog.findViewById(R.id.xml_custom_tic_yukselt1);
            cancelButton = dialog.findViewById(R.id.xml_custom_tic_yukselt2);
            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            playerCash = preferences.getString("oyuncu_toplam_para", "0");
            playerCurrencySymbol = preferences.getString("oyuncu_sembol", "");
            // Reads the record for the index argument; onClick passes countryIndex.
            countryData = preferences.getString("oyunULKE" + index, "HATA");
            countryName = GameUtils.getField(countryData, 0);
            tradeLevel = GameUtils.getField(countryData, 19);
            tradeState = GameUtils.getField(countryData, 17);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }

        // Upgrading is only possible in state DURUM1 and below trade level 5
        try {
            if (tradeState.equals("DURUM1")) {
                // Level 5 is the top, so the button is dimmed there; mapLevelToCode also prices
                // level 5 at 0.
                if (Integer.parseInt(tradeLevel) >= 5) {
                    upgradeButton.setAlpha(0.3f);
                    upgradeButton.setEnabled(false);
                } else {
                    upgradeButton.setAlpha(1f);
                    upgradeButton.setEnabled(true);
                }
            } else {
                upgradeButton.setAlpha(0.3f);
                upgradeButton.setEnabled(false);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        try {
            String premiumLevel = mapLevelCode(tradeLevel);
            String upgradeCost = mapLevelToCode(tradeLevel);
            // This can go negative; purchaseCountry refuses a negative value and accepts zero.
            // Example: 50,000,000 money at level 2 leaves 30,000,000.
            long remainingCash = Long.parseLong(playerCash) - Long.parseLong(upgradeCost);
            String costLabel = getResources().getString(R.string.maliyet);
            String demandLabel = getResources().getString(R.string.ticaret_talep);
            String bonusLabel = getResources().getString(R.string.ticaret_ekstra_gelir);

            SpannableString title = GameUtils.styledText(countryName, "#154889", 1.0F);
            SpannableString cost = GameUtils.styledText(costLabel + GameUtils.formatNumber(upgradeCost) + " " + playerCurrencySymbol, "#a6001a", 0.8F);

            SpannableString level0 = GameUtils.styledText(demandLabel, "#a6001a", 1.0F);
            // The five level lines are fixed text: a star count, a percentage range and the bonus
            // label. Nothing here depends on the stored level.
            SpannableString level1 = GameUtils.styledText("\u2605 %1 - %2 " + bonusLabel, "#000000", 0.8F);
            SpannableString level2 = GameUtils.styledText("\u2605\u2605 %3 - %5 " + bonusLabel, "#000000", 0.8F);
            SpannableString level3 = GameUtils.styledText("\u2605\u2605\u2605 %6 - %9 " + bonusLabel, "#000000", 0.8F);
            SpannableString level4 = GameUtils.styledText("\u2605\u2605\u2605\u2605 %10 - %13 " + bonusLabel, "#000000", 0.8F);
            SpannableString level5 = GameUtils.styledText("\u2605\u2605\u2605\u2605\u2605 %14 - %20 " + bonusLabel, "#000000", 0.8F);

            CharSequence combinedTitle = TextUtils.concat(title, "\n", cost);
            CharSequence combinedDescription = TextUtils.concat(level0, "\n", level1, "\n", level2, "\n", level3, "\n", level4, "\n", level5);

            infoTextView.setText(combinedTitle);
            descriptionTextView.setText(combinedDescription);

            upgradeButton.setOnClickListener(v -> purchaseCountry(remainingCash, countryData, premiumLevel, index, dialog, v));
            // Cancel uses dismissDialog2, which closes without any debounce.
            cancelButton.setOnClickListener(v -> dismissDialog2(dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    // type 1: war units, 2: factory goods, 3: mine resources
    private void applyTurnProduction(int type) {
        // Runs when a collect button of a conquered country is tapped. Each type succeeds on a
        // roll above 32 of 1 to 100 and adds an amount derived from field 5. Every type restarts
        // its own subfield of the field 27 countdown at 10 to 20, even on failure. refreshUi then
        // shows the new wait on the button.
        try {

            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String countryData = preferences.getString("oyunULKE" + countryIndex, "");
            // Field 5 scales every production amount; it is parsed as an int.
            String averageProduction = GameUtils.getField(countryData, 5);
            String turnCountdown = GameUtils.getField(countryData, 27);
            long maxProduction;
            long actualProduction;
            String allUnits;
            String factoryData;
            String productionText;
            String mineMultiplier;
            String mineStock;
            switch (type) {
                case 1:
                    // On a type 1 success, a second roll above 90 picks the larger formula. With
                    // field 5 at 500, the small case gives 2 + 500 * 6 / 100 = 32 and the large
                    // case 5 + 500 * 10 / 100 = 55. Multiplying before the integer division keeps
                    // the share: 50 * 6 / 100 is 3, where 6 / 100 first would be 0.
                    if (GameUtils.randomInt(1, 100) > 32) {
                        if (GameUtils.randomInt(1, 100) > 90) {
                            maxProduction = GameUtils.randomInt(1, 6) + Integer.parseInt(averageProduction) * GameUtils.randomInt(5, 11) / 100;
                        } else {
                            maxProduction = GameUtils.randomInt(1, 3) + Integer.parseInt(averageProduction) * GameUtils.randomInt(3, 8) / 100;
                        }
                        // Unit slots 5 to 11 of oyuncu_tum_birimler are used. The name is
                        // savas_envanter plus unitIndex - 4, so slot 5 is savas_envanter1.
                        int unitIndex = GameUtils.randomInt(5, 11);
                        // The default has fifteen zero slots, the same length as the force lists
                        // in field 8.
                        allUnits = preferences.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                        String newAllUnits = GameUtils.replaceField(allUnits, "-", unitIndex, String.valueOf(Long.parseLong(GameUtils.getSubField(allUnits, unitIndex)) + maxProduction));
                        saveStringPref("oyuncu_tum_birimler", newAllUnits);
                        int unitResId = getResources().getIdentifier("savas_envanter" + (unitIndex - 4), "string", getPackageName());
                        productionText = getResources().getString(R.string.ulke7915621_pop1) + "\n" + getResources().getString(unitResId) + " (" + maxProduction + "x)";
                        GameUtils.showMessage(this, "#004d33", productionText);
                    } else {
                        productionText = getResources().getString(R.string.ulke7915621_yok1);
                        GameUtils.showMessage(this, "#a02128", productionText);
                    }
                    // The countdown is written on both outcomes, so a failed roll still costs the
                    // wait.
                    countryData = GameUtils.replaceField(countryData, "#", 27, GameUtils.replaceField(turnCountdown, "-", 0, String.valueOf(GameUtils.randomInt(10, 20))));
                    saveStringPref("oyunULKE" + countryIndex, countryData);
                    refreshUi();
                    break;

                case 2:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        // Type 2 adds to one of twenty '#' slots in fabrika_detaylar; slot + 1
                        // selects the name fabrika_detay1 to 20.
                        maxProduction = GameUtils.randomInt(1, 5) + Integer.parseInt(averageProduction) * GameUtils.randomInt(2, 9) / 100;
                        int factoryIndex = GameUtils.randomInt(0, 19);
                        factoryData = preferences.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        factoryData = GameUtils.replaceField(factoryData, "#", factoryIndex, String.valueOf(Long.parseLong(GameUtils.getField(factoryData, factoryIndex)) + maxProduction));
                        saveStringPref("fabrika_detaylar", factoryData);
                        int factoryResId = getResources().getIdentifier("fabrika_detay" + (factoryIndex + 1), "string", getPackageName());
                        productionText = getResources().getString(R.string.ulke7915621_pop2) + "\n" + getResources().getString(factoryResId) + " (" + maxProduction + "x)";
                        GameUtils.showMessage(this, "#004d33", productionText);
                    } else {
                        productionText = getResources().getString(R.string.ulke7915621_yok2);
                        GameUtils.showMessage(this, "#a02128", productionText);
                    }
                    countryData = GameUtils.replaceField(countryData, "#", 27, GameUtils.replaceField(turnCountdown, "-", 1, String.valueOf(GameUtils.randomInt(10, 20))));
                    saveStringPref("oyunULKE" + countryIndex, countryData);
                    refreshUi();
                    break;

                case 3:
                    if (GameUtils.randomInt(1, 100) > 32) {
                        maxProduction = GameUtils.randomInt(1, 3) + Integer.parseInt(averageProduction) * GameUtils.randomInt(2, 9) / 100;
                        // Mineral index 1 to 9 builds the name maden_ad0 plus index, so this
                        // format depends on the index staying a single digit.
                        int mineIndex = GameUtils.randomInt(1, 9);
                        int mineResId = getResources().getIdentifier("maden_ad0" + mineIndex, "string", getPackageName());
                        // A roll above 70 adds to maden_kaynak; otherwise the amount goes to
                        // maden_miktar, the same stock that buyResources and ekstraFe change.
                        if (GameUtils.randomInt(1, 100) > 70) {
                            mineMultiplier = preferences.getString("maden_kaynak" + mineIndex, "0");
                            actualProduction = Long.parseLong(mineMultiplier) + maxProduction;
                            saveStringPref("maden_kaynak" + mineIndex, String.valueOf(actualProduction));
                            productionText = getResources().getString(R.string.ulke7915621_pop3) + "\n" + getResources().getString(mineResId) + " (" + maxProduction + "x)";
                        } else {
                            mineStock = preferences.getString("maden_miktar" + mineIndex, "0");
                            actualProduction = Long.parseLong(mineStock) + maxProduction;
                            saveStringPref("maden_miktar" + mineIndex, String.valueOf(actualProduction));
                            productionText = getResources().getString(R.string.ulke7915621_pop4) + "\n" + getResources().getString(mineResId) + " (" + maxProduction + "x)";
                        }
                        GameUtils.showMessage(this, "#004d33", productionText);
                    } else {
                        productionText = getResources().getString(R.string.ulke7915621_yok3);
                        GameUtils.showMessage(this, "#a02128", productionText);
                    }
                    countryData = GameUtils.replaceField(countryData, "#", 27, GameUtils.replaceField(turnCountdown, "-", 2, String.valueOf(GameUtils.randomInt(10, 20))));
                    saveStringPref("oyunULKE" + countryIndex, countryData);
                    refreshUi();
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the secret operation dialog. Field 0 of gizli_arg1 says whether a secret service
     * exists; "0" means none, and the button stays dimmed with an explanation. Otherwise field 1
     * of gizli_arg2 is the number of operations left and enables the button when above zero. The
     * click passes that count, the money, the record, gizli_arg2 field 0 and the symbol to
     * runSpecialOperation, in that order.
     */
    private void showOperationDialog() {
        try {

            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_operasyon_g2);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            TextView infoTextView = dialog.findViewById(R.id.xml_custom765suikast0);
            ImageButton operationButton = dialog.findViewById(R.id.xml_custom765suikast_onay);

            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String countryData = preferences.getString("oyunULKE" + countryIndex, "HATA");
            String playerCash = preferences.getString("oyuncu_toplam_para", "0");
            String playerSymbol = preferences.getString("oyuncu_sembol", "0");

            String specialArg1 = preferences.getString("gizli_arg1", "0#0#0#0#0");
            String specialArg2 = preferences.getString("gizli_arg2", "0#0");

            String operationName = GameUtils.getField(specialArg2, 0);
            String operationAvailable = GameUtils.getField(specialArg2, 1);

            String activationStatus = GameUtils.getField(specialArg1, 0);
            String specialBonusInfo = GameUtils.getField(specialArg1, 1);
            if (activationStatus.equals("0")) {
                operationButton.setEnabled(false);
                operationButton.setAlpha(0.3f);
                SpannableString part1 = GameUtils.styledText(getResources().getString(R.string.gizli_yok) + "\n", "#a6001a", 1.1F);
                SpannableString part2 = GameUtils.styledText(getResources().getString(R.string.operasyon_su_info), "#000000", 0.8F);
                infoTextView.setText(TextUtils.concat(part1, part2));
            } else {
                if (Integer.parseInt(operationAvailable) > 0) {
                    operationButton.setEnabled(true);
                    operationButton.setAlpha(1f);
                } else {
                    operationButton.setEnabled(false);
                    operationButton.setAlpha(0.3f);
                }

                SpannableString titlePart = GameUtils.styledText(getResources().getString(R.string.gizli_label1), "#000000", 1.1F);
                SpannableString subtitlePart = GameUtils.styledText(specialBonusInfo + "\n", "#5E0202", 1.1F);
                SpannableString infoPart = GameUtils.styledText(getResources().getString(R.string.operasyon_su3), "#633517", 0.8F);

                infoPart.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, infoPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                CharSequence combinedInfo = TextUtils.concat(titlePart, subtitlePart, infoPart);
                infoTextView.setText(combinedInfo);
            }

            operationButton.setOnClickListener(v -> runSpecialOperation(operationButton, operationAvailable, playerCash, countryData, operationName, playerSymbol, dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns field 0 of the record at index, which is the name shown elsewhere; "@" comes back
     * only when reading or splitting throws.
     */
    private String getCountryStatus(int index) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String countryData = preferences.getString("oyunULKE" + index, "HATA");
            return GameUtils.getField(countryData, 0);
        } catch (Exception e) {
            return "@";
        }
    }

    /**
     * Sets the enabled state, alpha and image in one call. checkButtonsAmbess uses it to swap
     * between a button's normal image and the bm_kilit lock image.
     */
    private void configureImageButton(ImageButton imageButton, boolean enabled, float opacity, int resourceId) {
        try {
            imageButton.setEnabled(enabled);
            imageButton.setAlpha(opacity);
            Glide.with(this)
                    .load(resourceId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(imageButton);
        } catch (Exception e) {
            GameUtils.logError("Modifiye Hatas\u0131 > " + e.getMessage());
        }
    }

    /**
     * Shows a long custom toast with an image and text from the toast_solo layout; showImageToast2
     * is the same with the short duration.
     */
    private void showImageToast(String message, int resourceId) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            // The second argument is the view with that id in the activity's own layout. If it is
            // absent, inflate gets null and returns the toast layout's own root.
            View layout = inflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView imageView = layout.findViewById(R.id.toast4321solo1);
            TextView textView = layout.findViewById(R.id.toast4321solo2);
            Glide.with(this)
                    .load(resourceId)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(imageView);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(message);
            Toast toast = new Toast(this);
            toast.setView(layout);
            // Placed at the bottom centre, 20 px above the edge.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the rebellion mission dialog. gizli_gorev_isyan holds the running mission, with fields
     * 0, 1 and 3 as country index, progress percent and a detail string. gizli_arg1 field 0 says
     * whether a secret service exists, and gizli_arg2 holds a level and a trained count that caps
     * the slider. Starting costs 75,000,000 through onRebellionClick; finishing through
     * onConquestConfirmClick needs a mission on this country at 100 percent.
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
                countryName = GameUtils.getField(shared.getString("oyunULKE" + countryIndex, ""), 0);

                String gizli_gorev_isyan = shared.getString("gizli_gorev_isyan", "0#0#0#0");
                missionCountry_str = GameUtils.getField(gizli_gorev_isyan, 0);
                missionProgress_str = GameUtils.getField(gizli_gorev_isyan, 1);
                missionDetail = GameUtils.getField(gizli_gorev_isyan, 3);

                aktifGorev_str = GameUtils.getField(gizli_arg1_verileri, 0);
                gorevTamamlandi_str = GameUtils.getField(gizli_arg1_verileri, 1);
                playerLevel_str = GameUtils.getField(gizli_arg2, 0);
                playerConfidence_str = GameUtils.getField(gizli_arg2, 1);

                // Both values parse here, so a malformed mission record ends the method before the
                // dialog is shown.
                missionData = Integer.parseInt(missionCountry_str);
                missionProgress = Integer.parseInt(missionProgress_str);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                return;
            }

            //icerik1
            try {

                // txt2 starts with 0 chosen; the seek bar listener rewrites it with the trained
                // count followed by the chosen amount.
                txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), playerConfidence_str, " / ", "0"));
                // The slider can spend at most the trained count from field 1 of gizli_arg2.
                seekBar.setMax(Integer.parseInt(playerConfidence_str));
                //icerik2
                SpannableString result_label1 = GameUtils.styledText(getResources().getString(R.string.gorev_isyan1),"#000000",0.9f);
                SpannableString result_label2 = GameUtils.styledText(getResources().getString(R.string.gorev_isyan2),"#000000",0.9f);
                SpannableString result_label3 = GameUtils.styledText(getResources().getString(R.string.mevcut_gorev_eleman),"#000000",0.9f);
                SpannableString result_icerik_degerleri1 = GameUtils.styledText(getResources().getString(R.string.yok_metin).toUpperCase(),"#a6001a",0.9f);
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
                    txt1.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.gizli_yok), "#a6001a",1.1f)));
                    txt3.setText(TextUtils.concat(result_label1, result_icerik_degerleri1));
                } else {
                    // A rebellion mission is already under way
                    if (missionData > 0) {
                        // Only one mission runs at a time. Any mission country above zero hides
                        // the setup controls and shows that country, its progress and its detail
                        // instead.
                        seekBar.setVisibility(View.GONE);
                        hizliCb.setVisibility(View.GONE);
                        askerCb.setVisibility(View.GONE);
                        iftiraCb.setVisibility(View.GONE);
                        txt2.setVisibility(View.GONE);
                        bt1.setEnabled(false);
                        bt1.setAlpha(0.30f);
                        bt1.setText(TextUtils.concat("-----"));
                        SpannableString result_icerik_degerleri3 = GameUtils.styledText(getCountryStatus(missionData) + "\n","#004d33",0.9f);
                        SpannableString result_icerik_degerleri2 = GameUtils.styledText("%" + missionProgress_str + "\n","#004d33",0.9f);
                        SpannableString result_icerik_degerleri4 = GameUtils.styledText(missionDetail + "\n\n","#004d33",0.9f);
                        SpannableString result_note = GameUtils.styledText(getResources().getString(R.string.cas4316755_isyan), "#000000",0.7f);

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
                        if (GameUtils.contains(new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"}, countryName)) {

                            // These eight names in field 0 cannot be targeted; satinAlOne and
                            // satinAlTwo refuse the same list for puppet states.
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
                            // The price on the button matches the 75,000,000 that onRebellionClick
                            // subtracts.
                            bt1.setText(TextUtils.concat(getResources().getString(
                                    R.string.ulkeler_eylem_isyan), "\n", (GameUtils.styledText(GameUtils.formatNumber("75000000") + " " + playerSembol,
                                    "#a02128",0.9f))));
                        }
                        txt3.setText(TextUtils.concat(result_label1, result_icerik_degerleri1));
                    }

                    txt1.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.gizli_label1), "#000000",1.1f),
                            GameUtils.styledText(gorevTamamlandi_str, "#5E0202",1.1f)));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // The finish button works only on the screen of the mission's own country and only
                // at progress 100 or more; elsewhere it shows "-----" or the current percent.
                if (Integer.parseInt(missionCountry_str) == countryIndex) {
                    if (missionProgress >= 100) {
                        bt2.setEnabled(true);
                        bt2.setAlpha(1f);
                        bt2.setText(TextUtils.concat(getResources().getString(R.string.fetih_onay)));
                    } else {
                        bt2.setEnabled(false);
                        bt2.setAlpha(0.3f);
                        bt2.setText(TextUtils.concat("%", missionProgress_str));
                    }
                } else {
                    bt2.setEnabled(false);
                    bt2.setAlpha(0.3f);
                    bt2.setText(TextUtils.concat("-----"));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            SeekBar.OnSeekBarChangeListener finalSeekBar_listener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar p1, int p2, boolean p3) {
                    try {
                        txt2.setText(TextUtils.concat(getResources().getString(R.string.gizli_egitim1), playerConfidence_str, " / ", String.valueOf(p2)));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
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
            // Both lambdas capture the values read when the dialog opened; onRebellionClick reads
            // the slider itself at tap time.
            bt1.setOnClickListener(p1 -> onRebellionClick(playerPara, seekBar, playerConfidence_str, playerLevel_str, dialog, p1));
            bt2.setOnClickListener(p1 -> onConquestConfirmClick(missionCountry_str, missionData, dialog, p1));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Short-duration twin of showImageToast, used for quick confirmations such as the peace and
     * consulate results.
     */
    private void showImageToast2(String yazi, int image) {
        try {
            View customToastroot = getLayoutInflater().inflate(R.layout.toast_solo, this.findViewById(R.id.toast4321solo0));

            ImageView imagetoast = customToastroot.findViewById(R.id.toast4321solo1);
            TextView texttoast= customToastroot.findViewById(R.id.toast4321solo2);

            Glide.with(this).load(image)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
                    .into(imagetoast);

            texttoast.setGravity(Gravity.CENTER_HORIZONTAL);
            texttoast.setText(yazi);

            Toast toast = new Toast(this);
            toast.setView(customToastroot);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Short toast from the custom_toast_ekran layout. An icon error is logged and the text is
     * still shown.
     */
    private void showCustomToast(String message, int iconResId) {
        try {
            View toastView = getLayoutInflater().inflate(R.layout.custom_toast_ekran,
                    findViewById(R.id.sysCusTOAST74530));

            ImageView iconImageView = toastView.findViewById(R.id.sysCusTOAST74531);
            TextView messageTextView = toastView.findViewById(R.id.sysCusTOAST74532);

            try {
                iconImageView.setImageResource(iconResId);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            messageTextView.setText(message);

            Toast toast = new Toast(this);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Checks a price against the player's money. It returns "1#" plus the remainder when the
     * remainder is positive, otherwise "0#0". Example: 150,000,000 money and a 100,000,000 price
     * give "1#50000000"; an exact match or a parse error gives "0#0". Callers read field 0 as the
     * decision and save field 1 as the new balance.
     */
    private String calculateMoneyResult(String dbString) {
        try {
            String para_mevcut_str = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0");

            long para_mevcut = Long.parseLong(para_mevcut_str);
            long para_miktari = Long.parseLong(dbString);
            long para_toplam_sonra = para_mevcut - para_miktari;

            if (para_toplam_sonra > 0) {
                return "1#" + para_toplam_sonra;
            }
        } catch (Exception e) {
            GameUtils.logError("para_zarar_player >>> " + e.getMessage());
        }
        return "0#0";
    }

    /**
     * Adds one to field 5 of a six-field '#' record under keyName, but only while at least one of
     * fields 0 to 4 is still "0". Example: "1#1#0#1#1#3" becomes "1#1#0#1#1#4", while
     * "1#1#1#1#1#3" is left unchanged. performCyberMission and launchFuze call it on success, each
     * with its own key.
     */
    private void incrementRebellionCounter(String keyName) {
        try {
            SharedPreferences mSharedPrefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String dbString = mSharedPrefs.getString(keyName, "0#0#0#0#0#0");
            String field1_str = GameUtils.getField(dbString, 0);
            String field2_str = GameUtils.getField(dbString, 1);
            String field3_str = GameUtils.getField(dbString, 2);
            String field4_str = GameUtils.getField(dbString, 3);
            String field5_str = GameUtils.getField(dbString, 4);
            String field6_str = GameUtils.getField(dbString, 5);

            if (field1_str.equals("0") || field2_str.equals("0") || field3_str.equals("0") || field4_str.equals("0") || field5_str.equals("0")) {

                String isyan_sayisi = GameUtils.replaceField(dbString, "#", 5, String.valueOf(Long.parseLong(field6_str) + 1));
                SharedPreferences.Editor mPref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                mPref.putString(keyName, isyan_sayisi);
                // apply writes to disk later but updates the in-memory values at once, so later
                // reads in the same handler see the increment.
                mPref.apply();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public LinearLayout icerik;
    public ImageButton ulke_ikon;

    /**
     * Copy of countryIndex; showConsulateDialog reads the record through this one.
     */
    public int sira;

    /**
     * Builds the consulate dialog from field 30 of the record, a nine-part '-' block. Subfield 0
     * is the leader percentage, subfields 1 and 2 mark the two purchased steps, and subfield 7 is
     * the agents for sale. Buttons 1 and 2 buy the steps, 3 and 4 send envoys that raise subfield
     * 0, 5 buys the agents and 6 opens the credit dialog. Each purchase handler closes this dialog
     * and calls this method again, so the dialog is rebuilt from the saved record.
     */
    private void showConsulateDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_konsolos_ekran);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final long priceOne;
            final long priceTwo;
            long priceThree;
            long priceFour;
            long priceFive;

            final TextView und5872118_text_ust = dialog.findViewById(R.id.kon587114_text_ust);
            final TextView und5872118_text_orta = dialog.findViewById(R.id.kon587114_text_orta);

            final ImageButton und5872_btn_0 = dialog.findViewById(R.id.kon587114_btn_detay);
            final Button und5872118_btn_1 = dialog.findViewById(R.id.kon587114_btn_bina);
            final Button und5872118_btn_2 = dialog.findViewById(R.id.kon587114_btn_adam);
            final Button und5872118_btn_3 = dialog.findViewById(R.id.kon587114_btn_ek1);
            final Button und5872118_btn_4 = dialog.findViewById(R.id.kon587114_btn_ek2);
            final Button und5872118_btn_5 = dialog.findViewById(R.id.kon587114_btn_ek3);
            final Button und5872118_btn_6 = dialog.findViewById(R.id.kon587114_btn_ek4);


            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            // The player's own symbol labels every price. sys_izin_konsolos is one cooldown shared
            // by envoys, the agent purchase and credit.
            String sym = preferences.getString("oyuncu_sembol", "TL");
            String valueIzin = preferences.getString("sys_izin_konsolos", "0");

            String valueX = preferences.getString("oyunULKE" + sira, ""); //Mevcut ülke kaydı

            String subStg1 = GameUtils.getField(valueX, 3);
            String subStg2 = GameUtils.getField(valueX, 12);
            String ulkeIsmi = GameUtils.getSubField(subStg2, 1);

            //------------------------------------Subkota 30--------------------------------------------
            String subStgKonsolos = GameUtils.getField(valueX, 30);//30. alt kota - KONSOLOSLUK BİLGİLERİ
            String konsAtgLider = GameUtils.getSubField(subStgKonsolos, 0);
            String konsAtgSahip = GameUtils.getSubField(subStgKonsolos, 1);
            String konsAtgPlc = GameUtils.getSubField(subStgKonsolos, 2);
            String konsAtmKmp = GameUtils.getSubField(subStgKonsolos, 7);
            //----------------------------------------------------------------------------------------


            //------------------------------------Subkota 25--------------------------------------------
            String subStgBagis = GameUtils.getField(valueX, 25);//25. alt kota
            String bagIzin = GameUtils.getSubField(subStgBagis, 0);
            String bagTur = GameUtils.getSubField(subStgBagis, 1);
            String bagMiktar = GameUtils.getSubField(subStgBagis, 2);
            String bagGun = GameUtils.getSubField(subStgBagis, 3);
            //----------------------------------------------------------------------------------------

            priceOne = Long.parseLong(subStg1) * 3843L;
            // All prices scale with field 3 of the record. With 1,000,000 there, the two steps
            // cost 3,843,000 and 2,638,000 and the two envoys 641,000 and 738,000. Agents cost
            // 382,000 each by the count in subfield 7, so 3 agents cost 1,146,000.
            priceTwo = Long.parseLong(subStg1) * 2638L;
            priceThree = Long.parseLong(subStg1) * 641L;
            priceFour = Long.parseLong(subStg1) * 738L;
            priceFive = Long.parseLong(konsAtmKmp) * 382000L;

            //----------------------------------------------------------------------------------------

            try {
                SpannableString ara1 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_aa1), "#000000", 1f);
                SpannableString ara2 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_aa2), "#000000", 1f);

                SpannableString ara3 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb1), "#000000", 1f);
                SpannableString ara4 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb2), "#000000", 1f);
                // The agent button label includes the agent count, for example " (3x)".
                SpannableString ara5 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb3) + " (" + konsAtmKmp + "x)", "#000000", 1f);
                SpannableString ara6 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_bb4), "#000000", 1f);

                SpannableString ara7 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceOne)) + " " + sym, "#a6001a", 0.9f);
                SpannableString ara8 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceTwo)) + " " + sym, "#a6001a", 0.9f);
                SpannableString ara9 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceThree)) + " " + sym, "#a6001a", 0.9f);
                SpannableString araA = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceFour)) + " " + sym, "#a6001a", 0.9f);
                SpannableString araB = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(priceFive)) + " " + sym, "#a6001a", 0.9f);

                //------------Buton bedelleri-----------------------
                und5872118_btn_3.setText(TextUtils.concat(ara3, "\n", ara9));
                und5872118_btn_4.setText(TextUtils.concat(ara4, "\n", araA));
                und5872118_btn_5.setText(TextUtils.concat(ara5, "\n", araB));

                //--------------------------------------------------------------------------------------
                try {
                    //Her açılışta kurulu mu, değil mi diye bakıyoruz. Eğer "1" ise ekranı buna göre oluşturuyoruz.
                    if (konsAtgSahip.equals("1")) {
                        // With both steps bought, the two purchase buttons are hidden and the four
                        // extra buttons appear.
                        if (konsAtgPlc.equals("1")) {
                            und5872118_btn_1.setText(TextUtils.concat(ara1));
                            und5872118_btn_1.setVisibility(View.GONE);
                            und5872118_btn_1.setEnabled(false);
                            und5872118_btn_1.setAlpha(0.4f);

                            und5872118_btn_2.setText(TextUtils.concat(ara2));
                            und5872118_btn_2.setVisibility(View.GONE);
                            und5872118_btn_2.setEnabled(false);
                            und5872118_btn_2.setAlpha(0.4f);

                            setButtonsEnabled(und5872118_btn_3, und5872118_btn_4, und5872118_btn_5, und5872118_btn_6, true);

                            // A running cooldown overrides everything else for buttons 3 to 5 and
                            // shows the days left on each.
                            if (Integer.parseInt(valueIzin) > 0) { //İzin verildiyse
                                und5872118_btn_3.setEnabled(false);
                                und5872118_btn_3.setAlpha(0.4f);
                                und5872118_btn_4.setEnabled(false);
                                und5872118_btn_4.setAlpha(0.4f);
                                und5872118_btn_5.setEnabled(false);
                                und5872118_btn_5.setAlpha(0.4f);

                                und5872118_btn_3.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                und5872118_btn_4.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                und5872118_btn_5.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                            } else {
                                // At leader percentage 100 the envoy handlers cannot raise it
                                // further, since they cap it at 100, so both envoy buttons are
                                // disabled. Zero or fewer agents for sale disables the agent
                                // button.
                                if (konsAtgLider.equals("100")) {
                                    und5872118_btn_3.setEnabled(false);
                                    und5872118_btn_3.setAlpha(0.4f);
                                    und5872118_btn_3.setText(TextUtils.concat(ara3));

                                    und5872118_btn_4.setEnabled(false);
                                    und5872118_btn_4.setAlpha(0.4f);
                                    und5872118_btn_4.setText(TextUtils.concat(ara4));
                                }
                                if (Long.parseLong(konsAtmKmp) <= 0) {
                                    und5872118_btn_5.setEnabled(false);
                                    und5872118_btn_5.setAlpha(0.4f);
                                    und5872118_btn_5.setText(TextUtils.concat(ara5));
                                }
                            }

                            try {
                                // The credit button needs leader percentage 100, no running credit
                                // in subfield 0 of field 25, and no cooldown. A running credit
                                // shows its kind, amount and days: AL as a debt with the red bank
                                // icon, VER as a claim with the green one.
                                if (konsAtgLider.equals("100")) {
                                    if (bagIzin.equals("1")) { //Bir süreçtesek
                                        und5872118_btn_6.setEnabled(false);
                                        und5872118_btn_6.setAlpha(0.4f);
                                        und5872118_btn_6.setGravity(Gravity.CENTER_VERTICAL);

                                        if (bagTur.equals("AL")) {
                                            und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e1), "-", GameUtils.formatNumber(bagMiktar) + " " + sym + "\n", getResources().getString(R.string.adamlar_sure) + bagGun + " " + getResources().getString(R.string.sadece_gun))); //Süreç varken
                                            setButtonIcon(und5872118_btn_6, R.drawable.banka_bina_red);
                                        } else if (bagTur.equals("VER")) {
                                            und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.kredi4271135_msg_e2), "+", GameUtils.formatNumber(bagMiktar) + " " + sym + "\n", getResources().getString(R.string.adamlar_sure) + bagGun + " " + getResources().getString(R.string.sadece_gun))); //Süreç varken
                                            setButtonIcon(und5872118_btn_6, R.drawable.banka_bina_green);
                                        }
                                    } else {
                                        if (Integer.parseInt(valueIzin) <= 0) {
                                            und5872118_btn_6.setEnabled(true);
                                            und5872118_btn_6.setAlpha(1f);
                                            und5872118_btn_6.setText(TextUtils.concat(ara6));
                                        } else {
                                            und5872118_btn_6.setEnabled(false);
                                            und5872118_btn_6.setAlpha(0.4f);
                                            und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                        }
                                    }
                                } else {
                                    und5872118_btn_6.setEnabled(false);
                                    und5872118_btn_6.setAlpha(0.4f);
                                    if (Integer.parseInt(valueIzin) <= 0) {
                                        und5872118_btn_6.setText(TextUtils.concat(ara6));
                                    } else {
                                        und5872118_btn_6.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), valueIzin, " ", getResources().getString(R.string.sadece_gun)));
                                    }
                                }
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                        } else {
                            // With only the first step bought, button 1 stays visible but disabled
                            // with the check icon, and button 2 becomes the purchase.
                            setButtonIcon(und5872118_btn_1, R.drawable.resim_uygun);
                            und5872118_btn_1.setText(TextUtils.concat(ara1));
                            und5872118_btn_1.setVisibility(View.VISIBLE);
                            und5872118_btn_1.setEnabled(false);
                            und5872118_btn_1.setAlpha(0.4f);

                            setButtonIcon(und5872118_btn_2, R.drawable.resim_hata);
                            und5872118_btn_2.setText(TextUtils.concat(ara2, "\n", ara8));
                            und5872118_btn_2.setVisibility(View.VISIBLE);
                            und5872118_btn_2.setEnabled(true);
                            und5872118_btn_2.setAlpha(1f);

                            setButtonsEnabled(und5872118_btn_3, und5872118_btn_4, und5872118_btn_5, und5872118_btn_6, false);
                        }
                    } else {
                        //Kurulu değil
                        setButtonIcon(und5872118_btn_1, R.drawable.resim_hata);
                        // With nothing bought, only button 1 can be bought; button 2 stays
                        // disabled until the first step is saved.
                        und5872118_btn_1.setText(TextUtils.concat(ara1, "\n", ara7));
                        und5872118_btn_1.setVisibility(View.VISIBLE);
                        und5872118_btn_1.setEnabled(true);
                        und5872118_btn_1.setAlpha(1f);
                        und5872118_btn_2.setText(TextUtils.concat(ara2, "\n", ara8));
                        und5872118_btn_2.setVisibility(View.VISIBLE);
                        und5872118_btn_2.setEnabled(false);
                        und5872118_btn_2.setAlpha(0.4f);

                        setButtonsEnabled(und5872118_btn_3, und5872118_btn_4, und5872118_btn_5, und5872118_btn_6, false);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                try {
                    und5872118_text_ust.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.konsolos4733_ust) + "\n", "#633517", 1.1f), GameUtils.styledText(" ( " + ulkeIsmi + " )", "#000000", 0.7f)));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                //------------Metinler-----------------------------------------------------------
                try {
                    // ara1 to ara4 are reused for the middle text after the button labels above
                    // have been set.
                    ara1 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f);
                    ara4 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f);

                    if (konsAtgSahip.equals("1")) {
                        // The leader percentage is shown only when both steps are bought;
                        // otherwise "-" stands in its place.
                        ara2 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez2) + "\n", "#004d33", 0.9f);
                        if (konsAtgPlc.equals("1")) {
                            ara3 = GameUtils.styledText("%" + konsAtgLider, "#633517", 0.9f);
                        } else {
                            ara3 = GameUtils.styledText("-", "#a6001a", 0.9f);
                        }
                    } else {
                        ara2 = GameUtils.styledText("-\n", "#a6001a", 0.9f);
                        ara3 = GameUtils.styledText("-", "#a6001a", 0.9f);
                    }

                    und5872118_text_orta.setText(TextUtils.concat(ara1, ara2, ara4, ara3));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                //-------------------------------------------------------------------------------
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            //Detay gösteren buton
            und5872_btn_0.setOnClickListener(v -> showConsulateInfo(v));

            //Satın alma listeleri
            und5872118_btn_1.setOnClickListener(v -> purchaseUpgradeOne(priceOne, subStgKonsolos, valueX, dialog, v));

            // Each handler receives the field 30 block and the whole record captured now. After
            // saving it rebuilds this dialog, so later taps use fresh values.
            und5872118_btn_2.setOnClickListener(v -> purchaseUpgradeTwo(priceTwo, subStgKonsolos, valueX, dialog, v));

            und5872118_btn_3.setOnClickListener(v -> sendConsulateEnvoy(priceThree, konsAtgLider, subStgKonsolos, valueX, dialog, v));

            und5872118_btn_4.setOnClickListener(v -> sendConsulateEnvoyLarge(priceFour, konsAtgLider, subStgKonsolos, valueX, dialog, v));

            //---------Adam gönderme işlemi--------------------------------------------------------
            und5872118_btn_5.setOnClickListener(v -> purchaseAgents(priceFive, konsAtmKmp, subStgKonsolos, valueX, dialog, v));

            // Button 6 closes this dialog and opens the credit dialog through
            // dismissDialogDebounced.
            und5872118_btn_6.setOnClickListener(v -> dismissDialogDebounced(dialog, v));
            dialog.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage()); //Hata mesajı göster
        }
    }

    /**
     * Sets the enabled state and visibility only; callers set alpha separately where they want a
     * dimmed but visible button.
     */
    private void setButtonState(Button button, boolean enabled, int visibility) {
        try {
            button.setEnabled(enabled);
            button.setVisibility(visibility);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Shows and enables the four buttons, or hides and disables them
    private void setButtonsEnabled(Button button1, Button button2, Button button3, Button button4, boolean enabled) {
        try {
            float alpha;
            if (enabled) {
                alpha = 1f;
                button1.setVisibility(View.VISIBLE);
                button1.setEnabled(true);
                button1.setAlpha(alpha);
                button2.setVisibility(View.VISIBLE);
                button2.setEnabled(true);
                button2.setAlpha(alpha);
                button3.setVisibility(View.VISIBLE);
                button3.setEnabled(true);
                button3.setAlpha(alpha);
                button4.setVisibility(View.VISIBLE);
                button4.setEnabled(true);
            } else {
                alpha = 0.4f;
                button1.setVisibility(View.GONE);
                button1.setEnabled(false);
                button1.setAlpha(alpha);
                button2.setVisibility(View.GONE);
                button2.setEnabled(false);
                button2.setAlpha(alpha);
                button3.setVisibility(View.GONE);
                button3.setEnabled(false);
                button3.setAlpha(alpha);
                button4.setVisibility(View.GONE);
                button4.setEnabled(false);
            }
            // button4 gets its alpha here for both branches, so it ends with the same alpha as the
            // other three.
            button4.setAlpha(alpha);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }



    /**
     * Every step is wrapped in try/catch, so a malformed record logs through GameUtils.logError and leaves the
     * dialog partly filled rather than crashing the activity.
     */
    private void showPuppetStateDialog(){
        // Field 24 of the record is the puppet block read below. Subfield 0 "1" means a puppet
        // state exists, subfield 2 selects its kind, subfield 3 is its progress percent and
        // subfield 4 its charges. Without a puppet state the two purchase buttons show. With one
        // below 100 progress, everything is hidden and the progress is shown; at 100 or more the
        // three charge actions appear.
        try {

            //PUPPET STATUS DURUM DIALOG

            final String[] satisFiyat5345={"100000000","200000000"};

            // The two prices, 100,000,000 and 200,000,000, travel as one array; satinAlOne reads
            // index 0 and satinAlTwo index 1.
            Button btn1,btn2,btn3,btn4,btn5;
            TextView txtUst;
            ImageButton kapatButon;

            // XML özellikleri atanıyor
            Dialog myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_kukla_devlet1);
            myDialog.setCancelable(true);

            kapatButon = myDialog.findViewById(R.id.xml_custom_puppet_btn_kapat);
            txtUst = myDialog.findViewById(R.id.xml_custom_puppet_text_ust);

            btn1 = myDialog.findViewById(R.id.xml_custom_puppet_btn_orta1);
            btn2 = myDialog.findViewById(R.id.xml_custom_puppet_btn_orta2);
            btn3 = myDialog.findViewById(R.id.xml_custom_puppet_btn_orta3);
            btn4 = myDialog.findViewById(R.id.xml_custom_puppet_btn_orta4);
            btn5 = myDialog.findViewById(R.id.xml_custom_puppet_btn_orta5);

            SharedPreferences oyuncu3 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String bilgi = GameUtils.getField(oyuncu3.getString("oyunULKE"+ countryIndex, ""), 24);
            String durum= GameUtils.getSubField(bilgi,0);
            String alt_durum= GameUtils.getSubField(bilgi,2);
            String gelisim= GameUtils.getSubField(bilgi,3);
            String ekstra_son= GameUtils.getSubField(bilgi,4);

            try {
                SpannableString btnYazi1 = GameUtils.styledText(getResources().getString(R.string.kukla_hd_btn1)+"\n","#000000",1.0f);
                SpannableString btnYazi2 = GameUtils.styledText(getResources().getString(R.string.kukla_hd_btn2)+"\n","#000000",1.0f);
                // Prices are labelled with a fixed " $" rather than the player's symbol.
                SpannableString fiyatYazi1 = GameUtils.styledText(GameUtils.formatNumber(satisFiyat5345[0])+" $","#a02128",0.8f);
                SpannableString fiyatYazi2 = GameUtils.styledText(GameUtils.formatNumber(satisFiyat5345[1])+" $","#a02128",0.8f);
                btn1.setText(TextUtils.concat(btnYazi1, fiyatYazi1));
                btn2.setText(TextUtils.concat(btnYazi2, fiyatYazi2));
            }catch (Exception e){ GameUtils.logError(e.getMessage());}

            try {
                String[] islemler={getResources().getString(R.string.kukla_hd_aa1),
                        getResources().getString(R.string.kukla_hd_aa2)};

                SpannableString zpYazi = GameUtils.styledText(getResources().getString(R.string.kukla_hd_zp),"#a02128",1.0f);
                SpannableString gelisimYazi = GameUtils.styledText("%"+gelisim,"#154889",1.0f);
                // Subfield 2 indexes the two kind labels: satinAlOne stores 0 and satinAlTwo 1,
                // matching the toasts they show. Any other value throws, and the header text is
                // left unset.
                SpannableString islemYazi = GameUtils.styledText(islemler[Integer.parseInt(alt_durum)],"#7b5141",1.0f);
                SpannableString sonYazi = GameUtils.styledText(getResources().getString(R.string.kukla_son)+" ("+ekstra_son+"x)","#317f43",1.0f);
                CharSequence ustYazi;

                if(durum.equals("1")){
                    // The actions unlock at progress 100; satinAlOne seeds progress with 1 and
                    // satinAlTwo with 2.
                    if(Integer.parseInt(gelisim)>=100){
                    //SATIN AL BUTONLARINI GİZLE
                    setButtonState(btn1, false, View.GONE);
                    setButtonState(btn2, false, View.GONE);

                    // Harvest and the mineral bonus need one charge; the strike needs two, since
                    // vuruYap subtracts two.
                    if(Integer.parseInt(ekstra_son)>0) {
                        setButtonState(btn3, true, View.VISIBLE);
                    }else{
                        setButtonState(btn3, false, View.VISIBLE);
                        btn3.setAlpha(0.4f);
                    }

                    if(Integer.parseInt(ekstra_son)>0) {
                        setButtonState(btn4, true, View.VISIBLE);
                    }else{
                        setButtonState(btn4, false, View.VISIBLE);
                        btn4.setAlpha(0.4f);
                    }

                    if(Integer.parseInt(ekstra_son)>=2) {
                        setButtonState(btn5, true, View.VISIBLE);
                    }else{
                        setButtonState(btn5, false, View.VISIBLE);
                        btn5.setAlpha(0.4f);
                    }

                    ustYazi = TextUtils.concat(islemYazi, "\n\n", zpYazi, sonYazi);

                    }else{
                        //YETKİNLİK TAM DEĞİL
                    setButtonState(btn1, false, View.GONE);
                    setButtonState(btn2, false, View.GONE);
                    setButtonState(btn3, false, View.GONE);
                    setButtonState(btn4, false, View.GONE);
                    setButtonState(btn5, false, View.GONE);

                    ustYazi = TextUtils.concat(islemYazi, "\n\n", zpYazi, gelisimYazi);
                    }
                }else{
                    setButtonState(btn1, true, View.VISIBLE);
                    setButtonState(btn2, true, View.VISIBLE);

                    setButtonState(btn3, false, View.GONE);
                    setButtonState(btn4, false, View.GONE);
                    setButtonState(btn5, false, View.GONE);

                    ustYazi = TextUtils.concat(zpYazi, gelisimYazi);
                }

                txtUst.setText(ustYazi);
            }catch (Exception e){ GameUtils.logError(e.getMessage());}

            // Close uses durdur, which honours the same 640 ms window as the action buttons.
            kapatButon.setOnClickListener(vie-> durdur(myDialog,vie));
            btn1.setOnClickListener(view -> satinAlOne(satisFiyat5345,myDialog,view));
            btn2.setOnClickListener(view -> satinAlTwo(satisFiyat5345,myDialog,view));
            btn3.setOnClickListener(view -> hasatYap(myDialog,view));
            btn4.setOnClickListener(view -> ekstraFe(myDialog,view));
            btn5.setOnClickListener(view -> vuruYap(myDialog,view));

            myDialog.show();

        }catch (Exception e){ GameUtils.logError(e.getMessage());}


    }

    /**
     * Opens the credit dialog. Three amounts, 50,000,000, 65,000,000 and 80,000,000, fill the
     * spinner, and a day count is rolled for each when the dialog opens: 10 to 14, 20 to 25 and 30
     * to 35. The radio group sets countryCode to AL or VER. karaOnay then turns the choice into a
     * credit stored in field 25.
     */
    private void showCreditDialog(){
        //KREDİ NOT CUSTOM DİALOG

        try{
            final String[] karaDeger={"50000000","65000000","80000000"};
            final String[] sonuc5345={String.valueOf(GameUtils.randomInt(10,14)),
                    String.valueOf(GameUtils.randomInt(20,25)),String.valueOf(GameUtils.randomInt(30,35))};

            Dialog myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_konsolos_kredi);
            myDialog.setCancelable(true);
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            RadioGroup radioGrup=myDialog.findViewById(R.id.cus_konsolos7244_radio_grup);
            Spinner listePara=myDialog.findViewById(R.id.cus_konsolos7244_spin);
            Button gonderButon=myDialog.findViewById(R.id.cus_konsolos7244_btn_onay);

            try{
                //OYUNCU EKRANDAN GELEN KULLANICI PARA BİRİMİNİ AL
                SharedPreferences oyuncu = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
                String param=oyuncu.getString("oyuncu_sembol","TL");
                String[] poz2={
                        GameUtils.formatNumber(karaDeger[0])+" "+param,
                        GameUtils.formatNumber(karaDeger[1])+" "+param,
                        GameUtils.formatNumber(karaDeger[2])+ " "+param};

                ArrayAdapter<String>dataAdapter2=new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,poz2);
                dataAdapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
                listePara.setAdapter(dataAdapter2);
            }catch (Exception e){GameUtils.logError(e.getMessage());}


            //RADIO GRUP EKLENDİ
            radioClick(radioGrup, radioGrup.getCheckedRadioButtonId());
            // The radioClick call above syncs countryCode with the checked button before any
            // change. With nothing checked the id is -1 and countryCode keeps its last value,
            // which is AL on a fresh instance.
            radioGrup.setOnCheckedChangeListener((radioGroup, i) -> radioClick(radioGroup,i));

            //onay BUTONU İŞLEMLERİ
            gonderButon.setOnClickListener(view -> karaOnay(karaDeger,listePara,sonuc5345,myDialog,view));
            myDialog.show();

        }catch (Exception e){ GameUtils.logError(e.getMessage());}

    }

    /**
     * Rewards a successful cyber mission with documents. One of three types is picked; 3 to 7, 2
     * to 4 or 1 to 3 copies are added to the matching '#' field of devlet_belgeler, and a long
     * toast shows the type's icon and the count.
     */
    private void showCyberDocumentToast(){
        //CYBER TOAST

        try{

            String[] siberSonuc111={
                    getResources().getString(R.string.siber_zep_belge_ee1),
                    getResources().getString(R.string.siber_zep_belge_ee2),
                    getResources().getString(R.string.siber_zep_belge_ee3)};

            int[] siberIkon111={R.drawable.belgeler_p1,R.drawable.belgeler_p2,R.drawable.belgeler_p3};

            SpannableString spanString3 = GameUtils.styledText(getResources().getString(R.string.siber_zep_belge_a1), "#633517", 1.1f);
            SpannableString spanString31 = GameUtils.styledText(getResources().getString(R.string.siber_zep_belge_a2), "#000000", 0.9f);
            int rast111=GameUtils.randomInt(0,2);
            SpannableString spanString32;
            int ekle=0;
            switch (rast111){
                case 0:
                    ekle=GameUtils.randomInt(3,7);
                    spanString32=GameUtils.styledText(siberSonuc111[rast111]+" ("+ekle+"x)", "#317f43", 0.9f);
                    break;
                case 1:
                    ekle=GameUtils.randomInt(2,4);
                    spanString32=GameUtils.styledText(siberSonuc111[rast111]+ " ("+ekle+"x)", "#154889", 0.9f);
                    break;
                case 2:
                    ekle=GameUtils.randomInt(1,3);
                    spanString32=GameUtils.styledText(siberSonuc111[rast111]+" ("+ekle+"x)", "#a6001a", 0.9f);
                    break;
                default:
                    spanString32=GameUtils.styledText(siberSonuc111[rast111]+" (0x)", "#317f43", 0.9f);
                    break;
            }

            SharedPreferences oyuncu3 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String belgeler= oyuncu3.getString("devlet_belgeler","0#0#0");
            // The type index is also the field index in devlet_belgeler, so type 1 adds to field
            // 1.
            int belgeTon=Integer.parseInt(GameUtils.getField(belgeler,rast111));
            saveStringPref("devlet_belgeler",GameUtils.replaceField(belgeler,"#",rast111, String.valueOf(belgeTon+ekle)));

            LayoutInflater inflater5432=getLayoutInflater();
            View layout5432=inflater5432.inflate(R.layout.toast_siber,findViewById(R.id.atx_siber5532_out));
            ImageView icerik_image5432=layout5432.findViewById(R.id.atx_siber5532_logo);
            TextView icerik_text5432=layout5432.findViewById(R.id.atx_siber5532_text);

            ((RequestBuilder) Glide.with(this)
                    .load(siberIkon111[rast111])
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata))
                    .into(icerik_image5432);

            icerik_text5432.setText(TextUtils.concat(spanString3,"\n",spanString31,spanString32));

            Toast toast = new Toast(this);
            toast.setView(layout5432);
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();

        }catch (Exception e){ GameUtils.logError(e.getMessage());}
    }

    /**
     * Opens the alliance dialog for the country's alliance in field 1. NATO and SCO use fixed name
     * and description strings, and OZEL reads them from fields 8 and 9 of kurulus_detay3. Any
     * other value hides the send button and shows a message. fillAllianceInfo then decides whether
     * the player may send a request.
     */
    private void showAllianceDialog(){
        //KURULUŞ BİLGİLENDİRME

        try{

            Dialog myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_kurulus_ortak);
            myDialog.setCancelable(true);
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView txtBilgi=myDialog.findViewById(R.id.custom_kuru_ortak_detay);
            Button btn=myDialog.findViewById(R.id.custom_kuru_ortak_gonder);

            try{

                SharedPreferences oyuncu=getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
                String kurulBilgiler=oyuncu.getString("kurulus_detay3",
                        "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String kurulAdi=oyuncu.getString("oyuncu_kurulus","YOK");
                String 我的_devlet=oyuncu.getString("oyunULKE"+countryIndex,"");
                String aliansAdi=GameUtils.getField(我的_devlet,1);
                String 我的_konum=GameUtils.getField(我的_devlet,17);
                String 我的_yonetim=GameUtils.getField(我的_devlet,26);
                String 計=oyuncu.getString("sys_kalan_opera2","0");
                String birlikIsim;
                String birlikAciklama;


                // fillAllianceInfo receives the country's alliance, the player's alliance, the
                // field 17 state, the field 26 flag and the sys_kalan_opera2 cooldown, in that
                // order.
                switch (aliansAdi){
                    case "NATO":
                        birlikIsim=getResources().getString(R.string.birlik_isim1);
                        birlikAciklama=getResources().getString(R.string.birlik_uzun1);
                        fillAllianceInfo(aliansAdi,kurulAdi,我的_konum,我的_yonetim,計,btn,txtBilgi,birlikIsim,birlikAciklama);
                        break;

                    case "SCO":
                        birlikIsim=getResources().getString(R.string.birlik_isim2);
                        birlikAciklama=getResources().getString(R.string.birlik_uzun2);
                        fillAllianceInfo(aliansAdi,kurulAdi,我的_konum,我的_yonetim,計,btn,txtBilgi,birlikIsim,birlikAciklama);
                        break;

                    case "OZEL":
                        birlikIsim=GameUtils.getField(kurulBilgiler,8);
                        birlikAciklama=GameUtils.getField(kurulBilgiler,9);
                        fillAllianceInfo(aliansAdi,kurulAdi,我的_konum,我的_yonetim,計,btn,txtBilgi,birlikIsim,birlikAciklama);
                        break;
                    default:
                        btn.setEnabled(false);
                        btn.setVisibility(View.GONE);
                        txtBilgi.setText(TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_ortak736_yok),"#a6001a",0.9f)));
                        break;
                }


            }catch (Exception ex){ GameUtils.logError(ex.getMessage());}


            // gonderi runs the request; when fillAllianceInfo has hidden or disabled the button,
            // it cannot be tapped.
            btn.setOnClickListener(view -> gonderi(myDialog,view));
            myDialog.show();
        }catch (Exception e){ GameUtils.logError(e.getMessage());}
    }
    public ImageButton extraButton;

    /**
     * Opens the mineral purchase dialog. The ten entries of mCosts are unit prices in the same
     * order as the ten subfields of field 29 and the names maden_ad01 to 10; each spinner label
     * shows the country's stock. Choosing a mineral sets the seek bar's maximum to that stock, and
     * moving the bar prices the choice. The send button hands spinner, bar and prices to
     * buyResources.
     */
    private void showMiningDialog() {
        try {
            String[] mCosts = {"6235", "7694", "4471", "4598", "2049", "5279", "3761", "3529", "5841", "9218"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // 1 is the value of Window.FEATURE_NO_TITLE.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_states_maden);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView imgView = dialog.findViewById(R.id.xml_maden_stat_resim);
            final Spinner spinnerView = dialog.findViewById(R.id.xml_maden_stat_spin);
            final SeekBar seekView = dialog.findViewById(R.id.xml_maden_stat_seek);
            final TextView detailTextView = dialog.findViewById(R.id.xml_maden_stat_detay);
            final TextView priceText = dialog.findViewById(R.id.xml_maden_stat_fiyat);
            ImageButton closeButton = dialog.findViewById(R.id.xml_maden_stat_kapat);
            final Button sendButton = dialog.findViewById(R.id.xml_maden_stat_gonder);
            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String sPrefOnu = preferences.getString("oyuncu_sembol", "TL");
            String preAnahtar = preferences.getString("oyunULKE" + countryIndex, "");
            String dataValue = GameUtils.getField(preAnahtar, 29);
            String e1 = GameUtils.getSubField(dataValue, 0);
            String e2 = GameUtils.getSubField(dataValue, 1);
            String e3 = GameUtils.getSubField(dataValue, 2);
            String e4 = GameUtils.getSubField(dataValue, 3);
            String e5 = GameUtils.getSubField(dataValue, 4);
            String e6 = GameUtils.getSubField(dataValue, 5);
            String e7 = GameUtils.getSubField(dataValue, 6);
            String e8 = GameUtils.getSubField(dataValue, 7);
            String e9 = GameUtils.getSubField(dataValue, 8);
            String e10 = GameUtils.getSubField(dataValue, 9);
            final String[] elementLevels = {e1, e2, e3, e4, e5, e6, e7, e8, e9, e10};
            final String[] elementNames = {getResources().getString(R.string.maden_ad01),
                    getResources().getString(R.string.maden_ad02), getResources().getString(R.string.maden_ad03),
                    getResources().getString(R.string.maden_ad04), getResources().getString(R.string.maden_ad05),
                    getResources().getString(R.string.maden_ad06), getResources().getString(R.string.maden_ad07),
                    getResources().getString(R.string.maden_ad08), getResources().getString(R.string.maden_ad09),
                    getResources().getString(R.string.maden_ad10)};
            String[] spinnerItems = {getResources().getString(R.string.maden_ad01) + " ( " + e1 + " )",
                    getResources().getString(R.string.maden_ad02) + " ( " + e2 + " )",
                    getResources().getString(R.string.maden_ad03) + " ( " + e3 + " )",
                    getResources().getString(R.string.maden_ad04) + " ( " + e4 + " )",
                    getResources().getString(R.string.maden_ad05) + " ( " + e5 + " )",
                    getResources().getString(R.string.maden_ad06) + " ( " + e6 + " )",
                    getResources().getString(R.string.maden_ad07) + " ( " + e7 + " )",
                    getResources().getString(R.string.maden_ad08) + " ( " + e8 + " )",
                    getResources().getString(R.string.maden_ad09) + " ( " + e9 + " )",
                    getResources().getString(R.string.maden_ad10) + " ( " + e10 + " )"};
            try {
                priceText.setText(TextUtils.concat(getResources().getString(R.string.savas_secilen) + "0",
                        "\n", getResources().getString(R.string.maliyet) + "0 " + sPrefOnu));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems);
            adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerView.setAdapter(adapter);
            spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long itemId) {
                    try {
                        CharSequence strMiktar01;
                        // Max and progress go to 0 before the new maximum is set, so every mineral
                        // choice starts at quantity 0.
                        seekView.setMax(0);
                        seekView.setProgress(0);
                        seekView.setMax(Integer.parseInt(elementLevels[position]));
                        // A mineral the country has none of hides the bar, the price and the send
                        // button, and shows maden_yok in red.
                        if (Integer.parseInt(elementLevels[position]) > 0) {
                            seekView.setVisibility(View.VISIBLE);
                            sendButton.setVisibility(View.VISIBLE);
                            priceText.setVisibility(View.VISIBLE);
                            detailTextView.setTextColor(Color.parseColor("#004d33"));
                            strMiktar01 = TextUtils.concat(elementNames[position], "\n", getResources()
                                    .getString(R.string.maden_birim_fiyat), GameUtils.formatNumber(mCosts[position]), " ", sPrefOnu);
                        } else {
                            seekView.setVisibility(View.GONE);
                            sendButton.setVisibility(View.GONE);
                            priceText.setVisibility(View.GONE);
                            detailTextView.setTextColor(Color.parseColor("#a6001a"));
                            strMiktar01 = getResources().getString(R.string.maden_yok);
                        }
                        detailTextView.setText(strMiktar01);
                        // Images are looked up by the names maden_res1 to 10, built from the
                        // position.
                        String imgName = "maden_res" + (position + 1);
                        int resId = getResources().getIdentifier(imgName, "drawable", getPackageName());
                        Glide.with(Activity_ulkeler.this)
                                .load(resId)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(imgView);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            seekView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    try {
                        // The send button is enabled only for a quantity above zero. Example:
                        // mineral 0 at 6235 per unit and 12 units shows a cost of 74,820.
                        if (seekBar.getProgress() > 0) {
                            sendButton.setEnabled(true);
                            sendButton.setAlpha(1.0f);
                        } else {
                            sendButton.setEnabled(false);
                            sendButton.setAlpha(0.4f);
                        }
                        long pattern = spinnerView.getSelectedItemPosition();
                        // Price times quantity is computed in long, so a large stock cannot
                        // overflow an int.
                        long nfsms = Long.parseLong(mCosts[(int) pattern]) * (long) seekBar.getProgress();
                        String s1 = getResources().getString(R.string.savas_secilen) + seekBar.getProgress();
                        String s2 = getResources().getString(R.string.maliyet) + GameUtils.formatNumber(String.valueOf(nfsms)) + " " + sPrefOnu;
                        priceText.setText(TextUtils.concat(s1, "\n", s2));
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            });
            // Closing goes through the debounced static dismissDialog.
            closeButton.setOnClickListener(view -> dismissDialog(dialog, view));
            sendButton.setOnClickListener(v -> buyResources(spinnerView, seekView, mCosts, dialog, v));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void fillAllianceInfo(String aktifVeri, String konumVeri, String yapilandirVeri, String rutinVeri,
                                          String kalanGun, Button donusturButonu, TextView baslikText, String ulkeKodu, String ulkeKonumu) {
        // Writes the alliance text and sets the send button. The button appears only when the
        // country's alliance (aktifVeri) equals the player's (konumVeri), and then only state
        // DURUM1 allows sending. Within DURUM1, a field 26 value of "1" shows msg1, a cooldown
        // above zero shows the days left, and zero or below enables the button. Any other state
        // shows the savas text with the button disabled.
        try {
            String sPrefKur = getResources().getString(R.string.kurulus2495725871_ortak736_uygun);
            SpannableString strGridResLoc = GameUtils.styledText("\n" + sPrefKur, "#004d33", 0.9f);
            SpannableString strGridResDesc = GameUtils.styledText("(" + ulkeKodu + ") " + ulkeKonumu, "#00477e", 0.9f);
            if (aktifVeri.equals(konumVeri)) {
                baslikText.setText(TextUtils.concat(strGridResDesc, strGridResLoc));
                CharSequence strMiktar2gun;
                if (yapilandirVeri.equals("DURUM1")) {
                    if (rutinVeri.equals("1")) {
                        donusturButonu.setEnabled(false);
                        donusturButonu.setAlpha(0.4f);
                        donusturButonu.setVisibility(View.VISIBLE);
                        strMiktar2gun = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_msg1));
                    } else if (Integer.parseInt(kalanGun) <= 0) {
                        donusturButonu.setEnabled(true);
                        donusturButonu.setAlpha(1.0f);
                        donusturButonu.setVisibility(View.VISIBLE);
                        strMiktar2gun = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_gonder));
                    } else {
                        donusturButonu.setEnabled(false);
                        donusturButonu.setAlpha(0.4f);
                        donusturButonu.setVisibility(View.VISIBLE);
                        strMiktar2gun = TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalanGun, " ",
                                getResources().getString(R.string.sadece_gun));
                    }
                } else {
                    donusturButonu.setEnabled(false);
                    donusturButonu.setAlpha(0.4f);
                    donusturButonu.setVisibility(View.VISIBLE);
                    strMiktar2gun = TextUtils.concat(getResources().getString(R.string.kurulus2495725871_ortak736_savas));
                }
                donusturButonu.setText(strMiktar2gun);
            } else {
                donusturButonu.setEnabled(false);
                donusturButonu.setVisibility(View.GONE);
                baslikText.setText(TextUtils.concat(strGridResDesc));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Every write in this screen goes through here to the one preferences file. apply updates the
     * in-memory values at once and writes to disk later, so a read right after, in the same
     * method, returns the new value.
     */
    private void saveStringPref(String key, String value) {
        try {
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Send handler of the recruit dialog. expectedSignature is the player's oyuncu_adamlar_adet
     * count, verifiedPayload is field 22 of the record and atmosphereInfo the whole record. Field
     * 22 is added to the player's count, so 12 + 4 gives 16; field 22 is set to 0 and
     * sys_izin_adamlar gets a 5 to 10 cooldown. All three writes share one editor and one apply.
     */
    private void confirmCountryPurchase(String expectedSignature, String verifiedPayload,
                                        String atmosphereInfo, Dialog dialog, View clickedView) {
        try {
            // ignore repeated taps within 640 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int cooldown = GameUtils.randomInt(5, 10);
            long rand = Long.parseLong(expectedSignature);
            String sadam = String.valueOf(Long.parseLong(verifiedPayload) + rand);
            String updatedData = GameUtils.replaceField(atmosphereInfo, "#", 22, "0");
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString("oyunULKE" + countryIndex, updatedData);
            editor.putString("oyuncu_adamlar_adet", sadam);
            editor.putString("sys_izin_adamlar", String.valueOf(cooldown));
            editor.apply();
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shown instead of a spy action when the matching teknik_seviye2 flag is not "1"; the argument
     * names the missing technology.
     */
    private void showTechInfo(String kurulusListesi) {
        try {
            String systemTemp = getResources().getString(R.string.teknik_sayfa_e3);
            SpannableString tech_e1 = GameUtils.styledText(systemTemp + " !!!\n\n", "#a02128", 1.1f);
            SpannableString tech_e2 = GameUtils.styledText(getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString tech_e3 = GameUtils.styledText(kurulusListesi, "#a02128", 0.9f);
            tech_e1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, tech_e1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ReportDialog finansBox = new ReportDialog(this, getResources());
            finansBox.show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{tech_e1, tech_e2, tech_e3}, R.drawable.tekno_foto_info);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Confirm handler of the atmosphere dialog. spinnerN1 is the duration spinner and spinnerN2
     * the type spinner, as showAtmosphereDialog passes them. On a roll above 20 of 1 to 100,
     * oyuncu_atmosfer gets field 2 "1", field 3 this country, field 4 the duration position + 1,
     * field 5 the type position and field 6 "14". Otherwise only field 6 changes, to 2 to 5.
     */
    private void applyAtmosphereUpgrade(Spinner spinnerN1, Spinner spinnerN2, Button onaylaButonu, Dialog dialog, View clickedView) {
        try {
            // ignore repeated taps within 640 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int ra1 = GameUtils.randomInt(1, 100);
            if (ra1 > 20) {
                try {
                    int spinInt1 = spinnerN1.getSelectedItemPosition() + 1;
                    SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String atmosphereLevelString = sharedPref.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                    String assignedCodeStr = GameUtils.replaceField(atmosphereLevelString, "#", 2, "1");
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 3, String.valueOf(countryIndex));
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 4, String.valueOf(spinInt1));
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 5, String.valueOf(spinnerN2.getSelectedItemPosition()));
                    assignedCodeStr = GameUtils.replaceField(assignedCodeStr, "#", 6, "14");
                    saveStringPref("oyuncu_atmosfer", assignedCodeStr);
                    onaylaButonu.setEnabled(false);
                    dialog.dismiss();
                    String Data1 = getResources().getString(R.string.atmos_pp_tam);
                    SpannableString ss1 = GameUtils.styledText(Data1, "#004d33", 0.8f);
                    ReportDialog checkDonation01 = new ReportDialog(this, getResources());
                    checkDonation01.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                try {
                    SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String atmosphereLevelString = sharedPref.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
                    // On failure only the wait in field 6 changes, so showAtmosphereDialog shows
                    // its waiting branch until that value reaches zero.
                    atmosphereLevelString = GameUtils.replaceField(atmosphereLevelString, "#", 6, String.valueOf(GameUtils.randomInt(2, 5)));
                    saveStringPref("oyuncu_atmosfer", atmosphereLevelString);
                    onaylaButonu.setEnabled(false);
                    dialog.dismiss();
                    String Data1 = getResources().getString(R.string.atmos_pp_cihaz1);
                    String Data2 = getResources().getString(R.string.atmos_pp_cihaz2);
                    String Data3 = getResources().getString(R.string.atmos_pp_cihaz3);
                    String RandomRTData = GameUtils.randomInt(1, 2) == 1 ? Data1 + "\n" + Data3 : Data2 + "\n" + Data3;
                    SpannableString ss1 = GameUtils.styledText(RandomRTData, "#a02128", 0.8f);
                    ReportDialog checkDonation01 = new ReportDialog(this, getResources());
                    checkDonation01.show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{ss1}, R.drawable.tesis_atmos_res2);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns the upgrade price for the current trade level: 10,000,000 per level for 1 to 4, 0 at
     * the top level 5, and 80,000,000 for anything else. The catch is reached only for a null
     * level, since a switch on a null String throws.
     */
    private String mapLevelToCode(String element) {
        try {
            switch (element) {
                case "1":
                    return "10000000";
                case "2":
                    return "20000000";
                case "3":
                    return "30000000";
                case "4":
                    return "40000000";
                case "5":
                    return "0";
                default:
                    return "80000000";
            }
        } catch (Exception e) {
            return "90000000";
        }
    }





    /**
     * Fires missiles at the shown country from the ballistic dialog. spinner picks one of four
     * missile types in oyuncu_fuzeler and seekBar the count; zero shows the fuze_sec warning. The
     * missiles are spent on either outcome. A roll above 36 of 1 to 100 conquers the record,
     * subtracts losses from fields 2 and 4, sets a 12 to 18 cooldown and may drop the player from
     * the alliance; failure sets a 9 to 13 cooldown.
     */
    private void launchFuze(Spinner spinner, SeekBar seekBar, Dialog dialog, View view) {
        try {
            // lastClickTime is static and shared with anlasmaRed and anlasmaKabul, so a tap
            // on any of these actions blocks the others for the next 540 to 640 ms.
            long current = SystemClock.elapsedRealtime();
            if (current - lastClickTime < 540) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            int position = spinner.getSelectedItemPosition();
            int count = seekBar.getProgress();

            if (count > 0) {
                SharedPreferences getData = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String gameYear = getData.getString("dunya_tarih", "1");
                String myAlliance = getData.getString("oyuncu_kurulus", "YOK");
                String myMissiles = getData.getString("oyuncu_fuzeler", "0#0#0#0");
                // The new missile list is built before the roll and saved in both branches; 5
                // missiles of type 0 with 3 fired become 2.
                String missiles2 = GameUtils.replaceField(myMissiles, "#", position, String.valueOf(Integer.parseInt(GameUtils.getField(myMissiles, position)) - count));

                int success = GameUtils.randomInt(1, 100);

                if (success > 36) {
                    incrementRebellionCounter("gorev_zep_fuze");
                    String data = getData.getString("oyunULKE" + countryIndex, "");
                    String alliance = GameUtils.getField(data, 1);
                    String money = GameUtils.getField(data, 2);
                    String money2 = GameUtils.getField(data, 4);
                    String currency = GameUtils.getField(data, 7);
                    String flag = GameUtils.getField(data, 8);

                    // Losses count at most 7 missiles, so firing 10 counts as 7.
                    int count_fix = Math.min(count, 7);
                    // The year from dunya_tarih is added once, not per missile. Example: 3
                    // missiles, a roll of 100,000 and year 5 take 300,005 off field 2. Both fields
                    // stop at 0.
                    int deadPop = GameUtils.randomInt(10000, 150000) * count_fix + Integer.parseInt(gameYear);
                    int deadPop2 = count_fix * GameUtils.randomInt(1000, 5000) + Integer.parseInt(gameYear);

                    long afterPop = Long.parseLong(money) - deadPop;
                    long afterPop2 = Long.parseLong(money2) - deadPop2;

                    if (afterPop < 0) {
                        afterPop = 0;
                    }
                    if (afterPop2 < 0) {
                        afterPop2 = 0;
                    }

                    // The record is '#'-separated. Field 1 is the alliance, fields 2 and 4 take
                    // the losses, field 7 is the currency shown in the report, and field 8 is the
                    // value passed to conquerCountry.
                    String dataS = GameUtils.conquerCountry(data, flag, alliance);
                    dataS = GameUtils.replaceField(dataS, "#", 2, String.valueOf(afterPop));
                    dataS = GameUtils.replaceField(dataS, "#", 4, String.valueOf(afterPop2));

                    saveStringPref("oyunULKE" + countryIndex, dataS);
                    saveStringPref("oyuncu_fuzeler", missiles2);
                    // A non-zero value keeps the missile button disabled in checkButtonsAmbess.
                    // Success gives a longer wait (12 to 18) than failure (9 to 13).
                    saveStringPref("sys_izin_balistik", String.valueOf(GameUtils.randomInt(12, 18)));

                    // Oyuncunun ittifaktan at
                    if (alliance.equals("NATO") || alliance.equals("SCO")) {
                        // Only a player in the same NATO or SCO alliance as the target is removed:
                        // oyuncu_kurulus becomes YOK and sys_kalan_basvur gets 30 to 40. An OZEL
                        // target only shows the terk toast.
                        if (alliance.equals(myAlliance)) {
                            saveStringPref("oyuncu_kurulus", "YOK");
                            int nextAuto = GameUtils.randomInt(30, 40);
                            saveStringPref("sys_kalan_basvur", String.valueOf(nextAuto));
                            if (alliance.equals("NATO")) {
                                showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                            } else {
                                showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                            }
                        }
                    } else if (alliance.equals("OZEL")) {
                        showImageToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                    }

                    // refreshUi runs before the report, so the screen behind it already shows the
                    // conquered state and the new cooldown.
                    refreshUi();
                    dialog.dismiss();

                    try {
                        // The sound is looked up by name; playSoundEffect plays it only when
                        // oyun_ses_efekt is "1".
                        int res_id = getResources().getIdentifier("ses_fuze", "raw", getPackageName());
                        playSoundEffect(res_id);
                    } catch (Exception ignored) {
                        GameUtils.logError(ignored.getMessage());
                    }

                    try {
                        SpannableString text1 = GameUtils.styledText(getResources().getString(R.string.fuze55_text1) + "\n", "#317f43", 1.0f);
                        SpannableString text2 = GameUtils.styledText(getResources().getString(R.string.fuze55_text2), "#000000", 0.9f);
                        SpannableString text3 = GameUtils.styledText(getResources().getString(R.string.kaybet_nufus), "#000000", 0.9f);

                        SpannableString text4 = GameUtils.styledText("-" + GameUtils.formatNumber(String.valueOf(deadPop)) + " " + currency + "\n", "#a02128", 0.9f);
                        SpannableString text5 = GameUtils.styledText("-" + GameUtils.formatNumber(String.valueOf(deadPop2)), "#a02128", 0.9f);

                        text2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, text2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        text3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Report order: result title, money label, money loss, population label,
                        // population loss.
                        SpannableString[] dialogContents = {text1, text2, text4, text3, text5};

                        new ReportDialog(this, getResources()).show(false, true, getResources().getString(R.string.siber64118_rapor), dialogContents, R.drawable.savas_fuze);
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                } else {
                    // başarısız
                    saveStringPref("oyuncu_fuzeler", missiles2);
                    saveStringPref("sys_izin_balistik", String.valueOf(GameUtils.randomInt(9, 13)));
                    refreshUi();
                    dialog.dismiss();
                    // A failed launch shows fuze55_text4 on a roll above 40 and fuze55_text5
                    // otherwise.
                    int defReport = GameUtils.randomInt(1, 100);
                    if (defReport > 40) {
                        try {
                            SpannableString text1 = GameUtils.styledText(getResources().getString(R.string.fuze55_text4), "#a02128", 0.8f);

                            SpannableString dialogContents[] = new SpannableString[]{text1};
                            new ReportDialog(this, getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor), dialogContents, R.drawable.savas_fuze);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            SpannableString text1 = GameUtils.styledText(getResources().getString(R.string.fuze55_text5), "#a02128", 0.8f);

                            SpannableString dialogContents[] = new SpannableString[]{text1};
                            new ReportDialog(this, getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor), dialogContents, R.drawable.savas_fuze);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                }
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.fuze_sec), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Turns a trade level into its label with stars; "3" gives seviye_durum3 with three stars,
     * while "1" and any unknown value give seviye_durum1 without stars.
     */
    private String getLevelLabel(String level) {
        String label;
        try {
            switch (level) {
                case "2":
                    label = getResources().getString(R.string.seviye_durum2) + " (★★)";
                    break;
                case "3":
                    label = getResources().getString(R.string.seviye_durum3) + " (★★★)";
                    break;
                case "4":
                    label = getResources().getString(R.string.seviye_durum4) + " (★★★★)";
                    break;
                case "5":
                    label = getResources().getString(R.string.seviye_durum5) + " (★★★★★)";
                    break;
                default:
                    label = getResources().getString(R.string.seviye_durum1);
            }
        } catch (Exception ex) {
            label = "-";
        }
        return label;
    }

    // Returns the next level code, capped at "5"; unknown codes give "1".
    private String mapLevelCode(String teknoSev) {
        // Example: "2" returns "3" and "5" stays "5"; an unknown code keeps the initial "1".
        String seviye = "1";
        try {
            switch (teknoSev) {
                case "5":
                    seviye = "5";

                    break;
                case "4":
                    seviye = "5";

                    break;
                case "3":
                    seviye = "4";

                    break;
                case "2":
                    seviye = "3";
                    break;
                case "1":
                    seviye = "2";

                    break;
            }
        } catch (Exception ignored) {

            seviye = "1";
        }
        return seviye;
    }

    /**
     * Accept handler of the peace offer. data is the record read when the offer opened and amount
     * is the balance left after paying. The record gets DURUM1 in field 17 and the balance
     * replaces oyuncu_toplam_para; refreshUi then shows the DURUM1 label.
     */
    private void anlasmaKabul(String data, long amount, Dialog dialog, View view) {
        try {
            long current = SystemClock.elapsedRealtime();
            if (current - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            String dataFix = GameUtils.replaceField(data, "#", 17, "DURUM1");
            saveStringPref("oyunULKE" + countryIndex, dataFix);
            saveStringPref("oyuncu_toplam_para", String.valueOf(amount));
            refreshUi();
            dialog.dismiss();
            showImageToast2(getResources().getString(R.string.dost57135517_a1), R.drawable.resim_uygun);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Reject handler: closes the offer and shows dost57135517_a2 with the error icon. Nothing is
     * saved, and the friendship cooldown set by updateFriendshipState stays.
     */
    private void anlasmaRed(Dialog dialog, View view) {
        try {
            long current = SystemClock.elapsedRealtime();
            if (current - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            showImageToast2(getResources().getString(R.string.dost57135517_a2), R.drawable.resim_hata);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Sets the lock state of the war, spy and secret buttons from global keys. bm_durum field 0
     * DEVAM with field 2 "1" locks the four war buttons behind the bm_kilit image; with field 2
     * "3" it locks the four spy buttons instead. Otherwise each war button is enabled when its
     * sys_izin cooldown is zero or below, and the spy buttons are enabled. The secret button
     * follows sys_izin_suikast.
     */
    private void checkButtonsAmbess() {
        try {
            SharedPreferences getData = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String remHazure = getData.getString("sys_izin_suikast", "0");

            // The default record has YOK and zeros, so nothing is locked when no vote exists.
            String bmData = getData.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmActive = GameUtils.getField(bmData, 0);
            String bmDay = GameUtils.getField(bmData, 2);

            if (bmActive.equals("DEVAM") && bmDay.equals("1")) {

                configureImageButton(actionButton12, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(actionButton2, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(actionButton32, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(actionButton4, false, 0.4f, R.drawable.bm_kilit);
            } else {

                String remCyber = getData.getString("sys_izin_siber", "0");
                String remMissile = getData.getString("sys_izin_balistik", "0");
                String remAir = getData.getString("sys_izin_ucak", "0");
                String remLand = getData.getString("sys_izin_kara", "0");

                if (Integer.parseInt(remCyber) <= 0) {
                    configureImageButton(actionButton12, true, 1.0f, R.drawable.savas_siber);
                } else {
                    configureImageButton(actionButton12, false, 0.4f, R.drawable.savas_siber);
                }

                if (Integer.parseInt(remMissile) <= 0) {
                    configureImageButton(actionButton2, true, 1.0f, R.drawable.savas_fuze);
                } else {
                    configureImageButton(actionButton2, false, 0.4f, R.drawable.savas_fuze);
                }

                if (Integer.parseInt(remAir) <= 0) {
                    configureImageButton(actionButton32, true, 1.0f, R.drawable.savas_ucak);
                } else {
                    configureImageButton(actionButton32, false, 0.4f, R.drawable.savas_ucak);
                }

                if (Integer.parseInt(remLand) <= 0) {
                    configureImageButton(actionButton4, true, 1.0f, R.drawable.savas_tank);
                } else {
                    configureImageButton(actionButton4, false, 0.4f, R.drawable.savas_tank);
                }
            }

            if (bmActive.equals("DEVAM") && bmDay.equals("3")) {

                configureImageButton(agentButton1, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(agentButton2, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(agentButton3, false, 0.4f, R.drawable.bm_kilit);
                configureImageButton(agentButton4, false, 0.4f, R.drawable.bm_kilit);
            } else {

                configureImageButton(agentButton1, true, 1.0f, R.drawable.data_frame1);
                configureImageButton(agentButton2, true, 1.0f, R.drawable.data_frame2);
                configureImageButton(agentButton3, true, 1.0f, R.drawable.data_frame3);
                configureImageButton(agentButton4, true, 1.0f, R.drawable.data_frame4);
            }

            if (Integer.parseInt(remHazure) <= 0) {
                configureImageButton(hiddenResButton, true, 1.0f, R.drawable.gizlires22);
            } else {
                configureImageButton(hiddenResButton, false, 0.4f, R.drawable.gizlires22);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Switches the joint-production item list between units and factory goods. playerCurrency
     * receives field 8 of beraber_uret from showProductionDialog and passes it on to
     * updatePriceButton as the discount. unitType is set first, since updatePriceButton and
     * beraberUretimBaslat branch on it.
     */
    private void radioSecimDegisti(String[] askerItems, Spinner askerSpinner, String playerCurrency, Button buildButton, Spinner factorySpinner, String[] factoryItems, RadioGroup categoryGroup, int checkedId) {

        try {
            ArrayAdapter<String> aAskerSpinner;
            if (checkedId == R.id.cus_beraber6155_radio_sec1) {
                unitType = "ASKER";
                aAskerSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, askerItems);
                aAskerSpinner.setDropDownViewResource(R.layout.aps_spinner_gri);
                askerSpinner.setAdapter(aAskerSpinner);

                updatePriceButton(playerCurrency, buildButton, askerSpinner, factorySpinner);
            } else if (checkedId == R.id.cus_beraber6155_radio_sec2) {
                unitType = "FABRIKA";
                // Both lists go into the same askerSpinner; factorySpinner is the quantity
                // spinner.
                aAskerSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, factoryItems);
                aAskerSpinner.setDropDownViewResource(R.layout.aps_spinner_gri);
                askerSpinner.setAdapter(aAskerSpinner);

                updatePriceButton(playerCurrency, buildButton, askerSpinner, factorySpinner);
            }
        } catch (Exception ex) {
            try {
                GameUtils.logError(ex.getMessage());
            } catch (Exception ex2) {
                GameUtils.logError(ex2.getMessage());
            }

        }
    }

    /**
     * Opens the satellite dialog from oyuncu_uydu: field 0 is "1" when a satellite is owned,
     * fields 1 and 2 are the counts for the two launch types, and field 3 is the days of cooldown.
     * A nonzero cooldown puts the days on both buttons; otherwise each button is enabled by its
     * own count. The spinner entries carry the random percentages rolled in bindViews.
     */
    private void showSatelliteDialog() {
        try {
            Dialog dialog3 = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog3.setContentView(R.layout.custom_tesis_uydu2);
            dialog3.setCancelable(true);

            Objects.requireNonNull(dialog3.getWindow())
                    .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView girisRes = dialog3.findViewById(R.id.tess_55_res);
            Spinner spin3 = dialog3.findViewById(R.id.tess_55_spin);
            Button btn31 = dialog3.findViewById(R.id.tess_55_btn1);
            Button btn32 = dialog3.findViewById(R.id.tess_55_btn2);

            try {
                RequestBuilder<Drawable> dener3 = Glide.with(this).load(R.drawable.tesis_uydu_ver2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                dener3.into(girisRes);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            ArrayAdapter<String> aTesisSpinner3;

            String[] spinner3 = {getResources().getString(R.string.te_uydu_spin1) + " (%" + rollPercent1 + ")",
                    getResources().getString(R.string.te_uydu_spin2) + " (%" + rollPercent2 + ")",
                    getResources().getString(R.string.te_uydu_spin3) + " (%" + rollPercent3 + ")",
                    getResources().getString(R.string.te_uydu_spin4) + " (%" + rollPercent4 + ")"
            };

            aTesisSpinner3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinner3);
            aTesisSpinner3.setDropDownViewResource(R.layout.aps_spinner_gri);
            spin3.setAdapter(aTesisSpinner3);

            SharedPreferences getData3 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oSymb3 = getData3.getString("oyuncu_sembol", "TL");
            String oMySatellite = getData3.getString("oyuncu_uydu", "0#0#0#0#0");
            String oSatellite = GameUtils.getField(oMySatellite, 0);
            String oSatCount = GameUtils.getField(oMySatellite, 1);
            String oSatCount2 = GameUtils.getField(oMySatellite, 2);
            String oSatDay = GameUtils.getField(oMySatellite, 3);

            // A cooldown of zero is needed before anything can be launched.
            if (Integer.parseInt(oSatDay) == 0) {
                if ((oSatellite).equals("1")) {
                    boolean isFound = false;
                    if (Long.parseLong(oSatCount) > 0) {
                        btn31.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de1), " ", "(", oSatCount, "x)"));
                        btn31.setEnabled(true);
                        btn31.setAlpha(1.0f);
                        isFound = true;
                    } else {
                        btn31.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata1)));
                        btn31.setEnabled(false);
                        btn31.setAlpha(0.4f);
                    }
                    if (Long.parseLong(oSatCount2) > 0) {
                        btn32.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_de2), " ", "(", oSatCount2, "x)"));
                        btn32.setEnabled(true);
                        btn32.setAlpha(1.0f);
                        isFound = true;
                    } else {
                        btn32.setText(TextUtils.concat(getResources()
                                .getString(R.string.te_uydu_hata2)));
                        btn32.setEnabled(false);
                        btn32.setAlpha(0.4f);
                    }
                    // The spinner is enabled only when at least one launch type is available.
                    if (isFound) {
                        spin3.setEnabled(true);
                    } else {
                        spin3.setEnabled(false);
                    }
                } else {
                    spin3.setEnabled(false);
                    btn31.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata1)));
                    btn31.setEnabled(false);
                    btn31.setAlpha(0.4f);
                    btn32.setText(TextUtils.concat(getResources()
                            .getString(R.string.te_uydu_hata2)));
                    btn32.setEnabled(false);
                    btn32.setAlpha(0.4f);
                }
            } else {
                btn31.setText(TextUtils.concat(getResources()
                                .getString(R.string.adamlar_sure), oSatDay, " ",
                        getResources().getString(R.string.sadece_gun)));
                btn32.setText(TextUtils.concat(getResources()
                                .getString(R.string.adamlar_sure), oSatDay, " ",
                        getResources().getString(R.string.sadece_gun)));
                spin3.setEnabled(false);
                btn31.setEnabled(false);
                btn31.setAlpha(0.4f);
                btn32.setEnabled(false);
                btn32.setAlpha(0.4f);
            }

            // One random value, 4 to 15, is drawn per opening and used by both buttons as the
            // cooldown stored on launch.
            int rumz3 = GameUtils.randomInt(4, 15);

            btn31.setOnClickListener(vw -> executeAttack5(oMySatellite, rumz3, btn31, btn32, dialog3, oSymb3, vw));

            btn32.setOnClickListener(vw -> executeAttack6(oMySatellite, rumz3, btn31, btn32, dialog3, oSymb3, vw));

            dialog3.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Percentages shown in the satellite spinner labels. bindViews replaces the 10 defaults with
     * random values on every start, for example 10 to 62 for the first.
     */
    public int rollPercent1=10;
    public int rollPercent2=10;
    public int rollPercent3=10;
    public int rollPercent4=10;

    /**
     * Same view as counterText.
     */
    public TextView levelText;
    /**
     * Same view as countryInfoText; onCreate animates it.
     */
    public TextView infoText;
    /**
     * Lower panel text that refreshUi writes for FETIH and YAPAYZEKA countries.
     */
    public TextView detailText;
    /**
     * Same view as terrainImage.
     */
    public ImageView flagImage;

    public ImageButton backButton;
    public ImageButton backButton2;

    public ImageButton navButtonK;
    public ImageButton actionButton1;
    public ImageButton navButtonM;
    public ImageButton actionButton3;

    public ImageButton agentButton2;
    public ImageButton agentButton3;
    public ImageButton agentButton4;

    /**
     * The four war buttons in the order cyber, missile, air and land, matching startMission's
     * SIBER, FUZE, UCAK and KARA.
     */
    public ImageButton actionButton12;
    public ImageButton actionButton2;
    public ImageButton actionButton32;
    public ImageButton actionButton4;

    public ImageButton friendshipButton;
    public ImageButton navButtonX;
    public ImageButton navButtonY;
    public ImageButton hiddenResButton;

    public ImageButton actionButton22;
    public ImageButton facilityButton2;
    public ImageButton facilityButton3;
    public ImageButton facilityButton4;

    /**
     * Collect buttons of a conquered country, one per subfield of field 27.
     */
    public Button collectButton1;
    public Button collectButton2;
    public Button collectButton3;


    /**
     * Starts a joint production order. bb_spinner_ is the item spinner, bbb_spinner_ the quantity
     * spinner with 50, 100 or 500, and discountPercent is field 8 of beraber_uret. On a roll above
     * 20 of 1 to 100 the order is saved as a ten-field '#' record in beraber_uret and the final
     * cost is taken. A failed roll closes the dialog without charging.
     */
    private void beraberUretimBaslat(Spinner bb_spinner_, Spinner bbb_spinner_, String discountPercent, Dialog dialog, View view) {
        try {
            // HIZLI ART ARDA TIKLAMALARI ENGELLE
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 750) return;
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                // The three entries are the quantities offered by the second spinner.
                String prices[] = {"50", "100", "500"};
                String bb_price = String.valueOf(bb_spinner_.getSelectedItemPosition());
                String bbb_number = prices[bbb_spinner_.getSelectedItemPosition()];
                String unitPrice;
                long productionValue;
                if (unitType.equals("ASKER")) {
                    unitPrice = GameUtils.unitPrices[bb_spinner_.getSelectedItemPosition() + 5];
                    // For units, the delivery days are quantity / 26 plus item position * 4, so
                    // 100 units at position 2 give 3 + 8 = 11. Unit prices start at index 5 of
                    // GameUtils.unitPrices.
                    productionValue = (Long.parseLong(bbb_number) / 26) + (Long.parseLong(bb_price) * 4);
                } else {
                    unitPrice = GameUtils.productPrices[bb_spinner_.getSelectedItemPosition()];
                    productionValue = Activity_fabrika.calculateCost(Long.parseLong(bbb_number), Long.parseLong(unitPrice));
                }
                long totalCost = Long.parseLong(unitPrice) * Integer.parseInt(bbb_number);
                // The discount comes off through percentOf(100 - discount, total); with the
                // default 10, the player pays percentOf(90, total).
                long finalCost = GameUtils.percentOf(100 - Integer.parseInt(discountPercent), totalCost);
                // Record fields: active flag, country, 9999, delivery days, unit type, item
                // position, quantity, cost, 10 and 15. showProductionDialog reads field 3 as days
                // left and field 9 as the factory wait.
                String tetiklenecek = "1#" + countryIndex + "#9999#" + productionValue + "#" + unitType + "#" + bb_price + "#" + bbb_number + "#" + finalCost + "#" + 10 + "#15";
                long total_ = (Long.parseLong(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0")) - finalCost);
                // Money must stay above zero after paying. The check comes before the roll, so an
                // unlucky roll never charges.
                if (total_ > 0) {
                    String ulke_bilgi = getCountryStatus(countryIndex);
                    String resim_ekle = getResources().getString(R.string.beraber825966_sayfa_kabul);
                    String resim_red_ekle = getResources().getString(R.string.beraber825966_sayfa_red);
                    resim_ekle = resim_ekle.replace("11111", ulke_bilgi);
                    resim_red_ekle = resim_red_ekle.replace("11111", ulke_bilgi);
                    // ŞANSA İŞBİRLİĞİ YAP, OLUMLU SONUÇ ÇIKMASI İÇİN BU İŞLEMİ YAPIYORUZ...
                    if (GameUtils.randomInt(1, 100) > 20) {
                        // OLUMLU SONUÇ ÇIKTI ÜRETİME KAYDET...
                        saveStringPref("beraber_uret", tetiklenecek);
                        saveStringPref("oyuncu_toplam_para", String.valueOf(total_));
                        dialog.dismiss();

                        showCustomToast(resim_ekle,
                                R.drawable.resim_uygun);
                    } else {
                        // SONUÇ OLUMLU ÇIKMADI...
                        dialog.dismiss();
                        showCustomToast(resim_red_ekle,
                                R.drawable.resim_hata);
                    }
                } else {
                    // PARA YETERSİZ
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Adds income to the player's money, stores i as field 3 of oyuncu_uydu and may move the shown
     * country's field 17 state. DURUM1 stays on a roll above 55, else it becomes DURUM2; DURUM2
     * becomes DURUM3 on a roll above 63; DURUM3 stays; anything else becomes DURUM2. All three
     * values are computed before any is saved, so a parse error writes none of them.
     */
    private void applyIncome(long f, int i) {
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // TOPLAM PARAYI GÜNCELLE
            String toplam_para = sp.getString("oyuncu_toplam_para", "0");
            // UYDU DURUMUNU GÜNCELLE
            String satellite_info = sp.getString("oyuncu_uydu", "0#0#0#0#0");
            // ÜLKENİN DURUMUNU GÜNCELLE
            String country_info = sp.getString("oyunULKE" + countryIndex, "HATA");
            String result_combination = "";
            switch (GameUtils.getField(country_info, 17)) {
                case "DURUM1":
                    if (GameUtils.randomInt(1, 100) > 55) result_combination = "DURUM1";
                    else result_combination = "DURUM2";
                    break;
                case "DURUM2":
                    if (GameUtils.randomInt(1, 100) > 63) result_combination = "DURUM3";
                    else result_combination = "DURUM2";
                    break;
                case "DURUM3":
                    result_combination = "DURUM3";
                    break;
                default:
                    result_combination = "DURUM2";
                    break;
            }
            String newTotal = String.valueOf(Long.parseLong(toplam_para) + f);
            String newSatelliteInfo = GameUtils.replaceField(satellite_info, "#", 3, String.valueOf(i));
            String newCountryInfo = GameUtils.replaceField(country_info, "#", 17, result_combination);
            this.saveStringPref("oyuncu_toplam_para", newTotal);
            this.saveStringPref("oyuncu_uydu", newSatelliteInfo);
            this.saveStringPref("oyunULKE" + countryIndex, newCountryInfo);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * First UN vote button. It writes a new bm_durum record in state OYLAMA with field 1 a random
     * 1 to 5, field 2 set to 4, field 3 a random 10 to 20 and field 5 this country. It then
     * disables both vote buttons and closes the dialog.
     */
    private void startOption1(Button b1, Button b2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 500) return;
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                String BMT = "OYLAMA#" + GameUtils.randomInt(1, 5) + "#" + 4 + "#" + GameUtils.randomInt(10, 20) + "#0#" + countryIndex + "#5#30";
                saveStringPref("bm_durum", BMT);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            b1.setEnabled(false);
            b1.setAlpha(0.4f);
            b2.setEnabled(false);
            b2.setAlpha(0.4f);
            showImageToast2(this.getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Looks up every view of activity_ulkeler and wires the main buttons to onClick. Several
     * fields are bound twice under different names, such as counterText with levelText and
     * previousButton with decreaseLevelButton, so both names act on the same views. It must run
     * before refreshUi or hideAllButtons, which use these fields without null checks.
     */
    private void bindViews() {
        try {
            contentLayout = this.findViewById(R.id.xml_ulkebilgilerTRADE_LAYOUT);
            levelText = this.findViewById(R.id.xml_ulkebilgilerSIRALAMA);
            infoText = this.findViewById(R.id.xml_ulkebilgilerUSTBILGI);
            detailText = this.findViewById(R.id.xml_ulkebilgilerORTABILGI);

            flagImage = this.findViewById(R.id.xml_ulkebilgilerBAYRAK);

            backButton = this.findViewById(R.id.xml_ulkebilgilerBTNGERI);
            decreaseLevelButton = this.findViewById(R.id.xml_ulkebilgilerYON_LEFT);
            infoButton = this.findViewById(R.id.xml_ulkebilgilerYON_RIGHT);
            backButton2 = this.findViewById(R.id.xml_ulkebilgilerBM);
            foundationButton = this.findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
            navButtonK = this.findViewById(R.id.xml_ulkebilgiler_buz_ortak);

            actionButton1 = this.findViewById(R.id.xml_ulkebilgiler_buz_adam);

            navButtonM = this.findViewById(R.id.xml_ulkebilgiler_buz_ticaret);

            actionButton3 = this.findViewById(R.id.xml_ulkebilgiler_buz_bina);

            agentButton1 = this.findViewById(R.id.xml_ulkebilgilerAJAN1);
            agentButton2 = this.findViewById(R.id.xml_ulkebilgilerAJAN2);
            agentButton3 = this.findViewById(R.id.xml_ulkebilgilerAJAN3);
            agentButton4 = this.findViewById(R.id.xml_ulkebilgilerAJAN4);

            actionButton12 = this.findViewById(R.id.xml_ulkebilgilerA1);
            actionButton2 = this.findViewById(R.id.xml_ulkebilgilerA2);
            actionButton32 = this.findViewById(R.id.xml_ulkebilgilerA3);
            actionButton4 = this.findViewById(R.id.xml_ulkebilgilerA4);

            friendshipButton = this.findViewById(R.id.xml_ulkebilgilerD1);
            navButtonX = this.findViewById(R.id.xml_ulkebilgilerD2);
            navButtonY = this.findViewById(R.id.xml_ulkebilgilerD3);
            hiddenResButton = this.findViewById(R.id.xml_ulkebilgilerD4);

            actionButton22 = this.findViewById(R.id.xml_ulkebilgilerMB1);
            facilityButton2 = this.findViewById(R.id.xml_ulkebilgilerMB2);
            facilityButton3 = this.findViewById(R.id.xml_ulkebilgilerMB3);
            facilityButton4 = this.findViewById(R.id.xml_ulkebilgilerMB4);

            collectButton1 = this.findViewById(R.id.xml_ulkebilgiler_topla1);
            collectButton2 = this.findViewById(R.id.xml_ulkebilgiler_topla2);
            collectButton3 = this.findViewById(R.id.xml_ulkebilgiler_topla3);

            counterText = this.findViewById(R.id.xml_ulkebilgilerSIRALAMA);
            countryInfoText = this.findViewById(R.id.xml_ulkebilgilerUSTBILGI);
            terrainImage = this.findViewById(R.id.xml_ulkebilgilerBAYRAK);
            previousButton = this.findViewById(R.id.xml_ulkebilgilerYON_LEFT);
            nextButton = this.findViewById(R.id.xml_ulkebilgilerYON_RIGHT);
            allianceButton = this.findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
            stateActionButton = this.findViewById(R.id.xml_ulkebilgiler_buz_adam);
            stateOptionButton = this.findViewById(R.id.xml_ulkebilgiler_buz_ortak);
            consulateButton = this.findViewById(R.id.xml_ulkebilgiler_buz_bina);
            countryMenuButton = this.findViewById(R.id.xml_ulkebilgilerKURULUSBTN);
            countryActionButton1 = this.findViewById(R.id.xml_ulkebilgilerBM);
            countryActionButton2 = this.findViewById(R.id.xml_ulkebilgilerAJAN1);
            countryActionButton3 = this.findViewById(R.id.xml_ulkebilgilerAJAN2);
            countryActionButton4 = this.findViewById(R.id.xml_ulkebilgilerAJAN3);
            countryActionButton5 = this.findViewById(R.id.xml_ulkebilgilerAJAN4);
            countryActionButton6 = this.findViewById(R.id.xml_ulkebilgilerA1);
            countryActionButton7 = this.findViewById(R.id.xml_ulkebilgilerA2);
            countryActionButton8 = this.findViewById(R.id.xml_ulkebilgilerA3);
            countryActionButton9 = this.findViewById(R.id.xml_ulkebilgilerA4);
            countryActionButton10 = this.findViewById(R.id.xml_ulkebilgilerD1);
            countryActionButton11 = this.findViewById(R.id.xml_ulkebilgilerD2);
            countryActionButton12 = this.findViewById(R.id.xml_ulkebilgilerD3);
            countryActionButton13 = this.findViewById(R.id.xml_ulkebilgilerD4);
            countryActionButton14 = this.findViewById(R.id.xml_ulkebilgilerMB1);
            countryActionButton15 = this.findViewById(R.id.xml_ulkebilgilerMB2);
            countryActionButton16 = this.findViewById(R.id.xml_ulkebilgilerMB3);
            countryActionButton17 = this.findViewById(R.id.xml_ulkebilgilerMB4);

            // All main buttons share this activity as their listener; onClick tells them apart by
            // view id.
            backButton.setOnClickListener(this);
            decreaseLevelButton.setOnClickListener(this);
            infoButton.setOnClickListener(this);
            backButton2.setOnClickListener(this);
            foundationButton.setOnClickListener(this);
            navButtonK.setOnClickListener(this);
            actionButton1.setOnClickListener(this);
            navButtonM.setOnClickListener(this);
            actionButton3.setOnClickListener(this);

            agentButton2.setOnClickListener(this);
            agentButton3.setOnClickListener(this);
            agentButton4.setOnClickListener(this);
            agentButton1.setOnClickListener(this);

            actionButton12.setOnClickListener(this);
            actionButton2.setOnClickListener(this);
            actionButton32.setOnClickListener(this);
            actionButton4.setOnClickListener(this);
            friendshipButton.setOnClickListener(this);
            navButtonX.setOnClickListener(this);
            navButtonY.setOnClickListener(this);

            hiddenResButton.setOnClickListener(this);

            actionButton22.setOnClickListener(this);
            facilityButton2.setOnClickListener(this);
            facilityButton3.setOnClickListener(this);
            facilityButton4.setOnClickListener(this);

            collectButton1.setOnClickListener(this);
            collectButton2.setOnClickListener(this);
            collectButton3.setOnClickListener(this);
            try {
                // Static button images are loaded once here. refreshUi and checkButtonsAmbess
                // later replace the images of the alliance, consulate, war, spy and secret
                // buttons.
                Glide.with(this).load(R.drawable.vektor_yon_left)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.decreaseLevelButton);
                Glide.with(this).load(R.drawable.vektor_yon_right)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.infoButton);
                Glide.with(this).load(R.drawable.fab_bina)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonK);
                Glide.with(this).load(R.drawable.adam_aba)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.actionButton1);
                Glide.with(this).load(R.drawable.fab_ticaret)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonM);
                Glide.with(this).load(R.drawable.konsolosluk)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.actionButton3);
                Glide.with(this).load(R.drawable.savas_baris)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.friendshipButton);
                Glide.with(this).load(R.drawable.savas_ekran_hand)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonX);
                Glide.with(this).load(R.drawable.gizlires11)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.navButtonY);
                Glide.with(this).load(R.drawable.gizlires22)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.hiddenResButton);
                Glide.with(this).load(R.drawable.state_zap1)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.actionButton22);
                Glide.with(this).load(R.drawable.state_zap3)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.facilityButton2);
                Glide.with(this).load(R.drawable.tesis_uydu_res)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.facilityButton3);
                Glide.with(this).load(R.drawable.tesis_atmos_res2)
                        .transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata)
                        .into(this.facilityButton4);
            } catch (Exception TETVIK2) {
                GameUtils.logError(TETVIK2.getMessage());
            }
            try {
                // Rolled once per instance, so moving to a neighbouring country rolls new spinner
                // percentages.
                rollPercent1 = GameUtils.randomInt(10, 62);
                rollPercent2 = GameUtils.randomInt(11, 70);
                rollPercent3 = GameUtils.randomInt(12, 50);
                rollPercent4 = GameUtils.randomInt(13, 55);
            } catch (Exception TETVIK1) {
                GameUtils.logError(TETVIK1.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Second UN vote button; it differs from startOption1 only in field 1, a random 2 to 5, and
     * field 2, set to 6.
     */
    private void startOption2(Button b1, Button b2, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 500) return;
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                String BMT = "OYLAMA#" + GameUtils.randomInt(2, 5) + "#" + 6 + "#" + GameUtils.randomInt(10, 20) + "#0#" + countryIndex + "#5#30";
                saveStringPref("bm_durum", BMT);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            b1.setEnabled(false);
            b1.setAlpha(0.4f);
            b2.setEnabled(false);
            b2.setAlpha(0.4f);
            showImageToast2(this.getResources().getString(R.string.bm610881_ulke_poz5), R.drawable.bm_logo);
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Information popup of the UN dialog listing bm610881_ulke_poz1 to 3.
     */
    private void showInfoDialog(View view) {
        try {
            if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastClickTime < 500) return;
            Activity_ulkeler.lastClickTime = SystemClock.elapsedRealtime();
            try {
                SpannableString f1 = GameUtils.styledText("• " + getResources().getString(R.string.bm610881_ulke_poz1) + "\n", "#000000", 0.7f);
                SpannableString f2 = GameUtils.styledText("• " + getResources().getString(R.string.bm610881_ulke_poz2) + "\n", "#000000", 0.7f);
                SpannableString f3 = GameUtils.styledText("• " + getResources().getString(R.string.bm610881_ulke_poz3), "#000000", 0.7f);
                ReportDialog occurs = new ReportDialog(this, this.getResources());

                occurs.show(true, false,getResources().getString(R.string.bm610881_ust).toUpperCase(),
                        new SpannableString[]{f1, f2, f3}, R.drawable.imageview_sil);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Copy of countryIndex read by the cyber, warning, rebellion, consulate and agent handlers.
     */
    public int ulke_id;

    /**
     * A second shared tap timestamp, separate from lastClickTime. The cyber mission, the warning
     * buttons, the rebellion buttons and the consulate handlers use it.
     */
    private static long tv;


    //########### SİBER ###########
    private void performCyberMission(Dialog cyber, View v) {
        // Cyber mission handler. A roll above 25 of 1 to 100 succeeds: the mission counter
        // advances, field 14 loses 1 to 5, the field 17 state may worsen, money is awarded and
        // sys_izin_siber gets 7 to 11. A failure only sets that cooldown to 4 to 9. When the new
        // state is DURUM3, the record goes through GameUtils.conquerCountry with fields 8 and 1,
        // and the player leaves a shared NATO or SCO alliance, as after a successful missile.
        try {

            if (SystemClock.elapsedRealtime() - tv < 640) return;
            tv = SystemClock.elapsedRealtime();

            int rastgeletar;

            // Başarılı/Başarısız (%25)
            rastgeletar = GameUtils.randomInt(1, 100);
            if (rastgeletar > 25) {

                // Görev Sayacı
                incrementRebellionCounter("gorev_zep_siber");

                // Oyuncu Tanımları
                SharedPreferences Cool = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String oyuncu_sembol = Cool.getString("oyuncu_sembol", "@");
                String oyuncu_para_librasyon = Cool.getString("oyuncu_toplam_para", "0");
                String oyuncu_kurulus = Cool.getString("oyuncu_kurulus","YOK");

                // Ülke Bilgileri
                String UlkePREF = "oyunULKE" + ulke_id;
                String kontrolSENKARO_3 = Cool.getString(UlkePREF,"HATA");
                String kontrolTIP = GameUtils.getField(kontrolSENKARO_3,1);
                String kontrolCTRL = GameUtils.getField(kontrolSENKARO_3,8);
                String kontrolTrAs = GameUtils.getField(kontrolSENKARO_3,14);
                String kontrolTrAs2 = GameUtils.getField(kontrolSENKARO_3,17);

                String ulke_yeni_durum_2 = null;
                // State moves: DURUM1 stays on a roll above 64, else it becomes DURUM2; DURUM2
                // becomes DURUM3 on a roll above 55; DURUM3 stays; other values become DURUM2.
                switch (kontrolTrAs2){
                    case "DURUM1":
                        rastgeletar = GameUtils.randomInt(1, 100);
                        ulke_yeni_durum_2 = (rastgeletar > 64) ? "DURUM1" : "DURUM2";
                        break;
                    case "DURUM2":
                        rastgeletar = GameUtils.randomInt(1, 100);
                        ulke_yeni_durum_2 = (rastgeletar > 55) ? "DURUM3" : "DURUM2";
                        break;
                    case "DURUM3":
                        ulke_yeni_durum_2 = "DURUM3";
                        break;
                    default:
                        ulke_yeni_durum_2 = "DURUM2";
                        break;
                }


                // Askeri Hesaplama
                final int askeri_siber_kayip = GameUtils.randomInt(1, 5);
                // Field 14 never goes below 0, so 3 minus a loss of 5 is stored as 0.
                final int askeri_kayipsiz = Math.max(Integer.parseInt(kontrolTrAs) - askeri_siber_kayip, 0);


                rastgeletar = GameUtils.randomInt(1, 100);
                long riyorMOON = 0;
                String ulke_yeni_bilgi;
                if (ulke_yeni_durum_2.equals("DURUM3")) {

                    // A DURUM3 result pays 3,000,000 to 5,000,000 on a roll above 55, else 210,000
                    // to 430,000.
                    riyorMOON = (rastgeletar > 55) ? GameUtils.randomInt(3000000, 5000000) : GameUtils.randomInt(210000, 430000);
                    ulke_yeni_bilgi = GameUtils.conquerCountry(kontrolSENKARO_3, kontrolCTRL, kontrolTIP);
                    ulke_yeni_bilgi = GameUtils.replaceField(ulke_yeni_bilgi, "#", 14, String.valueOf(askeri_kayipsiz));

                    // Fethedildi Muhasebesi
                    switch (kontrolTIP) {
                        case "NATO":
                        case "SCO":
                            if (kontrolTIP.equals(oyuncu_kurulus)){
                                // Kuruluştan çıkma

                                saveStringPref("oyuncu_kurulus", "YOK");
                                saveStringPref("sys_kalan_basvur", String.valueOf(GameUtils.randomInt(30, 40)));
                                if (kontrolTIP.equals("NATO")){
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                } else {
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                                }

                                }
                            break;
                        case "OZEL":
                            showImageToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                            break;
                    }

                } else {
                    // Normal
                    riyorMOON = (rastgeletar > 62) ? GameUtils.randomInt(550000, 2500000) : GameUtils.randomInt(110000, 330000);
                    // Otherwise the reward is 550,000 to 2,500,000 on a roll above 62, else
                    // 110,000 to 330,000, and both field 14 and the new state are written.
                    ulke_yeni_bilgi = GameUtils.replaceField(kontrolSENKARO_3,"#",14, String.valueOf(askeri_kayipsiz));
                    ulke_yeni_bilgi = GameUtils.replaceField(ulke_yeni_bilgi,"#",17, ulke_yeni_durum_2);
                }

                // The country record is saved before the money and the cooldown, and refreshUi
                // runs after all three.
                saveStringPref(UlkePREF, ulke_yeni_bilgi);

                // Ganimet Muhasebesi
                oyuncu_para_librasyon = String.valueOf(Long.parseLong(oyuncu_para_librasyon) + riyorMOON);

                int siberizin = GameUtils.randomInt(7, 11);

                saveStringPref("oyuncu_toplam_para", oyuncu_para_librasyon);
                saveStringPref("sys_izin_siber", String.valueOf(siberizin));

                refreshUi();
                cyber.dismiss();
                try {
                    playSoundEffect(getResources().getIdentifier("ses_keyboard", "raw", getPackageName()));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                try {
                	SpannableString vendell =  GameUtils.styledText(getResources().getString(R.string.siber_basarili) + "\n", "#317f43",1f);

                    SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.ulkeler_bildirim1), "#000000",0.9f);
                    s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableString baskucare =  GameUtils.styledText(getResources().getString(R.string.para), "#000000",0.9f);
                    baskucare.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, baskucare.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableString s2 = GameUtils.styledText("-" + askeri_siber_kayip + "\n", "#a02128",0.9f);

                    SpannableString s3 = GameUtils.styledText("+" + (GameUtils.formatNumber(String.valueOf(riyorMOON))+ " " + oyuncu_sembol), "#317f43",0.9f );


                    new ReportDialog(Activity_ulkeler.this, getResources()).show(false,true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{vendell, s1, s2, baskucare, s3}, R.drawable.savas_siber);
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }

                // Casusluk Bildirimi
                rastgeletar = GameUtils.randomInt(1, 100);
                // A roll above 57 also grants documents through showCyberDocumentToast.
                if (rastgeletar > 57){

                    showCyberDocumentToast();

                }

            } else {
                int siberizin = GameUtils.randomInt(4, 9);
                saveStringPref("sys_izin_siber", String.valueOf(siberizin));
                refreshUi();
                cyber.dismiss();
                try {
                    SpannableString vendell = GameUtils.styledText(getResources().getString(R.string.siber_hata), "#a02128", 1f);
                    new ReportDialog(Activity_ulkeler.this, getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{vendell}, R.drawable.savas_siber);
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Confirm button of the alliance warning. It closes the warning and then does what
     * startMission would have done for missionType, using ulke_id, which holds the same index as
     * countryIndex.
     */
    private void onWarningConfirm(Dialog dialog, String missionType, View v) {
        try {
            if (SystemClock.elapsedRealtime() - tv < 450) return;
            tv = SystemClock.elapsedRealtime();
            dialog.dismiss();

            switch (missionType) {
                case "KARA":
                    try {
                        Intent game = new Intent(this, Activity_savas.class);
                        game.putExtra("savas_ulke_id", ulke_id);
                        game.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(game);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "UCAK":
                    try {
                        Intent game = new Intent(this, Activity_ucak.class);
                        game.putExtra("ucak_id", ulke_id);
                        game.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(game);
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "SIBER":
                    showCyberDialog();
                    break;
                case "FUZE":
                    showBallisticDialog();
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

    }

    //######## ISYAN GOREVI
    private static void onWarningCancel(Dialog dialog, View v) {
        // Static, since it needs only tv and the dialog; it closes the warning and starts nothing.
        try{
            if(SystemClock.elapsedRealtime() - tv < 450) return;
            tv = SystemClock.elapsedRealtime();
            dialog.dismiss();
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Start button of the rebellion dialog. oyuncu_para_librasyon is the player's money,
     * oyuncu_bsmalesef the trained count from gizli_arg2 field 1, and bHangiISYAN gizli_arg2 field
     * 0. It charges 75,000,000, spends the slider amount from the trained count and records a new
     * mission for this country. Example: 100,000,000 money and 20 chosen out of 50 trained leave
     * 25,000,000 and 30.
     */
    private void onRebellionClick(String oyuncu_para_librasyon, SeekBar csb, String  oyuncu_bsmalesef, String bHangiISYAN, Dialog isyan, View v) {
        try{
            if(SystemClock.elapsedRealtime() - tv < 640) return;
            tv = SystemClock.elapsedRealtime();
            try{
                long persmaster = Long.parseLong(oyuncu_para_librasyon) - 75000000;
                // The money must stay above zero after paying. The slider is checked second, so
                // with too little money it is not checked at all.
                if (persmaster > 0) {
                    try{
                        if (csb.getProgress() > 0){
                            // Atama
                            String ayyildiz = String.valueOf(ulke_id);
                            String ayyildiz2 = String.valueOf(csb.getProgress());

                            oyuncu_bsmalesef = String.valueOf(Long.parseLong(oyuncu_bsmalesef) - csb.getProgress());

                            // Bildiri Kaydet
                            saveStringPref("oyuncu_toplam_para", String.valueOf(persmaster));
                            // The mission record holds the country id, 0, 9007, and the committed
                            // count as field 3, which onConquestConfirmClick reads back.
                            saveStringPref("gizli_gorev_isyan", ayyildiz + "#0#9007#" + ayyildiz2);
                            // Field 0 of gizli_arg2 is written back unchanged, and field 1 gets
                            // the reduced count.
                            saveStringPref("gizli_arg2", bHangiISYAN + "#" + oyuncu_bsmalesef);

                            isyan.dismiss();
                            showCustomToast(getResources().getString(R.string.isyan_gorev_start), R.drawable.resim_uygun);
                        } else {
                            showCustomToast(getResources().getString(R.string.yetersiz_eleman), R.drawable.resim_hata);
                        }
                    }catch(Exception e){
                        GameUtils.logError(e.getMessage());
                    }

                } else {
                    GameUtils.showMessage(Activity_ulkeler.this,"#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Finish button of a completed rebellion. The ulke_id parameter is the mission country as a
     * string and hides the field of that name; ayyildiz is the same index as an int. The country
     * is marked FETIH with field 13 at 100, part of the committed count returns to gizli_arg2
     * field 1, and gizli_gorev_isyan is cleared so a new mission can start.
     */
    private void onConquestConfirmClick(String ulke_id, int ayyildiz, Dialog dialog, View v) {
        try{
            if(SystemClock.elapsedRealtime() - tv < 640) return;
            tv = SystemClock.elapsedRealtime();
            String bHangiISYAN = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("gizli_arg2", "0#0");
            String bpara = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("gizli_gorev_isyan", "0#0#0#0");

            String ulke_bilgi = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ulke_id, "");
            ulke_bilgi = GameUtils.replaceField(ulke_bilgi,"#",10,"FETIH");
            ulke_bilgi = GameUtils.replaceField(ulke_bilgi,"#",13,"100");

            String isyan_al = GameUtils.getField(bHangiISYAN,1);
            String rebelliaON = GameUtils.getField(bpara,3);

            // The reward is a random 58 to 92 percent share, via percentOf, of field 3 of the
            // mission record, which onRebellionClick filled with the slider value. The result is
            // added to field 1 of gizli_arg2.
            long rebellion_maas = GameUtils.percentOf(GameUtils.randomInt(58, 92),Long.parseLong(rebelliaON));
            GameUtils.logError(">>> " + rebellion_maas);
            isyan_al = String.valueOf(Long.parseLong(isyan_al) + rebellion_maas);
            bHangiISYAN = GameUtils.replaceField(bHangiISYAN, "#", 1, isyan_al);

            saveStringPref("gizli_arg2", bHangiISYAN);
            saveStringPref("gizli_gorev_isyan", "0#0#0#0");
            // The record read under the string index is saved under the int index, which is the
            // same number.
            saveStringPref("oyunULKE" + ayyildiz, ulke_bilgi);

            refreshUi();
            dialog.dismiss();
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    //######## KONSOLOSLUK
    private void showConsulateInfo(View v) {

        // Information popup listing konsolos4733_info1 to 5, debounced on tv.
        try {
            if (SystemClock.elapsedRealtime() - tv < 500) return;
            tv = SystemClock.elapsedRealtime();

            try {
                SpannableString power2 = GameUtils.styledText("• " + getResources().getString(R.string.konsolos4733_info1) + "\n", "#000000",0.7f);
                SpannableString power4 = GameUtils.styledText("• " + getResources().getString(R.string.konsolos4733_info2) + "\n", "#000000",0.7f);
                SpannableString power5 = GameUtils.styledText("• " + getResources().getString(R.string.konsolos4733_info3) + "\n", "#000000",0.7f);
                SpannableString power6 = GameUtils.styledText("• " + getResources().getString(R.string.konsolos4733_info4) + "\n", "#000000",0.7f);
                SpannableString power7 = GameUtils.styledText("• " + getResources().getString(R.string.konsolos4733_info5), "#000000",0.7f);

                new ReportDialog(Activity_ulkeler.this, getResources()).show(true,false, getResources().getString(R.string.konsolos4733_ust).toUpperCase(), new SpannableString[]{power2, power4, power5, power6, power7},R.drawable.konsolosluk);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
    //########KONSULU GOTUR
    private void purchaseUpgradeOne(long alınanCHR, String LFBDVAR, String oyuncu_konsolosluk, Dialog konsolosluk, View v) {
        // Buys the first consulate step. alınanCHR is the price, LFBDVAR the field 30 block and
        // oyuncu_konsolosluk the whole record, both captured when the dialog opened. Subfield 1
        // becomes "1" and the money is reduced, which must leave it above zero. The dialog is then
        // rebuilt by closing and reopening it.
        try{
            if (SystemClock.elapsedRealtime() - tv < 500) return;
            tv = SystemClock.elapsedRealtime();
            try{
                String oyuncu_para_librasyon = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
                // The price is already a long; passing it through String.valueOf and parseLong
                // yields the same number.
                long MRPersska = Long.parseLong(String.valueOf(alınanCHR));
                long OBURULKE_MLY__CHR = Long.parseLong(oyuncu_para_librasyon);
                OBURULKE_MLY__CHR -= MRPersska;
                if (OBURULKE_MLY__CHR > 0) {
                    oyuncu_konsolosluk = GameUtils.replaceField(oyuncu_konsolosluk, "#", 30, GameUtils.replaceField(LFBDVAR, "-", 1, "1"));
                    saveStringPref("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    saveStringPref("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Same as purchaseUpgradeOne for the second step, setting subfield 2. With both subfields set,
     * refreshUi shows the green consulate image.
     */
    private void purchaseUpgradeTwo(long alınanCHR, String LFBDVAR, String oyuncu_konsolosluk, Dialog konsolosluk, View v) {
        try{
            if (SystemClock.elapsedRealtime() - tv < 500) return;
            tv = SystemClock.elapsedRealtime();
            try{
                String oyuncu_para_librasyon = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
                long MRPersska = Long.parseLong(String.valueOf(alınanCHR));
                long OBURULKE_MLY__CHR = Long.parseLong(oyuncu_para_librasyon);
                OBURULKE_MLY__CHR -= MRPersska;
                if (OBURULKE_MLY__CHR > 0) {
                    oyuncu_konsolosluk = GameUtils.replaceField(oyuncu_konsolosluk, "#", 30, GameUtils.replaceField(LFBDVAR, "-", 2, "1"));
                    saveStringPref("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    saveStringPref("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Sends an envoy: LFBDVAR2 is the leader percentage and LFBDVAR the field 30 block. The
     * percentage rises by 7 to 14 and is capped at 100, so 95 + 10 gives 100, and
     * sys_izin_konsolos gets a 7 to 11 cooldown.
     */
    private void sendConsulateEnvoy(long alınanCHR, String LFBDVAR2, String LFBDVAR, String oyuncu_konsolosluk, Dialog konsolosluk, View v) {
        try{
            if (SystemClock.elapsedRealtime() - tv < 500) return;
            tv = SystemClock.elapsedRealtime();
            try{
                String oyuncu_para_librasyon = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
                long MRPersska = Long.parseLong(String.valueOf(alınanCHR));
                long OBURULKE_MLY__CHR = Long.parseLong(oyuncu_para_librasyon);
                OBURULKE_MLY__CHR -= MRPersska;
                if (OBURULKE_MLY__CHR > 0) {

                    int gelen_miktar = GameUtils.randomInt(7, 14);

                    LFBDVAR2 =  String.valueOf(Math.min(Integer.parseInt(LFBDVAR2) + gelen_miktar, 100));

                    oyuncu_konsolosluk = GameUtils.replaceField(oyuncu_konsolosluk, "#", 30, GameUtils.replaceField(LFBDVAR, "-", 0, LFBDVAR2));
                    saveStringPref("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    saveStringPref("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomInt(7,11)));
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n" + "+" + gelen_miktar, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Static bridge that the spinner listeners in showProductionDialog use to call
     * updatePriceButton on the given activity.
     */
    public static void baslatButonuGuncelle(Activity_ulkeler activity_ulkeler, String LFBDVAR_2, Button btnKDB, Spinner spinnerCD, Spinner spinnerPT) {

        activity_ulkeler.updatePriceButton(LFBDVAR_2, btnKDB, spinnerCD, spinnerPT);

    }
    /**
     * The larger envoy adds 8 to 17 points with the same cap of 100 and sets a 6 to 15 cooldown.
     */
    private void sendConsulateEnvoyLarge(long alınanCHR, String LFBDVAR2, String LFBDVAR, String oyuncu_konsolosluk, Dialog konsolosluk, View v) {
        try{
            if (SystemClock.elapsedRealtime() - tv < 500) return;
            tv = SystemClock.elapsedRealtime();
            try{
                String oyuncu_para_librasyon = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
                long MRPersska = Long.parseLong(String.valueOf(alınanCHR));
                long OBURULKE_MLY__CHR = Long.parseLong(oyuncu_para_librasyon);
                OBURULKE_MLY__CHR -= MRPersska;
                if (OBURULKE_MLY__CHR > 0) {

                    int gelen_miktar = GameUtils.randomInt(8, 17);

                    LFBDVAR2 =  String.valueOf(Math.min(Integer.parseInt(LFBDVAR2) + gelen_miktar, 100));

                    oyuncu_konsolosluk = GameUtils.replaceField(oyuncu_konsolosluk, "#", 30, GameUtils.replaceField(LFBDVAR, "-", 0, LFBDVAR2));
                    saveStringPref("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    saveStringPref("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomInt(6,15)));
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n" + "+" + gelen_miktar, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    //########AJANBEL
    private void recruitAgent() {
        // Places an agent in this country. It spends one of the player's oyuncu_ajanlar, and a
        // roll above 40 of 1 to 100 adds one to field 18. With no agents left, it shows only
        // aktif_ajan_yok in brown and spends nothing.
        try{
            String oyuncu_ajan = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_ajanlar", "0");
            String oyun_ajanLER = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ulke_id, "");
            String oyun_ajanLER_numara = GameUtils.getField(oyun_ajanLER,18);
            String renk = "#633517";
            String paragrefewdm = getResources().getString(R.string.aktif_ajan_yok);

            if (Integer.parseInt(oyuncu_ajan) > 0) {
                // The agent is spent before the roll, so a failure still costs it.
                oyuncu_ajan = String.valueOf(Long.parseLong(oyuncu_ajan) - 1);
                saveStringPref("oyuncu_ajanlar", oyuncu_ajan);

                int ajani_var_mi = GameUtils.randomInt(1, 100);
                if (ajani_var_mi > 40) {
                    long ajanyok = Long.parseLong(oyun_ajanLER_numara);
                    oyun_ajanLER_numara = String.valueOf(ajanyok + 1);
                    oyun_ajanLER = GameUtils.replaceField(oyun_ajanLER,"#",18,oyun_ajanLER_numara);
                    saveStringPref("oyunULKE" + ulke_id, oyun_ajanLER);
                    refreshUi();
                    renk = "#004d33";
                    paragrefewdm = getResources().getString(R.string.ajan_basarili);
                } else {
                    renk = "#a6001a";
                    paragrefewdm = getResources().getString(R.string.ajan_hata);
                }
            }
            GameUtils.showMessage(Activity_ulkeler.this,renk, paragrefewdm);
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
    /**
     * Buys the consulate's agents: LFBDVAR is the count in subfield 7 and LFBDVAR2 the field 30
     * block. The count is added to oyuncu_ajanlar and subfield 7 is reset to 0, so the rebuilt
     * dialog disables the button. Example: 3 agents at 382,000 each cost 1,146,000.
     */
    private void purchaseAgents(long alınanCHR, String LFBDVAR, String LFBDVAR2, String oyuncu_konsolosluk, Dialog konsolosluk, View v) {
        try{
            if (SystemClock.elapsedRealtime() - tv < 500) return;
            tv = SystemClock.elapsedRealtime();
            try{

                String oyuncu_para_librasyon = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
                long MRPersska = Long.parseLong(String.valueOf(alınanCHR));
                long OBURULKE_MLY__CHR = Long.parseLong(oyuncu_para_librasyon);
                OBURULKE_MLY__CHR -= MRPersska;

                if (OBURULKE_MLY__CHR > 0) {
                    String oyuncu_ajan = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_ajanlar", "0");
                    long ajanyok = Long.parseLong(oyuncu_ajan);
                    oyuncu_ajan = String.valueOf(ajanyok + Long.parseLong(LFBDVAR));
                    oyuncu_konsolosluk = GameUtils.replaceField(oyuncu_konsolosluk, "#",30,GameUtils.replaceField(LFBDVAR2, "-", 7, "0"));
                    saveStringPref("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    saveStringPref("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    saveStringPref("oyuncu_ajanlar", oyuncu_ajan);
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.logError(e.getMessage());
        }
    }



    /**
     * Credit direction chosen in the credit dialog, AL or VER. As an instance field it keeps the
     * last choice between dialogs until radioClick changes it.
     */
    public String countryCode = "AL";

    /**
     * Opens the recruit dialog. The cost shown is field 22 times 17 percent of field 3: with field
     * 3 at 1,000,000 each costs 170,000, so 4 cost 680,000. The button needs field 22 above zero
     * and no sys_izin_adamlar cooldown. The header replaces 11111 with 30 minus
     * GameUtils.incomeDayIndex of the world date.
     */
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

            final String bilgilerx = srlr.getString("oyunULKE" + countryIndex, "");
            final String maden = GameUtils.getField(bilgilerx, 3);
            final String cgucu = GameUtils.getField(bilgilerx, 22);
            final long maliyet = (Long.parseLong(maden) * 17)/100;
            final long anakursea = Integer.parseInt(cgucu) * maliyet;

            final int baztarx = 30 - GameUtils.incomeDayIndex(dnycagi);
            final String halenazx = baztarx+"";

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
                SpannableString msg = GameUtils.styledText(getResources().getString(R.string.adamlar_custom_secilen), "#000000", 1.0f);
                SpannableString msg2 = GameUtils.styledText(getResources().getString(R.string.maden_para), "#000000", 1.0f);
                dialogMsg2.setText(TextUtils.concat(msg, GameUtils.styledText(cgucu+"x\n", "#00477e", 1.0f), msg2, GameUtils.styledText(GameUtils.formatNumber(String.valueOf(anakursea))+" "+ysembol,"#004d33", 1.0f)));
            }catch(Exception e){ GameUtils.logError(e.getMessage()); }

            // The confirm lambda hands the player's current count, field 22 and the record to
            // confirmCountryPurchase.
            btn.setOnClickListener(view -> confirmCountryPurchase(topadetx, cgucu, bilgilerx, dialog, view));

            dialog.show();
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    /**
     * Closes the consulate dialog and opens the credit dialog in its place.
     */
    private void dismissDialogDebounced(Dialog dialog, View v) {
        try {
            // Ignore taps that follow the previous one within 500 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            showCreditDialog();
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    /**
     * Opens the atmosphere device dialog from the seven '#' fields of oyuncu_atmosfer. A positive
     * field 6 means a wait: field 3 "0" shows maintenance with field 6 days, otherwise the target
     * country and field 4 days. With no wait, the device must be owned (field 0 "1") and field 1
     * must reach 600. Field 2 "1" then shows the current run; otherwise the controls and the
     * button are enabled.
     */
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

            final SpannableString msgA = GameUtils.styledText(getResources().getString(R.string.san_orta_msg2) + "...", "#317f43", 1.0f);
            final SpannableString msgH = GameUtils.styledText(getResources().getString(R.string.atmos_pp_hata1) + "...", "#a02128", 1.0f);
            final SpannableString msgY = GameUtils.styledText(getResources().getString(R.string.atmos_pp_hata2) + "...\n" + "( 600x / " + atmos2 + "x )", "#154889", 1.0f);
            final SpannableString msgK = GameUtils.styledText(getResources().getString(R.string.atmos_bakim) + "..\n" + getResources().getString(R.string.adamlar_sure) + atmos7 + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 1.0f);
            final SpannableString msgB = GameUtils.styledText(getResources().getString(R.string.atmos_bag1), "#172035", 1.0f);
            final SpannableString msgB2 = GameUtils.styledText(getResources().getString(R.string.atmos_bag2), "#172035", 1.0f);
            msgY.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, msgY.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The button starts disabled, and only the ready branch enables it.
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
                if (atmos4.equals("0")) { dialogMsg2.setText(TextUtils.concat(msgK)); } else { dialogMsg2.setText(TextUtils.concat(getCountryName(atmos4), " (", atmos5, " ", getResources().getString(R.string.sadece_gun), ")")); }
                layout.setVisibility(View.GONE);
                btn.setEnabled(false);
            }

            // The duration spinner is passed first, as applyAtmosphereUpgrade expects.
            btn.setOnClickListener(view -> applyAtmosphereUpgrade(spinzaman, spintip, btn, dialog, view));
            dialog.show();
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Maps the two radio ids to AL and VER; any other id leaves countryCode unchanged.
     */
    private void radioClick(RadioGroup group, int checkedId) {
        try {
            if (checkedId == R.id.cus_konsolos7244_radio_sec1) {
                countryCode = "AL";
            }
            else if (checkedId == R.id.cus_konsolos7244_radio_sec2) {
                countryCode = "VER";
            }
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    /**
     * Indexes the three type labels with 0 to 2; anything else, including a parse error, returns
     * "...".
     */
    private String getAtmosphereLabel(String value) {
        try {
            final String dizi1[] = { getResources().getString(R.string.atmos_pp_spin1), getResources().getString(R.string.atmos_pp_spin2), getResources().getString(R.string.atmos_pp_spin3) };
            return dizi1[Integer.parseInt(value)];
        }catch(Exception e){ return "..."; }
    }

    /**
     * Confirm handler of the credit dialog. stokani holds the three amounts, spin3 is the spinner
     * and bflr the day counts rolled at open. The repayment is the amount plus 20 percent plus a
     * random 1,000,000 to 10,000,000: 50,000,000 gives 60,000,000 plus, say, 3,000,000, stored in
     * field 25 as "1-AL-63000000-12". AL adds the amount to the money; VER takes the repayment and
     * needs money left above zero.
     */
    private void karaOnay(String stokani[], Spinner spin3, String bflr[], Dialog dialog, View v) {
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
            if(GameUtils.randomInt(1,100) > 60) {
                final String vk = stokani[spin3.getSelectedItemPosition()];
                final long pcosta = Long.parseLong(vk) + (Long.parseLong(vk) * 20) / 100;
                final long nvbas = pcosta+(GameUtils.randomInt(1000000,10000000));
                final String nbil = "1-" + countryCode + "-" + nvbas + "-" + bflr[spin3.getSelectedItemPosition()];
                final String newbilgi = GameUtils.replaceField(bilgilerx, "#", 25, nbil);
                final String msg;

                if(countryCode.equals("AL")){
                    final String yenito1 = String.valueOf(Long.parseLong(toppara) + Long.parseLong(vk));
                    saveStringPref("oyuncu_toplam_para", yenito1);
                    saveStringPref("oyunULKE"+countryIndex, newbilgi);
                    saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomInt(22,27)));
                    dialog.dismiss();
                    msg = onay1 + "\n" + getResources().getString(R.string.kredi6258791205_box1) + "\n+" + GameUtils.formatNumber(vk) + " " + topsymx;
                }
                else{
                    final long xyk = Long.parseLong(toppara) - nvbas;
                    if(xyk <= 0){ GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye)); return; }

                    saveStringPref("oyuncu_toplam_para", String.valueOf(xyk));
                    saveStringPref("oyunULKE"+countryIndex, newbilgi);
                    saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomInt(19,26)));
                    dialog.dismiss();
                    msg = onay1 + "\n-" + GameUtils.formatNumber(String.valueOf(nvbas)) + " " + topsymx;
                }
                showImageToast2(msg, R.drawable.resim_uygun);
            }
            else{
                // A refused request still sets a 7 to 12 cooldown.
                saveStringPref("sys_izin_konsolos", String.valueOf(GameUtils.randomInt(7,12)));
                dialog.dismiss();
                showImageToast2(onay2, R.drawable.banka_bina_green);
            }
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    /**
     * Opens the missile dialog. The spinner lists the four counts from oyuncu_fuzeler. Choosing a
     * type reloads its count from preferences, sets it as the bar's maximum and enables the fire
     * button; a zero count hides the bar and shows fuze_yok. launchFuze reads the spinner and the
     * bar when fired.
     */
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
            // The bar starts with a maximum of 0 until the spinner's first selection sets it.
            dialogSkb.setMax(0);

            dialogSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        int x = Activity_ulkeler.this.getResources().getIdentifier("fuze_logo" + (position + 1), "drawable", Activity_ulkeler.this.getPackageName());
                        Glide.with(dialog.getContext()).load(x).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(dialogImg);
                        String bilgi = GameUtils.getField(Activity_ulkeler.this.getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_fuzeler", "0#0#0#0"), position);
                        if (Integer.parseInt(bilgi) > 0) {
                            btn.setEnabled(true);
                            btn.setAlpha(1f);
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
            btn.setOnClickListener(view -> launchFuze(dialogSpn, dialogSkb, dialog, view));
            dialog.show();
        }catch(Exception e){ GameUtils.logError(e.getMessage()); }
    }

    public ImageButton countryMenuButton;
    public ImageButton countryActionButton1;
    public ImageButton countryActionButton2;
    public ImageButton countryActionButton3;
    public ImageButton countryActionButton4;
    public ImageButton countryActionButton5;
    public ImageButton countryActionButton6;
    public ImageButton countryActionButton7;
    public ImageButton countryActionButton8;
    public ImageButton countryActionButton9;
    public ImageButton countryActionButton10;
    public ImageButton countryActionButton11;
    public ImageButton countryActionButton12;
    public ImageButton countryActionButton13;
    public ImageButton countryActionButton14;
    public ImageButton countryActionButton15;
    public ImageButton countryActionButton16;
    public ImageButton countryActionButton17;
    /**
     * Set by radioSecimDegisti to ASKER or FABRIKA; updatePriceButton and beraberUretimBaslat
     * branch on it.
     */
    public String unitType = "ASKER";

    /**
     * Sends an alliance request. The success chance is the leader percentage in field 30 subfield
     * 0, capped at 20, plus 7 to 15. At 50 percent that gives 20 + 10 = 30, so rolls of 30 or less
     * out of 1 to 100 succeed. Success sets field 26 to "1" and an 8 to 15 cooldown; failure sets
     * a 3 to 6 cooldown.
     */
    private void gonderi(Dialog d2, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String data_ulke_bik = m_sp.getString("oyunULKE" + countryIndex, "");
                String kurulus_durum = GameUtils.getField(data_ulke_bik, 30);
                int temel_gun = Integer.parseInt(GameUtils.getSubField(kurulus_durum, 0));
                int kontrol_puan = Math.min(20, temel_gun) + GameUtils.randomInt(7, 15);
                int sonuc = GameUtils.randomInt(1, 100);
                if (sonuc <= kontrol_puan) {
                    // kurulus_durum is reused here to hold the whole record with field 26 set.
                    kurulus_durum = GameUtils.replaceField(data_ulke_bik, "#", 26, "1");
                    saveStringPref("oyunULKE" + countryIndex, kurulus_durum);
                    saveStringPref("sys_kalan_opera2", String.valueOf(GameUtils.randomInt(8, 15)));
                    d2.dismiss();
                    showImageToast2(getResources().getString(R.string.kurulus2495725871_ortak736_msg2), R.drawable.resim_uygun);
                } else {
                    saveStringPref("sys_kalan_opera2", String.valueOf(GameUtils.randomInt(3, 6)));
                    d2.dismiss();
                    showImageToast2(getResources().getString(R.string.kurulus2495725871_ortak736_msg3), R.drawable.resim_hata);
                }
            } catch (Exception e) {
                try {
                    GameUtils.logError(e.getMessage());
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }
            }
        } catch (Exception e3) {
            GameUtils.logError(e3.getMessage());
        }
    }

    /**
     * Saves a trade upgrade: p is the money left, abone the next level for field 19 and s the
     * record index. Zero money left is accepted.
     */
    private void purchaseCountry(long p, String data_ulke_bik, String abone, int s, Dialog d, View v) {
        try {
            if (p >= 0) {
                data_ulke_bik = GameUtils.replaceField(data_ulke_bik, "#", 19, abone);
                saveStringPref("oyunULKE" + s, data_ulke_bik);
                saveStringPref("oyuncu_toplam_para", String.valueOf(p));
                refreshUi();
                d.dismiss();
            } else StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes the joint-production button label with the delivery days and the discounted price;
     * sonuc is the discount percent. Units use quantity / 26 plus position * 4 days, and factory
     * goods use Activity_fabrika.calculateDeliveryDays. Example: a unit price of 1,000, quantity
     * 100 and discount 10 pass percentOf(90, 100000).
     */
    private void updatePriceButton(String sonuc, Button bt, Spinner spin1, Spinner spin2) {
        try {
            String[] item1 = {"50", "100", "500"};
            String adet = String.valueOf(spin1.getSelectedItemPosition());
            String puan = String.valueOf(item1[spin2.getSelectedItemPosition()]);
            String p;
            long teslim_sure;
            if (unitType.equals("ASKER")) {
                p = GameUtils.unitPrices[spin1.getSelectedItemPosition() + 5];
                teslim_sure = Long.parseLong(puan) / 26L + Long.parseLong(adet) * 4L;
            } else {
                p = GameUtils.productPrices[spin1.getSelectedItemPosition()];
                teslim_sure = Activity_fabrika.calculateDeliveryDays(Long.parseLong(puan), Long.parseLong(p));
            }
            long d = Long.parseLong(p) * Integer.parseInt(puan);
            long birimHasari = GameUtils.percentOf(100 - Integer.parseInt(sonuc), d);
            bt.setText(TextUtils.concat(
                    GameUtils.styledText(getResources().getString(R.string.beraber825966_alan5), "#000000", 0.9f),
                    GameUtils.styledText(" ( " + teslim_sure + " " + getResources().getString(R.string.sadece_gun) + " )\n", "#633517", 0.9f),
                    GameUtils.styledText(GameUtils.formatNumber(String.valueOf(birimHasari)) + " $", "#a02128", 0.9f)
            ));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Buys a puppet state of the first kind for 100,000,000 and refuses the eight listed names. On
     * success field 24 becomes "1-4-0-1-7": puppet present, kind 0, progress 1 and seven charges.
     */
    private void satinAlOne(String[] puan, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String veriUlke = m_sp.getString("oyunULKE" + countryIndex, "");
            String cr_ulke = GameUtils.getField(veriUlke, 0);
            String ulke_listesi[] = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};
            if (GameUtils.contains(ulke_listesi, cr_ulke)) {
                StyleableToast.makeText(this, getResources().getString(R.string.kukla_olumsuz), 1, R.style.alertFONT_HATA).show();
            } else {
                String xxx = calculateMoneyResult(puan[0]);
                if (GameUtils.getField(xxx, 0).equals("1")) {
                    // The fifth dash value, 7, is the number of payments hasatYap will
                    // make; satinAlTwo seeds 6.
                    String gecici = GameUtils.replaceField(veriUlke, "#", 24, "1-4-0-1-7");
                    saveStringPref("oyunULKE" + countryIndex, gecici);
                    saveStringPref("oyuncu_toplam_para", GameUtils.getField(xxx, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa1), R.drawable.puppet_res0);
                } else {
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Buys the second kind for 200,000,000. Field 24 becomes "1-5-1-2-6": kind 1, progress 2 and
     * six charges.
     */
    private void satinAlTwo(String[] puan, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String veriUlke = m_sp.getString("oyunULKE" + countryIndex, "");
            String cr_ulke = GameUtils.getField(veriUlke, 0);
            String ulke_listesi[] = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};
            if (GameUtils.contains(ulke_listesi, cr_ulke)) {
                StyleableToast.makeText(this, getResources().getString(R.string.kukla_olumsuz), 1, R.style.alertFONT_HATA).show();
            } else {
                String xxx = calculateMoneyResult(puan[1]);
                if (GameUtils.getField(xxx, 0).equals("1")) {
                    String gecici = GameUtils.replaceField(veriUlke, "#", 24, "1-5-1-2-6");
                    saveStringPref("oyunULKE" + countryIndex, gecici);
                    saveStringPref("oyuncu_toplam_para", GameUtils.getField(xxx, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa2), R.drawable.puppet_res1);
                } else {
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Pays out puppet income and counts down the remaining payments stored in field 24
    private void hasatYap(Dialog d, View v) {
        // Example: with seven charges, each harvest lowers the count by one; at one charge the
        // payout is still made and the block is reset. The 10,000,000 to 40,000,000 payout is
        // added the same way in both branches.
        String oyuncu_semb;
        String kukla_veri;
        String kalan;
        int gelir;
        String data_ulke_bik;
        long toplam;
        int kalan_sayi;
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            oyuncu_semb = m_sp.getString("oyuncu_sembol", "TL");
            String para = m_sp.getString("oyuncu_toplam_para", "0");
            data_ulke_bik = m_sp.getString("oyunULKE" + countryIndex, "");
            kukla_veri = GameUtils.getField(data_ulke_bik, 24);
            kalan = GameUtils.getSubField(kukla_veri, 4);
            gelir = GameUtils.randomInt(10000000, 40000000);
            toplam = Long.parseLong(para) + gelir;
            kalan_sayi = Integer.parseInt(kalan);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        try {
            if (kalan_sayi > 1) {
                String yeni_veri = GameUtils.replaceField(data_ulke_bik, "#", 24,
                        GameUtils.replaceField(kukla_veri, "-", 4, String.valueOf(Integer.parseInt(kalan) - 1)));
                saveStringPref("oyunULKE" + countryIndex, yeni_veri);
                saveStringPref("oyuncu_toplam_para", String.valueOf(toplam));
                d.dismiss();
                StyleableToast.makeText(this, "+" + GameUtils.formatNumber(String.valueOf(gelir)) + " " + oyuncu_semb, 1, R.style.alertFONT_UYGUN).show();
            } else {
                String yeni_veri = GameUtils.replaceField(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + countryIndex, ""), "#", 24,
                        "0-0-0-0-0");
                saveStringPref("oyunULKE" + countryIndex, yeni_veri);
                saveStringPref("oyuncu_toplam_para", String.valueOf(toplam));
                d.dismiss();
                StyleableToast.makeText(this, "+" + GameUtils.formatNumber(String.valueOf(gelir)) + " " + oyuncu_semb, 1, R.style.alertFONT_UYGUN).show();
            }
        } catch (Exception e) {
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }

    /**
     * Closes without debounce; the trade dialog's cancel button uses it.
     */
    private static void dismissDialog2(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * Debounced close of the puppet dialog.
     */
    private static void durdur(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            d.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns the name in field 0 of the record whose index is given as a string, or "YOK" if
     * reading throws.
     */
    private String getCountryName(String s) {
        try {
            return GameUtils.getField(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + s, ""), 0);
        } catch (Exception e) {
            return "YOK";
        }
    }

    /**
     * Puts a 64 by 64 pixel copy of a bitmap resource at the start of a button. Padding follows
     * density: at 2.0 it is 20 px on the left and between icon and text, and 8 px elsewhere. A
     * resource that is not a BitmapDrawable fails the cast, and the catch logs it, leaving the
     * button's old icon.
     */
    private void setButtonIcon(Button button, int resId) {
        try {
            float density = getResources().getDisplayMetrics().density;
            int largePad = (int) (10.0f * density);
            int smallPad = (int) (density * 4.0f);
            Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), resId, null)).getBitmap();
            button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(),
                    Bitmap.createScaledBitmap(bitmap, 64, 64, true)), null, null, null);
            button.setPadding(largePad, smallPad, smallPad, smallPad);
            button.setCompoundDrawablePadding(largePad);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Hides the trade layout, the UN button and the spy, war, diplomacy and facility buttons
     * through their countryActionButton aliases, and dims the alliance button. refreshUi calls it
     * for a conquered country and onCreate calls it when there are no extras.
     */
    private void hideAllButtons() {
        try {
            contentLayout.setEnabled(false);
            contentLayout.setVisibility(View.GONE);
            countryActionButton3.setEnabled(false);
            countryActionButton3.setVisibility(View.GONE);
            countryActionButton4.setEnabled(false);
            countryActionButton4.setVisibility(View.GONE);
            countryActionButton5.setEnabled(false);
            countryActionButton5.setVisibility(View.GONE);
            countryActionButton2.setEnabled(false);
            countryActionButton2.setVisibility(View.GONE);
            countryActionButton6.setEnabled(false);
            countryActionButton6.setVisibility(View.GONE);
            countryActionButton7.setEnabled(false);
            countryActionButton7.setVisibility(View.GONE);
            countryActionButton8.setEnabled(false);
            countryActionButton8.setVisibility(View.GONE);
            countryActionButton9.setEnabled(false);
            countryActionButton9.setVisibility(View.GONE);
            countryActionButton10.setEnabled(false);
            countryActionButton10.setVisibility(View.GONE);
            countryActionButton11.setEnabled(false);
            countryActionButton11.setVisibility(View.GONE);
            countryActionButton12.setEnabled(false);
            countryActionButton12.setVisibility(View.GONE);
            countryActionButton13.setEnabled(false);
            countryActionButton13.setVisibility(View.GONE);
            countryActionButton14.setEnabled(false);
            countryActionButton14.setVisibility(View.GONE);
            countryActionButton15.setEnabled(false);
            countryActionButton15.setVisibility(View.GONE);
            countryActionButton16.setEnabled(false);
            countryActionButton16.setVisibility(View.GONE);
            countryActionButton17.setEnabled(false);
            countryActionButton17.setVisibility(View.GONE);
            countryMenuButton.setEnabled(false);
            countryMenuButton.setAlpha(0.4f);
            countryActionButton1.setEnabled(false);
            countryActionButton1.setVisibility(View.GONE);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the UN dialog from bm_durum. OYLAMA shows the vote text with field 1, DEVAM shows the
     * days in field 3, and YOK enables both vote buttons. In the first two states the buttons stay
     * disabled, so a new vote cannot start.
     */
    private void showCountryDialog() {
        try {
            final Dialog d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_bm_ulke);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow());
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button mbt1_ulke = d.findViewById(R.id.cus_un118799_btn_destek);
            Button mbt2_ulke = d.findViewById(R.id.cus_un118799_btn_sikayet);
            ImageButton info_ulke = d.findViewById(R.id.cus_un118799_btn_msg);
            TextView sonuc_ulke = d.findViewById(R.id.cus_un118799_text_mevcut);

            try {
                SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String data = m_sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String durum = GameUtils.getField(data, 0);
                String aktif_oy = GameUtils.getField(data, 1);
                String izin_bin = GameUtils.getField(data, 3);

                switch (durum) {
                    case "OYLAMA":
                        try {
                            mbt1_ulke.setEnabled(false);
                            mbt1_ulke.setAlpha(0.4f);
                            mbt2_ulke.setEnabled(false);
                            mbt2_ulke.setAlpha(0.4f);
                            sonuc_ulke.setVisibility(View.VISIBLE);
                            sonuc_ulke.setText(TextUtils.concat(getResources().getString(R.string.bm610881_kup2).replace("11111", aktif_oy), "..."));
                        } catch (Exception e) {
                            try {
                                GameUtils.logError(e.getMessage());
                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }
                        break;
                    case "DEVAM":
                        try {
                            mbt1_ulke.setEnabled(false);
                            mbt1_ulke.setAlpha(0.4f);
                            mbt2_ulke.setEnabled(false);
                            mbt2_ulke.setAlpha(0.4f);
                            sonuc_ulke.setVisibility(View.VISIBLE);
                            sonuc_ulke.setText(TextUtils.concat(getResources().getString(R.string.bm610881_ulke_poz4) + "\n", getResources().getString(R.string.adamlar_sure) + " " + izin_bin + " " + getResources().getString(R.string.sadece_gun)));
                        } catch (Exception e) {
                            try {
                                GameUtils.logError(e.getMessage());
                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }
                        break;
                    case "YOK":
                        try {
                            mbt1_ulke.setEnabled(true);
                            mbt1_ulke.setAlpha(1f);
                            mbt2_ulke.setEnabled(true);
                            mbt2_ulke.setAlpha(1f);
                            sonuc_ulke.setVisibility(View.GONE);
                        } catch (Exception e) {
                            try {
                                GameUtils.logError(e.getMessage());
                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                try {
                    GameUtils.logError(e.getMessage());
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }
            }

            mbt1_ulke.setOnClickListener(view -> startOption1(mbt1_ulke, mbt2_ulke, d, view));
            mbt2_ulke.setOnClickListener(view -> startOption2(mbt1_ulke, mbt2_ulke, d, view));
            info_ulke.setOnClickListener(view -> showInfoDialog(view));
            d.show();

        } catch (Exception e) {
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }

    /**
     * Secret operation handler. data_ulke_bik receives the available count from gizli_arg2 field
     * 1, puan the money, abone the record, agene gizli_arg2 field 0 and icon the symbol. Both
     * outcomes store GameUtils.decrement of the count as gizli_arg2 field 1 and set an 8 to 13
     * sys_izin_suikast cooldown. A roll above 60 of 1 to 100 also pays 6,000,000 to 13,000,000 and
     * sets field 17 to DURUM3.
     */
    private void runSpecialOperation(ImageButton teslim, String data_ulke_bik, String puan, String abone, String agene, String icon, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The button is disabled at once, before the outcome, so it cannot fire twice.
            teslim.setAlpha(0.3f);
            teslim.setEnabled(false);

            int gelir = GameUtils.randomInt(6000000, 13000000);
            int rakam = GameUtils.randomInt(8, 13);
            String ss = GameUtils.decrement(data_ulke_bik);
            int sonuc = GameUtils.randomInt(1, 100);
            if (sonuc > 60) {
                long temp1 = Long.parseLong(puan) + gelir;
                abone = GameUtils.replaceField(abone, "#", 17, "DURUM3");
                saveStringPref("oyunULKE" + countryIndex, abone);
                saveStringPref("oyuncu_toplam_para", String.valueOf(temp1));
                saveStringPref("sys_izin_suikast", String.valueOf(rakam));
                saveStringPref("gizli_arg2", agene + "#" + ss);
                String mesaj1 = getResources().getString(R.string.operasyon_su1);
                String mesaj2 = getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(gelir)) + " " + icon;
                showCustomToast(mesaj1 + "\n" + mesaj2, R.drawable.resim_uygun);
            } else {
                saveStringPref("sys_izin_suikast", String.valueOf(rakam));
                saveStringPref("gizli_arg2", agene + "#" + ss);
                showCustomToast(getResources().getString(R.string.operasyon_su0), R.drawable.gizli_logo);
            }

            refreshUi();
            d.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Plays a raw sound resource, but only when the oyun_ses_efekt setting is "1".
     */
    public void playSoundEffect(int resid) {
        try {
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String secili_efekt_ses = m_sp.getString("oyun_ses_efekt", "0");
            if (secili_efekt_ses.equals("1")) {
                // A previous player is stopped if it is still playing, and then released.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                // MediaPlayer.create returns null when the resource cannot be opened; start then
                // throws, and the catch logs it.
                mediaPlayer = MediaPlayer.create(this, resid);
                mediaPlayer.start();
            }
        } catch (Exception e) {
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }


    /**
     * Does not call super, so the default back handling does not finish this activity;
     * GameUtils.openActivity opens Activity_oyun_ekran instead.
     */
    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }

    /**
     * Releases the sound player so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }




    public ImageButton secondaryButton;


    /**
     * Sets up the screen in order: window flags and locale before setContentView, then the views,
     * then the index from ulkeID. resetRegion must run before refreshUi so a newly conquered
     * country is drawn as conquered. Without extras every index stays 0 and hideAllButtons leaves
     * a mostly empty screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before any content is set, which is why it comes before
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Dil ayarını kayıtlı ayarlardan al
        String s3;
        SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        s3 = sp.getString("oyun_ayar_dil", "en"); // default en
        Locale locale = new Locale(s3);
        Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = locale;
        // Updating the configuration with the stored language code, en by default, makes the
        // layout and strings load in that language, so it must happen before setContentView.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ulkeler);

        bindViews();

        // load country ID from intent
        Bundle b;
        b = getIntent().getExtras();
       if (b!=null){
           countryIndex=b.getInt("ulkeID", 0);
           // One index is copied into five fields because different methods read different names.
           passing = sira = ulkeIndex = ulke_id = countryIndex;
           resetRegion();
           refreshUi();

        // set animations
        try {
            Animation anim_ver_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_down);
            Animation anim_ver_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_left);
            Animation anim_ver_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_right);

            infoText.startAnimation(anim_ver_down);
            flagImage.startAnimation(anim_ver_left);
            foundationButton.startAnimation(anim_ver_right);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
       }else{hideAllButtons();}

    }


    /**
     * Dispatches main-screen taps by view id, each with its own window on lastClickTime: 300 ms
     * for back, 330 for the arrows, 400 for UN and alliance, 500 for production, recruit, trade,
     * consulate and spy, 600 for war, diplomacy and facilities, and 350 for collecting. Dialog
     * handlers check the same timestamp with 500 to 750 ms windows, so a dialog button tapped
     * right after opening can be ignored once.
     */
    @Override
    public void onClick(View v){
        // prevent double clicks; each button waits mSecLastClickTime plus its own extra ms
        int mSecLastClickTime=300;
        int id = v.getId();

        if(id==R.id.xml_ulkebilgilerBTNGERI){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < mSecLastClickTime) return; lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerYON_LEFT){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+30)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Moving left starts a new instance with the index minus one; refreshUi
                    // disables this arrow at index 1, which keeps the index within 1 to 100.
                    Intent myIntent = new Intent(this, Activity_ulkeler.class);
                    myIntent.putExtra("ulkeID", countryIndex-1); // sol
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(myIntent); overridePendingTransition(0, 0); // seamless repeat
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerYON_RIGHT){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+30)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    Intent myIntent = new Intent(this, Activity_ulkeler.class);
                    myIntent.putExtra("ulkeID", countryIndex+1); // sag
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(myIntent); overridePendingTransition(0, 0); // seamless repeat
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerBM){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+100)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The dialog opens only when GameUtils.edition[0] is exactly "PREMIUM". Otherwise
                    // the premium notice is shown. If that entry is null, equals throws, the inner
                    // catch logs it, and nothing is shown.
                    if (GameUtils.edition[0].equals("PREMIUM")) {
                        showCountryDialog();
                    }else{
                        // Non-premium editions get a ReportDialog shown without arguments instead
                        // of the feature.
                        ReportDialog rD = new ReportDialog(this,getResources());rD.show();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerKURULUSBTN){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+100)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.edition[0].equals("PREMIUM")) {
                        showAllianceDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.show();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_ortak){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                showProductionDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_adam){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                showRecruitDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_ticaret){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // Field 19 is the trade level shown through getLevelLabel, and field 20 "1"
                    // means a trade request is open.
                    String sb;sb = sp.getString("oyunULKE"+countryIndex, "");
                    String sLus1 = GameUtils.getField(sb,19);
                    String sLus2 = GameUtils.getField(sb,20);

                    SpannableString ssS0 = GameUtils.styledText("\n\n"+getLevelLabel(sLus1),"#172035",.8f);
                    SpannableString ssS1;
                    if(sLus2.equals("1"))
                    {
                        ssS1 = GameUtils.styledText(getResources().getString(R.string.ticaret_istek1)+"...","#317f43",.8f);
                    }else{
                        ssS1 = GameUtils.styledText(getResources().getString(R.string.ticaret_istek2)+"\n( "+getResources().getString(R.string.ticaret_tek638277_yok)+" )","#a02128",.8f);
                    }
                    ReportDialog rD = new ReportDialog(this,getResources());
                    rD.show(true,false,getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(),new SpannableString[] {ssS1,ssS0},R.drawable.fab_ticaret);

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_bina){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                showConsulateDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // Fields 0 to 3 of teknik_seviye2 unlock the four spy actions: agent placement
                    // and the economic, military and population reports.
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getField(sTT2,0).equals("1")){
                        recruitAgent();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus1));
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getField(sTT2,1).equals("1")){
                        showEconomicReport();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus2));
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getField(sTT2,2).equals("1")){
                        showMilitaryReport();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus3));
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getField(sTT2,3).equals("1")){
                        showPopulationReport();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus4));
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                startMission("SIBER");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                startMission("FUZE");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                startMission("UCAK");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                startMission("KARA");
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerD1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                updateFriendshipState();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerD2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                showTradeUpgradeDialog(countryIndex);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerD3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                showIsyanDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
        else if(id==R.id.xml_ulkebilgilerD4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                showOperationDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                showMiningDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.edition[0].equals("PREMIUM")) {
                        showPuppetStateDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.show();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.edition[0].equals("PREMIUM")) {
                        showSatelliteDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.show();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.edition[0].equals("PREMIUM")) {
                        showAtmosphereDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.show();
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_topla1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+50)) return; lastClickTime = SystemClock.elapsedRealtime();
                applyTurnProduction(1);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_topla2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+50)) return; lastClickTime = SystemClock.elapsedRealtime();
                applyTurnProduction(2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_topla3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+50)) return; lastClickTime = SystemClock.elapsedRealtime();
                applyTurnProduction(3);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }


	public LinearLayout linearLayout;
	public ImageButton imageButton;
	/**
	 * Copy of countryIndex used by showOfferDialog and showProductionDialog.
	 */
	public int ulkeIndex;

    /**
     * Builds the peace offer. The price is _anlasmaBedeli percent of the player's money or a
     * random _kucuk to _buyuk, whichever is larger. Example: 200,000,000 at 25 percent is
     * 50,000,000; with a random floor of 70,000,000 the price is 70,000,000 and 130,000,000 would
     * remain. Accept is enabled only when something remains, and the dialog is not cancelable, so
     * only its buttons close it.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
	public void showOfferDialog(int _anlasmaBedeli, int _kucuk, int _buyuk){
		try {

			// Yeni bir dialog nesnesi oluşturuluyor
			String _oyuncuBakiye, _oyuncuSembol, _paraNedir;
			final Dialog _myDialog = new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
			_myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			_myDialog.setContentView(R.layout.custom_anlasma_baris);
			_myDialog.setCancelable(false);
			Objects.requireNonNull(_myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			final TextView _mesaj = _myDialog.findViewById(R.id.xml_customATESKESMESAJ);
			final Button _kes1 = _myDialog.findViewById(R.id.xml_customATESKES1);
			final Button _kes2 = _myDialog.findViewById(R.id.xml_customATESKES2);

			SharedPreferences ayarlar =  getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			_oyuncuBakiye = ayarlar.getString("oyuncu_toplam_para", "0");
			_oyuncuSembol = ayarlar.getString("oyuncu_sembol", "$");
			_paraNedir = ayarlar.getString("oyunULKE" + String.valueOf(ulkeIndex), "HATA");

			// The multiplication comes before the division, in long arithmetic, so the percentage
			// keeps its full value.
			long _suankiDeger = (Long.parseLong(_oyuncuBakiye) * _anlasmaBedeli) / 100;
			long _minimumDeger = GameUtils.randomInt(_kucuk, _buyuk);

			long _aktarilacakDeger = (_suankiDeger > _minimumDeger)? _suankiDeger: _minimumDeger;
			long _neKadarOlacak = Long.parseLong(_oyuncuBakiye) - _aktarilacakDeger;

			CharSequence _gosterilecekBakiye;
			if (_neKadarOlacak > 0) {
				_kes1.setEnabled(true);
				_kes1.setAlpha(1.0f);

				_gosterilecekBakiye = TextUtils.concat( getResources().getString(R.string.anlasma_kabul));
			} else {
				_kes1.setEnabled(false);
				_kes1.setAlpha(0.4f);

				_gosterilecekBakiye = TextUtils.concat( getResources().getString(R.string.yetersiz_bakiye));
			}

			_kes1.setText(_gosterilecekBakiye);

			CharSequence _mesajiVer = TextUtils.concat(
						GameUtils.styledText(
							getResources().getString(R.string.baris_talep) + "\n", "#633517", 0.9f
						),

						GameUtils.styledText(
								getResources().getString(R.string.baris_istenen), "#000000", 0.9f
						),

						GameUtils.styledText(
								GameUtils.formatNumber(String.valueOf(_aktarilacakDeger)) + " " + _oyuncuSembol, "#a6001a", 0.9f
						)
			);

			_mesaj.setText(_mesajiVer);

			//Kesme işlemini gerçekleştir
			_kes1.setOnClickListener(new View.OnClickListener() {
				public void onClick (View _view1)
				{
					// Passes the record read at open and the remaining balance; anlasmaKabul saves
					// that balance as the new money.
					anlasmaKabul(_paraNedir, _neKadarOlacak, _myDialog, _view1);
				}


			});

			//Kesme işlemini iptal et
			_kes2.setOnClickListener(new View.OnClickListener() {
				public void onClick (View _view2)
				{
					anlasmaRed(_myDialog, _view2);
				}
			});

			_myDialog.show();
		}
		catch (Exception ex){
			GameUtils.logError(ex.getMessage());
		}
	}
	
	/**
	 * Opens the joint production dialog. If field 0 of beraber_uret is "1", an order is running
	 * and the dialog only shows it: the producing country in field 1, the days left in field 3,
	 * and the item and quantity in fields 4 to 6. Otherwise a country not in DURUM1, or a nonzero
	 * factory wait in field 9, blocks new orders. If neither applies the controls are enabled and
	 * field 8 is shown as the discount.
	 */
	@SuppressLint("SetTextI18n")
    public void showProductionDialog(){
		try {
			//Dizi değerler
			String[] dizi_envanter;
			String[] dizi_fabrikalar;

			//Tüm değerleri oluşturuyoruz
			dizi_envanter = new String[]{
					getResources().getString(R.string.savas_envanter1),
					getResources().getString(R.string.savas_envanter2),
					getResources().getString(R.string.savas_envanter3),
					getResources().getString(R.string.savas_envanter4),
					getResources().getString(R.string.savas_envanter5),
					getResources().getString(R.string.savas_envanter6),
					getResources().getString(R.string.savas_envanter7),
					getResources().getString(R.string.savas_envanter8),
					getResources().getString(R.string.savas_envanter9),
					getResources().getString(R.string.savas_envanter10)
			};

			dizi_fabrikalar = new String[]{
					getResources().getString(R.string.fabrika_detay1),
					getResources().getString(R.string.fabrika_detay2),
					getResources().getString(R.string.fabrika_detay3),
					getResources().getString(R.string.fabrika_detay4),
					getResources().getString(R.string.fabrika_detay5),
					getResources().getString(R.string.fabrika_detay6),
					getResources().getString(R.string.fabrika_detay7),
					getResources().getString(R.string.fabrika_detay8),
					getResources().getString(R.string.fabrika_detay9),
					getResources().getString(R.string.fabrika_detay10),
					getResources().getString(R.string.fabrika_detay11),
					getResources().getString(R.string.fabrika_detay12),
					getResources().getString(R.string.fabrika_detay13),
					getResources().getString(R.string.fabrika_detay14),
					getResources().getString(R.string.fabrika_detay15),
					getResources().getString(R.string.fabrika_detay16),
					getResources().getString(R.string.fabrika_detay17),
					getResources().getString(R.string.fabrika_detay18),
					getResources().getString(R.string.fabrika_detay19),
					getResources().getString(R.string.fabrika_detay20)
			};

			// Yeni bir dialog nesnesi oluşturuluyor
			final Dialog _myDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
			_myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			_myDialog.setContentView(R.layout.custom_beraber_uret1);
			_myDialog.setCancelable(true);
			Objects.requireNonNull(_myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			final TextView _ust = _myDialog.findViewById(R.id.cus_beraber6155_text_ust);
			final TextView _orta1 = _myDialog.findViewById(R.id.cus_beraber6155_text_orta1);
			final TextView _orta2 = _myDialog.findViewById(R.id.cus_beraber6155_text_orta2);
			final RadioGroup _radioGrup = _myDialog.findViewById(R.id.cus_beraber6155_radio_grup);
			final Spinner _spin1 = _myDialog.findViewById(R.id.cus_beraber6155_spin1);
			final Spinner _spin2 = _myDialog.findViewById(R.id.cus_beraber6155_spin2);
			final Button _baslat = _myDialog.findViewById(R.id.cus_beraber6155_baslat);

			SharedPreferences _mDatabase = getSharedPreferences(
					"dat7756396242",
					Context.MODE_PRIVATE
			);

			// Field 17 of the shown country must be DURUM1 to place an order.
			String _playerCode = GameUtils.getField(_mDatabase.getString("oyunULKE" + String.valueOf(ulkeIndex), ""), 17);

			String _beraber = _mDatabase.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
			String _deger0 = GameUtils.getField(_beraber, 0); // 1 ise üretim devam ediyor
			String _ulke = GameUtils.getField(_beraber, 1);
			String _grup = GameUtils.getField(_beraber, 3);
			String _category = GameUtils.getField(_beraber, 4);
			String _arananSatir = GameUtils.getField(_beraber, 5);
			String _deger6 = GameUtils.getField(_beraber, 6);
			String _fabrikaID = GameUtils.getField(_beraber, 8);
			String _fabrikaSuresi = GameUtils.getField(_beraber, 9); //Fabrika süresi

			// Buradaki hatalar kaydedilir, pencere yine de gösterilir
			try {
				boolean _aktifmi = _deger0.equals("1");
				if (_aktifmi) { //Aktifse
					//Arka planı yok edelim
					_ust.setBackgroundResource(android.R.color.transparent);

					//Diğer görselleri gizliyoruz
					_orta1.setVisibility(View.GONE);
					_orta2.setVisibility(View.GONE);
					_radioGrup.setVisibility(View.GONE);
					_spin1.setVisibility(View.GONE);
					_spin2.setVisibility(View.GONE);

					//Başlat butonunu gizleyelim
					_baslat.setVisibility(View.GONE);
					_baslat.setEnabled(false);

					//Üreten ülke...
					String _uretenUlke = getCountryStatus(Integer.parseInt(_ulke));

					SpannableString _satir1 = GameUtils.styledText(this.getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111", _uretenUlke) + "...\n", "#154889", 1.3f);
					SpannableString _satir2 = GameUtils.styledText(this.getResources().getString(R.string.adamlar_sure), "#000000", 1.1f);
					SpannableString _satir3 = GameUtils.styledText(_grup + " " + this.getResources().getString(R.string.sadece_gun) + "\n\n", "#7b5141", 1.1f);
					// Field 5 indexes the unit names for ASKER orders and the factory names
					// otherwise, the same list that was chosen when the order was placed.
					SpannableString _satir4 = _category.equals("ASKER") ? GameUtils.styledText( dizi_envanter[Integer.parseInt(_arananSatir)] + " (" + _deger6 + "x)", "#004d33", 1.3f):
									GameUtils.styledText(dizi_fabrikalar[Integer.parseInt(_arananSatir)] + " (" + _deger6 + "x)", "#004d33", 1.3f);

					//Ortalayalım
					_satir1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_satir2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_satir3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_satir4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_ust.setText(TextUtils.concat(_satir1, _satir2, _satir3, _satir4));
				}
				else if (!_playerCode.equals("DURUM1")) {
					_radioGrup.setEnabled(false);
					_spin1.setEnabled(false);
					_spin2.setEnabled(false);

					CharSequence _farkliYaz = TextUtils.concat(
							GameUtils.styledText(this.getResources().getString(R.string.beraber825966_sayfa_sadece), "#a02128", 1.1f)
					);

					_ust.setText(_farkliYaz);
					_ust.setGravity(Gravity.CENTER_HORIZONTAL);

					//Arka planı yok edelim
					_ust.setBackgroundResource(android.R.color.transparent);

					//Diğer görselleri gizliyoruz
					_orta1.setVisibility(View.GONE);
					_orta2.setVisibility(View.GONE);
					_radioGrup.setVisibility(View.GONE);
					_spin1.setVisibility(View.GONE);
					_spin2.setVisibility(View.GONE);

					//Başlat butonunu gizleyelim
					_baslat.setVisibility(View.GONE);
					_baslat.setEnabled(false);
				}
				//Fabrika nedeniyle üretim yapamıyorum
				else if (!_fabrikaSuresi.equals("0")) {
					_radioGrup.setEnabled(false);
					_spin1.setEnabled(false);
					_spin2.setEnabled(false);

					CharSequence _farkliYaz = TextUtils.concat(
							GameUtils.styledText(this.getResources().getString(R.string.beraber825966_sayfa_fabrika) + "\n", "#154889", 1.1f),
							GameUtils.styledText(this.getResources().getString(R.string.adamlar_sure) + _fabrikaSuresi + " " + this.getResources().getString(R.string.sadece_gun), "#000000", 1.1f)
					);

					_ust.setText(_farkliYaz);
					_ust.setGravity(Gravity.CENTER_HORIZONTAL);

					//Arka planı yok edelim
					_ust.setBackgroundResource(android.R.color.transparent);

					//Diğer görselleri gizliyoruz
					_orta1.setVisibility(View.GONE);
					_orta2.setVisibility(View.GONE);
					_radioGrup.setVisibility(View.GONE);
					_spin1.setVisibility(View.GONE);
					_spin2.setVisibility(View.GONE);

					//Başlat butonunu gizleyelim
					_baslat.setVisibility(View.GONE);
					_baslat.setEnabled(false);
				}
				else {
					//Listemi alt öğelerde basacağız
				    CharSequence _vb1 = "\u2022 " + getResources().getString(
							R.string.beraber825966_info1) + "\n"
					;

					CharSequence _vb2 = "\u2022 " + getResources().getString(
							R.string.beraber825966_info2) + "\n"
					;

					CharSequence _vb3 = "\u2022 " + getResources().getString(
							R.string.beraber825966_info3) + "\n"
					;

					String _vb4 = getResources().getString(
							R.string.beraber825966_info4) + "%" + _fabrikaID
					;

				    CharSequence _farkliYazi = TextUtils.concat(
							_vb1,
							_vb2,
							_vb3,
							GameUtils.styledText(_vb4, "#a02128", 1.0f)
					);

					_ust.setText(_farkliYazi);

					//Tüm kontrolleri aktif hale getirmemiz gerekiyor
					_radioGrup.setEnabled(true);
					_spin1.setEnabled(true);
					_spin2.setEnabled(true);

					//Başlat butonunu ayarlayacağız
					_baslat.setEnabled(true);
					_baslat.setAlpha(1.0f);

					//Metni değiştir
					CharSequence _b = TextUtils.concat(getResources().getString(R.string.beraber825966_alan5));
					_baslat.setText(_b);
				}
			}
			catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

			//Miktar spin değerlerini ayarlasın
			try {
				String[] dizi_miktar = {
						getResources().getString(R.string.beraber825966_miktar1),
						getResources().getString(R.string.beraber825966_miktar2),
						getResources().getString(R.string.beraber825966_miktar3)
				};

				//Adapteri yükleyelim
				ArrayAdapter<String> _adapter_miktarlar = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi_miktar);
				_adapter_miktarlar.setDropDownViewResource(R.layout.aps_spinner_gri);
				_spin2.setAdapter(_adapter_miktarlar);
			}

			catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

			//Butona basınca çalışacak komutu belirtelim
			_baslat.setOnClickListener(each -> {
				// Field 8 of beraber_uret is passed as the discount percent.
				beraberUretimBaslat(_spin1, _spin2, _fabrikaID, _myDialog, each);
			});
			//Yapıları kuruyoruz
			_radioGrup.setOnCheckedChangeListener((_group, checkedId) -> {
				radioSecimDegisti(dizi_envanter, _spin1, _fabrikaID, _baslat, _spin2, dizi_fabrikalar, _group, checkedId);
			});

			// Checking the first radio after its listener is set fires radioSecimDegisti, which
			// loads the unit list into _spin1 and sets unitType to ASKER.
			_radioGrup.check(R.id.cus_beraber6155_radio_sec1);

			_spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
					// A change on either spinner refreshes the price label through the static
					// bridge.
					Activity_ulkeler.baslatButonuGuncelle(Activity_ulkeler.this, _fabrikaID, _baslat, _spin1, _spin2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			_spin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> adapter, View v, int position, long id1) {
					Activity_ulkeler.baslatButonuGuncelle(Activity_ulkeler.this, _fabrikaID, _baslat, _spin1, _spin2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent)
				{
				}
			});
			_myDialog.show();
		}
		catch (Exception ex){
			GameUtils.logError(ex.getMessage());
		}
	}

}
