// Stand-in for AppAuth's Preconditions: the argument checks the authorization request makes.
package net.openid.appauth;

public final class Preconditions {
    public static String checkNotEmpty(String value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        if (value.isEmpty()) throw new IllegalArgumentException(String.valueOf(message));
        return value;
    }
}
