/*
 * Lays annotations from a call over a video view. Incoming annotation messages are routed by type
 * and then by action to handlers that create, update or remove annotation objects bound to this
 * layout. Freehand strokes and 2D animations pile up in one shared list. Shared pointers, walk
 * markers and gaze markers are kept per user id, and placing one of these three removes the user's
 * other two, so each user shows at most one of them. Pointer actions made on this device are drawn
 * the same way and also forwarded through the call view model, with y corrected by the pointer's
 * draw offset and updates throttled. Video resolution and an optional zoom rectangle are stored
 * only to be read back through the getters.
 */
package de.gartania.share.base.webrtc;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import de.gartania.share.base.data.room.entity.WSCall2DAnnotation;
import de.gartania.share.base.data.room.entity.WSCallAnnotation;
import de.gartania.share.base.data.room.entity.WSCallAnnotationAction;
import de.gartania.share.base.data.room.entity.WSCallFreehandAnnotation;
import de.gartania.share.base.data.room.entity.WSCallNavigationGazeAnnotation;
import de.gartania.share.base.data.room.entity.WSCallNavigationWalkAnnotation;
import de.gartania.share.base.data.room.entity.WSCallSharedPointerAnnotation;
import de.gartania.share.base.viewmodel.CallViewModel;
import de.gartania.share.base.webrtc.annotation.Annotation;
import de.gartania.share.base.webrtc.annotation.AnnotationAnimation;
import de.gartania.share.base.webrtc.annotation.AnnotationFreehand;
import de.gartania.share.base.webrtc.annotation.AnnotationNavigationGaze;
import de.gartania.share.base.webrtc.annotation.AnnotationNavigationWalk;
import de.gartania.share.base.webrtc.annotation.AnnotationSharedPointer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

public final class AnnotationLayout extends RelativeLayout {

    /**
     * Null until setZoomRect runs and again after resetZoomRect, so anything reading getZoomRect
     * must handle null.
     */
    private RectF zoomRect;
    /**
     * Holds freehand strokes and 2D animations. They have no user key, so they leave the list only
     * through removeAllAnnotations or onAnnotationRemoved.
     */
    private ArrayList<Annotation> annotations = new ArrayList<>();
    /**
     * Keyed by user id. A clear stores null instead of removing the key, so a key can exist with
     * no pointer, and every reader checks the value for null. Iteration follows the order in which
     * each user id was first inserted.
     */
    private Map<Integer, AnnotationSharedPointer> sharedPointerAnnotations = new LinkedHashMap<>();
    /**
     * Follows the same null-valued-key rule as the pointer map. Only removeNavigationAnnotations
     * removes keys from this map and the gaze map.
     */
    private Map<Integer, AnnotationNavigationWalk> navigationWalkAnnotations = new LinkedHashMap<>();
    private Map<Integer, AnnotationNavigationGaze> navigationGazeAnnotations = new LinkedHashMap<>();
    /**
     * Both dimensions stay 0 until setVideoResolution or the single setters run. Nothing in this
     * class checks them.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Millisecond time of the last throttled pointer update that was sent. It starts at 0, so the
     * first local update always passes the 33 ms check. Place messages neither check nor set it.
     */
    private long lastSharedPointerSendTime;

    public AnnotationLayout(Context context) {
        super(context);
    }

    public AnnotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnnotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final int getVideoHeight() {
        return videoHeight;
    }

    public final int getVideoWidth() {
        return videoWidth;
    }

    public final RectF getZoomRect() {
        return zoomRect;
    }

    /**
     * Handles only place. Each place appends a new animation, so repeated places stack up instead
     * of replacing one another. Any other action is logged and ignored.
     */
    private final void handle2DAnnotationMessage(WSCall2DAnnotation annotation) {
        switch (annotation.getAction()) {
            case place:
                annotations.add(new AnnotationAnimation(annotation, this));
                break;
            default:
                Timber.w("Received an unsupported action in a 2D annotation message");
                break;
        }
    }

    /**
     * Place appends a stroke. Clear empties the whole shared list, which also removes 2D
     * animations, not only strokes. Per-user pointers and navigation markers are left untouched.
     */
    private final void handleFreehandAnnotationMessage(WSCallFreehandAnnotation annotation) {
        switch (annotation.getAction()) {
            case place:
                annotations.add(new AnnotationFreehand(annotation, this));
                break;
            case clear:
                removeAllAnnotations();
                break;
            default:
                Timber.w("Received an unsupported action in a freehand annotation message");
                break;
        }
    }

