/*
 * Shows a tutorial text in a box near the top of the screen, drawn only while assets.TUTORIAL_MODE
 * is set. fadeIn, fadeOut and update run the text's fade.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elvilio.baccarat.Helper.CustomAssetManager;

public class TutorialPlace {
	
	private CustomAssetManager assets;

	private float x, y, width;
	
	private FadeInText txtTutorial;

	private float height;
	private boolean isShowing;
	
	public TutorialPlace(CustomAssetManager assets) {
		this.assets = assets;
		
		// Centers a box 70 percent of the screen wide.
		this.x = (assets.V_GAMEWIDTH - assets.V_GAMEWIDTH*0.7f)*0.5f;
		this.y = assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT*1.25f;
		this.width = assets.V_GAMEWIDTH*0.7f;
		
		this.txtTutorial = new FadeInText(assets, assets.fntTutorial, x, y, width);
		this.txtTutorial.setText("Das hier ist ein Text. Der Text ist wunderbar, denn er zeigt, ob die Implementation wie gew\u00fcnscht funktioniert oder nicht."
				+ " Ich frage mich auch, wie Sonderzeichen aussehen...");
		// Box height is the measured layout height of the text set just above. setText passes this
		// fixed height on.
		this.height = txtTutorial.getLayoutHeight();
		this.txtTutorial.reset();
		
		this.isShowing = false;
	}
	
	public void update(float delta) {
		txtTutorial.update(delta);
	}
	
	public void draw(SpriteBatch batch) {
		if (assets.TUTORIAL_MODE) {
			TextureRegion tutorialBox = assets.img_tutorialBox;
			// y is the top edge, so the box extends downward by height. It is also widened by 5
			// percent of the width on each side.
			batch.draw(tutorialBox, x - width*0.05f, y - height, width + width*0.1f, height);
			txtTutorial.draw(batch);
		}
	}
	
	public void fadeIn() {
		this.txtTutorial.setAnimating_fadeIn();
	}
	
	public void fadeOut() {
		this.txtTutorial.setAnimating_fadeOut();
	}
	
	public void setText(String text) {
		this.txtTutorial.setText(text, this.y, this.height);
	}
	
	public float getY() {
		return this.y;
	}
	
	public float getHeight() {
		return this.height;
	}
	

}
