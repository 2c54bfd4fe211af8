/*
 * Holds the game's shared layout sizes, animation timings, fonts, graphics, sounds and saved
 * settings. Fonts are built at once in the constructor. Atlases, background textures and sounds
 * are queued on a libGDX AssetManager and copied into public fields once loading completes, so
 * update() must run each frame until hasFinishedLoading() is true before any of those fields are
 * read. CUR_CARD_SET and CUR_BACKGROUND_SET pick which card atlas and background file is loaded,
 * fetched and unloaded. loadNewAssets swaps one of them, saves both indices, and sends the next
 * completion to a partial rebuild instead of the full first setup.
 */
package com.elvilio.baccarat.Helper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

/**
 * Field initializers call Gdx.graphics and Gdx.app, so an instance can only be built after the
 * libGDX application has started, for example from the game's create().
 */
public class CustomAssetManager {
	
	/**
	 * These public flags are shared with other classes. AUTO_MODE is overwritten from preferences
	 * in the constructor, so the false here only holds until construction finishes.
	 */
	public boolean IS_BACK_BUTTONPRESSED = false; 
	public boolean AUTO_MODE = false;
	
	//
	//GAME ANIMATION DURATIONS
	//
	public final float DURATION_CHIP_TO_TABLE = 0.25f;
	public final float DURATION_CHIP_REMOVE = 0.25f;
	public final float DURATION_CHIP_REMOVE_ENDDEAL = 0.5f;
	public final float DURATION_CARD_REMOVE_ENDDEAL = 0.5f;
	public final float DURATION_BTN_FADE_IN = 0.15f;
	public final float DURATION_BTN_FADE_OUT = 0.15f;
	public final float DURATION_CARD_TO_TABLE = 0.4f;
	/**
	 * These two wait times are not final, unlike the durations around them, so other code can
	 * change them while the game runs.
	 */
	public float		DURATION_WAITITME_DEALER = 2.5f;
	public float		DURATION_WAITITME_NEXT_PLAYER_CARD = 2.5f;
	public final float  DURATION_GAMEEND_DIALOG = 0.25f;
	public final float	DURATION_LEVELPANEL_FILL = 1.5f;
	
	//
	//TWEEN COLORS
	//
	public final int TWEEN_COLOR_WHITE = 1;
	public final int TWEEN_COLOR_BLACK = 2;

	
	//
	//SCREEN & V GAME DIMENSIONS
	//
	public float SCREENWIDTH = Gdx.graphics.getWidth();
	/**
	 * The screen size is read once, when the object is built. Later window resizes do not change
	 * these values or any size derived from them.
	 */
	public float SCREENHEIGHT = Gdx.graphics.getHeight();
	public float V_GAMEWIDTH = 360f;
	/**
	 * Keeps the screen's aspect ratio at a fixed virtual width of 360. For example, a 1080x1920
	 * screen gives 1920 / (1080 / 360) = 1920 / 3 = 640.
	 */
	public float V_GAMEHEIGHT = SCREENHEIGHT / (SCREENWIDTH / V_GAMEWIDTH);
	
	//	
	//CARD DIMENSIONS & CARD SPACING
	//	
	public float CARD_SPACING_VERTICAL = 0.4f;
	public float CARD_SPACING_LEFT_RIGHT = 12f;
	/**
	 * Java runs field initializers from top to bottom, so these values depend on V_GAMEWIDTH
	 * staying declared above them. With width 360: card width 72, card height 72 * 1.43 = 102.96,
	 * horizontal spacing 18.
	 */
	public float CARDWIDTH = V_GAMEWIDTH / 5f;
	public float CARDHEIGHT = CARDWIDTH * 1.43f;
	public float CARD_SPACING_HORIZONTAL = CARDWIDTH * 0.25f;
		

	//
	//UI DIMENSIONS
	//
	public float PANEL_BOTTOM_WIDTH = V_GAMEWIDTH;
	public float PANEL_BOTTOM_HEIGHT = 25;
	
	public float PANEL_TOP_WIDTH = V_GAMEWIDTH;
	public float PANEL_TOP_HEIGHT = 65;
		
	public float PANEL_CREDITS_WIDTH = 120;
	public float PANEL_CREDITS_HEIGHT = 30;
	
	public float PANEL_LEVEL_WIDTH = 120;
	public float PANEL_LEVEL_HEIGHT = 30;
	
	public float SYMBOL_CREDITS_WIDTH = 30;
	public float SYMBOL_CREDITS_HEIGHT = 45;
	
	public float SYMBOL_LEVEL_WIDTH = 40;
	public float SYMBOL_LEVEL_HEIGHT = 40;
	
	public float BTN_MENU_WIDTH = 40;
	public float BTN_MENU_HEIGHT = 40;
	
	public float BTN_BACK_WIDTH = 40;
	public float BTN_BACK_HEIGHT = 40;
	
	public float BTN_DEAL_WIDTH = 140;
	public float BTN_DEAL_HEIGHT = 75;
	
	public float BTN_HIT_WIDTH = 90;
	public float BTN_HIT_HEIGHT = 57;
	
	public float BTN_STAND_WIDTH = 90;
	public float BTN_STAND_HEIGHT = 57;
	
	public float BTN_DOUBLE_WIDTH = 90;
	public float BTN_DOUBLE_HEIGHT = 57;
	
	public float BTN_SURRENDER_WIDTH = 90;
	public float BTN_SURRENDER_HEIGHT = 57;
	
	public float BTN_SPLIT_WIDTH = 125;
	public float BTN_SPLIT_HEIGHT = 65;
	
	public float BTN_YES_WIDTH = 90;
	public float BTN_YES_HEIGHT = 57;
	
	public float BTN_NO_WIDTH = 90;
	public float BTN_NO_HEIGHT = 57;
	
