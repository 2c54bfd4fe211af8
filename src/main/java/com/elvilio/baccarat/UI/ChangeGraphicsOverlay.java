/*
 * Runs a full-screen customisation menu. The player first picks between cards and rugs, then pages
 * through decks or table backgrounds, previewing each one and choosing it. Touch handling is split
 * in two: onTouchDown only marks buttons as pressed, and onTouchUp acts on a button only if it was
 * pressed and is still under the finger. Boolean flags decide which sub-view takes input and gets
 * drawn, and a nested pre-purchase overlay captures every touch while it is open. Results leave
 * through polled flags that the caller reads and resets, and through a static in Variables; update
 * must run every frame to advance the fades.
 */
package com.elvilio.baccarat.UI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.elvilio.baccarat.Helper.CustomAssetManager;
import com.elvilio.baccarat.Helper.Variables;

import java.text.DecimalFormat;

public class ChangeGraphicsOverlay {
	private CustomAssetManager assets;
	private PrePurchaseOverlay prePurchaseOverlay;
	
	// variables and objects
	public int curCardSetId, curBgSetId;
	/**
	 * Preview rectangle; showCardsDialog and showRugsDialog recompute it because decks and rugs
	 * use different aspect ratios.
	 */
	private float cardSetWidth, cardSetHeight, cardSetX, cardSetY;
	public FadeInText txtTitle, txtAvailability, txtDescription, txtInformation;
	public FadeInButton btnOk, btnSelect, btnInfo, btnNextCardSet, btnPrevCardSet, btnRugs, btnCards;
	public SimpleImage imgTxtCustomize;
	DecimalFormat df;

	// state variables
	private boolean isShowing_CardsDialog, isShowing_RugsDialog, isShowing_Informations;
	private boolean isShowing, isAnimating;
	/**
	 * While true, every touch goes to prePurchaseOverlay instead of this menu.
	 */
	private boolean prePurchaseOverlayIsShowing;
	
	// animation variables
	private float deltaAlpha2, alpha2, alphaAdded2, alphaToAdd2, alphaToGetTo2;

	// flags
	private boolean shouldExitDialog, shouldLoadNewAssets;

