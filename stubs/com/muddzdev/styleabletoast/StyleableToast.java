/* Stand-in for the StyleableToast library, which no registry this build uses serves: shows the
 * text as a plain toast, in the android:textColor of the given style when it has one. */
package com.muddzdev.styleabletoast;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

public class StyleableToast {
    private final Toast toast;

    private StyleableToast(Toast toast) {
        this.toast = toast;
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        TypedArray attrs = context.obtainStyledAttributes(style, new int[]{android.R.attr.textColor});
        int color = attrs.getColor(0, Color.BLACK);
        attrs.recycle();
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new StyleableToast(Toast.makeText(context, span, length));
    }

    public void show() {
        toast.show();
    }
}
