/*
 * Checks that leaving the table keeps or resets a round. The settings screen and the splash menu
 * keep a round paused mid-deal, a deck-count change refunds the bets and refills the shoe, and the
 * back key must be pressed twice to exit.
 */
package com.elvilio.baccarat;

import static com.elvilio.baccarat.GameHarness.card;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.elvilio.baccarat.GameObjects.GameChip;
import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld.GameState;
import com.elvilio.baccarat.Screens.SettingsScreen;
import org.junit.Test;

public class LeaveTest {

	@Test
	public void menuAndBackKeepTheRoundAndResumeIt() throws Throwable {
		GameHarness.play(h -> {
			h.toTable();
			h.bet(100);
			// Same deal as the manual round in RoundTest, so after the hit the player wins 200 on
			// a 100 bet: 2400 + 200 = 2600.
			h.deal(card(2, 0), card(4, 0), card(3, 0), card(0, 0), card(4, 1), card(2, 1));
			h.tap(h.world.btnDeal);
			h.untilState(GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE);
			h.tap(h.world.btnSettings);
			assertEquals(GameState.SETTINGS, h.world.getGameState());
			h.tap(h.world.settingsScreen.btnBackToSplash);
			assertEquals(GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE, h.world.getGameState());
			h.tap(h.world.btnBackToSplash);
			assertEquals(GameState.SPLASH, h.world.getGameState());
			h.tap(h.world.splashScreen, "btnPlay");
			// Play returns to the waiting round rather than starting a new one.
			assertEquals(GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE, h.world.getGameState());
			h.frames(0.3f);
			h.tap(h.world.btnHit);
			h.untilState(GameState.READY);
			assertEquals(2600, h.world.getNumCredits());
		});
	}

	@Test
	public void aDeckCountChangeRefundsTheBetsAndRestarts() throws Throwable {
		GameHarness.play(h -> {
			h.toTable();
			h.bet(100);
			assertEquals(2400, h.world.getNumCredits());
			h.tap(h.world.btnSettings);
			SettingsScreen s = h.world.settingsScreen;
			h.tap(s.btnDeckCountPlus);
			h.tap(s.btnBackToSplash);
			assertEquals(GameState.READY, h.world.getGameState());
			// The 100 bet comes back: 2400 + 100.
			assertEquals(2500, h.world.getNumCredits());
			for (GameChip chip : h.world.gameChips) assertFalse(chip.isOnTable());
			// One tap raised the deck count to 4, and the stock is rebuilt at that size.
			assertEquals(4 * 52, h.world.StockStack.size());
			assertFalse(h.assets.shouldReshuffleCardsBecauseDeckCountChanged);
		});
	}

	@Test
	public void backKeyAsksOnceThenExits() throws Throwable {
		GameHarness.play(h -> {
			h.start();
			Gdx.input.getInputProcessor().keyDown(Keys.A);
			assertTrue(h.assets.IS_BACK_BUTTONPRESSED);
			// At 0.4 s the hint has faded in; by 1.9 s the flag is cleared and the hint is gone
			// again.
			h.frames(0.4f);
			assertTrue(h.world.textPressAgainToExit.getAlpha() > 0);
			h.frames(1.5f);
			assertFalse(h.assets.IS_BACK_BUTTONPRESSED);
			assertEquals(0f, h.world.textPressAgainToExit.getAlpha(), 0f);
			Gdx.input.getInputProcessor().keyDown(Keys.A);
			// running is the LWJGL3 application's loop flag. The first press after the timeout
			// only asks again; a second press while the hint is up ends the loop.
			assertEquals(true, GameHarness.field(Gdx.app, "running"));
			Gdx.input.getInputProcessor().keyDown(Keys.A);
			assertEquals(false, GameHarness.field(Gdx.app, "running"));
		});
	}
}
