/*
 * OkHttp resolver that returns only the IPv4 results of the system resolver; a host with only IPv6
 * addresses gives an empty list.
 */
package com.velmevex.sebit.Network.APIManager

import java.net.Inet4Address
import java.net.InetAddress

import okhttp3.Dns

class DnsSelector : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        return Dns.SYSTEM
            .lookup(hostname)
            .filterIsInstance<Inet4Address>() // Sadece IPv4
    }
}
