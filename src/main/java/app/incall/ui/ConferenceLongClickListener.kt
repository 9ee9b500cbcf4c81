/*
 * Long-click listener that casts the fragment's presenter to CallCardPresenter, which fails if it
 * is null. It returns false, so the press is not consumed.
 */
package app.incall.ui

import android.view.View

class ConferenceLongClickListener(private val fragment: CallCardFragment) : View.OnLongClickListener {
    @Override
    public override fun onLongClick(v: View): Boolean {
        val currentPresenter = fragment.presenter!! as CallCardPresenter
        return false
    }
}
