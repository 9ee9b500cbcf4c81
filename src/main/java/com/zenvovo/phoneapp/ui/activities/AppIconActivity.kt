package com.zenvovo.phoneapp.ui.activities

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.Logger
import app.ui.listeners.AppIconSupplier
import app.util.EdgeToEdge
import com.zenvovo.phoneapp.R
import ui.base.BaseActivity

// App icon (the appearance page's): the launcher icons, the chosen one checked; a tapped one becomes the app's icon
class AppIconActivity : BaseActivity() {
    internal val adapter by lazy(LazyThreadSafetyMode.NONE, AppIconSupplier(this))

    companion object {
        const val INITIAL_ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_icon)
        EdgeToEdge.applyEdgeToEdge(findViewById(android.R.id.content))
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.app_icon))
        findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = GridLayoutManager(this@AppIconActivity, 3)
            adapter = this@AppIconActivity.adapter
        }
        adapter.submitList(Logger.appIcons(this))
    }
}
