package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// The contact-source filter dialog (R.layout.dialog_filter_contact_sources): the "only contacts with numbers" box
// and the list of sources.
public final class FilterContactSourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox contactsWithNumber;

  @NonNull
  public final RecyclerView filterContactSourcesList;

  @NonNull
  public final LinearLayout filterContactSourcesHolder;

  public FilterContactSourcesBinding(@NonNull LinearLayout rootView, @NonNull CheckBox contactsWithNumber,
      @NonNull RecyclerView filterContactSourcesList, @NonNull View filterContactSourcesHolder) {
    this.rootView = rootView;
    this.contactsWithNumber = contactsWithNumber;
    this.filterContactSourcesList = filterContactSourcesList;
    this.filterContactSourcesHolder = (LinearLayout) filterContactSourcesHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
