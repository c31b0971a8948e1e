// Stand-in for DataStore's Preferences.Key: a named settings key.
package unnamed;

public final class Key {

    public final String name;

    public Key(final String name) {
        this.name = name;
    }
}
