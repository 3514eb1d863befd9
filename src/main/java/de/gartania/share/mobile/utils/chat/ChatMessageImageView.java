/*
 * Chat bubble body for an image message. The constructor inflates ChatMessageImageViewBinding, and
 * set binds the message, the user and both view models. When the message has a thumbnail string,
 * set shows a loading spinner and asks the view model's Picasso instance to load it into a Target
 * held by this view. The Target's callbacks put the bitmap into the thumbnail ImageView through
 * ChatMessageUtilKt.setThumbnail, or only hide the spinner on failure. The spinner therefore shows
 * only between the request and one of those callbacks.
 */
package de.gartania.share.mobile.utils.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.databinding.ChatMessageImageViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chat MessageImageView
 *
 */
public final class ChatMessageImageView extends RelativeLayout {
    private final ChatMessageImageViewBinding binding;
    /**
     * Kept in a field because Picasso holds Target callbacks only weakly; a target created inside
     * set could be collected before the load finishes.
     */
    private final Target targetThumbnail = new Target() {
        /**
         * Hides the loading indicator when the thumbnail could not be loaded
         * @param e Exception the load failure
         * @param errorDrawable Drawable error icon
         */
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            Intrinsics.checkNotNullParameter(e, "e");
            Intrinsics.checkNotNullParameter(errorDrawable, "errorDrawable");

            ProgressBar progressBar = ChatMessageImageView.this.binding.pbChatMessageImageViewLoading;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbChatMessageImageViewLoading");
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Shows the loaded thumbnail and hides the loading indicator
         * @param bitmap Bitmap the loaded thumbnail
         * @param from Picasso.LoadedFrom source of the bitmap
         */
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            Intrinsics.checkNotNullParameter(bitmap, "bitmap");
            Intrinsics.checkNotNullParameter(from, "from");

            ImageView imageView = ChatMessageImageView.this.binding.ivChatMessageImageViewThumbnail;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivChatMessageImageViewThumbnail");
            ChatMessageUtilKt.setThumbnail(imageView,bitmap);
            ProgressBar progressBar = ChatMessageImageView.this.binding.pbChatMessageImageViewLoading;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbChatMessageImageViewLoading");
            progressBar.setVisibility(View.GONE);
        }

        /**
         * A Method to show the prepared icon for loading
         * @param placeHolderDrawable Drawable
         */
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            ChatMessageImageView.this.binding.ivChatMessageImageViewThumbnail.setImageDrawable(placeHolderDrawable);
        }
    };

    public ChatMessageImageView(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public ChatMessageImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public ChatMessageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public ChatMessageImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");

        ChatMessageImageViewBinding inflate = ChatMessageImageViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ChatMessageImageViewBind…rom(context), this, true)");
        this.binding = inflate;
    }

    /**
     * Same default mask as the other chat views: each set bit (2, 4, 8) replaces one trailing
     * argument with its default.
     */
    public /* synthetic */ ChatMessageImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * set a chat Message for this Layout and load its thumbnail
     *
     * @param messageEntity MessageEntity
     * @param chatsViewModel ChatsViewModel
     */
    public final void set(MessageEntity messageEntity, ChatsViewModel chatsViewModel, FileViewModel fileViewModel, LifecycleOwner lifecycleOwner) {
        // Unlike the file view, fileViewModel is required here as well; if any argument is null,
        // the view is left as it was.
        if (!(messageEntity == null || chatsViewModel == null || fileViewModel == null || lifecycleOwner == null)) {
            binding.setMessageEntity(messageEntity);
            binding.setSelf(chatsViewModel.getSessionManager().getSelf());
            binding.setChatsViewModel(chatsViewModel);
            binding.setFileViewModel(fileViewModel);
            binding.setLifecycleOwner(lifecycleOwner);

            String thumbnail = messageEntity.getThumbnail();
            // With no thumbnail no request is made, and the spinner and the thumbnail keep
            // whatever state they already had.
            if (thumbnail != null) {
                ProgressBar progressBar = binding.pbChatMessageImageViewLoading;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbChatMessageImageViewLoading");
                // Shown before the request so that either Target callback can hide it again.
                progressBar.setVisibility(View.VISIBLE);
                RequestCreator load = chatsViewModel.getPicasso().load(thumbnail);
                // On a failed load, this drawable is passed to onBitmapFailed.
                load.error(R.drawable.ic_document_default);
                load.into(this.targetThumbnail);
            }
            // Runs after the request is queued, so the layout expressions are evaluated at once
            // rather than on the next frame.
            binding.executePendingBindings();
        }
    }
}
