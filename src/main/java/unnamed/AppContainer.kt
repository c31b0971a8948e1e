package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's shared parts, one per process. */
class AppContainer(context: Context) {
    /** Lives as long as the process; the operation queue runs in it. */
    @JvmField val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val storage = StorageVolumes(context)

    val trashStore = TrashStore(storage)

    /** The mounted volumes the home screen lists. */
    @JvmField val volumes = MutableStateValue(storage.list())

    @JvmField val usbHandler = lazy { UsbHandler(storage, volumes) }

    /** Items another app shared, kept until they are saved into a folder. */
    @JvmField val sharedUris = MutableStateValue(emptyList<Uri>())

    val operationHandler by lazy { OperationHandler(context, appScope, trashStore, ArchiveHandler(context)) }

    @JvmField val player = PlaybackController(context, appScope)

    @JvmField val settings = SettingsStore(context)

    @JvmField val savedFolders = SavedFolders(settings, appScope)

    @JvmField val connections = Connections(settings, appScope)

    /** Copied or cut items waiting to be pasted: a request whose destination the paste gives. */
    @JvmField val clipboard = MutableStateValue(null)

    /** Counts finished requests, so that screens showing files read them again. */
    @JvmField val changes = MutableStateValue(0)

    /** A later share replaces the items of an earlier one. */
    fun handleSharedUris(uris: List<Uri>) {
        sharedUris.value = uris
    }

    init {
        FileSources.entries["content"] = DocumentProvider(context.contentResolver)
    }
}
