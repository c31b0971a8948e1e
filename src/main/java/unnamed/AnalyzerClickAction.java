/*
 * Wraps a click that, each time it runs, reads the state's value at that moment and passes it to
 * the one-argument callback, returning Unit as a Kotlin no-argument function must.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The analyzer tile's click: opens the analyzer on the state's current volume.
 */
public final class AnalyzerClickAction implements Function0 {
    private final StateValue analyzerState;
    private final Function1 onAnalyzer;
    private final byte selector;

    public AnalyzerClickAction(StateValue analyzerState, Function1 onAnalyzer, byte selector) {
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
