package app.call.answer;

// AnswerFragment injector interface (the fragment component implements it)
public interface AnswerFragmentInjector {
  void injectAnswerFragment(AnswerFragment fragment);
}
