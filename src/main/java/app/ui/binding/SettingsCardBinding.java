/*
 * Holds a LinearLayout root, nine of its views including a MaterialCardView and a MaterialSwitch,
 * and a nested ToolbarBinding3 as final fields. No inflate or bind is present, so the
 * constructor's caller supplies every view and nothing is looked up or checked here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final MaterialSwitch toggleSwitch;

  @NonNull
  public final ToolbarBinding3 includedBinding;

  @NonNull
  public final MaterialCardView settingsCard;

  @NonNull
  public final LinearLayout switchRow;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Positional order differs from field order: after switchRow come actionIcon and infoIcon, then
   * settingsCard, settingsLabel and includedBinding last.
   */
  public SettingsCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView leadingIcon,
      @NonNull ImageView trailingIcon, @NonNull MaterialSwitch toggleSwitch,
      @NonNull LinearLayout switchRow, @NonNull ImageView actionIcon, @NonNull ImageView infoIcon,
      @NonNull MaterialCardView settingsCard,
      @NonNull TextView settingsLabel, @NonNull ToolbarBinding3 includedBinding) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.toggleSwitch = toggleSwitch;
    this.settingsCard = settingsCard;
    this.switchRow = switchRow;
    this.settingsLabel = settingsLabel;
    this.actionIcon = actionIcon;
    this.infoIcon = infoIcon;
    this.includedBinding = includedBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
