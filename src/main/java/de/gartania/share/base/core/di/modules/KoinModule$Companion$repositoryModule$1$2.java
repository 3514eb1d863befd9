package de.gartania.share.base.core.di.modules;

import g.e.a.v;

import j.o_2;
import j.r0.c.p;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

import k.a0;
import k.w;

import m.c.c.m.a;

import n.s;

@o_2(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0006\u001a\u00020\u0003*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005"}, d2 = {"Lm/c/c/m/a;", "Lm/c/c/j/a;", "it", "Ln/s;", "invoke", "(Lm/c/c/m/a;Lm/c/c/j/a;)Ln/s;", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$repositoryModule$1$2 extends n_2<s> implements p<a, m.c.c.j.a, s> {
    public static final KoinModule$Companion$repositoryModule$1$2 INSTANCE = new KoinModule$Companion$repositoryModule$1$2();

    KoinModule$Companion$repositoryModule$1$2()
    {
        super(2);
    }

    @Override
    public final s invoke(a $receiver, m.c.c.j.a it) {
        m_2.g($receiver, "$receiver");
        m_2.g(it, "it");
        return KoinModule.Companion_2.provideRetrofit((w) $receiver.g(d0.b(w.class), null, null), (a0) $receiver.g(d0.b(a0.class), null, null), (v) $receiver.g(d0.b(v.class), null, null));
    }
}
