/*
 * Shows a number or short text centered in a box, with an optional background image. It stays
 * hidden until setIsShowing(true). The second constructor only adds a choice of font. The color
 * setters switch the text between the sum fonts held by assets.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class SumPlace {
	
	private CustomAssetManager assets;
	private TextureRegion tex;
	
	private Vector2 position;
	private float width, height;
	
	private CenteredText txtSum;
	
	private boolean shouldShowBackground;
	
	private boolean isShowing;
	
	public SumPlace(CustomAssetManager assets, TextureRegion tex, float x, float y, float width, float height) {
		this.assets = assets;
		this.tex = tex;
		
		this.position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		
		// The text box matches the panel box, so the text is centered over the background.
		txtSum = new CenteredText(x, y, width, height, assets.fntCardSum, assets);
		txtSum.setOffsetY(1.0f);
		
		// New instances draw the background when shown but start hidden.
		shouldShowBackground = true;
		isShowing = false;
	}
	
	public SumPlace(CustomAssetManager assets, BitmapFont font, TextureRegion tex, float x, float y, float width, float height) {
		this.assets = assets;
		this.tex = tex;
		
		this.position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		
		txtSum = new CenteredText(x, y, width, height, font, assets);
		txtSum.setOffsetY(1.0f);
		
		shouldShowBackground = true;
		isShowing = false;
	}
	
	public void draw(SpriteBatch batch) {
		if (isShowing) {
			// The background can be turned off while the text still draws.
			if (shouldShowBackground)
				batch.draw(tex, this.getX(), this.getY(), this.getWidth(), this.getHeight());
			txtSum.draw(batch);
		}
	}
	
	/**
	 * Sets whether the background image is drawn behind the text
	 * @param bool
	 */
	public void setShowBackground(boolean bool) {
		this.shouldShowBackground = bool;
	}
	
	public void setText(String text) {
		this.txtSum.setText(text);
	}
	
	public String getText() {
		return this.txtSum.getText();
	}
	
	/**
	 * Sets fntCardSum again, not a font passed to the second constructor.
	 */
	public void resetTextColor() {
		this.txtSum.setFont(assets.fntCardSum);
	}
	
	public void setTextColorRed() {
		this.txtSum.setFont(assets.fntCardSumRed);
	}
	
	public void setTextColorGreen() {
		this.txtSum.setFont(assets.fntCardSumGreen);
	}
	
	public void setTextColorBlue() {
		this.txtSum.setFont(assets.fntCardSumBlue);
	}
	
	/**
	 * Moves the text along with the box. setWidth and setHeight change only the background size,
	 * not the text box.
	 */
	public void setX(float val) {
		this.position.x = val;
		this.txtSum.setX(this.position.x);
	}
	
	public void setY(float val) {
		this.position.y = val;
		this.txtSum.setY(this.position.y);
	}
	
	public void setWidth(float val) {
		this.width = val;
	}
	
	public void setHeight(float val) {
		this.height = val;
	}
	
	public void setIsShowing(boolean bool) {
		this.isShowing = bool;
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
