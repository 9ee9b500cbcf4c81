package app.dialer.viewmodel

import com.zenvovo.phoneapp.modules.dialer.models.Contact
import java.util.concurrent.atomic.AtomicReference

// Receives the loaded contacts for DialerViewModel.refreshFavourites: keeps them and publishes them
class FavouritesCallback(
    private val viewModel: DialerViewModel,
    private val favouritesRef: AtomicReference<Any?>
) : (ArrayList<Contact>) -> Unit {
    override fun invoke(contacts: ArrayList<Contact>) {
        favouritesRef.set(contacts)
        viewModel.favourites.postValue(contacts)
    }
}
