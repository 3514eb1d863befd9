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

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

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
 * Room type converters for this database. Every method is a stateless pair: enums are stored as
 * their value strings or constant names, nested entities as JSON through Moshi, and a few lists as
 * comma-joined text. Changing a stored format breaks reading rows already written in the old
 * format.
 */
public final class ShareDatabaseConverters implements KoinComponent {
    /**
     * With LazyThreadSafetyMode.NONE there is no locking. The first getUserService call should not
     * race with another thread.
     */
    private final Lazy userService$delegate = LazyKt.lazy(
            LazyThreadSafetyMode.NONE, new UserServiceInjector(this, null, null));

    /**
     * A null date is stored as "", and stringToZonedDateTime turns "" back into null. toString
     * gives the ISO form that ZonedDateTime.parse reads back.
     */
    public final String zonedDateTimeToString(ZonedDateTime datetime) {
        String string;
        return (datetime == null || (string = datetime.toString()) == null) ? "" : string;
    }

    public final ZonedDateTime stringToZonedDateTime(String datetimeString) {
        if (datetimeString == null || Intrinsics.areEqual(datetimeString, "")) {
            return null;
        }
        // Any other non-ISO text throws DateTimeParseException here instead of giving null.
        return ZonedDateTime.parse(datetimeString);
    }

    public final String userTypeToString(UserEntity.UserType userType) {
        return userType.getValue();
    }

    public final UserEntity.UserType stringToUserType(String userTypeStr) {
        return UserEntity.UserType.Companion.get(userTypeStr);
    }

    public final UserEntity[] stringToUserArray(final String input) throws IOException {
        if (input == null) {
            return new UserEntity[0];
        } else {
            // Each call builds its own Moshi and adapter, so no state is shared between calls.
            final Type type = Types.arrayOf(UserEntity.class);
            final JsonAdapter<UserEntity[]> jsonAdapter = new Moshi.Builder().build().adapter(type);
            // fromJson returns null for the JSON text "null", which is mapped to an empty array.
            // Malformed JSON throws from fromJson instead.
            UserEntity[] result = jsonAdapter.fromJson(input);
            if (result == null) return new UserEntity[0]; else
                return result;
        }
    }

    /**
     * The array goes straight to toJson without a null guard of its own.
     */
    public final String userArrayToString(final UserEntity[] userEntityList) {
        final Type type = Types.arrayOf(UserEntity.class);
        final JsonAdapter<UserEntity[]> jsonAdapter = new Moshi.Builder().build().adapter(type);
        String result = jsonAdapter.toJson(userEntityList);
        return result;
    }

    public final String userEntityToString(final UserEntity userEntity) {
        final Type type = Types.newParameterizedType(UserEntity.class, new Type[0]);
        return new Moshi.Builder().build().adapter(type).toJson(userEntity);
    }

    public final UserEntity stringToUserEntity(final String userStr) throws IOException {
        if (userStr == null) {
            return null;
        }
        final Type type = Types.newParameterizedType(UserEntity.class, new Type[0]);
        return (UserEntity) new Moshi.Builder().build().adapter(type).fromJson(userStr);
    }

    public final Integer[] stringToIntArray(String intArrayStr) throws IOException {
        // Only the empty string is short-circuited. The JSON text "null" also ends as an empty
        // array through the check below.
        if (Intrinsics.areEqual(intArrayStr, "")) {
            return new Integer[0]; // returns an empty one instead of null
        } else {
            Type type = Types.arrayOf(Integer.class);
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<Integer[]> jsonAdapter = moshi.adapter(type);
            Integer[] result = (Integer[])jsonAdapter.fromJson(intArrayStr);
            if (result == null) return new Integer[0]; else
                return (Integer[]) result;
        }
    }

    public final String intArrayToString(Integer[] intArray) {
        Type type = Types.arrayOf(Integer.TYPE);
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<Integer[]> jsonAdapter = moshi.adapter(type);
        // A null array is written as "[]", so it reads back as an empty array, not null.
        String result = jsonAdapter.toJson((Integer[]) (intArray == null ? new Integer[0] : intArray));
        return result;
    }

