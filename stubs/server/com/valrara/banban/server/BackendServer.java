/*
 * Stands in for the app's own backend server, which can't be had: serves Backend's answers over HTTP on
 * port 8080 of the address that the hosts file (-Djdk.net.hosts.file, stubs/hosts: 127.0.0.1) gives the app's own
 * names (http://api.example:8080/ and http://api1.app.example:8080/), and Backend's article and service pages on port 80
 * of the same address (http://m.portal.example/app/article_view/ID, http://m.shop.example/app/serve_view/ID). Tests and
 * RunApp start it in-process: BackendServer.start(), then reset() for the seed state.
 */
package com.valrara.banban.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final String THREAD_NAME = "banban-backend";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static Thread serverThread;
    private static Backend backend;
    private static IOException startFailure;

    private BackendServer() {
    }

    /**
     * Starts the server once per JVM. A server that another class loader (another Robolectric sandbox) started is
     * stopped first, so the one running always serves this loader's state.
     */
    public static synchronized void start() {
        if (serverThread != null && serverThread.isAlive()) {
            return;
        }
        if (backend == null) {
            backend = Backend.load(GSON);
        }
        for (Thread other : Thread.getAllStackTraces().keySet()) {
            if (other.getName().equals(THREAD_NAME)) {
                other.interrupt();
                try {
                    other.join(5000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        CountDownLatch ready = new CountDownLatch(1);
        startFailure = null;
        // A daemon thread owns the server, so the server's own threads are daemons too and never keep the JVM up.
        serverThread = new Thread(() -> serve(ready), THREAD_NAME);
        serverThread.setDaemon(true);
        serverThread.start();
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (startFailure != null) {
            throw new IllegalStateException("backend stand-in: cannot listen on api.example:8080 and :80", startFailure);
        }
    }

    /** Stops answering, as an unreachable server would (a test's own call); start() serves again. */
    public static synchronized void stop() throws InterruptedException {
        serverThread.interrupt();
        serverThread.join(5000);
    }

    /** Offers another app version than the seed's (a test's own call). */
    public static synchronized void offerVersion(int verCode) {
        backend.offerVersion(verCode);
    }

    /** Puts the state back to the seed (seed.json): users, likes, tokens, orders and the rest. */
    public static synchronized void reset() {
        backend = Backend.load(GSON);
    }

    private static void serve(CountDownLatch ready) {
        HttpServer server;
        HttpServer pages;
        ExecutorService workers = Executors.newCachedThreadPool(task -> {
            Thread worker = new Thread(task, THREAD_NAME + "-worker");
            worker.setDaemon(true);
            return worker;
        });
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.example"), 8080), 0);
            pages = HttpServer.create(new InetSocketAddress(InetAddress.getByName("api.example"), 80), 0);
        } catch (IOException e) {
            startFailure = e;
            workers.shutdown();
            ready.countDown();
            return;
        }
        server.createContext("/", BackendServer::handle);
        server.setExecutor(workers);
        server.start();
        pages.createContext("/", BackendServer::handle);
        pages.setExecutor(workers);
        pages.start();
        ready.countDown();
        try {
            Thread.sleep(Long.MAX_VALUE);
        } catch (InterruptedException e) {
            server.stop(0);
            pages.stop(0);
            workers.shutdown();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }

        int code = 200;
        String type = "application/json; charset=utf-8";
        // Plain lists may be cached (BaseClient.get keeps them an hour); whatever depends on a user's state may not.
        boolean cacheable = path.startsWith("resource/") || path.startsWith("serve/show/") || path.startsWith("img/")
                || path.equals("serve/v2/search_serve") || path.equals("serve/get_mg_serve_info");
        byte[] body;
        try {
            synchronized (BackendServer.class) {
                if (path.startsWith("img/")) {
                    body = backend.image(path.substring(4));
                    if (body == null) {
                        throw new Backend.Api(404, "0404", "图片不存在");
                    }
                    type = body[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
                } else if (path.startsWith("app/")) {
                    body = backend.page(path).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else {
                    body = GSON.toJson(backend.answer(path, params)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Backend.Api e) {
            code = e.code;
            cacheable = false;
            body = GSON.toJson(Backend.map("state", e.state, "desc", e.desc)).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            cacheable = false;
            body = GSON.toJson(Backend.map("state", "0500", "desc", "服务器错误")).getBytes(StandardCharsets.UTF_8);
        }

        exchange.getResponseHeaders().set("Content-Type", type);
        if (!cacheable) {
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
        }
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
