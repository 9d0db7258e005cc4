package credential;

/**
 * Where the register and sign-in screens send the user when the email entered belongs to an
 * account already, or to none: the kinds are the subclasses of this package.
 */
public abstract class SignInNavigation {
}
