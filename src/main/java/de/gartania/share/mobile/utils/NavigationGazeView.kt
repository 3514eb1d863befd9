/*
 * Draws a translucent frame around the view's edge with a double arrow centred on each side, and
 * turns single-finger touches on that frame into navigation-gaze annotations for the call. onDraw
 * clips to the area outside a rounded inner rectangle and fills and decorates only that band.
 * onTouch reads the frozen, main-peer, self and colour state from CallViewModel, applies each
 * annotation locally through handleAnnotationMessage, and sends it through sendAnnotation with
 * throttling. annotationActive persists across touch events, so the first border touch places an
 * annotation and later ones update it.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import de.gartania.share.base.data.room.entity.WSCallAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotationAction
import de.gartania.share.base.data.room.entity.WSCallNavigationGazeAnnotation
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.PeerViewModel
import de.gartania.share.mobile.R

import kotlin.math.max
import kotlin.math.min

class NavigationGazeView: View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // Frame thickness as a fraction of the view width, used for both drawing and hit testing;
        // on a 1000 px wide view the frame is 100 px thick on every side.
        private const val BORDER_SCREEN_RATIO = 0.1f
    }

    private val callViewModel: CallViewModel by mainContentViewModelProvider()

    private val borderPath = Path()
    private var drawableArrowDown: Drawable? = null
    private var drawableArrowLeft: Drawable? = null
    private var drawableArrowUp: Drawable? = null
    private var drawableArrowRight: Drawable? = null
    /**
     * Parsed as ARGB, so the leading alpha byte makes the frame fill translucent.
     */
    private val borderColor: Int = Color.parseColor("#50404040")
    /**
     * Set by the first border touch and cleared by any clear or reset; it decides between place
     * and update.
     */
    private var annotationActive = false
    /**
     * Wall-clock milliseconds of the last throttled send; starting at 0 lets the first touch send
     * at once.
     */
    private var lastGazeAnnotationSendTime = 0L

    /**
     * Read only by isOverlappingWithNavigationPanel to hide the bottom arrow.
     */
    var navigationPanelHeight = 0

    init {
        drawableArrowDown = ContextCompat.getDrawable(context, R.drawable.ic_navi_gaze_overlay_double_arrow_down)
        drawableArrowLeft = ContextCompat.getDrawable(context, R.drawable.ic_navi_gaze_overlay_double_arrow_left)
        drawableArrowUp = ContextCompat.getDrawable(context, R.drawable.ic_navi_gaze_overlay_double_arrow_up)
        drawableArrowRight = ContextCompat.getDrawable(context, R.drawable.ic_navi_gaze_overlay_double_arrow_right)
    }

    /**
     * Each half-extent is a quarter of the intrinsic size, so the drawable is drawn at half size
     * around the centre; a 96x96 drawable gets 48x48 bounds.
     */
    private fun drawDrawableToCanvas(canvas: Canvas, drawable: Drawable, centerX: Int, centerY: Int) {
        val drawableHalfWidth = drawable.intrinsicWidth / 4
        val drawableHalfHeight = drawable.intrinsicHeight / 4

        drawable.setBounds(
            centerX - drawableHalfWidth,
            centerY - drawableHalfHeight,
            centerX + drawableHalfWidth,
            centerY + drawableHalfHeight
        )
        drawable.draw(canvas)
    }

    private fun isOverlappingWithNavigationPanel(drawable: Drawable, positionY: Int): Boolean {
        val displayMetrics = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

        val screenSize = Point()
        displayMetrics.getSize(screenSize)

        // Vertical offset of the view on the screen, assuming it is centred on the display.
        val border = (screenSize.y - height) / 2

        val navPanelPos = screenSize.y - navigationPanelHeight

        // Example: screen 2000, view 1800, so the border is 100; a panel height of 120 puts the
        // panel at 1880, and an arrow at y 1750 with intrinsic height 96 reaches 1874, which does
        // not overlap.
        return navPanelPos < positionY + border + (drawable.intrinsicHeight / 4)
    }

    override fun onDraw(canvas: Canvas) {
        val borderPixel = width.toFloat() * BORDER_SCREEN_RATIO
        val halfBorderSize = borderPixel / 2

        // Overlay
        borderPath.reset()
        borderPath.addRoundRect(borderPixel, borderPixel, width.toFloat() - borderPixel, height.toFloat() - borderPixel, 50.0f, 50.0f, Path.Direction.CW)
        // The inverse fill makes the clip everything outside the rounded rectangle. drawColor and
        // all four arrows are therefore confined to the frame, because the clip stays for the rest
        // of onDraw.
        borderPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.clipPath(borderPath)
        canvas.drawColor(borderColor)

        // Arrows
        if (drawableArrowDown != null) {
            val centerX = width / 2
            // Centring in the band: at height 1600 and width 1000, halfBorderSize is 50, so
            // centerY is 1550.
            val centerY = (height - halfBorderSize).toInt()
            if (!isOverlappingWithNavigationPanel(drawableArrowDown!!, centerY)) {
                drawDrawableToCanvas(canvas, drawableArrowDown!!, centerX, centerY)
            }
        }

        if (drawableArrowLeft != null) {
            val centerX = halfBorderSize.toInt()
            val centerY = height / 2
            drawDrawableToCanvas(canvas, drawableArrowLeft!!, centerX, centerY)
        }

        if (drawableArrowUp != null) {
            val centerX = width / 2
            val centerY = halfBorderSize.toInt()
            drawDrawableToCanvas(canvas, drawableArrowUp!!, centerX, centerY)
        }

        if (drawableArrowRight != null) {
            val centerX = (width - halfBorderSize).toInt()
            val centerY = height / 2
            drawDrawableToCanvas(canvas, drawableArrowRight!!, centerX, centerY)
        }
    }

    fun onTouch(event: MotionEvent?): Boolean {
        val frozen = callViewModel.frozenState.value == CallViewModel.FrozenState.FROZEN
        val mainPeer = callViewModel.mainPeer.value

        // Gaze only works while the call is not frozen and the main peer is absent or shows video
        // other than desktop or none.
        if (!frozen && (mainPeer == null || mainPeer.videoState.value != PeerViewModel.VideoState.desktop && mainPeer.videoState.value != PeerViewModel.VideoState.none)) {
            // Null or multi-pointer events fall through to return false without sending anything.
            if (event != null && event.pointerCount == 1) {
                val innerBorderPixel = width.toFloat() * BORDER_SCREEN_RATIO
                val selfId = callViewModel.self.value?.id

                if (selfId != null) {
                    // Only touches on the border area place a gaze annotation
                    if (event.x < innerBorderPixel || event.x > width.toFloat() - innerBorderPixel || event.y < innerBorderPixel || event.y > height.toFloat() - innerBorderPixel) {
                        // Normalised to 0..1 of the view size and clamped; x 950 on width 1000
                        // gives 0.95.
                        val touchX = max(0f, min(event.x / width.toFloat(), 1f))
                        val touchY = max(0f, min(event.y / height.toFloat(), 1f))

                        // Lifting the finger inside the frame clears the gaze and drops the stored
                        // last annotation.
                        val annotation = if (event.action == MotionEvent.ACTION_UP) {
                            annotationActive = false
                            val annotation = WSCallNavigationGazeAnnotation(
                                WSCallAnnotationAction.clear,
                                selfId, null, null, null
                            )
                            callViewModel.updateLastSentAnnotation(null)
                            annotation
                        } else {
                            val color = callViewModel.annotationColor.value
                            val action = if (!annotationActive) {
                                annotationActive = true
                                WSCallAnnotationAction.place
                            } else {
                                WSCallAnnotationAction.update
                            }
                            val annotation = WSCallNavigationGazeAnnotation(
                                action,
                                selfId,
                                touchX,
                                touchY,
                                color
                            )
                            // The stored copy always uses place with the current position and
                            // colour, even when the sent action is update.
                            callViewModel.updateLastSentAnnotation(
                                WSCallAnnotation(
                                    WSCallNavigationGazeAnnotation(
                                        WSCallAnnotationAction.place,
                                        selfId,
                                        touchX,
                                        touchY,
                                        color
                                    )
                                )
                            )
                            annotation
                        }

                        val message = WSCallAnnotation(annotation)
                        // Applied locally on every event; only the network send below is
                        // throttled.
                        callViewModel.handleAnnotationMessage(message)
                        // Throttle sending to about 30 messages per second
                        val now = System.currentTimeMillis()
                        // 1000 / 30 is integer division, giving 33 ms between sends; ACTION_UP
                        // always passes so the clear is never dropped.
                        if (event.action == MotionEvent.ACTION_UP || now - lastGazeAnnotationSendTime > 1000 / 30) {
                            callViewModel.sendAnnotation(message)
                            lastGazeAnnotationSendTime = now
                        }

                        // Returning true reports border touches as consumed.
                        return true
                    } else {
                        // Every touch event inside the inner area sends an unthrottled clear, even
                        // when no annotation is active, and then returns false.
                        annotationActive = false
                        val annotation = WSCallNavigationGazeAnnotation(
                            WSCallAnnotationAction.clear,
                            selfId, null, null, null
                        )
                        val message = WSCallAnnotation(annotation)
                        callViewModel.handleAnnotationMessage(message)
                        callViewModel.sendAnnotation(message)
                    }
                }
            }
            return false
        } else {
            // Ineligible call state resets the local flag and the stored annotation without
            // sending a clear.
            annotationActive = false
            callViewModel.updateLastSentAnnotation(null)
            return false
        }

    }
}
