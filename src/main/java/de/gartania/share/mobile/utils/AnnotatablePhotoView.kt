/*
 * Lets the user draw a rectangle, ellipse, arrow, freehand stroke or text over a zoomable photo,
 * and turns each finished shape into a cropped, Base64-encoded PNG whose position is given
 * relative to zoomRect. Gesture code outside this class drives it: onScroll feeds the start and
 * current points into updateCurrentAnnotation, and onDraw paints the offscreen bitmap plus a live
 * preview. onTouchUp then fixes the bounding box, renders the shape offscreen, crops it, hands it
 * to CallViewModel and clears the bitmap. Text is first typed into a dialog opened by onTap and
 * then positioned by dragging. While the view model's frozenStreamZoomLock is true, non-text
 * placement is aborted and stays blocked until onSinglePointerDown clears wasLocked.
 */
package de.gartania.share.mobile.utils

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputEditText
import de.gartania.share.base.data.room.entity.WSCallAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotationAction
import de.gartania.share.base.data.room.entity.WSCallFreehandAnnotation
import de.gartania.share.base.utility.photoview.PhotoView
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.CallViewModel.FreehandAnnotationTypes
import de.gartania.share.mobile.R
import java.io.ByteArrayOutputStream
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin

class AnnotatablePhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : PhotoView(context, attrs, defStyle) {

    companion object {
        /**
         * Stroke width in view pixels when zoomRect is as wide as the view;
         * updateCurrentAnnotation scales it by zoomRect.width() / width.
         */
        private const val DEFAULT_STROKE_WIDTH = 12f

        /**
         * Text size for a zoomRect-to-view width ratio of 1, scaled the same way as the stroke.
         */
        private const val DEFAULT_TEXT_SIZE = 70f

        /**
         * Minimum movement in x or y, in view pixels, before a freehand point is accepted; smaller
         * moves are dropped.
         */
        private const val TOUCH_TOLERANCE = 4f

        // the lengths of the arrow head line, in px
        private const val ARROW_HEAD_LENGTH = 50

        // the angle of the arrow head lines to each side from the arrow line
        private const val ARROW_HEAD_ANGLE = Math.PI.toFloat() / 6f
    }

    /**
     * Source of the selected tool, the colour and the lock state, and the receiver of finished
     * annotations.
     */
    private val callViewModel: CallViewModel by mainContentViewModelProvider()

    /**
     * A view-sized ARGB bitmap that is blank except inside onTouchUp, which draws one shape into
     * it, crops it and replaces it with a fresh bitmap.
     */
    private var offscreenBitmap: Bitmap? = null

    private var offscreenCanvas: Canvas? = null

    private val bitmapPaint = Paint(Paint.DITHER_FLAG)
    private val textPaint = Paint()
    private val linePaint = Paint()
    private val paint = Paint()

    /**
     * True from confirming non-empty dialog text until onTouchUp places that text; while it is
     * true, onTap does not reopen the dialog.
     */
    private var textSet = false
    /**
     * The shape being previewed. It is copied from the view model on each accepted onScroll and
     * set back to NONE by onTouchUp or by a lock abort.
     */
    private var selectedAnnotationType = FreehandAnnotationTypes.NONE

    /**
     * Freehand stroke built in updateCurrentAnnotation. pathX and pathY hold the last accepted
     * point, which is the control point of the next quadTo segment and the end of the closing
     * lineTo.
     */
    private var freehandPath = Path()
    private var pathX = 0f
    private var pathY = 0f
    private var pathStarted = false

    /**
     * Set from outside. Its width relative to the view width scales stroke, text and arrow head,
     * and its origin and size normalize the uploaded position. updateCurrentAnnotation
     * dereferences it with !!, so it must be set before any drag.
     */
    var zoomRect: RectF? = null

    /**
     * The two arrow head end points stored as x1, y1, x2, y2; filled by calculateArrowHeadPoints
     * and read by drawArrow and finalizeAnnotation.
     */
    private val arrowHeadPoints: FloatArray = FloatArray(4)
    /**
     * The x and y extension of the arrow's main line past its tip.
     */
    private val arrowOffsets: FloatArray = FloatArray(2)

