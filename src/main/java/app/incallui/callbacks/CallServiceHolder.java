package app.incallui.callbacks;

import callsupport.CallManagerHelper;

/** Where the call notification finds the bound in-call service and its binding generation. */
public final class CallServiceHolder {
  public final CallManagerHelper slot;

  public CallServiceHolder(CallManagerHelper slot) {
    this.slot = slot;
  }
}
