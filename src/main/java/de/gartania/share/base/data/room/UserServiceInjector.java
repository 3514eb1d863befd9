package de.gartania.share.base.data.room;

import de.gartania.share.base.data.service.UserService;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.qualifier.Qualifier;

@Metadata(d1 = { "\0\u0004\n\u0002\b\u0004\u0010\u0003\u001a\u00028\0\"\u0006\b\0\u0010\0\u0018\u0001H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002" }, d2 = { "T", "invoke", "()Ljava/lang/Object;", "<anonymous>" }, mv = { 1, 4, 1 })
public final class UserServiceInjector extends Lambda implements Function0 {
    final KoinComponent koinComponent;

    final Qualifier qualifier;

    final Function0 parameters;

    public UserServiceInjector(KoinComponent koinComponent, Qualifier qualifier,
            Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        Koin koin = this.koinComponent.getKoin();
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return koin.get_scopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(UserService.class), qualifier, parameters);
    }
}
