/*
 * Wraps list options; preferredCountryCodes has no default and may be null.
 */
package dialog

data class CPListConfig(
    val preferredCountryCodes: String?,
)
