/*
 * A non-interactive image that grows out of its center to full size and can shrink back to
 * nothing, using the same timing scheme as the size mode of FadeInButton. setAnimating_fadeIn or
 * setAnimating_fadeOut sets per-second size rates and targets, update applies them after an
 * optional delay and snaps to exact final values, and draw renders the texture at the current
 * rectangle. It begins at zero size and not showing, so it stays invisible until a fade-in runs.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class FadeInImage {

    //assets
    private CustomAssetManager assets;

    //positional stuff
    private Vector2 origPosition;
    private Vector2 position;
    private float origWidth;
    private float origHeight;
    private float width;
    private float height;

    //texture
    private TextureRegion tex;

    //other
    private Vector2 amountMoved;
    private Vector2 amountToMove;
    private Vector2 deltaSize;
    private float timer;
    private float delay;
    private float sizeToGetToWIDTH;
    private float sizeToGetToHEIGHT;
    private boolean isShowing;
    private boolean isAnimating;

    //----------------------------Constructor
    public FadeInImage(CustomAssetManager assets, TextureRegion tex, float x, float y, float width, float height){
        this.assets = assets;

        //define positional stuff
        this.origPosition = new Vector2(x,y);
        this.position = new Vector2(x, y);
        this.origWidth = width;
        this.origHeight = height;
        this.width = 0;
        this.height = 0;

        //define the texture
        this.tex = tex;

        //other
        amountMoved = new Vector2();
        amountToMove = new Vector2();
        deltaSize = new Vector2();
        isShowing = false;
        isAnimating = false;
    }

    //----------------------------Methods
    public void update(float delta){
        if(isAnimating){
            // The timer restarts at zero with each animation; until it reaches the delay, the
            // image keeps its starting rectangle.
            timer += delta;
            if(timer >= delay){
                // Half the size change goes into x and y in the opposite direction, so the center
                // stays fixed. Example: a width of 100 over 1 second grows by 10 per 0.1-second
                // frame while x drops by 5.
                setX(getX() - deltaSize.x * delta * .5f);
                setY(getY() - deltaSize.y * delta * .5f);
                setWidth(getWidth() + deltaSize.x * delta);
                setHeight(getHeight() + deltaSize.y * delta);

                amountMoved.x += Math.abs(deltaSize.x * delta);
                amountMoved.y += Math.abs(deltaSize.y * delta);

                // The animation finishes once both axes have moved their full amount. Snapping to
                // exact values removes float drift. isShowing is flipped, so it reflects
                // visibility only while fade-ins and fade-outs alternate.
                if(amountMoved.x >= amountToMove.x && amountMoved.y >= amountToMove.y){
                    setX(origPosition.x);
                    setY(origPosition.y);
                    setWidth(sizeToGetToWIDTH);
                    setHeight(sizeToGetToHEIGHT);
                    isShowing = !isShowing;
                    isAnimating = false;
                }
            }
        }
    }

    /**
     * Draws even when not showing; at zero size the image covers no area.
     */
    public void draw(SpriteBatch batch){
        //draw the image
        batch.draw(tex,getX(),getY(),getWidth(),getHeight());

    }

    /**
     * Expects the image at origPosition, as after construction or a finished fade-out, because it
     * offsets the current position by half the full size to reach the center. A duration of 0
     * gives infinite rates, so a positive delta completes the animation on the next update.
     */
    public void setAnimating_fadeIn(float duration, float delay){
        //stuff for animating it fadein inward
        timer = 0;
        this.delay = delay;

        //delta sizes
        deltaSize.x = origWidth / duration;
        deltaSize.y = origHeight / duration;

        //setting up for animation
        setX(getX() + origWidth / 2f);
        setY(getY() + origHeight / 2f);
        setWidth(0);
        setHeight(0);

        //amount moved
        amountMoved.x = 0;
        amountMoved.y = 0;

        //amount to move
        amountToMove.x = origWidth;
        amountToMove.y = origHeight;

        //size to get to
        sizeToGetToWIDTH = origWidth;
        sizeToGetToHEIGHT = origHeight;

        isAnimating = true;
    }

    public void setAnimating_fadeOut(float duration, float delay){
        // Ignored unless showing, so it cannot interrupt a fade-in in progress. It shrinks from
        // the current rectangle, which is the full one after a completed fade-in.
        if(isShowing()){
            //stuff for animating it fading out
            timer = 0;
            this.delay = delay;

            //delta size
            deltaSize.x = origWidth / duration * -1;
            deltaSize.y = origHeight / duration * -1;

            //amount moved
            amountMoved.x = 0;
            amountMoved.y = 0;

            //amount to move
            amountToMove.x = origWidth;
            amountToMove.y = origHeight;

            //size to get to
            sizeToGetToWIDTH = 0;
            sizeToGetToHEIGHT = 0;

            isAnimating = true;
        }
    }

    //----------------------------Getters & Setters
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

    /**
     * Swaps the image without changing its rectangle or animation.
     */
    public void setTexture(TextureRegion tex){
        this.tex = tex;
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

    public boolean isAnimating(){
        return isAnimating;
    }

    public boolean isShowing(){
        return isShowing;
    }
}
