/*
 * Lists answer styles as rows with a name, an optional info line and a radio button. The saved
 * "ans_style" key is mapped to a localized string, and a row is checked when that string equals
 * the style's name, so names in styles must match those resource strings. Row clicks go to
 * GalveRiaClick and radio changes go to AnswerStyleCheckListener, both built once per holder.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnswerStyleItemBinding
import utils.ViewUtils.getPreferences
import utils.ViewUtils.show
import utils.ViewUtils.showIf
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.GalveRia.AnswerStyleData
import ui.base.BaseActivity

class AnswerStyleAdapter(
    var styles: ArrayList<AnswerStyleData>,
    activity: BaseActivity,
    val onStyleSelected: (style: AnswerStyleData, position: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AnswerStyleItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        val holder = AnswerStyleViewHolder(binding)
        holder.itemView.setOnClickListener(GalveRiaClick(this, holder))
        holder.binding.selectRadio.setOnCheckedChangeListener(AnswerStyleCheckListener(adapter = this, holder))
        return holder
    }

    class AnswerStyleViewHolder(val binding: AnswerStyleItemBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int = styles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val answerStyle = styles[position]
        // AppClass.instance may be null. In that case every lookup below gives null, and the
        // trailing elvis turns selectedStyle into an empty string.
        val context = AppClass.instance
        (holder as AnswerStyleViewHolder).binding.apply {
            show(contentLayout)
            descriptionText.text = answerStyle.name
            titleText.text = answerStyle.info
            showIf(titleText, answerStyle.info.isNotEmpty())

            // If there is no saved value, or no instance, the key falls back to AS_MATERIAL_3, so
            // the Material 3 row is the one checked.
            val styleSetting = AppClass.instance?.let { getPreferences(it).getString("ans_style", "AS_MATERIAL_3") } ?: "AS_MATERIAL_3"

            // Any key not listed maps to the default style's string. For example, a saved "AS_FOO"
            // checks the row whose name matches answer_style_default.
            val selectedStyle = when(styleSetting){
                "AS_MATERIAL_3" -> { context?.getString(R.string.material_3) }
                "AS_SIMPLE_YOU" -> { context?.getString(R.string.answer_style_simple_you) }
                "AS_DEFAULT" -> { context?.getString(R.string.answer_style_default) }
                "AS_GOOGLE_L" -> {context?.getString(R.string.answer_style_google) }
                "AS_SAMSUNG" -> {context?.getString(R.string.answer_style_samsung) }
                "AS_HUAWEI" -> {context?.getString(R.string.answer_style_huawei) }
                "AS_ASUS"-> {context?.getString(R.string.answer_style_asus) }
                "AS_IPHONE" -> {context?.getString(R.string.answer_style_iphone) }
                "AS_GLIDE" -> {context?.getString(R.string.answer_style_glide) }
                "AS_SWIPE" -> {context?.getString(R.string.answer_style_swipe_up) }
                "AS_AURA" -> {context?.getString(R.string.answer_style_aura) }
                else -> {context?.getString(R.string.answer_style_default)}
            } ?: ""
            // The checked state is set on every bind because holders are recycled.
            // AnswerStyleCheckListener ignores this change because it only reacts to pressed
            // buttons.
            selectRadio.isChecked = selectedStyle == answerStyle.name
        }

    }

}
