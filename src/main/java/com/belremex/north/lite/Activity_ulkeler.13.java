package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import com.muddzdev.styleabletoast.StyleableToast;
import java.util.Objects;

/**
 * Every game value here lives in one private SharedPreferences file. Each country is stored as a
 * '#'-separated record under "oyunULKE" plus its index.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    // Shared time stamp used to ignore rapid repeated taps
    private static long lastClickTime = 0L;
    public LinearLayout contentLayout;
    public ImageButton countryMenuButton;
    public ImageButton countryActionButton1;
    public ImageButton countryActionButton2;
    public ImageButton countryActionButton3;
    public ImageButton countryActionButton4;
    public ImageButton countryActionButton5;
    public ImageButton countryActionButton6;
    public ImageButton countryActionButton7;
    public ImageButton countryActionButton8;
    public ImageButton countryActionButton9;
    public ImageButton countryActionButton10;
    public ImageButton countryActionButton11;
    public ImageButton countryActionButton12;
    public ImageButton countryActionButton13;
    public ImageButton countryActionButton14;
    public ImageButton countryActionButton15;
    public ImageButton countryActionButton16;
    public ImageButton countryActionButton17;
    /**
     * Selects which "oyunULKE" record the actions read and write.
     */
    public int countryIndex = 0;
    /**
     * "ASKER" selects troop pricing in updatePriceButton; any other value uses equipment pricing.
     */
    public String unitType = "ASKER";

    private void rollOperation(Dialog d2, View v) {
        try {
            // The timestamp is static and shared by every throttled action, so a tap on one button
            // also blocks the other buttons for 640 ms.
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String data_ulke_bik = m_sp.getString("oyunULKE" + countryIndex, "");
                String kurulus_durum = GameUtils.hashField(data_ulke_bik, 30);
                int temel_gun = Integer.parseInt(GameUtils.dashField(kurulus_durum, 0));
                // The success chance is the first dash value of field 30, capped at 20, plus a
                // random 7 to 15. For example, a stored 25 gives 20 + 10 = 30, so rolls up to 30
                // succeed.
                int kontrol_puan = Math.min(20, temel_gun) + GameUtils.randomInt(7, 15);
                int sonuc = GameUtils.randomInt(1, 100);
                if (sonuc <= kontrol_puan) {
                    // kurulus_durum is reused here to hold the whole record with field 26 set to
                    // "1", not the field 30 value read above.
                    kurulus_durum = GameUtils.replaceField(data_ulke_bik, "#", 26, "1");
                    saveStringPref("oyunULKE" + countryIndex, kurulus_durum);
                    // Success sets the sys_kalan_opera2 wait to 8 to 15, and failure sets it to
                    // only 3 to 6.
                    saveStringPref("sys_kalan_opera2", String.valueOf(GameUtils.randomInt(8, 15)));
                    d2.dismiss();
                    showImageToast2(getResources().getString(R.string.kurulus2495725871_ortak736_msg2), R.drawable.resim_uygun);
                } else {
                    saveStringPref("sys_kalan_opera2", String.valueOf(GameUtils.randomInt(3, 6)));
                    d2.dismiss();
                    showImageToast2(getResources().getString(R.string.kurulus2495725871_ortak736_msg3), R.drawable.resim_hata);
                }
            } catch (Exception e) {
                // A record with a missing field or a non-numeric value lands here. Nothing is
                // saved and the dialog stays open, but the tap timestamp has already been taken.
                try {
                    GameUtils.logError(e.getMessage());
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }
            }
        } catch (Exception e3) {
            GameUtils.logError(e3.getMessage());
        }
    }

    private void purchaseCountry(long p, String data_ulke_bik, String abone, int s, Dialog d, View v) {
        try {
            // p is the balance after the price has been taken. A negative value means it could not
            // be paid, and nothing is saved.
            if (p >= 0) {
                data_ulke_bik = GameUtils.replaceField(data_ulke_bik, "#", 19, abone);
                saveStringPref("oyunULKE" + s, data_ulke_bik);
                saveStringPref("oyuncu_toplam_para", String.valueOf(p));
                refreshUI();
                d.dismiss();
            } else StyleableToast.makeText(this, getResources().getString(R.string.yetersiz_bakiye), 1, R.style.alertFONT_HATA).show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void updatePriceButton(String sonuc, Button bt, Spinner spin1, Spinner spin2) {
        try {
            String[] item1 = {"50", "100", "500"};
            // adet is the spinner position (0, 1, 2 and so on), not a count, and it feeds the
            // delivery time directly.
            String adet = String.valueOf(spin1.getSelectedItemPosition());
            String puan = String.valueOf(item1[spin2.getSelectedItemPosition()]);
            String p;
            long teslim_sure;
            if (unitType.equals("ASKER")) {
                // Troop prices start at index 5 of troopPrices; equipment prices start at index 0.
                p = GameUtils.troopPrices[spin1.getSelectedItemPosition() + 5];
                // Example: 500 units at position 2 take 500/26 + 2*4 = 19 + 8 = 27 days, using
                // integer division.
                teslim_sure = Long.parseLong(puan) / 26L + Long.parseLong(adet) * 4L;
            } else {
                p = GameUtils.equipmentPrices[spin1.getSelectedItemPosition()];
                teslim_sure = Activity_fabrika.calculateDeliveryDays(Long.parseLong(puan), Long.parseLong(p));
            }
            // The total is unit price times quantity, e.g. 2000 × 100 = 200000. The displayed
            // amount comes from 100 minus sonuc and this total, so sonuc must be a numeric string.
            long d = Long.parseLong(p) * Integer.parseInt(puan);
            long birimHasari = GameUtils.percentOf(100 - Integer.parseInt(sonuc), d);
            bt.setText(TextUtils.concat(
                    GameUtils.coloredText(getResources().getString(R.string.beraber825966_alan5), "#000000", 0.9f),
                    GameUtils.coloredText(" ( " + teslim_sure + " " + getResources().getString(R.string.sadece_gun) + " )\n", "#633517", 0.9f),
                    GameUtils.coloredText(GameUtils.formatNumber(String.valueOf(birimHasari)) + " $", "#a02128", 0.9f)
            ));
        } catch (Exception e) {
            // On any parse or index error the button keeps its previous text.
            GameUtils.logError(e.getMessage());
        }
    }

    private void purchasePuppetOne(String[] puan, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String veriUlke = m_sp.getString("oyunULKE" + countryIndex, "");
            String cr_ulke = GameUtils.hashField(veriUlke, 0);
            String ulke_listesi[] = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};
            // Field 0 of the country record is its name. The eight listed countries can never
            // become puppets.
            if (GameUtils.contains(ulke_listesi, cr_ulke)) {
                StyleableToast.makeText(this, getResources().getString(R.string.kukla_olumsuz), 1, R.style.alertFONT_HATA).show();
            } else {
                // calculateMoneyResult returns a '#' record. Field 0 is "1" on success, otherwise
                // insufficient funds is shown. Field 1 is the new balance to store.
                String xxx = calculateMoneyResult(puan[0]);
                if (GameUtils.hashField(xxx, 0).equals("1")) {
                    // The fifth dash value, 7, is the number of payments collectPuppetIncome will
                    // make; purchasePuppetTwo seeds 6.
                    String gecici = GameUtils.replaceField(veriUlke, "#", 24, "1-4-0-1-7");
                    saveStringPref("oyunULKE" + countryIndex, gecici);
                    saveStringPref("oyuncu_toplam_para", GameUtils.hashField(xxx, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa1), R.drawable.puppet_res0);
                } else {
                    GameUtils.showColoredToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void purchasePuppetTwo(String[] puan, Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String veriUlke = m_sp.getString("oyunULKE" + countryIndex, "");
            String cr_ulke = GameUtils.hashField(veriUlke, 0);
            String ulke_listesi[] = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "INDONESIA"};
            if (GameUtils.contains(ulke_listesi, cr_ulke)) {
                StyleableToast.makeText(this, getResources().getString(R.string.kukla_olumsuz), 1, R.style.alertFONT_HATA).show();
            } else {
                String xxx = calculateMoneyResult(puan[1]);
                if (GameUtils.hashField(xxx, 0).equals("1")) {
                    String gecici = GameUtils.replaceField(veriUlke, "#", 24, "1-5-1-2-6");
                    saveStringPref("oyunULKE" + countryIndex, gecici);
                    saveStringPref("oyuncu_toplam_para", GameUtils.hashField(xxx, 1));
                    d.dismiss();
                    showImageToast(getResources().getString(R.string.kukla_hd_aa2), R.drawable.puppet_res1);
                } else {
                    GameUtils.showColoredToast(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Pays out puppet income and counts down the remaining payments stored in field 24
    private void collectPuppetIncome(Dialog d, View v) {
        String oyuncu_semb;
        String kukla_veri;
        String kalan;
        int gelir;
        String data_ulke_bik;
        long toplam;
        int kalan_sayi;
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            oyuncu_semb = m_sp.getString("oyuncu_sembol", "TL");
            String para = m_sp.getString("oyuncu_toplam_para", "0");
            data_ulke_bik = m_sp.getString("oyunULKE" + countryIndex, "");
            kukla_veri = GameUtils.hashField(data_ulke_bik, 24);
            // Field 24 is a dash-separated value whose fifth part (index 4) counts the remaining
            // payments. The puppet purchases seed it with 7 or 6.
            kalan = GameUtils.dashField(kukla_veri, 4);
            gelir = GameUtils.randomInt(10000000, 40000000);
            // Income is 10 to 40 million, within int range. The sum is kept as a long so the
            // balance may exceed int.
            toplam = Long.parseLong(para) + gelir;
            kalan_sayi = Integer.parseInt(kalan);
        } catch (Exception e) {
            // All reads and parsing happen before any write, so a malformed record returns here
            // with the balance untouched.
            GameUtils.logError(e.getMessage());
            return;
        }
        try {
            // A counter above 1 is decremented inside field 24; at 1 or below, the whole field
            // resets to "0-0-0-0-0". Both paths still pay the income.
            if (kalan_sayi > 1) {
                String yeni_veri = GameUtils.replaceField(data_ulke_bik, "#", 24,
                        GameUtils.replaceField(kukla_veri, "-", 4, String.valueOf(Integer.parseInt(kalan) - 1)));
                saveStringPref("oyunULKE" + countryIndex, yeni_veri);
                saveStringPref("oyuncu_toplam_para", String.valueOf(toplam));
                d.dismiss();
                StyleableToast.makeText(this, "+" + GameUtils.formatNumber(String.valueOf(gelir)) + " " + oyuncu_semb, 1, R.style.alertFONT_UYGUN).show();
            } else {
                String yeni_veri = GameUtils.replaceField(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + countryIndex, ""), "#", 24,
                        "0-0-0-0-0");
                saveStringPref("oyunULKE" + countryIndex, yeni_veri);
                saveStringPref("oyuncu_toplam_para", String.valueOf(toplam));
                d.dismiss();
                StyleableToast.makeText(this, "+" + GameUtils.formatNumber(String.valueOf(gelir)) + " " + oyuncu_semb, 1, R.style.alertFONT_UYGUN).show();
            }
        } catch (Exception e) {
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }

    private static void dismissDialog2(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * Being static, it shares the throttle timestamp with the instance actions.
     */
    private static void closeDialogThrottled(Dialog d, View v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 640) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            d.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private String getCountryName(String s) {
        try {
            // Any exception while reading the record yields "YOK".
            return GameUtils.hashField(getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyunULKE" + s, ""), 0);
        } catch (Exception e) {
            return "YOK";
        }
    }

    private void setButtonIcon(Button button, int resId) {
        try {
            float density = getResources().getDisplayMetrics().density;
            // Example: at density 2.0, largePad is 20 px and smallPad is 8 px. The icon itself is
            // fixed at 64×64 px regardless of density.
            int largePad = (int) (10.0f * density);
            int smallPad = (int) (density * 4.0f);
            // resId must resolve to a BitmapDrawable. Any other drawable type throws at this cast
            // and leaves the button unchanged.
            Bitmap bitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), resId, null)).getBitmap();
            button.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(),
                    Bitmap.createScaledBitmap(bitmap, 64, 64, true)), null, null, null);
            button.setPadding(largePad, smallPad, smallPad, smallPad);
            button.setCompoundDrawablePadding(largePad);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Disables and hides every action view; the menu button stays visible but dimmed. One catch
     * covers all steps, so a null view stops the rest from being hidden.
     */
    private void hideCountryActions() {
        try {
            contentLayout.setEnabled(false);
            contentLayout.setVisibility(View.GONE);
            countryActionButton3.setEnabled(false);
            countryActionButton3.setVisibility(View.GONE);
            countryActionButton4.setEnabled(false);
            countryActionButton4.setVisibility(View.GONE);
            countryActionButton5.setEnabled(false);
            countryActionButton5.setVisibility(View.GONE);
            countryActionButton2.setEnabled(false);
            countryActionButton2.setVisibility(View.GONE);
            countryActionButton6.setEnabled(false);
            countryActionButton6.setVisibility(View.GONE);
            countryActionButton7.setEnabled(false);
            countryActionButton7.setVisibility(View.GONE);
            countryActionButton8.setEnabled(false);
            countryActionButton8.setVisibility(View.GONE);
            countryActionButton9.setEnabled(false);
            countryActionButton9.setVisibility(View.GONE);
            countryActionButton10.setEnabled(false);
            countryActionButton10.setVisibility(View.GONE);
            countryActionButton11.setEnabled(false);
            countryActionButton11.setVisibility(View.GONE);
            countryActionButton12.setEnabled(false);
            countryActionButton12.setVisibility(View.GONE);
            countryActionButton13.setEnabled(false);
            countryActionButton13.setVisibility(View.GONE);
            countryActionButton14.setEnabled(false);
            countryActionButton14.setVisibility(View.GONE);
            countryActionButton15.setEnabled(false);
            countryActionButton15.setVisibility(View.GONE);
            countryActionButton16.setEnabled(false);
            countryActionButton16.setVisibility(View.GONE);
            countryActionButton17.setEnabled(false);
            countryActionButton17.setVisibility(View.GONE);
            countryMenuButton.setEnabled(false);
            countryMenuButton.setAlpha(0.4f);
            countryActionButton1.setEnabled(false);
            countryActionButton1.setVisibility(View.GONE);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void showCountryDialog() {
        try {
            final Dialog d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_bm_ulke);
            d.setCancelable(true);
            // This throws if the dialog has no window; the outer catch then logs it and nothing is
            // shown.
            Objects.requireNonNull(d.getWindow());
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button mbt1_ulke = d.findViewById(R.id.cus_un118799_btn_destek);
            Button mbt2_ulke = d.findViewById(R.id.cus_un118799_btn_sikayet);
            ImageButton info_ulke = d.findViewById(R.id.cus_un118799_btn_msg);
            TextView sonuc_ulke = d.findViewById(R.id.cus_un118799_text_mevcut);

            try {
                SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // The default has eight '#' fields so that indexes 0 to 3 resolve when the key has
                // never been written.
                String data = m_sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String durum = GameUtils.hashField(data, 0);
                String aktif_oy = GameUtils.hashField(data, 1);
                String izin_bin = GameUtils.hashField(data, 3);

                // A state other than OYLAMA, DEVAM or YOK leaves the buttons as the layout defines
                // them.
                switch (durum) {
                    case "OYLAMA":
                        try {
                            mbt1_ulke.setEnabled(false);
                            mbt1_ulke.setAlpha(0.4f);
                            mbt2_ulke.setEnabled(false);
                            mbt2_ulke.setAlpha(0.4f);
                            sonuc_ulke.setVisibility(View.VISIBLE);
                            // "11111" in the string resource is a placeholder replaced by the
                            // active vote value.
                            sonuc_ulke.setText(TextUtils.concat(getResources().getString(R.string.bm610881_kup2).replace("11111", aktif_oy), "..."));
                        } catch (Exception e) {
                            try {
                                GameUtils.logError(e.getMessage());
                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }
                        break;
                    case "DEVAM":
                        try {
                            mbt1_ulke.setEnabled(false);
                            mbt1_ulke.setAlpha(0.4f);
                            mbt2_ulke.setEnabled(false);
                            mbt2_ulke.setAlpha(0.4f);
                            sonuc_ulke.setVisibility(View.VISIBLE);
                            sonuc_ulke.setText(TextUtils.concat(getResources().getString(R.string.bm610881_ulke_poz4) + "\n", getResources().getString(R.string.adamlar_sure) + " " + izin_bin + " " + getResources().getString(R.string.sadece_gun)));
                        } catch (Exception e) {
                            try {
                                GameUtils.logError(e.getMessage());
                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }
                        break;
                    case "YOK":
                        try {
                            mbt1_ulke.setEnabled(true);
                            mbt1_ulke.setAlpha(1f);
                            mbt2_ulke.setEnabled(true);
                            mbt2_ulke.setAlpha(1f);
                            sonuc_ulke.setVisibility(View.GONE);
                        } catch (Exception e) {
                            try {
                                GameUtils.logError(e.getMessage());
                            } catch (Exception e2) {
                                GameUtils.logError(e2.getMessage());
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                try {
                    GameUtils.logError(e.getMessage());
                } catch (Exception e2) {
                    GameUtils.logError(e2.getMessage());
                }
            }

            mbt1_ulke.setOnClickListener(view -> startOption1(mbt1_ulke, mbt2_ulke, d, view));
            mbt2_ulke.setOnClickListener(view -> startOption2(mbt1_ulke, mbt2_ulke, d, view));
            info_ulke.setOnClickListener(view -> showInfoDialog(view));
            d.show();

        } catch (Exception e) {
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }

    private void runSpecialOperation(ImageButton teslim, String data_ulke_bik, String puan, String abone, String agene, String icon, Dialog d, View v) {
        try {
            // This action uses a 540 ms window instead of the 640 ms used elsewhere.
            if (SystemClock.elapsedRealtime() - lastClickTime < 540) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            // The trigger button is disabled before anything else, so an exception later leaves it
            // disabled and the dialog open.
            teslim.setAlpha(0.3f);
            teslim.setEnabled(false);

            int gelir = GameUtils.randomInt(6000000, 13000000);
            int rakam = GameUtils.randomInt(8, 13);
            String ss = GameUtils.encodeValue(data_ulke_bik);
            int sonuc = GameUtils.randomInt(1, 100);
            // Only rolls above 60, about 40%, succeed. Only success pays out and marks field 17 as
            // "DURUM3".
            if (sonuc > 60) {
                // Here puan is treated as the current balance and abone as the country record.
                long temp1 = Long.parseLong(puan) + gelir;
                abone = GameUtils.replaceField(abone, "#", 17, "DURUM3");
                saveStringPref("oyunULKE" + countryIndex, abone);
                saveStringPref("oyuncu_toplam_para", String.valueOf(temp1));
                // Both outcomes set the sys_izin_suikast wait (8 to 13) and store gizli_arg2, so a
                // failed attempt still costs the wait.
                saveStringPref("sys_izin_suikast", String.valueOf(rakam));
                saveStringPref("gizli_arg2", agene + "#" + ss);
                String mesaj1 = getResources().getString(R.string.operasyon_su1);
                String mesaj2 = getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(gelir)) + " " + icon;
                showCustomToast(mesaj1 + "\n" + mesaj2, R.drawable.resim_uygun);
            } else {
                saveStringPref("sys_izin_suikast", String.valueOf(rakam));
                saveStringPref("gizli_arg2", agene + "#" + ss);
                showCustomToast(getResources().getString(R.string.operasyon_su0), R.drawable.gizli_logo);
            }

            refreshUI();
            d.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public MediaPlayer mediaPlayer;

    public void playSoundEffect(int resid) {
        try {
            SharedPreferences m_sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String secili_efekt_ses = m_sp.getString("oyun_ses_efekt", "0");
            // Sounds play only when oyun_ses_efekt is "1"; the default "0" means off.
            if (secili_efekt_ses.equals("1")) {
                // A previous player is stopped and released only while it is still playing.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                }
                // MediaPlayer.create returns null when the resource cannot be prepared. start then
                // throws, and the error is only logged.
                mediaPlayer = MediaPlayer.create(this, resid);
                mediaPlayer.start();
            }
        } catch (Exception e) {
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back opens the main game screen instead of the default behaviour, and super is not
        // called.
        GameUtils.openActivity(this, getPackageName(), "Activity_oyun_ekran");
    }


}