    public final String listToString(List<String> stringList) {
        Type type = Types.newParameterizedType(List.class, new Type[]{String.class});
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<List> jsonAdapter = moshi.adapter(type);
        String result = jsonAdapter.toJson(stringList);
        return result;
    }

    public final List<String> stringToList(String stringListStr) throws IOException {
        if (stringListStr == null) {
            // Returns the shared immutable empty list, so callers cannot add to the result.
            List<String> instance = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(instance, "Collections.emptyList()");
            return instance;
        }
        Type type = Types.newParameterizedType(List.class, new Type[]{String.class});
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<List<String>> jsonAdapter = moshi.adapter(type);
        List<String> result = jsonAdapter.fromJson(stringListStr);
        if (result == null) return Collections.emptyList();
        return result;
    }

    public final Role[] stringToRoleList(final String jsonString) throws IOException {
        if (jsonString == null) {
            return new Role[0];
        } else {
            final Type type = Types.arrayOf(Role.class);
            final JsonAdapter<Role[]> jsonAdapter = new Moshi.Builder().build().adapter(type);
            Role[] result = jsonAdapter.fromJson(jsonString);
            if (result == null) return new Role[0]; else
                return result;
        }
    }

    public final String roleListToString(final Role[] roleList) {
        final Type type = Types.arrayOf(Role.class);
        final JsonAdapter<Role[]> jsonAdapter = new Moshi.Builder().build().adapter(type);
        String result = jsonAdapter.toJson(roleList);
        return result;
    }

    public final Role stringToRole(String roleStr) {
        return Role.Companion.get(roleStr);
    }

    public final String RoleToString(Role role) {
        return role.getValue();
    }

    public final UserEntity.OnlineState stringToOnlineStatus(String onlineStatus) {
        // A null column is read as the "offline" state, matching the writer below, which stores
        // null as "offline".
        return UserEntity.OnlineState.Companion.get(onlineStatus == null ? "offline" : onlineStatus);
    }

    public final String onlineStateToString(UserEntity.OnlineState onlineStatus) {
        String value;
        // Both a null state and a state with a null value are written as "offline".
        return (onlineStatus == null || (value = onlineStatus.getValue()) == null) ? "offline" : value;
    }

    public final MessageEntity.SendingState stringToSendingState(String sendingStateStr) {
        return sendingStateStr == null ? null : MessageEntity.SendingState.Companion.get(sendingStateStr);
    }

    /**
     * Overloaded by parameter type. This one takes a SendingState, the next one an AssigneeType.
     * Both map null to null.
     */
    public final String messageContentTypeToString(MessageEntity.SendingState sendingState) {
        return sendingState == null ? null : sendingState.getValue();
    }

    public final String messageContentTypeToString(CaseEntity.AssigneeType assigneeType) {
        return assigneeType == null ? null : assigneeType.getValue();
    }

    public final CaseEntity.AssigneeType stringToAssigneeType(String assigneeTypeStr) {
        return assigneeTypeStr == null ? null : CaseEntity.AssigneeType.Companion.get(assigneeTypeStr);
    }

    public final WorkflowEntity.Status stringToWorkflowStatus(String statusStr) {
        // A null column throws NullPointerException here instead of being mapped.
        Intrinsics.checkNotNullParameter(statusStr, "statusStr");
        return WorkflowEntity.Status.Companion.get(statusStr);
    }

    public final String workflowStatusToString(WorkflowEntity.Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return status.getValue();
    }

    public final CaseEntity[] stringToCaseList(final String input) throws IOException {
        if (input == null) {
            return new CaseEntity[0];
        } else {
            final Type type = Types.arrayOf(CaseEntity.class);
            final JsonAdapter<CaseEntity[]> jsonAdapter = new Moshi.Builder()
                    .build()
                    .adapter(type);
            CaseEntity[] result = jsonAdapter.fromJson(input);
            if (result == null) return new CaseEntity[0]; else
                return result;
        }
    }

