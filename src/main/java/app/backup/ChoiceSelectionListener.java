/*
 * Mirrors a multi-choice dialog into a set: the tapped index picks a String from items, which is
 * added when checked and removed when unchecked.
 */
package app.backup;

import android.content.DialogInterface;

import java.util.List;
import java.util.Set;

public final class ChoiceSelectionListener implements DialogInterface.OnMultiChoiceClickListener {
    public final List items;
    public final Set selected;

    public ChoiceSelectionListener(List items, Set selected) {
        this.items = items;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index, boolean isChecked) {
        String item = (String) items.get(index);
        // Because selected is a set, checking an item twice adds no duplicate, and unchecking an
        // absent item changes nothing.
        if (isChecked) {
            selected.add(item);
            return;
        }
        selected.remove(item);
    }
}
