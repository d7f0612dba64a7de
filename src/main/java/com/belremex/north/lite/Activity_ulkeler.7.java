package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import java.util.Objects;

/**
 * Activity holding the country-related dialogs and a toast; each one reads player state from the
 * same private preferences file and the per-country key "oyunULKE" plus countryIndex.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

    public ImageButton closeButton;

    public LinearLayout contentLayout;
    /**
     * Suffix of the "oyunULKE" preference key, so it must be set before any dialog that reads the
     * country record is opened.
     */
    public int countryIndex;

    /**
     * Every step is wrapped in try/catch, so a malformed record logs through fh.p and leaves the
     * dialog partly filled rather than crashing the activity.
     */
    private void showPuppetStateDialog(){
        try {

            //PUPPET STATUS DURUM DIALOG

            final String[] satisFiyat5345={"100000000","200000000"};

            Button btn1,btn2,btn3,btn4,btn5;
            TextView txtUst;
            ImageButton kapatButon;

            // XML özellikleri atanıyor
            Dialog myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_kukla_devlet1);
            myDialog.setCancelable(true);

            kapatButon = (ImageButton) myDialog.findViewById(R.id.xml_custom_puppet_btn_kapat);
            txtUst = (TextView) myDialog.findViewById(R.id.xml_custom_puppet_text_ust);

            btn1 = (Button) myDialog.findViewById(R.id.xml_custom_puppet_btn_orta1);
            btn2 = (Button) myDialog.findViewById(R.id.xml_custom_puppet_btn_orta2);
            btn3 = (Button) myDialog.findViewById(R.id.xml_custom_puppet_btn_orta3);
            btn4 = (Button) myDialog.findViewById(R.id.xml_custom_puppet_btn_orta4);
            btn5 = (Button) myDialog.findViewById(R.id.xml_custom_puppet_btn_orta5);

            SharedPreferences oyuncu3 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            String bilgi = fh.y(oyuncu3.getString("oyunULKE"+ countryIndex, ""), 24);
            String durum= fh.x(bilgi,0);
            String alt_durum= fh.x(bilgi,2);
            String gelisim= fh.x(bilgi,3);
            String ekstra_son= fh.x(bilgi,4);

            // Kept in its own try so a failed price label still lets the status text and listeners
            // below run.
            try {
                SpannableString btnYazi1 = fh.A(getResources().getString(R.string.kukla_hd_btn1)+"\n","#000000",1.0f);
                SpannableString btnYazi2 = fh.A(getResources().getString(R.string.kukla_hd_btn2)+"\n","#000000",1.0f);
                SpannableString fiyatYazi1 = fh.A(fh.a(satisFiyat5345[0])+" $","#a02128",0.8f);
                SpannableString fiyatYazi2 = fh.A(fh.a(satisFiyat5345[1])+" $","#a02128",0.8f);
                btn1.setText(TextUtils.concat(btnYazi1, fiyatYazi1));
                btn2.setText(TextUtils.concat(btnYazi2, fiyatYazi2));
            }catch (Exception e){ fh.p(e.getMessage());}

            try {
                String[] islemler={getResources().getString(R.string.kukla_hd_aa1),
                        getResources().getString(R.string.kukla_hd_aa2)};

                SpannableString zpYazi = fh.A(getResources().getString(R.string.kukla_hd_zp),"#a02128",1.0f);
                SpannableString gelisimYazi = fh.A("%"+gelisim,"#154889",1.0f);
                // alt_durum must parse to 0 or 1; any other number or non-numeric text throws
                // here, skipping every button change and leaving txtUst unset.
                SpannableString islemYazi = fh.A(islemler[Integer.parseInt(alt_durum)],"#7b5141",1.0f);
                SpannableString sonYazi = fh.A(getResources().getString(R.string.kukla_son)+" ("+ekstra_son+"x)","#317f43",1.0f);
                CharSequence ustYazi;

                // Only status "1" with development at 100 or more unlocks btn3 to btn5. Below 100
                // all five buttons are gone, and any other status shows only the two purchase
                // buttons.
                if(durum.equals("1")){
                    if(Integer.parseInt(gelisim)>=100){
                    //SATIN AL BUTONLARINI GİZLE
                    setButtonState(btn1, false, View.GONE);
                    setButtonState(btn2, false, View.GONE);

                    // Disabled action buttons stay visible but dimmed to 0.4 alpha. For example,
                    // ekstra_son 1 enables btn3 and btn4 and dims btn5, which needs at least 2.
                    if(Integer.parseInt(ekstra_son)>0) {
                        setButtonState(btn3, true, View.VISIBLE);
                    }else{
                        setButtonState(btn3, false, View.VISIBLE);
                        btn3.setAlpha(0.4f);
                    }

                    if(Integer.parseInt(ekstra_son)>0) {
                        setButtonState(btn4, true, View.VISIBLE);
                    }else{
                        setButtonState(btn4, false, View.VISIBLE);
                        btn4.setAlpha(0.4f);
                    }

                    if(Integer.parseInt(ekstra_son)>=2) {
                        setButtonState(btn5, true, View.VISIBLE);
                    }else{
                        setButtonState(btn5, false, View.VISIBLE);
                        btn5.setAlpha(0.4f);
                    }

                    ustYazi = TextUtils.concat(islemYazi, "\n\n", zpYazi, sonYazi);

                    }else{
                        //YETKİNLİK TAM DEĞİL
                    setButtonState(btn1, false, View.GONE);
                    setButtonState(btn2, false, View.GONE);
                    setButtonState(btn3, false, View.GONE);
                    setButtonState(btn4, false, View.GONE);
                    setButtonState(btn5, false, View.GONE);

                    ustYazi = TextUtils.concat(islemYazi, "\n\n", zpYazi, gelisimYazi);
                    }
                }else{
                    setButtonState(btn1, true, View.VISIBLE);
                    setButtonState(btn2, true, View.VISIBLE);

                    setButtonState(btn3, false, View.GONE);
                    setButtonState(btn4, false, View.GONE);
                    setButtonState(btn5, false, View.GONE);

                    ustYazi = TextUtils.concat(zpYazi, gelisimYazi);
                }

                txtUst.setText(ustYazi);
            }catch (Exception e){ fh.p(e.getMessage());}

            // Listeners are attached outside the inner try blocks, so they are wired even when the
            // text setup failed.
            kapatButon.setOnClickListener(vie-> durdur(myDialog,vie));
            btn1.setOnClickListener(view -> satinAlOne(satisFiyat5345,myDialog,view));
            btn2.setOnClickListener(view -> satinAlTwo(satisFiyat5345,myDialog,view));
            btn3.setOnClickListener(view -> hasatYap(myDialog,view));
            btn4.setOnClickListener(view -> ekstraFe(myDialog,view));
            btn5.setOnClickListener(view -> vuruYap(myDialog,view));

            myDialog.show();

        }catch (Exception e){ fh.p(e.getMessage());}


    }

    private void showCreditDialog(){
        //KREDİ NOT CUSTOM DİALOG

        try{
            // karaDeger and sonuc5345 each hold three entries, and poz2 is built from karaDeger in
            // the same order, so a spinner position indexes karaDeger directly.
            final String[] karaDeger={"50000000","65000000","80000000"};
            // Computed once per opening, so these values stay fixed while the dialog is open and
            // change on the next opening.
            final String[] sonuc5345={String.valueOf(fh.w(10,14)),
                    String.valueOf(fh.w(20,25)),String.valueOf(fh.w(30,35))};

            Dialog myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_konsolos_kredi);
            myDialog.setCancelable(true);
            // A null window throws here, and the outer catch then skips showing the dialog.
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            RadioGroup radioGrup=(RadioGroup)myDialog.findViewById(R.id.cus_konsolos7244_radio_grup);
            Spinner listePara=(Spinner)myDialog.findViewById(R.id.cus_konsolos7244_spin);
            Button gonderButon=(Button) myDialog.findViewById(R.id.cus_konsolos7244_btn_onay);

            try{
                //OYUNCU EKRANDAN GELEN KULLANICI PARA BİRİMİNİ AL
                SharedPreferences oyuncu = getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
                // Falls back to "TL" when no currency symbol has been stored.
                String param=oyuncu.getString("oyuncu_sembol","TL");
                String[] poz2={
                        fh.a(karaDeger[0])+" "+param,
                        fh.a(karaDeger[1])+" "+param,
                        fh.a(karaDeger[2])+ " "+param};

                ArrayAdapter<String>dataAdapter2=new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,poz2);
                dataAdapter2.setDropDownViewResource(R.layout.aps_spinner_gri);
                listePara.setAdapter(dataAdapter2);
            }catch (Exception e){fh.p(e.getMessage());}


            //RADIO GRUP EKLENDİ
            radioGrup.setOnCheckedChangeListener((radioGroup, i) -> radioClick(radioGroup,i));

            //onay BUTONU İŞLEMLERİ
            gonderButon.setOnClickListener(view -> karaOnay(karaDeger,listePara,sonuc5345,myDialog,view));
            myDialog.show();

        }catch (Exception e){ fh.p(e.getMessage());}

    }

    private void showCyberDocumentToast(){
        //CYBER TOAST

        try{

            String[] siberSonuc111={
                    getResources().getString(R.string.siber_zep_belge_ee1),
                    getResources().getString(R.string.siber_zep_belge_ee2),
                    getResources().getString(R.string.siber_zep_belge_ee3)};

            // rast111 indexes siberSonuc111, siberIkon111 and the stored "devlet_belgeler" fields,
            // so all three must keep the same order and length.
            int[] siberIkon111={R.drawable.belgeler_p1,R.drawable.belgeler_p2,R.drawable.belgeler_p3};

            SpannableString spanString3 = fh.A(getResources().getString(R.string.siber_zep_belge_a1), "#633517", 1.1f);
            SpannableString spanString31 = fh.A(getResources().getString(R.string.siber_zep_belge_a2), "#000000", 0.9f);
            int rast111=fh.w(0,2);
            SpannableString spanString32;
            // Stays 0 in the default branch, so that path adds nothing to the stored count.
            int ekle=0;
            switch (rast111){
                case 0:
                    ekle=fh.w(3,7);
                    spanString32=fh.A(siberSonuc111[rast111]+" ("+ekle+"x)", "#317f43", 0.9f);
                    break;
                case 1:
                    ekle=fh.w(2,4);
                    spanString32=fh.A(siberSonuc111[rast111]+ " ("+ekle+"x)", "#154889", 0.9f);
                    break;
                case 2:
                    ekle=fh.w(1,3);
                    spanString32=fh.A(siberSonuc111[rast111]+" ("+ekle+"x)", "#a6001a", 0.9f);
                    break;
                default:
                    spanString32=fh.A(siberSonuc111[rast111]+" (0x)", "#317f43", 0.9f);
                    break;
            }

            SharedPreferences oyuncu3 = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
            // The default value has one field per document type, one for each entry in the arrays
            // above.
            String belgeler= oyuncu3.getString("devlet_belgeler","0#0#0");
            // A non-numeric field throws here, so nothing is saved and no toast appears.
            int belgeTon=Integer.parseInt(fh.y(belgeler,rast111));
            // The count is saved before the toast is built, so a later layout or image failure
            // does not lose it. For example, a stored 2 with ekle 3 is written back as "5".
            saveStringPref("devlet_belgeler",fh.d(belgeler,"#",rast111, String.valueOf(belgeTon+ekle)));

            LayoutInflater inflater5432=getLayoutInflater();
            View layout5432=inflater5432.inflate(R.layout.toast_siber,findViewById(R.id.atx_siber5532_out));
            ImageView icerik_image5432=(ImageView)layout5432.findViewById(R.id.atx_siber5532_logo);
            TextView icerik_text5432=(TextView)layout5432.findViewById(R.id.atx_siber5532_text);

            ((RequestBuilder) Glide.with(this)
                    .load(siberIkon111[rast111])
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .D(R.drawable.resim_hata))
                    .into(icerik_image5432);

            icerik_text5432.setText(TextUtils.concat(spanString3,"\n",spanString31,spanString32));

            Toast toast = new Toast(this);
            toast.setView(layout5432);
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 20);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.show();

        }catch (Exception e){ fh.p(e.getMessage());}
    }

    private void showAllianceDialog(){
        //KURULUŞ BİLGİLENDİRME

        try{

            Dialog myDialog = new Dialog(this,R.style.Tema_Tam_Ekran);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setContentView(R.layout.custom_kurulus_ortak);
            myDialog.setCancelable(true);
            Objects.requireNonNull(myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            TextView txtBilgi=(TextView)myDialog.findViewById(R.id.custom_kuru_ortak_detay);
            Button btn=(Button) myDialog.findViewById(R.id.custom_kuru_ortak_gonder);

            try{

                SharedPreferences oyuncu=getSharedPreferences("dat7756396242",Context.MODE_PRIVATE);
                String kurulBilgiler=oyuncu.getString("kurulus_detay3",
                        "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                String kurulAdi=oyuncu.getString("oyuncu_kurulus","YOK");
                // Reads the same country record as showPuppetStateDialog, which is keyed by
                // countryIndex.
                String 我的_devlet=oyuncu.getString("oyunULKE"+countryIndex,"");
                String aliansAdi=fh.y(我的_devlet,1);
                String 我的_konum=fh.y(我的_devlet,17);
                String 我的_yonetim=fh.y(我的_devlet,26);
                String 計=oyuncu.getString("sys_kalan_opera2","0");
                String birlikIsim;
                String birlikAciklama;


                // Only "NATO", "SCO" and "OZEL" get alliance details. Any other value hides the
                // send button and shows the none message. A null value would throw on the switch
                // and be caught below.
                switch (aliansAdi){
                    case "NATO":
                        birlikIsim=getResources().getString(R.string.birlik_isim1);
                        birlikAciklama=getResources().getString(R.string.birlik_uzun1);
                        fillAllianceInfo(aliansAdi,kurulAdi,我的_konum,我的_yonetim,計,btn,txtBilgi,birlikIsim,birlikAciklama);
                        break;

                    case "SCO":
                        birlikIsim=getResources().getString(R.string.birlik_isim2);
                        birlikAciklama=getResources().getString(R.string.birlik_uzun2);
                        fillAllianceInfo(aliansAdi,kurulAdi,我的_konum,我的_yonetim,計,btn,txtBilgi,birlikIsim,birlikAciklama);
                        break;

                    // Unlike the other two cases, the custom alliance takes its name and
                    // description from the player's own "kurulus_detay3" record rather than from
                    // string resources.
                    case "OZEL":
                        birlikIsim=fh.y(kurulBilgiler,8);
                        birlikAciklama=fh.y(kurulBilgiler,9);
                        fillAllianceInfo(aliansAdi,kurulAdi,我的_konum,我的_yonetim,計,btn,txtBilgi,birlikIsim,birlikAciklama);
                        break;
                    default:
                        btn.setEnabled(false);
                        btn.setVisibility(View.GONE);
                        txtBilgi.setText(TextUtils.concat(fh.A(getResources().getString(R.string.kurulus2495725871_ortak736_yok),"#a6001a",0.9f)));
                        break;
                }


            }catch (Exception ex){ fh.p(ex.getMessage());}


            // Wired even when the default case hid the button, which then cannot be clicked
            // because it is disabled and gone.
            btn.setOnClickListener(view -> gonderi(myDialog,view));
            myDialog.show();
        }catch (Exception e){ fh.p(e.getMessage());}
    }
}
