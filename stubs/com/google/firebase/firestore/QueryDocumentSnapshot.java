// Stand-in for com.google.firebase.firestore.QueryDocumentSnapshot (Cloud Firestore): one stored
// document. toObject fills a bean of the given class through its no-argument constructor and its
// setters (or fields), converting numbers and dates the way Firestore does.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Map;

public class QueryDocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getString(String field) {
        Object value = data.get(field);
        if (value != null && !(value instanceof String)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.String");
        }
        return (String) value;
    }

    public <T> T toObject(Class<T> valueType) {
        try {
            java.lang.reflect.Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                assign(bean, valueType, entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + valueType.getName()
                    + " does not define a no-argument constructor or a field could not be set", e);
        }
    }

    private static void assign(Object bean, Class<?> type, String name, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Method method : type.getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                method.invoke(bean, convert(value, method.getParameterTypes()[0], name));
                return;
            }
        }
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(bean, convert(value, field.getType(), name));
                }
                return;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        // Firestore ignores fields the class does not have.
    }

    private static Object convert(Object value, Class<?> target, String name) {
        if (value == null) {
            if (target.isPrimitive()) {
                throw new RuntimeException("Field '" + name + "' is null but its type is primitive");
            }
            return null;
        }
        if (target == Date.class) {
            if (value instanceof Date) {
                return value;
            }
            if (value instanceof Number) {
                // A number is read here as milliseconds since the epoch, while the library accepts
                // only a Date or a Timestamp for a Date property.
                return new Date(((Number) value).longValue());
            }
        } else if (target == String.class) {
            if (value instanceof String) {
                return value;
            }
        } else if (target == boolean.class || target == Boolean.class) {
            if (value instanceof Boolean) {
                return value;
            }
        } else if (target == long.class || target == Long.class) {
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
        } else if (target == int.class || target == Integer.class) {
            if (value instanceof Number) {
                // A long outside the 32-bit range is truncated here by intValue, whereas the
                // library throws for such a value.
                return ((Number) value).intValue();
            }
        } else if (target == double.class || target == Double.class) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
        } else if (target == float.class || target == Float.class) {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
        } else if (target.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("Field '" + name + "' holds a " + value.getClass().getName()
                + " that cannot be converted to " + target.getName());
    }
}
