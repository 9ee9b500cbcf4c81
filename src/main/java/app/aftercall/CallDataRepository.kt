package app.aftercall

suspend fun tryPublishObretiaUpdated() {
    CallDataRepository.obretiaUpdated.emit(Unit)
}

/** Tells whoever shows a call's configuration that it was (re)loaded for a new call. */
object CallDataRepository {
    val obretiaUpdated = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
