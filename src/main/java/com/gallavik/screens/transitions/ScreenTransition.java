/*
 * Transition contract: a duration, and a render call given the current and next screen textures
 * plus alpha.
 */
package com.gallavik.screens.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition {
    float getDuration();
    void render(SpriteBatch batch, Texture currentScreen,
                Texture nextScreen, float alpha);
}
