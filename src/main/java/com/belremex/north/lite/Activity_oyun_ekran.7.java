/*
 * Runs one screen of a turn-based strategy game whose state lives as '#'-separated strings in the
 * SharedPreferences file "dat7756396242". A random attack popup and a random problem refresher
 * roll dice against stored records, then either show a choice dialog or apply a loss and a report.
 * The sports section follows a fixed order: checkbox callbacks recompute the total cost into
 * lastTickTime and selectedIndex, playOlympics charges that cost and stores the entry, and
 * awardMedals later adds medals and prize money. Every click handler shares one static debounce
 * timestamp, so a fast second tap on any of them within the window is ignored.
 */
package com.belremex.north.lite;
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

/**
 * Most handlers catch every exception and only log it, so a malformed stored string aborts that
 * action quietly instead of crashing the screen.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {


    /**
     * Appended after every formatted money amount this class shows.
     */
    public String currencySymbol = "$";
    /**
     * Static, so one timestamp is shared by all instances and by every debounced handler below. A
     * tap in one dialog blocks a tap in another for the length of the window.
     */
    private static long lastClickTime;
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
    private RewardedAd rewardedAd;

    /**
     * Re-enabled by refreshAfterSave whether or not the reload succeeds.
     */
    public ImageButton endDayButton;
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

                            SpannableString firlatmass1 = GameUtils.colorize("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.9f);
                            SpannableString firlatmass2 = GameUtils.colorize(hedefUlke,"#00477e", 0.9f);
                            SpannableString firlatmass5 = GameUtils.colorize("\n\n" + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.9f);

                            String attackMessageToUse = attackMessages[rndgtyp - 1];

                            oyun_yapim_bilsb1.setText(TextUtils.concat(attackMessageToUse,firlatmass1,firlatmass2,firlatmass5));
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        int rTyp = rndgtyp;

                        // Each button passes the dialog and attack kind to its own handler.
                        btn1.setOnClickListener(v -> handleAttackChoiceAlt(dialog, rTyp, v));
                        btn2.setOnClickListener(v -> handleAttackChoiceBonus(dialog, rTyp, v));
                        btn3.setOnClickListener(v -> handleAttackChoice(dialog, rTyp, v));

                        dialog.show();

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }

                } else {

                    // Removes a random 3124..35200 from the stored population through
                    // adjustStoredValue's "SIL" mode, and the same number is shown in the report.
                    int rdv = GameUtils.randomInt(3124,35200);
                    adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(rdv));

                    SpannableString siberatakmas1 = GameUtils.colorize(getResources().getString(R.string.kurulus2495725871_atak_ez1).replace("11111", hedefUlke), "#a6001a", 0.7f);
                    SpannableString siberatakmas2 = GameUtils.colorize(getResources().getString(R.string.kurulus2495725871_atak_ez2).replace("11111", hedefUlke), "#a6001a", 0.7f);
                    SpannableString siberatakmas3 = GameUtils.colorize("\n" + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.7f);
                    SpannableString siberatakmas4 = GameUtils.colorize("\n\n" + getResources().getString(R.string.kaybet_nufus), "#000000", 0.7f);
                    SpannableString siberatakmas6 = GameUtils.colorize(GameUtils.formatNumber(String.valueOf(rdv)), "#a6001a", 0.7f);

                    // Kind 4 uses the second message variant and the plane image; kinds 1-3 use
                    // the first variant and the missile image.
                    if (rndgtyp == 4) {
                        new ReportDialog(this, this.getResources()).showReport(false, false, getResources().getString(R.string.siber64118_rapor) , new SpannableString[]{siberatakmas2,siberatakmas3,siberatakmas4,siberatakmas6},  R.drawable.savas_ucak);
                    } else {
                        new ReportDialog(this, this.getResources()).showReport(false, false, getResources().getString(R.string.siber64118_rapor),new SpannableString[]{siberatakmas1,siberatakmas3,siberatakmas4,siberatakmas6},  R.drawable.savas_fuze);
                    }

                }

            }
        } catch (Exception h) { GameUtils.logError(h.getMessage()); }
    }

    /**
     * These static wrappers let code holding only an activity reference call its instance helpers.
     */
    public static void saveSettingOf(Activity_oyun_ekran activity, String key, String value) {
        activity.saveSetting(key,value);
    }

    public static void showMessageOf(Activity_oyun_ekran activity, String message, int iconResId) {
        activity.showMessageWithIcon(message, iconResId);
    }

    public static String convertTextOf(Activity_oyun_ekran activity, String text) {
        return activity.convertText(text);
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
                GameUtils.startActivityByName(this, getPackageName(), "Activity_genel_menu");
            }
        } catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    private void openMarketScreen(Dialog dialog, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640){
                return;
            } else {
                lastClickTime = SystemClock.elapsedRealtime();
                dialog.dismiss();
                GameUtils.startActivityByName(this, getPackageName(), "Activity_market");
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
            b = GameUtils.setField(b,"#",0,"0");
            b = GameUtils.setField(b,"#",1,"0");
            b = GameUtils.setField(b,"#",2,"0");
            saveSetting("spor_egitim", b);

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Both checkbox callbacks ignore which box changed and recompute the whole total.
     */
    private void onBoxChecked(CheckBox ch1, CheckBox ch2, CheckBox ch3, CheckBox ch4, CheckBox ch5,
                              CheckBox ch6, CheckBox ch7, CheckBox ch8, CheckBox ch9, CheckBox ch10,
                              Button uBt, int[] gtExpn, CompoundButton buttonView, boolean isChecked) {
        updateTotalCost(ch1, ch2, ch3, ch4, ch5, ch6, ch7, ch8, ch9, ch10, uBt, gtExpn);
    }

    private void onBoxToggled(CheckBox ch1, CheckBox ch2, CheckBox ch3, CheckBox ch4, CheckBox ch5,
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

            uBt.setText( TextUtils.concat(GameUtils.colorize(getResources().getString(R.string.spor_ta1) + "\n", "#000000", 0.9f), GameUtils.colorize(GameUtils.formatNumber(String.valueOf(lastTickTime)) + " " + currencySymbol, "#a6001a", 0.9f)) );
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Charges the last computed sports cost, stores the chosen event and per-box flags, then shows
     * and logs a confirmation.
     */
    private void playOlympics(CheckBox ch1, CheckBox ch2, CheckBox ch3, CheckBox ch4, CheckBox ch5,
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
                        String data = GameUtils.formatWithLocale(dateFormat, androidx.core.os.ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));

                        // Clears the label; the catch instead shows the event name followed by
                        // "0000".
                        ch1a.setText( TextUtils.concat());

                        // "11111" becomes the event name plus the formatted date, and "22222"
                        // becomes the number of ticked boxes. selectedEventIndex must be a valid
                        // index into spOlm.
                        String myString = getResources().getString(R.string.olimpiyat41781_msg).replace("11111", spOlm[selectedEventIndex] + " " + data).replace("22222", String.valueOf(selectedIndex));

                        showMessageWithIcon(myString, R.drawable.spor_resim_a4);
                        addNotification(R.drawable.spor_resim_a4, myString);
                        refreshScreenWithDelay();

                    } catch (Exception k) {

                        ch1a.setText(TextUtils.concat(spOlm[selectedEventIndex], " ", "0000"));

                    }

                } else {
                    showMessageWithIcon(getResources().getString(R.string.spor_ch_msg), R.drawable.vektor_dikkat);
                }
            } else {
                showMessageWithIcon(getResources().getString(R.string.yetersiz_bakiye), R.drawable.vektor_dikkat);
            }

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Adds random medal counts to the stored "gold#silver#bronze" totals and pays prize money for
     * them.
     */
    private void awardMedals(String yetenek) {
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
            refreshScreenWithDelay();

        } catch (Exception e) { GameUtils.logError(e.getMessage()); }
    }

    /**
     * Ends the current sports entry without any refund: status gets a leading 0 with the event
     * index and all ten per-box flags go back to 0.
     */
    private void resetSport(int indx, Dialog dialog, View v) {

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

            showMessageWithIcon(getResources().getString(R.string.spor_pop2), R.drawable.spor_resim_a4);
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

}
