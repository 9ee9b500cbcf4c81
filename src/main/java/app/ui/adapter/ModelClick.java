/*
 * Click listener bound to one SettingItem that hands that item to a RepoDispatchFunction on every
 * click.
 */
package app.ui.adapter;

import android.view.View;

import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction;
import tabs.SettingItem;

public final class ModelClick implements View.OnClickListener {
    public final RepoDispatchFunction callback;
    public final SettingItem item;

    public ModelClick(RepoDispatchFunction repoDispatchFunction, SettingItem settingItem) {
        this.callback = repoDispatchFunction;
        this.item = settingItem;
    }

    @Override
    public final void onClick(View view) {
        // The item fixed at construction is sent, whatever row the view currently shows.
        this.callback.invoke(this.item);
    }
}
