/*
 * Serves two kinds of caller from one click listener, chosen by the integer type. Type 0 treats
 * owner and target as a CallLogAdapter and one of its rows and sends a Details action for the
 * row's RecentCall in NORMAL mode. Any other type treats them as a CallCallbackFragment and a
 * CallRecordItem and passes the item to the fragment's callback. Callers must pair type with
 * matching objects, or the casts throw ClassCastException.
 */
package app.adapters

import android.view.View
import fragments.CallCallbackFragment
import models.CallRecordItem
import models.RecentCall
import app.adapters.CallLogAdapter.CallAction
import app.adapters.CallLogAdapter.CallMode

class TypedClickListener(
    private val type: Int,
    private val owner: Any,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // type 0: call log item details, otherwise: callback fragment item pick
        when (type) {
            0 -> {
                val tmp = owner as CallLogAdapter
                val tmp1 = target as CallLogAdapter.CallItem

                // Only the lookup and dispatch are guarded; the casts above sit outside the try
                // and can still throw.
                try {
                    if (tmp.mode == CallMode.NORMAL) {
                        tmp.listener.onAction(
                            CallAction.Details(
                                tmp.getItem(tmp1.bindingAdapterPosition) as RecentCall
                            )
                        )
                    }
                } catch (_: Exception) {
                }
            }

            else -> {
                val tmp = owner as CallCallbackFragment
                val tmp1 = target as CallRecordItem

                // ensureSetup runs before callback on every pick, and nothing in this branch
                // catches exceptions.
                tmp.ensureSetup()

                tmp.callback(
                    tmp1
                )
            }
        }
    }
}
