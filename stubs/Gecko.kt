// Stand-in for Mozilla's GeckoView, which no registry here serves: it renders nothing and keeps
// the state that MainActivity's calls set.
package org.mozilla.geckoview

import android.content.Context
import android.view.View

class GeckoRuntime {
    var isShutdown = false
    fun shutdown() { isShutdown = true }
    companion object {
        fun create(context: Context) = GeckoRuntime()
    }
}

class GeckoSession {
    var runtime: GeckoRuntime? = null
    var isOpen = false
    var uri: String? = null
    fun open(runtime: GeckoRuntime) { this.runtime = runtime; isOpen = true }
    fun close() { isOpen = false }
    fun loadUri(uri: String) { this.uri = uri }
}

// Not named session, which would shadow MainActivity's field in its apply block.
class GeckoView(context: Context) : View(context) {
    var shown: GeckoSession? = null
    fun setSession(session: GeckoSession) { shown = session }
}
