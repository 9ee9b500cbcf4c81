package app.aftercall

suspend fun tryPublishObretiaUpdated() {
    CallDataRepository.obretiaUpdated.emit(Unit)
}
