package com.alvaza;

/**
 * The editor SDK's version facts.
 */
public class AlvaZa {

    private static final int VERSION_CODE = 1;

    public static int getVersionCode() {
        return VERSION_CODE;
    }
}
