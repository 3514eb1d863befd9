/*
 * Builds a floating control panel for call annotations from four buttons: colour choice,
 * predefined texture annotations, freehand shapes, and clearing freehand drawings. The layout is
 * inflated in the constructor, and onFinishInflate then measures the screen, styles the buttons,
 * adds their expandable sub-buttons and click handlers, and starts observing the CallViewModel.
 * Every choice is written into the shared CallViewModel. Picking a texture sets the freehand type
 * to NONE, and picking a freehand type sets the texture to none, so only one of the two modes is
 * active at a time. Opening one menu collapses the others, and the last choice in each menu is
 * kept so that tapping the main button restores it.
 */
package de.gartania.share.mobile.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

import de.gartania.share.base.data.room.entity.WSCall2DAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotation
import de.gartania.share.base.data.room.entity.WSCallAnnotationAction
import de.gartania.share.base.data.room.entity.WSCallFreehandAnnotation
import de.gartania.share.base.utility.setPosition
import de.gartania.share.base.viewmodel.CallViewModel
import de.gartania.share.base.viewmodel.PeerViewModel
import de.gartania.share.mobile.R
import de.gartania.share.mobile.databinding.AnnotationButtonLayoutBinding

class AnnotationSelection(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    /**
     * Shared view model that receives every selection; the same instance is also bound into the
     * inflated layout below.
     */
    private val callViewModel: CallViewModel by mainContentViewModelProvider<CallViewModel>()

    private val binding: AnnotationButtonLayoutBinding

    /**
     * Filled in place by setScreenSize() and then handed to each main button, so it has to be
     * filled before the styling methods run.
     */
    private var screenSize: Point = Point()
    /**
     * These four are assigned in init from the inflated layout and are used by every other method.
     */
    private lateinit var colorSelectionButton: ExpandFloatingButton
    private lateinit var annotationSelectionButton: ExpandFloatingButton
    private lateinit var freehandSelectionButton: ExpandFloatingButton
    private lateinit var freehandClearButton: ExpandFloatingButton

    /**
     * Remembered texture choice, reapplied when the main texture button is tapped or when the
     * frozen state turns DISABLED; it starts as blink.
     */
    private var lastSelectedAnnotation: WSCall2DAnnotation.Texture = WSCall2DAnnotation.Texture.blink
    /**
     * Remembered freehand choice, reapplied when the main freehand button is tapped; it starts as
     * FREEHAND.
     */
    private var lastSelectedFreehandAnnotation: CallViewModel.FreehandAnnotationTypes = CallViewModel.FreehandAnnotationTypes.FREEHAND

    init {
        // During construction this view has no parent yet, so rootView is the view itself and the
        // buttons are attached as its children, which lets findViewById below find them.
        binding = AnnotationButtonLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, rootView as ViewGroup?, true)
        binding.callViewModel = callViewModel
        // Requires that the view is created with a context that is a ComponentActivity, or the
        // cast fails; the same cast is repeated for each observer in onFinishInflate.
        binding.lifecycleOwner = (context as ComponentActivity)

        colorSelectionButton = findViewById(R.id.colorSelectionButton)
        annotationSelectionButton = findViewById(R.id.annotationSelectionButton)
        freehandSelectionButton = findViewById(R.id.freehandSelectionButton)
        freehandClearButton = findViewById(R.id.freehandClearButton)
    }



    /**
     * Marks texture mode as active: the texture button gets the light tint with a black icon, and
     * the freehand button gets the dark tint with a white icon. highlightFreehandSelectionButton
     * does the exact inverse, and the colour button is left untouched.
     */
    private fun highlightAnnotationSelectionButton() {
        freehandSelectionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_gray))
        freehandSelectionButton.setColorFilter(Color.WHITE)
        annotationSelectionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_light_gray))
        annotationSelectionButton.setColorFilter(Color.BLACK)

    }

    private fun highlightFreehandSelectionButton() {
        freehandSelectionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_light_gray))
        freehandSelectionButton.setColorFilter(Color.BLACK)
        annotationSelectionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_gray))
        annotationSelectionButton.setColorFilter(Color.WHITE)
    }

    /**
     * Each of the five sub-buttons sets its texture, forces the freehand type to NONE and stores
     * the texture in lastSelectedAnnotation. A later tap on the main button therefore brings back,
     * for example, rotateLeft if that was the last sub-button used.
     */
    private fun setAnnotationButtonListener() {

        annotationSelectionButton.addExpandButton(resId = R.drawable.ic_finger_echo_white,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.blink)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.NONE)
                lastSelectedAnnotation = WSCall2DAnnotation.Texture.blink
            })
        annotationSelectionButton.addExpandButton(resId = R.drawable.ic_counterclockwise_white,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.rotateLeft)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.NONE)
                lastSelectedAnnotation = WSCall2DAnnotation.Texture.rotateLeft
            })
        annotationSelectionButton.addExpandButton(resId = R.drawable.ic_refresh_white,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.rotateRight)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.NONE)
                lastSelectedAnnotation = WSCall2DAnnotation.Texture.rotateRight
            })
        annotationSelectionButton.addExpandButton(resId = R.drawable.ic_thumbs_up_white,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.thumbUp)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.NONE)
                lastSelectedAnnotation = WSCall2DAnnotation.Texture.thumbUp
            })
        annotationSelectionButton.addExpandButton(resId = R.drawable.ic_thumbs_down_white,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.thumbDown)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.NONE)
                lastSelectedAnnotation = WSCall2DAnnotation.Texture.thumbDown
            })
        // A tap on the main button switches to texture mode with the remembered texture rather
        // than a fixed one, closes the other two menus and updates both highlights.
        annotationSelectionButton.setOnClickListener {
            callViewModel.changeCurrentAnnotation(lastSelectedAnnotation)
            callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.NONE)
            colorSelectionButton.setCollapse()
            freehandSelectionButton.setCollapse()
            highlightAnnotationSelectionButton()
        }
    }

    /**
     * Its starting light tint matches the highlighted look set by
     * highlightAnnotationSelectionButton, while the freehand button below starts dark.
     */
    private fun setAnnotationSelectionButton() {
        annotationSelectionButton.setImageResource(R.drawable.ic_finger_echo_white)
        annotationSelectionButton.scaleType = ImageView.ScaleType.CENTER
        annotationSelectionButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_light_gray))
        annotationSelectionButton.scaleX = BUTTON_SCALE
        annotationSelectionButton.scaleY = BUTTON_SCALE
        annotationSelectionButton.setScreenSize(screenSize)
    }

    /**
     * Inside each run block, `this` is the parsed colour integer. It serves as the sub-button's
     * colour and is also applied as a filter to the value returned by addExpandButton, while the
     * view model receives the hex string constant.
     */
    private fun setColorButtonListener() {
        Color.parseColor(COLOR_GREEN).run {
            colorSelectionButton.addExpandButton(resId = R.drawable.ic_color_palette,
                color = this,
                clickListener = {
                    callViewModel.changeAnnotationColor(COLOR_GREEN)
                }).setColorFilter(this)
        }
        Color.parseColor(COLOR_YELLOW).run {
            colorSelectionButton.addExpandButton(resId = R.drawable.ic_color_palette,
                color = this,
                clickListener = {
                    callViewModel.changeAnnotationColor(COLOR_YELLOW)
                }).setColorFilter(this)
        }
        Color.parseColor(COLOR_PURPLE).run {
            colorSelectionButton.addExpandButton(resId = R.drawable.ic_color_palette,
                color = this,
                clickListener = {
                    callViewModel.changeAnnotationColor(COLOR_PURPLE)
                }).setColorFilter(this)
        }
        Color.parseColor(COLOR_BLUE).run {
            colorSelectionButton.addExpandButton(resId = R.drawable.ic_color_palette,
                color = this,
                clickListener = {
                    callViewModel.changeAnnotationColor(COLOR_BLUE)
                }).setColorFilter(this)
        }
        Color.parseColor(COLOR_RED).run {
            colorSelectionButton.addExpandButton(resId = R.drawable.ic_color_palette,
                color = this,
                clickListener = {
                    callViewModel.changeAnnotationColor(COLOR_RED)
                }).setColorFilter(this)
        }
        // The colour button does not change the annotation mode; tapping it only closes the
        // texture and freehand menus.
        colorSelectionButton.setOnClickListener {
            annotationSelectionButton.setCollapse()
            freehandSelectionButton.setCollapse()
        }
    }

    private fun setColorSelectionButton() {
        colorSelectionButton.setImageResource(R.drawable.ic_color_palette)
        colorSelectionButton.scaleType = ImageView.ScaleType.CENTER
        colorSelectionButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_gray))
        colorSelectionButton.scaleX = BUTTON_SCALE
        colorSelectionButton.scaleY = BUTTON_SCALE
        colorSelectionButton.setScreenSize(screenSize)
    }

    /**
     * Each freehand sub-button sets the texture to none, sets its own freehand type and stores
     * that type in lastSelectedFreehandAnnotation, mirroring the texture menu.
     */
    private fun setFreehandButtonListener() {
        freehandSelectionButton.addExpandButton(resId = R.drawable.ic_draw_pen,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.none)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.FREEHAND)
                lastSelectedFreehandAnnotation = CallViewModel.FreehandAnnotationTypes.FREEHAND
            })
        freehandSelectionButton.addExpandButton(resId = R.drawable.ic_draw_circle,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.none)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.ELLIPSE)
                lastSelectedFreehandAnnotation = CallViewModel.FreehandAnnotationTypes.ELLIPSE
            })
        freehandSelectionButton.addExpandButton(resId = R.drawable.ic_draw_square,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.none)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.RECTANGLE)
                lastSelectedFreehandAnnotation = CallViewModel.FreehandAnnotationTypes.RECTANGLE
            })
        freehandSelectionButton.addExpandButton(resId = R.drawable.ic_draw_arrow,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.none)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.ARROW)
                lastSelectedFreehandAnnotation = CallViewModel.FreehandAnnotationTypes.ARROW
            })
        // Choosing TEXT also shows a long toast with a hint, placed by the setPosition extension
        // before it is shown.
        freehandSelectionButton.addExpandButton(resId = R.drawable.ic_draw_text,
            color = ContextCompat.getColor(context, R.color.share_light_gray),
            clickListener = {
                callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.none)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.TEXT)
                lastSelectedFreehandAnnotation = CallViewModel.FreehandAnnotationTypes.TEXT
                Toast.makeText(context, R.string.text_annotation_hint, Toast.LENGTH_LONG).apply {
                    setPosition(context)
                }.show()

            })
        // A tap on the main button switches to freehand mode with the remembered type, closes the
        // other menus and swaps the highlights.
        freehandSelectionButton.setOnClickListener {
            callViewModel.changeCurrentAnnotation(WSCall2DAnnotation.Texture.none)
            callViewModel.changeCurrentFreehandAnnotation(lastSelectedFreehandAnnotation)
            colorSelectionButton.setCollapse()
            annotationSelectionButton.setCollapse()
            highlightFreehandSelectionButton()
        }
    }

    /**
     * Styled like the other main buttons, but no sub-buttons are added to it here; its only action
     * is set in setFreehandClearButtonListener.
     */
    private fun setFreehandClearButton() {
        freehandClearButton.setImageResource(R.drawable.ic_trashcan_black)
        freehandClearButton.scaleType = ImageView.ScaleType.CENTER
        freehandClearButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_gray))
        freehandClearButton.setColorFilter(Color.WHITE)
        freehandClearButton.scaleX = BUTTON_SCALE
        freehandClearButton.scaleY = BUTTON_SCALE
        freehandClearButton.setScreenSize(screenSize)
    }

    private fun setFreehandClearButtonListener() {
        freehandClearButton.setOnClickListener {
            // The clear command carries only the clear action, with all five other fields null.
            val clearCommand = WSCallAnnotation(WSCallFreehandAnnotation(WSCallAnnotationAction.clear, null, null, null, null, null))
            // The same command object is passed to sendAnnotation and then to
            // handleAnnotationMessage. Afterwards all three menus are collapsed and the current
            // annotation mode is left unchanged.
            callViewModel.sendAnnotation(clearCommand)
            callViewModel.handleAnnotationMessage(clearCommand)

            colorSelectionButton.setCollapse()
            annotationSelectionButton.setCollapse()
            freehandSelectionButton.setCollapse()
        }
    }

    private fun setFreehandSelectionButton() {
        freehandSelectionButton.setImageResource(R.drawable.ic_draw_pen)
        freehandSelectionButton.scaleType = ImageView.ScaleType.CENTER
        freehandSelectionButton.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.share_gray))
        freehandSelectionButton.setColorFilter(Color.WHITE)
        freehandSelectionButton.scaleX = BUTTON_SCALE
        freehandSelectionButton.scaleY = BUTTON_SCALE
        freehandSelectionButton.setScreenSize(screenSize)
    }

    /**
     * getRealSize writes the full display size into the existing screenSize object instead of
     * replacing it.
     */
    private fun setScreenSize() {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(screenSize)
    }

    /**
     * Order matters here: the screen size is measured before the styling methods pass screenSize
     * to the buttons. The observers registered afterwards use the activity as lifecycle owner.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        setScreenSize()
        setColorSelectionButton()
        setAnnotationSelectionButton()
        setFreehandSelectionButton()
        setFreehandClearButton()
        setColorButtonListener()
        setAnnotationButtonListener()
        setFreehandButtonListener()
        setFreehandClearButtonListener()

        // Only DISABLED triggers a change. In that case the view falls back to texture mode with
        // the remembered texture, closes the freehand menu and highlights the texture button,
        // while other states leave the current selection alone.
        callViewModel.frozenState.observe(context as ComponentActivity) { state: CallViewModel.FrozenState? ->
            if (state == CallViewModel.FrozenState.DISABLED) {
                freehandSelectionButton.setCollapse()
                highlightAnnotationSelectionButton()
                callViewModel.changeCurrentAnnotation(lastSelectedAnnotation)
                callViewModel.changeCurrentFreehandAnnotation(CallViewModel.FreehandAnnotationTypes.NONE)
            }
        }

        // When the main peer becomes null, only the freehand menu is closed; the selected mode and
        // the highlights stay as they were.
        callViewModel.mainPeer.observe(context as ComponentActivity) { peer: PeerViewModel? ->
            if(peer == null) {
                freehandSelectionButton.setCollapse()
            }
        }

        // Keeps the colour button's icon in step with the current colour string. Color.parseColor
        // throws on a string it cannot parse, and the strings set from this view are the five hex
        // constants below.
        callViewModel.annotationColor.observe(context as ComponentActivity) { color: String? ->
            colorSelectionButton.setColorFilter(Color.parseColor(color))
        }
    }

    /**
     * Any touch that reaches this layout closes all three menus before the default touch handling
     * runs.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        colorSelectionButton.setCollapse()
        annotationSelectionButton.setCollapse()
        freehandSelectionButton.setCollapse()
        return super.onTouchEvent(event)
    }

    /**
     * Public hook that closes only the colour and texture menus and leaves the freehand menu as it
     * is.
     */
    fun setCollapse() {
        colorSelectionButton.setCollapse()
        annotationSelectionButton.setCollapse()
    }

    companion object {
        /**
         * Scale applied to both axes of all four main buttons.
         */
        private const val BUTTON_SCALE = .8f
        /**
         * Colour strings are passed unchanged to changeAnnotationColor and parsed with
         * Color.parseColor for the sub-button tints.
         */
        private const val COLOR_GREEN = "#00FF00"
        private const val COLOR_YELLOW = "#FFC000"
        private const val COLOR_PURPLE = "#8000FF"
        private const val COLOR_BLUE = "#0000FF"
        private const val COLOR_RED = "#FF0000"
    }
}
