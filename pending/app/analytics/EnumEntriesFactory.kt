/*
 * Wraps an enum's entries array in b_2 through a static helper, while its ValueSupplier get
 * returns zzng.zzw().
 */
package app.analytics

import com.google.android.gms.internal.measurement.zzng
import pu.b_2

class EnumEntriesFactory : ValueSupplier {
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun <T : Enum<T>> enumEntries(entries: Array<T>): b_2<T> = b_2(entries)
    }

    override fun get(): Any {
        return zzng.zzw()
    }
}
