package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every handler below reads and writes the "dat7756396242" preferences in private mode (0).
 * Records are '#'-separated strings with fields counted from 0. lastClickTime is static, so the
 * 500 ms guard is shared by all handlers and all instances: a click on one button also blocks the
 * others.
 */
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener{

    // Time of the last accepted click; clicks within 500 ms of it are ignored
    private static long lastClickTime;
    public String currencySymbol = "$"; // Varsayılan sembol

    private void showMemberList(View button_v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            // The time is stored before any work runs, so an action that throws still blocks the
            // next click for 500 ms.
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                List<String> operations = new ArrayList<>();
                SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
                String ownerCountry = prefs.getString("oyuncu_kurulus", "YOK");

                // Scans the fixed keys oyunULKE1 to oyunULKE100. A missing key reads as "".
                for (int k = 1; k <= 100; k++) {
                    String unit_Data = prefs.getString("oyunULKE" + k, "");
                    String unit_Name = GameUtils.getField(unit_Data, 0);
                    String unit_Owner = GameUtils.getField(unit_Data, 1);
                    String unit_Activity = GameUtils.getField(unit_Data, 10);
                    String unit_Status = GameUtils.getField(unit_Data, 17);
                    String unit_Moat = GameUtils.getField(unit_Data, 26);

                    // All four conditions must match: field 10 "YAPAYZEKA", field 17 "DURUM1",
                    // field 26 "1", and field 1 equal to the player's oyuncu_kurulus value.
                    if (unit_Activity.equals("YAPAYZEKA") && unit_Status.equals("DURUM1") && unit_Moat.equals("1") && unit_Owner.equals(ownerCountry)) {
                        operations.add("- " + unit_Name);
                    }
                }

                // Turns the list's "[a, b]" form into one entry per line. Any ", " or bracket
                // inside a name is rewritten as well.
                String operationString = operations.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                // "11111" in the string resource is the placeholder for the number of matches.
                SpannableString text1 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_az2).replace("11111", String.valueOf(operations.size())) + "\n", "#004d33", 0.7f);
                SpannableString text2 = GameUtils.colorText(operationString, "#000000", 0.7f);
                SpannableString text3 = GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_opera_az3), "#a6001a", 0.7f);

                ReportDialog reportDialog = new ReportDialog(Activity_kurulus_ekran.this, getResources());
                // An empty list shows only the text3 message.
                if (operations.size() > 0) {
                    reportDialog.show(true, false, getResources().getString(R.string.kurulus2495725871_opera_az1), new SpannableString[]{text1, text2}, R.drawable.savas_tank);
                } else {
                    reportDialog.show(true, false, getResources().getString(R.string.kurulus2495725871_opera_az1), new SpannableString[]{text3}, R.drawable.savas_tank);
                }

            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void showProblemList(View button_v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);

                // Each of the five slots is "flag#x#y". The default "0#0#0" counts as inactive;
                // only a flag of "1" is listed, with x and y passed to getTaskText.
                String durum1 = prefs.getString("kurulus_sorun1", "0#0#0");
                String durum2 = prefs.getString("kurulus_sorun2", "0#0#0");
                String durum3 = prefs.getString("kurulus_sorun3", "0#0#0");
                String durum4 = prefs.getString("kurulus_sorun4", "0#0#0");
                String durum5 = prefs.getString("kurulus_sorun5", "0#0#0");

                String text = "";
                int k = 0;

                if (GameUtils.getField(durum1, 0).equals("1")) {
                    text += "- " + getTaskText(GameUtils.getField(durum1, 1), GameUtils.getField(durum1, 2)) + "\n";
                    k++;
                }
                if (GameUtils.getField(durum2, 0).equals("1")) {
                    text += "- " + getTaskText(GameUtils.getField(durum2, 1), GameUtils.getField(durum2, 2)) + "\n";
                    k++;
                }
                if (GameUtils.getField(durum3, 0).equals("1")) {
                    text += "- " + getTaskText(GameUtils.getField(durum3, 1), GameUtils.getField(durum3, 2)) + "\n";
                    k++;
                }
                if (GameUtils.getField(durum4, 0).equals("1")) {
                    text += "- " + getTaskText(GameUtils.getField(durum4, 1), GameUtils.getField(durum4, 2)) + "\n";
                    k++;
                }
                if (GameUtils.getField(durum5, 0).equals("1")) {
                    text += "- " + getTaskText(GameUtils.getField(durum5, 1), GameUtils.getField(durum5, 2)) + "\n";
                    k++;
                }

                // k counts the active slots. When it is zero, the fixed resource message is shown
                // instead of the list.
                SpannableString text1 = k > 0 ? GameUtils.colorText(text, "#a02128", 0.7f) : GameUtils.colorText(getResources().getString(R.string.kurulus2495725871_masa_gorev_temiz), "#000000", 0.7f);
                ReportDialog reportDialog = new ReportDialog(Activity_kurulus_ekran.this, getResources());
                reportDialog.show(true, false, getResources().getString(R.string.kurulus2495725871_masa_gorev_ust), new SpannableString[]{text1}, R.drawable.vektor_info);

            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void performTableAction(Spinner spinner3_0, Dialog dialog, Spinner spinner3_1, Spinner spinner3_2, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                // Positions 2–5 map to mission codes "0"–"3". Any other position does nothing and
                // leaves the dialog open.
                switch (spinner3_0.getSelectedItemPosition()) {
                    case 0:
                        try {
                            int playerMark1 = Integer.parseInt(getMemberSummary(Activity_kurulus_ekran.this, getFoundationDetail(Activity_kurulus_ekran.this, 999), 2));
                            // The multiplier is (playerMark1 - 1), so a value of 1 yields a
                            // payment of 0. A roll above 65 picks the higher range, about 35% of
                            // the time. Example: playerMark1 3 and a draw of 300000 gives 600000.
                            long payment0 = GameUtils.randomBetween(1, 100) > 65 ? (GameUtils.randomBetween(1172698, 2151975) * (playerMark1 - 1)) : (GameUtils.randomBetween(216432, 545218) * (playerMark1 - 1));
                            String dataDebt = getFoundationDetail(Activity_kurulus_ekran.this, 0);
                            String dataAccount = getFoundationDetail(Activity_kurulus_ekran.this, 1);
                            // Field 1 of the record read through detail 1 is increased by the
                            // payment. The result is stored under the key held in detail 0.
                            long totalDebt = Long.parseLong(GameUtils.getField(dataAccount, 1)) + payment0;
                            String paymentMessage = GameUtils.replaceField(dataAccount, "#", 1, String.valueOf(totalDebt));
                            savePreference(dataDebt, paymentMessage);
                            savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomBetween(10, 17)));
                            refreshUnitInfo();
                            String paymentText = getString(R.string.kurulus2495725871_masa_yardim) + "\n+" + GameUtils.formatNumber(String.valueOf(payment0)) + " " + currencySymbol;
                            showToast(paymentText, R.drawable.resim_uygun);
                            dialog.dismiss();
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                        break;
                    case 1:
                        try {
                            // The item is read from spinner3_1 at spinner3_2's position, so both
                            // spinners must list entries in the same order. The value becomes the
                            // suffix of the oyunULKE key.
                            String unitCountry = spinner3_1.getItemAtPosition(spinner3_2.getSelectedItemPosition()).toString();
                            SharedPreferences prefsDurum = getSharedPreferences("dat7756396242", 0);
                            String unitData1 = prefsDurum.getString("oyunULKE" + unitCountry, "");
                            String unitCode1 = GameUtils.getField(unitData1, 0);
                            // Units whose field 0 is in this list always fail, with a shorter
                            // value of 3–8 stored. No roll is made and the record is not changed.
                            if (GameUtils.contains(new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "FRANCE", "GERMANY", "ITALY", "SPAIN", "PORTUGAL", "KAZAKHSTAN", "KYRGYZSTAN", "PAKISTAN"}, unitCode1)) {
                                savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomBetween(3, 8)));
                                String msg = getString(R.string.kurulus2495725871_masa_kov2) + "\n" + getString(R.string.kurulus2495725871_masa_kov3).replace("11111", unitCode1);
                                showToast(msg, R.drawable.resim_hata);
                            } else {
                                int rng1 = GameUtils.randomBetween(1, 100);
                                // Only rolls 88–100 succeed, about 13%. Of those, about 70% get
                                // status DURUM1 and the rest DURUM2.
                                if (rng1 > 87) {
                                    String mesaj;
                                        if (GameUtils.randomBetween(1, 100) > 30) {
                                            mesaj = GameUtils.replaceField(unitData1, "#", 1, "YOK");
                                            // Clearing the owner, setting field 26 to "0" and
                                            // resetting field 17 together means the unit no longer
                                            // passes the member filter in showMemberList, which
                                            // needs field 26 "1", "DURUM1" and the player's owner.
                                            mesaj = GameUtils.replaceField(mesaj, "#", 26, "0");
                                            mesaj = GameUtils.replaceField(mesaj, "#", 17, "DURUM1");
                                        } else {
                                            mesaj = GameUtils.replaceField(unitData1, "#", 1, "YOK");
                                            mesaj = GameUtils.replaceField(mesaj, "#", 26, "0");
                                            mesaj = GameUtils.replaceField(mesaj, "#", 17, "DURUM2");
                                        }
                                    savePreference("oyunULKE" + unitCountry, mesaj);
                                    savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomBetween(13, 20)));
                                    String msg = getString(R.string.kurulus2495725871_masa_kov1).replace("11111", unitCode1);
                                    showToast(msg, R.drawable.resim_uygun);
                                } else {
                                    savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomBetween(10, 20)));
                                    String msg = getString(R.string.kurulus2495725871_masa_kov2) + "\n" + getString(R.string.kurulus2495725871_masa_kov3).replace("11111", unitCode1);
                                    showToast(msg, R.drawable.resim_hata);
                                }
                            }
                            // The dialog closes after every outcome except an exception, which
                            // leaves it open.
                            dialog.dismiss();
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                        break;
                    case 2:
                        try {
                           resolveMission("0", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                        break;
                    case 3:
                        try {
                            resolveMission("1", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                        break;
                    case 4:
                        try {
                            resolveMission("2", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                        break;
                    case 5:
                        try {
                            resolveMission("3", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.log(e.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * kc maps spinner positions to the numeric suffix of the oyunULKE key. defence[0] and
     * defence[1] are the costs of the two check boxes.
     */
    private void attackCountry(List<Integer> kc, Spinner spinner2_0, CheckBox checkbox2_1, long[] defence, CheckBox checkbox2_2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {

                long payment0 = 0;
                // The selected position must be within kc, or the exception is caught and only
                // logged.
                int acctotal = kc.get(spinner2_0.getSelectedItemPosition());

                SharedPreferences prefs = getSharedPreferences("dat7756396242", 0);
                String totalAccount = prefs.getString("oyuncu_toplam_para", "0");
                String dataCountry = prefs.getString("oyunULKE" + acctotal, "");
                String nameCountry = GameUtils.getField(dataCountry, 0);
                String codeCountry = GameUtils.getField(dataCountry, 6);

                // The base risk is sub-field 0 of field 30, capped at 13. The two options add 4–11
                // and 6–16, so the total stays at or below 40, and it is compared against a roll
                // of 1–100 as a percent. Example: base 10, both options rolling 7 and 12, gives
                // 29, about a 29% chance.
                int risk = Math.min(13, Integer.parseInt(GameUtils.getSubField(GameUtils.getField(dataCountry, 30), 0)));

                if (checkbox2_1.isChecked()) {
                    risk += GameUtils.randomBetween(4, 11); payment0 += defence[0];
                }

                if (checkbox2_2.isChecked()) {
                    risk += GameUtils.randomBetween(6, 16); payment0 += defence[1];
                }
                long account0 = Long.parseLong(totalAccount) - payment0;
                // The balance must stay strictly above zero after the option costs. A balance of
                // exactly 0 is refused even when no option is ticked.
                if (account0 > 0) {
                    String[] Ajoclist = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "FRANCE", "GERMANY", "ITALY", "SPAIN", "PORTUGAL", "KAZAKHSTAN", "KYRGYZSTAN", "PAKISTAN"};
                    // Listed countries always refuse. No money is taken and nothing is saved; the
                    // roll only picks which of two refusal messages is shown.
                    if (GameUtils.contains(Ajoclist, nameCountry)) {
                        int rand2 = GameUtils.randomBetween(1, 100);
                        if (rand2 > 50) {
                            dialog.dismiss();
                            String msgdata1 = getResources().getString(R.string.kurulus2495725871_davet_h3).replace("11111", nameCountry) + "\n" + getResources().getString(R.string.kurulus2495725871_davet_h5);
                            showToast(msgdata1, R.drawable.resim_hata);
                        } else {
                            dialog.dismiss();
                            String msgdata1 = getResources().getString(R.string.kurulus2495725871_davet_h4).replace("11111", nameCountry) + "\n" + getResources().getString(R.string.kurulus2495725871_davet_h5);
                            showToast(msgdata1, R.drawable.resim_hata);
                        }
                    } else {
                        // Money is deducted and sys_kalan_davet is reset before the roll, so a
                        // failed attempt still costs the player.
                        savePreference("sys_kalan_davet", String.valueOf(GameUtils.randomBetween(8, 14)));
                        savePreference("oyuncu_toplam_para", String.valueOf(account0));
                        // getIdentifier returns 0 when no drawable named border_hd_<field 6>
                        // exists, and that 0 is then passed to showToast as the icon.
                        int flagIcon1 = getResources().getIdentifier("border_hd_" + codeCountry, "drawable", getPackageName());
                        int rand = GameUtils.randomBetween(1, 100);
                        // Success writes field 1 of the country record as the foundation detail
                        // 999 value. Failure leaves the record unchanged.
                        if (rand <= risk) {
                            String dataCountry0 = GameUtils.replaceField(dataCountry, "#", 1, getFoundationDetail(Activity_kurulus_ekran.this, 999));
                            savePreference("oyunULKE" + acctotal, dataCountry0);
                            dialog.dismiss();
                            String msgdata1 = getResources().getString(R.string.kurulus2495725871_davet_h1).replace("11111", nameCountry);
                            showToast(msgdata1, flagIcon1);
                        } else {
                            dialog.dismiss();
                            String msgdata1 = getResources().getString(R.string.kurulus2495725871_davet_h2).replace("11111", nameCountry);
                            showToast(msgdata1, flagIcon1);
                        }
                    }
                } else {
                    GameUtils.showColoredMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }

            } catch (Exception e) {
                GameUtils.log(e.getMessage());
            }
        }catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private static void dismissDialog(Dialog dialog, View button_x) {
        dialog.dismiss();
    }

    private void chooseOption6(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The array must hold index 6, or the exception is caught and logged after the click
            // time has already been updated.
            purchaseUpgrade(3, 6, dpt0n0list2[6], dialog, 1);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseOption5(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 5, dpt0n0list2[5], dialog, 1);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseOption42(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 4, dpt0n0list2[4], dialog, 1);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseOption32(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 3, dpt0n0list2[3], dialog, 1);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseOption22(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 2, dpt0n0list2[2], dialog, 1);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseOption12(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 1, dpt0n0list2[1], dialog, 1);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * This option reads dpt0n0list1, not dpt0n0list2 like the other group-3 options.
     */
    private void chooseOption02(String[] dpt0n0list1, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 0, dpt0n0list1[0], dialog, 1);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    /**
     * The alternate options use group 4 with a final argument of 2, where the plain options use
     * group 3 with 1.
     */
    private void chooseAltOption3(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 3, dpt0n0list2[3], dialog, 2);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseAltOption2(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 2, dpt0n0list2[2], dialog, 2);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseAltOption1(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 1, dpt0n0list2[1], dialog, 2);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private void chooseAltOption0(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 0, dpt0n0list2[0], dialog, 2);
        } catch (Exception e) {
            GameUtils.log(e.getMessage());
        }
    }

    private static void closeDialog(Dialog dialog, View button_x) {
        dialog.dismiss();
    }

}
