package at.dalvinix.api;

/**
 * A failed call of the REST backend: the HTTP status the server answered with (400 for a request
 * the client could not build, 500 for a reply it could not parse) and the message.
 */
public class ApiException extends Exception {
    /**
     * With the no-argument constructor the code stays 0 and the message null until the setters are
     * called.
     */
    private int code = 0;
    private String message = null;

    public ApiException() {
    }

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns this class's own field; the Exception superclass is never given a message.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
