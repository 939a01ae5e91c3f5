package lanmevia.mb32;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.server.ApiStandIn;
import stubs.server.DnsStandIn;

/**
 * Test helper: starts the API and DNS stand-ins of stubs/ once per JVM and points the app's settings at them
 * (api.base, dns.host, dns.port), before any app class reads them.
 */
public final class StandIns {
    /** The API stand-in this JVM's start uses. */
    public static ApiStandIn api;

    private StandIns() {
    }

    public static synchronized String start() throws Exception {
        if (System.getProperty("api.base") == null) {
            api = ApiStandIn.start(0);
            String playerUrl = new String(Files.readAllBytes(Paths.get("stubs/server/data/playerurl.txt")), StandardCharsets.UTF_8)
                    .trim().replace("{base}", api.baseUrl());
            DnsStandIn dns = DnsStandIn.start(0, "config.app.example.", playerUrl);
            System.setProperty("dns.host", "127.0.0.1");
            System.setProperty("dns.port", String.valueOf(dns.port()));
            System.setProperty("api.base", api.baseUrl());
        }
        return System.getProperty("api.base");
    }
}
