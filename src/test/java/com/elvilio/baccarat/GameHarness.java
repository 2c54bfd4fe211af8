package com.elvilio.baccarat;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld;
import com.elvilio.baccarat.GameWorld_And_Renderer.Gameworld.GameState;
import com.elvilio.baccarat.Helper.ActionResolver;
import com.elvilio.baccarat.Helper.CustomAssetManager;
import com.elvilio.baccarat.Helper.Variables;
import com.elvilio.baccarat.UI.BetPlace;
import com.elvilio.baccarat.desktop.DesktopLauncher;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Runs a test's steps inside a real libGDX application (a hidden LWJGL3 window on the display),
 * on the game as the desktop start joins it, with fixed frame times and taps in game units.
 */
public class GameHarness extends ApplicationAdapter {
	public interface Steps {
		void run(GameHarness h) throws Exception;
	}

	public static final float DT = 1f / 30f;

	public final ActionResolver resolver;
	public Baccarat game;
	public Gameworld world;
	public CustomAssetManager assets;
	private final Steps steps;
	private Throwable failure;

	private GameHarness(ActionResolver resolver, Steps steps) {
		this.resolver = resolver;
		this.steps = steps;
	}

	/** Clears the game's preferences, runs the steps and clears them again; prefs.put... calls may follow in them. */
	public static void play(Steps steps) throws Throwable {
		play(new DesktopLauncher(), steps);
	}

	public static void play(ActionResolver resolver, Steps steps) throws Throwable {
		// These flags are static and outlive one play call, so every test starts with all of them
		// false.
		Variables.IS_VIDEO_AD_CACHED = false;
		Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS = false;
		Variables.SHOW_PURCHASE_DIALOG_UNLOCK_ALL_ASSETS = false;
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// a quarter of the game's 360 x 640 units: the same layout, with fewer pixels to draw
		config.setWindowedMode(90, 160);
		config.setInitialVisible(false);
		GameHarness harness = new GameHarness(resolver, steps);
		// The LWJGL3 application's constructor runs the whole loop and returns only after exit, so
		// failure is read after it.
		new Lwjgl3Application(harness, config);
		if (harness.failure != null) throw harness.failure;
	}

	@Override
	public void create() {
		// Cleared before any step runs, so the prefs a test writes before start() are the only
		// ones the game reads.
		prefs().clear();
		prefs().flush();
	}

	@Override
	public void render() {
		try {
			// All the steps run inside the first render. The exit below then ends the loop, so the
			// steps run only once.
			steps.run(this);
		} catch (Throwable t) {
			// Kept so that play can rethrow it on its own thread once the loop has ended.
			failure = t;
		}
		// leaves no test's progress or purchase behind for the player
		prefs().clear();
		prefs().flush();
		Gdx.app.exit();
	}

	public Preferences prefs() {
		return Gdx.app.getPreferences("blackjack111");
	}

	/** Starts the game, as the application does, and loads it up to the splash menu. */
	public void start() throws Exception {
		game = new Baccarat(resolver);
		game.create();
		while (game.getScreen() == null) game.render();
		assets = game.assets;
		// This is a private field, so it is read by reflection.
		world = (Gameworld) field(game.getScreen(), "gameworld");
		frames(0.1f);
	}

	/** Starts the game and taps Play. */
	public void toTable() throws Exception {
		start();
		tap(world.splashScreen, "btnPlay");
		frames(0.3f);
	}

	/** One frame as Baccarat.render runs it, with a fixed delta. */
	public void frame() {
		if (!assets.hasFinishedLoading()) game.render();
		else game.getScreen().render(DT);
	}

	/** Frames until the assets that the game asked for are loaded (the loader works on a thread). */
	public void loaded() throws InterruptedException {
		// At most 2000 rounds of a 5 ms sleep plus a frame, about 10 s, before the assertion
		// fails.
		for (int i = 0; i < 2000 && !assets.hasFinishedLoading(); i++) {
			Thread.sleep(5);
			frame();
		}
		assertTrue("assets not loaded", assets.hasFinishedLoading());
	}

