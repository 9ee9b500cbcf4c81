package app.ui.adapter;

import android.view.View;

public final class HolderLongClick implements View.OnLongClickListener {
    public final TabAdapter adapter;
    public final TabAdapter.TabViewHolder holder;

    public HolderLongClick(TabAdapter.TabViewHolder tabViewHolder, TabAdapter tabAdapter) {
        this.adapter = tabAdapter;
        this.holder = tabViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        TabAdapter tabAdapter = this.adapter;
        TabAdapter.TabViewHolder dragCallback = this.holder;
        try {
            tabAdapter.tabRepository.invoke(dragCallback);
            iu.w_2 unit = iu.w_2.a;
        }
        catch (Exception e) {
            e.printStackTrace();
            iu.k_2.a(e);
        }
        return true;
    }
}
