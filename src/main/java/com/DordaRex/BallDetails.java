package com.DordaRex;

public class BallDetails {

		float x=0.0f;           //==========BALL DETAILS=========
		float z=0.0f;           //The x and z position of the ball.
		float angle=0.0f;	        //The angle that the ball would like to move in.
        float kickAngle=0.0f;   //The angle that the ball was actually kicked at (so we know the direction of the pass or shot).
		float ballSpeed=0.0f;
        int ballMovementDuration=0; //How much further the ball needs to move.
}
