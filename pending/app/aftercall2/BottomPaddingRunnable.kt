/*
 * Posted as a Runnable, it replaces only the bottom padding of the fragment's ringtone layout.
 */
package app.aftercall2

class BottomPaddingRunnable(
    val fragment: AfterCallFragment,
    val bottomPadding: Int?
) : Runnable {
    override fun run() {
        val view = fragment.binding!!.ringtoneLayout
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding!!)
    }
}
