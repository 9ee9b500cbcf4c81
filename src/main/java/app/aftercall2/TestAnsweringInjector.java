/*
 * Contract that BindingFragment casts its generated component to, to inject a VoicemailFragment.
 */
package app.aftercall2;

public interface TestAnsweringInjector {
   void injectTestGalveRia(VoicemailFragment fragment);
}
