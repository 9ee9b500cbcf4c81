/*
 * Manages the app language: builds the list of selectable locales, reads the saved choice, and
 * applies a locale to the process default, app resources and AppCompat. The choice is stored as a
 * language code under "JOLT_LOCALE". applyLocale writes it and savedLocale reads it back.
 */
package app.backup2

import utils.ViewUtils

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.di.BaseApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import java.util.ArrayList
import java.util.Locale

class LocaleManager(private val context: BaseApplication, private val preferences: JoltPreference) {

    /**
     * English is not in supportedLanguages, but selectableLocales always places it first.
     */
    val fallbackLocale: Locale = Locale("en")
    val supportedLanguages: List<String> = listOf(
        "ar",
        "bn",
        "es",
        "fr",
        "hi",
        "kn",
        "ml",
        "mr",
        "or",
        "pt",
        "ru",
        "ta",
        "te",
        "de",
        "it",
        "tr"
    )

    /**
     * Maps each language to the country used by CountryFirstComparator, and several Indian
     * languages share "IN".
     */
    val localeMap = mapOf(
        fallbackLocale.language to "US",
        "ar" to "SA",
        "bn" to "BD",
        "es" to "ES",
        "fr" to "FR",
        "hi" to "IN",
        "kn" to "IN",
        "ml" to "IN",
        "mr" to "IN",
        "or" to "IN",
        "pt" to "PT",
        "ru" to "RU",
        "ta" to "IN",
        "te" to "IN",
        "de" to "DE",
        "it" to "IT",
        "tr" to "TR",
    )

    /**
     * This is recomputed on each access. With device country "IN", the stable sort yields hi, kn,
     * ml, mr, or, ta, te in list order, then the rest, all after English.
     */
    val selectableLocales: ArrayList<Locale>
        get() {
            val currentCountry = Locale.getDefault().country
            val arr = supportedLanguages
                .sortedWith(CountryFirstComparator(this, currentCountry))

            val list = ArrayList<Locale>()

            list.add(fallbackLocale)
            list.addAll(arr.map { l -> Locale(l) })

            return list
        }

    val savedLocale: Locale
        get() {
            var sharedLang: String? = null
            // An empty stored string counts as unset.
            if (preferences.inner.getString("JOLT_LOCALE", null).isNullOrEmpty().not()) {
                sharedLang = preferences.inner.getString("JOLT_LOCALE", null)
            }

            // A saved language is used even if it is unsupported. Otherwise the device locale,
            // country included, is used when its language is supported, else English.
            return if (sharedLang != null) {
                Locale(sharedLang)
            } else {
                val v = Locale.getDefault()
                return if (supportedLanguages.contains(v.language)) {
                    Locale.getDefault()
                } else {
                    this.fallbackLocale
                }
            }
        }

    fun applyLocale(locale: Locale, skipPersist: Boolean) {
        try {
            Locale.setDefault(locale)

            val res = context.resources
            val config = res.configuration
            config.locale = locale
            config.setLayoutDirection(locale)
            res.updateConfiguration(config, res.displayMetrics)
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))

            // With skipPersist true, only the in-process locale and configuration change, and
            // nothing is saved or broadcast.
            if (!skipPersist) {
                // commit writes synchronously, so the value is stored before listeners react to
                // the broadcast.
                preferences.inner.edit().putString("JOLT_LOCALE", locale.language).commit()

                val updateConfigurationIntent = Intent("CONFIGURATION_UPDATED")
                updateConfigurationIntent.putExtra(
                    "CU_TYPE",
                    "CU_THEME"
                )

                ViewUtils.localBroadcastManager(preferences.context).sendBroadcast(updateConfigurationIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The nested try keeps a failure in reporting from escaping applyLocale.
            try {
                FirebaseCrashlytics.getInstance().recordException(e)
            } catch (_: Exception) {
            }
        }
    }

}
