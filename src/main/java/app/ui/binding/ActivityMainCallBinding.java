package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

/** Binding for {@code activity_main_call} (the call screen, MainCallActivity). */
public final class ActivityMainCallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView callBackground;

  @NonNull
  public final FrameLayout answerContainer;

  @NonNull
  public final FrameLayout callCardContainer;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final FrameLayout dialpadContainer;

  @NonNull
  public final View dividerOnCallscreen;

  @NonNull
  public final LinearLayout lockedContent;

  @NonNull
  public final TextView lockedMessage;

  @NonNull
  public final LinearLayout mainContent;

  public ActivityMainCallBinding(@NonNull FrameLayout root, @NonNull ImageView callBackground, @NonNull FrameLayout answerContainer,
      @NonNull FrameLayout callCardContainer, @NonNull FrameLayout controlsContainer,
      @NonNull FrameLayout dialpadContainer, @NonNull View dividerOnCallscreen,
      @NonNull LinearLayout lockedContent, @NonNull TextView lockedMessage,
      @NonNull LinearLayout mainContent) {
    this.root = root;
    this.callBackground = callBackground;
    this.answerContainer = answerContainer;
    this.callCardContainer = callCardContainer;
    this.controlsContainer = controlsContainer;
    this.dialpadContainer = dialpadContainer;
    this.dividerOnCallscreen = dividerOnCallscreen;
    this.lockedContent = lockedContent;
    this.lockedMessage = lockedMessage;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCallBinding bind(@NonNull View root) {
    int missingId = R.id.answer_container;
    FrameLayout answerContainer = ViewBindings.findChildViewById(root, missingId);
    if (answerContainer != null) {
      missingId = R.id.call_card_container;
      FrameLayout callCardContainer = ViewBindings.findChildViewById(root, missingId);
      if (callCardContainer != null) {
        missingId = R.id.controls_container;
        FrameLayout controlsContainer = ViewBindings.findChildViewById(root, missingId);
        if (controlsContainer != null) {
          missingId = R.id.dialpad_container;
          FrameLayout dialpadContainer = ViewBindings.findChildViewById(root, missingId);
          if (dialpadContainer != null) {
            missingId = R.id.divider_on_callscreen;
            View dividerOnCallscreen = ViewBindings.findChildViewById(root, missingId);
            if (dividerOnCallscreen != null) {
              missingId = R.id.locked_content;
              LinearLayout lockedContent = ViewBindings.findChildViewById(root, missingId);
              if (lockedContent != null) {
                missingId = R.id.locked_message;
                TextView lockedMessage = ViewBindings.findChildViewById(root, missingId);
                if (lockedMessage != null) {
                  missingId = R.id.main_content;
                  LinearLayout mainContent = ViewBindings.findChildViewById(root, missingId);
                  if (mainContent != null) {
                    return new ActivityMainCallBinding((FrameLayout) root, root.findViewById(R.id.call_background), answerContainer,
                        callCardContainer, controlsContainer, dialpadContainer, dividerOnCallscreen,
                        lockedContent, lockedMessage, mainContent);
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
