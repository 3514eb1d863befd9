package de.gartania.share.base.core.di.modules;

import de.gartania.share.base.data.model.InvitationCallStatusResponse;
import de.gartania.share.base.data.room.entity.PointFJsonAdapter;
import de.gartania.share.base.data.room.entity.SelfEntity;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import de.gartania.share.base.utility.ZonedDateTimeAdapter;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class KoinModule$Companion$singleInstanceModule$1$1 extends Lambda<Moshi> implements Function2<Scope, DefinitionParameters, Moshi>
{
    public static final KoinModule$Companion$singleInstanceModule$1$1 INSTANCE = new KoinModule$Companion$singleInstanceModule$1$1();
    
    KoinModule$Companion$singleInstanceModule$1$1() {
        super(2);
    }
    
    @Override
    public final Moshi invoke(final Scope scope, final DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        final Moshi.Builder builder = new Moshi.Builder();
        builder.add(SelfEntity.PermissionType.class, EnumJsonAdapter.create(SelfEntity.PermissionType.class).withUnknownFallback(SelfEntity.PermissionType.UNKNOWN));
        builder.add(InvitationCallStatusResponse.GuestCallStatus.class, EnumJsonAdapter.create(InvitationCallStatusResponse.GuestCallStatus.class).withUnknownFallback(InvitationCallStatusResponse.GuestCallStatus.UNKNOWN));
        builder.add(new ZonedDateTimeAdapter());
        builder.add(new PointFJsonAdapter());
        builder.add(new KotlinJsonAdapterFactory());
        return builder.build();
    }
}
