/*
 * Base for the Robolectric tests: before each test it clears the static fields of corrosion and of
 * the ad classes, and it writes into the "rosie" preferences every string slipped reads plus the
 * "sudhi" JSON. configure returns the uncommitted editor so that a test can add counters or
 * override strings, and open commits that editor and only then builds the activity.
 */
package com.Brilevel.wallpaper.background.image.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Writes a configuration into "rosie" as the rest of the app would, and opens slipped with it. */
@RunWith(RobolectricTestRunner.class)
public abstract class RosieCase {
    static final String ADMOB_OPEN = "admob,open-unit,0,3,3,0,1,5";
    static final String ADMOB_NEXT = "admob,next-unit,0,3,3,0,1,5";

    /** corrosion and the Unity stand-in keep static state, which outlives one test. */
    @Before
    public void resetStatics() throws Exception {
        for (Class<?> c : new Class<?>[]{corrosion.class, UnityAds.class,
                com.google.android.gms.ads.InterstitialAd.class, com.facebook.ads.InterstitialAd.class})
            for (Field f : c.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    // Non-final, non-synthetic static fields are reset: int to 0, boolean to
                    // false, any other type to null.
                    f.set(null, f.getType() == int.class ? 0 : f.getType() == boolean.class ? false : null);
                }
    }

    static SharedPreferences rosie() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rosie", Context.MODE_PRIVATE);
    }

    /** The configuration that the tests share; font31 shows no ad on open, font32 preloads AdMob. */
    static SharedPreferences.Editor configure(String font31, String font32, long involves, String agneya) {
        rituals sudhi = new rituals();
        sudhi.font31 = font31;
        sudhi.font32 = font32;
        sudhi.involves = involves;
        sudhi.magistrate = "gallery";
        sudhi.agneya = agneya;
        // clear() drops counters left by an earlier test; on commit the editor applies it before
        // the puts, whatever their order.
        SharedPreferences.Editor e = rosie().edit().clear();
        // Alternating key and value; these give the texts the tests assert, such as "drowning" as
        // "Like it?", and the store and promotion URL prefixes.
        String[] strings = {"missing", "Rate", "archery", "Next", "panties", "Thanks", "drowning", "Like it?",
                "villas", "Villas", "hubbard", "Hubbard", "live", "Wait", "wrench", "Unknown network",
                "beds", "Other screen", "closer", " failed", "hriday", "open", "methodist", "next",
                "backbone", "all", "memoir", "back", "climb", "delay", "nachiketa", "ad", "campbell", "promo",
                "hand", "even", "gonzales", "always", "racing", "gallery", "ants", "com.store",
                "skins", "market://details?id=", "imported", "https://store.test/details?id=",
                "firmware", "https://promo.test/", "woody", "w", "gage", "268435456",
                "identities", "admob", "learning", "facebook", "perceive", "unity", "weary", "7",
                "sudhi", new Gson().toJson(sudhi)};
        for (int i = 0; i < strings.length; i += 2)
            e.putString(strings[i], strings[i + 1]);
        // "scrolls" true turns on the error toasts that CorrosionTest checks.
        return e.putBoolean("commit", true).putBoolean("scrolls", true);
    }

    /** The date part of corrosion's per-day keys. */
    static String today() {
        // java.sql.Date prints yyyy-MM-dd in the default time zone; without the dashes this is the
        // 20000101 form the day keys use.
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    static slipped open(SharedPreferences.Editor configuration) {
        // commit writes synchronously, so onCreate reads this configuration.
        configuration.commit();
        // setup runs create, start and resume, so the preload and layout choices have already
        // happened on return.
        return Robolectric.buildActivity(slipped.class).setup().get();
    }

    static slipped open() {
        return open(configure("", ADMOB_NEXT, 3, "mixed"));
    }
}
