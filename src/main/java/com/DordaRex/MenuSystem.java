/*
 * Turns touch events into menu navigation for the game's front end. Each call to
 * HandleMenuUserInput looks at the current screen in buttonTexture and, inside the horizontal band
 * where y is between -0.5 and 0.25, maps x ranges to buttons. A touch-down over a button sets
 * pushedButtonTexture to show it pressed and sets menuActive. A touch-up over a button acts only
 * while menuActive is set: it switches screens, sets the opposition speed on TimerActions, raises
 * the exit flag or starts a match. Team colours are held as texture numbers;
 * SetOppositionTeamColour steps the opposing colour along a cycle that skips the player's colour.
 */
package com.DordaRex;

import android.view.MotionEvent;

import java.util.Random;


public class MenuSystem {
    
    /**
     * buttonTexture names the screen being shown and picks which block of HandleMenuUserInput
     * reacts. It starts at 6, the main menu. pushedButtonTexture holds the pressed-button image
     * and goes back to 0 once a touch-up is handled.
     */
    int buttonTexture = 6, pushedButtonTexture = 0;
    /**
     * Both hold one of the colour textures 29 to 32; opposingTeamColour is drawn so that it
     * differs from teamColourChosen.
     */
    int teamColourChosen, opposingTeamColour;

    /**
     * Every handled button sets this to true, except the start button on screen 2, which sets it
     * to false when the match begins.
     */
    boolean menuInUse = true;
    /**
     * A touch-down on a button sets this, and touch-ups act only while it is set. This means a
     * release counts only after a press that began on a button.
     */
    private boolean menuActive = true;
    
