/*
 * OkHttp DNS resolver that returns every address the system resolves for a host, with IPv4
 * addresses placed ahead of IPv6 ones.
 */
package app.network;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class Ipv4FirstDns implements Dns {
    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        try {
            List<InetAddress> result = new ArrayList<>();

            List<InetAddress> inetAddressList = Arrays.asList(InetAddress.getAllByName(host));

            for (InetAddress address : inetAddressList) {
                if (address instanceof Inet4Address) {
                    // Inserting at the front reverses the IPv4 order: [v6a, v4a, v4b] becomes
                    // [v4b, v4a, v6a], while IPv6 addresses keep their order at the back.
                    result.add(0, address);
                } else {
                    result.add(address);
                }
            }
            return result;
        } catch (NullPointerException e) {
            UnknownHostException unknownHostException =
                    new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }
}
