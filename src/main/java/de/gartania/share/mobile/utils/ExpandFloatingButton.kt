/*
 * A floating action button that, on each click, fans a column of child buttons out above itself
 * and pulls them back on the next click. addExpandButton creates each child with zero size in the
 * parent or in a chosen view group. Expanding moves the children from this button's centre to the
 * computed positions while growing them to width - 40; collapsing reverses this down to size 0.
 * isLayoutExpanded, the start centre and the position array are shared by all these steps. The
 * hosting Context must be an Activity.
 */
package de.gartania.share.mobile.utils

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ExpandFloatingButton(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {

  /**
   * Assigned by casting the Context in initView; any other Context throws ClassCastException
   * during construction.
   */
  private lateinit var activity: Activity
  /**
   * Filled lazily with the real display size on the first expand, unless setScreenSize supplied
   * one first.
   */
  private var screenSize: Point? = null
  private var onClickListener: OnClickListener? = null
  /**
   * Target top-left corners, in the same order as expandBtns.
   */
  private lateinit var expandButtonVertices: Array<PointF>
  private var expandBtnViewGroup: ViewGroup? = null

  private var isLayoutExpanded = false
  /**
   * Centre of this button in parent coordinates, captured before every toggle and drag release.
   */
  private var expandBtnStartX = 0f
  private var expandBtnStartY = 0f

  private val expandBtns = ArrayList<FloatingActionButton>()

  init {
    initView(context)
  }

  /**
   * Stacks the children upward from this button's top edge in steps of 1.05 × child size. With a
   * child size of 100, centre (500, 1000) and height 140, every x is 450 and the y values are 825,
   * 720 and so on. That leaves a 5 px gap above this button's top at 930.
   */
  private fun calculateExpandButtonVertices(expBtnSize: Float, screenWorkCntrX: Float, screenWorkCntrY: Float, expandBtnsQnt: Int) {

    if (screenSize == null) {
      screenSize = Point()
      activity.windowManager.defaultDisplay.getRealSize(screenSize!!)
    }

    // Reuses the existing PointF objects unless the button count has changed.
    if (!::expandButtonVertices.isInitialized || expandButtonVertices.size != expandBtnsQnt) {
      expandButtonVertices = Array(expandBtnsQnt) { PointF() }
    }

    val screenCntrDistanceX = screenWorkCntrX - expBtnSize / 2
    val screenCntrDistanceY = screenWorkCntrY - (height / 2.0f)
    for (i in 0 until expandBtnsQnt) {
      expandButtonVertices[i].apply {
        set(screenCntrDistanceX, screenCntrDistanceY - 1.05f * expBtnSize * (i + 1))
      }
    }
  }

  private fun getCircleOfPoint(view: View, point: PointF): PointF {
    return PointF(view.width / 2.0f + point.x, view.height / 2.0f + point.y)
  }

  /**
   * Sets view.x, the top-left position including translation, on each frame.
   */
  private fun getMovingXAnimatorSet(view: View, x1: Float, x2: Float, duration: Long): ValueAnimator {
    return getValueAnimator(x1, x2, duration, ValueAnimator.AnimatorUpdateListener {
      view.x = it.animatedValue as Float
      view.requestLayout()
    })
  }

  private fun getMovingYAnimatorSet(view: View, y1: Float, y2: Float, duration: Long): ValueAnimator {
    return getValueAnimator(y1, y2, duration, ValueAnimator.AnimatorUpdateListener {
      view.y = it.animatedValue as Float
      view.requestLayout()
    })
  }

  /**
   * Keeps the view square, growing or shrinking it from its current measured width. It writes
   * layoutParams, so the view must already be attached.
   */
  private fun getSizeAnimatorSet(view: View, finishSize: Int, duration: Long): ValueAnimator {
    return getValueAnimator(view.width.toFloat(), finishSize.toFloat(), duration, ValueAnimator.AnimatorUpdateListener {
      val lp: ViewGroup.LayoutParams = view.layoutParams
      lp.width = (it.animatedValue as Float).toInt()
      lp.height = (it.animatedValue as Float).toInt()
      view.requestLayout()
    })
  }

  private fun getValueAnimator(x1: Float, x2: Float, duration: Long, updateListener: ValueAnimator.AnimatorUpdateListener): ValueAnimator {
    return ValueAnimator.ofFloat(x1, x2).apply {
      addUpdateListener(updateListener)
      setDuration(duration)
    }
  }

  private fun initView(context: Context) {
    activity = context as Activity
    // Registered on super because the override below only stores the caller's listener. The start
    // point is recorded before toggling, and the caller's listener runs after the toggle.
    super.setOnClickListener {
      setExpandBtnStartPos()
      if (isLayoutExpanded)
        setCollapse()
      else
        setExpand()

      onClickListener?.onClick(it)
    }
  }

  private fun setExpandBtnStartPos() {
    expandBtnStartX = x + width / 2.0f
    expandBtnStartY = y + height / 2.0f
  }

  private fun setExpandBtnsVisibility(newVisibility: Int) {
    for (i in expandBtns.indices) {
      expandBtns[i].visibility = newVisibility
    }
  }

  private fun startAnimator(view: View, finishSize: Int, duration: Long) {
    AnimatorSet().apply {
      play(getSizeAnimatorSet(view, finishSize, duration))
      start()
    }
  }

  /**
   * Positions are applied as top-left corners. They match the centre only where the size is 0, at
   * the start of an expand or the end of a collapse.
   */
  private fun startAnimator(view: View, startCenterPos: PointF, stopCenterPos: PointF, finishSize: Int, duration: Long) {
    AnimatorSet().apply {
      play(getMovingXAnimatorSet(view, startCenterPos.x, stopCenterPos.x, duration))
        .with(getMovingYAnimatorSet(view, startCenterPos.y, stopCenterPos.y, duration))
        .with(getSizeAnimatorSet(view, finishSize, duration))
      start()
    }
  }

  private fun startAnimator(view: View, startCenterPos: PointF, endCenterPos: PointF, duration: Long) {
    AnimatorSet().apply {
      play(getMovingXAnimatorSet(view, startCenterPos.x, endCenterPos.x, duration))
        .with(getMovingYAnimatorSet(view, startCenterPos.y, endCenterPos.y, duration))
      start()
    }
  }

  /**
   * Leaves the children VISIBLE at size 0. Only onButtonCaptured hides them.
   */
  private fun startCollapseBtnsAnimation() {
    for (i in expandBtns.indices) {
      startAnimator(expandBtns[i], expandButtonVertices[i], PointF(expandBtnStartX, expandBtnStartY), 0, ANIMATION_DURATION.toLong())
    }
  }

  private fun startExpandBtnsAnimation() {
    // The child size is this button's width minus 40, for example 100 for a width of 140.
    calculateExpandButtonVertices((width - 40).toFloat(), expandBtnStartX, expandBtnStartY, expandBtns.size)
    for (i in expandBtns.indices) {
      val b: FloatingActionButton = expandBtns[i]
      b.visibility = View.VISIBLE
      startAnimator(expandBtns[i], PointF(expandBtnStartX, expandBtnStartY), expandButtonVertices[i], width - 40, ANIMATION_DURATION.toLong())
    }
  }

  /**
   * This button must already have a parent unless setExpandBtnViewGroup was called; otherwise the
   * !! below throws.
   */
  fun addExpandButton(resId: Int, color: Int, clickListener: OnClickListener): FloatingActionButton {
    val button = FloatingActionButton(activity).apply {
      backgroundTintList = ColorStateList.valueOf(color)
      scaleType = ImageView.ScaleType.CENTER

      setImageResource(resId)

      visibility = View.INVISIBLE

      // Tapping a child first toggles this button, collapsing the children and notifying its
      // listener. It then copies the child's icon onto this button and finally calls the child's
      // own listener.
      setOnClickListener {
        this@ExpandFloatingButton.callOnClick()
        this@ExpandFloatingButton.setImageResource(resId)
        clickListener.onClick(it)
      }

    }

    if (expandBtnViewGroup == null)
      expandBtnViewGroup = parent as ViewGroup?

    expandBtnViewGroup!!.addView(button)

    // The layout params exist only after addView, so the size can be zeroed only at this point.
    button.layoutParams.height = 0
    button.layoutParams.width = 0

    expandBtns.add(button)

    return button
  }

  /**
   * newPos is taken as the new top-left corner, not the centre.
   */
  fun onBaseButtonMoving(newPos: PointF) {
    startAnimator(
      this,
      PointF(x, y),
      newPos,
      ANIMATION_DURATION.toLong()
    )
  }

  /**
   * Hides and collapses the children but keeps isLayoutExpanded true, so onButtonReleased can fan
   * them out again around the new position.
   */
  fun onButtonCaptured() {
    if (isLayoutExpanded) {
      setExpandBtnsVisibility(INVISIBLE)

      startCollapseBtnsAnimation()
    }
  }

  fun onButtonReleased() {
    if (isLayoutExpanded) {
      setExpandBtnStartPos()

      startExpandBtnsAnimation()
    }
  }

  /**
   * Does nothing when already collapsed; setExpand likewise does nothing when already expanded.
   */
  fun setCollapse() {
    if (isLayoutExpanded) {
      isLayoutExpanded = false
      startCollapseBtnsAnimation()
    }
  }

  fun setExpand() {
    if (!isLayoutExpanded) {
      isLayoutExpanded = true
      startExpandBtnsAnimation()
    }
  }

  fun setExpandBtnViewGroup(expandBtnViewGroup: ViewGroup?) {
    this.expandBtnViewGroup = expandBtnViewGroup
  }

  /**
   * Only stores the caller's listener and leaves the toggle in place; null removes just the
   * caller's callback.
   */
  override fun setOnClickListener(clickListener: OnClickListener?) {
    onClickListener = clickListener
  }

  fun setScreenSize(screenSize: Point?) {
    this.screenSize = screenSize
  }

  companion object{
    private const val ANIMATION_DURATION = 300
  }

}