    /**
     * Start and end of the current drag in view coordinates for rectangle, ellipse and arrow. They
     * are not normalized; createAnnotationFromOffscreenBitmap takes min and max.
     */
    private var areaXStart = 0f
    private var areaYStart = 0f
    private var areaXEnd = 0f
    private var areaYEnd = 0f
    /**
     * Bounding box of the finished shape used for the crop. finalizeAnnotation sets it; for
     * freehand it is grown point by point during the drag.
     */
    private var bitmapXStart = 0f
    private var bitmapYStart = 0f
    private var bitmapXEnd = 0f
    private var bitmapYEnd = 0f
    /**
     * Start of the text baseline. onTap centers it, then it follows the finger.
     */
    private var textX = 0f
    private var textY = 0f
    /**
     * Set when onDraw sees the lock. It blocks non-text drawing in onDraw, onScroll and onTouchUp
     * until onSinglePointerDown, even after the lock clears.
     */
    private var wasLocked = false

    private var annotationText = ""

    init {
        paint.apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DEFAULT_STROKE_WIDTH
        }

        linePaint.apply {
            color = Color.WHITE
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = DEFAULT_STROKE_WIDTH
            strokeCap = Paint.Cap.ROUND
        }

        textPaint.apply {
            color = Color.WHITE
            isAntiAlias = true
            // FILL makes the glyphs solid rather than outlined.
            style = Paint.Style.FILL
            textSize = DEFAULT_TEXT_SIZE
        }
    }

    /**
     * Drops the in-progress shape without drawing or uploading it. Only the freehand and area
     * state is cleared; the text, arrow head and bounding box fields keep their values.
     */
    private fun abortAnnotationPlacement() {
        selectedAnnotationType = FreehandAnnotationTypes.NONE

        // Freehand-specific
        freehandPath = Path()
        pathStarted = false
        pathX = 0f
        pathY = 0f

        // Area-specific
        areaXStart = 0f
        areaYStart = 0f
        areaXEnd = 0f
        areaYEnd = 0f
    }

    private fun calculateArrowHeadPoints(startX: Float, startY: Float, stopX: Float, stopY: Float) {
        // For a vertical drag, float division by zero gives an infinite ratio, so atan returns
        // ±π/2 and the head still sits behind the tip. atan only covers (-π/2, π/2), which is why
        // the direction correction below is needed.
        val angle = atan((stopY - startY) / (stopX - startX))

        // the arrow head lines should be 50px long, we need to calculate the deltas accordingly
        // multiply the length (in px) with the zoom factor to keep the lines the same length even when zooming in
        val lineLength = ARROW_HEAD_LENGTH * (zoomRect!!.width() / width)

        // Example: start (0,0), stop (100,0), with zoomRect as wide as the view. The angle is 0
        // and lineLength is 50; angle1 = -π/6 gives deltas (43.3, -25), so the first head point is
        // (56.7, 25) and the second is (56.7, -25).
        val angle1 = angle - ARROW_HEAD_ANGLE // angle of the arrow head line
        val deltaX1 = (lineLength * cos(angle1)) // x difference of the arrow head line
        val deltaY1 = (lineLength * sin(angle1)) // y difference of the arrow head line

        val angle2 = angle + ARROW_HEAD_ANGLE
        val deltaX2 = (lineLength * cos(angle2))
        val deltaY2 = (lineLength * sin(angle2))

        // when stopX < startX, the head lines point the wrong way, we need to invert them
        val correction: Int = if (stopX < startX) -1 else 1
        // When stop lies left of start, the atan angle is off by π, so negating the deltas puts
        // the head points behind the tip again. Example: start (100,0), stop (0,0) yields (43.3,
        // -25) and (43.3, 25).
        arrowHeadPoints[0] = stopX - (correction * deltaX1)
        arrowHeadPoints[1] = stopY - (correction * deltaY1)
        arrowHeadPoints[2] = stopX - (correction * deltaX2)
        arrowHeadPoints[3] = stopY - (correction * deltaY2)

        // calculate lineEnd deltas so that line end at the center of the arrow head
        val lineWidth = linePaint.strokeWidth / 6f
        // Needs linePaint.strokeWidth to be zoom-scaled already, which updateCurrentAnnotation
        // does before calling here. With stroke 12 and a horizontal arrow the offset is (2, 0).
        arrowOffsets[0] = (lineWidth * cos(angle))
        arrowOffsets[1] = (lineWidth * sin(angle))
    }

    // upload annotation to the server and add it to the local viewmodel so it can be shown to the local user as well
    private fun createAnnotationFromOffscreenBitmap() {
        // Without zoomRect nothing is cropped or sent, but onTouchUp still clears the offscreen
        // bitmap, so the drawing is discarded.
        if (zoomRect != null) {
            // determine rect of generated bitmap to cut out the annotation from the offscreen bitmap
            val bitmapLeft = kotlin.math.min(bitmapXStart, bitmapXEnd)
            // Min and max normalize drags made right-to-left or bottom-to-top.
            val bitmapTop = kotlin.math.min(bitmapYStart, bitmapYEnd)
            val bitmapRight = kotlin.math.max(bitmapXStart, bitmapXEnd)
            val bitmapBottom = kotlin.math.max(bitmapYStart, bitmapYEnd)

            // prevent rect to go off screen
            val bitmapOffset = 10 * 2
            // Adds a 20 px margin on each side, clamped to the view size, which matches the
            // offscreen bitmap. Example: box x 100..300, y 50..150 in a 1080x1920 view gives x
            // 80..320 and y 30..170, a 240x140 crop.
            val finalLeft = kotlin.math.max(bitmapLeft - bitmapOffset, 0f)
            val finalTop = kotlin.math.max(bitmapTop - bitmapOffset, 0f)
            val finalRight = kotlin.math.min(bitmapRight + bitmapOffset, width.toFloat())
            val finalBottom = kotlin.math.min(bitmapBottom + bitmapOffset, height.toFloat())

            val finalWidth = finalRight - finalLeft
            val finalHeight = finalBottom - finalTop

            // toInt truncates fractional edges. Bitmap.createBitmap needs a positive width and
            // height lying inside the source bitmap.
            val offscreenBitmapCopy = Bitmap.createBitmap(
                offscreenBitmap!!,
                finalLeft.toInt(),
                finalTop.toInt(),
                finalWidth.toInt(),
                finalHeight.toInt()
            )

            // calculate data so the server can place the annotation on the target device
            val annotationXStart = ((finalLeft + finalRight) / 2f - zoomRect!!.left) / zoomRect!!.width()
            // The position is the crop's center and the size is its extent, both as fractions of
            // zoomRect. Continuing the example with zoomRect left 0 and width 1080, x center 200
            // becomes about 0.185 and width 240 about 0.222.
            val annotationYStart = ((finalTop + finalBottom) / 2f - zoomRect!!.top) / zoomRect!!.height()
            val annotationXSize = finalWidth / zoomRect!!.width()
            val annotationYSize = finalHeight / zoomRect!!.height()

            // write data URI data for the cropped bitmap
            val bos = ByteArrayOutputStream()
            // PNG keeps the transparent background around the shape and ignores the quality value.
            // NO_WRAP produces single-line Base64.
            offscreenBitmapCopy.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bitmapData = bos.toByteArray()
            val base64 = Base64.encodeToString(bitmapData, Base64.NO_WRAP)

            val freehandAnnotation = WSCallFreehandAnnotation(
                WSCallAnnotationAction.place,
                annotationXStart,
                annotationYStart,
                annotationXSize,
                annotationYSize,
                base64
            )

            // The same annotation object goes to handleAnnotationMessage, sendAnnotation and
            // addFreehandAnnotation, in that order.
            val annotation = WSCallAnnotation(freehandAnnotation)
            callViewModel.handleAnnotationMessage(annotation)
            callViewModel.sendAnnotation(annotation)
            callViewModel.addFreehandAnnotation(annotation)
        }
    }

    /**
     * Commits the finished shape into the offscreen bitmap with the paints as last scaled by
     * updateCurrentAnnotation. finalizeAnnotation must run first so the freehand path has its
     * closing segment.
     */
    private fun drawAnnotationToOffscreenCanvas() {
        when (selectedAnnotationType) {
            FreehandAnnotationTypes.NONE -> {
                // do nothing
            }
            FreehandAnnotationTypes.RECTANGLE -> {
                offscreenCanvas!!.drawRect(areaXStart, areaYStart, areaXEnd, areaYEnd, paint)
            }
            FreehandAnnotationTypes.ELLIPSE -> {
                offscreenCanvas!!.drawOval(areaXStart, areaYStart, areaXEnd, areaYEnd, paint)
            }
            FreehandAnnotationTypes.ARROW -> {
                offscreenCanvas!!.drawArrow(areaXStart, areaYStart, areaXEnd, areaYEnd, linePaint)
            }
            FreehandAnnotationTypes.FREEHAND -> {
                offscreenCanvas!!.drawPath(freehandPath, linePaint)
                // Resetting stops the freehand preview in onDraw from showing the committed stroke
                // again.
                freehandPath.reset()
            }
            FreehandAnnotationTypes.TEXT -> {
                if (annotationText.isNotEmpty()) {
                    offscreenCanvas!!.drawText(annotationText, textX, textY, textPaint)
                }
            }
        }
    }

    /**
     * The main line is pushed past the tip by arrowOffsets, while both head lines start exactly at
     * the tip. arrowHeadPoints and arrowOffsets must have been computed for these same
     * coordinates.
     */
    private fun Canvas.drawArrow(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
        // line
        drawLine(startX, startY, stopX + arrowOffsets[0], stopY + arrowOffsets[1], paint)

        // arrow head
        drawLine(stopX, stopY, arrowHeadPoints[0], arrowHeadPoints[1], paint)
        drawLine(stopX, stopY, arrowHeadPoints[2], arrowHeadPoints[3], paint)
    }

    // after annotation is drawn, update bitmapX/Y values to represent the area that will be cut out
    private fun finalizeAnnotation() {
        when (selectedAnnotationType) {
            FreehandAnnotationTypes.NONE -> {
                // do nothing
            }
            FreehandAnnotationTypes.RECTANGLE, FreehandAnnotationTypes.ELLIPSE -> {
                bitmapXStart = areaXStart
                bitmapYStart = areaYStart
                bitmapXEnd = areaXEnd
                bitmapYEnd = areaYEnd
            }
            FreehandAnnotationTypes.ARROW -> {
                // The arrow box covers both ends and both head points, because the head extends
                // beyond the line's span, for example to y ±25 on a horizontal arrow.
                bitmapXStart = minOf(areaXStart, areaXEnd, arrowHeadPoints[0], arrowHeadPoints[2])
                bitmapYStart = minOf(areaYStart, areaYEnd, arrowHeadPoints[1], arrowHeadPoints[3])
                bitmapXEnd = maxOf(areaXStart, areaXEnd, arrowHeadPoints[0], arrowHeadPoints[2])
                bitmapYEnd = maxOf(areaYStart, areaYEnd, arrowHeadPoints[1], arrowHeadPoints[3])
            }
            FreehandAnnotationTypes.FREEHAND -> {
                // The last quadTo ends at the midpoint before pathX/pathY, so this lineTo draws
                // the final half segment to the last accepted point. The bitmap box was already
                // grown during the drag.
                freehandPath.lineTo(pathX, pathY)
                pathStarted = false
            }
            FreehandAnnotationTypes.TEXT -> {
                if (annotationText.isNotEmpty()) {
                    // Ascent is negative and descent positive relative to the baseline at textY,
                    // so the box spans the full glyph height. Its width is the measured advance of
                    // the text.
                    val fontMetrics = textPaint.fontMetrics
                    bitmapXStart = textX
                    bitmapXEnd = textX + textPaint.measureText(annotationText)
                    bitmapYStart = textY + fontMetrics.ascent
                    bitmapYEnd = textY + fontMetrics.descent
                }
            }
        }
    }

    private fun resetOffscreenBitmap() {
        // A fresh transparent bitmap replaces the one just cropped, so the next crop holds only
        // the next shape.
        offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        offscreenCanvas = Canvas(offscreenBitmap!!)
    }

    /**
     * Only a non-empty entry selects TEXT in both the view model and this view and sets textSet.
     * Cancelling or an empty entry leaves the state unchanged.
     */
    private fun showInputTextField() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.insert_text_annotation))
            .setMessage(context.getString(R.string.text_annotation_description))

        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_text_annotation,
            null,
            false
        )
        builder.setView(view)

        builder
            .setPositiveButton(context.getString(R.string.start_placing)) { dialogInterface, _ ->
                dialogInterface.dismiss()

                val editText =
                    view.findViewById<TextInputEditText>(R.id.textInputEditText_text_annotation)
                val inputText = editText.text.toString()

                if (inputText.isNotEmpty()) {
                    // make text annotation active
                    callViewModel.changeCurrentFreehandAnnotation(FreehandAnnotationTypes.TEXT)

                    annotationText = inputText
                    selectedAnnotationType = FreehandAnnotationTypes.TEXT
                    textSet = true
                }
                invalidate()
            }
            .setNegativeButton(android.R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }

        val dialog = builder.create()
        dialog.showInFullscreen(context)
    }

    /**
     * Called on every scroll step with the gesture's start and current points. It first rescales
     * all three paints by zoomRect.width() / width; for example, a zoomRect 540 px wide in a 1080
     * px view gives stroke 6 and text size 35.
     */
    private fun updateCurrentAnnotation(startX: Float, startY: Float, stopX: Float, stopY: Float) {
        // calculate the size for the line based on current zoom level
        val lineSize = DEFAULT_STROKE_WIDTH * (zoomRect!!.width() / width)
        paint.strokeWidth = lineSize
        linePaint.strokeWidth = lineSize

        // scale the text size with the current zoom level as well
        textPaint.textSize = DEFAULT_TEXT_SIZE * (zoomRect!!.width() / width)

        when (selectedAnnotationType) {
            FreehandAnnotationTypes.NONE -> {
                // do nothing
            }
            FreehandAnnotationTypes.RECTANGLE, FreehandAnnotationTypes.ELLIPSE -> {
                areaXStart = startX
                areaYStart = startY
                areaXEnd = stopX
                areaYEnd = stopY
            }
            FreehandAnnotationTypes.ARROW -> {
                areaXStart = startX
                areaYStart = startY
                areaXEnd = stopX
                areaYEnd = stopY
                // Must follow the stroke width update above, because the line-end offset uses
                // linePaint.strokeWidth.
                calculateArrowHeadPoints(startX, startY, stopX, stopY)
            }
            FreehandAnnotationTypes.FREEHAND -> {
                // First point of a stroke: the path restarts here and the crop box is seeded at
                // this single point before the margin growth below.
                if (!pathStarted) {
                    freehandPath.reset()
                    freehandPath.moveTo(stopX, stopY)
                    pathStarted = true
                    pathX = stopX
                    pathY = stopY
                    bitmapXStart = stopX
                    bitmapYStart = stopY
                    bitmapXEnd = stopX
                    bitmapYEnd = stopY
                } else {
                    // Moves under TOUCH_TOLERANCE on both axes are skipped, keeping the last
                    // accepted point. quadTo uses that point as control and the midpoint to the
                    // new point as end, which smooths the stroke; from (100,100) to (110,100) the
                    // curve ends at (105,100).
                    val dx = abs(stopX - pathX)
                    val dy = abs(stopY - pathY)

                    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                        freehandPath.quadTo(
                            pathX,
                            pathY,
                            (stopX + pathX) / 2f,
                            (stopY + pathY) / 2f
                        )
                        pathX = stopX
                        pathY = stopY
                    }
                }

                // grow the area to cut out around the current point
                val offset = 10 * 2
                // Every point, including skipped ones, widens the box by 20 px on each side
                // without ever shrinking it. A first point at (100,100) gives 80..120 on both
                // axes.
                bitmapXStart = (stopX - offset).coerceAtMost(bitmapXStart)
                bitmapYStart = (stopY - offset).coerceAtMost(bitmapYStart)
                bitmapXEnd = (stopX + offset).coerceAtLeast(bitmapXEnd)
                bitmapYEnd = (stopY + offset).coerceAtLeast(bitmapYEnd)
            }
            FreehandAnnotationTypes.TEXT -> {
                // The baseline start follows the current touch point.
                textX = stopX
                textY = stopY
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // ensure lock state is still given while still drawing the text annotation
        if (selectedAnnotationType != FreehandAnnotationTypes.TEXT) {
            // For non-text shapes, a set lock drops the in-progress shape and records wasLocked.
            // After that, the overlay and preview stay hidden until onSinglePointerDown, even if
            // the lock has cleared.
            if (callViewModel.frozenStreamZoomLock.value == true) {
                abortAnnotationPlacement()
                wasLocked = true
                return
            }

            if (wasLocked) {
                return
            }
        }

        // The colour is re-read on every draw, so all three paints follow colour changes mid-drag.
        // annotationColor must hold a string Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        paint.color = (Color.parseColor(callViewModel.annotationColor.value!!))
        linePaint.color = paint.color
        textPaint.color = paint.color

        // Nothing is drawn until onSizeChanged has created the bitmap. The overlay is drawn first
        // and the live preview on top.
        offscreenBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, bitmapPaint)
            when (selectedAnnotationType) {
                FreehandAnnotationTypes.NONE -> {
                    // do nothing
                }
                FreehandAnnotationTypes.RECTANGLE -> {
                    canvas.drawRect(areaXStart, areaYStart, areaXEnd, areaYEnd, paint)
                }
                FreehandAnnotationTypes.ELLIPSE -> {
                    canvas.drawOval(areaXStart, areaYStart, areaXEnd, areaYEnd, paint)
                }
                FreehandAnnotationTypes.ARROW -> {
                    canvas.drawArrow(areaXStart, areaYStart, areaXEnd, areaYEnd, linePaint)
                }
                FreehandAnnotationTypes.FREEHAND -> {
                    canvas.drawPath(freehandPath, linePaint)
                }
                FreehandAnnotationTypes.TEXT -> {
                    if (annotationText.isNotEmpty()) {
                        canvas.drawText(annotationText, textX, textY, textPaint)
                    }
                }
            }
        }
    }

    /**
     * Entry point for drag steps. A current or earlier lock blocks non-text shapes without
     * aborting them. The tool is re-read from the view model each step, so a tool change takes
     * effect on the next movement.
     */
    fun onScroll(startX: Float, startY: Float, stopX: Float, stopY: Float) {
        if (selectedAnnotationType != FreehandAnnotationTypes.TEXT) {
            if (callViewModel.frozenStreamZoomLock.value == true) {
                return
            }

            if (wasLocked) {
                return
            }
        }

        val selectedType = callViewModel.currentFreehandAnnotation.value
        if (selectedType == null || selectedType == FreehandAnnotationTypes.NONE) {
            return
        }

        selectedAnnotationType = selectedType
        updateCurrentAnnotation(startX, startY, stopX, stopY)

        invalidate()
    }

    /**
     * The only place wasLocked is cleared; called when a new single-finger gesture starts.
     */
    fun onSinglePointerDown() {
        wasLocked = false
    }

    /**
     * Recreates the overlay at the new size, discarding anything drawn on it. The crop clamping
     * relies on the bitmap matching width and height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        offscreenBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        offscreenCanvas = Canvas(offscreenBitmap!!)
    }

    /**
     * Ignored while text is waiting to be placed. Otherwise it centers the text position and opens
     * the entry dialog only if the view model's tool is TEXT.
     */
    fun onTap() {
        if (!textSet) {
            // reset the text position to the center of the view
            textX = width * 0.5f
            textY = height * 0.5f

            val selectedType = callViewModel.currentFreehandAnnotation.value
            if (selectedType != null && selectedType == FreehandAnnotationTypes.TEXT) {
                showInputTextField()
            }
        }
    }

    /**
     * Order matters here: finalizeAnnotation fixes the crop box and closes the freehand path, then
     * the shape is rendered offscreen, cropped and uploaded, and only after that is the bitmap
     * cleared.
     */
    fun onTouchUp() {
        if (wasLocked && (selectedAnnotationType != FreehandAnnotationTypes.TEXT)) {
            return
        }

        if (selectedAnnotationType != FreehandAnnotationTypes.NONE) {
            finalizeAnnotation()
            drawAnnotationToOffscreenCanvas()

            // reset text dialog
            if (selectedAnnotationType == FreehandAnnotationTypes.TEXT) {
                // Clearing textSet lets the next onTap open the dialog again.
                annotationText = ""
                textSet = false
            }

            // Set before the upload so the next onDraw shows no preview of the committed shape.
            selectedAnnotationType = FreehandAnnotationTypes.NONE

            createAnnotationFromOffscreenBitmap()

            resetOffscreenBitmap()
        }
        invalidate()
    }
}
