package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Search state: the query, where it looks, whether a search runs, its results and the running search job. */
class SessionViewModel {
    @JvmField val query = MutableStateFlow("")
    @JvmField val provider = MutableStateFlow<Provider?>(null)
    @JvmField val loading = MutableStateFlow(false)
    @JvmField val results = MutableStateFlow<List<*>>(emptyList<Any>())
    @JvmField var searchJob: Job? = null

    init {
        // Each new query or provider runs CoroutineWorker stage 18, which replaces the running search.
        @Suppress("UNCHECKED_CAST")
        val search = CoroutineWorker(this, null, 18) as suspend (Pair<String, Provider>) -> Unit
        ScopeHolder.scopeOf(this).launch {
            combine(query, provider.filterNotNull()) { q, p -> q to p }.collectLatest(search)
        }
    }
}
