package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

//==================================================================================================//
public class Activity_kurulus_ekran extends AppCompatActivity implements View.OnClickListener
//==================================================================================================//
{
    //--------------------------------------------------------------------------------------------//
    public ImageButton back, sol, menu, baslik, basvur;
    //--------------------------------------------------------------------------------------------//
    public Button secenek1, secenek2, secenek3, secenek4, secenek5, secenek6, basvur51;
    //--------------------------------------------------------------------------------------------//
    public String paBirim = "$";
    public TextView sistemBaslik, sistemDetay;
    //--------------------------------------------------------------------------------------------//
    public ImageView kurulusImage;
    //--------------------------------------------------------------------------------------------//
    public int birlikHarita = 1;
    //--------------------------------------------------------------------------------------------//
    public MediaPlayer sesButton;
    //--------------------------------------------------------------------------------------------//
    private static long lastClickTime = 0; //Bire Birden fazla tıklamaları engeller
    //--------------------------------------------------------------------------------------------//
    private void takimdanUlkeyiPanelle(boolean durum, CheckBox secenek1, CheckBox secenek2, CheckBox secenek3, Button ulkeyiSec)
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //--------------------------------------------------------------------------------------//
            // Showing the controls also enables them, and hiding them disables them and uses GONE,
            // so they take no layout space while hidden. If one call throws, the controls after it
            // keep their old state.
            if(durum)
            { secenek1.setEnabled(true); secenek1.setVisibility(View.VISIBLE);
                secenek2.setEnabled(true); secenek2.setVisibility(View.VISIBLE);
                secenek3.setEnabled(true); secenek3.setVisibility(View.VISIBLE);
                ulkeyiSec.setEnabled(true); ulkeyiSec.setVisibility(View.VISIBLE);
            }
            else
            { secenek1.setEnabled(false); secenek1.setVisibility(View.GONE);
                secenek2.setEnabled(false); secenek2.setVisibility(View.GONE);
                secenek3.setEnabled(false); secenek3.setVisibility(View.GONE);
                ulkeyiSec.setEnabled(false); ulkeyiSec.setVisibility(View.GONE);
            }//....................................................................................//
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void tamamdaAyarSec2(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Sets the chosen map to 2 and highlights only the second of the eight buttons.
        // birlikHarita is assigned before any background call, so it keeps the new value even if a
        // button throws. The same pattern applies to 3 through 8 below.
        try
        { birlikHarita = 2; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector_secili); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void tamamdaAyarSec3(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8,  final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Selects map 3. Only the third button gets the selected background.
        try
        { birlikHarita = 3; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector_secili);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void tamamdaAyarSec4(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Selects map 4. Only the fourth button gets the selected background.
        try
        { birlikHarita = 4; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector_secili); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void tamamdaAyarSec5(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Selects map 5. Only the fifth button gets the selected background.
        try
        { birlikHarita = 5;
            secenek1.setBackgroundResource(R.drawable.casusluk_selector);
            secenek2.setBackgroundResource(R.drawable.casusluk_selector);
            secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector);
            secenek5.setBackgroundResource(R.drawable.casusluk_selector_secili);
            secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector);
            secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void tamamdaAyarSec6(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Selects map 6. Only the sixth button gets the selected background.
        try
        { birlikHarita = 6; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector_secili);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void tamamdaAyarSec7(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Selects map 7. Only the seventh button gets the selected background.
        try
        { birlikHarita = 7; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector_secili); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void tamamdaAyarSec8(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Selects map 8. Only the eighth button gets the selected background.
        try
        { birlikHarita = 8; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector_secili);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void sorunCoz(final String taktikKomut, final String bolgeKomut, Dialog dialog)
    //--------------------------------------------------------------------------------------------//
    { //Bölgedeki tüm problemler çözülüyor
        try
        { savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomInt(4, 9))); //Kalan süre sıfırla
            // The file name must match the one savePreference writes to. Otherwise slots cleared
            // in this loop would be read back unchanged on the next call.
            SharedPreferences sharedPreferencesSorunlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            int cozum = 0;
            for (int tt = 1; tt<=5; tt++) //--------------------------------------------------------//
            {
                // A missing slot reads as "0#0#0". Its first field is not "1", so empty slots
                // never count as resolved.
                String s = sharedPreferencesSorunlar.getString("kurulus_sorun"+tt, "0#0#0");
                String taktik = GameUtils.getField(s, 0);
                String sorun = GameUtils.getField(s, 1);
                String bolge = GameUtils.getField(s, 2);
                // A slot counts only when it is active (first field "1") and both its problem and
                // region fields equal the given commands exactly. The comparison is
                // case-sensitive.
                if (taktik.equals("1") && sorun.equals(taktikKomut) && bolge.equals(bolgeKomut))
                { cozum++; //Sorun çözüldü, işlemleri yap
                    // The matched slot is cleared so the same problem cannot be resolved again.
                    // Several slots with the same problem and region are all cleared in one call,
                    // and each one adds to cozum.
                    savePreference("kurulus_sorun"+tt, "0#0#0");
                } //...........................................................................//
            }//.............................................................................................//
            //Tamamlanan sorun sayısına göre işlem yap
            String sonuc;
            if (cozum>0)
            { String mesaj;
                // The message-only branch runs when the roll is above 33. Only lower rolls pay a
                // reward, so money is not guaranteed on success.
                if (GameUtils.randomInt(1, 100)>33) { mesaj = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1); } //Başarılı
                else //-----------------------------------------------------------------------------//
                { int odulPara = GameUtils.randomInt(2827518, 6455378)*cozum;
                    SharedPreferences sharedPreferences_veri_kayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String oyuncuPara = sharedPreferences_veri_kayit.getString("oyuncu_toplam_para", "0");
                    long toplamParaLong = Long.parseLong(oyuncuPara);
                    // The addition is done in long, so an int reward cannot overflow the stored
                    // total. The stored total must still parse as a long, or the whole method
                    // stops before dismissing the dialog.
                    toplamParaLong = toplamParaLong + odulPara;
                    savePreference("oyuncu_toplam_para", String.valueOf(toplamParaLong));
                    sonuc = "+"+GameUtils.formatNumber(String.valueOf(odulPara))+" "+paBirim;
                    mesaj = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1) + "\n" + sonuc;
                }
                showToast(mesaj, R.drawable.resim_uygun); //Bilgilendir
            } //.........................................................................................//
            else { showToast(getResources().getString(R.string.kurulus2495725871_masa_gorev_pa2), R.drawable.resim_hata); } //Uyari ver
            // The dialog is dismissed on both the success and no-match paths. It is skipped only
            // when an exception is thrown earlier.
            dialog.dismiss(); //Uyarı panelini ve dialog işlemlerini kapat
        } //.................................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    } //.....................................................................................................//
    //--------------------------------------------------------------------------------------------//
    private void savePreference(String preferenceId, String preferenceValue)
    //--------------------------------------------------------------------------------------------//
    {
        try
        { SharedPreferences sharedPreferences_veri_kayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor_veri_kayit = sharedPreferences_veri_kayit.edit();
            editor_veri_kayit.putString(preferenceId, preferenceValue);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. Later getSharedPreferences reads of the same file in this process see
            // the new value straight away.
            editor_veri_kayit.apply();
        } //..........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    } //.......................................................................................//
    //--------------------------------------------------------------------------------------------//
    private void kurulusKayit(final EditText birlikInfo_dialog, final EditText birlikAditext_dialog, Dialog dialog, android.view.View button)
    //--------------------------------------------------------------------------------------------//
    {
        try
        { String ULKE_ADI_KISALT = birlikInfo_dialog.getText().toString();
            // toUpperCase() without an argument uses the device's default locale. Under a Turkish
            // locale, "i" becomes a dotted capital I, so the same typed abbreviation can be stored
            // differently on different devices.
            ULKE_ADI_KISALT = ULKE_ADI_KISALT.toUpperCase();
            String ULKE_ADI = birlikAditext_dialog.getText().toString();
            // The abbreviation is checked before the name, and each failure shows its own message.
            // Only an empty string fails; text made only of spaces is accepted.
            if (ULKE_ADI_KISALT.length()>0) //----------------------------------------------------//
            { if (ULKE_ADI.length()>0) //-----------------------------------------------------------//
            { //ücret
                try
                { SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String s = sharedPreferences.getString("oyuncu_toplam_para", "0");
                    // A stored balance that is not a valid long makes parseLong throw here. The
                    // inner catch only logs it, so nothing is saved, the dialog stays open and no
                    // message is shown.
                    long para = Long.parseLong(s);
                    // This fixed fee is subtracted from the stored balance before any checks run.
                    // The reduced value is saved only on the success path.
                    long ucret = 100000000; //Ücret
                    para = para - ucret;
                    // The check is strictly greater than zero, so the balance must exceed the fee
                    // by at least one. A balance of exactly 100000000 gives 0 and is refused, and
                    // 100000001 leaves 1 and passes.
                    if (para>0)
                    { String AtanmasinYiginlari = "1#0#0#0" + "-" + "0-0-0-0-0-0-0" + "#" + "0-0-0-0" + "#" + "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0" + "#" +  "0" + "#" +  "0" + "#" + ULKE_ADI_KISALT + "#" + ULKE_ADI + "#" + birlikHarita + "#" + "0";
                        //.................................................................................//
                        savePreference("oyuncu_kurulus", "OZEL");
                        // The record is written before the balance is reduced. Each savePreference
                        // call is a separate apply(), so the three writes are not one atomic unit.
                        // An exception between them leaves some written and others not.
                        savePreference("kurulus_detay3", AtanmasinYiginlari);
                        savePreference("oyuncu_toplam_para", String.valueOf(para)); //Kayıt
                        //.................................................................................//
                        refreshUnitInfo(); //Bilgileri tekrar oku
                        //.................................................................................//
                        dialog.dismiss(); //Kapat
                        // The confirmation is shown after the dialog is closed, so it appears over
                        // the activity itself.
                        showToast(getResources().getString(R.string.kurulus2495725871_kuruldu), R.drawable.resim_uygun);
                    } //...........................................................................................//
                    else
                    { GameUtils.showColoredMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));
                    } //.........................................................................................//
                } //.............................................................................................//
                catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
                //..................................................................................................//
            } else { GameUtils.showColoredMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.birlik_ad_yok2)); }
            } else { GameUtils.showColoredMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.birlik_ad_yok1)); }
        } //.......................................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    } //...........................................................................................................//
    //--------------------------------------------------------------------------------------------//
    private void f_masa_senaryo(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            // lastClickTime is static, so every guarded handler in this class shares one timestamp
            // across all instances of the activity. A tap on any guarded button blocks every other
            // guarded button for the window. These five handlers use 500 ms, while the alliance
            // handlers use 400 ms. Because the timestamp is written before the work runs, a tap
            // that then throws still starts the window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            transferBankMoney(veriler[0], dialog);
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void f_masa_senaryo_b(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            transferBankMoney(veriler[1], dialog);
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void f_masa_senaryo_c(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            transferBankMoney(veriler[2], dialog);
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void f_masa_senaryo_d(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            transferBankMoney(veriler[3], dialog);
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void f_masa_senaryo_e(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            transferBankMoney(veriler[4], dialog);
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void nato(android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            // The alliance report handlers use a 400 ms window on the same shared timestamp as the
            // other guarded handlers.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { //Ortak metnin renklendirilmesi...........................................................//
                SpannableString s1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", .9f);
                // The trailing newline keeps the second block apart from the third, so the two
                // alignment spans do not merge into one paragraph.
                SpannableString s2 = GameUtils.coloredText(getMemberSummary(Activity_kurulus_ekran.this, "NATO", 2)+"\n", "#a6001a", .9f);
                SpannableString s3 = GameUtils.coloredText(getMemberSummary(Activity_kurulus_ekran.this, "NATO", 1), "#004d33", .9f);
                //.....................................................................................//
                s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //.....................................................................................//
                ReportDialog analizRapor = new ReportDialog(Activity_kurulus_ekran.this, getResources());
                // The report is built fresh on every tap, and nothing else is changed here. Only
                // the text blocks, title and image differ between the two alliance reports.
                analizRapor.show(true, false, getResources().getString(R.string.birlik_uzun1), new SpannableString[]{s1, s2, s3}, R.drawable.rees_birlik_nato);
            } //.....................................................................................//
            catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void bdt(android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try { //Anlık 1 tık izni.............................................................................//
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { //Ortak metnin renklendirilmesi...........................................................//
                SpannableString s1 = GameUtils.coloredText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", .9f);
                // Same three-part layout as the other alliance report, built for "SCO" members and
                // shown with its own title and image.
                SpannableString s2 = GameUtils.coloredText(getMemberSummary(Activity_kurulus_ekran.this, "SCO", 2)+"\n", "#a6001a", .9f);
                SpannableString s3 = GameUtils.coloredText(getMemberSummary(Activity_kurulus_ekran.this, "SCO", 1), "#004d33", .9f);
                //.....................................................................................//
                s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //.....................................................................................//
                ReportDialog analizRapor = new ReportDialog(Activity_kurulus_ekran.this, getResources());
                analizRapor.show(true, false, getResources().getString(R.string.birlik_uzun2), new SpannableString[]{s1, s2, s3}, R.drawable.rees_birlik_sangay);
            } //.....................................................................................//
            catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void nato_b(final long para, final String sans, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String s = sharedPreferences.getString("oyuncu_toplam_para", "0");
                long toplamPara = Long.parseLong(s);
                toplamPara = toplamPara - para; //Ücret düş
                // As with founding, the balance must stay strictly above zero after the fee, so a
                // balance equal to the fee is refused. A refusal does not reset the application
                // countdown.
                if (toplamPara>0) //--------------------------------------------------------------//
                { savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15))); //Kalan süre sıfırla
                    savePreference("oyuncu_toplam_para", String.valueOf(toplamPara)); //Para tekrar kaydet
                    int basari = GameUtils.randomInt(1, 100);
                    // Acceptance happens when a 1 to 100 roll is at or below sans. For example,
                    // sans "30" accepts rolls 1 to 30. sans is parsed only after the fee and
                    // countdown are saved, so a non-numeric sans leaves both applied and the
                    // dialog open.
                    if (basari<=Integer.parseInt(sans)) { savePreference("oyuncu_kurulus", "NATO"); showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun); } //Kabul edildi
                    else { showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata); } //Red edildi!!!
                    //.................................................................................//
                    refreshUnitInfo(); //Bilgileri tekrar oku
                    //.................................................................................//
                    dialog.dismiss();
                    //.................................................................................//
                } //..............................................................................................//
                else { GameUtils.showColoredMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye)); }
            } //.........................................................................................//
            catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void bdt_b(final long para, final String sans, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        try
        { //Anlık 1 tık izni.............................................................................//
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String s = sharedPreferences.getString("oyuncu_toplam_para", "0");
                long toplamPara = Long.parseLong(s);
                toplamPara = toplamPara - para; //Ücret düş
                // Same rule as the other membership handler: strictly positive after the fee, and
                // nothing is saved on refusal.
                if (toplamPara>0) //--------------------------------------------------------------//
                { savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15))); //Kalan süre sıfırla
                    savePreference("oyuncu_toplam_para", String.valueOf(toplamPara)); //Para tekrar kaydet
                    int basari = GameUtils.randomInt(1, 100);
                    // Same roll rule as the other membership handler. On success the membership is
                    // stored as "SCO"; on rejection the fee is still kept.
                    if (basari<=Integer.parseInt(sans)) { savePreference("oyuncu_kurulus", "SCO"); showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun); } //Kabul edildi
                    else { showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata); } //Red edildi!!!
                    //.................................................................................//
                    refreshUnitInfo(); //Bilgileri tekrar oku
                    //.................................................................................//
                    dialog.dismiss();
                    //.................................................................................//
                } //..............................................................................................//
                else { GameUtils.showColoredMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye)); }
            } //.........................................................................................//
            catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
}
//==================================================================================================//
