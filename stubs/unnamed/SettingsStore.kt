// Stand-in for DataStore<Preferences>: string settings kept in SharedPreferences, written by edit transforms.
package unnamed

import android.content.Context

class SettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun get(key: Key): String? = prefs.getString(key.name, null)

    /** Runs the transform on the settings, then keeps what it set. */
    suspend fun edit(transform: suspend (ContentTypeInfoSink) -> Unit) {
        val sink = ContentTypeInfoSink()
        transform(sink)
        val editor = prefs.edit()
        sink.values.forEach { (key, value) -> editor.putString(key.name, value?.toString()) }
        editor.apply()
    }
}
