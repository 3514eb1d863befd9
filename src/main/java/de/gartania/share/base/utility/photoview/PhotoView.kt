package de.gartania.share.base.utility.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view that the user zooms (pinch, double tap) and moves (drag). The picture is fitted to the
 * view; the zoom and position on top of that is the display matrix. It has no fling.
 */
open class PhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var minimumScale = 1f
    var mediumScale = 1.75f
    var maximumScale = 3f

    /** True while the user pinches. */
    var isZooming = false
        private set

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val values = FloatArray(9)

    private var matrixChangeListener: OnMatrixChangedListener? = null
    private var viewTapListener: OnViewTapListener? = null
    private var viewDragListener: OnViewDragListener? = null
    private var scaleChangeListener: OnScaleChangedListener? = null
    private var allowParentInterceptOnEdge = true
    private var scalingEnabled = true
    private var doubleTapEnabled = true
    private var flingEnabled = true
    private var moveConsumed = false
    private var startX = 0f
    private var startY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var ready = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isZooming = true
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            if (scalingEnabled && !moveConsumed) {
                val target = (scale * detector.scaleFactor).coerceIn(minimumScale, maximumScale)
                val factor = target / scale
                suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                applyMatrix()
                scaleChangeListener?.onScaleChange(factor, detector.focusX, detector.focusY)
            }
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            isZooming = false
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            viewTapListener?.onViewTap(this@PhotoView, e.x, e.y)
            return viewTapListener != null
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (!doubleTapEnabled || !scalingEnabled) return false
            val target = if (scale < mediumScale) mediumScale else minimumScale
            val factor = target / scale
            suppMatrix.postScale(factor, factor, e.x, e.y)
            applyMatrix()
            scaleChangeListener?.onScaleChange(factor, e.x, e.y)
            return true
        }
    })

    init {
        super.setScaleType(ScaleType.MATRIX)
        ready = true
        updateBaseMatrix()
    }

    /** The zoom on top of the fitted picture. */
    val scale: Float
        get() {
            suppMatrix.getValues(values)
            return values[Matrix.MSCALE_X]
        }

    /** Where the picture is drawn, in view coordinates; null without a picture. */
    val displayRect: RectF?
        get() {
            val d = drawable ?: return null
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            drawMatrix.mapRect(rect)
            return rect
        }

    fun setScaleLevels(minimumScale: Float, mediumScale: Float, maximumScale: Float) {
        this.minimumScale = minimumScale
        this.mediumScale = mediumScale
        this.maximumScale = maximumScale
    }

    fun setAllowParentInterceptOnEdge(allow: Boolean) {
        allowParentInterceptOnEdge = allow
    }

    fun setScalingGestureEnabled(enabled: Boolean) {
        scalingEnabled = enabled
    }

    fun setDoubleTapEnabled(enabled: Boolean) {
        doubleTapEnabled = enabled
    }

    fun setFlingEnabled(enabled: Boolean) {
        flingEnabled = enabled
    }

    fun setOnMatrixChangeListener(listener: OnMatrixChangedListener?) {
        matrixChangeListener = listener
    }

    fun setOnScaleChangeListener(listener: OnScaleChangedListener?) {
        scaleChangeListener = listener
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        viewTapListener = listener
    }

    fun setOnViewDragListener(listener: OnViewDragListener?) {
        viewDragListener = listener
    }

    /** Zooms to scale (within the scale levels) around the view's centre; the change is not animated. */
    fun setScale(scale: Float, animate: Boolean) {
        val factor = scale.coerceIn(minimumScale, maximumScale) / this.scale
        suppMatrix.postScale(factor, factor, width / 2f, height / 2f)
        applyMatrix()
    }

    /** Sets the zoom and position on top of the fitted picture. */
    fun setDisplayMatrix(matrix: Matrix): Boolean {
        if (drawable == null) return false
        suppMatrix.set(matrix)
        applyMatrix()
        return true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // ImageView's constructor sets its picture before this class is initialized
        if (ready) updateBaseMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (ready) updateBaseMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = x; startY = y; lastX = x; lastY = y
                moveConsumed = false
                parent?.requestDisallowInterceptTouchEvent(!allowParentInterceptOnEdge || scale > minimumScale)
                viewDragListener?.onSinglePointerDown()
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = x - lastX
                val dy = y - lastY
                moveConsumed = viewDragListener?.onDrag(this, event.pointerCount, x, y, startX, startY, dx, dy) ?: false
                if (!moveConsumed && event.pointerCount == 1 && !scaleDetector.isInProgress) {
                    suppMatrix.postTranslate(dx, dy)
                    applyMatrix()
                }
                lastX = x; lastY = y
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                val i = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(i); lastY = event.getY(i)
            }
            MotionEvent.ACTION_UP -> viewDragListener?.onSinglePointerDragEnded()
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    private fun updateBaseMatrix() {
        val d = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER
        )
        suppMatrix.reset()
        applyMatrix()
    }

    /** Keeps the picture on screen, then shows it and tells the listener. */
    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        displayRect?.let { rect ->
            val dx = edgeShift(rect.left, rect.right, width.toFloat())
            val dy = edgeShift(rect.top, rect.bottom, height.toFloat())
            if (dx != 0f || dy != 0f) {
                suppMatrix.postTranslate(dx, dy)
                drawMatrix.set(baseMatrix)
                drawMatrix.postConcat(suppMatrix)
            }
        }
        imageMatrix = drawMatrix
        displayRect?.let { matrixChangeListener?.onMatrixChanged(it) }
    }

    private fun edgeShift(start: Float, end: Float, size: Float): Float = when {
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }
}
