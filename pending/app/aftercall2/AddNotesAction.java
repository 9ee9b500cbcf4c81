package app.aftercall2;

import app.ui.fragment.AnalyticsEvent;

import com.zenvovo.phoneapp.modules.dialer.models.AfterCallSummary;

import utils.ViewUtils;

public final class AddNotesAction implements wu.a_2 {
   public final AfterCallFragment fragment;
   public final AfterCallSummary summary;

   public AddNotesAction(AfterCallSummary summary, AfterCallFragment fragment) {
      this.fragment = fragment;
      this.summary = summary;
   }

   @Override
   public final Object invoke() {
      ViewUtils.logEvent(new AnalyticsEvent("POST_CALL_ADD_NOTES", 1));
      this.fragment.openNoteEditor(this.summary);
      return iu.w_2.a;
   }
}
