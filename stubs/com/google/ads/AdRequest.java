// Stand-in for the AdMob SDK (com.google.ads), which no registry here serves: a request for an ad.
package com.google.ads;

/**
 * Empty, unlike the SDK's request, which takes keywords and test settings.
 */
public class AdRequest {
}
