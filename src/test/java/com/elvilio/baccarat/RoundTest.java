/*
 * Plays real rounds on stacked shoes and checks chip handling, drawing rules, payouts and
 * reshuffling. deal sets cards to be drawn player, banker, player, banker, then the third cards.
 * In card(v, n), an n of 4 or more takes the same card from a further deck; for example card(3, 4)
 * is 8 + 52 = 60.
 */
package com.elvilio.baccarat;

import static com.elvilio.baccarat.GameHarness.card;
import static org.junit.Assert.*;

import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld.GameState;
import com.elvilio.baccarat.GameObjects.GameChip;
import org.junit.Test;

public class RoundTest {

	/**
	 * isVisible is private, so it is read by reflection.
	 */
	private static boolean visible(GameChip chip) throws Exception {
		return (Boolean) GameHarness.field(chip, "isVisible");
	}

	@Test
	public void betsGoOnTheChosenPlaceAndComeBackWhenTapped() throws Throwable {
		GameHarness.play(h -> {
			h.toTable();
			h.bet(100);
			assertEquals(2400, h.world.getNumCredits());
			assertEquals("$100", h.world.betSumPlacePlayer.getText());
			// Choosing a place by its corner moves later bets there; the first bet went to the
			// player place.
			h.choose(h.world.betPlaceDealer);
			h.bet(500);
			assertEquals("$500", h.world.betSumPlaceDealer.getText());
			h.choose(h.world.betPlacePush);
			h.bet(1000);
			assertEquals(900, h.world.getNumCredits());
			// The chip row follows the credits: at 900, chip 6 is hidden and chip 1 is shown, and
			// after the 1000 comes back the two swap again.
			assertFalse(visible(h.world.gameChips[6]));
			assertTrue(visible(h.world.gameChips[1]));

			h.frames(2.5f);
			for (GameChip chip : h.world.gameChips)
				if (chip.isOnTable() && chip.getPlaceBetID() == 3) h.tap(chip);
			h.frames(0.5f);
			assertEquals(1900, h.world.getNumCredits());
			assertEquals(1900, h.assets.getCredits());
			assertEquals("", h.world.betSumPlaceTie.getText());
			assertTrue(visible(h.world.gameChips[6]));
			assertFalse(visible(h.world.gameChips[1]));
			assertTrue(h.world.btnDeal.isShowing());
		});
	}

	@Test
	public void manualRoundsWithHitAndStandPayThePlayer() throws Throwable {
		GameHarness.play(h -> {
			h.toTable();
			h.bet(100);
			// player 2 + 3 = 5 hits a 4: 9; banker 4 + 10 = 4 draws on a third card of 4: 2, so 6
			h.deal(card(2, 0), card(4, 0), card(3, 0), card(0, 0), card(4, 1), card(2, 1));
			h.tap(h.world.btnDeal);
			h.untilState(GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE);
			h.frames(0.3f);
			h.tap(h.world.btnHit);
			h.untilState(GameState.GAMEOVER_ANIMATION_WIN);
			assertEquals(3, h.world.DealerStack.size());
			h.untilState(GameState.READY);
			assertEquals(2600, h.world.getNumCredits());

			h.bet(100);
			// player 3 + 3 = 6 stands; banker 2 + 3 = 5 draws a 10 and stays on 5
			h.deal(card(3, 1), card(2, 2), card(3, 2), card(3, 3), card(0, 1));
			h.tap(h.world.btnDeal);
			h.untilState(GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE);
			h.frames(0.3f);
			h.tap(h.world.btnStand);
			h.untilState(GameState.GAMEOVER_ANIMATION_WIN);
			// The player stood, so only the banker drew a third card; the second win brings 2600 +
			// 200 = 2700.
			assertEquals(2, h.world.PlayerStack.size());
			assertEquals(3, h.world.DealerStack.size());
			h.untilState(GameState.READY);
			assertEquals(2700, h.world.getNumCredits());
			assertEquals(2700, h.assets.getCredits());
		});
	}

	/** Plays one auto-mode round with 10 on the player: the result state and the card counts. */
	private static String round(GameHarness h, int... ids) throws Exception {
		h.bet(10);
		h.deal(ids);
		h.tap(h.world.btnDeal);
		h.until(() -> h.world.getGameState().name().startsWith("GAMEOVER"), 15);
		// Drops the 19 characters of GAMEOVER_ANIMATION_, leaving WIN, LOOSE or PUSH, followed by
		// the two hand sizes.
		String result = h.world.getGameState().name().substring(19) + " " + h.world.PlayerStack.size() + " " + h.world.DealerStack.size();
		h.untilState(GameState.READY);
		return result;
	}

	private static void autoMode(GameHarness h) throws Exception {
		// Auto mode, with the tutorial off, lets round finish without taps on hit or stand.
		h.prefs().putBoolean("AUTO_MODE", true);
		h.prefs().putBoolean("TUTORIAL_MODE", false);
		h.prefs().flush();
		h.toTable();
	}

	@Test
	public void naturalsStopTheRound() throws Throwable {
		GameHarness.play(h -> {
			autoMode(h);
			// Player 4 + 4 = 8 beats banker 6; player 2 + 3 = 5 loses to banker 4 + 5 = 9; 8
			// against 8 is a tie. Each hand has two cards.
			assertEquals("WIN 2 2", round(h, card(4, 0), card(3, 0), card(4, 1), card(3, 1)));
			assertEquals("LOOSE 2 2", round(h, card(2, 0), card(4, 2), card(3, 2), card(5, 0)));
			assertEquals("PUSH 2 2", round(h, card(8, 0), card(8, 1), card(0, 0), card(0, 1)));
		});
	}

