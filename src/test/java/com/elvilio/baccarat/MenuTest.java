/*
 * Walks the splash menu, the tutorial, the settings and the customize overlay through real taps.
 * Checks that settings and chosen graphics are written to preferences and read back when the game
 * starts again.
 */
package com.elvilio.baccarat;

import static org.junit.Assert.*;

import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld.GameState;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elvilio.baccarat.Helper.Variables;
import com.elvilio.baccarat.Screens.SettingsScreen;
import com.elvilio.baccarat.UI.ChangeGraphicsOverlay;
import com.elvilio.baccarat.UI.FadeInButton;
import com.elvilio.baccarat.UI.FadeInText;
import com.elvilio.baccarat.UI.PrePurchaseOverlay;
import com.elvilio.baccarat.desktop.DesktopLauncher;
import org.junit.Test;

public class MenuTest {

	@Test
	public void startShowsTheSplashMenu() throws Throwable {
		GameHarness.play(h -> {
			h.start();
			assertEquals(GameState.SPLASH, h.world.getGameState());
			assertNotNull(h.assets.img_splashTitle);
			// update() is meant for every frame; once loaded, it adds no second deck
			h.assets.update();
			assertEquals(52, h.assets.img_Cards.size());
			// Each main menu button must report showing once start's 0.1 s of frames has run.
			for (String button : new String[] {"btnPlay", "btnTutorial", "btnSettings"})
				assertTrue(button, ((FadeInButton) GameHarness.field(h.world.splashScreen, button)).isShowing());
			h.tap(h.world.splashScreen, "btnPlay");
			assertEquals(GameState.READY, h.world.getGameState());
		});
	}

	@Test
	public void tutorialHasThreePagesAndBackLeavesIt() throws Throwable {
		GameHarness.play(h -> {
			h.start();
			h.tap(h.world.splashScreen, "btnTutorial");
			assertEquals(GameState.TUTORIAL, h.world.getGameState());
			h.tap(h.world.tutorialScreen.btnNextPage);
			h.tap(h.world.tutorialScreen.btnNextPage);
			h.tap(h.world.tutorialScreen.btnNextPage);
			// Three next taps land on page 3. Of the three previous taps that follow, the first
			// two stay in the tutorial and the third leaves to the splash menu.
			assertEquals(3, GameHarness.field(h.world.tutorialScreen, "tutorialPage"));
			h.tap(h.world.tutorialScreen.btnPrevPage);
			h.tap(h.world.tutorialScreen.btnPrevPage);
			assertEquals(GameState.TUTORIAL, h.world.getGameState());
			h.tap(h.world.tutorialScreen.btnPrevPage);
			assertEquals(GameState.SPLASH, h.world.getGameState());
		});
	}

	@Test
	public void settingsAreSavedAndReadAtTheNextStart() throws Throwable {
		GameHarness.play(h -> {
			h.start();
			h.tap(h.world.splashScreen, "btnSettings");
			assertEquals(GameState.SETTINGS, h.world.getGameState());
			SettingsScreen s = h.world.settingsScreen;
			// One tap each: sound down, decks up, commission down, and the three check boxes
			// flipped.
			h.tap(s.soundPanel.btnSoundMinus);
			h.tap(s.btnDeckCountPlus);
			h.tap(s.btnCommissionMinus);
			h.tap(s.checkBoxTutorialMode);
			h.tap(s.checkBoxAutoMode);
			h.tap(s.checkBoxShowCardsInfo);
			// The labels update at once, and the deck change raises the reshuffle flag that
			// LeaveTest sees cleared on returning to the table.
			assertEquals("4", s.txtDeckCountNum.getText());
			assertEquals("4%", s.txtCommissionNum.getText());
			assertTrue(h.assets.shouldReshuffleCardsBecauseDeckCountChanged);
			h.tap(s.btnBackToSplash);
			assertEquals(GameState.SPLASH, h.world.getGameState());

			// A second start builds a new game that reads the values saved when the settings
			// screen was left.
			h.start();
			assertEquals(5, h.assets.NUM_SOUND_BARS);
			assertEquals(4, h.assets.NUM_DECK_COUNT);
			assertEquals(4, h.assets.NUM_COMMISSION);
			assertFalse(h.assets.TUTORIAL_MODE);
			assertTrue(h.assets.AUTO_MODE);
			assertTrue(h.assets.SHOW_CARDS_INFO);
			// The stock is built from the saved count: 4 decks of 52.
			assertEquals(4 * 52, h.world.StockStack.size());
		});
	}

