package com.belremex.north.lite;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The end of a game: "son_durum1" names the string of the cause, "son_durum2" the country behind
 * it or "YOK". Its button goes back to the main menu.
 */
public class Activity_oyun_son extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.prepareScreen(this);
        setContentView(R.layout.activity_oyun_son);

        final String cause = String.valueOf(getIntent().getStringExtra("son_durum1"));
        final String country = String.valueOf(getIntent().getStringExtra("son_durum2"));
        final int text = getResources().getIdentifier(cause, "string", getPackageName());
        ((TextView) findViewById(R.id.xml_oyun_son_text)).setText(text == 0 ? cause : getString(text));
        ((TextView) findViewById(R.id.xml_oyun_son_ulke)).setText(country.equals("YOK") ? "" : country);
        findViewById(R.id.xml_oyun_son_btn).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, getPackageName(), "Activity_genel_menu");
    }
}
