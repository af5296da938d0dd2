/*
 * Banner unit that counts as loaded while its held ad is non-null. Release clears the ad.
 */
package com.ss.library.ad.core.ad

abstract class BannerAdItem<T>(val adId: String) : AdItem() {

    override fun isLoaded(): Boolean = ad != null

    protected var ad: T? = null

    val adInstance: T
        get() = ad!!

    override fun release() {
        ad = null
    }

}
