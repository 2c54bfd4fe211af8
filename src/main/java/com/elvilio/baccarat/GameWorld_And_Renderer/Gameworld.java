/*
 * Runs a single-table baccarat game as a frame-driven state machine: update(delta) advances
 * whichever GameState is current, while public action methods such as gameChipToTable, startDeal
 * and the hit and stand actions start the transitions. A round goes from chips placed in READY,
 * through startDeal and the DEAL_* states that fly cards from StockStack into PlayerStack and
 * DealerStack, to checkWhoWon, the GAMEOVER_* payout and restartGame back to READY. Cards, card
 * sprites and chips live in fixed pools: cards is indexed by card ID, while animationCards and
 * gameChips are taken first-free and are reset together in restartGame. Side screens and dialogs
 * park the round in saveGameState, saveGameState2 and saveTimer and restore it on return, and
 * credits, level and experience are written back through the CustomAssetManager after each change.
 */
package com.elvilio.baccarat.GameWorld_And_Renderer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Align;
import com.elvilio.baccarat.GameObjects.AnimationCard;
import com.elvilio.baccarat.GameObjects.Card;
import com.elvilio.baccarat.GameObjects.GameChip;
import com.elvilio.baccarat.Helper.CustomAssetManager;
import com.elvilio.baccarat.Helper.Variables;
import com.elvilio.baccarat.Screens.SettingsScreen;
import com.elvilio.baccarat.Screens.SplashScreen;
import com.elvilio.baccarat.Screens.TutorialScreen;
import com.elvilio.baccarat.UI.BetPlace;
import com.elvilio.baccarat.UI.CenteredText;
import com.elvilio.baccarat.UI.CreditPanel;
import com.elvilio.baccarat.UI.FadeInButton;
import com.elvilio.baccarat.UI.FadeInText;
import com.elvilio.baccarat.UI.GameOverlay;
import com.elvilio.baccarat.UI.GetMoneyOverlay;
import com.elvilio.baccarat.UI.LevelPanel;
import com.elvilio.baccarat.UI.LevelUpOverlay;
import com.elvilio.baccarat.UI.SumPlace;
import com.elvilio.baccarat.UI.TutorialPlace;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

/**
 * Constructed once with the asset manager. The constructor lays out every widget, fills the pools,
 * shuffles the shoe and leaves the game in SPLASH; after that, update must be called every frame
 * for anything to move.
 */
public class Gameworld {
	//Game Entities
	public GameChip[] gameChips = new GameChip[100];
	/**
	 * One Card per card ID. initCards assigns IDs 0 to NUM_DECK_COUNT*52-1 and uses them directly
	 * as indexes, so 312 slots cover up to six decks.
	 */
	public Card[] cards = new Card[312];
	/**
	 * Pool of card sprites in flight or on the table. getFreeAnimationCard hands them out in index
	 * order, so in a round slots 0 and 1 hold the first player and banker cards and slots 2 and 3
	 * the second ones, which update and the deal methods rely on.
	 */
	public AnimationCard[] animationCards = new AnimationCard[100];

	//Card Stacks
	public ArrayList<Integer> StockStack = new ArrayList<Integer>();

	//Splitted Stacks for player
	public ArrayList<Integer> PlayerStack = new ArrayList<Integer>();

	//Splitted Stacks for dealer
	public ArrayList<Integer> DealerStack = new ArrayList<Integer>();

	//Helper Arrays
	private ArrayList<Integer> cardsAlreadyAssigned = new ArrayList<>();

	//--BEGIN--Ads
	public boolean showVideoAd = false;

	/**
	 * Set when the money dialog asks for a rewarded video; update then waits one second on
	 * showVideoAdTimer before crediting getMoneyOverlay.getMoneyToGet().
	 */
	private boolean shouldGetMoneyFromVideoAd = false;
	/**
	 * Free-money path of the same dialog, paid out after half a second instead of one.
	 */
	private boolean shouldGetFreeMoney = false;

	/**
	 * Shared by both payout paths above; each start resets it to zero.
	 */
	private float showVideoAdTimer;

	/**
	 * Raised by restartGame once numDealCount reaches Variables.SHOW_INTERSTITIAL_AD_EVERY_X_DEAL;
	 * nothing in this class sets it back to false.
	 */
	public boolean showInterstitialAd = false;

	/**
	 * Counts calls to startDeal since the last interstitial request.
	 */
	private int numDealCount = 0;

	//--END--Ads

	//States
	public enum GameState {
		/**
		 * The *_NOAUTOMODE states apply when assets.AUTO_MODE is off and the player picks hit or
		 * stand; the unsuffixed DEAL_* states apply the drawing rules on their own after timed
		 * waits.
		 */
		SPLASH, SETTINGS, TUTORIAL, GETMONEYDIALOG, LEVELUPDIALOG, READY, DEAL_FIRSTCARDS, 
		DEAL_WATING_NEXTSTEP_NOAUTOMODE, DEAL_THIRD_PLAYER_CARD_NOAUTOMODE, 
		DEAL_NEXTCARD_PLAYER_NOAUTOMODE, DEAL_WAITING_DEALER_NOAUTOMODE, DEAL_NEXTCARD_DEALER_NOAUTOMODE,
		DEAL_WAITING_NEXTSTEP, DEAL_NEXTCARD_PLAYER, DEAL_WAITING_DEALER, DEAL_NEXTCARD_DEALER, DEAL_END, 
		GAMEOVER_ANIMATION_LOOSE, GAMEOVER_ANIMATION_WIN, GAMEOVER_ANIMATION_PUSH, GAMEOVER_ANIMATION_END}

	/**
	 * update tests the states in a fixed sequence of separate ifs, so a state entered in one block
	 * can already be handled by a later block in the same frame.
	 */
	private GameState gameState;
	//Game Timer
	private float timer;

	//Current Card Dealt Counter (used for dealing in first round)
	private int cardDealtCounter;

	//Custom fade in and out transition - variables
	public boolean isCustomTweening;
	/**
	 * Starts at 1 in setCustomTween and loses 2 per second in update, so a fade lasts half a
	 * second; isCustomTweening drops once it reaches 0.
	 */
	public float tweenAlpha;
	/**
	 * Colour code passed to setCustomTween; every call in this class passes
	 * assets.TWEEN_COLOR_BLACK.
	 */
	public int tweenColor;

	//Assets
	private CustomAssetManager assets;

	//Math.Random
	private Random random;

	//DecimalFormat
	DecimalFormat df;

	//Constructor variables for Screens (sub screens)
	public SplashScreen splashScreen;
	public SettingsScreen settingsScreen;
	public TutorialScreen tutorialScreen;

	//Tutorial Place stuff
	public TutorialPlace tutorialPlace;
	/**
	 * Menu button in the top-right corner, its top edge a quarter of its height below the screen
	 * top.
	 */
	public FadeInButton btnSettings;
	/**
	 * Back button in the top-left corner.
	 */
	public FadeInButton btnBackToSplash;

	/**
	 * Starts fully transparent; only its text is set here.
	 */
	public CenteredText textPressAgainToExit;

	/**
	 * Shows cardsUsedOverAll/maxAmountOfCards; initCards and every dealing method rewrite it after
	 * counting their cards.
	 */
	public FadeInText txtCardsInfo;
	/**
	 * Flashed by restartGame after a reshuffle when assets.SHOW_CARDS_INFO is on.
	 */
	public FadeInText txtReshuffledCards;

	//LevelUp System
	public LevelUpOverlay levelUpOverlay;
	/**
	 * Loaded from the asset manager and written back by setLevelPanel on each level-up.
	 */
	private int curLevel;
	/**
	 * Experience inside the current level; after a level-up it holds only the overflow past the
	 * old cap.
	 */
	private float curExp;
	/**
	 * Cap for curLevel from getMaxExp; assigned only in the constructor, while setLevelPanel calls
	 * getMaxExp directly.
	 */
	private float maxExp;
	/**
	 * Set by setLevelPanel and consumed by startDeal, which then opens the level-up dialog instead
	 * of entering DEAL_FIRSTCARDS.
	 */
	private boolean shouldShowLevelUpDialog;

	//Getmoney Details Screen stuff
	public GetMoneyOverlay getMoneyOverlay;

	//Money Panel (Screen)
	private int numCredits;
	public CreditPanel creditPanel;
	public LevelPanel levelPanel;

	//Buttons
	public FadeInButton btnDeal;
	/**
	 * Hit and stand fade in only from the DEAL_FIRSTCARDS block, when AUTO_MODE is off and neither
	 * hand is a natural.
	 */
	public FadeInButton btnHit;
	public FadeInButton btnStand;

	/**
	 * Shows the player's baccarat total, centred over the left half of the table; sumPlaceDealer
	 * does the same over the right half.
	 */
	public SumPlace sumPlacePlayer;
	public SumPlace sumPlaceDealer;

	/**
	 * Stake labels for the tie, player and banker bets; all three start at one spot and are moved
	 * above their bet places once those exist.
	 */
	public SumPlace betSumPlaceTie;
	public SumPlace betSumPlacePlayer;
	public SumPlace betSumPlaceDealer;

	/**
	 * Loose is shown when the banker wins, Win when the player wins and Push on a tie, as chosen
	 * by checkWhoWon.
	 */
	public GameOverlay gameOverlay_Loose;
	public GameOverlay gameOverlay_Win;
	public GameOverlay gameOverlay_Push;

	/**
	 * Every stock card is parked here, one card width past the right edge, so dealt cards fly in
	 * from off screen.
	 */
	private float stockStackX;
	private float stockStackY;

	/**
	 * Bet IDs given to chips placed on these: player 1, banker 2, push (tie) 3; setBetSum and the
	 * payout sweep match on these numbers.
	 */
	public  BetPlace betPlacePlayer;
	public  BetPlace betPlacePush;
	public  BetPlace betPlaceDealer;

	//Game Variables
	private int numSumPlayerCards;
	/**
	 * Baccarat totals, kept in 0 to 9 by setCardSumPlayer and setCardSumPlaceDealer.
	 */
	private int numSumDealerCards;
	private boolean playerHasNatural;
	/**
	 * Set when the four opening cards have landed and a two-card total is 8 or 9; either one sends
	 * the round straight to DEAL_END without a third card.
	 */
	private boolean dealerHasNatural;

	/**
	 * Stakes per bet place, recomputed from chips on the table by setBetSum and cleared by
	 * restartGame.
	 */
	private int numSumBetTie;
	private int numSumBetPlayer;
	private int numSumBetDealer;

	/**
	 * NUM_DECK_COUNT * 52 as of the last initCards call.
	 */
	private int maxAmountOfCards;
	/**
	 * Cards dealt since the last shuffle; restartGame reshuffles once it reaches 85 % of
	 * maxAmountOfCards.
	 */
	private int cardsUsedOverAll;
	
	//If the User goes to the Splash/Settings screen, the game should
	//save its current Gamestate and the timer value
	GameState saveGameState;
	/**
	 * saveGameState2 is filled only by showSplashScreen2, saveGameState by the settings, money and
	 * level-up entry points; update restores whichever is set when the player returns.
	 */
	GameState saveGameState2;
	/**
	 * Timer value restored along with the saved state, so a half-finished wait resumes where it
	 * stopped.
	 */
	private float saveTimer;
	/**
	 * True while a side screen was opened from the running game rather than from the start menu.
	 */
	public boolean shouldGoBackToGame;

	//Winner stuff
	private int whoWon = 0;
	/**
	 * Values stored in whoWon by checkWhoWon and compared during the chip sweep.
	 */
	private int whoWon_Player = 1;
	private int whoWon_Banker = 2;
	private int whoWon_Tie = 3;

