package de.gartania.share.base.core;

import android.app.Application;
import android.content.Context;

import de.gartania.share.base.core.di.modules.KoinModule;

import j.j0;
import j.r0.c.l_2;
import j.r0.d.g_2;
import j.r0.d.m_2;
import j.r0.d.n_2;

import m.c.a.a.b.a;
import m.c.c.b;

/**
 * Our base application to ensure that our application specific things get initialized.
 */
public final class ShareApp
        extends Application {
    public static final int MAX_MENU_BUTTON_COUNT = 7;
    public static Context context;
    public static ShareApp instance;
    public static final Companion Companion = new Companion(null);

    private final void initialize() {
        // Set first, so getInstance already returns this application while the container start-up
        // below runs.
        instance = this;
        // Koin start-up: logging, Android context, properties and all application modules
        final class KoinStartAction extends n_2 implements l_2 {
            KoinStartAction() {
                super(1);
            }

            @Override
            public Object invoke(Object receiver) {
                invoke((b) receiver);
                return j0.a;
            }

            public final void invoke(b receiver) {
                m_2.g(receiver, "$receiver");
                a.d(receiver, m.c.c.h.b.NONE);
                a.a(receiver, ShareApp.this);
                a.c(receiver, null, 1, null);
                m.c.b.a.b.a.a(receiver);
                KoinModule.Companion companion = KoinModule.Companion_2;
                m.c.c.i.a[] modules = new m.c.c.i.a[] { companion.getViewModelModules(),
                                                        companion.getServiceModule(),
                                                        companion.getSingleInstanceModule(),
                                                        companion.getRepositoryModule(),
                                                        companion.getUseCaseModule() };
                receiver.g(modules);
            }
        }
        // Runs from onCreate, before any activity or service of the process is created, so their
        // dependencies are registered by then.
        m.c.c.d.a.b(null, new KoinStartAction(), 1, null);
        o.a.a.h(new ReleaseTree());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
        g.c.a.a.a(this);
        // Assigned last, so getContext called from anything above in onCreate still throws.
        context = this;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The argument is ignored; the single Companion field above is built through it with null.
         */
        public Companion(g_2 marker) {
            this();
        }

        /**
         * Never returns null: until onCreate assigns the field, the call ends in a throw.
         */
        public final Context getContext() {
            Context context = ShareApp.context;
            if (context != null) {
                return context;
            }
            m_2.w("context");
            throw null;
        }

        /**
         * Same rule as getContext, but the field is set earlier, at the start of initialize.
         */
        public final ShareApp getInstance() {
            ShareApp shareApp = ShareApp.instance;
            if (shareApp != null) {
                return shareApp;
            }
            m_2.w("instance");
            throw null;
        }

        public final void setContext(Context context) {
            m_2.g(context, "<set-?>");
            ShareApp.context = context;
        }

        public final void setInstance(ShareApp shareApp) {
            m_2.g(shareApp, "<set-?>");
            ShareApp.instance = shareApp;
        }
    }
}
