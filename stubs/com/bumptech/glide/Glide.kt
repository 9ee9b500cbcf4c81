// Stands in for Glide (com.github.bumptech.glide:glide), which no registry here serves.
// Only the members the app's built code calls: Glide.with(context) hands back the request manager of that context.
package com.bumptech.glide

import android.content.Context
import androidx.fragment.app.Fragment

class Glide private constructor() {
    companion object {
        @JvmStatic
        fun with(context: Context): RequestManager = RequestManager(context.applicationContext ?: context)

        @JvmStatic
        fun with(fragment: Fragment): RequestManager = with(fragment.requireContext())
    }
}
