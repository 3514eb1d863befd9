/*
 * Wraps one call annotation as a type tag plus the payload object for that type, and converts it
 * to and from JSON of the form {"type": ..., "parameters": {...}}. The constructors pair each
 * payload class with its enum constant, and the type-only constructor covers types that carry no
 * payload. Deserializer first reads the tag with a plain Gson, then parses parameters into the
 * payload class that the tag selects. Serializer writes the tag and then only the payload that the
 * tag selects, so it relies on type and the filled payload field agreeing.
 */
package de.gartania.share.base.data.room.entity;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

/**
 * An Annotation contains annotated data exchanged during a call. The type of annotation
 * determines the structure of the parameters object, which is handled separately when
 * serializing and deserializing it.
 */
public final class WSCallAnnotation {
    /**
     * Each payload constructor fills exactly one of these six fields and sets type to match it;
     * Serializer reads only the field that type selects, so a payload stored under a different
     * type is never written.
     */
    private WSCall2DAnnotation annotation;
    private WSCallARAnnotation arAnnotation;
    private WSCallFreehandAnnotation freehandAnnotation;
    private WSCallNavigationGazeAnnotation navigationGazeAnnotation;
    private WSCallNavigationWalkAnnotation navigationWalkAnnotation;
    private WSCallSharedPointerAnnotation sharedPointerAnnotation;
    /**
     * Only type carries a SerializedName mapping. The payload fields are filled by Deserializer from the
     * "parameters" object.
     */
    @SerializedName("type")
    private WSAnnotationType type;

    /** Supported annotation types */
    public enum WSAnnotationType {
        /**
         * animation maps to WSCall2DAnnotation; the three HD picture types and ready have no
         * payload class and are sent without parameters.
         */
        animation,
        freehand,
        sharedPointer,
        navigationWalk,
        navigationGaze,
        ARAnnotation,
        sentHDPicture,
        sendingHDPicture,
        resendHDPicture,
        ready
    }

