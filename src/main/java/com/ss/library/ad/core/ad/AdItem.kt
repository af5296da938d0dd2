/*
 * Base ad unit. Its load, isLoaded (false) and release do nothing until a subclass overrides them.
 */
package com.ss.library.ad.core.ad

import android.content.Context
import com.ss.library.ad.core.ad.listener.AdLoadListener

open class AdItem {
    open fun load(context: Context, listener: AdLoadListener) {}

    open fun isLoaded(): Boolean = false

    open fun release() {}
}