	public float TXT_WIDTH = 200;
	public float TXT_HEIGHT = 90;
	
	public float SPLASH_TITLE_WIDTH = 250;
	public float SPLASH_TITLE_HEIGHT = 250;
	
	public float BTN_PLAY_WIDTH = 170;
	public float BTN_PLAY_HEIGHT = 80;
	
	public float BTN_TUTORIAL_WIDTH = 115;
	public float BTN_TUTORIAL_HEIGHT = 60;
	
	public float BTN_SETTINGS_WIDTH = 115;
	public float BTN_SETTINGS_HEIGHT = 60;
	
	public float BTN_OK_WIDTH = 115;
	public float BTN_OK_HEIGHT = 60;
	
	public float BTN_CANCEL_WIDTH = 115;
	public float BTN_CANCEL_HEIGHT = 60;
	
	public float TXT_SETTINGS_WIDTH = 165;
	public float TXT_SETTINGS_HEIGHT = 65;
	
	public float TXT_TUTORIAL_WIDTH = 215;
	public float TXT_TUTORIAL_HEIGHT = 65;
	
	public float IMG_TUTORIAL_WIDTH = 255;
	public float IMG_TUTORIAL_HEIGHT = 345;
	
	public float BTN_SOUND_PLUS_SIZE = 50;
	public float BTN_SOUND_MINUS_SIZE = 50;
	
	public float SOUND_PANEL_WIDTH = 150;
	public float SOUND_PANEL_HEIGHT = 35;
	
	public float GAME_CHIP_WIDTH = 45;
	public float GAME_CHIP_HEIGHT = 45;
	
	public float CARDSUM_PLACE_WIDTH = 40;
	public float CARDSUM_PLACE_HEIGHT = 40;
	
	public float BETSUM_PLACE_WIDTH = 100;
	public float BETSUM_PLACE_HEIGHT = 40;
	
	/**
	 * 360 * 0.3 = 108. The height reuses the width, so the bet place is square.
	 */
	public float BET_PLACE_PLAYER_WIDTH = V_GAMEWIDTH * 0.3f;
	public float BET_PLACE_PLAYER_HEIGHT = BET_PLACE_PLAYER_WIDTH;
	
	//
	//MISC
	//
	public float FLIP_SPEED = 310;
	
	//
	//OTHERS
	//
	public int CUR_CARD_SET = 0;
	public int CUR_BACKGROUND_SET = 0;
	/**
	 * Holds the last argument given to loadNewAssets. setNewAssets reads it again to decide which
	 * half to rebuild: below 5 rebuilds the cards, otherwise the background.
	 */
	public int WHICH_ASSETS = 0; 
	/**
	 * Stays false until loadNewAssets first runs. update() uses it to choose between the full
	 * setAssets and the partial setNewAssets.
	 */
	private boolean newAssets = false;
	
	/**
	 * False while a queued batch is still loading or has not yet been copied into the fields.
	 * update() sets it to true only after that copy is done.
	 */
	private boolean hasFinishedLoading;
	
	/**
	 * Owns every atlas, texture and sound queued below. Ownership covers both unloading during a
	 * swap and releasing in dispose().
	 */
	private AssetManager assetManager = new AssetManager();
	/**
	 * Backing store for settings and player progress. Every setter below flushes right after
	 * writing.
	 */
	private Preferences prefs = Gdx.app.getPreferences("blackjack111");
	
	//
	// ATLAS & TEXTURE REGIONS
	//
	public TextureRegion img_White;
	public TextureRegion img_Black;
	public TextureRegion img_Transparent;
	public TextureRegion img_BackgroundSplashOverlay;
	public TextureRegion img_BackgroundSettingsOverlay;
	public TextureRegion img_PanelTop;
	public TextureRegion img_cardAmountInfo;
	/**
	 * Sized to match the five card atlases and seven backgrounds that loadNewAssets can select.
	 * setAssets fills them from ui atlas regions c1 to c5 and bg1 to bg7.
	 */
	public TextureRegion[] img_cardSets = new TextureRegion[5];
	public TextureRegion[] img_bgSets = new TextureRegion[7];
	public TextureRegion img_splashTitle;
	/**
	 * In each two-element button array, index 0 holds the normal region and index 1 holds the
	 * region whose name ends in Pressed.
	 */
	public TextureRegion[] img_btnPlay = new TextureRegion[2];
	public TextureRegion[] img_btnTutorial = new TextureRegion[2];
	public TextureRegion[] img_btnSettings = new TextureRegion[2];
	public TextureRegion[] img_btnBack = new TextureRegion[2];
	public TextureRegion[] img_btnNext = new TextureRegion[2];
	public TextureRegion[] img_btnDeal = new TextureRegion[2];
	public TextureRegion[] img_btnHit = new TextureRegion[2];
	public TextureRegion[] img_btnStand = new TextureRegion[2];
	public TextureRegion[] img_btnPlus = new TextureRegion[2];
	public TextureRegion[] img_btnMinus = new TextureRegion[2];
	public TextureRegion[] img_btnOk = new TextureRegion[2];
	public TextureRegion[] img_btnCancel = new TextureRegion[2];	
	public TextureRegion[] img_btnCustomize = new TextureRegion[2];
	public TextureRegion[] img_btnCards = new TextureRegion[2];
	public TextureRegion[] img_btnRugs = new TextureRegion[2];
	public TextureRegion[] img_btnSelect = new TextureRegion[2];
	public TextureRegion[] img_btnUnlock = new TextureRegion[2];
	public TextureRegion img_btnMenu;
	public TextureRegion img_btnQuestionMark;		
	public TextureRegion img_btnBackToSplash;		
	public TextureRegion img_symbolCredits;
	public TextureRegion img_symbolLevel;
	public TextureRegion img_panelCredits;
	public TextureRegion img_panelLevel;
	public TextureRegion img_panelLevelFilled;
	public TextureRegion img_panelSound;
	public TextureRegion img_settingsSoundBar;		
	public TextureRegion img_placeCardSum;
	public TextureRegion img_placeBetSum;
	public TextureRegion img_tutorialBox;		
	public TextureRegion img_txtYouWin;
	public TextureRegion img_txtYouLoose;
	public TextureRegion img_txtPush;		
	public TextureRegion img_txtSettings;
	public TextureRegion img_txtCustomize;
	public TextureRegion img_txtHowToPlay;
	public TextureRegion img_BaccaratInfo;
	public TextureRegion img_Tutorial1;
	public TextureRegion img_Tutorial2;
	public TextureRegion img_Tutorial3;
	public TextureRegion betPlacePlayer;
	public TextureRegion betPlaceDealer;
	public TextureRegion betPlacePush;		
	public TextureRegion img_CheckBoxUnchecked;
	public TextureRegion img_CheckBoxChecked;				
	/**
	 * Holds 52 regions once loaded, grouped by number first. For number n (1 to 13) and letter a,
	 * b, c or d at offset 0 to 3, the index is 4 * (n - 1) + offset. For example, region c5 lands
	 * at 4 * 4 + 2 = 18.
	 */
	public ArrayList <TextureRegion> img_Cards = new ArrayList<TextureRegion>();	
	public TextureRegion img_BackCard;	
	/**
	 * The 14 slots are filled in the order of the chip region names in setAssets, from chip1 up to
	 * chip1m.
	 */
	public TextureRegion [] img_Chips = new TextureRegion[14];
	
