package unnamed

import kotlin.jvm.internal.Intrinsics

/**
 * Helpers for building dialog buttons and joining strings.
 */
object DialogStrings {
    fun createDialogButton(id: String?, suffix: String): ContactsDialogFunction {
        // Throws NullPointerException naming suffix when id is null.
        Intrinsics.checkNotNullExpressionValue(id, suffix)
        // Returns a function that always yields Unit.
        return ContactsDialogFunction(0)
    }
    fun concatStrings(str1: String, str2: String, str3: String, str4: String) = "$str1$str2$str3$str4"
}
