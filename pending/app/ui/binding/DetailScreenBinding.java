/*
 * Holds direct, final references to the views of one detail screen: labels and icons, ten row
 * layouts, a list, an action button, a scroll view, a card, a media player view and a nested
 * ControlsBinding. Unlike the other bindings here, it has no bind or inflate method, so other code
 * must find every view and pass it to the constructor. After that, callers read the public fields
 * and use getRoot to reach the top of the tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding only through getRoot. All other access is through the public fields,
 * which can't be reassigned once the object is built.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final LinearLayout seventhRow;

  @NonNull
  public final LinearLayout eighthRow;

  @NonNull
  public final LinearLayout ninthRow;

  @NonNull
  public final LinearLayout tenthRow;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialCardView card;

  /**
   * A nested binding object rather than a View, so its own views are reached through it. It is
   * stored exactly as passed, and nothing here checks that it belongs to rootView.
   */
  @NonNull
  public final ControlsBinding controls;

  @NonNull
  public final RelativeLayout playerContainer;

  /**
   * The media3 PlayerView; this class only holds the reference and never attaches a player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public DetailScreenBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView firstLabel, @NonNull ImageView firstIcon, @NonNull TextView secondLabel,
      @NonNull ImageView secondIcon, @NonNull TextView thirdLabel, @NonNull ImageView thirdIcon,
      @NonNull TextView fourthLabel, @NonNull ImageView fourthIcon,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout buttonLayout,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout detailsLayout,
      @NonNull LinearLayout previewLayout, @NonNull ImageView previewImage,
      @NonNull TextView previewText, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout fourthRow, @NonNull LinearLayout fifthRow,
      @NonNull LinearLayout sixthRow, @NonNull LinearLayout seventhRow,
      @NonNull LinearLayout eighthRow, @NonNull LinearLayout ninthRow,
      @NonNull LinearLayout tenthRow, @NonNull ImageView footerIcon,
      @NonNull LinearLayout footerLayout, @NonNull NestedScrollView scrollView,
      @NonNull MaterialCardView card, @NonNull ControlsBinding controls,
      @NonNull RelativeLayout playerContainer, @NonNull PlayerView playerView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    // Each field takes the same-named argument one to one; no view is looked up, copied or
    // checked.
    this.rootView = rootView;
    this.container = container;
    this.firstLabel = firstLabel;
    this.firstIcon = firstIcon;
    this.secondLabel = secondLabel;
    this.secondIcon = secondIcon;
    this.thirdLabel = thirdLabel;
    this.thirdIcon = thirdIcon;
    this.fourthLabel = fourthLabel;
    this.fourthIcon = fourthIcon;
    this.recyclerView = recyclerView;
    this.buttonLayout = buttonLayout;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.detailsLayout = detailsLayout;
    this.previewLayout = previewLayout;
    this.previewImage = previewImage;
    this.previewText = previewText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthRow = ninthRow;
    this.tenthRow = tenthRow;
    this.footerIcon = footerIcon;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.card = card;
    this.controls = controls;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the RelativeLayout passed as rootView, the view that ViewBinding users treat as the
   * top of the tree.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
