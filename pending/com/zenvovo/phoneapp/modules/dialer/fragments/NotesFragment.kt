package com.zenvovo.phoneapp.modules.dialer.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dialer.BaseNotesFragment
import app.aftercall2.OpenNotesContextAction
import app.dialer.actions.DialerSupplier
import app.dialer.viewmodel.DialerViewModel
import app.ui.adapter.NotesAdapter
import databinding.IssueItemBinding
import app.ui.binding.NotesFragmentBinding
import app.ui.sheets.IntroducingNotesSheet
import app.util.EdgeToEdge
import util.areAnimationsEnabled
import util.canScheduleExactAlarms2
import views.beGone
import views.beVisibleIf
import kotlinx.coroutines.launch

class NotesFragment : BaseNotesFragment(R.layout.fragment_notes, true) {

    private val adapter: NotesAdapter by lazy(LazyThreadSafetyMode.NONE, DialerSupplier(this))
    private lateinit var binding: NotesFragmentBinding
    private val viewModel: DialerViewModel by activityViewModels()
    lateinit var settings: JoltPreference

    override fun onStop() {
        super.onStop()
        viewModel.loading.postValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = NotesFragmentBinding.bind(view)
        val isNestedActivity = arguments?.getBoolean("arg_is_notes_activity", false) ?: false
        if (!isNestedActivity)
            EdgeToEdge.applyTo(binding.toolbarBinding.toolbar)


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
                        adapter.groupList.currentList
                            .forEach { note ->
                                viewModel.toggleNoteArchive(note.id, true)
                            }
                        adapter.selectedIds.clear()
                        NotificationOperator.showToast(
                            requireContext().applicationContext, R.string.archived
                        )
                    }
                    R.id.action_delete_multi -> {
                        viewModel.queueNoteDeletion(activity, adapter.selectedIds)
                    }
                }
                true
            }
            setNavigationIcon(R.drawable.ic_close_outline)
            setNavigationOnClickListener {
                if (context is MainActivity) {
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
                    it -> "1 selected"
                    else -> getString(R.string.notes)
                }
        }


        binding.permissionCard.apply {
            val fixBtn = issueFixButton
            val issue = (issueCard as IssueItemBinding)
            issue.title.setText(R.string.permission_required)
            issue.description.setText(R.string.alarm_jolt_permission_desc)
            issue.icon.setImageResource(R.drawable.alarm_fill)
            issueCount.setText(R.string.one_issue_found)
            fixBtn.setText(R.string.allow_now)
            val context = OpenNotesContextAction(this@NotesFragment)
            issue.root.setOnClickListener {
                context.invoke(it)
            }
            fixBtn.setOnClickListener {
                context.invoke(it)
            }
        }
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            if (areAnimationsEnabled(requireContext()))
                scheduleLayoutAnimation()
                adapter = this@NotesFragment.adapter

        }
        binding.addNewNote.setOnClickListener {
            viewModel.onNoteDeleted()
            showCreateSheet()
        }

        // Observe Data
        viewModel.notesDao.getAllNotes().observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                val renewed = viewModel.checkAndRenewRecurringNotes(requireContext().applicationContext,list)
                NotesListGenerator.observe(this@NotesFragment) {
                    adapter.submitList(it)
                }
            }
        }
        if (!settings.inner.getBoolean("intro_notes_showm", false)) {
            settings.inner.edit {
                putBoolean("intro_notes_showm", true)
                apply()
            }
            IntroducingNotesSheet().show(childFragmentManager, "introducing_notes")
        }

    }

    override fun onResume() {
        // Check the exact alarm permission
        val canSchedule = canScheduleExactAlarms2(requireContext())

        binding.permissionCard.issuesLayout.beVisibleIf(!canSchedule)
        super.onResume()
    }


}
