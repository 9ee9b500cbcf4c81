package app.aftercall

suspend fun tryPublishObretiaUpdated() {
    CallDataRepository.obretiaUpdated.emit(Unit)
}

/** Tells whoever shows a call's configuration that it was (re)loaded for a new call;
 *  the last news replays to a call screen that starts after it. */
object CallDataRepository {
    val obretiaUpdated = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(replay = 1)
}
