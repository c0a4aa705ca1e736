/*
 * Launches the activity and taps menu buttons through onTouchEvent. For each screen
 * (buttonTexture), it checks which pressed image shows on touch down and which screen or setting
 * follows on touch up. x values pass through Touches.menuX, and press and release touch at y 270,
 * inside the band the menus read. exitgame is static on the activity, so it is cleared after each
 * test and cannot leak into the next one.
 */
package com.DordaRex;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MotionEvent;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    DordaRexActivity activity;
    MenuSystem menu;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(DordaRexActivity.class);
        menu = activity.menuSystem;
    }

    @After
    public void stayInTheGame() {
        DordaRexActivity.exitgame = false;
    }

    void touch(int action, float x, float y) {
        activity.onTouchEvent(Touches.event(action, Touches.menuX(x), y));
    }

    void press(float x) {   //a button in the band that the menus read
        touch(MotionEvent.ACTION_DOWN, x, 270);
    }

    void release(float x) {
        touch(MotionEvent.ACTION_UP, x, 270);
    }

    @Test
    public void mainMenuButtonsShowPressedThenOpenTheirScreen() throws Exception {
        // These are parallel arrays. The button at buttons[i] shows pressed[i] while held and
        // opens screens[i] when released. The screen stays at 6 while the button is held, so only
        // the release acts.
        float[] buttons = {-0.875f, -0.125f, 0.5f};
        int[] pressed = {7, 8, 42}, screens = {11, 43, 40};
        for (int i = 0; i < buttons.length; i++) {
            menu.buttonTexture = 6;
            press(buttons[i]);
            assertEquals(pressed[i], menu.pushedButtonTexture);
            assertEquals(6, menu.buttonTexture);
            release(buttons[i]);
            assertEquals(screens[i], menu.buttonTexture);
            assertEquals(0, menu.pushedButtonTexture);
        }

        menu.buttonTexture = 6;
        // Touches at y 60 and 420 fall outside the band, so they neither press anything nor change
        // the screen.
        touch(MotionEvent.ACTION_DOWN, -0.875f, 60);   //above the buttons
        touch(MotionEvent.ACTION_UP, -0.875f, 60);
        touch(MotionEvent.ACTION_DOWN, -0.875f, 420);   //below them
        touch(MotionEvent.ACTION_UP, -0.875f, 420);
        assertEquals(6, menu.buttonTexture);
        assertEquals(0, menu.pushedButtonTexture);

        // With QuadroAdCount at 1, the right-hand button shows 51, and releasing it finishes the
        // activity. The loop waits up to 100 times 10 ms for that, then finds the counter saved in
        // the preferences.
        activity.QuadroAdCount = 1;
        press(1.125f);
        assertEquals(51, menu.pushedButtonTexture);
        release(1.125f);
        for (int wait = 0; wait < 100 && !activity.isFinishing(); wait++) Thread.sleep(10);
        assertTrue(activity.isFinishing());
        assertEquals(1, activity.getSharedPreferences("DordaRexActivity", Context.MODE_PRIVATE).getInt("QuadroAdCount", 0));
    }

    @Test
    public void optionsSetTheOppositionsSpeed() {
        // On screen 43, the three buttons change howQuickOpposition from its starting value of 1
        // to 0.5, 2 and 2 in turn. Each one returns to screen 6.
        float[] buttons = {-0.75f, 0.125f, 0.875f};
        int[] pressed = {44, 45, 46};
        float[] speeds = {0.5f, 2, 2};
        assertEquals(1, activity.timerActions.howQuickOpposition, 0);
        for (int i = 0; i < buttons.length; i++) {
            menu.buttonTexture = 43;
            press(buttons[i]);
            assertEquals(pressed[i], menu.pushedButtonTexture);
            release(buttons[i]);
            assertEquals(speeds[i], activity.timerActions.howQuickOpposition, 0);
            assertEquals(6, menu.buttonTexture);
        }
    }

    @Test
    public void eachKitMeetsAnotherKitThenTheInstructionsShow() {
        float[] kits = {-1, -0.5f, 0, 0.5f};
        int[] colours = {31, 29, 30, 32};
        // A seeded Random makes the opponent picks the same on every run.
        menu.randomNumberObject = new Random(7);
        for (int i = 0; i < kits.length; i++) {
            boolean[] met = new boolean[33];
            // Twelve picks per kit. The chosen colour never changes, and the opponents met are
            // exactly the other three of 29 to 32, never the chosen kit. met has 33 slots so a
            // colour can index it directly.
            for (int round = 0; round < 12; round++) {
                menu.buttonTexture = 11;
                press(kits[i]);
                assertEquals(34 + i, menu.pushedButtonTexture);
                release(kits[i]);
                assertEquals(2, menu.buttonTexture);
                assertEquals(colours[i], menu.teamColourChosen);
                met[menu.opposingTeamColour] = true;
            }
            for (int kit = 29; kit <= 32; kit++) assertEquals(kit != colours[i], met[kit]);
        }

        menu.buttonTexture = 11;
        press(1);
        assertEquals(38, menu.pushedButtonTexture);
        release(1);
        assertEquals(6, menu.buttonTexture);
    }

    @Test
    public void creditsGoBackToTheMainMenu() {
        menu.buttonTexture = 40;
        press(1);
        assertEquals(41, menu.pushedButtonTexture);
        release(1);
        assertEquals(6, menu.buttonTexture);
    }

    @Test
    public void kickOffStartsRoundOneAfterACountdown() {
        TimerActions timer = activity.timerActions;
        // A stale round of 3 and a Team(-1) with score 4 show that starting from screen 2 resets
        // everything. That means round 1, both scores 0, 12000 on the clock, and message 100 with
        // a countdown between 251 and 303 steps.
        timer.round = 3;
        timer.hT = new Team(-1);
        timer.hT.score = 4;
        menu.buttonTexture = 2;
        press(1);
        assertEquals(39, menu.pushedButtonTexture);
        release(1);

        assertFalse(menu.menuInUse);
        assertEquals(1, timer.round);
        assertEquals(0, timer.hT.score);
        assertEquals(0, timer.aT.score);
        assertEquals(12000, timer.secondsUntilEndOfGame);
        assertEquals(100, timer.statusMessage);
        assertTrue(timer.messageDisplayTime > 250 && timer.messageDisplayTime <= 303);
        assertEquals(0, timer.hT.xpos[0], 0);   //your side kicks off from the centre spot
        assertEquals(-100, timer.hT.xpos[1], 0);
        assertEquals(100, timer.aT.xpos[0], 0);
        assertEquals(0, timer.ball.x, 0);
    }
}
