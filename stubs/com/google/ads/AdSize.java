// Stand-in for the AdMob SDK (com.google.ads), which no registry here serves: the banner sizes that are asked for.
package com.google.ads;

public class AdSize {
    /**
     * No width or height, unlike the SDK's sizes, where BANNER is 320x50.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize IAB_BANNER = new AdSize();
    public static final AdSize IAB_MRECT = new AdSize();
}
