package com.zenvovo.phoneapp.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zenvovo.phoneapp.data.repo.AppWidgetRepository
import com.zenvovo.phoneapp.databinding.ContactAppWidgetConfigureBinding
import com.zenvovo.phoneapp.ui.activities.pickers.ContactPickerActivity
import app.ui.callbacks.ContactsHelper
import dagger.hilt.android.AndroidEntryPoint
import insets.applyWindowInsetsPadding
import javax.inject.Inject
import app.viewmodel.AppWidgetViewModel

@AndroidEntryPoint
class ContactAppWidgetConfigureActivity : AppCompatActivity() {

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var appWidgetRepository: AppWidgetRepository

    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private val viewModel: AppWidgetViewModel by viewModels()

    private lateinit var binding: ContactAppWidgetConfigureBinding

    private val pickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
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
        binding.root.applyWindowInsetsPadding(true)

        // Find the widget id from the intent.
        intent.extras?.let { extra ->
            appWidgetId = extra.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }

        // Without a widget ID there is nothing to configure.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        val newAppWidgetIntent = Intent(this, ContactPickerActivity::class.java)

        pickerLauncher.launch(newAppWidgetIntent)
    }

    companion object {
        const val CANCELED_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
