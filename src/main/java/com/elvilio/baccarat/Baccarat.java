/*
 * Sets up the game: it holds the shared asset manager and the platform ActionResolver, polls asset
 * loading each frame, and once loading completes builds the single game screen, installs it and
 * from then on renders it itself. Purchase and video ad requests are forwarded to the
 * ActionResolver.
 */
package com.elvilio.baccarat;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.elvilio.baccarat.Helper.ActionResolver;
import com.elvilio.baccarat.Helper.CustomAssetManager;
import com.elvilio.baccarat.Screens.Gamescreen;

public class Baccarat extends Game {

	public CustomAssetManager assets;

	private boolean isFirstStartUp;
	
	public ActionResolver actionResolver;
	
	private Gamescreen gameScreen;
	private boolean isGameScreenSet;
	public	Baccarat(ActionResolver actionResolver){
		this.actionResolver = actionResolver;
		isFirstStartUp = true;
	}
    @Override
    public void create () {
    	// This functions is being called before your first render
        assets = new CustomAssetManager();

    }

    @Override
    public void dispose () {
        super.dispose();
        // Skipped if loading never finished, since gameScreen is still null then.
        if(isGameScreenSet) gameScreen.dispose();
        assets.dispose();
    }

    @Override
    public void render () {  	
        // The screen is built only after every queued asset has loaded, one loading step per frame
        // until then.
        if(!isGameScreenSet)
        {
        	// keep loading assets until the game screen can be set
        	assets.update();
        	
        	   	// if we are finished loading
        	   if(assets.hasFinishedLoading()){
        		    gameScreen = new Gamescreen(this);
	        		setGameScreen();
	        		isGameScreenSet = true;

        	   }
        }
        else if(!assets.hasFinishedLoading())
        {
        	assets.update();
        }
        else
        {
        	// Called explicitly because this override never calls super.render(), which is what
        	// would otherwise render the set screen.
        	gameScreen.render(Gdx.graphics.getDeltaTime());
        }
    }

    
    
    public void setGameScreen()
    {
    	setScreen(gameScreen);
    	
    }
    public void showPurchaseDialog(){
        actionResolver.showInAppPurchaseDialog();

    }
    public void cacheVideoAd(){
        actionResolver.cacheVideoAd();

    }
    public void cacheInterstitialAd(){

    }
    public void showVideoAd(){
        actionResolver.showVideoAd();
    }
    public void showInterstitialAd(){

    }

}
