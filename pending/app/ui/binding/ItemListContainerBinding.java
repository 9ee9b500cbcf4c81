/*
 * Inflates the list-container layout and exposes its root frame, which serves both as the binding
 * root and as the container to fill.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovo.phoneapp.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ItemListContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent supplies layout parameters for the root, but attachToRoot is false, so the caller
    // must add the view itself.
    View root = inflater.inflate(R.layout.item_list_container, parent, false);
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    FrameLayout rootView = (FrameLayout) root;
    // The root is its own container, so both fields refer to the same FrameLayout.
    FrameLayout container = rootView;

    return new ItemListContainerBinding(rootView, container
    );
  }
}
