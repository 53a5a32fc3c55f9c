/*
 * Shows a Material snackbar that slides in from the top of the screen. init adds a transparent,
 * invisible CoordinatorLayout along the top of the Activity's content and keeps the Activity. Each
 * showSnackbar call runs on the UI thread, rebuilds the snackbar in that container through make,
 * sets the message and any action, and plays the top-in animation. Only the latest snackbar is
 * kept in mSnackbar. init must run first, with a MainActivity.
 */
package com.ellevia.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.athena.hospital.global.google.MainActivity;
import com.athena.hospital.global.google.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class Snackbar {
    private static Snackbar _instance = new Snackbar();

    private com.google.android.material.snackbar.Snackbar mSnackbar = null;

    private Context mActivity = null;
    private CoordinatorLayout m_FlexibleContainer;

    public static Snackbar getInstance() {
        return _instance;
    }
    /**
     * Static, so it is shared by every instance, and init's body runs once per process.
     */
    private static boolean bInitialized = false;
    private void CreateFlexibleContainer(Context mMainActivity) {
        m_FlexibleContainer = new CoordinatorLayout(mMainActivity);
        // Full width, wrapped height and TOP gravity pin the container as a strip along the top,
        // above the existing content.
        FrameLayout.LayoutParams frame_layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frame_layout.gravity = Gravity.TOP;
        ((MainActivity) mMainActivity).addContentView(m_FlexibleContainer, frame_layout);
        m_FlexibleContainer.setBackgroundColor(Color.TRANSPARENT);
        // It stays invisible until make shows it, so the empty strip covers nothing.
        m_FlexibleContainer.setVisibility(View.INVISIBLE);
    }
    public void init(Activity activity) {
        if (this.bInitialized == true) {
            return;
        }
        this.bInitialized = true;
        mActivity = activity;

        CreateFlexibleContainer(mActivity);
    }
    public void onDestroy() {
        if (mSnackbar == null) {
            return;
        }
        mSnackbar.g();
        mSnackbar = null;
    }
    private void make(int Duration) {
        if (mSnackbar != null) {
            if (mSnackbar.h()) {
                mSnackbar.g();
            }
        }

        // Create snackbar
        mSnackbar = com.google.android.material.snackbar.Snackbar.a(m_FlexibleContainer, R.string.flexible_update_title, com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE);
        mSnackbar.g(Color.DKGRAY);
        mSnackbar.b(0);
        // A Duration of zero or less keeps the indefinite length; only a positive value is passed
        // on.
        if (Duration > 0) {
            mSnackbar.a(Duration);
        }

        // Put the scaled launcher icon in front of the message text.
        com.google.android.material.snackbar.Snackbar.SnackbarLayout layout = (com.google.android.material.snackbar.Snackbar.SnackbarLayout) mSnackbar.e();
        SnackbarContentLayout content = (SnackbarContentLayout) layout.getChildAt(0);

        TextView text_view = content.getMessageView();
        BitmapDrawable app_launcher = (BitmapDrawable) mActivity.getResources().getDrawable(R.mipmap.ic_launcher);
        Bitmap launcher_bitmap = app_launcher.getBitmap();
        // The launcher bitmap is scaled to 60 by 60 pixels and set as the message's left compound
        // drawable, so the icon sits before the text. The cast requires the launcher resource to
        // be a BitmapDrawable.
        Bitmap scaled_launcher_bitmap = Bitmap.createScaledBitmap(launcher_bitmap, 60, 60, true);
        app_launcher = new BitmapDrawable(scaled_launcher_bitmap);
        text_view.setCompoundDrawablesWithIntrinsicBounds(app_launcher, null, null, null);

        // Made visible again here, because an action click hides the container.
        m_FlexibleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Some extra work is required to make the snackbar appear slide in from the top (rather than a
     * default of sliding up from the bottom).
     */
    private void playAnimationIn() {
        mSnackbar.f();
        View view = mSnackbar.e();
        Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.top_in);
        // A 250 ms linear animation; the listener callbacks do nothing.
        anim.setDuration(250);
        anim.setInterpolator(new LinearInterpolator());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
        });
        view.startAnimation(anim);
    }
    public void showSnackbar(final String message, final int Duration) {
        ((Activity)mActivity).runOnUiThread(() -> {
            // make must run first, since it creates the snackbar that the next lines configure.
            make(Duration);
            mSnackbar.a(message);
            playAnimationIn();
        });
    }
    public void showSnackbar(final String message, final int Duration, final String actionText, final View.OnClickListener onClickListener) {
        ((Activity)mActivity).runOnUiThread(() -> {
            make(Duration);
            mSnackbar.a(message);
            // Without a listener no action is added and actionText is ignored. The wrapper hides
            // the container before passing the click on.
            if (onClickListener != null) {
                mSnackbar.a(actionText, view -> {
                    m_FlexibleContainer.setVisibility(View.INVISIBLE);
                    onClickListener.onClick(view);
                });
            }
            playAnimationIn();
        });
    }
    public void showSnackbar(final int messageResId, final int Duration) {
        ((Activity)mActivity).runOnUiThread(() -> {
            make(Duration);
            // Same as the text variant but with a string resource id.
            mSnackbar.f(messageResId);
            playAnimationIn();
        });
    }
}
