/*
 * Runs one of two actions chosen by type, and its casts throw ClassCastException on mismatched
 * arguments. Type 0 launches refreshPurchases on the ContactSupport's lifecycle scope; any other
 * type stores the call's element in the context array.
 */
package app.ui.listeners

import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.ui.activities.ContactSupport
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Class that holds all type of callbacks and invoke based on caller type.
 */
class MultiArgCallback(
    private val type: Int,
    private val arg1: Any,
    private val arg2: Any
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> {
                val support = arg1 as ContactSupport
                val list = arg2 as List<*>
                // These casts only check the types; the values are not used.
                p1 as Boolean
                p2 as String
                support.lifecycleScope.launch { support.refreshPurchases(list) }
            }
            else -> {
                val contexts = arg1 as Array<CoroutineContext?>
                val index = arg2 as Ref.IntRef
                p1 as Unit
                val element = p2 as CoroutineContext.Element
                // Writes at the current index and then advances it, so index 0 fills slot 0 and
                // leaves 1 for the next call.
                contexts[index.element++] = element
            }
        }
    }
}
