/*
 * Chat bubble container that sets its base drawable once, at construction. Each time a message is
 * bound, it tints that drawable with a color derived from the message and the signed-in user. When
 * the view model marks that message as DELETED, it plays a bounce and hands the state back to the
 * view model.
 */
package de.gartania.share.mobile.utils.chat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.utility.AnimationKt;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * chat message container view
 */
public final class ChatMessageContainerLayout extends RelativeLayout {

    public ChatMessageContainerLayout(Context context) {
        this(context, null, 0, 0, 14, null);
    }

    public ChatMessageContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0, 12, null);
    }

    public ChatMessageContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0, 8, null);
    }

    public ChatMessageContainerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");

        // The tint applied in set colors this drawable, so the drawable supplies the shape and the
        // tint the color.
        setBackground(ContextCompat.getDrawable(context, R.drawable.chat_message_background));
        // Fixed to left-to-right so the bubble's contents are not mirrored under right-to-left
        // locales.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    /**
     * The mask chooses which trailing arguments take defaults: 14 = 2|4|8 defaults attrs,
     * defStyleAttr and defStyleRes; 12 keeps attrs; 8 defaults only defStyleRes.
     */
    public /* synthetic */ ChatMessageContainerLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
    }

    /**
     * set a chat Message for this Layout format the color of the Background
     *
     * @param messageEntity MessageEntity
     * @param chatsViewModel ChatsViewModel
     */
    public final void set(final MessageEntity messageEntity, final ChatsViewModel chatsViewModel) {
        ColorStateList chatMessageBackgroundColor;
        // With a null message or view model nothing changes, so a recycled view keeps the tint
        // from its previous bind.
        if (!(messageEntity == null || chatsViewModel == null)) {
            SelfEntity self = chatsViewModel.getSessionManager().getSelf();
            // Throws if the session has no signed-in user, since the color depends on it.
            Intrinsics.checkNotNull(self);
            chatMessageBackgroundColor = ChatMessageUtilKt.getChatMessageBackgroundColor(messageEntity, self);
            setBackgroundTintList(chatMessageBackgroundColor);

            HashMap<Integer, ChatsViewModel.ChatMessageState> chatsMessageStateMap =
                    (HashMap<Integer, ChatsViewModel.ChatMessageState>) chatsViewModel.getChatMessageState().getValue();

            // The state map may be unset or may lack this id; both cases give null and no
            // animation.
            if ((chatsMessageStateMap != null ?
                            chatsMessageStateMap.get(messageEntity.getId()) : null) ==
                    ChatsViewModel.ChatMessageState.DELETED) {
                AnimationKt.showBounceAnimation(this);

                chatsViewModel.resetChatMessageState(messageEntity);
            }
        }
    }
}
