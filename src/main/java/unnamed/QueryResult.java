package unnamed;

/** The value a search publish step is invoked with. */
public final class QueryResult {
}
