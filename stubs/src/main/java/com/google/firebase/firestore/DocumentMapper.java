// Part of the in-memory Firestore replacement: converts what the app writes into stored document
// values and documents back into the app's classes, the way Firestore maps them: JavaBean
// properties (getCreated_at() <-> "created_at", isX() for booleans) and public fields, maps stay
// maps, lists stay lists, nested objects become maps; integers are stored as Long, decimals as
// Double, Dates as Timestamps; reading converts numbers, Timestamp <-> Date, maps into nested
// classes and lists of them (by the generic type of the setter or field).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DocumentMapper {

    private DocumentMapper() {
    }

    // ---- writing ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> serializeDocument(Object data, Timestamp now) {
        Object value = serialize(data, now);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object");
        }
        return (Map<String, Object>) value;
    }

    /** The stored form of a value; FieldValue.serverTimestamp() becomes now (a query value has no now). */
    static Object serialize(Object value, Timestamp now) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double || value instanceof Timestamp) {
            return value;
        }
        // This stub accepts Short and Byte here and turns any other Number into a double below,
        // such as BigDecimal, BigInteger or AtomicLong. The library accepts only int, long, float
        // and double, and throws for every other number type.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof FieldValue) {
            if (now == null) {
                throw new IllegalArgumentException("FieldValue.serverTimestamp() can only be used with set() and update()");
            }
            return now;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                map.put((String) entry.getKey(), serialize(entry.getValue(), now));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                list.add(serialize(element, now));
            }
            return list;
        }
        if (value.getClass().isArray() || value instanceof Character) {
            throw new IllegalArgumentException("Serializing " + value.getClass().getName() + " is not supported");
        }
        // Any other object is read as a bean from its public getters and then its public fields.
        // No annotation is consulted, so @Exclude, @PropertyName and @ServerTimestamp have no
        // effect here as they do in the library. A DocumentReference, which the library stores as
        // a reference, is taken apart by its getters here and becomes a map such as {"id": "abc"}.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = getterProperty(method);
            if (name != null && !map.containsKey(name)) {
                try {
                    method.setAccessible(true);
                    map.put(name, serialize(method.invoke(value), now));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not read property " + name + " of " + value.getClass().getName(), e);
                }
            }
        }
        for (Field field : value.getClass().getFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !map.containsKey(field.getName())) {
                try {
                    field.setAccessible(true);
                    map.put(field.getName(), serialize(field.get(value), now));
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Could not read field " + field.getName(), e);
                }
            }
        }
        return map;
    }

    /** A deep copy of a stored value, so callers cannot change the store. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<Object>) value) {
                list.add(copy(element));
            }
            return list;
        }
        return value;
    }

    /** old with the fields of changes laid over it, nested maps merged field by field. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> merge(Map<String, Object> old, Map<String, Object> changes) {
        Map<String, Object> merged = (Map<String, Object>) copy(old);
        for (Map.Entry<String, Object> entry : changes.entrySet()) {
            Object previous = merged.get(entry.getKey());
            if (previous instanceof Map && entry.getValue() instanceof Map) {
                merged.put(entry.getKey(), merge((Map<String, Object>) previous, (Map<String, Object>) entry.getValue()));
            } else {
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        return merged;
    }

    // ---- reading ----

    static <T> T toBean(Map<String, Object> data, Class<T> clazz) {
        return clazz.cast(convert(data, clazz));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) {
            type = ((WildcardType) type).getUpperBounds()[0];
        }
        Class<?> clazz = rawClass(type);
        if (value == null) {
            return null;
        }
        if (clazz == Integer.class || clazz == int.class) {
            double number = asNumber(value, clazz).doubleValue();
            if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
                throw new RuntimeException("Numeric value out of 32-bit integer range: " + value);
            }
            return ((Number) value).intValue();
        }
        if (clazz == Long.class || clazz == long.class) {
            // A stored Double outside the long range is cut down by longValue here with no error.
            // The library throws for such a value, as this code does for int just above.
            return asNumber(value, clazz).longValue();
        }
        if (clazz == Double.class || clazz == double.class) {
            return asNumber(value, clazz).doubleValue();
        }
        if (clazz == Float.class || clazz == float.class) {
            return asNumber(value, clazz).floatValue();
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            if (!(value instanceof Boolean)) {
                throw cannotConvert(value, clazz);
            }
            return value;
        }
        if (clazz == String.class) {
            if (!(value instanceof String)) {
                throw cannotConvert(value, clazz);
            }
            return value;
        }
        if (clazz == Date.class) {
            if (!(value instanceof Timestamp)) {
                throw cannotConvert(value, clazz);
            }
            return ((Timestamp) value).toDate();
        }
        if (clazz.isEnum()) {
            if (!(value instanceof String)) {
                throw cannotConvert(value, clazz);
            }
            return Enum.valueOf((Class<? extends Enum>) clazz, (String) value);
        }
        if (List.class.isAssignableFrom(clazz) || clazz == Collection.class) {
            if (!(value instanceof List)) {
                throw cannotConvert(value, clazz);
            }
            Type elementType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> list = new ArrayList<>();
            for (Object element : (List<Object>) value) {
                list.add(convert(element, elementType));
            }
            return list;
        }
        if (Map.class.isAssignableFrom(clazz)) {
            if (!(value instanceof Map)) {
                throw cannotConvert(value, clazz);
            }
            Type valueType = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
            Map<String, Object> map = clazz.isAssignableFrom(HashMap.class) ? new HashMap<String, Object>()
                    : new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), valueType));
            }
            return map;
        }
        if (clazz.isInstance(value)) {
            return copy(value);
        }
        if (!(value instanceof Map)) {
            throw cannotConvert(value, clazz);
        }
        return convertBean((Map<String, Object>) value, clazz);
    }

    private static Object convertBean(Map<String, Object> data, Class<?> clazz) {
        Object bean;
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. Class " + clazz.getName()
                    + " does not define a no-argument constructor.", e);
        }
        // Properties: setters and getters name them; fields are used where no setter is found.
        Map<String, Method> setters = new HashMap<>();
        Map<String, Boolean> properties = new HashMap<>();
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                String getter = getterProperty(method);
                if (getter != null) {
                    properties.put(getter, true);
                }
                if (!Modifier.isStatic(method.getModifiers()) && !method.isBridge()
                        && method.getName().startsWith("set") && method.getName().length() > 3
                        && method.getParameterTypes().length == 1) {
                    String name = propertyName(method.getName().substring(3));
                    properties.put(name, true);
                    if (!setters.containsKey(name)) {
                        method.setAccessible(true);
                        setters.put(name, method);
                    }
                }
            }
        }
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || fields.containsKey(field.getName())) {
                    continue;
                }
                if (Modifier.isPublic(modifiers) || properties.containsKey(field.getName())) {
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
        }
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String name = entry.getKey();
            try {
                Method setter = setters.get(name);
                if (setter != null) {
                    Type type = setter.getGenericParameterTypes()[0];
                    Object value = convert(entry.getValue(), type);
                    if (value != null || !rawClass(type).isPrimitive()) {
                        setter.invoke(bean, value);
                    }
                } else if (fields.containsKey(name)) {
                    Field field = fields.get(name);
                    Object value = convert(entry.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        field.set(bean, value);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not set property " + name + " of " + clazz.getName(), e);
            } catch (RuntimeException e) {
                throw new RuntimeException("Could not deserialize field " + name + " of " + clazz.getName()
                        + ": " + e.getMessage(), e);
            }
        }
        return bean;
    }

    // ---- helpers ----

    /** The property a public getter (getX()/isX(), no arguments) reads, or null. */
    private static String getterProperty(Method method) {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class || Modifier.isStatic(method.getModifiers())
                || !Modifier.isPublic(method.getModifiers()) || method.isBridge()
                || method.getParameterTypes().length != 0 || method.getReturnType() == void.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return propertyName(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2) {
            return propertyName(name.substring(2));
        }
        return null;
    }

    /** "Created_at" -> "created_at", "URL" -> "url": the leading capitals lower-cased. */
    private static String propertyName(String name) {
        char[] chars = name.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Number asNumber(Object value, Class<?> clazz) {
        if (!(value instanceof Number)) {
            throw cannotConvert(value, clazz);
        }
        return (Number) value;
    }

    private static RuntimeException cannotConvert(Object value, Class<?> clazz) {
        return new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + clazz.getSimpleName());
    }
}
