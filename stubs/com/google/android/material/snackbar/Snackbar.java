// Stand-in for Material's Snackbar: a layout holding a content layout, added to the given view while it shows.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup mParent;
    private final SnackbarLayout mView;
    private final SnackbarContentLayout mContent;
    private final Runnable mDismiss = this::g;
    private int mDuration;

    private Snackbar(ViewGroup parent, int duration) {
        mParent = parent;
        mDuration = duration;
        mView = new SnackbarLayout(parent.getContext());
        mContent = new SnackbarContentLayout(parent.getContext());
        mView.addView(mContent);
    }

    public static Snackbar a(View view, int resId, int duration) {
        // Casts the given view straight to the parent, so a view that is not a ViewGroup throws
        // ClassCastException, whereas Material's make walks up the hierarchy to find a suitable
        // parent.
        Snackbar snackbar = new Snackbar((ViewGroup) view, duration);
        snackbar.f(resId);
        return snackbar;
    }

    /** The background colour. */
    public Snackbar g(int color) {
        mView.setBackgroundColor(color);
        return this;
    }

    /** How it comes in (0 slides, 1 fades); this stand-in does not animate. */
    public Snackbar b(int animationMode) {
        return this;
    }

    /** How long it shows, in milliseconds, or LENGTH_INDEFINITE. */
    public Snackbar a(int duration) {
        mDuration = duration;
        return this;
    }

    public Snackbar f(int resId) {
        return a(mParent.getContext().getText(resId));
    }

    public Snackbar a(CharSequence text) {
        mContent.getMessageView().setText(text);
        return this;
    }

    public Snackbar a(int resId, View.OnClickListener listener) {
        return a(mParent.getContext().getText(resId), listener);
    }

    /** The action button; a click runs the listener and dismisses the snackbar. */
    public Snackbar a(CharSequence text, View.OnClickListener listener) {
        mContent.getActionView().setText(text);
        mContent.getActionView().setVisibility(View.VISIBLE);
        mContent.getActionView().setOnClickListener(view -> {
            listener.onClick(view);
            g();
        });
        return this;
    }

    public View e() {
        return mView;
    }

    public void f() {
        if (mView.getParent() == null) {
            mParent.addView(mView);
        }
        // Only a positive duration schedules a dismissal, so Material's LENGTH_SHORT (-1) and
        // LENGTH_LONG (0) stay shown here until dismissed.
        if (mDuration > 0) {
            mView.removeCallbacks(mDismiss);
            mView.postDelayed(mDismiss, mDuration);
        }
    }

    public void g() {
        mView.removeCallbacks(mDismiss);
        mParent.removeView(mView);
    }

    public boolean h() {
        return mView.getParent() != null;
    }

    public static class SnackbarLayout extends FrameLayout {
        public SnackbarLayout(Context context) {
            super(context);
        }
    }
}
