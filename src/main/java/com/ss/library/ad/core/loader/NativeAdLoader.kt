/*
 * Builds a View for the first loaded native ad, or returns null when none is loaded. A registered
 * OnRenderNativeAd takes over rendering entirely. Otherwise the library layout is inflated into
 * the ad's container, and each looked-up child view is handed to the matching NativeAdItem setter
 * before onFinalizeAd runs.
 */
package com.ss.library.ad.core.loader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.ss.library.ad.core.R
import com.ss.library.ad.core.ad.NativeAdItem
import com.ss.library.ad.core.ad.events.OnRenderNativeAd
import com.ss.library.ad.core.ad.holder.NativeAdViewHolder

class NativeAdLoader : BaseLoader<NativeAdItem<*>> {

    private var onRender: OnRenderNativeAd? = null

    constructor(vararg ads: NativeAdItem<*>) : super(*ads)

    constructor() : super()

    fun onRender(listener: OnRenderNativeAd) {
        this.onRender = listener
    }

    fun getNativeAdView(context: Context): View? {
        return getLoadedAdItem()?.let { ad ->
            if (onRender != null) return@let onRender?.onRender(ad)

            val adView = ad.getAdContainer(context)
            // attachToRoot true adds the layout under the container, so the container itself is
            // the view returned.
            LayoutInflater.from(context).inflate(
                R.layout.layout_native_ad,
                adView,
                true
            )

            val viewHolder = NativeAdViewHolder(adView)
            ad.setHeadlineView(viewHolder.headlineView)
            ad.setBodyView(viewHolder.bodyView)
            ad.setCallToActionView(viewHolder.callToActionView)
            ad.setMediaView(viewHolder.mediaContainerView)
            // The icon is not part of NativeAdViewHolder, so it is looked up here directly.
            val iconView = adView.findViewById<ImageView>(R.id.imageIcon)
            ad.setIconView(iconView)

            // Runs after every setter, so a subclass can finish the ad with all views already
            // assigned.
            ad.onFinalizeAd()

            return@let adView
        }
    }
}
