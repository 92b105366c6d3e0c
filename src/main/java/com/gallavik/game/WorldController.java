/*
 * Runs one play session on top of libGDX input handling: it owns the Level and the camera and
 * advances both each frame. Each update handles input, the death countdown, Level.update,
 * collision tests, camera follow and the animated score in that order. The countdown starts once
 * the player drops below the water line and counts down to game_end. After that a touch or Space
 * rebuilds the level and increments qtdmortes. While paused only the on-screen buttons are polled.
 * Key releases reset the world, toggle camera follow or leave for the menu.
 */
package com.gallavik.game;

import com.gallavik.game.objects.BunnyHead;
import com.gallavik.game.objects.GoldCoin;
import com.gallavik.game.objects.Rock;
import com.gallavik.screens.DirectedGame;
import com.gallavik.screens.MenuScreen;
import com.gallavik.screens.transitions.ScreenTransition;
import com.gallavik.screens.transitions.ScreenTransitionSlide;
import com.gallavik.util.AudioManager;
import com.gallavik.util.CameraHelper;
import com.gallavik.util.Constants;
import com.gallavik.util.GamePreferences;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;

public class WorldController extends InputAdapter {
	private static final String TAG = WorldController.class.getName();
	private DirectedGame game;
	/**
	 * Number of restarts after game end; kept across initLevel and cleared only by init.
	 */
	public int qtdmortes;
	public int score;
	/**
	 * Displayed score, which climbs toward score over several frames instead of jumping.
	 */
	public float scoreVisual;
	public CameraHelper cameraHelper;
	public Level level;
	public boolean game_end;
	/**
	 * Above zero while the death countdown runs; it drops below zero when the countdown finishes.
	 */
	private float timeLeftGameRestartDelay;	
	/**
	 * Passed to the next Level built by initLevel; set from the restart tap position.
	 */
	private boolean goHomuHomu = false;
	public boolean paused = false;
	public boolean soundon = true;

	// Rectangles for collision detection
	private Rectangle r1 = new Rectangle();
	private Rectangle rwalpurgis = new Rectangle();
	private Rectangle r2 = new Rectangle();

	/**
	 * Screen position of the last accepted button touch, compared against to ignore a held touch.
	 */
	private float btnx = 0;
	private float btny = 0;
	/**
	 * Seconds after which the same touch position is accepted again.
	 */
	private float btndeltaTimeEspera = 5f;
	private float btndeltaTimeAcumula = 0;
	
	/**
	 * Column window scratch values, recomputed in testCollisions.
	 */
	int x_ini = 0;
	int x_fim = 0;
	int x_loop = 0;
	int y_loop = 0;
	
	public WorldController(DirectedGame game) {
		this.game = game;
		init();
	}

	private void init() {
		cameraHelper = new CameraHelper();
		qtdmortes = 0;
		initLevel();
	}

	/**
	 * Rebuilds only the level and per-round state; qtdmortes and the CameraHelper instance survive
	 * a restart.
	 */
	private void initLevel() {
		score = 0;
		scoreVisual = score;
		game_end = false;
		paused = false;
		soundon = GamePreferences.instance.sound;
		timeLeftGameRestartDelay = 0;
		level = new Level(goHomuHomu);
		cameraHelper.setTarget(level.bunnyHead);
		cameraHelper.setZoom(1.5f);
	}

	public void update(float deltaTime) {
		if (!paused) {
			handleDebugInput(deltaTime);
			if (isGameRestart()) {
				// The delay is only ever set to TimeRestartGame, so this matches just the first
				// frame after it is set. The next line subtracts deltaTime, so the sound plays
				// once per death.
				if (timeLeftGameRestartDelay == Constants.TimeRestartGame && !game_end) {
					AudioManager.instance.play(Assets.instance.sounds.liveLost);
				}
				timeLeftGameRestartDelay -= deltaTime;
				if (timeLeftGameRestartDelay < 0) {
					game_end = true;
				}
			} else {
				handleInputGame(deltaTime);
			}
			// Starts the countdown once the player falls below the water line, but only if it is
			// not already running.
			if (isPlayerInWater() && timeLeftGameRestartDelay <= 0) {
				timeLeftGameRestartDelay = Constants.TimeRestartGame;
			}
			// Lets the restart tap be read even on frames where the first branch above ran the
			// countdown instead of input.
			if (game_end) handleInputGame(deltaTime);
			level.update(deltaTime);
			testCollisions();
			cameraHelper.update(deltaTime);
			level.mountains.updateScrollPosition(cameraHelper.getPosition());
	        
			// Example: score 100, scoreVisual 0, deltaTime 0.1 gives 25 this frame; Math.min stops
			// it at score.
			if (scoreVisual < score) {
				scoreVisual = Math.min(score, scoreVisual + 250 * deltaTime);
			}
		}else{
			handleButonsInput(deltaTime);
		}
	}

