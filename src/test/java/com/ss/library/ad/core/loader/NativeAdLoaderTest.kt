/*
 * Checks how NativeAdLoader turns a loaded NativeAdItem into a view. With the default look, the
 * loader passes each view of its default layout to the matching setter of the item and then calls
 * onFinalizeAd. handed records that order. When onRender supplies a view, that view is returned
 * and the item's setters and finalize are never called.
 */
package com.ss.library.ad.core.loader

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.ss.library.ad.core.R
import com.ss.library.ad.core.ad.NativeAdItem
import com.ss.library.ad.core.ad.listener.AdLoadListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NativeAdLoaderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Holds Int view ids from the setters and the String "finalize", hence Any.
     */
    private val handed = mutableListOf<Any>()

    /** Records the ids of the views it is handed, then "finalize". */
    private inner class Native : NativeAdItem<String>("a") {
        override fun load(context: Context, listener: AdLoadListener) {
            ad = id
            listener.onAdLoaded()
        }

        override fun setHeadlineView(view: TextView) { handed += view.id }
        override fun setBodyView(view: TextView) { handed += view.id }
        override fun setCallToActionView(view: Button) { handed += view.id }
        override fun setMediaView(view: View) { handed += view.id }
        override fun setIconView(view: ImageView) { handed += view.id }
        override fun onFinalizeAd() { handed += "finalize" }
    }

    @Test
    fun defaultLookHandsEachViewToItsSetterThenFinalizes() {
        val loader = NativeAdLoader(Native())
        // Before load there is no ad, so no view is built.
        assertNull(loader.getNativeAdView(context))
        loader.load(context)
        assertNotNull(loader.getNativeAdView(context))
        // Headline, body, call-to-action, media and icon are handed over in this order, and
        // finalize comes last.
        assertEquals(listOf(R.id.textHeadline, R.id.textBody, R.id.buttonCallToAction,
            R.id.frameMediaContainer, R.id.imageIcon, "finalize"), handed)
    }

    @Test
    fun ownLookReplacesTheDefaultLayoutSettersAndFinalize() {
        val own = View(context)
        // The onRender result replaces the default layout.
        val loader = NativeAdLoader(Native()).apply { onRender { own } }
        loader.load(context)
        assertSame(own, loader.getNativeAdView(context))
        // Nothing is handed over, so neither the setters nor onFinalizeAd ran.
        assertEquals(emptyList<Any>(), handed)
    }
}