	@Test
	public void playerDrawsOnFiveAndStandsOnSix() throws Throwable {
		GameHarness.play(h -> {
			autoMode(h);
			// Player 2 + 3 = 5 draws a 4 for 9 against a standing banker 3 + 4 = 7; then player 3
			// + 3 = 6 stands against banker 6.
			assertEquals("WIN 3 2", round(h, card(2, 0), card(3, 0), card(3, 1), card(4, 0), card(4, 1)));
			assertEquals("PUSH 2 2", round(h, card(3, 2), card(3, 3), card(3, 4), card(3, 5)));
		});
	}

	/** Banker total and the player's third card; the player starts on 0 and so always draws. */
	private static int bankerCards(GameHarness h, int bankerFirst, int bankerSecond, int playerThird) throws Exception {
		// Player 0 + 0 = 0 always draws playerThird, and the banker's third card is a ten, so it
		// leaves the banker total unchanged.
		String result = round(h, card(0, 0), card(bankerFirst, 0), card(0, 1), card(bankerSecond, 1), card(playerThird, 2), card(0, 2));
		// The result ends with the banker's card count: 2 when it stood, 3 when it drew.
		return Integer.parseInt(result.substring(result.length() - 1));
	}

	@Test
	public void bankerFollowsTheThirdCardTable() throws Throwable {
		GameHarness.play(h -> {
			autoMode(h);
			assertEquals("0-2 draws", 3, bankerCards(h, 1, 1, 8));
			assertEquals("3 draws", 3, bankerCards(h, 1, 2, 9));
			assertEquals("3 stands on 8", 2, bankerCards(h, 1, 2, 8));
			assertEquals("4 draws on 7", 3, bankerCards(h, 2, 2, 7));
			assertEquals("4 stands on 8", 2, bankerCards(h, 2, 2, 8));
			assertEquals("5 draws on 4", 3, bankerCards(h, 2, 3, 4));
			assertEquals("5 stands on 3", 2, bankerCards(h, 2, 3, 3));
			assertEquals("6 draws on 6", 3, bankerCards(h, 3, 3, 6));
			assertEquals("6 stands on 5", 2, bankerCards(h, 3, 3, 5));
			assertEquals("7 stands", 2, bankerCards(h, 3, 4, 6));
		});
	}

	@Test
	public void bankerDrawsOnZeroToFiveWhenThePlayerStoodOnTwoCards() throws Throwable {
		GameHarness.play(h -> {
			autoMode(h);
			// player 8 + 8 = 6 stands; banker 5 draws, though an 8 as a third card would not let it
			assertEquals("LOOSE 2 3", round(h, card(8, 0), card(2, 0), card(8, 1), card(3, 0), card(4, 0)));
			// player 3 + 4 = 7 stands; banker 6 stands
			assertEquals("WIN 2 2", round(h, card(3, 1), card(3, 2), card(4, 1), card(3, 3)));
		});
	}

	@Test
	public void payoutsForPlayerBankerLessCommissionAndTie() throws Throwable {
		GameHarness.play(h -> {
			h.prefs().putInteger("COMMISSION", 10);
			h.prefs().flush();
			autoMode(h);
			int[][] hands = {
					{card(4, 0), card(3, 0), card(4, 1), card(3, 1)},
					{card(2, 0), card(4, 2), card(3, 2), card(5, 0)},
					{card(8, 0), card(8, 1), card(0, 0), card(0, 1)}};
			// Each round bets 100 on player, 100 on banker and 10 on tie, 210 in all. A player win
			// returns 200, a banker win returns 200 less 10 percent, which is 180, and a tie
			// returns 80 with nothing back from the player and banker bets.
			int[] expected = {2500 - 210 + 200, 2490 - 210 + 180, 2460 - 210 + 80};
			for (int i = 0; i < 3; i++) {
				h.bet(100);
				h.choose(h.world.betPlaceDealer);
				h.bet(100);
				h.choose(h.world.betPlacePush);
				h.bet(10);
				// Choosing the player place again makes the next round's first bet land there.
				h.choose(h.world.betPlacePlayer);
				h.deal(hands[i]);
				h.tap(h.world.btnDeal);
				h.untilState(GameState.READY);
				assertEquals(expected[i], h.world.getNumCredits());
			}
		});
	}

	@Test
	public void theShoeIsReshuffledOnceEightyFivePercentIsDealt() throws Throwable {
		GameHarness.play(h -> {
			// With one deck, 85 percent is 44.2 cards. The shoe must stay unshuffled after a round
			// that ends with 44 or fewer cards dealt, and must be full again after 45 or more.
			h.prefs().putInteger("NUM_DECKCOUNT", 1);
			h.prefs().putBoolean("SHOW_CARDS_INFO", true);
			h.prefs().flush();
			autoMode(h);
			assertEquals(52, h.world.StockStack.size());
			boolean reshuffled = false;
			while (!reshuffled) {
				h.bet(10);
				h.tap(h.world.btnDeal);
				// Counts the dealt cards at the end animation, before any reshuffle that READY
				// shows.
				h.untilState(GameState.GAMEOVER_ANIMATION_END);
				int dealt = 52 - h.world.StockStack.size();
				h.untilState(GameState.READY);
				reshuffled = h.world.StockStack.size() == 52;
				assertEquals("dealt " + dealt, dealt >= 52 * 0.85f, reshuffled);
			}
		});
	}
}
