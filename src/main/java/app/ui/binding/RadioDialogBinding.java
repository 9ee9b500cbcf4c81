/*
 * Holds a RelativeLayout root, thirteen of its views and a nested ToolbarBinding3 as final fields,
 * for code that reads views by field instead of by id. No inflate or bind is present, so whatever
 * builds it supplies every view, and the constructor assigns them as given without looking
 * anything up or checking for null.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class RadioDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MaterialButton primaryButton;

  @Nullable
  public final ToolbarBinding3 includedBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final RadioButton thirdRadio;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialButton tertiaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ViewStub stubView;

  /**
   * Parameter order differs from field order; when calling positionally, follow the parameter
   * list, where for example the sixth argument is stubView, the fourteenth includedBinding and the
   * last thirdRadio.
   */
  public RadioDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull RadioButton firstRadio,
      @NonNull ViewStub stubView, @NonNull MaterialButton primaryButton,
      @NonNull MaterialButton secondaryButton, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull RadioButton secondRadio,
      @NonNull TextView subtitleView, @NonNull MaterialButton tertiaryButton,
      @Nullable ToolbarBinding3 includedBinding, @NonNull RadioButton thirdRadio) {
    this.rootLayout = rootView;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.firstRadio = firstRadio;
    this.stubView = stubView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.secondRadio = secondRadio;
    this.subtitleView = subtitleView;
    this.tertiaryButton = tertiaryButton;
    this.includedBinding = includedBinding;
    this.thirdRadio = thirdRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the constructor's first argument.
    return rootLayout;
  }
}
