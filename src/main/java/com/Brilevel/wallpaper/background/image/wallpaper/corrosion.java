/*
 * Loads and shows interstitial ads from one of three networks: Google Mobile Ads, Facebook
 * Audience Network or Unity Ads. The network is chosen by comparing the lowercased type from
 * capable with network names that grades reads from the "rosie" preferences. Two paths share the
 * static state: preschool loads an ad and shows it through manibhushan once it is loaded, while
 * capital only preloads, luxurious reports readiness and terms shows the ad later. Both show paths
 * count impressions per day under "attribute" keys, and clicks or finished Unity views are counted
 * under "moss" keys. Either show path may first start a delay activity whose OK result returns
 * through messaging to amal. capable and grades must run before the other methods, because the
 * type, the network names and the key separators are null until then.
 */
package com.Brilevel.wallpaper.background.image.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class corrosion {
    /**
     * Unity placement id that preschool parses from the part after '#'; readiness callbacks are
     * matched against it and amal shows it on the load-and-show path.
     */
    public static String shivshankar = "";
    /**
     * Unity placement id that capital parses; luxurious checks its readiness and amal shows it on
     * the preload path.
     */
    public static String explorer = "";
    /**
     * Activity of the latest preschool or capital call. luxurious and terms compare its class name
     * with the caller's, and the delay activity and Unity shows are started from it.
     */
    private static Activity currentActivity;
    /**
     * Unity game id parsed by preschool and passed to UnityAds.initialize.
     */
    public static String atreya = "";
    /**
     * Unity game id parsed by capital and passed to UnityAds.initialize.
     */
    public static String archiving = "";

    /**
     * Lowercased network type from capable. Every dispatch compares it with facebookType,
     * admobType and unityType, so a value matching none of them falls through each branch.
     */
    private static String adType;
    /**
     * Ad key of the latest load call from either path.
     */
    public static String jabbar;
    /**
     * Ad key of the latest preschool call. The click listeners read it when they fire, so clicks
     * are counted under whichever key the most recent preschool call set.
     */
    public static String commanding;
    /**
     * Ad key of the latest show from terms or manibhushan.
     */
    public static String pharmacist;
    /**
     * Ad key of the latest capital call, read by that path's click and completion listeners.
     */
    public static String bermuda;
    /**
     * Facebook interstitial loaded by preschool; amal shows it when fromLoad is true.
     */
    private static InterstitialAd facebookAdAlt;
    /**
     * Google interstitial loaded by capital; luxurious polls it and amal shows it when fromLoad is
     * false.
     */
    public static com.google.android.gms.ads.InterstitialAd subodh;
    /**
     * Facebook interstitial loaded by capital; luxurious polls it and amal shows it when fromLoad
     * is false.
     */
    private static InterstitialAd facebookAd;
    /**
     * Google interstitial loaded by preschool; amal shows it when fromLoad is true.
     */
    private static com.google.android.gms.ads.InterstitialAd admobAd;
    private static AdRequest adRequest;
    /**
     * Activity from the latest load call. Listener toasts use it, and manibhushan builds the delay
     * intent with it.
     */
    private static Context toastContext;
    /**
     * Application context taken by terms; the toasts in amal use it.
     */
    private static Context appContext;
    private static Activity hostActivity;
    /**
     * Reassigned by nearly every method. amal and messaging use whichever instance was stored
     * last, so another method must have run first.
     */
    private static SharedPreferences prefs;
    /**
     * Text from "closer" that is appended to logged error codes.
     */
    private static String errorSuffix;
    private static String personsValue;
    private static String facebookType;
    private static String admobType;
    private static String unityType;
    /**
     * Incremented by each load call; only luxurious reads it, and only to compare it with zero.
     */
    private static int loadCount;
    /**
     * Set to "" by grades; it is the default for preference reads and the replacement text in date
     * keys.
     */
    private static String empty;
    /**
     * Set to "-" by grades. It is removed from the date text, so a yyyy-mm-dd date becomes
     * yyyymmdd inside the count keys.
     */
    private static String dash;
    /**
     * Selects which set of ad objects amal shows: true after manibhushan selects preschool's
     * objects, and false after terms selects capital's.
     */
    private static boolean fromLoad;
    /**
     * Request code for the delay activity; messaging matches it, so only that activity's result
     * triggers a show.
     */
    private static int requestCode;

    /**
     * Must run before any load or show. A null type throws here. Because of the lowercasing, only
     * stored network names that are already lower case can match.
     */
    public static void capable(String type) {
        adType = type.toLowerCase();
    }

    /**
     * Reads the configuration once, guarded by facebookType being null. Missing keys default to
     * "", so facebookType is non-null after the first pass and the block never runs again.
     */
    public static void grades(Activity activity) {
        if(facebookType == null) {
            prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("closer", empty);
            personsValue = prefs.getString("persons", empty);
            facebookType = prefs.getString("learning", empty);
            admobType = prefs.getString("identities", empty);
            unityType = prefs.getString("perceive", empty);
            String stringCode = prefs.getString("weary", personsValue);
            // If the "weary" value, or its "persons" default, is not an integer, parseInt throws
            // out of grades. The type names are already set by then, so later calls skip the block
            // and dash stays null.
            requestCode = Integer.parseInt(stringCode);
            dash = "-";
        }
    }

    /**
     * Returns today's impression count for adKey, the value that terms and manibhushan increment.
     * The key is "attribute" + date without dashes + adKey, so counts start fresh under a new key
     * each day, and 0 is returned when the key is absent.
     */
    public static long disclaims(Activity activity, String adKey) {
        Date d = new Date(System.currentTimeMillis());
        String key = "attribute" + d.toString().replace(dash, empty) + adKey;
        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);
    }

    /**
     * Same daily lookup under the "moss" prefix, which the click and Unity finish handlers
     * increment.
     */
    public static long manuscript(Activity activity, String adKey) {

        String key;
        Date d = new Date(System.currentTimeMillis());
        key = "moss" + d.toString().replace(dash, empty) + adKey;
        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);
    }

    /**
     * Counts one more load opportunity for adKey and decides whether an ad may be shown. The
     * persistent "diamonds" counter is incremented before the test. A show is allowed once the
     * counter exceeds minLoads, and then every minFrequency-th time, while the "camino" count
     * stays below maxClicks. Example with minLoads 2 and minFrequency 3: counts 1 and 2 fail, 3
     * gives an adjusted 0 and passes, 4 and 5 fail, and 6 passes. A minFrequency of 0 throws
     * ArithmeticException, and a null argument throws on unboxing.
     */
    public static Boolean cont(Activity activity, String  adKey, Long minLoads, Long minFrequency, Long maxClicks) {

        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();

        String key = "diamonds" + adKey;
        long tempCount = prefs.getLong(key, 0);
        tempCount++;
        ed.putLong(key, tempCount);
        // apply updates the in-memory preferences at once, so the incremented counter is kept even
        // when the method returns false.
        ed.apply();

        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
        long clickCount = prefs.getLong("camino" + adKey, 0);
        long adjustedLoadCount = tempCount - minLoads - 1;

        if(tempCount > minLoads && adjustedLoadCount % minFrequency == 0 && clickCount < maxClicks)
            return true; // show the ad

        return false;
    }

    /**
     * Loads an interstitial and shows it as soon as it is ready. This is the fromLoad path that
     * amal serves from admobAd, facebookAdAlt or shivshankar. Each network routes through
     * manibhushan so the optional delay screen and the "attribute" count apply.
     */
    public static void
    preschool(final String PlacementKey, final Activity activity, final Long msecDelay, final String adKey) {

        // Stored first so the catch block can read the "scrolls" flag even when a later step
        // fails.
        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;
            commanding = adKey;
            jabbar = commanding;
            loadCount++;

            // A null adType throws here; the catch below turns that into a printed message and an
            // optional toast.
            if (adType.equals(admobType)) {
                admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                admobAd.setAdUnitId(PlacementKey);
                adRequest = new AdRequest.Builder().build();

                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Chains straight into the show path. currentActivity is read when the
                        // callback fires, so a later load call changes the activity used.
                        if (admobAd != null)
                            manibhushan(currentActivity, msecDelay, adKey);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        System.out.println(i + errorSuffix);
                        // Toasts appear only when the "scrolls" preference is true; messages are
                        // printed either way.
                        if (prefs.getBoolean("scrolls", false))
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor ed;
                        ed = prefs.edit();
                        Date d = new Date(System.currentTimeMillis());

                        // Counts the click under today's "moss" key for commanding, and again
                        // under the key stored in "backbone", so manuscript can report per-key and
                        // combined totals.
                        String key = "moss" + d.toString().replace(dash, empty) + commanding;
                        long tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                        tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        ed.apply();
                        // Re-reads the preferences from currentActivity after the write.
                        prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                admobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                // Kept separate from capital's facebookAd, so each path can hold its own loaded
                // ad.
                facebookAdAlt = new InterstitialAd(activity, PlacementKey);
                facebookAdAlt.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("scrolls", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // As in the Google branch, a loaded ad goes directly to manibhushan.
                        if (facebookAdAlt != null)
                            manibhushan(currentActivity, msecDelay, adKey);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Counts clicks the same way as the Google branch's onAdLeftApplication.
                        SharedPreferences.Editor ed;
                        ed = prefs.edit();
                        Date d = new Date(System.currentTimeMillis());

                        String key = "moss" + d.toString().replace(dash, empty) + commanding;
                        long tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                        tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        ed.apply();
                        prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAdAlt.loadAd();
            } else if (adType.equals(unityType)) {
                // Unity key format: gameId#placementId
                String[] parts = PlacementKey.split("#");
                // Cleared first, so a malformed key leaves both ids empty instead of keeping the
                // previous call's values.
                atreya = "";
                shivshankar = "";
                // Only a key with exactly one '#' yields two parts. "a#b#c" gives three parts, and
                // "a#" gives one, because split drops trailing empty strings; both fall to the
                // "wrench" toast.
                if (parts.length == 2) {
                    atreya = parts[0];
                    shivshankar = parts[1];

                    // Initialization and this listener are set up only when the placement is not
                    // ready yet; otherwise the Unity branch starts nothing.
                    if (!UnityAds.isReady(shivshankar)) {
                        // The "scrolls" flag passed last is also Unity's test-mode switch.
                        UnityAds.initialize(currentActivity, atreya, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Readiness is reported for each placement, so only the placement
                                // parsed from PlacementKey triggers a show.
                                if (s.equals(shivshankar)) {
                                    manibhushan(currentActivity, msecDelay, adKey);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both increment the two "moss" counts;
                                // SKIPPED leaves them unchanged.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor ed;
                                    ed = prefs.edit();
                                    Date d = new Date(System.currentTimeMillis());

                                    String key = "moss" + d.toString().replace(dash, empty) + commanding;
                                    long tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                                    tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    ed.apply();
                                    prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor ed;
                                    ed = prefs.edit();
                                    Date d = new Date(System.currentTimeMillis());

                                    String key = "moss" + d.toString().replace(dash, empty) + commanding;
                                    long tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                                    tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    ed.apply();
                                    prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("scrolls", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();

                            }
                        }, prefs.getBoolean("scrolls", false));
                    }
                } else {
                    // A Unity key without exactly two parts toasts the "wrench" text when
                    // "scrolls" is set.
                    if (prefs.getBoolean("scrolls", false))
                        Toast.makeText(toastContext, prefs.getString("wrench", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            // Any exception from building or loading the ad ends up here and is printed, then
            // optionally toasted.
            System.out.println(ex.getMessage());
            if (prefs.getBoolean("scrolls", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Preloads an interstitial without showing it; terms shows it later once luxurious reports it
     * ready. The ad objects go to subodh, facebookAd, archiving and explorer, and clicks are
     * counted under bermuda.
     */
    public static void
    capital(final String PlacementKey, final Activity activity, final String adKey) {

        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

        try {
            currentActivity = activity;
            toastContext = activity;

            // Counted just as in preschool, so luxurious sees a nonzero count.
            loadCount++;
            bermuda = adKey;
            jabbar = bermuda;

            if (adType.equals(admobType)) {
                subodh = new com.google.android.gms.ads.InterstitialAd(activity);
                subodh.setAdUnitId(PlacementKey);
                adRequest = new AdRequest.Builder().build();

                subodh.setAdListener(new AdListener() {
                    // Nothing happens on load here; readiness is polled through luxurious instead.
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Failures on this path go to the log under tag "label" instead of being
                        // printed.
                        Log.e("label", i + errorSuffix);
                        if (prefs.getBoolean("scrolls", false))
                            Toast.makeText(toastContext, i + errorSuffix, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor ed;
                        ed = prefs.edit();
                        Date d = new Date(System.currentTimeMillis());

                        // Counts the click under bermuda and under the "backbone" key.
                        String key = "moss" + d.toString().replace(dash, empty) + bermuda;
                        long tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                        tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        ed.apply();
                        prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                subodh.loadAd(adRequest);

            } else if (adType.equals(facebookType)) {
                // Stored where luxurious and amal look for the preloaded Facebook ad.
                facebookAd = new InterstitialAd(activity, PlacementKey);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("label", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("scrolls", false))
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Counts clicks under bermuda and the "backbone" key, the same way as the
                        // Google branch.
                        SharedPreferences.Editor ed;
                        ed = prefs.edit();
                        Date d = new Date(System.currentTimeMillis());
                        String key = "moss" + d.toString().replace(dash, empty) + bermuda;
                        long tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                        tempCount = prefs.getLong(key, 0);
                        tempCount += 1;
                        ed.putLong(key, tempCount);

                        ed.apply();
                        prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                facebookAd.loadAd();
            } else if (adType.equals(unityType)) {
                // Same gameId#placementId split as preschool, stored in separate fields so the two
                // paths do not overwrite each other's ids.
                String[] parts = PlacementKey.split("#");
                archiving = "";
                explorer = "";
                if (parts.length == 2) {
                    archiving = parts[0];
                    explorer = parts[1];

                    // Initialization happens only when the placement is not ready; readiness is
                    // later polled by luxurious.
                    if (!UnityAds.isReady(explorer)) {
                        UnityAds.initialize(currentActivity, archiving, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // As in preschool, completed and errored views are counted and
                                // skipped ones are not.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor ed;
                                    ed = prefs.edit();
                                    Date d = new Date(System.currentTimeMillis());

                                    String key = "moss" + d.toString().replace(dash, empty) + bermuda;
                                    long tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                                    tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    ed.apply();
                                    prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                    // skipped ads are not counted
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor ed;
                                    ed = prefs.edit();
                                    Date d = new Date(System.currentTimeMillis());

                                    String key = "moss" + d.toString().replace(dash, empty) + bermuda;
                                    long tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    key = "moss" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
                                    tempCount = prefs.getLong(key, 0);
                                    tempCount += 1;
                                    ed.putLong(key, tempCount);

                                    ed.apply();
                                    prefs = currentActivity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("scrolls", false))
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();

                            }
                        }, prefs.getBoolean("scrolls", false));
                    }
                }
            } else if (prefs.getBoolean("scrolls", false)) {
                // Unlike preschool, this path toasts "wrench" for an adType that matches no
                // network.
                Toast.makeText(toastContext, toastContext.getSharedPreferences("rosie", Context.MODE_PRIVATE)
                        .getString("wrench", empty), Toast.LENGTH_LONG).show();
            }

        } catch (Exception ex) {
            // Exceptions are both printed and logged, then optionally toasted.
            System.out.println(ex.getMessage());
            Log.e("label", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("scrolls", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Reports whether capital's preloaded ad can be shown to activity now. It returns false when
     * no load has happened, when activity's class differs from the loading activity's, or when the
     * ad object is missing. Only capital's objects are checked.
     */
    public static boolean luxurious(Activity activity) {

        if (currentActivity == null)
            return false;

        if(activity == null)
            return false;

        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

        // Compares local class names, so a new instance of the same activity class still passes.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName()))
            return false;

        try {
            if (loadCount == 0)
                return false;

            if (adType.equals(admobType)) {
                if (subodh == null)
                    return false;

                return subodh.isLoaded();
            } else if (adType.equals(facebookType)) {

                if (facebookAd == null)
                    return false;

                return facebookAd.isAdLoaded();
            } else if (adType.equals(unityType)) {

                // Clears preschool's Unity ids as a side effect, so they stay empty until the next
                // preschool call; only explorer is checked.
                atreya = "";
                shivshankar = "";
                return UnityAds.isReady(explorer);
            } else {
                if (prefs.getBoolean("scrolls", false))
                    Toast.makeText(activity, prefs.getString("wrench", empty), Toast.LENGTH_LONG).show();

                return false;
            }
        } catch (Exception ex) {
            Log.e("label", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("scrolls", false))
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();

        }
        // Reached only after an exception was logged.
        return false;
    }

    /**
     * Shows capital's preloaded ad for adKey, optionally after a delay activity. It first requires
     * the caller to be of the same activity class as the last load call and toasts "beds"
     * otherwise. It then counts the impression before showing.
     */
    public static void
    terms(Activity activity, long msecDelay, final String adKey) {
        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);
        // Set before anything can fail, so amal, whether reached here or through messaging, picks
        // capital's objects.
        fromLoad = false;
        try {
            hostActivity = activity;
            appContext = activity.getApplicationContext();

            // Throws NullPointerException when no load call has set currentActivity; the catch
            // below handles it.
            if(!currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName())) {
                if (prefs.getBoolean("scrolls", false))
                    Toast.makeText(appContext, prefs.getString("beds", empty),
                            Toast.LENGTH_LONG).show();
                return;
            }

            pharmacist = adKey;
            SharedPreferences.Editor ed;
            ed = prefs.edit();
            Date d = new Date(System.currentTimeMillis());
            // The impression is counted under adKey and under the "backbone" key before the ad
            // appears. A delay activity that does not return RESULT_OK still leaves the count
            // raised.
            String key = "attribute" + d.toString().replace(dash, empty) + adKey;
            long tempCount = prefs.getLong(key, 0);
            tempCount += 1;
            ed.putLong(key, tempCount);

            key = "attribute" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
            tempCount = prefs.getLong(key, 0);
            tempCount += 1;
            ed.putLong(key, tempCount);

            ed.apply();
            prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

            // A nonzero delay starts the delay activity with the delay in "aerobic" and the "live"
            // text. The ad appears only when that activity's result reaches messaging with
            // RESULT_OK.
            if (msecDelay != 0L) {
                Intent intent = new Intent(appContext, rape.class);
                intent.putExtra("aerobic", msecDelay);
                intent.putExtra("live", prefs.getString("live", empty));
                hostActivity.startActivityForResult(intent, requestCode);
            } else {
                amal();
            }

        } catch (Exception ex) {
            Log.e("label", ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("scrolls", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Show step of the load-and-show path, called from preschool's loaded callbacks. It mirrors
     * terms without the activity-class check and sets fromLoad to true. When a delay is used, it
     * first stores "climb" under "understand"; amal later overwrites that with "nachiketa".
     */
    public static void
    manibhushan(Activity activity, long msecDelay, final String adKey) {
        prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

        fromLoad = true;

        try {
            pharmacist = adKey;
            SharedPreferences.Editor ed;
            ed = prefs.edit();
            Date d = new Date(System.currentTimeMillis());

            String key = "attribute" + d.toString().replace(dash, empty) + adKey;
            long tempCount = prefs.getLong(key, 0);
            tempCount += 1;
            ed.putLong(key, tempCount);

            key = "attribute" + d.toString().replace(dash, empty) + prefs.getString("backbone", empty);
            tempCount = prefs.getLong(key, 0);
            tempCount += 1;
            ed.putLong(key, tempCount);

            ed.apply();
            prefs = activity.getSharedPreferences("rosie", Context.MODE_PRIVATE);

            if (msecDelay != 0L) {
                String screen = prefs.getString("climb", empty);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("understand", screen);
                editor.apply();

                // The intent uses toastContext and is started from currentActivity; preschool sets
                // both.
                Intent intent = new Intent(toastContext, rape.class);
                intent.putExtra("aerobic", msecDelay);
                intent.putExtra("live", prefs.getString("live", empty));
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                amal();
            }

        } catch (Exception ex) {
            // Failures here are only toasted when "scrolls" is set, never printed or logged.
            if (prefs.getBoolean("scrolls", false))
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Releases ads for the current type. Google references are set to null, Facebook ads are
     * destroyed but still referenced, and Unity is left alone. When adType is null, nothing
     * happens.
     */
    public static void mrigesh(Activity activity) {
        try {
            if (adType != null) {
                if (adType.equals(admobType)) {
                    if (subodh != null) {
                        subodh = null;
                    }

                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (adType.equals(facebookType)) {

                    if (facebookAd != null)
                        facebookAd.destroy();

                    if (facebookAdAlt != null)
                        facebookAdAlt.destroy();
                } else if (adType.equals(unityType)) {

                } else {
                    // An unknown type only produces the "wrench" toast when "scrolls" is set.
                    if (prefs.getBoolean("scrolls", false))
                        Toast.makeText(activity, prefs.getString("wrench", empty), Toast.LENGTH_LONG).show();

                }
            }
        } catch (Exception ex) {
            Log.e("label", ex.getMessage());
            if (prefs.getBoolean("scrolls", false))
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Receives the delay activity's result. A different request code, or any result other than
     * RESULT_OK, shows nothing, while the impression counted earlier remains.
     */
    static void messaging(int requestCode, int resultCode, Intent intent) {
        // The parameter shadows the field, so the class name qualifies the stored code.
        if (requestCode == corrosion.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                amal();
            }
        }
    }

    /**
     * Shows the ad chosen by adType and fromLoad, after copying "nachiketa" into "understand". A
     * null ad object is skipped silently. It relies on prefs, adType and fromLoad as earlier calls
     * left them.
     */
    static void amal() {
        try {
            String screen = prefs.getString("nachiketa", empty);
            if (adType.equals(admobType)) {
                if (fromLoad) {
                    if (admobAd != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("understand", screen);
                        editor.apply();

                        admobAd.show();
                    }
                } else {
                    if (subodh != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("understand", screen);
                        editor.apply();

                        subodh.show();
                    }
                }
            } else if (adType.equals(facebookType)) {
                if (fromLoad) {
                    if (facebookAdAlt != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("understand", screen);
                        editor.apply();

                        facebookAdAlt.show();
                    }
                } else {
                    if (facebookAd != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("understand", screen);
                        editor.apply();

                        facebookAd.show();
                    }
                }
            } else if (adType.equals(unityType)) {
                if (fromLoad) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("understand", screen);
                    editor.apply();

                    // Shows preschool's placement from currentActivity. After luxurious has
                    // cleared shivshankar, this call receives an empty id.
                    UnityAds.show(currentActivity, shivshankar);
                } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("understand", screen);
                    editor.apply();

                    // Shows capital's placement, the one luxurious checked for readiness.
                    UnityAds.show(currentActivity, explorer);
                }

            } else {
                if (prefs.getBoolean("scrolls", false))
                    Toast.makeText(appContext, prefs.getString("wrench", empty), Toast.LENGTH_LONG).show();

            }
        } catch (Exception ex) {
            // Exceptions from showing are logged, then optionally toasted through appContext.
            Log.e("label", ex.getMessage());
            if (prefs.getBoolean("scrolls", false))
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
