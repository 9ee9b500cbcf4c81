/*
 * Runs when a widget is being placed: it reads the widget id from the launching intent and opens a
 * contact picker. On a successful pick it stores the first chosen contact's id as that widget's
 * data and draws the widget. The result starts as canceled and becomes OK, carrying the widget id,
 * only after the picker returns success.
 */
package com.zenvovo.phoneapp.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.zenvovo.phoneapp.data.repo.AppWidgetRepository
import com.zenvovo.phoneapp.databinding.ContactAppWidgetConfigureBinding
import com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity
import app.ui.callbacks.ContactsHelper
import dagger.hilt.android.AndroidEntryPoint
import app.util.applyEdgeToEdge
import com.zenvovo.phoneapp.data.model.AppWidget
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import ui.base.BaseActivity
import utils.executeOnScope
import widgets.updateWidget
import javax.inject.Inject
import app.viewmodel.AppWidgetViewModel

@AndroidEntryPoint
class ContactAppWidgetConfigureActivity : BaseActivity() {

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var appWidgetRepository: AppWidgetRepository

    private var widgetInjected = false

    /**
     * The flag makes injection happen once, even if inject is called again.
     */
    override fun inject() {
        if (!widgetInjected) {
            widgetInjected = true
            (generatedComponent() as ContactAppWidgetConfigureActivityInjector).injectContactAppWidgetConfigureActivity(this)
        }
    }

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private val viewModel: AppWidgetViewModel by viewModels()

    private lateinit var binding: ContactAppWidgetConfigureBinding

    /**
     * This is a property initializer, so the launcher is registered before the activity starts, as
     * the activity result API requires.
     */
    private val pickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // the picked contact is the widget's (its id kept as the widget's data), then the widget is drawn
                (result.data?.getSerializableExtra("SELECTED_CONTACT") as ArrayList<Contact>?)?.firstOrNull()?.let { contact ->
                    val widgetId = appWidgetId
                    executeOnScope {
                        appWidgetRepository.insert(AppWidget(widgetId, contact.id.toString(), "contact"))
                        updateWidget(applicationContext, AppWidgetManager.getInstance(applicationContext), widgetId,
                            contactsHelper, appWidgetRepository)
                    }
                }
                // OK is reported whenever the picker succeeds, even when no contact could be read
                // from its result.
                setResult(
                    RESULT_OK,
                    Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                )
            }
            finish()
        }

    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.
        setResult(CANCELED_RESULT_CODE)

        binding = ContactAppWidgetConfigureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)

        // Find the widget id from the intent.
        intent.extras?.let { extra ->
            appWidgetId = extra.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // Without a widget ID there is nothing to configure.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Finishing here leaves the canceled result set above.
            finish()
            return
        }

        val newAppWidgetIntent = Intent(this, ContactPickerActivity::class.java)

        // The widget id is not sent to the picker; it stays in this activity for the result
        // callback.
        pickerLauncher.launch(newAppWidgetIntent)
    }

    companion object {
        /**
         * This is the platform's canceled code, which a widget host reads as the placement being
         * abandoned.
         */
        const val CANCELED_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
