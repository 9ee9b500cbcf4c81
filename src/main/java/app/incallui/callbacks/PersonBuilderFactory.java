/*
 * Creates a fresh, empty Person.Builder through a static call.
 */
package app.incallui.callbacks;

import android.app.Person;

public final class PersonBuilderFactory {
    public static Person.Builder newPersonBuilder() {
        return new Person.Builder();
    }
}
