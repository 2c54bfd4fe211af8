/*
 * Draws a volume bar of up to ten segments, with minus and plus buttons on either side. The
 * segment count is kept in assets.NUM_SOUND_BARS, which other code shares. increaseBars and
 * decreaseBars keep it between 0 and 10 and pass the new count to assets.setNumSoundBars. set
 * starts the buttons' fade in, and update and draw must be called each frame to move and paint
 * them.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class SoundPanel {
	
	private CustomAssetManager assets;
	
	private Vector2 position;
	private float width, height;
	
	private float soundBarElementWidth, soundBarElementHeight;

	public FadeInButton btnSoundMinus;
	public FadeInButton btnSoundPlus;
	
	public SoundPanel(CustomAssetManager assets, float x, float y, float width, float height) {
		this.assets = assets;
		
		position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		
		// Each segment is a tenth of the panel width, so ten segments fill it exactly.
		soundBarElementWidth = getWidth() / 10;
		soundBarElementHeight = getHeight();
		
		// Both buttons are centered vertically using the minus button's size. They sit 5 units
		// outside the panel's left and right edges.
		float buttonY = this.getY() + this.getHeight()*0.5f - assets.BTN_SOUND_MINUS_SIZE*0.5f;
		btnSoundMinus = new FadeInButton(assets, assets.img_btnMinus,
				getX() - assets.BTN_SOUND_MINUS_SIZE - 5, buttonY, assets.BTN_SOUND_MINUS_SIZE, assets.BTN_SOUND_MINUS_SIZE);
		btnSoundPlus = new FadeInButton(assets, assets.img_btnPlus,
				getX() + getWidth() + 5, buttonY, assets.BTN_SOUND_PLUS_SIZE, assets.BTN_SOUND_PLUS_SIZE);
	}
	
	public void set() {
		btnSoundPlus.setAnimating_fadeIn(0, 0);
		btnSoundMinus.setAnimating_fadeIn(0, 0);
	}
	
	public void update(float delta) {
		btnSoundPlus.update(delta);
		btnSoundMinus.update(delta);
	}
	
	public void draw(SpriteBatch batch) {
		batch.draw(assets.img_panelSound, getX(), getY(), getWidth(), getHeight());
		
		// draw sound bar elements
		for (int i = 0; i < assets.NUM_SOUND_BARS; i++) {
			TextureRegion soundBar = assets.img_settingsSoundBar;
			batch.draw(soundBar, getX() + i * soundBarElementWidth, getY(), soundBarElementWidth, soundBarElementHeight);
		}
		
		btnSoundPlus.draw(batch);
		btnSoundMinus.draw(batch);
	}
	
	public void increaseBars() {
		// At 10 nothing changes, so further taps are ignored.
		if ( (assets.NUM_SOUND_BARS + 1) <= 10) {
			assets.NUM_SOUND_BARS++;
			assets.setNumSoundBars(assets.NUM_SOUND_BARS);
		}
	}
	
	public void decreaseBars() {
		// At 0 nothing changes, so the count never goes negative.
		if ( (assets.NUM_SOUND_BARS - 1) >= 0 ) {
			assets.NUM_SOUND_BARS--;
			assets.setNumSoundBars(assets.NUM_SOUND_BARS);
		}
	}
	
	public void setX(float val) {
		this.position.x = val;
	}
	
	public void setY(float val) {
		this.position.y = val;
	}
	
	public void setWidth(float val) {
		this.width = val;
	}
	
	public void setHeight(float val) {
		this.height = val;
	}
	
	public float getX() {
		return this.position.x;
	}
	
	public float getY() {
		return this.position.y;
	}
	
	public float getWidth() {
		return this.width;
	}
	
	public float getHeight() {
		return this.height;
	}

}
