package unnamed;

/**
 * A string resource read in its own group.
 */
public final class GroupedStrings {
    public static String get(Composer composer, int key, int id, Composer composer2, boolean unused) {
        composer.startReplaceGroup(key);
        String value = StringResources.get(id, composer2);
        composer.endGroup(false);
        return value;
    }
}
