/*
 * Click listener that passes the row's country to the callback. With a null callback, clicks do
 * nothing, and the callback's result is discarded.
 */
package app.nomatch;

import android.view.View;

import iu.w_2;

public final class CountryClickListener implements View.OnClickListener {
   public final CountryRow item;
   public final wu.l_2 callback;

   public CountryClickListener(CountryRow item, wu.l_2 callback) {
      this.item = item;
      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      wu.l_2 callback = this.callback;
      if (callback != null) {
         w_2 result = (w_2)callback.invoke(this.item.getCountry());
      }

   }
}
