/*
 * Holds the per-player positions, movement targets and animation state for one ten-player side
 * plus a goalkeeper, with every X coordinate mirrored by side. The constructor lays out starting
 * and target positions; changegotopos periodically picks jittered waypoints that shift with the
 * ball's X and possession; ChangePlayerFrame turns distance moved since its last call into
 * walking-animation frames. Both reset methods put players back to their starting spots.
 */
package com.DordaRex;

import java.util.Random;

public class Team {

	Random rand = new Random();

	/**
	 * Template layouts for side 1; the constructor multiplies X by side and copies Z unchanged, so
	 * the two teams mirror each other across X = 0.
	 */
	float startingPositionsX[] = { 100, 100, 300, 300, 300, 300, 650, 650, 650, 650 };
	float startingPositionsZ[] = { -80, 80, 140, -140, 400, -400, -80, 80, 230, -230 };
	float targetPositionsX[] = { -350, -350, 0, 0, -60, -60, 300, 300, 240, 240 };
	float targetPositionsZ[] = { -80, 80, 140, -140, 400, -400, -80, 80, 230, -230 };

	float xStartingpos[] = new float[10];
	float zStartingpos[] = new float[10];
	float xTargetpos[] = new float[10];
	float zTargetpos[] = new float[10];

	float xgotopos[] = new float[10];
	float zgotopos[] = new float[10];
	float xpos[] = new float[10];
	float zpos[] = new float[10];

	/**
	 * Position at the previous ChangePlayerFrame call, used only to measure movement there.
	 */
	float lastxpos[] = new float[10];
	float lastzpos[] = new float[10];
	int animationFrame[] = new int[11];
	/**
	 * Per-player countdown in calls until a new waypoint is picked.
	 */
	int refreshgoto[] = new int[11];

	float xGoalkeeper = 0;
	float zGoalkeeper = 0;
	float goalKeeperAngle = 0;
	float readyForNextFrame[] = { 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f };
	int memberInUse = 0;
	float faceAngle[] = new float[10];
	boolean havePossesion = false;
	int regainPossesionCount = 0;
	int runCount = 0;

	int score = 0;
	float side;

	Team(float side) {
		this.side = side;
		for (int i = 0; i < 10; i++) {
			// Chained assignment sets start, current and previous position to the same value, so
			// no movement is counted on the first frame update.
			lastxpos[i] = xpos[i] = xStartingpos[i] = startingPositionsX[i] * side;
			lastzpos[i] = zpos[i] = zStartingpos[i] = startingPositionsZ[i];

			xgotopos[i] = xTargetpos[i] = targetPositionsX[i] * side;
			zgotopos[i] = zTargetpos[i] = targetPositionsZ[i];
			faceAngle[i] = 90.0f * side;
		}

		xGoalkeeper = 860 * side;
		goalKeeperAngle = 90 * side;

	}

	void PutTeamsBackToStartingPositionsScorer() {
		for (int i = 0; i < xpos.length; i++) {
			lastxpos[i] = xpos[i] = xStartingpos[i];
			lastzpos[i] = zpos[i] = zStartingpos[i];
		}
	}

	void PutTeamsBackToStartingPositionsLoser() {
		for (int i = 0; i < xpos.length; i++) {
			lastxpos[i] = xpos[i] = xStartingpos[i];
			lastzpos[i] = zpos[i] = zStartingpos[i];
		}
		// Unlike the scorer reset, player 0 is placed at the origin.
		lastxpos[0] = xpos[0] = 0;
		lastzpos[0] = zpos[0] = 0;
	}

