/*
 * Click listener for an answer style row. It finds the AnswerStyleData at the holder's binding
 * position and, if there is one, hands it with that position to the adapter's onStyleSelected
 * callback.
 */
package app.ui.adapter;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.GalveRia;

public final class GalveRiaClick implements View.OnClickListener {
    public final AnswerStyleAdapter adapter;
    public final AnswerStyleAdapter.AnswerStyleViewHolder holder;

    public GalveRiaClick(AnswerStyleAdapter answerStyleAdapter, AnswerStyleAdapter.AnswerStyleViewHolder answerStyleViewHolder) {
        this.adapter = answerStyleAdapter;
        this.holder = answerStyleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
        AnswerStyleAdapter answerStyleAdapter = this.adapter;
        // An out-of-range position such as -1 makes getOrNull return null, and then the callback
        // is skipped.
        final GalveRia.AnswerStyleData model = kotlin.collections.CollectionsKt.getOrNull(answerStyleAdapter.getStyles(), bindingAdapterPosition);
        if (model != null) {
            answerStyleAdapter.getOnStyleSelected().invoke(model, bindingAdapterPosition);
        }
    }
}
