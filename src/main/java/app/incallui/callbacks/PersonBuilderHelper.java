/*
 * Marks a Person builder as not important and returns that same builder for chaining.
 */
package app.incallui.callbacks;

import android.app.Person;

public final class PersonBuilderHelper {

    public static Person.Builder clearImportant(Person.Builder builder) {
        builder.setImportant(false);
        return builder;
    }
}
