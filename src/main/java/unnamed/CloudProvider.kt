package unnamed

import android.net.Uri

/**
 * A cloud storage sign-in the app is configured with: one line of the settings key "cloud_providers",
 * `name|authorization endpoint|token endpoint|client id|redirect uri|scope`.
 */
class CloudProvider(val name: String, private val data: AuthConfigData) : AuthConfigSource {
    override fun config() = data

    companion object {
        @JvmField val KEY = Key("cloud_providers")

        @JvmStatic
        fun configured(settings: SettingsStore): List<CloudProvider> = settings.get(KEY).orEmpty().lines().filter { it.isNotBlank() }.map {
            val f = it.split('|')
            CloudProvider(f[0], AuthConfigData().apply {
                authEndpoint = Uri.parse(f[1])
                tokenEndpoint = Uri.parse(f[2])
                clientId = f[3]
                redirectUri = Uri.parse(f[4])
                scope = f[5].trim()
            })
        }
    }
}
