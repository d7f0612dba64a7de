/*
 * The start screen: its three buttons share one onClick, which opens a screen by class name
 * through GameUtils.openActivity, and that call closes this screen. onCreate reads the saved
 * preferences. The continue button shows only when a game is marked "DEVAM", and the saved
 * background track is handed to ArkaplanSesler. Back closes the whole task.
 */
package com.belremex.north.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/** The start screen: new game, continue a saved game, settings. */
public class Activity_genel_menu extends AppCompatActivity implements View.OnClickListener {
    public Button newGameButton;
    public Button continueButton;
    public Button settingsButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.prepareScreen(this);
        setContentView(R.layout.activity_genel_menu);

        // The same preferences file that ArkaplanSesler and GameUtils.prepareScreen read.
        final SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        try {
            newGameButton = findViewById(R.id.xml_menu_btnYENI);
            continueButton = findViewById(R.id.xml_menu_btnDEVAM);
            settingsButton = findViewById(R.id.xml_menu_btnAYAR);
            newGameButton.setOnClickListener(this);
            continueButton.setOnClickListener(this);
            settingsButton.setOnClickListener(this);
            // A missing key reads as "", so the button is hidden until a game is saved; GONE also
            // frees its space in the layout.
            continueButton.setVisibility(prefs.getString("oyun_devam_durum", "").equals("DEVAM") ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            // A missing view ends wiring here; the error is logged and the screen stays open.
            GameUtils.logError(e.getMessage());
        }

        // The default "111" gives the first track on a first start; "444" starts no service at
        // all.
        final String track = prefs.getString("oyun_arkaplan_ses", "111");
        if (!track.equals("444")) {
            startService(new Intent(this, ArkaplanSesler.class).putExtra("oynatSOUND", track));
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.xml_menu_btnYENI) {
                // A name that is no declared screen is only logged by openActivity, and this
                // screen stays.
                GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ayarlar");
            } else if (v.getId() == R.id.xml_menu_btnDEVAM) {
                GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
            } else if (v.getId() == R.id.xml_menu_btnAYAR) {
                GameUtils.openActivity(this, getPackageName(), "Activity_ayarlar");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this screen and every screen below it in the task, leaving the app.
        finishAffinity();
    }
}
