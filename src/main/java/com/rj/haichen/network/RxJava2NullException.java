/*
 * Marks a reply whose data was null.
 */
package com.rj.haichen.network;

public class RxJava2NullException extends RuntimeException {
    public RxJava2NullException() {
        super("RxJava2 cannot send null");
    }
}
