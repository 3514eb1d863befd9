package de.gartania.share.base.core.di.modules;

import j.o_2;
import j.r0.c.p;
import j.r0.d.m_2;
import j.r0.d.n_2;

import m.c.c.m.a;

import org.webrtc.EglBase;
import org.webrtc.n0;

@o_2(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0010\u0007\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0005\u0010\u0006", d2 = {"Lm/c/c/m/a;", "Lm/c/c/j/a;", "it", "Lorg/webrtc/EglBase;", "kotlin.jvm.PlatformType", "invoke", "(Lm/c/c/m/a;Lm/c/c/j/a;)Lorg/webrtc/EglBase;", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$singleInstanceModule$1$2 extends n_2<EglBase> implements p<a, m.c.c.j.a, EglBase>
{
    public static final KoinModule$Companion$singleInstanceModule$1$2 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$2();
    
    KoinModule$Companion$singleInstanceModule$1$2() {
        super(2);
    }
    
    @Override
    public final EglBase invoke(final a scope, final m.c.c.j.a it) {
        m_2.g(scope, "$receiver");
        m_2.g(it, "it");
        return n0.b();
    }
}
