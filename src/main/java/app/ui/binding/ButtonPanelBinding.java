/*
 * Groups the views of a button panel: a LinearLayout root, three row layouts, five MaterialButtons
 * and five ImageViews. Every view arrives through the constructor, which stores it in a public
 * final field without checking it; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final MaterialButton digitOne;

  @NonNull
  public final MaterialButton digitTwo;

  @NonNull
  public final MaterialButton digitThree;

  @NonNull
  public final MaterialButton digitFour;

  @NonNull
  public final MaterialButton digitFive;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  /**
   * Argument order matters because several parameters share a type: the five buttons come before
   * middleRow and bottomRow, and the icons come last. Swapping two same-typed arguments still
   * compiles but wires the wrong view.
   */
  public ButtonPanelBinding(@NonNull LinearLayout root, @NonNull LinearLayout topRow,
      @NonNull MaterialButton digitOne, @NonNull MaterialButton digitTwo,
      @NonNull MaterialButton digitThree, @NonNull MaterialButton digitFour,
      @NonNull MaterialButton digitFive, @NonNull LinearLayout middleRow,
      @NonNull LinearLayout bottomRow, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5) {
    this.root = root;
    this.topRow = topRow;
    this.digitOne = digitOne;
    this.digitTwo = digitTwo;
    this.digitThree = digitThree;
    this.digitFour = digitFour;
    this.digitFive = digitFive;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
