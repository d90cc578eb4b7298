/*
 * Dagger factory for RoomsAdapter, which needs no dependencies. get builds a new adapter on every
 * call, while create always returns one shared factory instance.
 */
package me.parlor.ui.rooms;

import dagger.internal.Factory;

public final class RoomsAdapter_Factory implements Factory<RoomsAdapter> {
    @Override
    public RoomsAdapter get() {
        return newInstance();
    }

    public static RoomsAdapter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RoomsAdapter newInstance() {
        return new RoomsAdapter();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when create first touches this class, and class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final RoomsAdapter_Factory INSTANCE = new RoomsAdapter_Factory();
    }
}
