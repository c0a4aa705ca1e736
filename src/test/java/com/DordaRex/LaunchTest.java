/*
 * Launches the activity under Robolectric after marking one package as installed and storing an ad
 * counter, then checks its first state: the main menu is up, the GL view and the ad layout are
 * stacked in the frame layout, both ad layouts are hidden, the window is fullscreen, the controls
 * are 800 pixels wide, and each of the three ad counters holds the value expected.
 */
package com.DordaRex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheMainMenuWithItsAdsHidden() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.smallrobots";
        // The package is registered before setupActivity, because StickmanAdCount is asserted on
        // the value the activity sets while it is created.
        shadowOf(context.getPackageManager()).installPackage(installed);
        // commit writes synchronously, so the counter is already stored when setup reads the
        // preferences and reports FootyarenaAdCount as 1.
        context.getSharedPreferences("DordaRexActivity", Context.MODE_PRIVATE).edit().putInt("FootyarenaAdCount", 1).commit();

        DordaRexActivity activity = Robolectric.setupActivity(DordaRexActivity.class);

        assertTrue(activity.menuSystem.menuInUse);
        assertEquals(6, activity.menuSystem.buttonTexture);
        assertTrue(activity.frameLayout.getChildAt(0) instanceof GLSurfaceView);
        assertSame(DordaRexActivity.adLayout, activity.frameLayout.getChildAt(1));
        assertEquals(View.INVISIBLE, DordaRexActivity.adLayout.getVisibility());
        assertEquals(View.INVISIBLE, DordaRexActivity.adButtonLayout.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(800, activity.controls.screenwidth);
        assertEquals(0, activity.QuadroAdCount);
        assertEquals(1, activity.FootyarenaAdCount);
        assertEquals(2, activity.StickmanAdCount);   //already installed: never advertised
    }
}