    /**
     * Keeps one gaze marker per user and makes it exclusive with that user's shared pointer and
     * walk marker.
     */
    private final void handleNavigationGazeAnnotationMessage(WSCallNavigationGazeAnnotation annotation) {
        AnnotationNavigationGaze oldGaze;

        int userId = annotation.getId();
        switch (annotation.getAction()) {
            case place: {

                // The pointer and walk marker are removed and nulled first, so the new gaze ends
                // up as the user's only marker. The old gaze is removed before its replacement is
                // stored, so the old one is not left drawn.
                AnnotationSharedPointer oldSharedPointer = sharedPointerAnnotations.get(userId);
                if (oldSharedPointer != null) oldSharedPointer.remove();
                sharedPointerAnnotations.put(userId, null);

                AnnotationNavigationWalk oldNavigationWalk = navigationWalkAnnotations.get(userId);
                if (oldNavigationWalk != null) oldNavigationWalk.remove();
                navigationWalkAnnotations.put(userId, null);

                oldGaze = navigationGazeAnnotations.get(userId);
                if (oldGaze != null) oldGaze.remove();
                navigationGazeAnnotations.put(userId, new AnnotationNavigationGaze(annotation, this));

                break;
            }
            case update:
                oldGaze = navigationGazeAnnotations.get(userId);
                // An existing gaze gets a partial update. Position changes only when both x and y
                // are present, and color only when present. Everything else stays as it was.
                if (oldGaze != null) {
                    if(annotation.getX2d() != null && annotation.getY2d() != null) {
                        oldGaze.setRelativePosition(annotation.getX2d(), annotation.getY2d());
                    }
                    if(annotation.getColor() != null) {
                        oldGaze.setColor(annotation.getColor());
                    }
                } else {

                    // An update for a user with no gaze behaves like place, so an update that
                    // arrives before its place, or after a clear, still shows a marker. The stored
                    // gaze is null here, so there is nothing of it to remove.
                    AnnotationSharedPointer oldSharedPointer = sharedPointerAnnotations.get(userId);
                    if (oldSharedPointer != null) oldSharedPointer.remove();
                    sharedPointerAnnotations.put(userId, null);

                    AnnotationNavigationWalk oldNavigationWalk = navigationWalkAnnotations.get(userId);
                    if (oldNavigationWalk != null) oldNavigationWalk.remove();
                    navigationWalkAnnotations.put(userId, null);

                    navigationGazeAnnotations.put(userId, new AnnotationNavigationGaze(annotation, this));

                }
                break;
            case clear:
                oldGaze = navigationGazeAnnotations.get(userId);
                if (oldGaze != null) oldGaze.remove();
                // The key stays with a null value, so userHasPlacedNavigationGazeAnnotations
                // returns false afterwards.
                navigationGazeAnnotations.put(userId, null);
                break;
            default:
                Timber.w("Received an unsupported action in a gaze annotation message");
                break;
        }
    }

    /**
     * Mirrors the gaze handler with the roles swapped: the walk marker is kept exclusive with the
     * user's pointer and gaze.
     */
    private final void handleNavigationWalkAnnotationMessage(WSCallNavigationWalkAnnotation annotation) {

        AnnotationNavigationWalk oldWalk;

        int userId = annotation.getId();
        switch (annotation.getAction()) {
            case place: {

                AnnotationSharedPointer oldSharedPointer = sharedPointerAnnotations.get(userId);
                if (oldSharedPointer != null) oldSharedPointer.remove();
                sharedPointerAnnotations.put(userId, null);

                AnnotationNavigationGaze oldNavigationGaze = navigationGazeAnnotations.get(userId);
                if (oldNavigationGaze != null) oldNavigationGaze.remove();
                navigationGazeAnnotations.put(userId, null);

                oldWalk = navigationWalkAnnotations.get(userId);
                if (oldWalk != null) oldWalk.remove();
                navigationWalkAnnotations.put(userId, new AnnotationNavigationWalk(annotation, this));

                break;
            }
            case update:
                oldWalk = navigationWalkAnnotations.get(userId);
                if (oldWalk != null) {
                    // Walk updates carry a texture and a color but no position, unlike gaze and
                    // pointer updates. Each field is applied only when it is present.
                    if (annotation.getTexture() != null) {
                        oldWalk.setNavigationWalkTexture(annotation.getTexture());
                    }
                    if(annotation.getColor() != null) {
                        oldWalk.setColor(annotation.getColor());
                    }
                } else {

                    // A missing walk turns the update into a place, after the user's pointer and
                    // gaze are cleared.
                    AnnotationSharedPointer oldSharedPointer = sharedPointerAnnotations.get(userId);
                    if (oldSharedPointer != null) oldSharedPointer.remove();
                    sharedPointerAnnotations.put(userId, null);

                    AnnotationNavigationGaze oldNavigationGaze = navigationGazeAnnotations.get(userId);
                    if (oldNavigationGaze != null) oldNavigationGaze.remove();
                    navigationGazeAnnotations.put(userId, null);

                    navigationWalkAnnotations.put(userId, new AnnotationNavigationWalk(annotation, this));

                }
                break;
            case clear:
                oldWalk = navigationWalkAnnotations.get(userId);
                if (oldWalk != null) oldWalk.remove();
                navigationWalkAnnotations.put(userId, null);
                break;
            default:
                Timber.w("Received an unsupported action in a walk annotation message");
                break;
        }
    }