	public void frames(float seconds) {
		// Runs Math.round(seconds / DT) frames: 0.5 s is 15 frames and 29.5 s is 885.
		for (int i = 0; i < Math.round(seconds / DT); i++) frame();
	}

	public void until(BooleanSupplier condition, float maxSeconds) {
		// The condition is checked before each frame, so a state already reached costs no frame.
		// The 15 s in untilState is 450 frames.
		for (int i = 0; i < Math.round(maxSeconds / DT) && !condition.getAsBoolean(); i++) frame();
		assertTrue("condition not reached in " + maxSeconds + " s, state " + world.getGameState(), condition.getAsBoolean());
	}

	public void untilState(GameState state) {
		until(() -> world.getGameState() == state, 15);
	}

	/** A touch down and up at a point in game units, then a frame. */
	public void tap(float x, float y) {
		// Touch y runs down from the top of the window, so y is flipped: game y 0 maps to the
		// window's full height.
		int sx = Math.round(x / assets.V_GAMEWIDTH * Gdx.graphics.getWidth());
		int sy = Math.round((1 - y / assets.V_GAMEHEIGHT) * Gdx.graphics.getHeight());
		// Down and up come in the same frame, with pointer 0 and button 0.
		Gdx.input.getInputProcessor().touchDown(sx, sy, 0, 0);
		Gdx.input.getInputProcessor().touchUp(sx, sy, 0, 0);
		frame();
	}

	/** Taps the centre of a button, a chip or a bet place. */
	public void tap(Object o) throws Exception {
		try {
			// Public float getters are tried first. Classes without them, such as SimpleButton,
			// fall back to the private position, width and height fields.
			tap(get(o, "getX") + get(o, "getWidth") / 2, get(o, "getY") + get(o, "getHeight") / 2);
		} catch (NoSuchMethodException e) {
			Vector2 p = (Vector2) field(o, "position");
			tap(p.x + (Float) field(o, "width") / 2, p.y + (Float) field(o, "height") / 2);
		}
	}

	public void tap(Object owner, String fieldName) throws Exception {
		tap(field(owner, fieldName));
	}

	private static float get(Object o, String getter) throws Exception {
		return (Float) o.getClass().getMethod(getter).invoke(o);
	}

	public static Object field(Object o, String name) throws Exception {
		// getDeclaredField looks only at the object's own class, so an inherited field, or any
		// field of an anonymous subclass, throws NoSuchFieldException.
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Card id of a baccarat value (0 for a ten or a face); n picks among the cards of that value. */
	public static int card(int value, int n) {
		// For example, card(3, 5) = 8 + 1 + 52 = 61, a 3 from the second deck, and card(0, 2) =
		// 38. Values 1 to 9 have four ids per deck, so n of 4 or more moves to the next deck.
		return value == 0 ? 36 + n : 4 * (value - 1) + n % 4 + 52 * (n / 4);
	}

	/** Puts the ids at the end of the stock so that they are dealt in the order given. */
	public void deal(int... ids) {
		// Going backwards leaves ids[0] last in the stock, which makes it the first card dealt.
		for (int i = ids.length - 1; i >= 0; i--) {
			// Integer.valueOf makes this remove by value, not by index. An id that is not in the
			// stock is only added, so the stock grows by one.
			world.StockStack.remove(Integer.valueOf(ids[i]));
			world.StockStack.add(ids[i]);
		}
	}

	/** Chooses a bet place by tapping its corner, where no chip lands. */
	public void choose(BetPlace place) {
		// Tapping the corner chooses the place without dropping a chip on it.
		tap(place.getX() + 8, place.getY() + 8);
	}

	/** Taps the first showing chip of the given value in the chip row, once the row has grown. */
	public void bet(int value) throws Exception {
		frames(0.2f);
		// If none of the 14 chips has that value, nothing is tapped and the step does not fail.
		for (int i = 0; i < 14; i++) {
			if (world.gameChips[i].getValue() == value) {
				tap(world.gameChips[i]);
				frames(0.5f);
				return;
			}
		}
	}
}
