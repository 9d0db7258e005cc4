// Stand-in for com.google.firebase.storage.StorageException (Cloud Storage for Firebase).
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

/**
 * Has no getErrorCode, unlike the library class, so callers cannot read the stored code.
 */
public class StorageException extends FirebaseException {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(int errorCode, Throwable cause) {
        super(errorCode == ERROR_OBJECT_NOT_FOUND ? "Object does not exist at location." : "An unknown error occurred.");
        this.errorCode = errorCode;
        if (cause != null) {
            initCause(cause);
        }
    }

}
