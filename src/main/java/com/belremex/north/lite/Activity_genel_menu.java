package com.belremex.north.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/** The start screen: new game, continue a saved game, settings. */
public class Activity_genel_menu extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
        final Locale locale = new Locale(prefs.getString("oyun_ayar_dil", "en"));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_genel_menu);

        findViewById(R.id.xml_menu_btnYENI).setOnClickListener(v -> GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ayarlar"));
        findViewById(R.id.xml_menu_btnAYAR).setOnClickListener(v -> GameUtils.openActivity(this, getPackageName(), "Activity_ayarlar"));
        View continueButton = findViewById(R.id.xml_menu_btnDEVAM);
        continueButton.setVisibility(prefs.getString("oyun_devam_durum", "").equals("DEVAM") ? View.VISIBLE : View.GONE);
        continueButton.setOnClickListener(v -> GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran"));

        final String track = prefs.getString("oyun_arkaplan_ses", "111");
        if (!track.equals("444")) {
            startService(new Intent(this, ArkaplanSesler.class).putExtra("oynatSOUND", track));
        }
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
