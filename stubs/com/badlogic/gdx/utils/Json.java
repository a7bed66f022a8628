/*
 * write and read mirror each other: write builds a Gson tree whose class tags and element types
 * read then uses to choose the class of each value it rebuilds, and fields and elementType serve
 * both directions.
 */
package com.badlogic.gdx.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for libGDX's Json: writes an object's fields (all but static and transient ones) as a
 * JSON object and reads them back into a new instance made with its no-arg constructor. An object
 * of another class than the one declared for it gets a "class" entry naming its class; libGDX
 * Arrays and Java arrays are JSON arrays, whose elements are declared by the field's type argument
 * or the array's component type. An entry that names no field fails the read. The JSON text itself
 * is written and parsed by Gson.
 */
public class Json {
    private static final String CLASS_TAG = "class";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The JSON text of the object; knownType is the class the reader will expect (no tag then). */
    public String toJson(Object object, Class<?> knownType, Class<?> elementType) {
        return GSON.toJson(write(object, knownType, elementType));
    }

    /** The value of the given type (null for any) that the JSON tree describes. */
    @SuppressWarnings("unchecked")
    public <T> T readValue(Class<T> type, Class<?> elementType, JsonValue jsonData) {
        return (T) read(type, elementType, jsonData.element);
    }

    private JsonElement write(Object value, Class<?> knownType, Class<?> elementType) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        JsonArray array = new JsonArray();
        if (value instanceof Array) {
            Array<?> items = (Array<?>) value;
            for (int i = 0; i < items.size; i++) {
                array.add(write(items.get(i), elementType, null));
            }
            return array;
        }
        Class<?> actualType = value.getClass();
        if (actualType.isArray()) {
            int length = java.lang.reflect.Array.getLength(value);
            for (int i = 0; i < length; i++) {
                array.add(write(java.lang.reflect.Array.get(value, i), actualType.getComponentType(), null));
            }
            return array;
        }
        // Java collections and maps get no case of their own here, so they are written field by
        // field like any object, unlike libGDX's Json, which writes them as JSON arrays and
        // objects.
        JsonObject object = new JsonObject();
        if (actualType != knownType) {
            object.addProperty(CLASS_TAG, actualType.getName());
        }
        try {
            for (Field field : fields(actualType)) {
                object.add(field.getName(), write(field.get(value), field.getType(), elementType(field)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Error writing " + actualType.getName(), e);
        }
        return object;
    }

    private Object read(Class<?> type, Class<?> elementType, JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            return readObject(type, json.getAsJsonObject());
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (type != null && type.isArray()) {
                Class<?> componentType = type.getComponentType();
                Object result = java.lang.reflect.Array.newInstance(componentType, array.size());
                for (int i = 0; i < array.size(); i++) {
                    java.lang.reflect.Array.set(result, i, read(componentType, null, array.get(i)));
                }
                return result;
            }
            if (type == null || type == Object.class || type == Array.class) {
                Array<Object> result = new Array<>();
                for (JsonElement item : array) {
                    result.add(read(elementType, null, item));
                }
                return result;
            }
            throw new IllegalArgumentException("Unable to read an array as " + type.getName());
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (type == null || type == Object.class) {
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                return primitive.getAsFloat();
            }
            return primitive.getAsString();
        }
        if (type == String.class) {
            return primitive.getAsString();
        }
        if (type == int.class || type == Integer.class) {
            return primitive.getAsInt();
        }
        if (type == float.class || type == Float.class) {
            return primitive.getAsFloat();
        }
        if (type == boolean.class || type == Boolean.class) {
            return primitive.getAsBoolean();
        }
        // Only String, int, float and boolean are read into a declared type here, so long, double
        // or an enum fail, where libGDX's Json reads those too.
        throw new IllegalArgumentException("Unable to read " + primitive + " as " + type.getName());
    }

    private Object readObject(Class<?> type, JsonObject json) {
        JsonElement tag = json.get(CLASS_TAG);
        try {
            if (tag != null) {
                type = Class.forName(tag.getAsString());
            }
            if (type == null || type == Object.class) {
                throw new IllegalArgumentException("Unable to read an object of no known class: " + json);
            }
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object object = constructor.newInstance();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (entry.getKey().equals(CLASS_TAG)) {
                    continue;
                }
                Field field = field(type, entry.getKey());
                if (field == null) {
                    // Failed reads here throw IllegalArgumentException, while libGDX's Json
                    // reports them as SerializationException.
                    throw new IllegalArgumentException("Field not found: " + entry.getKey() + " (" + type.getName() + ")");
                }
                field.set(object, read(field.getType(), elementType(field), entry.getValue()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Error reading " + (type == null ? json : type.getName()), e);
        }
    }

    /** The fields that are written, the superclasses' first. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        if (type.getSuperclass() != null && type.getSuperclass() != Object.class) {
            fields.addAll(fields(type.getSuperclass()));
        }
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /** The class of the field's first type argument (e.g. Array for Array&lt;Array&lt;X&gt;&gt;), or null. */
    private static Class<?> elementType(Field field) {
        Type generic = field.getGenericType();
        if (!(generic instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) generic).getActualTypeArguments()[0];
        if (argument instanceof Class) {
            return (Class<?>) argument;
        }
        if (argument instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) argument).getRawType();
        }
        return null;
    }
}
