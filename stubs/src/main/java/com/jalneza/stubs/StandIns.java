/*
 * Stand-ins for the three servers the library calls, which can't be had here: starts CoreSearcher,
 * Tokenizer and coreAnalyticsApi unframed for the client classes, and CoreSearcher and
 * coreAnalyticsApi also framed and nonblocking, through their async processors and callbacks.
 */
package com.jalneza.stubs;

import com.jalneza.CoreSearcher;
import com.jalneza.Tokenizer;
import com.jalneza.coreAnalyticsApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.zip.DeflaterOutputStream;

import org.apache.thrift.TProcessor;
import org.apache.thrift.async.AsyncMethodCallback;
import org.apache.thrift.server.TNonblockingServer;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TNonblockingServerSocket;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;

public final class StandIns {

    /**
     * Ports, in this order: CoreSearcher, Tokenizer, coreAnalyticsApi, then CoreSearcher async and
     * coreAnalyticsApi async. Defaults: 9090 to 9094.
     */
    public static void main(String[] args) throws TTransportException {
        int[] ports = {9090, 9091, 9092, 9093, 9094};
        for (int i = 0; i < args.length; i++) {
            ports[i] = Integer.parseInt(args[i]);
        }
        CoreSearcher.Iface searcher = EchoStandIn.of(CoreSearcher.Iface.class, name -> name.startsWith("PR_BDA_SE_0005"));
        coreAnalyticsApi.Iface analytics = EchoStandIn.of(coreAnalyticsApi.Iface.class, name -> true);
        serve("CoreSearcher", ports[0], new CoreSearcher.Processor<>(searcher));
        serve("Tokenizer", ports[1], new Tokenizer.Processor<>(new TokenizerStandIn()));
        serve("coreAnalyticsApi", ports[2], new coreAnalyticsApi.Processor<>(analytics));
        serveAsync("CoreSearcher", ports[3], new CoreSearcher.AsyncProcessor<>(async(CoreSearcher.AsyncIface.class, searcher)));
        serveAsync("coreAnalyticsApi", ports[4], new coreAnalyticsApi.AsyncProcessor<>(async(coreAnalyticsApi.AsyncIface.class, analytics)));
    }

    /** Text as the servers send it: UTF-8, zlib-compressed, then Base64. */
    static String compress(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(out)) {
            deflater.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** Answers each async call through the synchronous stand-in: the result to onComplete, a throw to onError. */
    @SuppressWarnings("unchecked")
    private static <A> A async(Class<A> asyncIface, Object sync) {
        return asyncIface.cast(Proxy.newProxyInstance(asyncIface.getClassLoader(), new Class<?>[] {asyncIface}, (proxy, method, args) -> {
            int last = args.length - 1;
            AsyncMethodCallback<Object> callback = (AsyncMethodCallback<Object>) args[last];
            try {
                callback.onComplete(sync.getClass()
                        .getMethod(method.getName(), Arrays.copyOf(method.getParameterTypes(), last))
                        .invoke(sync, Arrays.copyOf(args, last)));
            } catch (InvocationTargetException e) {
                callback.onError((Exception) e.getCause());
            }
            return null;
        }));
    }

    private static void serve(String name, int port, TProcessor processor) throws TTransportException {
        start(name + " (unframed)", port, new TThreadPoolServer(new TThreadPoolServer.Args(new TServerSocket(port)).processor(processor)));
    }

    private static void serveAsync(String name, int port, TProcessor processor) throws TTransportException {
        start(name + " (framed, async)", port, new TNonblockingServer(new TNonblockingServer.Args(new TNonblockingServerSocket(port)).processor(processor)));
    }

    private static void start(String name, int port, TServer server) {
        new Thread(server::serve, name).start();
        System.out.println(name + " stand-in listening on port " + port);
    }
}
