package unnamed

import org.json.JSONObject
import java.io.File

/** A file or folder moved to the trash; size is -1 for folders. */
data class TrashEntry(
    val deletedAt: Long,
    val size: Long,
    val originalPath: String,
    val name: String,
    val isDirectory: Boolean,
)

/** A trashed item and where it lies now. */
data class TrashItem(val entry: TrashEntry, val file: File)

/**
 * The trash of every volume: `<volume>/.filemanager_trash/<batch>/<name>`, with the batch's record
 * beside it in `<batch>.json`.
 */
class TrashStore(val volumes: StorageVolumes) {

    fun record(batchDir: File, entry: TrashEntry) {
        val json = JSONObject()
            .put("deletedAt", entry.deletedAt)
            .put("size", entry.size)
            .put("originalPath", entry.originalPath)
            .put("name", entry.name)
            .put("isDirectory", entry.isDirectory)
        recordFile(batchDir).writeText(json.toString())
    }

    fun loadAll(): List<TrashItem> = volumes.list().flatMap { volume ->
        val records = File(volume.rootPath, TRASH_DIR).listFiles { f -> f.name.endsWith(".json") } ?: emptyArray()
        records.sortedBy { it.name }.mapNotNull { record ->
            val batchDir = File(record.parentFile, record.name.removeSuffix(".json"))
            runCatching {
                val json = JSONObject(record.readText())
                val entry = TrashEntry(
                    json.getLong("deletedAt"),
                    json.getLong("size"),
                    json.getString("originalPath"),
                    json.getString("name"),
                    json.getBoolean("isDirectory"),
                )
                TrashItem(entry, File(batchDir, entry.name))
            }.getOrNull()?.takeIf { batchDir.isDirectory }
        }
    }

    /** The given items that are still in the trash. */
    fun loadEntries(entries: List<TrashItem>): List<TrashItem> = loadAll().filter { it in entries }

    /** Deletes the item, if still there, with its batch folder and record. */
    fun remove(item: TrashItem) {
        val batchDir = item.file.parentFile ?: return
        batchDir.deleteRecursively()
        recordFile(batchDir).delete()
    }

    private fun recordFile(batchDir: File) = File(batchDir.parentFile, batchDir.name + ".json")

    companion object {
        const val TRASH_DIR = ".filemanager_trash"
    }
}
