/*
 * Stores objects in the app's default SharedPreferences as Base64 text of their Java
 * serialization. put runs serialize and commits the string under a key; get checks that the key
 * exists and runs deserialize to rebuild the object, with the result type taken from the caller's
 * generic inference. Plain strings go through putString and getString without encoding, so a key
 * written one way must be read the same way. Every write uses commit, which blocks until the value
 * is saved.
 */
package com.galtavia.card.assistant.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.galtavia.card.assistant.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * 本地缓存工具类
 */
public class CacheUtil {

    /**
     * 将对象序列化并base64编码，返回编码后的字符串
     */
    public static String serialize(Object object) {
        // Stays empty if serialization fails, e.g. for an object that is not Serializable, since
        // NotSerializableException is an IOException caught below.
        String serStr = "";
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            //序列化
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream =
                    new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);

            //base64编码
            serStr = new String(Base64.encode(byteArrayOutputStream
                    .toByteArray(), Base64.DEFAULT));

        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            try {
                byteArrayOutputStream.close();
                if (objectOutputStream != null) {
                    objectOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return serStr;
    }


    /**
     * 删除缓存
     */
    public static void remove(String key) {
        // Works for keys from both put and putString, since both store strings.
        PreferenceManager.getDefaultSharedPreferences(App.instance)
                .edit().remove(key).commit();
    }

    /**
     * 将对象保存在本地
     */
    public static void put(String key, Object object) {
        // An empty string from a failed serialize is still committed; a later get of this key then
        // yields null, because reading an empty stream fails inside deserialize.
        String serStr = serialize(object);

        PreferenceManager.getDefaultSharedPreferences(App.instance)
                .edit().putString(key, serStr).commit();
    }

    public static void putString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(App.instance)
                .edit().putString(key, value).commit();
    }

    /**
     * 将保存的string反序列化
     */
    public static <T> T deserialize(String encoded) {
        // Android's Base64.decode throws IllegalArgumentException on malformed text, and that is
        // not caught here.
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(bais);
            // The cast is unchecked: a stored object of another type fails only where the caller
            // uses the result.
            return (T) ois.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                bais.close();
                if (ois != null) {
                    ois.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached for any stream or class-lookup failure, so null from get means either absent or
        // unreadable.
        return null;
    }


    /**
     * 获取对象
     */
    public static <T> T get(String key) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.instance);
        // Checking contains first keeps a null value from reaching Base64.decode in deserialize.
        if (sharedPreferences.contains(key)) {
            String objectStr = sharedPreferences.getString(key, null);
            return deserialize(objectStr);
        }
        return null;
    }



    /**
     * 获取字符串，不存在时返回空字符串
     */
    public static String getString(String key) {
        return PreferenceManager.getDefaultSharedPreferences(App.instance)
                .getString(key, "");
    }


}
