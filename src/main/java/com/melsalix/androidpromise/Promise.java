/*
 * Callbacks registered by then, done and fail go through whenSettled, which runs them at once if
 * the promise is settled or queues them for settle. next backs the pass-through forms, chain backs
 * the forms whose step returns a promise, and fail returns this rather than a new promise.
 */
package com.melsalix.androidpromise;

import java.util.ArrayList;
import java.util.List;

/**
 * A promise settled once, by resolve or reject. Callbacks run on the thread that settles it, at
 * once if it is already settled. A step that throws rejects the promise it returns, and a rejection
 * passes down the chain to fail.
 */
public class Promise<T> {
    public interface Executor<T> { void run(Promise<T> promise) throws Exception; }
    public interface Step { void run() throws Exception; }
    public interface Consumer<T> { void accept(T value) throws Exception; }
    public interface PromiseSupplier<R> { Promise<R> get() throws Exception; }
    public interface PromiseFunction<T, R> { Promise<R> apply(T value) throws Exception; }
    public interface Failure { void onFail(Exception e); }

    /**
     * Only the first resolve or reject counts: settle returns early once this is true, so later
     * calls change nothing.
     */
    private boolean settled = false;
    private T value;
    private Exception error;
    private final List<Runnable> callbacks = new ArrayList<>();

    public Promise(Executor<T> executor) {
        try {
            // A throw after the executor has already resolved goes to reject, which is ignored
            // because the promise is settled.
            executor.run(this);
        } catch (Exception e) {
            reject(e);
        }
    }

    /**
     * Derived promises start pending and are settled from callbacks of the promise they follow.
     */
    private Promise() {
    }

    public void resolve() {
        resolve(null);
    }

    public void resolve(T value) {
        settle(value, null);
    }

    public void reject(Exception e) {
        settle(null, e);
    }

    public Promise<T> then(Step s) {
        return next(value -> s.run());
    }

    public Promise<T> then(Consumer<T> c) {
        return next(c);
    }

    /**
     * The supplier ignores this value; e.g. p.then(() -> load()) resolves with load's result, not
     * p's.
     */
    public <R> Promise<R> then(PromiseSupplier<R> s) {
        return chain(value -> s.get());
    }

    public <R> Promise<R> then(PromiseFunction<T, R> f) {
        return chain(f);
    }

    public Promise<T> done(Step s) {
        return next(value -> s.run());
    }

    public Promise<T> fail(Failure f) {
        whenSettled(() -> {
            if (error != null) {
                f.onFail(error);
            }
        });
        // Returning this means a later then sees the original outcome, with f only observing it.
        return this;
    }

    private void settle(T value, Exception error) {
        if (settled) {
            return;
        }
        settled = true;
        this.value = value;
        this.error = error;
        List<Runnable> pending = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Runnable callback : pending) {
            callback.run();
        }
    }

    private void whenSettled(Runnable callback) {
        if (settled) {
            callback.run();
        } else {
            callbacks.add(callback);
        }
    }

    private Promise<T> next(Consumer<T> c) {
        Promise<T> next = new Promise<>();
        whenSettled(() -> {
            if (error != null) {
                next.reject(error);
                return;
            }
            try {
                c.accept(value);
            } catch (Exception e) {
                next.reject(e);
                return;
            }
            // next carries the original value, so a consumer cannot replace it; e.g. then(v ->
            // ...) on a promise of 5 still yields 5.
            next.resolve(value);
        });
        return next;
    }

    private <R> Promise<R> chain(PromiseFunction<T, R> f) {
        Promise<R> next = new Promise<>();
        whenSettled(() -> {
            if (error != null) {
                next.reject(error);
                return;
            }
            Promise<R> inner;
            try {
                inner = f.apply(value);
            } catch (Exception e) {
                next.reject(e);
                return;
            }
            // next stays pending until inner settles, then takes its value or its error.
            inner.whenSettled(() -> {
                if (inner.error != null) {
                    next.reject(inner.error);
                } else {
                    next.resolve(inner.value);
                }
            });
        });
        return next;
    }
}
