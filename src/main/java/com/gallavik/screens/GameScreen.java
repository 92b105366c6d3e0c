/*
 * Plays one level: each frame steps the controller by the delta, clears to black and draws through
 * the renderer. show hands input to the controller, and hide disposes the renderer.
 */
package com.gallavik.screens;

import com.gallavik.game.WorldController;
import com.gallavik.game.WorldRenderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;

public class GameScreen extends ScreenAdapter {
	private WorldController worldController;
	private WorldRenderer worldRenderer;

	public GameScreen(DirectedGame game) {
		worldController = new WorldController(game);
		worldRenderer = new WorldRenderer(worldController);
	}

	@Override
	public void render(float deltaTime) {
		// The step runs before drawing, so each frame shows the state after this update.
		worldController.update(deltaTime);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		worldRenderer.render();
	}

	@Override
	public void resize(int width, int height) {
		worldRenderer.resize(width, height);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(worldController);
	}

	@Override
	public void hide() {
		worldRenderer.dispose();
	}
}
