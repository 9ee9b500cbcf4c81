/*
 * Shows the blocked-numbers screen. onCreate inflates the layout, sets up a vertical list and asks
 * the DialerViewModel to start loading blocked-number history. It then passes the ViewModel's
 * contactResults to a BlockedListObserver built with this activity. The adapter reports unblock
 * requests through onUnblock, which asks the user to confirm first. On confirmation it passes the
 * name, number and adapter position to the adapter's unblockNumber.
 */
package biz.obretia.callingtunes.modules.dialer.activities

import app.adapters.BlockedNumbersAdapter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseActivity
import com.zenvovo.phoneapp.R
import databinding.ActivityBlockedBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.calls.ui.BlockedListObserver
import app.util.applyEdgeToEdge
import app.dialer.viewmodel.DialerViewModel

class BlockedActivity : BaseActivity(), BlockedNumbersAdapter.BlockedNumberActionListener {
    lateinit var binding: ActivityBlockedBinding

    /**
     * Adapter that receives confirmed unblock requests; the confirm handler skips the call while
     * this is null.
     */
    var blockedNumbers: BlockedNumbersAdapter? = null

    val viewModel by viewModels<DialerViewModel>()

    /** Called when the activity is first created. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBlockedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, isExpressive = true)
        setupToolbar(binding.tl.toolbar, getString(R.string.blocked_numbers))

        binding.list.apply {
            layoutManager = LinearLayoutManager(this@BlockedActivity, RecyclerView.VERTICAL, false)
        }

        // Starts the load; results arrive asynchronously through the contactResults observer
        // registered next, which is tied to this activity's lifecycle.
        viewModel.launchBlockedNumberHistory()

        viewModel.contactResults.observe(this, BlockedListObserver(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen; the item is still passed on to super
            // afterwards.
            android.R.id.home -> finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onUnblock(event: BlockedNumbersAdapter.BlockedNumberEvent.UnblockRequested) {
        // Create alert dialog builder instance
        val alertDialogBuilder = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded).apply {
            // Back presses and outside touches cannot dismiss the dialog, so only Yes or No close
            // it.
            setCancelable(false)
            setTitle(getString(R.string.unblock_hint, event.name))
            setMessage(R.string.unblock_contact_desc)
            // The adapter position is passed along so the adapter can act on the row that raised
            // the request.
            setPositiveButton(R.string.yes) { _, _ ->
                // Invoke unblock function
                blockedNumbers?.unblockNumber(
                    "Unblocking ${event.name}",
                    event.phoneNumberString,
                    event.adapterPosition
                )
            }
            setNegativeButton(R.string.no) { dialogInterface, _ ->
                // Cancel dialog
                dialogInterface.cancel()
            }
        }

        alertDialogBuilder.create().show()
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
