/*
 * Represents the reply to a workspace delete, which has no members; build just calls the private
 * constructor, which reads nothing from the Builder.
 */
package aws.sdk.kotlin.services.iottwinmaker.model

/**
 * The reply to a delete of a workspace; it has no members.
 */
public class DeleteWorkspaceResponse private constructor(builder: Builder) {
    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteWorkspaceResponse = Builder().apply(block).build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): DeleteWorkspaceResponse = DeleteWorkspaceResponse(this)

        /**
         * There is no member to fill, so the Builder is returned as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
