/*
 * Turns Android touch and key events into game input. Touch positions are mapped into a normalized
 * space and hit-tested against an on-screen joypad and two circular buttons, and the results are
 * left in fields the game reads. HandleTouchScreen tracks up to three pointer flags and runs the
 * joypad, shoot and sprint checks for each active pointer in that order. It then calls
 * UpdateVariablesUsedByGame, which publishes the joystick values and resets the per-event scratch
 * state. The Menu helpers read pointer index 0 and return a normalized coordinate or a sentinel,
 * and solidButtons changes menu and status values on the back and menu keys.
 */
package com.DordaRex;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class Controls {
    float joystickHorizontalMovement=0.0f;	    //X value. negative values to the left, positive values to the right for x
    float joystickVerticalMovement=0.0f;	    //Y value. negative values down, positive values up for y
    /*
     	joystickVerticalMovement  and  joystickHorizontalMovement are combined to determine
     	the direction and speed the player wants to move in.
     */

    //Temporary variables that are updated amongst 1, 2 or 3 touches.  At the end of every touch event...
    //the variables joystickVerticalMovement and joystickHorizontalMovement are updated with these
    //temporary values. This two stage process prevents damage to one variable (the one that has a useful
    //value) when multiple touches occur at the same time.
    float tempJoystickVerticalMovement=0.0f;		//Virtual joypad Y direction
    float tempJoystickHorizontalMovement=0.0f; //X direction

    boolean actionPointer1=false;	//Tracks which of up to three touches are down
    boolean actionPointer2=false;
    boolean actionPointer3=false;

    /**
     * Set together by a shoot-button hit and reset on any up event, so the pair records whether
     * the last shoot-related change was a press or a release.
     */
    boolean shootButtonPressed=false;
    boolean shootButtonReleased=false;

    /**
     * A round hit area in normalized screen units; the constructor sets the centre and radius
     * once, and touched is cleared by other code when the other button or any lifted pointer takes
     * over.
     */
    class CircularButton {
        float radius_unpressed;		//unpressed radius
        float radius_pressed;		//pressed radius
        float centerX;
        float centerY;
        boolean touched;
        int whichTouchUsedForThisButton;

        CircularButton(float input_radius,float input_x,float input_y)
        {
            radius_unpressed=input_radius;
            // Stored at 80% of the touch radius, but the hit test in touchwithinbutton always
            // compares against radius_unpressed.
            radius_pressed=0.8f*input_radius;
            centerX=input_x;
            centerY=input_y;
            touched=false;
            whichTouchUsedForThisButton=-1;	//-1 means no touch is assigned yet
        }

        /**
         * Squared-distance test in normalized units, with a strict inequality, so a touch exactly
         * on the rim misses. A hit records the pointer id; a miss leaves the previous id in place.
         */
        boolean touchwithinbutton(float touchx,float touchy,int whichTouchThisIs)
        {
            boolean answer=false;
            if( (gettouchscreenX(touchx) - centerX )*(gettouchscreenX(touchx) - centerX ) + (gettouchscreenY(touchy)-centerY )*(gettouchscreenY(touchy)-centerY) < radius_unpressed*radius_unpressed )
            {
                whichTouchUsedForThisButton=whichTouchThisIs;
                answer=true;
            }

            return answer;
        }
    }

    /**
     * The joystick's base circle; moving_posX/moving_posY hold the knob position, which
     * ProcessJoystickMoved sets and UpdateVariablesUsedByGame resets to the centre when no pointer
     * touched the pad.
     */
    class JoyPad
    {
        float radius;
        float centerX;
        float centerY;
        float moving_posX;
        float moving_posY;
        boolean touched;

        JoyPad(float input_radius,float input_x,float input_y)
        {
            radius=input_radius;
            centerX=input_x;
            centerY=input_y;
            moving_posX=input_x;
            moving_posY=input_y;
            touched=false;
        }

        boolean touchwithinjoypad(float touchx,float touchy)
        {
            boolean answer=false;
            if( (gettouchscreenX(touchx) - centerX )*(gettouchscreenX(touchx) - centerX ) + (gettouchscreenY(touchy)-centerY )*(gettouchscreenY(touchy)-centerY) < radius*radius )
                answer=true;

            return answer;
        }
    }

    int screenwidth;
    int screenheight;
    /**
     * Width over height, so normalized x spans roughly -screenratio..screenratio while y spans
     * -1..1.
     */
    double screenratio;
    CircularButton shoot;	//shoot button
    CircularButton sprint;	//sprint button
    JoyPad joypad1;

    Controls(int input_screenwidth, int input_screenheight)
    {
        screenwidth=input_screenwidth;
        screenheight=input_screenheight;

        // The casts force float division; int division would turn 800/480 into 1 and misplace
        // every control.
        screenratio=(float)screenwidth/(float)screenheight;

        // The buttons sit screenratio-relative near the right edge and the joypad near the left,
        // so they stay at the same distance from the edges on any aspect ratio.
        shoot=new CircularButton(0.3f,(float)(screenratio-0.6f),-0.5f);  	    //touch radius, touch position
        sprint=new CircularButton(0.3f,(float)(screenratio-0.4f),0.3f);        //touch radius, touch position
            joypad1=new JoyPad(0.6f,(float) (0.6f-screenratio),-0.4f);
    }

    //Converts a physical pixel y into the normalized range 1 (top) to -1 (bottom)
    float gettouchscreenY(float physicalY)
    {
        // Example with screenheight 480: y=0 gives 1, y=240 gives 0, y=480 gives -1, so positive
        // values point up.
        return -2.0f*physicalY/screenheight+1.0f;
    }

    //Converts a physical pixel x into normalized coordinates scaled by the screen ratio
    float gettouchscreenX(float physicalX)
    {
        // Example with 800x480 (ratio about 1.667): x=0 gives about -1.66, x=400 about 0.007,
        // x=800 about 1.67; the 2*ratio*ratio/width term adds a small constant shift to every
        // result.
        return (float)(2.0*screenratio*physicalX/screenwidth + 2.0*screenratio*screenratio/screenwidth - screenratio );
    }

    /**
     * Always consumes the event, and any exception thrown while reading it is swallowed.
     */
    boolean HandleTouchScreen(MotionEvent event) {
        try
        {
            // getAction() is compared raw, with the pointer index bits still in it, so
            // ACTION_POINTER_2_DOWN and ACTION_POINTER_3_DOWN match only the second and third
            // pointer going down.
            if (event.getAction() == MotionEvent.ACTION_POINTER_1_DOWN || event.getAction() == MotionEvent.ACTION_DOWN )
                actionPointer1 = true;

            if (event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN)
                actionPointer2 = true;

            if (event.getAction() == MotionEvent.ACTION_POINTER_3_DOWN)
                actionPointer3 = true;

            // On a first-pointer up, the lowest-numbered flag still set is cleared, and the check
            // below clears actionPointer1 as well.
            if (event.getAction() == MotionEvent.ACTION_POINTER_1_UP) {
                if (actionPointer1) {
                    actionPointer1 = false;
                }
                else if (actionPointer2) {
                    actionPointer2 = false;
                }
                else if (actionPointer3) {
                    actionPointer3 = false;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_POINTER_1_UP)
                actionPointer1 = false;

            if (event.getAction() == MotionEvent.ACTION_POINTER_2_UP)
                actionPointer2 = false;

            if (event.getAction() == MotionEvent.ACTION_POINTER_3_UP)
                actionPointer3 = false;

            // Hit tests run only on move and down actions; up actions skip straight to publishing,
            // which zeroes the joystick.
            if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_POINTER_1_DOWN || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_2_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_3_DOWN) {
            // Pointers are processed as ids 0, 1, 2 in order, so a later pointer can overwrite the
            // joystick scratch values or clear the other button's touched flag set by an earlier
            // one.
            if(actionPointer1){
                ProcessJoystickMoved(event,0);
                ProcessShootButtonPressed(event,0);
                ProcessSprintButtonPressed(event,0);
            }

            if(actionPointer2) {
                ProcessJoystickMoved(event,1);
                ProcessShootButtonPressed(event,1);
                ProcessSprintButtonPressed(event,1);
            }

            if(actionPointer3) {
                ProcessJoystickMoved(event,2);
                ProcessShootButtonPressed(event,2);
                ProcessSprintButtonPressed(event,2);
            }
            }

        // Runs for every event, so the joystick reads zero after any event in which no pointer
        // reached the joypad.
        UpdateVariablesUsedByGame();

            // Any lifted pointer releases shoot and clears both drawn button states, even when the
            // lifted pointer was on the joypad.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_2_UP || event.getAction() == MotionEvent.ACTION_POINTER_1_UP || event.getAction() == MotionEvent.ACTION_POINTER_3_UP) {
                shootButtonReleased = true;
                shootButtonPressed = false;
                shoot.touched = false;   //This is used when DRAWING the buttons.
                sprint.touched = false;  //This is used when DRAWING the buttons.
            }
        }
        catch(Exception e)
            {
            }

		return true;
    }

    /**
     * whichTouch is a pointer id, and findPointerIndex maps it to an index in this event. If
     * reading that pointer throws, the exception is swallowed and the joystick is left untouched
     * for that pointer.
     */
    void ProcessJoystickMoved(MotionEvent event,int whichTouch)
    {
        try
        {
            if (joypad1.touchwithinjoypad(event.getX(event.findPointerIndex(whichTouch)), event.getY(event.findPointerIndex(whichTouch)))) {
                joypad1.moving_posX=gettouchscreenX(event.getX(event.findPointerIndex(whichTouch)));
                joypad1.moving_posY=gettouchscreenY(event.getY(event.findPointerIndex(whichTouch)));

                // Scaled so the pad's rim maps to 2.5: with radius 0.6, a touch 0.3 right of
                // centre gives 0.3*2.5/0.6 = 1.25.
                tempJoystickHorizontalMovement = (gettouchscreenX(event.getX(event.findPointerIndex(whichTouch))) - joypad1.centerX) * 2.5f / joypad1.radius;
                tempJoystickVerticalMovement = (gettouchscreenY(event.getY(event.findPointerIndex(whichTouch))) - joypad1.centerY) * 2.5f / joypad1.radius;
                joypad1.touched = true;
            }
            else
                if (gettouchscreenX(event.getX(event.findPointerIndex(whichTouch))) < 0) //Touch outside the joypad on the left half: clamp to the joypad edge
            {
                float x = gettouchscreenX(event.getX(event.findPointerIndex(whichTouch))) - joypad1.centerX;
                float y = gettouchscreenY(event.getY(event.findPointerIndex(whichTouch))) - joypad1.centerY;
                // The magnitude is never zero here, because the point lies outside a circle of
                // positive radius.
                double magnitude = Math.sqrt(x * x + y * y);
                x = (float) (x / magnitude);
                y = (float) (y / magnitude);

                // The knob is clamped onto the rim along the touch direction, so the movement
                // values below always have magnitude 2.5.
                joypad1.moving_posX = x * joypad1.radius + joypad1.centerX;
                joypad1.moving_posY = y * joypad1.radius + joypad1.centerY;

                tempJoystickHorizontalMovement = (joypad1.moving_posX - joypad1.centerX) * 2.5f / joypad1.radius;
                tempJoystickVerticalMovement = (joypad1.moving_posY - joypad1.centerY) * 2.5f / joypad1.radius;
                joypad1.touched = true;
            }
        }
        catch(Exception e)
        {
        }
    }

    /**
     * A hit makes shoot the only drawn button and marks a press; the pointer id is recorded again
     * after touchwithinbutton has already stored it.
     */
    void ProcessShootButtonPressed(MotionEvent event,int whichTouch)
    {
        try
        {
            if (shoot.touchwithinbutton(event.getX(event.findPointerIndex(whichTouch)), event.getY(event.findPointerIndex(whichTouch)), whichTouch))
            {
                sprint.touched = false;
                shoot.touched = true;  //This is used when DRAWING the buttons.
                shootButtonPressed = true;
                shootButtonReleased = false;
                shoot.whichTouchUsedForThisButton = whichTouch;
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Mirrors the shoot check but leaves shootButtonPressed and shootButtonReleased alone, so
     * sprinting never counts as a shot.
     */
    void ProcessSprintButtonPressed(MotionEvent event,int whichTouch)
    {
        try
        {
            if (sprint.touchwithinbutton(event.getX(event.findPointerIndex(whichTouch)), event.getY(event.findPointerIndex(whichTouch)), whichTouch)) {
                sprint.touched = true;  //This is used when DRAWING the buttons.
                sprint.whichTouchUsedForThisButton = whichTouch;
                shoot.touched = false;
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Copies the scratch joystick values to the fields the game reads, then zeroes the scratch so
     * the next event starts from rest.
     */
    void UpdateVariablesUsedByGame() {
        joystickVerticalMovement = tempJoystickVerticalMovement;
        joystickHorizontalMovement = tempJoystickHorizontalMovement;

        tempJoystickVerticalMovement = 0.0f;
        tempJoystickHorizontalMovement = 0.0f;

        // The knob snaps back to the centre when no pointer in this event touched the pad;
        // clearing touched afterwards makes the next event earn it again.
        if (joypad1.touched == false) {
            joypad1.moving_posX = joypad1.centerX;
            joypad1.moving_posY = joypad1.centerY;
        }

        joypad1.touched = false;
    }

    float MenuTouchUpX(MotionEvent event)
    {
        // -9999 is the sentinel returned when the action is not an up or the read fails, and it
        // lies far outside any normalized coordinate.
        float x=-9999f;

        try
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                x=gettouchscreenX(event.getX());
            }
        }
        catch(Exception e)
        {
        }

        return x;
    }

    float MenuTouchUpY(MotionEvent event)
    {
        float y=-9999f;

        try
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                y=gettouchscreenY(event.getY());
            }
        }
        catch(Exception e)
        {
        }

        return y;
    }

    float MenuTouchDownX(MotionEvent event)
    {
        float x=-9999f;

        try
        {
            // Move is accepted along with down, so a dragged finger keeps reporting its position.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
            {
                x=gettouchscreenX(event.getX());
            }
        }
        catch(Exception e)
        {
        }

        return x;
    }

    float MenuTouchDownY(MotionEvent event)
    {
        float y=-9999f;

        try
        {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
            {
                y=gettouchscreenY(event.getY());
            }
        }
        catch(Exception e)
        {
        }

        return y;
    }

    /**
     * The screenwidth parameter hides the field of the same name, and the test uses raw pixel x
     * rather than normalized units.
     */
    int HandleMenuColumnTouchScreen(MotionEvent event,float screenwidth)
    {
        int keypadsection=0;

        try {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                //keypad column 1
                if (event.getX() <= screenwidth / 2) {
                    // Returns 1 or 2 for an up in the left or right half, 3 or 4 for a down, and 0
                    // for any other action; x exactly at the midpoint counts as left.
                    keypadsection = 1;
                }
                else if (event.getX() > screenwidth / 2) {
                    //keypad column 2
                    keypadsection = 2;
                }
            }
            else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (event.getX() <= screenwidth/2) {
                    //keypad column 1
                    keypadsection = 3;
                }
                else if (event.getX() > screenwidth/2) {
                    //keypad column 2
                    keypadsection = 4;
                }
            }
        }
        catch(Exception e)
        {
        }

        return keypadsection;
    }

    /**
     * Only the back and menu keys have any effect; other key codes fall through without changes.
     */
    public void solidButtons(int keyCode, MenuSystem menuObject,TimerActions timerObject)
    {
        try
        {
            if(keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_MENU)
            {
                // Toggles statusMessage between 0 and 47 outside the menu; inside the menu, 47 is
                // only cleared, never set.
                if (menuObject.menuInUse == false && timerObject.statusMessage == 0)
                    timerObject.statusMessage=47;
                else
                if (timerObject.statusMessage == 47)
                    timerObject.statusMessage=0;

                if(menuObject.menuInUse==true)
                {
                    // Checked before the block below sets buttonTexture to 6, so a press on 43, 11
                    // or 40 moves to 6 without exiting, and a second press exits.
                    if(menuObject.buttonTexture==6)
                    {
                       DordaRexActivity.exitgame=true;
                    }

                    if(menuObject.buttonTexture==43 || menuObject.buttonTexture==11  || menuObject.buttonTexture==40 )
                    {
                        menuObject.buttonTexture=6;
                    }

                    // Checked last, so 2 becomes 11 on one press and does not go on to 6 until the
                    // next press.
                    if(menuObject.buttonTexture==2)
                    {
                        menuObject.buttonTexture=11;
                    }
                }
            }//end if key pressed
        }
        catch(Exception e)
        {
        }
    }

}
