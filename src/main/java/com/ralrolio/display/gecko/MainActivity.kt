/*
 * Shows one web page full-screen in a GeckoView, keeping the display awake with the system bars
 * hidden. onCreate builds a runtime, opens a session on it, attaches the session to the view and
 * loads a fixed address; onDestroy tears down the session and then the runtime,
 * which a configuration change passes on.
 */
package com.ralrolio.display.gecko

import android.app.Activity
import android.os.Bundle
import android.view.View
import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoSession
import org.mozilla.geckoview.GeckoView

class MainActivity : Activity() {
    private var gv: GeckoView? = null
    private lateinit var runtime: GeckoRuntime
    private lateinit var session: GeckoSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        goImmersive()
        // Create Gecko runtime
        runtime = lastNonConfigurationInstance as GeckoRuntime? ?: GeckoRuntime.create(this)
        session = GeckoSession()
        // The session is opened on the runtime before the view receives it and before any page is
        // loaded.
        session.open(runtime)
        gv = GeckoView(this).apply { setSession(session) }
        setContentView(gv)
        session.loadUri("https://display.example/link")
    }

    private fun goImmersive() {
        try {
            // With the sticky immersive flag, the bars reappear only briefly after an edge swipe
            // and then hide again.
            window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
        } catch (_: Throwable) {
        }
    }

    override fun onDestroy() {
        try {
            // The isInitialized checks cover an onCreate that stopped before assigning these
            // fields; the session closes before its runtime shuts down.
            if (::session.isInitialized) session.close()
            if (::runtime.isInitialized && !isChangingConfigurations) runtime.shutdown()
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }

    override fun onRetainNonConfigurationInstance() = runtime

    /**
     * Back ends the activity rather than stepping back through the page's history.
     */
    override fun onBackPressed() {
        // Close the app
        finish()
    }
}