    /**
     * Supplies the random pick of the opposing colour each time a colour button is pressed down.
     */
    Random randomNumberObject = new Random();
    
    
    
    
    /**
     * Each screen block is a separate if rather than an else-if, so a block that changes
     * buttonTexture can be followed, in the same call, by the block for the new screen seeing the
     * same event. The Controls methods are queried anew for every comparison.
     */
    void HandleMenuUserInput(Controls controlsObject, MotionEvent touchEvent, TimerActions timerObject)
    {   
        //main menu
        if (buttonTexture == 6)
        {
            // Main menu: four buttons side by side; the x bounds run from -1.25 to -0.5, then to
            // 0.25, then to 0.75, then to 1.5. An x equal to -9999f is never treated as a hit.
            if(controlsObject.MenuTouchDownY(touchEvent) > -0.5f && controlsObject.MenuTouchDownY(touchEvent) < 0.25f){
                if(controlsObject.MenuTouchDownX(touchEvent) > -1.25f && controlsObject.MenuTouchDownX(touchEvent) < -0.5f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 7;
                    menuInUse = true;
                    menuActive = true;
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= -0.5f && controlsObject.MenuTouchDownX(touchEvent) < 0.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 8;
                    menuInUse = true;
                    menuActive = true;
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= 0.25f && controlsObject.MenuTouchDownX(touchEvent) < 0.75f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 42;
                    menuInUse = true;
                    menuActive = true;
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= 0.75f && controlsObject.MenuTouchDownX(touchEvent) < 1.5f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 51;
                    menuInUse = true;
                    menuActive = true;
                }
            }
            // Touch-up over the same four ranges picks the action, and only if a touch-down has
            // set menuActive.
            if (controlsObject.MenuTouchUpY(touchEvent) > -0.5f && controlsObject.MenuTouchUpY(touchEvent) < 0.25f){
                if(controlsObject.MenuTouchUpX(touchEvent) > -1.25f && controlsObject.MenuTouchUpX(touchEvent) < -0.5f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 11;
                    // Clearing menuActive here stops the team colour block, which runs later in
                    // this call, from acting on this same release. The same reasoning applies
                    // after the switches to screens 43 and 40.
                    menuActive = false;
                }
                if(controlsObject.MenuTouchUpX(touchEvent) >= -0.5f && controlsObject.MenuTouchUpX(touchEvent) < 0.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 43;
                    menuActive = false;
                    }
                if(controlsObject.MenuTouchUpX(touchEvent) >= 0.25f && controlsObject.MenuTouchUpX(touchEvent) < 0.75f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 40;
                    menuActive = false;
                }
                if(controlsObject.MenuTouchUpX(touchEvent) >= 0.75f && controlsObject.MenuTouchUpX(touchEvent) < 1.5f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    // Exit only raises the static flag on DordaRexActivity; the screen and
                    // menuActive stay as they are.
                    DordaRexActivity.exitgame = true;
                }
            }
        }
        //Difficulty
        if (buttonTexture == 43)
        {
            // Difficulty screen: three buttons with bounds at -1.25, -0.25, 0.5 and 1.25.
            if(controlsObject.MenuTouchDownY(touchEvent) > -0.5f && controlsObject.MenuTouchDownY(touchEvent) < 0.25f){
                if(controlsObject.MenuTouchDownX(touchEvent) > -1.25f && controlsObject.MenuTouchDownX(touchEvent) < -0.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 44;
                    menuInUse = true;
                    menuActive = true;
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= -0.25f && controlsObject.MenuTouchDownX(touchEvent) < 0.5f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 45;
                    menuInUse = true;
                    menuActive = true;
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= 0.5f && controlsObject.MenuTouchDownX(touchEvent) < 1.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 46;
                    menuInUse = true;
                    menuActive = true;
                }
            }
            if (controlsObject.MenuTouchUpY(touchEvent) > -0.5f && controlsObject.MenuTouchUpY(touchEvent) < 0.25f){
                if(controlsObject.MenuTouchUpX(touchEvent) > -1.25f && controlsObject.MenuTouchUpX(touchEvent) < -0.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    // The first button sets howQuickOpposition to 0.5 and the second sets it to 2;
                    // both then return to the main menu.
                    timerObject.howQuickOpposition = 0.5f;
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 6;
                    menuActive = false;
                }
                if(controlsObject.MenuTouchUpX(touchEvent) >= -0.25f && controlsObject.MenuTouchUpX(touchEvent) < 0.5f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    timerObject.howQuickOpposition = 2f;
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 6;
                    menuActive = false;
                }
                // The third button returns to the main menu without writing howQuickOpposition, so
                // the speed chosen earlier is kept.
                if(controlsObject.MenuTouchUpX(touchEvent) >= 0.5f && controlsObject.MenuTouchUpX(touchEvent) < 1.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 6;
                    menuActive = false;
                }
            }
        }
        //team colour selection; the opposition gets a random different colour
        if (buttonTexture == 11)
        {
            if(controlsObject.MenuTouchDownY(touchEvent) > -0.5f && controlsObject.MenuTouchDownY(touchEvent) < 0.25f){
                // Team colour screen: five buttons with bounds at -1.25, -0.75, -0.25, 0.25, 0.75
                // and 1.25. The first four pick a colour, and the colour is fixed at touch-down,
                // before any release.
                if(controlsObject.MenuTouchDownX(touchEvent) > -1.25 && controlsObject.MenuTouchDownX(touchEvent) < -0.75f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 34;
                    menuInUse = true;
                    menuActive = true;
                    teamColourChosen = 31;
                    // nextInt(3) + 1 gives 1 to 3, and each value maps to one of the three colours
                    // other than the one chosen. For example, with 31 chosen, the values 1, 2 and
                    // 3 give 29, 30 and 32.
                    int opposingTeamColourChoice = randomNumberObject.nextInt(3) + 1;
                    if (opposingTeamColourChoice == 1)
                    {
                        opposingTeamColour = 29;
                    }
                    else if (opposingTeamColourChoice == 2)
                    {
                        opposingTeamColour = 30;
                    }
                    else if (opposingTeamColourChoice == 3)
                    {
                        opposingTeamColour = 32;
                    }
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= -0.75f && controlsObject.MenuTouchDownX(touchEvent) < -0.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 35;
                    menuInUse = true;
                    menuActive = true;
                    teamColourChosen = 29;
                    int opposingTeamColourChoice = randomNumberObject.nextInt(3) + 1;
                    if (opposingTeamColourChoice == 1)
                    {
                        opposingTeamColour = 30;
                    }
                    else if (opposingTeamColourChoice == 2)
                    {
                        opposingTeamColour = 31;
                    }
                    else if (opposingTeamColourChoice == 3)
                    {
                        opposingTeamColour = 32;
                    }
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= -0.25f && controlsObject.MenuTouchDownX(touchEvent) < 0.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 36;
                    menuInUse = true;
                    menuActive = true;
                    teamColourChosen = 30;
                    int opposingTeamColourChoice = randomNumberObject.nextInt(3) + 1;
                    if (opposingTeamColourChoice == 1)
                    {
                        opposingTeamColour = 29;
                    }
                    else if (opposingTeamColourChoice == 2)
                    {
                        opposingTeamColour = 31;
                    }
                    else if (opposingTeamColourChoice == 3)
                    {
                        opposingTeamColour = 32;
                    }
                }
                if(controlsObject.MenuTouchDownX(touchEvent) >= 0.25f && controlsObject.MenuTouchDownX(touchEvent) < 0.75f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 37;
                    menuInUse = true;
                    menuActive = true;
                    teamColourChosen = 32;
                    int opposingTeamColourChoice = randomNumberObject.nextInt(3) + 1;
                    if (opposingTeamColourChoice == 1)
                    {
                        opposingTeamColour = 29;
                    }
                    else if (opposingTeamColourChoice == 2)
                    {
                        opposingTeamColour = 30;
                    }
                    else if (opposingTeamColourChoice == 3)
                    {
                        opposingTeamColour = 31;
                    }
                }
                // The fifth button leaves both colours unchanged; its release returns to the main
                // menu.
                if(controlsObject.MenuTouchDownX(touchEvent) >= 0.75f && controlsObject.MenuTouchDownX(touchEvent) < 1.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 38;
                    menuInUse = true;
                    menuActive = true;
                }
            }
            if (controlsObject.MenuTouchUpY(touchEvent) > -0.5f && controlsObject.MenuTouchUpY(touchEvent) < 0.25f){
                // Releasing on any of the four colour buttons moves to screen 2, whichever one was
                // pressed down. The colour set at touch-down is the one that stands.
                if(controlsObject.MenuTouchUpX(touchEvent) > -1.25 && controlsObject.MenuTouchUpX(touchEvent) < -0.75f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 2;
                }
                if(controlsObject.MenuTouchUpX(touchEvent) >= -0.75f && controlsObject.MenuTouchUpX(touchEvent) < -0.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 2;
                }
                if(controlsObject.MenuTouchUpX(touchEvent) >= -0.25f && controlsObject.MenuTouchUpX(touchEvent) < 0.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 2;
                }
                if(controlsObject.MenuTouchUpX(touchEvent) >= 0.25f && controlsObject.MenuTouchUpX(touchEvent) < 0.75f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 2;
                }
                if(controlsObject.MenuTouchUpX(touchEvent) >= 0.75f && controlsObject.MenuTouchUpX(touchEvent) < 1.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 6;
                }
            }
        }
        //Start of the game
        if (buttonTexture == 2)
        {
            if(controlsObject.MenuTouchDownY(touchEvent) > -0.5f && controlsObject.MenuTouchDownY(touchEvent) < 0.25f){
                // Screen 2 has a single button, between x 0.75 and 1.25.
                if(controlsObject.MenuTouchDownX(touchEvent) >= 0.75f && controlsObject.MenuTouchDownX(touchEvent) < 1.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 39;
                    menuInUse = true;
                    menuActive = true;   
                }
            }
            if (controlsObject.MenuTouchUpY(touchEvent) > -0.5f && controlsObject.MenuTouchUpY(touchEvent) < 0.25f){
                if(controlsObject.MenuTouchUpX(touchEvent) >= 0.75f && controlsObject.MenuTouchUpX(touchEvent) < 1.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    // Setting menuInUse to false hands control from the menu to the game.
                    // buttonTexture stays at 2.
                    menuInUse = false;
                    StartGameFromBeginning(timerObject);
                }
            }
        }
        // Screen 40 has only one button, in the same x range; its release returns to the main
        // menu.
        if (buttonTexture == 40)
        {
            if(controlsObject.MenuTouchDownY(touchEvent) > -0.5f && controlsObject.MenuTouchDownY(touchEvent) < 0.25f){
                if(controlsObject.MenuTouchDownX(touchEvent) >= 0.75f && controlsObject.MenuTouchDownX(touchEvent) < 1.25f && controlsObject.MenuTouchDownX(touchEvent) != -9999f){
                    pushedButtonTexture = 41;
                    menuInUse = true;
                    menuActive = true;
                }
            }
            if (controlsObject.MenuTouchUpY(touchEvent) > -0.5f && controlsObject.MenuTouchUpY(touchEvent) < 0.25f){
                if(controlsObject.MenuTouchUpX(touchEvent) >= 0.75f && controlsObject.MenuTouchUpX(touchEvent) < 1.25f && controlsObject.MenuTouchUpX(touchEvent) != -9999f && menuActive){
                    pushedButtonTexture = 0;
                    menuInUse = true;
                    buttonTexture = 6;
                }
            }
        }
    }
    
