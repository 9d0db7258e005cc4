package credential;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.collections.l_2;

/**
 * Carries an optional provider id and secret with a required sign-in method. All fields are final,
 * so an instance never changes after construction.
 */
public final class OAuthCredential extends SignInNavigation {
    @Nullable
    private final String providerId;
    @Nullable
    private final String secret;
    @NotNull
    private final String signInMethod;

    @Nullable
    public final String getProviderId() {
        return this.providerId;
    }

    @Nullable
    public final String getSecret() {
        return this.secret;
    }

    @NotNull
    public final String getSignInMethod() {
        return this.signInMethod;
    }

    public OAuthCredential(@Nullable String providerId, @Nullable String secret, @NotNull String signInMethod) {
        l_2.g(signInMethod, "signInMethod");
        this.providerId = providerId;
        this.secret = secret;
        this.signInMethod = signInMethod;
    }
}
