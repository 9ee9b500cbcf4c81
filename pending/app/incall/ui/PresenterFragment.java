/*
 * Ties a presenter to a fragment's lifecycle. The presenter is built in the constructor. Saved
 * state is restored into it on recreation. A view from createView() is set as its listener once
 * the activity exists. Its state and the hidden flag are saved with the fragment's state. When the
 * view is destroyed, a createView() result is passed to clearListener and the presenter's store is
 * cleared.
 */
package app.incall.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.incallui.callbacks.CallView;
import app.incallui.callbacks.ShowAdsCoroutine;

public abstract class PresenterFragment<T extends ShowAdsCoroutine,
        U extends CallView> extends Fragment {

    public final T presenter;

    public PresenterFragment() {
        // This runs during construction, before a subclass's own fields are assigned, so
        // createPresenter must not depend on them.
        presenter = createPresenter();
    }

    public abstract T createPresenter();
    public abstract U createView();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ActivityHost) activity).attachFragment(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bundle is null on first creation, so presenter state is restored only when the
        // fragment is recreated.
        if (bundle != null) {
            presenter.onRestore(bundle);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        presenter.setListener(createView());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        presenter.onSave(bundle);
        bundle.putBoolean("key_fragment_hidden", isHidden());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.clearListener(createView());
        presenter.store = null;
    }
}
