/*
 * Lets the player configure one production item of a chosen category, price it, and store it in
 * one of five slots. onCreate applies the saved language, binds the views and loads the category
 * named by the "sanDETAY" extra, which fills the five spinners and shows three or five option
 * rows. Every spinner or seek bar change goes through refreshResult to calculate, which sums the
 * per-option prices, derives two tier values and a duration, and shows them scaled by the
 * quantity. The slot dialog sets selectedSlot; confirm then needs a positive quantity and a slot
 * before commitPurchase deducts money and writes a '#'-joined record. Money, slot records,
 * language and currency all live in one shared preferences file.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.muddzdev.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Computed values live in public fields that calculate writes and that showResult and
 * commitPurchase read, so commitPurchase stores whatever the most recent calculate produced.
 */
public class Activity_sanayi_uygula2 extends AppCompatActivity {

    /**
     * Static, so one debounce timestamp is shared by every button and every instance: a back tap
     * within 500 ms of a confirm tap is ignored too. Confirm uses a 600 ms window, back and slot
     * use 500 ms.
     */
    private static long lastTapTime = 0;
    public ImageButton backButton;
    /**
     * The selected position of spinner n indexes the nth price array of the active category in
     * calculate.
     */
    public Spinner spinner1, spinner2, spinner3, spinner4, spinner5;
    public Button slotButton;
    public SeekBar seekBar;
    /**
     * One row per option; three-option categories hide rows 4 and 5.
     */
    public LinearLayout outLayout1, outLayout2, outLayout3, outLayout4, outLayout5;
    public TextView description1, description2, description3, description4, description5, resultText;
    public Button confirmButton;

    // Tank modeli
    public final String[] tankPrices1 = {"1700000", "3500000", "4000000"};
    /**
     * Like every price array here, entries are parsed with Long.parseLong and indexed by the
     * matching spinner's position, so the length must equal the item count set in that category's
     * setup method (four here, for the four sanayi_tank_guc strings).
     */
    public final String[] tankPrices2 = {"100000", "150000", "200000", "300000"};
    public final String[] tankPrices3 = {"1000000", "1300000"};
    public final String[] tankPrices4 = {"1700000", "2000000", "3000000"};
    public final String[] tankPrices5 = {"2000000", "3000000", "1500000"};

    // Uçak modeli
    public final String[] planePrices1 = {"1700000", "3500000", "4000000"};
    public final String[] planePrices2 = {"1700000", "3500000", "4000000"};
    public final String[] planePrices3 = {"1700000", "3500000"};
    public final String[] planePrices4 = {"1700000", "3500000", "4000000"};
    public final String[] planePrices5 = {"1700000", "3500000"};

    // Gemi modeli
    public final String[] shipPrices1 = {"1700000", "3500000", "4000000", "7000000", "9000000"};
    public final String[] shipPrices2 = {"1700000", "3500000", "4500000"};
    public final String[] shipPrices3 = {"1700000", "3500000", "4500000"};

    // İHA modeli
    public final String[] heliPrices1 = {"1700000", "3500000", "4500000"};
    public final String[] heliPrices2 = {"1700000", "3500000", "4500000"};
    public final String[] heliPrices3 = {"1700000", "3500000", "4500000"};

    // Mermi modeli
    public final String[] missilePrices1 = {"1700000", "3500000", "4500000"};
    public final String[] missilePrices2 = {"1700000", "3500000", "4500000"};
    /**
     * Four entries, matching the four sanayi_mer_uzak items that setupMissile puts in spinner 3.
     */
    public final String[] missilePrices3 = {"1700000", "3500000", "4500000", "7500000"};

    /**
     * detailType is the category key from the "sanDETAY" extra ("TANK", "UCAK", "GEMI", "IHA" or
     * "MERMI"); itemNumber comes from "sanNO" and becomes field 3 of the slot record;
     * currencySymbol is read in bindViews with "TL" as default.
     */
    public String detailType, itemNumber, currencySymbol;
    /**
     * Results of the last calculate call. calculate zeroes all four first, so a failed or unknown
     * category leaves them at 0. The first three are per unit, while durationDays already includes
     * the quantity (progress times 2 or 3).
     */
    public long costTier1 = 0, costTier2 = 0, totalPrice = 0, durationDays = 0;
    /**
     * 0 means no slot chosen yet; only 1 to 5 pass the confirm check, and the value becomes the
     * suffix of the sanayi_stok key.
     */
    public int selectedSlot = 0;

