/*
 * Tests append item loads and loader callbacks to one shared log, so each assertion checks the
 * exact order of attempts and outcomes. A Banner succeeds or fails depending on its mutable
 * instance, so a test can change the result between two loads. Owner is a fake LifecycleOwner
 * whose state a test sets directly. The loader() helper builds a BannerAdLoader with callbacks
 * that write "loaded" or "failed".
 */
package com.ss.library.ad.core.loader

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.library.ad.core.ad.BannerAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Loading, fallback and lifecycle of every loader, through BannerAdLoader, and its banner view.
 */
@RunWith(RobolectricTestRunner::class)
class BaseLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test instance for each test method, so every test starts with an empty
     * log.
     */
    private val log = mutableListOf<String>()

    /** Loads [instance], or fails while it is null. */
    private inner class Banner(id: String, var instance: Any?) : BannerAdItem<Any>(id) {
        override fun load(context: Context, listener: AdLoadListener) {
            log += "load $adId"
            // When instance is null, the failure carries adId as its message; otherwise ad is set
            // before onAdLoaded so the loader can read it.
            instance?.let { ad = it; listener.onAdLoaded() } ?: listener.onAdFailedToLoad(Exception(adId))
        }
    }

    private class Owner(var state: Lifecycle.State) : LifecycleOwner {
        /**
         * Observers are ignored, so the loader can only learn that the owner is destroyed by
         * reading currentState when an event arrives.
         */
        override val lifecycle = object : Lifecycle() {
            override val currentState: Lifecycle.State get() = state
            override fun addObserver(observer: LifecycleObserver) {}
            override fun removeObserver(observer: LifecycleObserver) {}
        }
    }

    private fun loader(vararg ads: Banner) = BannerAdLoader(*ads).apply {
        onAdLoaded { log += "loaded" }
        onAdFailedToLoad { log += "failed" }
    }

    @Test
    fun bannerViewIsTheLoadedViewInstance() {
        val view = View(context)
        val loader = loader(Banner("a", view))
        // No load has run yet, so there is no banner view.
        assertNull(loader.getBannerView())
        loader.load(context)
        assertEquals(listOf("load a", "loaded"), log)
        assertSame(view, loader.getBannerView())
    }

    @Test
    fun bannerViewIsNullWhenTheInstanceIsNoView() {
        // A String instance loads successfully but is not a View.
        val loader = loader(Banner("a", "no view"))
        loader.load(context)
        assertTrue(loader.isAdLoaded())
        // The item counts as loaded, yet getBannerView gives null because the instance is not a
        // View.
        assertNull(loader.getBannerView())
    }

    @Test
    fun loadFallsBackInListOrderIncludingItemsSetLater() {
        val view = View(context)
        val loader = loader(Banner("a", null))
        // Items from setAds are tried after the constructor's, giving the order a, b, c.
        loader.setAds(Banner("b", null), Banner("c", view))
        loader.load(context)
        assertEquals(listOf("load a", "load b", "load c", "loaded"), log)
        assertSame(view, loader.getBannerView())
    }

    @Test
    fun failedToLoadFiresOnceAfterTheLastItem() {
        val loader = loader(Banner("a", null), Banner("b", null))
        loader.load(context)
        // "failed" appears once, only after both items have failed, not once for each item.
        assertEquals(listOf("load a", "load b", "failed"), log)
        assertFalse(loader.isAdLoaded())
    }

    @Test
    fun loadReleasesAnEarlierAd() {
        val first = Banner("a", "no view")
        val view = View(context)
        val loader = loader(first, Banner("b", view))
        loader.load(context)
        // The second load now fails at a and falls back to b, so the banner comes from b and not
        // from the earlier String.
        first.instance = null
        loader.load(context)
        assertSame(view, loader.getBannerView())
    }

    @Test
    fun eventsWhileTheOwnerIsDestroyedAreDroppedAndTheAdReleased() {
        val owner = Owner(Lifecycle.State.RESUMED)
        val loader = loader(Banner("a", "no view")).apply { setLifecycle(owner) }
        loader.load(context)
        // The item still runs its load, but the loaded event is dropped and the ad is not kept.
        owner.state = Lifecycle.State.DESTROYED
        loader.load(context)
        assertEquals(listOf("load a", "loaded", "load a"), log)
        assertFalse(loader.isAdLoaded())
    }
}
