/*
 * Toggles a menu sheet between a closed and an open width by animating its layout width on each
 * click. The click handler flips the collapsed flag and hides the clicked view. It then estimates
 * the open width from the longest option-button label and runs a ValueAnimator whose updates write
 * the width into the sheet's layout params. When the animation ends, it shows the view again, sets
 * the view model's button text and, when opening, marks the menu as opened.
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
import de.gartania.share.base.viewmodel.MenuViewModelRight

class RightMenuCollapsingClickListener(
   private val context : Context,
   private val menuViewModelRight : MenuViewModelRight,
   private val sheet: View,
   private val interpolator: Interpolator? = null
) : View.OnClickListener {

   /**
    * Converts dp to px with the system display density and truncates the result: 100 at density
    * 2.75 gives 275.
    */
   private fun Int.getPx(): Int {
      return (this * Resources.getSystem().displayMetrics.density).toInt()
   }


   private var menu: View = sheet
   /**
    * Starts as true, so the first click opens the menu.
    */
   private var collapsed = true



   private fun updateButtonName(
      textView: View,
   ) {
      if (textView is TextView) {
         // Runs after the animation ends, so an opened menu gets the close label and a collapsed
         // one gets the open label.
         menuViewModelRight.rightcurrentMenuButtonText.value = if (!collapsed) menuViewModelRight.rightMenuButtonTextClose.value else menuViewModelRight.rightMenuButtonTextOpen.value
      }
   }

   private val animatorSet = AnimatorSet()

   override fun onClick(view: View) {
      collapsed = !collapsed
      animatorSet.removeAllListeners()
      animatorSet.end()
      animatorSet.cancel()
      // On collapse, openedRightMenu is cleared at the start of the animation; on open, it is set
      // only in onAnimationEnd.
      if (collapsed) {
         menuViewModelRight.openedRightMenu = !collapsed
         menu.requestLayout()
      }

      view?.visibility = View.GONE

      // widest button label estimate from the nested menu layout, 0 if the layout doesn't match
      val maxMenuSize =
         try {
            (sheet as ViewGroup)
            .children
            .firstOrNull()
             .let{ it as ViewGroup}
             .children
             .filter{ it is FragmentContainerView}
             .firstOrNull()
             .let{ it as ViewGroup}
             .children
             .filter{ it is FragmentContainerView}
             .firstOrNull()
             .let{ it as ViewGroup}
             .children
             .filter{ it is LinearLayout}
             .firstOrNull()
             .let{ it as ViewGroup}
             .children
             .filter{ it is ShareMenuOptionButton}
             .map{ it as ShareMenuOptionButton }
             .map{ it.textView.text.toString().length * 13 }
             .maxOrNull() ?: 0

         } catch (e : Exception) {
            0
         }


      val closedSize =  (menuViewModelRight.menuClosedSize.value as Number?)?.toInt()!!
      // Adds 18 dp to the configured open size. If either size is null, the !! throws. For
      // example, an open size of 200 and a longest label of 20 characters (20 × 13 = 260) give
      // newMax 260.
      val openSize =( menuViewModelRight.menuOpenSize.value as Number?)?.toInt()!! + 18
      val newMax = maxOf(openSize, maxMenuSize)

      val animator = ValueAnimator.ofInt(if (collapsed) newMax.getPx() else closedSize.getPx(), if (collapsed) closedSize.getPx() else newMax.getPx())
      // The duration in milliseconds equals the target width in dp, so wider menus animate longer:
      // 260 dp runs for 260 ms.
      animator.duration = newMax.toLong()
      animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
         override fun onAnimationUpdate(animation: ValueAnimator) {
            menu.layoutParams.let {
               // animatedValue is already in px because both endpoints went through getPx.
               it.width = animation.animatedValue as Int
               menu?.requestLayout()
            }
         }
      })
      animator.addListener(object: AnimatorListenerAdapter() {
         override fun onAnimationEnd(animation: Animator) {
            updateButtonName(view)
            view?.visibility = View.VISIBLE
            if (!collapsed) {
               menuViewModelRight.openedRightMenu = !collapsed
               menu.requestLayout()
            }
         }
      })
      animator.start()
   }
}
