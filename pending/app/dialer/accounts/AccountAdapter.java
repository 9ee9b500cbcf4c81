/*
 * Adapter delegate that tracks one selected AccountId and, when it changes, asks the RecyclerView
 * adapter to rebind only the old and new rows with a shared payload.
 */
package app.dialer.accounts;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.AdapterState;

import delegates.AdapterDelegate;

public final class AccountAdapter extends AdapterDelegate<AccountId, AccountAdapter.AccountSelectedListener, AccountViewHolder> {
    // Payload for partial rebinds of the selection state.
    public static final Object SENTINEL = new Object();
    public AccountId selectedAccount;
    public final SelectionState selectionState = new SelectionState();
    public final AccountViewHolder.Companion defaultState = AccountViewHolder.Companion;

    public AccountAdapter(AccentPickerDialog fragment) {
        super(fragment);
    }

    /**
     * Selecting the same account again returns early with no notify. Otherwise the previous row,
     * if any, is refreshed before the new one, using each id's value as the adapter position, e.g.
     * position 2 then 5 when moving from 2 to 5.
     */
    public final void setSelectedAccount(AccountId account) {
        if (account.equals(this.selectedAccount)) {
            return;
        }
        AccountId previous = this.selectedAccount;
        RecyclerView.Adapter<?> adapter = this.adapter;
        Object payload = SENTINEL;
        if (previous != null) {
            adapter.notifyItemRangeChanged(previous.value, 1, payload);
        }
        this.selectedAccount = account;
        adapter.notifyItemRangeChanged(account.value, 1, payload);
    }

    public static final class SelectionState extends AdapterState {
    }

    public interface AccountSelectedListener {
        void onAccountSelected(AccountId account);
    }
}
