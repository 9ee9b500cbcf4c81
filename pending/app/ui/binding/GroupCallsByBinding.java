package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;

public final class GroupCallsByBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final MaterialSwitch firstSwitch;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialSwitch secondSwitch;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final MaterialSwitch thirdSwitch;

  @NonNull
  public final MaterialSwitch fourthSwitch;

  @NonNull
  public final TimeLayoutBinding includedBar;

  public GroupCallsByBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull MaterialSwitch firstSwitch,
      @NonNull LinearLayout rowLayout, @NonNull TextView labelText,
      @NonNull MaterialSwitch secondSwitch, @NonNull RadioGroup optionGroup,
      @NonNull MaterialSwitch thirdSwitch, @NonNull MaterialSwitch fourthSwitch,
      @NonNull TimeLayoutBinding includedBar) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.firstSwitch = firstSwitch;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.secondSwitch = secondSwitch;
    this.optionGroup = optionGroup;
    this.thirdSwitch = thirdSwitch;
    this.fourthSwitch = fourthSwitch;
    this.includedBar = includedBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