	/**
	 * Two modes: during play it steers and jumps the player, and after game_end a tap or Space
	 * starts a new round.
	 */
	private void handleInputGame (float deltaTime) 
	{
		if (!paused) {
			if (!game_end)
			{
				// Jogador controlando
				if (cameraHelper.hasTarget(level.bunnyHead)) 
				{	
					// jogador para esquerda (teclado)
					if (Gdx.input.isKeyPressed(Keys.LEFT)) {
						level.bunnyHead.velocity.x = -level.bunnyHead.terminalVelocity.x;
						// jogador para direita (teclado)
					} else if (Gdx.input.isKeyPressed(Keys.RIGHT)) {
						level.bunnyHead.velocity.x = level.bunnyHead.terminalVelocity.x;
					}
					// jogador sempre para direita
					level.bunnyHead.velocity.x = level.bunnyHead.terminalVelocity.x;
		            // A touch that hits a corner button is consumed, so it does not also trigger a
		            // jump.
		            if (!handleButonsInput(deltaTime))
		            {

		            	// Para pular (hibrido teclado e touch)
						if (Gdx.input.isTouched()
								|| Gdx.input.isKeyPressed(Keys.SPACE)) {
							level.bunnyHead.setJumping(true);
						} else {
							level.bunnyHead.setJumping(false);
						}
		            }
				}
			}else{
	            if (!handleButonsInput(deltaTime) && (Gdx.input.isTouched() || Gdx.input.isKeyPressed(Keys.SPACE)))
	            {
	            	goHomuHomu = false;
		            // libGDX reports input with the origin at the top left. On an 800x480 screen
		            // the secret square spans x 375–425 and y 215–265, and qtdmortes>2 means from
		            // the fourth restart on.
		            if (Gdx.input.getX()>(Gdx.graphics.getWidth()/2)-25 && (Gdx.input.getX()<(Gdx.graphics.getWidth()/2)+25) && Gdx.input.getY()>(Gdx.graphics.getHeight()/2)-25 && Gdx.input.getY()<(Gdx.graphics.getHeight()/2)+25 && qtdmortes>2) {
		            	goHomuHomu = true;
		            }
			        // Counted before initLevel, which keeps this value.
			        qtdmortes++;
			        initLevel();
	            }
			}
		}
	};

	/**
	 * Returns true when a corner button was pressed, so callers can skip treating the touch as
	 * gameplay input.
	 */
	private boolean handleButonsInput(float deltaTime) {
		boolean retorno = false;
		btndeltaTimeAcumula += deltaTime;
		// Ignored while in water. A held touch counts again only if both x and y changed, or if
		// more than 5 seconds have accumulated; the accumulator grows every call, touched or not.
		if (!isPlayerInWater() && Gdx.input.isTouched() && ((btnx != Gdx.input.getX() && btny != Gdx.input.getY()) || btndeltaTimeAcumula > btndeltaTimeEspera))
		{
			btnx = Gdx.input.getX();
			btny = Gdx.input.getY();
			btndeltaTimeAcumula = 0;
			// Because input y grows downward, this 60-pixel square is the bottom-left corner and
			// toggles pause.
			if (btnx>0 && btnx<60 && btny>Gdx.graphics.getHeight()-60 && btny<Gdx.graphics.getHeight()) {
				Gdx.app.log("btn", "press");
				paused = !paused;
				retorno = true;
			}
			// Top-right 60-pixel square; it flips sound and music together and saves the
			// preferences.
			if (btnx>Gdx.graphics.getWidth()-60 && btnx<Gdx.graphics.getWidth() && btny>0 && btny<60) {
				Gdx.app.log("btn", "press");
				soundon = !soundon;
				GamePreferences.instance.sound = soundon;
				GamePreferences.instance.music = soundon;
				GamePreferences.instance.save(); 
				retorno = true;
			}
		}
		return retorno;
	}

