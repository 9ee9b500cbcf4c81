package com.zenvovo.phoneapp.modules.dialer.services

import android.telecom.Call

import utils.ViewUtils
import util.logMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import aftercall.AfterCallDispatchers
import app.aftercall.PublishObretiaUpdatedCoroutine

class CallAddedCoroutine(
    private val call: Call,
    private val ringtone: MyCallServiceSystemRingtone
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val addedTime = System.currentTimeMillis()

        val manageProfileDeferred = scope.async(
            Dispatchers.IO,
            block = ManageProfileResolver(
                call,
                ringtone
            )
        )

        val obretiaDeferred = scope.async(
            Dispatchers.IO,
            block = CallConfigResolver(call, ringtone)
        )

        val manageResult = runCatching {
            manageProfileDeferred.await()
        }.onFailure {
            logMessage("checkManageCallProfile failed: ${it.message}")
        }.getOrNull()

        val rejected = withContext(Dispatchers.Main) {
            RejectCallCoroutine(
                result = manageResult,
                call = call,
                ringtone = ringtone
            ).run()
        }

        if (rejected) {
            ViewUtils.logTrace("ANR_HOTFIX call rejected in ${System.currentTimeMillis() - addedTime}ms")
            return
        }

        runCatching {
            obretiaDeferred.await()
            AfterCallDispatchers.scope.launch(
                block = PublishObretiaUpdatedCoroutine(2)
            )
            ViewUtils.logTrace("ANR_HOTFIX obretia publish completed in ${System.currentTimeMillis() - addedTime}ms")
        }.onFailure {
            logMessage("obretiaDeferred failed: ${it.message}")
        }
        ViewUtils.logTrace("ANR_HOTFIX onCallAdded completed in ${System.currentTimeMillis() - addedTime}ms")
    }
}
