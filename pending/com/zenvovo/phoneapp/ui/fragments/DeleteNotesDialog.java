/*
 * Fills an alert dialog builder that asks to delete the notes selected in a NotesFragment. It sets
 * the title and formats a text with the adapter's selected count into builder.a.f. It registers a
 * delete action that runs DeleteSelectedNotesCallback for the same fragment, and passes a cancel
 * label and NoOpClickHandler to h0_2.e.
 */
package com.zenvovo.phoneapp.ui.fragments;

import androidx.fragment.app.h0_2;

import com.zenvovo.phoneapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.DialogClickListener;
import unnamed.NoOpClickHandler;

public final class DeleteNotesDialog extends Lambda implements Function1 {
    public final NotesFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        qd.b_2 builder = (qd.b_2) obj;
        Intrinsics.checkNotNullParameter(builder, "$this$alertDialog");
        builder.setTitle(builder.getContext().getString(R.string.delete_note));
        // The count is read when invoke runs, so the text matches the selection at the moment the
        // dialog is built.
        String string = builder.getContext().getString(R.string.delete_note_permanent_multiple, this.fragment.getAdapter().getSelectedCount());
        builder.a.f = string;
        String string2 = this.fragment.getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete)");
        builder.l(string2, new DialogClickListener(new DeleteSelectedNotesCallback(this.fragment)));
        String string3 = this.fragment.getString(R.string.lbl_cancel);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.lbl_cancel)");
        NoOpClickHandler handleClick = NoOpClickHandler.INSTANCE;
        h0_2.e(handleClick, "handleClick", handleClick, builder, string3);
        return Unit.INSTANCE;
    }

    public DeleteNotesDialog(NotesFragment notesFragment) {
        super(1);
        this.fragment = notesFragment;
    }
}
