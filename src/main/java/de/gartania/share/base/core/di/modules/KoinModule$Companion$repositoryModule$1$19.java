package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.repository.CaseTypeRepository;

import j.o_2;
import j.r0.c.p;
import j.r0.d.m_2;
import j.r0.d.n_2;

import m.c.c.m.a;

@o_2(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0006\u001a\u00020\u0003*\u00020\u00002\u0006\u0010\u0002\u001a\u00020\u0001H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005"}, d2 = {"Lm/c/c/m/a;", "Lm/c/c/j/a;", "it", "Lde/gartania/share/base/data/repository/CaseTypeRepository;", "invoke", "(Lm/c/c/m/a;Lm/c/c/j/a;)Lde/gartania/share/base/data/repository/CaseTypeRepository;", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$repositoryModule$1$19 extends n_2<CaseTypeRepository> implements p<a, m.c.c.j.a, CaseTypeRepository> {
    public static final KoinModule$Companion$repositoryModule$1$19 INSTANCE = new KoinModule$Companion$repositoryModule$1$19();

    KoinModule$Companion$repositoryModule$1$19()
    {
        super(2);
    }

    @Override
    public final CaseTypeRepository invoke(a $receiver, m.c.c.j.a it) {
        m_2.g($receiver, "$receiver");
        m_2.g(it, "it");
        return new CaseTypeRepository();
    }
}