    public final String caseListToString(final CaseEntity[] caseList) {
        final Type type = Types.arrayOf(CaseEntity.class);
        final JsonAdapter<CaseEntity[]> jsonAdapter = new Moshi.Builder()
                .build()
                .adapter(type);
        String result = jsonAdapter.toJson(caseList);
        return result;
    }

    public final CaseEntity.CaseStatus stringToCaseStatus(String caseStatusStr) {
        return caseStatusStr == null ? null : CaseEntity.CaseStatus.Companion.get(caseStatusStr);
    }

    public final String caseStatusToString(CaseEntity.CaseStatus status) {
        return status == null ? null : status.getValue();
    }

    public final ParticipantEntity[] stringToParticipantList(String input) throws IOException {
        if (input == null) {
            return new ParticipantEntity[0];
        } else {
            Type type = Types.arrayOf(ParticipantEntity.class);
            JsonAdapter<ParticipantEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .build()
                    .adapter(type);
            ParticipantEntity[] result = jsonAdapter.fromJson(input);
            if (result == null) return new ParticipantEntity[0]; else
                return result;
        }
    }

    public final String participantListToString(ParticipantEntity[] participantList) {
        Type type = Types.arrayOf(ParticipantEntity.class);
        JsonAdapter<ParticipantEntity[]> jsonAdapter = new Moshi
                .Builder()
                .build()
                .adapter(type);
        String result = jsonAdapter.toJson(participantList);
        return result;
    }

    public final String participantEntityToString(final ParticipantEntity participantEntity) {
        Intrinsics.checkNotNullParameter(participantEntity, "participantEntity");
        final Type type = Types.newParameterizedType(UserEntity.class, new Type[0]);
        return new Moshi.Builder().build().adapter(type).toJson(participantEntity);
    }

    public final ParticipantEntity stringToParticipantEntity(final String participantEntityStr) throws IOException {
        if (participantEntityStr == null) {
            return null;
        }
        final Type type = Types.newParameterizedType(UserEntity.class, new Type[0]);
        return (ParticipantEntity) new Moshi.Builder().build().adapter(type).fromJson(participantEntityStr);
    }

    public final TeamParticipantEntity[] stringToTeamParticipantList(String input) throws IOException {
        if (input == null) {
            return new TeamParticipantEntity[0];
        } else {
            Type type = Types.arrayOf(TeamParticipantEntity.class);
            JsonAdapter<TeamParticipantEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .build()
                    .adapter(type);
            TeamParticipantEntity[] result = jsonAdapter.fromJson(input);
            if (result == null) return new TeamParticipantEntity[0]; else
                return result;
        }
    }

    public final String teamParticipantListToString(TeamParticipantEntity[] teamParticipantList) {
        Type type = Types.arrayOf(TeamParticipantEntity.class);
        JsonAdapter<TeamParticipantEntity[]> jsonAdapter = new Moshi.Builder().build().adapter(type);
        String result = jsonAdapter.toJson(teamParticipantList);
        return result;
    }

    public final CallParticipantEntity[] stringToCallParticipantList(String input) throws IOException {
        if (input == null) {
            return new CallParticipantEntity[0];
        } else {
            Type type = Types.arrayOf(CallParticipantEntity.class);
            JsonAdapter<CallParticipantEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .build()
                    .adapter(type);
            CallParticipantEntity[] result = jsonAdapter.fromJson(input);
            if (result == null) return new CallParticipantEntity[0]; else
                return result;
        }
    }

    public final String callParticipantListToString(CallParticipantEntity[] participantList) {
        Type type = Types.arrayOf(CallParticipantEntity.class);
        JsonAdapter<CallParticipantEntity[]> jsonAdapter = new Moshi
                .Builder()
                .build()
                .adapter(type);
        String result = jsonAdapter.toJson(participantList);
        return result;
    }

