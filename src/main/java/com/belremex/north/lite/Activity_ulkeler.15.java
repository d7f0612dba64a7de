package com.belremex.north.lite;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;

/**
 * Country screen. Its dialogs read the shared store "dat7756396242" and this country's record
 * under "oyunULKE" + ulkeIndex.
 */
public class Activity_ulkeler extends AppCompatActivity implements View.OnClickListener {

	public LinearLayout linearLayout;
	public ImageButton imageButton;
	/**
	 * Must be set before either dialog opens, since it selects the stored record they read.
	 */
	public int ulkeIndex;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
	public void anlasmaYolla(int _anlasmaBedeli, int _kucuk, int _buyuk){
		try {

			// Yeni bir dialog nesnesi oluşturuluyor
			String _oyuncuBakiye, _oyuncuSembol, _paraNedir;
			final Dialog _myDialog = new Dialog(Activity_ulkeler.this,R.style.Tema_Tam_Ekran);
			_myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			_myDialog.setContentView(R.layout.custom_anlasma_baris);
			// Not cancelable, so the player has to close it through one of the two buttons.
			_myDialog.setCancelable(false);
			// Colour 0 is fully transparent, so only the layout's own background shows.
			Objects.requireNonNull(_myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			final TextView _mesaj = _myDialog.findViewById(R.id.xml_customATESKESMESAJ);
			final Button _kes1 = _myDialog.findViewById(R.id.xml_customATESKES1);
			final Button _kes2 = _myDialog.findViewById(R.id.xml_customATESKES2);

			SharedPreferences ayarlar =  getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			_oyuncuBakiye = ayarlar.getString("oyuncu_toplam_para", "0");
			_oyuncuSembol = ayarlar.getString("oyuncu_sembol", "$");
			_paraNedir = ayarlar.getString("oyunULKE" + String.valueOf(ulkeIndex), "HATA");

			// Multiplied before dividing so small balances keep their share. For example, a
			// balance of 5000 with _anlasmaBedeli 10 gives 500, while 150 with 10 gives 15 instead
			// of 0. A non-numeric stored balance throws here, and the dialog is then never shown.
			long _suankiDeger = (Long.parseLong(_oyuncuBakiye) * _anlasmaBedeli) / 100;
			long _minimumDeger = GF.tutarHesapla(_kucuk, _buyuk);

			// The demand is the larger of the percentage share and the minimum from
			// GF.tutarHesapla. With a share of 500 and a minimum of 800, 800 is demanded and a
			// 5000 balance would drop to 4200.
			long _aktarilacakDeger = (_suankiDeger > _minimumDeger)? _suankiDeger: _minimumDeger;
			long _neKadarOlacak = Long.parseLong(_oyuncuBakiye) - _aktarilacakDeger;

			CharSequence _gosterilecekBakiye;
			// Accepting needs strictly more than zero left afterwards, so a demand equal to the
			// whole balance disables the accept button.
			if (_neKadarOlacak > 0) {
				_kes1.setEnabled(true);
				_kes1.setAlpha(1.0f);

				_gosterilecekBakiye = TextUtils.concat( getResources().getString(R.string.anlasma_kabul));
			} else {
				_kes1.setEnabled(false);
				_kes1.setAlpha(0.4f);

				_gosterilecekBakiye = TextUtils.concat( getResources().getString(R.string.yetersiz_bakiye));
			}

			_kes1.setText(_gosterilecekBakiye);

			CharSequence _mesajiVer = TextUtils.concat(
						GF.renkliMetin(
							getResources().getString(R.string.baris_talep) + "\n", "#633517", 0.9f
						),

						GF.renkliMetin(
								getResources().getString(R.string.baris_istenen), "#000000", 0.9f
						),

						GF.renkliMetin(
								GF.sayiFormatla(String.valueOf(_aktarilacakDeger)) + " " + _oyuncuSembol, "#a6001a", 0.9f
						)
			);

			_mesaj.setText(_mesajiVer);

			//Kesme işlemini gerçekleştir
			_kes1.setOnClickListener(new View.OnClickListener() {
				public void onClick (View _view1)
				{
					// The listener uses the values worked out above when the dialog opened; a
					// balance change after that is not reflected.
					anlasmaKabul(_paraNedir, _neKadarOlacak, _myDialog, _view1);
				}


			});

			//Kesme işlemini iptal et
			_kes2.setOnClickListener(new View.OnClickListener() {
				public void onClick (View _view2)
				{
					anlasmaRed(_myDialog, _view2);
				}
			});

			_myDialog.show();
		}
		catch (Exception ex){
			// Any failure, including a bad stored number, is only logged, and no dialog appears.
			GF.hataYaz(ex.getMessage());
		}
	}
	
	@SuppressLint("SetTextI18n")
    public void beraberUret(){
		try {
			//Dizi değerler
			String[] dizi_envanter;
			String[] dizi_fabrikalar;

			//Tüm değerleri oluşturuyoruz
			dizi_envanter = new String[]{
					getResources().getString(R.string.savas_envanter1),
					getResources().getString(R.string.savas_envanter2),
					getResources().getString(R.string.savas_envanter3),
					getResources().getString(R.string.savas_envanter4),
					getResources().getString(R.string.savas_envanter5),
					getResources().getString(R.string.savas_envanter6),
					getResources().getString(R.string.savas_envanter7),
					getResources().getString(R.string.savas_envanter8),
					getResources().getString(R.string.savas_envanter9),
					getResources().getString(R.string.savas_envanter10)
			};

			dizi_fabrikalar = new String[]{
					getResources().getString(R.string.fabrika_detay1),
					getResources().getString(R.string.fabrika_detay2),
					getResources().getString(R.string.fabrika_detay3),
					getResources().getString(R.string.fabrika_detay4),
					getResources().getString(R.string.fabrika_detay5),
					getResources().getString(R.string.fabrika_detay6),
					getResources().getString(R.string.fabrika_detay7),
					getResources().getString(R.string.fabrika_detay8),
					getResources().getString(R.string.fabrika_detay9),
					getResources().getString(R.string.fabrika_detay10),
					getResources().getString(R.string.fabrika_detay11),
					getResources().getString(R.string.fabrika_detay12),
					getResources().getString(R.string.fabrika_detay13),
					getResources().getString(R.string.fabrika_detay14),
					getResources().getString(R.string.fabrika_detay15),
					getResources().getString(R.string.fabrika_detay16),
					getResources().getString(R.string.fabrika_detay17),
					getResources().getString(R.string.fabrika_detay18),
					getResources().getString(R.string.fabrika_detay19),
					getResources().getString(R.string.fabrika_detay20)
			};

			// Yeni bir dialog nesnesi oluşturuluyor
			final Dialog _myDialog = new Dialog(Activity_ulkeler.this, R.style.Tema_Tam_Ekran);
			_myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			_myDialog.setContentView(R.layout.custom_beraber_uret1);
			// Unlike the agreement dialog, this one can be dismissed with back.
			_myDialog.setCancelable(true);
			Objects.requireNonNull(_myDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

			final TextView _ust = _myDialog.findViewById(R.id.cus_beraber6155_text_ust);
			final TextView _orta1 = _myDialog.findViewById(R.id.cus_beraber6155_text_orta1);
			final TextView _orta2 = _myDialog.findViewById(R.id.cus_beraber6155_text_orta2);
			final RadioGroup _radioGrup = _myDialog.findViewById(R.id.cus_beraber6155_radio_grup);
			final Spinner _spin1 = _myDialog.findViewById(R.id.cus_beraber6155_spin1);
			final Spinner _spin2 = _myDialog.findViewById(R.id.cus_beraber6155_spin2);
			final Button _baslat = _myDialog.findViewById(R.id.cus_beraber6155_baslat);

			SharedPreferences _mDatabase = getSharedPreferences(
					"dat7756396242",
					Context.MODE_PRIVATE
			);

			String _playerCode = GF.parcaAl(_mDatabase.getString("oyunULKE" + String.valueOf(ulkeIndex), ""), 17);

			// The default record means not producing (field 0 "0"), factory id 10 (field 8) and no
			// factory wait (field 9 "0"). Fields 2 and 7 are not read here.
			String _beraber = _mDatabase.getString("beraber_uret", "0#0#0#0#0#0#0#0#10#0");
			String _deger0 = GF.parcaAl(_beraber, 0); // 1 ise üretim devam ediyor
			String _ulke = GF.parcaAl(_beraber, 1);
			String _grup = GF.parcaAl(_beraber, 3);
			String _category = GF.parcaAl(_beraber, 4);
			String _arananSatir = GF.parcaAl(_beraber, 5);
			String _deger6 = GF.parcaAl(_beraber, 6);
			String _fabrikaID = GF.parcaAl(_beraber, 8);
			String _fabrikaSuresi = GF.parcaAl(_beraber, 9); //Fabrika süresi

			// Buradaki hatalar kaydedilir, pencere yine de gösterilir
			try {
				// Branch order matters. A running production is shown first, even if the other
				// conditions would also block. Next comes the field 17 check of this country's
				// record, then the factory wait. Only when all three pass is the form enabled.
				boolean _aktifmi = _deger0.equals("1");
				if (_aktifmi) { //Aktifse
					//Arka planı yok edelim
					_ust.setBackgroundResource(android.R.color.transparent);

					//Diğer görselleri gizliyoruz
					_orta1.setVisibility(View.GONE);
					_orta2.setVisibility(View.GONE);
					_radioGrup.setVisibility(View.GONE);
					_spin1.setVisibility(View.GONE);
					_spin2.setVisibility(View.GONE);

					//Başlat butonunu gizleyelim
					_baslat.setVisibility(View.GONE);
					_baslat.setEnabled(false);

					//Üreten ülke...
					String _uretenUlke = ulkeAdi(Integer.parseInt(_ulke));

					SpannableString _satir1 = GF.renkliMetin(this.getResources().getString(R.string.beraber825966_sayfa_devam).replace("11111", _uretenUlke) + "...\n", "#154889", 1.3f);
					SpannableString _satir2 = GF.renkliMetin(this.getResources().getString(R.string.adamlar_sure), "#000000", 1.1f);
					SpannableString _satir3 = GF.renkliMetin(_grup + " " + this.getResources().getString(R.string.sadece_gun) + "\n\n", "#7b5141", 1.1f);
					// Category "ASKER" indexes the 10-entry inventory list (0–9), anything else
					// the 20-entry factory list (0–19). An out-of-range or non-numeric row throws
					// into the catch below, and the window still opens without this text.
					SpannableString _satir4 = _category.equals("ASKER") ? GF.renkliMetin( dizi_envanter[Integer.parseInt(_arananSatir)] + " (" + _deger6 + "x)", "#004d33", 1.3f):
									GF.renkliMetin(dizi_fabrikalar[Integer.parseInt(_arananSatir)] + " (" + _deger6 + "x)", "#004d33", 1.3f);

					//Ortalayalım
					_satir1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_satir2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_satir3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_satir4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, _satir4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					_ust.setText(TextUtils.concat(_satir1, _satir2, _satir3, _satir4));
				}
				else if (!_playerCode.equals("DURUM1")) {
					_radioGrup.setEnabled(false);
					_spin1.setEnabled(false);
					_spin2.setEnabled(false);

					CharSequence _farkliYaz = TextUtils.concat(
							GF.renkliMetin(this.getResources().getString(R.string.beraber825966_sayfa_sadece), "#a02128", 1.1f)
					);

					_ust.setText(_farkliYaz);
					_ust.setGravity(Gravity.CENTER_HORIZONTAL);

					//Arka planı yok edelim
					_ust.setBackgroundResource(android.R.color.transparent);

					//Diğer görselleri gizliyoruz
					_orta1.setVisibility(View.GONE);
					_orta2.setVisibility(View.GONE);
					_radioGrup.setVisibility(View.GONE);
					_spin1.setVisibility(View.GONE);
					_spin2.setVisibility(View.GONE);

					//Başlat butonunu gizleyelim
					_baslat.setVisibility(View.GONE);
					_baslat.setEnabled(false);
				}
				//Fabrika nedeniyle üretim yapamıyorum
				else if (!_fabrikaSuresi.equals("0")) {
					_radioGrup.setEnabled(false);
					_spin1.setEnabled(false);
					_spin2.setEnabled(false);

					CharSequence _farkliYaz = TextUtils.concat(
							GF.renkliMetin(this.getResources().getString(R.string.beraber825966_sayfa_fabrika) + "\n", "#154889", 1.1f),
							GF.renkliMetin(this.getResources().getString(R.string.adamlar_sure) + _fabrikaSuresi + " " + this.getResources().getString(R.string.sadece_gun), "#000000", 1.1f)
					);

					_ust.setText(_farkliYaz);
					_ust.setGravity(Gravity.CENTER_HORIZONTAL);

					//Arka planı yok edelim
					_ust.setBackgroundResource(android.R.color.transparent);

					//Diğer görselleri gizliyoruz
					_orta1.setVisibility(View.GONE);
					_orta2.setVisibility(View.GONE);
					_radioGrup.setVisibility(View.GONE);
					_spin1.setVisibility(View.GONE);
					_spin2.setVisibility(View.GONE);

					//Başlat butonunu gizleyelim
					_baslat.setVisibility(View.GONE);
					_baslat.setEnabled(false);
				}
				else {
					//Listemi alt öğelerde basacağız
				    CharSequence _vb1 = "\u2022 " + getResources().getString(
							R.string.beraber825966_info1) + "\n"
					;

					CharSequence _vb2 = "\u2022 " + getResources().getString(
							R.string.beraber825966_info2) + "\n"
					;

					CharSequence _vb3 = "\u2022 " + getResources().getString(
							R.string.beraber825966_info3) + "\n"
					;

					// The factory id is shown right after a percent sign.
					String _vb4 = getResources().getString(
							R.string.beraber825966_info4) + "%" + _fabrikaID
					;

				    CharSequence _farkliYazi = TextUtils.concat(
							_vb1,
							_vb2,
							_vb3,
							GF.renkliMetin(_vb4, "#a02128", 1.0f)
					);

					_ust.setText(_farkliYazi);

					//Tüm kontrolleri aktif hale getirmemiz gerekiyor
					_radioGrup.setEnabled(true);
					_spin1.setEnabled(true);
					_spin2.setEnabled(true);

					//Başlat butonunu ayarlayacağız
					_baslat.setEnabled(true);
					_baslat.setAlpha(1.0f);

					//Metni değiştir
					CharSequence _b = TextUtils.concat(getResources().getString(R.string.beraber825966_alan5));
					_baslat.setText(_b);
				}
			}
			catch (Exception ex) { GF.hataYaz(ex.getMessage()); }

			//Miktar spin değerlerini ayarlasın
			try {
				String[] dizi_miktar = {
						getResources().getString(R.string.beraber825966_miktar1),
						getResources().getString(R.string.beraber825966_miktar2),
						getResources().getString(R.string.beraber825966_miktar3)
				};

				//Adapteri yükleyelim
				ArrayAdapter<String> _adapter_miktarlar = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dizi_miktar);
				_adapter_miktarlar.setDropDownViewResource(R.layout.aps_spinner_gri);
				_spin2.setAdapter(_adapter_miktarlar);
			}

			catch (Exception ex) { GF.hataYaz(ex.getMessage()); }

			//Butona basınca çalışacak komutu belirtelim
			_baslat.setOnClickListener(each -> {
				beraberUretimBaslat(_spin1, _spin2, _fabrikaID, _myDialog, each);
			});
			//Yapıları kuruyoruz
			_radioGrup.setOnCheckedChangeListener((_group, checkedId) -> {
				radioSecimDegisti(dizi_envanter, _spin1, _fabrikaID, _baslat, _spin2, dizi_fabrikalar, _group, checkedId);
			});

			// Selects the first option at opening, which fires the listener above.
			_radioGrup.check(R.id.cus_beraber6155_radio_sec1);

			// Both spinners refresh the start button, so changing either one re-evaluates it with
			// the current pair of selections.
			_spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
					Activity_ulkeler.baslatButonuGuncelle(Activity_ulkeler.this, _fabrikaID, _baslat, _spin1, _spin2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			_spin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
				@Override
				public void onItemSelected(AdapterView<?> adapter, View v, int position, long id1) {
					Activity_ulkeler.baslatButonuGuncelle(Activity_ulkeler.this, _fabrikaID, _baslat, _spin1, _spin2);
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent)
				{
				}
			});
			_myDialog.show();
		}
		catch (Exception ex){
			GF.hataYaz(ex.getMessage());
		}
	}

}