	public Gameworld(CustomAssetManager ast) {		
		assets = ast;

		splashScreen = new SplashScreen(assets);		
		settingsScreen = new SettingsScreen(assets);
		tutorialScreen = new TutorialScreen(assets);

		// tutorialPlace must exist before txtCardsInfo, whose y is taken from its position and
		// height.
		tutorialPlace = new TutorialPlace(assets);		

		getMoneyOverlay = new GetMoneyOverlay(assets);
		// Starts without a video option; update switches this every frame from
		// Variables.IS_VIDEO_AD_CACHED.
		getMoneyOverlay.setHasNoVideo();
		
		levelUpOverlay = new LevelUpOverlay(assets);

		btnSettings = new FadeInButton(assets, assets.img_btnMenu, assets.V_GAMEWIDTH - assets.BTN_MENU_WIDTH, assets.V_GAMEHEIGHT - assets.BTN_MENU_HEIGHT * 1.25f, 
				assets.BTN_MENU_WIDTH, assets.BTN_MENU_HEIGHT);
		
		btnBackToSplash = new FadeInButton(assets, assets.img_btnBackToSplash, 0, assets.V_GAMEHEIGHT - assets.BTN_BACK_HEIGHT * 1.15f, 
				assets.BTN_BACK_WIDTH, assets.BTN_BACK_HEIGHT);
		// A zero-length fade-in shows both buttons at once.
		btnSettings.setAnimating_fadeIn(0.0f, 0);
		btnBackToSplash.setAnimating_fadeIn(0, 0); //TODO Animation time?

		textPressAgainToExit = new CenteredText(0, assets.V_GAMEHEIGHT * 0.1f, assets.V_GAMEWIDTH, 50, assets.fntBetSumPlayer, assets);
		textPressAgainToExit.setAlpha(0.0f);
		textPressAgainToExit.setText("Press again to exit...");
		
		// Right-hand column 22.5 % of the width, below the tutorial text; update moves it again
		// depending on TUTORIAL_MODE whenever a game starts or settings close.
		txtCardsInfo = new FadeInText(assets, assets.fntInfo, assets.V_GAMEWIDTH - assets.V_GAMEWIDTH * 0.225f, tutorialPlace.getY() - tutorialPlace.getHeight() * 1.5f, assets.V_GAMEWIDTH * 0.225f);
		txtCardsInfo.setAlignment(Align.center);
		// initCards, called at the end of the constructor, replaces this with the real count.
		txtCardsInfo.setText("127/283");
		
		txtReshuffledCards = new FadeInText(assets, assets.fntInfo2, assets.V_GAMEHEIGHT * 0.15f);
		txtReshuffledCards.setText("Reshuffled cards!");
		// Starting a fade-out and advancing it by ten seconds at once pushes the text to the end
		// of that fade, so it starts hidden; the one-second duration then applies to the fades
		// restartGame triggers later.
		txtReshuffledCards.setAnimating_fadeOut();
		txtReshuffledCards.update(10.0f);
		txtReshuffledCards.setDuration(1.0f);

		curLevel = assets.getPlayerLevel();
		curExp = assets.getExp();		
		// Example: level 1 gives (1*8 + 175) * 1 = 183 experience for a full bar.
		maxExp = getMaxExp(curLevel);

		// Credit panel sits right of the back button, inside the top panel strip.
		creditPanel = new CreditPanel(assets, 
				assets.BTN_BACK_WIDTH + 5, 
				(assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT) + assets.PANEL_CREDITS_HEIGHT * 0.75f, 
				assets.PANEL_CREDITS_WIDTH, assets.PANEL_CREDITS_HEIGHT);

		// Level panel sits left of the menu button with a 5-unit gap.
		levelPanel = new LevelPanel(assets, assets.V_GAMEWIDTH - assets.BTN_MENU_WIDTH - assets.PANEL_LEVEL_WIDTH - 5, 
				(assets.V_GAMEHEIGHT - assets.PANEL_TOP_HEIGHT) + assets.PANEL_LEVEL_HEIGHT * 0.75f, 
				assets.PANEL_LEVEL_WIDTH, assets.PANEL_LEVEL_HEIGHT);
		levelPanel.setBarWidth(curLevel, curExp, maxExp);

		levelPanel.setLevelText(curLevel);

		// Deal button starts centred at y 85; it is moved above the tie stake label once the bet
		// places are laid out.
		btnDeal = new FadeInButton(assets, assets.img_btnDeal, (assets.V_GAMEWIDTH - assets.BTN_DEAL_WIDTH) * 0.5f, 85, 
				assets.BTN_DEAL_WIDTH, assets.BTN_DEAL_HEIGHT);
		btnDeal.setOnlyAnimateAlpha(true);

		btnHit = new FadeInButton(assets, assets.img_btnHit, (assets.V_GAMEWIDTH - assets.BTN_HIT_WIDTH), 40, 
				assets.BTN_HIT_WIDTH, assets.BTN_HIT_HEIGHT);
		btnHit.setOnlyAnimateAlpha(true);

		btnStand = new FadeInButton(assets, assets.img_btnStand, 0, 40, 
				assets.BTN_STAND_WIDTH, assets.BTN_STAND_HEIGHT);
		btnStand.setOnlyAnimateAlpha(true);

		// (V_GAMEWIDTH/2 - width)/2 centres the label inside the left half, and the banker's copy
		// adds V_GAMEWIDTH/2 to do the same in the right half; both sit 20 units above a
		// vertically centred card.
		sumPlacePlayer = new SumPlace(assets, assets.img_placeCardSum, (assets.V_GAMEWIDTH * 0.5f - assets.CARDSUM_PLACE_WIDTH) * 0.5f, 
				((assets.V_GAMEHEIGHT - assets.CARDHEIGHT) * 0.5f) + assets.CARDHEIGHT + 20, 
				assets.CARDSUM_PLACE_WIDTH, assets.CARDSUM_PLACE_HEIGHT);
		sumPlaceDealer = new SumPlace(assets, assets.img_placeCardSum, 
				(assets.V_GAMEWIDTH * 0.5f) + (assets.V_GAMEWIDTH * 0.5f - assets.CARDSUM_PLACE_WIDTH) * 0.5f, 
				((assets.V_GAMEHEIGHT - assets.CARDHEIGHT) * 0.5f) + assets.CARDHEIGHT + 20, 
				assets.CARDSUM_PLACE_WIDTH, assets.CARDSUM_PLACE_HEIGHT);

		// Needs btnDeal to exist already, because its y is read here.
		betSumPlaceTie = new SumPlace(assets, assets.fntBetSumTie, assets.img_placeBetSum, (assets.V_GAMEWIDTH - assets.BETSUM_PLACE_WIDTH) * 0.5f, 
				btnDeal.getY() + btnDeal.getHeight() + 30,  assets.BETSUM_PLACE_WIDTH, assets.BETSUM_PLACE_HEIGHT);
		betSumPlaceTie.setShowBackground(false);
		betSumPlacePlayer = new SumPlace(assets, assets.fntBetSumPlayer, assets.img_placeBetSum, (assets.V_GAMEWIDTH - assets.BETSUM_PLACE_WIDTH) * 0.5f, 
				btnDeal.getY() + btnDeal.getHeight() + 30,  assets.BETSUM_PLACE_WIDTH, assets.BETSUM_PLACE_HEIGHT);
		betSumPlacePlayer.setShowBackground(false);
		betSumPlaceDealer = new SumPlace(assets, assets.fntBetSumDealer, assets.img_placeBetSum, (assets.V_GAMEWIDTH - assets.BETSUM_PLACE_WIDTH) * 0.5f, 
				btnDeal.getY() + btnDeal.getHeight() + 30,  assets.BETSUM_PLACE_WIDTH, assets.BETSUM_PLACE_HEIGHT);
		betSumPlaceDealer.setShowBackground(false);

		sumPlacePlayer.setText("0");
		sumPlaceDealer.setText("0");

		betSumPlaceTie.setText("$0");
		betSumPlacePlayer.setText("$0");
		betSumPlaceDealer.setText("$0");		

		// Overlays are shifted down by one and a half credit-panel heights.
		gameOverlay_Loose = new GameOverlay(assets, assets.img_Transparent, assets.img_txtYouLoose, 0, -creditPanel.getHeight() * 1.5f, 
				assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		gameOverlay_Win = new GameOverlay(assets, assets.img_Transparent, assets.img_txtYouWin, 0, -creditPanel.getHeight() * 1.5f, 
				assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);
		gameOverlay_Push = new GameOverlay(assets, assets.img_Transparent, assets.img_txtPush, 0, -creditPanel.getHeight() * 1.5f, 
				assets.V_GAMEWIDTH, assets.V_GAMEHEIGHT);

		// Fill the three pools; the 100/312/100 sizes here must match the fixed loop bounds used
		// throughout the class.
		for (int i = 0; i < 100; i++) {
			gameChips[i] = new GameChip(assets, 0, 0, assets.GAME_CHIP_WIDTH, assets.GAME_CHIP_HEIGHT);
		}

		for (int i = 0; i < 312; i++) {
			cards[i] = new Card(assets.CARDWIDTH, assets.CARDHEIGHT);
		}

		for (int i = 0; i < 100; i++) {
			animationCards[i] = new AnimationCard(assets, assets.CARDWIDTH, assets.CARDHEIGHT);
		}

		// Off the right edge by one card width and one and a half card heights below the top.
		stockStackX = assets.V_GAMEWIDTH + assets.CARDWIDTH;
		stockStackY = assets.V_GAMEHEIGHT - (assets.CARDHEIGHT * 1.5f);

		float spacing = 10;
		// Column formula used for the tray: (W - 5*chip - 4*spacing)/2 + col*(chip + spacing).
		// Example: W 480, chip 80, spacing 10 gives 20 for column 0 and 380 for column 4; every
		// tray chip starts at column 0 until setGameChips spreads them.
		float newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
		float newY = 10;
		// Slots 0 to 13 become the tray of selector chips with the ladder 1, 5, 10, 50, 100, 500,
		// 1000, 5000, 10000, 50000, 100000, 250000, 500000, 1000000. They are marked dummy so
		// restartGame keeps their values, and all start hidden until setGameChips shows some of
		// them.
		gameChips[0].setX(newX);
		gameChips[0].setY(newY);
		gameChips[0].setOrigX(newX);
		gameChips[0].setOrigY(newY);
		gameChips[0].setValue(1);
		gameChips[0].setIsDummy(true);
		gameChips[0].setIsVisible(false);

		gameChips[1].setX(newX);
		gameChips[1].setY(newY);
		gameChips[1].setOrigX(newX);
		gameChips[1].setOrigY(newY);
		gameChips[1].setValue(5);
		gameChips[1].setIsDummy(true);
		gameChips[1].setIsVisible(false);

		gameChips[2].setX(newX);
		gameChips[2].setY(newY);
		gameChips[2].setOrigX(newX);
		gameChips[2].setOrigY(newY);
		gameChips[2].setValue(10);
		gameChips[2].setIsDummy(true);
		gameChips[2].setIsVisible(false);

		gameChips[3].setX(newX);
		gameChips[3].setY(newY);
		gameChips[3].setOrigX(newX);
		gameChips[3].setOrigY(newY);
		gameChips[3].setValue(50);
		gameChips[3].setIsDummy(true);
		gameChips[3].setIsVisible(false);

		gameChips[4].setX(newX);
		gameChips[4].setY(newY);
		gameChips[4].setOrigX(newX);
		gameChips[4].setOrigY(newY);
		gameChips[4].setValue(100);
		gameChips[4].setIsDummy(true);
		gameChips[4].setIsVisible(false);


		gameChips[5].setX(newX);
		gameChips[5].setY(newY);
		gameChips[5].setOrigX(newX);
		gameChips[5].setOrigY(newY);
		gameChips[5].setValue(500);
		gameChips[5].setIsDummy(true);
		gameChips[5].setIsVisible(false);

		gameChips[6].setX(newX);
		gameChips[6].setY(newY);
		gameChips[6].setOrigX(newX);
		gameChips[6].setOrigY(newY);
		gameChips[6].setValue(1000);
		gameChips[6].setIsDummy(true);
		gameChips[6].setIsVisible(false);


		gameChips[7].setX(newX);
		gameChips[7].setY(newY);
		gameChips[7].setOrigX(newX);
		gameChips[7].setOrigY(newY);		
		gameChips[7].setValue(5000);
		gameChips[7].setIsDummy(true);
		gameChips[7].setIsVisible(false);

		gameChips[8].setX(newX);
		gameChips[8].setY(newY);
		gameChips[8].setOrigX(newX);
		gameChips[8].setOrigY(newY);
		gameChips[8].setValue(10000);
		gameChips[8].setIsDummy(true);
		gameChips[8].setIsVisible(false);

		gameChips[9].setX(newX);
		gameChips[9].setY(newY);
		gameChips[9].setOrigX(newX);
		gameChips[9].setOrigY(newY);
		gameChips[9].setValue(50000);
		gameChips[9].setIsDummy(true);
		gameChips[9].setIsVisible(false);

		gameChips[10].setX(newX);
		gameChips[10].setY(newY);
		gameChips[10].setOrigX(newX);
		gameChips[10].setOrigY(newY);
		gameChips[10].setValue(100000);
		gameChips[10].setIsDummy(true);
		gameChips[10].setIsVisible(false);

		gameChips[11].setX(newX);
		gameChips[11].setY(newY);
		gameChips[11].setOrigX(newX);
		gameChips[11].setOrigY(newY);
		gameChips[11].setValue(250000);
		gameChips[11].setIsDummy(true);
		gameChips[11].setIsVisible(false);

		gameChips[12].setX(newX);
		gameChips[12].setY(newY);
		gameChips[12].setOrigX(newX);
		gameChips[12].setOrigY(newY);
		gameChips[12].setValue(500000);
		gameChips[12].setIsDummy(true);
		gameChips[12].setIsVisible(false);

		gameChips[13].setX(newX);
		gameChips[13].setY(newY);
		gameChips[13].setOrigX(newX);
		gameChips[13].setOrigY(newY);
		gameChips[13].setValue(1000000);
		gameChips[13].setIsDummy(true);
		gameChips[13].setIsVisible(false);


		// Three bet places in columns separated by 2 % of the width, using the same centring
		// formula as the chip tray.
		spacing = 0.02f * assets.V_GAMEWIDTH;
		newX = (assets.V_GAMEWIDTH - (assets.BET_PLACE_PLAYER_WIDTH * 3) - spacing * 2) * 0.5f + (assets.BET_PLACE_PLAYER_WIDTH * 0) + spacing * 0; //Columns
		newY = 10 + assets.GAME_CHIP_HEIGHT * 1.5f + 50;
		betPlacePlayer = new BetPlace(assets, newX, newY, assets.BET_PLACE_PLAYER_WIDTH, assets.BET_PLACE_PLAYER_HEIGHT);
		betPlacePlayer.setPlaceID_Player();

		newX = (assets.V_GAMEWIDTH - (assets.BET_PLACE_PLAYER_WIDTH * 3) - spacing * 2) * 0.5f + (assets.BET_PLACE_PLAYER_WIDTH * 1) + spacing * 1; //Columns
		// The push place sits 55 units lower than the two side places (-5 against +50).
		newY = 10 + assets.GAME_CHIP_HEIGHT * 1.5f - 5;
		betPlacePush = new BetPlace(assets, newX, newY, assets.BET_PLACE_PLAYER_WIDTH, assets.BET_PLACE_PLAYER_HEIGHT);
		betPlacePush.setPlaceID_Push();

		newX = (assets.V_GAMEWIDTH - (assets.BET_PLACE_PLAYER_WIDTH * 3) - spacing * 2) * 0.5f + (assets.BET_PLACE_PLAYER_WIDTH * 2) + spacing * 2; //Columns
		newY = 10 + assets.GAME_CHIP_HEIGHT * 1.5f + 50;
		betPlaceDealer = new BetPlace(assets, newX, newY, assets.BET_PLACE_PLAYER_WIDTH, assets.BET_PLACE_PLAYER_HEIGHT);
		betPlaceDealer.setPlaceID_Dealer();

		// Each stake label is centred over its bet place and placed right on top of it.
		betSumPlaceTie.setX(betPlacePush.getX() + (assets.BETSUM_PLACE_WIDTH - betSumPlaceTie.getWidth()) * 0.5f);
		betSumPlaceTie.setY(betPlacePush.getY() + assets.BET_PLACE_PLAYER_HEIGHT);

		betSumPlacePlayer.setX(betPlacePlayer.getX() + (assets.BETSUM_PLACE_WIDTH - betSumPlacePlayer.getWidth()) * 0.5f);
		betSumPlacePlayer.setY(betPlacePlayer.getY() + assets.BET_PLACE_PLAYER_HEIGHT);

		betSumPlaceDealer.setX(betPlaceDealer.getX() + (assets.BETSUM_PLACE_WIDTH - betSumPlaceDealer.getWidth()) * 0.5f);
		betSumPlaceDealer.setY(betPlaceDealer.getY() + assets.BET_PLACE_PLAYER_HEIGHT);

		// Deal button finally goes a quarter label-height above the tie stake label.
		btnDeal.setY(betSumPlaceTie.getY() + betSumPlaceTie.getHeight() * 1.25f);


		random = new Random();
		df = new DecimalFormat();
		// Groups thousands for the stake labels, e.g. 1234567 is shown as 1,234,567.
		df.applyPattern("#,###,###");

		// Credits must be loaded before setCreditPanelTxt and setGameChips, which both read
		// numCredits.
		numCredits = assets.getCredits();

		// Player is the default bet target; gameChipToTable reads isSelected on all three places.
		betPlacePlayer.setSelected(true);

		setCreditPanelTxt();		

		// initCards needs txtCardsInfo and the stock position set above.
		initCards();

		setGameChips();

		// Tutorial mode stretches the automatic waits from 0.5 to 2.5 seconds so the hint text can
		// be read.
		if (assets.TUTORIAL_MODE) {
			assets.DURATION_WAITITME_DEALER = 2.5f;
			assets.DURATION_WAITITME_NEXT_PLAYER_CARD = 2.5f;
		} else {
			assets.DURATION_WAITITME_DEALER = 0.5f;
			assets.DURATION_WAITITME_NEXT_PLAYER_CARD = 0.5f;
		}
		
		// The game always starts on the splash screen; update moves it to READY once the splash
		// requests a start.
		setGameState(GameState.SPLASH);
	}
	
	/**
	 * Called after each credit change in this class (bets, payouts, rewards, restarts); it copies
	 * numCredits to the asset manager and to the panel.
	 */
	private void setCreditPanelTxt() {
		assets.setCredits(numCredits);
		creditPanel.setText(numCredits);
	}
	
	/**
	 * 
	 * @param level
	 * @return Max EXP for the level.
	 */
	private float getMaxExp(float level) {
		// The cap grows quadratically: level 1 needs 183, level 10 needs (80 + 175) * 10 = 2550,
		// level 30 needs (240 + 175) * 30 = 12450.
		return (level * 8 + 175) * level;
	}
	
	/**
	 * Experience is the total stake divided by a tier divider, capped at one full bar of the
	 * current level. The first tiers apply from level 30 up; below 30 they are replaced by steeper
	 * ones. Example: level 5 with a 50000 stake uses divider 40, giving 1250, which exceeds (40 +
	 * 175) * 5 = 1075, so 1075 is returned.
	 */
	private float getExpForBet(float betSum) {
		int divider = 20;
				
		if (betSum >= 1000000) {
			divider = 70;
		} else if (betSum >= 100000) {
			divider = 40;
		} else {
			divider = 20;
		}
		
		//Below level 30 big bets give less experience
		if (curLevel < 30) {
			// Below level 30: 1000000 or more divides by 140, 100000 or more by 80, 10000 or more
			// by 40, anything else by 20.
			if (betSum >= 1000000) {
				divider = 140;
			} else if (betSum >= 100000) {
				divider = 80;
			} else if (betSum >= 10000) {
				divider = 40;
			} else {
				divider = 20;
			}
		}
		
		// Capping at the current bar means one deal adds at most a full level's worth.
		if (betSum / divider > getMaxExp(curLevel)) {
			return getMaxExp(curLevel);
		} else {
			return betSum / divider;
		}
	}
	
	/**
	 * Starts a half-second fade from full colour; update counts tweenAlpha down and clears
	 * isCustomTweening.
	 */
	public void setCustomTween(int TweenColor) {
		isCustomTweening = true;
		tweenColor = TweenColor;
		tweenAlpha = 1.0f;
	}

	/**
	 * Per-frame driver. It first runs the screen fade, side-screen transitions, ad payouts and
	 * dialog exits, then updates all widgets and in-flight cards, and finally runs one block per
	 * game state. The state blocks are plain ifs in round order, so a state set by one block is
	 * seen by the blocks after it in the same frame.
	 */
	public void update(float delta) {
		if (isCustomTweening) {
			tweenAlpha -= delta * 2;

			if (tweenAlpha <= 0.0f) {
				isCustomTweening = false;
			}
		}

		//Settings screen requested a transition
		if (getGameState() == GameState.SETTINGS) {
			// Settings can ask for a fade only while it is the shown screen; the flag is cleared
			// so the fade starts once.
			if (settingsScreen.shouldMakeCustomTween()) {
				setCustomTween(assets.TWEEN_COLOR_BLACK);
				
				settingsScreen.setShouldMakeCustomTween(false);
			}
		}

		txtReshuffledCards.update(delta);
		
		getMoneyOverlay.update(delta);
		levelUpOverlay.update(delta);
		
		btnSettings.update(delta);
		btnBackToSplash.update(delta);

		splashScreen.update(delta);
		tutorialScreen.update(delta);
		settingsScreen.update(delta);

		tutorialPlace.update(delta);

		// A start from the splash either resumes a round parked by showSplashScreen2 or begins a
		// fresh one in READY.
		if (splashScreen.shouldStartGame()) {
			if (assets.TUTORIAL_MODE) {
				// Tutorial text takes more room, so the card counter sits 1.5 hint-heights below
				// it in tutorial mode and 0.65 otherwise.
				txtCardsInfo.setY(tutorialPlace.getY() - tutorialPlace.getHeight() * 1.5f); //1.5f With Tutorial text, 0.65f Without
			} else {
				txtCardsInfo.setY(tutorialPlace.getY() - tutorialPlace.getHeight() * 0.65f); //1.5f With Tutorial text, 0.65f Without
			}			
			//If clicked on to settings and back
			if (shouldGoBackToGame) {
				Gdx.app.log("test", "splashScreen.shouldStartGame() -> shouldGoBackToGame");
				Gdx.app.log("test", "saveGameState = " + saveGameState);
				Gdx.app.log("test", "saveGameState2 = " + saveGameState2);
				// Coming back through the splash prefers saveGameState2, the slot
				// showSplashScreen2 fills; the settings return below checks the slots in the
				// opposite order.
				if (saveGameState2 != null) {
					gameState = saveGameState2;
					timer = saveTimer;
				} else {
					gameState = saveGameState;
					timer = saveTimer;
				}

				// Both slots are cleared so a later menu visit cannot restore a stale state.
				saveGameState = null;
				saveGameState2 = null;

				shouldGoBackToGame = false;

				splashScreen.setShouldStartGame(false); //So this won't get triggered again
				setCustomTween(assets.TWEEN_COLOR_BLACK);
			} else {
				// Fresh start: with no parked round the table opens ready for bets.
				setGameState(GameState.READY);
				splashScreen.setShouldStartGame(false); //So this won't get triggered again
				setCustomTween(assets.TWEEN_COLOR_BLACK);
			}
		}

		// Each splash and tutorial request flag is cleared right after handling, so it triggers a
		// single transition and fade.
		if(splashScreen.shouldShowSettings()){
			showSettingsScreen();
			splashScreen.setShouldShowSettings(false); //So this won't get triggered again
			setCustomTween(assets.TWEEN_COLOR_BLACK);
		}

		if(splashScreen.shouldShowTutorial()){
			showTutorialScreen();
			splashScreen.setShouldShowTutorial(false); //So this won't get triggered again
			setCustomTween(assets.TWEEN_COLOR_BLACK);
		}

		if(tutorialScreen.shouldGoBackToSplash()){
			showSplashScreen();
			tutorialScreen.setShouldGoBackToSplash(false); //So this won't get triggered again
			setCustomTween(assets.TWEEN_COLOR_BLACK);
		}

		// Leaving settings resumes a parked round when there is one, otherwise returns to the
		// splash.
		if (settingsScreen.shouldGoBackToSplash()) {
			if (assets.TUTORIAL_MODE) {
				txtCardsInfo.setY(tutorialPlace.getY() - tutorialPlace.getHeight() * 1.5f); //1.5f With Tutorial text, 0.65f Without
			} else {
				txtCardsInfo.setY(tutorialPlace.getY() - tutorialPlace.getHeight() * 0.65f); //1.5f With Tutorial text, 0.65f Without
			}			
			//If clicked on to settings and back
			if (shouldGoBackToGame) {
				Gdx.app.log("test", "settingsScreen.shouldGoBackToSplash() -> shouldGoBackToGame");
				Gdx.app.log("test", "saveGameState = " + saveGameState);
				Gdx.app.log("test", "saveGameState2 = " + saveGameState2);
				// Settings saves into saveGameState, so that slot is tried first here.
				if (saveGameState != null) {
					gameState = saveGameState;
					timer = saveTimer;
				} else {
					gameState = saveGameState2;
					timer = saveTimer;
				}

				saveGameState = null;
				saveGameState2 = null;

				shouldGoBackToGame = false;

				settingsScreen.setShouldGoBackToSplash(false); //So this won't get triggered again
				setCustomTween(assets.TWEEN_COLOR_BLACK);

				//Reshuffle cards if number of decks changed
				if (gameState == GameState.READY) {
					// A deck-count change made in settings is applied here only when the resumed
					// state is READY, that is between rounds; restartGame also checks this flag,
					// so during a deal it takes effect at the end of the round.
					if (assets.shouldReshuffleCardsBecauseDeckCountChanged) {
						btnDeal.setAnimating_fadeOut(0, 0);

						// Stakes are refunded before restartGame, which zeroes numSumBet* and then
						// writes the refunded credits to the panel.
						numCredits += numSumBetTie + numSumBetPlayer + numSumBetDealer;
						//Remove bets
						betSumPlaceTie.setIsShowing(false);
						betSumPlacePlayer.setIsShowing(false);
						betSumPlaceDealer.setIsShowing(false);

						//Restart
						restartGame();
					}
				}
			} else {
				showSplashScreen();
				settingsScreen.setShouldGoBackToSplash(false); //So this won't get triggered again
				setCustomTween(assets.TWEEN_COLOR_BLACK);
			}
		}

		//Ads
		//Video Ad cached?
		if (Variables.IS_VIDEO_AD_CACHED) {
			// Mirror the global cache flag every frame so the dialog offers a video only while one
			// is ready.
			getMoneyOverlay.setHasVideo();
		} else {
			getMoneyOverlay.setHasNoVideo();
		}

		// Rewarded-video payout, one second after the video was requested.
		if (shouldGetMoneyFromVideoAd) {
			showVideoAdTimer += delta;

			if (showVideoAdTimer >= 1.0f) {
				numCredits += getMoneyOverlay.getMoneyToGet();
				
				setCreditPanelTxt();			

				shouldGetMoneyFromVideoAd = false;
				getMoneyOverlay.setStateSuccess();

				// If the dialog was opened from READY, any stakes on the table are refunded and
				// the round restarted. restartGame clears saveGameState and sets READY, so both
				// are written again afterwards to keep the dialog open and return to READY when it
				// closes.
				if (saveGameState == GameState.READY) {
					//Return the bets and restart the round
					btnDeal.setAnimating_fadeOut(0, 0);

					numCredits += numSumBetTie + numSumBetPlayer + numSumBetDealer;
					//Remove bets
					betSumPlaceTie.setIsShowing(false);
					betSumPlacePlayer.setIsShowing(false);
					betSumPlaceDealer.setIsShowing(false);


					//Restart
					restartGame();

					saveGameState = GameState.READY;
					setGameState(GameState.GETMONEYDIALOG);
				}
			}
		}

		// Free-money payout, working like the video one above but after half a second.
		if (shouldGetFreeMoney) {
			showVideoAdTimer += delta;

			if (showVideoAdTimer >= 0.5f) {
				numCredits += getMoneyOverlay.getMoneyToGet();
				
				setCreditPanelTxt();

				shouldGetFreeMoney = false;
				getMoneyOverlay.setStateSuccess();

				if (saveGameState == GameState.READY) {
					//Return the bets and restart the round
					btnDeal.setAnimating_fadeOut(0, 0);

					numCredits += numSumBetTie + numSumBetPlayer + numSumBetDealer;
					//Remove bets
					betSumPlaceTie.setIsShowing(false);
					betSumPlacePlayer.setIsShowing(false);
					betSumPlaceDealer.setIsShowing(false);


					//Restart
					restartGame();

					saveGameState = GameState.READY;
					setGameState(GameState.GETMONEYDIALOG);
				}
			}
		}

		//User wants to get money
		if (getGameState() == GameState.GETMONEYDIALOG) {
			// showVideoAd is only raised here; the overlay's request flag is cleared so the video
			// is requested once.
			if (getMoneyOverlay.shouldShowVideoAd()) {
				showVideoAd = true;
				showVideoAdTimer = 0;
				shouldGetMoneyFromVideoAd = true;
				getMoneyOverlay.setShouldShowVideoAd(false);
			}

			if (getMoneyOverlay.shouldGetFreeMoney()) {
				shouldGetFreeMoney = true;
				showVideoAdTimer = 0;
				getMoneyOverlay.setShouldGetFreeMoney(false);
			}

			// Closing the dialog restores the saved state and timer directly, without
			// setGameState.
			if (getMoneyOverlay.shouldExitDialog()) {
				timer = saveTimer;
				gameState = saveGameState;
				getMoneyOverlay.setAnimation_fadeOut();
				getMoneyOverlay.setShouldExitDialog(false);
			}
		}

		// The level-up dialog is opened by startDeal in place of DEAL_FIRSTCARDS, so closing it
		// always continues the deal there and adds the dialog's reward to the credits.
		if (getGameState() == GameState.LEVELUPDIALOG) {			
			if (levelUpOverlay.shouldExitDialog()) {
				timer = saveTimer;
				setGameState(GameState.DEAL_FIRSTCARDS);
				numCredits += levelUpOverlay.getMoneyToGet();
				
				setCreditPanelTxt();
				
				levelUpOverlay.setAnimation_fadeOut();
				levelUpOverlay.setShouldExitDialog(false);
			}
		}

		btnDeal.update(delta);
		btnHit.update(delta);
		btnStand.update(delta);

		levelPanel.update(delta);

		gameOverlay_Win.update(delta);
		gameOverlay_Loose.update(delta);
		gameOverlay_Push.update(delta);

		// All chip slots animate, including hidden tray chips and chips sliding off the table.
		for (int i = 0; i < 100; i++) {
			gameChips[i].update(delta);
		}

		//Card animations pause while a dialog is open
		if (gameState != GameState.GETMONEYDIALOG && gameState != GameState.LEVELUPDIALOG) {
			// Only slots in use are advanced; because nothing moves under a dialog, the landing
			// checks in the deal states resume where they left off once it closes.
			for (int i = 0; i < 100; i++) {
				if (!animationCards[i].isFree()) {
					animationCards[i].update(delta);
					animationCards[i].update2(delta);
				}
			}
		}

		if (getGameState() == GameState.READY) {

		}

		// Opening deal: startDeal has already launched the first player and banker cards; this
		// block launches the second pair on a timer and waits until all four have landed.
		if (getGameState() == GameState.DEAL_FIRSTCARDS) {
			timer += delta;
			// Counts landed cards among slots 0 to 3, the four opening cards.
			int counter = 0;
			for (int i = 0; i < 4; i++) {
				if (animationCards[i].isMoveAnimationFinished()) {
					counter++;
				}
			}

			// The player's second card goes out at 1.05 s and the banker's at 1.45 s;
			// cardDealtCounter makes each fire once, and the else keeps them in separate frames.
			if (timer >= 1.05f && cardDealtCounter == 2) {
				startDeal_NextCard(2);
				cardDealtCounter++;
			} else if (timer >= 1.45f && cardDealtCounter == 3) {
				startDeal_NextCard(3);
				cardDealtCounter++;
			}

			// Each total label appears once that side's first card has landed.
			if (animationCards[0].isMoveAnimationFinished()) {
				sumPlacePlayer.setIsShowing(true);
			}

			if (animationCards[1].isMoveAnimationFinished()) {
				sumPlaceDealer.setIsShowing(true);
			}

			// All four landed: the banker total is computed now, the player total having been set
			// when the banker's second card was launched.
			if (counter == 4) {
				Gdx.app.log("test", "called");
				setCardSumPlaceDealer();

				// A two-card total of 8 or 9 is a natural.
				if (numSumPlayerCards == 8 || numSumPlayerCards == 9) {
					playerHasNatural = true;
				} else {
					playerHasNatural = false;
				}

				if (numSumDealerCards == 8 || numSumDealerCards == 9) {
					dealerHasNatural = true;
				} else {
					dealerHasNatural = false;
				}

				timer = 0;

				// Without a natural the round goes on; manual mode hands the choice to the player,
				// auto mode applies the drawing rules itself.
				if (playerHasNatural == false && dealerHasNatural == false) {
					if (!assets.AUTO_MODE) {
						btnHit.setAnimating_fadeIn(0.15f, 0);
						btnStand.setAnimating_fadeIn(0.15f, 0);

						// Hint only: the player may still press either button.
						if (numSumPlayerCards < 6) {
							tutorialPlace.setText("Player should draw a third card if he is less than 6.");
							tutorialPlace.fadeIn();
						} else {
							tutorialPlace.setText("Player should stand because he has a total of 6 or more.");
							tutorialPlace.fadeIn();
						}
						setGameState(GameState.DEAL_WATING_NEXTSTEP_NOAUTOMODE);
					} else {
						// Auto mode: a player total of 0 to 5 draws, 6 or 7 stands. Example: 4 + 9
						// = 13, total 3, so a third card follows after
						// DURATION_WAITITME_NEXT_PLAYER_CARD.
						if (numSumPlayerCards < 6) {
							tutorialPlace.setText("Player draws third card if he is less than 6, unless banker is 8 or 9.");
							tutorialPlace.fadeIn();
							setGameState(GameState.DEAL_WAITING_NEXTSTEP);
						} else { //If player does not draw more cards
							// The player stands on two cards, so the banker decision uses the
							// two-card rule in shouldDealThirdDealerCard_NoAutoMode: draw on 0 to
							// 5.
							setTutorialText();

							//Dealer cards
							if (shouldDealThirdDealerCard_NoAutoMode()) {
								// The timer restarts so the banker wait counts from now.
								timer = 0;
								setGameState(GameState.DEAL_WAITING_DEALER);
							} else {
								setGameState(GameState.DEAL_END);
							}
						}
					}
				} else {
					// With a natural nobody draws. The hint texts are set in turn and the last
					// matching one stays, which lets the both-natural message replace the single
					// ones.
					timer = 0;
					Gdx.app.log("tester", "playerHasNatural = " + playerHasNatural + ", dealerHasNatural = " + dealerHasNatural);

					//Show whether player / banker has a natural
					if (playerHasNatural) {
						tutorialPlace.setText("Player has a natural. No more cards will be drawn.");
						tutorialPlace.fadeIn();
					}
					
					if (dealerHasNatural) {
						tutorialPlace.setText("Banker has a natural. No more cards will be drawn.");
						tutorialPlace.fadeIn();
					}
					
					if (playerHasNatural && dealerHasNatural) {
						tutorialPlace.setText("Player and Banker both have a natural. No more cards will be drawn.");
						tutorialPlace.fadeIn();
					}

					setGameState(GameState.DEAL_END);
				}
			}
		}



		// After the player pressed hit, the third card is dealt half a second later; the deal
		// method switches the state, so it runs once.
		if (getGameState() == GameState.DEAL_THIRD_PLAYER_CARD_NOAUTOMODE) {
			timer += delta;
			if (timer >= 0.5f) {
				action_DealNextCardPlayer_NoAutoMode();
			}

		}

		if (getGameState() == GameState.DEAL_NEXTCARD_PLAYER_NOAUTOMODE) {
			// The first free slot minus one is the card taken last, because slots are handed out
			// in order and not freed before restartGame. Example: four opening cards plus the
			// player's third use slots 0 to 4, the first free is 5, so slot 4 is watched.
			if (animationCards[getFreeAnimationCard() - 1].isMoveAnimationFinished()) {
				setCardSumPlayer();
				// Manual mode leaves out the player-stands sentence, since the player made that
				// choice.
				setTutorialText_NoAutoMode();
				timer = 0;
				setGameState(GameState.DEAL_WAITING_DEALER_NOAUTOMODE);
				Gdx.app.log("okay", "okayokay");
			}

		}

		// Manual mode waits a fixed 1.5 s before the banker decision, whether the player hit or
		// stood.
		if (getGameState() == GameState.DEAL_WAITING_DEALER_NOAUTOMODE) {
			timer += delta;
			if (timer >= 1.5f) {
				//Dealer cards, if third should be dealed
				if (shouldDealThirdDealerCard_NoAutoMode()) {
					action_DealNextCardDealer_NoAutoMode();
				} else {
					setGameState(GameState.DEAL_END);
				}				
			}			
		}

		// Once the banker's third card lands its total is recomputed and the round goes to
		// scoring.
		if (getGameState() == GameState.DEAL_NEXTCARD_DEALER_NOAUTOMODE) {
			if (animationCards[getFreeAnimationCard() - 1].isMoveAnimationFinished()) {
				setCardSumPlaceDealer();
				timer = 0;
				setGameState(GameState.DEAL_END);
			}
		}

		// Auto-mode counterparts of the manual blocks above, with their waits taken from the asset
		// manager.
		if (getGameState() == GameState.DEAL_WAITING_NEXTSTEP) {
			timer += delta;
			if (timer >= assets.DURATION_WAITITME_NEXT_PLAYER_CARD) {
				action_DealNextCardPlayer();
			}
		}

		// Same last-slot landing check as in manual mode.
		if (getGameState() == GameState.DEAL_NEXTCARD_PLAYER) {
			if (animationCards[getFreeAnimationCard() - 1].isMoveAnimationFinished()) {
				setCardSumPlayer();
				setTutorialText();
				timer = 0;
				setGameState(GameState.DEAL_WAITING_DEALER);				
			}

		}

		if (getGameState() == GameState.DEAL_WAITING_DEALER) {
			timer += delta;
			if (timer >= assets.DURATION_WAITITME_DEALER) {
				//Dealer cards, if third should be dealed
				if (shouldDealThirdDealerCard_NoAutoMode()) {
					action_DealNextCardDealer();
				} else {
					setGameState(GameState.DEAL_END);
				}				
			}			
		}

		if (getGameState() == GameState.DEAL_NEXTCARD_DEALER) {
			if (animationCards[getFreeAnimationCard() - 1].isMoveAnimationFinished()) {				
				setCardSumPlaceDealer();
				timer = 0;
				setGameState(GameState.DEAL_END);
			}
		}

		// A 0.25 s pause before the result overlay; checkWhoWon changes the state, so it fires
		// once.
		if (getGameState() == GameState.DEAL_END) {
			timer += delta;
			if (timer >= 0.25f) {
				checkWhoWon();
				timer = 0;
			}
		}

		// Result phase: after 1.25 s the chips are swept, the winning bet is paid and the cards
		// leave.
		if (getGameState() == GameState.GAMEOVER_ANIMATION_WIN || getGameState() == GameState.GAMEOVER_ANIMATION_LOOSE 
				|| getGameState() == GameState.GAMEOVER_ANIMATION_PUSH) {
			timer += delta;
			if (timer >= 1.25f) {
				timer = -10000f;
				// Chips on the winning place slide off the bottom edge, chips on a losing player
				// or banker place off the top, and losing tie chips off the left side.
				for (int i = 0; i < 100; i++) {
					if (gameChips[i].isOnTable()) {

						if (gameChips[i].getPlaceBetID() == 1) {
							if (whoWon == whoWon_Player) {
								gameChipRemoveFromTable(i, (assets.V_GAMEWIDTH - assets.GAME_CHIP_WIDTH) * 0.5f, 0 - assets.GAME_CHIP_HEIGHT * 5);
							} else {
								gameChipRemoveFromTable(i, (assets.V_GAMEWIDTH - assets.GAME_CHIP_WIDTH) * 0.5f, assets.V_GAMEHEIGHT + assets.GAME_CHIP_HEIGHT * 4);
							}
						} else if (gameChips[i].getPlaceBetID() == 2) {
							if (whoWon == whoWon_Banker) {
								gameChipRemoveFromTable(i, (assets.V_GAMEWIDTH - assets.GAME_CHIP_WIDTH) * 0.5f, 0 - assets.GAME_CHIP_HEIGHT * 5);
							} else {
								gameChipRemoveFromTable(i, (assets.V_GAMEWIDTH - assets.GAME_CHIP_WIDTH) * 0.5f, assets.V_GAMEHEIGHT + assets.GAME_CHIP_HEIGHT * 4);
							}
						} else if (gameChips[i].getPlaceBetID() == 3) {
							if (whoWon == whoWon_Tie) {
								gameChipRemoveFromTable(i, (assets.V_GAMEWIDTH - assets.GAME_CHIP_WIDTH) * 0.5f, 0 - assets.GAME_CHIP_HEIGHT * 5);
							} else {
								gameChipRemoveFromTable(i, 0 - assets.GAME_CHIP_WIDTH * 4, (assets.V_GAMEHEIGHT - assets.GAME_CHIP_HEIGHT) * 0.5f);
							}
						}
					}
				}

				// Only the winning side is paid; stakes were already taken from numCredits when
				// each chip was placed, so losing bets need no further step.
				if (getGameState() == GameState.GAMEOVER_ANIMATION_WIN) {
					gameOverlay_Win.setAnimating_fadeOut(0.25f, 0);
					// A player win returns the stake twice, e.g. 100 staked gives 200 back, a net
					// gain of 100.
					numCredits += numSumBetPlayer * 2;
				}

				if (getGameState() == GameState.GAMEOVER_ANIMATION_LOOSE) {
					gameOverlay_Loose.setAnimating_fadeOut(0.25f, 0);
					// A banker win pays twice the stake minus the commission percentage. Example:
					// NUM_COMMISSION 5 and a 15 stake give 30 * 0.95 = 28.5; the compound += into
					// an int drops the fraction, so 28 is credited.
					float commission = (100.0f - assets.NUM_COMMISSION) / 100.0f; //Commission
					numCredits += (numSumBetDealer * 2) * commission;
				}

				if (getGameState() == GameState.GAMEOVER_ANIMATION_PUSH) {
					gameOverlay_Push.setAnimating_fadeOut(0.25f, 0);
					// A tie returns eight times the tie stake, a net gain of seven stakes; player
					// and banker stakes are not returned on a tie.
					numCredits += numSumBetTie * 8;
				}
				
				setCreditPanelTxt();

				// Cards start leaving now; the state change below makes the next block wait before
				// resetting the table.
				removeCardsFromTable();

				timer = 0;
				assets.sfx_chipSwipeOffTable.play(assets.NUM_SOUND_BARS / 10.0f);
				setGameState(GameState.GAMEOVER_ANIMATION_END);
			}
		}

		if (getGameState() == GameState.GAMEOVER_ANIMATION_END) {
			timer += delta;
			// The 1.15 s wait (0.65 + 0.5) separates the start of the chip and card sweep from the
			// table reset.
			if (timer >= 0.65f + 0.5f) {
				restartGame();
			}
		}

	}

	/**
	 * Builds the auto-mode hint once the player's part is settled. Two player cards mean he stood,
	 * so the banker gets the 0-to-5 rule; three cards select the third-card table, keyed on the
	 * player's third card at PlayerStack index 2. Only text is set here; the decision itself comes
	 * from shouldDealThirdDealerCard_NoAutoMode.
	 */
	private void setTutorialText() {
		String msg = "";
		if (PlayerStack.size() == 2) {
			msg += "Player stands because he has a total of 6 or more. ";
			if (numSumDealerCards < 6) {
				msg += "Banker draws third card if he is less than 6 and player did not draw a third card.";
			} else {
				msg += "Banker stands because he has a total of 6 or more.";
			}
		} else if (PlayerStack.size() == 3) {
			if (numSumDealerCards == 0 || numSumDealerCards == 1 || numSumDealerCards == 2) {
				msg += "Banker draws third card because he is less than 3.";
			} else if (numSumDealerCards == 3) {
				if (cards[PlayerStack.get(2)].getValue() != 8) {
					msg += "Banker draws third card because he has a total of 3 and the third player card is not 8.";
				} else {
					msg += "Banker stands because he has a total of 3 and the third player card is an 8.";
				}
			} else if (numSumDealerCards == 4) {
				// Value 10 covers tens and face cards (see getValue), so 1, 8, 9 and 10 are
				// exactly the values outside 2-7.
				if (cards[PlayerStack.get(2)].getValue() == 1 || cards[PlayerStack.get(2)].getValue() == 8
						|| cards[PlayerStack.get(2)].getValue() == 9 || cards[PlayerStack.get(2)].getValue() == 10) {
					msg += "Banker stands because he has a total of 4 and the third player card is not between 2-7.";
				} else {
					msg += "Banker draws third card because he has a total of 4 and the third player card is between 2-7";
				}
			} else if (numSumDealerCards == 5) {
				if (cards[PlayerStack.get(2)].getValue() == 4 || cards[PlayerStack.get(2)].getValue() == 5
						|| cards[PlayerStack.get(2)].getValue() == 6 || cards[PlayerStack.get(2)].getValue() == 7) {
					msg += "Banker draws third cards because he has a total of 5 and the third player card is between 4-7";
				} else {
					msg += "Banker stands because he has a total of 5 and the third player card is not between 4-7";
				}
			} else if (numSumDealerCards == 6) {
				if (cards[PlayerStack.get(2)].getValue() == 6 || cards[PlayerStack.get(2)].getValue() == 7) {
					msg += "Banker draws third card because he has a total of 6 and the third player card is 6 or 7.";
				} else {
					msg += "Banker stands because he has a total of 6 and the third player card is not a 6 or 7.";
				}
			} else if (numSumDealerCards == 7) {
				msg += "Banker stands because he has a total of 7.";
			} //8 or 9 would already be a natural, so this isn't reached for them
		}
		tutorialPlace.setText(msg);
		tutorialPlace.fadeIn();	
	}


	/**
	 * Manual-mode version of setTutorialText without the player-stands sentence; called after the
	 * third player card lands and when the player presses stand.
	 */
	private void setTutorialText_NoAutoMode() {
		String msg = "";
		if (PlayerStack.size() == 2) {
			if (numSumDealerCards < 6) {
				msg += "Banker draws third card if he is less than 6 and player did not draw a third card.";
			} else {
				msg += "Banker stands because he has a total of 6 or more.";
			}
		} else if (PlayerStack.size() == 3) {
			if (numSumDealerCards == 0 || numSumDealerCards == 1 || numSumDealerCards == 2) {
				msg += "Banker draws third card because he is less than 3.";
			} else if (numSumDealerCards == 3) {
				if (cards[PlayerStack.get(2)].getValue() != 8) {
					msg += "Banker draws third card because he has a total of 3 and the third player card is not 8.";
				} else {
					msg += "Banker stands because he has a total of 3 and the third player card is an 8.";
				}
			} else if (numSumDealerCards == 4) {
				if (cards[PlayerStack.get(2)].getValue() == 1 || cards[PlayerStack.get(2)].getValue() == 8
						|| cards[PlayerStack.get(2)].getValue() == 9 || cards[PlayerStack.get(2)].getValue() == 10) {
					msg += "Banker stands because he has a total of 4 and the third player card is not between 2-7.";
				} else {
					msg += "Banker draws third card because he has a total of 4 and the third player card is between 2-7";
				}
			} else if (numSumDealerCards == 5) {
				if (cards[PlayerStack.get(2)].getValue() == 4 || cards[PlayerStack.get(2)].getValue() == 5
						|| cards[PlayerStack.get(2)].getValue() == 6 || cards[PlayerStack.get(2)].getValue() == 7) {
					msg += "Banker draws third cards because he has a total of 5 and the third player card is between 4-7";
				} else {
					msg += "Banker stands because he has a total of 5 and the third player card is not between 4-7";
				}
			} else if (numSumDealerCards == 6) {
				if (cards[PlayerStack.get(2)].getValue() == 6 || cards[PlayerStack.get(2)].getValue() == 7) {
					msg += "Banker draws third card because he has a total of 6 and the third player card is 6 or 7.";
				} else {
					msg += "Banker stands because he has a total of 6 and the third player card is not a 6 or 7.";
				}
			} else if (numSumDealerCards == 7) {
				msg += "Banker stands because he has a total of 7.";
			}
		}
		tutorialPlace.setText(msg);
		tutorialPlace.fadeIn();	
	}

	/**
	 * Used in both modes. With only two player cards, the banker draws on 0-5. Otherwise it uses
	 * the third-card table described on shouldDealThirdDealerCard.
	 */
	private boolean shouldDealThirdDealerCard_NoAutoMode() {
		// Starts from false; the five value checks below cover disjoint card values, so at most
		// one of them can set it.
		boolean shouldDeal = false;

		if (PlayerStack.size() == 2) {
			if (numSumDealerCards < 6) {
				shouldDeal = true;
			} else {
				shouldDeal = false;
			}
		} else {
			// Example: the player's third card is a 9 (last entry of PlayerStack); a banker total
			// of 3 draws, 4 stands.
			if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 9 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 10
					|| cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 1) {
				if (numSumDealerCards <= 3) {
					shouldDeal = true;
				}
			} 

			if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 8) {
				if (numSumDealerCards <= 2) {
					shouldDeal = true;
				}
			}

			// Example: a third card of 6 or 7 with a banker total of 6 draws; 7 stands.
			if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 6 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 7) {
				if (numSumDealerCards <= 6) {
					shouldDeal = true;
				}
			}

