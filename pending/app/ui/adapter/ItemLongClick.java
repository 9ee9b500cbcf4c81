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
        int i = this.holder.e();
        if (i != -1) {
            try {
                noteAdapter.onItemLongClick.invoke(i);
                iu.w_2 unit = iu.w_2.a;
            } catch (Exception e) {
                e.printStackTrace();
                iu.k_2.a(e);
            }
        }
        return true;
    }
}
