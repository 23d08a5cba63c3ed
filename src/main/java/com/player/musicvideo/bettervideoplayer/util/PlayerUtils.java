/*
 * Static helpers for the player: one resolves a theme attribute to a Drawable, and the other
 * formats a millisecond duration as a clock string.
 */
package com.player.musicvideo.bettervideoplayer.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PlayerUtils {

    public static Drawable getThemeDrawable(Context context, int id) {
        return resolveThemeDrawable(context, id, null);
    }

    private static Drawable resolveThemeDrawable(Context context, int id, Drawable def) {
        // The one-element attribute array puts the result at index 0, and recycle in finally
        // returns the TypedArray even if getDrawable throws. Because def is null here, an
        // unresolved attribute yields null.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{id});
        try {
            Drawable result = a.getDrawable(0);
            if (result == null && def != null) {
                result = def;
            }
            return result;
        } finally {
            a.recycle();
        }
    }

    public static String formatDuration(long duration, boolean negative) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        // minutes and seconds are totals, so the format strips whole hours and minutes. Example:
        // 3,725,000 ms gives 1 h, 62 min and 3725 s, printed as 01:02:05; under an hour, 125,000
        // ms prints 02:05.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

        String negativePrefix = negative ? "-" : "";
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%s%02d:%02d:%02d", negativePrefix, hours, minutes - TimeUnit.HOURS.toMinutes(hours), seconds - TimeUnit.MINUTES.toSeconds(minutes));
        } else {
            return String.format(Locale.getDefault(), "%s%02d:%02d", negativePrefix, minutes, seconds - TimeUnit.MINUTES.toSeconds(minutes));
        }
    }
}
