/*
 * Keeps up to a fixed number of released instances in an array used as a stack, so callers can
 * reuse them instead of making new ones. acquire pops the most recently released instance, or
 * returns null when none is held. release pushes one back unless the pool is full. Both methods
 * lock on the pool, so threads can share one pool.
 */
package com.alvaza.utils.internal;

/**
 * Object pools that keep released instances for reuse.
 */
public final class Pools {

    private Pools() {
    }

    public static class SimplePool<T> {
        private final Object[] pool;
        private int poolSize;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            pool = new Object[maxPoolSize];
        }

        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (poolSize == 0) {
                return null;
            }
            T instance = (T) pool[--poolSize];
            pool[poolSize] = null;
            return instance;
        }

        public synchronized boolean release(T instance) {
            // The identity scan over the held slots rejects a second release of the same instance,
            // which would let two acquires hand out one object.
            for (int i = 0; i < poolSize; i++) {
                if (pool[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (poolSize < pool.length) {
                pool[poolSize++] = instance;
                return true;
            }
            // When the pool is full, the instance is not kept and the caller gets false.
            return false;
        }
    }
}
