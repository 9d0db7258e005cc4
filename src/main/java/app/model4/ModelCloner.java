package app.model4;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Deep copies of models: the model's fields are written out and read back into a new object of
 * the same class, so the copy shares no nested list or model with the original (the sync takes
 * such a copy before a merge to see whether the merge changed anything).
 */
public final class ModelCloner {

    /**
     * NaN and infinite values are written out; without this, writing them throws.
     */
    private static final Gson GSON = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    private ModelCloner() {
    }

    public static Object cloneModel(Object model) throws CloneNotSupportedException {
        try {
            // Fields that Gson skips (transient, static) are not copied. A null model ends in
            // CloneNotSupportedException.
            return GSON.fromJson(GSON.toJson(model), model.getClass());
        } catch (RuntimeException e) {
            CloneNotSupportedException failure = new CloneNotSupportedException(e.toString());
            // The constructor takes only a message, so the cause is attached here to keep the
            // original stack trace.
            failure.initCause(e);
            throw failure;
        }
    }
}