	//
	//TEXTURES
	//
	public Texture tex_backgroundGame;
	public TextureRegion img_BackgroundGame;
	
	//
	//GAME SOUNDS
	//
	public Sound[] sfx_cardSlide = new Sound[5];
	public Sound[] sfx_cardFlip = new Sound[4];
	public Sound[] sfx_chipStack = new Sound[6];
	public Sound sfx_chipSwipeOffTable;	
	public Sound sfx_chipDoubleSound;
	public Sound sfx_win;	
	public Sound sfx_levelup;
	public Sound sfx_getCoins;
	public Sound sfx_cardsShuffle;
	public boolean shouldReshuffleCardsBecauseDeckCountChanged;
	
	//
	//ATLASES
	//
	public TextureAtlas atlas_ui;
	public TextureAtlas atlas_cards;
		
	//
	//FONTS
	//
	public BitmapFont fntCredits;
	public BitmapFont fntBetSumTie;
	public BitmapFont fntBetSumPlayer;
	public BitmapFont fntBetSumDealer;
	public BitmapFont fntCardSum;
	public BitmapFont fntCardSumGreen;
	public BitmapFont fntCardSumBlue;
	public BitmapFont fntCardSumRed;		
	public BitmapFont fntBuyInsurance;
	public BitmapFont fntInfo;
	public BitmapFont fntInfo2;
	public BitmapFont fntTutorial;
	public BitmapFont fntLevel;
	public BitmapFont fntSettings;
	public BitmapFont fntGetMoney;
	public BitmapFont fntGetMoney2;
	public BitmapFont fntLevelUp;
	public BitmapFont fntLevelUp2;
	public BitmapFont fntChangeGraphicsTitle;
	public BitmapFont fntChangeGraphicsAvailability;
	public BitmapFont fntChangeGraphicsDescription;
	public BitmapFont fntChangeGraphicsInformation;
	
	//
	//PREFERENCES
	//
	public int NUM_SOUND_BARS;
	public int NUM_DECK_COUNT;
	public int NUM_COMMISSION;
	public boolean TUTORIAL_MODE;
	public boolean ALLOW_NOTIFICATIONS;	
	public boolean SHOW_CARDS_INFO;

