/*
 * Runs the game's main screen: it applies turn updates to the stored player state, runs a prison
 * sub-system that can turn into a revolt, handles reward and event clicks, and builds several
 * full-screen dialogs. All lasting state is kept as strings in one private SharedPreferences file.
 * Several keys hold '#'-joined records, which are read, changed field by field through GameUtils
 * and written back with apply(). The dialog builders inflate a layout, wire buttons to lambdas
 * that pass the dialog along so the handler can dismiss it, and then show it. Every method logs
 * and swallows its own exceptions.
 */
package com.belremex.north.lite;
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

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    private com.google.android.gms.ads.rewarded.c_2 rewardedAd;
    public Button actionButton;
    /**
     * Appended to every money amount in the toasts built here. The revolt dialog instead shows the
     * stored "oyuncu_sembol" value, which defaults to "TL".
     */
    public String currencySymbol = "$";

    /**
     * Static, so one timestamp is shared by every debounced handler and every instance of this
     * activity. A tap accepted in one handler also blocks taps in the others for 900 ms. Because
     * elapsedRealtime counts from boot, the first tap passes once the device has been up longer
     * than 900 ms.
     */
    private static long lastClickTime = 0;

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

            String isyan = GameUtils.splitPart(wert, 0);
            String cdi = GameUtils.splitPart(wert, 1);
            String cesa = GameUtils.splitPart(wert, 2);
            String sampiyon = GameUtils.splitPart(wert, 3);
            String sampiyon_bekleyen = GameUtils.splitPart(wert, 4);
            String sayi = GameUtils.splitPart(wert, 5);

            // One zero among the first five fields is enough. When all five are non-zero, nothing
            // is written.
            if (isyan.equals("0") || cdi.equals("0") || cesa.equals("0") || sampiyon.equals("0") || sampiyon_bekleyen.equals("0")) {
                // Example: stored "3#0#5#1#2#40" with value 10 gives 50, which is saved as
                // "3#0#5#1#2#50". A non-numeric sixth field throws NumberFormatException, which
                // the catch below logs, and nothing is saved.
                long guncel = Long.parseLong(sayi) + value;

                // Only index 5 is replaced; the other five fields are kept exactly as read.
                wert = GameUtils.replacePart(wert, "#", 5, String.valueOf(guncel));

                SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
                editor.putString(prefKey, wert);
                editor.apply();
            }
        } catch(
                Exception hataat) {
            GameUtils.log(hataat.getMessage());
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
            GameUtils.log(hataat.getMessage());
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
    private void advanceTurn() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            String oyuncu_toplam_para = prefs.getString("oyuncu_toplam_para", "0");
            String oyuncu_mutluluk_toplam = prefs.getString("oyuncu_mutluluk", "0");
            // The record is "count#moneyDelta#moodDelta". The default "0#0#0" leaves money and
            // mood unchanged and keeps the count at 0.
            String oyuncu_vergi_wert = prefs.getString("oyuncu_vergi", "0#0#0");
            String oyuncu_vergiCount = GameUtils.splitPart(oyuncu_vergi_wert, 0);
            String oyuncu_vergiWert = GameUtils.splitPart(oyuncu_vergi_wert, 1);
            String oyuncu_mutlulukWert = GameUtils.splitPart(oyuncu_vergi_wert, 2);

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
            GameUtils.log("HAREKET_HATASI>" + hataat);
        }
    }

    /**
     * Advances the 15-field "hapis_durum" record by one step, or settles a pending revolt. Fields
     * 0, 1 and 2 are moved by random transfers and decay, field 12 is the revolt flag, field 13
     * the revolt loss and field 14 a step counter.
     */
    private void processPrisonState() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The default record has field 2 at 100 and every other field at 0.
            String hapis_durum = prefs.getString("hapis_durum", "0#0#100#0#0#0#0#0#0#0#0#0#0#0#0");
            String hapis_bireysel = GameUtils.splitPart(hapis_durum, 0);
            String hapis_aIle = GameUtils.splitPart(hapis_durum, 1);
            String hapis_vicdan = GameUtils.splitPart(hapis_durum, 2);
            String hapis_isyan = GameUtils.splitPart(hapis_durum, 12);
            String isyan_kayip_para = GameUtils.splitPart(hapis_durum, 13);
            String baslangic_sezonu = GameUtils.splitPart(hapis_durum, 14);

            // When the flag is "1", the stored loss in field 13 is subtracted from money and the
            // revolt dialog opens. This branch never saves the record, so the flag and loss stay
            // as they were.
            if (hapis_isyan.equals("1")) {
                adjustStoredValue("SIL", "oyuncu_toplam_para", isyan_kayip_para);
                showRevoltDialog();

            } else {
                // Field 14 is incremented on every non-revolt call. The later edits build on
                // hapis_durum2, so this increment is kept.
                String hapis_durum2 = GameUtils.replacePart(hapis_durum, "#", 14, GameUtils.increment(baslangic_sezonu));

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

                    hapis_durum2 = GameUtils.replacePart(hapis_durum2, "#", 0, hapis_bireyselL + "");
                    hapis_durum2 = GameUtils.replacePart(hapis_durum2, "#", 1, hapis_ailel);
                }

                // This check uses field 1 as read at the start, not the value just raised above,
                // so a transfer only counts toward this check on the next call. The threshold is
                // drawn fresh from 30–60 each time.
                if (GameUtils.randomInt(1, 100) > 68 && Integer.parseInt(hapis_aIle) > GameUtils.randomInt(30, 60)) {
                    int hapis_vicdanI = Integer.parseInt(hapis_vicdan);
                    int gunluk_yoksullukHesapip = GameUtils.randomInt(1, 4);
                    // Field 2 drops by 1–4 and is floored at 0.
                    hapis_vicdanI = Math.max(0, hapis_vicdanI - gunluk_yoksullukHesapip);
                    hapis_durum2 = GameUtils.replacePart(hapis_durum2, "#", 2, hapis_vicdanI + "");

                    // Reaching a random threshold of 32–44 sets the revolt flag. The next call
                    // then takes the revolt branch above.
                    if (hapis_vicdanI <= GameUtils.randomInt(32, 44)) {
                        hapis_durum2 = GameUtils.replacePart(hapis_durum2, "#", 12, "1");

                        // The loss is drawn from 200000–350000 and stored in field 13. It is
                        // deducted on the next call and shown in the revolt dialog.
                        long isyan_kayip_paraL = GameUtils.randomInt(200000, 350000);
                        hapis_durum2 = GameUtils.replacePart(hapis_durum2, "#", 13, isyan_kayip_paraL + "");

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
            GameUtils.log(hataat.getMessage());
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
                GameUtils.log(hataat.getMessage());
            }
        } catch(Exception hataat) {
            // Reached only if the debounce step throws. Failures inside the inner block are logged
            // there without dismissing the dialog.
            dialog.dismiss();
            GameUtils.log(hataat.getMessage());
        }
    }
    private void refreshStatusTwo(Spinner spin, TextView btnSavasYuz, TextView btnTank, ImageView imgJet, LinearLayout lnGemi, ImageButton btnMudahaleYonet, View MyView2) {
        setupCountrySpinner(spin, btnSavasYuz, btnTank, imgJet, lnGemi, btnMudahaleYonet, "DURUM2");
    }
    /**
     * Opens a cancelable full-screen dialog of nine buttons. Each lambda passes the dialog to its
     * target so the target can close it.
     */
    private void showStateDialog() {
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
            GameUtils.log(hataat.getMessage());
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
            String hapis_aile = GameUtils.splitPart(hapis_durum, 1);
            // Field 13 is the revolt loss set by processPrisonState; here it is read under the
            // name hapis_jet and shown below.
            String hapis_jet = GameUtils.splitPart(hapis_durum, 13);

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
                GameUtils.log(hataat.getMessage());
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
            GameUtils.log(hataat.getMessage());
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
                GameUtils.log(hataat.getMessage());
            }

            // The refresh and dismiss run even when the inner block failed, because its exception
            // is caught before this point.
            refreshScreen();
            dialog.dismiss();
        } catch(Exception hataat) {
            GameUtils.log(hataat.getMessage());
        }
    }
    private void refreshStatusThree(Spinner spin, TextView btnSavasYuz, TextView btnTank, ImageView imgJet, LinearLayout lnGemi, ImageButton btnMudahaleYonet, View MyView2) {
        setupCountrySpinner(spin, btnSavasYuz, btnTank, imgJet, lnGemi, btnMudahaleYonet, "DURUM3");
    }
    /**
     * Opens the cancelable pause menu with six buttons, each handing the dialog to its handler.
     */
    private void showPauseMenu() {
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
                // The premium button is hidden when licenseState[0] equals "PREMIUM". If reading
                // it throws, the error is logged and the button stays visible.
                if(GameUtils.licenseState[0].equals("PREMIUM")) {
                    btn_duraklat_premium.setEnabled(false);
                    btn_duraklat_premium.setVisibility(View.GONE);
                }
            } catch(Exception hataat) {
                GameUtils.log(hataat.getMessage());
            }

            btn_duraklat_Kapat.setOnClickListener(view -> onDismissClick(dialog, view));
            btn_duraklat_Ayar.setOnClickListener(view -> onSettingsClick(dialog, view));
            btn_duraklat_YeniOyun.setOnClickListener(view -> goToGeneralMenu(dialog, view));
            btn_duraklat_Devam.setOnClickListener(view -> dismissAndContinue(dialog, view));
            btn_duraklat_premium.setOnClickListener(view -> openMarketLink(dialog, view));
            btn_duraklat_Market.setOnClickListener(view -> goToMarket(dialog, view));

            dialog.show();
        } catch (Exception hataat) {
            GameUtils.log(hataat.getMessage());
        }
    }
}
