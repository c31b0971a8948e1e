package unnamed;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A live registry kept in step with a stored list. */
public final class ContentSync {

    public ConcurrentHashMap entries = new ConcurrentHashMap();

    public MutableStateFlow state = StateFlowKt.MutableStateFlow(Collections.emptyList());
}
