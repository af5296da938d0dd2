/*
 * Interstitial unit holding one ad object. It counts as loaded while the ad is non-null and
 * release clears it. Subclasses override load to set the ad and implement show to present it.
 */
package com.ss.library.ad.core.ad

import android.content.Context
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdShowListener

abstract class InterstitialAdItem<T>(val id: String) : AdItem() {

    override fun isLoaded(): Boolean = ad != null

    protected var ad: T? = null

    /**
     * Throws NullPointerException when no ad is held, so check isLoaded first.
     */
    val adInstance: T
        get() = ad!!

    abstract fun show(context: Context, listener: AdShowListener)

    override fun load(context: Context, listener: AdLoadListener) {}

    override fun release() {
        ad = null
    }
}
