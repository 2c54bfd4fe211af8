/*
 * Holds one table card's position, size, layer placement, value and state flags, with a point hit
 * test and a separate collision rectangle. getID folds the raw ID onto 0 to 51 the same way
 * AnimationCard does.
 */
package com.elvilio.baccarat.GameObjects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Card {

private int ID, layer,positionInLayer,origI,value;
private boolean isRevealed,isAccesAble,isFlipping,isSelected;;
private Vector2 position;
private float width,height;
private Rectangle collisionBox;

	
	
	
public Card(float width,float height)
{
	position = new Vector2();
	this.width = width;
	this.height = height;
	collisionBox = new Rectangle();
	
	
	
}


public void update(float delta)
{
	
}	

/**
 * Bounds are inclusive on all four edges and use the current position and size rather than
 * collisionBox, so it does not depend on setCollisionBox.
 */
public boolean onTouch(float touchX,float touchY)
{
	if(touchX >= getX() && touchX <= getX() + getWidth() && touchY >= getY() && touchY <= getY() + getHeight())
		return true;
	else
		return false;
}

/**
 * Copies position and size into the rectangle only when called. Later setX, setY or size changes
 * leave it stale until this runs again.
 */
public void setCollisionBox()
{
	collisionBox.x = getX();
	collisionBox.y = getY();
	collisionBox.width = getWidth();
	collisionBox.height = getHeight();
}



public void setX(float val){position.x = val;}
public void setY(float val){position.y = val;}
public void setWidth(float val){width = val;}
public void setHeight(float val){height = val;}
public void setID(int val){ID = val;}
public void setLayer(int val){layer = val;}
public void setPositionInLayer(int val){positionInLayer = val;}
public void setValue(int val){value = val;}
public void setRevealed(boolean bool){isRevealed = bool;};
public void setIsAccesAble(boolean bool){isAccesAble = bool;};
public void setIsFlipping(boolean bool){isFlipping = bool;};
public void setIsSelected(boolean bool){isSelected = bool;}
public void setOrigI(int val){origI = val;}
public Rectangle getCollisionBox(){return collisionBox;}
public float getX(){ return position.x; }
public float getY(){ return position.y; }
public float getWidth(){ return width; }
public float getHeight(){ return height; }
public int getValue(){return value;}
/**
 * Subtracts the matching multiple of 52 to fold raw IDs 52 to 363 onto 0 to 51, so 300 becomes 40.
 * Other IDs pass through unchanged.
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
	
public int getLayer(){return layer;}
public int getPositionInLayer(){return positionInLayer;}
public int getOrigI(){return origI;}
public boolean isRevealed(){return isRevealed;}
public boolean isAccesAble(){return isAccesAble;}
public boolean isFlipping(){return isFlipping;}
public boolean isSelected(){return isSelected;}
}
