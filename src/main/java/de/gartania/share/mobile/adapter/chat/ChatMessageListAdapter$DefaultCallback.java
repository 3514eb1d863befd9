package de.gartania.share.mobile.adapter.chat;

import j.j0;
import j.o_2;
import j.r0.c.a;
import j.r0.d.n_2;

@o_2(d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0003\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Lj/j0;", "invoke", "()V", "<anonymous>"}, mv = {1, 4, 1})
final class ChatMessageListAdapter$DefaultCallback extends n_2 implements a {
    public static final ChatMessageListAdapter$DefaultCallback INSTANCE = new ChatMessageListAdapter$DefaultCallback();

    ChatMessageListAdapter$DefaultCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return j0.a;
    }
}