	public ChangeGraphicsOverlay(CustomAssetManager assets) {
		this.assets = assets;
		
		prePurchaseOverlay = new PrePurchaseOverlay(assets);

		// initiate objects and variables
		cardSetWidth = assets.V_GAMEWIDTH * 0.49f;
		cardSetHeight = cardSetWidth * 0.691637f;
		cardSetX = (assets.V_GAMEWIDTH - cardSetWidth) * 0.5f;
		cardSetY = assets.V_GAMEHEIGHT * 0.5f;

		// Title sits above the preview, at its bottom y plus 1.35 preview heights.
		txtTitle = new FadeInText(assets, assets.fntChangeGraphicsTitle, cardSetY + cardSetHeight * 1.35f);
		txtTitle.setText("Title");
		txtTitle.reset();

		txtAvailability = new FadeInText(assets, assets.fntChangeGraphicsAvailability, cardSetY - 10);
		txtAvailability.setText("Available");
		txtAvailability.reset();

		// Description goes 1.25 line heights below the availability line, so it follows that
		// line's font size.
		txtDescription = new FadeInText(assets, assets.fntChangeGraphicsDescription, txtAvailability.getPositionY()
				- (txtAvailability.getLayoutHeight() * 1.25f));
		txtDescription.setText("Description");
		txtDescription.reset();

		txtInformation = new FadeInText(assets, assets.fntChangeGraphicsInformation, assets.V_GAMEWIDTH * 0.1f, assets.V_GAMEHEIGHT * 0.5f,
				assets.V_GAMEWIDTH * 0.8f);
		txtInformation.setText("Vectorized Playing Cards 2.0 - http://sourceforge.net/projects/vector-cards/\n" +
				"Copyright 2015 - Jordan Hale - jordan.hale@mail.example\n" + "Licensed under LGPL 3 - www.gnu.org/copyleft/lesser.html");
		// update(10) runs a ten-second animation step before the layout height is read; the
		// block's y is then raised by half that height to centre it around mid-screen.
		txtInformation.setAnimating_fadeIn();
		txtInformation.update(10);
		txtInformation.setY((assets.V_GAMEHEIGHT + txtInformation.getLayoutHeight()) * 0.5f);

		// Back sits 4.5 OK-heights below mid-screen, Select 1.5 OK-heights above Back, and Info
		// 1.15 Select-heights above Select, left-aligned with Back.
		btnOk = new FadeInButton(assets, assets.img_btnBack, (assets.V_GAMEWIDTH - assets.BTN_BACK_WIDTH) * 0.5f, assets.V_GAMEHEIGHT * 0.5f - (assets.BTN_OK_HEIGHT * 4.5f), assets.BTN_BACK_WIDTH, assets.BTN_BACK_HEIGHT);
		btnOk.setOnlyAnimateAlpha(true);
		btnSelect = new FadeInButton(assets, assets.img_btnSelect, (assets.V_GAMEWIDTH - assets.BTN_OK_WIDTH) * 0.5f,
				(assets.V_GAMEHEIGHT * 0.5f) - (assets.BTN_OK_HEIGHT * 4.5f) + (assets.BTN_OK_HEIGHT * 1.5f), assets.BTN_OK_WIDTH, assets.BTN_OK_HEIGHT);
		btnSelect.setOnlyAnimateAlpha(true);
		
		btnInfo = new FadeInButton(assets, assets.img_btnQuestionMark, btnOk.getX(), btnSelect.getY() + btnSelect.getHeight() * 1.15f,
				assets.BTN_BACK_WIDTH, assets.BTN_BACK_HEIGHT);
		btnInfo.setOnlyAnimateAlpha(true);
		// update() never calls btnInfo, btnNextCardSet or btnPrevCardSet, so each is faded in and
		// advanced ten seconds here instead.
		btnInfo.setAnimating_fadeIn(0,0);
		btnInfo.update(10);
		
		float w = assets.BTN_BACK_WIDTH * 1.25f;
		float h = assets.BTN_BACK_HEIGHT * 1.25f;
		// Next is at the right edge and vertically centred; Prev below reuses the same y, w and h
		// at x = 0.
		float x = assets.V_GAMEWIDTH - w;
		float y = (assets.V_GAMEHEIGHT - h) * 0.5f;
		btnNextCardSet = new FadeInButton(assets, assets.img_btnNext, x, y, w, h);
		btnNextCardSet.setAnimating_fadeIn(0, 0);
		btnNextCardSet.update(10);
		
		x = 0;
		btnPrevCardSet = new FadeInButton(assets, assets.img_btnBack, x, y, w, h);
		btnPrevCardSet.setAnimating_fadeIn(0, 0);
		btnPrevCardSet.update(10);
		
		w = assets.BTN_OK_WIDTH * 1.15f;
		h = assets.BTN_OK_HEIGHT * 1.15f;
		float spacing = h * 0.15f;
		x = (assets.V_GAMEWIDTH - w) * 0.5f;
		// Two buttons stacked as a vertically centred block, then lowered by 50; for height 1000
		// and h = 100 (spacing 15), Rugs is at 342.5 and Cards at 457.5.
		y = ((assets.V_GAMEHEIGHT - (2.0f * h) - (1 * spacing)) * 0.5f) + (0 * h) + (0 * spacing) - 50;
		btnRugs = new FadeInButton(assets, assets.img_btnRugs, x, y, w, h);
		btnRugs.setOnlyAnimateAlpha(true);
		y = ((assets.V_GAMEHEIGHT - (2.0f * h) - (1 * spacing)) * 0.5f) + (1 * h) + (1 * spacing) - 50;
		btnCards = new FadeInButton(assets, assets.img_btnCards, x, y, w, h);
		btnCards.setOnlyAnimateAlpha(true);
		
		w = assets.TXT_SETTINGS_WIDTH * 1.25f;
		h = assets.TXT_SETTINGS_HEIGHT * 1.25f;
		x = (assets.V_GAMEWIDTH - w) * 0.5f;
		// Heading image starts 2.5 settings-text heights below the top edge.
		y = assets.V_GAMEHEIGHT - (assets.TXT_SETTINGS_HEIGHT * 2.5f);
		imgTxtCustomize = new SimpleImage(assets.img_txtCustomize, x, y, w, h);
		
		df = new DecimalFormat();
		// Groups digits in thousands, e.g. 1234567 becomes "1,234,567".
		df.applyPattern("#,###,###");

		isShowing = false;
	}
	
