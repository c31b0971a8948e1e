package unnamed

import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager
import biz.priradex.android.filemanager.R
import java.io.File

/** A mounted storage volume; a search can look through it. */
data class Volume(val rootPath: File, val label: String, val removable: Boolean) : Provider {
    override fun getRoot(): FileEntry = FileWrapper(rootPath)
}

/** The mounted storage volumes: internal storage and removable ones. */
class StorageVolumes(private val context: Context) {

    fun list(): List<Volume> {
        val internal = Volume(Environment.getExternalStorageDirectory(), context.getString(R.string.internal_storage), false)
        val manager = context.getSystemService(StorageManager::class.java)
        val others = manager?.storageVolumes.orEmpty().mapNotNull { v ->
            val dir = v.directory ?: return@mapNotNull null
            if (v.state != Environment.MEDIA_MOUNTED || dir == internal.rootPath) null
            else Volume(dir, v.getDescription(context), v.isRemovable)
        }
        return listOf(internal) + others
    }

    /** The volume whose root holds the path, or null. */
    fun findVolume(path: String): Volume? = list()
        .filter { path == it.rootPath.path || path.startsWith(it.rootPath.path + "/") }
        .maxByOrNull { it.rootPath.path.length }
}
