/*
 * Checks how the client turns raw replies into responses or exceptions. It uses a JDK HttpServer
 * on a free local port, whose handler returns whatever reply each test sets up. Most tests set one
 * reply, call getWorkspace or listWorkspaces and check the result. The last test uses a
 * StandInService to check a workspace id that holds a slash.
 */
package aws.sdk.kotlin.services.iottwinmaker

import aws.sdk.kotlin.services.iottwinmaker.model.*
import aws.sdk.kotlin.services.iottwinmaker.service.StandInService
import aws.smithy.kotlin.runtime.serde.DeserializationException
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.InetSocketAddress

/**
 * The rules the jobs rest on: how a reply becomes a response or an exception, and how a label is
 * sent. Each reply here is written by the test, so the client meets it exactly as given.
 */
class ReplyRulesTest {
    /**
     * Port 0 lets the system pick a free port, and the client reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    private val client = IotTwinMakerClient("http://127.0.0.1:${server.address.port}")

    @AfterEach
    fun stop() = server.stop(0)

    /**
     * The handler answers every path under / in the same way, so any operation called gets this
     * reply. The error code travels in the X-Amzn-ErrorType header.
     */
    private fun reply(status: Int, body: String, errorType: String? = null) {
        server.createContext("/") { exchange ->
            errorType?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
            val bytes = body.toByteArray()
            // The content length is the byte count rather than the character count, so a
            // multi-byte body is still framed correctly.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun getWorkspace() = client.getWorkspace(GetWorkspaceRequest { workspaceId = "plant" })

    @Test
    fun errorCodeBecomesItsTypedExceptionWithTheServersMessage() {
        reply(404, """{"message":"No workspace plant."}""", "ResourceNotFoundException")
        assertEquals("No workspace plant.", assertThrows<ResourceNotFoundException> { getWorkspace() }.message)
    }

    @Test
    fun unknownCodeBecomesIotTwinMakerException() {
        reply(400, """{"message":"Unheard of."}""", "BrandNewException")
        val ex = assertThrows<IotTwinMakerException> { getWorkspace() }
        assertEquals(IotTwinMakerException::class, ex::class)
        assertEquals("Unheard of.", ex.message)
    }

    @Test
    fun unreadableErrorBodyBecomesIotTwinMakerExceptionWithTheCause() {
        // An HTML body with no error header cannot be parsed as a restJson1 error, so the parse
        // failure becomes the cause.
        reply(502, "<html>Bad gateway</html>")
        val ex = assertThrows<IotTwinMakerException> { getWorkspace() }
        assertEquals(IotTwinMakerException::class, ex::class)
        assertNotNull(ex.cause)
    }

    @Test
    fun nullInsideAListIsRejected() {
        // A null element in a list is expected to be rejected with DeserializationException, not
        // dropped or kept.
        reply(200, """{"workspaceSummaries":[null]}""")
        assertThrows<DeserializationException> { client.listWorkspaces(ListWorkspacesRequest {}) }
    }

    @Test
    fun unknownResponseFieldsAreSkipped() {
        // The extra object, with its nested array and object, must be skipped whole so the keys
        // after it are still read.
        reply(200, """{"arn":"arn:plant","extra":{"nested":[1,{"deep":true}]},"workspaceId":"plant","description":null,"role":"r"}""")
        val workspace = getWorkspace()
        assertEquals(listOf("arn:plant", "plant", null, "r"), listOf(workspace.arn, workspace.workspaceId, workspace.description, workspace.role))
    }

    @Test
    fun labelHoldingSlashStaysOnePathSegment() {
        val service = StandInService(0).start()
        try {
            val client = IotTwinMakerClient(service.endpoint)
            client.createWorkspace(CreateWorkspaceRequest { workspaceId = "north/plant" })
            assertEquals("north/plant", client.getWorkspace(GetWorkspaceRequest { workspaceId = "north/plant" }).workspaceId)
        } finally {
            service.stop()
        }
    }
}
