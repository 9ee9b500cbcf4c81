/*
 * Immutable dialog options; each omitted constructor argument takes a companion default.
 */
package dialog

data class CPDialogConfig(
    val dialogViewIds: CPDialogViewIds = defaultDialogViewIds,
    val allowSearch: Boolean = true,
    val allowClearSelection: Boolean = false,
    val showTitle: Boolean = true,
    val showFullScreen: Boolean = false,
    val sizeMode: Singletons = defaultSizeMode
) {
    companion object {
        /**
         * One instance, shared by every config built without explicit view ids.
         */
        private val defaultDialogViewIds = CPDialogViewIds()
        private val defaultSizeMode = Singletons.FirstSingleton
    }
}
