/*
 * Runs SDK event sending as a WorkManager task: doWork takes the running SDK instance, wraps it
 * with the application context in a new SwrveBackgroundEventSender and hands over the worker's
 * input data.
 */
package com.swrve.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Background event sender worker.
 */
public class SwrveBackgroundEventSenderWorker extends Worker {

    public SwrveBackgroundEventSenderWorker(@NonNull Context ctx, @NonNull WorkerParameters workerParams) {
        super(ctx, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Starts as success; any exception, including a ClassCastException when the instance is
        // not a Swrve, is logged and turns it into failure, which WorkManager does not retry.
        Result result = Result.success();
        try {
            SwrveLogger.i("SwrveSDK: SwrveBackgroundEventSenderWorker started.");
            Swrve swrve = (Swrve) SwrveSDKBase.getInstance();
            SwrveBackgroundEventSender backgroundEventSender = new SwrveBackgroundEventSender(swrve, getApplicationContext());
            backgroundEventSender.handleSendEvents(getInputData());
        } catch (Exception ex) {
            SwrveLogger.e("SwrveSDK: SwrveBackgroundEventSenderWorker exception.", ex);
            result = Result.failure();
        }
        return result;
    }

}
