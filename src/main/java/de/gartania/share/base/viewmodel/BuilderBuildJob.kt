package de.gartania.share.base.viewmodel

class BuilderBuildJob(private val builder: WebSocketViewModel.Builder) {

    /**
     * Collects all messages of the [builder]'s websocket.
     * Messages accepted by the builder's filter are passed to its message handler.
     */
    suspend fun run() {
        // With no websocket, run returns at once; otherwise it suspends while the flow keeps
        // emitting.
        builder.ws?.listenForAllStates()?.let { flow ->
            BuildFilterFlow(flow, builder).collect(BuildMessageCollector(builder))
        }
    }

}
