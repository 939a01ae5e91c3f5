package stubs.server;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Rcode;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.TXTRecord;
import org.xbill.DNS.Type;

/**
 * Stand-in for the public DNS resolver (not a real resolver): a local UDP responder that answers
 * TXT queries for one name with one text (the launcher's player page list, pref playerurl) and
 * NXDOMAIN for anything else. The app asks it when started with the system properties
 * dns.host=127.0.0.1 and dns.port=PORT.
 */
public final class DnsStandIn {
    private final DatagramSocket socket;
    private final Name name;
    private final String text;

    private DnsStandIn(int port, String name, String text) throws IOException {
        this.socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        this.name = Name.fromString(name);
        this.text = text;
    }

    public static DnsStandIn start(int port, String name, String text) throws IOException {
        DnsStandIn dns = new DnsStandIn(port, name, text);
        Thread thread = new Thread(dns::serve, "dns-stand-in");
        thread.setDaemon(true);
        thread.start();
        return dns;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                Message query = new Message(java.util.Arrays.copyOf(packet.getData(), packet.getLength()));
                Record question = query.getQuestion();
                Message reply = new Message(query.getHeader().getID());
                reply.getHeader().setFlag(Flags.QR);
                reply.getHeader().setFlag(Flags.RA);
                reply.addRecord(question, Section.QUESTION);
                if (question.getName().equals(name) && question.getType() == Type.TXT) {
                    reply.addRecord(new TXTRecord(name, DClass.IN, 60, text), Section.ANSWER);
                } else {
                    // Any other question gets NXDOMAIN, even a non-TXT query for the configured
                    // name, where a real resolver would answer NOERROR with no records.
                    reply.getHeader().setRcode(Rcode.NXDOMAIN);
                }
                byte[] wire = reply.toWire();
                socket.send(new DatagramPacket(wire, wire.length, packet.getSocketAddress()));
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }
}
