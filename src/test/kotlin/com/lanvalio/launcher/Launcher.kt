package com.lanvalio.launcher

import androidx.core.view.GravityCompat
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * README's start (host's part): the app's first launch against the stub API server on a phone-sized
 * screen, optionally opened on a deep link (-Ddeeplink=...). Prints the first screen's texts in reading
 * order and the side menu's, and writes target/launcher/screen.png and drawer.png. Not a test:
 * surefire runs it only when asked by name (-Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {

    @Test
    fun start() {
        // A blank property counts as no deep link.
        val deepLink = System.getProperty("deeplink")?.takeIf { it.isNotBlank() }
        // A first launch, so onboarding is not skipped.
        AppRunner(firstLaunch = true).use { app ->
            val activity = app.launch(deepLink)
            // The path is relative to the working directory.
            val out = File("target/launcher")
            println("LanvaLio against the stub API server at ${app.server.baseUrl}" +
                (deepLink?.let { ", deep link $it" } ?: ""))
            val host = app.host()
            val destination = host.navController.currentDestination
            println("Screen: " + (destination?.let {
                // Only fragment destinations have a class name. For any other kind, "null" is
                // printed.
                activity.resources.getResourceEntryName(it.id) + " (" + (it as? FragmentNavigator.Destination)?.className + ")"
            } ?: "none open"))
            println("--- visible texts ---")
            app.screenTexts().forEach(::println)
            app.screenshot(File(out, "screen.png"))

            // Opening without animation lets one settle() leave the drawer fully open.
            activity.activityMainBinding.drawerLayout.openDrawer(GravityCompat.START, false)
            app.settle()
            println("--- side menu ---")
            // Only texts inside the drawer's list are collected.
            app.screenTexts(activity.activityMainBinding.rvDrawer).forEach(::println)
            app.screenshot(File(out, "drawer.png"))
            println("--- written: ${File(out, "screen.png")}, ${File(out, "drawer.png")} ---")
        }
    }
}
