/*
 * Holds the owner only through a WeakReference, so a pending request does not keep a closed screen
 * in memory. Before forwarding, each reply checks that the owner is still referenced and that
 * isAlive returns true; otherwise the reply is dropped silently.
 */
package com.callario.base.liftful;

import java.lang.ref.WeakReference;

/** Passes the reply on to the wrapped listener only while its owner is still alive. */
public class OnLoadLifefulListener<T> implements OnLoadListener<T> {
    private final OnLoadListener<T> listener;
    private final WeakReference<Lifeful> owner;

    public OnLoadLifefulListener(OnLoadListener<T> listener, Lifeful owner) {
        this.listener = listener;
        this.owner = new WeakReference<>(owner);
    }

    private boolean ownerAlive() {
        Lifeful lifeful = owner.get();
        return lifeful != null && lifeful.isAlive();
    }

    @Override
    public void success(T success) {
        if (ownerAlive()) {
            listener.success(success);
        }
    }

    @Override
    public void fail(T error) {
        if (ownerAlive()) {
            listener.fail(error);
        }
    }
}