    /**
     * Remote pointers are built with false as the third argument, while the local path passes
     * true. Nothing is sent from here.
     */
    private final void handleSharedPointerAnnotationMessage(WSCallSharedPointerAnnotation annotation) {

        AnnotationSharedPointer oldSharedPointer;

        int userId = annotation.getId();
        switch (annotation.getAction()) {
            case place:
                AnnotationNavigationWalk oldWalk = navigationWalkAnnotations.get(userId);
                if (oldWalk != null) oldWalk.remove();
                navigationWalkAnnotations.put(userId, null);

                AnnotationNavigationGaze oldGaze = navigationGazeAnnotations.get(userId);
                if (oldGaze != null) oldGaze.remove();
                navigationGazeAnnotations.put(userId, null);

                oldSharedPointer = sharedPointerAnnotations.get(userId);
                if (oldSharedPointer != null) oldSharedPointer.remove();
                sharedPointerAnnotations.put(userId, new AnnotationSharedPointer(annotation, this, false));
                break;
            case update:
                oldSharedPointer = sharedPointerAnnotations.get(userId);
                // The same partial-update rule applies as for gaze: both coordinates are needed to
                // move the pointer, and color is optional.
                if (oldSharedPointer != null) {
                    if(annotation.getX2d() != null && annotation.getY2d() != null) {
                        oldSharedPointer.setRelativePosition(annotation.getX2d(), annotation.getY2d());
                    }
                    if(annotation.getColor() != null) {
                        oldSharedPointer.setColor(annotation.getColor());
                    }
                } else {

                    AnnotationNavigationWalk oldNavigationWalk = navigationWalkAnnotations.get(userId);
                    if (oldNavigationWalk != null) oldNavigationWalk.remove();
                    navigationWalkAnnotations.put(userId, null);

                    AnnotationNavigationGaze oldNavigationGaze = navigationGazeAnnotations.get(userId);
                    if (oldNavigationGaze != null) oldNavigationGaze.remove();
                    navigationGazeAnnotations.put(userId, null);

                    sharedPointerAnnotations.put(userId, new AnnotationSharedPointer(annotation, this, false));

                }
                break;
            case clear:
                oldSharedPointer = sharedPointerAnnotations.get(userId);
                if (oldSharedPointer != null) oldSharedPointer.remove();
                sharedPointerAnnotations.put(userId, null);
                break;
            default:
                Timber.w("Received an unsupported action in a shared pointer annotation message");
                break;
        }
    }

    /**
     * A message whose payload for its declared type is null is dropped without a log entry. Only
     * an unknown type is logged.
     */
    public final void handleAnnotationMessage(WSCallAnnotation wsCallAnnotation) {

        switch (wsCallAnnotation.getType()) {
            case freehand:
                if (wsCallAnnotation.getFreehandAnnotation() != null) {
                    handleFreehandAnnotationMessage(wsCallAnnotation.getFreehandAnnotation());
                }
                break;
            case animation:
                if (wsCallAnnotation.getAnnotation() != null) {
                    handle2DAnnotationMessage(wsCallAnnotation.getAnnotation());
                }
                break;
            case sharedPointer:
                if (wsCallAnnotation.getSharedPointerAnnotation() != null) {
                    handleSharedPointerAnnotationMessage(wsCallAnnotation.getSharedPointerAnnotation());
                }
                break;
            case navigationWalk:
                if (wsCallAnnotation.getNavigationWalkAnnotation() != null) {
                    handleNavigationWalkAnnotationMessage(wsCallAnnotation.getNavigationWalkAnnotation());
                }
                break;
            case navigationGaze:
                if (wsCallAnnotation.getNavigationGazeAnnotation() != null) {
                    handleNavigationGazeAnnotationMessage(wsCallAnnotation.getNavigationGazeAnnotation());
                }
                break;
            default:
                Timber.w("Received an unsupported annotation type in AnnotationLayout");
                break;
        }

        // We want the pointers to always be on top
        for (Map.Entry<Integer, AnnotationSharedPointer> it : sharedPointerAnnotations.entrySet()) {
            AnnotationSharedPointer sharedPointerAnnotation = it.getValue();
            if (sharedPointerAnnotation != null) {
                sharedPointerAnnotation.bringToFront();
            }
        }
    }

