/*
 * Binds the views of the add-profile layout to named fields: text inputs, text labels, radio
 * groups, seven Chip views and a ChipGroup, a SeekBar, a CheckBox, a ViewStub, a save button and a
 * nested toolbar binding, all under a RelativeLayout root. inflate builds the layout without a
 * parent, looks up each required child by ID in a fixed order and calls the constructor only once
 * all are found, so every view it passes is non-null. The constructor stores its arguments and
 * then fills timeRadioButton itself from rootView, so that field is set the same way whether the
 * binding comes from inflate or from a direct constructor call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.zenvovo.phoneapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddProfileBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout autorejectLayout;

    public final TextView customDate;

    public final LinearLayout customField;

    public final TextView customHint;

    public final TextView customTime;

    public final ChipGroup days;

    /**
     * One of seven day chips; their fields and constructor parameters run alphabetically (fri,
     * mon, sat, sun, thu, tue, wed), not in weekday order.
     */
    public final Chip fri;

    public final ImageView icon;

    /**
     * Holds the stub itself; once the stub is inflated it is replaced in its parent by the
     * inflated layout, so this field then refers to a view that is no longer attached.
     */
    public final ViewStub issueStub;

    public final Chip mon;

    public final TextInputEditText profileName;

    public final RadioGroup rejectCallType;

    public final TextInputEditText rejectMessage;

    public final LinearLayout repeatingProfile;

    public final LinearLayout ringingLayout;

    public final TextView rpEndTime;

    public final TextView rpStartTime;

    public final Chip sat;

    public final MaterialButton saveProfile;

    public final TextView selectAction;

    public final TextView selectRingtone;

    public final TextView selectTime;

    public final Chip sun;

    public final Chip thu;

    public final TextView timeHint;

    /**
     * Nested binding for the included toolbar found under R.id.tl; its views are reached through
     * its own fields.
     */
    public final ToolbarBinding3 timeLayout;

    public final Chip tue;

    public final CheckBox vibrateCalls;

    public final SeekBar volume;

    public final LinearLayout volumeLayout;

    public final Chip wed;

    // The add-profile screen's time choice: until turned off, for a time, a custom start and end
    public final RadioGroup timeRadioButton;

    /**
     * Takes the root and thirty-one children in declaration order; many share a type (TextView,
     * Chip, LinearLayout), so a misordered argument compiles and binds the wrong view.
     */
    public AddProfileBinding(RelativeLayout rootView,
                             LinearLayout autorejectLayout, TextView customDate,
                             LinearLayout customField, TextView customHint,
                             TextView customTime, ChipGroup days,
                             Chip fri, ImageView icon, ViewStub issueStub,
                             Chip mon, TextInputEditText profileName,
                             RadioGroup rejectCallType,
                             TextInputEditText rejectMessage,
                             LinearLayout repeatingProfile, LinearLayout ringingLayout,
                             TextView rpEndTime, TextView rpStartTime,
                             Chip sat, MaterialButton saveProfile,
                             TextView selectAction, TextView selectRingtone,
                             TextView selectTime, Chip sun, Chip thu,
                             TextView timeHint, ToolbarBinding3 timeLayout,
                             Chip tue, CheckBox vibrateCalls,
                             SeekBar volume, LinearLayout volumeLayout,
                             Chip wed) {
        this.rootView = rootView;
        this.autorejectLayout = autorejectLayout;
        this.customDate = customDate;
        this.customField = customField;
        this.customHint = customHint;
        this.customTime = customTime;
        this.days = days;
        this.fri = fri;
        this.icon = icon;
        this.issueStub = issueStub;
        this.mon = mon;
        this.profileName = profileName;
        this.rejectCallType = rejectCallType;
        this.rejectMessage = rejectMessage;
        this.repeatingProfile = repeatingProfile;
        this.ringingLayout = ringingLayout;
        this.rpEndTime = rpEndTime;
        this.rpStartTime = rpStartTime;
        this.sat = sat;
        this.saveProfile = saveProfile;
        this.selectAction = selectAction;
        this.selectRingtone = selectRingtone;
        this.selectTime = selectTime;
        this.sun = sun;
        this.thu = thu;
        this.timeHint = timeHint;
        this.timeLayout = timeLayout;
        this.tue = tue;
        this.vibrateCalls = vibrateCalls;
        this.volume = volume;
        this.volumeLayout = volumeLayout;
        this.wed = wed;
        // Runs last, after rootView is stored; findViewById searches rootView and its descendants
        // and returns null when no view has that ID, which leaves this field null since nothing
        // else sets it.
        this.timeRadioButton = rootView.findViewById(R.id.timeRadioButton);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException instead of returning null when the layout lacks a required
     * child, so callers get either a complete binding or an exception; the inflated view is
     * attached to no parent, leaving that to the caller.
     */
    public static AddProfileBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own root view,
        // which is cast to RelativeLayout only when the constructor is called.
        View rootView = inflater.inflate(R.layout.activity_add_profile, null, false);
        // Each required child view is looked up in turn; the first missing one
        // leaves the block and is reported by its resource name.
        int id;
        // The block ends in return, so the code after it runs only when a break has left id set to
        // the ID that was not found.
        missingId: {
            // Example: if customDate is missing, this first check passes, id becomes
            // R.id.customDate, the next check breaks, and the exception names customDate's
            // resource.
            id = R.id.autoreject_layout;
            LinearLayout autorejectLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (autorejectLayout == null) {
                break missingId;
            }

            // Setting id before each lookup is what makes the error name the view that failed; a
            // lookup added without its own id assignment would report the previous ID instead.
            id = R.id.customDate;
            TextView customDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customDate == null) {
                break missingId;
            }

            id = R.id.customField;
            LinearLayout customField = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (customField == null) {
                break missingId;
            }

            id = R.id.customHint;
            TextView customHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customHint == null) {
                break missingId;
            }

            id = R.id.customTime;
            TextView customTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (customTime == null) {
                break missingId;
            }

            id = R.id.days;
            ChipGroup days = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }

            id = R.id.fri;
            Chip fri = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (fri == null) {
                break missingId;
            }

            // This ID comes from a library's R class rather than the app's R, yet it is looked up
            // in this layout like every other child.
            id = com.karumi.dexter.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The stub is still in the hierarchy here because the layout was just inflated; a stub
            // that had already been inflated would no longer be found under this ID.
            id = R.id.issue_stub;
            ViewStub issueStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (issueStub == null) {
                break missingId;
            }

            id = R.id.mon;
            Chip mon = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (mon == null) {
                break missingId;
            }

            id = R.id.profileName;
            TextInputEditText profileName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.rejectAll;
            RadioButton rejectAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rejectAll == null) {
                break missingId;
            }

            id = R.id.rejectCallType;
            RadioGroup rejectCallType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rejectCallType == null) {
                break missingId;
            }

            id = R.id.rejectMessage;
            TextInputEditText rejectMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (rejectMessage == null) {
                break missingId;
            }

            id = R.id.rejectUnknown;
            RadioButton rejectUnknown = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rejectUnknown == null) {
                break missingId;
            }

            id = R.id.repatingHint;
            TextView repatingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (repatingHint == null) {
                break missingId;
            }

            id = R.id.repeatingProfile;
            LinearLayout repeatingProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (repeatingProfile == null) {
                break missingId;
            }

            id = R.id.ringing_layout;
            LinearLayout ringingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ringingLayout == null) {
                break missingId;
            }

            id = R.id.rpEndTime;
            TextView rpEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rpEndTime == null) {
                break missingId;
            }

            id = R.id.rpStartTime;
            TextView rpStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rpStartTime == null) {
                break missingId;
            }

            id = R.id.sat;
            Chip sat = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (sat == null) {
                break missingId;
            }

            id = R.id.saveProfile;
            MaterialButton saveProfile = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (saveProfile == null) {
                break missingId;
            }

            id = R.id.selectAction;
            TextView selectAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectAction == null) {
                break missingId;
            }

            id = R.id.selectRingtone;
            TextView selectRingtone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectRingtone == null) {
                break missingId;
            }

            id = R.id.selectTime;
            TextView selectTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectTime == null) {
                break missingId;
            }

            id = R.id.sun;
            Chip sun = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (sun == null) {
                break missingId;
            }

            id = R.id.thu;
            Chip thu = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (thu == null) {
                break missingId;
            }

            id = R.id.timeHint;
            TextView timeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeHint == null) {
                break missingId;
            }

            // The toolbar's root is fetched as a plain View so it can be handed to
            // ToolbarBinding3.bind below; only its presence is checked here.
            id = R.id.tl;
            View tl = ViewBindings.findChildViewById(rootView, id);
            if (tl == null) {
                break missingId;
            }
            // Wraps the toolbar view in its own binding before tue, vibrateCalls, volume,
            // volumeLayout and wed are looked up.
            ToolbarBinding3 timeLayout = ToolbarBinding3.bind(tl);

            id = R.id.tue;
            Chip tue = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (tue == null) {
                break missingId;
            }

            id = R.id.vibrateCalls;
            CheckBox vibrateCalls = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (vibrateCalls == null) {
                break missingId;
            }

            id = R.id.volume;
            SeekBar volume = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            id = R.id.volumeLayout;
            LinearLayout volumeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (volumeLayout == null) {
                break missingId;
            }

            id = R.id.wed;
            Chip wed = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (wed == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after every lookup, so a layout whose
            // root is another class fails with ClassCastException at this point rather than
            // earlier.
            return new AddProfileBinding((RelativeLayout) rootView, autorejectLayout, customDate,
                    customField, customHint, customTime, days, fri, icon, issueStub, mon,
                    profileName, rejectCallType, rejectMessage, repeatingProfile, ringingLayout,
                    rpEndTime, rpStartTime, sat, saveProfile, selectAction, selectRingtone,
                    selectTime, sun, thu, timeHint, timeLayout, tue, vibrateCalls, volume,
                    volumeLayout, wed);
        }
        // getResourceName gives the full name in the form package:type/entry, for example ending
        // in id/wed when wed was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
