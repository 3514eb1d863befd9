package de.gartania.share.base.core.di.modules;

import android.content.SharedPreferences;

import com.squareup.picasso.t;

import de.gartania.share.base.core.AuthInterceptor;
import de.gartania.share.base.core.HostSelectionInterceptor;
import de.gartania.share.base.core.SessionManager;
import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.PushNotificationViewModel;

import g.e.a.v;

import j.j0;
import j.o_2;
import j.r0.c.l_2;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

import java.util.List;

import k.a0;
import k.w;

import m.c.c.e.d_2;
import m.c.c.e.e_2;
import m.c.c.e.f_2;
import m.c.c.i.a;
import m.c.c.m.c;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

@o_2(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0004\u001a\u00020\u0001*\u00020\0H\n\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"Lm/c/c/i/a;",
        "Lj/j0;", "invoke", "(Lm/c/c/i/a;)V", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$singleInstanceModule$1 extends n_2 implements l_2 {
    public static final KoinModule$Companion$singleInstanceModule$1 INSTANCE = new KoinModule$Companion$singleInstanceModule$1();

    KoinModule$Companion$singleInstanceModule$1() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((a) value);
        return j0.a;
    }

    public final void invoke(a scope) {
        m_2.g(scope, "$receiver");
        KoinModule$Companion$singleInstanceModule$1$1 factory1 = KoinModule$Companion$singleInstanceModule$1$1.INSTANCE;
        d_2 qualifierInfo = d_2.a;
        c registry1 = scope.b();
        f_2 options = scope.d(false, false);
        List emptyList = j.m0.l_2.g();
        e_2 kind;
        c.g(registry1, new m.c.c.e.a<>(registry1, d0.b(v.class), null, factory1, kind = e_2.Single, emptyList, options, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$2 factory2 = KoinModule$Companion$singleInstanceModule$1$2.INSTANCE;
        c registry2 = scope.b();
        f_2 options1 = scope.d(false, false);
        List emptyList1 = j.m0.l_2.g();
        c.g(registry2, new m.c.c.e.a<>(registry2, d0.b(EglBase.class), null, factory2, kind, emptyList1, options1, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$3 factory3 = KoinModule$Companion$singleInstanceModule$1$3.INSTANCE;
        c registry3 = scope.b();
        f_2 options2 = scope.d(false, false);
        List emptyList2 = j.m0.l_2.g();
        c.g(registry3, new m.c.c.e.a<>(registry3, d0.b(w.class), null, factory3, kind, emptyList2, options2, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$4 factory4 = KoinModule$Companion$singleInstanceModule$1$4.INSTANCE;
        c registry4 = scope.b();
        f_2 options3 = scope.d(false, false);
        List emptyList3 = j.m0.l_2.g();
        c.g(registry4, new m.c.c.e.a<>(registry4, d0.b(ShareDatabase.class), null, factory4, kind, emptyList3, options3, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$5 factory5 = KoinModule$Companion$singleInstanceModule$1$5.INSTANCE;
        c registry5 = scope.b();
        f_2 options4 = scope.d(false, false);
        List emptyList4 = j.m0.l_2.g();
        c.g(registry5, new m.c.c.e.a<>(registry5, d0.b(a0.class), null, factory5, kind, emptyList4, options4, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$6 factory6 = KoinModule$Companion$singleInstanceModule$1$6.INSTANCE;
        c registry6 = scope.b();
        f_2 options5 = scope.d(false, false);
        List emptyList5 = j.m0.l_2.g();
        c.g(registry6, new m.c.c.e.a<>(registry6, d0.b(SharedPreferences.class), null, factory6, kind, emptyList5, options5, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$7 factory7 = KoinModule$Companion$singleInstanceModule$1$7.INSTANCE;
        c registry7 = scope.b();
        f_2 options6 = scope.d(false, false);
        List emptyList6 = j.m0.l_2.g();
        c.g(registry7, new m.c.c.e.a<>(registry7, d0.b(SessionManager.class), null, factory7, kind, emptyList6, options6, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$8 factory8 = KoinModule$Companion$singleInstanceModule$1$8.INSTANCE;
        c registry8 = scope.b();
        f_2 options7 = scope.d(false, false);
        List emptyList7 = j.m0.l_2.g();
        c.g(registry8, new m.c.c.e.a<>(registry8, d0.b(PeerConnectionFactory.class), null, factory8, kind, emptyList7, options7, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$9 factory9 = KoinModule$Companion$singleInstanceModule$1$9.INSTANCE;
        c registry9 = scope.b();
        f_2 options8 = scope.d(false, false);
        List emptyList8 = j.m0.l_2.g();
        c.g(registry9, new m.c.c.e.a<>(registry9, d0.b(HostSelectionInterceptor.class), null, factory9, kind, emptyList8, options8, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$10 factory10 = KoinModule$Companion$singleInstanceModule$1$10.INSTANCE;
        c registry10 = scope.b();
        f_2 options9 = scope.d(false, false);
        List emptyList9 = j.m0.l_2.g();
        c.g(registry10, new m.c.c.e.a<>(registry10, d0.b(AuthInterceptor.class), null, factory10, kind, emptyList9, options9, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$11 factory11 = KoinModule$Companion$singleInstanceModule$1$11.INSTANCE;
        c registry11 = scope.b();
        f_2 options10 = scope.d(false, false);
        List emptyList10 = j.m0.l_2.g();
        c.g(registry11, new m.c.c.e.a<>(registry11, d0.b(t.class), null, factory11, kind, emptyList10, options10, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$12 factory12 = KoinModule$Companion$singleInstanceModule$1$12.INSTANCE;
        c registry12 = scope.b();
        f_2 options11 = scope.d(false, false);
        List emptyList11 = j.m0.l_2.g();
        c.g(registry12, new m.c.c.e.a<>(registry12, d0.b(AuthViewModel.class), null, factory12, kind, emptyList11, options11, null, null, 384, null), false, 2, null);
        KoinModule$Companion$singleInstanceModule$1$13 factory13 = KoinModule$Companion$singleInstanceModule$1$13.INSTANCE;
        c registry13 = scope.b();
        f_2 options12 = scope.d(false, false);
        List emptyList12 = j.m0.l_2.g();
        c.g(registry13, new m.c.c.e.a<>(registry13, d0.b(PushNotificationViewModel.class), null, factory13, kind, emptyList12, options12, null, null, 384, null), false, 2, null);
    }
}
