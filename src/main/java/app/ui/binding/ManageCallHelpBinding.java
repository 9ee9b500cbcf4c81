package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

// View binding of the manage-calls help screen (activity_manage_call_help), bound by ManageCallHelpActivity
public final class ManageCallHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;
  @NonNull
  public final RecyclerView helpList;
  @NonNull
  public final ToolbarBinding3 toolbarBinding;

  public ManageCallHelpBinding(@NonNull LinearLayout root, @NonNull RecyclerView helpList,
      @NonNull ToolbarBinding3 toolbarBinding) {
    this.root = root;
    this.helpList = helpList;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
