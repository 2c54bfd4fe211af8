/*
 * Checks level-ups, the get-money dialog with and without a video, and the free money given at
 * zero credits. Preferences are seeded before the game starts.
 */
package com.elvilio.baccarat;

import static com.elvilio.baccarat.GameHarness.card;
import static org.junit.Assert.*;

import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld.GameState;
import com.elvilio.baccarat.Helper.ActionResolver;
import com.elvilio.baccarat.Helper.Variables;
import com.elvilio.baccarat.UI.GetMoneyOverlay;
import org.junit.Test;

public class ProgressTest {

	@Test
	public void levelUpCarriesTheExperienceOverAndPaysTheReward() throws Throwable {
		GameHarness.play(h -> {
			// Written before toTable so that the new game reads it when it starts.
			h.prefs().putFloat("PLAYER_EXP", 180);
			h.prefs().flush();
			h.toTable();
			h.bet(100);
			h.deal(card(4, 0), card(3, 0), card(4, 1), card(3, 1));
			h.tap(h.world.btnDeal);
			// 100 / 20 = 5 experience: 185 of 183 reaches level 2 with 2 carried over
			assertEquals(GameState.LEVELUPDIALOG, h.world.getGameState());
			assertEquals(2, h.assets.getPlayerLevel());
			assertEquals(2f, h.assets.getExp(), 0.001f);
			h.frames(0.5f);
			h.tap(h.world.levelUpOverlay.btnOk);
			// OK pays the 2000 level reward at once, and the round resumes dealing.
			assertEquals(GameState.DEAL_FIRSTCARDS, h.world.getGameState());
			assertEquals(2400 + 2000, h.world.getNumCredits());
			h.untilState(GameState.READY);
			// The natural, player 4 + 4 = 8 against banker 3 + 3 = 6, then pays 200 on the 100
			// bet.
			assertEquals(4400 + 200, h.world.getNumCredits());
		});
	}

	@Test
	public void getMoneyShowsTheVideoForItsRewardThenHasNoVideo() throws Throwable {
		GameHarness.play(h -> {
			h.toTable();
			// The desktop resolver's cacheVideoAd, called while starting, set this flag.
			assertTrue(Variables.IS_VIDEO_AD_CACHED);
			GetMoneyOverlay dialog = h.world.getMoneyOverlay;
			h.tap(h.world.creditPanel.btnGetMoney);
			assertEquals(GameState.GETMONEYDIALOG, h.world.getGameState());
			assertEquals(dialog.state_PreVideo, dialog.state);
			h.frames(0.3f);
			h.tap(dialog.btnOk);
			// OK calls showVideoAd, which on the desktop clears the flag; the reward arrives after
			// the dialog's delay.
			assertFalse(Variables.IS_VIDEO_AD_CACHED);
			h.frames(1.1f);
			assertEquals(dialog.state_Succes, dialog.state);
			assertEquals(2500 + 2000, h.world.getNumCredits());
			h.tap(dialog.btnOk);
			assertEquals(GameState.READY, h.world.getGameState());

			h.frames(0.5f);
			h.tap(h.world.creditPanel.btnGetMoney);
			// With the flag cleared, the dialog opens in its no-video state, and OK closes it with
			// the credits unchanged.
			assertEquals(dialog.state_noVideo, dialog.state);
			h.frames(0.3f);
			h.tap(dialog.btnOk);
			assertEquals(GameState.READY, h.world.getGameState());
			assertEquals(4500, h.world.getNumCredits());
		});
	}

	@Test
	public void withoutCreditsAndWithoutVideoTheMoneyIsFree() throws Throwable {
		// A resolver that never sets the video flag, so no video is ever available.
		ActionResolver noVideoNetwork = new ActionResolver() {
			public void showInAppPurchaseDialog() {}
			public void showInterstitialAd() {}
			public void cacheInterstitialAd() {}
			public void showVideoAd() {}
			public void cacheVideoAd() {}
		};
		GameHarness.play(noVideoNetwork, h -> {
			h.prefs().putInteger("PLAYER_CREDITS", 0);
			h.prefs().flush();
			h.toTable();
			GetMoneyOverlay dialog = h.world.getMoneyOverlay;
			h.tap(h.world.creditPanel.btnGetMoney);
			// With zero credits and no video, the dialog offers free money, and that adds 100.
			assertEquals(dialog.state_getFreeMoney, dialog.state);
			h.frames(0.3f);
			h.tap(dialog.btnOk);
			h.frames(0.6f);
			assertEquals(100, h.world.getNumCredits());
		});
	}
}
