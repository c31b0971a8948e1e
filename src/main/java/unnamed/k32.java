package unnamed;

/**
 * The switch map of FileOperationService's notification titles over OperationKind, cases 1 to 8.
 */
public final class k32 {
    public static final int[] $SwitchMap$unnamed$ef4 = new int[OperationKind.values().length];

    static {
        for (OperationKind kind : OperationKind.values()) {
            $SwitchMap$unnamed$ef4[kind.ordinal()] = kind.ordinal() + 1;
        }
    }
}
