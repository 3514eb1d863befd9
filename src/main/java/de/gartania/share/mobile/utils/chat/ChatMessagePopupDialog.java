/*
 * Shows a popup menu of delete and download actions for a chat message, driven by two LiveData
 * streams on ChatsViewModel. A message posted to the show stream builds a PopupMenuDialog anchored
 * to the touch view. An event on the hide stream dismisses that dialog and drops the reference.
 * Each menu item first dismisses the dialog and then calls the view model or downloadFile.
 * Downloading resolves the message to a FileEntity asynchronously in the lifecycle owner's scope
 * and reports failures through the view model's error.
 */
package de.gartania.share.mobile.utils.chat;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import de.gartania.share.base.core.Either;
import de.gartania.share.base.core.EventObserver;
import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.fileManagement.FileEntity;
import de.gartania.share.base.fileManagement.FileViewModel;
import de.gartania.share.base.utility.UtilityKt;
import de.gartania.share.base.viewmodel.ChatsViewModel;
import de.gartania.share.mobile.R;
import de.gartania.share.mobile.utils.PopupMenuDialog;
import de.gartania.share.mobile.utils.TouchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Popup menu dialog for selection actions for the incoming and outgoing message like delete
 *
 * @property [context] context
 * @property [lifecycleOwner] lifecycleOwner
 * @property [chatsViewModel] chatsViewModel
 * @property [touchView] touchView
 */
public final class ChatMessagePopupDialog {
    private final Context context;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Package-private so DeleteMessageAction can reach the view model directly.
     */
    final ChatsViewModel chatsViewModel;
    private final FileViewModel fileViewModel;
    /**
     * The dialog built by the last show, or null; replaced on each show and cleared by
     * PopupDismissListener.
     */
    private PopupMenuDialog popupMenuDialog;
    private final TouchView touchView;

    public ChatMessagePopupDialog(Context context, LifecycleOwner lifecycleOwner, ChatsViewModel chatsViewModel, FileViewModel fileViewModel, TouchView touchView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(chatsViewModel, "chatsViewModel");
        Intrinsics.checkNotNullParameter(fileViewModel, "fileViewModel");
        Intrinsics.checkNotNullParameter(touchView, "touchView");

        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.chatsViewModel = chatsViewModel;
        this.fileViewModel = fileViewModel;
        this.touchView = touchView;
        // Both observers are registered once here and follow the lifecycle owner; null messages on
        // the show stream are ignored.
        chatsViewModel.getShowChatMessagePopupDialog().observe(lifecycleOwner, new Observer<MessageEntity>() {

            public final void onChanged(MessageEntity messageEntity) {
                if (messageEntity != null) {
                    ChatMessagePopupDialog.this.show(messageEntity);
                }
            }
        });

        chatsViewModel.getHideChatMessagePopupDialog().observe(
                lifecycleOwner,
                new EventObserver<>(new PopupDismissListener()));
    }

    /**
     * Lambda expression for closing current popup dialog
     */
    final class PopupDismissListener extends Lambda implements Function1 {

        PopupDismissListener() {
            super(1);
        }

        public Object invoke(Object p1) {
            invoke((Unit) p1);
            return Unit.INSTANCE;
        }