    /**
     * Every id is followed by a comma, so [3, 17] becomes "3,17," and an empty or null list
     * becomes "". The reader depends on that trailing comma being dropped.
     */
    public final String convertListIntToString(List<Integer> value) {
        String ids = "";
        if (value != null) {
            Iterator<Integer> it = value.iterator();
            while (it.hasNext()) {
                ids += it.next().intValue() + ",";
            }
        }
        return ids;
    }

    /**
     * Reads the text written by convertListIntToString. The empty string splits to [""], which the
     * loop below reduces to an empty list, so a stored empty list reads back as empty.
     */
    public final List<Integer> convertStringToListInt(String value) {
        List<Integer> products = new ArrayList<Integer>();
        // Splitting "3,17," gives ["3","17",""] because of the trailing comma the writer adds.
        // Spaces around commas are absorbed, so "3 , 17" also gives ["3","17"].
        List<String> parts = new Regex("\\s*,\\s*").split(value, 0);
        // trailing empty entries are dropped
        List<String> items = CollectionsKt.emptyList();
        // Walks backwards to the last non-empty entry. After previous() returns the entry at index
        // i, nextIndex() is i, so take(i + 1) keeps everything up to it. Example: ["3","17",""]
        // finds "17" at index 1 and keeps ["3","17"].
        ListIterator<String> iterator = parts.listIterator(parts.size());
        while (iterator.hasPrevious()) {
            if (iterator.previous().length() != 0) {
                items = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                break;
            }
        }
        for (String i : items) {
            // An empty entry in the middle, as in "3,,17", reaches parseInt("") and throws
            // NumberFormatException. So does leading whitespace on the first entry.
            products.add(Integer.parseInt(i));
        }
        return products;
    }

    /**
     * Stores constant names, not values, so renaming a PermissionType constant makes older rows
     * fail in valueOf when they are read.
     */
    public final String convertPermissionTypeListToString(List<? extends SelfEntity.PermissionType> value) {
        String ids = "";
        if (value != null) {
            Iterator<? extends SelfEntity.PermissionType> it = value.iterator();
            while (it.hasNext()) {
                ids += it.next().name() + ",";
            }
        }
        return ids;
    }

