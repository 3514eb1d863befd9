package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.service.AuthenticationService;
import de.gartania.share.base.data.service.CallService;
import de.gartania.share.base.data.service.CaseService;
import de.gartania.share.base.data.service.CaseTypesService;
import de.gartania.share.base.data.service.ChatService;
import de.gartania.share.base.data.service.ComponentService;
import de.gartania.share.base.data.service.ConfigService;
import de.gartania.share.base.data.service.FileService;
import de.gartania.share.base.data.service.NotificationsService;
import de.gartania.share.base.data.service.ProductService;
import de.gartania.share.base.data.service.RequestNewPasswordService;
import de.gartania.share.base.data.service.SettingsService;
import de.gartania.share.base.data.service.SubcomponentService;
import de.gartania.share.base.data.service.TeamService;
import de.gartania.share.base.data.service.UserService;
import de.gartania.share.base.data.service.VersionService;
import de.gartania.share.base.data.service.WorkflowService;
import de.gartania.share.base.fileManagement.DocumentsService;

import j.j0;
import j.o_2;
import j.r0.c.l_2;
import j.r0.d.d0;
import j.r0.d.m_2;
import j.r0.d.n_2;

import java.util.List;

import m.c.c.e.d_2;
import m.c.c.e.e_2;
import m.c.c.e.f_2;
import m.c.c.i.a;
import m.c.c.m.c;

