/*
 * Draws an experience bar with a level badge and animates the filled part toward a new fraction of
 * the panel width. setBarWidth sets the fill and the badge number at once, with no animation. set
 * starts one fill animation lasting about 1.5 seconds. set2 plays two half-length phases: it fills
 * to a first target, drops to zero, then fills to a second target, as when the player passes a
 * level. update must run each frame to move the fill, and draw paints the empty panel, then the
 * fill at barWidth, then the badge and its number.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class LevelPanel {
	
	private CustomAssetManager assets;
	
	private Vector2 position;
	private float width, height;

	private SimpleImage imgLevelSymbol;
	private CenteredText txtLevel;
	
	/**
	 * Current drawn width of the fill, from 0 up to the panel width.
	 */
	private float barWidth;
	private float barWidthToGetTo, barWidthToGetTo2;
	private float deltaBarWidth, deltaBarWidth2;

	private boolean isOverCap, isOverCapAnimDone1;
	private boolean isAnimating;
	
	public LevelPanel(CustomAssetManager assets, float x, float y, float width, float height) {
		this.assets = assets;
		
		position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		
		// The badge is centered horizontally on the panel's left edge, so half of it hangs out to
		// the left, and it is centered vertically on the panel. The level text uses the same box
		// as the badge.
		imgLevelSymbol = new SimpleImage(assets.img_symbolLevel, x - assets.SYMBOL_LEVEL_WIDTH * 0.5f,
				y + (height - assets.SYMBOL_LEVEL_HEIGHT) * 0.5f, assets.SYMBOL_LEVEL_WIDTH, assets.SYMBOL_LEVEL_HEIGHT);
		txtLevel = new CenteredText(imgLevelSymbol.getX(), imgLevelSymbol.getY(), assets.SYMBOL_LEVEL_WIDTH, assets.SYMBOL_LEVEL_HEIGHT,
				assets.fntLevel, assets);
		txtLevel.setOffsetY(1.5f);
		txtLevel.setText("1");
	}
	
	public void update(float delta) {
		if (isAnimating) {
			
			if (isOverCap) {
				// First over-cap phase: grow toward barWidthToGetTo, then restart from zero for
				// the second phase.
				if (isOverCapAnimDone1 != true) {
					barWidth += deltaBarWidth * delta;
					if (barWidth >= barWidthToGetTo) {
						barWidth = 0;
						isOverCapAnimDone1 = true;
					}
				} else {
					barWidth += deltaBarWidth2* delta;
					if (barWidth >= barWidthToGetTo2) {
						// target reached, stop animating
						barWidth = barWidthToGetTo2;
						isAnimating = false;
					}
				}
			} else {
				barWidth += deltaBarWidth * delta;
				if (barWidth >= barWidthToGetTo) {
					// target reached, stop animating
					barWidth = barWidthToGetTo;
					isAnimating = false;
				}
			}
			
		}
	}
	
	/**
	 * Sets the level panel with the current exp and how much is required to level up
	 * @param level
	 * @param curExp
	 * @param maxExp
	 */
	public void setBarWidth(int level, float curExp, float maxExp) {
		this.barWidth = (curExp/maxExp)*this.getWidth();
		this.txtLevel.setText("" + level);
	}
	
	public void set(float curExp, float maxExp) {
		this.barWidthToGetTo = (curExp/maxExp)*this.getWidth();
		// Speed is the distance divided by 1.5 seconds. For example, with width 200 and a fill of
		// 50, set(60, 100) gives a target of 120 and a speed of 70/1.5, about 46.7 per second. The
		// speed is an absolute value, so the bar only grows: a target below the current fill is
		// passed on the first update and snapped to. maxExp must be nonzero.
		this.deltaBarWidth = Math.abs(this.barWidthToGetTo - this.barWidth) / (1.5f);
		this.isAnimating = true;
		this.isOverCap = false;
	}
	
	public void set2(float curExp, float maxExp, float curExp2, float maxExp2) {
		this.barWidthToGetTo = (curExp/maxExp)*this.getWidth();
		// Each phase gets 0.75 seconds. The second phase starts from zero, so its distance is its
		// own target.
		this.deltaBarWidth = Math.abs(this.barWidthToGetTo - this.barWidth) / (1.5f/2f);
		
		this.barWidthToGetTo2 = (curExp2/maxExp2)*this.getWidth();
		this.deltaBarWidth2 = Math.abs(this.barWidthToGetTo2 - 0) / (1.5f/2f);
		// Flags
		this.isOverCap = true;
		this.isOverCapAnimDone1 = false;
		this.isAnimating = true;
	}
	
	/**
	 * Sets the text for the LevelPanel
	 * @param newLevel
	 */
	public void setLevelText(int newLevel) {
		// Changes the scale on the font object held by assets, so it applies to everything drawn
		// with fntLevel. Two-digit levels get a narrower scale so the number fits the badge.
		if (newLevel < 10) {
			assets.fntLevel.getData().setScale(0.28f, 0.28f);
		} else if (newLevel >= 10) {
			assets.fntLevel.getData().setScale(0.22f, 0.26f);
		}
		txtLevel.setText("" + newLevel);
	}
	
	public void draw(SpriteBatch batch) {
		batch.draw(assets.img_panelLevel, this.getX(), this.getY(), this.getWidth(), this.getHeight());
		batch.draw(assets.img_panelLevelFilled, this.getX(), this.getY(), this.barWidth , this.getHeight());
		imgLevelSymbol.draw(batch);
		txtLevel.draw(batch);	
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
