/*
 * Animated search indicator built from four tile views plus a status icon from
 * layout_search_monument_view. showSearching starts looping animations on three tiles and shows
 * the searching icon. finishSearch stops those animations, slides the icon into place and grows
 * the top-left tile to fill the view. When nothing was found it turns that tile red. showSuccess
 * recolors and shrinks the tile back and restarts searching. scaleFactor comes from onLayout, so
 * finishSearch needs the view to have been laid out first.
 */
package com.elmera.app.widgets;

import android.animation.Animator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.elmera.android.R;

import android.animation.AnimatorListenerAdapter;

import app.databinding.TileGridBinding;

public class SearchMonumentView extends FrameLayout {

    private TileGridBinding binding;
    private Animation innerCircleAnimation;
    private Animation outerCircleAnimation;
    private Animation tryingAnimation;

    /**
     * Starting vertical offset of the status icon; finishSearch animates it to 0, and showSuccess
     * sets it back.
     */
    private float statusIconTranslationY;
    /**
     * Factor that makes topLeftView as large as the view's shorter side; recomputed on every
     * layout.
     */
    private float scaleFactor;


    public SearchMonumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_search_monument_view, this, true);
        innerCircleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_inner_circle_expansion);
        outerCircleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_outer_circle_expansion);
        tryingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_trying_circle_rotation);
        binding.bottomRightView.getBackground().setLevel(5000);

        statusIconTranslationY = getResources().getDimension(R.dimen.monument_connection_image_view_icon_check_transition_y);
        binding.topLeftIcon.setTranslationY(statusIconTranslationY);
    }

    public void showSuccess(Runnable onSuccess){
        // PorterDuff.Mode.SRC replaces the background's pixels with the solid color, and alpha 0.5
        // makes it half transparent.
        binding.topLeftView.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.monumentYellow), PorterDuff.Mode.SRC);
        binding.topLeftView.setAlpha(0.5f);
        binding.topLeftView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(onSuccess != null) {
                            onSuccess.run();
                        }
                    }
                })
                .start();
        binding.topLeftIcon.setTranslationY(statusIconTranslationY);

        // Restarts the searching animations right after the success color is applied.
        showSearching();
    }

    public void showSearching() {
        // setAnimation only attaches the animation; it starts when the view next draws, which
        // making it visible triggers.
        binding.topRightView.setAnimation(innerCircleAnimation);
        binding.topRightView.setVisibility(VISIBLE);
        binding.bottomLeftView.setAnimation(outerCircleAnimation);
        binding.bottomLeftView.setVisibility(VISIBLE);
        binding.bottomRightView.setAnimation(tryingAnimation);
        binding.bottomRightView.setVisibility(VISIBLE);

        setStatusIcon(R.drawable.ic_bluetooth);
    }

    public void finishSearch(boolean notFound, Runnable onFinish) {
        binding.topLeftIcon.animate().translationY(0)
                .setDuration(500)
                .setListener(new AnimatorListenerAdapter(){
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(onFinish != null)
                            onFinish.run();
                    }
                })
                .start();

        binding.topRightView.setVisibility(INVISIBLE);
        binding.topRightView.clearAnimation();
        binding.bottomLeftView.setVisibility(INVISIBLE);
        binding.bottomLeftView.clearAnimation();
        binding.bottomRightView.setVisibility(INVISIBLE);
        binding.bottomRightView.clearAnimation();

        // Clearing the listener matters because animate() returns the same animator every time.
        // Without it, the listener from showSuccess would run onSuccess again when this scale
        // ends.
        binding.topLeftView.animate().scaleX(scaleFactor)
                        .scaleY(scaleFactor)
                        .setDuration(500).setListener(null).start();


        if(notFound){
            setStatusIcon(R.drawable.ic_monument_not_found);
            binding.topLeftView.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.monumentRed), PorterDuff.Mode.SRC);
            binding.topLeftView.setAlpha(1);
        }
    }

    public void setStatusIcon(int icon) {
        binding.topLeftIcon.setImageResource(icon);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // For example, a 300x400 view with a 100 px wide topLeftView gives a scaleFactor of 3.
        scaleFactor = (float) Math.min(getWidth(), getHeight()) / binding.topLeftView.getWidth();
    }
}
