package at.dalvinix.login;

/**
 * An account made by email sign-in; it carries the email and password the user typed.
 */
public class EmailAccount extends SocialMediaAccountBase {

    private String email;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
