/*
 * Reads and writes the default SharedPreferences through ContextUtil's Context. put and get pick
 * the typed accessor from the runtime type of the value or the default. saveObjG and readObjG keep
 * whole objects as Gson JSON strings. Writes use apply, so they reach memory at once and disk
 * later.
 */
package com.softgarden.baselibrary.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * 默认 SharedPreferences 的读写；对象以 Gson 的 JSON 保存
 */
public class SPUtil {

    /**
     * Looked up on every call, so ContextUtil.init must have run first.
     */
    private static SharedPreferences getSP() {
        return PreferenceManager.getDefaultSharedPreferences(ContextUtil.getContext());
    }

    /**
     * 按值的类型保存 String / int / boolean / float / long
     */
    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSP().edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type lands here and is cast to String, so passing e.g. a Double throws
            // ClassCastException.
            editor.putString(key, (String) object);
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取，没有保存过时返回默认值
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSP();
        if (defaultObject instanceof Integer) {
            // The default decides which type is read, e.g. get("n", 0) returns an Integer that the
            // caller must cast.
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String default, or null, reads a String.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(String key) {
        getSP().edit().remove(key).apply();
    }

    /**
     * 保存对象为 JSON；obj 为 null 时清除
     */
    public static void saveObjG(String key, Object obj) {
        if (obj == null) {
            remove(key);
        } else {
            // Each call uses a new Gson, which writes the object's fields into one string entry.
            getSP().edit().putString(key, new Gson().toJson(obj)).apply();
        }
    }

    /**
     * 读取 JSON 还原对象，没有保存过时返回 null
     */
    public static <T> T readObjG(String key, Class<T> clazz) {
        String json = getSP().getString(key, null);
        // Deserializes into clazz; a stored string that is not valid JSON for that class makes
        // Gson throw.
        return json == null ? null : new Gson().fromJson(json, clazz);
    }
}