	/**
	 * Fills the three texts and the Select/Unlock texture for curCardSetId. Decks 0 and 1 are
	 * always available; 2 to 4 need getAllAssetsUnlocked. An id outside 0..4 leaves every string
	 * empty.
	 */
	private void setCardSetTitleAndDescription(){
		String strTitle = "", strAvailable = "", strDescription = "";
		
		if(curCardSetId == 0){
			strTitle = "Standard";
			strAvailable = "Available";
			strDescription = "The standard deck.";
			btnSelect.setTexture(assets.img_btnSelect);
		}else if(curCardSetId == 1){
			strTitle = "Classic";
			strAvailable = "Available";
			strDescription = "A deck of classic cards.";
			btnSelect.setTexture(assets.img_btnSelect);
		}else if(curCardSetId == 2){
			strTitle = "Ancient";
			strDescription = "A deck of old and worn out cards.";
			if(!assets.getAllAssetsUnlocked()){
				strAvailable = "Not Available";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}
		}else if(curCardSetId == 3){
			strTitle = "Casino New";
			strDescription = "A deck of new casino cards.";
			if(!assets.getAllAssetsUnlocked()){
				strAvailable = "Not Available";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}	
		}else if(curCardSetId == 4){
			strTitle = "Casino Old";
			strDescription = "A deck of old casino cards.";
			if(!assets.getAllAssetsUnlocked()){
				strAvailable = "Not Available";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}	
		}
		
		
		// The deck in use shows "Selected" even when it would otherwise be locked; that label and
		// "Available" are drawn green, anything else yellow.
		if(curCardSetId == assets.CUR_CARD_SET) strAvailable = "Selected";
		
		if(strAvailable.equals("Available") || strAvailable.equals("Selected")){
			txtAvailability.getFont().setColor(0, 1, 0, 1);
		}else{
			txtAvailability.getFont().setColor(1, 1, 0, 1);
		}
		
		txtTitle.setText(strTitle);
		txtAvailability.setText(strAvailable);
		txtDescription.setText(strDescription);
	}
	
	/**
	 * Same pattern for rugs: 0 and 1 are free, 2 unlocks through level 40 or the all-assets
	 * unlock, and 3 to 6 need the all-assets unlock.
	 */
	private void setBgSetTitleAndDescription(){
		Gdx.app.log("test", "setBgSetTitleAndDesc");
		String strTitle = "", strAvailable = "", strDescription = "";
		
		if(curBgSetId == 0){
			strTitle = "Green";
			strAvailable = "Available";
			strDescription = "The classic rug.";
			btnSelect.setTexture(assets.img_btnSelect);
		}else if(curBgSetId == 1){
			strTitle = "Blue";
			strAvailable = "Available";
			strDescription = "The soothing blue rug.";
			btnSelect.setTexture(assets.img_btnSelect);
		}else if(curBgSetId == 2){
			strTitle = "Red";
			strDescription = "The feitsy red rug.";
			// A level-39 player without the unlock sees "Reach Level 40"; at level 40 the rug
			// shows "Available".
			if(!assets.getAllAssetsUnlocked() && assets.getPlayerLevel() < 40){
				strAvailable = "Reach Level 40";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}
		}else if(curBgSetId == 3){
			strTitle = "Violet";
			strDescription = "The witty violet rug.";
			if(!assets.getAllAssetsUnlocked()){
				strAvailable = "Not Available";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}
		}else if(curBgSetId == 4){
			strTitle = "Blue Mystery";
			strDescription = "The mysterious blue rug.";
			if(!assets.getAllAssetsUnlocked()){
				strAvailable = "Not Available";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}	
		}else if(curBgSetId == 5){
			strTitle = "Red temptation";
			strDescription = "The seductive red rug.";
			if(!assets.getAllAssetsUnlocked()){
				strAvailable = "Not Available";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}	
		}else if(curBgSetId == 6){
			strTitle = "Purple Haze";
			strDescription = "The cool purple rug.";
			if(!assets.getAllAssetsUnlocked()){
				strAvailable = "Not Available";
				btnSelect.setTexture(assets.img_btnUnlock);
			}else{
				strAvailable = "Available";
				btnSelect.setTexture(assets.img_btnSelect);
			}	
		}
		
		if(curBgSetId == assets.CUR_BACKGROUND_SET) strAvailable = "Selected";
		
		if(strAvailable.equals("Available") || strAvailable.equals("Selected")){
			txtAvailability.getFont().setColor(0, 1, 0, 1);
		}else{
			txtAvailability.getFont().setColor(1, 1, 0, 1);
		}
		
		txtTitle.setText(strTitle);
		txtAvailability.setText(strAvailable);
		txtDescription.setText(strDescription);
	}

