/*
 * Callback that builds a custom View for a loaded native ad, replacing the default layout.
 */
package com.ss.library.ad.core.ad.events

import android.view.View
import com.ss.library.ad.core.ad.NativeAdItem

fun interface OnRenderNativeAd {
    fun onRender(ad: NativeAdItem<*>): View
}
