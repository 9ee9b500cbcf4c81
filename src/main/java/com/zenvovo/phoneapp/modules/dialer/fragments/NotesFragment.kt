/*
 * Lists notes from notesDao, renewing recurring ones and grouping them with NotesListGenerator,
 * and supports multi-select through a toolbar menu for archive and delete. The activity-scoped
 * loading LiveData doubles as the selection flag: a long press sets it, its observer writes the
 * selected count into the toolbar title, and onStop clears it. A permission card appears whenever
 * exact alarms can't be scheduled, checked on each resume, and an intro sheet is shown once per
 * stored preference flag. settings must be assigned before onViewCreated.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dialer.BaseNotesFragment
import app.aftercall2.OpenNotesContextAction
import app.dialer.viewmodel.DialerViewModel
import app.ui.adapter.NotesAdapter
import databinding.IssueItemBinding
import com.zenvovo.phoneapp.data.model.notes.JoltNotes
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity
import android.content.Intent
import android.os.Parcelable
import android.widget.TextView
import app.ui.binding.NotesFragmentBinding
import app.ui.sheets.IntroducingNotesSheet
import app.util.EdgeToEdge
import utils.ViewUtils
import utils.areAnimationsEnabled
import utils.canScheduleExactAlarms2
import utils.beGone
import utils.beVisibleIf
import kotlinx.coroutines.launch

class NotesFragment : BaseNotesFragment(R.layout.fragment_notes, true) {

    /**
     * The tap callback opens NotesActivity in update mode and ignores items that aren't JoltNotes;
     * the long-press callback enters selection mode, toggles that position, rebinds every row and
     * raises the loading flag.
     */
    private val adapter: NotesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // the NotesFragment branch of the lambda group app.dialer.actions.DialerSupplier (kind 1): a tap opens the
        // note, a long press starts the selection (the branches of UiActionHandler kind 2 and ClickDispatcher kind 2)
        NotesAdapter(requireContext(), { item ->
            if (item is JoltNotes) {
                val intent = Intent(requireContext(), NotesActivity::class.java)
                intent.putExtra("EXISTING_NOTE", item as Parcelable)
                intent.putExtra("NOTE_ACTION", "NOTE_UPDATE")
                startActivity(intent)
            }
        }, { position ->
            adapter.selectionMode = true
            adapter.toggleSelection(position)
            adapter.notifyDataSetChanged()
            // postValue is asynchronous, so the title changes on a later pass of the main loop.
            viewModel.loading.postValue(true)
        })
    }
    private lateinit var binding: NotesFragmentBinding
    private val viewModel: DialerViewModel by activityViewModels()
    lateinit var settings: JoltPreference

    override fun onStop() {
        super.onStop()
        // The ViewModel is shared with the activity, so this false also reaches any other fragment
        // observing loading.
        viewModel.loading.postValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = NotesFragmentBinding.bind(view)
        // Missing arguments count as false, so edge-to-edge is applied unless the flag says this
        // runs inside the notes activity.
        val isNestedActivity = arguments?.getBoolean("arg_is_notes_activity", false) ?: false
        if (!isNestedActivity)
            EdgeToEdge.applyEdgeToEdge(binding.toolbarBinding.toolbar)


        binding.placeholder.apply {
            titleText.text = getString(R.string.no_notes_or_reminder)
            messageText.text = getString(R.string.notes_tab_description)
            Glide.with(this@NotesFragment).load(R.drawable.note_list_pana).into(logoImage)
            actionButton.beGone()
        }


        binding.toolbarBinding.toolbar.apply {
            menu.clear()
            inflateMenu(R.menu.multi_select_notes)
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_share_single -> {

                    }
                    R.id.action_archive_multi -> {
                        adapter.selectedNotes()
                            .forEach { note ->
                                viewModel.toggleNoteArchive(note.id, true)
                            }
                        // Only the selection set is cleared; selectionMode stays on and no rebind
                        // is requested here.
                        adapter.selectedItems.clear()
                        ViewUtils.showToast(
                            requireContext().applicationContext, getString(R.string.archived)
                        )
                    }
                    R.id.action_delete_multi -> {
                        viewModel.queueNoteDeletion(activity, adapter.selectedNotes())
                    }
                }
                // Returning true marks every menu click as handled, including ids not matched
                // above.
                true
            }
            setNavigationIcon(R.drawable.ic_close_outline)
            setNavigationOnClickListener {
                // Inside DialerActivityv2 the listener resets the dialer UI; any other host
                // activity is finished.
                if (activity is DialerActivityv2) {
                    onFragmentActionListener?.changeFragment(
                        DialerActions.RESET_UI
                    )
                }
                else
                    requireActivity().finish()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            binding.toolbarBinding.toolbar.title =
                when {
                    // For example, three selected notes give the title "3 selected".
                    it -> "${adapter.getSelectedCount()} selected"
                    else -> getString(R.string.notes)
                }
        }
        // a tap in selection mode changes the count as well
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                // Re-setting true reruns the title observer, so the count follows each toggle;
                // setValue requires the main thread.
                if (adapter.selectionMode) viewModel.loading.value = true
            }
        })


        binding.permissionCard.apply {
            val fixBtn = issueFixButton
            val issue = (issueCard as IssueItemBinding)
            issue.title.setText(R.string.permission_required)
            issue.message.setText(R.string.alarm_jolt_permission_desc)
            issue.icon.setImageResource(R.drawable.alarm_fill)
            (issueCount as TextView).setText(R.string.one_issue_found)
            fixBtn.setText(R.string.allow_now)
            // One action object serves both the card and its button.
            val context = OpenNotesContextAction(this@NotesFragment)
            issue.root.setOnClickListener {
                context.invoke()
            }
            fixBtn.setOnClickListener {
                context.invoke()
            }
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            if (areAnimationsEnabled(requireContext()))
                scheduleLayoutAnimation()
                // The if covers only the animation, so the adapter is always attached;
                // this@NotesFragment is needed because inside apply, adapter means the
                // RecyclerView's own property.
                adapter = this@NotesFragment.adapter

        }
        binding.addNewNote.setOnClickListener {
            viewModel.onNoteDeleted()
            showCreateSheet()
        }

        // Observe Data
        viewModel.notesDao.notesTracker.observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                val renewed = viewModel.checkAndRenewRecurringNotes(requireContext().applicationContext,list)
                adapter.submitList(NotesListGenerator.generate(requireContext(), renewed))
                // The placeholder follows the renewed notes, not the generated list passed to the
                // adapter.
                binding.placeholder.root.beVisibleIf(renewed.isEmpty())
            }
        }
        // The flag is written before the sheet is shown, so the sheet appears again only if the
        // preference is cleared.
        if (!settings.inner.getBoolean("intro_notes_showm", false)) {
            settings.inner.edit {
                putBoolean("intro_notes_showm", true)
                apply()
            }
            IntroducingNotesSheet().show(childFragmentManager, "introducing_notes")
        }

    }

    /**
     * Rechecked on every resume, so the card hides once exact alarms become allowed while the
     * screen was away; binding is already set here because onViewCreated runs first.
     */
    override fun onResume() {
        // Check the exact alarm permission
        val canSchedule = requireContext().canScheduleExactAlarms2()

        binding.permissionCard.root.beVisibleIf(!canSchedule)
        super.onResume()
    }


}
