/*
 * Checks what slipped shows and does from the configured texts and counters: which headline and
 * whether the rating bar shows, when the second button hides and the first is centered, where the
 * first button leads before and after a rating, and what closing or coming back does. Counters put
 * into "rosie" before open, such as "larry" once rated or "herald" and "shanghai", select each
 * case.
 */
package com.Brilevel.wallpaper.background.image.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SlippedTest extends RosieCase {

    static String text(slipped s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    static Intent clickFirstButton(slipped s) {
        s.findViewById(R.id.ethnicity).performClick();
        // Robolectric records the started intent instead of starting it, so the test can inspect
        // where the click leads.
        return shadowOf(s).getNextStartedActivity();
    }

    @Test
    public void launchShowsTheConfiguredTextsAndTheDrowningHeadlineWithRatingBar() {
        slipped s = open();
        assertEquals("Like it?", text(s, R.id.hansaraj));
        assertEquals(View.VISIBLE, s.findViewById(R.id.beard).getVisibility());
        assertEquals("Villas", text(s, R.id.palace));
        assertEquals("Hubbard", text(s, R.id.picnic));
        assertEquals("Rate", text(s, R.id.ethnicity));
        assertEquals("Next", text(s, R.id.facial));
        assertEquals(View.VISIBLE, s.findViewById(R.id.facial).getVisibility());
    }

    @Test
    public void pantiesHeadlineWithoutRatingBarOnEachOfItsConditions() {
        // Each alone switches to the "Thanks" headline and hides the rating bar: a rating, "three"
        // at 5, or an ad shown today under "all".
        String[][] conditions = {{"larry", "1"}, {"three", "5"}, {"attribute" + today() + "all", "1"}};
        for (String[] condition : conditions) {
            slipped s = open(configure("", ADMOB_NEXT, 3, "mixed").putLong(condition[0], Long.parseLong(condition[1])));
            assertEquals(condition[0], "Thanks", text(s, R.id.hansaraj));
            assertEquals(View.GONE, s.findViewById(R.id.beard).getVisibility());
        }
        // An ad on open counts under "all" today, so it switches the headline as well.
        slipped s = open(configure(ADMOB_OPEN, "", 3, "mixed"));
        assertEquals("ad on open", "Thanks", text(s, R.id.hansaraj));
    }

    @Test
    public void oneButtonLayoutHidesTheSecondButtonCentersTheFirstAndCountsThree() {
        // herald plus shanghai is 2, not over involves 3, but forwarding plus influenced is 16,
        // over 15, so one button shows and "three" rises from 0 to 1.
        slipped s = open(configure("", ADMOB_NEXT, 3, "mixed").putLong("herald", 1).putLong("shanghai", 1)
                .putLong("forwarding", 10).putLong("influenced", 6));
        assertEquals(View.GONE, s.findViewById(R.id.facial).getVisibility());
        RelativeLayout.LayoutParams first = (RelativeLayout.LayoutParams) s.findViewById(R.id.ethnicity).getLayoutParams();
        // The first button drops its right alignment and is centered.
        assertEquals(RelativeLayout.TRUE, first.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, first.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(1, rosie().getLong("three", 0));
    }

    @Test
    public void oneButtonLayoutFollowsInvolvesMagistrateAndTheCounterSums() {
        // 3 plus 2 is 5, over involves 4, and magistrate matches the "racing" string (both
        // "gallery"), so the second button hides.
        slipped s = open(configure("", ADMOB_NEXT, 4, "mixed").putLong("herald", 3).putLong("shanghai", 2));
        assertEquals(View.GONE, s.findViewById(R.id.facial).getVisibility());
        s = open(configure("", ADMOB_NEXT, 5, "mixed").putLong("herald", 3).putLong("shanghai", 2));
        assertEquals("sum not over involves", View.VISIBLE, s.findViewById(R.id.facial).getVisibility());
        s = open(configure("", ADMOB_NEXT, 4, "mixed").putLong("herald", 3).putLong("shanghai", 2)
                .putString("racing", "other"));
        assertEquals("magistrate differs", View.VISIBLE, s.findViewById(R.id.facial).getVisibility());
        s = open(configure("", ADMOB_NEXT, 3, "mixed").putLong("herald", 1).putLong("shanghai", 1)
                .putLong("forwarding", 9).putLong("influenced", 6));
        assertEquals("forwarding plus influenced is 15", View.VISIBLE, s.findViewById(R.id.facial).getVisibility());
    }

    @Test
    public void firstButtonOpensTheStorePageInTheStoreAppAndCountsLarry() {
        slipped s = open();
        // Registering an app for the market URL lets the intent resolve, so the click targets that
        // app's component.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.store.Details";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.store";
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + s.getPackageName())), store);
        Intent opened = clickFirstButton(s);
        assertEquals(new ComponentName("com.store", "com.store.Details"), opened.getComponent());
        assertEquals(1, rosie().getLong("larry", 0));
    }

    @Test
    public void firstButtonFallsBackToTheWebStoreAndClosesWhenNothingOpensIt() {
        slipped s = open();
        // With no app for the market URL it falls back to the "imported" web prefix.
        assertEquals("https://store.test/details?id=" + s.getPackageName(), clickFirstButton(s).getDataString());
        assertEquals(1, rosie().getLong("larry", 0));

        s = open(configure("", ADMOB_NEXT, 3, "mixed"));
        // checkActivities(true) makes starting an intent that nothing resolves fail; slipped then
        // finishes and "larry" stays 0.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        s.findViewById(R.id.ethnicity).performClick();
        assertTrue(s.isFinishing());
        assertEquals(0, rosie().getLong("larry", 0));
    }

    @Test
    public void firstButtonAfterRatingOpensThePromotionLinkOrInstant() {
        // agneya "always" opens the "firmware" plus "woody" link in a new task and records "promo"
        // in "understand".
        slipped s = open(configure("", ADMOB_NEXT, 3, "always").putLong("larry", 1));
        Intent promotion = clickFirstButton(s);
        assertEquals("https://promo.test/w", promotion.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, promotion.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals("promo", rosie().getString("understand", ""));

        // "mixed" opens instant instead.
        s = open(configure("", ADMOB_NEXT, 3, "mixed").putLong("larry", 1));
        assertEquals(instant.class.getName(), clickFirstButton(s).getComponent().getClassName());
    }

    @Test
    public void firstButtonAfterRatingTakesTheHandModeOnlyOnAnEvenSum() {
        // With "Even", herald 2 gives an even sum and the promotion link, while herald 1 gives an
        // odd sum and instant.
        slipped s = open(configure("", ADMOB_NEXT, 3, "Even").putLong("larry", 1).putLong("herald", 2));
        assertEquals("https://promo.test/w", clickFirstButton(s).getDataString());
        s = open(configure("", ADMOB_NEXT, 3, "Even").putLong("larry", 1).putLong("herald", 1));
        assertEquals(instant.class.getName(), clickFirstButton(s).getComponent().getClassName());
    }

    @Test
    public void closeButtonCloses() {
        slipped s = open();
        s.findViewById(R.id.christy).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void returnStaysAndRefreshesThePreloadAfterAnExpectedScreenElseCloses() {
        configure("", ADMOB_NEXT, 3, "mixed").commit();
        // Not set up, so the preload has not loaded yet when the person comes back.
        ActivityController<slipped> screen = Robolectric.buildActivity(slipped.class).create().start().resume();
        InterstitialAd preload = corrosion.subodh;
        // Coming back keeps slipped open and replaces the preload with a new ad.
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());
        assertNotSame(preload, corrosion.subodh);

        screen.pause();
        // With "promo" recorded as last opened, coming back closes slipped.
        rosie().edit().putString("understand", "promo").commit();
        screen.resume();
        assertTrue(screen.get().isFinishing());
    }
}
