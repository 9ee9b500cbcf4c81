package app.incall

// Sets the given value as the bottom padding of the fragment's root view.
internal class BottomPaddingListener(private val fragment: CallControlsFragment) : (Int) -> Unit {
    override fun invoke(bottom: Int) {
        val root = fragment.binding.root
        // Left, top and right padding are kept; only the bottom changes.
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, bottom)
    }
}
