/*
 * Shows a three-page how-to-play sequence: a fixed header image above one of three same-sized
 * tutorial pictures, chosen by tutorialPage, with a next button and a previous button below. The
 * owner forwards touches to onTouchDown and onTouchUp, calls update each frame so the buttons
 * finish their instant fade-in and become touchable, and calls draw. Releasing the previous button
 * on the first page does not change screens itself. It raises a flag that the owner reads through
 * shouldGoBackToSplash() and can clear with the setter.
 */
package com.elvilio.baccarat.Screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.Helper.CustomAssetManager;
import com.elvilio.baccarat.UI.FadeInButton;
import com.elvilio.baccarat.UI.SimpleImage;

public class TutorialScreen {

    //booleans
    private boolean shouldGoBackToSplash;//should go back to splash Screen

    //assets
    private CustomAssetManager assets;

    //images
    public SimpleImage imgTxtHowToPlay;
    public SimpleImage imgTutorial1;
    public SimpleImage imgTutorial2;
    public SimpleImage imgTutorial3;

    //buttons
    public FadeInButton btnNextPage;
    public FadeInButton btnPrevPage;
    public FadeInButton btnBackToSplash;

    /**
     * Current page, from 1 to 3. It starts at 1; only next raises it (from 1 or 2) and only
     * previous lowers it (from 2 or 3), so it stays in that range.
     */
    private int tutorialPage;

    //----------------------------Constructor
    public TutorialScreen(CustomAssetManager assets){
        this.assets = assets;
        // The header is centered horizontally. Its bottom edge sits 2.25 header heights below the
        // top of the virtual screen, which leaves a gap of 1.25 heights above it.
        imgTxtHowToPlay = new SimpleImage(assets.img_txtHowToPlay,
                (assets.V_GAMEWIDTH - assets.TXT_TUTORIAL_WIDTH) * .5f,
                assets.V_GAMEHEIGHT - assets.TXT_TUTORIAL_HEIGHT * 2.25f,
                assets.TXT_TUTORIAL_WIDTH,
                assets.TXT_TUTORIAL_HEIGHT);

        // All three pictures share one rectangle, centered and placed 20 units below the header's
        // bottom, so only the one picked in draw is visible at a time.
        imgTutorial1 = new SimpleImage(assets.img_Tutorial1,
                (assets.V_GAMEWIDTH - assets.IMG_TUTORIAL_WIDTH) * .5f,
                imgTxtHowToPlay.getY() - assets.IMG_TUTORIAL_HEIGHT - 20f,
                assets.IMG_TUTORIAL_WIDTH,
                assets.IMG_TUTORIAL_HEIGHT);

        imgTutorial2 = new SimpleImage(assets.img_Tutorial2,
                (assets.V_GAMEWIDTH - assets.IMG_TUTORIAL_WIDTH) * .5f,
                imgTxtHowToPlay.getY() - assets.IMG_TUTORIAL_HEIGHT - 20f,
                assets.IMG_TUTORIAL_WIDTH,
                assets.IMG_TUTORIAL_HEIGHT);

        imgTutorial3 = new SimpleImage(assets.img_Tutorial3,
                (assets.V_GAMEWIDTH - assets.IMG_TUTORIAL_WIDTH) * .5f,
                imgTxtHowToPlay.getY() - assets.IMG_TUTORIAL_HEIGHT - 20f,
                assets.IMG_TUTORIAL_WIDTH,
                assets.IMG_TUTORIAL_HEIGHT);


        //buttons
        btnNextPage = new FadeInButton(assets,assets.img_btnNext,
                imgTutorial1.getX() + imgTutorial1.getWidth() - 50f,
                imgTutorial1.getY() - 50f - 30f,50f,50f);
        // Both buttons are 50 by 50 and sit 30 units below the pictures (y is the picture bottom
        // minus 80). Next is flush with the picture's right edge and previous with its left edge.
        btnPrevPage = new FadeInButton(assets,assets.img_btnBack,
                imgTutorial1.getX() ,
                imgTutorial1.getY() - 50f - 30f,50f,50f);

        //zero duration, so the buttons reach full size on the first update
        btnNextPage.setAnimating_fadeIn(0, 0);
        btnPrevPage.setAnimating_fadeIn(0, 0);

        tutorialPage = 1;


        //set the go back to splash variable to false
        this.shouldGoBackToSplash = false;

    }

    //----------------------------Methods

    //-------------------------user input
    public void onTouchDown(float fingerX, float fingerY){
        if(tutorialPage == 1){

        }

        // A button is marked pressed only when the touch lands inside it. FadeInButton.onTouch
        // also requires the button to be showing, which needs at least one update after the
        // zero-length fade-in.
        if(btnNextPage.onTouch(fingerX,fingerY)) btnNextPage.setPressed(true);
        if(btnPrevPage.onTouch(fingerX,fingerY)) btnPrevPage.setPressed(true);
    }

    public void onTouchUp(float fingerX, float fingerY){
        if(btnNextPage.isPressed()){
            // Next only advances from pages 1 and 2, and only when the release is still inside the
            // button; on page 3 the press is just cleared.
            if(tutorialPage == 1 || tutorialPage == 2){
                if(btnNextPage.onTouch(fingerX,fingerY)){
                    tutorialPage++;
                }
            }
            btnNextPage.setPressed(false);
        }

        if(btnPrevPage.isPressed()){
            // On page 1, previous requests a return to the splash screen instead of going to page
            // 0.
            if(tutorialPage == 1){
                setShouldGoBackToSplash(true);
            }else{
                tutorialPage--;
            }
            btnPrevPage.setPressed(false);
        }
    }

    //-------------------------graphic update
    public void update(float delta){
        btnNextPage.update(delta);
        btnPrevPage.update(delta);
    }

    public void draw(SpriteBatch batch){
        imgTxtHowToPlay.draw(batch);
        if(tutorialPage == 1){
            imgTutorial1.draw(batch);
        }else if(tutorialPage == 2){
            imgTutorial2.draw(batch);
        }else if(tutorialPage == 3){
            imgTutorial3.draw(batch);
        }

        // Next is not drawn on the last page, matching onTouchUp, where page 3 ignores it.
        if(tutorialPage == 1 || tutorialPage == 2){
            btnNextPage.draw(batch);
        }
        btnPrevPage.draw(batch);
    }

    //-------------------------getters & setters
    public boolean shouldGoBackToSplash(){
        return shouldGoBackToSplash;
    }
    public void setShouldGoBackToSplash(boolean goBack){
        this.shouldGoBackToSplash = goBack;
    }

}
