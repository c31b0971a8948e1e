// Hands on to kotlin-stdlib: an exhaustive when that matched no branch.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class WhenBranches {
    public static void noMatch() {
        throw new NoWhenBranchMatchedException();
    }
}
