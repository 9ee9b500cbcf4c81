/*
 * Holds the package name, class name and id of a phone account.
 */
package app.dialer.support

data class PhoneAccountHandleModel(val packageName: String, val className: String, val id: String)
