/*
 * Calls a method by name through reflection, either statically by class or class name or on a
 * given instance; all three entry points go through helper. Every failure is rethrown wrapped in
 * RuntimeException, so the try prefix does not mean failures are silent.
 */
package com.ixnorix.app.utils;

import java.lang.reflect.Method;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    public static <T> T tryInvokeStatic(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] args) {
        return helper(null, clazz.getName(), methodName, parameterTypes, args);
    }

    public static <T> T tryInvokeStatic(String className, String methodName, Class<?>[] parameterTypes, Object[] args) {
        return helper(null, className, methodName, parameterTypes, args);
    }

    public static <T> T tryInvokeInstance(Object obj, String methodName, Class<?>[] parameterTypes, Object[] args) {
        return helper(obj, null, methodName, parameterTypes, args);
    }

    /**
     * getDeclaredMethod finds only methods declared on that exact class, not inherited ones, and
     * setAccessible lets private methods be called. For static calls obj is null, which invoke
     * ignores. The unchecked cast means a wrong T fails with ClassCastException at the caller.
     */
    private static <T> T helper(Object obj, String className, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            Class cls = obj != null ? obj.getClass() : Class.forName(className);
            Method m = cls.getDeclaredMethod(methodName, parameterTypes);
            m.setAccessible(true);

            return (T) m.invoke(obj, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
