package credential;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.collections.l_2;

/**
 * Carries an optional provider id and email with a required sign-in method. All fields are final,
 * so values are fixed at construction.
 */
public final class ProviderSelectionNavigation extends SignInNavigation {
    @Nullable
    private final String providerId;
    @Nullable
    private final String email;
    @NotNull
    private final String signInMethod;

    @Nullable
    public final String getProviderId() {
        return this.providerId;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @NotNull
    public final String getSignInMethod() {
        return this.signInMethod;
    }

    public ProviderSelectionNavigation(@Nullable String providerId, @Nullable String email, @NotNull String signInMethod) {
        l_2.g(signInMethod, "signInMethod");
        this.providerId = providerId;
        this.email = email;
        this.signInMethod = signInMethod;
    }
}