	@Test
	public void settingsStayWithinTheirRanges() throws Throwable {
		GameHarness.play(h -> {
			h.start();
			h.tap(h.world.splashScreen, "btnSettings");
			SettingsScreen s = h.world.settingsScreen;
			// Twelve taps each way run every setting past its ends: sound is held to 0 through 10,
			// decks to 1 through 6, and commission to 1 through 10.
			for (int i = 0; i < 12; i++) {
				h.tap(s.soundPanel.btnSoundPlus);
				h.tap(s.btnDeckCountPlus);
				h.tap(s.btnCommissionPlus);
			}
			assertEquals(10, h.assets.getNumSoundBars());
			assertEquals(6, h.assets.getNumDeckCount());
			assertEquals(10, h.assets.getNumCommission());
			for (int i = 0; i < 12; i++) {
				h.tap(s.soundPanel.btnSoundMinus);
				h.tap(s.btnDeckCountMinus);
				h.tap(s.btnCommissionMinus);
			}
			assertEquals(0, h.assets.getNumSoundBars());
			assertEquals(1, h.assets.getNumDeckCount());
			assertEquals(1, h.assets.getNumCommission());
		});
	}

	@Test
	public void customizeSwapsFreeSetsAndOffersThePurchaseForLockedOnes() throws Throwable {
		// A one-element array lets the anonymous resolver count calls that the lambda reads later.
		int[] purchaseDialogs = new int[1];
		GameHarness.play(new DesktopLauncher() {
			@Override
			public void showInAppPurchaseDialog() {
				purchaseDialogs[0]++;
			}
		}, h -> {
			h.start();
			h.tap(h.world.splashScreen, "btnSettings");
			h.tap(h.world.settingsScreen, "btnCustomize");
			ChangeGraphicsOverlay overlay = h.world.settingsScreen.changeGraphicsOverlay;
			h.frames(0.5f);
			h.tap(overlay.btnCards);
			h.frames(0.5f);
			// The starting card set shows as already selected.
			assertEquals("Selected", text(overlay.txtAvailability));
			h.tap(overlay.btnNextCardSet);
			assertEquals("Classic", text(overlay.txtTitle));
			assertEquals("Available", text(overlay.txtAvailability));
			h.tap(overlay.btnInfo);
			// isShowing_Informations is private, so it is read by reflection.
			assertEquals(true, GameHarness.field(overlay, "isShowing_Informations"));
			assertTrue(text(overlay.txtInformation).startsWith("Vectorized Playing Cards"));
			h.tap(overlay.btnOk);
			TextureRegion oldBack = h.assets.img_BackCard;
			h.tap(overlay.btnSelect);
			// Selecting swaps textures, which load over several frames; loaded waits for that
			// before the checks.
			h.loaded();
			assertEquals(1, h.assets.CUR_CARD_SET);
			// The card back now comes from a different texture, and the new set still has 52
			// faces.
			assertNotSame(oldBack.getTexture(), h.assets.img_BackCard.getTexture());
			assertEquals(52, h.assets.img_Cards.size());

			h.tap(overlay.btnNextCardSet);
			assertEquals("Not Available", text(overlay.txtAvailability));
			// A locked set opens the purchase offer instead of switching. Its OK reaches the
			// resolver once, the flag is cleared after a frame, and set 1 stays chosen.
			h.tap(overlay.btnSelect);
			h.frames(0.5f);
			h.tap(((PrePurchaseOverlay) GameHarness.field(overlay, "prePurchaseOverlay")).btnOk);
			h.frame();
			assertEquals(1, purchaseDialogs[0]);
			assertFalse(Variables.SHOW_PURCHASE_DIALOG_UNLOCK_ALL_ASSETS);
			assertEquals(1, h.assets.CUR_CARD_SET);

			// Closes the card page; the same next-and-select path then applies to the rugs.
			h.tap(overlay.btnOk);
			h.frames(0.5f);
			h.tap(overlay.btnRugs);
			h.frames(0.5f);
			h.tap(overlay.btnNextCardSet);
			TextureRegion oldRug = h.assets.img_BackgroundGame;
			h.tap(overlay.btnSelect);
			h.loaded();
			assertEquals(1, h.assets.CUR_BACKGROUND_SET);
			assertNotSame(oldRug.getTexture(), h.assets.img_BackgroundGame.getTexture());
			h.tap(overlay.btnNextCardSet);
			// The rug after that is locked behind a player level.
			assertEquals("Reach Level 40", text(overlay.txtAvailability));

			// The restart reads both chosen sets back from preferences.
			h.start();
			assertEquals(1, h.assets.CUR_CARD_SET);
			assertEquals(1, h.assets.CUR_BACKGROUND_SET);
		});
	}

	/**
	 * Reads the private text of a FadeInText.
	 */
	private static String text(FadeInText t) throws Exception {
		return (String) GameHarness.field(t, "strText");
	}
}
