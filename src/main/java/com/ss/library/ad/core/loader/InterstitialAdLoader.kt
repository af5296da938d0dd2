/*
 * Adds show, which presents the first loaded interstitial. Its close and show-failure callbacks
 * become DISMISS and SHOW_ERROR events, passing through the same lifecycle check as load events.
 * When no unit is loaded, show does nothing and emits no event.
 */
package com.ss.library.ad.core.loader

import android.content.Context
import android.util.Log
import com.ss.library.ad.core.ad.InterstitialAdItem
import com.ss.library.ad.core.ad.events.State
import com.ss.library.ad.core.ad.listener.AdShowListener

class InterstitialAdLoader : BaseLoader<InterstitialAdItem<*>> {

    constructor(vararg ads: InterstitialAdItem<*>) : super(*ads)

    constructor() : super()

    fun show(context: Context) {
        getLoadedAdItem()?.also { ad ->
            ad.show(context, object : AdShowListener {
                override fun onAdClosed() {
                    emitEvent(State.DISMISS)
                }

                override fun onAdFailedToShow(error: Exception) {
                    Log.e(tag, "Failed to load interstitial ad", error)
                    emitEvent(State.SHOW_ERROR)
                }
            })
        }
    }
}
