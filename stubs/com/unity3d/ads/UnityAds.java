// Stand-in for the Unity Ads SDK, which these machines can't have: once a game is initialized its
// placements count as ready, since no server says otherwise; what the network or the person does
// reaches the app only through the listener kept here.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public static String gameId;
    public static IUnityAdsListener listener;
    public static String shown;

    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }

    public enum UnityAdsError {
        SHOW_ERROR
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
    }

    public static boolean isReady(String placementId) {
        return gameId != null;
    }

    public static void show(Activity activity, String placementId) {
        shown = placementId;
    }
}
