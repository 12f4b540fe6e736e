/* Stand-in for the ellaza ad SDK outside handler.processor (com.ellaza.ads.*), which no registry serves. */
package com.ellaza.ads.base.rt.event;

/** An ad event: an action ("loaded", "show", "exposure", "click", "dismiss", "error") with its arguments. */
public final class Event {

    private final String action;
    private final Object arg1;
    private final Object arg2;

    private Event(String action, Object arg1, Object arg2) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public static Event obtain(String action, Object arg1) {
        return new Event(action, arg1, null);
    }

    public static Event obtain(String action, Object arg1, Object arg2) {
        return new Event(action, arg1, arg2);
    }

    public String getAction() {
        return action;
    }

    public Object getArg1() {
        return arg1;
    }

    public Object getArg2() {
        return arg2;
    }
}
