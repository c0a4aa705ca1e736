/*
 * Draws the game's objects each frame with OpenGL ES 1.x fixed-function calls, reading positions,
 * scores, timers and control state from the shared TimerActions object and geometry buffers from
 * GraphicsData. Each Render method sets the vertex and texture-coordinate pointers it needs before
 * it draws indexed triangles from IndexStd. Most methods wrap their transforms in push/pop pairs.
 * RenderThePitch rotates and translates the current matrix without restoring it, so anything the
 * caller draws after it in the same matrix is placed in pitch space. Ball, score and controls are
 * drawn only while statusMessage is 0 or 100, and RenderStatusMessage draws only when
 * statusMessage is positive.
 */
package com.DordaRex;

import javax.microedition.khronos.opengles.GL10;

public class OpenGLRendering {
    GraphicsData graphicsData = new GraphicsData(); //Data to render, like vertices etc.
    /**
     * Holds the last result of SetNumberForRenderingToValue. RenderScore replaces it for each
     * number it draws, so its contents only match the value split most recently.
     */
    int digits[] = new int[6];
    TimerActions timerActions;
    OpenGLRendering(TimerActions timerActions) {
        this.timerActions = timerActions; //this is a reference to the class that calculates things, and tells the renderer what to render (sort of a 'hall of mirrors', cyclic reference)
    }

