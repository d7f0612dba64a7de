/*
 * Advances a turn-based game state that lives as delimited strings in one private
 * SharedPreferences file. Each per-day routine reads a '#'- or '-'-separated record, counts down
 * its day fields, applies random outcomes and writes the record back through saveSetting or an
 * editor. Dialog handlers share one static lastClickTime, so a tap on any of them blocks taps on
 * the others for 240 to 940 ms. Nearly every method catches all exceptions and logs them or
 * returns a fallback, so a malformed field stops a routine at that step and keeps any writes
 * already made.
 */
package com.belremex.north.lite;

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

public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Static, so one throttle window covers every handler and every instance. elapsedRealtime does
     * not move with wall-clock changes, so a clock adjustment cannot reopen the window.
     */
    private static long lastClickTime;

    public Button actionButton;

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
    GameUtils.startActivityByName(Activity_oyun_ekran.this, getPackageName(), "Activity_yerli");
    }catch (Exception e){GameUtils.logError(e.getMessage());}
 }
    
 /**
  * The 940 ms throttle makes a double tap credit the amount only once.
  */
 private void addPlayerMoney(long uToplamPara,Dialog dialog,View vv)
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
 private String calculateBonusValue(String sembol,String deger)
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
     GameUtils.startActivityByName(Activity_oyun_ekran.this, getPackageName(), "Activity_krediler");
}catch (Exception e){GameUtils.logError(e.getMessage());}
 }
	
 /**
  * Static, so it touches no instance state. It only closes the dialog, and it is subject to the
  * shared 940 ms window.
  */
 private static void dismissDialogThrottled(Dialog dialog,View vv)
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
   private void collectTourismIncome()
    {try
    {
    SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);//Read Game
    String iToplamPara=prfsOyun.getString("oyuncu_toplam_para","0");
    String sSembol=prfsOyun.getString("oyuncu_sembol","TL");
    String iTarih=prfsOyun.getString("dunya_tarih","1");
    // Fields: 0, 1 and 2 are counts weighted by income, and 3 is a day counter. The default has
    // all four at 0.
    String sListTurizmBilgi=prfsOyun.getString("turizm_bilgiler", "0#0#0#0");

      String sEskiGun=GameUtils.getHashItem(sListTurizmBilgi,3);//Eski günü bul
      // The inner try isolates a bad day value, so the weekly payout below still runs.
      try//Avoid Errors
               {  
      // The counter floors at 0: "3" becomes "2", and "0" stays "0".
      String sYeniGun=String.valueOf(Integer.parseInt(sEskiGun)>0?Integer.parseInt(sEskiGun)-1:0);
      String sYeniListe=GameUtils.replaceItem(sListTurizmBilgi,"#",3,sYeniGun);//numarası 3 günü yenile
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
      
      String iMis=GameUtils.getHashItem(sListTurizmBilgi,0);
      String iSid=GameUtils.getHashItem(sListTurizmBilgi,1);
      String iPrt=GameUtils.getHashItem(sListTurizmBilgi,2);
      // For example, record "2#1#3#0" gives 2*10000 + 1*150000 + 3*184400 = 723200.
      String nToplam=String.valueOf(((Long.parseLong(iMis))*10000)+((Long.parseLong(iSid))*150000)+((Long.parseLong(iPrt))*184400));
     
      // Long arithmetic on the stored balance. A non-numeric balance throws and skips the whole
      // weekly write.
      String ui=String.valueOf(Long.parseLong(iToplamPara)+Long.parseLong(nToplam));//yeni toplam para

     
      // Only field 2 is reset, so fields 0 and 1 pay every week while field 2 pays once.
      sListTurizmBilgi=GameUtils.replaceItem(sListTurizmBilgi,"#",2,"0");
    
	  // Balance, record and both rate lists go out in one apply, so they change together.
	  SharedPreferences prfs= getSharedPreferences("dat7756396242", Context.MODE_PRIVATE); SharedPreferences.Editor ed = prfs.edit();
      ed.putString("oyuncu_toplam_para",ui); ed.putString("turizm_bilgiler",sListTurizmBilgi);
      ed.putString("piyasa_kur_al",sPiyasaAl); ed.putString("piyasa_kur_sat",sPiyasaSat); ed.apply();

      // Notifies only for a positive payout, formatted by formatMoney and followed by the currency
      // symbol (default "TL").
      if (Long.parseLong(nToplam)>0) addNotification(R.drawable.savas_ekran_para,(getResources().getString(R.string.turizm_gelir_msg)+GameUtils.formatMoney(nToplam)+" "+sSembol));
      }

    }catch (Exception e){GameUtils.logError(e.getMessage());}
   }

  /**
   * Daily step for the ten-field beraber_uret record. Field 9 always counts down. When field 0 is
   * "1", field 3 counts down, and on reaching zero the field 6 amount of the field 5 type is
   * delivered to the place named in field 4.
   */
  private void processJointProduction()
   {try
   {
   SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);	
   String sListBeraberUretim=prfsOyun.getString("beraber_uret","0#0#0#0#0#0#0#0#10#0");
        
    String yer=GameUtils.getHashItem(sListBeraberUretim,0);
    String gun=GameUtils.getHashItem(sListBeraberUretim,3);
    String sBirimTipi=GameUtils.getHashItem(sListBeraberUretim,4);
    String sBirimBilgi=GameUtils.getHashItem(sListBeraberUretim,5);
    String nMiktar=GameUtils.getHashItem(sListBeraberUretim,6);

    // Field 9 is decremented on a copy, and later edits build on son so this decrement is kept.
    String son=GameUtils.replaceItem(sListBeraberUretim,"#",9,GameUtils.decrement(GameUtils.getHashItem(sListBeraberUretim,9)));// günü -1 azalt için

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
      else son=GameUtils.replaceItem(son,"#",3,bGun);
     }//yer 1 ile karşılaştır

    // A draw above 67 rerolls field 8: 24 to 30 if a second draw exceeds 95, otherwise 9 to 18.
    // This also applies right after a reset, overriding its value.
    if (GameUtils.randomInt(1, 100) > 67) son=GameUtils.replaceItem(son,"#",8,String.valueOf((GameUtils.randomInt(1, 100) > 95 ? GameUtils.randomInt(24,30):GameUtils.randomInt(9,18))));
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
    GameUtils.startActivityByName(Activity_oyun_ekran.this, getPackageName(), "Activity_fabrika");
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

   if (sHedefMi.equals("HEDEF")) return(sID.equals("0") ? getResources().getString(R.string.bm610881_butun_devlet):GameUtils.getHashItem(z,0));
   else return(sID.equals("0") ? prfsOyun.getString("oyuncu_ulke",""):GameUtils.getHashItem(z,0));//isim gir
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
    s=GameUtils.getDashItem(oyuncu_tum_birimler,nBirimTipi);
    // The sum is a long, so a stored count may grow past int range even though the amount is
    // parsed as int.
    long nEskiBir=Long.parseLong(s)+nTmp;
    saveSetting("oyuncu_tum_birimler",GameUtils.replaceItem(oyuncu_tum_birimler,"-",nBirimTipi,String.valueOf(nEskiBir)));
   }//askeriyeye ekle
   else
   {
    // Factory slots use the type directly as a '#' index.
    s=GameUtils.getHashItem(fabrika_detaylar,nBirimTipi);
    long nEskiBir=Long.parseLong(s)+nTmp;
    saveSetting("fabrika_detaylar",GameUtils.replaceItem(fabrika_detaylar,"#",nBirimTipi,String.valueOf(nEskiBir)));//birimleri topla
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
          String  cc = GameUtils.replaceItem(GameUtils.replaceItem(GameUtils.replaceItem(GameUtils.replaceItem(sHapisNo, "#", 1, String.valueOf(nBakiye)), "#", 2, String.valueOf(nYeniGucDamgasi)), "#", 12, "0"), "#", 13, "0");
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
    GameUtils.startActivityByName(Activity_oyun_ekran.this, getPackageName(), "Activity_ticaret");
   }catch (Exception e){GameUtils.logError(e.getMessage());}
 }

 /* Meclisi akıllı oyuna çevir */
 private void updateParliamentAi()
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
 private void updateSatelliteAtmosphere()
  {try
   {
    //Uydu
    SharedPreferences prfsOyun=getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);//read
    String uydu=prfsOyun.getString("oyuncu_uydu","0#0#0#0#0");
    String aktif_mi=GameUtils.getHashItem(uydu,0);
    String gun=GameUtils.getHashItem(uydu,3);
    //Atmosfer
    String atmosfer=prfsOyun.getString("oyuncu_atmosfer","0#0#0#0#0#0#0");
    String ateslemeIzni=GameUtils.getHashItem(atmosfer,0);
    String gucu=GameUtils.getHashItem(atmosfer,1);
    String iptalMi=GameUtils.getHashItem(atmosfer,2);
    String silahAdi=GameUtils.getHashItem(atmosfer,3);
    String bekleyenGun=GameUtils.getHashItem(atmosfer,4);
    String siraNo=GameUtils.getHashItem(atmosfer,6);

    //Kontroller
    try //gün sayısı yolda...
    {//aktif mi 1 ise
     // The satellite day field 3 counts down only while field 0 is "1", and it floors at 0.
     if (aktif_mi.equals("1"))
     {
      int nSuankiGun=Integer.parseInt(gun);
      gun=String.valueOf(nSuankiGun > 0 ? nSuankiGun - 1 : 0);
      uydu=GameUtils.replaceItem(uydu,"#",3,gun);//numarası 3 günü yenile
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
          atmosferNolu=GameUtils.replaceItem(atmosfer,"#",2,"0");//iptali sıfırla
          atmosferNolu=GameUtils.replaceItem(atmosferNolu,"#",3,"0");//silahı sıfırla
          atmosferNolu=GameUtils.replaceItem(atmosferNolu,"#",4,"0");//günü sıfırla
          atmosferNolu=GameUtils.replaceItem(atmosferNolu,"#",5,"0");
         }//eğer sıfırlandıysa
         else atmosferNolu=GameUtils.replaceItem(atmosfer,"#",4,bGun);//günleri görsün
         atmosfer=atmosferNolu;//bilgilerini günle
        }//iptalMi 1 ise
        // The queue field 6 is decremented on every qualifying day, even when field 2 is not "1".
        atmosfer=GameUtils.replaceItem(atmosfer,"#",6,GameUtils.decrement(siraNo));//sırayı azalt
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
 private void processUnVote()
   {try
   {
   SharedPreferences prfsOyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
   String bc = prfsOyun.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
   String nDurum = GameUtils.getHashItem(bc, 0);        // "YOK" veya "OYLAMA" veya "DEVAM"
   String nOyVeren = GameUtils.getHashItem(bc, 1);
   String nKararVeren = GameUtils.getHashItem(bc, 2);
   String nOylamaGun = GameUtils.getHashItem(bc, 3);    // Oylama için kalan süre ya da yaptırım süresi
   String nYaptirimTipi = GameUtils.getHashItem(bc, 4);
   String nKararSayisi = GameUtils.getHashItem(bc, 5);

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
                    String sDurum = GameUtils.getHashItem(sUlkeBilgi, 10);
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
                String bml = GameUtils.replaceItem(bc, "#", 1, kb);
                if (kb.equals("0")) {
                    saveSetting("bm_durum", GameUtils.replaceItem(bml, "#", 0, "DEVAM"));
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
                    saveSetting("bm_durum", GameUtils.replaceItem(bc, "#", 3, GameUtils.decrement(nOylamaGun)));// gün azalt 1
               }
                break;
        }//switch
    }catch (Exception e){GameUtils.logError(e.getMessage());}
  }
    
   

}
