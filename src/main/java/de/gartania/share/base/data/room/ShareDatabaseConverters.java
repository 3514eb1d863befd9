/*
 * Translates between the values held in Room entity fields and the single text column each one is
 * stored in; Room calls each @TypeConverter method whenever it reads or writes a field of the
 * matching type. Enum-like values travel as their getValue() text with a Companion.get lookup
 * back, or as name()/toString with valueOf back. Structured entities and arrays become JSON
 * through Moshi with the Kotlin reflection adapter factory, while permission and id lists become
 * comma-joined text. Every JSON converter builds its own Moshi instance and adapter per call, and
 * each JSON reader goes through the private fromJson helper, which turns Moshi's checked
 * IOException into an unchecked one. Null handling differs per converter: many readers turn a NULL
 * column or a JSON null into an empty array or list, while others return null.
 */
package de.gartania.share.base.data.room;

import de.gartania.share.base.data.room.entity.CallParticipantEntity;
import de.gartania.share.base.data.room.entity.CallPlannedState;
import de.gartania.share.base.data.room.entity.CaseDocumentEntity;
import de.gartania.share.base.data.room.entity.CaseEntity;
import de.gartania.share.base.data.room.entity.ComponentEntity;
import de.gartania.share.base.data.room.entity.ComponentKeyEntity;
import de.gartania.share.base.data.room.entity.ComponentTypeEntity;
import de.gartania.share.base.data.room.entity.ContentType;
import de.gartania.share.base.data.room.entity.DetailEntity;
import de.gartania.share.base.data.room.entity.DocumentEntity;
import de.gartania.share.base.data.room.entity.FileServiceException;
import de.gartania.share.base.data.room.entity.GuestEntity;
import de.gartania.share.base.data.room.entity.MessageEntity;
import de.gartania.share.base.data.room.entity.ParticipantEntity;
import de.gartania.share.base.data.room.entity.ProductEntity;
import de.gartania.share.base.data.room.entity.Role;
import de.gartania.share.base.data.room.entity.SelfEntity;
import de.gartania.share.base.data.room.entity.StepEntity;
import de.gartania.share.base.data.room.entity.SubcomponentEntity;
import de.gartania.share.base.data.room.entity.SubcomponentKeyEntity;
import de.gartania.share.base.data.room.entity.SubcomponentTypeEntity;
import de.gartania.share.base.data.room.entity.TeamParticipantEntity;
import de.gartania.share.base.data.room.entity.UserEntity;
import de.gartania.share.base.data.room.entity.WidgetContentEntity;
import de.gartania.share.base.data.room.entity.WidgetEntity;
import de.gartania.share.base.data.room.entity.WorkflowEntity;
import de.gartania.share.base.data.service.UserService;
import de.gartania.share.base.fileManagement.FileEntity;

import androidx.room.TypeConverter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.threeten.bp.ZonedDateTime;

/**
 * Implements KoinComponent only so getKoin can supply the container that UserServiceInjector
 * resolves from; none of the converter methods reads a field, so one instance can serve every row.
 */
