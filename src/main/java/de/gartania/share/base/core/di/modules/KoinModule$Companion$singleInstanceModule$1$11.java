package de.gartania.share.base.core.di.modules;

import android.app.Application;

import com.squareup.picasso.t;

import j.o_2;
import j.r0.c.p;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

import k.a0;

import m.c.c.m.a;

@o_2(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0006\u001a\u00020\u0003*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = {"Lm/c/c/m/a;", "Lm/c/c/j/a;", "it", "Lcom/squareup/picasso/t;", "invoke", "(Lm/c/c/m/a;Lm/c/c/j/a;)Lcom/squareup/picasso/t;", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$singleInstanceModule$1$11 extends n_2<t> implements p<a, m.c.c.j.a, t>
{
    public static final KoinModule$Companion$singleInstanceModule$1$11 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$11();
    
    KoinModule$Companion$singleInstanceModule$1$11() {
        super(2);
    }
    
    @Override
    public final t invoke(final a scope, final m.c.c.j.a it) {
        m_2.g(scope, "$receiver");
        m_2.g(it, "it");
        return KoinModule.Companion_2.providePicasso$oculavisSHARE_base_7_0_0_oculavisRelease((Application) scope.g(d0.b(Application.class), null, null), (a0) scope.g(d0.b(a0.class), null, null));
    }
}
