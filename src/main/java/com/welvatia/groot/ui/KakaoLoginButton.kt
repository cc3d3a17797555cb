/*
 * Shows a login button that inflates its own layout on first attach. A click anywhere on it calls
 * GrootAuthManager's Kakao login with the view's context.
 */
package com.welvatia.groot.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager

class KakaoLoginButton : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // 버튼 클릭 시, Kakao 로그인 실행
    private fun startKakaoLogin(view: View) {
        GrootAuthManager.getInstance().doKakaoLogin(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Checking for existing children means detaching and reattaching the view does not inflate
        // the layout twice.
        if (childCount == 0) {
            View.inflate(context, R.layout.kakao_login_layout, this)
        }

        setOnClickListener(this::startKakaoLogin)
    }
}
