/*
 * Runs the game screen's sports event, driven by the saved game day. showSportDialog reads the day
 * number and the stored event state from one private preferences file, then acts on a few fixed
 * days. On day 3 it opens a checkbox dialog whose listeners and apply/close handlers share the
 * same boxes, random counts and country index. On days 175 to 179 it shows a start notice and runs
 * five numbered stages. On day 0 it resets the stored state and announces the end.
 * triggerUpdateScreen is a static entry point into updateScreen.
 */
package com.belremex.north.lite;

import ads.AdHolder;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.ConfigurationCompat;
import java.util.Objects;

/**
 * Activity for the main game screen; the sports-event logic below keeps its state in the shared
 * preferences file rather than in fields, apart from the two counters.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {
    private AdHolder interstitialAd;
    public TextView tarih;
    public Button actionButton;
    public MediaPlayer msc;
    /**
     * sportTimer and sportCounter are zeroed on every showSportDialog call, before the day is
     * read, so they restart even on days when nothing is shown.
     */
    public long sportTimer = 0L;
    public int sportCounter = 0;

    /**
     * Each day block has its own try/catch, so a failure in one block is logged without stopping
     * the later checks. The outer catch logs anything thrown while reading resources or
     * preferences.
     */
    private void showSportDialog() {
        try {
            sportTimer = 0L;
            sportCounter = 0;
            // Seven localized country names, indexed both by the random ulkeIndex in the dialog
            // and by the stored ulkeSira on the notice days.
            String[] ulkeler = new String[]{getResources().getString(R.string.spor_kaynak_ulke1),
                    getResources().getString(R.string.spor_kaynak_ulke2),
                    getResources().getString(R.string.spor_kaynak_ulke3),
                    getResources().getString(R.string.spor_kaynak_ulke4),
                    getResources().getString(R.string.spor_kaynak_ulke5),
                    getResources().getString(R.string.spor_kaynak_ulke6),
                    getResources().getString(R.string.spor_kaynak_ulke7)};
            // Mode 0 is MODE_PRIVATE. A missing day defaults to "1", so a fresh game matches none
            // of the day checks below and nothing is shown.
            SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", 0);
            String dunyaTarih = sharedPreferences.getString("dunya_tarih", "1");
            String sporDurum = sharedPreferences.getString("spor_durum", "0#0#0");
            // spor_durum holds several fields. Field 0 gates the stage runs ("1" means active) and
            // field 1 is the country index used in the notices.
            String durumAktif = Gizlilik.getField(sporDurum, 0);
            String ulkeSira = Gizlilik.getField(sporDurum, 1);
            int gun = Gizlilik.toInt(dunyaTarih);

            // On day 3 the sport selection dialog is shown
            if (gun == 3) {
                try {
                    Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.custom_spor_ekran);
                    // The dialog cannot be dismissed by back or outside touch, so only the close
                    // and apply buttons end it.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    // If the window is null, this throws, the inner catch logs the exception, and
                    // the dialog is never shown.
                    Objects.requireNonNull(window);
                    // A colour of 0 is fully transparent, so only the custom layout's own
                    // background is visible.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    TextView baslik = (TextView) dialog.findViewById(R.id.xml_custom_spr_a1);
                    CheckBox cb1 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep1);
                    CheckBox cb2 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep2);
                    CheckBox cb3 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep3);
                    CheckBox cb4 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep4);
                    CheckBox cb5 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep5);
                    CheckBox cb6 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep6);
                    CheckBox cb7 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep7);
                    CheckBox cb8 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep8);
                    CheckBox cb9 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep9);
                    CheckBox cb10 = (CheckBox) dialog.findViewById(R.id.xml_custom_spr_ep10);
                    ImageButton kapat = (ImageButton) dialog.findViewById(R.id.xml_custom_spr_btn_kapat);
                    Button uygula = (Button) dialog.findViewById(R.id.xml_custom_spr_btn_uygula);
                    // One random count per checkbox, each with its own upper bound. These counts
                    // are shown in the labels and passed to every listener and to
                    // updateSportSelection, so all of them must use the same array.
                    int[] adetler = new int[10];
                    adetler[0] = Gizlilik.randomInt(2, 7);
                    adetler[1] = Gizlilik.randomInt(2, 6);
                    adetler[2] = Gizlilik.randomInt(2, 3);
                    adetler[3] = Gizlilik.randomInt(2, 4);
                    adetler[4] = Gizlilik.randomInt(2, 6);
                    adetler[5] = Gizlilik.randomInt(2, 5);
                    adetler[6] = Gizlilik.randomInt(2, 4);
                    adetler[7] = Gizlilik.randomInt(2, 5);
                    adetler[8] = Gizlilik.randomInt(2, 8);
                    adetler[9] = Gizlilik.randomInt(2, 4);
                    // This runs before any listener is attached, so the initial state of the boxes
                    // and the apply button is set without triggering the change handlers.
                    updateSportSelection(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler);
                    String adet = getResources().getString(R.string.spor_gg_adet);
                    // Each label reads as the sport name followed by its count and unit in
                    // parentheses, for example "name (3 unit)" when adetler[0] is 3.
                    cb1.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b01), " (",
                            String.valueOf(adetler[0]), " ", adet, ")"));
                    cb2.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b02), " (",
                            String.valueOf(adetler[1]), " ", adet, ")"));
                    cb3.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b03), " (",
                            String.valueOf(adetler[2]), " ", adet, ")"));
                    cb4.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b04), " (",
                            String.valueOf(adetler[3]), " ", adet, ")"));
                    cb5.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b05), " (",
                            String.valueOf(adetler[4]), " ", adet, ")"));
                    cb6.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b06), " (",
                            String.valueOf(adetler[5]), " ", adet, ")"));
                    cb7.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b07), " (",
                            String.valueOf(adetler[6]), " ", adet, ")"));
                    cb8.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b08), " (",
                            String.valueOf(adetler[7]), " ", adet, ")"));
                    cb9.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b09), " (",
                            String.valueOf(adetler[8]), " ", adet, ")"));
                    cb10.setText(TextUtils.concat(getResources().getString(R.string.spor_kaynak_b10), " (",
                            String.valueOf(adetler[9]), " ", adet, ")"));
                    // Shifted down by one so the result indexes the zero-based seven-entry ulkeler
                    // array. The same index goes to both button handlers.
                    int ulkeIndex = Gizlilik.randomInt(1, 7) - 1;
                    // This reads the same key as dunyaTarih above.
                    String tarihKaydi = getSharedPreferences("dat7756396242", 0).getString("dunya_tarih", "1");
                    try {
                        String tarihMetni = Gizlilik.formatDate(tarihKaydi,
                                ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                        baslik.setText(TextUtils.concat(ulkeler[ulkeIndex], " ", tarihMetni));
                    } catch (Exception e) {
                        // If the date cannot be formatted, the title still shows the country, with
                        // "0000" in place of the date.
                        baslik.setText(TextUtils.concat(ulkeler[ulkeIndex], " ", "0000"));
                    }
                    try {
                        // Every box's handler receives all ten boxes, the apply button and the
                        // counts, so a change to one box can update the others and the button.
                        cb1.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox1Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        // The second box uses a separate listener class instead of a lambda. It is
                        // given the activity and the same arguments as the other boxes.
                        cb2.setOnCheckedChangeListener(new SportBox2Listener(this, cb1, cb2, cb3, cb4, cb5, cb6, cb7,
                                cb8, cb9, cb10, uygula, adetler));
                        cb3.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox3Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb4.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox4Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb5.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox5Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb6.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox6Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb7.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox7Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb8.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox8Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb9.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox9Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                        cb10.setOnCheckedChangeListener((buttonView, isChecked) -> onSportBox10Checked(cb1, cb2, cb3,
                                cb4, cb5, cb6, cb7, cb8, cb9, cb10, uygula, adetler, buttonView, isChecked));
                    } catch (Exception e) {
                        baslik.setText(TextUtils.concat(ulkeler[ulkeIndex], " ", "0000"));
                    }
                    // The apply handler gets the boxes, the chosen country, the dialog and the raw
                    // date string. It also gets the title view and the country names, so it can
                    // rebuild the title.
                    uygula.setOnClickListener(view -> onSportApplyClicked(cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8,
                            cb9, cb10, ulkeIndex, dialog, tarihKaydi, baslik, ulkeler, view));
                    kapat.setOnClickListener(view -> onSportDialogClose(ulkeIndex, dialog, view));
                    dialog.show();
                } catch (Exception e) {
                    Gizlilik.log(e.getMessage());
                }
            }

            // The country comes from the stored ulkeSira, not from a new random pick. A
            // non-numeric or out-of-range value throws, and this catch logs it.
            if (gun == 175) {
                try {
                    String tarihMetni = Gizlilik.formatDate(dunyaTarih,
                            ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                    showNews(R.drawable.spor_resim_a4,
                            new StringBuilder().append("\u2739 ").append(ulkeler[Integer.parseInt(ulkeSira)])
                            .append(" ").append(tarihMetni).append(" \u2739\n")
                            .append(getResources().getString(R.string.olimpiyat41781_basla))
                            .toString());
                } catch (Exception e) {
                    Gizlilik.log(e.getMessage());
                }
            }

            // The stages run only while field 0 is "1". On day 175 the start notice above is shown
            // first and then stage "1" runs. Days 176 to 179 run stages "2" to "5", one per day.
            if (durumAktif.equals("1")) {
                if (gun == 175) {
                    runSportStage("1");
                }
                if (gun == 176) {
                    runSportStage("2");
                }
                if (gun == 177) {
                    runSportStage("3");
                }
                if (gun == 178) {
                    runSportStage("4");
                }
                if (gun == 179) {
                    runSportStage("5");
                }
            }

            // Day 0 ends the event. ulkeSira was read before the reset below, so the closing
            // notice still names the event's country.
            if (gun == 0) {
                try {
                    SharedPreferences.Editor editor = getSharedPreferences("dat7756396242", 0).edit();
                    // The state is reset, so field 0 is no longer "1" and the stage runs stop. The
                    // player record is ten zeroed fields.
                    editor.putString("spor_durum", "0#0#bbbbb");
                    editor.putString("spor_oyuncu", "0#0#0#0#0#0#0#0#0#0");
                    // apply() writes asynchronously. The in-memory preferences are already updated
                    // when finishSportEvent runs.
                    editor.apply();
                    finishSportEvent();
                    String tarihMetni = Gizlilik.formatDate(dunyaTarih,
                            ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0));
                    showNews(R.drawable.spor_resim_a4,
                            "\u2739 " + ulkeler[Integer.parseInt(ulkeSira)] + " " + tarihMetni + " \u2739\n"
                            + getResources().getString(R.string.olimpiyat41781_bitti));
                } catch (Exception e) {
                    Gizlilik.log(e.getMessage());
                }
            }
        } catch (Exception e) {
            Gizlilik.log(e.getMessage());
        }
    }

    /**
     * A static route that lets code holding only the activity reference trigger updateScreen on
     * it.
     */
    public static void triggerUpdateScreen(Activity_oyun_ekran activity) {
        activity.updateScreen();
    }
}
