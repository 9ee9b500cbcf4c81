package app.di

import app.adapters.GroupListAdapter
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupsFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.settings.DialogResultFunction
import app.dialer.groupactions.GroupItemMenuHandler
import hv.f_2
import initializer.AppInitializer
import prefs.AppPreferences

class AppStartAction(val target: Any, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val c = target as AppClass
                AppInitializer.init(c)
                f_2.d(c, "app_start")
                val sharedPreferences = c.getSharedPreferences("shared_pref", 0)
                AppPreferences.sharedPreferences = sharedPreferences
                val loggerPreferences = c.getSharedPreferences("LOGGER_PREF", 0)
                AppPreferences.loggerPreferences = loggerPreferences
                Unit
            }
            else -> {
                val c = target as GroupsFragment
                val context = c.requireContext()
                val helper = c.groupsHelper
                val clickFunction = DialogResultFunction(c, 1)
                val menuHandler = GroupItemMenuHandler(c)
                GroupListAdapter(context, helper, clickFunction, menuHandler)
            }
        }
    }
}
