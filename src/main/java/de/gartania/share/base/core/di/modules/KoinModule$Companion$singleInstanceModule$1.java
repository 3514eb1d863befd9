package de.gartania.share.base.core.di.modules;

import android.content.SharedPreferences;

import com.squareup.picasso.Picasso;

import de.gartania.share.base.core.AuthInterceptor;
import de.gartania.share.base.core.HostSelectionInterceptor;
import de.gartania.share.base.core.SessionManager;
import de.gartania.share.base.data.room.ShareDatabase;
import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.PushNotificationViewModel;

import com.squareup.moshi.Moshi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;

import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Properties;
import kotlin.collections.CollectionsKt;

import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

final class KoinModule$Companion$singleInstanceModule$1 extends Lambda implements Function1 {
    public static final KoinModule$Companion$singleInstanceModule$1 INSTANCE = new KoinModule$Companion$singleInstanceModule$1();

    KoinModule$Companion$singleInstanceModule$1() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((Module) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Module scope) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        KoinModule$Companion$singleInstanceModule$1$1 factory1 = KoinModule$Companion$singleInstanceModule$1$1.INSTANCE;
        Definitions qualifierInfo = Definitions.INSTANCE;
        ScopeDefinition registry1 = scope.getRootScope();
        Options options = scope.makeOptions(false, false);
        List emptyList = CollectionsKt.emptyList();
        Kind kind;
        registry1.save(new BeanDefinition<>(registry1, Reflection.getOrCreateKotlinClass(Moshi.class), null, factory1, kind = Kind.Single, emptyList, options, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$2 factory2 = KoinModule$Companion$singleInstanceModule$1$2.INSTANCE;
        ScopeDefinition registry2 = scope.getRootScope();
        Options options1 = scope.makeOptions(false, false);
        List emptyList1 = CollectionsKt.emptyList();
        registry2.save(new BeanDefinition<>(registry2, Reflection.getOrCreateKotlinClass(EglBase.class), null, factory2, kind, emptyList1, options1, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$3 factory3 = KoinModule$Companion$singleInstanceModule$1$3.INSTANCE;
        ScopeDefinition registry3 = scope.getRootScope();
        Options options2 = scope.makeOptions(false, false);
        List emptyList2 = CollectionsKt.emptyList();
        registry3.save(new BeanDefinition<>(registry3, Reflection.getOrCreateKotlinClass(HttpUrl.class), null, factory3, kind, emptyList2, options2, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$4 factory4 = KoinModule$Companion$singleInstanceModule$1$4.INSTANCE;
        ScopeDefinition registry4 = scope.getRootScope();
        Options options3 = scope.makeOptions(false, false);
        List emptyList3 = CollectionsKt.emptyList();
        registry4.save(new BeanDefinition<>(registry4, Reflection.getOrCreateKotlinClass(ShareDatabase.class), null, factory4, kind, emptyList3, options3, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$5 factory5 = KoinModule$Companion$singleInstanceModule$1$5.INSTANCE;
        ScopeDefinition registry5 = scope.getRootScope();
        Options options4 = scope.makeOptions(false, false);
        List emptyList4 = CollectionsKt.emptyList();
        registry5.save(new BeanDefinition<>(registry5, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, factory5, kind, emptyList4, options4, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$6 factory6 = KoinModule$Companion$singleInstanceModule$1$6.INSTANCE;
        ScopeDefinition registry6 = scope.getRootScope();
        Options options5 = scope.makeOptions(false, false);
        List emptyList5 = CollectionsKt.emptyList();
        registry6.save(new BeanDefinition<>(registry6, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, factory6, kind, emptyList5, options5, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$7 factory7 = KoinModule$Companion$singleInstanceModule$1$7.INSTANCE;
        ScopeDefinition registry7 = scope.getRootScope();
        Options options6 = scope.makeOptions(false, false);
        List emptyList6 = CollectionsKt.emptyList();
        registry7.save(new BeanDefinition<>(registry7, Reflection.getOrCreateKotlinClass(SessionManager.class), null, factory7, kind, emptyList6, options6, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$8 factory8 = KoinModule$Companion$singleInstanceModule$1$8.INSTANCE;
        ScopeDefinition registry8 = scope.getRootScope();
        Options options7 = scope.makeOptions(false, false);
        List emptyList7 = CollectionsKt.emptyList();
        registry8.save(new BeanDefinition<>(registry8, Reflection.getOrCreateKotlinClass(PeerConnectionFactory.class), null, factory8, kind, emptyList7, options7, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$9 factory9 = KoinModule$Companion$singleInstanceModule$1$9.INSTANCE;
        ScopeDefinition registry9 = scope.getRootScope();
        Options options8 = scope.makeOptions(false, false);
        List emptyList8 = CollectionsKt.emptyList();
        registry9.save(new BeanDefinition<>(registry9, Reflection.getOrCreateKotlinClass(HostSelectionInterceptor.class), null, factory9, kind, emptyList8, options8, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$10 factory10 = KoinModule$Companion$singleInstanceModule$1$10.INSTANCE;
        ScopeDefinition registry10 = scope.getRootScope();
        Options options9 = scope.makeOptions(false, false);
        List emptyList9 = CollectionsKt.emptyList();
        registry10.save(new BeanDefinition<>(registry10, Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, factory10, kind, emptyList9, options9, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$11 factory11 = KoinModule$Companion$singleInstanceModule$1$11.INSTANCE;
        ScopeDefinition registry11 = scope.getRootScope();
        Options options10 = scope.makeOptions(false, false);
        List emptyList10 = CollectionsKt.emptyList();
        registry11.save(new BeanDefinition<>(registry11, Reflection.getOrCreateKotlinClass(Picasso.class), null, factory11, kind, emptyList10, options10, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$12 factory12 = KoinModule$Companion$singleInstanceModule$1$12.INSTANCE;
        ScopeDefinition registry12 = scope.getRootScope();
        Options options11 = scope.makeOptions(false, false);
        List emptyList11 = CollectionsKt.emptyList();
        registry12.save(new BeanDefinition<>(registry12, Reflection.getOrCreateKotlinClass(AuthViewModel.class), null, factory12, kind, emptyList11, options11, new Properties(), new Callbacks<>()), false);
        KoinModule$Companion$singleInstanceModule$1$13 factory13 = KoinModule$Companion$singleInstanceModule$1$13.INSTANCE;
        ScopeDefinition registry13 = scope.getRootScope();
        Options options12 = scope.makeOptions(false, false);
        List emptyList12 = CollectionsKt.emptyList();
        registry13.save(new BeanDefinition<>(registry13, Reflection.getOrCreateKotlinClass(PushNotificationViewModel.class), null, factory13, kind, emptyList12, options12, new Properties(), new Callbacks<>()), false);
    }
}
