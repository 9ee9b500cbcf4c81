/*
 * Holds one country's data as immutable fields: ISO codes, names, capital, area, population,
 * currency details, country-code top-level domain, flag emoji and phone code. equals compares all
 * thirteen fields, hashCode folds them together with the multiplier 31, and toString prints them
 * with labels. Every reference field is dereferenced directly in equals and hashCode, so a null
 * field makes those methods throw NullPointerException.
 */
package app.geo;

import app.hashing.HashCombiner;

import app.text.ToStringHelper;

public final class CountryInfo2 {
    public final String alpha2;

    public final String alpha3;

    public final String englishName;

    public final String demonym;

    public final String capitalEnglishName;

    /**
     * The area is kept as text and compared as text, so "100" and "100.0" count as different
     * values.
     */
    public final String areaKM2;

    /**
     * Population is a boxed Long; equals and hashCode call methods on it, so it must not be null.
     */
    public final Long population;

    public final String currencyCode;

    public final String currencyName;

    public final String currencySymbol;

    public final String cctld;

    public final String flagEmoji;

    /**
     * Phone code is a short, so it holds values from -32768 to 32767. equals compares it with ==.
     */
    public final short phoneCode;

    public CountryInfo2(String alpha2, String alpha3, String englishName, String demonym, String capitalEnglishName, String areaKM2, Long population, String currencyCode, String currencyName, String currencySymbol, String cctld, String flagEmoji, short phoneCode) {
        this.alpha2 = alpha2;
        this.alpha3 = alpha3;
        this.englishName = englishName;
        this.demonym = demonym;
        this.capitalEnglishName = capitalEnglishName;
        this.areaKM2 = areaKM2;
        this.population = population;
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.currencySymbol = currencySymbol;
        this.cctld = cctld;
        this.flagEmoji = flagEmoji;
        this.phoneCode = phoneCode;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once, with no field comparisons.
        if (this != obj) {
            if (obj instanceof CountryInfo2) {
                CountryInfo2 country2 = (CountryInfo2) obj;
                // Each field is compared with equals called on this object's value. A null field
                // here throws, while a null field only in the other object just yields false.
                if (this.alpha2.equals(country2.alpha2) && this.alpha3.equals(country2.alpha3) && this.englishName.equals(country2.englishName) && this.demonym.equals(country2.demonym) && this.capitalEnglishName.equals(country2.capitalEnglishName) && this.areaKM2.equals(country2.areaKM2) && this.population.equals(country2.population) && this.currencyCode.equals(country2.currencyCode) && this.currencyName.equals(country2.currencyName) && this.currencySymbol.equals(country2.currencySymbol) && this.cctld.equals(country2.cctld) && this.flagEmoji.equals(country2.flagEmoji) && this.phoneCode == country2.phoneCode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first group of six text fields is folded in order, starting from alpha2's hash times
        // 31. Each HashCombiner.combine step takes the running value, the multiplier 31 and the
        // next field.
        int result = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(this.alpha2.hashCode() * 31, 31, this.alpha3), 31, this.englishName), 31, this.demonym), 31, this.capitalEnglishName), 31, this.areaKM2);
        // Population's hash is added to the first result and multiplied by 31 before the currency,
        // domain and flag fields are folded in the same way.
        int result2 = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine((this.population.hashCode() + result) * 31, 31, this.currencyCode), 31, this.currencyName), 31, this.currencySymbol), 31, this.cctld), 31, this.flagEmoji);
        // Short.hashCode returns the value itself, so a phone code of 44 adds exactly 44 to the
        // folded result, without a final multiply.
        return Short.hashCode(this.phoneCode) + result2;
    }

    @Override
    public final String toString() {
        // The printed prefix is "CountryInfo(", without the 2, and the fields appear in
        // constructor order.
        StringBuilder m = new StringBuilder("CountryInfo(alpha2=").append(this.alpha2).append(", alpha3=").append(this.alpha3).append(", englishName=").append(this.englishName).append(", demonym=").append(this.demonym).append(", capitalEnglishName=").append(this.capitalEnglishName).append(", areaKM2=").append(this.areaKM2).append(", population=").append(this.population).append(", currencyCode=").append(this.currencyCode).append(", currencyName=").append(this.currencyName).append(", currencySymbol=").append(this.currencySymbol).append(", cctld=").append(this.cctld).append(", flagEmoji=").append(this.flagEmoji).append(", phoneCode=");
        // The phone code and the closing parenthesis are passed to ToStringHelper.finish, which
        // completes the string.
        return ToStringHelper.finish(this.phoneCode, ")", m);
    }
}
