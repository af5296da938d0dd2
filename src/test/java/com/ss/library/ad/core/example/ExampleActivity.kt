/*
 * Builds a NativeAdLoader over two ExampleNativeAd items, registers a callback that puts the
 * loader's native view on screen, then starts loading. Each item looks its id up in ADS and
 * reports success or failure to the loader's listener. The view setters then copy the headline,
 * body and call-to-action of the found Ad into the layout's views.
 */
package com.ss.library.ad.core.example

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.ss.library.ad.core.ad.NativeAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.loader.NativeAdLoader

/**
 * How an app uses the library: it hands its own items to a loader and shows what the loader gives
 * back. The first item has no ad, so the loader falls back to the second.
 */
class ExampleActivity : Activity() {

    /**
     * Items are tried in the order given here.
     */
    private val loader = NativeAdLoader(ExampleNativeAd("empty"), ExampleNativeAd("house"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered before load() because ExampleNativeAd reports its result from
        // inside load(), so the event fires during that call.
        loader.onAdLoaded { setContentView(loader.getNativeAdView(this)) }
        loader.load(this)
    }

    data class Ad(val headline: String, val body: String, val callToAction: String)

    /**
     * The app's own item; one for a real ad network would ask the network for the ad.
     */
    class ExampleNativeAd(id: String) : NativeAdItem<Ad>(id) {

        override fun load(context: Context, listener: AdLoadListener) {
            // ADS has no entry for "empty", so ad becomes null and the item reports a failure;
            // "house" finds its Ad.
            ad = ADS[id]
            // ad is assigned before the listener runs, so the loader sees the instance once
            // onAdLoaded arrives.
            if (ad != null) listener.onAdLoaded() else listener.onAdFailedToLoad(Exception("No ad for $id"))
        }

        override fun setHeadlineView(view: TextView) {
            view.text = adInstance.headline
        }

        override fun setBodyView(view: TextView) {
            view.text = adInstance.body
        }

        override fun setCallToActionView(view: Button) {
            view.text = adInstance.callToAction
        }
    }

    companion object {
        /**
         * Only "house" has an entry here; any other id fails to load.
         */
        val ADS = mapOf("house" to Ad("Our own app", "Try it today.", "Install"))
    }
}
