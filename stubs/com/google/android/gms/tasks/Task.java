// Stand-in for Play services Tasks' Task: a result that completes once; success listeners run on their executors.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    public boolean complete;
    public T result;
    public Exception exception;
    private final List<Object[]> successListeners = new ArrayList<>();

    /** Completes the task with the result; false if it was already complete. */
    public boolean setResult(T value) {
        List<Object[]> listeners;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            listeners = new ArrayList<>(successListeners);
            notifyAll();
        }
        for (Object[] listener : listeners) {
            notify((Executor) listener[0], (OnSuccessListener<? super T>) listener[1]);
        }
        return true;
    }

    /** Fails the task with the exception; false if it was already complete. */
    public synchronized boolean setException(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        exception = e;
        notifyAll();
        return true;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(new Object[]{executor, listener});
                return this;
            }
        }
        notify(executor, listener);
        return this;
    }

    private void notify(Executor executor, OnSuccessListener<? super T> listener) {
        if (exception == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
    }
}
