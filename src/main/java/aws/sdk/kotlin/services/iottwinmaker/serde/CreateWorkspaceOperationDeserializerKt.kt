/*
 * Handles both outcomes of a CreateWorkspace response. throwCreateWorkspaceError reads the
 * restJson1 error details from the headers and payload, then picks a deserializer by exact error
 * code. It attaches error metadata from the wrapped response and throws.
 * deserializeCreateWorkspaceOperationBody streams the success JSON object field by field into the
 * response builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.serde

import aws.sdk.kotlin.services.iottwinmaker.model.CreateWorkspaceResponse
import aws.sdk.kotlin.services.iottwinmaker.model.IotTwinMakerException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * This always throws. It maps the restJson1 error code to a typed exception, or to
 * IotTwinMakerException for unknown codes.
 */
internal fun throwCreateWorkspaceError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
	// The per-code deserializers get wrappedCall, whose response carries the already-read
	// payload.
	val wrappedResponse = call.response.withPayload(payload)
	val wrappedCall = call.copy(response = wrappedResponse)

	// If parsing the error fails, the thrown exception keeps the parse failure as its cause, and
	// its metadata gets null error details.
	val errorDetails = try {
		RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
	} catch (ex: Exception) {
		val err = IotTwinMakerException("Failed to parse response as 'restJson1' error", ex)
		setAseErrorMetadata(err, wrappedResponse, null)
		throw err
	}

	// The match is on the exact code string, so "ThrottlingException" goes to
	// ThrottlingExceptionDeserializer. Any other code falls to the generic IotTwinMakerException
	// carrying the parsed message.
	val err = when (errorDetails.code) {
		"ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
		"ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
		else -> IotTwinMakerException(errorDetails.message)
	}

	// Metadata is attached on every code path before throwing, so callers can read response
	// details from any of these exceptions.
	setAseErrorMetadata(err, wrappedResponse, errorDetails)
	throw err
}

internal fun deserializeCreateWorkspaceOperationBody(builder: CreateWorkspaceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
	// The indices compared in the loop below come from registering these descriptors in
	// OBJ_DESCRIPTOR. A descriptor left out of that block would never match.
	val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
	val CREATIONDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationDateTime"))

	val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
		field(ARN_DESCRIPTOR)
		field(CREATIONDATETIME_DESCRIPTOR)
	}

	deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
		// Fields are read in whatever order the JSON has them. A field that is absent leaves its
		// builder property unset. Unknown keys are skipped rather than failing the parse.
		loop@while (true) {
			when (findNextFieldIndex()) {
				ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
				// The timestamp is read as epoch seconds with a fraction, e.g. 1.5 is 1.5 s
				// after the epoch.
				CREATIONDATETIME_DESCRIPTOR.index -> builder.creationDateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
				// A null index means the end of the object, which ends the loop.
				null -> break@loop
				else -> skipValue()
			}
		}
	}
}
