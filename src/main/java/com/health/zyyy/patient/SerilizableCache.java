/*
 * Stores Serializable objects and plain text in the app's private files, one file per cache key,
 * and reports whether a key's file is missing or more than an hour old. The readers return null
 * and the writers return false or return nothing instead of throwing, so callers treat null or
 * false as a cache miss. Objects and text share the same file naming, so writing text under a key
 * replaces any object cached under that key, and the reverse.
 */
package com.health.zyyy.patient;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerilizableCache {
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    private static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    private static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;


    /**
     * Resolves the file path in the app's files directory without opening the file.
     */
    private static boolean cacheExists(String cacheKey) {
        return AppContext.getInstance().getFileStreamPath(cacheFileName(cacheKey)).exists();
    }

    /**
     * 读取序列化的缓存
     */
    static public Serializable readCache(String cacheKey) {
        // Checking existence first lets a missing cache return null without an exception. A failed
        // read also ends with ret still null.
        if (!cacheExists(cacheKey)) {
            return null;
        }
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        Serializable ret = null;
        try {
            fis = AppContext.getInstance().openFileInput(cacheFileName(cacheKey));
            ois = new ObjectInputStream(fis);
            ret = (Serializable) ois.readObject();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each close is guarded on its own because a stream is still null when opening failed.
            // The NullPointerException that follows is caught and ignored.
            try {
                ois.close();
            } catch (Exception e) {
            }
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * 写入序列化的缓存文件
     */
    public static boolean writeCache(Serializable seri, String cacheKey) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        boolean success = false;
        try {
            // MODE_PRIVATE truncates any existing file, so each write replaces the previous entry.
            // If serialization fails partway, false is returned and the file may be left
            // incomplete.
            fos = AppContext.getInstance().openFileOutput(cacheFileName(cacheKey), Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(seri);
            oos.flush();
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
        return success;
    }

    /**
     * 写文本文件
     */
    public static void writeText(String cacheKey, String data) {
        FileOutputStream fos = null;
        try {
            fos = AppContext.getInstance().openFileOutput(
                    cacheFileName(cacheKey), Context.MODE_PRIVATE);
            // Encodes with the platform default charset, which readText also uses when decoding,
            // so text round-trips on the same device.
            fos.write(data.getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 读文本文件
     */
    public static String readText(String cacheKey) {
        String ret = null;
        FileInputStream fin = null;
        try {
            fin = AppContext.getInstance().openFileInput(
                    cacheFileName(cacheKey));
            // Sizes the buffer from available() and reads once. If the file is missing, ret stays
            // null.
            byte[] buffer = new byte[fin.available()];
            fin.read(buffer);
            ret = new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fin.close();
            } catch (Exception e) {
            }
        }
        return ret;
    }

    private static String cacheFileName(String key) {
        // For example, key "news" maps to the file cache_news.data.
        return "cache_" + key + ".data";
    }

    /**
     * 判断缓存是否过期（不存在或超过一小时）
     */
    public static boolean isCacheExpired(String cachefile) {
        boolean cacheExpire = false;// 是否过期
        File data = AppContext.getInstance().getFileStreamPath(
                cacheFileName(cachefile));
        if (data.exists()) {
            // MILLIS_PER_HOUR is 60 × 60 × 1000 = 3,600,000. A file last modified 90 minutes ago
            // gives 5,400,000 > 3,600,000 and counts as expired. A file exactly one hour old does
            // not, because the comparison is strict.
            long head = MILLIS_PER_HOUR;
            long now = System.currentTimeMillis();
            if (now - data.lastModified() > head) {
                cacheExpire = true;
            }
        } else {
            cacheExpire = true;
        }
        return cacheExpire;
    }
}
