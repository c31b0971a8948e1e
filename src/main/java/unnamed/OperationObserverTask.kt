/*
 * Runs for a FileOperationService. A child coroutine waits until the handler reports the service
 * not running, then stops it. Meanwhile the body hands each pending progress snapshot to the stage
 * 5 worker.
 */
package unnamed

import biz.priradex.android.filemanager.ops.FileOperationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Posts the running request's progress as the service's notification, and stops the service once
 * the queue is drained.
 */
class OperationObserverTask(
    private val handler: OperationHandler,
    private val service: FileOperationService,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") selector: Byte,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched as a sibling first, because collectLatest suspends for as long as the flow
        // runs.
        scope.launch {
            handler.serviceRunning.first { !it }
            service.stopSelf()
        }
        // collectLatest cancels the handling of a snapshot when a newer one arrives.
        handler.pendingDialog.collectLatest(
            CoroutineWorker(service, null, 5) as suspend (ProgressNotificationData?) -> Unit
        )
    }
}
