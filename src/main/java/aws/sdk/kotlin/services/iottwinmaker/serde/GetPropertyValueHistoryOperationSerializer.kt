/*
 * Turns a GetPropertyValueHistoryRequest into a POST request with a JSON body. The class builds
 * the URL path from workspaceId and then calls the body function. That function declares one
 * descriptor per JSON key and registers them all in an object descriptor. It then writes each
 * present member inside a single struct and returns the bytes. workspaceId has no body descriptor,
 * so it appears only in the path.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.GetPropertyValueHistoryRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.time.TimestampFormat
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for GetPropertyValueHistoryOperation HTTP request
 */
internal fun serializeGetPropertyValueHistoryOperationBody(context: ExecutionContext, input: GetPropertyValueHistoryRequest): ByteArray {
    // One serializer gathers the whole document; toByteArray at the end returns what the struct
    // writes produced.
    val serializer: JsonSerializer = JsonSerializer()
    // Descriptors are local, so they are rebuilt on every call. Each pairs a JSON key with a kind,
    // e.g. Timestamp for endDateTime but String for endTime.
    val COMPONENTNAME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentName"))
    val COMPONENTPATH_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentPath"))
    val COMPONENTTYPEID_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("componentTypeId"))
    val ENDDATETIME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endDateTime"))
    val ENDTIME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("endTime"))
    val ENTITYID_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("entityId"))
    val INTERPOLATION_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("interpolation"))
    val MAXRESULTS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("maxResults"))
    val NEXTTOKEN_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val ORDERBYTIME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("orderByTime"))
    val PROPERTYFILTERS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("propertyFilters"))
    val SELECTEDPROPERTIES_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("selectedProperties"))
    val STARTDATETIME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startDateTime"))
    val STARTTIME_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("startTime"))

    // Registers all fourteen keys with the descriptor that beginStruct receives, so a new member
    // needs a descriptor here as well as a write below.
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(COMPONENTNAME_DESCRIPTOR)
        field(COMPONENTPATH_DESCRIPTOR)
        field(COMPONENTTYPEID_DESCRIPTOR)
        field(ENDDATETIME_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(ENTITYID_DESCRIPTOR)
        field(INTERPOLATION_DESCRIPTOR)
        field(MAXRESULTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(ORDERBYTIME_DESCRIPTOR)
        field(PROPERTYFILTERS_DESCRIPTOR)
        field(SELECTEDPROPERTIES_DESCRIPTOR)
        field(STARTDATETIME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
    }

    // Members are written in descriptor order. A null member is skipped, so it produces no key at
    // all rather than a JSON null.
    val struct: StructSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)

    input.componentName?.let { componentName ->
        struct.field(COMPONENTNAME_DESCRIPTOR, componentName)
    }
    input.componentPath?.let { componentPath ->
        struct.field(COMPONENTPATH_DESCRIPTOR, componentPath)
    }
    input.componentTypeId?.let { componentTypeId ->
        struct.field(COMPONENTTYPEID_DESCRIPTOR, componentTypeId)
    }
    // Timestamps go out as epoch seconds, e.g. an instant 100 seconds after the epoch is written
    // as 100.
    input.endDateTime?.let { endDateTime ->
        struct.field(ENDDATETIME_DESCRIPTOR, endDateTime, TimestampFormat.EPOCH_SECONDS)
    }
    input.endTime?.let { endTime ->
        struct.field(ENDTIME_DESCRIPTOR, endTime)
    }
    input.entityId?.let { entityId ->
        struct.field(ENTITYID_DESCRIPTOR, entityId)
    }
    // The nested struct is written as an object by serializeInterpolationParametersDocument.
    input.interpolation?.let { interpolation ->
        struct.field(INTERPOLATION_DESCRIPTOR, interpolation, ::serializeInterpolationParametersDocument)
    }
    input.maxResults?.let { maxResults ->
        struct.field(MAXRESULTS_DESCRIPTOR, maxResults)
    }
    input.nextToken?.let { nextToken ->
        struct.field(NEXTTOKEN_DESCRIPTOR, nextToken)
    }
    // The enum is written as its value string.
    input.orderByTime?.let { orderByTime ->
        struct.field(ORDERBYTIME_DESCRIPTOR, orderByTime.value)
    }
    // Each element is wrapped by asSdkSerializable so that serializePropertyFilterDocument writes
    // it as an object inside the array.
    if (input.propertyFilters != null) {
        struct.listField(PROPERTYFILTERS_DESCRIPTOR) {
            for (el0 in input.propertyFilters) {
                serializeSdkSerializable(asSdkSerializable(el0, ::serializePropertyFilterDocument))
            }
        }
    }
    // There is no null guard here, so this key is written on every request. It becomes [] when the
    // list is empty and ["a","b"] for two names.
    struct.listField(SELECTEDPROPERTIES_DESCRIPTOR) {
        for (el0 in input.selectedProperties) {
            serializeString(el0)
        }
    }
    input.startDateTime?.let { startDateTime ->
        struct.field(STARTDATETIME_DESCRIPTOR, startDateTime, TimestampFormat.EPOCH_SECONDS)
    }
    input.startTime?.let { startTime ->
        struct.field(STARTTIME_DESCRIPTOR, startTime)
    }

    // Closing the struct before toByteArray lets the returned bytes hold the finished JSON object.
    struct.endStruct()

    return serializer.toByteArray()
}

/**
 * Builds POST /workspaces/{workspaceId}/entity-properties/history: under the path
 * BatchPutPropertyValues writes to.
 */
internal class GetPropertyValueHistoryOperationSerializer : HttpSerializer.NonStreaming<GetPropertyValueHistoryRequest> {
    override fun serialize(context: ExecutionContext, input: GetPropertyValueHistoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("workspaces"))
            // workspaceId is a label, so it uses label encoding while the fixed segments use path
            // encoding; a space in it becomes %20.
            add(PercentEncoding.SmithyLabel.encode(input.workspaceId))
            add(PercentEncoding.Path.encode("entity-properties"))
            add(PercentEncoding.Path.encode("history"))
        }
        // The body carries every non-path member, built eagerly from the input.
        builder.body = HttpBody.fromBytes(serializeGetPropertyValueHistoryOperationBody(context, input))
        // setMissing keeps any Content-Type already set and adds the JSON type only when there is
        // a body.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
