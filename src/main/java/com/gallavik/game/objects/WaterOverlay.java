/*
 * Draws a red-tinted water strip, ten times length wide and centred horizontally on position.
 */
package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WaterOverlay extends AbstractGameObject {

	private TextureRegion regWaterOverlay;
	
	private boolean isfrente = false;
	private float length;
	
	public WaterOverlay(float length, boolean isfrente) {
		this.length = length;
		this.isfrente = isfrente;
		init();
	}
	
	private void init() {
		// The front layer is 9.6 tall and drawn 8 below position. The back layer is 15 tall and
		// drawn 13 below. For length 2 the strip is 20 wide, with origin.x at -10.
		if (isfrente) { 
			dimension.set(length * 10, 9.6f);
			regWaterOverlay = Assets.instance.levelDecoration.waterOverlay;
		
			origin.x = -dimension.x / 2;
			origin.y = -8f;
		}
		else { 
			dimension.set(length * 10, 15f);
			regWaterOverlay = Assets.instance.levelDecoration.waterOverlay;
		
			origin.x = -dimension.x / 2;
			origin.y = -13f;
		}
	}
	
	@Override
	public void render (SpriteBatch batch) {
		batch.setColor(Color.RED);
		// Adding origin puts the left edge at position.x minus half the width.
		batch.draw(regWaterOverlay.getTexture(), position.x + origin.x, position.y + origin.y,
				origin.x, origin.y, dimension.x, dimension.y, scale.x, scale.y, rotation,
				regWaterOverlay.getRegionX(), regWaterOverlay.getRegionY(), regWaterOverlay.getRegionWidth(), regWaterOverlay.getRegionHeight(),false, false);
		// Restores white so the red tint does not spill into later draws.
		batch.setColor(1,1,1,1);
	}
}
