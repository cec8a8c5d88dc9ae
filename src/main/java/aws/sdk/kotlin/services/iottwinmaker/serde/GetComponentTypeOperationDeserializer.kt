/*
 * Turns an HTTP reply for the GetComponentType call into either a GetComponentTypeResponse or a
 * thrown service exception. The class at the end checks the status first. A failing status goes to
 * throwGetComponentTypeError, which reads the error details from the headers and body and picks an
 * exception deserializer by error code. A success passes the body bytes to
 * deserializeGetComponentTypeOperationBody, which walks the JSON object key by key and stores each
 * decoded value on a shared builder. Nested values are handed to document deserializers that read
 * from the same JsonDeserializer, so each must consume exactly its own value before the loop moves
 * on.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CompositeComponentTypeResponse
import aws.sdk.kotlin.services.iottwinmaker.model.FunctionResponse
import aws.sdk.kotlin.services.iottwinmaker.model.GetComponentTypeResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.sdk.kotlin.services.iottwinmaker.model.PropertyDefinitionResponse
import aws.sdk.kotlin.services.iottwinmaker.model.PropertyGroupResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer

/**
 * Never returns normally: every path ends in a throw, which lets the caller use it as a guard
 * without an else branch.
 */
internal fun throwGetComponentTypeError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The exception deserializers and the metadata step get a call whose response carries the
    // payload bytes already in hand, instead of the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body itself cannot be parsed, a generic IotTwinMakerException wrapping the
    // parse failure is thrown instead, with null error details since none were recovered.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // An unrecognised or missing code falls back to the base exception with only the server
    // message.
    val exception = when (errorDetails.code) {
"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> IotTwinMakerException(errorDetails.message)
    }

    // Metadata is attached after construction, so known and fallback exceptions alike carry the
    // response and parsed error details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fills the builder from a JSON object body; fields absent from the payload leave the builder's
 * values untouched.
 */
