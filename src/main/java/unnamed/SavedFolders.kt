/*
 * Keeps a list of saved folder paths in a state flow and hands each new list to a CoroutineWorker
 * built over the FileListBuilder. The list is persisted in the settings store as one
 * newline-joined string. add and remove both go through change, which publishes the new list first
 * and then saves it in the background.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The folders saved from the browser, kept in the settings store and listed by FileListBuilder through CoroutineWorker stage 7. */
class SavedFolders(private val settings: SettingsStore, private val scope: CoroutineScope) {
    @JvmField val builder = FileListBuilder()
    /**
     * A missing key gives an empty list; blank segments from stray newlines are dropped.
     */
    private val paths = MutableStateFlow(PathListState(settings.get(KEY)?.split('\n')?.filter { it.isNotEmpty() }.orEmpty()))

    init {
        @Suppress("UNCHECKED_CAST")
        val toItems = CoroutineWorker(builder, null, 7) as suspend (PathListState) -> Unit
        scope.launch { paths.collectLatest(toItems) }
    }

    fun add(path: String) = change { if (path in it) it else it + path }

    fun remove(path: String) = change { it - path }

    private fun change(transform: (List<String>) -> List<String>) {
        val next = transform(paths.value.paths.toList())
        paths.value = PathListState(next)
        scope.launch { settings.edit { it.set(KEY, next.joinToString("\n")) } }
    }

    private companion object {
        val KEY = Key("saved_folders")
    }
}
