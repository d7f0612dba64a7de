package com.belremex.north.lite;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The industry screen: one button per product category opens its order screen. */
public class Activity_sanayi_uygula1 extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.prepareScreen(this);
        setContentView(R.layout.activity_sanayi_uygula1);

        // sanNO is the category's 0-based number: the game loads the picture sanayi_foto_ee<sanNO + 1>.
        openOrder(R.id.xml_sanayi_one_btn_tank, "TANK", "0");
        openOrder(R.id.xml_sanayi_one_btn_ucak, "UCAK", "1");
        openOrder(R.id.xml_sanayi_one_btn_gemi, "GEMI", "2");
        openOrder(R.id.xml_sanayi_one_btn_iha, "IHA", "3");
        openOrder(R.id.xml_sanayi_one_btn_mermi, "MERMI", "4");
        findViewById(R.id.xml_sanayi_one_btn_geri).setOnClickListener(v -> onBackPressed());
    }

    /** The order screen comes back by opening a new industry screen, so this one closes. */
    private void openOrder(int buttonId, String category, String number) {
        findViewById(buttonId).setOnClickListener(v -> {
            startActivity(new Intent(this, Activity_sanayi_uygula2.class).putExtra("sanDETAY", category).putExtra("sanNO", number));
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }
}
