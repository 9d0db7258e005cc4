package credential;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.collections.l_2;

/**
 * Holds only an optional provider id, so getProviderId may return null.
 */
public final class EmailRegistrationNavigation extends SignInNavigation {
    @Nullable
    private final String providerId;

    @Nullable
    public final String getProviderId() {
        return this.providerId;
    }

    public EmailRegistrationNavigation(@Nullable String providerId, @Nullable String email, @NotNull String signInMethod) {
        l_2.g(signInMethod, "signInMethod");
        this.providerId = providerId;
    }
}