@o_2(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u0010\u0004\u001a\u00020\u0001*\u00020\0H\n\u00a2\u0006\u0004\b\u0002\u0010\u0003", d2 = {"Lm/c/c/i/a;", "Lj/j0;", "invoke", "(Lm/c/c/i/a;)V", "<anonymous>"}, mv = {1, 4, 1})
final class KoinModule$Companion$serviceModule$1 extends n_2 implements l_2
{
    public static final KoinModule$Companion$serviceModule$1 INSTANCE = new KoinModule$Companion$serviceModule$1();
    
    KoinModule$Companion$serviceModule$1() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object module) {
        invoke((a) module);
        return j0.a;
    }
    
    // Registers every service as a single instance in the module's root scope
    public final void invoke(final a module) {
        m_2.g(module, "$receiver");
        KoinModule$Companion$serviceModule$1$1 koinModule$Companion$serviceModule$1$1 = KoinModule$Companion$serviceModule$1$1.INSTANCE;
        final d_2 definitions = d_2.a;
        final c scope = module.b();
        final f_2 options = module.d(false, false);
        final List secondaryTypes = j.m0.l_2.g();
        final e_2 single = e_2.Single;
        c.g(scope, new m.c.c.e.a<>(scope, d0.b(UserService.class), null, koinModule$Companion$serviceModule$1$1, single, secondaryTypes, options, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$2 koinModule$Companion$serviceModule$1$2 = KoinModule$Companion$serviceModule$1$2.INSTANCE;
        final c scope2 = module.b();
        final f_2 options2 = module.d(false, false);
        final List secondaryTypes2 = j.m0.l_2.g();
        c.g(scope2, new m.c.c.e.a<>(scope2, d0.b(SettingsService.class), null, koinModule$Companion$serviceModule$1$2, single, secondaryTypes2, options2, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$3 koinModule$Companion$serviceModule$1$3 = KoinModule$Companion$serviceModule$1$3.INSTANCE;
        final c scope3 = module.b();
        final f_2 options3 = module.d(false, false);
        final List secondaryTypes3 = j.m0.l_2.g();
        c.g(scope3, new m.c.c.e.a<>(scope3, d0.b(AuthenticationService.class), null, koinModule$Companion$serviceModule$1$3, single, secondaryTypes3, options3, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$4 koinModule$Companion$serviceModule$1$4 = KoinModule$Companion$serviceModule$1$4.INSTANCE;
        final c scope4 = module.b();
        final f_2 options4 = module.d(false, false);
        final List secondaryTypes4 = j.m0.l_2.g();
        c.g(scope4, new m.c.c.e.a<>(scope4, d0.b(WorkflowService.class), null, koinModule$Companion$serviceModule$1$4, single, secondaryTypes4, options4, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$5 koinModule$Companion$serviceModule$1$5 = KoinModule$Companion$serviceModule$1$5.INSTANCE;
        final c scope5 = module.b();
        final f_2 options5 = module.d(false, false);
        final List secondaryTypes5 = j.m0.l_2.g();
        c.g(scope5, new m.c.c.e.a<>(scope5, d0.b(NotificationsService.class), null, koinModule$Companion$serviceModule$1$5, single, secondaryTypes5, options5, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$6 koinModule$Companion$serviceModule$1$6 = KoinModule$Companion$serviceModule$1$6.INSTANCE;
        final c scope6 = module.b();
        final f_2 options6 = module.d(false, false);
        final List secondaryTypes6 = j.m0.l_2.g();
        c.g(scope6, new m.c.c.e.a<>(scope6, d0.b(DocumentsService.class), null, koinModule$Companion$serviceModule$1$6, single, secondaryTypes6, options6, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$7 koinModule$Companion$serviceModule$1$7 = KoinModule$Companion$serviceModule$1$7.INSTANCE;
        final c scope7 = module.b();
        final f_2 options7 = module.d(false, false);
        final List secondaryTypes7 = j.m0.l_2.g();
        c.g(scope7, new m.c.c.e.a<>(scope7, d0.b(VersionService.class), null, koinModule$Companion$serviceModule$1$7, single, secondaryTypes7, options7, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$8 koinModule$Companion$serviceModule$1$8 = KoinModule$Companion$serviceModule$1$8.INSTANCE;
        final c scope8 = module.b();
        final f_2 options8 = module.d(false, false);
        final List secondaryTypes8 = j.m0.l_2.g();
        c.g(scope8, new m.c.c.e.a<>(scope8, d0.b(RequestNewPasswordService.class), null, koinModule$Companion$serviceModule$1$8, single, secondaryTypes8, options8, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$9 koinModule$Companion$serviceModule$1$9 = KoinModule$Companion$serviceModule$1$9.INSTANCE;
        final c scope9 = module.b();
        final f_2 options9 = module.d(false, false);
        final List secondaryTypes9 = j.m0.l_2.g();
        c.g(scope9, new m.c.c.e.a<>(scope9, d0.b(CaseService.class), null, koinModule$Companion$serviceModule$1$9, single, secondaryTypes9, options9, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$10 koinModule$Companion$serviceModule$1$10 = KoinModule$Companion$serviceModule$1$10.INSTANCE;
        final c scope10 = module.b();
        final f_2 options10 = module.d(false, false);
        final List secondaryTypes10 = j.m0.l_2.g();
        c.g(scope10, new m.c.c.e.a<>(scope10, d0.b(CallService.class), null, koinModule$Companion$serviceModule$1$10, single, secondaryTypes10, options10, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$11 koinModule$Companion$serviceModule$1$11 = KoinModule$Companion$serviceModule$1$11.INSTANCE;
        final c scope11 = module.b();
        final f_2 options11 = module.d(false, false);
        final List secondaryTypes11 = j.m0.l_2.g();
        c.g(scope11, new m.c.c.e.a<>(scope11, d0.b(ChatService.class), null, koinModule$Companion$serviceModule$1$11, single, secondaryTypes11, options11, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$12 koinModule$Companion$serviceModule$1$12 = KoinModule$Companion$serviceModule$1$12.INSTANCE;
        final c scope12 = module.b();
        final f_2 options12 = module.d(false, false);
        final List secondaryTypes12 = j.m0.l_2.g();
        c.g(scope12, new m.c.c.e.a<>(scope12, d0.b(ProductService.class), null, koinModule$Companion$serviceModule$1$12, single, secondaryTypes12, options12, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$13 koinModule$Companion$serviceModule$1$13 = KoinModule$Companion$serviceModule$1$13.INSTANCE;
        final c scope13 = module.b();
        final f_2 options13 = module.d(false, false);
        final List secondaryTypes13 = j.m0.l_2.g();
        c.g(scope13, new m.c.c.e.a<>(scope13, d0.b(TeamService.class), null, koinModule$Companion$serviceModule$1$13, single, secondaryTypes13, options13, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$14 koinModule$Companion$serviceModule$1$14 = KoinModule$Companion$serviceModule$1$14.INSTANCE;
        final c scope14 = module.b();
        final f_2 options14 = module.d(false, false);
        final List secondaryTypes14 = j.m0.l_2.g();
        c.g(scope14, new m.c.c.e.a<>(scope14, d0.b(FileService.class), null, koinModule$Companion$serviceModule$1$14, single, secondaryTypes14, options14, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$15 koinModule$Companion$serviceModule$1$15 = KoinModule$Companion$serviceModule$1$15.INSTANCE;
        final c scope15 = module.b();
        final f_2 options15 = module.d(false, false);
        final List secondaryTypes15 = j.m0.l_2.g();
        c.g(scope15, new m.c.c.e.a<>(scope15, d0.b(CaseTypesService.class), null, koinModule$Companion$serviceModule$1$15, single, secondaryTypes15, options15, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$16 koinModule$Companion$serviceModule$1$16 = KoinModule$Companion$serviceModule$1$16.INSTANCE;
        final c scope16 = module.b();
        final f_2 options16 = module.d(false, false);
        final List secondaryTypes16 = j.m0.l_2.g();
        c.g(scope16, new m.c.c.e.a<>(scope16, d0.b(ConfigService.class), null, koinModule$Companion$serviceModule$1$16, single, secondaryTypes16, options16, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$17 koinModule$Companion$serviceModule$1$17 = KoinModule$Companion$serviceModule$1$17.INSTANCE;
        final c scope17 = module.b();
        final f_2 options17 = module.d(false, false);
        final List secondaryTypes17 = j.m0.l_2.g();
        c.g(scope17, new m.c.c.e.a<>(scope17, d0.b(ComponentService.class), null, koinModule$Companion$serviceModule$1$17, single, secondaryTypes17, options17, null, null, 384, null), false, 2, null);
        final KoinModule$Companion$serviceModule$1$18 koinModule$Companion$serviceModule$1$18 = KoinModule$Companion$serviceModule$1$18.INSTANCE;
        final c scope18 = module.b();
        final f_2 options18 = module.d(false, false);
        final List secondaryTypes18 = j.m0.l_2.g();
        c.g(scope18, new m.c.c.e.a<>(scope18, d0.b(SubcomponentService.class), null, koinModule$Companion$serviceModule$1$18, single, secondaryTypes18, options18, null, null, 384, null), false, 2, null);
    }
}
