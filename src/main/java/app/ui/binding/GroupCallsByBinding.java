/*
 * Inflates the call-log grouping settings screen and checks that every child it binds exists
 * before building the holder. inflate looks ids up one after another, remembering the current one.
 * Any null sends control past the return to a throw that names that id. The toolbar view is
 * wrapped by ToolbarBinding.bind, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.google.android.material.materialswitch.MaterialSwitch;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.group_calls_by (GroupCallsBy): its fields carry the names GroupCallsBy reads.
public final class GroupCallsByBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final MaterialSwitch groupMissedCalls;

  @NonNull
  public final LinearLayout deletedLogsRetention;

  @NonNull
  public final TextView deletedLogsRetentionSummary;

  @NonNull
  public final MaterialSwitch callsCounter;

  @NonNull
  public final RadioGroup groupingRadio;

  @NonNull
  public final MaterialSwitch showAllCallLogs;

  @NonNull
  public final MaterialSwitch showBlockedCalls;

  /**
   * A nested binding built from the view under R.id.toolbar_layout, so the toolbar's views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Arguments are stored in order. The four MaterialSwitch parameters share a type, so inflate
   * must pass them in exactly this order.
   */
  public GroupCallsByBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull MaterialSwitch groupMissedCalls,
      @NonNull LinearLayout deletedLogsRetention, @NonNull TextView deletedLogsRetentionSummary,
      @NonNull MaterialSwitch callsCounter, @NonNull RadioGroup groupingRadio,
      @NonNull MaterialSwitch showAllCallLogs, @NonNull MaterialSwitch showBlockedCalls,
      @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.groupMissedCalls = groupMissedCalls;
    this.deletedLogsRetention = deletedLogsRetention;
    this.deletedLogsRetentionSummary = deletedLogsRetentionSummary;
    this.callsCounter = callsCounter;
    this.groupingRadio = groupingRadio;
    this.showAllCallLogs = showAllCallLogs;
    this.showBlockedCalls = showBlockedCalls;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCallsByBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes stay unapplied until it is added to a
    // parent. The cast at the return needs a LinearLayout top element.
    View root = inflater.inflate(R.layout.group_calls_by, null, false);
    // Keeps the id of the lookup in progress so that the throw can name it.
    int id;
    // Lookups run in this fixed order, and the first missing view ends the block. For example, if
    // calls_counter is absent, the four earlier lookups succeed and id is R.id.calls_counter at
    // the throw.
    missingId: {
      id = R.id.ad_view_container;
      LinearLayout adViewContainer = ViewBindings.findChildViewById(root, id);
      if (adViewContainer == null) break missingId;
      id = R.id.group_missed_calls;
      MaterialSwitch groupMissedCalls = ViewBindings.findChildViewById(root, id);
      if (groupMissedCalls == null) break missingId;
      id = R.id.deleted_logs_retention;
      LinearLayout deletedLogsRetention = ViewBindings.findChildViewById(root, id);
      if (deletedLogsRetention == null) break missingId;
      id = R.id.deleted_logs_retention_summary;
      TextView deletedLogsRetentionSummary = ViewBindings.findChildViewById(root, id);
      if (deletedLogsRetentionSummary == null) break missingId;
      id = R.id.calls_counter;
      MaterialSwitch callsCounter = ViewBindings.findChildViewById(root, id);
      if (callsCounter == null) break missingId;
      id = R.id.grouping_radio;
      RadioGroup groupingRadio = ViewBindings.findChildViewById(root, id);
      if (groupingRadio == null) break missingId;
      id = R.id.show_all_call_logs;
      MaterialSwitch showAllCallLogs = ViewBindings.findChildViewById(root, id);
      if (showAllCallLogs == null) break missingId;
      id = R.id.show_blocked_calls;
      MaterialSwitch showBlockedCalls = ViewBindings.findChildViewById(root, id);
      if (showBlockedCalls == null) break missingId;
      id = R.id.toolbar_layout;
      // Fetched as a plain View and checked for null here, then handed to ToolbarBinding.bind when
      // the binding is built.
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) break missingId;
      return new GroupCallsByBinding((LinearLayout) root, adViewContainer, groupMissedCalls, deletedLogsRetention,
          deletedLogsRetentionSummary, callsCounter, groupingRadio, showAllCallLogs, showBlockedCalls,
          ToolbarBinding.bind(toolbar));
    }
    // getResourceName gives the package:type/entry name, so the message identifies which layout
    // entry was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
