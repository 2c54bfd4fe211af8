/*
 * Draws a credits bar: a panel background, a credit symbol at its left edge, the formatted credit
 * count in a CenteredText beside it and a plus button at its right end. Callers push new totals
 * through setText, which formats the number with grouping commas and shrinks the shared credits
 * font as the count grows. btnGetMoney is public, so the owner handles its touches.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class CreditPanel{

    //assets
    private CustomAssetManager assets;

    //positional stuff
    private Vector2 position;
    private float width;
    private float height;

    //other images
    private SimpleImage imgCreditSymbol;

    private CenteredText txtCredits;

    //to format the credits
    private DecimalFormat df;

    //to increase credits
    public FadeInButton btnGetMoney;

    //----------------------------Constructor
    public CreditPanel(CustomAssetManager assets, float x, float y, float width, float height){
        this.assets = assets;

        //define positional stuff
        this.position = new Vector2(x,y);
        this.width = width;
        this.height = height;

        //other simple images

        imgCreditSymbol = new SimpleImage(assets.img_symbolCredits,
                x + 0,
                y + (height - assets.SYMBOL_CREDITS_HEIGHT) * .5f,
                assets.SYMBOL_CREDITS_WIDTH,
                assets.SYMBOL_CREDITS_HEIGHT);
        // The text starts at 90% of the symbol's width, so it overlaps the symbol slightly. Its
        // width is reduced by the symbol width plus the 26.25 units reserved for the button.
        txtCredits = new CenteredText(imgCreditSymbol.getX() + assets.SYMBOL_CREDITS_WIDTH * .9f,
                y,
                width - assets.SYMBOL_CREDITS_WIDTH - 26.25f,
                height,
                assets.fntCredits,
                assets);
        txtCredits.setOffsetY(1);
        txtCredits.setText("0");

        //define decimal format object
        df = new DecimalFormat();
        df.applyPattern("#,###,###");

        //button
        btnGetMoney = new FadeInButton(assets,assets.img_btnPlus,x + width - 26.25f ,
                y + (height - 35f) * .5f,35f,35f);
        btnGetMoney.setAnimating_fadeIn(0,0);
        // One update of 1 second completes the zero-length fade-in at once. This gives the button
        // its full size and marks it as showing, so its onTouch can succeed.
        btnGetMoney.update(1);
    }

    //drawing method
    public void  draw(SpriteBatch batch){
        //draw credit panel
        batch.draw(assets.img_panelCredits,getX(), getY(),getWidth(), getHeight());

        //draw the text
        txtCredits.draw(batch);

        //draw the image
        imgCreditSymbol.draw(batch);

        //draw button
        btnGetMoney.draw(batch);
    }

    //set text to the panel
    public void setText(int numCredits){
        // Example: 1234567 formats as 1,234,567.
        String strCredits = df.format(numCredits);
        // The scale is set on the font held by the asset manager, so it stays in effect for every
        // later draw with that font. Counts under 100000, negatives included, use 0.32; 100000 to
        // 999999 use 0.28; one million and up keep 0.28 height but narrow the width to 0.22.
        if(numCredits < 100000){
            assets.fntCredits.getData().setScale(0.32f, 0.32f);
        }else if(numCredits >= 1000000){
            assets.fntCredits.getData().setScale(0.22f,0.28f);
        }else if(numCredits >=100000){
            assets.fntCredits.getData().setScale(0.28f,0.28f);
        }
        txtCredits.setText(strCredits);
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

    public float getHeight(){
        return height;
    }
}
