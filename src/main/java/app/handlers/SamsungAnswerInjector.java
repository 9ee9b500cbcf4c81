package app.handlers;

// The Samsung answer fragment's injector interface (the fragment component implements it)
public interface SamsungAnswerInjector {
  void injectSamsungAnswer(SamsungAnswerFragment fragment);
}
