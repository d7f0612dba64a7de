/*
 * Drives the alliance screen of a game. Every piece of state lives as strings in one private
 * SharedPreferences file, and each main button opens a full-screen Dialog whose handlers read
 * those strings, roll GameUtils.randomInt, write results back through savePreference and then call
 * refreshUnitInfo to redraw the screen. getFoundationDetail resolves the player's alliance (NATO,
 * SCO, OZEL or YOK) to the preference key and the '#'-joined record that holds its bank balance,
 * upgrade levels and exercise state, and getMemberSummary counts or lists its members. Handlers
 * ignore double taps by comparing SystemClock.elapsedRealtime with one of three static timestamps.
 * onCreate binds the views, including the alias fields, before it calls refreshUnitInfo.
 */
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

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
    // Time of the last accepted click; clicks within 500 ms of it are ignored
    private static long lastClickTime = 0; //Bire Birden fazla tıklamaları engeller
    //--------------------------------------------------------------------------------------------//
    private void setPanelVisible(boolean durum, CheckBox secenek1, CheckBox secenek2, CheckBox secenek3, Button ulkeyiSec)
    //--------------------------------------------------------------------------------------------//
    {
        // Shows and enables the three check boxes and the start button together when durum is
        // true, and makes all four GONE and disabled otherwise, so a hidden control cannot take a
        // click. showTrainingDialog calls this with false while an approved exercise is pending
        // and with true once the exercise cooldown has run out; it then disables single options
        // again for upgrade levels below 1.
        try
        { //--------------------------------------------------------------------------------------//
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
    private void selectChoice2(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Records emblem choice 2 in birlikHarita, which createCustomOrganization writes into
        // field 10 of the custom alliance record, and gives only the second image the selected
        // background so exactly one of the eight images looks chosen. Later refreshUnitInfo loads
        // rees_birlik_edit2 for that alliance.
        try
        { birlikHarita = 2; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector_secili); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void selectChoice3(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8,  final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Same pattern with birlikHarita set to 3 and only the third image highlighted; an
        // alliance founded after this tap shows the drawable rees_birlik_edit3 as its emblem.
        try
        { birlikHarita = 3; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector_secili);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void selectChoice4(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Same pattern for choice 4: every other image gets the plain selector and birlikHarita
        // becomes 4, which is the value createCustomOrganization stores.
        try
        { birlikHarita = 4; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector_secili); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void selectChoice5(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Choice 5, written one call per line but doing the same: birlikHarita 5 and only the
        // fifth image marked as selected.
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
    private void selectChoice6(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Choice 6: birlikHarita 6 with only the sixth image on the selected background.
        try
        { birlikHarita = 6; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector_secili);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void selectChoice7(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Choice 7: birlikHarita 7 with only the seventh image on the selected background.
        try
        { birlikHarita = 7; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector_secili); secenek8.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void selectChoice8(final ImageButton secenek1, final ImageButton secenek2, final ImageButton secenek3, final ImageButton secenek4, final ImageButton secenek5, final ImageButton secenek6, final ImageButton secenek7, final ImageButton secenek8, final android.view.View endingView)
    //--------------------------------------------------------------------------------------------//
    {
        // Choice 8, the last image: birlikHarita 8. With setMenuSelection for image 1, the eight
        // handlers cover the values 1 to 8 used in the emblem drawable names.
        try
        { birlikHarita = 8; secenek1.setBackgroundResource(R.drawable.casusluk_selector); secenek2.setBackgroundResource(R.drawable.casusluk_selector); secenek3.setBackgroundResource(R.drawable.casusluk_selector);
            secenek4.setBackgroundResource(R.drawable.casusluk_selector); secenek5.setBackgroundResource(R.drawable.casusluk_selector); secenek6.setBackgroundResource(R.drawable.casusluk_selector);
            secenek7.setBackgroundResource(R.drawable.casusluk_selector); secenek8.setBackgroundResource(R.drawable.casusluk_selector_secili);
        }
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void resolveMission(final String taktikKomut, final String bolgeKomut, Dialog dialog)
    //--------------------------------------------------------------------------------------------//
    { //Bölgedeki tüm problemler çözülüyor
        // Clears every open problem slot that matches both the task type and the country chosen in
        // the table dialog, then reports the result. The table cooldown sys_kalan_masa is reset
        // first to randomInt(4, 9), before the slots are even read, so a search that finds nothing
        // still uses up the table until the countdown runs out.
        try
        { savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomInt(4, 9))); //Kalan süre sıfırla
            // Each of the five keys kurulus_sorun1 to kurulus_sorun5 holds three fields: an active
            // flag, a task type and a country name. A missing key reads as the default "0#0#0",
            // whose flag is not "1", so it never counts.
            SharedPreferences sharedPreferencesSorunlar = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            int cozum = 0;
            for (int tt = 1; tt<=5; tt++) //--------------------------------------------------------//
            {
                String s = sharedPreferencesSorunlar.getString("kurulus_sorun"+tt, "0#0#0");
                String taktik = GameUtils.getField(s, 0);
                String sorun = GameUtils.getField(s, 1);
                String bolge = GameUtils.getField(s, 2);
                // A slot counts only when its flag is "1" and both the task type (the taktikKomut
                // passed in, "0" to "3") and the country match. For example a slot with fields 1,
                // 2 and a country X is cleared by taktikKomut "2" with bolgeKomut X, but not by
                // "1" or by another country.
                if (taktik.equals("1") && sorun.equals(taktikKomut) && bolge.equals(bolgeKomut))
                { cozum++; //Sorun çözüldü, işlemleri yap
                    // A matched slot is written back to the inactive default, so it cannot be
                    // rewarded a second time and showProblemList stops listing it.
                    savePreference("kurulus_sorun"+tt, "0#0#0");
                } //...........................................................................//
            }//.............................................................................................//
            //Tamamlanan sorun sayısına göre işlem yap
            String sonuc;
            // cozum counts the slots cleared in this call; with five slots it is at most 5.
            if (cozum>0)
            { String mesaj;
                // When randomInt(1, 100) returns more than 33, only the success text is shown;
                // otherwise a cash reward is added to the player's money and appended to the same
                // text.
                if (GameUtils.randomInt(1, 100)>33) { mesaj = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1); } //Başarılı
                else //-----------------------------------------------------------------------------//
                { int odulPara = GameUtils.randomInt(2827518, 6455378)*cozum;
                    // The reward odulPara computed on the line above grows with the number of
                    // cleared slots: a roll of 3,000,000 with cozum 2 pays 6,000,000. It fits in
                    // an int because the largest case, 6,455,378 times 5, is 32,276,890.
                    SharedPreferences sharedPreferences_veri_kayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    String oyuncuPara = sharedPreferences_veri_kayit.getString("oyuncu_toplam_para", "0");
                    // The player's money is stored as a decimal string; parsing to long before
                    // adding keeps large balances exact. If the stored text is not a number,
                    // parseLong throws into the outer catch, so neither the toast nor the dismiss
                    // below happens.
                    long toplamParaLong = Long.parseLong(oyuncuPara);
                    toplamParaLong = toplamParaLong + odulPara;
                    savePreference("oyuncu_toplam_para", String.valueOf(toplamParaLong));
                    // sonuc is the "+amount symbol" line, formatted through GameUtils.formatNumber
                    // and using currencySymbol as last loaded by refreshUnitInfo.
                    sonuc = "+"+GameUtils.formatNumber(String.valueOf(odulPara))+" "+currencySymbol;
                    mesaj = getResources().getString(R.string.kurulus2495725871_masa_gorev_pa1) + "\n" + sonuc;
                }
                showToast(mesaj, R.drawable.resim_uygun); //Bilgilendir
            } //.........................................................................................//
            else { showToast(getResources().getString(R.string.kurulus2495725871_masa_gorev_pa2), R.drawable.resim_hata); } //Uyari ver
            // The dialog closes both after success and after the "nothing found" toast, but only
            // when no step above threw.
            dialog.dismiss(); //Uyarı panelini ve dialog işlemlerini kapat
        } //.................................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    } //.....................................................................................................//
    //--------------------------------------------------------------------------------------------//
    private void savePreference(String preferenceId, String preferenceValue)
    //--------------------------------------------------------------------------------------------//
    {
        // Every write in this class goes through here into the same private preferences file.
        // apply() updates the in-memory preferences at once and stores to disk in the background,
        // which is why handlers can write several keys and read them straight back in
        // refreshUnitInfo.
        try
        { SharedPreferences sharedPreferences_veri_kayit = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor_veri_kayit = sharedPreferences_veri_kayit.edit();
            editor_veri_kayit.putString(preferenceId, preferenceValue);
            editor_veri_kayit.apply();
        } //..........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    } //.......................................................................................//
    //--------------------------------------------------------------------------------------------//
    private void createCustomOrganization(final EditText birlikInfo_dialog, final EditText birlikAditext_dialog, Dialog dialog, android.view.View button)
    //--------------------------------------------------------------------------------------------//
    {
        // Founds the player's own alliance. The first text box supplies field 8 (upper-cased) and
        // the second field 9 of the new record; both must be non-empty. The fee of 100,000,000
        // comes out of the player's money, not out of any alliance bank.
        try
        { String ULKE_ADI_KISALT = birlikInfo_dialog.getText().toString();
            // toUpperCase() without an argument uses the default locale, which onCreate sets from
            // the stored language code.
            ULKE_ADI_KISALT = ULKE_ADI_KISALT.toUpperCase();
            String ULKE_ADI = birlikAditext_dialog.getText().toString();
            // An empty first box shows birlik_ad_yok1 and an empty second box birlik_ad_yok2; the
            // first box is tested first, so with both empty only the first message appears.
            // Neither case closes the dialog.
            if (ULKE_ADI_KISALT.length()>0) //----------------------------------------------------//
            { if (ULKE_ADI.length()>0) //-----------------------------------------------------------//
            { //ücret
                try
                { SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                    // A missing money key reads as "0", which after subtracting the fee is
                    // negative and leads to the low-balance message.
                    String s = sharedPreferences.getString("oyuncu_toplam_para", "0");
                    long para = Long.parseLong(s);
                    // The balance left after the fee must be above zero: a player holding exactly
                    // 100,000,000 ends at 0 and is refused with yetersiz_bakiye.
                    long ucret = 100000000; //Ücret
                    para = para - ucret;
                    if (para>0)
                    { String AtanmasinYiginlari = "1#0#0#0" + "-" + "0-0-0-0-0-0-0" + "#" + "0-0-0-0" + "#" + "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0" + "#" +  "0" + "#" +  "0" + "#" + ULKE_ADI_KISALT + "#" + ULKE_ADI + "#" + birlikHarita + "#" + "0";
                        //.................................................................................//
                        savePreference("oyuncu_kurulus", "OZEL");
                        // The new record follows the layout the rest of the class reads: field 0
                        // "1", field 1 the bank balance starting at 0, field 3 the investment
                        // levels, field 4 the production levels, fields 6 and 7 the exercise flag
                        // and days, field 8 the upper-cased first box, field 9 the second box, and
                        // field 10 the emblem number from birlikHarita, for example 3 after the
                        // third image was tapped.
                        savePreference("kurulus_detay3", AtanmasinYiginlari);
                        // oyuncu_kurulus was already set to OZEL above, so refreshUnitInfo,
                        // through getFoundationDetail, picks kurulus_detay3 and shows the new
                        // texts and emblem straight away.
                        savePreference("oyuncu_toplam_para", String.valueOf(para)); //Kayıt
                        //.................................................................................//
                        refreshUnitInfo(); //Bilgileri tekrar oku
                        //.................................................................................//
                        dialog.dismiss(); //Kapat
                        // The success toast follows the dismiss; both happen only when the fee
                        // could be paid.
                        showToast(getResources().getString(R.string.kurulus2495725871_kuruldu), R.drawable.resim_uygun);
                    } //...........................................................................................//
                    else
                    { GameUtils.showMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye));
                    } //.........................................................................................//
                } //.............................................................................................//
                catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
                //..................................................................................................//
            } else { GameUtils.showMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.birlik_ad_yok2)); }
            } else { GameUtils.showMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.birlik_ad_yok1)); }
        } //.......................................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    } //...........................................................................................................//
    //--------------------------------------------------------------------------------------------//
    private void chooseOption0(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // First bank button: moves amounts[0], 10,000,000, from the player's money into the
        // alliance bank through transferBankMoney.
        try
        { //Anlık 1 tık izni.............................................................................//
            // Taps less than 500 ms after the previous accepted one are dropped. lastClickTime is
            // static and shared by many handlers, so a quick tap on another amount button, or on a
            // dialog opened right afterwards, is dropped too.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            transferBankMoney(veriler[0], dialog);
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void chooseOption1(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // Second bank button: transfers amounts[1], 30,000,000, with the same 500 ms guard on the
        // shared stamp.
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
    private void chooseOption2(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // Third bank button: transfers amounts[2], 50,000,000.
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
    private void chooseOption3(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // Fourth bank button: transfers amounts[3], 70,000,000.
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
    private void chooseOption4(final String[] veriler, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // Fifth bank button: transfers amounts[4], 100,000,000; transferBankMoney refuses it
        // unless the player keeps a positive balance afterwards.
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
    private void showNatoDialog(android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // Shows NATO's roster when the first image of the application dialog is tapped: a centred
        // heading, the member count from getMemberSummary with deger 2 and the numbered member
        // list from deger 1, in a ReportDialog with the NATO emblem.
        try
        { //Anlık 1 tık izni.............................................................................//
            // This guard uses 400 ms against the same stamp the 500 ms handlers use, so its window
            // is shorter than theirs.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { //Ortak metnin renklendirilmesi...........................................................//
                // All three parts use the text size factor 0.9; the heading and count are centred,
                // the list left-aligned by the spans set below.
                SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", .9f);
                SpannableString s2 = GameUtils.styledText(getMemberSummary(Activity_kurulus_ekran.this, "NATO", 2)+"\n", "#a6001a", .9f);
                SpannableString s3 = GameUtils.styledText(getMemberSummary(Activity_kurulus_ekran.this, "NATO", 1), "#004d33", .9f);
                //.....................................................................................//
                s1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //.....................................................................................//
                ReportDialog analizRapor = new ReportDialog(Activity_kurulus_ekran.this, getResources());
                // The report title is the birlik_uzun1 string that refreshUnitInfo also shows for
                // a NATO member.
                analizRapor.show(true, false, getResources().getString(R.string.birlik_uzun1), new SpannableString[]{s1, s2, s3}, R.drawable.rees_birlik_nato);
            } //.....................................................................................//
            catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void showScoDialog(android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // The same roster view for SCO; getMemberSummary compares field 1 of each country with the
        // literal "SCO", and the title is birlik_uzun2.
        try { //Anlık 1 tık izni.............................................................................//
            // 400 ms guard on the shared lastClickTime, as in showNatoDialog.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { //Ortak metnin renklendirilmesi...........................................................//
                SpannableString s1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", .9f);
                SpannableString s2 = GameUtils.styledText(getMemberSummary(Activity_kurulus_ekran.this, "SCO", 2)+"\n", "#a6001a", .9f);
                SpannableString s3 = GameUtils.styledText(getMemberSummary(Activity_kurulus_ekran.this, "SCO", 1), "#004d33", .9f);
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
    private void applyToNato(final long para, final String sans, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // Pays the NATO application fee fee_v1 computed in showApplicationDialog and rolls for
        // acceptance. sans is field 0 of kurulus_detay1 used as a percentage: with sans 40 a roll
        // of 1 to 40 makes the player a NATO member, a higher roll only shows the refusal, and the
        // fee is spent either way.
        try
        { //Anlık 1 tık izni.............................................................................//
            // 400 ms guard on the shared lastClickTime stamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // The fee comes from the player's own money, key oyuncu_toplam_para, not from an
                // alliance bank.
                String s = sharedPreferences.getString("oyuncu_toplam_para", "0");
                long toplamPara = Long.parseLong(s);
                toplamPara = toplamPara - para; //Ücret düş
                // The application goes ahead only if a positive balance remains. When it does not,
                // neither the money nor the cooldown changes and the dialog stays open with the
                // low-balance message.
                if (toplamPara>0) //--------------------------------------------------------------//
                { savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15))); //Kalan süre sıfırla
                    // The application cooldown (randomInt(7, 15) days) is written just before this
                    // line, ahead of the roll, so a rejected application also blocks new attempts
                    // until showApplicationDialog finds sys_kalan_basvur at zero or below.
                    savePreference("oyuncu_toplam_para", String.valueOf(toplamPara)); //Para tekrar kaydet
                    int basari = GameUtils.randomInt(1, 100);
                    // Acceptance only changes oyuncu_kurulus; refreshUnitInfo then reaches the
                    // existing kurulus_detay1 record through getFoundationDetail, so the NATO bank
                    // and levels are whatever that record already holds.
                    if (basari<=Integer.parseInt(sans)) { savePreference("oyuncu_kurulus", "NATO"); showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun); } //Kabul edildi
                    else { showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata); } //Red edildi!!!
                    //.................................................................................//
                    refreshUnitInfo(); //Bilgileri tekrar oku
                    //.................................................................................//
                    dialog.dismiss();
                    //.................................................................................//
                } //..............................................................................................//
                else { GameUtils.showMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye)); }
            } //.........................................................................................//
            catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//
    private void applyToSco(final long para, final String sans, Dialog dialog, android.view.View view)//Butona tıklayınca
    //--------------------------------------------------------------------------------------------//
    {
        // Mirror of applyToNato for SCO: the fee is fee_v2, the chance is field 0 of
        // kurulus_detay2, and acceptance sets oyuncu_kurulus to SCO. The same cooldown key,
        // sys_kalan_basvur, is shared with the NATO application.
        try
        { //Anlık 1 tık izni.............................................................................//
            // 400 ms guard on the shared lastClickTime stamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) { return; }
            lastClickTime = SystemClock.elapsedRealtime();
            //.........................................................................................//
            try
            { SharedPreferences sharedPreferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String s = sharedPreferences.getString("oyuncu_toplam_para", "0");
                long toplamPara = Long.parseLong(s);
                toplamPara = toplamPara - para; //Ücret düş
                // Strictly positive balance required after the fee; otherwise only the low-balance
                // message appears and the dialog stays open.
                if (toplamPara>0) //--------------------------------------------------------------//
                { savePreference("sys_kalan_basvur", String.valueOf(GameUtils.randomInt(7, 15))); //Kalan süre sıfırla
                    savePreference("oyuncu_toplam_para", String.valueOf(toplamPara)); //Para tekrar kaydet
                    int basari = GameUtils.randomInt(1, 100);
                    // A roll at most Integer.parseInt(sans) accepts; with sans 0 no roll from 1 to
                    // 100 can succeed.
                    if (basari<=Integer.parseInt(sans)) { savePreference("oyuncu_kurulus", "SCO"); showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e1), R.drawable.resim_uygun); } //Kabul edildi
                    else { showToast(getResources().getString(R.string.kurulus2495725871_basvuru51_e2), R.drawable.resim_hata); } //Red edildi!!!
                    //.................................................................................//
                    refreshUnitInfo(); //Bilgileri tekrar oku
                    //.................................................................................//
                    dialog.dismiss();
                    //.................................................................................//
                } //..............................................................................................//
                else { GameUtils.showMessage(Activity_kurulus_ekran.this,"#a6001a",getResources().getString(R.string.yetersiz_bakiye)); }
            } //.........................................................................................//
            catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
        } //.........................................................................................//
        catch (Exception exception) { GameUtils.logError(exception.getMessage()); }
    }
    //--------------------------------------------------------------------------------------------//


    public String currencySymbol = "$"; // Varsayılan sembol

    /**
     * Lists the countries that would take part in a joint operation, for the member button of the
     * operation dialog. The filter is the same one launchOperation uses to pick its fighting
     * allies, so the count shown here matches the number of allies who will fight.
     */
    private void showMemberList(View button_v) {
        try {
            // 500 ms double-tap guard on the shared lastClickTime stamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                List<String> operations = new ArrayList<>();
                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                // The player's alliance name, "YOK" when none is stored, is what each country's
                // field 1 is compared with.
                String ownerCountry = prefs.getString("oyuncu_kurulus", "YOK");

                // Country records are read from the fixed key range oyunULKE1 to oyunULKE100.
                for (int k = 1; k <= 100; k++) {
                    String unit_Data = prefs.getString("oyunULKE" + k, "");
                    String unit_Name = GameUtils.getField(unit_Data, 0);
                    String unit_Owner = GameUtils.getField(unit_Data, 1);
                    String unit_Activity = GameUtils.getField(unit_Data, 10);
                    String unit_Status = GameUtils.getField(unit_Data, 17);
                    String unit_Moat = GameUtils.getField(unit_Data, 26);

                    // All four conditions must hold: field 10 YAPAYZEKA, field 17 DURUM1, field 26
                    // exactly "1" and field 1 equal to the player's alliance. launchOperation sets
                    // field 26 to "0" for some allies after they fight, which removes them from
                    // this list.
                    if (unit_Activity.equals("YAPAYZEKA") && unit_Status.equals("DURUM1") && unit_Moat.equals("1") && unit_Owner.equals(ownerCountry)) {
                        operations.add("- " + unit_Name);
                    }
                }

                // List.toString gives text like "[- A, - B]"; stripping the brackets and turning
                // each ", " into a line break leaves one "- name" per line.
                String operationString = operations.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                // The placeholder 11111 in opera_az2 is replaced with the number of listed
                // countries, for example 3.
                SpannableString text1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_opera_az2).replace("11111", String.valueOf(operations.size())) + "\n", "#004d33", 0.7f);
                SpannableString text2 = GameUtils.styledText(operationString, "#000000", 0.7f);
                SpannableString text3 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_opera_az3), "#a6001a", 0.7f);

                ReportDialog reportDialog = new ReportDialog(Activity_kurulus_ekran.this, getResources());
                // With no qualifying country the count and list are replaced by the single red
                // opera_az3 text.
                if (operations.size() > 0) {
                    reportDialog.show(true, false, getResources().getString(R.string.kurulus2495725871_opera_az1), new SpannableString[]{text1, text2}, R.drawable.savas_tank);
                } else {
                    reportDialog.show(true, false, getResources().getString(R.string.kurulus2495725871_opera_az1), new SpannableString[]{text3}, R.drawable.savas_tank);
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the open-problem list for the table dialog's list button from the five kurulus_sorun
     * slots. Each active slot (flag "1") becomes one line worded by getTaskText from its task type
     * and country, and k counts those lines.
     */
    private void showProblemList(View button_v) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);

                // A missing slot reads as "0#0#0", whose flag is not "1", so it adds no line.
                String durum1 = prefs.getString("kurulus_sorun1", "0#0#0");
                String durum2 = prefs.getString("kurulus_sorun2", "0#0#0");
                String durum3 = prefs.getString("kurulus_sorun3", "0#0#0");
                String durum4 = prefs.getString("kurulus_sorun4", "0#0#0");
                String durum5 = prefs.getString("kurulus_sorun5", "0#0#0");

                String text = "";
                int k = 0;

                // The slots are checked from 1 to 5, so lines appear in slot order and each ends
                // with a line break.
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

                // With k at 0 the masa_gorev_temiz text in black replaces the red list.
                SpannableString text1 = k > 0 ? GameUtils.styledText(text, "#a02128", 0.7f) : GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_masa_gorev_temiz), "#000000", 0.7f);
                ReportDialog reportDialog = new ReportDialog(Activity_kurulus_ekran.this, getResources());
                reportDialog.show(true, false, getResources().getString(R.string.kurulus2495725871_masa_gorev_ust), new SpannableString[]{text1}, R.drawable.vektor_info);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Runs the action chosen in the table dialog's first spinner. Position 0 pays a sum into the
     * alliance bank, 1 tries to remove the selected country from the alliance, and 2 to 5 try to
     * solve problems of task types "0" to "3" through resolveMission. showTableDialog passes its
     * hidden number spinner as spinner3_1 and its name spinner as spinner3_2.
     */
    private void performTableAction(Spinner spinner3_0, Dialog dialog, Spinner spinner3_1, Spinner spinner3_2, View button_p) {
        try {
            // 500 ms double-tap guard on the shared lastClickTime stamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {
                // The positions follow the order of the six entries built in showTableDialog; any
                // other position does nothing.
                switch (spinner3_0.getSelectedItemPosition()) {
                    case 0:
                        try {
                            // playerMark1 is the member count including the player, so the payment
                            // is made for the other members only: payment0 is one roll times
                            // (members − 1).
                            int playerMark1 = Integer.parseInt(getMemberSummary(Activity_kurulus_ekran.this, getFoundationDetail(Activity_kurulus_ekran.this, 999), 2));
                            // When randomInt(1, 100) exceeds 65 the larger per-member range
                            // 1,172,698 to 2,151,975 is used, otherwise 216,432 to 545,218. With 4
                            // members and a roll of 300,000 the payment is 300,000 × 3 = 900,000.
                            long payment0 = GameUtils.randomInt(1, 100) > 65 ? (GameUtils.randomInt(1172698, 2151975) * (playerMark1 - 1)) : (GameUtils.randomInt(216432, 545218) * (playerMark1 - 1));
                            String dataDebt = getFoundationDetail(Activity_kurulus_ekran.this, 0);
                            String dataAccount = getFoundationDetail(Activity_kurulus_ekran.this, 1);
                            // dataDebt is the preference key of the current alliance record and
                            // dataAccount the record itself; field 1, the bank balance, is raised
                            // by the payment and the whole record written back under that key.
                            long totalDebt = Long.parseLong(GameUtils.getField(dataAccount, 1)) + payment0;
                            String paymentMessage = GameUtils.replaceField(dataAccount, "#", 1, String.valueOf(totalDebt));
                            savePreference(dataDebt, paymentMessage);
                            // After this action the table stays locked for randomInt(10, 17) days;
                            // refreshUnitInfo then shows the new balance in the summary.
                            savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomInt(10, 17)));
                            refreshUnitInfo();
                            String paymentText = getString(R.string.kurulus2495725871_masa_yardim) + "\n+" + GameUtils.formatNumber(String.valueOf(payment0)) + " " + currencySymbol;
                            showToast(paymentText, R.drawable.resim_uygun);
                            dialog.dismiss();
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case 1:
                        try {
                            // The name spinner and the hidden number spinner hold parallel lists
                            // built by populateSpinners, so the position selected among the names
                            // picks the matching country number; for example the second name gives
                            // the second number, such as "17", and the key oyunULKE17.
                            String unitCountry = spinner3_1.getItemAtPosition(spinner3_2.getSelectedItemPosition()).toString();
                            SharedPreferences prefsDurum = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                            String unitData1 = prefsDurum.getString("oyunULKE" + unitCountry, "");
                            String unitCode1 = GameUtils.getField(unitData1, 0);
                            // A country whose field 0 is in this fixed list cannot be removed: the
                            // attempt only sets a 3 to 8 day cooldown and shows the refusal.
                            if (GameUtils.contains(new String[]{"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "FRANCE", "GERMANY", "ITALY", "SPAIN", "PORTUGAL", "KAZAKHSTAN", "KYRGYZSTAN", "PAKISTAN"}, unitCode1)) {
                                savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomInt(3, 8)));
                                String msg = getString(R.string.kurulus2495725871_masa_kov2) + "\n" + getString(R.string.kurulus2495725871_masa_kov3).replace("11111", unitCode1);
                                showToast(msg, R.drawable.resim_hata);
                            } else {
                                int rng1 = GameUtils.randomInt(1, 100);
                                // For any other country a roll above 87 succeeds: field 1 becomes
                                // YOK, so the country leaves the alliance, and field 26 becomes
                                // "0".
                                if (rng1 > 87) {
                                    String mesaj;
                                        // Field 17 becomes DURUM1 when a second roll exceeds 30
                                        // and DURUM2 otherwise; showKurulusDialog lists DURUM2 and
                                        // DURUM3 countries outside the player's alliance as
                                        // operation targets.
                                        if (GameUtils.randomInt(1, 100) > 30) {
                                            mesaj = GameUtils.replaceField(unitData1, "#", 1, "YOK");
                                            mesaj = GameUtils.replaceField(mesaj, "#", 26, "0");
                                            mesaj = GameUtils.replaceField(mesaj, "#", 17, "DURUM1");
                                        } else {
                                            mesaj = GameUtils.replaceField(unitData1, "#", 1, "YOK");
                                            mesaj = GameUtils.replaceField(mesaj, "#", 26, "0");
                                            mesaj = GameUtils.replaceField(mesaj, "#", 17, "DURUM2");
                                        }
                                    savePreference("oyunULKE" + unitCountry, mesaj);
                                    // A successful removal locks the table for 13 to 20 days; a
                                    // failed one, on the branch below, for 10 to 20.
                                    savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomInt(13, 20)));
                                    String msg = getString(R.string.kurulus2495725871_masa_kov1).replace("11111", unitCode1);
                                    showToast(msg, R.drawable.resim_uygun);
                                } else {
                                    savePreference("sys_kalan_masa", String.valueOf(GameUtils.randomInt(10, 20)));
                                    String msg = getString(R.string.kurulus2495725871_masa_kov2) + "\n" + getString(R.string.kurulus2495725871_masa_kov3).replace("11111", unitCode1);
                                    showToast(msg, R.drawable.resim_hata);
                                }
                            }
                            // The dialog closes after any outcome of the removal attempt.
                            dialog.dismiss();
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case 2:
                        try {
                           // Positions 2 to 5 map to task types "0" to "3"; the selected name from
                           // the name spinner is matched against field 2 of each problem slot by
                           // resolveMission.
                           resolveMission("0", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case 3:
                        try {
                            resolveMission("1", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case 4:
                        try {
                            resolveMission("2", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    case 5:
                        try {
                            resolveMission("3", spinner3_2.getSelectedItem().toString(), dialog);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sends the invitation set up in showInviteDialog. The spinner position indexes kc, the list
     * of country numbers built alongside the spinner, and each ticked option adds its price from
     * defence to the cost and a random boost to the acceptance chance risk.
     */
    private void attackCountry(List<Integer> kc, Spinner spinner2_0, CheckBox checkbox2_1, long[] defence, CheckBox checkbox2_2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();

            try {

                long payment0 = 0;
                // kc maps spinner rows to oyunULKE numbers, so row 0 is the first qualifying
                // country, not country 1.
                int acctotal = kc.get(spinner2_0.getSelectedItemPosition());

                SharedPreferences prefs = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                String totalAccount = prefs.getString("oyuncu_toplam_para", "0");
                String dataCountry = prefs.getString("oyunULKE" + acctotal, "");
                String nameCountry = GameUtils.getField(dataCountry, 0);
                // Field 6 is only used below to build the name of the toast's image.
                String codeCountry = GameUtils.getField(dataCountry, 6);

                // The base chance is subfield 0 of field 30, capped at 13: a country storing 20
                // starts at 13, one storing 5 at 5.
                int risk = Math.min(13, Integer.parseInt(GameUtils.getSubField(GameUtils.getField(dataCountry, 30), 0)));

                // The first option adds 4 to 11 points and costs defence[0], 33,581,668. With a
                // base of 10 and both options rolling 7 and 10, the chance becomes 27 out of 100
                // and the cost 79,710,212.
                if (checkbox2_1.isChecked()) {
                    risk += GameUtils.randomInt(4, 11); payment0 += defence[0];
                }

                // The second option adds 6 to 16 points and costs defence[1], 46,128,544.
                if (checkbox2_2.isChecked()) {
                    risk += GameUtils.randomInt(6, 16); payment0 += defence[1];
                }
                // The player's money must stay positive after the options; even with nothing
                // ticked, a balance of 0 or less is refused with the low-balance message.
                long account0 = Long.parseLong(totalAccount) - payment0;
                if (account0 > 0) {
                    String[] Ajoclist = {"USA", "RUSSIA", "CHINA", "ENGLAND", "NORTH KOREA", "TURKEY", "INDIA", "FRANCE", "GERMANY", "ITALY", "SPAIN", "PORTUGAL", "KAZAKHSTAN", "KYRGYZSTAN", "PAKISTAN"};
                    // A country named in this fixed list always refuses: a roll only picks one of
                    // two refusal texts, and no money, cooldown or country record changes.
                    if (GameUtils.contains(Ajoclist, nameCountry)) {
                        int rand2 = GameUtils.randomInt(1, 100);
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
                        // For other countries the invitation cooldown (8 to 14 days) and the
                        // payment are stored before the roll, so a rejected invitation still costs
                        // both.
                        savePreference("sys_kalan_davet", String.valueOf(GameUtils.randomInt(8, 14)));
                        savePreference("oyuncu_toplam_para", String.valueOf(account0));
                        // The toast image is looked up by name as border_hd_ plus field 6;
                        // getIdentifier returns 0 when no drawable of that name exists.
                        int flagIcon1 = getResources().getIdentifier("border_hd_" + codeCountry, "drawable", getPackageName());
                        int rand = GameUtils.randomInt(1, 100);
                        // Accepted when rand is at most risk: with risk 27, rolls 1 to 27 succeed.
                        if (rand <= risk) {
                            // Field 1 of the country becomes the player's alliance name from
                            // getFoundationDetail(…, 999), which makes it a member for
                            // getMemberSummary, the table spinners and the operation filters.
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
                    GameUtils.showMessage(Activity_kurulus_ekran.this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Close handler for the production dialog; unlike closeDialog it has no double-tap guard.
     */
    private static void dismissDialog(Dialog dialog, View button_x) {
        dialog.dismiss();
    }

    /**
     * Seventh investment option: buys one level of subfield 6 of field 3 for investPrices[6], and
     * q 1 makes purchaseUpgrade reopen the investment dialog.
     */
    private void chooseOption6(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 6, dpt0n0list2[6], dialog, 1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sixth investment option: subfield 5 of field 3, price index 5.
     */
    private void chooseOption5(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 5, dpt0n0list2[5], dialog, 1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Fifth investment option: subfield 4 of field 3, price index 4.
     */
    private void chooseOption42(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 4, dpt0n0list2[4], dialog, 1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Fourth investment option: subfield 3 of field 3, price index 3.
     */
    private void chooseOption32(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 3, dpt0n0list2[3], dialog, 1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Third investment option: subfield 2 of field 3, price index 2.
     */
    private void chooseOption22(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 2, dpt0n0list2[2], dialog, 1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Second investment option: subfield 1 of field 3, price index 1.
     */
    private void chooseOption12(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 1, dpt0n0list2[1], dialog, 1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * First investment option: subfield 0 of field 3, price index 0. All seven handlers share the
     * 500 ms guard on lastClickTime, so a second confirm within that time is dropped.
     */
    private void chooseOption02(String[] dpt0n0list1, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(3, 0, dpt0n0list1[0], dialog, 1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Fourth production option: subfield 3 of field 4 for diamondCosts[3]; q 2 makes
     * purchaseUpgrade reopen the production dialog.
     */
    private void chooseAltOption3(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 3, dpt0n0list2[3], dialog, 2);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Third production option: subfield 2 of field 4, price index 2.
     */
    private void chooseAltOption2(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 2, dpt0n0list2[2], dialog, 2);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Second production option: subfield 1 of field 4, price index 1.
     */
    private void chooseAltOption1(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 1, dpt0n0list2[1], dialog, 2);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * First production option: subfield 0 of field 4, price index 0.
     */
    private void chooseAltOption0(String[] dpt0n0list2, Dialog dialog, View button_p) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            purchaseUpgrade(4, 0, dpt0n0list2[0], dialog, 2);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Decline button of the leave dialog: closes it with no guard and changes nothing.
     */
    private static void closeDialog2(Dialog dialog, View button_x) {
        dialog.dismiss();
    }


    /**
     * Second static double-tap stamp, separate from lastClickTime: launchOperation compares
     * against it with 700 ms, and selectAlliance, closeDialog and runExercise with 500 ms.
     */
    private static long sonTiklama;
    public TextView labelText;
    /**
     * detailText and actionButton are aliases set in onCreate for text_detay and btn_bitir;
     * refreshUnitInfo writes the alliance description and the leave label through them.
     */
    public TextView detailText;
    public Button actionButton;

    /**
     * Birliğin ortak askeri harekatını gerçekleştir
     */
    private void launchOperation(List listItems, Spinner spinner, RadioButton sound, Dialog dialog, View view) {
        // Runs a joint military operation against the target selected in the spinner. The cost of
        // 50,000,000 is taken from the alliance bank, field 1 of the alliance record, not from the
        // player's money. The player's units fight first, then each qualifying ally fights the
        // same target in turn, and a loss report closes the flow.
        try {
            // 700 ms guard, the longest in this class, on the sonTiklama stamp.
            if (SystemClock.elapsedRealtime() - sonTiklama < 700) {
                return;
            }
            sonTiklama = SystemClock.elapsedRealtime();

            try {
                String personelAktar = getFoundationDetail(this, 0);
                String personelKurulus = getFoundationDetail(this, 1);
                long bakiye = Long.parseLong(GameUtils.getField(personelKurulus, 1));
                long maliyet = Long.parseLong("50000000");
                // Unlike the other money checks in this class, a bank balance exactly equal to the
                // cost is accepted here, since kalan3 >= 0.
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
                            // The same ally filter as showMemberList and the availability check in
                            // showKurulusDialog, so the member list, the launch button and the
                            // fighting allies agree.
                            if (ulkeTipi.equals("YAPAYZEKA") && ulkeDurum.equals("DURUM1") && ulkeAktif.equals("1")
                                    && ulkeKurulus.equals(oyuncuKurulus)) {
                                yapayZekalar.add(i);
                            }
                        }
                        // With no ally the method returns before the bank, the cooldown or any
                        // unit is touched, showing opera_az3.
                        if (yapayZekalar.size() <= 0) {
                            GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.kurulus2495725871_opera_az3));
                            return;
                        }
                        // listItems is the country number list filled together with the target
                        // spinner, so the selected position gives the target's oyunULKE number.
                        int hedefId = (Integer) listItems.get(spinner.getSelectedItemPosition());

                        try {
                            // The cost and the 24 to 30 day cooldown are stored before any battle;
                            // an exception in a later step leaves them charged.
                            savePreference(personelAktar, GameUtils.replaceField(personelKurulus, "#", 1, String.valueOf(kalan3)));
                            savePreference("sys_kalan_opera1", String.valueOf(GameUtils.randomInt(24, 30)));
                            refreshUnitInfo();
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        try {
                            int sound_adi;
                            // A checked first radio plays one of ses_kara1 to ses_kara3, otherwise
                            // one of ses_ucak1 to ses_ucak3; playSound stays silent unless sound
                            // effects are enabled.
                            if (sound.isChecked()) {
                                sound_adi = getResources().getIdentifier("ses_kara" + GameUtils.randomInt(1, 3), "raw", getPackageName());
                            } else {
                                sound_adi = getResources().getIdentifier("ses_ucak" + GameUtils.randomInt(1, 3), "raw", getPackageName());
                            }
                            playSound(sound_adi);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        // hedefKayip collects the target's losses across the player's battle and
                        // every ally's battle.
                        long hedefKayip = 0;
                        // oyuncunun kendi birlikleriyle saldırısı
                        try {
                            String oyuncuUlke = settings.getString("oyuncu_ulke", "");
                            // A player with no stored units fights with fifteen zero counts, the
                            // default string.
                            String oyuncuBirimler = settings.getString("oyuncu_tum_birimler", "0-0-0-0-0-0-0-0-0-0-0-0-0-0-0");
                            String hedefUlke = settings.getString("oyunULKE" + hedefId, "");
                            String hedefBirimler = GameUtils.getField(hedefUlke, 8);
                            // resolveBattle returns the attacker's and the defender's new unit
                            // strings in that order; the two random arguments are passed from the
                            // ranges 7 to 9 and 10 to 11.
                            String[] sonuc = GameUtils.resolveBattle(oyuncuBirimler, hedefBirimler, GameUtils.randomInt(7, 9), GameUtils.randomInt(10, 11));
                            String oyuncuYeni = sonuc[0];
                            String hedefYeni = sonuc[1];
                            String hedefGuncel = GameUtils.replaceField(hedefUlke, "#", 8, hedefYeni);
                            savePreference("oyuncu_tum_birimler", oyuncuYeni);
                            savePreference("oyunULKE" + hedefId, hedefGuncel);
                            // Losses are the drop in totalUnits between the old and new strings:
                            // 1,200 units before and 950 after are reported as (-250).
                            long oyuncuKayip = GameUtils.totalUnits(oyuncuBirimler) - GameUtils.totalUnits(oyuncuYeni);
                            hedefKayip = GameUtils.totalUnits(hedefBirimler) - GameUtils.totalUnits(hedefYeni);
                            raporSatirlari.add(oyuncuUlke + " (-" + GameUtils.formatNumber(String.valueOf(oyuncuKayip)) + ")");
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        // müttefik yapay zeka ülkelerinin saldırıları
                        for (int i = 0; i < yapayZekalar.size(); i++) {
                            // The target record is read again on every pass, so each ally fights
                            // the units left by the previous battle and the damage adds up.
                            String muttefik = settings.getString("oyunULKE" + yapayZekalar.get(i), "");
                            String hedef = settings.getString("oyunULKE" + hedefId, "");
                            String muttefikAdi = GameUtils.getField(muttefik, 0);
                            String hedefAdi = GameUtils.getField(hedef, 0);
                            String muttefikBirimler = GameUtils.getField(muttefik, 8);
                            String hedefBirimler = GameUtils.getField(hedef, 8);
                            String[] sonuc = GameUtils.resolveBattle(muttefikBirimler, hedefBirimler, GameUtils.randomInt(7, 9), GameUtils.randomInt(10, 11));
                            String muttefikYeni = sonuc[0];
                            String hedefYeni = sonuc[1];
                            String muttefikGuncel = GameUtils.replaceField(muttefik, "#", 8, muttefikYeni);
                            // After its battle an ally keeps field 26 at "1" only when a roll
                            // exceeds 67; otherwise field 26 becomes "0" and it drops out of the
                            // next operation and of the member list.
                            String muttefikSon = GameUtils.randomInt(1, 100) > 67
                                    ? GameUtils.replaceField(muttefikGuncel, "#", 26, "1")
                                    : GameUtils.replaceField(muttefikGuncel, "#", 26, "0");
                            savePreference("oyunULKE" + yapayZekalar.get(i), muttefikSon);
                            // The target's record is rebuilt by GameUtils.updateUnits from its new
                            // unit string, with the literal "NATO" as the third argument, rather
                            // than by replaceField.
                            String hedefGuncel = GameUtils.updateUnits(hedef, hedefYeni, "NATO");
                            savePreference("oyunULKE" + hedefId, hedefGuncel);
                            long muttefikKayip = GameUtils.totalUnits(muttefikBirimler) - GameUtils.totalUnits(muttefikYeni);
                            // Adds this battle's target loss to the running total.
                            hedefKayip += GameUtils.totalUnits(hedefBirimler) - GameUtils.totalUnits(hedefYeni);
                            raporSatirlari.add(muttefikAdi + " (-" + GameUtils.formatNumber(String.valueOf(muttefikKayip)) + ")");
                            // The target's total loss line is added after the last ally. The list
                            // was checked non-empty above, so this line always appears unless a
                            // battle throws, in which case the outer catch skips the report and
                            // the dialog stays open.
                            if (i == yapayZekalar.size() - 1) {
                                raporSatirlari.add("\n" + hedefAdi + " (-" + GameUtils.formatNumber(String.valueOf(hedefKayip)) + ")");
                            }
                        }

                        try {
                            dialog.dismiss();
                            // Joined one entry per line as in showMemberList; the target line's
                            // own leading "\n" leaves a blank line before it.
                            String raporMetni = raporSatirlari.toString().replace("[", "").replace("]", "").replace(", ", "\n");
                            SpannableString baslik = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_ortak736_msg4) + "\n\n", "#004d33", 0.9F);
                            SpannableString kayiplar = GameUtils.styledText(getResources().getString(R.string.savas_msg3) + "\n", "#a6001a", 0.9F);
                            SpannableString detay = GameUtils.styledText(raporMetni, "#000000", 0.9F);
                            baslik.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, baslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            kayiplar.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, kayiplar.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            detay.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, detay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            new ReportDialog(this, getResources()).show(false, false,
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
        // Confirms leaving the current alliance. Leaving NATO or SCO is free and leaves every
        // country record alone; leaving one's own alliance costs 50,000,000 of the player's money
        // and also frees every country whose field 1 is OZEL.
        try {
            // 500 ms guard on the sonTiklama stamp.
            if (SystemClock.elapsedRealtime() - sonTiklama < 500) {
                return;
            }
            sonTiklama = SystemClock.elapsedRealtime();

            // seciliBirlik is the alliance captured when showExitConfirmDialog opened; any value
            // other than NATO or SCO takes the paid branch.
            if ((seciliBirlik.equals("NATO") || seciliBirlik.equals("SCO"))) {
                resetEstablishmentData(false);
                refreshUnitInfo();
            } else {
                long bakiye = Long.parseLong(this.getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("oyuncu_toplam_para", "0"));
                // The balance must stay positive: a player holding exactly 50,000,000 cannot
                // leave.
                long kalan2 = bakiye - 50000000L;

                if (kalan2 > 0) {
                    savePreference("oyuncu_toplam_para", String.valueOf(kalan2));
                    resetEstablishmentData(true);
                    refreshUnitInfo();
                } else {
                    GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
                    // On refusal the method returns before the dismiss, so the confirmation dialog
                    // stays open.
                    return;
                }
            }

            // Reached only after a successful leave.
            dialog.dismiss();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Çift tıklamayı engelleyerek dialog'u kapatır
     */
    private static void closeDialog(final Dialog dialog, View view) {
        // Guarded close handler used by the investment dialog; being static it can only touch the
        // shared sonTiklama stamp and the dialog passed in.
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
        // Tries a joint exercise with the alliance members. Each ticked option raises nato2, and a
        // higher nato2 lowers the roll needed for acceptance.
        try {
            // 500 ms guard on the sonTiklama stamp.
            if (SystemClock.elapsedRealtime() - sonTiklama < 500) {
                return;
            }
            sonTiklama = SystemClock.elapsedRealtime();
            String message;
            try {
                // Member count including the player; Integer.parseInt throws into the catch if
                // getMemberSummary returned "HATA".
                int uyeSayisi = Integer.parseInt(getMemberSummary(this, getFoundationDetail(this, 999), 2));

                // At least three members are needed; otherwise only the tatbikat_yetersiz toast
                // appears and no cooldown is stored.
                if (uyeSayisi >= 3) {
                    // İşaretlenen her seçenek onay ihtimalini artırır
                    int nato2 = 3;

                    if (checkbox.isChecked()) {
                        // This line sets nato2 to 3 plus the roll instead of adding to it, but
                        // since nato2 starts at 3 the result is the same as adding.
                        nato2 = 3 + GameUtils.randomInt(2, 7);
                    }
                    if (checkbox2.isChecked()) {
                        nato2 += GameUtils.randomInt(2, 6);
                    }
                    if (checkbox3.isChecked()) {
                        nato2 += GameUtils.randomInt(2, 8);
                    }

                    int rastgele = GameUtils.randomInt(1, 100);
                    // Acceptance needs a roll above 75 − nato2. With no options that means above
                    // 72; with all three options rolling 4, 3 and 5, nato2 is 15 and rolls 61 to
                    // 100 succeed.
                    int kabul_degeri = 75 - nato2;

                    if (rastgele > kabul_degeri) { //ORTAK TATBİKAT KABUL
                        // On acceptance field 6 of the alliance record becomes "1" and field 7 a
                        // countdown of 5 to 12 days; showTrainingDialog shows the pending exercise
                        // from these two fields instead of the options.
                        savePreference(getFoundationDetail(this, 0), GameUtils.replaceField(GameUtils.replaceField(getFoundationDetail(this, 1), "#", 6, "1"), "#", 7, String.valueOf(GameUtils.randomInt(5, 12))));
                        // An accepted exercise locks the feature for 20 to 26 days and returns
                        // early, skipping the error toast below; a refused one stores 8 to 14
                        // days.
                        savePreference("sys_kalan_tatbikat", String.valueOf(GameUtils.randomInt(20, 26)));
                        dialog.dismiss();

                        message = getResources().getString(R.string.kurulus2495725871_tatbikat_onay1).replace("11111", String.valueOf(uyeSayisi));
                        showToast(message, R.drawable.resim_uygun);
                        return;
                    }
                    savePreference("sys_kalan_tatbikat", String.valueOf(GameUtils.randomInt(8, 14)));
                    dialog.dismiss();

                    message = getResources().getString(R.string.kurulus2495725871_tatbikat_red);
                } else { // YETERSİZ ÜYE
                    message = getResources().getString(R.string.kurulus2495725871_tatbikat_yetersiz);
                }
                // One error toast serves both the refusal and the too-few-members case, with the
                // message chosen above.
                showToast(message, R.drawable.resim_hata);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static entry used by the table dialog's listener to run populateSpinners on the given
     * activity instance.
     */
    public static void setUnitSelection(final Activity_kurulus_ekran activityKurulusEkran, final Button button, final Spinner spinner, final int i, final Spinner spinner2) {
        activityKurulusEkran.populateSpinners(button, spinner, i, spinner2);
    }

    /**
     * Shows a custom toast: inflates toast_solo, loads the given drawable into its image through
     * Glide with resim_hata on failure, and sets the centred text. Every outcome message with an
     * image in this class goes through here; plain messages use GameUtils.showMessage.
     */
    private void showToast(String metin, int drawable) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView tImg = layout.findViewById(R.id.toast4321solo1);
            TextView toastText1 = layout.findViewById(R.id.toast4321solo2);

            // The drawable may be 0 when a getIdentifier lookup found nothing, as for the flag
            // image in attackCountry.
            Glide.with(this)
                    .load(drawable)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata)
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

    /**
     * Redraws the main screen from stored state; handlers call it after each write that changes
     * the alliance, its bank or its texts. It also reloads currencySymbol, which every price text
     * in the dialogs reads.
     */
    private void refreshUnitInfo() {
        try {
            SharedPreferences settings = this.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // oyuncu_sembol defaults to "$" when no symbol is stored.
            currencySymbol = settings.getString("oyuncu_sembol", "$");

            // The alliance name picks the layout below; foundationData is the alliance record, or
            // "HATA" when the player has none.
            String seciliAlliance = getFoundationDetail(this, 999);

            String foundationData = getFoundationDetail(this, 1);
            SpannableString spannableString2 = GameUtils.styledText(getResources().getString(R.string.birlik_isim1) + "\n", "#a6001a", 0.9F);
            SpannableString spannableString3 = GameUtils.styledText(getResources().getString(R.string.birlik_isim2) + "\n", "#a6001a", 0.9F);
            SpannableString spannableString4 = GameUtils.styledText(GameUtils.getField(foundationData, 8) + "\n", "#a6001a", 0.9F);
            SpannableString spannableString7 = GameUtils.styledText(getResources().getString(R.string.birlik_uzun1), "#00477e", 0.9F);
            SpannableString spannableString8 = GameUtils.styledText(getResources().getString(R.string.birlik_uzun2), "#00477e", 0.9F);
            SpannableString spannableString9 = GameUtils.styledText(GameUtils.getField(foundationData, 9), "#00477e", 0.9F);
            SpannableString spannableString10 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_yok), "#a6001a", 0.9F);

            switch (seciliAlliance) {
                // No alliance: only the found button and the apply button are shown, the summary
                // has no balance line, and the detail shows kurulus2495725871_yok. setInfoText is
                // given false here, so the "HATA" record is never formatted.
                case "YOK":
                    setButtonGroupState(false);
                    setNavigationButtons(false, false, true);
                    setInfoText(false, foundationData);
                    detailText.setText(TextUtils.concat(spannableString10));
                    loadImage(R.drawable.atlas_alt);
                    break;
                // NATO member: the six group buttons and the roster icon, the bank and invite
                // buttons and the balance line appear, and the leave button is labelled
                // cez_kapat1.
                case "NATO":
                    setButtonGroupState(true);
                    setNavigationButtons(true, true, false);
                    setInfoText(true, foundationData);
                    detailText.setText(TextUtils.concat(spannableString2, spannableString7));
                    actionButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));
                    loadImage(R.drawable.rees_birlik_nato);
                    break;
                // SCO member: the same layout as NATO with birlik_uzun2 and the SCO emblem.
                case "SCO":
                    setButtonGroupState(true);
                    setNavigationButtons(true, true, false);
                    setInfoText(true, foundationData);
                    detailText.setText(TextUtils.concat(spannableString3, spannableString8));
                    actionButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat1)));
                    loadImage(R.drawable.rees_birlik_sangay);
                    break;
                // Own alliance: field 8 and field 9 of the record replace the fixed texts, the
                // leave button is labelled cez_kapat2, and the emblem is rees_birlik_edit plus
                // field 10, for example rees_birlik_edit5.
                case "OZEL":
                    setButtonGroupState(true);
                    setNavigationButtons(true, true, false);
                    setInfoText(true, foundationData);
                    detailText.setText(TextUtils.concat(spannableString4, spannableString9));
                    actionButton.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_cez_kapat2)));
                    loadImage(getResources().getIdentifier("rees_birlik_edit" + GameUtils.getField(foundationData, 10), "drawable", getPackageName()));
                    break;
                // Any other stored value leaves the views as they were.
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

    /**
     * Builds the five-button transfer dialog. The amounts are strings so they can go straight into
     * formatNumber for the labels and into Long.parseLong in transferBankMoney.
     */
    private void showBankDialog() {
        try {
            final String[] amounts = {"10000000", "30000000", "50000000", "70000000", "100000000"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_banka);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show; requireNonNull
            // throws into the outer catch if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView custom2 = dialog.findViewById(R.id.custom_kuru_banka45189_ust);
            Button[] buttons = new Button[]{
                dialog.findViewById(R.id.custom_kuru_banka45189_btn1),
                dialog.findViewById(R.id.custom_kuru_banka45189_btn2),
                dialog.findViewById(R.id.custom_kuru_banka45189_btn3),
                dialog.findViewById(R.id.custom_kuru_banka45189_btn4),
                dialog.findViewById(R.id.custom_kuru_banka45189_btn5)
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

                // span1 is the shared first line of all five buttons; each button adds its own red
                // amount.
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
            // Every listener receives the whole amounts array; chooseOption0 to chooseOption4 each
            // pick their own index from it.
            buttons[1].setOnClickListener((v) -> { chooseOption1(amounts, dialog, v); });
            buttons[2].setOnClickListener((v) -> { chooseOption2(amounts, dialog, v); });
            buttons[3].setOnClickListener((v) -> { chooseOption3(amounts, dialog, v); });
            buttons[4].setOnClickListener((v) -> { chooseOption4(amounts, dialog, v); });

            // The dialog is shown even when the text setup failed, because that part only logs and
            // continues.
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    // Foundation screen: bank transfer, application, upgrade purchase and invitation dialogs,
    // plus the button group state.
    private static long cachedTotal;
    public TextView infoText;
    public ImageButton iconButton;
    /**
     * groupIconButton is btn_kendi, the roster button; setButtonGroupState shows it only for
     * members.
     */
    public ImageButton groupIconButton;
    public ImageButton extraIconButton;
    /**
     * singleButton and groupButton1 to groupButton6 are aliases set in onCreate for btn_kur and
     * for btn_invest, btn_uret, btn_zirve, btn_tatbikat, btn_operasyon and btn_bitir.
     */
    public Button singleButton;
    public Button groupButton1;
    public Button groupButton2;
    public Button groupButton3;
    public Button groupButton4;
    public Button groupButton5;
    public Button groupButton6;

    /**
     * Moves money from the player's own money, oyuncu_toplam_para, into the alliance bank, field 1
     * of the record under the key returned by getFoundationDetail(…, 0).
     */
    private void transferBankMoney(String m, Dialog d) {
        try {
            String m1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("oyuncu_toplam_para", "0");
            long para = Long.parseLong(m1);
            long money = Long.parseLong(m);
            para = para - money;
            // The player's money must stay positive: transferring 10,000,000 out of exactly
            // 10,000,000 is refused.
            if (para > 0) {
                String s1 = getFoundationDetail(this, 0);                       // Kurulus key
                String s2 = getFoundationDetail(this, 1);                       // Kurulus detay
                // Example: a bank of 5,000,000 plus 30,000,000 becomes 35,000,000 while the
                // player's money drops by the same 30,000,000.
                long bank = Long.parseLong(GameUtils.getField(s2, 1)) + money;
                // The alliance record is written before the player's money; both use apply, so
                // refreshUnitInfo right after sees both values.
                savePreference(s1, GameUtils.replaceField(s2, "#", 1, String.valueOf(bank)));
                savePreference("oyuncu_toplam_para", String.valueOf(para));
                refreshUnitInfo();
                d.dismiss();
                // m is reused for the display text, formatted with the current currency symbol,
                // after its numeric use above.
                m = GameUtils.formatNumber(m) + " " + currencySymbol;
                GameUtils.showMessage(this, "#004d33", getResources().getString(R.string.kurulus2495725871_banka_aktar2).replace("11111", m));
                // A new bank dialog is built and shown after the old one closes, so the player can
                // transfer again straight away.
                showBankDialog();
            } else {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));    //  R.string.yetersiz_bakiye == Yetersiz bakiye.
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Offers applications to NATO and SCO. Field 0 of kurulus_detay1 and kurulus_detay2 is both
     * the percentage chance shown on each button and the multiplier of its fee.
     */
    private void showApplicationDialog() {
        try {
            Dialog d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_kurulus_basvuru);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView infoView = d.findViewById(R.id.custom_basvuru64956257_text);
            ImageButton f1 = d.findViewById(R.id.custom_basvuru64956257_btn_foto1);
            ImageButton f2 = d.findViewById(R.id.custom_basvuru64956257_btn_foto2);
            Button applyButton1 = d.findViewById(R.id.custom_basvuru64956257_btn_uygula1);
            Button applyButton2 = d.findViewById(R.id.custom_basvuru64956257_btn_uygula2);
            try {
                infoView.setText(TextUtils.concat(
                        GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_basvuru51_info1) + "\n", "#000000", 0.9f),
                        GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_basvuru51_info2), "#000000", 0.9f)));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            SharedPreferences bi = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The default records keep field 0 at "0", so with nothing stored the chance and the
            // fee are both 0, and applyToNato or applyToSco can never accept because no roll from
            // 1 to 100 is at most 0.
            String s1 = bi.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String s2 = bi.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String s1_l = GameUtils.getField(s1, 0), s2_l = GameUtils.getField(s2, 0);
            // Fees grow with the chance: with field 0 at 40, NATO costs 2,276,894 × 40 =
            // 91,075,760 and SCO costs 3,846,421 × 40 = 153,856,840. The long literals keep the
            // products in long range.
            long fee_v1 = 2276894L * (Long.parseLong(s1_l)), fee_v2 = 3846421L * (Long.parseLong(s2_l));
            try {
                Glide.with(this).load(R.drawable.rees_birlik_nato).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(f1);
                Glide.with(this).load(R.drawable.rees_birlik_sangay).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(f2);
                SpannableString ss1 = GameUtils.styledText(getResources().getString(R.string.birlik_uzun1) + "\n", "#00477e", 0.9f);
                SpannableString ss2 = GameUtils.styledText(getResources().getString(R.string.birlik_uzun2) + "\n", "#00477e", 0.9f);
                // The label shows the chance as "(%40)" when field 0 is 40.
                SpannableString sss1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + s1_l + ")" + "\n", "#000000", 0.9f);
                SpannableString sss2 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_basvuru51_uygula) + " (%" + s2_l + ")" + "\n", "#000000", 0.9f);
                SpannableString ssss1 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(fee_v1)) + " " + currencySymbol, "#a6001a", 0.9f);
                SpannableString ssss2 = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(fee_v2)) + " " + currencySymbol, "#a6001a", 0.9f);
                ss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0 , sss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssss1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ssss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssss2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ssss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applyButton1.setText(TextUtils.concat(ss1, sss1, ssss1));
                applyButton2.setText(TextUtils.concat(ss2, sss2, ssss2));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                String s = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("sys_kalan_basvur", "0");
                // Both apply buttons unlock only when the shared sys_kalan_basvur countdown is
                // zero or below; otherwise they are dimmed and relabelled with the days left,
                // replacing the fee label set above.
                if (Integer.parseInt(s) <= 0) {
                    applyButton1.setEnabled(true);
                    applyButton1.setAlpha(1f);
                    applyButton2.setEnabled(true);
                    applyButton2.setAlpha(1f);
                } else {
                    applyButton1.setEnabled(false);
                    applyButton1.setAlpha(0.4f);
                    applyButton1.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), s, " ", getResources().getString(R.string.sadece_gun)));
                    applyButton2.setEnabled(false);
                    applyButton2.setAlpha(0.4f);
                    applyButton2.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), s, " ", getResources().getString(R.string.sadece_gun)));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            f1.setOnClickListener(v -> showNatoDialog(v));
            f2.setOnClickListener(v -> showScoDialog(v));
            // The fee and the chance captured here are exactly what applyToNato and applyToSco
            // charge and roll, so they match the labels the player saw.
            applyButton1.setOnClickListener(v -> applyToNato(fee_v1, s1_l, d, v));
            applyButton2.setOnClickListener(v -> applyToSco(fee_v2, s2_l, d, v));
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Buys one level of an upgrade with alliance bank money. i1 picks the record field (3 for
     * investments, 4 for production), i2 the '-'-separated subfield to raise, m the price as a
     * string, and q which dialog to reopen.
     */
    private void purchaseUpgrade(int i1, int i2, String m, Dialog d, int q) {
        try {
            String s1 = getFoundationDetail(this, 0);                       // Kurulus key
            String s2 = getFoundationDetail(this, 1);                       // Kurulus detay
            // Field 1 of the alliance record is the bank balance; "HATA" from getFoundationDetail
            // makes parseLong throw, which is only logged.
            long total_inv = Long.parseLong(GameUtils.getField(s2, 1));
            total_inv = total_inv - Long.parseLong(m);
            // The bank must stay positive after the price; a bank exactly equal to the price is
            // refused.
            if (total_inv > 0) {
                String s3 = GameUtils.replaceField(s2, "#", 1, String.valueOf(total_inv));
                String s4 = GameUtils.getField(s2, i1);
                // Example: field 3 "2-0-5-0-0-0-0" with i2 2 becomes "2-0-6-0-0-0-0".
                s4 = GameUtils.replaceField(s4, "-", i2, String.valueOf(Integer.parseInt(GameUtils.getSubField(s4, i2)) + 1));
                // The new balance s3 and the raised level are merged into one record and stored in
                // a single write.
                savePreference(s1, GameUtils.replaceField(s3, "#", i1, s4));
                refreshUnitInfo();
                d.dismiss();
                // Reopening the dialog shows the new level and progress bar; the level cap of 10
                // is kept by the dialogs disabling an option's button at level 10, not by this
                // method.
                if (q == 1) showInvestDialog();
                else showProductDialog();
            } else {
                GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));    //  R.string.yetersiz_bakiye == Yetersiz bakiye.
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Builds the invitation dialog. Candidates are countries whose field 10 is YAPAYZEKA, field 17
     * DURUM1, subfields 1 and 2 of field 30 both "1", and field 1 other than the player's
     * alliance; attackCountry sends the invitation.
     */
    private void showInviteDialog() {
        CheckBox cha, chb;
        Spinner sp;
        TextView t1;
        Button bu;
        List<String> strings;
        List<Integer> noc;
        long[] op;
        Dialog d;
        // Views are looked up first; if anything fails the method returns, since every later step
        // uses them.
        try {
            // op holds the two option prices; the labels show them and attackCountry charges the
            // same array.
            op = new long[]{33581668L, 46128544L};
            d = new Dialog(this, R.style.Tema_Tam_Ekran);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.custom_kurulus_davet);
            d.setCancelable(true);
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            t1 = d.findViewById(R.id.custom_davet71475184_text);
            cha = d.findViewById(R.id.custom_davet71475184_ch1);
            chb = d.findViewById(R.id.custom_davet71475184_ch2);
            sp = d.findViewById(R.id.custom_davet71475184_spin);
            bu = d.findViewById(R.id.custom_davet71475184_gonder);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        try {
            t1.setText(TextUtils.concat(
                    GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_davet_info1) + "\n", "#000000", 0.9f),
                    GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_davet_info2) + "\n", "#000000", 0.9f),
                    GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_davet_info3), "#000000", 0.9f)));
            cha.setText(TextUtils.concat(
                    GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_davet_ch1), "#633517", 0.9f),
                    GameUtils.styledText(" ( " + GameUtils.formatNumber(String.valueOf(op[0])) + " " + currencySymbol + " )", "#a6001a", 0.7f)));
            chb.setText(TextUtils.concat(
                    GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_davet_ch2), "#633517", 0.9f),
                    GameUtils.styledText(" ( " + GameUtils.formatNumber(String.valueOf(op[1])) + " " + currencySymbol + " )", "#a6001a", 0.7f)));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        try {
            strings = new ArrayList<>();
            noc = new ArrayList<>();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            return;
        }
        try {
            SharedPreferences bilgi1 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String oyuncu_kurulus = bilgi1.getString("oyuncu_kurulus", "YOK");
            String s = bilgi1.getString("sys_kalan_davet", "0");
            // strings and noc are filled together, so spinner row n maps to country number
            // noc.get(n).
            for (int i = 1; i <= 100; i++) {
                String k = bilgi1.getString("oyunULKE" + i, "");
                String c = GameUtils.getField(k, 0), v1 = GameUtils.getField(k, 1), v2 = GameUtils.getField(k, 10), v3 = GameUtils.getField(k, 17), v7 = GameUtils.getField(k, 30);
                // Subfields 1 and 2 of field 30 decide whether a country may be invited; subfield
                // 0 is the base chance attackCountry reads.
                String v4 = GameUtils.getSubField(v7, 1), v5 = GameUtils.getSubField(v7, 2);
                if (v2.equals("YAPAYZEKA")) {
                    if (v3.equals("DURUM1")) {
                        if (v4.equals("1")) {
                            if (v5.equals("1")) {
                                if (!v1.equals(oyuncu_kurulus)) {
                                    strings.add(c);
                                    noc.add(i);
                                }
                            }
                        }
                    }
                }
            }
            if (strings.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, strings);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                sp.setAdapter(adapter);
                sp.setEnabled(true);
                // Order of checks: a running sys_kalan_davet countdown dims the options and shows
                // the days left; otherwise 25 or more members lock everything with "Max : 25 /
                // 25"; only then are the options enabled.
                if (Integer.parseInt(s) > 0) {
                    cha.setEnabled(false);
                    cha.setAlpha(0.4f);
                    chb.setEnabled(false);
                    chb.setAlpha(0.4f);
                    bu.setEnabled(false);
                    bu.setAlpha(0.4f);
                    bu.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), s, " ", getResources().getString(R.string.sadece_gun)));
                } else if (Integer.parseInt(getMemberSummary(this, oyuncu_kurulus, 2)) >= 25) {
                    sp.setEnabled(false);
                    cha.setEnabled(false);
                    cha.setAlpha(0.4f);
                    chb.setEnabled(false);
                    chb.setAlpha(0.4f);
                    bu.setEnabled(false);
                    bu.setAlpha(0.4f);
                    bu.setText(TextUtils.concat("Max : " + "25 / 25"));
                } else {
                    cha.setEnabled(true);
                    cha.setAlpha(1f);
                    chb.setEnabled(true);
                    chb.setAlpha(1f);
                    bu.setEnabled(true);
                    bu.setAlpha(1f);
                }
            } else {
                // With no candidate a single yok_metin row fills the spinner and every control is
                // disabled, while noc stays empty.
                strings.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, strings);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                sp.setAdapter(adapter);
                sp.setEnabled(false);
                cha.setEnabled(false);
                cha.setAlpha(0.4f);
                chb.setEnabled(false);
                chb.setAlpha(0.4f);
                bu.setEnabled(false);
                bu.setAlpha(0.4f);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
        try {
            // The listener captures the lists and prices built above, so the invitation uses the
            // dialog's state when it was opened.
            bu.setOnClickListener(v -> attackCountry(noc, sp, cha, op, chb, d, v));
            d.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Switches between the no-alliance layout, with only the found button, and the member layout
     * with six action buttons and the roster icon; hidden views are also disabled.
     */
    private void setButtonGroupState(boolean visible) {
        try {
            if (visible) {
                singleButton.setEnabled(false);
                singleButton.setVisibility(View.GONE);
                groupButton1.setEnabled(true);
                groupButton1.setVisibility(View.VISIBLE);
                groupButton2.setEnabled(true);
                groupButton2.setVisibility(View.VISIBLE);
                groupButton3.setEnabled(true);
                groupButton3.setVisibility(View.VISIBLE);
                groupButton4.setEnabled(true);
                groupButton4.setVisibility(View.VISIBLE);
                groupButton5.setEnabled(true);
                groupButton5.setVisibility(View.VISIBLE);
                groupButton6.setEnabled(true);
                groupButton6.setVisibility(View.VISIBLE);
                groupIconButton.setEnabled(true);
                groupIconButton.setVisibility(View.VISIBLE);
            } else {
                singleButton.setEnabled(true);
                singleButton.setVisibility(View.VISIBLE);
                groupButton1.setEnabled(false);
                groupButton1.setVisibility(View.GONE);
                groupButton2.setEnabled(false);
                groupButton2.setVisibility(View.GONE);
                groupButton3.setEnabled(false);
                groupButton3.setVisibility(View.GONE);
                groupButton4.setEnabled(false);
                groupButton4.setVisibility(View.GONE);
                groupButton5.setEnabled(false);
                groupButton5.setVisibility(View.GONE);
                groupButton6.setEnabled(false);
                groupButton6.setVisibility(View.GONE);
                groupIconButton.setEnabled(false);
                groupIconButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Alias for text_info, set in onCreate; setInfoText writes the bullet summary into it.
     */
    public TextView titleView;

    /**
     * Aliases set in onCreate: leftButton is btn_aktar (bank), inviteButton btn_davet and
     * applyButton btn_basvur.
     */
    public ImageButton leftButton, inviteButton, applyButton;

    private static long storedTime;

    /**
     * Shows the seven investment options with their levels from field 3 of the alliance record,
     * their prices and progress bars. Each confirm button buys one level through purchaseUpgrade,
     * which then reopens this dialog.
     */
    private void showInvestDialog() {
        try {
            // Prices by option index 0 to 6; purchaseUpgrade parses the chosen one with
            // Long.parseLong.
            final String[] investPrices = new String[]{"11235626", "21777536", "39386443", "41439346", "58848253", "68581162", "82573817"};

            final Dialog dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_invest);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            ImageButton closeButton = dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            ImageButton choice01Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton choice02Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton choice03Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton choice04Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            ImageButton choice05Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay5);
            ImageButton choice06Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay6);
            ImageButton choice07Button = dialog.findViewById(R.id.spor_destek7126586_btn_onay7);

            TextView headerTextView = dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView infoTextView = dialog.findViewById(R.id.spor_destek7126586_text_info);

            TextView name1TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView name2TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView name3TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView name4TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView name5TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad5);
            TextView name6TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad6);
            TextView name7TextView = dialog.findViewById(R.id.spor_destek7126586_text_ad7);

            TextView fiyat1TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView fiyat2TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView fiyat3TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView fiyat4TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            TextView fiyat5TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat5);
            TextView fiyat6TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat6);
            TextView fiyat7TextView = dialog.findViewById(R.id.spor_destek7126586_text_fiyat7);

            ProgressBar progressBar1 = dialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar progressBar2 = dialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar progressBar3 = dialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar progressBar4 = dialog.findViewById(R.id.spor_destek7126586_progress4);
            ProgressBar progressBar5 = dialog.findViewById(R.id.spor_destek7126586_progress5);
            ProgressBar progressBar6 = dialog.findViewById(R.id.spor_destek7126586_progress6);
            ProgressBar progressBar7 = dialog.findViewById(R.id.spor_destek7126586_progress7);

            // Subfields 0 to 6 of field 3 are the seven levels, read as strings and parsed where
            // needed.
            String businessData = GameUtils.getField(getFoundationDetail(Activity_kurulus_ekran.this, 1), 3);
            String businessLevel_1 = GameUtils.getSubField(businessData, 0);
            String businessLevel_2 = GameUtils.getSubField(businessData, 1);
            String businessLevel_3 = GameUtils.getSubField(businessData, 2);
            String businessLevel_4 = GameUtils.getSubField(businessData, 3);
            String businessLevel_5 = GameUtils.getSubField(businessData, 4);
            String businessLevel_6 = GameUtils.getSubField(businessData, 5);
            String businessLevel_7 = GameUtils.getSubField(businessData, 6);

            // Options that already reached level 10 are disabled and dimmed
            try {
                if (Integer.parseInt(businessLevel_1) >= 10) {
                    choice01Button.setEnabled(false);
                    choice01Button.setAlpha(0.4f);
                } else {
                    choice01Button.setEnabled(true);
                    choice01Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_2) >= 10) {
                    choice02Button.setEnabled(false);
                    choice02Button.setAlpha(0.4f);
                } else {
                    choice02Button.setEnabled(true);
                    choice02Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_3) >= 10) {
                    choice03Button.setEnabled(false);
                    choice03Button.setAlpha(0.4f);
                } else {
                    choice03Button.setEnabled(true);
                    choice03Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_4) >= 10) {
                    choice04Button.setEnabled(false);
                    choice04Button.setAlpha(0.4f);
                } else {
                    choice04Button.setEnabled(true);
                    choice04Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_5) >= 10) {
                    choice05Button.setEnabled(false);
                    choice05Button.setAlpha(0.4f);
                } else {
                    choice05Button.setEnabled(true);
                    choice05Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_6) >= 10) {
                    choice06Button.setEnabled(false);
                    choice06Button.setAlpha(0.4f);
                } else {
                    choice06Button.setEnabled(true);
                    choice06Button.setAlpha(1.0f);
                }

                if (Integer.parseInt(businessLevel_7) >= 10) {
                    choice07Button.setEnabled(false);
                    choice07Button.setAlpha(0.4f);
                } else {
                    choice07Button.setEnabled(true);
                    choice07Button.setAlpha(1.0f);
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            try {

                SpannableString span1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_invest_sec), "#00477e", 1.0f);
                SpannableString span2 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_invest_info1) + "\n", "#000000", 0.8F);
                SpannableString span3 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_invest_info2), "#000000", 0.8F);

                span1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                headerTextView.setText(TextUtils.concat(span1));
                infoTextView.setText(TextUtils.concat(span2, span3));

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            try {
                // Labels read "(10 / level)", cap first, e.g. "(10 / 4)".
                name1TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b1), " (10 / " + businessLevel_1 + ")"));
                name2TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b2), " (10 / " + businessLevel_2 + ")"));
                name3TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b3), " (10 / " + businessLevel_3 + ")"));
                name4TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b4), " (10 / " + businessLevel_4 + ")"));
                name5TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b5), " (10 / " + businessLevel_5 + ")"));
                name6TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b6), " (10 / " + businessLevel_6 + ")"));
                name7TextView.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_invest_b7), " (10 / " + businessLevel_7 + ")"));

                fiyat1TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[0]), " ", currencySymbol));
                fiyat2TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[1]), " ", currencySymbol));
                fiyat3TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[2]), " ", currencySymbol));
                fiyat4TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[3]), " ", currencySymbol));
                fiyat5TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[4]), " ", currencySymbol));
                fiyat6TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[5]), " ", currencySymbol));
                fiyat7TextView.setText(TextUtils.concat(GameUtils.formatNumber(investPrices[6]), " ", currencySymbol));

                // Level × 10 sets the bar, so level 7 sets 70 and level 10 sets 100.
                progressBar1.setProgress(Integer.parseInt(businessLevel_1) * 10);
                progressBar2.setProgress(Integer.parseInt(businessLevel_2) * 10);
                progressBar3.setProgress(Integer.parseInt(businessLevel_3) * 10);
                progressBar4.setProgress(Integer.parseInt(businessLevel_4) * 10);
                progressBar5.setProgress(Integer.parseInt(businessLevel_5) * 10);
                progressBar6.setProgress(Integer.parseInt(businessLevel_6) * 10);
                progressBar7.setProgress(Integer.parseInt(businessLevel_7) * 10);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The close button goes through the guarded closeDialog, unlike the production
            // dialog's close button.
            closeButton.setOnClickListener(v -> closeDialog(dialog, v));
            // Button n calls the handler that passes price index n − 1 and subfield n − 1; the
            // handler names do not follow that numbering.
            choice01Button.setOnClickListener(v -> chooseOption02(investPrices, dialog, v));
            choice02Button.setOnClickListener(v -> chooseOption12(investPrices, dialog, v));
            choice03Button.setOnClickListener(v -> chooseOption22(investPrices, dialog, v));
            choice04Button.setOnClickListener(v -> chooseOption32(investPrices, dialog, v));
            choice05Button.setOnClickListener(v -> chooseOption42(investPrices, dialog, v));
            choice06Button.setOnClickListener(v -> chooseOption5(investPrices, dialog, v));
            choice07Button.setOnClickListener(v -> chooseOption6(investPrices, dialog, v));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Shows or hides the bank button (left), the invite button (centre) and the apply button
     * (right); each hidden button is also disabled.
     */
    private void setNavigationButtons(boolean leftVisible, boolean centerVisible, boolean rightVisible) {

        try {
            if (leftVisible) {
                leftButton.setEnabled(true);
                leftButton.setVisibility(View.VISIBLE);
            } else {
                leftButton.setEnabled(false);
                leftButton.setVisibility(View.GONE);
            }

            if (centerVisible) {
                inviteButton.setEnabled(true);
                inviteButton.setVisibility(View.VISIBLE);
            } else {
                inviteButton.setEnabled(false);
                inviteButton.setVisibility(View.GONE);
            }

            if (rightVisible) {
                applyButton.setEnabled(true);
                applyButton.setVisibility(View.VISIBLE);
            } else {
                applyButton.setEnabled(false);
                applyButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }



    private static long staticLongValue;

    /**
     * Same structure as showInvestDialog for the four production options stored in field 4;
     * purchaseUpgrade is called with q 2 so this dialog reopens after a purchase.
     */
    private void showProductDialog() {
        try {
            // Prices by option index 0 to 3, kept as strings for formatNumber and parseLong.
            String[] diamondCosts = {"42252944", "58374717", "89741439", "91884332"};

            Dialog dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_uret);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton closeButton = dialog.findViewById(R.id.spor_destek7126586_btn_kapat);
            ImageButton btn1 = dialog.findViewById(R.id.spor_destek7126586_btn_onay1);
            ImageButton btn2 = dialog.findViewById(R.id.spor_destek7126586_btn_onay2);
            ImageButton btn3 = dialog.findViewById(R.id.spor_destek7126586_btn_onay3);
            ImageButton btn4 = dialog.findViewById(R.id.spor_destek7126586_btn_onay4);
            TextView headerText = dialog.findViewById(R.id.spor_destek7126586_text_ust);
            TextView infoText = dialog.findViewById(R.id.spor_destek7126586_text_info);
            TextView nameText1 = dialog.findViewById(R.id.spor_destek7126586_text_ad1);
            TextView nameText2 = dialog.findViewById(R.id.spor_destek7126586_text_ad2);
            TextView nameText3 = dialog.findViewById(R.id.spor_destek7126586_text_ad3);
            TextView nameText4 = dialog.findViewById(R.id.spor_destek7126586_text_ad4);
            TextView priceText1 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat1);
            TextView priceText2 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat2);
            TextView priceText3 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat3);
            TextView priceText4 = dialog.findViewById(R.id.spor_destek7126586_text_fiyat4);
            ProgressBar progressBar1 = dialog.findViewById(R.id.spor_destek7126586_progress1);
            ProgressBar progressBar2 = dialog.findViewById(R.id.spor_destek7126586_progress2);
            ProgressBar progressBar3 = dialog.findViewById(R.id.spor_destek7126586_progress3);
            ProgressBar progressBar4 = dialog.findViewById(R.id.spor_destek7126586_progress4);

            // Subfields 0 to 3 of field 4 hold the four production levels.
            String CacheLIST = GameUtils.getField(getFoundationDetail(Activity_kurulus_ekran.this, 1), 4);
            String R1 = GameUtils.getSubField(CacheLIST, 0);
            String R2 = GameUtils.getSubField(CacheLIST, 1);
            String R3 = GameUtils.getSubField(CacheLIST, 2);
            String R4 = GameUtils.getSubField(CacheLIST, 3);

            try {
                // A level of 10 or more disables the option and dims it.
                if (Integer.parseInt(R1) >= 10) {
                    btn1.setEnabled(false);
                    btn1.setAlpha((float) 0.4);
                }else{
                    btn1.setEnabled(true);
                    btn1.setAlpha(1);
                }

                if (Integer.parseInt(R2) >= 10) {
                    btn2.setEnabled(false);
                    btn2.setAlpha((float) 0.4);
                }else{
                    btn2.setEnabled(true);
                    btn2.setAlpha(1);
                }

                if (Integer.parseInt(R3) >= 10) {
                    btn3.setEnabled(false);
                    btn3.setAlpha((float) 0.4);
                }else{
                    btn3.setEnabled(true);
                    btn3.setAlpha(1);
                }

                if (Integer.parseInt(R4) >= 10) {
                    btn4.setEnabled(false);
                    btn4.setAlpha((float) 0.4);
                }else{
                    btn4.setEnabled(true);
                    btn4.setAlpha(1);
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            try {
                SpannableString highlightedText = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_uret_sec), "#00477e", 1);
                SpannableString infoText1 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_uret_info1) + "\n", "#000000", (float) 0.8);
                SpannableString infoText2 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_uret_info2) + "\n", "#000000", (float) 0.8);
                SpannableString infoText3 = GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_uret_info3), "#000000", (float) 0.8);

                highlightedText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, highlightedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoText1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoText3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, infoText3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                headerText.setText(TextUtils.concat(highlightedText));
                infoText.setText(TextUtils.concat(infoText1, infoText2, infoText3));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                nameText1.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n1), " (" + 10 + " / " + R1 + ")"));
                nameText2.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n2), " (" + 10 + " / " + R2 + ")"));
                nameText3.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n3), " (" + 10 + " / " + R3 + ")"));
                nameText4.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_uret_n4), " (" + 10 + " / " + R4 + ")"));

                priceText1.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[0]), " ", currencySymbol));
                priceText2.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[1]), " ", currencySymbol));
                priceText3.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[2]), " ", currencySymbol));
                priceText4.setText(TextUtils.concat(GameUtils.formatNumber(diamondCosts[3]), " ", currencySymbol));

                // Level × 10 sets each bar, as in showInvestDialog.
                progressBar1.setProgress(Integer.parseInt(R1) * 10);
                progressBar2.setProgress(Integer.parseInt(R2) * 10);
                progressBar3.setProgress(Integer.parseInt(R3) * 10);
                progressBar4.setProgress(Integer.parseInt(R4) * 10);

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }


            // This close button calls dismissDialog, which has no double-tap guard.
            closeButton.setOnClickListener(view -> dismissDialog(dialog, view));
            btn1.setOnClickListener(view -> chooseAltOption0(diamondCosts, dialog, view));
            btn2.setOnClickListener(view -> chooseAltOption1(diamondCosts, dialog, view));
            btn3.setOnClickListener(view -> chooseAltOption2(diamondCosts, dialog, view));
            btn4.setOnClickListener(view -> chooseAltOption3(diamondCosts, dialog, view));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Fills the table dialog's two target spinners according to slaprec, the chosen action
     * position or 999 for locked. 999 dims the start button and shows one disabled yok_metin row;
     * 0, the payment into the bank, needs no target, so only the masa_tum row is shown; any other
     * position lists the member countries.
     */
    private void populateSpinners(Button button, Spinner spinner1, int slaprec, Spinner spinner2) {
        try {
            if (slaprec == 999) {
                button.setEnabled(false);
                button.setAlpha((float) 0.4);

                List<String> directList = new ArrayList<>();
                directList.add(getResources().getString(R.string.yok_metin));
                ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, directList);
                spinnerAdapter3.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner1.setAdapter(spinnerAdapter3);
                spinner1.setEnabled(false);

            } else {

                button.setEnabled(true);
                button.setAlpha(1);

                // Position 0 keeps the button enabled with a single masa_tum row; the hidden
                // number spinner is not refilled here.
                if (slaprec == 0) {
                    List<String> directList = new ArrayList<>();
                    directList.add(getResources().getString(R.string.kurulus2495725871_masa_tum));
                    ArrayAdapter<String> spinnerAdapter3 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, directList);
                    spinnerAdapter3.setDropDownViewResource(R.layout.aps_spinner_gri);
                    spinner1.setAdapter(spinnerAdapter3);
                    spinner1.setEnabled(true);
                } else {
                    try {
                        List<String> unitNames = new ArrayList<>();
                        List<String> unitNumbers = new ArrayList<>();

                        SharedPreferences savesFile = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                        // Members are matched by field 1 against the player's alliance name.
                        String userLokasyon = savesFile.getString("oyuncu_kurulus", "YOK");

                        // Spinner listesini oluştur
                        for (int i = 1; i <= 100; i++) {
                            String tempBoard = savesFile.getString("oyunULKE" + i, "");
                            String tempName = GameUtils.getField(tempBoard, 0);
                            String tempNameToplami = GameUtils.getField(tempBoard, 1);
                            String tempOYUNCUTIP = GameUtils.getField(tempBoard, 10);
                            String tempURETDURUM = GameUtils.getField(tempBoard, 17);

                            // This filter checks fields 10, 17 and 1 but not field 26, so
                            // countries taken out of operations by launchOperation can still be
                            // picked here.
                            if (tempOYUNCUTIP.equals("YAPAYZEKA") && tempURETDURUM.equals("DURUM1") && tempNameToplami.equals(userLokasyon)) {
                                unitNames.add(tempName);
                                unitNumbers.add(String.valueOf(i));
                            }
                        }

                        try {
                            // unitNames fills the visible spinner and unitNumbers the hidden one,
                            // in the same order; performTableAction relies on that pairing.
                            ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, unitNames);
                            spinnerAdapter1.setDropDownViewResource(R.layout.aps_spinner_gri);
                            spinner1.setAdapter(spinnerAdapter1);
                            spinner1.setEnabled(true);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                        try {
                            ArrayAdapter<String> spinnerAdapter2 = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, unitNumbers);
                            spinnerAdapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
                            spinner2.setAdapter(spinnerAdapter2);
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    /**
     * Opens the alliance table. The first spinner picks one of six actions, and each selection
     * decides whether the start button is usable and what the target spinners hold.
     */
    private void showTableDialog() {
        try {
            Dialog dialog = new Dialog(Activity_kurulus_ekran.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_masa);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView infoText = dialog.findViewById(R.id.custom_kuru_masa5299614_text_info);
            Spinner itemSpinnerMasa = dialog.findViewById(R.id.custom_kuru_masa5299614_spin1);
            Spinner itemSpinnerIsci1 = dialog.findViewById(R.id.custom_kuru_masa5299614_spin2);
            Spinner itemSpinnerIsci2 = dialog.findViewById(R.id.custom_kuru_masa5299614_spin_arka);
            ImageButton listButton = dialog.findViewById(R.id.custom_kuru_masa5299614_btn_liste);
            Button startButton = dialog.findViewById(R.id.custom_kuru_masa5299614_btn_baslat);

            try {
                infoText.setText(TextUtils.concat(GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_masa_info1) + "\n", "#000000", (float) 0.9), GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_masa_info2) + "\n", "#000000", (float) 0.9), GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_masa_info3), "#000000", (float) 0.9)));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // Six entries in the order the switch in performTableAction expects: position 0
                // payment, 1 removal, 2 to 5 problem task types "0" to "3".
                List<String> itemListMasa = new ArrayList<>();
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n1));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n2));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n3));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n4));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n5));
                itemListMasa.add(getResources().getString(R.string.kurulus2495725871_masa_n6));

                ArrayAdapter<String> spinnerAdapterMasa = new ArrayAdapter<>(Activity_kurulus_ekran.this, android.R.layout.simple_spinner_dropdown_item, itemListMasa);
                spinnerAdapterMasa.setDropDownViewResource(R.layout.aps_spinner_gri);
                itemSpinnerMasa.setAdapter(spinnerAdapterMasa);

                // Android normally also calls this listener for the initial selection after the
                // adapter is set, which is what prepares the start button when the dialog opens.
                itemSpinnerMasa.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            SharedPreferences savesFile = getSharedPreferences("dat7756396242", Activity.MODE_PRIVATE);
                            String tempMasaSure = savesFile.getString("sys_kalan_masa", "0");
                            // Actions unlock only when the sys_kalan_masa countdown is zero or
                            // below and at least one member besides the player exists.
                            if (Integer.parseInt(tempMasaSure) <= 0) {
                                // Members other than the player; with the player alone this is 0
                                // and the table stays locked through populateSpinners(999).
                                int tempMasaOzgurBirim = Integer.parseInt(getMemberSummary(Activity_kurulus_ekran.this, getFoundationDetail(Activity_kurulus_ekran.this, 999), 2)) - 1;
                                if (tempMasaOzgurBirim > 0) {
                                    // The selected position is passed on, so populateSpinners
                                    // shows the masa_tum row for position 0 and the member list
                                    // for the others.
                                    setUnitSelection(Activity_kurulus_ekran.this, startButton, itemSpinnerIsci1, itemSpinnerMasa.getSelectedItemPosition(), itemSpinnerIsci2);
                                } else {
                                    setUnitSelection(Activity_kurulus_ekran.this, startButton, itemSpinnerIsci1, 999, itemSpinnerIsci2);
                                }
                            } else {
                                // During a cooldown populateSpinners(999) dims the button first,
                                // then its label is replaced with the days left.
                                setUnitSelection(Activity_kurulus_ekran.this, startButton, itemSpinnerIsci1, 999, itemSpinnerIsci2);
                                startButton.setEnabled(false);
                                startButton.setAlpha((float) 0.4);
                                startButton.setText(TextUtils.concat(Activity_kurulus_ekran.this.getResources().getString(R.string.adamlar_sure), tempMasaSure, " ", Activity_kurulus_ekran.this.getResources().getString(R.string.sadece_gun)));
                            }
                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // The list button shows the open problems from showProblemList.
            listButton.setOnClickListener(Activity_kurulus_ekran.this::showProblemList);
            // The hidden number spinner is passed third and the name spinner fourth;
            // performTableAction's removal case depends on that order.
            startButton.setOnClickListener(view -> performTableAction(itemSpinnerMasa, dialog, itemSpinnerIsci2, itemSpinnerIsci1, view));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    public ImageView emblemImage;

    /**
     * Crossfades the given drawable into emblemImage, with resim_hata if Glide cannot load it.
     */
    private void loadImage(int imageId) {
        try {
            Glide.with(this).load(imageId).transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.drawable.resim_hata).into(emblemImage);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the joint-operation dialog. The spinner lists target countries whose field 10 is
     * YAPAYZEKA, field 17 DURUM2 or DURUM3 and field 1 not the player's alliance; the launch
     * button, priced at 50,000,000, is locked during the sys_kalan_opera1 countdown or when no
     * ally qualifies.
     */
    private void showKurulusDialog() {
        try {
            Dialog custom = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE, the same feature the other dialogs request by
            // name.
            custom.requestWindowFeature(1);
            custom.setContentView(R.layout.custom_kurulus_operasyon);
            custom.setCancelable(true);
            Window window = custom.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView infoText = custom.findViewById(R.id.custom_operasyon4365961244_text_info);
            Spinner spinnerAllies = custom.findViewById(R.id.custom_operasyon4365961244_spin);
            RadioButton radioPartial = custom.findViewById(R.id.custom_operasyon4365961244_radio1);
            RadioButton radioFull = custom.findViewById(R.id.custom_operasyon4365961244_radio2);
            ImageButton btnViewMembers = custom.findViewById(R.id.custom_operasyon4365961244_btn_ulkeler);
            Button btnLaunch = custom.findViewById(R.id.custom_operasyon4365961244_btn_baslat);

            // BILGILENDIRME
            try {
                infoText.setText(TextUtils.concat(
                        GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_opera_info1) + "\n", "#000000", 0.9f),
                        GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_opera_info2), "#000000", 0.9f)
                ));
                btnLaunch.setText(TextUtils.concat(
                        GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_opera_baslat) + "\n", "#000000", 0.9f),
                        GameUtils.styledText("-" + GameUtils.formatNumber("50000000") + " " + currencySymbol, "#a6001a", 0.9f)
                ));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // ÜLKE LISTESI
            List<String> countryList = new ArrayList<>();
            // countryIdList keeps each listed target's oyunULKE number at the same position as its
            // name.
            List<Integer> countryIdList = new ArrayList<>();
            try {
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String playerAlliance = prefs.getString("oyuncu_kurulus", "YOK");
                for (int i = 1; i <= 100; i++) {
                    String ul = prefs.getString("oyunULKE" + i, "");
                    String ulkeAdi = GameUtils.getField(ul, 0);
                    String ulkeKurulus = GameUtils.getField(ul, 1);
                    String ulkeYonetim = GameUtils.getField(ul, 10);
                    String ulkeKriter = GameUtils.getField(ul, 17);
                    // Targets are only countries run by YAPAYZEKA, never the player's own allies.
                    if (ulkeYonetim.equals("YAPAYZEKA")) {
                        if (ulkeKriter.equals("DURUM2") || ulkeKriter.equals("DURUM3")) {
                            if (!ulkeKurulus.equals(playerAlliance)) {
                                countryList.add(ulkeAdi);
                                countryIdList.add(i);
                            }
                        }
                    }
                }
                // With targets the spinner and launch button are enabled here; the availability
                // block below may lock them again.
                if (countryList.size() > 0) {
                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, countryList);
                    spinnerAdapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    spinnerAllies.setAdapter(spinnerAdapter);
                    spinnerAllies.setEnabled(true);
                    btnLaunch.setEnabled(true);
                    btnLaunch.setAlpha(1f);
                } else {
                    // With no targets both radios are unchecked and disabled, and the launch
                    // button is dimmed.
                    List<String> spinnerList = new ArrayList<>();
                    spinnerList.add(getResources().getString(R.string.yok_metin));
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerList);
                    adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                    spinnerAllies.setAdapter(adapter);
                    spinnerAllies.setEnabled(false);
                    radioPartial.setEnabled(false);
                    radioPartial.setAlpha(0.4f);
                    radioPartial.setChecked(false);
                    radioFull.setEnabled(false);
                    radioFull.setAlpha(0.4f);
                    radioFull.setChecked(false);
                    btnLaunch.setEnabled(false);
                    btnLaunch.setAlpha(0.4f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // OPERASYON DURUM
            try {
                List<Integer> idList2 = new ArrayList<>();
                SharedPreferences prefs = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
                String playerAlliance = prefs.getString("oyuncu_kurulus", "YOK");
                String turn = prefs.getString("sys_kalan_opera1", "0");
                // With the countdown over, the same ally filter as launchOperation decides whether
                // anyone would fight; with none, the controls lock and the button shows opera_az3.
                if (Integer.parseInt(turn) <= 0) {
                    for (int i = 1; i <= 100; i++) {
                        String ul = prefs.getString("oyunULKE" + i, "");
                        String ulkeKurulus = GameUtils.getField(ul, 1);
                        String ulkeYonetim = GameUtils.getField(ul, 10);
                        String ulkeKriter = GameUtils.getField(ul, 17);
                        String ulkeNpc = GameUtils.getField(ul, 26);
                        if (ulkeYonetim.equals("YAPAYZEKA") && ulkeKriter.equals("DURUM1")
                                && ulkeNpc.equals("1") && ulkeKurulus.equals(playerAlliance)) {
                            idList2.add(i);
                        }
                    }
                    if (idList2.size() <= 0) {
                        spinnerAllies.setEnabled(false);
                        radioPartial.setEnabled(false);
                        radioPartial.setAlpha(0.4f);
                        radioPartial.setChecked(false);
                        radioFull.setEnabled(false);
                        radioFull.setAlpha(0.4f);
                        radioFull.setChecked(false);
                        btnLaunch.setEnabled(false);
                        btnLaunch.setAlpha(0.4f);
                        btnLaunch.setText(TextUtils.concat(getResources().getString(R.string.kurulus2495725871_opera_az3)));
                    }
                } else {
                    // During the countdown everything locks and the button shows the remaining
                    // days instead of the price.
                    spinnerAllies.setEnabled(false);
                    radioPartial.setEnabled(false);
                    radioPartial.setAlpha(0.4f);
                    radioPartial.setChecked(false);
                    radioFull.setEnabled(false);
                    radioFull.setAlpha(0.4f);
                    radioFull.setChecked(false);
                    btnLaunch.setEnabled(false);
                    btnLaunch.setAlpha(0.4f);
                    btnLaunch.setText(TextUtils.concat(
                            getResources().getString(R.string.adamlar_sure), turn, " ",
                            getResources().getString(R.string.sadece_gun)
                    ));
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // LISTENER
            btnViewMembers.setOnClickListener(v -> showMemberList(v));
            // Only the first radio's checked state is passed; launchOperation uses it to choose
            // the sound.
            btnLaunch.setOnClickListener(v -> launchOperation(countryIdList, spinnerAllies, radioPartial, custom, v));

            custom.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes the summary into titleView: three bullet lines always, plus a balance line from field
     * 1 of iBirlik when type is true.
     */
    private void setInfoText(boolean type, String iBirlik) {
        try {
            // refreshUnitInfo passes true only for NATO, SCO and OZEL, where iBirlik is a real
            // record.
            if (type) {
                try {
                    titleView.setText(TextUtils.concat(
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info1) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info2) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info3) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_poz_para), "#000000", 0.9f),
                            GameUtils.styledText(GameUtils.formatNumber(GameUtils.getField(iBirlik, 1)) + " " + currencySymbol, "#004d33", 0.9f)
                    ));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            } else {
                try {
                    titleView.setText(TextUtils.concat(
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info1) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info2) + "\n", "#000000", 0.9f),
                            GameUtils.styledText("\u2022 " + getResources().getString(R.string.kurulus2495725871_info3), "#000000", 0.9f)
                    ));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Asks for confirmation before leaving the alliance. NATO and SCO show a1 and a plain confirm
     * label, an own alliance shows a2 to a4 and the 50,000,000 cost on the confirm button, and no
     * alliance disables confirm.
     */
    private void showExitConfirmDialog() {
        try {
            Dialog custom = new Dialog(this, R.style.Tema_Tam_Ekran);
            custom.requestWindowFeature(1);
            custom.setContentView(R.layout.custom_oyun_kapat_onay);
            custom.setCancelable(true);
            Window window = custom.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView textInfo1 = custom.findViewById(R.id.xml_ccxccBILGI);
            Button btnDeleteConfirm = custom.findViewById(R.id.xml_ccxccKAPAT1);
            Button btnDeleteDecline = custom.findViewById(R.id.xml_ccxccKAPAT2);
            // Captured once when the dialog opens; the confirm listener passes this value to
            // selectAlliance, which decides the cost from it.
            String btnSelectedBirlik = getFoundationDetail(this, 999);
            try {
                Spannable b1 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_yeniden_a1), "#a6001a", 0.9f);
                Spannable b2 = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_yeniden_a2) + "\n", "#a6001a", 0.9f);
                Spannable b3 = GameUtils.styledText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a3) + "\n", "#000000", 0.7f);
                Spannable b4 = GameUtils.styledText("- " + getResources().getString(R.string.kurulus2495725871_yeniden_a4), "#000000", 0.7f);
                b3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, b3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                b4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, b4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Spannable btnDeleteConfirmInfo = GameUtils.styledText(getResources().getString(R.string.birlik_delete_onay2), "#000000", 0.9f);
                Spannable btnDeleteDeclineInfo = GameUtils.styledText(getResources().getString(R.string.birlik_delete_onay3), "#000000", 0.9f);
                // The cost text is appended only for an own alliance, matching the 50,000,000 that
                // selectAlliance charges in that case.
                Spannable iBirlikOneri = GameUtils.styledText("\n-" + GameUtils.formatNumber("50000000") + " " + currencySymbol, "#a6001a", 0.7f);
                btnDeleteConfirm.setText(TextUtils.concat(btnDeleteConfirmInfo));
                btnDeleteDecline.setText(TextUtils.concat(btnDeleteDeclineInfo));
                if (btnSelectedBirlik.equals("NATO") || btnSelectedBirlik.equals("SCO")) {
                    textInfo1.setText(TextUtils.concat(b1));
                    btnDeleteConfirm.setText(TextUtils.concat(btnDeleteConfirmInfo));
                } else if (btnSelectedBirlik.equals("OZEL")) {
                    textInfo1.setText(TextUtils.concat(b2, b3, b4));
                    btnDeleteConfirm.setText(TextUtils.concat(btnDeleteConfirmInfo, iBirlikOneri));
                } else {
                    // With no alliance the info text is a lone "-" and confirm is dimmed and
                    // disabled.
                    textInfo1.setText(TextUtils.concat("-"));
                    btnDeleteConfirm.setEnabled(false);
                    btnDeleteConfirm.setAlpha(0.4f);
                }
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // LISTENERS
            btnDeleteConfirm.setOnClickListener(v -> selectAlliance(btnSelectedBirlik, custom, v));
            // Declining closes the dialog with no state change.
            btnDeleteDecline.setOnClickListener(v -> closeDialog2(custom, v));
            custom.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    private static long lastTick;

    public android.widget.ImageButton backButton;

    /**
     * Opens the founding form: two text boxes, eight emblem images and a confirm button labelled
     * with the 100,000,000 fee; createCustomOrganization does the founding.
     */
    private void showEstablishDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_birlik_kur);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            															EditText orgName = dialog.findViewById(R.id.xml_birlik_kur_edit1);
																			EditText orgDesc = dialog.findViewById(R.id.xml_birlik_kur_edit2);
            final Button establishBtn = dialog.findViewById(R.id.xml_ppparti_btnkaydet);

            final ImageButton img1 = dialog.findViewById(R.id.xml_birlik_kur_resim1);
            final ImageButton img2 = dialog.findViewById(R.id.xml_birlik_kur_resim2);
            final ImageButton img3 = dialog.findViewById(R.id.xml_birlik_kur_resim3);
            final ImageButton img4 = dialog.findViewById(R.id.xml_birlik_kur_resim4);
            final ImageButton img5 = dialog.findViewById(R.id.xml_birlik_kur_resim5);
            final ImageButton img6 = dialog.findViewById(R.id.xml_birlik_kur_resim6);
            final ImageButton img7 = dialog.findViewById(R.id.xml_birlik_kur_resim7);
            final ImageButton img8 = dialog.findViewById(R.id.xml_birlik_kur_resim8);

            // Kurulus maliyetini butonun altina basitce yaz.
             try{
            // (char)10 is a line break, putting the fee on its own line under the label.
            establishBtn.setText(
                            TextUtils.concat(
                                    GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_cez_kur) + (char)10, "#000000", 0.9f),
                                    GameUtils.styledText(GameUtils.formatNumber(String.valueOf(100000000)) + " " + currencySymbol, "#a6001a", 0.9f)
                            )
                    );
					} catch (Exception e) { GameUtils.logError(e.getMessage());}

            try {

                // Secim resimlerini yukle.
                Glide.with(this).load(R.drawable.rees_birlik_edit1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img1);
                Glide.with(this).load(R.drawable.rees_birlik_edit2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img2);
                Glide.with(this).load(R.drawable.rees_birlik_edit3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img3);
                Glide.with(this).load(R.drawable.rees_birlik_edit4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img4);
                Glide.with(this).load(R.drawable.rees_birlik_edit5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img5);
                Glide.with(this).load(R.drawable.rees_birlik_edit6).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img6);
                Glide.with(this).load(R.drawable.rees_birlik_edit7).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img7);
                Glide.with(this).load(R.drawable.rees_birlik_edit8).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(img8);

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }


            try {  //Birlik kurulurken kullanicinin sectigi secenek duzgun gormek icin arkaplan olayi.
                // birlikHarita is reset to 1 with the first image highlighted each time the form
                // opens, so a choice from an earlier, closed form does not carry over.
                birlikHarita = 1;
                img1.setBackgroundResource(R.drawable.casusluk_selector_secili);
                img2.setBackgroundResource(R.drawable.casusluk_selector);
                img3.setBackgroundResource(R.drawable.casusluk_selector);
                img4.setBackgroundResource(R.drawable.casusluk_selector);
                img5.setBackgroundResource(R.drawable.casusluk_selector);
                img6.setBackgroundResource(R.drawable.casusluk_selector);
                img7.setBackgroundResource(R.drawable.casusluk_selector);
                img8.setBackgroundResource(R.drawable.casusluk_selector);
            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // Image 1 calls setMenuSelection and images 2 to 8 call selectChoice2 to
            // selectChoice8; each sets birlikHarita to its own number.
            img1.setOnClickListener(v -> setMenuSelection(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img2.setOnClickListener(v -> selectChoice2(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img3.setOnClickListener(v -> selectChoice3(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img4.setOnClickListener(v -> selectChoice4(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img5.setOnClickListener(v -> selectChoice5(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img6.setOnClickListener(v -> selectChoice6(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img7.setOnClickListener(v -> selectChoice7(img1, img2, img3, img4, img5, img6, img7, img8, v));
            img8.setOnClickListener(v -> selectChoice8(img1, img2, img3, img4, img5, img6, img7, img8, v));

            // The text boxes are read only when the confirm button is tapped.
            establishBtn.setOnClickListener(v -> createCustomOrganization(orgName, orgDesc, dialog, v));

            dialog.show();

        } catch (Exception exce) {
            GameUtils.logError(exce.getMessage());
        }
    }

    /**
     * Opens the joint-exercise dialog. When field 6 of the alliance record is "1" an exercise is
     * already approved, so the options are hidden and the days from field 7 are shown; otherwise
     * the options depend on the sys_kalan_tatbikat countdown and on three investment levels.
     */
    private void showTrainingDialog() {
        try {
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_kurulus_tatbikat);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final TextView txtInfo = dialog.findViewById(R.id.custom_tatbikat7912461_text_info);
            final TextView txtOrta = dialog.findViewById(R.id.custom_tatbikat7912461_text_orta);

            final CheckBox check1 = dialog.findViewById(R.id.custom_tatbikat7912461_check1);
            final CheckBox check2 = dialog.findViewById(R.id.custom_tatbikat7912461_check2);
            final CheckBox check3 = dialog.findViewById(R.id.custom_tatbikat7912461_check3);
            final Button btnBaslat = dialog.findViewById(R.id.custom_tatbikat7912461_btn_baslat);


            try {

                txtInfo.setText(
                        TextUtils.concat(
                                GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_tatbikat_info1) + (char)10, "#000000", 0.9f),
                                GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_tatbikat_info2) + (char)10, "#000000", 0.9f),
                                GameUtils.styledText("• " + getResources().getString(R.string.kurulus2495725871_tatbikat_info3), "#000000", 0.9f)
                        )
                );

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            try {

                // Birlik yapi detaylarini cek
                String birlikYapi = getFoundationDetail(this, 1);
                // The three options show investment levels 1, 2 and 3, subfields of field 3 of the
                // alliance record.
                String yapiSeviyeleri = GameUtils.getField(birlikYapi, 3);
                String seviyeAsker = GameUtils.getSubField(yapiSeviyeleri, 1);
                String seviyeCasus = GameUtils.getSubField(yapiSeviyeleri, 2);
                String seviyeHappi = GameUtils.getSubField(yapiSeviyeleri, 3);
                // Fields 6 and 7 are written by runExercise on acceptance: the flag "1" and the
                // day count.
                String onaySorar = GameUtils.getField(birlikYapi, 6);
                String tatbikatGun = GameUtils.getField(birlikYapi, 7);


                // A pending exercise hides all options and the start button; runExercise therefore
                // cannot be started again from here.
                if (onaySorar.equals("1")) {

                    setPanelVisible(false, check1, check2, check3, btnBaslat); // Sorulari kapat
                    SpannableString onayText = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_onay2) + "...\n", "#00477e", 0.9f);
                    SpannableString sureText = GameUtils.styledText(getResources().getString(R.string.adamlar_sure), "#000000", 0.9f);
                    SpannableString gunText = GameUtils.styledText(tatbikatGun + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9f);
                    // Metni ortala
                    onayText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, onayText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sureText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, sureText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    gunText.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, gunText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtOrta.setText(TextUtils.concat(onayText, sureText, gunText));

                } else  {
                try {
                String kalanTatbikat = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("sys_kalan_tatbikat", "0");

                // While the countdown is above zero everything is dimmed and the button shows the
                // days left; at zero or below setPanelVisible(true) enables the controls.
                if (Integer.parseInt(kalanTatbikat) > 0) {
                    check1.setEnabled(false); check1.setAlpha(0.4f);
                    check2.setEnabled(false); check2.setAlpha(0.4f);
                    check3.setEnabled(false); check3.setAlpha(0.4f);
                    btnBaslat.setEnabled(false); btnBaslat.setAlpha(0.4f);
                    btnBaslat.setText(TextUtils.concat(getResources().getString(R.string.adamlar_sure), kalanTatbikat, " ", getResources().getString(R.string.sadece_gun)));
                } else {
                    setPanelVisible(true, check1, check2, check3, btnBaslat); // Sorulari ac
                }
                } catch (Exception e) { GameUtils.logError(e.getMessage()); }

                    // Each label shows its level in green, or tatbikat_yok in red for level 0.
                    check1.setText(TextUtils.concat(
                            GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_h1), "#000000", 0.9f),
                            Integer.parseInt(seviyeAsker) > 0
                                    ? GameUtils.styledText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + seviyeAsker + " )", "#004d33", 0.9f)
                                    : GameUtils.styledText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )", "#a6001a", 0.9f)));

                    // A level below 1 disables that option even after setPanelVisible(true)
                    // enabled it, so only upgraded options can raise the chance in runExercise.
                    if (Integer.parseInt(seviyeAsker) < 1) {
                        check1.setEnabled(false); check1.setAlpha(0.4f);
                    }

                    check2.setText(TextUtils.concat(
                            GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_h2), "#000000", 0.9f),
                            Integer.parseInt(seviyeCasus) > 0
                                    ? GameUtils.styledText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + seviyeCasus + " )", "#004d33", 0.9f)
                                    : GameUtils.styledText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )", "#a6001a", 0.9f)));

                    if (Integer.parseInt(seviyeCasus) < 1) {
                        check2.setEnabled(false); check2.setAlpha(0.4f);
                    }

                    check3.setText(TextUtils.concat(
                            GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_tatbikat_h3), "#000000", 0.9f),
                            Integer.parseInt(seviyeHappi) > 0
                                    ? GameUtils.styledText(" ( " + getResources().getString(R.string.sadece_seviye) + " " + seviyeHappi + " )", "#004d33", 0.9f)
                                    : GameUtils.styledText(" (" + getResources().getString(R.string.kurulus2495725871_tatbikat_yok) + " )","#a6001a", 0.9f)));

                    if (Integer.parseInt(seviyeHappi) < 1) {
                        check3.setEnabled(false); check3.setAlpha(0.4f);
                    }

                }

            } catch (Exception e) { GameUtils.logError(e.getMessage()); }

            // The listener is set in every state; a hidden or disabled button receives no taps.
            btnBaslat.setOnClickListener(v -> runExercise(check1, check2, check3, dialog, v));

            dialog.show();

        } catch (Exception exce) {
            GameUtils.logError(exce.getMessage());
        }
    }

    /**
     * Returns the player to no alliance: oyuncu_kurulus becomes YOK, the own-alliance record goes
     * back to its all-zero default and all five problem slots are cleared. kurulus_detay1 and
     * kurulus_detay2 keep their contents, so rejoining NATO or SCO finds the old bank and levels.
     */
    private void resetEstablishmentData(boolean resetCustomOrgs) {
        try {
            savePreference("oyuncu_kurulus", "YOK");
            savePreference("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            savePreference("kurulus_sorun1", "0#0#0");
            savePreference("kurulus_sorun2", "0#0#0");
            savePreference("kurulus_sorun3", "0#0#0");
            savePreference("kurulus_sorun4", "0#0#0");
            savePreference("kurulus_sorun5", "0#0#0");

            // Only the paid leave of an own alliance passes true: every country whose field 1 is
            // OZEL then returns to YOK with field 26 set to "0-0-0".
            if (resetCustomOrgs) {
                SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                for (int i = 1; i <= 100; i++) {
                    String countryData = preferences.getString("oyunULKE" + i, "");
                    String prefix = GameUtils.getField(countryData, 1);
                    if (prefix.equals("OZEL")) {
                        String updatedData = GameUtils.replaceField(countryData, "#", 1, "YOK");
                        updatedData = GameUtils.replaceField(updatedData, "#", 26, "0-0-0");
                        savePreference("oyunULKE" + i, updatedData);
                    }
                }
            }

        } catch (Exception exce) {
            GameUtils.logError(exce.getMessage());
        }
    }



    /**
     * Owned by playSound, which releases the previous player before creating a new one, and
     * released in onDestroy; at most one exists at a time.
     */
    public MediaPlayer clickSoundPlayer;
    public int secilen=1;
    public TextView text_info,text_detay;
    public ImageView foto;
    public ImageButton btn_geri,btn_aktar,btn_kendi,btn_davet,btn_basvur;
    /**
     * Bound in onCreate; every one of these buttons routes to onClick.
     */
    public Button btn_kur,btn_invest,btn_uret,btn_zirve,btn_tatbikat,btn_operasyon,btn_bitir;

    /**
     * Always resets birlikHarita to 1 and marks only the top button with the selected background. Any
     * exception is logged, so some buttons may keep their old background.
     */
    private void setMenuSelection(ImageButton top, ImageButton bottom, ImageButton job, ImageButton state, ImageButton invite, ImageButton remove, ImageButton logout, ImageButton exit, View stateOverlay) {
        try {
            birlikHarita = 1;
            top.setBackgroundResource(R.drawable.casusluk_selector_secili);
            bottom.setBackgroundResource(R.drawable.casusluk_selector);
            job.setBackgroundResource(R.drawable.casusluk_selector);
            state.setBackgroundResource(R.drawable.casusluk_selector);
            invite.setBackgroundResource(R.drawable.casusluk_selector);
            remove.setBackgroundResource(R.drawable.casusluk_selector);
            logout.setBackgroundResource(R.drawable.casusluk_selector);
            exit.setBackgroundResource(R.drawable.casusluk_selector);
        }
        catch (Exception eg){
            GameUtils.logError(eg.getMessage());
        }
    }

    /**
     * Turns a problem's task type "0" to "3" into the masa_gorev_k1 to k4 text with 11111 replaced
     * by the country; any other type, or an exception, leaves "-".
     */
    private String getTaskText(String kurulus, String ülke) {
        String dönüş ="-";
        try {
            switch (kurulus) { case "0": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k1).replace("11111",ülke); break; case "1": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k2).replace("11111", ülke);break; case "2": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k3).replace("11111", ülke);break; case "3": dönüş = getResources().getString(R.string.kurulus2495725871_masa_gorev_k4).replace("11111", ülke);break; }


        }catch (Exception e){

        }

        return dönüş;
    }

    /**
     * Double-tap stamp used only by onClick, so main-screen taps and dialog taps do not block each
     * other.
     */
    private static long mLastClickTime = 0;

    /**
     * Plays a raw sound only when the oyun_ses_efekt setting is "1"; the default "0" keeps it
     * silent.
     */
    public void playSound(int sound) {
        try {

            SharedPreferences ayar = getSharedPreferences("dat7756396242",MODE_PRIVATE);
            String ses=ayar.getString("oyun_ses_efekt","0"); //veri,defaultdeğer(yoksa)
            if(ses.equals("1")) {
                // The previous player is stopped if it is still playing, and always released,
                // before a new one is created for this sound.
                if (clickSoundPlayer != null) {
                    if (clickSoundPlayer.isPlaying()) {
                        clickSoundPlayer.stop();
                    }
                    clickSoundPlayer.reset();
                    clickSoundPlayer.release();
                    clickSoundPlayer = null;
                }
                // MediaPlayer.create returns null when it cannot prepare the resource, for example
                // for id 0 from a failed getIdentifier; start() then throws and the exception is
                // only logged.
                clickSoundPlayer = MediaPlayer.create(this, sound);
                clickSoundPlayer.start();
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the last player so it does not outlive the activity.
        if (clickSoundPlayer != null) {
            clickSoundPlayer.release();
            clickSoundPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens Activity_oyun_ekran through GameUtils.openActivity; super.onBackPressed is
        // not called, so the platform's default back handling does not run here.
        try{

            GameUtils.openActivity(Activity_kurulus_ekran.this, getPackageName(),"Activity_oyun_ekran");// ÇIKIŞ İÇİN GİDİLECEK AKTİVİTE
        }
        catch(Exception ex){
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Counts or lists the members of alliance birlik. The player counts first when oyuncu_kurulus
     * equals birlik, then each country 1 to 100 whose field 10 is YAPAYZEKA and field 1 equals
     * birlik. deger 1 returns a numbered list, any other value the count as a string, and an
     * exception returns "HATA".
     */
    public String getMemberSummary(Context ctx,String birlik, int deger) {
        // deger = 1 ülke isimlerini, diğer değerler sayıyı döndürsün
        String dönüş=null;
        try {
            List<String> ülkeler = new ArrayList<String>();
            //1 oyuncunun kendisini ekliyorum...
            int toplam=0;
            SharedPreferences ayar = ctx.getSharedPreferences("dat7756396242", MODE_PRIVATE);
            String country = ayar.getString("oyuncu_ulke", "");
            String user_group = ayar.getString("oyuncu_kurulus", "");
            // The player's entry is numbered 1 and uses oyuncu_ulke as its name.
            if (user_group.equals(birlik)) {toplam+=1;ülkeler.add(toplam + ") " + country);}
            // YAPAYZEKA ülkelerini sayalım....
            String datam;
            String kulke,kuurl,ktas;
            for (int i = 1; i <= 100; i++) {
                datam = ayar.getString("oyunULKE"+  i,"HATA");
                // 0. index ise  ÜLKE
                // 1. index KURULUS
                //10. index ise TAS
                kulke=GameUtils.getField(datam,0);
                kuurl=GameUtils.getField(datam,1);
                ktas=GameUtils.getField(datam,10);
                // Field 17 is not checked here, so this count can include countries that
                // populateSpinners leaves out.
                if(ktas.equals("YAPAYZEKA")&&(kuurl.equals(birlik))) {
                    toplam+=1;
                    ülkeler.add(toplam + ") " + kulke);
                }
            }


            // Example: a NATO player X with member countries A and B gives "1) X\n2) A\n3) B" for
            // deger 1 and "3" otherwise. Callers parse the count with Integer.parseInt, so "HATA"
            // makes them fail into their catch blocks.
            if (deger==1) {
                dönüş = ülkeler.toString().replace("[", "");
                dönüş = dönüş.replace("]", "");
                dönüş = dönüş.replace(", ", "\n");
            } else {

                dönüş = String.valueOf(toplam);
            }

        } catch (Exception e) {
            dönüş="HATA";
        }
        return dönüş;
    }

    @Override
    public void onClick(View v) {
        // Routes every main-screen button by view id; each branch applies the 500 ms guard on
        // mLastClickTime before acting.
        if(v.getId()==R.id.kurulus5862458735_btn_geri){
            try {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                onBackPressed();// Yeniden Oyuna döner...
            }catch(Exception eg){GameUtils.logError(eg.getMessage());}
        }else{
        if(v.getId()==R.id.kurulus5862458735_btn_aktar){
            try {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                showBankDialog();
            }catch(Exception eg){GameUtils.logError(eg.getMessage());}
        }
        else{

        if(v.getId()==R.id.kurulus5862458735_btn_kendi) {
            try {

                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks

                try {

                    // The roster button: title and emblem depend on the alliance, with an own
                    // alliance using field 9 as the title and field 10 for the emblem number.
                    String aa = getFoundationDetail(this, 999);// KURULUS BILGISI NATO ,SCO veya OZEL
                    String bb = getFoundationDetail(this, 1);// KURULUS DETAY(ÜYELER) BILGISI
                    String asd="-";// LABEL
                    // resim_hata stays when the alliance matches no case, such as YOK;
                    // setButtonGroupState hides this button in that state.
                    int hang=R.drawable.resim_hata;// PROFIL IMG
                    switch (aa) {
                        case "NATO":
                            asd=getResources().getString(R.string.birlik_uzun1);
                            hang=R.drawable.rees_birlik_nato;
                            break;
                        case "SCO":
                            asd=getResources().getString(R.string.birlik_uzun2);
                            hang=R.drawable.rees_birlik_sangay;
                            break;
                        case "OZEL":
                            asd=GameUtils.getField(bb, 9);
                            hang=getResources().getIdentifier("rees_birlik_edit"+GameUtils.getField(bb, 10), "drawable", getPackageName());
                            break;


                    }
                    //****************Altta Text-Bilgi MESAJI OLUŞTUR...

                    SpannableString spabaslik = GameUtils.styledText(getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
                    // Count and list for the current alliance, built as in showNatoDialog.
                    SpannableString spadetay = GameUtils.styledText(getMemberSummary(this, aa, 2)+"\n", "#a6001a", 0.9f);
                    SpannableString spacount = GameUtils.styledText(getMemberSummary(this, aa, 1), "#004d33", 0.9f);
                    spabaslik.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spabaslik.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spadetay.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spadetay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spacount.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spacount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //****************Altta Text-Bilgi MESAJI OLUŞTUR...SONU





                    new ReportDialog(this,getResources()).show(true,false,asd,new SpannableString[]{spabaslik,spadetay,spacount},hang);
                } catch (Exception eg) {
                    GameUtils.logError(eg.getMessage());
                }
            } catch (Exception eg) {
                GameUtils.logError(eg.getMessage());
            }
        }else {
            if (v.getId() == R.id.kurulus5862458735_btn_davet) {
                try {

                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks

                    showInviteDialog();

                } catch (Exception eg) {
                    GameUtils.logError(eg.getMessage());
                }


            } else {
                if (v.getId() == R.id.kurulus5862458735_btn_basvur) {
                    try {

                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                        showApplicationDialog();
                    } catch (Exception eg) {
                        GameUtils.logError(eg.getMessage());
                    }


                } else {
                    if (v.getId() == R.id.kurulus5862458735_btn_kur) {
                        try {

                            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                            showEstablishDialog();
                        } catch (Exception eg) {
                            GameUtils.logError(eg.getMessage());
                        }


                    } else {
                        if (v.getId() == R.id.kurulus5862458735_btn_invest) {
                            try {

                                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                showInvestDialog();
                            } catch (Exception eg) {
                                GameUtils.logError(eg.getMessage());
                            }


                        } else {
                            if (v.getId() == R.id.kurulus5862458735_btn_uret) {
                                try {

                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                        return;
                                    }
                                    mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                    showProductDialog();
                                } catch (Exception eg) {
                                    GameUtils.logError(eg.getMessage());
                                }


                            } else {
                                if (v.getId() == R.id.kurulus5862458735_btn_zirve) {
                                    try {

                                        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                            return;
                                        }
                                        mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                        showTableDialog();
                                    } catch (Exception eg) {
                                        GameUtils.logError(eg.getMessage());
                                    }


                                } else {
                                    if (v.getId() == R.id.kurulus5862458735_btn_tatbikat) {
                                        try {

                                            if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                                return;
                                            }
                                            mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                            showTrainingDialog();
                                        } catch (Exception eg) {
                                            GameUtils.logError(eg.getMessage());
                                        }


                                    } else {
                                        if (v.getId() == R.id.kurulus5862458735_btn_operasyon) {
                                            try {

                                                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                                    return;
                                                }
                                                mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                                showKurulusDialog();

                                            } catch (Exception ex) {
                                                GameUtils.logError(ex.getMessage());
                                            }

                                        } else {
                                            // The leave button opens the confirmation dialog; the
                                            // leave itself happens in selectAlliance.
                                            if (v.getId() == R.id.kurulus5862458735_btn_bitir) {
                                                try {

                                                    if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {// Preventing Multiple Clicks, using threshold of 0.5 second
                                                        return;
                                                    }
                                                    mLastClickTime = SystemClock.elapsedRealtime();// prevent multiple clicks
                                                    showExitConfirmDialog();
                                                } catch (Exception ex) {
                                                    GameUtils.logError(ex.getMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets full screen, applies the stored language, inflates the layout, binds the views and
        // their aliases, then draws the stored state and fades the main views in.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //****START LANGUAGE PATCH
        SharedPreferences ayar4 = getSharedPreferences("dat7756396242",MODE_PRIVATE);
        String olanak2="";
        // The stored language code, "en" by default, becomes the default locale and the resources
        // configuration before setContentView, so the layout and every later getString use it.
        olanak2=ayar4.getString("oyun_ayar_dil","en");
        Locale curLang = new Locale( olanak2);
        Locale.setDefault(curLang);
        Configuration configuration = new Configuration();
        configuration.locale=curLang;
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        //***END LANGUAGE PATCH

        setContentView(R.layout.activity_kurulus_ekran);

        try {
            // Each findViewById result is stored both under its own name and, below, under the
            // alias the refresh and dialog code use.
            text_info = findViewById(R.id.kurulus5862458735_text_info);
            text_detay = findViewById(R.id.kurulus5862458735_text_detay);
            foto = findViewById(R.id.kurulus5862458735_foto);
            btn_geri = findViewById(R.id.kurulus5862458735_btn_geri);
            btn_aktar = findViewById(R.id.kurulus5862458735_btn_aktar);
            btn_kendi = findViewById(R.id.kurulus5862458735_btn_kendi);
            btn_davet = findViewById(R.id.kurulus5862458735_btn_davet);
            btn_basvur = findViewById(R.id.kurulus5862458735_btn_basvur);

            btn_kur = findViewById(R.id.kurulus5862458735_btn_kur);
            btn_invest = findViewById(R.id.kurulus5862458735_btn_invest);
            btn_uret = findViewById(R.id.kurulus5862458735_btn_uret);
            btn_zirve = findViewById(R.id.kurulus5862458735_btn_zirve);
            btn_tatbikat = findViewById(R.id.kurulus5862458735_btn_tatbikat);
            btn_operasyon = findViewById(R.id.kurulus5862458735_btn_operasyon);
            btn_bitir = findViewById(R.id.kurulus5862458735_btn_bitir);
            // The refresh code writes these views under other names; they are the same views.
            titleView = text_info;
            detailText = text_detay;
            emblemImage = foto;
            // btn_bitir serves both as actionButton, whose label refreshUnitInfo sets, and as
            // groupButton6, whose visibility setButtonGroupState sets.
            actionButton = btn_bitir;
            singleButton = btn_kur;
            groupButton1 = btn_invest;
            groupButton2 = btn_uret;
            groupButton3 = btn_zirve;
            groupButton4 = btn_tatbikat;
            groupButton5 = btn_operasyon;
            groupButton6 = btn_bitir;
            leftButton = btn_aktar;
            groupIconButton = btn_kendi;
            inviteButton = btn_davet;
            applyButton = btn_basvur;
            // All buttons share this activity as their listener; onClick tells them apart by id.
            btn_geri.setOnClickListener(this);
            btn_aktar.setOnClickListener(this);
            btn_kendi.setOnClickListener(this);
            btn_davet.setOnClickListener(this);
            btn_basvur.setOnClickListener(this);

            btn_kur.setOnClickListener(this);
            btn_invest.setOnClickListener(this);
            btn_uret.setOnClickListener(this);
            btn_zirve.setOnClickListener(this);
            btn_tatbikat.setOnClickListener(this);
            btn_operasyon.setOnClickListener(this);
            btn_bitir.setOnClickListener(this);

        }catch(Exception eg){GameUtils.logError(eg.getMessage());}


        // Runs after the binding above because it writes into the aliased views; if binding failed
        // they stay null and the refresh only logs an exception.
        refreshUnitInfo();

        try {//animasyonu yapıyoruz..
            // One Animation instance is started on all three views, so they fade in together.
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.harekat_fade);
            foto.startAnimation(fadeInAnimation);
            text_info.startAnimation(fadeInAnimation);
            text_detay.startAnimation(fadeInAnimation);
        }
        catch  (Exception eg){GameUtils.logError(eg.getMessage());}
    }
    // aa = 999 kuruluş adını, aa = 0 detay anahtarını, diğer değerler detay verisini döndürür
    public String getFoundationDetail(Context ctx,int aa) {
        // aa 999 returns oyuncu_kurulus itself. For NATO, SCO and OZEL, aa 0 returns the
        // preference key kurulus_detay1, 2 or 3 and any other aa that key's record; for YOK or an
        // unknown name every aa except 999 yields "HATA".
        String dönüş="";
        try {


            SharedPreferences ayar = ctx.getSharedPreferences("dat7756396242", MODE_PRIVATE);

            String group = ayar.getString("oyuncu_kurulus", "YOK");
            // The defaults have the same twelve-field layout that createCustomOrganization writes,
            // with every level at zero, so readers can take any field without a stored record.
            String value1 = ayar.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String value2 = ayar.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
            String value3 = ayar.getString("kurulus_detay3", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

            // The alliance name is returned before the switch, so the 999 result is never "HATA"
            // unless reading the preferences threw.
            if (aa==999)return group;
            switch (group) { case "NATO": dönüş = aa == 0 ? "kurulus_detay1" :value1; break; case "SCO": dönüş = aa == 0 ? "kurulus_detay2" :value2; break; case "OZEL": dönüş = aa == 0 ? "kurulus_detay3" :value3; break; default : dönüş = "HATA";
            }

        } catch (Exception e) {
            dönüş = "HATA";
        }
        return dönüş;
    }

}
//==================================================================================================//
