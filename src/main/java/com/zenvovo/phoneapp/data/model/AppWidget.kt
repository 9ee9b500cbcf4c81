/*
 * Carries a widget id, its data string and its type across Parcels. writeToParcel writes an int
 * and then two strings, and Creator reads them back in that same order, so the two methods must
 * change together.
 */
package com.zenvovo.phoneapp.data.model

import android.os.Parcel
import android.os.Parcelable

data class AppWidget(val appWidgetId: Int, val data: String, var type: String) :
    Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(appWidgetId)
        dest.writeString(data)
        dest.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppWidget> {
        /**
         * The !! asserts that both strings were written non-null, which holds for parcels from
         * writeToParcel because both fields are non-null Strings.
         */
        override fun createFromParcel(`in`: Parcel): AppWidget {
            return AppWidget(
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppWidget> = Creator()
    }
}
