/*
 * Adds new constants to an existing enum at runtime. It finds the enum's private constructor
 * through a private lookup and builds the constant with the next free ordinal. It then swaps in a
 * one-longer copy of the hidden values array using Unsafe static-field writes. Afterwards it nulls
 * the constant caches held on the enum's Class object so they are rebuilt from the new array.
 * Failures are logged and reported as a null result rather than thrown.
 */
package com.dorteza.silkard.util;

import com.dorteza.silkard.SilkardMod;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

import sun.misc.Unsafe;

public final class DynamicEnumUtil {

    /**
     * Read once in the static block from the private singleton field; if that read is denied,
     * class initialization fails with ExceptionInInitializerError.
     */
    private static final Unsafe UNSAFE;

    static {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (Throwable t) {
            throw new ExceptionInInitializerError(t);
        }
    }

    private DynamicEnumUtil() {

    }

    /**
     * Example: "minecraft:Deep Slate" becomes "minecraft_Deep Slate", then "minecraft_Deep_Slate",
     * drops no further non-word characters, and upper-cases to "MINECRAFT_DEEP_SLATE".
     */
    public static String normalizeName(String name) {
        return name.replace(':', '_')
                .replaceAll("\\s+", "_")
                .replaceAll("\\W", "")
                .toUpperCase(Locale.ENGLISH);
    }

    @Nullable
    public static <T extends Enum<T>> T addEnum(Class<T> clazz, String name) {
        // Passes no extra arguments, so the enum must have a constructor taking only the hidden
        // name and ordinal.
        return addEnum(clazz, name, new Class[0], new Object[0]);
    }

    @Nullable
    public static <T extends Enum<T>> T addEnum(Class<T> clazz, String name, List<Class<?>> types, List<Object> items) {
        return addEnum(clazz, name, types.toArray(new Class<?>[0]), items.toArray());
    }

    @Nullable
    public static <T extends Enum<T>> T addEnum(Class<T> clazz, String name, Class<?>[] types, Object[] items) {
        try {
            // Forces the enum's static initialization first, so the values array already holds the
            // declared constants when it is read and replaced.
            Class.forName(clazz.getName(), true, clazz.getClassLoader());
            // Enum constructors take the constant name and ordinal as two leading hidden
            // parameters before the declared ones; for example, types {int.class} gives (String,
            // int, int).
            Class<?>[] paramTypes = new Class<?>[types.length + 2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            System.arraycopy(types, 0, paramTypes, 2, types.length);
            // A private lookup is needed to reach the private constructor; if access is refused,
            // the exception lands in the catch below and the method returns null.
            MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(clazz, MethodHandles.lookup());
            MethodHandle mh = lookup.findConstructor(clazz, MethodType.methodType(void.class, paramTypes));
            Field valuesField = findValuesField(clazz);
            if (valuesField == null) {
                SilkardMod.LOGGER.warn("Enum {} has no $VALUES field", clazz.getName());
                return null;
            }
            // The array is written through Unsafe at its static offset because the field is static
            // final and an ordinary reflective set would be refused.
            Object staticBase = UNSAFE.staticFieldBase(valuesField);
            long offset = UNSAFE.staticFieldOffset(valuesField);
            Object[] oldValues = (Object[]) UNSAFE.getObject(staticBase, offset);
            Object[] newValues = (Object[]) Array.newInstance(clazz, oldValues.length + 1);
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            Object[] args = new Object[items.length + 2];
            args[0] = name;
            // The new ordinal equals the old count: an enum with 5 constants gets ordinal 5,
            // placed at index 5 of the 6-slot array.
            args[1] = oldValues.length;
            System.arraycopy(items, 0, args, 2, items.length);
            // If the constructor throws, the catch is reached before the swap below, so the
            // existing values array stays unchanged.
            T constant = clazz.cast(mh.invokeWithArguments(args));
            newValues[oldValues.length] = constant;
            UNSAFE.putObject(staticBase, offset, newValues);
            clearEnumCache(clazz);
            return constant;
        } catch (Throwable t) {
            SilkardMod.LOGGER.warn("Failed to add enum constant " + name + " to " + clazz.getName(), t);
            return null;
        }
    }

    @Nullable
    private static Field findValuesField(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            // Two spellings of the hidden array field are accepted, and the first declared match
            // is returned.
            if (field.getName().equals("$VALUES") || field.getName().equals("ENUM$VALUES")) {
                return field;
            }
        }
        return null;
    }

    private static void clearEnumCache(Class<?> clazz) {
        // Each cache name is tried on its own: a field absent from the running JDK is skipped
        // silently, other failures are logged, and the loop continues.
        for (String fieldName : new String[]{"enumConstantDirectory", "enumConstants", "enumVars"}) {
            try {
                Field field = Class.class.getDeclaredField(fieldName);
                // Writes null into that field of the enum's Class instance so the next reader
                // recomputes the cache from the swapped array.
                UNSAFE.putObject(clazz, UNSAFE.objectFieldOffset(field), null);
            } catch (NoSuchFieldException ignored) {
            } catch (Throwable t) {
                SilkardMod.LOGGER.warn("Failed to clear enum cache field " + fieldName, t);
            }
        }
    }
}
