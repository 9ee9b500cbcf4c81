package app.analytics;

/**
 * Base class for components which must be initialized before use.
 */
public abstract class InitializableComponent extends CategoryManager {
  public boolean initialized;

  public InitializableComponent(AppContext appContext) {
    super(appContext);
    ((AppContext) this.appContext).componentCount++;
  }

  /** Throws if the component has not been initialized. */
  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /** Initialize the component; may only be called once. */
  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }

    if (!onInitialize()) {
      ((AppContext) this.appContext).initializedCount.incrementAndGet();
      initialized = true;
    }
  }

  /**
   * Runs the component's own initialization.
   * @return false to have {@link #initialize()} mark the component as initialized.
   */
  public abstract boolean onInitialize();
}
