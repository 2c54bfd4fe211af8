/*
 * Models one betting chip: its denomination, its on-screen rectangle and a small animation state
 * machine. A setAnimation_* call fills the target, velocity or size-change vectors and raises
 * isAnimating plus isMoveAnimation or isFadeAnimation. update(delta) then advances that animation
 * each frame and clears the flags when the accumulated travel reaches the stored total. draw picks
 * the texture from the value, so a chip whose value is 0 counts as free and is not drawn, and a
 * removal animation sets the value back to 0 when it ends. onTouch hit-tests the current rectangle
 * and ignores chips that are still animating.
 */
package com.elvilio.baccarat.GameObjects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class GameChip {
	
	private CustomAssetManager assets;
	/**
	 * Home position: fade animations snap back to it when they finish, while position is the one
	 * that is moved and drawn.
	 */
	public Vector2 origPosition;
	private Vector2 position;
	private float origWidth, origHeight;
	private float width, height;
	private int value;
	/**
	 * Dummy chips are hidden and untouchable unless isVisible is set; shouldSetValueToNull makes
	 * the next finished move clear the value, which frees the chip.
	 */
	private boolean isDummy, isOnTable, shouldSetValueToNull;
	private boolean isFree;
	private int isSplittedPotNumber;
	private boolean isVisible;
	private boolean isAnimating, isMoveAnimation, isFadeAnimation;
	
	private float delay;
	/**
	 * Velocity floors computed by alterVelocity; they keep the sign of the velocity, so the easing
	 * in update never stops or reverses the chip.
	 */
	float minVelY, minVelX;
	private float timer;
	/**
	 * amountToMove holds the distance (or size change) per axis as positive numbers and
	 * amountMoved the absolute progress so far; comparing them ends each animation.
	 */
	private Vector2 toPosition, velocity, amountMoved, amountToMove;
	private Vector2 deltaSize;
	private float sizeToGetToWIDTH, sizeToGetToHEIGHT;
	
	private int placeBetID;
	private int placeBetID_Player = 1, placeBetID_Dealer = 2, placeBetID_Tie = 3;
	
	public GameChip(CustomAssetManager assetManager, float x, float y, float origWidth, float origHeight){
		this.assets = assetManager;
		this.origPosition = new Vector2(x, y);
		this.position = new Vector2(x, y);
		this.origWidth = origWidth;
		this.origHeight = origHeight;
		this.width = origWidth;
		this.height = origHeight;
		value = 0;
		isDummy = false;
		isOnTable = false;
		shouldSetValueToNull = false;
		toPosition = new Vector2();
		velocity = new Vector2();
		amountMoved = new Vector2();
		amountToMove = new Vector2();
		deltaSize = new Vector2();
	}
	
	/**
	 * Edges count as hits. A dummy chip also needs isVisible, and any chip mid-animation returns
	 * false so it can't be grabbed while it is moving.
	 */
	public boolean onTouch(float touchX, float touchY){
		if(this.isDummy()){
			if(touchX >= getX() && touchX <= getX() + getWidth() &&
			   touchY >= getY() && touchY <= getY() + getHeight() &&
			   !this.isAnimating && this.isVisible)
				return true;
			else
				return false;
		}
		if(touchX >= getX() && touchX <= getX() + getWidth() &&
		   touchY >= getY() && touchY <= getY() + getHeight() &&
		   !this.isAnimating)
			return true;
		else 
			return false;
	}
	
	public void draw(SpriteBatch batch){
		// Skips free chips (value 0) and hidden dummies; a value not in the list below draws
		// nothing.
		if(!(this.isFree() || (this.isDummy() && !this.isVisible))){
			// Each denomination maps to its own slot of img_Chips, from 1 at index 0 up to 1000000
			// at index 13.
			switch(value){
				case 1:
					batch.draw(assets.img_Chips[0], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 5:
					batch.draw(assets.img_Chips[1], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 10:
					batch.draw(assets.img_Chips[2], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 50:
					batch.draw(assets.img_Chips[3], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 100:
					batch.draw(assets.img_Chips[4], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 500:
					batch.draw(assets.img_Chips[5], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 1000:
					batch.draw(assets.img_Chips[6], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;	
				case 5000:
					batch.draw(assets.img_Chips[7], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 10000:
					batch.draw(assets.img_Chips[8], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 50000:
					batch.draw(assets.img_Chips[9], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 100000:
					batch.draw(assets.img_Chips[10], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 250000:
					batch.draw(assets.img_Chips[11], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 500000:
					batch.draw(assets.img_Chips[12], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
				case 1000000:
					batch.draw(assets.img_Chips[13], this.getX(), this.getY(), this.getWidth(), this.getHeight());
					break;
			}
		}
	}
	
	public void update(float delta){
		if(isAnimating){
			if(isMoveAnimation){
				timer += delta;
				// Movement waits until delay seconds have passed since the animation was set up.
				if(timer >= delay){
					this.setPosition(this.getX()+velocity.x*delta, this.getY()+velocity.y*delta);
					amountMoved.x += Math.abs(velocity.x*delta);
					amountMoved.y += Math.abs(velocity.y*delta);
					
					// Each axis snaps to its target once its own travel is covered, even if the
					// other axis is still moving.
					if(amountMoved.x >= amountToMove.x){
						this.setX(toPosition.x);
					}
					if(amountMoved.y >= amountToMove.y){
						this.setY(toPosition.y);
					}
					
					// Easing starts once half the vertical distance is covered: every update call
					// removes an eighth of the velocity, bounded by minVelX/minVelY. Example: 600
					// units/s falls to 525, then about 459, and never below about 41.5.
					if(amountMoved.y >= amountToMove.y*0.5f){
						velocity.y -= velocity.y/8;
						velocity.x -= velocity.x/8;
						
						// A positive floor means positive motion, so velocity must not drop below
						// it; a negative floor is the mirror case and velocity must stay at or
						// below it.
						if(minVelY > 0){
							if(velocity.y < minVelY) velocity.y = minVelY;
						}
						else{
							if(velocity.y > minVelY) velocity.y = minVelY;
						}
						if(minVelX > 0){
							if(velocity.x < minVelX) velocity.x = minVelX;
						}
						else{
							if(velocity.x > minVelX) velocity.x = minVelX;
						}
					}
					if(amountMoved.x >= amountToMove.x && amountMoved.y >= amountToMove.y){
						this.setX(toPosition.x);
						this.setY(toPosition.y);
						// Set by setAnimation_RemoveFromTable, so a chip leaving the table becomes
						// free, and so undrawn, on arrival.
						if(shouldSetValueToNull){
							value = 0;
							shouldSetValueToNull = false;
						}
						isMoveAnimation = false;
						isAnimating = false;
					}
				}
			}
			if(isFadeAnimation){
				timer += delta;
				if(timer >= delay){
					// Shifting x and y by half the size change keeps the chip centred while it
					// grows or shrinks.
					this.setX(this.getX() - 0.5f * deltaSize.x*delta);
					this.setY(this.getY() - 0.5f * deltaSize.y*delta);
					this.setWidth(this.getWidth() + deltaSize.x*delta);
					this.setHeight(this.getHeight() + deltaSize.y*delta);
					amountMoved.x += Math.abs(deltaSize.x*delta);
					amountMoved.y += Math.abs(deltaSize.y*delta);
					
					// The finished fade snaps back to origPosition at the target size: full size
					// for fade-in, zero for fade-out.
					if(amountMoved.x >= amountToMove.x && amountMoved.y >= amountToMove.y){
						this.setX(origPosition.x);
						this.setY(origPosition.y);
						this.setWidth(sizeToGetToWIDTH);
						this.setHeight(sizeToGetToHEIGHT);
						isFadeAnimation = false;
						isAnimating = false;
					}
				}
			}
		}
	
	}
	
	/**
	 * speed is the time in seconds the trip would take at the starting velocity; e.g. from x 100
	 * to 400 with speed 0.5 gives 600 units/s, though easing lengthens the real trip. The move
	 * starts immediately and marks the chip as on the table.
	 */
	public void setAnimation_ToTable(float fromX, float fromY, float toX, float toY, float speed){
		timer = 0;
		delay = 0;
		this.setX(fromX);
		this.setY(fromY);
		toPosition.x = toX;
		toPosition.y = toY;
		velocity.x = (toPosition.x - this.position.x) / speed;
		velocity.y = (toPosition.y - this.position.y) / speed;
		amountToMove.x = Math.abs(toPosition.x - this.position.x);
		amountToMove.y = Math.abs(toPosition.y - this.position.y);
		amountMoved.x = 0;
		amountMoved.y = 0;
		alterVelocity();
		this.isOnTable = true;
		isMoveAnimation = true;
		isAnimating = true;
		
	}
	
	/**
	 * Starts from the current position after delay seconds, marks the chip as off the table and
	 * clears its value when it arrives.
	 */
	public void setAnimation_RemoveFromTable(float toX, float toY, float speed, float delay){
		timer = 0;
		this.delay = delay;
		toPosition.x = toX;
		toPosition.y = toY;
		velocity.x = (toPosition.x - this.position.x) / speed;
		velocity.y = (toPosition.y - this.position.y) / speed;
		amountToMove.x = Math.abs(toPosition.x - this.position.x);
		amountToMove.y = Math.abs(toPosition.y - this.position.y);
		amountMoved.x = 0;
		amountMoved.y = 0;
		// With no vertical distance the half-way check in update would start easing on the first
		// frame, so the target is lifted 10 units and the chip ends that far above toY.
		if(amountToMove.y == 0){
			toPosition.y += 10;
			velocity.y = (toPosition.y - this.position.y) / speed;
			amountToMove.y = Math.abs(toPosition.y - this.position.y);
		}
		alterVelocity();	
		this.isOnTable = false;
		this.shouldSetValueToNull = true;
		isMoveAnimation = true;
		isAnimating = true;
	}
	
	// Computes the lowest velocity the chip slows down to while easing into its target
	private void alterVelocity(){
		// Applies the same one-eighth decay as update twenty times, so each floor is the start
		// velocity times (7/8)^20, about 0.069 of it; e.g. -600 gives about -41.5. A zero
		// component stays zero.
		float deltaVelX, deltaVelY;
		deltaVelX = velocity.x;
		deltaVelY = velocity.y;
		
		minVelY = velocity.y;
		minVelX = velocity.x;
		
		for(int i = 0; i < 20; i ++){
			if(velocity.x > 0){
				minVelX -= deltaVelX/8;
				deltaVelX -= deltaVelX/8;
			}
			else{
				minVelX += deltaVelX*-1 / 8;
				deltaVelX += deltaVelX*-1 / 8;
			}
			
			if(velocity.y > 0){
				minVelY -= deltaVelY/8;
				deltaVelY -= deltaVelY/8;
			}
			else{
				minVelY += deltaVelY*-1 / 8;
				deltaVelY += deltaVelY*-1 / 8;
			}
		}
		// Keeps each floor's sign equal to its velocity's sign, which the clamping in update
		// relies on.
		if(velocity.x < 0){
			if(minVelX > 0){
				minVelX *= -1;
			}
		}
		if(velocity.y < 0){
			if(minVelY > 0){
				minVelY *= -1;
			}
		}
	}
	
	/**
	 * Collapses the chip to zero size at its centre and grows it back to origWidth by origHeight
	 * over speed seconds after the delay; e.g. width 80 and speed 0.4 grow at 200 units/s.
	 */
	public void setAnimation_fadeIn(float speed, float delay){
		timer = 0;
		this.delay = delay;
		deltaSize.x = (origWidth / speed);
		deltaSize.y = (origHeight / speed);
		this.setX(getX()+ (origWidth/2) );
		this.setY(getY()+ (origHeight/2) );
		this.setWidth(0);
		this.setHeight(0);
		amountMoved.x = 0;
		amountMoved.y = 0;
		amountToMove.x = origWidth;
		amountToMove.y = origHeight;
		sizeToGetToWIDTH = origWidth;
		sizeToGetToHEIGHT = origHeight;
		isFadeAnimation = true;
		isAnimating = true;
	}
	
	/**
	 * Shrinks from the current size toward zero over speed seconds using a negative size change;
	 * progress is measured against the full original size.
	 */
	public void setAnimation_fadeOut(float speed, float delay){
		timer = 0;
		this.delay = delay;
		deltaSize.x = (origWidth / speed) * -1;
		deltaSize.y = (origHeight / speed) * -1;
		amountMoved.x = 0;
		amountMoved.y = 0;
		amountToMove.x = origWidth;
		amountToMove.y = origHeight;
		sizeToGetToWIDTH = 0;
		sizeToGetToHEIGHT = 0;
		isFadeAnimation = true;
		isAnimating = true;
	}
	
	public void setPosition(float x, float y){
		setX(x);
		setY(y);
	}
	
	public void setX(float x){
		position.x = x;
	}
	
	public void setY(float y){
		position.y = y;
	}
	
	public void setOrigX(float x){
		origPosition.x = x;
	}
	
	public void setOrigY(float y){
		origPosition.y = y;
	}
	
	public void setWidth(float width){
		this.width = width;
	}
	
	public void setHeight(float height){
		this.height = height;
	}
	
	public void setValue(int value){
		this.value = value;
	}
	
	public float getX(){
		return position.x;
	}
	
	public float getOrigX(){
		return origPosition.x;
	}
	
	public float getY(){
		return position.y;
	}
	
	public float getWidth(){
		return width;
	}
	
	public float getHeight(){
		return height;
	}
	
	public int getValue(){
		return value;
	}
	
	/**
	 * A value of 0 marks the chip slot as unused, which draw and the removal animation rely on.
	 */
	public boolean isFree(){
		return (value == 0);
	}
	
	public boolean isDummy(){
		return isDummy;
	}
	
	public void setIsDummy(boolean bool){
		isDummy = bool;
	}
	
	public boolean isOnTable(){
		return isOnTable;
	}
	
	public void setIsOnTable(boolean bool){
		isOnTable = bool;
	}
	
	public void setIsVisible(boolean bool){
		isVisible = bool;
	}
	
	public void setIsSplittedPotNumber(int number){
		isSplittedPotNumber = number;
	}
	
	public int getSplittedPotNumber(){
		return isSplittedPotNumber;
	}
	
	public void setShouldSetValueToNull(boolean bool){
		shouldSetValueToNull = bool;
	}
	
	public void setPlaceBetID(int num){
		placeBetID = num;
	}
	public int getPlaceBetID(){
		return placeBetID;
	}

}
