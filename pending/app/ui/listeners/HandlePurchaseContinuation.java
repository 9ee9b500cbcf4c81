/*
 * Keeps the suspended state of ExplainTrialAndPremium.handlePurchase between resumptions.
 * invokeSuspend stores the resumed result and re-enters handlePurchase with this object as its
 * continuation.
 */
package app.ui.listeners;

import com.android.billingclient.api.Purchase;
import com.zenvovo.phoneapp.ui.activities.ExplainTrialAndPremium;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zenvovo.phoneapp.ui.activities.ExplainTrialAndPremium", f = "ExplainTrialAndPremium.kt", l = 74, m = "handlePurchase", v = 2)
public final class HandlePurchaseContinuation extends ContinuationImpl {
    public Object result;
    public final ExplainTrialAndPremium premium;
    public int state;
    public Purchase purchase;

    public HandlePurchaseContinuation(ExplainTrialAndPremium premium, ContinuationImpl continuation) {
        super(continuation);
        this.premium = premium;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks the call as a resumption, so handlePurchase reuses
        // this continuation instead of wrapping a new one.
        this.state |= Integer.MIN_VALUE;
        return ExplainTrialAndPremium.handlePurchase(this.premium, null, this);
    }
}
