package app.dialer.ui;

// The Asus answer fragment's injector interface (the fragment component implements it)
public interface AsusAnswerInjector {
  void injectAsusAnswer(AnsweringFragment fragment);
}