    public final List<SelfEntity.PermissionType> convertStringToPermissionType(String value) {
        List<SelfEntity.PermissionType> types = new ArrayList<SelfEntity.PermissionType>();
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
            // valueOf throws IllegalArgumentException for any name that no longer exists in the
            // enum.
            types.add(SelfEntity.PermissionType.valueOf(i));
        }
        return types;
    }

    public final String convertCasePermissionListToString(List<? extends CaseEntity.CasePermission> value) {
        String ids = "";
        if (value != null) {
            Iterator<? extends CaseEntity.CasePermission> it = value.iterator();
            while (it.hasNext()) {
                ids += it.next().name() + ",";
            }
        }
        return ids;
    }

    public final List<CaseEntity.CasePermission> convertStringToCasePermissions(String value) {
        List<CaseEntity.CasePermission> types = new ArrayList<CaseEntity.CasePermission>();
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
            // Same rule as for permission types: the stored names must match the current
            // CasePermission constants exactly.
            types.add(CaseEntity.CasePermission.valueOf(i));
        }
        return types;
    }

    /**
     * Unlike most list readers here, a null column gives null instead of an empty array. Only the
     * JSON text "null" gives an empty array.
     */
    public final ProductEntity[] stringToProductList(String input) throws IOException {
        if (input == null) {
            return null;
        } else {
            Type type = Types.arrayOf(ProductEntity.class);
            JsonAdapter<ProductEntity[]> jsonAdapter = new Moshi
                    .Builder()
                    .build()
                    .adapter(type);
            ProductEntity[] result = jsonAdapter.fromJson(input);
            if (result == null) return new ProductEntity[0]; else
                return result;
        }
    }

    public final String productListToString(ProductEntity[] participantList) {
        Type type = Types.arrayOf(ProductEntity.class);
        JsonAdapter<ProductEntity[]> jsonAdapter = new Moshi
                .Builder()
                .build()
                .adapter(type);
        String result = jsonAdapter.toJson(participantList);
        return result;
    }

    public final String convertProductPermissionListToString(List<? extends ProductEntity.ProductPermission> value) {
        String ids = "";
        if (value != null) {
            Iterator<? extends ProductEntity.ProductPermission> it = value.iterator();
            while (it.hasNext()) {
                ids += it.next().name() + ",";
            }
        }
        return ids;
    }

    public final List<ProductEntity.ProductPermission> convertStringToProductPermissions(String value) {
        List<ProductEntity.ProductPermission> types = new ArrayList<ProductEntity.ProductPermission>();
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
            // Same rule as for permission types: the stored names must match the current
            // ProductPermission constants exactly.
            types.add(ProductEntity.ProductPermission.valueOf(i));
        }
        return types;
    }

    public final GuestEntity[] stringToGuestInviteeList(String guestListStr) throws IOException {
        if (guestListStr == null) {
            return null;
        }
        GuestEntity[] result = (GuestEntity[]) new Moshi.Builder().build().adapter(Types.arrayOf(GuestEntity.class)).fromJson(guestListStr);
        return result != null ? result : new GuestEntity[0];
    }

    /**
     * Null is kept as null in both directions, and a null column reads back as null.
     */
    public final String guestinviteeListToString(GuestEntity[] guestList) {
        return guestList != null
                ? new Moshi.Builder().build().adapter(Types.arrayOf(GuestEntity.class)).toJson(guestList) : null;
    }

    public final CallPlannedState convertStringToCallState(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // valueOf takes the enum constant name, not a value string, so renaming a constant breaks
        // stored rows.
        return CallPlannedState.valueOf(value);
    }

    /**
     * String.valueOf writes a null state as the text "null". convertStringToCallState accepts only
     * constant names.
     */
    public final String convertCallStateToString(CallPlannedState value) {
        return String.valueOf(value);
    }

    public final ContentType stringToContentType(String contentTypeStr) {
        Intrinsics.checkNotNullParameter(contentTypeStr, "contentTypeStr");
        return ContentType.Companion.get(contentTypeStr);
    }

    public final String contentTypeToString(ContentType contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return contentType.getValue();
    }

    public final DocumentEntity[] stringToContentArray(String contentsString) throws IOException {
        if (contentsString == null) {
            return (DocumentEntity[]) new DocumentEntity[0];
        } else {
            Type type = Types.arrayOf(DocumentEntity.class);
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<DocumentEntity[]> jsonAdapter = moshi.adapter(type);
            DocumentEntity[] result = jsonAdapter.fromJson(contentsString);
            if (result == null) return (DocumentEntity[]) new DocumentEntity[0]; else
                return result;
        }
    }

    public final CaseDocumentEntity[] stringToCaseDocumentsArray(String contentsString) throws IOException {
        if (contentsString == null) {
            return new CaseDocumentEntity[0];
        } else {
            Type type = Types.arrayOf(CaseDocumentEntity.class);
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<CaseDocumentEntity[]> jsonAdapter = moshi.adapter(type);
            CaseDocumentEntity[] result = jsonAdapter.fromJson(contentsString);
            if (result == null) return new CaseDocumentEntity[0]; else
                return result;
        }
    }

    public final String caseDocumentsArrayToString(CaseDocumentEntity[] caseDocumentsList) {
        Type type = Types.arrayOf(CaseDocumentEntity.class);
        JsonAdapter<CaseDocumentEntity[]> jsonAdapter = new Moshi.Builder().build().adapter(type);
        String result = jsonAdapter.toJson(caseDocumentsList);
        return result;
    }

    public final String contentArrayToString(DocumentEntity[] contentList) {
        Type type = Types.arrayOf(DocumentEntity.class);
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<DocumentEntity[]> jsonAdapter = moshi.adapter(type);
        String result = jsonAdapter.toJson(contentList);
        return result;
    }

    public final StepEntity.ContentType stringToStepContentType(String contentTypeStr) {
        Intrinsics.checkNotNullParameter(contentTypeStr, "contentTypeStr");
        return StepEntity.ContentType.Companion.get(contentTypeStr);
    }

    /**
     * Overload of contentTypeToString for the step content type, picked by parameter type.
     */
    public final String contentTypeToString(StepEntity.ContentType contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        return contentType.getValue();
    }

    public final StepEntity.StepType stringToStepType(String stepTypeStr) {
        Intrinsics.checkNotNullParameter(stepTypeStr, "stepTypeStr");
        return StepEntity.StepType.Companion.get(stepTypeStr);
    }

    public final String stepTypeToString(StepEntity.StepType stepType) {
        Intrinsics.checkNotNullParameter(stepType, "stepType");
        return stepType.getValue();
    }

    public final FileEntity.Status stringToStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return FileEntity.Status.Companion.get(status);
    }

    public final String statusToString(FileEntity.Status status) {
        Intrinsics.checkNotNullParameter(status, "status");
        return status.getValue();
    }

    public final String fileEntityToString(FileEntity fileEntity) {
        if (fileEntity == null) {
            return null;
        }
        final Type type = Types.newParameterizedType(FileEntity.class, new Type[0]);
        return new Moshi.Builder().build().adapter(type).toJson(fileEntity);
    }

    public final FileEntity stringToFileEntity(String fileEntityString) throws IOException {
        if (fileEntityString == null) {
            return null;
        }
        final Type type = Types.newParameterizedType(FileEntity.class, new Type[0]);
        return (FileEntity) new Moshi.Builder().build().adapter(type).fromJson(fileEntityString);
    }

    public final StepEntity[] stringToStepEntityArray(String stepEntityString) throws IOException {
        if (stepEntityString == null) {
            return (StepEntity[]) new StepEntity[0];
        } else {
            Type type = Types.arrayOf(StepEntity.class);
            Moshi moshi = new Moshi.Builder().build();
            JsonAdapter<StepEntity[]> jsonAdapter = moshi.adapter(type);
            StepEntity[] result = jsonAdapter.fromJson(stepEntityString);
            if (result == null) return (StepEntity[]) new StepEntity[0]; else
                return result;
        }
    }

    public final String stepEntityArrayToString(StepEntity[] stepArray) {
        Intrinsics.checkNotNullParameter(stepArray, "stepArray");
        Type type = Types.arrayOf(StepEntity.class);
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<StepEntity[]> jsonAdapter = moshi.adapter(type);
        String result = jsonAdapter.toJson(stepArray);
        return result;
    }

    /**
     * Values stay strings. A null column or JSON "null" gives an immutable empty map.
     */
    public final Map<String, String> stringToIntMap(String jsonString) throws IOException {
        if (jsonString == null) {
            return MapsKt.emptyMap();
        }
        final Type type = Types.newParameterizedType(Map.class, new Type[]{String.class, String.class});
        final Map<String, String> fromJson = (Map<String, String>) new Moshi.Builder().build().adapter(type).fromJson(jsonString);
        return fromJson == null ? MapsKt.emptyMap() : fromJson;
    }

    public final List<StepEntity> stringToStepEntityList(String jsonString) throws IOException {
        if (jsonString == null) {
            // Immutable empty list for a null column. The same applies for JSON "null" below.
            List<StepEntity> instance = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(instance, "Collections.emptyList()");
            return instance;
        }
        final Type type = Types.newParameterizedType(List.class, new Type[]{StepEntity.class});
        final JsonAdapter<List<StepEntity>> adapter = new Moshi.Builder().build().adapter(type);
        List<StepEntity> fromJson = adapter.fromJson(jsonString);
        if (fromJson == null) {
            List<StepEntity> instance2 = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(instance2, "Collections.emptyList()");
            return instance2;
        }
        return fromJson;
    }

    public final String stepEntityListToString(List<StepEntity> stepList) {
        Intrinsics.checkNotNullParameter(stepList, "stepList");
        final Type type = Types.newParameterizedType(List.class, new Type[]{StepEntity.class});
        final JsonAdapter<List<StepEntity>> adapter = new Moshi.Builder().build().adapter(type);
        return adapter.toJson(stepList);
    }

    public final FileServiceException stringToFileServiceException(String fileServiceExceptionStr) throws IOException {
        if (fileServiceExceptionStr == null) {
            return null;
        }
        final Type type = Types.newParameterizedType(FileServiceException.class, new Type[0]);
        return (FileServiceException) new Moshi.Builder().build().adapter(type).fromJson(fileServiceExceptionStr);
    }

    public final String fileServiceExceptionToString(FileServiceException fileServiceException) {
        Type type = Types.newParameterizedType(FileServiceException.class, new Type[0]);
        final JsonAdapter<FileServiceException> jsonAdapter = new Moshi.Builder().build().adapter(type);
        return jsonAdapter.toJson(fileServiceException);
    }

    public final WidgetEntity stringToWidgetEntity(String widgetString) throws IOException {
        if (widgetString == null) {
            return null;
        }
        final Type type = Types.newParameterizedType(WidgetEntity.class, new Type[0]);
        final Moshi moshi = new Moshi.Builder().build();
        final JsonAdapter<WidgetEntity> adapter = moshi.adapter(type);
        // No fallback here: the JSON text "null" yields a null entity.
        return adapter.fromJson(widgetString);
    }

    public final String widgetEntitytoString(final WidgetEntity widgetEntity) {
        if (widgetEntity == null) {
            return null;
        }
        final Type type = Types.newParameterizedType(WidgetEntity.class, new Type[0]);
        return new Moshi.Builder().build().adapter(type).toJson(widgetEntity);
    }

    public final WidgetContentEntity[] stringToWidgetContentEntityArray(String jsonString) throws IOException {
        if (jsonString == null) {
            return new WidgetContentEntity[0];
        }
        Type type = Types.arrayOf(WidgetContentEntity.class);
        JsonAdapter<WidgetContentEntity[]> jsonAdapter = new Moshi
                .Builder()
                .build()
                .adapter(type);
        WidgetContentEntity[] result = jsonAdapter.fromJson(jsonString);
        return result != null ? result : new WidgetContentEntity[0];
    }

    public final String widgetContentEntityArrayToString(WidgetContentEntity[] widgetContentEntityArray) {
        Type type = Types.arrayOf(WidgetContentEntity.class);
        JsonAdapter<WidgetContentEntity[]> jsonAdapter = new Moshi.Builder().build().adapter(type);
        String result = jsonAdapter.toJson(widgetContentEntityArray);
        return result;
    }

    public final DocumentEntity stringToDocumentEntity(String documentEntityString) throws IOException {
        return documentEntityString == null
                ? null : (DocumentEntity) new Moshi.Builder().build().adapter(Types.newParameterizedType(DocumentEntity.class)).fromJson(documentEntityString);
    }

    public final String documentEntityToString(DocumentEntity documentEntity) {
        Type type = Types.newParameterizedType(DocumentEntity.class, new Type[0]);
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<DocumentEntity> jsonAdapter = moshi.adapter(type);
        String result = jsonAdapter.toJson(documentEntity);
        return result;
    }

    public final ComponentTypeEntity stringToComponentTypeEntity(String componentTypeEntityStr) throws IOException {
        return componentTypeEntityStr != null
                ? (ComponentTypeEntity) new Moshi.Builder().build().adapter(Types.newParameterizedType(ComponentTypeEntity.class)).fromJson(componentTypeEntityStr) : null;
    }

    public final String componentTypeEntityToString(ComponentTypeEntity componentTypeEntity) {
        return componentTypeEntity != null
                ? new Moshi.Builder().build().adapter(Types.newParameterizedType(ComponentTypeEntity.class)).toJson(componentTypeEntity) : null;
    }

    public final SubcomponentTypeEntity stringToSubcomponentTypeEntity(String subcomponentTypeEntityStr) throws IOException {
        return subcomponentTypeEntityStr != null
                ? (SubcomponentTypeEntity) new Moshi.Builder().build().adapter(Types.newParameterizedType(SubcomponentTypeEntity.class)).fromJson(subcomponentTypeEntityStr) : null;
    }

    public final String subcomponentTypeEntityToString(SubcomponentTypeEntity subcomponentTypeEntity) {
        return subcomponentTypeEntity != null
                ? new Moshi.Builder().build().adapter(Types.newParameterizedType(SubcomponentTypeEntity.class)).toJson(subcomponentTypeEntity) : null;
    }

    public final ComponentEntity[] stringToComponentList(String componentListStr) throws IOException {
        // A null column and JSON "null" both give an empty array. The writer below stores null for
        // a null array, so a null list reads back as empty.
        ComponentEntity[] result = componentListStr != null
                ? (ComponentEntity[]) new Moshi.Builder().build().adapter(Types.arrayOf(ComponentEntity.class)).fromJson(componentListStr) : null;
        return result != null ? result : new ComponentEntity[0];
    }

    public final String componentListToString(ComponentEntity[] componentList) {
        return componentList != null
                ? new Moshi.Builder().build().adapter(Types.arrayOf(ComponentEntity.class)).toJson(componentList) : null;
    }

    public final ComponentKeyEntity[] stringToComponentKeyList(String componentKeyListStr) throws IOException {
        ComponentKeyEntity[] result = componentKeyListStr != null
                ? (ComponentKeyEntity[]) new Moshi.Builder().build().adapter(Types.arrayOf(ComponentKeyEntity.class)).fromJson(componentKeyListStr) : null;
        return result != null ? result : new ComponentKeyEntity[0];
    }

    public final String componentKeyListToString(ComponentKeyEntity[] componentKeyList) {
        return componentKeyList != null
                ? new Moshi.Builder().build().adapter(Types.arrayOf(ComponentKeyEntity.class)).toJson(componentKeyList) : null;
    }

    public final SubcomponentEntity[] stringToSubcomponentList(String subcomponentListStr) throws IOException {
        SubcomponentEntity[] result = subcomponentListStr != null
                ? (SubcomponentEntity[]) new Moshi.Builder().build().adapter(Types.arrayOf(SubcomponentEntity.class)).fromJson(subcomponentListStr) : null;
        return result != null ? result : new SubcomponentEntity[0];
    }

    public final String subcomponentListToString(SubcomponentEntity[] subcomponentList) {
        return subcomponentList != null
                ? new Moshi.Builder().build().adapter(Types.arrayOf(SubcomponentEntity.class)).toJson(subcomponentList) : null;
    }

    public final SubcomponentKeyEntity[] stringToSubcomponentKeyList(String subcomponentKeyListStr) throws IOException {
        SubcomponentKeyEntity[] result = subcomponentKeyListStr != null
                ? (SubcomponentKeyEntity[]) new Moshi.Builder().build().adapter(Types.arrayOf(SubcomponentKeyEntity.class)).fromJson(subcomponentKeyListStr) : null;
        return result != null ? result : new SubcomponentKeyEntity[0];
    }

    public final String subcomponentKeyListToString(SubcomponentKeyEntity[] subcomponentKeyList) {
        return subcomponentKeyList != null
                ? new Moshi.Builder().build().adapter(Types.arrayOf(SubcomponentKeyEntity.class)).toJson(subcomponentKeyList) : null;
    }

    public final DetailEntity[] stringToDetailList(String detailListStr) throws IOException {
        DetailEntity[] result = detailListStr != null
                ? (DetailEntity[]) new Moshi.Builder().build().adapter(Types.arrayOf(DetailEntity.class)).fromJson(detailListStr) : null;
        return result != null ? result : new DetailEntity[0];
    }

    public final String detailListToString(DetailEntity[] detailList) {
        return detailList != null
                ? new Moshi.Builder().build().adapter(Types.arrayOf(DetailEntity.class)).toJson(detailList) : null;
    }

    /**
     * Uses Koin's default global instance, which must already be started when the user service is
     * first resolved.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    /**
     * The service is resolved on the first call and cached by the lazy delegate after that.
     */
    public final UserService getUserService() {
        UserService value = (UserService) userService$delegate.getValue();
        return value;
    }
}
