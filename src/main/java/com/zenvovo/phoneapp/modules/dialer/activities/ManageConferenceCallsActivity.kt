/*
 * Screen that shows a toolbar titled for managing conference calls and prepares a vertical
 * recycler view; pressing the toolbar's home button closes it.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvovo.phoneapp.R
import app.util.EdgeToEdge
import app.ui.binding.ActivityManageConferenceCallsBinding
import ui.base.BaseActivity

class ManageConferenceCallsActivity : BaseActivity() {
    /**
     * Set in onCreate; reading it before then throws.
     */
    lateinit var binding: ActivityManageConferenceCallsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityManageConferenceCallsBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_manage_conference_calls,
                null,
                false
            )
        )
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(binding.root, true)

        setupToolbar(binding.toolbar, getString(R.string.manage_conf_calls))

        // Rows are laid out in a single vertical list.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        ArrayList<Any>()
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
        }
        // Home closes the activity, yet the item is still passed to the superclass, whose return
        // value is used.
        return super.onOptionsItemSelected(item)
    }
}
