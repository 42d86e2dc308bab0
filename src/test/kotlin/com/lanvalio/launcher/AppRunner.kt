package com.lanvalio.launcher

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageView
import com.lanvalio.R
import com.lanvalio.internal.FlowUtilities
import com.lanvalio.internal.managers.TenantManager
import com.lanvalio.internal.managers.UserManager
import com.lanvalio.stub.StubApiServer
import com.lanvalio.ui.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.Closeable
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The host's part of a run (for the launcher and the screen tests, under RobolectricTestRunner):
 * starts the stub API server, points the app's base-URL setting at it (optionally signs the
 * catalogue's user in; unless asked for a first launch, marks onboarding as done, as for a user who has
 * started the app before), launches MainActivity with the real LanvaLioApplication (optionally with a
 * deep link as the intent's data), and settles: runs the main looper until it and the app's
 * background work are quiet. Background work runs on one pool that the runner watches: RxJava's
 * io, computation, single and new-thread schedulers and AndroidX's disk-IO executor (Room, LiveData)
 * are pointed at it.
 */
class AppRunner(signedIn: Boolean = false, firstLaunch: Boolean = false) : Closeable {

    val server: StubApiServer = StubApiServer.start()

    /** What the background work let go uncaught (RxJava hands such errors there); a phone ends the app on it. */
    private val crashes = ConcurrentLinkedQueue<Throwable>()
    private val pool = ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS, LinkedBlockingQueue()) { r ->
        Thread(r, "app-background").apply { isDaemon = true; setUncaughtExceptionHandler { _, e -> crashes += e } }
    }
    private val mainHandler = Handler(Looper.getMainLooper())

    private lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    init {
        val scheduler = Schedulers.from(pool)
        RxJavaPlugins.setIoSchedulerHandler { scheduler }
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        RxJavaPlugins.setSingleSchedulerHandler { scheduler }
        RxJavaPlugins.setNewThreadSchedulerHandler { scheduler }
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = pool.execute(runnable)
            override fun postToMainThread(runnable: Runnable) {
                mainHandler.post(runnable)
            }
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        // A phone has a device id; Robolectric's settings start without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        TenantManager.saveTenantBaseUrl(server.baseUrl)
        if (signedIn) UserManager.authorizationToken = StubApiServer.USER_TOKEN
        if (!firstLaunch) FlowUtilities.isFirstLaunch = false
    }

    /**
     * Launches MainActivity as the phone's launcher would, or with [deepLink] as its data; a
     * second launch first closes the activity of the one before.
     */
    fun launch(deepLink: String? = null): MainActivity {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        val intent = Intent(Intent.ACTION_MAIN)
            .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        deepLink?.let { intent.data = Uri.parse(it) }
        controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        controller.setup()
        settle()
        return activity
    }

    /** Recreates the activity as a turn of the phone does, then settles. */
    fun recreate(): MainActivity {
        controller.recreate()
        settle()
        return activity
    }

    /** Navigates as a screen of the app would, then settles. */
    fun navigate(directions: NavDirections) {
        activity.navigationManager.navigateToScreen(directions)
        settle()
    }

    /**
     * Runs the main looper until it has nothing due and the background pool is idle, several
     * rounds in a row (the network and Room hand work back and forth), or [timeoutMs] passes;
     * fails if the background work crashed meanwhile.
     */
    fun settle(timeoutMs: Long = 15_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var quiet = 0
        while (quiet < QUIET_ROUNDS && System.currentTimeMillis() < end) {
            looper.idle()
            val idle = pool.activeCount == 0 && pool.queue.isEmpty() && looper.isIdle
            quiet = if (idle) quiet + 1 else 0
            Thread.sleep(ROUND_MS)
        }
        crashes.poll()?.let { throw AssertionError("the app crashed in its background work", it) }
    }

    /** Clicks [view] as the user would, then settles. */
    fun click(view: View) {
        view.performClick()
        settle()
    }

    /** Posts a click on [view] to the main looper, as a touch arrives, then settles. */
    fun tap(view: View) {
        mainHandler.post { view.performClick() }
        settle()
    }

    fun host() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

    /** The navigation graph's destination on show. */
    fun destination() = host().navController.currentDestination?.id

    /** The screen's fragment on show. */
    fun screen() = host().childFragmentManager.primaryNavigationFragment!!

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        settle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first row of [list] that [match] finds, or of the section [list]'s own items. */
    fun card(list: View, match: (View) -> Boolean): View {
        val items = list as? RecyclerView ?: list.findViewById(R.id.rvList)
        return (0 until items.adapter!!.itemCount).asSequence().map { row(items, it) }.first(match)
    }

    /** The dashboard's section titled [title]. */
    fun section(list: RecyclerView, title: String) =
        card(list) { it.findViewById<TextView>(R.id.tvHeaderTitle)?.text == title }

    /** Lets [ms] pass on the main looper's clock (timers, animations), then settles. */
    fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle()
    }

    /** The texts on show, top to bottom and left to right. */
    fun screenTexts(root: View = activity.window.decorView): List<String> {
        val found = mutableListOf<Pair<Rect, String>>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) {
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                found += Rect(at[0], at[1], at[0] + view.width, at[1] + view.height) to view.text.toString()
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found.sortedWith(compareBy({ it.first.top }, { it.first.left })).map { it.second }
    }

    /** Draws the window into a PNG (the test class needs Robolectric's native graphics). */
    fun screenshot(file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun close() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        server.stop()
        RxJavaPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
        pool.shutdownNow()
    }

    private companion object {
        const val QUIET_ROUNDS = 5
        const val ROUND_MS = 20L
    }
}

/** Whether this view, or one inside it, shows [text]. */
fun View.hasText(text: String): Boolean =
    this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }

/** The app's link in the text last handed to the phone's share chooser. */
fun sharedLink(): String {
    val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.lines().last()
}

/** The drawable resource the image was made from. */
fun ImageView.image() = shadowOf(drawable).createdFromResId
