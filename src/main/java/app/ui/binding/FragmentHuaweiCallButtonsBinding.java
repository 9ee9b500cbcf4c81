package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// Binding of fragment_huawei_call_buttons (the Huawei call buttons, CallButtonsFragment).
public final class FragmentHuaweiCallButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final Chip addNotes;

  @NonNull
  public final TextView addText;

  @NonNull
  public final ImageView audioButton;

  @NonNull
  public final ImageView dialpadButton;

  @NonNull
  public final ImageButton endButton;

  @NonNull
  public final LinearLayout holdButton;

  @NonNull
  public final ImageView holdImage;

  @NonNull
  public final TextView holdText;

  @NonNull
  public final MaterialButton manageCalls;

  @NonNull
  public final LinearLayout mergeButton;

  @NonNull
  public final ImageView mergeImage;

  @NonNull
  public final TextView mergeText;

  @NonNull
  public final LinearLayout muteButton;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView muteText;

  public FragmentHuaweiCallButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addButton, @NonNull ImageView addImage, @NonNull Chip addNotes, @NonNull TextView addText, @NonNull ImageView audioButton, @NonNull ImageView dialpadButton, @NonNull ImageButton endButton, @NonNull LinearLayout holdButton, @NonNull ImageView holdImage, @NonNull TextView holdText, @NonNull MaterialButton manageCalls, @NonNull LinearLayout mergeButton, @NonNull ImageView mergeImage, @NonNull TextView mergeText, @NonNull LinearLayout muteButton, @NonNull ImageView muteImage, @NonNull TextView muteText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addImage = addImage;
    this.addNotes = addNotes;
    this.addText = addText;
    this.audioButton = audioButton;
    this.dialpadButton = dialpadButton;
    this.endButton = endButton;
    this.holdButton = holdButton;
    this.holdImage = holdImage;
    this.holdText = holdText;
    this.manageCalls = manageCalls;
    this.mergeButton = mergeButton;
    this.mergeImage = mergeImage;
    this.mergeText = mergeText;
    this.muteButton = muteButton;
    this.muteImage = muteImage;
    this.muteText = muteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHuaweiCallButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_huawei_call_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHuaweiCallButtonsBinding bind(@NonNull View root) {
    int id;
    id = R.id.addButton;
    LinearLayout addButton = ViewBindings.findChildViewById(root, id);
    if (addButton == null) {
      return missing(root, id);
    }
    id = R.id.addImage;
    ImageView addImage = ViewBindings.findChildViewById(root, id);
    if (addImage == null) {
      return missing(root, id);
    }
    id = R.id.addNotes;
    Chip addNotes = ViewBindings.findChildViewById(root, id);
    if (addNotes == null) {
      return missing(root, id);
    }
    id = R.id.addText;
    TextView addText = ViewBindings.findChildViewById(root, id);
    if (addText == null) {
      return missing(root, id);
    }
    id = R.id.audioButton;
    ImageView audioButton = ViewBindings.findChildViewById(root, id);
    if (audioButton == null) {
      return missing(root, id);
    }
    id = R.id.dialpadButton;
    ImageView dialpadButton = ViewBindings.findChildViewById(root, id);
    if (dialpadButton == null) {
      return missing(root, id);
    }
    id = R.id.endButton;
    ImageButton endButton = ViewBindings.findChildViewById(root, id);
    if (endButton == null) {
      return missing(root, id);
    }
    id = R.id.holdButton;
    LinearLayout holdButton = ViewBindings.findChildViewById(root, id);
    if (holdButton == null) {
      return missing(root, id);
    }
    id = R.id.holdImage;
    ImageView holdImage = ViewBindings.findChildViewById(root, id);
    if (holdImage == null) {
      return missing(root, id);
    }
    id = R.id.holdText;
    TextView holdText = ViewBindings.findChildViewById(root, id);
    if (holdText == null) {
      return missing(root, id);
    }
    id = R.id.manageCalls;
    MaterialButton manageCalls = ViewBindings.findChildViewById(root, id);
    if (manageCalls == null) {
      return missing(root, id);
    }
    id = R.id.mergeButton;
    LinearLayout mergeButton = ViewBindings.findChildViewById(root, id);
    if (mergeButton == null) {
      return missing(root, id);
    }
    id = R.id.mergeImage;
    ImageView mergeImage = ViewBindings.findChildViewById(root, id);
    if (mergeImage == null) {
      return missing(root, id);
    }
    id = R.id.mergeText;
    TextView mergeText = ViewBindings.findChildViewById(root, id);
    if (mergeText == null) {
      return missing(root, id);
    }
    id = R.id.muteButton;
    LinearLayout muteButton = ViewBindings.findChildViewById(root, id);
    if (muteButton == null) {
      return missing(root, id);
    }
    id = R.id.muteImage;
    ImageView muteImage = ViewBindings.findChildViewById(root, id);
    if (muteImage == null) {
      return missing(root, id);
    }
    id = R.id.muteText;
    TextView muteText = ViewBindings.findChildViewById(root, id);
    if (muteText == null) {
      return missing(root, id);
    }
    return new FragmentHuaweiCallButtonsBinding((LinearLayout) root, addButton, addImage, addNotes, addText, audioButton, dialpadButton, endButton, holdButton, holdImage, holdText, manageCalls, mergeButton, mergeImage, mergeText, muteButton, muteImage, muteText);
  }

  private static FragmentHuaweiCallButtonsBinding missing(View root, int id) {
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
