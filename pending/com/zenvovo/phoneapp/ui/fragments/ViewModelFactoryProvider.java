/*
 * Returns v_2.c called with the held fragment and a label reading
 * requireActivity().defaultViewModelProviderFactory, computed anew on each invoke; NotesFragment
 * passes it to y0_2.f when building its view model lazy.
 */
package com.zenvovo.phoneapp.ui.fragments;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.v_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    @Override
    public final Object invoke() {
        return v_2.c(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
    }

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }
}
