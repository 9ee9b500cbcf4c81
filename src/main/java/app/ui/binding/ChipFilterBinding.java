/*
 * Turns one inflated layout into a holder of its views in final fields. inflate builds the tree
 * from R.layout.fragment_incall_controls, adds it to a parent when asked, and passes the tree's
 * root to bind. bind resolves sixteen required children by id in a fixed order and either
 * constructs the binding or throws, naming the first id it could not find. The root must be a
 * LinearLayout, because bind casts it, and getRoot returns that same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

import com.google.android.material.chip.Chip;

/**
 * Field names give position and widget type, not role; the link to layout ids is fixed only in
 * bind, for example firstToggle comes from realAudioButton and thirdImageButton from
 * realMergeButton.
 */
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
    // Assigns the views as given with no null checks; bind is the path that proves each one was
    // found before calling here.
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

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params until
    // some caller adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false and adds the view by hand afterwards, because
    // inflating with true would return the parent, while bind needs the layout's own LinearLayout
    // root.
    View root = inflater.inflate(R.layout.fragment_incall_controls, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // binding is built.
      parent.addView(root);
    }
    return bind(root);
  }

  // Binding for {@code fragment_incall_controls} (InCallControlsFragment): the toggles are the audio, hold, mute
  // and dial-pad buttons, the image buttons add call, end and merge.
  @NonNull
  public static ChipFilterBinding bind(@NonNull View root) {
    // missingId always holds the id of the lookup in progress; when any check fails, control drops
    // out of the nesting to the throw below with that id still set.
    int missingId = R.id.chipRow;
    // findChildViewById searches the root's descendants but not the root itself, and returns null
    // when root is not a ViewGroup; in that case this first lookup fails and chipRow is the id
    // reported.
    LinearLayout chipRow = ViewBindings.findChildViewById(root, missingId);
    if (chipRow != null) {
      missingId = R.id.firstChip;
      Chip firstChip = ViewBindings.findChildViewById(root, missingId);
      if (firstChip != null) {
        missingId = R.id.countText;
        TextView countText = ViewBindings.findChildViewById(root, missingId);
        if (countText != null) {
          missingId = R.id.filterRowOne;
          LinearLayout filterRowOne = ViewBindings.findChildViewById(root, missingId);
          if (filterRowOne != null) {
            missingId = R.id.filterRowTwo;
            LinearLayout filterRowTwo = ViewBindings.findChildViewById(root, missingId);
            if (filterRowTwo != null) {
              missingId = R.id.filterRowThree;
              LinearLayout filterRowThree = ViewBindings.findChildViewById(root, missingId);
              if (filterRowThree != null) {
                missingId = R.id.secondChip;
                Chip secondChip = ViewBindings.findChildViewById(root, missingId);
                if (secondChip != null) {
                  missingId = R.id.filterRowFour;
                  LinearLayout filterRowFour = ViewBindings.findChildViewById(root, missingId);
                  if (filterRowFour != null) {
                    missingId = R.id.filterRowFive;
                    LinearLayout filterRowFive = ViewBindings.findChildViewById(root, missingId);
                    if (filterRowFive != null) {
                      // When several views are missing, only the first absent one in this lookup
                      // order is reported.
                      missingId = R.id.realAddButton;
                      ImageButton firstImageButton = ViewBindings.findChildViewById(root, missingId);
                      if (firstImageButton != null) {
                        missingId = R.id.realAudioButton;
                        ToggleButton firstToggle = ViewBindings.findChildViewById(root, missingId);
                        if (firstToggle != null) {
                          missingId = R.id.realHoldButton;
                          ToggleButton secondToggle = ViewBindings.findChildViewById(root, missingId);
                          if (secondToggle != null) {
                            missingId = R.id.realEndButton;
                            ImageButton secondImageButton = ViewBindings.findChildViewById(root, missingId);
                            if (secondImageButton != null) {
                              missingId = R.id.realMuteButton;
                              ToggleButton thirdToggle = ViewBindings.findChildViewById(root, missingId);
                              if (thirdToggle != null) {
                                missingId = R.id.realMergeButton;
                                ImageButton thirdImageButton = ViewBindings.findChildViewById(root, missingId);
                                if (thirdImageButton != null) {
                                  missingId = R.id.realDialPad;
                                  ToggleButton fourthToggle = ViewBindings.findChildViewById(root, missingId);
                                  if (fourthToggle != null) {
                                    // Reached only when all sixteen lookups succeeded; the root
                                    // cast still throws ClassCastException if the layout's top
                                    // element is not a LinearLayout.
                                    return new ChipFilterBinding((LinearLayout) root, chipRow, firstChip,
                                        countText, filterRowOne, filterRowTwo, filterRowThree, secondChip,
                                        filterRowFour, filterRowFive, firstImageButton, firstToggle,
                                        secondToggle, secondImageButton, thirdToggle, thirdImageButton,
                                        fourthToggle);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if filterRowThree is absent, the five lookups before it succeeded, missingId equals
    // R.id.filterRowThree, and getResourceName turns it into the package:id/filterRowThree form
    // appended to the message.
    String missingName = root.getResources().getResourceName(missingId);
    // The failure is an unchecked exception raised at bind time, so a broken layout shows up when
    // the binding is built, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
