/*
 * Shows why a game ended. The extra son_durum1 is looked up as a string resource name, so a known
 * key appears in the saved language and any other text appears as given. son_durum2 is shown below
 * it, blank for "YOK". Both the button and back return to the main menu.
 */
package com.belremex.north.lite;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The end of a game: "son_durum1" names the string of the cause, "son_durum2" the country behind
 * it or "YOK". Its button goes back to the main menu.
 */
public class Activity_oyun_son extends AppCompatActivity implements View.OnClickListener {
    public TextView causeText;
    public TextView countryText;
    public Button menuButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.prepareScreen(this);
        setContentView(R.layout.activity_oyun_son);

        try {
            causeText = findViewById(R.id.xml_oyun_son_text);
            countryText = findViewById(R.id.xml_oyun_son_ulke);
            menuButton = findViewById(R.id.xml_oyun_son_btn);
            menuButton.setOnClickListener(this);

            // String.valueOf turns a missing extra into "null", so the equals checks below never
            // meet a null.
            final String cause = String.valueOf(getIntent().getStringExtra("son_durum1"));
            final String country = String.valueOf(getIntent().getStringExtra("son_durum2"));
            // getIdentifier gives 0 when no string has this name; for example, a missing extra
            // shows the word "null".
            final int text = getResources().getIdentifier(cause, "string", getPackageName());
            causeText.setText(text == 0 ? cause : getString(text));
            countryText.setText(country.equals("YOK") ? "" : country);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.xml_oyun_son_btn) {
                // Shares the back path, so both ways reach the menu.
                onBackPressed();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // openActivity starts the menu and closes this screen.
        GameUtils.openActivity(this, getPackageName(), "Activity_genel_menu");
    }
}
