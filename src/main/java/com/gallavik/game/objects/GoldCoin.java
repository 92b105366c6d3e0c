/*
 * A half-unit collectible seed whose isbad flag picks the bad or good animation and makes getScore
 * 0 instead of 100; once collected is set it stops drawing.
 */
package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GoldCoin extends AbstractGameObject {
	public boolean collected = false;
	public boolean isbad = false;

	public GoldCoin() {
		dimension.set(0.5f, 0.5f);
		// bounds takes the seed's half-unit size; its x and y stay 0 here.
		bounds.set(0, 0, dimension.x, dimension.y);
	}

	public int getScore() {
		return isbad ? 0 : 100;
	}

	@Override
	public void render(SpriteBatch batch) {
		if (collected)
			return;
		Animation<TextureRegion> anim = isbad ? Assets.instance.griefseed.GriefSeedBad : Assets.instance.griefseed.GriefSeedGood;
		batch.draw(anim.getKeyFrame(stateTime, true), position.x, position.y, dimension.x, dimension.y);
	}
}
