package com.fensanix.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fensanix.Application
import com.fensanix.LaunchActivity
import java.io.File
import java.net.ServerSocket
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, "Start the app"), not a test: the host's part of starting the app.
 * It starts the server stand-in on a free port of 127.0.0.1 (unless -Dfensanix.server names a
 * server), lets Robolectric create the application from the manifest, opens the launch screen, or
 * the link -Ddeeplink gives, follows the screens it opens, then prints the text the last screen
 * shows and saves a screenshot of it (target/start-screen.png, or -Dscreenshot).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (!System.getProperty("fensanix.server").isNullOrBlank()) return
            val port = System.getProperty("standin.port")?.takeIf { it.isNotBlank() } ?: ServerSocket(0).use { it.localPort }.toString()
            System.setProperty("standin.port", port)
            com.fensanix.standin.main()
            System.setProperty("fensanix.server", "http://127.0.0.1:$port/")
        }
    }

    @Test
    fun start() {
        settle()
        val link = System.getProperty("deeplink")?.takeIf { it.isNotBlank() }
        val intent = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link)) else Intent(Intent.ACTION_MAIN)
        var screen: Activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        settle()
        // The screens each screen opens, up to a few.
        repeat(5) {
            val next = shadowOf(screen).nextStartedActivity ?: return@repeat
            val component = next.component ?: return@repeat
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<out Activity>
            screen = Robolectric.buildActivity(type, next).setup().get()
            settle()
        }

        val root = screen.window.decorView
        val text = buildList { collect(root, this) }
        val report = "Screen: ${screen.javaClass.simpleName} \"${screen.title}\"\n" + text.joinToString("\n") { "  $it" }
        println(report)

        val file = File(System.getProperty("screenshot")?.takeIf { it.isNotBlank() } ?: "target/start-screen.png")
        file.absoluteFile.parentFile.mkdirs()
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(file.absoluteFile.parentFile, file.nameWithoutExtension + ".txt").writeText(report + "\n")
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Runs the main thread while the app loads (its requests to the server run on other threads).
     */
    private fun settle() {
        val end = System.currentTimeMillis() + (System.getProperty("start.wait")?.toLongOrNull() ?: 3_000)
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun collect(view: View, lines: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && !view.text.isNullOrBlank()) lines += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), lines)
    }
}
