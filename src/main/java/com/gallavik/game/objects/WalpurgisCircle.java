/*
 * Draws a ring texture that rotates around its centre, with a new random tint on each call.
 * Walpurgis sets its position and rotation.
 */
package com.gallavik.game.objects;

import com.gallavik.game.Assets;
import com.gallavik.util.Funcoes;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WalpurgisCircle extends AbstractGameObject {
	 private TextureRegion regWalpurgisCircle;
	 
	 public WalpurgisCircle() {
	  init();
	 }
	 
	 private void init() {
	  
	  dimension.set(3f, 3f);
	  origin.x = dimension.x / 2;
	  origin.y = dimension.y / 2;
	  
	  regWalpurgisCircle = Assets.instance.walpurgis_circle.WalpurgisCircle;
	  
	  bounds.set(0, 0, dimension.x, dimension.y);
	 
	 }
	 
	 @Override 
	 public void render(SpriteBatch batch) {
	  // Each channel is Funcoes.RandNum(1, 255) divided by 255, so the colour flickers every frame
	  // while alpha stays 1.
	  batch.setColor(Funcoes.RandNum(1, 255) / 255f, Funcoes.RandNum(1,  255) / 255f, Funcoes.RandNum(1,255) / 255f, 1f);
	  
	  batch.draw(
	    regWalpurgisCircle.getTexture(),
	    position.x, position.y,
	    origin.x, origin.y,
	    dimension.x, dimension.y,
	    scale.x, scale.y,
	    rotation,
	    regWalpurgisCircle.getRegionX(), regWalpurgisCircle.getRegionY(),
	    regWalpurgisCircle.getRegionWidth(), regWalpurgisCircle.getRegionHeight(),
	    false, false);
	  
	  // Resets the batch tint to white so later draws are not coloured.
	  batch.setColor(1, 1, 1, 1);
	 }
	 
	}
