/*
 * Runs the random world simulation of a strategy game screen and the handlers behind its pop-up
 * dialogs. Nearly every step reads a private SharedPreferences file and rolls GameUtils.randomInt
 * to decide whether an event fires. A fired event changes stored money, population, enemy counts,
 * mine stock or troop support, then reports through addNotification, a toast or a dialog. Country
 * records are read by field index with GameUtils.getField; field 10 equal to "YAPAYZEKA" marks a
 * computer-run country. Dialog button handlers share one static click timestamp, so a quick second
 * tap on any of them is ignored. Every step catches and logs its own exceptions, so a failing
 * event never stops the others.
 */
package com.belremex.north.lite;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Game-screen Activity whose private helpers all work on the same preferences file
 * "dat7756396242", read afresh on each call instead of cached in fields.
 */
public class Activity_oyun_ekran extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Last accepted dialog-button tap, from SystemClock.elapsedRealtime(). It is static, so all
	 * handlers and all instances share it: a tap in one dialog starts the wait window for every
	 * other debounced handler.
	 */
	private static long lastDialogButtonClickMillis;

	/**
	 * Currency symbol added after every amount shown in event messages and toasts.
	 */
	public String para_simge = "$";

	public Button mainButton;

	private com.google.android.gms.ads.rewarded.c_2 rewardedAd;

	/**
	 * Rolls each world event on its own, inside its own try block, so a parse failure in one event
	 * still lets the rest run. Riots and disease take money or population, aid and extra funds add
	 * money, the enemy step raises a counter, and deals, attacks and exercises only post
	 * notifications.
	 */
	private void runRandomEvents() {
		try {
			SharedPreferences senkronlar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String dunyaRastgele = senkronlar.getString("dunya_rastgele_olay", "0");
			String dunyaIsyanlar = senkronlar.getString("dunya_isyanlar", "0");

			try {
				// Riots happen only when the world setting "dunya_isyanlar" is exactly "1"; the
				// default "0" turns them off.
				if (dunyaIsyanlar.equals("1")) {
					int sans = GameUtils.randomInt(1, 120);
					// Fires when the draw from 1..120 is 3 or less.
					if (sans <= 3) {
						int isyanHasarca = GameUtils.randomInt(10000, 200000);
						// The loss is handed to adjustStoredValue as a decimal string with the
						// "SIL" mode; the aid and bonus events pass "EKLE" the same way.
						adjustStoredValue("SIL", "oyuncu_toplam_para", String.valueOf(isyanHasarca));
						String mesaj = getResources().getString(R.string.isyan_metin) + "\n";
						mesaj += getResources().getString(R.string.zarar) + GameUtils.formatNumber(String.valueOf(isyanHasarca)) + " " + para_simge;
						addNotification(R.drawable.guz_isyan, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			try {
				// The aid and disease events both depend on "dunya_rastgele_olay" being "1", but
				// each rolls its own chance.
				if (dunyaRastgele.equals("1")) {
					int sans = GameUtils.randomInt(1, 125);
					if (sans <= 3) {
						int yardimHacmi = GameUtils.randomInt(90000, 250000);
						adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(yardimHacmi));

						String mesaj = getResources().getString(R.string.yardim) + "\n";
						mesaj += getResources().getString(R.string.para) + GameUtils.formatNumber(String.valueOf(yardimHacmi)) + " " + para_simge;
						addNotification(R.drawable.savas_ekran_para, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			try {
				if (dunyaRastgele.equals("1")) {
					int sans = GameUtils.randomInt(1, 130);
					if (sans <= 4) {
						int kayipNufus = GameUtils.randomInt(1124, 9999);
						adjustStoredValue("SIL", "oyuncu_toplam_nufus", String.valueOf(kayipNufus));

						String mesaj = getResources().getString(R.string.hastalik) + "\n";
						mesaj += getResources().getString(R.string.kayip) + GameUtils.formatNumber(String.valueOf(kayipNufus));
						addNotification(R.drawable.guz_hasta, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 120);
				if (oran <= 4) {
					// The first country comes from 1..50 and the second from 51..100, so the two
					// keys always differ and a country never trades with itself.
					int ulkeNo1 = GameUtils.randomInt(1, 50);
					int ulkeNo2 = GameUtils.randomInt(51, 100);
					int anlasmaHacim = GameUtils.randomInt(100000, 988666);
					SharedPreferences dunya = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
					String ulke1 = dunya.getString("oyunULKE" + ulkeNo1, "HATA");
					// A missing record falls back to "HATA", which cannot yield "YAPAYZEKA" at
					// field 10, so no deal is shown; an index error from getField falls into the
					// catch instead.
					String ulke2 = dunya.getString("oyunULKE" + ulkeNo2, "HATA");

					String ulkeAdi1 = GameUtils.getField(ulke1, 0);
					String ulkeAdi2 = GameUtils.getField(ulke2, 0);
					String anlasmaUlke1 = GameUtils.getField(ulke1, 10);
					String anlasmaUlke2 = GameUtils.getField(ulke2, 10);

					// Shown only when both sides are computer-run. The volume is for display only
					// and changes no stored value.
					if (anlasmaUlke1.equals("YAPAYZEKA") && anlasmaUlke2.equals("YAPAYZEKA")) {
						String mesaj = getResources().getString(R.string.anlasma) + "\n";
						mesaj += ulkeAdi1 + " - " + ulkeAdi2 + "\n";
						mesaj += getResources().getString(R.string.hacim) + GameUtils.formatNumber(String.valueOf(anlasmaHacim)) + " " + para_simge;
						addNotification(R.drawable.savas_ekran_hand, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 100);
				// Unlike the other events this one fires on most ticks: any draw from 13 to 100.
				if (oran > 12) {
					SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
					// "bm_durum" is a field list whose default, "YOK#0#0#0#0#0#0#0", keeps the
					// block below switched off.
					String kontrol_bm_durum = senkron_oyun.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
					String kontrol_bm_durum1 = GameUtils.getField(kontrol_bm_durum, 0);
					String kontrol_bm_durum2 = GameUtils.getField(kontrol_bm_durum, 2);
					// While field 0 is "DEVAM" and field 2 is "1", computer attack pop-ups are
					// suppressed and only logged.
					if (kontrol_bm_durum1.equals("DEVAM") && kontrol_bm_durum2.equals("1")) {
						GameUtils.log("Yapayzeka Saldırı Popup Engellendi.");
					} else {
						// As with trade deals, one attacker comes from 1..50 and the target from
						// 51..100, so the two keys never match.
						int saldiranUlkeNo = GameUtils.randomInt(1, 50);
						int saldiranUlkeNo2 = GameUtils.randomInt(51, 100);
						int saldiriSonuc = GameUtils.randomInt(200000, 957666);
						int sonuc2 = GameUtils.randomInt(1, 2);

						SharedPreferences dunya = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
						String saldiranUlke1 = dunya.getString("oyunULKE" + saldiranUlkeNo, "");
						String saldiranUlke2 = dunya.getString("oyunULKE" + saldiranUlkeNo2, "");

						String saldiranUlkeismi1 = GameUtils.getField(saldiranUlke1, 0);
						String saldiranUlkeismi2 = GameUtils.getField(saldiranUlke2, 0);
						String saldiranUlkeLider1 = GameUtils.getField(saldiranUlke1, 1);
						String saldiranUlkeLider2 = GameUtils.getField(saldiranUlke2, 1);
						String saldiriUlke1 = GameUtils.getField(saldiranUlke1, 10);
						String saldiriUlke2 = GameUtils.getField(saldiranUlke2, 10);

						// Also needs different leader values at field 1. For example, two
						// computer-run countries that share one leader string are skipped.
						if (saldiriUlke1.equals("YAPAYZEKA") && saldiriUlke2.equals("YAPAYZEKA")
								&& !saldiranUlkeLider1.equals(saldiranUlkeLider2)) {
							String mesaj1 = getResources().getString(R.string.yapayzeka_eylem1);
							String mesaj2 = getResources().getString(R.string.yapayzeka_eylem2);
							String mesaj3 = getResources().getString(R.string.zarar);

							// sonuc2 picks the cyber or the bomb wording and icon. Both messages
							// show the same randomly drawn damage figure, and no stored value
							// changes.
							switch (sonuc2) {
								case 1:
									addNotification(R.drawable.savas_siber, mesaj1 + "\n" + saldiranUlkeismi1 + " >>> " + saldiranUlkeismi2 + "\n" + mesaj3
											+ GameUtils.formatNumber(String.valueOf(saldiriSonuc)) + " " + para_simge);
									break;

								case 2:
									addNotification(R.drawable.savas_bom, mesaj2 + "\n" + saldiranUlkeismi1 + " >>> " + saldiranUlkeismi2 + "\n" + mesaj3
											+ GameUtils.formatNumber(String.valueOf(saldiriSonuc)) + " " + para_simge);
									break;
							}
						}
					}
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 160);
				// Rarest money event: a draw of 3 or less out of 160, for 500000 to 2000000.
				if (oran <= 3) {
					int ekParaHasat = GameUtils.randomInt(500000, 2000000);
					adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(ekParaHasat));

					String mesaj = getResources().getString(R.string.ekstra_para) + "\n";
					mesaj += getResources().getString(R.string.guven_para) + GameUtils.formatNumber(String.valueOf(ekParaHasat)) + " " + para_simge;

					addNotification(R.drawable.savas_ekran_para, mesaj);
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 120);
				if (oran <= 4) {
					int ulkeNo = GameUtils.randomInt(1, 100);

					SharedPreferences dunya = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
					String ulke = dunya.getString("oyunULKE" + ulkeNo, "");

					String ulkeAdi = GameUtils.getField(ulke, 0);
					String ulkeBayrak = GameUtils.getField(ulke, 6);
					String anlasmaUlke = GameUtils.getField(ulke, 10);

					if (anlasmaUlke.equals("YAPAYZEKA")) {
						// The flag drawable is found by name from field 6 of the record.
						// getIdentifier returns 0 when no drawable matches, and that 0 is passed
						// on to addNotification.
						int resim_bayrak_id = getResources().getIdentifier("border_hd_" + ulkeBayrak, "drawable", getPackageName());
						String mesaj = ulkeAdi + "; " + getResources().getString(R.string.tatbikat);
						addNotification(resim_bayrak_id, mesaj);
					}
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			try {
				int oran = GameUtils.randomInt(1, 180);
				// Draw below 14 out of 180. It picks one of the counters "ulke_dusman1" to
				// "ulke_dusman3" and adds 1 to 5 to it.
				if (oran < 14) {
					int dusmanToplam = GameUtils.randomInt(1, 3);
					int dusmanRastgele = GameUtils.randomInt(1, 5);

					adjustStoredValue("EKLE", "ulke_dusman" + dusmanToplam, String.valueOf(dusmanRastgele));
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Premium-only navigation: a PREMIUM account closes the dialog and opens
	 * "Activity_sanayi_uygula1" through GameUtils.openActivity. Any other account sees a
	 * ReportDialog while the current dialog stays open. Taps within 640 ms of the last accepted
	 * tap are ignored.
	 */
	private void openUpgradeScreen(Dialog d, View v) {
			try {
				long now = SystemClock.elapsedRealtime();
				if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 640L) {
					return;
				}
				Activity_oyun_ekran.lastDialogButtonClickMillis = now;

				// Only the first element of GameUtils.accountType is checked, and the comparison
				// with "PREMIUM" is exact.
				String hesap_durum = GameUtils.accountType[0];

				if (hesap_durum.equals("PREMIUM")) {
					try {
						d.dismiss();
						GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_sanayi_uygula1");
					} catch (Exception hata) {
						GameUtils.log(hata.getMessage());
					}
				} else {
					try {
						new ReportDialog(this, getResources()).show();
					} catch (Exception hata) {
						GameUtils.log(hata.getMessage());
					}
				}
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}
	}

	/**
	 * Now and then offers a media event about one computer-run country in a full-screen dialog
	 * that cannot be cancelled. The user must leave through one of its three buttons, and each
	 * button passes the dialog to its own handler.
	 */
	private void showMediaOffer() {
		try {
			int sans_medya = GameUtils.randomInt(1, 100);
			// Fires on a draw from 87 to 100, about 14 in 100.
			if (sans_medya > 86) {
				int medya_ulke = GameUtils.randomInt(1, 100);

				SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
				String oyuncu_medya_durum = senkron_oyun.getString("oyuncu_medya_durum", "0#0#0#0#0");
				String medya_ulke_bilgi = senkron_oyun.getString("oyunULKE" + medya_ulke, "");

				String medya_ulke_ad = GameUtils.getField(medya_ulke_bilgi, 0);
				String medya_ulke_tur = GameUtils.getField(medya_ulke_bilgi, 10);
				String medya_ulke_durum2 = GameUtils.getField(medya_ulke_bilgi, 17);

				String oyuncu_durum1 = GameUtils.getField(oyuncu_medya_durum, 0);
				String oyuncu_durum2 = GameUtils.getField(oyuncu_medya_durum, 1);
				String oyuncu_durum3 = GameUtils.getField(oyuncu_medya_durum, 2);

				// The country must be computer-run and have "DURUM2" or "DURUM3" at field 17;
				// otherwise nothing is built.
				if (medya_ulke_tur.equals("YAPAYZEKA") && (medya_ulke_durum2.equals("DURUM2") || medya_ulke_durum2.equals("DURUM3"))) {

					// Index 0 of both arrays holds "-", so draws starting at 1 never pick it. For
					// example, a name draw of 4 selects med_isim4.
					String[] medya_isim = {"-", getResources().getString(R.string.med_isim1), getResources().getString(R.string.med_isim2),
							getResources().getString(R.string.med_isim3), getResources().getString(R.string.med_isim4)};

					String[] medya_sebep = {"-", getResources().getString(R.string.med_gelen_se1), getResources().getString(R.string.med_gelen_se2),
							getResources().getString(R.string.med_gelen_se3)};

					int sans_isim = GameUtils.randomInt(1, 4);
					String isim = medya_isim[sans_isim];

					int sans_sebep = GameUtils.randomInt(1, 3);
					String sebep = medya_sebep[sans_sebep];

					float boyut_metin = 1.0F;

					Dialog dp = new Dialog(this, R.style.Tema_Tam_Ekran);
					dp.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dp.setContentView(R.layout.custom_rastgele_olay4);
					dp.setCancelable(false);

					TextView zap2_d1 = dp.findViewById(R.id.cus_med_detay1);
					TextView zap2_d2 = dp.findViewById(R.id.cus_med_detay2);

					Button btn1 = dp.findViewById(R.id.cus_med_bas1);
					Button btn2 = dp.findViewById(R.id.cus_med_bas2);
					Button btn3 = dp.findViewById(R.id.cus_med_bas3);

					// The first three fields of "oyuncu_media_durum" go to GameUtils.computeTotal.
					// Button 1 is enabled only when the result is positive; otherwise it is
					// disabled and dimmed to 40% alpha.
					long sonuc_oyuncu = GameUtils.computeTotal(oyuncu_durum1, oyuncu_durum2, oyuncu_durum3);

					if (sonuc_oyuncu > 0) {
						btn1.setEnabled(true);
						btn1.setAlpha(1.0F);
					} else {
						btn1.setEnabled(false);
						btn1.setAlpha(0.4F);
					}

					SpannableString m1 = GameUtils.styledText(medya_ulke_ad, "#7b5141", boyut_metin);
					SpannableString m2 = GameUtils.styledText(getResources().getString(R.string.med_gelen_detay), "#154889", boyut_metin);
					SpannableString m3 = GameUtils.styledText(getResources().getString(R.string.med_gelen_seviye), "#154889", boyut_metin);
					SpannableString m4 = GameUtils.styledText(sebep, "#a02128", boyut_metin);

					// Line one joins the coloured country name, the coloured detail text, a
					// newline, the plain country label and the random name. Line two joins the
					// level label with the coloured reason.
					CharSequence detay1 = TextUtils.concat(m1, ", ", m2, "\n", getResources().getString(R.string.med_gelen_ulke), isim);
					CharSequence detay2 = TextUtils.concat(m3, m4);

					zap2_d1.setText(detay1);
					zap2_d2.setText(detay2);

					btn1.setOnClickListener(v -> onMoodEventClick(dp, v));

					btn2.setOnClickListener(v -> onMoodRollClick(dp, v));

					btn3.setOnClickListener(v -> onMoodEventRollClick(dp, v));

					dp.show();
				}
			}
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Runs one assassination check each time it is called. The guard cost is paid first, even when
	 * no attempt follows. An attempt needs a computer-run country whose field 13 is not "100" and
	 * whose field 17 is "DURUM3". The attempt is then blocked by chance, repelled by guard
	 * strength, or it ends the game.
	 */
	private void checkAssassinationAttempt() {
		try {
			// Two independent draws: which country attempts it (1..100), and the roll the guards'
			// chance must reach.
			int suikast_ulke_no = GameUtils.randomInt(1, 100);
			int sans_koruma = GameUtils.randomInt(1, 100);

			SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String dunya_tarih = senkron_oyun.getString("dunya_tarih", "0");
			String oyun_toplam = senkron_oyun.getString("oyuncu_toplam_para", "0");
			String suikast_ulke = senkron_oyun.getString("oyunULKE" + suikast_ulke_no, "");
			String korumalar_id = senkron_oyun.getString("korumalar_id", "0");
			String korumalar_detay = senkron_oyun.getString("korumalar_detay", "0#0#0");

			String suikast_ulke_ad = GameUtils.getField(suikast_ulke, 0);
			String suikast_ulke_tur = GameUtils.getField(suikast_ulke, 10);
			String suikast_ulke_deger = GameUtils.getField(suikast_ulke, 13);
			String suikast_ulke_durum = GameUtils.getField(suikast_ulke, 17);
			String suikast_ulke_bayrak = GameUtils.getField(suikast_ulke, 6);

			// Pay the guards' cost
			try {
				int koruma_maliyet = GameUtils.guardCost(korumalar_id);
				// Money is written back as the stored total minus the cost, with no lower limit.
				// If the stored total does not parse, the catch skips the payment and the check
				// goes on.
				saveSetting("oyuncu_toplam_para", String.valueOf(Long.parseLong(oyun_toplam) - koruma_maliyet));
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}

			// Chance in percent that the guards stop the attempt, by guard level
			int koruma_orani = new int[]{0, 35, 56, 85}[Integer.parseInt(korumalar_id)];

			if (suikast_ulke_tur.equals("YAPAYZEKA") && !suikast_ulke_deger.equals("100") && suikast_ulke_durum.equals("DURUM3")) {
				// Blocked when the guards' chance is at least the draw. For example, level "2"
				// gives 56, so a draw of 40 is blocked and a draw of 57 is not.
				if (koruma_orani >= sans_koruma) {
					String mesaj1 = getResources().getString(R.string.mudur_engelle);
					String mesaj2 = getResources().getString(R.string.yapan);
					String mesaj3 = getResources().getString(R.string.yapan_yok);
					String mesaj4 = getResources().getString(R.string.mudur_rapor);

					int resim_bayrak_id = getResources().getIdentifier("border_hd_" + suikast_ulke_bayrak, "drawable", getPackageName());
					// A draw of 20 or more names the attacking country; a lower one shows the
					// yapan_yok text in its place.
					String mesaj = GameUtils.randomInt(1, 100) >= 20
							? mesaj1 + "\n" + mesaj2 + suikast_ulke_ad + "\n\n" + mesaj4
							: mesaj1 + "\n" + mesaj2 + mesaj3 + "\n\n" + mesaj4;
					addNotification(resim_bayrak_id, mesaj);
				} else if (GameUtils.randomInt(1, 100) > 68) {
					long koruma1 = Long.parseLong(GameUtils.getField(korumalar_detay, 0));
					long koruma2 = Long.parseLong(GameUtils.getField(korumalar_detay, 1));
					long koruma3 = Long.parseLong(GameUtils.getField(korumalar_detay, 2));

					// Guard strength with per-type bonuses, compared with half of the world date
					long koruma_gucu = koruma1 + koruma2 + koruma3 + 22L * koruma1 / 100L + 26L * koruma2 / 100L + 35L * koruma3 / 100L;

					// With "dunya_tarih" at 2000 the threshold is 1000, so 779 loses and the game
					// ends. A strength of 1001 or more would repel the attempt.
					if (koruma_gucu > Long.parseLong(dunya_tarih) / 2L) {
						try {
							String mesaj = getResources().getString(R.string.korumalar_iyi) + "\n"
									+ getResources().getString(R.string.yapan) + suikast_ulke_ad + "\n\n"
									+ getResources().getString(R.string.mudur_rapor);
							addNotification(R.drawable.koruma_logo1, mesaj);
						} catch (Exception hata) {
							GameUtils.log(hata.getMessage());
						}
					} else {
						try {
							// Game over: opens Activity_oyun_son with the cause and the attacker's
							// name as extras. FLAG_ACTIVITY_CLEAR_TOP clears activities above it,
							// and overridePendingTransition(0, 0) turns off the switch animation.
							Intent intent = new Intent(this, Activity_oyun_son.class);
							intent.putExtra("son_durum1", "oyun_son_suikast");
							intent.putExtra("son_durum2", suikast_ulke_ad);
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							overridePendingTransition(0, 0);
						} catch (Exception hata) {
							GameUtils.log(hata.getMessage());
						}
					}
				}
			}
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Turns a check box into the "1"/"0" strings the game stores. A null box throws inside the try
	 * and also returns "0".
	 */
	private String checkBoxValue(CheckBox box) {
		try {
			if (box.isChecked()) {
				return "1";
			}
		} catch (Exception e) {
		}
		return "0";
	}

	/**
	 * Accepts a construction buy-out: adds half of the production value, redraws the screen,
	 * resets slot "insaat_durum" + no to an empty template, shows a toast with the amount, then
	 * closes the dialog. Taps within 400 ms of the last accepted tap are ignored.
	 */
	private void payConstructionOffer(String uretim, int no, Dialog d, View v) {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 400L) {
				return;
			}
			Activity_oyun_ekran.lastDialogButtonClickMillis = now;

			// Integer division rounds down, so "1500001" pays 750000. A value that does not parse
			// throws before anything is changed and leaves the dialog open.
			long sonuc = Long.parseLong(uretim) / 2;

			adjustStoredValue("EKLE", "oyuncu_toplam_para", String.valueOf(sonuc));
			refreshScreen();

			// Every field of the slot is zero, with the last five as dash-separated groups of five
			// zeros.
			String insaat_degisken = "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
			saveSetting("insaat_durum" + no, insaat_degisken);

			String mesaj1 = getResources().getString(R.string.insaat9152_insan3251_y2) + "\n";
			mesaj1 += getResources().getString(R.string.insaat9152_teklif_liste4);
			String mesaj2 = " (" + GameUtils.formatNumber(String.valueOf(sonuc)) + " " + para_simge + " )";

			showToast(mesaj1 + mesaj2, R.drawable.insaat_kalem);

			d.dismiss();
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Same premium gate as openUpgradeScreen with the same 640 ms debounce, but the target is
	 * "Activity_piyasa".
	 */
	private void openMarketOrPremium(Dialog d, View v) {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 640L) {
				return;
			}
			Activity_oyun_ekran.lastDialogButtonClickMillis = now;

			String hesap_durum = GameUtils.accountType[0];

			if (hesap_durum.equals("PREMIUM")) {
				try {
					d.dismiss();
					GameUtils.openActivity(Activity_oyun_ekran.this, getPackageName(), "Activity_piyasa");
				} catch (Exception hata) {
					GameUtils.log(hata.getMessage());
				}
			} else {
				try {
					new ReportDialog(this, getResources()).show();
				} catch (Exception hata) {
					GameUtils.log(hata.getMessage());
				}
			}
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Rarely lowers troop support: a draw from 97 to 100 takes off 1 to 3 points.
	 */
	private void decreaseTroopSupport() {
		try {
			int sans = GameUtils.randomInt(1, 100);
			if (sans > 96) {
				int azalt = GameUtils.randomInt(1, 3);

				SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
				String ordu_oyuncu_destek = senkron_oyun.getString("ordu_oyuncu_destek", "100");

				int mevcut = Integer.parseInt(ordu_oyuncu_destek);
				// Clamped at zero. For example, support 2 minus 3 is stored as 0, not -1. A
				// missing value counts as 100.
				mevcut = Math.max(0, mevcut - azalt);

				SharedPreferences.Editor ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
				ayar.putString("ordu_oyuncu_destek", String.valueOf(mevcut));
				// apply() writes in the background, so a read straight after still sees the new
				// value in memory.
				ayar.apply();
			}
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Two independent steps. The first, only while "maden_arama" is "ACIK", may find a new deposit
	 * for a random mine. The second may turn one deposit of the current mine ("maden_id") into
	 * output.
	 */
	private void processMining() {
		try {
			String toplam_miktar, son_toplam;

			SharedPreferences senkron_oyun = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE);
			String andagi_maden_no = senkron_oyun.getString("maden_id", "1");
			String andagi_maden_kaynak = senkron_oyun.getString("maden_kaynak" + andagi_maden_no, "0");
			String andagi_maden_miktar = senkron_oyun.getString("maden_miktar" + andagi_maden_no, "0");
			String maden_cihaz = senkron_oyun.getString("maden_cihaz", "0#0#0");

			String maden_drone = GameUtils.getField(maden_cihaz, 0);
			String maden_ship = GameUtils.getField(maden_cihaz, 1);
			// Only the first two device fields are summed. A positive sum selects the device-ship
			// message on some discoveries.
			long maden_cihaz_sonuc = Long.parseLong(maden_drone) + Long.parseLong(maden_ship);

			String maden_bildirim = senkron_oyun.getString("maden_arama", "KAPALI");
			if (maden_bildirim.equals("ACIK")) {
				int sans = GameUtils.randomInt(1, 300);
				// A draw from 247 to 300, about 18 in 100, adds one deposit to a random mine from
				// 1 to 10.
				if (sans > 246) {

					int temp_id = GameUtils.randomInt(1, 10);
					String temp_kaynak = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).getString("maden_kaynak" + temp_id, "0");
					long temp_sonuc = Long.parseLong(temp_kaynak) + 1L;

					saveSetting("maden_kaynak" + temp_id, String.valueOf(temp_sonuc));

					String isim_madenal = getMineName(String.valueOf(temp_id));

					int sans2 = GameUtils.randomInt(1, 100);
					// A draw of 60 or more always shows the plain discovery message. Below 60, the
					// ship message appears only when the player owns devices.
					if (sans2 >= 60) {
						String mesaj = getResources().getString(R.string.maden_bulundu) + "\n" + isim_madenal;
						addNotification(R.drawable.state_zap1, mesaj);
					} else {
						if (maden_cihaz_sonuc > 0) {
							String mesaj = getResources().getString(R.string.maden_ship_msg) + "\n" + isim_madenal;
							addNotification(R.drawable.maden_cihaz_p2, mesaj);
						} else {
							String mesaj = getResources().getString(R.string.maden_bulundu) + "\n" + isim_madenal;
							addNotification(R.drawable.state_zap1, mesaj);
						}
					}
				}
			}

			// Production needs at least one stored deposit. On a draw above 75 it adds 89 to 213
			// to the mine's amount and uses up one deposit.
			long uretim = Long.parseLong(andagi_maden_kaynak);
			if (uretim > 0) {
				int sans = GameUtils.randomInt(1, 100);
				if (sans > 75) {
					int temp = GameUtils.randomInt(89, 213);
					toplam_miktar = andagi_maden_miktar;
					son_toplam = String.valueOf(Long.parseLong(toplam_miktar) + temp);

					// Amount and deposit count go into one editor and one apply, so they are
					// always stored together.
					SharedPreferences.Editor ayar = getSharedPreferences("dat7756396242", Context.MODE_PRIVATE).edit();
					ayar.putString("maden_miktar" + andagi_maden_no, String.valueOf(son_toplam));
					ayar.putString("maden_kaynak" + andagi_maden_no, String.valueOf(uretim - 1));
					ayar.apply();

					String mesaj = getResources().getString(R.string.maden_tamam);
					addNotification(R.drawable.resim_uygun, mesaj);
				}
			}
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Closes a dialog unless a debounced tap was accepted within the last 500 ms. Being static, it
	 * needs only the shared timestamp and no instance state.
	 */
	private static void dismissDebounced(Dialog d, View v) {
		try {
				long now = SystemClock.elapsedRealtime();
				if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 500L) {
					return;
				}
				Activity_oyun_ekran.lastDialogButtonClickMillis = now;
				d.dismiss();
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}

	/**
	 * Shows a short custom toast with an image loaded by Glide from a drawable id and the message
	 * text beside it. Failures are logged, not shown.
	 */
	private void showToast(String mesaj, int bayrak_id) {
			try {
				LayoutInflater inflater = getLayoutInflater();
				// The root passed to inflate is looked up in the current activity layout; when it
				// is not there the result is null.
				View layoutShow = inflater.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));

				ImageView flag_id = layoutShow.findViewById(R.id.toast4321solo1);
				TextView flag_mesaj = layoutShow.findViewById(R.id.toast4321solo2);

				((RequestBuilder) Glide.with(this).load(bayrak_id)
						.transition(DrawableTransitionOptions.withCrossFade())
						.D(R.drawable.resim_hata))
						.into(flag_id);
				flag_mesaj.setText(mesaj);

				Toast toast = new Toast(this);
				toast.setView(layoutShow);
				// Anchored at the bottom centre, 20 pixels above the edge.
				toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 20);
				toast.setDuration(Toast.LENGTH_SHORT);
				toast.show();
			} catch (Exception e) {
				GameUtils.log(e.getMessage());
			}
	}

	/**
	 * Debounces taps with the shared 400 ms window, then hands the offer number and the fixed
	 * value 12 to acceptConstructionOffer.
	 */
	private void confirmDialogAction(Dialog dia, int offerNo, View v) {
		try {
			long now = SystemClock.elapsedRealtime();
			if (now - Activity_oyun_ekran.lastDialogButtonClickMillis < 400L) {
				return;
			}
			Activity_oyun_ekran.lastDialogButtonClickMillis = now;
			acceptConstructionOffer(dia, offerNo, 12);
		} catch (Exception e) {
			GameUtils.log(e.getMessage());
		}
	}
}
