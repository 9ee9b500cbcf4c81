/*
 * Long-click listener for a note row that reports the row's binding position to the adapter's
 * onItemLongClick callback and always consumes the press.
 */
package app.ui.adapter;

import android.view.View;

public final class ItemLongClick implements View.OnLongClickListener {
    public final NotesAdapter.NoteViewHolder holder;
    public final NotesAdapter adapter;

    public ItemLongClick(NotesAdapter.NoteViewHolder noteViewHolder, NotesAdapter notesAdapter) {
        this.holder = noteViewHolder;
        this.adapter = notesAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        NotesAdapter noteAdapter = this.adapter;
        int i = this.holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, so a holder with no position never reaches the callback.
        if (i != -1) {
            // Exceptions from the callback are printed and not rethrown, and the method still
            // returns true.
            try {
                noteAdapter.getOnItemLongClick().invoke(i);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
            } catch (Exception e) {
                e.printStackTrace();
                kotlin.ResultKt.createFailure(e);
            }
        }
        return true;
    }
}
