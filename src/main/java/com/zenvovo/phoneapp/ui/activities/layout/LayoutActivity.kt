package com.zenvovo.phoneapp.ui.activities.layout

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.layout.CallStatusToggleListener
import app.layout.Layout
import app.layout.LayoutAdapter
import app.layout.LayoutUpdateHandler
import app.layout.MoreOptionsToggleListener
import app.layout.SimInfoToggleListener
import app.layout.WorkInfoToggleListener
import app.ui.binding.LayoutBinding
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import ui.base.BaseActivity

// The caller-card layout chooser: the layouts (LayoutAdapter, saved as "layout_answering" by LayoutUpdateHandler),
// the call status, SIM info, work info and more-options toggles, and a preview of the chosen card.
class LayoutActivity : BaseActivity() {
    lateinit var binding: LayoutBinding
    lateinit var adapter: LayoutAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.tl.toolbar, getString(R.string.call_screen_layout))

        adapter = LayoutAdapter(this, LayoutUpdateHandler(this))
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        adapter.submitList(LAYOUTS.map { (id, name) -> Layout(id, getString(name), "") })

        with(settings.inner) {
            binding.callStatusSwitch.isChecked = getBoolean("SHOW_CS", true)
            binding.simInfoSwitch.isChecked = getBoolean("SHOW_SIM_INFO", true)
            binding.workInfoSwitch.isChecked = getBoolean("SHOW_WORK_INFO", true)
            binding.moreOptionsSwitch.isChecked = getBoolean("SHOW_MORE_IN_LAYOUT", true)
        }
        binding.callStatusSwitch.setOnCheckedChangeListener(CallStatusToggleListener(this))
        binding.simInfoSwitch.setOnCheckedChangeListener(SimInfoToggleListener(this))
        binding.workInfoSwitch.setOnCheckedChangeListener(WorkInfoToggleListener(this))
        binding.moreOptionsSwitch.setOnCheckedChangeListener(MoreOptionsToggleListener(this))
        applyLayout(settings.getCallLayout())
    }

    fun preference(): JoltPreference = settings

    fun showAd(adUnitId: String, fullScreenType: String) = showFullScreenAd(adUnitId, fullScreenType)

    fun applyLayout(layout: String) {
        binding.preview.tag = layout
        refreshPreview()
    }

    // The chosen caller card as the call screen inflates it, with the toggled parts shown or hidden
    fun refreshPreview() {
        val layout = layoutRes(binding.preview.tag as String)
        binding.preview.removeAllViews()
        val card = layoutInflater.inflate(layout, binding.preview, true)
        card.findViewById<View>(R.id.simInfo)?.visibility = if (settings.isSimInfoEnabled()) View.VISIBLE else View.GONE
        card.findViewById<View>(R.id.work_info)?.visibility =
            if (settings.inner.getBoolean("SHOW_WORK_INFO", true)) View.VISIBLE else View.GONE
    }

    companion object {
        // The caller card's layout of a saved layout name (also the customize hub's preview)
        fun layoutRes(layout: String): Int = LAYOUT_RES[layout] ?: R.layout.primary_call_info

        val LAYOUTS = listOf("LAYOUT_DEFAULT" to R.string.layout_default, "LAYOUT_MATERIAL_3" to R.string.material_3,
            "LAYOUT_COMPACT" to R.string.layout_compact, "LAYOUT_MINIMAL" to R.string.layout_minimal,
            "LAYOUT_HORIZON" to R.string.layout_horizon, "LAYOUT_BLUE_BERRY" to R.string.layout_blue_berry,
            "LAYOUT_HUAWEI" to R.string.answer_style_huawei, "LAYOUT_IPHONE" to R.string.answer_style_iphone)
        private val LAYOUT_RES = mapOf("LAYOUT_MINIMAL" to R.layout.minimal_layout_ci, "LAYOUT_IPHONE" to R.layout.apple_layout,
            "LAYOUT_BLUE_BERRY" to R.layout.blueberry_layout_ci, "LAYOUT_COMPACT" to R.layout.compact_layout_ci,
            "LAYOUT_HORIZON" to R.layout.horizon_layout_ci, "LAYOUT_HUAWEI" to R.layout.huawei_call_info,
            "LAYOUT_MATERIAL_3" to R.layout.material_3_layout)
    }
}
