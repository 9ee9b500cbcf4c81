package com.zenvovo.phoneapp.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_view_all_assigned_contacts (the contacts with their own background).
class ActivityViewAllAssignedContactsBinding(
    private val root: LinearLayout,
    val tl: ToolbarBinding3,
    val list: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityViewAllAssignedContactsBinding {
            val root = inflater.inflate(R.layout.activity_view_all_assigned_contacts, null, false) as LinearLayout
            return ActivityViewAllAssignedContactsBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)), root.findViewById(R.id.list))
        }
    }
}
