/*
 * Draws one frame of the baccarat game with a single SpriteBatch whose projection comes from an
 * orthographic camera sized to the virtual game resolution. It reads everything from the Gameworld
 * it is built with, sharing that world's card, animation-card and stack references rather than
 * owning them. render chooses a scene by game state, draws it back to front, then lays a
 * full-screen colour tween and the press-again-to-exit text on top. It also advances the fade of
 * that exit text and clears the back-button flag once the fade ends, so it changes shared state as
 * well as drawing.
 */
package com.elvilio.baccarat.GameWorld_And_Renderer;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.GameObjects.AnimationCard;
import com.elvilio.baccarat.GameObjects.Card;
import com.elvilio.baccarat.Helper.CustomAssetManager;

import java.util.ArrayList;

public class GameRenderer {
	
	private Gameworld gameworld;
	private CustomAssetManager assets;
	private OrthographicCamera camera;
	private boolean textPressAgainToExitHasShown;
	
	public Card[] cards = new Card[312];
	public AnimationCard[] animationCards = new AnimationCard[100];
	
	public ArrayList<Integer> StockStack = new ArrayList<Integer>();
	public ArrayList<Integer> PlayerStack = new ArrayList<Integer>();
	public ArrayList<Integer> DealerStack = new ArrayList<Integer>();

	
	private SpriteBatch batch;
	
	public GameRenderer(Gameworld gameworld){
		this.gameworld = gameworld;
		// These fields now point at the Gameworld's own arrays and lists, replacing the initial
		// allocations, so changes the world makes are seen here.
		cards = gameworld.cards;
		animationCards = gameworld.animationCards;
		StockStack = gameworld.StockStack;
		PlayerStack = gameworld.PlayerStack;
		DealerStack = gameworld.DealerStack;
		this.assets = gameworld.getAssets();
		camera = new OrthographicCamera();
		// Camera and projection are set once here; y points up (false), so the origin is the
		// bottom-left corner of the virtual screen.
		camera.setToOrtho(false, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);
	}

	/**
	 * Frees the SpriteBatch's native resources; render must not be called afterwards.
	 */
	public void dispose(){
		batch.dispose();
	}
	