	private void handleDebugInput(float deltaTime) {
		// Debug camera controls exist on desktop only.
		if (Gdx.app.getType() != Application.ApplicationType.Desktop)
			return;
		// Camera Controls (move)
		if (!cameraHelper.hasTarget(level.bunnyHead)) {
			// Arrow-key panning at 5 world units per second, five times faster with left Shift,
			// and only while the camera is not following the player.
			float camMoveSpeed = 5 * deltaTime;
			float camMoveSpeedAccelerationFactor = 5;
			if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
				camMoveSpeed *= camMoveSpeedAccelerationFactor;
			if (Gdx.input.isKeyPressed(Keys.LEFT))
				moveCamera(-camMoveSpeed, 0);
			if (Gdx.input.isKeyPressed(Keys.RIGHT))
				moveCamera(camMoveSpeed, 0);
			if (Gdx.input.isKeyPressed(Keys.UP))
				moveCamera(0, camMoveSpeed);
			if (Gdx.input.isKeyPressed(Keys.DOWN))
				moveCamera(0, -camMoveSpeed);
			if (Gdx.input.isKeyPressed(Keys.BACKSPACE))
				cameraHelper.setPosition(0, 0);
		}
		// Camera Controls (zoom)
		float camZoomSpeed = 1 * deltaTime;
		float camZoomSpeedAccelerationFactor = 5;
		if (Gdx.input.isKeyPressed(Keys.SHIFT_LEFT))
			camZoomSpeed *= camZoomSpeedAccelerationFactor;
		if (Gdx.input.isKeyPressed(Keys.COMMA))
			cameraHelper.addZoom(camZoomSpeed);
		if (Gdx.input.isKeyPressed(Keys.PERIOD))
			cameraHelper.addZoom(-camZoomSpeed);
		if (Gdx.input.isKeyPressed(Keys.SLASH))
			cameraHelper.setZoom(1);
	}

	private void moveCamera(float x, float y) {
		float newX = x + cameraHelper.getPosition().x;
		float newY = y + cameraHelper.getPosition().y;
		cameraHelper.setPosition(newX, newY);
	}

