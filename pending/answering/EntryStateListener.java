/*
 * Single-method callback handed a ConferenceViewBinder through onEntryState.
 */
package answering;

public interface EntryStateListener {
    void onEntryState(ConferenceViewBinder binder);
}
