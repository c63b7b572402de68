/*
 * Retrofit converter that turns an object into a form body by reflection, reading each field
 * declared on the object's own class through its getter. Null values are left out. ArrayList
 * values are sent under name[] as Gson JSON, which EncryptInterceptor.encodePost unpacks again,
 * and all other values are sent as String.valueOf.
 */
package com.biz.oversea.netlib.http.converter;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class ObjectRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private final Gson gson;

    ObjectRequestBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public RequestBody convert(T object) {
        FormBody.Builder builder = new FormBody.Builder();
        try {
            // A field without a matching getter is skipped; the remaining fields are still sent.
            Field[] declaredFields = object.getClass().getDeclaredFields();
            for (Field declaredField : declaredFields) {
                declaredField.setAccessible(true);
                String name = declaredField.getName();
                // Capitalizes only the first letter, so field userId looks up getUserId; boolean
                // getters named isX are not matched.
                String method_name = name.substring(0, 1).toUpperCase() + name.substring(1);
                Method method;
                try {
                    method = object.getClass().getDeclaredMethod("get" + method_name);
                } catch (NoSuchMethodException e) {
                    continue;
                }
                Object invoke = method.invoke(object);
                if (invoke != null) {
                    // Only ArrayList is matched; other List types fall to String.valueOf.
                    if (invoke instanceof ArrayList) {
                        builder.add(name + "[]", gson.toJson(invoke));
                    } else {
                        builder.add(name, String.valueOf(invoke));
                    }
                }
            }
        } catch (Exception e) {

        }
        return builder.build();
    }


}
