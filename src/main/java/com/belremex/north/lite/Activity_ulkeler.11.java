package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.muddzdev.styleabletoast.StyleableToast;

/**
 * Country screen handlers. Each action reads and writes the player's state in the dat7756396242
 * preferences, where a country record is a "#"-separated string stored under "oyunULKE" plus its
 * id.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public int ulke_id;

    /**
     * This is static, so it is shared by every handler here and by every instance of this
     * activity. Any accepted tap restarts the wait for all the others, whatever their own
     * threshold.
     */
    private static long tv;


    //########### SİBER ###########
    private void performCyberMission(Dialog cyber, View v) {
        try {

            // Taps within 640 ms of the last accepted tap on any handler here are ignored.
            if (SystemClock.elapsedRealtime() - tv < 640) return;
            tv = SystemClock.elapsedRealtime();

            int rastgeletar;

            // Başarılı/Başarısız (%25)
            rastgeletar = GameUtils.randomInt(1, 100);
            // Rolls above 25 take the success branch; every other roll only sets a shorter
            // cooldown. On success the mission counter is incremented before any field is parsed,
            // so it stays incremented even if a later parse throws and nothing else is saved.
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
                // Field 17 only moves forward. DURUM1 stays on a roll above 64, otherwise it drops
                // to DURUM2. DURUM2 becomes DURUM3 on a roll above 55. DURUM3 stays, and any other
                // value becomes DURUM2.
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
                // Field 14 loses 1 to 5 and is clamped at zero, so 3 with a loss of 5 becomes 0. A
                // non-numeric field throws here, and the outer catch ends the mission without
                // saving anything but the counter.
                final int askeri_kayipsiz = Math.max(Integer.parseInt(kontrolTrAs) - askeri_siber_kayip, 0);


                rastgeletar = GameUtils.randomInt(1, 100);
                long riyorMOON = 0;
                String ulke_yeni_bilgi;
                // Reaching DURUM3 conquers the country instead of storing the new state. Without
                // conquest the payout is 550,000 to 2,500,000 on a roll above 62, otherwise
                // 110,000 to 330,000.
                if (ulke_yeni_durum_2.equals("DURUM3")) {

                    // Conquest pays 3,000,000 to 5,000,000 on a roll above 55, otherwise 210,000
                    // to 430,000. Field 14 is written after conquerCountry, so the reduced troop
                    // count is what gets stored.
                    riyorMOON = (rastgeletar > 55) ? GameUtils.randomInt(3000000, 5000000) : GameUtils.randomInt(210000, 430000);
                    ulke_yeni_bilgi = GameUtils.conquerCountry(kontrolSENKARO_3, kontrolCTRL, kontrolTIP);
                    ulke_yeni_bilgi = GameUtils.setField(ulke_yeni_bilgi, "#", 14, String.valueOf(askeri_kayipsiz));

                    // Fethedildi Muhasebesi
                    switch (kontrolTIP) {
                        case "NATO":
                        case "SCO":
                            // The player only leaves NATO or SCO when the conquered country
                            // belongs to that same organisation. The wait before applying again is
                            // a random 30 to 40.
                            if (kontrolTIP.equals(oyuncu_kurulus)){
                                // Kuruluştan çıkma

                                savePreference("oyuncu_kurulus", "YOK");
                                savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInt(30, 40)));
                                if (kontrolTIP.equals("NATO")){
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_nato);
                                } else {
                                    showImageToast(getResources().getString(R.string.kurulus2495725871_fa_kov), R.drawable.rees_birlik_sangay);
                                }

                                }
                            break;
                        // OZEL shows its toast without any membership check or saved change.
                        case "OZEL":
                            showImageToast(getResources().getString(R.string.kurulus2495725871_fa_terk), R.drawable.atlas_alt);
                            break;
                    }

                } else {
                    // Normal
                    riyorMOON = (rastgeletar > 62) ? GameUtils.randomInt(550000, 2500000) : GameUtils.randomInt(110000, 330000);
                    ulke_yeni_bilgi = GameUtils.setField(kontrolSENKARO_3,"#",14, String.valueOf(askeri_kayipsiz));
                    ulke_yeni_bilgi = GameUtils.setField(ulke_yeni_bilgi,"#",17, ulke_yeni_durum_2);
                }

                // The country record is saved before the money string is parsed. If that parse
                // throws, the country change persists without the loot.
                savePreference(UlkePREF, ulke_yeni_bilgi);

                // Ganimet Muhasebesi
                oyuncu_para_librasyon = String.valueOf(Long.parseLong(oyuncu_para_librasyon) + riyorMOON);

                // The cooldown after success is 7 to 11; the failure branch uses 4 to 9.
                int siberizin = GameUtils.randomInt(7, 11);

                savePreference("oyuncu_toplam_para", oyuncu_para_librasyon);
                savePreference("sys_izin_siber", String.valueOf(siberizin));

                refreshUi();
                cyber.dismiss();
                // Sound and report each sit in their own try, so a failure there leaves the saved
                // state intact and the spy roll still runs.
                try {
                    playSoundEffect(getResources().getIdentifier("ses_keyboard", "raw", getPackageName()));
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }

                try {
                	SpannableString vendell =  GameUtils.styledText(getResources().getString(R.string.siber_basarili) + "\n", "#317f43",1f);

                    SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.ulkeler_bildirim1), "#000000",0.9f);
                    s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableString baskucare =  GameUtils.styledText(getResources().getString(R.string.para), "#000000",0.9f);
                    baskucare.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, baskucare.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableString s2 = GameUtils.styledText("-" + askeri_siber_kayip + "\n", "#a02128",0.9f);

                    SpannableString s3 = GameUtils.styledText("+" + (GameUtils.formatNumber(String.valueOf(riyorMOON))+ " " + oyuncu_sembol), "#317f43",0.9f );


                    // The order matters for the dialog: the loss line s2 follows its label s1, and
                    // the money line s3 follows baskucare.
                    new ReportDialog(Activity_ulkeler.this, getResources()).show(false,true, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{vendell, s1, s2, baskucare, s3}, R.drawable.savas_siber);
                } catch (Exception e){
                    GameUtils.log(e.getMessage());
                }

                // Casusluk Bildirimi
                rastgeletar = GameUtils.randomInt(1, 100);
                // Rolls above 57 show the document toast.
                if (rastgeletar > 57){

                    showCyberDocumentToast();

                }

            } else {
                int siberizin = GameUtils.randomInt(4, 9);
                savePreference("sys_izin_siber", String.valueOf(siberizin));
                refreshUi();
                cyber.dismiss();
                try {
                    SpannableString vendell = GameUtils.styledText(getResources().getString(R.string.siber_hata), "#a02128", 1f);
                    new ReportDialog(Activity_ulkeler.this, getResources()).show(false, false, getResources().getString(R.string.siber64118_rapor), new SpannableString[]{vendell}, R.drawable.savas_siber);
                } catch (Exception e){
                    GameUtils.log(e.getMessage());
                }
            }

        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void openMissionScreen(Dialog dialog, String missionType, View v) {
        try {
            if (SystemClock.elapsedRealtime() - tv < 450) return;
            tv = SystemClock.elapsedRealtime();
            // The dialog is closed first, so an unknown mission type just closes it.
            dialog.dismiss();

            switch (missionType) {
                case "KARA":
                    try {
                        Intent game = new Intent(this, Activity_savas.class);
                        // Each target activity reads the country id under its own extra key,
                        // savas_ulke_id or ucak_id.
                        game.putExtra("savas_ulke_id", ulke_id);
                        game.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(game);
                        // Zero animations make the switch instant.
                        overridePendingTransition(0, 0);
                    } catch (Exception e) {
                        GameUtils.log(e.getMessage());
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
                        GameUtils.log(e.getMessage());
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
            GameUtils.log(e.getMessage());
        }

    }

    //######## ISYAN GOREVI
    private static void closeDialog(Dialog dialog, View v) {
        // This method is static, so it cannot touch instance state, but it still obeys and stamps
        // the shared throttle.
        try{
            if(SystemClock.elapsedRealtime() - tv < 450) return;
            tv = SystemClock.elapsedRealtime();
            dialog.dismiss();
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
    private void startRebellion(String oyuncu_para_librasyon, SeekBar csb, String  oyuncu_bsmalesef, String bHangiISYAN, Dialog isyan, View v) {
        try{
            if(SystemClock.elapsedRealtime() - tv < 640) return;
            tv = SystemClock.elapsedRealtime();
            try{
                // The mission costs 75,000,000, and the balance must stay above zero after it, so
                // exactly 75,000,000 is refused.
                long persmaster = Long.parseLong(oyuncu_para_librasyon) - 75000000;
                if (persmaster > 0) {
                    try{
                        // Funds are checked before the slider, so a zero slider shows the staff
                        // message and nothing is charged.
                        if (csb.getProgress() > 0){
                            // Atama
                            String ayyildiz = String.valueOf(ulke_id);
                            String ayyildiz2 = String.valueOf(csb.getProgress());

                            // The slider value is taken off the available count; the remainder is
                            // stored with bHangiISYAN in gizli_arg2.
                            oyuncu_bsmalesef = String.valueOf(Long.parseLong(oyuncu_bsmalesef) - csb.getProgress());

                            // Bildiri Kaydet
                            savePreference("oyuncu_toplam_para", String.valueOf(persmaster));
                            // The mission record holds the country id, 0, 9007, and the committed
                            // count as field 3, which completeSecretMission reads back.
                            savePreference("gizli_gorev_isyan", ayyildiz + "#0#9007#" + ayyildiz2);
                            savePreference("gizli_arg2", bHangiISYAN + "#" + oyuncu_bsmalesef);

                            isyan.dismiss();
                            showCustomToast(getResources().getString(R.string.isyan_gorev_start), R.drawable.resim_uygun);
                        } else {
                            showCustomToast(getResources().getString(R.string.yetersiz_eleman), R.drawable.resim_hata);
                        }
                    }catch(Exception e){
                        GameUtils.log(e.getMessage());
                    }

                } else {
                    GameUtils.showColoredToast(Activity_ulkeler.this,"#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }catch(Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
    /**
     * The country record is read under the string id but written under the int id. Both must name
     * the same country, or the changed record lands under another key. Fields 10 and 13 are set to
     * "FETIH" and "100".
     */
    private void completeSecretMission(String ulke_id, int ayyildiz, Dialog dialog, View v) {
        try{
            if(SystemClock.elapsedRealtime() - tv < 640) return;
            tv = SystemClock.elapsedRealtime();
            String bHangiISYAN = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("gizli_arg2", "0#0");
            String bpara = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("gizli_gorev_isyan", "0#0#0#0");

            String ulke_bilgi = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ulke_id, "");
            ulke_bilgi = GameUtils.setField(ulke_bilgi,"#",10,"FETIH");
            ulke_bilgi = GameUtils.setField(ulke_bilgi,"#",13,"100");

            String isyan_al = GameUtils.getField(bHangiISYAN,1);
            String rebelliaON = GameUtils.getField(bpara,3);

            // The reward is a random 58 to 92 percent share, via percentOf, of field 3 of the
            // mission record, which startRebellion filled with the slider value. The result is
            // added to field 1 of gizli_arg2.
            long rebellion_maas = GameUtils.percentOf(GameUtils.randomInt(58, 92),Long.parseLong(rebelliaON));
            GameUtils.log(">>> " + rebellion_maas);
            isyan_al = String.valueOf(Long.parseLong(isyan_al) + rebellion_maas);
            bHangiISYAN = GameUtils.setField(bHangiISYAN, "#", 1, isyan_al);

            savePreference("gizli_arg2", bHangiISYAN);
            // Writing all zeros matches the read default, so afterwards a finished mission and an
            // absent one look the same.
            savePreference("gizli_gorev_isyan", "0#0#0#0");
            savePreference("oyunULKE" + ayyildiz, ulke_bilgi);

            refreshUi();
            dialog.dismiss();
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
    //######## KONSOLOSLUK
    private void showConsulateInfo(View v) {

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
                GameUtils.log(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }
    //########KONSULU GOTUR
    private void purchaseUpgradeOne(long alınanCHR, String LFBDVAR, String oyuncu_konsolosluk, Dialog konsolosluk, View v) {
        // Sets dash-separated sub-field 1 of country field 30 to "1". LFBDVAR must hold the
        // current field 30 text, since the whole field is replaced with it.
        try{
            if (SystemClock.elapsedRealtime() - tv < 500) return;
            tv = SystemClock.elapsedRealtime();
            try{
                String oyuncu_para_librasyon = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
                long MRPersska = Long.parseLong(String.valueOf(alınanCHR));
                long OBURULKE_MLY__CHR = Long.parseLong(oyuncu_para_librasyon);
                OBURULKE_MLY__CHR -= MRPersska;
                // The balance must stay above zero, so a cost equal to the balance is refused.
                if (OBURULKE_MLY__CHR > 0) {
                    oyuncu_konsolosluk = GameUtils.setField(oyuncu_konsolosluk, "#", 30, GameUtils.setField(LFBDVAR, "-", 1, "1"));
                    savePreference("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    savePreference("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    refreshUi();
                    konsolosluk.dismiss();
                    // The dialog is reopened so it shows the new field 30.
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
    /**
     * Same as purchaseUpgradeOne, but sets sub-field 2.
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
                    oyuncu_konsolosluk = GameUtils.setField(oyuncu_konsolosluk, "#", 30, GameUtils.setField(LFBDVAR, "-", 2, "1"));
                    savePreference("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    savePreference("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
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

                    // Sub-field 0 grows by 7 to 14 and is capped at 100, so 95 plus 10 stores 100.
                    LFBDVAR2 =  String.valueOf(Math.min(Integer.parseInt(LFBDVAR2) + gelen_miktar, 100));

                    oyuncu_konsolosluk = GameUtils.setField(oyuncu_konsolosluk, "#", 30, GameUtils.setField(LFBDVAR, "-", 0, LFBDVAR2));
                    savePreference("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    savePreference("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    savePreference("sys_izin_konsolos", String.valueOf(GameUtils.randomInt(7,11)));
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                    // The toast shows the rolled amount, not the amount kept after the cap.
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n" + "+" + gelen_miktar, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
    /**
     * Static entry point that forwards to the instance method.
     */
    public static void configureSpinners(Activity_ulkeler activity_ulkeler, String LFBDVAR_2, Button btnKDB, Spinner spinnerCD, Spinner spinnerPT) {

        activity_ulkeler.updatePriceButton(LFBDVAR_2, btnKDB, spinnerCD, spinnerPT);

    }
    /**
     * Larger variant of sendConsulateEnvoy: the gain is 8 to 17 and the cooldown 6 to 15.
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

                    oyuncu_konsolosluk = GameUtils.setField(oyuncu_konsolosluk, "#", 30, GameUtils.setField(LFBDVAR, "-", 0, LFBDVAR2));
                    savePreference("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    savePreference("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    savePreference("sys_izin_konsolos", String.valueOf(GameUtils.randomInt(6,15)));
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                    showImageToast2(getResources().getString(R.string.konsolos4733_gelis) + "\n" + "+" + gelen_miktar, R.drawable.resim_uygun);
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
    //########AJANBEL
    private void recruitAgent() {
        // There is no throttle here. One stored agent is spent on every attempt while any remain.
        // Placement then succeeds on rolls above 40 and raises country field 18 by one.
        try{
            String oyuncu_ajan = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_ajanlar", "0");
            String oyun_ajanLER = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + ulke_id, "");
            String oyun_ajanLER_numara = GameUtils.getField(oyun_ajanLER,18);
            String renk = "#633517";
            // Shown when no agent is left; nothing is changed.
            String paragrefewdm = getResources().getString(R.string.aktif_ajan_yok);

            if (Integer.parseInt(oyuncu_ajan) > 0) {
                oyuncu_ajan = String.valueOf(Long.parseLong(oyuncu_ajan) - 1);
                savePreference("oyuncu_ajanlar", oyuncu_ajan);

                int ajani_var_mi = GameUtils.randomInt(1, 100);
                if (ajani_var_mi > 40) {
                    long ajanyok = Long.parseLong(oyun_ajanLER_numara);
                    oyun_ajanLER_numara = String.valueOf(ajanyok + 1);
                    oyun_ajanLER = GameUtils.setField(oyun_ajanLER,"#",18,oyun_ajanLER_numara);
                    savePreference("oyunULKE" + ulke_id, oyun_ajanLER);
                    refreshUi();
                    renk = "#004d33";
                    paragrefewdm = getResources().getString(R.string.ajan_basarili);
                } else {
                    renk = "#a6001a";
                    paragrefewdm = getResources().getString(R.string.ajan_hata);
                }
            }
            GameUtils.showColoredToast(Activity_ulkeler.this,renk, paragrefewdm);
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }
    /**
     * The parameter order differs from the other purchases. LFBDVAR is the number of agents added,
     * and LFBDVAR2 is the field 30 text, whose sub-field 7 is reset to "0".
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
                    oyuncu_konsolosluk = GameUtils.setField(oyuncu_konsolosluk, "#",30,GameUtils.setField(LFBDVAR2, "-", 7, "0"));
                    savePreference("oyunULKE" + ulke_id, oyuncu_konsolosluk);
                    savePreference("oyuncu_toplam_para", String.valueOf(OBURULKE_MLY__CHR));
                    savePreference("oyuncu_ajanlar", oyuncu_ajan);
                    refreshUi();
                    konsolosluk.dismiss();
                    showConsulateDialog();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            }catch(Exception e){
                GameUtils.log(e.getMessage());
            }
        }catch(Exception e){
            GameUtils.log(e.getMessage());
        }
    }



}