	/**
	 * 0.9 over 0.15 s is 6 per second; at about 60 fps each step adds 0.1, so the fade ends after
	 * nine frames.
	 */
	public void setAnimation_fadeIn() {
		alpha2 = 0.0f;
		// The overlay fades to 0.9 in 0.15 s.
		deltaAlpha2 = 0.9f / 0.15f;
		alphaAdded2 = 0;
		alphaToAdd2 = 0.9f;
		alphaToGetTo2 = 0.9f;
		btnRugs.setAnimating_fadeIn(0.25f, 0);
		btnCards.setAnimating_fadeIn(0.25f, 0);
		btnOk.setAnimating_fadeIn(0.25f, 0);

		isShowing = true;
		isAnimating = true;
	}

	/**
	 * isShowing drops to false at once, so draw stops rendering the menu even while the fade
	 * values are still running.
	 */
	public void setAnimation_fadeOut() {
		alpha2 = 0.9f;
		deltaAlpha2 = -0.9f / 0.15f;
		alphaAdded2 = 0;
		alphaToAdd2 = 0.9f;
		alphaToGetTo2 = 0.0f;
		btnOk.setAnimating_fadeOut(0.25f, 0);
		btnRugs.setAnimating_fadeIn(0, 0);
		btnCards.setAnimating_fadeIn(0, 0);

		isShowing = false;
		isAnimating = true;
	}

	/**
	 * Only records which buttons are pressed. Paging and Select work only in a sub-view while the
	 * information text is hidden, Info only for deck 1, and Back in every state.
	 */
	public void onTouchDown(float fingerX, float fingerY) {
		if(prePurchaseOverlayIsShowing){
			prePurchaseOverlay.onTouchDown(fingerX, fingerY);
		}else{
			if(isShowing_CardsDialog || isShowing_RugsDialog){
				if(!isShowing_Informations){
					if (btnNextCardSet.onTouch(fingerX, fingerY)) btnNextCardSet.setPressed(true);
					if (btnPrevCardSet.onTouch(fingerX, fingerY)) btnPrevCardSet.setPressed(true);
					if (btnSelect.onTouch(fingerX, fingerY)) btnSelect.setPressed(true);
					if(isShowing_CardsDialog && curCardSetId == 1){
						if(btnInfo.onTouch(fingerX, fingerY)) btnInfo.setPressed(true);
					}
				}
			}else{
				if (btnCards.onTouch(fingerX, fingerY)) btnCards.setPressed(true);
				if (btnRugs.onTouch(fingerX, fingerY)) btnRugs.setPressed(true);
			}
			if (btnOk.onTouch(fingerX, fingerY)) btnOk.setPressed(true);
		}
	}

