package com.zenvovo.phoneapp.modules.dialer.fragments.groups

import app.adapters.GroupListAdapter
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.DialogResultFunction
import app.dialer.groupactions.GroupItemMenuHandler

// The GroupsFragment branch of the R8 lambda group app.di.AppStartAction (kind 1): builds the groups list adapter.
class GroupListAdapterAction(val target: GroupsFragment) : Function0<Any?> {

    override fun invoke(): Any? {
        val c = target
        val context = c.requireContext()
        val helper = c.groupsHelper
        val clickFunction = DialogResultFunction(c, 1)
        val menuHandler = GroupItemMenuHandler(c)
        return GroupListAdapter(context, helper, clickFunction, menuHandler)
    }
}
