package app.analytics;

public final class Flag<V> {
  public static final Object flagLock = new Object();
  public final ValueSupplier<V> supplier;
  public final V defaultValue;
  public final Object instanceLock;
  public final String name;

  public volatile V cachedValue;

  public Flag() {
    throw null;
  }

  public Flag(String s, Object obj, ValueSupplier valuesupplier) {
    instanceLock = new Object();
    cachedValue = null;
    name = s;
    defaultValue = (V) obj;
    supplier = valuesupplier;
  }

  /**
   * Returns the given value if it is not null, otherwise the supplied or default value.
   *
   * @param value The value to resolve.
   * @return The resolved value.
   */
  public final V resolve(V value) {
    synchronized (instanceLock) {
    }

    if (value != null) {
      return value;
    }

    if (FlagContext.application == null) {
      return this.defaultValue;
    }

    // On the main thread only the cached value is served
    synchronized (flagLock) {
      if (EventStore.isMainThread()) {
        return this.cachedValue == null ? this.defaultValue : this.cachedValue;
      }
    }

    try {
      // Refresh the cached value of every registered flag
      for (Flag flag : ConfigFlags.flags) {
        if (EventStore.isMainThread()) {
          throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
        }

        Object newValue = null;
        try {
          ValueSupplier flagSupplier = flag.supplier;
          if (flagSupplier != null) {
            newValue = flagSupplier.get();
          }
        } catch (IllegalStateException e) {
          // The cached value is left null
        }

        synchronized (flagLock) {
          flag.cachedValue = newValue;
        }
      }
    } catch (SecurityException e) {
    }

    // Try one more time to fetch the value
    ValueSupplier<V> valueSupplier = this.supplier;
    if (valueSupplier == null) {
      return this.defaultValue;
    }
    try {
      return valueSupplier.get();
    } catch (SecurityException e) {
      return this.defaultValue;
    } catch (IllegalStateException e) {
      return this.defaultValue;
    }
  }
}
