/*
 * Loads images into ImageViews through Picasso, either from a plain URL or from a step's
 * thumbnail. When a step has no thumbnail, a placeholder icon is chosen from its content type.
 * When the URL is null or empty, or no Picasso instance is given, nothing is loaded and the view
 * keeps whatever it showed before.
 */
package de.gartania.share.mobile.utils;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.gartania.share.base.data.room.entity.StepEntity;
import de.gartania.share.mobile.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageBindingAdapterKt {
   public static final void setImageUrl(ImageView view, String url, Picasso picasso) {
      Intrinsics.checkNotNullParameter(view, "view");
      if (!(url == null || url.length() == 0)) {
         if (picasso != null) {
            picasso.load(url).into(view);
         }
      }

   }

   public static final void setStepImg(ImageView view, StepEntity step, Picasso picasso) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(step, "step");
      // Without a thumbnail, the icon depends on content type. Image steps get the image icon if
      // they are instructions and the camera icon otherwise, and any unlisted type gets the
      // product icon.
      if (step.getThumbnail() == null) {
         StepEntity.ContentType contentType = step.getContentType();
         int drawable;
         switch(contentType) {
         case IMAGE:
            if (step.getStepType() == StepEntity.StepType.INSTRUCTION) {
               drawable = R.drawable.ic_image;
            } else {
               drawable = R.drawable.ic_camera_black;
            }
            break;
         case PDF:
            drawable = R.drawable.ic_documents_pdf_black;
            break;
         case QR_CODE:
            drawable = R.drawable.ic_qrcode_black;
            break;
         case VIDEO:
            drawable = R.drawable.ic_camcorder;
            break;
         case TEXT:
            drawable = R.drawable.ic_text;
            break;
         case WIDGET:
            drawable = R.drawable.ic_choice_feedback_black;
            break;
         default:
            drawable = R.drawable.ic_product_black;
         }

         view.setImageResource(drawable);
      } else {
         // A thumbnail that is non-null but empty reaches this branch and sets nothing.
         CharSequence thumbnail = step.getThumbnail();
         if (!(thumbnail == null || thumbnail.length() == 0)) {
            if (picasso != null) {
               picasso.load(step.getThumbnail()).into(view);
            }
         }
      }

   }
}
