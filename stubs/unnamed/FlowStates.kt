// Stand-in for Compose's collectAsState: a state that follows a flow while its group stays composed.
package unnamed

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object FlowStates {
    @JvmStatic
    fun collect(composer: Composer, flow: StateFlow<*>): StateValue {
        val remembered = composer.rememberedValue()
        if (remembered is MutableStateValue) return remembered
        val state = MutableStateValue(flow.value)
        composer.updateRememberedValue(state)
        val job = composer.effectScope.launch { flow.collect { state.value = it } }
        composer.onDispose { job.cancel() }
        return state
    }
}
