/*
 * A WebView subclass with no added behaviour; its three constructors pass their arguments straight
 * to WebView, including the attribute set used for XML inflation.
 */
package com.welvatia.thanos.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ThanosWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
