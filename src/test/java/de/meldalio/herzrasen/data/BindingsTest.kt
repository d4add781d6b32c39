/*
 * Inflates every generated view-binding class that sits next to ActivityMainBinding on the test
 * classpath, calling each class's static inflate(LayoutInflater) with the inflater of a launched
 * activity so the app's theme attributes resolve. Failures are gathered as "Name: cause" strings
 * and compared with an empty list, so a single run reports every layout that fails.
 */
package de.meldalio.herzrasen.data

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import de.meldalio.herzrasen.databinding.ActivityMainBinding
import de.meldalio.herzrasen.presentation.notifications.permission.NotificationPermissionInfoActivity
import de.meldalio.herzrasen.testing.AppTestRunner
import de.meldalio.herzrasen.testing.Robo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class BindingsTest {

    /** Each binding class inflates its layout in an activity with the app's theme (views found, of their types). */
    @Test
    fun everyBindingInflatesItsLayoutWithTheAppsTheme() {
        val activity = Robo.launch(NotificationPermissionInfoActivity::class.java)
        // Resolves the compiled class file as a resource to find its directory; this works only
        // while the classes lie on disk as separate files.
        val folder = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile!!
        val bindings = folder.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName(ActivityMainBinding::class.java.packageName + "." + it.removeSuffix(".class")) }
        // Adding or removing a layout changes this count, and the test then fails until the number
        // is updated.
        assertEquals(84, bindings.size)
        val failed = bindings.mapNotNull { binding ->
            runCatching { binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ViewBinding }
                .exceptionOrNull()?.let { "${binding.simpleName}: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failed)
    }
}
