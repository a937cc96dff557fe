/*
 * Stand-in for the CoreSearcher (search) and coreAnalyticsApi (analytics) servers, which can't be
 * had here; their engines are not rebuilt. Each call answers with the method's name and the
 * arguments as received, compressed for the methods whose replies the server compresses.
 */
package com.jalneza.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.function.Predicate;

final class EchoStandIn implements InvocationHandler {
    private final Predicate<String> compressed;

    private EchoStandIn(Predicate<String> compressed) {
        this.compressed = compressed;
    }

    static <T> T of(Class<T> iface, Predicate<String> compressed) {
        return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, new EchoStandIn(compressed)));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (args == null) {
            return "OK"; // statusCheck, the only call without arguments
        }
        for (Object arg : args) {
            if (arg instanceof Integer && (Integer) arg < 0) {
                throw new IllegalArgumentException(method.getName() + " refuses a negative count or page: " + arg);
            }
        }
        String echo = method.getName() + Arrays.toString(args);
        return compressed.test(method.getName()) ? StandIns.compress(echo) : echo;
    }
}
