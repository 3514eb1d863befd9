/*
 * Chat bubble body for a file message. The constructor inflates ChatMessageFileViewBinding into
 * this layout. set hands the message, the signed-in user, the file view model and the lifecycle
 * owner to the binding. It then recolors the file icon and the progress bar from the message and
 * user, and forces the binding to evaluate at once. The colors come from ChatMessageUtilKt, the
 * same helpers used for the bubble's text and progress colors.
 */
package de.gartania.share.mobile.utils.chat;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.databinding.ChatMessageFileViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chat message file view
 *
 */
public final class ChatMessageFileView extends RelativeLayout {
    /**
     * Created once in the constructor and reused for every message bound to this view.
     */
    private final ChatMessageFileViewBinding binding;

    public ChatMessageFileView(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public ChatMessageFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public ChatMessageFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public ChatMessageFileView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");

        // attachToParent true adds the inflated layout as a child of this view, so no separate
        // addView is needed.
        ChatMessageFileViewBinding inflate = ChatMessageFileViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "ChatMessageFileViewBindi…rom(context), this, true)");
        this.binding = inflate;
    }

    public /* synthetic */ ChatMessageFileView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * The icon takes the message text color and the progress bar the progress color; SRC_IN keeps
     * each drawable's shape and replaces its color.
     */
    private final void setFileInfoColor(MessageEntity messageEntity, SelfEntity selfEntity) {
        int chatMessageTextColor = ChatMessageUtilKt.getChatMessageTextColor(messageEntity, selfEntity);
        int chatMessageProgressColor = ChatMessageUtilKt.getChatMessageProgressColor(messageEntity, selfEntity);

        this.binding.ivChatMessageFileIcon.setColorFilter(chatMessageTextColor);
        // BlendModeColorFilter exists only from API 29 (Q); older devices take the PorterDuff
        // overload below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ProgressBar progressBar = this.binding.pbChatMessageFileLoadingStatus;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.pbChatMessageFileLoadingStatus");
            Drawable progressDrawable = progressBar.getProgressDrawable();
            Intrinsics.checkNotNullExpressionValue(progressDrawable, "binding.pbChatMessageFil…ngStatus.progressDrawable");
            progressDrawable.setColorFilter(new BlendModeColorFilter(chatMessageProgressColor, BlendMode.SRC_IN));
            // Returning here keeps the older filter from also being applied on newer devices.
            return;
        }
        ProgressBar progressBar2 = this.binding.pbChatMessageFileLoadingStatus;
        Intrinsics.checkNotNullExpressionValue(progressBar2, "binding.pbChatMessageFileLoadingStatus");
        progressBar2.getProgressDrawable().setColorFilter(chatMessageProgressColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * set a chat Message for this Layout and format the color of the file info
     *
     * @param messageEntity MessageEntity
     * @param chatsViewModel ChatsViewModel
     */
    public final void set(MessageEntity messageEntity, ChatsViewModel chatsViewModel, FileViewModel fileViewModel, LifecycleOwner lifecycleOwner) {
        // Only the message, the view model and the lifecycle owner are required; fileViewModel is
        // handed to the binding as given.
        if (!(messageEntity == null || chatsViewModel == null || lifecycleOwner == null)) {
            binding.setMessageEntity(messageEntity);
            binding.setSelf(chatsViewModel.getSessionManager().getSelf());
            binding.setFileViewModel(fileViewModel);
            // The lifecycle owner lets LiveData expressions in the layout update while the owner
            // is active.
            binding.setLifecycleOwner(lifecycleOwner);

            SelfEntity self = chatsViewModel.getSessionManager().getSelf();
            // Throws when there is no signed-in user; the binding above accepts a null self, but
            // the color step cannot.
            Intrinsics.checkNotNull(self);
            setFileInfoColor(messageEntity, self);
            // Evaluates the new variables now rather than on the next frame, so a recycled row
            // does not briefly show the previous message.
            binding.executePendingBindings();
        }
    }
}
