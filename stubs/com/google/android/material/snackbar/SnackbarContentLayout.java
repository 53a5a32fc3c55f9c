// Stand-in for Material's SnackbarContentLayout: the message text and the action button side by side.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final TextView mMessageView;
    private final Button mActionView;

    public SnackbarContentLayout(Context context) {
        super(context);
        mMessageView = new TextView(context);
        // The colour is fixed to white here, whereas Material takes the text colour from the
        // theme.
        mMessageView.setTextColor(Color.WHITE);
        addView(mMessageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mActionView = new Button(context);
        mActionView.setVisibility(View.GONE);
        addView(mActionView);
    }

    public TextView getMessageView() {
        return mMessageView;
    }

    Button getActionView() {
        return mActionView;
    }
}
