/*
 * Reacts to the source radio group on the AddCategoriesVideos screen by hiding the keyboard,
 * switching the hint text and pushing a new tag list to updateTags.
 */
package app.callbacks

import android.widget.RadioGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos
import app.util.hideKeyboard
import java.util.ArrayList

class VideoSourceCheckListener(private val activity: AddCategoriesVideos) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val defaultCode = AddCategoriesVideos.defaultCode
        when(checkedId) {
            // Random mode empties the selected videos and sends no tags.
            R.id.randomRadioButton -> activity.apply {
                hideKeyboard()
                val temp: ArrayList<Videos> = selectedVideos
                temp.clear()
                binding.categoryHint.setText(R.string.random_cat_hint_vid)
                temp.clear()
                updateTags(emptyList())
            }
            else -> activity.apply {
                hideKeyboard()
                binding.categoryHint.setText(R.string.custom_cat_hint_vid)
                val allTagsToGetVideos: MutableList<String> = ArrayList()
                // CAT_ADD always goes first: if selectedTags() returns [cats, dogs], the list is
                // [CAT_ADD, cats, dogs].
                allTagsToGetVideos.add("CAT_ADD")
                allTagsToGetVideos.addAll(selectedTags())
                updateTags(ju.t_2.T(allTagsToGetVideos))
            }
        }
    }
}
