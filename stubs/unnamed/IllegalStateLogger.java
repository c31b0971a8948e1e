// Hands on to kotlin-stdlib: an exhaustive when that matched no branch.
package unnamed;

public final class IllegalStateLogger {
    public static void fail() {
        WhenBranches.noMatch();
    }
}
