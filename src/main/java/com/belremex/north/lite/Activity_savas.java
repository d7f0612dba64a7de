package com.belremex.north.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Land war on the country of the int extra "savas_ulke_id": the player's units
 * (oyuncu_tum_birimler) fight its forces (field 8) once through GameUtils.resolveBattle. The
 * country is then at war with the player, its conquest (field 13) rises by the share of its forces
 * destroyed, the cooldown and the mission counter are set, and the report shows the losses. Back
 * returns to the countries screen on that country.
 */
public class Activity_savas extends AppCompatActivity implements View.OnClickListener {
    /** What differs for the air strike (Activity_ucak): its extra, cooldown, counter, title and picture. */
    String idExtra = "savas_ulke_id", cooldownKey = "sys_izin_kara", counterKey = "gorev_zep_kara";
    int title = R.string.savas_kara, picture = R.drawable.savas_tank;
    int countryIndex;
    public ImageView pictureImage;
    public TextView reportText;
    public Button backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.prepareScreen(this);
        setContentView(R.layout.activity_savas);
        countryIndex = getIntent().getIntExtra(idExtra, 0);
        try {
            pictureImage = findViewById(R.id.xml_savas_resim);
            reportText = findViewById(R.id.xml_savas_rapor);
            backButton = findViewById(R.id.xml_savas_geri);
            backButton.setOnClickListener(this);
            pictureImage.setImageResource(picture);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        // The report view keeps its text across a re-creation, which must not attack again.
        if (savedInstanceState == null) {
            reportText.setText(attack());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.xml_savas_geri) {
                onBackPressed();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private String attack() {
        SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        String record = prefs.getString("oyunULKE" + countryIndex, "");
        String myUnits = prefs.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
        String theirUnits = GameUtils.getField(record, 8);
        String bloc = GameUtils.getField(record, 1);
        String[] after = GameUtils.resolveBattle(myUnits, theirUnits, GameUtils.randomInt(7, 9), GameUtils.randomInt(10, 11));
        long theirs = GameUtils.totalUnits(theirUnits);
        long myLoss = GameUtils.totalUnits(myUnits) - GameUtils.totalUnits(after[0]);
        long theirLoss = theirs - GameUtils.totalUnits(after[1]);
        // A country with no forces left falls at once.
        long conquest = Math.min(100, Long.parseLong(GameUtils.getField(record, 13)) + (theirs == 0 ? 100 : theirLoss * 100 / theirs));
        record = GameUtils.replaceField(GameUtils.conquerCountry(record, after[1], bloc), "#", 13, String.valueOf(conquest));
        SharedPreferences.Editor editor = prefs.edit().putString("oyunULKE" + countryIndex, record)
                .putString("oyuncu_tum_birimler", after[0])
                .putString(cooldownKey, String.valueOf(GameUtils.randomInt(9, 14)));
        String report = getString(title) + "\n\n" + getString(R.string.savas_msg3) + "\n"
                + prefs.getString("oyuncu_ulke", "") + " : (-" + GameUtils.formatNumber(String.valueOf(myLoss)) + ")\n"
                + GameUtils.getField(record, 0) + " : (-" + GameUtils.formatNumber(String.valueOf(theirLoss)) + ")\n\n"
                + getString(R.string.ulkeler_bildirim5) + "%" + conquest;
        // Attacking a member of one's own NATO or SCO bloc costs the membership, as a strike does.
        if ((bloc.equals("NATO") || bloc.equals("SCO")) && bloc.equals(prefs.getString("oyuncu_kurulus", "YOK"))) {
            editor.putString("oyuncu_kurulus", "YOK").putString("sys_kalan_basvur", String.valueOf(GameUtils.randomInt(30, 40)));
            report += "\n\n" + getString(R.string.kurulus2495725871_fa_kov);
        }
        editor.apply();
        countUp(prefs, counterKey);
        if (conquest >= 100) {
            countUp(prefs, "gorev_zep_fetih");
        }
        return report;
    }

    /** Adds one to the progress (field 5) of a mission counter while one of its five rewards (0-4) is open. */
    private static void countUp(SharedPreferences prefs, String key) {
        String counter = prefs.getString(key, "0#0#0#0#0#0");
        for (int i = 0; i < 5; i++) {
            if (GameUtils.getField(counter, i).equals("0")) {
                long progress = Long.parseLong(GameUtils.getField(counter, 5)) + 1;
                prefs.edit().putString(key, GameUtils.replaceField(counter, "#", 5, String.valueOf(progress))).apply();
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, Activity_ulkeler.class);
        intent.putExtra("ulkeID", countryIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
