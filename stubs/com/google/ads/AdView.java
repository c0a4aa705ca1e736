// Stand-in for the AdMob SDK (com.google.ads), which no registry here serves: a View that shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest adRequest) {   //Reaches no network
    }
}
