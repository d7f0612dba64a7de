/*
 * Handles the main game screen's dialog actions: debounced buttons, random patent and fuze-block
 * outcomes, a building purchase and a construction-tender dialog that lists up to five bids. Game
 * state is kept as strings in one SharedPreferences file. Each record is split on '#', and some
 * fields are split again on '-'. Each handler reads a record, changes one field with
 * GameUtils.replaceField and saves the whole string again. The handlers share the static
 * lastClickTime, so an accepted tap on one blocks the others for 500 or 900 ms. Every method
 * catches and logs its own exceptions, so a malformed record ends that step without closing the
 * screen.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.ArrayList;
import java.util.List;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import static com.belremex.north.lite.GameUtils.formatNumber;
import static com.belremex.north.lite.GameUtils.logError;
import static com.belremex.north.lite.GameUtils.openActivity;
import static com.belremex.north.lite.GameUtils.randomInt;
import static com.belremex.north.lite.GameUtils.getField;
import static com.belremex.north.lite.GameUtils.styledText;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import java.util.Objects;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;
import java.util.Objects;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.muddzdev.styleabletoast.StyleableToast;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.List;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;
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
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.ArrayList;
import java.util.List;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.List;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;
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
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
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

/**
 * Activity for the game screen. The private handlers below are reached through lambdas set on
 * dialog buttons.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {


    /**
     * Static, so one debounce window is shared by every throttled handler in the process. It is
     * compared with SystemClock.elapsedRealtime(), which keeps counting through wall-clock
     * changes. Starting at 0 lets the first tap pass.
     */
    private static long lastClickTime = 0;

    // UI components
    public ImageView flagImage, expressionImage;

    public ImageButton allianceButton, hbrButton , imageButton2, imageButton3,
            imageButton4, imageButton5, imageButton6, imageButton8, imageButton9;

    // State
    private int countryId = 1;
    public MediaPlayer mediaPlayer;
    /**
     * Calls processConstructionTick for indices 1 to 4 and then assignWorkers twice, in that
     * order, inside one try. An exception in any call skips every call after it in the sequence.
     */
    private void updatePremiumBuildings() {
        try {
            processConstructionTick(1);
            processConstructionTick(2);
            processConstructionTick(3);
            processConstructionTick(4);
            assignWorkers(0, 2, 3, 4);

            assignWorkers(1, 5, 6, 7);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }


    /**
     * Resolves the first fuze-block option. A draw above 28 from randomInt(1, 100) only dismisses
     * the dialog with a success toast. Otherwise an amount between 5124 and 24200 is passed with
     * "SIL" to adjustStoredValue for the "oyuncu_toplam_nufus" key, the screen is refreshed and
     * the amount is shown in an error toast.
     */
    private void onFuzeBlockAttempt(final Dialog dialog, View view) {
        try {
            // Taps within 900 ms of the last accepted tap on any debounced handler are ignored.
            // The timestamp is updated only when a tap is accepted, so ignored taps never extend
            // the block.
            if (SystemClock.elapsedRealtime() - lastClickTime < 900)
                return;
            lastClickTime = SystemClock.elapsedRealtime();

            int rand = GameUtils.randomInt(1, 100);
            if (rand > 28) {
                dialog.dismiss();
                showToast(getResources().getString(R.string.fuze_engelle1), R.drawable.resim_uygun);
            } else {
                // The drawn amount is turned into a string for both the stored adjustment and the
                // toast, so the value shown always equals the value passed to adjustStoredValue.
                int randCost = GameUtils.randomInt(5124, 24200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(randCost));
                refreshScreen();
                dialog.dismiss();
                showToast(getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(randCost)), R.drawable.resim_hata);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Same flow as onFuzeBlockAttempt, but success needs a draw above 30 instead of 28, and the
     * amount comes from 4524 to 45200. A failure is therefore somewhat more likely here, and it
     * can take a larger amount.
     */
    private void onFuzeBlockAttemptTwo(final Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 900)
                return;
            lastClickTime = SystemClock.elapsedRealtime();

            int rand = GameUtils.randomInt(1, 100);
            if (rand > 30) {
                dialog.dismiss();
                showToast(getResources().getString(R.string.fuze_engelle2), R.drawable.resim_uygun);
            } else {
                int randCost = GameUtils.randomInt(4524, 45200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(randCost));
                refreshScreen();
                dialog.dismiss();
                showToast(getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(randCost)), R.drawable.resim_hata);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Uses a shorter 500 ms debounce. It dismisses the dialog first and then starts
     * Activity_ulkeler with the spinner's country (stage) as "ulkeID". CLEAR_TOP closes activities
     * stacked above an existing instance, and overridePendingTransition(0, 0) turns off the switch
     * animation.
     */
    private void openCountryMap(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            Intent i = new Intent(Activity_oyun_ekran.this, Activity_ulkeler.class);
            i.putExtra("ulkeID", stage);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            overridePendingTransition(0, 0);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Runs two independent rolls on the four-field "patent_durum" record and the ten-count
     * "patent_adet" record. A first draw of at most 83 advances field 1 of patent_durum. Below 100
     * it grows by 1 to 5. From 100, the next winning call adds 1 to 4 to the patent_adet slot
     * named by field 2, resets fields 1 and 2 to 0 and posts a notification. A second draw above
     * 180 (range 1 to 200) adds one to field 0.
     */
    private void updateResearch() {
        try {
            int patentTot = 0, patentNo = 0;
            int rand = GameUtils.randomInt(1, 100);

            if (rand <= 83) {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String patentDurum = prefs.getString("patent_durum", "0#0#0#0");
                String patentAdet = prefs.getString("patent_adet",  "0#0#0#0#0#0#0#0#0#0");
                String patentInsan = GameUtils.getField(patentDurum, 1);
                String patentAdress = GameUtils.getField(patentDurum, 2);

                // This method never moves field 1 away from 0. A record still at its default
                // 0#0#0#0 gets no progress here.
                if (Integer.parseInt(patentInsan) > 0) {
                    if (Integer.parseInt(patentInsan) >= 100) {
                        try{
                            patentTot = GameUtils.randomInt(1, 4);
                            patentNo = Integer.parseInt(patentAdress);
                            // Field 2 picks the patent_adet slot to credit. It also indexes the
                            // ten-entry patentIsim array for the notification text, so it must be
                            // between 0 and 9.
                            long getAdet = Long.parseLong(GameUtils.getField(patentAdet, (patentNo)));
                            long sonSayi = getAdet + patentTot;
                            // Progress and the selected slot are both reset to 0, so the next
                            // cycle starts fresh. The new slot count is saved in the same apply()
                            // as patent_durum, which keeps the two records consistent.
                            patentDurum = GameUtils.replaceField(patentDurum, "#", 1, "0");
                            patentDurum = GameUtils.replaceField(patentDurum, "#", 2, "0");
                            patentAdet = GameUtils.replaceField(patentAdet, "#", patentNo, String.valueOf(sonSayi));
                            prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("patent_durum", patentDurum);
                            editor.putString("patent_adet", patentAdet);
                            editor.apply();
                            String[] patentIsim = {getResources().getString(R.string.bilim_e1), getResources().getString(R.string.bilim_e2),getResources().getString(R.string.bilim_e3), getResources().getString(R.string.bilim_e4),getResources().getString(R.string.bilim_e5),getResources().getString(R.string.bilim_e6),getResources().getString(R.string.bilim_e7),getResources().getString(R.string.bilim_e8),getResources().getString(R.string.bilim_e9),getResources().getString(R.string.bilim_e10)};
                            addNotification(R.drawable.science_banner, getResources().getString(R.string.bilim_dd_p6) + patentIsim[patentNo] + " (" + patentTot + "x)");
                        }catch (Exception ex){GameUtils.logError(ex.getMessage());}
                    } else {
                        try {
                            patentTot = GameUtils.randomInt(1, 5);
                            // Progress can pass 100 on this step, but the payout comes only on a
                            // later winning call. For example, 97 plus a roll of 4 stores 101, and
                            // the next call that draws 83 or less pays out.
                            long sonSayi = Long.parseLong(patentInsan) + patentTot;
                            patentDurum = GameUtils.replaceField(patentDurum, "#", 1, String.valueOf(sonSayi));
                            prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("patent_durum", patentDurum);
                            editor.apply();
                        }catch (Exception ex){GameUtils.logError(ex.getMessage());}
                    }
                }
            }

            // This draw is independent of the first one. It reads patent_durum again, and because
            // apply() updates the in-memory preferences at once, it sees any write made above.
            rand = GameUtils.randomInt(1, 200);
            if (rand > 180) {
                try{
                    SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String patentDurum = prefs.getString("patent_durum", "0#0#0#0");
                    String patentSatilan = GameUtils.getField(patentDurum, 0);
                    long sonSayi = Long.parseLong(patentSatilan) + 1;
                    patentDurum = GameUtils.replaceField(patentDurum, "#", 0, String.valueOf(sonSayi));
                    prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("patent_durum", patentDurum);
                    editor.apply();
                }catch (Exception ex){GameUtils.logError(ex.getMessage());}
            }


        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    // Static bridge that forwards to the instance method
    public static void updateScreenViews(Activity_oyun_ekran context,
                                         LinearLayout resimLayout, Button textNews, TextView textOrta,
                                         SpannableString pro1sol, SpannableString pro1sag,
                                         SpannableString pro2sol, SpannableString pro2sag,
                                         SpannableString pro3sol, SpannableString pro3sag,
                                         SpannableString pro4sol, SpannableString pro4sag,
                                         SpannableString textInfo,
                                         TextView damage, TextView casualty,
                                         ProgressBar prog1, ProgressBar prog2, ProgressBar prog3,
                                         String rezsirbim, Button yemin, Dialog dialog, View view) {
        // Passes every argument through unchanged and in the same order. context must not be null,
        // because the call is made on it.
        context.animateResultBars(resimLayout, textNews, textOrta, pro1sol, pro1sag, pro2sol, pro2sag,
                pro3sol, pro3sag, pro4sol, pro4sag, textInfo, damage, casualty,
                prog1, prog2, prog3, rezsirbim, yemin, dialog, view);
    }

    /**
     * Fills one bid row from a '-'-separated sub-record whose parts are the active flag, target
     * id, progress, duration and cost, for example 1-12-40-6-250000. Only a flag of exactly "1"
     * shows the row, and any other flag hides it. If parsing throws, the exception is logged and
     * the row keeps whatever visibility it had.
     */
    private void bindBuildRow(String data, LinearLayout layout, TextView textView) {
        try {
            String isActive = GameUtils.getSubField(data, 0);
            String targetId = GameUtils.getSubField(data, 1);
            String progress = GameUtils.getSubField(data, 2);
            String duration = GameUtils.getSubField(data, 3);
            String cost = GameUtils.getSubField(data, 4);

            if (isActive.equals("1")) {
                String data1 = getCountryOwnerTag(targetId) + "\n";
                String data2 = getResources().getString(R.string.insaat9152_ekle6277_h7);
                String data3 = "+" + GameUtils.formatNumber(cost) + " " + currencySymbol + "\n";
                String data4 = getResources().getString(R.string.insaat9152_ekle6277_h2);
                String data5 = duration + " " + getResources().getString(R.string.sadece_gun) + "\n";
                String data6 = getResources().getString(R.string.insaat9152_ekle6277_h6);
                String data7 = "%" + progress;

                // Apply formatting
                SpannableString gelencex = GameUtils.styledText(data1, "#a02128", 1.1f);
                SpannableString gelen1x = GameUtils.styledText(data2, "#000000", 0.9f);
                SpannableString gelen2x = GameUtils.styledText(data3, "#317f43", 0.9f);
                SpannableString gelen3x = GameUtils.styledText(data4, "#000000", 0.9f);
                SpannableString gelen4x = GameUtils.styledText(data5, "#154889", 0.9f);
                SpannableString gelen5x = GameUtils.styledText(data6, "#000000", 0.9f);
                SpannableString gelen6x = GameUtils.styledText(data7, "#633517", 0.9f);

                // The owner line is followed by three label/value pairs. TextUtils.concat keeps
                // each span's own colour and size in the combined text.
                textView.setText(TextUtils.concat(gelencex, gelen1x, gelen2x, gelen3x, gelen4x, gelen5x, gelen6x));
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }


    /**
     * Takes cost from "oyuncu_toplam_para" and raises sub-field 3 of field 24 in the
     * "oyunULKE"+cityId record by improvementValue, capped at 100. Example: balance 1000, cost
     * 400, sub-field 85, improvement 30. The balance becomes 600, the value becomes 100, the
     * ReportDialog opens and the notification reads "(%100)".
     */
    private void purchaseCountryBuilding(int cityId, int cost, int improvementValue, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 900)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String paraAdet = prefs.getString("oyuncu_toplam_para", "0");
            String data1 = prefs.getString("oyunULKE" + cityId, "");
            String insaatText = GameUtils.getField(data1, 24);
            // The purchase goes through only if the balance stays above zero. Spending the exact
            // balance is refused with the insufficient-balance toast, and the dialog stays open.
            long sonpara = Long.parseLong(paraAdet) - cost;

            if (sonpara > 0) {
                String insaatYuzde = GameUtils.getSubField(insaatText, 3);
                int son_deger = Integer.parseInt(insaatYuzde) + improvementValue;
                if (son_deger > 100) son_deger = 100;
                insaatYuzde = String.valueOf(son_deger);
                insaatText = GameUtils.replaceField(insaatText, "-", 3, insaatYuzde);
                data1 = GameUtils.replaceField(data1, "#", 24, insaatText);
                // Both saves happen before the notification block. That block has its own try, so
                // a failure there does not undo the purchase.
                saveSetting("oyuncu_toplam_para", String.valueOf(sonpara));
                saveSetting("oyunULKE" + cityId, data1);

                try {
                    // The ReportDialog appears only when the value reaches 100, but a notification
                    // is posted on every successful purchase. Its flag drawable is looked up by
                    // the name "border_hd_" plus field 6.
                    if (son_deger >= 100) {
                        SpannableString gazete = GameUtils.styledText(getResources().getString(R.string.kukla_gazete), "#a02128", 1.f);
                        new ReportDialog(Activity_oyun_ekran.this, getResources()).show(false, true,
                                GameUtils.getField(data1, 0), new SpannableString[]{gazete}, R.drawable.state_zap3);
                    }
                    String ulkeismi = GameUtils.getField(data1, 0);
                    String ulkebayraksira = GameUtils.getField(data1, 6);
                    int resBayrak = getResources().getIdentifier("border_hd_" + ulkebayraksira, "drawable", getPackageName());
                    addNotification(resBayrak, ulkeismi + " (%" + son_deger + ")\n" + getResources().getString(R.string.kukla_gazete));
                }catch (Exception ex){GameUtils.logError(ex.getMessage());}
                // The dialog is dismissed only on a successful purchase.
                dialog.dismiss();
            } else {
                StyleableToast.makeText(Activity_oyun_ekran.this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Picks a random country record oyunULKE1 to oyunULKE100 and a random patent topic from 1 to
     * 10. A sale is offered only when the country's field 10 is "YAPAYZEKA", its field 17 is
     * "DURUM1" and a random quantity up to the held count is positive. The price is the quantity
     * times the topic's fixed price; for example, 3 units of topic 3 give 3 × 4514571 = 13543713.
     * Accept calls sellPatent, and decline calls dismissDialogSlow.
     */
    private void updatePremiumResearch() {
        try {
            int ulkerand = GameUtils.randomInt(1, 100);
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String sembol = prefs.getString("oyuncu_sembol", "TL");
            String patentAdetleri = prefs.getString("patent_adet",  "0#0#0#0#0#0#0#0#0#0");
            String ulkeVerileri = prefs.getString("oyunULKE" + ulkerand, "");
            String ulkeIkisi = GameUtils.getField(ulkeVerileri, 0);
            String ulkeUcu = GameUtils.getField(ulkeVerileri, 6);
            String ulkeKategori = GameUtils.getField(ulkeVerileri, 10);
            String ulkeDurumu = GameUtils.getField(ulkeVerileri, 17);

            int konu = GameUtils.randomInt(1, 10);
            int konuIndex = konu - 1;

            // konuIndex runs from 0 to 9. It indexes the patent_adet count and both ten-entry
            // arrays, which keeps the name, price and held count aligned.
            int patentSayisiIndex = Integer.parseInt(GameUtils.getField(patentAdetleri, konuIndex));
            int patentTotal = GameUtils.randomInt(1, patentSayisiIndex);

            if (ulkeKategori.equals("YAPAYZEKA") && ulkeDurumu.equals("DURUM1") && patentTotal > 0) {
                String[] patentIsim = {getResources().getString(R.string.bilim_e1), getResources().getString(R.string.bilim_e2), getResources().getString(R.string.bilim_e3), getResources().getString(R.string.bilim_e4), getResources().getString(R.string.bilim_e5), getResources().getString(R.string.bilim_e6), getResources().getString(R.string.bilim_e7), getResources().getString(R.string.bilim_e8), getResources().getString(R.string.bilim_e9), getResources().getString(R.string.bilim_e10)};
                String[] patentFiyat = {"8432597", "11443816", "4514571", "9269166", "6328688", "5288574", "9368721", "13972597", "8945334", "9555168"};

                long patentSecilen = Long.parseLong(patentFiyat[konuIndex]);
                // patentTotal is widened to long because patentSecilen is a long, so the product
                // is computed in long arithmetic.
                long patentSatis = patentTotal * patentSecilen;

                Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_gelen_patent);
                dialog.setCancelable(false);
                // Colour 0 is fully transparent, so only the layout's own drawing shows behind the
                // content.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

                ImageView gelenRsmii = dialog.findViewById(R.id.xml_bilim_patent_res);
                TextView gelenTitle = dialog.findViewById(R.id.xml_bilim_patent_ulke);
                TextView gelenText = dialog.findViewById(R.id.xml_bilim_patent_orta);
                ImageButton akeyit = dialog.findViewById(R.id.xml_bilim_patent_btn1);
                ImageButton akiptal = dialog.findViewById(R.id.xml_bilim_patent_btn2);

                try {
                    String ulkekodu1 = "border_hd_" + ulkeUcu;
                    int ulkekoduver1 = getResources().getIdentifier(ulkekodu1, "drawable", getPackageName());
                    // The flag drawable is looked up by name and loaded with a cross-fade. error()
                    // shows resim_hata if the load fails.
                    RequestBuilder<Drawable> g = Glide.with(Activity_oyun_ekran.this).load(ulkekoduver1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata);
                    g.into(gelenRsmii);
                }catch (Exception ex){
                    GameUtils.logError(ex.getMessage());
                }

                String data1 = getResources().getString(R.string.bilim_tek5) + "\n";
                data1 += "(" + ulkeIkisi + ")";
                gelenTitle.setText(data1);

                String data2 = getResources().getString(R.string.bilim_tek1);
                // The literal marker "11111" in the resource text is replaced with the country's
                // field 0.
                data2 = data2.replace("11111", ulkeIkisi);
                String data3 = getResources().getString(R.string.bilim_tek2) + patentIsim[konuIndex] + " (" + patentTotal + "x)";
                String data4 = getResources().getString(R.string.bilim_tek3) + GameUtils.formatNumber(String.valueOf(patentSatis)) +  " " + sembol;

                // Apply formatting
                SpannableString gelen1x = GameUtils.styledText(data2, "#09568d", 1.1f );
                SpannableString gelen2x = GameUtils.styledText(data3, "#ce3500", 0.9f);
                SpannableString gelen3x = GameUtils.styledText(data4, "#004d33", 1.f);
                gelenText.setText(TextUtils.concat(gelen1x, "\n", gelen2x, "\n", gelen3x));

                // The lambdas capture the final price, index, quantity and dialog. The dialog is
                // not cancelable, so these two buttons are its only way out.
                akeyit.setOnClickListener(v -> sellPatent(patentSatis, konuIndex, patentTotal, dialog, v));
                akiptal.setOnClickListener(v -> dismissDialogSlow(dialog, v));
                dialog.show();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Builds the tender dialog for cityId from the "insaat_durum"+cityId record. By default that
     * record has twelve plain '#' fields, then five '-'-separated bid sub-records in fields 12 to
     * 16. Opening the dialog saves 8 into field 1 before any button is pressed. If at least one
     * bid is active, the header and rows are filled; otherwise all five bid buttons are disabled
     * and the rows are hidden.
     */
    private void showConstructionTenderDialog(int cityId) {
        try {
            Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_ihale);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            LinearLayout kanva1, kanva2, kanva3, kanva4, kanva5;
            kanva1 = dialog.findViewById(R.id.cus_insaat_ih3276_canvas1);
            kanva2 = dialog.findViewById(R.id.cus_insaat_ih3276_canvas2);
            kanva3 = dialog.findViewById(R.id.cus_insaat_ih3276_canvas3);
            kanva4 = dialog.findViewById(R.id.cus_insaat_ih3276_canvas4);
            kanva5 = dialog.findViewById(R.id.cus_insaat_ih3276_canvas5);
            TextView teklifler, yazi1, yazi2, yazi3, yazi4, yazi5;

            teklifler = dialog.findViewById(R.id.cus_insaat_ih3276_info);
            yazi1 = dialog.findViewById(R.id.cus_insaat_ih3276_orta1);
            yazi2 = dialog.findViewById(R.id.cus_insaat_ih3276_orta2);
            yazi3 = dialog.findViewById(R.id.cus_insaat_ih3276_orta3);
            yazi4 = dialog.findViewById(R.id.cus_insaat_ih3276_orta4);
            yazi5 = dialog.findViewById(R.id.cus_insaat_ih3276_orta5);

            ImageButton button01, button02, button03, button04, button05, button06;

            button01 = dialog.findViewById(R.id.cus_insaat_ih3276_kapat);
            button02 = dialog.findViewById(R.id.cus_insaat_ih3276_btn1);
            button03 = dialog.findViewById(R.id.cus_insaat_ih3276_btn2);
            button04 = dialog.findViewById(R.id.cus_insaat_ih3276_btn3);
            button05 = dialog.findViewById(R.id.cus_insaat_ih3276_btn4);
            button06 = dialog.findViewById(R.id.cus_insaat_ih3276_btn5);

            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String data1 = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
            String islem = prefs.getString( "insaat_durum" + cityId, data1);
            String ulkeTeklifleri = GameUtils.getField(islem, 2);
            // Field 5 is read before field 1 is rewritten and is passed to payConstructionOffer by
            // the first button.
            String yemen = GameUtils.getField(islem, 5);
            String info1 = GameUtils.getField(islem, 12);
            String info2 = GameUtils.getField(islem, 13);
            String info3 = GameUtils.getField(islem, 14);
            String info4 = GameUtils.getField(islem, 15);
            String info5 = GameUtils.getField(islem, 16);

            try {
                // This save has its own try, so a failure here still lets the rest of the dialog
                // build and show.
                islem = GameUtils.replaceField(islem, "#", 1, "8");
                saveSetting("insaat_durum" + cityId, islem);
            }catch (Exception ex){GameUtils.logError(ex.getMessage());}

            // Counts the bid sub-records whose first part is exactly "1". That count decides which
            // branch fills the dialog.
            try {
                int sonucinss = 0;
                String durum1 = GameUtils.getSubField(info1, 0);
                if (durum1.equals("1")) sonucinss = sonucinss + 1;

                String durum2 = GameUtils.getSubField(info2, 0);
                if (durum2.equals("1")) sonucinss = sonucinss + 1;

                String durum3 = GameUtils.getSubField(info3, 0);
                if (durum3.equals("1")) sonucinss = sonucinss + 1;

                String durum4 = GameUtils.getSubField(info4, 0);
                if (durum4.equals("1")) sonucinss = sonucinss + 1;

                String durum5 = GameUtils.getSubField(info5, 0);
                if (durum5.equals("1")) sonucinss = sonucinss + 1;

                if (sonucinss > 0) {
                    // Field 2 plus one selects a numbered string by name. For example, a field
                    // value of "2" loads insaat9152_ekle6277_e3.
                    int tekliflerInt = Integer.parseInt(ulkeTeklifleri) + 1;
                    String data2 = getResources().getString(R.string.insaat9152_ekle6277_h1);
                    String data3 = getStringResourceByName("insaat9152_ekle6277_e" + tekliflerInt);
                    String data4 = getResources().getString(R.string.insaat9152_teklif_liste1);
                    // The literal marker "11111" is replaced with the number of active bids.
                    data4 = data4.replace("11111", String.valueOf(sonucinss));

                    // Apply formatting
                    SpannableString gelen1x = GameUtils.styledText(data2, "#000000", 1.f);
                    SpannableString gelen2x = GameUtils.styledText(data3 + "\n\n", "#154889", 1.f);
                    SpannableString gelen3x = GameUtils.styledText(data4, "#633517", 1.f);
                    teklifler.setText(TextUtils.concat(gelen1x, gelen2x, gelen3x));

                    // Rows are bound only when at least one bid is active. Inside this branch,
                    // bindBuildRow still hides each inactive row on its own.
                    bindBuildRow(info1, kanva1, yazi1);
                    bindBuildRow(info2, kanva2, yazi2);
                    bindBuildRow(info3, kanva3, yazi3);
                    bindBuildRow(info4, kanva4, yazi4);
                    bindBuildRow(info5, kanva5, yazi5);
                } else {
                    String data2 = getResources().getString(R.string.insaat9152_teklif_liste2);
                    // Apply formatting
                    SpannableString gelen1x = GameUtils.styledText(data2, "#a02128", 1.f);
                    teklifler.setText(TextUtils.concat(gelen1x));
                    // With no active bids, the five bid buttons are disabled, but button01 stays
                    // enabled, so the non-cancelable dialog can still be left.
                    button02.setEnabled(false);
                    button03.setEnabled(false);
                    button04.setEnabled(false);
                    button05.setEnabled(false);
                    button06.setEnabled(false);
                    kanva1.setVisibility(View.GONE);
                    kanva2.setVisibility(View.GONE);
                    kanva3.setVisibility(View.GONE);
                    kanva4.setVisibility(View.GONE);
                    kanva5.setVisibility(View.GONE);
                }
            } catch (Exception ex) {GameUtils.logError(ex.getMessage());}

            // Listeners are attached after all text is set. Each one captures cityId and the
            // dialog, and the bid handlers receive the dialog so they can dismiss it.
            button01.setOnClickListener(v -> payConstructionOffer(yemen, cityId, dialog, v));
            button02.setOnClickListener(v -> confirmDialogAction(dialog, cityId, v));
            button03.setOnClickListener(v -> onTimedDialogClick(dialog, cityId, v));
            button04.setOnClickListener(v -> onOption14Click(dialog, cityId, v));
            button05.setOnClickListener(v -> onOption15Click(dialog, cityId, v));
            button06.setOnClickListener(v -> onOption16Click(dialog, cityId, v));
            dialog.show();

        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

/*
 * Game-screen activity whose handlers and periodic update steps read and rewrite '#'-separated
 * string records kept in one private SharedPreferences file, with GameUtils doing the field
 * access, random draws and number formatting. Dialog click handlers roll random outcomes, adjust
 * stored player values through adjustStoredValue, then dismiss the dialog and report through a
 * toast. Update steps such as processConstructionTick, assignWorkers, updatePremiumSpies and
 * updateSpies count down fields in their records and fire notifications when a counter ends.
 * acceptConstructionOffer writes the construction fields that processConstructionTick later counts
 * down and pays out. All throttled handlers share one static click timestamp.
 */
/**
 * Besides the shown helpers, the class relies on saveSetting, adjustStoredValue, refreshScreen,
 * showToast and addNotification to persist values and report results.
 */

    /**
     * Hidden by grantVideoReward once a reward has been paid.
     */
    public Button videoButton;

    /**
     * Takes population away in one of three tiers: a first draw above 40 followed by a second draw
     * above 30 removes 524..2200, a first draw above 40 followed by a second draw of 30 or less
     * removes 724..8200, and a first draw of 40 or less removes the large 5124..65200 amount.
     */
    private void onLosePopulationClick(Dialog dialog, View view) {
        try {
            // Within 900 ms of the last throttled click the handler returns at once and the dialog
            // stays open.
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int ran = GameUtils.randomInt(1, 100);
            String info;
            if (ran > 40) {
                if (GameUtils.randomInt(1, 100) > 30) {
                    // ran is reused for the amount, so the toast reports the amount removed, not
                    // the first draw.
                    ran = GameUtils.randomInt(524, 2200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(ran));
                    refreshScreen();
                    dialog.dismiss();
                    info = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(ran));
                } else {
                    ran = GameUtils.randomInt(724, 8200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(ran));
                    refreshScreen();
                    dialog.dismiss();
                    info = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(ran));
                }
            } else {
                ran = GameUtils.randomInt(5124, 65200);
                adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(ran));
                refreshScreen();
                dialog.dismiss();
                info = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(String.valueOf(ran));
            }
            // Only reached when no step above threw; after a failure the deduction may already be
            // saved but no toast is shown.
            showToast(info, R.drawable.resim_hata);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Dismisses only when outside the shared 900 ms window; a throttled click leaves the dialog
     * showing.
     */
    private static void dismissThrottled(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Rolls ten buy rates in 4584..7000 and ten sell rates whose upper bound differs per slot
     * (5210..6110), then stores both lists under piyasa_kur_al and piyasa_kur_sat.
     */
    private void updateMarketRates() {
        try {
            List<String> Piyasa_veriler_al = new ArrayList<>();
            List<String> Piyasa_veriler_sat = new ArrayList<>();
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584, 7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_al.add(String.valueOf(GameUtils.randomInt(4584,  7000)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5810)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5710)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  6110)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5210)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5810)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 5910)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584, 6110)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5410)));
            Piyasa_veriler_sat.add(String.valueOf(GameUtils.randomInt(3584,  5510)));
            // List.toString yields the bracketed, comma-separated form, such as "[5000, 6100]",
            // which GameUtils.formatList converts before saving.
            String a = GameUtils.formatList(Piyasa_veriler_al.toString());
            String s = GameUtils.formatList(Piyasa_veriler_sat.toString());
            saveSetting("piyasa_kur_al", a);
            saveSetting("piyasa_kur_sat", s);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Copies the chosen offer into the construction record for userPos: offer subfields 1, 2, 3
     * and 4 go to record fields 6, 9, 3 and 8, field 1 becomes "7" and field 0 becomes "1", so the
     * next processConstructionTick takes the "7" branch and counts field 3 down.
     */
    private void acceptConstructionOffer(Dialog dialog, int userPos, int gridPos) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String raw = prefs.getString("insaat_durum" + userPos,"0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            // gridPos picks one offer field of the record, whose parts are split by '-'; part 0 of
            // the offer is not copied.
            String offer = GameUtils.getField(raw, gridPos);
            String offer1 = GameUtils.getSubField(offer, 1);
            String offer2 = GameUtils.getSubField(offer, 2);
            String offer3 = GameUtils.getSubField(offer, 3);
            String offer4 = GameUtils.getSubField(offer, 4);
            raw = GameUtils.replaceField(raw, "#", 1, "7");
            raw = GameUtils.replaceField(raw, "#", 3, offer3);
            raw = GameUtils.replaceField(raw, "#", 6, offer1);
            raw = GameUtils.replaceField(raw, "#", 8, offer4);
            raw = GameUtils.replaceField(raw, "#", 9, offer2);
            raw = GameUtils.replaceField(raw, "#", 0, "1");
            // All edits happen on the local string and are saved in one write, so the order of the
            // setField calls does not matter.
            saveSetting("insaat_durum" + userPos, raw);
            dialog.dismiss();
            showToast(getResources().getString(R.string.insaat9152_teklif_kabul), R.drawable.insaat_ortak);
        }
        catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * A first draw above 73 takes 1..5 happiness; otherwise a second, independent draw above 60
     * shows the no-effect message, and any other outcome closes the dialog with no message.
     */
    private void onMoodEventClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            String info;
            if (GameUtils.randomInt(1, 100) > 73) {
                int e_1 = GameUtils.randomInt(1, 5);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(e_1));
                refreshScreen();
                info = getResources().getString(R.string.med_gelen_msg) + "\n" + getResources().getString(R.string.mutluluk) + "-" + e_1;
                showToast(info, R.drawable.med_bina);
            } else if (GameUtils.randomInt(1, 100) > 60) {
                info = getResources().getString(R.string.med_etkisiz1);
                showToast(info, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception ex) { dialog.dismiss(); GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Overwrites field 24 of country record i with "0-0-0-0-0", clearing all five of its '-'
     * parts, then shows the error-styled toast.
     */
    private void onResetCountryClick(int i, Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
            String oyunULKE = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + i, "");
            oyunULKE = GameUtils.replaceField(oyunULKE, "#", 24, "0-0-0-0-0");
            saveSetting("oyunULKE" + i, oyunULKE);
            dialog.dismiss();
            StyleableToast toastt = StyleableToast.makeText(Activity_oyun_ekran.this,
                    getResources().getString(R.string.kukla_tamamen), Toast.LENGTH_LONG,
                    R.style.alertFONT_HATA);
            toastt.show();
        } catch (Exception e_) { GameUtils.logError(e_.getMessage()); }
    }

    /**
     * Regenerates the market rates and posts a notice whenever GameUtils.dayCycleIndex for the
     * stored dunya_tarih returns 0; any other value leaves the old rates stored.
     */
    private void updatePremiumTrade() {
        try {
            int degisim = GameUtils.dayCycleIndex(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih","1"));
            if (degisim == 0) {
                updateMarketRates();
                addNotification(R.drawable.resim_uygun, getResources().getString(R.string.pp_kur_bilgi));
            }
        } catch (Exception e_) { GameUtils.logError(e_.getMessage()); }
    }

    /**
     * Works on the eight-field insaat_insan record: y1 is an active flag, x2 a countdown, y2 a
     * count of people out working and x1 the pool they return to.
     */
    private void assignWorkers(int x1, int y1, int x2, int y2) {
        try {
            String insaatinsan = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("insaat_insan", "0#0#0#0#0#0#0#0");
            String j1 = GameUtils.getField(insaatinsan, x1);
            String j2 = GameUtils.getField(insaatinsan, y1);
            String j3 = GameUtils.getField(insaatinsan, x2);
            String j4 = GameUtils.getField(insaatinsan, y2);
            // Nothing is counted down or saved unless the flag at y1 is exactly "1".
            if (j2.equals("1")) {
                String f = GameUtils.decrement(j3);
                insaatinsan = GameUtils.replaceField(insaatinsan, "#", x2, f);
                // When the countdown ends, the y2 count is added back to x1 and both y1 and y2 are
                // zeroed; for example x1 holding 10 and y2 holding 3 leaves 13 in x1.
                if (f.equals("0")) {
                    String d = String.valueOf(Long.parseLong(j1) + Long.parseLong(j4));
                    insaatinsan = GameUtils.replaceField(insaatinsan, "#", x1, d);
                    insaatinsan = GameUtils.replaceField(insaatinsan, "#", y1, "0");
                    insaatinsan = GameUtils.replaceField(insaatinsan, "#", y2, "0");
                    saveSetting("insaat_insan", insaatinsan);
                    int resim_;
                    String infon;
                    // The pool index picks the picture and message: pool 0 gets one pair, any
                    // other pool the second pair.
                    if (x1 == 0) {
                        resim_ = R.drawable.insaat_adam1;
                        infon = getResources().getString(R.string.insaat9152_insan3251_son2) + "\n(" + j4 + "x)";
                    } else {
                        resim_ = R.drawable.insaat_adam2;
                        infon = getResources().getString(R.string.insaat9152_insan3251_son3) + "\n(" + j4 + "x)";
                    }
                    addNotification(resim_, infon);
                    GameUtils.logError(">> " + insaatinsan);
                } else {
                    saveSetting("insaat_insan", insaatinsan);
                    GameUtils.logError(">> " + insaatinsan);
                }
            }
        } catch (Exception e_) {
            GameUtils.logError(e_.getMessage());
        }
    }

    /**
     * Same shape as onMoodEventClick with a stricter first roll: a draw above 79 takes 2..4
     * happiness, otherwise a fresh draw above 60 shows the no-effect message.
     */
    private void onMoodRollClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            String info;
            if (GameUtils.randomInt(1, 100) > 79) {
                int egen = GameUtils.randomInt(2, 4);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(egen));
                refreshScreen();
                info = getResources().getString(R.string.med_gelen_msg) + "\n" + getResources().getString(R.string.mutluluk) + "-" + egen;
                showToast(info, R.drawable.med_bina);
            } else if (GameUtils.randomInt(1, 100) > 60) {
                info = getResources().getString(R.string.med_etkisiz1);
                showToast(info, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Uses a shorter 300 ms throttle than the other handlers before opening the guide activity by
     * name.
     */
    private void onGuideClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 300) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_rehber");
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Advances the seventeen-field po_merkez record once per call; field 16 is counted down on
     * every call, whatever its state.
     */
    private void updatePremiumSpies() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyunDunyaTarih = prefs.getString("dunya_tarih", "1");
            String poRaw = prefs.getString("po_merkez", "0#0#0#0#0#0#YOK#0#0#0#0#0#0#0#0#0#0");
            String j0 = GameUtils.getField(poRaw, 0);
            String j1 = GameUtils.getField(poRaw, 1);
            String j2 = GameUtils.getField(poRaw, 2);
            String j3 = GameUtils.getField(poRaw, 3);
            String j4 = GameUtils.getField(poRaw, 4);
            String j5 = GameUtils.getField(poRaw, 5);
            String j6 = GameUtils.getField(poRaw, 6);
            String j7 = GameUtils.getField(poRaw, 7);
            String j8 = GameUtils.getField(poRaw, 8);
            String j9 = GameUtils.getField(poRaw, 9);
            String j16 = GameUtils.getField(poRaw, 16);
            String f16 = GameUtils.decrement(j16);
            poRaw = GameUtils.replaceField(poRaw, "#", 16, f16);
            // Field 6 holds "DEVAM" while a timed task runs and field 7 is its countdown; when the
            // countdown reaches "0", field 6 returns to "YOK" and field 8 gains 20..50.
            if (j6.equals("DEVAM")) {
                String f7 = GameUtils.decrement(j7);
                poRaw = GameUtils.replaceField(poRaw, "#", 7, f7);
                if (f7.equals("0")) {
                    poRaw = GameUtils.replaceField(poRaw, "#", 6, "YOK");
                    int skr = Integer.parseInt(j8) + GameUtils.randomInt(20, 50);
                    poRaw = GameUtils.replaceField(poRaw, "#", 8, String.valueOf(skr));
                    addNotification(R.drawable.po_res2, getResources().getString(R.string.po81944_vez6));
                }
            }
            // A draw above 84 raises field 9 by 1..3, capped at 100.
            if (GameUtils.randomInt(1, 100) > 84) {
                int tr3 = Integer.parseInt(j9) + GameUtils.randomInt(1, 3);
                poRaw = GameUtils.replaceField(poRaw, "#", 9, String.valueOf(Math.min(100, tr3)));
            }
            // When the day index is 0, fields 0..2 feed fields 3..5: each positive source adds its
            // capped value plus a random bonus, for example field 0 at 30 adds 17 + 2..6, so
            // 19..23; a zero source adds nothing.
            if (GameUtils.dayCycleIndex(oyunDunyaTarih) == 0) {
                int _1 = (Integer.parseInt(j0) > 0) ? Math.min(17, Integer.parseInt(j0)) + GameUtils.randomInt(2, 6) : 0;
                int _2 = (Integer.parseInt(j1) > 0) ? Math.min(13, Integer.parseInt(j1)) + GameUtils.randomInt(2, 5) : 0;
                int _3 = (Integer.parseInt(j2) > 0) ? Math.min(10, Integer.parseInt(j2)) + GameUtils.randomInt(1, 3) : 0;
                long j31 = Long.parseLong(j3) + _1;
                long j42 = Long.parseLong(j4) + _2;
                long j51 = Long.parseLong(j5) + _3;
                poRaw = GameUtils.replaceField(poRaw, "#", 3, String.valueOf(j31));
                poRaw = GameUtils.replaceField(poRaw, "#", 4, String.valueOf(j42));
                poRaw = GameUtils.replaceField(poRaw, "#", 5, String.valueOf(j51));
                if (_1 > 0 || _2 > 0 || _3 > 0)
                    addNotification(R.drawable.po_insan, getResources().getString(R.string.po81944_vez3));
            }
            // Saved before the event roll below, which changes only oyuncu_mutluluk and not this
            // record.
            saveSetting("po_merkez", poRaw);
            // j9 was read before this call's increase, so the event check and its message use the
            // previous field 9 value.
            if (GameUtils.randomInt(1, 100) > 90 && Integer.parseInt(j9) > GameUtils.randomInt(45, 70)) {
                String infon;
                // A draw above 26 also takes 2..5 happiness; otherwise only the other message is
                // posted.
                if (GameUtils.randomInt(1, 100) > 26) {
                    int ranl = GameUtils.randomInt(2, 5);
                    adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(ranl));
                    infon = getResources().getString(R.string.po81944_vez2) + "(%" + j9 + ")\n" + getResources().getString(R.string.mahkum_isyan_d3) + "-" + ranl;
                } else {
                    infon = getResources().getString(R.string.po81944_vez1) + "(%" + j9 + ")\n" + getResources().getString(R.string.po81944_vez4);
                }
                addNotification(R.drawable.po_kelepce, infon);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Runs one step for the construction record of userPos; field 0 equal to "1" marks it active
     * and field 1 picks the branch.
     */
    private void processConstructionTick(int userPos) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String raw = prefs.getString("insaat_durum" + userPos,"0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String j0 = GameUtils.getField(raw, 0);
            String j1 = GameUtils.getField(raw, 1);
            GameUtils.getField(raw, 2);
            String j3 = GameUtils.getField(raw, 3);
            String j4 = GameUtils.getField(raw, 4);
            String j5 = GameUtils.getField(raw, 5);
            String j7 = GameUtils.getField(raw, 7);
            String j8 = GameUtils.getField(raw, 8);
            String j9 = GameUtils.getField(raw, 9);
            String j10 = GameUtils.getField(raw, 10);
            String j11 = GameUtils.getField(raw, 11);
            if (j0.equals("1")) {
                String infon;
                // Status "5" or "7" counts field 3 down; until it reaches "0" the method returns
                // after saving the new count.
                if (j1.equals("5") || j1.equals("7")) {
                    String f0 = GameUtils.decrement(j3);
                    raw = GameUtils.replaceField(raw, "#", 3, f0);
                    saveSetting("insaat_durum" + userPos, raw);
                    GameUtils.logError(userPos + " a>>> " + raw);
                    if (f0.equals("0")) {
                        // The record is reset before any payout, and the values read above stay in
                        // local variables for the payout code.
                        raw = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
                        saveSetting("insaat_durum" + userPos, raw);
                        // For status "7", a 1..100 draw above field 9 pays half of field 5 into
                        // oyuncu_toplam_para with the failure message; otherwise field 8 is added
                        // to insaat_gelir.
                        if (!j1.equals("5")) {
                            if (GameUtils.randomInt(1, 100) > Integer.parseInt(j9)) {
                                long j3l = Long.parseLong(j5) / 2;
                                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(j3l));
                                raw = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
                                saveSetting("insaat_durum" + userPos, raw);
                                infon = getResources().getString(R.string.insaat9152_teklif_liste5) + "\n" + getResources().getString(R.string.insaat9152_teklif_liste4);
                            } else {
                                adjustStoredValue("EKLE", "insaat_gelir", j8);
                                infon = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n" + getResources().getString(R.string.vergi_gunluk) + "+" + GameUtils.formatNumber(j8) + " " + currencySymbol;
                            }
                            addNotification(R.drawable.insaat_kare, infon);
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (j1.equals("8")) {
                    raw = GameUtils.replaceField(raw, "#", 0, "0");
                    saveSetting("insaat_durum" + userPos, raw);
                    GameUtils.logError("RESETLENDI - 8");
                    return;
                } else {
                    // Any other status counts field 4 down; at "0" the tender dialog opens,
                    // otherwise the five offer fields 12..16 are regenerated and saved over the
                    // decremented record.
                    String f1 = GameUtils.decrement(j4);
                    String updated = GameUtils.replaceField(raw, "#", 4, f1);
                    saveSetting("insaat_durum" + userPos, updated);
                    GameUtils.logError(userPos + " b>>> " + updated);
                    if (f1.equals("0")) {
                        showConstructionTenderDialog(userPos);
                        return;
                    } else {
                        // AI codes are computed from the record as it was before this tick
                        String j1_1 = GameUtils.getField(raw, 12);
                        String j2_1 = GameUtils.getField(raw, 13);
                        String j3_1 = GameUtils.getField(raw, 14);
                        String j4_1 = GameUtils.getField(raw, 15);
                        String j5_1 = GameUtils.getField(raw, 16);
                        j1_1 = buildAiCode(raw, j1_1, 93);
                        j2_1 = buildAiCode(raw, j2_1, 85);
                        j3_1 = buildAiCode(raw, j3_1, 89);
                        j4_1 = buildAiCode(raw, j4_1, 88);
                        j5_1 = buildAiCode(raw, j5_1, 91);
                        updated = GameUtils.replaceField(updated, "#", 12, j1_1);
                        updated = GameUtils.replaceField(updated, "#", 13, j2_1);
                        updated = GameUtils.replaceField(updated, "#", 14, j3_1);
                        updated = GameUtils.replaceField(updated, "#", 15, j4_1);
                        updated = GameUtils.replaceField(updated, "#", 16, j5_1);
                        saveSetting("insaat_durum" + userPos, updated);
                    }
                    return;
                }
                // Reached only when status "5" finishes: fields 10 and 11 of the reset record,
                // read before the reset, are added to pools 0 and 1 of insaat_insan, and field 7
                // is added to insaat_gelir.
                String insaatinsan = prefs.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                String j01 = GameUtils.getField(insaatinsan, 0);
                String j11_ = GameUtils.getField(insaatinsan, 1);
                long j0_ = Long.parseLong(j01) + Long.parseLong(j10);
                long j1_ = Long.parseLong(j11_) + Long.parseLong(j11);
                insaatinsan = GameUtils.replaceField(insaatinsan, "#", 0, String.valueOf(j0_));
                insaatinsan = GameUtils.replaceField(insaatinsan, "#", 1, String.valueOf(j1_));
                saveSetting("insaat_insan", insaatinsan);
                adjustStoredValue("EKLE", "insaat_gelir", j7);
                infon = getResources().getString(R.string.insaat9152_insan3251_son1) + "\n" + getResources().getString(R.string.vergi_gunluk) + "+" + GameUtils.formatNumber(j7) + " " + currencySymbol;
                addNotification(R.drawable.insaat_kare, infon);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * A single draw above 85 takes 1..3 happiness; unlike the other mood handlers there is no
     * no-effect message.
     */
    private void onMoodEventRollClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            int ran = GameUtils.randomInt(1, 100);
            String info;
            if (ran > 85) {
                int egen = GameUtils.randomInt(1, 3);
                adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(egen));
                refreshScreen();
                info = getResources().getString(R.string.med_gelen_msg) + "\n" + getResources().getString(R.string.mutluluk) + "-" + egen;
                showToast(info, R.drawable.med_bina);
            }
            dialog.dismiss();
        } catch (Exception e) {
            dialog.dismiss();
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Closes the dialog with no throttle, logging any failure.
     */
    private static void dismissDialog3(Dialog dialog, View view) {
        try { dialog.dismiss(); } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Pays a 65000..300000 money reward, multiplied by 5 when GameUtils.edition[0] is
     * "PREMIUM", for example 100000 becoming 500000.
     */
    private void onRewardEarned(RewardItem video_reklam) {
        try {
            int a = 1;
            if (GameUtils.edition[0].equals("PREMIUM")) a = 5;
            // The product is computed in int before widening; the largest value, 1500000, fits in
            // an int.
            long odul_degeri = GameUtils.randomInt(65000, 300000) * a;
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(odul_degeri));
            showToast("(" + a + "x) " + getResources().getString(R.string.video_reklam_kazan1) + "\n" + GameUtils.formatNumber(String.valueOf(odul_degeri)) + " " + currencySymbol,R.drawable.video_kasa);
            // The button is hidden only after the payout and toast succeed.
            videoButton.setVisibility(View.GONE);
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Has no throttle and no exception handling, unlike the other dialog handlers.
     */
    private void onOpenDefenseClick(Dialog d, View view) {
        d.dismiss();
        GameUtils.openActivity(this, getPackageName(), "Activity_savunma");
    }

    /**
     * Values the fifteen-field yat_sektor_mevcut record as the sum of each count times
     * GameUtils.sectorUnitValues at the same index and stores the total as yat_sektor_para.
     */
    private void computeYachtSectorIncome() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String oyunULKE = prefs.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            long toplamsektorDeger = 0;
            for(int i = 0; i < 15; i++) {
                // For example, a count of 2 at an index whose unit value is 1000 adds 2000 to the
                // total; a non-numeric field throws, and nothing is saved.
                toplamsektorDeger += (long) (Integer.parseInt(GameUtils.getField(oyunULKE, i)) * GameUtils.sectorUnitValues[i]);
            }
            saveSetting("yat_sektor_para", String.valueOf(toplamsektorDeger));
        }
        catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Throttled at 640 ms, between the 300 ms guide throttle and the 900 ms throttle of the
     * game-action handlers.
     */
    private void onOpenCouncilClick(Dialog dialog, View view) {
        try {
            if ((SystemClock.elapsedRealtime() - lastClickTime) < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(this, this.getPackageName(), "Activity_meclis_sayfa");
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Has no throttle and no exception handling.
     */
    private static void closeDialog(Dialog dialog, View view) { dialog.dismiss(); }

    /**
     * Drives the six-field casus_analiz record through two states: "1" counts field 4 down and "2"
     * counts field 5 down.
     */
    private void updateSpies() {
        try {
            String p5 = "0#0#0#0#0#0";
            String casusAnaliz = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("casus_analiz", p5);
            String j0 = GameUtils.getField(casusAnaliz, 0);
            String j1 = GameUtils.getField(casusAnaliz, 1);
            String j4 = GameUtils.getField(casusAnaliz, 4);
            String j5 = GameUtils.getField(casusAnaliz, 5);
            // When the state "1" countdown reaches "0", the state becomes "2", field 4 is zeroed,
            // and both a notification and a report dialog naming the field 1 owner are shown.
            if (j0.equals("1")) {
                String f4 = GameUtils.decrement(j4);
                if (f4.equals("0")) {
                    casusAnaliz = GameUtils.replaceField(casusAnaliz, "#", 0, "2");
                    casusAnaliz = GameUtils.replaceField(casusAnaliz, "#", 4, "0");
                    addNotification(R.drawable.istih_logo2, getResources().getString(R.string.hez7815571_operasyon_pa1));
                    SpannableString[] s_ = new SpannableString[1];
                    s_[0] = GameUtils.styledText(getResources().getString(R.string.hez7815571_operasyon_pa1), "#004d33", (float) 0.8);
                    new ReportDialog(this, this.getResources())
                            .show(false, false, getResources().getString(R.string.yapayzeka6427914_aa1) + "\n( " + getCountryOwnerTag(j1) + " )", s_, R.drawable.istih_logo2);
                } else
                    casusAnaliz = GameUtils.replaceField(casusAnaliz, "#", 4, f4);
            } else if (j0.equals("2")) {
                String f5 = GameUtils.decrement(j5);
                // Until the countdown in field 5 ends, only the new count is written back.
                if (!f5.equals("0"))
                    casusAnaliz = GameUtils.replaceField(casusAnaliz, "#", 5, f5);
                else
                    // the finished analysis is cleared
                    casusAnaliz = p5;
            } else
                return;
            // Any state other than "1" or "2" returns earlier, so an idle record is never
            // rewritten.
            saveSetting("casus_analiz", casusAnaliz);
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

    }


/*
 * Game screen activity whose handlers show dialogs, open other screens and roll random game
 * events, all reading and writing the private preferences file "dat7756396242", where countries 1
 * to 100 are stored as field records under keys "oyunULKE" plus the number. Button handlers share
 * one static timestamp, son_tiklanma, so a tap accepted by any handler blocks taps on every other
 * handler for that handler's window. Dialog builders wire their buttons with lambdas to private
 * handlers, which usually dismiss the dialog first and then launch a screen by class name through
 * GameUtils.openActivity. Random events draw from GameUtils.randomInt and show a popup only when
 * several thresholds all pass. Each method catches its own exceptions and passes the message to
 * GameUtils.logError, so a bad record or missing view is logged and the screen stays open.
 */
/**
 * Game screen activity; the stage counter and the static tap timestamp are the state its handlers
 * share.
 */

    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds; static, so it is
     * shared by every handler and every instance of this activity, and it starts at 0, so the
     * first tap made more than a window's length after boot passes.
     */
    private static long son_tiklanma;

    public TextView para;
    public TextView rozetler;
    public Button btn_devam;

    /**
     * Game phase, starting at 1, read and written through the static getPhase and setPhase
     * helpers.
     */
    private int stage = 1;

    private RewardedAd rodul;

    /**
     * Throttled handler that ignores the tap if fewer than 640 ms have passed since the last tap
     * accepted by any handler; otherwise it closes the given dialog and opens Activity_ordu_genel
     * by class name.
     */
    private void openGeneralStaff(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            // Example: last accepted tap at 10,000 ms and now 10,500 ms gives 500 < 640, so the
            // tap is dropped; at 10,700 ms it passes.
            if (simdi - son_tiklanma < 640) {
                return;
            }
            // The timestamp is stored before any work is done, so a second tap during the dismiss
            // and launch falls inside the window and is dropped.
            son_tiklanma = SystemClock.elapsedRealtime();

            // Dismiss runs first, so the dialog is already closed even if the launch throws and is
            // only logged.
            paak.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_ordu_genel");

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds a support email whose subject joins a localized string, a fixed product label and a
     * bracketed tag chosen by license state, and starts it through a chooser. Its throttle window
     * is 550 ms, shorter than the 640 ms used by the screen-opening handlers.
     */
    private void sendSupportEmail(View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 550) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            // One-element recipient array, attached later as EXTRA_EMAIL.
            String emailAdresleri[] = new String[1];
            emailAdresleri[0] = "contact@developer.example";
            Intent emailAttir = new Intent(Intent.ACTION_SEND);

            String konu;
            // Any license value other than "PREMIUM" gets the second tag; equals is called on the
            // element, so a null element throws and ends in the catch.
            if (GameUtils.edition[0].equals("PREMIUM")) {
                konu = getResources().getString(R.string.hata_istek1) + " " + "v27 North America LITE" + " [641729]";
            } else {
                konu = getResources().getString(R.string.hata_istek1) + " " + "v27 North America LITE" + " [F9Y5A6]";
            }

            emailAttir.setType("plain/text");
            emailAttir.putExtra(Intent.EXTRA_SUBJECT, konu);
            emailAttir.putExtra(Intent.EXTRA_TEXT, "");

            // cıkan secim penceresi icin
            startActivity(Intent.createChooser(emailAttir, "E-mail"));
            // alici adresiyle
            emailAttir.putExtra(android.content.Intent.EXTRA_EMAIL, emailAdresleri);
            startActivity(emailAttir);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the full-screen unit dialog, which has no title, can be cancelled and has a
     * transparent window background; its spinner is first filled by setupCountrySpinner with the
     * "BUTUN" key. Four filter buttons re-run the fill through applyAllFilter or refreshStatusOne,
     * Two or Three on the same views. The info button shows map stats, and the last two buttons
     * open the country map or close the dialog.
     */
    private void showCountries() {
        try {
            // dialog hazirliyoruz
            Dialog paak = new Dialog(this, R.style.Tema_Tam_Ekran);
            // requestWindowFeature has to run before setContentView, because Android throws once
            // content has been added.
            paak.requestWindowFeature(Window.FEATURE_NO_TITLE);
            paak.setContentView(R.layout.popup_harekat_main);
            paak.setCancelable(true);
            // requireNonNull makes a null window throw here, and the catch logs it before the
            // dialog is shown.
            Objects.requireNonNull(paak.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final ImageButton btn_bilgi = paak.findViewById(R.id.birim417522567_btn_bilgi);
            final ImageButton btn_bilgi_sadece0 = paak.findViewById(R.id.birim417522567_btn_sadece0);
            final ImageButton btn_bilgi_sadece1 = paak.findViewById(R.id.birim417522567_btn_sadece1);
            final ImageButton btn_bilgi_sadece2 = paak.findViewById(R.id.birim417522567_btn_sadece2);
            final ImageButton btn_bilgi_sadece3 = paak.findViewById(R.id.birim417522567_btn_sadece3);
            final ImageButton btn_sample = paak.findViewById(R.id.birim417522567_btn_kapat);
            final ImageButton btn_exit = paak.findViewById(R.id.birim417522567_btn_git);

            final TextView birim417522567_label = paak.findViewById(R.id.birim417522567_label);
            final TextView birim417522567_alt = paak.findViewById(R.id.birim417522567_alt);
            final ImageView birim417522567_foto = paak.findViewById(R.id.birim417522567_foto);
            final Spinner birim47522567_spin = paak.findViewById(R.id.birim417522567_spin);
            final LinearLayout birim417522567_son_out = paak.findViewById(R.id.birim417522567_son_out);

            // The same seven views go to the initial fill and to every filter handler, so each
            // handler can rebuild the spinner, labels, photo, layout and go button in place.
            setupCountrySpinner(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, "BUTUN");

            /************ TIKLAMALAR *************/
            btn_bilgi.setOnClickListener(iccho -> showMapStats(iccho));
            btn_bilgi_sadece0.setOnClickListener(iccho -> applyAllFilter(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_bilgi_sadece1.setOnClickListener(iccho -> refreshStatusOne(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_bilgi_sadece2.setOnClickListener(iccho -> refreshStatusTwo(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_bilgi_sadece3.setOnClickListener(iccho -> refreshStatusThree(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_exit.setOnClickListener(iccho -> openCountryMap(paak, iccho));
            btn_sample.setOnClickListener(iccho -> dismissDialog3(paak, iccho));

            paak.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs a group turn step in three independent try blocks, so a failure in one does not stop
     * the next. It assigns five random problems to AI countries in the player's group, sometimes
     * rerolls the first field of two group detail records, and settles a pending entry in a
     * foundation record. It then shows the attack popup.
     */
    private void updatePremiumAlliances() {
        try {
            // isimler icin
            List<String> acil_yard = new ArrayList<>();

            // Every method in this class uses this same preferences file.
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Defaults to "YOK" when unset; that value is not among the three group names accepted
            // below, so no problems are assigned.
            String oyuncuKurulus = pref.getString("oyuncu_kurulus", "YOK");

            // oyuncunun kurulusundaki yapay zeka devletleri
            for (int hedef = 1; hedef <= 100; hedef++) {

                // Scans the fixed range 1 to 100 of stored country records.
                String oku = pref.getString("oyunULKE" + hedef, "");
                String devlet = GameUtils.getField(oku, 0);
                String kurulus = GameUtils.getField(oku, 1);
                String yapayzeka = GameUtils.getField(oku, 10);

                // Collects field 0, the name, of each country whose field 10 is "YAPAYZEKA" and
                // whose field 1 equals the player's stored group.
                if (yapayzeka.equals("YAPAYZEKA") && kurulus.equals(oyuncuKurulus)) {
                    acil_yard.add(devlet);
                }
            }

            // listeyi karistir
            Collections.shuffle(acil_yard);

            try {
                // Only the group values NATO, SCO and OZEL get problems; any other value skips the
                // block.
                if (oyuncuKurulus.equals("NATO") || oyuncuKurulus.equals("SCO") || oyuncuKurulus.equals("OZEL")) {

                    // Guards against an empty list, where the index range 0 to size - 1 would be 0
                    // to -1. Each of slots 1 to 5 draws its own index, so one country can fill
                    // several slots; a one-country list sends that country to all five.
                    if (acil_yard.size() > 0) {
                        // listeden devlet al
                        int veremeyeceginiz = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan1 = acil_yard.get(veremeyeceginiz);
                        // updateRandomProblem receives the slot number first, then the chosen
                        // country name.
                        updateRandomProblem(1, randomAtanan1);

                        // listeden devlet al
                        int veremeyeceginiz2 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan2 = acil_yard.get(veremeyeceginiz2);
                        updateRandomProblem(2, randomAtanan2);

                        // listeden devlet al
                        int veremeyeceginiz3 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan3 = acil_yard.get(veremeyeceginiz3);
                        updateRandomProblem(3, randomAtanan3);

                        // listeden devlet al
                        int veremeyeceginiz4 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan4 = acil_yard.get(veremeyeceginiz4);
                        updateRandomProblem(4, randomAtanan4);

                        // listeden devlet al
                        int veremeyeceginiz5 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan5 = acil_yard.get(veremeyeceginiz5);
                        updateRandomProblem(5, randomAtanan5);
                    }
                }
            } catch (Exception esps) {
                GameUtils.logError(esps.getMessage());
            }

            /*************** KURULUS LIDERLIK ART *****************/
            try {
                // Passes only for draws 77 to 100 out of 1 to 100.
                if (GameUtils.randomInt(1, 100) > 76) {
                    // The defaults are zeroed '#'-separated records with dash-separated sub lists,
                    // so a fresh game still has a field 0 to replace.
                    String sarti2_detay1 = pref.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                    String sarti2_detay2 = pref.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                    // ilk alana 11-32 arasi iki ayri rastgele deger
                    String gecici = GameUtils.replaceField(sarti2_detay1, "#", 0, String.valueOf(GameUtils.randomInt(11, 32)));
                    String gecici2 = GameUtils.replaceField(sarti2_detay2, "#", 0, String.valueOf(GameUtils.randomInt(11, 32)));

                    // simdi kaydedelim
                    saveSetting("kurulus_detay1", gecici);
                    saveSetting("kurulus_detay2", gecici2);
                }
            } catch (Exception e7) {
                GameUtils.logError(e7.getMessage());
            }

            try {
                Activity_kurulus_ekran aglamai = new Activity_kurulus_ekran();
                // Detail 0 is used below as the preferences key and detail 1 as the record saved
                // under it.
                String sa = aglamai.getFoundationDetail(this, 0);
                String na = aglamai.getFoundationDetail(this, 1);

                String kada = GameUtils.getField(na, 6);
                String radi = GameUtils.getField(na, 7);

                // Field 6 set to "1" marks a pending entry whose reference sits in field 7. If
                // resolveName returns "0", both fields are reset to "0"; otherwise field 7 is
                // overwritten with the resolved name and field 6 stays "1".
                if (kada.equals("1")) {

                    String isim = GameUtils.decrement(radi);

                    String sonuc;
                    if (isim.equals("0")) {
                        String sonuc0 = GameUtils.replaceField(na, "#", 6, "0");
                        sonuc = GameUtils.replaceField(sonuc0, "#", 7, "0");
                    } else {
                        sonuc = GameUtils.replaceField(na, "#", 7, isim);
                    }

                    // Writes the updated record back under the key from detail 0; nothing is saved
                    // when field 6 is not "1".
                    saveSetting(sa, sonuc);
                }

            } catch (Exception esps) {
                GameUtils.logError(esps.getMessage());
            }

            // göster
            showAttackPopup();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same 640 ms throttle and dismiss-then-launch order as openGeneralStaff, opening
     * Activity_seferberlik.
     */
    private void openMobilization(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 640) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            paak.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_seferberlik");

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Redeems a typed bonus code once. It rejects empty input and codes already in the stored
     * "bedava_kod" list, then hashes and encodes the input and compares the result with ten fixed
     * digests, each mapped to an amount. A match hands the dialog, code and amount to
     * applyDealReward and returns; anything else shows an error toast.
     */
    private void onCodeSubmit(final EditText btn_bonuskod, final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            // Uses the longest window in this class, 1100 ms, so repeated submits cannot redeem in
            // quick succession.
            if (simdi - son_tiklanma < 1100) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            String eklemeJAVA = btn_bonuskod.getText().toString();

            String paket;

            // bakalım
            if (eklemeJAVA.length() > 0) {
                // daha once kullanilan kodlar
                SharedPreferences eskis = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                // Used codes are stored joined by '-', with default "0"; "0-ABC" splits into ["0",
                // "ABC"], and an exact match with any element marks the input as already used.
                String[] deha8 = eskis.getString("bedava_kod", "0").split("-");
                // The list serves only as a found flag and is non-empty when at least one stored
                // code matches.
                List<String> denemj8 = new ArrayList<>();
                for (String edha : deha8) {
                    if (edha.equals(eklemeJAVA)) {
                        denemj8.add("HATA");
                    }
                }

                // tek kullanım olsun
                if (denemj8.size() == 0) {

                    String miktar = null;
                    // Each branch recomputes the digest of the input and compares it with one
                    // fixed encoded string; the first equal one sets an amount between 50,000,000
                    // and 400,000,000.
                    if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("T1RQdFE3R0NNYWVEWkJuS0RQTGtuQT09")) {
                        miktar = "50000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("V2pPeTlBcVVkTHR2TkMzWnpoamNnQT09")) {
                        miktar = "60000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("bVZWdngwdXpwZ2tvclNwY21hSklKZz09")) {
                        miktar = "80000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("bzhNSzdrV0RRb2ZON2w4amJCWW9qQT09")) {
                        miktar = "100000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("alZkMGVtOGtWaTNMa0ZoeGxIOVZhdz09")) {
                        miktar = "150000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("ZHBhTXNmTFpvRk1jaDY3MWh3UEVDQT09")) {
                        miktar = "200000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("alM0WVlydnpQNUpZUDBxOTl1TTNRZz09")) {
                        miktar = "250000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("VGVvU29wQUFIaEVudjFaUWZxcWhuUT09")) {
                        miktar = "300000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("NnZDMWJGNVNSems3MWZReStPeHZkZz09")) {
                        miktar = "350000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("R2hnbkhjV056WmZhUGJibWt0b0lQZz09")) {
                        miktar = "400000000";
                    }

                    // The early return skips the error toast after a successful match.
                    if (miktar != null) {
                        applyDealReward(paak, eklemeJAVA, miktar);
                        return;
                    }

                    // Unknown codes and reused codes show the same kod_kullan4 message, so the
                    // player cannot tell them apart.
                    paket = getResources().getString(R.string.kod_kullan4);
                } else {
                    paket = getResources().getString(R.string.kod_kullan4);
                }
            } else {
                // Empty input gets its own length message instead.
                paket = getResources().getString(R.string.bedava_kod_uzunluk);
            }

            // gecersiz kod icin hata mesaji
            showToast(paket, R.drawable.resim_hata);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rolls a rare event for one random country. It continues only for draws 92 to 100, picks a
     * country number from 1 to 100 and, if that country's field 10 is "YAPAYZEKA", picks a confirm
     * dialog or a level-result dialog of type 1 to 4. The choice depends on further draws, the
     * country's field 17 state, its field 13 value and the first field of "patent_durum".
     */
    private void updateDiplomacy() {
        try {
            int seed = GameUtils.randomInt(1, 100);

            if (seed > 91) {

                int kur1 = GameUtils.randomInt(1, 100);
                SharedPreferences pref_kur1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                final String ka = "oyunULKE";
                final String ve = String.valueOf(kur1);
                final String okunan = ka + ve;

                // Field 0 is the name passed to the dialogs, field 10 the control flag, field 13 a
                // number compared with 40 and 45, and field 17 a DURUM state.
                String ozelliklerimiz = pref_kur1.getString(okunan, "");

                String kurulus1 = GameUtils.getField(ozelliklerimiz, 0);
                String kurulus2 = GameUtils.getField(ozelliklerimiz, 10);
                String kurulus3 = GameUtils.getField(ozelliklerimiz, 13);
                String durum = GameUtils.getField(ozelliklerimiz, 17);

                String patent_durum = pref_kur1.getString("patent_durum", "0#0#0#0");
                // The first field of "patent_durum", default "0", gates result type 4 below when
                // it is above 6.
                String halk_memnuniyeti = GameUtils.getField(patent_durum, 0);

                // sadece yapayzekaya ozel olsun
                if (kurulus2.equals("YAPAYZEKA")) {

                    int durulmasi1 = GameUtils.randomInt(1, 100);

                    // A second roll of 61 to 100 leads to a third roll. A third roll of 56 to 100
                    // opens the confirm dialog only for DURUM3 with field 13 above 40; a third
                    // roll of 1 to 55 opens result type 1 for DURUM1 or DURUM2 with field 13 above
                    // 45. Example: rolls of 70 and 30, DURUM2 and field 13 = 50 give type 1.
                    if (durulmasi1 > 60) {
                        int durulmasi_ = GameUtils.randomInt(1, 100);
                        if (durulmasi_ > 55) {
                            // parseInt runs only after the state matches, because &&
                            // short-circuits; a non-numeric field 13 then throws and the catch
                            // logs it.
                            if (durum.equals("DURUM3") && Integer.parseInt(kurulus3)>40 ) {
                                // popup dialog ac
                                showConfirmDialog(kur1, kurulus1);
                            }
                        } else {
                            if ((durum.equals("DURUM1") || durum.equals("DURUM2")) && Integer.parseInt(kurulus3)>45 ) {
                                // popup dialog ac
                                showLevelResultDialog(kur1, kurulus1, kurulus3, halk_memnuniyeti, 1);
                            }
                        }
                    } else {
                        // A second roll of 1 to 60 needs DURUM1 or DURUM2. A further roll above 50
                        // gives type 4 only when the patent_durum value exceeds 6; a roll of 50 or
                        // less gives type 2 or 3 at random.
                        if (durum.equals("DURUM1") || durum.equals("DURUM2")) {

                            int durulmasi2 = GameUtils.randomInt(1, 100);
                            if (durulmasi2 > 50) {
                                if (Integer.parseInt(halk_memnuniyeti) > 6) {
                                    // popup dialog ac
                                    showLevelResultDialog(kur1, kurulus1, kurulus3, halk_memnuniyeti, 4);
                                }
                            } else {
                                // popup dialog ac
                                showLevelResultDialog(kur1, kurulus1, kurulus3, halk_memnuniyeti, GameUtils.randomInt(2, 3));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static accessor that takes the instance explicitly and returns its stage field.
     */
    public static int getFaz(final Activity_oyun_ekran inst) {
        return inst.stage;
    }

    /**
     * Turns a day count into coloured text. Zero or less shows the ready string in #004d33, a
     * positive count shows the number plus sadece_gun in #a6001a, and non-numeric text falls back
     * to the red form with the raw text. Example: "3" gives "3 " plus sadece_gun, and "-2" gives
     * maden_hazir.
     */
    private SpannableString formatDaysLeft(String aye) {
        try {
            int gun = Integer.parseInt(aye);
            if (gun <= 0) {
                return GameUtils.styledText(getResources().getString(R.string.maden_hazir), "#004d33", 0.9f);
            } else {
                return GameUtils.styledText(aye + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
            }
        } catch (Exception e) {
            return GameUtils.styledText(aye + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
        }
    }

    /**
     * Same 640 ms throttle and dismiss-then-launch order as openGeneralStaff, opening
     * Activity_bilim.
     */
    private void openScience(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 640) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            // direkt bilim ekranına gidelim
            paak.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_bilim");

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Checkbox listener adapter that ignores which box changed and its new state, and recomputes
     * from all ten boxes and the price array through updateTotalCost.
     */
    private void onSportBox1Checked(final CheckBox chk_binek, final CheckBox chk_lojistik, final CheckBox chk_zirh, final CheckBox chk_kamyon, final CheckBox chk_asker, final CheckBox chk_okcoba, final CheckBox chk_roket, final CheckBox chk_torpil, final CheckBox chk_avci, final CheckBox chk_bombaci, final Button btn_yap, final int[] ucretler, CompoundButton goer, boolean isOn) {
        updateTotalCost(chk_binek, chk_lojistik, chk_zirh, chk_kamyon, chk_asker, chk_okcoba, chk_roket, chk_torpil, chk_avci, chk_bombaci, btn_yap, ucretler);
    }

    /**
     * Works in two phases. First it exits for draws 1 to 82, collects qualifying AI countries and
     * picks one. Only with a chosen country does the second phase build a dialog that cannot be
     * cancelled, showing the country's border image, a request picture, texts, a random leadership
     * bonus and a price, with three buttons wired to purchase, dismiss or reset handlers.
     */
    private void updateAllies() {
        // Assigned only inside the first try; every other path there returns, so it is set before
        // the second try uses it.
        int kur2;

        try {
            if (GameUtils.randomInt(1, 100) <= 82) {
                return;
            }

            List<Integer> rand1 = new ArrayList<>();
            SharedPreferences hissesetim = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            for (int l = 1; l <= 100; l++) {

                String ozelliklerimiz = hissesetim.getString("oyunULKE" + l, "");

                // hangi devletin kukla olabilecegine bakalim
                final String ins82 = GameUtils.getField(ozelliklerimiz, 10);
                String stat82 = GameUtils.getField(ozelliklerimiz, 13);
                final String stat_5 = GameUtils.getField(ozelliklerimiz, 24);
                String stat_53 = GameUtils.getSubField(stat_5, 0);
                String stat_54 = GameUtils.getSubField(stat_5, 3);

                // A country qualifies when field 10 is "YAPAYZEKA", field 13 is not "100", sub
                // field 0 of field 24 is "1" and sub field 3 of field 24 is below 100; a
                // non-numeric sub field 3 throws and ends the method in the catch.
                if (ins82.equals("YAPAYZEKA") && !stat82.equals("100") && stat_53.equals("1") && Integer.parseInt(stat_54) < 100) {
                    rand1.add(l);
                }
            }

            // listeden random devlet çekelim
            if (rand1.size() > 0) {
                // The draw is 1-based, hence the -1: with candidates [7, 42], a draw of 2 picks
                // country 42.
                int durulmasi = GameUtils.randomInt(1, rand1.size());
                kur2 = rand1.get(durulmasi - 1);
            } else {
                return;
            }
        } catch(Exception e82){
            GameUtils.logError(e82.getMessage());
            return;
        }

        try {

            // dialog hazirliyoruz
            Dialog paak = new Dialog(this, R.style.Tema_Tam_Ekran);
            paak.requestWindowFeature(Window.FEATURE_NO_TITLE);
            paak.setContentView(R.layout.custom_kukla_devlet2);
            // Because it cannot be cancelled, back press and outside taps do not close it, so one
            // of the three buttons has to be used.
            paak.setCancelable(false);

            final ImageView xml_kukla_ebbz_foto_devlet = paak.findViewById(R.id.xml_puppet_ebbz_pp_devlet);
            final ImageView xml_kukla_ebbz_foto_gorsel = paak.findViewById(R.id.xml_puppet_ebbz_pp_talep);
            final TextView xml_kukla_ebbz_ust = paak.findViewById(R.id.xml_puppet_ebbz_ust);
            final TextView xml_kukla_ebbz_detay = paak.findViewById(R.id.xml_puppet_ebbz_detay);

            final Button btn_kaybet = paak.findViewById(R.id.xml_puppet_ebbz_kabul);
            final Button btn_kazan = paak.findViewById(R.id.xml_puppet_ebbz_red);
            final Button btn_dural = paak.findViewById(R.id.xml_puppet_ebbz_son);

            // puppet!
            SharedPreferences hissesetim = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String sembolbube = hissesetim.getString("oyuncu_sembol", "@");
            String stat = hissesetim.getString("oyunULKE" + kur2, "");
            String ulkead = GameUtils.getField(stat, 0);
            String ince = GameUtils.getField(stat, 6);
            String stat_5 = GameUtils.getField(stat, 24);
            String stat_52 = GameUtils.getSubField(stat_5, 2);
            String stat_53 = GameUtils.getSubField(stat_5, 3);
            // The bonus of 2 to 7 and the price of 1,900,000 to 11,400,000 are drawn once here and
            // captured by the accept lambda, so the numbers shown are the ones passed to
            // purchaseCountryBuilding.
            int ek_liderlik = GameUtils.randomInt(2, 7);
            int ara_agirlik = GameUtils.randomInt(1900000, 11400000);

            try {
                // getIdentifier finds drawables by a name built from field 6 and sub field 2 and
                // returns 0 when the name is unknown; resim_hata is set as Glide's error image for
                // failed loads.
                int imageResource = getResources().getIdentifier("border_hd_" + ince, "drawable", getPackageName());
                Glide.with(this).load(imageResource).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(xml_kukla_ebbz_foto_devlet);

                String eski_gorsel = "puppet_res" + stat_52;
                int imageResource2 = getResources().getIdentifier(eski_gorsel, "drawable", getPackageName());
                Glide.with(this).load(imageResource2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(xml_kukla_ebbz_foto_gorsel);

            } catch(Exception e){
                GameUtils.logError(e.getMessage());
            }

            try {
                // Sub field 2 of field 24 indexes these two-element arrays, so only "0" or "1"
                // work; any other value throws inside this try and leaves the texts unset while
                // the dialog still shows.
                String[] sorular_ = {getResources().getString(R.string.kukla_soru0), getResources().getString(R.string.kukla_soru1)};
                String[] uzun_ = {"✯✯ " + getResources().getString(R.string.kukla_hd_na1) + " ✯✯", "✯ " + getResources().getString(R.string.kukla_hd_na2) + " ✯"};
                SpannableString stringSoru = GameUtils.styledText(ulkead + " (%" + stat_53 + ")", "#FFBEBFC0", 1.2f);
                SpannableString stringSoru2 = GameUtils.styledText(sorular_[Integer.parseInt(stat_52)], "#a6001a", 1f);
                SpannableString uzun = GameUtils.styledText(uzun_[Integer.parseInt(stat_52)], "#ee9600", 1f);
                SpannableString etki = GameUtils.styledText(getResources().getString(R.string.kukla_yuzde) + "+ " + ek_liderlik, "#317f43", 1f);
                SpannableString ara_a = GameUtils.styledText(getResources().getString(R.string.kukla_istenen) + GameUtils.formatNumber(String.valueOf(ara_agirlik)) + " " + sembolbube, "#00477e", 1f);
                xml_kukla_ebbz_ust.setText(TextUtils.concat(stringSoru, "\n", uzun));
                xml_kukla_ebbz_detay.setText(TextUtils.concat(stringSoru2, "\n", etki, "\n\n", ara_a));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            btn_kaybet.setOnClickListener(eb -> purchaseCountryBuilding(kur2, ara_agirlik, ek_liderlik, paak, eb));
            btn_kazan.setOnClickListener(eb -> dismissThrottled(paak, eb));
            btn_dural.setOnClickListener(eb -> onResetCountryClick(kur2, paak, eb));

            // göster
            paak.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes the stage and returns the value written.
     */
    public static int setFaz(final Activity_oyun_ekran inst, int stage) {
        inst.stage = stage;
        return stage;
    }

    /**
     * Premium players get Activity_spor after the dialog closes; others get a ReportDialog over
     * the still-open dialog. Both paths return on success, and only an exception from that step
     * falls through to log its message.
     */
    private void openSports(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 640) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            String hata;
            if (GameUtils.edition[0].equals("PREMIUM")) {
                try {
                    paak.dismiss();
                    GameUtils.openActivity(this, getPackageName(), "Activity_spor");
                    return;
                } catch (Exception e) {
                    hata = e.getMessage();
                }
            } else {
                // premium degilse uyari goster
                try {
                    new ReportDialog(this, getResources()).show();
                    return;
                } catch (Exception e) {
                    hata = e.getMessage();
                }
            }
            GameUtils.logError(hata);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same adapter as onCheckBoxChanged, with the boxes named by position; it ignores the changed
     * box and its state and recomputes from all ten.
     */
    private void onSportBox3Checked(final CheckBox chk1, final CheckBox chk2, final CheckBox chk3, final CheckBox chk4, final CheckBox chk5, final CheckBox chk6, final CheckBox chk7, final CheckBox chk8, final CheckBox chk9, final CheckBox chk10, final Button btn_yap, final int[] ucretler, CompoundButton goer, boolean isOn) {
        updateTotalCost(chk1, chk2, chk3, chk4, chk5, chk6, chk7, chk8, chk9, chk10, btn_yap, ucretler);
    }

/*
 * Advances the game's stored state by one step and shows the full-screen dialogs of the game
 * screen. Every value lives as a string in one private SharedPreferences file; numbers go through
 * Long.parseLong, and records are '#'-separated fields read with GameUtils.getField and rewritten
 * with GameUtils.replaceField. The step methods each cover one area: system counters, stock entries, a
 * random cyber event, income from qualifying records, and the campaign record. Each step catches
 * its own exceptions and logs them, so one malformed value stops only that step. Click handlers
 * share a static timestamp to ignore taps that come too close together.
 */


    public Button actionButton;

    /**
     * For each key, reads the stored number (default "0"), lowers it by one if it is above zero
     * and writes it back, so counters stop at zero: "3" becomes "2" and "0" stays "0". A value
     * that is not a number throws inside the loop; the exception is logged and later keys keep
     * their value for this call, while earlier keys are already written.
     */
    private void updateSanctions()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String[] sys_keys = {
                    "sys_izin_dusman",
                    "sys_izin_ucak",
                    "sys_izin_kara",
                    "sys_izin_siber",
                    "sys_izin_suikast",
                    "sys_izin_tatbikat",
                    "sys_izin_adamlar",
                    "sys_izin_balistik",
                    "sys_izin_piyasa",
                    "sys_izin_devriye",
                    "sys_izin_talep",
                    "sys_izin_medya",
                    "sys_izin_sefer",
                    "sys_izin_oylama",
                    "sys_izin_konsolos",
                    "sys_izin_dostluk",
                    "sys_kalan_basvur",
                    "sys_kalan_davet",
                    "sys_kalan_masa",
                    "sys_kalan_tatbikat",
                    "sys_kalan_opera1",
                    "sys_kalan_opera2",
            };
            // The bound 22 equals the number of keys in sys_keys; adding or removing a key needs
            // this bound changed to match.
            for (int i = 0; i < 22; i++) {
                String key = sys_keys[i];
                String val_s = sh.getString(key, "0");
                long val = Long.parseLong(val_s);
                if (val > 0L) val = val - 1L;

                SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                SharedPreferences.Editor editField = sharedPreferences.edit();
                editField.putString(key, String.valueOf(val));
                editField.apply();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Ignores taps within 640 ms of the last accepted tap, then closes the dialog and opens the
     * facilities screen by class name through GameUtils.openActivity.
     */
    private void goToFacilities(Dialog dialog, View view)
    {
        try {
            // elapsedRealtime is monotonic and unaffected by clock changes. Example: accepted tap
            // at 10000 ms, next at 10500 ms gives 500 < 640 and is ignored; a tap at 10700 ms is
            // accepted and becomes the new reference.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_tesisler");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Neither the changed box nor its new state is passed on; updateSelection receives all ten
     * boxes, the button and the shared selected array, so the result depends only on their current
     * state.
     */
    private void onSportBox4Checked(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
                                    CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9,
                                    Button button, int[] selected, CompoundButton compoundButton, boolean isChecked)
    {
        updateTotalCost(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, selected);
    }

    /**
     * Builds a non-cancelable full-screen dialog whose single TextView shows up to seven styled
     * blocks: a heading, three starred lines in the premium edition, then the message, the hint
     * and the guide text. Because Back cannot close it, the guide and close buttons are the only
     * ways out.
     */
    private void showGuideDialog(String message, String hint)
    {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.bas_ekran);
            dialog.setCancelable(false);
            // The transparent window background lets the layout draw its own frame; requireNonNull
            // throws if the dialog has no window, which the outer catch logs, so no dialog
            // appears.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView text1 = dialog.findViewById(R.id.cus_oyun1644_text1);
            Button btn_rehber = dialog.findViewById(R.id.cus_oyun1644_btn_rehber);
            ImageButton btn_kapat = dialog.findViewById(R.id.cus_oyun1644_btn_kapat);

            // Trailing newlines split the concatenated text into paragraphs: a blank line follows
            // the heading and the last starred line, so each block gets its own alignment.
            SpannableString ss1 = GameUtils.styledText(getResources().getString(R.string.yeni_oyun5198594_a1) + "\n\n", "#00477e", 1.1f);
            SpannableString ss2 = GameUtils.styledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a2) + " \u2605\n", "#317f43", 0.9f);
            SpannableString ss3 = GameUtils.styledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a3) + " \u2605\n", "#317f43", 0.9f);
            SpannableString ss4 = GameUtils.styledText("\u2605 " + getResources().getString(R.string.yeni_oyun5198594_a4) + " \u2605\n\n", "#317f43", 0.9f);
            SpannableString ss5 = GameUtils.styledText(message, "#000000", 0.8f);
            SpannableString ss6 = GameUtils.styledText(hint + "\n", "#317f43", 0.8f);
            SpannableString ss7 = GameUtils.styledText(getResources().getString(R.string.oyun_rehber_msg), "#633517", 0.8f);

            // Alignment spans act per paragraph. The message has no trailing newline, so it shares
            // a paragraph with the hint; both use ALIGN_NORMAL, so they do not conflict.
            ss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss5.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss5.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss6.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss6.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss7.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss7.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //Premium sürümde ek özellik satırları da gösterilir.
            text1.setText(GameUtils.edition[0].equals("PREMIUM")
                    ? TextUtils.concat(ss1, ss2, ss3, ss4, ss5, ss6, ss7)
                    : TextUtils.concat(ss1, ss5, ss6, ss7));

            // Both lambdas capture the dialog so the handlers can dismiss it.
            btn_rehber.setOnClickListener(v -> onGuideClick(dialog, v));
            btn_kapat.setOnClickListener(v -> closeIntroDialog(dialog, v));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Premium editions close the dialog and open the migrants screen; other editions leave the
     * dialog open and show the premium information instead. A debounced tap counts in both cases.
     */
    private void openTravelerOrBuy(Dialog dialog, View view)
    {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameUtils.edition[0].equals("PREMIUM")) {
                dialog.dismiss();
                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_gocmen");
            } else {
                new ReportDialog(Activity_oyun_ekran.this, getResources()).show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same forwarding as onBoxCheckedChange; the toggled box and its state are ignored.
     */
    private void onSportBox5Checked(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
                                    CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9,
                                    Button button, int[] selected, CompoundButton compoundButton, boolean isChecked)
    {
        updateTotalCost(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, selected);
    }

    /**
     * Same premium gate as onMigrantsClick, opening the campaign screen.
     */
    private void openCampaignOrBuy(Dialog dialog, View view)
    {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640L) return;
            lastClickTime = SystemClock.elapsedRealtime();
            if (GameUtils.edition[0].equals("PREMIUM")) {
                dialog.dismiss();
                GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_kampanya");
            } else {
                new ReportDialog(Activity_oyun_ekran.this, getResources()).show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same forwarding as onBoxCheckedChange; the switched box and its state are ignored.
     */
    private void onSportBox6Checked(CheckBox box, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
                                    CheckBox box5, CheckBox box6, CheckBox box7, CheckBox box8, CheckBox box9,
                                    Button button, int[] selected, CompoundButton compoundButton, boolean isChecked)
    {
        updateTotalCost(box, box1, box2, box3, box4, box5, box6, box7, box8, box9, button, selected);
    }

    /**
     * Acts only when GameUtils.marketDayIndex of the stored world date returns 0. Each of the five
     * stock records is then decided by its own draw: above 38 it gets a new random entry,
     * otherwise it is reset to seven zero fields. One notification is added however many records
     * changed.
     */
    private void updatePremiumEconomy()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            int why = GameUtils.marketDayIndex(sh.getString("dunya_tarih", "1"));
            if (why == 0) {
                //Her borsa kaydı ya yeniden üretilir ya da sıfırlanır.
                int w = GameUtils.randomInt(1, 100);
                if (w > 38) saveSetting("borsa1", GameUtils.randomStockEntry());
                else saveSetting("borsa1", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa2", GameUtils.randomStockEntry());
                else saveSetting("borsa2", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa3", GameUtils.randomStockEntry());
                else saveSetting("borsa3", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa4", GameUtils.randomStockEntry());
                else saveSetting("borsa4", "0#0#0#0#0#0#0");

                if (GameUtils.randomInt(1, 100) > 38) saveSetting("borsa5", GameUtils.randomStockEntry());
                else saveSetting("borsa5", "0#0#0#0#0#0#0");

                // Added after all five records are written, so a failure writing a record skips
                // the notification.
                addNotification(R.drawable.borsa_gemi, getResources().getString(R.string.kara_gazete));
            }
        } catch (Exception e2) {
            GameUtils.logError(e2.getMessage());
        }
    }

    /**
     * saved is a seven-field record (active, zone, level, defense, damage percent, ransom,
     * remaining turns). While active, each call passes the ransom field to adjustStoredValue in
     * mode "SIL" for the player's money and counts down the remaining-turns field, clearing the
     * record once that reaches "0". While inactive, a rare draw starts a new event.
     */
    private void islem_baslangic(String key, String saved)
    {
        try {
            String aktif = GameUtils.getField(saved, 0);
            if (aktif.equals("1")) {
                String toplamPara = GameUtils.getField(saved, 5);
                adjustStoredValue("SIL", "oyuncu_toplam_para", toplamPara);

                String update = GameUtils.getField(saved, 6);
                // When the countdown is not yet "0", only field 6 is rewritten, so the ransom is
                // charged again on the next call.
                update = GameUtils.decrement(update);
                if (update.equals("0")) saveSetting(key, "0#0#0#0#0#0#0");
                else saveSetting(key, GameUtils.replaceField(saved, "#", 6, update));

            } else {
                int w = GameUtils.randomInt(1, 130);
                // Needs a draw above 127 out of 1..130 and at least one eligible level, so most
                // calls do nothing; the first queued level is used and then removed.
                if (w > 127 && gelebilenMevki.size() > 0) {
                    int zone = GameUtils.randomInt(0, 1);
                    int level = gelebilenMevki.get(0);
                    int defense = GameUtils.randomInt(0, 5);
                    int damagePercent = GameUtils.randomInt(10, 90);
                    int ransom = GameUtils.randomInt(20000, 100000);

                    // Becomes field 6, the number of turns the active branch keeps counting down.
                    int requestedTime = GameUtils.randomInt(3, 7);
                    gelebilenMevki.remove(0);

                    // Seven fields in the same order as the all-zero reset, so getField indices
                    // stay valid after the event ends.
                    String update = "1" + "#" + //0 AKTİF
                            zone + "#" + //1
                            level + "#" + //2
                            defense + "#" + //3
                            damagePercent + "#" + //4
                            ransom + "#" + //5
                            requestedTime //6
                            ;
                    // The record is saved before the notification and dialog, so a failure showing
                    // them still leaves the event active.
                    saveSetting(key, update);

                    //Notification
                    String bildirim = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    int ikon = R.drawable.savunma_e1;
                    addNotification(ikon,
                            bildirim + "\n" +
                                    getResources().getString(R.string.siber_zep_analiz_h8) + "..."
                    );

                    // Shown from this method, so the alert appears immediately after the event
                    // starts.
                    showCyberAlertDialog();
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Two independent parts. First, a random draw may add 1 to 3 men to the stored count and post
     * a notification. Second, on the day GameUtils.incomeDayIndex returns 0, it scans records
     * oyunULKE1 to oyunULKE100 and pays 17% of each qualifying record's price times its firm
     * count.
     */
    private void payOutAiProfit()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String haftalikTarih = sh.getString("dunya_tarih", "1");
            String sembol = sh.getString("oyuncu_sembol", "TL");

            // The existing comment gives the chance: draws 183..200 out of 200 pass, which is 9%.
            if (GameUtils.randomInt(1, 200) > 182) { //%9
                int adamlar = GameUtils.randomInt(1, 3);
                String adamlarAdedi_s = sh.getString("oyuncu_adamlar_adet", "0");
                long adamlarAdedi = Long.parseLong(adamlarAdedi_s) + adamlar;
                String bildirim = getResources().getString(R.string.adam_gazete)
                        .replace("11111", String.valueOf(adamlar));
                int ikon = R.drawable.adam_aba;
                saveSetting("oyuncu_adamlar_adet", String.valueOf(adamlarAdedi));
                addNotification(ikon, bildirim);
            }

            //Yapay zeka (kazanç varsa öde).
            int why = GameUtils.incomeDayIndex(haftalikTarih);
            if (why == 0) {
                long toplamKazanc = 0;
                int adet = 0;
                // Payment comes after the loop, so a parse error in any record stops the whole
                // payout; nothing is added for the records already summed.
                for (int u = 1; u <= 100; u++) {
                    String gorev = sh.getString("oyunULKE" + u, "");
                    String fiyat_s = GameUtils.getField(gorev, 3);
                    String gorevOdulu_s = GameUtils.getField(gorev, 10);
                    String oran = GameUtils.getField(gorev, 13);
                    String durum = GameUtils.getField(gorev, 17);
                    String firma_adet_s = GameUtils.getField(gorev, 22);
                    // A record qualifies when field 10 is "YAPAYZEKA", field 13 is not "100",
                    // field 17 is "DURUM1" and field 22 (firm count) is above zero.
                    if (gorevOdulu_s.equals("YAPAYZEKA") && !oran.equals("100")
                            && durum.equals("DURUM1") && Integer.parseInt(firma_adet_s) > 0) {
                        long fiyat = Long.parseLong(fiyat_s);
                        // Multiplying before dividing keeps the truncation to one step. Example:
                        // price 1000 with 3 firms gives 170 * 3 = 510; price 99 gives 1683 / 100 =
                        // 16 per firm.
                        long kar10 = (fiyat * 17) / 100; //%17
                        toplamKazanc = toplamKazanc + (kar10 * Integer.parseInt(firma_adet_s));
                        ++adet;
                    }
                }
                if (toplamKazanc > 0 && adet > 0) {
                    // Adds the total to the player's money with mode "EKLE", then reports it
                    // twice: the short message as a notification and the detailed one in a report
                    // dialog.
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(toplamKazanc));
                    String kazanc_s = GameUtils.formatNumber(String.valueOf(toplamKazanc)) + " " + sembol;
                    String bildirim1 = getResources().getString(R.string.adam_won_msg1).replace("11111", String.valueOf(adet))
                            .replace("22222", kazanc_s);
                    String bildirim2 = getResources().getString(R.string.adam_won_msg2).replace("11111", kazanc_s);
                    int ikon = R.drawable.adam_aba;
                    addNotification(ikon, bildirim2);
                    SpannableString ss1 = GameUtils.styledText(bildirim1, "#004d33", 0.8f);
                    new ReportDialog(Activity_oyun_ekran.this, getResources()).show(
                            false, false, getResources().getString(R.string.adamlar_ust).toUpperCase(),
                            new SpannableString[]{ss1}, R.drawable.adam_aba);
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Updates the stored campaign record. While active, each call counts down fields 1 and 5,
     * draws a rate whose range depends on field 2, and adds that percentage of field 3 to the
     * running total in field 4. The money is paid only when field 1 reaches "0", which also resets
     * the record. While inactive, only field 5 is counted down.
     */
    private void updatePremiumMissions()
    {
        try {
            SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String sembol = sh.getString("oyuncu_sembol", "$");
            String toplamPara = sh.getString("oyuncu_toplam_para", "0");
            // The default has eight zero fields, so every getField index read here exists before a
            // campaign is ever stored.
            String kamp = sh.getString("kampanya_durum", "0#0#0#0#0#0#0#0");
            String[] data = {
                    GameUtils.getField(kamp, 0), //0 AKTİF
                    GameUtils.getField(kamp, 1), //1
                    GameUtils.getField(kamp, 2), //2
                    GameUtils.getField(kamp, 3), //3
                    GameUtils.getField(kamp, 4), //4 TOPLAM KAR
                    GameUtils.getField(kamp, 5)  //5
            };
            if (data[0].equals("1")) {
                String gunSayisi_s = GameUtils.decrement(data[1]);

                String masaGunu_s = GameUtils.decrement(data[5]);

                String updateMoney = GameUtils.replaceField(kamp, "#", 1, gunSayisi_s);
                updateMoney = GameUtils.replaceField(updateMoney, "#", 5, masaGunu_s);

                // Any value of field 2 other than "0" to "3" leaves -1 and falls to the default
                // range 70 to 95.
                int kelimeTuru = -1; //default
                switch (data[2])
                {
                    case "0": {
                        kelimeTuru = 0;
                        break;
                    }
                    case "1": {
                        kelimeTuru = 1;
                        break;
                    }
                    case "2": {
                        kelimeTuru = 2;
                        break;
                    }
                    case "3": {
                        kelimeTuru = 3;
                        break;
                    }
                }
                // Only the rate range differs between cases; the base is always field 3.
                int oran;
                long tax;

                switch (kelimeTuru)
                {
                    case 0:{
                        oran = GameUtils.randomInt(4, 8);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    case 1:{
                        oran = GameUtils.randomInt(10, 20);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    case 2:{
                        oran = GameUtils.randomInt(31, 44);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    case 3:{
                        oran = GameUtils.randomInt(52, 61);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                    default:{
                        oran = GameUtils.randomInt(70, 95);
                        tax = Long.parseLong(data[3]);
                        break;
                    }
                }

                // The running total includes this call's gain, so a payout on the final day
                // includes that day too.
                long kazanc = GameUtils.percentOf(oran, tax);
                long toplamKazanc = Long.parseLong(data[4]) + kazanc;

                String updateTaxAmount = GameUtils.replaceField(updateMoney, "#", 4, String.valueOf(toplamKazanc));

                // Stored money plus the whole running total; it is saved only on the final day.
                toplamPara = String.valueOf(Long.parseLong(toplamPara) + toplamKazanc);
                // Value of field 5 after a reset, which the inactive branch then counts down.
                int sifirlamaDegeri = GameUtils.randomInt(23, 30);

                int w = GameUtils.randomInt(1, 100);
                String bildirim1;
                int ikon = R.drawable.kampanya_kutu;
                String ek = "+" + GameUtils.formatNumber(String.valueOf(toplamKazanc)) + " " + sembol;

                // With draws 81..100 out of 100, field 2 is also passed through countDown, so
                // later calls pick their rate range from the new value. That result is saved only
                // when the campaign is not ending.
                if (w > 80) {

                    String yokSay = GameUtils.replaceField(updateTaxAmount, "#", 2, GameUtils.decrement(data[2]));

                    if (gunSayisi_s.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(Long.parseLong(toplamPara)));
                        // The reset keeps all eight fields, with field 5 set to the drawn reset
                        // value.
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + sifirlamaDegeri + "#0#0"); //Reset
                        bildirim1 = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + ek;
                        addNotification(ikon, bildirim1);
                    } else {

                        // Saved without paying; the gain already sits in field 4 and is paid when
                        // field 1 reaches "0".
                        saveSetting("kampanya_durum", yokSay);

                        if (GameUtils.randomInt(1, 100) > 60)
                            bildirim1 = getResources().getString(R.string.kampanya_pen_msg3);
                        else bildirim1 = getResources().getString(R.string.kampanya_pen_msg4) + "..";

                        addNotification(ikon, bildirim1);
                    }
                } else {
                    if (gunSayisi_s.equals("0")) {
                        saveSetting("oyuncu_toplam_para", String.valueOf(Long.parseLong(toplamPara)));
                        saveSetting("kampanya_durum", "0#0#0#0#0#" + sifirlamaDegeri + "#0#0");
                        bildirim1 = getResources().getString(R.string.kampanya_pen_gazete) + "\n" + ek;
                        addNotification(ikon, bildirim1);
                    } else saveSetting("kampanya_durum", updateTaxAmount);
                }
            } else {
                //Kampanya aktif değilse yalnızca 5. alan azaltılır.
                String update = GameUtils.replaceField(kamp, "#", 5, GameUtils.decrement(data[5]));
                saveSetting("kampanya_durum", update);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a non-cancelable alert for a new cyber event; b1 goes to the defense handler and b2
     * only closes it.
     */
    private void showCyberAlertDialog()
    {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_siber45_bildirim);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView text_orta = dialog.findViewById(R.id.siber57122_text_orta);
            Button b1 = dialog.findViewById(R.id.siber57122_b1);
            Button b2 = dialog.findViewById(R.id.siber57122_b2);

            // The inner catch means that if building the text fails, the dialog still opens with
            // working buttons.
            try {
                SpannableString ss1a = GameUtils.styledText(getResources().getString(R.string.siber_zep_analiz_h8) + "...\n", "#a02128", 0.9f);
                SpannableString ss2a = GameUtils.styledText(getResources().getString(R.string.hapis613386_isyan_sep7), "#a02128", 0.9f);
                text_orta.setText(TextUtils.concat(ss1a, ss2a));
            } catch (Exception ex1) {
                GameUtils.logError(ex1.getMessage());
            }

            b1.setOnClickListener(v -> onOpenDefenseClick(dialog, v));
            b2.setOnClickListener(v -> closeDialog(dialog, v));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


/*
 * Shows the game screen's dialogs and prepares game state read from the "dat7756396242"
 * preferences. Each dialog method puts a layout into a full-screen Dialog with a transparent
 * window and fills its text from SpannableStrings built by styledText. It then hands button taps
 * to handler methods, together with values drawn when the dialog is shown, so a handler receives
 * the same numbers the player saw. Several tap handlers share the static baslangic_zamani
 * timestamp, so an accepted tap in one dialog also blocks taps in another for 640 ms. loadList
 * rebuilds gelebilenMevki from stored country records, and uyariKontrol adds notifications when
 * stored money or happiness is low.
 */
    // Time of the last accepted tap, used to ignore taps that come too quickly
    private static long baslangic_zamani;
    public Button button20;
    /**
     * Holds the record numbers (1 to 100) that passed loadList's filter, in shuffled order. It is
     * cleared and rebuilt on every loadList call.
     */
    public List<Integer> gelebilenMevki = new ArrayList<>();
    /**
     * The reward is drawn once into sayi1, so the amount shown in ss4 and the amount passed to the
     * accept handler are the same number. The dialog is not cancelable, so only its two buttons
     * close it.
     */
    private void showConfirmDialog(int ulkeNo, String ulkeAdi) {
    try {
        final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_oyun_kapat_onay);
        dialog.setCancelable(false);
        // If the Dialog has no window, requireNonNull throws; the outer catch only logs it, and
        // the dialog is never shown.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tv1 = dialog.findViewById(R.id.xml_ccxccBILGI);
        Button button17 = dialog.findViewById(R.id.xml_ccxccKAPAT1);
        Button button18 = dialog.findViewById(R.id.xml_ccxccKAPAT2);
        // Drawn by randomInt with bounds 20000000 and 40000000 each time the dialog opens.
        int sayi1 = randomInt(20000000,40000000);
        // This inner try lets a failure while building the text be logged without stopping the
        // method. Listeners are still attached and the dialog is still shown, with whatever text
        // the layout holds.
        try{
            final SpannableString ss1 = styledText(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a", 0.9f);
            // The literal "11111" in the resource string is replaced by the country name.
            final SpannableString ss2 = styledText(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", ulkeAdi) +"\n", "#000000", 0.7f);
            final SpannableString ss3 = styledText(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.7f);
            final SpannableString ss4 = styledText("+" +formatNumber(String.valueOf(sayi1)) +" "+currencySymbol, "#004d33", 0.7f);
            final SpannableString ss5 = styledText(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.8f);
            final SpannableString ss6 = styledText(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.8f);
            // AlignmentSpan acts per paragraph. ss1 ends with "\n", so the centering stays on the
            // title line while ss2 to ss4 are left-aligned. The button texts ss5 and ss6 get no
            // alignment span.
            ss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, ss4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv1.setText(TextUtils.concat(ss1,ss2,ss3,ss4));
            button17.setText(TextUtils.concat(ss5));
            button18.setText(TextUtils.concat(ss6));
        } catch(Exception e){
            logError(e.getMessage());
        }
        // --------------------------------------------------------------------------------------------------
        button17.setOnClickListener(view -> onFriendshipAccept(sayi1, ulkeNo, dialog, view));
        button18.setOnClickListener(view -> onFriendshipReject(dialog, view));
        // ------------------------------------------------------
        dialog.show();
    } catch (Exception e){
        logError(e.getMessage());
    }
}
    /**
     * Ignores taps that come too soon after the last accepted one. For a PREMIUM account it closes
     * the dialog and opens Activity_medya by name. Any other account gets a ReportDialog on top,
     * and the current dialog stays open.
     */
    private void onPremiumClick(Dialog dialog, View view) {
        try {
            // Example: the last accepted tap was at 10000 ms and a tap comes at 10500. Since 500 <
            // 640 it is ignored, and the timestamp is not updated, so a tap at 10700 (700 ms
            // later) is accepted.
            if (SystemClock.elapsedRealtime() - baslangic_zamani < 640) {
                return;
            }
            baslangic_zamani = SystemClock.elapsedRealtime();
            // If GameUtils.edition[0] is null, this throws and the outer catch only logs it, so nothing
            // opens.
            if (GameUtils.edition[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    openActivity(this, getPackageName(), "Activity_medya");
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            } else {
                try {
                    new ReportDialog(this, getResources()).show();
                } catch (Exception e) {
                    logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }
    /**
     * Takes the changed button and its checked state but ignores both, recomputing the total from
     * all ten boxes and the costs array through updateTotalCost. checkboxGuncelle2 and
     * checkboxGuncelle3 do exactly the same.
     */
    private void onSportBox7Checked(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button costButton, int[] costs, CompoundButton changedButton, boolean checked) {
    updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, costButton, costs);
}
    private void runAiSabotage() {
   try {
        SharedPreferences ileti = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        // When a key is absent, the default is seven '#'-separated zero fields.
        String hava = ileti.getString("siber_gelen1", "0#0#0#0#0#0#0");
        String su = ileti.getString("siber_gelen2", "0#0#0#0#0#0#0");
        String siber = ileti.getString("siber_gelen3", "0#0#0#0#0#0#0");
        // Clearing first keeps repeated calls from adding duplicate entries.
        gelebilenMevki.clear();
        // ------------------------------------------------------------
        for (int i = 1; i <= 100; i++) {
           final String DIZI = ileti.getString("oyunULKE" + i, "");
            String bolge = getField(DIZI, 10);
            String URUM = getField(DIZI, 13);
            String SAVAS_DURUMU = getField(DIZI, 17);
            // A record is kept only when field 10 is YAPAYZEKA, field 13 is anything but "100",
            // and field 17 is DURUM2 or DURUM3. For example, a record with YAPAYZEKA, "100" and
            // DURUM2 is skipped because of field 13.
            if (bolge.equals("YAPAYZEKA") && !URUM.equals("100") && (SAVAS_DURUMU.equals("DURUM2") || SAVAS_DURUMU.equals("DURUM3"))) {
               gelebilenMevki.add(i);
            }
        }
        // Shuffling means readers of gelebilenMevki see the qualifying records in random order,
        // not ascending.
        Collections.shuffle(gelebilenMevki);
        // ------------------------------------------------------------------------------
            islem_baslangic("siber_gelen1", hava);
            islem_baslangic("siber_gelen2", su);
            islem_baslangic("siber_gelen3", siber);

    } catch(Exception e){logError(e.getMessage());}
}
    public static RewardedAd getRewardedAd(Activity_oyun_ekran activity_oyun_ekran) {return activity_oyun_ekran.rewardedAd;}
    /**
     * tur 1 to 4 selects the title and body text. Any other tur leaves both TextViews with the
     * layout's text, but the buttons still get their handlers.
     */
    private void showLevelResultDialog(int ulkeNo, String ulkeAdi, String oran, String sayi, int tur) {
   try {
        // -------------------------------------------------
        Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_tek_onay_arayuz);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tv1 = dialog.findViewById(R.id.tek1579577926_text_u1);
        TextView tv2 = dialog.findViewById(R.id.tek1579577926_text_u2);
        ProgressBar cubuk2 = dialog.findViewById(R.id.tek1579577926_cubuk);
        Button btn1 = dialog.findViewById(R.id.tek1579577926_btn1);
        Button btn2 = dialog.findViewById(R.id.tek1579577926_btn2);
        // Drawn once at display time and later passed to the accept handler, so it matches the
        // amount in ss13.
        int para_bir_cs = randomInt(10000000,32000000);
        // -------------------------------------------------
        // Usually a random drop; otherwise the whole rate is lost
        int dusus = randomInt(1,100) > 71 ? Integer.parseInt(oran) : randomInt(15,22);
        // The amount subtracted from sayi, drawn with bounds 2 and 5.
        int bilimdiyemi = randomInt(2,5);
        // Both results are clamped at zero. With oran "30" and dusus 18, ORTALAMA is 12; if dusus
        // took the whole rate, it is 30 - 30 = 0. With sayi "3" and bilimdiyemi 4, LASBEL is
        // max(-1, 0) = 0. A non-numeric oran or sayi makes parseInt throw, and the outer catch
        // means no dialog is shown.
        int ORTALAMA = Math.max(Integer.parseInt(oran) - dusus, 0);
        int LASBEL = Math.max(Integer.parseInt(sayi) - bilimdiyemi, 0);
        // ------------------------------------------------------------------------------------------------------------------------------------
        final SpannableString ss1 = styledText(getResources().getString(R.string.tek975261745_info1), "#a6001a", 0.9f);
        final SpannableString ss2 = styledText(getResources().getString(R.string.tek975261745_info2), "#a6001a", 0.9f);
        final SpannableString ss3 = styledText(getResources().getString(R.string.tek975261745_info3), "#a6001a", 0.9f);
        final SpannableString ss4 = styledText(getResources().getString(R.string.tek975261745_info4), "#a6001a", 0.9f);
        // -----------------------------------------------------------
        final SpannableString ss5 = styledText(getResources().getString(R.string.tek975261745_orta1).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss6 = styledText(getResources().getString(R.string.tek975261745_orta2).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss7 = styledText(getResources().getString(R.string.tek975261745_orta3).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss8 = styledText(getResources().getString(R.string.tek975261745_orta4).replace("11111", ulkeAdi),"#000000",0.9f);
        final SpannableString ss9 = styledText("\n" + getResources().getString(R.string.ulkeler_bildirim5),"#000000",0.9f);
        // Shows the old and new rate, for example "%30 > %12".
        final SpannableString ss10 = styledText("%" + oran + " > " + "%" + ORTALAMA,"#633517",0.9f);
        final SpannableString ss10000 = styledText("\n" + getResources().getString(R.string.bilim_b_number),"#000000",0.9f);
        // Shows sayi and the amount subtracted, for example "3 / 4", not the resulting LASBEL.
        final SpannableString ss11 = styledText(sayi + " / " + bilimdiyemi,"#633517",0.9f);
        // -----------------------------------------------------------
        final SpannableString ss12 = styledText( "\n" + getResources().getString(R.string.tek975261745_son_para),"#000000",0.9f);
        final SpannableString ss13 = styledText( "+" +formatNumber(String.valueOf(para_bir_cs)) + " " + currencySymbol,"#004d33",0.9f);
        // ------------------------------------------------------------------------------------
        if (tur == 1) {
            tv1.setText(TextUtils.concat(ss1));
            tv2.setText(TextUtils.concat(ss5,ss9,ss10,ss12,ss13));
        } else if (tur == 2) {
            tv1.setText(TextUtils.concat(ss2));
            tv2.setText(TextUtils.concat(ss6,ss12,ss13));
        } else if (tur == 3) {
            tv1.setText(TextUtils.concat(ss3));
            tv2.setText(TextUtils.concat(ss7,ss12,ss13));
        } else if (tur == 4) {
            tv1.setText(TextUtils.concat(ss4));
            tv2.setText(TextUtils.concat(ss8,ss10000,ss11,ss12,ss13));
        }
        // -------------------------------------------------------------------------------- --------------------------------
        btn1.setOnClickListener(view -> onSingleConfirmAccept(cubuk2, btn1, btn2, tur, para_bir_cs, ulkeNo, ORTALAMA, dialog, ulkeAdi, LASBEL, view));
        // ----------------
        btn2.setOnClickListener(view -> onSingleConfirmCancel(dialog, view));
        // ------------------------------------
        dialog.show();
    } catch (Exception e){
        logError(e.getMessage());
    }
}
    /**
     * Static because it touches only the shared timestamp and the dialog it is given. It uses the
     * same 640 ms rule as the other handlers.
     */
    private static void closeIntroDialog(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - baslangic_zamani < 640) {
                return;
            }
            baslangic_zamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }
    private void onSportBox8Checked(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button costButton, int[] costs, CompoundButton changedButton, boolean checked) {
    updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, costButton, costs);
}
    /**
     * Unlike the other dialogs here, this one is cancelable, so it can be dismissed without
     * pressing either control.
     */
    private void showRedeemCodeDialog() {
        try {
            final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kod_kullan);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView tv1 = dialog.findViewById(R.id.xml_special_kod11);
            EditText kodText = dialog.findViewById(R.id.xml_special_kod22);
            ImageButton kodIkon = dialog.findViewById(R.id.xml_special_kod44);
            Button kodButon = dialog.findViewById(R.id.xml_special_kod33);
            tv1.setText(TextUtils.concat(styledText(getResources().getString(R.string.bedava_kod_info1) + "\n", "#00477e", 1.0f),
                    styledText(getResources().getString(R.string.bedava_kod_info2), "#633517", 1.0f)));
            kodIkon.setOnClickListener(view -> onCodeImageClick(view));
            // The handler gets the EditText itself, so the code is read when the button is tapped,
            // not when the dialog is built.
            kodButon.setOnClickListener(view -> onCodeSubmit(kodText, dialog, view));
            dialog.show();
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }
    /** The code icon repeats the dialog's hint on where codes come from. */
    private void onCodeImageClick(View view) {
        showToast(getResources().getString(R.string.bedava_kod_info2), R.drawable.resim_uygun);
    }
    /**
     * Returns the ad it stored, so a caller can assign and use it in one expression.
     */
    public static RewardedAd setRewardedAd(Activity_oyun_ekran activity_oyun_ekran, RewardedAd ad) {activity_oyun_ekran.rewardedAd = ad;return ad;}
    /**
     * The two checks are independent, so both notifications can appear in one call.
     */
    private void uyariKontrol() {
        try {
            SharedPreferences ileti = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String para = ileti.getString("oyuncu_toplam_para", "0");
            String mutluluk = ileti.getString("oyuncu_mutluluk", "0");
            String baslik = getResources().getString(R.string.ekstra_dikkat) + " !!!";
            // A non-numeric stored value makes parseLong throw here, and the catch skips both
            // checks.
            long paraSayi = Long.parseLong(para);
            long mutlulukSayi = Long.parseLong(mutluluk);
            // The limits are inclusive: money 500000 warns and 500001 does not. Happiness 20 warns
            // and 21 does not.
            if (paraSayi <= 500000L) {
                addNotification(R.drawable.vektor_dikkat, baslik + "\n" + getResources().getString(R.string.ekstra_ayar_msg1));
            }
            if (mutlulukSayi <= 20L) {
                addNotification(R.drawable.vektor_dikkat, baslik + "\n" + getResources().getString(R.string.ekstra_ayar_msg2));
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }
    /**
     * Closes the dialog before opening Activity_ayarlar, and uses the same 640 ms tap rule as the
     * other handlers.
     */
    private void onSettingsClick(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - baslangic_zamani < 640) {
                return;
            }
            baslangic_zamani = SystemClock.elapsedRealtime();
            dialog.dismiss();
            openActivity(this, getPackageName(), "Activity_ayarlar");
        } catch (Exception e) {
            logError(e.getMessage());
        }
    }
    private void onSportBox9Checked(CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4, CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10, Button costButton, int[] costs, CompoundButton changedButton, boolean checked) {
    updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, costButton, costs);
}

/*
 * Runs the game screen's sports event, driven by the saved game day. updatePremiumEvents reads the day
 * number and the stored event state from one private preferences file, then acts on a few fixed
 * days. On day 3 it opens a checkbox dialog whose listeners and apply/close handlers share the
 * same boxes, random counts and country index. On days 175 to 179 it shows a start notice and runs
 * five numbered stages. On day 0 it resets the stored state and announces the end.
 * triggerUpdateScreen is a static entry point into updateScreen.
 */
/**
 * Activity for the main game screen; the sports-event logic below keeps its state in the shared
 * preferences file rather than in fields, apart from the two counters.
 */
    public TextView tarih;
    public MediaPlayer msc;
    /**
     * sportTimer and sportCounter are zeroed on every updatePremiumEvents call, before the day is
     * read, so they restart even on days when nothing is shown.
     */
    public long sportTimer = 0L;
    public int sportCounter = 0;

    /**
     * Each day block has its own try/catch, so a failure in one block is logged without stopping
     * the later checks. The outer catch logs anything thrown while reading resources or
     * preferences.
     */
    private void updatePremiumEvents() {
        try {
            sportTimer = 0L;
            sportCounter = 0;
            // Seven localized country names, indexed both by the random ulkeIndex in the dialog
            // and by the stored ulkeSira on the notice days.
            String[] ulkeler = new String[]{getResources().getString(R.string.spor_kaynak_ulke1),
                    getResources().getString(R.string.spor_kaynak_ulke2),
                    getResources().getString(R.string.spor_kaynak_ulke3),
                    getResources().getString(R.string.spor_kaynak_ulke4),
                    getResources().getString(R.string.spor_kaynak_ulke5),
                    getResources().getString(R.string.spor_kaynak_ulke6),
                    getResources().getString(R.string.spor_kaynak_ulke7)};
            // Mode 0 is MODE_PRIVATE. A missing day defaults to "1", so a fresh game matches none
            // of the day checks below and nothing is shown.
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String dunyaTarih = sharedPreferences.getString("dunya_tarih", "1");
            String sporDurum = sharedPreferences.getString("spor_durum", "0#0#0");
            // spor_durum holds several fields. Field 0 gates the stage runs ("1" means active) and
            // field 1 is the country index used in the notices.
            String durumAktif = GameUtils.getField(sporDurum, 0);
            String ulkeSira = GameUtils.getField(sporDurum, 1);
            int gun = GameUtils.dayInPeriod(dunyaTarih, 3);

            // On day 3 the sport selection dialog is shown
            if (gun == 3) {
                try {
                    Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.custom_spor_ekran);
                    // The dialog cannot be dismissed by back or outside touch, so only the close
                    // and apply buttons end it.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    // If the window is null, this throws, the inner catch logs the exception, and
                    // the dialog is never shown.
                    Objects.requireNonNull(window);
                    // A colour of 0 is fully transparent, so only the custom layout's own
                    // background is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    TextView baslik = dialog.findViewById(R.id.xml_custom_spr_a1);
                    CheckBox cb1 = dialog.findViewById(R.id.xml_custom_spr_ep1);
                    CheckBox cb2 = dialog.findViewById(R.id.xml_custom_spr_ep2);
                    CheckBox cb3 = dialog.findViewById(R.id.xml_custom_spr_ep3);
                    CheckBox cb4 = dialog.findViewById(R.id.xml_custom_spr_ep4);
                    CheckBox cb5 = dialog.findViewById(R.id.xml_custom_spr_ep5);
                    CheckBox cb6 = dialog.findViewById(R.id.xml_custom_spr_ep6);
                    CheckBox cb7 = dialog.findViewById(R.id.xml_custom_spr_ep7);
                    CheckBox cb8 = dialog.findViewById(R.id.xml_custom_spr_ep8);
                    CheckBox cb9 = dialog.findViewById(R.id.xml_custom_spr_ep9);
                    CheckBox cb10 = dialog.findViewById(R.id.xml_custom_spr_ep10);
                    ImageButton kapat = dialog.findViewById(R.id.xml_custom_spr_btn_kapat);
                    Button uygula = dialog.findViewById(R.id.xml_custom_spr_btn_uygula);
                    // One random count per checkbox, each with its own upper bound. These counts
                    // are shown in the labels and passed to every listener and to
                    // updateSportSelection, so all of them must use the same array.
                    int[] adetler = new int[10];
                    adetler[0] = GameUtils.randomInt(2, 7);
                    adetler[1] = GameUtils.randomInt(2, 6);
                    adetler[2] = GameUtils.randomInt(2, 3);
                    adetler[3] = GameUtils.randomInt(2, 4);
                    adetler[4] = GameUtils.randomInt(2, 6);
                    adetler[5] = GameUtils.randomInt(2, 5);
                    adetler[6] = GameUtils.randomInt(2, 4);
                    adetler[7] = GameUtils.randomInt(2, 5);
                    adetler[8] = GameUtils.randomInt(2, 8);
                    adetler[9] = GameUtils.randomInt(2, 4);
                    // This runs before any listener is attached, so the initial state of the boxes
                    // and the apply button is set without triggering the change handlers.
                    updateTotalCost(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler);
                    String adet = getResources().getString(R.string.spor_gg_adet);
                    // Each label reads as the sport name followed by its count and unit in
                    // parentheses, for example "name (3 unit)" when adetler[0] is 3.
                    cb1.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b01), " (",
                            String.valueOf(adetler[0]), " ", adet, ")"));
                    cb2.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b02), " (",
                            String.valueOf(adetler[1]), " ", adet, ")"));
                    cb3.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b03), " (",
                            String.valueOf(adetler[2]), " ", adet, ")"));
                    cb4.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b04), " (",
                            String.valueOf(adetler[3]), " ", adet, ")"));
                    cb5.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b05), " (",
                            String.valueOf(adetler[4]), " ", adet, ")"));
                    cb6.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b06), " (",
                            String.valueOf(adetler[5]), " ", adet, ")"));
                    cb7.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b07), " (",
                            String.valueOf(adetler[6]), " ", adet, ")"));
                    cb8.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b08), " (",
                            String.valueOf(adetler[7]), " ", adet, ")"));
                    cb9.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b09), " (",
                            String.valueOf(adetler[8]), " ", adet, ")"));
                    cb10.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b10), " (",
                            String.valueOf(adetler[9]), " ", adet, ")"));
                    // Shifted down by one so the result indexes the zero-based seven-entry ulkeler
                    // array. The same index goes to both button handlers.
                    int ulkeIndex = GameUtils.randomInt(1, 7) - 1;
                    // This reads the same key as dunyaTarih above.
                    String tarihKaydi = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_tarih", "1");
                    try {
                        String tarihMetni = GameUtils.formatDate(tarihKaydi,
                                ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                        baslik.setText(TextUtils.concat(ulkeler[ulkeIndex], " ", tarihMetni));
                    } catch (Exception e) {
                        // If the date cannot be formatted, the title still shows the country, with
                        // "0000" in place of the date.
                        baslik.setText(TextUtils.concat(ulkeler[ulkeIndex], " ", "0000"));
                    }
                    try {
                        // Every box's handler receives all ten boxes, the apply button and the
                        // counts, so a change to one box can update the others and the button.
                        cb1.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox1Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        // The second box uses a separate listener class instead of a lambda. It is
                        // given the activity and the same arguments as the other boxes.
                        cb2.setOnCheckedChangeListener(new SportBox2Listener(this, cb1, cb2, cb3, cb4, cb5, cb6, cb7,
                                cb8, cb9, cb10, uygula, adetler));
                        cb3.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox3Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb4.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox4Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb5.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox5Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb6.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox6Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb7.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox7Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb8.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox8Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb9.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox9Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb10.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox10Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                    } catch (Exception e) {
                        baslik.setText(TextUtils.concat(ulkeler[ulkeIndex], " ", "0000"));
                    }
                    // The apply handler gets the boxes, the chosen country, the dialog and the raw
                    // date string. It also gets the title view and the country names, so it can
                    // rebuild the title.
                    uygula.setOnClickListener(view -> onSportApplyClicked(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8,
                            cb9, cb10, ulkeIndex, dialog, tarihKaydi, baslik, ulkeler, view));
                    kapat.setOnClickListener(view -> onSportDialogClose(ulkeIndex, dialog, view));
                    dialog.show();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }

            // The country comes from the stored ulkeSira, not from a new random pick. A
            // non-numeric or out-of-range value throws, and this catch logs it.
            if (gun == 175) {
                try {
                    String tarihMetni = GameUtils.formatDate(dunyaTarih,
                            ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                    addNotification(R.drawable.spor_resim_a4,
                            new StringBuilder().append("\u2739 ").append(ulkeler[Integer.parseInt(ulkeSira)])
                            .append(" ").append(tarihMetni).append(" \u2739\n")
                            .append(getResources().getString(R.string.olimpiyat41781_basla))
                            .toString());
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }

            // The stages run only while field 0 is "1". On day 175 the start notice above is shown
            // first and then stage "1" runs. Days 176 to 179 run stages "2" to "5", one per day.
            if (durumAktif.equals("1")) {
                if (gun == 175) {
                    runSportStage("1");
                }
                if (gun == 176) {
                    runSportStage("2");
                }
                if (gun == 177) {
                    runSportStage("3");
                }
                if (gun == 178) {
                    runSportStage("4");
                }
                if (gun == 179) {
                    runSportStage("5");
                }
            }

            // Day 0 ends the event. ulkeSira was read before the reset below, so the closing
            // notice still names the event's country.
            if (gun == 0) {
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    // The state is reset, so field 0 is no longer "1" and the stage runs stop. The
                    // player record is ten zeroed fields.
                    editor.putString("spor_durum", "0#0#bbbbb");
                    editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
                    // apply() writes asynchronously. The in-memory preferences are already updated
                    // when finishSportEvent runs.
                    editor.apply();
                    refreshSportTraining();
                    String tarihMetni = GameUtils.formatDate(dunyaTarih,
                            ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                    addNotification(R.drawable.spor_resim_a4,
                            "\u2739 " + ulkeler[Integer.parseInt(ulkeSira)] + " " + tarihMetni + " \u2739\n"
                            + getResources().getString(R.string.olimpiyat41781_bitti));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * A static route that lets code holding only the activity reference trigger updateScreen on
     * it.
     */
    public static void triggerUpdateScreen(Activity_oyun_ekran activity) {
        activity.refreshScreen();
    }

/*
 * Runs one screen of a turn-based strategy game whose state lives as '#'-separated strings in the
 * SharedPreferences file "dat7756396242". A random attack popup and a random problem refresher
 * roll dice against stored records, then either show a choice dialog or apply a loss and a report.
 * The sports section follows a fixed order: checkbox callbacks recompute the total cost into
 * lastTickTime and selectedIndex, playOlympics charges that cost and stores the entry, and
 * awardMedals later adds medals and prize money. Every click handler shares one static debounce
 * timestamp, so a fast second tap on any of them within the window is ignored.
 */
/**
 * Most handlers catch every exception and only log it, so a malformed stored string aborts that
 * action quietly instead of crashing the screen.
 */


    /**
     * Holds the total sports cost last computed by updateTotalCost, and playOlympics subtracts it
     * from the balance.
     */
    public long lastTickTime = 0;
    /**
     * Number of sport checkboxes ticked at the last updateTotalCost call; playOlympics refuses to
     * proceed while it is 0.
     */
    public int selectedIndex = 0;

    public Button mainButton;




    /**
     * Rolls for an attack by a random country and, if one happens, shows either a three-choice
     * response dialog or a loss report.
     */
    private void showAttackPopup() {
        try {

            // Continues only when the roll exceeds 18; lower rolls end with no popup.
            boolean rr = GameUtils.randomInt(1,100) > 18;
            if (!rr) { return; }

            // A stored "bm_durum" record whose field 0 is "DEVAM" and field 2 is "1" suppresses
            // the popup; the default record starts with "YOK", so a missing key never blocks it.
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String bm = sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmDurum = GameUtils.getField(bm, 0);
            String bmAktif = GameUtils.getField(bm, 2);
            if (bmDurum.equals("DEVAM") && bmAktif.equals("1")) { GameUtils.logError("Yapayzeka Saldırı Popup Engellendi."); return; }

            boolean msbkp = false;

            // rndgtyp (1..4) picks the attack kind: the subfield read from the foundation record,
            // the dialog message, and the report image.
            int rndgtyp = GameUtils.randomInt(1, 4);
            int rnd = GameUtils.randomInt(1, 100); //UlkeRND

            sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String aus = sp.getString("oyuncu_barinak", "0");
            // A missing country key yields an empty record, so the field checks below fail and
            // nothing is shown.
            String sf = sp.getString("oyunULKE" + rnd, "");
            String hedefUlke = GameUtils.getField(sf, 0);
            String ulkeTip = GameUtils.getField(sf, 10);
            String ulkeDeger = GameUtils.getField(sf, 13);
            String ulkeDurum = GameUtils.getField(sf, 17);

            // Only a country whose field 10 is "YAPAYZEKA", field 13 is not "100" and field 17 is
            // "DURUM3" can attack.
            if (ulkeTip.equals("YAPAYZEKA") && !ulkeDeger.equals("100") && ulkeDurum.equals("DURUM3")) { msbkp = true; }

            if (msbkp) {

                sf = new Activity_kurulus_ekran().getFoundationDetail(this, 1);
                // Takes subfield rndgtyp-1 of field 4 in the foundation detail, e.g. rndgtyp 2
                // reads the second subfield as the player's level for that attack kind.
                int msi = Integer.parseInt(GameUtils.getSubField(GameUtils.getField(sf, 4), rndgtyp - 1));

                // When the level is at or below a 0..3 roll the player takes the loss directly.
                // For example, level 1 against a roll of 2 gives the report branch, while level 3
                // against a roll of 1 gives the choice dialog.
                boolean atakEz = msi <= GameUtils.randomInt(0, 3);

                if (!atakEz) {

                    try{

                        Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.custom_kurulus_olay_fuze);
                        // Not cancelable, so the back key cannot close it and the player must pick
                        // one of the three buttons.
                        dialog.setCancelable(false);

                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        TextView oyun_yapim_bilsb1 = dialog.findViewById(R.id.kurulus9572612_fuze_text);

                        Button btn1 = dialog.findViewById(R.id.kurulus9572612_fuze_btn1);
                        Button btn2 = dialog.findViewById(R.id.kurulus9572612_fuze_btn2);
                        Button btn3 = dialog.findViewById(R.id.kurulus9572612_fuze_btn3);

                        // Parses "oyuncu_barinak"; a non-numeric value throws into the catch below
                        // and the dialog is never shown.
                        long bkalan = Long.parseLong(aus);

                        // The third choice stays enabled only when that stored count beats a 1..40
                        // roll. For example, 25 against a roll of 30 dims the button to 40%
                        // opacity and disables it.
                        boolean rl = bkalan > GameUtils.randomInt(1,40);
                        if (!rl) {
                            btn3.setEnabled(false);
                            btn3.setAlpha(0.4f);
                        } else {
                            btn3.setEnabled(true);
                            btn3.setAlpha(1f);
                        }

                        try {
                            // Each entry has its "11111" token replaced with a random count; index
                            // rndgtyp-1 picks which one is shown.
                            String[] attackMessages = {getResources().getString(R.string.kurulus2495725871_atak_a1).replace("11111",String.valueOf(GameUtils.randomInt(1,4))), getResources().getString(R.string.kurulus2495725871_atak_a2).replace("11111",String.valueOf(GameUtils.randomInt(1,4))), getResources().getString(R.string.kurulus2495725871_atak_a3).replace("11111",String.valueOf(GameUtils.randomInt(1,4))), getResources().getString(R.string.kurulus2495725871_atak_a4).replace("11111",String.valueOf(GameUtils.randomInt(2,4)))};

                            SpannableString firlatmass1 = GameUtils.styledText("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                            SpannableString firlatmass2 = GameUtils.styledText(hedefUlke,"#00477e", 0.9f);
                            SpannableString firlatmass5 = GameUtils.styledText("\n\n" + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.9f);

                            String attackMessageToUse = attackMessages[rndgtyp - 1];

                            oyun_yapim_bilsb1.setText(TextUtils.concat(attackMessageToUse,firlatmass1,firlatmass2,firlatmass5));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        // Each button passes the dialog and attack kind to its own handler.
                        btn1.setOnClickListener(v -> handleAttackChoiceAlt(dialog, rndgtyp, v));
                        btn2.setOnClickListener(v -> handleAttackChoiceBonus(dialog, rndgtyp, v));
                        btn3.setOnClickListener(v -> handleAttackChoice(dialog, rndgtyp, v));

                        dialog.show();

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                } else {

                    // Removes a random 3124..35200 from the stored population through
                    // adjustStoredValue's "SIL" mode, and the same number is shown in the report.
                    int rdv = GameUtils.randomInt(3124,35200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(rdv));

                    SpannableString siberatakmas1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_atak_ez1).replace("11111", hedefUlke), "#a6001a", 0.7f);
                    SpannableString siberatakmas2 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_atak_ez2).replace("11111", hedefUlke), "#a6001a", 0.7f);
                    SpannableString siberatakmas3 = GameUtils.styledText("\n" + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.7f);
                    SpannableString siberatakmas4 = GameUtils.styledText("\n\n" + getResources().getString(R.string.kaybet_nufus), "#000000", 0.7f);
                    SpannableString siberatakmas6 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(rdv)), "#a6001a", 0.7f);

                    // Kind 4 uses the second message variant and the plane image; kinds 1-3 use
                    // the first variant and the missile image.
                    if (rndgtyp == 4) {
                        new ReportDialog(this, this.getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor) , new SpannableString[]{siberatakmas2,siberatakmas3,siberatakmas4,siberatakmas6},  R.drawable.savas_ucak);
                    } else {
                        new ReportDialog(this, this.getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor),new SpannableString[]{siberatakmas1,siberatakmas3,siberatakmas4,siberatakmas6},  R.drawable.savas_fuze);
                    }

                }

            }
        } catch (Exception h) { GameUtils.logError(h.getMessage()); }
    }

    /**
     * These static wrappers let code holding only an activity reference call its instance helpers.
     */
    public static void storeSetting(Activity_oyun_ekran activity, String key, String value) {
        activity.saveSetting(key,value);
    }

    public static void showMessageWithIcon(Activity_oyun_ekran activity, String message, int iconResId) {
        activity.showToast(message, iconResId);
    }

    public static String cleanString(Activity_oyun_ekran activity, String text) {
        return activity.getStringResourceByName(text);
    }

    /**
     * With a small chance (a roll above 92) toggles problem slot idx: clears an active one or
     * stores a fresh "1#<0..3>#name" record, then notifies.
     */
    private void updateRandomProblem(int idx, String problemName) {
        try {
            if (GameUtils.randomInt(1, 100) > 92){
                String v = getSharedPreferences("dat7756396242", MODE_PRIVATE)
                        .getString("kurulus_sorun" + idx, "0#0#0");

                String g = "1#" + GameUtils.randomInt(0,3) + "#" + problemName;
                String m = getResources().getString(R.string.kurulus2495725871_masa_gorev_yenile).replace("11111" , problemName);

                // Field 0 "1" means the slot is already active. A roll of 24 or less clears it to
                // "0#0#0" and returns without a notification; otherwise the record is replaced.
                if (GameUtils.getField(v,0).equals("1")) {
                    if (GameUtils.randomInt(1, 100) <= 24){
                        saveSetting("kurulus_sorun" + idx, "0#0#0");
                        return;
                    } else {
                        saveSetting("kurulus_sorun" + idx, g);
                    }
                } else {
                    // An inactive slot stays inactive on a roll of 74 or less, so only higher
                    // rolls create a new problem.
                    if (GameUtils.randomInt(1, 100) <= 74) { return; }
                    else { saveSetting("kurulus_sorun" + idx, g); }
                }
                // Reached only when a new record was written.
                addNotification(R.drawable.vektor_talep, m);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Debounced at 640 ms like the three handlers below. Taps inside the window return before the
     * dialog is touched.
     */
    private void dismissAndContinue(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){
                return;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
                showRedeemCodeDialog();
            }
        } catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    private void goToGeneralMenu(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){
                return;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
                GameUtils.openActivity(this, getPackageName(), "Activity_genel_menu");
            }
        } catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    private void goToMarket(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){
                return;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
                GameUtils.openActivity(this, getPackageName(), "Activity_market");
            }
        } catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    private void openMarketLink(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){
                return;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                try {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.belremex.north.premium"));
                    startActivity(intent);
                } catch (Exception e){
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The finally block re-enables endDayButton even if loadAllState throws, so the button cannot
     * stay disabled after a failed reload.
     */
    private void refreshAfterSave() {
        try {
            loadAllState();
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        finally {
            endDayButton.setEnabled(true);
            endDayButton.setAlpha(1f);
        }
    }

    //Spor
    private void refreshSportTraining() {
        try {

            // Zeroes only fields 0-2 of "spor_egitim" and keeps the rest; the default supplies ten
            // zero fields when the key is absent.
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String b = sp.getString("spor_egitim", "0#0#0#0#0#0#0#0#0#0");
            b = GameUtils.replaceField(b,"#",0,"0");
            b = GameUtils.replaceField(b,"#",1,"0");
            b = GameUtils.replaceField(b,"#",2,"0");
            saveSetting("spor_egitim", b);

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Both checkbox callbacks ignore which box changed and recompute the whole total.
     */
    private void onSportBox10Checked(CheckBox ch1, CheckBox ch2, CheckBox ch3, CheckBox ch4, CheckBox ch5,
                              CheckBox ch6, CheckBox ch7, CheckBox ch8, CheckBox ch9, CheckBox ch10,
                              Button uBt, int[] gtExpn, CompoundButton buttonView, boolean isChecked) {
        updateTotalCost(ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8, ch9, ch10, uBt, gtExpn);
    }

    void onBoxToggled(CheckBox ch1, CheckBox ch2, CheckBox ch3, CheckBox ch4, CheckBox ch5,
                              CheckBox ch6, CheckBox ch7, CheckBox ch8, CheckBox ch9, CheckBox ch10,
                              Button uBt, int[] gtExpn, CompoundButton buttonView, boolean isChecked) {
        updateTotalCost(ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8, ch9, ch10, uBt, gtExpn);
    }

    /**
     * Sums a fixed unit price times the matching gtExpn multiplier for each ticked box. For
     * example, boxes 1 and 3 with multipliers 2 and 1 give 645500*2 + 655500 = 1946500 and a count
     * of 2.
     */
    private void updateTotalCost(CheckBox ch1, CheckBox ch2, CheckBox ch3, CheckBox ch4, CheckBox ch5,
                                 CheckBox ch6, CheckBox ch7, CheckBox ch8, CheckBox ch9, CheckBox ch10,
                                 Button uBt, int[] gtExpn) {
        try {

            long tc = 0; int indx = 0;

            // gtExpn is indexed only for ticked boxes; a short array throws here, and then the
            // totals and the button text are left unchanged.
            if (ch1.isChecked()) { tc += (645500 * (gtExpn[0])); indx++; }
            if (ch2.isChecked()) { tc += (556100 * (gtExpn[1])); indx++; }
            if (ch3.isChecked()) { tc += (655500 * (gtExpn[2])); indx++; }
            if (ch4.isChecked()) { tc += (785300 * (gtExpn[3])); indx++; }
            if (ch5.isChecked()) { tc += (842200 * (gtExpn[4])); indx++; }
            if (ch6.isChecked()) { tc += (644500 * (gtExpn[5])); indx++; }
            if (ch7.isChecked()) { tc += (583100 * (gtExpn[6])); indx++; }
            if (ch8.isChecked()) { tc += (761800 * (gtExpn[7])); indx++; }
            if (ch9.isChecked()) { tc += (934100 * (gtExpn[8])); indx++; }
            if (ch10.isChecked()) { tc += (845100 * (gtExpn[9])); indx++; }

            // These two fields carry the selection to playOlympics, so a stale total is charged if
            // the boxes change without this running.
            lastTickTime = tc;
            selectedIndex = indx;

            uBt.setText( TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.spor_ta1) + "\n", "#000000", 0.9f), GameUtils.styledText(GameUtils.formatNumber(String.valueOf(lastTickTime)) + " " + currencySymbol, "#a6001a", 0.9f)) );
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Charges the last computed sports cost, stores the chosen event and per-box flags, then shows
     * and logs a confirmation.
     */
    private void onSportApplyClicked(CheckBox ch1, CheckBox ch2, CheckBox ch3, CheckBox ch4, CheckBox ch5,
                              CheckBox ch6, CheckBox ch7, CheckBox ch8, CheckBox ch9, CheckBox ch10,
                              int selectedEventIndex, Dialog dialog, String dateFormat, TextView ch1a, String[] spOlm, View v) {
        String sn;
        try {
            String p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, dt;

            // Uses a 530 ms debounce window, shorter than the dialog handlers.
            if (SystemClock.elapsedRealtime() - lastClickTime < 530){
                return;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
            }

            String bk = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
            // The balance must stay strictly positive after paying. For example, 2000000 minus
            // 1946500 leaves 53500 and proceeds, while paying an exact balance is refused.
            long bkalan = Long.parseLong(bk) - lastTickTime;

            // The balance is checked before the selection, so with a positive balance and nothing
            // ticked (cost 0) the user gets the selection message, not the balance one.
            if (bkalan > 0) {

                if (selectedIndex > 0) {

                    p1 = checkBoxFlag(ch1);
                    p2 = checkBoxFlag(ch2);
                    p3 = checkBoxFlag(ch3);
                    p4 = checkBoxFlag(ch4);
                    p5 = checkBoxFlag(ch5);
                    p6 = checkBoxFlag(ch6);
                    p7 = checkBoxFlag(ch7);
                    p8 = checkBoxFlag(ch8);
                    p9 = checkBoxFlag(ch9);
                    p10 = checkBoxFlag(ch10);

                    // spor_durum becomes "1#<event index>#..." with a fixed third field;
                    // resetSport writes the same layout with a leading 0.
                    sn = "1#" + selectedEventIndex + "#asdadasdasdasd";
                    dt = p1 + "#" + p2 + "#" + p3 + "#" + p4 + "#" + p5 + "#" + p6 + "#" + p7 + "#" + p8 + "#" + p9 + "#" + p10;

                    // Balance, status and per-box flags go out in one editor so they are applied
                    // together.
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();

                    editor.putString("oyuncu_toplam_para", String.valueOf(bkalan));

                    editor.putString("spor_durum", sn);
                    editor.putString("spor_oyuncu", dt);
                    editor.apply();

                    // Runs after the apply and writes "spor_egitim" through its own save.
                    refreshSportTraining();

                    dialog.dismiss();

                    try {
                        String data = GameUtils.formatDate(dateFormat, androidx.core.os.ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));

                        // Clears the label; the catch instead shows the event name followed by
                        // "0000".
                        ch1a.setText( TextUtils.concat());

                        // "11111" becomes the event name plus the formatted date, and "22222"
                        // becomes the number of ticked boxes. selectedEventIndex must be a valid
                        // index into spOlm.
                        String myString = getResources().getString(R.string.olimpiyat41781_msg).replace("11111", spOlm[selectedEventIndex] + " " + data).replace("22222", String.valueOf(selectedIndex));

                        showToast(myString, R.drawable.spor_resim_a4);
                        addNotification(R.drawable.spor_resim_a4, myString);
                        refreshScreen();

                    } catch (Exception k) {

                        ch1a.setText(TextUtils.concat(spOlm[selectedEventIndex], " ", "0000"));

                    }

                } else {
                    showToast(getResources().getString(R.string.spor_ch_msg), R.drawable.vektor_dikkat);
                }
            } else {
                showToast(getResources().getString(R.string.yetersiz_bakiye), R.drawable.vektor_dikkat);
            }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Adds random medal counts to the stored "gold#silver#bronze" totals and pays prize money for
     * them.
     */
    private void runSportStage(String yetenek) {
        try {
            int gold = GameUtils.randomInt(0,3);
            int silver = GameUtils.randomInt(0,4);
            int bronze = GameUtils.randomInt(0,5);

            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String msd = sp.getString("spor_madalya", "0#0#0");
            String tmd1 = GameUtils.getField(msd, 0);
            String tmd2 = GameUtils.getField(msd, 1);
            String tmd3 = GameUtils.getField(msd, 2);

            // A non-numeric stored count throws here, before anything is written or paid.
            int ngm = Integer.parseInt(tmd1) + gold;
            int nsm = Integer.parseInt(tmd2) + silver;
            int nbm = Integer.parseInt(tmd3) + bronze;

            String na = getResources().getString(R.string.spor_kaynak_ma1) + gold + "x\n";
            String nb = getResources().getString(R.string.spor_kaynak_ma2) + silver + "x\n";
            String nc = getResources().getString(R.string.spor_kaynak_ma3) + bronze + "x\n";
            String x1 = na + nb + nc;

            sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor xs = sp.edit();

            xs.putString("spor_madalya", ngm + "#" + nsm + "#" + nbm);
            xs.apply();

            // Prize is a fixed amount per medal. For example, 1 gold and 2 silver give 5744834 +
            // 2*3349499 = 12443832.
            long tp = (5744834 * gold) + (3349499 * silver) + (2848774 * bronze);

            // Credited through adjustStoredValue's "EKLE" mode, after the medal totals are already
            // saved.
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(tp));

            // The notification lists yetenek with a day label, then each medal count and the total
            // prize.
            String s1 = getResources().getString(R.string.olimpiyat41781_devam) + "... (" + yetenek + " " + getResources().getString(R.string.sadece_gun) + ")\n";
            String s2 = getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(tp)) + " " + currencySymbol;

            addNotification(R.drawable.spor_resim_a4, s1 + x1 + s2);
            refreshScreen();

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Ends the current sports entry without any refund: status gets a leading 0 with the event
     * index and all ten per-box flags go back to 0.
     */
    private void onSportDialogClose(int indx, Dialog dialog, View v) {

        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 530){
                return;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
            }

            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();

            editor.putString("spor_durum", "0#" + indx + "#bbbbb");
            editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
            editor.apply();

            refreshSportTraining();

            dialog.dismiss();

            showToast(getResources().getString(R.string.spor_pop2), R.drawable.spor_resim_a4);
            addNotification(R.drawable.spor_resim_a4, getResources().getString(R.string.spor_pop2));

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Posts refreshAfterSave to the main thread, since it touches endDayButton and reloads the
     * screen.
     */
    private void refreshOnUiThread() {
        runOnUiThread(this::refreshAfterSave);
    }


/*
 * Runs a game screen that advances timed jobs, pays out sales of patents, factories and industry
 * stock, rolls market prices and vote results, and loads interstitial and rewarded ads. All game
 * state lives in one private SharedPreferences file as strings, most of them "#"-separated records
 * whose parts are read and replaced by index through GameUtils.getField and GameUtils.replaceField.
 * Click handlers share the static lastClickTime, so each checks its own window against the time of
 * whichever handler last ran, then claims it. Every method catches its own exceptions and only
 * logs them, so a bad stored value stops that method at the failing step instead of crashing the
 * screen.
 */
/**
 * Because lastClickTime is static, the debounce is shared by every instance of this activity as
 * well as by all of its handlers.
 */
    /**
     * videoButton is hidden each time loadRewardedAd starts a load; nothing in loadRewardedAd
     * shows it again.
     */
    public Button secondaryButton;
    /**
     * Null until startEventThread runs; after that it holds the most recent thread started there,
     * which runs refreshOnUiThread.
     */
    public Thread eventThread = null;

    /**
     * Advances three independent countdown jobs by one step each: a technology build in
     * teknik_stok, a yacht-sector investment in yat_sektor_durum and a spy recruitment in
     * oyuncu_casus_durum. Each record starts with an active flag "1" and keeps the remaining count
     * in part 1; an inactive record is left untouched. Each job has its own try block, so an
     * unparsable record in one is logged without stopping the other two. On completion the reward
     * is written, the record is reset to all zeros and a notification is added; otherwise only
     * part 1 is rewritten.
     */
    private void updateTechnology() {
        try {
            SharedPreferences prefs_local = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            try {
                // The default "0#0#0#0#0" gives flag "0", so a missing record means no build is
                // running. Part 2 picks which teknik_seviye key to update and part 3 the slot
                // index inside it.
                String premStr = prefs_local.getString("teknik_stok", "0#0#0#0#0");
                boolean prem = GameUtils.getField(premStr, 0).equals("1");
                String kalan_prem = GameUtils.getField(premStr, 1);
                String prem_id = GameUtils.getField(premStr, 2);
                String prem_yeni = GameUtils.getField(premStr, 3);
                if (prem) {
                    // Completion is detected by comparing the returned text to the string "0", not
                    // by a numeric test.
                    String uretim_tamamlandi = GameUtils.decrement(kalan_prem);
                    if (uretim_tamamlandi.equals("0")) {
                        addToStoredCounter("gorev_zep_tekno", 1);
                        // Sets slot prem_yeni of teknik_seviye<prem_id> to "1"; e.g. prem_id "4"
                        // and prem_yeni "2" turn "0#0#0#0#..." under teknik_seviye4 into
                        // "0#0#1#0#...".
                        String son_hali = GameUtils.replaceField(prefs_local.getString("teknik_seviye" + prem_id, "0#0#0#0#0#0#0#0#0#0"), "#", Integer.parseInt(prem_yeni), "1");
                        saveSetting("teknik_seviye" + prem_id, son_hali);
                        // The record is cleared so the finished build cannot complete a second
                        // time on the next call.
                        saveSetting("teknik_stok", "0#0#0#0#0");
                        // Runs after the new level string is saved, because it rebuilds every
                        // technology total from the stored teknik_seviye strings.
                        recalculateTechTotals();
                        String baslik = getResources().getString(R.string.tekno_kaynak_tamam);
                        addNotification(R.drawable.resim_uygun, baslik);
                    } else {
                        // Not finished yet: only part 1 changes, so the flag, target key and slot
                        // survive for later calls.
                        saveSetting("teknik_stok", GameUtils.replaceField(premStr, "#", 1, uretim_tamamlandi));
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            try {
                // Parts are the active flag, the remaining count, a sector index into
                // yat_sektor_mevcut and the amount added to that sector on completion.
                String gazeteStr = prefs_local.getString("yat_sektor_durum", "0#0#0#0");
                boolean gazete_aktif = GameUtils.getField(gazeteStr, 0).equals("1");
                String kalan_gun = GameUtils.getField(gazeteStr, 1);
                String yatirim_sektoru = GameUtils.getField(gazeteStr, 2);
                String eklenecek_yatirim = GameUtils.getField(gazeteStr, 3);
                if (gazete_aktif) {
                    String gazete_tamamlandi = GameUtils.decrement(kalan_gun);
                    if (gazete_tamamlandi.equals("0")) {
                        // The same amount also feeds the gorev_zep_yatirim counter, not only the
                        // sector total.
                        addToStoredCounter("gorev_zep_yatirim", Integer.parseInt(eklenecek_yatirim));
                        String yat_sektorleri = prefs_local.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
                        String mevcut_deger = GameUtils.getField(yat_sektorleri, Integer.parseInt(yatirim_sektoru));
                        // Adds to the sector's existing value rather than replacing it; e.g.
                        // sector "1" holding "5" with "3" to add becomes "8". Both parts are
                        // parsed as int.
                        int yeni_deger = Integer.parseInt(eklenecek_yatirim) + Integer.parseInt(mevcut_deger);
                        String yeni_durum = GameUtils.replaceField(yat_sektorleri, "#", Integer.parseInt(yatirim_sektoru), String.valueOf(yeni_deger));
                        saveSetting("yat_sektor_mevcut", yeni_durum);
                        saveSetting("yat_sektor_durum", "0#0#0#0");
                        // Called only after the updated sector totals and the cleared record have
                        // been saved.
                        computeYachtSectorIncome();
                        String yatirim_paragraf = getResources().getString(R.string.yat_ekran_gazete);
                        addNotification(R.drawable.resim_uygun, yatirim_paragraf);
                    } else {
                        saveSetting("yat_sektor_durum", GameUtils.replaceField(gazeteStr, "#", 1, gazete_tamamlandi));
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            try {
                // Parts are the active flag, the remaining count and how many agents to add when
                // the count finishes.
                String casusStr = prefs_local.getString("oyuncu_casus_durum", "0#0#0");
                boolean casus_aktif = GameUtils.getField(casusStr, 0).equals("1");
                String casus_kalan = GameUtils.getField(casusStr, 1);
                String casus_adet = GameUtils.getField(casusStr, 2);
                if (casus_aktif) {
                    String casus_tamam = GameUtils.decrement(casus_kalan);
                    if (casus_tamam.equals("0")) {
                        int mevcut_ajan = Integer.parseInt(prefs_local.getString("oyuncu_ajanlar", "0"));
                        // Adds to the stored agent count; e.g. 4 held plus casus_adet "3" saves
                        // "7".
                        saveSetting("oyuncu_ajanlar", String.valueOf(mevcut_ajan + Integer.parseInt(casus_adet)));
                        saveSetting("oyuncu_casus_durum", "0#0#0");
                        String casus_bitti = getResources().getString(R.string.casus691_gazete);
                        addNotification(R.drawable.resim_uygun, casus_bitti);
                    } else {
                        saveSetting("oyuncu_casus_durum", GameUtils.replaceField(casusStr, "#", 1, casus_tamam));
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Adds one round of power-plant output to oyuncu_santral_miktar: each plant yields 1, plus a
     * bonus of adet*17/87 in whole-number long division. With 87 plants the bonus is 17 and 104 is
     * added; with 5 plants 85/87 truncates to 0 and only 5 is added, so the bonus first appears at
     * 6 plants (102/87 = 1).
     */
    private void collectPowerPlantIncome() {
        try {
            SharedPreferences prefs_local = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String adet = prefs_local.getString("oyuncu_santral_adet", "0");
            String miktar = prefs_local.getString("oyuncu_santral_miktar", "0");
            long km_harcamasi = Long.parseLong(adet) * 17 / 87;
            long lokal_miktar = km_harcamasi + Long.parseLong(adet);
            long toplam_miktar = Long.parseLong(miktar) + lokal_miktar;
            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            // Written with its own editor and apply(); a parse failure on either stored value
            // skips the write entirely.
            editor.putString("oyuncu_santral_miktar", String.valueOf(toplam_miktar));
            editor.apply();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Runs a vote after the player confirms: hides the confirm controls, shows the proposal text
     * and two result bars, then animates them to a random split that always sums to 100. The
     * outcome text appears only when the total bar finishes, and only then are the cancel button
     * and dialog cancelling enabled. Debounced at 500 ms on the shared lastClickTime.
     */
    private void animateResultBars(LinearLayout ln_buton1, Button dialog_buton_ok, TextView dialog_tv_aciklama, SpannableString s2, SpannableString s3, SpannableString s4_1, SpannableString s4, SpannableString s5, SpannableString s6, SpannableString s6_1, SpannableString s6_2, SpannableString s7, TextView dialog_tv_sonuc1_cik, TextView dialog_tv_sonuc2_cik, ProgressBar pb_sonuc1, ProgressBar pb_sonuc2, ProgressBar pb_toplam, String secimno, Button vazgec, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
            lastClickTime = SystemClock.elapsedRealtime();
            ln_buton1.setEnabled(false);
            ln_buton1.setVisibility(View.GONE);
            dialog_buton_ok.setEnabled(false);
            dialog_buton_ok.setVisibility(View.GONE);
            dialog_tv_aciklama.setText(TextUtils.concat(s2, s3, s4_1, s4, s5, s6, s6_1, s6_2, s7));
            dialog_tv_sonuc1_cik.setText(TextUtils.concat("..."));
            dialog_tv_sonuc2_cik.setText(TextUtils.concat("..."));
            dialog_tv_sonuc1_cik.setVisibility(View.VISIBLE);
            dialog_tv_sonuc2_cik.setVisibility(View.VISIBLE);
            pb_sonuc1.setVisibility(View.VISIBLE);
            pb_sonuc2.setVisibility(View.VISIBLE);
            int sonuc1;
            // A roll above 44 gives sonuc1 from 53 to 73, so sonuc2 = 100 - sonuc1 is at most 47
            // and the proposal passes; otherwise sonuc1 is 22 to 48, sonuc2 is 52 to 78, and it
            // fails.
            if (GameUtils.randomInt(1, 100) > 44) {
                sonuc1 = GameUtils.randomInt(53, 73);
            } else {
                sonuc1 = GameUtils.randomInt(22, 48);
                // On the failing branch bm_durum is reset to "YOK" followed by seven "0" parts,
                // and it is saved before any animation starts.
                String kararsimdi = "YOK" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0" + "#" + "0";
                saveSetting("bm_durum", kararsimdi);
            }
            int sonuc2 = 100 - sonuc1;
            try {
                int bar1_speed = GameUtils.randomInt(2000, 4000);
                int bar2_speed = GameUtils.randomInt(2000, 5000);
                // The total bar runs 100 ms longer than the slower result bar, e.g. 3000 and 4500
                // give 4600, so its end, which reveals the outcome, comes after both result bars
                // stop.
                int bar_toplam_speed = bar1_speed > bar2_speed ? bar1_speed + 100 : bar2_speed + 100;
                ObjectAnimator bar1 = ObjectAnimator.ofInt(pb_sonuc1, "progress", sonuc1);
                ObjectAnimator bar2 = ObjectAnimator.ofInt(pb_sonuc2, "progress", sonuc2);
                ObjectAnimator barToplam = ObjectAnimator.ofInt(pb_toplam, "progress", 100);
                bar1.setDuration(bar1_speed);
                bar2.setDuration(bar2_speed);
                barToplam.setDuration(bar_toplam_speed);
                bar1.start();
                bar2.start();
                barToplam.start();
                barToplam.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator aniAni) {
                        try {
                            // Replaces the "..." placeholders with the final percentages, e.g.
                            // "%61" and "%39".
                            dialog_tv_sonuc1_cik.setText(TextUtils.concat("%", String.valueOf(sonuc1)));
                            dialog_tv_sonuc2_cik.setText(TextUtils.concat("%", String.valueOf(sonuc2)));
                            SpannableString bilgi4_tam = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_kabul).toUpperCase() + "\n\n", "#317f43", 1.0f);
                            // Passes the name "bm610881_z" plus secimno to cleanString to get the
                            // proposal text shown under the accepted heading.
                            SpannableString bilgi5_tam = GameUtils.styledText(Activity_oyun_ekran.cleanString(Activity_oyun_ekran.this, "bm610881_z" + secimno), "#633517", 0.9f);
                            SpannableString bilgi6_tam = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_red).toUpperCase(), "#a02128", 1);
                            // The two ranges both exclude 50, so sonuc1 never equals sonuc2 and
                            // there is no tie case.
                            if (sonuc1 > sonuc2) {
                                dialog_tv_aciklama.setText(TextUtils.concat(bilgi4_tam, bilgi5_tam));
                            } else {
                                dialog_tv_aciklama.setText(TextUtils.concat(bilgi6_tam));
                            }
                            vazgec.setEnabled(true);
                            vazgec.setVisibility(View.VISIBLE);
                            // Cancelling is allowed again only after the result text has been set.
                            dialog.setCancelable(true);
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                });
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Sells patents: adds patent_fiyati2 to oyuncu_toplam_para and lowers the count at index
     * patent_sayisi of patent_adet by patent_indir, clamped at zero; both go into one editor and
     * are applied together. E.g. "0#5#..." with index 1 and patent_indir 2 becomes "0#3#...",
     * while patent_indir 7 gives "0#0#..." and the full price is still paid. Debounced at 840 ms;
     * a parse failure is logged and leaves the dialog open.
     */
    private void sellPatent(long patent_fiyati2, int patent_sayisi, int patent_indir, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 840) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplamparastr = MEVCUT_DEGERLER.getString("oyuncu_toplam_para", "0");
            String rnd_eslestir = MEVCUT_DEGERLER.getString("patent_adet", "0#0#0#0#0#0#0#0#0#0");
            long yeni_oyuncu_toplam_para = Long.parseLong(toplamparastr) + patent_fiyati2;
            long yeni_patent_degeri = Long.parseLong(GameUtils.getField(rnd_eslestir, patent_sayisi)) - patent_indir;
            yeni_patent_degeri = Math.max(0, yeni_patent_degeri);
            if (yeni_patent_degeri >= 0) {
                rnd_eslestir = GameUtils.replaceField(rnd_eslestir, "#", patent_sayisi, String.valueOf(yeni_patent_degeri));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", String.valueOf(yeni_oyuncu_toplam_para));
                editor.putString("patent_adet", rnd_eslestir);
                editor.apply();
                // refreshScreen runs only after the new money and patent values have been applied.
                refreshScreen();
            }
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Re-rolls a market offer for a factory: on success the price in dialog_tv1_para rises by a
     * random step and the profit or loss against the purchase price satilan_para is redrawn; on
     * failure the sale is refused. The current price exists only as the text of dialog_tv1_para,
     * so that view must hold plain digits; anything else throws, is logged and changes nothing.
     * Debounced at 880 ms.
     */
    private void bargainTrade(TextView dialog_tv1_para, String endeks, int len1, int len2, TextView dialog_tv1_adet, String msg2, String msg3, String msg4_para, long satilan_para, TextView dialog_tv1_adetkarzarar, String msg6, String msg6_kar, String msg6_zarar, TextView dialog_tv1_satisizin, ImageButton dialog_bt1_onayla, ImageButton dialog_bt1_vazgec, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 880) return;
            lastClickTime = SystemClock.elapsedRealtime();
            // A roll above 34 on 1..100 raises the price; any other roll refuses the sale.
            if (GameUtils.randomInt(1, 100) > 34) {
                long eskifiyat = Long.parseLong(dialog_tv1_para.getText().toString());
                // The raise grows with the current price in strict greater-than tiers: above
                // 100,000,000 adds 1,000,000 to 3,200,000, above 50,000,000 adds 700,000 to
                // 1,600,000, and so on down to 50,000 to 90,000 at 5,000,000 or less. E.g.
                // 60,000,000 falls in the second tier, while exactly 5,000,000 gets the smallest
                // raise.
                eskifiyat = eskifiyat + ((eskifiyat > 100000000)
                        ? GameUtils.randomInt(1000000, 3200000)
                        : ((eskifiyat > 50000000) ? GameUtils.randomInt(700000, 1600000) :
                                ((eskifiyat > 20000000) ? GameUtils.randomInt(300000, 900000) :
                                        ((eskifiyat > 10000000) ? GameUtils.randomInt(250000, 800000) :
                                                ((eskifiyat > 5000000) ? GameUtils.randomInt(200000, 700000) : GameUtils.randomInt(50000, 90000))))
                ));
                dialog_tv1_para.setText(String.valueOf(eskifiyat));
                // The first line shows endeks/len1 and the factory description for index len2; the
                // formatted new price follows on the next line.
                dialog_tv1_adet.setText(TextUtils.concat(msg2 + endeks + "/" + len1 + " " + getFactoryDetail(len2) + "\n" + msg3 + GameUtils.formatNumber(dialog_tv1_para.getText().toString()) + " " + msg4_para));
                // The difference is new price minus satilan_para, so it is negative when the new
                // price is lower.
                String rakam = GameUtils.formatNumber(String.valueOf((Long.parseLong(dialog_tv1_para.getText().toString()) - satilan_para))) + " " + msg4_para;
                CharSequence sp2 = (Long.parseLong(dialog_tv1_para.getText().toString()) > satilan_para)
                        ? TextUtils.concat(
                        msg6 + GameUtils.formatNumber(String.valueOf(satilan_para)) + " " + msg4_para, "\n",
                        msg6_kar, rakam) :
                        TextUtils.concat(msg6 + GameUtils.formatNumber(String.valueOf(satilan_para)) + " " + msg4_para, "\n",
                                msg6_zarar, rakam);
                // Equal prices count as a loss and get the red color, matching the msg6_zarar text
                // picked above.
                if (Long.parseLong(dialog_tv1_para.getText().toString()) > satilan_para) {
                    dialog_tv1_adetkarzarar.setTextColor(Color.parseColor("#457725"));
                } else {
                    dialog_tv1_adetkarzarar.setTextColor(Color.parseColor("#a6001a"));
                }
                dialog_tv1_adetkarzarar.setText(sp2);
                dialog_tv1_satisizin.setTextColor(Color.parseColor("#004d33"));
                dialog_bt1_onayla.setEnabled(true);
                dialog_bt1_onayla.setAlpha(1.0f);
            } else {
                dialog_tv1_satisizin.setText(getResources().getString(R.string.pazar_red));
                dialog_tv1_satisizin.setTextColor(Color.parseColor("#a6001a"));
                // Refusal disables and dims both confirm and cancel; nothing in this method
                // enables them again.
                dialog_bt1_onayla.setEnabled(false);
                dialog_bt1_onayla.setAlpha(0.3f);
                dialog_bt1_vazgec.setEnabled(false);
                dialog_bt1_vazgec.setAlpha(0.3f);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Rebuilds the four technology totals from scratch by scanning slots 0 to 9 of teknik_seviye1
     * through teknik_seviye9 and adding a fixed bonus for each slot set to "1". Level 2 has no
     * bonus, so its slots add nothing. E.g. two set slots in level 4 and one in level 6 give
     * population 13*2+16 = 42, money 110000*2+23000 = 243000 and happiness 1. Totals are
     * recomputed rather than incremented, so repeated calls give the same result.
     */
    private void recalculateTechTotals() {
        try {
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            int savunma_toplam = 0, para_toplam = 0, nufus_toplam = 0, mutluluk = 0;
            for (int seviye = 1; seviye <= 9; seviye++) {
                String dizi_teknik = MEVCUT_DEGERLER.getString("teknik_seviye" + seviye, "0#0#0#0#0#0#0#0#0#0");
                for (int buluntu = 0; buluntu <= 9; buluntu++) {
                    boolean durum = GameUtils.getField(dizi_teknik, buluntu).equals("1");
                    if (durum) {
                        if (seviye == 1) savunma_toplam += 735;
                        if (seviye == 3) nufus_toplam += 35;
                        if (seviye == 4) {
                            nufus_toplam += 13;
                            para_toplam += 110000;
                        }
                        if (seviye == 5) para_toplam += 93000;
                        if (seviye == 6) {
                            para_toplam += 23000;
                            nufus_toplam += 16;
                            mutluluk++;
                        }
                        if (seviye == 7) para_toplam += 120000;
                        if (seviye == 8) para_toplam += 130000;
                        if (seviye == 9) para_toplam += 150000;
                    }
                }
            }
            // All four totals are saved even when zero, overwriting the earlier values.
            saveSetting("teknik_mevcut_savunma", String.valueOf(savunma_toplam));
            saveSetting("teknik_mevcut_para", String.valueOf(para_toplam));
            saveSetting("teknik_mevcut_nufus", String.valueOf(nufus_toplam));
            saveSetting("teknik_mevcut_mutluluk", String.valueOf(mutluluk));
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Loads an interstitial only when GameUtils.edition[0] equals "LITE"; other versions load
     * nothing. The loaded ad is stored through setInterstitialAd and cleared again as soon as it
     * shows, so each loaded ad is shown at most once; a failed load also stores null.
     */
    private void loadInterstitialAd() {
        try {
            if (GameUtils.edition[0].equals("LITE")) {
                InterstitialAd.load(this, "INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        setInterstitialAd(Activity_oyun_ekran.this, null);
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        setInterstitialAd(Activity_oyun_ekran.this, interstitialAd);
                        getInterstitialAd(Activity_oyun_ekran.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Dismissal is passed to onInterstitialDismissed; a failed show
                                // does nothing and leaves the stored ad in place.
                                onInterstitialDismissed(Activity_oyun_ekran.this);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                setInterstitialAd(Activity_oyun_ekran.this, null);
                            }
                        });
                    }
                });
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Closes the dialog with a 400 ms debounce; the view parameter is unused. The four
     * dismissDialog variants differ only in their window (240, 400, 440 and 840 ms), each measured
     * against the shared lastClickTime.
     */
    private static void dismissDialogQuick(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Slowest dismiss window, 840 ms, the same as sellPatent; e.g. a call 500 ms after any
     * accepted click is ignored.
     */
    private static void dismissDialogSlow(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 840) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Sells cikaracaktutar factories of type sayi from fabrika_detaylar and credits the sale price
     * parsed as a long from dialog_tv1_adet's text. The sale goes through only when the count at
     * index sayi stays at zero or above: 3 owned and 2 sold leaves "1", but 1 owned and 2 sold
     * shows the tica_msg error toast and writes nothing. Money and stock are put in one editor and
     * applied together. Debounced at 880 ms.
     */
    private void acceptTrade(int sayi, int cikaracaktutar, TextView dialog_tv1_adet, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 880) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplamparastr = MEVCUT_DEGERLER.getString("oyuncu_toplam_para", "0");
            String arg1 = MEVCUT_DEGERLER.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String avarmali1 = GameUtils.getField(arg1, sayi);
            if (Long.parseLong(avarmali1) - cikaracaktutar >= 0) {
                String yeni_fabrika_sayisi = GameUtils.replaceField(arg1, "#", sayi, String.valueOf(Long.parseLong(avarmali1) - cikaracaktutar));
                String yeni_para_sayisi = String.valueOf(Long.parseLong(toplamparastr) + Long.parseLong(dialog_tv1_adet.getText().toString()));
                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                editor.putString("oyuncu_toplam_para", yeni_para_sayisi);
                editor.putString("fabrika_detaylar", yeni_fabrika_sayisi);
                editor.apply();
                refreshScreen();
                dialog.dismiss();
            } else {
                dialog.dismiss();
                StyleableToast.makeText(this, getResources().getString(R.string.tica_msg), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Shows a technology info report through ReportDialog built from a centered red heading, a
     * black explanation line and the given secim text in red.
     */
    private void showWarning(String secim) {
        try {
            SpannableString bilgi_2 = GameUtils.styledText(getResources().getString(R.string.teknik_sayfa_e3) + " !!!" + "\n\n", "#a02128", 1.1f);
            SpannableString bilgi_3 = GameUtils.styledText(getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString bilgi_4 = GameUtils.styledText(secim, "#a02128", 0.9f);
            // Centering covers the whole heading span, including its trailing blank lines.
            bilgi_2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, bilgi_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ReportDialog errorAlert = new ReportDialog(this, getResources());
            errorAlert.show(true, false, getResources().getString(R.string.teknoloji), new SpannableString[]{bilgi_2, bilgi_3, bilgi_4}, R.drawable.tekno_foto_info);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    public static void setInterstitialAd(Activity_oyun_ekran activity, InterstitialAd ad) {activity.interstitialAd = ad;}
    public static InterstitialAd getInterstitialAd(Activity_oyun_ekran activity) {return activity.interstitialAd;}
    /** A closed interstitial makes room for the next one. */
    public static void onInterstitialDismissed(Activity_oyun_ekran activity) {activity.loadInterstitialAd();}
    /** A closed rewarded video makes room for the next one; the end of the day shows videoButton again. */
    public static void onRewardedAdDismissed(Activity_oyun_ekran activity) {activity.loadRewardedAd();}

    /**
     * Loads a rewarded ad after hiding videoButton. The loaded ad is stored through setRewardedAd
     * and cleared as soon as it starts showing, so each loaded ad plays at most once; a failed
     * load stores null. Dismissal goes to onRewardedAdDismissed, and a failed show changes
     * nothing.
     */
    private void loadRewardedAd() {
        try {
            videoButton.setVisibility(View.GONE);
            RewardedAd.load(this, "REWARDED_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    setRewardedAd(Activity_oyun_ekran.this, null);
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    setRewardedAd(Activity_oyun_ekran.this, rewardedAd);
                    getRewardedAd(Activity_oyun_ekran.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            onRewardedAdDismissed(Activity_oyun_ekran.this);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            setRewardedAd(Activity_oyun_ekran.this, null);
                        }
                    });
                }
            });
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Sells industry stock: if part 4 of sanayi_stok<secim_sek> is above 0, it subtracts
     * secim_sekx5 from that part and adds secim_para to oyuncu_toplam_para through
     * adjustStoredValue with "EKLE"; otherwise it shows the hata_sanayi toast. E.g. part 4 "12"
     * with secim_sekx5 5 becomes "7". The dialog closes in both branches. Its 1100 ms debounce is
     * the longest here.
     */
    private void sellIndustryStock(int secim_sek, int secim_sekx5, long secim_para, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1100) return;
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences MEVCUT_DEGERLER = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String dizi_yatirimlari = MEVCUT_DEGERLER.getString("sanayi_stok" + secim_sek, "0#0#0#0#0#0#0#0#0#0");
            String maliyeistenen = GameUtils.getField(dizi_yatirimlari, 4);
            if (Integer.parseInt(maliyeistenen) > 0) {
                dizi_yatirimlari = GameUtils.replaceField(dizi_yatirimlari, "#", 4, String.valueOf((long) (Integer.parseInt(maliyeistenen) - secim_sekx5)));
                saveSetting("sanayi_stok" + secim_sek, dizi_yatirimlari);
                adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(secim_para));
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.hata_sanayi), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Closes the dialog, then opens the screen named Activity_vergiler through
     * GameUtils.openActivity; debounced at 640 ms.
     */
    private void dismissAndOpenTaxes(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_vergiler");
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Fastest dismiss window, 240 ms.
     */
    private static void closeTradeDialog(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 240) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Maps a factory index from 0 to 19 to its description string; any index outside that range,
     * or any lookup failure, returns "-" instead of throwing.
     */
    private String getFactoryDetail(int arg12) {
        try {
            String[] local_unite_aciklamalari = {getResources().getString(R.string.fabrika_detay1), getResources().getString(R.string.fabrika_detay2), getResources().getString(R.string.fabrika_detay3), getResources().getString(R.string.fabrika_detay4), getResources().getString(R.string.fabrika_detay5), getResources().getString(R.string.fabrika_detay6), getResources().getString(R.string.fabrika_detay7), getResources().getString(R.string.fabrika_detay8), getResources().getString(R.string.fabrika_detay9), getResources().getString(R.string.fabrika_detay10), getResources().getString(R.string.fabrika_detay11), getResources().getString(R.string.fabrika_detay12), getResources().getString(R.string.fabrika_detay13), getResources().getString(R.string.fabrika_detay14), getResources().getString(R.string.fabrika_detay15), getResources().getString(R.string.fabrika_detay16), getResources().getString(R.string.fabrika_detay17), getResources().getString(R.string.fabrika_detay18), getResources().getString(R.string.fabrika_detay19), getResources().getString(R.string.fabrika_detay20)};
            return local_unite_aciklamalari[arg12];
        } catch (Exception ex) {
            return "-";
        }
    }

    /**
     * Starts a new thread running refreshOnUiThread and keeps it in eventThread, replacing any
     * earlier reference without stopping the earlier thread.
     */
    private void endDay() {
        try {
            eventThread = new Thread(this::refreshOnUiThread);
            eventThread.start();
            eventThread.setName("olaylar");
            eventThread.setPriority(Thread.MAX_PRIORITY);
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Medium dismiss window, 440 ms.
     */
    private static void dismissDialogMedium(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 440) return;
            lastClickTime = SystemClock.elapsedRealtime();
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

/*
 * Advances a turn-based game state that lives as delimited strings in one private
 * SharedPreferences file. Each per-day routine reads a '#'- or '-'-separated record, counts down
 * its day fields, applies random outcomes and writes the record back through saveSetting or an
 * editor. Dialog handlers share one static lastClickTime, so a tap on any of them blocks taps on
 * the others for 240 to 940 ms. Nearly every method catches all exceptions and logs them or
 * returns a fallback, so a malformed field stops a routine at that step and keeps any writes
 * already made.
 */


 /**
  * Returns with the dialog still open if the tap falls within 640 ms of any throttled tap.
  * Otherwise it stamps the time before dismissing, so a second tap already queued is rejected.
  */
 private void navigateToYerli(Dialog dialog,View vv)
    {try
    {
   // çift tıklamayı engelle...
	if (SystemClock.elapsedRealtime() - lastClickTime < 640) return; lastClickTime = SystemClock.elapsedRealtime();
        
    dialog.dismiss();
    GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_yerli");
    }catch (Exception e){GameUtils.logError(e.getMessage());}
 }
    
 /**
  * The 940 ms throttle makes a double tap credit the amount only once.
  */
 private void acceptInvestors(long uToplamPara,Dialog dialog,View vv)
    {try
    {
   // çift tıklamayı engelle...
	if (SystemClock.elapsedRealtime() - lastClickTime < 940) return; lastClickTime = SystemClock.elapsedRealtime();
    // The amount goes in as a decimal string, and it is written before the dismiss, so a failure
    // in dismiss still leaves the money added.
    adjustStoredValue("EKLE","oyuncu_toplam_para",String.valueOf(uToplamPara));
    dialog.dismiss();
   }catch (Exception e){GameUtils.logError(e.getMessage());}
 }
    
 /**
  * Returns a randomly adjusted copy of the numeric string deger: raised by a percentage chosen by
  * sembol, or lowered by 5 to 20 percent. A non-numeric deger returns "1000".
  */
 private String calculateOfferPrice(String sembol,String deger)
  {try
    {
     long nTmp=Long.parseLong(deger);
     // A draw of 27 or less takes the lowering branch. For example, deger "2000" with a draw of 10
     // gives 2000 - 200 = 1800.
     if (GameUtils.randomInt(1, 100) > 27)
     {
     // With deger "2000" and sembol "3": 2000 + 2000*6/100 = 2120. Integer division truncates, so
     // 6% adds nothing below 17 (16*6/100 = 0). Sembol "1" draws 1 to 4 percent, and any unlisted
     // sembol uses 3%.
     switch (sembol)//formule dönüst
     {
      case "1": nTmp=nTmp+(nTmp*GameUtils.randomInt(1, 4))/100;  break;
      case "2": nTmp=nTmp+(nTmp*4)/100;  break;
      case "3": nTmp=nTmp+(nTmp*6)/100;  break;
      case "4": nTmp=nTmp+(nTmp*8)/100;  break;
      case "5": nTmp=nTmp+(nTmp*10)/100;  break;
      default:  nTmp=nTmp+(nTmp*3)/100;  break;
     } return(String.valueOf(nTmp));
     }
     else return(String.valueOf((nTmp - (nTmp * GameUtils.randomInt(5, 20)) / 100)));//low less
    }
    catch (Exception e){return("1000");}
  }
    
 /**
  * Appends sKod and a trailing '-' to the stored bedava_kod string. With the default "0", a first
  * code "AB" is stored as "0AB-".
  */
 private void appendFreeCode(String sKod)
    {try
    {
	SharedPreferences prfsDev=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE); String sOldI = prfsDev.getString("bedava_kod", "0");//mevcut olan bedava kodları al
	sOldI+=sKod+"-";//yeni değer ekle sonuna -
	saveSetting("bedava_kod",sOldI);//kaydet
     }catch (Exception e){GameUtils.logError(e.getMessage());}
 }
    
//Haber radyo butonlarını seç
 private void selectNewspaperOption(RadioButton rs,RadioButton rs2,RadioGroup rg,int checked)
 {try
 {
     // Keeps the two radio buttons exclusive by hand and stores the choice as "0" or "1" under
     // haberler_gazete. Any other checked id does nothing. A change inside the 240 ms window is
     // dropped, so the buttons keep their earlier state.
     if (checked == R.id.xml_world_haber_sec1)
     {
                if (SystemClock.elapsedRealtime() - lastClickTime < 240) return;
                lastClickTime = SystemClock.elapsedRealtime();
				 rs.setChecked(true); rs2.setChecked(false);
                 saveSetting("haberler_gazete","0");
     }
     else if (checked == R.id.xml_world_haber_sec2)
     {
                if (SystemClock.elapsedRealtime() - lastClickTime < 240) return; lastClickTime = SystemClock.elapsedRealtime();
				 rs.setChecked(false); rs2.setChecked(true);
                 saveSetting("haberler_gazete","1");
     }
 }catch (Exception e){GameUtils.logError(e.getMessage());}
}

 /**
  * Same throttle-then-dismiss order as the other navigation handlers, opening Activity_krediler by
  * name.
  */
 private void navigateToCredits(Dialog dialog,View vv)
 {try
 {
    // çift tıklamayı engelle...
	 if (SystemClock.elapsedRealtime() - lastClickTime < 640) return; lastClickTime = SystemClock.elapsedRealtime();
     
     dialog.dismiss();
     GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_krediler");
}catch (Exception e){GameUtils.logError(e.getMessage());}
 }
	
 /**
  * Static, so it touches no instance state. It only closes the dialog, and it is subject to the
  * shared 940 ms window.
  */
 private static void closeInvestorsDialog(Dialog dialog,View vv)
  {try
    {
    // çift tıklamayı engelle...
	if (SystemClock.elapsedRealtime() - lastClickTime < 940) return; lastClickTime = SystemClock.elapsedRealtime();
    dialog.dismiss();
   }catch (Exception e){GameUtils.logError(e.getMessage());}
  }
    
   /**
    * Daily tourism step. It counts down field 3 of turizm_bilgiler. When the weekly check passes,
    * it rerolls market rates, pays income from the counts in fields 0 to 2 and posts a
    * notification.
    */
   private void updateTourism()
    {try
    {
    SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);//Read Game
    String iToplamPara=prfsOyun.getString("oyuncu_toplam_para","0");
    String sSembol=prfsOyun.getString("oyuncu_sembol","TL");
    String iTarih=prfsOyun.getString("dunya_tarih","1");
    // Fields: 0, 1 and 2 are counts weighted by income, and 3 is a day counter. The default has
    // all four at 0.
    String sListTurizmBilgi=prfsOyun.getString("turizm_bilgiler", "0#0#0#0");

      String sEskiGun=GameUtils.getField(sListTurizmBilgi,3);//Eski günü bul
      // The inner try isolates a bad day value, so the weekly payout below still runs.
      try//Avoid Errors
               {  
      // The counter floors at 0: "3" becomes "2", and "0" stays "0".
      String sYeniGun=String.valueOf(Integer.parseInt(sEskiGun)>0?Integer.parseInt(sEskiGun)-1:0);
      String sYeniListe=GameUtils.replaceField(sListTurizmBilgi,"#",3,sYeniGun);//numarası 3 günü yenile
      SharedPreferences prfs= getSharedPreferences("dat7756396242", Context.MODE_PRIVATE); SharedPreferences.Editor ed = prfs.edit();//Yaz
      ed.putString("turizm_bilgiler",sYeniListe); ed.apply();
       }catch (Exception e){GameUtils.logError(e.getMessage());}//Avoid Errors

      // Runs only when GameUtils.dayOfWeek returns 0 for the stored dunya_tarih.
      if (GameUtils.dayOfWeek(iTarih)== 0) //Kurlar değişsin
      {
      List<String> lsAl=new ArrayList<String>();
      List<String> lsSat =new ArrayList<String>();
    
      // Ten buy rates, each drawn from 3584 to 7000. The sell list below is drawn the same way and
      // independently, so a sell rate can be below its buy rate.
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsAl.add(String.valueOf(GameUtils.randomInt(3584,7000)));

      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));
      lsSat.add(String.valueOf(GameUtils.randomInt(3584,7000)));

      // List.toString yields "[a, b, ...]", which formatList turns into the stored rate string.
      String sPiyasaAl=GameUtils.formatList(lsAl.toString());
      String sPiyasaSat=GameUtils.formatList(lsSat.toString());
      
      String iMis=GameUtils.getField(sListTurizmBilgi,0);
      String iSid=GameUtils.getField(sListTurizmBilgi,1);
      String iPrt=GameUtils.getField(sListTurizmBilgi,2);
      // For example, record "2#1#3#0" gives 2*10000 + 1*150000 + 3*184400 = 723200.
      String nToplam=String.valueOf(((Long.parseLong(iMis))*10000)+((Long.parseLong(iSid))*150000)+((Long.parseLong(iPrt))*184400));
     
      // Long arithmetic on the stored balance. A non-numeric balance throws and skips the whole
      // weekly write.
      String ui=String.valueOf(Long.parseLong(iToplamPara)+Long.parseLong(nToplam));//yeni toplam para

     
      // Only field 2 is reset, so fields 0 and 1 pay every week while field 2 pays once.
      sListTurizmBilgi=GameUtils.replaceField(sListTurizmBilgi,"#",2,"0");
    
	  // Balance, record and both rate lists go out in one apply, so they change together.
	  SharedPreferences prfs= getSharedPreferences("dat7756396242", Context.MODE_PRIVATE); SharedPreferences.Editor ed = prfs.edit();
      ed.putString("oyuncu_toplam_para",ui); ed.putString("turizm_bilgiler",sListTurizmBilgi);
      ed.putString("piyasa_kur_al",sPiyasaAl); ed.putString("piyasa_kur_sat",sPiyasaSat); ed.apply();

      // Notifies only for a positive payout, formatted by formatMoney and followed by the currency
      // symbol (default "TL").
      if (Long.parseLong(nToplam)>0) addNotification(R.drawable.savas_ekran_para,(getResources().getString(R.string.turizm_gelir_msg)+GameUtils.formatNumber(nToplam)+" "+sSembol));
      }

    }catch (Exception e){GameUtils.logError(e.getMessage());}
   }

  /**
   * Daily step for the ten-field beraber_uret record. Field 9 always counts down. When field 0 is
   * "1", field 3 counts down, and on reaching zero the field 6 amount of the field 5 type is
   * delivered to the place named in field 4.
   */
  private void updateDailyProduction()
   {try
   {
   SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);	
   String sListBeraberUretim=prfsOyun.getString("beraber_uret","0#0#0#0#0#0#0#0#10#0");
        
    String yer=GameUtils.getField(sListBeraberUretim,0);
    String gun=GameUtils.getField(sListBeraberUretim,3);
    String sBirimTipi=GameUtils.getField(sListBeraberUretim,4);
    String sBirimBilgi=GameUtils.getField(sListBeraberUretim,5);
    String nMiktar=GameUtils.getField(sListBeraberUretim,6);

    // Field 9 is decremented on a copy, and later edits build on son so this decrement is kept.
    String son=GameUtils.replaceField(sListBeraberUretim,"#",9,GameUtils.decrement(GameUtils.getField(sListBeraberUretim,9)));// günü -1 azalt için

     if (yer.equals("1"))
     {
      // For example, gun "1" becomes "0" and triggers delivery, while gun "5" writes "4" into
      // field 3.
      String bGun=GameUtils.decrement(gun);//gün 1 gerit
      if (bGun.equals("0"))
      {
       // Field 4 is the destination: "ASKER" sends to the military list, and anything else sends
       // to the factories.
       addToUnitsOrFactory(sBirimTipi,sBirimBilgi,nMiktar);//alanı sıfırla bilgi gönder birimlere
       addNotification(R.drawable.resim_uygun,getResources().getString(R.string.beraber825966_sayfa_bitti));//bir mesaj hazırla
       // The reset replaces the whole record, dropping the field 9 decrement. Field 8 gets 10 to
       // 20 and field 9 gets 9 to 16.
       son="0#0#0#0#0#0#0#0#"+GameUtils.randomInt(10,20)+"#"+GameUtils.randomInt(9,16);
      }//bgun 0 ile karşılaştır
      else son=GameUtils.replaceField(son,"#",3,bGun);
     }//yer 1 ile karşılaştır

    // A draw above 67 rerolls field 8: 24 to 30 if a second draw exceeds 95, otherwise 9 to 18.
    // This also applies right after a reset, overriding its value.
    if (GameUtils.randomInt(1, 100) > 67) son=GameUtils.replaceField(son,"#",8,String.valueOf((GameUtils.randomInt(1, 100) > 95 ? GameUtils.randomInt(24,30):GameUtils.randomInt(9,18))));
    saveSetting("beraber_uret",son);
    }catch (Exception e){GameUtils.logError(e.getMessage());}
  }

/**
 * The same shared throttle as the other handlers, with the shortest window of 240 ms.
 */
private static void dismissDialog2(Dialog dialog,View vv)
  {try
    {
   // çift tıklamayı engelle...
	if (SystemClock.elapsedRealtime() - lastClickTime < 240) return;
    lastClickTime = SystemClock.elapsedRealtime();
    dialog.dismiss();
   }catch (Exception e){GameUtils.logError(e.getMessage());}
  }
    
 /**
  * Opens Activity_fabrika by name after the 640 ms check.
  */
 private void navigateToFactory(Dialog dialog,View vv)
  {try
   {
   // çift tıklamayı engelle...
	if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
    lastClickTime = SystemClock.elapsedRealtime();
    dialog.dismiss();
    GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_fabrika");
   }catch (Exception e){GameUtils.logError(e.getMessage());}
 }

  /**
   * Maps "1" to "10" onto maden_ad01 to maden_ad10; for example "3" reads index 2, which is
   * maden_ad03. Out-of-range or non-numeric ids return "".
   */
  private String getMineName(String sID)
  {try
   {
    String sList[] = { 
     getResources().getString(R.string.maden_ad01),
     getResources().getString(R.string.maden_ad02),
     getResources().getString(R.string.maden_ad03),
     getResources().getString(R.string.maden_ad04),
     getResources().getString(R.string.maden_ad05),
     getResources().getString(R.string.maden_ad06),
     getResources().getString(R.string.maden_ad07),
     getResources().getString(R.string.maden_ad08),
     getResources().getString(R.string.maden_ad09),
     getResources().getString(R.string.maden_ad10)
    };
    return(sList[(Integer.parseInt(String.valueOf(sID)))-1]);
   }catch (Exception e){return("");}
  }

 /**
  * For id "0", returns the all-states string when sHedefMi is "HEDEF" and the stored oyuncu_ulke
  * otherwise. Any other id returns field 0 of the oyunULKE record. A failure returns "-".
  */
 private String getCountryName(String sHedefMi,String sID)
  {try
   {
   SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);//read
   String z=prfsOyun.getString("oyunULKE"+sID,"");

   if (sHedefMi.equals("HEDEF")) return(sID.equals("0") ? getResources().getString(R.string.bm610881_butun_devlet):GameUtils.getField(z,0));
   else return(sID.equals("0") ? prfsOyun.getString("oyuncu_ulke",""):GameUtils.getField(z,0));//isim gir
   }catch (Exception e){return("-");}
 }

 /**
  * Adds sMiktar to one slot, either in the 15-field military list or in the 20-field factory list.
  */
 private void addToUnitsOrFactory(String sEkleyeceyeri,String sBirimTipi,String sMiktar)
 {try
  {	
   SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);//read
   String oyuncu_tum_birimler=prfsOyun.getString("oyuncu_tum_birimler","0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");//oyuncunun tüm askeri birimleri
   String fabrika_detaylar=prfsOyun.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");//fabrikalar
   String s;
   int nBirimTipi=Integer.parseInt(sBirimTipi);
   int nTmp=Integer.parseInt(sMiktar);//miktarla asker topla

   if (sEkleyeceyeri.equals("ASKER"))
   {
    // The military slots start at index 5. For example, type "2" with amount "30" raises index 7
    // by 30.
    nBirimTipi=nBirimTipi+5;
    s=GameUtils.getSubField(oyuncu_tum_birimler,nBirimTipi);
    // The sum is a long, so a stored count may grow past int range even though the amount is
    // parsed as int.
    long nEskiBir=Long.parseLong(s)+nTmp;
    saveSetting("oyuncu_tum_birimler",GameUtils.replaceField(oyuncu_tum_birimler,"-",nBirimTipi,String.valueOf(nEskiBir)));
   }//askeriyeye ekle
   else
   {
    // Factory slots use the type directly as a '#' index.
    s=GameUtils.getField(fabrika_detaylar,nBirimTipi);
    long nEskiBir=Long.parseLong(s)+nTmp;
    saveSetting("fabrika_detaylar",GameUtils.replaceField(fabrika_detaylar,"#",nBirimTipi,String.valueOf(nEskiBir)));//birimleri topla
   }//fabrikalara ekle
  }catch (Exception e){GameUtils.logError(e.getMessage());}
 }

    /**
     * Runs a revolt attempt. It locks the six buttons, animates the progress bar for 2 to 4 s,
     * then rolls success and rewrites hapis_durum when it succeeds.
     */
    private void startRevoltAnimation(ImageButton isyan,
            Button mis,
            Button hgama,
            Button bye,
            Button cia,
            Button dis,
            ProgressBar pb,Dialog isy,
            int nOran,
            String nPara,
            String sHapisNo,
            View vv)
  {try
   { 
   // çift tıklamayı engelle...
		if (SystemClock.elapsedRealtime() - lastClickTime < 700) return;
		// The time is stamped before the buttons lock, so repeat taps during the animation are
		// turned away by the throttle as well as by the disabled state.
		lastClickTime = SystemClock.elapsedRealtime();
              
     try{//hata olmasın
         // Only isyan is re-enabled when the animation ends; the other five stay disabled at 0.4
         // alpha.
         isyan.setEnabled(false); mis.setEnabled(false); hgama.setEnabled(false); bye.setEnabled(false); cia.setEnabled(false); dis.setEnabled(false);
         isyan.setAlpha((float) 0.4); mis.setAlpha((float) 0.4); hgama.setAlpha((float) 0.4); bye.setAlpha((float) 0.4); cia.setAlpha((float) 0.4); dis.setAlpha((float) 0.4);
     pb.setVisibility(View.VISIBLE);//görünür yap

     int nRand = GameUtils.randomInt(2000, 4000);
     // The animation runs from the bar's current progress to 100.
     ObjectAnimator anim=ObjectAnimator.ofInt(pb, "progress", 100);
     anim.setDuration(nRand);
     anim.start();
     // The listener is added after start. onAnimationStart may already have fired, which does no
     // harm because it is empty, and the end callback comes after the run.
     anim.addListener(new Animator.AnimatorListener() {//event

       @Override
       public void onAnimationRepeat(Animator a) {}
       @Override
       public void onAnimationCancel(Animator a) {}
       @Override
       public void onAnimationStart(Animator a) {}

       @Override
       public void onAnimationEnd(Animator animation)
       {try
        {           
         pb.setVisibility(View.GONE); isy.setCancelable(true); isyan.setEnabled(true); isyan.setAlpha((float) 1.0);

       // Success when the draw is at most nOran, so nOran acts as a percent chance.
       if (GameUtils.randomInt(1, 100) <= nOran)
       {
        try
         {
          // The new balance is never below 10. It is taken as percentOf an 80 to 90 draw and
          // nPara.
          long nBakiye=Math.max(10L, GameUtils.percentOf(GameUtils.randomInt(80, 90),Long.parseLong(nPara)));
          int  nYeniGucDamgasi = GameUtils.randomInt(74, 85);
          // Sets field 1 to the balance, field 2 to a 74 to 85 draw, and fields 12 and 13 to "0"
          // in the sHapisNo record. If this throws, the success message below still shows.
          String  cc = GameUtils.replaceField(GameUtils.replaceField(GameUtils.replaceField(GameUtils.replaceField(sHapisNo, "#", 1, String.valueOf(nBakiye)), "#", 2, String.valueOf(nYeniGucDamgasi)), "#", 12, "0"), "#", 13, "0");
          Activity_oyun_ekran.storeSetting(Activity_oyun_ekran.this, "hapis_durum", cc);
         } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep8),R.drawable.resim_uygun);
       }//yukarıdaki true dönerse
       else showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep9),R.drawable.resim_hata);
     } catch (Exception e) { GameUtils.logError(e.getMessage()); }
     }});//event
     }catch (Exception e) { GameUtils.logError(e.getMessage()); }
   }catch (Exception e) { GameUtils.logError(e.getMessage()); }
  }
    
 /**
  * Opens Activity_ticaret by name after the 640 ms check.
  */
 private void navigateToTrade(Dialog dialog,View vv)
  {try
   {
    // çift tıklamayı engelle...
	if (SystemClock.elapsedRealtime() - lastClickTime < 640) return; lastClickTime = SystemClock.elapsedRealtime();
          
    dialog.dismiss();
    GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_ticaret");
   }catch (Exception e){GameUtils.logError(e.getMessage());}
 }

 /* Meclisi akıllı oyuna çevir */
 private void meclisVeriSifirla_Yapayzeka()
   {try
   {
     // Four '#' fields, all with a floor of 10 and rising ceilings of 15, 37, 56 and 70, for
     // example "12#30#44#61". The int is concatenated as text.
     String s="";
     s+=GameUtils.randomInt(10,15);
     s+="#"+GameUtils.randomInt(10,37);
     s+="#"+GameUtils.randomInt(10,56);
     s+="#"+GameUtils.randomInt(10,70);
     saveSetting("meclis_kontrol_yapayzeka",s);
   }catch (Exception e){GameUtils.logError(e.getMessage());}
 }
  
 /**
  * Two independent daily countdowns, each in its own try so that a bad satellite record does not
  * stop the atmosphere step.
  */
 private void updatePremiumArmy()
  {try
   {
    //Uydu
    SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);//read
    String uydu=prfsOyun.getString("oyuncu_uydu","0#0#0#0#0");
    String aktif_mi=GameUtils.getField(uydu,0);
    String gun=GameUtils.getField(uydu,3);
    //Atmosfer
    String atmosfer=prfsOyun.getString("oyuncu_atmosfer","0#0#0#0#0#0#0");
    String ateslemeIzni=GameUtils.getField(atmosfer,0);
    String gucu=GameUtils.getField(atmosfer,1);
    String iptalMi=GameUtils.getField(atmosfer,2);
    String silahAdi=GameUtils.getField(atmosfer,3);
    String bekleyenGun=GameUtils.getField(atmosfer,4);
    String siraNo=GameUtils.getField(atmosfer,6);

    //Kontroller
    try //gün sayısı yolda...
    {//aktif mi 1 ise
     // The satellite day field 3 counts down only while field 0 is "1", and it floors at 0.
     if (aktif_mi.equals("1"))
     {
      int nSuankiGun=Integer.parseInt(gun);
      gun=String.valueOf(nSuankiGun > 0 ? nSuankiGun - 1 : 0);
      uydu=GameUtils.replaceField(uydu,"#",3,gun);//numarası 3 günü yenile
      saveSetting("oyuncu_uydu",uydu);
     }
    }catch (Exception e) { GameUtils.logError(e.getMessage()); }


     try//bekleyen serbest bırakma
    {
     // The atmosphere is processed only when field 0 is "1" and the power in field 1 is at least
     // 600.
     if (ateslemeIzni.equals("1"))
     {//gücü 600 ve üstünde ise
       if (Integer.parseInt(gucu)>=600)
       {
        if (iptalMi.equals("1"))
        {
         // The device is applied before the countdown, so it also takes effect on the day the
         // countdown reaches zero.
         applyAtmosphereDevice(silahAdi);
         String bGun=GameUtils.decrement(bekleyenGun);//gün 1 gerit
         String atmosferNolu;
         if (bGun.equals("0"))
         {
          // Clears fields 2 to 5 starting from the record as read, ending the pending device.
          atmosferNolu=GameUtils.replaceField(atmosfer,"#",2,"0");//iptali sıfırla
          atmosferNolu=GameUtils.replaceField(atmosferNolu,"#",3,"0");//silahı sıfırla
          atmosferNolu=GameUtils.replaceField(atmosferNolu,"#",4,"0");//günü sıfırla
          atmosferNolu=GameUtils.replaceField(atmosferNolu,"#",5,"0");
         }//eğer sıfırlandıysa
         else atmosferNolu=GameUtils.replaceField(atmosfer,"#",4,bGun);//günleri görsün
         atmosfer=atmosferNolu;//bilgilerini günle
        }//iptalMi 1 ise
        // The queue field 6 is decremented on every qualifying day, even when field 2 is not "1".
        atmosfer=GameUtils.replaceField(atmosfer,"#",6,GameUtils.decrement(siraNo));//sırayı azalt
        saveSetting("oyuncu_atmosfer",atmosfer);
       }//güç 600 ve üstünde ise
     }//ateşleme izni

    }catch (Exception e) { GameUtils.logError(e.getMessage()); }

   }catch (Exception e) { GameUtils.logError(e.getMessage()); }
  }

 /**
  * A state machine on field 0 of bm_durum: YOK may start a vote, OYLAMA counts down field 1, and
  * DEVAM counts down field 3. Any other state does nothing.
  */
 private void updatePremiumDiplomacy()
   {try
   {
   SharedPreferences prfsOyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
   String bc = prfsOyun.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
   String nDurum = GameUtils.getField(bc, 0);        // "YOK" veya "OYLAMA" veya "DEVAM"
   String nOyVeren = GameUtils.getField(bc, 1);
   String nKararVeren = GameUtils.getField(bc, 2);
   String nOylamaGun = GameUtils.getField(bc, 3);    // Oylama için kalan süre ya da yaptırım süresi
   String nYaptirimTipi = GameUtils.getField(bc, 4);
   String nKararSayisi = GameUtils.getField(bc, 5);

   switch (nDurum) {
           case "YOK":
                // A draw above 94 tries to start a vote against a random country from 1 to 40. It
                // starts only if field 10 of that country's record is "YAPAYZEKA"; otherwise
                // nothing happens this turn.
                if (GameUtils.randomInt(1, 100) > 94) {
                    int nKarar = GameUtils.randomInt(2, 5);// karar sayısı
                    int yaptirim = GameUtils.randomInt(1, 3); // yaptirim türü
                    int bdSure = GameUtils.randomInt(13, 20); // oylama süresi
                    int iUlkeDurum = GameUtils.randomInt(1, 40);
                    String sUlkeBilgi = prfsOyun.getString("oyunULKE" + iUlkeDurum, "");
                    String sDurum = GameUtils.getField(sUlkeBilgi, 10);
                    if (sDurum.equals("YAPAYZEKA")) // Sadece Devlet yapay zeka ise
                    {
                        // The new record holds a 2 to 5 countdown in field 1, a 1 to 3 value in
                        // field 2, a 13 to 20 day count in field 3, the country id in field 4, and
                        // then "0", "5" and "30".
                        String bm = "OYLAMA#" + nKarar + "#" + yaptirim + "#" + bdSure + "#" + iUlkeDurum + "#0#5#30";
                        saveSetting("bm_durum", bm);
                        String sCountry = getCountryName("HEDEF", String.valueOf(iUlkeDurum));//yeni ülke1 adı al
                        // The placeholder "11111" in the message is replaced by the country name.
                        sCountry = getResources().getString(R.string.bm610881_karar_yapayzeka).replace("11111", sCountry);
                        addNotification(R.drawable.bm_logo, sCountry);  // Mesajı göster.
                    }//ülke yapayzeka ise
                }
                break;

           case "OYLAMA":
                // For example, field 1 at "3" lasts three turns: 3, then 2, 1 and 0. At 0 the
                // state switches to DEVAM and showDecisionDialog receives fields 2 to 5.
                String kb = GameUtils.decrement(nOyVeren);//Kararlar
                String bml = GameUtils.replaceField(bc, "#", 1, kb);
                if (kb.equals("0")) {
                    saveSetting("bm_durum", GameUtils.replaceField(bml, "#", 0, "DEVAM"));
                    showDecisionDialog(nKararVeren, nOylamaGun, nYaptirimTipi, nKararSayisi);
                }// 0 oylayan varsa alanı "DEVAM" yap artık işleyecek
                else {
                    saveSetting("bm_durum", bml);// yeni durumu kaydet
                }
                break;

           case "DEVAM":
               // Resets when the day field is 1 or less. A stored 13 drops to 1 after twelve turns
               // and resets on the thirteenth.
               if ((Integer.parseInt(nOylamaGun) <= 1))
               {
                     saveSetting("bm_durum", "YOK#0#0#0#0#0#0#0");// sıfırla
                     addNotification(R.drawable.bm_logo, getResources().getString(R.string.bm610881_karar_bitti));
               }
               else {
                    saveSetting("bm_durum", GameUtils.replaceField(bc, "#", 3, GameUtils.decrement(nOylamaGun)));// gün azalt 1
               }
                break;
        }//switch
    }catch (Exception e){GameUtils.logError(e.getMessage());}
  }
    
   


/*
 * Runs the game screen's dialog actions: timed progress runs that roll a success chance and write
 * a '#'-separated record to the "hapis_durum" setting, a parliament vote tally that either pays
 * out or sets a penalty, a decision dialog whose start button is handed to MissionStartListener,
 * jumps to other activities, and edits of per-country records stored under "oyunULKE" plus an
 * index. Almost all state lives in one SharedPreferences file opened with mode 0, read as
 * '#'-separated strings through GameUtils.getField and rewritten with GameUtils.replaceField. The
 * static lastClickTime is shared by every guarded click handler, so a tap within 640 or 700 ms of
 * any earlier accepted tap is ignored. Every method catches exceptions and only logs their
 * message, so a parse failure stops the method at that step without surfacing an error.
 */

    /**
     * Shows a timed progress run, then rolls for success against i. bomba_isyan_seviye must parse
     * as a long and nukleer_degerler is the '#'-separated base record that gets its fields
     * rewritten on success.
     */
    private void runSpyMissionProgress(ImageButton cus_un634175_ch_out, Button cus_un634175_btn_baslat, Button cus_un634175_btn_kapat, Button bm_btn_koz, Button bm_btn_madenler, Button bm_btn_turizm, ProgressBar cus_un634175_cubuk_tam, Dialog dialog, int i, String bomba_isyan_seviye, String nukleer_degerler, View v){
        try {
            // Hızlı tekrar engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) return;
            // The stamp is set before any UI work, so even if a later step throws, the next tap is
            // still held off for the full window.
            lastClickTime = SystemClock.elapsedRealtime();

            // Barı göster ve başlat
            try {
                // The six controls are disabled and dimmed to 0.4 alpha while the bar runs, so no
                // second run or screen jump can start mid-animation.
                cus_un634175_ch_out.setEnabled(false);
                cus_un634175_btn_baslat.setEnabled(false);
                cus_un634175_btn_kapat.setEnabled(false);
                bm_btn_koz.setEnabled(false);
                bm_btn_madenler.setEnabled(false);
                bm_btn_turizm.setEnabled(false);
                cus_un634175_ch_out.setAlpha(0.4f);
                cus_un634175_btn_baslat.setAlpha(0.4f);
                cus_un634175_btn_kapat.setAlpha(0.4f);
                bm_btn_koz.setAlpha(0.4f);
                bm_btn_madenler.setAlpha(0.4f);
                bm_btn_turizm.setAlpha(0.4f);
                cus_un634175_cubuk_tam.setVisibility(View.VISIBLE);
                int w23 = GameUtils.randomInt(2000, 4000);
                // With a single value, ofInt animates the bar's progress property from its current
                // value up to 100, over a duration drawn per run between 2000 and 4000 ms.
                ObjectAnimator animation = ObjectAnimator.ofInt(cus_un634175_cubuk_tam, "progress", 100);
                animation.setDuration(w23); // in milliseconds
                animation.start();
                // All outcome handling lives in onAnimationEnd; the start, cancel and repeat
                // callbacks do nothing.
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            cus_un634175_cubuk_tam.setVisibility(View.GONE);
                            // Back and outside taps can close the dialog only from here on. ch_out
                            // is the only control re-enabled here; the start, close and three
                            // screen buttons stay disabled and dimmed.
                            dialog.setCancelable(true);
                            cus_un634175_ch_out.setEnabled(true);
                            cus_un634175_ch_out.setAlpha(1f);

                            int w100 = GameUtils.randomInt(1, 100);
                            // Success when the roll is at or below i. With i = 35, rolls 1 through
                            // 35 succeed, so i works as a percentage chance when rolls span 1 to
                            // 100.
                            if(w100 <= i){
                                try {
                                    int w5 = GameUtils.randomInt(80, 90);
                                    // p7 comes from GameUtils.percentOf with a factor from 80 to
                                    // 90 and the parsed level, then is floored at 10 by the next
                                    // line. A computed 4 is stored as 10, while 150 stays 150.
                                    long p7 = GameUtils.percentOf(w5,Long.parseLong(bomba_isyan_seviye));
                                    p7 = Math.max(10L, p7);
                                    int w1 = GameUtils.randomInt(70, 81);
                                    String muy = nukleer_degerler;
                                    // Fields 1 and 2 take p7 and w1, and fields 12 and 13 are
                                    // zeroed. The rebuilt string then replaces the whole
                                    // "hapis_durum" setting.
                                    muy = GameUtils.replaceField(muy, "#", 1, String.valueOf(p7));
                                    muy = GameUtils.replaceField(muy, "#", 2, String.valueOf(w1));
                                    muy = GameUtils.replaceField(muy, "#", 12, "0");
                                    muy = GameUtils.replaceField(muy, "#", 13, "0");
                                    storeSetting(Activity_oyun_ekran.this, "hapis_durum", muy);
                                }catch (Exception e){GameUtils.logError(e.getMessage());}

                                // The success message is shown even when the write above threw,
                                // because that failure is caught inside its own try.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }else{
                                // On a failed roll nothing is stored; only the error message
                                // appears.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Applies the 640 ms guard, dismisses the dialog, then opens Activity_madenler by class name
     * through GameUtils.openActivity. Dismissing first means the dialog is gone when the user
     * comes back to this screen.
     */
    private void openMinesScreen(Dialog dialog, View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            GameUtils.openActivity(this, getPackageName(),"Activity_madenler");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Tallies a parliament vote. The player's count is field 1 of "meclis_kontrol_sistem", and it
     * is compared with each of the four fields of "meclis_kontrol_yapayzeka", counting strict
     * wins. Only four wins out of four pass. Example: the player's 5 against 3, 4, 5, 2 gives
     * three wins, since the tie with 5 does not count, so the vote fails.
     */
    private void meclisOylamaSonucBildir(){
        try {
            SharedPreferences p = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ps = p.getString("oyuncu_sembol","TL");
            // The defaults give a player count of 0 against four zeros, which yields no wins and
            // takes the failure branch.
            String z = p.getString("meclis_kontrol_sistem", "0#0#0");
            String zy = p.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            // z1 and oyuncu_oy read the same field; z1 is the copy printed in the win report.
            String z1 = GameUtils.getField(z,1);
            String oyuncu_oy = GameUtils.getField(z,1);
            String zy1 = GameUtils.getField(zy,0);
            String zy2 = GameUtils.getField(zy,1);
            String zy3 = GameUtils.getField(zy,2);
            String zy4 = GameUtils.getField(zy,3);
            int ayakta = 0;
            // Integer.parseInt throws on a non-numeric field. The outer catch logs it, so neither
            // branch runs and nothing is stored or shown.
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy1)) ayakta ++;
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy2)) ayakta ++;
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy3)) ayakta ++;
            if (Integer.parseInt(oyuncu_oy) > Integer.parseInt(zy4)) ayakta ++;
            if(ayakta == 4){
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    // Win: the system record is reset with its first field set to 1. A payout
                    // drawn between 42,000,000 and 70,000,000 is then added to
                    // "oyuncu_toplam_para" through adjustStoredValue in "EKLE" mode.
                    editor.putString("meclis_kontrol_sistem", "1#0#0");
                    editor.apply();
                    int z2 = GameUtils.randomInt(42000000, 70000000);
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(z2));

                    // Each line is colored and sized at 0.9 by GameUtils.styledText. The payout
                    // line formats the amount and appends the player's currency symbol, which
                    // defaults to TL.
                    SpannableString spanString0 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kazan1) + "\n", "#004d33", .9f);
                    SpannableString spanString1 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.meclis579812_kazan2) + z1 + "\n", "#000000", .9f);
                    SpannableString spanString2 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(z2)) + " " + ps, "#000000", .9f);

                    // AlignmentSpan is a paragraph style, so the heading is centered while the
                    // bullet lines keep normal alignment.
                    spanString0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanString0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ReportDialog rp = new ReportDialog(this,getResources());
                    rp.show(false, false, getResources().getString(R.string.meclis).toUpperCase(), new SpannableString[]{spanString0, spanString1, spanString2}, R.drawable.meclis_kutu);
                }catch (Exception e){GameUtils.logError(e.getMessage());}
            }else{
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                    // Loss: the system record returns to all zeros and "meclis_kritik" is set to
                    // 8. That is the same 8 printed as days in the last report line, so the two
                    // must change together.
                    editor.putString("meclis_kontrol_sistem", "0#0#0");
                    editor.putString("meclis_kritik","8");
                    editor.apply();

                    SpannableString spanString0 = GameUtils.styledText(getResources().getString(R.string.meclis579812_kaybet1) + "\n", "#a6001a", .9f);
                    SpannableString spanString1 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.meclis579812_kaybet2) + "\n", "#000000", .9f);
                    SpannableString spanString2 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.meclis579812_kaybet3) + "\n", "#000000", .9f);
                    SpannableString spanString3 = GameUtils.styledText("\u2022 " + getResources().getString(R.string.adamlar_sure) + "8 " + getResources().getString(R.string.sadece_gun), "#000000", .9f);

                    spanString0.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spanString0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanString3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    ReportDialog rp = new ReportDialog(this,getResources());
                    rp.show(false, false, getResources().getString(R.string.meclis).toUpperCase(), new SpannableString[]{spanString0, spanString1, spanString2, spanString3}, R.drawable.meclis_kutu);
                }catch (Exception e){GameUtils.logError(e.getMessage());}
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the full-screen decision dialog. The question text interleaves four fixed labels with
     * the decision type, the day count, the proposing country and the target country.
     * fk_karar_tipi selects the string resource bm610881_z plus its value through
     * getStringResourceByName.
     */
    private void showDecisionDialog(String fk_karar_tipi, String fk_gun, String fk_ulke_id, String fk_ulke_id2){
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_bm_ekran);
            // Not cancelable, so back and outside taps don't close it; the close button is the way
            // out.
            dialog.setCancelable(false);

            // requireNonNull throws if the dialog has no window; the catch logs it and the dialog
            // is never shown. ColorDrawable(0) is fully transparent and replaces the theme's
            // window background.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

            LinearLayout cus_un634175_ch_out = dialog.findViewById(R.id.cus_un634175_ch_out);

            Button cus_un634175_btn_baslat = dialog.findViewById(R.id.cus_un634175_btn_baslat);

            Button cus_un634175_btn_kapat = dialog.findViewById(R.id.cus_un634175_btn_kapat);

            TextView cus_un634175_soru = dialog.findViewById(R.id.cus_un634175_soru);

            TextView cus_un634175_ad1 = dialog.findViewById(R.id.cus_un634175_ad1);
            TextView cus_un634175_ad2 = dialog.findViewById(R.id.cus_un634175_ad2);


            ProgressBar cus_un634175_cubuk1 = dialog.findViewById(R.id.cus_un634175_cubuk1);
            ProgressBar cus_un634175_cubuk2 = dialog.findViewById(R.id.cus_un634175_cubuk2);
            ProgressBar cus_un634175_cubuk_tam = dialog.findViewById(R.id.cus_un634175_cubuk_tam);

            // This "waiting for decision" text is not shown here; it is only passed on to
            // MissionStartListener.
            SpannableString undecided = GameUtils.styledText("\n"+getResources().getString(R.string.bm610881_karar_bekle)+"...","#154889",.9f);
            SpannableString spanString00 = GameUtils.styledText(getResources().getString(R.string.bm610881_kup3),"#000000",.9f);
            SpannableString spanString01 = GameUtils.styledText(getResources().getString(R.string.bm610881_kup4),"#000000",.9f);
            SpannableString spanString02 = GameUtils.styledText(getResources().getString(R.string.bm610881_kup5),"#000000",.9f);
            SpannableString spanString03 = GameUtils.styledText(getResources().getString(R.string.bm610881_kup6),"#000000",.9f);

            SpannableString spanString1 = GameUtils.styledText(getStringResourceByName("bm610881_z"+fk_karar_tipi) + "\n","#7b5141",0.9f);
            SpannableString spanString2 = GameUtils.styledText(fk_gun + " " +getResources().getString(R.string.sadece_gun)+ "\n","#7b5141",0.9f);

            SpannableString spanString3 = GameUtils.styledText(getCountryName("TEKLIF",fk_ulke_id)+ "\n","#7b5141",0.9f);


            SpannableString spanString4;
            // Decision type 4 with a second country id of 0 names the player's own country as the
            // target. Every other case looks up fk_ulke_id2 with the HEDEF mode.
            if (fk_karar_tipi.equals("4") && fk_ulke_id2.equals("0")){
                spanString4 = GameUtils.styledText(getCountryName("OYUNCU_ULKE_AD","0"),"#7b5141",.9f);
            }else{
                spanString4 = GameUtils.styledText(getCountryName("HEDEF",fk_ulke_id2),"#7b5141",.9f);
            }
            // Only the four label spans get an explicit normal-alignment span.
            spanString00.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString00.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString01.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString01.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString02.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString02.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString03.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spanString03.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // TextUtils.concat keeps each part's spans, giving the order: label, decision, label,
            // days, label, proposer, label, target.
            CharSequence concat = TextUtils.concat(spanString00, spanString1, spanString01, spanString2,spanString02, spanString3, spanString03,spanString4);
            cus_un634175_soru.setText(concat);


            // The listener receives the same span objects, the undecided text, both small bars,
            // the full bar, the decision type, the close button and the dialog, so changes to any
            // of these here reach it too.
            cus_un634175_btn_baslat.setOnClickListener(
                    new MissionStartListener(Activity_oyun_ekran.this,  cus_un634175_ch_out, cus_un634175_btn_baslat, cus_un634175_soru, spanString00, spanString1, spanString01, spanString2,
                            spanString02, spanString3, spanString03, spanString4, undecided, cus_un634175_ad1,
                            cus_un634175_ad2, cus_un634175_cubuk1, cus_un634175_cubuk2,
                            cus_un634175_cubuk_tam, fk_karar_tipi, cus_un634175_btn_kapat,dialog)
            );

            // Closing goes through dismissDialogQuick with the clicked view.
            cus_un634175_btn_kapat.setOnClickListener(v -> dismissDialogQuick(dialog,v));
            dialog.show();

        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Same flow as runSpyMissionProgress, with kimyasal_degerler as the base record and field 2
     * drawn from 78 to 89 instead of 70 to 81.
     */
    private void runSabotageProgress(ImageButton cus_un634175_ch_out, Button cus_un634175_btn_baslat, Button cus_un634175_btn_kapat, Button bm_btn_koz, Button bm_btn_madenler, Button bm_btn_turizm, ProgressBar cus_un634175_cubuk_tam, Dialog dialog, int i, String bomba_isyan_seviye, String kimyasal_degerler, View v){
        try {
            // Hızlı tekrar engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) return;
            // Shares the static stamp, so a jump-screen tap shortly before also blocks this run.
            lastClickTime = SystemClock.elapsedRealtime();

            // Barı göster ve başlat
            try {
                cus_un634175_ch_out.setEnabled(false);
                cus_un634175_btn_baslat.setEnabled(false);
                cus_un634175_btn_kapat.setEnabled(false);
                bm_btn_koz.setEnabled(false);
                bm_btn_madenler.setEnabled(false);
                bm_btn_turizm.setEnabled(false);
                cus_un634175_ch_out.setAlpha(0.4f);
                cus_un634175_btn_baslat.setAlpha(0.4f);
                cus_un634175_btn_kapat.setAlpha(0.4f);
                bm_btn_koz.setAlpha(0.4f);
                bm_btn_madenler.setAlpha(0.4f);
                bm_btn_turizm.setAlpha(0.4f);
                cus_un634175_cubuk_tam.setVisibility(View.VISIBLE);
                int w23 = GameUtils.randomInt(2000, 4000);
                // Same 2000 to 4000 ms duration range as the spy run.
                ObjectAnimator animation = ObjectAnimator.ofInt(cus_un634175_cubuk_tam, "progress", 100);
                animation.setDuration(w23); // in milliseconds
                animation.start();
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            cus_un634175_cubuk_tam.setVisibility(View.GONE);
                            // ch_out alone is re-enabled; the other five controls stay dimmed
                            // after the run.
                            dialog.setCancelable(true);
                            cus_un634175_ch_out.setEnabled(true);
                            cus_un634175_ch_out.setAlpha(1f);

                            int w100 = GameUtils.randomInt(1, 100);
                            // A roll at or below i stores the rewritten record, and a higher roll
                            // stores nothing.
                            if(w100 <= i){
                                try {
                                    int w5 = GameUtils.randomInt(80, 90);
                                    long p7 = GameUtils.percentOf(w5,Long.parseLong(bomba_isyan_seviye));
                                    // Floors p7 at 10, as in the other runs.
                                    p7 = Math.max(10L, p7);
                                    int w1 = GameUtils.randomInt(78, 89);
                                    String muy = kimyasal_degerler;
                                    muy = GameUtils.replaceField(muy, "#", 1, String.valueOf(p7));
                                    muy = GameUtils.replaceField(muy, "#", 2, String.valueOf(w1));
                                    muy = GameUtils.replaceField(muy, "#", 12, "0");
                                    muy = GameUtils.replaceField(muy, "#", 13, "0");
                                    storeSetting(Activity_oyun_ekran.this, "hapis_durum", muy);
                                }catch (Exception e){GameUtils.logError(e.getMessage());}

                                // Shown whether or not the store above succeeded.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }else{
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {


                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });


            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same 640 ms guard and dismiss-then-open order as openMinesScreen, opening Activity_adamlar.
     */
    private void openCrowdScreen(Dialog dialog, View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            GameUtils.openActivity(this, getPackageName(),"Activity_adamlar");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds one country record from g0, g2 and g8, sets field 17 to klt1 and saves it under
     * "oyunULKE" plus i. It then clears the player's membership if that country's bloc matches
     * g11.
     */
    private void updateCountryState(int i, String g0, String g2, String g8, String g11, String klt1){
        try {
            String durum = GameUtils.buildCountryState(g0,g2,g8);
            durum = GameUtils.replaceField(durum, "#", 17, klt1);
            // Saved before the membership check, so the record is stored even when the block below
            // doesn't run.
            saveSetting("oyunULKE" + i, durum);

            // Only NATO or SCO count, and only when g11 is the same value. For example, g8 = g11 =
            // "NATO" resets membership to YOK and draws a new "sys_kalan_basvur" from 30 to 40,
            // while g8 "NATO" with g11 "SCO" changes nothing.
            if((g8.equals("NATO") || g8.equals("SCO")) && g8.equals(g11)){
                saveSetting("oyuncu_kurulus","YOK");
                int w3 = GameUtils.randomInt(30, 40);
                saveSetting("sys_kalan_basvur", String.valueOf(w3));
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sometimes moves one unit from field 18 of a random country record into entry 7 of its field
     * 30, then posts a notification naming that country.
     */
    private void runAiSpyMissions(){
        try {
            int w1 = GameUtils.randomInt(1, 100);
            // Only rolls of 79 and up continue; otherwise nothing is read or written.
            if(w1 > 78){
                // u2 picks one of the slots numbered from 1 to 100; a missing slot is read as an
                // empty string.
                int u2 = GameUtils.randomInt(1, 100);
                SharedPreferences p = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String durum = p.getString("oyunULKE"+u2, "");
                String g0 = GameUtils.getField(durum,0);
                String g6 = GameUtils.getField(durum,6);
                String g10 = GameUtils.getField(durum,10);
                String g18 = GameUtils.getField(durum,18);

                // Only records whose field 10 is YAPAYZEKA and whose field 18 is positive are
                // changed.
                if (g10.equals("YAPAYZEKA")){
                    int g18_v = Integer.parseInt(g18);
                    if (g18_v > 0){
                        // Field 30 is itself a '-'-separated list. Its entry 7 goes up by one
                        // while field 18 goes down by one: field 18 = 3 and entry 7 = 5 become 2
                        // and 6. Both are written back before saving.
                        String g30 = GameUtils.getField(durum,30);
                        String g37 = GameUtils.getSubField(g30,7);
                        long g37_v = Long.parseLong(g37);
                        g37_v++;
                        g30 = GameUtils.replaceField(g30,"-",7,String.valueOf(g37_v));
                        g18_v--;
                        durum = GameUtils.replaceField(durum, "#", 18, String.valueOf(g18_v));
                        durum = GameUtils.replaceField(durum, "#", 30, g30);
                        saveSetting("oyunULKE"+u2,durum);

                        // getIdentifier returns 0 when no drawable named border_hd_ plus field 6
                        // exists. The message's 11111 marker is replaced by field 0. The record is
                        // already saved, so a failure here doesn't undo it.
                        int resId = getResources().getIdentifier("border_hd_" + g6, "drawable", getPackageName());
                        addNotification(resId,getResources().getString(R.string.casus_yakalama_msg).replace("11111",g0));
                    }
                }
            }
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Same flow as runSpyMissionProgress, with hapis_nukleer_yapilan as the base record and field
     * 2 drawn from 78 to 90.
     */
    private void runLongOperationProgress(ImageButton cus_un634175_ch_out, Button cus_un634175_btn_baslat, Button cus_un634175_btn_kapat, Button bm_btn_koz, Button bm_btn_madenler, Button bm_btn_turizm, ProgressBar cus_un634175_cubuk_tam, Dialog dialog, int i, String bomba_isyan_seviye, String hapis_nukleer_yapilan, View v){
        try {
            // Hızlı tekrar engeli
            if (SystemClock.elapsedRealtime() - lastClickTime < 700) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // Barı göster ve başlat
            try {
                cus_un634175_ch_out.setEnabled(false);
                cus_un634175_btn_baslat.setEnabled(false);
                cus_un634175_btn_kapat.setEnabled(false);
                bm_btn_koz.setEnabled(false);
                bm_btn_madenler.setEnabled(false);
                bm_btn_turizm.setEnabled(false);
                cus_un634175_ch_out.setAlpha(0.4f);
                cus_un634175_btn_baslat.setAlpha(0.4f);
                cus_un634175_btn_kapat.setAlpha(0.4f);
                bm_btn_koz.setAlpha(0.4f);
                bm_btn_madenler.setAlpha(0.4f);
                bm_btn_turizm.setAlpha(0.4f);
                cus_un634175_cubuk_tam.setVisibility(View.VISIBLE);
                // Drawn from 6000 to 8000 ms, longer than the 2000 to 4000 ms of the other two
                // runs.
                int w23 = GameUtils.randomInt(6000, 8000);
                ObjectAnimator animation = ObjectAnimator.ofInt(cus_un634175_cubuk_tam, "progress", 100);
                animation.setDuration(w23); // in milliseconds
                animation.start();
                animation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            cus_un634175_cubuk_tam.setVisibility(View.GONE);
                            // From here the dialog can be closed by back or outside taps, as in
                            // the shorter runs.
                            dialog.setCancelable(true);
                            cus_un634175_ch_out.setEnabled(true);
                            cus_un634175_ch_out.setAlpha(1f);

                            int w100 = GameUtils.randomInt(1, 100);
                            if(w100 <= i){
                                try {
                                    int w5 = GameUtils.randomInt(80, 90);
                                    // Same 80 to 90 factor and floor of 10 as the other runs; a
                                    // non-numeric level throws and skips the store.
                                    long p7 = GameUtils.percentOf(w5,Long.parseLong(bomba_isyan_seviye));
                                    p7 = Math.max(10L, p7);
                                    int w1 = GameUtils.randomInt(78, 90);
                                    String muy = hapis_nukleer_yapilan;
                                    muy = GameUtils.replaceField(muy, "#", 1, String.valueOf(p7));
                                    muy = GameUtils.replaceField(muy, "#", 2, String.valueOf(w1));
                                    muy = GameUtils.replaceField(muy, "#", 12, "0");
                                    muy = GameUtils.replaceField(muy, "#", 13, "0");
                                    storeSetting(Activity_oyun_ekran.this, "hapis_durum", muy);
                                }catch (Exception e){GameUtils.logError(e.getMessage());}

                                // Success and failure use the same two messages and icons as the
                                // other runs.
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep8), R.drawable.resim_uygun);
                            }else{
                                showMessageWithIcon(Activity_oyun_ekran.this,getResources().getString(R.string.hapis613386_isyan_sep9), R.drawable.resim_hata);
                            }
                        }catch (Exception e){
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

            }catch (Exception e){
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same 640 ms guard and dismiss-then-open order as openMinesScreen, opening Activity_turizm.
     */
    private void openTourismScreen(Dialog dialog, View v){
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            GameUtils.openActivity(this, getPackageName(),"Activity_turizm");
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns field 0 of the stored record for the given country slot, or YOK if reading or
     * getField throws. An absent slot is read as an empty string and passed to getField as is.
     */
    private String getCountryOwnerTag(String fk_ulke_id){
        String id = "YOK";
        try {
            SharedPreferences p = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String gecici = p.getString("oyunULKE"+fk_ulke_id, "");
            id = GameUtils.getField(gecici,0);
        }catch (Exception ignored){}
        return id;
    }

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




    /**
     * Offers a four-way choice about a randomly picked foreign country. Only a roll above 94 on
     * 1..100 fires it, and even then nothing is shown unless that country is AI-controlled, not in
     * DURUM3, and not sharing a real organization with the player; otherwise the call ends with no
     * visible effect.
     */
    private void updateEnemies()
    {
        try
        {
            if ( GameUtils.randomInt(1, 100) > 94 )
            {
                // The unit count feeds both the message and the price; it and the country slot are
                // rolled before the country is checked, so they are simply discarded when the
                // checks fail.
                int availableUnit = GameUtils.randomInt(1, 8);
                int foreignCountryIndex = GameUtils.randomInt(1, 100);

                // The price scales with the unit count: a base roll of 150000 with 3 units gives
                // 450000, and the largest product of these bounds is 225000 * 8 = 1800000.
                long callForAssistancePrice = GameUtils.randomInt(100000, 225000) * availableUnit;
                
                SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // Defaults to "YOK" when the player has no organization saved; the organization
                // test below then passes for every country.
                String oyuncuKurulus = sharedPreferences.getString("oyuncu_kurulus", "YOK");
                // Only read in the OZEL case, where its field 9 supplies the organization name
                // shown in the dialog.
                String kurulusDetay3 = sharedPreferences.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                // An empty string comes back when the rolled slot has no record.
                String oyunULKE = sharedPreferences.getString("oyunULKE" + foreignCountryIndex, ""); // random index ulke ici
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

                        output_khttp2 = GameUtils.styledText(khttp2, khttp2Color, 0.7f);
                        
                        // The "11111" placeholder in the resource string is replaced with the
                        // rolled unit count.
                        String value = getResources().getString(R.string.rastgele_olay_aaa1);
                        output_aaa1 = GameUtils.styledText(value.replace("11111", String.valueOf(availableUnit)), "#000000", 1f);

                        SpannableString countryNameSS2 = GameUtils.styledText("\n" + getResources().getString(R.string.ulkesec), "#000000", 1f);
                        String countryName = GameUtils.getField(oyunULKE, 0);
                        countryNameSS = GameUtils.styledText(countryName, "#a02128", 1f);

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
                        btn_rastgele_olay_1.setOnClickListener(v -> this.handleWarChoice(foreignCountryIndex, oyunULKE, country_region, ulke_kurulus, oyuncuKurulus, dialog_rastgele_aaa, countryName, v));
                        btn_rastgele_olay_2.setOnClickListener(v -> this.applyRewardOutcome(callForAssistancePrice, foreignCountryIndex, oyunULKE, country_region, ulke_kurulus, oyuncuKurulus, dialog_rastgele_aaa, countryName, v));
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
    private void runAiLandAttacks()
    {
        try
        {
            List<Integer> yapayZekaSaldiri = new ArrayList<>();

            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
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
                    SharedPreferences sharedPreferences2 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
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
                    String[] vngs = GameUtils.resolveBattle(playerAllUnits, yapayz_ulke_birimler, GameUtils.randomInt(9, 11), GameUtils.randomInt(12, 14));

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
                        long oyuncuKayıp = GameUtils.totalUnits(playerAllUnits) - GameUtils.totalUnits(yapayGuncellenecekOyuncuBirimler);
                        long diger_ulke_kayip = GameUtils.totalUnits(yapayz_ulke_birimler) - GameUtils.totalUnits(yapayGuncellenecekYapayUlkeBirimler);

                        String kh78884002_b1 = getResources().getString(R.string.savas_msg3) + "\n";
                        String kh78884002_b2 = oyuncuUlke + " : ";
                        String kh78884002_b3 = "(-" + GameUtils.formatNumber(String.valueOf(oyuncuKayıp)) + ")\n";
                        String kh78884002_b4 = yapayz_ulke_adi + " : ";
                        String kh78884002_b5 = "(-" + GameUtils.formatNumber(String.valueOf(diger_ulke_kayip)) + ")\n";

                        SpannableString output_kh78884002_1 = GameUtils.styledText("\u2605\u2605\u2605\u2605\u2605\n", "#a6001a", 0.9f);
                        SpannableString output_kh78884002_5 = GameUtils.styledText(yapayz_ulke_adi + ", " + getResources().getString(R.string.hareket_attack) + "\n\n", "#a6001a", 0.9f);
                        SpannableString output_kh78884002_2 = GameUtils.styledText(kh78884002_b1, "#633517", 0.9f);
                        SpannableString output_kh78884002_3 = GameUtils.styledText(kh78884002_b2, "#373538", 0.9f);
                        SpannableString output_kh78884002_4 = GameUtils.styledText(kh78884002_b3, "#a6001a", 0.9f);
                        SpannableString output_kh78884002_6 = GameUtils.styledText(kh78884002_b4, "#373538", 0.9f);
                        SpannableString output_kh78884002_7 = GameUtils.styledText(kh78884002_b5, "#a6001a", 0.9f);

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
                            SpannableString output_kh642791_1 = GameUtils.styledText(kh642791_bb1, "#a02128", 0.9f);
                            String kh642791_bb2 = getResources().getString(R.string.yapayzeka6427914_aa3);
                            // The number of countries found by the scan fills the "11111"
                            // placeholder.
                            String kh642791_bb3 = kh642791_bb2.replace("11111", String.valueOf(yapayZekaSaldiri.size()));
                            SpannableString output_kh642791_2 = GameUtils.styledText(kh642791_bb3, "#000000", 0.9f);
                            String kh642791_bb4 = getResources().getString(R.string.yapayzeka6427914_aa1).toUpperCase();
                            new ReportDialog(this, getResources()).show(false, false, kh642791_bb4, new SpannableString[]{output_kh642791_1, output_kh642791_2}, R.drawable.savas_tank);
                        }
                        else
                        {
                            String kh642791_bbb2 = "\" " + getResources().getString(R.string.yapayzeka6427914_aa2) + " \"";
                            SpannableString output_kh642791_3 = GameUtils.styledText(kh642791_bbb2, "#000000", 0.9f);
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

            String randomReadyAtmosphereAttackCountryData = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + countryIndex, "");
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
            GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_kamu_kurumlar");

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
    private void runAiMissileAttacks()
    {
        try
        {
            if ( GameUtils.randomInt(1, 100) > 20 )
            {
                // HAVA FUZESI SALDIRISI GELIYOR
                int hava_fuze_saldir_ihtimali = GameUtils.randomInt(1, 100);

                // The slot read below comes from the 1..100 roll just above.
                SharedPreferences shared = getSharedPreferences("dat7756396242", MODE_PRIVATE);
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
                        SpannableString ca_a1 = GameUtils.styledText(getResources().getString(R.string.hava_fuze_k1).
                                replace("11111", String.valueOf(GameUtils.randomInt(2, 8))), "#000000", 0.9f);
                        SpannableString ca_a2 = GameUtils.styledText("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                        SpannableString ca_a3 = GameUtils.styledText(ulkeAdi, "#a6001a", 0.9f);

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

/*
 * Runs the random world simulation of a strategy game screen and the handlers behind its pop-up
 * dialogs. Nearly every step reads a private SharedPreferences file and rolls GameUtils.randomInt
 * to decide whether an event fires. A fired event changes stored money, population, enemy counts,
 * mine stock or troop support, then reports through addNotification, a toast or a dialog. Country
 * records are read by field index with GameUtils.getField; field 10 equal to "YAPAYZEKA" marks a
 * computer-run country. Dialog button handlers share one static click timestamp, so a quick second
 * tap on any of them is ignored. Every step catches and logs its own exceptions, so a failing
 * event never stops the others.
 */
/**
 * Game-screen Activity whose private helpers all work on the same preferences file
 * "dat7756396242", read afresh on each call instead of cached in fields.
 */

	/**
	 * Last accepted dialog-button tap, from SystemClock.elapsedRealtime(). It is static, so all
	 * handlers and all instances share it: a tap in one dialog starts the wait window for every
	 * other debounced handler.
	 */
	private static long lastDialogButtonClickMillis;

	/**
	 * Currency symbol added after every amount shown in event messages and toasts.
	 */
	public String para_simge = "$";



	/**
	 * Rolls each world event on its own, inside its own try block, so a parse failure in one event
	 * still lets the rest run. Riots and disease take money or population, aid and extra funds add
	 * money, the enemy step raises a counter, and deals, attacks and exercises only post
	 * notifications.
	 */
	private void updateNewsEvents() {
		try {
			SharedPreferences senkronlar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String dunyaRastgele = senkronlar.getString("dunya_rastgele_olay", "0");
			String dunyaIsyanlar = senkronlar.getString("dunya_isyanlar", "0");

			try {
				// Riots happen only when the world setting "dunya_isyanlar" is exactly "1"; the
				// default "0" turns them off.
				if (dunyaIsyanlar.equals("1")) {
					int sans = GameUtils.randomInt(1, 120);
					// Fires when the draw from 1..120 is 3 or less.
					if (sans <= 3) {
						int isyanHasarca = GameUtils.randomInt(10000, 200000);
						// The loss is handed to adjustStoredValue as a decimal string with the
						// "SIL" mode; the aid and bonus events pass "EKLE" the same way.
						adjustStoredValue("SIL", "oyuncu_toplam_para", String.valueOf(isyanHasarca));
						String mesaj = getResources().getString(R.string.isyan_metin) + "\n";
						mesaj += getResources().getString(R.string.zarar) + GameUtils.formatNumber(String.valueOf(isyanHasarca)) + " " + para_simge;
						addNotification(R.drawable.guz_isyan, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			try {
				// The aid and disease events both depend on "dunya_rastgele_olay" being "1", but
				// each rolls its own chance.
				if (dunyaRastgele.equals("1")) {
					int sans = GameUtils.randomInt(1, 125);
					if (sans <= 3) {
						int yardimHacmi = GameUtils.randomInt(90000, 250000);
						adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(yardimHacmi));

						String mesaj = getResources().getString(R.string.yardim) + "\n";
						mesaj += getResources().getString(R.string.para) + GameUtils.formatNumber(String.valueOf(yardimHacmi)) + " " + para_simge;
						addNotification(R.drawable.savas_ekran_para, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			try {
				if (dunyaRastgele.equals("1")) {
					int sans = GameUtils.randomInt(1, 130);
					if (sans <= 4) {
						int kayipNufus = GameUtils.randomInt(1124, 9999);
						adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayipNufus));

						String mesaj = getResources().getString(R.string.hastalik) + "\n";
						mesaj += getResources().getString(R.string.kayip) + GameUtils.formatNumber(String.valueOf(kayipNufus));
						addNotification(R.drawable.guz_hasta, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 120);
				if (oran <= 4) {
					// The first country comes from 1..50 and the second from 51..100, so the two
					// keys always differ and a country never trades with itself.
					int ulkeNo1 = GameUtils.randomInt(1, 50);
					int ulkeNo2 = GameUtils.randomInt(51, 100);
					int anlasmaHacim = GameUtils.randomInt(100000, 988666);
					SharedPreferences dunya = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
					String ulke1 = dunya.getString("oyunULKE" + ulkeNo1, "HATA");
					// A missing record falls back to "HATA", which cannot yield "YAPAYZEKA" at
					// field 10, so no deal is shown; an index error from getField falls into the
					// catch instead.
					String ulke2 = dunya.getString("oyunULKE" + ulkeNo2, "HATA");

					String ulkeAdi1 = GameUtils.getField(ulke1, 0);
					String ulkeAdi2 = GameUtils.getField(ulke2, 0);
					String anlasmaUlke1 = GameUtils.getField(ulke1, 10);
					String anlasmaUlke2 = GameUtils.getField(ulke2, 10);

					// Shown only when both sides are computer-run. The volume is for display only
					// and changes no stored value.
					if (anlasmaUlke1.equals("YAPAYZEKA") && anlasmaUlke2.equals("YAPAYZEKA")) {
						String mesaj = getResources().getString(R.string.anlasma) + "\n";
						mesaj += ulkeAdi1 + " - " + ulkeAdi2 + "\n";
						mesaj += getResources().getString(R.string.hacim) + GameUtils.formatNumber(String.valueOf(anlasmaHacim)) + " " + para_simge;
						addNotification(R.drawable.savas_ekran_hand, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 100);
				// Unlike the other events this one fires on most ticks: any draw from 13 to 100.
				if (oran > 12) {
					SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
					// "bm_durum" is a field list whose default, "YOK#0#0#0#0#0#0#0", keeps the
					// block below switched off.
					String kontrol_bm_durum = senkron_oyun.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
					String kontrol_bm_durum1 = GameUtils.getField(kontrol_bm_durum, 0);
					String kontrol_bm_durum2 = GameUtils.getField(kontrol_bm_durum, 2);
					// While field 0 is "DEVAM" and field 2 is "1", computer attack pop-ups are
					// suppressed and only logged.
					if (kontrol_bm_durum1.equals("DEVAM") && kontrol_bm_durum2.equals("1")) {
						GameUtils.logError("Yapayzeka Saldırı Popup Engellendi.");
					} else {
						// As with trade deals, one attacker comes from 1..50 and the target from
						// 51..100, so the two keys never match.
						int saldiranUlkeNo = GameUtils.randomInt(1, 50);
						int saldiranUlkeNo2 = GameUtils.randomInt(51, 100);
						int saldiriSonuc = GameUtils.randomInt(200000, 957666);
						int sonuc2 = GameUtils.randomInt(1, 2);

						SharedPreferences dunya = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
						String saldiranUlke1 = dunya.getString("oyunULKE" + saldiranUlkeNo, "");
						String saldiranUlke2 = dunya.getString("oyunULKE" + saldiranUlkeNo2, "");

						String saldiranUlkeismi1 = GameUtils.getField(saldiranUlke1, 0);
						String saldiranUlkeismi2 = GameUtils.getField(saldiranUlke2, 0);
						String saldiranUlkeLider1 = GameUtils.getField(saldiranUlke1, 1);
						String saldiranUlkeLider2 = GameUtils.getField(saldiranUlke2, 1);
						String saldiriUlke1 = GameUtils.getField(saldiranUlke1, 10);
						String saldiriUlke2 = GameUtils.getField(saldiranUlke2, 10);

						// Also needs different leader values at field 1. For example, two
						// computer-run countries that share one leader string are skipped.
						if (saldiriUlke1.equals("YAPAYZEKA") && saldiriUlke2.equals("YAPAYZEKA")
								&& !saldiranUlkeLider1.equals(saldiranUlkeLider2)) {
							String mesaj1 = getResources().getString(R.string.yapayzeka_eylem1);
							String mesaj2 = getResources().getString(R.string.yapayzeka_eylem2);
							String mesaj3 = getResources().getString(R.string.zarar);

							// sonuc2 picks the cyber or the bomb wording and icon. Both messages
							// show the same randomly drawn damage figure, and no stored value
							// changes.
							switch (sonuc2) {
								case 1:
									addNotification(R.drawable.savas_siber, mesaj1 + "\n" + saldiranUlkeismi1 + " >>> " + saldiranUlkeismi2 + "\n" + mesaj3
											+ GameUtils.formatNumber(String.valueOf(saldiriSonuc)) + " " + para_simge);
									break;

								case 2:
									addNotification(R.drawable.savas_bom, mesaj2 + "\n" + saldiranUlkeismi1 + " >>> " + saldiranUlkeismi2 + "\n" + mesaj3
											+ GameUtils.formatNumber(String.valueOf(saldiriSonuc)) + " " + para_simge);
									break;
							}
						}
					}
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 160);
				// Rarest money event: a draw of 3 or less out of 160, for 500000 to 2000000.
				if (oran <= 3) {
					int ekParaHasat = GameUtils.randomInt(500000, 2000000);
					adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(ekParaHasat));

					String mesaj = getResources().getString(R.string.ekstra_para) + "\n";
					mesaj += getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(ekParaHasat)) + " " + para_simge;

					addNotification(R.drawable.savas_ekran_para, mesaj);
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 120);
				if (oran <= 4) {
					int ulkeNo = GameUtils.randomInt(1, 100);

					SharedPreferences dunya = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
					String ulke = dunya.getString("oyunULKE" + ulkeNo, "");

					String ulkeAdi = GameUtils.getField(ulke, 0);
					String ulkeBayrak = GameUtils.getField(ulke, 6);
					String anlasmaUlke = GameUtils.getField(ulke, 10);

					if (anlasmaUlke.equals("YAPAYZEKA")) {
						// The flag drawable is found by name from field 6 of the record.
						// getIdentifier returns 0 when no drawable matches, and that 0 is passed
						// on to addNotification.
						int resim_bayrak_id = getResources().getIdentifier("border_hd_" + ulkeBayrak, "drawable", getPackageName());
						String mesaj = ulkeAdi + "; " + getResources().getString(R.string.tatbikat);
						addNotification(resim_bayrak_id, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 180);
				// Draw below 14 out of 180. It picks one of the counters "ulke_dusman1" to
				// "ulke_dusman3" and adds 1 to 5 to it.
				if (oran < 14) {
					int dusmanToplam = GameUtils.randomInt(1, 3);
					int dusmanRastgele = GameUtils.randomInt(1, 5);

					adjustStoredValue("EKLE", "ulke_dusman" + dusmanToplam, String.valueOf(dusmanRastgele));
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Premium-only navigation: a PREMIUM account closes the dialog and opens
	 * "Activity_sanayi_uygula1" through GameUtils.openActivity. Any other account sees a
	 * ReportDialog while the current dialog stays open. Taps within 640 ms of the last accepted
	 * tap are ignored.
	 */
	private void openUpgradeScreen(Dialog d, View v) {
			try {
				long now = SystemClock.elapsedRealtime();
				if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 640L) {
					return;
				}
				Activity_oyun_ekran.lastDialogButtonClickMillis = now;

				// Only the first element of GameUtils.edition is checked, and the comparison
				// with "PREMIUM" is exact.
				String hesap_durum = GameUtils.edition[0];

				if (hesap_durum.equals("PREMIUM")) {
					try {
						d.dismiss();
						GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_sanayi_uygula1");
					} catch (Exception hata) {
						GameUtils.logError(hata.getMessage());
					}
				} else {
					try {
						new ReportDialog(this, getResources()).show();
					} catch (Exception hata) {
						GameUtils.logError(hata.getMessage());
					}
				}
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
	}

	/**
	 * Now and then offers a media event about one computer-run country in a full-screen dialog
	 * that cannot be cancelled. The user must leave through one of its three buttons, and each
	 * button passes the dialog to its own handler.
	 */
	private void updatePremiumMedia() {
		try {
			int sans_medya = GameUtils.randomInt(1, 100);
			// Fires on a draw from 87 to 100, about 14 in 100.
			if (sans_medya > 86) {
				int medya_ulke = GameUtils.randomInt(1, 100);

				SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
				String oyuncu_medya_durum = senkron_oyun.getString("oyuncu_medya_durum", "0#0#0#0#0");
				String medya_ulke_bilgi = senkron_oyun.getString("oyunULKE" + medya_ulke, "");

				String medya_ulke_ad = GameUtils.getField(medya_ulke_bilgi, 0);
				String medya_ulke_tur = GameUtils.getField(medya_ulke_bilgi, 10);
				String medya_ulke_durum2 = GameUtils.getField(medya_ulke_bilgi, 17);

				String oyuncu_durum1 = GameUtils.getField(oyuncu_medya_durum, 0);
				String oyuncu_durum2 = GameUtils.getField(oyuncu_medya_durum, 1);
				String oyuncu_durum3 = GameUtils.getField(oyuncu_medya_durum, 2);

				// The country must be computer-run and have "DURUM2" or "DURUM3" at field 17;
				// otherwise nothing is built.
				if (medya_ulke_tur.equals("YAPAYZEKA") && (medya_ulke_durum2.equals("DURUM2") || medya_ulke_durum2.equals("DURUM3"))) {

					// Index 0 of both arrays holds "-", so draws starting at 1 never pick it. For
					// example, a name draw of 4 selects med_isim4.
					String[] medya_isim = {"-", getResources().getString(R.string.med_isim1), getResources().getString(R.string.med_isim2),
							getResources().getString(R.string.med_isim3), getResources().getString(R.string.med_isim4)};

					String[] medya_sebep = {"-", getResources().getString(R.string.med_gelen_se1), getResources().getString(R.string.med_gelen_se2),
							getResources().getString(R.string.med_gelen_se3)};

					int sans_isim = GameUtils.randomInt(1, 4);
					String isim = medya_isim[sans_isim];

					int sans_sebep = GameUtils.randomInt(1, 3);
					String sebep = medya_sebep[sans_sebep];

					float boyut_metin = 1.0F;

					Dialog dp = new Dialog(this, R.style.Tema_Tam_Ekran);
					dp.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dp.setContentView(R.layout.custom_rastgele_olay4);
					dp.setCancelable(false);

					TextView zap2_d1 = dp.findViewById(R.id.cus_med_detay1);
					TextView zap2_d2 = dp.findViewById(R.id.cus_med_detay2);

					Button btn1 = dp.findViewById(R.id.cus_med_bas1);
					Button btn2 = dp.findViewById(R.id.cus_med_bas2);
					Button btn3 = dp.findViewById(R.id.cus_med_bas3);

					// The first three fields of "oyuncu_media_durum" go to GameUtils.totalValue.
					// Button 1 is enabled only when the result is positive; otherwise it is
					// disabled and dimmed to 40% alpha.
					long sonuc_oyuncu = GameUtils.totalValue(oyuncu_durum1, oyuncu_durum2, oyuncu_durum3);

					if (sonuc_oyuncu > 0) {
						btn1.setEnabled(true);
						btn1.setAlpha(1.0F);
					} else {
						btn1.setEnabled(false);
						btn1.setAlpha(0.4F);
					}

					SpannableString m1 = GameUtils.styledText(medya_ulke_ad, "#7b5141", boyut_metin);
					SpannableString m2 = GameUtils.styledText(getResources().getString(R.string.med_gelen_detay), "#154889", boyut_metin);
					SpannableString m3 = GameUtils.styledText(getResources().getString(R.string.med_gelen_seviye), "#154889", boyut_metin);
					SpannableString m4 = GameUtils.styledText(sebep, "#a02128", boyut_metin);

					// Line one joins the coloured country name, the coloured detail text, a
					// newline, the plain country label and the random name. Line two joins the
					// level label with the coloured reason.
					CharSequence detay1 = TextUtils.concat(m1, ", ", m2, "\n", getResources().getString(R.string.med_gelen_ulke), isim);
					CharSequence detay2 = TextUtils.concat(m3, m4);

					zap2_d1.setText(detay1);
					zap2_d2.setText(detay2);

					btn1.setOnClickListener(v -> onMoodEventClick(dp, v));

					btn2.setOnClickListener(v -> onMoodRollClick(dp, v));

					btn3.setOnClickListener(v -> onMoodEventRollClick(dp, v));

					dp.show();
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Runs one assassination check each time it is called. The guard cost is paid first, even when
	 * no attempt follows. An attempt needs a computer-run country whose field 13 is not "100" and
	 * whose field 17 is "DURUM3". The attempt is then blocked by chance, repelled by guard
	 * strength, or it ends the game.
	 */
	private void checkAssassinationAttempt() {
		try {
			// Two independent draws: which country attempts it (1..100), and the roll the guards'
			// chance must reach.
			int suikast_ulke_no = GameUtils.randomInt(1, 100);
			int sans_koruma = GameUtils.randomInt(1, 100);

			SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String dunya_tarih = senkron_oyun.getString("dunya_tarih", "0");
			String oyun_toplam = senkron_oyun.getString("oyuncu_toplam_para", "0");
			String suikast_ulke = senkron_oyun.getString("oyunULKE" + suikast_ulke_no, "");
			String korumalar_id = senkron_oyun.getString("korumalar_id", "0");
			String korumalar_detay = senkron_oyun.getString("korumalar_detay", "0#0#0");

			String suikast_ulke_ad = GameUtils.getField(suikast_ulke, 0);
			String suikast_ulke_tur = GameUtils.getField(suikast_ulke, 10);
			String suikast_ulke_deger = GameUtils.getField(suikast_ulke, 13);
			String suikast_ulke_durum = GameUtils.getField(suikast_ulke, 17);
			String suikast_ulke_bayrak = GameUtils.getField(suikast_ulke, 6);

			// Pay the guards' cost
			try {
				int koruma_maliyet = GameUtils.guardCost(korumalar_id);
				// Money is written back as the stored total minus the cost, with no lower limit.
				// If the stored total does not parse, the catch skips the payment and the check
				// goes on.
				saveSetting("oyuncu_toplam_para", String.valueOf(Long.parseLong(oyun_toplam) - koruma_maliyet));
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}

			// Chance in percent that the guards stop the attempt, by guard level
			int koruma_orani = new int[]{0, 35, 56, 85}[Integer.parseInt(korumalar_id)];

			if (suikast_ulke_tur.equals("YAPAYZEKA") && !suikast_ulke_deger.equals("100") && suikast_ulke_durum.equals("DURUM3")) {
				// Blocked when the guards' chance is at least the draw. For example, level "2"
				// gives 56, so a draw of 40 is blocked and a draw of 57 is not.
				if (koruma_orani >= sans_koruma) {
					String mesaj1 = getResources().getString(R.string.mudur_engelle);
					String mesaj2 = getResources().getString(R.string.yapan);
					String mesaj3 = getResources().getString(R.string.yapan_yok);
					String mesaj4 = getResources().getString(R.string.mudur_rapor);

					int resim_bayrak_id = getResources().getIdentifier("border_hd_" + suikast_ulke_bayrak, "drawable", getPackageName());
					// A draw of 20 or more names the attacking country; a lower one shows the
					// yapan_yok text in its place.
					String mesaj = GameUtils.randomInt(1, 100) >= 20
							? mesaj1 + "\n" + mesaj2 + suikast_ulke_ad + "\n\n" + mesaj4
							: mesaj1 + "\n" + mesaj2 + mesaj3 + "\n\n" + mesaj4;
					addNotification(resim_bayrak_id, mesaj);
				} else if (GameUtils.randomInt(1, 100) > 68) {
					long koruma1 = Long.parseLong(GameUtils.getField(korumalar_detay, 0));
					long koruma2 = Long.parseLong(GameUtils.getField(korumalar_detay, 1));
					long koruma3 = Long.parseLong(GameUtils.getField(korumalar_detay, 2));

					// Guard strength with per-type bonuses, compared with half of the world date
					long koruma_gucu = koruma1 + koruma2 + koruma3 + 22L * koruma1 / 100L + 26L * koruma2 / 100L + 35L * koruma3 / 100L;

					// With "dunya_tarih" at 2000 the threshold is 1000, so 779 loses and the game
					// ends. A strength of 1001 or more would repel the attempt.
					if (koruma_gucu > Long.parseLong(dunya_tarih) / 2L) {
						try {
							String mesaj = getResources().getString(R.string.korumalar_iyi) + "\n"
									+ getResources().getString(R.string.yapan) + suikast_ulke_ad + "\n\n"
									+ getResources().getString(R.string.mudur_rapor);
							addNotification(R.drawable.koruma_logo1, mesaj);
						} catch (Exception hata) {
							GameUtils.logError(hata.getMessage());
						}
					} else {
						try {
							// Game over: opens Activity_oyun_son with the cause and the attacker's
							// name as extras. FLAG_ACTIVITY_CLEAR_TOP clears activities above it,
							// and overridePendingTransition(0, 0) turns off the switch animation.
							Intent intent = new Intent(this, Activity_oyun_son.class);
							intent.putExtra("son_durum1", "oyun_son_suikast");
							intent.putExtra("son_durum2", suikast_ulke_ad);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							overridePendingTransition(0, 0);
						} catch (Exception hata) {
							GameUtils.logError(hata.getMessage());
						}
					}
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Turns a check box into the "1"/"0" strings the game stores. A null box throws inside the try
	 * and also returns "0".
	 */
	private String checkBoxFlag(CheckBox box) {
		try {
			if (box.isChecked()) {
				return "1";
			}
		} catch (Exception e) {
		}
		return "0";
	}

	/**
	 * Accepts a construction buy-out: adds half of the production value, redraws the screen,
	 * resets slot "insaat_durum" + no to an empty template, shows a toast with the amount, then
	 * closes the dialog. Taps within 400 ms of the last accepted tap are ignored.
	 */
	private void payConstructionOffer(String uretim, int no, Dialog d, View v) {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 400L) {
				return;
			}
			Activity_oyun_ekran.lastDialogButtonClickMillis = now;

			// Integer division rounds down, so "1500001" pays 750000. A value that does not parse
			// throws before anything is changed and leaves the dialog open.
			long sonuc = Long.parseLong(uretim) / 2;

			adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(sonuc));
			refreshScreen();

			// Every field of the slot is zero, with the last five as dash-separated groups of five
			// zeros.
			String insaat_degisken = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
			saveSetting("insaat_durum" + no, insaat_degisken);

			String mesaj1 = getResources().getString(R.string.insaat9152_insan3251_y2) + "\n";
			mesaj1 += getResources().getString(R.string.insaat9152_teklif_liste4);
			String mesaj2 = " (" + GameUtils.formatNumber(String.valueOf(sonuc)) + " " + para_simge + " )";

			showToast(mesaj1 + mesaj2, R.drawable.insaat_kalem);

			d.dismiss();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Same premium gate as openUpgradeScreen with the same 640 ms debounce, but the target is
	 * "Activity_piyasa".
	 */
	private void openMarketOrPremium(Dialog d, View v) {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 640L) {
				return;
			}
			Activity_oyun_ekran.lastDialogButtonClickMillis = now;

			String hesap_durum = GameUtils.edition[0];

			if (hesap_durum.equals("PREMIUM")) {
				try {
					d.dismiss();
					GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_piyasa");
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
			} else {
				try {
					new ReportDialog(this, getResources()).show();
				} catch (Exception hata) {
					GameUtils.logError(hata.getMessage());
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Rarely lowers troop support: a draw from 97 to 100 takes off 1 to 3 points.
	 */
	private void updateDailyHappiness() {
		try {
			int sans = GameUtils.randomInt(1, 100);
			if (sans > 96) {
				int azalt = GameUtils.randomInt(1, 3);

				SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
				String ordu_oyuncu_destek = senkron_oyun.getString("ordu_oyuncu_destek", "100");

				int mevcut = Integer.parseInt(ordu_oyuncu_destek);
				// Clamped at zero. For example, support 2 minus 3 is stored as 0, not -1. A
				// missing value counts as 100.
				mevcut = Math.max(0, mevcut - azalt);

				SharedPreferences.Editor ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
				ayar.putString("ordu_oyuncu_destek", String.valueOf(mevcut));
				// apply() writes in the background, so a read straight after still sees the new
				// value in memory.
				ayar.apply();
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Two independent steps. The first, only while "maden_arama" is "ACIK", may find a new deposit
	 * for a random mine. The second may turn one deposit of the current mine ("maden_id") into
	 * output.
	 */
	private void processMining() {
		try {
			String toplam_miktar, son_toplam;

			SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String andagi_maden_no = senkron_oyun.getString("maden_id", "1");
			String andagi_maden_kaynak = senkron_oyun.getString("maden_kaynak" + andagi_maden_no, "0");
			String andagi_maden_miktar = senkron_oyun.getString("maden_miktar" + andagi_maden_no, "0");
			String maden_cihaz = senkron_oyun.getString("maden_cihaz", "0#0#0");

			String maden_drone = GameUtils.getField(maden_cihaz, 0);
			String maden_ship = GameUtils.getField(maden_cihaz, 1);
			// Only the first two device fields are summed. A positive sum selects the device-ship
			// message on some discoveries.
			long maden_cihaz_sonuc = Long.parseLong(maden_drone) + Long.parseLong(maden_ship);

			String maden_bildirim = senkron_oyun.getString("maden_arama", "KAPALI");
			if (maden_bildirim.equals("ACIK")) {
				int sans = GameUtils.randomInt(1, 300);
				// A draw from 247 to 300, about 18 in 100, adds one deposit to a random mine from
				// 1 to 10.
				if (sans > 246) {

					int temp_id = GameUtils.randomInt(1, 10);
					String temp_kaynak = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("maden_kaynak" + temp_id, "0");
					long temp_sonuc = Long.parseLong(temp_kaynak) + 1L;

					saveSetting("maden_kaynak" + temp_id, String.valueOf(temp_sonuc));

					String isim_madenal = getMineName(String.valueOf(temp_id));

					int sans2 = GameUtils.randomInt(1, 100);
					// A draw of 60 or more always shows the plain discovery message. Below 60, the
					// ship message appears only when the player owns devices.
					if (sans2 >= 60) {
						String mesaj = getResources().getString(R.string.maden_bulundu) + "\n" + isim_madenal;
						addNotification(R.drawable.state_zap1, mesaj);
					} else {
						if (maden_cihaz_sonuc > 0) {
							String mesaj = getResources().getString(R.string.maden_ship_msg) + "\n" + isim_madenal;
							addNotification(R.drawable.maden_cihaz_p2, mesaj);
						} else {
							String mesaj = getResources().getString(R.string.maden_bulundu) + "\n" + isim_madenal;
							addNotification(R.drawable.state_zap1, mesaj);
						}
					}
				}
			}

			// Production needs at least one stored deposit. On a draw above 75 it adds 89 to 213
			// to the mine's amount and uses up one deposit.
			long uretim = Long.parseLong(andagi_maden_kaynak);
			if (uretim > 0) {
				int sans = GameUtils.randomInt(1, 100);
				if (sans > 75) {
					int temp = GameUtils.randomInt(89, 213);
					toplam_miktar = andagi_maden_miktar;
					son_toplam = String.valueOf(Long.parseLong(toplam_miktar) + temp);

					// Amount and deposit count go into one editor and one apply, so they are
					// always stored together.
					SharedPreferences.Editor ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
					ayar.putString("maden_miktar" + andagi_maden_no, String.valueOf(son_toplam));
					ayar.putString("maden_kaynak" + andagi_maden_no, String.valueOf(uretim - 1));
					ayar.apply();

					String mesaj = getResources().getString(R.string.maden_tamam);
					addNotification(R.drawable.resim_uygun, mesaj);
				}
			}
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Closes a dialog unless a debounced tap was accepted within the last 500 ms. Being static, it
	 * needs only the shared timestamp and no instance state.
	 */
	private static void dismissDebounced(Dialog d, View v) {
		try {
				long now = SystemClock.elapsedRealtime();
				if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 500L) {
					return;
				}
				Activity_oyun_ekran.lastDialogButtonClickMillis = now;
				d.dismiss();
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

	/**
	 * Shows a short custom toast with an image loaded by Glide from a drawable id and the message
	 * text beside it. Failures are logged, not shown.
	 */
	private void showToast(String mesaj, int bayrak_id) {
			try {
				LayoutInflater inflater = getLayoutInflater();
				// The root passed to inflate is looked up in the current activity layout; when it
				// is not there the result is null.
				View layoutShow = inflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));

				ImageView flag_id = layoutShow.findViewById(R.id.toast4321solo1);
				TextView flag_mesaj = layoutShow.findViewById(R.id.toast4321solo2);

				((RequestBuilder) Glide.with(this).load(bayrak_id)
						.transition(DrawableTransitionOptions.withCrossFade())
						.error(R.drawable.resim_hata))
						.into(flag_id);
				flag_mesaj.setText(mesaj);

				Toast toast = new Toast(this);
				toast.setView(layoutShow);
				// Anchored at the bottom centre, 20 pixels above the edge.
				toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.show();
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
	}

	/**
	 * Debounces taps with the shared 400 ms window, then hands the offer number and the fixed
	 * value 12 to acceptConstructionOffer.
	 */
	private void confirmDialogAction(Dialog dia, int offerNo, View v) {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 400L) {
				return;
			}
			Activity_oyun_ekran.lastDialogButtonClickMillis = now;
			acceptConstructionOffer(dia, offerNo, 12);
		} catch (Exception e) {
			GameUtils.logError(e.getMessage());
		}
	}

/*
 * Runs the event checks of a game screen and the dialog and spinner handlers that sit on top of
 * them. The ordu_seferberlik, meclis, ortak and oyunULKE checks each follow the same path: read
 * string records from the private preferences file, parse numbers out of them, change them, and
 * write them back through xGlobalAyarKaydet. Some checks also post a notice through
 * xGazeteBildirimEkle. The dialog handlers share one static click timestamp to drop rapid repeat
 * taps, and they branch on whether GameUtils.edition[0] is "PREMIUM". Each method catches its own
 * exceptions and passes them to GameUtils.logError, so a bad record skips that step rather than
 * stopping the screen.
 */
/**
 * State used by these methods lives in the private preferences file dat7756396242 as '#'-separated
 * strings, some with '-'-separated sub-fields; every numeric change parses the value, computes,
 * and writes it back as a string.
 */

    /**
     * Shared by all three dialog handlers and, being static, by every instance of this activity. A
     * tap that comes within the handler's window of the last accepted tap is ignored, and an
     * ignored tap leaves the stamp unchanged.
     */
    private static long sonTiklamaZamani =0; // çift click engelleme
    private com.google.android.gms.ads.rewarded.RewardedAd rewardedReklam;
    public TextView baslikText;
    public TextView bilgiText;
    public Button islemButon;

    /**
     * Passes the tap to temasKur with a fixed third argument of 13, unless it falls within 400 ms
     * of the last accepted tap; the view argument is not read.
     */
    private void onTimedDialogClick(Dialog dialog, int olay, View view){
        try {
            // Example: if the last tap was accepted at 10,000 ms, a tap at 10,300 ms returns here,
            // while a tap at 10,450 ms is accepted and becomes the new stamp.
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 400){ // çift click engelleme
                return;
            }else { sonTiklamaZamani = SystemClock.elapsedRealtime(); } // çift click engelleme

            acceptConstructionOffer(dialog, olay, 13);
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    /**
     * Uses the longer 640 ms window. A PREMIUM product state closes the dialog; any other state
     * leaves it open and shows a ReportDialog instead.
     */
    private void dismissOrShowOffer(Dialog dialog, View view){
        try {
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 640){ // çift click engelleme
                return;
            }else { sonTiklamaZamani = SystemClock.elapsedRealtime(); } // çift click engelleme

            // equals is called on the array element, so GameUtils.edition[0] must be non-null; a
            // null would throw here and be reported by the outer catch.
            if (GameUtils.edition[0].equals("PREMIUM")){
                try {
                    dialog.dismiss();
                } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
            }else {
                try {
                    // Each non-premium tap builds a fresh ReportDialog bound to this activity and
                    // its resources.
                    ReportDialog reklamDialog = new ReportDialog(Activity_oyun_ekran.this, getResources());
                    reklamDialog.show();
                } catch (Exception ex) { GameUtils.logError(ex.getMessage()); } // Reklama Geçecek
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

    }
    /**
     * Same gate and 640 ms window as dialogKapatimi, but after dismissing, the premium branch also
     * calls GameUtils.openActivity with this package name and the tag Activity_insaat.
     */
    private void openBuildingOrShowAd(Dialog dialog, View view){
        try {
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 640){ // çift click engelleme
                return;
            }else { sonTiklamaZamani = SystemClock.elapsedRealtime(); } // çift click engelleme

            if (GameUtils.edition[0].equals("PREMIUM")){
                try {
                    dialog.dismiss();
                    GameUtils.openActivity(this,getPackageName(),"Activity_insaat");
                } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
            }else {
                try {
                    ReportDialog reklamDialog = new ReportDialog(Activity_oyun_ekran.this, getResources());
                    reklamDialog.show();
                } catch (Exception ex) { GameUtils.logError(ex.getMessage()); } // Reklama Geçecek
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

    }

    /**
     * Acts only when field 0 of ordu_seferberlik is "1". The counter in field 1 is passed through
     * GameUtils.decrement, and the result decides between ending and continuing.
     */
    private void updateArmy(){
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String oyuncu_toplam_para = sp.getString("oyuncu_toplam_para", "0");
            String oyuncu_genel_memnuniyet = sp.getString("oyuncu_mutluluk", "0");

            // The default "0#0#0#0" has status 0, so a missing record does nothing.
            String dizi1 = sp.getString("ordu_seferberlik", "0#0#0#0");

            String seferberlik_durum = GameUtils.getField(dizi1,0);
            String sayac = GameUtils.getField(dizi1,1);
            String yapayzeka_para = GameUtils.getField(dizi1,2);
            String yapayzeka_mutluluk = GameUtils.getField(dizi1,3);


            if (seferberlik_durum.equals("1")){
                // Only the returned string is used: exactly "0" ends the state, and any other
                // value is written back as the new counter.
                String sonuc = GameUtils.decrement(sayac);
                if (sonuc.equals("0")){
                    // Seferberlik Sona Ermiş, Gerekli Temizlikler Ve Gazete Duyurusu Yapılacak
                    saveSetting("ordu_seferberlik", "0#0#0#0");
                    // Ending also writes sys_izin_sefer as "30" besides resetting the record, then
                    // posts a notice.
                    saveSetting("sys_izin_sefer", "30");
                    addNotification( R.drawable.savas_ekran_para, getResources().getString(R.string.sefer_gazete));

                }else {
                    // Seferberlik Devam Edecek, Para Eklenecek, Memnuniyet Düşülecek
                    oyuncu_toplam_para = String.valueOf(Long.parseLong(oyuncu_toplam_para)+Long.parseLong(yapayzeka_para));
                    // Example: money "1000" with field 2 "500" becomes "1500", and mutluluk "60"
                    // with field 3 "2" becomes "58". Both parses happen before any save, so a
                    // non-numeric value throws and nothing below is written.
                    oyuncu_genel_memnuniyet = String.valueOf(Long.parseLong(oyuncu_genel_memnuniyet)-Long.parseLong(yapayzeka_mutluluk));
                    // Kayıt
                    saveSetting("ordu_seferberlik", GameUtils.replaceField(dizi1,"#",1,sonuc));
                    saveSetting( "oyuncu_toplam_para", oyuncu_toplam_para);
                    saveSetting( "oyuncu_mutluluk", oyuncu_genel_memnuniyet);
                }
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    /**
     * Runs only while dunya_meclis is "1". In order, it runs a day-cycle check that may report and
     * reset, a chance increment of meclis_kontrol_yapayzeka, a wait countdown, and then the
     * meclis_kritik countdown that can start the end screen.
     */
    private void updateElections(){
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String meclis_kritik = sp.getString("meclis_kritik", "0");
            String meclis_kontrol_sistem = sp.getString("meclis_kontrol_sistem", "0#0#0");
            // All records are read once here and later steps work on these local copies, so
            // changes that meclisOylamaSonucBildir or meclisVeriSifirla_Yapayzeka make to the same
            // keys are not seen by the saves below.
            String meclis_kontrol_yapayzeka = sp.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            String dunya_meclis = sp.getString("dunya_meclis", "0");
            String dunya_tarih = sp.getString("dunya_tarih", "1");
            int sayi;

            if (dunya_meclis.equals("1")){
                // Reporting and resetting happen only when GameUtils.dayOfWeek returns 0 for
                // the current dunya_tarih.
                if (GameUtils.dayOfWeek(dunya_tarih) == 0){
                    meclisOylamaSonucBildir();
                    meclisVeriSifirla_Yapayzeka();
                }

                sayi = GameUtils.randomInt(1,100);
                // Only rolls of 95 or above add to the four fields; each field gets its own random
                // step with its own bounds.
                if (sayi >= 95){
                    int sayi1 = GameUtils.randomInt(3,10);
                    int sayi2 = GameUtils.randomInt(1,7);
                    int sayi3 = GameUtils.randomInt(1,9);
                    int sayi4 = GameUtils.randomInt(1,4);

                    // Bölme, Atamalar ve Eklemeler
                    String m1 = GameUtils.getField(meclis_kontrol_yapayzeka,0);
                    String m2 = GameUtils.getField(meclis_kontrol_yapayzeka,1);
                    String m3 = GameUtils.getField(meclis_kontrol_yapayzeka,2);
                    String m4 = GameUtils.getField(meclis_kontrol_yapayzeka,3);

                    // Toplama İşlemleri
                    m1 = String.valueOf(Long.parseLong(m1)+sayi1);
                    // Example: record "10#4#7#2" with steps 5, 3, 1 and 2 is saved as "15#7#8#4".
                    // A non-numeric field throws before the save and leaves the record as it was.
                    m2 = String.valueOf(Long.parseLong(m2)+sayi2);
                    m3 = String.valueOf(Long.parseLong(m3)+sayi3);
                    m4 = String.valueOf(Long.parseLong(m4)+sayi4);

                    // Kayıt
                    saveSetting("meclis_kontrol_yapayzeka", m1+"#"+m2+"#"+m3+"#"+m4);
                }

                try { // Bekleme Süresi Düşürülecek
                    // Field 2 of meclis_kontrol_sistem counts down by one per call and stops at 0;
                    // for example "1#0#3" is saved as "1#0#2". Its own try keeps a bad value here
                    // from skipping the block below.
                    int sayi_yazdir = Integer.parseInt(GameUtils.getField(meclis_kontrol_sistem,2));
                    if (sayi_yazdir >0){
                        sayi_yazdir = sayi_yazdir-1;
                        saveSetting("meclis_kontrol_sistem", GameUtils.replaceField(meclis_kontrol_sistem,"#",2,String.valueOf(sayi_yazdir)));
                    }
                } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

                try { // Oyuncunun Meclisteki Durumu Sıfırsa Kritik Sayaç İşlenir
                    // A non-zero field 0 returns from the whole method, not just this block, so
                    // the critical counter is touched only when that field is "0".
                    String oyuncu_meclisteki_durum = GameUtils.getField(meclis_kontrol_sistem,0); if (!oyuncu_meclisteki_durum.equals("0")){return;}
                    int meclis_kritik_sayi = Integer.parseInt(meclis_kritik);
                    // A meclis_kritik of zero or below starts Activity_oyun_son with son_durum1
                    // oyun_son_asker and son_durum2 YOK; the counter is left as it is on that
                    // path.
                    if (meclis_kritik_sayi<=0){
                        Intent geciris = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                        geciris.putExtra("son_durum1","oyun_son_asker");
                        geciris.putExtra("son_durum2","YOK");
                        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                        // Activity_oyun_son in the task, and overridePendingTransition(0,0) drops
                        // the switch animation.
                        geciris.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(geciris); overridePendingTransition(0,0);
                    }else {
                        // Example: "2" becomes "1" and then "0", and the call after that starts
                        // the end screen.
                        meclis_kritik = String.valueOf(Integer.parseInt(meclis_kritik)-1);
                        saveSetting("meclis_kritik", meclis_kritik);
                    }
                } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Lists countries 1 to 100 from the oyunULKE records, filtered by tur1: BUTUN takes every
     * record, while other values take only records whose field 17 equals tur1 and whose field 10
     * is YAPAYZEKA. t1 gets fixed info text plus a count line chosen by tur1, and picking an entry
     * stores its country number with setFaz and fills t2 and i1.
     */
    private void setupCountrySpinner(Spinner spinner, TextView t1, TextView t2, ImageView i1, LinearLayout linearLayout3, ImageButton button2, String tur1){
        try {
            List<String> ulkeler = new ArrayList<>();
            // Runs parallel to ulkeler: entry n holds the country number for spinner position n,
            // because filtering breaks the link between position and number.
            List<Integer> indisler_seferberlik = new ArrayList<>();
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ulke;

            for (int i=1; i<=100; i++){ // Ülke Sayısı
                ulke = sp.getString("oyunULKE"+i, ""); // Ülke Bilgilerini Çek

                String isim_uzun = GameUtils.getField(ulke, 0);
                String kontrol_turu = GameUtils.getField(ulke, 10);
                String sayi_guc = GameUtils.getField(ulke, 13);
                String meclis_durum = GameUtils.getField(ulke, 17);

                // Power is capped at 100 for display only, so a field 13 of 137 shows as "(%100)"
                // and 42 as "(%42)". A non-integer value in any record throws, and the outer catch
                // ends the setup before the image step.
                sayi_guc = "%" + String.valueOf(Math.min(100, Integer.parseInt(sayi_guc)));
                isim_uzun = isim_uzun + " (" + sayi_guc + ")";

                if (tur1.equals("BUTUN") || (tur1.equals(meclis_durum) && kontrol_turu.equals("YAPAYZEKA"))){ // Bütün Değilse Sadece Bu Durumdaki Yapayzeka Ülkeleri
                    ulkeler.add(isim_uzun);
                    indisler_seferberlik.add(i);
                }
            }
            // Each count line appends the number of matched countries; only the one chosen by tur1
            // is shown.
            String uc1 = getResources().getString(R.string.merkez5711_sadece0)+" ("+ulkeler.size()+")";
            String uc2 = getResources().getString(R.string.merkez5711_sadece1)+" ("+ulkeler.size()+")";
            String uc3 = getResources().getString(R.string.merkez5711_sadece2)+" ("+ulkeler.size()+")";
            String uc4 = getResources().getString(R.string.merkez5711_sadece3)+" ("+ulkeler.size()+")";

            SpannableString stk1 = GameUtils.styledText(uc1,"#633517",0.9f);
            SpannableString stk2 = GameUtils.styledText(uc2,"#004d33",0.9f);
            SpannableString stk3 = GameUtils.styledText(uc3,"#e06000",0.9f);
            SpannableString stk4 = GameUtils.styledText(uc4,"#a6001a",0.9f);

            SpannableString stk5 = GameUtils.styledText("• "+getResources().getString(R.string.merkez5711_info1)+"\n","#000000",0.9f);
            SpannableString stk6 = GameUtils.styledText("• "+getResources().getString(R.string.merkez5711_info2)+"\n","#000000",0.9f);
            SpannableString stk7 = GameUtils.styledText(getResources().getString(R.string.merkez5711_info3),"#000000",0.9f);

            // A tur1 other than these four cases leaves t1 unchanged.
            switch (tur1){
                case "BUTUN":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk1)); break; }
                case "DURUM1":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk2)); break; }
                case "DURUM2":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk3)); break; }
                case "DURUM3":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk4)); break; }
            }

            // With matches, the spinner and button are enabled and the details panel fades in.
            // With none, a single placeholder entry is shown and the controls are disabled and
            // dimmed to 0.4.
            if (ulkeler.size()>0){
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ulkeler);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);
                spinner.setEnabled(true);
                linearLayout3.setVisibility(View.VISIBLE);
                button2.setEnabled(true);
                button2.setAlpha(1f);

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                linearLayout3.startAnimation(animation);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Example: if only countries 4 and 9 matched, position 1 maps to 9, which
                        // setFaz stores; the record is then read back fresh from preferences
                        // through getFaz.
                        int indis = indisler_seferberlik.get(spinner.getSelectedItemPosition());
                        setFaz(Activity_oyun_ekran.this,indis);
                        try {
                            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                            String ulke = sp.getString("oyunULKE"+getFaz(Activity_oyun_ekran.this), "");

                            String tur_ulke = GameUtils.getField(ulke, 1);
                            String kisa_plaka = GameUtils.getField(ulke, 6);
                            String sayi_guc = GameUtils.getField(ulke, 18);

                            // Field 30 holds sub-fields read with GameUtils.getSubField: sub-field 0 feeds
                            // the ajan figure, and sub-fields 1 and 2 are the diplomat and
                            // kabul_durum flags.
                            String ekstra_detaylar = GameUtils.getField(ulke, 30);
                            String ajan = GameUtils.getSubField(ekstra_detaylar, 0);
                            String diplomat = GameUtils.getSubField(ekstra_detaylar, 1);
                            String kabul_durum = GameUtils.getSubField(ekstra_detaylar, 2);

                            SpannableString stk9,stk10;
                            String tur3 = getResources().getString(R.string.konsolos4733_ez2);
                            // There are three outcomes. With diplomat and kabul_durum both "1", it
                            // shows the konsolos4733_ez2 text and the ajan figure with a % sign.
                            // With the diplomat flag alone, it shows the text and a red dash. With
                            // no diplomat, it shows red dashes for both.
                            if (diplomat.equals("1")){

                                if (kabul_durum.equals("1")){
                                    stk9 = GameUtils.styledText(tur3+"\n","#004d33",0.9f);
                                    stk10 = GameUtils.styledText("%"+ajan,"#633517",0.9f);
                                }else {
                                    stk9 = GameUtils.styledText(tur3+"\n","#004d33",0.9f);
                                    stk10 = GameUtils.styledText("-","#a6001a",0.9f);
                                }
                            } else {
                                stk9 = GameUtils.styledText("-\n","#a6001a",0.9f);
                                stk10 = GameUtils.styledText("-","#a6001a",0.9f);
                            }

                            SpannableString stk8;
                            // Field 18 is shown brown above zero and red at zero or below. A
                            // non-numeric value throws, and the inner catch leaves t2 as it was.
                            if (Long.parseLong(sayi_guc)>0){
                                stk8 = GameUtils.styledText(sayi_guc+"\n","#633517",0.9f);
                            }else { stk8 = GameUtils.styledText(sayi_guc+"\n","#a6001a",0.9f); }

                            SpannableString hd1 = GameUtils.styledText(getResources().getString(R.string.ekstra_detay2), "#000000", 0.9f); // Başlık Stili
                            SpannableString hd2 = GameUtils.styledText(getResources().getString(R.string.ulke_ajan_adet), "#000000", 0.9f); // Başlık Stili
                            SpannableString hd3 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f); // Başlık Stili
                            SpannableString hd4 = GameUtils.styledText(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f); // Başlık Stili

                            // ULUSLARARASI ÖRGÜTLER
                            SpannableString t_1 = GameUtils.styledText("-\n", "#a6001a", 0.9f);
                            String ogut_durum = sp.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                            // OZEL reads fields 8 and 9 of kurulus_detay3, while NATO and SCO use
                            // string resources; any other value of field 1 keeps the red dash.
                            switch (tur_ulke){
                                case "OZEL":{ t_1 = GameUtils.styledText("("+GameUtils.getField(ogut_durum,8)+") "+GameUtils.getField(ogut_durum,9)+"\n", "#00477e", 0.9f); break; } // Kısa İsmi + Tam İsim
                                case "NATO":{ t_1 = GameUtils.styledText("("+getResources().getString(R.string.birlik_isim1)+") "+getResources().getString(R.string.birlik_uzun1)+"\n", "#00477e", 0.9f); break; }
                                case "SCO":{ t_1 = GameUtils.styledText("("+getResources().getString(R.string.birlik_isim2)+") "+getResources().getString(R.string.birlik_uzun2)+"\n", "#00477e", 0.9f); break; }
                            }

                            // The eight spans are joined as header and value pairs.
                            t2.setText(TextUtils.concat(hd1, t_1, hd2, stk8, hd3, stk9, hd4, stk10));

                            try {
                                // The flag drawable is looked up by name: border_hd_ followed by
                                // field 6 of the record.
                                int resimId = getResources().getIdentifier("border_hd_"+kisa_plaka, "drawable", getPackageName());
                                Glide.with(Activity_oyun_ekran.this).load(resimId).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(i1);
                            } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
                        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Returning here skips the image reset below, so that reset runs only for an empty
                // list.
                return;
            } else {
                ulkeler.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ulkeler);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);
                spinner.setEnabled(false);
                linearLayout3.setVisibility(View.GONE);
                button2.setEnabled(false);
                button2.setAlpha(0.4f);
                // With no countries, t2 shows the market_bekle text instead of country details.
                t2.setText(TextUtils.concat(getResources().getString(R.string.market_bekle)));
            }

        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); return; }
        // Loads imageview_sil into i1 so that no earlier country image stays visible.
        try { // Liste Boşsa Resim Temizlenir
            Glide.with(this).load(R.drawable.imageview_sil).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(i1);
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    /**
     * Acts on the ortak record of one country only when its field 0 is "1". Every change goes into
     * the local veri1, which is saved once at the end, so a parse failure partway through leaves
     * the stored record unchanged.
     */
    private void updatePremiumSlot(String ulke){
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // In this layout, field 1 holds the flag in sub-field 1 and the level in sub-field 2,
            // and field 2 holds four limits. Field 3 is kaynak_para, 4 a coupon amount, 5 aktif, 8
            // admin_para and 9 the country name.
            String veri1 = sp.getString("ortak"+ulke, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0"); // Veri 1

            String kanal_durum = GameUtils.getField(veri1,0);
            String kurulus_kanal = GameUtils.getField(veri1,1);
            String para_limit = GameUtils.getField(veri1,2);
            GameUtils.getSubField(kurulus_kanal,0);
            String kanal_aktif = GameUtils.getSubField(kurulus_kanal,1);
            String kanal_seviye = GameUtils.getSubField(kurulus_kanal,2);
            String kaynak_para = GameUtils.getField(veri1,3);
            String aktif = GameUtils.getField(veri1,5);

            String admin_para = GameUtils.getField(veri1,8);
            String isim_ulke = GameUtils.getField(veri1,9);

            String l1 = GameUtils.getSubField(para_limit,0); // Limit Para
            String l2 = GameUtils.getSubField(para_limit,1); // Limit Para
            String l3 = GameUtils.getSubField(para_limit,2); // Limit Para
            String l4 = GameUtils.getSubField(para_limit,3); // Limit Para

            if (kanal_durum.equals("1")){
                // Income comes only on rolls above 86. Each limit roll is capped at 8, 9, 9 and
                // 15, so the last term of uretim never exceeds 41.
                int para1 = GameUtils.randomInt(1,100); if (para1>86){
                    int uretim1 = Math.min(8, GameUtils.randomInt(0, Integer.parseInt(l1)));
                    int uretim2 = Math.min(9, GameUtils.randomInt(0, Integer.parseInt(l2)));
                    int uretim3 = Math.min(9, GameUtils.randomInt(0, Integer.parseInt(l3)));
                    int uretim4 = Math.min(15, GameUtils.randomInt(0, Integer.parseInt(l4)));

                    // Example: capped rolls of 4, 9, 0 and 15 sum to 28. With a level of 2, rolls
                    // of 12, 1 and 20 give an uretim of 33, which is added to field 3.
                    int uretim = GameUtils.randomInt(1,30) + GameUtils.randomInt(0, Integer.parseInt(kanal_seviye)) + GameUtils.randomInt(0, uretim1+uretim2+uretim3+uretim4);
                    kaynak_para = String.valueOf(Integer.parseInt(kaynak_para)+uretim);
                    veri1 = GameUtils.replaceField(veri1,"#",3,kaynak_para);

                    // The placeholders 11111 and 22222 take the upper-cased country name and the
                    // amount.
                    String metin = getResources().getString(R.string.ortak71156135_msg).replace("11111",isim_ulke.toUpperCase()).replace("22222", String.valueOf(uretim));
                    addNotification(R.drawable.ortak_band, metin);
                }
                int kuponlu_para = GameUtils.randomInt(1,100); if (kuponlu_para>93){
                    // On rolls above 93, field 4 is overwritten with a new amount from 13400 to
                    // 68750; it does not add to the old value.
                    int para = GameUtils.randomInt(13400, 68750); veri1 = GameUtils.replaceField(veri1,"#",4, String.valueOf(para));
                }

                // admin_son adds aktif and a random 5144 to 17578 to the stored amount. It is
                // written back only on a roll above 77, but the threshold check below uses the
                // computed sum either way.
                long admin_son = Long.parseLong(admin_para)+Integer.parseInt(aktif)+GameUtils.randomInt(5144,17578);
                int admin_rastgele = GameUtils.randomInt(1,100); if (admin_rastgele>77){
                    veri1 = GameUtils.replaceField(veri1,"#",8, String.valueOf(admin_son));
                }

                // Activation happens once: sub-field 1 flips from "0" to "1" when the sum exceeds
                // 200,000,000, and the "0" test stops it from repeating.
                if (kanal_aktif.equals("0") && admin_son>200000000){
                    kurulus_kanal = GameUtils.replaceField(kurulus_kanal,"-",1,"1"); // Kanal Durum Değiştir
                    // The changed group has to be written back into field 1 of veri1, or the flip
                    // would not be saved.
                    veri1 = GameUtils.replaceField(veri1,"#",1,kurulus_kanal); // Kayıt Edilmek UZere Veri 1 Güncelleme
                    addNotification(R.drawable.adam_aba,isim_ulke.toUpperCase()+", "+getResources().getString(R.string.ortak_sayfa7599_gazete));
                }

                saveSetting("ortak"+ulke, veri1);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    /**
     * On a roll above 72, picks a random country from 1 to 100. If its field 10 is YAPAYZEKA, it
     * adds units to one sub-field of its field 8, saves the record, and posts a notice with the
     * country's image.
     */
    private void runAiWeaponPurchases(){ // Silah Alma
        try {
            int sayi = GameUtils.randomInt(1,100); if (sayi>72){
                String[] silah_turu = new String[8];
                silah_turu[0] = getResources().getString(R.string.savas_envanter1);
                silah_turu[1] = getResources().getString(R.string.savas_envanter2);
                silah_turu[2] = getResources().getString(R.string.savas_envanter3);
                silah_turu[3] = getResources().getString(R.string.savas_envanter4);
                silah_turu[4] = getResources().getString(R.string.savas_envanter5);
                silah_turu[5] = getResources().getString(R.string.savas_envanter6);
                silah_turu[6] = getResources().getString(R.string.savas_envanter7);
                silah_turu[7] = getResources().getString(R.string.savas_envanter8);

                int ulke_sayi = GameUtils.randomInt(1,100);
                // Sub-fields 5 to 12 of field 8 are the ones bought. Subtracting 5 maps them onto
                // the eight names, so sub-field 7 uses silah_turu[2].
                int silah_indis = GameUtils.randomInt(5,12);
                int silah_indis2 = silah_indis-5;

                SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String ulke = sp.getString("oyunULKE"+ulke_sayi, "");

                int para;
                String ek_ayrac = "#";
                String asker_plaka = GameUtils.getField(ulke, 6);
                String asker_isim = GameUtils.getField(ulke, 0);
                String asker_teslimat = GameUtils.getField(ulke, 8);
                String asker_turuc = GameUtils.getField(ulke, 10);
                String silah_sayi = GameUtils.getSubField(asker_teslimat, silah_indis);

                if (asker_turuc.equals("YAPAYZEKA")){
                    // A roll above 70 buys 6 to 75 units and any other roll buys 2 to 35; both add
                    // to the existing count.
                    if (GameUtils.randomInt(1,100)>70){
                        para = GameUtils.randomInt(6,75); asker_teslimat = GameUtils.replaceField(asker_teslimat,"-",silah_indis,String.valueOf(Long.parseLong(silah_sayi)+para)); // Toplam Silah Alımı
                    } else { para = GameUtils.randomInt(2,35); asker_teslimat = GameUtils.replaceField(asker_teslimat,"-",silah_indis,String.valueOf(Long.parseLong(silah_sayi)+para)); } // Toplam Silah Alımı
                    // Only field 8 is replaced in the country record, so the rest of the record
                    // keeps its values.
                    ulke = GameUtils.replaceField(ulke, ek_ayrac, 8, asker_teslimat);
                    saveSetting("oyunULKE"+ulke_sayi, ulke);

                    String metin_bakiye1 = getResources().getString(R.string.asker_ticaret_msg);
                    metin_bakiye1 = metin_bakiye1.replace("11111",asker_isim);
                    metin_bakiye1 = metin_bakiye1.replace("22222",String.valueOf(para));
                    metin_bakiye1 = metin_bakiye1.replace("33333",silah_turu[silah_indis2]);
                    // The image id is resolved by name from border_hd_ and field 6, the same
                    // pattern the spinner details use.
                    int resimId = getResources().getIdentifier("border_hd_"+asker_plaka, "drawable", getPackageName());
                    addNotification(resimId, metin_bakiye1);

                }
            }
        } catch (Exception ex) { GameUtils.logError("Yapayzeka Silah Alma Hatası > "+ex.getMessage()); }
    }

    /**
     * Maps an amount to a count using strict thresholds: 500000 gives 6, 500001 gives 7, and
     * anything above 1000000 gives 9. An amount of 1000 or less, including zero and negatives,
     * gives 1, and no amount maps to 8.
     */
    private int getLevelForAmount(long toplanan_para){
        if (toplanan_para>1000000){ return 9; }
        else if (toplanan_para>500000){ return 7; }
        else if (toplanan_para>100000){ return 6; }
        else if (toplanan_para>50000){ return 5; }
        else if (toplanan_para>20000){ return 4; }
        else if (toplanan_para>5000){ return 3; }
        else if (toplanan_para>1000){ return 2; }
        else { return 1; }
    }

/*
 * Runs game steps against one SharedPreferences file, where each of 100 countries is stored under
 * "oyunULKE"+i as a record whose fields are read with GameUtils.getField and rewritten with
 * GameUtils.replaceField using '#'. Each step method reads its keys, changes fields and writes
 * them back through saveSetting or an editor, so the methods share no in-memory state apart from
 * lastClickTime and currencySymbol. updateWorldEvents slowly raises "dunya_hiddet", and
 * updateDisasters acts once that counter reaches 100. updateWorldCountries, updateDebt and
 * updatePremiumProduction advance money, credit and production counters. The click handlers share one
 * debounce timestamp and open other screens or sale dialogs.
 */


    /**
     * Acts only when the "dunya_kaos" flag is "1" and the "dunya_hiddet" counter, raised by
     * updateWorldEvents, has reached 100. Each country record whose field 10 is "YAPAYZEKA" and
     * whose field 13 is not "100" gets field 17 overwritten with "DURUM2" or "DURUM3".
     */
    private void updateDisasters()
    {
        try
        {
            String gameMode2=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_kaos", "0");
            String gameMode3=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("dunya_hiddet", "0");

            if(gameMode2.equals("1"))
            {
                // Long.parseLong throws on a non-numeric stored counter; the outer catch then logs
                // it and no country changes.
                if(Long.parseLong(gameMode3)>=100)
                {
                    for(int i=1;i<=100;i++)
                    {
                        // A fresh pick is drawn for every country, so two countries in one pass
                        // can end up in different states.
                        int satir1=GameUtils.randomInt(2,3);
                        String satir2=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE"+i, "");
                        String kntrl_aktifbotmu=GameUtils.getField(satir2, 10);
                        String kntrl_guncelborc=GameUtils.getField(satir2, 13);
                        if(kntrl_aktifbotmu.equals("YAPAYZEKA") && !kntrl_guncelborc.equals("100"))
                        {
                            String satir2kayit=GameUtils.replaceField(satir2,"#",17,"DURUM"+satir1);
                            saveSetting("oyunULKE"+i,satir2kayit);
                            // The check at the top already passed before the loop began, so
                            // resetting the counter here does not stop later countries in the same
                            // pass; each qualifying country also queues its own notification.
                            saveSetting("dunya_hiddet","0");

                            addNotification(R.drawable.vektor_rastgele,getResources().getString(R.string.kaos_msg));
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Pays out a finished patrol when "sys_izin_devriye" is zero or less and the fourth '#' field
     * of "asker_devriye" is "1". The first three fields are unit counts added back to slots 0, 5
     * and 8 of the '-'-separated "oyuncu_tum_birimler" list, the patrol record is cleared, and a
     * money reward goes to "oyuncu_toplam_para".
     */
    private void updateMissions()
    {try
    { String Satir1=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_sembol", "@");
        String Satir2=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("sys_izin_devriye", "0");
        String Satir3=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("asker_devriye", "0#0#0#0");
        String Satir4=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");

        String alt1=GameUtils.getField(Satir3, 0);
        String alt2=GameUtils.getField(Satir3, 1);
        String alt3=GameUtils.getField(Satir3, 2);
        String alt4=GameUtils.getField(Satir3, 3);

        String askerUA=GameUtils.getSubField(Satir4, 0);
        String askerBA=GameUtils.getSubField(Satir4, 5);
        String askerHA=GameUtils.getSubField(Satir4, 8);

        // Integer.parseInt throws for a non-numeric permission value, and the catch then skips the
        // whole payout.
        if(Integer.parseInt(Satir2)<=0 && alt4.equals("1"))
        {long toplamSibirUA=Long.parseLong(askerUA)+Long.parseLong(alt1);
            long toplamSibirBA=Long.parseLong(askerBA)+Long.parseLong(alt2);
            long toplamSibirHA=Long.parseLong(askerHA)+Long.parseLong(alt3);

            String Satir6=GameUtils.replaceField(Satir4,"-",0, String.valueOf(toplamSibirUA));
            Satir6=GameUtils.replaceField(Satir6,"-",5, String.valueOf(toplamSibirBA));
            Satir6=GameUtils.replaceField(Satir6,"-",8, String.valueOf(toplamSibirHA));

            int FiyatUretimOran1=GameUtils.randomInt(15, 65);
            int FiyatUretimOran3=GameUtils.randomInt(1, 5);
            int FiyatUretimOran2=GameUtils.randomInt(231817, 268432);

            // The level used by the reward formula comes from the total of returning units.
            // Worked: 10+20+5 = 35 units; if getLevelForAmount(35) gives 2, a draw of 30 yields
            // 30*2 = 60 for the second message line, and draws of 250000 and 3 yield 250000*2*3 =
            // 1,500,000 added to the money.
            long FiyatUretimHesap1=Long.parseLong(alt1)+Long.parseLong(alt2)+Long.parseLong(alt3);
            int FiyatBonusOran1=getLevelForAmount(FiyatUretimHesap1);

            long FiyatUretimHesap2=FiyatUretimOran1*FiyatBonusOran1;
            long FiyatUretimHesap3=FiyatUretimOran2*FiyatBonusOran1*FiyatUretimOran3;

            String satir1msg=getResources().getString(R.string.devriye_haz_msg1);
            String satir2msg=getResources().getString(R.string.devriye_haz_msg2)+FiyatUretimHesap2;
            // The symbol shown is the stored "oyuncu_sembol" value, which defaults to "@".
            String satir3msg=getResources().getString(R.string.devriye_haz_msg3)+GameUtils.formatNumber(String.valueOf(FiyatUretimHesap3))+" "+Satir1;
            // The cleared patrol record and the updated unit list are written through one editor
            // and one apply call. Resetting the fourth field to "0" keeps the same patrol from
            // paying again on the next call.
            SharedPreferences.Editor editor=getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            editor.putString("asker_devriye","0#0#0#0");
            editor.putString("oyuncu_tum_birimler",Satir6);
            editor.apply();
            adjustStoredValue("EKLE","oyuncu_toplam_para", String.valueOf(FiyatUretimHesap3));
            addNotification(R.drawable.devriye_resim2,satir1msg+"\n"+satir2msg+"\n"+satir3msg);
        }
    }
    catch (Exception e)
    {
        GameUtils.logError(e.getMessage());
    }
    }

    /**
     * Advances every country by one step. A "bm_durum" record with status "DEVAM" and field 2
     * equal to "4" raises income: a target of 0 gives the player 100000 once per call, and any
     * other target gives it to that AI country. Countries whose field 10 is not "YAPAYZEKA" add
     * their field 3 to the player's money and their field 5 to the player's population; AI
     * countries grow their own fields 2 and 4 instead.
     */
    private void updateWorldCountries()
    {
        try
        {
            SharedPreferences ULKE=getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String bmSatir1=ULKE.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            String bmDurum=GameUtils.getField(bmSatir1, 0);
            String bmUygulayanUlke=GameUtils.getField(bmSatir1, 2);
            String bmUygulayanHedef=GameUtils.getField(bmSatir1, 5);

            if(bmDurum.equals("DEVAM") && bmUygulayanUlke.equals("4") && bmUygulayanHedef.equals("0"))
            {
                adjustStoredValue("EKLE","oyuncu_toplam_para","100000");
            }

            for(int i=1;i<=100;i++)
            {
                // The player totals are reread on every iteration rather than once before the
                // loop, so when several countries are not "YAPAYZEKA", each one adds to the total
                // saved by the previous iteration.
                String f1=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
                String f2=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_nufus", "0");
                String f3=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE"+i, "");

                String alt1=GameUtils.getField(f3, 2);
                String alt2=GameUtils.getField(f3, 3);
                String alt3=GameUtils.getField(f3, 4);
                String alt8=GameUtils.getField(f3, 5);
                String alt4=GameUtils.getField(f3, 10);
                String alt6=GameUtils.getField(f3, 27);

                // Field 27 is itself a '-'-separated group. Its first three slots go through
                // GameUtils.decrement for every country, player or AI, before the branch below.
                String start1=GameUtils.getSubField(alt6,0);
                String start2=GameUtils.getSubField(alt6,1);
                String start3=GameUtils.getSubField(alt6,2);

                String pasif1=GameUtils.decrement(start1);
                String pasif2=GameUtils.decrement(start2);
                String pasif3=GameUtils.decrement(start3);

                String ekle6=GameUtils.replaceField(alt6,"-",0,pasif1);
                ekle6=GameUtils.replaceField(ekle6,"-",1,pasif2);
                ekle6=GameUtils.replaceField(ekle6,"-",2,pasif3);

                // prmEkle holds the record with field 27 already advanced, and both branches save
                // from it. The AI branch therefore edits fields 2 and 4 on top of it, not on top
                // of the original f3.
                String prmEkle = GameUtils.replaceField(f3,"#",27,ekle6);

                if(!alt4.equals("YAPAYZEKA"))
                {
                    long toplamPara=Long.parseLong(f1)+Long.parseLong(alt2);
                    long toplamNufus=Long.parseLong(f2)+Long.parseLong(alt8);

                    saveSetting("oyuncu_toplam_para", String.valueOf(toplamPara));
                    saveSetting("oyuncu_toplam_nufus", String.valueOf(toplamNufus));

                    saveSetting("oyunULKE"+i, prmEkle);
                }
                else
                {
                    // The inner try keeps a failure in one AI country, such as a non-numeric
                    // target in "bm_durum", from stopping the loop. That country's record,
                    // including its advanced field 27, is then not saved on this pass.
                    try
                    {
                        String valueData2 = "DATA2";
                        String tagname="DATA1";

                        // Two stored values, looked up under the tags "DATA1" and "DATA2" with the
                        // country's field 3 as argument, are summed into this AI country's income
                        // for the step.
                        long Skr1 = GameUtils.getStoredValue(tagname, alt2);
                        long Skr2 = GameUtils.getStoredValue(valueData2, alt2);
                        long Skr3=Skr1+Skr2;

                        // Worked: field 2 = 500 and Skr3 = 200 give 700. If this country is the
                        // target of a "DEVAM" record with field 2 "4", it becomes 100700; with
                        // field 2 "6", it becomes max(0, 700-200) = 500, so only the base is kept
                        // without the step's income.
                        long FiyatUretimHesap3=Long.parseLong(alt1)+Skr3;
                        // Field 4 grows by field 5 on every step; for example, 40 and 3 become 43.
                        long FiyatBonusOran3=Long.parseLong(alt3)+Long.parseLong(alt8);

                        if(bmDurum.equals("DEVAM") && bmUygulayanUlke.equals("4") && (i==Integer.parseInt(bmUygulayanHedef)))
                        {
                            FiyatUretimHesap3+=100000;
                        }

                        if(bmDurum.equals("DEVAM") && bmUygulayanUlke.equals("6") && (i==Integer.parseInt(bmUygulayanHedef)))
                        {
                            FiyatUretimHesap3=Math.max(0,FiyatUretimHesap3-Skr3);
                        }

                        String prmEkle2 = GameUtils.replaceField(prmEkle,"#",2, String.valueOf(FiyatUretimHesap3));
                        prmEkle2 = GameUtils.replaceField(prmEkle2,"#",4, String.valueOf(FiyatBonusOran3));

                        saveSetting("oyunULKE"+i, prmEkle2);
                    }
                    catch (Exception e)
                    {
                        GameUtils.logError(e.getMessage());
                    }
                }
            }
        }
        catch (Exception e)
        { GameUtils.logError("HAREKET_HATASI>"+ e);
        }
    }

    /**
     * Counts down the credit in field 25 of each AI country whose field 13 is not "100". Field 25
     * is a '-'-separated group read as active flag, direction, amount and counter. The counter
     * advances only when the flag is "1"; once GameUtils.decrement returns "0", the group is
     * reset and the amount is settled with the player's money.
     */
    private void updateDebt()
    {
        try
        {
            SharedPreferences ULKE=getSharedPreferences("dat7756396242",MODE_PRIVATE);

            for(int i=1;i<=100;i++)
            {
                String tag1="oyunULKE"+i;
                String satir1=ULKE.getString(tag1, "");
                // Field 0 of the record is printed in brackets at the start of the notification
                // text.
                String ayrac1=GameUtils.getField(satir1, 0);
                String kntrl_aktifbotmu=GameUtils.getField(satir1, 10);
                String kntrl_guncelborc=GameUtils.getField(satir1, 13);
                String alt5=GameUtils.getField(satir1, 25);

                String borcAktif=GameUtils.getSubField(alt5,0);
                String borcYon=GameUtils.getSubField(alt5,1);
                String borcMiktar=GameUtils.getSubField(alt5,2);
                String borcSay=GameUtils.getSubField(alt5,3);

                if(kntrl_aktifbotmu.equals("YAPAYZEKA") && !kntrl_guncelborc.equals("100"))
                {if(borcAktif.equals("1"))
                {String kayitAlt4=GameUtils.decrement(borcSay);

                    // On the settling step the whole group is cleared to "0-0-0-0", so the same
                    // credit is never settled twice. On other steps only slot 3 is replaced and
                    // the other slots stay as they were.
                    if(kayitAlt4.equals("0"))
                    {String satir6=GameUtils.replaceField(satir1,"#",25,"0-0-0-0");

                        saveSetting(tag1, satir6);

                        GameUtils.logError("KREDİ >>> "+satir6);
                        String bildirim;
                        int index;

                        // Direction "AL" passes the amount to adjustStoredValue in "SIL" mode,
                        // with a red bank image and a minus sign. Every other direction uses
                        // "EKLE" mode with a plus sign. The amount string is passed on as stored,
                        // without parsing.
                        if(borcYon.equals("AL"))
                        {
                            adjustStoredValue("SIL", "oyuncu_toplam_para", borcMiktar);
                            bildirim="( "+ayrac1+" ) "+getResources().getString(R.string.kredi6258791205_box2)+"\n-"+GameUtils.formatNumber(borcMiktar)+" "+currencySymbol;
                            index=R.drawable.banka_bina_red;
                        }
                        else
                        {
                            adjustStoredValue("EKLE", "oyuncu_toplam_para", borcMiktar);
                            bildirim="( "+ayrac1+" ) "+getResources().getString(R.string.kredi6258791205_box1)+"\n+"+GameUtils.formatNumber(borcMiktar)+" "+currencySymbol;
                            index=R.drawable.savas_ekran_para;
                        }
                        addNotification(index,bildirim);
                    }
                    else
                    {String satir6=GameUtils.replaceField(alt5,"-",3, kayitAlt4);
                        String satir7=GameUtils.replaceField(satir1,"#",25,satir6);

                        saveSetting(tag1, satir7);
                        GameUtils.logError("KREDİ >>> "+satir7);
                    }
                }
                }
            }
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs two independent phases, each in its own try, so a failure in the first does not block
     * the second. First, each of the five "sanayi_stok" slots whose field 0 is "DEVAM" has its
     * field 1 counter lowered by one; at zero the slot becomes "TAMAM" and a notification shows
     * fields 7 and 4. Second, by random chance, an AI country in state "DURUM1" offers to buy from
     * a random finished slot through a full-screen dialog.
     */
    private void updatePremiumProduction()
    { try
    {
        try
        {
            for(int i=1;i<=5;i++)
            {
                String Satir1=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("sanayi_stok"+i, "0#0#0#0#0#0#0#0#0#0");
                String alt1=GameUtils.getField(Satir1, 0);
                String alt2=GameUtils.getField(Satir1, 1);
                String alt3=GameUtils.getField(Satir1, 4);
                String alt4=GameUtils.getField(Satir1, 7);

                // Worked: a slot "DEVAM#3#..." becomes "DEVAM#2#...", then "DEVAM#1#...", and on
                // the next call "TAMAM#0#..." with the completion message. Slots whose counter is
                // zero or less are left as they are.
                if(alt1.equals("DEVAM") && Long.parseLong(alt2)>0)
                {
                    long toplamOran=Long.parseLong(alt2)-1;

                    if(toplamOran==0)
                    {
                        try
                        {
                            String Satira=GameUtils.replaceField(Satir1,"#",0,"TAMAM");
                            Satira=GameUtils.replaceField(Satira,"#",1, String.valueOf(0));

                            saveSetting("sanayi_stok"+i,Satira);
                            addNotification(R.drawable.state_zap2,getResources().getString(R.string.san_msg_tm)+"\n"+alt4+" ➞ "+alt3+" "+getResources().getString(R.string.sadece_adet));
                        }
                        catch (Exception E)
                        {
                            GameUtils.logError(E.getMessage());
                        }
                    }
                    else
                    {
                        try
                        {String Satira=GameUtils.replaceField(Satir1,"#",1, String.valueOf(toplamOran));
                            saveSetting("sanayi_stok"+i,Satira);
                        }
                        catch (Exception E)
                        {
                            GameUtils.logError(E.getMessage());
                        }
                    }
                }
            }
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }

        try
        {
            int RandomUlkeNo=GameUtils.randomInt(1,100);
            int RandomSanayiNo=GameUtils.randomInt(1,5);
            int minRandomX=GameUtils.randomInt(1,100);

            // Only draws above 86 go on to build an offer; lower draws end the method with no
            // dialog.
            if(minRandomX<=86)
            {
                return;
            }

            // The offer texts use "oyuncu_sembol" with a default of "TL", unlike the "@" default
            // used by the patrol reward.
            String pazar=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_sembol", "TL");
            String Satir1=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE"+RandomUlkeNo, "");
            String alt1=GameUtils.getField(Satir1, 0);
            String alt6=GameUtils.getField(Satir1, 6);
            String alt4=GameUtils.getField(Satir1, 10);
            String alt10=GameUtils.getField(Satir1, 17);

            String Satir2=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("sanayi_stok"+RandomSanayiNo, "0#0#0#0#0#0#0#0#0#0");
            String sanAltA=GameUtils.getField(Satir2, 0);
            String sanAltB=GameUtils.getField(Satir2, 2);
            String sanAltC=GameUtils.getField(Satir2, 3);
            String sanAltD=GameUtils.getField(Satir2, 4);
            String sanAltE=GameUtils.getField(Satir2, 7);

            // The offer needs the chosen country's field 10 to be "YAPAYZEKA" and its field 17 to
            // be "DURUM1", which updateDisasters can replace. The chosen slot must also be
            // "TAMAM" with a positive quantity in field 4.
            if(alt4.equals("YAPAYZEKA") && alt10.equals("DURUM1") && sanAltA.equals("TAMAM") && Integer.parseInt(sanAltD)>0)
            {
                // The quantity bought is drawn between 1 and the stock held in field 4.
                int sanayiAdedi= GameUtils.randomInt(1, Integer.parseInt(sanAltD));

                Dialog d=new Dialog(Activity_oyun_ekran.this,R.style.Tema_Tam_Ekran);
                d.requestWindowFeature(1);
                d.setContentView(R.layout.custom_gelen_agir_sanayi);
                // The dialog cannot be cancelled, so it closes only through the two button
                // handlers wired below.
                d.setCancelable(false);

                ImageView r1=d.findViewById(R.id.xml_gelen_ep22_res1);
                ImageView r2=d.findViewById(R.id.xml_gelen_ep22_res2);
                TextView t1 =d.findViewById(R.id.xml_gelen_ep22_text1);
                TextView t2 =d.findViewById(R.id.xml_gelen_ep22_text2);
                TextView t3 =d.findViewById(R.id.xml_gelen_ep22_text3);
                TextView t4 =d.findViewById(R.id.xml_gelen_ep22_text4);
                TextView t5 =d.findViewById(R.id.xml_gelen_ep22_text5);
                ImageButton y1=d.findViewById(R.id.xml_gelen_ep22_buton1);
                ImageButton n1=d.findViewById(R.id.xml_gelen_ep22_buton2);

                try
                {
                    // Drawable names are built from field 6 of the country and from field 3 of the
                    // slot plus one, then resolved with getIdentifier. A failure in this block is
                    // logged, and the texts below are still filled.
                    String sanResim1 = "border_hd_"+alt6;
                    int sagur1 = getResources().getIdentifier(sanResim1, "drawable", getPackageName());
                    Glide.with(Activity_oyun_ekran.this).load(sagur1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(r1);
                    int Rasgele=Integer.parseInt(sanAltC)+1;

                    String sanResim2 = "sanayi_foto_ee" + Rasgele;
                    int sagur2 = getResources().getIdentifier(sanResim2, "drawable", getPackageName());
                    Glide.with(Activity_oyun_ekran.this).load(sagur2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(r2);
                }
                catch (Exception E)
                {
                    GameUtils.logError(E.getMessage());
                }

                try
                {
                    t1.setText(TextUtils.concat(
                            GameUtils.styledText(getResources().getString(R.string.san_sozles)+"", "#a02128", 0.9f),
                            "\n",
                            GameUtils.styledText("( "+alt1+" )", "#282828", 0.9f)
                    ));
                }
                catch (Exception E)
                {
                    GameUtils.logError(E.getMessage());
                }

                try
                {
                    t2.setText(TextUtils.concat(
                            GameUtils.styledText(alt1+", "+getResources().getString(R.string.ticaret_gelen1), "#282828", 0.9f),
                            "\n",
                            GameUtils.styledText(sanAltE+" ("+sanayiAdedi+"x)", "#154889", 0.9f)
                    ));
                }
                catch (Exception E)
                {
                    GameUtils.logError(E.getMessage());
                }

                // Worked price: a unit price of 5000 in field 2 and a quantity of 4 give 20000. A
                // markup draw of 3 gives 3*20000/100 = 600 profit, shown in t4, and a total of
                // 20600, shown in t3 and passed to sellIndustryStock. Integer division drops any
                // fraction of the markup.
                long sanayiSi2 = Long.parseLong(sanAltB)*sanayiAdedi;
                int sanayiSi3 = GameUtils.randomInt(1, 7);

                long sanayiSi5 = sanayiSi3*sanayiSi2/100;
                long sanayiSi6 = sanayiSi2+sanayiSi5;

                // Shown as available stock over chosen quantity, for example "9/4".
                String sanayiSi7 = sanAltD+"/"+sanayiAdedi;

                t3.setText(TextUtils.concat(
                        getResources().getString(R.string.ticaret_gelen2),
                        sanayiSi7,"\n",
                        getResources().getString(R.string.para),
                        GameUtils.formatNumber(String.valueOf(sanayiSi6))," ",pazar
                ));

                t4.setText(TextUtils.concat(
                        getResources().getString(R.string.top_kar),
                        GameUtils.formatNumber(String.valueOf(sanayiSi5))," ",pazar
                ));

                try
                {
       		    	String materyal4_1=GameUtils.formatNumber(String.valueOf(sanayiSi2));
        		    String materyal4_2=getResources().getString(R.string.sana_fiyat_son);

        		    t5.setText(TextUtils.concat(
        		    		GameUtils.styledText(getResources().getString(R.string.ticaret_eklenme)+"\n", "#f0e9ee", 0.9f),
            					GameUtils.styledText(materyal4_2 + materyal4_1 + " " + pazar, "#f7ba0b", 0.9f)
        		               ));
                }
                catch (Exception E)
                {
                    GameUtils.logError(E.getMessage());
                }

                // The lambdas capture the slot number, quantity, total and dialog, so
                // sellIndustryStock receives exactly the values the dialog displays.
                y1.setOnClickListener(vZeugma -> sellIndustryStock(RandomSanayiNo,sanayiAdedi,sanayiSi6,d,vZeugma));
                n1.setOnClickListener(vZeugma -> dismissDialogMedium(d,vZeugma));

                d.show();
            }
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }
    }
    catch (Exception e)
    {
        GameUtils.logError(e.getMessage());
    }
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException, so an unknown name yields "-" instead of an exception. Strings
     * that are found come back upper-cased in the default locale.
     */
    private String getStringResourceByName(String aString)
    {
        try
        {
            String packageName = getPackageName();
            int resId = getResources().getIdentifier(aString, "string", packageName);
            return getResources().getString(resId).toUpperCase();
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
            return "-";
        }
    }

    /**
     * The three option handlers differ only in the number 14, 15 or 16 they pass to
     * saleAzimuthInfo. Each one ignores a tap that comes within 400 ms of the last recorded tap.
     */
    private void onOption14Click(Dialog d,int Adet1,View v)
    {
        try
        {
            // lastClickTime is static, so this window is shared by every handler in the class and
            // by all instances. A tap on one button therefore also blocks a tap on another button
            // for the same time.
            if(SystemClock.elapsedRealtime()-lastClickTime<400){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            acceptConstructionOffer(d, Adet1,14);
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }
    }

    private void onOption15Click(Dialog d,int Adet1,View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime()-lastClickTime<400){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            acceptConstructionOffer(d, Adet1,15);
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }
    }

    private void onOption16Click(Dialog d,int Adet1,View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime()-lastClickTime<400){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            acceptConstructionOffer(d, Adet1,16);
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Uses a longer 640 ms window, then closes the dialog and opens "Activity_ulkeguvenlik" by
     * name.
     */
    private void onUlkeGuvenlikAccessClick(Dialog d,View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime()-lastClickTime<640){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            d.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_ulkeguvenlik");
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }
    }

    /**
     * When GameUtils.edition[0] is "PREMIUM", the dialog is dismissed and "Activity_ortak1"
     * is opened. Otherwise a ReportDialog is shown and the current dialog stays open.
     */
    private void onOrtakAccessClick(Dialog d,View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime()-lastClickTime<640){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            // The timestamp is updated before this check, so a non-premium tap still starts a new
            // 640 ms window.
            try
            {
 		    	if(GameUtils.edition[0].equals("PREMIUM"))
                {
                    d.dismiss();
                    GameUtils.openActivity(this, getPackageName(),"Activity_ortak1");
                }
                else
                {
                    new ReportDialog(this, getResources()).show();
                }
            }
            catch (Exception e)
            { GameUtils.logError(e.getMessage());
            }
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Uses the same premium gate and debounce as onOrtakAccessClick, but opens "Activity_borsa".
     */
    private void onBorsaAccessClick(Dialog d,View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime()-lastClickTime<640){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            try
            {
 		    	if(GameUtils.edition[0].equals("PREMIUM"))
                {
                    d.dismiss();
                    GameUtils.openActivity(this, getPackageName(),"Activity_borsa");
                }
                else
                {
                    new ReportDialog(this, getResources()).show();
                }
            }
            catch (Exception e)
            { GameUtils.logError(e.getMessage());
            }
        }
        catch (Exception e)
        { GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Raises the "dunya_hiddet" counter by 1 to 3 whenever a draw from 1 to 200 is at most 15.
     * updateDisasters reads this counter and resets it to "0" once it reaches 100. Worked:
     * starting at 98, a hit with an increase of 2 stores 100.
     */
    private void updateWorldEvents()
    {
        try
        {
            int dunyaKaos=GameUtils.randomInt(1,200);

            if(dunyaKaos<=15)
            {
                // A non-numeric stored counter throws here, and the call is logged with no change
                // saved.
                long FiyatUretimHesap1=Long.parseLong(getSharedPreferences("dat7756396242", MODE_PRIVATE)
                        .getString("dunya_hiddet", "0"));

                FiyatUretimHesap1+=GameUtils.randomInt(1,3);
                saveSetting("dunya_hiddet", String.valueOf(FiyatUretimHesap1));
            }
        }
        catch (Exception e)
        {
            GameUtils.logError(e.getMessage());
        }
    }


/*
 * Runs the main game screen's per-turn world rules and its pop-up dialogs, all backed by one
 * SharedPreferences file that holds the player's money, happiness, world date, factory slots and
 * 100 region records stored as "#"-separated strings. The turn helpers advance the date, move the
 * factory countdown, randomly raise AI regions' counters and check the win and loss limits; a win
 * or loss starts Activity_oyun_son with CLEAR_TOP and no transition. The dialog handlers share one
 * static click timestamp, so a click closer to the previous one than that handler's window is
 * ignored. Each handler stores its change, refreshes the screen, then closes the dialog and shows
 * a toast.
 */

    public TextView button_money;
    public TextView button_oylama;

    /**
     * Currency suffix appended after every formatted amount in the reward toasts, e.g. "+1,000 $".
     */
    public String birim ="$";

    /**
     * Reads money and happiness as text and parses them to long; a value that fails to parse skips
     * both checks, and the error is only reported. The two checks are independent, so both end
     * screens can be started in one call.
     */
    private void checkLossConditions()
     {
         try{

             SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
             String para_toplam = settings.getString("oyuncu_toplam_para","0");
             String oyun_mod = settings.getString("oyuncu_mutluluk","0");
             long parametre_sayi_toplam_para = Long.parseLong(para_toplam);
             long parametre_sayi_mutluluk = Long.parseLong(oyun_mod);


             // Strict comparison: exactly -20000000 keeps the game going, while -20000001 ends it
             // with the "oyun_son_para" result.
             if(parametre_sayi_toplam_para < -20000000)
             {
                 try{
                     //tamamen iflas
                     Intent i = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                     i.putExtra("son_durum1","oyun_son_para");
                     i.putExtra("son_durum2","YOK");
                     i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     startActivity(i);
                     overridePendingTransition(0, 0);

                 }catch(Exception err){GameUtils.logError(err.getMessage());}
             }

             // Happiness 0 is still allowed; only a negative value ends the game.
             if(parametre_sayi_mutluluk < 0)
             {
                 try{
                     //mutluluk tükendi
                     Intent i = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                     i.putExtra("son_durum1","oyun_son_mutluluk");
                     i.putExtra("son_durum2","YOK");
                     i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     startActivity(i);
                     overridePendingTransition(0, 0);
                 }catch(Exception err){GameUtils.logError(err.getMessage());}
             }


         }catch(Exception err){GameUtils.logError( err.getMessage());}
     }


   /**
    * Raises AI ownership counters in a random spread of regions. The outer draw must exceed 64,
    * then each of the 100 regions needs its own draw above 78. Only regions marked "YAPAYZEKA" in
    * field 10 whose field 13 is not "100" are changed.
    */
   private void updateWorldRankings()
    {
        try{

            int sans = GameUtils.randomInt(1, 100);
            if(sans>64) {
                //ülke bazlı işlemler
                SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                for(int uy=1;uy<=100;uy++)
                {
                    sans = GameUtils.randomInt(1, 100);
                    if(sans>78) {
                        //sıra 78 üzerinde çıkmışsa
                        String ULKE = settings.getString("oyunULKE" + uy,"");
                        String siralama = GameUtils.getField(ULKE, 10);
                        String durum1 = GameUtils.getField(ULKE, 13);
                        String stk = GameUtils.getField(ULKE, 29);

                        if(siralama.equals("YAPAYZEKA") && !durum1.equals("100"))
                        {
                            // Worked case: field 29 = "5-3-8-...", stkSira = 2, siraArtis = 4
                            // gives index 1, 3 + 4 = 7, and field 29 becomes "5-7-8-...". The dash
                            // list needs at least 10 entries, because stkSira - 1 can reach index
                            // 9.
                            int siraArtis = GameUtils.randomInt(2, 14);
                            //yapay zekayı kaç sıra kadar artıralım?
                            int stkSira = GameUtils.randomInt(1, 10);
                            String yeniSira = GameUtils.getSubField(stk, stkSira - 1);
                            yeniSira = String.valueOf(siraArtis + Long.parseLong(yeniSira));
                            stk = GameUtils.replaceField(stk, "-", stkSira - 1, yeniSira);
                            // The changed dash list goes back into field 29 of the "#" record
                            // before saving; saving only stk would leave the region unchanged.
                            ULKE = GameUtils.replaceField(ULKE, "#", 29, stk);

                            //kaydet
                            saveSetting("oyunULKE" + uy, ULKE);
                        }
                    }
                }
                //ülke bazlı işlemler
            }


        }catch(Exception err){  GameUtils.logError(err.getMessage()); }
    }

   /**
    * Counts down a pending factory order stored as "days#slot#amount" in sys_day_envanter and
    * credits it when the count reaches zero. A stored days value of 0 means nothing is pending, so
    * the method changes nothing.
    */
   private void updateBuildings()
    {
        try{
            //day_system
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String fabrika_detaylar = settings.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String gunler = settings.getString("sys_day_envanter","0#0#0");

            String gunsay = GameUtils.getField(gunler,0);
            String sira = GameUtils.getField(gunler,1);
            String uret = GameUtils.getField(gunler,2);

            // The slot's current count is read before the countdown, so an out-of-range slot index
            // in sira fails here and leaves both stored values as they were.
            String sayi_u = GameUtils.getField(fabrika_detaylar,Integer.parseInt(sira));
            long gun = Long.parseLong(gunsay);
            if(gun>0)
            {
                gun-=1;
                // Worked case: "3#2#50" is stored back as "2#2#50", then "1#2#50". On the next
                // call gun reaches 0, so 50 is added to slot 2 of fabrika_detaylar and the order
                // resets to "0#0#0".
                if(gun==0)
                {
                    //görev ürettin
                    addToStoredCounter("gorev_zep_urun",Integer.parseInt(uret));
                    //görev ürettin

                    //üretimi işleyelim öyleyse
                    long sayi = Long.parseLong(sayi_u);
                    sayi+=Long.parseLong(uret);
                    String yeni_parca = String.valueOf(sayi);
                    //yeni_parca'yı sisteme işleyelim
                    fabrika_detaylar = GameUtils.replaceField(fabrika_detaylar,"#",Integer.parseInt(sira),yeni_parca);
                    //yeni_parca'yı sisteme işleyelim
                    SharedPreferences settings2 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // The new factory totals and the cleared order go into one editor, so the
                    // stored counts and the reset are applied together.
                    SharedPreferences.Editor editor = settings2.edit();
                    editor.putString("fabrika_detaylar",fabrika_detaylar);
                    editor.putString("sys_day_envanter","0#0#0");
                    editor.apply();
                    //bildirim
                    addNotification(R.drawable.state_zap4,getResources().getString(R.string.uret_msg));
                    //bildirim


                }
                else
                {
                    //bekletmeye devam
                    gunler = GameUtils.replaceField(gunler,"#",0,String.valueOf(gun));
                    SharedPreferences settings2 = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings2.edit();
                    editor.putString("sys_day_envanter",gunler);
                    editor.apply();
                    //bekletmeye devam
                }


            }


        }catch(Exception err){GameUtils.logError(err.getMessage());}
    }

        /**
         * Counts regions whose field 10 is "FETIH" across slots 1 to 100 and starts the win screen
         * at 69 or more. Missing regions read as "HATA" and are never counted.
         */
        private void checkWinByRegions()
        {
            try{

                SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                int fetihlerim = 0;
                for(int uy=1;uy<=100;uy++)
                {
                    String ULKE = settings.getString("oyunULKE" + uy,"HATA");
                    String uyd = GameUtils.getField(ULKE, 10);
                    if(uyd.equals("FETIH"))
                    {
                        fetihlerim++;
                    }
                }

                if(fetihlerim>=69)
                {
                    Intent i = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                    i.putExtra("son_durum1","kazan");
                    i.putExtra("son_durum2","YOK");
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                }

            }catch(Exception err){GameUtils.logError(err.getMessage());}
        }

    /**
     * Adds one to dunya_tarih, the world date that checkTimeWin compares with the time limit. The
     * value is stored as text, so a value that fails to parse is reported and the date does not
     * change.
     */
    private void prepareDailyUpdate()
    {
        try{
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String tarihhh = settings.getString("dunya_tarih","0");
            long tiki = Long.parseLong(tarihhh);
            tiki+=1;
            tarihhh = String.valueOf(tiki);
            settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("dunya_tarih",tarihhh);
            editor.apply();
        }catch(Exception err){GameUtils.logError(err.getMessage());}
    }

    /**
     * Adds a smaller random boost to one random region's field 16 dash list on a draw above 80.
     * Only the first three entries can change, by 1 to 3. Example: field 16 = "4-0-2", stkSira =
     * 3, siraArtis = 2 gives "4-0-4".
     */
    private void updatePremiumRanking()
     {
         try{
             //yapay zekanın dağılım sistemi
             int sans = GameUtils.randomInt(1, 100);
             if(sans>80)
             {
                 int ulke = GameUtils.randomInt(1, 100);
                 SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                 String ULKE = settings.getString("oyunULKE" + ulke, "");
                 String nm = GameUtils.getField(ULKE,0);
                 String siralama = GameUtils.getField(ULKE,10);
                 String durum1 = GameUtils.getField(ULKE,13);
                 String stk = GameUtils.getField(ULKE,16);

                 if(siralama.equals("YAPAYZEKA") && !durum1.equals("100"))
                 {
                     int siraArtis = GameUtils.randomInt(1,3);
                     //yapay zekayı kaç sıra kadar artıralım?
                     int stkSira = GameUtils.randomInt(1,3);
                     String yeniSira = GameUtils.getSubField(stk,stkSira-1);
                     yeniSira = String.valueOf(siraArtis+Long.parseLong(yeniSira));
                     stk = GameUtils.replaceField(stk,"-",stkSira-1,yeniSira);
                     //yeni stk değeri ülke de ayarlandı
                     ULKE = GameUtils.replaceField(ULKE,"#",16,stk);
                     //ülke kaydedelim
                     saveSetting("oyunULKE" + ulke, ULKE);
                     //kaydettik

                     //habere dökelim
                     int sansbingul = GameUtils.randomInt(1,100);
                     // A boost becomes news only on a second draw above 39. The "11111"
                     // placeholder in med_msg is replaced by the region name from field 0.
                     if(sansbingul>39)
                     {
                         String info = getResources().getString(R.string.med_msg);
                         info = info.replace("11111",nm);
                         addNotification(R.drawable.med_bina,info);

                     }
                     //habere dökelim

                 }

             }

         }catch(Exception err){GameUtils.logError(err.getMessage());}
     }

   /**
    * A win by time limit. An oyun_mod_durum of "0" means no limit is set and the check is skipped.
    * Otherwise the game is won once the world date reaches the limit, e.g. date 120 against limit
    * 120.
    */
   private void checkTimeWin()
    {
        try {
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String teleferik_ip = settings.getString("dunya_tarih", "0");
            String teleferik_port = settings.getString("oyun_mod_durum", "0");
            if (!teleferik_port.equals("0")) {
                // Integer.parseInt is used here, unlike the long parsing elsewhere. A date or
                // limit beyond the int range throws, and the error is only reported.
                int teleferik_tarih = Integer.parseInt(teleferik_ip);
                int uzaklik = Integer.parseInt(teleferik_port);
                if (teleferik_tarih >= uzaklik) {
                    try {
                        //oyun kazanıldı
                        Intent i = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                        i.putExtra("son_durum1", "kazan");
                        i.putExtra("son_durum2", "YOK");
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        overridePendingTransition(0, 0);
                    }catch(Exception err){GameUtils.logError(err.getMessage());}
                }
            }
        }catch(Exception err){GameUtils.logError(err.getMessage());}
    }



    /**
     * Shortest throttle window, 240 ms; otherwise it only closes the dialog.
     */
    private static void dismissDialogThrottled2(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 240) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }



    /**
     * Builds the full-screen world-news dialog. It sets the newspaper choice from haberler_gazete,
     * where "0" checks the first option and anything else checks the second. It fills the list
     * from the two parallel lists and wires the radio group and the close button to handlers in
     * this class.
     */
    private void showWorldNewsDialog()
    {
        try{
            Dialog dialog = new Dialog(Activity_oyun_ekran.this,R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dunya_haberler);
            dialog.setCancelable(true);

            ImageButton xml_kapat = dialog.findViewById(R.id.xml_world_haber_kapat);
            ImageView xml_resim = dialog.findViewById(R.id.xml_world_haber_gzt);
            RadioGroup xml_radio = dialog.findViewById(R.id.xml_world_haber_radio);
            RadioButton xml_sec1 = dialog.findViewById(R.id.xml_world_haber_sec1);
            RadioButton xml_sec2 = dialog.findViewById(R.id.xml_world_haber_sec2);
            ListView xml_liste = dialog.findViewById(R.id.xml_world_haber_liste);

            int RES_AB = R.drawable.gazete_ab_res;

            try{

                Glide.with(this)
                        .load(RES_AB)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.drawable.resim_hata)
                        .into(xml_resim);

            }catch(Exception err){GameUtils.logError(err.getMessage());}


            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String pb = settings.getString("haberler_gazete", "0");

            if(pb.equals("0"))
            {
                xml_sec1.setChecked(true);
                xml_sec2.setChecked(false);
            }
            else
            {
                xml_sec1.setChecked(false);
                xml_sec2.setChecked(true);

            }

            // An empty list hides the ListView instead of showing an empty adapter. A null list
            // throws, and the outer catch reports the error without showing the dialog.
            if(notificationIcons.size()>0)
            {
                //haber listesini doldur, en yenisi üstte
                xml_liste.setVisibility(View.VISIBLE);
                String[] gar_isimleri = {"hp_res", "hp_ad"};
                int[] editTextIDs = { R.id.xml_gazete_hbr_solo_res, R.id.xml_gazete_hbr_solo_detay };

                List<HashMap<String, String>> fillMaps = new ArrayList<>();

                for(int y=0;y<notificationIcons.size();y++)
                {
                    String resid = Integer.toString(notificationIcons.get(y));
                    String n_ad = notificationTexts.get(y);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("hp_res",resid);
                    map.put("hp_ad",n_ad);
                    fillMaps.add(map);
                }
                // The rows are built in stored order and then reversed, so the last entry added to
                // notificationIcons appears first.
                Collections.reverse(fillMaps);

                SimpleAdapter simpleAdapter = new SimpleAdapter(getBaseContext(), fillMaps, R.layout.gazete_solo, gar_isimleri, editTextIDs);
                xml_liste.setAdapter(simpleAdapter);
            }
            else
            {
                xml_liste.setVisibility(View.GONE);
            }



            xml_radio.setOnCheckedChangeListener((group, checkedId) -> selectNewspaperOption(xml_sec1, xml_sec2, group, checkedId));


            xml_kapat.setOnClickListener(button -> dismissDialog2(dialog, button));


            dialog.show();}catch(Exception err){GameUtils.logError( err.getMessage());}
    }

    /**
     * Applies a reward from a dialog. It passes textResource to appendFreeCode, adds amount to the
     * stored money and redraws the screen, then shows the formatted gain and closes the dialog. An
     * exception at any step leaves the dialog open and keeps any changes already made.
     */
    private void applyDealReward(Dialog dialog, String textResource, String amount) {
        try {

            appendFreeCode(textResource);

            adjustStoredValue("EKLE","oyuncu_toplam_para", amount);
            refreshScreen();

            String info = getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(amount) + " " + birim;
            showToast(info, R.drawable.resim_uygun);

            dialog.dismiss();

        } catch (Exception e) {
            GameUtils.logError( e.getMessage());
        }
    }

    /**
     * Starts a fake progress bar and grants the reward only when its animation ends. Until then
     * both buttons are disabled and dimmed, so the reward cannot be claimed twice. The mode picks
     * what is stored besides the money. A mode outside 1 to 4 grants nothing and leaves the dialog
     * open with its buttons disabled.
     */
    private void onSingleConfirmAccept(ProgressBar progressBar, Button dismissButton, Button confirmButton, int mode, int reward, int mapRow, int mapColumn, Dialog dialog, String displayName, int regionId, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                // Tüm butonları pasifleştir
                progressBar.setVisibility(View.VISIBLE);
                dismissButton.setEnabled(false);
                confirmButton.setEnabled(false);
                dismissButton.setAlpha(0.4f);
                confirmButton.setAlpha(0.4f);

                // Progress bar animasyonunu başlat
                final ObjectAnimator progressAnimation = ObjectAnimator.ofInt(progressBar, "progress", 100);
                // The fill time is random, between 1500 and 4300 ms, so each offer takes a
                // different time to finish.
                progressAnimation.setDuration(GameUtils.randomInt(1500, 4300));
                progressAnimation.start();

                // Animasyon tamamlandığında çalışacak Listener
                progressAnimation.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {

                            switch (mode) {
                                // Besides the money, mode 1 writes mapColumn into field 13 of
                                // region mapRow. Field 13 is the same field the AI spread helpers
                                // check for "100", so storing 100 there removes the region from
                                // their boosts.
                                case 1:
                                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(reward));
                                    SharedPreferences sharedPreferencesFarz = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                                    String UKEFarz = sharedPreferencesFarz.getString("oyunULKE" + mapRow, "HATA");
                                    UKEFarz = GameUtils.replaceField(UKEFarz, "#", 13, String.valueOf(mapColumn));
                                    saveSetting("oyunULKE" + mapRow, UKEFarz);
                                    refreshScreen();
                                    dialog.dismiss();
                                    String infoFarz = getResources().getString(R.string.tek975261745_son_kabul) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(reward)) + " " + birim;
                                    showToast(infoFarz, R.drawable.savas_ekran_para);
                                    break;

                                // Modes 2 and 3 only add money; they differ in the message, where
                                // displayName replaces the "11111" placeholder.
                                case 2:
                                    //Teknolojik yardım
                                    GameUtils.logError("teknoloji");
                                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(reward));
                                    refreshScreen();
                                    dialog.dismiss();
                                    String infoTek = getResources().getString(R.string.tek975261745_son_tekno).replace("11111", displayName) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(reward)) + " " + birim;
                                    showToast(infoTek, R.drawable.savas_ekran_para);
                                    break;

                                case 3:
                                    //Lojistik Destek
                                    GameUtils.logError("lojistik");

                                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(reward));
                                    refreshScreen();
                                    dialog.dismiss();
                                    String infoLoj = getResources().getString(R.string.tek975261745_son_destek).replace("11111", displayName) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(reward)) + " " + birim;
                                    showToast(infoLoj, R.drawable.savas_ekran_para);
                                    break;
                                // Mode 4 stores regionId in the first field of patent_durum, whose
                                // default "0#0#0#0" has four fields.
                                case 4:
                                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(reward));
                                    SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                                    String patent_durum = sharedPreferences.getString("patent_durum", "0#0#0#0");
                                    patent_durum = GameUtils.replaceField(patent_durum, "#", 0, String.valueOf(regionId));
                                    saveSetting("patent_durum", patent_durum);
                                    refreshScreen();
                                    dialog.dismiss();

                                    String infoYir = getResources().getString( R.string.tek975261745_son_kabul) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(reward)) + " " + birim;
                                    showToast(infoYir, R.drawable.savas_ekran_para);

                            }


                        }catch(Exception err){GameUtils.logError(err.getMessage());}
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

            }catch(Exception err){GameUtils.logError(err.getMessage());}



        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same as dismissDialogThrottled2 but with a 450 ms window.
     */
    private static void onSingleConfirmCancel(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Closes the dialog and shows a failure toast, with no change to stored values.
     */
    private void onFriendshipReject(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            String info = getResources().getString(R.string.dostluk5967155724_son2);
            showToast(info, R.drawable.resim_hata);

        } catch (Exception e) {
            GameUtils.logError( e.getMessage());
        }
    }

    /**
     * Grants the reward, then marks the region by writing "DURUM1" into field 17 of its record.
     * The region record is saved before refreshScreen, so the redraw already shows the new state.
     * With a 550 ms window, this has the longest throttle.
     */
    private void onFriendshipAccept(int reward, int regionId, Dialog dialog, View view) {

        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 550) return;
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                adjustStoredValue("EKLE","oyuncu_toplam_para", String.valueOf(reward));

                SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String ULKE = sharedPreferences.getString("oyunULKE" + regionId, "HATA");
                //durum
                ULKE = GameUtils.replaceField(ULKE, "#", 17, "DURUM1");
                saveSetting("oyunULKE" + regionId, ULKE);
                //yeniden ekranı tazele
                refreshScreen();
                dialog.dismiss();

                String info = getResources().getString(R.string.dostluk5967155724_son1);
                showToast(info, R.drawable.resim_uygun);

            } catch (Exception e) {
                GameUtils.logError( e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.logError( e.getMessage());
        }
    }

    /**
     * Closes the dialog, then opens a screen by class name inside this package through
     * GameUtils.openActivity. The two navigation handlers that follow work the same way, each with
     * the same 540 ms throttle.
     */
    private void dismissAndOpenProtections(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_korumalar");

        } catch (Exception e) {
            GameUtils.logError( e.getMessage());
        }
    }

    private void dismissAndOpenDefense(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_savunma");


        } catch (Exception e) {
            GameUtils.logError( e.getMessage());
        }
    }

    private void dismissAndOpenSecret(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_gizli");

        } catch (Exception e) {
            GameUtils.logError( e.getMessage());
        }
    }

    /**
     * Only a user whose GameUtils.edition[0] is "PREMIUM" can open this screen. Others get a
     * ReportDialog over the dialog, which stays open. The throttle timestamp is updated in both
     * cases.
     */
    private void dismissAndOpenCaptivity(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            if (GameUtils.edition[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameUtils.openActivity(this, getPackageName(), "Activity_hapis");
                } catch (Exception err) {
                    GameUtils.logError(err.getMessage());
                }
            } else {
                try {
                    new ReportDialog(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources()).show();
                } catch (Exception err) {
                    GameUtils.logError(err.getMessage());
                }
            }

        } catch (Exception e) {
            GameUtils.logError( e.getMessage());
        }
    }


    /**
     * Same premium gate as the captivity handler, opening Activity_polis for premium users and the
     * ReportDialog for everyone else.
     */
    private void onPoliceClick(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            if (GameUtils.edition[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameUtils.openActivity(this, getPackageName(), "Activity_polis");
                } catch (Exception err) {
                    GameUtils.logError(err.getMessage());
                }
            } else {
                try {
                    new ReportDialog(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources()).show();
                } catch (Exception err) {
                    GameUtils.logError(err.getMessage());
                }
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

/*
 * Runs the daily turn and several dialog actions of a country-management game inside one Android
 * activity. All game state lives as strings in a single private SharedPreferences file, and
 * multi-value records are packed into '#'-joined strings that are read with GameUtils.getField and
 * rewritten with GameUtils.replaceField. loadAllState drives a fixed sequence of updaters. It
 * then gates AI actions on a stored resolution record and the premium steps on the license, and
 * finishes by checking for game end and redrawing. Dialog click handlers share one static
 * timestamp for debouncing and roll random outcomes. Messages for the player are queued through
 * addNotification into two parallel lists.
 */
    /**
     * addNotification fills this with drawable ids, index-aligned with the messages in
     * notificationTexts.
     */
    public List<Integer> notificationIcons;
    /**
     * Holds notification texts, where entry i belongs to the icon at the same index in
     * notificationIcons.
     */
    public List<String> notificationTexts;

    /**
     * The order matters. applyDailyTotals folds the stored daily values into the totals, and
     * processLoanPayment runs after it, so a repayment is taken from the already updated money
     * total. An exception anywhere in this outer sequence skips every later step, including
     * checkGameEnd and refreshScreen.
     */
    private void loadAllState()
    {
        try
        {
            prepareDailyUpdate();
            updateDailyIncome();
            updateDailyPopulation();
            updateDailyHappiness();
            applyDailyTotals();
            updateDailyExpenses();
            processLoanPayment();
            updateDailyTrade();
            updateDailyProduction();
            updateArmy();
            updateBuildings();
            updateInvestments();
            updateWorldCountries();
            updateDiplomacy();
            checkRebellion();
            updateNewsEvents();
            updateWorldEvents();
            updateWorldRankings();
            updateAllies();
            updateEnemies();
            updateSanctions();
            updateResearch();
            updateTechnology();
            updateInfrastructure();
            updatePublicInstitutions();
            updateDisasters();
            updateElections();
            updateTourism();
            updateMissions();
            updateDebt();
            updateSpies();

            // An active UN resolution can block AI attacks, weapon purchases or agent activity
            try
            {
                // The default record has "YOK" in field 0, so with no stored resolution none of
                // the three AI groups is blocked.
                String bm_durum = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String karar = GameUtils.getField(bm_durum,0);
                String engel = GameUtils.getField(bm_durum,2);
                // Field 2 holds a single code, so an active resolution blocks at most one of the
                // three groups: 1 for attacks, 2 for weapon purchases, 3 for spy missions and
                // sabotage.
                if(karar.equals("DEVAM") && engel.equals("1"))
                {
                    GameUtils.logError("Yapayzeka T\u00fcm Sald\u0131r\u0131lar Engelleme Yap\u0131ld\u0131.");
                }
                else
                {
                    runAiLandAttacks();
                    runAiNavalAttacks();
                    runAiAirAttacks();
                    runAiMissileAttacks();
                    runAiRebellionAttacks();
                    runAiBorderAttacks();
                }
                if(karar.equals("DEVAM") && engel.equals("2"))
                {
                    GameUtils.logError("Yapayzeka Silah Sat\u0131nalma Engeli.");
                }
                else
                {
                    runAiWeaponPurchases();
                }
                if(karar.equals("DEVAM") && engel.equals("3"))
                {
                    GameUtils.logError("Yapayzeka Ajan Faaliyetleri Engelleme.");
                }
                else
                {
                    runAiSpyMissions();
                    runAiSabotage();
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}

            try
            {
                // Premium updates run only when the first license entry is exactly "PREMIUM". The
                // inner catch means a failing premium step skips the remaining premium steps but
                // not checkGameEnd or refreshScreen.
                if(GameUtils.edition[0].equals("PREMIUM"))
                {
                    try
                    {
                        collectMigrantIncome();
                        updatePremiumEconomy();
                        updatePremiumArmy();
                        updatePremiumBuildings();
                        updatePremiumEvents();
                        updatePremiumDiplomacy();
                        updatePremiumTrade();
                        updatePremiumResearch();
                        updatePremiumProduction();
                        // The same slot updater runs once for each of slots "1", "2" and "3", in
                        // that order.
                        updatePremiumSlot("1");
                        updatePremiumSlot("2");
                        updatePremiumSlot("3");
                        updatePremiumMissions();
                        updatePremiumAlliances();
                        updatePremiumSpies();
                        updatePremiumMedia();
                        updatePremiumRanking();
                    }
                    catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}

            checkGameEnd();
            refreshScreen();
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Appends an icon id and its message to the two parallel lists in the same call, so both lists
     * stay the same length and their indexes stay paired.
     */
    private void addNotification(int resim, String mesaj)
    {
        try
        {
            notificationIcons.add(resim);
            notificationTexts.add(mesaj);
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Attack dialog outcome with a high loss chance. A roll above 60 on randomInt(1, 100)
     * dismisses with the success-style toast. Otherwise the player loses between 1124 and 15200
     * population, passed to adjustStoredValue with the "SIL" mode. Option 4 picks the aircraft
     * message, and any other option picks the missile message.
     */
    private void handleAttackChoice(Dialog mCustomAttackDialog1, int option,View view)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            // Debounce: a second tap within 700 ms of the last accepted click anywhere in the
            // activity is ignored.
            if(now - lastClickTime < 700L){return;}
            lastClickTime = now;

            try
            {
                int attackChance = GameUtils.randomInt(1, 100);
                if (attackChance > 60)
                {
                    mCustomAttackDialog1.dismiss();
                    String s1 = option==4?getResources().getString(R.string.kurulus2495725871_atak_bb_ucak):getResources().getString(R.string.kurulus2495725871_atak_bb_fuze);
                    showToast(s1, R.drawable.resim_uygun);
                }
                else
                {
                    int f = GameUtils.randomInt(1124, 15200);
                    String fn = String.valueOf(f);
                    adjustStoredValue("SIL","oyuncu_toplam_nufus", fn);
                    mCustomAttackDialog1.dismiss();
                    String s_1 = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(fn);
                    showToast(s_1, R.drawable.resim_hata);
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Static, so it can only touch the static lastClickTime. It uses a shorter 240 ms debounce
     * before closing the war dialog.
     */
    private static void dismissWithDebounce(Dialog mWarDialog, View view)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if(now - lastClickTime < 240L){return;}
            lastClickTime = now;
            mWarDialog.dismiss();
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Runs four independent checks, each in its own try block so that one failing parse does not
     * stop the others. They are a daily cost for active major rebellions, growth of two stored
     * durations, progress on the hidden mission and the mission's target or approval roll.
     */
    private void checkRebellion()
    {
        try
        {
            SharedPreferences ayarlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            try
            {
                String gizli_arg4 = ayarlar.getString("gizli_arg4", "0#0#0");
                String byuk_isyan_istanbul = GameUtils.getField(gizli_arg4,0);
                String byuk_isyan_kiev = GameUtils.getField(gizli_arg4,1);
                String byuk_isyan_moskova = GameUtils.getField(gizli_arg4,2);

                // The cost adds up per active flag. For example, Istanbul and Moscow both at "1"
                // give 35000 + 70000 = 105000, which is passed with the "SIL" mode against the
                // money total.
                long toplam = 0;
                if(byuk_isyan_istanbul.equals("1")){toplam = toplam + 35000;}
                if(byuk_isyan_kiev.equals("1")){toplam = toplam + 50000;}
                if(byuk_isyan_moskova.equals("1")){toplam = toplam + 70000;}
                String stoplam = String.valueOf(toplam);
                adjustStoredValue("SIL","oyuncu_toplam_para", stoplam);
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}

            try
            {
                int durum = GameUtils.randomInt(1, 100);
                // Rolls above 90 only. Both random increments below are drawn before the switch,
                // so the one a case does not use is discarded.
                if(durum>90)
                {
                    String gizli_arg1 = ayarlar.getString("gizli_arg1", "0#0#0#0#0");
                    String gizli_arg2 = ayarlar.getString("gizli_arg2", "0#0");
                    String gizli_arg4 = ayarlar.getString("gizli_arg4", "0#0#0");

                    String gizliorganizasyon = GameUtils.getField(gizli_arg1,0);

                    // The durations change only when field 0 of gizli_arg1 is "1" and at least one
                    // of the three rebellion flags is set.
                    if(gizliorganizasyon.equals("1"))
                    {
                        String byuk_isyan_istanbul = GameUtils.getField(gizli_arg4,0);
                        String byuk_isyan_kiev = GameUtils.getField(gizli_arg4,1);
                        String byuk_isyan_moskova = GameUtils.getField(gizli_arg4,2);
                        if(byuk_isyan_istanbul.equals("1") || byuk_isyan_kiev.equals("1") || byuk_isyan_moskova.equals("1"))
                        {
                            String keskincilarsüre = GameUtils.getField(gizli_arg2,0);
                            String yumusakcilarsüre = GameUtils.getField(gizli_arg2,1);
                            long durum_3 = GameUtils.randomInt(1, 3);
                            long tkeskin = Long.parseLong(keskincilarsüre) + durum_3;
                            long durum_2 = GameUtils.randomInt(1, 2);
                            long tyumusakci = Long.parseLong(yumusakcilarsüre) + durum_2;

                            int sans = GameUtils.randomInt(1, 3);
                            // Case 1 raises only the second duration, case 2 only the first, and
                            // case 3 both. For example, "4#7" with increments 2 and 1 becomes
                            // "6#8" under case 3.
                            switch (sans)
                            {
                                case 1:
                                { yumusakcilarsüre = String.valueOf(tyumusakci); gizli_arg2 = keskincilarsüre + "#" + yumusakcilarsüre; saveSetting("gizli_arg2",gizli_arg2);} break;
                                case 2:
                                { keskincilarsüre = String.valueOf(tkeskin); gizli_arg2 = keskincilarsüre + "#" + yumusakcilarsüre; saveSetting("gizli_arg2",gizli_arg2);} break;
                                case 3:
                                {keskincilarsüre = String.valueOf(tkeskin); yumusakcilarsüre = String.valueOf(tyumusakci); gizli_arg2 = keskincilarsüre + "#" + yumusakcilarsüre; saveSetting("gizli_arg2",gizli_arg2);} break;
                            }
                        }
                    }
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}

            try
            {
                int durum = GameUtils.randomInt(1, 106);
                // Passes on rolls 76 to 106 of randomInt(1, 106).
                if(durum>75)
                {
                    String gizli_arg1 = ayarlar.getString("gizli_arg1", "0#0#0#0#0");
                    String byuk_gorev = ayarlar.getString("gizli_gorev_isyan", "0#0#0#0");

                    String tasla = GameUtils.getField(byuk_gorev,0);
                    String ilerleme = GameUtils.getField(gizli_arg1,2);

                    // The mission counts as active when field 0 of gizli_gorev_isyan is above
                    // zero. Progress then grows by 35000 to 85000, for example 100000 + 50000 =
                    // 150000.
                    if(Integer.parseInt(tasla)>0)
                    {
                        long teslimedilenilerleme = Long.parseLong(ilerleme) + GameUtils.randomInt(35000,85000);
                        // The rewritten record is gizli_arg1 with its field 2 replaced, even
                        // though the variable name suggests the mission record. It is saved back
                        // under gizli_arg1.
                        byuk_gorev = GameUtils.replaceField(gizli_arg1,"#",2,String.valueOf(teslimedilenilerleme));
                        saveSetting("gizli_arg1",byuk_gorev);
                    }
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}

            try
            {
                int durum = GameUtils.randomInt(1, 120);
                // Passes on rolls 90 to 120 of randomInt(1, 120). Inside, the mission needs field
                // 0 above zero and field 1 below 100. At 100 or more, only "FETIH_UYGUN" is
                // logged.
                if(durum>89)
                {
                    String byuk_gorev = ayarlar.getString("gizli_gorev_isyan", "0#0#0#0");

                    String tasla = GameUtils.getField(byuk_gorev,0);
                    String tahakkuk = GameUtils.getField(byuk_gorev,1);
                    String hedef = GameUtils.getField(byuk_gorev,3);
                    if(Integer.parseInt(tasla)>0)
                    {
                        if(Integer.parseInt(tahakkuk)<100)
                        {
                            if(Integer.parseInt(hedef)>0)
                            {
                                int kabils = GameUtils.randomInt(1, 100);
                                // A first roll above 34 tries to reduce the target, but that
                                // happens only if a second roll is above 37. Otherwise the day
                                // passes with no change and no message.
                                if(kabils>34)
                                {
                                    kabils = GameUtils.randomInt(1, 100);
                                    if(kabils>37)
                                    {
                                        String sonhdf = GameUtils.decrement(hedef);
                                        // When the decremented target reaches "0", the whole
                                        // mission record resets to "0#0#0#0", ending the mission,
                                        // and the completion message is queued.
                                        if(sonhdf.equals("0"))
                                        { byuk_gorev = "0#0#0#0"; saveSetting("gizli_gorev_isyan",byuk_gorev); String mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n" +getResources().getString(R.string.tes459_gazete3); addNotification(R.drawable.gizli_logo,mesaj); }
                                        else
                                        { byuk_gorev = GameUtils.replaceField(byuk_gorev,"#",3,sonhdf); saveSetting("gizli_gorev_isyan",byuk_gorev); String mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n" + getResources().getString(R.string.tes459_gazete1); addNotification(R.drawable.gizli_logo,mesaj); }
                                    }
                                }
                                else
                                {
                                    // A first roll of 34 or less raises field 1 by 2 to 6, capped
                                    // at 100. For example, 97 + 5 = 102 is stored as 100, and the
                                    // message shows "%97 --> %100".
                                    int memnuniyet = Integer.parseInt(tahakkuk) + GameUtils.randomInt(2, 6);
                                    if(memnuniyet>100){memnuniyet = 100;}
                                    String smemnuniyet = String.valueOf(memnuniyet);
                                    byuk_gorev = GameUtils.replaceField(byuk_gorev,"#",1,smemnuniyet);
                                    saveSetting("gizli_gorev_isyan",byuk_gorev);
                                    String mesaj = getResources().getString(R.string.gizli_tes).toUpperCase() + "\n" + getResources().getString(R.string.tes459_gazete2) + "\n" + "%" + tahakkuk + " --> " + "%" + smemnuniyet;
                                    addNotification(R.drawable.gizli_logo,mesaj);
                                }
                            }
                        }
                        else{ GameUtils.logError("FETIH_UYGUN"); }
                    }
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Same flow as handleAttackChoice but more favourable to the player. The success toast needs
     * only a roll above 30, while a failure can cost up to 35200 population.
     */
    private void handleAttackChoiceAlt(Dialog mCustomAttackDialog2, int option ,View view)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if(now - lastClickTime < 700L){return;}
            lastClickTime = now;
            try
            {
                int attackChance = GameUtils.randomInt(1, 100);
                if (attackChance > 30)
                {
                    mCustomAttackDialog2.dismiss();
                    String s1 = option==4?getResources().getString(R.string.kurulus2495725871_atak_bb_ucak):getResources().getString(R.string.kurulus2495725871_atak_bb_fuze);
                    showToast(s1, R.drawable.resim_uygun);
                }
                else
                {
                    int f = GameUtils.randomInt(1124, 35200);
                    String fn = String.valueOf(f);
                    adjustStoredValue("SIL","oyuncu_toplam_nufus", fn);
                    mCustomAttackDialog2.dismiss();
                    String s_1 = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(fn);
                    showToast(s_1, R.drawable.resim_hata);
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Closes a dialog with no debounce and without updating lastClickTime.
     */
    private static void onDismissClick(Dialog mMisselligensDialog, View view)
    {
        try
        {
            mMisselligensDialog.dismiss();
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Acts only while the loan state is "ODEME". Each day the stored day counter drops by one.
     * Once it is 0 or below, the full stored loan total is subtracted from money in one step and
     * every loan key is reset. For example, with a counter of "1", one day stores "0", and the
     * next day takes the repayment.
     */
    private void processLoanPayment()
    {
        try
        {
            SharedPreferences ayarlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplam_para = ayarlar.getString("oyuncu_toplam_para", "0");
            String kredi_durum = ayarlar.getString("oyuncu_kredi_durum", "HAZIR");
            String kredi_gun = ayarlar.getString("oyuncu_kredi_gun", "0");
            String kredi_toplam = ayarlar.getString("oyuncu_kredi_toplam", "0");
            if(kredi_durum.equals("ODEME"))
            {
                // The remaining balance is computed on every call but written only in the
                // repayment branch. It may go negative, since nothing here checks that money
                // covers the debt.
                long kalan_para = Long.parseLong(toplam_para) - Long.parseLong(kredi_toplam);
                long gun = Long.parseLong(kredi_gun);
                if(gun<=0)
                {
                    // Loan term is over: the whole debt is paid back at once
                    try
                    {
                        // All loan fields are written through one editor, so the state change to
                        // "HAZIR" and the zeroed amounts land together in a single apply.
                        SharedPreferences.Editor duzenleyici = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                        duzenleyici.putString("oyuncu_toplam_para", String.valueOf(kalan_para));
                        duzenleyici.putString("oyuncu_kredi_durum", "HAZIR");
                        duzenleyici.putString("oyuncu_kredi_para", "0");
                        duzenleyici.putString("oyuncu_kredi_faiz", "0");
                        duzenleyici.putString("oyuncu_kredi_gun", "0");
                        duzenleyici.putString("oyuncu_kredi_toplam", "0");
                        duzenleyici.apply();
                        String mesaj = getResources().getString(R.string.kredi6258791205_box2) + "\n-" + GameUtils.formatNumber(kredi_toplam) + " " + currencySymbol;
                        addNotification(R.drawable.banka_bina_red, mesaj);
                    }
                    catch (Exception e){GameUtils.logError(e.getMessage());}
                }
                else
                {
                    try
                    {
                        SharedPreferences.Editor duzenleyici = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                        duzenleyici.putString("oyuncu_kredi_gun", String.valueOf(gun - 1));
                        duzenleyici.apply();
                    }
                    catch (Exception e){GameUtils.logError(e.getMessage());}
                }
            }
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Each call opens its own editor and applies one key. apply() makes the value visible at once
     * to later reads from the same preferences, so the updaters that follow see it within the same
     * turn.
     */
    private void saveSetting(String anahtar, String deger)
    {
        try
        {
            SharedPreferences.Editor duzenleyici = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
            duzenleyici.putString(anahtar, deger);
            duzenleyici.apply();
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Same flow as handleAttackChoiceAlt, with a success threshold of 35 instead of 30.
     */
    private void handleAttackChoiceBonus(Dialog mCustomAttackDialog3, int option,View view)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if(now - lastClickTime < 700L){return;}
            lastClickTime = now;

            try
            {
                int attackChance = GameUtils.randomInt(1, 100);
                if (attackChance > 35)
                {
                    mCustomAttackDialog3.dismiss();
                    String s1 = option==4?getResources().getString(R.string.kurulus2495725871_atak_bb_ucak):getResources().getString(R.string.kurulus2495725871_atak_bb_fuze);
                    showToast(s1, R.drawable.resim_uygun);
                }
                else
                {
                    int f = GameUtils.randomInt(1124, 35200);
                    String fn = String.valueOf(f);
                    adjustStoredValue("SIL","oyuncu_toplam_nufus", fn);
                    mCustomAttackDialog3.dismiss();
                    String s_1 = getResources().getString(R.string.kaybet_nufus) + GameUtils.formatNumber(fn);
                    showToast(s_1, R.drawable.resim_hata);
                }
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Builds the world status report over the country records "oyunULKE1" to "oyunULKE100". Each
     * record's area adds to the total area. A record whose field 10 is "FETIH" counts as conquered
     * and adds to the conquered area. The rest are counted by their status in field 17.
     */
    private void showMapStats(View view)
    {
        try
        {
            SharedPreferences bilgiler2 = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String satellite = bilgiler2.getString("oyuncu547628_metre","0");

            long FETIH_METRE = 0;
            long TOPLAM_METRE = 0;
            int DURUM1 = 0;
            int DURUM2 = 0;
            int DURUM3 = 0;
            int FETIH = 0;
            for (int i = 1; i<101; i++)
            {
                String UlkeKonum = "oyun" + "ULKE" + i;
                // A missing record falls back to "HATA", and parsing its area then throws. The
                // catch below skips the whole report for that call.
                String UlkeBilgileri = bilgiler2.getString(UlkeKonum, "HATA");

                String sil90 = GameUtils.getField(UlkeBilgileri,10);
                String sil93 = GameUtils.getField(UlkeBilgileri,12);
                String Durum = GameUtils.getField(UlkeBilgileri,17);

                String Metrekare = GameUtils.getSubField(sil93,0);
                TOPLAM_METRE = TOPLAM_METRE + Long.parseLong(Metrekare);

                if(sil90.equals("FETIH")){FETIH++; FETIH_METRE = FETIH_METRE + Long.parseLong(Metrekare); }
                else
                {
                    String Durum2 = "";
                    // The first switch maps any status other than DURUM1 to DURUM3 to an empty
                    // string, which the second switch ignores. Such countries count toward the
                    // area total but toward no status line.
                    switch (Durum)
                    {
                        case "DURUM1":Durum2 = "DURUM1";break;
                        case "DURUM2":Durum2 = "DURUM2";break;
                        case "DURUM3":Durum2 = "DURUM3";break;
                    }
                    switch (Durum2)
                    {
                        case "DURUM1": DURUM1++; break;
                        case "DURUM2": DURUM2++; break;
                        case "DURUM3": DURUM3++; break;
                    }
                }
            }

            // The stored "oyuncu547628_metre" area counts both as conquered and as total. For
            // example, 500 km² conquered, 2000 km² total and 300 stored give 800 of 2300.
            FETIH_METRE = FETIH_METRE + Long.parseLong(satellite);
            TOPLAM_METRE = TOPLAM_METRE + Long.parseLong(satellite);

            SpannableString ima5 = GameUtils.styledText(getResources().getString(R.string.harita_color1) + " : " + DURUM1 + "\n","#004d33",1.0f);
            SpannableString ima7 = GameUtils.styledText(getResources().getString(R.string.harita_color2) + " : " + DURUM2 + "\n","#e06000",1.0f);
            SpannableString ima9 = GameUtils.styledText(getResources().getString(R.string.harita_color3) + " : " + DURUM3 + "\n","#a6001a",1.0f);
            SpannableString ima3 = GameUtils.styledText(getResources().getString(R.string.harita_color4) + " : [ 100 / " + FETIH + " ]\n\n","#154889",1.0f);
            SpannableString ima1 = GameUtils.styledText(getResources().getString(R.string.metre2428_fetih),"#282828",0.8f);
            SpannableString ima4 = GameUtils.styledText(getResources().getString(R.string.metre2428_toplam),"#282828",0.8f);
            SpannableString ima8 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(FETIH_METRE)) + " km\u00b2" + "\n","#633517",0.8f);
            SpannableString ima6 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(TOPLAM_METRE)) + " km\u00b2","#633517",0.8f);

            // The array order is the order of the report lines: the three status counts, the
            // conquered count out of 100, then the conquered label and its area, then the total
            // label and its area.
            SpannableString[] span_mesaj = new SpannableString[8];
            span_mesaj[0] = ima5;
            span_mesaj[1] = ima7;
            span_mesaj[2] = ima9;
            span_mesaj[3] = ima3;
            span_mesaj[4] = ima1;
            span_mesaj[5] = ima8;
            span_mesaj[6] = ima4;
            span_mesaj[7] = ima6;

            ReportDialog ozelJopAlert45 = new ReportDialog(this, getResources());
            ozelJopAlert45.show(true, false, getResources().getString(R.string.ulke7915621_durum).toUpperCase(), span_mesaj, R.drawable.dunya_grafik);
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Two steps share the stored "gocmen_durum" record. The first, when field 0 is "1", raises the
     * counter in field 2 on a roll above 167 of randomInt(1, 200). The second pays income based on
     * the count in field 1 on days where GameUtils.dayInPeriod returns 0.
     */
    private void collectMigrantIncome()
    {
        try
        {
            SharedPreferences ayarlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String tarih = ayarlar.getString("dunya_tarih", "1");
            String sembol = ayarlar.getString("oyuncu_sembol", "TL");
            String gocmen_durum = ayarlar.getString("gocmen_durum", "0#0#0#0#0");
            String aktif = GameUtils.getField(gocmen_durum,0);
            String gocmen_sayi = GameUtils.getField(gocmen_durum,1);
            String gocmen_sayac = GameUtils.getField(gocmen_durum,2);
            // The counter edit changes only field 2, so the count read earlier from field 1 stays
            // current for the income step below.
            if(aktif.equals("1") && GameUtils.randomInt(1, 200) > 167)
            {
                String yeni_durum = GameUtils.replaceField(gocmen_durum,"#",2,String.valueOf(Long.parseLong(gocmen_sayac) + 1));
                SharedPreferences.Editor duzenleyici = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                duzenleyici.putString("gocmen_durum", yeni_durum);
                duzenleyici.apply();
            }
            if(GameUtils.dayInPeriod(tarih,1) == 0 && Long.parseLong(gocmen_sayi) > 0)
            {
                try
                {
                    String[] mesajlar = {getResources().getString(R.string.gocmen_para_msg1),
                            getResources().getString(R.string.gocmen_para_msg2),
                            getResources().getString(R.string.gocmen_para_msg3)};
                    // Subtracting 1 turns the roll starting at 1 into an index into the
                    // three-message array.
                    int secim = GameUtils.randomInt(1, 3) - 1;
                    // Income is 9332 per counted unit. For example, a count of 3 yields 27996,
                    // added to money with the "EKLE" mode.
                    long gelir = Long.parseLong(gocmen_sayi) * 9332;
                    adjustStoredValue("EKLE","oyuncu_toplam_para", String.valueOf(gelir));
                    String mesaj = mesajlar[secim] + "\n\n" + getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(gelir)) + " " + sembol;
                    addNotification(R.drawable.savas_ekran_para, mesaj);
                }
                catch (Exception e){GameUtils.logError(e.getMessage());}
            }
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Rolls the outcome of a war choice. Rolls above 90 set the country to DURUM3 and show a toast
     * naming it. All other rolls set DURUM2 with a generic toast. The record pieces and index pass
     * through unchanged to updateCountryState, and the screen is redrawn before the dialog closes.
     */
    private void handleWarChoice(int ulke_sira, String ulkevb1, String ulkevb2_3, String ulkeninvb4, String ulkevb5, Dialog dialog, String ulke_ismi ,View view)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            // Has the longest debounce in this class, 900 ms, on the shared timestamp.
            if(now - lastClickTime < 900L){return;}
            lastClickTime = now;
            int savasdurum = GameUtils.randomInt(1, 100);
            if(savasdurum>90)
            {
            updateCountryState(ulke_sira,ulkevb1,ulkevb2_3,ulkeninvb4,ulkevb5,"DURUM3");
            refreshScreen();
            dialog.dismiss();
            String ses = ulke_ismi + ", " + getResources().getString(R.string.savas_isim1);
            showToast(ses,R.drawable.savas_tank);
            }
            else
            {
                updateCountryState(ulke_sira,ulkevb1,ulkevb2_3,ulkeninvb4,ulkevb5,"DURUM2");
                refreshScreen();
                dialog.dismiss();
                showToast(getResources().getString(R.string.savas_isim2),R.drawable.vektor_yuz_orta);
            }
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Shows the full, unfiltered list by passing the "BUTUN" filter key to applyListFilter with
     * the same widgets.
     */
    private void applyAllFilter(Spinner spinner, TextView titleText, TextView infoText, ImageView iconView, LinearLayout listLayout, ImageButton actionButton, View view)
    {
        setupCountrySpinner(spinner, titleText, infoText, iconView, listLayout, actionButton, "BUTUN");
    }

    /**
     * Adds one day's stored daily gains onto the money and population totals. Money gets the daily
     * money, sector, technology, public institution and construction income. Population gets the
     * daily population and technology population. For example, 1000 + 200 + 50 with the other
     * sources at 0 gives 1250.
     */
    private void applyDailyTotals()
    {
        try
        {
            SharedPreferences ayarlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String toplam_para = ayarlar.getString("oyuncu_toplam_para", "0");
            String gunluk_para = ayarlar.getString("oyuncu_gunluk_para", "0");
            String sektor_para = ayarlar.getString("yat_sektor_para", "0");
            String teknik_para = ayarlar.getString("teknik_mevcut_para", "0");
            // The public institution income is the sum of the ten fields of the
            // "kamu_kurum_durumlar" record.
            String kamu_para = String.valueOf(GameUtils.sumFields(ayarlar.getString("kamu_kurum_durumlar", "0#0#0#0#0#0#0#0#0#0")));
            String insaat_gelir = ayarlar.getString("insaat_gelir", "0");
            String toplam_nufus = ayarlar.getString("oyuncu_toplam_nufus", "0");
            String gunluk_nufus = ayarlar.getString("oyuncu_gunluk_nufus", "0");
            String teknik_nufus = ayarlar.getString("teknik_mevcut_nufus", "0");
            String mutluluk = ayarlar.getString("oyuncu_mutluluk", "100");
            String teknik_mutluluk = ayarlar.getString("teknik_mevcut_mutluluk", "0");

            long yeni_para = 0;
            long yeni_nufus = 0;
            int yeni_mutluluk = 0;
            try
            {
                yeni_para = Long.parseLong(toplam_para) + Long.parseLong(gunluk_para) + Long.parseLong(sektor_para)
                        + Long.parseLong(teknik_para) + Long.parseLong(kamu_para) + Long.parseLong(insaat_gelir);
                yeni_nufus = Long.parseLong(toplam_nufus) + Long.parseLong(gunluk_nufus) + Long.parseLong(teknik_nufus);
                int memnuniyet = Integer.parseInt(mutluluk) + Integer.parseInt(teknik_mutluluk);
                // Happiness adds the technology bonus and is capped at 100. For example, 95 + 10 =
                // 105 is stored as 100. Values below 100 are not clamped, so a negative bonus can
                // lower it.
                yeni_mutluluk = memnuniyet >= 100 ? 100 : memnuniyet;
            }
            catch (Exception e){GameUtils.logError(e.getMessage());}

            // The three totals are saved with separate apply calls, each through saveSetting.
            saveSetting("oyuncu_toplam_para", String.valueOf(yeni_para));
            saveSetting("oyuncu_toplam_nufus", String.valueOf(yeni_nufus));
            saveSetting("oyuncu_mutluluk", String.valueOf(yeni_mutluluk));
        }
        catch (Exception e){GameUtils.logError(e.getMessage());}
    }

/*
 * Runs the game's main screen: it applies turn updates to the stored player state, runs a prison
 * sub-system that can turn into a revolt, handles reward and event clicks, and builds several
 * full-screen dialogs. All lasting state is kept as strings in one private SharedPreferences file.
 * Several keys hold '#'-joined records, which are read, changed field by field through GameUtils
 * and written back with apply(). The dialog builders inflate a layout, wire buttons to lambdas
 * that pass the dialog along so the handler can dismiss it, and then show it. Every method logs
 * and swallows its own exceptions.
 */


    // ==========
    // Dahili işlem metodları
    // ==========

    /**
     * Depolamada saklanan kaydın sayaç alanını (6. alan), ilk beş alandan biri "0" ise değer kadar artırır.
     */
    private void addToStoredCounter(String prefKey, int value) {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // A missing key yields an all-zero six-field record, so the "0" test below passes and
            // the counter starts from 0.
            String wert = prefs.getString(prefKey, "0#0#0#0#0#0");

            String isyan = GameUtils.getField(wert, 0);
            String cdi = GameUtils.getField(wert, 1);
            String cesa = GameUtils.getField(wert, 2);
            String sampiyon = GameUtils.getField(wert, 3);
            String sampiyon_bekleyen = GameUtils.getField(wert, 4);
            String sayi = GameUtils.getField(wert, 5);

            // One zero among the first five fields is enough. When all five are non-zero, nothing
            // is written.
            if (isyan.equals("0") || cdi.equals("0") || cesa.equals("0") || sampiyon.equals("0") || sampiyon_bekleyen.equals("0")) {
                // Example: stored "3#0#5#1#2#40" with value 10 gives 50, which is saved as
                // "3#0#5#1#2#50". A non-numeric sixth field throws NumberFormatException, which
                // the catch below logs, and nothing is saved.
                long guncel = Long.parseLong(sayi) + value;

                // Only index 5 is replaced; the other five fields are kept exactly as read.
                wert = GameUtils.replaceField(wert, "#", 5, String.valueOf(guncel));

                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString(prefKey, wert);
                editor.apply();
            }
        } catch(
                Exception hataat) {
            GameUtils.logError(hataat.getMessage());
        }
    }

    /**
     * Credits add to the player's money, then rolls whether the target country's state moves to
     * DURUM3 or DURUM2 or stays as it is. Each outcome refreshes the screen, closes the dialog and
     * shows a toast that includes the credited amount.
     */
    private void applyRewardOutcome(long add, int target, String btnSavasYuzAdi, String btnTankAdi, String btnJetAdi, String btnGemiAdi, Dialog dialog, String oyuncu_countryIsmi, View MyView) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();

            // The money is credited before any roll, so every path past the debounce pays,
            // including the plain last branch.
            adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(add));

            // A roll of 1–100 above 91 sets DURUM3 through updateCountryState, which receives the
            // target and the four name strings unchanged.
            if (GameUtils.randomInt(1, 100) > 91) {
                updateCountryState(target, btnSavasYuzAdi, btnTankAdi, btnJetAdi, btnGemiAdi, "DURUM3");
                // The state is updated and the screen refreshed before the dialog is dismissed and
                // the toast shown.
                refreshScreen();
                dialog.dismiss();
                showToast(oyuncu_countryIsmi + ", " + getResources().getString(R.string.savas_isim1) +"\n" + getResources().getString(R.string.guven_para)+"+" + GameUtils.formatNumber(String.valueOf(add)) +" " + currencySymbol, R.drawable.savas_tank);

            } else if (GameUtils.randomInt(1, 100) > 73) {
                updateCountryState(target, btnSavasYuzAdi, btnTankAdi, btnJetAdi, btnGemiAdi, "DURUM2");
                refreshScreen();
                dialog.dismiss();
                showToast(getResources().getString(R.string.savas_isim2) + "\n" + getResources().getString(R.string.guven_para)+"+" + GameUtils.formatNumber(String.valueOf(add)) +" " + currencySymbol, R.drawable.vektor_yuz_orta);
            } else {
                refreshScreen();
                dialog.dismiss();
                showToast(getResources().getString(R.string.guven_para)+"+" + GameUtils.formatNumber(String.valueOf(add)) +" " + currencySymbol, R.drawable.savas_ekran_para);
            }
        } catch (Exception hataat) {
            GameUtils.logError(hataat.getMessage());
        }
    }
    /**
     * Delegates to setupCountrySpinner with "DURUM1". The three refreshStatus wrappers differ only
     * in this status string.
     */
    private void refreshStatusOne(Spinner spin, TextView btnSavasYuz, TextView btnTank, ImageView imgJet, LinearLayout lnGemi, ImageButton btnMudahaleYonet, View MyView2) {
        setupCountrySpinner(spin, btnSavasYuz, btnTank, imgJet, lnGemi, btnMudahaleYonet, "DURUM1");
    }

    /**
     * Applies one turn of the "oyuncu_vergi" effect: it adds that record's money and mood deltas
     * to the player totals, counts its turn counter down and saves all three keys in one editor.
     */
    private void updateDailyIncome() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String oyuncu_toplam_para = prefs.getString("oyuncu_toplam_para", "0");
            String oyuncu_mutluluk_toplam = prefs.getString("oyuncu_mutluluk", "0");
            // The record is "count#moneyDelta#moodDelta". The default "0#0#0" leaves money and
            // mood unchanged and keeps the count at 0.
            String oyuncu_vergi_wert = prefs.getString("oyuncu_vergi", "0#0#0");
            String oyuncu_vergiCount = GameUtils.getField(oyuncu_vergi_wert, 0);
            String oyuncu_vergiWert = GameUtils.getField(oyuncu_vergi_wert, 1);
            String oyuncu_mutlulukWert = GameUtils.getField(oyuncu_vergi_wert, 2);

            long oyuncu_toplam_paraL = Long.parseLong(oyuncu_toplam_para);
            long oyuncu_mutluluk_toplamL = Long.parseLong(oyuncu_mutluluk_toplam);
            long oyuncu_vergiCountL = Long.parseLong(oyuncu_vergiCount);

            long oyuncu_vergiWertS = Long.parseLong(oyuncu_vergiWert);
            long oyuncu_mutlulukWertD = Long.parseLong(oyuncu_mutlulukWert);

            // Both deltas are added on every call whatever the count is, and a negative delta
            // lowers the total.
            oyuncu_toplam_paraL = oyuncu_toplam_paraL + oyuncu_vergiWertS;
            oyuncu_mutluluk_toplamL = oyuncu_mutluluk_toplamL + oyuncu_mutlulukWertD;



            // The count drops by one per turn and stops at 0. A negative stored count is reset to
            // 0.
            if (oyuncu_vergiCountL > 0) {
                oyuncu_vergiCountL = oyuncu_vergiCountL - 1;
            } else {
                oyuncu_vergiCountL = 0;
            }
            // Mood is capped at 100 only from above; no lower bound is applied here.
            if (oyuncu_mutluluk_toplamL >= 100)
                oyuncu_mutluluk_toplamL = 100;

            // Only the count changes in the saved record; the deltas are written back as read.
            // Example: money 1000, mood 99 and "3#50#2" become money 1050, mood 100 (101 capped)
            // and "2#50#2".
            String oyuncu_mutlulukWert2 = oyuncu_vergiCountL + "#" + oyuncu_vergiWertS + "#" + oyuncu_mutlulukWertD;

            SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            editor.putString("oyuncu_toplam_para", String.valueOf(oyuncu_toplam_paraL));
            editor.putString("oyuncu_mutluluk", String.valueOf(oyuncu_mutluluk_toplamL));
            editor.putString("oyuncu_vergi", oyuncu_mutlulukWert2);
            editor.apply();

        } catch (Exception hataat) {
            // Unlike the other handlers, this one logs the whole exception with a prefix rather
            // than only its message.
            GameUtils.logError("HAREKET_HATASI>" + hataat);
        }
    }

    /**
     * Advances the 15-field "hapis_durum" record by one step, or settles a pending revolt. Fields
     * 0, 1 and 2 are moved by random transfers and decay, field 12 is the revolt flag, field 13
     * the revolt loss and field 14 a step counter.
     */
    private void updatePublicInstitutions() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The default record has field 2 at 100 and every other field at 0.
            String hapis_durum = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String hapis_bireysel = GameUtils.getField(hapis_durum, 0);
            String hapis_aIle = GameUtils.getField(hapis_durum, 1);
            String hapis_vicdan = GameUtils.getField(hapis_durum, 2);
            String hapis_isyan = GameUtils.getField(hapis_durum, 12);
            String isyan_kayip_para = GameUtils.getField(hapis_durum, 13);
            String baslangic_sezonu = GameUtils.getField(hapis_durum, 14);

            // When the flag is "1", the stored loss in field 13 is subtracted from money and the
            // revolt dialog opens. This branch never saves the record, so the flag and loss stay
            // as they were.
            if (hapis_isyan.equals("1")) {
                adjustStoredValue("SIL", "oyuncu_toplam_para", isyan_kayip_para);
                showRevoltDialog();

            } else {
                // Field 14 is incremented on every non-revolt call. The later edits build on
                // hapis_durum2, so this increment is kept.
                String hapis_durum2 = GameUtils.replaceField(hapis_durum, "#", 14, GameUtils.increment(baslangic_sezonu));

                // A transfer from field 0 to field 1 happens only on a roll above 91 and only
                // while field 0 is positive. The percentage is drawn from 11–24.
                if (GameUtils.randomInt(1, 100) > 91 && Long.parseLong(hapis_bireysel) > 0) {
                    int gunluk_yoksullukSabit = GameUtils.randomInt(11, 24);
                    long hapis_bireyselL = Long.parseLong(hapis_bireysel);
                    long gunluk_yoksullukHesap = GameUtils.percentOf(gunluk_yoksullukSabit, hapis_bireyselL);

                    // The transfer is at least 1, so a small positive field 0 still drains. If
                    // GameUtils.percentOf(15, 200) gives 30, field 0 goes from 200 to 170 and
                    // field 1 grows by 30.
                    gunluk_yoksullukHesap = Math.max(1, gunluk_yoksullukHesap);

                    hapis_bireyselL = Long.parseLong(hapis_bireysel) - gunluk_yoksullukHesap;
                    String hapis_ailel = Long.parseLong(hapis_aIle) + gunluk_yoksullukHesap + "";

                    hapis_durum2 = GameUtils.replaceField(hapis_durum2, "#", 0, hapis_bireyselL + "");
                    hapis_durum2 = GameUtils.replaceField(hapis_durum2, "#", 1, hapis_ailel);
                }

                // This check uses field 1 as read at the start, not the value just raised above,
                // so a transfer only counts toward this check on the next call. The threshold is
                // drawn fresh from 30–60 each time.
                if (GameUtils.randomInt(1, 100) > 68 && Integer.parseInt(hapis_aIle) > GameUtils.randomInt(30, 60)) {
                    int hapis_vicdanI = Integer.parseInt(hapis_vicdan);
                    int gunluk_yoksullukHesapip = GameUtils.randomInt(1, 4);
                    // Field 2 drops by 1–4 and is floored at 0.
                    hapis_vicdanI = Math.max(0, hapis_vicdanI - gunluk_yoksullukHesapip);
                    hapis_durum2 = GameUtils.replaceField(hapis_durum2, "#", 2, hapis_vicdanI + "");

                    // Reaching a random threshold of 32–44 sets the revolt flag. The next call
                    // then takes the revolt branch above.
                    if (hapis_vicdanI <= GameUtils.randomInt(32, 44)) {
                        hapis_durum2 = GameUtils.replaceField(hapis_durum2, "#", 12, "1");

                        // The loss is drawn from 200000–350000 and stored in field 13. It is
                        // deducted on the next call and shown in the revolt dialog.
                        long isyan_kayip_paraL = GameUtils.randomInt(200000, 350000);
                        hapis_durum2 = GameUtils.replaceField(hapis_durum2, "#", 13, isyan_kayip_paraL + "");

                        // The notification fills the "11111" placeholder with field 1 as it was
                        // before this call's transfer.
                        addNotification(R.drawable.hapis_canvas1, getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", hapis_aIle));
                    }
                }
                // The record is saved with a single write at the end. An exception anywhere
                // earlier discards every change made in this call.
                saveSetting("hapis_durum", hapis_durum2);
            }
        } catch (Exception hataat) {
            GameUtils.logError(hataat.getMessage());
        }
    }

    /**
     * A debounced handler that either credits a random 100000–330000 or only reports the refund.
     * In both cases it fills "11111" in the message with istihbarat, closes the dialog and shows a
     * toast.
     */
    private void handleAgentRefund(Dialog dialog, String istihbarat, View MyView) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                long add = GameUtils.randomInt(100000, 330000);
                long rand = GameUtils.randomInt(1, 100);

                String msj = "";
                // Only a roll above 60 pays. Otherwise the same message is shown without an amount
                // and the screen is not refreshed.
                if (rand > 60) {
                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(add));
                    refreshScreen();
                    dialog.dismiss();
                    msj = getResources().getString(R.string.ajan_iade).replace("11111", istihbarat) + "\n\n" + getResources().getString(R.string.guven_para)+"+"+ GameUtils.formatNumber(String.valueOf(add)) +" "+currencySymbol;
                } else {
                    dialog.dismiss();
                    msj = getResources().getString(R.string.ajan_iade).replace("11111", istihbarat);
                }
                showToast(msj, R.drawable.savas_ajanekle);
            } catch(Exception hataat) {
                GameUtils.logError(hataat.getMessage());
            }
        } catch(Exception hataat) {
            // Reached only if the debounce step throws. Failures inside the inner block are logged
            // there without dismissing the dialog.
            dialog.dismiss();
            GameUtils.logError(hataat.getMessage());
        }
    }
    private void refreshStatusTwo(Spinner spin, TextView btnSavasYuz, TextView btnTank, ImageView imgJet, LinearLayout lnGemi, ImageButton btnMudahaleYonet, View MyView2) {
        setupCountrySpinner(spin, btnSavasYuz, btnTank, imgJet, lnGemi, btnMudahaleYonet, "DURUM2");
    }
    /**
     * Opens a cancelable full-screen dialog of nine buttons. Each lambda passes the dialog to its
     * target so the target can close it.
     */
    private void showGovernment() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.yenisayfa_devlet);
            dialog.setCancelable(true);
            // requireNonNull turns a missing window into an exception caught below. The
            // transparent background leaves only the layout's own drawing visible.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btnMeclis = dialog.findViewById(R.id.cus_devlet53661_btn_meclis);
            Button btnOrdu = dialog.findViewById(R.id.cus_devlet53661_btn_ordu);
            Button btnSefer = dialog.findViewById(R.id.cus_devlet53661_btn_sefer);
            Button btnBilim = dialog.findViewById(R.id.cus_devlet53661_btn_bilim);
            Button btnSpor = dialog.findViewById(R.id.cus_devlet53661_btn_olimpiyat);
            Button btnAltYapi = dialog.findViewById(R.id.cus_devlet53661_btn_tesis);
            Button btnMulteci = dialog.findViewById(R.id.cus_devlet53661_btn_multeci);
            Button btnUluslarasiYar = dialog.findViewById(R.id.cus_devlet53661_btn_yardim);
            Button btnSos = dialog.findViewById(R.id.cus_devlet53661_btn_medya);

            btnMeclis.setOnClickListener(view -> onOpenCouncilClick(dialog, view));
            btnOrdu.setOnClickListener(view -> openGeneralStaff(dialog, view));
            btnSefer.setOnClickListener(view -> openMobilization(dialog, view));
            btnBilim.setOnClickListener(view -> openScience(dialog, view));
            btnSpor.setOnClickListener(view -> openSports(dialog, view));
            btnAltYapi.setOnClickListener(view -> goToFacilities(dialog, view));
            btnMulteci.setOnClickListener(view -> openTravelerOrBuy(dialog, view));
            btnUluslarasiYar.setOnClickListener(view -> openCampaignOrBuy(dialog, view));
            btnSos.setOnClickListener(view -> onPremiumClick(dialog, view));

            dialog.show();
        } catch (Exception hataat) {
            GameUtils.logError(hataat.getMessage());
        }
    }

    /**
     * Shows the revolt choice dialog. Five options each get a random percentage, and each button
     * starts its own handler with the shared views, the progress bar and the prison record.
     */
    private void showRevoltDialog() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_hapis_isyan_pop);
            // Back and outside taps cannot close it. It closes only through an option handler or
            // the close button, which calls dismissDebounced.
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton btnClose = dialog.findViewById(R.id.cus_isyan619755_kapat);
            Button btn1 = dialog.findViewById(R.id.cus_isyan619755_btn1);
            Button btn2 = dialog.findViewById(R.id.cus_isyan619755_btn2);
            Button btn3 = dialog.findViewById(R.id.cus_isyan619755_btn3);
            Button btn4 = dialog.findViewById(R.id.cus_isyan619755_btn4);
            Button btn5 = dialog.findViewById(R.id.cus_isyan619755_btn5);
            TextView btnAciklama = dialog.findViewById(R.id.cus_isyan619755_orta_alan);
            ProgressBar rAlan_prisonbar1 = dialog.findViewById(R.id.cus_isyan619755_cubuk);

            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oyuncu_sembol = prefs.getString("oyuncu_sembol", "TL");
            String hapis_durum = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String hapis_aile = GameUtils.getField(hapis_durum, 1);
            // Field 13 is the revolt loss set by updatePublicInstitutions; here it is read under the
            // name hapis_jet and shown below.
            String hapis_jet = GameUtils.getField(hapis_durum, 13);

            // Each percentage is drawn once per dialog, and the same int goes into the label and
            // to its handler, so the shown figure is the one used. Example: ltPRO 17 gives the
            // label prefix "%17  ".
            int ltPRO = GameUtils.randomInt(15, 21);
            String sepTurkce1 = "%" + ltPRO + "  ";

            int ltPRO2 = GameUtils.randomInt(20, 30);
            String sepTurkce12 = "%" + ltPRO2 + "  ";

            int ltPRO3 = GameUtils.randomInt(33, 38);
            String sepTurkce13 = "%" + ltPRO3 + "  ";

            int ltPRO4 = GameUtils.randomInt(10, 17);
            String sepTurkce14 = "%" + ltPRO4 + "  ";

            int ltPRO5 = GameUtils.randomInt(10, 12);
            String sepTurkce15 = "%" + ltPRO5 + "  ";

            // The styling has its own try. If it fails, the buttons keep their layout text, but
            // the listeners below are still attached.
            try {
                SpannableString sos1ltS2 = GameUtils.styledText(sepTurkce1, "#063971", 1.1f);
                SpannableString sos2ltS2 = GameUtils.styledText(sepTurkce12, "#063971", 1.1f);
                SpannableString sos3ltS2 = GameUtils.styledText(sepTurkce13, "#063971", 1.1f);
                SpannableString sos4ltS2 = GameUtils.styledText(sepTurkce14, "#063971", 1.1f);
                SpannableString sos5ltS2 = GameUtils.styledText(sepTurkce15, "#063971", 1.1f);

                String sepTurkce = getResources().getString(R.string.hapis613386_isyan_sep1);
                SpannableString sepTurkceS = GameUtils.styledText(sepTurkce, "#000000", 0.9f);

                String sepTurkce2 = getResources().getString(R.string.hapis613386_isyan_sep2);
                SpannableString sepTurkce2S = GameUtils.styledText(sepTurkce2, "#000000", 0.9f);

                String sepTurkce3 = getResources().getString(R.string.hapis613386_isyan_sep3);
                SpannableString sepTurkce3S = GameUtils.styledText(sepTurkce3, "#000000", 0.9f);

                String sepTurkce4 = getResources().getString(R.string.hapis613386_isyan_sep4);
                SpannableString sepTurkce4S = GameUtils.styledText(sepTurkce4, "#000000", 0.9f);

                String sepTurkce5 = getResources().getString(R.string.hapis613386_isyan_sep5);
                SpannableString sepTurkce5S = GameUtils.styledText(sepTurkce5, "#000000", 0.9f);

                sos1ltS2.setSpan(new AlignmentSpan.Standard(android.text.Layout.Alignment.ALIGN_NORMAL), 0, sos1ltS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sos2ltS2.setSpan(new AlignmentSpan.Standard(android.text.Layout.Alignment.ALIGN_NORMAL), 0, sos2ltS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sos3ltS2.setSpan(new AlignmentSpan.Standard(android.text.Layout.Alignment.ALIGN_NORMAL), 0, sos3ltS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sos4ltS2.setSpan(new AlignmentSpan.Standard(android.text.Layout.Alignment.ALIGN_NORMAL), 0, sos4ltS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sos5ltS2.setSpan(new AlignmentSpan.Standard(android.text.Layout.Alignment.ALIGN_NORMAL), 0, sos5ltS2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                CharSequence ayirac1 = TextUtils.concat(sos1ltS2, sepTurkceS);
                btn1.setText(ayirac1);

                CharSequence ayirac2 = TextUtils.concat(sos2ltS2, sepTurkce2S);
                btn2.setText(ayirac2);

                CharSequence ayirac3 = TextUtils.concat(sos3ltS2, sepTurkce3S);
                btn3.setText(ayirac3);

                CharSequence ayirac4 = TextUtils.concat(sos4ltS2, sepTurkce4S);
                btn4.setText(ayirac4);

                CharSequence ayirac5 = TextUtils.concat(sos5ltS2, sepTurkce5S);
                btn5.setText(ayirac5);

                // The "11111" placeholder gets field 1 of the record, the same substitution the
                // revolt notification uses.
                String sepTurkceFinal = getResources().getString(R.string.hapis613386_isyan_sep6).replace("11111", hapis_aile) + "\n";
                SpannableString sepTurkce6S = GameUtils.styledText(sepTurkceFinal, "#000000", 0.7f);

                String sepTurkceFinal2 = "( " + getResources().getString(R.string.hapis613386_isyan_sep7) + " )" + "\n\n";
                SpannableString sepTurkce7S = GameUtils.styledText(sepTurkceFinal2, "#7b5141", 0.7f);

                String isyan40 = getResources().getString(R.string.siber_zep_aa4);
                SpannableString isyan40S = GameUtils.styledText(isyan40, "#000000", 0.8f);

                // The loss amount is formatted with the stored symbol, not with currencySymbol.
                String isyan40count = GameUtils.formatNumber(hapis_jet) + " " + oyuncu_sembol;
                SpannableString isyan40countS = GameUtils.styledText(isyan40count, "#a6001a", 0.8f);

                isyan40S.setSpan(new AlignmentSpan.Standard(android.text.Layout.Alignment.ALIGN_CENTER), 0, isyan40S.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                isyan40countS.setSpan(new AlignmentSpan.Standard(android.text.Layout.Alignment.ALIGN_CENTER), 0, isyan40countS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                CharSequence ayiracSon = TextUtils.concat(sepTurkce6S, sepTurkce7S, isyan40S, isyan40countS);
                btnAciklama.setText(ayiracSon);
            } catch(Exception hataat) {
                GameUtils.logError(hataat.getMessage());
            }

            // Each handler receives the record string as it was read when the dialog opened, not a
            // value re-read at click time.
            btn1.setOnClickListener(view -> startRevoltAnimation(btnClose, btn1, btn2, btn3, btn4, btn5, rAlan_prisonbar1, dialog, ltPRO, hapis_aile, hapis_durum, view));
            btn2.setOnClickListener(view -> runSpyMissionProgress(btnClose, btn1, btn2, btn3, btn4, btn5, rAlan_prisonbar1, dialog, ltPRO2, hapis_aile, hapis_durum, view));
            btn3.setOnClickListener(view -> runSabotageProgress(btnClose, btn1, btn2, btn3, btn4, btn5, rAlan_prisonbar1, dialog, ltPRO3, hapis_aile, hapis_durum, view));
            btn4.setOnClickListener(view -> runLongOperationProgress(btnClose, btn1, btn2, btn3, btn4, btn5, rAlan_prisonbar1, dialog, ltPRO4, hapis_aile, hapis_durum, view));
            btn5.setOnClickListener(view -> runPrisonRiot(btnClose, btn1, btn2, btn3, btn4, btn5, rAlan_prisonbar1, dialog, ltPRO5, hapis_aile, hapis_durum, view));
            btnClose.setOnClickListener(view -> dismissDebounced(dialog, view));

            dialog.show();
        } catch (Exception hataat) {
            GameUtils.logError(hataat.getMessage());
        }
    }

    /**
     * A debounced random event: only a roll above 93 lowers mood and shows a toast. Otherwise the
     * dialog simply closes after a refresh.
     */
    private void handleRandomEvent(Dialog dialog, View MyView) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 900) return;
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                long olaylar_rand = GameUtils.randomInt(1, 100);
                String msj = "";

                if (olaylar_rand > 93) {
                    int halk = GameUtils.randomInt(2, 7);
                    // Mood drops by a random 2–7 through adjustStoredValue with "SIL", and the
                    // toast shows the same amount.
                    adjustStoredValue("SIL", "oyuncu_mutluluk", String.valueOf(halk));
                    msj = getResources().getString(R.string.rastgele_olay_halk) +"\n" + getResources().getString(R.string.mahkum_isyan_d3) +"-"+halk;
                    showToast(msj, R.drawable.vektor_info);
                }
            } catch(Exception hataat) {
                GameUtils.logError(hataat.getMessage());
            }

            // The refresh and dismiss run even when the inner block failed, because its exception
            // is caught before this point.
            refreshScreen();
            dialog.dismiss();
        } catch(Exception hataat) {
            GameUtils.logError(hataat.getMessage());
        }
    }
    private void refreshStatusThree(Spinner spin, TextView btnSavasYuz, TextView btnTank, ImageView imgJet, LinearLayout lnGemi, ImageButton btnMudahaleYonet, View MyView2) {
        setupCountrySpinner(spin, btnSavasYuz, btnTank, imgJet, lnGemi, btnMudahaleYonet, "DURUM3");
    }
    /**
     * Opens the cancelable pause menu with six buttons, each handing the dialog to its handler.
     */
    private void showSettingsMenu() {
        try {
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.oyun_menu_duraklat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button btn_duraklat_Kapat = dialog.findViewById(R.id.xml_menuduraklat_btn1);
            Button btn_duraklat_Ayar = dialog.findViewById(R.id.xml_menuduraklat_btn2);
            Button btn_duraklat_YeniOyun = dialog.findViewById(R.id.xml_menuduraklat_btn3);
            Button btn_duraklat_Devam = dialog.findViewById(R.id.xml_menuduraklat_btn4);
            Button btn_duraklat_premium = dialog.findViewById(R.id.xml_menuduraklat_btn5);
            Button btn_duraklat_Market = dialog.findViewById(R.id.xml_menuduraklat_btn6);

            try {
                // The premium button is hidden when GameUtils.edition[0] equals "PREMIUM". If reading
                // it throws, the error is logged and the button stays visible.
                if(GameUtils.edition[0].equals("PREMIUM")) {
                    btn_duraklat_premium.setEnabled(false);
                    btn_duraklat_premium.setVisibility(View.GONE);
                }
            } catch(Exception hataat) {
                GameUtils.logError(hataat.getMessage());
            }

            btn_duraklat_Kapat.setOnClickListener(view -> onDismissClick(dialog, view));
            btn_duraklat_Ayar.setOnClickListener(view -> onSettingsClick(dialog, view));
            btn_duraklat_YeniOyun.setOnClickListener(view -> goToGeneralMenu(dialog, view));
            btn_duraklat_Devam.setOnClickListener(view -> dismissAndContinue(dialog, view));
            btn_duraklat_premium.setOnClickListener(view -> openMarketLink(dialog, view));
            btn_duraklat_Market.setOnClickListener(view -> goToMarket(dialog, view));

            dialog.show();
        } catch (Exception hataat) {
            GameUtils.logError(hataat.getMessage());
        }
    }

/*
 * Builds the main game screen's popups and works out one computer-controlled economic move.
 * initViews binds the screen's text, image and button views into the public fields and registers
 * the activity as the click listener for every main button. It must run after the activity's
 * layout is set, or findViewById returns null and the first setOnClickListener call throws. The
 * popup methods each build a full-screen, title-less Dialog from a layout and pass the dialog to
 * per-button handlers. yapayzeka_ekonomi and popup_izinler both read the same private preferences
 * file, "dat7756396242", which holds country records and player counters.
 */
/**
 * Implements View.OnClickListener because initViews passes this activity as the listener for all
 * nineteen main-screen buttons, so their clicks arrive at a single onClick rather than separate
 * lambdas.
 */
    /**
     * Main-screen text views; all six are assigned only in initViews and stay null until it runs.
     */
    public TextView dateText, moneyView, incomeText, populationText, leaderText, badgeCountText;
    public ImageView img_ifade,img_bayrak;
    /**
     * Button and ImageButton fields are split by widget type to match the casts findViewById
     * needs; button6 is the one whose visibility depends on premium status.
     */
    public Button button1, button2, button3, button4, button5, button6, button7,agentButton;
    public ImageButton button8, button9, button10, button11, button12, button13, button14,button15, button16, button17;



    /**
     * Shows the economy menu with fifteen buttons, each wired to its own handler. Every handler
     * receives the dialog as well as the clicked view, so it can dismiss this menu before opening
     * the next screen. Back and outside taps also close the menu because it is cancelable. Any
     * exception, such as a view id missing from the layout, is logged, and because show() is the
     * last step, the dialog never appears.
     */
    public void showEconomy() {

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
    public String buildAiCode(String rutbe, String uretimcode, int oran) {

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
            String uretim = GameUtils.getSubField(uretimcode, 0);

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
    public void showSecurity() {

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
    public void showBattleDialog(int res_id, SpannableString... spanText) {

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
    public void showPermissions() {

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

            notificationIcons = new ArrayList<>();
            notificationTexts = new ArrayList<>();

            dateText = findViewById(R.id.xml_oyunekran_text1);
            moneyView = findViewById(R.id.xml_oyunekran_text2);
            incomeText = findViewById(R.id.xml_oyunekran_text3);
            populationText = findViewById(R.id.xml_oyunekran_text4);
            leaderText = findViewById(R.id.xml_oyunekran_text5);
            badgeCountText = findViewById(R.id.xml_oyunekran_text6);
            img_ifade = findViewById(R.id.xml_oyunekran_ifade);//ifade
            flagImage = findViewById(R.id.xml_oyunekran_bayrak);//bayrak

            button1 = findViewById(R.id.xml_oyunekranBIRIMAL);
            button2 = findViewById(R.id.xml_oyunekranEKONOMI);
            button3 = findViewById(R.id.xml_oyunekranARASTIRMA);
            button4 = findViewById(R.id.xml_oyunekranHUKUMET);
            button5 = findViewById(R.id.xml_oyunekranGUVENLIK);
            button6 = findViewById(R.id.xml_oyunekranVERSIYONPRE);
            button7 = findViewById(R.id.xml_oyunekranULKELER);
            agentButton = findViewById(R.id.xml_oyunekranAJANMERKEZ);
            videoButton = findViewById(R.id.xml_oyunekranVIDEO);

            button8 = allianceButton = findViewById(R.id.xml_oyunekranDEVLET1);
            button9 = findViewById(R.id.xml_oyunekranDEVLET2);
            button10 = findViewById(R.id.xml_oyunekranRAPORLAR);
            button11 = findViewById(R.id.xml_oyunekranPUANLAR);
            button12 = findViewById(R.id.xml_oyunekranGOREVLER);
            button13 = findViewById(R.id.xml_oyunekranAYARLAR);
            button14 = findViewById(R.id.xml_oyunekranHBR);
            button15 = findViewById(R.id.xml_oyunekranWORLD);
            button16 = findViewById(R.id.xml_oyunekranIZINLER);
            button17 = endDayButton = findViewById(R.id.xml_oyunekranGUNBITIR);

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

            // The premium check has its own try, so a null or empty GameUtils.edition only skips
            // this step and does not abort initViews.
            try {
                if (GameUtils.edition[0].equals("PREMIUM")) {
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


/*
 * Runs the main game screen. Taps on its menu views are sent to other screens, dialogs and the
 * end-of-day step, and two pop-ups are built from stored records: a trade offer and an investor
 * offer. All game state comes from one SharedPreferences file. Records and counts there are
 * '#'-separated strings, and single fields are read with GameUtils.getField. The pop-ups build
 * their text from those fields and pass the player's choice to bargainTrade, acceptTrade,
 * acceptInvestors and the close methods. One static click timestamp throttles every menu branch,
 * and both ad fields are null-checked before each show.
 */
/**
 * Implements View.OnClickListener itself, so every menu view that registers this activity lands in
 * onClick and is told apart there by view id.
 */
    // zaman degiskenleri
    private static long mLastClickTime = 0;

    // reklam bileşenleri
    private RewardedAd rewardedAd;
    /**
     * In this code both ad references are only null-checked before being shown. A null rewardedAd
     * hides the video button and turns a video tap into a wait toast. A null interstitialAd skips
     * the end-of-day ad.
     */
    private InterstitialAd interstitialAd;

    // ekran bileşenleri
    public TextView infoText;
    public TextView statusText;
    /**
     * After each end of day, videoButton is shown or hidden depending on whether rewardedAd is
     * loaded. endDayButton is disabled and dimmed before endDay runs.
     */
    public ImageButton endDayButton;

    // medya bileşenleri
    public MediaPlayer mp;

    /**
     * Shows an incoming trade offer only when a randomly picked record passes every check;
     * otherwise it returns without any UI. The whole body sits in one try, so a missing or
     * non-numeric field ends the method with a logged message and no dialog.
     */
    public void updateDailyTrade() { // yapay zeka ulkesinden gelen ticaret teklifi penceresi
        try {
            // Picks the stored record oyunULKE plus a number drawn in the 1 to 100 range. A
            // missing key reads as an empty string.
            int rastgeleUlke = GameUtils.randomInt(1, 100);

            // kayitli oyunu al
            SharedPreferences veri_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The currency symbol defaults to TL and is appended after every formatted amount in
            // the dialog.
            String oyuncu_sembol777 = veri_oyun.getString("oyuncu_sembol", "TL");
            // The default holds twenty zero counts separated by '#', one count per factory type.
            String fabrika_detay = veri_oyun.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            // mevcut ulkenin verisini al
            String ulke_full = veri_oyun.getString("oyunULKE" + rastgeleUlke, "");

            // veri degerlerini topla
            String isim55 = GameUtils.getField(ulke_full, 0);
            // Fields 0, 6, 10, 17, 19 and 20 of the record feed the title, the flag drawable, the
            // three checks below and the price calculation.
            String resim = GameUtils.getField(ulke_full, 6);
            String yapay_zeka = GameUtils.getField(ulke_full, 10);
            String durum55 = GameUtils.getField(ulke_full, 17);
            String yah = GameUtils.getField(ulke_full, 19);
            String ticaret_izin = GameUtils.getField(ulke_full, 20);

            // rastgele fabrika sec
            int fabrika = GameUtils.randomInt(1, 20);
            int fab_index = fabrika - 1;

            // sahip olunan fabrika adedi
            String fabrikalarVeri = GameUtils.getField(fabrika_detay, fab_index);

            // 1 ile sahip olunan adet arasi teklif edilen adet
            int adet = GameUtils.randomInt(1, Integer.parseInt(fabrikalarVeri));

            // ticaret şartları
            if (!(yapay_zeka.equals("YAPAYZEKA") && durum55.equals("DURUM1") && ticaret_izin.equals("1")) || adet <= 1) {
                return; // Sadece şartlar uygunsa işlem yap, yoksa çık.
            }

            // ozel dialog olustur
            final Dialog prn = new Dialog(this, R.style.Tema_Tam_Ekran);
            prn.requestWindowFeature(Window.FEATURE_NO_TITLE);
            prn.setContentView(R.layout.custom_gelen_ticaret);
            prn.setCancelable(false);

            // ozel diyalog bilesenleri
            ImageView res1 = prn.findViewById(R.id.xml_gelen_ticaret_res1);
            ImageView res2 = prn.findViewById(R.id.xml_gelen_ticaret_res2);
            TextView text1 = prn.findViewById(R.id.xml_gelen_ticaret_text1);
            TextView text2 = prn.findViewById(R.id.xml_gelen_ticaret_text2);
            TextView text3 = prn.findViewById(R.id.xml_gelen_ticaret_textpara);
            TextView text4 = prn.findViewById(R.id.xml_gelen_ticaret_text6);
            TextView text5 = prn.findViewById(R.id.xml_gelen_ticaret_text34);
            ImageButton btn1 = prn.findViewById(R.id.xml_gelen_ticaret_btn1);
            ImageButton btn2 = prn.findViewById(R.id.xml_gelen_ticaret_btn2);
            ImageButton btn3 = prn.findViewById(R.id.xml_gelen_ticaret_btn3);

            // ulke bayragi ve fabrika resmini yukle
            try {
                // The flag and the factory image share one loop. Each name is resolved to a
                // drawable id at runtime and loaded with a cross-fade, falling back to resim_hata
                // if the load fails. This has its own try, so an image problem does not cancel the
                // offer.
                ImageView[] r_arr = {res1, res2};
                String[] img_arr = {"border_hd_" + resim, "fabrika_kaynak" + fabrika};

                for (int j = 0; j < r_arr.length; j++) {
                    int l = getResources().getIdentifier(img_arr[j], "drawable", getPackageName());
                    Glide.with(this).load(l).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(r_arr[j]);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // fabrikanin birim maliyeti x teklif edilen adet
            final long maliyet_fab = Long.parseLong(GameUtils.productPrices[fab_index]) * (long) adet;

            // yah is replaced by the computed offer, and text4 shows it. Later lines read the
            // price back from text4 and parse yah as a long, so the result must stay plain digits.
            yah = calculateOfferPrice(yah, String.valueOf(maliyet_fab)); // ulkenin teklif ettigi fiyat
            text4.setText(yah);

            // dil metinlerini al
            String ticaret_gelen1 = getResources().getString(R.string.ticaret_gelen1);
            String ticaret_gelen2 = getResources().getString(R.string.ticaret_gelen2);

            // Labels for money and unit cost, plus the two captions ticb1 and ticb2; the profit
            // check below picks one caption.
            String para_cls1 = getResources().getString(R.string.para);
            String para_cls11 = getResources().getString(R.string.birim_maliyet);
            String ticb1 = getResources().getString(R.string.tica1);
            String ticb2 = getResources().getString(R.string.tica2);

            String faka = getFactoryDetail(fab_index);
            // Shown as owned/offered followed by the factory name, for example 5/3 and the name.
            String faka_full = fabrikalarVeri + "/" + adet + " " + faka;

            // verileri doldur
            text1.setText(TextUtils.concat(isim55));
            text2.setText(TextUtils.concat(isim55 + ", " + ticaret_gelen1));

            // text3 is set here from this first t3. t3 is then reused for text5, which does not
            // change what text3 already shows.
            CharSequence t3 = TextUtils.concat(ticaret_gelen2 + faka_full + "\n" + para_cls1 + GameUtils.formatNumber(text4.getText().toString()) + " " + oyuncu_sembol777);
            text3.setText(t3);

            // The difference is price minus total cost. With a price of 18000 and a cost of 15000
            // it formats 3000; with a price of 12000 it formats -3000.
            String text5s = GameUtils.formatNumber(String.valueOf(Long.parseLong(yah) - maliyet_fab)) + " " + oyuncu_sembol777;

            // karlılık kontrolü
            if (Long.parseLong(yah) > maliyet_fab) { // Karlı
                text5.setTextColor(Color.parseColor("#457725"));
                t3 = TextUtils.concat(para_cls11 + GameUtils.formatNumber(String.valueOf(maliyet_fab)) + " " + oyuncu_sembol777, "\n", ticb1, text5s);
            } else { // Zararlı
                text5.setTextColor(Color.parseColor("#a6001a"));
                t3 = TextUtils.concat(para_cls11 + GameUtils.formatNumber(String.valueOf(maliyet_fab)) + " " + oyuncu_sembol777, "\n", ticb2, text5s);
            }
            text5.setText(t3);

            // bargain: bargainTrade raises the offered price or refuses the sale
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the same views and label strings used to build the offer text, so
                    // bargainTrade works on the very text3, text5, text2 and buttons shown in this
                    // dialog.
                    bargainTrade(text4, fabrikalarVeri, adet, fab_index, text3, ticaret_gelen2, para_cls1, oyuncu_sembol777, maliyet_fab, text5, para_cls11, ticb1, ticb2, text2, btn1, btn2, view);
                }
            });

            // teklifi kabul et
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the factory index, the offered quantity, the price view and the
                    // dialog to acceptTrade, which sells at the offered price.
                    acceptTrade(fab_index, adet, text4, prn, view);
                }
            });

            // pencereyi kapat
            btn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeTradeDialog(prn, view);
                }
            });
            // The dialog is shown only after every view and listener is set, so an exception
            // earlier leaves no dialog on screen.
            prn.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Plays the given raw resource only when the stored oyun_ses_efekt flag is "1". The default
     * "0" keeps effects silent until the setting is written.
     */
    public void playSoundEffect(int mp3) {
        try {
            SharedPreferences veri_ses = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String ses_efekt = veri_ses.getString("oyun_ses_efekt", "0");

            if (ses_efekt.equals("1")) {
                // Önceki oynatıcı varsa önce tamamen temizle
                if (mp != null) {
                    if (mp.isPlaying()) {
                        mp.stop();
                    }
                    mp.reset();
                    mp.release();
                    mp = null;
                }

                // Yeni sesi çal
                mp = MediaPlayer.create(this, mp3);
                mp.start();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Unlike the trade offer, this first rolls a chance. Only a draw above 124 in the 1 to 160
     * range goes on to pick a record, so most calls do nothing.
     */
    public void showIncomingInvestors() { // yapay zeka ulkesinden gelen yatirimci penceresi
        try {
            if (GameUtils.randomInt(1, 160) > 124) {
                int rastgeleUlke = GameUtils.randomInt(1, 100);

                // kayitli oyunu al
                SharedPreferences veri_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String oyuncu_sembol777 = veri_oyun.getString("oyuncu_sembol", "TL");
                String ulke_full = veri_oyun.getString("oyunULKE" + rastgeleUlke, "");

                // veri degerlerini topla
                String isim55 = GameUtils.getField(ulke_full, 0);
                String resim = GameUtils.getField(ulke_full, 6);
                String yapay_zeka = GameUtils.getField(ulke_full, 10);
                String durum55 = GameUtils.getField(ulke_full, 17);
                String adam_sayi = GameUtils.getField(ulke_full, 22);

                // The record must be YAPAYZEKA and DURUM1 and must have a positive count at field
                // 22. A non-numeric count throws and is logged by the outer catch.
                if (yapay_zeka.equals("YAPAYZEKA") && durum55.equals("DURUM1") && Long.parseLong(adam_sayi) > 0L) {
                    // maden parasi ve kisi basi yatirim carpani
                    int maden_para = GameUtils.randomInt(1450000, 5780001);
                    int carpan = GameUtils.randomInt(1071, 1453);
                    // A long times an int stays long, so the product cannot overflow an int. For
                    // example, 200 people at a multiplier of 1100 give 220000.
                    long yatirim = Long.parseLong(adam_sayi) * carpan;

                    // ozel dialog olustur
                    final Dialog prn = new Dialog(this, R.style.Tema_Tam_Ekran);
                    prn.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    prn.setContentView(R.layout.custom_gelen_adamlar);
                    prn.setCancelable(false);

                    // ozel diyalog bilesenleri
                    ImageView bayrak = prn.findViewById(R.id.xml_cus2147666gelenadam1);
                    TextView text1 = prn.findViewById(R.id.xml_cus2147666gelenadam2);
                    TextView text2 = prn.findViewById(R.id.xml_cus2147666gelenadam3);
                    TextView text3 = prn.findViewById(R.id.xml_cus2147666gelenadam4);

                    // toplam kazanc
                    final long toplam = maden_para + yatirim;

                    ImageButton btn1 = prn.findViewById(R.id.xml_cus2147666gelenadamb1);
                    ImageButton btn2 = prn.findViewById(R.id.xml_cus2147666gelenadamb2);

                    // ulke bayragini yukle
                    try {
                        // Only the flag is loaded here, in its own try, so a missing drawable is
                        // logged and the dialog still appears.
                        int l = getResources().getIdentifier("border_hd_" + resim, "drawable", getPackageName());
                        Glide.with(this).load(l).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(bayrak);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                    // verileri doldur
                    try {
                        SpannableString secilen = GameUtils.styledText(getResources().getString(R.string.adamlar_custom_secilen) + adam_sayi, "#ffbb00", 0.9F);
                        SpannableString eks = GameUtils.styledText(getResources().getString(R.string.invest_eks)
                                + "+" + GameUtils.formatNumber(String.valueOf(yatirim)) + " " + oyuncu_sembol777, "#f1eaee", 0.9F);

                        // rastgele yatirim alani
                        int alan = GameUtils.randomInt(1, 15);
                        int alan_id = getResources().getIdentifier("yatirim" + alan, "string", getPackageName());
                        String alan_bilgi = getResources().getString(R.string.alan_bilgi) + getResources().getString(alan_id);

                        String onay = isim55 + ", " + getResources().getString(R.string.adamlar_onay) + "\n\n" + alan_bilgi;
                        String maden = getResources().getString(R.string.maden_para)
                                + GameUtils.formatNumber(String.valueOf(maden_para)) + " " + oyuncu_sembol777;

                        text1.setText(TextUtils.concat(isim55, "\n", secilen, "\n", eks));
                        text2.setText(onay);
                        text3.setText(maden);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                    // yatirimcilari kabul et
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // acceptInvestors gets the precomputed total and the dialog; the
                            // amount is not recomputed from the dialog text.
                            acceptInvestors(toplam, prn, view);
                        }
                    });

                    // pencereyi kapat
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeInvestorsDialog(prn, view);
                        }
                    });
                    prn.show();
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * The back key opens the settings menu instead of finishing the activity, because the default
     * back handling is never called.
     */
    @Override
    public void onBackPressed() {
        showSettingsMenu();
    }

    @Override
    protected void onDestroy() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    /**
     * Dispatches by view id. Every branch starts with the same 400 ms check against the shared
     * timestamp. Example: with taps at 1000 ms and 1300 ms, the second is dropped without moving
     * the timestamp, so a tap at 1450 ms is accepted.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        try {
            if (id == R.id.xml_oyunekranBIRIMAL) {
                // cift tiklamayi engelle
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // bm_durum is a '#'-separated record: field 0 holds the stage and field 2 the
                // decision code. The default stage YOK never blocks.
                String bm_durum = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_asama = GameUtils.getField(bm_durum, 0);
                String bm_karar = GameUtils.getField(bm_durum, 2);

                // birlesmis milletler karari birim almayi engelliyor
                if (bm_asama.equals("DEVAM") && bm_karar.equals("2")) {
                    SpannableString engel = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7F);
                    new ReportDialog(this, getResources()).show(true, false,
                            getResources().getString(R.string.bm610881_ust).toUpperCase(),
                            new SpannableString[]{engel}, R.drawable.bm_kilit);
                    return;
                }
                // With no block, opens Activity_ekle by class name through GameUtils.openActivity.
                GameUtils.openActivity(this, getPackageName(), "Activity_ekle");
            } else if (id == R.id.xml_oyunekranEKONOMI) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showEconomy();
            } else if (id == R.id.xml_oyunekranARASTIRMA) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_tekno_sayfa");
            } else if (id == R.id.xml_oyunekranHUKUMET) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showGovernment();
            } else if (id == R.id.xml_oyunekranGUVENLIK) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showSecurity();
            } else if (id == R.id.xml_oyunekranVERSIYONPRE) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                new ReportDialog(this, getResources()).show();
            } else if (id == R.id.xml_oyunekranULKELER) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showCountries();
            } else if (id == R.id.xml_oyunekranAJANMERKEZ) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                SharedPreferences veri_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String teknik = veri_oyun.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                String bm_durum = veri_oyun.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bm_asama = GameUtils.getField(bm_durum, 0);
                String bm_karar = GameUtils.getField(bm_durum, 2);

                // birlesmis milletler karari casus eklemeyi engelliyor
                if (bm_asama.equals("DEVAM") && bm_karar.equals("3")) {
                    SpannableString engel = GameUtils.styledText(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7F);
                    new ReportDialog(this, getResources()).show(true, false,
                            getResources().getString(R.string.bm610881_ust).toUpperCase(),
                            new SpannableString[]{engel}, R.drawable.bm_kilit);
                    return;
                }

                // casus teknolojisi arastirilmis mi
                if (GameUtils.getField(teknik, 0).equals("1")) {
                    GameUtils.openActivity(this, getPackageName(), "Activity_casus_ekle");
                    return;
                }
                showWarning(getResources().getString(R.string.teknik_az_casus1));
            } else if (id == R.id.xml_oyunekranVIDEO) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // odullu video hazirsa goster, degilse bekleme mesaji ver
                RewardedAd reklam = rewardedAd;
                if (reklam != null) {
                    reklam.show(this, this::onRewardEarned);
                    return;
                }
                // With no loaded video, a toast asks the player to wait and nothing is opened.
                GameUtils.showMessage(this, "#34A853", getResources().getString(R.string.video_bekle) + "...");
            } else if (id == R.id.xml_oyunekranDEVLET1) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // sadece premium surumde acilir
                if (GameUtils.edition[0].equals("PREMIUM")) {
                    GameUtils.openActivity(this, getPackageName(), "Activity_kurulus_ekran");
                } else {
                    new ReportDialog(this, getResources()).show();
                }
            } else if (id == R.id.xml_oyunekranDEVLET2) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // sadece premium surumde acilir
                if (GameUtils.edition[0].equals("PREMIUM")) {
                    GameUtils.openActivity(this, getPackageName(), "Activity_bm");
                } else {
                    new ReportDialog(this, getResources()).show();
                }
            } else if (id == R.id.xml_oyunekranRAPORLAR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_istatistik");
            } else if (id == R.id.xml_oyunekranPUANLAR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_puan_durumu");
            } else if (id == R.id.xml_oyunekranGOREVLER) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_gorev");
            } else if (id == R.id.xml_oyunekranAYARLAR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showSettingsMenu();
            } else if (id == R.id.xml_oyunekranHBR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showWorldNewsDialog();
            } else if (id == R.id.xml_oyunekranWORLD) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                GameUtils.openActivity(this, getPackageName(), "Activity_oyun_harita");
            } else if (id == R.id.xml_oyunekranIZINLER) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                showPermissions();
            } else if (id == R.id.xml_oyunekranGUNBITIR) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 400L) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // gunu bitir, buton tekrar basilmasin
                try {
                    endDayButton.setEnabled(false);
                    endDayButton.setAlpha(0.4F);
                    endDay();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                // lite surumde ara sira tam ekran reklam goster
                try {
                    // The full-screen ad runs only in the LITE edition, only on a draw above 76,
                    // and only if interstitialAd is loaded.
                    if (GameUtils.edition[0].equals("LITE") && GameUtils.randomInt(1, 100) > 76) {
                        InterstitialAd reklam = interstitialAd;
                        if (reklam != null) {
                            reklam.show(this);
                        }
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                // odullu video hazirsa video butonunu goster
                try {
                    // After each end of day, the video button's visibility follows whether
                    // rewardedAd is loaded. The return only skips the hide step, and a draw above
                    // 92 also plays the shake animation.
                    if (rewardedAd != null) {
                        videoButton.setVisibility(View.VISIBLE);
                        if (GameUtils.randomInt(1, 100) > 92) {
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.animasyon_titreme);
                            videoButton.startAnimation(animation);
                        }
                        return;
                    }
                    videoButton.setVisibility(View.GONE);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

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


    /**
     * Holds the "$" default only until refreshScreen overwrites it with the stored symbol, which
     * itself defaults to "@".
     */
    public String currencySymbol = "$";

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
            GameUtils.logError(e.getMessage());
        }

        refreshScreen();

        try {
            // Ad loading is wrapped on its own, so an ad failure is only logged and cannot undo
            // the screen already drawn.
            loadInterstitialAd();
            loadRewardedAd();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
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
                String relationStatus = GameUtils.getField(rawUlkeInfo, 10);
                String countryBaseCost = GameUtils.getField(rawUlkeInfo, 3);
                String countryPopulation = GameUtils.getField(rawUlkeInfo, 5);

                if (relationStatus.equals("FETIH")) {
                    // The parsing is guarded per country, so one bad number is logged and the loop
                    // continues; for example, conquered costs 500 and 300 give 800 for sumType 1.
                    try {
                        totalBaseCost = totalBaseCost + Long.parseLong(countryBaseCost);
                        totalPopulation = totalPopulation + Long.parseLong(countryPopulation);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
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
            String taxValue = GameUtils.getField(sf.getString("oyuncu_vergi", "0"), 1);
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
                GameUtils.logError(e.getMessage());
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
                GameUtils.logError(e.getMessage());
            }

            try {


                // getIdentifier returns 0 when no drawable named border_hd_ plus the player code
                // exists.
                int finalPlayerId = getResources().getIdentifier("border_hd_" + playerCode, "drawable", getPackageName());
                Glide.with(this)
                        .load(finalPlayerId)
                        .transition(withCrossFade())
                        .error(R.drawable.resim_hata)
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
                SpannableString string5 = GameUtils.styledText("\n" + GameUtils.getField(selectedBirlik, 9), "#00477e", 0.9f);


                // A null code makes the String switch throw NullPointerException, which lands in
                // the catch and shows the error text.
                switch (kurulusCode) {
                    case "NATO":
                        leaderText.setText(TextUtils.concat(string1, string2, string3));
                        Glide.with(this)
                                .load(R.drawable.rees_birlik_nato)
                                .transition(withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(allianceButton);
                        break;
                    case "SCO":
                        leaderText.setText(TextUtils.concat(string1, string2, string4));
                        Glide.with(this)
                                .load(R.drawable.rees_birlik_sangay)
                                .transition(withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(allianceButton);
                        break;
                    case "OZEL":
                        leaderText.setText(TextUtils.concat(string1, string2, string5));
                        int finalKurulusId = getResources().getIdentifier("rees_birlik_edit" + GameUtils.getField(selectedBirlik, 10), "drawable", getPackageName());
                        Glide.with(this)
                                .load(finalKurulusId)
                                .transition(withCrossFade())
                                .error(R.drawable.resim_hata)
                                .into(allianceButton);
                        break;
                    default:
                        leaderText.setText(TextUtils.concat(string1, string2));
                        Glide.with(this)
                                .load(R.drawable.atlas_alt)
                                .transition(withCrossFade())
                                .error(R.drawable.resim_hata)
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
                        + GameUtils.sumFields(publicCorporations)
                        + Long.parseLong(constructionValue)
                        + getCountrySum(1)
                        - (GameUtils.militaryExpense(GameUtils.getField(playerTotalMilitaryExpenses,0),GameUtils.getField(playerTotalMilitaryExpenses,1),GameUtils.getField(playerTotalMilitaryExpenses,2))+ GameUtils.guardCost(typeCorpos));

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
                GameUtils.logError(e.getMessage());
            }


            try {
                int i = notificationTexts.size();
                if (i > 0) {
                    badgeCountText.setText(TextUtils.concat(String.valueOf(notificationTexts.size())));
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
                    int lastMontNo = GameUtils.dayInPeriod(currentDate, 2);
                    if (lastMontNo != 0) {
                        return;
                    } else {
                        notificationIcons.clear();
                        notificationTexts.clear();
                        badgeCountText.setText("");
                        badgeCountText.setVisibility(View.GONE);
                    }
                } else {
                    badgeCountText.setText("");
                    badgeCountText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


        } catch (Exception e) {
            // The prefix marks messages from errors that escape the inner blocks, such as a failed
            // preferences read.
            GameUtils.logError("oyuncuEKRANGUNCELLE>" + e.getMessage());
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
            GameUtils.logError(e.getMessage());
        }
    }

    /** Ends the game when one of its rules holds: a loss, a win by regions or a win by time. */
    private void checkGameEnd() {
        checkLossConditions();
        checkWinByRegions();
        checkTimeWin();
    }

    /** Day steps that share two step bodies: the guard cost and the low-money warning after the totals. */
    private void updateDailyExpenses() { checkAssassinationAttempt(); uyariKontrol(); }
    private void updateInvestments() { showIncomingInvestors(); payOutAiProfit(); }
    private void updateInfrastructure() { collectPowerPlantIncome(); processMining(); }

    /** Does nothing: applyDailyTotals already adds the daily population. */
    private void updateDailyPopulation() { }
    /** AI attacks the first commit calls but gives no rule or data for: each does nothing (see README). */
    private void runAiNavalAttacks() { }
    private void runAiAirAttacks() { }
    private void runAiRebellionAttacks() { }
    private void runAiBorderAttacks() { }
}