public final class ShareDatabaseConverters implements KoinComponent {
    /**
     * Resolved on the first getUserService call, not at construction, so building the converters
     * does not touch Koin. LazyThreadSafetyMode.NONE adds no locking, so a first access from two
     * threads at once has no defined outcome. The null qualifier and null parameters make the
     * lookup take the plain UserService definition of the root scope.
     */
    private final Lazy userService$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new UserServiceInjector(this, null, null));

    @TypeConverter
    public final String zonedDateTimeToString(ZonedDateTime datetime) {
        String string;
        // A null datetime is stored as the empty string rather than SQL NULL;
        // stringToZonedDateTime maps that empty string back to null, so both directions agree.
        return (datetime == null || (string = datetime.toString()) == null) ? "" : string;
    }

    @TypeConverter
    public final ZonedDateTime stringToZonedDateTime(String datetimeString) {
        // Both SQL NULL and the empty string written for a null value read back as null instead of
        // reaching parse, which would throw on empty input.
        if (datetimeString == null || Intrinsics.areEqual(datetimeString, "")) {
            return null;
        }
        // Expects the text produced by ZonedDateTime.toString; text in any other layout throws
        // DateTimeParseException out of the Room read.
        return ZonedDateTime.parse(datetimeString);
    }

    @TypeConverter
    public final String userTypeToString(UserEntity.UserType userType) {
        // Nulls pass through as SQL NULL; otherwise the stored form is the type's getValue text,
        // which stringToUserType resolves back through UserType.Companion.get.
        return userType == null ? null : userType.getValue();
    }

    @TypeConverter
    public final UserEntity.UserType stringToUserType(String userTypeStr) {
        return userTypeStr == null ? null : UserEntity.UserType.Companion.get(userTypeStr);
    }

    @TypeConverter
    public final UserEntity[] stringToUserArray(final String input) {
        // SQL NULL reads as a zero-length array, so this reader never returns null.
        if (input == null) {
            return new UserEntity[0];
        } else {
            final Type type = Types.arrayOf(UserEntity.class);
            // The Kotlin reflection factory lets Moshi build UserEntity through its Kotlin
            // properties; a fresh Moshi and adapter are made on every call, so nothing is cached
            // between rows.
            final JsonAdapter<UserEntity[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
            UserEntity[] result = fromJson(jsonAdapter, input);
            // A stored JSON null makes the adapter return null, which is also replaced by an empty
            // array; for example userArrayToString(null) writes the text null and this method
            // reads it back as a zero-length array.
            if (result == null) return new UserEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String userArrayToString(final UserEntity[] userEntityList) {
        final Type type = Types.arrayOf(UserEntity.class);
        final JsonAdapter<UserEntity[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        // A null array goes to the adapter as is and comes out as the JSON literal null.
        String result = jsonAdapter.toJson(userEntityList);
        return result;
    }

    @TypeConverter
    public final String userEntityToString(final UserEntity userEntity) {
        final Type type = UserEntity.class;
        // There is no null check here: a null entity is written as the text null, which
        // stringToUserEntity then parses back to null.
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type).toJson(userEntity);
    }

    @TypeConverter
    public final UserEntity stringToUserEntity(final String userStr) {
        if (userStr == null) {
            // SQL NULL skips Moshi entirely; a stored JSON null also yields null through the
            // adapter, so callers must handle a null entity on either path.
            return null;
        }
        final Type type = UserEntity.class;
        return (UserEntity) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type), userStr);
    }

    @TypeConverter
    public final Integer[] stringToIntArray(String intArrayStr) {
        if (Intrinsics.areEqual(intArrayStr, "")) {
            return new Integer[0]; // returns an empty one instead of null
        } else {
            Type type = Types.arrayOf(Integer.class);
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            JsonAdapter<Integer[]> jsonAdapter = moshi.adapter(type);
            // A JSON null also yields an empty array; text such as [4,9] becomes an Integer array
            // of two elements, and a non-integer number such as 4.5 fails inside Moshi with an
            // unchecked JsonDataException.
            Integer[] result = (Integer[])fromJson(jsonAdapter, intArrayStr);
            if (result == null) return new Integer[0]; else
                return (Integer[]) result;
        }
    }

    @TypeConverter
    public final String intArrayToString(Integer[] intArray) {
        Type type = Types.arrayOf(Integer.TYPE);
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        JsonAdapter<Integer[]> jsonAdapter = moshi.adapter(type);
        // A null array is replaced by an empty one before writing, so the column gets [] rather
        // than the literal null; for example {3, 5} is written as [3,5], which stringToIntArray
        // reads back element for element.
        String result = jsonAdapter.toJson((Integer[]) (intArray == null ? new Integer[0] : intArray));
        return result;
    }

    @TypeConverter
    public final String listToString(List<String> stringList) {
        Type type = Types.newParameterizedType(List.class, new Type[]{String.class});
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        JsonAdapter<List> jsonAdapter = moshi.adapter(type);
        // A null list is written as the JSON literal null, which stringToList turns into an empty
        // list.
        String result = jsonAdapter.toJson(stringList);
        return result;
    }

    @TypeConverter
    public final List<String> stringToList(String stringListStr) {
        // SQL NULL reads as an immutable empty list, so a caller cannot add elements to the list
        // returned on this path.
        if (stringListStr == null) {
            List<String> instance = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(instance, "Collections.emptyList()");
            return instance;
        }
        Type type = Types.newParameterizedType(List.class, new Type[]{String.class});
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        JsonAdapter<List<String>> jsonAdapter = moshi.adapter(type);
        List<String> result = fromJson(jsonAdapter, stringListStr);
        // A JSON null falls back to the same immutable empty list.
        if (result == null) return Collections.emptyList();
        return result;
    }

    @TypeConverter
    public final Role[] stringToRoleList(final String jsonString) {
        if (jsonString == null) {
            return new Role[0];
        } else {
            final Type type = Types.arrayOf(Role.class);
            final JsonAdapter<Role[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
            Role[] result = fromJson(jsonAdapter, jsonString);
            // Both SQL NULL and a JSON null give an empty array, so callers never receive null
            // from this reader.
            if (result == null) return new Role[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String roleListToString(final Role[] roleList) {
        final Type type = Types.arrayOf(Role.class);
        final JsonAdapter<Role[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        // A null array becomes the JSON literal null, which stringToRoleList reads back as an
        // empty array.
        String result = jsonAdapter.toJson(roleList);
        return result;
    }

    @TypeConverter
    public final Role stringToRole(String roleStr) {
        // There is no null guard: the text, including null, goes straight to Role.Companion.get,
        // so what a NULL column or unknown text yields is decided by that lookup.
        return Role.Companion.get(roleStr);
    }

    @TypeConverter
    public final String RoleToString(Role role) {
        // Calls getValue directly, so a null Role throws NullPointerException when Room binds the
        // row.
        return role.getValue();
    }

    @TypeConverter
    public final UserEntity.OnlineState stringToOnlineStatus(String onlineStatus) {
        // A NULL column reads as the offline state, matching onlineStateToString, which writes
        // offline for a missing state.
        return UserEntity.OnlineState.Companion.get(onlineStatus == null ? "offline" : onlineStatus);
    }

    @TypeConverter
    public final String onlineStateToString(UserEntity.OnlineState onlineStatus) {
        String value;
        // Both a null state and a state whose getValue is null are stored as offline, so this
        // column never receives NULL from here.
        return (onlineStatus == null || (value = onlineStatus.getValue()) == null) ? "offline" : value;
    }

    @TypeConverter
    public final MessageEntity.SendingState stringToSendingState(String sendingStateStr) {
        return sendingStateStr == null ? null : MessageEntity.SendingState.Companion.get(sendingStateStr);
    }

    @TypeConverter
    public final String messageContentTypeToString(MessageEntity.SendingState sendingState) {
        // Null passes through as SQL NULL; otherwise the SendingState text is stored and
        // stringToSendingState resolves it back via SendingState.Companion.get.
        return sendingState == null ? null : sendingState.getValue();
    }

    @TypeConverter
    public final String messageContentTypeToString(CaseEntity.AssigneeType assigneeType) {
        // This overload converts CaseEntity.AssigneeType; Room picks converters by parameter and
        // return types, so sharing the method name with the SendingState writer does not clash.
        return assigneeType == null ? null : assigneeType.getValue();
    }

    @TypeConverter
    public final CaseEntity.AssigneeType stringToAssigneeType(String assigneeTypeStr) {
        return assigneeTypeStr == null ? null : CaseEntity.AssigneeType.Companion.get(assigneeTypeStr);
    }

    @TypeConverter
    public final WorkflowEntity.Status stringToWorkflowStatus(String statusStr) {
        // checkNotNullParameter throws if Room hands in NULL, so the workflow status column must
        // hold a value whenever it is read through this converter.
        Intrinsics.checkNotNullParameter(statusStr, "statusStr");
        return WorkflowEntity.Status.Companion.get(statusStr);
    }

    @TypeConverter
    public final String workflowStatusToString(WorkflowEntity.Status status) {
        // The same check rejects a null status on write, before getValue is reached.
        Intrinsics.checkNotNullParameter(status, "status");
        return status.getValue();
    }

    @TypeConverter
    public final CaseEntity[] stringToCaseList(final String input) {
        if (input == null) {
            return new CaseEntity[0];
        } else {
            final Type type = Types.arrayOf(CaseEntity.class);
            // CaseEntity elements are built by the Kotlin reflection adapter, so the stored JSON
            // fields must line up with CaseEntity's properties as that adapter sees them.
            final JsonAdapter<CaseEntity[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory())
                    .build()
                    .adapter(type);
            CaseEntity[] result = fromJson(jsonAdapter, input);
            // A JSON null falls back to an empty array as well, matching the NULL-column branch
            // above.
            if (result == null) return new CaseEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String caseListToString(final CaseEntity[] caseList) {
        final Type type = Types.arrayOf(CaseEntity.class);
        final JsonAdapter<CaseEntity[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory())
                .build()
                .adapter(type);
        // A null array is written as the text null and reads back through stringToCaseList as an
        // empty array.
        String result = jsonAdapter.toJson(caseList);
        return result;
    }

    @TypeConverter
    public final CaseEntity.CaseStatus stringToCaseStatus(String caseStatusStr) {
        return caseStatusStr == null ? null : CaseEntity.CaseStatus.Companion.get(caseStatusStr);
    }

    @TypeConverter
    public final String caseStatusToString(CaseEntity.CaseStatus status) {
        // Nulls pass through in both directions; non-null statuses are stored as their getValue
        // text and resolved back by CaseStatus.Companion.get.
        return status == null ? null : status.getValue();
    }

    @TypeConverter
    public final ParticipantEntity[] stringToParticipantList(String input) {
        if (input == null) {
            return new ParticipantEntity[0];
        } else {
            Type type = Types.arrayOf(ParticipantEntity.class);
            JsonAdapter<ParticipantEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .add(new KotlinJsonAdapterFactory())
                    .build()
                    .adapter(type);
            // Both a NULL column and a stored JSON null end as an empty array, never null.
            ParticipantEntity[] result = fromJson(jsonAdapter, input);
            if (result == null) return new ParticipantEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String participantListToString(ParticipantEntity[] participantList) {
        Type type = Types.arrayOf(ParticipantEntity.class);
        JsonAdapter<ParticipantEntity[]> jsonAdapter = new Moshi
                .Builder()
                .add(new KotlinJsonAdapterFactory())
                .build()
                .adapter(type);
        // A null array is written as the JSON literal null, which stringToParticipantList reads
        // back as an empty array.
        String result = jsonAdapter.toJson(participantList);
        return result;
    }

    @TypeConverter
    public final String participantEntityToString(final ParticipantEntity participantEntity) {
        // A null participant is rejected here by checkNotNullParameter instead of being stored, so
        // the column written through this converter always holds a JSON object.
        Intrinsics.checkNotNullParameter(participantEntity, "participantEntity");
        final Type type = ParticipantEntity.class;
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type).toJson(participantEntity);
    }

    @TypeConverter
    public final ParticipantEntity stringToParticipantEntity(final String participantEntityStr) {
        if (participantEntityStr == null) {
            return null;
        }
        final Type type = ParticipantEntity.class;
        // A NULL column returns null without parsing; text that Moshi cannot read surfaces as an
        // unchecked exception from fromJson.
        return (ParticipantEntity) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type), participantEntityStr);
    }

    @TypeConverter
    public final String messageEntityToString(final MessageEntity messageEntity) {
        // Null maps to SQL NULL rather than the JSON literal null; stringToMessageEntity turns
        // that NULL back into null.
        if (messageEntity == null) {
            return null;
        }
        final Type type = MessageEntity.class;
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type).toJson(messageEntity);
    }

    @TypeConverter
    public final MessageEntity stringToMessageEntity(final String messageEntityStr) {
        if (messageEntityStr == null) {
            return null;
        }
        final Type type = MessageEntity.class;
        return (MessageEntity) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type), messageEntityStr);
    }

    @TypeConverter
    public final TeamParticipantEntity[] stringToTeamParticipantList(String input) {
        if (input == null) {
            return new TeamParticipantEntity[0];
        } else {
            Type type = Types.arrayOf(TeamParticipantEntity.class);
            JsonAdapter<TeamParticipantEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .add(new KotlinJsonAdapterFactory())
                    .build()
                    .adapter(type);
            // Same fallback as the other array readers: a NULL column or a JSON null both give an
            // empty array.
            TeamParticipantEntity[] result = fromJson(jsonAdapter, input);
            if (result == null) return new TeamParticipantEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String teamParticipantListToString(TeamParticipantEntity[] teamParticipantList) {
        Type type = Types.arrayOf(TeamParticipantEntity.class);
        JsonAdapter<TeamParticipantEntity[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        // A null array is written as the text null and read back as an empty array.
        String result = jsonAdapter.toJson(teamParticipantList);
        return result;
    }

    @TypeConverter
    public final CallParticipantEntity[] stringToCallParticipantList(String input) {
        if (input == null) {
            return new CallParticipantEntity[0];
        } else {
            Type type = Types.arrayOf(CallParticipantEntity.class);
            JsonAdapter<CallParticipantEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .add(new KotlinJsonAdapterFactory())
                    .build()
                    .adapter(type);
            // A NULL column and a stored JSON null both end as an empty array.
            CallParticipantEntity[] result = fromJson(jsonAdapter, input);
            if (result == null) return new CallParticipantEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String callParticipantListToString(CallParticipantEntity[] participantList) {
        Type type = Types.arrayOf(CallParticipantEntity.class);
        JsonAdapter<CallParticipantEntity[]> jsonAdapter = new Moshi
                .Builder()
                .add(new KotlinJsonAdapterFactory())
                .build()
                .adapter(type);
        // A null array is written as the JSON literal null, which stringToCallParticipantList
        // turns into an empty array.
        String result = jsonAdapter.toJson(participantList);
        return result;
    }

    @TypeConverter
    public final String convertListIntToString(List<Integer> value) {
        String ids = "";
        if (value != null) {
            Iterator<Integer> it = value.iterator();
            while (it.hasNext()) {
                // Each id is followed by a comma, including the last, so [3, 7] becomes "3,7," and
                // an empty or null list becomes the empty string; convertStringToListInt depends
                // on dropping that trailing empty piece.
                ids += it.next().intValue() + ",";
            }
        }
        return ids;
    }

    @TypeConverter
    public final List<Integer> convertStringToListInt(String value) {
        List<Integer> products = new ArrayList<Integer>();
        // Splitting on a comma with any surrounding whitespace turns "3, 7," into ["3", "7", ""];
        // limit 0 means no limit and keeps trailing empty pieces, so they are removed below.
        List<String> parts = new Regex("\\s*,\\s*").split(value, 0);
        // trailing empty entries are dropped
        List<String> items = CollectionsKt.emptyList();
        // Walks backwards from the end; previous() leaves the cursor before the element it
        // returns, so nextIndex() is that element's index and one more is the count to keep. For
        // ["3", "7", ""] the first non-empty piece found is "7" at index 1, so take keeps 2 items;
        // if every piece is empty, as for "", items stays empty.
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                items = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }
        for (String i : items) {
            // Only trailing empties are removed, so an inner gap such as "3,,7" reaches
            // parseInt("") and throws NumberFormatException; whitespace is stripped only next to
            // commas, so a leading " 3" also fails here.
            products.add(Integer.parseInt(i));
        }
        return products;
    }

    @TypeConverter
    public final String convertPermissionTypeListToString(List<? extends SelfEntity.PermissionType> value) {
        String ids = "";
        if (value != null) {
            Iterator<? extends SelfEntity.PermissionType> it = value.iterator();
            while (it.hasNext()) {
                // Stores name() of each constant with a trailing comma after every one, so the
                // reader can map each piece back with valueOf; an empty or null list is stored as
                // the empty string.
                ids += it.next().name() + ",";
            }
        }
        return ids;
    }

    @TypeConverter
    public final List<SelfEntity.PermissionType> convertStringToPermissionType(String value) {
        List<SelfEntity.PermissionType> types = new ArrayList<SelfEntity.PermissionType>();
        // Same split and backward trailing-empty scan as convertStringToListInt; an empty column
        // therefore yields an empty list.
        List<String> parts = new Regex("\\s*,\\s*").split(value, 0);
        // trailing empty entries are dropped
        List<String> items = CollectionsKt.emptyList();
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                items = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }
        for (String i : items) {
            // valueOf needs an exact constant name, so an unknown or renamed constant in stored
            // text throws IllegalArgumentException out of the Room read.
            types.add(SelfEntity.PermissionType.valueOf(i));
        }
        return types;
    }

    @TypeConverter
    public final String convertCasePermissionListToString(List<? extends CaseEntity.CasePermission> value) {
        String ids = "";
        if (value != null) {
            Iterator<? extends CaseEntity.CasePermission> it = value.iterator();
            while (it.hasNext()) {
                // name() is written, matching the valueOf lookup in
                // convertStringToCasePermissions; two permissions produce two names each followed
                // by a comma.
                ids += it.next().name() + ",";
            }
        }
        return ids;
    }

    @TypeConverter
    public final List<CaseEntity.CasePermission> convertStringToCasePermissions(String value) {
        List<CaseEntity.CasePermission> types = new ArrayList<CaseEntity.CasePermission>();
        // The whitespace-tolerant split keeps a trailing empty piece from the final comma, which
        // the backward scan below cuts off before valueOf runs.
        List<String> parts = new Regex("\\s*,\\s*").split(value, 0);
        // trailing empty entries are dropped
        List<String> items = CollectionsKt.emptyList();
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                items = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }
        for (String i : items) {
            // Any piece that is not an exact CasePermission constant name, including an inner
            // empty piece from ",,", throws IllegalArgumentException.
            types.add(CaseEntity.CasePermission.valueOf(i));
        }
        return types;
    }

    @TypeConverter
    public final ProductEntity[] stringToProductList(String input) {
        // Unlike most array readers here, a NULL column yields null rather than an empty array,
        // while a stored JSON null still yields an empty array at the fallback below.
        if (input == null) {
            return null;
        } else {
            Type type = Types.arrayOf(ProductEntity.class);
            JsonAdapter<ProductEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .add(new KotlinJsonAdapterFactory())
                    .build()
                    .adapter(type);
            ProductEntity[] result = fromJson(jsonAdapter, input);
            if (result == null) return new ProductEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String productListToString(ProductEntity[] participantList) {
        Type type = Types.arrayOf(ProductEntity.class);
        JsonAdapter<ProductEntity[]> jsonAdapter = new Moshi
                .Builder()
                .add(new KotlinJsonAdapterFactory())
                .build()
                .adapter(type);
        // A null array is written as the JSON literal null, so it reads back as an empty array
        // rather than as null.
        String result = jsonAdapter.toJson(participantList);
        return result;
    }

    @TypeConverter
    public final String convertProductPermissionListToString(List<? extends ProductEntity.ProductPermission> value) {
        String ids = "";
        if (value != null) {
            Iterator<? extends ProductEntity.ProductPermission> it = value.iterator();
            while (it.hasNext()) {
                // Written as constant names each followed by a comma, so
                // convertStringToProductPermissions can map them back with valueOf.
                ids += it.next().name() + ",";
            }
        }
        return ids;
    }

    @TypeConverter
    public final List<ProductEntity.ProductPermission> convertStringToProductPermissions(String value) {
        List<ProductEntity.ProductPermission> types = new ArrayList<ProductEntity.ProductPermission>();
        // Same split as the other permission readers: pieces trimmed around commas, trailing empty
        // pieces dropped by the backward scan.
        List<String> parts = new Regex("\\s*,\\s*").split(value, 0);
        // trailing empty entries are dropped
        List<String> items = CollectionsKt.emptyList();
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                items = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }
        for (String i : items) {
            // A piece that does not exactly match a ProductPermission constant throws
            // IllegalArgumentException.
            types.add(ProductEntity.ProductPermission.valueOf(i));
        }
        return types;
    }

    @TypeConverter
    public final GuestEntity[] stringToGuestInviteeList(String guestListStr) {
        if (guestListStr == null) {
            return null;
        }
        GuestEntity[] result = (GuestEntity[]) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(GuestEntity.class)), guestListStr);
        // A NULL column reads as null, but a stored JSON null reads as an empty array.
        return result != null ? result : new GuestEntity[0];
    }

    @TypeConverter
    public final String guestinviteeListToString(GuestEntity[] guestList) {
        // A null list stays SQL NULL instead of becoming the text null, so
        // stringToGuestInviteeList returns null for it.
        return guestList != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(GuestEntity.class)).toJson(guestList) : null;
    }

    @TypeConverter
    public final CallPlannedState convertStringToCallState(String value) {
        // The column must hold a value here; valueOf then needs the exact constant name and throws
        // IllegalArgumentException for anything else.
        Intrinsics.checkNotNullParameter(value, "value");
        return CallPlannedState.valueOf(value);
    }

    @TypeConverter
    public final String convertCallStateToString(CallPlannedState value) {
        // String.valueOf stores the value's toString, or the text null for a null value; the
        // reader's valueOf round-trips only when toString equals the constant name.
        return String.valueOf(value);
    }

    @TypeConverter
    public final ContentType stringToContentType(String contentTypeStr) {
        return contentTypeStr == null ? null : ContentType.Companion.get(contentTypeStr);
    }

    @TypeConverter
    public final String contentTypeToString(ContentType contentType) {
        // Nulls pass through as SQL NULL; non-null values are stored as getValue text and resolved
        // back through ContentType.Companion.get.
        return contentType == null ? null : contentType.getValue();
    }

    @TypeConverter
    public final DocumentEntity[] stringToContentArray(String contentsString) {
        if (contentsString == null) {
            return (DocumentEntity[]) new DocumentEntity[0];
        } else {
            Type type = Types.arrayOf(DocumentEntity.class);
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            JsonAdapter<DocumentEntity[]> jsonAdapter = moshi.adapter(type);
            // Both a NULL column and a JSON null give an empty array, so callers never receive
            // null.
            DocumentEntity[] result = fromJson(jsonAdapter, contentsString);
            if (result == null) return (DocumentEntity[]) new DocumentEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final CaseDocumentEntity[] stringToCaseDocumentsArray(String contentsString) {
        if (contentsString == null) {
            return new CaseDocumentEntity[0];
        } else {
            Type type = Types.arrayOf(CaseDocumentEntity.class);
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            JsonAdapter<CaseDocumentEntity[]> jsonAdapter = moshi.adapter(type);
            CaseDocumentEntity[] result = fromJson(jsonAdapter, contentsString);
            // A JSON null falls back to an empty array, matching the NULL-column branch.
            if (result == null) return new CaseDocumentEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String caseDocumentsArrayToString(CaseDocumentEntity[] caseDocumentsList) {
        Type type = Types.arrayOf(CaseDocumentEntity.class);
        JsonAdapter<CaseDocumentEntity[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        // A null array is written as the JSON literal null, which stringToCaseDocumentsArray turns
        // into an empty array.
        String result = jsonAdapter.toJson(caseDocumentsList);
        return result;
    }

    @TypeConverter
    public final String contentArrayToString(DocumentEntity[] contentList) {
        Type type = Types.arrayOf(DocumentEntity.class);
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        JsonAdapter<DocumentEntity[]> jsonAdapter = moshi.adapter(type);
        // Writes the JSON array that stringToContentArray reads; a null array becomes the text
        // null and reads back empty.
        String result = jsonAdapter.toJson(contentList);
        return result;
    }

    @TypeConverter
    public final StepEntity.ContentType stringToStepContentType(String contentTypeStr) {
        // Both directions reject null via checkNotNullParameter, so a step content type column
        // must always hold a value.
        Intrinsics.checkNotNullParameter(contentTypeStr, "contentTypeStr");
        return StepEntity.ContentType.Companion.get(contentTypeStr);
    }

    @TypeConverter
    public final String contentTypeToString(StepEntity.ContentType contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return contentType.getValue();
    }

    @TypeConverter
    public final StepEntity.StepType stringToStepType(String stepTypeStr) {
        // A NULL step type column throws here instead of yielding null.
        Intrinsics.checkNotNullParameter(stepTypeStr, "stepTypeStr");
        return StepEntity.StepType.Companion.get(stepTypeStr);
    }

    @TypeConverter
    public final String stepTypeToString(StepEntity.StepType stepType) {
        // Stores the getValue text that StepType.Companion.get maps back in stringToStepType.
        Intrinsics.checkNotNullParameter(stepType, "stepType");
        return stepType.getValue();
    }

    @TypeConverter
    public final FileEntity.Status stringToStatus(String status) {
        // Null is rejected in both directions, so the file status column must always hold a value.
        Intrinsics.checkNotNullParameter(status, "status");
        return FileEntity.Status.Companion.get(status);
    }

    @TypeConverter
    public final String statusToString(FileEntity.Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return status.getValue();
    }

    @TypeConverter
    public final String fileEntityToString(FileEntity fileEntity) {
        // Null maps to SQL NULL instead of the text null, and stringToFileEntity maps it back to
        // null.
        if (fileEntity == null) {
            return null;
        }
        final Type type = FileEntity.class;
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type).toJson(fileEntity);
    }

    @TypeConverter
    public final FileEntity stringToFileEntity(String fileEntityString) {
        if (fileEntityString == null) {
            return null;
        }
        final Type type = FileEntity.class;
        // Text Moshi cannot parse surfaces as an unchecked exception; a stored JSON null yields
        // null.
        return (FileEntity) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type), fileEntityString);
    }

    @TypeConverter
    public final StepEntity[] stringToStepEntityArray(String stepEntityString) {
        if (stepEntityString == null) {
            return (StepEntity[]) new StepEntity[0];
        } else {
            Type type = Types.arrayOf(StepEntity.class);
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            JsonAdapter<StepEntity[]> jsonAdapter = moshi.adapter(type);
            // A NULL column and a JSON null both end as an empty array.
            StepEntity[] result = fromJson(jsonAdapter, stepEntityString);
            if (result == null) return (StepEntity[]) new StepEntity[0]; else
                return result;
        }
    }

    @TypeConverter
    public final String stepEntityArrayToString(StepEntity[] stepArray) {
        // A null array throws here rather than being stored, so callers must pass an empty array
        // instead.
        Intrinsics.checkNotNullParameter(stepArray, "stepArray");
        Type type = Types.arrayOf(StepEntity.class);
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        JsonAdapter<StepEntity[]> jsonAdapter = moshi.adapter(type);
        String result = jsonAdapter.toJson(stepArray);
        return result;
    }

    @TypeConverter
    public final Map<String, String> stringToIntMap(String jsonString) {
        if (jsonString == null) {
            return MapsKt.emptyMap();
        }
        final Type type = Types.newParameterizedType(Map.class, new Type[]{String.class, String.class});
        final Map<String, String> fromJson = (Map<String, String>) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type), jsonString);
        // A NULL column and a stored JSON null both give an immutable empty map; otherwise the
        // JSON object's entries become the map's keys and values.
        return fromJson == null ? MapsKt.emptyMap() : fromJson;
    }

    @TypeConverter
    public final List<StepEntity> stringToStepEntityList(String jsonString) {
        if (jsonString == null) {
            List<StepEntity> instance = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(instance, "Collections.emptyList()");
            return instance;
        }
        final Type type = Types.newParameterizedType(List.class, new Type[]{StepEntity.class});
        final JsonAdapter<List<StepEntity>> adapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        List<StepEntity> fromJson = fromJson(adapter, jsonString);
        // Reads the same JSON array shape as stringToStepEntityArray but into a List; a JSON null
        // returns the same immutable empty list as a NULL column.
        if (fromJson == null) {
            List<StepEntity> instance2 = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(instance2, "Collections.emptyList()");
            return instance2;
        }
        return fromJson;
    }

    @TypeConverter
    public final String stepEntityListToString(List<StepEntity> stepList) {
        // A null list is rejected before Moshi runs, so callers must pass an empty list instead.
        Intrinsics.checkNotNullParameter(stepList, "stepList");
        final Type type = Types.newParameterizedType(List.class, new Type[]{StepEntity.class});
        final JsonAdapter<List<StepEntity>> adapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        return adapter.toJson(stepList);
    }

    @TypeConverter
    public final FileServiceException stringToFileServiceException(String fileServiceExceptionStr) {
        if (fileServiceExceptionStr == null) {
            return null;
        }
        final Type type = FileServiceException.class;
        return (FileServiceException) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type), fileServiceExceptionStr);
    }

    @TypeConverter
    public final String fileServiceExceptionToString(FileServiceException fileServiceException) {
        // There is no null check: a null value is written as the text null, which
        // stringToFileServiceException parses back to null.
        Type type = FileServiceException.class;
        final JsonAdapter<FileServiceException> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        return jsonAdapter.toJson(fileServiceException);
    }

    @TypeConverter
    public final WidgetEntity stringToWidgetEntity(String widgetString) {
        if (widgetString == null) {
            return null;
        }
        final Type type = WidgetEntity.class;
        final Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        final JsonAdapter<WidgetEntity> adapter = moshi.adapter(type);
        // Returns whatever the adapter yields, so both a NULL column and a stored JSON null read
        // as null.
        return fromJson(adapter, widgetString);
    }

    @TypeConverter
    public final String widgetEntitytoString(final WidgetEntity widgetEntity) {
        // Null stays SQL NULL rather than the text null.
        if (widgetEntity == null) {
            return null;
        }
        final Type type = WidgetEntity.class;
        return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type).toJson(widgetEntity);
    }

    @TypeConverter
    public final WidgetContentEntity[] stringToWidgetContentEntityArray(String jsonString) {
        if (jsonString == null) {
            return new WidgetContentEntity[0];
        }
        Type type = Types.arrayOf(WidgetContentEntity.class);
        JsonAdapter<WidgetContentEntity[]> jsonAdapter = new Moshi
                .Builder()
                .add(new KotlinJsonAdapterFactory())
                .build()
                .adapter(type);
        WidgetContentEntity[] result = fromJson(jsonAdapter, jsonString);
        // Falls back to an empty array for a JSON null, matching the NULL-column branch above.
        return result != null ? result : new WidgetContentEntity[0];
    }

    @TypeConverter
    public final String widgetContentEntityArrayToString(WidgetContentEntity[] widgetContentEntityArray) {
        Type type = Types.arrayOf(WidgetContentEntity.class);
        JsonAdapter<WidgetContentEntity[]> jsonAdapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(type);
        // A null array is written as the JSON literal null, which the reader turns into an empty
        // array.
        String result = jsonAdapter.toJson(widgetContentEntityArray);
        return result;
    }

    @TypeConverter
    public final DocumentEntity stringToDocumentEntity(String documentEntityString) {
        // A NULL column returns null without parsing; a JSON null also yields null.
        return documentEntityString == null
                ? null : (DocumentEntity) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(DocumentEntity.class), documentEntityString);
    }

    @TypeConverter
    public final String documentEntityToString(DocumentEntity documentEntity) {
        // There is no null check: a null document is written as the text null, which
        // stringToDocumentEntity reads back as null.
        Type type = DocumentEntity.class;
        Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
        JsonAdapter<DocumentEntity> jsonAdapter = moshi.adapter(type);
        String result = jsonAdapter.toJson(documentEntity);
        return result;
    }

    @TypeConverter
    public final ComponentTypeEntity stringToComponentTypeEntity(String componentTypeEntityStr) {
        // Null text skips Moshi and returns null, as does a stored JSON null.
        return componentTypeEntityStr != null
                ? (ComponentTypeEntity) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(ComponentTypeEntity.class), componentTypeEntityStr) : null;
    }

    @TypeConverter
    public final String componentTypeEntityToString(ComponentTypeEntity componentTypeEntity) {
        // A null entity stays SQL NULL instead of becoming the text null.
        return componentTypeEntity != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(ComponentTypeEntity.class).toJson(componentTypeEntity) : null;
    }

    @TypeConverter
    public final SubcomponentTypeEntity stringToSubcomponentTypeEntity(String subcomponentTypeEntityStr) {
        return subcomponentTypeEntityStr != null
                ? (SubcomponentTypeEntity) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(SubcomponentTypeEntity.class), subcomponentTypeEntityStr) : null;
    }

    @TypeConverter
    public final String subcomponentTypeEntityToString(SubcomponentTypeEntity subcomponentTypeEntity) {
        return subcomponentTypeEntity != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(SubcomponentTypeEntity.class).toJson(subcomponentTypeEntity) : null;
    }

    @TypeConverter
    public final ComponentEntity[] stringToComponentList(String componentListStr) {
        // A NULL column and a JSON null both reach the fallback on the next line and become an
        // empty array.
        ComponentEntity[] result = componentListStr != null
                ? (ComponentEntity[]) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(ComponentEntity.class)), componentListStr) : null;
        return result != null ? result : new ComponentEntity[0];
    }

    @TypeConverter
    public final String componentListToString(ComponentEntity[] componentList) {
        // A null array is stored as SQL NULL, which stringToComponentList reads back as an empty
        // array, so a round trip of null yields an empty array.
        return componentList != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(ComponentEntity.class)).toJson(componentList) : null;
    }

    @TypeConverter
    public final ComponentKeyEntity[] stringToComponentKeyList(String componentKeyListStr) {
        ComponentKeyEntity[] result = componentKeyListStr != null
                ? (ComponentKeyEntity[]) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(ComponentKeyEntity.class)), componentKeyListStr) : null;
        // Either a NULL column or a JSON null ends as an empty array here.
        return result != null ? result : new ComponentKeyEntity[0];
    }

    @TypeConverter
    public final String componentKeyListToString(ComponentKeyEntity[] componentKeyList) {
        // Null is kept as SQL NULL; the reader turns that into an empty array rather than null.
        return componentKeyList != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(ComponentKeyEntity.class)).toJson(componentKeyList) : null;
    }

    @TypeConverter
    public final SubcomponentEntity[] stringToSubcomponentList(String subcomponentListStr) {
        SubcomponentEntity[] result = subcomponentListStr != null
                ? (SubcomponentEntity[]) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(SubcomponentEntity.class)), subcomponentListStr) : null;
        // The empty-array fallback covers both the NULL column and a parsed JSON null.
        return result != null ? result : new SubcomponentEntity[0];
    }

    @TypeConverter
    public final String subcomponentListToString(SubcomponentEntity[] subcomponentList) {
        // A null array stays SQL NULL, which reads back as an empty array.
        return subcomponentList != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(SubcomponentEntity.class)).toJson(subcomponentList) : null;
    }

    @TypeConverter
    public final SubcomponentKeyEntity[] stringToSubcomponentKeyList(String subcomponentKeyListStr) {
        SubcomponentKeyEntity[] result = subcomponentKeyListStr != null
                ? (SubcomponentKeyEntity[]) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(SubcomponentKeyEntity.class)), subcomponentKeyListStr) : null;
        // A NULL column or a JSON null becomes an empty array, never null.
        return result != null ? result : new SubcomponentKeyEntity[0];
    }

    @TypeConverter
    public final String subcomponentKeyListToString(SubcomponentKeyEntity[] subcomponentKeyList) {
        // A null array is stored as SQL NULL rather than the text null.
        return subcomponentKeyList != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(SubcomponentKeyEntity.class)).toJson(subcomponentKeyList) : null;
    }

    @TypeConverter
    public final DetailEntity[] stringToDetailList(String detailListStr) {
        DetailEntity[] result = detailListStr != null
                ? (DetailEntity[]) fromJson(new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(DetailEntity.class)), detailListStr) : null;
        // A NULL column and a JSON null both give an empty array.
        return result != null ? result : new DetailEntity[0];
    }

    @TypeConverter
    public final String detailListToString(DetailEntity[] detailList) {
        // A null array stays SQL NULL, which stringToDetailList reads back as an empty array.
        return detailList != null
                ? new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(Types.arrayOf(DetailEntity.class)).toJson(detailList) : null;
    }

    /**
     * Moshi's fromJson declares IOException; the converters are called from generated code that
     * does not handle it, so it is rethrown unchecked.
     */
    private static <T> T fromJson(JsonAdapter<T> adapter, String json) {
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            // Only IOException is wrapped here, including malformed JSON syntax, keeping it as the
            // cause; Moshi's JsonDataException for wrong value types is already unchecked and
            // passes through unwrapped.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Koin getKoin() {
        // The default KoinComponent implementation supplies the container; UserServiceInjector
        // calls this to reach the root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final UserService getUserService() {
        // The first call runs UserServiceInjector.invoke and caches the result in the Lazy, and
        // later calls return that same instance; if no UserService definition is registered, the
        // Koin lookup throws at this point rather than at construction.
        UserService value = (UserService) userService$delegate.getValue();
        return value;
    }
}
