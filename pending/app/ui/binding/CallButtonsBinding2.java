package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

public final class CallButtonsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final ShapeableImageView iconImage;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwitchMaterial firstSwitch;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final SwitchMaterial secondSwitch;

  @NonNull
  public final ShapeableImageView firstIcon;

  @NonNull
  public final ShapeableImageView secondIcon;

  @NonNull
  public final TimeLayoutBinding includedBar;

  @NonNull
  public final SwitchMaterial thirdSwitch;

  public CallButtonsBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull FrameLayout iconContainer,
      @NonNull ShapeableImageView iconImage, @NonNull MaterialDivider divider,
      @NonNull RecyclerView itemList, @NonNull LinearLayout contentLayout,
      @NonNull SwitchMaterial firstSwitch, @NonNull LinearLayout rowLayout,
      @NonNull SwitchMaterial secondSwitch, @NonNull ShapeableImageView firstIcon,
      @NonNull ShapeableImageView secondIcon, @NonNull TimeLayoutBinding includedBar,
      @NonNull SwitchMaterial thirdSwitch) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconContainer = iconContainer;
    this.iconImage = iconImage;
    this.divider = divider;
    this.itemList = itemList;
    this.contentLayout = contentLayout;
    this.firstSwitch = firstSwitch;
    this.rowLayout = rowLayout;
    this.secondSwitch = secondSwitch;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.includedBar = includedBar;
    this.thirdSwitch = thirdSwitch;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
