/*
 * Holds the paused state of CallStatusIntro.refreshData between suspensions: the owning activity,
 * the last resumed result and a label used as the resume point.
 */
package callstatus;

import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro;

@ou.e_2(
   c = "com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro",
   f = "CallStatusIntro.kt",
   l = 340,
   m = "refreshData",
   v = 2
)
public final class RefreshDataContinuation extends ou.c_2 {
   public CallStatusIntro intro;
   public Object result;
   public int label;
   public final CallStatusIntro this$0;

   public RefreshDataContinuation(CallStatusIntro owner, ou.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Setting the sign bit flags a resumed call, so refreshData can reuse this object instead of
      // building a new one.
      this.label |= Integer.MIN_VALUE;
      return CallStatusIntro.refreshData(this.this$0, this);
   }
}