			if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 4 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 5) {
				if (numSumDealerCards <= 5) {
					shouldDeal = true;
				}
			}

			if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 2 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 3) {
				if (numSumDealerCards <= 4) {
					shouldDeal = true;
				}
			}
		}

		return shouldDeal;
	}

	/**
	 * Banker drawing rule after the player has drawn a third card, keyed on that card (the last
	 * entry of PlayerStack). Values 10, 9 and 1 draw on 0-3; 8 draws on 0-2; 6 and 7 draw on 0-6;
	 * 4 and 5 draw on 0-5; 2 and 3 draw on 0-4.
	 */
	private boolean shouldDealThirdDealerCard() {
		boolean shouldDeal = false; //Should dealer draw third card?

		if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 9 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 10
				|| cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 1) {
			if (numSumDealerCards <= 3) {
				shouldDeal = true;
			}
		} 

		if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 8) {
			if (numSumDealerCards <= 2) {
				shouldDeal = true;
			}
		}

		if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 6 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 7) {
			if (numSumDealerCards <= 6) {
				shouldDeal = true;
			}
		}

		if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 4 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 5) {
			if (numSumDealerCards <= 5) {
				shouldDeal = true;
			}
		}

		if (cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 2 || cards[PlayerStack.get(PlayerStack.size() - 1)].getValue() == 3) {
			if (numSumDealerCards <= 4) {
				shouldDeal = true;
			}
		}

		return shouldDeal;
	}

	/**
	 * The higher total wins and equal totals tie. The win sound plays only when the winning side
	 * carries a stake, while the overlay shows either way.
	 */
	private void checkWhoWon() {
		if (numSumPlayerCards > numSumDealerCards) {
			//Player won
			whoWon = whoWon_Player;
			setGameState(GameState.GAMEOVER_ANIMATION_WIN);
			gameOverlay_Win.setAnimation_fadeIn(0.25f, 0);
			if (numSumBetPlayer > 0) {
				assets.sfx_win.play(assets.NUM_SOUND_BARS / 10.0f);
			}
		} else if (numSumPlayerCards < numSumDealerCards) {
			//Banker won
			whoWon = whoWon_Banker;
			setGameState(GameState.GAMEOVER_ANIMATION_LOOSE);
			gameOverlay_Loose.setAnimation_fadeIn(0.25f, 0);
			if (numSumBetDealer > 0) {
				assets.sfx_win.play(assets.NUM_SOUND_BARS / 10.0f);
			}
		} else {
			//Tie
			whoWon = whoWon_Tie;
			setGameState(GameState.GAMEOVER_ANIMATION_PUSH);
			gameOverlay_Push.setAnimation_fadeIn(0.25f, 0);
			if (numSumBetTie > 0) {
				assets.sfx_win.play(assets.NUM_SOUND_BARS / 10.0f);
			}
		}		
	}

	/**
	 * Resets the table for the next round: chips back to the tray, card slots freed, hands
	 * emptied, stakes zeroed, parked states dropped, and the shoe rebuilt when needed, ending in
	 * READY. Called after each round and when stakes are refunded after a reward or a deck change.
	 */
	public void restartGame() {
		// Interstitial request after every SHOW_INTERSTITIAL_AD_EVERY_X_DEAL deals, counting from
		// the last request.
		if (numDealCount >= Variables.SHOW_INTERSTITIAL_AD_EVERY_X_DEAL) {
			showInterstitialAd = true;
			numDealCount = 0;
		}
		
		// Refresh the tray from the credits after the payout.
		setGameChips();
		tutorialPlace.fadeOut();
		
		for (int i = 0; i < 100; i++) {
			animationCards[i].reset();
		}

		// Tray chips (dummies) keep their fixed denominations; placed chips lose their value and
		// bet ID so they can be reused.
		for (int i = 0; i < 100; i++) {
			//Reset Values For GameChips
			if (!gameChips[i].isDummy()) {
				gameChips[i].setValue(0);				
			}
			gameChips[i].setIsOnTable(false);
			gameChips[i].setShouldSetValueToNull(false);
			gameChips[i].setIsSplittedPotNumber(0);
			gameChips[i].setPlaceBetID(0);
		}

		// Empty both hands from the end; the list shrinks by one each step.
		for (int i = PlayerStack.size() - 1; i >= 0; i--) {
			PlayerStack.remove(i);
		}

		for (int i = DealerStack.size() - 1; i >= 0; i--) {
			DealerStack.remove(i);
		}

		// Bring back the 14 tray chips that startDeal faded out.
		gameChips[0].setAnimation_fadeIn(0.15f, 0);
		gameChips[1].setAnimation_fadeIn(0.15f, 0);
		gameChips[2].setAnimation_fadeIn(0.15f, 0);
		gameChips[3].setAnimation_fadeIn(0.15f, 0);
		gameChips[4].setAnimation_fadeIn(0.15f, 0);
		gameChips[5].setAnimation_fadeIn(0.15f, 0);
		gameChips[6].setAnimation_fadeIn(0.15f, 0);
		gameChips[7].setAnimation_fadeIn(0.15f, 0);
		gameChips[8].setAnimation_fadeIn(0.15f, 0);
		gameChips[9].setAnimation_fadeIn(0.15f, 0);
		gameChips[10].setAnimation_fadeIn(0.15f, 0);
		gameChips[11].setAnimation_fadeIn(0.15f, 0);
		gameChips[12].setAnimation_fadeIn(0.15f, 0);
		gameChips[13].setAnimation_fadeIn(0.15f, 0);

		numSumBetTie = 0;
		numSumBetPlayer = 0;
		numSumBetDealer = 0;

		// Any parked state refers to the round just ended, so it is dropped.
		saveGameState = null;
		saveGameState2 = null;

		timer = 0;

		setCreditPanelTxt();

		// Reshuffle when 85 % of the shoe is used or the deck count changed. Example: 6 decks give
		// 312 cards and a threshold of 265.2, so the shoe is rebuilt once 266 cards have been
		// dealt.
		if (cardsUsedOverAll >= maxAmountOfCards * 0.85f || assets.shouldReshuffleCardsBecauseDeckCountChanged) {
			Gdx.app.log("test", "reset Cards called");
			for (int i = StockStack.size() - 1; i >= 0; i--) {
				StockStack.remove(i);
			}
			// cardsAlreadyAssigned must be emptied before initCards: it retries random IDs until
			// it finds one not in this list, so a full list would never let it finish.
			for (int i = cardsAlreadyAssigned.size() - 1; i >= 0; i--) {
				cardsAlreadyAssigned.remove(i);
			}

			initCards();

			// The fade-in is jumped to its end with update(10) and then faded out, so the message
			// appears at once and fades over the one-second duration set in the constructor.
			if (assets.SHOW_CARDS_INFO) {
				txtReshuffledCards.setAnimating_fadeIn();
				txtReshuffledCards.update(10.0f);
				txtReshuffledCards.setAnimating_fadeOut();
				assets.sfx_cardsShuffle.play(assets.NUM_SOUND_BARS / 10.0f);
			}

			// Cleared only after the rebuild so the next restart does not reshuffle again.
			assets.shouldReshuffleCardsBecauseDeckCountChanged = false;
		}

		setGameState(GameState.READY);
	}

	/**
	 * Deals the second card of the opening round, called twice from the DEAL_FIRSTCARDS block:
	 * whichCard 2 for the player, 3 for the banker. The new card flies from the top of the stock
	 * to the right-hand spot of its side, and that side's first card is moved left and tilted so
	 * the two sit side by side.
	 */
	private void startDeal_NextCard(int whichCard){
		// Stock cards all share the stack position, so the top card's position is the launch
		// point.
		float startingX = cards[StockStack.get(StockStack.size() - 1)].getX();
		float startingY = cards[StockStack.get(StockStack.size() - 1)].getY();

		int targetID = 0;

		float targetX = 0;
		float targetY = 0;

		float goalRotation = 0;


		if (whichCard == 2) {
			// Pair layout inside the left half: (V_GAMEWIDTH/2 - CARDWIDTH - spacing)/2 +
			// k*spacing for k = 0 or 1. Example: width 480, card 100, spacing 30 gives x 55 for
			// the first card and 85 for the second, overlapping by 70.
			targetID = cards[StockStack.get(StockStack.size() - 1)].getID();
			//Player's second card
			targetX = ((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - (2f - 1) * assets.CARD_SPACING_HORIZONTAL) * 0.5f) 
					+ (1 * assets.CARD_SPACING_HORIZONTAL);
			targetY = animationCards[0].getY();

			animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
			animationCards[getFreeAnimationCard()].setIsPlayerCard(true);
			animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);
			// The ID joins the hand, then the top entry leaves the stock. StockStack.get returns
			// an Integer, so remove picks the remove(Object) overload and deletes that ID by
			// value, which is the top entry because initCards adds each ID once.
			PlayerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
			StockStack.remove(StockStack.get(StockStack.size() - 1));


			//Move first card again
			targetID = animationCards[0].getID();
			startingX = animationCards[0].getX();
			startingY = animationCards[0].getY();

			targetX = ((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - (2f - 1) * assets.CARD_SPACING_HORIZONTAL) * 0.5f) 
					+ (0 * assets.CARD_SPACING_HORIZONTAL);
			targetY = animationCards[0].getY();

			// The tilt is relative: 2 degrees are added to whatever rotation the first card
			// already has.
			goalRotation = animationCards[0].getRotation() + 2;

			animationCards[0].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);									
		} else if (whichCard == 3) {
			targetID = cards[StockStack.get(StockStack.size() - 1)].getID();
			//Dealer's second card
			targetX = (assets.V_GAMEWIDTH * 0.5f) + (((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - (2f - 1) * assets.CARD_SPACING_HORIZONTAL) * 0.5f) 
					+ (1 * assets.CARD_SPACING_HORIZONTAL));
			// Banker cards use the same row height as the player's first card.
			targetY = animationCards[0].getY();

			animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
			animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);
			DealerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
			StockStack.remove(StockStack.get(StockStack.size() - 1));

			//Move first card again
			targetID = animationCards[1].getID();
			startingX = animationCards[1].getX();
			startingY = animationCards[1].getY();

			targetX = (assets.V_GAMEWIDTH * 0.5f) + (((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - (2f - 1) * assets.CARD_SPACING_HORIZONTAL) * 0.5f) 
					+ (0 * assets.CARD_SPACING_HORIZONTAL));
			targetY = animationCards[0].getY();

			goalRotation = animationCards[1].getRotation() + 2;

			animationCards[1].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);

			// Both player cards are in PlayerStack by now, so the player total is refreshed here.
			setCardSumPlayer();
		}
		
		// Counts one card towards the reshuffle threshold and updates the counter label.
		cardsUsedOverAll++;

		txtCardsInfo.setText(cardsUsedOverAll + "/" + maxAmountOfCards);
	}

	/**
	 * Starts a round from READY with the stakes on the table: draws the first player and banker
	 * cards from the top of the stock, hides the deal button and tray, awards experience, and
	 * enters DEAL_FIRSTCARDS, or the level-up dialog first when the stake completed a level.
	 */
	public void startDeal() {
		numDealCount++;
		
		// The banker card below reuses this launch point, since every stock card shares the same
		// position.
		float startingX = cards[StockStack.get(StockStack.size() - 1)].getX();
		float startingY = cards[StockStack.get(StockStack.size() - 1)].getY();
		int targetID = cards[StockStack.get(StockStack.size() - 1)].getID();

		// Centred in the left half horizontally and on the table vertically; the banker target is
		// the same spot in the right half.
		float targetX = (assets.V_GAMEWIDTH * 0.5f - assets.CARDWIDTH) * 0.5f;
		float targetY = (assets.V_GAMEHEIGHT - assets.CARDHEIGHT) * 0.5f;

		float goalRotation = 0;

		animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
		animationCards[getFreeAnimationCard()].setIsPlayerCard(true);
		animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0.25f);
		// Hand first, then removal from the stock, the same order as in every dealing method.
		PlayerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.get(StockStack.size() - 1));

		//Dealer
		targetID = cards[StockStack.get(StockStack.size() - 1)].getID();
		targetX = (assets.V_GAMEWIDTH * 0.5f) + ((assets.V_GAMEWIDTH * 0.5f - assets.CARDWIDTH) * 0.5f);
		targetY = (assets.V_GAMEHEIGHT - assets.CARDHEIGHT) * 0.5f;
		animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
		animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0.65f);
		DealerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.get(StockStack.size() - 1));

		// Tray chips stay faded out for the whole round and are faded back in by restartGame.
		btnDeal.setAnimating_fadeOut(0.15f, 0);
		gameChips[0].setAnimation_fadeOut(0.15f, 0);
		gameChips[1].setAnimation_fadeOut(0.15f, 0);
		gameChips[2].setAnimation_fadeOut(0.15f, 0);
		gameChips[3].setAnimation_fadeOut(0.15f, 0);
		gameChips[4].setAnimation_fadeOut(0.15f, 0);
		gameChips[5].setAnimation_fadeOut(0.15f, 0);
		gameChips[6].setAnimation_fadeOut(0.15f, 0);
		gameChips[7].setAnimation_fadeOut(0.15f, 0);
		gameChips[8].setAnimation_fadeOut(0.15f, 0);
		gameChips[9].setAnimation_fadeOut(0.15f, 0);
		gameChips[10].setAnimation_fadeOut(0.15f, 0);
		gameChips[11].setAnimation_fadeOut(0.15f, 0);
		gameChips[12].setAnimation_fadeOut(0.15f, 0);
		gameChips[13].setAnimation_fadeOut(0.15f, 0);

		playerHasNatural = false;
		dealerHasNatural = false;

		cardDealtCounter = 2; //Next card of the opening deal: 2 = player's second card, 3 = dealer's second card

		timer = 0;

		// Stake labels are hidden during the deal; setBetSum shows them again on the next bet.
		betSumPlaceTie.setText("");
		betSumPlaceTie.setIsShowing(false);
		betSumPlacePlayer.setText("");
		betSumPlacePlayer.setIsShowing(false);
		betSumPlaceDealer.setText("");
		betSumPlaceDealer.setIsShowing(false);

		// With one card per side, each total equals that card's value.
		setCardSumPlayer();
		setCardSumPlaceDealer();
		
		// Must run before the check below, because it is what sets shouldShowLevelUpDialog.
		setLevelPanel();

		// With a level-up the dialog state replaces DEAL_FIRSTCARDS, so the card animations and
		// the opening-deal timer stay paused until the dialog exits into DEAL_FIRSTCARDS.
		if (!shouldShowLevelUpDialog) {
			setGameState(GameState.DEAL_FIRSTCARDS);
		} else {
			showLevelUpDialog();
			shouldShowLevelUpDialog = false;
		}
		
		// Counts the two opening cards.
		cardsUsedOverAll += 2;

		txtCardsInfo.setText(cardsUsedOverAll + "/" + maxAmountOfCards);
	}

	/**
	 * Adds experience for the combined stake of all three places. On reaching the cap, the
	 * overflow carries into the next level and the level-up flag is raised; one call gains at most
	 * one level. Example: level 1 at 150 of 183 gains 50, reaching 200; the overflow 17 becomes
	 * curExp at level 2, whose cap is (16 + 175) * 2 = 382.
	 */
	private void setLevelPanel() {
		curExp += getExpForBet(numSumBetTie + numSumBetPlayer + numSumBetDealer);
		if (curExp >= getMaxExp(curLevel)) {
			//New level
			float isNewLevelOverCapExp = curExp - getMaxExp(curLevel);
			levelPanel.set2(getMaxExp(curLevel), getMaxExp(curLevel), (int) isNewLevelOverCapExp, getMaxExp(curLevel + 1)); //Left side always gets the full capacity of the finished level
			curLevel++;
			curExp = isNewLevelOverCapExp;
			levelPanel.setLevelText(curLevel);
			assets.setPlayerLevel(curLevel);
			
			shouldShowLevelUpDialog = true;
		} else {
			levelPanel.set(curExp, getMaxExp(curLevel));
		}			
		// Experience is written back after either branch.
		assets.setExp(curExp);	
	}

	//Next round
	public void action_ShouldDealThirdPlayerCard_NoAutoMode() {
		// Hit in manual mode. The timer still holds the 0 set when the buttons appeared, since no
		// block advances it while the choice is pending, so the half-second wait before the card
		// counts from this press.
		btnHit.setAnimating_fadeOut(0.15f, 0.05f);
		btnStand.setAnimating_fadeOut(0.15f, 0.05f);
		setGameState(GameState.DEAL_THIRD_PLAYER_CARD_NOAUTOMODE);
	}

	/**
	 * Stand in manual mode: shows the banker hint and enters the 1.5 s banker wait; as with hit,
	 * the timer is still 0 from when the buttons appeared.
	 */
	public void action_ShouldEndDeal_NoAutoMode() {
		btnHit.setAnimating_fadeOut(0.15f, 0.05f);
		btnStand.setAnimating_fadeOut(0.15f, 0.05f);
		setTutorialText_NoAutoMode();
		setGameState(GameState.DEAL_WAITING_DEALER_NOAUTOMODE);
	}

	/**
	 * Deals the player's third card in manual mode and re-spaces the whole player row. The new
	 * card is launched towards a point low in the left half, then every in-use player card, the
	 * new one included, gets a fresh target in the row; the state then waits for the last slot to
	 * land.
	 */
	public void action_DealNextCardPlayer_NoAutoMode() {
		float startingX = cards[StockStack.get(StockStack.size() - 1)].getX();
		float startingY = cards[StockStack.get(StockStack.size() - 1)].getY();

		int targetID = 0;

		float targetX = 0;
		float targetY = 0;

		float goalRotation = 0;

		targetID = cards[StockStack.get(StockStack.size() - 1)].getID(); 
		//Player
		targetX = (assets.V_GAMEWIDTH * 0.5f - assets.CARDWIDTH) * 0.5f;
		targetY = 80 + assets.CARDHEIGHT * 0.5f;


		// Marked as a player card before the loop below, which picks cards by isPlayerCard.
		animationCards[getFreeAnimationCard()].setIsPlayerCard(true);
		animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
		animationCards[getFreeAnimationCard()].setIsPlayerCardSplittedStack(1);
		animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0.25f);
		PlayerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.get(StockStack.size() - 1));

		// c is the card's position in the row, counted in slot order.
		int c = 0;

		//Move first cards again
		for (int i = 0; i < 100; i++) {
			if (!animationCards[i].isFree()) {
				if (animationCards[i].isPlayerCard()) {
					targetID = animationCards[i].getID();
					startingX = animationCards[i].getX();
					startingY = animationCards[i].getY();

					// Row layout for n = PlayerStack.size() cards: (V_GAMEWIDTH/2 - CARDWIDTH -
					// (n-1)*spacing)/2 + c*spacing. Example: width 480, card 100, spacing 30 and n
					// = 3 give x 40, 70 and 100.
					targetX = ((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - ((PlayerStack.size() - 1) * assets.CARD_SPACING_HORIZONTAL)) * 0.5f) + (c * assets.CARD_SPACING_HORIZONTAL);
					targetY = animationCards[0].getY();

					// Each card tilts 2 more degrees, while the card just before a free slot, the
					// newest one, gets -2.
					goalRotation = animationCards[i].getRotation() + 2;
					//Last card in use
					if (animationCards[i + 1].isFree()) {
						goalRotation = -2;
					}

					animationCards[i].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);	
					c++;
				}
			}						
		}		

		setGameState(GameState.DEAL_NEXTCARD_PLAYER_NOAUTOMODE);

		cardsUsedOverAll++;

		txtCardsInfo.setText(cardsUsedOverAll + "/" + maxAmountOfCards);
	}

	/**
	 * Manual-mode banker third card; mirrors the player version with the row in the right half,
	 * picked by !isPlayerCard.
	 */
	private void action_DealNextCardDealer_NoAutoMode() {
		float startingX = cards[StockStack.get(StockStack.size() - 1)].getX();
		float startingY = cards[StockStack.get(StockStack.size() - 1)].getY();

		int targetID = 0;

		float targetX = 0;
		float targetY = 0;

		float goalRotation = 0;

		//Dealer
		targetID = cards[StockStack.get(StockStack.size() - 1)].getID(); 
		// The new card first heads for a point just below the credit panel, offset right by one
		// spacing per player card.
		targetX = ((assets.V_GAMEWIDTH - 1f * assets.CARDWIDTH - 1 * assets.CARD_SPACING_HORIZONTAL) * 0.5f) 
				+ (PlayerStack.size() * assets.CARD_SPACING_HORIZONTAL);
		//Over creditPanel
		targetY = creditPanel.getY() - assets.CARDHEIGHT - 60;

		animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
		// Marked as a banker card explicitly so the loop below puts it into the banker row.
		animationCards[getFreeAnimationCard()].setIsPlayerCard(false);
		animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0.25f);
		DealerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.get(StockStack.size() - 1));

		int c = 0;

		//Move first card again
		for (int i = 0; i < 100; i++) {
			if (!animationCards[i].isFree()) {
				if (!animationCards[i].isPlayerCard()) {
					targetID = animationCards[i].getID();
					startingX = animationCards[i].getX();
					startingY = animationCards[i].getY();

					// Right-half row: V_GAMEWIDTH/2 plus the player-row formula with n =
					// DealerStack.size(). Example: width 480, card 100, spacing 30 and three
					// banker cards give x 280, 310 and 340.
					targetX = (assets.V_GAMEWIDTH * 0.5f) + ((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - ((DealerStack.size() - 1) * assets.CARD_SPACING_HORIZONTAL)) * 0.5f) 
							+ (c * assets.CARD_SPACING_HORIZONTAL);
					targetY = animationCards[0].getY();


					goalRotation = animationCards[i].getRotation() + 2;
					//Last card in use
					if (animationCards[i + 1].isFree()) {
						goalRotation = -2;
					}

					animationCards[i].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);	
					c++;
				}
			}						
		}

		// The timer restarts, though the next state waits on the landing check rather than on the
		// timer.
		timer = 0;
		setGameState(GameState.DEAL_NEXTCARD_DEALER_NOAUTOMODE);
		cardsUsedOverAll++;

		txtCardsInfo.setText(cardsUsedOverAll + "/" + maxAmountOfCards);
	}	

	/**
	 * Auto-mode version of the player third-card deal; identical apart from the state it enters.
	 */
	public void action_DealNextCardPlayer() {
		float startingX = cards[StockStack.get(StockStack.size() - 1)].getX();
		float startingY = cards[StockStack.get(StockStack.size() - 1)].getY();

		int targetID = 0;

		float targetX = 0;
		float targetY = 0;

		float goalRotation = 0;

		targetID = cards[StockStack.get(StockStack.size() - 1)].getID(); 
		//Player
		targetX = (assets.V_GAMEWIDTH * 0.5f - assets.CARDWIDTH) * 0.5f;
		targetY = 80 + assets.CARDHEIGHT * 0.5f;

		animationCards[getFreeAnimationCard()].setIsPlayerCard(true);
		animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
		animationCards[getFreeAnimationCard()].setIsPlayerCardSplittedStack(1);
		animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0.25f);
		PlayerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.get(StockStack.size() - 1));

		int c = 0;

		//Move first cards again
		for (int i = 0; i < 100; i++) {
			if (!animationCards[i].isFree()) {
				if (animationCards[i].isPlayerCard()) {
					targetID = animationCards[i].getID();
					startingX = animationCards[i].getX();
					startingY = animationCards[i].getY();

					targetX = ((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - ((PlayerStack.size() - 1) * assets.CARD_SPACING_HORIZONTAL)) * 0.5f) + (c * assets.CARD_SPACING_HORIZONTAL);
					targetY = animationCards[0].getY();

					goalRotation = animationCards[i].getRotation() + 2;
					//Last card in use
					if (animationCards[i + 1].isFree()) {
						goalRotation = -2;
					}

					animationCards[i].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);	
					c++;
				}
			}						
		}		

		setGameState(GameState.DEAL_NEXTCARD_PLAYER);

		cardsUsedOverAll++;

		txtCardsInfo.setText(cardsUsedOverAll + "/" + maxAmountOfCards);
	}

	/**
	 * Auto-mode version of the banker third-card deal; identical apart from the state it enters.
	 */
	private void action_DealNextCardDealer() {
		float startingX = cards[StockStack.get(StockStack.size() - 1)].getX();
		float startingY = cards[StockStack.get(StockStack.size() - 1)].getY();

		int targetID = 0;

		float targetX = 0;
		float targetY = 0;

		float goalRotation = 0;

		//Dealer
		targetID = cards[StockStack.get(StockStack.size() - 1)].getID(); 
		targetX = ((assets.V_GAMEWIDTH - 1f * assets.CARDWIDTH - 1 * assets.CARD_SPACING_HORIZONTAL) * 0.5f) 
				+ (PlayerStack.size() * assets.CARD_SPACING_HORIZONTAL);
		//Over creditPanel
		targetY = creditPanel.getY() - assets.CARDHEIGHT - 60;

		animationCards[getFreeAnimationCard()].setShouldPlaySoundAfterDelay();
		animationCards[getFreeAnimationCard()].setIsPlayerCard(false);
		animationCards[getFreeAnimationCard()].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0.25f);
		DealerStack.add(cards[StockStack.get(StockStack.size() - 1)].getID());
		StockStack.remove(StockStack.get(StockStack.size() - 1));

		int c = 0;

		//Move first card again
		for (int i = 0; i < 100; i++) {
			if (!animationCards[i].isFree()) {
				if (!animationCards[i].isPlayerCard()) {
					targetID = animationCards[i].getID();
					startingX = animationCards[i].getX();
					startingY = animationCards[i].getY();

					targetX = (assets.V_GAMEWIDTH * 0.5f) + ((assets.V_GAMEWIDTH * 0.5f - 1f * assets.CARDWIDTH - ((DealerStack.size() - 1) * assets.CARD_SPACING_HORIZONTAL)) * 0.5f) 
							+ (c * assets.CARD_SPACING_HORIZONTAL);
					targetY = animationCards[0].getY();


					goalRotation = animationCards[i].getRotation() + 2;
					//Last card in use
					if (animationCards[i + 1].isFree()) {
						goalRotation = -2;
					}

					animationCards[i].calculateSpeed(targetID, true, startingX, startingY, targetX, targetY, goalRotation, 0);	
					c++;
				}
			}						
		}

		timer = 0;
		setGameState(GameState.DEAL_NEXTCARD_DEALER);
		cardsUsedOverAll++;

		txtCardsInfo.setText(cardsUsedOverAll + "/" + maxAmountOfCards);
	}	

	/**
	 * Places a bet with the tray chip at gameChipIdentifier; nothing happens when its value
	 * exceeds the credits. A pool chip takes the tray chip's value, flies from the tray chip's
	 * position to a random point inside the selected bet place, and the stake is taken from the
	 * credits.
	 */
	public void gameChipToTable(int gameChipIdentifier) {
		if (numCredits - gameChips[gameChipIdentifier].getValue() >= 0) {
			float targetX, targetY;
			// Fallback target near the table centre, jittered by up to half a chip on each axis;
			// any selected bet place overrides it.
			targetX = (assets.V_GAMEWIDTH - assets.GAME_CHIP_WIDTH) * 0.5f;
			if (random.nextInt(2) == 0) {
				targetX += random.nextInt((int) (assets.GAME_CHIP_WIDTH * 0.5f));
			} else {
				targetX -= random.nextInt((int) (assets.GAME_CHIP_WIDTH * 0.5f));
			}
			targetY = (assets.V_GAMEHEIGHT - assets.GAME_CHIP_HEIGHT) * 0.5f;
			if (random.nextInt(2) == 0) {
				targetY += random.nextInt((int) (assets.GAME_CHIP_HEIGHT * 0.5));
			} else {
				targetY -= random.nextInt((int) (assets.GAME_CHIP_HEIGHT * 0.5f));
			}

			// If several places are selected, the last check wins; each branch also tags the chip
			// with that place's bet ID.
			if (betPlacePlayer.isSelected()) {
				//Random position inside the bet place
				targetX = betPlacePlayer.getX() + betPlacePlayer.getWidth() * 0.15f + random.nextInt((int) (betPlacePlayer.getWidth() 
						- assets.GAME_CHIP_WIDTH - betPlacePlayer.getWidth() * 0.25f));
				// x starts 15 % inside the place and spans width - chip - 25 %, y starts 15 % in
				// and spans height - chip - 15 %. nextInt needs a positive bound, so the place
				// must be large enough for these ranges. Example: width 200, chip 60 gives x
				// offsets 30 to 119.
				targetY = betPlacePlayer.getY() + betPlacePlayer.getHeight() * 0.15f + random.nextInt((int) (betPlacePlayer.getHeight() 
						- assets.GAME_CHIP_HEIGHT - betPlacePlayer.getHeight() * 0.15f));

				gameChips[getFreeGameChip()].setPlaceBetID(1);
			}

			if (betPlacePush.isSelected()) {
				//Random position inside the bet place
				targetX = betPlacePush.getX() + betPlacePush.getWidth() * 0.15f + random.nextInt((int) (betPlacePush.getWidth() 
						- assets.GAME_CHIP_WIDTH - betPlacePush.getWidth() * 0.25f));
				targetY = betPlacePush.getY() + betPlacePush.getHeight() * 0.15f + random.nextInt((int) (betPlacePush.getHeight() 
						- assets.GAME_CHIP_HEIGHT - betPlacePush.getHeight() * 0.15f));

				gameChips[getFreeGameChip()].setPlaceBetID(3);
			}

			if (betPlaceDealer.isSelected()) {
				//Random position inside the bet place
				targetX = betPlaceDealer.getX() + betPlaceDealer.getWidth() * 0.15f + random.nextInt((int) (betPlaceDealer.getWidth() 
						- assets.GAME_CHIP_WIDTH - betPlaceDealer.getWidth() * 0.25f));
				targetY = betPlaceDealer.getY() + betPlaceDealer.getHeight() * 0.15f + random.nextInt((int) (betPlaceDealer.getHeight() 
						- assets.GAME_CHIP_HEIGHT - betPlaceDealer.getHeight() * 0.15f));

				gameChips[getFreeGameChip()].setPlaceBetID(2);
			}


			float originalX = gameChips[gameChipIdentifier].getX();
			float originalY = gameChips[gameChipIdentifier].getY();
			// The animation starts from the tray chip's spot, while the tray chip itself is not
			// moved.
			gameChips[getFreeGameChip()].setAnimation_ToTable(originalX, originalY, targetX, targetY, 0.25f);
			gameChips[getFreeGameChip()].setIsOnTable(true);
			gameChips[getFreeGameChip()].setValue(gameChips[gameChipIdentifier].getValue());		

			setBetSum(); //Need to be set BEFORE dealbtn is set visible! onclick deal sets gamestate to something
			if (!btnDeal.isShowing() && !btnDeal.isAnimating()) {
				btnDeal.setAnimating_fadeIn(0.15f, 0.15f);
			}

			// Credits drop after setBetSum; setGameChips then re-picks the tray, since the
			// denominations shown depend on the credits.
			numCredits -= gameChips[gameChipIdentifier].getValue();

			setGameChips();
			setCreditPanelTxt();
		}		
	}

	/**
	 * Takes one placed chip back: it slides off the bottom, the stakes are recomputed, the deal
	 * button hides when no chip is counted on the table, and its value returns to the credits.
	 */
	public void gameChipRemoveFromTable(int gameChipIdentifier) {
		float targetX = (assets.V_GAMEWIDTH - assets.GAME_CHIP_WIDTH) * 0.5f;
		float targetY = - assets.GAME_CHIP_HEIGHT * 4;

		gameChips[gameChipIdentifier].setAnimation_RemoveFromTable(targetX, targetY, 0.25f, 0);

		//When no more gameChips are on table, make dealbtn invisible
		int chipsOnTable = 0;
		for (int i = 0; i < 100; i++) {
			if (gameChips[i].isOnTable()) {
				chipsOnTable++;
			}
		}

		setBetSum(); //Need to be set BEFORE dealbtn is set visible! onclick deal sets gamestate to something
		if (chipsOnTable <= 0) {
			btnDeal.setAnimating_fadeOut(0.15f, 0.15f);
		}

		numCredits += gameChips[gameChipIdentifier].getValue();

		setGameChips();
		setCreditPanelTxt();
	}

	/**
	 * End-of-round sweep only: it moves the chip to the given point and leaves credits and stakes
	 * alone, since the payout is handled in update.
	 */
	public void gameChipRemoveFromTable(int gameChipIdentifier, float targetX, float targetY) {		
		gameChips[gameChipIdentifier].setAnimation_RemoveFromTable(targetX, targetY, 0.5f, 0.25f);
	}

	/**
	 * Sends every in-use card off the right edge at mid height and clears the stake and total
	 * labels, including the green natural colour.
	 */
	private void removeCardsFromTable() {
		for (int i = 0; i < 100; i++) {
			if (!animationCards[i].isFree()) {
				animationCards[i].calculateSpeed_removeFromTable(animationCards[i].getID(), true,
						animationCards[i].getX(), animationCards[i].getY(), 
						assets.V_GAMEWIDTH + assets.CARDWIDTH * 3, (assets.V_GAMEHEIGHT - assets.CARDHEIGHT) * 0.5f, 0.5f, 0.55f);
			}
		}

		betSumPlaceTie.setText("");
		betSumPlaceTie.setIsShowing(false);
		betSumPlacePlayer.setText("");
		betSumPlacePlayer.setIsShowing(false);
		betSumPlaceDealer.setText("");
		betSumPlaceDealer.setIsShowing(false);

		sumPlacePlayer.setIsShowing(false);
		sumPlaceDealer.setIsShowing(false);

		sumPlacePlayer.resetTextColor();
		sumPlaceDealer.resetTextColor();
	}

	/**
	 * Rebuilds the three stakes from scratch out of every chip on the table, then sizes and fills
	 * the stake labels; a place with no stake hides its label.
	 */
	private void setBetSum() {
		numSumBetTie = 0;
		numSumBetPlayer = 0;
		numSumBetDealer = 0;
		for (int i = 0; i < 100; i++) {
			if (gameChips[i].isOnTable()) {
				if (gameChips[i].getPlaceBetID() == 1) {
					numSumBetPlayer += gameChips[i].getValue();
				} else if (gameChips[i].getPlaceBetID() == 2) {
					numSumBetDealer += gameChips[i].getValue();
				} else if (gameChips[i].getPlaceBetID() == 3) {
					numSumBetTie += gameChips[i].getValue();
				}
			}
		}

		// Under 100000 the font scale is 0.33, from 1000000 it is squeezed to 0.22 wide by 0.28
		// high, and in between it is 0.28. Example: 250000 falls into the middle tier.
		if (numSumBetTie < 100000) {
			assets.fntBetSumTie.getData().setScale(0.33f, 0.33f);
		} else if (numSumBetTie >= 1000000) {
			assets.fntBetSumTie.getData().setScale(0.22f, 0.28f);
		} else if (numSumBetTie >= 100000) { //Scale down long numbers
			assets.fntBetSumTie.getData().setScale(0.28f, 0.28f);
		}

		if (numSumBetPlayer < 100000) {
			assets.fntBetSumPlayer.getData().setScale(0.33f, 0.33f);
		} else if (numSumBetPlayer >= 1000000) {
			assets.fntBetSumPlayer.getData().setScale(0.22f, 0.28f);
		} else if (numSumBetPlayer >= 100000) { //Scale down long numbers
			assets.fntBetSumPlayer.getData().setScale(0.28f, 0.28f);
		}

		if (numSumBetDealer < 100000) {
			assets.fntBetSumDealer.getData().setScale(0.33f, 0.33f);
		} else if (numSumBetDealer >= 1000000) {
			assets.fntBetSumDealer.getData().setScale(0.22f, 0.28f);
		} else if (numSumBetDealer >= 100000) { //Scale down long numbers
			assets.fntBetSumDealer.getData().setScale(0.28f, 0.28f);
		}

		// Example: 1234567 shows as $1,234,567.
		if (numSumBetTie > 0) {		
			betSumPlaceTie.setText("$" + df.format(numSumBetTie));
			betSumPlaceTie.setIsShowing(true);
		} else {
			betSumPlaceTie.setText("");
			betSumPlaceTie.setIsShowing(false);
		}

		if (numSumBetPlayer > 0) {
			betSumPlacePlayer.setText("$" + df.format(numSumBetPlayer));
			betSumPlacePlayer.setIsShowing(true);
		} else {
			betSumPlacePlayer.setText("");
			betSumPlacePlayer.setIsShowing(false);
		}

		if (numSumBetDealer > 0) {
			betSumPlaceDealer.setText("$" + df.format(numSumBetDealer));
			betSumPlaceDealer.setIsShowing(true);
		} else {
			betSumPlaceDealer.setText("");
			betSumPlaceDealer.setIsShowing(false);
		}
	}

	/**
	 * Baccarat total: values are added one by one and 10 is taken off whenever the sum reaches 10,
	 * which keeps it in 0 to 9 since each value is at most 10. Example: 7 + 9 = 16 becomes 6, then
	 * a 10-value card gives 16 again and 6.
	 */
	private void setCardSumPlayer() {
		numSumPlayerCards = 0;
		for (int i = 0; i < PlayerStack.size(); i++) {
			numSumPlayerCards += cards[PlayerStack.get(i)].getValue();
			if (numSumPlayerCards >= 10) {
				numSumPlayerCards -= 10;
			}
		}
		sumPlacePlayer.setText("" + numSumPlayerCards);
		sumPlacePlayer.setWidth(assets.CARDSUM_PLACE_WIDTH);

		// Green marks 8 or 9 once the hand has at least two cards.
		if (PlayerStack.size() >= 2) {
			if (numSumPlayerCards == 8 || numSumPlayerCards == 9) {
				sumPlacePlayer.setTextColorGreen();
			}
		}
	}

	/**
	 * Banker counterpart of setCardSumPlayer, same rules applied to DealerStack.
	 */
	private void setCardSumPlaceDealer() {
		numSumDealerCards = 0;
		for (int i = 0; i < DealerStack.size(); i++) {
			numSumDealerCards += cards[DealerStack.get(i)].getValue();
			if (numSumDealerCards >= 10) {
				numSumDealerCards -= 10;
			}
		}
		sumPlaceDealer.setText("" + numSumDealerCards);
		sumPlaceDealer.setWidth(assets.CARDSUM_PLACE_WIDTH);

		if (DealerStack.size() >= 2) {
			if (numSumDealerCards == 8 || numSumDealerCards == 9) {
				sumPlaceDealer.setTextColorGreen();
			}
		}
	}

	/**
	 * First free slot in index order; falls back to 0 when all 100 are taken.
	 */
	private int getFreeGameChip() {
		for (int i = 0; i < 100; i++) {
			//Always take the first free one
			if (gameChips[i].isFree()) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * First free card slot; callers also use the result minus one as the slot taken last. Falls
	 * back to 0 when all 100 are taken.
	 */
	private int getFreeAnimationCard() {
		for (int i = 0; i < 100; i++) {
			//Always take the first free one
			if (animationCards[i].isFree()) {
				return i;
			}
		}
		return 0;
	}

	//Show Screens
	public void showSplashScreen() {
		// Plain switch without parking the round, used by update when the tutorial or settings ask
		// to return.
		setGameState(GameState.SPLASH);
	}

	/**
	 * Parks the running round in saveGameState2 with its timer, so a start from the splash resumes
	 * it.
	 */
	public void showSplashScreen2() {
		Gdx.app.log("test", "showSplashScreen2 called");

		saveGameState2 = gameState;
		saveTimer = timer;

		shouldGoBackToGame = true;
		setGameState(GameState.SPLASH);
	}

	/**
	 * Plain switch, used when the splash asks for settings.
	 */
	public void showSettingsScreen() {
		setGameState(GameState.SETTINGS);
	}

	/**
	 * Parks the round in saveGameState so leaving settings resumes it.
	 */
	public void showSettingsScreen2() {
		saveGameState = gameState;
		saveTimer = timer;

		shouldGoBackToGame = true;
		setGameState(GameState.SETTINGS);
	}

	/**
	 * Parks the round and opens the money dialog; with no video cached and no credits left it
	 * opens in the free-money state.
	 */
	public void showGetMoneyDialog() {
		saveGameState = gameState;
		saveTimer = timer;

		if (Variables.IS_VIDEO_AD_CACHED == false && numCredits <= 0) {
			getMoneyOverlay.setStateFreeMoney();
			getMoneyOverlay.setAnimation_fadeIn();
			getMoneyOverlay.setStateFreeMoney();
		} else {
			getMoneyOverlay.setAnimation_fadeIn();
		}

		setGameState(GameState.GETMONEYDIALOG);
	}
	
	/**
	 * Parks the current state and timer, though closing this dialog always enters DEAL_FIRSTCARDS
	 * rather than restoring the parked state.
	 */
	public void showLevelUpDialog() {
		saveGameState = gameState;
		saveTimer = timer;
		
		levelUpOverlay.setAnimation_fadeIn();
		setGameState(GameState.LEVELUPDIALOG);
		assets.sfx_levelup.play(assets.NUM_SOUND_BARS / 10.0f);
	}

	public void showTutorialScreen() {
		setGameState(GameState.TUTORIAL);
	}

	/**
	 * Fills StockStack with a random order of all IDs by rejection sampling: an ID in 0 to max-1
	 * is drawn and kept only if cardsAlreadyAssigned lacks it. Each kept card is reset to the
	 * stock position, face down, with its value from getValue; the top of the stock is the last
	 * list entry. Hits get rarer near the end: with 312 cards the last one takes about 312 draws
	 * on average.
	 */
	private void initCards() {
		maxAmountOfCards = assets.NUM_DECK_COUNT * 52;
		//Generate random numbers which are not already used
		for (int i = 0; i < maxAmountOfCards; i++) {
			boolean stockStackInitialised = false;
			while (!stockStackInitialised) {
				int ID = rand(0, maxAmountOfCards - 1);

				boolean cardNotAssigned = true;
				// Linear scan; get(j) == ID unboxes the Integer, so values are compared, not
				// references.
				for (int j = 0; j < cardsAlreadyAssigned.size(); j++) {
					if (cardsAlreadyAssigned.get(j) == ID) {
						cardNotAssigned = false;
						break;
					} 
				}

				if (cardNotAssigned) {

					int value = getValue(ID);
					float x = stockStackX;
					float y = stockStackY;

					cards[ID].setID(ID);
					cards[ID].setX(x);
					cards[ID].setY(y);
					cards[ID].setValue(value);
					cards[ID].setRevealed(false);
					cards[ID].setIsAccesAble(false);

					StockStack.add(ID);
					cardsAlreadyAssigned.add(ID);

					stockStackInitialised = true;
				} 

			}
		}
		// A fresh shoe resets the used-card count.
		cardsUsedOverAll = 0;
		txtCardsInfo.setText(cardsUsedOverAll + "/" + maxAmountOfCards);
	}

	/**
	 * Maps an ID to its baccarat value: id % 52 picks the position within a deck, and each run of
	 * four IDs shares a value, 1 to 9 for positions 0-35 and 10 for 36-51. Example: ID 130 gives
	 * 130 % 52 = 26, which maps to 7.
	 */
	private int getValue(int id) {
		//Every deck repeats the same 52 values
		id = id % 52;
		if (id <= 3) {
			return 1;
		} else if (id >= 4 && id <= 7) {
			return 2;
		} else if (id >= 8 && id <= 11) {
			return 3;
		} else if (id >= 12 && id <= 15) {
			return 4;
		} else if (id >= 16 && id <= 19) {
			return 5;
		} else if (id >= 20 && id <= 23) {
			return 6;
		} else if (id >= 24 && id <= 27) {
			return 7;
		} else if (id >= 28 && id <= 31) {
			return 8;
		} else if (id >= 32 && id <= 35) {
			return 9;
		} else if (id >= 36 && id <= 39) {
			return 10;
		} else if (id >= 40 && id <= 43) {
			return 10;
		} else if (id >= 44 && id <= 47) {
			return 10;
		} else if (id >= 48 && id <= 51) {
			return 10;
		}

		// Not reached for non-negative IDs, since id % 52 then lies in 0 to 51.
		return 0;
	}

	/**
	 * Uniform integer in min..max inclusive: Math.random() lies in [0, 1), is scaled by max - min
	 * + 1 and floored after adding min. Example: rand(0, 311) yields 0 to 311.
	 */
	public int rand(int min, int max) {
		double zahl = Math.random();
		int returnValue;
		zahl *= max - min + 1;
		returnValue = (int) Math.floor(zahl + min);
		return returnValue;
	}

	//Getters and setters
	public int getNumCredits() {
		return numCredits;
	}

	/**
	 * Only assigns the state; callers start any animations themselves.
	 */
	public void setGameState(GameState gameState) {
		this.gameState = gameState;
	}

	public GameState getGameState() {
		return gameState;
	}

	public CustomAssetManager getAssets() {
		return assets;
	}

	/**
	 * Shows a window of five consecutive tray denominations (fewer below 100 credits) whose top
	 * value never exceeds the credits, centred in a row; with 0 credits no chip is shown. Example:
	 * 7500 credits fall in the 5000 tier, showing 50, 100, 500, 1000 and 5000.
	 */
	private void setGameChips() {
		int numChips = 0;
		if (numCredits >= 1) {
			numChips++;
		}
		if (numCredits >= 5) {
			numChips++;
		}
		if (numCredits >= 10) {
			numChips++;
		}
		if (numCredits >= 50) {
			numChips++;
		}
		if (numCredits >= 100) {
			numChips++;
		}
		if (numCredits >= 500) {
			numChips++;
		}
		if (numCredits >= 1000) {
			numChips++;
		}
		if (numCredits >= 5000) {
			numChips++;
		}

		// Hide the whole tray first; only the chosen tier is turned back on.
		for (int i = 0; i < 14; i++) {
			gameChips[i].setIsVisible(false);
		}

		float spacing = 10;
		float newX;
		// Column x = (W - n*chip - (n-1)*10)/2 + col*(chip + 10), with n = 5 in the tiers from 100
		// credits up.
		if (numCredits >= 1000000) {		
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[9].setX(newX);
			gameChips[9].setOrigX(newX);
			gameChips[9].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[10].setX(newX);
			gameChips[10].setOrigX(newX);
			gameChips[10].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[11].setX(newX);
			gameChips[11].setOrigX(newX);
			gameChips[11].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[12].setX(newX);
			gameChips[12].setOrigX(newX);
			gameChips[12].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[13].setX(newX);
			gameChips[13].setOrigX(newX);
			gameChips[13].setIsVisible(true);
		} else if (numCredits >= 500000) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[8].setX(newX);
			gameChips[8].setOrigX(newX);
			gameChips[8].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[9].setX(newX);
			gameChips[9].setOrigX(newX);
			gameChips[9].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[10].setX(newX);
			gameChips[10].setOrigX(newX);
			gameChips[10].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[11].setX(newX);
			gameChips[11].setOrigX(newX);
			gameChips[11].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[12].setX(newX);
			gameChips[12].setOrigX(newX);
			gameChips[12].setIsVisible(true);
		} else if (numCredits >= 250000) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[7].setX(newX);
			gameChips[7].setOrigX(newX);
			gameChips[7].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[8].setX(newX);
			gameChips[8].setOrigX(newX);
			gameChips[8].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[9].setX(newX);
			gameChips[9].setOrigX(newX);
			gameChips[9].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[10].setX(newX);
			gameChips[10].setOrigX(newX);
			gameChips[10].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[11].setX(newX);
			gameChips[11].setOrigX(newX);
			gameChips[11].setIsVisible(true);
		} else if (numCredits >= 100000) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[6].setX(newX);
			gameChips[6].setOrigX(newX);
			gameChips[6].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[7].setX(newX);
			gameChips[7].setOrigX(newX);
			gameChips[7].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[8].setX(newX);
			gameChips[8].setOrigX(newX);
			gameChips[8].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[9].setX(newX);
			gameChips[9].setOrigX(newX);
			gameChips[9].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[10].setX(newX);
			gameChips[10].setOrigX(newX);
			gameChips[10].setIsVisible(true);
		} else if (numCredits >= 50000) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[5].setX(newX);
			gameChips[5].setOrigX(newX);
			gameChips[5].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[6].setX(newX);
			gameChips[6].setOrigX(newX);
			gameChips[6].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[7].setX(newX);
			gameChips[7].setOrigX(newX);
			gameChips[7].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[8].setX(newX);
			gameChips[8].setOrigX(newX);
			gameChips[8].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[9].setX(newX);
			gameChips[9].setOrigX(newX);
			gameChips[9].setIsVisible(true);
		} else if (numCredits >= 10000) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[4].setX(newX);
			gameChips[4].setOrigX(newX);
			gameChips[4].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[5].setX(newX);
			gameChips[5].setOrigX(newX);
			gameChips[5].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[6].setX(newX);
			gameChips[6].setOrigX(newX);
			gameChips[6].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[7].setX(newX);
			gameChips[7].setOrigX(newX);
			gameChips[7].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[8].setX(newX);
			gameChips[8].setOrigX(newX);
			gameChips[8].setIsVisible(true);
		} else if (numCredits >= 5000) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[3].setX(newX);
			gameChips[3].setOrigX(newX);
			gameChips[3].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[4].setX(newX);
			gameChips[4].setOrigX(newX);
			gameChips[4].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[5].setX(newX);
			gameChips[5].setOrigX(newX);
			gameChips[5].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[6].setX(newX);
			gameChips[6].setOrigX(newX);
			gameChips[6].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[7].setX(newX);
			gameChips[7].setOrigX(newX);
			gameChips[7].setIsVisible(true);
		} else if (numCredits >= 1000) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[2].setX(newX);
			gameChips[2].setOrigX(newX);
			gameChips[2].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[3].setX(newX);
			gameChips[3].setOrigX(newX);
			gameChips[3].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[4].setX(newX);
			gameChips[4].setOrigX(newX);
			gameChips[4].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[5].setX(newX);
			gameChips[5].setOrigX(newX);
			gameChips[5].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[6].setX(newX);
			gameChips[6].setOrigX(newX);
			gameChips[6].setIsVisible(true);
		} else if (numCredits >= 500) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[1].setX(newX);
			gameChips[1].setOrigX(newX);
			gameChips[1].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[2].setX(newX);
			gameChips[2].setOrigX(newX);
			gameChips[2].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[3].setX(newX);
			gameChips[3].setOrigX(newX);
			gameChips[3].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[4].setX(newX);
			gameChips[4].setOrigX(newX);
			gameChips[4].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[5].setX(newX);
			gameChips[5].setOrigX(newX);
			gameChips[5].setIsVisible(true);
		} else if (numCredits >= 100) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[0].setX(newX);
			gameChips[0].setOrigX(newX);
			gameChips[0].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[1].setX(newX);
			gameChips[1].setOrigX(newX);
			gameChips[1].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[2].setX(newX);
			gameChips[2].setOrigX(newX);
			gameChips[2].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[3].setX(newX);
			gameChips[3].setOrigX(newX);
			gameChips[3].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 5) - spacing * 4) * 0.5f + (assets.GAME_CHIP_WIDTH * 4) + spacing * 4; //Columns
			gameChips[4].setX(newX);
			gameChips[4].setOrigX(newX);
			gameChips[4].setIsVisible(true);
		} else if (numCredits >= 50) {
			// Below 100 credits fewer denominations fit under the credits, so n shrinks to 4, 3, 2
			// and 1 and the row stays centred.
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 4) - spacing * 3) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[0].setX(newX);
			gameChips[0].setOrigX(newX);
			gameChips[0].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 4) - spacing * 3) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[1].setX(newX);
			gameChips[1].setOrigX(newX);
			gameChips[1].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 4) - spacing * 3) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[2].setX(newX);
			gameChips[2].setOrigX(newX);
			gameChips[2].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 4) - spacing * 3) * 0.5f + (assets.GAME_CHIP_WIDTH * 3) + spacing * 3; //Columns
			gameChips[3].setX(newX);
			gameChips[3].setOrigX(newX);
			gameChips[3].setIsVisible(true);
		} else if (numCredits >= 10) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 3) - spacing * 2) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[0].setX(newX);
			gameChips[0].setOrigX(newX);
			gameChips[0].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 3) - spacing * 2) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[1].setX(newX);
			gameChips[1].setOrigX(newX);
			gameChips[1].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 3) - spacing * 2) * 0.5f + (assets.GAME_CHIP_WIDTH * 2) + spacing * 2; //Columns
			gameChips[2].setX(newX);
			gameChips[2].setOrigX(newX);
			gameChips[2].setIsVisible(true);
		} else if (numCredits >= 5) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 2) - spacing * 1) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[0].setX(newX);
			gameChips[0].setOrigX(newX);
			gameChips[0].setIsVisible(true);

			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 2) - spacing * 1) * 0.5f + (assets.GAME_CHIP_WIDTH * 1) + spacing * 1; //Columns
			gameChips[1].setX(newX);
			gameChips[1].setOrigX(newX);
			gameChips[1].setIsVisible(true);
		} else if (numCredits >= 1) {
			newX = (assets.V_GAMEWIDTH - (assets.GAME_CHIP_WIDTH * 1) - spacing * 0) * 0.5f + (assets.GAME_CHIP_WIDTH * 0) + spacing * 0; //Columns
			gameChips[0].setX(newX);
			gameChips[0].setOrigX(newX);
			gameChips[0].setIsVisible(true);
		}		
	}
	
	/**
	 * Passes the unlock straight to the asset manager.
	 */
	public void unlockAllAssets() {
		assets.setAllAssetsUnlocked(true);
	}
}
