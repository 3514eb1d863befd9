/*
 * Turns touches on a semicircular navigation panel into walk-direction annotations for a call,
 * highlights the matching icon, and pushes each change both into the local view model
 * (handleAnnotationMessage) and out to peers (sendAnnotation). onTouchEvent first checks the
 * frozen state and the main peer's video state. It then maps the touch point to a Texture through
 * two rectangle tests and an angle measured from the bottom center of the view, and emits only
 * when that texture differs from the previous one in the gesture. Lifting the finger sends a
 * clear. The panel's laid-out height and the last-sent annotation are kept in CallViewModel.
 */
package de.gartania.share.mobile.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import de.gartania.share.base.data.room.entity.WSCallAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotationAction
import de.gartania.share.base.data.room.entity.WSCallNavigationWalkAnnotation
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.PeerViewModel
import de.gartania.share.mobile.MainActivity
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.NavigationAnnotationPanelBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.pow
import kotlin.math.sqrt

class NavigationAnnotationPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0):
    RelativeLayout(context, attrs,
        defStyleAttr, defStyleRes) {

    /**
     * The texture last emitted in the current gesture. It suppresses repeated sends, and once it
     * is set, touches outside the outer rectangle still resolve to a direction. It is reset on
     * finger up, when touches are disallowed, and in onStreamFrozen.
     */
    private var lastSelectedAnnotation: WSCallNavigationWalkAnnotation.Texture? = null

    // The view model is scoped to the primary fragment of the main navigation host
    private val callViewModel: CallViewModel by lazy {
        // A non-Activity context must wrap an Activity. An Activity must be MainActivity, and both
        // paths need a primary navigation fragment, or this throws on first use.
        if (context is Activity)
            (context as MainActivity)
                .supportFragmentManager
                .findFragmentById(R.id.navigation_fragment)!!
                .childFragmentManager
                .primaryNavigationFragment!!
                .getViewModel(CallViewModel::class)
        else {
            getActivity(context)
                .let { activity ->
                    (activity as MainActivity)
                        .supportFragmentManager
                        .findFragmentById(R.id.navigation_fragment)!!
                        .childFragmentManager
                        .primaryNavigationFragment!!
                        .getViewModel(CallViewModel::class)
                }
        }
    }

    private val binding: NavigationAnnotationPanelBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot true, so the panel's children become children of this layout;
        // highlightSelection and the rectangle tests read their sizes from here.
        binding = NavigationAnnotationPanelBinding.inflate(inflater, this, true)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Annotation is disallowed while frozen. Otherwise it is blocked only when the main peer's
        // video state is desktop or none; with no main peer it is allowed.
        val isFrozen = callViewModel.frozenState.value == CallViewModel.FrozenState.FROZEN
        val allow = if (isFrozen) false else {
            val allowAnnotation = callViewModel.mainPeer.value
            allowAnnotation?.let {
                val isDesktop = it.videoState.value == PeerViewModel.VideoState.desktop || it.videoState.value == PeerViewModel.VideoState.none
                !isDesktop
            }?: true
        }
        // Resets the highlight and the stored last-sent annotation without sending a clear to
        // peers, then falls back to default touch handling.
        if (!allow) {
            highlightSelection(null)
            lastSelectedAnnotation = null
            callViewModel.updateLastSentAnnotation(null)
            return super.onTouchEvent(event)
        }

        // Without an own peer id nothing is highlighted or sent, and every event goes to the
        // default handler.
        val id = callViewModel.self.value?.id
        if (id != null) {
            // Any ACTION_UP sends a clear, wherever the finger is lifted, and applies it locally
            // as well as sending it.
            if (event.action == MotionEvent.ACTION_UP) {
                highlightSelection(null)
                lastSelectedAnnotation = null
                val clear = WSCallNavigationWalkAnnotation(
                    WSCallAnnotationAction.clear,
                    id, null, null)
                callViewModel.updateLastSentAnnotation(null)

                val annotation = WSCallAnnotation(clear)
                callViewModel.handleAnnotationMessage(annotation)
                callViewModel.sendAnnotation(annotation)
                return true
            }

            // A touch that maps to no texture, or to the one already shown, is passed on to the
            // default handler without sending anything.
            val texture = getSelectedAnnotationTexture(event)
            if (texture != null && texture != lastSelectedAnnotation) {
                highlightSelection(texture)
                lastSelectedAnnotation = texture
                // The first touch places the annotation; every later change of direction within
                // the gesture is sent as an update.
                val action = if (event.action == MotionEvent.ACTION_DOWN)
                    WSCallAnnotationAction.place
                else
                    WSCallAnnotationAction.update
                val annotationColor = callViewModel.annotationColor.value
                val annotation = WSCallAnnotation(WSCallNavigationWalkAnnotation(
                    action,
                    id,
                    annotationColor,
                    texture))

                // The copy stored as last sent always uses place, even when the broadcast message
                // is an update.
                val navigationAnnotation = WSCallAnnotation(WSCallNavigationWalkAnnotation(
                    WSCallAnnotationAction.place,
                    id,
                    annotationColor,
                    texture))
                callViewModel.updateLastSentAnnotation(navigationAnnotation)

                callViewModel.handleAnnotationMessage(annotation)
                callViewModel.sendAnnotation(annotation)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun getSelectedAnnotationTexture(event: MotionEvent): WSCallNavigationWalkAnnotation.Texture? {
        // The outer rectangle only gates the start of a selection; after that, any position
        // resolves to a texture.
        if (lastSelectedAnnotation == null && !touchedInsideOuterRect(event.x, event.y)) {
            return null
        }
        // Inside the inner rectangle the view is split at its horizontal center. For example, with
        // width 1000 and an outer rect height of 200, x from 375 to 499 gives slow and 500 to 625
        // gives stop.
        if (touchedInsideInnerRect(event.x, event.y))
            return if (event.x < width / 2)
                WSCallNavigationWalkAnnotation.Texture.slow
            else
                WSCallNavigationWalkAnnotation.Texture.stop

        // Outside the inner rectangle the direction comes from the angle alone, so the distance
        // from the center does not matter.
        return calculateAngleForTouchPosition(event.x, event.y)
            .let { angle ->
                calculateSelectedFieldByAngle(angle)
            }
    }

    // Angle in degrees between the x axis and the touch point, seen from the bottom center of the view
    private fun calculateAngleForTouchPosition(x: Float, y: Float): Float {
        // refy only feeds the vector length, so the angle depends on the ratio refx / distance.
        // Example: refx = 0 gives acos(0) = 90; refx = -100 with refy = -100 gives about 135. A
        // point below the bottom edge gets the same angle as its mirror above. A touch exactly at
        // the bottom center yields NaN.
        val refx = x - width / 2
        val refy = y - height
        val refxySquared = refx.pow(2f) + refy.pow(2f)
        return acos(refx / sqrt(refxySquared))  * 180f / PI.toFloat()
    }

    private fun calculateSelectedFieldByAngle(angle: Float): WSCallNavigationWalkAnnotation.Texture? {
        // Any comparison with NaN is false, so the NaN from a touch at the bottom center returns
        // null here.
        if (!(angle >= 0 && angle <= 180))
            return null

        // Five 36-degree sectors run from the right edge (east, 0 to 36) to the left edge (west,
        // above 144). Example: 135 falls in the 108 to 144 sector and gives northWest.
        return if (angle > 144)
            WSCallNavigationWalkAnnotation.Texture.west
        else if (angle > 108)
            WSCallNavigationWalkAnnotation.Texture.northWest
        else if (angle > 72)
            WSCallNavigationWalkAnnotation.Texture.north
        else if (angle > 36)
            WSCallNavigationWalkAnnotation.Texture.northEast
        else
            WSCallNavigationWalkAnnotation.Texture.east
    }

    private fun highlightSelection(texture: WSCallNavigationWalkAnnotation.Texture?) {
        // Every tint is cleared first, so at most one selection stays highlighted and null removes
        // all of them.
        binding.navigationPanelStopButton.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelTextStop.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelSlowButton.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelTextSlow.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelArrowTurnLeft.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelArrowTurnRight.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelArrowUpLeft.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelArrowUpRight.setColorFilter(Color.TRANSPARENT)
        binding.navigationPanelArrowUp.setColorFilter(Color.TRANSPARENT)

        if (texture != null) {
            val imageView: ImageView
            val color: Int
            when (texture) {
                // Stop and slow tint both the button and its text image, with the text in dark
                // gray; arrows get only the highlight color.
                WSCallNavigationWalkAnnotation.Texture.stop -> {
                    binding.navigationPanelStopButton.setColorFilter(HIGHLIGHT_COLOR)
                    imageView = binding.navigationPanelTextStop
                    color = Color.DKGRAY
                }
                WSCallNavigationWalkAnnotation.Texture.slow -> {
                    binding.navigationPanelSlowButton.setColorFilter(HIGHLIGHT_COLOR)
                    imageView = binding.navigationPanelTextSlow
                    color = Color.DKGRAY
                }
                WSCallNavigationWalkAnnotation.Texture.west -> {
                    imageView = binding.navigationPanelArrowTurnLeft
                    color = HIGHLIGHT_COLOR
                }
                WSCallNavigationWalkAnnotation.Texture.northWest -> {
                    imageView = binding.navigationPanelArrowUpLeft
                    color = HIGHLIGHT_COLOR
                }
                WSCallNavigationWalkAnnotation.Texture.north -> {
                    imageView = binding.navigationPanelArrowUp
                    color = HIGHLIGHT_COLOR
                }
                WSCallNavigationWalkAnnotation.Texture.northEast -> {
                    imageView = binding.navigationPanelArrowUpRight
                    color = HIGHLIGHT_COLOR
                }
                WSCallNavigationWalkAnnotation.Texture.east -> {
                    imageView = binding.navigationPanelArrowTurnRight
                    color = HIGHLIGHT_COLOR
                }
                else -> return
            }
            imageView.setColorFilter(color)
        }
    }

    private fun touchedInsideInnerRect(eventX: Float, eventY: Float): Boolean {
        // The inner rectangle is half as wide as the outer one, 1.25 times the outer rect's
        // height, and reaches 0.55 of that height up from the bottom. No lower bound is checked.
        val minX = width / 2 - binding.navigationPanelOuterRect.height * 0.625f
        val maxX = width / 2 + binding.navigationPanelOuterRect.height * 0.625f
        val minY = height - binding.navigationPanelOuterRect.height * 0.55

        return eventY >= minY && eventX >= minX && eventX <= maxX
    }

    private fun touchedInsideOuterRect(eventX: Float, eventY: Float): Boolean {
        // The outer rectangle is 2.5 times as wide as the outer rect view is tall, centered
        // horizontally and resting on the bottom edge of this view.
        val minX = width / 2 - binding.navigationPanelOuterRect.height * 1.25f
        val maxX = width / 2 + binding.navigationPanelOuterRect.height * 1.25f
        val minY = height - binding.navigationPanelOuterRect.height

        return eventY >= minY && eventX >= minX && eventX <= maxX
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The outer rect's height is published after every layout pass. This also runs the lazy
        // view model lookup, so the host fragment must exist by the first layout.
        callViewModel.updateNavigationPanelHeight(binding.navigationPanelOuterRect.height)
    }

    /**
     * Clears the highlight and the stored last-sent annotation locally; unlike finger up, no clear
     * is sent to peers.
     */
    fun onStreamFrozen() {
        highlightSelection(null)
        lastSelectedAnnotation = null
        callViewModel.updateLastSentAnnotation(null)
    }

    companion object {
        @ColorInt
        private val HIGHLIGHT_COLOR: Int = Color.parseColor("#CC828282")
    }
}
