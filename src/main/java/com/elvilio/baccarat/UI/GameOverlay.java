/*
 * Shows a full-screen image over a black backdrop, with a centered text image on top, and fades
 * all three in or out together. setAnimation_fadeIn and setAnimating_fadeOut set rates and targets
 * for two alpha tracks, the image going between 0 and 1 and the backdrop between 0 and 0.4, and
 * hand the same duration and delay to the FadeInImage. update waits out the delay, then advances
 * both tracks until the image track has moved a full 1. A finished fade-out clears isShowing,
 * after which draw renders nothing.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class GameOverlay {
    private CustomAssetManager assets;
    private TextureRegion tex;
    private TextureRegion txtTex;
    private Vector2 position;
    private float width, height;
    /**
     * alpha drives tex; alpha2 drives the black backdrop, whose maximum is 0.4.
     */
    private float alpha, alpha2;
    private boolean isShowing;
    private FadeInImage fadeInTxt;

    private int animationType_Current = 0;
    private int animationType_FadeIn = 1;
    private int animationType_FadeOut = 2;

    private boolean isAnimating;
    private float deltaAlpha, deltaAlpha2;
    private float alphaAdded, alphaAdded2;
    private float alphaToAdd, alphaToAdd2;
    private float alphaToGetTo, alphaToGetTo2;
    private float timer;
    private float delay;

    public GameOverlay(CustomAssetManager assets, TextureRegion tex, TextureRegion txtTex, float x, float y, float width, float height){
        this.assets = assets;
        this.tex = tex;
        this.txtTex = txtTex;
        this.position = new Vector2(x, y);
        this.width = width;
        this.height = height;

        alpha = 0;
        alpha2 = 0;
        isShowing = false;

        // The text image is centered on the virtual screen from the asset sizes, independent of
        // the overlay's own position.
        fadeInTxt = new FadeInImage(assets, txtTex, (assets.V_GAMEWIDTH - assets.TXT_WIDTH) * 0.5f, (assets.V_GAMEHEIGHT - assets.TXT_HEIGHT) * 0.5f, assets.TXT_WIDTH, assets.TXT_HEIGHT);
    }

    public void draw(SpriteBatch batch){
        if(isShowing){
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
            batch.draw(assets.img_Black, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
            // Each layer sets its own alpha and restores 1 afterwards, so later draws on the
            // shared batch are not left faded.
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);

            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha);
            // Placed at the overlay's x and y but always sized to the whole virtual screen.
            batch.draw(tex, getX(), getY(), assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);

            fadeInTxt.draw(batch);
        }
    }

    public void update(float delta){
        // The text image advances every frame, even when the overlay itself is idle, so it runs
        // its own delay and fade.
        fadeInTxt.update(delta);

        if(isAnimating) {
            timer += delta;

            if(timer >= delay) {
                alpha += deltaAlpha * delta;
                alphaAdded += Math.abs(deltaAlpha * delta);

                alpha2 += deltaAlpha2 * delta;
                alphaAdded2 += Math.abs(deltaAlpha2 * delta);

                // Only the image track decides completion; the backdrop moves at 0.4 of that
                // speed, so both reach their targets together. With duration 0.5 the rates are 2
                // and 0.8 per second, giving 1 and 0.4 after 0.5 s past the delay.
                if (alphaAdded >= alphaToAdd) {
                    alpha = alphaToGetTo;
                    alpha2 = alphaToGetTo2;

                    isAnimating = false;

                    if (animationType_Current == animationType_FadeOut) {
                        isShowing = false;
                    }
                }
            }
        }
    }

    public void setAnimation_fadeIn(float duration, float delay){
        timer = 0;
        this.delay = delay;

        alpha = 0;
        alpha2 = 0;
        deltaAlpha = 1f / duration;
        deltaAlpha2 = 0.4f / duration;
        alphaAdded = 0;
        alphaToAdd = 1;
        alphaToGetTo = 1;

        alphaAdded2 = 0;
        alphaToAdd2 = 0.4f;
        alphaToGetTo2 = 0.4f;

        fadeInTxt.setAnimating_fadeIn(duration, delay);

        isShowing = true;
        isAnimating = true;
        animationType_Current = animationType_FadeIn;
    }

    public void setAnimating_fadeOut(float duration, float delay){
        // Does nothing while hidden; otherwise it always starts from full values, so it does not
        // depend on where an interrupted fade-in had reached.
        if(isShowing) {
            timer = 0;
            this.delay = delay;

            alpha = 1;
            alpha2 = 0.4f;
            deltaAlpha = (1f / duration) * -1;
            deltaAlpha2 = (0.4f / duration) * -1;
            alphaAdded = 0;
            alphaToAdd = 1;
            alphaToGetTo = 0;

            alphaAdded2 = 0;
            alphaToAdd2 = 0.4f;
            alphaToGetTo2 = 0;

            fadeInTxt.setAnimating_fadeOut(duration, delay);

            isAnimating = true;
            animationType_Current = animationType_FadeOut;
        }
    }

    public void setX(float val){
        position.x = val;
    }

    public void setY(float val){
        position.y = val;
    }

    public void setWidth(float val){
        this.width = val;
    }

    public void setHeight(float val){
        this.height = val;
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
}
