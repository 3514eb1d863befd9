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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Properties;
import kotlin.collections.CollectionsKt;

final class KoinModule$Companion$serviceModule$1 extends Lambda implements Function1
{
    public static final KoinModule$Companion$serviceModule$1 INSTANCE = new KoinModule$Companion$serviceModule$1();
    
    KoinModule$Companion$serviceModule$1() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object module) {
        invoke((Module) module);
        return Unit.INSTANCE;
    }
    
    // Registers every service as a single instance in the module's root scope
    public final void invoke(final Module module) {
        Intrinsics.checkNotNullParameter(module, "$receiver");
        KoinModule$Companion$serviceModule$1$1 koinModule$Companion$serviceModule$1$1 = KoinModule$Companion$serviceModule$1$1.INSTANCE;
        final Definitions definitions = Definitions.INSTANCE;
        final ScopeDefinition scope = module.getRootScope();
        final Options options = module.makeOptions(false, false);
        final List secondaryTypes = CollectionsKt.emptyList();
        final Kind single = Kind.Single;
        scope.save(new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(UserService.class), null, koinModule$Companion$serviceModule$1$1, single, secondaryTypes, options, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$2 koinModule$Companion$serviceModule$1$2 = KoinModule$Companion$serviceModule$1$2.INSTANCE;
        final ScopeDefinition scope2 = module.getRootScope();
        final Options options2 = module.makeOptions(false, false);
        final List secondaryTypes2 = CollectionsKt.emptyList();
        scope2.save(new BeanDefinition<>(scope2, Reflection.getOrCreateKotlinClass(SettingsService.class), null, koinModule$Companion$serviceModule$1$2, single, secondaryTypes2, options2, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$3 koinModule$Companion$serviceModule$1$3 = KoinModule$Companion$serviceModule$1$3.INSTANCE;
        final ScopeDefinition scope3 = module.getRootScope();
        final Options options3 = module.makeOptions(false, false);
        final List secondaryTypes3 = CollectionsKt.emptyList();
        scope3.save(new BeanDefinition<>(scope3, Reflection.getOrCreateKotlinClass(AuthenticationService.class), null, koinModule$Companion$serviceModule$1$3, single, secondaryTypes3, options3, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$4 koinModule$Companion$serviceModule$1$4 = KoinModule$Companion$serviceModule$1$4.INSTANCE;
        final ScopeDefinition scope4 = module.getRootScope();
        final Options options4 = module.makeOptions(false, false);
        final List secondaryTypes4 = CollectionsKt.emptyList();
        scope4.save(new BeanDefinition<>(scope4, Reflection.getOrCreateKotlinClass(WorkflowService.class), null, koinModule$Companion$serviceModule$1$4, single, secondaryTypes4, options4, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$5 koinModule$Companion$serviceModule$1$5 = KoinModule$Companion$serviceModule$1$5.INSTANCE;
        final ScopeDefinition scope5 = module.getRootScope();
        final Options options5 = module.makeOptions(false, false);
        final List secondaryTypes5 = CollectionsKt.emptyList();
        scope5.save(new BeanDefinition<>(scope5, Reflection.getOrCreateKotlinClass(NotificationsService.class), null, koinModule$Companion$serviceModule$1$5, single, secondaryTypes5, options5, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$6 koinModule$Companion$serviceModule$1$6 = KoinModule$Companion$serviceModule$1$6.INSTANCE;
        final ScopeDefinition scope6 = module.getRootScope();
        final Options options6 = module.makeOptions(false, false);
        final List secondaryTypes6 = CollectionsKt.emptyList();
        scope6.save(new BeanDefinition<>(scope6, Reflection.getOrCreateKotlinClass(DocumentsService.class), null, koinModule$Companion$serviceModule$1$6, single, secondaryTypes6, options6, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$7 koinModule$Companion$serviceModule$1$7 = KoinModule$Companion$serviceModule$1$7.INSTANCE;
        final ScopeDefinition scope7 = module.getRootScope();
        final Options options7 = module.makeOptions(false, false);
        final List secondaryTypes7 = CollectionsKt.emptyList();
        scope7.save(new BeanDefinition<>(scope7, Reflection.getOrCreateKotlinClass(VersionService.class), null, koinModule$Companion$serviceModule$1$7, single, secondaryTypes7, options7, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$8 koinModule$Companion$serviceModule$1$8 = KoinModule$Companion$serviceModule$1$8.INSTANCE;
        final ScopeDefinition scope8 = module.getRootScope();
        final Options options8 = module.makeOptions(false, false);
        final List secondaryTypes8 = CollectionsKt.emptyList();
        scope8.save(new BeanDefinition<>(scope8, Reflection.getOrCreateKotlinClass(RequestNewPasswordService.class), null, koinModule$Companion$serviceModule$1$8, single, secondaryTypes8, options8, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$9 koinModule$Companion$serviceModule$1$9 = KoinModule$Companion$serviceModule$1$9.INSTANCE;
        final ScopeDefinition scope9 = module.getRootScope();
        final Options options9 = module.makeOptions(false, false);
        final List secondaryTypes9 = CollectionsKt.emptyList();
        scope9.save(new BeanDefinition<>(scope9, Reflection.getOrCreateKotlinClass(CaseService.class), null, koinModule$Companion$serviceModule$1$9, single, secondaryTypes9, options9, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$10 koinModule$Companion$serviceModule$1$10 = KoinModule$Companion$serviceModule$1$10.INSTANCE;
        final ScopeDefinition scope10 = module.getRootScope();
        final Options options10 = module.makeOptions(false, false);
        final List secondaryTypes10 = CollectionsKt.emptyList();
        scope10.save(new BeanDefinition<>(scope10, Reflection.getOrCreateKotlinClass(CallService.class), null, koinModule$Companion$serviceModule$1$10, single, secondaryTypes10, options10, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$11 koinModule$Companion$serviceModule$1$11 = KoinModule$Companion$serviceModule$1$11.INSTANCE;
        final ScopeDefinition scope11 = module.getRootScope();
        final Options options11 = module.makeOptions(false, false);
        final List secondaryTypes11 = CollectionsKt.emptyList();
        scope11.save(new BeanDefinition<>(scope11, Reflection.getOrCreateKotlinClass(ChatService.class), null, koinModule$Companion$serviceModule$1$11, single, secondaryTypes11, options11, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$12 koinModule$Companion$serviceModule$1$12 = KoinModule$Companion$serviceModule$1$12.INSTANCE;
        final ScopeDefinition scope12 = module.getRootScope();
        final Options options12 = module.makeOptions(false, false);
        final List secondaryTypes12 = CollectionsKt.emptyList();
        scope12.save(new BeanDefinition<>(scope12, Reflection.getOrCreateKotlinClass(ProductService.class), null, koinModule$Companion$serviceModule$1$12, single, secondaryTypes12, options12, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$13 koinModule$Companion$serviceModule$1$13 = KoinModule$Companion$serviceModule$1$13.INSTANCE;
        final ScopeDefinition scope13 = module.getRootScope();
        final Options options13 = module.makeOptions(false, false);
        final List secondaryTypes13 = CollectionsKt.emptyList();
        scope13.save(new BeanDefinition<>(scope13, Reflection.getOrCreateKotlinClass(TeamService.class), null, koinModule$Companion$serviceModule$1$13, single, secondaryTypes13, options13, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$14 koinModule$Companion$serviceModule$1$14 = KoinModule$Companion$serviceModule$1$14.INSTANCE;
        final ScopeDefinition scope14 = module.getRootScope();
        final Options options14 = module.makeOptions(false, false);
        final List secondaryTypes14 = CollectionsKt.emptyList();
        scope14.save(new BeanDefinition<>(scope14, Reflection.getOrCreateKotlinClass(FileService.class), null, koinModule$Companion$serviceModule$1$14, single, secondaryTypes14, options14, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$15 koinModule$Companion$serviceModule$1$15 = KoinModule$Companion$serviceModule$1$15.INSTANCE;
        final ScopeDefinition scope15 = module.getRootScope();
        final Options options15 = module.makeOptions(false, false);
        final List secondaryTypes15 = CollectionsKt.emptyList();
        scope15.save(new BeanDefinition<>(scope15, Reflection.getOrCreateKotlinClass(CaseTypesService.class), null, koinModule$Companion$serviceModule$1$15, single, secondaryTypes15, options15, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$16 koinModule$Companion$serviceModule$1$16 = KoinModule$Companion$serviceModule$1$16.INSTANCE;
        final ScopeDefinition scope16 = module.getRootScope();
        final Options options16 = module.makeOptions(false, false);
        final List secondaryTypes16 = CollectionsKt.emptyList();
        scope16.save(new BeanDefinition<>(scope16, Reflection.getOrCreateKotlinClass(ConfigService.class), null, koinModule$Companion$serviceModule$1$16, single, secondaryTypes16, options16, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$17 koinModule$Companion$serviceModule$1$17 = KoinModule$Companion$serviceModule$1$17.INSTANCE;
        final ScopeDefinition scope17 = module.getRootScope();
        final Options options17 = module.makeOptions(false, false);
        final List secondaryTypes17 = CollectionsKt.emptyList();
        scope17.save(new BeanDefinition<>(scope17, Reflection.getOrCreateKotlinClass(ComponentService.class), null, koinModule$Companion$serviceModule$1$17, single, secondaryTypes17, options17, new Properties(), new Callbacks<>()), false);
        final KoinModule$Companion$serviceModule$1$18 koinModule$Companion$serviceModule$1$18 = KoinModule$Companion$serviceModule$1$18.INSTANCE;
        final ScopeDefinition scope18 = module.getRootScope();
        final Options options18 = module.makeOptions(false, false);
        final List secondaryTypes18 = CollectionsKt.emptyList();
        scope18.save(new BeanDefinition<>(scope18, Reflection.getOrCreateKotlinClass(SubcomponentService.class), null, koinModule$Companion$serviceModule$1$18, single, secondaryTypes18, options18, new Properties(), new Callbacks<>()), false);
    }
}
