package com.Brilevel.wallpaper.background.image.wallpaper;

import android.app.Activity;

/**
 * Opened by the first button for a person who has already rated; nothing in the code says what it
 * shows.
 */
public class instant extends Activity {
}
