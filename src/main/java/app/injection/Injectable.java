package app.injection;

/**
 * Marks a fragment that is injected by the app's fragment lifecycle callbacks when it is created.
 */
public interface Injectable {
}
