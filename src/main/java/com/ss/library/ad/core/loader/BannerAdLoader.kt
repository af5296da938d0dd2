/*
 * Banner loader whose getBannerView returns the first loaded banner's ad object when it is a View,
 * otherwise null.
 */
package com.ss.library.ad.core.loader

import android.view.View
import com.ss.library.ad.core.ad.BannerAdItem

class BannerAdLoader : BaseLoader<BannerAdItem<*>> {

    constructor(vararg ads: BannerAdItem<*>) : super(*ads)

    constructor() : super()

    fun getBannerView(): View? {
        val ad = getLoadedAdItem()?.adInstance
        return ad as? View
    }
}
