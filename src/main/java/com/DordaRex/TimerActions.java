/*
 * Runs a football match one tick per call to ThingsToDoEvery10MilliSeconds. Each tick spins the
 * ball, picks each side's active player, moves the joystick-driven hT players, both keepers and
 * the computer-driven aT players, then retargets formations, applies shooting and ball flight, and
 * checks for goals and the clock. Possession flags, each Team's regainPossesionCount cooldown and
 * the ball's position and speed carry from step to step within a tick. statusMessage and
 * messageDisplayTime form a timed state that pauses play and, when it runs out, triggers kickoffs,
 * the next match or the menus. Teams exist only after startnewmatch, so it must run before ticks
 * can move anything.
 */
package com.DordaRex;

import java.util.Random;

public class TimerActions {
	Team hT, aT;
	/**
	 * Either flag stops the simulation steps in a tick until ClearStatusMessages acts on it.
	 */
	boolean goalbeenscored=false,endofmatch=false;
	/**
	 * messageDisplayTime counts ticks. When it reaches zero, statusMessage 100 resumes play, 5
	 * restarts after a goal, 4 and 49 open the menus, and any other value at match end starts a
	 * new match.
	 */
	int messageDisplayTime=0,statusMessage=0;
	Random randomObject=new Random();
	/**
	 * secondsUntilEndOfGame counts ticks, not seconds; round starts at 1 and chooses the win
	 * message 51+round.
	 */
	int secondsUntilEndOfGame,round;
	/**
	 * lastballx and lastballz keep the previous tick's ball position so the spin angles can follow
	 * its displacement.
	 */
	float playerRunningSpeed,amountShotPower,lastballx,lastballz,ballrotatearoundx=0,ballrotatearoundz=0;
	boolean ballInPossesion=false;
BallDetails ball=new BallDetails();	
Controls controls;
public TimerActions(Controls controls){
	this.controls=controls;
	secondsUntilEndOfGame=12000;
	playerRunningSpeed=1;
	round=1;
	amountShotPower=0;
	ballInPossesion=false;
	ballrotatearoundx=0;ballrotatearoundz=0;
	lastballx=0;lastballz=0;
}
/**
 * Step-length multiplier for aT's active player, both when chasing and when dribbling.
 */
float howQuickOpposition=1;
/**
 * New Team objects reset scores and positions; status 100 then holds play for 303 ticks, because
 * the tick skips simulation while it is 100.
 */
void startnewmatch(){
	hT=new Team(-1);aT=new Team(1);
	kickoff(false);
	secondsUntilEndOfGame=12000;
	endofmatch=false;
	statusMessage=100;messageDisplayTime=303;
}
int howLongYouRecoverFromTackle=50;
int howLongOpponentsRecoverFromTacle=200;
boolean hTjustscored=false;
/**
 * True gives aT the Loser and hT the Scorer starting positions, false the reverse. The ball
 * returns to the centre at rest, and shootButtonPressed is cleared so Shoot charges no power from
 * an old press.
 */
void kickoff(boolean awaysidekickoff){
	if (awaysidekickoff	){
		aT.PutTeamsBackToStartingPositionsLoser();
		hT.PutTeamsBackToStartingPositionsScorer();
	} else {
		hT.PutTeamsBackToStartingPositionsLoser();
		aT.PutTeamsBackToStartingPositionsScorer();
	}
	ball.z=0;ball.x=0;ball.ballSpeed=0;
	controls.shootButtonPressed=false;
}
Random randomNumberObject=new Random();
SharedFunctions sF=new SharedFunctions();
		/**
		 * Simulation runs only with no goal pending, the match live and status 100 gone, while
		 * ClearStatusMessages runs every tick so those pauses can end. GoalScored follows Shoot,
		 * so a ball pushed past ±888 this tick is counted before it moves back. An exception skips
		 * the remaining steps of that tick.
		 */
		void ThingsToDoEvery10MilliSeconds(MenuSystem menuSystemObject){
			try {
			if (!goalbeenscored){ if (!endofmatch){if (statusMessage!=100){ 
				// Each unit the ball moves turns it 2 degrees, and % keeps the angle within ±360
				// with its sign. For example, moving +5 in x lowers ballrotatearoundz by 10.
				ballrotatearoundz-=(ball.x-lastballx)*2;ballrotatearoundz%=360;lastballx=ball.x;
				ballrotatearoundx+=(ball.z-lastballz)*2;ballrotatearoundx%=360;lastballz=ball.z;
				UpdatePlayerNearestBall(hT);
				UpdatePlayerNearestBall(aT);
				MoveYourPlayers();
				MoveGoalKeepers();
				MoveComputerControlledPlayers();
				aT.ChangePlayerFrame();hT.ChangePlayerFrame();
				aT.changegotopos(ball,hT.havePossesion);
				hT.changegotopos(ball,aT.havePossesion);
				Shoot();
				GoalScored();
			// Post-decrement ends the match on the tick where the counter already read 0, so 12000
			// gives 12001 simulated ticks.
			if (secondsUntilEndOfGame--==0){
				endofmatch();
			}
			}}}
			ClearStatusMessages(menuSystemObject);
		} catch (Exception e) {
		}}
		private void endofmatch() {
			// A draw counts as a loss (status 4 for 500 ticks). A round-5 win shows 49 for 1000
			// ticks; an earlier win shows 51+round and advances round, so winning round 2 shows 53
			// and sets round to 3.
			if (hT.score<=aT.score)	{statusMessage=4;messageDisplayTime=500;} else {
				if (round==5) {statusMessage=49;messageDisplayTime=1000;} else {statusMessage=51+round;round++;messageDisplayTime=500;}
			}
			endofmatch=true;
		}
////
private void ClearStatusMessages(MenuSystem menuSystem) {
	try {
if (messageDisplayTime>0){messageDisplayTime--;}
if (messageDisplayTime<=0){
	if (statusMessage==100){statusMessage=0;}
	// After an hT goal, hTjustscored makes this kickoff(true).
	if (statusMessage==5){kickoff(hTjustscored);statusMessage=0;goalbeenscored=false;}
	// Other statuses at match end, such as 51+round, recolour the opposition and call
	// startnewmatch, which keeps round.
	if (endofmatch){if (statusMessage==4||statusMessage==49){statusMessage=0;menuSystem.SwitchOnMenus(1);}else {menuSystem.SetOppositionTeamColour();startnewmatch();}}
		}
		} catch(Exception e){
		}}
 
