/*
 * Matches quiz games by url but always reports their contents as changed, so a game whose url is
 * still present is rebound on every update instead of being removed and reinserted.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.QuizGame

class QuizGameDiffCallback : DiffUtil.ItemCallback<QuizGame>() {
    override fun areItemsTheSame(oldItem: QuizGame, newItem: QuizGame): Boolean {
        return oldItem.url == newItem.url
    }

    override fun areContentsTheSame(oldItem: QuizGame, newItem: QuizGame): Boolean {
        return false
    }
}
