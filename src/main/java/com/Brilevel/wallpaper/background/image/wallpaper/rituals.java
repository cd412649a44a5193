package com.Brilevel.wallpaper.background.image.wallpaper;

/**
 * The settings that Gson fills from the "sudhi" JSON: font31 and font32 are the ad settings that
 * jairaj reads, involves is compared with herald plus shanghai, magistrate with "racing", and
 * agneya picks the first button's path for a person who has rated.
 */
public class rituals {
    public String font31;
    public String font32;
    public long involves;
    public String magistrate;
    public String agneya;
}
