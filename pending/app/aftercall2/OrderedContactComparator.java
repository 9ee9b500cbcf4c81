package app.aftercall2;

import java.util.Comparator;
import java.util.LinkedHashMap;

import com.zenvovo.phoneapp.modules.dialer.models.Contact;

// Orders contacts by the position stored for their id in the given map.
public final class OrderedContactComparator<T> implements Comparator {
   public final LinkedHashMap order;

   public OrderedContactComparator(LinkedHashMap order) {
      this.order = order;
   }

   @Override
   public final int compare(Object first, Object second) {
      String key = String.valueOf(((Contact)first).id);
      LinkedHashMap order = this.order;
      return ce.f_2.a((Integer)order.get(key), (Integer)order.get(String.valueOf(((Contact)second).id)));
   }
}
