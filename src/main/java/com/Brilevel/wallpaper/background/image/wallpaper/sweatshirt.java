/*
 * Pairs a long value with a rituals object in two public fields.
 */
package com.Brilevel.wallpaper.background.image.wallpaper;

public class sweatshirt {
    	public long liquidity;
    	public rituals therapies;
    }
