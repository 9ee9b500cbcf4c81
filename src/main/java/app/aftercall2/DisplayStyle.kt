package app.aftercall2

import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment

// The host of RecentsAdapter's items (RecentsAdapter.displayStyle). No member of it is used by the code that builds.
interface DisplayStyle

// The favourites tab as the host of its adapter's items
class ContactActionsHost(val fragment: FavouritesFragment) : DisplayStyle
