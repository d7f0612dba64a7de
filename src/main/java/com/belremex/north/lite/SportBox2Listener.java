/*
 * Routes every check change on its box to the game screen's onBoxToggled, handing back all ten
 * boxes, the apply button and the counts array so the screen recomputes from the whole set.
 */
package com.belremex.north.lite;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/** The second sports box's listener: a tick recomputes the entry's cost like the other nine boxes. */
public class SportBox2Listener implements CompoundButton.OnCheckedChangeListener {
    private final Activity_oyun_ekran activity;
    private final CheckBox[] boxes;
    private final Button applyButton;
    private final int[] counts;

    public SportBox2Listener(Activity_oyun_ekran activity, CheckBox cb1, CheckBox cb2, CheckBox cb3, CheckBox cb4,
                             CheckBox cb5, CheckBox cb6, CheckBox cb7, CheckBox cb8, CheckBox cb9, CheckBox cb10,
                             Button applyButton, int[] counts) {
        this.activity = activity;
        // The boxes are packed in constructor order and unpacked by index in onCheckedChanged, so
        // cb1 must stay at index 0 and cb10 at index 9.
        this.boxes = new CheckBox[]{cb1, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, cb10};
        this.applyButton = applyButton;
        // The array reference is stored, not copied, so any change onBoxToggled makes to counts is
        // seen by everyone holding the same array.
        this.counts = counts;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onBoxToggled(boxes[0], boxes[1], boxes[2], boxes[3], boxes[4], boxes[5], boxes[6], boxes[7],
                boxes[8], boxes[9], applyButton, counts, buttonView, isChecked);
    }
}
