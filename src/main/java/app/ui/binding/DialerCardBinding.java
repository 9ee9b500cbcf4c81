/*
 * Holds references to a dialer card screen inside a ScrollView: header texts and icons, two rows,
 * a value line with a hint, three cards, ten item rows and a footer. It stores only what the
 * constructor is given and returns the ScrollView from getRoot. The class has no inflate or bind
 * method, so whoever creates it must look up each view and pass it in field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class DialerCardBinding implements ViewBinding {
  /**
   * A ScrollView accepts at most one direct child, so every other view held here sits somewhere
   * inside that single child.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final LinearLayout leadingLayout;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView valueIcon;

  @NonNull
  public final TextView hintText;

  /**
   * Only the first card has an icon field of its own. secondCard and thirdCard are held as bare
   * cards.
   */
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final ImageView firstCardIcon;

  /**
   * itemOne to itemTen are ten separate LinearLayout fields rather than a list. Code that treats
   * them alike must name each one in turn.
   */
  @NonNull
  public final LinearLayout itemOne;

  @NonNull
  public final LinearLayout itemTwo;

  @NonNull
  public final LinearLayout itemThree;

  @NonNull
  public final LinearLayout itemFour;

  @NonNull
  public final LinearLayout itemFive;

  @NonNull
  public final LinearLayout itemSix;

  @NonNull
  public final LinearLayout itemSeven;

  @NonNull
  public final LinearLayout itemEight;

  @NonNull
  public final LinearLayout itemNine;

  @NonNull
  public final LinearLayout itemTen;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView thirdCard;

  /**
   * Footer layout, held alongside footerIcon and footerText.
   */
  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  /**
   * Each argument is stored in the field of the same name. Many share a type (the ten item
   * LinearLayouts alone), so an argument in the wrong slot still compiles and binds the wrong
   * view.
   */
  public DialerCardBinding(@NonNull ScrollView rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText,
      @NonNull ImageView leadingIcon, @NonNull LinearLayout leadingLayout,
      @NonNull ImageView trailingIcon, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull TextView valueText,
      @NonNull ImageView valueIcon, @NonNull TextView hintText,
      @NonNull MaterialCardView firstCard, @NonNull ImageView firstCardIcon,
      @NonNull LinearLayout itemOne, @NonNull LinearLayout itemTwo,
      @NonNull LinearLayout itemThree, @NonNull LinearLayout itemFour,
      @NonNull LinearLayout itemFive, @NonNull LinearLayout itemSix,
      @NonNull LinearLayout itemSeven, @NonNull LinearLayout itemEight,
      @NonNull LinearLayout itemNine, @NonNull LinearLayout itemTen,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView thirdCard,
      @NonNull LinearLayout footerLayout, @NonNull ImageView footerIcon,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.leadingIcon = leadingIcon;
    this.leadingLayout = leadingLayout;
    this.trailingIcon = trailingIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.valueText = valueText;
    this.valueIcon = valueIcon;
    this.hintText = hintText;
    this.firstCard = firstCard;
    this.firstCardIcon = firstCardIcon;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
    this.itemNine = itemNine;
    this.itemTen = itemTen;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ScrollView, which is the view to install as content.
    return rootView;
  }
}
