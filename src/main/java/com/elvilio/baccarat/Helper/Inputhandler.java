/*
 * Turns key and touch events into actions on the Gameworld. Each touch is unprojected through the
 * renderer's camera into world coordinates in one reused vector. On the table, touch-down only
 * marks buttons pressed, picks a bet place or moves chips, and touch-up fires a button's action
 * only if it was pressed and the release is still over it. In the splash, settings, tutorial,
 * level-up and get-money states the table is skipped and the raw down and up events go to that
 * screen or overlay instead. The back key needs two presses to exit, tracked by a flag on the
 * asset manager.
 */
package com.elvilio.baccarat.Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector3;
import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld;
import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld.GameState;

public class Inputhandler implements InputProcessor
{
	private Gameworld gameworld;
	private CustomAssetManager assets;
	private OrthographicCamera camera;
	/**
	 * Reused for every event so no vector is allocated per touch; after unproject it holds world,
	 * not screen, coordinates.
	 */
	private Vector3 touch;
	
	public Inputhandler(Gameworld gameworld, OrthographicCamera camera)
	{
		this.gameworld = gameworld;
		// Taken from the world so the back-button flag, chip sounds and sound volume are the ones
		// the rest of the game shares.
		this.assets = gameworld.getAssets();
		this.camera = camera;
		touch = new Vector3();
	}

