package com.zenvovo.phoneapp.modules.dialer.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialer.listeners.LazyDependencyFactory
import app.dialer.viewmodel.DialerViewModel
import app.ui.adapter.NotesAdapter
import com.zenvovo.phoneapp.R
import databinding.FragmentNotesSearchBinding
import utils.ViewUtils
import utils.applyInsets

// Searches the saved notes and reminders (DhunDb's notes through DialerViewModel.searchNotes, i.e. the notes
// DAO's search query) as the user types; an empty query shows nothing. A found note opens in NotesActivity.
// Destination `searchNotesFragment` of the main screen; NotesActivity shows it too (argument "arg_is_notes_activity").
class NotesSearchFragment : Fragment(R.layout.fragment_notes_search) {
    lateinit var binding: FragmentNotesSearchBinding

    val viewModel: DialerViewModel by activityViewModels()

    // The notes list adapter; a click opens the note (ActionCallback), long press does nothing here
    val adapterLazy = lazy(LazyDependencyFactory(this, 1))
    internal val adapter: NotesAdapter
        get() = adapterLazy.value as NotesAdapter

    val isInNotesActivity: Boolean
        get() = arguments?.getBoolean("arg_is_notes_activity", false) ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNotesSearchBinding.bind(view)
        view.applyInsets(top = false)

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        viewModel.notesSearchResults.observe(viewLifecycleOwner) { results ->
            adapter.submitList(results?.filterNotNull() ?: emptyList())
        }

        val searchBox = binding.searchToolbar.searchBox
        searchBox.setHint(R.string.search_notes_or_reminder)
        binding.searchToolbar.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.arrow_back_fill)
        binding.searchToolbar.toolbar.setNavigationOnClickListener {
            ViewUtils.hideKeyboard(searchBox)
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s?.toString()?.trim().orEmpty()
                viewModel.searchNotes(query)
                ViewUtils.showIf(binding.searchToolbar.closeButton, query.isNotEmpty())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // the clear button empties the query (and so the results)
        binding.searchToolbar.closeButton.setOnClickListener { binding.searchToolbar.searchBox.text = null }

        viewModel.searchNotes(searchBox.text?.toString()?.trim().orEmpty())
        searchBox.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
            ?.showSoftInput(searchBox, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onPause() {
        super.onPause()
        view?.let { ViewUtils.hideKeyboard(it) }
    }
}
