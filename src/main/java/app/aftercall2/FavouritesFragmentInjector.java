/*
 * Injector contract that HiltFavouritesFragment casts its generated component to, to inject
 * itself.
 */
package app.aftercall2;

import com.zenvovo.phoneapp.modules.dialer.fragments.FavouritesFragment;

public interface FavouritesFragmentInjector {
   void injectFavouritesFragment(FavouritesFragment fragment);
}
