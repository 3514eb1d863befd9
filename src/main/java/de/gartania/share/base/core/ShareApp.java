/*
 * Application subclass that, on creation, stores itself in static fields, starts the Koin
 * dependency container with the app's modules, plants the line-numbered Timber tree and
 * initialises the ThreeTen time library. The companion's getters throw if those static fields are
 * read before onCreate has set them. Code that uses them must therefore run after application
 * start-up.
 */
package de.gartania.share.base.core;

import android.app.Application;
import android.content.Context;

import de.gartania.share.base.core.di.modules.KoinModule;

import com.jakewharton.threetenabp.AndroidThreeTen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.androidx.fragment.koin.KoinApplicationExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import timber.log.Timber;

/**
 * Our base application to ensure that our application specific things get initialized.
 */
public final class ShareApp
        extends Application {
    public static final int MAX_MENU_BUTTON_COUNT = 7;
    /**
     * Assigned only at the end of onCreate, after Koin and ThreeTen start, so it is still null
     * while Koin start-up runs.
     */
    public static Context context;
    /**
     * Assigned as the first step of initialize, before Koin starts, so it is already set while the
     * modules load.
     */
    public static ShareApp instance;
    public static final Companion Companion = new Companion(null);

    private final void initialize() {
        instance = this;
        // Koin start-up: logging, Android context, properties and all application modules
        final class KoinStartAction extends Lambda implements Function1 {
            KoinStartAction() {
                super(1);
            }

            @Override
            public Object invoke(Object receiver) {
                invoke((KoinApplication) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(KoinApplication receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                // Level.NONE turns off Koin's own start-up logging.
                KoinExtKt.androidLogger(receiver, Level.NONE);
                KoinExtKt.androidContext(receiver, ShareApp.this);
                // Reads Koin properties from the koin.properties file in the app's assets.
                KoinExtKt.androidFileProperties(receiver, "koin.properties");
                KoinApplicationExtKt.fragmentFactory(receiver);
                KoinModule.Companion companion = KoinModule.Companion;
                // All five module groups are registered in a single modules call.
                Module[] modules = new Module[] { companion.getViewModelModules(),
                                                        companion.getServiceModule(),
                                                        companion.getSingleInstanceModule(),
                                                        companion.getRepositoryModule(),
                                                        companion.getUseCaseModule() };
                receiver.modules(modules);
            }
        }
        // Runs the action above on a new global container, and Timber.plant is reached only once
        // that action has returned.
        ContextFunctionsKt.startKoin(new GlobalContext(), new KoinStartAction());
        // Planted without any build check, so every build uses these line-numbered debug tags.
        Timber.plant(new ReleaseTree());
    }

    @Override
    public void onCreate() {
        // The framework's onCreate runs first, before any of the app's own set-up.
        super.onCreate();
        initialize();
        AndroidThreeTen.init(this);
        context = this;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Context getContext() {
            Context context = ShareApp.context;
            if (context != null) {
                return context;
            }
            // The Kotlin helper always throws for a lateinit property that was read before being
            // assigned, so the next line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        public final ShareApp getInstance() {
            ShareApp shareApp = ShareApp.instance;
            if (shareApp != null) {
                return shareApp;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        public final void setContext(Context context) {
            // Null is rejected before the static field is replaced.
            Intrinsics.checkNotNullParameter(context, "<set-?>");
            ShareApp.context = context;
        }

        public final void setInstance(ShareApp shareApp) {
            Intrinsics.checkNotNullParameter(shareApp, "<set-?>");
            ShareApp.instance = shareApp;
        }
    }
}
