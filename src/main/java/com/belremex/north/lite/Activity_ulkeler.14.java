package com.belremex.north.lite;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Locale;

/**
 * Country detail screen. Every button goes through onClick, which throttles taps with one shared
 * timestamp before it dispatches the action.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is static, so it is shared by every instance of this screen. The debounce window
     * carries over to the new instance started by the left and right buttons.
     */
    private static long lastClickTime;

    public LinearLayout contentLayout;
    public TextView infoText;
    public ImageView flagImage;
    public ImageButton foundationButton;
    public ImageButton secondaryButton;

    /**
     * This is set only from the "ulkeID" extra. It stays 0 when the screen is opened without
     * extras.
     */
    public int countryIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Dil ayarını kayıtlı ayarlardan al
        String s3;
        // The locale is applied before the layout is inflated, so the strings load in the saved
        // language. It falls back to "en" when no language has been stored yet.
        SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        s3 = sp.getString("oyun_ayar_dil", "en"); // default en
        Locale locale = new Locale(s3);
        Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_ulkeler);

        bindViews();

        // load country ID from intent
        Bundle b;
        b = getIntent().getExtras();
       // Without extras, nothing is loaded, no animations run, and all buttons are hidden.
       if (b!=null){
           // A missing "ulkeID" key yields index 0. resetRegion runs before refreshUi, so the UI
           // reads the region state for the new index.
           countryIndex=b.getInt("ulkeID", 0);
           resetRegion();
           refreshUi();

        // set animations
        try {
            Animation anim_ver_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_down);
            Animation anim_ver_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_left);
            Animation anim_ver_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pre_ver_anim_right);

            infoText.startAnimation(anim_ver_down);
            flagImage.startAnimation(anim_ver_left);
            foundationButton.startAnimation(anim_ver_right);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
       }else{hideAllButtons();}

    }


    /**
     * Each branch checks and sets lastClickTime on the same line, before doing any work. A tap
     * that throws still consumes the window. Because the timestamp is shared, a tap on any button
     * delays all others. For example, left at t=1000 ms, then A1 at t=1500: 500 < 600, so A1 is
     * ignored. Thresholds are: back 300, left/right 330, collect 350, premium 400, building/agent
     * 500, A/D/MB rows 600 ms.
     */
    @Override
    public void onClick(View v){
        // prevent double clicks; each button waits mSecLastClickTime plus its own extra ms
        int mSecLastClickTime=300;
        int id = v.getId();

        if(id==R.id.xml_ulkebilgilerBTNGERI){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < mSecLastClickTime) return; lastClickTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerYON_LEFT){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+30)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // No bounds are applied here. The new instance receives countryIndex-1 as is.
                    Intent myIntent = new Intent(this, Activity_ulkeler.class);
                    myIntent.putExtra("ulkeID", countryIndex-1); // sol
                    // CLEAR_TOP plus a zero transition makes the switch to the neighbouring
                    // country look like an in-place redraw instead of a new screen sliding in.
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(myIntent); overridePendingTransition(0, 0); // seamless repeat
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerYON_RIGHT){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+30)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Same as the left button, but with countryIndex+1. No bounds are applied here
                    // either.
                    Intent myIntent = new Intent(this, Activity_ulkeler.class);
                    myIntent.putExtra("ulkeID", countryIndex+1); // sag
                    myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); startActivity(myIntent); overridePendingTransition(0, 0); // seamless repeat
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerBM){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+100)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // The dialog opens only when licenseInfo[0] is exactly "PREMIUM". Otherwise
                    // the premium notice is shown. If that entry is null, equals throws, the inner
                    // catch logs it, and nothing is shown.
                    if (GameUtils.licenseInfo[0].equals("PREMIUM")) {
                        showCountryDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.showPremiumNotice();
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }

            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerKURULUSBTN){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+100)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Same premium gate as the button above.
                    if (GameUtils.licenseInfo[0].equals("PREMIUM")) {
                        showAllianceDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.showPremiumNotice();
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_ortak){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                showProductionDialog();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_adam){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                showRecruitDialog();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_ticaret){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // The per-country record is stored under "oyunULKE" plus the index. For
                    // example, index 5 reads "oyunULKE5". The default is an empty string when the
                    // country has never been saved.
                    String sb;sb = sp.getString("oyunULKE"+countryIndex, "");
                    // Field 19 feeds the level label and field 20 decides the request state. Both
                    // come from the same '#'-indexed record.
                    String sLus1 = GameUtils.getINDEX(sb,19);
                    String sLus2 = GameUtils.getINDEX(sb,20);

                    SpannableString ssS0 = GameUtils.coloredText("\n\n"+getLevelLabel(sLus1),"#172035",.8f);
                    SpannableString ssS1;
                    // Only the exact value "1" gives the green request text. Any other value,
                    // including an empty one, gives the red text with the "none" note.
                    if(sLus2.equals("1"))
                    {
                        ssS1 = GameUtils.coloredText(getResources().getString(R.string.ticaret_istek1)+"...","#317f43",.8f);
                    }else{
                        ssS1 = GameUtils.coloredText(getResources().getString(R.string.ticaret_istek2)+"\n( "+getResources().getString(R.string.ticaret_tek638277_yok)+" )","#a02128",.8f);
                    }
                    ReportDialog rD = new ReportDialog(this,getResources());
                    // The request line is passed before the level line, so it is shown first.
                    rD.showReport(true,false,getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(),new SpannableString[] {ssS1,ssS0},R.drawable.fab_ticaret);

                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_buz_bina){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                showConsulateDialog();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // The default is ten zeros, so on a fresh save every agent technology reads as
                    // not unlocked. Field 0 gates AJAN1; the next three buttons use fields 1, 2
                    // and 3.
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getINDEX(sTT2,0).equals("1")){
                        recruitAgent();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus1));
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getINDEX(sTT2,1).equals("1")){
                        showEconomicReport();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus2));
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getINDEX(sTT2,2).equals("1")){
                        showMilitaryReport();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus3));
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerAJAN4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+200)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String sTT2;sTT2 = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // teknoloji kontrol
                    if(GameUtils.getINDEX(sTT2,3).equals("1")){
                        showPopulationReport();
                    }else{
                        showTechInfo(getResources().getString(R.string.teknik_az_casus4));
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                // The mission type string is the only difference between A1 to A4. The same 600 ms
                // throttle applies to all four.
                startMission("SIBER");
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                startMission("FUZE");
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                startMission("UCAK");
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerA4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                startMission("KARA");
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerD1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                updateFriendshipState();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerD2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                // This passes the current index explicitly. The other D-row actions take no
                // argument.
                showTradeUpgradeDialog(countryIndex);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerD3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                showIsyanDialog();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }
        else if(id==R.id.xml_ulkebilgilerD4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                showOperationDialog();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                showMiningDialog();
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    // Same premium gate as the BM button. A non-premium user gets the notice
                    // instead of the dialog.
                    if (GameUtils.licenseInfo[0].equals("PREMIUM")) {
                        showPuppetStateDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.showPremiumNotice();
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.licenseInfo[0].equals("PREMIUM")) {
                        showSatelliteDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.showPremiumNotice();
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgilerMB4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+300)) return; lastClickTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.licenseInfo[0].equals("PREMIUM")) {
                        showAtmosphereDialog();
                    }else{
                        ReportDialog rD = new ReportDialog(this,getResources());rD.showPremiumNotice();
                    }
                } catch (Exception e) {
                    GameUtils.log(e.getMessage());
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_topla1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+50)) return; lastClickTime = SystemClock.elapsedRealtime();
                // The argument 1, 2 or 3 selects which collect button was pressed. These use the
                // shortest throttle after back and the side arrows.
                applyTurnProduction(1);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_topla2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+50)) return; lastClickTime = SystemClock.elapsedRealtime();
                applyTurnProduction(2);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }else if(id==R.id.xml_ulkebilgiler_topla3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < (mSecLastClickTime+50)) return; lastClickTime = SystemClock.elapsedRealtime();
                applyTurnProduction(3);
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }
    }

}
