package unnamed

/** Finds the storage of an attached USB device and publishes the volumes the home screen lists. */
class UsbHandler(private val storage: StorageVolumes, private val volumes: MutableStateValue) {
    fun onDeviceAttached() {
        volumes.value = storage.list()
    }
}
