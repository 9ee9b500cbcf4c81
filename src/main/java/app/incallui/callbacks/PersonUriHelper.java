/*
 * Sets the URI on a Person builder in place; nothing is returned.
 */
package app.incallui.callbacks;

import android.app.Person;

public final class PersonUriHelper {

    public static void setUri(Person.Builder builder, String uri) {
        builder.setUri(uri);
    }
}
