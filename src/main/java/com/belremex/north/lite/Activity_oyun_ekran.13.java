/*
 * Runs the event checks of a game screen and the dialog and spinner handlers that sit on top of
 * them. The ordu_seferberlik, meclis, ortak and oyunULKE checks each follow the same path: read
 * string records from the private preferences file, parse numbers out of them, change them, and
 * write them back through xGlobalAyarKaydet. Some checks also post a notice through
 * xGazeteBildirimEkle. The dialog handlers share one static click timestamp to drop rapid repeat
 * taps, and they branch on whether Util.urunDurumlari[0] is "PREMIUM". Each method catches its own
 * exceptions and passes them to Util.xHataBildir, so a bad record skips that step rather than
 * stopping the screen.
 */
package com.belremex.north.lite;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * State used by these methods lives in the private preferences file dat7756396242 as '#'-separated
 * strings, some with '-'-separated sub-fields; every numeric change parses the value, computes,
 * and writes it back as a string.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shared by all three dialog handlers and, being static, by every instance of this activity. A
     * tap that comes within the handler's window of the last accepted tap is ignored, and an
     * ignored tap leaves the stamp unchanged.
     */
    private static long sonTiklamaZamani =0; // çift click engelleme
    private com.google.android.gms.ads.rewarded.c_2 rewardedReklam;
    public TextView baslikText;
    public TextView bilgiText;
    public Button islemButon;

    /**
     * Passes the tap to temasKur with a fixed third argument of 13, unless it falls within 400 ms
     * of the last accepted tap; the view argument is not read.
     */
    private void temasKurmaOlayi(Dialog dialog, int olay, View view){
        try {
            // Example: if the last tap was accepted at 10,000 ms, a tap at 10,300 ms returns here,
            // while a tap at 10,450 ms is accepted and becomes the new stamp.
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 400){ // çift click engelleme
                return;
            }else { sonTiklamaZamani = SystemClock.elapsedRealtime(); } // çift click engelleme

            temasKur(dialog, olay, 13);
        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
    }
    /**
     * Uses the longer 640 ms window. A PREMIUM product state closes the dialog; any other state
     * leaves it open and shows a ReklamDialog instead.
     */
    private void dialogKapatimi(Dialog dialog, View view){
        try {
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 640){ // çift click engelleme
                return;
            }else { sonTiklamaZamani = SystemClock.elapsedRealtime(); } // çift click engelleme

            // equals is called on the array element, so Util.urunDurumlari[0] must be non-null; a
            // null would throw here and be reported by the outer catch.
            if (Util.urunDurumlari[0].equals("PREMIUM")){
                try {
                    dialog.dismiss();
                } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
            }else {
                try {
                    // Each non-premium tap builds a fresh ReklamDialog bound to this activity and
                    // its resources.
                    ReklamDialog reklamDialog = new ReklamDialog(Activity_oyun_ekran.this, getResources());
                    reklamDialog.goster();
                } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); } // Reklama Geçecek
            }
        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }

    }
    /**
     * Same gate and 640 ms window as dialogKapatimi, but after dismissing, the premium branch also
     * calls Util.premiumSayfasi with this package name and the tag Activity_insaat.
     */
    private void koylereGorselPaket(Dialog dialog, View view){
        try {
            if (SystemClock.elapsedRealtime() - sonTiklamaZamani < 640){ // çift click engelleme
                return;
            }else { sonTiklamaZamani = SystemClock.elapsedRealtime(); } // çift click engelleme

            if (Util.urunDurumlari[0].equals("PREMIUM")){
                try {
                    dialog.dismiss();
                    Util.premiumSayfasi(this,getPackageName(),"Activity_insaat");
                } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
            }else {
                try {
                    ReklamDialog reklamDialog = new ReklamDialog(Activity_oyun_ekran.this, getResources());
                    reklamDialog.goster();
                } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); } // Reklama Geçecek
            }
        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }

    }

    /**
     * Acts only when field 0 of ordu_seferberlik is "1". The counter in field 1 is passed through
     * Util.xCikarDegisim, and the result decides between ending and continuing.
     */
    private void koyOrduEventleriKontrol(){
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String oyuncu_toplam_para = sp.getString("oyuncu_toplam_para", "0");
            String oyuncu_genel_memnuniyet = sp.getString("oyuncu_mutluluk", "0");

            // The default "0#0#0#0" has status 0, so a missing record does nothing.
            String dizi1 = sp.getString("ordu_seferberlik", "0#0#0#0");

            String seferberlik_durum = Util.xBol(dizi1,0);
            String sayac = Util.xBol(dizi1,1);
            String yapayzeka_para = Util.xBol(dizi1,2);
            String yapayzeka_mutluluk = Util.xBol(dizi1,3);


            if (seferberlik_durum.equals("1")){
                // Only the returned string is used: exactly "0" ends the state, and any other
                // value is written back as the new counter.
                String sonuc = Util.xCikarDegisim(sayac);
                if (sonuc.equals("0")){
                    // Seferberlik Sona Ermiş, Gerekli Temizlikler Ve Gazete Duyurusu Yapılacak
                    xGlobalAyarKaydet("ordu_seferberlik", "0#0#0#0");
                    // Ending also writes sys_izin_sefer as "30" besides resetting the record, then
                    // posts a notice.
                    xGlobalAyarKaydet("sys_izin_sefer", "30");
                    xGazeteBildirimEkle( R.drawable.savas_ekran_para, getResources().getString(R.string.sefer_gazete));

                }else {
                    // Seferberlik Devam Edecek, Para Eklenecek, Memnuniyet Düşülecek
                    oyuncu_toplam_para = String.valueOf(Long.parseLong(oyuncu_toplam_para)+Long.parseLong(yapayzeka_para));
                    // Example: money "1000" with field 2 "500" becomes "1500", and mutluluk "60"
                    // with field 3 "2" becomes "58". Both parses happen before any save, so a
                    // non-numeric value throws and nothing below is written.
                    oyuncu_genel_memnuniyet = String.valueOf(Long.parseLong(oyuncu_genel_memnuniyet)-Long.parseLong(yapayzeka_mutluluk));
                    // Kayıt
                    xGlobalAyarKaydet("ordu_seferberlik", Util.xDegistirString(dizi1,"#",1,sonuc));
                    xGlobalAyarKaydet( "oyuncu_toplam_para", oyuncu_toplam_para);
                    xGlobalAyarKaydet( "oyuncu_mutluluk", oyuncu_genel_memnuniyet);
                }
            }
        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
    }
    /**
     * Runs only while dunya_meclis is "1". In order, it runs a day-cycle check that may report and
     * reset, a chance increment of meclis_kontrol_yapayzeka, a wait countdown, and then the
     * meclis_kritik countdown that can start the end screen.
     */
    private void meclisMekanizmasiKontrol(){
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String meclis_kritik = sp.getString("meclis_kritik", "0");
            String meclis_kontrol_sistem = sp.getString("meclis_kontrol_sistem", "0#0#0");
            // All records are read once here and later steps work on these local copies, so
            // changes that meclisOylamaSonucBildir or meclisVeriSifirla_Yapayzeka make to the same
            // keys are not seen by the saves below.
            String meclis_kontrol_yapayzeka = sp.getString("meclis_kontrol_yapayzeka", "0#0#0#0");
            String dunya_meclis = sp.getString("dunya_meclis", "0");
            String dunya_tarih = sp.getString("dunya_tarih", "1");
            int sayi;

            if (dunya_meclis.equals("1")){
                // Reporting and resetting happen only when Util.xTarihGunDonguCek returns 0 for
                // the current dunya_tarih.
                if (Util.xTarihGunDonguCek(dunya_tarih) == 0){
                    meclisOylamaSonucBildir();
                    meclisVeriSifirla_Yapayzeka();
                }

                sayi = Util.xRastgeleSayi(1,100);
                // Only rolls of 95 or above add to the four fields; each field gets its own random
                // step with its own bounds.
                if (sayi >= 95){
                    int sayi1 = Util.xRastgeleSayi(3,10);
                    int sayi2 = Util.xRastgeleSayi(1,7);
                    int sayi3 = Util.xRastgeleSayi(1,9);
                    int sayi4 = Util.xRastgeleSayi(1,4);

                    // Bölme, Atamalar ve Eklemeler
                    String m1 = Util.xBol(meclis_kontrol_yapayzeka,0);
                    String m2 = Util.xBol(meclis_kontrol_yapayzeka,1);
                    String m3 = Util.xBol(meclis_kontrol_yapayzeka,2);
                    String m4 = Util.xBol(meclis_kontrol_yapayzeka,3);

                    // Toplama İşlemleri
                    m1 = String.valueOf(Long.parseLong(m1)+sayi1);
                    // Example: record "10#4#7#2" with steps 5, 3, 1 and 2 is saved as "15#7#8#4".
                    // A non-numeric field throws before the save and leaves the record as it was.
                    m2 = String.valueOf(Long.parseLong(m2)+sayi2);
                    m3 = String.valueOf(Long.parseLong(m3)+sayi3);
                    m4 = String.valueOf(Long.parseLong(m4)+sayi4);

                    // Kayıt
                    xGlobalAyarKaydet("meclis_kontrol_yapayzeka", m1+"#"+m2+"#"+m3+"#"+m4);
                }

                try { // Bekleme Süresi Düşürülecek
                    // Field 2 of meclis_kontrol_sistem counts down by one per call and stops at 0;
                    // for example "1#0#3" is saved as "1#0#2". Its own try keeps a bad value here
                    // from skipping the block below.
                    int sayi_yazdir = Integer.parseInt(Util.xBol(meclis_kontrol_sistem,2));
                    if (sayi_yazdir >0){
                        sayi_yazdir = sayi_yazdir-1;
                        xGlobalAyarKaydet("meclis_kontrol_sistem", Util.xDegistirString(meclis_kontrol_sistem,"#",2,String.valueOf(sayi_yazdir)));
                    }
                } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }

                try { // Oyuncunun Meclisteki Durumu Sıfırsa Kritik Sayaç İşlenir
                    // A non-zero field 0 returns from the whole method, not just this block, so
                    // the critical counter is touched only when that field is "0".
                    String oyuncu_meclisteki_durum = Util.xBol(meclis_kontrol_sistem,0); if (!oyuncu_meclisteki_durum.equals("0")){return;}
                    int meclis_kritik_sayi = Integer.parseInt(meclis_kritik);
                    // A meclis_kritik of zero or below starts Activity_oyun_son with son_durum1
                    // oyun_son_asker and son_durum2 YOK; the counter is left as it is on that
                    // path.
                    if (meclis_kritik_sayi<=0){
                        Intent geciris = new Intent(Activity_oyun_ekran.this, Activity_oyun_son.class);
                        geciris.putExtra("son_durum1","oyun_son_asker");
                        geciris.putExtra("son_durum2","YOK");
                        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                        // Activity_oyun_son in the task, and overridePendingTransition(0,0) drops
                        // the switch animation.
                        geciris.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(geciris); overridePendingTransition(0,0);
                    }else {
                        // Example: "2" becomes "1" and then "0", and the call after that starts
                        // the end screen.
                        meclis_kritik = String.valueOf(Integer.parseInt(meclis_kritik)-1);
                        xGlobalAyarKaydet("meclis_kritik", meclis_kritik);
                    }
                } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }

            }
        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
    }

    /**
     * Lists countries 1 to 100 from the oyunULKE records, filtered by tur1: BUTUN takes every
     * record, while other values take only records whose field 17 equals tur1 and whose field 10
     * is YAPAYZEKA. t1 gets fixed info text plus a count line chosen by tur1, and picking an entry
     * stores its country number with setFaz and fills t2 and i1.
     */
    private void ulkeSpinnerAyarla(Spinner spinner, TextView t1, TextView t2, ImageView i1, LinearLayout linearLayout3, ImageButton button2, String tur1){
        try {
            List<String> ulkeler = new ArrayList<>();
            // Runs parallel to ulkeler: entry n holds the country number for spinner position n,
            // because filtering breaks the link between position and number.
            List<Integer> indisler_seferberlik = new ArrayList<>();
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String ulke;

            for (int i=1; i<=100; i++){ // Ülke Sayısı
                ulke = sp.getString("oyunULKE"+i, ""); // Ülke Bilgilerini Çek

                String isim_uzun = Util.xBol(ulke, 0);
                String kontrol_turu = Util.xBol(ulke, 10);
                String sayi_guc = Util.xBol(ulke, 13);
                String meclis_durum = Util.xBol(ulke, 17);

                // Power is capped at 100 for display only, so a field 13 of 137 shows as "(%100)"
                // and 42 as "(%42)". A non-integer value in any record throws, and the outer catch
                // ends the setup before the image step.
                sayi_guc = "%" + String.valueOf(Math.min(100, Integer.parseInt(sayi_guc)));
                isim_uzun = isim_uzun + " (" + sayi_guc + ")";

                if (tur1.equals("BUTUN") || (tur1.equals(meclis_durum) && kontrol_turu.equals("YAPAYZEKA"))){ // Bütün Değilse Sadece Bu Durumdaki Yapayzeka Ülkeleri
                    ulkeler.add(isim_uzun);
                    indisler_seferberlik.add(i);
                }
            }
            // Each count line appends the number of matched countries; only the one chosen by tur1
            // is shown.
            String uc1 = getResources().getString(R.string.merkez5711_sadece0)+" ("+ulkeler.size()+")";
            String uc2 = getResources().getString(R.string.merkez5711_sadece1)+" ("+ulkeler.size()+")";
            String uc3 = getResources().getString(R.string.merkez5711_sadece2)+" ("+ulkeler.size()+")";
            String uc4 = getResources().getString(R.string.merkez5711_sadece3)+" ("+ulkeler.size()+")";

            SpannableString stk1 = Util.xYaziStil(uc1,"#633517",0.9f);
            SpannableString stk2 = Util.xYaziStil(uc2,"#004d33",0.9f);
            SpannableString stk3 = Util.xYaziStil(uc3,"#e06000",0.9f);
            SpannableString stk4 = Util.xYaziStil(uc4,"#a6001a",0.9f);

            SpannableString stk5 = Util.xYaziStil("• "+getResources().getString(R.string.merkez5711_info1)+"\n","#000000",0.9f);
            SpannableString stk6 = Util.xYaziStil("• "+getResources().getString(R.string.merkez5711_info2)+"\n","#000000",0.9f);
            SpannableString stk7 = Util.xYaziStil(getResources().getString(R.string.merkez5711_info3),"#000000",0.9f);

            // A tur1 other than these four cases leaves t1 unchanged.
            switch (tur1){
                case "BUTUN":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk1)); break; }
                case "DURUM1":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk2)); break; }
                case "DURUM2":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk3)); break; }
                case "DURUM3":{ t1.setText(TextUtils.concat(stk5,stk6,stk7,stk4)); break; }
            }

            // With matches, the spinner and button are enabled and the details panel fades in.
            // With none, a single placeholder entry is shown and the controls are disabled and
            // dimmed to 0.4.
            if (ulkeler.size()>0){
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ulkeler);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);
                spinner.setEnabled(true);
                linearLayout3.setVisibility(View.VISIBLE);
                button2.setEnabled(true);
                button2.setAlpha(1f);

                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
                linearLayout3.startAnimation(animation);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Example: if only countries 4 and 9 matched, position 1 maps to 9, which
                        // setFaz stores; the record is then read back fresh from preferences
                        // through getFaz.
                        int indis = indisler_seferberlik.get(spinner.getSelectedItemPosition());
                        setFaz(Activity_oyun_ekran.this,indis);
                        try {
                            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                            String ulke = sp.getString("oyunULKE"+getFaz(Activity_oyun_ekran.this), "");

                            String tur_ulke = Util.xBol(ulke, 1);
                            String kisa_plaka = Util.xBol(ulke, 6);
                            String sayi_guc = Util.xBol(ulke, 18);

                            // Field 30 holds sub-fields read with Util.xBolAlt: sub-field 0 feeds
                            // the ajan figure, and sub-fields 1 and 2 are the diplomat and
                            // kabul_durum flags.
                            String ekstra_detaylar = Util.xBol(ulke, 30);
                            String ajan = Util.xBolAlt(ekstra_detaylar, 0);
                            String diplomat = Util.xBolAlt(ekstra_detaylar, 1);
                            String kabul_durum = Util.xBolAlt(ekstra_detaylar, 2);

                            SpannableString stk9,stk10;
                            String tur3 = getResources().getString(R.string.konsolos4733_ez2);
                            // There are three outcomes. With diplomat and kabul_durum both "1", it
                            // shows the konsolos4733_ez2 text and the ajan figure with a % sign.
                            // With the diplomat flag alone, it shows the text and a red dash. With
                            // no diplomat, it shows red dashes for both.
                            if (diplomat.equals("1")){

                                if (kabul_durum.equals("1")){
                                    stk9 = Util.xYaziStil(tur3+"\n","#004d33",0.9f);
                                    stk10 = Util.xYaziStil("%"+ajan,"#633517",0.9f);
                                }else {
                                    stk9 = Util.xYaziStil(tur3+"\n","#004d33",0.9f);
                                    stk10 = Util.xYaziStil("-","#a6001a",0.9f);
                                }
                            } else {
                                stk9 = Util.xYaziStil("-\n","#a6001a",0.9f);
                                stk10 = Util.xYaziStil("-","#a6001a",0.9f);
                            }

                            SpannableString stk8;
                            // Field 18 is shown brown above zero and red at zero or below. A
                            // non-numeric value throws, and the inner catch leaves t2 as it was.
                            if (Long.parseLong(sayi_guc)>0){
                                stk8 = Util.xYaziStil(sayi_guc+"\n","#633517",0.9f);
                            }else { stk8 = Util.xYaziStil(sayi_guc+"\n","#a6001a",0.9f); }

                            SpannableString hd1 = Util.xYaziStil(getResources().getString(R.string.ekstra_detay2), "#000000", 0.9f); // Başlık Stili
                            SpannableString hd2 = Util.xYaziStil(getResources().getString(R.string.ulke_ajan_adet), "#000000", 0.9f); // Başlık Stili
                            SpannableString hd3 = Util.xYaziStil(getResources().getString(R.string.konsolos4733_ez1), "#000000", 0.9f); // Başlık Stili
                            SpannableString hd4 = Util.xYaziStil(getResources().getString(R.string.konsolos4733_ez4), "#000000", 0.9f); // Başlık Stili

                            // ULUSLARARASI ÖRGÜTLER
                            SpannableString t_1 = Util.xYaziStil("-\n", "#a6001a", 0.9f);
                            String ogut_durum = sp.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                            // OZEL reads fields 8 and 9 of kurulus_detay3, while NATO and SCO use
                            // string resources; any other value of field 1 keeps the red dash.
                            switch (tur_ulke){
                                case "OZEL":{ t_1 = Util.xYaziStil("("+Util.xBol(ogut_durum,8)+") "+Util.xBol(ogut_durum,9)+"\n", "#00477e", 0.9f); break; } // Kısa İsmi + Tam İsim
                                case "NATO":{ t_1 = Util.xYaziStil("("+getResources().getString(R.string.birlik_isim1)+") "+getResources().getString(R.string.birlik_uzun1)+"\n", "#00477e", 0.9f); break; }
                                case "SCO":{ t_1 = Util.xYaziStil("("+getResources().getString(R.string.birlik_isim2)+") "+getResources().getString(R.string.birlik_uzun2)+"\n", "#00477e", 0.9f); break; }
                            }

                            // The eight spans are joined as header and value pairs.
                            t2.setText(TextUtils.concat(hd1, t_1, hd2, stk8, hd3, stk9, hd4, stk10));

                            try {
                                // The flag drawable is looked up by name: border_hd_ followed by
                                // field 6 of the record.
                                int resimId = getResources().getIdentifier("border_hd_"+kisa_plaka, "drawable", getPackageName());
                                Glide.with(Activity_oyun_ekran.this).load(resimId).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata).into(i1);
                            } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
                        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Returning here skips the image reset below, so that reset runs only for an empty
                // list.
                return;
            } else {
                ulkeler.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, ulkeler);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);
                spinner.setEnabled(false);
                linearLayout3.setVisibility(View.GONE);
                button2.setEnabled(false);
                button2.setAlpha(0.4f);
                // With no countries, t2 shows the market_bekle text instead of country details.
                t2.setText(TextUtils.concat(getResources().getString(R.string.market_bekle)));
            }

        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); return; }
        // Loads imageview_sil into i1 so that no earlier country image stays visible.
        try { // Liste Boşsa Resim Temizlenir
            Glide.with(this).load(R.drawable.imageview_sil).transition(DrawableTransitionOptions.withCrossFade()).D(R.drawable.resim_hata).into(i1);
        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
    }

    /**
     * Acts on the ortak record of one country only when its field 0 is "1". Every change goes into
     * the local veri1, which is saved once at the end, so a parse failure partway through leaves
     * the stored record unchanged.
     */
    private void ortakEventUygula(String ulke){
        try {
            SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // In this layout, field 1 holds the flag in sub-field 1 and the level in sub-field 2,
            // and field 2 holds four limits. Field 3 is kaynak_para, 4 a coupon amount, 5 aktif, 8
            // admin_para and 9 the country name.
            String veri1 = sp.getString("ortak"+ulke, "0#0-0-0#0-0-0-0#0#0#0#0#100#0#0"); // Veri 1

            String kanal_durum = Util.xBol(veri1,0);
            String kurulus_kanal = Util.xBol(veri1,1);
            String para_limit = Util.xBol(veri1,2);
            Util.xBolAlt(kurulus_kanal,0);
            String kanal_aktif = Util.xBolAlt(kurulus_kanal,1);
            String kanal_seviye = Util.xBolAlt(kurulus_kanal,2);
            String kaynak_para = Util.xBol(veri1,3);
            String aktif = Util.xBol(veri1,5);

            String admin_para = Util.xBol(veri1,8);
            String isim_ulke = Util.xBol(veri1,9);

            String l1 = Util.xBolAlt(para_limit,0); // Limit Para
            String l2 = Util.xBolAlt(para_limit,1); // Limit Para
            String l3 = Util.xBolAlt(para_limit,2); // Limit Para
            String l4 = Util.xBolAlt(para_limit,3); // Limit Para

            if (kanal_durum.equals("1")){
                // Income comes only on rolls above 86. Each limit roll is capped at 8, 9, 9 and
                // 15, so the last term of uretim never exceeds 41.
                int para1 = Util.xRastgeleSayi(1,100); if (para1>86){
                    int uretim1 = Math.min(8, Util.xRastgeleSayi(0, Integer.parseInt(l1)));
                    int uretim2 = Math.min(9, Util.xRastgeleSayi(0, Integer.parseInt(l2)));
                    int uretim3 = Math.min(9, Util.xRastgeleSayi(0, Integer.parseInt(l3)));
                    int uretim4 = Math.min(15, Util.xRastgeleSayi(0, Integer.parseInt(l4)));

                    // Example: capped rolls of 4, 9, 0 and 15 sum to 28. With a level of 2, rolls
                    // of 12, 1 and 20 give an uretim of 33, which is added to field 3.
                    int uretim = Util.xRastgeleSayi(1,30) + Util.xRastgeleSayi(0, Integer.parseInt(kanal_seviye)) + Util.xRastgeleSayi(0, uretim1+uretim2+uretim3+uretim4);
                    kaynak_para = String.valueOf(Integer.parseInt(kaynak_para)+uretim);
                    veri1 = Util.xDegistirString(veri1,"#",3,kaynak_para);

                    // The placeholders 11111 and 22222 take the upper-cased country name and the
                    // amount.
                    String metin = getResources().getString(R.string.ortak71156135_msg).replace("11111",isim_ulke.toUpperCase()).replace("22222", String.valueOf(uretim));
                    xGazeteBildirimEkle(R.drawable.ortak_band, metin);
                }
                int kuponlu_para = Util.xRastgeleSayi(1,100); if (kuponlu_para>93){
                    // On rolls above 93, field 4 is overwritten with a new amount from 13400 to
                    // 68750; it does not add to the old value.
                    int para = Util.xRastgeleSayi(13400, 68750); veri1 = Util.xDegistirString(veri1,"#",4, String.valueOf(para));
                }

                // admin_son adds aktif and a random 5144 to 17578 to the stored amount. It is
                // written back only on a roll above 77, but the threshold check below uses the
                // computed sum either way.
                long admin_son = Long.parseLong(admin_para)+Integer.parseInt(aktif)+Util.xRastgeleSayi(5144,17578);
                int admin_rastgele = Util.xRastgeleSayi(1,100); if (admin_rastgele>77){
                    veri1 = Util.xDegistirString(veri1,"#",8, String.valueOf(admin_son));
                }

                // Activation happens once: sub-field 1 flips from "0" to "1" when the sum exceeds
                // 200,000,000, and the "0" test stops it from repeating.
                if (kanal_aktif.equals("0") && admin_son>200000000){
                    kurulus_kanal = Util.xDegistirString(kurulus_kanal,"-",1,"1"); // Kanal Durum Değiştir
                    // The changed group has to be written back into field 1 of veri1, or the flip
                    // would not be saved.
                    veri1 = Util.xDegistirString(veri1,"#",1,kurulus_kanal); // Kayıt Edilmek UZere Veri 1 Güncelleme
                    xGazeteBildirimEkle(R.drawable.adam_aba,isim_ulke.toUpperCase()+", "+getResources().getString(R.string.ortak_sayfa7599_gazete));
                }

                xGlobalAyarKaydet("ortak"+ulke, veri1);
            }
        } catch (Exception ex) { Util.xHataBildir(ex.getMessage()); }
    }
    /**
     * On a roll above 72, picks a random country from 1 to 100. If its field 10 is YAPAYZEKA, it
     * adds units to one sub-field of its field 8, saves the record, and posts a notice with the
     * country's image.
     */
    private void yapayzeka_silahalma(){ // Silah Alma
        try {
            int sayi = Util.xRastgeleSayi(1,100); if (sayi>72){
                String[] silah_turu = new String[8];
                silah_turu[0] = getResources().getString(R.string.savas_envanter1);
                silah_turu[1] = getResources().getString(R.string.savas_envanter2);
                silah_turu[2] = getResources().getString(R.string.savas_envanter3);
                silah_turu[3] = getResources().getString(R.string.savas_envanter4);
                silah_turu[4] = getResources().getString(R.string.savas_envanter5);
                silah_turu[5] = getResources().getString(R.string.savas_envanter6);
                silah_turu[6] = getResources().getString(R.string.savas_envanter7);
                silah_turu[7] = getResources().getString(R.string.savas_envanter8);

                int ulke_sayi = Util.xRastgeleSayi(1,100);
                // Sub-fields 5 to 12 of field 8 are the ones bought. Subtracting 5 maps them onto
                // the eight names, so sub-field 7 uses silah_turu[2].
                int silah_indis = Util.xRastgeleSayi(5,12);
                int silah_indis2 = silah_indis-5;

                SharedPreferences sp = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String ulke = sp.getString("oyunULKE"+ulke_sayi, "");

                int para;
                String ek_ayrac = "#";
                String asker_plaka = Util.xBol(ulke, 6);
                String asker_isim = Util.xBol(ulke, 0);
                String asker_teslimat = Util.xBol(ulke, 8);
                String asker_turuc = Util.xBol(ulke, 10);
                String silah_sayi = Util.xBolAlt(asker_teslimat, silah_indis);

                if (asker_turuc.equals("YAPAYZEKA")){
                    // A roll above 70 buys 6 to 75 units and any other roll buys 2 to 35; both add
                    // to the existing count.
                    if (Util.xRastgeleSayi(1,100)>70){
                        para = Util.xRastgeleSayi(6,75); asker_teslimat = Util.xDegistirString(asker_teslimat,"-",silah_indis,String.valueOf(Long.parseLong(silah_sayi)+para)); // Toplam Silah Alımı
                    } else { para = Util.xRastgeleSayi(2,35); asker_teslimat = Util.xDegistirString(asker_teslimat,"-",silah_indis,String.valueOf(Long.parseLong(silah_sayi)+para)); } // Toplam Silah Alımı
                    // Only field 8 is replaced in the country record, so the rest of the record
                    // keeps its values.
                    ulke = Util.xDegistirString(ulke, ek_ayrac, 8, asker_teslimat);
                    xGlobalAyarKaydet("oyunULKE"+ulke_sayi, ulke);

                    String metin_bakiye1 = getResources().getString(R.string.asker_ticaret_msg);
                    metin_bakiye1 = metin_bakiye1.replace("11111",asker_isim);
                    metin_bakiye1 = metin_bakiye1.replace("22222",String.valueOf(para));
                    metin_bakiye1 = metin_bakiye1.replace("33333",silah_turu[silah_indis2]);
                    // The image id is resolved by name from border_hd_ and field 6, the same
                    // pattern the spinner details use.
                    int resimId = getResources().getIdentifier("border_hd_"+asker_plaka, "drawable", getPackageName());
                    xGazeteBildirimEkle(resimId, metin_bakiye1);

                }
            }
        } catch (Exception ex) { Util.xHataBildir("Yapayzeka Silah Alma Hatası > "+ex.getMessage()); }
    }

    /**
     * Maps an amount to a count using strict thresholds: 500000 gives 6, 500001 gives 7, and
     * anything above 1000000 gives 9. An amount of 1000 or less, including zero and negatives,
     * gives 1, and no amount maps to 8.
     */
    private int xUcVerilecekAdetLimit(long toplanan_para){
        if (toplanan_para>1000000){ return 9; }
        else if (toplanan_para>500000){ return 7; }
        else if (toplanan_para>100000){ return 6; }
        else if (toplanan_para>50000){ return 5; }
        else if (toplanan_para>20000){ return 4; }
        else if (toplanan_para>5000){ return 3; }
        else if (toplanan_para>1000){ return 2; }
        else { return 1; }
    }
}
