package de.gartania.share.mobile.adapter.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ChatMessageListAdapter$DefaultCallback extends Lambda implements Function0 {
    public static final ChatMessageListAdapter$DefaultCallback INSTANCE = new ChatMessageListAdapter$DefaultCallback();

    ChatMessageListAdapter$DefaultCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
