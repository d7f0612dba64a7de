/*
 * Runs a screen where the player spends a stored balance on a building count, staff, devices and
 * technology items, and works three incoming slots through an analysis step and then repeated
 * attacks that shrink each slot's value. All state lives as '#'-separated strings in one
 * SharedPreferences file: siber_oyuncu holds ten counts, siber_gelen1 to siber_gelen3 hold the
 * slots, oyuncu_toplam_para holds the balance and devlet_belgeler holds three document counters.
 * Clicks go through onClick, which debounces them and dispatches to a dialog, a purchase,
 * startAnalysis or runSiberAttack. Each of these writes through savePreference and then calls
 * refreshUi, which re-reads the file and rebuilds every text and button state. Purchase dialogs
 * capture the counts read when they open, so each successful purchase dismisses and reopens its
 * dialog to pick up the new values.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;
import java.util.Objects;

public class Activity_savunma extends AppCompatActivity implements View.OnClickListener{
    /**
     * Time of the last accepted click, shared by every button. Being static, it also outlives a
     * single instance of this activity within one process. Each branch of onClick compares
     * SystemClock.elapsedRealtime against it and ignores the click if too little time has passed.
     */
    private static long son_basilma_zamani=0;
    /**
     * The slot views come in parallel sets: slotLayoutN, analysisButtonN, recentButtonN and
     * detailTextN are passed together to bindSlot for siber_gelenN, for N from 1 to 3.
     */
    public LinearLayout slotLayout1,slotLayout2,slotLayout3;
    public ImageButton backButton,staffButton,deviceButton,techButton,analysisButton1,analysisButton2,analysisButton3,recentButton1,recentButton2,recentButton3;
    public Button buildButton;
    public TextView infoText,powerText,detailText1,detailText2,detailText3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this runs first;
        // the flag below hides the status bar.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
        //DİL AYARI YAPILIYOR
        String dil_ulkekodu = sayfa_mesaji.getString("oyun_ayar_dil", Locale.ENGLISH.getLanguage());
        // The language stored under oyun_ayar_dil, defaulting to English, is set both as the
        // default Locale and in the resources configuration before setContentView. That is what
        // makes the layout and every later getString use the stored language; doing it after
        // inflation would leave the first screen in the previous language.
        Locale locale = new Locale(dil_ulkekodu);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        //DİL AYARI YAPILIYOR
        setContentView(R.layout.activity_savunma);
        // initViews must run before refreshUi, which writes into the view fields it assigns.
        initViews();
        refreshUi();
    }

    //initilaze the views
    private void initViews() {
        // If any findViewById here returns null, the first setOnClickListener on that view throws,
        // the listeners after it are never attached, and the error is only logged.
        try{
            infoText=findViewById(R.id.xml_siber6355_text_aa1);
            powerText=findViewById(R.id.xml_siber6355_text_aa2);
            detailText1=findViewById(R.id.xml_siber6355_text_detay1);
            detailText2=findViewById(R.id.xml_siber6355_text_detay2);
            detailText3=findViewById(R.id.xml_siber6355_text_detay3);
            slotLayout1=findViewById(R.id.xml_siber6355_out1);
            slotLayout2=findViewById(R.id.xml_siber6355_out2);
            slotLayout3=findViewById(R.id.xml_siber6355_out3);
            backButton=findViewById(R.id.xml_siber6355_btn_geri);
            staffButton=findViewById(R.id.xml_siber6355_btn_eleman);
            deviceButton=findViewById(R.id.xml_siber6355_btn_cihaz);
            techButton=findViewById(R.id.xml_siber6355_btn_tekno);
            buildButton=findViewById(R.id.xml_siber6355_btn_kur);
            analysisButton1=findViewById(R.id.xml_siber6355_btn_analiz1);
            analysisButton2=findViewById(R.id.xml_siber6355_btn_analiz2);
            analysisButton3=findViewById(R.id.xml_siber6355_btn_analiz3);
            recentButton1=findViewById(R.id.xml_siber6355_btn_son1);
            recentButton2=findViewById(R.id.xml_siber6355_btn_son2);
            recentButton3=findViewById(R.id.xml_siber6355_btn_son3);

            // The activity itself is the single listener; onClick tells the buttons apart by view
            // id.
            backButton.setOnClickListener(this);
            staffButton.setOnClickListener(this);
            deviceButton.setOnClickListener(this);
            techButton.setOnClickListener(this);
            buildButton.setOnClickListener(this);
            analysisButton1.setOnClickListener(this);
            analysisButton2.setOnClickListener(this);
            analysisButton3.setOnClickListener(this);
            recentButton1.setOnClickListener(this);
            recentButton2.setOnClickListener(this);
            recentButton3.setOnClickListener(this);

            //texts of the info
            try {
                // Two resource lines, each prefixed with a bullet, are joined with a newline into
                // the info text. A failure here is logged by the inner catch without undoing the
                // listener setup above.
                String textinfo1 = "• "+getResources().getString(R.string.siber_zep_info1);
                String textinfo2 = "• "+getResources().getString(R.string.siber_zep_info2);
                infoText.setText(TextUtils.concat(textinfo1,"\n",textinfo2));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e){
            GameUtils.logError(e.getMessage());
        }

    }

    @Override
    public void onClick(View v) {
        // Every branch follows one pattern: drop the click if the shared timestamp is too recent,
        // otherwise store the new time before acting, so a click whose action throws still counts
        // for debouncing. Example: a click at 1,000 ms after one accepted at 700 ms is ignored,
        // because 300 < 500.
        if (v.getId()==R.id.xml_siber6355_btn_geri) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  { son_basilma_zamani = SystemClock.elapsedRealtime(); onBackPressed(); }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        }else if (v.getId()==R.id.xml_siber6355_btn_eleman) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  { son_basilma_zamani = SystemClock.elapsedRealtime(); showStaffDialog(); }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        } else if (v.getId()==R.id.xml_siber6355_btn_cihaz) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  { son_basilma_zamani = SystemClock.elapsedRealtime(); showDeviceDialog(); }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        } else if (v.getId()==R.id.xml_siber6355_btn_tekno) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  { son_basilma_zamani = SystemClock.elapsedRealtime(); showTechDialog(); }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        } else if (v.getId()==R.id.xml_siber6355_btn_kur) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  {
                    son_basilma_zamani = SystemClock.elapsedRealtime();
                    //buildButton
                    try {
                        // Building purchase: adds one to field 0 of siber_oyuncu for a fixed
                        // 50,000,000. Example: a balance of 60,000,000 leaves 10,000,000 > 0, so
                        // the count goes from 1 to 2; a balance of exactly 50,000,000 leaves 0 and
                        // is refused.
                        SharedPreferences sayfa_mesaji = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                        String para = sayfa_mesaji.getString("oyuncu_toplam_para", "0"); //oyuncunun para miktarı
                        // With nothing stored yet, the default string means one building and zero
                        // of the nine other counts.
                        String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0"); //oyuncunun siber birimleri
                        int bina_miktari = Integer.parseInt(GameUtils.getField(siber, 0)); bina_miktari++;
                        // A non-numeric stored balance makes parseLong throw; the inner catch logs
                        // it and nothing is saved.
                        long kalanpara = Long.parseLong(para) - 50000000;
                        String renk, mesaj;
                        if (kalanpara>0) { //alınabilir demektir
                            siber = GameUtils.replaceField(siber, "#", 0, String.valueOf(bina_miktari));
                            // Both values are saved before refreshUi, so the rebuilt button text
                            // and power figure read the new count and balance.
                            savePreference("siber_oyuncu", siber);
                            savePreference("oyuncu_toplam_para", String.valueOf(kalanpara));
                            refreshUi();
                            renk = "#004d33"; mesaj = getResources().getString(R.string.siber_zep_analiz_h7);
                            GameUtils.showMessage(Activity_savunma.this, renk, mesaj);
                        }else{ //alınamaz demektir
                            renk = "#a6001a"; mesaj = getResources().getString(R.string.yetersiz_bakiye);
                            GameUtils.showMessage(Activity_savunma.this, renk, mesaj);
                        }
                    } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        } else if (v.getId()==R.id.xml_siber6355_btn_analiz1) {
            // The analysis and attack buttons pass the slot number as a string because it is
            // appended to the key prefix siber_gelen.
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  { son_basilma_zamani = SystemClock.elapsedRealtime(); startAnalysis("1");	}
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        }else if (v.getId()==R.id.xml_siber6355_btn_analiz2) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  { son_basilma_zamani = SystemClock.elapsedRealtime(); startAnalysis("2");	}
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        }else if (v.getId()==R.id.xml_siber6355_btn_analiz3) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 500){ return; }
                else  { son_basilma_zamani = SystemClock.elapsedRealtime(); startAnalysis("3");	}
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        }else if (v.getId()==R.id.xml_siber6355_btn_son1) {
            try{
                // Attack buttons use a 200 ms window instead of 500, but against the same shared
                // timestamp. An attack click 300 ms after opening a dialog is therefore still
                // accepted.
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 200){ return; }
                else  {
                    son_basilma_zamani = SystemClock.elapsedRealtime();
                    runSiberAttack("1");
                }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        }else if (v.getId()==R.id.xml_siber6355_btn_son2) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 200){ return; }
                else  {
                    son_basilma_zamani = SystemClock.elapsedRealtime();
                    runSiberAttack("2");
                }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        }else if (v.getId()==R.id.xml_siber6355_btn_son3) {
            try{
                if (SystemClock.elapsedRealtime() - son_basilma_zamani < 200){ return; }
                else  {
                    son_basilma_zamani = SystemClock.elapsedRealtime();
                    runSiberAttack("3");
                }
            }catch(Exception f){
                GameUtils.logError(f.getMessage());
            }
        }
    }

    // -------------------- Helper methods --------------------

    // bind slot data to views
    private void bindSlot(LinearLayout layout, ImageButton btnAnaliz, ImageButton btnSon, TextView text, String slotData, String simbol) {
        // The slot fields read here are: 0, a visibility flag; 1, an analysed flag; 2, a key
        // suffix for the country lookup; 3, an index into the six siber_h strings; 4, the figure
        // shown with " Gbps"; 5, the figure shown negative with the currency symbol. Only the
        // exact string "1" counts as set for fields 0 and 1.
        try {
            String visibility = GameUtils.getField(slotData, 0);
            String analyzed = GameUtils.getField(slotData, 1);
            String firm = GameUtils.getField(slotData, 2);
            String type = GameUtils.getField(slotData, 3);
            String speed = GameUtils.getField(slotData, 4);
            String damage = GameUtils.getField(slotData, 5);

            CharSequence mesaj;
            // An analysed slot swaps its analysis button for its attack button and shows the four
            // labelled values. An unanalysed slot shows only the waiting text, and its attack
            // button stays hidden and disabled until startAnalysis sets field 1.
            if (analyzed.equals("1")) {
                btnAnaliz.setEnabled(false); btnAnaliz.setVisibility(View.GONE);
                btnSon.setEnabled(true); btnSon.setVisibility(View.VISIBLE);
                SpannableString aa1 = GameUtils.styledText(getResources().getString(R.string.siber_zep_aa1),"#000000",0.9f);
                // getSlotLabel returns an empty string on any lookup failure, so a missing country
                // or a bad type index leaves a blank value rather than an error.
                SpannableString ulke = GameUtils.styledText(getSlotLabel("ulke", firm) + "\n","#633517",0.9f);
                SpannableString aa2 = GameUtils.styledText(getResources().getString(R.string.siber_zep_aa2),"#000000",0.9f);
                SpannableString tip = GameUtils.styledText(getSlotLabel("tip", type) + "\n","#154889",0.9f);
                SpannableString aa3 = GameUtils.styledText(getResources().getString(R.string.siber_zep_aa3),"#000000",0.9f);
                SpannableString hiz = GameUtils.styledText(speed + " Gbps\n","#a6001a",0.9f);
                SpannableString aa4 = GameUtils.styledText(getResources().getString(R.string.siber_zep_aa4),"#000000",0.9f);
                // Field 5 is passed through GameUtils.formatNumber and prefixed with a minus sign.
                SpannableString darbe = GameUtils.styledText("-" + GameUtils.formatNumber(damage) + " " + simbol,"#a6001a",0.9f);
                mesaj = TextUtils.concat(aa1,ulke,aa2,tip,aa3,hiz,aa4,darbe);
            } else {
                btnAnaliz.setEnabled(true); btnAnaliz.setVisibility(View.VISIBLE);
                btnSon.setEnabled(false); btnSon.setVisibility(View.GONE);
                mesaj = TextUtils.concat(GameUtils.styledText(getResources().getString(R.string.siber_zep_analiz_h4) + "...","#a6001a",0.9f));
            }
            text.setText(mesaj);

            // With the default all-zero slot string, field 0 is "0", so the whole slot is hidden.
            if (visibility.equals("1")) { layout.setEnabled(true); layout.setVisibility(View.VISIBLE); }
            else { layout.setEnabled(false); layout.setVisibility(View.GONE); }
        } catch (Exception f) { GameUtils.logError(f.getMessage()); }
    }

    // UI refresh
    private void refreshUi() {
        // Reads everything from the preference file on each call instead of keeping copies.
        // Calling it after any savePreference therefore shows the new values, since apply updates
        // the in-memory preferences at once.
        try {
            SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            String simbol = sayfa_mesaji.getString("oyuncu_sembol", "TL");
            String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            // Slot defaults have seven zero fields, so a slot that was never stored is shown
            // hidden and unanalysed.
            String siber1 = sayfa_mesaji.getString("siber_gelen1", "0#0#0#0#0#0#0");
            String siber2 = sayfa_mesaji.getString("siber_gelen2", "0#0#0#0#0#0#0");
            String siber3 = sayfa_mesaji.getString("siber_gelen3", "0#0#0#0#0#0#0");

            //update slots
            bindSlot(slotLayout1, analysisButton1, recentButton1, detailText1, siber1, simbol);
            bindSlot(slotLayout2, analysisButton2, recentButton2, detailText2, siber2, simbol);
            bindSlot(slotLayout3, analysisButton3, recentButton3, detailText3, siber3, simbol);

            // update buildButton
            try {
                // A non-numeric field 0 skips the button and power update only; the slots above
                // are already bound.
                int bina_miktari = Integer.parseInt(GameUtils.getField(siber, 0));
                // text construction
                SpannableString aa1 = GameUtils.styledText(getResources().getString(R.string.siber_zep_bina)+bina_miktari,"#172035",0.9f);
                // The displayed cost is the same fixed 50,000,000 that onClick subtracts, so
                // changing the price means changing both places.
                SpannableString maliyet = GameUtils.styledText(getResources().getString(R.string.maliyet)+GameUtils.formatNumber("50000000")+" "+simbol,"#a6001a",0.9f);
                //update the button
                if (bina_miktari >9) {
                    buildButton.setEnabled(false); buildButton.setAlpha(0.4f); buildButton.setText(TextUtils.concat(aa1));
                }else {
                    buildButton.setEnabled(true); buildButton.setAlpha(1f); buildButton.setText(TextUtils.concat(aa1,"\n",maliyet));
                }

                // update powerText
                //texts displayed
                SpannableString aa2_1 = GameUtils.styledText(getResources().getString(R.string.siber_zep_power),"#633517",1f);
                // computeSiberPower re-reads the preferences itself and yields 0 if any field
                // fails to parse.
                SpannableString aa2_2 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(computeSiberPower())),"#a6001a",1f);
                powerText.setText(TextUtils.concat(aa2_1,aa2_2));
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    // compute siber power
    private long computeSiberPower() {
        // Weighted sum of the ten counts in siber_oyuncu, with weights 100, 7, 16, 23, 47, 72,
        // 134, 156, 177 and 189 by field index. Example: "3#5#2#1#0#0#0#0#0#0" gives 300 + 35 + 32
        // + 23 = 390, and the default string gives 100.
        try {
            SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            
            int bina_miktari = Integer.parseInt(GameUtils.getField(siber, 0));
            int insan1_miktari = Integer.parseInt(GameUtils.getField(siber, 1));
            int insan2_miktari = Integer.parseInt(GameUtils.getField(siber, 2));
            int trl_miktari = Integer.parseInt(GameUtils.getField(siber, 3));
            int uck_miktari = Integer.parseInt(GameUtils.getField(siber, 4));
            int blz_miktari = Integer.parseInt(GameUtils.getField(siber, 5));
            int gls_miktari = Integer.parseInt(GameUtils.getField(siber, 6));
            int sip_miktari = Integer.parseInt(GameUtils.getField(siber, 7));
            int ucd_miktari = Integer.parseInt(GameUtils.getField(siber, 8));
            int dtm_miktari = Integer.parseInt(GameUtils.getField(siber, 9));
            
            // Only the first product is cast to long; each other product is computed as an int
            // before being added to the long sum.
            return (long)(bina_miktari*100)+(insan1_miktari*7)+(insan2_miktari*16)+(trl_miktari*23)+(uck_miktari*47)+(blz_miktari*72)+(gls_miktari*134)+(sip_miktari*156)+(ucd_miktari*177)+(dtm_miktari*189);
        } catch(Exception ex) { }
        // Reached only when something inside the try throws, such as a non-numeric field.
        return 0;
    }

    //SHOW DEVICE DIALOG
    private void showDeviceDialog() {
        try {
            // refreshUi runs first so that the screen behind the dialog matches the stored state.
            refreshUi();
            // Prices of the three devices, by position. Each is parsed by computeBalanceAfter when
            // bought and formatted for the button text.
            final String[] fields = {"12546412", "25868472", "37821196"};
            // Full-screen themed dialog; setCancelable(true) lets the back key close it without a
            // purchase.
            final Dialog myDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_siber45_cihaz);
            myDialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show. requireNonNull
            // turns a missing window into an exception, which the catch below logs.
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button btn1 = myDialog.findViewById(R.id.xml_cuz951_cihaz1);
            Button btn2 = myDialog.findViewById(R.id.xml_cuz951_cihaz2);
            Button btn3 = myDialog.findViewById(R.id.xml_cuz951_cihaz3);
            SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String simbol = sayfa_mesaji.getString("oyuncu_sembol", "TL");
            String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0"); //oyuncunun askeri birimleri siber miktar güncellenip kaydedilecek
            // Devices occupy fields 3, 4 and 5 of siber_oyuncu, the same fields startAnalysis sums
            // as the device total.
            String cihaz1 = GameUtils.getField(siber, 3); String cihaz2 = GameUtils.getField(siber, 4); String cihaz3 = GameUtils.getField(siber, 5);//cihaz miktarları
            //update buttons
            setItemButtonText(btn1, "adet", cihaz1, fields[0], simbol, getResources().getString(R.string.siber_zep_cihaz2));
            setItemButtonText(btn2, "adet", cihaz2, fields[1], simbol, getResources().getString(R.string.siber_zep_cihaz3));
            setItemButtonText(btn3, "adet", cihaz3, fields[2], simbol, getResources().getString(R.string.siber_zep_cihaz4));
            // The lambdas capture siber and the counts as read now. After a purchase the dialog is
            // dismissed and rebuilt, so the next click works from the saved values instead of
            // these.
            btn1.setOnClickListener(v1 -> purchaseDevice1(fields, cihaz1, siber, myDialog, v1));
            btn2.setOnClickListener(v1 -> purchaseDevice2(fields, cihaz2, siber, myDialog, v1));
            btn3.setOnClickListener(v1 -> purchaseDevice3(fields, cihaz3, siber, myDialog, v1));
            myDialog.show();
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    // SHOW STAFF DIALOG
    private void showStaffDialog() {
        try {
            refreshUi();
            // Two staff prices. Staff occupy fields 1 and 2, which startAnalysis and
            // runSiberAttack sum as the staff total.
            final String[] fields = {"3618547", "5598154"};
            final Dialog myDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_siber45_eleman);
            myDialog.setCancelable(true);
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button btn1 = myDialog.findViewById(R.id.xml_cuz64_per1);
            Button btn2 = myDialog.findViewById(R.id.xml_cuz64_per2);
            SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String simbol = sayfa_mesaji.getString("oyuncu_sembol", "TL");
            String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0"); //oyuncunun askeri birimleri siber miktar güncellenip kaydedilecek
            String insan1 = GameUtils.getField(siber, 1); String insan2 = GameUtils.getField(siber, 2);//eleman miktarları
            //update buttons
            setItemButtonText(btn1, "insan", insan1, fields[0], simbol, getResources().getString(R.string.siber_zep_eleman2));
            setItemButtonText(btn2, "insan", insan2, fields[1], simbol, getResources().getString(R.string.siber_zep_eleman3));
            // As with the device dialog, the captured counts are brought up to date only by the
            // reopen that follows a successful purchase.
            btn1.setOnClickListener(v1 -> purchaseStaff1(fields, insan1, siber, myDialog, v1));
            btn2.setOnClickListener(v1 -> purchaseStaff2(fields, insan2, siber, myDialog, v1));
            myDialog.show();
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    //SHOW TECH DIALOG
    private void showTechDialog() {
        try {
            refreshUi();
            // Four technology prices, for fields 6 to 9 of siber_oyuncu in order.
            final String[] fields = {"62643900", "74986400", "85397450", "92648273"};
            final Dialog myDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_siber45_tekno);
            myDialog.setCancelable(true);
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button btn1 = myDialog.findViewById(R.id.xml_cez584_tekno1);
            Button btn2 = myDialog.findViewById(R.id.xml_cez584_tekno2);
            Button btn3 = myDialog.findViewById(R.id.xml_cez584_tekno3);
            Button btn4 = myDialog.findViewById(R.id.xml_cez584_tekno4);
            SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String simbol = sayfa_mesaji.getString("oyuncu_sembol", "TL");
            String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0"); //oyuncunun askeri birimleri siber miktar güncellenip kaydedilecek
            String trl = GameUtils.getField(siber, 6); String uck = GameUtils.getField(siber, 7); String blz = GameUtils.getField(siber, 8); String gls = GameUtils.getField(siber, 9);//teknoloji miktarları
            //update buttons
            setItemButtonText(btn1, "YOK", trl, fields[0], simbol, getResources().getString(R.string.siber_zep_tekno2));
            // The category "YOK" matches neither "insan" nor "adet", so setItemButtonText uses the
            // level wording for these buttons.
            setItemButtonText(btn2, "YOK", uck, fields[1], simbol, getResources().getString(R.string.siber_zep_tekno3));
            setItemButtonText(btn3, "YOK", blz, fields[2], simbol, getResources().getString(R.string.siber_zep_tekno4));
            setItemButtonText(btn4, "YOK", gls, fields[3], simbol, getResources().getString(R.string.siber_zep_tekno5));
            btn1.setOnClickListener(v1 -> purchaseTech1(fields, trl, siber, myDialog, v1));
            btn2.setOnClickListener(v1 -> purchaseTech2(fields, uck, siber, myDialog, v1));
            btn3.setOnClickListener(v1 -> purchaseTech3(fields, blz, siber, myDialog, v1));
            btn4.setOnClickListener(v1 -> purchaseTech4(fields, gls, siber, myDialog, v1));
            myDialog.show();

        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    // START ANALYSIS
    private void startAnalysis(String slot) {
        // A successful analysis sets field 1 of the slot string to "1". bindSlot then reads that
        // flag to reveal the slot's values and enable its attack button.
        try {
            SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            String siberGelen = sayfa_mesaji.getString("siber_gelen"+slot, "0#0#0#0#0#0#0");
            //check analysis can be made
            int eleman_miktari = Integer.parseInt(GameUtils.getField(siber, 1)) + Integer.parseInt(GameUtils.getField(siber, 2));
            // The staff total is field 1 plus field 2. Four or fewer is refused before any random
            // draw, and nothing is written.
            if (eleman_miktari <=4 ) { // at least 5 staff is needed
                String colorHex = "#a6001a", message = getResources().getString(R.string.siber_zep_insan_yok)+"!!!";
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
                return;
            }
            //check and analysis screen

            int target_miktari = Integer.parseInt(GameUtils.getField(siber, 3)) + Integer.parseInt(GameUtils.getField(siber, 4)) + Integer.parseInt(GameUtils.getField(siber, 5));
            // The device total must exceed a random draw from GameUtils.randomInt(3, 8). Example:
            // 6 devices against a draw of 5 succeed, and against a draw of 7 they fail.
            int analiz_yzdesi = GameUtils.randomInt(3, 8);
            if (target_miktari > analiz_yzdesi) { // enough devices to start the analysis
                // Only field 1 changes; the slot's other fields keep their stored values.
                siberGelen = GameUtils.replaceField(siberGelen, "#", 1, "1");
                savePreference("siber_gelen"+slot, siberGelen);//dosyaya yaz
                refreshUi();
                String colorHex = "#004d33", label = getResources().getString(R.string.siber_zep_analiz_h3).toUpperCase();
                GameUtils.showMessage(Activity_savunma.this, colorHex, label);

            } else { // analysis failed
                // A failed attempt writes nothing, so the player may retry once the debounce
                // window has passed.
                String colorHex = "#a6001a", label1 = getResources().getString(R.string.siber_zep_analiz_h1).toUpperCase();
                String label2 = getResources().getString(R.string.siber_zep_analiz_h2)+"!!!";
                GameUtils.showMessage(Activity_savunma.this, colorHex, label1+"\n"+label2);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    // SIBER ATTACK EXECUTION
    private void runSiberAttack(String slot) {
        // Each accepted attack cuts field 4 of the slot to a randomly chosen share and saves it.
        // Once that field comes out 0, the slot is reset to all zeros, which bindSlot then hides.
        try {
            SharedPreferences sayfa_mesaji = this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            String siber = sayfa_mesaji.getString("siber_oyuncu", "1#0#0#0#0#0#0#0#0#0");
            String siberGelen = sayfa_mesaji.getString("siber_gelen"+slot, "0#0#0#0#0#0#0");
            // Field 4 is the value that bindSlot shows with " Gbps".
            String durum_sifirlaSonra = GameUtils.getField(siberGelen, 4);

            //CHECK GOES TO ATTACK
            int eleman_miktari = Integer.parseInt(GameUtils.getField(siber, 1)) + Integer.parseInt(GameUtils.getField(siber, 2));
            // The staff total must exceed a fresh draw from GameUtils.randomInt(4, 10). Example: 8
            // staff pass against a draw of 6 and are refused against a draw of 9.
            int atak_yzdesi = GameUtils.randomInt(4, 10);

            if(eleman_miktari <= atak_yzdesi ) { // not enough staff for a random threshold of 4 to 10
                String colorHex = "#a6001a", message = getResources().getString(R.string.siber_zep_insan_yok)+"!!!";
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
                return;
            }else{//ATTACK GRANTED
                //calculate the remaining value of the slot
                int basari_oran = GameUtils.randomInt(1, 100);
                long eldedilencek_para;
                if (basari_oran > 80) { // keep 10 to 40 percent
                    eldedilencek_para = GameUtils.percentOf(GameUtils.randomInt(10, 40), Long.parseLong(durum_sifirlaSonra));
                } else { // keep 60 to 80 percent
                    eldedilencek_para = GameUtils.percentOf(GameUtils.randomInt(60, 80), Long.parseLong(durum_sifirlaSonra));
                }
                // The new value replaces field 4 in siberGelen, but that string is saved only in
                // the non-zero branch below.
                siberGelen = GameUtils.replaceField(siberGelen, "#", 4, String.valueOf(eldedilencek_para));// update value
                String  renk, mesaj;
                // A zero result clears the whole slot instead of saving the updated string, which
                // hides its layout on the next refreshUi.
                if (eldedilencek_para==0) {// nothing left in the slot
                    savePreference("siber_gelen"+slot, "0#0#0#0#0#0#0");// clear the slot
                    renk = "#633517";
                    mesaj = getResources().getString(R.string.siber_zep_analiz_h5).toUpperCase();
                    GameUtils.showMessage(Activity_savunma.this, renk, mesaj);
                }else {
                    savePreference("siber_gelen"+slot, siberGelen);//dosyaya yaz
                    // A roll above 82 grants a document reward in place of the success message;
                    // both outcomes keep the reduced slot.
                    int belgeglsn_orani = GameUtils.randomInt(1, 100);
                    if (belgeglsn_orani > 82) { //show award of the document
                        showDocumentReward();
                    } else { //not show document award - show congratulations message
                        renk = "#004d33";
                        mesaj = getResources().getString(R.string.siber_zep_analiz_h6).toUpperCase();
                        GameUtils.showMessage(Activity_savunma.this, renk, mesaj);
                    }
                }
                // Runs after both outcomes of an accepted attack, so the slot's shown value and
                // visibility follow the save. The staff refusal above returns before reaching it
                // and changes nothing.
                refreshUi();
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    // SHOW AWARDED DOCUMENT
    private void showDocumentReward() {
        // Picks one of three document kinds and adds a random amount to that kind's counter in
        // devlet_belgeler. It then shows a custom toast with the kind's icon and amount.
        try {
            String[] presets = {
                getResources().getString(R.string.siber_zep_belge_ee1),
                getResources().getString(R.string.siber_zep_belge_ee2),
                getResources().getString(R.string.siber_zep_belge_ee3)
            };
            int[] icons = {R.drawable.belgeler_p1, R.drawable.belgeler_p2, R.drawable.belgeler_p3};
            SpannableString aa1 = GameUtils.styledText(getResources().getString(R.string.siber_zep_belge_a1),"#633517",1.1f);
            SpannableString aa2 = GameUtils.styledText(getResources().getString(R.string.siber_zep_belge_a2),"#000000",0.9f);
            //update document file
            int preset = GameUtils.randomInt(0, 2);
            SpannableString aa3 = null; int istenen_miktar=0;
            // The amount range narrows as the preset rises: 3 to 7 for 0, 2 to 4 for 1, and 1 to 3
            // for 2.
            switch (preset) {
                case 0:
                    //generate random document amount
                    istenen_miktar = GameUtils.randomInt(3, 7);
                    aa3 = GameUtils.styledText(presets[preset] + " (" + istenen_miktar + "x)","#317f43",0.9f);
                    break;
                case 1:
                    //generate random document amount
                    istenen_miktar = GameUtils.randomInt(2, 4);
                    aa3 = GameUtils.styledText(presets[preset] + " (" + istenen_miktar + "x)","#154889",0.9f);
                    break;
                case 2:
                    //generate random document amount
                    istenen_miktar = GameUtils.randomInt(1, 3);
                    aa3 = GameUtils.styledText(presets[preset] + " (" + istenen_miktar + "x)","#a6001a",0.9f);
                    break;
                default:
                    istenen_miktar = 0;
                    aa3 = GameUtils.styledText(presets[preset] + " (0x)","#317f43",0.9f);
                    break;
            }
            //update database file
            SharedPreferences sayfa_mesaji3 = this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            String belgeler = sayfa_mesaji3.getString("devlet_belgeler", "0#0#0");
            //update file
            belgeler = GameUtils.replaceField(belgeler, "#", preset, String.valueOf(Integer.parseInt(GameUtils.getField(belgeler, preset)) + istenen_miktar));
            savePreference("devlet_belgeler", belgeler);
            //show the prepared toast message
            Toast toast = null;
            LayoutInflater inflater = getLayoutInflater();
            // Inflates the toast layout into a view that the Toast below displays as its custom
            // view.
            View toastLayout = inflater.inflate(R.layout.toast_siber, findViewById(R.id.atx_siber5532_out));
            ImageView atx_siber5532_logo = toastLayout.findViewById(R.id.atx_siber5532_logo);
            TextView atx_siber5532_text = toastLayout.findViewById(R.id.atx_siber5532_text);
            // Glide loads the preset's drawable with a cross-fade into the toast's image view and
            // falls back to resim_hata if loading fails.
            Glide.with(Activity_savunma.this).load(icons[preset]).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(atx_siber5532_logo);
            CharSequence message = (CharSequence) TextUtils.concat(aa1,"\n",aa2,aa3);
            atx_siber5532_text.setText(message);
            toast = new Toast(Activity_savunma.this);
            toast.setView(toastLayout);
            // Shown at the bottom centre, offset 20 pixels up.
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }



    // Dialog yardımcı: buton yazısını biçimlendir
    private void setItemButtonText(Button button, String kategori, String miktar, String rate, String simbol, String isim) {
        // Builds a two-line button label. The first line holds the name, the count and a unit word
        // chosen by kategori: one word for "insan", another for "adet", and the level word for
        // anything else. The second line holds the formatted price and the currency symbol.
        try {
            String kisiMesaj = getResources().getString(R.string.sadece_insan);
            String adetMesaj = getResources().getString(R.string.sadece_adet);
            String seviyeMesaj = getResources().getString(R.string.sadece_seviye);
            SpannableString ss1=null;
            if(kategori.equals("insan")) {
                ss1 = GameUtils.styledText(isim+" - "+miktar + " " + kisiMesaj,"#000000",0.9f);
            }else if(kategori.equals("adet")) {
                ss1 = GameUtils.styledText(isim+" - "+miktar + " " + adetMesaj,"#000000",0.9f);
            }else {
                ss1 = GameUtils.styledText(isim+" - "+miktar + " " + seviyeMesaj,"#000000",0.9f);
            }
            // rate is the raw price string, the same string that computeBalanceAfter parses when
            // the item is bought.
            SpannableString ss2 = GameUtils.styledText("\n"+GameUtils.formatNumber(rate) + " " + simbol,"#a6001a",0.9f);
            button.setText(TextUtils.concat(ss1,ss2));
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: slot etiketi (ülke/tip)
    private String getSlotLabel(String tip, String deger) {
        // Returns "" when anything fails, such as a non-numeric or out-of-range type index or a
        // failing country lookup.
        String label = "";
        try{
            if(tip.equals("ulke")){
                SharedPreferences sayfa_mesaji =this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
                // Country data is stored under oyunULKE plus the slot's field 2, and only its
                // first '#' field is used as the label.
                String siberulke = sayfa_mesaji.getString("oyunULKE"+deger, "0");
                label = GameUtils.getField(siberulke, 0);
            }else{
                String[] saldiri_h = {
                        getResources().getString(R.string.siber_h1),
                        getResources().getString(R.string.siber_h2),
                        getResources().getString(R.string.siber_h3),
                        getResources().getString(R.string.siber_h4),
                        getResources().getString(R.string.siber_h5),
                        getResources().getString(R.string.siber_h6)
                };
                // The type index maps 0 to 5 onto siber_h1 to siber_h6, so the default slot type
                // "0" gives siber_h1.
                label = saldiri_h[Integer.parseInt(deger)];
            }
        }catch (Exception ex) { }
        return label;
    }
    // Dialog yardımcı: adet hesapla ve güncelle (cihaz)
    private void purchaseDevice1(String[] cihazrate, String cihaz1, String siber, Dialog myDialog, View btn) {
        // The nine purchase methods share one shape. Each computes the balance after the price
        // and, only if it stays above zero, saves the new balance, raises one field of the
        // captured siber string by one, then dismisses and reopens its dialog. Device 1 is field
        // 3.
        try{
            long kalanpara = computeBalanceAfter(cihazrate[0]);
            // computeBalanceAfter returns 0 both when the balance does not cover the price and on
            // a parse error, so both land in the refusal branch. A purchase that would leave
            // exactly zero is refused as well.
            if (kalanpara > 0) {
                String siber_yeni = GameUtils.replaceField(siber, "#", 3, String.valueOf(Integer.parseInt(cihaz1) + 1));
                // The balance is saved before the counts; both are apply() writes to the same
                // file.
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara));
                savePreference("siber_oyuncu", siber_yeni);
                // Reopening the dialog rebuilds its labels and listeners from the saved values.
                myDialog.dismiss(); showDeviceDialog();//request devicedialog
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: adet hesapla ve güncelle (cihaz)
    private void purchaseDevice2(String[] cihazrate, String cihaz2, String siber, Dialog myDialog, View btn) {
        try{
            // Device 2 is field 4.
            long kalanpara = computeBalanceAfter(cihazrate[1]);
            if (kalanpara > 0) {
                String siber_yeni = GameUtils.replaceField(siber, "#", 4, String.valueOf(Integer.parseInt(cihaz2) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara));
                savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showDeviceDialog();//request devicedialog
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: adet hesapla ve güncelle (cihaz)
    private void purchaseDevice3(String[] cihazrate, String cihaz3, String siber, Dialog myDialog, View btn) {
        try{
            // Device 3 is field 5.
            long kalanpara = computeBalanceAfter(cihazrate[2]);
            if (kalanpara > 0) {
                String siber_yeni = GameUtils.replaceField(siber, "#", 5, String.valueOf(Integer.parseInt(cihaz3) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara));
                savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showDeviceDialog();//request devicedialog
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: adet hesapla ve güncelle (eleman)
    private void purchaseStaff1(String[] elemanrate, String insan1, String siber, Dialog myDialog, View btn) {
        try{
            // Staff 1 is field 1; together with staff 2 it feeds the staff thresholds in
            // startAnalysis and runSiberAttack.
            long kalanpara = computeBalanceAfter(elemanrate[0]);
            if (kalanpara > 0) {
                //update staff count
                String siber_yeni = GameUtils.replaceField(siber, "#", 1, String.valueOf(Integer.parseInt(insan1) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara)); savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showStaffDialog();
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: adet hesapla ve güncelle (eleman)
    private void purchaseStaff2(String[] elemanrate, String insan2, String siber, Dialog myDialog, View btn) {
        try{
            // Staff 2 is field 2.
            long kalanpara = computeBalanceAfter(elemanrate[1]);
            if (kalanpara > 0) {
                //update staff count
                String siber_yeni = GameUtils.replaceField(siber, "#", 2, String.valueOf(Integer.parseInt(insan2) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara)); savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showStaffDialog();
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: adet hesapla ve güncelle (teknoloji)
    private void purchaseTech1(String[] teknorate, String trl, String siber, Dialog myDialog, View btn) {
        try{
            // Technology item 1 is field 6.
            long kalanpara = computeBalanceAfter(teknorate[0]);
            if (kalanpara > 0) {
                String siber_yeni = GameUtils.replaceField(siber, "#", 6, String.valueOf(Integer.parseInt(trl) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara)); savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showTechDialog();
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }

    // Dialog yardımcı: adet hesapla ve güncelle (teknoloji)
    private void purchaseTech2(String[] teknorate, String uck, String siber, Dialog myDialog, View btn) {
        try{
            // Technology item 2 is field 7.
            long kalanpara = computeBalanceAfter(teknorate[1]);
            if (kalanpara > 0) {
                String siber_yeni = GameUtils.replaceField(siber, "#", 7, String.valueOf(Integer.parseInt(uck) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara)); savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showTechDialog();
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: adet hesapla ve güncelle (teknoloji)
    private void purchaseTech3(String[] teknorate, String blz, String siber, Dialog myDialog, View btn) {
        try{
            // Technology item 3 is field 8.
            long kalanpara = computeBalanceAfter(teknorate[2]);
            if (kalanpara > 0) {
                String siber_yeni = GameUtils.replaceField(siber, "#", 8, String.valueOf(Integer.parseInt(blz) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara)); savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showTechDialog();
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: adet hesapla ve güncelle (teknoloji)
    private void purchaseTech4(String[] teknorate, String gls, String siber, Dialog myDialog, View btn) {
        try{
            // Technology item 4 is field 9.
            long kalanpara = computeBalanceAfter(teknorate[3]);
            if (kalanpara > 0) {
                String siber_yeni = GameUtils.replaceField(siber, "#", 9, String.valueOf(Integer.parseInt(gls) + 1));
                savePreference("oyuncu_toplam_para", String.valueOf(kalanpara)); savePreference("siber_oyuncu", siber_yeni);
                myDialog.dismiss(); showTechDialog();
            } else {
                String colorHex = "#a6001a", message = getResources().getString(R.string.yetersiz_bakiye);
                GameUtils.showMessage(Activity_savunma.this, colorHex, message);
            }
        } catch (Exception ex) { GameUtils.logError(ex.getMessage()); }
    }
    // Dialog yardımcı: işlem sonrası bakiye kontrolü
    private long computeBalanceAfter(String fiyat) {
        // Subtracts the price from the stored balance and clamps the result to 0. Example: a
        // balance of 20,000,000 and a price of 12546412 give 7,453,588. A price above the balance
        // gives 0, as does any non-numeric value.
        try {
            SharedPreferences sayfa_mesaji =this.getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
            long toplampara = Long.parseLong(sayfa_mesaji.getString("oyuncu_toplam_para", "0"));
            long kalanpara = toplampara - Long.parseLong(fiyat);
            return kalanpara > 0 ? kalanpara : 0;
        } catch (Exception ex) { return 0; }
    }

    /**
     * Writes one string with apply(). The in-memory preferences change at once, so later reads in
     * this activity see the value, while the disk write happens in the background.
     */
    private void savePreference(String kullanilacak, String yeni_veri) {
        try {
            SharedPreferences.Editor oyunkisim = this.getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
            oyunkisim.putString(kullanilacak, yeni_veri);
            oyunkisim.apply();
        } catch (Exception a) {
            GameUtils.logError(a.getMessage());
        }
    }
    @Override
    public void onBackPressed() {
        // Back is handled only by GameUtils.openActivity with Activity_oyun_ekran.
        // super.onBackPressed is not called, so the default back action does not run; the
        // on-screen back button reaches this same method through onClick.
        try{
            GameUtils.openActivity(Activity_savunma.this, getPackageName(),"Activity_oyun_ekran");
        }catch (Exception f) {GameUtils.logError(f.getMessage());}
    }
}
