/*
 * Sets up the game: preferences load before assets, and assets before the menu, whose constructor
 * reads atlas regions; dispose lets DirectedGame hide the screen before the assets it draws with
 * are freed.
 */
package com.gallavik.runmadoka;

import com.gallavik.game.Assets;
import com.gallavik.screens.DirectedGame;
import com.gallavik.screens.MenuScreen;
import com.gallavik.util.GamePreferences;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

public class RunnerGame extends DirectedGame {

	@Override
	public void create() {
		Gdx.app.setLogLevel(BuildConfig.DEBUG ? Application.LOG_DEBUG : Application.LOG_INFO);
		GamePreferences.instance.load();
		Assets.instance.init(new AssetManager());
		setScreen(new MenuScreen(this), null);
	}

	@Override
	public void dispose() {
		super.dispose();
		Assets.instance.dispose();
	}
}
