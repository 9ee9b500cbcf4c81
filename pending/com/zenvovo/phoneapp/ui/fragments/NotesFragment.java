/*
 * Shows the note list and reacts to the DialerViewModel's multi-select flag. onViewCreated binds
 * the views and sets up the placeholder and the selection toolbar. It then observes two LiveData
 * sources with the view lifecycle: the multi-select flag, which toggles the fab, the app bar and
 * the adapter's selection state, and the repository's notes. NotesListHandler adds date headers to
 * those notes and submits them to the lazily built NotesAdapter. onResume shows the permission
 * card while PermissionHelper reports no permission, and a first-run sheet is shown once, guarded
 * by a preference flag.
 */
package com.zenvovo.phoneapp.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.NotesAdapter;

import base.BaseFragment;

import clicks.ClickDispatcher;
import clicks.ClickForwarder;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.viewmodel.DialerViewModel;

import databinding.FragmentNotesBinding;
import databinding.PlaceholderLayoutBinding;
import databinding.ToolbarLayoutBinding;

import dates.DateFormatter;

import app.ui.sheets.IntroducingNotesSheet;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import listeners.SharedClickListener;

import menus.MenuItemClickHandler;

import models.Note;

import permissions.PermissionHelper;

import reporting.ErrorLogger;

import utils.AppSettings;
import utils.ViewUtils;

public final class NotesFragment extends BaseFragment {

