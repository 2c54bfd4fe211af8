/*
 * A tappable image button that appears and disappears by animation. In size mode it grows from a
 * zero-size point at its center out to its full rectangle; in alpha-only mode it stays full size
 * and fades its transparency. A setAnimating_ call prepares per-second rates and targets, update
 * advances them by the frame time after an optional delay and snaps to the exact end values when
 * done, and draw renders the current rectangle at the current alpha. isShowing flips at the end of
 * each animation and gates onTouch, so a button must finish a fade-in before it can be touched.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class FadeInButton {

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
    /**
     * Per-animation bookkeeping: amountToMove is the total size change wanted, amountMoved sums
     * the change applied so far, and deltaSize is the signed change per second.
     */
    private Vector2 amountToMove;
    private Vector2 deltaSize;
    private float timer;
    private float delay;
    private float sizeToGetToWIDTH;
    private float sizeToGetToHEIGHT;
    private boolean isShowing;
    private boolean isPressed;
    private boolean isAnimating;
    private boolean isEnabled;
    private boolean onlyAnimateAlpha;
    private float alpha;
    private float alphaToGetTo;
    private float deltaAlpha;
    /**
     * Alpha-mode counterparts: deltaAlpha is the signed change per second, and alphaAdded
     * accumulates its absolute value up to alphaToAdd.
     */
    private float alphaToAdd;
    private float alphaAdded;
    private TextureRegion [] texStates;
    /**
     * Chooses between texStates and tex in draw; it is fixed by which constructor is used.
     */
    private boolean hasPressDownBmp;

    //----------------------------Constructor
    public FadeInButton(CustomAssetManager assets, TextureRegion tex, float x, float y, float width, float height){
        this.assets = assets;
        
        //define positional stuff
        this.origPosition = new Vector2(x,y);
        this.position = new Vector2(x, y);
        this.origWidth = width;
        this.origHeight = height;
        // The button starts at zero size and not showing, so nothing is drawn or touchable until a
        // fade-in completes.
        this.width = 0;
        this.height = 0;

        //define the texture
        this.tex = tex;

        //other
        amountMoved = new Vector2();
        amountToMove = new Vector2();
        deltaSize = new Vector2();
        isShowing = false;
        isPressed = false;
        isAnimating = false;
        isEnabled = true;
        onlyAnimateAlpha = false;
        alpha = 1;
        hasPressDownBmp = false;
    }
    /**
     * Same as the single-texture constructor but enables the pressed image. tex stays null, so
     * draw uses only texStates.
     */
    public FadeInButton(CustomAssetManager assets, TextureRegion[] tex, float x, float y, float width, float height){
        this.assets = assets;

        //define positional stuff
        this.origPosition = new Vector2(x,y);
        this.position = new Vector2(x, y);
        this.origWidth = width;
        this.origHeight = height;
        this.width = 0;
        this.height = 0;

        //define the texture (index 0 normal, index 1 pressed)
        this.texStates = tex;

        //other
        amountMoved = new Vector2();
        amountToMove = new Vector2();
        deltaSize = new Vector2();
        isShowing = false;
        isPressed = false;
        isAnimating = false;
        isEnabled = true;
        onlyAnimateAlpha = false;
        alpha = 1;
        hasPressDownBmp = true;
    }

    //----------------------------Methods

    public boolean onTouch(float fingerX, float fingerY){
        //can only be pressed if its showing
        if(fingerX >= getX() && fingerX <= getX() + getWidth() && 
            fingerY >= getY() && fingerY <= getY() + getHeight() && isShowing){
            // The hit test uses the current animated rectangle, so while fading out the hit area
            // shrinks with the drawn image.
            return true;
        }
        return false;
    }

    public void update(float delta){
        if(isAnimating){
            // The timer accumulates from zero, so frames before the delay change nothing. The
            // first moving frame advances only by its own delta.
            timer += delta;
            if(timer >= delay){
                if(onlyAnimateAlpha){
                    // Example: a duration of 0.5 gives deltaAlpha 2 per second. With 0.1-second
                    // frames, alpha rises by 0.2 each frame and reaches the total change of 1
                    // after about five frames, when alpha snaps to alphaToGetTo.
                    alpha += deltaAlpha * delta;
                    alphaAdded += Math.abs(deltaAlpha * delta);
                    if(alphaAdded >= alphaToAdd){
                        alpha = alphaToGetTo;
                        // isShowing is flipped rather than set, so it tracks visibility only as
                        // long as fade-ins and fade-outs alternate.
                        isShowing = !isShowing;
                        isAnimating = false;
                    }
                }else{
                    // x and y shift by half the size change in the opposite direction, which keeps
                    // the rectangle centered while it grows or shrinks.
                    setX(getX() - deltaSize.x * delta * .5f);
                    setY(getY() - deltaSize.y * delta * .5f);
                    setWidth(getWidth() + deltaSize.x * delta);
                    setHeight(getHeight() + deltaSize.y * delta);

                    amountMoved.x += Math.abs(deltaSize.x * delta);
                    amountMoved.y += Math.abs(deltaSize.y * delta);

                    // Example: a width of 50 over 0.5 seconds changes at 100 per second, so five
                    // 0.1-second frames add 50, meeting amountToMove. The rectangle then snaps to
                    // origPosition and the target size, removing float drift. With zero duration
                    // the rate is infinite, so any positive delta ends the animation in one frame.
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
    }

    public void draw(SpriteBatch batch){
        if(hasPressDownBmp){
            if(isPressed()){
                // Only alpha is replaced; the batch's current red, green and blue tint is kept.
                // Afterwards alpha is set back to 1, whatever its earlier value was.
                batch.setColor(batch.getColor().r,batch.getColor().g,batch.getColor().b,alpha);
                batch.draw(texStates[1],getX(),getY(),getWidth(),getHeight());
                batch.setColor(batch.getColor().r,batch.getColor().g,batch.getColor().b,1);
            }else{
                batch.setColor(batch.getColor().r,batch.getColor().g,batch.getColor().b,alpha);
                batch.draw(texStates[0],getX(),getY(),getWidth(),getHeight());
                batch.setColor(batch.getColor().r,batch.getColor().g,batch.getColor().b,1);
            }
        }else{
            //draw the button
            batch.setColor(batch.getColor().r,batch.getColor().g,batch.getColor().b,alpha);
            batch.draw(tex,getX(),getY(),getWidth(),getHeight());
            batch.setColor(batch.getColor().r,batch.getColor().g,batch.getColor().b,1);
        }




        //draw translucent black over button if disabled
        if(!isEnabled){
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 0.4f);
            batch.draw(assets.img_Black,getX(),getY(),getWidth(),getHeight());
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);

        }
    }

    /**
     * Must be called after setOnlyAnimateAlpha, since it reads that flag to choose the mode. In
     * size mode it moves the position to the center of the full rectangle, expecting the button to
     * sit at origPosition as after construction or a finished fade-out, and collapses it to zero.
     * A duration of 0 makes the rates infinite rather than throwing.
     */
    public void setAnimating_fadeIn(float duration, float delay){
        //stuff for animating it fadein inward
        timer = 0;
        this.delay = delay;
        if(onlyAnimateAlpha){
            alpha = 0;
            deltaAlpha = 1/duration;
            alphaAdded = 0;
            alphaToAdd = 1;
            alphaToGetTo = 1;
        }else{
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

        }
        isAnimating = true;
    }

    public void setAnimating_fadeOut(float duration, float delay){
        // Does nothing unless the button is showing, so a fade-out cannot start before a fade-in
        // has finished. Unlike fade-in it does not reset position or size: it shrinks from the
        // current rectangle toward its center and ends at origPosition with zero size.
        if(isShowing()){
            //stuff for animating it fading out
            timer = 0;
            this.delay = delay;

            if(onlyAnimateAlpha){
                alpha = 1;
                deltaAlpha = 1/duration * -1;
                alphaAdded = 0;
                alphaToAdd = 1;
                alphaToGetTo = 0;
            }else{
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
            }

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

    public void setPressed(boolean pressed){
        isPressed = pressed;
    }

    public void setEnabled(boolean enabled){
        isEnabled = enabled;
    }

    /**
     * In alpha mode the button gets its full rectangle immediately and is made fully transparent,
     * so only the alpha fade reveals it. Turning the mode off leaves position, size and alpha as
     * they are.
     */
    public void setOnlyAnimateAlpha(boolean onlyAlpha){
        onlyAnimateAlpha = onlyAlpha;
        if(onlyAnimateAlpha){
            setX(origPosition.x);
            setY(origPosition.y);
            setWidth(origWidth);
            setHeight(origHeight);

            alpha = 0;
        }
    }

    /**
     * Only affects buttons built with the single-texture constructor; the array setter serves the
     * pressed-image variant.
     */
    public void setTexture(TextureRegion newTex){
        this.tex = newTex;
    }

    public void setTexture(TextureRegion [] newTex){
        this.texStates = newTex;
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

    public boolean isPressed(){
        return isPressed;
    }

    public boolean isShowing(){
        return isShowing;
    }

    public boolean isEnabled(){
        return isEnabled;
    }
}
