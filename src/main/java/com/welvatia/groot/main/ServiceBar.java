/*
 * A horizontal bar view that inflates its own layout and shows one status button. Clicks on the
 * button are forwarded to an optional listener, and setStatusBtn swaps the icon to match the
 * controller status, starting in IDLE.
 */
package com.welvatia.groot.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvatia.groot.GrootController;
import com.welvatia.groot.R;

import listener.ServiceBarClickListener;

import logging.Logger;

public class ServiceBar extends LinearLayout {


    private Context context;
    private ImageView statusButton;
    private ServiceBarClickListener clickListener;

    public ServiceBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setupButton();
    }

    private void setupButton() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing true attaches the inflated layout directly to this LinearLayout, so the returned
        // view is the bar itself.
        final View v = inflater.inflate(R.layout.layout_service_bar, this, true);

        statusButton = v.findViewById(R.id.service_btn);
        statusButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {

                Logger.d("ServiceBar :: mLeftBtn click");
                // Without a registered listener the click is only logged.
                if(clickListener != null){
                    clickListener.onButtonClick();
                }

            }
        });
        setStatusBtn(GrootController.ControllerStatus.IDLE);
    }



    public void setOnServiceBarClickListener(ServiceBarClickListener onServiceBarClickListener) {
        this.clickListener = onServiceBarClickListener;
    }

    /**
     * RUNNING shows the finish icon; IDLE and every other status show the start icon.
     */
    public void setStatusBtn(GrootController.ControllerStatus status){
        switch (status) {

            case RUNNING:
                statusButton.setImageResource(R.drawable.ic_finish);
                break;
            case IDLE:
                statusButton.setImageResource(R.drawable.ic_start);
                break;
            default:
                statusButton.setImageResource(R.drawable.ic_start);
                break;

        }
    }

}
