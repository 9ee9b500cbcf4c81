/*
 * Lets the user pick how a ringtone plays: a system ringtone, a custom audio clip or a video's own
 * sound. onCreate builds the views, reads the current type and the audio and video paths from the
 * launching intent, wires the click and radio listeners, then calls refreshSelection to show the
 * right rows and check the matching button. A returned audio URI is passed to a trimmer that
 * reports back through trimLauncher. Any running preview is torn down by stopPreview whenever the
 * screen pauses or stops.
 */
package com.zenvovo.phoneapp.ui.activities;

import android.content.Intent;
import android.media.Ringtone;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ui.base.BaseActivity;

import callbacks.TrimResultCallback;

import clicks.IndexedClickListener;
import clicks.SharedClickListener;
import clicks.ViewClickDispatcher;

import com.google.android.exoplayer2.k_2;
import com.google.android.material.button.MaterialButton;
import com.google.gson.internal.c_2;
import com.zenvovo.phoneapp.R;

import contracts.StartForResultContract;

import handlers.RingtoneTypeChangeListener;

import trimmer.TrimMode;
import trimmer.TrimSettings;
import trimmer.TrimmerBuilder;

import ui.ActivityRingtoneSettingBinding;
import ui.ToolbarLayoutBinding;

import utils.AppEvent;
import utils.Extensions;

public final class RingtoneSettingActivity extends BaseActivity {
    /**
     * Set only in onCreate, so refreshSelection and stopPreview rely on onCreate having finished.
     */
    public ActivityRingtoneSettingBinding viewBinding;
    /**
     * Stays null until something starts a preview; stopPreview releases it and resets it to null.
     */
    public k_2 previewPlayer;
    public Ringtone currentRingtone;

    /**
     * Made once in the constructor from a StartForResultContract and a TrimResultCallback bound to
     * this activity, so it exists before onActivityResult hands it to the trimmer.
     */
    public final androidx.activity.result.e_2 trimLauncher;

    public RingtoneSettingActivity() {
        this.trimLauncher = (androidx.activity.result.e_2) s0(new StartForResultContract(), new TrimResultCallback(this));
    }

    /**
     * These start as empty strings, and onCreate turns missing extras into "" too, so the length
     * and equals checks below never see null.
     */
    public String ringingType = "";
    public String ringtonePath = "";
    public String videoPath = "";

    public static final int defaultIndex = 0;

    /**
     * For example, type "RINGING_TYPE_VIDEO", an empty ringtonePath and a non-empty videoPath hide
     * the custom-audio row and the check mark, show categoryText and the video option, and check
     * videoSound.
     */
    public final void refreshSelection() {
        ActivityRingtoneSettingBinding binding = viewBinding;
        LinearLayout selectCustomRingtone = binding.selectCustomRingtone;
        Extensions.setVisible(selectCustomRingtone, "RINGING_TYPE_AUDIO".equals(this.ringingType));
        TextView categoryText = (TextView) binding.categoryText;
        Extensions.setVisible(categoryText, ringtonePath.length() == 0);

        ImageView categorySelected = binding.categorySelected;
        Extensions.setVisible(categorySelected, ringtonePath.length() > 0);
        RadioButton videoSound = (RadioButton) binding.videoSound;
        Extensions.setVisible(videoSound, videoPath.length() > 0);

        // Check the radio button that matches the current ringing type
        RadioGroup ringtoneTypeGroup = (RadioGroup) binding.ringtoneTypeGroup;
        int checkedId;
        String type = ringingType;
        // Any value other than the two named types, including "", falls to the default and checks
        // the system ringtone.
        switch (type) {
            case "RINGING_TYPE_AUDIO":
                checkedId = R.id.customRingtone;
                break;
            case "RINGING_TYPE_VIDEO":
                checkedId = R.id.videoSound;
                break;
            default:
                checkedId = R.id.systemRingtone;
                break;
        }
        // RadioGroup.check fires the checked-change listener when the selection changes, so
        // RingtoneTypeChangeListener hears this call as well as user taps.
        ringtoneTypeGroup.check(checkedId);
    }

