/*
 * Builds the settings screen as a fixed layout of labels, checkboxes and plus/minus buttons,
 * positioned row by row below the sound panel. Input follows a press-then-release pattern:
 * onTouchDown marks the button under the finger, and onTouchUp applies the change only if the
 * release lands on that same button. Values are written into the shared CustomAssetManager and
 * stored through its setters. While the graphics overlay is showing, it receives every touch. The
 * owner polls the two should* flags to leave the screen or start the customize transition, then
 * clears them with the matching setters.
 */
package com.elvilio.baccarat.Screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.Helper.CustomAssetManager;
import com.elvilio.baccarat.UI.CenteredText;
import com.elvilio.baccarat.UI.ChangeGraphicsOverlay;
import com.elvilio.baccarat.UI.CustomCheckBox;
import com.elvilio.baccarat.UI.FadeInButton;
import com.elvilio.baccarat.UI.SimpleButton;
import com.elvilio.baccarat.UI.SimpleImage;
import com.elvilio.baccarat.UI.SoundPanel;

public class SettingsScreen {


	/**
	 * Shared asset and settings holder; every change made on this screen is written here.
	 */
	private CustomAssetManager assets;

	public SimpleImage imgTxtSettings;

	public CenteredText txtSounds;
	public SoundPanel soundPanel;

	public CenteredText txtDeckCount;
	public CenteredText txtDeckCountNum;

	public CenteredText txtCommission;
	public CenteredText txtCommissionNum;

	public CenteredText txtTutorialMode;
	public CenteredText txtNotifications;
	public CenteredText txtAutoMode;
	public CenteredText txtShowCardsInfo;

	public CustomCheckBox checkBoxNotifications;
	public CustomCheckBox checkBoxTutorialMode;
	public CustomCheckBox checkBoxAutoMode;
	public CustomCheckBox checkBoxShowCardsInfo;

	public FadeInButton btnBackToSplash;
	public SimpleButton btnDeckCountMinus;
	public SimpleButton btnDeckCountPlus;

	public SimpleButton btnCommissionMinus;
	public SimpleButton btnCommissionPlus;

	public ChangeGraphicsOverlay changeGraphicsOverlay;
	public SimpleButton btnCustomize;

	/**
	 * Set on a completed back-button release and stays true until the caller resets it.
	 */
	private boolean shouldGoBackToSplash;
	/**
	 * Set when the customize button is released over itself, alongside the overlay fade-in; the
	 * caller resets it.
	 */
	private boolean shouldMakeCustomTween;

