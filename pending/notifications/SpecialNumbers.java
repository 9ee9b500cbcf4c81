/*
 * Builds one static set, at class load, holding the strings "-1", "-2" and "-3" for membership
 * checks.
 */
package notifications;

import com.google.common.collect.m_2;

import java.util.Collections;
import java.util.HashSet;

public final class SpecialNumbers {
   public static final HashSet invalidNumbers;

   static {
      String[] numbers = {"-1", "-2", "-3"};
      HashSet set = new HashSet<>(m_2.a(3));
      Collections.addAll(set, numbers);
      invalidNumbers = set;
   }
}
