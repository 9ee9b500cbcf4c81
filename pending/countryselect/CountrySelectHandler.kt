/*
 * Forwards a picked country to the picker's callback, and only then dismisses the dialog that
 * offered it.
 */
package countryselect

import android.app.Dialog
import app.geo.CountryInfo

internal class CountrySelectHandler(
    private val listener: CountryPicker,
    private val dialog: Dialog
) : Function1<CountryInfo, Unit> {
    override operator fun invoke(selectedCountry: CountryInfo) {
        listener.callback(selectedCountry)
        dialog.dismiss()
    }
}
