/*
 * Value holder for the country list: the preferred and full country lists, the click handler, the
 * row settings and the data store. equals and hashCode both cover all five fields, so instances
 * with equal parts compare equal and hash alike.
 */
package app.nomatch;

import countryselect.CountrySelectHandler;
import dialog.RowConfig;
import geo.CountryDataStore;
import app.geo.CountryInfo;

import java.util.ArrayList;
import java.util.List;

public final class CountryListControllerData {
   /**
    * Not final, so this list can be replaced after construction, and doing so changes later equals
    * and hashCode results.
    */
   public List<CountryInfo> allCountries;
   public final CountryDataStore cpDataStore;
   public final RowConfig cpRowConfig;
   public final CountrySelectHandler onCountryClickListener;
   public List<CountryInfo> preferredCountries;

   public CountryListControllerData(ArrayList<CountryInfo> preferredCountries, List<CountryInfo> allCountries, CountrySelectHandler onCountryClickListener, RowConfig cpRowConfig, CountryDataStore cpDataStore) {
      this.preferredCountries = preferredCountries;
      this.allCountries = allCountries;
      this.onCountryClickListener = onCountryClickListener;
      this.cpRowConfig = cpRowConfig;
      this.cpDataStore = cpDataStore;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference returns true at once; null or another type fails the instanceof check
      // and returns false.
      if (this != other) {
         if (other instanceof CountryListControllerData) {
            CountryListControllerData data = (CountryListControllerData)other;
            if (this.preferredCountries.equals(data.preferredCountries) && this.allCountries.equals(data.allCountries) && this.onCountryClickListener.equals(data.onCountryClickListener) && this.cpRowConfig.equals(data.cpRowConfig) && this.cpDataStore.equals(data.cpDataStore)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds the field hashes in field order with multiplier 31. For example, field hashes 1, 2,
      // 3, 4 and 5 step through 33, 1026 and 31810 to 986115. A null field throws
      // NullPointerException here.
      return (((this.preferredCountries.hashCode() * 31 + this.allCountries.hashCode()) * 31 + this.onCountryClickListener.hashCode()) * 31 + this.cpRowConfig.hashCode()) * 31 + this.cpDataStore.hashCode();
   }

   @Override
   public String toString() {
      return "CountryListControllerData(preferredCountries=" + this.preferredCountries + ", allCountries=" + this.allCountries + ", onCountryClickListener=" + this.onCountryClickListener + ", cpRowConfig=" + this.cpRowConfig + ", cpDataStore=" + this.cpDataStore + ')';
   }
}
