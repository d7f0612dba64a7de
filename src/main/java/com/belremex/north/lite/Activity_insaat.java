/*
 * Drives a construction screen with four build slots, a pair of hire offers and a money readout,
 * keeping all of its state as strings in one private SharedPreferences file. onCreate binds the
 * views and calls refreshStats, which redraws the money line and then has updateSlot redraw each
 * slot from its stored '#'-separated record. An add button opens showAddDialog, where spinner
 * changes go through refreshOptionView to updateBuildingInfo and a confirm goes through
 * startConstruction, which charges the player, saves the slot record and calls refreshStats again.
 * The hire dialog follows the same pattern through onHireFirstConfirmed and onHireSecondConfirmed.
 * Every tap handler shares one static timestamp so that repeated taps close together are dropped.
 */
package com.belremex.north.lite;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import static android.text.TextUtils.concat;

/**
 * The activity registers itself as the click listener for the back, add and support buttons in
 * onCreate, so onClick tells them apart by view id rather than by per-button listeners.
 */
public class Activity_insaat extends androidx.appcompat.app.AppCompatActivity
implements View.OnClickListener{


    //TANIMLAR <<<
    public LinearLayout canvasOne, canvasTwo, canvasThree, canvasFour;
    /**
     * The four photo, middle-text and add-button fields are used in matching order: slot N in
     * refreshStats always gets the Nth member of each group, so any new slot must be added to all
     * three groups and to refreshStats together.
     */
    public ImageView photoOne, photoTwo, photoThree, photoFour;
    public TextView topText, infoText, middleTextOne, middleTextTwo, middleTextThree, middleTextFour;
    public ImageButton backButton, addButtonOne, addButtonTwo, addButtonThree, addButtonFour;
    public Button supportButtonOne, supportButtonTwo;

    /**
     * Per-option worker needs for the first worker count; indexed by the spinner position, so it
     * must keep one entry per spinner entry (fifteen here) or updateBuildingInfo and
     * startConstruction throw on the later options.
     */
    public final int[] firstRequirements = {17, 24, 30, 42, 55, 57, 68, 80, 139, 140, 142, 154, 160, 169, 202};
    /**
     * Per-option needs for the second worker count, indexed the same way and of the same length as
     * firstRequirements.
     */
    public final int[] secondRequirements = {22, 35, 41, 49, 60, 70, 75, 96, 160, 191, 224, 266, 314, 371, 421};
    /**
     * Full build price per option, again indexed by spinner position; the values fit in an int,
     * but getCost widens them to long before multiplying because the 73 percent calculation goes
     * past the int range.
     */
    public final int[] costs = {144215396, 285668772, 317347133, 346587722, 436962889, 521395123, 573291288, 627815382, 659154629, 738235993, 845216572, 871947128,
            884472216, 919626243, 943676364};
    /**
     * Overwritten from the preference key oyuncu_sembol on every refreshStats, so any text built
     * before the first refresh uses this default.
     */
    public String currencySymbol = "$";
    //TANIMLAR >>>




    //FONKSİYONLAR <<<
    // Time of the last accepted tap, used to ignore rapid repeated taps
    private static long lastClickTime = 0;
    /**
     * Static bridge used by the spinner listener in showAddDialog; it only forwards to the
     * instance method on the activity it is given, so the caller must pass the live activity whose
     * dialog owns the passed views.
     */
    public static void refreshOptionView(Activity_insaat activity, Button confirmControl, Button supportControl, TextView infoView, int selectedIndex, String rewardLabel, int durationDays){
        activity.updateBuildingInfo(confirmControl, supportControl, infoView, selectedIndex, rewardLabel, durationDays);
    }

    /**
     * Rebuilds the money line and then all four slots; it is the single redraw path, which is why
     * every handler that changes stored money, slots or workers calls it afterwards.
     */
    private void refreshStats(){
        try {
            // Every method in this class opens the same preference file name, so reads and writes
            // here always see one shared store.
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            currencySymbol = settings.getString("oyuncu_sembol", "$");
            String cash = settings.getString("insaat_gelir", "0");
            // A stored value that is not a whole number throws here, and the catch then skips the
            // four slot updates too, leaving the slots showing whatever they had before.
            long cashValue = Long.parseLong(cash);
            SpannableString topIntro = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_ad) +
                    "\n", "#7b5141", 0.9f);
            SpannableString topBonus = GameUtils.styledText(this.getResources().getString(R.string.vergi_gunluk), "#000000", 0.9f);
            SpannableString topMoney;
            // Zero counts as not positive, so a balance of exactly 0 is drawn in the red colour
            // together with any negative value.
            if (cashValue > 0) {
                topMoney = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(cashValue)) + " " + currencySymbol, "#317f43", 0.9f);
            } else {
                topMoney = GameUtils.styledText(GameUtils.formatNumber(String.valueOf(cashValue)) + " " + currencySymbol, "#a02128", 0.9f);
            }
            // concat keeps each part's spans, so the intro, label and amount keep their own
            // colours and sizes in one TextView.
            topText.setText(concat(topIntro, topBonus, topMoney));
            // The slot numbers 1 to 4 form the key suffix insaat_durum1..4, matching the slotNum
            // that startConstruction writes under.
            updateSlot(1, addButtonOne, middleTextOne, photoOne);
            updateSlot(2, addButtonTwo, middleTextTwo, photoTwo);
            updateSlot(3, addButtonThree, middleTextThree, photoThree);
            updateSlot(4, addButtonFour, middleTextFour, photoFour);
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Charges for a build of the spinner's chosen option in the given slot and stores its record;
     * buildingType 5 pays the full price and also uses up workers, while any other type pays the
     * reduced price and leaves the workers alone.
     */
    private void startConstruction(Spinner optionSpinner, int slotNum, int buildingType){
        try {
            // The selected position doubles as the index into costs, firstRequirements and
            // secondRequirements, so an empty spinner position of -1 makes the array reads below
            // throw and the catch silently cancels the build.
            int optionIndex = optionSpinner.getSelectedItemPosition();
            String optionStr; int costIndex, randomTime; String costNum;
            String firstReward, secondReward, nextIncome;
            String workerFirst, workerSecond;
            optionStr = String.valueOf(optionIndex);
            // The same GameUtils.getLevel value is shown as the duration in days in
            // updateBuildingInfo, so the record and the dialog text stay consistent.
            costIndex = GameUtils.getLevel(optionIndex);
            // A fresh random number is taken on each build and saved at position 4 of the record,
            // so two builds of the same option can store different values here.
            randomTime = GameUtils.randomInt(5, 8);
            // Example with option 0: type 5 stores 144215396, any other type stores getCost's 73
            // percent figure of 105277239.
            if(buildingType == 5){costNum = this.getCost(optionIndex, true);}else{costNum = this.getCost(optionIndex, false);}
            firstReward = String.valueOf(GameUtils.getRewardValue("5", optionIndex));
            secondReward = String.valueOf(GameUtils.getRewardValue("6", optionIndex));
            // Fixed text written at position 9 of every new record.
            nextIncome = "90";
            // These requirement counts are written into the record and, for type 5, subtracted
            // from the stored worker totals below.
            workerFirst = String.valueOf(this.firstRequirements[optionIndex]);
            workerSecond = String.valueOf(this.secondRequirements[optionIndex]);
            // '#'-separated construction record stored per slot
            String buildProfile = "1#" + buildingType + "#" + optionStr + "#" + costIndex + "#" + randomTime + "#" + costNum + "#9#" + firstReward + "#" + secondReward + "#" + nextIncome + "#" + workerFirst + "#" + workerSecond + "#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";
            // The balance is read fresh from storage rather than from the screen, so it reflects
            // any change made since the last redraw.
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            long cash = Long.parseLong(settings.getString("oyuncu_toplam_para", "0"));
            // parseLong on the cost string throws only if getCost returned non-numeric text; its
            // error fallback is numeric, so a bad index is charged that fallback amount instead.
            cash -= Long.parseLong(costNum);
            // The check is strictly greater than zero, so spending exactly the whole balance is
            // refused: a balance of 144215396 minus a cost of 144215396 leaves 0 and shows the
            // insufficient-funds message.
            if (cash > 0) {
                // The slot record is written before the money, and both use apply, so the writes
                // are queued in this order and refreshStats reads the new values straight from the
                // in-memory preferences.
                savePreference("insaat_durum" + slotNum, buildProfile);
                savePreference("oyuncu_toplam_para", String.valueOf(cash));
                // The redraw runs before the worker deduction below, so the slot and money are
                // updated on screen while the worker totals change afterwards; nothing in
                // refreshStats shows worker counts, so the order has no visible effect here.
                refreshStats();
                String message;
                int sizeValue;
                // Only type 5 consumes workers, which matches updateBuildingInfo enabling its
                // confirm button only when both worker needs are met.
                if (buildingType == 5) {
                    sizeValue = R.drawable.insaat_kare;
                    // The default has eight '#'-separated zero fields, the same layout the hire
                    // handlers edit at positions 2 to 7.
                    String workers = settings.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                    String firstWorker = GameUtils.getField(workers, 0);
                    String secondWorker = GameUtils.getField(workers, 1);
                    // No lower bound is applied, so the stored worker count can go negative if
                    // this path is reached without enough workers; the confirm button is normally
                    // disabled in that case.
                    long restWorker1 = Long.parseLong(firstWorker) - Long.parseLong(workerFirst);
                    long restWorker2 = Long.parseLong(secondWorker) - Long.parseLong(workerSecond);
                    // Positions 0 and 1 hold the two worker totals, which updateBuildingInfo
                    // compares against the requirement arrays.
                    workers = GameUtils.replaceField(workers, "#", 0, String.valueOf(restWorker1));
                    workers = GameUtils.replaceField(workers, "#", 1, String.valueOf(restWorker2));
                    savePreference("insaat_insan", workers);
                    message = this.getResources().getString(R.string.insaat9152_insan3251_basla1);
                } else {
                    sizeValue = R.drawable.insaat_kalem;
                    message = this.getResources().getString(R.string.insaat9152_insan3251_basla2);
                }
                // The picture passed here is a drawable id, the same image updateSlot shows for
                // that build type.
                this.showToast(message, sizeValue);
                GameUtils.logError(buildProfile);
            }else{GameUtils.showMessage(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));}
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Looks up the stored country record under oyunULKE plus the given code and returns its first
     * field, falling back to YOK on any exception.
     */
    private String getCountryName(String rawValue){
        try{
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // A missing key yields an empty string, which is then passed to getField as is.
            String infoStr = settings.getString("oyunULKE" + rawValue, "");
            return GameUtils.getField(infoStr, 0);
        }catch (Exception e){return "YOK";}
    }

    /**
     * Shows a custom short toast with a picture and a message; the int parameter is handed to
     * Glide as the image to load, and every caller passes a drawable resource id.
     */
    private void showToast(String boxText, int pictureSize) {
        try{
            LayoutInflater in = getLayoutInflater();
            View view = in.inflate(R.layout.toast_solo, findViewById(R.id.toast4321solo0));
            ImageView mascotFoto = view.findViewById(R.id.toast4321solo1);
            TextView mascotBox = view.findViewById(R.id.toast4321solo2);
            // On a load failure Glide shows resim_hata instead, so a bad id does not leave the
            // picture blank.
            Glide.with(this).load(pictureSize).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(mascotFoto);
            mascotBox.setText(boxText);
            // A toast with a custom view needs setView before show, otherwise there is nothing to
            // display.
            Toast to = new Toast(this);
            to.setView(view);
            to.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 20);
            to.setDuration(Toast.LENGTH_SHORT);
            to.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Resolves a string resource by its name at run time and upper-cases it; an unknown name gives
     * id 0, getString then throws, and the method returns a single dash.
     */
    private String getLocalizedString(String resourceName){
        try{
            // getIdentifier looks the name up in this package's string table, so the name must
            // match a resource exactly.
            int resId = getResources().getIdentifier(resourceName, "string", getPackageName());
            return this.getResources().getString(resId).toUpperCase();
        }catch (Exception e){GameUtils.logError(e.getMessage()); return "-";}
    }

    /**
     * Redraws one slot from its stored record: an active record shows a picture and build details
     * and hides the add button, while anything else shows the add button and a ready text.
     */
    private void updateSlot(int slotNum, ImageButton addButton, TextView infoControl, ImageView photoControl){
        try{
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The default record has the same seventeen-field shape that startConstruction writes,
            // so an empty slot parses without errors and shows status 0.
            String buildData = settings.getString("insaat_durum" + slotNum, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            // Position 0 is the status flag; startConstruction always writes 1 there, and the
            // reset button writes 0.
            String buildStatus = GameUtils.getField(buildData, 0);
            String buildType = GameUtils.getField(buildData, 1);
            String timeDays = GameUtils.getField(buildData, 2);
            String workerFirst = GameUtils.getField(buildData, 3);
            String workerSecond = GameUtils.getField(buildData, 4);
            // Position 6 is used as the country code for the lookup; startConstruction writes the
            // fixed value 9 there.
            String countryCode = GameUtils.getField(buildData, 6);
            // Position 2 holds the spinner index, and resources are named from 1, so index 0 gives
            // insaat9152_ekle6277_e1, the same name the spinner's first entry uses.
            String getBuildName = getLocalizedString("insaat9152_ekle6277_e" + (Integer.parseInt(timeDays) + 1));
            SpannableString topIntro = GameUtils.styledText(getBuildName, "#000000", 1.0f);
            // The centre alignment span covers only the name part, so the details after it keep
            // the TextView's own alignment.
            topIntro.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, topIntro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString secondIntro = GameUtils.styledText(" [ " + getCountryName(countryCode) + " ]", "#a02128", 1.0f);
            // Both lines use the same template and replace its 11111 placeholder with the value
            // from positions 3 and 4 of the record.
            String bottomIntroFirst = "\n" + this.getResources().getString(R.string.insaat9152_devam3).replace("11111", workerFirst);
            String bottomIntroSecond = "\n" + this.getResources().getString(R.string.insaat9152_devam3).replace("11111", workerSecond);
            SpannableString cancelText = GameUtils.styledText(this.getResources().getString(R.string.maden_hazir).toUpperCase() + "...", "#282828", 1.0f);
            SpannableString optionTest = GameUtils.styledText("\n" + this.getResources().getString(R.string.tes_mos_k1), "#000000", 0.8f);
            SpannableString timeOwnText = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_devam1) + "...", "#00477e", 0.8f);
            SpannableString timePeopleText = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_devam2) + "...", "#004d33", 0.8f);
            SpannableString bo1IntroFirst = GameUtils.styledText(bottomIntroFirst, "#633517", 0.8f);
            SpannableString bo1IntroSecond = GameUtils.styledText(bottomIntroSecond, "#633517", 0.8f);
            // Only the exact text 1 counts as active; any other status, including a broken record,
            // falls through to the empty-slot view.
            if (buildStatus.equals("1")) {
                CharSequence token;
                // Types 5 and 7 share the first text style and differ only in picture and the
                // country tag; every other type, including 6 from the second confirm button, uses
                // the third picture and the other text.
                if(buildType.equals("5") || buildType.equals("7")) {
                    if(buildType.equals("5")){
                        Glide.with(this).load(R.drawable.insaat_kare).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(photoControl);
                        token = concat(topIntro, optionTest, timeOwnText, bo1IntroFirst);
                    }else{
                        Glide.with(this).load(R.drawable.insaat_ortak).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(photoControl);
                        token = concat(topIntro, secondIntro, optionTest, timeOwnText, bo1IntroFirst);
                    }
                }else{
                    Glide.with(this).load(R.drawable.insaat_kalem).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(photoControl);
                    token = concat(topIntro, optionTest, timePeopleText, bo1IntroSecond);
                }
                // Hiding the add button with GONE and disabling it keeps a second build from being
                // started on a slot that is already in use.
                infoControl.setText(token); addButton.setEnabled(false); addButton.setVisibility(View.GONE); photoControl.setVisibility(View.VISIBLE);
            }else{addButton.setEnabled(true); addButton.setVisibility(View.VISIBLE); photoControl.setVisibility(View.GONE); infoControl.setText(concat(cancelText));}
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Confirm handler for the full-price build (type 5); it drops taps within 400 ms of the last
     * accepted one and closes the dialog only when startConstruction returns without throwing.
     */
    private void onConstructionConfirmed(Spinner optionSpinner, int slotNum, Dialog dialog, View view) {
        try {
            // lastClickTime is also set by the add button that opened this dialog, so a confirm
            // tapped within 400 ms of opening is ignored.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return;
            }
            // The stamp is taken before the work, so a second tap that arrives while a build is
            // being saved is also dropped.
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                // startConstruction catches its own errors, so in practice the dialog is dismissed
                // even when the purchase was refused for lack of money.
                this.startConstruction(optionSpinner, slotNum, 5);
                dialog.dismiss();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }catch (Exception ers){GameUtils.logError(ers.getMessage());}
    }

    /**
     * Same guard and flow as onConstructionConfirmed, but builds type 6, which costs 73 percent of
     * the price and uses no workers.
     */
    private void onConstructionSecondConfirmed(Spinner optionSpinner, int slotNum, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                // Type 6 is not in updateSlot's 5 or 7 branch, so the slot later shows the third
                // picture.
                this.startConstruction(optionSpinner, slotNum, 6);
                dialog.dismiss();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }catch (Exception ers){GameUtils.logError(ers.getMessage());}
    }

    /**
     * Buys the first hire offer: it charges costValues[0] and stores the first offer's flag,
     * percent and a random value in the worker record passed in.
     */
    private void onHireFirstConfirmed(final String[] costValues, final String workerInfo, final String[] rewardPercents, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                long cash = Long.parseLong(settings.getString("oyuncu_toplam_para", "0"));
                // costValues holds whole-number strings, so parseLong succeeds; with a balance of
                // 350000000 the result is 0 and the purchase is refused.
                cash -= Long.parseLong(costValues[0]);
                // Same strict test as in startConstruction: the balance must stay above zero after
                // paying.
                if (cash > 0) {
                    // workerInfo was read when the dialog opened, so changes saved to insaat_insan
                    // after that are replaced by this edited copy.
                    String resultInfo = GameUtils.replaceField(workerInfo, "#", 2, "1");
                    resultInfo = GameUtils.replaceField(resultInfo, "#", 3, rewardPercents[0]);
                    // Position 4 receives a random number from GameUtils.randomInt(30, 40),
                    // freshly drawn on each purchase.
                    resultInfo = GameUtils.replaceField(resultInfo, "#", 4, String.valueOf(GameUtils.randomInt(30, 40)));
                    // The worker record is saved before the money, and both go through apply in
                    // that order.
                    savePreference("insaat_insan", resultInfo);
                    savePreference("oyuncu_toplam_para", String.valueOf(cash));
                    refreshStats();
                    dialog.dismiss();
                    this.showToast(this.getResources().getString(R.string.insaat9152_insan3251_msg1), R.drawable.insaat_adam1);
                } else {
                    GameUtils.showMessage(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }catch (Exception ers){GameUtils.logError(ers.getMessage());}
    }

    /**
     * Buys the second hire offer with costValues[1] and writes positions 5 to 7, the mirror of
     * onHireFirstConfirmed.
     */
    private void onHireSecondConfirmed(final String[] costValues, final String workerInfo, final String[] rewardPercents, Dialog dialog, View view) {
        try {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
                long cash = Long.parseLong(settings.getString("oyuncu_toplam_para", "0"));
                // costValues[1] is 200000000 as set in showSupportDialog.
                cash -= Long.parseLong(costValues[1]);
                if (cash > 0) {
                    // Position 5 set to 1 is what showSupportDialog checks to disable the second
                    // offer's button.
                    String resultInfo = GameUtils.replaceField(workerInfo, "#", 5, "1");
                    resultInfo = GameUtils.replaceField(resultInfo, "#", 6, rewardPercents[1]);
                    resultInfo = GameUtils.replaceField(resultInfo, "#", 7, String.valueOf(GameUtils.randomInt(30, 40)));
                    savePreference("insaat_insan", resultInfo);
                    savePreference("oyuncu_toplam_para", String.valueOf(cash));
                    refreshStats();
                    dialog.dismiss();
                    this.showToast(this.getResources().getString(R.string.insaat9152_insan3251_msg2), R.drawable.insaat_adam2);
                } else {
                    GameUtils.showMessage(this, "#a6001a", this.getResources().getString(R.string.yetersiz_bakiye));
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }catch (Exception ers){GameUtils.logError(ers.getMessage());}
    }

    /**
     * Returns a price as text: the full costs entry when firstTime is true, otherwise 73 percent
     * of it rounded down by integer division.
     */
    private String getCost(int optionIndex, boolean firstTime){
        try {
            // Assigning to a long before multiplying keeps value * 73 from overflowing: 943676364
            // * 73 is about 68.9 billion, far beyond the int range.
            long value = this.costs[optionIndex];
            // Example for index 0 with firstTime false: 144215396 * 73 = 10527723908, divided by
            // 100 gives 105277239. An out-of-range index throws and returns 999999999.
            if(firstTime){return String.valueOf(value);
            }else{return String.valueOf((value * 73) / 100);}
        }catch (Exception e){GameUtils.logError(">>>> " + e.getMessage()); return "999999999";}
    }

    /**
     * Writes one string to the shared preference file; apply queues the disk write but updates the
     * in-memory values at once, so later reads in the same flow see the new value.
     */
    private void savePreference(String fieldName, String fieldText) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(fieldName, fieldText);
            editor.apply();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Builds and shows the build-choice dialog for one slot; the slot number is captured by the
     * two button lambdas and carried into startConstruction.
     */
    private void showAddDialog(int slotNumber){
        try {
            // A new Dialog is created on each tap, so no state carries over between openings apart
            // from what is saved in preferences.
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_ekle);
            dialog.setCancelable(true);
            Window winPopup = dialog.getWindow();
            // requireNonNull turns a missing window into an exception, which the outer catch logs,
            // and the dialog is then not shown.
            Objects.requireNonNull(winPopup).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView infoView = dialog.findViewById(R.id.cus_insaat_ekle55862_info);
            final TextView carusel = dialog.findViewById(R.id.cus_insaat_ekle55862_orta);
            final Spinner spinner = dialog.findViewById(R.id.cus_insaat_ekle55862_spin);
            final Button confirmButton = dialog.findViewById(R.id.cus_insaat_ekle55862_btn1);
            final Button controlButton = dialog.findViewById(R.id.cus_insaat_ekle55862_btn2);
            try{
                SpannableString info1 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_ekle6277_info1) + "\n",
                        "#000000", 0.90f);
                SpannableString info2 = GameUtils.styledText("• " +  getResources().getString(R.string.insaat9152_ekle6277_info2) + "\n",
                        "#000000", 0.90f);
                SpannableString info3 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_ekle6277_info3) + "\n",
                        "#000000", 0.90f);
                SpannableString info4 = GameUtils.styledText("• " + getResources().getString(R.string.insaat9152_ekle6277_info4),
                        "#000000", 0.90f);
                infoView.setText(concat(info1, info2, info3,info4));
            }catch (Exception e){GameUtils.logError(e.getMessage());}
            try{
                // The list order must match the requirement and cost arrays and the e1..e15
                // resource names, because the spinner position indexes all of them.
                final ArrayList<String> dataH1 = new ArrayList<>();
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e1));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e2));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e3));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e4));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e5));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e6));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e7));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e8));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e9));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e10));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e11));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e12));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e13));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e14));
                dataH1.add(this.getResources().getString(R.string.insaat9152_ekle6277_e15));
                // simple_spinner_dropdown_item draws the closed spinner, while aps_spinner_gri
                // draws the open list's rows.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, dataH1);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spinner.setAdapter(adapter);
                // Android calls onItemSelected once after the adapter is set, so the option texts
                // and button states are filled before the user touches the spinner.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentAdapter, View v, int index, long uniqueId){
                        // The label passed is the chosen entry's text, and the duration is the
                        // GameUtils.getLevel value that startConstruction stores with the build.
                        refreshOptionView(Activity_insaat.this, confirmButton, controlButton, carusel, index, dataH1.get(index), GameUtils.getLevel(index));
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parentAdapter){}
                });

            }catch (Exception e){GameUtils.logError(e.getMessage());}
            // The first button builds type 5 at full price and can be disabled by
            // updateBuildingInfo; the second builds type 6 and is never disabled there.
            confirmButton.setOnClickListener(v -> onConstructionConfirmed(spinner, slotNumber, dialog, v));
            controlButton.setOnClickListener(v -> onConstructionSecondConfirmed(spinner, slotNumber, dialog, v));
            dialog.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Shows the two hire offers with fixed prices and percents, enabling each buy button only
     * while its stored flag is not set.
     */
    private void showSupportDialog() {
        try {
            // Index 0 belongs to the first offer and index 1 to the second, both here and in the
            // two hire handlers.
            final String[] costValues = new String[]{"350000000", "200000000"};
            final String[] rewardPercents = new String[]{"40", "25"};
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_insan);
            dialog.setCancelable(true);
            final Window winPopup = dialog.getWindow();
            Objects.requireNonNull(winPopup).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final TextView infoView = dialog.findViewById(R.id.cus_insaat_insan26113_info);
            final TextView optionFirst = dialog.findViewById(R.id.cus_insaat_insan26113_detay1);
            final TextView optionSecond = dialog.findViewById(R.id.cus_insaat_insan26113_detay2);
            final ImageView photoView1 = dialog.findViewById(R.id.cus_insaat_insan26113_foto1);
            final ImageView photoView2 = dialog.findViewById(R.id.cus_insaat_insan26113_foto2);
            final Button confirmButton1 = dialog.findViewById(R.id.cus_insaat_insan26113_btn1);
            final Button confirmButton2 = dialog.findViewById(R.id.cus_insaat_insan26113_btn2);
            // This snapshot is shared by both button lambdas, so buying one offer and then the
            // other in the same dialog saves the second buy on top of the old snapshot, not on top
            // of the first buy.
            final String workerInfo = getSharedPreferences("dat7756396242", MODE_PRIVATE).getString("insaat_insan", "0#0#0#0#0#0#0#0");
            String isWorkerFirst = GameUtils.getField(workerInfo, 0);
            String isWorkerSecond = GameUtils.getField(workerInfo, 1);
            // The reads do not follow the write order: the first offer's flag is at 2 but its day
            // value is read from 3 and health from 4, while the second offer's flag is at 5 and
            // its day value at 6.
            String isDurationFirst = GameUtils.getField(workerInfo, 2);
            String isLeftTimeFirst = GameUtils.getField(workerInfo, 5);
            String isDurationSecond = GameUtils.getField(workerInfo, 3);
            String isLeftTimeSecond = GameUtils.getField(workerInfo, 6);
            String isHealthFirst = GameUtils.getField(workerInfo, 4);
            String isHealthSecond = GameUtils.getField(workerInfo, 7);
            try {
                SpannableString info1 = GameUtils.styledText("• " + this.getResources().getString(R.string.insaat9152_insan3251_a1) + "\n",
                        "#000000", 0.90f);
                SpannableString info2 = GameUtils.styledText("• " + this.getResources().getString(R.string.insaat9152_insan3251_a2),
                        "#000000", 0.90f);
                infoView.setText(concat(info1, info2));
                Glide.with(this).load(R.drawable.insaat_adam1).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(photoView1);
                Glide.with(this).load(R.drawable.insaat_adam2).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.resim_hata).into(photoView2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            try {
                SpannableString control1 = GameUtils.styledText(this.getResources().getString(R.string.tes_mos_k1), "#000000", 0.90f);
                SpannableString control2 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_insan3251_devam) + "...",
                        "#004d33", 0.90f);
                SpannableString control3 = GameUtils.styledText(this.getResources().getString(R.string.maden_hazir),
                        "#633517", 0.90f);
                SpannableString spannableStringItem1 = GameUtils.styledText("\n" + this.getResources().getString(R.string.insaat9152_insan3251_a3),
                        "#000000", 0.90f);
                SpannableString spannable1 = GameUtils.styledText(GameUtils.formatNumber(isWorkerFirst),
                        "#00477e", 0.90f);
                SpannableString spannableStringItem2 = GameUtils.styledText("\n" + this.getResources().getString(R.string.insaat9152_insan3251_a4),
                        "#000000", 0.90f);
                SpannableString spannable2 = GameUtils.styledText(GameUtils.formatNumber(isWorkerSecond), "#00477e", 0.90f);
                SpannableString spannableStringItem3 = GameUtils.styledText(isDurationSecond + " " + this.getResources().getString(R.string.sadece_gun),
                        "#a02128", 1.1f);
                SpannableString spannable3 = GameUtils.styledText(isLeftTimeSecond + " " + this.getResources().getString(R.string.sadece_gun),
                        "#a02128", 1.1f);
                SpannableString spannable4 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_insan3251_b1),
                        "#000000", 0.90f);
                SpannableString spannable5 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_insan3251_b2),
                        "#000000", 0.90f);
                SpannableString spannableItem4 = GameUtils.styledText("\n-" + GameUtils.formatNumber(costValues[0]) + " " + currencySymbol, "#a02128", 0.9f);
                SpannableString spannableItem5 = GameUtils.styledText("\n-" + GameUtils.formatNumber(costValues[1]) + " " + currencySymbol, "#a02128", 0.9f);
                CharSequence token1;
                // Flag 1 means the first offer is already taken; its button is dimmed and shows
                // position 3 followed by the day word.
                if (isDurationFirst.equals("1")) {
                    confirmButton1.setEnabled(false); confirmButton1.setAlpha(0.40f); confirmButton1.setText(concat(spannableStringItem3));
                    token1 = concat(control1, control2, spannableStringItem1, spannable1);
                } else {
                    confirmButton1.setEnabled(true); confirmButton1.setAlpha(1.0f); confirmButton1.setText(concat(spannable4, spannableItem4));
                    token1 = concat(control1, control3, spannableStringItem1, spannable1);
                }
                optionFirst.setText(token1);
                CharSequence token2;
                // The same test for the second offer, using position 5 and showing the value from
                // position 6.
                if (isLeftTimeFirst.equals("1")) {
                    confirmButton2.setEnabled(false); confirmButton2.setAlpha(0.40f); confirmButton2.setText(concat(spannable3));
                    token2 = concat(control1, control2, spannableStringItem2, spannable2);
                } else {
                    confirmButton2.setEnabled(true); confirmButton2.setAlpha(1.0f); confirmButton2.setText(concat(spannable5, spannableItem5));
                    token2 = concat(control1, control3, spannableStringItem2, spannable2);
                }
                optionSecond.setText(token2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // Both lambdas get the same arrays and snapshot; each handler picks its own index from
            // them.
            confirmButton1.setOnClickListener(v -> onHireFirstConfirmed(costValues, workerInfo, rewardPercents, dialog, v));
            confirmButton2.setOnClickListener(v -> onHireSecondConfirmed(costValues, workerInfo, rewardPercents, dialog, v));
            dialog.show();
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }

    /**
     * Fills the option text and the two buy buttons for the chosen spinner index, comparing stored
     * worker totals with the option's needs to decide whether the full-price button is enabled.
     */
    private void updateBuildingInfo(Button confirmControl, Button supportControl, TextView infoView, int selectedIndex, String rewardLabel, int durationDays) {
        try {
            int firstWorkerNeed = this.firstRequirements[selectedIndex];
            int secondWorkerNeed = this.secondRequirements[selectedIndex];
            SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
            // The totals at positions 0 and 1 are the ones startConstruction lowers for type 5 and
            // the support reset sets to 1000 and 2000.
            String workerInfo = settings.getString("insaat_insan", "0#0#0#0#0#0#0#0");
            String worker1Need = GameUtils.getField(workerInfo, 0);
            String worker2Need = GameUtils.getField(workerInfo, 1);
            SpannableString spannableStringItem1 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_ekle6277_h1),
                    "#000000", 0.9f);
            SpannableString spannableStringItem2 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_ekle6277_h2),
                    "#000000", 0.9f);
            SpannableString spannableStringItem3 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_insan3251_gelir1),
                    "#000000", 0.9f);
            SpannableString spannableStringItem4 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_insan3251_gelir2),
                    "#000000", 0.9f);
            SpannableString spannableStringItem5 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_ekle6277_h4),
                    "#000000", 0.9f);
            SpannableString spannableStringItem6 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_ekle6277_h5),
                    "#000000", 0.9f);
            // Count how many worker requirements are not met
            int controlNum = 0; String controlColor1, controlColor2;
            // Each unmet need adds one to controlNum and turns its line red. Example for option 0
            // with totals 10 and 30: 10 is below 17, so the count becomes 1; 30 is not below 22,
            // so the second line stays green.
            if (Long.parseLong(worker1Need) >= firstWorkerNeed) {controlColor1 = "#317f43";}else{controlNum += 1; controlColor1 = "#a02128";}
            if (Long.parseLong(worker2Need) >= secondWorkerNeed) {controlColor2 = "#317f43";}else{controlNum += 1; controlColor2 = "#a02128";}
            try {
                SpannableString spannableItem4 = GameUtils.styledText("\n" + getResources().getString(R.string.insaat9152_insan3251_yetersiz), "#a02128", 0.9f);
                SpannableString spannableItem5 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_ekle6277_z2), "#000000", 0.9f);
                SpannableString spannableItem6 = GameUtils.styledText(this.getResources().getString(R.string.insaat9152_ekle6277_z3), "#000000", 0.9f);
                SpannableString spannableItem7 = GameUtils.styledText("\n-" + GameUtils.formatNumber(this.getCost(selectedIndex, true)) + " " + currencySymbol, "#a02128", 0.9f);
                SpannableString spannableItem8 = GameUtils.styledText("\n-" + GameUtils.formatNumber(this.getCost(selectedIndex, false)) + " " + currencySymbol, "#a02128", 0.9f);
                CharSequence token;
                // Any unmet need, one or both, disables the full-price button and adds the
                // not-enough warning under its price.
                if (controlNum > 0) {
                    confirmControl.setEnabled(false); confirmControl.setAlpha(0.40f); token = concat(spannableItem5, spannableItem7, spannableItem4);
                } else {
                    confirmControl.setEnabled(true); confirmControl.setAlpha(1.0f); token = concat(spannableItem5, spannableItem7);
                }
                confirmControl.setText(token);
                // The reduced-price button text is always set and the button is left enabled,
                // since type 6 needs no workers.
                supportControl.setText(concat(spannableItem6, spannableItem8));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            // The same reward values are written into the build record at positions 7 and 8 by
            // startConstruction.
            long fieldVal1 = GameUtils.getRewardValue("5", selectedIndex);
            long fieldVal2 = GameUtils.getRewardValue("6", selectedIndex);
            // The required counts are printed unformatted while the stored totals go through
            // formatNumber, so the two sides of each slash can use different number formats.
            infoView.setText(concat(spannableStringItem1,
                    GameUtils.styledText(rewardLabel + "\n", "#154889", 0.9f),
                    spannableStringItem2,
                    GameUtils.styledText(durationDays + " " + this.getResources().getString(R.string.sadece_gun) + "\n\n", "#7b5141", 0.9f),
                    spannableStringItem3,
                    GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(fieldVal1)) + " " + currencySymbol + "\n", "#317f43", 0.9f),
                    spannableStringItem4,
                    GameUtils.styledText("+" + GameUtils.formatNumber(String.valueOf(fieldVal2)) + " " + currencySymbol + "\n\n", "#317f43", 0.9f),
                    spannableStringItem5,
                    GameUtils.styledText(GameUtils.formatNumber(worker1Need) + " / " + this.firstRequirements[selectedIndex] + "\n", controlColor1, 0.9f),
                    spannableStringItem6,
                    GameUtils.styledText(GameUtils.formatNumber(worker2Need) + " / " + this.secondRequirements[selectedIndex], controlColor2, 0.9f)));
        }catch (Exception e){GameUtils.logError(e.getMessage());}
    }
    //FONKSİYONLAR >>>




    //YAŞAM DÖNGÜSÜ <<<
    @Override
    public void onBackPressed() {
        // Back goes to Activity_oyun_ekran through GameUtils.openActivity instead of calling
        // super, so the default back handling does not run here.
        try {
            GameUtils.openActivity(this, this.getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {GameUtils.logError(e.getMessage());}}

    /**
     * Dispatches all registered buttons by view id; every button except back uses a 500 ms guard
     * on the shared lastClickTime, a longer gap than the 400 ms guard on the dialog buttons.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.xml_insaat5174_btn_geri){
            try{
                this.onBackPressed();
            }catch (Exception e){GameUtils.logError(e.getMessage());}}
        else if(view.getId() == R.id.xml_insaat5174_btn_ekle1){
            try{
                // Returning early also skips the stamp update, so only accepted taps move the
                // timestamp forward.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(1);
            }catch (Exception e){GameUtils.logError(e.getMessage());} }
        else if(view.getId() == R.id.xml_insaat5174_btn_ekle2){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(2);
            }catch (Exception e){GameUtils.logError(e.getMessage());} }
        else if(view.getId() == R.id.xml_insaat5174_btn_ekle3){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(3);
            }catch (Exception e){GameUtils.logError(e.getMessage());} }
        else if(view.getId() == R.id.xml_insaat5174_btn_ekle4){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showAddDialog(4);
            }catch (Exception e){GameUtils.logError(e.getMessage());} }
        else if(view.getId() == R.id.xml_insaat5174_btn_destek1){
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                this.showSupportDialog();
            }catch (Exception e){GameUtils.logError(e.getMessage());} }
        else if(view.getId() == R.id.xml_insaat5174_btn_destek2){
            // The second support button opens no dialog; it resets storage directly.
            try{
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){return;}
                lastClickTime = SystemClock.elapsedRealtime();
                // Each slot gets the same all-zero record as updateSlot's default, so status 0
                // makes every slot show its add button again.
                this.savePreference("insaat_durum1", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                this.savePreference("insaat_durum2", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                this.savePreference("insaat_durum3", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                this.savePreference("insaat_durum4", "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
                // Sets the worker totals to 1000 and 2000 and clears the six hire fields, which
                // re-enables both offers in showSupportDialog.
                this.savePreference("insaat_insan", "1000#2000#0#0#0#0#0#0");
                this.refreshStats();
            }catch (Exception e){GameUtils.logError(e.getMessage());} }
    }

    /**
     * Sets up the full-screen window and language before inflating the layout, then binds views
     * and listeners and fills the info text before the first redraw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or Android throws when the feature is
        // requested.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences settings = getSharedPreferences("dat7756396242", MODE_PRIVATE);
        // The saved language code, defaulting to en, is made the default locale and pushed into
        // the resource configuration so the strings loaded below come from that language.
        String lang = settings.getString("oyun_ayar_dil", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration2 = new Configuration();
        configuration2.locale = locale;
        // This runs before setContentView so the inflated layout already uses the chosen
        // language's resources.
        getBaseContext().getResources().updateConfiguration(configuration2, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_insaat);
        try{
            canvasOne = findViewById(R.id.xml_insaat5174_canvas1);
            canvasTwo = findViewById(R.id.xml_insaat5174_canvas2);
            canvasThree = findViewById(R.id.xml_insaat5174_canvas3);
            canvasFour = findViewById(R.id.xml_insaat5174_canvas4);
            photoOne = findViewById(R.id.xml_insaat5174_foto1);
            photoTwo = findViewById(R.id.xml_insaat5174_foto2);
            photoThree = findViewById(R.id.xml_insaat5174_foto3);
            photoFour = findViewById(R.id.xml_insaat5174_foto4);
            topText = findViewById(R.id.xml_insaat5174_text_ust);
            infoText = findViewById(R.id.xml_insaat5174_text_info);
            middleTextOne = findViewById(R.id.xml_insaat5174_text_orta1);
            middleTextTwo = findViewById(R.id.xml_insaat5174_text_orta2);
            middleTextThree = findViewById(R.id.xml_insaat5174_text_orta3);
            middleTextFour = findViewById(R.id.xml_insaat5174_text_orta4);
            backButton = findViewById(R.id.xml_insaat5174_btn_geri);
            addButtonOne = findViewById(R.id.xml_insaat5174_btn_ekle1);
            addButtonTwo = findViewById(R.id.xml_insaat5174_btn_ekle2);
            addButtonThree = findViewById(R.id.xml_insaat5174_btn_ekle3);
            addButtonFour = findViewById(R.id.xml_insaat5174_btn_ekle4);
            supportButtonOne = findViewById(R.id.xml_insaat5174_btn_destek1);
            supportButtonTwo = findViewById(R.id.xml_insaat5174_btn_destek2);
            // Without these registrations onClick would never receive taps from these buttons.
            backButton.setOnClickListener(this);
            addButtonOne.setOnClickListener(this);
            addButtonTwo.setOnClickListener(this);
            addButtonThree.setOnClickListener(this);
            addButtonFour.setOnClickListener(this);
            supportButtonOne.setOnClickListener(this);
            supportButtonTwo.setOnClickListener(this);
        }catch (Exception e){GameUtils.logError(e.getMessage());}
        try {
            SpannableString info1 = GameUtils.styledText("• " + this.getResources().getString(R.string.insaat9152_info1) + "\n",
                    "#000000", 0.90f);
            SpannableString info2 = GameUtils.styledText("• " + this.getResources().getString(R.string.insaat9152_info2) + "\n",
                    "#000000", 0.90f);
            SpannableString info3 = GameUtils.styledText("• " + this.getResources().getString(R.string.insaat9152_info3) + "\n",
                    "#000000", 0.90f);
            SpannableString info4 = GameUtils.styledText("• " + this.getResources().getString(R.string.insaat9152_info4),
                    "#000000", 0.90f);
            infoText.setText(concat(info1, info2, info3, info4));
        }catch (Exception e){GameUtils.logError(e.getMessage());}
        // The first redraw runs after the views are bound; if binding failed, the catch in
        // refreshStats only logs the failure.
        refreshStats();
    }
    //YAŞAM DÖNGÜSÜ >>>
}
