/*
 * Holds the purchase flow state in a StateFlow mirrored to preferences under
 * "purchase_flow_state". The initial value is read at construction and defaults to IDLE. setState
 * persists the value and then emits it.
 */
package app.backup2

import com.zenvovo.phoneapp.data.model.PurchaseFlowState
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PurchaseFlowStore(private val preferences: JoltPreference) {

    private val state = MutableStateFlow(loadState())

    val publicState: StateFlow<PurchaseFlowState> = state

    fun fail() {
        setState(PurchaseFlowState.FAILED)
    }

    private fun loadState(): PurchaseFlowState {
        val storedName = preferences.inner.getString(
            KEY_PURCHASE_FLOW_STATE,
            PurchaseFlowState.IDLE.name
        )
        // valueOf throws if the stored text is not a PurchaseFlowState constant name.
        return PurchaseFlowState.valueOf(storedName!!)
    }

    fun setState(value: PurchaseFlowState) {
        val editor = preferences.inner.edit()
        editor.putString(KEY_PURCHASE_FLOW_STATE, value.name)
        editor.apply()
        editor.apply()

        // Collectors see the new value only after it has been queued for storage.
        state.value = value
    }

    private companion object {
        const val KEY_PURCHASE_FLOW_STATE = "purchase_flow_state"
    }
}
