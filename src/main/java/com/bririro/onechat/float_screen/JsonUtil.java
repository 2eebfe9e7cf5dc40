/*
 * Gson helpers that convert objects to and from JSON, plus a reflection helper that turns an
 * object's declared fields into a name-to-string map. The parse methods print the stack trace and
 * return null on failure, and the two single-value parsers also return null for null or empty
 * input instead of calling Gson.
 */
package com.bririro.onechat.float_screen;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JsonUtil {

    /**
     * Reads only the fields declared on the runtime class, so inherited fields are left out and
     * static ones are included. Each value is cast to String, so a non-String field throws an
     * uncaught ClassCastException. Null values are stored as "". Passing a null javabean throws at
     * getClass.
     */
    public static HashMap<String, String> getObjectToMap(Object javabean) {
        HashMap<String,String> map = new HashMap<>();
        Class<?> cls = javabean.getClass();
        System.out.println(cls);
        Field[] fields = cls.getDeclaredFields();
        for(Field field : fields) {
            field.setAccessible(true);
            String fieldName = field.getName();
            String e = null;
            try {
                e = (String) field.get(javabean);
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            }
            if (e == null) {
                e = "";
            }
            map.put(fieldName, e);

        }
        return map;
    }


    public static String parseObj2Json(Object entity) {
        if (entity == null) return null;
        Gson gson = new Gson();
        String json;
        try {
            json = gson.toJson(entity);
            return json;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a JSON array and converts each element to cls in order. Example: "[{...},{...}]"
     * gives a two-element list. Malformed input, a non-array, or a null string is caught and gives
     * null rather than an empty list.
     */
    public static <T> List<T> json2List(String json,Class<T> cls) {
        try {
            List<T> list = new ArrayList<>();
            T value;
            Gson gson = new Gson();
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                value = gson.fromJson(elem, cls);
                list.add(value);
            }
            return list;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Returns null both for empty input and for a parse failure, so callers cannot tell the two
     * cases apart.
     */
    public static <T> T parseDataC(String jsonValue, Class<T> classOfT) {
        if (TextUtils.isEmpty(jsonValue)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(jsonValue, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The raw TypeToken supplies the runtime type, and T is only inferred at the call site, so a
     * mismatched target type fails later at the caller's cast.
     */
    public static <T> T parseDataT(String jsonValue, TypeToken typeToken) {
        if (TextUtils.isEmpty(jsonValue)) {
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(jsonValue, typeToken.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
