package credential;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The email is in use with another sign-in method: carries the email, the password and the
 * sign-in method in use. All fields are final,
 * so values are fixed at construction.
 */
public final class ProviderSelectionNavigation extends SignInNavigation {
    @Nullable
    private final String email;
    @Nullable
    private final String password;
    @NotNull
    private final String signInMethod;

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @NotNull
    public final String getSignInMethod() {
        return this.signInMethod;
    }

    public ProviderSelectionNavigation(@Nullable String email, @Nullable String password, @NotNull String signInMethod) {
        Intrinsics.checkNotNullParameter(signInMethod, "signInMethod");
        this.email = email;
        this.password = password;
        this.signInMethod = signInMethod;
    }
}
