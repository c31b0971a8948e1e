// Stand-in for Compose's RowScope.
package unnamed;

public interface RowScope {
}
