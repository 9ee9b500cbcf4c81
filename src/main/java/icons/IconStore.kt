package icons

import iconmodel.IconEntry

// The icons a profile can show, by id
class IconStore(icons: List<IconEntry>) {
    private val iconsById = icons.associateBy { it.id }

    fun getIconById(id: Int): IconEntry? = iconsById[id]

    fun loadIcons(loader: (IconEntry) -> Unit) {
        iconsById.values.forEach(loader)
    }
}
