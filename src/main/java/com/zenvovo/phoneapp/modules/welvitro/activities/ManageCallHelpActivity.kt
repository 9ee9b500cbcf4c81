/*
 * Shows a help screen for call management. onCreate inflates the layout and binds its list and
 * toolbar views by hand, throwing an exception that names the first view id it cannot find. Once
 * both views are bound, it makes the toolbar the action bar with an up arrow, builds six
 * question-and-answer cells from string resources and passes them to a vertical list through
 * HelpAdapter. onOptionsItemSelected closes the screen when the up arrow is pressed.
 */
package com.zenvovo.phoneapp.modules.welvitro.activities

import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.HelpCell
import app.util.EdgeToEdge
import app.ui.binding.ManageCallHelpBinding
import app.ui.binding.ToolbarBinding3
import nm.HelpAdapter
import ui.base.BaseActivity

class ManageCallHelpActivity : BaseActivity() {

    /**
     * Assigned only after both views are found, so reading it before onCreate finishes binding
     * throws for an uninitialized lateinit property.
     */
    lateinit var binding: ManageCallHelpBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a null parent and attachToRoot false, inflate returns the layout root itself, which
        // is later cast to LinearLayout and set as the content view.
        val view = layoutInflater.inflate(R.layout.activity_manage_call_help, null, false)
        // Views are bound by hand; the id of the first missing one is reported below
        var missingId = R.id.helpList
        val helpListView = ViewBindings.findChildViewById(view, R.id.helpList) as RecyclerView?
        if (helpListView != null) {
            // missingId is updated before each lookup, so if only the toolbar is absent the error
            // message names tl rather than helpList.
            missingId = R.id.tl
            val toolbarView = ViewBindings.findChildViewById<android.view.View>(view, R.id.tl)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding3.bind(toolbarView)
                val layout = view as LinearLayout
                binding = ManageCallHelpBinding(layout, helpListView, toolbarBinding)
                setContentView(layout)
                EdgeToEdge.applyEdgeToEdge(binding.root, true)
                binding.toolbarBinding.toolbar.title = getString(R.string.help)
                setSupportActionBar(binding.toolbarBinding.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)

                // The adds below set the list order, so question 1 is at the top and question 6 is
                // at the bottom.
                val helpList = mutableListOf<HelpCell>()

                val question1 = HelpCell().apply {
                    title = getString(R.string.help_q1)
                    description = getString(R.string.help_a1)
                }
                helpList.add(question1)
                val question2 = HelpCell().apply {
                    title = getString(R.string.help_q2)
                    description = getString(R.string.help_a2)
                }
                helpList.add(question2)
                val question3 = HelpCell().apply {
                    title = getString(R.string.help_q3)
                    description = getString(R.string.help_a3)
                }
                helpList.add(question3)
                val question4 = HelpCell().apply {
                    title = getString(R.string.help_q4)
                    description = getString(R.string.help_a4)
                }
                helpList.add(question4)
                val question5 = HelpCell().apply {
                    title = getString(R.string.help_q5)
                    description = getString(R.string.help_a5)
                }
                helpList.add(question5)
                val question6 = HelpCell().apply {
                    title = getString(R.string.help_q6)
                    description = getString(R.string.help_a6)
                }
                helpList.add(question6)
                binding.helpList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                val adapter = HelpAdapter(helpList, this, this)
                binding.helpList.adapter = adapter
                // Returning here skips the throw below, which is reached only when one of the two
                // views is missing.
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // home is the item id sent by the up arrow that was enabled in onCreate.
            android.R.id.home -> this.finish()
        }
        // The superclass result is returned for every item, including home, so this method never
        // reports the item as handled by itself.
        return super.onOptionsItemSelected(item)
    }

}