    /**
     * Safe to call more than once: each field is null-checked before use and then cleared. onPause
     * and onStop both call it, so on a normal exit the second call only resets the button label.
     */
    public final void stopPreview() {
        Ringtone ringtone = currentRingtone;
        if (ringtone != null) {
            ringtone.stop();
        }
        currentRingtone = null;

        k_2 player = previewPlayer;
        if (player != null) {
            player.a();
        }
        previewPlayer = null;

        // Restoring the label puts the test button back to its idle text once playback has ended.
        ActivityRingtoneSettingBinding binding = viewBinding;
        ((MaterialButton) binding.testRingtone).setText("Test Ringtone");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_ringtone_setting, null, false);
        // missingId always holds the id of the view being checked. It moves forward only after the
        // previous lookup gave a non-null result, so the exception at the end names the first view
        // that was null.
        int missingId = R.id.categorySelected;
        ImageView categorySelected = (ImageView) c_2.d(root, R.id.categorySelected);
        if (categorySelected != null) {
            missingId = R.id.categoryText;
            TextView categoryText = (TextView) c_2.d(root, R.id.categoryText);
            if (categoryText != null) {
                missingId = R.id.customRingtone;
                RadioButton customRingtone = (RadioButton) c_2.d(root, R.id.customRingtone);
                if (customRingtone != null) {
                    missingId = R.id.ringtoneTypeGroup;
                    RadioGroup ringtoneTypeGroup = (RadioGroup) c_2.d(root, R.id.ringtoneTypeGroup);
                    if (ringtoneTypeGroup != null) {
                        missingId = R.id.saveRingtone;
                        MaterialButton saveRingtone = (MaterialButton) c_2.d(root, R.id.saveRingtone);
                        if (saveRingtone != null) {
                            missingId = R.id.selectCustomRingtone;
                            LinearLayout selectCustomRingtone = (LinearLayout) c_2.d(root, R.id.selectCustomRingtone);
                            if (selectCustomRingtone != null) {
                                missingId = R.id.systemRingtone;
                                // This button is only required to exist and is not kept;
                                // refreshSelection reaches it by its id through check.
                                if ((RadioButton) c_2.d(root, R.id.systemRingtone) != null) {
                                    missingId = R.id.testRingtone;
                                    MaterialButton testRingtone = (MaterialButton) c_2.d(root, R.id.testRingtone);
                                    if (testRingtone != null) {
                                        missingId = R.id.tl;
                                        View toolbarView = c_2.d(root, R.id.tl);
                                        if (toolbarView != null) {
                                            ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarView);
                                            missingId = R.id.videoSound;
                                            RadioButton videoSound = (RadioButton) c_2.d(root, R.id.videoSound);
                                            if (videoSound != null) {
                                                // The root is cast only after every required child
                                                // was found, then becomes the content view.
                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                this.viewBinding = new ActivityRingtoneSettingBinding(rootLayout,
                                                        categorySelected, categoryText, customRingtone,
                                                        ringtoneTypeGroup, saveRingtone, selectCustomRingtone,
                                                        testRingtone, toolbarBinding, videoSound);
                                                setContentView(rootLayout);

                                                ActivityRingtoneSettingBinding binding = this.viewBinding;

                                                Toolbar toolbar = (Toolbar) binding.tl.toolbar;
                                                BaseActivity.setupToolbar(this, toolbar, "Ringtone", R.drawable.ic_close_outline, 8);
                                                String ringingTypeIntent = this.getIntent().getStringExtra("RINGING_TYPE");
                                                // A missing extra becomes "", and refreshSelection
                                                // treats that as the system ringtone.
                                                this.ringingType = !(ringingTypeIntent == null) ? ringingTypeIntent : "";
                                                String ringtonePathIntent = this.getIntent().getStringExtra("RINGTONE_PATH");
                                                this.ringtonePath = !(ringtonePathIntent == null) ? ringtonePathIntent : "";
                                                String videoPathIntent = this.getIntent().getStringExtra("VIDEO_PATH");
                                                this.videoPath = !(videoPathIntent == null) ? videoPathIntent : "";
                                                Extensions.log("Type : " + this.ringingType + ", Ringtone Path : " + this.ringtonePath + ", Video Path : " + this.videoPath);

                                                ((MaterialButton) binding.testRingtone).setOnClickListener(new ViewClickDispatcher(this, 5));


                                                ((MaterialButton) binding.saveRingtone).setOnClickListener(new IndexedClickListener(this, 7));
                                                binding.selectCustomRingtone.setOnClickListener(new SharedClickListener(this, 3));
                                                ((RadioGroup) binding.ringtoneTypeGroup).setOnCheckedChangeListener(new RingtoneTypeChangeListener(this));


                                                // Called after the listeners are attached, so the
                                                // first selection also reaches
                                                // RingtoneTypeChangeListener.
                                                refreshSelection();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null, and the message carries that
        // view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, before the request and result codes are checked.
        this.handleActivityReturn();
        // -1 is Activity.RESULT_OK. Only request code 2 with non-null data goes on, and other
        // results stop after handleActivityReturn.
        if (resultCode == -1 && requestCode == 2 && data != null) {
            Uri audioUri = data.getData();
            if (audioUri != null) {
                Extensions.sendEvent(new AppEvent("AUDIO_TRIM_STARTED"));
                // The trimmer gets the URI as a string. Its settings object is changed in place
                // before start, so these options apply to the launch.
                TrimmerBuilder trimmer = new TrimmerBuilder(audioUri.toString());
                TrimSettings trimOptions = trimmer.settings;
                trimOptions.mode = TrimMode.MIN_MAX_DURATION;
                // With MIN_MAX_DURATION the trimmer limits the clip to a range from 5 to 40, in
                // whatever unit TrimSettings uses.
                trimOptions.durationRange = new long[]{5L, 40L};
                trimOptions.hideSeekBar = false;

                // Starting through trimLauncher sends the trimmed result to TrimResultCallback,
                // not back to onActivityResult.
                trimmer.start(this, trimLauncher);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops playback as soon as the activity loses focus, so a preview never keeps playing
        // behind another screen.
        stopPreview();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Called again here so the preview also stops if the activity stops.
        stopPreview();
    }
}
