/*
 * Draws one texture region stretched to a fixed rectangle; nothing about it changes after
 * construction.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

/**
 * Static image drawn at a fixed position and size.
 */
public class SimpleImage {

    //positional stuff
    private Vector2 position;
    private float width;
    private float height;

    //texture
    private TextureRegion tex;

    //----------------------------Constructor
    public SimpleImage(TextureRegion tex, float x, float y, float width, float height){
        // The region is kept by reference, and there is no setter to swap it.
        this.tex = tex;
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;
    }

    //----------------------------Methods
    public void draw(SpriteBatch batch){
        // Width and height from the constructor scale the region, so the region's own pixel size
        // does not matter.
        batch.draw(tex, getX(), getY(), getWidth(), height);
    }

    //----------------------------Getters & Setters
    public float getX(){
        return position.x;
    }

    public float getY(){
        return position.y;
    }

    public float getWidth(){
        return width;
    }
}
