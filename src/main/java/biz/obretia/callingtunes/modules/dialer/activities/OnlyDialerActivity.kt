/*
 * Shows a DialerFragment on its own screen, passing it any phone number from the launching
 * intent's data URI under the "number" argument. onCreate inflates the layout, sets up a toolbar
 * whose back button finishes the activity, then attaches the fragment.
 */
package biz.obretia.callingtunes.modules.dialer.activities

import android.net.Uri
import android.os.Bundle
import ui.base.BaseActivity
import biz.obretia.callingtunes.modules.dialer.fragments.DialerFragment
import com.zenvovo.phoneapp.R
import databinding.OnlyDialerBinding
import com.google.android.material.elevation.SurfaceColors
import app.util.EdgeToEdge

class OnlyDialerActivity : BaseActivity() {
    private lateinit var binding: OnlyDialerBinding;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OnlyDialerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(binding.root, true)
        window.navigationBarColor = SurfaceColors.SURFACE_3.getColor(this)

        setupToolbar(binding.toolbarBinding.toolbar)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { finish() }
        val data = intent?.data
        val bundle = Bundle()
        if (data != null) {
            // Strips the scheme and decodes percent escapes, so "tel:%2B4055" becomes "+4055".
            bundle.putString("number", Uri.decode(data.toString().replace("tel:", "")))
        }
        // On recreation the fragment manager restores the existing DialerFragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setReorderingAllowed(true)
            ft.add(
                R.id.frame_layout,
                DialerFragment::class.java,
                bundle
            )
            ft.commit()
        }


    }
    companion object {
        const val REQUEST_CODE = 0

    }

}
