/*
 * Drives a match one step at a time through TimerActions.ThingsToDoEvery10MilliSeconds, using this
 * test's own Controls and MenuSystem, with touches fed through Controls.HandleTouchScreen. Each
 * test starts from kickOff, which picks two kits, starts the game, leaves the menu and waits out
 * the countdown until statusMessage is 0. JUnit builds a fresh instance for every test, so the
 * fields never carry state from one test to the next.
 */
package com.DordaRex;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The match as DordaRexActivity joins it, on objects of the test's own that no game timer touches. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    Controls controls = new Controls(800, 480);
    TimerActions timer = new TimerActions(controls);
    MenuSystem menu = new MenuSystem();

    /**
     * Each call is one game step, so the tests count steps rather than time.
     */
    void ticks(int count) {
        for (int i = 0; i < count; i++) timer.ThingsToDoEvery10MilliSeconds(menu);
    }

    @Before
    public void kickOff() {
        menu.teamColourChosen = 31;
        menu.opposingTeamColour = 30;
        menu.StartGameFromBeginning(timer);
        menu.menuInUse = false;
        // MenuJobsTest shows the countdown lasts at most 303 steps, so by now the message must be
        // cleared.
        ticks(303);   //the countdown
        assertEquals(0, timer.statusMessage);
    }

    @Test
    public void yourPlayerRunsWithTheBallAndShootsIt() {
        Team you = timer.hT;
        BallDetails ball = timer.ball;
        ticks(1);   //your player on the centre spot takes the ball
        assertTrue(you.havePossesion);
        int m = you.memberInUse;
        float x = you.xpos[m], z = you.zpos[m];

        // The touch is up and to the right of the joystick centre. Both readings are kept and used
        // as the expected movement per step.
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_DOWN, 192, 286));   //joystick, up and to the right
        float right = controls.joystickHorizontalMovement, up = controls.joystickVerticalMovement;
        assertTrue(right > 0.5f && up > 0.5f);
        // x falls because +x is on the screen's left. The assertions fix one unit per step: with
        // right at 0.7, x drops by 7 over 10 steps.
        ticks(10);   //+x is on the screen's left
        assertEquals(x - 10 * right, you.xpos[m], 0.01);
        assertEquals(z + 10 * up, you.zpos[m], 0.01);
        // While the player runs with the ball, it stays 15 units ahead of them.
        assertEquals(15, new SharedFunctions().distance(you.xpos[m], you.zpos[m], ball.x, ball.z), 0.01);

        // A second pointer on the sprint button doubles the pace, so 10 steps now cover 20*right.
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_POINTER_2_DOWN, 192, 286, 702, 168));   //and sprint
        x = you.xpos[m];
        ticks(10);
        assertEquals(x - 20 * right, you.xpos[m], 0.01);

        // Sliding the second pointer onto shoot builds power: 8 after one step, 20 after 31.
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_MOVE, 192, 286, 654, 360));   //onto shoot
        ticks(1);
        assertEquals(8, timer.amountShotPower, 0);
        ticks(30);
        assertEquals(20, timer.amountShotPower, 0);
        // Releasing the pointer kicks the ball. One step later its speed is 19.8 and it has moved
        // that far, toward -x and +z like the run.
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_POINTER_2_UP, 192, 286, 654, 360));
        float ballX = ball.x, ballZ = ball.z;
        ticks(1);
        assertFalse(you.havePossesion);
        assertEquals(19.8f, ball.ballSpeed, 0.001);
        assertEquals(19.8f, new SharedFunctions().distance(ballX, ballZ, ball.x, ball.z), 0.01);
        assertTrue(ball.x < ballX && ball.z > ballZ);
        // Steps since the countdown are 1+10+10+1+30+1 = 53, and each took one off the clock's
        // 12000.
        assertEquals(12000 - 53, timer.secondsUntilEndOfGame);
    }

    /**
     * Puts the ball at ballX with z 10, inside the goal mouth. One step scores, and statusMessage
     * 5 holds for 799 steps. The next step restarts play with kicksOff's member 0 on the centre
     * spot and other's member 0 at 100*side.
     */
    void goal(float ballX, int homeScore, int awayScore, Team kicksOff, Team other) {
        timer.ball.x = ballX;
        timer.ball.z = 10;
        ticks(1);
        assertEquals(5, timer.statusMessage);
        assertEquals(homeScore, timer.hT.score);
        assertEquals(awayScore, timer.aT.score);
        ticks(798);
        assertEquals(5, timer.statusMessage);
        ticks(1);
        assertEquals(0, timer.statusMessage);
        assertEquals(0, kicksOff.xpos[0], 0);   //from the centre spot
        assertEquals(100 * other.side, other.xpos[0], 0);
        assertEquals(0, timer.ball.x, 0);
    }

    @Test
    public void aGoalCountsForTheOtherSideWhoThenKickOff() {
        // The team that was scored against kicks off each time: hT after -889, aT after 889.
        goal(-889, 0, 1, timer.hT, timer.aT);   //past your goal line
        goal(889, 1, 1, timer.aT, timer.hT);
    }

    @Test
    public void theFinalWhistleDecidesTheRound() {
        // Leading 1-0 when the clock reaches 0 in round 1 gives message 52 and round 2. After 500
        // steps, message 100 starts round 2 with the scores cleared and an opposing kit that is
        // neither 30 nor 31.
        timer.hT.score = 1;   //a win in round 1
        timer.secondsUntilEndOfGame = 0;
        ticks(1);
        assertEquals(52, timer.statusMessage);
        assertEquals(2, timer.round);
        ticks(499);
        assertEquals(100, timer.statusMessage);   //round 2 kicks off
        assertEquals(0, timer.hT.score);
        assertNotEquals(30, menu.opposingTeamColour);
        assertNotEquals(31, menu.opposingTeamColour);

        ticks(303);
        // A 0-0 finish gives message 4. After 500 steps play returns to the menu at screen 6.
        timer.secondsUntilEndOfGame = 0;   //a draw
        ticks(1);
        assertEquals(4, timer.statusMessage);
        ticks(499);
        assertEquals(0, timer.statusMessage);
        assertTrue(menu.menuInUse);
        assertEquals(6, menu.buttonTexture);

        kickOff();
        // In round 5, a 2-0 lead gives message 49, which holds for 1000 steps before the menu
        // returns.
        timer.round = 5;
        timer.hT.score = 2;
        timer.secondsUntilEndOfGame = 0;
        ticks(1);
        assertEquals(49, timer.statusMessage);
        ticks(999);
        assertTrue(menu.menuInUse);
        assertEquals(0, timer.statusMessage);
    }
}
