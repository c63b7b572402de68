package com.biz.oversea.baselib.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeUtils {

    /**
     * The class given as type argument idx of the nearest generic superclass of obj that names a
     * class there, walking up from obj's own class.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getTypeCls(Object obj, int idx) {
        Class<?> cls = obj.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (idx < args.length) {
                    Type arg = args[idx];
                    if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                    if (arg instanceof Class) return (Class<T>) arg;
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("no type argument " + idx + " for " + obj.getClass());
    }
}