    /**
     * Custom GSON Deserializer for an annotation type. The type returned by the annotation follows
     * the type field in the top layer of the JSON structure. The parameters object inside the JSON
     * structure can be inflated using the previously explained type and is stored in the correct field
     */
    public static final class Deserializer implements JsonDeserializer<WSCallAnnotation> {
        @Override
        public WSCallAnnotation deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            Intrinsics.checkNotNullParameter(json, "json");
            // A fresh Gson with no adapters registered, so this call cannot re-enter deserialize;
            // it fills type from the top-level type key, while the parameters object matches no
            // field and is left for the switch below.
            Gson gson = new Gson();
            Object parsed = gson.fromJson(json, WSCallAnnotation.class);
            // Gson gives null for a JSON null input, and this check then throws instead of
            // returning null.
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, WSCallAnnotation::class.java)");
            WSCallAnnotation wSCallAnnotation = (WSCallAnnotation) parsed;
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("parameters")) {
                JsonElement parameters = jsonObject.get("parameters");
                // A parameters key holding JSON null yields an annotation with only type set and
                // every payload field null.
                if (parameters == null || parameters.isJsonNull()) {
                    return wSCallAnnotation;
                }
                // A message without a type key leaves type null, and switching on it throws
                // NullPointerException. Example: {"type": "freehand", "parameters": {"x2d": 0.5,
                // "y2d": 0.25}} parses the inner object as a WSCallFreehandAnnotation with x2d 0.5
                // and y2d 0.25 and stores it in freehandAnnotation.
                switch (wSCallAnnotation.getType()) {
                    case ARAnnotation:
                        wSCallAnnotation.setArAnnotation(gson.fromJson(parameters, WSCallARAnnotation.class));
                        break;
                    case animation:
                        wSCallAnnotation.setAnnotation(gson.fromJson(parameters, WSCall2DAnnotation.class));
                        break;
                    case freehand:
                        wSCallAnnotation.setFreehandAnnotation(gson.fromJson(parameters, WSCallFreehandAnnotation.class));
                        break;
                    case navigationGaze:
                        wSCallAnnotation.setNavigationGazeAnnotation(gson.fromJson(parameters, WSCallNavigationGazeAnnotation.class));
                        break;
                    case navigationWalk:
                        wSCallAnnotation.setNavigationWalkAnnotation(gson.fromJson(parameters, WSCallNavigationWalkAnnotation.class));
                        break;
                    case sharedPointer:
                        wSCallAnnotation.setSharedPointerAnnotation(gson.fromJson(parameters, WSCallSharedPointerAnnotation.class));
                        break;
                    // The HD picture types and ready ignore any parameters object, so every
                    // payload field stays null.
                    default:
                        break;
                }
            }
            return wSCallAnnotation;
        }
    }

    /**
     * Custom GSON Serializer for an annotation type. The type is always written; the parameters
     * field holds the annotation matching the type, and is left out for types without parameters
     */
    public static final class Serializer implements JsonSerializer<WSCallAnnotation> {
        @Override
        public JsonElement serialize(WSCallAnnotation wSCallAnnotation, Type type, JsonSerializationContext context) {
            Object obj;
            Intrinsics.checkNotNullParameter(wSCallAnnotation, "src");
            // Plain Gson again, so each payload is written through its own SerializedName keys and
            // not through this serializer.
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonObject();
            // The tag is written first as the enum constant name, so type navigationWalk becomes
            // the string "navigationWalk"; a null type throws NullPointerException here.
            jsonObject.addProperty("type", wSCallAnnotation.getType().name());
            switch (wSCallAnnotation.getType()) {
                case ARAnnotation:
                    obj = wSCallAnnotation.getArAnnotation();
                    break;
                case animation:
                    obj = wSCallAnnotation.getAnnotation();
                    break;
                case freehand:
                    obj = wSCallAnnotation.getFreehandAnnotation();
                    break;
                case navigationGaze:
                    obj = wSCallAnnotation.getNavigationGazeAnnotation();
                    break;
                case navigationWalk:
                    obj = wSCallAnnotation.getNavigationWalkAnnotation();
                    break;
                case sharedPointer:
                    obj = wSCallAnnotation.getSharedPointerAnnotation();
                    break;
                default:
                    // Types without a payload class return an object holding only type, with no
                    // parameters key at all.
                    return jsonObject;
            }
            // If the selected payload field is null, toJsonTree gives JsonNull, so parameters is
            // added as JSON null, which Deserializer treats as no payload.
            jsonObject.add("parameters", gson.toJsonTree(obj));
            return jsonObject;
        }
    }

    /**
     * Each payload constructor null-checks its argument and sets the matching type, keeping type
     * and payload in step for Serializer.
     */
    public WSCallAnnotation(WSCall2DAnnotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        this.type = WSAnnotationType.animation;
        this.annotation = annotation;
    }

    public WSCallAnnotation(WSCallFreehandAnnotation freehandAnnotation) {
        Intrinsics.checkNotNullParameter(freehandAnnotation, "freehandAnnotation");
        this.type = WSAnnotationType.freehand;
        this.freehandAnnotation = freehandAnnotation;
    }

    public WSCallAnnotation(WSCallSharedPointerAnnotation sharedPointerAnnotation) {
        Intrinsics.checkNotNullParameter(sharedPointerAnnotation, "sharedPointerAnnotation");
        this.type = WSAnnotationType.sharedPointer;
        this.sharedPointerAnnotation = sharedPointerAnnotation;
    }

    public WSCallAnnotation(WSCallNavigationWalkAnnotation navigationWalkAnnotation) {
        Intrinsics.checkNotNullParameter(navigationWalkAnnotation, "navigationWalkAnnotation");
        this.type = WSAnnotationType.navigationWalk;
        this.navigationWalkAnnotation = navigationWalkAnnotation;
    }

    public WSCallAnnotation(WSCallNavigationGazeAnnotation navigationGazeAnnotation) {
        Intrinsics.checkNotNullParameter(navigationGazeAnnotation, "navigationGazeAnnotation");
        this.type = WSAnnotationType.navigationGaze;
        this.navigationGazeAnnotation = navigationGazeAnnotation;
    }

    public WSCallAnnotation(WSCallARAnnotation arAnnotation) {
        Intrinsics.checkNotNullParameter(arAnnotation, "arAnnotation");
        this.type = WSAnnotationType.ARAnnotation;
        this.arAnnotation = arAnnotation;
    }

    /**
     * Sets only type and leaves all six payload fields null; if given freehand, for example,
     * Serializer would write parameters as JSON null.
     */
    public WSCallAnnotation(WSAnnotationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    public final WSCall2DAnnotation getAnnotation() {
        return this.annotation;
    }

    public final WSCallARAnnotation getArAnnotation() {
        return this.arAnnotation;
    }

    public final WSCallFreehandAnnotation getFreehandAnnotation() {
        return this.freehandAnnotation;
    }

    public final WSCallNavigationGazeAnnotation getNavigationGazeAnnotation() {
        return this.navigationGazeAnnotation;
    }

    public final WSCallNavigationWalkAnnotation getNavigationWalkAnnotation() {
        return this.navigationWalkAnnotation;
    }

    public final WSCallSharedPointerAnnotation getSharedPointerAnnotation() {
        return this.sharedPointerAnnotation;
    }

    public final WSAnnotationType getType() {
        return this.type;
    }

    /**
     * None of the payload setters changes type, so a payload set here is only serialized when type
     * already selects it.
     */
    public final void setAnnotation(WSCall2DAnnotation annotation) {
        this.annotation = annotation;
    }

    public final void setArAnnotation(WSCallARAnnotation arAnnotation) {
        this.arAnnotation = arAnnotation;
    }

    public final void setFreehandAnnotation(WSCallFreehandAnnotation freehandAnnotation) {
        this.freehandAnnotation = freehandAnnotation;
    }

    public final void setNavigationGazeAnnotation(WSCallNavigationGazeAnnotation navigationGazeAnnotation) {
        this.navigationGazeAnnotation = navigationGazeAnnotation;
    }

    public final void setNavigationWalkAnnotation(WSCallNavigationWalkAnnotation navigationWalkAnnotation) {
        this.navigationWalkAnnotation = navigationWalkAnnotation;
    }

    public final void setSharedPointerAnnotation(WSCallSharedPointerAnnotation sharedPointerAnnotation) {
        this.sharedPointerAnnotation = sharedPointerAnnotation;
    }

    /**
     * Changing type leaves the stored payloads untouched; after setType(ready) Serializer drops
     * any payload, and after a switch between payload types it writes the field of the new type,
     * which may be null.
     */
    public final void setType(WSAnnotationType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
