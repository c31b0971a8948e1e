/*
 * Identifies a screen by one of the string kinds declared here plus an optional argument, and
 * compares routes by value. Two routes are equal when their kinds are equal strings and their
 * arguments are equal or both null. hashCode is built from the same two fields, so equal routes
 * hash alike and can serve as map or set keys.
 */
package unnamed;

import java.util.Objects;

/**
 * One screen of the app and what it shows.
 */
public final class Route {
    public static final String HOME = "home";
    public static final String DRAWER = "drawer";
    public static final String BROWSE = "browse";
    public static final String CATEGORY = "category";
    public static final String APPS = "apps";
    public static final String SEARCH = "search";
    public static final String TEXT = "text";
    public static final String MEDIA = "media";
    public static final String PLAYER = "player";
    public static final String DATABASE = "database";
    public static final String TRASH = "trash";
    public static final String ANALYZER = "analyzer";
    public static final String DUPLICATES = "duplicates";
    public static final String EMPTY_FOLDERS = "empty_folders";
    public static final String CLEANER = "cleaner";
    public static final String NETWORK = "network";
    public static final String CLOUD = "cloud";
    public static final String PRIVACY = "privacy";

    public final String kind;
    /**
     * Any object or null; it takes part in equality, so it needs a matching equals.
     */
    public final Object arg;

    public Route(String kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Route && ((Route) o).kind.equals(kind) && Objects.equals(((Route) o).arg, arg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, arg);
    }
}
