/*
 * Inflates the filter dialog layout and wraps it in a FilterContactSourcesBinding;
 * ContactFilterController uses this as its lazy initializer.
 */
package app.filter

import android.app.Activity
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterContactSourcesBinding
import com.zenvovo.phoneapp.R

class FilterDialogViewFactory(private val activity: Activity) : Function0<FilterContactSourcesBinding> {
    override fun invoke(): FilterContactSourcesBinding {
        val view = activity.layoutInflater.inflate(R.layout.dialog_filter_contact_sources, null, false)
        // i holds the id looked up last, so when a lookup returns null the exception names that
        // missing view. The root must be a LinearLayout.
        var i = R.id.contactsWithNumber
        view.findViewById<CheckBox>(R.id.contactsWithNumber)?.let { box ->
            i = R.id.filter_contact_sources_list
            view.findViewById<RecyclerView>(R.id.filter_contact_sources_list)?.let { list ->
                return FilterContactSourcesBinding(view as LinearLayout, box, list, view)
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }
}
