/*
 * Returns ViewModelStoreAccess.fromActivity for the held fragment, with a label reading
 * requireActivity().viewModelStore, evaluated on each invoke; NotesFragment passes it to y0_2.f
 * alongside the extras and factory providers.
 */
package com.zenvovo.phoneapp.ui.fragments;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import viewmodel.ViewModelStoreAccess;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_viewModels;

    @Override
    public final Object invoke() {
        return ViewModelStoreAccess.fromActivity(this.$this_viewModels, "requireActivity().viewModelStore");
    }

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }
}
