package com.belremex.north.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The start screen: new game, continue a saved game, settings. */
public class Activity_genel_menu extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.prepareScreen(this);
        setContentView(R.layout.activity_genel_menu);

        findViewById(R.id.xml_menu_btnYENI).setOnClickListener(v -> GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ayarlar"));
        findViewById(R.id.xml_menu_btnAYAR).setOnClickListener(v -> GameUtils.openActivity(this, getPackageName(), "Activity_ayarlar"));
        final SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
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
