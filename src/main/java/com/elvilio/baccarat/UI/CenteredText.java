package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.Helper.CustomAssetManager;

/**
 * One line of text centred in a box. The layout is measured at draw time, because the shared
 * fonts change their scale; the alpha is applied to the font only while this text is drawn.
 */
public class CenteredText {
	private BitmapFont fnt;
	private Vector2 position;
	private float width;
	private float height;
	private float offsetY;
	private GlyphLayout layoutText;
	private String strText;
	private float alpha;

	public CenteredText(float x, float y, float width, float height, BitmapFont fnt, CustomAssetManager assets){
		this.fnt = fnt;
		position = new Vector2(x, y);
		this.width = width;
		this.height = height;
		layoutText = new GlyphLayout();
		strText = "";
		alpha = 1;
	}

	public void draw(SpriteBatch batch){
		// Measured on every draw. For example, a 100-wide box holding 40-wide text starts the text
		// 30 units in from the left.
		layoutText.setText(fnt, strText);
		Color color = fnt.getColor();
		float oldAlpha = color.a;
		// The font is shared, so the old alpha is put back after drawing and other texts keep
		// their own.
		fnt.setColor(color.r, color.g, color.b, alpha);
		// The top of the text sits half the free height below the top of the box.
		fnt.draw(batch, strText, position.x + (width - layoutText.width) * 0.5f,
				position.y + (height + layoutText.height) * 0.5f + offsetY);
		fnt.setColor(color.r, color.g, color.b, oldAlpha);
	}

	public void setText(String strText){
		this.strText = strText;
	}

	public String getText(){
		return strText;
	}

	public void setFont(BitmapFont fnt){
		this.fnt = fnt;
	}

	public void setAlpha(float alpha){
		this.alpha = alpha;
	}

	public float getAlpha(){
		return alpha;
	}

	/**
	 * Added after centring, so it shifts the text up or down without moving the box.
	 */
	public void setOffsetY(float val){
		offsetY = val;
	}

	public void setX(float val){
		position.x = val;
	}

	public void setY(float val){
		position.y = val;
	}

	public float getOrigX(){
		return position.x;
	}

	public float getOrigY(){
		return position.y;
	}

	public float getWidth(){
		return width;
	}
}
