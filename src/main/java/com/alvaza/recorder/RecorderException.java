/*
 * Checked exception that carries a numeric result code along with its message.
 */
package com.alvaza.recorder;

public class RecorderException extends Exception {
    private final int code;

    public RecorderException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
