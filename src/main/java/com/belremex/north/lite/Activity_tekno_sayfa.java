/*
 * Shows a game screen for buying technologies, which are grouped into nine levels, and keeps all
 * of its state in one private SharedPreferences file. At creation, onCreate applies the saved
 * language, binds the views and calls refreshState. refreshState reads the "teknik_stok" record.
 * When a research is running, the level tabs are locked and the remaining days are shown.
 * Otherwise showLevel builds one button per technology of the chosen level from the
 * "teknik_seviye<n>" record. A tap goes through onTechSelected, the prerequisite check in
 * isUnlocked and the confirm dialog in showTechDialog to purchaseTech, which writes the new
 * research record and balance and calls refreshState again.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.Locale;

public class Activity_tekno_sayfa extends AppCompatActivity implements View.OnClickListener
{

	//#---------------------- Arayüz giriş kısmı -----------------------# //

	public ScrollView scrollFrame;
	/**
	 * Receives the buttons generated for the visible level; showLevel empties and refills it, and
	 * refreshState empties and hides it while a research is running.
	 */
	public LinearLayout listContainer;

	/**
	 * Shows either the running research with its remaining days (centered) or the ready text
	 * (start-aligned), as set by refreshState.
	 */
	public TextView centerText;

	public ImageButton backButton, infoButton;

	public Button statusButton;

	/**
	 * The nine level tabs, in the same order as techKeys and baseCosts; tab n calls showLevel(n -
	 * 1).
	 */
	public ImageButton screen1Button, screen2Button,
					   screen3Button, screen4Button,
					   screen5Button, screen6Button,
					   screen7Button, screen8Button,
					   screen9Button;

	//#--------------------------- Diğer tanımlamalar -----------------------# //

	public final String[] techKeys =
		{
			"teknik_az_savun", "teknik_az_casus",
			"teknik_az_nufus", "teknik_az_fab",
			"teknik_az_future", "teknik_az_pot",
			"teknik_az_bilisim", "teknik_az_otonom",
			"teknik_az_iletisim"
		};

	/**
	 * Per-level base cost, aligned by index with techKeys; the item at position i of a level costs
	 * baseCosts[level - 1] * (i + 1), so the second item of level 1 costs 120885992.
	 */
	public final int[] baseCosts =
		{
			60442996,96957936,
			81284786,103414477,
			60414589,117585478,
			75842224,80923287,
			99842246
		};

	/**
	 * Replaced in refreshState by the saved "oyuncu_sembol" value before any cost text is built;
	 * "$" is also the fallback for that read.
	 */
	public String currencySymbol = "$";

	/**
	 * Static, so every handler in this class and every instance share one timestamp; a tap in one
	 * place can swallow a tap elsewhere within the 500 or 700 ms window.
	 */
	private static long lastClickTime = 0;

	//#==========================================================================#
	//# onCreate »»»
	//#==========================================================================#
	@Override
	public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Window features must be requested before setContentView; the platform throws if they
			// are requested after the content is set.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

			//# Dil işlemleri
			SharedPreferences sharedPref = getSharedPreferences("dat7756396242", MODE_PRIVATE);
			// The language code defaults to "en" when none is saved; the locale is applied before
			// setContentView so the inflated layout and later getString calls use it.
			String gelenDil = sharedPref.getString("oyun_ayar_dil","en");
			Locale locale = new Locale(gelenDil);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			// Updates the base context's resources in place, so every resource lookup in this
			// activity resolves against the chosen locale.
			getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
			//-------------------------------------------------

			setContentView(R.layout.activity_tekno_sayfa);

			//# Arayüzü seç
			bindViews();

			//# Teknoloji ekranını aç
			refreshState();

		} //# onCreate sonu

	//#==========================================================================#
	//# Arayüzü seçme işlemi!
	//#==========================================================================#
	private void bindViews()
		{
			// A missing view or listener failure throws here, and the remaining bindings and image
			// loads in this block are skipped; the error is only logged.
			try
				{
					//# Arayüze ulaş
					scrollFrame = findViewById(R.id.teknik7531_cerceve);
					listContainer = findViewById(R.id.teknik7531_out);
					centerText = findViewById(R.id.teknik7531_text_orta);
					backButton = findViewById(R.id.teknik7531_btn_geri);
					statusButton = findViewById(R.id.teknik7531_btn_durum);
					infoButton = findViewById(R.id.teknik7531_btn_bilgi);
					screen1Button = findViewById(R.id.teknik7531_btn_ekran1);
					screen2Button = findViewById(R.id.teknik7531_btn_ekran2);
					screen3Button = findViewById(R.id.teknik7531_btn_ekran3);
					screen4Button = findViewById(R.id.teknik7531_btn_ekran4);
					screen5Button = findViewById(R.id.teknik7531_btn_ekran5);
					screen6Button = findViewById(R.id.teknik7531_btn_ekran6);
					screen7Button = findViewById(R.id.teknik7531_btn_ekran7);
					screen8Button = findViewById(R.id.teknik7531_btn_ekran8);
					screen9Button = findViewById(R.id.teknik7531_btn_ekran9);

					//# Buton atamalarını yap
					backButton.setOnClickListener(this);
					statusButton.setOnClickListener(this);
					infoButton.setOnClickListener(this);
					screen1Button.setOnClickListener(this);
					screen2Button.setOnClickListener(this);
					screen3Button.setOnClickListener(this);
					screen4Button.setOnClickListener(this);
					screen5Button.setOnClickListener(this);
					screen6Button.setOnClickListener(this);
					screen7Button.setOnClickListener(this);
					screen8Button.setOnClickListener(this);
					screen9Button.setOnClickListener(this);

					//# Resimleri ata
					try
						{
							// Glide loads each tab image asynchronously with a cross-fade and
							// shows resim_hata if loading fails; a thrown exception here is logged
							// without undoing the listeners already set.
							Glide.with(this).load(R.drawable.tekno_foto_e1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen1Button);
							Glide.with(this).load(R.drawable.tekno_foto_e2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen2Button);
							Glide.with(this).load(R.drawable.tekno_foto_e3).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen3Button);
							Glide.with(this).load(R.drawable.tekno_foto_e4).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen4Button);
							Glide.with(this).load(R.drawable.tekno_foto_e5).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen5Button);
							Glide.with(this).load(R.drawable.tekno_foto_e6).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen6Button);
							Glide.with(this).load(R.drawable.tekno_foto_e7).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen7Button);
							Glide.with(this).load(R.drawable.tekno_foto_e8).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen8Button);
							Glide.with(this).load(R.drawable.tekno_foto_e9).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(screen9Button);
						}
					catch(Exception ec)
						{
							GameUtils.logError(ec.getMessage());
						} //# Resimleri Oluştur sonu
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}

		} //# ArayüzüSeç() sonu

	//#==========================================================================#
	//# string.xml'den kaynak al
	//#==========================================================================#
	private String getStringByName(String resourceName)
		{
			try
				{
					// getIdentifier returns 0 for an unknown name, and getString(0) then throws,
					// so an unknown name falls through to the logged catch.
					int resId = getResources().getIdentifier(resourceName, "string", getPackageName());
					return getResources().getString(resId);
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}

			// Reached only after a failed lookup, so a missing name yields a button with an empty
			// title rather than a crash.
			return "";

		}

	//#==========================================================================#
	//# Ekran butonlarını enable/disable yap
	//#==========================================================================#
	private void setScreenButtonsState
		(
			final boolean enabled,
			final Float alpha
		)
		{
			// Applies one enabled flag and one alpha to all nine tabs; the Float argument is
			// unboxed for setAlpha, so passing null would throw and be logged.
			try
				{
					//# Buton durumu
					screen1Button.setEnabled(enabled);
					screen2Button.setEnabled(enabled);
					screen3Button.setEnabled(enabled);
					screen4Button.setEnabled(enabled);
					screen5Button.setEnabled(enabled);
					screen6Button.setEnabled(enabled);
					screen7Button.setEnabled(enabled);
					screen8Button.setEnabled(enabled);
					screen9Button.setEnabled(enabled);

					//# Buton Saydamlığı (Alpha)
					screen1Button.setAlpha(alpha);
					screen2Button.setAlpha(alpha);
					screen3Button.setAlpha(alpha);
					screen4Button.setAlpha(alpha);
					screen5Button.setAlpha(alpha);
					screen6Button.setAlpha(alpha);
					screen7Button.setAlpha(alpha);
					screen8Button.setAlpha(alpha);
					screen9Button.setAlpha(alpha);
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}
		}

	//#==========================================================================#
	//# Önceki teknolojilerin hepsi tamamlanmış mı, kontrol et
	//#==========================================================================#
	private String isUnlocked
		(
			final String states,	//# Teknoloji dizesi
			final int maxSize		//# Kontrol edilecek önceki teknoloji sayısı
		)
		{
			// Counts how many of the first maxSize fields of states are not "1"; returns "1" only
			// when every earlier technology is done. With maxSize 0, the loop never runs and the
			// first item of each level is always unlocked.
			int missingCount = 0;

			for(int i = 0; i < maxSize; i++)
				{
					boolean stateEnabled;

					try
						{
							String raw = GameUtils.getField(states, i);
							stateEnabled = raw.equals("1");
						}
					catch(Exception e)
						{
							// Any failure reading a field, for example too few fields in states,
							// counts as locked.
							return "0";
						}

					if(!stateEnabled)
						{
							missingCount++;
						}
				}

			// Example: states "1#1#0#0", maxSize 3 gives field 2 = "0", missingCount 1, result
			// "0".
			return (missingCount > 0) ? ("0") : ("1");
		}

	//#==========================================================================#
	//# Dialog kapat
	//#==========================================================================#
	private static void dismissDialog(Dialog dlg, View v)
		{
			try
				{
					// The clicked view is passed in but not needed; only the dialog is closed.
					dlg.dismiss();
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}
		}

	//#==========================================================================#
	//# Teknoloji butonuna basıldı
	//#==========================================================================#
	private void onTechSelected
		(
			final String states,
			final int index,
			final int level,
			final String cost,
			final String name,
			final View v
		)
		{
			try
				{
					//# Aşırı basmayı önleme
					if(SystemClock.elapsedRealtime() - lastClickTime < 700) return;
					// This method stores the timestamp here with a 700 ms window, while the other
					// handlers use 500 ms on the same field.
					lastClickTime = SystemClock.elapsedRealtime();

					//# Önceki teknolojiler tamamlanmış mı
					if(isUnlocked(states, index).equals("1"))
						{
							// The item's position within its level doubles as the count of earlier
							// items that must be finished first.
							showTechDialog(level, index, cost, name);
						}
					else
						{
							// Shown in a red message when any earlier item of the same level is
							// not yet completed.
							String msg = getResources().getString(R.string.teknik_sayfa_e3) + " !!!\n" + getResources().getString(R.string.tekno57714_onceki);
							GameUtils.showMessage(this, "#a6001a", msg);
						}
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}
		}

	//#==========================================================================#
	//# Satın al
	//#==========================================================================#
	private void purchaseTech
		(
			final String cost,
			final int level,
			final int index,
			final Dialog dlg,
			final View v
		)
		{
			try
				{
					//# Aşırı basmayı önleme
					if(SystemClock.elapsedRealtime() - lastClickTime < 700) return;
					// Because onTechSelected just stored the timestamp, a tap on the apply button
					// within 700 ms of the dialog opening is ignored.
					lastClickTime = SystemClock.elapsedRealtime();

					//# Verileri al
					SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
					String playerTotalMoney = sh.getString("oyuncu_toplam_para","0");
					// The balance is read again here instead of relying on the check in
					// showTechDialog; a non-numeric value throws and is logged without buying.
					long newTotal = Long.parseLong(playerTotalMoney) - Long.parseLong(cost);

					if(newTotal > 0)
						{
							// Marks a research as running with its duration, level and item index;
							// for example, level 2, index 3 writes "1#90#2#3#0". refreshState
							// reads field 0 as the running flag and field 1 as the days shown.
							saveStateValue
								(
									"teknik_stok",
									"1#" + getTechDays(level) + "#" + level + "#" + index + "#0"
								);

							// A purchase that would leave exactly zero or less is refused because
							// the check above is strictly greater than zero.
							saveStateValue("oyuncu_toplam_para",String.valueOf(newTotal));

							// Switches the screen into the running-research view right away, since
							// the record written above now has "1" in field 0.
							refreshState();

							dlg.dismiss();
						}
					else
						{
							// The dialog is closed before the insufficient-balance message so the
							// message is not hidden behind it.
							dlg.dismiss();
							GameUtils.showMessage(this, "#a6001a", getResources().getString(R.string.yetersiz_bakiye));
						}
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}

		} //# SatınAl() sonu

	//#==========================================================================#
	//# Kapat...
	//#==========================================================================#
	private static void dismissDialogDebounced(final Dialog dlg, final View v)
		{
			try
				{
					//# Aşırı basmayı önleme
					if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
					// Shares the static timestamp, so a close tap right after another tap is
					// ignored rather than queued.
					lastClickTime = SystemClock.elapsedRealtime();

					dlg.dismiss();
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}
		} //# KapatVeriliyor() sonu

	//#==========================================================================#
	//# Yeni buton ekleyen sub | Çoklu Dil - Çoklu Ekran Destekli
	//#==========================================================================#
	private void addTechButton
		(
			final String states,
			final String stateFlag,
			final int level,
			final int index,
			final String cost,
			final String name
		)
		{
			try
				{
					//# Parametre hazırlıkları
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					// Adds 14 px on the right and 10 px below each button; the values are raw
					// pixels, not dp.
					params.setMargins(0, 0, 14, 10);

					//# Ekran yoğunluğuna göre padding değerlerini otomatik çevir (dp → px)
					float density = getResources().getDisplayMetrics().density;
					// dp values are scaled by screen density and truncated; at density 2.0 this
					// gives 20 px left and 8 px for the other sides.
					final int PADDING_LEFT = (int)(10 * density);  //# 10dp
					final int PADDING_RIGHT = (int)(4 * density);  //# 4dp
					final int PADDING_DRAWABLE = PADDING_LEFT;

					//# Metinleri Spannable olarak hazırla
					SpannableString title = GameUtils.styledText(name, "#633517", 1F);
					SpannableString costLabel = GameUtils.styledText(getResources().getString(R.string.maliyet), "#000000", 0.8F);
					// GameUtils.formatNumber receives the cost as a decimal string, and the
					// currency symbol is appended after a space.
					SpannableString costValue = GameUtils.styledText(GameUtils.formatNumber(cost) + " " + currencySymbol, "#a6001a", 0.8F);

					// The title is aligned to the start and both cost lines to the opposite edge,
					// so in the same button the name and the price sit on opposite sides.
					title.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					costLabel.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, costLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					costValue.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, costValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					//# Buton oluştur
					Button btnTech = new Button(this);
					btnTech.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
					btnTech.setTypeface(btnTech.getTypeface(), Typeface.BOLD);

					int resourceId;

					// A field of "1" means the item is already completed; it is shown dimmed,
					// disabled and with only its title, so it cannot be bought twice.
					if(stateFlag.equals("1"))
						{
							resourceId = R.drawable.resim_uygun;
							btnTech.setAlpha(0.4F);
							btnTech.setEnabled(false);
							btnTech.setText(TextUtils.concat(title));
						}
					else
						{
							btnTech.setAlpha(1.0F);
							btnTech.setEnabled(true);
							btnTech.setText(TextUtils.concat(title, "\n", costLabel, costValue));
							// Items not yet completed stay tappable and show the cost line;
							// whether they are unlocked is checked only on tap in onTechSelected.
							resourceId = R.drawable.resim_hata;
						}

					//# Drawable butonun üzerine koy
					Drawable iconDrawable = ResourcesCompat.getDrawable(getResources(), resourceId, null);
					// The resource must decode to a BitmapDrawable; any other drawable type throws
					// here, and the button is never added because addView comes later.
					Bitmap btmp = ((BitmapDrawable) iconDrawable).getBitmap();
					// The icon is scaled to a fixed 48 by 48 pixels, independent of density.
					Bitmap scaledBtmp = Bitmap.createScaledBitmap(btmp, 48, 48, true);
					iconDrawable = new BitmapDrawable(getResources(), scaledBtmp);

					//# Metni sola yasla | Metni aşağı kaydır (Ekranlar uyumlu)
					btnTech.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
					// Arguments are left, top, right, bottom, so the smaller value is used for
					// top, right and bottom alike.
					btnTech.setPadding(PADDING_LEFT, PADDING_RIGHT, PADDING_RIGHT, PADDING_RIGHT);
					btnTech.setCompoundDrawablePadding(PADDING_DRAWABLE);

					//# Çerçeveyi belirle | Stili temizle
					btnTech.setBackgroundResource(R.drawable.casusluk_selector);
					// Clears any text transformation from the button style, such as all-caps, so
					// the spans and mixed-case names show as built.
					btnTech.setTransformationMethod(null);

					//# Konteynere ekle
					listContainer.addView(btnTech, params);

					//# Buton tanımlamaları
					btnTech.setOnClickListener(v -> onTechSelected(states, index, level, cost, name, v));
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}
		}

	//#==========================================================================#
	//# Seviye gösterme işlemi
	//#==========================================================================#
	private void showLevel(int levelIndex)
		{
			try
				{
					// Callers pass a zero-based tab index; after this increment the value matches
					// the one-based preference keys and getTechDays cases, and arrays are read
					// with levelIndex - 1.
					levelIndex++;

					//# Verileri sıfırla
					listContainer.removeAllViews();
					// Removing all children before rebuilding keeps buttons from a previous level,
					// or from a repeated tap on the same tab, from piling up.
					listContainer.invalidate();
					listContainer.setVisibility(View.VISIBLE);

					// The item count for the level comes from GameUtils.itemCounts at the same
					// zero-based index as techKeys and baseCosts.
					for(int i = 0; i < GameUtils.itemCounts[levelIndex - 1]; i++)
						{
							String key = techKeys[levelIndex - 1];
							String name = getStringByName(key + (i + 1));
							// Example for showLevel(2): levelIndex 3, so i = 1 costs 81284786 * 2
							// = 162569572, and the name comes from resource "teknik_az_nufus2".
							long costValue = baseCosts[levelIndex - 1] * (i + 1);

							SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
							// With nothing saved, every item of the level reads as not completed
							// because every default field is "0".
							String states = sh.getString("teknik_seviye" + levelIndex,"0#0#0#0#0#0#0#0#0#0");
							// Passes the full states string as well as this item's field, so the
							// tap handler can check earlier items without reading the preferences
							// again.
							addTechButton(states, GameUtils.getField(states, i), levelIndex, i, String.valueOf(costValue), name);
						}
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}

		} //# GosterSeviye() sonu

	//#==========================================================================#
	//# Teknoloji dialog sayfası
	//#==========================================================================#
	private void showTechDialog
		(
			final int level,
			final int index,
			final String cost,
			final String techName
		)
		{
			try
				{
					// Built fresh on every tap; the lambdas below capture this dialog, the cost,
					// the level and the index, so no field holds the open dialog.
					Dialog dlg = new Dialog(this, R.style.Tema_Tam_Ekran);
					dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dlg.setContentView(R.layout.custom_teknoloji_ekran);
					dlg.setCancelable(true);

					TextView tTop = dlg.findViewById(R.id.cos73684tekno_te1);
					TextView tOrta = dlg.findViewById(R.id.cos73684tekno_te2);
					Button btnUygula = dlg.findViewById(R.id.cos73684tekno_uygula);
					ImageButton btnCikis = dlg.findViewById(R.id.cos73684tekno_kapat);

					//# Spannable ayarları
					SpannableString topString = GameUtils.styledText(getResources().getString(R.string.menu_teknoloji).toUpperCase(), "#FDF4E3", 1F);
					// The duration shown is the same getTechDays value that purchaseTech will
					// save, so the number on the button matches what the research will take.
					SpannableString costString = GameUtils.styledText( getResources().getString(R.string.gizli_silah_yuk2) + " (" + getTechDays(level) + " " + getResources().getString(R.string.sadece_gun) + ")" , "#000000", 1F);
					SpannableString costValue = GameUtils.styledText(GameUtils.formatNumber(cost) + " " + currencySymbol, "#a6001a", 0.9F);

					//# Yerleştirme
					tTop.setText(TextUtils.concat(topString));
					btnUygula.setText(TextUtils.concat(costString, "\n", costValue));

					//# Durum ayarları
					SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
					// Uses the same strict greater-than-zero rule as purchaseTech to decide
					// whether the apply button is offered.
					long playerTotalMoney = Long.parseLong(sh.getString("oyuncu_toplam_para","0"));
					long costLong = Long.parseLong(cost);
					long newTotal = playerTotalMoney - costLong;

					CharSequence finalText;

					if(newTotal > 0)
						{
							// With enough money, the apply button is visible and the body text
							// asks for confirmation below the technology name.
							btnUygula.setClickable(true);
							btnUygula.setVisibility(View.VISIBLE);
							finalText = TextUtils.concat(techName, "\n\n", getResources().getString(R.string.tekno_ekr_onay));
						}
					else
						{
							// With too little money, the apply button is removed from the layout
							// and the body shows the insufficient-balance text in red instead.
							btnUygula.setClickable(false);
							btnUygula.setVisibility(View.GONE);
							finalText = TextUtils.concat(techName, "\n\n", GameUtils.styledText(getResources().getString(R.string.yetersiz_bakiye), "#a6001a", 1F));
						}

					tOrta.setText(finalText);

					//# Buton ayarları
					btnUygula.setOnClickListener(v_ -> purchaseTech(cost, level, index, dlg, v_));
					// Closing goes through the 500 ms shared debounce, so a close tap right after
					// another tap does nothing.
					btnCikis.setOnClickListener(v_ -> dismissDialogDebounced(dlg, v_));

					dlg.show();
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}

		} //# TeknolojiEkran() sonu

	//#==========================================================================#
	//# Teknolojinin tamamlanma süresini göster
	//#==========================================================================#
	private String getTechDays(int level)
		{
			try
				{
					// Maps levels 1 to 9 to fixed research durations in days; any other level
					// gives "100".
					switch(level)
						{
							case 1:
								return "85";
							case 2:
								return "90";
							case 3:
								return "80";
							case 4:
								return "65";
							case 5:
								return "70";
							case 6:
								return "75";
							case 7:
								return "60";
							case 8:
								return "55";
							case 9:
								return "50";
							default:
								// Reached for level 0 or above 9, which showLevel never produces
								// for tabs 1 to 9.
								return "100";
						}
				}
			catch(Exception e)
				{
					return "50";
				}
		}

	//#==========================================================================#
	//# Tek kaynak gönderip kaydetme
	//#==========================================================================#
	private void saveStateValue
		(
			final String key,
			final String value
		)
		{
			try
				{
					SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
					SharedPreferences.Editor editor = sh.edit();
					editor.putString(key, value);
					// apply writes in the background but updates the in-memory preferences at
					// once, so the refreshState call right after a purchase already reads the new
					// values.
					editor.apply();
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}
		}

	//#==========================================================================#
	//# Teknoloji ekranını güncelle | Çoklu Dil Desteği
	//#==========================================================================#
	private void refreshState()
		{
			try
				{
					SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);

					// Stored in the field so every cost label built afterwards uses the saved
					// symbol.
					currencySymbol = sh.getString("oyuncu_sembol","$");
					// Field 0 of "teknik_stok" is the running flag written as "1" by purchaseTech,
					// and field 1 is the number of days shown; the same default is used for both
					// reads.
					String remainingDays = GameUtils.getField(sh.getString("teknik_stok","0#0#0#0#0"),0);
					String techRemainingDays = GameUtils.getField(sh.getString("teknik_stok","0#0#0#0#0"),1);

					if(remainingDays.equals("1"))
						{
							//# Buton durumu
							setScreenButtonsState
								(
									false,
									0.4F
								);

							//# Arayüz yeniliği
							scrollFrame.setEnabled(false);
							// Hiding the scroll frame and clearing the list keeps every tech
							// button away while a research is running.
							scrollFrame.setVisibility(View.GONE);

							//# Metinleri Spannable olarak hazırla
							SpannableString ss1 = GameUtils.styledText(getResources().getString(R.string.teknik_sayfa_e2) + "...", "#00477e", 0.9F);
							SpannableString ss2 = GameUtils.styledText(getResources().getString(R.string.kalan_gun), "#000000", 0.9F);
							SpannableString ss3 = GameUtils.styledText(techRemainingDays + " " + getResources().getString(R.string.sadece_gun), "#a6001a", 0.9F);

							//# Metni merkeze yasla
							centerText.setText(TextUtils.concat(ss1, "\n", ss2, ss3));
							// Gravity value 1 is Gravity.CENTER_HORIZONTAL, centering the
							// running-research text.
							centerText.setGravity(1);

							//# Listeyi temizle
							listContainer.removeAllViews();
							listContainer.invalidate();
							// Invalidating after removeAllViews forces a redraw of the now-empty
							// list before it is hidden.
							listContainer.setVisibility(View.GONE);
						}
					else
						{
							//# Hazır
							setScreenButtonsState
								(
									true,
									1.0F
								);

							//# ScrollView'i aktif et
							scrollFrame.setEnabled(true);
							scrollFrame.setVisibility(View.VISIBLE);

							//# Hazır metni
							SpannableString ss = GameUtils.styledText(getResources().getString(R.string.maden_hazir) + "...", "#317f43", 1F);

							//# Metni sola yasla
							centerText.setText(TextUtils.concat(ss));
							// Gravity value 8388611 is Gravity.START, placing the ready text at
							// the start edge.
							centerText.setGravity(8388611);

							//# Arka planları sıfırla ve ilkini seçili yap
							try
								{
									// Marks tab 1 as selected to match the showLevel(0) call
									// below, since every refresh reopens level 1.
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							// Each refresh in the ready state, including the one after onCreate,
							// lands on the first level.
							showLevel(0);
						}
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}
		}

	//#==========================================================================#
	//# Geri basınca
	//#==========================================================================#
	@Override
	public void onBackPressed()
		{
			// super.onBackPressed is not called, so the back key only triggers
			// GameUtils.openActivity with the screen name "Activity_oyun_ekran".
			GameUtils.openActivity
				(
					this,
					getPackageName(),
					"Activity_oyun_ekran"
				);
		}

	//#==========================================================================#
	//# Diğer butonlar
	//#==========================================================================#
	@Override
	public void onClick(View v)
		{
			//# Geri
			if(v.getId() == R.id.teknik7531_btn_geri)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							// Each branch returns early without doing anything when less than 500
							// ms passed since the last recorded tap anywhere in this class.
							lastClickTime = SystemClock.elapsedRealtime();

							onBackPressed();
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}

				}

			//# Durum
			else if(v.getId() == R.id.teknik7531_btn_durum)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Diyalog çağrısı
							showStatusDialog();
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Bilgi
			else if(v.getId() == R.id.teknik7531_btn_bilgi)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Bilgi metni
							try
								{
									//# Diziyi oluştur
									String tekno1_t = getResources().getString(R.string.tekno57714_a1);
									String tekno2_t = getResources().getString(R.string.tekno57714_a2);
									String tekno3_t = getResources().getString(R.string.tekno57714_a3);
									String tekno4_t = getResources().getString(R.string.tekno57714_a4);
									String tekno5_t = getResources().getString(R.string.tekno57714_a5);
									String tekno6_t = getResources().getString(R.string.tekno57714_a6);
									String tekno7_t = getResources().getString(R.string.tekno57714_a7);
									String tekno8_t = getResources().getString(R.string.tekno57714_a8);
									String tekno9_t = getResources().getString(R.string.tekno57714_a9);

									// Builds shared body texts from the b strings; the third one
									// is the second plus one more line, and several entries below
									// reuse them.
									String tekno1_mt = getResources().getString(R.string.tekno57714_b1) + "\n" + getResources().getString(R.string.tekno57714_b2);
									String tekno2_mt = getResources().getString(R.string.tekno57714_b4) + "\n" + getResources().getString(R.string.tekno57714_b5);
									String tekno3_mt = tekno2_mt + "\n" + getResources().getString(R.string.tekno57714_b6);

									// Holds nine pairs: a red title at full size followed by a
									// black body at 0.7 size. Every body except the last ends with
									// a blank line to separate entries.
									SpannableString[] ss =
										{
											//# 1.
											GameUtils.styledText(tekno1_t,"#a02128",1F),
											GameUtils.styledText("\n" + tekno1_mt + "\n\n","#000000",0.7F),

											//# 2.
											GameUtils.styledText(tekno2_t,"#a02128",1F),
											GameUtils.styledText("\n" + getResources().getString(R.string.tekno57714_b3) + "\n\n","#000000",0.7F),

											//# 3.
											GameUtils.styledText(tekno3_t,"#a02128",1F),
											GameUtils.styledText("\n" + getResources().getString(R.string.tekno57714_b5) + "\n\n","#000000",0.7F),

											//# 4.
											GameUtils.styledText(tekno4_t,"#a02128",1F),
											GameUtils.styledText("\n" + tekno2_mt + "\n\n","#000000",0.7F),

											//# 5.
											GameUtils.styledText(tekno5_t,"#a02128",1F),
											GameUtils.styledText("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n","#000000",0.7F),

											//# 6.
											GameUtils.styledText(tekno6_t,"#a02128",1F),
											GameUtils.styledText("\n" + tekno3_mt + "\n\n","#000000",0.7F),

											//# 7.
											GameUtils.styledText(tekno7_t,"#a02128",1F),
											GameUtils.styledText("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n","#000000",0.7F),

											//# 8.
											GameUtils.styledText(tekno8_t,"#a02128",1F),
											GameUtils.styledText("\n" + getResources().getString(R.string.tekno57714_b4) + "\n\n","#000000",0.7F),

											//# 9.
											GameUtils.styledText(tekno9_t,"#a02128",1F),
											GameUtils.styledText("\n" + getResources().getString(R.string.tekno57714_b4),"#000000",0.7F)
										};

									//# Diyalog çağrısı
									ReportDialog reportDialog = new ReportDialog(this,getResources());
									// Passes the report title string and the info image together
									// with the span array built above.
									reportDialog.show(true,false,getResources().getString(R.string.siber64118_rapor),ss,R.drawable.tekno_foto_info);
								}
							catch(Exception e)
								{
									GameUtils.logError(e.getMessage());
								}
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 1 | Sıra: Lev1
			else if(v.getId() == R.id.teknik7531_btn_ekran1)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									// Each tab branch gives only its own button the selected
									// background and resets the other eight, so exactly one tab
									// looks selected after a tap.
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							// Tab 1 shows level index 0; each following tab passes its own number
							// minus one.
							showLevel(0);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 2 | Sıra: Lev2
			else if(v.getId() == R.id.teknik7531_btn_ekran2)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									// Same pattern as tab 1, with tab 2 highlighted and level
									// index 1 shown.
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							showLevel(1);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 3 | Sıra: Lev3
			else if(v.getId() == R.id.teknik7531_btn_ekran3)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							showLevel(2);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 4 | Sıra: Lev4
			else if(v.getId() == R.id.teknik7531_btn_ekran4)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							showLevel(3);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 5 | Sıra: Lev5
			else if(v.getId() == R.id.teknik7531_btn_ekran5)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							showLevel(4);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 6 | Sıra: Lev6
			else if(v.getId() == R.id.teknik7531_btn_ekran6)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							showLevel(5);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 7 | Sıra: Lev7
			else if(v.getId() == R.id.teknik7531_btn_ekran7)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							showLevel(6);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 8 | Sıra: Lev8
			else if(v.getId() == R.id.teknik7531_btn_ekran8)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							showLevel(7);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

			//# Ekran 9 | Sıra: Lev9
			else if(v.getId() == R.id.teknik7531_btn_ekran9)
				{
					try
						{
							//# Aşırı basmayı önleme
							if(SystemClock.elapsedRealtime() - lastClickTime < 500) return;
							lastClickTime = SystemClock.elapsedRealtime();

							//# Buton background ayarları
							try
								{
									screen1Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen2Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen3Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen4Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen5Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen6Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen7Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen8Button.setBackgroundResource(R.drawable.casusluk_selector);
									screen9Button.setBackgroundResource(R.drawable.casusluk_selector_secili);
								}
							catch(Exception ec)
								{
									GameUtils.logError(ec.getMessage());
								}

							// The last tab shows level index 8, the highest index of techKeys and
							// baseCosts.
							showLevel(8);
						}
					catch(Exception e)
						{
							GameUtils.logError(e.getMessage());
						}
				}

		} //# OnClick(v?) sonu

	//#==========================================================================#
	//# Durum butonu Dialog penceresi
	//#==========================================================================#
	private void showStatusDialog()
		{
			try
				{
					Dialog dlg = new Dialog(this, R.style.Tema_Tam_Ekran);
					dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dlg.setContentView(R.layout.popup_haberler);
					dlg.setCancelable(true);
					// A transparent window background lets the rounded or partial popup layout
					// show over the screen without the dialog's default frame.
					dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

					//# Alttaki widget'lar, dlg.setContentView(R.layout.popup_haberler) komutundan sonra tanımlanmalı!!!!
					TextView tMetin = dlg.findViewById(R.id.xml_popup_haberler_text);
					Button btnKapat = dlg.findViewById(R.id.xml_popup_haberler_btn);

					//# Değişkenler
					SharedPreferences sh = getSharedPreferences("dat7756396242", MODE_PRIVATE);
					// Each total falls back to "0" when it has never been saved.
					String topluSavunma = sh.getString("teknik_mevcut_savunma","0");
					String topluPara = sh.getString("teknik_mevcut_para","0");
					String topluNufus = sh.getString("teknik_mevcut_nufus","0");
					String topluMutluluk = sh.getString("teknik_mevcut_mutluluk","0");

					// A non-numeric happiness value throws here, and the dialog is never shown; a
					// positive value gets a "+" prefix, while zero and negative values are shown
					// as stored.
					if(Integer.parseInt(topluMutluluk) > 0)
						{
							topluMutluluk = "+" + topluMutluluk;
						}

					//# Başlık metinleri
					String part1 = "●" + " " + getResources().getString(R.string.tekno57714_guc);
					String part2 = "●" + " " + getResources().getString(R.string.vergi_gunluk);
					String part3 = "●" + " " + getResources().getString(R.string.fetih_son4);
					String part4 = "●" + " " + getResources().getString(R.string.vergi_gunluk_mutluluk);

					//# Metni Spannable olarak gönder
					SpannableString ss1 = GameUtils.styledText(part1, "#000000", 0.9F);
					// Defense and money totals go through GameUtils.formatNumber, while population
					// and happiness are shown as stored.
					SpannableString ss2 = GameUtils.styledText(GameUtils.formatNumber(topluSavunma) + "\n", "#317f43", 0.9F);
					SpannableString ss3 = GameUtils.styledText(part2, "#000000", 0.9F);
					SpannableString ss4 = GameUtils.styledText(GameUtils.formatNumber(topluPara) + " " + currencySymbol + "\n", "#317f43", 0.9F);
					SpannableString ss5 = GameUtils.styledText(part3, "#000000", 0.9F);
					SpannableString ss6 = GameUtils.styledText(topluNufus + " " + getResources().getString(R.string.sadece_insan) + "\n", "#317f43", 0.9F);
					SpannableString ss7 = GameUtils.styledText(part4, "#000000", 0.9F);
					SpannableString ss8 = GameUtils.styledText(topluMutluluk, "#317f43", 0.9F);

					// Label and value spans alternate, and each value except the last ends with a
					// newline, giving four lines.
					tMetin.setText(TextUtils.concat(ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss8));

					//# Buton ayarları
					btnKapat.setOnClickListener(v -> dismissDialog(dlg, v));

					// Shown only after every value was read and formatted, so a failure earlier
					// leaves no half-filled dialog on screen.
					dlg.show();
				}
			catch(Exception e)
				{
					GameUtils.logError(e.getMessage());
				}

		} //# DurumPopup() sonu

} //# Sınıf sonu
