// Stand-in for the DataStore settings keys of this app.
package unnamed;

public final class Keys {

    public static final Key MODE = new Key("mode");

    public static final Key TYPE = new Key("type");

    public static final Key VALUE = new Key("value");

    private Keys() {
    }
}
