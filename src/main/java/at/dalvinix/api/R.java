package at.dalvinix.api;

public final class R {
    private R() {
    }
}
