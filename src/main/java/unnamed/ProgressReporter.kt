package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds one request's progress and publishes snapshots of it, at most every 250 ms unless forced. */
class ProgressReporter(
    private val flow: MutableStateFlow<ProgressNotificationData?>,
    private val kind: OperationKind,
) {
    var totalItems = 0
    var totalBytes = 0L
    var indeterminate = true
    var processedBytes = 0L
    private var doneItems = 0
    private var detail = ""
    private var lastPublished = 0L

    /** Shows the item's name and counts it. */
    fun setCurrentItem(name: String) {
        detail = name
        doneItems++
    }

    fun publish(force: Boolean) {
        val now = System.currentTimeMillis()
        if (!force && now - lastPublished < 250) return
        lastPublished = now
        flow.value = ProgressNotificationData(kind, detail, indeterminate, processedBytes, totalBytes, doneItems, totalItems)
    }
}
