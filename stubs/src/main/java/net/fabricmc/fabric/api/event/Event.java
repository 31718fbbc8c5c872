// Stand-in for Fabric API's Event: listeners are registered, and invoker() calls them all.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    /** Rebuilt by each register; calls every listener registered so far, in order. */
    protected volatile T invoker;

    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