    /**
     * Puts the menu back on the main screen with no button pressed, whatever screen was showing
     * before.
     */
    void SwitchOnMenus(int whichTexture)
    {
        pushedButtonTexture = 0;
        menuInUse = true;
        buttonTexture = 6;
    }
    
    void StartGameFromBeginning(TimerActions timerObject)
    {
        // The round is set to 1 before startnewmatch runs, so the new match begins from its first
        // round.
        timerObject.round = 1;
        timerObject.startnewmatch();
    }
    
    /**
     * Moves the opposing colour one step along the cycle 29, 30, 31, 32, 29, and takes one step
     * more if it lands on the player's colour. For example, opposing 29 with the player on 30
     * becomes 31. If opposingTeamColour holds any other value, such as its initial 0, nothing
     * changes.
     */
    void SetOppositionTeamColour()
    {
        if (opposingTeamColour == 29)
        {
            opposingTeamColour = 30;
            if (teamColourChosen == 30)
            {
                opposingTeamColour = 31;
            }
        }
        else if (opposingTeamColour == 30)
        {
            opposingTeamColour = 31;
            if (teamColourChosen == 31)
            {
                opposingTeamColour = 32;
            }
        }
        else if (opposingTeamColour == 31)
        {
            opposingTeamColour = 32;
            if (teamColourChosen == 32)
            {
                opposingTeamColour = 29;
            }
        }
        else if (opposingTeamColour == 32)
        {
            opposingTeamColour = 29;
            if (teamColourChosen == 29)
            {
                opposingTeamColour = 30;
            }
        }
    }

}
