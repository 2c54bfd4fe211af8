/*
 * Runs the dialog that offers in-game money, either for watching a video or for free, over a
 * darkening backdrop. The int state picks which texts and buttons draw and which presses count;
 * touches turn into request flags (show a video ad, exit, grant free money) that the caller reads
 * through the should getters and clears through the matching setters. setHasVideo or setHasNoVideo
 * should precede setAnimation_fadeIn, which computes the amount and selects the pre-video or
 * no-video state. setStateSuccess and setStateFreeMoney move the dialog on from outside.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class GetMoneyOverlay {
    private CustomAssetManager assets;

    public FadeInText txtGetMoney;
    public FadeInText txtGetMoney2;
    public FadeInText txtProcessing;
    public FadeInText txtProcessing2;
    public FadeInText txtNoVideo;
    public FadeInText txtGetFreeMoney;
    public FadeInText txtGetFreeMoneyNoVideo;
    public FadeInButton btnOk;
    public FadeInButton btnCancel;

    private float alpha2;
    private float deltaAlpha2;
    private float alphaAdded2;
    private float alphaToAdd2;
    private float alphaToGetTo2;

    private boolean isAnimating;
    private boolean shouldShowVideoAd, shouldExitDialog, shouldGetFreeMoney;

    /**
     * Starts at 0, which matches no state constant, so draw shows only the backdrop until a
     * fade-in picks a state.
     */
    public int state;
    public int state_noVideo = -1;
    public int state_PreVideo = 1;
    public int state_Processing = 2;
    public int state_Succes = 3;
    public int state_getFreeMoney = 4;

    int moneyToGet;
    DecimalFormat df;

    private boolean hasVideo;

    public GetMoneyOverlay(CustomAssetManager assets){
        this.assets = assets;

        moneyToGet = assets.getPlayerLevel() * 1000;

        // Several texts share fntGetMoney or fntGetMoney2, and FadeInText keeps its alpha in the
        // font, so texts never faded here, such as txtProcessing and txtNoVideo, show at whatever
        // alpha the faded texts on the same font last set.
        txtGetMoney = new FadeInText(assets, assets.fntGetMoney, assets.V_GAMEHEIGHT - 200);
        txtGetMoney.setText("Watch a video?");
        // reset makes the font white and fully transparent, so nothing drawn with it shows before
        // a fade-in.
        txtGetMoney.reset();

        txtGetMoney2 = new FadeInText(assets, assets.fntGetMoney2, assets.V_GAMEHEIGHT - 300);
        txtGetMoney2.setText("You will get 60.000$");
        txtGetMoney2.reset();

        txtProcessing = new FadeInText(assets, assets.fntGetMoney, assets.V_GAMEHEIGHT - 200);
        txtProcessing.setText("Processing ...");
        txtProcessing.reset();

        txtProcessing2 = new FadeInText(assets, assets.fntGetMoney2, assets.V_GAMEHEIGHT - 300);
        txtProcessing2.setText("You got 60.000$!");
        txtProcessing2.reset();

        txtNoVideo = new FadeInText(assets, assets.fntGetMoney2, assets.V_GAMEHEIGHT - 300);
        txtNoVideo.setText("Currently no video available ...");
        txtNoVideo.reset();

        txtGetFreeMoney = new FadeInText(assets, assets.fntGetMoney2, assets.V_GAMEHEIGHT - 300);
        txtGetFreeMoney.setText("Get 60.000$ for free ...");
        txtGetFreeMoney.reset();

        txtGetFreeMoneyNoVideo = new FadeInText(assets, assets.fntGetMoney2, assets.V_GAMEHEIGHT - 175);
        txtGetFreeMoneyNoVideo.setText("Currently no video available ...");
        txtGetFreeMoneyNoVideo.reset();

        // Ok sits 2.5 button heights below the text line at 300 under the top, and Cancel 1.15
        // button heights below Ok, leaving a small gap between them.
        btnOk = new FadeInButton(assets, assets.img_btnOk, (assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH) * 0.5f,
                assets.V_GAMEHEIGHT - 300 - (assets.BTN_OK_HEIGHT * 2.5f), assets.BTN_OK_WIDTH, assets.BTN_OK_HEIGHT);
        btnOk.setOnlyAnimateAlpha(true);

        btnCancel = new FadeInButton(assets, assets.img_btnCancel, (assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH) * 0.5f,
                btnOk.getY() - (assets.BTN_OK_HEIGHT * 1.15f), assets.BTN_OK_WIDTH, assets.BTN_OK_HEIGHT);
        btnCancel.setOnlyAnimateAlpha(true);

        df = new DecimalFormat();
        // Groups digits in threes, e.g. 30000 becomes 30,000 with the default locale's grouping
        // separator.
        df.applyPattern("#,###,###");

        hasVideo = false;
    }

    public void setAnimation_fadeIn(){
        alpha2 = 0;
        deltaAlpha2 = 4;
        alphaAdded2 = 0;
        alphaToAdd2 = 0.6f;
        alphaToGetTo2 = 0.6f;

        moneyToGet = assets.getPlayerLevel() * 1000;

        // Amount example: level 5 gives 5000, doubled to 10000, and tripled to 30000 when all
        // assets are unlocked.
        moneyToGet *= 2;

        if(assets.getAllAssetsUnlocked()){
            moneyToGet *= 3;
        }

        String moneyText = df.format(moneyToGet);
        txtGetMoney2.setText("You will get " + moneyText + "$");

        // Checked before state is reassigned below, so it sees the state left from before this
        // call; the free amount is level times 100, e.g. 500 at level 5, and it also replaces
        // moneyToGet, which setStateSuccess and getMoneyToGet later report.
        if(state == state_getFreeMoney){
            moneyToGet = assets.getPlayerLevel() * 100;
            moneyText = df.format(moneyToGet);
        }

        txtGetFreeMoney.setText("Get " + moneyText + " $ for free ...");

        txtGetMoney.setAnimating_fadeIn();
        txtGetMoney2.setAnimating_fadeIn();
        txtGetFreeMoney.setAnimating_fadeIn();

        btnOk.setAnimating_fadeIn(0.25f, 0);
        btnCancel.setAnimating_fadeIn(0.25f, 0);

        // Overwrites any earlier state, so setStateFreeMoney must come after this call for the
        // free-money view to show.
        if(hasVideo){
            state = state_PreVideo;
        }else{
            state = state_noVideo;
        }

        this.isAnimating = true;
    }

    public void setAnimation_fadeOut(){
        alpha2 = 0.6f;
        // The backdrop moves at 4 per second, so reaching 0.6 or 0 takes 0.15 s, while the texts
        // use their own duration.
        deltaAlpha2 = -4;
        alphaAdded2 = 0;
        alphaToAdd2 = 0.6f;
        alphaToGetTo2 = 0;

        txtGetMoney.setAnimating_fadeOut();
        txtGetMoney2.setAnimating_fadeOut();
        txtGetFreeMoney.setAnimating_fadeOut();

        btnOk.setAnimating_fadeOut(0.25f, 0);
        btnCancel.setAnimating_fadeOut(0.25f, 0);

        this.isAnimating = true;
    }

    public void onTouchDown(float fingerX, float fingerY){
        if(btnOk.onTouch(fingerX, fingerY)){
            // Ok can be pressed in every state but Processing, and Cancel only in PreVideo,
            // matching which buttons draw in each state.
            if(state == state_PreVideo|| state == state_Succes || state == state_noVideo || state == state_getFreeMoney) {
                btnOk.setPressed(true);
            }
        }else if(btnCancel.onTouch(fingerX, fingerY)) {
            if (state == state_PreVideo) {
                btnCancel.setPressed(true);
            }
        }
    }

    public void onTouchUp(float fingerX, float fingerY){
        // An action fires only when the finger lifts inside the button that was pressed; lifting
        // elsewhere just releases it.
        if(btnOk.isPressed()){
            if(btnOk.onTouch(fingerX, fingerY)) {
                if (state == state_PreVideo) {
                    shouldShowVideoAd = true;
                    // Processing draws no buttons, so the request cannot be repeated while the
                    // caller handles it.
                    state = state_Processing;
                } else if (state == state_Succes) {
                    shouldExitDialog = true;
                }else if(state == state_noVideo){
                    shouldExitDialog = true;
                }else if(state == state_getFreeMoney){
                    state = state_Processing;
                    shouldGetFreeMoney = true;
                }
            }

            btnOk.setPressed(false);
        }

        if(btnCancel.isPressed()){
            if(btnCancel.onTouch(fingerX, fingerY)) {
                if (state == state_PreVideo) {
                    shouldExitDialog = true;
                }
            }

            btnCancel.setPressed(false);
        }
    }

    public void update(float delta){
        if(isAnimating){
            alpha2 += deltaAlpha2 * delta;
            alphaAdded2 += Math.abs(deltaAlpha2 * delta);

            if(alphaAdded2 >= alphaToAdd2){
                alpha2 = alphaToGetTo2;
                this.isAnimating = false;
            }
        }

        // Only the faded texts are updated; the rest change alpha only through their shared font.
        txtGetMoney.update(delta);
        txtGetMoney2.update(delta);
        txtGetFreeMoney.update(delta);

        btnOk.update(delta);
        btnCancel.update(delta);
    }

    public void draw(SpriteBatch batch){
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
        batch.draw(assets.img_Black, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
        batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1F);

        if(state == state_PreVideo){
            txtGetMoney.draw(batch);
            txtGetMoney2.draw(batch);

            btnOk.draw(batch);
            btnCancel.draw(batch);
        }else if(state == state_Processing){
            txtProcessing.draw(batch);
        }else if(state == state_Succes){
            txtProcessing.draw(batch);
            txtProcessing2.draw(batch);

            btnOk.draw(batch);
        }else if(state == state_noVideo){
            txtNoVideo.draw(batch);
            btnOk.draw(batch);
        }else if(state == state_getFreeMoney){
            txtGetFreeMoneyNoVideo.draw(batch);
            txtGetFreeMoney.draw(batch);

            btnOk.draw(batch);
        }
    }

    public void setStateSuccess(){
        String moneyText = df.format(moneyToGet);
        txtProcessing2.setText("You got " + moneyText + "$!");

        state = state_Succes;
        // Volume is NUM_SOUND_BARS / 10, e.g. 7 bars play at 0.7.
        assets.sfx_getCoins.play(assets.NUM_SOUND_BARS / 10.0f);
    }

    public void setStateFreeMoney(){
        state = state_getFreeMoney;
    }

    public void setHasNoVideo(){
        hasVideo = false;
    }

    public void setHasVideo(){
        hasVideo = true;
    }

    public boolean shouldShowVideoAd(){
        return shouldShowVideoAd;
    }

    public boolean shouldExitDialog(){
        return shouldExitDialog;
    }

    public boolean shouldGetFreeMoney(){
        return shouldGetFreeMoney;
    }

    public void setShouldShowVideoAd(boolean bool){
        shouldShowVideoAd = bool;
    }

    public void setShouldExitDialog(boolean bool){
        shouldExitDialog = bool;
    }

    public void setShouldGetFreeMoney(boolean bool){
        shouldGetFreeMoney = bool;
    }

    public int getMoneyToGet(){
        return moneyToGet;
    }
}
