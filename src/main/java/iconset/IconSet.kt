package iconset

import icons.IconStore
import icons.IconStoreBuilder

// The default profile icon pack. Its icon data is not part of this tree yet, so the store is empty
// and profiles show the default phone icon.
fun createIconStore(builder: IconStoreBuilder): IconStore = IconStore(emptyList())
