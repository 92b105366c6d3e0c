package com.gallavik.util;

public class Constants {
    // Nome do arquivo onde ficarão os Preferences do nosso Game
    public static final String PREFERENCES = "testegame.prefs";
    // Localização dos Skins
    public static final String SKIN_LIBGDX_UI = "images/uiskin.json";
    public static final String SKIN_CANYONBUNNY_UI = "images/testegame-ui.json";

    public static final String TEXTURE_ATLAS_LIBGDX_UI = "images/uiskin.atlas";
    public static final String TEXTURE_ATLAS_OBJECTS = "images/testegame.pack";
    public static final String TEXTURE_ATLAS_UI = "images/testegame-ui.pack";

    // Configurações da Viewport em METROS
    public static final float VIEWPORT_WIDTH = 5.0f;
    public static final float VIEWPORT_HEIGHT = 5.0f;

    // Configurações da Viewport do GUI em PIXELS
    public static final float VIEWPORT_GUI_WIDTH =  VIEWPORT_WIDTH * 96;
    public static final float VIEWPORT_GUI_HEIGHT = VIEWPORT_HEIGHT * 160;

    // Tempo para reiniciar a partida
    public static final float TimeRestartGame = 2;

    public static final int LevelWidth  = 5000;
    public static final int LevelHeight = 12;
    public static final int LevelLimit = 15;
    public static final int BuracoDistMax = 3;
}
