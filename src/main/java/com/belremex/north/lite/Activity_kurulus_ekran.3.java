package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener {
    /**
     * One timestamp shared by every handler here and by every instance of this screen. A click
     * accepted by any handler blocks all of them for the next 500 ms, or 700 ms in
     * launchOperation. elapsedRealtime counts from boot, so changing the wall clock does not
     * affect the window.
     */
    private static long sonTiklama;
    public TextView labelText;
    public TextView detailText;
    public Button actionButton;
    public String currencySymbol = "$";

    /**
     * Birliğin ortak askeri harekatını gerçekleştir
     */
    private void launchOperation(List listItems, Spinner spinner, RadioButton sound, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - sonTiklama < 700) {
                return;
            }
            sonTiklama = SystemClock.elapsedRealtime();

            try {
                String personelAktar = getFoundationDetail(this, 0);
                String personelKurulus = getFoundationDetail(this, 1);
                // A non-numeric balance throws here. It is only logged by the catch around this
                // block, and the user sees no message.
                long bakiye = Long.parseLong(GameUtils.getField(personelKurulus, 1));
                long maliyet = Long.parseLong("50000000");
                // Spending down to zero is allowed. A balance of 60,000,000 leaves 10,000,000, and
                // exactly 50,000,000 leaves 0.
                long kalan3 = bakiye - maliyet; //yetersiz bakiye
                if (kalan3 >= 0) {
                    try {
                        List<String> raporSatirlari = new ArrayList<>();
                        List<Integer> yapayZekalar = new ArrayList<>();
                        SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                        String oyuncuKurulus = settings.getString("oyuncu_kurulus", "YOK");
                        // oyuncuyla aynı birlikteki aktif yapay zeka ülkeleri
                        for (int i = 1; i <= 100; i++) {
                            String ulke = settings.getString("oyunULKE" + i, "");
                            String ulkeKurulus = GameUtils.getField(ulke, 1);
                            String ulkeTipi = GameUtils.getField(ulke, 10);
                            String ulkeDurum = GameUtils.getField(ulke, 17);
                            String ulkeAktif = GameUtils.getField(ulke, 26);
                            if (ulkeTipi.equals("YAPAYZEKA") && ulkeDurum.equals("DURUM1") && ulkeAktif.equals("1")
                                    && ulkeKurulus.equals(oyuncuKurulus)) {
                                yapayZekalar.add(i);
                            }
                        }
                        // Returning here happens before the cost is saved, so no money is taken
                        // without an ally. The click timestamp is already set, though.
                        if (yapayZekalar.size() <= 0) {
                            GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.kurulus2495725871_opera_az3));
                            return;
                        }
                        // listItems holds country slot numbers in spinner order, so the selected
                        // position picks the target's slot.
                        int hedefId = (Integer) listItems.get(spinner.getSelectedItemPosition());

                        try {
                            // The cost and the operation cooldown are saved before any battle
                            // runs. An exception in the battles below still leaves the money
                            // spent.
                            savePreference(personelAktar, GameUtils.setField(personelKurulus, "#", 1, String.valueOf(kalan3)));
                            savePreference("sys_kalan_opera1", String.valueOf(GameUtils.randomBetween(24, 30)));
                            refreshUnitInfo();
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        try {
                            int sound_adi;
                            if (sound.isChecked()) {
                                sound_adi = getResources().getIdentifier("ses_kara" + GameUtils.randomBetween(1, 3), "raw", getPackageName());
                            } else {
                                sound_adi = getResources().getIdentifier("ses_ucak" + GameUtils.randomBetween(1, 3), "raw", getPackageName());
                            }
                            playSound(sound_adi);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        // Collects the target's losses from the player's battle plus every ally
                        // battle. If the player's battle throws, only ally losses are counted.
                        long hedefKayip = 0;
                        // oyuncunun kendi birlikleriyle saldırısı
                        try {
                            String oyuncuUlke = settings.getString("oyuncu_ulke", "");
                            String oyuncuBirimler = settings.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                            String hedefUlke = settings.getString("oyunULKE" + hedefId, "");
                            String hedefBirimler = GameUtils.getField(hedefUlke, 8);
                            String[] sonuc = GameUtils.resolveBattle(oyuncuBirimler, hedefBirimler, GameUtils.randomBetween(7, 9), GameUtils.randomBetween(10, 11));
                            String oyuncuYeni = sonuc[0];
                            String hedefYeni = sonuc[1];
                            String hedefGuncel = GameUtils.setField(hedefUlke, "#", 8, hedefYeni);
                            savePreference("oyuncu_tum_birimler", oyuncuYeni);
                            savePreference("oyunULKE" + hedefId, hedefGuncel);
                            // Loss is total before minus total after, e.g. 1,000 units before and
                            // 850 after gives 150.
                            long oyuncuKayip = GameUtils.totalUnits(oyuncuBirimler) - GameUtils.totalUnits(oyuncuYeni);
                            hedefKayip = GameUtils.totalUnits(hedefBirimler) - GameUtils.totalUnits(hedefYeni);
                            raporSatirlari.add(oyuncuUlke + " (-" + GameUtils.formatNumber(String.valueOf(oyuncuKayip)) + ")");
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        // müttefik yapay zeka ülkelerinin saldırıları
                        for (int i = 0; i < yapayZekalar.size(); i++) {
                            String muttefik = settings.getString("oyunULKE" + yapayZekalar.get(i), "");
                            // The target is read again on every pass, so each ally fights the
                            // units saved after the previous battle. This depends on
                            // savePreference writing to these same preferences before the next
                            // read.
                            String hedef = settings.getString("oyunULKE" + hedefId, "");
                            String muttefikAdi = GameUtils.getField(muttefik, 0);
                            String hedefAdi = GameUtils.getField(hedef, 0);
                            String muttefikBirimler = GameUtils.getField(muttefik, 8);
                            String hedefBirimler = GameUtils.getField(hedef, 8);
                            String[] sonuc = GameUtils.resolveBattle(muttefikBirimler, hedefBirimler, GameUtils.randomBetween(7, 9), GameUtils.randomBetween(10, 11));
                            String muttefikYeni = sonuc[0];
                            String hedefYeni = sonuc[1];
                            String muttefikGuncel = GameUtils.setField(muttefik, "#", 8, muttefikYeni);
                            // Field 26 is the same flag the ally loop above requires to be "1". A
                            // roll of 67 or less writes "0", and that ally is skipped in later
                            // operations.
                            String muttefikSon = GameUtils.randomBetween(1, 100) > 67
                                    ? GameUtils.setField(muttefikGuncel, "#", 26, "1")
                                    : GameUtils.setField(muttefikGuncel, "#", 26, "0");
                            savePreference("oyunULKE" + yapayZekalar.get(i), muttefikSon);
                            String hedefGuncel = GameUtils.updateUnits(hedef, hedefYeni, "NATO");
                            savePreference("oyunULKE" + hedefId, hedefGuncel);
                            long muttefikKayip = GameUtils.totalUnits(muttefikBirimler) - GameUtils.totalUnits(muttefikYeni);
                            hedefKayip += GameUtils.totalUnits(hedefBirimler) - GameUtils.totalUnits(hedefYeni);
                            raporSatirlari.add(muttefikAdi + " (-" + GameUtils.formatNumber(String.valueOf(muttefikKayip)) + ")");
                            // The target's total loss goes in once, after the last ally, with a
                            // leading newline as a separator. The list is non-empty here, so this
                            // line is always added.
                            if (i == yapayZekalar.size() - 1) {
                                raporSatirlari.add("\n" + hedefAdi + " (-" + GameUtils.formatNumber(String.valueOf(hedefKayip)) + ")");
                            }
                        }

                        try {
                            dialog.dismiss();
                            // List.toString gives "[a, b]". Stripping the brackets and turning ",
                            // " into newlines gives one entry per line, e.g. "[X (-150), Y (-20)]"
                            // becomes "X (-150)\nY (-20)". Any ", " or bracket inside a country
                            // name is rewritten the same way.
                            String raporMetni = raporSatirlari.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                            SpannableString baslik = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_ortak736_msg4) + "\n\n", "#004d33", 0.9F);
                            SpannableString kayiplar = GameUtils.styledText(getResources().getString(R.string.savas_msg3) + "\n", "#a6001a", 0.9F);
                            SpannableString detay = GameUtils.styledText(raporMetni, "#000000", 0.9F);
                            baslik.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, baslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            kayiplar.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, kayiplar.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            detay.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, detay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            new InfoDialog(this, getResources()).show(false, false,
                                    getResources().getString(R.string.siber64118_rapor).toUpperCase(),
                                    new SpannableString[]{baslik, kayiplar, detay},
                                    R.drawable.savas_tank);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } else {
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Birlik seçimini uygular; NATO ve SCO dışındaki seçimlerde bakiye kontrol edilir
     */
    private void selectAlliance(String seciliBirlik, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - sonTiklama < 500) {
                return;
            }
            sonTiklama = SystemClock.elapsedRealtime();

            // NATO and SCO cost nothing. Every other choice needs the balance check and resets
            // data with true.
            if ((seciliBirlik.equals("NATO") || seciliBirlik.equals("SCO"))) {
                resetEstablishmentData(false);
                refreshUnitInfo();
            } else {
                long bakiye = Long.parseLong(this.getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0"));
                // Unlike launchOperation, this needs strictly more than 50,000,000. A balance of
                // exactly 50,000,000 is refused here. The balance also comes from
                // oyuncu_toplam_para, not from the foundation record.
                long kalan2 = bakiye - 50000000L;

                if (kalan2 > 0) {
                    resetEstablishmentData(true);
                    refreshUnitInfo();
                } else {
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                    // The dialog stays open so another alliance can be picked.
                    return;
                }
            }

            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Çift tıklamayı engelleyerek dialog'u kapatır
     */
    private static void closeDialog(final Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - sonTiklama < 500) {
                return;
            }
            sonTiklama = SystemClock.elapsedRealtime();
            dialog.dismiss();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Birlik üyeleriyle ortak tatbikat dener; işaretlenen seçenekler onay ihtimalini artırır
     */
    private void runExercise(final CheckBox checkbox, final CheckBox checkbox2, final CheckBox checkbox3, final Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - sonTiklama < 500) {
                return;
            }
            sonTiklama = SystemClock.elapsedRealtime();
            String message;
            try {
                int uyeSayisi = Integer.parseInt(getMemberSummary(this, getFoundationDetail(this, 999), 2));

                if (uyeSayisi >= 3) {
                    // İşaretlenen her seçenek onay ihtimalini artırır
                    int nato2 = 3;

                    if (checkbox.isChecked()) {
                        // This assigns instead of adding, so it must stay the first check. It is
                        // equal to += only because nato2 starts at 3.
                        nato2 = 3 + GameUtils.randomBetween(2, 7);
                    }
                    if (checkbox2.isChecked()) {
                        nato2 += GameUtils.randomBetween(2, 6);
                    }
                    if (checkbox3.isChecked()) {
                        nato2 += GameUtils.randomBetween(2, 8);
                    }

                    int rastgele = GameUtils.randomBetween(1, 100);
                    // Acceptance needs a roll above 75 - nato2. With no boxes ticked the threshold
                    // is 72, so only 73..100 succeed. With every box at its top value, nato2 is
                    // 3+7+6+8=24 and the threshold drops to 51.
                    int kabul_degeri = 75 - nato2;

                    if (rastgele > kabul_degeri) { //ORTAK TATBİKAT KABUL
                        // Marks field 6 as "1" and stores randomBetween(5, 12) in field 7 of the
                        // foundation record. It is saved under the key given by
                        // getFoundationDetail(this, 0).
                        savePreference(getFoundationDetail(this, 0), GameUtils.setField(GameUtils.setField(getFoundationDetail(this, 1), "#", 6, "1"), "#", 7, String.valueOf(GameUtils.randomBetween(5, 12))));
                        // The cooldown after an accepted exercise comes from randomBetween(20,
                        // 26), longer than the refusal value below.
                        savePreference("sys_kalan_tatbikat", String.valueOf(GameUtils.randomBetween(20, 26)));
                        dialog.dismiss();

                        // "11111" in the resource text is a placeholder for the member count.
                        message = getResources().getString(R.string.kurulus2495725871_tatbikat_onay1).replace("11111", String.valueOf(uyeSayisi));
                        showToast(message, R.drawable.resim_uygun);
                        // Returning skips the error toast below, so success shows resim_uygun
                        // instead.
                        return;
                    }
                    savePreference("sys_kalan_tatbikat", String.valueOf(GameUtils.randomBetween(8, 14)));
                    dialog.dismiss();

                    message = getResources().getString(R.string.kurulus2495725871_tatbikat_red);
                } else { // YETERSİZ ÜYE
                    message = getResources().getString(R.string.kurulus2495725871_tatbikat_yetersiz);
                }
                // Shared by the refusal and the too-few-members paths. With fewer than three
                // members the dialog stays open and no cooldown is saved.
                showToast(message, R.drawable.resim_hata);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static entry point that only forwards to populateSpinners on the given screen.
     */
    public static void setUnitSelection(final Activity_kurulus_ekran activityKurulusEkran, final Button button, final Spinner spinner, final int i, final Spinner spinner2) {
        activityKurulusEkran.populateSpinners(button, spinner, i, spinner2);
    }

    private void showToast(String metin, int drawable) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, (ViewGroup) findViewById(R.id.toast4321solo0));
            ImageView tImg = (ImageView) layout.findViewById(R.id.toast4321solo1);
            TextView toastText1 = (TextView) layout.findViewById(R.id.toast4321solo2);

            Glide.with(this)
                    .load(drawable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .D(R.drawable.resim_hata)
                    .into(tImg);
            toastText1.setGravity(Gravity.CENTER_HORIZONTAL);
            toastText1.setText(metin);

            Toast toast = new Toast(this);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20); // 20piksel boşluk bırakıyor altta

            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    private void refreshUnitInfo() {
        try {
            SharedPreferences settings = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // showBankDialog labels its buttons with this field, so the symbol shown there is
            // whatever the last refresh read.
            currencySymbol = settings.getString("oyuncu_sembol", "$");

            String seciliAlliance = getFoundationDetail(this, 999);

            String foundationData = getFoundationDetail(this, 1);
            SpannableString spannableString2 = GameUtils.styledText(getResources().getString(R.string.birlik_isim1) + "\n", "#a6001a", 0.9F);
            SpannableString spannableString3 = GameUtils.styledText(getResources().getString(R.string.birlik_isim2) + "\n", "#a6001a", 0.9F);
            SpannableString spannableString4 = GameUtils.styledText(GameUtils.getField(foundationData, 8) + "\n", "#a6001a", 0.9F);
            SpannableString spannableString7 = GameUtils.styledText(getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9F);
            SpannableString spannableString8 = GameUtils.styledText(getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9F);
            SpannableString spannableString9 = GameUtils.styledText(GameUtils.getField(foundationData, 9), "#00477e", 0.9F);
            SpannableString spannableString10 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_yok), "#a6001a", 0.9F);

            // A value other than these four leaves the screen as it was. A null code throws and
            // lands in the catch below.
            switch (seciliAlliance) {
                case "YOK":
                    setButtonGroupState(false);
                    setNavigationButtons(false, false, true);
                    setInfoText(false, foundationData);
                    detailText.setText(TextUtils.concat(spannableString10));
                    loadImage(R.drawable.atlas_alt);
                    break;
                case "NATO":
                    setButtonGroupState(true);
                    setNavigationButtons(true, true, false);
                    setInfoText(true, foundationData);
                    detailText.setText(TextUtils.concat(spannableString2, spannableString7));
                    actionButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));
                    loadImage(R.drawable.rees_birlik_nato);
                    break;
                case "SCO":
                    setButtonGroupState(true);
                    setNavigationButtons(true, true, false);
                    setInfoText(true, foundationData);
                    detailText.setText(TextUtils.concat(spannableString3, spannableString8));
                    actionButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));
                    loadImage(R.drawable.rees_birlik_sangay);
                    break;
                case "OZEL":
                    setButtonGroupState(true);
                    setNavigationButtons(true, true, false);
                    setInfoText(true, foundationData);
                    detailText.setText(TextUtils.concat(spannableString4, spannableString9));
                    actionButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat2)));
                    // getIdentifier returns 0 when no drawable has that name.
                    loadImage(getResources().getIdentifier("rees_birlik_edit" + GameUtils.getField(foundationData, 10), "drawable", getPackageName()));
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            try {
                GameUtils.logError(e.getMessage());
            } catch (Exception e2) {
                GameUtils.logError(e2.getMessage());
            }
        }
    }

    private void showBankDialog() {
        try {
            // Index i of this array belongs to button i and to chooseOptioni, so the three must
            // stay in the same order.
            final String[] amounts = {"10000000", "30000000", "50000000", "70000000", "100000000"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_banka);
            dialog.setCancelable(true);
            // If the dialog has no window, this throws, the outer catch logs it, and the dialog is
            // never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView custom2 = (TextView) dialog.findViewById(R.id.custom_kuru_banka45189_ust);
            Button[] buttons = new Button[]{
                (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn1),
                (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn2),
                (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn3),
                (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn4),
                (Button) dialog.findViewById(R.id.custom_kuru_banka45189_btn5)
            };

            try {
                SpannableString spannableString2 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_banka_u1) + "\n", "#000000", Float.valueOf(0.9f));
                SpannableString spannableString3 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_banka_u2) + "\n", "#000000", Float.valueOf(0.9f));
                SpannableString spannableString4 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_banka_u3), "#000000", Float.valueOf(0.9f));
                custom2.setText(TextUtils.concat(spannableString2, spannableString3, spannableString4));

                SpannableString span1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_banka_aktar1) + "\n", "#000000", 0.9F);
                SpannableString span2 = GameUtils.styledText(GameUtils.formatNumber(amounts[0]) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString span3 = GameUtils.styledText(GameUtils.formatNumber(amounts[1]) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString span4 = GameUtils.styledText(GameUtils.formatNumber(amounts[2]) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString span5 = GameUtils.styledText(GameUtils.formatNumber(amounts[3]) + " " + currencySymbol, "#a6001a", 0.9F);
                SpannableString span6 = GameUtils.styledText(GameUtils.formatNumber(amounts[4]) + " " + currencySymbol, "#a6001a", 0.9F);

                buttons[0].setText(TextUtils.concat(span1, span2));
                buttons[1].setText(TextUtils.concat(span1, span3));
                buttons[2].setText(TextUtils.concat(span1, span4));
                buttons[3].setText(TextUtils.concat(span1, span5));
                buttons[4].setText(TextUtils.concat(span1, span6));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Buton listener'larını diziden atıyoruz
            buttons[0].setOnClickListener((v) -> { chooseOption0(amounts, dialog, v); });
            buttons[1].setOnClickListener((v) -> { chooseOption1(amounts, dialog, v); });
            buttons[2].setOnClickListener((v) -> { chooseOption2(amounts, dialog, v); });
            buttons[3].setOnClickListener((v) -> { chooseOption3(amounts, dialog, v); });
            buttons[4].setOnClickListener((v) -> { chooseOption4(amounts, dialog, v); });

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
