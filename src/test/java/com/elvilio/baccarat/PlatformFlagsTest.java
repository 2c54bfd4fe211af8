/*
 * Checks how the game reacts to things the platform does: a bought unlock flag, and the timed
 * requests to cache a video.
 */
package com.elvilio.baccarat;

import static org.junit.Assert.*;

import com.elvilio.baccarat.Helper.Variables;
import com.elvilio.baccarat.UI.ChangeGraphicsOverlay;
import com.elvilio.baccarat.desktop.DesktopLauncher;
import org.junit.Test;

public class PlatformFlagsTest {

	@Test
	public void aBoughtUnlockOpensEverySetAndTriplesTheVideoReward() throws Throwable {
		GameHarness.play(h -> {
			h.toTable();
			Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS = true;
			// One frame turns the platform's flag into the stored unlock and clears the flag.
			h.frame();
			assertFalse(Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS);
			assertTrue(h.assets.getAllAssetsUnlocked());

			h.tap(h.world.creditPanel.btnGetMoney);
			h.frames(0.3f);
			h.tap(h.world.getMoneyOverlay.btnOk);
			h.frames(1.1f);
			// With everything unlocked the video reward is 6000, three times the 2000 that
			// ProgressTest expects.
			assertEquals(2500 + 6000, h.world.getNumCredits());
			h.tap(h.world.getMoneyOverlay.btnOk);

			h.tap(h.world.btnSettings);
			h.tap(h.world.settingsScreen, "btnCustomize");
			ChangeGraphicsOverlay overlay = h.world.settingsScreen.changeGraphicsOverlay;
			h.frames(0.5f);
			h.tap(overlay.btnCards);
			h.frames(0.5f);
			// Previous from the starting set lands on set 4, which can be selected only because of
			// the unlock.
			h.tap(overlay.btnPrevCardSet);
			assertEquals("Available", GameHarness.field(overlay.txtAvailability, "strText"));
			h.tap(overlay.btnSelect);
			h.loaded();
			assertEquals(4, h.assets.CUR_CARD_SET);
		});
	}

	@Test
	public void theGameAsksForAVideoEveryThirtySeconds() throws Throwable {
		int[] cacheRequests = new int[1];
		GameHarness.play(new DesktopLauncher() {
			@Override
			public void cacheVideoAd() {
				cacheRequests[0]++;
			}
		}, h -> {
			h.start();
			// start's 3 frames plus 885 frames make 29.6 s of game time, and there is still one
			// request; 18 more frames reach 30.2 s and a second request.
			assertEquals(1, cacheRequests[0]);
			h.frames(29.5f);
			assertEquals(1, cacheRequests[0]);
			h.frames(0.6f);
			assertEquals(2, cacheRequests[0]);
		});
	}
}
