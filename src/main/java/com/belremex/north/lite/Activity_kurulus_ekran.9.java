package com.belremex.north.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen for the player's foundation (NATO, SCO or OZEL). Every button is routed through the
 * single onClick below, and all data is read from the "dat7756396242" preferences file.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {

    public MediaPlayer clickSoundPlayer;
    public int secilen=1;
    public TextView text_info,text_detay;
    public ImageView foto;
    public ImageButton btn_geri,btn_aktar,btn_kendi,btn_davet,btn_basvur;
    public Button btn_kur,btn_invest,btn_uret,btn_zirve,btn_tatbikat,btn_operasyon,btn_bitir;

    /**
     * Always resets secilen to 1 and marks only the top button with the selected background. Any
     * exception is logged, so some buttons may keep their old background.
     */
    private void setMenuSelection(ImageButton top, ImageButton bottom, ImageButton job, ImageButton state, ImageButton invite, ImageButton remove, ImageButton logout, ImageButton exit, View stateOverlay) {
        try {
            secilen = 1;
            top.setBackgroundResource(R.drawable.casusluk_selector_secili);
            bottom.setBackgroundResource(R.drawable.casusluk_selector);
            job.setBackgroundResource(R.drawable.casusluk_selector);
            state.setBackgroundResource(R.drawable.casusluk_selector);
            invite.setBackgroundResource(R.drawable.casusluk_selector);
            remove.setBackgroundResource(R.drawable.casusluk_selector);
            logout.setBackgroundResource(R.drawable.casusluk_selector);
            exit.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception eg){
            GameUtils.log(eg.getMessage());
        }
    }

    /**
     * Maps foundation code "0" to "3" to its task text, with the "11111" placeholder replaced by
     * the country name. Any other code returns "-". A null code throws inside the switch, is
     * swallowed, and also returns "-".
     */
    private String getTaskText(String kurulus, String ülke) {
        String dönüş ="-";
        try {
            switch (kurulus) { case "0": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k1).replace("11111",ülke); break; case "1": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k2).replace("11111", ülke);break; case "2": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k3).replace("11111", ülke);break; case "3": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k4).replace("11111", ülke);break; }


        }catch (Exception e){

        }

        return dönüş;
    }

    /**
     * Static, so one 0.5 second debounce window is shared by every button and by every instance of
     * this activity. A tap on one button blocks a tap on any other button during that window.
     */
    private static long mLastClickTime = 0;

    /**
     * Plays only when "oyun_ses_efekt" is "1". A missing key falls back to "0", so sound effects
     * are off by default.
     */
    public void playSound(int sound) {
        try {

            SharedPreferences ayar = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String ses=ayar.getString("oyun_ses_efekt","0"); //veri,defaultdeğer(yoksa)
            if(ses.equals("1")) {
                // The previous player is stopped and released only while it is still playing,
                // before a new one is created for this sound.
                if (clickSoundPlayer != null) {
                    if (clickSoundPlayer.isPlaying()) {
                        clickSoundPlayer.stop();
                        clickSoundPlayer.reset();
                        clickSoundPlayer.release();
                        clickSoundPlayer = null;
                    }
                }
                clickSoundPlayer = MediaPlayer.create(this, sound);
                clickSoundPlayer.start();
            }
        }
        catch (Exception e){
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * super.onBackPressed() is not called, so the default back handling never runs here. Back
     * always goes through GameUtils.openActivity to Activity_oyun_ekran.
     */
    @Override
    public void onBackPressed() {
        try{

            GameUtils.openActivity(Activity_kurulus_ekran.this, getPackageName(),"Activity_oyun_ekran");// ÇIKIŞ İÇİN GİDİLECEK AKTİVİTE
        }
        catch(Exception ex){
            GameUtils.log(ex.getMessage());
        }
    }

    /**
     * Counts members of the foundation "birlik": the player first, then AI countries. deger 1
     * returns the numbered names one per line; any other value returns the count. Any exception
     * returns "HATA".
     */
    public String getMemberSummary(Context ctx,String birlik, int deger) {
        // deger = 1 ülke isimlerini, diğer değerler sayıyı döndürsün
        String dönüş=null;
        try {
            List<String> ülkeler = new ArrayList<String>();
            //1 oyuncunun kendisini ekliyorum...
            int toplam=0;
            SharedPreferences ayar = ctx.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String country = ayar.getString("oyuncu_ulke", "");
            String user_group = ayar.getString("oyuncu_kurulus", "");
            // The player is numbered first, so when the player belongs to "birlik", AI members
            // start at 2.
            if (user_group.equals(birlik)) {toplam+=1;ülkeler.add(toplam + ") " + country);}
            // YAPAYZEKA ülkelerini sayalım....
            String datam;
            String kulke,kuurl,ktas;
            // Scans the fixed slots oyunULKE1..oyunULKE100. A missing slot reads as "HATA" before
            // its fields are taken.
            for (int i = 1; i <= 100; i++) {
                datam = ayar.getString("oyunULKE"+  i,"HATA");
                // 0. index ise  ÜLKE
                // 1. index KURULUS
                //10. index ise TAS
                kulke=GameUtils.getField(datam,0);
                kuurl=GameUtils.getField(datam,1);
                ktas=GameUtils.getField(datam,10);
                // Only slots marked "YAPAYZEKA" in field 10 are counted, so other countries in the
                // same foundation are left out.
                if(ktas.equals("YAPAYZEKA")&&(kuurl.equals(birlik))) {
                    toplam+=1;
                    ülkeler.add(toplam + ") " + kulke);
                }
            }


            if (deger==1) {
                // List.toString gives "[1) A, 2) B]". Stripping the brackets and turning ", " into
                // newlines yields "1) A\n2) B". An empty list yields "" for deger 1 and "0"
                // otherwise.
                dönüş = ülkeler.toString().replace("[", "");
                dönüş = dönüş.replace("]", "");
                dönüş = dönüş.replace(", ", "\n");
            } else {

                dönüş = String.valueOf(toplam);
            }

        } catch (Exception e) {
            dönüş="HATA";
        }
        return dönüş;
    }

    @Override
    public void onClick(View v) {
        // A nested if/else chain on the view id. Each branch runs the same 0.5 second debounce
        // before opening its dialog.
        if(v.getId()==R.id.kurulus5862458735_btn_geri){
            try {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                    return;
                }
                // The timestamp is stored before the action runs, so a tap still counts toward the
                // debounce even if the action throws.
                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                onBackPressed();// Yeniden Oyuna döner...
            }catch(Exception eg){GameUtils.log(eg.getMessage());}
        }else{
        if(v.getId()==R.id.kurulus5862458735_btn_aktar){
            try {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                showBankDialog();
            }catch(Exception eg){GameUtils.log(eg.getMessage());}
        }
        else{

        if(v.getId()==R.id.kurulus5862458735_btn_kendi) {
            try {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks

                try {

                    // 999 returns the raw "oyuncu_kurulus" value, which can be "YOK" when unset.
                    // In that case no case matches, and the label "-" and the resim_hata image
                    // remain.
                    String aa = getFoundationDetail(this, 999);// KURULUS BILGISI NATO ,SCO veya OZEL
                    String bb = getFoundationDetail(this, 1);// KURULUS DETAY(ÜYELER) BILGISI
                    String asd="-";// LABEL
                    int hang=R.drawable.resim_hata;// PROFIL IMG
                    switch (aa) {
                        case "NATO":
                            asd=getResources().getString(R.string.birlik_uzun1);
                            hang=R.drawable.rees_birlik_nato;
                            break;
                        case "SCO":
                            asd=getResources().getString(R.string.birlik_uzun2);
                            hang=R.drawable.rees_birlik_sangay;
                            break;
                        case "OZEL":
                            // For OZEL the label is field 9 of the detail record, and the image
                            // name is "rees_birlik_edit" plus field 10. getIdentifier returns 0
                            // when no drawable has that name.
                            asd=GameUtils.getField(bb, 9);
                            hang=getResources().getIdentifier("rees_birlik_edit"+GameUtils.getField(bb, 10), "drawable", getPackageName());
                            break;


                    }
                    //****************Altta Text-Bilgi MESAJI OLUŞTUR...

                    SpannableString spabaslik = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
                    // deger 2 gives the member count for this block; the name list comes from
                    // deger 1 on the next line.
                    SpannableString spadetay = GameUtils.styledText(getMemberSummary(this, aa, 2)+"\n", "#a6001a", 0.9f);
                    SpannableString spacount = GameUtils.styledText(getMemberSummary(this, aa, 1), "#004d33", 0.9f);
                    spabaslik.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spabaslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spadetay.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spadetay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The heading and the count are centred, while the numbered member list stays
                    // left aligned so the lines start evenly.
                    spacount.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spacount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //****************Altta Text-Bilgi MESAJI OLUŞTUR...SONU





                    new ReportDialog(this,getResources()).show(true,false,asd,new SpannableString[]{spabaslik,spadetay,spacount},hang);
                } catch (Exception eg) {
                    GameUtils.log(eg.getMessage());
                }
            } catch (Exception eg) {
                GameUtils.log(eg.getMessage());
            }
        }else {
            if (v.getId() == R.id.kurulus5862458735_btn_davet) {
                try {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks

                    showInviteDialog();

                } catch (Exception eg) {
                    GameUtils.log(eg.getMessage());
                }


            } else {
                if (v.getId() == R.id.kurulus5862458735_btn_basvur) {
                    try {

                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                        showApplicationDialog();
                    } catch (Exception eg) {
                        GameUtils.log(eg.getMessage());
                    }


                } else {
                    if (v.getId() == R.id.kurulus5862458735_btn_kur) {
                        try {

                            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                            showEstablishDialog();
                        } catch (Exception eg) {
                            GameUtils.log(eg.getMessage());
                        }


                    } else {
                        if (v.getId() == R.id.kurulus5862458735_btn_invest) {
                            try {

                                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                showInvestDialog();
                            } catch (Exception eg) {
                                GameUtils.log(eg.getMessage());
                            }


                        } else {
                            if (v.getId() == R.id.kurulus5862458735_btn_uret) {
                                try {

                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                    showProductDialog();
                                } catch (Exception eg) {
                                    GameUtils.log(eg.getMessage());
                                }


                            } else {
                                if (v.getId() == R.id.kurulus5862458735_btn_zirve) {
                                    try {

                                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                            return;
                                        }
                                        mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                        showTableDialog();
                                    } catch (Exception eg) {
                                        GameUtils.log(eg.getMessage());
                                    }


                                } else {
                                    if (v.getId() == R.id.kurulus5862458735_btn_tatbikat) {
                                        try {

                                            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                                return;
                                            }
                                            mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                            showTrainingDialog();
                                        } catch (Exception eg) {
                                            GameUtils.log(eg.getMessage());
                                        }


                                    } else {
                                        if (v.getId() == R.id.kurulus5862458735_btn_operasyon) {
                                            try {

                                                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                                    return;
                                                }
                                                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                                showKurulusDialog();

                                            } catch (Exception ex) {
                                                GameUtils.log(ex.getMessage());
                                            }

                                        } else {
                                            if (v.getId() == R.id.kurulus5862458735_btn_bitir) {
                                                try {

                                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                                        return;
                                                    }
                                                    mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                                    showExitConfirmDialog();
                                                } catch (Exception ex) {
                                                    GameUtils.log(ex.getMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //****START LANGUAGE PATCH
        SharedPreferences ayar4 = getSharedPreferences("dat7756396242",MODE_PRIVATE);
        String olanak2="";
        olanak2=ayar4.getString("oyun_ayar_dil","en");
        // The locale is applied before setContentView so the inflated layout and getString use the
        // chosen language. The default is "en".
        Locale curLang = new Locale( olanak2);
        Locale.setDefault(curLang);
        Configuration configuration = new Configuration();
        configuration.locale=curLang;
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        //***END LANGUAGE PATCH

        setContentView(R.layout.activity_kurulus_ekran);

        // One try covers every lookup and listener. If one view is missing, the listeners after it
        // are not set, and the later animation calls log instead of crashing.
        try {
            text_info = (TextView) findViewById(R.id.kurulus5862458735_text_info);
            text_detay = (TextView) findViewById(R.id.kurulus5862458735_text_detay);
            foto = (ImageView) findViewById(R.id.kurulus5862458735_foto);
            btn_geri = (ImageButton) findViewById(R.id.kurulus5862458735_btn_geri);
            btn_aktar = (ImageButton) findViewById(R.id.kurulus5862458735_btn_aktar);
            btn_kendi = (ImageButton) findViewById(R.id.kurulus5862458735_btn_kendi);
            btn_davet = (ImageButton) findViewById(R.id.kurulus5862458735_btn_davet);
            btn_basvur = (ImageButton) findViewById(R.id.kurulus5862458735_btn_basvur);

            btn_kur = (Button) findViewById(R.id.kurulus5862458735_btn_kur);
            btn_invest = (Button) findViewById(R.id.kurulus5862458735_btn_invest);
            btn_uret = (Button) findViewById(R.id.kurulus5862458735_btn_uret);
            btn_zirve = (Button) findViewById(R.id.kurulus5862458735_btn_zirve);
            btn_tatbikat = (Button) findViewById(R.id.kurulus5862458735_btn_tatbikat);
            btn_operasyon = (Button) findViewById(R.id.kurulus5862458735_btn_operasyon);
            btn_bitir = (Button) findViewById(R.id.kurulus5862458735_btn_bitir);
            btn_geri.setOnClickListener(this);
            btn_aktar.setOnClickListener(this);
            btn_kendi.setOnClickListener(this);
            btn_davet.setOnClickListener(this);
            btn_basvur.setOnClickListener(this);

            btn_kur.setOnClickListener(this);
            btn_invest.setOnClickListener(this);
            btn_uret.setOnClickListener(this);
            btn_zirve.setOnClickListener(this);
            btn_tatbikat.setOnClickListener(this);
            btn_operasyon.setOnClickListener(this);
            btn_bitir.setOnClickListener(this);

        }catch(Exception eg){GameUtils.log(eg.getMessage());}


        // Runs after the views are bound and before the fade starts.
        refreshUnitInfo();

        try {//animasyonu yapıyoruz..
            // One Animation instance is shared by all three views, so they fade in together.
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            foto.startAnimation(fadeInAnimation);
            text_info.startAnimation(fadeInAnimation);
            text_detay.startAnimation(fadeInAnimation);
        }
        catch  (Exception eg){GameUtils.log(eg.getMessage());}
    }
    // aa = 999 kuruluş adını, aa = 0 detay anahtarını, diğer değerler detay verisini döndürür
    public String getFoundationDetail(Context ctx,int aa) {
        // "" is returned only if every path is skipped. Each branch below overwrites it, and
        // errors give "HATA".
        String dönüş="";
        try {


            SharedPreferences ayar = ctx.getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String group = ayar.getString("oyuncu_kurulus", "YOK");
            // The same default record is used for all three slots when the foundation detail has
            // not been saved yet.
            String value1 = ayar.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String value2 = ayar.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String value3 = ayar.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

            // Checked before the switch, so 999 returns the group name even when it is "YOK" or
            // unknown.
            if (aa==999)return group;
            // Each group reads its own slot: NATO uses detay1, SCO uses detay2, OZEL uses detay3.
            // aa 0 returns the preference key rather than the stored value. Any other group gives
            // "HATA".
            switch (group) { case "NATO": dönüş = aa == 0 ? "kurulus_detay1" :value1; break; case "SCO": dönüş = aa == 0 ? "kurulus_detay2" :value2; break; case "OZEL": dönüş = aa == 0 ? "kurulus_detay3" :value3; break; default : dönüş = "HATA";
            }

        } catch (Exception e) {
            dönüş = "HATA";
        }
        return dönüş;
    }

}
