package com.belremex.north.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The game's report dialog: a picture, a title and lines of text with a close button. Its
 * no-argument form is the notice that a feature belongs to the premium edition.
 */
public class ReportDialog {
    private final Context context;
    private final Resources resources;

    public ReportDialog(Context context, Resources resources) {
        this.context = context;
        this.resources = resources;
    }

    /** Shows a report; cancelable lets a tap outside close it, alert draws the title in red. */
    public void show(boolean cancelable, boolean alert, String title, SpannableString[] lines, int picture) {
        final Dialog dialog = new Dialog(context, R.style.Tema_Tam_Ekran);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom_rapor);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) dialog.findViewById(R.id.xml_rapor_foto)).setImageResource(picture);
        TextView titleView = dialog.findViewById(R.id.xml_rapor_baslik);
        titleView.setText(title);
        titleView.setTextColor(alert ? Color.parseColor("#a6001a") : Color.BLACK);
        ((TextView) dialog.findViewById(R.id.xml_rapor_metin)).setText(TextUtils.concat((CharSequence[]) lines));
        Button close = dialog.findViewById(R.id.xml_rapor_kapat);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /** The premium notice: this feature is in the premium edition only. */
    public void show() {
        show(true, false, resources.getString(R.string.premium_baslik),
                new SpannableString[]{new SpannableString(resources.getString(R.string.premium_bilgi))}, R.drawable.premium_logo);
    }
}
