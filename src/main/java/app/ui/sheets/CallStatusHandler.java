/*
 * Casts its argument to CallStatus and returns Unit with no other effect; an argument of another
 * type throws ClassCastException.
 */
package app.ui.sheets;

import com.zenvovo.phoneapp.data.model.CallStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CallStatusHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        CallStatus callStatus = (CallStatus) obj;
        return Unit.INSTANCE;
    }
}
