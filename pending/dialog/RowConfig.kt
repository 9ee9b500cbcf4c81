/*
 * Row display options: a flag provider and text generators per CountryInfo; only the primary text
 * generator has a non-null default.
 */
package dialog

import androidx.room.e_2
import app.geo.CountryInfo
import text.tags.DefaultFlagProvider

data class CPRowConfig(
    val cpFlagProvider: e_2? = defaultCpFlagProvider,
    val primaryTextGenerator: (CountryInfo) -> String = defaultPrimaryTextGetter,
    val secondaryTextGenerator: ((CountryInfo) -> String)? = null,
    val highlightedTextGenerator: ((CountryInfo) -> String)? = null

){
    companion object{
        private val defaultCpFlagProvider = DefaultFlagProvider(0)
        /**
         * The default primary text is the country's name field.
         */
        private val defaultPrimaryTextGetter: (CountryInfo) -> String = { it.name }
    }
}
