package app.model4;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copies of models: the model is written out and read back through Java serialization, so
 * the copy shares no nested list or model with the original.
 */
public final class ModelCloner {

    private ModelCloner() {
    }

    public static Object cloneModel(Serializable model) throws CloneNotSupportedException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(model);
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            CloneNotSupportedException failure = new CloneNotSupportedException(e.toString());
            failure.initCause(e);
            throw failure;
        }
    }
}
