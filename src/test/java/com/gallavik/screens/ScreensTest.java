/*
 * Tests screen switching and slide transitions against the libGDX services that GdxTest supplies,
 * with Gdx.input verified as a Mockito mock. One test drives a DirectedGame from a game screen
 * through Escape, a transition and a menu tap back to a new game screen. After each step it checks
 * which input processor is active. The other test checks where a slide draws the two screen
 * textures a quarter of the way through.
 */
package com.gallavik.screens;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.List;

import org.junit.Test;
import org.mockito.ArgumentCaptor;

import com.gallavik.GdxTest;
import com.gallavik.game.WorldController;
import com.gallavik.screens.transitions.ScreenTransitionSlide;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class ScreensTest extends GdxTest {

	/**
	 * Returns the argument of the latest setInputProcessor call on Gdx.input, which can be null.
	 */
	private static InputProcessor currentInput() {
		ArgumentCaptor<InputProcessor> input = ArgumentCaptor.forClass(InputProcessor.class);
		verify(Gdx.input, atLeastOnce()).setInputProcessor(input.capture());
		List<InputProcessor> all = input.getAllValues();
		return all.get(all.size() - 1);
	}

	/**
	 * Runs one frame per DT step, so the frame count is seconds/DT rounded up.
	 */
	private static void render(DirectedGame game, float seconds) {
		for (int i = 0; i < seconds / DT; i++)
			game.render();
	}

	@Test
	public void escSlidesBackToTheMenuWhosePlayStartsAFreshLevel() {
		DirectedGame game = new DirectedGame() {
			@Override
			public void create() {
			}
		};
		game.setScreen(new GameScreen(game), null);
		InputProcessor controller = currentInput();
		assertTrue(controller instanceof WorldController);

		// After Escape, the test expects input to be detached 0.2 s into the transition and the
		// menu stage to hold it 0.1 s later.
		controller.keyUp(Keys.ESCAPE);
		render(game, 0.2f);
		assertNull(currentInput());
		render(game, 0.1f);
		InputProcessor menu = currentInput();
		assertTrue(menu instanceof Stage);

		// A press and release at (240, 400) is expected to hit the menu's play control.
		menu.touchDown(240, 400, 0, Buttons.LEFT);
		menu.touchUp(240, 400, 0, Buttons.LEFT);
		render(game, 0.8f);
		assertTrue(currentInput() instanceof WorldController);
		// A different controller instance shows that a new level was built, not the old one
		// resumed.
		assertNotSame(controller, currentInput());
	}

	@Test
	public void slideMovesTheNextScreenInOrTheCurrentOneOut() {
		SpriteBatch batch = mock(SpriteBatch.class);
		Texture current = mock(Texture.class);
		Texture next = mock(Texture.class);
		// Only the current texture's size is stubbed, and the expected offsets come from 480 by
		// 800.
		when(current.getWidth()).thenReturn(480);
		when(current.getHeight()).thenReturn(800);

		// Sliding DOWN with linear easing at 0.25 puts the next screen at y = -(800 × 0.75) =
		// -600, while the current one stays at the origin.
		ScreenTransitionSlide.init(1, ScreenTransitionSlide.DOWN, false, Interpolation.linear).render(batch, current, next, 0.25f);
		verify(batch).draw(eq(current), eq(0f), eq(0f), anyFloat(), anyFloat(), anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());
		verify(batch).draw(eq(next), eq(0f), eq(-600f), anyFloat(), anyFloat(), anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());

		// Sliding LEFT with the out flag set moves the current screen to x = -(480 × 0.25) = -120
		// and keeps the next one at the origin.
		ScreenTransitionSlide.init(1, ScreenTransitionSlide.LEFT, true, Interpolation.linear).render(batch, current, next, 0.25f);
		verify(batch).draw(eq(next), eq(0f), eq(0f), anyFloat(), anyFloat(), anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());
		verify(batch).draw(eq(current), eq(-120f), eq(0f), anyFloat(), anyFloat(), anyInt(), anyInt(), anyInt(), anyInt(), anyBoolean(), anyBoolean());
	}
}
