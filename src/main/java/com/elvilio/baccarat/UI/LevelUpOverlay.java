/*
 * Shows a level-up dialog over a see-through black backdrop, with two fading texts and an OK
 * button. setAnimation_fadeIn or setAnimation_fadeOut sets up the backdrop fade and starts the
 * child animations. update must run each frame to move them, and draw paints the backdrop first
 * and the children on top. Touch handling only raises shouldExitDialog, which stays set until the
 * caller clears it. The reward shown, level times 1000, is read back through getMoneyToGet.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class LevelUpOverlay  {
	
	private CustomAssetManager assets;

	public FadeInText txtLevelUp, txtLevelUp2;
	public FadeInButton btnOk;
	
	/**
	 * Backdrop alpha. alphaAdded2 counts the absolute distance faded so far; once it reaches
	 * alphaToAdd2 the fade stops and alpha2 snaps to alphaToGetTo2.
	 */
	private float alpha2;
	private float deltaAlpha2;
	private float alphaAdded2, alphaToAdd2, alphaToGetTo2;
	private boolean isAnimating;
	private boolean shouldExitDialog;
	private int moneyToGet;
	
	   DecimalFormat df;
	
	public LevelUpOverlay(CustomAssetManager assets) {
		this.assets = assets;

		moneyToGet = assets.getPlayerLevel() * 1000;

		txtLevelUp = new FadeInText(assets, assets.fntLevelUp, assets.V_GAMEHEIGHT - 200);
		txtLevelUp.setText("Level Up!");
		txtLevelUp.reset();
		
		txtLevelUp2 = new FadeInText(assets, assets.fntLevelUp2, assets.V_GAMEHEIGHT - 300);
		txtLevelUp2.setText("Level " + assets.getPlayerLevel() + " reached!");
		txtLevelUp2.reset();
		
		btnOk = new FadeInButton(assets, assets.img_btnOk,
				0.5f*(assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH), assets.V_GAMEHEIGHT - 300 - 3.0f*assets.BTN_OK_HEIGHT,
				assets.BTN_OK_WIDTH, assets.BTN_OK_HEIGHT);
		btnOk.setOnlyAnimateAlpha(true);
		
		 df = new DecimalFormat();
	        // Groups digits in threes, so 12000 becomes 12,000, using the default locale's
	        // separator.
	        df.applyPattern("#,###,###");

	}
	
	/**
	 * Fade in animation for the whole level up dialog
	 */
	public void setAnimation_fadeIn() {
		this.alpha2 = 0;
		// 0.6 alpha at 1.2 per second takes 0.5 seconds, while the texts and button fade in over
		// 0.35 seconds.
		this.deltaAlpha2 = 1.2f;
		this.alphaAdded2 = 0;
		this.alphaToAdd2 = 0.6f;
		this.alphaToGetTo2 = 0.6f;
		
		txtLevelUp.setDuration(0.35f);
		txtLevelUp2.setDuration(0.35f);
		// Worked out again here so the reward matches the level when the dialog opens; level 12
		// shows "You got 12,000$". This replaces the text set in the constructor.
		moneyToGet = assets.getPlayerLevel() * 1000;
		  String moneyText = df.format(moneyToGet);
		txtLevelUp2.setText("You got " + moneyText + "$");
		
		txtLevelUp.setAnimating_fadeIn();
		txtLevelUp2.setAnimating_fadeIn();
		btnOk.setAnimating_fadeIn(0.35f, 0);
		
		this.isAnimating = true;
	}
	
	public void setAnimation_fadeOut() {
		this.alpha2 = 0.6f;
		this.deltaAlpha2 = -1.2f;
		this.alphaAdded2 = 0;
		this.alphaToAdd2 = 0.6f;
		this.alphaToGetTo2 = 0.0f;
		
		txtLevelUp.setDuration(0.5f);
		txtLevelUp2.setDuration(0.5f);
		txtLevelUp.setAnimating_fadeOut();
		txtLevelUp2.setAnimating_fadeOut();
		btnOk.setAnimating_fadeOut(0.5f, 0);
		
		this.isAnimating = true;
	}
	
	public void onTouchDown(float fingerX, float fingerY) {
		if (btnOk.onTouch(fingerX, fingerY)) {
			btnOk.setPressed(true);
		}
	}
	
	/**
	 * The exit flag is set only if the finger goes down and comes up inside the button. The press
	 * is cleared either way.
	 */
	public void onTouchUp(float fingerX, float fingerY) {
		if (btnOk.isPressed()) {
			if (btnOk.onTouch(fingerX, fingerY)) {
				shouldExitDialog = true;
			}
			btnOk.setPressed(false);
		}
	}
	
	public void update(float delta) {
		if (isAnimating) {
			alpha2 += deltaAlpha2 * delta;
			alphaAdded2 += Math.abs(deltaAlpha2 * delta);
			if (alphaAdded2 >= alphaToAdd2) {
				alpha2 = alphaToGetTo2;
				isAnimating = false;
			}
		}
		txtLevelUp.update(delta);
		txtLevelUp2.update(delta);
		btnOk.update(delta);
	}
	
	public void draw(SpriteBatch batch) {
		// Only the alpha channel changes, and it is set back to 1 so the children and later
		// drawing are not faded.
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
		batch.draw(assets.img_Black, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
		txtLevelUp.draw(batch);
		txtLevelUp2.draw(batch);
		btnOk.draw(batch);
	}
	
	public boolean shouldExitDialog() {
		return this.shouldExitDialog;
	}
	
	public void setShouldExitDialog(boolean bool) {
		this.shouldExitDialog = bool;
	}
	
	public int getMoneyToGet() {
		return this.moneyToGet;
	}

}
