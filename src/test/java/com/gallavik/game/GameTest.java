/*
 * Steps WorldController, and WorldRenderer where drawing matters, at the fixed DT on hand-built
 * levels to check running, jumping, seed pickup and spoiling, the fall-and-restart cycle, the GUI
 * corner buttons and the debug camera. The helpers build flat ground with chosen holes, run for a
 * time and drop a seed into a cell.
 */
package com.gallavik.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.floatThat;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Arrays;

import org.junit.Test;

import com.gallavik.GdxTest;
import com.gallavik.game.objects.AbstractGameObject;
import com.gallavik.game.objects.BunnyHead;
import com.gallavik.game.objects.GoldCoin;
import com.gallavik.game.objects.Rock;
import com.gallavik.game.objects.WalpurgisCircle;
import com.gallavik.util.GamePreferences;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameTest extends GdxTest {

	/** A controller whose level is flat ground but for the given holes, with no seeds. */
	private static WorldController controller(int... holes) {
		WorldController controller = new WorldController(null);
		// Level is indexed [column][row]; each column is emptied, CriaChao puts ground in row 0,
		// and the listed columns are emptied again to make holes.
		AbstractGameObject[][] cells = controller.level.Level;
		for (int x = 0; x < cells.length; x++) {
			Arrays.fill(cells[x], null);
			controller.level.CriaChao(x, 0);
		}
		for (int x : holes)
			cells[x][0] = null;
		return controller;
	}

	private static void run(WorldController controller, float seconds) {
		// One second at DT is about 60 updates.
		for (int i = 0; i < seconds / DT; i++)
			controller.update(DT);
	}

	private static GoldCoin seed(WorldController controller, int x, int y) {
		controller.level.CriaGoldCoin(x, y);
		return (GoldCoin) controller.level.Level[x][y];
	}

	@Test
	public void levelStartsOnGroundWithHolesOfAtMostThreeAndSeedsInRowsOneToFive() {
		Level level = new Level(false);
		int hole = 0;
		for (int x = 0; x < 5000; x++) {
			if (x <= 5)
				assertTrue(level.Level[x][0] instanceof Rock);
			// hole counts empty ground cells in a row and resets on ground, so a gap of four would
			// fail.
			hole = level.Level[x][0] == null ? hole + 1 : 0;
			assertTrue(hole <= 3);
		}
		for (int y : new int[] { 1, 5 })
			assertTrue(Arrays.stream(level.Level).anyMatch(column -> column[y] instanceof GoldCoin));
	}

	@Test
	public void runnerRunsRightAndStaysOnTheGround() {
		WorldController controller = controller();
		run(controller, 1);
		BunnyHead bunnyHead = controller.level.bunnyHead;
		// After one second of running the head is near x = 4, standing at y = 1 on row-0 ground.
		assertEquals(4, bunnyHead.position.x, 0.1f);
		assertEquals(1, bunnyHead.position.y, 0.01f);
		assertEquals(BunnyHead.JUMP_STATE.GROUNDED, bunnyHead.jumpState);
	}

	@Test
	public void heldJumpClearsTheWidestHoleAndReachesTheTopSeedRow() {
		// Columns 8 to 10 make a three-wide hole, the widest the generated level allows.
		WorldController controller = controller(8, 9, 10);
		when(Gdx.input.isKeyPressed(Keys.SPACE)).thenReturn(true);
		float top = 0;
		for (int i = 0; i < 4 / DT; i++) {
			controller.update(DT);
			// top tracks the head's upper edge, its y plus its height of 1, so top > 5 means it
			// reached the row-5 seeds.
			top = Math.max(top, controller.level.bunnyHead.position.y + 1);
		}
		assertTrue(controller.level.bunnyHead.position.x > 11);
		assertFalse(controller.isPlayerInWater());
		assertTrue(top > 5);
	}

	@Test
	public void collectedSeedsScoreAndSoundUnlessTheWalpurgisSpoiledThem() {
		WorldController controller = controller();
		GoldCoin good = seed(controller, 3, 1);
		GoldCoin bad = seed(controller, 5, 1);
		bad.isbad = true;
		run(controller, 2);
		assertTrue(good.collected && bad.collected);
		// Both seeds are collected and both play the pickup sound, but only the good one scores.
		assertEquals(100, controller.score);
		assertEquals(100, controller.scoreVisual, 0);
		verify(Assets.instance.sounds.pickupCoin, times(2)).play();
	}

	@Test
	public void walpurgisSpoilsEverySeedItOverlapsInAColumn() {
		WorldController controller = controller();
		// The runner is moved to column 10, away from the seeds, so it cannot collect them in this
		// step.
		controller.level.bunnyHead.position.set(10, 1);
		GoldCoin low = seed(controller, 2, 3);
		GoldCoin high = seed(controller, 2, 4);
		controller.level.walpurgis.position.set(0, 2.5f);
		controller.update(DT);
		assertTrue(low.isbad && high.isbad);
		assertFalse(low.collected || high.collected);
	}

	@Test
	public void fallIntoWaterShowsTheEndAndATapRestartsAsTheSecondCharacter() {
		WorldController controller = controller(3, 4, 5);
		// qtdmortes starts at 3 and should read 4 after the restart tap.
		controller.qtdmortes = 3;
		run(controller, 1.5f);
		assertTrue(controller.isPlayerInWater());
		assertTrue(controller.isGameRestart());
		assertFalse(controller.game_end);
		// The end screen shows only after a further wait, and the life-lost sound plays once.
		run(controller, 2);
		assertTrue(controller.game_end);
		verify(Assets.instance.sounds.liveLost, times(1)).play();

		// A tap at the centre of the 480 × 800 screen restarts.
		touch(240, 400);
		controller.update(DT);
		assertFalse(controller.game_end);
		assertEquals(4, controller.qtdmortes);
		SpriteBatch batch = mock(SpriteBatch.class);
		controller.level.bunnyHead.render(batch);
		// The restarted head draws HomuRun's first frame, the second character.
		verify(batch).draw(eq(Assets.instance.homuhomu.HomuRun.getKeyFrame(0)), anyFloat(), anyFloat(), anyFloat(),
				anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat(), anyFloat());
	}

	@Test
	public void endScreenDrawsTheShieldAndKeepsTheNewRecord() {
		WorldController controller = controller(3, 4, 5);
		// The seed in column 2 is picked up before the fall, so the record saved at the end is
		// 100.
		seed(controller, 2, 1);
		WorldRenderer renderer = new WorldRenderer(controller);
		renderer.resize(480, 800);
		for (int i = 0; i < 4 / DT; i++) {
			controller.update(DT);
			renderer.render();
		}
		assertTrue(controller.game_end);
		// Reloading from the preferences file checks the score was saved, not just held in memory.
		GamePreferences.instance.load();
		assertEquals(100, GamePreferences.instance.score);
		renderer.dispose();
	}

	@Test
	public void cornerButtonsPauseAndSilenceTheGame() {
		WorldController controller = controller();
		// Input y runs down from the top, so (30, 770) is the bottom-left corner and (450, 30) the
		// top-right.
		touch(30, 770);
		controller.update(DT);
		assertTrue(controller.paused);
		float x = controller.level.bunnyHead.position.x;
		touch(450, 30);
		controller.update(DT);
		// An unchanged x shows the pause held the runner through the sound tap.
		assertEquals(x, controller.level.bunnyHead.position.x, 0);
		GamePreferences.instance.load();
		assertFalse(GamePreferences.instance.sound);

		// A tap one pixel off still hits the same button and resumes.
		touch(31, 771);
		controller.update(DT);
		assertFalse(controller.paused);
		when(Gdx.input.isTouched()).thenReturn(false);
		seed(controller, 3, 1);
		run(controller, 1);
		assertEquals(100, controller.score);
		// With sound switched off the seed still scores, but nothing plays.
		verify(Assets.instance.sounds.pickupCoin, never()).play();
	}

	@Test
	public void enterDetachesTheCameraForTheDebugKeys() {
		Application app = Gdx.app;
		// A mocked desktop Gdx.app lets the debug keys act; the finally block puts the headless
		// app back for later tests.
		Gdx.app = mock(Application.class);
		when(Gdx.app.getType()).thenReturn(Application.ApplicationType.Desktop);
		try {
			WorldController controller = controller();
			controller.keyUp(Keys.ENTER);
			assertFalse(controller.cameraHelper.hasTarget());
			when(Gdx.input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
			float x = controller.cameraHelper.getPosition().x;
			run(controller, 1);
			// Holding RIGHT for one second moves the detached camera 5 units.
			assertEquals(x + 5, controller.cameraHelper.getPosition().x, 0.1f);
			controller.keyUp(Keys.ENTER);
			assertTrue(controller.cameraHelper.hasTarget(controller.level.bunnyHead));
		} finally {
			Gdx.app = app;
		}
	}

	@Test
	public void walpurgisCircleTintIsAColour() {
		SpriteBatch batch = mock(SpriteBatch.class);
		new WalpurgisCircle().render(batch);
		// the tint, then white again
		verify(batch, times(2)).setColor(floatThat(c -> c > 0 && c <= 1), floatThat(c -> c > 0 && c <= 1),
				floatThat(c -> c > 0 && c <= 1), eq(1f));
	}
}