	public void render(float delta){
		// Everything below is drawn between one begin and end pair, and later draws cover earlier
		// ones.
		batch.begin();

		// Every state other than splash, settings and tutorial draws the full table: background,
		// panels, bet areas, cards, chips, result overlays and buttons.
		if(gameworld.getGameState() != Gameworld.GameState.SPLASH &&
			gameworld.getGameState() != Gameworld.GameState.SETTINGS && 
			gameworld.getGameState() != Gameworld.GameState.TUTORIAL){
			batch.draw(assets.img_BackgroundGame, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			batch.draw(assets.img_PanelTop, 0, assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT,
					   assets.PANEL_TOP_WIDTH, assets.PANEL_TOP_HEIGHT);
			// The 330 by 110 info image is centred on the virtual screen.
			batch.draw(assets.img_BaccaratInfo, (assets.V_GAMEWIDTH - 330) * 0.5f, 0.5f*(assets.V_GAMEHEIGHT-110), 330, 110);
			gameworld.creditPanel.draw(batch);
			gameworld.levelPanel.draw(batch);
			gameworld.btnSettings.draw(batch);
			gameworld.btnBackToSplash.draw(batch);
			gameworld.sumPlacePlayer.draw(batch);
			gameworld.sumPlaceDealer.draw(batch);
			gameworld.betSumPlaceTie.draw(batch);
			gameworld.betSumPlacePlayer.draw(batch);
			gameworld.betSumPlaceDealer.draw(batch);
			gameworld.betPlacePlayer.draw(batch);
			gameworld.betPlacePush.draw(batch);
			gameworld.betPlaceDealer.draw(batch);
			gameworld.tutorialPlace.draw(batch);
			if(assets.SHOW_CARDS_INFO){
				gameworld.txtCardsInfo.draw(batch);
				gameworld.txtReshuffledCards.draw(batch);
				// The info image sits under the card-count text, starting two text lines below its
				// position and three lines tall.
				batch.draw(assets.img_cardAmountInfo, gameworld.txtCardsInfo.getPositionX(),
										    gameworld.txtCardsInfo.getPositionY() - (gameworld.txtCardsInfo.getLayoutHeight()*2),
										    gameworld.txtCardsInfo.getWidthText(), gameworld.txtCardsInfo.getLayoutHeight()*3);
			}
			
			// cards
			drawCards();
			
			drawAnimationCards();

			// Chips come after cards so they appear above them, and the overlays and buttons come
			// after both.
			drawChips();

			gameworld.gameOverlay_Loose.draw(batch);
			gameworld.gameOverlay_Win.draw(batch);
			gameworld.gameOverlay_Push.draw(batch);
			gameworld.btnDeal.draw(batch);
			gameworld.btnHit.draw(batch);
			gameworld.btnStand.draw(batch);

			gameworld.levelUpOverlay.draw(batch);
			gameworld.getMoneyOverlay.draw(batch);
			
		}
		else if(gameworld.getGameState() == Gameworld.GameState.SETTINGS){
			batch.draw(assets.img_BackgroundGame, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			batch.draw(assets.img_BackgroundSettingsOverlay, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			gameworld.settingsScreen.draw(batch);
		}
		else if(gameworld.getGameState() == Gameworld.GameState.SPLASH){
			batch.draw(assets.img_BackgroundGame, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			batch.draw(assets.img_BackgroundSplashOverlay, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			gameworld.splashScreen.draw(batch);
		}
		else if(gameworld.getGameState() == Gameworld.GameState.TUTORIAL){
			batch.draw(assets.img_BackgroundGame, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			batch.draw(assets.img_BackgroundSettingsOverlay, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			gameworld.tutorialScreen.draw(batch);
		}
		
		// A full-screen white or black image at tweenAlpha fades the whole frame; alpha is reset
		// to 1 afterwards so later draws, including the next frame's, aren't left translucent.
		if(gameworld.isCustomTweening){
			if(gameworld.tweenColor == assets.TWEEN_COLOR_WHITE){
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, gameworld.tweenAlpha);
				batch.draw(assets.img_White, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
			}
			else if(gameworld.tweenColor == assets.TWEEN_COLOR_BLACK){
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, gameworld.tweenAlpha);
				batch.draw(assets.img_Black, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
				batch.setColor(batch.getColor().r, batch.getColor().g, batch.getColor().b, 1);
			}
			
		}

		// Fades the exit hint in at 1.5 alpha per second (full after about 0.67 s), then straight
		// back out; when it reaches 0 the back-button flag and this renderer's shown flag are
		// cleared, ready for the next press.
		if(assets.IS_BACK_BUTTONPRESSED){
			gameworld.textPressAgainToExit.draw(batch);
			if(!textPressAgainToExitHasShown){
				if(gameworld.textPressAgainToExit.getAlpha() < 1){
					gameworld.textPressAgainToExit.setAlpha(gameworld.textPressAgainToExit.getAlpha()+1.5f*delta);
					if(gameworld.textPressAgainToExit.getAlpha() >= 1){
						textPressAgainToExitHasShown = true;
						gameworld.textPressAgainToExit.setAlpha(1);
					}
				}
			}
			else{
				if(gameworld.textPressAgainToExit.getAlpha() > 0){
					gameworld.textPressAgainToExit.setAlpha(gameworld.textPressAgainToExit.getAlpha()-1.5f*delta);
					if(gameworld.textPressAgainToExit.getAlpha() <= 0){
						assets.IS_BACK_BUTTONPRESSED = false;
						textPressAgainToExitHasShown = false;
						gameworld.textPressAgainToExit.setAlpha(0);
					}
				}
			}
		}

		batch.end();
	}

	private void drawCards() {

	}

	private void drawChips() {
		// Visits the first 100 chips; GameChip.draw itself skips free and hidden ones.
		for(int i = 0; i < 100; i++){
			gameworld.gameChips[i].draw(batch);
		}
	}

	private void drawAnimationCards() {

		// Only occupied slots that are set to animate movement are drawn; all others are skipped
		// entirely.
		for(int i = 0; i < 100; i++){
			if(!animationCards[i].isFree()){
				if(animationCards[i].shouldAnimateMove()){
					// Before any animation has started, the card is drawn rotated about its
					// centre, face or back depending on isRevealed.
					if(!animationCards[i].isMoveAnimationStarted() && !animationCards[i].isFlipAnimationStarted()){
						float x = animationCards[i].getX(),
								y = animationCards[i].getY();
						float orignX = animationCards[i].getWidth() * 0.5f,
								orignY = animationCards[i].getHeight() * 0.5f;
						float width = animationCards[i].getWidth(),
								height = animationCards[i].getHeight();
						float rotation = animationCards[i].getRotation();
						if(animationCards[i].isRevealed()){
							batch.draw(assets.img_Cards.get(animationCards[i].getID()), x, y, orignX, orignY, width, height, 1, 1, rotation);
						}
						else batch.draw(assets.img_BackCard, x, y, orignX, orignY, width, height, 1, 1, rotation);
					}
					else{
						if(animationCards[i].shouldAnimateFlip()){
							// Once the flip is done the face is drawn normally.
							if(animationCards[i].isFlipAnimationFinished()){
								batch.draw(assets.img_Cards.get(animationCards[i].getID()), animationCards[i].getX(),
									   	    							  						animationCards[i].getY(),
																			animationCards[i].getWidth()/2,
																			animationCards[i].getHeight()/2,
									   	    						    animationCards[i].getWidth(),
									   	    						    animationCards[i].getHeight(),
									   	    						    1, 1,
									   	    						    animationCards[i].getRotation());
							}
							else if(animationCards[i].isRevealed()){

								// Until the flip finishes, a negative width drawn from the right
								// edge mirrors the image horizontally, and the negative half-width
								// origin keeps rotation about the card's centre.
								batch.draw(assets.img_Cards.get(animationCards[i].getID()), animationCards[i].getX() + animationCards[i].getWidth(), animationCards[i].getY(),
																						  -(animationCards[i].getWidth()/2), animationCards[i].getHeight()/2,
																						  -(animationCards[i].getWidth()), animationCards[i].getHeight(),
																						  1, 1,
																						  animationCards[i].getRotation());
							}
							else{
								batch.draw(assets.img_BackCard, animationCards[i].getX() + animationCards[i].getWidth(), animationCards[i].getY(),
																-(animationCards[i].getWidth()/2), animationCards[i].getHeight()/2,
																-(animationCards[i].getWidth()), animationCards[i].getHeight(),
																1, 1,
																animationCards[i].getRotation());
							}
						}
						else{
							// Moving without a flip uses the same centred, rotated draw as the
							// unstarted case.
							float x = animationCards[i].getX(),
									y = animationCards[i].getY();
							float orignX = animationCards[i].getWidth() * 0.5f,
									orignY = animationCards[i].getHeight() * 0.5f;
							float width = animationCards[i].getWidth(),
									height = animationCards[i].getHeight();
							float rotation = animationCards[i].getRotation();
							if(animationCards[i].isRevealed()){
								batch.draw(assets.img_Cards.get(animationCards[i].getID()), x, y, orignX, orignY, width, height, 1, 1, rotation);
							}
							else batch.draw(assets.img_BackCard, x, y, orignX, orignY, width, height, 1, 1, rotation);
						}

					}
				}
			}
		}

	}

	public OrthographicCamera getCamera(){
		return camera;
	}

}