    /**
     * Handles pointer actions made on this device. Each action is drawn like a remote one but
     * flagged true, then sent to the call through callViewModel.sendAnnotation.
     */
    public final void handleLocalSharedPointerAnnotationMessage(WSCallSharedPointerAnnotation message, CallViewModel callViewModel) {

        AnnotationSharedPointer oldSharedPointer;

        int userId = message.getId();

        switch (message.getAction()) {
            case place:
                AnnotationNavigationWalk oldWalk = navigationWalkAnnotations.get(userId);
                if (oldWalk != null) oldWalk.remove();
                navigationWalkAnnotations.put(userId, null);

                AnnotationNavigationGaze oldGaze = navigationGazeAnnotations.get(userId);
                if (oldGaze != null) oldGaze.remove();
                navigationGazeAnnotations.put(userId, null);

                oldSharedPointer = sharedPointerAnnotations.get(userId);
                if (oldSharedPointer != null) oldSharedPointer.remove();

                // No null put is needed beforehand, as put replaces the previous entry for the
                // user.
                sharedPointerAnnotations.put(userId, new AnnotationSharedPointer(message, this, true));

                // When place has no position, the pointer is still drawn but nothing is sent.
                if (message.getX2d() != null && message.getY2d() != null) {
                    AnnotationSharedPointer sharedPointer = sharedPointerAnnotations.get(userId);
                    if (sharedPointer != null) {
                        float bitmapOffset = sharedPointer.calculateYDrawOffset();

                        // shift the sent y position by the pointer's vertical draw offset
                        float relativeX = message.getX2d();
                        // The offset is in pixels and is turned into a fraction of this layout's
                        // height. For example, y 0.5 with an offset of 40 and a height of 800
                        // gives 0.5 - 40/800 = 0.45. The result is meaningful only once layout has
                        // given a non-zero height. x is sent unchanged.
                        float relativeY = message.getY2d() - bitmapOffset / getHeight();
                        WSCallSharedPointerAnnotation adjustedMessage = new WSCallSharedPointerAnnotation(
                                message.getAction(),
                                message.getId(),
                                relativeX,
                                relativeY,
                                message.getColor()
                        );
                        // Place is sent at once, skipping the throttle, and it does not set
                        // lastSharedPointerSendTime.
                        callViewModel.sendAnnotation(new WSCallAnnotation(adjustedMessage));
                    }
                }
                break;
            case update:
                oldSharedPointer = sharedPointerAnnotations.get(userId);
                if (oldSharedPointer != null) {
                    if(message.getX2d() != null && message.getY2d() != null) {
                        oldSharedPointer.setRelativePosition(message.getX2d(), message.getY2d());
                    }
                    if(message.getColor() != null) {
                        oldSharedPointer.setColor(message.getColor());
                    }
                } else {

                    AnnotationNavigationWalk oldNavigationWalk = navigationWalkAnnotations.get(userId);
                    if (oldNavigationWalk != null) oldNavigationWalk.remove();
                    navigationWalkAnnotations.put(userId, null);

                    AnnotationNavigationGaze oldNavigationGaze = navigationGazeAnnotations.get(userId);
                    if (oldNavigationGaze != null) oldNavigationGaze.remove();
                    navigationGazeAnnotations.put(userId, null);

                    // An update for a user with no pointer draws a new one locally, but the
                    // outgoing message still carries the update action.
                    sharedPointerAnnotations.put(userId, new AnnotationSharedPointer(message, this, true));

                }

                // The pointer is read back from the map after the branch, so this works whether
                // the pointer was just updated or just created.
                if (message.getX2d() != null && message.getY2d() != null) {
                    AnnotationSharedPointer sharedPointer = sharedPointerAnnotations.get(userId);
                    if (sharedPointer != null) {
                        float bitmapOffset = sharedPointer.calculateYDrawOffset();

                        // shift the sent y position by the pointer's vertical draw offset
                        float relativeX = message.getX2d();
                        float relativeY = message.getY2d() - bitmapOffset / getHeight();
                        WSCallSharedPointerAnnotation adjustedMessage = new WSCallSharedPointerAnnotation(
                                message.getAction(),
                                message.getId(),
                                relativeX,
                                relativeY,
                                message.getColor()
                        );

                        // throttle outgoing pointer updates
                        long time = System.currentTimeMillis();
                        // The comparison is strict. With the last send at 1000, an update at 1033
                        // is dropped and one at 1034 is sent. Dropped updates are not queued, so
                        // the final position of a fast drag reaches others only if a later update
                        // passes the check.
                        if(time - lastSharedPointerSendTime > 33) {
                            callViewModel.sendAnnotation(new WSCallAnnotation(adjustedMessage));
                            lastSharedPointerSendTime = time;
                        }
                    }
                }
                break;
            case clear:
                oldSharedPointer = sharedPointerAnnotations.get(userId);
                // Local clear calls removeLocal rather than remove, then forwards the original
                // message unchanged, with no offset correction and no throttle.
                if (oldSharedPointer != null) oldSharedPointer.removeLocal();
                sharedPointerAnnotations.put(userId, null);
                callViewModel.sendAnnotation(new WSCallAnnotation(message));
                break;
            default:
                Timber.w("Received an unsupported action in a shared pointer annotation message");
                break;
        }
    }

