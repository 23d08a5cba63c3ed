/*
 * Static helpers that read and write int values in one private preferences file named "fastpaper",
 * fetched again on each call. Writes use commit, which saves synchronously and blocks the caller
 * until the write finishes.
 */
package com.player.musicvideo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    /**
     * Returns defValue when the key has never been written.
     */
    public static int getInt(final Context context, final String key, final int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("fastpaper", Context.MODE_PRIVATE);
    }

    public static void putInt(final Context context, final String key, final int value) {
        getEditor(context).putInt(key, value).commit();
    }

}
