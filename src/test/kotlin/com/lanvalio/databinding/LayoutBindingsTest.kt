package com.lanvalio.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanvalio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Inflates every binding class of the build through its own inflate(LayoutInflater, ViewGroup,
 * Boolean) in the app's theme; a layout that lacks a view its binding looks up fails the test with
 * the binding's name.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The R class's location on the classpath gives the directory of compiled classes. The
        // binding classes sit in its "databinding" sibling, which only exists when classes are a
        // directory rather than a jar.
        val rClass = javaClass.classLoader!!.getResource("com/lanvalio/R.class")!!
        val names = File(File(rClass.toURI()).parentFile, "databinding").list()!!
            .filter { it.endsWith("Binding.class") && '$' !in it }
        // An empty list would otherwise pass with no failures.
        assertTrue(names.isNotEmpty())

        val failures = names.sorted().mapNotNull { file ->
            val binding = Class.forName("com.lanvalio.databinding." + file.removeSuffix(".class"))
            val inflate = binding.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
            )
            try {
                // The static inflate is invoked with a null receiver. The parent supplies layout
                // params, and false keeps the view out of it.
                inflate.invoke(null, inflater, FrameLayout(context), false)
                null
            } catch (e: InvocationTargetException) {
                "${binding.simpleName}: ${e.targetException}"
            }
        }
        // Comparing with "" makes a failure list every broken binding together.
        assertEquals("", failures.joinToString("\n"))
    }
}