    /**
     * Only drops the reference from the list and does not call remove on it. Pointers and
     * navigation markers are not in this list and are unaffected.
     */
    public final void onAnnotationRemoved(Annotation annotation) {
        annotations.remove(annotation);
    }

    public final void removeAllAnnotations() {
        // Every annotation is removed before the list is emptied, and freehand clear relies on
        // this. A copy is walked, as an ending animation drops itself from the list.
        for (Annotation annotation : new ArrayList<>(annotations)) {
            annotation.remove();
        }
        annotations.clear();
    }

    /**
     * Unlike a per-user clear, this also removes the keys. Shared pointers are kept.
     */
    public final void removeNavigationAnnotations() {
        for (Map.Entry<Integer, AnnotationNavigationWalk> it : navigationWalkAnnotations.entrySet()) {
            AnnotationNavigationWalk walk = it.getValue();
            if (walk != null) {
                walk.remove();
            }
        }
        navigationWalkAnnotations.clear();

        for (Map.Entry<Integer, AnnotationNavigationGaze> it : navigationGazeAnnotations.entrySet()) {
            AnnotationNavigationGaze gaze = it.getValue();
            if (gaze != null) {
                gaze.remove();
            }
        }
        navigationGazeAnnotations.clear();
    }

    /**
     * Uses removeLocal and sends nothing. The key is kept with a null value.
     */
    public final void removeSharedPointer(int userId) {
        AnnotationSharedPointer pointer = sharedPointerAnnotations.get(userId);
        if (pointer != null) pointer.removeLocal();
        sharedPointerAnnotations.put(userId, null);
    }

    public final void resetZoomRect() {
        zoomRect = null;
    }

    public final void setVideoHeight(int v) {
        videoHeight = v;
    }

    /**
     * Has the same effect as calling setVideoWidth and setVideoHeight one after the other.
     */
    public final void setVideoResolution(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public final void setVideoWidth(int v) {
        videoWidth = v;
    }

    /**
     * The RectF is stored by reference, so later changes the caller makes to it are seen through
     * getZoomRect.
     */
    public final void setZoomRect(RectF rectF) {
        zoomRect = rectF;
    }

    /**
     * True only while a gaze is stored. It is false for unknown users and after a clear or
     * removeNavigationAnnotations, since both a null value and a missing key make get return null.
     */
    public final boolean userHasPlacedNavigationGazeAnnotations(int id) {
        return navigationGazeAnnotations.get(id) != null;
    }

    /**
     * Follows the same rule as the gaze check, applied to the walk map.
     */
    public final boolean userHasPlacedNavigationWalkAnnotations(int id) {
        return navigationWalkAnnotations.get(id) != null;
    }

    /**
     * Returns false after removeSharedPointer or any clear, because those store null under the
     * user id.
     */
    public final boolean userHasPlacedSharedPointer(int id) {
        return sharedPointerAnnotations.get(id) != null;
    }
}
