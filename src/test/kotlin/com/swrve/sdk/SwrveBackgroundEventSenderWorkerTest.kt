/*
 * Runs SwrveBackgroundEventSenderWorker twice on the same one-event input, first before and then
 * after SwrveSDKBase.createInstance, and expects failure and then success, so the worker's result
 * depends on whether the SDK instance exists. Each run builds a new worker on a single-thread
 * executor and calls doWork directly.
 */
package com.swrve.sdk

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SwrveBackgroundEventSenderWorkerTest {

    @Test
    fun workerFailsWithoutTheSdkAndSucceedsOnceItIsCreated() {
        val context = RuntimeEnvironment.getApplication()
        val events = Data.Builder().putString("events", """[{"type":"event","name":"video.play"}]""").build()
        fun runWorker() = TestWorkerBuilder.from(context, SwrveBackgroundEventSenderWorker::class.java, Executors.newSingleThreadExecutor())
            .setInputData(events).build().doWork()

        assertEquals(ListenableWorker.Result.failure(), runWorker())
        SwrveSDKBase.createInstance(context)
        assertEquals(ListenableWorker.Result.success(), runWorker())
    }
}
