/*
 * Wraps one Int as a Parcelable. writeToParcel writes the value as field 1 between g_2.q and
 * g_2.r, which receives the position q returned, and CREATOR is the matching Parcelable.Creator.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable

import db.g_2

import ud.a_2

public class IntParcelable(public final val value: Int) : a_2() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = g_2.q(20293, dest)
        g_2.p(dest, 1, 4)
        dest.writeInt(value)
        g_2.r(start, dest)
    }

    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<IntParcelable>

        init {
            CREATOR = IntParcelableCreator()
        }
    }
}
