/*
 * Skin choices, each pairing a display name, returned by toString, with an opaque tint colour.
 */
package com.gallavik.util;

import com.badlogic.gdx.graphics.Color;

public enum CharacterSkin {

    WHITE("White", 1.0f, 1.0f, 1.0f),
    GRAY("Gray", 0.7f, 0.7f, 0.7f),
    BROWN("Brown", 0.7f, 0.5f, 0.3f)
    ;

    private String name;
    private Color color;

    CharacterSkin(String name, float r, float g, float b) {
        this.color = new Color();
        this.name = name;
        this.color.set(r, g, b, 1.0f);
    }

    @Override
    public String toString() { return this.name; }

    /**
     * Returns the same mutable Color each call, so any change reaches every user.
     */
    public Color getColor() { return this.color; }
}
