/*
 * Game screen activity whose handlers show dialogs, open other screens and roll random game
 * events, all reading and writing the private preferences file "dat7756396242", where countries 1
 * to 100 are stored as field records under keys "oyunULKE" plus the number. Button handlers share
 * one static timestamp, son_tiklanma, so a tap accepted by any handler blocks taps on every other
 * handler for that handler's window. Dialog builders wire their buttons with lambdas to private
 * handlers, which usually dismiss the dialog first and then launch a screen by class name through
 * GameUtils.openActivity. Random events draw from GameUtils.randomInt and show a popup only when
 * several thresholds all pass. Each method catches its own exceptions and passes the message to
 * GameUtils.logError, so a bad record or missing view is logged and the screen stays open.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Game screen activity; the stage counter and the static tap timestamp are the state its handlers
 * share.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Time of the last accepted tap in SystemClock.elapsedRealtime milliseconds; static, so it is
     * shared by every handler and every instance of this activity, and it starts at 0, so the
     * first tap made more than a window's length after boot passes.
     */
    private static long son_tiklanma;

    public TextView para;
    public TextView rozetler;
    public Button btn_devam;

    /**
     * Game phase, starting at 1, read and written through the static getPhase and setPhase
     * helpers.
     */
    private int stage = 1;

    private RewardedAd rodul;

    /**
     * Throttled handler that ignores the tap if fewer than 640 ms have passed since the last tap
     * accepted by any handler; otherwise it closes the given dialog and opens Activity_ordu_genel
     * by class name.
     */
    private void openGeneralStaff(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            // Example: last accepted tap at 10,000 ms and now 10,500 ms gives 500 < 640, so the
            // tap is dropped; at 10,700 ms it passes.
            if (simdi - son_tiklanma < 640) {
                return;
            }
            // The timestamp is stored before any work is done, so a second tap during the dismiss
            // and launch falls inside the window and is dropped.
            son_tiklanma = SystemClock.elapsedRealtime();

            // Dismiss runs first, so the dialog is already closed even if the launch throws and is
            // only logged.
            paak.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_ordu_genel");

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds a support email whose subject joins a localized string, a fixed product label and a
     * bracketed tag chosen by license state, and starts it through a chooser. Its throttle window
     * is 550 ms, shorter than the 640 ms used by the screen-opening handlers.
     */
    private void sendSupportEmail(View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 550) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            // One-element recipient array, attached later as EXTRA_EMAIL.
            String emailAdresleri[] = new String[1];
            emailAdresleri[0] = "contact@developer.example";
            Intent emailAttir = new Intent(Intent.ACTION_SEND);

            String konu;
            // Any license value other than "PREMIUM" gets the second tag; equals is called on the
            // element, so a null element throws and ends in the catch.
            if (GameUtils.licenseState[0].equals("PREMIUM")) {
                konu = getResources().getString(R.string.hata_istek1) + " " + "v27 North America LITE" + " [641729]";
            } else {
                konu = getResources().getString(R.string.hata_istek1) + " " + "v27 North America LITE" + " [F9Y5A6]";
            }

            emailAttir.setType("plain/text");
            emailAttir.putExtra(Intent.EXTRA_SUBJECT, konu);
            emailAttir.putExtra(Intent.EXTRA_TEXT, "");

            // cıkan secim penceresi icin
            startActivity(Intent.createChooser(emailAttir, "E-mail"));
            // alici adresiyle
            emailAttir.putExtra(android.content.Intent.EXTRA_EMAIL, emailAdresleri);
            startActivity(emailAttir);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the full-screen unit dialog, which has no title, can be cancelled and has a
     * transparent window background; its spinner is first filled by setupCountrySpinner with the
     * "BUTUN" key. Four filter buttons re-run the fill through applyAllFilter or refreshStatusOne,
     * Two or Three on the same views. The info button shows map stats, and the last two buttons
     * open the country map or close the dialog.
     */
    private void showUnitDialog() {
        try {
            // dialog hazirliyoruz
            Dialog paak = new Dialog(this, R.style.Tema_Tam_Ekran);
            // requestWindowFeature has to run before setContentView, because Android throws once
            // content has been added.
            paak.requestWindowFeature(Window.FEATURE_NO_TITLE);
            paak.setContentView(R.layout.popup_harekat_main);
            paak.setCancelable(true);
            // requireNonNull makes a null window throw here, and the catch logs it before the
            // dialog is shown.
            Objects.requireNonNull(paak.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final ImageButton btn_bilgi = paak.findViewById(R.id.birim417522567_btn_bilgi);
            final ImageButton btn_bilgi_sadece0 = paak.findViewById(R.id.birim417522567_btn_sadece0);
            final ImageButton btn_bilgi_sadece1 = paak.findViewById(R.id.birim417522567_btn_sadece1);
            final ImageButton btn_bilgi_sadece2 = paak.findViewById(R.id.birim417522567_btn_sadece2);
            final ImageButton btn_bilgi_sadece3 = paak.findViewById(R.id.birim417522567_btn_sadece3);
            final ImageButton btn_sample = paak.findViewById(R.id.birim417522567_btn_kapat);
            final ImageButton btn_exit = paak.findViewById(R.id.birim417522567_btn_git);

            final TextView birim417522567_label = paak.findViewById(R.id.birim417522567_label);
            final TextView birim417522567_alt = paak.findViewById(R.id.birim417522567_alt);
            final ImageView birim417522567_foto = paak.findViewById(R.id.birim417522567_foto);
            final Spinner birim47522567_spin = paak.findViewById(R.id.birim417522567_spin);
            final LinearLayout birim417522567_son_out = paak.findViewById(R.id.birim417522567_son_out);

            // The same seven views go to the initial fill and to every filter handler, so each
            // handler can rebuild the spinner, labels, photo, layout and go button in place.
            setupCountrySpinner(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, "BUTUN");

            /************ TIKLAMALAR *************/
            btn_bilgi.setOnClickListener(iccho -> showMapStats(iccho));
            btn_bilgi_sadece0.setOnClickListener(iccho -> applyAllFilter(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_bilgi_sadece1.setOnClickListener(iccho -> refreshStatusOne(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_bilgi_sadece2.setOnClickListener(iccho -> refreshStatusTwo(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_bilgi_sadece3.setOnClickListener(iccho -> refreshStatusThree(birim47522567_spin, birim417522567_label, birim417522567_alt, birim417522567_foto, birim417522567_son_out, btn_exit, iccho));
            btn_exit.setOnClickListener(iccho -> openCountryMap(paak, iccho));
            btn_sample.setOnClickListener(iccho -> dismissDialog3(paak, iccho));

            paak.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs a group turn step in three independent try blocks, so a failure in one does not stop
     * the next. It assigns five random problems to AI countries in the player's group, sometimes
     * rerolls the first field of two group detail records, and settles a pending entry in a
     * foundation record. It then shows the attack popup.
     */
    private void refreshOrganizationData() {
        try {
            // isimler icin
            List<String> acil_yard = new ArrayList<>();

            // Every method in this class uses this same preferences file.
            SharedPreferences pref = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // Defaults to "YOK" when unset; that value is not among the three group names accepted
            // below, so no problems are assigned.
            String oyuncuKurulus = pref.getString("oyuncu_kurulus", "YOK");

            // oyuncunun kurulusundaki yapay zeka devletleri
            for (int hedef = 1; hedef <= 100; hedef++) {

                // Scans the fixed range 1 to 100 of stored country records.
                String oku = pref.getString("oyunULKE" + hedef, "");
                String devlet = GameUtils.getField(oku, 0);
                String kurulus = GameUtils.getField(oku, 1);
                String yapayzeka = GameUtils.getField(oku, 10);

                // Collects field 0, the name, of each country whose field 10 is "YAPAYZEKA" and
                // whose field 1 equals the player's stored group.
                if (yapayzeka.equals("YAPAYZEKA") && kurulus.equals(oyuncuKurulus)) {
                    acil_yard.add(devlet);
                }
            }

            // listeyi karistir
            Collections.shuffle(acil_yard);

            try {
                // Only the group values NATO, SCO and OZEL get problems; any other value skips the
                // block.
                if (oyuncuKurulus.equals("NATO") || oyuncuKurulus.equals("SCO") || oyuncuKurulus.equals("OZEL")) {

                    // Guards against an empty list, where the index range 0 to size - 1 would be 0
                    // to -1. Each of slots 1 to 5 draws its own index, so one country can fill
                    // several slots; a one-country list sends that country to all five.
                    if (acil_yard.size() > 0) {
                        // listeden devlet al
                        int veremeyeceginiz = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan1 = acil_yard.get(veremeyeceginiz);
                        // updateRandomProblem receives the slot number first, then the chosen
                        // country name.
                        updateRandomProblem(1, randomAtanan1);

                        // listeden devlet al
                        int veremeyeceginiz2 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan2 = acil_yard.get(veremeyeceginiz2);
                        updateRandomProblem(2, randomAtanan2);

                        // listeden devlet al
                        int veremeyeceginiz3 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan3 = acil_yard.get(veremeyeceginiz3);
                        updateRandomProblem(3, randomAtanan3);

                        // listeden devlet al
                        int veremeyeceginiz4 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan4 = acil_yard.get(veremeyeceginiz4);
                        updateRandomProblem(4, randomAtanan4);

                        // listeden devlet al
                        int veremeyeceginiz5 = GameUtils.randomInt(0, acil_yard.size() - 1);
                        String randomAtanan5 = acil_yard.get(veremeyeceginiz5);
                        updateRandomProblem(5, randomAtanan5);
                    }
                }
            } catch (Exception esps) {
                GameUtils.logError(esps.getMessage());
            }

            /*************** KURULUS LIDERLIK ART *****************/
            try {
                // Passes only for draws 77 to 100 out of 1 to 100.
                if (GameUtils.randomInt(1, 100) > 76) {
                    // The defaults are zeroed '#'-separated records with dash-separated sub lists,
                    // so a fresh game still has a field 0 to replace.
                    String sarti2_detay1 = pref.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                    String sarti2_detay2 = pref.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                    // ilk alana 11-32 arasi iki ayri rastgele deger
                    String gecici = GameUtils.replaceField(sarti2_detay1, "#", 0, String.valueOf(GameUtils.randomInt(11, 32)));
                    String gecici2 = GameUtils.replaceField(sarti2_detay2, "#", 0, String.valueOf(GameUtils.randomInt(11, 32)));

                    // simdi kaydedelim
                    saveSetting("kurulus_detay1", gecici);
                    saveSetting("kurulus_detay2", gecici2);
                }
            } catch (Exception e7) {
                GameUtils.logError(e7.getMessage());
            }

            try {
                Activity_kurulus_ekran aglamai = new Activity_kurulus_ekran();
                // Detail 0 is used below as the preferences key and detail 1 as the record saved
                // under it.
                String sa = aglamai.getFoundationDetail(this, 0);
                String na = aglamai.getFoundationDetail(this, 1);

                String kada = GameUtils.getField(na, 6);
                String radi = GameUtils.getField(na, 7);

                // Field 6 set to "1" marks a pending entry whose reference sits in field 7. If
                // resolveName returns "0", both fields are reset to "0"; otherwise field 7 is
                // overwritten with the resolved name and field 6 stays "1".
                if (kada.equals("1")) {

                    String isim = GameUtils.resolveName(radi);

                    String sonuc;
                    if (isim.equals("0")) {
                        String sonuc0 = GameUtils.replaceField(na, "#", 6, "0");
                        sonuc = GameUtils.replaceField(sonuc0, "#", 7, "0");
                    } else {
                        sonuc = GameUtils.replaceField(na, "#", 7, isim);
                    }

                    // Writes the updated record back under the key from detail 0; nothing is saved
                    // when field 6 is not "1".
                    saveSetting(sa, sonuc);
                }

            } catch (Exception esps) {
                GameUtils.logError(esps.getMessage());
            }

            // göster
            showAttackPopup();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same 640 ms throttle and dismiss-then-launch order as openGeneralStaff, opening
     * Activity_seferberlik.
     */
    private void openMobilization(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 640) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            paak.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_seferberlik");

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Redeems a typed bonus code once. It rejects empty input and codes already in the stored
     * "bedava_kod" list, then hashes and encodes the input and compares the result with ten fixed
     * digests, each mapped to an amount. A match hands the dialog, code and amount to
     * applyDealReward and returns; anything else shows an error toast.
     */
    private void redeemCode(final EditText btn_bonuskod, final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            // Uses the longest window in this class, 1100 ms, so repeated submits cannot redeem in
            // quick succession.
            if (simdi - son_tiklanma < 1100) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            String eklemeJAVA = btn_bonuskod.getText().toString();

            String paket;

            // bakalım
            if (eklemeJAVA.length() > 0) {
                // daha once kullanilan kodlar
                SharedPreferences eskis = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                // Used codes are stored joined by '-', with default "0"; "0-ABC" splits into ["0",
                // "ABC"], and an exact match with any element marks the input as already used.
                String[] deha8 = eskis.getString("bedava_kod", "0").split("-");
                // The list serves only as a found flag and is non-empty when at least one stored
                // code matches.
                List<String> denemj8 = new ArrayList<>();
                for (String edha : deha8) {
                    if (edha.equals(eklemeJAVA)) {
                        denemj8.add("HATA");
                    }
                }

                // tek kullanım olsun
                if (denemj8.size() == 0) {

                    String miktar = null;
                    // Each branch recomputes the digest of the input and compares it with one
                    // fixed encoded string; the first equal one sets an amount between 50,000,000
                    // and 400,000,000.
                    if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("T1RQdFE3R0NNYWVEWkJuS0RQTGtuQT09")) {
                        miktar = "50000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("V2pPeTlBcVVkTHR2TkMzWnpoamNnQT09")) {
                        miktar = "60000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("bVZWdngwdXpwZ2tvclNwY21hSklKZz09")) {
                        miktar = "80000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("bzhNSzdrV0RRb2ZON2w4amJCWW9qQT09")) {
                        miktar = "100000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("alZkMGVtOGtWaTNMa0ZoeGxIOVZhdz09")) {
                        miktar = "150000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("ZHBhTXNmTFpvRk1jaDY3MWh3UEVDQT09")) {
                        miktar = "200000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("alM0WVlydnpQNUpZUDBxOTl1TTNRZz09")) {
                        miktar = "250000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("VGVvU29wQUFIaEVudjFaUWZxcWhuUT09")) {
                        miktar = "300000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("NnZDMWJGNVNSems3MWZReStPeHZkZz09")) {
                        miktar = "350000000";
                    } else if (CodeHasher.encode(CodeHasher.hash(eklemeJAVA)).equals("R2hnbkhjV056WmZhUGJibWt0b0lQZz09")) {
                        miktar = "400000000";
                    }

                    // The early return skips the error toast after a successful match.
                    if (miktar != null) {
                        applyDealReward(paak, eklemeJAVA, miktar);
                        return;
                    }

                    // Unknown codes and reused codes show the same kod_kullan4 message, so the
                    // player cannot tell them apart.
                    paket = getResources().getString(R.string.kod_kullan4);
                } else {
                    paket = getResources().getString(R.string.kod_kullan4);
                }
            } else {
                // Empty input gets its own length message instead.
                paket = getResources().getString(R.string.bedava_kod_uzunluk);
            }

            // gecersiz kod icin hata mesaji
            showToast(paket, R.drawable.resim_hata);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rolls a rare event for one random country. It continues only for draws 92 to 100, picks a
     * country number from 1 to 100 and, if that country's field 10 is "YAPAYZEKA", picks a confirm
     * dialog or a level-result dialog of type 1 to 4. The choice depends on further draws, the
     * country's field 17 state, its field 13 value and the first field of "patent_durum".
     */
    private void rollRandomEvent() {
        try {
            int seed = GameUtils.randomInt(1, 100);

            if (seed > 91) {

                int kur1 = GameUtils.randomInt(1, 100);
                SharedPreferences pref_kur1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                final String ka = "oyunULKE";
                final String ve = String.valueOf(kur1);
                final String okunan = ka + ve;

                // Field 0 is the name passed to the dialogs, field 10 the control flag, field 13 a
                // number compared with 40 and 45, and field 17 a DURUM state.
                String ozelliklerimiz = pref_kur1.getString(okunan, "");

                String kurulus1 = GameUtils.getField(ozelliklerimiz, 0);
                String kurulus2 = GameUtils.getField(ozelliklerimiz, 10);
                String kurulus3 = GameUtils.getField(ozelliklerimiz, 13);
                String durum = GameUtils.getField(ozelliklerimiz, 17);

                String patent_durum = pref_kur1.getString("patent_durum", "0#0#0#0");
                // The first field of "patent_durum", default "0", gates result type 4 below when
                // it is above 6.
                String halk_memnuniyeti = GameUtils.getField(patent_durum, 0);

                // sadece yapayzekaya ozel olsun
                if (kurulus2.equals("YAPAYZEKA")) {

                    int durulmasi1 = GameUtils.randomInt(1, 100);

                    // A second roll of 61 to 100 leads to a third roll. A third roll of 56 to 100
                    // opens the confirm dialog only for DURUM3 with field 13 above 40; a third
                    // roll of 1 to 55 opens result type 1 for DURUM1 or DURUM2 with field 13 above
                    // 45. Example: rolls of 70 and 30, DURUM2 and field 13 = 50 give type 1.
                    if (durulmasi1 > 60) {
                        int durulmasi_ = GameUtils.randomInt(1, 100);
                        if (durulmasi_ > 55) {
                            // parseInt runs only after the state matches, because &&
                            // short-circuits; a non-numeric field 13 then throws and the catch
                            // logs it.
                            if (durum.equals("DURUM3") && Integer.parseInt(kurulus3)>40 ) {
                                // popup dialog ac
                                showConfirmDialog(kur1, kurulus1);
                            }
                        } else {
                            if ((durum.equals("DURUM1") || durum.equals("DURUM2")) && Integer.parseInt(kurulus3)>45 ) {
                                // popup dialog ac
                                showLevelResultDialog(kur1, kurulus1, kurulus3, halk_memnuniyeti, 1);
                            }
                        }
                    } else {
                        // A second roll of 1 to 60 needs DURUM1 or DURUM2. A further roll above 50
                        // gives type 4 only when the patent_durum value exceeds 6; a roll of 50 or
                        // less gives type 2 or 3 at random.
                        if (durum.equals("DURUM1") || durum.equals("DURUM2")) {

                            int durulmasi2 = GameUtils.randomInt(1, 100);
                            if (durulmasi2 > 50) {
                                if (Integer.parseInt(halk_memnuniyeti) > 6) {
                                    // popup dialog ac
                                    showLevelResultDialog(kur1, kurulus1, kurulus3, halk_memnuniyeti, 4);
                                }
                            } else {
                                // popup dialog ac
                                showLevelResultDialog(kur1, kurulus1, kurulus3, halk_memnuniyeti, GameUtils.randomInt(2, 3));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static accessor that takes the instance explicitly and returns its stage field.
     */
    public static int getPhase(final Activity_oyun_ekran inst) {
        return inst.stage;
    }

    /**
     * Turns a day count into coloured text. Zero or less shows the ready string in #004d33, a
     * positive count shows the number plus sadece_gun in #a6001a, and non-numeric text falls back
     * to the red form with the raw text. Example: "3" gives "3 " plus sadece_gun, and "-2" gives
     * maden_hazir.
     */
    private SpannableString formatDaysLeft(String aye) {
        try {
            int gun = Integer.parseInt(aye);
            if (gun <= 0) {
                return GameUtils.coloredText(getResources().getString(R.string.maden_hazir), "#004d33", 0.9f);
            } else {
                return GameUtils.coloredText(aye + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
            }
        } catch (Exception e) {
            return GameUtils.coloredText(aye + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
        }
    }

    /**
     * Same 640 ms throttle and dismiss-then-launch order as openGeneralStaff, opening
     * Activity_bilim.
     */
    private void openScience(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 640) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            // direkt bilim ekranına gidelim
            paak.dismiss();
            GameUtils.openActivity(this, getPackageName(), "Activity_bilim");

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Checkbox listener adapter that ignores which box changed and its new state, and recomputes
     * from all ten boxes and the price array through updateTotalCost.
     */
    private void onCheckBoxChanged(final CheckBox chk_binek, final CheckBox chk_lojistik, final CheckBox chk_zirh, final CheckBox chk_kamyon, final CheckBox chk_asker, final CheckBox chk_okcoba, final CheckBox chk_roket, final CheckBox chk_torpil, final CheckBox chk_avci, final CheckBox chk_bombaci, final Button btn_yap, final int[] ucretler, CompoundButton goer, boolean isOn) {
        updateTotalCost(chk_binek, chk_lojistik, chk_zirh, chk_kamyon, chk_asker, chk_okcoba, chk_roket, chk_torpil, chk_avci, chk_bombaci, btn_yap, ucretler);
    }

    /**
     * Works in two phases. First it exits for draws 1 to 82, collects qualifying AI countries and
     * picks one. Only with a chosen country does the second phase build a dialog that cannot be
     * cancelled, showing the country's border image, a request picture, texts, a random leadership
     * bonus and a price, with three buttons wired to purchase, dismiss or reset handlers.
     */
    private void showPuppetDialog() {
        // Assigned only inside the first try; every other path there returns, so it is set before
        // the second try uses it.
        int kur2;

        try {
            if (GameUtils.randomInt(1, 100) <= 82) {
                return;
            }

            List<Integer> rand1 = new ArrayList<>();
            SharedPreferences hissesetim = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);

            for (int l = 1; l <= 100; l++) {

                String ozelliklerimiz = hissesetim.getString("oyunULKE" + l, "");

                // hangi devletin kukla olabilecegine bakalim
                final String ins82 = GameUtils.getField(ozelliklerimiz, 10);
                String stat82 = GameUtils.getField(ozelliklerimiz, 13);
                final String stat_5 = GameUtils.getField(ozelliklerimiz, 24);
                String stat_53 = GameUtils.getSubField(stat_5, 0);
                String stat_54 = GameUtils.getSubField(stat_5, 3);

                // A country qualifies when field 10 is "YAPAYZEKA", field 13 is not "100", sub
                // field 0 of field 24 is "1" and sub field 3 of field 24 is below 100; a
                // non-numeric sub field 3 throws and ends the method in the catch.
                if (ins82.equals("YAPAYZEKA") && !stat82.equals("100") && stat_53.equals("1") && Integer.parseInt(stat_54) < 100) {
                    rand1.add(l);
                }
            }

            // listeden random devlet çekelim
            if (rand1.size() > 0) {
                // The draw is 1-based, hence the -1: with candidates [7, 42], a draw of 2 picks
                // country 42.
                int durulmasi = GameUtils.randomInt(1, rand1.size());
                kur2 = rand1.get(durulmasi - 1);
            } else {
                return;
            }
        } catch(Exception e82){
            GameUtils.logError(e82.getMessage());
            return;
        }

        try {

            // dialog hazirliyoruz
            Dialog paak = new Dialog(this, R.style.Tema_Tam_Ekran);
            paak.requestWindowFeature(Window.FEATURE_NO_TITLE);
            paak.setContentView(R.layout.custom_kukla_devlet2);
            // Because it cannot be cancelled, back press and outside taps do not close it, so one
            // of the three buttons has to be used.
            paak.setCancelable(false);

            final ImageView xml_kukla_ebbz_foto_devlet = paak.findViewById(R.id.xml_puppet_ebbz_pp_devlet);
            final ImageView xml_kukla_ebbz_foto_gorsel = paak.findViewById(R.id.xml_puppet_ebbz_pp_talep);
            final TextView xml_kukla_ebbz_ust = paak.findViewById(R.id.xml_puppet_ebbz_ust);
            final TextView xml_kukla_ebbz_detay = paak.findViewById(R.id.xml_puppet_ebbz_detay);

            final Button btn_kaybet = paak.findViewById(R.id.xml_puppet_ebbz_kabul);
            final Button btn_kazan = paak.findViewById(R.id.xml_puppet_ebbz_red);
            final Button btn_dural = paak.findViewById(R.id.xml_puppet_ebbz_son);

            // puppet!
            SharedPreferences hissesetim = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String sembolbube = hissesetim.getString("oyuncu_sembol", "@");
            String stat = hissesetim.getString("oyunULKE" + kur2, "");
            String ulkead = GameUtils.getField(stat, 0);
            String ince = GameUtils.getField(stat, 6);
            String stat_5 = GameUtils.getField(stat, 24);
            String stat_52 = GameUtils.getSubField(stat_5, 2);
            String stat_53 = GameUtils.getSubField(stat_5, 3);
            // The bonus of 2 to 7 and the price of 1,900,000 to 11,400,000 are drawn once here and
            // captured by the accept lambda, so the numbers shown are the ones passed to
            // purchaseCountryBuilding.
            int ek_liderlik = GameUtils.randomInt(2, 7);
            int ara_agirlik = GameUtils.randomInt(1900000, 11400000);

            try {
                // getIdentifier finds drawables by a name built from field 6 and sub field 2 and
                // returns 0 when the name is unknown; resim_hata is set as Glide's error image for
                // failed loads.
                int imageResource = getResources().getIdentifier("border_hd_" + ince, "drawable", getPackageName());
                Glide.with(this).load(imageResource).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(xml_kukla_ebbz_foto_devlet);

                String eski_gorsel = "puppet_res" + stat_52;
                int imageResource2 = getResources().getIdentifier(eski_gorsel, "drawable", getPackageName());
                Glide.with(this).load(imageResource2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(xml_kukla_ebbz_foto_gorsel);

            } catch(Exception e){
                GameUtils.logError(e.getMessage());
            }

            try {
                // Sub field 2 of field 24 indexes these two-element arrays, so only "0" or "1"
                // work; any other value throws inside this try and leaves the texts unset while
                // the dialog still shows.
                String[] sorular_ = {getResources().getString(R.string.kukla_soru0), getResources().getString(R.string.kukla_soru1)};
                String[] uzun_ = {"✯✯ " + getResources().getString(R.string.kukla_hd_na1) + " ✯✯", "✯ " + getResources().getString(R.string.kukla_hd_na2) + " ✯"};
                SpannableString stringSoru = GameUtils.coloredText(ulkead + " (%" + stat_53 + ")", "#FFBEBFC0", 1.2f);
                SpannableString stringSoru2 = GameUtils.coloredText(sorular_[Integer.parseInt(stat_52)], "#a6001a", 1f);
                SpannableString uzun = GameUtils.coloredText(uzun_[Integer.parseInt(stat_52)], "#ee9600", 1f);
                SpannableString etki = GameUtils.coloredText(getResources().getString(R.string.kukla_yuzde) + "+ " + ek_liderlik, "#317f43", 1f);
                SpannableString ara_a = GameUtils.coloredText(getResources().getString(R.string.kukla_istenen) + GameUtils.formatNumber(String.valueOf(ara_agirlik)) + " " + sembolbube, "#00477e", 1f);
                xml_kukla_ebbz_ust.setText(TextUtils.concat(stringSoru, "\n", uzun));
                xml_kukla_ebbz_detay.setText(TextUtils.concat(stringSoru2, "\n", etki, "\n\n", ara_a));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            int finalKur2 = kur2;
            btn_kaybet.setOnClickListener(eb -> purchaseCountryBuilding(finalKur2, ara_agirlik, ek_liderlik, paak, eb));
            btn_kazan.setOnClickListener(eb -> dismissThrottled(paak, eb));
            btn_dural.setOnClickListener(eb -> onResetCountryClick(finalKur2, paak, eb));

            // göster
            paak.show();

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes the stage and returns the value written.
     */
    public static int setPhase(final Activity_oyun_ekran inst, int stage) {
        inst.stage = stage;
        return stage;
    }

    /**
     * Premium players get Activity_spor after the dialog closes; others get a PremiumPrompt over
     * the still-open dialog. Both paths return on success, and only an exception from that step
     * falls through to log its message.
     */
    private void openSports(final Dialog paak, View view) {
        try {
            // tıklanmayı sınırlayalım
            long simdi = SystemClock.elapsedRealtime();
            if (simdi - son_tiklanma < 640) {
                return;
            }
            son_tiklanma = SystemClock.elapsedRealtime();

            String hata;
            if (GameUtils.licenseState[0].equals("PREMIUM")) {
                try {
                    paak.dismiss();
                    GameUtils.openActivity(this, getPackageName(), "Activity_spor");
                    return;
                } catch (Exception e) {
                    hata = e.getMessage();
                }
            } else {
                // premium degilse uyari goster
                try {
                    new PremiumPrompt(this, getResources()).show();
                    return;
                } catch (Exception e) {
                    hata = e.getMessage();
                }
            }
            GameUtils.logError(hata);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Same adapter as onCheckBoxChanged, with the boxes named by position; it ignores the changed
     * box and its state and recomputes from all ten.
     */
    private void onCheckBoxToggled(final CheckBox chk1, final CheckBox chk2, final CheckBox chk3, final CheckBox chk4, final CheckBox chk5, final CheckBox chk6, final CheckBox chk7, final CheckBox chk8, final CheckBox chk9, final CheckBox chk10, final Button btn_yap, final int[] ucretler, CompoundButton goer, boolean isOn) {
        updateTotalCost(chk1, chk2, chk3, chk4, chk5, chk6, chk7, chk8, chk9, chk10, btn_yap, ucretler);
    }
}
