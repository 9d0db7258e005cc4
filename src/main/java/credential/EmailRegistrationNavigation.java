/*
 * A SignInNavigation subtype that keeps one nullable provider id for its getter. Construction
 * throws on a null signInMethod, and of its three arguments it stores only the provider id.
 */
package credential;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EmailRegistrationNavigation extends SignInNavigation {
    @Nullable
    private final String providerId;

    @Nullable
    public final String getProviderId() {
        return this.providerId;
    }

    public EmailRegistrationNavigation(@Nullable String providerId, @Nullable String email, @NotNull String signInMethod) {
        Intrinsics.checkNotNullParameter(signInMethod, "signInMethod");
        this.providerId = providerId;
    }
}