	/**
	 * Returns false so the key release is not reported as handled.
	 */
	@Override
	public boolean keyUp(int keycode) {
		// Reset game world
		if (keycode == Keys.R) {
			// Full reset: a new CameraHelper and qtdmortes back to zero, unlike a normal restart.
			init();
			Gdx.app.debug(TAG, "Game world resetted");
			// Toggle camera follow
		} else if (keycode == Keys.ENTER) {
			// Toggles follow. While detached, handleInputGame's player controls are skipped and
			// the debug arrow keys pan instead.
			cameraHelper.setTarget(cameraHelper.hasTarget() ? null : level.bunnyHead);
			Gdx.app.debug(TAG, "Camera follow enabled: " + cameraHelper.hasTarget());
		} else if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
			backToMenu();
		}
		return false;
	}
	
	/**
	 * Tests the player and Walpurgis against grid objects in the same column window used by Level.
	 */
	private void testCollisions () 
	{
		// Bunnyhead
		r1.set(level.bunnyHead.position.x, level.bunnyHead.position.y,
				level.bunnyHead.bounds.width, level.bunnyHead.bounds.height);
		
		// Walpurgis
		rwalpurgis.set(level.walpurgis.position.x, level.walpurgis.position.y,
				level.walpurgis.bounds.width, level.walpurgis.bounds.height);

		x_ini = (int) level.bunnyHead.position.x - Constants.LevelLimit;
		if (x_ini<0) { x_ini = 0; };
		x_fim = (int) level.bunnyHead.position.x + Constants.LevelLimit;
		if (x_fim>Constants.LevelWidth) { x_fim = Constants.LevelWidth; };
		for(x_loop=x_ini;x_loop<x_fim;x_loop++)
		{
			for(y_loop=0;y_loop<Constants.LevelHeight;y_loop++)
			{
				if (level.Level[x_loop][y_loop]!=null)
				{
					if (level.Level[x_loop][y_loop].getClass().getName().equals("com.gallavik.game.objects.Rock"))
					{
						Rock rock = (Rock) level.Level[x_loop][y_loop];
						r2.set(rock.position.x, rock.position.y, rock.bounds.width, rock.bounds.height);
						if (r1.overlaps(r2))
						{
							onCollisionBunnyHeadWithRock(rock);
						}
					} else if (level.Level[x_loop][y_loop].getClass().getName().equals("com.gallavik.game.objects.GoldCoin")){
						GoldCoin  goldcoin = (GoldCoin) level.Level[x_loop][y_loop];;
						if (!  goldcoin.collected)
						{
							r2.set(goldcoin.position.x, goldcoin.position.y, goldcoin.bounds.width, goldcoin.bounds.height);
							if (r1.overlaps(r2))
							{
								onCollisionBunnyWithGoldCoin(goldcoin);
							}
							// Walpurgis only marks an uncollected coin; it does not collect it or
							// change the score.
							if (rwalpurgis.overlaps(r2))
							{
								onCollisionWalpurgisWithGriefSeed(goldcoin);
							}
						}
					}
				}
			}
		}
	};

	private void onCollisionBunnyHeadWithRock (Rock rock) {
		BunnyHead bunnyHead = level.bunnyHead;
		// Gap between the player's y and the rock's top; a gap over 0.25 counts as a side hit,
		// otherwise as a landing.
		float heightDifference = Math.abs(bunnyHead.position.y
				- (rock.position.y + rock.bounds.height));
		if (heightDifference > 0.25f) {
			// Example: rock at x=4 with width 1 has its centre at 4.5; a player at x=4.6 is pushed
			// to x=5, and one at 4.4 to 4 minus the player's width.
			boolean hitLeftEdge = bunnyHead.position.x > (rock.position.x + rock.bounds.width / 2.0f);
			if (hitLeftEdge)
			{ 
				bunnyHead.position.x = rock.position.x + rock.bounds.width;
			} else {
				bunnyHead.position.x = rock.position.x - bunnyHead.bounds.width;
			}
			
			return;
		}
		// Falling states snap the player to the computed height and ground them; while rising the
		// height is snapped but the jump state is left as is.
		switch (bunnyHead.jumpState) {
		case GROUNDED:
			break;
		case FALLING:
		case JUMP_FALLING:
			bunnyHead.position.y = rock.position.y+ bunnyHead.bounds.height + bunnyHead.origin.y;
			bunnyHead.jumpState = BunnyHead.JUMP_STATE.GROUNDED;
			break;
		case JUMP_RISING:
			bunnyHead.position.y = rock.position.y+ bunnyHead.bounds.height + bunnyHead.origin.y;
			break;
		}
	};

	private void onCollisionBunnyWithGoldCoin (GoldCoin goldcoin) {
		goldcoin.collected = true;
		AudioManager.instance.play(Assets.instance.sounds.pickupCoin);
		score += goldcoin.getScore();
		Gdx.app.log(TAG, "Gold coin collected");
	}

	private void onCollisionWalpurgisWithGriefSeed (GoldCoin goldcoin) {
		goldcoin.isbad = true;
	}

	
	/**
	 * Water line is y = -1; this also triggers the death countdown in update.
	 */
	public boolean isPlayerInWater () {
		return level.bunnyHead.position.y < -1;
	}
	
	public boolean isGameRestart () {
		return timeLeftGameRestartDelay > 0;
	}
	
	private void backToMenu () {
		// Slides to a fresh MenuScreen over 0.25 seconds with a bounceOut easing.
		ScreenTransition transition = ScreenTransitionSlide.init(0.25f, 4, false, Interpolation.bounceOut);			
		game.setScreen(new MenuScreen(game), transition);	
	}
}
