/*
 * Action for the after-call add-notes choice. It logs POST_CALL_ADD_NOTES with value 1, then asks
 * the fragment to open the note editor for the stored summary, and returns Unit.
 */
package app.aftercall2;

import app.ui.fragment.AnalyticsEvent;

import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary;

import utils.ViewUtils;

public final class AddNotesAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final AfterCallFragment fragment;
   public final AfterCallSummary summary;

   public AddNotesAction(AfterCallSummary summary, AfterCallFragment fragment) {
      this.fragment = fragment;
      this.summary = summary;
   }

   @Override
   public final kotlin.Unit invoke() {
      ViewUtils.logEvent(new AnalyticsEvent("POST_CALL_ADD_NOTES", 1));
      this.fragment.openNoteEditor(this.summary);
      return kotlin.Unit.INSTANCE;
   }
}
