// Stand-in for AppAuth's CodeVerifierUtil: the PKCE code verifier format check.
package unnamed;

import java.util.regex.Pattern;

public final class PkceUtils {

    public static final Pattern VERIFIER_PATTERN = Pattern.compile("^[0-9a-zA-Z\\-._~]{43,128}$");

    private PkceUtils() {
    }

    public static void checkVerifier(final String codeVerifier) {
        if (codeVerifier.length() < 43) {
            throw new IllegalArgumentException("codeVerifier length is shorter than allowed by the PKCE specification");
        }
        if (codeVerifier.length() > 128) {
            throw new IllegalArgumentException("codeVerifier length is longer than allowed by the PKCE specification");
        }
        if (!VERIFIER_PATTERN.matcher(codeVerifier).matches()) {
            throw new IllegalArgumentException("codeVerifier string contains illegal characters");
        }
    }
}
