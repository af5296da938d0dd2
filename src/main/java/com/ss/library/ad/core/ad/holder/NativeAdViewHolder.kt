/*
 * Looks up the headline, body, call-to-action and media container views once when given the
 * inflated native ad layout. NativeAdLoader passes each view to the matching NativeAdItem setter.
 * The properties are open so subclasses can supply different views.
 */
package com.ss.library.ad.core.ad.holder

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.library.ad.core.R

open class NativeAdViewHolder(view: View) {
    open val headlineView: TextView = view.findViewById(R.id.textHeadline)
    open val bodyView: TextView = view.findViewById(R.id.textBody)
    open val callToActionView: Button = view.findViewById(R.id.buttonCallToAction)
    open val mediaContainerView: FrameLayout = view.findViewById(R.id.frameMediaContainer)
}
