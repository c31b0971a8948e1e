/*
 * Keeps saved connection entries as a JSON array under one settings key and mirrors them into a
 * ContentSync registry. The list is loaded once at construction. add and remove both go through
 * save, which sets the state flow first and then writes the settings in a launched coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The stored network connections (key, "user@host:port", name), kept in the settings store and live in
 * ContentSync through CoroutineWorker stage 13.
 */
class Connections(private val settings: SettingsStore, private val scope: CoroutineScope) {
    @JvmField val sync = ContentSync()
    private val stored = MutableStateFlow(load())

    init {
        // Seeds the registry before collection starts, so the entries are there before the worker
        // sees the first list.
        stored.value.forEach { sync.entries[it.key] = it }
        @Suppress("UNCHECKED_CAST")
        val publish = CoroutineWorker(sync, null, 13) as suspend (List<SyncEntry>) -> Unit
        // collectLatest drops an unfinished publish when a newer list arrives.
        scope.launch { stored.collectLatest(publish) }
    }

    fun add(name: String, host: String, port: String, user: String) {
        val entry = SyncEntry(System.nanoTime().toString(), "$user@$host:$port", name)
        sync.entries[entry.key] = entry
        save(stored.value + entry)
    }

    fun remove(key: String) = save(stored.value.filter { it.key != key })

    private fun save(list: List<SyncEntry>) {
        stored.value = list
        val json = JSONArray(list.map { JSONObject().put("key", it.key).put("extra", it.extra).put("value", it.value) })
        scope.launch { settings.edit { it.set(KEY, json.toString()) } }
    }

    private fun load(): List<SyncEntry> {
        val json = JSONArray(settings.get(KEY) ?: "[]")
        return (0 until json.length()).map { json.getJSONObject(it).run { SyncEntry(getString("key"), getString("extra"), getString("value")) } }
    }

    private companion object {
        val KEY = Key("connections")
    }
}
