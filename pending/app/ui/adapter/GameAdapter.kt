/*
 * Shows quiz games as image tiles on a ListAdapter, so items arrive through submitList and are
 * diffed by QuizGameDiffCallback instead of being held in a field. Each holder gets one
 * ClickDispatcher, built with the tag 1, the holder and this adapter, when it is created. Binding
 * only loads the game's image.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialer.listeners.ClickDispatcher
import app.fragments.actions.ContactsLoaderAction
import app.ui.binding.GameItemBinding
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.data.model.QuizGame

class GameAdapter(private val context: Context, val clickListener: ContactsLoaderAction) :
    ListAdapter<QuizGame, RecyclerView.ViewHolder>(QuizGameDiffCallback())
{

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =  GameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = GameViewHolder(binding)
        holder.itemView.setOnClickListener(ClickDispatcher(1, holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only GameViewHolder is created here, so this check never skips a row.
        if (holder is GameViewHolder) {
            val game = getItem(position)
            Glide.with(context).load(game.image).into(holder.binding.image)
        }
    }

    class GameViewHolder(val binding: GameItemBinding) : RecyclerView.ViewHolder(binding.root)
}
