package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * One search: walks the provider's files for names that contain the query (case ignored) and
 * publishes what it found through CoroutineWorker stage 17, a batch at a time. Loading is on from
 * the start until results are published or the walk stops.
 */
class SessionTask(
    private val viewModel: SessionViewModel,
    private val query: String,
    private val provider: Provider,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") selector: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val found = ArrayList<FileEntry>()
        suspend fun publish() {
            @Suppress("UNCHECKED_CAST")
            val step = CoroutineWorker(viewModel, found.toList(), null, 17) as suspend (QueryResult) -> Unit
            withContext(Dispatchers.Main) { step(QueryResult()) }
        }
        suspend fun walk(dir: FileEntry) {
            for (child in runCatching { dir.children() }.getOrDefault(emptyList())) {
                scope.ensureActive()
                if (child.name.contains(query, ignoreCase = true)) {
                    found.add(child)
                    if (found.size % BATCH == 0) publish()
                }
                if (child.isDirectory) walk(child)
            }
        }
        viewModel.loading.value = true
        try {
            withContext(Dispatchers.IO) { walk(provider.root) }
            publish()
        } finally {
            viewModel.loading.value = false
        }
    }

    private companion object {
        const val BATCH = 50
    }
}
