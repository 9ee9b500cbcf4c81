package app.call.answer;

// The Simple You answer fragment's injector interface (the fragment component implements it)
public interface SimpleAnswerInjector {
  void injectSimpleAnswer(SimpleAnswerFragment fragment);
}