	void changegotopos(BallDetails ball, boolean otherteamhavepos) {

		// Example with side 1, ball.x 200 and possession: offset becomes 190, so player 0 (target
		// X -350) gets an X in [-200, -120).
		float offset = ball.x;

		if (havePossesion) {
			offset -= 10 * side;
		}

		if (otherteamhavepos) {
			offset += 10 * side;
		}

		for (int i = 0; i < 2; i++) {
			// Post-decrement: a timer of 0 is decremented without firing, and the next call fires
			// at -1, so a reset value n refreshes after n + 2 calls.
			if (refreshgoto[i]-- < 0) {
				xgotopos[i] = xTargetpos[i] + offset - 40 + rand.nextFloat() * 80;
				zgotopos[i] = zTargetpos[i] - 40 + rand.nextFloat() * 80;

				// Each pair of players gets its own X limits, written in side-relative form so
				// they hold for either team.
				if (-xgotopos[i] * side > 850)
					xgotopos[i] = -850 * side;

				refreshgoto[i] = rand.nextInt(150);
			}

		}

		for (int i = 2; i < 4; i++) {
			if (refreshgoto[i]-- < 0) {
				xgotopos[i] = xTargetpos[i] + offset - 40 + rand.nextFloat() * 80;
				zgotopos[i] = zTargetpos[i] - 40 + rand.nextFloat() * 80;

				if (-xgotopos[i] * side > 590)
					xgotopos[i] = -590 * side;
				if (xgotopos[i] * side > 650)
					xgotopos[i] = 650 * side;

				refreshgoto[i] = rand.nextInt(150);
			}

		}

		for (int i = 4; i < 6; i++) {
			if (refreshgoto[i]-- < 0) {
				xgotopos[i] = xTargetpos[i] + offset - 40 + rand.nextFloat() * 80;
				zgotopos[i] = zTargetpos[i] - 40 + rand.nextFloat() * 80;

				if (-xgotopos[i] * side > 650)
					xgotopos[i] = -590 * side;
				if (xgotopos[i] * side > 640)
					xgotopos[i] = 590 * side;
				refreshgoto[i] = rand.nextInt(150);
			}
		}

		for (int i = 6; i < 8; i++) {
			if (refreshgoto[i]-- < 0) {
				xgotopos[i] = xTargetpos[i] + offset - 40 + rand.nextFloat() * 80;
				zgotopos[i] = zTargetpos[i] - 40 + rand.nextFloat() * 80;

				if (xgotopos[i] * side > 800)
					xgotopos[i] = 800 * side;
				if (-xgotopos[i] * side > 240)
					xgotopos[i] = -240 * side;
				refreshgoto[i] = rand.nextInt(150);
			}

		}

		for (int i = 8; i < 10; i++) {
			if (refreshgoto[i]-- < 0) {
				xgotopos[i] = xTargetpos[i] + offset - 40 + rand.nextFloat() * 80;
				zgotopos[i] = zTargetpos[i] - 40 + rand.nextFloat() * 80;

				if (xgotopos[i] * side > 740)
					xgotopos[i] = 740 * side;
				if (-xgotopos[i] * side > 300)
					xgotopos[i] = -300 * side;
				refreshgoto[i] = rand.nextInt(150);
			}

		}
	}

	void ChangePlayerFrame() {
		try {
			for (int i = 0; i < 11; i++) {

				// Frames cycle 0, 1, 2, 3, 0; the modulo keeps the excess so movement carries
				// over.
				if (readyForNextFrame[i] > 10) {
					if (animationFrame[i] > 2) {
						animationFrame[i] = 0;
					} else {
						animationFrame[i]++;
					}
					readyForNextFrame[i] %= 10;
				}
				float temp1 = (lastxpos[i] - xpos[i]) * (lastxpos[i] - xpos[i]);
				float temp2 = (lastzpos[i] - zpos[i]) * (lastzpos[i] - zpos[i]);
				// Adds a quarter of the squared distance moved; moving 4 units per call adds 4, so
				// the frame advances on the third call and 2 carries over.
				readyForNextFrame[i] += (temp1 + temp2) / 4.0;

				lastxpos[i] = xpos[i];
				lastzpos[i] = zpos[i];
			}
		} catch (Exception e) {
			// the loop stops once an index runs past the end of the player arrays
		}
	}
}