    /**
     * Assigned in onViewCreated; onResume, both observers and NotesListHandler dereference it, so
     * they rely on onViewCreated having run first.
     */
    public FragmentNotesBinding binding;
    /**
     * Must be non-null by onViewCreated, which reads and writes the onboarding flag through its
     * inner SharedPreferences.
     */
    public AppSettings settings;
    /**
     * Resolved lazily through y0_2.f from the DialerViewModel class and three providers;
     * CreationExtrasProvider reads the host activity's default creation extras, so the first
     * getModel call needs an attached fragment.
     */
    public final x0_2 viewModelLazy = y0_2.f(this, Reflection.getOrCreateKotlinClass(DialerViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Built on the first getAdapter call without synchronization (LazyThreadSafetyMode.NONE);
     * AdapterFactory calls requireContext, so that first call must happen while the fragment is
     * attached.
     */
    public final Lazy adapterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AdapterFactory());

    public NotesFragment() {
        super(R.layout.fragment_notes);
    }

    public final DialerViewModel getModel() {
        return (DialerViewModel) viewModelLazy.getValue();
    }

    public final NotesAdapter getAdapter() {
        return (NotesAdapter) adapterLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bind the layout's views, failing on the first missing one
        FragmentNotesBinding notesBinding = null;
        // missingId always holds the id being searched, so the exception names the first absent
        // view; for example, if permissionCard is missing the message names R.id.permissionCard
        // and placeholder and tl are never looked up.
        int missingId = R.id.addNewNote;
        FloatingActionButton addNewNoteView = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.addNewNote);
        if (addNewNoteView != null) {
            missingId = R.id.allowNow;
            TextView allowNowView = (TextView) ViewBindings.findChildViewById(view, R.id.allowNow);
            if (allowNowView != null) {
                missingId = R.id.list;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
                if (listView != null) {
                    missingId = R.id.permissionCard;
                    MaterialCardView permissionCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.permissionCard);
                    if (permissionCardView != null) {
                        missingId = R.id.placeholder;
                        View placeholderView = ViewBindings.findChildViewById(view, R.id.placeholder);
                        if (placeholderView != null) {
                            PlaceholderLayoutBinding placeholderBinding = PlaceholderLayoutBinding.bind(placeholderView);
                            missingId = R.id.tl;
                            View tlView = ViewBindings.findChildViewById(view, R.id.tl);
                            if (tlView != null) {
                                ToolbarLayoutBinding tlBinding = ToolbarLayoutBinding.bind(tlView);
                                // The root view is cast to LinearLayout, so the fragment_notes
                                // layout root must be one or this line throws ClassCastException.
                                notesBinding = new FragmentNotesBinding((LinearLayout) view, addNewNoteView, allowNowView, listView, permissionCardView, placeholderBinding, tlBinding);
                            }
                        }
                    }
                }
            }
        }
        if (notesBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = notesBinding;

        PlaceholderLayoutBinding placeholder = binding.placeholder;

        placeholder.plTitle.setText(getString(R.string.no_notes_or_reminder));
        binding.placeholder.plDescription.setText(getString(R.string.notes_tab_description));
        Glide.with(this)
                .load(R.drawable.note_list_pana)
                .into(binding.placeholder.plImage);

        // Only the title, description and image of the shared placeholder are used on this screen.
        ViewUtils.hide(placeholder.plActionBtn);

        Toolbar tl = binding.tl.toolbar;
        tl.getMenu().clear(); // Avoid duplicate menu inflation
        tl.inflateMenu(R.menu.multi_select_notes);
        tl.setOnMenuItemClickListener(new MenuItemClickHandler(this));
        tl.setNavigationIcon(R.drawable.ic_close_outline);
        tl.setNavigationOnClickListener(new SharedClickListener(this, 10));

        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed.
        // For true the fab hides, the app bar shows and the selection is kept; for false the fab
        // shows, the app bar hides and selectedItems is emptied before the adapter redraws.
        getModel().multiSelectMode.observe(getViewLifecycleOwner(), new ObserverWrapper(selectionMode -> {
            boolean isMultiSelect = (Boolean) selectionMode;
            // Hide the fab while multi-select is active.
            FloatingActionButton addNewNote = binding.addNewNote;
            Intrinsics.checkNotNullExpressionValue(addNewNote, "binding.addNewNote");
            ViewUtils.setVisible(addNewNote, !isMultiSelect);

            // Hide the appbar if selection mode is not enabled.
            AppBarLayout topLevelAppBar = binding.tl.appt;
            Intrinsics.checkNotNullExpressionValue(topLevelAppBar, "binding.tl.appt");
            ViewUtils.setVisible(topLevelAppBar, isMultiSelect);
            NotesAdapter adapter = getAdapter();
            if (!isMultiSelect) {
                adapter.selectedItems.clear();
            }
            adapter.multiSelect = isMultiSelect;
            // A full refresh is used because the flag and the selection apply to every row, not to
            // one position.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }));


        FragmentNotesBinding binding = this.binding;

        binding.allowNow.setOnClickListener(new ClickDispatcher(this, 7));

        requireContext();
        // Orientation 1 is RecyclerView.VERTICAL, and false keeps the list in normal, non-reversed
        // order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 1, false);


        RecyclerView recyclerView = binding.list;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
        binding.addNewNote.setOnClickListener(new ClickForwarder(this, 8));

        // Each emission of the full notes list replaces the adapter's contents via
        // NotesListHandler and updates the placeholder.
        getModel().notesRepository.getAllNotes().observe(getViewLifecycleOwner(), new ObserverWrapper(new NotesListHandler())); // Get all the notes

        // Init onboarding
        if (!settings.inner.getBoolean("intro_notes_showm", false)) {
            SharedPreferences.Editor editor = settings.inner.edit();
            editor.putBoolean("intro_notes_showm", true);
            editor.apply();
            editor.apply();
            new IntroducingNotesSheet().show(getChildFragmentManager(), "introducing_notes");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getModel().multiSelectMode.i(false);
    }

    @Override
    public void onResume() {
        // Rechecked on every resume, so the card hides after the permission is granted elsewhere
        // and the user returns; binding is already set because onViewCreated precedes onResume.
        MaterialCardView permissionCard = binding.permissionCard;
        Intrinsics.checkNotNullExpressionValue(permissionCard, "binding.permissionCard");
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ViewUtils.setVisible(permissionCard, !PermissionHelper.hasPermission(context));
        super.onResume();
    }

    /**
     * Run once by adapterLazy; both click callbacks are constructed with this fragment and handed
     * to the new NotesAdapter along with the fragment's context.
     */
    final class AdapterFactory extends Lambda implements Function0 {
        AdapterFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            NoteClickCallback clickCallback = new NoteClickCallback(NotesFragment.this);
            NoteLongClickCallback longClickCallback = new NoteLongClickCallback(NotesFragment.this);
            return new NotesAdapter(context, clickCallback, longClickCallback);
        }
    }

    final class NotesListHandler extends Lambda implements Function1 {
        NotesListHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            List allNotes = (List) obj;
            NotesAdapter adapter = getAdapter();
            Intrinsics.checkNotNullExpressionValue(allNotes, "allNotes");
            List items;
            try {
                // Insert a date header whenever the formatted date changes
                ArrayList withHeaders = new ArrayList<>();
                items = withHeaders;
                // An empty lastDate forces a header before the first Note; afterwards a header is
                // added only when the formatted date changes. Notes formatted as Mon, Mon, Tue
                // yield [Mon, n1, n2, Tue, n3].
                String lastDate = "";
                for (Object item : allNotes) {
                    if (item instanceof Note) {
                        long timestamp = ((Note) item).timestamp;
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        String recyclerDateFormat = DateFormatter.recyclerDateFormat(timestamp, requireContext);
                        if (lastDate.length() == 0 || !Intrinsics.areEqual(recyclerDateFormat, lastDate)) {
                            withHeaders.add(recyclerDateFormat);
                            lastDate = recyclerDateFormat;
                        }
                    }
                    // Every item is added after any header, but items that are not Note never add
                    // a header or change lastDate.
                    withHeaders.add(item);
                }
            } catch (Exception e10) {
                e10.printStackTrace();
                ErrorLogger.log(e10);
                items = allNotes;
            }

            adapter.submitList(items);

            // Taken from the raw list, so the placeholder shows exactly when there are no items,
            // whichever path produced the submitted list.
            boolean isPlaceholderVisible = allNotes.isEmpty();

            ScrollView root = NotesFragment.this.binding.placeholder.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "binding.placeholder.root");
            ViewUtils.setVisible(root, isPlaceholderVisible);
            return Unit.INSTANCE;
        }
    }
}
