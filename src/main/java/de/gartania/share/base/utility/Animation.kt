package de.gartania.share.base.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.BounceInterpolator
import kotlin.math.hypot

/**
 * View Animations
 */



fun View.fadeIn(duration: Long) {
    //Cancel previous animation
    animate().cancel()

    // Alpha is zeroed before the view becomes visible, so no frame shows it fully opaque.
    alpha = 0f
    //Make the view visible.
    visibility = View.VISIBLE

    animate()
        .alpha(1f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            // A fade-in cut short leaves the view fully shown, not half transparent.
            override fun onAnimationCancel(animation: Animator) {
                visibility = View.VISIBLE
                alpha = 1f
            }
        })
}
fun View.fadeOut(duration: Long, startDelay: Long = 0L, callback:() -> Unit = {}) {
    //Cancel previous animation
    animate().cancel()

    alpha = 1f
    //Make the view visible.
    visibility = View.VISIBLE

    animate()
        .alpha(0f)
        .setDuration(duration)
        .setStartDelay(startDelay)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                visibility = View.VISIBLE
                alpha = 1f
            }

            // The callback runs before the view is hidden. INVISIBLE keeps its layout space, so
            // neighbours don't shift.
            override fun onAnimationEnd(animation: Animator) {
                callback.invoke()
                visibility = View.INVISIBLE
            }
        })
}

fun View.showfor(totalDuration: Long, fadeDuration: Long) {
    fadeIn(fadeDuration)
    // fadeOut cancels the fade-in just started and sets alpha to 1, so the view shows at full
    // opacity at once. For example, showfor(2000, 300) holds for 300 ms, then fades over 2300 ms.
    fadeOut(totalDuration + fadeDuration, fadeDuration)
}


fun View.showSlideUpAnimation(from: Float = 0f, to: Float = -100f, duration: Long = 500) {
    //Hide the view until the animation starts
    visibility =View.INVISIBLE
    // Deferred to the next animation frame so the view turns visible in the same frame the slide
    // starts.
    postOnAnimation {
        val animator = ObjectAnimator.ofFloat(this, "translationY", from, to).apply {
            this.duration = duration
        };
        visibility = View.VISIBLE
        animator.start()
    }

}

/**
 * Shows a slide down animation for a view with optional from/to and duration.
 * @param from the originating Y-translation (default: -100f)
 * @param to the target Y-translation (default: 0f)
 * @param duration the animation duration in milliseconds (default: 500)
 */
fun View.showSlideDownAnimation(from: Float = -100f, to: Float = 0f, duration: Long = 500) {
    //Hide the view until the animation starts
    visibility =View.INVISIBLE
    postOnAnimation {
        val animator = ObjectAnimator.ofFloat(this, "translationY", from, to).apply {
            this.duration = duration
        };
        visibility = View.VISIBLE
        animator.start()
    }

}

fun View.showCircularRevealAnimation(startX: Int, startY: Int, duration: Long = 120) {
    //Hide the view until the animation starts
    visibility = View.INVISIBLE
    postOnAnimation() {
        // Width and height are read in the posted block, after layout. The diagonal covers the
        // view from any start point: 300x400 gives 500.
        val radius = hypot(width.toDouble(), height.toDouble()).toInt()
        // from(0) to(radius) react up to biggest position
        val revealAnimator: Animator = ViewAnimationUtils.createCircularReveal(this,
            startX,
            startY,
            0f,
            radius.toFloat())
        revealAnimator.setDuration(duration);
        visibility = View.VISIBLE
        revealAnimator.start()
    }


}

/**
 * Slide Animation to the left
 */
fun View.showSlideLeftAnimation() {
    //Hide the view until the animation starts
    visibility =View.INVISIBLE
    postOnAnimation { ObjectAnimator
        .ofFloat(this, "translationX", 0f, -100f)
        .apply { duration = 500 }
        .apply { visibility = View.VISIBLE }
        .start()
    }

}

/**
 * Slide Animation from left to right
 */
fun View.showSlideRightAnimation() {
    //Hide the view until the animation starts
    visibility =View.INVISIBLE

    postOnAnimation {  ObjectAnimator
        .ofFloat(this, "translationX", -100f,0f)
        .apply { duration = 500 }
        .apply { visibility = View.VISIBLE }
        .start() }

}
/**
 * Bounce Animation dropping in from above
 */
fun View.showBounceAnimation() {
    //Hide the view until the animation starts
    visibility =View.INVISIBLE

    postOnAnimation {  ObjectAnimator
        .ofFloat(this, "translationY", -100f,0f)
        .apply { duration = 500 }
        .apply { interpolator = BounceInterpolator() }
        .apply{ repeatCount = 0}
        .apply { visibility = View.VISIBLE }
        .start()
    }

}

fun showCircularRevealAnimation(view: View, startX: Int, startY: Int) = view.showCircularRevealAnimation(startX, startY)