	/**
	 * A button acts only if onTouchDown marked it and the release is still inside it; pressed is
	 * cleared either way, so sliding off a button cancels it.
	 */
	public void onTouchUp(float fingerX, float fingerY) {
		if(prePurchaseOverlayIsShowing){
			prePurchaseOverlay.onTouchUp(fingerX, fingerY);
			// Each request from the nested overlay closes it and is reset here, so it is handled
			// once; a purchase request is passed on through a static flag.
			if(prePurchaseOverlay.shouldExitDialog()){
				hidePrePurchaseDialog();
				prePurchaseOverlay.setShouldExitDialog(false);
			}
			
			if(prePurchaseOverlay.shouldShowPurchaseDialog()){
				hidePrePurchaseDialog();
				Variables.SHOW_PURCHASE_DIALOG_UNLOCK_ALL_ASSETS = true;
				prePurchaseOverlay.setShouldShowPurchaseDialog(false);
			}
		}else{
			if(isShowing_CardsDialog || isShowing_RugsDialog){
				if(!isShowing_Informations){
					if (btnNextCardSet.isPressed()) {
						if (btnNextCardSet.onTouch(fingerX, fingerY)) {
							if(isShowing_CardsDialog){
								curCardSetId ++;
								// Wraps the index: Next on deck 4 gives 5, which becomes 0; Prev
								// on deck 0 gives -1, which becomes 4.
								if(curCardSetId >= 5) curCardSetId = 0;
								setCardSetTitleAndDescription();
							}
							if(isShowing_RugsDialog){
								curBgSetId ++;
								if(curBgSetId >= 7) curBgSetId = 0;
								setBgSetTitleAndDescription();
							}
						}
						btnNextCardSet.setPressed(false);
					}
					if (btnPrevCardSet.isPressed()) {
						if (btnPrevCardSet.onTouch(fingerX, fingerY)) {
							if(isShowing_CardsDialog){
								curCardSetId --;
								if(curCardSetId < 0) curCardSetId = 4;
								setCardSetTitleAndDescription();
							}
							if(isShowing_RugsDialog){
								curBgSetId --;
								if(curBgSetId < 0) curBgSetId = 6;
								setBgSetTitleAndDescription();
							}
						}
						btnPrevCardSet.setPressed(false);
					}
					if (btnSelect.isPressed()) {
						if (btnSelect.onTouch(fingerX, fingerY)) {
							// Uses the same unlock rules as the description methods: an available
							// choice raises shouldLoadNewAssets, and a locked one opens the
							// pre-purchase overlay instead.
							if(isCardsDialogShowing()){
								if(curCardSetId == 0 || curCardSetId == 1){
									shouldLoadNewAssets = true;
								}else if(curCardSetId == 2 || curCardSetId == 3 || curCardSetId == 4){
									if(assets.getAllAssetsUnlocked()){
										shouldLoadNewAssets = true;
									}else{
										showPrePurchaseDialog();
									}
								}
							}else if(isRugsDialogShowing()){
								if(curBgSetId == 0 || curBgSetId == 1){
									shouldLoadNewAssets = true;
								}else if(curBgSetId == 2){
									if(assets.getPlayerLevel() < 40 && !assets.getAllAssetsUnlocked()){
										showPrePurchaseDialog();
									}else{
										shouldLoadNewAssets = true;
									}
								}else if(curBgSetId == 3 || curBgSetId == 4 || curBgSetId == 5 || curBgSetId == 6){
									if(assets.getAllAssetsUnlocked()){
										shouldLoadNewAssets = true;
									}else{
										showPrePurchaseDialog();
									}
								}
							}
						}
						btnSelect.setPressed(false);
					}
					if (btnInfo.isPressed()) {
						if (btnInfo.onTouch(fingerX, fingerY)) {
							if(isShowing_CardsDialog) isShowing_Informations = true;
						}
						btnInfo.setPressed(false);
					}
				}
			}else{
				if (btnCards.isPressed()) {
					if (btnCards.onTouch(fingerX, fingerY)) {
						showCardsDialog();
					}
					btnCards.setPressed(false);
				}
				if (btnRugs.isPressed()) {
					if (btnRugs.onTouch(fingerX, fingerY)) {
						showRugsDialog();
					}
					btnRugs.setPressed(false);
				}
			}
			if (btnOk.isPressed()) {
				if (btnOk.onTouch(fingerX, fingerY)) {
					// Back steps out one level: a sub-view fades its details out and brings the
					// chooser back, the information text returns to the deck view, and the chooser
					// itself raises shouldExitDialog.
					if(isShowing_CardsDialog && !isShowing_Informations){
						txtAvailability.setAnimating_fadeOut();
						txtTitle.setAnimating_fadeOut();
						txtDescription.setAnimating_fadeOut();
						btnPrevCardSet.setAnimating_fadeOut(0, 0);
						btnNextCardSet.setAnimating_fadeOut(0, 0);
						btnSelect.setAnimating_fadeOut(0, 0);
						isShowing_CardsDialog = false;
						btnCards.setAnimating_fadeIn(0.25f, 0);
						btnRugs.setAnimating_fadeIn(0.25f, 0);
					}else if(isShowing_RugsDialog && !isShowing_Informations){
						txtAvailability.setAnimating_fadeOut();
						txtTitle.setAnimating_fadeOut();
						txtDescription.setAnimating_fadeOut();
						btnPrevCardSet.setAnimating_fadeOut(0, 0);
						btnNextCardSet.setAnimating_fadeOut(0, 0);
						btnSelect.setAnimating_fadeOut(0, 0);
						isShowing_RugsDialog = false;
						btnCards.setAnimating_fadeIn(0.25f, 0);
						btnRugs.setAnimating_fadeIn(0.25f, 0);
					}else{
						if(isShowing_Informations) {
							isShowing_Informations = false;
						}else{
							shouldExitDialog = true;
						}
					}
				}
				btnOk.setPressed(false);
			}
		}
	}

