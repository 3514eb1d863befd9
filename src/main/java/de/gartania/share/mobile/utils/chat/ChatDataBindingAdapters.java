/*
 * Exposes a static data-binding setter that passes a message and the chats view model on to a
 * ChatMessageContainerLayout, which does the actual tinting and delete animation. The static
 * method delegates to the Companion instance, so both ways of calling reach the same code.
 */
package de.gartania.share.mobile.utils.chat;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.viewmodel.ChatsViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding adapters for chat View in xml
 */
public final class ChatDataBindingAdapters {

    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point usable from layout XML; it only delegates to the shared Companion
     * instance.
     */
    public static final void setChatMessageContainerLayout(ChatMessageContainerLayout chatMessageContainerLayout, MessageEntity messageEntity, ChatsViewModel chatsViewModel) {
        Companion.setChatMessageContainerLayout(chatMessageContainerLayout, messageEntity, chatsViewModel);
    }

    /**
     * Companion object
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {

            this();
        }

        /**
         * binding adapter for chat message background
         *
         * @param chatMessageContainerLayout ChatMessageContainerLayout
         * @param messageEntity MessageEntity
         * @param chatsViewModel ChatsViewModel
         */
        public final void setChatMessageContainerLayout(ChatMessageContainerLayout chatMessageContainerLayout, MessageEntity messageEntity, ChatsViewModel chatsViewModel) {
            Intrinsics.checkNotNullParameter(chatMessageContainerLayout, "chatMessageContainerLayout");
            // Only the layout is null-checked here; a null message or view model is passed on, and
            // set then does nothing.
            chatMessageContainerLayout.set(messageEntity, chatsViewModel);
        }
    }
}
