/*
 * Drives one card sprite through timed animations: a delayed straight move with rotation and
 * easing, a plain move, and a flip that collapses the width and reveals the face. A calculate
 * method or flipCard stores start, goal, speeds and delays and marks the card not free. The caller
 * then advances it each frame with update, update2 or update3 and reads the started and finished
 * flags, and reset marks it free again. Speeds are chosen so an unslowed move takes a fixed time,
 * and delta-time timers let several cards start staggered.
 */
package com.elvilio.baccarat.GameObjects;

import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class AnimationCard {

// *************************************
// VARIABLES
// *************************************
	
private CustomAssetManager assets;
	
private float width,height,rotation;

private Vector2 position,toPosition,origPosition,velocity;

private int ID, isPlayerCardSplittedStack;

/**
 * isFree is cleared by every setup method and set again only by reset and the constructor.
 */
private boolean isFree, shouldAnimateMove,shouldAnimateFlip, shouldAnimateDelete, isMoveAnimationStarted,
isMoveAnimationFinished,isFlipAnimationStarted,isFlipAnimationFinished,isDeleteAnimationStarted,isDeleteAnimationFinished,
isRevealed, isPlayerCard, playerSplittedIsInActive, shouldPlaySoundAfterDelay;

private float amountMovedX,amountMovedY,amountToMoveX,amountToMoveY,rotateSpeed, goalRotation,
amountToRotate,amountRotated,moveDelay,moveStartTimer,flipDelay,flipStartTimer,deleteDelay,deleteStartTimer, alpha,shouldPlaySoundTimer;

	/**
	 * Easing floors from alterVelocity; each keeps the sign of its velocity component.
	 */
	float minVelX,minVelY;
// *************************************
// CONSTRUCTOR
// *************************************

public AnimationCard(CustomAssetManager assets, float width, float height)
{
	this.assets = assets;
	position = new Vector2();
	origPosition = new Vector2();
	toPosition = new Vector2();
	velocity = new Vector2();
	this.width = width;
	this.height = height;
	isFree = true;
	isPlayerCard = false;
	alpha = 1;
	playerSplittedIsInActive = false;
		shouldPlaySoundAfterDelay = false;

}



// *************************************
// METHODS
// *************************************




public void update(float delta)
{
	// Plays one of five slide sounds (index 0 to 4) once the timer reaches moveDelay, so the sound
	// starts with a delayed move; volume is the sound-bar count divided by ten.
	if (shouldPlaySoundAfterDelay){
		shouldPlaySoundTimer += delta;

		if(shouldPlaySoundTimer >= moveDelay){
			assets.sfx_cardSlide[rand(0, 4)].play(assets.NUM_SOUND_BARS / 10f);
			shouldPlaySoundTimer = 0;
			shouldPlaySoundAfterDelay = false;
		}
	}


	if(shouldAnimateMove)
	{
		
		// The delay counts from setup; until it passes the card does not move.
		moveStartTimer += delta;
		if(moveStartTimer >= moveDelay)
			isMoveAnimationStarted = true;


		if(!isMoveAnimationFinished && isMoveAnimationStarted)
		{
			
			setX(getX() + velocity.x*delta);
			setY(getY() + velocity.y*delta);
			amountMovedX += Math.abs(velocity.x*delta);
			amountMovedY += Math.abs(velocity.y*delta);
			
			// rotate every frame
			rotation += rotateSpeed*delta;
			amountRotated += Math.abs(rotateSpeed*delta);
			
			// stop rotation when reached goalRotation
			if(amountRotated >= amountToRotate)
				rotation = goalRotation;
				
				
	    	// stop moving if we exceeded the range
	    	if(amountMovedX >= amountToMoveX)
	    		position.x = toPosition.x;
	    	
	    	// Once an axis distance is covered, that coordinate is pinned to the goal every frame,
	    	// even though velocity still pushes it, so overshoot never shows.
	    	if(amountMovedY >= amountToMoveY)
	    		position.y = toPosition.y;
	    	
	    	// if 65% is moved
    		if(amountMovedX >= amountToMoveX*0.65f)
    		{
    			// slow down
    			velocity.y -= velocity.y/8;
    			// After 65% of the X distance, each frame removes an eighth of the velocity. Only
    			// X progress is tested, so a purely vertical move (amountToMoveX 0) eases from its
    			// first frame.
    			velocity.x -= velocity.x/8;
    			
    			// A positive floor is a lower bound and a negative one an upper bound, so either
    			// way the speed's magnitude never drops below the floor's.
    			if (minVelY > 0)
    			{
        			if(velocity.y < minVelY)
        				// make sure ending velocity doesn't go below minimum one
        				velocity.y = minVelY;	    				
    			}
    			else
    			{
        			if(velocity.y > minVelY)
        				// make sure ending velocity doesn't go below minimum one
        				velocity.y = minVelY;	    				    				
    			}
    			
    			if (minVelX > 0)
    			{
        			if(velocity.x < minVelX)
        				// make sure ending velocity doesn't go below minimum one
        				velocity.x = minVelX;	    				
    			}
    			else
    			{
        			if(velocity.x > minVelX)
        				// make sure ending velocity doesn't go below minimum one
        				velocity.x = minVelX;	    				    				
    			}
    		}
			

					
				// if we are finished moving
			if(amountMovedX >= amountToMoveX && amountMovedY >= amountToMoveY && amountRotated >= amountToRotate)
				isMoveAnimationFinished = true;				
	    	
		}
		

		
	}	   
	
	
}

/**
 * After flipDelay, counted from setup and not from the end of the move, the width shrinks at
 * FLIP_SPEED per second while x moves right by half that, so the card narrows around its center.
 * At zero width the face is revealed, and from then on width and x change twice per frame until
 * width reaches -CARDWIDTH. Then x is restored from origPosition, which only calculateSpeed2 and
 * flipCard set, and full width ends the flip. Example: FLIP_SPEED 1000 and CARDWIDTH 100 take
 * about 0.1 s to zero, then about 0.05 s more.
 */
public void update2(float delta)
{
	if(shouldAnimateFlip)
	{
		flipStartTimer += delta;

		if(!isFlipAnimationStarted)
	 	{
	 	}
		
		if(flipStartTimer >= flipDelay)
			isFlipAnimationStarted = true;		      
		
		if(!isFlipAnimationFinished && isFlipAnimationStarted)
		{
			setWidth( getWidth() - assets.FLIP_SPEED*delta);
			setX(getX() + ((assets.FLIP_SPEED*0.5f)*delta));
			
			if(getWidth() <= 0)
			{
				
				setRevealed(true);
				setWidth(getWidth() - assets.FLIP_SPEED*delta);
				setX(getX() + ((assets.FLIP_SPEED*0.5f)*delta));
				
				if(getWidth() <= -assets.CARDWIDTH)
				{
					setX(origPosition.x);				
					setWidth(assets.CARDWIDTH);

	            	
					isFlipAnimationFinished = true;
				}        		

			}
			
		}		
		
		
	}
}

	/**
	 * Same delayed straight move as update, but without rotation, easing or the delayed sound; it
	 * finishes once both distances are covered.
	 */
	public void update3(float delta)
	{
		if(shouldAnimateMove)
		{

			moveStartTimer += delta;
			if(moveStartTimer >= moveDelay)
				isMoveAnimationStarted = true;


			if(!isMoveAnimationFinished && isMoveAnimationStarted)
			{

				setX(getX() + velocity.x*delta);
				setY(getY() + velocity.y*delta);
				amountMovedX += Math.abs(velocity.x*delta);
				amountMovedY += Math.abs(velocity.y*delta);

				// stop moving if we exceeded the range
				if(amountMovedX >= amountToMoveX)
					position.x = toPosition.x;

				if(amountMovedY >= amountToMoveY)
					position.y = toPosition.y;

				// if we are finished moving
				if(amountMovedX >= amountToMoveX && amountMovedY >= amountToMoveY)
					isMoveAnimationFinished = true;

			}



		}


	}

/**
 * Sets up a move animation towards the goal position and rotation
 * @param goalRotation The rotation we have to reach
 * @param delay The time to wait before the move starts
 */
public void calculateSpeed (int ID,boolean isRevealed,float positionX,float positionY,float goalX, float goalY,float goalRotation,float delay)
{

	this.ID = ID;
	this.isRevealed = isRevealed;
	position.x = positionX;
	position.y = positionY;
	toPosition.x = goalX;
	toPosition.y = goalY;
	moveDelay = delay;
	// calculate speed from point to point 

	velocity.x = ((position.x - toPosition.x)/0.4f)*-1;
	// Velocity is the signed distance over 0.4 s. From x 100 to 300 it is (100-300)/0.4*-1 = 500
	// per second, so the move would take 0.4 s without easing.
	velocity.y = ((position.y - toPosition.y)/0.4f)*-1;

	amountMovedX = 0;
	amountMovedY = 0;

	this.goalRotation = goalRotation;
	// rotation
	amountToRotate = Math.abs(rotation - goalRotation);
	amountRotated = 0;

	// Rotation also spans 0.4 s from the card's current rotation. 0 to 90 gives 225 degrees per
	// second, which is negated below when the goal is smaller.
	rotateSpeed = amountToRotate/0.4f;
	
	// flip rotation
	if(rotation > goalRotation)
	{
		rotateSpeed *= -1;		
	}
	
	amountToMoveX = Math.abs(toPosition.x - position.x);
	amountToMoveY = Math.abs(toPosition.y - position.y);


	
	moveStartTimer = 0;
	isMoveAnimationStarted = false;
	isMoveAnimationFinished = false;
	shouldAnimateMove = true;
	
	// Must come after velocity is set, since the easing floors are derived from it.
	alterVelocity();

	isFree = false;
	

}

/**
 * The floor is the velocity after sixteen one-eighth reductions, (7/8)^16 ≈ 0.118 of it, with its
 * sign kept: 500 per second gives about 59. Negative components shrink toward zero through the
 * else branches, and a zero component gets a floor of zero.
 */
private void alterVelocity(){
	float velX = velocity.x;
	float velY = velocity.y;
	
	minVelY = velocity.y;
	minVelX = velocity.x;
	for(int i= 0; i < 16;i++)
	{

		if(velocity.x > 0){
			minVelX -= velX/8;
			velX -= velX/8;
		}
		else{
			minVelX += velX*-1/8;
			velX += velX*-1/8;
		}
		
		if(velocity.y > 0){
			minVelY -= velY/8;
			velY -= velY/8;
		}
		else{
			minVelY += velY*-1/8;
			velY += velY*-1/8;
		}

	}
	// correction
	if(velocity.x < 0)
	{
		if(minVelX > 0)
			minVelX *= -1;
	}
	if(velocity.y < 0)
	{
		if(minVelY > 0)
			minVelY *= -1;
	}
}

	/**
	 * Like calculateSpeed, but the move and the turn back to rotation zero take duration seconds
	 * instead of 0.4. duration divides both distances, so it must be nonzero.
	 */
	public void calculateSpeed_removeFromTable (int ID,boolean isRevealed,float positionX,float positionY,float goalX, float goalY,float duration,float delay)
	{

		this.ID = ID;
		this.isRevealed = isRevealed;
		position.x = positionX;
		position.y = positionY;
		toPosition.x = goalX;
		toPosition.y = goalY;
		moveDelay = delay;
		// calculate speed from point to point

		velocity.x = ((position.x - toPosition.x)/duration)*-1;
		velocity.y = ((position.y - toPosition.y)/duration)*-1;

		amountMovedX = 0;
		amountMovedY = 0;

		goalRotation = 0;
		// rotation
		amountToRotate = Math.abs(rotation - goalRotation);
		amountRotated = 0;

		// default rotate back to 0 degrees
		rotateSpeed = amountToRotate/duration;

		// flip rotation
		if(rotation > goalRotation)
		{
			rotateSpeed *= -1;
		}

		amountToMoveX = Math.abs(toPosition.x - position.x);
		amountToMoveY = Math.abs(toPosition.y - position.y);

		moveStartTimer = 0;
		isMoveAnimationStarted = false;
		isMoveAnimationFinished = false;
		shouldAnimateMove = true;

		alterVelocity();

		isFree = false;


	}




/*
 * Sets up a move animation followed by a flip of the card
 */
public void calculateSpeed2 ( int ID,boolean isRevealed,float positionX,float positionY,float goalX, float goalY,
		  					float delay,float flipDelay
		  					)
{

	// Sets up a 0.2 s move without touching rotation or recomputing the easing floors, plus a
	// flip. The goal is also stored in origPosition so the flip can restore x there.
	this.ID = ID;
	this.isRevealed = isRevealed;
	position.x = positionX;
	position.y = positionY;
	origPosition.x = goalX;
	origPosition.y = goalY;
	toPosition.x = goalX;
	toPosition.y = goalY;
	moveDelay = delay;
	this.flipDelay = flipDelay;
	// calculate speed from point to point 

	velocity.x = ((position.x - toPosition.x)/0.2f)*-1;
	velocity.y = ((position.y - toPosition.y)/0.2f)*-1;

	amountMovedX = 0;
	amountMovedY = 0;

	amountToMoveX = Math.abs(toPosition.x - position.x);
	amountToMoveY = Math.abs(toPosition.y - position.y);


	
	moveStartTimer = 0;
	flipStartTimer = 0;
	isMoveAnimationStarted = false;
	isMoveAnimationFinished = false;
	isFlipAnimationStarted = false;
	isFlipAnimationFinished = false;
	shouldAnimateMove = true;
	shouldAnimateFlip= true;

	isFree = false;
	

}

public void flipCard(float delay,float flipDelay)
{

	// The goal is the current position, so velocity and distances are zero and the move part
	// finishes as soon as its delay passes. Only the flip then changes the card, and it returns x
	// to where it was.
	toPosition.x = getX();
	toPosition.y = getY();
	origPosition.x = getX();
	origPosition.y = getY();

	moveDelay = delay;
	this.flipDelay = flipDelay;
	// calculate speed from point to point

	velocity.x = ((position.x - toPosition.x)/0.2f)*-1;
	velocity.y = ((position.y - toPosition.y)/0.2f)*-1;

	amountMovedX = 0;
	amountMovedY = 0;

	amountToMoveX = Math.abs(toPosition.x - position.x);
	amountToMoveY = Math.abs(toPosition.y - position.y);



	moveStartTimer = 0;
	flipStartTimer = 0;
	isMoveAnimationStarted = false;
	isMoveAnimationFinished = false;
	isFlipAnimationStarted = false;
	isFlipAnimationFinished = false;
	shouldAnimateMove = true;
	shouldAnimateFlip= true;

	isFree = false;


}
	
public void reset()
{
	// Clears player marks and animation requests and sets isFree. Position, size, rotation, ID,
	// revealed state and alpha keep their last values.
	isPlayerCardSplittedStack = 0;
	playerSplittedIsInActive = false;
	isPlayerCard = false;
	isMoveAnimationStarted = true;
	isMoveAnimationFinished = false;
	isFlipAnimationStarted = true;
	isFlipAnimationFinished = true;
	isDeleteAnimationStarted = true;
	isDeleteAnimationFinished = true;
	shouldAnimateMove = false;
	shouldAnimateFlip= false;
	shouldAnimateDelete = false;
	isFree = true;
}


	/**
	 * The sound fires when this timer reaches whatever moveDelay holds at that time.
	 */
	public void setShouldPlaySoundAfterDelay(){
		shouldPlaySoundTimer = 0;
		shouldPlaySoundAfterDelay = true;
	}

	/**
	 * Inclusive on both ends: for rand(0, 4), Math.random() in [0,1) times 5 floors to 0..4.
	 */
	private int rand(int min, int max)
{
	double random = Math.random();
	random *= max - min + 1;
	return (int) Math.floor(random + min);
}


// *************************************
// GETTERS
// *************************************

public float getX(){ return position.x; }
public float getY(){ return position.y; }
public float getWidth(){ return width; }
public float getHeight(){ return height; }
public float getRotation(){ return rotation; }
/**
 * Subtracts the matching multiple of 52 to fold raw IDs 52 to 363 onto 0 to 51, so 130 becomes 26.
 * IDs below 52 or from 364 up are returned unchanged.
 */
public int getID(){
	// map the ID to the number of the card
	if(ID >= 52 && ID < 104)
		return ID - 52;
	else if(ID >= 104 && ID < 156)
		return ID - 104;
	else if(ID >= 156 && ID < 208)
		return ID - 156;
	else if(ID >= 208 && ID < 260)
		return ID - 208;
	else if(ID >= 260 && ID < 312)
		return ID - 260;
	else if(ID >= 312 && ID < 364)
		return ID - 312;
	else
		return ID;
}
public int isPlayerCardSplittedStack(){return isPlayerCardSplittedStack;}
public boolean isRevealed(){return isRevealed;}
public boolean isPlayerCard(){return isPlayerCard;}
public boolean shouldAnimateMove(){return shouldAnimateMove;}
public boolean shouldAnimateFlip(){return shouldAnimateFlip;}
public boolean shouldAnimateDelete(){return shouldAnimateDelete;}
public boolean isMoveAnimationStarted(){return isMoveAnimationStarted;}
public boolean isMoveAnimationFinished(){return isMoveAnimationFinished;}
public boolean isFlipAnimationStarted(){return isFlipAnimationStarted;}
public boolean isFlipAnimationFinished(){return isFlipAnimationFinished;}
public boolean isDeleteAnimationStarted(){return isDeleteAnimationStarted;}
public boolean isDeleteAnimationFinished(){return isDeleteAnimationFinished;}
public boolean isFree(){return isFree;}
public float getAlpha(){return alpha;}
public boolean getPlayerSplittedIsInActive(){ return playerSplittedIsInActive;}
	
// *************************************
// SETTERS
// *************************************

public void setIsPlayerCard(boolean playerCard){ isPlayerCard = playerCard;}
public void setX(float val){position.x = val;}
public void setY(float val){position.y = val;}
public void setWidth(float val){width = val;}
public void setHeight(float val){height = val;}
public void setID(int val){ID = val;}
public void setRotation(float val){ rotation = val; }
public void setRevealed(boolean revealed){ isRevealed = revealed;}
public void setIsPlayerCardSplittedStack(int stack){isPlayerCardSplittedStack = stack;}
/**
 * Sets all three finished flags at once; started flags and animation requests are left as they
 * are.
 */
public void setAnimationFinished(boolean finished)
{
	isMoveAnimationFinished = finished;
	isFlipAnimationFinished = finished;
	isDeleteAnimationFinished = finished;
}
public void setAlpha(float val){alpha = val;}
public void setPlayerSplittedIsInActive(boolean active){playerSplittedIsInActive = active;}
}
