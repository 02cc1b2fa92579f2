/*
 * Runs MainActivity through Robolectric setup, one recreation and destroy against the GeckoView
 * stubs, checking the loaded page, screen and bar flags, back handling and teardown.
 */
package com.ralrolio.display.gecko

import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.geckoview.GeckoView
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun showsPageEndsOnBackAndTearsDown() {
        // The stub's GeckoRuntime.create throws on a second call, so passing means create ran only
        // once across recreation.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        val activity = controller.get()
        // The session comes from the stub view's shown field, which setSession fills.
        val session = (shadowOf(activity).contentView as GeckoView).shown!!
        val runtime = session.runtime!!
        assertFalse(runtime.isShutdown)
        assertTrue(session.isOpen)
        assertEquals("https://display.example/link", session.uri)
        assertNotEquals(0, activity.window.attributes.flags and FLAG_KEEP_SCREEN_ON)
        // Masking with bars checks just these two bits and ignores any other visibility flags.
        val bars = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        assertEquals(bars, activity.window.decorView.systemUiVisibility and bars)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        controller.destroy()
        assertFalse(session.isOpen)
        assertTrue(runtime.isShutdown)
    }
}
