package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

// Binding of fragment_classic_call_buttons (the classic call buttons, CallControlsFragment); ClassicCallButtonsInflater
// inflates the layout and finds the views.
public final class CallButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final Chip addNotes;

  @NonNull
  public final TextView audioBtnText;

  @NonNull
  public final LinearLayout audioButton;

  @NonNull
  public final LinearLayout dialpadButton;

  @NonNull
  public final LinearLayout holdButton;

  @NonNull
  public final LinearLayout manageCalls;

  @NonNull
  public final LinearLayout mergeButton;

  @NonNull
  public final LinearLayout muteButton;

  @NonNull
  public final ImageButton realAddButton;

  @NonNull
  public final ToggleButton realAudioButton;

  @NonNull
  public final ToggleButton realDialPad;

  @NonNull
  public final ImageButton realEndButton;

  @NonNull
  public final ToggleButton realHoldButton;

  @NonNull
  public final ToggleButton realManageCalls;

  @NonNull
  public final ImageButton realMergeButton;

  @NonNull
  public final ToggleButton realMuteButton;

  public CallButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addButton,
      @NonNull Chip addNotes,
      @NonNull TextView audioBtnText,
      @NonNull LinearLayout audioButton,
      @NonNull LinearLayout dialpadButton,
      @NonNull LinearLayout holdButton,
      @NonNull LinearLayout manageCalls,
      @NonNull LinearLayout mergeButton,
      @NonNull LinearLayout muteButton,
      @NonNull ImageButton realAddButton,
      @NonNull ToggleButton realAudioButton,
      @NonNull ToggleButton realDialPad,
      @NonNull ImageButton realEndButton,
      @NonNull ToggleButton realHoldButton,
      @NonNull ToggleButton realManageCalls,
      @NonNull ImageButton realMergeButton,
      @NonNull ToggleButton realMuteButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addNotes = addNotes;
    this.audioBtnText = audioBtnText;
    this.audioButton = audioButton;
    this.dialpadButton = dialpadButton;
    this.holdButton = holdButton;
    this.manageCalls = manageCalls;
    this.mergeButton = mergeButton;
    this.muteButton = muteButton;
    this.realAddButton = realAddButton;
    this.realAudioButton = realAudioButton;
    this.realDialPad = realDialPad;
    this.realEndButton = realEndButton;
    this.realHoldButton = realHoldButton;
    this.realManageCalls = realManageCalls;
    this.realMergeButton = realMergeButton;
    this.realMuteButton = realMuteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
