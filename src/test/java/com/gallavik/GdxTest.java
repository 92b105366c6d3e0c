/*
 * Test base: startGdx brings up the headless backend once per JVM with a mocked GL and loads the
 * real assets, and resetDevice, before each test, swaps in mocked graphics, input and sounds and
 * resets the sound and score preferences. Tests then fake the screen size, frame time, keys and
 * touches and verify sound plays.
 */
package com.gallavik;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.stubbing.Answer;

import com.gallavik.game.Assets;
import com.gallavik.util.GamePreferences;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;

/** Starts libGDX once with the headless backend, a mocked GL20 and the game's assets. */
public abstract class GdxTest {
	protected static final float DT = 1 / 60f;
	private static boolean started;

	@BeforeClass
	public static void startGdx() {
		if (started)
			return;
		started = true;
		// Preferences are written under target/, not in the home folder.
		System.setProperty("user.home", new File("target").getAbsolutePath());
		new HeadlessApplication(new ApplicationAdapter() {
		});
		// Shader and program creation return handle 1 and every framebuffer reports complete, so
		// SpriteBatch and FrameBuffer can be built without a GPU.
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glCheckFramebufferStatus(anyInt())).thenReturn(GL20.GL_FRAMEBUFFER_COMPLETE);
		// Writes 1 into the status buffer's first slot, so compile and link queries report
		// success.
		Answer<Void> succeeded = inv -> {
			inv.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(succeeded).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(succeeded).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Assets.instance.init(new AssetManager());
	}

	@Before
	public void resetDevice() {
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(480);
		when(Gdx.graphics.getHeight()).thenReturn(800);
		when(Gdx.graphics.getDeltaTime()).thenReturn(DT);
		Gdx.input = mock(Input.class);
		GamePreferences.instance.sound = true;
		GamePreferences.instance.score = 0;
		// Fresh mocks per test, so play counts from earlier tests do not carry over.
		Assets.instance.sounds.liveLost = mock(Sound.class);
		Assets.instance.sounds.pickupCoin = mock(Sound.class);
	}

	protected static void touch(int x, int y) {
		when(Gdx.input.isTouched()).thenReturn(true);
		when(Gdx.input.getX()).thenReturn(x);
		when(Gdx.input.getY()).thenReturn(y);
	}
}
