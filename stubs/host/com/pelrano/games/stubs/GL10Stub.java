// Stands in for the device's OpenGL ES renderer: the GL10 that GLSurfaceView hands to the Renderer callbacks.
package com.pelrano.games.stubs;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL10 that hands out distinct texture names from glGenTextures and does nothing else: other
 * calls return 0, false or null.
 */
public final class GL10Stub {
    private GL10Stub() {
    }

    public static GL10 create() {
        AtomicInteger nextName = new AtomicInteger(1);
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "glGenTextures":
                            int n = (Integer) args[0];
                            for (int i = 0; i < n; i++) {
                                if (args[1] instanceof int[])
                                    ((int[]) args[1])[(Integer) args[2] + i] = nextName.getAndIncrement();
                                else
                                    ((IntBuffer) args[1]).put(nextName.getAndIncrement());
                            }
                            return null;
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "toString":
                            return "GL10Stub";
                        // Every other call, drawing and state changes included, does nothing here,
                        // unlike a real GL10.
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class)
                                return false;
                            if (type == int.class)
                                return 0;
                            return null;
                    }
                });
    }
}
