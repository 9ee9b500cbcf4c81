package com.zenvovo.phoneapp.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import app.ui.fragment.AnalyticsEvent
import app.ui.listeners.InjectableBaseActivity
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R
import utils.ViewUtils

/**
 * Help & feedback (the overflow's "Help & feedback", the settings' "Contact support", the feedback sheet's "give
 * feedback"): the user types the message, and send opens the e-mail app (ACTION_SENDTO) addressed to support with
 * it. An empty message is refused.
 */
class ContactSupport : InjectableBaseActivity() {

    private lateinit var message: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_support)
        setupToolbar(findViewById(R.id.toolbar), getString(R.string.help_and_feedback))
        message = findViewById(R.id.message)
        findViewById<MaterialButton>(R.id.send).setOnClickListener { sendEmail() }
    }

    private fun sendEmail() {
        val text = message.text.toString().trim()
        if (text.isEmpty()) {
            message.error = getString(R.string.type_your_message)
            return
        }
        ViewUtils.logEvent(AnalyticsEvent("CONTACT_SUPPORT_SENT", 1))
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.support_subject))
            .putExtra(Intent.EXTRA_TEXT, text)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ViewUtils.showToast(this, getString(R.string.no_app_cound))
        }
    }
}
