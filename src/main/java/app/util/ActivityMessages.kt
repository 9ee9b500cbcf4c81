package app.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

// A short message at the bottom of the activity's screen
fun showSimpleSnackbar(activity: Activity, message: String) =
    Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()

@JvmName("showSnackbar")
fun Activity.showSimpleSnackbar(message: String) = showSimpleSnackbar(this, message)

// Hides the soft keyboard from whatever view of the activity has it
fun hideSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