        /**
         * Dismisses and then clears the reference, so a later dismiss call returns null.
         */
        public final void invoke(Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "it");
            PopupMenuDialog popupMenuDialog = ChatMessagePopupDialog.this.popupMenuDialog;
            if (popupMenuDialog != null) {
                popupMenuDialog.dismiss();
            }
            ChatMessagePopupDialog.this.popupMenuDialog = null;
        }
    }

    /**
     * download a file
     */
    final void downloadFile(MessageEntity entity) {
        // The lookup runs in the lifecycle owner's coroutine scope, so it is cancelled if the
        // owner is destroyed before the result arrives.
        FileResultHandler onResult = new FileResultHandler();
        fileViewModel.getFileEntity(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), entity, onResult);
    }

    /**
     * Lambda expression for handling current file result and download the file
     * from given file entity
     */
    final class FileResultHandler extends Lambda implements Function1 {

        FileResultHandler() {
            super(1);
        }

        public Object invoke(Object p1) {
            invoke((Either<FileEntity>) p1);
            return Unit.INSTANCE;
        }

        /**
         * Success starts the download with the resolved FileEntity, Error forwards the exception
         * to the view model, and any other Either case does nothing.
         */
        public final void invoke(Either<FileEntity> result) {
            Intrinsics.checkNotNullParameter(result, "result");
            if (result instanceof Either.Success) {
                FileViewModel fileViewModel = ChatMessagePopupDialog.this.fileViewModel;
                Object data = ((Either.Success<?>)result).getData();
                // Throws if a success carries no data.
                Intrinsics.checkNotNull(data);
                fileViewModel.downloadFile((FileEntity) data);
            } else if (result instanceof Either.Error) {
                ChatMessagePopupDialog.this.chatsViewModel.setError(((Either.Error)result).getException());
            }
        }
    }

    /**
     * Show menu dialog with the menu Items for selection of action delete or download.
     */
    private final void show(final MessageEntity entity) {
        // A view without a window token is not attached to a window; anchoring a popup to it would
        // fail, so the request is dropped.
        if (touchView.getWindowToken() != null) {
            // Handed to PopupMenuDialog as its callback; it asks the view model to hide, which
            // comes back through the hide stream to PopupDismissListener.
            class HideDialogAction extends Lambda implements Function0 {
                final MessageEntity messageEntity;
                HideDialogAction(MessageEntity entity) {
                    super(0);
                    messageEntity = entity;
                }

                public Object invoke() {
                    hideDialog();
                    return Unit.INSTANCE;
                }

                public final void hideDialog() {
                    ChatMessagePopupDialog.this.chatsViewModel.hideChatMessagePopupDialog();
                }
            }

            popupMenuDialog = new PopupMenuDialog(context, new HideDialogAction(entity));
            // Both permissions are read once and decide which items are added; for example, a
            // message that can be deleted but not downloaded gets only the trashcan item.
            boolean chatMessageAbleToDelete = chatsViewModel.isChatMessageAbleToDelete(entity);
            boolean chatMessageAbleToDownload = chatsViewModel.isChatMessageAbleToDownload(entity);

            PopupMenuDialog popupMenuDialog = this.popupMenuDialog;
            if (popupMenuDialog != null) {
                if (chatMessageAbleToDelete) {
                    // Each action receives this dialog so it can dismiss it before running.
                    popupMenuDialog.setMenuItem(
                            R.drawable.ic_trashcan,
                            UtilityKt.getString(R.string.delete),
                            new DeleteMessageAction(
                                    popupMenuDialog,
                                    chatMessageAbleToDelete,
                                    chatMessageAbleToDownload,
                                    this,
                                    entity
                            )
                    );
                }

                if (chatMessageAbleToDownload) {
                    popupMenuDialog.setMenuItem(
                            R.drawable.ic_clouddownload,
                            UtilityKt.getString(R.string.download),
                            new DownloadMessageAction(
                                    popupMenuDialog,
                                    chatMessageAbleToDelete,
                                    chatMessageAbleToDownload,
                                    this,
                                    entity)
                    );
                }

                // If neither action applies, the dialog is built and stored but never shown.
                if (chatMessageAbleToDelete || chatMessageAbleToDownload) {
                    popupMenuDialog.showWithAnim(touchView);
                }
            }
        }
    }

    /**
     * close current chat option menu
     */
    public final Unit dismiss() {
        // Returns null when no dialog exists and Unit otherwise; unlike PopupDismissListener, it
        // keeps the reference.
        PopupMenuDialog popupMenuDialog = this.popupMenuDialog;
        if (popupMenuDialog == null) {
            return null;
        }
        popupMenuDialog.dismiss();

        return Unit.INSTANCE;
    }
}
