/*
 * Rectangular button with two textures. onTouch only tests whether a point lies inside, and the
 * pressed look follows whatever setPressed was last given, so the caller joins the two.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * Button without animation: always showing and touchable, drawn with index 0 normally and index 1
 * while pressed.
 */
public class SimpleButton {

    //positional stuff
    private Vector2 position;
    private float width;
    private float height;

    //texture (index 0 normal, index 1 pressed)
    private TextureRegion [] texStates;

    private boolean isPressed;

    //----------------------------Constructor
    public SimpleButton(TextureRegion[] tex, float x, float y, float width, float height){
        // The array is stored as given and must hold at least two regions, since draw reads
        // indexes 0 and 1.
        this.texStates = tex;
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
        isPressed = false;
    }

    //----------------------------Methods
    public boolean onTouch(float fingerX, float fingerY){
        // Inclusive on all four edges; the pressed flag is not changed here.
        return fingerX >= position.x && fingerX <= position.x + width &&
                fingerY >= position.y && fingerY <= position.y + height;
    }

    public void draw(SpriteBatch batch){
        if(isPressed()){
            batch.draw(texStates[1], position.x, position.y, width, height);
        }else{
            batch.draw(texStates[0], position.x, position.y, width, height);
        }
    }

    //----------------------------Getters & Setters
    public void setPressed(boolean pressed){
        isPressed = pressed;
    }

    public boolean isPressed(){
        return isPressed;
    }
}
