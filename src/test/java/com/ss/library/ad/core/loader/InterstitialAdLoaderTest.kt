/*
 * Checks when InterstitialAdLoader shows an item and how the item's show outcome turns into loader
 * callbacks. Interstitial loads or fails according to loads, and on show either closes or reports
 * a show failure. Every show call and every loader callback is written to log in order.
 */
package com.ss.library.ad.core.loader

import android.content.Context
import com.ss.library.ad.core.ad.InterstitialAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import com.ss.library.ad.core.ad.listener.AdShowListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterstitialAdLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val log = mutableListOf<String>()

    private inner class Interstitial(id: String, val loads: Boolean = true, val showFails: Boolean = false) :
        InterstitialAdItem<String>(id) {
        override fun load(context: Context, listener: AdLoadListener) {
            // On success the id itself becomes the ad.
            if (loads) { ad = id; listener.onAdLoaded() } else listener.onAdFailedToLoad(Exception(id))
        }

        override fun show(context: Context, listener: AdShowListener) {
            log += "show $id"
            if (showFails) listener.onAdFailedToShow(Exception(id)) else listener.onAdClosed()
        }
    }

    private fun loader(vararg ads: Interstitial) = InterstitialAdLoader(*ads).apply {
        onAdDismiss { log += "dismiss" }
        onAdFailedToShow { log += "show error" }
    }

    @Test
    fun showsTheFirstLoadedItemAndItsCloseEmitsDismiss() {
        // a fails, so b is the loaded item; show logs "show b", and b's close becomes "dismiss".
        val loader = loader(Interstitial("a", loads = false), Interstitial("b"))
        loader.load(context)
        loader.show(context)
        assertEquals(listOf("show b", "dismiss"), log)
    }

    @Test
    fun showDoesNothingUnloadedAndEmitsFailedToShowOnFailure() {
        val loader = loader(Interstitial("a", showFails = true))
        // Nothing has loaded yet, so show neither calls an item nor fires a callback.
        loader.show(context)
        assertEquals(emptyList<String>(), log)
        loader.load(context)
        loader.show(context)
        // A failed show gives "show error" and no "dismiss".
        assertEquals(listOf("show a", "show error"), log)
    }
}
