/*
 * Owns one game world, its renderer and an input handler that uses the renderer's camera. Each
 * frame it updates the world, draws it, then polls static flags in Variables and flags on the
 * world, forwards each request to the Baccarat game object and clears the flag so it is served
 * once. Ads are cached on two frame-time timers.
 */
package com.elvilio.baccarat.Screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.elvilio.baccarat.Baccarat;
import com.elvilio.baccarat.GameWorld_And_Renderer.GameRenderer;
import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld;
import com.elvilio.baccarat.Helper.Inputhandler;
import com.elvilio.baccarat.Helper.Variables;

public class Gamescreen implements Screen 
{
	/**
	 * Starts at the threshold, so the first frame caches a video ad at once.
	 */
	private float adTimer_Video = 30;
	/**
	 * Starts at 15 against a threshold of 20, so the first interstitial is cached after about 5
	 * seconds, then about every 20.
	 */
	private float adTimer_Interstitial = 15;
	
	private Baccarat gameReference;
	private Gameworld gameworld;
	private GameRenderer gameRenderer;
	private Inputhandler inputhandler;
	
	public Gamescreen(Baccarat gameReference)
	{
		this.gameReference = gameReference;
		gameworld = new Gameworld(gameReference.assets);
		gameRenderer = new GameRenderer(gameworld);
		inputhandler = new Inputhandler(gameworld, gameRenderer.getCamera());
	}

	@Override
	public void show()
	{
		Gdx.input.setInputProcessor(inputhandler);
		// Lets the back key reach Inputhandler.keyDown instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void render(float delta)
	{
		// The world is updated before drawing so each frame shows the latest state.
		gameworld.update(delta);
		gameRenderer.render(delta);
		// in app purchase dialog requested
		if (Variables.SHOW_PURCHASE_DIALOG_UNLOCK_ALL_ASSETS)
		{
			gameReference.showPurchaseDialog();
			// Cleared after the call so one request opens one dialog.
			Variables.SHOW_PURCHASE_DIALOG_UNLOCK_ALL_ASSETS = false;
		}
		// all assets unlocked flag
		if (Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS)
		{
			gameworld.unlockAllAssets();
			Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS = false;
		}
		// cache video ad
		adTimer_Video += delta;
		if (adTimer_Video >= 30)
		{
			gameReference.cacheVideoAd();
			// Reset to zero rather than subtracting 30, so each interval runs slightly over 30
			// seconds.
			adTimer_Video = 0;
		}
		// cache interstitial ad
		adTimer_Interstitial += delta;
		if (adTimer_Interstitial >= 20)
		{
			gameReference.cacheInterstitialAd();
			adTimer_Interstitial = 0;
		}
		// show interstitial ad flag set from gameworld
		if (gameworld.showInterstitialAd)
		{
			gameReference.showInterstitialAd();
			// The world sets this flag; clearing it here shows one ad per request.
			gameworld.showInterstitialAd = false;
		}
		// show video ad flag set from gameworld
		if (gameworld.showVideoAd)
		{
			gameReference.showVideoAd();
			gameworld.showVideoAd = false;
		}
	}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void hide() {} 

	@Override
	public void dispose() {
		// Only the renderer is disposed here.
		gameRenderer.dispose();
	}

}