	@Override
	public boolean keyDown(int keycode) 
	{
		// Back and A take the same path: the first press only sets the flag, and a press while it
		// is still set exits. This class never clears the flag.
		if (keycode == Keys.BACK || keycode == Keys.A)
		{
			if (assets.IS_BACK_BUTTONPRESSED)
			{
				Gdx.app.exit();
			}
			else
			{
				assets.IS_BACK_BUTTONPRESSED = true;
			}
		}
		// Every key is reported as handled.
		return true;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		// unproject rewrites the vector in place, mapping screen pixels (y down) to the camera's
		// world coordinates.
		camera.unproject(touch.set(screenX, screenY, 0));
		if (gameworld.getGameState() == GameState.SPLASH || gameworld.getGameState() == GameState.SETTINGS || gameworld.getGameState() == GameState.TUTORIAL 
				|| gameworld.getGameState() == GameState.GETMONEYDIALOG || gameworld.getGameState() == GameState.LEVELUPDIALOG)
		{
			// game main menu
			// or settings screen is shown
		}
		else
		{
			// creditpanel
			if (gameworld.creditPanel.btnGetMoney.onTouch(touch.x, touch.y))
			{
				// Only marks the button; showing the dialog waits for touchUp.
				gameworld.creditPanel.btnGetMoney.setPressed(true);
			}
			// game action buttons
			if (gameworld.getGameState() == GameState.READY)
			{
				// betplace
				if (gameworld.betPlacePlayer.onTouch(touch.x, touch.y))
				{
					// The three bet places act as one choice. They are checked in order player,
					// push, dealer, so where a touch hits more than one, the later check wins.
					gameworld.betPlacePlayer.setSelected(true);
					gameworld.betPlacePush.setSelected(false);
					gameworld.betPlaceDealer.setSelected(false);
				}
				if (gameworld.betPlacePush.onTouch(touch.x, touch.y))
				{
					gameworld.betPlacePlayer.setSelected(false);
					gameworld.betPlacePush.setSelected(true);
					gameworld.betPlaceDealer.setSelected(false);
				}
				if (gameworld.betPlaceDealer.onTouch(touch.x, touch.y))
				{
					gameworld.betPlacePlayer.setSelected(false);
					gameworld.betPlacePush.setSelected(false);
					gameworld.betPlaceDealer.setSelected(true);
				}
				// chips on table -> remove from table
				for (int i = 99; i >= 0; i--)
				{ 
					if (gameworld.gameChips[i].isOnTable() && gameworld.gameChips[i].onTouch(touch.x, touch.y))
					{
						gameworld.gameChipRemoveFromTable(i);
						// rand(0, 5) picks one of the chip-stack sounds; volume is bars over ten,
						// so 7 bars plays at 0.7.
						assets.sfx_chipStack[gameworld.rand(0, 5)].play(assets.NUM_SOUND_BARS/10.0F);
						break; // there are some overlapping chips!
					}
				}
				// chips clicked -> to table
				if (gameworld.betPlacePlayer.isSelected() || gameworld.betPlaceDealer.isSelected() || gameworld.betPlacePush.isSelected())
				{
					// Scans upward, so among overlapping dummy chips the lowest index is placed,
					// again only one per tap.
					for (int i = 0; i < 100; i++)
					{
						if (gameworld.gameChips[i].isDummy() && gameworld.gameChips[i].onTouch(touch.x, touch.y))
						{
							gameworld.gameChipToTable(i);
							assets.sfx_chipStack[gameworld.rand(0, 5)].play(assets.NUM_SOUND_BARS/10.0F);
							break; // there are some overlapping chips!
						}
					}
				}
				if (gameworld.btnDeal.onTouch(touch.x, touch.y))
				{
					gameworld.btnDeal.setPressed(true);
				}
			}
			if (gameworld.getGameState() == GameState.GAMEOVER_ANIMATION_LOOSE)
			{
			}
			if (gameworld.getGameState() == GameState.GAMEOVER_ANIMATION_WIN)
			{
			}
			if (gameworld.getGameState() == GameState.GAMEOVER_ANIMATION_PUSH)
			{
			}
			// Hit and Stand are only live while a deal waits for the player in the non-automatic
			// mode.
			if (gameworld.getGameState() == GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE)
			{
				if (gameworld.btnHit.onTouch(touch.x, touch.y))
				{
					gameworld.btnHit.setPressed(true);
				}
				if (gameworld.btnStand.onTouch(touch.x, touch.y))
				{
					gameworld.btnStand.setPressed(true);
				}
			}
			// in all game states
			if (gameworld.btnSettings.onTouch(touch.x, touch.y))
			{
				gameworld.btnSettings.setPressed(true);
			}
			if (gameworld.btnBackToSplash.onTouch(touch.x, touch.y))
			{
				gameworld.btnBackToSplash.setPressed(true);
			}
		}
		if (gameworld.getGameState() == GameState.SETTINGS)
		{
			// Overlay screens get the world-space point and handle their own hit tests.
			gameworld.settingsScreen.onTouchDown(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.SPLASH)
		{
			gameworld.splashScreen.onTouchDown(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.TUTORIAL)
		{
			gameworld.tutorialScreen.onTouchDown(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.LEVELUPDIALOG)
		{
			gameworld.levelUpOverlay.onTouchDown(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.GETMONEYDIALOG)
		{
			gameworld.getMoneyOverlay.onTouchDown(touch.x, touch.y);
		}
		// Every touch is reported as handled.
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		// The overlays are served before the table block, and the state is read again below, so if
		// an overlay's touch-up switches to a table state, any table button left pressed from an
		// earlier touch-down is released in this same event.
		camera.unproject(touch.set(screenX, screenY, 0));
		// not in game
		if (gameworld.getGameState() == GameState.SETTINGS)
		{
			gameworld.settingsScreen.onTouchUp(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.SPLASH)
		{
			gameworld.splashScreen.onTouchUp(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.TUTORIAL)
		{
			gameworld.tutorialScreen.onTouchUp(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.LEVELUPDIALOG)
		{
			gameworld.levelUpOverlay.onTouchUp(touch.x, touch.y);
		}
		if (gameworld.getGameState() == GameState.GETMONEYDIALOG)
		{
			gameworld.getMoneyOverlay.onTouchUp(touch.x, touch.y);
		}
		// in game
		if (gameworld.getGameState() == GameState.SPLASH || gameworld.getGameState() == GameState.SETTINGS || gameworld.getGameState() == GameState.TUTORIAL
				|| gameworld.getGameState() == GameState.GETMONEYDIALOG || gameworld.getGameState() == GameState.LEVELUPDIALOG)
		{
			
		}
		else
		{
			// creditpanel
			if (gameworld.creditPanel.btnGetMoney.isPressed())
			{
				if (gameworld.creditPanel.btnGetMoney.onTouch(touch.x, touch.y))
				{
					gameworld.showGetMoneyDialog();
				}
				gameworld.creditPanel.btnGetMoney.setPressed(false);
			}
			// game action buttons
			if (gameworld.btnSettings.isPressed())
			{
				if (gameworld.btnSettings.onTouch(touch.x, touch.y))
				{
					gameworld.showSettingsScreen2();
					// The black tween is set right after the screen switch.
					gameworld.setCustomTween(assets.TWEEN_COLOR_BLACK);
				}
				gameworld.btnSettings.setPressed(false);
			}
			if (gameworld.btnBackToSplash.isPressed())
			{
				if (gameworld.btnBackToSplash.onTouch(touch.x, touch.y))
				{
					gameworld.showSplashScreen2();
					gameworld.setCustomTween(assets.TWEEN_COLOR_BLACK);
				}
				gameworld.btnBackToSplash.setPressed(false);
			}
			if (gameworld.getGameState() == GameState.READY)
			{
				if (gameworld.btnDeal.isPressed())
				{
					if (gameworld.btnDeal.onTouch(touch.x, touch.y))
					{
						// Deal starts only from READY; a button pressed earlier is not fired if
						// the state has moved on.
						gameworld.startDeal();
					}
					gameworld.btnDeal.setPressed(false);
				}
			}
			if (gameworld.getGameState() == GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE)
			{
				if (gameworld.btnHit.isPressed())
				{
					if (gameworld.btnHit.onTouch(touch.x, touch.y))
					{
						// Hit asks for a third player card; Stand below ends the deal.
						gameworld.action_ShouldDealThirdPlayerCard_NoAutoMode();
					}
					gameworld.btnHit.setPressed(false);
				}
				if (gameworld.btnStand.isPressed())
				{
					if (gameworld.btnStand.onTouch(touch.x, touch.y))
					{
						gameworld.action_ShouldEndDeal_NoAutoMode();
					}
					gameworld.btnStand.setPressed(false);
				}
			}
			if (gameworld.getGameState() == GameState.DEAL_WAITING_NEXTSTEP)
			{
			}
		}
		return true;
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		// Drags, mouse moves and scrolls are not handled and reported as not consumed.
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY)
	{
		return false;
	}

}
