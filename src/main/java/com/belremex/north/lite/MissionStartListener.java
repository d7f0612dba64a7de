/*
 * The start button of the UN decision dialog. It holds the dialog's views and eight text pieces so
 * that a tap can hand them, plus the tapped view, to the static
 * Activity_oyun_ekran.updateScreenViews. All fields are final and set once in the constructor, so
 * every tap passes the same objects. The listener keeps no state of its own and only forwards each
 * tap.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The start button of the UN decision dialog: a tap runs the vote (Activity_oyun_ekran's
 * updateScreenViews) with the dialog's views and texts that the dialog handed over.
 */
public class MissionStartListener implements View.OnClickListener {
    private final Activity_oyun_ekran activity;
    private final LinearLayout imageLayout;
    private final Button startButton;
    private final TextView questionText;
    private final SpannableString[] texts;
    private final SpannableString undecided;
    private final TextView name1;
    private final TextView name2;
    private final ProgressBar bar1;
    private final ProgressBar bar2;
    private final ProgressBar fullBar;
    private final String decisionType;
    private final Button closeButton;
    private final Dialog dialog;

    /**
     * The texts arrive in pairs, each label followed by its value: decision, days, proposer and
     * target.
     */
    public MissionStartListener(Activity_oyun_ekran activity, LinearLayout imageLayout, Button startButton,
                                TextView questionText, SpannableString label1, SpannableString decision,
                                SpannableString label2, SpannableString days, SpannableString label3,
                                SpannableString proposer, SpannableString label4, SpannableString target,
                                SpannableString undecided, TextView name1, TextView name2, ProgressBar bar1,
                                ProgressBar bar2, ProgressBar fullBar, String decisionType, Button closeButton,
                                Dialog dialog) {
        this.activity = activity;
        this.imageLayout = imageLayout;
        this.startButton = startButton;
        this.questionText = questionText;
        // The order here must match the unpacking in onClick: texts[0] is label1, and texts[7] is
        // target.
        this.texts = new SpannableString[]{label1, decision, label2, days, label3, proposer, label4, target};
        this.undecided = undecided;
        this.name1 = name1;
        this.name2 = name2;
        this.bar1 = bar1;
        this.bar2 = bar2;
        this.fullBar = fullBar;
        this.decisionType = decisionType;
        this.closeButton = closeButton;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The tapped view goes last, after the dialog.
        Activity_oyun_ekran.updateScreenViews(activity, imageLayout, startButton, questionText, texts[0], texts[1],
                texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], undecided, name1, name2, bar1, bar2,
                fullBar, decisionType, closeButton, dialog, view);
    }
}