	public SettingsScreen(CustomAssetManager assets) {
		this.assets = assets;

		float SCALE = 1f;

		// Centred horizontally, with its bottom edge 2.25 title-heights below the top of the
		// virtual screen.
		imgTxtSettings = new SimpleImage(assets.img_txtSettings, (assets.V_GAMEWIDTH - (assets.TXT_SETTINGS_WIDTH * SCALE)) * 0.5f, (assets.V_GAMEHEIGHT - (assets.TXT_SETTINGS_HEIGHT * 2.25f)), assets.TXT_SETTINGS_WIDTH
				* SCALE, assets.TXT_SETTINGS_HEIGHT * SCALE);

		// The sound panel anchors the rest of the layout: every later row is placed relative to
		// its minus button.
		soundPanel = new SoundPanel(assets, (assets.V_GAMEWIDTH - assets.SOUND_PANEL_WIDTH) * 0.5f, imgTxtSettings.getY() - (assets.SOUND_PANEL_HEIGHT * 2.5f), assets.SOUND_PANEL_WIDTH, assets.SOUND_PANEL_HEIGHT);
		txtSounds = new CenteredText(soundPanel.getX(), soundPanel.getY() + soundPanel.getHeight(), soundPanel.getWidth(), 35, assets.fntSettings, assets);
		txtSounds.setText("Sound Effects");

		// Rows are 50 units tall; this first row sits 75 below the sound minus button (minus 50,
		// minus 50, plus 25).
		txtDeckCount = new CenteredText(soundPanel.btnSoundMinus.getX(), (soundPanel.btnSoundMinus.getY() - 50 - 50) + 25, 150, 50, assets.fntSettings, assets);
		txtDeckCount.setText("Deck Count:");
		// The value column starts 190 units right of the label (150 label width plus a 40 gap) and
		// is 35 wide.
		txtDeckCountNum = new CenteredText(soundPanel.btnSoundMinus.getX() + 150 + 40, (soundPanel.btnSoundMinus.getY() - 50 - 50) + 25, 35, 50, assets.fntSettings, assets);
		txtDeckCountNum.setText(assets.NUM_DECK_COUNT + "");

		// Each later row is placed 50 below the previous row's original Y, so inserting a row
		// shifts all rows beneath it.
		txtCommission = new CenteredText(soundPanel.btnSoundMinus.getX(), txtDeckCount.getOrigY() - 50, 150, 50, assets.fntSettings, assets);
		txtCommission.setText("Commission:");
		txtCommissionNum = new CenteredText(soundPanel.btnSoundMinus.getX() + 150 + 40, txtCommission.getOrigY(), 35, 50, assets.fntSettings, assets);
		txtCommissionNum.setText(assets.NUM_COMMISSION + "%");

		txtTutorialMode = new CenteredText(soundPanel.btnSoundMinus.getX(), txtCommission.getOrigY() - 50, 150, 50, assets.fntSettings, assets);
		txtTutorialMode.setText("Tutorial Mode:");

		txtAutoMode = new CenteredText(soundPanel.btnSoundMinus.getX(), txtTutorialMode.getOrigY() - 50, 150, 50, assets.fntSettings, assets);
		txtAutoMode.setText("Auto Mode:");

		txtShowCardsInfo = new CenteredText(soundPanel.btnSoundMinus.getX(), txtAutoMode.getOrigY() - 50, 150, 50, assets.fntSettings, assets);
		txtShowCardsInfo.setText("Show cards info:");

		// A 35-unit box lifted by 7.5 is vertically centred in a 50-unit row, since (50 - 35) / 2
		// = 7.5.
		checkBoxTutorialMode = new CustomCheckBox(assets, txtTutorialMode.getOrigX() + txtTutorialMode.getWidth() + 40, txtTutorialMode.getOrigY() + 7.5f, 35);
		checkBoxAutoMode = new CustomCheckBox(assets, txtAutoMode.getOrigX() + txtAutoMode.getWidth() + 40, txtAutoMode.getOrigY() + 7.5f, 35);
		checkBoxShowCardsInfo = new CustomCheckBox(assets, txtShowCardsInfo.getOrigX() + txtShowCardsInfo.getWidth() + 40, txtShowCardsInfo.getOrigY() + 7.5f, 35);

		// Shares the bottom row with the customize button, 15 units below the last settings row
		// plus a 50-unit gap.
		btnBackToSplash = new FadeInButton(assets, assets.img_btnBack, soundPanel.btnSoundMinus.getX(), txtShowCardsInfo.getOrigY() - 50 - 15, 50, 50);
		btnBackToSplash.setAnimating_fadeIn(0, 0);

		soundPanel.set();

		// DECK COUNT
		btnDeckCountMinus = new SimpleButton(assets.img_btnMinus, txtDeckCountNum.getOrigX() - 35, 7.5f + txtDeckCountNum.getOrigY(), 35, 35);

		// The minus button sits flush left of the value text (x - 35) and the plus button flush
		// right (x + 35), bracketing the number.
		btnDeckCountPlus = new SimpleButton(assets.img_btnPlus, txtDeckCountNum.getOrigX() + txtDeckCountNum.getWidth(), 7.5f + txtDeckCountNum.getOrigY(), 35, 35);

		// COMMISSION

		btnCommissionMinus = new SimpleButton(assets.img_btnMinus, txtCommissionNum.getOrigX() - 35, 7.5f + txtCommissionNum.getOrigY(), 35, 35);

		btnCommissionPlus = new SimpleButton(assets.img_btnPlus, txtCommissionNum.getOrigX() + txtCommissionNum.getWidth(), 7.5f + txtCommissionNum.getOrigY(), 35, 35);

		// Checkboxes start from the stored values, so the screen reflects the current settings
		// when it opens.
		checkBoxTutorialMode.setChecked(assets.TUTORIAL_MODE);
		checkBoxAutoMode.setChecked(assets.AUTO_MODE);
		checkBoxShowCardsInfo.setChecked(assets.SHOW_CARDS_INFO);

		changeGraphicsOverlay = new ChangeGraphicsOverlay(assets);

		// CUSTOMIZE BUTTON
		float OK_SCALE_W = 1.0f;
		float OK_SCALE_H = 1.0f;
		// Right-aligned so its right edge meets the horizontal centre of the sound plus button.
		btnCustomize = new SimpleButton(assets.img_btnCustomize, (soundPanel.btnSoundPlus.getX() + assets.BTN_SOUND_MINUS_SIZE * 0.5f) - assets.BTN_OK_WIDTH * OK_SCALE_W, txtShowCardsInfo.getOrigY() - 50 - 15, assets.BTN_OK_WIDTH
				* OK_SCALE_W, assets.BTN_OK_HEIGHT * OK_SCALE_H);
	}

