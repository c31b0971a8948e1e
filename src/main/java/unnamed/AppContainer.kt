package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's shared parts, one per process. */
class AppContainer(context: Context) {
    /** Lives as long as the process; the operation queue runs in it. */
    @JvmField val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val trashStore = TrashStore(StorageVolumes(context))

    val operationHandler by lazy { OperationHandler(context, appScope, trashStore, ArchiveHandler(context)) }

    init {
        FileSources.entries["content"] = DocumentProvider(context.contentResolver)
    }
}