    /**
     * Confirm handler: after the debounce it needs a quantity above zero and a slot from 1 to 5
     * before committing, otherwise it shows san_hata_msg1 (no quantity) or san_hata_msg2 (no
     * slot). The quantity check comes first, so with both missing only the quantity error appears.
     */
    private void onConfirmClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastTapTime < 600) {
                return;
            }
            // The timestamp is updated before the checks, so even a rejected tap starts a new 600
            // ms window.
            lastTapTime = SystemClock.elapsedRealtime();
            if (seekBar.getProgress() > 0) {
                if (selectedSlot == 1 || selectedSlot == 2 || selectedSlot == 3 || selectedSlot == 4 || selectedSlot == 5) {
                    commitPurchase();
                } else {
                    StyleableToast.makeText(this, getResources().getString(R.string.san_hata_msg2), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
                }
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.san_hata_msg1), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Three-option category: rows 1 to 3 visible (0 is View.VISIBLE) and rows 4 and 5 gone (8 is
     * View.GONE). Spinners 4 and 5 still get a one-item "YOK" list so they are not left empty, and
     * calculate adds zero for them. The five ship types match the five entries of shipPrices1.
     */
    private void setupShip() {
        try {
            setGroupVisibility(0, 0, 0, 8, 8, getResources().getString(R.string.sanayi_isim3));
            description1.setText(getResources().getString(R.string.san_ge1));
            description2.setText(getResources().getString(R.string.san_ge2));
            description3.setText(getResources().getString(R.string.san_ge3));
            fillSpinners(
                    new String[]{
                            getResources().getString(R.string.sanayi_gemi_tip1),
                            getResources().getString(R.string.sanayi_gemi_tip2),
                            getResources().getString(R.string.sanayi_gemi_tip3),
                            getResources().getString(R.string.sanayi_gemi_tip4),
                            getResources().getString(R.string.sanayi_gemi_tip5)},
                    new String[]{
                            getResources().getString(R.string.sanayi_gemi_savu1),
                            getResources().getString(R.string.sanayi_gemi_savu2),
                            getResources().getString(R.string.sanayi_gemi_savu3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_gemi_silah1),
                            getResources().getString(R.string.sanayi_gemi_silah2),
                            getResources().getString(R.string.sanayi_gemi_silah3)},
                    new String[]{"YOK"},
                    new String[]{"YOK"});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same three-row layout as setupShip; each list has three items to match heliPrices1 to
     * heliPrices3.
     */
    private void setupHelicopter() {
        try {
            setGroupVisibility(0, 0, 0, 8, 8, getResources().getString(R.string.sanayi_isim4));
            description1.setText(getResources().getString(R.string.san_he1));
            description2.setText(getResources().getString(R.string.san_he2));
            description3.setText(getResources().getString(R.string.san_he3));
            fillSpinners(
                    new String[]{
                            getResources().getString(R.string.sanayi_ihe_tip1),
                            getResources().getString(R.string.sanayi_ihe_tip2),
                            getResources().getString(R.string.sanayi_ihe_tip3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_ihe_kanat1),
                            getResources().getString(R.string.sanayi_ihe_kanat2),
                            getResources().getString(R.string.sanayi_ihe_kanat3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_ihe_za1),
                            getResources().getString(R.string.sanayi_ihe_za2),
                            getResources().getString(R.string.sanayi_ihe_za3)},
                    new String[]{"YOK"},
                    new String[]{"YOK"});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same three-row layout; the third list has four items because missilePrices3 has four prices.
     */
    private void setupMissile() {
        try {
            setGroupVisibility(0, 0, 0, 8, 8, getResources().getString(R.string.sanayi_isim5));
            description1.setText(getResources().getString(R.string.san_mer1));
            description2.setText(getResources().getString(R.string.san_mer2));
            description3.setText(getResources().getString(R.string.san_mer3));
            fillSpinners(
                    new String[]{
                            getResources().getString(R.string.sanayi_mer_tip1),
                            getResources().getString(R.string.sanayi_mer_tip2),
                            getResources().getString(R.string.sanayi_mer_tip3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_mer_gud1),
                            getResources().getString(R.string.sanayi_mer_gud2),
                            getResources().getString(R.string.sanayi_mer_gud3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_mer_uzak1),
                            getResources().getString(R.string.sanayi_mer_uzak2),
                            getResources().getString(R.string.sanayi_mer_uzak3),
                            getResources().getString(R.string.sanayi_mer_uzak4)},
                    new String[]{"YOK"},
                    new String[]{"YOK"});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Charges quantity times unit price and writes the slot record. Example: quantity 2 with
     * totalPrice 6500000 costs 13000000; with 20000000 saved the balance becomes 7000000 and the
     * record is stored. The balance must stay strictly above zero, so spending exactly all the
     * money is refused with yetersiz_bakiye.
     */
    private void commitPurchase() {
        try {
            SharedPreferences profilData = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The balance is kept as a string; a non-numeric value makes Long.parseLong throw,
            // which is caught below, so nothing is written.
            String playerMoney = profilData.getString("oyuncu_toplam_para", "0");
            long totalCost = (long) seekBar.getProgress() * totalPrice;
            long remainingMoney = Long.parseLong(playerMoney) - totalCost;
            if (remainingMoney > 0) {
                List<String> stock = new ArrayList<>();
                // Field 0 is the status marker. Records written here start with "DEVAM", and
                // updateSlotButton only lists a slot whose field 0 is "TAMAM", so a freshly
                // written record shows as san_slot_yok in the dialog.
                stock.add("DEVAM");
                // Field 1 is durationDays, already scaled by the quantity.
                stock.add(String.valueOf(durationDays));
                // The unit price, per unit like the two tier values below: a buyer multiplies it
                // by the quantity bought.
                stock.add(String.valueOf(totalPrice));
                // Fields 3 onward: item number, quantity (field 4), the two tier values (fields 5
                // and 6), the spinner1 label (field 7) and two fixed strings, ten fields in all,
                // matching the ten-field default read in openSlotDialog.
                stock.add(itemNumber);
                stock.add(String.valueOf(seekBar.getProgress()));
                stock.add(String.valueOf(costTier1));
                stock.add(String.valueOf(costTier2));
                stock.add(spinner1.getSelectedItem().toString());
                stock.add("degiskenler");
                stock.add("bos");
                // Slot record is stored as '#'-separated fields
                String stockJoined = stock.toString().replace("[", "").replace("]", "").replace(", ", "#");
                // The new balance and the record go through one editor and one apply, so they are
                // saved together.
                SharedPreferences.Editor profilEdit = getSharedPreferences("dat7756396242", MODE_PRIVATE).edit();
                profilEdit.putString("oyuncu_toplam_para", String.valueOf(remainingMoney));
                // The key suffix is the chosen slot, so buying into an occupied slot overwrites
                // its record.
                profilEdit.putString("sanayi_stok" + selectedSlot, stockJoined);
                profilEdit.apply();
                // After saving, control returns to Activity_sanayi_uygula1 the same way the back
                // handler goes.
                GameUtils.openActivity(Activity_sanayi_uygula2.this, getPackageName(), "Activity_sanayi_uygula1");
            } else {
                StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), Toast.LENGTH_LONG, R.style.alertFONT_HATA).show();
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Five-option category: all rows visible and all five descriptions set. List sizes 3, 4, 2, 3
     * and 3 match tankPrices1 to tankPrices5.
     */
    private void setupTank() {
        try {
            setGroupVisibility(0, 0, 0, 0, 0, getResources().getString(R.string.sanayi_isim1));
            description1.setText(getResources().getString(R.string.sanayi_tank_info1));
            description2.setText(getResources().getString(R.string.sanayi_tank_info2));
            description3.setText(getResources().getString(R.string.sanayi_tank_info3));
            description4.setText(getResources().getString(R.string.sanayi_tank_info4));
            description5.setText(getResources().getString(R.string.sanayi_tank_info5));
            fillSpinners(
                    new String[]{
                            getResources().getString(R.string.sanayi_tank_tip1),
                            getResources().getString(R.string.sanayi_tank_tip2),
                            getResources().getString(R.string.sanayi_tank_tip3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_tank_guc1),
                            getResources().getString(R.string.sanayi_tank_guc2),
                            getResources().getString(R.string.sanayi_tank_guc3),
                            getResources().getString(R.string.sanayi_tank_guc4)},
                    new String[]{
                            getResources().getString(R.string.sanayi_tank_palet1),
                            getResources().getString(R.string.sanayi_tank_palet2)},
                    new String[]{
                            getResources().getString(R.string.sanayi_tank_namlu1),
                            getResources().getString(R.string.sanayi_tank_namlu2),
                            getResources().getString(R.string.sanayi_tank_namlu3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_tank_ekstra1),
                            getResources().getString(R.string.sanayi_tank_ekstra2),
                            getResources().getString(R.string.sanayi_tank_ekstra3)});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Five-option category like setupTank; list sizes 3, 3, 2, 3 and 2 match planePrices1 to
     * planePrices5.
     */
    private void setupPlane() {
        try {
            setGroupVisibility(0, 0, 0, 0, 0, getResources().getString(R.string.sanayi_isim2));
            description1.setText(getResources().getString(R.string.san_u1));
            description2.setText(getResources().getString(R.string.san_u2));
            description3.setText(getResources().getString(R.string.san_u3));
            description4.setText(getResources().getString(R.string.san_u4));
            description5.setText(getResources().getString(R.string.san_u5));
            fillSpinners(
                    new String[]{
                            getResources().getString(R.string.sanayi_ucak_tip1),
                            getResources().getString(R.string.sanayi_ucak_tip2),
                            getResources().getString(R.string.sanayi_ucak_tip3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_ucak_nes1),
                            getResources().getString(R.string.sanayi_ucak_nes2),
                            getResources().getString(R.string.sanayi_ucak_nes3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_ucak_motor1),
                            getResources().getString(R.string.sanayi_ucak_motor2)},
                    new String[]{
                            getResources().getString(R.string.sanayi_ucak_spe1),
                            getResources().getString(R.string.sanayi_ucak_spe2),
                            getResources().getString(R.string.sanayi_ucak_spe3)},
                    new String[]{
                            getResources().getString(R.string.sanayi_ucak_silah1),
                            getResources().getString(R.string.sanayi_ucak_silah2)});
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Gives each spinner a new ArrayAdapter over the given array; the closed spinner uses the
     * platform dropdown item layout and the open list uses aps_spinner_gri. Item order matters
     * because calculate maps the selected position to the same index in the price arrays.
     */
    private void fillSpinners(String[] items1, String[] items2, String[] items3, String[] items4, String[] items5) {
        try {
            ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items1);
            ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items2);
            ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items3);
            ArrayAdapter<String> spinnerAdapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items4);
            ArrayAdapter<String> spinnerAdapter5 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items5);
            spinnerAdapter1.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerAdapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerAdapter3.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerAdapter4.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinnerAdapter5.setDropDownViewResource(R.layout.aps_spinner_gri);
            spinner1.setAdapter(spinnerAdapter1);
            spinner2.setAdapter(spinnerAdapter2);
            spinner3.setAdapter(spinnerAdapter3);
            spinner4.setAdapter(spinnerAdapter4);
            spinner5.setAdapter(spinnerAdapter5);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds a full-screen, cancelable dialog with five slot buttons. Each button is labelled from
     * the stored record for its slot, and a click stores the slot in selectedSlot and closes the
     * dialog. A new dialog is built on every call, so the labels reflect the records at that
     * moment.
     */
    private void openSlotDialog() {
        try {
            Dialog dlg = new Dialog(this, R.style.Tema_Tam_Ekran);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.custom_san_sec);
            dlg.setCancelable(true);
            // Objects.requireNonNull turns a missing window into an exception, caught below, so
            // the dialog is then not shown.
            Objects.requireNonNull(dlg.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageButton closeButton = dlg.findViewById(R.id.xml_custom_44_slot_kapat);
            TextView headerText = dlg.findViewById(R.id.xml_custom_44_slot_ust);
            Button slotButton1 = dlg.findViewById(R.id.xml_custom_44_slot_btn1);
            Button slotButton2 = dlg.findViewById(R.id.xml_custom_44_slot_btn2);
            Button slotButton3 = dlg.findViewById(R.id.xml_custom_44_slot_btn3);
            Button slotButton4 = dlg.findViewById(R.id.xml_custom_44_slot_btn4);
            Button slotButton5 = dlg.findViewById(R.id.xml_custom_44_slot_btn5);
            // The header stacks two styled strings: san_slot_aa1 at 1.1 scale above san_slot_aa2
            // at 0.9.
            headerText.setText(TextUtils.concat(
                    GameUtils.styledText(getResources().getString(R.string.san_slot_aa1), "#633517", 1.1F),
                    "\n",
                    GameUtils.styledText(getResources().getString(R.string.san_slot_aa2), "#a02128", 0.9F)));
            SharedPreferences profilData = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // A slot never written falls back to ten '0' fields, which updateSlotButton shows as
            // san_slot_yok because field 0 is not "TAMAM".
            String stock1 = profilData.getString("sanayi_stok1", "0#0#0#0#0#0#0#0#0#0");
            String stock2 = profilData.getString("sanayi_stok2", "0#0#0#0#0#0#0#0#0#0");
            String stock3 = profilData.getString("sanayi_stok3", "0#0#0#0#0#0#0#0#0#0");
            String stock4 = profilData.getString("sanayi_stok4", "0#0#0#0#0#0#0#0#0#0");
            String stock5 = profilData.getString("sanayi_stok5", "0#0#0#0#0#0#0#0#0#0");
            updateSlotButton(slotButton1, stock1);
            updateSlotButton(slotButton2, stock2);
            updateSlotButton(slotButton3, stock3);
            updateSlotButton(slotButton4, stock4);
            updateSlotButton(slotButton5, stock5);
            closeButton.setOnClickListener((View view) -> dismissDialog(dlg, view));
            slotButton1.setOnClickListener((View view) -> selectSlot1(dlg, view));
            slotButton2.setOnClickListener((View view) -> selectSlot2(dlg, view));
            slotButton3.setOnClickListener((View view) -> selectSlot3(dlg, view));
            slotButton4.setOnClickListener((View view) -> selectSlot4(dlg, view));
            slotButton5.setOnClickListener((View view) -> selectSlot5(dlg, view));
            dlg.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static because it needs no activity state, only the dialog passed in.
     */
    private static void dismissDialog(Dialog dlg, View view) {
        try {
            dlg.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * selectSlot1 to selectSlot5 differ only in the number: each sets selectedSlot, shows that
     * number on the main slot button and closes the dialog.
     */
    private void selectSlot1(Dialog dlg, View view) {
        try {
            selectedSlot = 1;
            slotButton.setText("1");
            dlg.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void selectSlot2(Dialog dlg, View view) {
        try {
            selectedSlot = 2;
            slotButton.setText("2");
            dlg.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void selectSlot3(Dialog dlg, View view) {
        try {
            selectedSlot = 3;
            slotButton.setText("3");
            dlg.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void selectSlot4(Dialog dlg, View view) {
        try {
            selectedSlot = 4;
            slotButton.setText("4");
            dlg.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void selectSlot5(Dialog dlg, View view) {
        try {
            selectedSlot = 5;
            slotButton.setText("5");
            dlg.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Debounced by 500 ms against the shared lastTapTime, then hands over to onBackPressed.
     */
    private void onBackClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastTapTime < 500) {
                return;
            }
            lastTapTime = SystemClock.elapsedRealtime();
            onBackPressed();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same 500 ms debounce, so a double tap does not open two dialogs.
     */
    private void onSlotClick(View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastTapTime < 500) {
                return;
            }
            lastTapTime = SystemClock.elapsedRealtime();
            openSlotDialog();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Labels a slot button from its record: GameUtils.getField reads positions 0, 4 and 7, which
     * in a record from commitPurchase are the status marker, quantity and spinner1 label. Example:
     * status "TAMAM", quantity 3 and label X give "X (3 " plus sadece_adet plus ")". Any other
     * status, or a quantity of 0 or less, shows san_slot_yok.
     */
    private void updateSlotButton(Button b, String stockStr) {
        try {
            String stock = GameUtils.getField(stockStr, 0);
            String stockTotal = GameUtils.getField(stockStr, 4);
            String stockType = GameUtils.getField(stockStr, 7);
            if (stock.equals("TAMAM")) {
                // A non-numeric quantity makes Integer.parseInt throw; the catch then leaves the
                // button text as it was.
                if (Integer.parseInt(stockTotal) > 0) {
                    b.setText(TextUtils.concat(stockType, " (", stockTotal, " ", getResources().getString(R.string.sadece_adet), ")"));
                } else {
                    b.setText(getResources().getString(R.string.san_slot_yok));
                }
            } else {
                b.setText(getResources().getString(R.string.san_slot_yok));
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Recomputes unit price, tier values and duration for the current spinner picks and seek bar,
     * then calls showResult. Each case reads one price per spinner position and sums them. Example
     * for TANK with every spinner at position 0: 1700000 + 100000 + 1000000 + 1700000 + 2000000 =
     * 6500000; with divisors 200000 and 300000 the tiers are 31 and 19; progress 4 gives 12 days.
     */
    private void calculate(String productType) {
        try {
            // Reset first, so a key that matches no case, or a case that throws, leaves all
            // results at 0 and skips showResult; a null key throws at the switch and is caught at
            // the end.
            costTier1 = 0;
            costTier2 = 0;
            totalPrice = 0;
            durationDays = 0;
            switch (productType) {
                case "MERMI":
                    try {
                        // Divisors for costTier1 and costTier2; each category has its own pair.
                        // With all three spinners at position 0 every price is 1700000, and both
                        // 1700000 / 700000 and 1700000 / 800000 truncate to 2, so both tiers are
                        // 6.
                        int[] costRatios = {700000, 800000};
                        int progress = seekBar.getProgress();
                        long d1Cost = Long.parseLong(missilePrices1[spinner1.getSelectedItemPosition()]);
                        long d2Cost = Long.parseLong(missilePrices2[spinner2.getSelectedItemPosition()]);
                        long d3Cost = Long.parseLong(missilePrices3[spinner3.getSelectedItemPosition()]);
                        // Three-option categories add 0 for options 4 and 5, whose spinners only
                        // hold "YOK".
                        long d4Cost = Long.parseLong("0");
                        long d5Cost = Long.parseLong("0");
                        totalPrice = d1Cost + d2Cost + d3Cost + d4Cost + d5Cost;
                        costTier1 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[0]);
                        costTier2 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[1]);
                        // MERMI and IHA take 2 days per unit; GEMI, TANK and UCAK take 3.
                        durationDays = progress * 2;
                        showResult();

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "IHA":
                    try {
                        int[] costRatios = {400000, 500000};
                        int progress = seekBar.getProgress();
                        long d1Cost = Long.parseLong(heliPrices1[spinner1.getSelectedItemPosition()]);
                        long d2Cost = Long.parseLong(heliPrices2[spinner2.getSelectedItemPosition()]);
                        long d3Cost = Long.parseLong(heliPrices3[spinner3.getSelectedItemPosition()]);
                        long d4Cost = Long.parseLong("0");
                        long d5Cost = Long.parseLong("0");
                        totalPrice = d1Cost + d2Cost + d3Cost + d4Cost + d5Cost;
                        costTier1 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[0]);
                        costTier2 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[1]);
                        durationDays = progress * 2;
                        showResult();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "GEMI":
                    try {
                        int[] costRatios = {400000, 500000};
                        int progress = seekBar.getProgress();
                        long d1Cost = Long.parseLong(shipPrices1[spinner1.getSelectedItemPosition()]);
                        long d2Cost = Long.parseLong(shipPrices2[spinner2.getSelectedItemPosition()]);
                        long d3Cost = Long.parseLong(shipPrices3[spinner3.getSelectedItemPosition()]);
                        long d4Cost = Long.parseLong("0");
                        long d5Cost = Long.parseLong("0");
                        totalPrice = d1Cost + d2Cost + d3Cost + d4Cost + d5Cost;
                        costTier1 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[0]);
                        costTier2 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[1]);
                        durationDays = progress * 3;
                        showResult();

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "TANK":
                    try {
                        int[] costRatios = {200000, 300000};
                        int progress = seekBar.getProgress();
                        long d1Cost = Long.parseLong(tankPrices1[spinner1.getSelectedItemPosition()]);
                        long d2Cost = Long.parseLong(tankPrices2[spinner2.getSelectedItemPosition()]);
                        long d3Cost = Long.parseLong(tankPrices3[spinner3.getSelectedItemPosition()]);
                        long d4Cost = Long.parseLong(tankPrices4[spinner4.getSelectedItemPosition()]);
                        long d5Cost = Long.parseLong(tankPrices5[spinner5.getSelectedItemPosition()]);
                        totalPrice = d1Cost + d2Cost + d3Cost + d4Cost + d5Cost;
                        costTier1 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[0]);
                        costTier2 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[1]);
                        durationDays = progress * 3;
                        showResult();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
                case "UCAK":
                    try {
                        int[] costRatios = {300000, 400000};
                        int progress = seekBar.getProgress();
                        long d1Cost = Long.parseLong(planePrices1[spinner1.getSelectedItemPosition()]);
                        long d2Cost = Long.parseLong(planePrices2[spinner2.getSelectedItemPosition()]);
                        long d3Cost = Long.parseLong(planePrices3[spinner3.getSelectedItemPosition()]);
                        long d4Cost = Long.parseLong(planePrices4[spinner4.getSelectedItemPosition()]);
                        long d5Cost = Long.parseLong(planePrices5[spinner5.getSelectedItemPosition()]);
                        totalPrice = d1Cost + d2Cost + d3Cost + d4Cost + d5Cost;
                        costTier1 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[0]);
                        costTier2 = computeCostShare(String.valueOf(d1Cost), String.valueOf(d2Cost), String.valueOf(d3Cost), String.valueOf(d4Cost), String.valueOf(d5Cost), costRatios[1]);
                        durationDays = progress * 3;
                        showResult();
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds five coloured lines from the per-unit fields scaled by the current progress. Example:
     * progress 3 with tiers 31 and 19 and price 6500000 shows 93, 57, quantity 3, and 19500000
     * passed through GameUtils.formatNumber plus currencySymbol; durationDays is shown unscaled
     * because calculate already multiplied it.
     */
    private void showResult() {
        try {
            long adjustedTier1 = (long) seekBar.getProgress() * costTier1;
            long adjustedTier2 = (long) seekBar.getProgress() * costTier2;
            long adjustedTotal = (long) seekBar.getProgress() * totalPrice;
            SpannableString purchaseInfo = GameUtils.styledText("➞ " + getResources().getString(R.string.san_bac1) + adjustedTier1, "#34A853", 0.9F);
            SpannableString repairInfo = GameUtils.styledText("➞ " + getResources().getString(R.string.san_bac2) + adjustedTier2, "#EA4335", 0.9F);
            SpannableString quantityInfo = GameUtils.styledText("" + getResources().getString(R.string.san_bac3) + seekBar.getProgress(), "#00477e", 0.9F);
            SpannableString spentInfo = GameUtils.styledText("" + getResources().getString(R.string.san_bac4) + GameUtils.formatNumber(String.valueOf(adjustedTotal)) + " " + currencySymbol, "#282828", 0.9F);
            SpannableString timeInfo = GameUtils.styledText("" + getResources().getString(R.string.san_bac5) + durationDays + " " + getResources().getString(R.string.sadece_gun), "#282828", 0.9F);
            resultText.setText(TextUtils.concat(purchaseInfo, "\n", repairInfo, "\n", quantityInfo, "\n", spentInfo, "\n", timeInfo));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Divides each price separately with integer division and sums the quotients, so each
     * remainder is dropped on its own: 1700000 and 2000000 over 300000 give 5 + 6 = 11, while
     * their sum 3700000 over 300000 would give 12. A price below the divisor adds 0. Returns 0 if
     * any string fails to parse or if cost is 0, since long division by zero throws
     * ArithmeticException.
     */
    private long computeCostShare(String item1, String item2, String item3, String item4, String item5, int cost) {
        try {
            return Long.parseLong(item1) / (long) cost
                    + Long.parseLong(item2) / (long) cost
                    + Long.parseLong(item3) / (long) cost
                    + Long.parseLong(item4) / (long) cost
                    + Long.parseLong(item5) / (long) cost;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Takes View visibility constants, 0 for VISIBLE and 8 for GONE, and applies them to rows 1 to
     * 5 in order.
     */
    private void setGroupVisibility(int element1, int element2, int element3, int element4, int element5, String categoryType) {
        try {
            outLayout1.setVisibility(element1);
            outLayout2.setVisibility(element2);
            outLayout3.setVisibility(element3);
            outLayout4.setVisibility(element4);
            outLayout5.setVisibility(element5);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Dispatches on the category key; an unknown key matches no case, so no spinner gets an
     * adapter and no description is set.
     */
    private void loadCategory(String categoryType) {
        try {
            switch (categoryType) {
                case "TANK":
                    setupTank();
                    break;
                case "UCAK":
                    setupPlane();
                    break;
                case "GEMI":
                    setupShip();
                    break;
                case "IHA":
                    setupHelicopter();
                    break;
                case "MERMI":
                    setupMissile();
                    break;
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Looks up every view, then attaches listeners and reads the currency symbol. It must run
     * after setContentView and before loadCategory, which writes to the spinners and description
     * views found here.
     */
    private void bindViews() {
        try {
            outLayout1 = findViewById(R.id.xml_sanayi_two_out1);
            outLayout2 = findViewById(R.id.xml_sanayi_two_out2);
            outLayout3 = findViewById(R.id.xml_sanayi_two_out3);
            outLayout4 = findViewById(R.id.xml_sanayi_two_out4);
            outLayout5 = findViewById(R.id.xml_sanayi_two_out5);
            seekBar = findViewById(R.id.xml_sanayi_two_seek);
            spinner1 = findViewById(R.id.xml_sanayi_two_spin1);
            spinner2 = findViewById(R.id.xml_sanayi_two_spin2);
            spinner3 = findViewById(R.id.xml_sanayi_two_spin3);
            spinner4 = findViewById(R.id.xml_sanayi_two_spin4);
            spinner5 = findViewById(R.id.xml_sanayi_two_spin5);
            description1 = findViewById(R.id.xml_sanayi_two_de1);
            description2 = findViewById(R.id.xml_sanayi_two_de2);
            description3 = findViewById(R.id.xml_sanayi_two_de3);
            description4 = findViewById(R.id.xml_sanayi_two_de4);
            description5 = findViewById(R.id.xml_sanayi_two_de5);
            resultText = findViewById(R.id.xml_sanayi_two_sonuc);
            backButton = findViewById(R.id.xml_sanayi_two_btn_geri);
            slotButton = findViewById(R.id.xml_sanayi_two_btn_slot);
            confirmButton = findViewById(R.id.xml_sanayi_two_btn_onay);
            // The icon scaling has its own try so that a failure, such as a drawable that is not a
            // BitmapDrawable, is logged without skipping the listener setup below.
            try {
                Resources buttonRes = getResources();
                Drawable buttonDrawable = ResourcesCompat.getDrawable(buttonRes, R.drawable.san_cihaz_sec, null);
                Bitmap buttonBitmap = ((BitmapDrawable) buttonDrawable).getBitmap();
                // Scales the icon to 72 by 72 pixels and places it on the right side of the slot
                // button.
                BitmapDrawable buttonBitmapDrawable = new BitmapDrawable(buttonRes, Bitmap.createScaledBitmap(buttonBitmap, 72, 72, true));
                slotButton.setCompoundDrawablesWithIntrinsicBounds(null, null, buttonBitmapDrawable, null);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
                    try {
                        // Confirm is enabled and fully opaque only for a quantity above zero and
                        // dimmed to 0.4 otherwise; onConfirmClick repeats the check.
                        if (seekBar.getProgress() > 0) {
                            confirmButton.setEnabled(true);
                            confirmButton.setAlpha(1.0F);
                        } else {
                            confirmButton.setEnabled(false);
                            confirmButton.setAlpha(0.4F);
                        }
                        // Every progress change recalculates, so the shown totals and the values
                        // commitPurchase stores follow the bar.
                        refreshResult(Activity_sanayi_uygula2.this, detailType);
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            backButton.setOnClickListener((View view) -> onBackClick(view));
            slotButton.setOnClickListener((View view) -> onSlotClick(view));
            confirmButton.setOnClickListener((View view) -> onConfirmClick(view));
            SharedPreferences profilData = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // Read once here; showResult appends it after the formatted total.
            currencySymbol = profilData.getString("oyuncu_sembol", "TL");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation goes through GameUtils.openActivity to Activity_sanayi_uygula1 instead of
        // the default behaviour. onBackClick() routes here too.
        GameUtils.openActivity(Activity_sanayi_uygula2.this, this.getPackageName(), "Activity_sanayi_uygula1");
    }

    /**
     * Requests no title and fullscreen before setContentView, since window features must be
     * requested before content is added, then applies the saved language before the layout is
     * inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences profilData = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The language code defaults to "en"; updating the base context's resources before
        // setContentView makes the layout and later getString calls use that locale.
        String language = profilData.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_sanayi_uygula2);
        bindViews();
        // Without extras no category is loaded and no spinner listeners are attached; the seek bar
        // listener still calls calculate with a null key, which throws and is logged.
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            detailType = intentBundle.getString("sanDETAY");
            itemNumber = intentBundle.getString("sanNO");
            loadCategory(detailType);
            // The five spinner listeners are identical apart from the spinner they watch: each
            // recalculates with the current detailType.
            spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    refreshResult(Activity_sanayi_uygula2.this, detailType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    refreshResult(Activity_sanayi_uygula2.this, detailType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    refreshResult(Activity_sanayi_uygula2.this, detailType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    refreshResult(Activity_sanayi_uygula2.this, detailType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    refreshResult(Activity_sanayi_uygula2.this, detailType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Static entry point used by the seek bar and spinner listeners; it only forwards to the
     * instance's calculate.
     */
    public static void refreshResult(Activity_sanayi_uygula2 activity, String detailType) {
        activity.calculate(detailType);
    }
}
