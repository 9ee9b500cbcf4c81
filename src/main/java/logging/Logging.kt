package logging

import android.util.Log

fun Throwable.logException() {
    Log.e("Jolt", message, this)
}
