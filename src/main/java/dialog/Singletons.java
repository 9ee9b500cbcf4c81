/*
 * Three final subclasses each expose a single INSTANCE, created when the subclass is initialized;
 * they hold no state, so callers can tell them apart by reference or instanceof.
 */
package dialog;

/**
 * A closed set of three singleton variants.
 */
public abstract class Singletons {

    public static final class FirstSingleton extends Singletons {
        public static final Singletons.FirstSingleton INSTANCE = new Singletons.FirstSingleton();
    }

    public static final class SecondSingleton extends Singletons {
        public static final Singletons.SecondSingleton INSTANCE = new Singletons.SecondSingleton();
    }

    public static final class ThirdSingleton extends Singletons {
        public static final Singletons.ThirdSingleton INSTANCE = new Singletons.ThirdSingleton();
    }

}
