// Stand-in for the receivers Compose hands to content lambdas: one object that is every scope.
package unnamed;

public final class Scopes implements BoxScope, ColumnScope, RowScope {
    public static final Scopes ANY = new Scopes();
}
