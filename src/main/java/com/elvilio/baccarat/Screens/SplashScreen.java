/*
 * Handles the title screen: a title image and three fade-in buttons (play, tutorial, settings). A
 * press marks a button, and a release on that same button raises one of three flags. The owning
 * screen polls these flags through the should* getters and must reset them with the matching
 * setters, because nothing here clears them. update advances the button fade animations and draw
 * renders them over the title.
 */
package com.elvilio.baccarat.Screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.Helper.CustomAssetManager;
import com.elvilio.baccarat.UI.FadeInButton;
import com.elvilio.baccarat.UI.SimpleImage;

public class SplashScreen {

	private CustomAssetManager assets;

	private SimpleImage imgTitle;

	private FadeInButton btnSettings, btnTutorial, btnPlay;

	private boolean shouldShowTutorial, shouldShowSettings;
	private boolean shouldStartGame;

	public SplashScreen(CustomAssetManager g_assets) {
		assets = g_assets;

		imgTitle = new SimpleImage(g_assets.img_splashTitle, (assets.V_GAMEWIDTH - assets.SPLASH_TITLE_WIDTH) * 0.5f, (assets.V_GAMEHEIGHT * 0.5f) - (assets.SPLASH_TITLE_HEIGHT * 0.05f), assets.SPLASH_TITLE_WIDTH,
				assets.SPLASH_TITLE_HEIGHT);

		// Play is centred under the title, 1.6 button-heights below its bottom edge.
		btnPlay = new FadeInButton(assets, assets.img_btnPlay, (assets.V_GAMEWIDTH - assets.BTN_PLAY_WIDTH) * 0.5f, imgTitle.getY() - (assets.BTN_PLAY_HEIGHT * 1.6f), assets.BTN_PLAY_WIDTH, assets.BTN_PLAY_HEIGHT);

		// Inset from the left edge by 20% of its own width; settings is mirrored at W - 1.2w,
		// leaving the same 0.2w gap on the right.
		btnTutorial = new FadeInButton(assets, assets.img_btnTutorial, assets.BTN_TUTORIAL_WIDTH * 0.2f, btnPlay.getY() - (assets.BTN_TUTORIAL_HEIGHT * 2.2f), assets.BTN_TUTORIAL_WIDTH, assets.BTN_TUTORIAL_HEIGHT);

		btnSettings = new FadeInButton(assets, assets.img_btnSettings, assets.V_GAMEWIDTH - assets.BTN_SETTINGS_WIDTH * 1.2f, btnPlay.getY() - (assets.BTN_SETTINGS_HEIGHT * 2.2f), assets.BTN_SETTINGS_WIDTH,
				assets.BTN_SETTINGS_HEIGHT);

		btnPlay.setAnimating_fadeIn(0, 0);
		btnTutorial.setAnimating_fadeIn(0, 0);
		btnSettings.setAnimating_fadeIn(0, 0);

		shouldStartGame = false;

	}

	public void onTouchDown(float x, float y) {
		if (btnPlay.onTouch(x, y)) {
			btnPlay.setPressed(true);

		}
		if (btnTutorial.onTouch(x, y)) {
			btnTutorial.setPressed(true);
		}
		if (btnSettings.onTouch(x, y)) {
			btnSettings.setPressed(true);
		}
	}

	/**
	 * A release outside the pressed button only clears its pressed mark, which acts as a cancel.
	 */
	public void onTouchUp(float x, float y) {
		if (btnPlay.isPressed()) {
			if (btnPlay.onTouch(x, y)) {
				shouldStartGame = true;
			}
			btnPlay.setPressed(false);
		}
		if (btnTutorial.isPressed()) {
			if (btnTutorial.onTouch(x, y)) {
				shouldShowTutorial = true;
			}
			btnTutorial.setPressed(false);
		}
		if (btnSettings.isPressed()) {
			if (btnSettings.onTouch(x, y)) {
				shouldShowSettings = true;
			}
			btnSettings.setPressed(false);
		}
	}

	public void update(float deltaTime) {
		btnPlay.update(deltaTime);
		btnTutorial.update(deltaTime);
		btnSettings.update(deltaTime);
	}

	public void draw(SpriteBatch batch) {
		imgTitle.draw(batch);

		btnPlay.draw(batch);
		btnTutorial.draw(batch);
		btnSettings.draw(batch);
	}

	public void setShouldStartGame(boolean value) {
		shouldStartGame = value;
	}

	public boolean shouldStartGame() {
		return shouldStartGame;
	}

	public void setShouldShowTutorial(boolean value) {
		shouldShowTutorial = value;
	}

	public boolean shouldShowTutorial() {
		return shouldShowTutorial;
	}

	public void setShouldShowSettings(boolean value) {
		shouldShowSettings = value;
	}

	public boolean shouldShowSettings() {
		return shouldShowSettings;
	}

}
