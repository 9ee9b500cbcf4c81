/*
 * Maps each CountryRow.FlagType ordinal to a switch case number: NONE to 1, EMOJI to 2 and IMAGE
 * to 3, while any other constant stays 0.
 */
package app.nomatch;

public final class EntryTypeSwitchMap {
   public static final int[] $SwitchMap$countrypicker$CountryRow$FlagType = new int[CountryRow.FlagType.values().length];

   static {
      $SwitchMap$countrypicker$CountryRow$FlagType[CountryRow.FlagType.NONE.ordinal()] = 1;
      $SwitchMap$countrypicker$CountryRow$FlagType[CountryRow.FlagType.EMOJI.ordinal()] = 2;
      $SwitchMap$countrypicker$CountryRow$FlagType[CountryRow.FlagType.IMAGE.ordinal()] = 3;
   }
}
