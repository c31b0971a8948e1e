// Stand-in for AppAuth's AuthorizationRequest: the parameters of one authorization request.
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthorizationRequest {

    public static final Set<String> BUILT_IN_PARAMS = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "client_id", "code_challenge", "code_challenge_method", "display", "login_hint", "prompt",
            "ui_locales", "redirect_uri", "response_mode", "response_type", "scope", "state", "nonce",
            "claims", "claims_locales")));

    public final AuthServiceConfig configuration;

    public final String clientId;

    public final String responseType;

    public final Uri redirectUri;

    public final String display;

    public final String loginHint;

    public final String prompt;

    public final String uiLocales;

    public final String scope;

    public final String state;

    public final String nonce;

    public final String codeVerifier;

    public final String codeVerifierChallenge;

    public final String codeVerifierChallengeMethod;

    public final String responseMode;

    public final JSONObject claims;

    public final String claimsLocales;

    public final Map additionalParameters;

    /**
     * AppAuth builds requests through a builder that rejects an empty client id or response type;
     * this constructor stores every argument as given, with no checks.
     */
    public AuthorizationRequest(final AuthServiceConfig configuration, final String clientId, final String responseType, final Uri redirectUri,
                                final String display, final String loginHint, final String prompt, final String uiLocales, final String scope,
                                final String state, final String nonce, final String codeVerifier, final String codeVerifierChallenge,
                                final String codeVerifierChallengeMethod, final String responseMode, final JSONObject claims,
                                final String claimsLocales, final Map<String, String> additionalParameters) {
        this.configuration = configuration;
        this.clientId = clientId;
        this.responseType = responseType;
        this.redirectUri = redirectUri;
        this.display = display;
        this.loginHint = loginHint;
        this.prompt = prompt;
        this.uiLocales = uiLocales;
        this.scope = scope;
        this.state = state;
        this.nonce = nonce;
        this.codeVerifier = codeVerifier;
        this.codeVerifierChallenge = codeVerifierChallenge;
        this.codeVerifierChallengeMethod = codeVerifierChallengeMethod;
        this.responseMode = responseMode;
        this.claims = claims;
        this.claimsLocales = claimsLocales;
        this.additionalParameters = additionalParameters;
    }

    public String toJson() {
        try {
            final JSONObject configJson = new JSONObject();
            // Only the authorization endpoint is written, as this config keeps no other; AppAuth's
            // configuration JSON also carries the token endpoint and the other endpoints it holds.
            configJson.putOpt("authorizationEndpoint", configuration.authorizationEndpoint == null ? null : configuration.authorizationEndpoint.toString());
            final JSONObject json = new JSONObject();
            json.put("configuration", configJson);
            json.putOpt("clientId", clientId);
            json.putOpt("responseType", responseType);
            json.putOpt("redirectUri", redirectUri == null ? null : redirectUri.toString());
            json.putOpt("display", display);
            json.putOpt("login_hint", loginHint);
            json.putOpt("prompt", prompt);
            json.putOpt("ui_locales", uiLocales);
            json.putOpt("scope", scope);
            json.putOpt("state", state);
            json.putOpt("nonce", nonce);
            json.putOpt("codeVerifier", codeVerifier);
            json.putOpt("codeVerifierChallenge", codeVerifierChallenge);
            json.putOpt("codeVerifierChallengeMethod", codeVerifierChallengeMethod);
            json.putOpt("responseMode", responseMode);
            json.putOpt("claims", claims);
            json.putOpt("claimsLocales", claimsLocales);
            json.put("additionalParameters", new JSONObject(additionalParameters == null ? Collections.emptyMap() : additionalParameters));
            return json.toString();
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
