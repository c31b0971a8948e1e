package unnamed;

import java.util.Collections;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Search state: whether a search runs, its results and the running search job. */
public final class SessionViewModel {

    public MutableStateFlow loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public MutableStateFlow results = StateFlowKt.MutableStateFlow(Collections.emptyList());

    public Job searchJob;
}
