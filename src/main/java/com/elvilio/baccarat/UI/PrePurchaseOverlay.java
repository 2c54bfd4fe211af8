/*
 * Shows an information dialog listing what a purchase unlocks, over a see-through black backdrop,
 * with OK and Cancel buttons. The fade methods set up a backdrop alpha animation and start
 * matching fades on both texts and both buttons. update moves these forward each frame, and draw
 * paints the backdrop first and the children after. OK raises shouldShowPurchaseDialog and Cancel
 * raises shouldExitDialog. Both flags stay set until the caller clears them with their setters, so
 * the caller checks them after touch input.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.Helper.CustomAssetManager;

import java.text.DecimalFormat;

public class PrePurchaseOverlay  {
	
	private CustomAssetManager assets;

	public FadeInText txtTitle, txtDescription;
	public FadeInButton btnOk, btnCancel;
	
	private float alpha2;
	private float deltaAlpha2;
	private float alphaAdded2, alphaToAdd2, alphaToGetTo2;
	private boolean isAnimating;
	/**
	 * Results of button taps that stay set; the caller reads them and clears them.
	 */
	private boolean shouldExitDialog, shouldShowPurchaseDialog;
	
	   DecimalFormat df;
	
	public PrePurchaseOverlay(CustomAssetManager assets) {
		this.assets = assets;

		txtTitle = new FadeInText(assets, assets.fntLevelUp, assets.V_GAMEHEIGHT - 150);
		txtTitle.setText("Information");
		txtTitle.reset();
		
		txtDescription = new FadeInText(assets, assets.fntLevelUp2, assets.V_GAMEHEIGHT - 275);
		txtDescription.setText("- Unlock all Cardsets\n- Unlock all Backgrounds\n- Video Multiplier x 3");
		txtDescription.reset();
		
		btnOk = new FadeInButton(assets, assets.img_btnOk,
				(assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH)*0.5f, assets.V_GAMEHEIGHT - 300 - 3.0f*assets.BTN_OK_HEIGHT,
				assets.BTN_OK_WIDTH, assets.BTN_OK_HEIGHT);
		btnOk.setOnlyAnimateAlpha(true);
		
		// Cancel sits 1.1 button heights below OK, so the two buttons never overlap and one touch
		// presses at most one of them.
		btnCancel = new FadeInButton(assets, assets.img_btnCancel,
				(assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH)*0.5f, assets.V_GAMEHEIGHT - 300.0f - 4.1f*assets.BTN_OK_HEIGHT,
				assets.BTN_OK_WIDTH, assets.BTN_OK_HEIGHT);
		btnCancel.setOnlyAnimateAlpha(true);
		
		 df = new DecimalFormat();
	        df.applyPattern("#,###,###");

	}
	
	/**
	 * Fade in animation for the whole dialog
	 */
	public void setAnimation_fadeIn() {
		this.alpha2 = 0;
		// This rate reaches 0.9 alpha in 0.35 seconds, about 2.57 per second, the same length as
		// the text and button fades.
		this.deltaAlpha2 = 0.9f / 0.35f;
		this.alphaAdded2 = 0;
		this.alphaToAdd2 = 0.9f;
		this.alphaToGetTo2 = 0.9f;
		
		txtTitle.setDuration(0.35f);
		txtDescription.setDuration(0.35f);
		
		txtTitle.setAnimating_fadeIn();
		txtDescription.setAnimating_fadeIn();
		btnOk.setAnimating_fadeIn(0.35f, 0);
		btnCancel.setAnimating_fadeIn(0.35f, 0);
		
		this.isAnimating = true;
	}
	
	public void setAnimation_fadeOut() {
		this.alpha2 = 0.9f;
		// Fade out runs the other way from fade in: from 0.9 down to 0 at the same rate.
		this.deltaAlpha2 = -0.9f / 0.35f;
		this.alphaAdded2 = 0;
		this.alphaToAdd2 = 0.9f;
		this.alphaToGetTo2 = 0.0f;
		
		txtTitle.setDuration(0.35f);
		txtDescription.setDuration(0.35f);
		txtTitle.setAnimating_fadeOut();
		txtDescription.setAnimating_fadeOut();
		btnOk.setAnimating_fadeOut(0.35f, 0);
		btnCancel.setAnimating_fadeOut(0.35f, 0);
		
		this.isAnimating = true;
	}
	
	public void onTouchDown(float fingerX, float fingerY) {
		if (btnOk.onTouch(fingerX, fingerY)) {
			btnOk.setPressed(true);
		}
		if (btnCancel.onTouch(fingerX, fingerY)) {
			btnCancel.setPressed(true);
		}
	}
	
	/**
	 * Each button acts only when released inside itself after being pressed there. Its pressed
	 * state is cleared whether or not the release landed on it.
	 */
	public void onTouchUp(float fingerX, float fingerY) {
		if (btnOk.isPressed()) {
			if (btnOk.onTouch(fingerX, fingerY)) {
				shouldShowPurchaseDialog = true;
			}
			btnOk.setPressed(false);
		}
		
		if (btnCancel.isPressed()) {
			if (btnCancel.onTouch(fingerX, fingerY)) {
				shouldExitDialog = true;
			}
			btnCancel.setPressed(false);
		}
	}
	
	public void update(float delta) {
		if (isAnimating) {
			alpha2 += deltaAlpha2 * delta;
			// Counting the absolute distance lets one end test work for both directions. On
			// reaching 0.9 the alpha snaps to its target, which removes any overshoot from a long
			// frame.
			alphaAdded2 += Math.abs(deltaAlpha2 * delta);
			if (alphaAdded2 >= alphaToAdd2) {
				alpha2 = alphaToGetTo2;
				isAnimating = false;
			}
		}
		txtTitle.update(delta);
		txtDescription.update(delta);
		btnOk.update(delta);
		btnCancel.update(delta);
	}
	
	public void draw(SpriteBatch batch) {
		// Only alpha changes here, and it goes back to 1 afterwards so the texts and buttons draw
		// fully opaque.
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, alpha2);
		batch.draw(assets.img_Black, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1.0f);
		txtTitle.draw(batch);
		txtDescription.draw(batch);
		btnOk.draw(batch);
		btnCancel.draw(batch);
	}
	
	public boolean shouldExitDialog() {
		return this.shouldExitDialog;
	}
	
	public void setShouldExitDialog(boolean bool) {
		this.shouldExitDialog = bool;
	}
	
	public boolean shouldShowPurchaseDialog() {
		return this.shouldShowPurchaseDialog;
	}
	
	public void setShouldShowPurchaseDialog(boolean bool) {
		this.shouldShowPurchaseDialog = bool;
	}

}