	/**
	 * Buttons only get a pressed mark here; their actions run in onTouchUp. Several independent
	 * ifs allow more than one overlapping button to be marked.
	 */
	public void onTouchDown(float x, float y) {
		if (changeGraphicsOverlay.isShowing()) {
			changeGraphicsOverlay.onTouchDown(x, y);
		} else {
			if (btnCustomize.onTouch(x, y)) {
				btnCustomize.setPressed(true);
			}
			if (soundPanel.btnSoundPlus.onTouch(x, y)) {
				soundPanel.btnSoundPlus.setPressed(true);
			}
			if (soundPanel.btnSoundMinus.onTouch(x, y)) {
				soundPanel.btnSoundMinus.setPressed(true);
			}

			if (btnDeckCountPlus.onTouch(x, y)) {
				btnDeckCountPlus.setPressed(true);
			}
			if (btnDeckCountMinus.onTouch(x, y)) {
				btnDeckCountMinus.setPressed(true);
			}

			if (btnCommissionPlus.onTouch(x, y)) {
				btnCommissionPlus.setPressed(true);
			}
			if (btnCommissionMinus.onTouch(x, y)) {
				btnCommissionMinus.setPressed(true);
			}

			// Each checkbox handles its own hit test; its state is then read back so a toggle
			// reaches assets on the same touch.
			checkBoxTutorialMode.onTouch(x, y);
			checkBoxAutoMode.onTouch(x, y);
			checkBoxShowCardsInfo.onTouch(x, y);

			assets.TUTORIAL_MODE = checkBoxTutorialMode.isChecked();
			assets.AUTO_MODE = checkBoxAutoMode.isChecked();
			assets.SHOW_CARDS_INFO = checkBoxShowCardsInfo.isChecked();

			// Tutorial mode slows the dealer and next-card waits to 2.5 s each; otherwise they are
			// 0.5 s.
			if (assets.TUTORIAL_MODE) {
				assets.DURATION_WAITITME_DEALER = 2.5f;
				assets.DURATION_WAITITME_NEXT_PLAYER_CARD = 2.5f;
			} else {
				assets.DURATION_WAITITME_DEALER = 0.5f;
				assets.DURATION_WAITITME_NEXT_PLAYER_CARD = 0.5f;
			}

			// These run on every touch down, even one that hits nothing, and write the current
			// values back each time.
			assets.setTutorialMode(assets.TUTORIAL_MODE);
			assets.setAutoMode(assets.AUTO_MODE);

			assets.setShowCardsInfo(assets.SHOW_CARDS_INFO);
			assets.setAllowNotifications(assets.ALLOW_NOTIFICATIONS);

			if (btnBackToSplash.onTouch(x, y)) {
				btnBackToSplash.setPressed(true);
			}
		}
	}

