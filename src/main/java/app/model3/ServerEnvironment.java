/*
 * Server environments PRODUCTION and SANDBOX, as plain constants without data.
 */
package app.model3;

public enum ServerEnvironment {
    PRODUCTION, SANDBOX
}