	/**
	 * The fonts load right away. The set indices are then read from preferences before loadAssets
	 * runs, because loadAssets chooses its file paths from them. loadAssets only queues files, so
	 * atlases, textures and sounds stay null until update() finishes.
	 */
	public CustomAssetManager() {
		//
		//FONTS
		//
		fntCredits = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntCredits.getData().setScale(0.33f, 0.33f);	
		fntBetSumTie = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntBetSumTie.getData().setScale(0.33f, 0.33f);
		fntBetSumPlayer = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntBetSumPlayer.getData().setScale(0.33f, 0.33f);
		fntBetSumDealer = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntBetSumDealer.getData().setScale(0.33f, 0.33f);
		fntCardSum = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntCardSum.getData().setScale(0.33f, 0.33f);
		fntCardSumGreen = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		// setColor takes red, green, blue and alpha in the range 0 to 1. This one is pure green,
		// and the blue and red fonts below follow the same pattern.
		fntCardSumGreen.setColor(0,1,0,1);
		fntCardSumGreen.getData().setScale(0.33f, 0.33f);
		fntCardSumBlue= new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntCardSumBlue.setColor(0,0,1,1);
		fntCardSumBlue.getData().setScale(0.33f, 0.33f);
		fntCardSumRed = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntCardSumRed.setColor(1,0,0,1);
		fntCardSumRed.getData().setScale(0.33f, 0.33f);		
		fntBuyInsurance = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntBuyInsurance.getData().setScale(0.33f, 0.33f);
		fntInfo = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntInfo.getData().setScale(0.28f, 0.28f);
		fntInfo2 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntInfo2.getData().setScale(0.28f, 0.28f);
		fntTutorial = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntTutorial.getData().setScale(0.23f, 0.23f);
		fntLevel = new BitmapFont(Gdx.files.internal("data/font/leckerlione.fnt"));
		// Byte channel values are divided by 255 to bring them into the 0 to 1 range that setColor
		// expects.
		fntLevel.setColor(77f/255f, 46f/255f, 18f/255f, 1);
		fntLevel.getData().setScale(0.28f, 0.28f);
		fntSettings = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntSettings.getData().setScale(0.23f, 0.23f);
		fntGetMoney = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntGetMoney.getData().setScale(0.43f, 0.43f);
		fntGetMoney2 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntGetMoney2.getData().setScale(0.33f, 0.33f);
		fntLevelUp = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntLevelUp.getData().setScale(0.63f, 0.63f);
		fntLevelUp2 = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntLevelUp2.getData().setScale(0.33f, 0.33f);
		fntChangeGraphicsTitle = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntChangeGraphicsTitle.getData().setScale(0.43f, 0.43f);
		fntChangeGraphicsAvailability = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntChangeGraphicsAvailability.getData().setScale(0.33f, 0.33f);
		fntChangeGraphicsDescription = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntChangeGraphicsDescription.getData().setScale(0.27f, 0.27f);
		fntChangeGraphicsInformation = new BitmapFont(Gdx.files.internal("data/font/komikAxis.fnt"));
		fntChangeGraphicsInformation.getData().setScale(0.21f, 0.21f);
						
		//
		// LOAD PREFERENCES
		//
		NUM_SOUND_BARS = getNumSoundBars();
		NUM_DECK_COUNT = getNumDeckCount();
		NUM_COMMISSION = getNumCommission();
		TUTORIAL_MODE = getTutorialMode();
		AUTO_MODE = getAutoMode();
		ALLOW_NOTIFICATIONS = getAllowNotifications();			
		SHOW_CARDS_INFO = getShowCardsInfo();
		// These two must be read before loadAssets below, because loadAssets picks the card atlas
		// and background file from them.
		CUR_CARD_SET = getCurCardSet();
		CUR_BACKGROUND_SET = getCurBgSet();
		loadAssets();				
			
	}
	
	/**
	 * Call this once per frame. assetManager.update() loads part of the queue on each call and
	 * returns true only when nothing is left queued. The regions are then pulled out of the loaded
	 * files once per load; after that, calls do nothing until the next load is queued. While
	 * newAssets is false this is the full first setup. Once loadNewAssets() has set newAssets,
	 * every later completion goes to setNewAssets() instead.
	 */
	public void update() {
		// The flag is checked first, so once loading is done the manager is not polled again until
		// loadAssets or loadNewAssets clears the flag.
		if (!hasFinishedLoading && assetManager.update()) {
			if(!newAssets)
				setAssets();
			else
				setNewAssets();
			// Set only after the fields are filled, so anyone who sees hasFinishedLoading() return
			// true can read them.
			hasFinishedLoading = true;
		}
	}
	
