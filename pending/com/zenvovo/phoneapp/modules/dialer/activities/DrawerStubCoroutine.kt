/*
 * Suspending block that sets the drawer stub title to the given text; a null binding or title view
 * skips it.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import kotlinx.coroutines.CoroutineScope

class DrawerStubCoroutine(
    private val activity: DialerActivityv2,
    private val text: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.drawerStubBinding?.titleView?.setText(text)
    }
}
