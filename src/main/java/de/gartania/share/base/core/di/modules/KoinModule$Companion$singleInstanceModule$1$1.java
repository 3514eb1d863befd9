package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.model.InvitationCallStatusResponse;
import de.gartania.share.base.data.room.entity.PointFJsonAdapter;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.utility.EnumJsonAdapter;
import de.gartania.share.base.utility.ZonedDateTimeAdapter;

import g.e.a.v;

import j.o_2;
import j.r0.c.p;
import j.r0.d.m_2;
import j.r0.d.n_2;

import m.c.c.m.a;

@o_2(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0010\u0007\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0005\u0010\u0006", d2 = {"Lm/c/c/m/a;", "Lm/c/c/j/a;", "it", "Lg/e/a/v;", "kotlin.jvm.PlatformType", "invoke", "(Lm/c/c/m/a;Lm/c/c/j/a;)Lg/e/a/v;", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$singleInstanceModule$1$1 extends n_2<v> implements p<a, m.c.c.j.a, v>
{
    public static final KoinModule$Companion$singleInstanceModule$1$1 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$1();
    
    KoinModule$Companion$singleInstanceModule$1$1() {
        super(2);
    }
    
    @Override
    public final v invoke(final a scope, final m.c.c.j.a it) {
        m_2.g(scope, "$receiver");
        m_2.g(it, "it");
        final v.a builder = new v.a();
        builder.c(SelfEntity.PermissionType.class, EnumJsonAdapter.create(SelfEntity.PermissionType.class).withUnknownFallback(SelfEntity.PermissionType.UNKNOWN));
        builder.c(InvitationCallStatusResponse.GuestCallStatus.class, EnumJsonAdapter.create(InvitationCallStatusResponse.GuestCallStatus.class).withUnknownFallback(InvitationCallStatusResponse.GuestCallStatus.UNKNOWN));
        builder.b(new ZonedDateTimeAdapter());
        builder.b(new PointFJsonAdapter());
        return builder.d();
    }
}
