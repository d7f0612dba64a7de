/*
 * Runs game steps against one SharedPreferences file, where each of 100 countries is stored under
 * "oyunULKE"+i as a record whose fields are read with GameUtils.getField and rewritten with
 * GameUtils.replaceField using '#'. Each step method reads its keys, changes fields and writes
 * them back through saveSetting or an editor, so the methods share no in-memory state apart from
 * lastClickTime and currencySymbol. randomWorldEvent slowly raises "dunya_hiddet", and
 * triggerChaosEvent acts once that counter reaches 100. updateCountryEconomy, processAiCredit and
 * processIndustryStock advance money, credit and production counters. The click handlers share one
 * debounce timestamp and open other screens or sale dialogs.
 */
package com.belremex.north.lite;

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

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener
{
    private RewardedAd rewardedAd;
    public Button actionButton;
    public TextView moneyView;
    public TextView badgeCountText;

    /**
     * Used only in the credit notifications of processAiCredit; the other messages take their
     * symbol from the "oyuncu_sembol" preference instead.
     */
    public String currencySymbol="$";
    // Shared by the click handlers to ignore repeated taps
    private static long lastClickTime=0;

    /**
     * Acts only when the "dunya_kaos" flag is "1" and the "dunya_hiddet" counter, raised by
     * randomWorldEvent, has reached 100. Each country record whose field 10 is "YAPAYZEKA" and
     * whose field 13 is not "100" gets field 17 overwritten with "DURUM2" or "DURUM3".
     */
    private void triggerChaosEvent()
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
                        int xDurum=satir1;
                        String satir2=getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE"+i, "");
                        String kntrl_aktifbotmu=GameUtils.getField(satir2, 10);
                        String kntrl_guncelborc=GameUtils.getField(satir2, 13);
                        if(kntrl_aktifbotmu.equals("YAPAYZEKA") && !kntrl_guncelborc.equals("100"))
                        {
                            String satir2kayit=GameUtils.replaceField(satir2,"#",17,"DURUM"+xDurum);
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
            GameUtils.logMessage(e.getMessage());
        }
    }

    /**
     * Pays out a finished patrol when "sys_izin_devriye" is zero or less and the fourth '#' field
     * of "asker_devriye" is "1". The first three fields are unit counts added back to slots 0, 5
     * and 8 of the '-'-separated "oyuncu_tum_birimler" list, the patrol record is cleared, and a
     * money reward goes to "oyuncu_toplam_para".
     */
    private void claimPatrolReward()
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
        GameUtils.logMessage(e.getMessage());
    }
    }

    /**
     * Advances every country by one step. A "bm_durum" record with status "DEVAM" and field 2
     * equal to "4" raises income: a target of 0 gives the player 100000 once per call, and any
     * other target gives it to that AI country. Countries whose field 10 is not "YAPAYZEKA" add
     * their field 3 to the player's money and their field 5 to the player's population; AI
     * countries grow their own fields 2 and 4 instead.
     */
    private void updateCountryEconomy()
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
                // GameUtils.advanceState for every country, player or AI, before the branch below.
                String start1=GameUtils.getSubField(alt6,0);
                String start2=GameUtils.getSubField(alt6,1);
                String start3=GameUtils.getSubField(alt6,2);

                String pasif1=GameUtils.advanceState(start1);
                String pasif2=GameUtils.advanceState(start2);
                String pasif3=GameUtils.advanceState(start3);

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
                        GameUtils.logMessage(e.getMessage());
                    }
                }
            }
        }
        catch (Exception e)
        { GameUtils.logMessage("HAREKET_HATASI>"+ e);
        }
    }

    /**
     * Counts down the credit in field 25 of each AI country whose field 13 is not "100". Field 25
     * is a '-'-separated group read as active flag, direction, amount and counter. The counter
     * advances only when the flag is "1"; once GameUtils.advanceState returns "0", the group is
     * reset and the amount is settled with the player's money.
     */
    private void processAiCredit()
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
                {String kayitAlt4=GameUtils.advanceState(borcSay);

                    // On the settling step the whole group is cleared to "0-0-0-0", so the same
                    // credit is never settled twice. On other steps only slot 3 is replaced and
                    // the other slots stay as they were.
                    if(kayitAlt4.equals("0"))
                    {String satir6=GameUtils.replaceField(satir1,"#",25,"0-0-0-0");

                        saveSetting(tag1, satir6);

                        GameUtils.logMessage("KREDİ >>> "+satir6);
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
                        GameUtils.logMessage("KREDİ >>> "+satir7);
                    }
                }
                }
            }
        }
        catch (Exception e)
        {
            GameUtils.logMessage(e.getMessage());
        }
    }

    /**
     * Runs two independent phases, each in its own try, so a failure in the first does not block
     * the second. First, each of the five "sanayi_stok" slots whose field 0 is "DEVAM" has its
     * field 1 counter lowered by one; at zero the slot becomes "TAMAM" and a notification shows
     * fields 7 and 4. Second, by random chance, an AI country in state "DURUM1" offers to buy from
     * a random finished slot through a full-screen dialog.
     */
    private void processIndustryStock()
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
                            GameUtils.logMessage(E.getMessage());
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
                            GameUtils.logMessage(E.getMessage());
                        }
                    }
                }
            }
        }
        catch (Exception e)
        { GameUtils.logMessage(e.getMessage());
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
            // be "DURUM1", which triggerChaosEvent can replace. The chosen slot must also be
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
                    GameUtils.logMessage(E.getMessage());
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
                    GameUtils.logMessage(E.getMessage());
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
                    GameUtils.logMessage(E.getMessage());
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
                    GameUtils.logMessage(E.getMessage());
                }

                // The lambdas capture the slot number, quantity, total and dialog, so
                // sellIndustryStock receives exactly the values the dialog displays.
                y1.setOnClickListener(vZeugma -> sellIndustryStock(RandomSanayiNo,sanayiAdedi,sanayiSi6,d,vZeugma));
                n1.setOnClickListener(vZeugma -> dismissDialogMedium(d,vZeugma));

                d.show();
            }
        }
        catch (Exception e)
        { GameUtils.logMessage(e.getMessage());
        }
    }
    catch (Exception e)
    {
        GameUtils.logMessage(e.getMessage());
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
        { GameUtils.logMessage(e.getMessage());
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

            saleAzimuthInfo(d, Adet1,14);
        }
        catch (Exception e)
        { GameUtils.logMessage(e.getMessage());
        }
    }

    private void onOption15Click(Dialog d,int Adet1,View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime()-lastClickTime<400){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            saleAzimuthInfo(d, Adet1,15);
        }
        catch (Exception e)
        { GameUtils.logMessage(e.getMessage());
        }
    }

    private void onOption16Click(Dialog d,int Adet1,View v)
    {
        try
        {
            if(SystemClock.elapsedRealtime()-lastClickTime<400){return;}
            lastClickTime=SystemClock.elapsedRealtime();

            saleAzimuthInfo(d, Adet1,16);
        }
        catch (Exception e)
        { GameUtils.logMessage(e.getMessage());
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
        { GameUtils.logMessage(e.getMessage());
        }
    }

    /**
     * When GameUtils.licenseStatus[0] is "PREMIUM", the dialog is dismissed and "Activity_ortak1"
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
 		    	if(GameUtils.licenseStatus[0].equals("PREMIUM"))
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
            { GameUtils.logMessage(e.getMessage());
            }
        }
        catch (Exception e)
        { GameUtils.logMessage(e.getMessage());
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
 		    	if(GameUtils.licenseStatus[0].equals("PREMIUM"))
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
            { GameUtils.logMessage(e.getMessage());
            }
        }
        catch (Exception e)
        { GameUtils.logMessage(e.getMessage());
        }
    }

    /**
     * Raises the "dunya_hiddet" counter by 1 to 3 whenever a draw from 1 to 200 is at most 15.
     * triggerChaosEvent reads this counter and resets it to "0" once it reaches 100. Worked:
     * starting at 98, a hit with an increase of 2 stores 100.
     */
    private void randomWorldEvent()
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
            GameUtils.logMessage(e.getMessage());
        }
    }

}
