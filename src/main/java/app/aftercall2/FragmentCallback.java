/*
 * Single-method contract that receives an AfterCallFragment for injection.
 */
package app.aftercall2;

public interface FragmentCallback {
   void injectFragment(AfterCallFragment fragment);
}
