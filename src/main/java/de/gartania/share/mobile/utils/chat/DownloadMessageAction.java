package de.gartania.share.mobile.utils.chat;

import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.mobile.utils.PopupMenuDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * DownloadMessageAction for downloading the file of a chat message
 * @property [dialog] PopupMenuDialog
 * @property [isAbleToDelete] isAbleToDelete
 * @property [isAbleToDownload] isAbleToDownload
 * @property [owner] ChatMessagePopupDialog
 * @property [messageEntity] MessageEntity
 */
final class DownloadMessageAction extends Lambda implements Function0 {

    final PopupMenuDialog dialog;
    final boolean isAbleToDelete;
    final boolean isAbleToDownload;
    final ChatMessagePopupDialog owner;
    final MessageEntity messageEntity;

    DownloadMessageAction(PopupMenuDialog dialog, boolean isAbleToDelete, boolean isAbleToDownload, ChatMessagePopupDialog owner, MessageEntity entity) {
        super(0);
        this.dialog = dialog;
        this.isAbleToDelete = isAbleToDelete;
        this.isAbleToDownload = isAbleToDownload;
        this.owner = owner;
        this.messageEntity = entity;
    }

    public Object invoke() {
        downloadAction();
        return Unit.INSTANCE;
    }

    /**
     * call download action and close the item dialog
     */
    public final void downloadAction() {
        // The menu is closed first. The download then starts through the owner's asynchronous file
        // lookup.
        dialog.dismiss();
        owner.downloadFile(messageEntity);
    }
}
