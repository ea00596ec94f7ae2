package com.dranoren.digitalsignaturemaker;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A stand-in server of stubs/ (a Python script) started on a free port of this machine for one test. */
public final class LocalServer implements AutoCloseable {
    public final String baseUrl;
    private final Process process;

    private LocalServer(Process process, int port) {
        this.process = process;
        this.baseUrl = "http://127.0.0.1:" + port;
    }

    /** Starts the script with the port and the given arguments, and waits until it accepts connections. */
    public static LocalServer start(String script, String... args) throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        List<String> command = new ArrayList<>(Arrays.asList("python3", script, String.valueOf(port)));
        command.addAll(Arrays.asList(args));
        LocalServer server = new LocalServer(new ProcessBuilder(command).inheritIO().start(), port);
        for (int i = 0; i < 100; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return server;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        return server;
    }

    @Override
    public void close() {
        process.destroy();
    }
}
