package app.handlers;

// The Glide / Aura answer fragment's injector interface (the fragment component implements it)
public interface CallOverlayInjector {
  void injectCallOverlay(CallOverlayFragment fragment);
}
