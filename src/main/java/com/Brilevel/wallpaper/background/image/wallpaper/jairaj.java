package com.Brilevel.wallpaper.background.image.wallpaper;

/**
 * Ad settings read from one string of eight comma-separated values, in this order:
 * network,placement,delay,shows,clicks,minLoads,frequency,maxClicks
 * for example "admob,ca-app-pub-1/2,3000,4,2,1,2,3" or "unity,gameId#placementId,0,4,2,1,2,3".
 * The network name goes to corrosion.capable, the delay (ms) to the delay screen, shows and clicks
 * are the daily limits, and the last three go to corrosion.cont. Any other string, "" included,
 * leaves every limit at 0, so no ad shows.
 */
public class jairaj {
    public String freshman = "";
    public String millennium = "";
    public long vein;
    public long containing;
    public long memories;
    public long dawn;
    public long proliant;
    public long polite;

    public jairaj(String settings) {
        String[] values = settings.split(",");
        if (values.length != 8)
            return;
        freshman = values[0];
        millennium = values[1];
        vein = Long.parseLong(values[2]);
        containing = Long.parseLong(values[3]);
        memories = Long.parseLong(values[4]);
        dawn = Long.parseLong(values[5]);
        proliant = Long.parseLong(values[6]);
        polite = Long.parseLong(values[7]);
    }
}
