package de.gartania.share.mobile.utils.chat;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.mobile.utils.PopupMenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DeleteMessageAction for deleting a chat message
 * @property [dialog] PopupMenuDialog
 * @property [isAbleToDelete] isAbleToDelete
 * @property [isAbleToDownload] isAbleToDownload
 * @property [owner] ChatMessagePopupDialog
 * @property [messageEntity] MessageEntity
 */
final class DeleteMessageAction extends Lambda implements Function0 {

    final PopupMenuDialog dialog;
    final boolean isAbleToDelete;
    final boolean isAbleToDownload;
    final ChatMessagePopupDialog owner;
    final MessageEntity messageEntity;

    DeleteMessageAction(PopupMenuDialog dialog, boolean isAbleToDelete, boolean isAbleToDownload, ChatMessagePopupDialog owner, MessageEntity entity) {
        super(0);
        this.dialog = dialog;
        this.isAbleToDelete = isAbleToDelete;
        this.isAbleToDownload = isAbleToDownload;
        this.owner = owner;
        this.messageEntity = entity;
    }

    public Object invoke() {
        deleteMessage();
        return Unit.INSTANCE;
    }

    /**
     * delete the selected chat message and close the item dialog
     */
    public final void deleteMessage() {
        // The menu is closed before the delete request is sent to the view model.
        dialog.dismiss();
        owner.chatsViewModel.deleteChatMessage(messageEntity);
    }
}