	// values below 5 select a card set, values from 10 on select background (value - 10)
	public void loadNewAssets(int whichAssets) {
		Gdx.app.log("test", "loadNewAssets called");
		WHICH_ASSETS = whichAssets;

		// The old atlas is unloaded before the new one is queued, so the manager does not keep
		// both card sets in memory.
		if(WHICH_ASSETS < 5) {
			if(CUR_CARD_SET == 0) 
				assetManager.unload("data/tex/cards.atlas");
			else if(CUR_CARD_SET == 1)
				assetManager.unload("data/tex/cards_2_alt.atlas");
			else if(CUR_CARD_SET == 2)
				assetManager.unload("data/tex/cards_3_alt.atlas");
			else if(CUR_CARD_SET == 3)
				assetManager.unload("data/tex/cards_4_alt.atlas");
			else if(CUR_CARD_SET == 4)
				assetManager.unload("data/tex/cards_5_alt.atlas");
			
			CUR_CARD_SET = WHICH_ASSETS;
			
			if(CUR_CARD_SET >= 5)
				CUR_CARD_SET = 0;
			
			if(CUR_CARD_SET == 0) 
				assetManager.load("data/tex/cards.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 1)
				assetManager.load("data/tex/cards_2_alt.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 2)
				assetManager.load("data/tex/cards_3_alt.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 3)
				assetManager.load("data/tex/cards_4_alt.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 4)
				assetManager.load("data/tex/cards_5_alt.atlas", TextureAtlas.class);			
		}else {
			WHICH_ASSETS -= 10;
			if(CUR_BACKGROUND_SET == 0)
				assetManager.unload("data/tex/backgroundGame.png");
			else if(CUR_BACKGROUND_SET == 1)
				assetManager.unload("data/tex/backgroundGame2.png");
			else if(CUR_BACKGROUND_SET == 2)
				assetManager.unload("data/tex/backgroundGame3.png");
			else if(CUR_BACKGROUND_SET == 3)
				assetManager.unload("data/tex/backgroundGame4.png");
			else if(CUR_BACKGROUND_SET == 4)
				assetManager.unload("data/tex/backgroundGame5.png");
			else if(CUR_BACKGROUND_SET == 5)
				assetManager.unload("data/tex/backgroundGame6.png");
			else if(CUR_BACKGROUND_SET == 6)
				assetManager.unload("data/tex/backgroundGame7.png");
			
			CUR_BACKGROUND_SET = WHICH_ASSETS;
			
			// An argument of 17 or more gives an index of 7 or above, which falls back to
			// background 0. For example, 17 - 10 = 7, which becomes 0.
			if(CUR_BACKGROUND_SET >= 7)
				CUR_BACKGROUND_SET = 0;
			
			if(CUR_BACKGROUND_SET == 0)
				assetManager.load("data/tex/backgroundGame.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 1)
				assetManager.load("data/tex/backgroundGame2.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 2)
				assetManager.load("data/tex/backgroundGame3.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 3)
				assetManager.load("data/tex/backgroundGame4.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 4)
				assetManager.load("data/tex/backgroundGame5.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 5)
				assetManager.load("data/tex/backgroundGame6.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 6)
				assetManager.load("data/tex/backgroundGame7.png", Texture.class);
			
			WHICH_ASSETS += 10;
		}
				
		// Both indices are saved, even the one that did not change, so the next launch's
		// constructor loads the same pair.
		setCurCardSet(CUR_CARD_SET);
		setCurBgSet(CUR_BACKGROUND_SET);
		// Routes the next completion in update() to setNewAssets. Clearing hasFinishedLoading
		// makes update() poll the manager again. Callers should wait for hasFinishedLoading()
		// before drawing from the swapped fields.
		newAssets = true;
		hasFinishedLoading = false;
	}
	
	/**
	 * Rebuilds only the fields tied to the swapped file, using assetManager.get, which needs the
	 * file to be fully loaded. That is why only update() calls this, after the manager reports the
	 * queue empty.
	 */
	private void setNewAssets() {
		Gdx.app.log("test", "setNewAssets called");
		
		if(WHICH_ASSETS < 5) {
			// Empties the list before refilling it, so it holds exactly 52 entries again rather
			// than growing by 52 with each swap.
			for(int i = img_Cards.size() - 1; i >= 0; i--)
				img_Cards.remove(i);
		
			atlas_cards = null;
			if(CUR_CARD_SET == 0) 
				atlas_cards = assetManager.get("data/tex/cards.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 1)
				atlas_cards = assetManager.get("data/tex/cards_2_alt.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 2)
				atlas_cards = assetManager.get("data/tex/cards_3_alt.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 3)
				atlas_cards = assetManager.get("data/tex/cards_4_alt.atlas", TextureAtlas.class);
			else if(CUR_CARD_SET == 4)
				atlas_cards = assetManager.get("data/tex/cards_5_alt.atlas", TextureAtlas.class);
			
			// Uses the same number-then-letter order as setAssets, so card indices kept by other
			// code point to the same card in the new set.
			for(int i = 0; i < 13; i++) {
				img_Cards.add(atlas_cards.findRegion("a"+ (i+1)));
				img_Cards.add(atlas_cards.findRegion("b"+ (i+1)));
				img_Cards.add(atlas_cards.findRegion("c"+ (i+1)));
				img_Cards.add(atlas_cards.findRegion("d"+ (i+1)));
			}
			img_BackCard = atlas_cards.findRegion("backCard");
		}else {						
			// Both references are cleared before the new texture is fetched. The region is then
			// rebuilt over the new texture instead of keeping the unloaded one.
			tex_backgroundGame = null;
			img_BackgroundGame = null;			
			if(CUR_BACKGROUND_SET == 0)
				tex_backgroundGame = assetManager.get("data/tex/backgroundGame.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 1)
				tex_backgroundGame = assetManager.get("data/tex/backgroundGame2.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 2)
				tex_backgroundGame = assetManager.get("data/tex/backgroundGame3.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 3)
				tex_backgroundGame = assetManager.get("data/tex/backgroundGame4.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 4)
				tex_backgroundGame = assetManager.get("data/tex/backgroundGame5.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 5)
				tex_backgroundGame = assetManager.get("data/tex/backgroundGame6.png", Texture.class);
			else if(CUR_BACKGROUND_SET == 6)
				tex_backgroundGame = assetManager.get("data/tex/backgroundGame7.png", Texture.class);
		
			img_BackgroundGame = new TextureRegion(tex_backgroundGame);
		}
		Gdx.app.log("test", "After img_Cards.size() = " + img_Cards.size());
	}
	
	/**
	 * Queues the ui atlas, one card atlas, one background texture and 21 sounds (5 slide, 4 flip,
	 * 6 stack and 6 single sounds). Nothing is read from disk here; loading happens step by step
	 * in the update() calls that follow.
	 */
	private void loadAssets() {		
		assetManager.load("data/tex/ui.atlas", TextureAtlas.class);
		if(CUR_CARD_SET == 0) 
			assetManager.load("data/tex/cards.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 1)
			assetManager.load("data/tex/cards_2_alt.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 2)
			assetManager.load("data/tex/cards_3_alt.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 3)
			assetManager.load("data/tex/cards_4_alt.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 4)
			assetManager.load("data/tex/cards_5_alt.atlas", TextureAtlas.class);
		
		if(CUR_BACKGROUND_SET == 0)
			assetManager.load("data/tex/backgroundGame.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 1)
			assetManager.load("data/tex/backgroundGame2.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 2)
			assetManager.load("data/tex/backgroundGame3.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 3)
			assetManager.load("data/tex/backgroundGame4.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 4)
			assetManager.load("data/tex/backgroundGame5.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 5)
			assetManager.load("data/tex/backgroundGame6.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 6)
			assetManager.load("data/tex/backgroundGame7.png", Texture.class);
			
		//
		//SOUNDS
		//
		assetManager.load("data/sound/cardSlide1.mp3", Sound.class);
		assetManager.load("data/sound/cardSlide2.mp3", Sound.class);
		assetManager.load("data/sound/cardSlide3.mp3", Sound.class);
		assetManager.load("data/sound/cardSlide4.mp3", Sound.class);
		assetManager.load("data/sound/cardSlide5.mp3", Sound.class);
		assetManager.load("data/sound/cardFlip1.mp3", Sound.class);
		assetManager.load("data/sound/cardFlip2.mp3", Sound.class);
		assetManager.load("data/sound/cardFlip3.mp3", Sound.class);
		assetManager.load("data/sound/cardFlip4.mp3", Sound.class);
		assetManager.load("data/sound/chipsStack1.mp3", Sound.class);
		assetManager.load("data/sound/chipsStack2.mp3", Sound.class);
		assetManager.load("data/sound/chipsStack3.mp3", Sound.class);
		assetManager.load("data/sound/chipsStack4.mp3", Sound.class);
		assetManager.load("data/sound/chipsStack5.mp3", Sound.class);
		assetManager.load("data/sound/chipsStack6.mp3", Sound.class);
		assetManager.load("data/sound/chipsSwipeOffTable.mp3", Sound.class);
		assetManager.load("data/sound/chipsDoubleSound.mp3", Sound.class);
		assetManager.load("data/sound/win.mp3", Sound.class);
		assetManager.load("data/sound/levelup.mp3", Sound.class);
		assetManager.load("data/sound/getcoins.mp3", Sound.class);
		assetManager.load("data/sound/cardShuffle.mp3", Sound.class);
		// Makes sure update() keeps polling until this whole queue is loaded and setAssets has
		// run.
		hasFinishedLoading = false;
	}
	
	/**
	 * Full first setup. It fetches every queued file from the manager and extracts all named
	 * regions. It runs only when update() sees the queue finished while newAssets is still false.
	 */
	private void setAssets() {
		
		sfx_cardSlide[0] = assetManager.get("data/sound/cardSlide1.mp3", Sound.class);
		sfx_cardSlide[1] = assetManager.get("data/sound/cardSlide2.mp3", Sound.class);
		sfx_cardSlide[2] = assetManager.get("data/sound/cardSlide3.mp3", Sound.class);
		sfx_cardSlide[3] = assetManager.get("data/sound/cardSlide4.mp3", Sound.class);
		sfx_cardFlip[0] = assetManager.get("data/sound/cardFlip1.mp3", Sound.class);
		sfx_cardFlip[1] = assetManager.get("data/sound/cardFlip2.mp3", Sound.class);
		sfx_cardFlip[2] = assetManager.get("data/sound/cardFlip3.mp3", Sound.class);
		sfx_cardFlip[3] = assetManager.get("data/sound/cardFlip4.mp3", Sound.class);
		sfx_cardSlide[4] = assetManager.get("data/sound/cardSlide5.mp3", Sound.class);
		sfx_chipStack[0] = assetManager.get("data/sound/chipsStack1.mp3", Sound.class);
		sfx_chipStack[1] = assetManager.get("data/sound/chipsStack2.mp3", Sound.class);
		sfx_chipStack[2] = assetManager.get("data/sound/chipsStack3.mp3", Sound.class);
		sfx_chipStack[3] = assetManager.get("data/sound/chipsStack4.mp3", Sound.class);
		sfx_chipStack[4] = assetManager.get("data/sound/chipsStack5.mp3", Sound.class);
		sfx_chipStack[5] = assetManager.get("data/sound/chipsStack6.mp3", Sound.class);
		sfx_chipSwipeOffTable = assetManager.get("data/sound/chipsSwipeOffTable.mp3", Sound.class);
		sfx_chipDoubleSound = assetManager.get("data/sound/chipsDoubleSound.mp3", Sound.class);
		sfx_win = assetManager.get("data/sound/win.mp3", Sound.class);
		sfx_levelup = assetManager.get("data/sound/levelup.mp3", Sound.class);
		sfx_getCoins = assetManager.get("data/sound/getcoins.mp3", Sound.class);
		sfx_cardsShuffle = assetManager.get("data/sound/cardShuffle.mp3", Sound.class);
		atlas_ui = assetManager.get("data/tex/ui.atlas", TextureAtlas.class);
		
		if(CUR_CARD_SET == 0) 
			atlas_cards = assetManager.get("data/tex/cards.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 1)
			atlas_cards = assetManager.get("data/tex/cards_2_alt.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 2)
			atlas_cards = assetManager.get("data/tex/cards_3_alt.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 3)
			atlas_cards = assetManager.get("data/tex/cards_4_alt.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 4)
			atlas_cards = assetManager.get("data/tex/cards_5_alt.atlas", TextureAtlas.class);
		else if(CUR_CARD_SET == 5)
			atlas_cards = assetManager.get("data/tex/cards_6_alt.atlas", TextureAtlas.class);
		
		if(CUR_BACKGROUND_SET == 0)
			tex_backgroundGame = assetManager.get("data/tex/backgroundGame.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 1)
			tex_backgroundGame = assetManager.get("data/tex/backgroundGame2.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 2)
			tex_backgroundGame = assetManager.get("data/tex/backgroundGame3.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 3)
			tex_backgroundGame = assetManager.get("data/tex/backgroundGame4.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 4)
			tex_backgroundGame = assetManager.get("data/tex/backgroundGame5.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 5)
			tex_backgroundGame = assetManager.get("data/tex/backgroundGame6.png", Texture.class);
		else if(CUR_BACKGROUND_SET == 6)
			tex_backgroundGame = assetManager.get("data/tex/backgroundGame7.png", Texture.class);
		
		// Wraps the whole background texture in a region so it can be drawn like the atlas
		// regions.
		img_BackgroundGame = new TextureRegion(tex_backgroundGame);
		//
		//SKINS
		//
		img_BackgroundSplashOverlay = atlas_ui.findRegion("backgroundSplashOverlay");
		img_BackgroundSettingsOverlay = atlas_ui.findRegion("backgroundSettingsOverlay");
		img_PanelTop = atlas_ui.findRegion("paneltop");
		img_White = atlas_ui.findRegion("white");
		img_Black = atlas_ui.findRegion("black");
		img_Transparent = atlas_ui.findRegion("transparent");
		
		// These c and bg names are looked up in the ui atlas, not the card atlas, so they do not
		// collide with the card atlas's own c1 to c13 regions.
		for(int i = 0; i < 5; i++) {
			img_cardSets[i] = atlas_ui.findRegion("c" + (i + 1));
		}		
		
		for(int i = 0; i < 7; i++) {
			img_bgSets[i] = atlas_ui.findRegion("bg" + (i + 1));
		}
		
		img_cardAmountInfo = atlas_ui.findRegion("cardAmountInfo");
		img_splashTitle = atlas_ui.findRegion("splashTitle");
		img_btnPlay[0] = atlas_ui.findRegion("btnPlay");
		img_btnPlay[1] = atlas_ui.findRegion("btnPlayPressed");
		img_btnPlus[0] = atlas_ui.findRegion("btnPlus");
		img_btnPlus[1] = atlas_ui.findRegion("btnPlusPressed");
		img_btnMinus[0] = atlas_ui.findRegion("btnMinus");
		img_btnMinus[1] = atlas_ui.findRegion("btnMinusPressed");
		img_btnMenu = atlas_ui.findRegion("btnMenu");
		img_btnBack[0] = atlas_ui.findRegion("btnBack");
		img_btnBack[1] = atlas_ui.findRegion("btnBackPressed");
		img_btnNext[0] = atlas_ui.findRegion("btnNext");
		img_btnNext[1] = atlas_ui.findRegion("btnNextPressed");
		img_btnBackToSplash = atlas_ui.findRegion("btnBackToSplash");
		img_btnTutorial[0] = atlas_ui.findRegion("btnTutorial");
		img_btnTutorial[1] = atlas_ui.findRegion("btnTutorialPressed");
		img_btnSettings[0] = atlas_ui.findRegion("btnSettings");
		img_btnSettings[1] = atlas_ui.findRegion("btnSettingsPressed");
		img_btnDeal[0] = atlas_ui.findRegion("btnDeal");
		img_btnDeal[1] = atlas_ui.findRegion("btnDealPressed");
		img_btnHit[0] = atlas_ui.findRegion("btnHit");
		img_btnHit[1] = atlas_ui.findRegion("btnHitPressed");
		img_btnStand[0] = atlas_ui.findRegion("btnStand");
		img_btnStand[1] = atlas_ui.findRegion("btnStandPressed");
		img_btnOk[0] = atlas_ui.findRegion("btnOk");
		img_btnOk[1] = atlas_ui.findRegion("btnOkPressed");
		img_btnCancel[0] = atlas_ui.findRegion("btnCancel");
		img_btnCancel[1] = atlas_ui.findRegion("btnCancelPressed");
		img_btnCustomize[0] = atlas_ui.findRegion("btnCustomize");
		img_btnCustomize[1] = atlas_ui.findRegion("btnCustomizePressed");
		img_btnCards[0] = atlas_ui.findRegion("btnCards");
		img_btnCards[1] = atlas_ui.findRegion("btnCardsPressed");
		img_btnRugs[0] = atlas_ui.findRegion("btnRugs");
		img_btnRugs[1] = atlas_ui.findRegion("btnRugsPressed");
		img_btnSelect[0] = atlas_ui.findRegion("btnSelect");
		img_btnSelect[1] = atlas_ui.findRegion("btnSelectPressed");
		img_btnUnlock[0] = atlas_ui.findRegion("btnUnlock");
		img_btnUnlock[1] = atlas_ui.findRegion("btnUnlockPressed");
		img_btnQuestionMark = atlas_ui.findRegion("btnQuestionMark");
		img_symbolCredits = atlas_ui.findRegion("symbolCredits");
		img_symbolLevel = atlas_ui.findRegion("symbolLevel");
		img_panelCredits = atlas_ui.findRegion("panelCredits");
		img_panelLevel = atlas_ui.findRegion("panelLevel");
		img_panelLevelFilled = atlas_ui.findRegion("panelLevelFilled");
		img_panelSound = atlas_ui.findRegion("panelSound");
		img_settingsSoundBar = atlas_ui.findRegion("settingsSoundBar");
		img_placeCardSum = atlas_ui.findRegion("placeCardSum");
		img_placeBetSum = atlas_ui.findRegion("placeBetSum");
		img_tutorialBox = atlas_ui.findRegion("tutorialBox");
		img_txtYouWin = atlas_ui.findRegion("txtYouWin");
		img_txtYouLoose = atlas_ui.findRegion("txtYouLoose");
		img_txtPush = atlas_ui.findRegion("txtPush");
		
		img_txtSettings = atlas_ui.findRegion("txtSettings");
		img_txtCustomize = atlas_ui.findRegion("txtCustomize");
		img_txtHowToPlay = atlas_ui.findRegion("txtHowToPlay");
		img_BaccaratInfo= atlas_ui.findRegion("BaccaratInfo");
		img_Tutorial1 = atlas_ui.findRegion("tutorial");
		img_Tutorial2 = atlas_ui.findRegion("tutorial2");
		img_Tutorial3 = atlas_ui.findRegion("tutorial3");
		betPlacePlayer = atlas_ui.findRegion("betPlacePlayer");
		betPlaceDealer = atlas_ui.findRegion("betPlaceDealer");
		betPlacePush = atlas_ui.findRegion("betPlacePush");
		img_CheckBoxUnchecked = atlas_ui.findRegion("checkBoxUnchecked");
		img_CheckBoxChecked = atlas_ui.findRegion("checkBoxChecked");	
		
		
		//
		//CARDS
		//
		for(int i = 0; i < 13; i++) {
			img_Cards.add(atlas_cards.findRegion("a"+ (i+1)));
			img_Cards.add(atlas_cards.findRegion("b"+ (i+1)));
			img_Cards.add(atlas_cards.findRegion("c"+ (i+1)));
			img_Cards.add(atlas_cards.findRegion("d"+ (i+1)));
		}
		img_BackCard = atlas_cards.findRegion("backCard");
				
		//
		//CHIPS
		//
		img_Chips[0] = atlas_ui.findRegion("chip1");
		img_Chips[1] = atlas_ui.findRegion("chip5");
		img_Chips[2] = atlas_ui.findRegion("chip10");
		img_Chips[3] = atlas_ui.findRegion("chip50");
		img_Chips[4] = atlas_ui.findRegion("chip100");
		img_Chips[5] = atlas_ui.findRegion("chip500");
		img_Chips[6] = atlas_ui.findRegion("chip1000");
		img_Chips[7] = atlas_ui.findRegion("chip5000");
		img_Chips[8] = atlas_ui.findRegion("chip10k");
		img_Chips[9] = atlas_ui.findRegion("chip50k");
		img_Chips[10] = atlas_ui.findRegion("chip100k");
		img_Chips[11] = atlas_ui.findRegion("chip250k");
		img_Chips[12] = atlas_ui.findRegion("chip500k");
		img_Chips[13] = atlas_ui.findRegion("chip1m");		
	}

	/**
	 * True once the last queued batch has been copied into the fields. It is false from a
	 * loadAssets or loadNewAssets call until update() finishes that batch.
	 */
	public boolean hasFinishedLoading() {
		return hasFinishedLoading;
	}	

	/**
	 * Releases everything the AssetManager loaded. Atlas, texture and sound fields still point at
	 * the released objects afterwards.
	 */
	public void dispose() {
		assetManager.dispose();
	}
	
	/**
	 * Each getter reads the store fresh on every call and returns the given default when the key
	 * was never written. For example, a first launch gives 6 sound bars, 3 decks, commission 5,
	 * level 1, exp 0 and 2500 credits. The deck count key is NUM_DECKCOUNT, which differs from the
	 * field name, and its setter must keep using the same key.
	 */
	public int getNumSoundBars() { return prefs.getInteger("NUM_SOUND_BARS", 6); }
	public int getNumDeckCount() { return prefs.getInteger("NUM_DECKCOUNT", 3); }	
	public int getNumCommission() { return prefs.getInteger("COMMISSION", 5); }
	public boolean getTutorialMode() { return prefs.getBoolean("TUTORIAL_MODE", true); }
	public boolean getAutoMode() { return prefs.getBoolean("AUTO_MODE", false); }
	public boolean getAllowNotifications() { return prefs.getBoolean("ALLOW_NOTIFICATIONS", true); }	
	public boolean getShowCardsInfo() { return prefs.getBoolean("SHOW_CARDS_INFO", false); }
	public int getPlayerLevel() { return prefs.getInteger("PLAYER_LEVEL", 1); }
	public float getExp() { return prefs.getFloat("PLAYER_EXP", 0); }
	public int getCredits() { return prefs.getInteger("PLAYER_CREDITS", 2500); }
	
	/**
	 * Each setter writes one key and flushes at once, so the value is saved even if the app is
	 * closed suddenly. Each call costs a write to storage.
	 */
	public void setNumSoundBars(int val) { 
		prefs.putInteger("NUM_SOUND_BARS", val);
		prefs.flush();
	}
	
	public void setNumDeckCount(int val) { 
		prefs.putInteger("NUM_DECKCOUNT", val);
		prefs.flush();
	}
	
	public void setNumCommission(int val) { 
		prefs.putInteger("COMMISSION", val);
		prefs.flush();
	}
	
	public void setTutorialMode(boolean bool) { 
		prefs.putBoolean("TUTORIAL_MODE", bool);
		prefs.flush();
	}
	
	public void setAutoMode(boolean bool) { 
		prefs.putBoolean("AUTO_MODE", bool);
		prefs.flush();
	}
	
	public void setAllowNotifications(boolean bool) { 
		prefs.putBoolean("ALLOW_NOTIFICATIONS", bool);
		prefs.flush();		
	}
	
	public void setShowCardsInfo(boolean bool) { 
		prefs.putBoolean("SHOW_CARDS_INFO", bool);
		prefs.flush();
	}
	
	public void setPlayerLevel(int val) { 
		prefs.putInteger("PLAYER_LEVEL", val);
		prefs.flush();
	}
	
	public void setExp(float val) { 
		prefs.putFloat("PLAYER_EXP", val);
		prefs.flush();
	}
	
	public void setCredits(int val) { 
		prefs.putInteger("PLAYER_CREDITS", val);
		prefs.flush();
	}
	
	/**
	 * Writes only the stored index. The CUR_CARD_SET field and the loaded atlas stay as they are,
	 * which is why loadNewAssets updates the field itself and then calls this.
	 */
	public void setCurCardSet(int val) {
		prefs.putInteger("CARD_SET", val);
		prefs.flush();
	}
	
	public void setCurBgSet(int val) {
		prefs.putInteger("BG_SET", val);
		prefs.flush();		
	}
	
	/**
	 * Defaults to 0, so a first launch uses cards.atlas and, through getCurBgSet,
	 * backgroundGame.png.
	 */
	public int getCurCardSet() {
		return prefs.getInteger("CARD_SET", 0);
	}
	
	public int getCurBgSet() {
		return prefs.getInteger("BG_SET", 0);
	}
	
	/**
	 * Defaults to false when the key has never been written.
	 */
	public boolean getAllAssetsUnlocked() { return prefs.getBoolean("ALL_ASSETS_UNLOCKED", false); }
	
	public void setAllAssetsUnlocked(boolean bool) {
		prefs.putBoolean("ALL_ASSETS_UNLOCKED", bool);
		prefs.flush();		
	}
	
}
