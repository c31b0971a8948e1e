package unnamed;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the list of saved folders as FileItems. */
public final class FileListBuilder {

    public MutableStateFlow items = StateFlowKt.MutableStateFlow(Collections.emptyList());
}
