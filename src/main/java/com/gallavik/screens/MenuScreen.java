/*
 * Shows the title menu as a scene2d stage: a background image filling the GUI viewport and a
 * centred 120-unit play button that starts a GameScreen through a slide transition. The stage
 * takes input in show and is disposed in hide, which DirectedGame calls when the menu is replaced.
 */
package com.gallavik.screens;

import com.gallavik.game.Assets;
import com.gallavik.screens.transitions.ScreenTransitionSlide;
import com.gallavik.util.Constants;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MenuScreen extends ScreenAdapter {
	private DirectedGame game;
	private Stage stage;

	public MenuScreen(DirectedGame game) {
		this.game = game;
		// StretchViewport maps the fixed GUI size onto any window, stretching rather than
		// letterboxing.
		stage = new Stage(new StretchViewport(Constants.VIEWPORT_GUI_WIDTH, Constants.VIEWPORT_GUI_HEIGHT));
		Image imgBackground = new Image(Assets.instance.levelDecoration.background);
		imgBackground.setFillParent(true);
		stage.addActor(imgBackground);
		Button btnPlay = new Button(new TextureRegionDrawable(Assets.instance.butons.btnPlay));
		// Centred on both axes: with a 480-wide GUI, for instance, the left edge sits at (480 −
		// 120) / 2 = 180.
		btnPlay.setBounds((Constants.VIEWPORT_GUI_WIDTH - 120) / 2, (Constants.VIEWPORT_GUI_HEIGHT - 120) / 2, 120, 120);
		btnPlay.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				onPlayClicked();
			}
		});
		stage.addActor(btnPlay);
	}

	private void onPlayClicked() {
		// The menu slides out downward, uncovering the level; ESC brings it back up from below.
		game.setScreen(new GameScreen(game), ScreenTransitionSlide.init(0.75f, ScreenTransitionSlide.DOWN, true, Interpolation.pow2));
	}

	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(deltaTime);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera so stage coordinates run from the viewport's
		// bottom-left corner.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void hide() {
		stage.dispose();
	}
}
