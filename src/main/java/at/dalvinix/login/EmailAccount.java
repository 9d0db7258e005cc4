package at.dalvinix.login;

/**
 * Adds nothing to the base class; it marks an account made by email sign-in.
 */
public class EmailAccount extends SocialMediaAccountBase {
}
