package credential;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The email is in use with the sign-in method tried: carries the email and password to sign in
 * with, and the sign-in method. All fields are final,
 * so an instance never changes after construction.
 */
public final class UserExistsForEmailError extends SignInNavigation {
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

    public UserExistsForEmailError(@Nullable String email, @Nullable String password, @NotNull String signInMethod) {
        // A null signInMethod throws NullPointerException naming the parameter. Email and password
        // may be null.
        Intrinsics.checkNotNullParameter(signInMethod, "signInMethod");
        this.email = email;
        this.password = password;
        this.signInMethod = signInMethod;
    }
}