	/**
	 * alphaAdded2 counts the distance moved, not the signed change, so one check ends both fades;
	 * with 0.1 s frames fading in, alpha2 reaches 0.6, then 1.2, and snaps to 0.9.
	 */
	public void update(float delta) {
		if (isAnimating) {
			alpha2 += (deltaAlpha2 * delta);
			alphaAdded2 += Math.abs((deltaAlpha2 * delta));
			if (alphaAdded2 >= alphaToAdd2) {
				alpha2 = alphaToGetTo2;
				isAnimating = false;
			}
		}

		txtTitle.update(delta);
		txtAvailability.update(delta);
		txtDescription.update(delta);
		btnCards.update(delta);
		btnRugs.update(delta);
		btnSelect.update(delta);
		btnOk.update(delta);
		
		prePurchaseOverlay.update(delta);
	}

	/**
	 * Backgrounds are drawn first and the nested overlay last so it covers everything; the preview
	 * is drawn between Prev and Next.
	 */
	public void draw(SpriteBatch batch) {
		if (isShowing) {
			batch.draw(assets.img_BackgroundGame, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			batch.draw(assets.img_BackgroundSettingsOverlay, 0, 0, assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
			if(isShowing_CardsDialog && !isShowing_Informations){
				txtTitle.draw(batch);
				txtAvailability.draw(batch);
				txtDescription.draw(batch);
				btnPrevCardSet.draw(batch);
				// curCardSetId must stay inside img_cardSets, which the wraparound in onTouchUp
				// keeps to 0..4.
				batch.draw(assets.img_cardSets[curCardSetId], cardSetX, cardSetY, cardSetWidth, cardSetHeight);
				btnNextCardSet.draw(batch);
				btnSelect.draw(batch);
				if(curCardSetId == 1) btnInfo.draw(batch);
			}
			if(isShowing_RugsDialog && !isShowing_Informations){
				txtTitle.draw(batch);
				txtAvailability.draw(batch);
				txtDescription.draw(batch);
				btnPrevCardSet.draw(batch);
				batch.draw(assets.img_bgSets[curBgSetId], cardSetX, cardSetY, cardSetWidth, cardSetHeight);
				btnNextCardSet.draw(batch);
				btnSelect.draw(batch);
			}
			if(isShowing_Informations) txtInformation.draw(batch);
			if(!isShowing_CardsDialog && !isShowing_RugsDialog) imgTxtCustomize.draw(batch);
			btnCards.draw(batch);
			btnRugs.draw(batch);
			btnOk.draw(batch);
			
			prePurchaseOverlay.draw(batch);
		}
	}

	/**
	 * Restores deck geometry because showRugsDialog changes the shared preview fields; the title
	 * is moved to match before fading in.
	 */
	private void showCardsDialog() {
		cardSetWidth = assets.V_GAMEWIDTH * 0.49f;
		cardSetHeight = cardSetWidth * 0.691637f;
		cardSetX = (assets.V_GAMEWIDTH - cardSetWidth) * 0.5f;
		cardSetY = assets.V_GAMEHEIGHT * 0.5f;
		txtTitle.setY(cardSetY + cardSetHeight * 1.35f);
		btnRugs.setAnimating_fadeOut(0, 0);
		btnCards.setAnimating_fadeOut(0, 0);
		txtTitle.setAnimating_fadeIn();
		txtAvailability.setAnimating_fadeIn();
		txtDescription.setAnimating_fadeIn();
		btnSelect.setAnimating_fadeIn(0.25f, 0);
		setCardSetTitleAndDescription();
		isShowing_CardsDialog = true;
	}

	private void showRugsDialog() {
		Gdx.app.log("test", "showRugsDialog");
		// Rug preview is narrower and taller: for a width of 1000 it is 330 by about 515.6, with
		// the title 1.175 preview heights above its bottom.
		cardSetWidth = assets.V_GAMEWIDTH * 0.33f;
		cardSetHeight = cardSetWidth * 1.5625f;
		cardSetX = (assets.V_GAMEWIDTH - cardSetWidth) * 0.5f;
		cardSetY = assets.V_GAMEHEIGHT * 0.5f;
		txtTitle.setY(cardSetY + cardSetHeight * 1.175f);
		btnRugs.setAnimating_fadeOut(0, 0);
		btnCards.setAnimating_fadeOut(0, 0);
		txtTitle.setAnimating_fadeIn();
		txtAvailability.setAnimating_fadeIn();
		txtDescription.setAnimating_fadeIn();
		btnSelect.setAnimating_fadeIn(0.25f, 0);
		setBgSetTitleAndDescription();
		isShowing_RugsDialog = true;
	}
	
	/**
	 * While prePurchaseOverlayIsShowing is true, onTouchDown and onTouchUp forward everything to
	 * the nested overlay.
	 */
	public void showPrePurchaseDialog(){
		prePurchaseOverlay.setAnimation_fadeIn();
		
		prePurchaseOverlayIsShowing = true;
	}
	
	public void hidePrePurchaseDialog(){
		prePurchaseOverlay.setAnimation_fadeOut();
		
		prePurchaseOverlayIsShowing = false;
	}
	
	/**
	 * Polled by the caller; it stays true until setShouldExitDialog(false) is called.
	 */
	public boolean shouldExitDialog() {
		return shouldExitDialog;
	}

	public void setShouldExitDialog(boolean bool) {
		shouldExitDialog = bool;
	}
	
	/**
	 * Raised when Select picks an available deck or rug; the caller reads curCardSetId or
	 * curBgSetId and clears this flag.
	 */
	public boolean shouldLoadNewAssets() {
		return shouldLoadNewAssets;
	}

	public void setShouldLoadNewAssets(boolean bool) {
		shouldLoadNewAssets = bool;
	}
	
	public boolean isCardsDialogShowing(){
		return isShowing_CardsDialog;
	}
	
	public boolean isRugsDialogShowing(){
		return isShowing_RugsDialog;
	}
	
	public boolean isShowing(){
		return isShowing;
	}

}
