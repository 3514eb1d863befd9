package de.gartania.share.base.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import j.o_2;
import j.r0.c.p;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

import m.c.c.m.a;

@o_2(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0006\u001a\u00020\u0003*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005", d2 = {"Lm/c/c/m/a;",
        "Lm/c/c/j/a;", "it", "Landroid/content/SharedPreferences;", "invoke",
        "(Lm/c/c/m/a;Lm/c/c/j/a;)Landroid/content/SharedPreferences;", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$singleInstanceModule$1$6 extends n_2<SharedPreferences>
        implements p<a, m.c.c.j.a, SharedPreferences> {
    public static final KoinModule$Companion$singleInstanceModule$1$6 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$6();

    KoinModule$Companion$singleInstanceModule$1$6() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(a scope, m.c.c.j.a it) {
        m_2.g(scope, "$receiver");
        m_2.g(it, "it");
        return KoinModule.Companion_2.provideSharedPreferences$oculavisSHARE_base_7_0_0_oculavisRelease((Context) scope.g(d0.b(Context.class),
                null, null));
    }
}
