/*
 * Dims the screen with a black backdrop and shows two separately positioned images that fade in
 * and out with it. The images are created without textures and receive them through setTxt1 and
 * setTxt2. setAnimation_fadeIn and setAnimating_fadeOut start the backdrop timing and both images
 * with the same duration and delay. update waits out the delay, moves the alpha tracks, and ends
 * the animation once the main track has moved a full 1; a finished fade-out clears isShowing so
 * draw stops rendering.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class GameOverlaySplit {
    private CustomAssetManager assets;
    private Vector2 position;
    /**
     * Width and height are shared by both images; position holds only the first image's corner,
     * while the second's lives only in its FadeInImage.
     */
    private float width, height;
    /**
     * alpha2 is the backdrop's alpha, rising to 0.4 on fade-in; alpha runs on a 0 to 1 scale with
     * the same timing and is the track that decides completion.
     */
    private float alpha, alpha2;
    private boolean isShowing;
    private FadeInImage fadeInTxt1;
    private FadeInImage fadeInTxt2;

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

    public GameOverlaySplit(CustomAssetManager assets, float x1, float y1, float x2, float y2, float width, float height){
        this.assets = assets;
        this.position = new Vector2(x1, y1);
        this.width = width;
        this.height = height;

        alpha = 0;
        alpha2 = 0;
        isShowing = false;

        fadeInTxt1 = new FadeInImage(assets, null, x1, y1, width, height);
        fadeInTxt2 = new FadeInImage(assets, null, x2, y2, width, height);
    }

    public void draw(SpriteBatch batch){
        if(isShowing){
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
            batch.draw(assets.img_Black, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
            // Restores full alpha so the images and later draws on the shared batch are not
            // dimmed.
            batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1f);

            fadeInTxt1.draw(batch);
            fadeInTxt2.draw(batch);
        }
    }

    public void update(float delta){
        fadeInTxt1.update(delta);
        // Both images advance every frame on their own timers, started with the same duration and
        // delay as the backdrop.
        fadeInTxt2.update(delta);

        if(isAnimating) {
            timer += delta;

            if(timer >= delay) {
                alpha += deltaAlpha * delta;
                alphaAdded += Math.abs(deltaAlpha * delta);

                alpha2 += deltaAlpha2 * delta;
                alphaAdded2 += Math.abs(deltaAlpha2 * delta);

                // Example: duration 0.25 and delay 0.1 leave the backdrop unchanged for 0.1 s,
                // then raise it at 1.6 per second to 0.4 at 0.35 s, when alpha reaches 1 and both
                // snap to their targets.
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

    public void setTxt1(TextureRegion tex){
        fadeInTxt1.setTexture(tex);
    }

    public void setTxt2(TextureRegion tex){
        fadeInTxt2.setTexture(tex);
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

        fadeInTxt1.setAnimating_fadeIn(duration, delay);
        fadeInTxt2.setAnimating_fadeIn(duration, delay);

        isShowing = true;
        isAnimating = true;
        animationType_Current = animationType_FadeIn;
    }

    public void setAnimating_fadeOut(float duration, float delay){
        // Ignored while hidden, so neither the images nor the backdrop start a fade-out that
        // nothing would draw.
        if(isShowing) {
            timer = 0;
            this.delay = delay;

            alpha = 1;
            // Starts from the fully shown values regardless of how far a fade-in had progressed.
            alpha2 = 0.4f;
            deltaAlpha = (1f / duration) * -1;
            deltaAlpha2 = (0.4f / duration) * -1;
            alphaAdded = 0;
            alphaToAdd = 1;
            alphaToGetTo = 0;

            alphaAdded2 = 0;
            alphaToAdd2 = 0.4f;
            alphaToGetTo2 = 0;

            fadeInTxt1.setAnimating_fadeOut(duration, delay);
            fadeInTxt2.setAnimating_fadeOut(duration, delay);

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
