package app.call.answer;

// The Material 3 answer fragment's injector interface (the fragment component implements it)
public interface MaterialAnswerInjector {
  void injectMaterialAnswer(MaterialAnswerFragment fragment);
}
