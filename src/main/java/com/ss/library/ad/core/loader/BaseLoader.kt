/*
 * Loads an ordered list of ad units as a fallback chain and reports results through per-State
 * callbacks. load releases the given units and then tries the first; on failure it recurses on the
 * rest, so the earliest unit that loads wins and only the final failure emits LOAD_ERROR. The
 * registration methods fill the events map, and emitEvent fires from it, gated by an optional
 * lifecycle owner. getLoadedAdItem returns the first unit in list order that reports loaded.
 */
package com.ss.library.ad.core.loader

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.library.ad.core.ad.AdItem
import com.ss.library.ad.core.ad.events.EventAction
import com.ss.library.ad.core.ad.events.State
import com.ss.library.ad.core.ad.listener.AdLoadListener

abstract class BaseLoader<T : AdItem> {

    protected var lifecycleOwner: LifecycleOwner? = null

    protected val events: MutableMap<State, EventAction> = mutableMapOf()

    protected val ads: MutableList<T>

    constructor(vararg ads: T) {
        this.ads = mutableListOf(*ads)
    }

    constructor() {
        this.ads = mutableListOf()
    }

    fun setAds(vararg ads: T) {
        // Appends rather than replaces, so earlier units stay ahead in the fallback order.
        this.ads.addAll(ads)
    }

    protected fun emitEvent(state: State) {
        if (lifecycleOwner == null) {
            events[state]?.onAction()
            return
        }
        // Do not emit events if we are in the destroyed state
        if (lifecycleOwner?.lifecycle?.currentState != Lifecycle.State.DESTROYED) {
            events[state]?.onAction()
        } else {
            getLoadedAdItem()?.release()
        }
    }

    fun onAdLoaded(eventAction: EventAction) {
        events[State.LOADED] = eventAction
    }

    fun onAdFailedToLoad(eventAction: EventAction) {
        events[State.LOAD_ERROR] = eventAction
    }

    fun onAdDismiss(eventAction: EventAction) {
        events[State.DISMISS] = eventAction
    }

    fun onAdFailedToShow(eventAction: EventAction) {
        events[State.SHOW_ERROR] = eventAction
    }

    fun setLifecycle(owner: LifecycleOwner) {
        this.lifecycleOwner = owner
    }

    protected fun getLoadedAdItem(): T? {
        return ads.firstOrNull { it.isLoaded() }
    }

    protected val tag: String
        get() = this::class.java.name.split(".").lastOrNull() ?: ""

    fun isAdLoaded(): Boolean {
        return getLoadedAdItem() != null
    }

    open fun load(context: Context, ads: List<T> = this.ads) {
        ads.forEach {
            it.release()
        }
        // first() throws NoSuchElementException when the list is empty.
        val ad = ads.first()
        ad.load(context, object : AdLoadListener {
            override fun onAdLoaded() {
                Log.d(tag, "Ad loaded. AdClass=${ad::class.java.name}")
                emitEvent(State.LOADED)
            }

            override fun onAdFailedToLoad(error: Exception) {
                Log.e(tag, "Failed to load interstitial ad", error)
                if (ads.size > 1) {
                    // Example: with [A, B], A failing calls load on [B], which releases B again
                    // and loads it. B loading emits LOADED; B failing emits LOAD_ERROR.
                    load(context, ads.drop(1))
                } else {
                    emitEvent(State.LOAD_ERROR)
                }
            }

        })
    }
}
