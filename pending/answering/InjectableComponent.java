/*
 * Declares a single hook that injects dependencies into a SmallAnsweringFragment.
 */
package answering;

public interface InjectableComponent {
  void inject(SmallAnsweringFragment item);
}
