package com.callario.base.liftful;

/** An owner of callbacks (a screen or a fragment) that can tell whether it is still alive. */
public interface Lifeful {
    boolean isAlive();
}
