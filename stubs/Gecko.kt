// Stand-in for Mozilla's GeckoView: renders nothing, keeps the state calls set, allows one runtime.
package org.mozilla.geckoview

import android.content.Context
import android.view.View

class GeckoRuntime {
    var isShutdown = false
    fun shutdown() { isShutdown = true }
    companion object {
        private var created = 0
        fun create(context: Context) = GeckoRuntime().also { check(created++ == 0) }
    }
}

class GeckoSession {
    var runtime: GeckoRuntime? = null
    var isOpen = false
    var uri: String? = null
    fun open(runtime: GeckoRuntime) { this.runtime = runtime; isOpen = true }
    fun close() { isOpen = false }
    /**
     * This stub only stores the URI, while GeckoView's loadUri actually loads the page.
     */
    fun loadUri(uri: String) { this.uri = uri }
}

class GeckoView(context: Context) : View(context) {
    var shown: GeckoSession? = null
    fun setSession(session: GeckoSession) { shown = session }
}
