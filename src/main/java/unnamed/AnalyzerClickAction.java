package unnamed;

import kotlin.Unit;

/**
 * The analyzer tile's click: opens the analyzer on the state's current volume.
 */
public final class AnalyzerClickAction implements LoadingCallback {
    private final StateValue analyzerState;
    private final ObserverRegistry onAnalyzer;
    private final byte selector;

    public AnalyzerClickAction(StateValue analyzerState, ObserverRegistry onAnalyzer, byte selector) {
        this.analyzerState = analyzerState;
        this.onAnalyzer = onAnalyzer;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        onAnalyzer.invoke(analyzerState.getValue());
        return Unit.INSTANCE;
    }
}
