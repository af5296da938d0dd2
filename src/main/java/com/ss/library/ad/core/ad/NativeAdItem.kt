package com.ss.library.ad.core.ad

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

abstract class NativeAdItem<T>(val id: String) : AdItem() {

    override fun isLoaded(): Boolean = ad != null

    protected var ad: T? = null

    /**
     * Throws NullPointerException unless isLoaded() is true.
     */
    val adInstance: T
        get() = ad!!

    /**
     * Root that NativeAdLoader inflates its default layout into. It fills the parent's width and
     * wraps its content in height.
     */
    open fun getAdContainer(context: Context): ViewGroup {
        return FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Sets headline inside [view]
     */
    open fun setHeadlineView(view: TextView) {}

    /**
     * Sets body text inside [view]
     */
    open fun setBodyView(view: TextView) {}

    /**
     * Configures the media view inside [view]
     */
    open fun setMediaView(view: View) {}

    /**
     * Sets the CTA View
     */
    open fun setCallToActionView(view: Button) {}

    /**
     * Sets the AdChoice view
     */
    open fun setAdChoiceView(view: View) {}

    /**
     * Sets the icon view
     */
    open fun setIconView(view: ImageView) {}

    /**
     * Any finalize action for the native ad
     * after it has been created
     */
    open fun onFinalizeAd() {}

    override fun release() {
        ad = null
    }

}
