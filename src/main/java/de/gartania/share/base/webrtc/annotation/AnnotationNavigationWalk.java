/*
 * Builds a walking-navigation marker inside an AnnotationLayout from a
 * WSCallNavigationWalkAnnotation by stacking four ImageViews: the inherited fill and outline
 * views, plus a circle fill and a circle outline created here. The constructor does all setup only
 * when the annotation carries a texture. In that case it loads drawables, adds the circle views to
 * the container, tints the views, picks images for the texture, then sets the scale and a fixed
 * base position that differs on smart glasses. The overrides of setColor, setImageScale,
 * setPosition and remove handle the circle views together with the inherited ones, so all four are
 * tinted, scaled, moved and removed together.
 */
package de.gartania.share.base.webrtc.annotation;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import de.gartania.share.base.R;
import de.gartania.share.base.data.room.entity.WSCallNavigationWalkAnnotation;
import de.gartania.share.base.webrtc.AnnotationLayout;
import de.gartania.share.base.webrtc.WebRTCUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationNavigationWalk extends Annotation {

	/**
	 * Extra circle layers that follow the inherited views; they must exist before setColor or
	 * setImageScale run, because both overrides dereference them.
	 */
	private final ImageView circleImageView;
	private final ImageView circleOutlineImageView;

	public AnnotationNavigationWalk(
			WSCallNavigationWalkAnnotation wsCallNavigationWalkAnnotation,
			AnnotationLayout animationContainer) {
		super(animationContainer);
		Intrinsics.checkNotNullParameter(wsCallNavigationWalkAnnotation, "wsCallNavigationWalkAnnotation");
		Intrinsics.checkNotNullParameter(animationContainer, "animationContainer");
		circleImageView = new ImageView(animationContainer.getContext());
		circleOutlineImageView = new ImageView(animationContainer.getContext());
		// With no texture nothing is loaded, tinted or placed, and the circle views are never
		// added to the container.
		if (wsCallNavigationWalkAnnotation.getTexture() != null) {
			loadDrawables();
			setColor(wsCallNavigationWalkAnnotation.getColor());
			setNavigationWalkTexture(wsCallNavigationWalkAnnotation.getTexture());
			// The position is fixed, not taken from the annotation: it is centred horizontally at
			// 0.5, with smart glasses at vertical 0.5 and scale 2, and other devices lower at
			// 0.625 and scale 0.5.
			boolean gs = WebRTCUtil.Companion.isSmartGlass();
			setBaseX(0.5f);
			if (gs) {
				setBaseY(0.5f);
				setImageScale(2f, 2f);
			} else {
				setBaseY(0.625f);
				setImageScale(0.5f, 0.5f);
			}
			setRelativePosition(getBaseX(), getBaseY());
		}
	}

	private void loadDrawables() {
		// The fill drawable is never shown directly here, but setPosition reads its intrinsic size
		// to centre all four views, so it must be set before positioning.
		setFillDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_navi_slow_outline));
		setOutlineDrawable(ContextCompat.getDrawable(getAnimationContainer().getContext(), R.drawable.ic_navi_gaze_arrow_outline));
		getAnimationContainer().addView(circleImageView);
		getAnimationContainer().addView(circleOutlineImageView);
		// CENTER draws each image unscaled in its view, so size changes come only from the view
		// scale applied in setImageScale.
		circleImageView.setScaleType(ImageView.ScaleType.CENTER);
		circleOutlineImageView.setScaleType(ImageView.ScaleType.CENTER);
	}

	@Override
	public void remove() {
		super.remove();
		getAnimationContainer().removeView(circleImageView);
		getAnimationContainer().removeView(circleOutlineImageView);
	}

	@Override
	public void setColor(String colorString) {
		// Color.parseColor throws IllegalArgumentException on an unrecognised string, while a null
		// colour falls back to a fixed colour int; the outline pair always gets its own fixed tint
		// whatever the input.
		if (colorString != null) {
			int color = Color.parseColor(colorString);
			getImageView().setColorFilter(color);
			circleImageView.setColorFilter(color);
		} else {
			getImageView().setColorFilter(-16777216);
			circleImageView.setColorFilter(-16777216);
		}
		getOutlineImageView().setColorFilter(-1);
		circleOutlineImageView.setColorFilter(-1);
	}

	@Override
	public void setImageScale(float x, float y) {
		// The same factors go to all four views so the layers keep the same relative size; for
		// example, the smart-glasses branch scales each view by 2.
		super.setImageScale(x, y);
		circleImageView.setScaleX(x);
		circleOutlineImageView.setScaleX(x);
		circleImageView.setScaleY(y);
		circleOutlineImageView.setScaleY(y);
	}

	public final void setNavigationWalkTexture(WSCallNavigationWalkAnnotation.Texture navigationWalkTexture) {
		Intrinsics.checkNotNullParameter(navigationWalkTexture, "texture");
		// Each named case sets all four images, while any other texture value only sets the circle
		// pair and leaves the fill and outline images unchanged.
		switch (navigationWalkTexture) {
			case slow:
				getImageView().setImageResource(R.drawable.ic_navi_slow_fill);
				getOutlineImageView().setImageResource(R.drawable.ic_navi_slow_outline);
				circleImageView.setImageResource(R.drawable.ic_navi_walk_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_walk_circle_outline);
				break;
			case stop:
				getImageView().setImageResource(R.drawable.ic_navi_stop_fill);
				getOutlineImageView().setImageResource(R.drawable.ic_navi_stop_outline);
				circleImageView.setImageResource(R.drawable.ic_navi_stop_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_stop_circle_outline);
				break;
			case north:
				getImageView().setImageResource(R.drawable.ic_navi_walk_forward_fill);
				getOutlineImageView().setImageResource(R.drawable.ic_navi_walk_forward_outline);
				circleImageView.setImageResource(R.drawable.ic_navi_walk_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_walk_circle_outline);
				break;
			case northWest:
				getImageView().setImageResource(R.drawable.ic_navi_walk_left_fill);
				getOutlineImageView().setImageResource(R.drawable.ic_navi_walk_left_outline);
				circleImageView.setImageResource(R.drawable.ic_navi_walk_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_walk_circle_outline);
				break;
			case west:
				getImageView().setImageResource(R.drawable.ic_navi_turn_left_fill);
				getOutlineImageView().setImageResource(R.drawable.ic_navi_turn_left_outline);
				circleImageView.setImageResource(R.drawable.ic_navi_walk_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_walk_circle_outline);
				break;
			case northEast:
				getImageView().setImageResource(R.drawable.ic_navi_walk_right_fill);
				getOutlineImageView().setImageResource(R.drawable.ic_navi_walk_right_outline);
				circleImageView.setImageResource(R.drawable.ic_navi_walk_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_walk_circle_outline);
				break;
			case east:
				getImageView().setImageResource(R.drawable.ic_navi_turn_right_fill);
				getOutlineImageView().setImageResource(R.drawable.ic_navi_turn_right_outline);
				circleImageView.setImageResource(R.drawable.ic_navi_walk_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_walk_circle_outline);
				break;
			default:
				circleImageView.setImageResource(R.drawable.ic_navi_walk_circle_fill);
				circleOutlineImageView.setImageResource(R.drawable.ic_navi_walk_circle_outline);
				break;
		}
	}

	@Override
	public void setPosition(float absTargetX, float absTargetY) {
		Drawable fillDrawable = getFillDrawable();
		if (fillDrawable != null) {
			// Centres on the target using the fill drawable's intrinsic size, halved by integer
			// division: a 48-pixel-wide drawable at target x 100 lands at x 76, and a 49-pixel one
			// also lands at 76. The other three views copy this top-left corner, and without a
			// fill drawable nothing moves.
			this.getImageView().setX(absTargetX - (fillDrawable.getIntrinsicWidth() / 2));
			this.getImageView().setY(absTargetY - (fillDrawable.getIntrinsicHeight() / 2));
			this.getOutlineImageView().setX(this.getImageView().getX());
			this.getOutlineImageView().setY(this.getImageView().getY());
			this.circleImageView.setX(this.getImageView().getX());
			this.circleImageView.setY(this.getImageView().getY());
			this.circleOutlineImageView.setX(this.getImageView().getX());
			this.circleOutlineImageView.setY(this.getImageView().getY());
		}
	}
}
