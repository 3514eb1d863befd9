/*
 * Animates the width of the left menu sheet between a closed size and an open size each time the
 * attached view is clicked, and keeps the shared menu view model in step. `onClick` flips the
 * collapsed flag and hides the clicked view. It then estimates the open width from the option
 * labels and runs a width animation. When the animation ends, the button text comes from the view
 * model, the clicked view is shown again and, when opening, the opened state is reported.
 */
package de.gartania.share.mobile.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentContainerView
import de.gartania.share.base.viewmodel.MenuViewModelLeft
import kotlin.math.max

class LeftMenuCollapsingClickListener @JvmOverloads constructor(
    private val context: Context,
    private val menuViewModelLeft: MenuViewModelLeft,
    private val sheet: View,
    private val interpolator: Interpolator? = null,
) :
    View.OnClickListener {
    private val animatorSet = AnimatorSet()
    /**
     * Starts true, so the first click expands the menu.
     */
    private var collapsed = true
    private var menu: View = sheet

    /**
     * Truncates to whole pixels; at density 2.0, 218 dp gives 436 px.
     */
    private fun getPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * The text matches the state just reached: after expanding it becomes the close text.
     */
    private fun updateButtonName(view: View) {
        if (view is TextView) {
            if (!collapsed) {
                menuViewModelLeft.leftcurrentMenuButtonText.value = menuViewModelLeft.leftMenuButtonTextClose.value
            } else {
                menuViewModelLeft.leftcurrentMenuButtonText.value = menuViewModelLeft.leftMenuButtonTextOpen.value
            }
        }
    }

    override fun onClick(view: View) {
        collapsed = !collapsed;
        animatorSet.removeAllListeners()
        animatorSet.end()
        animatorSet.cancel()

        // Collapsing reports the closed state at once, while expanding reports only after the
        // animation ends.
        if (collapsed) {
            menuViewModelLeft.openedLeftMenu = !collapsed;
            menu.requestLayout()
        }

        view.visibility = View.GONE

        var tmax = 0
        // Follows a fixed chain of first matching children; any other layout throws on a null cast
        // and leaves `tmax` at 0.
        try {
            val fragment_container = (sheet as ViewGroup).children.firstOrNull() as ViewGroup
            val fragment_one = fragment_container.children.filter { it is FragmentContainerView }.firstOrNull() as ViewGroup
            val fragment_two = fragment_one.children.filter { it is FragmentContainerView }.firstOrNull() as ViewGroup
            val constraint_layout = fragment_two.children.filter { it is LinearLayout }.firstOrNull() as ViewGroup

            val children = constraint_layout.children.filter { it is ShareMenuOptionButton }.map { it as ShareMenuOptionButton }
            // Uses 14 dp per character of the longest option label, so 20 characters give 280.
            tmax = children.map { it.textView.text.toString().length * 14 }.maxByOrNull { it } ?: 0
        } catch (e: Exception) {
            // unexpected menu layout: no text based width
            tmax = 0
        }

        val closedSize = menuViewModelLeft.menuClosedSize.value!!
        var max = menuViewModelLeft.menuOpenSize.value!! + 18
        // With open size 200 and that label, max(218, 280) gives 280 dp.
        max = max(max, tmax)
        // Collapsing runs from the open width to the closed width; expanding runs the reverse.
        val animator = ValueAnimator.ofInt(if (collapsed) getPx(max) else getPx(closedSize), if (collapsed) getPx(closedSize) else getPx(max))
        // The duration in milliseconds equals the open width in dp, so 280 dp animates for 280 ms.
        animator.duration = max.toLong()
        animator.addUpdateListener { animation ->
            val layoutParams = menu.layoutParams;
            layoutParams.width = animation.animatedValue as Int
            menu.requestLayout()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                updateButtonName(view)
                //show expansion hint again
                view.visibility = View.VISIBLE

                if (!collapsed) {
                    menuViewModelLeft.openedLeftMenu = !collapsed;
                    menu.requestLayout()
                }
            }
        })

        animator.start()
    }

}