    /**
     * The rotation and translation here are not popped, so any later draw in the same matrix uses
     * pitch coordinates. The pitch is shifted opposite to the ball so the ball stays in view, and
     * the shift is clamped so the view stops at the pitch edges.
     */
    public void RenderThePitch(GL10 gl) {
        gl.glRotatef(-90, 1, 0,0);  //Actually rota straight, need to tip it up so see it.
        float extraDistanceBelow = -850; //Used to put the pitch underneath the screen
        // The x clamp narrows as ratio grows: with ratio 1.5 the limit is 1000.02/1.5 = 666.68, so
        // a ball at x = 900 gives pitchXPos -900, which is clamped to -666.68.
        float pitchXPos = -timerActions.ball.x;
        //Limit pitch translation
        //XPos
        if (pitchXPos > (float) 1000.02/DordaRexActivity.ratio) pitchXPos = (float) 1000.02/DordaRexActivity.ratio;
        else if (pitchXPos < -(float) 1000.02/DordaRexActivity.ratio) pitchXPos = -(float) 1000.02/DordaRexActivity.ratio;
        //Limit pitch translation
        //ZPos
        float pitchZPos = -timerActions.ball.z;
        // Z uses a fixed ±320 limit that does not depend on the screen ratio; a ball at z = -400
        // gives 400, which is clamped to 320.
        if (pitchZPos > 320) pitchZPos = 320;
        else if (pitchZPos < -320) pitchZPos = -320;
        //Place pitch directly beneath screen
        gl.glTranslatef(pitchXPos, extraDistanceBelow, pitchZPos);

        //Render pitch -------------------------------------------------------------------------------------------------------------
        gl.glVertexPointer(3, GL10.GL_FLOAT,0,graphicsData.VertexBufferPitch);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,0,graphicsData.TextureStd);
        // Texture names here and below are integer ids passed straight to glBindTexture; they must
        // match the names the textures were uploaded under.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 24);
        // Six indices draw one quad as two triangles. Every draw in this class shares IndexStd, so
        // it must hold at least as many entries as the largest count used, 720 in RenderBall.
        gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);

        //Render postiesbars---------------------------------------------------------------------------------------------------------
        gl.glVertexPointer(3, GL10.GL_FLOAT,0,graphicsData.VertexGoalposts);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,0,graphicsData.TextureGoalposts);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 58);
        // 120 indices draw 40 triangles of the goalpost mesh.
        gl.glDrawElements(GL10.GL_TRIANGLES, 120, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);

        //Render nets----------------------------------------------------------------------------------------------------------------
        gl.glPushMatrix();
            // Colour is global GL state and not part of the matrix stack, so the push/pop around
            // the nets does not undo it; only the white reset after the pop keeps the tint off
            // later draws. With the default modulate texture environment this colour tints the net
            // texture.
            gl.glColor4f(1, 1, 0.2f, 1);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.VertexGoalnet);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.TextureGoalnet);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 58);
            // 48 indices draw 16 triangles of the net mesh.
            gl.glDrawElements(GL10.GL_TRIANGLES, 48, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
        gl.glPopMatrix();
        gl.glColor4f(1, 1, 1, 1);
    }

    /**
     * Nothing is drawn when statusMessage is 0 or below. A positive statusMessage is used directly
     * as the banner quad's texture name, except that 100 skips the banner and shows only the large
     * countdown digit.
     */
    public void RenderStatusMessage(GL10 gl) {
        if (timerActions.statusMessage>0) {
            gl.glPushMatrix();
                // Scales x by ratio/1.66667, which is 1 at a ratio of 1.66667 and about 1.067 at a
                // ratio of 1.7778, so the banner widens on wider screens.
                gl.glScalef(DordaRexActivity.ratio/1.66667f,1,1);
                gl.glVertexPointer(3, GL10.GL_FLOAT,0, graphicsData.VertexBufferMenu);
                gl.glTexCoordPointer(2, GL10.GL_FLOAT,0, graphicsData.TextureStd);
                gl.glBindTexture(GL10.GL_TEXTURE_2D, timerActions.statusMessage);
                gl.glPushMatrix();
                // The z scale of 3.25 applies only to the banner quad; the inner push/pop keeps it
                // off the digits drawn below.
                gl.glScalef(1.0f, 1.0f, 3.25f);
                if (timerActions.statusMessage!=100) gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                gl.glPopMatrix();
            // When statusMessage is 3 and round is below 6, a second quad with texture round + 50
            // is drawn over the banner; for example, round 2 binds texture 52.
            if (timerActions.statusMessage ==3 && timerActions.round<6) { //Show HALF TIME Round status message
                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.VertexBufferMenu);
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.TextureStd);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, timerActions.round + 50);
                    gl.glPushMatrix();
                        gl.glScalef(1.0f, 1.0f, 3.25f);
                        gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                    gl.glPopMatrix();
                }
            // The digit frame is messageDisplayTime/100 + 1, so times 2..99 pick frame 1, 450
            // picks frame 5 and 799 picks frame 8. The bounds 2 and 799 keep the index within
            // frames 1..8.
            if (timerActions.statusMessage ==5 && timerActions.messageDisplayTime<800 && timerActions.messageDisplayTime>1) { //Show countdown number from the message display time
                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.VertexBufferScore);
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[timerActions.messageDisplayTime/100+1]);
                    // This shift lasts until the outer pop, but statusMessage cannot be both 5 and
                    // 100, so it never moves the large digit.
                    gl.glTranslatef(0, -0.5f, 0);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                }
                if (timerActions.statusMessage==100 && timerActions.messageDisplayTime<800 && timerActions.messageDisplayTime>1) { //Show large countdown number from the message display time
                    gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.VertexBufferScore);
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[timerActions.messageDisplayTime/100+1]);
                    // Uses the same frame formula as the small digit, moved down and left and
                    // tripled in x and y.
                    gl.glTranslatef(-0.75f, -4, 0);
                    gl.glScalef(3, 3, 1);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                }
            // Undoes the ratio scale from the start of this block.
            gl.glPopMatrix();
        }
    }

    /**
     * Places the ball at its own x,z in pitch space, so it depends on the matrix left by
     * RenderThePitch. A flat textured quad is drawn first. Then the rotation angles turn two
     * black, untextured copies of the sphere-patch mesh, and the second copy is turned 180° about
     * y to cover the other half.
     */
    public void RenderBall(GL10 gl) {
        //Render ball-----------------------------------------------------------------------------------------------------------------------------
        if (timerActions.statusMessage ==0 || timerActions.statusMessage==100) { //Only show ball if game being played
            gl.glPushMatrix();
                gl.glTranslatef(timerActions.ball.x,-1f,timerActions.ball.z);
                // Stretches the flat quad 3 times in x and z; y stays 1 because the quad lies
                // flat.
                gl.glScalef(3,1,3); //For ball that is rendered flat
                 //Render flat ball
                gl.glVertexPointer(3, GL10.GL_FLOAT,0,graphicsData.VertexBufferBall);
                gl.glTexCoordPointer(2, GL10.GL_FLOAT,0,graphicsData.TextureStd);
                gl.glBindTexture(GL10.GL_TEXTURE_2D, 28);
                gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                gl.glPushMatrix();
                gl.glRotatef(timerActions.ballrotatearoundx,1,0,0);
                gl.glRotatef(timerActions.ballrotatearoundz,0,0,1);
                // Multiplies with the earlier 3,1,3, so the sphere patches are scaled 9,3,9 in
                // total.
                gl.glScalef(3,3,3);
                gl.glPushMatrix();
                gl.glColor4f(0, 0, 0, 1);
                //Render black quads over ball (gives nice curve effect 3D)
                gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
                gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.spherev);
                gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.spheret);
                // 720 indices draw 240 triangles.
                gl.glDrawElements(GL10.GL_TRIANGLES, 720, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                gl.glPopMatrix();

                //For right side of ball
                 gl.glPushMatrix();
                 gl.glRotatef(180, 0, 1, 0); //mirror around y axis
                 gl.glColor4f(0, 0, 0, 1);
                 gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
                 gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.spherev);
                 gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.spheret);
                 gl.glDrawElements(GL10.GL_TRIANGLES, 720, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                 gl.glPopMatrix();
               gl.glPopMatrix();
            // Returns to the matrix depth the method started at.
            gl.glPopMatrix();
            // Resets the black colour so later draws are not darkened.
            gl.glColor4f(1, 1, 1, 1);
        }
        //End render ball--------------------------------------------------------------------------------------------------------------------------------
    }

    /**
     * htcolor and atcolor pick the digit colour: 29 yellow, 30 red, 31 white, 32 blue. Any other
     * value leaves the current colour in place, which for the away score can be the home colour
     * set just before. digits[0] holds units and digits[1] tens.
     */
    public void RenderScore(GL10 gl, int htcolor, int atcolor) {
        //Render score ------------------------------------------------------------------------------------------------------------
        if (timerActions.statusMessage ==0 || timerActions.statusMessage==100) {
            gl.glPushMatrix(); //PUSH SCORE UP HERE
                gl.glScalef(DordaRexActivity.ratio/1.66667f,1,1);

                gl.glVertexPointer(3, GL10.GL_FLOAT,0,graphicsData.VertexBufferScore);
                //Home Team score
                gl.glPushMatrix();
                    gl.glTranslatef(-2.3f, 0, 0);
                    // The home units digit is drawn at offset -2.05 and the tens digit 0.25
                    // further at -1.8, but only above 9. For example, 12 draws 2 at -2.05 and 1 at
                    // -1.8.
                    digits = SetNumberForRenderingToValue(timerActions.hT.score);
                    if (htcolor == 29) gl.glColor4f(1, 1, 0, 1);
                    else if (htcolor == 30) gl.glColor4f(1, 0, 0, 1);
                    else if (htcolor == 31) gl.glColor4f(1, 1, 1, 1);
                    else if (htcolor == 32) gl.glColor4f(0, 0, 1, 1);
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[digits[0]]); //Number texture ---------------
                    gl.glTranslatef(0.25f, 0, 0);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);

                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[digits[1]]); //Number texture ---------------
                    gl.glTranslatef(0.25f, 0, 0);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    // The tens frame is bound for every score, but the quad is drawn only for
                    // two-digit scores.
                    if (timerActions.hT.score>9) gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                gl.glPopMatrix();

                //Away Team score
                gl.glPushMatrix();
                    // The away units digit starts at -2.65, and a single-digit score steps once
                    // more to -2.4. So 7 is drawn at -2.4, while 12 draws units 2 at -2.65 and
                    // tens 1 at -2.4.
                    gl.glTranslatef(-2.9f, 0, 0);
                    digits = SetNumberForRenderingToValue(timerActions.aT.score);
                    if (atcolor == 29) gl.glColor4f(1, 1, 0, 1);
                    else if (atcolor == 30) gl.glColor4f(1, 0, 0, 1);
                    else if (atcolor == 31) gl.glColor4f(1, 1, 1, 1);
                    else if (atcolor == 32) gl.glColor4f(0, 0, 1, 1);
                    gl.glTranslatef(0.25f, 0, 0);
                    if (timerActions.aT.score<=9) gl.glTranslatef(0.25f, 0, 0);
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[digits[0]]); //Number texture ---------------
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);

                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[digits[1]]); //Number texture ---------------
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
               if (timerActions.aT.score>9) {
                   gl.glTranslatef(0.25f, 0, 0);
                   gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
               }
               // Resets to white before the timer, so the time digits are white whatever team
               // colours were used.
               gl.glColor4f(1, 1, 1, 1);
                gl.glPopMatrix();
               //Game time
                gl.glPushMatrix(); //Render time remaining
                    gl.glTranslatef(1.5f, 0, 0);
                    // The timer value is divided by 100 before splitting. For example, 12345 gives
                    // 123 and digits 3, 2, 1, drawn at offsets 1.75, 2.0 and 2.25; tens show only
                    // above 9 and hundreds only above 99. Only three digits are drawn, so a
                    // divided value of 1000 or more shows just its last three.
                    digits = SetNumberForRenderingToValue(timerActions.secondsUntilEndOfGame/100);
                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[digits[0]]); //Number texture ---------------
                    gl.glTranslatef(0.25f, 0, 0);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);

                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[digits[1]]); //Number texture ---------------
                    gl.glTranslatef(0.25f, 0, 0);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    if (timerActions.secondsUntilEndOfGame/100>9)
                        gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);

                    gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsNumberFrame[digits[2]]); //Number texture ---------------
                    gl.glTranslatef(0.25f, 0, 0);
                    gl.glBindTexture(GL10.GL_TEXTURE_2D, 12);
                    if (timerActions.secondsUntilEndOfGame/100>99)
                        gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
                gl.glPopMatrix();
            // Undoes the ratio scale applied at the start of the score block.
            gl.glPopMatrix(); //END SCORE
        }
    }

    /**
     * Control positions come from timerActions.controls with x negated and a shared z of
     * DordaRexActivity.z_coordinate_for_controls. The joystick vertex buffer and TextureStd set
     * here stay bound for the shoot and sprint quads.
     */
    public void RenderTheControls(GL10 gl) {
        //Render controls -----------------------------------------------------------------------------------------
        if (timerActions.statusMessage ==0 || timerActions.statusMessage==100) {
            //Joypads---------------------------------------------------------
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.VertexBufferJoystick);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.TextureStd);
            //Render joypad circle surround-
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 9);
            gl.glPushMatrix();
            gl.glTranslatef(-timerActions.controls.joypad1.centerX,timerActions.controls.joypad1.centerY,
                            DordaRexActivity.z_coordinate_for_controls);
            // Sizes the surround at 1.75 times the joypad radius; a z scale of 0 flattens it.
            gl.glScalef(timerActions.controls.joypad1.radius*1.75f, timerActions.controls.joypad1.radius*1.75f, 0);
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();
            //Render joypad green button
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 23);
            gl.glPushMatrix();
            // The knob follows moving_posX/moving_posY at a fixed 0.4 scale, whatever the joypad
            // radius.
            gl.glTranslatef(-timerActions.controls.joypad1.moving_posX,timerActions.controls.joypad1.moving_posY,
                            DordaRexActivity.z_coordinate_for_controls);
            gl.glScalef(0.4f, 0.4f, 0);
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();

            gl.glPushMatrix();
            gl.glTranslatef(-timerActions.controls.shoot.centerX,timerActions.controls.shoot.centerY,
                            DordaRexActivity.z_coordinate_for_controls);
            // Sizes the shoot button at 2.1 times its unpressed radius; the overlay below reuses
            // this transform, so it covers the button exactly.
            gl.glScalef(timerActions.controls.shoot.radius_unpressed*2.1f, timerActions.controls.shoot.radius_unpressed*2.1f, 0);
            // Set  blending format for transparency for textures
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            //Enable blending
            gl.glEnable(GL10.GL_BLEND);
            gl.glPushMatrix();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 10);  //yellow flash ball texture
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();
            //Render grey overlay while pressed
            gl.glPushMatrix();
            // Half alpha with blending on lets the texture 56 overlay dim the button. It is drawn
            // only while shootButtonPressed is true.
            gl.glColor4f(1,1,1,0.5f); //Make texture transparent
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 56);
            if (timerActions.controls.shootButtonPressed) gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();
            // Turns blending off and resets the colour before the next control, so later draws are
            // opaque and untinted.
            gl.glDisable(GL10.GL_BLEND);
            gl.glColor4f(1,1,1,1); //Reset so these settings don't affect other objects

            gl.glPopMatrix();
           //------------------------------------------------------------------------

            //ShootPower Gauge------------------------------------------------
            //Render shootpower circle, grey backing
            gl.glPushMatrix();
            // Places the gauge 1.05 radii to one side of the shoot button's centre and makes it
            // twice as wide as it is tall (4.2 versus 2.1 radii).
            gl.glTranslatef(-timerActions.controls.shoot.centerX + timerActions.controls.shoot.radius_unpressed*1.05f, timerActions.controls.shoot.centerY,
                            DordaRexActivity.z_coordinate_for_controls);
            gl.glScalef(timerActions.controls.shoot.radius_unpressed*4.2f, timerActions.controls.shoot.radius_unpressed*2.1f, 0);
            //Red to indicate power if trying to shoot etc.
            gl.glPushMatrix();
            // The bar is amountShotPower/37.5 of the gauge width, and its x offset grows by
            // amountShotPower/75 (half the width) on top of -0.05667. Power 37.5 gives width 1 and
            // offset 0.44333; power 0 gives width 0, so no bar shows.
            gl.glTranslatef(-0.05667f+timerActions.amountShotPower/75f, -0.31f, 0); //Centre power inside gauge, and grow power
            gl.glScalef(timerActions.amountShotPower/37.5f, 0.25f, 1);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.VertexBufferJoystick);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 50);
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();
            // The backing, texture 57, is drawn after the bar using only the gauge transform.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 57);
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();

           //Sprint button----------------------------------------------------------------
            gl.glPushMatrix();
            // The sprint button uses the same layout and overlay steps as the shoot button, but
            // with its own centre and radius.
            gl.glTranslatef(-timerActions.controls.sprint.centerX,timerActions.controls.sprint.centerY,
                            DordaRexActivity.z_coordinate_for_controls);
            gl.glScalef(timerActions.controls.sprint.radius_unpressed*2.1f, timerActions.controls.sprint.radius_unpressed*2.1f, 0);
            // Set  blending format for transparency for textures
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            //Enable blending
            gl.glEnable(GL10.GL_BLEND);
            gl.glPushMatrix();
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 14);
            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();
            //Render grey overlay while touched
            gl.glPushMatrix();
            gl.glColor4f(1,1,1,0.5f); //Make texture transparent
            gl.glBindTexture(GL10.GL_TEXTURE_2D, 56);
            // The overlay is drawn only while sprint.touched is true.
            if (timerActions.controls.sprint.touched) gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();
            gl.glColor4f(1,1,1,1); //Reset so these settings don't affect other objects
            gl.glDisable(GL10.GL_BLEND);
            gl.glPopMatrix();
        }
    }

    /**
     * Every teamObject array indexed by m must be at least as long as xpos, because xpos.length
     * bounds the loop. whichTexture is bound for every outfield player, and animationFrame[m]
     * picks that player's frame coordinates from texCoordsPlayerFrame.
     */
    public void RenderTeam(GL10 gl, Team teamObject, int whichTexture, boolean homeTeam) {
        //Render team------------------------------------------------------------------------------------------------
        //Players
        for (int m=0;m<teamObject.xpos.length;m++) {
            gl.glPushMatrix();
            gl.glTranslatef(teamObject.xpos[m], 0,teamObject.zpos[m]);
            // The y rotation by faceAngle comes before the scale, so the 3.5 stretch applies along
            // the player's own axes.
            gl.glRotatef(teamObject.faceAngle[m], 0, 1, 0);
            gl.glScalef(3.5f,1,3.5f);
            //Render possession highlighter
            if (teamObject.memberInUse ==m && homeTeam) {
                gl.glBindTexture(GL10.GL_TEXTURE_2D, 9);
                gl.glVertexPointer(3, GL10.GL_FLOAT,0, graphicsData.vertexHighlightPossesionBuffer);
                gl.glTexCoordPointer(2, GL10.GL_FLOAT,0,graphicsData.TextureStd);
                gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            }
            //Render main player figure
            gl.glBindTexture(GL10.GL_TEXTURE_2D, whichTexture);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, graphicsData.vertexFootballer2DBuffer);
            gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, graphicsData.texCoordsPlayerFrame[teamObject.animationFrame[m]]);

            gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
            gl.glPopMatrix();
        }
        //Render goalkeeper --
        gl.glPushMatrix();
        // The goalkeeper always uses texture 33 with TextureStd, so it shows the whole texture
        // rather than an animation frame and gets no highlight.
        gl.glTranslatef(teamObject.xGoalkeeper, 0 , teamObject.zGoalkeeper);
        gl.glRotatef(teamObject.goalKeeperAngle, 0, 1, 0);//Direction goalkeeper facing
        gl.glScalef(3.5f,1,3.5f);
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 33); //GK texture
        gl.glVertexPointer(3, GL10.GL_FLOAT,0, graphicsData.vertexFootballer2DBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT,0,graphicsData.TextureStd);
        gl.glDrawElements(GL10.GL_TRIANGLES, 6, GL10.GL_UNSIGNED_SHORT, graphicsData.IndexStd);
        gl.glPopMatrix();
        //------------------------------------------------------------------------------------------------------------------------
    }

    /**
     * Fills n[4] down to n[0] by taking out each place value in turn, and n[5] stays 0. For
     * example, 12345 gives n[4]=1, n[3]=2, n[2]=3, n[1]=4, n[0]=5. At 100000 or more, n[4] holds
     * everything above the thousands, so 123456 gives n[4]=12. A negative input fails every test
     * and is returned unchanged in n[0].
     */
    int[] SetNumberForRenderingToValue(int inputNumberForRendering) { //Splits a number into its decimal digits, units first
        // Each call makes a new array, so a result a caller already holds is not changed by a
        // later call.
        int n[] = new int[6];
        if (inputNumberForRendering>9999) {
            int tensthousands = inputNumberForRendering/(10000);
            inputNumberForRendering -= (tensthousands*10000);
            n[4] = tensthousands;
        }
        else n[4] = 0;
        if (inputNumberForRendering>999) {
            int thousands = inputNumberForRendering/(1000);
            inputNumberForRendering -= (thousands*1000);
            n[3] = thousands;
        }
        else n[3] = 0;
        if (inputNumberForRendering>99) {
            int hundreds = inputNumberForRendering/100;
            n[2] = hundreds;
            inputNumberForRendering -= (hundreds * 100);
        }
        else n[2] = 0;
        if (inputNumberForRendering>9) {
            int tens = inputNumberForRendering/10;
            n[1] = tens;
            inputNumberForRendering -= (tens*10);
        }
        else n[1] = 0;
        int units = inputNumberForRendering;
        n[0] = units;
        return n;
    }
}
