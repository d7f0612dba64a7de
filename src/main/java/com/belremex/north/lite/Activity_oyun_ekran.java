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
import ads.AdHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity for the game screen. The private handlers below are reached through lambdas set on
 * dialog buttons.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    private AdHolder interstitialAd;
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;

    /**
     * Static, so one debounce window is shared by every throttled handler in the process. It is
     * compared with SystemClock.elapsedRealtime(), which keeps counting through wall-clock
     * changes. Starting at 0 lets the first tap pass.
     */
    private static long lastClickTime = 0;
    /**
     * Appended to costs in bindBuildRow. It is kept apart from the "oyuncu_sembol" preference that
     * showRandomPatentDialog reads for its price text.
     */
    public String currencySymbol = "$";

    // UI components
    public TextView dateText,leaderText,moneyView, incomeText, populationText, badgeCountText;
    public ImageView flagImage, expressionImage;
    public Button button1, button2, button3, button4, button5, button6, button7, button8, videoButton;

    public ImageButton endDayButton, allianceButton, hbrButton , imageButton2, imageButton3,
            imageButton4, imageButton5, imageButton6, imageButton8, imageButton9;

    // State
    private int countryId = 1;
    public MediaPlayer mediaPlayer;
    public List<Integer> buildingCosts;
    public List<String> cityNames;
    public Thread eventThread = null;
    public long lastTickTime = 0;
    /**
     * Calls processConstructionTick for indices 1 to 4 and then assignWorkers twice, in that
     * order, inside one try. An exception in any call skips every call after it in the sequence.
     */
    private void initPanels() {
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

    public List<Integer> eligibleLevels = new ArrayList<>();
    public int selectedIndex = 0;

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
     * Activity_ulkeler with countryId under the "ulkeID" extra. CLEAR_TOP closes activities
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
            i.putExtra("ulkeID", countryId);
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
    private void rollPatentReward() {
        try {
            int patentTot = 0, patentNo = 0;
            int rand = GameUtils.randomInt(1, 100);

            if (rand <= 83) {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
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
                            prefs = getSharedPreferences("dat7756396242", 0);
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
                            prefs = getSharedPreferences("dat7756396242", 0);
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
                    SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
                    String patentDurum = prefs.getString("patent_durum", "0#0#0#0");
                    String patentSatilan = GameUtils.getField(patentDurum, 0);
                    long sonSayi = Long.parseLong(patentSatilan) + 1;
                    patentDurum = GameUtils.replaceField(patentDurum, "#", 0, String.valueOf(sonSayi));
                    prefs = getSharedPreferences("dat7756396242", 0);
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
                SpannableString gelencex = GameUtils.colorText(data1, "#a02128", 1.1f);
                SpannableString gelen1x = GameUtils.colorText(data2, "#000000", 0.9f);
                SpannableString gelen2x = GameUtils.colorText(data3, "#317f43", 0.9f);
                SpannableString gelen3x = GameUtils.colorText(data4, "#000000", 0.9f);
                SpannableString gelen4x = GameUtils.colorText(data5, "#154889", 0.9f);
                SpannableString gelen5x = GameUtils.colorText(data6, "#000000", 0.9f);
                SpannableString gelen6x = GameUtils.colorText(data7, "#633517", 0.9f);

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
            SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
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
                        SpannableString gazete = GameUtils.colorText(getResources().getString(R.string.kukla_gazete), "#a02128", 1.f);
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
    private void showRandomPatentDialog() {
        try {
            int ulkerand = GameUtils.randomInt(1, 100);
            SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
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
                SpannableString gelen1x = GameUtils.colorText(data2, "#09568d", 1.1f );
                SpannableString gelen2x = GameUtils.colorText(data3, "#ce3500", 0.9f);
                SpannableString gelen3x = GameUtils.colorText(data4, "#004d33", 1.f);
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

            SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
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
                    String data3 = getStringByName("insaat9152_ekle6277_e" + tekliflerInt);
                    String data4 = getResources().getString(R.string.insaat9152_teklif_liste1);
                    // The literal marker "11111" is replaced with the number of active bids.
                    data4 = data4.replace("11111", String.valueOf(sonucinss));

                    // Apply formatting
                    SpannableString gelen1x = GameUtils.colorText(data2, "#000000", 1.f);
                    SpannableString gelen2x = GameUtils.colorText(data3 + "\n\n", "#154889", 1.f);
                    SpannableString gelen3x = GameUtils.colorText(data4, "#633517", 1.f);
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
                    SpannableString gelen1x = GameUtils.colorText(data2, "#a02128", 1.f);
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
}
