/*
 * Stand-in for the CoreSearcher (search) and coreAnalyticsApi (analytics) servers, which can't be
 * had here; their engines are not rebuilt. Each call answers with the method's name and the
 * arguments as received, each under its name, compressed for the methods whose replies the server
 * compresses.
 */
package com.jalneza.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Proxy;
import java.util.StringJoiner;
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
        StringJoiner echo = new StringJoiner(", ", method.getName() + "[", "]");
        Parameter[] parameters = method.getParameters();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Integer && (Integer) args[i] < 0) {
                throw new IllegalArgumentException(method.getName() + " refuses a negative count or page: " + args[i]);
            }
            echo.add(parameters[i].getName() + "=" + args[i]);
        }
        return compressed.test(method.getName()) ? StandIns.compress(echo.toString()) : echo.toString();
    }
}
