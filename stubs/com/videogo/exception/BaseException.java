// Stand-in for the camera SDK's checked exception (com.videogo.exception), which cannot be had.
package com.videogo.exception;

public class BaseException extends Exception {

    public BaseException(String message, int errorCode) {
        super(message + " (" + errorCode + ")");
    }
}