	/**
	 * Each keeper moves up to 3 units a tick. In z it follows the ball only while staying within
	 * (-100, 100); in x it is clamped to [-860, -820] for hT and [820, 860] for aT.
	 */
	private void MoveGoalKeepers() {
		try {
		float angleToMoveIn=sF.angleTo(hT.xGoalkeeper,hT.zGoalkeeper,ball.x, ball.z);
		// 0.017453292 converts degrees to radians; throughout, a step subtracts sin of the angle
		// times the step from x and cos from z.
		float newpos =(float) (hT.zGoalkeeper-Math.cos((angleToMoveIn*0.017453292f))*3.0);
		if (newpos>-100&&newpos<100){hT.zGoalkeeper=newpos; }
		// keeper reaches the ball and clears it
		if (hT.zGoalkeeper>ball.z-20&&hT.zGoalkeeper<ball.z+20&&hT.xGoalkeeper >ball.x-20&&hT.xGoalkeeper<ball.x+20 ){
			// The clearance puts the ball 15 units out at speed 15 with kickAngle 225 to 314, and
			// blocks aT from taking it for 30 ticks.
			ball.x=hT.xGoalkeeper +15;ball.ballSpeed=15;ball.kickAngle=randomObject.nextInt(90)+225;aT.regainPossesionCount=30;
		}
		// The keeper steps out in x only while the ball is within x below -820 and z within ±100;
		// otherwise it heads back to the line x=-860 at the ball's z.
		if (ball.x <-820&&ball.z<100&&ball.z >-100){
			angleToMoveIn=sF.angleTo(hT.xGoalkeeper,hT.zGoalkeeper,ball.x, ball.z);
		} else {
			angleToMoveIn=sF.angleTo(hT.xGoalkeeper,hT.zGoalkeeper, -860, ball.z);
		}newpos =(float)  (hT.xGoalkeeper-Math.sin((angleToMoveIn*0.017453292f))*3.0);
		if (newpos<-860 ){hT.xGoalkeeper  =-860;} else
			if (newpos>-820 ){hT.xGoalkeeper  =-820;} else {
			hT.xGoalkeeper=newpos;
		}
		angleToMoveIn=sF.angleTo(aT.xGoalkeeper,aT.zGoalkeeper,ball.x,ball.z);
		newpos =(float)  (aT.zGoalkeeper-Math.cos((angleToMoveIn*0.017453292f))*3.0);
		if (newpos>-100&&newpos<100){aT.zGoalkeeper=newpos; }
		// keeper reaches the ball and clears it
		if (aT.zGoalkeeper>ball.z-20&&aT.zGoalkeeper<ball.z+20&&aT.xGoalkeeper >ball.x-20&&aT.xGoalkeeper<ball.x+20 ){
			// Mirror of hT's clearance: kickAngle 45 to 134, with hT blocked for 30 ticks.
			ball.x=aT.xGoalkeeper-15;ball.ballSpeed=15;ball.kickAngle=randomObject.nextInt(90)+45;hT.regainPossesionCount=30;
	}
if (ball.x > 820&& ball.z<100&&ball.z>-100){
	angleToMoveIn=sF.angleTo(aT.xGoalkeeper,aT.zGoalkeeper,ball.x, ball.z);
} else {
	angleToMoveIn=sF.angleTo(aT.xGoalkeeper,aT.zGoalkeeper, 860	,ball.z);
}
newpos =(float)  (aT.xGoalkeeper-Math.sin((angleToMoveIn*0.017453292f))*3.0);
if (newpos>860 ){aT.xGoalkeeper  =860;} else
	if (newpos<820 ){aT.xGoalkeeper  =820;} else {
	aT.xGoalkeeper=newpos;
}
	} catch (Exception e) {} }
		
