/*
 * Marks a Person.Builder as important and returns the builder that call returns.
 */
package app.incallui.callbacks;

import android.app.Person;

public final class PersonHelper {
    public static Person.Builder setImportant(Person.Builder builder) {
        return builder.setImportant(true);
    }
}
