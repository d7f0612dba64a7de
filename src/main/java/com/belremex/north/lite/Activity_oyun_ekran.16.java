/*
 * Runs the daily turn and several dialog actions of a country-management game inside one Android
 * activity. All game state lives as strings in a single private SharedPreferences file, and
 * multi-value records are packed into '#'-joined strings that are read with GameUtils.getField and
 * rewritten with GameUtils.replaceField. processNewDay drives a fixed sequence of updaters. It
 * then gates AI actions on a stored resolution record and the premium steps on the license, and
 * finishes by checking for game end and redrawing. Dialog click handlers share one static
 * timestamp for debouncing and roll random outcomes. Messages for the player are queued through
 * addNotification into two parallel lists.
 */
package com.belremex.north.lite;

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

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Time of the last accepted click, shared by every debounced handler here with windows of 240,
     * 700 or 900 ms. A click in one dialog therefore also blocks a quick click in another.
     */
    private static long lastClickTime;
    /**
     * Despite its name, addNotification fills this with drawable ids, index-aligned with the
     * messages in cityNames.
     */
    public List<Integer> buildingCosts;
    /**
     * Holds notification texts, where entry i belongs to the icon at the same index in
     * buildingCosts.
     */
    public List<String> cityNames;
    /**
     * Only the loan repayment message uses this. The migrant income message reads the symbol from
     * the stored "oyuncu_sembol" key instead.
     */
    public String currencySymbol = "$";

    /**
     * The order matters. applyDailyTotals folds the stored daily values into the totals, and
     * processLoanPayment runs after it, so a repayment is taken from the already updated money
     * total. An exception anywhere in this outer sequence skips every later step, including
     * checkGameEnd and refreshScreen.
     */
    private void processNewDay()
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
                    GameUtils.log("Yapayzeka T\u00fcm Sald\u0131r\u0131lar Engelleme Yap\u0131ld\u0131.");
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
                    GameUtils.log("Yapayzeka Silah Sat\u0131nalma Engeli.");
                }
                else
                {
                    runAiWeaponPurchases();
                }
                if(karar.equals("DEVAM") && engel.equals("3"))
                {
                    GameUtils.log("Yapayzeka Ajan Faaliyetleri Engelleme.");
                }
                else
                {
                    runAiSpyMissions();
                    runAiSabotage();
                }
            }
            catch (Exception e){GameUtils.log(e.getMessage());}

            try
            {
                // Premium updates run only when the first license entry is exactly "PREMIUM". The
                // inner catch means a failing premium step skips the remaining premium steps but
                // not checkGameEnd or refreshScreen.
                if(GameUtils.licenseInfo[0].equals("PREMIUM"))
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
                    catch (Exception e){GameUtils.log(e.getMessage());}
                }
            }
            catch (Exception e){GameUtils.log(e.getMessage());}

            checkGameEnd();
            refreshScreen();
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
    }

    /**
     * Appends an icon id and its message to the two parallel lists in the same call, so both lists
     * stay the same length and their indexes stay paired.
     */
    private void addNotification(int resim, String mesaj)
    {
        try
        {
            buildingCosts.add(resim);
            cityNames.add(mesaj);
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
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
            catch (Exception e){GameUtils.log(e.getMessage());}
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
    }

    /**
     * Static, so it can only touch the static lastClickTime. It uses a shorter 240 ms debounce
     * before closing the war dialog.
     */
    private static void handleWarDialogClick(Dialog mWarDialog, View view)
    {
        try
        {
            long now = SystemClock.elapsedRealtime();
            if(now - lastClickTime < 240L){return;}
            lastClickTime = now;
            mWarDialog.dismiss();
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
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
            catch (Exception e){GameUtils.log(e.getMessage());}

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
            catch (Exception e){GameUtils.log(e.getMessage());}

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
            catch (Exception e){GameUtils.log(e.getMessage());}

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
                        else{ GameUtils.log("FETIH_UYGUN"); }
                    }
                }
            }
            catch (Exception e){GameUtils.log(e.getMessage());}
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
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
            catch (Exception e){GameUtils.log(e.getMessage());}
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
    }

    /**
     * Closes a dialog with no debounce and without updating lastClickTime.
     */
    private static void dismissDialog(Dialog mMisselligensDialog, View view)
    {
        try
        {
            mMisselligensDialog.dismiss();
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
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
                    catch (Exception e){GameUtils.log(e.getMessage());}
                }
                else
                {
                    try
                    {
                        SharedPreferences.Editor duzenleyici = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                        duzenleyici.putString("oyuncu_kredi_gun", String.valueOf(gun - 1));
                        duzenleyici.apply();
                    }
                    catch (Exception e){GameUtils.log(e.getMessage());}
                }
            }
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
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
        catch (Exception e){GameUtils.log(e.getMessage());}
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
            catch (Exception e){GameUtils.log(e.getMessage());}
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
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
        catch (Exception e){GameUtils.log(e.getMessage());}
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
                catch (Exception e){GameUtils.log(e.getMessage());}
            }
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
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
        catch (Exception e){GameUtils.log(e.getMessage());}
    }

    /**
     * Shows the full, unfiltered list by passing the "BUTUN" filter key to applyListFilter with
     * the same widgets.
     */
    private void onShowAllClick(Spinner spinner, TextView titleText, TextView infoText, ImageView iconView, LinearLayout listLayout, ImageButton actionButton, View view)
    {
        applyListFilter(spinner, titleText, infoText, iconView, listLayout, actionButton, "BUTUN");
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
            catch (Exception e){GameUtils.log(e.getMessage());}

            // The three totals are saved with separate apply calls, each through saveSetting.
            saveSetting("oyuncu_toplam_para", String.valueOf(yeni_para));
            saveSetting("oyuncu_toplam_nufus", String.valueOf(yeni_nufus));
            saveSetting("oyuncu_mutluluk", String.valueOf(yeni_mutluluk));
        }
        catch (Exception e){GameUtils.log(e.getMessage());}
    }
}
