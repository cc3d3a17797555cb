/*
 * A toolbar view with a left image button, a right image button and a title text. Every
 * constructor inflates the same layout into the view and keeps the three children. The setters and
 * getters simply pass through to those kept views.
 */
package com.welvatia.groot.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvatia.groot.R;

public class GrootToolbar extends RelativeLayout {

    private Context context;

    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleTextView;

    public GrootToolbar(Context context) {
        super(context);
        initViews(context);
    }

    public GrootToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GrootToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated content to the toolbar itself, so the
        // findViewById calls below search inside it.
        inflater.inflate(R.layout.groot_toolbar_layout, this);

        leftButton = findViewById(R.id.toolbar_left_btn);
        rightButton = findViewById(R.id.toolbar_right_btn);
        titleTextView = findViewById(R.id.toolbar_logo_text_view);
    }

    /**
     * Returns the button so callers can attach their own click listeners, since the toolbar sets
     * none.
     */
    public View getLeftButton() {
        return leftButton;
    }

    public View getRightButton() {
        return rightButton;
    }

    public void setLeftBtnImageResource(int id) {
        leftButton.setImageResource(id);
    }

    public void setRightBtnImageResource(int id) {
        rightButton.setImageResource(id);
    }

    public void setTitleText(String titleText) { titleTextView.setText(titleText); }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and passes the value through unchanged.
     */
    public void setVisibilityLeftBtn(int visibility) { leftButton.setVisibility(visibility); }
    public void setVisibilityRightBtn(int visibility) { rightButton.setVisibility(visibility); }
}
