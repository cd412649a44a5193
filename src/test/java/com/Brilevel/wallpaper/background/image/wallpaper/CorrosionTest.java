/*
 * Checks corrosion's ad logic as slipped uses it: ads on open and on the second button for AdMob,
 * Facebook and Unity, the daily show and click counts kept in "rosie" under "attribute" or "moss"
 * plus the date plus a key, the frequency gate, the rape delay screen and its result path, error
 * toasts and release. Each test opens slipped through RosieCase.open with an eight-field setting
 * for font31 (the "open" key) or font32 (the "next" key). resetStatics between networks clears the
 * static ad objects, so the last-made ad and its listener belong to the screen just opened.
 */
package com.Brilevel.wallpaper.background.image.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class CorrosionTest extends RosieCase {
    /**
     * Same fields as ADMOB_NEXT on the other two networks: no delay, 3 shows and 3 clicks a day,
     * minLoads 0, frequency 1, maxClicks 5; the Unity form splits at "#" into game and placement.
     */
    static final String FACEBOOK_NEXT = "facebook,fb-next,0,3,3,0,1,5";
    static final String UNITY_NEXT = "unity,game#next-place,0,3,3,0,1,5";

    static com.facebook.ads.InterstitialAd facebook() {
        return com.facebook.ads.InterstitialAd.last;
    }

    static void clickSecondButton(slipped s) {
        s.findViewById(R.id.facial).performClick();
    }

    /** Opens slipped with a 500 ms delay before the second button's ad and clicks that button. */
    static slipped clickIntoTheDelayScreen() {
        // A 500 ms delay makes the second button start the rape screen first instead of showing
        // the ad at once.
        slipped s = open(configure("", "admob,next-unit,500,3,3,0,1,5", 3, "mixed"));
        clickSecondButton(s);
        return s;
    }

    @Test
    public void adOnOpenIsLoadedShownAndCountedOnEachNetwork() throws Exception {
        slipped s = open(configure(ADMOB_OPEN, "", 3, "mixed"));
        assertEquals("open-unit", com.google.android.gms.ads.InterstitialAd.last.adUnitId);
        assertTrue(com.google.android.gms.ads.InterstitialAd.last.shown);
        // The ad on open counts under "open" and "all", and "understand" records "ad" as the last
        // thing opened.
        assertEquals(1, corrosion.disclaims(s, "open"));
        assertEquals(1, corrosion.disclaims(s, "all"));
        assertEquals("ad", rosie().getString("understand", ""));

        resetStatics();
        s = open(configure("facebook,fb-open,0,3,3,0,1,5", "", 3, "mixed"));
        assertTrue(facebook().shown);
        assertEquals(1, corrosion.disclaims(s, "open"));

        resetStatics();
        s = open(configure("unity,game#open-place,0,3,3,0,1,5", "", 3, "mixed"));
        // Unity shows only when the ready placement matches the configured one, so "other-place"
        // leaves nothing shown.
        UnityAds.listener.onUnityAdsReady("other-place");
        assertNull(UnityAds.shown);
        UnityAds.listener.onUnityAdsReady("open-place");
        assertEquals("open-place", UnityAds.shown);
        assertEquals(1, corrosion.disclaims(s, "open"));
    }

    @Test
    public void secondButtonAdIsPreloadedOnOpen() {
        open();
        assertEquals("next-unit", corrosion.subodh.adUnitId);
        assertTrue(corrosion.subodh.isLoaded());
        assertFalse(corrosion.subodh.shown);
    }

    @Test
    public void secondButtonShowsThePreloadedAdAndCountsIt() {
        slipped s = open();
        clickSecondButton(s);
        assertTrue(corrosion.subodh.shown);
        // The shown ad counts under "next" and "all", and the screen stays open.
        assertEquals(1, corrosion.disclaims(s, "next"));
        assertEquals(1, corrosion.disclaims(s, "all"));
        assertFalse(s.isFinishing());
    }

    @Test
    public void secondButtonClosesTheScreenWhenNoAdMayShow() {
        // Each entry sets one limit to its reached value: 3 shows today, 3 clicks today, or 5
        // clicks on the dateless "camino" key against maxClicks 5; any one alone makes the button
        // close the screen.
        String[][] limits = {{"attribute" + today() + "next", "3"}, {"moss" + today() + "next", "3"}, {"camino" + "next", "5"}};
        for (String[] limit : limits) {
            slipped s = open(configure("", ADMOB_NEXT, 3, "mixed").putLong(limit[0], Long.parseLong(limit[1])));
            clickSecondButton(s);
            assertTrue(limit[0], s.isFinishing());
        }
        // minLoads 1 with no earlier gate call leaves the gate shut, so the button closes the
        // screen without showing the preload.
        slipped s = open(configure("", "admob,next-unit,0,3,3,1,1,5", 3, "mixed"));
        clickSecondButton(s);
        assertTrue("below minLoads", s.isFinishing());
        assertFalse(corrosion.subodh.shown);
    }

    @Test
    public void delayScreenShowsLiveAndReturnsOkAfterAerobicThenTheAdShows() {
        slipped s = clickIntoTheDelayScreen();
        // The delay intent carries the 500 ms in "aerobic"; the "live" text shown comes from the
        // configured "Wait".
        Intent delay = shadowOf(s).getNextStartedActivity();
        assertEquals(500L, delay.getLongExtra("aerobic", 0));
        rape screen = Robolectric.buildActivity(rape.class, delay).setup().get();
        TextView live = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Wait", live.getText().toString());
        assertFalse(screen.isFinishing());
        // Advancing the main looper by 500 ms runs the Runnable that rape posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The ad waits until the result reaches slipped, which receiveResult delivers.
        assertFalse(corrosion.subodh.shown);
        shadowOf(s).receiveResult(delay, Activity.RESULT_OK, null);
        assertTrue(corrosion.subodh.shown);
    }

    @Test
    public void delayScreenLeftSoonerReturnsCanceledAndNoAdShows() {
        slipped s = clickIntoTheDelayScreen();
        Intent delay = shadowOf(s).getNextStartedActivity();
        rape screen = Robolectric.buildActivity(rape.class, delay).setup().get();
        // Leaving before the timer finishes the screen, so the posted Runnable sees isFinishing
        // and returns without setting OK.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadowOf(s).receiveResult(delay, Activity.RESULT_CANCELED, null);
        assertFalse(corrosion.subodh.shown);
    }

    @Test
    public void messagingShowsOnlyForItsRequestCodeAndOk() {
        clickIntoTheDelayScreen();
        // messaging is the result path: request code 8 or a canceled result shows nothing, and
        // only 7 with OK shows the preload.
        corrosion.messaging(8, Activity.RESULT_OK, null);
        corrosion.messaging(7, Activity.RESULT_CANCELED, null);
        assertFalse(corrosion.subodh.shown);
        corrosion.messaging(7, Activity.RESULT_OK, null);
        assertTrue(corrosion.subodh.shown);
    }

    @Test
    public void termsRefusesAnotherActivityClassWithTheBedsMessage() {
        open();
        Activity other = Robolectric.buildActivity(instant.class).setup().get();
        // terms given an activity other than slipped toasts the "beds" text and neither counts nor
        // shows.
        corrosion.terms(other, 0, "next");
        assertEquals("Other screen", ShadowToast.getTextOfLatestToast());
        assertEquals(0, corrosion.disclaims(other, "next"));
        assertFalse(corrosion.subodh.shown);
    }

    @Test
    public void adClicksAreCountedForTodayOnEachNetwork() throws Exception {
        slipped s = open();
        // onAdLeftApplication is the AdMob event that counts as a click.
        corrosion.subodh.getAdListener().onAdLeftApplication();
        assertEquals(1, corrosion.manuscript(s, "next"));
        assertEquals(1, corrosion.manuscript(s, "all"));

        resetStatics();
        s = open(configure("", FACEBOOK_NEXT, 3, "mixed"));
        facebook().getAdListener().onAdClicked(facebook());
        assertEquals(1, corrosion.manuscript(s, "next"));
        assertEquals(1, corrosion.manuscript(s, "all"));

        resetStatics();
        s = open(configure("", UNITY_NEXT, 3, "mixed"));
        // COMPLETED and SKIPPED finishes each count as a click and ERROR does not, giving 2.
        UnityAds.listener.onUnityAdsFinish("next-place", UnityAds.FinishState.COMPLETED);
        UnityAds.listener.onUnityAdsFinish("next-place", UnityAds.FinishState.SKIPPED);
        UnityAds.listener.onUnityAdsFinish("next-place", UnityAds.FinishState.ERROR);
        assertEquals(2, corrosion.manuscript(s, "next"));
        assertEquals(2, corrosion.manuscript(s, "all"));
    }

    @Test
    public void dailyCountsAreReadFromTodaysKeysOnly() {
        // The entries dated 20000101 are ignored, so only today's keys are read, and a key with no
        // entry reads 0.
        slipped s = open(configure("", "", 3, "mixed").putLong("attribute" + today() + "k", 2)
                .putLong("moss" + today() + "k", 4).putLong("attribute20000101k", 9).putLong("moss20000101k", 9));
        assertEquals(2, corrosion.disclaims(s, "k"));
        assertEquals(4, corrosion.manuscript(s, "k"));
        assertEquals(0, corrosion.disclaims(s, "other"));
    }

    @Test
    public void frequencyGateOpensAfterMinLoadsThenEveryFrequencyThCallBelowMaxClicks() {
        // Seven calls raise the "diamonds" plus key counter from 1 to 7; with 2, 3 and 1 as
        // minLoads, frequency and maxClicks, the gate opens at the third and sixth calls only.
        Activity a = open(configure("", "", 3, "mixed"));
        StringBuilder gate = new StringBuilder();
        for (int i = 0; i < 7; i++)
            gate.append(corrosion.cont(a, "k", 2L, 3L, 1L) ? 'T' : 'F');
        assertEquals("FFTFFTF", gate.toString());
        assertEquals(7, rosie().getLong("diamondsk", 0));
        // With the counter at 5 the next call is a sixth one, which opened before; one click on
        // "camino" plus key reaches maxClicks 1 and keeps it shut.
        rosie().edit().putLong("diamondsk", 5).putLong("caminok", 1).commit();
        assertFalse(corrosion.cont(a, "k", 2L, 3L, 1L));
    }

    @Test
    public void loadErrorsAndUnknownNetworksGiveTheirMessagesWhenScrollsIsOn() throws Exception {
        open();
        // An AdMob failure toasts the error code followed by the "closer" text.
        corrosion.subodh.getAdListener().onAdFailedToLoad(3);
        assertEquals("3 failed", ShadowToast.getTextOfLatestToast());

        resetStatics();
        open(configure("", FACEBOOK_NEXT, 3, "mixed"));
        facebook().getAdListener().onError(facebook(), new AdError("no fill"));
        assertEquals("no fill", ShadowToast.getTextOfLatestToast());

        resetStatics();
        // A network other than admob, facebook or unity toasts the "wrench" text on open, and
        // again when luxurious is asked whether an ad is ready.
        slipped unknown = open(configure("", "other,x,0,3,3,0,1,5", 3, "mixed"));
        assertEquals("Unknown network", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertFalse(corrosion.luxurious(unknown));
        assertEquals("Unknown network", ShadowToast.getTextOfLatestToast());

        resetStatics();
        ShadowToast.reset();
        // "scrolls" false silences these toasts.
        open(configure("", "other,x,0,3,3,0,1,5", 3, "mixed").putBoolean("scrolls", false));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void mrigeshReleasesTheLoadedAds() throws Exception {
        slipped s = open(configure("", FACEBOOK_NEXT, 3, "mixed"));
        com.facebook.ads.InterstitialAd preload = facebook();
        assertTrue(corrosion.luxurious(s));
        // mrigesh destroys the Facebook ad, so it stops counting as loaded, and drops the AdMob
        // preload held in subodh.
        corrosion.mrigesh(s);
        assertFalse(preload.isAdLoaded());
        assertFalse(corrosion.luxurious(s));

        resetStatics();
        s = open();
        corrosion.mrigesh(s);
        assertNull(corrosion.subodh);
    }
}
