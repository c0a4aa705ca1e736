/*
 * Checks game rules under Robolectric by building its own Controls, TimerActions, MenuSystem and
 * SharedFunctions and driving them directly. Touch tests feed MotionEvents made by Touches into
 * Controls.HandleTouchScreen and read the joystick and shoot fields. Play tests start a match with
 * playFromKickOff, place the ball and players by hand, then step the game loop with ticks and
 * check positions, speeds and possession. JUnit makes a fresh instance for each test, so the
 * fields start new every time.
 */
package com.DordaRex;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the jobs rest on, on objects of the test's own that no game timer touches. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The 800x480 size matches the pixel screen that Touches lays its fingers on.
     */
    Controls controls = new Controls(800, 480);
    TimerActions timer = new TimerActions(controls);
    MenuSystem menu = new MenuSystem();
    SharedFunctions functions = new SharedFunctions();

    /**
     * statusMessage is zeroed at kick-off so that any message raised during the ticks, such as one
     * for a goal, shows up, as the last test checks.
     */
    void playFromKickOff() {
        menu.StartGameFromBeginning(timer);
        timer.statusMessage = 0;
    }

    /**
     * Each step is one call to the game loop with the menu passed in.
     */
    void ticks(int count) {
        for (int i = 0; i < count; i++) timer.ThingsToDoEvery10MilliSeconds(menu);
    }

    @Test
    public void angleToAgreesWithTheWayTheGameMovesTowardAPoint() {
        // Every way has length 5 (3-4-5 triangles or one axis), so dividing by 5 gives the unit
        // step. For (3, 4), angleTo must give degrees whose sine is -0.6 and cosine is -0.8.
        float[][] ways = {{3, 4}, {3, -4}, {-3, -4}, {-3, 4}, {0, 5}, {5, 0}, {0, -5}, {-5, 0}};
        for (float[] way : ways) {
            double angle = Math.toRadians(functions.angleTo(20, -30, 20 + way[0], -30 + way[1]));
            assertEquals(way[0] / 5, -Math.sin(angle), 1e-5);
            assertEquals(way[1] / 5, -Math.cos(angle), 1e-5);
        }
    }

    @Test
    public void joystickReadsInsideItsPadAndClampsToTheEdgeOnTheLeftHalf() {
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_DOWN, 142, 286));   //above the pad's centre
        assertEquals(0, controls.joystickHorizontalMovement, 0.01);
        // Expected 0.875: 0.21 of a maximum travel of 0.6, scaled to the top reading of 2.5.
        assertEquals(0.21f * 2.5f / 0.6f, controls.joystickVerticalMovement, 0.01);
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_MOVE, 142, 20));   //far above it
        assertEquals(0, controls.joystickHorizontalMovement, 0.01);
        assertEquals(2.5f, controls.joystickVerticalMovement, 0.001);
        // Pad y grows upward, the opposite of pixel y, so a touch far above the pad puts the knob
        // at centerY + radius.
        assertEquals(controls.joypad1.centerY + controls.joypad1.radius, controls.joypad1.moving_posY, 0.001);
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_MOVE, 500, 20));   //on the right half
        // Once the finger moves onto the right half, the reading drops to 0 and the knob goes back
        // to the centre.
        assertEquals(0, controls.joystickVerticalMovement, 0);
        assertEquals(controls.joypad1.centerY, controls.joypad1.moving_posY, 0);
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_UP, 500, 20));
        assertEquals(0, controls.joystickHorizontalMovement, 0);

        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_DOWN, 702, 168));   //sprint, then the pad
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_POINTER_2_DOWN, 702, 168, 142, 20));
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_POINTER_1_UP, 702, 168, 142, 20));
        // After the first finger lifts, the second finger is the only pointer, with id 1. The pad
        // must still follow it.
        controls.HandleTouchScreen(Touches.fingers(MotionEvent.ACTION_MOVE, 1, 142, 20));   //the second finger, now the only one
        assertEquals(2.5f, controls.joystickVerticalMovement, 0.001);
    }

    @Test
    public void shootButtonIsPressedWithinItsCircleAndReleasedOnLiftingTheFinger() {
        // The touch lands outside the shoot circle, so it does not press. Moving into the circle
        // does, and only lifting the finger sets shootButtonReleased.
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_DOWN, 540, 360));   //beside it
        assertFalse(controls.shootButtonPressed);
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_MOVE, 654, 360));
        assertTrue(controls.shootButtonPressed && controls.shoot.touched);
        assertFalse(controls.shootButtonReleased);
        controls.HandleTouchScreen(Touches.event(MotionEvent.ACTION_UP, 654, 360));
        assertTrue(controls.shootButtonReleased);
        assertFalse(controls.shootButtonPressed || controls.shoot.touched);
    }

    @Test
    public void numbersSplitIntoDigitsUnitsFirst() {
        OpenGLRendering rendering = new OpenGLRendering(timer);
        assertArrayEquals(new int[] {5, 4, 3, 2, 1, 0}, rendering.SetNumberForRenderingToValue(12345));
        // Digits come units first and are padded with zeros to six places, so 120 gives 0, 2, 1.
        assertArrayEquals(new int[] {0, 2, 1, 0, 0, 0}, rendering.SetNumberForRenderingToValue(120));
        assertArrayEquals(new int[] {7, 0, 0, 0, 0, 0}, rendering.SetNumberForRenderingToValue(7));
    }

    @Test
    public void theNextOpponentNeverWearsYourKitNorTheLastOnes() {
        // Each pair of different colour values from 29 to 32 is tried as your team's colour and
        // the last opponent's colour.
        for (int yours = 29; yours <= 32; yours++) {
            for (int last = 29; last <= 32; last++) {
                if (last == yours) continue;
                menu.teamColourChosen = yours;
                menu.opposingTeamColour = last;
                menu.SetOppositionTeamColour();
                assertTrue(menu.opposingTeamColour >= 29 && menu.opposingTeamColour <= 32);
                assertNotEquals(yours, menu.opposingTeamColour);
                assertNotEquals(last, menu.opposingTeamColour);
            }
        }
    }

    @Test
    public void theComputerChasesAtItsSpeedThenDribblesTowardYourGoalAndKicks() {
        playFromKickOff();
        // With a speed of 2, the computer's player steps 2 a tick toward the ball, as the next
        // asserts show.
        timer.howQuickOpposition = 2;
        Team computer = timer.aT;
        computer.xpos[0] = -360;
        computer.zpos[0] = 0;
        timer.ball.x = -380;
        timer.ball.z = 0;
        ticks(1);
        assertEquals(0, computer.memberInUse);
        assertEquals(-362, computer.xpos[0], 0.01);
        for (int i = 0; i < 20 && !computer.havePossesion; i++) ticks(1);
        assertTrue(computer.havePossesion);
        assertEquals(50, timer.hT.regainPossesionCount);
        float x = computer.xpos[0];
        ticks(1);
        assertEquals(x - 2, computer.xpos[0], 0.1);
        // While dribbling, the ball sits 15 ahead of the player on the side it runs toward.
        assertEquals(computer.xpos[0] - 15, timer.ball.x, 0.1);
        for (int i = 0; i < 30 && computer.havePossesion; i++) ticks(1);
        assertFalse(computer.havePossesion);   //kicked on from 400 out
        assertTrue(computer.xpos[0] <= -400);
        // 11.8 is a kick speed of 12 less one tick's 0.2 slowdown, the same drop seen when 10
        // becomes 9.4 over three ticks.
        assertEquals(12 - 0.2f, timer.ball.ballSpeed, 0.01);
    }

    @Test
    public void yourPlayerWinsTheBallOffTheComputer() {
        playFromKickOff();
        Team computer = timer.aT;
        computer.havePossesion = true;
        computer.runCount = 100;
        timer.ballInPossesion = true;
        computer.xpos[0] = 15;   //dribbling toward your player on the centre spot
        computer.zpos[0] = 0;
        timer.ball.x = 2;
        ticks(1);
        assertTrue(timer.hT.havePossesion);
        assertFalse(computer.havePossesion);
        // Losing the ball sets regainPossesionCount to 200, and it is counted down once in the
        // same tick. This differs from the 50 the home team got.
        assertEquals(199, computer.regainPossesionCount);   //counted down once in the same tick
    }

    @Test
    public void keepersClearTheBallUpfield() {
        playFromKickOff();
        timer.ball.x = -850;
        timer.ball.z = 10;
        ticks(1);
        assertTrue(timer.ball.ballSpeed > 14);
        assertTrue(timer.ball.x > -845);   //away from your goal
        timer.ball.x = 850;
        timer.ball.z = -10;
        // Speed is zeroed first, so only a fresh kick by the other keeper can push it over 14.
        timer.ball.ballSpeed = 0;
        ticks(1);
        assertTrue(timer.ball.ballSpeed > 14);
        assertTrue(timer.ball.x < 845);
    }

    @Test
    public void theBallSlowsAndBouncesOffTheEdges() {
        playFromKickOff();
        BallDetails ball = timer.ball;
        ball.x = 0;
        ball.z = 470;
        // kickAngle 180 gives a step of -sin 0 and -cos 180, which is +z. In the same way, 270
        // gives +x.
        ball.kickAngle = 180;   //toward +z, the top of the screen
        ball.ballSpeed = 10;
        ticks(3);
        assertEquals(10 - 0.6f, ball.ballSpeed, 0.001);
        // The bound is less than the 9.8 + 9.6 + 9.4 the ball would travel in three ticks, so it
        // must already have turned back off the edge.
        assertTrue(ball.z < 470 + 9.8f + 9.6f && ball.z > 470);
        ticks(3);
        assertTrue(ball.z < 485);   //on its way back

        ball.x = 870;
        ball.z = 200;   //beside the goal
        ball.kickAngle = 270;   //toward +x
        ball.ballSpeed = 10;
        ticks(6);
        // Beside the goal, the ball bounces off the edge: no score is added and no message is
        // raised.
        assertTrue(ball.x < 888);
        assertEquals(0, timer.hT.score);
        assertEquals(0, timer.statusMessage);
    }
}