	/**
	 * An action runs only if the release is inside a button that was marked pressed on touch down.
	 * Releasing elsewhere just clears the mark.
	 */
	public void onTouchUp(float x, float y) {
		if (changeGraphicsOverlay.isShowing()) {
			changeGraphicsOverlay.onTouchUp(x, y);
		} else {
			if (btnCustomize.isPressed()) {
				if (btnCustomize.onTouch(x, y)) {
					changeGraphicsOverlay.setAnimation_fadeIn();
					shouldMakeCustomTween = true;
				}
				btnCustomize.setPressed(false);
			}

			if (soundPanel.btnSoundPlus.isPressed()) {
				if (soundPanel.btnSoundPlus.onTouch(x, y)) {
					soundPanel.increaseBars();
				}
				soundPanel.btnSoundPlus.setPressed(false);
			}
			if (soundPanel.btnSoundMinus.isPressed()) {
				if (soundPanel.btnSoundMinus.onTouch(x, y)) {
					soundPanel.decreaseBars();
				}
				soundPanel.btnSoundMinus.setPressed(false);
			}

			if (btnBackToSplash.isPressed()) {
				if (btnBackToSplash.onTouch(x, y)) {

					setShouldGoBackToSplash(true);
				}
				btnBackToSplash.setPressed(false);
			}

			// DECK COUNT

			if (btnDeckCountPlus.isPressed()) {
				if (btnDeckCountPlus.onTouch(x, y)) {

					// Capped at 6 decks; at the cap, the value is still stored and the reshuffle
					// flag is still set.
					if (assets.NUM_DECK_COUNT < 6)
						assets.NUM_DECK_COUNT++;

					assets.setNumDeckCount(assets.NUM_DECK_COUNT);
					// Tells the game to rebuild the shoe for the new deck count.
					assets.shouldReshuffleCardsBecauseDeckCountChanged = true;
				}

				// Refreshed on any release of a pressed button, hit or not.
				txtDeckCountNum.setText(assets.NUM_DECK_COUNT + "");

				btnDeckCountPlus.setPressed(false);
			}

			if (btnDeckCountMinus.isPressed()) {
				if (btnDeckCountMinus.onTouch(x, y)) {
					if (assets.NUM_DECK_COUNT > 1)
						assets.NUM_DECK_COUNT--;

					assets.setNumDeckCount(assets.NUM_DECK_COUNT);
					assets.shouldReshuffleCardsBecauseDeckCountChanged = true;
				}

				txtDeckCountNum.setText(assets.NUM_DECK_COUNT + "");

				btnDeckCountMinus.setPressed(false);
			}

			// COMMISSION
			if (btnCommissionPlus.isPressed()) {
				if (btnCommissionPlus.onTouch(x, y)) {

					// Commission stays within 1 to 10 percent; 10 plus one stays 10.
					if (assets.NUM_COMMISSION < 10)
						assets.NUM_COMMISSION++;

					assets.setNumCommission(assets.NUM_COMMISSION);
				}

				txtCommissionNum.setText(assets.NUM_COMMISSION + "%");

				btnCommissionPlus.setPressed(false);
			}

			if (btnCommissionMinus.isPressed()) {
				if (btnCommissionMinus.onTouch(x, y)) {
					if (assets.NUM_COMMISSION > 1)
						assets.NUM_COMMISSION--;

					assets.setNumCommission(assets.NUM_COMMISSION);
				}

				txtCommissionNum.setText(assets.NUM_COMMISSION + "%");

				btnCommissionMinus.setPressed(false);
			}

		}
	}

	/**
	 * The overlay reports requests through flags, and each flag is cleared here after handling, so
	 * each request is acted on once per frame.
	 */
	public void update(float deltaTime) {
		soundPanel.update(deltaTime);
		btnBackToSplash.update(deltaTime);

		changeGraphicsOverlay.update(deltaTime);

		if (changeGraphicsOverlay.shouldLoadNewAssets()) {
			if (changeGraphicsOverlay.isCardsDialogShowing())
				assets.loadNewAssets(changeGraphicsOverlay.curCardSetId);

			// rug set ids are offset by 10 from card set ids
			if (changeGraphicsOverlay.isRugsDialogShowing())
				assets.loadNewAssets(changeGraphicsOverlay.curBgSetId + 10);

			changeGraphicsOverlay.setShouldLoadNewAssets(false);
		}

		if (changeGraphicsOverlay.shouldExitDialog()) {
			changeGraphicsOverlay.setAnimation_fadeOut();
			changeGraphicsOverlay.setShouldExitDialog(false);
		}
	}

	public void draw(SpriteBatch batch) {
		imgTxtSettings.draw(batch);

		soundPanel.draw(batch);
		txtSounds.draw(batch);

		txtDeckCount.draw(batch);
		txtDeckCountNum.draw(batch);

		txtCommission.draw(batch);
		txtCommissionNum.draw(batch);

		txtTutorialMode.draw(batch);
		txtAutoMode.draw(batch);
		txtShowCardsInfo.draw(batch);

		checkBoxTutorialMode.draw(batch);
		checkBoxAutoMode.draw(batch);
		checkBoxShowCardsInfo.draw(batch);

		btnDeckCountPlus.draw(batch);
		btnDeckCountMinus.draw(batch);
		btnCommissionPlus.draw(batch);
		btnCommissionMinus.draw(batch);
		btnCustomize.draw(batch);

		btnBackToSplash.draw(batch);

		// Drawn last so the overlay covers the whole settings layout.
		changeGraphicsOverlay.draw(batch);
	}

	public boolean shouldGoBackToSplash() {
		return shouldGoBackToSplash;
	}

	public void setShouldGoBackToSplash(boolean value) {
		shouldGoBackToSplash = value;
	}

	public boolean shouldMakeCustomTween() {
		return shouldMakeCustomTween;
	}

	public void setShouldMakeCustomTween(boolean value) {
		shouldMakeCustomTween = value;
	}
}
