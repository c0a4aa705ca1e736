/*
 * Creates the surface, takes the textures bound by onSurfaceCreated as the loaded set, and sets an
 * 800x480 size. It then draws frames through RecordingGL and inspects the Draw records. frame
 * checks that every draw reads inside its buffers, stays in depth and uses texture 0 or a loaded
 * one. The tests then select draws by texture and check counts, colours, texture coordinate
 * buffers and where each lands on screen.
 */
package com.DordaRex;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenderingTest {
    DordaRexActivity activity;
    RecordingGL recorder = new RecordingGL();
    Set<Integer> loaded;

    @Before
    public void createTheSurface() {
        activity = Robolectric.setupActivity(DordaRexActivity.class);
        activity.onSurfaceCreated(recorder.gl, null);
        // Taken before onSurfaceChanged and any frame, so a texture bound only while drawing does
        // not count as loaded.
        loaded = new HashSet<>(recorder.boundTextures);
        activity.onSurfaceChanged(recorder.gl, 800, 480);
    }

    List<RecordingGL.Draw> frame() {
        // Clearing first gives each frame only its own draws. A copy is returned because the next
        // frame clears the recorder's list.
        recorder.draws.clear();
        activity.onDrawFrame(recorder.gl);
        for (RecordingGL.Draw d : recorder.draws) {
            assertTrue("reads past its buffers: texture " + d.texture, d.readsInside);
            assertTrue("clipped in depth: texture " + d.texture, d.inDepth);
            assertTrue("texture not loaded: " + d.texture, d.texture == 0 || loaded.contains(d.texture));
        }
        return new ArrayList<>(recorder.draws);
    }

    static List<RecordingGL.Draw> withTexture(List<RecordingGL.Draw> draws, int texture) {
        List<RecordingGL.Draw> found = new ArrayList<>();
        for (RecordingGL.Draw d : draws) if (d.texture == texture) found.add(d);
        return found;
    }

    @Test
    public void eachMenuScreenIsDrawnWithItsButtons() {
        // Creation must bind 44 distinct texture names.
        assertEquals(44, loaded.size());
        int[] screens = {6, 43, 11, 2, 40}, pressed = {7, 44, 34, 39, 41};
        for (int i = 0; i < screens.length; i++) {
            activity.menuSystem.buttonTexture = screens[i];
            activity.menuSystem.pushedButtonTexture = pressed[i];
            List<RecordingGL.Draw> draws = frame();
            // Each menu frame makes three draws: background texture 1 covering the screen, the
            // screen's button image, then the pressed image.
            assertEquals(3, draws.size());
            RecordingGL.Draw background = draws.get(0), buttons = draws.get(1);
            assertEquals(1, background.texture);
            assertTrue(background.minX <= -0.999f && background.maxX >= 0.999f && background.minY <= -0.999f && background.maxY >= 0.999f);
            assertEquals(screens[i], buttons.texture);
            assertEquals(pressed[i], draws.get(2).texture);
            //the band in which MenuSystem reads touches: x 98 to 758, y 180 to 360 pixels from the top
            assertEquals(98, (buttons.minX + 1) * 400, 5);
            assertEquals(758, (buttons.maxX + 1) * 400, 5);
            assertEquals(180, (1 - buttons.maxY) * 240, 5);
            assertEquals(360, (1 - buttons.minY) * 240, 5);
        }
    }

    @Test
    public void aMatchIsDrawnInView() {
        MenuSystem menu = activity.menuSystem;
        menu.teamColourChosen = 30;
        menu.opposingTeamColour = 32;
        menu.StartGameFromBeginning(activity.timerActions);
        menu.menuInUse = false;
        TimerActions timer = activity.timerActions;
        timer.messageDisplayTime = 250;   //the countdown shows 3
        timer.hT.animationFrame[0] = 2;
        List<RecordingGL.Draw> draws = frame();

        RecordingGL.Draw countdown = draws.get(0);
        assertEquals(12, countdown.texture);
        // assertSame shows that the countdown uses digit 3's own buffer, not a copy.
        assertSame(activity.openGLRenderingObject.graphicsData.texCoordsNumberFrame[3], countdown.texCoords);
        assertTrue(countdown.onScreen() && countdown.minX < 0 && countdown.maxX > 0 && countdown.minY < 0.1f && countdown.maxY > 0);
        for (int texture : new int[] {9, 23, 10, 50, 57, 14}) assertTrue(withTexture(draws, texture).get(0).onScreen());   //controls
        List<RecordingGL.Draw> digits = withTexture(draws, 12);
        assertEquals(6, digits.size());   //0 and 0, then 120 on the clock
        for (RecordingGL.Draw d : digits.subList(1, 6)) assertTrue(d.onScreen() && d.minY > 0.6f);
        // The first two score digits are drawn in red and blue.
        assertArrayEquals(new float[] {1, 0, 0, 1}, digits.get(1).color, 0);
        assertArrayEquals(new float[] {0, 0, 1, 1}, digits.get(2).color, 0);
        assertTrue(withTexture(draws, 24).get(0).minX <= -1 && withTexture(draws, 24).get(0).maxY >= 1);   //pitch
        List<RecordingGL.Draw> ball = withTexture(draws, 28), patches = withTexture(draws, 0);
        assertTrue(ball.get(0).onScreen() && ball.get(0).minX < 0 && ball.get(0).maxX > 0);
        // The ball's patches use texture 0 and are drawn twice, once per half. Each draw has 720
        // indices, 120 quads at 6 each.
        assertEquals(2, patches.size());
        assertEquals(720, patches.get(0).count);
        List<RecordingGL.Draw> yours = withTexture(draws, 30);
        assertEquals(10, yours.size());
        // The player draws use the texture coordinate buffer chosen by animationFrame 2.
        assertSame(activity.openGLRenderingObject.graphicsData.texCoordsPlayerFrame[2], yours.get(0).texCoords);
        assertEquals(10, withTexture(draws, 32).size());
        assertEquals(2, withTexture(draws, 33).size());   //keepers
        assertEquals(2, withTexture(draws, 9).size());   //the joystick and the ring under your player on the ball

        // Setting statusMessage to 47 puts texture 47 over the whole screen first. With the ball
        // at x 880, the frame brings one goal into view.
        timer.statusMessage = 47;
        timer.ball.x = 880;
        draws = frame();
        assertEquals(47, draws.get(0).texture);
        assertTrue(draws.get(0).minX <= -0.999f && draws.get(0).maxY >= 0.999f);
        List<RecordingGL.Draw> goals = withTexture(draws, 58);
        // 120 indices cover the 20 post and bar quads, and 48 cover the 8 net quads.
        assertEquals(120, goals.get(0).count);
        assertEquals(48, goals.get(1).count);
        for (RecordingGL.Draw d : goals) assertTrue(d.minX > -1 && d.minX < 0);   //the goal at the ball's end is in view
    }
}
