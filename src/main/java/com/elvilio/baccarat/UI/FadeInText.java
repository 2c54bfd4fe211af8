/*
 * Draws a string in a fixed-width box with one BitmapFont and fades it by writing an alpha into
 * that font's color. setText measures the string into a GlyphLayout for the size getters and for
 * optional vertical centering, while draw renders the stored string directly with the current
 * width, alignment and wrap. setAnimating_fadeIn or setAnimating_fadeOut arms a fade that update
 * advances each frame; because the alpha lives in the font, every other user of that font sees it
 * too.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class FadeInText {
	private CustomAssetManager assets;
	private BitmapFont fnt;
	private Vector2 positionText;
	private float widthText;
	private GlyphLayout layoutText;
	private boolean wrap;
	private int alignment;
	private String strText;
	
	private boolean isAnimating;
	private float alpha;
	private float deltaAlpha;
	private float duration;
	private float alphaAdded;
	private float alphaToAdd;
	private float alphaToGetTo;
	
	public FadeInText(CustomAssetManager assets, BitmapFont fnt, float startY){
		this.assets = assets;
		this.fnt = fnt;
		positionText = new Vector2(10, startY);
		widthText = assets.V_GAMEWIDTH - 20;
		layoutText = new GlyphLayout();
		wrap = true;
		alignment = Align.center;
		strText = "";
		
		alpha = 0;
		deltaAlpha = 4;
		// Seconds a full fade takes; setDuration only affects fades armed after it, since the rate
		// is derived when a fade starts.
		duration = 1f/4f;
		
		isAnimating = false;
	}
	
	public FadeInText(CustomAssetManager assets, BitmapFont fnt, float x, float y, float width){
		this.assets = assets;
		this.fnt = fnt;
		positionText = new Vector2(x, y);
		widthText = width;
		layoutText = new GlyphLayout();
		wrap = true;
		alignment = Align.center;
		strText = "";
		
		alpha = 0;
		deltaAlpha = 4;
		duration = 1f/4f;
		
		isAnimating = false;
	}
	
	public void update(float delta){
		if(isAnimating){
			alpha += deltaAlpha * delta;
			// Progress is counted as an absolute amount so fade-in and fade-out end by the same
			// test: with duration 0.25 the rate is 4 per second, and once the deltas sum to 1
			// alpha snaps to the exact target, dropping any overshoot.
			alphaAdded += Math.abs(deltaAlpha * delta);
			
			if(alphaAdded >= alphaToAdd){
				alpha = alphaToGetTo;
				isAnimating = false;
			}

			fnt.setColor(fnt.getColor().r, fnt.getColor().g, fnt.getColor().b, alpha);
		}
	}
	
	public void draw(SpriteBatch batch){
		fnt.draw(batch, strText, positionText.x, positionText.y, widthText, alignment, wrap);
	}
	
	public void reset(){
		alpha = 0;
		// Forces the font to white with zero alpha, discarding any tint, so the text stays
		// invisible until a fade-in runs.
		fnt.setColor(1, 1, 1, alpha);
	}
	
	public void setText(String strText){
		this.strText = strText;
		layoutText.setText(fnt, strText, fnt.getColor(), widthText, alignment, wrap);
	}
	
	public void setText(String strText, float y, float height){
		this.strText = strText;
		layoutText.setText(fnt, strText, fnt.getColor(), widthText, alignment, wrap);
		// Centers the measured text in a band of the given height below y: y 500, height 100 and a
		// 40-high layout give 500 - 30 = 470.
		positionText.y = (y - ((height - layoutText.height) * 0.5f));
	}
	
	public void setAnimating_fadeIn(){
		alpha = 0;
		deltaAlpha = 1f / duration;
		alphaAdded = 0;
		alphaToAdd = 1;
		alphaToGetTo = 1;
		isAnimating = true;
	}
	
	public void setAnimating_fadeOut(){
		alpha = 1;
		deltaAlpha = (1f / duration) * -1;
		alphaAdded = 0;
		alphaToAdd = 1;
		alphaToGetTo = 0;
		isAnimating = true;
	}
	
	public void setDuration(float val){
		duration = val;
	}
	
	public void setWrap(boolean bool){
		wrap = bool;
	}
	
	public void setAlignment(int align){
		alignment = align;
	}
	
	public void setY(float val){
		positionText.y = val;
	}
	
	public float getPositionX(){
		return positionText.x;
	}
	
	public float getPositionY(){
		return positionText.y;
	}
	
	public float getWidthText(){
		return widthText;
	}
	
	public float getLayoutHeight(){
		return layoutText.height;
	}
	
	public float getLayoutWidth(){
		return layoutText.width;
	}
	
	public BitmapFont getFont(){
		return fnt;
	}
}
