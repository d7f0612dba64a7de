/*
 * The industry screen wires back and five category buttons to one onClick. Each category passes a
 * tag and its 0-based number, both as string extras sanDETAY and sanNO, to Activity_sanayi_uygula2
 * through openOrder. Back goes to the game screen by name through GameUtils.openActivity, which
 * also closes this one. A missing view is logged in onCreate and leaves the remaining buttons
 * without listeners.
 */
package com.belremex.north.lite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

/** The industry screen: one button per product category opens its order screen. */
public class Activity_sanayi_uygula1 extends AppCompatActivity implements View.OnClickListener {
    public ImageButton backButton;
    public Button tankButton;
    public Button planeButton;
    public Button shipButton;
    public Button droneButton;
    public Button ammoButton;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameUtils.prepareScreen(this);
        setContentView(R.layout.activity_sanayi_uygula1);

        try {
            backButton = findViewById(R.id.xml_sanayi_one_btn_geri);
            tankButton = findViewById(R.id.xml_sanayi_one_btn_tank);
            planeButton = findViewById(R.id.xml_sanayi_one_btn_ucak);
            shipButton = findViewById(R.id.xml_sanayi_one_btn_gemi);
            droneButton = findViewById(R.id.xml_sanayi_one_btn_iha);
            ammoButton = findViewById(R.id.xml_sanayi_one_btn_mermi);
            backButton.setOnClickListener(this);
            tankButton.setOnClickListener(this);
            planeButton.setOnClickListener(this);
            shipButton.setOnClickListener(this);
            droneButton.setOnClickListener(this);
            ammoButton.setOnClickListener(this);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // sanNO is the category's 0-based number: the game loads the picture sanayi_foto_ee<sanNO + 1>.
            if (v.getId() == R.id.xml_sanayi_one_btn_geri) {
                onBackPressed();
            } else if (v.getId() == R.id.xml_sanayi_one_btn_tank) {
                // The numbers go as text, not ints, so they are read back as string extras.
                openOrder("TANK", "0");
            } else if (v.getId() == R.id.xml_sanayi_one_btn_ucak) {
                openOrder("UCAK", "1");
            } else if (v.getId() == R.id.xml_sanayi_one_btn_gemi) {
                openOrder("GEMI", "2");
            } else if (v.getId() == R.id.xml_sanayi_one_btn_iha) {
                openOrder("IHA", "3");
            } else if (v.getId() == R.id.xml_sanayi_one_btn_mermi) {
                openOrder("MERMI", "4");
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /** The order screen comes back by opening a new industry screen, so this one closes. */
    private void openOrder(String category, String number) {
        // For example, the plane button sends sanDETAY "UCAK" and sanNO "1", which loads the
        // picture sanayi_foto_ee2.
        startActivity(new Intent(this, Activity_sanayi_uygula2.class).putExtra("sanDETAY", category).putExtra("sanNO", number));
        finish();
    }

    @Override
    public void onBackPressed() {
        // The game screen is opened by class name; if it is not found, this screen stays open.
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }
}