		private void MoveComputerControlledPlayers() {
			try {
		int t;float angleToMoveIn,dribble;
		if (aT.regainPossesionCount>0){aT.regainPossesionCount--;}
		if (aT.havePossesion==true){
			// runCount is the dribble budget; it drops by 1 per tick of possession, and the
			// carrier runs only while it is positive and x stays above -400.
			aT.runCount--;
			for (t=0;t<10;t++){
				angleToMoveIn=sF.angleTo(aT.xpos[t],aT.zpos[t],-900,0);
						
				if (aT.memberInUse == t){
				 	aT.faceAngle[t]=angleToMoveIn;
					if (aT.runCount>0&&aT.xpos[t]>-400){
						aT.xpos[t]=(float) ( aT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*howQuickOpposition);
						aT.zpos[t]=(float)(aT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*howQuickOpposition);
						// The ball stays 15 units ahead of the carrier along its run towards
						// (-900, 0).
						dribble=15; ball.x=(float) ( aT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*dribble);ball.z=(float) ( aT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*dribble);
					}else {
						// On release, kickAngle falls within -90 to +89 degrees of the run
						// direction at speed 8 to 12, and aT waits 30 ticks before it can regain
						// the ball.
						ballInPossesion=false;aT.havePossesion=false;ball.kickAngle=angleToMoveIn-90+randomObject.nextInt(180);ball.ballSpeed=randomObject.nextInt(5)+8;aT.regainPossesionCount=30;
						// This branch needs x at most -400 or a spent runCount, so a carrier
						// halted by runCount at x=-200 releases at random, while one reaching -400
						// shoots straight at speed 12.
						if (aT.xpos[t]<-300){ball.ballSpeed=12;ball.kickAngle=angleToMoveIn;}
					 }
			} else {
				// While distance to the gotopos exceeds 20, a player steps 1.25 facing its move.
				// Above 2 it steps 0.75 and faces the ball; otherwise it stands facing the ball.
				angleToMoveIn=sF.angleTo(aT.xpos[t],aT.zpos[t],aT.xgotopos[t],aT.zgotopos[t]);
				if (sF.distance(aT.xpos[t],aT.zpos[t],aT.xgotopos[t],aT.zgotopos[t])>20){
					
					aT.xpos[t]=(float) (aT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*1.25);
					aT.zpos[t]=(float) (aT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*1.25);
					aT.faceAngle[t]=angleToMoveIn;
				} else {
					if (sF.distance(aT.xpos[t],aT.zpos[t],aT.xgotopos[t],aT.zgotopos[t])>2){
						aT.xpos[t]=(float) (aT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*0.75);
						aT.zpos[t]=(float) (aT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*0.75);
						aT.faceAngle[t]=sF.angleTo(aT.xpos[t],aT.zpos[t],ball.x,ball.z);
					} else {
						aT.faceAngle[t]=sF.angleTo(aT.xpos[t],aT.zpos[t],ball.x,ball.z);
					}
				}
			}
			}
		} else {
			for (t=0;t<10;t++){
				if (aT.memberInUse == t){
					aT.faceAngle[t]=sF.angleTo(aT.xpos[t],aT.zpos[t], ball.x,ball.z);
					aT.xpos[t]=(float)  (aT.xpos[t]-Math.sin((aT.faceAngle[t]*0.017453292f))*howQuickOpposition);
					aT.zpos[t]=(float) (aT.zpos[t]-Math.cos((aT.faceAngle[t]*0.017453292f))*howQuickOpposition);
					// Winning the ball needs both axes within 8 (a square) and aT's cooldown
					// expired.
					if (aT.xpos[aT.memberInUse]>ball.x-8&&aT.xpos[aT.memberInUse]<ball.x+8&&aT.zpos[aT.memberInUse]>ball.z-8&&aT.zpos[aT.memberInUse]<ball.z+8&&aT.regainPossesionCount<=0){
						ball.ballSpeed=0;ballInPossesion=true;aT.havePossesion=true;
						// runCount is refilled only when spent, so leftover budget carries into
						// the next possession.
						if (aT.runCount<=0){aT.runCount=100;}
						hT.regainPossesionCount=50;   
					}
				}else {
					angleToMoveIn=sF.angleTo(aT.xpos[t],aT.zpos[t],aT.xgotopos[t],aT.zgotopos[t]);
					if (sF.distance(aT.xpos[t],aT.zpos[t],aT.xgotopos[t],aT.zgotopos[t])>20){
						aT.xpos[t]=(float) (aT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*1.25);
						aT.zpos[t]=(float) (aT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*1.25);
						aT.faceAngle[t]=angleToMoveIn;
					} else {
						if (sF.distance(aT.xpos[t],aT.zpos[t],aT.xgotopos[t],aT.zgotopos[t])>2){
							aT.xpos[t]=(float) (aT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*0.75);
							aT.zpos[t]=(float) (aT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*0.75);
							aT.faceAngle[t]=sF.angleTo(aT.xpos[t],aT.zpos[t],ball.x,ball.z);
						} else{
							aT.faceAngle[t]=sF.angleTo(aT.xpos[t],aT.zpos[t],ball.x,ball.z);
						}
										}
			}}
		}
	} catch (Exception e) {}}
				/**
				 * Control moves to the nearest player only if it is closer than two thirds of the
				 * active player's distance, so near-equal players don't flip control. For example,
				 * with the active player 30 away, another must be under 20. Players 999 or more
				 * away are never picked.
				 */
				private void UpdatePlayerNearestBall(Team team) {
					try {
					float otherplayerdistance,currentplayerinusedistance,pdistance;int othercloseplayer,t;
					currentplayerinusedistance=sF.distance(team.xpos[team.memberInUse],team.zpos[team.memberInUse],ball.x,ball.z);
					othercloseplayer=20;
					 otherplayerdistance=999;
					for (t=0;t<10;t++){
						pdistance= sF.distance(team.xpos[t],team.zpos[t],ball.x,ball.z);
						if (pdistance<otherplayerdistance){
							othercloseplayer=t;
							otherplayerdistance=pdistance;
						}
					}
					if (otherplayerdistance<(currentplayerinusedistance*2)/3){
						team.memberInUse=othercloseplayer;
					}
				} catch (Exception e) {}}
					private void GoalScored(){
						try {
					 // The goal mouth is z within ±50. Crossing x=-888 scores for aT and crossing
					 // 888 scores for hT, and hTjustscored records who scored for the next
					 // kickoff.
					 if (ball.z>-50&&ball.z<50&&ball.x<-888){statusMessage=5;messageDisplayTime=800;goalbeenscored=true;aT.score+=1;hTjustscored=false;}
					if (ball.z>-50&&ball.z<50&&ball.x>888){statusMessage=5;messageDisplayTime=800;goalbeenscored=true;hT.score+=1;hTjustscored=true;} 
						} catch (Exception e) {}
					}
				private void MoveYourPlayers() {
									try {
				int t;float dribble=15;
				if (hT.regainPossesionCount>0){hT.regainPossesionCount--;}
				float tempBallX=ball.x;
				float tempBallZ=ball.z;
				float xdirection = 0;
				float zdirection = 0;
				
				if (controls.sprint.touched){playerRunningSpeed=2;}else {playerRunningSpeed=1   ;}
				xdirection=controls.joystickHorizontalMovement*playerRunningSpeed;
				zdirection=controls.joystickVerticalMovement*playerRunningSpeed;
				// The ball can be steered directly only while hT holds it at rest. x changes only
				// if the new point is inside x ±900 and z ±40; z changes if the new z is inside
				// ±500.
				if (ballInPossesion&&hT.havePossesion){if (ball.ballSpeed<=0){	//make sure cant touch ball when it is in motion
					tempBallX=ball.x-xdirection;tempBallZ=ball.z+zdirection;
					if (xdirection !=0||zdirection!=0){
					// kickAngle follows the steering direction, so a later Shoot fires that way.
					ball.kickAngle=sF.angleTo(ball.x,ball.z,tempBallX,tempBallZ) ; hT.faceAngle[hT.memberInUse]=ball.kickAngle ;}
					if (tempBallX>-900&& tempBallX<900&&tempBallZ>-40&&tempBallZ<40){ball.x=tempBallX;}if (tempBallZ>-500&&tempBallZ<500) {ball.z=tempBallZ;}}
						}
				for (t=0;t<10;t++){	
					
					
					if ( t==hT.memberInUse){
						// Joystick x is applied inverted (subtracted), z directly.
						float tempxpos=hT.xpos[t]-xdirection;
						float tempzpos=hT.zpos[t]+zdirection;
					
						if (xdirection !=0||zdirection!=0){	hT.faceAngle[t]=sF.angleTo(hT.xpos[t],hT.zpos[t],tempxpos,tempzpos) ;}	
					// Checking three steps ahead stops the player short of ±890 in x and ±490 in
					// z, each axis on its own, so it can slide along an edge.
					float testxpos=hT.xpos[hT.memberInUse]-xdirection*3;	float testzpos=hT.zpos[hT.memberInUse]+zdirection*3;
					
					if (testxpos>-890&&testxpos<890){hT.xpos[hT.memberInUse]-=xdirection;	}
					if (testzpos>-490&&testzpos<490){	hT.zpos[hT.memberInUse]+=zdirection;}
					
					if (hT.xpos[hT.memberInUse]>ball.x-16&&hT.xpos[hT.memberInUse]<ball.x+16&&hT.zpos[hT.memberInUse]>ball.z-16&&hT.zpos[hT.memberInUse]<ball.z+16&&hT.regainPossesionCount<=0 ){
						ball.ballSpeed=0;ballInPossesion=true;hT.havePossesion=true;
						if (hT.runCount<=0){hT.runCount=50;}
						// Taking the ball from aT locks aT out for
						// howLongOpponentsRecoverFromTacle ticks (200).
						if (aT.havePossesion){if (hT.regainPossesionCount<=0){aT.havePossesion=false;aT.regainPossesionCount=howLongOpponentsRecoverFromTacle;}} //havedone a tackle
			// The ball is re-placed 15 units ahead along faceAngle every tick, so it follows each
			// turn.
			ball.x=(float) ( hT.xpos[hT.memberInUse]-Math.sin((hT.faceAngle[t]*0.017453292f))*dribble );ball.z=(float) ( hT.zpos[hT.memberInUse]-Math.cos((hT.faceAngle[t]*0.017453292f))*dribble);
			} else    {if (!aT.havePossesion){ballInPossesion=false;hT.havePossesion=false;}			}
					
					
					
				} else {
					float angleToMoveIn=sF.angleTo(hT.xpos[t],hT.zpos[t],hT.xgotopos[t],hT.zgotopos[t]);
					if (sF.distance(hT.xpos[t],hT.zpos[t],hT.xgotopos[t],hT.zgotopos[t])>20){
						hT.xpos[t]=(float) (hT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*1.25);
						hT.zpos[t]=(float) (hT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*1.25);
						hT.faceAngle[t]=angleToMoveIn;
					} else {
						if (sF.distance(hT.xpos[t],hT.zpos[t],hT.xgotopos[t],hT.zgotopos[t])>2){
							hT.xpos[t]=(float) (hT.xpos[t]-Math.sin((0.017453292f*angleToMoveIn))*0.75);
							hT.zpos[t]=(float) (hT.zpos[t]-Math.cos((0.017453292f*angleToMoveIn))*0.75);
							
							hT.faceAngle[t]=sF.angleTo(hT.xpos[t],hT.zpos[t],ball.x,ball.z);				
						} else{
							hT.faceAngle[t]=sF.angleTo(hT.xpos[t],hT.zpos[t],ball.x,ball.z);
						}
													}
					
					
				}
			} } catch (Exception e) {}
				}
				private void Shoot(){
					try {
				// Release fires the charged power along kickAngle, and a 10-tick cooldown keeps
				// the shooter from recapturing it at once.
				if (controls.shootButtonReleased&&hT.havePossesion){
					ball.ballSpeed=amountShotPower;
					 controls.shootButtonPressed=false;controls.shootButtonReleased=false;controls.shoot.touched=false;
					hT.regainPossesionCount=10;
					hT.havePossesion=false;amountShotPower=0;
					
				}
				// The first held tick jumps to 8, then power grows 0.5 a tick while below 20, so
				// full power takes 25 held ticks.
				if (controls.shootButtonPressed&&amountShotPower<20&&hT.havePossesion){if (amountShotPower<8){amountShotPower=8;} else {amountShotPower+=0.5f;}}
				if (ball.ballSpeed>0){
					// Speed falls 0.2 before each move, so a shot at 20 rolls about 100 ticks and
					// 990 units.
					ball.ballSpeed-=.2f;
					ball.x =(float) ( ball.x-Math.sin((ball.kickAngle*0.017453292f))*ball.ballSpeed );
					ball.z =(float) ( ball.z-Math.cos((ball.kickAngle*0.017453292f))*ball.ballSpeed );
					// Negating the angle flips its sine, reversing x only; adding 180 then
					// negating flips its cosine, reversing z only.
					if (ball.x>888||ball.x<-888){ball.kickAngle=ball.kickAngle*-1;}
					if (ball.z>485||ball.z<-485){ball.kickAngle+=180;ball.kickAngle=ball.kickAngle*-1;}
				}else {
					controls.shoot.touched=false;
				}
				} catch (Exception e) {}}
////////////////////////
		
}
