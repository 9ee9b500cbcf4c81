package com.zenvovo.phoneapp.modules.dialer.fragments.groups

import app.adapters.GroupListAdapter
import models.SortableContact
import app.dialer.groupactions.GroupItemMenuHandler

// The GroupsFragment branch of the R8 lambda group app.di.AppStartAction (kind 1): builds the groups list adapter.
class GroupListAdapterAction(val target: GroupsFragment) : Function0<GroupListAdapter> {

    override fun invoke(): GroupListAdapter {
        val c = target
        val context = c.requireContext()
        val helper = c.contactsHelper
        // the GroupsFragment branch of DialogResultFunction (kind 1): a tapped group opens its detail
        val clickFunction: (Any?) -> Any? = { c.openGroupDetail(it as SortableContact) }
        val menuHandler = GroupItemMenuHandler(c)
        return GroupListAdapter(context, helper, clickFunction, menuHandler)
    }
}
