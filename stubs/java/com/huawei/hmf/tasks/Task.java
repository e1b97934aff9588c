// Stand-in for Huawei's hmf tasks (not served): runs its work on a worker thread and answers
// its listeners on the main thread, whether they were added before or after the work ended.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class Task<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    /**
     * Work starts on its own thread as soon as the task is constructed, whereas Huawei's Task is
     * abstract and gets its work through Tasks or a TaskCompletionSource.
     */
    public Task(Callable<T> work) {
        new Thread(() -> {
            T value = null;
            Exception failure = null;
            try {
                value = work.call();
            } catch (Exception e) {
                failure = e;
            }
            T answer = value;
            Exception problem = failure;
            main.post(() -> finish(answer, problem));
        }).start();
    }

    private void finish(T value, Exception failure) {
        done = true;
        result = value;
        error = failure;
        for (OnSuccessListener<T> listener : successListeners) {
            addOnSuccessListener(listener);
        }
        for (OnFailureListener listener : failureListeners) {
            addOnFailureListener(listener);
        }
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (!done) {
            successListeners.add(listener);
        } else if (error == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (!done) {
            failureListeners.add(listener);
        } else if (error != null) {
            listener.onFailure(error);
        }
        return this;
    }
}
