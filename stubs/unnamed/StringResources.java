// Stand-in for Compose's stringResource(id).
package unnamed;

public final class StringResources {
    public static String getString(int id, Composer composer) {
        return composer.context.getString(id);
    }

    public static String get(int id, Composer composer) {
        return getString(id, composer);
    }
}
