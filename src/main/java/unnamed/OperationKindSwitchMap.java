package unnamed;

/**
 * The switch map of FileOperationService's notification titles over OperationKind, cases 1 to 8.
 */
public final class OperationKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$OperationKind = new int[OperationKind.values().length];

    static {
        for (OperationKind kind : OperationKind.values()) {
            $SwitchMap$unnamed$OperationKind[kind.ordinal()] = kind.ordinal() + 1;
        }
    }
}
