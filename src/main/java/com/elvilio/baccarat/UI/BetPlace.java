/*
 * Holds one bet area's rectangle and kind, tests touches against it and draws the matching bet
 * texture. The kind is set after construction through one of the three setters, and selection is
 * switched from outside; draw reads both every frame.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

/**
 * Table area for one kind of bet. The place ID matches GameChip.placeBetID: 1 player, 2 banker,
 * 3 tie. A place that is not selected is drawn at half alpha.
 */
public class BetPlace {

    //assets
    private CustomAssetManager assets;

    //positional stuff
    private Vector2 position;
    private float width;
    private float height;

    /**
     * Stays 0 until a setter runs; with 0, draw only changes the batch alpha and draws no texture.
     */
    private int placeID;
    private boolean isSelected;

    //----------------------------Constructor
    public BetPlace(CustomAssetManager assets, float x, float y, float width, float height){
        this.assets = assets;
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
        isSelected = false;
    }

    //----------------------------Methods
    public boolean onTouch(float fingerX, float fingerY){
        // Edges count as inside, so a touch exactly on the right or top border still hits.
        return fingerX >= getX() && fingerX <= getX() + getWidth() &&
                fingerY >= getY() && fingerY <= getY() + getHeight();
    }

    public void draw(SpriteBatch batch){
        float alpha = isSelected ? 1f : 0.5f;
        // Keeps the batch's current tint and replaces only its alpha.
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
        if(placeID == 1){
            batch.draw(assets.betPlacePlayer, getX(), getY(), getWidth(), getHeight());
        }else if(placeID == 2){
            batch.draw(assets.betPlaceDealer, getX(), getY(), getWidth(), getHeight());
        }else if(placeID == 3){
            batch.draw(assets.betPlacePush, getX(), getY(), getWidth(), getHeight());
        }
        // Sets alpha back to 1, not to its value before the call, so later sprites drawn with this
        // batch are opaque.
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
    }

    //----------------------------Getters & Setters
    public void setPlaceID_Player(){
        placeID = 1;
    }

    public void setPlaceID_Dealer(){
        placeID = 2;
    }

    public void setPlaceID_Push(){
        placeID = 3;
    }

    public void setSelected(boolean selected){
        isSelected = selected;
    }

    public boolean isSelected(){
        return isSelected;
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