internal fun deserializeGetComponentTypeOperationBody(builder: GetComponentTypeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on every call. Each one's index comes from its registration in
    // OBJ_DESCRIPTOR below, which is what findNextFieldIndex reports back.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPONENTTYPEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val COMPONENTTYPENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeName"))
    val COMPOSITECOMPONENTTYPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("compositeComponentTypes"))
    val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val EXTENDSFROM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("extendsFrom"))
    val FUNCTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("functions"))
    val ISABSTRACT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isAbstract"))
    val ISSCHEMAINITIALIZED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isSchemaInitialized"))
    val ISSINGLETON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("isSingleton"))
    val PROPERTYDEFINITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyDefinitions"))
    val PROPERTYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("propertyGroups"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("status"))
    val SYNCSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("syncSource"))
    val UPDATEDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateDateTime"))
    val WORKSPACEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("workspaceId"))
    // A descriptor left out of this object would never be matched, and its key would fall through
    // to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(COMPONENTTYPENAME_DESCRIPTOR)
        field(COMPOSITECOMPONENTTYPES_DESCRIPTOR)
        field(CREATIONDATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXTENDSFROM_DESCRIPTOR)
        field(FUNCTIONS_DESCRIPTOR)
        field(ISABSTRACT_DESCRIPTOR)
        field(ISSCHEMAINITIALIZED_DESCRIPTOR)
        field(ISSINGLETON_DESCRIPTOR)
        field(PROPERTYDEFINITIONS_DESCRIPTOR)
        field(PROPERTYGROUPS_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SYNCSOURCE_DESCRIPTOR)
        field(UPDATEDATETIME_DESCRIPTOR)
        field(WORKSPACEID_DESCRIPTOR)
    }

    // Keys may arrive in any order, and the loop dispatches on whichever comes next until
    // findNextFieldIndex returns null at the end of the object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                COMPONENTTYPEID_DESCRIPTOR.index -> builder.componentTypeId = deserializeString()
                COMPONENTTYPENAME_DESCRIPTOR.index -> builder.componentTypeName = deserializeString()
                // An empty JSON object yields an empty map. A null value, as in {"a": null},
                // throws DeserializationException rather than being stored. A repeated key keeps
                // the last value, since each entry is assigned by key.
                COMPOSITECOMPONENTTYPES_DESCRIPTOR.index -> builder.compositeComponentTypes = deserializer.deserializeMap(COMPOSITECOMPONENTTYPES_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, CompositeComponentTypeResponse>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) deserializeCompositeComponentTypeResponseDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'compositeComponentTypes'.")
                        map0[key0] = value0
                    }
                    map0
                }
                // Both timestamps are read as epoch-seconds numbers, not as date strings.
                CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                // Elements keep their JSON order, and a null element throws instead of being
                // skipped.
                EXTENDSFROM_DESCRIPTOR.index -> builder.extendsFrom = deserializer.deserializeList(EXTENDSFROM_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'extendsFrom'.")
                        col0.add(el0)
                    }
                    col0
                }
                // Same per-entry rules as compositeComponentTypes: null values throw, and later
                // duplicate keys overwrite earlier ones.
                FUNCTIONS_DESCRIPTOR.index -> builder.functions = deserializer.deserializeMap(FUNCTIONS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, FunctionResponse>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) deserializeFunctionResponseDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'functions'.")
                        map0[key0] = value0
                    }
                    map0
                }
                // The JSON names and builder names differ for these three booleans (isAbstract to
                // abstract, isSchemaInitialized to schemaInitialized, isSingleton to singleton),
                // so a rename must change both sides of each mapping.
                ISABSTRACT_DESCRIPTOR.index -> builder.`abstract` = deserializeBoolean()
                ISSCHEMAINITIALIZED_DESCRIPTOR.index -> builder.schemaInitialized = deserializeBoolean()
                ISSINGLETON_DESCRIPTOR.index -> builder.singleton = deserializeBoolean()
                // Property definition and property group maps follow the same rules: null values
                // throw and the last duplicate key wins.
                PROPERTYDEFINITIONS_DESCRIPTOR.index -> builder.propertyDefinitions = deserializer.deserializeMap(PROPERTYDEFINITIONS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, PropertyDefinitionResponse>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) deserializePropertyDefinitionResponseDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'propertyDefinitions'.")
                        map0[key0] = value0
                    }
                    map0
                }
                PROPERTYGROUPS_DESCRIPTOR.index -> builder.propertyGroups = deserializer.deserializeMap(PROPERTYGROUPS_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, PropertyGroupResponse>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) deserializePropertyGroupResponseDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'propertyGroups'.")
                        map0[key0] = value0
                    }
                    map0
                }
                // The nested status object is read by its own document deserializer from the
                // shared deserializer position.
                STATUS_DESCRIPTOR.index -> builder.status = deserializeStatusDocument(deserializer)
                SYNCSOURCE_DESCRIPTOR.index -> builder.syncSource = deserializeString()
                UPDATEDATETIME_DESCRIPTOR.index -> builder.updateDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                WORKSPACEID_DESCRIPTOR.index -> builder.workspaceId = deserializeString()
                null -> break@loop
                // unknown fields are skipped
                else -> skipValue()
            }
        }
    }
}

/**
 * Entry point for the operation. It must reject error statuses before touching the builder,
 * because error bodies have a different shape.
 */
internal class GetComponentTypeOperationDeserializer : HttpDeserializer.NonStreaming<GetComponentTypeResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetComponentTypeResponse {
        // Any status outside the success range throws here, so the code below only ever sees
        // success replies.
        if (!call.response.status.isSuccess()) throwGetComponentTypeError(context, call, payload)
        val builder = GetComponentTypeResponse.Builder()
        // A null payload leaves the builder empty, and the response is built with no fields set.
        payload?.let { deserializeGetComponentTypeOperationBody(builder, it) }
        // correctErrors runs on every success path, whether or not a body was read, before the
        // immutable response is built.
        return builder.correctErrors().build()
    }
}
