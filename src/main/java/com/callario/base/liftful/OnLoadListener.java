package com.callario.base.liftful;

/**
 * Receives a service's reply: success with the parsed reply (callers read its code), fail with a
 * map holding "msg" when no usable reply came. Called off the main thread.
 */
public interface OnLoadListener<T> {
    void success(T success);

    void fail(T error);
}
