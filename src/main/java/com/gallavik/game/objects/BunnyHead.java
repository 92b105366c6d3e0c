package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BunnyHead extends AbstractGameObject {
	// Rising at 5 units a second for up to half a second, then falling under gravity, a full jump
	// peaks about 3.5 units over the ground and lasts near 2 seconds, some 5 columns at the run speed.
	private static final float JUMP_TIME_MAX = 0.5f;
	private static final float GRAVITY = 12.0f;

	public enum JUMP_STATE {
		GROUNDED, FALLING, JUMP_RISING, JUMP_FALLING
	}

	public JUMP_STATE jumpState = JUMP_STATE.FALLING;
	private float timeJumping;
	private Animation<TextureRegion> regRun;

	public BunnyHead(boolean goHomuHomu) {
		regRun = goHomuHomu ? Assets.instance.homuhomu.HomuRun : Assets.instance.bunny.BunnyRun;
		bounds.set(0, 0, dimension.x, dimension.y);
		terminalVelocity.set(3.0f, 5.0f);
		acceleration.y = -GRAVITY;
	}

	public void setJumping(boolean jumpKeyPressed) {
		if (jumpKeyPressed && jumpState == JUMP_STATE.GROUNDED) {
			timeJumping = 0;
			jumpState = JUMP_STATE.JUMP_RISING;
		} else if (!jumpKeyPressed && jumpState == JUMP_STATE.JUMP_RISING) {
			jumpState = JUMP_STATE.JUMP_FALLING;
		}
	}

	@Override
	public void update(float deltaTime) {
		if (jumpState == JUMP_STATE.GROUNDED) {
			// Every frame starts as a fall; a rock underneath lands the player again in the same
			// frame, and with none it drops into the hole.
			jumpState = JUMP_STATE.FALLING;
			velocity.y = 0;
		} else if (jumpState == JUMP_STATE.JUMP_RISING) {
			timeJumping += deltaTime;
			if (timeJumping > JUMP_TIME_MAX)
				jumpState = JUMP_STATE.JUMP_FALLING;
			else
				velocity.y = terminalVelocity.y;
		}
		super.update(deltaTime);
	}

	@Override
	public void render(SpriteBatch batch) {
		batch.draw(regRun.getKeyFrame(stateTime, true), position.x, position.y, origin.x, origin.y,
				dimension.x, dimension.y, scale.x, scale.y, rotation);
	}
}
