/*
 * Flow tests of the navigation drawer: network connections, cloud sign-in through an authorization
 * request, the rate and privacy entries, and the update-downloaded banner. Each test starts on the
 * test folder, goes back to home and opens the drawer from there.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.Base64
import biz.priradex.android.filemanager.FileManagerApp
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class DrawerTest : AppFlows() {
    private val container get() = FileManagerApp.instance.container

    private fun openDrawer(): Activity {
        val activity = start()
        // Back leaves the folder view for home, where the Open menu control is shown.
        tap("Back")
        tap("Open menu")
        return activity
    }

    @Test
    fun connectionsAreAddedListedAndRemoved() {
        openDrawer()
        tap("Network connections")
        for ((name, host) in listOf("nas" to "nas.example", "box" to "box.example")) {
            tap("Add connection")
            // Fields in order: name, host, port, user.
            listOf(name, host, "21", "me").forEachIndexed { i, text -> type(i, text) }
            tap("OK")
        }
        // Each row shows the name, a line break, then user@host:port.
        waitFor { texts().containsAll(listOf("nas\nme@nas.example:21", "box\nme@box.example:21")) }
        assertEquals(2, container.connections.sync.entries.size)
        // The last control of the nas row removes it, so only box stays stored.
        tapMoreBeside("nas\nme@nas.example:21")
        waitFor { !texts().contains("nas\nme@nas.example:21") }
        assertEquals(listOf("box"), container.connections.sync.entries.values.map { (it as SyncEntry).value })
    }

    @Test
    fun cloudSignInBuildsAPkceRequestAndShowsTheRefusal() {
        // Pipe-separated provider string; its first field is the label tapped below, and its
        // client id, redirect URI and scope are expected in the request URL.
        val provider = "Test|http://127.0.0.1:9/auth|http://127.0.0.1:9/token|client-1|biz.priradex.android.filemanager:/oauth|files.read"
        runBlocking { container.settings.edit { it.set(CloudProvider.KEY, provider) } }
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } }
        // Registers a browser that answers https view intents, so the sign-in has one to open.
        shadowOf(FileManagerApp.instance.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), browser)
        val activity = openDrawer()
        tap("Cloud storage")
        tap("Test")
        var started: Intent? = null
        waitFor {
            // nextStartedActivityForResult consumes the intent, so the last one seen is kept until
            // it targets the AppAuth management activity.
            started = shadowOf(activity).nextStartedActivityForResult?.intent ?: started
            started?.component?.className == AuthorizationManagementActivity::class.java.name
        }
        val url = (started!!.getParcelableExtra<Intent>("authIntent"))!!.data!!
        val request = JSONObject(started!!.getStringExtra("authRequest")!!)
        // Recomputes the PKCE S256 challenge from the request's verifier: SHA-256, then URL-safe
        // Base64 without padding or line breaks.
        val challenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(request.getString("codeVerifier").toByteArray()), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        assertEquals("127.0.0.1", url.host)
        assertEquals("client-1", url.getQueryParameter("client_id"))
        assertEquals("biz.priradex.android.filemanager:/oauth", url.getQueryParameter("redirect_uri"))
        assertEquals("files.read", url.getQueryParameter("scope"))
        // The URL's state must equal the state stored in the request.
        assertEquals(request.getString("state"), url.getQueryParameter("state"))
        assertEquals("S256", url.getQueryParameter("code_challenge_method"))
        assertEquals(challenge, url.getQueryParameter("code_challenge"))
        // A cancelled result makes the screen show the refusal message.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
        waitFor { texts().contains("Sign-in is not available here") }
    }

    @Test
    fun privacyOpensAndRateCountsNoAttempt() {
        openDrawer()
        tap("Rate the app")
        // Tapping Rate the app leaves review_attempt_count at 0.
        assertEquals(0, FileManagerApp.instance.getSharedPreferences("app", Context.MODE_PRIVATE).getInt("review_attempt_count", 0))
        tap("Privacy policy")
        assertTrue(texts().any { it.startsWith("This app works with the files on this device.") })
    }

    @Test
    fun updateBannerShowsOnceTheUpdateIsDownloaded() {
        val activity = start() as biz.priradex.android.filemanager.MainActivity
        tap("Back")
        assertFalse(texts().contains("Update downloaded"))
        // Feeds the DOWNLOADED status straight to the listener, after which the banner and its
        // Restart action appear.
        InstallStateListener(activity.inAppUpdateReview).onStateUpdate(InstallStateListener.DOWNLOADED)
        waitFor { texts().containsAll(listOf("Update downloaded", "Restart")) }
    }
}
