/*
 * Dispatches on kind. Kind 0 sets the fragment's full layout's bottom padding to the Int value.
 * Any other kind stores the cursor row's "data1" string in the SparseArray, keyed by
 * "raw_contact_id". Target and value must match the kind, or the casts throw ClassCastException.
 */
package app.handlers

import android.database.Cursor
import android.util.SparseArray
import extensions.getIntValue
import extensions.getStringValue

class ConsumerAdapter<T : Any, R : Any>(private val target: T, private val kind: Int) : (R) -> Unit {
    override fun invoke(value: R) {
        when (kind) {
            0 -> {
                val fullLayout = (target as BaseSheetFragment).binding.fullLayout
                fullLayout.setPadding(
                    fullLayout.paddingLeft,
                    fullLayout.paddingTop,
                    fullLayout.paddingRight,
                    value as Int,
                )
            }
            else -> {
                val result = target as SparseArray<String?>
                val cursor = value as Cursor
                // SparseArray.put replaces any earlier entry for the same raw_contact_id, so only
                // the last row per id survives.
                result.put(cursor.getIntValue("raw_contact_id"), cursor.getStringValue("data1"))
            }
        }
    }
}
