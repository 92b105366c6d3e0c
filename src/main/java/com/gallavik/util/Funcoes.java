package com.gallavik.util;

public class Funcoes {
    /**
     * Both ends are included, so RandNum(1, 3) yields 1, 2 or 3.
     */
    public static int RandNum(int Min, int Max) {
        return (int) (Math.random() * (Max - Min + 1)) + Min;
    }

    /**
     * Both limits are included, so isBetween(1, 5, 5) is true.
     */
    public static boolean isBetween(int LimiteBaixo, int LimiteAlto, int x) {
        boolean bet = false;

        // inclusive endpoints, limits in either order
        if (LimiteAlto > LimiteBaixo)
            bet = LimiteBaixo <= x && x <= LimiteAlto;
        else
            bet = LimiteAlto <= x && x <= LimiteBaixo;

        return bet;
    }
}
