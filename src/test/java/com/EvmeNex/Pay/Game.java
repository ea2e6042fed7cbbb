/*
 * Helpers shared by the Pay tests: a fresh Agent, the last message sent to the game, and a local
 * HTTP server in place of the analytics endpoint. lastMessage reads Robolectric's captured log
 * under the tag "Unity", where the UnityPlayer stub writes each message.
 */
package com.EvmeNex.Pay;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

class Game {
    /** An Agent with no pay SDK yet, as in a new process. */
    static Agent newAgent() throws Exception {
        // The EvmeNexPay singleton is cleared by reflection so that getInstance builds a new one,
        // and a pay SDK from an earlier test cannot carry over.
        Field instance = EvmeNexPay.class.getDeclaredField("mEvmeNexPay");
        instance.setAccessible(true);
        instance.set(null, null);
        // setup takes the activity through create, start and resume, so the game is in front.
        return Robolectric.buildActivity(Agent.class).setup().get();
    }

    static String lastMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Calling this before any message has been logged makes get(-1) throw.
        return logs.get(logs.size() - 1).msg;
    }

    /** Collects the query of each request on this machine. */
    static class AnalyticsServer {
        final LinkedBlockingQueue<String> queries = new LinkedBlockingQueue<>();
        final HttpServer server;

        AnalyticsServer() throws IOException {
            // Port 0 lets the system pick a free port, and a backlog of 0 means the system
            // default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                queries.add(exchange.getRequestURI().getQuery());
                // A length of -1 means no body. Closing ends the exchange, so the client's
                // getResponseCode returns 200.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
        }

        String url() {
            // The trailing "?" lets EvmeNexAgent's fields follow directly as the query.
            return "http://127.0.0.1:" + server.getAddress().getPort() + "/index.php?";
        }
    }
}
