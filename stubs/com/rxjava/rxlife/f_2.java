// Stand-in for a lifecycle-scope library's bound call (not served): runs off the main thread, answers on it.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f_2<T> {
    private static final ExecutorService IO = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "f_2-io");
        thread.setDaemon(true);
        return thread;
    });

    private final Callable<T> call;
    private h_2 scope;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    /** Binds the call to a scope; nothing is delivered once its owner is destroyed. */
    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    /** Runs the call: onNext then onComplete, or onError, on the main thread. */
    public void a(h.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        IO.execute(() -> {
            Object result;
            boolean ok;
            try {
                result = call.call();
                ok = true;
            } catch (Throwable error) {
                result = error;
                ok = false;
            }
            Object value = result;
            boolean success = ok;
            main.post(() -> deliver(observer, value, success));
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(h.a.a.g.a<T> observer, Object value, boolean success) {
        if (scope != null && scope.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (success) {
            observer.onNext((T) value);
            observer.onComplete();
        } else {
            observer.onError((Throwable) value);
        }
    }
}
