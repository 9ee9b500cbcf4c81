package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

public final class ChipFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout chipRow;

  @NonNull
  public final Chip firstChip;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout filterRowOne;

  @NonNull
  public final LinearLayout filterRowTwo;

  @NonNull
  public final LinearLayout filterRowThree;

  @NonNull
  public final Chip secondChip;

  @NonNull
  public final LinearLayout filterRowFour;

  @NonNull
  public final LinearLayout filterRowFive;

  @NonNull
  public final ImageButton firstImageButton;

  @NonNull
  public final ToggleButton firstToggle;

  @NonNull
  public final ToggleButton secondToggle;

  @NonNull
  public final ImageButton secondImageButton;

  @NonNull
  public final ToggleButton thirdToggle;

  @NonNull
  public final ImageButton thirdImageButton;

  @NonNull
  public final ToggleButton fourthToggle;

  public ChipFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chipRow,
      @NonNull Chip firstChip, @NonNull TextView countText, @NonNull LinearLayout filterRowOne,
      @NonNull LinearLayout filterRowTwo, @NonNull LinearLayout filterRowThree,
      @NonNull Chip secondChip, @NonNull LinearLayout filterRowFour,
      @NonNull LinearLayout filterRowFive, @NonNull ImageButton firstImageButton,
      @NonNull ToggleButton firstToggle, @NonNull ToggleButton secondToggle,
      @NonNull ImageButton secondImageButton, @NonNull ToggleButton thirdToggle,
      @NonNull ImageButton thirdImageButton, @NonNull ToggleButton fourthToggle) {
    this.rootLayout = rootView;
    this.chipRow = chipRow;
    this.firstChip = firstChip;
    this.countText = countText;
    this.filterRowOne = filterRowOne;
    this.filterRowTwo = filterRowTwo;
    this.filterRowThree = filterRowThree;
    this.secondChip = secondChip;
    this.filterRowFour = filterRowFour;
    this.filterRowFive = filterRowFive;
    this.firstImageButton = firstImageButton;
    this.firstToggle = firstToggle;
    this.secondToggle = secondToggle;
    this.secondImageButton = secondImageButton;
    this.thirdToggle = thirdToggle;
    this.thirdImageButton = thirdImageButton;
    this.fourthToggle = fourthToggle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
