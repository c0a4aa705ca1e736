/*
 * Builds the activity with a controller so it can be paused and resumed, and starts a match
 * directly in open play. It then checks the back and menu keys, touches on the paused screen,
 * leaving the app, and which ad layout each drawn frame shows. Frames are drawn through
 * onDrawFrame with a RecordingGL, and the main looper is idled afterwards so that work posted
 * during the frame has run before any visibility is read. Ad choices are fixed by swapping the
 * activity's Random for picking.
 */
package com.DordaRex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PauseAndAdsTest {
    ActivityController<DordaRexActivity> controller;
    DordaRexActivity activity;
    TimerActions timer;
    MenuSystem menu;

    @Before
    public void launchAndKickOff() {
        controller = Robolectric.buildActivity(DordaRexActivity.class).setup();
        activity = controller.get();
        timer = activity.timerActions;
        menu = activity.menuSystem;
        menu.StartGameFromBeginning(timer);
        menu.menuInUse = false;
        // Clearing both fields skips the countdown, so every test starts in open play.
        timer.messageDisplayTime = 0;
        timer.statusMessage = 0;
    }

    @After
    public void stayInTheGame() {
        DordaRexActivity.exitgame = false;
    }

    void key(int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    void touchDown(float x, float y) {
        activity.onTouchEvent(Touches.event(MotionEvent.ACTION_DOWN, x, y));
    }

    @Test
    public void backOrMenuPausesAndResumesAMatch() {
        // In play, back sets statusMessage to 47 and menu clears it again.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(47, timer.statusMessage);
        key(KeyEvent.KEYCODE_MENU);
        assertEquals(0, timer.statusMessage);

        timer.statusMessage = 47;
        // While 47 is set, a lower-half touch leaves it in place. Upper left resumes play, and
        // upper right clears it and opens the main menu at screen 6.
        touchDown(220, 360);   //lower half: not a button of the pause screen
        assertEquals(47, timer.statusMessage);
        touchDown(220, 100);   //upper left: resume
        assertEquals(0, timer.statusMessage);
        assertFalse(menu.menuInUse);
        timer.statusMessage = 47;
        touchDown(580, 100);   //upper right: main menu
        assertEquals(0, timer.statusMessage);
        assertTrue(menu.menuInUse);
        assertEquals(6, menu.buttonTexture);
    }

    @Test
    public void leavingTheAppPausesTheMatchAndSavesTheAdCounters() {
        activity.FootyarenaAdCount = 1;
        // Pausing sets 47 and stores the ad counter. Resuming leaves 47 set, so the match waits
        // for the player.
        controller.pause();
        assertEquals(47, timer.statusMessage);
        assertEquals(1, activity.getSharedPreferences("DordaRexActivity", Context.MODE_PRIVATE).getInt("FootyarenaAdCount", 0));
        controller.resume();
        assertEquals(47, timer.statusMessage);
    }

    @Test
    public void backInTheMenusGoesUpAScreenAndLeavesFromTheMainMenu() {
        menu.menuInUse = true;
        // Back goes from screens 43, 11 and 40 to 6, and from 2 to 11. Only back on screen 6 sets
        // exitgame.
        int[] screens = {43, 11, 40, 2}, above = {6, 6, 6, 11};
        for (int i = 0; i < screens.length; i++) {
            menu.buttonTexture = screens[i];
            key(KeyEvent.KEYCODE_BACK);
            assertEquals(above[i], menu.buttonTexture);
            assertFalse(DordaRexActivity.exitgame);
        }
        menu.buttonTexture = 6;
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(DordaRexActivity.exitgame);
    }

    /** Picks these numbers in turn, as the Activity's Random would. */
    static Random picking(int... picks) {
        // Only nextInt(bound) is overridden. It ignores bound and cycles through picks using
        // modulo, so picking(1, 0) yields 1, 0, 1, 0 and so on.
        return new Random() {
            int next;

            @Override
            public int nextInt(int bound) {
                return picks[next++ % picks.length];
            }
        };
    }

    void drawFrame() {
        activity.onDrawFrame(new RecordingGL().gl);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adsShowOnMenusAndMessagesAndHideInPlay() {
        // picking(0) returns 0 on every call. With message 5 showing, adLayout is visible and the
        // house ad is hidden. It hides in open play and shows again on the menu.
        activity.rand = picking(0);
        timer.messageDisplayTime = 800;
        timer.statusMessage = 5;   //a goal
        drawFrame();
        assertEquals(View.VISIBLE, DordaRexActivity.adLayout.getVisibility());
        assertEquals(View.INVISIBLE, DordaRexActivity.adButtonLayout.getVisibility());
        timer.statusMessage = 0;
        drawFrame();
        assertEquals(View.INVISIBLE, DordaRexActivity.adLayout.getVisibility());
        menu.menuInUse = true;
        drawFrame();
        assertEquals(View.VISIBLE, DordaRexActivity.adLayout.getVisibility());
    }

    @Test
    public void houseAdOpensTheMarketAndIsNotShownOnceTakenUp() {
        menu.menuInUse = true;
        activity.rand = picking(1, 0);   //one time in five, then the first of the three games
        drawFrame();
        assertEquals(View.VISIBLE, DordaRexActivity.adButtonLayout.getVisibility());
        assertEquals(View.INVISIBLE, DordaRexActivity.adLayout.getVisibility());
        // The click starts an activity for the market URI of the picked game. Robolectric records
        // the intent instead of launching it. The click also sets QuadroAdCount to 1 and hides the
        // button.
        activity.adButton.performClick();
        assertEquals("market://details?id=com.QuadrovilleFree", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, activity.QuadroAdCount);
        assertEquals(View.INVISIBLE, DordaRexActivity.adButtonLayout.getVisibility());

        menu.menuInUse = false;
        drawFrame();   //in play: the ad goes
        menu.menuInUse = true;
        activity.StickmanAdCount = 2;
        // StickmanAdCount is 2, so pick 2 lands on a game already taken up, and adLayout shows
        // instead.
        activity.rand = picking(1, 2);   //the game already taken up: the network's ad instead
        drawFrame();
        assertEquals(View.INVISIBLE, DordaRexActivity.adButtonLayout.getVisibility());
        assertEquals(View.VISIBLE, DordaRexActivity.adLayout.getVisibility());
    }
}
