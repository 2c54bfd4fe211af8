/*
 * A square toggle drawn with a checked or unchecked texture: each touch inside its bounds flips
 * the state, and draw picks the texture from that state. It starts unchecked, and setChecked plus
 * the position and size setters let the owner reset or move it.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class CustomCheckBox {

    //assets
    private CustomAssetManager assets;

    //positional stuff
    private Vector2 position;
    private float width;
    private float height;

    //boolean stuff
    private boolean isChecked;


    //----------------------------Constructor
    public CustomCheckBox(CustomAssetManager assets, float x, float y, float size){
        this.assets = assets;

        //define positional stuff
        this.position = new Vector2(x, y);
        // It is built square, but setWidth and setHeight can change each side independently
        // afterwards.
        this.width = size;
        this.height = size;

        //boolean
        isChecked = false;
    }

    //----------------------------Methods
    public void onTouch(float fingerX, float fingerY){
        // Bounds are inclusive on all four edges, and a touch outside leaves the state unchanged.
        // There is no separate press and release, so each call inside flips the state once.
        if(fingerX >= getX() && fingerX <= getX() + getWidth() &&
                fingerY >= getY() && fingerY <= getY() + getHeight()){
            isChecked = !isChecked;
        }
    }

    public void draw(SpriteBatch batch){
        if(isChecked){
            batch.draw(assets.img_CheckBoxChecked,getX(),getY(),getWidth(),getHeight());
        }else{
            batch.draw(assets.img_CheckBoxUnchecked,getX(),getY(),getWidth(),getHeight());
        }



    }

    //----------------------------Getters & Setters
    public void setChecked(boolean val){
        this.isChecked = val;
    }

    public void setX(float val){
        this.position.x = val;
    }

    public void setY(float val){
        this.position.y = val;
    }

    public void setWidth(float val){
        this.width = val;
    }

    public void setHeight(float val){
        this.height = val;
    }

    public boolean isChecked(){
        return isChecked;
    }

    public float getX(){
        return position.x;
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
}
