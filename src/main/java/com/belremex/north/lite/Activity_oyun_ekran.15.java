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
package com.belremex.north.lite;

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

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    public TextView button_money;
    public TextView button_oylama;
    public Button actionButton;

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

             SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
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

                 }catch(Exception err){GameUtils.showError(err.getMessage());}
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
                 }catch(Exception err){GameUtils.showError(err.getMessage());}
             }


         }catch(Exception err){GameUtils.showError( err.getMessage());}
     }


   /**
    * Raises AI ownership counters in a random spread of regions. The outer draw must exceed 64,
    * then each of the 100 regions needs its own draw above 78. Only regions marked "YAPAYZEKA" in
    * field 10 whose field 13 is not "100" are changed.
    */
   private void randomizeAiRegions()
    {
        try{

            int sans = GameUtils.randomBetween(1, 100);
            if(sans>64) {
                //ülke bazlı işlemler
                SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
                for(int uy=1;uy<=100;uy++)
                {
                    sans = GameUtils.randomBetween(1, 100);
                    if(sans>78) {
                        //sıra 78 üzerinde çıkmışsa
                        String ULKE = settings.getString("oyunULKE" + uy,"");
                        String siralama = GameUtils.getPart(ULKE, 10);
                        String durum1 = GameUtils.getPart(ULKE, 13);
                        String stk = GameUtils.getPart(ULKE, 29);

                        if(siralama.equals("YAPAYZEKA") && !durum1.equals("100"))
                        {
                            // Worked case: field 29 = "5-3-8-...", stkSira = 2, siraArtis = 4
                            // gives index 1, 3 + 4 = 7, and field 29 becomes "5-7-8-...". The dash
                            // list needs at least 10 entries, because stkSira - 1 can reach index
                            // 9.
                            int siraArtis = GameUtils.randomBetween(2, 14);
                            //yapay zekayı kaç sıra kadar artıralım?
                            int stkSira = GameUtils.randomBetween(1, 10);
                            String yeniSira = GameUtils.getPartValue(stk, stkSira - 1);
                            yeniSira = String.valueOf(siraArtis + Long.parseLong(yeniSira));
                            stk = GameUtils.replacePart(stk, "-", stkSira - 1, yeniSira);
                            // The changed dash list goes back into field 29 of the "#" record
                            // before saving; saving only stk would leave the region unchanged.
                            ULKE = GameUtils.replacePart(ULKE, "#", 29, stk);

                            //kaydet
                            saveSetting("oyunULKE" + uy, ULKE);
                        }
                    }
                }
                //ülke bazlı işlemler
            }


        }catch(Exception err){  GameUtils.showError(err.getMessage()); }
    }

   /**
    * Counts down a pending factory order stored as "days#slot#amount" in sys_day_envanter and
    * credits it when the count reaches zero. A stored days value of 0 means nothing is pending, so
    * the method changes nothing.
    */
   private void advanceFactoryDay()
    {
        try{
            //day_system
            SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
            String fabrika_detaylar = settings.getString("fabrika_detaylar","0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            String gunler = settings.getString("sys_day_envanter","0#0#0");

            String gunsay = GameUtils.getPart(gunler,0);
            String sira = GameUtils.getPart(gunler,1);
            String uret = GameUtils.getPart(gunler,2);

            // The slot's current count is read before the countdown, so an out-of-range slot index
            // in sira fails here and leaves both stored values as they were.
            String sayi_u = GameUtils.getPart(fabrika_detaylar,Integer.parseInt(sira));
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
                    fabrika_detaylar = GameUtils.replacePart(fabrika_detaylar,"#",Integer.parseInt(sira),yeni_parca);
                    //yeni_parca'yı sisteme işleyelim
                    SharedPreferences settings2 = getSharedPreferences("dat7756396242", 0);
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
                    gunler = GameUtils.replacePart(gunler,"#",0,String.valueOf(gun));
                    SharedPreferences settings2 = getSharedPreferences("dat7756396242", 0);
                    SharedPreferences.Editor editor = settings2.edit();
                    editor.putString("sys_day_envanter",gunler);
                    editor.apply();
                    //bekletmeye devam
                }


            }


        }catch(Exception err){GameUtils.showError(err.getMessage());}
    }

        /**
         * Counts regions whose field 10 is "FETIH" across slots 1 to 100 and starts the win screen
         * at 69 or more. Missing regions read as "HATA" and are never counted.
         */
        private void checkWinByRegions()
        {
            try{

                SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
                int fetihlerim = 0;
                for(int uy=1;uy<=100;uy++)
                {
                    String ULKE = settings.getString("oyunULKE" + uy,"HATA");
                    String uyd = GameUtils.getPart(ULKE, 10);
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

            }catch(Exception err){GameUtils.showError(err.getMessage());}
        }

    /**
     * Adds one to dunya_tarih, the world date that checkTimeWin compares with the time limit. The
     * value is stored as text, so a value that fails to parse is reported and the date does not
     * change.
     */
    private void advanceWorldDate()
    {
        try{
            SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
            String tarihhh = settings.getString("dunya_tarih","0");
            long tiki = Long.parseLong(tarihhh);
            tiki+=1;
            tarihhh = String.valueOf(tiki);
            settings = getSharedPreferences("dat7756396242", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("dunya_tarih",tarihhh);
            editor.apply();
        }catch(Exception err){GameUtils.showError(err.getMessage());}
    }

    /**
     * Adds a smaller random boost to one random region's field 16 dash list on a draw above 80.
     * Only the first three entries can change, by 1 to 3. Example: field 16 = "4-0-2", stkSira =
     * 3, siraArtis = 2 gives "4-0-4".
     */
    private void spreadAiInfluence()
     {
         try{
             //yapay zekanın dağılım sistemi
             int sans = GameUtils.randomBetween(1, 100);
             if(sans>80)
             {
                 int ulke = GameUtils.randomBetween(1, 100);
                 SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
                 String ULKE = settings.getString("oyunULKE" + ulke, "");
                 String nm = GameUtils.getPart(ULKE,0);
                 String siralama = GameUtils.getPart(ULKE,10);
                 String durum1 = GameUtils.getPart(ULKE,13);
                 String stk = GameUtils.getPart(ULKE,16);

                 if(siralama.equals("YAPAYZEKA") && !durum1.equals("100"))
                 {
                     int siraArtis = GameUtils.randomBetween(1,3);
                     //yapay zekayı kaç sıra kadar artıralım?
                     int stkSira = GameUtils.randomBetween(1,3);
                     String yeniSira = GameUtils.getPartValue(stk,stkSira-1);
                     yeniSira = String.valueOf(siraArtis+Long.parseLong(yeniSira));
                     stk = GameUtils.replacePart(stk,"-",stkSira-1,yeniSira);
                     //yeni stk değeri ülke de ayarlandı
                     ULKE = GameUtils.replacePart(ULKE,"#",16,stk);
                     //ülke kaydedelim
                     saveSetting("oyunULKE" + ulke, ULKE);
                     //kaydettik

                     //habere dökelim
                     int sansbingul = GameUtils.randomBetween(1,100);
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

         }catch(Exception err){GameUtils.showError(err.getMessage());}
     }

   /**
    * A win by time limit. An oyun_mod_durum of "0" means no limit is set and the check is skipped.
    * Otherwise the game is won once the world date reaches the limit, e.g. date 120 against limit
    * 120.
    */
   private void checkTimeWin()
    {
        try {
            SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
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
                    }catch(Exception err){GameUtils.showError(err.getMessage());}
                }
            }
        }catch(Exception err){GameUtils.showError(err.getMessage());}
    }


    /**
     * Shared by every throttled handler and by all instances because it is static. A click in one
     * dialog therefore also blocks another handler for that handler's own window. Example: a click
     * at 1000 ms followed by dismissWithFailure at 1300 ms is dropped, because 300 < 450.
     */
    private static long lastClickTime;

    /**
     * Shortest throttle window, 240 ms; otherwise it only closes the dialog.
     */
    private static void dismissDialogThrottled2(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 240) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

        } catch (Exception e) {
            GameUtils.showError(e.getMessage());
        }
    }

    /**
     * Parallel to buildingCosts: entry y is the text shown for news row y, so both lists need the
     * same length.
     */
    public List<String> cityNames;
    /**
     * Holds drawable resource ids for the news rows, not costs. Each id becomes a string that
     * SimpleAdapter parses back into a resource id for the row's ImageView.
     */
    public List<Integer> buildingCosts;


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
                        .D(R.drawable.resim_hata)
                        .into(xml_resim);

            }catch(Exception err){GameUtils.showError(err.getMessage());}


            SharedPreferences settings = getSharedPreferences("dat7756396242", 0);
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
            if(buildingCosts.size()>0)
            {
                //haber listesini doldur, en yenisi üstte
                xml_liste.setVisibility(View.VISIBLE);
                String[] gar_isimleri = {"hp_res", "hp_ad"};
                int[] editTextIDs = { R.id.xml_gazete_hbr_solo_res, R.id.xml_gazete_hbr_solo_detay };

                List<HashMap<String, String>> fillMaps = new ArrayList<>();

                for(int y=0;y<buildingCosts.size();y++)
                {
                    String resid = Integer.toString(buildingCosts.get(y));
                    String n_ad = cityNames.get(y);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("hp_res",resid);
                    map.put("hp_ad",n_ad);
                    fillMaps.add(map);
                }
                // The rows are built in stored order and then reversed, so the last entry added to
                // buildingCosts appears first.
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


            dialog.show();}catch(Exception err){GameUtils.showError( err.getMessage());}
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
            GameUtils.showError( e.getMessage());
        }
    }

    /**
     * Starts a fake progress bar and grants the reward only when its animation ends. Until then
     * both buttons are disabled and dimmed, so the reward cannot be claimed twice. The mode picks
     * what is stored besides the money. A mode outside 1 to 4 grants nothing and leaves the dialog
     * open with its buttons disabled.
     */
    private void runProgressReward(ProgressBar progressBar, Button dismissButton, Button confirmButton, int mode, int reward, int mapRow, int mapColumn, Dialog dialog, String displayName, int regionId, View view) {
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
                progressAnimation.setDuration(GameUtils.randomBetween(1500, 4300));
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
                                    SharedPreferences sharedPreferencesFarz = getSharedPreferences("dat7756396242", 0);
                                    String UKEFarz = sharedPreferencesFarz.getString("oyunULKE" + mapRow, "HATA");
                                    UKEFarz = GameUtils.replacePart(UKEFarz, "#", 13, String.valueOf(mapColumn));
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
                                    GameUtils.showError("teknoloji");
                                    adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(reward));
                                    refreshScreen();
                                    dialog.dismiss();
                                    String infoTek = getResources().getString(R.string.tek975261745_son_tekno).replace("11111", displayName) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(reward)) + " " + birim;
                                    showToast(infoTek, R.drawable.savas_ekran_para);
                                    break;

                                case 3:
                                    //Lojistik Destek
                                    GameUtils.showError("lojistik");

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
                                    SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", 0);
                                    String patent_durum = sharedPreferences.getString("patent_durum", "0#0#0#0");
                                    patent_durum = GameUtils.replacePart(patent_durum, "#", 0, String.valueOf(regionId));
                                    saveSetting("patent_durum", patent_durum);
                                    refreshScreen();
                                    dialog.dismiss();

                                    String infoYir = getResources().getString( R.string.tek975261745_son_kabul) + "\n" + getResources().getString(R.string.guven_para) + "+" + GameUtils.formatNumber(String.valueOf(reward)) + " " + birim;
                                    showToast(infoYir, R.drawable.savas_ekran_para);

                            }


                        }catch(Exception err){GameUtils.showError(err.getMessage());}
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });

            }catch(Exception err){GameUtils.showError(err.getMessage());}



        } catch (Exception e) {
            GameUtils.showError(e.getMessage());
        }
    }

    /**
     * Same as dismissDialogThrottled2 but with a 450 ms window.
     */
    private static void dismissDialogThrottled(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.showError(e.getMessage());
        }
    }

    /**
     * Closes the dialog and shows a failure toast, with no change to stored values.
     */
    private void dismissWithFailure(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 450) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();

            String info = getResources().getString(R.string.dostluk5967155724_son2);
            showToast(info, R.drawable.resim_hata);

        } catch (Exception e) {
            GameUtils.showError( e.getMessage());
        }
    }

    /**
     * Grants the reward, then marks the region by writing "DURUM1" into field 17 of its record.
     * The region record is saved before refreshScreen, so the redraw already shows the new state.
     * With a 550 ms window, this has the longest throttle.
     */
    private void claimRegionReward(int reward, int regionId, Dialog dialog, View view) {

        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 550) return;
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                adjustStoredValue("EKLE","oyuncu_toplam_para", String.valueOf(reward));

                SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", 0);
                String ULKE = sharedPreferences.getString("oyunULKE" + regionId, "HATA");
                //durum
                ULKE = GameUtils.replacePart(ULKE, "#", 17, "DURUM1");
                saveSetting("oyunULKE" + regionId, ULKE);
                //yeniden ekranı tazele
                refreshScreen();
                dialog.dismiss();

                String info = getResources().getString(R.string.dostluk5967155724_son1);
                showToast(info, R.drawable.resim_uygun);

            } catch (Exception e) {
                GameUtils.showError( e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.showError( e.getMessage());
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
            GameUtils.showError( e.getMessage());
        }
    }

    private void dismissAndOpenDefense(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_savunma");


        } catch (Exception e) {
            GameUtils.showError( e.getMessage());
        }
    }

    private void dismissAndOpenSecret(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            dialog.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_gizli");

        } catch (Exception e) {
            GameUtils.showError( e.getMessage());
        }
    }

    /**
     * Only a user whose userStatus[0] is "PREMIUM" can open this screen. Others get a
     * PremiumPrompt over the dialog, which stays open. The throttle timestamp is updated in both
     * cases.
     */
    private void dismissAndOpenCaptivity(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            if (GameUtils.userStatus[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameUtils.openActivity(this, getPackageName(), "Activity_hapis");
                } catch (Exception err) {
                    GameUtils.showError(err.getMessage());
                }
            } else {
                try {
                    new PremiumPrompt(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources()).show();
                } catch (Exception err) {
                    GameUtils.showError(err.getMessage());
                }
            }

        } catch (Exception e) {
            GameUtils.showError( e.getMessage());
        }
    }


    /**
     * Same premium gate as the captivity handler, opening Activity_polis for premium users and the
     * PremiumPrompt for everyone else.
     */
    private void onPoliceClick(Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) return;
            lastClickTime = SystemClock.elapsedRealtime();

            if (GameUtils.userStatus[0].equals("PREMIUM")) {
                try {
                    dialog.dismiss();
                    GameUtils.openActivity(this, getPackageName(), "Activity_polis");
                } catch (Exception err) {
                    GameUtils.showError(err.getMessage());
                }
            } else {
                try {
                    new PremiumPrompt(Activity_oyun_ekran.this, Activity_oyun_ekran.this.getResources()).show();
                } catch (Exception err) {
                    GameUtils.showError(err.getMessage());
                }
            }

        } catch (Exception e) {
            GameUtils.showError(e.getMessage());
        }
    }
}
